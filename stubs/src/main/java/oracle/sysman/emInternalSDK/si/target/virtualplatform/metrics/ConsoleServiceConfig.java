// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class ConsoleServiceConfig {
    private java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceBindingsConfig> childMetricConsoleServiceBindingsConfigList = new java.util.ArrayList<>();
    private java.lang.Object portMax;
    private java.lang.Object portMin;
    public ConsoleServiceConfig() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceBindingsConfig> getChildMetricConsoleServiceBindingsConfigList() { return childMetricConsoleServiceBindingsConfigList; }
    public java.lang.Object getPortMax() { return portMax; }
    public java.lang.Object getPortMin() { return portMin; }
    public void setChildMetricConsoleServiceBindingsConfigList(java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceBindingsConfig> childMetricConsoleServiceBindingsConfigList) { this.childMetricConsoleServiceBindingsConfigList = childMetricConsoleServiceBindingsConfigList; }
    public void setPortMax(java.lang.Object portMax) { this.portMax = portMax; }
    public void setPortMin(java.lang.Object portMin) { this.portMin = portMin; }
}
