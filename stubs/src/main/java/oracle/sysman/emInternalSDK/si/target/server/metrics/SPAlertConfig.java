// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class SPAlertConfig {
    public SPAlertConfig() {}
    public java.lang.Number getAlertLevel() { return null; }
    public java.lang.String getAlertName() { return null; }
    public java.lang.String getAlertType() { return null; }
    public java.lang.String getCommunity() { return null; }
    public java.lang.String getDestinationAddress() { return null; }
    public java.lang.Number getDestinationPort() { return null; }
    public java.lang.String getSNMPVersion() { return null; }
}
