// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the repository connection it is made with and lists the recovery catalogs through 056's RecoveryCatalogSettingsUtil.getAllCatalogs on it; it does no other work.
package oracle.sysman.emo.util.rec;

public class CatalogListObject {
    private final oracle.jdbc.OracleConnection repConn;
    public CatalogListObject(oracle.jdbc.OracleConnection repConn) throws java.sql.SQLException { this.repConn = repConn; }
    public java.util.ArrayList<oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo> getAllCatalogs() { return oracle.sysman.ha.recoverycatalog.RecoveryCatalogSettingsUtil.getAllCatalogs((oracle.sysman.emSDK.core.util.jdbc.EMConnection) repConn); }
    public static boolean isNonTargetRC(java.lang.String m_recCatTargetName, java.lang.String m_recCatConnectString) { return false; }
}
