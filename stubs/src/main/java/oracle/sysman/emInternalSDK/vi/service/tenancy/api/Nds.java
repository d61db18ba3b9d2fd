// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Nds {
    public Nds() {}
    public java.lang.Long getMegabytes() { return null; }
}
