// Stand-in for a class of the project's own package gcagent.dispatch (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.dispatch;

public class ProcessRequestAction<T> {
    public ProcessRequestAction() {}
    public oracle.sysman.gcagent.cxl.SetMasterAgentStatusBulkRequest getRequest() { return new oracle.sysman.gcagent.cxl.SetMasterAgentStatusBulkRequest(); }
    public void processMduConsequence(java.lang.Exception tmxx) {}
    protected oracle.sysman.gcagent.cxl.TMResponse satisfyRequest() throws oracle.sysman.emSDK.agent.client.TMExchangeException { return new oracle.sysman.gcagent.cxl.TMResponse(); }
}
