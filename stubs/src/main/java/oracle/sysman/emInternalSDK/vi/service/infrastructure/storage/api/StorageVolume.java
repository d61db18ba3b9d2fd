// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work; one made from a JSON text or a resource object answers its "name" (as 243's Volume reads a storage volume's); an entity answers the name of the volume it is made from; toJSONObject answers the values it keeps; a VolumeEntity keeps the values set on it (links included) and gives them back as its properties (so a JSON mapper writes them).
package oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api;

public class StorageVolume {
    private java.lang.String description;
    private java.lang.Long sizeInGB;
    private java.lang.String m_name;
    private java.lang.Object m_properties = new java.util.ArrayList<>();
    private java.lang.Object size;
    private java.lang.String status;
    public StorageVolume() {}
    public StorageVolume(java.lang.String json) { try { org.codehaus.jettison.json.JSONObject o = new org.codehaus.jettison.json.JSONObject(json); this.m_name = o.optString("name", null); } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); } }
    public StorageVolume(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject resourceObject) { this.m_name = resourceObject.getString("name"); }
    public StorageVolume(java.lang.String name, java.lang.Object size, java.util.List<java.lang.String> properties) { this.m_name = name; this.size = size; this.m_properties = properties; }
    public StorageVolume(java.lang.String name, java.lang.String description, java.lang.Long sizeInGB, java.util.List<java.lang.String> properties, java.lang.String sourceVolumeName) { this.m_name = name; this.description = description; this.sizeInGB = sizeInGB; this.m_properties = properties; }
    public StorageVolume(java.lang.String name, java.lang.String description, java.lang.Object size, java.util.List<java.lang.String> properties, java.lang.String sourceVolumeName, java.lang.Integer a5) { this(name, description, (java.lang.Long) size, properties, sourceVolumeName); this.size = size; }
    public java.lang.String getDescription() { return description; }
    public java.lang.Integer getIndex() { return 0; }
    public java.lang.String getName() { return m_name; }
    public java.util.List<java.lang.String> getProperties() { return (java.util.List<java.lang.String>) m_properties; }
    public java.lang.Object getSize() { return size; }
    public java.lang.Long getSizeInGB() { return sizeInGB; }
    public long getSizeInMB() { return size == null ? 0 : ((java.lang.Number) size).longValue(); }
    public java.lang.String getStatus() { return status; }
    public void setName(java.lang.String name) { this.m_name = name; }
    public void setProperties(java.lang.Object properties) { this.m_properties = properties; }
    public void setSize(long size) { this.size = size; }
    public void setStatus(java.lang.String status) { this.status = status; }
    /** The values this volume keeps, by the names of its getters. */
    public java.lang.Object toJSONObject() {
        try {
            return new org.codehaus.jettison.json.JSONObject().put("name", m_name).put("description", description).put("sizeInGB", sizeInGB).put("size", size).put("properties", m_properties == null ? null : new org.codehaus.jettison.json.JSONArray((java.util.Collection) m_properties)).put("status", status);
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
    public static class StorageVolumeEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public StorageVolumeEntity() {}
        private java.lang.String name;
        public StorageVolumeEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume volume) { this.name = volume.getName(); }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return name; }
    }
    public static class VolumeEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.TargetInstance {
        private java.lang.String id;
        private java.lang.String owner;
        private int availability;
        private java.lang.String targetType;
        private java.lang.String monitoringAgentUrl;
        private java.lang.String name;
        private oracle.sysman.emInternalSDK.vi.service.resource.model.Link storagePool;
        public VolumeEntity() {}
        public java.lang.String getId() { return id; }
        public int getAvailability() { return availability; }
        public java.lang.String getMonitoringAgentUrl() { return monitoringAgentUrl; }
        public java.lang.String getName() { return name; }
        public java.lang.String getOwner() { return owner; }
        public oracle.sysman.emInternalSDK.vi.service.resource.model.Link getStoragePool() { return storagePool; }
        public java.lang.String getTargetType() { return targetType; }
        public void setAvailability(int availability) { this.availability = availability; }
        public void setId(java.lang.String id) { this.id = id; }
        public void setMonitoringAgentUrl(java.lang.String monitoringAgentUrl) { this.monitoringAgentUrl = monitoringAgentUrl; }
        public void setName(java.lang.String name) { this.name = name; }
        public void setOwner(java.lang.String owner) { this.owner = owner; }
        public void setStoragePool(oracle.sysman.emInternalSDK.vi.service.resource.model.Link storagePool) { this.storagePool = storagePool; }
        public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
    }
}
