/*
 * Checked exception that signals a cleanup cannot be carried out; each constructor hands its
 * message and/or cause straight to Exception, and the no-argument one sets neither.
 */
package oracle.sysman.ssa.dbaas.model.common.cleanup.exception;

public class CleanupNotFeasibleException extends Exception
{

    public CleanupNotFeasibleException(Throwable throwable)
    {
        super(throwable);
    }

    public CleanupNotFeasibleException(String message, Throwable throwable)
    {
        super(message, throwable);
    }

    public CleanupNotFeasibleException(String message)
    {
        super(message);
    }

    public CleanupNotFeasibleException()
    {

    }
}
