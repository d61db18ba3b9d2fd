// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it wraps the stream it is given, reads through it and counts the bytes read.
package oracle.sysman.emInternalSDK.core.patch;

public class CountInputStream extends java.io.FilterInputStream {
    private long count;
    public CountInputStream(java.io.InputStream in) { super(in); }
    public long getCount() { return count; }
    public int read() throws java.io.IOException { int b = super.read(); if (b >= 0) count++; return b; }
    public int read(byte[] b, int off, int len) throws java.io.IOException { int n = super.read(b, off, len); if (n > 0) count += n; return n; }
}
