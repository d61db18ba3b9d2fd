/*
 * Handles a status callback from a deployment-procedure execution instance and moves the linked
 * patch plan to its next state. executeCommand reads instanceGuid, instanceStatus and
 * executionGuid from the command parameters, finds the plan, and ignores callbacks from any
 * instance that is not the plan's newest. For the stop status it first removes stale
 * execution-instance records. It then branches on the plan's current status to change the
 * PlanDeployer state, write the plan status, save feature-usage records per target type, and
 * commit on the job owner's connection. The private helpers each wrap one repository query or
 * PL/SQL block, or one procedure or job manager call.
 */
package oracle.sysman.emmos.commands.patch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.emInternalSDK.core.patch.deploy.InstanceStatus;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployStatus;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.exception.InvalidInstanceException;
import oracle.sysman.emInternalSDK.core.patch.fu.FeatureUsageException;
import oracle.sysman.emInternalSDK.core.patch.fu.FeatureUsageHelper;
import oracle.sysman.emInternalSDK.core.patch.fu.PlanOperation;
import oracle.sysman.emInternalSDK.core.patch.util.ExaSystemUtil;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emInternalSDK.core.patch.util.SystemPlanUtil;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emdrep.jobs.cred.CredentialUtil;
import oracle.sysman.emmos.common.CommUtils;
import oracle.sysman.emmos.mos.patch.da.EmPlanDao;
import oracle.sysman.emmos.patch.plan.PatchPlanUtils;
import oracle.sysman.emmos.services.patch.EMMOSPatchServiceImpl;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.util.PlanUtils;

/**
 * 
 * Command step that updates the patch plan state from the status of its
 * execution instance.
 * 
 */
public class UpdatePatchPlanState implements CommandExecutor, LongRunningCommand {

	private static final Logger LOGGER = Logger.getLogger(UpdatePatchPlanState.class);

	// The patch plan/execution instance guid of the deployment procedure
	private static final String INSTANCE_GUID = "instanceGuid";

	// the execution instance returned status of the deployment procedure
	private static final String INSTANCE_STATUS = "instanceStatus";
	// the execution (not instance) guid
	private static final String EXECUTION_GUID = "executionGuid";
	/**
	 * Compared as a string against the raw instanceStatus parameter, not against the parsed
	 * InstanceStatus, so it must match the parameter text exactly.
	 */
	private static final String STOP_STATUS = "8";

	/**
	 * Put in front of the tracking URL only in insertNewExecutionInstanceRecord, and only when no
	 * servlet context is available.
	 */
	private static final String EM_PREFIX = "/em/";

	private static final String GET_PATCH_PLAN_GUID = "SELECT plan_guid "
			+ "FROM gc_pc_execution_instances " + "WHERE instance_guid = hextoraw(?)";

	// Check if the execution instance is the latest one created based on patch plan
	// guid.
	private static final String GET_LATEST_CREATED_PLAN_GUID =
	"SELECT instance_guid " + "FROM (" + "SELECT * " + "FROM gc_pc_execution_instances "
			+ " WHERE plan_guid = hextoraw(?) " + " ORDER BY created DESC" + ") "
			+ "WHERE ROWNUM=1";
	// Check if there is already issues generated for the patch plan
	private static final String GET_PATCH_ANALYSIS_STATUS = "WITH plan_guid AS "
			+ "(SELECT HEXTORAW(?) AS plan_guid " + "FROM dual) " + "SELECT 1 " + "FROM ("
			+ "SELECT 1 " + "FROM em_pc_plan_issues i, plan_guid p "
			+ "WHERE i.plan_guid = p.plan_guid " + "UNION ALL "
			+ "SELECT 1 " + "FROM em_pc_plan_messages m, plan_guid p "
			+ "WHERE m.plan_guid = p.plan_guid " + "AND m.severity != 'INFO'" + ") "
			+ "WHERE rownum = 1";

	// Clear analysis results
	private static final String DELETE_ANALYSIS_RESULTS = "BEGIN "
			+ "em_intsdk_patch_central.delete_analysis_results(p_plan_guid => hextoraw(?)); "
			+ "END;";

	/**
	 * Keyed on both the instance guid and the execution guid, so each execution of an instance has
	 * its own record. If no row matches, getInstacneRecordStatus returns null and every
	 * isStoppedFor check is false.
	 */
	private static final String GET_INSTANCE_RECORD_STATUS = "select record_status "
			+ "from gc_pc_execution_instances " + "where instance_guid = hextoraw(?)"
			+ "and execution_guid = hextoraw(?)";

	/**
	 * isStoppedForRescheduleFromPAF reads only whether a row exists. An empty result, meaning no
	 * job execution history for this execution id, is taken as a reschedule from the PAF page.
	 */
	private static final String GET_STOPPED_DP_RECORD =
			"select 1 from mgmt$job_execution_history where execution_id = hextoraw(?) and rownum = 1";

	/**
	 * Binds the instance guid and then the execution guid, both as hex strings turned into RAW by
	 * hextoraw. The caller's explicit commit makes the deletion durable.
	 */
	private static final String DELETE_STALE_INSTANCE_RECORD = "BEGIN "
			+ "em_intsdk_patch_central.delete_execution_instance(p_instance_guid => hextoraw(?), p_execution_guid => hextoraw(?)); "
			+ "END;";

	/**
	 * Five binds in this order: plan, instance, execution, instance type, tracking URL. The
	 * execution guid bound here is the one the procedure manager now reports for the submission,
	 * not the guid from the callback.
	 */
	private static final String SAVE_NEW_INSTANCE_RECORD = "BEGIN "
			+ "em_intsdk_patch_central.save_execution_instance( " + "p_plan_guid => hextoraw(?), "
			+ "p_instance_guid => hextoraw(?), " + "p_execution_guid => hextoraw(?), "
			+ "p_instance_type => ?, " + "p_tracking_url => ?); " + "END;";

	/**
	 * A row exists only when the instance was created at or after the plan's last_analyzed time.
	 * If last_analyzed is null, the comparison is unknown and no row comes back. Either way the
	 * IN_PROGRESS and UNRESOVLED_ISSUES branches then exit without changing the plan.
	 */
	private static final String IS_INST_CREATED_AFTER_LAST_ANALYSIS =
			"SELECT 1 " + "FROM em_pc_plans p, "
					+ "gc_pc_execution_instances i " + "WHERE p.plan_guid = hextoraw(?) "
					+ "AND i.plan_guid = p.plan_guid " + "AND i.instance_guid = ? "
					+ "AND i.created >= p.last_analyzed " + "AND rownum = 1";

	/**
	 * Deletes the failed OPatch conflict prereq results on the homes of the plan's
	 * targets.
	 */
	private static final String
			DELETE_OPATCH_CONFLICT_PREREQ_RESULT_ON_PLAN_HOMES =
			"DECLARE " +
					"  l_plan_guid RAW(16) := hextoraw(?); " +
					"    CURSOR conflicts IS " +
					"    SELECT DISTINCT ar.host_name, ar.oracle_home_path, ar.prereq_name " +
					"      FROM em_pc_plan_patches pp, " +
					"           gc_pc_targets t, " +
					"           gc_pc_plan_analysis_rs ar " +
					"     WHERE pp.plan_guid = l_plan_guid " +
					"       AND t.target_guid = pp.target_guid " +
					"       AND ar.plan_guid = pp.plan_guid " +
					"       AND ar.host_name = t.host_name " +
					"       AND ar.oracle_home_path = t.oracle_home " +
					"       AND ar.prereq_name = 'CheckConflictAgainstOH' " +
					"       AND ar.prereq_status = 1; " +
					"BEGIN " +
					"  FOR conflict_rec in conflicts " +
					"  LOOP " +
					"    em_intsdk_patch_central.delete_analysis_results( " +
					"      p_plan_guid => l_plan_guid, " +
					"      p_host_name => conflict_rec.host_name, " +
					"      p_home_location => conflict_rec.oracle_home_path, " +
					"      p_prereq_name => conflict_rec.prereq_name); " +
					"  END LOOP; " +
					"END; ";

