// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class HcaPortConfig {
    private java.lang.Object caDisplayName;
    private java.lang.String portGuid;
    private java.lang.Long portNumber;
    public HcaPortConfig() {}
    public java.lang.Object getCaDisplayName() { return caDisplayName; }
    public java.lang.String getPortGuid() { return portGuid; }
    public java.lang.Long getPortNumber() { return portNumber; }
    public void setCaDisplayName(java.lang.Object caDisplayName) { this.caDisplayName = caDisplayName; }
    public void setPortGuid(java.lang.String portGuid) { this.portGuid = portGuid; }
    public void setPortNumber(java.lang.Long portNumber) { this.portNumber = portNumber; }
}
