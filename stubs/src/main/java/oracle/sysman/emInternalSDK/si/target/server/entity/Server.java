// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers the system status, summary configuration and temperature the entity manager loads into it (ManageableEntity.load; not loaded: null) and groups its metric rows as ManageableEntity does; its other members do no real work.
package oracle.sysman.emInternalSDK.si.target.server.entity;

public class Server extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public Server() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent> getComponentInfoConfigTargetComponentList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentPowerSupplyConfig> getComponentPowerSupplyConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentState> getComponentStateList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentSummaryConfig> getComponentSummaryConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.ControllersConfig> getControllersConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.CpuInfoConfig> getCpuInfoConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.DNSConfig getDNSConfig() { return new oracle.sysman.emInternalSDK.si.target.metrics.DNSConfig(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.DcuConfig> getDcuConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.DiskComponentConfig> getDiskComponentConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.FanUsage> getFanUsageList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FirmwareInfoConfig> getFirmwareInfoConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.MemoryInfoConfig> getMemoryInfoConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortExtendedConfig> getNetworkPortExtendedConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortsTargetComponent> getNetworkPortsTargetComponentList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.PCIDeviceConfig> getPCIDeviceConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.PdomConfig> getPdomConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.server.entity.PowerInfoConfig getPowerInfoConfig() { return new oracle.sysman.emInternalSDK.si.target.server.entity.PowerInfoConfig(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.PowerUsageSummary> getPowerUsageSummaryList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.SPAlertConfig> getSPAlertConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.SPClientsConfig> getSPClientsConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getSPConfig() { return null; }
    public oracle.sysman.emInternalSDK.si.target.server.metrics.SystemStatus getSystemStatus() { return loaded("SystemStatus", null); }
    public oracle.sysman.emInternalSDK.si.target.server.metrics.SystemSummaryConfig getSystemSummaryConfig() { return loaded("SystemSummaryConfig", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.HwComponent> getTChwComponentList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.TelemetryAlertConfig> getTelemetryAlertConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.server.metrics.TemperatureInfo getTemperatureInfo() { return loaded("TemperatureInfo", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.VirtualPlatform> getVirtualPlatformDeployedOnList() { return new java.util.ArrayList<>(); }
}
