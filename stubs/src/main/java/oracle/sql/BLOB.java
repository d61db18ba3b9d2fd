// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sql;

public class BLOB implements java.sql.Blob {
    public static final java.lang.Object DURATION_SESSION = null;
    public BLOB() {}
    public static oracle.sql.BLOB createTemporary(java.sql.Connection conn, boolean a1, java.lang.Object a2) throws java.sql.SQLException { return new oracle.sql.BLOB(); }
    public java.io.OutputStream getBinaryOutputStream() { return null; }
    public byte[] getBytes(long a0, int a1) { return new byte[0]; }
    public int setBytes(long a0, byte[] a1) { return 0; }
    public int setBytes(long a0, byte[] a1, int a2, int a3) { return 0; }
    public java.io.InputStream getBinaryStream() { return null; }
    public java.io.InputStream getBinaryStream(long a0, long a1) { return null; }
    public java.io.OutputStream setBinaryStream(long a0) { return null; }
    public long length() { return 0; }
    public long position(byte[] a0, long a1) { return 0; }
    public long position(java.sql.Blob a0, long a1) { return 0; }
    public void free() {}
    public void freeTemporary() throws java.sql.SQLException {}
    public void truncate(long a0) {}
}
