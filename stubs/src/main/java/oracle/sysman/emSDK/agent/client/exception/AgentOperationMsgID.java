// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client.exception;

public class AgentOperationMsgID {
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_CHILD_KILL = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_FAILURE = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_INTERRUPT = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_NMO_ERR_TTY = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_NMO_EXEC = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_NMO_FORK = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_NMO_IMPERS = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_NMO_LOST = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_NMO_ROOT = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_NMO_SETUP_EXTRAPIPE = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_NMO_SETUP_TTY = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_NMO_STDERR = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_NMO_STDIN = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_NMO_TOOLONG = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_OK = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_AUTH_PROCLAUNCH_FAILURE = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public static final oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID ID_OP_INTERNAL = new oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID();
    public AgentOperationMsgID() {}
    public static java.lang.Object getAgentOperationMsgID(java.lang.String a0) { return null; }
    public java.lang.String name() { return null; }
}
