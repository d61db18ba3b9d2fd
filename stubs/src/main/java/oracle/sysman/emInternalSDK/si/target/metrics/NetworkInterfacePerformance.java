// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class NetworkInterfacePerformance {
    private java.lang.Number inOctetsRate;
    private java.lang.Number outOctetsRate;
    public NetworkInterfacePerformance() {}
    public java.lang.Number getInOctetsRate() { return inOctetsRate; }
    public java.lang.Number getOutOctetsRate() { return outOctetsRate; }
    public void setInOctetsRate(java.lang.Number inOctetsRate) { this.inOctetsRate = inOctetsRate; }
    public void setOutOctetsRate(java.lang.Number outOctetsRate) { this.outOctetsRate = outOctetsRate; }
}
