// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc;

public class BMCLoadBalancerTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public BMCLoadBalancerTarget() {}
    public BMCLoadBalancerTarget(java.lang.Object a0) {}
    public void setBmc(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget bmc) {}
    public void setCompartment(oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget a0) {}
    public void setOCID(java.lang.String a0) {}
}
