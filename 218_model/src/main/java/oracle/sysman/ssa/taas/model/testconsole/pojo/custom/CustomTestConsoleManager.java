/*
 * Supplies the custom-type hooks that TestConsoleManager runs around create, update, delete and
 * get of assets, tests and trials, plus a reader for monitoring job output. Assets and trials
 * carry a ParametersContainer that the pre-create and pre-update hooks write into the
 * "CUSTOM_PARAMS" property as a ClobDomain, and the get hooks rebuild from that property's string
 * form. Both sides must keep the same property name and a text form that the ParametersContainer
 * string constructor can parse. Tests only get their asset ID copied into a property.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo.custom;

import java.util.List;

import oracle.jbo.domain.ClobDomain;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.StepStatus;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.testconsole.pojo.ParametersContainer;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;

/**
 * Manages the lifecycle operations for all objects under Custom.
 */
public class CustomTestConsoleManager extends TestConsoleManager<CustomAsset, CustomTest, CustomTrial>
{
	/**
	 * Logger.
	 */
	private static final Logger _logger = Logger.getLogger(CustomTestConsoleManager.class);
	
	/**
	 * Returns the output of the monitoring directive step of this trial's monitoring job.
	 * 
	 * @param cTrial
	 * @return
	 * @throws Exception
	 */
    public String getCustomTrialMonitoringLogs(CustomTrial cTrial) throws Exception
    {
    	// Stays null when the trial has no monitoring execution ID, the job returns no step list,
    	// or no step has the expected name.
    	String rtnVal = null;
    	try{
    		String execId = cTrial.getMonitoringJobExecId();
    		if(execId!=null){
	    		JobManager jobMan = JobManager.instance();
	    		List<StepStatus> steps = jobMan.getStepStatus(TaasContext.getContext().getConnection(), execId);
	    		if(steps!=null){
	    			for(StepStatus step: steps){
	    				// The loop does not stop at a match, so if several steps share this name
	    				// the output of the last one is returned.
	    				if("ExecuteMonitoringDirective".equals(step.getName())){
	    					String output = step.getOutput();
	    					rtnVal = output;
	    				}
	    			}
	    		}
    		}
    		return rtnVal;
    	}catch(Exception e){
    		// The exception is logged and rethrown unchanged, so callers still see the original
    		// failure.
    		_logger.severe("Unable to retrieve the monitoring logs for trial", e);
    		throw e;
    	}
    }
    
	@Override
	protected void preProcessCreateTestAsset(CustomAsset asset) {
		//Store the custom parameters in the "CUSTOM_PARAMS" property
		ParametersContainer para = asset.getCustomParameters();
		// The asset must already hold a parameters container, since para is dereferenced without a
		// null check.
		asset.setProperty("CUSTOM_PARAMS", new ClobDomain(para.toTaasPropValue()));
	}

	@Override
	protected void postProcessCreateTestAsset(CustomAsset asset) {

	}

	@Override
	protected void preProcessUpdateTestAsset(CustomAsset asset) {
		//Store the custom parameters in the "CUSTOM_PARAMS" property
		ParametersContainer para = asset.getCustomParameters();
		asset.setProperty("CUSTOM_PARAMS", new ClobDomain(para.toTaasPropValue()));
	}

	@Override
	protected void postProcessUpdateTestAsset(CustomAsset asset) {

	}

	/**
	 * No extra work runs around deleting custom assets, tests or trials.
	 */
	@Override
	protected void preProcessDeleteTestAsset(long assetId) {

	}

	@Override
	protected void postProcessDeleteTestAsset(long assetId) {

	}

	@Override
	protected void postProcessGetTestAsset(CustomAsset asset) {

		//Convert the "CUSTOM_PARAMS" property back to a parameters container
		if (asset != null) {
			// Any stored value is turned to text with toString and parsed into a new container; if
			// the property is absent the asset keeps whatever parameters it already had.
			Object customParamProp = asset.getProperty("CUSTOM_PARAMS");
			if (customParamProp != null) {
				String customParamStr = customParamProp.toString();
				asset.setCustomParameters(new ParametersContainer(customParamStr));
			}
		}
	}

	/**
	 * The asset ID is stored as its decimal text, e.g. asset 42 becomes "42", and the update hook
	 * repeats this so the property follows a changed asset.
	 */
	@Override
	protected void preProcessCreateTest(CustomTest test) {
		//Set the property which has the asset id
		test.setProperty("PROPERTY_ASSET_IDS", test.getAssetId()+"");
	}

	@Override
	protected void postProcessCreateTest(CustomTest test) {

	}

	@Override
	protected void preProcessUpdateTest(CustomTest test) {
		//Set the property which has the asset id
		test.setProperty("PROPERTY_ASSET_IDS", test.getAssetId()+"");
	}

	@Override
	protected void postProcessUpdateTest(CustomTest test) {

	}

	@Override
	protected void preProcessDeleteTest(long testId) {

	}

	@Override
	protected void postProcessDeleteTest(long testId) {

	}

	@Override
	protected void postProcessGetTest(CustomTest test) {
		//Nothing needed	
	}

	@Override
	protected void preProcessCreateTrial(CustomTrial trial) {
		ParametersContainer para = trial.getCustomParameters();
		trial.setProperty("CUSTOM_PARAMS", new ClobDomain(para.toTaasPropValue()));
	}

	@Override
	protected void postProcessCreateTrial(CustomTrial trial) {

	}

	//Store the custom parameters in the "CUSTOM_PARAMS" property
	@Override
	protected void preProcessUpdateTrial(CustomTrial trial) {
		// A null trial is skipped here, but a non-null trial must still hold a parameters
		// container.
		if(trial!=null){
			ParametersContainer para = trial.getCustomParameters();
			trial.setProperty("CUSTOM_PARAMS", new ClobDomain(para.toTaasPropValue()));
		}
	}

	@Override
	protected void postProcessUpdateTrial(CustomTrial trial) {

	}

	@Override
	protected void preProcessDeleteTrial(long trialId) {

	}

	@Override
	protected void postProcessDeleteTrial(long trialId) {

	}

	@Override
	protected void postProcessGetTrial(CustomTrial trial) {
		Object customParamProp = trial.getProperty("CUSTOM_PARAMS");
		// When the property is missing, the trial keeps its current parameters instead of being
		// reset.
		if(customParamProp!=null) trial.setCustomParameters(new ParametersContainer(customParamProp.toString()));
	}

}
