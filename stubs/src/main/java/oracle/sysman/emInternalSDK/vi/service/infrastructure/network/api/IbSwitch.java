// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class IbSwitch {
    public IbSwitch() {}
    public java.util.List<java.lang.String> getAvailableEports() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getPairedSwitch() { return null; }
}
