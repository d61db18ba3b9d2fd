// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.csp.view.session;

public class UserInfo {
    public UserInfo() {}
    public java.lang.Object getLocale() { return null; }
    public java.lang.String getUsername() { return null; }
    public void setEMUsername(java.lang.String userName) {}
    public void setUsername(java.lang.String userName) {}
}
