// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class ServiceConfig {
    public ServiceConfig() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceConfig> getChildMetricConsoleServiceConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceConfig> getChildMetricDiskServiceConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.SwitchServiceConfig> getChildMetricSwitchServiceConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.String getServiceDomainName() { return null; }
    public java.lang.String getServiceName() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ServiceType getServiceType() { return null; }
}
