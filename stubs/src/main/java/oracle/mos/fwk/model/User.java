// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.fwk.model;

public class User {
    private java.util.List<oracle.mos.fwk.model.CSI> m_csis;
    private java.lang.String loginName;
    private java.lang.String userId;
    public User() {}
    public java.util.List<oracle.mos.fwk.model.CSI> getAllCsis() { return new java.util.ArrayList<>(); }
    public java.lang.Object getCsis() { return m_csis; }
    public java.lang.String getLoginName() { return loginName; }
    public java.lang.Object getSecureToken() { return null; }
    public java.lang.String getType() { return null; }
    public java.lang.String getUserId() { return userId; }
    public java.util.List<oracle.mos.fwk.model.Privilege> getUserPrivileges() { return new java.util.ArrayList<>(); }
    public oracle.mos.fwk.model.UserProfile getUserProfile() { return new oracle.mos.fwk.model.UserProfile(); }
    public void setActivePowerView(oracle.mos.fwk.model.pv.PowerView pv) {}
    public void setCsis(java.util.List<oracle.mos.fwk.model.CSI> csis) { this.m_csis = csis; }
    public void setLoginName(java.lang.String loginName) { this.loginName = loginName; }
    public void setUserId(java.lang.String userId) { this.userId = userId; }
}
