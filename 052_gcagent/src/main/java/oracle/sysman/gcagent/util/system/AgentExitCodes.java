package oracle.sysman.gcagent.util.system;

/**
 * Exit codes of the agent process; each ending has its own code and only a clean end exits 0.
 */
public enum AgentExitCodes
{
  EXIT_OK(0),
  EXIT_ABORT(1),
  EXIT_DONT_RESTART(2),
  EXIT_OOM(3);

  private final int exitCode;

  private AgentExitCodes(int exitCode)
  {
    this.exitCode = exitCode;
  }

  public int getExitCode()
  {
    return exitCode;
  }
}
