// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; it keeps the counts it is made with.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Nds {
    private java.lang.Long megabytes;
    public Nds() {}
    public Nds(java.lang.Long megabytes) { this.megabytes = megabytes; }
    public java.lang.Long getMegabytes() { return megabytes; }
}
