// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.topology.model.hardware;

public class HwTopoTarget {
    private java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTargetComponent> componentList = new java.util.ArrayList<>();
    private java.util.Map<java.lang.String, java.lang.Number> metrics = new java.util.HashMap<>();
    private java.lang.String targetName;
    private java.lang.String targetType;
    public HwTopoTarget() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTargetComponent> getComponentList() { return componentList; }
    public java.util.Map<java.lang.String, java.lang.Number> getMetrics() { return metrics; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public void setComponentList(java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTargetComponent> hwTCList) { this.componentList = hwTCList; }
    public void setIncidentcount(java.lang.Object a0) {}
    public void setMetrics(java.util.Map<java.lang.String, java.lang.Number> metricMap) { this.metrics = metricMap; }
    public void setStatus(java.lang.Object a0) {}
    public void setTargetName(java.lang.String name) { this.targetName = name; }
    public void setTargetType(java.lang.String type) { this.targetType = type; }
}
