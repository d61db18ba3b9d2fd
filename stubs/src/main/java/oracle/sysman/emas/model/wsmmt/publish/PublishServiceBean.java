// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emas.model.wsmmt.publish;

public class PublishServiceBean {
    private java.lang.String m_sourceName;
    private boolean beanReinitialized;
    private java.lang.Object serviceName;
    private oracle.sysman.emas.model.wsmmt.discovery.SourceInfo sourceInfo;
    private java.lang.String targetName;
    private java.lang.String targetType;
    public PublishServiceBean() {}
    public void clearBizIfoProperties() {}
    public java.util.List<oracle.sysman.emas.model.wsmmt.discovery.BizInfo> fetchbizdata() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emas.model.wsmmt.discovery.BizInfo getBizInfo() { return new oracle.sysman.emas.model.wsmmt.discovery.BizInfo(); }
    public oracle.sysman.emas.model.wsmmt.publish.BusinessKey getBusinessKey() { return new oracle.sysman.emas.model.wsmmt.publish.BusinessKey(); }
    public java.util.List<oracle.sysman.emas.sdk.model.LabelValuePair> getBusinessList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getConnection() { return null; }
    public javax.management.MBeanServerConnection getMasConn() { return null; }
    public java.lang.String getServiceKey() { return null; }
    public java.lang.String getServiceName() { return (java.lang.String) serviceName; }
    public java.lang.Object getSourceInfo() { return sourceInfo; }
    public java.lang.String getSourceName() { return m_sourceName; }
    public java.util.List<oracle.sysman.emas.model.wsmmt.discovery.SourceInfo> getSources() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public java.lang.Object getWsdlURL() { return null; }
    public void init() {}
    public boolean isBeanReinitialized() { return beanReinitialized; }
    public void publishServiceToUddi() {}
    public void setBeanReinitialized(boolean beanReinitialized) { this.beanReinitialized = beanReinitialized; }
    public void setBusinessName(java.lang.Object a0) {}
    public void setMbconnFromCaller(javax.management.MBeanServerConnection a0) {}
    public void setServiceName(java.lang.Object serviceName) { this.serviceName = serviceName; }
    public void setSourceInfo(oracle.sysman.emas.model.wsmmt.discovery.SourceInfo srcinf) { this.sourceInfo = srcinf; }
    public void setSourceName(java.lang.String value) { this.m_sourceName = value; }
    public void setTargetName(java.lang.String targetName) { this.targetName = targetName; }
    public void setTargetType(java.lang.String targetType) { this.targetType = targetType; }
}
