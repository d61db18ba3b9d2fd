// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.host.component;

public class Lvm extends oracle.sysman.emInternalSDK.core.model.target.ManageableEntity {
    public Lvm() {}
    public oracle.sysman.emInternalSDK.si.target.metrics.LVMExtendedSummaryConfig getLVMExtendedSummaryConfig() { return new oracle.sysman.emInternalSDK.si.target.metrics.LVMExtendedSummaryConfig(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.LVMExtendedSummaryStatistics getLVMExtendedSummaryStatistics() { return new oracle.sysman.emInternalSDK.si.target.metrics.LVMExtendedSummaryStatistics(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.LVMPhysicalVolumeConfig> getLVMPhysicalVolumeConfigList() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.LVMPhysicalVolumeExtentMappingConfig> getLVMPhysicalVolumeExtentMappingConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.LVMSummaryConfig getLVMSummaryConfig() { return new oracle.sysman.emInternalSDK.si.target.metrics.LVMSummaryConfig(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.LVMSummaryStatistics getLVMSummaryStatistics() { return new oracle.sysman.emInternalSDK.si.target.metrics.LVMSummaryStatistics(); }
}