	/**
	 * One hour in milliseconds (60 * 60 * 1000 = 3,600,000). This is the upper bound on the wait
	 * for revert analysis before a rollback deploy is submitted.
	 */
	private static final int TIMEOUT = 60 * 60 * 1000;
	/**
	 * Fifteen seconds between polls, so an uninterrupted wait makes at most 3,600,000 / 15,000 =
	 * 240 checks.
	 */
	private static final int INTERVAL = 15 * 1000;

	/**
	 * Returns {stepStatus, statusCode}. stepStatus starts at 5 and stays 5 on success and on every
	 * early exit except two: missing parameters and an unresolved plan both set it to 3. Any
	 * exception reaching the outer catch sets 4 and 7.
	 */
	@SuppressWarnings("unchecked")
	public int[] executeCommand(String commandName, HashMap commandParameters,
			CommandManager manager) {

		int stepStatus = 5;
		int statusCode = 0;

		Connection repConn = null;
		String instanceGuid = null;
		String executionGuid = null;
		String instanceStatus = null;
		String newPlanStatus = null;
		String jobExecutionId = null;
		PlanDeployer pd = null;
		EMSecurityContext sc = null;
		// Set once UpdateTargetState has run in the interactive-mode block, so the finally block
		// does not run it a second time.
		boolean targetUpdateDone = false;
		try {
			// Every query, PL/SQL call and explicit commit in this method uses this one
			// connection, as do the helper methods it is passed to.
			repConn = manager.getJobOwnerConnection();
			String emUser = manager.getJobOwner();
			// Made for the job owner and cleared in the finally block, after the optional
			// target-state update there.
			sc = CredentialUtil.getSecurityContext(emUser);
			if (LOGGER.isFineEnabled()) {
				LOGGER.fine("UpdatePatchPlanState: Start updating patch plan state...");
			}

			// Get deployment procedure status code
			instanceGuid = (String) commandParameters.get(INSTANCE_GUID);
			instanceStatus = (String) commandParameters.get(INSTANCE_STATUS);
			// An execution guid that is absent or empty is replaced by "0" just below, so only the
			// instance guid and the status can make the check that follows fail.
			executionGuid = (String) commandParameters.get(EXECUTION_GUID);

			// Default the execution guid when it is not provided.
			if (executionGuid == null || executionGuid.isEmpty())
				executionGuid = "0";

			// If instance guid, status or execution guid is not available in the
			// parameters
			if (instanceGuid == null || instanceGuid.isEmpty()
					|| instanceStatus == null || instanceStatus.isEmpty()
					|| executionGuid == null || executionGuid.isEmpty()) {
				LOGGER.severe("UpdatePatchPlanState: Aborting, param "
						+ "\"instanceGuid\" or \"instanceStatus\" or \"executionGuid\" not provided.");
				stepStatus = 3;
				return new int[] {
						stepStatus, statusCode
				};
			}

			// Get patch plan guid
			String planGuid = PCUtilities.getPatchPlanGuid(repConn, instanceGuid);
			// A null plan guid aborts with the same step status, 3, as missing parameters. pd is
			// still null here, so the finally block skips the target-state update.
			if (planGuid == null) {
				LOGGER.severe("UpdatePatchPlanState: Aborting, could not get the patch plan.");
				stepStatus = 3;
				return new int[] {
						stepStatus, statusCode
				};
			}

			if (LOGGER.isFineEnabled()) {
				LOGGER.fine("UpdatePatchPlanState: Execution instance guid "
						+ instanceGuid + ", " + "Execution instance status "
						+ instanceStatus + ", " + "Patch plan guid " + planGuid);
			}

			// A stopped instance (status 8) may come from rescheduling or cancelling
			// the plan, the DP or the job; such callbacks only clean up the stale
			// execution instance records.
			boolean isLatest = isLatestCreatedInstance(repConn, planGuid, instanceGuid);

			// isLatest is also false when the plan has no execution instances, because
			// equalsIgnoreCase(null) is false. An older instance never changes the plan. Its only
			// work is deleting itself when it was stopped and its record status is
			// CANCEL_DP_STALE. It then returns with stepStatus still 5.
			if (!isLatest) {
				if (instanceStatus.equals(STOP_STATUS)
						&& isStoppedForCancelDPSchedule(repConn, instanceGuid,
								executionGuid)) {
					deleteStoppedDPInstance(repConn, instanceGuid);
					deleteStaleExecutionInstanceRecord(repConn, instanceGuid,
							executionGuid);
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: it the callback for "
								+ "stopping DP when cancel schedule, delete the instance");
					}
				}
				LOGGER.severe("UpdatePatchPlanState: Not the latest created instance, exit from the job.");
				return new int[] {
						stepStatus, statusCode
				};
			}

			// Read once here, this status drives the stop handling below, the choice of instance
			// type in insertNewExecutionInstanceRecord, and the long branch chain that follows.
			String currentPlanStatus = PatchPlanUtils
					.getCurrentPlanStatus(repConn, planGuid);

			if (LOGGER.isFineEnabled()) {
				LOGGER.fine("UpdatePatchPlanState: Current plan status "
						+ currentPlanStatus);
			}

