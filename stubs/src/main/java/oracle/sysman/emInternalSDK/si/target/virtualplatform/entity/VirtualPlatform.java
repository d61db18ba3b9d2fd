// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.entity;

public class VirtualPlatform extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public VirtualPlatform() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConfiguredGuestsConfig> getConfiguredGuestsConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConsoleServiceBindingsConfig> getConsoleServiceBindingsConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.CoreConfig> getCoreConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceBindingsConfig> getDiskServiceBindingsConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskServiceConfig> getDiskServiceConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IoDeviceConfig> getIoDeviceConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MemoryUsage> getMemoryUsageList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig getPlatformConfig() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig(); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.metrics.PowerUsageSummary> getPowerUsageSummaryList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.ServerDeployedOn getServerDeployedOn() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.ServerDeployedOn(); }
    public oracle.sysman.emInternalSDK.si.target.server.entity.Server getServerManagedBy() { return new oracle.sysman.emInternalSDK.si.target.server.entity.Server(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ServiceConfig> getServiceConfigList() { return new java.util.ArrayList<>(); }
}
