/*
 * Base class for job-procedure functions. The public execute entry point reads the trialID,
 * instanceID and instanceType job variables and sets TaasDPContext for one of three paths: a trial
 * run, instance creation, or agent scale-up/down. It then delegates to the subclass's
 * execute(Object[]). On failure it records an error status on the trial or instance where that
 * path has one, and it clears any context in a finally block. The protected helpers read and write
 * procedure variables, write job output and schedule VM stop/delete through
 * TaasDPContext.getContext(), so they work only while that context is set.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.io.Writer;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.utils.AgentDeploymentData;
import oracle.sysman.ssa.taas.controller.utils.DeploymentData;
import oracle.sysman.ssa.taas.controller.utils.JobUtils;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public abstract class AbstractTaasFunction implements Function {

	/**
	 * The two agent deployment activities; fromName matches only the exact upper-case names and
	 * returns null for anything else, including null.
	 */
	public static enum agentActivityType {
		SCALEUP, SCALEDOWN;

		public static agentActivityType fromName(String n) {
			if ("SCALEUP".equals(n))
				return SCALEUP;
			else if ("SCALEDOWN".equals(n))
				return SCALEDOWN;
			else
				return null;
		}
	}

	protected static final Logger LOGGER = Logger
			.getLogger(AbstractTaasFunction.class);

	/**
	 * Subclass hook that does the actual work. It is called only after TaasDPContext has been set
	 * for the current path, so implementations can read trial, deployment or agent data from it.
	 */
	protected abstract Object execute(Object[] objects)
			throws ProcedureException;

	/**
	 * Reads the scalar job variable trialID and parses it. It returns null when the variable is
	 * absent or its value is null. Non-numeric text throws NumberFormatException, which the caller
	 * turns into a ProcedureException.
	 */
	private Integer getTrialId(ExecutionContext executionContext) {
		ExecutionData data = executionContext.getExecutionData();
		Variable<ValueObject> v;
		String trialID = null;
		v = (Variable<ValueObject>) data.getVar("trialID");
		if (null != v) {
			trialID = ((ScalarValue) v.getValue()).getActualValue();
		}

		if (trialID != null)
			return Integer.parseInt(trialID);
		else
			return null;

	}

	/**
	 * Same lookup and parsing as getTrialId, applied to the instanceID variable.
	 */
	private Integer getInstanceId(ExecutionContext executionContext) {
		ExecutionData data = executionContext.getExecutionData();
		Variable<ValueObject> v;
		String instanceId = null;
		v = (Variable<ValueObject>) data.getVar("instanceID");
		if (null != v) {
			instanceId = ((ScalarValue) v.getValue()).getActualValue();
		}

		if (instanceId != null)
			return Integer.parseInt(instanceId);
		else
			return null;

	}

	/**
	 * Returns the raw instanceType text, which chooses between the instance-creation and
	 * agent-deployment paths; null when the variable is absent.
	 */
	private String getDepType(ExecutionContext executionContext) {
		ExecutionData data = executionContext.getExecutionData();
		Variable<ValueObject> v;
		String depType = null;
		v = (Variable<ValueObject>) data.getVar("instanceType");
		if (null != v) {
			depType = ((ScalarValue) v.getValue()).getActualValue();
		}

		return depType;
	}

	private Integer getAgentCount(ExecutionContext executionContext,
			String depType) {
		String key = null;
		// The deployment type selects the variable holding the agent count: TDAGENTSCALEUP reads
		// numScaleUp and TDAGENTSCALEDOWN reads numScaleDown.
		if (depType.equals("TDAGENTSCALEUP")) {
			key = "numScaleUp";
		} else if (depType.equals("TDAGENTSCALEDOWN")) {
			key = "numScaleDown";
		}
		ExecutionData data = executionContext.getExecutionData();
		Variable<ValueObject> v;
		String agentCount = null;
		v = (Variable<ValueObject>) data.getVar(key);
		if (null != v) {
			agentCount = ((ScalarValue) v.getValue()).getActualValue();
		}

		if (agentCount != null)
			return Integer.parseInt(agentCount);
		else
			return null;

	}

	/**
	 * Dispatches on the job variables present. A non-null trialID takes the trial path; otherwise
	 * instanceType chooses between instance creation and agent scaling. Each path sets
	 * TaasDPContext before calling execute(objects), wraps any failure in ProcedureException and
	 * clears the context afterwards.
	 */
	public Object execute(ExecutionContext executionContext, Object[] objects)
			throws ProcedureException {
		Integer trialID = null;
		Integer instanceID = null;
		String depType = null;
		Integer agentCount = null;

		try {
			trialID = getTrialId(executionContext);
		} catch (Exception e) {
			writeToJobOutput(
					"Error while setting the TaasDPContext. Please check error logs for details.",
					true);
			throw new ProcedureException(
					"Error while setting the TaasDPContext. Please check error logs for details.",
					e);
		}

		if (trialID != null) {
			try {
				try {

					// Set the TaasContext explicitly and set the job owner as the
					// owner for TaasContext
					TaasContext.setContext(
							executionContext.getContextConnection(), Locale.ENGLISH,
							executionContext.getJobOwner());
					// The trial record supplies the owner stored on TaasDPContext, which is
					// separate from the job owner given to TaasContext above.
					Trial trial = TrialUtils.getTrial(trialID);
					TaasDPContext.setContext(executionContext, trialID,
							trial.getOwner());

				} catch (Exception e) {
					writeToJobOutput(
							"Error while setting the TaasDPContext. Please check error logs for details.",
							false);
					throw new ProcedureException(
							"Error while setting the TaasDPContext. Please check error logs for details.",
							e);
				}

				// Any exception from context setup or from the subclass, including the
				// ProcedureException thrown just above, reaches the outer catch. The trial is
				// therefore moved to an error status either way.
				return execute(objects);
			} catch (Exception e) {
				try {
					// Log a generic error onto the trial logs if the failure
					// carries a cause
					if (e.getCause() != null) {
						TrialUtils
								.updateTrialExecData(
										trialID,
										"\r\nAn unexpected error occurred during trial execution. Please contact your administrator for details.\r\n",
										false, true);
					}

				} catch (Exception e1) {
					LOGGER.severe(
							"Error while upating the trial logs for trial with id "
									+ trialID, e1);
				}
				try {

					// Reloads the trial and maps its current status code to an error status: 20 or
					// 12 give ERROR_PREPARING, 30 gives ERROR_SUBMITTING, 32 gives ERROR and 40
					// gives ERROR_PREPARING_DATA. Any other code leaves the trial untouched and
					// also skips quota release and VM cleanup.
					Trial trial = TrialUtils.getTrial(trialID);
					int currStatus = trial.getStatus();
					TrialStatus newStatus = null;
					// Get status based on current status
					if ((currStatus == 20)
							|| (currStatus == 12)) {
						newStatus = TrialStatus.ERROR_PREPARING;
					} else if (currStatus == 30) {
						newStatus = TrialStatus.ERROR_SUBMITTING;
					} else if (currStatus == 32) {
						newStatus = TrialStatus.ERROR;
					} else if (currStatus == 40) {
						newStatus = TrialStatus.ERROR_PREPARING_DATA;
					}

					if (newStatus != null) {
						// Update the TRIAL status
						TrialUtils.updateTrialStatus(trialID,
								newStatus.getTrialStatusIntvalue());
						// The display text is looked up under the resource key TRIAL_STATUS_
						// followed by the new status's int value.
						String trialStr = TaasContext.getContext()
								.getStringFromResourceBundle(
										"TRIAL_STATUS_"
												+ newStatus
														.getTrialStatusIntvalue());
						TrialUtils.updateTrialExecData(trialID,
								"Updating trial status to " + trialStr, true,
								true);

						// Also release quota
						TrialUtils.releaseQuota(trialID);
						// The instance status receives the same int value just written to the
						// trial.
						TrialUtils.updateInstStatus(trialID,
								newStatus.getTrialStatusIntvalue());
						// Cleanup VMs
						scheduleVMjobs(TaasDPContext.getContext()
								.getTrialData());
					}
				} catch (Exception e1) {
					// Failures during this recovery are only logged, so the exception rethrown
					// below is always the original one.
					LOGGER.severe(
							"Error while upating the trial status for trial with id "
									+ trialID, e1);
				}
				LOGGER.severe("Exception while invoking the TaaS function", e);

				throw new ProcedureException(
						"Exception while invoking the TaaS function", e);
			} finally {
				// Runs on success and on failure so this job's context does not outlive the call;
				// the null check covers a failure before the context was set.
				if (TaasDPContext.getContext() != null)
					TaasDPContext.clearContext();
			}
		}

		else {

			// No trialID, so the job targets an instance identified by instanceID and
			// instanceType.
			try {
				instanceID = getInstanceId(executionContext);
				depType = getDepType(executionContext);
			} catch (Exception e) {
				writeToJobOutput(
						"Error while setting the TaasDPContext. Please check error logs for details.",
						true);
				throw new ProcedureException(
						"Error while setting the TaasDPContext. Please check error logs for details.",
						e);
			}

			DeploymentData depData = null;
			AgentDeploymentData agentDepData = null;
			if (!(depType.equals("TDAGENTSCALEUP") || depType
					.equals("TDAGENTSCALEDOWN"))) {

				// Create Instance
				try {
					try {

						TaasDPContext.setContextForCreateInstance(executionContext,
								instanceID, depType);

						// depData is kept for the catch below, which uses its deployment type to
						// choose how the instance status is updated.
						depData = TaasDPContext.getContext().getDeploymentData();

					} catch (Exception e) {
						writeToJobOutput(
								"Error while setting the TaasDPContext. Please check error logs for details.",
								false);
						throw new ProcedureException(
								"Error while setting the TaasDPContext. Please check error logs for details.",
								e);
					}

					return execute(objects);
				} catch (Exception e) {

					try {
						// ENV deployments go to handleEnvInstanceUpdate; every other deployment
						// type goes to handleTDInstanceUpdate.
						if (DeploymentData.DeploymentType.ENV.equals(depData
								.getDeploymentType())) {
							TrialUtils.handleEnvInstanceUpdate(depData);
						} else {
							TrialUtils.handleTDInstanceUpdate(depData);
						}
					} catch (Exception e1) {
						LOGGER.severe(
								"Error while upating the instance status for instance with id "
										+ instanceID + " and type " + depType,
								e1);
					}

					LOGGER.severe("Exception while invoking the TaaS function",
							e);

					throw new ProcedureException(
							"Exception while invoking the TaaS function", e);
				} finally {
					if (TaasDPContext.getContext() != null)
						TaasDPContext.clearContext();
				}

			}

			else {

				// Agent Deployment procedures
				try {
					try {

						// agentCount is null when the scale variable is absent, and it is passed
						// on unchanged.
						agentCount = getAgentCount(executionContext, depType);

						TaasDPContext.setContextForAgentDeployment(executionContext,
								instanceID, agentCount);

						agentDepData = TaasDPContext.getContext()
								.getAgentDeploymentData();

					} catch (Exception e) {
						writeToJobOutput(
								"Error while setting the TaasDPContext. Please check error logs for details.",
								false);
						throw new ProcedureException(
								"Error while setting the TaasDPContext. Please check error logs for details.",
								e);
					}

					return execute(objects);
				} catch (Exception e) {
					// Unlike the other two paths, a failure here updates no trial or instance
					// status; it is only logged and rethrown.
					LOGGER.severe("Exception while invoking the TaaS function",
							e);

					throw new ProcedureException(
							"Exception while invoking the TaaS function", e);
				} finally {
					if (TaasDPContext.getContext() != null)
						TaasDPContext.clearContext();
				}

			}

		}
	}

	/**
	 * Schedules stop and delete jobs, first for the environment instance and then for the test
	 * driver instance. A side is skipped when its details or assembly instance target GUID are
	 * null. Each operation is skipped when its schedule is null or has numSeconds of -1, and a
	 * note goes to job output either way. Any failure is reported on the error writer and rethrown
	 * as ProcedureException; nothing scheduled earlier is undone here.
	 */
	protected void scheduleVMjobs(TrialData trialData)
			throws ProcedureException {

		TrialData.TestDriverDetails tdDetails = trialData.getTestDriverDetails();
		TrialData.EnvironmentDetails envDetails = trialData.getEnvironmentDetails();
		try {
			// Schedule Stop and Delete operations
			// Schedule operations on environment instance
			if (envDetails == null
					|| envDetails.getAssemblyInstanceTargetGUID() == null) {
				writeToJobOutput(
						"Skipping scheduling Stop/Delete for Environment Instance",
						false);
			} else {
				if ((envDetails.getStopSchedule() == null)
						|| (envDetails.getStopSchedule().getNumSeconds() == -1)) {
					writeToJobOutput(
							"Skipping scheduling operation Stop for Environment Instance",
							false);
				} else {
					TrialUtils.scheduleVMstop(
							envDetails.getAssemblyInstanceTargetGUID(),
							envDetails.getStopSchedule());
					writeToJobOutput(
							"Stop Scheduling for Environment Instance done",
							false);

				}
				if ((envDetails.getDeleteSchedule() == null)
						|| (envDetails.getDeleteSchedule().getNumSeconds() == -1)) {
					writeToJobOutput(
							"Skipping scheduling operation Delete for Environment Instance",
							false);
				} else {
					TrialUtils.scheduleVMdelete(
							envDetails.getAssemblyInstanceTargetGUID(),
							envDetails.getInstanceName(),
							envDetails.getDeleteSchedule());
					writeToJobOutput(
							"Delete Scheduling for Environment Instance done",
							false);
				}
			}
			// Schedule operations on test driver instance
			if (tdDetails != null
					&& tdDetails.getAssemblyInstanceTargetGUID() != null) {
				if ((tdDetails.getStopSchedule() == null)
						|| (tdDetails.getStopSchedule().getNumSeconds() == -1)) {
					writeToJobOutput(
							"Skipping scheduling operation Stop for Test Driver Instance",
							false);
				} else {
					TrialUtils.scheduleVMstop(
							tdDetails.getAssemblyInstanceTargetGUID(),
							tdDetails.getStopSchedule());
					writeToJobOutput(
							"Stop Scheduling for Test Driver Instance done",
							false);
				}
				if ((tdDetails.getDeleteSchedule() == null)
						|| (tdDetails.getDeleteSchedule().getNumSeconds() == -1)) {
					writeToJobOutput(
							"Skipping scheduling operation Delete for Test Driver Instance",
							false);
				} else {
					TrialUtils.scheduleVMdelete(
							tdDetails.getAssemblyInstanceTargetGUID(),
							tdDetails.getInstanceName(),
							tdDetails.getDeleteSchedule());
					writeToJobOutput(
							"Delete Scheduling for Test Driver Instance done",
							false);
				}
			} else {

				writeToJobOutput(
						"Skipping scheduling Stop/Delete for Test Driver Instance",
						false);
			}

		} catch (Exception e) {
			writeToJobOutput(
					"Error scheduling post session Operations. Please check error logs for details.",
					true);
			throw new ProcedureException(
					"Error scheduling post session Operations. Please check error logs for details.",
					e);
		}
	}

	/**
	 * Overwrites the scalar value of an existing execution variable in place and returns that
	 * value object. It returns null and changes nothing when there is no execution data, no such
	 * variable or no value. A non-scalar value causes ClassCastException.
	 */
	protected ValueObject setScalarData(String sVarName, String sValue)
			throws LockedVariableException {

		Variable<ValueObject> v;
		ValueObject retObj = null;
		if (null != getExecuteData()) {
			v = getExecuteData().getVar(sVarName);

			if (null != v && null != v.getValue()) {
				((ScalarValue) v.getValue()).setActualValue(sValue);
				retObj = v.getValue();
			}
		}
		return retObj;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected ValueObject setMapData(String sVarName,
			Map<String, List<String>> sValue) throws Exception {

		Variable v;
		ValueObject retObj = null;
		if (null != getExecuteData()) {
			v = getExecuteData().getVar(sVarName);

			if (null != v && null != v.getValue()) {
				MapValue mapVal = (MapValue) v.getValue();
				if (mapVal != null) {
					for (String mapEntry : sValue.keySet()) {
						ValueObject vObj1 = mapVal.getProperty(mapEntry);
						if (vObj1 != null) {
							ListValue listVal = (ListValue) vObj1;
							for (String val : sValue.get(mapEntry)) {
								// A ProcedureManager is obtained from the context's connection for
								// each value, and it creates that value's scalar.
								ProcedureManager manager = ProcedureManagerFactory
										.instance(
												TaasDPContext.getContext()
														.getConnection())
										.getManager();
								listVal.add(manager.createScalarValue(val));
							}
						}
					}
				}

				retObj = v.getValue();
			}
		}
		return retObj;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected ValueObject setListData(String sVarName, List<String> sValue)
			throws Exception {

		Variable v;

		if (null == getExecuteData()) {
			return null;
		}

		v = getExecuteData().getVar(sVarName);

		if (null == v) {
			return null;
		}

		if (null == v.getValue()) {
			return null;
		}

		ListValue lVal = (ListValue) v.getValue();
		for (String val : sValue) {
			ProcedureManager manager = ProcedureManagerFactory.instance(
					TaasDPContext.getContext().getConnection()).getManager();
			lVal.add(manager.createScalarValue(val));
		}

		return lVal;
	}

	/**
	 * Creates one target of targetType per name in the named target list variable and returns them
	 * in input order. A null or empty input returns null, while a missing variable or value
	 * returns an empty list.
	 */
	protected List<Target> addToTargetList(String tListVarName,
			List<String> targetsToBeAdded, String targetType)
			throws LockedVariableException {

		Variable<TargetList> v;

		List<Target> rtnObj = null;
		if (targetsToBeAdded == null || targetsToBeAdded.size() == 0) {
			return null;
		}
		rtnObj = new ArrayList<Target>(targetsToBeAdded.size());
		if (null != getExecuteData()) {
			v = getExecuteData().getVar(tListVarName);

			if (null != v && null != v.getValue()) {
				TargetList tList = (TargetList) v.getValue();

				for (String tgt : targetsToBeAdded) {
					Target rtnTgt = tList.createTarget(tgt, targetType);
					rtnObj.add(rtnTgt);
				}
			}
		}
		return rtnObj;
	}

	/**
	 * Replaces the whole value of an existing variable with cValue, which must also be a
	 * ValueObject. Variables with no current value are left alone.
	 */
	protected void setConfigData(String cVarName, ConfigData cValue)
			throws LockedVariableException {

		Variable<ValueObject> v;

		if (null != getExecuteData()) {
			v = getExecuteData().getVar(cVarName);

			if (null != v && null != v.getValue()) {
				v.setValue((ValueObject) cValue);
			}
		}

	}

	/**
	 * Looks the variable up in the supplied configData rather than in the execution data.
	 * Execution data must still exist for anything to be written.
	 */
	protected ValueObject setScalarData(String sVarName, String sValue,
			ConfigData configData) throws LockedVariableException {

		Variable<ValueObject> v;
		ValueObject retObj = null;

		if (null != getExecuteData()) {
			v = configData.getVar(sVarName);
			if (null != v && null != v.getValue()) {
				((ScalarValue) v.getValue()).setActualValue(sValue);
				retObj = v.getValue();
			}
		}

		return retObj;
	}

	/**
	 * Returns the scalar text of an execution variable, or null when there is no execution data or
	 * no such variable.
	 */
	protected String getVariableValueAsString(String sVarName) {

		Variable<ValueObject> v;

		if (null != getExecuteData()) {
			v = getExecuteData().getVar(sVarName);
			if (null != v) {
				return ((ScalarValue) v.getValue()).getActualValue();
			}
		}
		return null;
	}

	/**
	 * Every variable helper above goes through here, so each one requires TaasDPContext to be set.
	 */
	protected ExecutionData getExecuteData() {
		return TaasDPContext.getContext().getExecuteData();
	}

	/**
	 * Writes the message and a line separator to the job's error writer when isErr is true,
	 * otherwise to its output writer. It then closes the writer and commits the context
	 * connection. A null message is ignored, and any failure is only logged, so callers never
	 * receive an exception from this method.
	 */
	protected void writeToJobOutput(String message, boolean isErr) {

		Writer errorWriter = null;
		if (message != null) {
			try {
				if (isErr) {
					errorWriter = TaasDPContext
							.getContext()
							.getExecutionContext()
							.getErrorWriter(
									TaasDPContext.getContext().getConnection());
				} else {
					errorWriter = TaasDPContext
							.getContext()
							.getExecutionContext()
							.getOutputWriter(
									TaasDPContext.getContext().getConnection());
				}
				errorWriter.write(message);
				errorWriter.write(System.getProperty("line.separator"));
			} catch (Exception sqle) {
				LOGGER.severe("Error writing job error writer", sqle);
			} finally {
				try {
					if (errorWriter != null) {
						errorWriter.close();
						TaasDPContext.getContext().getConnection().commit();
					}
				} catch (Exception e) {
					LOGGER.severe("Error closing job error writer", e);
				}
			}
		}
	}

	/**
	 * Finds the latest procedure with the given name and builds a new configuration for it. The
	 * returned config data can be filled with the setScalarData overload that takes ConfigData.
	 */
	protected ConfigData getConfigDataForDP(String dpName) throws PAFException,
			SQLException {
		ProcedureManager manager = ProcedureManagerFactory.instance(
				TaasDPContext.getContext().getConnection()).getManager();
		Procedure proc = manager.getLatestProcedureByName(dpName);
		ProcedureConfiguration config = manager
				.createProcedureConfiguration(proc);
		ConfigData configData = (ConfigData) config.getConfigData();

		return configData;
	}

	/**
	 * Builds a reference to the named credential credName owned by userName, with an empty
	 * extra-info map and a default activity.
	 */
	public EMCredentialReferenceForCredName createNameCredReferenceFromExistingCred(
			String userName, String credName) throws EMCredentialException {

		Map<String, String> map = new HashMap<String, String>();

		EMActivity activity = EMCredentialObjectFactory.createActivity(
				"DEFAULT_PLUGIN",
				"DEFAULT_FUNCTIONALITY",
				"DEFAULT_ACTION",
				"DEFAULT_SUBACTION");
		EMCredsExtraInfo info = EMCredentialObjectFactory
				.createEMCredsExtraInfo(map);

		EMCredentialReferenceForCredName namedCredReference = EMCredentialObjectFactory
				.createCredentialReferenceUsingNamedCred(userName, credName,
						info, activity);

		return namedCredReference;

	}

	protected String getMainFileName(String entityURN) throws Exception {
		return JobUtils.getMainFileName(entityURN);
	}

	/**
	 * Formats the current time as yyyy-MM-dd_HH:mm:ss on a 24-hour clock in the JVM's default time
	 * zone, using a new formatter on each call.
	 */
	protected String getCurrentTime() {
		java.util.Date now = new java.util.Date();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd_HH:mm:ss");
		return formatter.format(now);
	}

}
