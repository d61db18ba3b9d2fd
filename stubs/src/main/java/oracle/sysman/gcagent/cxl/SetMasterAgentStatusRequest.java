// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class SetMasterAgentStatusRequest {
    public SetMasterAgentStatusRequest() {}
    public java.lang.Object getClusterTarget() { return null; }
    public java.lang.Object getCounter() { return null; }
    public java.lang.Object getOnHost() { return null; }
    public java.lang.Object isMaster() { return null; }
}
