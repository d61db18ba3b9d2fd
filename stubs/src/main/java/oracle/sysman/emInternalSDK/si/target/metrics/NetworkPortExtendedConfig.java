// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class NetworkPortExtendedConfig {
    public NetworkPortExtendedConfig() {}
    public java.lang.String getLocalIpAddress() { return null; }
    public java.lang.Number getPeerPortNumber() { return null; }
    public java.lang.String getRemoteDNS() { return null; }
}
