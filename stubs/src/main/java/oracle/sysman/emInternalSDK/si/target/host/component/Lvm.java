// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.component;

public class Lvm extends oracle.sysman.emInternalSDK.core.model.target.ManageableEntity {
    public Lvm() {}
    public oracle.sysman.emInternalSDK.si.target.metrics.LVMExtendedSummaryConfig getLVMExtendedSummaryConfig() { return loaded("LVMExtendedSummaryConfig", null); }
    public oracle.sysman.emInternalSDK.si.target.metrics.LVMExtendedSummaryStatistics getLVMExtendedSummaryStatistics() { return loaded("LVMExtendedSummaryStatistics", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.LVMPhysicalVolumeConfig> getLVMPhysicalVolumeConfigList() { return loaded("LVMPhysicalVolumeConfigList", new java.util.ArrayList<>()); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.LVMPhysicalVolumeExtentMappingConfig> getLVMPhysicalVolumeExtentMappingConfigList() { return loaded("LVMPhysicalVolumeExtentMappingConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.metrics.LVMSummaryConfig getLVMSummaryConfig() { return loaded("LVMSummaryConfig", null); }
    public oracle.sysman.emInternalSDK.si.target.metrics.LVMSummaryStatistics getLVMSummaryStatistics() { return loaded("LVMSummaryStatistics", null); }
}
