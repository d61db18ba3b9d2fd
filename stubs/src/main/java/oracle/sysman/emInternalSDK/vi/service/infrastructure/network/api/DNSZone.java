// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class DNSZone {
    public DNSZone() {}
    public DNSZone(java.lang.String name, java.lang.String description, java.lang.Object a2, java.lang.String email, java.lang.Integer refresh, java.lang.Integer retry, java.lang.Long expire, java.lang.Integer minTTL, java.lang.Boolean allowNew, java.lang.Boolean privt, java.lang.Boolean transfr, java.lang.Boolean requiresKey, java.util.List<java.lang.String> ips) {}
    public java.lang.String getEmail() { return null; }
    public java.lang.Integer getMinTTL() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Integer getRefresh() { return null; }
    public java.lang.Integer getRetry() { return null; }
    public java.lang.Object toJSONObject() { return null; }
    public static class DNSZoneEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public DNSZoneEntity() {}
        public DNSZoneEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.DNSZone dnszone) {}
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return null; }
        public void setupLinks(java.lang.String a0) {}
    }
}
