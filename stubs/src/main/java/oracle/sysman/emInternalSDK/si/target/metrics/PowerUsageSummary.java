// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is made with (its key, the type, first) or the columns set on it (as the entity manager loads the metric row) and gives them back (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class PowerUsageSummary {
    private java.lang.Object type;
    private java.lang.Number currentPowerInWatts;
    public PowerUsageSummary() {}
    public PowerUsageSummary(java.lang.String type, java.lang.Number currentPowerInWatts, java.lang.Number a2) { this.type = type; this.currentPowerInWatts = currentPowerInWatts; }
    public java.lang.Number getCurrentPowerInWatts() { return currentPowerInWatts; }
    public java.lang.Object getType() { return type; }
    public void setCurrentPowerInWatts(java.lang.Number currentPowerInWatts) { this.currentPowerInWatts = currentPowerInWatts; }
    public void setType(java.lang.Object type) { this.type = type; }
}
