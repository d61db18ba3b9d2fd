// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.hostremote.entity;

public class HostRemote extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public HostRemote() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.host.metrics.BootEnvironmentSnapshotsConfig> getBootEnvironmentSnapshotsConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.host.metrics.BootEnvironmentsConfig> getBootEnvironmentsConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.EcmHw getEcmHw() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.EcmHw(); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.EcmHwCpu getEcmHwCpu() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.EcmHwCpu(); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.EcmOs getEcmOs() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.EcmOs(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.host.metrics.EcmOsProperty> getEcmOsPropertyList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FCExtendedConfig> getFCExtendedConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FilesystemExtendedConfig> getFilesystemExtendedConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FilesystemTargetComponentConfig> getFilesystemTargetComponentConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.host.metrics.HcaPortConfig> getHcaPortConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ISCSIExtendedConfig> getISCSIExtendedConfigList() { return new java.util.ArrayList<>(); }
    public java.lang.String getPropertyValue(java.lang.String a0) { return null; }
    public oracle.sysman.emInternalSDK.si.target.metrics.Response getResponse() { return new oracle.sysman.emInternalSDK.si.target.metrics.Response(); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.host.metrics.SwapAreaStatus> getSwapAreaStatusList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Filesystem> getTCfilesystemList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.host.component.Lvm> getTClvmList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Volume> getTCvolumeList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Zpool> getTCzpoolList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.TargetDiskPathConfig> getTargetDiskPathConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.TelemetryAlertConfig> getTelemetryAlertConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.VolumeExtendedConfig> getVolumeExtendedConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.VolumeTargetComponentConfig> getVolumeTargetComponentConfigList() { return new java.util.ArrayList<>(); }
}
