package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

/**
 * What a command run through a session gave: its output, error output, exit code and how long
 * it took.
 */
public class CommandResult
{
    private final String command;
    private final String stdout;
    private final String stderr;
    private final int exitCode;
    private final long execTimeMillis;

    public CommandResult(String command, String stdout, String stderr, int exitCode, long execTimeMillis)
    {
        this.command = command;
        this.stdout = stdout;
        this.stderr = stderr;
        this.exitCode = exitCode;
        this.execTimeMillis = execTimeMillis;
    }

    public String getStdout()
    {
        return stdout;
    }

    public String getStderr()
    {
        return stderr;
    }

    public int getExitCode()
    {
        return exitCode;
    }

    public long getExecTimeMillis()
    {
        return execTimeMillis;
    }

    @Override
    public String toString()
    {
        return "'" + command + "' exit " + exitCode + " in " + execTimeMillis + " ms";
    }
}
