// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.targetsel.db;

public class TargetSelDAO {
    public TargetSelDAO() {}
    public java.util.List executeTargetListQuery(java.sql.Connection conn, java.util.List hostNameList) { return new java.util.ArrayList<>(); }
}
