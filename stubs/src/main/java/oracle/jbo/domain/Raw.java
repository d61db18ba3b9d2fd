// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the bytes it is made with (from bytes, a hex string or another RAW) and toString writes them as hex.
package oracle.jbo.domain;

public class Raw extends oracle.sql.RAW {
    public Raw() {}
    public Raw(java.lang.Object a0) { super(bytesOf(a0)); }
    public Raw(java.lang.String a0) throws java.sql.SQLException { super(hexString2Bytes(a0)); }
    public Raw(byte[] bytes) { super(bytes); }
    public java.lang.String toString() { return stringValue(); }
    private static byte[] bytesOf(java.lang.Object a0) {
        if (a0 == null || a0 instanceof byte[]) return (byte[]) a0;
        if (a0 instanceof oracle.sql.RAW) return ((oracle.sql.RAW) a0).getBytes();
        try {
            return hexString2Bytes(a0.toString());
        } catch (java.sql.SQLException e) {
            throw new java.lang.IllegalArgumentException(e.getMessage(), e);
        }
    }
}
