// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class TelemetryAlertConfig {
    public TelemetryAlertConfig() {}
    public TelemetryAlertConfig(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3) {}
    public java.lang.String getHostIPAddress() { return null; }
    public java.lang.String getHostname() { return null; }
}
