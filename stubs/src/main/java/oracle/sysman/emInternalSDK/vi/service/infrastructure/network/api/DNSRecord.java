// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; an entity keeps the name of the one it is made from; toJSONObject answers an empty object (it keeps no values); the rest does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class DNSRecord {
    public DNSRecord() {}
    public java.lang.String getDNSType() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getURI() { return null; }
    public java.lang.String getValue() { return null; }
    /** It keeps no values: an empty object. */
    public java.lang.Object toJSONObject() { return new org.codehaus.jettison.json.JSONObject(); }
    public static class DNSRecordEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public DNSRecordEntity() {}
        private java.lang.String name;
        public DNSRecordEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.DNSRecord dnsrecord) { this.name = dnsrecord.getName(); }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return name; }
    }
}
