// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public interface AccessGroup {
    default java.lang.String getDescription() { return null; }
    default java.lang.String getName() { return null; }
    default java.lang.Iterable<oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement> getStorageElements() { return new java.util.ArrayList<>(); }
    default java.lang.Iterable<oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageInitiator> getStorageInitiators() { return new java.util.ArrayList<>(); }
    default java.lang.String getUuid() { return null; }
}
