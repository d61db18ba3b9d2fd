package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

/**
 * A session could not be opened because the target refused its credentials.
 */
public class AuthenticationException extends Exception
{
    private static final long serialVersionUID = 1L;

    public AuthenticationException(String message)
    {
        super(message);
    }
}
