// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.entity;

public class VirtualPlatform extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public VirtualPlatform() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConfiguredGuestsConfig> getConfiguredGuestsConfigList() { return loaded("ConfiguredGuestsConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceBindingsConfig> getConsoleServiceBindingsConfigList() { return loaded("ConsoleServiceBindingsConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.CoreConfig> getCoreConfigList() { return loaded("CoreConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceBindingsConfig> getDiskServiceBindingsConfigList() { return loaded("DiskServiceBindingsConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceConfig> getDiskServiceConfigList() { return loaded("DiskServiceConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IoDeviceConfig> getIoDeviceConfigList() { return loaded("IoDeviceConfigList", new java.util.ArrayList<>()); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MemoryUsage> getMemoryUsageList() { return loaded("MemoryUsageList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig getPlatformConfig() { return loaded("PlatformConfig", null); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.metrics.PowerUsageSummary> getPowerUsageSummaryList() { return loaded("PowerUsageSummaryList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.ServerDeployedOn getServerDeployedOn() { return loaded("ServerDeployedOn", null); }
    public oracle.sysman.emInternalSDK.si.target.server.entity.Server getServerManagedBy() { return loaded("ServerManagedBy", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ServiceConfig> getServiceConfigList() { return loaded("ServiceConfigList", new java.util.ArrayList<>()); }
}
