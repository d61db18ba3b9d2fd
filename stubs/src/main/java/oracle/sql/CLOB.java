// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sql;

public class CLOB extends oracle.sql.Datum implements java.sql.Clob {
    public static final java.lang.Object DURATION_SESSION = null;
    public static final java.lang.Object MODE_READWRITE = null;
    public CLOB() {}
    public void close() {}
    public static oracle.sql.CLOB createTemporary(java.sql.Connection conn, boolean a1, java.lang.Object a2) throws java.sql.SQLException { return new oracle.sql.CLOB(); }
    public void freeTemporary() throws java.sql.SQLException {}
    public java.io.Writer getCharacterOutputStream() { return null; }
    public int getChunkSize() { return 0; }
    public void open(java.lang.Object a0) {}
    public void putString(long a0, java.lang.String value) {}
    public int setString(long a0, java.lang.Object a1) { return 0; }
    public java.lang.String stringValue() throws java.sql.SQLException { return null; }
    public void truncate(int a0) {}
    public int setString(long a0, java.lang.String a1) { return 0; }
    public int setString(long a0, java.lang.String a1, int a2, int a3) { return 0; }
    public java.io.InputStream getAsciiStream() { return null; }
    public java.io.OutputStream setAsciiStream(long a0) { return null; }
    public java.io.Reader getCharacterStream() { return null; }
    public java.io.Reader getCharacterStream(long a0, long a1) { return null; }
    public java.io.Writer setCharacterStream(long a0) { return null; }
    public java.lang.String getSubString(long a0, int a1) { return null; }
    public long length() { return 0; }
    public long position(java.lang.String a0, long a1) { return 0; }
    public long position(java.sql.Clob a0, long a1) { return 0; }
    public void free() {}
    public void truncate(long a0) {}
}
