// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public interface StorageServer {
    default java.lang.String getAccessHost() { return null; }
    default java.lang.String getAdminHostname() { return null; }
    default java.lang.String getAdminPassword() { return null; }
    default java.lang.String getAdminUsername() { return null; }
    default java.lang.String getDescription() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject> getEmQosMappingList() { return new java.util.ArrayList<>(); }
    default java.lang.String getExtraInformation() { return null; }
    default java.lang.Iterable<java.lang.String> getKnownStorageNames() { return new java.util.ArrayList<>(); }
    default java.lang.String getStorageName() { return null; }
    default java.lang.String getStorageNameController() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin getStoragePlugin() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType getStorageServerType() { return null; }
    default double getStorageTotalSize() { return 0; }
    default double getStorageUsedSize() { return 0; }
    default java.lang.String getUUID() { return null; }
    default java.util.List<java.lang.String> getVendorQosList() { return new java.util.ArrayList<>(); }
    default boolean isLipscan() { return false; }
}
