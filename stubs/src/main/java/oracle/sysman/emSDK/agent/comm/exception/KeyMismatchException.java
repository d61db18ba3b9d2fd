// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.comm.exception;

public class KeyMismatchException extends java.lang.RuntimeException {
    public KeyMismatchException() {}
    public KeyMismatchException(java.lang.Object a0) {}
    public java.lang.String getAgentId() { return null; }
    public void setURL(java.lang.String agentId) {}
}
