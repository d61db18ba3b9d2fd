// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.hardware;

public class HwTopoTarget {
    public HwTopoTarget() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTargetComponent> getComponentList() { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, java.lang.Number> getMetrics() { return new java.util.HashMap<>(); }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setComponentList(java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTargetComponent> hwTCList) {}
    public void setIncidentcount(java.lang.Object a0) {}
    public void setMetrics(java.util.Map<java.lang.String, java.lang.Number> metricMap) {}
    public void setStatus(java.lang.Object a0) {}
    public void setTargetName(java.lang.String name) {}
    public void setTargetType(java.lang.String type) {}
}
