// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.model.wsmmt.discovery;

public class ServiceInfo {
    public ServiceInfo() {}
    public void clear() {}
    public void copyFrom(java.lang.Object a0) {}
    public java.lang.Object getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getSrcGuid() { return null; }
    public java.lang.String getWsdlURL() { return null; }
    public void setDomainName(java.lang.String domainName) {}
    public void setSourceInfo(oracle.sysman.emas.model.wsmmt.discovery.SourceInfo srcTmp) {}
    public void setSrcGuid(java.lang.Object a0) {}
    public void setWsdlURL(java.lang.String service) {}
}
