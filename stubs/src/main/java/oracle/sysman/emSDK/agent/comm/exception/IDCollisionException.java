// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.comm.exception;

public class IDCollisionException extends java.lang.RuntimeException {
    public IDCollisionException() {}
    public IDCollisionException(java.lang.String message) { super(message); }
    public void setURL(java.lang.String m_agentURL) {}
}
