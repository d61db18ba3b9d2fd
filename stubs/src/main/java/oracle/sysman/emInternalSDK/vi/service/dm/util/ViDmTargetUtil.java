// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; isEntityNameAvailable asks the repository (233 Util.isEntityNameAvailable: mgmt_user.check_object_existance) and areEntityNamesAvailable marks each target's name by it; the rest does no real work.
package oracle.sysman.emInternalSDK.vi.service.dm.util;

public class ViDmTargetUtil {
    public ViDmTargetUtil() {}
    /** Marks on each target whether its name is free, as isEntityNameAvailable asks the repository. */
    public static void areEntityNamesAvailable(java.util.ArrayList<oracle.sysman.emInternalSDK.vi.service.dm.util.Target> targets, java.sql.Connection conn) throws java.sql.SQLException {
        for (oracle.sysman.emInternalSDK.vi.service.dm.util.Target t : targets) t.nameAvailable = isEntityNameAvailable(t.getTargetType(), t.getTargetName(), conn);
    }
    public static java.lang.String generateSuggestedName(java.lang.String a0, java.lang.String hypVMTgtName, java.sql.Connection conn) { return null; }
    public static java.util.List getSlaveAgentUrls(java.sql.Connection conn, java.lang.String a1, java.lang.String virtualPlatformTargetName) { return new java.util.ArrayList<>(); }
    public static boolean isEntityNameAvailable(java.lang.String targetType, java.lang.String hypTgtName, java.sql.Connection conn) throws java.sql.SQLException { return oracle.sysman.vi.iaas.pojo.Util.isEntityNameAvailable(targetType, hypTgtName, conn); }
}
