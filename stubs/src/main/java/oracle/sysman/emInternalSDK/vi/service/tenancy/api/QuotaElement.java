// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work (the RAM size and total storage under the getters' names); an allowance entity made from a request's JSON object answers the counts of its "machineimage" ("number", "megabytes"), "compute" ("instances", "ram", "cpus"), "nat" ("ipreservations"), "vnet" ("vnetreservations") and "nds" ("megabytes") parts, as 251's QuotaManagerImpl sends them; not the compute part's instance restrictions (the site takes them as one object, which a list of texts does not show).
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class QuotaElement {
    private java.lang.Long computeCPUs;
    private java.lang.Long instances;
    private java.lang.Long vnetReservations;
    private java.lang.Long ramSize;
    private java.lang.Long totalStorageVolinMB;
    public QuotaElement() {}
    public QuotaElement(java.lang.Long a0, java.lang.Long a1, java.lang.Long a2, java.lang.Long a3, java.lang.Long a4, java.lang.Object a5, java.lang.Long a6, java.lang.Long a7, java.lang.Long a8) {}
    public java.lang.Long getComputeCPUs() { return computeCPUs; }
    public java.lang.Long getIPReservations() { return null; }
    public java.lang.String[] getInstanceRestrictions() { return new java.lang.String[0]; }
    public java.lang.Long getInstances() { return instances; }
    public java.lang.Long getMachineImageTotalMB() { return null; }
    public java.lang.Long getNumOfMachineImages() { return null; }
    public java.lang.Long getRAMSize() { return ramSize; }
    public java.lang.Long getTotalStorageVolinMB() { return totalStorageVolinMB; }
    public java.lang.Long getVnetReservations() { return vnetReservations; }
    public void setComputeCPUs(java.lang.Long totalCpusUsed) { this.computeCPUs = totalCpusUsed; }
    public void setInstances(java.lang.Long totalVserverUsed) { this.instances = totalVserverUsed; }
    public void setRamSize(java.lang.Long totalMemoryUsed) { this.ramSize = totalMemoryUsed; }
    public void setTotalStorageVolumeinMBs(java.lang.Long totalStorageUsed) { this.totalStorageVolinMB = totalStorageUsed; }
    public void setVnetReservations(java.lang.Long totalVNetReservationsUsed) { this.vnetReservations = totalVNetReservationsUsed; }
    public static class QuotaElementEntity {
        private oracle.sysman.emInternalSDK.vi.service.tenancy.api.Compute compute = new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Compute();
        private oracle.sysman.emInternalSDK.vi.service.tenancy.api.Machineimage machineimage = new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Machineimage();
        private oracle.sysman.emInternalSDK.vi.service.tenancy.api.Nat nat = new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Nat();
        private oracle.sysman.emInternalSDK.vi.service.tenancy.api.Nds nds = new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Nds();
        private oracle.sysman.emInternalSDK.vi.service.tenancy.api.Vnet vnet = new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Vnet();
        public QuotaElementEntity() {}
        public QuotaElementEntity(org.codehaus.jettison.json.JSONObject allowance) {
            if (allowance == null) return;
            org.codehaus.jettison.json.JSONObject m = part(allowance, "machineimage"), c = part(allowance, "compute");
            this.machineimage = new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Machineimage(count(m, "number"), count(m, "megabytes"));
            this.compute = new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Compute(count(c, "instances"), count(c, "ram"), count(c, "cpus"));
            this.nat = new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Nat(count(part(allowance, "nat"), "ipreservations"));
            this.vnet = new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Vnet(count(part(allowance, "vnet"), "vnetreservations"));
            this.nds = new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Nds(count(part(allowance, "nds"), "megabytes"));
        }
        private static org.codehaus.jettison.json.JSONObject part(org.codehaus.jettison.json.JSONObject allowance, java.lang.String key) { org.codehaus.jettison.json.JSONObject o = allowance.optJSONObject(key); return o != null ? o : new org.codehaus.jettison.json.JSONObject(); }
        private static java.lang.Long count(org.codehaus.jettison.json.JSONObject part, java.lang.String key) { return part.isNull(key) ? null : part.optLong(key); }
        public oracle.sysman.emInternalSDK.vi.service.tenancy.api.Compute getCompute() { return compute; }
        public oracle.sysman.emInternalSDK.vi.service.tenancy.api.Machineimage getMachineimage() { return machineimage; }
        public oracle.sysman.emInternalSDK.vi.service.tenancy.api.Nat getNat() { return nat; }
        public oracle.sysman.emInternalSDK.vi.service.tenancy.api.Nds getNds() { return nds; }
        public oracle.sysman.emInternalSDK.vi.service.tenancy.api.Vnet getVnet() { return vnet; }
    }
}
