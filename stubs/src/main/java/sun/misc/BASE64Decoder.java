// Stand-in for a JDK class that JDK 9+ no longer has: it holds only the members this code uses; it decodes Base64 through java.util.Base64 (line breaks skipped).
package sun.misc;

public class BASE64Decoder {
    public BASE64Decoder() {}
    public byte[] decodeBuffer(java.lang.String str) { return java.util.Base64.getMimeDecoder().decode(str); }
}
