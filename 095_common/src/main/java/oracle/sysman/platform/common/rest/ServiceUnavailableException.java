package oracle.sysman.platform.common.rest;

/**
 * A service the request needs, such as the repository database or another REST service, cannot be
 * reached now. Mapped to 503 SERVICE_UNAVAILABLE by ServiceUnavailableExceptionHandler, which puts
 * this message in the localized SERVICE_UNAVAILABLE_MSG text.
 */
public class ServiceUnavailableException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ServiceUnavailableException(String message)
    {
        super(message);
    }

    public ServiceUnavailableException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
