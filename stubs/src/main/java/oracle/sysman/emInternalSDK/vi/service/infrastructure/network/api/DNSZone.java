// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work; an entity answers the name of the one it is made from; toJSONObject answers the values it keeps.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class DNSZone {
    private java.lang.String name;
    private java.lang.String email;
    private java.lang.Integer refresh;
    private java.lang.Integer retry;
    private java.lang.Integer minTTL;
    public DNSZone() {}
    public DNSZone(java.lang.String name, java.lang.String description, java.lang.Object a2, java.lang.String email, java.lang.Integer refresh, java.lang.Integer retry, java.lang.Long expire, java.lang.Integer minTTL, java.lang.Boolean allowNew, java.lang.Boolean privt, java.lang.Boolean transfr, java.lang.Boolean requiresKey, java.util.List<java.lang.String> ips) { this.name = name; this.email = email; this.refresh = refresh; this.retry = retry; this.minTTL = minTTL; }
    public java.lang.String getEmail() { return email; }
    public java.lang.Integer getMinTTL() { return minTTL; }
    public java.lang.String getName() { return name; }
    public java.lang.Integer getRefresh() { return refresh; }
    public java.lang.Integer getRetry() { return retry; }
    /** The values this one keeps, by the names of its getters. */
    public java.lang.Object toJSONObject() {
        try {
            return new org.codehaus.jettison.json.JSONObject().put("name", name).put("email", email).put("refresh", refresh).put("retry", retry).put("minTTL", minTTL);
        } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
    }
    public static class DNSZoneEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public DNSZoneEntity() {}
        private java.lang.String name;
        public DNSZoneEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.DNSZone dnszone) { this.name = dnszone.getName(); }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return name; }
    }
}
