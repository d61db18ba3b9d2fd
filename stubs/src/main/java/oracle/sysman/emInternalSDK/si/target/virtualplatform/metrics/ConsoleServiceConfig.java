// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class ConsoleServiceConfig {
    public ConsoleServiceConfig() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceBindingsConfig> getChildMetricConsoleServiceBindingsConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getPortMax() { return null; }
    public java.lang.Object getPortMin() { return null; }
}
