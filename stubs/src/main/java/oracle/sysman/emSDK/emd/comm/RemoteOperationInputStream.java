// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is an empty stream (no remote operation runs here, so it has no output) and does no real work.
package oracle.sysman.emSDK.emd.comm;

public class RemoteOperationInputStream extends java.io.InputStream {
    public RemoteOperationInputStream() {}
    public void getLength() {}
    public int read() { return -1; }
}
