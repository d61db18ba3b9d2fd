// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class PhysicalFunctionEthConfig {
    private java.lang.Integer maxVFMtu;
    private java.lang.Integer maxVLANs;
    private java.lang.Integer pvidExclusive;
    private java.lang.Integer unicastSlots;
    public PhysicalFunctionEthConfig() {}
    public java.lang.Integer getMaxVFMtu() { return maxVFMtu; }
    public java.lang.Integer getMaxVLANs() { return maxVLANs; }
    public java.lang.Integer getPvidExclusive() { return pvidExclusive; }
    public java.lang.Integer getUnicastSlots() { return unicastSlots; }
    public void setMaxVFMtu(java.lang.Integer maxVFMtu) { this.maxVFMtu = maxVFMtu; }
    public void setMaxVLANs(java.lang.Integer maxVLANs) { this.maxVLANs = maxVLANs; }
    public void setPvidExclusive(java.lang.Integer pvidExclusive) { this.pvidExclusive = pvidExclusive; }
    public void setUnicastSlots(java.lang.Integer unicastSlots) { this.unicastSlots = unicastSlots; }
}
