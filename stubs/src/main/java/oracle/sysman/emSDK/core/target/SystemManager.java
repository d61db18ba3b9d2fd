// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.target;

public class SystemManager {
    public SystemManager() {}
    public static oracle.sysman.emSDK.core.target.SystemManager getInstance() { return new oracle.sysman.emSDK.core.target.SystemManager(); }
    public oracle.sysman.emSDK.core.target.ManageableEntity[] getMembers(java.sql.Connection conn, java.lang.String compoundTargetName, java.lang.String compoundTargetType, long a3) { return new oracle.sysman.emSDK.core.target.ManageableEntity[0]; }
    public oracle.sysman.emSDK.core.target.AssocInstance[] getSystemTopology(java.sql.Connection conn, java.lang.String a1, java.lang.String a2, boolean a3, long a4, boolean a5) throws java.sql.SQLException { return new oracle.sysman.emSDK.core.target.AssocInstance[0]; }
    public void syncUpSystem(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, java.lang.String a1, java.lang.String a2, long a3) {}
}
