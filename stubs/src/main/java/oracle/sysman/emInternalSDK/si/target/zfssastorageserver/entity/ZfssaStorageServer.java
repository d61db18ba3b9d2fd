// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.entity;

public class ZfssaStorageServer extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public ZfssaStorageServer() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ClusterResourceConfig> getClusterResourceConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent> getComponentInfoConfigTargetComponentList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerClusterRole getControllerClusterRole() { return new oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerClusterRole(); }
    public oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerConfig getControllerConfig() { return new oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerConfig(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.CpuInfoConfig> getCpuInfoConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.DiskComponentConfig> getDiskComponentConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.DiskShelfConfig> getDiskShelfConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.FilesystemStatistics> getFilesystemStatisticsList() { return new java.util.ArrayList<>(); }
    public java.util.List getFilesystemTargetComponentConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.MemoryInfoConfig> getMemoryInfoConfigList() { return new java.util.ArrayList<>(); }
    protected java.util.Collection<java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest>> getPerformanceMetricMap(java.lang.String metricTableName, java.util.List<oracle.sysman.emInternalSDK.core.model.metrics.GcMetricLatest> gcmls) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.Response getResponse() { return new oracle.sysman.emInternalSDK.si.target.metrics.Response(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ShareAllowedProtocolConfig> getShareAllowedProtocolConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageContainerConfig> getStorageContainerConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageContainerStatistics> getStorageContainerStatisticsList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageServerIPAddress getStorageServerIPAddress() { return new oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageServerIPAddress(); }
    public oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageStatistics getStorageStatistics() { return new oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageStatistics(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemStatus getStorageSystemStatus() { return new oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemStatus(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemSummaryConfig getStorageSystemSummaryConfig() { return new oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemSummaryConfig(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Filesystem> getTCfilesystemList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.HwComponent> getTChwComponentList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Osservice> getTCosserviceList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Volume> getTCvolumeList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.Zpool> getTCzpoolList() { return getTCListByType(oracle.sysman.emInternalSDK.si.target.component.Zpool.class); }
    public oracle.sysman.emInternalSDK.si.target.metrics.TemplateInfoConfig getTemplateInfoConfig() { return new oracle.sysman.emInternalSDK.si.target.metrics.TemplateInfoConfig(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.VolumeStatistics> getVolumeStatisticsList() { return new java.util.ArrayList<>(); }
    public java.util.List getVolumeTargetComponentConfigList() { return new java.util.ArrayList<>(); }
}
