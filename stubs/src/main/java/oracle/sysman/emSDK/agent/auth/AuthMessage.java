// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.auth;

public class AuthMessage {
    public AuthMessage() {}
    public AuthMessage(java.lang.String msg, oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID errID) {}
}
