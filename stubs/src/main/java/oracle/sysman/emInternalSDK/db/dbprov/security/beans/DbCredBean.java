// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.db.dbprov.security.beans;

public class DbCredBean {
    private java.util.List<oracle.sysman.emInternalSDK.db.dbprov.security.beans.DbUserAccountBean> userAccounts = new java.util.ArrayList<>();
    public DbCredBean() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.db.dbprov.security.beans.DbUserAccountBean> getUserAccounts() { return (java.lang.Iterable<oracle.sysman.emInternalSDK.db.dbprov.security.beans.DbUserAccountBean>) userAccounts; }
    public void setUseSamePassword(boolean a0) {}
    public void setUserAccounts(java.util.List<oracle.sysman.emInternalSDK.db.dbprov.security.beans.DbUserAccountBean> userAccount) { this.userAccounts = userAccount; }
}
