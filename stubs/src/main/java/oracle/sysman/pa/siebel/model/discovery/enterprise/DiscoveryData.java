// Stand-in for a class of the project's own package pa.siebel.model.discovery.enterprise (part 092) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it (SiebelDiscovery reads them) and gives back the enterprise name, and does no other work.
package oracle.sysman.pa.siebel.model.discovery.enterprise;

public class DiscoveryData {
    private java.lang.String entName;
    java.lang.String gateway, port, gtwyLoc, workflow, siebelUser, siebelPass, dbUser, dbPass;
    boolean discoverAutoComp;
    java.util.Locale locale;
    public DiscoveryData() {}
    public java.lang.String getEntName() { return entName; }
    public void setDiscoverAutoComp(boolean updateOption) { this.discoverAutoComp = updateOption; }
    public void setEntName(java.lang.String a0) { this.entName = a0; }
    public void setGateway(java.lang.String a0) { this.gateway = a0; }
    public void setGtwyLoc(java.lang.String a0) { this.gtwyLoc = a0; }
    public void setLocale(java.util.Locale a0) { this.locale = a0; }
    public void setPort(java.lang.String a0) { this.port = a0; }
    public void setWorkflow(java.lang.String a0) { this.workflow = a0; }
}
