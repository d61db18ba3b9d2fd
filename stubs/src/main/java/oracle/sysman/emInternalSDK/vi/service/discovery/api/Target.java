// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class Target extends oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget {
    public Target() {}
    public static java.lang.String buildFQTargetName(java.lang.String orchName, java.lang.String siteTargetName, java.lang.String a2) { return null; }
    public void setStickToParent(oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget site) {}
}
