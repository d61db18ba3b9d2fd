// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work; an entity answers the name of the one it is made from; toJSONObject answers the values it keeps.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class VnetReservation {
    private java.lang.String name;
    private java.lang.String ip;
    private java.lang.String quota;
    private java.lang.String vnet;
    public VnetReservation() {}
    public VnetReservation(java.lang.String name, java.lang.Object a1, java.lang.Object a2, java.lang.String ip, java.lang.String quota, java.lang.String vnet, java.lang.Object a6) { this.name = name; this.ip = ip; this.quota = quota; this.vnet = vnet; }
    public java.lang.String getAccount() { return null; }
    public java.lang.String getIp() { return ip; }
    public java.lang.String getName() { return name; }
    public java.lang.String getQuota() { return quota; }
    public boolean getUsed() { return false; }
    public java.lang.String getVnet() { return vnet; }
    /** The values this one keeps, by the names of its getters. */
    public java.lang.Object toJSONObject() {
        try {
            return new org.codehaus.jettison.json.JSONObject().put("name", name).put("ip", ip).put("quota", quota).put("vnet", vnet);
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
    public static class VnetReservationEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public VnetReservationEntity() {}
        private java.lang.String name;
        public VnetReservationEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation entity) { this.name = entity.getName(); }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return name; }
    }
}
