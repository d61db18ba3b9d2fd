// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class StorageSystemStatus {
    private java.lang.String healthStatus;
    private java.lang.String locatorLight;
    public StorageSystemStatus() {}
    public java.lang.String getHealthStatus() { return healthStatus; }
    public java.lang.String getLocatorLight() { return locatorLight; }
    public void setHealthStatus(java.lang.String healthStatus) { this.healthStatus = healthStatus; }
    public void setLocatorLight(java.lang.String locatorLight) { this.locatorLight = locatorLight; }
}
