// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; deleteTarget and deleteFMWTarget hand on to 021's ServicesSqlUtil.deleteService (the repository's delete of a target), and the domain types are weblogic_domain (as 020's DeleteFAModel reads domains), quoted for an IN list.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util;

public class DeleteTargetUtil {
    public static final java.lang.String DOMAIN_TYPES_STRING = "'weblogic_domain'";
    public DeleteTargetUtil() {}
    public static void deleteFMWTarget(java.lang.String domainName, java.lang.String targetType, boolean deleteMembers, java.sql.Connection conn, java.lang.StringBuffer output) throws java.sql.SQLException { deleteTarget(domainName, targetType, deleteMembers, conn, output); }
    public static void deleteTarget(java.lang.String targetName, java.lang.String targetType, boolean deleteMembers, java.sql.Connection conn, java.lang.StringBuffer output) throws java.sql.SQLException { oracle.sysman.emfa.services.sql.ServicesSqlUtil.deleteService(targetName, targetType, deleteMembers, conn, output); }
}
