// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the modifiable properties updated for an analytics id are kept (in memory, not in a repository) and answered in its analytic info; the rest does no real work.
package oracle.sysman.emInternalSDK.db.gef.pojo.util;

public class GefDbUtils {
    private static final java.util.Map<java.lang.String, java.util.ArrayList<oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefProperties>> s_modifiableProps = new java.util.concurrent.ConcurrentHashMap<>();
    public GefDbUtils() {}
    public static boolean dataExportPausedAtServicecLvl(java.sql.Connection conn, java.lang.String gefAnalyticsId) { return false; }
    public static oracle.sysman.emInternalSDK.db.gef.pojo.util.AnalyticInfo getAnalyticInfo(java.sql.Connection m_repConn, java.lang.String xaId) {
        oracle.sysman.emInternalSDK.db.gef.pojo.util.AnalyticInfo info = new oracle.sysman.emInternalSDK.db.gef.pojo.util.AnalyticInfo();
        if (s_modifiableProps.containsKey(xaId)) info.modifiableProps = new java.util.ArrayList<>(s_modifiableProps.get(xaId));
        return info;
    }
    public static java.lang.String getAnalyticsId(java.sql.Connection m_repConn, java.lang.String a1) throws java.sql.SQLException { return null; }
    public static java.lang.String getEMId(java.sql.Connection a0) { return null; }
    public static oracle.sysman.emInternalSDK.db.gef.pojo.util.OCIBridge getOCIBridge(java.sql.Connection a0, java.lang.String a1) { return new oracle.sysman.emInternalSDK.db.gef.pojo.util.OCIBridge(); }
    public static java.util.List<oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefSourceInfo> getSourceList(java.sql.Connection m_oConnection, java.lang.String m_analyticsId) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefWarehouseInfo getWarehouseInfo(java.sql.Connection conn, java.lang.String a1) { return new oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefWarehouseInfo(); }
    public static void processPostUpgradeCallbackResult(java.sql.Connection a0, java.lang.String a1, int a2, java.lang.Object a3) {}
    public static void runWarehouseSetup(java.sql.Connection a0, java.lang.String a1) {}
    public static void updateModifiableProps(java.sql.Connection conn, java.lang.String xaId, java.util.ArrayList<oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefProperties> gefMofiableProps) { s_modifiableProps.put(xaId, new java.util.ArrayList<>(gefMofiableProps)); }
}
