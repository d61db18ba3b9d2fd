// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.component;

public class Filesystem extends oracle.sysman.emInternalSDK.core.model.target.ManageableEntity {
    public Filesystem() {}
    public oracle.sysman.emInternalSDK.si.target.metrics.FilesystemStatistics getFilesystemStatistics() { return new oracle.sysman.emInternalSDK.si.target.metrics.FilesystemStatistics(); }
    public oracle.sysman.emInternalSDK.si.target.metrics.FilesystemTargetComponentConfig getFilesystemTargetComponentConfig() { return new oracle.sysman.emInternalSDK.si.target.metrics.FilesystemTargetComponentConfig(); }
}
