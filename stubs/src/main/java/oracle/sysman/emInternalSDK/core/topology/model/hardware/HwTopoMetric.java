// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.topology.model.hardware;

public class HwTopoMetric {
    private java.lang.String metricName;
    public HwTopoMetric() {}
    public java.lang.String getMetricName() { return metricName; }
    public void setMetricFormat(java.lang.Object a0) {}
    public void setMetricName(java.lang.String userFriendlyName) { this.metricName = userFriendlyName; }
    public void setMetricUnit(java.lang.String unit) {}
    public static class FormatType {
        public static final java.lang.Object INTEGER = null;
        public static final java.lang.Object NUMBER = null;
        public static final java.lang.Object PERCENTAGE = null;
        public static final java.lang.Object TIMESPAN = null;
        public FormatType() {}
    }
}
