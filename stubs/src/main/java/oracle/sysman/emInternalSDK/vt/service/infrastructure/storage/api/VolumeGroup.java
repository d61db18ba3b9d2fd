// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public interface VolumeGroup {
    default java.lang.String getDescription() { return null; }
    default java.lang.String getDisplayName() { return null; }
    default double getFreeSize() { return 0; }
    default java.lang.Iterable<oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement> getStorageElements() { return new java.util.ArrayList<>(); }
    default java.lang.String getUuid() { return null; }
}
