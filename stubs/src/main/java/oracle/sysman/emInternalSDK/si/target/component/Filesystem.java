// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and does no other work.
package oracle.sysman.emInternalSDK.si.target.component;

public class Filesystem extends oracle.sysman.emInternalSDK.core.model.target.ManageableEntity {
    public Filesystem() {}
    public oracle.sysman.emInternalSDK.si.target.metrics.FilesystemStatistics getFilesystemStatistics() { return loaded("FilesystemStatistics", null); }
    public oracle.sysman.emInternalSDK.si.target.metrics.FilesystemTargetComponentConfig getFilesystemTargetComponentConfig() { return loaded("FilesystemTargetComponentConfig", null); }
}
