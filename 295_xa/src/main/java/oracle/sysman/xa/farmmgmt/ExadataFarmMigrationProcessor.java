/*
 * Runs the migration step for a farm group: reads the farm group name from the job variables,
 * picks the V2 or V1 migration routine from the flag in the static supportingData that
 * ExadataFarmMigrationPreProcessor fills, then schedules a fleet refresh of the farm group five
 * minutes later. Any Throwable is logged and rethrown as a ProcedureException.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.XaFleetUtil;

@SuppressWarnings({"unused","rawtypes","unchecked"})
public class ExadataFarmMigrationProcessor implements Function, ExadataFarmMgmtConstants
{
    private static Logger mLogger = Logger.getLogger(ExadataFarmMigrationProcessor.class);
    private Connection m_repConn = null;
    // Static and copied from ExadataFarmMigrationPreProcessor at the start of each execute, so it
    // holds whatever that class has at that time and is shared by all instances.
    static ExadataFarmMigrationSupportingData supportingData = null;

    public Object execute(ExecutionContext execContext, Object[] arg) throws ProcedureException
    {
		mLogger.info("Entering execute");
		try
		{
			supportingData = ExadataFarmMigrationPreProcessor.supportingData;

            m_repConn = execContext.getConnection();

            String name  = ExadataFarmMgmtDataProcessingUtil.extractStringVariable(execContext, "farmGroupName");
            // Trimmed so surrounding whitespace does not reach the target names; if the variable
            // comes back null this throws and is wrapped as a ProcedureException.
            name = name.trim();
            mLogger.info("migration farm group name:" + name);
            // Both branches take the resource bundle from ExadataFarmMgmtPreProcessor; the refresh
            // below is submitted only if the chosen migration returns without throwing.
            if(supportingData.isV2Farm()){
            	ExadataFarmMigrationUtil.migrateV2FarmTopology(name, execContext, m_repConn, ExadataFarmMgmtPreProcessor.mResourceBundle);
            }
            else{
            	ExadataFarmMigrationUtilForV1.migrateV1FarmTopology(name, execContext, m_repConn, ExadataFarmMgmtPreProcessor.mResourceBundle);
            }

            /**
             * Submit a job to refresh status and topology of all the other dependent targets, to run after 5 minutes.
             */
            XaFleetUtil.submitXaFleetRefreshAfterXMins(name, "exa_private_cloud", 5, m_repConn);
		}
		catch(Throwable ex)
		{
			mLogger.severe("Exception from execute:" + ex.getMessage());
			throw new ProcedureException(ex.getMessage(), ex);
		}
		mLogger.info("Exiting execute");
		return null;
    }
}
