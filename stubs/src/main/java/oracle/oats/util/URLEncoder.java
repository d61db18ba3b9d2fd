// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.util;

public class URLEncoder {
    public URLEncoder() {}
    public static java.lang.String decode(java.lang.String src, java.lang.String a1) throws java.io.UnsupportedEncodingException { return null; }
    public static void encode(java.lang.StringBuilder sb, java.lang.String src, java.lang.String a2, java.lang.String noEncodeList) throws java.io.UnsupportedEncodingException {}
}
