// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class PhysicalFunctionEthConfig {
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxVFMtu maxVFMtu = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxVFMtu();
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxVLANs maxVLANs = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxVLANs();
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PvidExclusive pvidExclusive = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PvidExclusive();
    private oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.UnicastSlots unicastSlots = new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.UnicastSlots();
    public PhysicalFunctionEthConfig() {}
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxVFMtu getMaxVFMtu() { return maxVFMtu; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxVLANs getMaxVLANs() { return maxVLANs; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PvidExclusive getPvidExclusive() { return pvidExclusive; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.UnicastSlots getUnicastSlots() { return unicastSlots; }
    public void setMaxVFMtu(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxVFMtu maxVFMtu) { this.maxVFMtu = maxVFMtu; }
    public void setMaxVLANs(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxVLANs maxVLANs) { this.maxVLANs = maxVLANs; }
    public void setPvidExclusive(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PvidExclusive pvidExclusive) { this.pvidExclusive = pvidExclusive; }
    public void setUnicastSlots(oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.UnicastSlots unicastSlots) { this.unicastSlots = unicastSlots; }
}
