/*
 * Thrown for a 404 status and keeps the response through its superclass.
 */
package oracle.sysman.platform.common.rest_client;

import javax.ws.rs.core.Response;

public class MissingDataException extends RestClientException {

    public MissingDataException(String message, Response clientResponse) {
        super(message, clientResponse);
    }

}
