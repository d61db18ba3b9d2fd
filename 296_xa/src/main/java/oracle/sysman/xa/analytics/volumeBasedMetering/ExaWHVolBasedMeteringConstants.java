/*
 * Shared constants for the warehouse calls: the warehouse-type header key and value, the relative
 * endpoint paths joined with the separator into the upload path, a display name, an
 * extract-details property name and two HTTP status codes.
 */
package oracle.sysman.xa.analytics.volumeBasedMetering;

public interface ExaWHVolBasedMeteringConstants {
    public static final String OPSIWH_HEADER_KEY = "opsi-warehouse-type";
    public static final String EXA_OPSIWH_HEADER_VALUE =  "EXA_WH";
    public static final String OPSIWH_BASE_ENDPOINT = "operationsInsightsWarehouses";
    public static final String OPSIWH_UPLOAD_BASE_ENDPOINT = "internal/operationsInsightsWarehouses";
    public static final String OPSIWH_UPLOAD_USAGE_ENDPOINT = "/actions/uploadEmWhUsage";
    public static final String EXA_OPSIWH_DISPLAY_NAME = "EXADATA_WAREHOUSE";
    public static final String OPSIWH_RESOURCE_PATH_SEPARATOR = "/";
    public static final String EXAWH_EXTRACT_DETAILS_PROPERTY_NAME = "extract_details";
    /**
     * HTTP status codes, 401 and 404.
     */
    public static final int UNAUTHORIZED = 401;
    public static final int NOT_FOUND = 404;


}
