/*
 * Runs as a job step that takes the repository connection from the execution context, updates the
 * farm topology in the repository through ExadataFarmMgmtTargetModelUtil, and then schedules a
 * delayed fleet refresh. Its input comes from static fields on ExadataFarmMgmtPreProcessor (the
 * resource bundle and the preprocessed input), so those must be filled before execute runs. Any
 * Throwable, including unchecked errors, is logged with its stack and rethrown as a
 * ProcedureException.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.XaFleetUtil;

@SuppressWarnings({"unused","rawtypes","unchecked"})
public class ExadataFarmMgmtProcessor implements Function, ExadataFarmMgmtConstants
{
    private static Logger mLogger = Logger.getLogger(ExadataFarmMgmtProcessor.class);
    private Connection m_repConn = null;

    public Object execute(ExecutionContext execContext, Object[] arg) throws ProcedureException
    {
		mLogger.info("Entering execute");
		try
		{
            // Kept in a field so updateFleetTables uses the same connection; it is set before both
            // calls that need it.
            m_repConn = execContext.getConnection();

            //prepare the model & create/update private cloud target in the repos
            ExadataFarmMgmtTargetModelUtil.updateFarmTopology(execContext, m_repConn, ExadataFarmMgmtPreProcessor.mResourceBundle);

            // Reached only if the topology update returned without throwing, so a failed update
            // never schedules a refresh.
            updateFleetTables();
		}
		catch(Throwable ex)
		{
			mLogger.severe("Exception from execute:" + ex.getMessage(), ex);
			throw new ProcedureException(ex.getMessage(), ex);
		}

		mLogger.info("Exiting execute");
		return null;
    }

    private void updateFleetTables()
    {
        ExadataFarmMgmtPreprocessedInputData processedInput = ExadataFarmMgmtPreProcessor.preprocessedInputData;
        ExadataFarmMgmtInputData rawInput = processedInput.getDpInputData();
        String farmName = rawInput.getName();
        String farmAction = rawInput.getAction();

        //refresh all the farm targets after 5 mins if operation is not delete
        if( (farmAction == null) || (!farmAction.equalsIgnoreCase("delete")) ){
            XaFleetUtil.submitXaFleetRefreshAfterXMins(farmName, "exa_private_cloud", 5, m_repConn);
        }

    }
}
