// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public interface StorageElement {
    default java.lang.String getDescription() { return null; }
    default java.lang.String getDisplayName() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server> getServers() { return new java.util.ArrayList<>(); }
    default double getSize() { return 0; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray getStorageArray() { return null; }
    default java.lang.String getUUID() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.VolumeGroup getVolumeGroup() { return null; }
    default java.lang.String getVolumeGroupName() { return null; }
    default boolean hasRepository() { return false; }
    default boolean isAttached() { return false; }
    default boolean isPoolFileSystem() { return false; }
    default boolean isShareable() { return false; }
    default void setUUID(java.lang.String seUUID) {}
}
