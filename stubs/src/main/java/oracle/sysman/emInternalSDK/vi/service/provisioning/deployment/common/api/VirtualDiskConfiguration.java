// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class VirtualDiskConfiguration {
    public VirtualDiskConfiguration() {}
    public VirtualDiskConfiguration(java.lang.String a0, oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume sv, boolean a2) {}
    public VirtualDiskConfiguration(java.lang.String a0, boolean a1, boolean a2, java.lang.Object a3) {}
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume getStorageVolume() { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume(); }
    public java.lang.String getStorageVolumeId() { return null; }
    public boolean isNewStorage() { return false; }
    public void setIndex(java.lang.Object volumeIndex) {}
    public void setName(java.lang.String a0) {}
    public void setNewStorage(boolean a0) {}
    public void setStorageVolume(oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume vol) {}
    public void setStorageVolumeId(java.lang.String a0) {}
}
