// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.model;

public class DiscoveryNimbulaNYM {
    public DiscoveryNimbulaNYM() {}
    public java.util.List<oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.model.DiscoveryNimbulaNYM> getChildren() { return new java.util.ArrayList<>(); }
    public java.lang.String getEmAgentTargetName() { return null; }
    public java.lang.Object getTarget() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public void setAgentUrl(java.lang.String a0) {}
    public void setEmAgentTargetName(java.lang.String a0) {}
}
