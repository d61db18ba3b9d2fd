// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its encoder and decoder use the JDK's form encoding.
package oracle.oats.util;

public class URLEncoder {
    public URLEncoder() {}
    public static java.lang.String decode(java.lang.String src, java.lang.String enc) throws java.io.UnsupportedEncodingException { return java.net.URLDecoder.decode(src, enc); }
    /** Appends src form-encoded in the given charset, except for the characters in noEncodeList, which stay as they are. */
    public static void encode(java.lang.StringBuilder sb, java.lang.String src, java.lang.String enc, java.lang.String noEncodeList) throws java.io.UnsupportedEncodingException {
        for (int i = 0; i < src.length(); ) {
            int cp = src.codePointAt(i);
            java.lang.String ch = new java.lang.String(java.lang.Character.toChars(cp));
            sb.append(noEncodeList != null && noEncodeList.contains(ch) ? ch : java.net.URLEncoder.encode(ch, enc));
            i += ch.length();
        }
    }
}
