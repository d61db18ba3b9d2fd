// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; an entity made from a request's JSON text answers its "instance_name", "storage_volume_name" and "index" (the names 251's StorageManagerImpl sends an attachment's under).
package oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api;

public class StorageAttachment {
    public StorageAttachment() {}
    public java.lang.String getName() { return null; }
    public java.lang.Object getState() { return null; }
    public java.lang.Object getStorageVolumeName() { return null; }
    public static class StorageAttachmentEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public StorageAttachmentEntity() {}
        private java.lang.String instanceName;
        private java.lang.String storageVolumeName;
        private int index;
        public StorageAttachmentEntity(java.lang.Object json) {
            if (!(json instanceof java.lang.String)) return;
            try { org.codehaus.jettison.json.JSONObject o = new org.codehaus.jettison.json.JSONObject((java.lang.String) json); this.instanceName = o.optString("instance_name", null); this.storageVolumeName = o.optString("storage_volume_name", null); this.index = o.optInt("index"); } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
        }
        public java.lang.Object getId() { return null; }
        public int getIndex() { return index; }
        public java.lang.String getInstanceName() { return instanceName; }
        public java.lang.Object getName() { return null; }
        public java.lang.String getStorageVolumeName() { return storageVolumeName; }
    }
}
