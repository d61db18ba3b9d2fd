// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oci.rest.impl;

public class OCIConnectionUtil {
    public OCIConnectionUtil() {}
    public static java.lang.String appendQueryParamsToUrl(java.lang.String fullUrl, java.util.Map<java.lang.String, java.lang.String> queryParamsMap) throws java.net.URISyntaxException { return null; }
    public static java.lang.Object cleanKeyString(java.lang.String a0) { return null; }
    public static void formOCIRequestData(oracle.sysman.oci.rest.impl.client.OCIRequestData reqData, oracle.sysman.emInternalSDK.cloud.rest.cred.OCICredential a1) {}
    public static java.util.Map<java.lang.String, java.lang.String> processQueryParams(java.lang.String queryParams) { return new java.util.HashMap<>(); }
}
