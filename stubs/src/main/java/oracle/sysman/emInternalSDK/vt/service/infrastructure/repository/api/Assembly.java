// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api;

public interface Assembly {
    default java.lang.String getDescription() { return null; }
    default java.lang.String getDisplayName() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.File> getFiles() { return new java.util.ArrayList<>(); }
    default java.lang.String getName() { return null; }
    default int getNumVM() { return 0; }
    default java.lang.String getResource() { return null; }
    default java.lang.String getUUID() { return null; }
}
