// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.system;

public class AgentExitCodes {
    public static final oracle.sysman.gcagent.util.system.AgentExitCodes EXIT_ABORT = new oracle.sysman.gcagent.util.system.AgentExitCodes();
    public static final oracle.sysman.gcagent.util.system.AgentExitCodes EXIT_DONT_RESTART = new oracle.sysman.gcagent.util.system.AgentExitCodes();
    public static final oracle.sysman.gcagent.util.system.AgentExitCodes EXIT_OK = new oracle.sysman.gcagent.util.system.AgentExitCodes();
    public static final oracle.sysman.gcagent.util.system.AgentExitCodes EXIT_OOM = new oracle.sysman.gcagent.util.system.AgentExitCodes();
    public AgentExitCodes() {}
    public static int getExitCode() { return 0; }
}
