/*
 * Decides whether a procedure configuration, looked up by its reference through the job procedure
 * manager, belongs to this service family. A static map links inner configuration procedure names
 * to outer procedure names and serves the two static lookups. recognize matches the
 * configuration's procedure name against a fixed list of outer types. For the wrapper cleanup
 * procedure, it also matches the name of the procedure that the wrapper holds. Any exception
 * during the lookup is logged and treated as not recognized.
 */
package oracle.sysman.ssa.dbaas.executable;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.ssa.dbaas.util.DbaasService;
import oracle.sysman.ssa.xaas.model.executable.AbstractCdpServiceExecutableHandler;

public class DbaasServiceExecutableHandler extends AbstractCdpServiceExecutableHandler
{

    /**
     * Filled once in the static block; the shown code only reads it afterwards.
     */
    private static HashMap<String, String> CDPsToDPs =
        new HashMap<String, String>();

    static {
        // Inner CDP name to outer DP name mappings
        CDPsToDPs.put("DBConfig", "config_db_create_procedure");

    }

    /**
     * Builds a new list on each call. recognize calls it a second time only when the outer name is
     * not in the list.
     */
    protected Collection<String> getValidOuterDPTypes()
    {
        Collection<String> dpTypes = new ArrayList<String>();
        dpTypes.add("Database_as_a_Service");
        dpTypes.add("RAC_Database_as_a_Service");
        dpTypes.add("DbaasCleanupDP");
        dpTypes.add("Create_Database_as_a_Service");

        dpTypes.add("DB_PROFILE_BUILDER");
        dpTypes.add("DB_THIN_RESTORE");
        dpTypes.add("DB_PROFILE_CLEANUP_PROC");
        dpTypes.add("Add_Standby_Database");
        dpTypes.add("Remove_Standby_Database");
        dpTypes.add("Refresh_Database");

        return dpTypes;
    }

    public String getServiceFamily()
    {
        return DbaasService.getServiceFamily();
    }

    /**
     * Returns null for an unmapped name: "DBConfig" gives "config_db_create_procedure", and any
     * other key gives null.
     */
    public static final String getOuterDpName(String innerCdpGuid)
    {
        return CDPsToDPs.get(innerCdpGuid);
    }

    /**
     * Read-only view of the map's keys, which with the single mapping holds only "DBConfig".
     */
    public static final Collection<String> getValidInnerCDPTypes()
    {
        return Collections.unmodifiableCollection(CDPsToDPs.keySet());
    }

    /**
     * Recognizes outer DPs, including the inner procedure wrapped by
     * XaasWrapperCleanupDP.
     */
    public boolean recognize(String className, String ref, Context context)
    {
        try {
            Connection conn =
                EMExecutionContext.getExecutionContext().getConnection();
            ProcedureManagerFactory pmFactory =
                ProcedureManagerFactory.instance(conn);
            ProcedureManager procManager = pmFactory.getManager();
            ProcedureConfiguration outerDp =
                procManager.getConfiguration(ref);
            // A missing configuration or missing procedure info leaves name null, and
            // contains(null) on the list is false, so such a ref is rejected unless the wrapper
            // branch finds a name.
            ProcedureInfo proc =
                (outerDp != null ? outerDp.getProcedureInfo() : null);
            String name = (proc != null ? proc.getName() : null);
            String inner_name = null;
            // The wrapper keeps the wrapped procedure's configuration in the variable
            // cleanupDPConfigData, and that procedure's out-of-box name is matched as well.
            if ("XaasWrapperCleanupDP".equals(name)) {
                ConfigData configData = outerDp.getConfigData();

                // If getVar returns null, the NullPointerException on the next line lands in the
                // catch and the result is false.
                Variable v = configData.getVar("cleanupDPConfigData");

                if (v.getValue() instanceof ConfigData) {
                    ConfigData innerConfigData = (ConfigData) v.getValue();

                    if (innerConfigData != null) {
                        Procedure innerCDP = innerConfigData.getProcedure();

                        inner_name = innerCDP.getOOBProcName();
                    }
                }
            }
            // For example, a wrapper around DbaasCleanupDP is accepted through inner_name, even
            // though XaasWrapperCleanupDP itself is not in the list.
            return getValidOuterDPTypes().contains(name) ||
            //inner procedure of XaasWrapperCleanupDP
            getValidOuterDPTypes().contains(inner_name);
        } catch (Exception e) {
            // Runtime exceptions from the lookup chain also end here, so a failed lookup reads as
            // "not ours" rather than propagating.
            LOGGER.warning("Unable to recognize service executable due to PAF Exception ",
                           e);
            return false;
        }
    }
}
