// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch;

public class CountInputStream extends java.io.InputStream {
    public CountInputStream() {}
    public CountInputStream(java.io.InputStream a0) {}
    public java.lang.Object getCount() { return null; }
    public int read() { return 0; }
}
