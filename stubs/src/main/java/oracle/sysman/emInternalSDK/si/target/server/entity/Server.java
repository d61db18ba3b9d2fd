// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and groups its metric rows as ManageableEntity does; it does no other work.
package oracle.sysman.emInternalSDK.si.target.server.entity;

public class Server extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public Server() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent> getComponentInfoConfigTargetComponentList() { return loaded("ComponentInfoConfigTargetComponentList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentPowerSupplyConfig> getComponentPowerSupplyConfigList() { return loaded("ComponentPowerSupplyConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentState> getComponentStateList() { return loaded("ComponentStateList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentSummaryConfig> getComponentSummaryConfigList() { return loaded("ComponentSummaryConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.ControllersConfig> getControllersConfigList() { return loaded("ControllersConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.CpuInfoConfig> getCpuInfoConfigList() { return loaded("CpuInfoConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.metrics.DNSConfig getDNSConfig() { return loaded("DNSConfig", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.DcuConfig> getDcuConfigList() { return loaded("DcuConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.DiskComponentConfig> getDiskComponentConfigList() { return loaded("DiskComponentConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.FanUsage> getFanUsageList() { return loaded("FanUsageList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FirmwareInfoConfig> getFirmwareInfoConfigList() { return loaded("FirmwareInfoConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.MemoryInfoConfig> getMemoryInfoConfigList() { return loaded("MemoryInfoConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortExtendedConfig> getNetworkPortExtendedConfigList() { return loaded("NetworkPortExtendedConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortsTargetComponent> getNetworkPortsTargetComponentList() { return loaded("NetworkPortsTargetComponentList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.PCIDeviceConfig> getPCIDeviceConfigList() { return loaded("PCIDeviceConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.PdomConfig> getPdomConfigList() { return loaded("PdomConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.server.entity.PowerInfoConfig getPowerInfoConfig() { return loaded("PowerInfoConfig", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.PowerUsageSummary> getPowerUsageSummaryList() { return loaded("PowerUsageSummaryList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.SPAlertConfig> getSPAlertConfigList() { return loaded("SPAlertConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.server.metrics.SPClientsConfig> getSPClientsConfigList() { return loaded("SPClientsConfigList", new java.util.ArrayList<>()); }
    public java.lang.Object getSPConfig() { return loaded("SPConfig", null); }
    public oracle.sysman.emInternalSDK.si.target.server.metrics.SystemStatus getSystemStatus() { return loaded("SystemStatus", null); }
    public oracle.sysman.emInternalSDK.si.target.server.metrics.SystemSummaryConfig getSystemSummaryConfig() { return loaded("SystemSummaryConfig", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.HwComponent> getTChwComponentList() { return loaded("TChwComponentList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.TelemetryAlertConfig> getTelemetryAlertConfigList() { return loaded("TelemetryAlertConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.server.metrics.TemperatureInfo getTemperatureInfo() { return loaded("TemperatureInfo", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.VirtualPlatform> getVirtualPlatformDeployedOnList() { return loaded("VirtualPlatformDeployedOnList", new java.util.ArrayList<>()); }
}
