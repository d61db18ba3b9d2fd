// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it encodes and decodes Base64 through java.util.Base64.
package oracle.sysman.emSDK.util.jdk;

import java.nio.charset.StandardCharsets;

public class Base64 {
    public Base64() {}
    /** Decodes text whose Base64 characters may be broken into lines, as they come read line by line. */
    public byte[] decode(java.lang.String input) { return java.util.Base64.getMimeDecoder().decode(input); }
    public java.lang.String decodeAsString(java.lang.String input) { return new String(decode(input), StandardCharsets.UTF_8); }
    public java.lang.String encode(byte[] input) { return java.util.Base64.getEncoder().encodeToString(input); }
    public java.lang.String encode(java.lang.String input) { return encode(input.getBytes(StandardCharsets.UTF_8)); }
}
