/*
 * Joins base URI, API version and resource path with single slashes, adding no encoding and
 * removing no duplicate slashes.
 */
package oracle.sysman.xa.analytics.opsiMetering;

public class OpsIMeteringUrlUtil {

    public static String getOpsIMeteringEndpoint(String baseUri, String apiVersion, String resourcePath) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUri).append("/").append(apiVersion).append("/").append(resourcePath);
        return sb.toString();
    }
}
