// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.dbprov.security.beans;

public class DbCredBean {
    public DbCredBean() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.db.dbprov.security.beans.DbUserAccountBean> getUserAccounts() { return new java.util.ArrayList<>(); }
    public void setUseSamePassword(boolean a0) {}
    public void setUserAccounts(java.util.List<oracle.sysman.emInternalSDK.db.dbprov.security.beans.DbUserAccountBean> userAccount) {}
}
