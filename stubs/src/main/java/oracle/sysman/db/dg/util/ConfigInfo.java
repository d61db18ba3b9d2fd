// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work, except that getPrimary answers a database of the configuration with no details and getDB one of the name asked, with no other details (the broker configuration is read from a database, which is not here).
package oracle.sysman.db.dg.util;

public class ConfigInfo {
    public ConfigInfo() {}
    public oracle.sysman.db.dg.util.DBInfo getDB(java.lang.Object name) { return new oracle.sysman.db.dg.util.DBInfo(name); }
    public int getDBSize() { return 0; }
    public oracle.sysman.db.dg.util.DBInfo getPrimary() { return new oracle.sysman.db.dg.util.DBInfo(); }
    public void setLogXptModeList(java.util.Vector logXptModeList) {}
}
