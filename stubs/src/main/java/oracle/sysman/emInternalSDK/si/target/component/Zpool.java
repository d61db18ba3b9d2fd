// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.component;

public class Zpool extends oracle.sysman.emInternalSDK.core.model.target.ManageableEntity {
    public Zpool() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ZPoolDeviceConfig> getZPoolDeviceConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.ZPoolExtendedSummaryStatistics getZPoolExtendedSummaryStatistics() { return new oracle.sysman.emInternalSDK.si.target.metrics.ZPoolExtendedSummaryStatistics(); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSnapshotConfig> getZPoolSnapshotConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryConfig getZPoolSummaryConfig() { return new oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryConfig(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryStatistics getZPoolSummaryStatistics() { return new oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryStatistics(); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ZPoolVDevConfig> getZPoolVDevConfigList() { return new java.util.ArrayList<>(); }
}
