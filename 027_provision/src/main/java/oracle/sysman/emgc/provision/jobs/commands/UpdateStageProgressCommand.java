/*
 * Records the staging progress of a provisioning image assignment from the job parameters
 * current_step, total_steps and assignment_urn. executeProvisioningCommand checks that both step
 * parameters are present, then updateStageProgress parses them, loads the assignment by URN and
 * stores the progress on it. When the current step equals the total, it also updates the
 * assignment status and moves on to updateStagingDirPermission and setJobParams. Those two join
 * the image_dirs parameter into one space-separated string and add it to the job as
 * img_dirs_string. Most failures are rethrown as StagingException with a localized key, while a
 * failure in the directory step returns {4, 23}.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;

import org.apache.log4j.Category;

public class UpdateStageProgressCommand extends AbstractProvisioningCommand {

	private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory
			.getInstance();

	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory
			.getInstance();

	private static final Category s_log = Category
			.getInstance("prov.jobs.UpdateStageProgressCommand");

	/**
	 * Step values must be String objects holding integers; a non-String value or text such as "x"
	 * is rethrown as ERR_JOB_PARAMS_INVALID.
	 */
	private int[] updateStageProgress(CommandManager manager, HashMap cmdParams)
			throws StagingException {
		int curStep = 0;
		int totalStep = 0;
		ProvisioningAssignment assignment = null;
		try {
			
			curStep = Integer.parseInt((String) cmdParams
					.get("current_step"));
			totalStep = Integer.parseInt((String) cmdParams
					.get("total_steps"));
			assignment = null;
		} catch (Exception e) {
			throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID, e);
		}

		try {
			debug("updateStageProgress:executeProvisioningCommand:----"
					+ "Getting assignment reference");

			URN asgnmtUrn = URN
					.fromString((String) cmdParams
							.get("assignment_urn"));

			AssignmentManager asgnmntManager = ASGNMNT_FACTORY
					.getAssignmentManager();

			assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);

			
			debug("updateStageProgress:executeProvisioningCommand:----"
					+ "Current Step=" + curStep
					+ " and Total step is=" + totalStep + " ");

			((ProvisioningImageAssignment) assignment).updateStagingProgress(
					curStep, totalStep);

			// The last step is detected by equality only: with current_step "3" and total_steps
			// "3" the status is updated, but "4" of "3" is not treated as last.
			if (curStep == totalStep) {
				// This is the last step
				((ProvisioningImageAssignment) assignment).updateStatus();
				
			}

		} catch (Exception e) {
			throw new StagingException(JobsRsrc.ERR_UPDATE_PROGRESS_HW, e);
		}

		// while last job step, change the permission
		if (curStep == totalStep) {
			debug("updateStageProgress:executeProvisioningCommand:"
					+ "----Last step, so change directory permissions");

			return updateStagingDirPermission(assignment, manager, cmdParams);
		}

		CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS
				.localize());

		return new int[] { 5, 0 };
	}

	private int[] updateStagingDirPermission(ProvisioningAssignment assignment,
			CommandManager manager, HashMap cmdParams)
			throws StagingException {

		String imgDirsString = "";

		// Any exception in this block, including a missing image_dirs entry or a value that is not
		// a String[], is logged and ends with {4, 23} instead of being thrown.
		try {
			StagingManager stageManager = STAGE_FACTORY.getStagingManager();

			stageManager.getStorage(assignment.getStagingStorageUrn());
			String[] imageDirs = (String[]) cmdParams
					.get("image_dirs");

			// Joins the directories with single spaces: {"/a", "/b"} gives "/a /b", and an empty
			// array leaves the string empty.
			for (int j = 0; j < imageDirs.length; j++) {
				if (j == 0) {
					imgDirsString = imageDirs[j];
				} else {
					imgDirsString = imgDirsString + " " + imageDirs[j];
				}

			}

		} catch (Exception e) {
			s_log.error("updateStagingDirPermission: Exception:", e);

			CommandHelper.writeOutput(manager, JobsRsrc.ERR_STAGING_REFERENCE
					.localize()
					+ e.getMessage());

			return new int[] { 4, 23 };
		}

		return setJobParams(manager, cmdParams, imgDirsString);
	}

	private int[] setJobParams(CommandManager manager, HashMap cmdParams,
			String imgDirsString) throws StagingException {

		try {

			// Failure to add the parameter is rethrown as ERR_SET_PARAM; on success the command
			// reports {5, 0}.
			Parameter[] params = new Parameter[1];

			params[0] = new Parameter("img_dirs_string", imgDirsString);
			manager.addJobParams(params);

		} catch (Exception e) {
			throw new StagingException(JobsRsrc.ERR_SET_PARAM, e);
		}

		CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS
				.localize());
		return new int[] { 5, 0 };
	}

	@Override
	protected int[] executeProvisioningCommand(String cmdName,
			HashMap commandParameters, CommandManager manager,
			ProvisionContext context) throws StagingException {

		debug(":executeProvisioningCommand:---- executeProvisioningCommand()");
		// Only the two step parameters are checked here; a missing assignment_urn or image_dirs
		// shows up later as a wrapped failure.
		if (isParamValid(manager, commandParameters) == false) {
			s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_PARAMINVFORUPDTSTAG.localize());
			throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID,
					new Object[] { cmdName, manager.getJobId() });
		}
		// Every exception from updateStageProgress, including its own StagingExceptions, is
		// written out and rethrown as ERR_UPDATE_PROGRESS_JOB with the command name and job id.
		try {
			return updateStageProgress(manager, commandParameters);
		} catch (Exception e) {
			s_log.error("executeProvisioningCommand: Command "
					+ "Failed to exeute", e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED
					.localize()
					+ e.getMessage());
			throw new StagingException(JobsRsrc.ERR_UPDATE_PROGRESS_JOB,
					new Object[] { cmdName, manager.getJobId() }, e);
		}

	}

	private boolean isParamValid(CommandManager manager, HashMap cmdParams) {

		boolean paramFlag = true;

		if (cmdParams.get("current_step") == null
				|| cmdParams.get("total_steps") == null) {

			paramFlag = false;
		}

		return paramFlag;
	}

	/**
	 * Progress tracing goes to the INFO level, guarded so the message is dropped when INFO is off.
	 */
	private void debug(String message) {
		if (s_log.isInfoEnabled()) {
			s_log.info(message);
		}
	}
}
