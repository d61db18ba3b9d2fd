// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.siebel.management.emagent;

public class Base64Coder {
    public Base64Coder() {}
    public static byte[] decode(java.lang.String a0) { return new byte[0]; }
}
