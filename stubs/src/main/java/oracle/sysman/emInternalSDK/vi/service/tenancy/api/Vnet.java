// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; it keeps the counts it is made with.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Vnet {
    private java.lang.Long vnetreservations;
    public Vnet() {}
    public Vnet(java.lang.Long vnetreservations) { this.vnetreservations = vnetreservations; }
    public java.lang.Long getVnetreservations() { return vnetreservations; }
}
