// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and keeps the name it is built with or given; the rest does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api;

public class StorageVolume {
    private java.lang.String m_name;
    public StorageVolume() {}
    public StorageVolume(java.lang.Object json) {}
    public StorageVolume(java.lang.String name, java.lang.Object a1, java.util.List<java.lang.String> properties) { m_name = name; }
    public StorageVolume(java.lang.String name, java.lang.String description, java.lang.Long sizeInGB, java.util.List<java.lang.String> properties, java.lang.String sourceVolumeName) { m_name = name; }
    public StorageVolume(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.util.List<java.lang.String> a3, java.lang.String a4, java.lang.Integer a5) {}
    public java.lang.String getDescription() { return null; }
    public java.lang.Integer getIndex() { return 0; }
    public java.lang.String getName() { return m_name; }
    public java.util.List<java.lang.String> getProperties() { return new java.util.ArrayList<>(); }
    public java.lang.Object getSize() { return null; }
    public java.lang.Long getSizeInGB() { return null; }
    public long getSizeInMB() { return 0; }
    public java.lang.String getStatus() { return null; }
    public void setName(java.lang.String a0) { m_name = a0; }
    public void setProperties(java.lang.Object a0) {}
    public void setSize(long a0) {}
    public void setStatus(java.lang.String a0) {}
    public java.lang.Object toJSONObject() { return null; }
    public static class StorageVolumeEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public StorageVolumeEntity() {}
        public StorageVolumeEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume volume) {}
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return null; }
        public void setupLinks(java.lang.String a0) {}
    }
    public static class VolumeEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.TargetInstance {
        public VolumeEntity() {}
        public java.lang.String getId() { return null; }
        public void setAvailability(int a0) {}
        public void setId(java.lang.String a0) {}
        public void setMonitoringAgentUrl(java.lang.String a0) {}
        public void setName(java.lang.String a0) {}
        public void setOwner(java.lang.String a0) {}
        public void setStoragePool(oracle.sysman.emInternalSDK.vi.service.resource.model.Link a0) {}
        public void setTargetType(java.lang.String a0) {}
        public void setupLinks(java.lang.String a0) {}
    }
}
