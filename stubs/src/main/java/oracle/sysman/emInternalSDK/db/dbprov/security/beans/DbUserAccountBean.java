// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.dbprov.security.beans;

public class DbUserAccountBean {
    public DbUserAccountBean() {}
    public java.lang.String getConfirmPassword() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getPassword() { return null; }
    public java.lang.String getUserName() { return null; }
    public void setConfirmPassword(java.lang.String a0) {}
    public void setId(java.lang.String a0) {}
    public void setPassword(java.lang.String a0) {}
    public void setUserName(java.lang.String a0) {}
}
