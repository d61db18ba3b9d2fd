// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the resource provider types, service family, service type and user-context flag it is given and hands them back (no types: an empty list).
package oracle.sysman.emInternalSDK.cfw.core.common;

public class CfwFilterParam {
    private java.util.List<java.lang.String> rsrcProvTypes = new java.util.ArrayList<>();
    private java.lang.String serviceFamily;
    private java.lang.String serviceType;
    private boolean userContext;
    public CfwFilterParam() {}
    public java.util.List<java.lang.String> getRsrcProvTypes() { return rsrcProvTypes; }
    public java.lang.String getServiceFamily() { return serviceFamily; }
    public java.lang.String getServiceType() { return serviceType; }
    public boolean isUserContext() { return userContext; }
    public void setBeginDateEnd(java.util.Date endTimeUTC) {}
    public void setBeginDateStart(java.util.Date barDate) {}
    public void setRequestIds(java.util.List requestIds) {}
    public void setRsrcProvTypes(java.util.List<java.lang.String> rpTypes) { rsrcProvTypes = rpTypes; }
    public void setServiceFamily(java.lang.String serviceFamily) { this.serviceFamily = serviceFamily; }
    public void setServiceInstGuid(java.lang.String m_serviceGuid) {}
    public void setServiceInstName(java.lang.String a0) {}
    public void setServiceInstType(java.lang.String a0) {}
    public void setServiceType(java.lang.String serviceType) { this.serviceType = serviceType; }
    public void setUserContext(boolean userContext) { this.userContext = userContext; }
}
