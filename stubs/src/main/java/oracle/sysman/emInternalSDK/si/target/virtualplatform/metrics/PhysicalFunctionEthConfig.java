// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class PhysicalFunctionEthConfig {
    public PhysicalFunctionEthConfig() {}
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxVFMtu getMaxVFMtu() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxVFMtu(); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxVLANs getMaxVLANs() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.MaxVLANs(); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PvidExclusive getPvidExclusive() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PvidExclusive(); }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.UnicastSlots getUnicastSlots() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.UnicastSlots(); }
}
