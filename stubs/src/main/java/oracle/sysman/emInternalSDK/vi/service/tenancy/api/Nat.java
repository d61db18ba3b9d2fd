// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; it keeps the counts it is made with.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Nat {
    private java.lang.Long ipreservations;
    public Nat() {}
    public Nat(java.lang.Long ipreservations) { this.ipreservations = ipreservations; }
    public java.lang.Long getIpreservations() { return ipreservations; }
}
