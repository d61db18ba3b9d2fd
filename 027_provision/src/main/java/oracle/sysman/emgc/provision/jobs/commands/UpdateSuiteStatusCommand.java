/*
 * Applies the outcome of a suite job to the suite instance named in a provisioning assignment.
 * executeProvisioningCommand requires the assignment_urn and ACTION parameters, then updateStatus
 * loads the assignment and takes the first of its provisioning targets whose URN type is the suite
 * instance type. It fetches that target from the hardware manager as a SuiteInstance. An ACTION of
 * "SUCCESS" marks the instance successful, and any other value marks it failed with
 * STATUS_INSTALL_FAILED. For an assignment of DELETE subtype, the suite target is then deleted.
 * Errors become AssignmentException, and executeProvisioningCommand writes them to the job output
 * and rewraps them.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningSuiteAssignment;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;

import org.apache.log4j.Category;

public class UpdateSuiteStatusCommand extends AbstractProvisioningCommand {

	/**
	 * Key of the job parameter whose value is compared with SUCCESS_PARAM to pick the status
	 * branch.
	 */
	private static final String ACTION_PARAM = "ACTION";

	private static final String SUCCESS_PARAM = "SUCCESS";

	private static final String FAILED_PARAM = "FAILED";

	private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory
			.getInstance();

	private static final AssignmentManagerFactory ASMT_FACTORY = AssignmentManagerFactory
			.getInstance();

	private static final Category s_log = Category
			.getInstance("prov.jobs.UpdateSuiteStatusCommand");

	private int[] updateStatus(CommandManager manager, HashMap cmdParams,
			ProvisionContext context) throws AssignmentException {
		ProvisioningAssignment assignment = null;
		SuiteInstance suiteinst = null;
		String action;
		try {
			AssignmentManager asmtManager = ASMT_FACTORY.getAssignmentManager();
			// A bad or missing URN string fails inside this try and is rethrown as
			// ERR_ASSIGNEMNT_REFERENCE.
			String asmtUrn = (String) cmdParams.get("assignment_urn");
			action = (String) cmdParams.get(ACTION_PARAM);
			assignment = asmtManager.getProvisioningAssignment(URN
					.fromString(asmtUrn));

		} catch (Exception e) {
			s_log.error("updateStatus:Error while processing assignment "
					+ "part of a suite assignment", e);
			throw new AssignmentException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
		}

		// Runs outside any try; if the assignment is not a suite assignment, the resulting
		// ClassCastException reaches executeProvisioningCommand, which wraps it.
		URN suiteUrn = getSuiteTargetUrn(assignment);
		SuiteInstance suiteInst = null;
		try {
			HardwareManager hwManager = HW_FACTORY.getHardwareManager();
			// The target is cast to SuiteInstance; a HardwareException from the lookup is rethrown
			// as AssignmentException.
			suiteInst = (SuiteInstance) hwManager.getProvisionTarget(suiteUrn);
		} catch (HardwareException e) {
			throw new AssignmentException(e);
		}
		try {
			// The comparison is exact and case-sensitive, so "success" or "FAILED" both take the
			// failure branch.
			if (SUCCESS_PARAM.equals(action)) {
				suiteInst.updateStatusOnSuccess();
			} else {
				suiteInst.updateStatusOnFailure(JobsRsrc.STATUS_INSTALL_FAILED,
						null);
			}
		} catch (HardwareException e) {
			throw new AssignmentException(e);
		}

		// The status update above runs first, so a DELETE assignment records the outcome on the
		// suite instance before the instance is removed.
		if (ProvisioningAssignmentSubtype.DELETE.equals(assignment
				.getAssignmentSubtype())) {
			try {
				HardwareManager hwManager = HW_FACTORY.getHardwareManager();
				hwManager.deleteProvisionTarget(suiteUrn);
			} catch (HardwareException e) {
				throw new AssignmentException(e);
			}
		}
		return new int[] { 5, 0 };
	}

	/**
	 * Scans the targets in array order and returns the first whose URN type matches the localized
	 * suite-instance type, or null when none does.
	 */
	private URN getSuiteTargetUrn(ProvisioningAssignment assignment)
			throws AssignmentException {
		ProvisioningSuiteAssignment suiteAsn = (ProvisioningSuiteAssignment) assignment;
		URN[] allTargets = suiteAsn.getProvisioningTargets();
		for (int i = 0; i < allTargets.length; i++) {
			if (UrnRsrc.URN_SUITE_INSTANCE_TYPE.localize().equals(
					allTargets[i].getUrnType())) {
				return allTargets[i];
			}
		}
		return null;
	}

	/**
	 * A server already in ERROR is not updated; only an error message is written and {5, 0} is
	 * still returned. Only an exception gives {4, 23}.
	 */
	private int[] updateStatusOnSuccess(CommandManager manager,
			HardwareServer hwServer) {

		try {
			ProvisionStatusType hwStatus = hwServer.getStatus();

			if (!(ProvisionStatusType.ERROR.equals(hwStatus))) {
				// update the hardwareserver status
				CommandHelper.writeOutput(manager, JobsRsrc.INFO_UPDTHWSTSTOSUCC
						.localize());
				hwServer.updateStatusOnSuccess();

			} else {
				CommandHelper.writeOutput(manager, JobsRsrc.ERR_HWINERRST
						.localize());
			}
		} catch (Exception e) {
			s_log.error("updateStatusOnSuccess:Exception: UPDATING THE STATUS "
					+ "TO SUCCESS=> ", e);

			CommandHelper.writeOutput(manager, JobsRsrc.ERR_UPDTSTSTOSUCCFAIL
					.localize()
					+ e.getMessage());
			return new int[] { 4, 23 };
		}
		return new int[] { 5, 0 };

	}

	@Override
	protected int[] executeProvisioningCommand(String cmdName,
			HashMap commandParameters, CommandManager manager,
			ProvisionContext context) throws AssignmentException {

		if (isParamValid(manager, commandParameters) == false) {
			s_log.error("executeProvisioningCommand: Parameters are "
					+ "invalid/incomplete");
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVFORUPDTSUITESTAT
					.localize());
			throw new AssignmentException(JobsRsrc.ERR_JOB_PARAMS_INVALID,
					new Object[] { cmdName, manager.getJobId() });
		}

		// Any exception from updateStatus is logged, written to the job output and rethrown as
		// ERR_CHECK_SUITE_JOB_FAILED with the command name and job id.
		try {
			return updateStatus(manager, commandParameters, context);
		} catch (Exception e) {
			s_log.error("executeProvisioningCommand: Command"
					+ " Failed to exeute" + e.getMessage());
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED
					.localize()
					+ e.getMessage());
			throw new AssignmentException(
					JobsRsrc.ERR_CHECK_SUITE_JOB_FAILED, new Object[] { cmdName, manager.getJobId() }, e);
		}
	}

	private boolean isParamValid(CommandManager manager, HashMap cmdParams) {

		boolean paramFlag = true;
		// Checks presence only; the URN format and the ACTION value are not checked here.
		if (cmdParams.get("assignment_urn") == null || cmdParams.get(ACTION_PARAM) == null) {
			paramFlag = false;
		}
		return paramFlag;

	}
}
