// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ias.coherence.model;

public class NodeConfigModel {
    public NodeConfigModel() {}
    public java.lang.Object getCmTargetName() { return null; }
    public java.lang.Object getCmTargetType() { return null; }
    public java.lang.String getMemberName() { return null; }
    public java.lang.String getMulticastAddress() { return null; }
    public java.lang.Integer getMulticastPort() { return null; }
    public java.lang.String getNodeId() { return null; }
    public java.lang.String getProcessName() { return null; }
    public java.lang.String getRackName() { return null; }
    public java.lang.String getRoleName() { return null; }
    public oracle.sysman.ias.coherence.model.RuntimeConfigModel getRuntimeConfigModel() { return new oracle.sysman.ias.coherence.model.RuntimeConfigModel(); }
    public java.lang.String getSiteName() { return null; }
    public java.lang.String getUnicastAddress() { return null; }
    public int getUnicastPort() { return 0; }
    public java.lang.String getWellknownAddresses() { return null; }
}
