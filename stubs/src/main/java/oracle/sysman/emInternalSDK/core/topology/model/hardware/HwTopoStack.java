// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.hardware;

public class HwTopoStack {
    public HwTopoStack() {}
    public void setContainers(java.util.ArrayList<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoContainer> hwTopoSoftwareContainer) {}
    public void setStackName(java.lang.String a0) {}
}
