// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class TMResponseEnvelope extends oracle.sysman.gcagent.comm.TMEnvelope {
    public TMResponseEnvelope() {}
    public oracle.sysman.emSDK.agent.client.TMExchangeException getFirstException() { return new oracle.sysman.emSDK.agent.client.TMExchangeException(); }
}
