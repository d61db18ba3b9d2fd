// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work; one made from a JSON text answers its "name"; an entity answers the name of the one it is made from; toJSONObject answers the values it keeps.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class ServiceNetwork {
    private java.lang.Boolean m_foreignPartition;
    private java.lang.Object m_description;
    private java.lang.String m_name;
    private int m_numProviderNodes;
    private java.lang.String m_pkey;
    private java.lang.String m_type;
    public ServiceNetwork() {}
    public ServiceNetwork(java.lang.String json) { try { org.codehaus.jettison.json.JSONObject o = new org.codehaus.jettison.json.JSONObject(json); this.m_name = o.optString("name", null); } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); } }
    public ServiceNetwork(java.lang.String name, java.lang.String description, java.lang.Object a2, java.lang.String type, java.lang.String pkey, java.lang.Object a5, java.lang.Object a6, java.lang.Integer numProviderNodes, java.lang.Boolean provider) { this.m_name = name; this.m_description = description; this.m_type = type; this.m_pkey = pkey; }
    public java.lang.String getDescription() { return (java.lang.String) m_description; }
    public java.lang.Boolean getForeignPartition() { return m_foreignPartition; }
    public java.lang.Boolean getInfranet() { return false; }
    public java.lang.String getName() { return m_name; }
    public java.lang.Integer getNumProviderNodes() { return m_numProviderNodes; }
    public java.lang.String getPkey() { return m_pkey; }
    public java.lang.Boolean getPkeyFromPool() { return false; }
    public java.lang.String getType() { return m_type; }
    public void setDescription(java.lang.Object description) { this.m_description = description; }
    public void setForeignPartition(boolean foreignPartition) { this.m_foreignPartition = foreignPartition; }
    public void setName(java.lang.String name) { this.m_name = name; }
    public void setNumProviderNodes(int numProviderNodes) { this.m_numProviderNodes = numProviderNodes; }
    public void setPkey(java.lang.String pkey) { this.m_pkey = pkey; }
    public void setType(java.lang.String type) { this.m_type = type; }
    /** The values this one keeps, by the names of its getters. */
    public java.lang.Object toJSONObject() {
        try {
            return new org.codehaus.jettison.json.JSONObject().put("name", m_name).put("description", m_description).put("type", m_type).put("pkey", m_pkey).put("numProviderNodes", m_numProviderNodes).put("foreignPartition", m_foreignPartition);
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
    public static class ServiceNetworkEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public ServiceNetworkEntity() {}
        private java.lang.String name;
        public ServiceNetworkEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.ServiceNetwork entity) { this.name = entity.getName(); }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return name; }
    }
}
