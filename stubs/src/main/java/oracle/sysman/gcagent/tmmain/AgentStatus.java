// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain;

public class AgentStatus {
    public static final java.lang.Object ABORTING = null;
    public static final java.lang.Object ABORT_AGENT = null;
    public static final java.lang.Object EXITING = null;
    public static final java.lang.Object INITIALIZING = null;
    public static final java.lang.Object RUNNING = null;
    public static final java.lang.Object SHUTTING_DOWN = null;
    public AgentStatus() {}
    public static oracle.sysman.gcagent.tmmain.AgentStatus getCurrentStatus() { return new oracle.sysman.gcagent.tmmain.AgentStatus(); }
    public static void setCurrentStatus(java.lang.Object a0) {}
    public void writeStatusMessage(java.io.File statusMsgFile) throws java.io.IOException {}
}
