// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.db.dbprov.security.beans;

public class DbUserAccountBean {
    private java.lang.String confirmPassword;
    private java.lang.String id;
    private java.lang.String password;
    private java.lang.String userName;
    public DbUserAccountBean() {}
    public java.lang.String getConfirmPassword() { return confirmPassword; }
    public java.lang.String getId() { return id; }
    public java.lang.String getPassword() { return password; }
    public java.lang.String getUserName() { return userName; }
    public void setConfirmPassword(java.lang.String confirmPassword) { this.confirmPassword = confirmPassword; }
    public void setId(java.lang.String id) { this.id = id; }
    public void setPassword(java.lang.String password) { this.password = password; }
    public void setUserName(java.lang.String userName) { this.userName = userName; }
}
