// Stand-in for a class of the project's own package oci.rest.impl (beside 089's RestManagerImpl) that is not in this source tree: it holds only the members its callers use; processQueryParams splits a query text into its names and values and appendQueryParamsToUrl appends them, encoded, to the URL; formOCIRequestData (the cloud's request signing) and cleanKeyString do no real work.
package oracle.sysman.oci.rest.impl;

public class OCIConnectionUtil {
    public OCIConnectionUtil() {}
    /** The URL with the parameters appended as its query, names and values encoded; a URL that is no URI throws. */
    public static java.lang.String appendQueryParamsToUrl(java.lang.String fullUrl, java.util.Map<java.lang.String, java.lang.String> queryParamsMap) throws java.net.URISyntaxException {
        java.lang.StringBuilder url = new java.lang.StringBuilder(fullUrl);
        char sep = new java.net.URI(fullUrl).getRawQuery() == null ? '?' : '&';
        try {
            for (java.util.Map.Entry<java.lang.String, java.lang.String> e : queryParamsMap.entrySet()) {
                url.append(sep).append(java.net.URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(java.net.URLEncoder.encode(e.getValue(), "UTF-8"));
                sep = '&';
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new java.lang.IllegalStateException(e);
        }
        return url.toString();
    }
    public static java.lang.Object cleanKeyString(java.lang.String a0) { return null; }
    public static void formOCIRequestData(oracle.sysman.oci.rest.impl.client.OCIRequestData reqData, oracle.sysman.emInternalSDK.cloud.rest.cred.OCICredential a1) {}
    /** The name=value pairs of a query text joined by '&', in their order (a pair without '=' has an empty value). */
    public static java.util.Map<java.lang.String, java.lang.String> processQueryParams(java.lang.String queryParams) {
        java.util.Map<java.lang.String, java.lang.String> params = new java.util.LinkedHashMap<>();
        for (java.lang.String pair : queryParams.split("&")) {
            int eq = pair.indexOf('=');
            params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        return params;
    }
}
