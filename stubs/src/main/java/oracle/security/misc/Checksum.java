// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; MD5 and SHA answer the JDK's MD5 and SHA-1 digest of the bytes given.
package oracle.security.misc;

public class Checksum {
    public Checksum() {}
    public static byte[] MD5(byte[] data, java.lang.Object a1) { return digest("MD5", data); }
    public static byte[] SHA(byte[] dbytes, java.lang.Object a1) { return digest("SHA", dbytes); }
    private static byte[] digest(java.lang.String algorithm, byte[] data) {
        try {
            return java.security.MessageDigest.getInstance(algorithm).digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
}
