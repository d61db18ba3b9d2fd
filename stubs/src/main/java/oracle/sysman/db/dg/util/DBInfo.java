// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work, except that it keeps the name it is made with.
package oracle.sysman.db.dg.util;

public class DBInfo {
    private java.lang.Object name;
    public DBInfo() {}
    public DBInfo(java.lang.Object name) { this.name = name; }
    public java.lang.String getClusterName() { return null; }
    public oracle.sysman.db.dg.util.StandbyTargetInfo getDBTargetInfo(oracle.jdbc.OracleConnection a0) { return null; }
    public java.lang.Object getDbUniqueName() { return null; }
    public java.lang.Object getName() { return name; }
    public java.lang.String getStandbyType() { return null; }
    public boolean isRAC() { return false; }
}
