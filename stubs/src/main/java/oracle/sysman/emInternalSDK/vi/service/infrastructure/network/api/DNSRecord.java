// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class DNSRecord {
    public DNSRecord() {}
    public java.lang.String getDNSType() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getURI() { return null; }
    public java.lang.String getValue() { return null; }
    public java.lang.Object toJSONObject() { return null; }
    public static class DNSRecordEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public DNSRecordEntity() {}
        public DNSRecordEntity(oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.DNSRecord dnsrecord) {}
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return null; }
        public void setupLinks(java.lang.String a0) {}
    }
}
