package oracle.sysman.ssa.taas.model.testconsole.pojo.custom;

import oracle.sysman.ssa.taas.model.testconsole.pojo.ParametersContainer;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

/**
 * This is a CUSTOM Trial.
 * 
 */
public class CustomTrial extends Trial
{
	/**
	 * Property key under which the monitoring job execution id is stored;
	 * getCustomTrialMonitoringLogs reads it back.
	 */
	private static final String CUSTOM_MONITORING_JOB_EXEC_ID = "CUSTOM_MONITORING_JOB_EXEC_ID";
	
	/**
	 * Parameters used by this Custom Trial
	 */
	private ParametersContainer customParameters;

	/**
	 * @return the customParameters
	 */
	public ParametersContainer getCustomParameters() {
		return customParameters;
	}

	/**
	 * @param customParameters the customParameters to set
	 */
	public void setCustomParameters(ParametersContainer customParameters) {
		this.customParameters = customParameters;
	}
	
	/**
	 * Set the ID of the monitoring job on the trial object.
	 */
	public void setMonitoringJobExecId(String id) {
		// Kept as a trial property, so it persists with the trial rather than in a field.
		setProperty(CUSTOM_MONITORING_JOB_EXEC_ID,id);
	}

	/**
	 * Get the ID of the monitoring job from the trial object.
	 * @return 
	 */
	public String getMonitoringJobExecId() {
		return getString(CUSTOM_MONITORING_JOB_EXEC_ID);
	}
}
