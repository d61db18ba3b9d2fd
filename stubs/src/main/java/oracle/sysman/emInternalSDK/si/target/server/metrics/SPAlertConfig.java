// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class SPAlertConfig {
    private java.lang.Number alertLevel;
    private java.lang.String alertName;
    private java.lang.String alertType;
    private java.lang.String community;
    private java.lang.String destinationAddress;
    private java.lang.Number destinationPort;
    private java.lang.String sNMPVersion;
    public SPAlertConfig() {}
    public java.lang.Number getAlertLevel() { return alertLevel; }
    public java.lang.String getAlertName() { return alertName; }
    public java.lang.String getAlertType() { return alertType; }
    public java.lang.String getCommunity() { return community; }
    public java.lang.String getDestinationAddress() { return destinationAddress; }
    public java.lang.Number getDestinationPort() { return destinationPort; }
    public java.lang.String getSNMPVersion() { return sNMPVersion; }
    public void setAlertLevel(java.lang.Number alertLevel) { this.alertLevel = alertLevel; }
    public void setAlertName(java.lang.String alertName) { this.alertName = alertName; }
    public void setAlertType(java.lang.String alertType) { this.alertType = alertType; }
    public void setCommunity(java.lang.String community) { this.community = community; }
    public void setDestinationAddress(java.lang.String destinationAddress) { this.destinationAddress = destinationAddress; }
    public void setDestinationPort(java.lang.Number destinationPort) { this.destinationPort = destinationPort; }
    public void setSNMPVersion(java.lang.String sNMPVersion) { this.sNMPVersion = sNMPVersion; }
}
