// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the host name and host IP address it is built with (163's XServer builds one from the system summary's name and service-processor address) and gives them back.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class TelemetryAlertConfig {
    private java.lang.String hostname;
    private java.lang.String hostIPAddress;
    public TelemetryAlertConfig() {}
    public TelemetryAlertConfig(java.lang.String hostname, java.lang.String hostIPAddress, java.lang.String a2, java.lang.Object a3) { this.hostname = hostname; this.hostIPAddress = hostIPAddress; }
    public java.lang.String getHostIPAddress() { return hostIPAddress; }
    public java.lang.String getHostname() { return hostname; }
}
