// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.csp.view.session;

public class UserInfo {
    private java.lang.String username;
    public UserInfo() {}
    public java.lang.Object getLocale() { return null; }
    public java.lang.String getUsername() { return username; }
    public void setEMUsername(java.lang.String userName) {}
    public void setUsername(java.lang.String userName) { this.username = userName; }
}
