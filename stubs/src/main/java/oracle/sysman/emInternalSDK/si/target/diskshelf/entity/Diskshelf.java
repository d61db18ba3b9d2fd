// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and does no other work.
package oracle.sysman.emInternalSDK.si.target.diskshelf.entity;

public class Diskshelf extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public Diskshelf() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent> getComponentInfoConfigTargetComponentList() { return loaded("ComponentInfoConfigTargetComponentList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.DiskComponentConfig> getDiskComponentConfigList() { return loaded("DiskComponentConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemStatus getStorageSystemStatus() { return loaded("StorageSystemStatus", null); }
    public oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemSummaryConfig getStorageSystemSummaryConfig() { return loaded("StorageSystemSummaryConfig", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.component.HwComponent> getTChwComponentList() { return loaded("TChwComponentList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.zfssastorageserver.entity.ZfssaStorageServer> getZfssaStorageServerDeployedOnList() { return loaded("ZfssaStorageServerDeployedOnList", new java.util.ArrayList<>()); }
}
