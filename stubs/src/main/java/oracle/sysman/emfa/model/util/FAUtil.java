// Stand-in for a class of the project's own package emfa.model.util (part 020) that is not in this source tree: it holds only the members this code uses; getFusionInstanceName hands on to 020's SwbRepoUiProvider and isOPCPluginInstalled reads the repository, and the rest does no real work.
package oracle.sysman.emfa.model.util;

public class FAUtil {
    public FAUtil() {}
    public static java.lang.String getDomainName(java.lang.String targetName) throws java.sql.SQLException { return null; }
    /** The name of the target's fusion_apps_instance composite as 020's SwbRepoUiProvider.getFusionInstance finds it (private there, so reached by reflection), null for none. */
    public static java.lang.String getFusionInstanceName(java.lang.String targetName, java.lang.String targetType, java.sql.Connection a2) {
        try {
            java.lang.reflect.Method find = oracle.sysman.emfa.model.swb.SwbRepoUiProvider.class.getDeclaredMethod("getFusionInstance", java.lang.String.class, java.lang.String.class);
            find.setAccessible(true);
            oracle.sysman.emSDK.emd.dtd.TargetInstance instance = (oracle.sysman.emSDK.emd.dtd.TargetInstance) find.invoke(null, targetName, targetType);
            return instance == null ? null : instance.getName();
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof java.lang.RuntimeException ? (java.lang.RuntimeException) e.getCause() : new java.lang.IllegalStateException(e.getCause());
        } catch (java.lang.ReflectiveOperationException e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
    /** Whether the cloud plug-in (oracle.sysman.opcc) is deployed on this OMS, read from gc_current_deployed_plugin as 021's FAPlugin reads its own plug-in's (the OMS named by the console server name). */
    public static boolean isOPCPluginInstalled() {
        try (java.sql.PreparedStatement stmt = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getConnection().prepareStatement("select version from gc_current_deployed_plugin where plugin_id = ? and destination_type = 'OMS' and destination_name = ?")) {
            stmt.setString(1, "oracle.sysman.opcc");
            stmt.setString(2, oracle.sysman.emSDK.conf.ConfigManager.getInstance().getProperty("oracle.sysman.emSDK.svlt.ConsoleServerName"));
            try (java.sql.ResultSet rs = stmt.executeQuery()) {
                return rs.next();
            }
        } catch (java.sql.SQLException e) {
            return false;
        }
    }
    public static boolean isSMCInstancePage(java.lang.String name, java.lang.String type) { return false; }
}
