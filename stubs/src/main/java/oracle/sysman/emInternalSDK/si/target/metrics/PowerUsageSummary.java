// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class PowerUsageSummary {
    public PowerUsageSummary() {}
    public PowerUsageSummary(java.lang.String a0, java.lang.Number a1, java.lang.Number a2) {}
    public java.lang.Number getCurrentPowerInWatts() { return null; }
    public java.lang.Object getType() { return null; }
}
