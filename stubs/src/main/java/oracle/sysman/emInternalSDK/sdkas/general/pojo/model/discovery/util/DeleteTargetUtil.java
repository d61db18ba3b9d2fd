// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util;

public class DeleteTargetUtil {
    public static final java.lang.Object DOMAIN_TYPES_STRING = null;
    public DeleteTargetUtil() {}
    public static void deleteFMWTarget(java.lang.String domainName, java.lang.String a1, boolean deleteMembers, java.sql.Connection conn, java.lang.StringBuffer output) {}
    public static void deleteTarget(java.lang.String targetName, java.lang.String targetType, boolean deleteMembers, java.sql.Connection conn, java.lang.StringBuffer output) {}
}
