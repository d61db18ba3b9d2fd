// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.common;

public class CfwFilterParam {
    public CfwFilterParam() {}
    public java.util.List<java.lang.String> getRsrcProvTypes() { return new java.util.ArrayList<>(); }
    public java.lang.String getServiceFamily() { return null; }
    public java.lang.String getServiceType() { return null; }
    public boolean isUserContext() { return false; }
    public void setBeginDateEnd(java.util.Date endTimeUTC) {}
    public void setBeginDateStart(java.util.Date barDate) {}
    public void setRequestIds(java.util.List requestIds) {}
    public void setRsrcProvTypes(java.util.List<java.lang.String> rpTypes) {}
    public void setServiceFamily(java.lang.String a0) {}
    public void setServiceInstGuid(java.lang.String m_serviceGuid) {}
    public void setServiceInstName(java.lang.String a0) {}
    public void setServiceInstType(java.lang.String a0) {}
    public void setServiceType(java.lang.String a0) {}
    public void setUserContext(boolean a0) {}
}
