// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.dao;

public class DbCommonDAO {
    public DbCommonDAO() {}
    public java.util.List get11gR2ASMHosts(java.sql.Connection conn) { return new java.util.ArrayList<>(); }
    public java.util.List getASMTargetHosts(java.sql.Connection conn) { return new java.util.ArrayList<>(); }
    public java.util.List getClusterTargetHosts(java.sql.Connection conn) { return new java.util.ArrayList<>(); }
    public java.util.List getCommonDiskGroupNames(java.sql.Connection conn, java.lang.StringBuffer targetBuf, int no_target) { return new java.util.ArrayList<>(); }
    public java.util.List getExistingGlobalDBNameList(java.sql.Connection conn) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean getPreferredAgentCredentials(java.sql.Connection conn, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean(); }
    public static oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean getPreferredCredentials(java.sql.Connection conn, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean(); }
    public static oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean getPreferredHostCredentials(java.sql.Connection conn, java.io.Serializable srcHostName, java.lang.String a2) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean(); }
    public java.util.List getSihaTargetHosts(java.sql.Connection conn) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean getTargetCredentials(java.sql.Connection conn, java.lang.String referenceHostName, java.lang.String a2, java.lang.String reposUser, java.lang.String referenceHostOrHome) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean(); }
    public static void setPreferredHostCredentials(java.sql.Connection conn, java.util.List destTgtList, java.lang.String reposUser) throws java.sql.SQLException {}
}
