package oracle.sysman.platform.common.rest_client;

import javax.ws.rs.core.Response;

/**
 * Implement this interface to implement policy for deciding if a request to
 * be retried to a different resource provider.
 *
 */
@FunctionalInterface
public interface ClientResponseValidator {

    /**
     * Determine if response indicates that retry is required to another resource provider
     *
      * @return true if request is to be retried.
      */
    public boolean retryRequired(Response response);
}
