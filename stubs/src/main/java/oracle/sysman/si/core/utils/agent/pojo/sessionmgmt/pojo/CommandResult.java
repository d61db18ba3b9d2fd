// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

public class CommandResult {
    public CommandResult() {}
    public CommandResult(java.lang.String commandToRun, java.lang.String stdout, java.lang.String stderr, int retValue, long commandDuration) {}
    public long getExecTimeMillis() { return 0; }
    public int getExitCode() { return 0; }
    public java.lang.String getStderr() { return null; }
    public java.lang.String getStdout() { return null; }
}
