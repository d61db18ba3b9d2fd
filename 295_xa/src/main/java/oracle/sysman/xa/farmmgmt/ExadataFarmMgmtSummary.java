/*
 * Reports the outcome of a farm operation to the job output, reading the raw input and the success
 * counters that ExadataFarmMgmtPreProcessor holds in static fields. It first posts one overall
 * status line, then one "succeeded of requested" line for each kind of input (database machines,
 * spine switches, farm infrastructures) whose name list is not empty. Every message text comes
 * from the ExadataFarmMgmtMsg resource bundle in the client locale.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class ExadataFarmMgmtSummary implements Function, ExadataFarmMgmtConstants
{
    private static Logger mLogger = Logger.getLogger(ExadataFarmMgmtSummary.class);
    private Connection m_repConn = null;
    // Loaded once at class initialisation, using the client locale returned at that moment; later
    // locale changes are not picked up.
    static ResourceBundle mResourceBundle = ResourceBundle.getBundle("oracle.sysman.xa.farmmgmt.rsc.ExadataFarmMgmtMsg", NLSUtil.getClientLocale());

    public Object execute(ExecutionContext execContext, Object[] arg) throws ProcedureException{
    	mLogger.info("Entering execute");
    	try{
            ExadataFarmMgmtPreprocessedInputData processedInput = ExadataFarmMgmtPreProcessor.preprocessedInputData;
            ExadataFarmMgmtInputData rawInput = processedInput.getDpInputData();
            ExadataFarmMgmtSupportingData supportingData = ExadataFarmMgmtPreProcessor.supportingData;

            // The completed flag wins; otherwise any RAC or farm infra success gives
            // COMPLETED_WITH_ERRORS, and none gives FAILED. Example: not completed, 0 RAC and 1
            // farm infra succeeded sums to 1, so COMPLETED_WITH_ERRORS. Spine switch successes are
            // not in the sum, so a run with only those stays FAILED.
            String statusStr = ExadataFarmMgmtMsgUtil.buildNLSDisplayMessage(mResourceBundle, "FAILED");
            if(supportingData.isCompleted()) {
                statusStr = ExadataFarmMgmtMsgUtil.buildNLSDisplayMessage(mResourceBundle, "SUCCEEDED");
            }else{
                int sucCount = supportingData.getSucRacCount() + supportingData.getSucFarmInfraCount();
                if(sucCount > 0) {
                    statusStr = ExadataFarmMgmtMsgUtil.buildNLSDisplayMessage(mResourceBundle, "COMPLETED_WITH_ERRORS");
                }
            }
            ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "OVERALL_STATUS", new String[]{statusStr});

            // Each summary line takes two arguments, success count then requested count, e.g. 2
            // and 3 for two of three database machines; an empty name list prints no line.
            if(rawInput.getDbmachineNames().size() > 0) {
                String msgKey = "RAC_SUMMARY";
                ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, msgKey, new String[]{String.valueOf(supportingData.getSucRacCount()), String.valueOf(rawInput.getDbmachineNames().size())});
            }
            if(rawInput.getSpineSwitchNames().size() > 0) {
                String msgKey = "SPINE_SWITCH_SUMMARY";
                ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, msgKey, new String[]{String.valueOf(supportingData.getSucSpineSwitchCount()), String.valueOf(rawInput.getSpineSwitchNames().size())});
            }
            if(rawInput.getXaInfraNames().size() > 0) {
                String msgKey = "FARM_INFRA_SUMMARY";
                ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, msgKey, new String[]{String.valueOf(supportingData.getSucFarmInfraCount()), String.valueOf(rawInput.getXaInfraNames().size())});
            }
    	}catch(Throwable ex){
    		mLogger.severe("Exception from execute:" + ex.getMessage());
    		throw new ProcedureException(ex.getMessage(), ex);
    	}
		mLogger.info("Exiting execute");
		return null;
    }

    // Opens a connection from EMSecurityContext only on the first call, turns auto-commit off, and
    // returns that same cached connection afterwards, so changes made on it stay uncommitted until
    // the caller commits.
    Connection getEmReposConn() throws Exception
    {
            if (this.m_repConn == null) {
                    this.m_repConn = EMSecurityContext.getConnection();
                    this.m_repConn.setAutoCommit(false);
            }

            return this.m_repConn;
    }

}
