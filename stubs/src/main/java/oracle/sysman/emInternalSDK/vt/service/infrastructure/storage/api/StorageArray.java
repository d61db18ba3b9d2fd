// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public interface StorageArray extends java.io.Serializable {
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessDescriptor> getAccessDescriptors() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessGroup> getAccessGroups() { return new java.util.ArrayList<>(); }
    default java.lang.String getAccessHost() { return null; }
    default int getAccessPort() { return 0; }
    default java.lang.String getAdminHostname() { return null; }
    default java.lang.String getAdminPassword() { return null; }
    default java.util.List<java.lang.String> getAdminServerUUIDs() { return new java.util.ArrayList<>(); }
    default java.lang.String getAdminUsername() { return null; }
    default java.lang.String getDescription() { return null; }
    default java.lang.String getExtraInformation() { return null; }
    default java.lang.String getPassword() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement> getStorageElements() { return new java.util.ArrayList<>(); }
    default java.lang.String getStorageName() { return null; }
    default java.lang.String getStorageNameController() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin getStoragePlugin() { return null; }
    default java.lang.String getStoragePluginUUID() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType getStorageServerType() { return null; }
    default java.lang.String getUUID() { return null; }
    default java.lang.String getUsername() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.VolumeGroup> getVolumeGroups() { return new java.util.ArrayList<>(); }
    default boolean isDefaultArray() { return false; }
    default boolean isFibreChannel() { return false; }
    default boolean isIscsi() { return false; }
    default boolean isUseChap() { return false; }
    default void setAccessDescriptors(java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.AccessDescriptor> accessDescriptors) {}
    default void setAccessHost(java.lang.String a0) {}
    default void setAccessPort(int a0) {}
    default void setAdminHostname(java.lang.String a0) {}
    default void setAdminPassword(java.lang.String a0) {}
    default void setAdminServerUUIDs(java.util.List<java.lang.String> adminServerUUIDs) {}
    default void setAdminUsername(java.lang.String a0) {}
    default void setDescription(java.lang.String a0) {}
    default void setExtraInformation(java.lang.String a0) {}
    default void setPassword(java.lang.String a0) {}
    default void setStorageName(java.lang.String a0) {}
    default void setStorageNameController(java.lang.String a0) {}
    default void setStoragePluginUUID(java.lang.String a0) {}
    default void setStorageServerType(oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType a0) {}
    default void setUseChap(boolean a0) {}
    default void setUsername(java.lang.String a0) {}
}
