// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class DiscoveryWarning {
    public DiscoveryWarning() {}
    public DiscoveryWarning(oracle.sysman.emSDK.emd.dtd.DiscoveryWarning warning) {}
    public java.lang.Object getMessage() { return null; }
    public java.lang.Object getName() { return null; }
}
