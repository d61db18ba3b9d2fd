// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.hardware;

public class HwTopoTargetComponent {
    public HwTopoTargetComponent() {}
    public void setComponentId(java.lang.String compId) {}
    public void setComponentLabel(java.lang.String componentLabel) {}
    public void setIncidentcount(int a0) {}
    public void setStatus(int a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
