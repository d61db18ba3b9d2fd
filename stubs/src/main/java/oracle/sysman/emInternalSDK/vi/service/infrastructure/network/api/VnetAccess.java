// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work; one made from a JSON text answers its "name"; an entity answers the name of the one it is made from; toJSONObject answers the values it keeps.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class VnetAccess {
    private java.lang.String name;
    private boolean provider;
    private java.lang.String vnet;
    public VnetAccess() {}
    public VnetAccess(java.lang.String json) { try { org.codehaus.jettison.json.JSONObject o = new org.codehaus.jettison.json.JSONObject(json); this.name = o.optString("name", null); } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); } }
    public java.lang.String getName() { return name; }
    public java.lang.Boolean getProvider() { return provider; }
    public java.lang.String getVnet() { return vnet; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setProvider(boolean provider) { this.provider = provider; }
    public void setVnet(java.lang.String vnet) { this.vnet = vnet; }
    /** The values this one keeps, by the names of its getters. */
    public java.lang.Object toJSONObject() {
        try {
            return new org.codehaus.jettison.json.JSONObject().put("name", name).put("provider", provider).put("vnet", vnet);
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
    public static class VnetAccessEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public VnetAccessEntity() {}
        private java.lang.String name;
        public VnetAccessEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess entity) { this.name = entity.getName(); }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return name; }
    }
}
