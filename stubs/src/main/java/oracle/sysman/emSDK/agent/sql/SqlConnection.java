// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.sql;

public class SqlConnection {
    public SqlConnection() {}
    public static java.lang.String computeCacheName(oracle.sysman.emSDK.agent.sql.SqlConnection sqlconnection) throws java.sql.SQLException { return null; }
    public static java.lang.Object formURL(oracle.sysman.emSDK.agent.sql.SqlConnection sqlconn) { return null; }
    public java.lang.String getCleartext_Password() { return null; }
    public java.lang.Object getConnectDescr() { return null; }
    public java.lang.String getCredType() { return null; }
    public java.lang.Object getMachineName() { return null; }
    public java.lang.Object getPort() { return null; }
    public boolean getPrelimMode() { return false; }
    public java.lang.Object getRole() { return null; }
    public java.lang.Object getServiceName() { return null; }
    public java.lang.Object getSid() { return null; }
    public java.lang.Object getUserName() { return null; }
    public void setCredTypeProps(java.util.Properties connProperties) {}
    public static void setModuleAction(oracle.jdbc.OracleConnection a0, java.lang.String module, java.lang.String action) {}
    public java.util.Properties setTCPSPropertiesForSqlFetchlet() { return new java.util.Properties(); }
    public static class SqlPhaseTiming {
        public SqlPhaseTiming() {}
        public void initSqlPhaseTiming(java.lang.Object a0) {}
    }
    public static class SqlTimingPhase {
        public static final java.lang.Object CONNECT_END = null;
        public static final java.lang.Object CONNECT_START = null;
        public static final java.lang.Object LOGOFF_END = null;
        public static final java.lang.Object LOGOFF_START = null;
        public SqlTimingPhase() {}
    }
}
