// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.server.entity;

public class PowerInfoConfig {
    private java.lang.Integer availablePowerInWatts;
    public PowerInfoConfig() {}
    public java.lang.Integer getAvailablePowerInWatts() { return availablePowerInWatts; }
    public void setAvailablePowerInWatts(java.lang.Integer availablePowerInWatts) { this.availablePowerInWatts = availablePowerInWatts; }
}
