// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work; one made from a JSON text or a resource object answers its "name" and "type" (the names 251's NetworkManagerImpl reads from a vEthernet's JSON); an entity answers the name of the vEthernet it is made from; toJSONObject answers the values it keeps.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class VEthernet {
    private java.lang.String name;
    private java.lang.String description;
    private java.lang.String type;
    private java.lang.Integer vlanID;
    private java.lang.String svcnet;
    private java.util.List<java.lang.String> switchPorts = new java.util.ArrayList<>();
    public VEthernet() {}
    public VEthernet(java.lang.String json) { try { org.codehaus.jettison.json.JSONObject o = new org.codehaus.jettison.json.JSONObject(json); this.name = o.optString("name", null); this.type = o.optString("type", null); } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); } }
    public VEthernet(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject resourceObject) { this.name = resourceObject.getString("name"); this.type = resourceObject.getString("type"); }
    public VEthernet(java.lang.String name, java.lang.String description, java.lang.Object a2, java.lang.String type, java.lang.Integer vlanID) { this.name = name; this.description = description; this.type = type; this.vlanID = vlanID; }
    public VEthernet(java.lang.String name, java.lang.String desc, java.lang.Object a2, java.lang.String type, java.lang.Integer vlanID, java.lang.String svcnet, java.util.List<java.lang.String> switchPorts) { this(name, desc, a2, type, vlanID); this.svcnet = svcnet; this.switchPorts = switchPorts; }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getName() { return name; }
    public java.lang.String getSvcnet() { return svcnet; }
    public java.util.List<java.lang.String> getSwitchPorts() { return switchPorts; }
    public java.lang.String getType() { return type; }
    public java.lang.Integer getVlanID() { return vlanID; }
    /** The values this one keeps, by the names of its getters. */
    public java.lang.Object toJSONObject() {
        try {
            return new org.codehaus.jettison.json.JSONObject().put("name", name).put("description", description).put("type", type).put("vlanID", vlanID).put("svcnet", svcnet).put("switchPorts", switchPorts == null ? null : new org.codehaus.jettison.json.JSONArray((java.util.Collection) switchPorts));
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
    public static class VEthernetEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public VEthernetEntity() {}
        private java.lang.String name;
        public VEthernetEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet vEth) { this.name = vEth.getName(); }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return name; }
    }
}
