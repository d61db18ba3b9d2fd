// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.security.misc;

public class Checksum {
    public Checksum() {}
    public static byte[] MD5(byte[] a0, java.lang.Object a1) { return new byte[0]; }
    public static byte[] SHA(byte[] dbytes, java.lang.Object a1) { return new byte[0]; }
}