			// For a stopped latest instance the checks run in this order: reschedule-stale record,
			// cancel-DP-stale, cancel-job-stale, then a PAF-page reschedule or a stop while
			// scheduled. Only the two reschedule cases return early. The cancel and scheduled-stop
			// cases delete records and then fall through to the status mapping below.
			if (instanceStatus.equals(STOP_STATUS)) {
				// Each of the three isStoppedFor checks queries the same record status again. So
				// at most one of them can match a given record.
				if (isStoppedForReschedule(repConn, instanceGuid, executionGuid)) {
					deleteStaleExecutionInstanceRecord(repConn, instanceGuid,
							executionGuid);
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: Aborting: "
								+ "it is the callback for stopping DP when user reschedule "
								+ "the patch plan from patch plan wizard.");
					}
					return new int[] {
							stepStatus, statusCode
					};
				}
				else if (isStoppedForCancelDPSchedule(repConn, instanceGuid,
						executionGuid)) {
					// The DP submission is deleted before its record. If that deletion fails, the
					// InvalidInstanceException goes to the outer catch, the record is not deleted,
					// and the step ends with status 4.
					deleteStoppedDPInstance(repConn, instanceGuid);
					deleteStaleExecutionInstanceRecord(repConn, instanceGuid,
							executionGuid);
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: "
								+ "it is the callback for stopping DP when user cancel the schedule "
								+ "of the patch plan from patch plan wizard, "
								+ "delete the instance.");
					}
				}
				else if (isStoppedForCancelJobSchedule(repConn, instanceGuid,
						executionGuid)) {
					deleteStoppedJobInstance(repConn, instanceGuid);
					deleteStaleExecutionInstanceRecord(repConn, instanceGuid,
							executionGuid);
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: "
								+ "it is the callback for stopping job when user cancel the schedule "
								+ "of the patch plan from patch plan wizard, "
								+ "delete the instance.");
					}
				}
				else {
					// When the execution has no job execution history row, the old record is
					// replaced by a new one for the same instance. The new record points at the
					// execution the procedure manager now lists for that submission, and the
					// method returns without touching the plan status.
					if (isStoppedForRescheduleFromPAF(repConn, executionGuid)) {
						deleteStaleExecutionInstanceRecord(repConn, instanceGuid,
								executionGuid);

						insertNewExecutionInstanceRecord(repConn, instanceGuid,
								executionGuid, planGuid, currentPlanStatus);

						if (LOGGER.isFineEnabled()) {
							LOGGER.fine("UpdatePatchPlanState: Aborting: "
									+ "it is the callback for stopping DP when user reschedule "
									+ "the DP from the PAF page.");
						}
						return new int[] {
								stepStatus, statusCode
						};
					}

					// Stopped while scheduled: delete the stale record
					if (DeployablePlanStatus.SWITCH_BACK_SCHEDULED.getString()
							.equalsIgnoreCase(currentPlanStatus)
							|| DeployablePlanStatus.DEPLOY_SCHEDULED.getString()
									.equalsIgnoreCase(currentPlanStatus)
							|| DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString()
									.equalsIgnoreCase(currentPlanStatus)
							|| DeployablePlanStatus.ANALYZE_SCHEDULED.getString()
									.equalsIgnoreCase(currentPlanStatus)) {
						// For example, with the plan at DEPLOY_SCHEDULED and the instance stopped
						// from the job page, the stale record is deleted. Processing then
						// continues into the DEPLOY_SCHEDULED branch below, using the parsed stop
						// status.
						deleteStaleExecutionInstanceRecord(repConn, instanceGuid,
								executionGuid);
						if (LOGGER.isFineEnabled()) {
							LOGGER.fine("UpdatePatchPlanState: "
									+ "it is the callback for stopping DP/Job when user stop the DP/Job from PAF/Job page, "
									+ "delete the stale record.");
						}
					}
				}
			}

			// The RUNNING, SCHEDULED, SUCCEEDED and FAILED comparisons below use this parsed
			// value. The stop check above and the user-suspended check in the DEPLOY_SCHEDULED
			// branch use the raw string.
			InstanceStatus instStatus = PCUtilities.getInstanceStatus(instanceStatus);
			if (LOGGER.isFineEnabled()) {
				LOGGER.fine("UpdatePatchPlanState: getInstanceStatus..."
						+ instanceStatus);
			}
			// The first deployer is built without a target-to-patch map. The IN_PROGRESS branch
			// builds it again after the conflict-free data is settled.
			pd = PlanDeployerManager.getPlanDeployer(repConn, planGuid);
			// feature usage tracking
			FeatureUsageHelper fuHelper =
					PatchHelperFactory.getFeatureUsageHelper();
			EMMOSPatchServiceImpl patchService =
					(EMMOSPatchServiceImpl) PatchPlanUtils
							.getEMMOSPatchService();
			// The targets-per-type counts are taken once from this full map, before any branch.
			// Feature-usage records therefore count all plan targets, even when the IN_PROGRESS
			// branch later narrows existingTargetToPatch to conflict-free patches.
			Map<Target, List<Patch>> existingTargetToPatch =
					patchService.getExistingTargetPatchMap(
							(OracleConnection) repConn, planGuid);
			Map<String, Integer> targetType2CountMap =
					getTargetType2CountMap(existingTargetToPatch);

			// Statuses are compared ignoring case, and at most one branch runs. A status that
			// matches no branch changes nothing here, and execution goes on to the commit and the
			// split check.
			if (DeployablePlanStatus.IN_PROGRESS.getString().equalsIgnoreCase(
					currentPlanStatus)) {

				boolean isAfterLastAnalysis = isInstCreatedAfterLastAnalysis(repConn,
						planGuid, instanceGuid);
				if (!isAfterLastAnalysis) {
					LOGGER.severe("UpdatePatchPlanState: The execution instance is not created "
							+ "after last analysis, exit");
					return new int[] {
							stepStatus, statusCode
					};
				}
				// Any status other than RUNNING or SCHEDULED counts as a finished analysis.
				// newPlanStatus starts as CLEAN and can only be changed by the failure handling,
				// the issue check, or the PENDING rule below.
				if (InstanceStatus.RUNNING != instStatus
						&& InstanceStatus.SCHEDULED != instStatus) {
					newPlanStatus = DeployablePlanStatus.CLEAN.getString();

					try {
						boolean hasPatchAnalysisExecuted =
								hasPatchAnalysisExecuted(pd);
						if (LOGGER.isFineEnabled()) {
							LOGGER.fine("UpdatePatchPlanState: Has Patch Analysis been executed: "
									+ hasPatchAnalysisExecuted);
						}
						// When patch analysis has not run, the conflict-free table is filled for
						// the plan. Otherwise the map is switched to the existing conflict-free
						// patches. Both paths come before the deployer is rebuilt, so it sees the
						// chosen data.
						if (!hasPatchAnalysisExecuted) {
							PatchPlanUtils.populateConflictFreeTable(repConn, planGuid);
						}
						else {
							// use only the conflict-free patches of each target
							existingTargetToPatch =
									patchService.getExistingConflictFreeTargetPatchMap(
											(OracleConnection) repConn, planGuid);
						}

						// re-initialize PlanDeployer after populating conflict free patches.
						pd = PlanDeployerManager.getPlanDeployer(repConn, planGuid,
								existingTargetToPatch);

						// Called on the rebuilt deployer, so it works with the target-to-patch map
						// chosen just above.
						pd.getAnalysisResults();

						// Both cleanup paths depend on the same hasPatchAnalysisExecuted value. In
						// both, newPlanStatus becomes UNRESOVLED_ISSUES, and the issue check below
						// can only keep that status or turn it into CLEAN under -skip_conflict.
						if (InstanceStatus.FAILED == instStatus) {
							if (LOGGER.isFineEnabled()) {
								LOGGER.fine("UpdatePatchPlanState: The target analysis has failed!");
							}

							// Patch analysis not executed: remove the conflicting patches
							// from the "em_pc_plan_conflict_free" table.
							if (!hasPatchAnalysisExecuted) {
								// Without patch analysis, patches found in conflict are removed
								// from the conflict-free table, so later steps do not pick them
								// up.
								removeConflictingPatches(repConn, planGuid);
							}
							else {
								// Record an error message for the plan homes, so the patch
								// analysis status becomes UNRESOLVED_ISSUES, and delete the
								// OPatch conflict prereq results of the plan homes.
								insertErrorMsgForConfigDataStaleProblem(repConn,
										planGuid);
								// Must run after the message insert: that insert selects the same
								// failed CheckConflictAgainstOH rows this call deletes. In the
								// other order, no message would be written.
								deleteOPatchConflictPrereqResultOnPlanHomes(
										repConn, planGuid);
							}

							newPlanStatus = DeployablePlanStatus.UNRESOVLED_ISSUES.getString();
						}

						// Worked case: one em_pc_plan_messages row with severity ERROR gives
						// UNRESOVLED_ISSUES, and so does any plan issue row. With only INFO
						// messages and no issues it gives CLEAN, and newPlanStatus keeps the value
						// set above.
						String patchAnalysisStatus = getPatchAnalysisStatus(repConn, planGuid);
						String advancedOpatchOption =
								PlanUtils.getAdvancedOPatchOptionValueSpecified(pd);
						if (DeployablePlanStatus.UNRESOVLED_ISSUES.getString()
								.equals(patchAnalysisStatus)) {
							// With the -skip_conflict option, unresolved issues do not
							// block the plan.
							if ("-skip_conflict".equalsIgnoreCase(advancedOpatchOption)) {
								newPlanStatus = DeployablePlanStatus.CLEAN.toString();
							}
							else {
								newPlanStatus = patchAnalysisStatus;
							}
						}

						// Read before the state change. A CLEAN result becomes PENDING when the
						// plan is auto-deploy, or when some plan it depends on is not yet
						// deployed. For example, a clean auto-deploy plan ends as PENDING, and its
						// member plans are then set CLEAN and deployed.
						boolean isAutoDeploy = SystemPlanUtil.isAutoDeploy(repConn, planGuid);

						// Change patch plan state
						if (DeployablePlanStatus.CLEAN.getString().equals(newPlanStatus)) {
							if (isAutoDeploy
									|| !SystemPlanUtil.allDependentOnPlansDeployed(repConn,
											planGuid)) {
								newPlanStatus = DeployablePlanStatus.PENDING.getString();
							}

							// The deployer is marked successful for both CLEAN and PENDING,
							// because the PENDING rewrite happens inside this CLEAN branch.
							pd.changeState(PlanDeployStatus.State.ANALYZE_TARGETS_SUCCEEDED);

							// Add Operation audit feature entry
							addOperationAuditRecord(repConn, planGuid,
									executionGuid, targetType2CountMap,
									PlanOperation.Operation.ANALYZE,
									PlanOperation.Status.SUCCESS, fuHelper);
						}
						else {
							pd.changeState(PlanDeployStatus.State.ANALYZE_TARGETS_FAILED);

							addOperationAuditRecord(repConn, planGuid,
									executionGuid, targetType2CountMap,
									PlanOperation.Operation.ANALYZE,
									PlanOperation.Status.FAILURE, fuHelper);
						}

						// Receives the final newPlanStatus, or "ERRORS" from the catch below. The
						// commit after it makes the analysis outcome durable before any member
						// plan is touched.
						PatchPlanUtils.setAnalysisCompleteFlag(repConn, planGuid,
								newPlanStatus);
						repConn.commit();
						// Member plan statuses are set to CLEAN and committed before
						// deployNowMemberPlans is called with the same name-to-guid map.
						if (isAutoDeploy) {
							Map<String, String> deployMap =
									SystemPlanUtil.getDeployablePlansForMemberPlan(
											repConn, planGuid);

							for (String name : deployMap.keySet()) {
								String guid = deployMap.get(name);
								PatchPlanUtils.updatePlanStatus(repConn, guid,
										DeployablePlanStatus.CLEAN.getString());
							}
							repConn.commit();

							// Deploy all the children of this parent
							EmPlanDao planDao = new EmPlanDao(true);
							planDao.deployNowMemberPlans(deployMap);
						}

					}
					catch (Exception e) {
						// Any failure in the analysis block, including a feature-usage save error,
						// marks the deployer failed and the analysis flag "ERRORS". It then
						// rethrows, so the outer catch sets step status 4.
						pd.changeState(PlanDeployStatus.State.ANALYZE_TARGETS_FAILED);
						PatchPlanUtils.setAnalysisCompleteFlag(repConn,
								planGuid, "ERRORS");
						throw e;
					}
				}
			}
			else if (DeployablePlanStatus.UNRESOVLED_ISSUES
					.getString().equalsIgnoreCase(currentPlanStatus)) {

				boolean isAfterLastAnalysis = isInstCreatedAfterLastAnalysis(repConn,
						planGuid, instanceGuid);
				if (!isAfterLastAnalysis) {
					LOGGER.severe("UpdatePatchPlanState: The execution instance is not created "
							+ "after last analysis, exit");
					return new int[] {
							stepStatus, statusCode
					};
				}
				// A RUNNING callback for a plan with unresolved issues means a new analysis has
				// started. Old results are cleared, and the plan goes back to IN_PROGRESS, so the
				// completion callback for this instance reaches the IN_PROGRESS branch.
				if (InstanceStatus.RUNNING == instStatus) {
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: The target analysis is in progress.");
					}

					// Calls delete_analysis_results with only the plan guid, covering the whole
					// plan rather than single homes.
					clearTargetAnalysisResult(repConn, planGuid);

					boolean hasPatchAnalysisExecuted =
							hasPatchAnalysisExecuted(pd);
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: Has Patch Analysis been executed: "
								+ hasPatchAnalysisExecuted);
					}
					if (!hasPatchAnalysisExecuted) {
						// repopulated when the analysis completes
						PatchPlanUtils.clearConflictFreeTable(repConn, planGuid);
					}

					pd.changeState(PlanDeployStatus.State.ANALYZING_TARGETS);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.IN_PROGRESS.getString());
					// Resume target level job.
					resumeTargetLevelJob(executionGuid, repConn);
				}
			}
			else if (DeployablePlanStatus.PRE_DEPLOY_INPROGESS
					.getString().equalsIgnoreCase(currentPlanStatus)) {

				// Only SUCCEEDED counts as success. FAILED, and any other finished status, gives
				// PRE_DEPLOY_FAILED and a failure feature-usage record.
				if (InstanceStatus.RUNNING != instStatus
						&& InstanceStatus.SCHEDULED != instStatus) {
					pd.getDeploymentResults();
					if (InstanceStatus.SUCCEEDED == instStatus) {
						pd.changeState(PlanDeployStatus.State.PRE_DEPLOY_SUCCEEDED);
						newPlanStatus = DeployablePlanStatus.PRE_DEPLOY_SUCCESS.getString();
						addOperationAuditRecord(repConn,
								planGuid, executionGuid, targetType2CountMap,
								PlanOperation.Operation.PREDEPLOY,
								PlanOperation.Status.SUCCESS, fuHelper);
					}
					else {
						pd.changeState(PlanDeployStatus.State.PRE_DEPLOY_FAILED);
						newPlanStatus = DeployablePlanStatus.PRE_DEPLOY_FAILED.getString();
						addOperationAuditRecord(repConn,
								planGuid, executionGuid, targetType2CountMap,
								PlanOperation.Operation.PREDEPLOY,
								PlanOperation.Status.FAILURE, fuHelper);
					}
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: The execution instance " + "is in state "
								+ newPlanStatus);
					}
					PatchPlanUtils.updatePlanStatus(repConn, planGuid, newPlanStatus);
				}
			}
			else if (DeployablePlanStatus.DEPLOY_INPROGESS.getString()
					.equalsIgnoreCase(currentPlanStatus)) {

				// Same success and failure split as pre-deploy. Any finished status other than
				// SUCCEEDED gives DEPLOY_FAILED.
				if (InstanceStatus.RUNNING != instStatus
						&& InstanceStatus.SCHEDULED != instStatus) {
					pd.getDeploymentResults();
					if (InstanceStatus.SUCCEEDED == instStatus) {
						pd.changeState(PlanDeployStatus.State.DEPLOY_SUCCEEDED);
						newPlanStatus = DeployablePlanStatus.DEPLOY_SUCCESS.getString();
						addOperationAuditRecord(repConn,
								planGuid, executionGuid, targetType2CountMap,
								PlanOperation.Operation.DEPLOY,
								PlanOperation.Status.SUCCESS, fuHelper);
					}
					else {
						pd.changeState(PlanDeployStatus.State.DEPLOY_FAILED);
						newPlanStatus = DeployablePlanStatus.DEPLOY_FAILED.getString();
						addOperationAuditRecord(repConn,
								planGuid, executionGuid, targetType2CountMap,
								PlanOperation.Operation.DEPLOY,
								PlanOperation.Status.FAILURE, fuHelper);
					}
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: The execution instance " + "is in state "
								+ newPlanStatus);

					}
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							newPlanStatus);

					// Dependent plans are reset and that change is committed whether or not
					// auto-deploy is on. They are deployed right away only when this plan is
					// auto-deploy.
					if (DeployablePlanStatus.DEPLOY_SUCCESS
							.getString().equals(newPlanStatus)) {
						// Deploy all the dependent children of this parent
						LOGGER.severe("[UpdatePatchPlanState] [SystemPlanUtil.resetStatusForDependentPlans] "
								+ "For Plan [" + planGuid + "]");
						Map<String, String> deployMap =
								SystemPlanUtil.resetStatusForDependentPlans(repConn, planGuid);
						repConn.commit();
						boolean autoDpEnabled = SystemPlanUtil.isAutoDeploy(repConn,
								planGuid);

						if (autoDpEnabled) {
							EmPlanDao planDao = new EmPlanDao(true);
							planDao.deployNowMemberPlans(deployMap);
						}

					}
				}
			}
			else if (DeployablePlanStatus.PRE_DEPLOY_FAILED.getString()
					.equalsIgnoreCase(currentPlanStatus)) {

				// A RUNNING callback after a pre-deploy failure moves the plan back to in-progress
				// and resumes the job linked to the DP execution.
				if (InstanceStatus.RUNNING == instStatus) {
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: The pre deploy instance is runing");
					}
					pd.changeState(PlanDeployStatus.State.PRE_DEPLOYING);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString());
					// Resume target level job.
					resumeTargetLevelJob(executionGuid, repConn);
				}
			}
			else if (DeployablePlanStatus.DEPLOY_FAILED.getString()
					.equalsIgnoreCase(currentPlanStatus)) {

				// Same recovery as the pre-deploy case: the plan goes back to DEPLOY_INPROGESS and
				// the linked job is resumed.
				if (InstanceStatus.RUNNING == instStatus) {
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: The deploy instance is runing");
					}
					pd.changeState(PlanDeployStatus.State.DEPLOYING);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.DEPLOY_INPROGESS.getString());
					// Resume target level job.
					resumeTargetLevelJob(executionGuid, repConn);
				}
			}
			else if (DeployablePlanStatus.SWITCH_BACK_INPROGESS
					.getString().equalsIgnoreCase(currentPlanStatus)) {

				// Switch-back maps to the REVERT deployer states. Only SUCCEEDED gives
				// SWITCH_BACK_SUCCESS, and every other finished status gives SWITCH_BACK_FAILED.
				if (InstanceStatus.RUNNING != instStatus
						&& InstanceStatus.SCHEDULED != instStatus) {
					pd.getDeploymentResults();
					if (InstanceStatus.SUCCEEDED == instStatus) {
						pd.changeState(PlanDeployStatus.State.REVERT_SUCCEEDED);
						newPlanStatus = DeployablePlanStatus.SWITCH_BACK_SUCCESS.getString();
						addOperationAuditRecord(repConn,
								planGuid, executionGuid, targetType2CountMap,
								PlanOperation.Operation.REVERT,
								PlanOperation.Status.SUCCESS, fuHelper);
					}
					else {
						pd.changeState(PlanDeployStatus.State.REVERT_FAILED);
						newPlanStatus = DeployablePlanStatus.SWITCH_BACK_FAILED.getString();
						addOperationAuditRecord(repConn,
								planGuid, executionGuid, targetType2CountMap,
								PlanOperation.Operation.REVERT,
								PlanOperation.Status.FAILURE, fuHelper);
					}
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: The execution instance " + "is in state "
								+ newPlanStatus);
					}
					PatchPlanUtils.updatePlanStatus(repConn, planGuid, newPlanStatus);
				}
			}
			else if (DeployablePlanStatus.SWITCH_BACK_FAILED
					.getString().equalsIgnoreCase(currentPlanStatus)) {

				if (InstanceStatus.RUNNING == instStatus) {
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: The switch instance is running");
					}
					pd.changeState(PlanDeployStatus.State.REVERTING);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.SWITCH_BACK_INPROGESS.getString());
					// Resume target level job.
					resumeTargetLevelJob(executionGuid, repConn);

				}
			}

			else if (DeployablePlanStatus.ANALYZE_SCHEDULED.getString()
					.equalsIgnoreCase(currentPlanStatus)) {

				// In the scheduled-status branches the four checks are separate ifs, but
				// instStatus holds one value, so at most one matches. Any other parsed status
				// leaves the plan as it is. No feature-usage record is written in these branches.
				if (InstanceStatus.SUCCEEDED == instStatus) {
					pd.changeState(PlanDeployStatus.State.ANALYZE_TARGETS_SUCCEEDED);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.CLEAN.getString());
				}
				if (InstanceStatus.RUNNING == instStatus) {
					pd.changeState(PlanDeployStatus.State.ANALYZING_TARGETS);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.IN_PROGRESS.getString());
				}
				// A failed scheduled analysis restores the deployer state and plan status held
				// before. If none were recorded, it falls back to ANALYZE_TARGETS_FAILED and
				// ERRORS.
				if (InstanceStatus.FAILED == instStatus) {
					// Restore the previous plan state
					PlanDeployStatus.State ps = pd.getPreviousPlanDeployState();
					if (ps == null)
						ps = PlanDeployStatus.State.ANALYZE_TARGETS_FAILED;
					pd.changeState(ps);

					String prevState = pd.getPreviousPlanStatus();
					if (prevState == null || prevState.isEmpty())
						prevState = DeployablePlanStatus.ERRORS.getString();
					PatchPlanUtils.updatePlanStatus(repConn, planGuid, prevState);
				}
				if (InstanceStatus.SCHEDULED == instStatus) {
					pd.changeState(PlanDeployStatus.State.ANALYZING_TARGETS_SCHEDULED);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.ANALYZE_SCHEDULED.getString());

				}
			}

			else if (DeployablePlanStatus.PRE_DEPLOY_SCHEDULED
					.getString().equalsIgnoreCase(currentPlanStatus)) {

				if (InstanceStatus.SUCCEEDED == instStatus) {
					pd.changeState(PlanDeployStatus.State.PRE_DEPLOY_SUCCEEDED);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.PRE_DEPLOY_SUCCESS.getString());
				}
				if (InstanceStatus.RUNNING == instStatus) {
					pd.changeState(PlanDeployStatus.State.PRE_DEPLOYING);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.PRE_DEPLOY_INPROGESS.getString());
				}
				if (InstanceStatus.FAILED == instStatus) {
					pd.changeState(pd.getPreviousPlanDeployState());
					String prevState = pd.getPreviousPlanStatus();
					PatchPlanUtils.updatePlanStatus(repConn, planGuid, prevState);
				}
				if (InstanceStatus.SCHEDULED == instStatus) {
					pd.changeState(PlanDeployStatus.State.PRE_DEPLOY_SCHEDULED);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString());

				}
			}

			else if (DeployablePlanStatus.DEPLOY_SCHEDULED.getString()
					.equalsIgnoreCase(currentPlanStatus)) {

				if (InstanceStatus.SUCCEEDED == instStatus) {
					pd.changeState(PlanDeployStatus.State.DEPLOY_SUCCEEDED);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.DEPLOY_SUCCESS.getString());
				}

				// When the raw status equals the user-suspended code, the plan stays
				// DEPLOY_SCHEDULED, even though the status parses to RUNNING.
				if (InstanceStatus.RUNNING == instStatus && !String.valueOf(Status.SUSPENDED_USER.getCode()).equals(instanceStatus)) {
					pd.changeState(PlanDeployStatus.State.DEPLOYING);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.DEPLOY_INPROGESS.getString());
				}
				if (InstanceStatus.FAILED == instStatus) {
					pd.changeState(pd.getPreviousPlanDeployState());
					String prevState = pd.getPreviousPlanStatus();
					PatchPlanUtils.updatePlanStatus(repConn, planGuid, prevState);
				}
				if (InstanceStatus.SCHEDULED == instStatus) {
					pd.changeState(PlanDeployStatus.State.DEPLOY_SCHEDULED);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.DEPLOY_SCHEDULED.getString());

				}
			}
			else if (DeployablePlanStatus.SWITCH_BACK_SCHEDULED
					.getString().equalsIgnoreCase(currentPlanStatus)) {

				if (InstanceStatus.SUCCEEDED == instStatus) {
					pd.changeState(PlanDeployStatus.State.REVERT_SUCCEEDED);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.SWITCH_BACK_SUCCESS.getString());
				}

				if (InstanceStatus.RUNNING == instStatus) {
					pd.changeState(PlanDeployStatus.State.REVERTING);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.SWITCH_BACK_INPROGESS.getString());
				}
				if (InstanceStatus.FAILED == instStatus) {
					pd.changeState(pd.getPreviousPlanDeployState());
					String prevState = pd.getPreviousPlanStatus();
					PatchPlanUtils.updatePlanStatus(repConn, planGuid, prevState);
				}
				if (InstanceStatus.SCHEDULED == instStatus) {
					pd.changeState(PlanDeployStatus.State.REVERT_SCHEDULED);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.SWITCH_BACK_SCHEDULED.getString());

				}
			}

			else if (DeployablePlanStatus.RESTORE_SCHEDULED.getString()
					.equalsIgnoreCase(currentPlanStatus)) {

				// Unlike the other scheduled branches, a failed restore goes straight to
				// RESTORE_FAILED and does not restore the previous state.
				if (InstanceStatus.SUCCEEDED == instStatus) {
					pd.changeState(PlanDeployStatus.State.RESTORE_SUCCEEDED);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.RESTORE_SUCCESS.getString());
				}
				if (InstanceStatus.RUNNING == instStatus) {
					pd.changeState(PlanDeployStatus.State.RESTORING);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.RESTORE_INPROGRESS.getString());
				}
				if (InstanceStatus.FAILED == instStatus) {
					pd.changeState(PlanDeployStatus.State.RESTORE_FAILED);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.RESTORE_FAILED.getString());
				}
				if (InstanceStatus.SCHEDULED == instStatus) {
					pd.changeState(PlanDeployStatus.State.RESTORE_SCHEDULED);
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							DeployablePlanStatus.RESTORE_SCHEDULED.getString());
				}
			}
			else if (DeployablePlanStatus.RESTORE_INPROGRESS
					.getString().equalsIgnoreCase(currentPlanStatus)) {
				// Only SUCCEEDED gives RESTORE_SUCCESS, and every other finished status gives
				// RESTORE_FAILED.
				if (InstanceStatus.RUNNING != instStatus
						&& InstanceStatus.SCHEDULED != instStatus) {
					pd.getDeploymentResults();
					if (InstanceStatus.SUCCEEDED == instStatus) {
						pd.changeState(PlanDeployStatus.State.RESTORE_SUCCEEDED);
						newPlanStatus = DeployablePlanStatus.RESTORE_SUCCESS.getString();
						addOperationAuditRecord(repConn,
								planGuid, executionGuid, targetType2CountMap,
								PlanOperation.Operation.RESTORE,
								PlanOperation.Status.SUCCESS, fuHelper);
					}
					else {
						pd.changeState(PlanDeployStatus.State.RESTORE_FAILED);
						newPlanStatus = DeployablePlanStatus.RESTORE_FAILED.getString();
						addOperationAuditRecord(repConn,
								planGuid, executionGuid, targetType2CountMap,
								PlanOperation.Operation.RESTORE,
								PlanOperation.Status.FAILURE, fuHelper);
					}
					if (LOGGER.isFineEnabled()) {
						LOGGER.fine("UpdatePatchPlanState: The execution instance " + "is in state "
								+ newPlanStatus);

					}
					PatchPlanUtils.updatePlanStatus(repConn, planGuid,
							newPlanStatus);
				}
			}
			// Commit
			repConn.commit();

			// Runs after the commit and uses the latest deployer, which is the rebuilt one if the
			// IN_PROGRESS branch replaced it.
			PatchPlanSplitter psp = new PatchPlanSplitter(planGuid);
			if (psp.splitPlanEnabled(pd)) {
				psp.split(repConn, manager.getJobOwner());
			}

			if (LOGGER.isFineEnabled()) {
				LOGGER.fine("UpdatePatchPlanState: Done...");
			}

			// This block has its own catch. A failure here is only logged and does not change the
			// step status, because the plan status is already committed.
			try {
				if (ExaSystemUtil.isInteractiveModeEnabled(pd.getDeploymentOptions())) {
					// Runs UpdateTargetState only when target monitoring is off, then sets the
					// flag so the finally block skips it.
					if (!pd.isTargetMonitoringEnabled()) {
						UpdateTargetState updateTarget = new UpdateTargetState();
						updateTarget.executeCommand(commandName, commandParameters, manager);
						targetUpdateDone = true;
					}
					// newPlanStatus is CLEAN only after an IN_PROGRESS analysis that ended clean
					// without the PENDING rewrite. For example: a non-auto-deploy plan whose
					// dependent-on plans are all deployed.
					if (DeployablePlanStatus.CLEAN.getString().equals(newPlanStatus)) {
						DeploymentOption options = pd.getDeploymentOptions();
						Option option = options.getOption("targetMaintenanceOperation");
						String value = option.getValue();
						if (TargetMaintenanceOperation.Rollback.toString()
								.equalsIgnoreCase(value)) {
							// Wait until all targets have passed the revert analysis,
							// then submit the rollback deployment.
							boolean ok = false;
							int time = 0;
							// Each pass checks whether every target is in the revert-analysis
							// success state, then sleeps INTERVAL and adds it to time. It stops at
							// the first success or once time reaches TIMEOUT.
							while (time < TIMEOUT) {
								ok = ExaSystemUtil.areAllTargetInRevertAnalyzeSuccessfullState(
										repConn, planGuid, pd);
								if (ok) {
									break;
								}
								try {
									Thread.sleep(INTERVAL);
									time += INTERVAL;
								}
								catch (Exception e) {
									LOGGER.severe("UpdatePatchPlanState: waiting on areAllTargetInRevertAnalyzeSuccessfullState",
											e);
								}
							}
							if (ok) {
								EmPlanDao planDao = new EmPlanDao(true);
								// performDeploy then submits a deploy of this plan with a new
								// Schedule, and only when every target passed the check.
								planDao.getPlanGuidForMaintenanceOperation(planGuid,
										TargetMaintenanceOperation.RollbackOnly);
								planDao.performDeploy(planGuid, new Schedule());
								LOGGER.severe("UpdatePatchPlanState: Deploy submitted for Rollback operation");
							}
							else {
								LOGGER.severe("UpdatePatchPlanState: Timeout happend while waiting for areAllTargetInRevertAnalyzeSuccessfully");
							}
						}
					}
				}
			}
			catch (Exception e) {
				LOGGER.severe("UpdateTargetState: Exception occured while updating target maintenance state:",
						e);
			}

		}
		catch (Exception e) {
			// Any exception from the main path ends here. The step reports 4 and 7, and the
			// finally block may still update target states.
			LOGGER.severe("UpdatePatchPlanState: Exception occured while updating patch plan ",
					e);

			stepStatus = 4;
			statusCode = 7;
		}
		finally {
			try {
				if (pd != null && ExaSystemUtil.isInteractiveModeEnabled(pd.getDeploymentOptions()) && !pd.isTargetMonitoringEnabled()
						&& !targetUpdateDone) {
					UpdateTargetState updateTarget = new UpdateTargetState();
					updateTarget.executeCommand(commandName, commandParameters, manager);
				}
				CredentialUtil.clearSecurityContext(sc);
			}
			catch (Exception e) {
				LOGGER.severe("UpdateTargetState: Exception occured while updating target maintenance state:",
						e);
			}
		}

		return new int[] {
				stepStatus, statusCode
		};
	}

	/**
	 * A null status, when no record matches, is never equal, so the result is false.
	 */
	private boolean isStoppedForReschedule(Connection conn, String instanceGuid,
			String executionGuid) throws SQLException {

		String status = getInstacneRecordStatus(conn, instanceGuid, executionGuid);

		return ExecutionInstance.RecordStatus.RESCHEDULE_STALE
				.toString().equalsIgnoreCase(status);
	}

	/**
	 * Same lookup as isStoppedForReschedule, matched against CANCEL_DP_STALE ignoring case.
	 */
	private boolean isStoppedForCancelDPSchedule(Connection conn, String instanceGuid,
			String executionGuid) throws SQLException {

		String status = getInstacneRecordStatus(conn, instanceGuid, executionGuid);

		return ExecutionInstance.RecordStatus.CANCEL_DP_STALE
				.toString().equalsIgnoreCase(status);

	}

	/**
	 * Same lookup, matched against CANCEL_JOB_STALE. The caller reaches this only after the
	 * reschedule and cancel-DP checks have both failed.
	 */
	private boolean isStoppedForCancelJobSchedule(Connection conn, String instanceGuid,
			String executionGuid) throws SQLException {

		String status = getInstacneRecordStatus(conn, instanceGuid, executionGuid);

		return ExecutionInstance.RecordStatus.CANCEL_JOB_STALE
				.toString().equalsIgnoreCase(status);

	}

	/**
	 * Returns true when the execution id has no row in the job execution history. The statement
	 * and result set are closed in finally, even when the query throws.
	 */
	private boolean isStoppedForRescheduleFromPAF(Connection conn, String executionGuid)
			throws SQLException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(GET_STOPPED_DP_RECORD);
			ps.setString(1, executionGuid);
			rs = ps.executeQuery();

			return !rs.next();
		}
		finally {
			JDBCUtil.close(ps, rs);
		}

	}

	/**
	 * Reads only the first row. It returns null when no record matches the instance and execution
	 * guid pair.
	 */
	private String getInstacneRecordStatus(Connection conn, String instanceGuid,
			String executionGuid) throws SQLException {

		String status = null;

		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(GET_INSTANCE_RECORD_STATUS);
			ps.setString(1, instanceGuid);
			ps.setString(2, executionGuid);
			rs = ps.executeQuery();

			if (rs.next()) {
				status = rs.getString(1);
			}
		}
		finally {
			JDBCUtil.close(ps, rs);
		}

		return status;

	}

	/**
	 * No commit happens here. The deletion becomes durable with the caller's commit on the same
	 * connection.
	 */
	private void deleteStaleExecutionInstanceRecord(Connection repConn,
			String instanceGuid, String executionGuid) throws SQLException {
		OracleCallableStatement cstmt = null;
		try {
			cstmt = (OracleCallableStatement) repConn.prepareCall(
					DELETE_STALE_INSTANCE_RECORD);
			cstmt.setString(1, instanceGuid);
			cstmt.setString(2, executionGuid);
			cstmt.execute();
		}
		finally {
			JDBCUtil.close(cstmt);
		}
	}

	/**
	 * Checks whether the given instance is the latest created execution instance
	 * of the patch plan.
	 */
	private boolean isLatestCreatedInstance(Connection repConn, String planGuid,
			String instanceGuid) throws SQLException {

		String theLatestInstanceGuid = null;

		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = repConn.prepareStatement(GET_LATEST_CREATED_PLAN_GUID);
			ps.setString(1, planGuid);
			rs = ps.executeQuery();

			// ROWNUM=1 sits in the outer query, so it keeps the first row after the inner ORDER BY
			// created DESC, which is the newest instance, rather than an arbitrary row.
			if (rs.next()) {
				theLatestInstanceGuid = rs.getString(1);
			}

		}
		finally {
			JDBCUtil.close(ps, rs);
		}

		// Called on the non-null parameter, so a plan with no instances gives false rather than an
		// exception. The match ignores case, so "ab12" and "AB12" are equal.
		return instanceGuid.equalsIgnoreCase(theLatestInstanceGuid);

	}

	private boolean isInstCreatedAfterLastAnalysis(Connection repConn, String planGuid,
			String instanceGuid) throws SQLException {

		// Stays false unless the query returns a row, so a missing plan or instance counts as not
		// after the last analysis.
		boolean isAfterLastAnalysis = false;

		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = repConn.prepareStatement(IS_INST_CREATED_AFTER_LAST_ANALYSIS);
			ps.setString(1, planGuid);
			ps.setString(2, instanceGuid);
			rs = ps.executeQuery();

			if (rs.next()) {
				isAfterLastAnalysis = true;
			}
		}
		finally {
			JDBCUtil.close(ps, rs);
		}

		return isAfterLastAnalysis;
	}

	private String getPatchAnalysisStatus(Connection repConn, String planGuid)
			throws SQLException {

		// Defaults to CLEAN. Any plan issue row, or any plan message whose severity is not INFO,
		// turns it into UNRESOVLED_ISSUES.
		String patchAnalysisStatus = DeployablePlanStatus.CLEAN.getString();

		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = repConn.prepareStatement(GET_PATCH_ANALYSIS_STATUS);
			ps.setString(1, planGuid);
			rs = ps.executeQuery();

			if (rs.next()) {
				patchAnalysisStatus = DeployablePlanStatus.UNRESOVLED_ISSUES.getString();
			}
		}
		finally {
			JDBCUtil.close(ps, rs);
		}

		return patchAnalysisStatus;
	}

	private void clearTargetAnalysisResult(Connection repConn, String planGuid)
			throws SQLException {

		OracleCallableStatement cstmt = null;
		try {
			cstmt = (OracleCallableStatement) repConn.prepareCall(
					DELETE_ANALYSIS_RESULTS);
			cstmt.setString(1, planGuid);
			cstmt.execute();
		}
		finally {
			JDBCUtil.close(cstmt);
		}
	}

	/**
	 * Deletes a conflict-free row only if the same plan, host and home has a
	 * CheckConflictAgainstOH result with prereq_status 1, and that result has a remedy detail of
	 * remedy_type 3 naming the same patch_id. Rows for other patches on that home stay.
	 */
	private void removeConflictingPatches(Connection conn, String planGuid)
			throws SQLException {

		OracleCallableStatement cstmt = null;
		try {
			String sql = "delete from em_pc_plan_conflict_free f where f.plan_guid = hextoraw(?) "
					+ "and exists "
					+ "(select 1 from gc_pc_plan_analysis_rs ar, gc_pc_plan_remedy_details rd "
					+ "where ar.plan_guid = f.plan_guid " + "and ar.host_name = f.host_name "
					+ "and ar.oracle_home_path = f.oracle_home "
					+ "and ar.prereq_name = 'CheckConflictAgainstOH' "
					+ "and ar.prereq_status = 1 "
					+ "and rd.plan_guid = ar.plan_guid "
					+ "and rd.analysis_result_id = ar.analysis_result_id "
					+ "and rd.remedy_type = 3 " + "and rd.patch_id = f.patch_id) ";
			cstmt = (OracleCallableStatement) conn.prepareCall(sql);
			cstmt.setString(1, planGuid);
			cstmt.execute();
		}
		finally {
			JDBCUtil.close(cstmt);
		}
	}

	/**
	 * Inserts one ERROR message for each plan home that meets all of these: a matching home info
	 * row, a CheckConflictAgainstOH result with prereq_status 1, no CONFLICT_SET issue, and no
	 * non-INFO message yet. The last condition means running it again on the same plan adds no
	 * duplicates.
	 */
	private void insertErrorMsgForConfigDataStaleProblem(Connection conn,
			String planGuid) throws SQLException {

		OracleCallableStatement cstmt = null;
		try {

			String sql = "insert into em_pc_plan_messages ("
					+ "plan_guid, oracle_home, host_name, org_id,"
					+ " message_id, severity, text)"
					+ " with params as ( "
					+ "select hextoraw(?) as plan_guid from dual "
					+ "), " + "plan_homes as ( %PLAN_HOMES_SQL% ) "
					+ "select h.plan_guid, h.oracle_home, h.host_name, h.org_id,"
					+ " '100-01', 'ERROR', "

					+ "'OH Inventory Collection could be stale"
					+ "or MOS Conflict Analysis did not report conflicts"
					+ " while OPatch Conflict Analysis did, so please Contact Customer Support."
					+ "or Check for latest available patches .'" + "from plan_homes h, "
					+ "mgmt$oh_home_info hi, " + "gc_pc_plan_analysis_rs ar "
					+ "where ar.plan_guid = h.plan_guid "
					+ "and ar.oracle_home_path = h.oracle_home "
					+ "and ar.host_name = h.host_name "
					+ "and hi.home_location = h.oracle_home "
					+ "and hi.host_name = h.host_name "
					+ "and ar.prereq_name = 'CheckConflictAgainstOH' "
					+ "and ar.prereq_status = 1 "
					+ "and not exists (select 1 from em_pc_plan_issues s, "
					+ "em_pc_issues c " + "where s.plan_guid = h.plan_guid "
					+ "and s.oracle_home = h.oracle_home "
					+ "and s.host_name = h.host_name " + "and s.org_id = h.org_id "
					+ "and c.issue_guid = s.issue_guid "
					+ " and c.issue_type = 'CONFLICT_SET') "
					+ "and not exists (select 1 from em_pc_plan_messages m where m.plan_guid = h.plan_guid "
					+ "and m.oracle_home = h.oracle_home "
					+ "and m.host_name = h.host_name "
					+ "and m.org_id = h.org_id "
					+ "and m.severity != 'INFO') ";

			/**
			 * Distinct plan homes (plan guid, Oracle home, host name, org id) of the
			 * plan's targets.
			 */
			String exp = "%PLAN_HOMES_SQL%";
			// distinct collapses plan patches on the same target into one home row. The home is
			// the instance property OracleHome for non-oracle_home targets and home_location for
			// oracle_home targets, falling back to 'Not Available'.
			String replacement = "select distinct p.plan_guid, "

					+ "nvl((case when t.target_type != 'oracle_home' then "
					+ "(select tp.property_value from mgmt_target_properties tp "
					+ "where tp.target_guid = t.target_guid "
					+ " and tp.property_name = 'OracleHome'"
					+ " and tp.property_type = 'INSTANCE') "
					+ " else (select h.home_location from mgmt$oh_home_info h "
					+ "where h.target_guid = t.target_guid) end), 'Not Available') oracle_home, "

					+ "t.host_name, t.org_id "

					+ "from params p, em_pc_plan_patches pp, mgmt_targets t  " +
					"where pp.plan_guid = p.plan_guid and t.target_guid = pp.target_guid";

			// The placeholder is swapped for the plan-homes query before the statement is
			// prepared. The single bind left in the params clause is set below.
			sql = CommUtils.specialReplaceAll(sql, exp, replacement);

			cstmt = (OracleCallableStatement) conn.prepareCall(sql);
			cstmt.setString(1, planGuid);
			cstmt.execute();
		}
		finally {
			JDBCUtil.close(cstmt);
		}

	}

	/**
	 * Deletes results one by one for each distinct host, home and prereq taken from the failed
	 * CheckConflictAgainstOH rows on the homes of the plan's targets.
	 */
	private void deleteOPatchConflictPrereqResultOnPlanHomes(Connection conn,
			String planGuid) throws SQLException {
		OracleCallableStatement cstmt = null;
		try {
			cstmt = (OracleCallableStatement) conn.prepareCall(
					DELETE_OPATCH_CONFLICT_PREREQ_RESULT_ON_PLAN_HOMES);
			cstmt.setString(1, planGuid);
			cstmt.execute();
		}
		finally {
			JDBCUtil.close(cstmt);
		}
	}

	/**
	 * Reads the common option patchAnalysisStatus and returns its value as a
	 * boolean; returns false if the option is not present.
	 */
	private boolean hasPatchAnalysisExecuted(PlanDeployer pd) {

		DeploymentOption deplOpts = pd.getDeploymentOptions();
		List<Option> commonOptions = deplOpts.getCommonOptions();

		if (commonOptions == null || commonOptions.isEmpty()) {
			// return false if there is no common option at all.
			return false;
		}

		for (Option option : commonOptions) {
			if (option == null)
				continue;
			// The first option with this name decides the result. Null entries are skipped.
			// Boolean.valueOf is true only for "true" in any case, so null, "yes" or "1" give
			// false.
			if ("patchAnalysisStatus".equals(option.getName())) {
				String value = option.getValue();
				Boolean patchAnalysisStatus = Boolean.valueOf(value);
				return patchAnalysisStatus;
			}
		}
		return false;
	}

	/**
	 * Only a PAFException is wrapped in InvalidInstanceException. Other runtime exceptions pass
	 * through as they are, and either one stops the caller's cleanup before the record is deleted.
	 */
	private void deleteStoppedDPInstance(Connection conn, String instanceGuid)
			throws Exception {

		ProcedureManagerFactory procedureMgrFactory =
				ProcedureManagerFactory.instance(conn);
		ProcedureManager procedureMgr = procedureMgrFactory.getManager();
		try {

			procedureMgr.deleteBySubmissionId(instanceGuid, true);
		}
		catch (PAFException e) {
			LOGGER.severe("UpdatePatchPlanState: "
					+ "error occurred while deleting the DP", e);
			throw new InvalidInstanceException("Error occurred while deleting "
					+ "the DP", e);
		}
	}

	/**
	 * Any exception from deleteJob is logged and wrapped, so the caller always sees an
	 * InvalidInstanceException.
	 */
	private void deleteStoppedJobInstance(Connection conn, String instanceGuid)
			throws Exception {

		JobManager jobManager = JobManager.instance();
		try {

			jobManager.deleteJob(conn, instanceGuid, true);
		}
		catch (Exception e) {
			LOGGER.severe("Error occurred while deleting the stopped job", e);
			throw new InvalidInstanceException("Error occurred while deleting "
					+ "the stopped job", e);
		}
	}

	// Number of targets per target type, for feature usage tracking
	private Map<String, Integer> getTargetType2CountMap(Map<Target, List<Patch>>
	targetPatchesMap) {
		// Counts distinct Target keys per type. For example, two database targets and one host
		// target give {database type=2, host type=1}. An empty map gives an empty count map.
		Map<String, Integer> targetCountMap = new HashMap<String, Integer>();
		Set<Target> targetSet = targetPatchesMap.keySet();
		for (Target target : targetSet) {
			String targetType = target.getType();
			Integer count = targetCountMap.get(targetType);
			if (count == null) {
				targetCountMap.put(targetType, new Integer(1));
			}
			else {
				int newCount = count.intValue();
				newCount++;
				targetCountMap.put(targetType, new Integer(newCount));
			}
		}
		return targetCountMap;
	}

	// Saves a feature usage plan operation record per target type
	private void addOperationAuditRecord(Connection repConn,
	String planGuid, String execGuid, Map<String, Integer> targetType2CountMap,
	PlanOperation.Operation op, PlanOperation.Status status,
	FeatureUsageHelper fuHelper) throws FeatureUsageException {
		// Saves one PlanOperation per target type, holding that type's count and a fresh Date. An
		// empty count map saves nothing. A FeatureUsageException goes to the caller after the
		// deployer state has already been changed.
		Set<Map.Entry<String, Integer>> entries = targetType2CountMap.entrySet();
		for (Map.Entry<String, Integer> entry : entries) {
			String targetType = entry.getKey();
			int count = entry.getValue().intValue();
			PlanOperation operation = new PlanOperation(execGuid,
					targetType, op, status, new Date(), count, planGuid);

			fuHelper.savePlanOperation(repConn, operation);
		}
	}

	private void insertNewExecutionInstanceRecord(Connection conn,
			String instanceGuid, String execGuid, String planGuid,
			String currentPlanStatus) throws Exception {

		// Stays null unless the plan status is one of the three listed scheduled statuses. In that
		// case null is bound as p_instance_type.
		String instanceType = null;
		if (DeployablePlanStatus.SWITCH_BACK_SCHEDULED.getString()
				.equalsIgnoreCase(currentPlanStatus)) {
			instanceType = ExecutionInstance.InstanceType.REVERT.getType();
		}
		else if (DeployablePlanStatus.DEPLOY_SCHEDULED.getString()
				.equalsIgnoreCase(currentPlanStatus)) {
			instanceType = ExecutionInstance.InstanceType.DEPLOY.getType();
		}
		else if (DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString()
				.equalsIgnoreCase(currentPlanStatus)) {
			instanceType = ExecutionInstance.InstanceType.PRE_DEPLOY.getType();
		}

		ProcedureManagerFactory procedureMgrFactory =
				ProcedureManagerFactory.instance(conn);
		ProcedureManager procedureMgr = procedureMgrFactory.getManager();
		ServletContext servlet = PCHelper.getServletContext();
		String url = null;

		List<ProcedureExecutionInfo> execInfos =
				procedureMgr.getExecutionInfosBySubmissionID(instanceGuid);
		// Takes the first execution listed for the submission. An empty list throws
		// IndexOutOfBoundsException, which reaches the outer catch before any record is saved.
		String newExecGuid = execInfos.get(0).getGUID();

		url = procedureMgr.getExecutionTrackingURL(newExecGuid, servlet);
		// Without a servlet context the tracking URL gets the /em/ prefix.
		if (servlet == null) {
			// For example, a returned URL "console/track" is stored as "/em/console/track" when no
			// servlet context is available.
			url = EM_PREFIX + url;
		}

		OracleCallableStatement cstmt = null;
		try {
			cstmt = (OracleCallableStatement) conn.prepareCall(
					SAVE_NEW_INSTANCE_RECORD);

			cstmt.setString(1, planGuid);
			cstmt.setString(2, instanceGuid);
			cstmt.setString(3, newExecGuid);
			cstmt.setString(4, instanceType);
			cstmt.setString(5, url);

			cstmt.execute();

		}
		finally {
			JDBCUtil.close(cstmt);
		}

	}

	private void resumeTargetLevelJob(String executionGuid, Connection repConn)
			throws SQLException {
		String[] jobNameAndJobOwnerAndJobExecId =
				PCUtilities.getJobNameAndOwnerFromDPExecId(
						executionGuid, repConn);

		// Resumes only when all three entries from the lookup are non-null. Otherwise it logs the
		// execution guid and returns without throwing, so the plan status change still stands.
		if (jobNameAndJobOwnerAndJobExecId[0] != null
				&& jobNameAndJobOwnerAndJobExecId[1] != null
				&& jobNameAndJobOwnerAndJobExecId[2] != null) {
			PCUtilities.resumeJob(jobNameAndJobOwnerAndJobExecId, repConn);
		}
		else {
			LOGGER.severe("No job is associated to be resumed "
					+ " with the " + "executionGuid" + " :" + executionGuid);
		}
	}
}
