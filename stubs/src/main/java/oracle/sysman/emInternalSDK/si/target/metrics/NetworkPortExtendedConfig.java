// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class NetworkPortExtendedConfig {
    private java.lang.String localIpAddress;
    private java.lang.Number peerPortNumber;
    private java.lang.String remoteDNS;
    public NetworkPortExtendedConfig() {}
    public java.lang.String getLocalIpAddress() { return localIpAddress; }
    public java.lang.Number getPeerPortNumber() { return peerPortNumber; }
    public java.lang.String getRemoteDNS() { return remoteDNS; }
    public void setLocalIpAddress(java.lang.String localIpAddress) { this.localIpAddress = localIpAddress; }
    public void setPeerPortNumber(java.lang.Number peerPortNumber) { this.peerPortNumber = peerPortNumber; }
    public void setRemoteDNS(java.lang.String remoteDNS) { this.remoteDNS = remoteDNS; }
}
