// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and does no other work.
package oracle.sysman.emInternalSDK.si.target.component;

public class Zpool extends oracle.sysman.emInternalSDK.core.model.target.ManageableEntity {
    public Zpool() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ZPoolDeviceConfig> getZPoolDeviceConfigList() { return loaded("ZPoolDeviceConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.metrics.ZPoolExtendedSummaryStatistics getZPoolExtendedSummaryStatistics() { return loaded("ZPoolExtendedSummaryStatistics", null); }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSnapshotConfig> getZPoolSnapshotConfigList() { return loaded("ZPoolSnapshotConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryConfig getZPoolSummaryConfig() { return loaded("ZPoolSummaryConfig", null); }
    public oracle.sysman.emInternalSDK.si.target.metrics.ZPoolSummaryStatistics getZPoolSummaryStatistics() { return loaded("ZPoolSummaryStatistics", null); }
    public java.util.List<oracle.sysman.emInternalSDK.si.target.metrics.ZPoolVDevConfig> getZPoolVDevConfigList() { return loaded("ZPoolVDevConfigList", new java.util.ArrayList<>()); }
}
