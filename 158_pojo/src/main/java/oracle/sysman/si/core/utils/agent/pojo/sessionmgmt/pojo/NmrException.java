package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

/**
 * Raised when a privileged (NMR) command cannot be built or run: no registered macro, no NMR
 * environment, or NMR not found.
 */
public class NmrException extends RuntimeException
{
    public NmrException(String message)
    {
        super(message);
    }
}
