// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api;

public interface StorageManager {
    default oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageDisk getStorageDisk(java.lang.String diskUuid) throws oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageDisk> getStorageDisks() throws oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageDomain getStorageDomain(java.lang.String storageDomainUuid) throws oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageDomain> getStorageDomains() throws oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageVolume getStorageVolume(java.lang.String volUuid) throws oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageVolume> getStorageVolumes() throws oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException { return new java.util.ArrayList<>(); }
}
