// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Quota {
    public Quota() {}
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement getAllowance() { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement(); }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getURI() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement getUsage() { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement(); }
    public static class QuotaEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public QuotaEntity() {}
        public QuotaEntity(java.lang.Object json) {}
        public oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement.QuotaElementEntity getAllowance() { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement.QuotaElementEntity(); }
        public java.lang.String getDescription() { return null; }
        public java.lang.Object getId() { return null; }
        public java.lang.String getName() { return null; }
        public void setupLinks(java.lang.String a0) {}
    }
}
