// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class TelemetryAlertConfig {
    private java.lang.String hostname;
    private java.lang.String hostIPAddress;
    public TelemetryAlertConfig() {}
    public TelemetryAlertConfig(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3) { this.hostname = a0; this.hostIPAddress = a1; }
    public java.lang.String getHostIPAddress() { return hostIPAddress; }
    public java.lang.String getHostname() { return hostname; }
}
