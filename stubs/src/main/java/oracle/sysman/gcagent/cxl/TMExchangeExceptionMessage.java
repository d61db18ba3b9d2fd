// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class TMExchangeExceptionMessage {
    public TMExchangeExceptionMessage() {}
    public oracle.sysman.emSDK.agent.client.TMExchangeException getException() { return new oracle.sysman.emSDK.agent.client.TMExchangeException(); }
}
