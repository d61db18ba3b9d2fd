// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api;

public class VmConfig {
    public VmConfig() {}
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Attributes getAttributes() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Attributes(); }
    public java.lang.String getLabel() { return null; }
    public java.util.List getNicList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getShape() { return null; }
    public void setNicList(java.util.List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration> nics) {}
    public void setShape(java.lang.String a0) {}
}
