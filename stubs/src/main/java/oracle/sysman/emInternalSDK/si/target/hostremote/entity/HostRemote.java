// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null); getPropertyValue answers the value of the loaded target property of that name (ManageableEntity's), and it does no other work.
package oracle.sysman.emInternalSDK.si.target.hostremote.entity;

public class HostRemote extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public HostRemote() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.host.metrics.BootEnvironmentSnapshotsConfig> getBootEnvironmentSnapshotsConfigList() { return loaded("BootEnvironmentSnapshotsConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.host.metrics.BootEnvironmentsConfig> getBootEnvironmentsConfigList() { return loaded("BootEnvironmentsConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.EcmHw getEcmHw() { return loaded("EcmHw", null); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.EcmHwCpu getEcmHwCpu() { return loaded("EcmHwCpu", null); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.EcmOs getEcmOs() { return loaded("EcmOs", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.host.metrics.EcmOsProperty> getEcmOsPropertyList() { return loaded("EcmOsPropertyList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FCExtendedConfig> getFCExtendedConfigList() { return loaded("FCExtendedConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FilesystemExtendedConfig> getFilesystemExtendedConfigList() { return loaded("FilesystemExtendedConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FilesystemTargetComponentConfig> getFilesystemTargetComponentConfigList() { return loaded("FilesystemTargetComponentConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.host.metrics.HcaPortConfig> getHcaPortConfigList() { return loaded("HcaPortConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ISCSIExtendedConfig> getISCSIExtendedConfigList() { return loaded("ISCSIExtendedConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.metrics.Response getResponse() { return loaded("Response", null); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.host.metrics.SwapAreaStatus> getSwapAreaStatusList() { return loaded("SwapAreaStatusList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Filesystem> getTCfilesystemList() { return loaded("TCfilesystemList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.host.component.Lvm> getTClvmList() { return loaded("TClvmList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Volume> getTCvolumeList() { return loaded("TCvolumeList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Zpool> getTCzpoolList() { return loaded("TCzpoolList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.TargetDiskPathConfig> getTargetDiskPathConfigList() { return loaded("TargetDiskPathConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.TelemetryAlertConfig> getTelemetryAlertConfigList() { return loaded("TelemetryAlertConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.VolumeExtendedConfig> getVolumeExtendedConfigList() { return loaded("VolumeExtendedConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.VolumeTargetComponentConfig> getVolumeTargetComponentConfigList() { return loaded("VolumeTargetComponentConfigList", new java.util.ArrayList<>()); }
}
