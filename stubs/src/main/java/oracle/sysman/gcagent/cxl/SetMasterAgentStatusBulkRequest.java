// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class SetMasterAgentStatusBulkRequest extends oracle.sysman.gcagent.cxl.SetMasterAgentStatusRequest {
    public SetMasterAgentStatusBulkRequest() {}
    public java.lang.Object getClusterTargets() { return null; }
    public java.lang.Object getCounters() { return null; }
    public java.lang.Object getMasters() { return null; }
    public java.lang.Object getOnHosts() { return null; }
}
