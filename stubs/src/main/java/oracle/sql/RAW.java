// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the bytes it is given and gives them back, as bytes or as a hex string.
package oracle.sql;

public class RAW {
    private byte[] bytes = new byte[0];
    public RAW() {}
    public RAW(byte[] bytes) { if (bytes != null) this.bytes = bytes; }
    public byte[] getBytes() { return bytes; }
    public static byte[] hexString2Bytes(java.lang.String targetGuid) throws java.sql.SQLException {
        if (targetGuid.length() % 2 != 0) throw new java.sql.SQLException("Invalid hex string: " + targetGuid);
        byte[] b = new byte[targetGuid.length() / 2];
        for (int i = 0; i < b.length; i++) {
            int hi = java.lang.Character.digit(targetGuid.charAt(2 * i), 16), lo = java.lang.Character.digit(targetGuid.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) throw new java.sql.SQLException("Invalid hex string: " + targetGuid);
            b[i] = (byte) (hi * 16 + lo);
        }
        return b;
    }
    public java.lang.String stringValue() {
        java.lang.StringBuilder hex = new java.lang.StringBuilder();
        for (byte b : bytes) hex.append(java.lang.String.format("%02X", b & 0xff));
        return hex.toString();
    }
}
