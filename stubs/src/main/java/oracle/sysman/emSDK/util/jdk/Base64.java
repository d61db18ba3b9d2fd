// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.jdk;

public class Base64 {
    public Base64() {}
    public byte[] decode(java.lang.String param_types_arr) { return new byte[0]; }
    public java.lang.String decodeAsString(java.lang.String input) { return null; }
    public java.lang.String encode(java.lang.Object a0) { return null; }
}
