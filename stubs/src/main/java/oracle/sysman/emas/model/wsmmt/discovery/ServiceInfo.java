// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emas.model.wsmmt.discovery;

public class ServiceInfo {
    private java.lang.Object srcGuid;
    private java.lang.String wsdlURL;
    public ServiceInfo() {}
    public void clear() {}
    public void copyFrom(java.lang.Object a0) {}
    public java.lang.Object getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getSrcGuid() { return srcGuid; }
    public java.lang.String getWsdlURL() { return wsdlURL; }
    public void setDomainName(java.lang.String domainName) {}
    public void setSourceInfo(oracle.sysman.emas.model.wsmmt.discovery.SourceInfo srcTmp) {}
    public void setSrcGuid(java.lang.Object srcGuid) { this.srcGuid = srcGuid; }
    public void setWsdlURL(java.lang.String service) { this.wsdlURL = service; }
}
