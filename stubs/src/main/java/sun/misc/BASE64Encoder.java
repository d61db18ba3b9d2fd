// Stand-in for a JDK class that JDK 9+ no longer has: it holds only the members this code uses; it encodes Base64 through java.util.Base64.
package sun.misc;

public class BASE64Encoder {
    public BASE64Encoder() {}
    public java.lang.String encode(byte[] src) { return java.util.Base64.getEncoder().encodeToString(src); }
}
