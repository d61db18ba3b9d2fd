package oracle.sysman.platform.common.rest_client;

/**
 * Implement this interface to implement policy for handling error code
 * by retrying them to the next web service provider.
 *
 */
@FunctionalInterface
public interface ErrorRetryPolicy {
    /**
     * Determine if the error code calls for call to be retried to the next web service provider
     * or not.
     *
      * @return true if the retry is required, otherwise false.
      */
    public boolean retryRequired(int httpStatusCode);
}
