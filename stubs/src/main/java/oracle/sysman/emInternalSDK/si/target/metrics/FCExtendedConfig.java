// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class FCExtendedConfig {
    private java.lang.String identifier;
    private java.lang.String portID;
    private java.lang.String portState;
    public FCExtendedConfig() {}
    public java.lang.String getIdentifier() { return identifier; }
    public java.lang.String getPortID() { return portID; }
    public java.lang.String getPortState() { return portState; }
    public void setIdentifier(java.lang.String identifier) { this.identifier = identifier; }
    public void setPortID(java.lang.String portID) { this.portID = portID; }
    public void setPortState(java.lang.String portState) { this.portState = portState; }
}
