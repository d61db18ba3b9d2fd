// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and groups performance metric rows as ManageableEntity does, and does no other work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.entity;

public class ZfssaStorageServer extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public ZfssaStorageServer() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ClusterResourceConfig> getClusterResourceConfigList() { return loaded("ClusterResourceConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent> getComponentInfoConfigTargetComponentList() { return loaded("ComponentInfoConfigTargetComponentList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerClusterRole getControllerClusterRole() { return loaded("ControllerClusterRole", null); }
    public oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerConfig getControllerConfig() { return loaded("ControllerConfig", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.CpuInfoConfig> getCpuInfoConfigList() { return loaded("CpuInfoConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.DiskComponentConfig> getDiskComponentConfigList() { return loaded("DiskComponentConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.DiskShelfConfig> getDiskShelfConfigList() { return loaded("DiskShelfConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FilesystemStatistics> getFilesystemStatisticsList() { return loaded("FilesystemStatisticsList", new java.util.ArrayList<>()); }
    public java.util.List getFilesystemTargetComponentConfigList() { return loaded("FilesystemTargetComponentConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.MemoryInfoConfig> getMemoryInfoConfigList() { return loaded("MemoryInfoConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.metrics.Response getResponse() { return loaded("Response", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ShareAllowedProtocolConfig> getShareAllowedProtocolConfigList() { return loaded("ShareAllowedProtocolConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageContainerConfig> getStorageContainerConfigList() { return loaded("StorageContainerConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageContainerStatistics> getStorageContainerStatisticsList() { return loaded("StorageContainerStatisticsList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageServerIPAddress getStorageServerIPAddress() { return loaded("StorageServerIPAddress", null); }
    public oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageStatistics getStorageStatistics() { return loaded("StorageStatistics", null); }
    public oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemStatus getStorageSystemStatus() { return loaded("StorageSystemStatus", null); }
    public oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemSummaryConfig getStorageSystemSummaryConfig() { return loaded("StorageSystemSummaryConfig", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Filesystem> getTCfilesystemList() { return loaded("TCfilesystemList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.HwComponent> getTChwComponentList() { return loaded("TChwComponentList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Osservice> getTCosserviceList() { return loaded("TCosserviceList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Volume> getTCvolumeList() { return loaded("TCvolumeList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Zpool> getTCzpoolList() { return getTCListByType(oracle.sysman.emInternalSDK.si.target.component.Zpool.class); }
    public oracle.sysman.emInternalSDK.si.target.metrics.TemplateInfoConfig getTemplateInfoConfig() { return loaded("TemplateInfoConfig", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.VolumeStatistics> getVolumeStatisticsList() { return loaded("VolumeStatisticsList", new java.util.ArrayList<>()); }
    public java.util.List getVolumeTargetComponentConfigList() { return loaded("VolumeTargetComponentConfigList", new java.util.ArrayList<>()); }
}
