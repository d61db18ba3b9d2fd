// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.dg;

public class ConfigBean {
    public ConfigBean() {}
    public oracle.sysman.db.dg.util.ConfigInfo getConfig() { return new oracle.sysman.db.dg.util.ConfigInfo(); }
    public oracle.sysman.db.dg.ConnMgr getConnMgr() { return new oracle.sysman.db.dg.ConnMgr(); }
    public oracle.sysman.db.dg.DBCredMgr getDBCredMgr() { return new oracle.sysman.db.dg.DBCredMgr(); }
    public oracle.sysman.emSDK.core.util.jdbc.EMConnection getEMConnection() { return new oracle.sysman.emSDK.core.util.jdbc.EMConnection(); }
    public oracle.sysman.db.dg.HostCredMgr getHostCredMgr() { return new oracle.sysman.db.dg.HostCredMgr(); }
    public java.util.List<oracle.sysman.db.dg.util.DBInfo> getStandbyDBList() { return new java.util.ArrayList<>(); }
    public void setNormalRepConn(oracle.jdbc.OracleConnection repConn) {}
}
