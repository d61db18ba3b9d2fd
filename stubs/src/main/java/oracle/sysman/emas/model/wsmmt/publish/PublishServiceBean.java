// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.model.wsmmt.publish;

public class PublishServiceBean {
    public PublishServiceBean() {}
    public void clearBizIfoProperties() {}
    public java.util.List<oracle.sysman.emas.model.wsmmt.discovery.BizInfo> fetchbizdata() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emas.model.wsmmt.discovery.BizInfo getBizInfo() { return new oracle.sysman.emas.model.wsmmt.discovery.BizInfo(); }
    public oracle.sysman.emas.model.wsmmt.publish.BusinessKey getBusinessKey() { return new oracle.sysman.emas.model.wsmmt.publish.BusinessKey(); }
    public java.util.List<oracle.sysman.emas.sdk.model.LabelValuePair> getBusinessList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getConnection() { return null; }
    public javax.management.MBeanServerConnection getMasConn() { return null; }
    public java.lang.String getServiceKey() { return null; }
    public java.lang.String getServiceName() { return null; }
    public java.lang.Object getSourceInfo() { return null; }
    public oracle.sysman.emas.model.wsmmt.publish.SourceName getSourceName() { return new oracle.sysman.emas.model.wsmmt.publish.SourceName(); }
    public java.util.List<oracle.sysman.emas.model.wsmmt.discovery.SourceInfo> getSources() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.Object getWsdlURL() { return null; }
    public void init() {}
    public boolean isBeanReinitialized() { return false; }
    public void publishServiceToUddi() {}
    public void setBeanReinitialized(boolean a0) {}
    public void setBusinessName(java.lang.Object a0) {}
    public void setMbconnFromCaller(javax.management.MBeanServerConnection a0) {}
    public void setServiceName(java.lang.Object a0) {}
    public void setSourceInfo(oracle.sysman.emas.model.wsmmt.discovery.SourceInfo srcinf) {}
    public void setSourceName(java.lang.String value) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
