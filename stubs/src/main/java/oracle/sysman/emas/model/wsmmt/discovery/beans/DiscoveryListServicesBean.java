// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the sources added to its list and gives them back, and does no other work.
package oracle.sysman.emas.model.wsmmt.discovery.beans;

public class DiscoveryListServicesBean {
    private java.util.List filteredServices = new java.util.ArrayList<>();
    private final java.util.List sources = new java.util.ArrayList<>();
    private oracle.sysman.emas.model.wsmmt.discovery.SourceInfo sourceInfo = new oracle.sysman.emas.model.wsmmt.discovery.SourceInfo();
    public DiscoveryListServicesBean() {}
    public java.lang.Object getConnection() { return null; }
    public java.lang.String getDomainName() { return null; }
    public java.util.List getFilteredServices() { return filteredServices; }
    public javax.management.MBeanServerConnection getMasConn() { return null; }
    public java.util.List getServices() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emas.model.wsmmt.discovery.SourceInfo getSourceInfo() { return sourceInfo; }
    public java.util.List getSources() { return sources; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public void initializeData() {}
    public void loadCache() {}
    public void setFile(boolean a0) {}
    public void setFilteredServices(java.util.List newList) { this.filteredServices = newList; }
    public void setSourceInfo(oracle.sysman.emas.model.wsmmt.discovery.SourceInfo sourceInfo) { this.sourceInfo = sourceInfo; }
    public void setUddi(boolean a0) {}
    public void setUddilocation(java.lang.Object a0) {}
    public void setUrl(boolean a0) {}
    public void setWsilfilelocation(java.lang.Object filename) {}
    public void setWsillocation(java.lang.Object a0) {}
}
