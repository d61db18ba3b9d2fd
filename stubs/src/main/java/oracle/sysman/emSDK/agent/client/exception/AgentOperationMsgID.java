// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client.exception;

public enum AgentOperationMsgID {
    ID_AUTH_CHILD_KILL, ID_AUTH_FAILURE, ID_AUTH_INTERRUPT, ID_AUTH_NMO_ERR_TTY, ID_AUTH_NMO_EXEC, ID_AUTH_NMO_FORK, ID_AUTH_NMO_IMPERS, ID_AUTH_NMO_LOST, ID_AUTH_NMO_ROOT, ID_AUTH_NMO_SETUP_EXTRAPIPE, ID_AUTH_NMO_SETUP_TTY, ID_AUTH_NMO_STDERR, ID_AUTH_NMO_STDIN, ID_AUTH_NMO_TOOLONG, ID_AUTH_OK, ID_AUTH_PROCLAUNCH_FAILURE, ID_OP_INTERNAL;
    public static java.lang.Object getAgentOperationMsgID(java.lang.String a0) { return null; }
}
