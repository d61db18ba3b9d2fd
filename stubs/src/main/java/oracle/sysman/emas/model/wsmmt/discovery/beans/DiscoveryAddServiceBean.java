// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emas.model.wsmmt.discovery.beans;

public class DiscoveryAddServiceBean {
    private java.util.List filteredServices = new java.util.ArrayList<>();
    private java.util.List filteredUddiServices = new java.util.ArrayList<>();
    private oracle.sysman.emas.model.wsmmt.discovery.SourceInfo sourceInfo = new oracle.sysman.emas.model.wsmmt.discovery.SourceInfo();
    private oracle.sysman.emas.model.wsmmt.discovery.cache.ISourceCache m_srcCache = new oracle.sysman.emas.model.wsmmt.discovery.cache.ISourceCache();
    private boolean m_uddi;
    public DiscoveryAddServiceBean() {}
    public void doFilterUddiServices(java.util.HashMap<java.lang.String, java.lang.Object> map) {}
    public java.util.List getFilteredServices() { return filteredServices; }
    public java.util.List getFilteredUddiServices() { return filteredUddiServices; }
    public javax.management.MBeanServerConnection getMasConn() { return null; }
    public oracle.sysman.emas.model.wsmmt.discovery.ServiceInfo getServiceByLocalID(long key) { return new oracle.sysman.emas.model.wsmmt.discovery.ServiceInfo(); }
    public java.util.List getServices() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emas.model.wsmmt.discovery.SourceInfo getSourceInfo() { return sourceInfo; }
    public oracle.sysman.emas.model.wsmmt.discovery.cache.ISourceCache getSrcCache() { return m_srcCache; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public oracle.sysman.emas.model.wsmmt.discovery.uddi.v3.EMUDDIServiceInfo getUDDIServiceByLOcalID(long key) { return new oracle.sysman.emas.model.wsmmt.discovery.uddi.v3.EMUDDIServiceInfo(); }
    public java.util.List getUddiServices() { return new java.util.ArrayList<>(); }
    public void init() {}
    public boolean isUddi() { return m_uddi; }
    public void setBasicAuth(boolean a0) {}
    public void setClear(boolean a0) {}
    public void setFile(boolean a0) {}
    public void setFilteredServices(java.util.List newList) { this.filteredServices = newList; }
    public void setFilteredUddiServices(java.util.List newList) { this.filteredUddiServices = newList; }
    public void setRefDisclosed(boolean a0) {}
    public void setSourceInfo(oracle.sysman.emas.model.wsmmt.discovery.SourceInfo srcNew) { this.sourceInfo = srcNew; }
    public void setSrcCache(oracle.sysman.emas.model.wsmmt.discovery.cache.ISourceCache srcCache) { this.m_srcCache = srcCache; }
    public void setUddi(boolean uddi) { this.m_uddi = uddi; }
    public void setUrl(boolean a0) {}
    public void setWsilfile(java.io.InputStream a0) {}
    public void setWsillocation(java.lang.String a0) {}
}
