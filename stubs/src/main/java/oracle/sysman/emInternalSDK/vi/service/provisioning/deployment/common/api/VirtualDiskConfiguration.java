// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class VirtualDiskConfiguration {
    private java.lang.String name;
    private boolean newStorage;
    private oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume storageVolume = new oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume();
    private java.lang.String storageVolumeId;
    public VirtualDiskConfiguration() {}
    public VirtualDiskConfiguration(java.lang.String name, oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume sv, boolean newStorage) { this.name = name; this.storageVolume = sv; this.newStorage = newStorage; }
    public VirtualDiskConfiguration(java.lang.String name, boolean a1, boolean a2, oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume storageVolume) { this.name = name; this.storageVolume = storageVolume; }
    public VirtualDiskConfiguration(java.lang.String name, boolean a1, boolean a2, java.lang.String storageVolumeId) { this.name = name; this.storageVolumeId = storageVolumeId; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume getStorageVolume() { return storageVolume; }
    public java.lang.String getStorageVolumeId() { return storageVolumeId; }
    public boolean isNewStorage() { return newStorage; }
    public void setIndex(java.lang.Object volumeIndex) {}
    public void setName(java.lang.String name) { this.name = name; }
    public void setNewStorage(boolean newStorage) { this.newStorage = newStorage; }
    public void setStorageVolume(oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume vol) { this.storageVolume = vol; }
    public void setStorageVolumeId(java.lang.String storageVolumeId) { this.storageVolumeId = storageVolumeId; }
}
