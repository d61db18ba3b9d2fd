package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

/**
 * A command ended with a non-zero exit code; the result travels with the exception.
 */
public class CommandResultException extends Exception
{
    private static final long serialVersionUID = 1L;

    private final transient CommandResult commandResult;

    public CommandResultException(String message, CommandResult commandResult)
    {
        super(message + ": " + commandResult);
        this.commandResult = commandResult;
    }

    public CommandResult getCommandResult()
    {
        return commandResult;
    }
}
