// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package sun.misc;

public class BASE64Decoder {
    public BASE64Decoder() {}
    public byte[] decodeBuffer(java.lang.String str) { return new byte[0]; }
}
