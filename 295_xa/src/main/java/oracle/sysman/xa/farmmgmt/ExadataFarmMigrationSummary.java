/*
 * Reports the outcome of a farm migration run by reading the supporting data that
 * ExadataFarmMigrationPreProcessor holds in a static field. It prints a localized overall status,
 * then one count line for each kind of newly created target. The status starts as the "FAILED"
 * text and becomes "SUCCEEDED" only when the completed flag is set, which the V1 topology
 * migration does as its last step. Any Throwable is logged and rethrown as a ProcedureException,
 * and the method returns null.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class ExadataFarmMigrationSummary  implements Function, ExadataFarmMgmtConstants
{
	private static Logger mLogger = Logger.getLogger(ExadataFarmMigrationSummary.class);
	private Connection m_repConn = null;
	/**
	 * Loaded once, when the class is initialized, with the client locale; execute and the static
	 * helper below share it.
	 */
	static ResourceBundle mResourceBundle = ResourceBundle.getBundle("oracle.sysman.xa.farmmgmt.rsc.ExadataFarmMgmtMsg", NLSUtil.getClientLocale());

	@Override
    public Object execute(ExecutionContext execContext, Object[] arg) throws ProcedureException
	{
		mLogger.info("Entering execute");
		try
		{
			// Read from a static field, so the pre-processor must have filled it first; if it is
			// null, the next call throws, and the catch below wraps that in a ProcedureException.
			ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
			String statusStr = ExadataFarmMgmtMsgUtil.buildNLSDisplayMessage(mResourceBundle, "FAILED");
			if(supportingData.isCompleted())
			{
				statusStr = ExadataFarmMgmtMsgUtil.buildNLSDisplayMessage(mResourceBundle, "SUCCEEDED");
			}
			
			ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "OVERALL_STATUS", new String[]{statusStr});		
			// Farm, farm infra and grid counts are printed even when they are zero.
			displayNewTargetCountMessage(execContext,"exa_private_cloud",supportingData.getNewFarmCount());
			displayNewTargetCountMessage(execContext,"exa_infra_private_cloud",supportingData.getNewFarmInfraCount());
			displayNewTargetCountMessage(execContext,"oracle_exadata_grid",supportingData.getNewGridCount());
			
			// Physical and virtual cluster lines appear only when the count is above zero, unlike
			// the three lines above.
			if(supportingData.getNewExaPhysicalClusterCount()>0)
			{
				displayNewTargetCountMessage(execContext,"exa_phys_cluster_private_cloud",supportingData.getNewExaPhysicalClusterCount());
			}
			
			if(supportingData.getNewExaVirtualClusterCount()>0)
			{
				displayNewTargetCountMessage(execContext,"exa_vm_cluster_private_cloud",supportingData.getNewExaVirtualClusterCount());
			}
		}
		catch (final Throwable ex)
		{
			mLogger.severe("Exception from execute:" + ex.getMessage());
			throw new ProcedureException(ex.getMessage(), ex);
		}
		
		mLogger.info("Exiting execute");
		
		return null;
	}

	/**
	 * Formats one summary line from the type's display name and the count as text, for example a
	 * count of 3 becomes "3".
	 */
	public static void displayNewTargetCountMessage(ExecutionContext execContext,String targetType,int count)
	{
		ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "FARM_MIGRATION_NEW_TARGET_COUNT_SUMMARY", new String[]{ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(targetType),String.valueOf(count)});
	}

}
