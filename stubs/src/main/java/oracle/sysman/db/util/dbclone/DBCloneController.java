// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.util.dbclone;

public class DBCloneController {
    public DBCloneController() {}
    public static void _isTargetDb11gNotRac(oracle.sysman.ha.dataguard.ui.farsync.FarSyncDataBean m_dataBean, oracle.sysman.emSDK.core.util.jdbc.EMConnection m_sourceDBConn, java.lang.String m_srcDBTargetName, java.lang.Object a3, java.util.Hashtable errors) {}
    public static void checkTargetDBOpenMode(oracle.sysman.ha.dataguard.ui.farsync.FarSyncDataBean m_dataBean, java.util.Hashtable errors, java.lang.Object a2) {}
    public static void checkTargetDBisRepositoryDB(java.lang.Object a0, oracle.sysman.ha.dataguard.ui.farsync.FarSyncDataBean m_dataBean, java.util.Hashtable errors, java.lang.Object a3) {}
}
