// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its encoders do their plain work.
package oracle.sysman.emSDK.util.encode;

public class EMEncodeUtil {
    public EMEncodeUtil() {}
    /** A URL with every character that may not stand in a URL percent-encoded (UTF-8); null stays null. */
    public static java.lang.String encodeRedirectURL(java.lang.String url) { return encodeURL(url); }
    /** A URL with every character that may not stand in a URL percent-encoded (UTF-8); null stays null. */
    public static java.lang.String encodeURL(java.lang.String url) {
        if (url == null) return null;
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        for (byte b : url.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-._~:/?#[]@!$&'()*+,;=%".indexOf(c) >= 0)
                sb.append(c);
            else
                sb.append('%').append(java.lang.String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
    /** A query parameter value form-encoded (UTF-8); null stays null. */
    public static java.lang.String encodeURLQueryParam(java.lang.String value) {
        try {
            return value == null ? null : java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
