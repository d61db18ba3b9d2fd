// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and the agent id (the agent URL) it is given.
package oracle.sysman.emSDK.agent.comm.exception;

public class KeyMismatchException extends java.lang.RuntimeException {
    public KeyMismatchException() {}
    private java.lang.String agentId;
    public KeyMismatchException(java.lang.Object message) { super(message == null ? null : message.toString()); }
    public java.lang.String getAgentId() { return agentId; }
    public void setURL(java.lang.String agentId) { this.agentId = agentId; }
}
