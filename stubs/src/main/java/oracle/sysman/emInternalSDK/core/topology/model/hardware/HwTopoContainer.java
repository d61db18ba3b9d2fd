// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.hardware;

public class HwTopoContainer {
    public HwTopoContainer() {}
    public java.lang.String getContainerId() { return null; }
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoMetric>> getMetricMap() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, java.lang.String> getMetricSummaryType() { return new java.util.HashMap<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget> getTargetList() { return new java.util.ArrayList<>(); }
    public void setContainerId(java.lang.String a0) {}
    public void setContainerLabel(java.lang.String a0) {}
    public void setContainerStyle(java.lang.Object a0) {}
    public void setMetricMap(java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoMetric>> metricMap) {}
    public void setMetricSummary(java.util.HashMap<java.lang.String, java.lang.Number> metricsummary) {}
    public void setMetricSummaryType(java.util.Map<java.lang.String, java.lang.String> metricSummaryType) {}
    public void setShowComponents(boolean a0) {}
    public void setTargetList(java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget> hwTargetList) {}
    public static class ContainerStyle {
        public static final java.lang.Object BIG = null;
        public ContainerStyle() {}
    }
}
