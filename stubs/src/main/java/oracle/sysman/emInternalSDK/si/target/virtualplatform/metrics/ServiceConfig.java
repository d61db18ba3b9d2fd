// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class ServiceConfig {
    private java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceConfig> childMetricConsoleServiceConfigList = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceConfig> childMetricDiskServiceConfigList = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.SwitchServiceConfig> childMetricSwitchServiceConfigList = new java.util.ArrayList<>();
    private java.lang.String serviceDomainName;
    private java.lang.String serviceName;
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ServiceType serviceType;
    public ServiceConfig() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceConfig> getChildMetricConsoleServiceConfigList() { return childMetricConsoleServiceConfigList; }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceConfig> getChildMetricDiskServiceConfigList() { return childMetricDiskServiceConfigList; }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.SwitchServiceConfig> getChildMetricSwitchServiceConfigList() { return childMetricSwitchServiceConfigList; }
    public java.lang.String getServiceDomainName() { return serviceDomainName; }
    public java.lang.String getServiceName() { return serviceName; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ServiceType getServiceType() { return serviceType; }
    public void setChildMetricConsoleServiceConfigList(java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceConfig> childMetricConsoleServiceConfigList) { this.childMetricConsoleServiceConfigList = childMetricConsoleServiceConfigList; }
    public void setChildMetricDiskServiceConfigList(java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceConfig> childMetricDiskServiceConfigList) { this.childMetricDiskServiceConfigList = childMetricDiskServiceConfigList; }
    public void setChildMetricSwitchServiceConfigList(java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.SwitchServiceConfig> childMetricSwitchServiceConfigList) { this.childMetricSwitchServiceConfigList = childMetricSwitchServiceConfigList; }
    public void setServiceDomainName(java.lang.String serviceDomainName) { this.serviceDomainName = serviceDomainName; }
    public void setServiceName(java.lang.String serviceName) { this.serviceName = serviceName; }
    public void setServiceType(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ServiceType serviceType) { this.serviceType = serviceType; }
}
