// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.diskshelf.entity;

public class Diskshelf extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public Diskshelf() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent> getComponentInfoConfigTargetComponentList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.DiskComponentConfig> getDiskComponentConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemStatus getStorageSystemStatus() { return new oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemStatus(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemSummaryConfig getStorageSystemSummaryConfig() { return new oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemSummaryConfig(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.HwComponent> getTChwComponentList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.entity.ZfssaStorageServer> getZfssaStorageServerDeployedOnList() { return new java.util.ArrayList<>(); }
}
