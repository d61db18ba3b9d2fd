// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.assignment;

public class AssignmentState {
    public AssignmentState() {}
    public oracle.sysman.emgc.provision.component.properties.PropertySetter getConfigurationProperties() { return null; }
    public oracle.sysman.emgc.provision.URN getImageUrn() { return null; }
    public void setNetworkProfileUrn(oracle.sysman.emgc.provision.URN a0) {}
    public void setRebootAfterInstall(boolean a0) {}
}
