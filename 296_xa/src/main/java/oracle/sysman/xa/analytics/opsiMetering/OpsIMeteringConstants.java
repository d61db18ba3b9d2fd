/*
 * Shared constants for calls to the operationsinsights API: HTTP method names, the API version,
 * the compartment parameter and the keys for reading response fields.
 */
package oracle.sysman.xa.analytics.opsiMetering;

public interface OpsIMeteringConstants {
    String COMPARTMENT_ID_PARAM = "compartmentId";

    String POST_METHOD = "POST";

    String DELETE_METHOD = "DELETE";

    String GET_METHOD = "GET";

    String OPSI_BASE_ENDPOINT = "operationsinsights";

    String OPSI_API_VERSION = "20200630";

    String RESPONSE_STATUS_KEY = "status";
    String RESPONSE_RESULT_KEY = "result";
    String RESPONSE_CODE_KEY = "code";
    String RESPONSE_MESSAGE_KEY = "message";

    String INPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
}
