// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause, which is its actual exception.
package oracle.sysman.emSDK.agent.client.exception;

public class PeerAgentCommException extends oracle.sysman.emSDK.agent.client.TMExchangeException {
    public PeerAgentCommException() {}
    public PeerAgentCommException(oracle.sysman.gcagent.common.HardcodedMessage message, oracle.sysman.emSDK.agent.comm.TMCommException tmcx) { super(message, tmcx); actualException = tmcx; }
    private oracle.sysman.emSDK.agent.comm.TMCommException actualException;
    public oracle.sysman.emSDK.agent.comm.TMCommException getActualException() { return actualException; }
    public void setPeerAgentId(java.lang.Object a0) {}
}
