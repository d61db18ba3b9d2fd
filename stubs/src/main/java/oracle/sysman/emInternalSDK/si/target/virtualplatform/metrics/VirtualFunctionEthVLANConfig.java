// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class VirtualFunctionEthVLANConfig {
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VlanId vlanId = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VlanId();
    public VirtualFunctionEthVLANConfig() {}
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VlanId getVlanId() { return vlanId; }
    public void setVlanId(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VlanId vlanId) { this.vlanId = vlanId; }
}
