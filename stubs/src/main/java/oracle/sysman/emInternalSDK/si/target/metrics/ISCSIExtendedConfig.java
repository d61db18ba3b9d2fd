// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class ISCSIExtendedConfig {
    private java.lang.Number connectionRetryTime;
    private java.lang.String identifier;
    private java.lang.Number loginResponseTime;
    public ISCSIExtendedConfig() {}
    public java.lang.Number getConnectionRetryTime() { return connectionRetryTime; }
    public java.lang.String getIdentifier() { return identifier; }
    public java.lang.Number getLoginResponseTime() { return loginResponseTime; }
    public void setConnectionRetryTime(java.lang.Number connectionRetryTime) { this.connectionRetryTime = connectionRetryTime; }
    public void setIdentifier(java.lang.String identifier) { this.identifier = identifier; }
    public void setLoginResponseTime(java.lang.Number loginResponseTime) { this.loginResponseTime = loginResponseTime; }
}
