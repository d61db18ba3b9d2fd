// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; an entity made from a request's JSON text answers its "name", "description" and "allowance" (the names 251's QuotaManagerImpl sends a quota's under).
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
        private java.lang.String name;
        private java.lang.String description;
        private oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement.QuotaElementEntity allowance = new oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement.QuotaElementEntity();
        public QuotaEntity(java.lang.Object json) {
            if (!(json instanceof java.lang.String)) return;
            try { org.codehaus.jettison.json.JSONObject o = new org.codehaus.jettison.json.JSONObject((java.lang.String) json); this.name = o.optString("name", null); this.description = o.optString("description", null); this.allowance = new oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement.QuotaElementEntity(o.optJSONObject("allowance")); } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
        }
        public oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement.QuotaElementEntity getAllowance() { return allowance; }
        public java.lang.String getDescription() { return description; }
        public java.lang.Object getId() { return null; }
        public java.lang.String getName() { return name; }
    }
}
