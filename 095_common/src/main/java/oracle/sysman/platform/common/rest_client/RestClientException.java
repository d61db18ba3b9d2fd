/*
 * Checked exception for a failed REST call that keeps the JAX-RS Response so callers can read it
 * through getClientResponse.
 */
package oracle.sysman.platform.common.rest_client;

import javax.ws.rs.core.Response;

public class RestClientException extends Exception {

    Response clientResponse;

    public RestClientException(String message, Response clientResponse) {
        super(message);
        this.clientResponse = clientResponse;
    }

    public Response getClientResponse() {
        return clientResponse;
    }
}
