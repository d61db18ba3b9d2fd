// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.rec.am;

public class AMDatabaseData {
    public AMDatabaseData() {}
    public void getAMDatabaseData(java.sql.Connection repConn, java.lang.Object targetName) {}
    public java.lang.String getDBName() { return null; }
    public java.lang.String getTargetGUID() { return null; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
}
