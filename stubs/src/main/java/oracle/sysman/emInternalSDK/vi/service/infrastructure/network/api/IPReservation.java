// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given (one made from JSON those its toJSONObject writes; its pool as "parentpool", the name 251's NetworkManagerImpl asks the site for a pool's reservations by) and gives them back, and does no other work; one made from a resource object (the form 251's NimbulaResourceManager looks up to build a reservation from the site's answer) answers its "name", the key the tree's resources of that site name themselves by (243's NimbulaResourceConstants, StorageVolume), and its "parentpool"; an entity answers the name of the one it is made from; toJSONObject answers the values it keeps.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class IPReservation {
    private java.lang.String name;
    private java.lang.String description;
    private java.lang.Boolean permanent;
    private java.lang.String parentPool;
    private java.lang.String ip;
    private java.lang.String quota;
    public IPReservation() {}
    /** One made from its JSON keeps the values toJSONObject writes. */
    public IPReservation(java.lang.String json) {
        try {
            org.codehaus.jettison.json.JSONObject o = new org.codehaus.jettison.json.JSONObject(json);
            this.name = o.optString("name", null); this.description = o.optString("description", null); this.permanent = o.has("permanent") ? o.getBoolean("permanent") : null;
            this.parentPool = o.optString("parentpool", null); this.ip = o.optString("ip", null); this.quota = o.optString("quota", null);
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
    public IPReservation(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject resObj) { this.name = resObj.getString("name"); this.parentPool = resObj.getString("parentpool"); }
    public IPReservation(java.lang.String name, java.lang.String description, java.lang.Object a2, java.lang.Object a3, java.lang.Boolean permanent, java.lang.String parentPool, java.lang.String ip, java.lang.String quota) { this.name = name; this.description = description; this.permanent = permanent; this.parentPool = parentPool; this.ip = ip; this.quota = quota; }
    public java.lang.String getDescription() { return description; }
    public java.lang.Object getIp() { return ip; }
    public java.lang.String getName() { return name; }
    public java.lang.String getParentPool() { return parentPool; }
    public boolean getPermanent() { return permanent != null && permanent; }
    public java.lang.String getQuota() { return quota; }
    public java.lang.Object getURI() { return null; }
    public boolean getUsed() { return false; }
    /** The values this one keeps, by the names of its getters (its pool as "parentpool"). */
    public java.lang.Object toJSONObject() {
        try {
            return new org.codehaus.jettison.json.JSONObject().put("name", name).put("description", description).put("permanent", permanent).put("parentpool", parentPool).put("ip", ip).put("quota", quota);
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
    public static class IPReservationEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public IPReservationEntity() {}
        private java.lang.String name;
        public IPReservationEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPReservation reservation) { this.name = reservation.getName(); }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return name; }
    }
}
