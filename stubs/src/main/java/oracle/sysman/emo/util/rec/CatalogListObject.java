// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.rec;

public class CatalogListObject {
    public CatalogListObject() {}
    public CatalogListObject(oracle.jdbc.OracleConnection repConn) throws java.sql.SQLException {}
    public java.util.ArrayList<oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo> getAllCatalogs() { return new java.util.ArrayList<>(); }
    public static boolean isNonTargetRC(java.lang.String m_recCatTargetName, java.lang.String m_recCatConnectString) { return false; }
}
