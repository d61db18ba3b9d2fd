// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api;

public class StorageAttachment {
    public StorageAttachment() {}
    public java.lang.String getName() { return null; }
    public java.lang.Object getState() { return null; }
    public java.lang.Object getStorageVolumeName() { return null; }
    public static class StorageAttachmentEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public StorageAttachmentEntity() {}
        public StorageAttachmentEntity(java.lang.Object json) {}
        public java.lang.Object getId() { return null; }
        public int getIndex() { return 0; }
        public java.lang.String getInstanceName() { return null; }
        public java.lang.Object getName() { return null; }
        public java.lang.String getStorageVolumeName() { return null; }
    }
}
