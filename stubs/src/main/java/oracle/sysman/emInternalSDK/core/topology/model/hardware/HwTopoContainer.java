// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.topology.model.hardware;

public class HwTopoContainer {
    private java.lang.String containerId;
    private java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoMetric>> m_metricMap = new java.util.HashMap<>();
    private java.util.Map<java.lang.String, java.lang.String> m_metricSummaryType = new java.util.HashMap<>();
    private java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget> targetList = new java.util.ArrayList<>();
    public HwTopoContainer() {}
    public java.lang.String getContainerId() { return containerId; }
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoMetric>> getMetricMap() { return m_metricMap; }
    public java.util.Map<java.lang.String, java.lang.String> getMetricSummaryType() { return m_metricSummaryType; }
    public java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget> getTargetList() { return targetList; }
    public void setContainerId(java.lang.String containerId) { this.containerId = containerId; }
    public void setContainerLabel(java.lang.String a0) {}
    public void setContainerStyle(java.lang.Object a0) {}
    public void setMetricMap(java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoMetric>> metricMap) { this.m_metricMap = metricMap; }
    public void setMetricSummary(java.util.HashMap<java.lang.String, java.lang.Number> metricsummary) {}
    public void setMetricSummaryType(java.util.Map<java.lang.String, java.lang.String> metricSummaryType) { this.m_metricSummaryType = metricSummaryType; }
    public void setShowComponents(boolean a0) {}
    public void setTargetList(java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget> hwTargetList) { this.targetList = hwTargetList; }
    public static class ContainerStyle {
        public static final java.lang.Object BIG = null;
        public ContainerStyle() {}
    }
}
