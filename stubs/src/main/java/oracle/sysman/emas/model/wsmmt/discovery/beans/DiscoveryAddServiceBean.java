// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.model.wsmmt.discovery.beans;

public class DiscoveryAddServiceBean {
    public DiscoveryAddServiceBean() {}
    public void doFilterUddiServices(java.util.HashMap<java.lang.String, java.lang.Object> map) {}
    public java.util.List getFilteredServices() { return new java.util.ArrayList<>(); }
    public java.util.List getFilteredUddiServices() { return new java.util.ArrayList<>(); }
    public javax.management.MBeanServerConnection getMasConn() { return null; }
    public oracle.sysman.emas.model.wsmmt.discovery.ServiceInfo getServiceByLocalID(long key) { return new oracle.sysman.emas.model.wsmmt.discovery.ServiceInfo(); }
    public java.util.List getServices() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emas.model.wsmmt.discovery.SourceInfo getSourceInfo() { return new oracle.sysman.emas.model.wsmmt.discovery.SourceInfo(); }
    public oracle.sysman.emas.model.wsmmt.discovery.cache.ISourceCache getSrcCache() { return new oracle.sysman.emas.model.wsmmt.discovery.cache.ISourceCache(); }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public oracle.sysman.emas.model.wsmmt.discovery.uddi.v3.EMUDDIServiceInfo getUDDIServiceByLOcalID(long key) { return new oracle.sysman.emas.model.wsmmt.discovery.uddi.v3.EMUDDIServiceInfo(); }
    public java.util.List getUddiServices() { return new java.util.ArrayList<>(); }
    public void init() {}
    public boolean isUddi() { return false; }
    public void setBasicAuth(boolean a0) {}
    public void setClear(boolean a0) {}
    public void setFile(boolean a0) {}
    public void setFilteredServices(java.util.List newList) {}
    public void setFilteredUddiServices(java.util.List newList) {}
    public void setRefDisclosed(boolean a0) {}
    public void setSourceInfo(oracle.sysman.emas.model.wsmmt.discovery.SourceInfo srcNew) {}
    public void setSrcCache(oracle.sysman.emas.model.wsmmt.discovery.cache.ISourceCache srcCache) {}
    public void setUddi(boolean a0) {}
    public void setUrl(boolean a0) {}
    public void setWsilfile(java.io.InputStream a0) {}
    public void setWsillocation(java.lang.String a0) {}
}
