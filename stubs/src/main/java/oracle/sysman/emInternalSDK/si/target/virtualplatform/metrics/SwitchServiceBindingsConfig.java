// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class SwitchServiceBindingsConfig {
    private java.lang.String consumerDomainName;
    private java.lang.String linkProperty;
    private java.lang.String mACAddress;
    private java.lang.Object mtu;
    private java.lang.Object vNetID;
    private java.lang.String vNetName;
    public SwitchServiceBindingsConfig() {}
    public java.lang.String getConsumerDomainName() { return consumerDomainName; }
    public java.lang.String getLinkProperty() { return linkProperty; }
    public java.lang.String getMACAddress() { return mACAddress; }
    public java.lang.Object getMtu() { return mtu; }
    public java.lang.Object getVNetID() { return vNetID; }
    public java.lang.String getVNetName() { return vNetName; }
    public void setConsumerDomainName(java.lang.String consumerDomainName) { this.consumerDomainName = consumerDomainName; }
    public void setLinkProperty(java.lang.String linkProperty) { this.linkProperty = linkProperty; }
    public void setMACAddress(java.lang.String mACAddress) { this.mACAddress = mACAddress; }
    public void setMtu(java.lang.Object mtu) { this.mtu = mtu; }
    public void setVNetID(java.lang.Object vNetID) { this.vNetID = vNetID; }
    public void setVNetName(java.lang.String vNetName) { this.vNetName = vNetName; }
}
