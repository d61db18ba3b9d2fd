// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc;

public class BMCCompartmentTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public BMCCompartmentTarget() {}
    public BMCCompartmentTarget(java.lang.Object a0) {}
    public void addInstance(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCInstanceTarget bmcInstanceTarget) {}
    public void addLoadBalancer(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCLoadBalancerTarget lbsTarget) {}
    public void setCompartmentName(java.lang.String a0) {}
    public void setTenantOCID(java.lang.String a0) {}
}
