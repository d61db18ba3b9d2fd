// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util;

public class DBTarget {
    public DBTarget() {}
    public DBTarget(java.lang.String targetName, java.lang.String targetType) {}
    public oracle.sysman.emSDK.core.util.jdbc.EMConnection getConnection() { return new oracle.sysman.emSDK.core.util.jdbc.EMConnection(); }
    public java.lang.String getDBName() throws java.sql.SQLException { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.String getTargetGUID() { return null; }
    public java.lang.Object getType() { return null; }
    public void setCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) {}
    public void setName(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
}
