// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; isEntityNameAvailable asks the repository (233 Util.isEntityNameAvailable: mgmt_user.check_object_existance) and areEntityNamesAvailable marks each name by it; the rest does no real work.
package oracle.sysman.emInternalSDK.vt.service.target;

public class VtTargetUtil {
    public VtTargetUtil() {}
    /** Marks on each name whether it is free, as isEntityNameAvailable asks the repository. */
    public static void areEntityNamesAvailable(java.util.ArrayList<oracle.sysman.emInternalSDK.vt.service.target.TargetName> names, java.sql.Connection conn) throws java.sql.SQLException {
        for (oracle.sysman.emInternalSDK.vt.service.target.TargetName n : names) n.nameAvailable = isEntityNameAvailable(n.targetType, n.getTargetName(), conn);
    }
    public static java.lang.String getManagerVersion(java.lang.String m_targetType, java.lang.String m_targetName, java.sql.Connection conn) { return null; }
    public static java.lang.String getRequestIdForTarget(java.lang.String targetType, java.lang.String targetName, java.sql.Connection a2) { return null; }
    public static java.lang.String getTargetProperty(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.sql.Connection conn) { return null; }
    public static boolean isEntityNameAvailable(java.lang.String targetType, java.lang.String zoneName, java.sql.Connection conn) throws java.sql.SQLException { return oracle.sysman.vi.iaas.pojo.Util.isEntityNameAvailable(targetType, zoneName, conn); }
    public static boolean isExalogic(java.lang.Object ttype, java.lang.String tname, java.sql.Connection m_conn) { return false; }
}
