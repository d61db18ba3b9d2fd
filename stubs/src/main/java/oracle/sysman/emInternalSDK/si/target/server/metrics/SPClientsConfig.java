// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class SPClientsConfig {
    private java.lang.String clientAddress;
    private java.lang.Object clientName;
    public SPClientsConfig() {}
    public java.lang.String getClientAddress() { return clientAddress; }
    public java.lang.Object getClientName() { return clientName; }
    public void setClientAddress(java.lang.String clientAddress) { this.clientAddress = clientAddress; }
    public void setClientName(java.lang.Object clientName) { this.clientName = clientName; }
}
