// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work (the RAM size and total storage under the getters' names).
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
        public QuotaElementEntity() {}
        public oracle.sysman.emInternalSDK.vi.service.tenancy.api.Compute getCompute() { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Compute(); }
        public oracle.sysman.emInternalSDK.vi.service.tenancy.api.Machineimage getMachineimage() { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Machineimage(); }
        public oracle.sysman.emInternalSDK.vi.service.tenancy.api.Nat getNat() { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Nat(); }
        public oracle.sysman.emInternalSDK.vi.service.tenancy.api.Nds getNds() { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Nds(); }
        public oracle.sysman.emInternalSDK.vi.service.tenancy.api.Vnet getVnet() { return new oracle.sysman.emInternalSDK.vi.service.tenancy.api.Vnet(); }
    }
}
