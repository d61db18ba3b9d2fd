// Stand-in for a class of the project's own package gcagent.tmmain (part 052) that is not in this source tree: it holds only the members this code uses; it keeps the current status set on it; the rest does no real work.
package oracle.sysman.gcagent.tmmain;

public class AgentStatus {
    public static final java.lang.Object ABORTING = new AgentStatus();
    public static final java.lang.Object ABORT_AGENT = new AgentStatus();
    public static final java.lang.Object EXITING = new AgentStatus();
    public static final java.lang.Object INITIALIZING = new AgentStatus();
    public static final java.lang.Object RUNNING = new AgentStatus();
    public static final java.lang.Object SHUTTING_DOWN = new AgentStatus();
    private static oracle.sysman.gcagent.tmmain.AgentStatus current = new AgentStatus();
    public AgentStatus() {}
    public static oracle.sysman.gcagent.tmmain.AgentStatus getCurrentStatus() { return current; }
    public static void setCurrentStatus(java.lang.Object a0) { current = (oracle.sysman.gcagent.tmmain.AgentStatus) a0; }
    public void writeStatusMessage(java.io.File statusMsgFile) throws java.io.IOException {}
}
