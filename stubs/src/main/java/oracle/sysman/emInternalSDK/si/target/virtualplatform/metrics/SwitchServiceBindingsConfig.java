// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class SwitchServiceBindingsConfig {
    public SwitchServiceBindingsConfig() {}
    public java.lang.String getConsumerDomainName() { return null; }
    public java.lang.String getLinkProperty() { return null; }
    public java.lang.String getMACAddress() { return null; }
    public java.lang.Object getMtu() { return null; }
    public java.lang.Object getVNetID() { return null; }
    public java.lang.String getVNetName() { return null; }
}
