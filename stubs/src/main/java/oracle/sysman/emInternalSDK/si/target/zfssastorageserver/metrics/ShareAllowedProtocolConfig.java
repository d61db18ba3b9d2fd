// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics;

public class ShareAllowedProtocolConfig {
    private java.lang.Object identifier;
    private java.lang.String sharingProtocol;
    public ShareAllowedProtocolConfig() {}
    public java.lang.Object getIdentifier() { return identifier; }
    public java.lang.String getSharingProtocol() { return sharingProtocol; }
    public void setIdentifier(java.lang.Object identifier) { this.identifier = identifier; }
    public void setSharingProtocol(java.lang.String sharingProtocol) { this.sharingProtocol = sharingProtocol; }
}
