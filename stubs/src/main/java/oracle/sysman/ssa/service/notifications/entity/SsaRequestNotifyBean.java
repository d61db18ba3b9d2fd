// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.service.notifications.entity;

public class SsaRequestNotifyBean {
    public SsaRequestNotifyBean() {}
    public java.lang.String getEmailId() { return null; }
    public java.util.Date getEndDate() { return null; }
    public java.lang.String getExpireInDays() { return null; }
    public java.lang.Integer getRequestId() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getRequestName() { return null; }
    public java.lang.String getUser_locale() { return null; }
    public void setCreatedDate(java.util.Date a0) {}
    public void setEmailId(java.lang.String val) {}
    public void setEndDate(java.util.Date date) {}
    public void setExpireInDays(java.lang.String val) {}
    public void setRequestId(java.lang.Integer a0) {}
    public void setRequestName(java.lang.String val) {}
    public void setStatus(java.lang.String val) {}
    public void setTargetGuid(java.lang.String val) {}
    public void setTargetName(java.lang.String val) {}
    public void setTargetType(java.lang.String val) {}
    public void setUser(java.lang.String val) {}
    public void setUser_locale(java.lang.String locale) {}
}
