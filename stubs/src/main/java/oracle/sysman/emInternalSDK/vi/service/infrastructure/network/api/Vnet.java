// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work; one made from a JSON text keeps the values toJSONObject writes; an entity answers the name of the one it is made from; toJSONObject answers the values it keeps.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class Vnet {
    private java.lang.String name;
    private java.lang.String description;
    private java.lang.String vethernet;
    private java.lang.String cidr;
    private java.lang.String gateway;
    private java.util.List<java.lang.String> ipranges = new java.util.ArrayList<>();
    private java.lang.Integer globalIpNum;
    private int ethIndex;
    public Vnet() {}
    public Vnet(java.lang.String json) { try { org.codehaus.jettison.json.JSONObject o = new org.codehaus.jettison.json.JSONObject(json); this.name = o.optString("name", null); this.description = o.optString("description", null); this.vethernet = o.optString("vethernet", null); this.cidr = o.optString("cidr", null); this.gateway = o.optString("gateway", null); org.codehaus.jettison.json.JSONArray r = o.optJSONArray("ipranges"); for (int i = 0; r != null && i < r.length(); i++) this.ipranges.add(r.getString(i)); this.globalIpNum = o.has("globalIpNum") ? (java.lang.Integer) o.getInt("globalIpNum") : null; this.ethIndex = o.optInt("ethIndex"); } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); } }
    public Vnet(java.lang.String name, java.lang.String description, java.lang.Object a2, java.lang.String vethernet, java.lang.String cidr, java.lang.String gateway, java.util.List<java.lang.String> ipranges, java.lang.Integer globalIpNum) { this.name = name; this.description = description; this.vethernet = vethernet; this.cidr = cidr; this.gateway = gateway; this.ipranges = ipranges; this.globalIpNum = globalIpNum; }
    public java.lang.String getAccount() { return null; }
    public java.lang.String getCidr() { return cidr; }
    public java.lang.String getDescription() { return description; }
    public int getEthIndex() { return ethIndex; }
    public java.lang.String getGateway() { return gateway; }
    public java.lang.Integer getGlobalIpNum() { return globalIpNum; }
    public java.util.List<java.lang.String> getIpranges() { return ipranges; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet.Status getStatus() { return new oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet.Status(); }
    public java.lang.String getVethernet() { return vethernet; }
    public void setEthIndex(int ethIndex) { this.ethIndex = ethIndex; }
    /** The values this one keeps, by the names of its getters. */
    public java.lang.Object toJSONObject() {
        try {
            return new org.codehaus.jettison.json.JSONObject().put("name", name).put("description", description).put("vethernet", vethernet).put("cidr", cidr).put("gateway", gateway).put("ipranges", ipranges == null ? null : new org.codehaus.jettison.json.JSONArray((java.util.Collection) ipranges)).put("globalIpNum", globalIpNum).put("ethIndex", ethIndex);
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
    public static class Status {
        public Status() {}
        public int getFailedAllocations() { return 0; }
        public int getReserved() { return 0; }
        public int getTotal() { return 0; }
        public int getUsed() { return 0; }
    }
    public static class VnetEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public VnetEntity() {}
        private java.lang.String name;
        public VnetEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet entity) { this.name = entity.getName(); }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return name; }
    }
}
