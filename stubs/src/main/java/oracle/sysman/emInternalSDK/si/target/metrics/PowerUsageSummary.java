// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class PowerUsageSummary {
    private java.lang.Number currentPowerInWatts;
    public PowerUsageSummary() {}
    public PowerUsageSummary(java.lang.String a0, java.lang.Number a1, java.lang.Number a2) { this.currentPowerInWatts = a1; }
    public java.lang.Number getCurrentPowerInWatts() { return currentPowerInWatts; }
    public java.lang.Object getType() { return null; }
}
