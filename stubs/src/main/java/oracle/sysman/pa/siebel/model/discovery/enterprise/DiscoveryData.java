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
    public void setEntName(java.lang.String entName) { this.entName = entName; }
    public void setGateway(java.lang.String gateway) { this.gateway = gateway; }
    public void setGtwyLoc(java.lang.String gtwyLoc) { this.gtwyLoc = gtwyLoc; }
    public void setLocale(java.util.Locale locale) { this.locale = locale; }
    public void setPort(java.lang.String port) { this.port = port; }
    public void setWorkflow(java.lang.String workflow) { this.workflow = workflow; }
}
