// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; encode/decode use the JDK's form encoding (UTF-8); appendQueryParams appends the parameters as a query, and getURL(url, parameters) answers the same, as do its forms with the page's properties (which no file shows in a URL); the rest does no real work.
package oracle.sysman.emSDK.util.jdk;

public class URLUtil {
    public URLUtil() {}
    public static java.lang.String appendQueryParams(java.lang.String url, java.util.Map paramsMap) { return appendQueryParams(url, paramsMap, true); }
    /** Appends the parameters as k=v pairs after '?' (or '&' where the URL has a query already), form-encoded when asked. */
    public static java.lang.String appendQueryParams(java.lang.String url, java.util.Map<java.lang.String, java.lang.String> urlParams, boolean a2) {
        if (urlParams == null || urlParams.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        char sep = sb.indexOf("?") < 0 ? '?' : '&';
        for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) urlParams).entrySet()) {
            String k = String.valueOf(e.getKey()), v = e.getValue() == null ? "" : String.valueOf(e.getValue());
            sb.append(sep).append(a2 ? encode(k) : k).append('=').append(a2 ? encode(v) : v);
            sep = '&';
        }
        return sb.toString();
    }
    /** Decodes a form-encoded (UTF-8) URL part; null stays null. */
    public static java.lang.String decode(java.lang.String value) {
        try {
            return value == null ? null : java.net.URLDecoder.decode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
    /** Form-encodes (UTF-8) a URL part; null stays null. */
    public static java.lang.String encode(java.lang.String value) {
        try {
            return value == null ? null : java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
    /** The URL with the parameters as its query (078's backup pages hand their page parameters this way). */
    public static java.lang.String getURL(java.lang.String target_url, java.util.Map targetInfo) { return appendQueryParams(target_url, targetInfo); }
    public static java.lang.String getURL(java.lang.Object homeProblemsUrlPath, java.util.Map properties, java.util.Map targetInfo) { return getURL(java.util.Objects.toString(homeProblemsUrlPath, null), targetInfo); }
    public static java.lang.String getURL(java.lang.String targetUrl, java.util.Map pageProperties, java.util.Map targetInfo, boolean a3) { return getURL(targetUrl, targetInfo); }
}
