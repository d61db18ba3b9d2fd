// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sql;

public class RAW {
    public RAW() {}
    public RAW(byte[] a0) {}
    public byte[] getBytes() { return new byte[0]; }
    public static byte[] hexString2Bytes(java.lang.String targetGuid) throws java.sql.SQLException { return new byte[0]; }
    public java.lang.String stringValue() { return null; }
}
