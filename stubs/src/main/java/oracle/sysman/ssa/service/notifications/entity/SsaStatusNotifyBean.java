// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.service.notifications.entity;

public class SsaStatusNotifyBean {
    public SsaStatusNotifyBean() {}
    public java.lang.String getEmailId() { return null; }
    public java.lang.String getLocale() { return null; }
    public java.lang.String getRequestName() { return null; }
    public void setCreatedDate(java.util.Date a0) {}
    public void setEmailId(java.lang.String a0) {}
    public void setLocale(java.lang.String a0) {}
    public void setRequestId(java.lang.String reqID) {}
    public void setRequestName(java.lang.String a0) {}
    public void setUser(java.lang.String user) {}
}
