package oracle.sysman.emas.mwc.wlaas.model.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiii.OiiiVersion;

/**
 * Class that contains useful methods related to plugin.
 */
public class PluginUtil {
    private static Logger logger = Logger.getLogger(PluginUtil.class);

    /**
     * Oracle Fusion Middleware monitoring plugin id
     */
    public static final String FMW_PLUGIN_ID = "oracle.sysman.emas";

    /**
     * Minimum required Oracle Fusion Middleware monitoring plugin version on the agent
     */
    public static final String FMW_PLUGIN_REQUIRED_VERSION = "12.1.0.5.0";

    /**
     * Sql statement to find out deployed and compulsory Oracle Fusion Middleware monitoring plugin on Agent on the machine where administration server resides
     */
    public static final String AGENT_PLUGIN_VERSION_QUERY =
            " SELECT g.version from gc_current_deployed_plugin g, mgmt_targets m, mgmt_targets t "
            + " WHERE m.target_name=? AND m.target_type='weblogic_domain' "
            + " AND g.plugin_id='" + FMW_PLUGIN_ID + "' AND t.target_type='oracle_emd' "
            + " AND g.destination_type='Agent' AND g.content_type='Plugin' "
            + " AND g.destination_name=t.target_name AND m.host_name=t.host_name";

    /**
     * Cloud engine user
     */
    public static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";

    private static String domainTargetName;
    private static boolean isAgentPluginCompatible;

    /**
     * @param domainTargetName
     * @return whether Oracle Fusion Middleware monitoring plugin of agent from the host of administration server of given domain target is compatible.
     * @throws Exception If the work could not be run as the cloud engine user
     */
    public static synchronized boolean checkAgentPluginCompatibility(String domainTargetName) throws Exception {
        PluginUtil.domainTargetName = domainTargetName;

        EMSecurityContext.getSecurityContext().doWorkAsUser(CLOUD_ENGINE_USER, new EMWork() {
            public void doWork() throws Exception {
                checkCompatibilityAsSuperUser();
            }
        });

        return isAgentPluginCompatible;
    }

    /**
     * Defaults to compatible: no matching row or a blank version leaves the result true, and only
     * a SQL failure or an older version makes it false.
     */
    private static void checkCompatibilityAsSuperUser() {
        boolean retVal = true;
        PreparedStatement stmt = null;
        ResultSet result = null;
        String version = "";
        try {
            EMSecurityContext.getSecurityContext();
            Connection conn = EMSecurityContext.getConnection();

            stmt = conn.prepareStatement(AGENT_PLUGIN_VERSION_QUERY);
            stmt.setString(1, domainTargetName);
            result = stmt.executeQuery();
            // Only the first row is read; if several agents match, which version is checked
            // depends on row order.
            if (result.next()) {
                version = result.getString(1);
            }
            if (!isNullOrEmpty(version)) {
                OiiiVersion reqdVer = new OiiiVersion(FMW_PLUGIN_REQUIRED_VERSION);
                OiiiVersion foundVer = new OiiiVersion(version);
                // At least the required version passes, for example 12.1.0.5.0 or 13.1.0.1.0,
                // while 12.1.0.4.0 fails.
                retVal = foundVer.equals(reqdVer) || foundVer.laterThan(reqdVer);
                if (!retVal) {
                    logger.fine("Agent side Oracle Fusion Middleware monitoring plug-in's version"
                            + " on the Administration Server Host is " + foundVer
                            + " but required is " + FMW_PLUGIN_REQUIRED_VERSION + " or a later version.");
                }
            }
        } catch (SQLException e) {
            retVal = false;
        } finally {
            JDBCUtil.close(stmt, result);
        }
        isAgentPluginCompatible = retVal;
    }

    /**
     * Case 1 falls through to case 0 on purpose, so a non-null string that is all whitespace also
     * returns true.
     */
    @SuppressWarnings("fallthrough")
    private static boolean isNullOrEmpty(String str) {
        switch (str == null ? 0 : 1) {
        case 1:
            if (str.trim().length() != 0) {
                return false;
            }
        case 0:
           return true;
        default:
           return false;
        }
    }
}
