package oracle.sysman.platform.common.rest;

/**
 * The request has no known user, for example when ExecutionContext.getEMUser finds none. Mapped to
 * 401 NOT_AUTHORIZED by UnauthorizedExceptionHandler, which puts this message in the localized
 * NOT_AUTHORIZED_MSG text. Unchecked, so it can leave any method that looks up the user.
 */
public class UnauthorizedException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public UnauthorizedException(String message)
    {
        super(message);
    }
}
