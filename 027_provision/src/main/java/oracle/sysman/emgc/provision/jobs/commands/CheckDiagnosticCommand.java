/*
 * Checks whether an assignment's image carries a diagnostics directive and publishes job
 * parameters for later steps: the hardware servers to target, their URNs, the staging host, and a
 * YES/NO diagnostic flag. executeProvisioningCommand first validates the parameters.
 * checkDiagnostics then resolves the assignment and, from it, the image, wrapping each lookup
 * failure in a StagingException with its own message key. It hands both objects to setJobParams.
 * Any exception from that chain is logged, written to the job output and rethrown under the
 * diagnostic-job-failed key with the original as cause.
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
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

public class CheckDiagnosticCommand extends AbstractProvisioningCommand {
	/**
	 * The factories are static, so every instance of this command shares them.
	 */
	private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();
	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
	private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
	private static final Category s_log = Category.getInstance("prov.jobs.CheckDiagnosticCommand");
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

	/**
	 * The image lookup runs only if the assignment lookup did not throw, so assignment is non-null
	 * there. On success it writes the success message and returns {5, 0}; errors from setJobParams
	 * propagate unchanged.
	 */
	private int[] checkDiagnostics(CommandManager manager, HashMap cmdParams) throws StagingException {
		ProvisioningAssignment assignment = null;
		Component image = null;
		try {
			debug("checkDiagnostics:executeProvisioningCommand:----Getting Assignment reference");
			// isParamValid has only checked that this key is present, so an unparsable URN string
			// fails here and is reported as ERR_ASSIGNEMNT_REFERENCE.
			URN asgnmtUrn = URN.fromString((String) cmdParams.get("assignment_urn"));
			AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
			assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
		} catch (Exception e) {
			throw new StagingException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
		}
		try {
			debug("checkDiagnostics:executeProvisioningCommand:----Getting Image reference");
			URN imageUrn = assignment.getImageUrn();
			ComponentManager compManager = COMP_FACTORY.getComponentManager();
			image = compManager.getComponent(imageUrn);
		} catch (Exception e) {
			throw new StagingException(JobsRsrc.ERR_URN, e);
		}
		setJobParams(assignment, image, manager);
		CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());
		return (new int[] { 5, 0 });
	}

	/**
	 * Builds all parameters first and adds them in a single addJobParams call. When the assignment
	 * has no hardware targets nothing is added, and checkDiagnostics still reports success.
	 */
	private void setJobParams(ProvisioningAssignment assignment, Component image, CommandManager manager) throws StagingException {
		String propertyFileName = assignment.getUrn().getGuid() + ".properties";
		try {
			StagingStorage stageStorage = null;
			URN stageUrn = assignment.getStagingStorageUrn();
			StagingManager stageManager = STAGE_FACTORY.getStagingManager();
			stageStorage = stageManager.getStorage(stageUrn);
			String stageTarget[] = new String[1];
			// stage_target is a one-element array holding the staging service's host name.
			stageTarget[0] = stageStorage.getStagingService().getHostname();
			stageStorage.getSharedMountPoint();
			URN hwURNs[] = assignment.getProvisioningHWTargets();
			if (hwURNs != null) {
				String hwServerList[] = new String[hwURNs.length];
				String hwServerURNs[] = new String[hwURNs.length];
				// Each target's URN and host name are stored at the same index, so hw_servers and
				// hw_server_urns stay parallel. For example, targets [u1, u2] give hw_server_urns
				// [u1, u2] and hw_servers [host(u1), host(u2)].
				for (int i = 0; i < hwURNs.length; i++) {
					HardwareManager hwManager = HW_FACTORY.getHardwareManager();
					HardwareServer hwServer = hwManager.getHardwareServer(hwURNs[i]);
					hwServerURNs[i] = hwURNs[i].toString();
					hwServerList[i] = hwServer.getHostname();
					debug("setJobParams::----HW server:" + hwServerList[i]);
				}

				// FIND OUT IF DIAGNOSTIC NEED TO BE RUN
				boolean needToRunDiagnostic = false;
				// A single matching directive is enough to set the flag, and later matches leave
				// it true. A null or empty reference array leaves it false, which is published as
				// NO.
				Reference directiveRef[] = image.getReferences(ComponentType.DIRECTIVES);
				for (int i = 0; directiveRef != null && i < directiveRef.length; i++) {
					ReferenceDef rDef = directiveRef[i].getDefinition();
					if (rDef.getReferenceId().equals(ReferenceDef.REF_DIAGNOSTICS_DIRECTIVES.toString())) {
						needToRunDiagnostic = true;
						debug("setJobParams::----Diagnostic Need to be run");
					}
				}

				// Setting Job properties
				Parameter params[] = new Parameter[4];
				// Slots are filled out of order: 0, 1 and 3 here, then 2 in the branch below. All
				// four are set before addJobParams.
				params[0] = new Parameter("hw_servers", hwServerList);
				params[1] = new Parameter("hw_server_urns", hwServerURNs);
				params[3] = new Parameter("stage_target", stageTarget);
				if (needToRunDiagnostic)
					params[2] = new Parameter("need_to_run_diagnostic", "YES");
				else
					params[2] = new Parameter("need_to_run_diagnostic", "NO");
				manager.addJobParams(params);
			}
		} catch (Exception e) {
			// Any failure here, such as a missing staging storage or hardware server, is reported
			// as ERR_SET_PARAM.
			throw new StagingException(JobsRsrc.ERR_SET_PARAM, e);
		}
	}

	/**
	 * The invalid-parameter exception is thrown before the try, so it reaches the caller as
	 * ERR_JOB_PARAMS_INVALID rather than being rewrapped as a job failure.
	 */
	@Override
	protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters, CommandManager manager, ProvisionContext context) throws StagingException {
		debug("executeProvisioningCommand:----executeProvisioningCommand()");
		if (!isParamValid(manager, commandParameters)) {
			s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVALIDFORCHECKDIAGNOSTIC.localize());
			throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[] {
					cmdName, manager.getJobId()
			});
		}
		try {
			return checkDiagnostics(manager, commandParameters);
		} catch (Exception e) {
			s_log.error("executeProvisioningCommand: Command Failed to exeute,", e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());
			throw new StagingException(JobsRsrc.ERR_DIAGNOSTIC_JOB_FAILED, new Object[] {
					cmdName, manager.getJobId()
			}, e);
		}
	}

	/**
	 * Only checks that the key is present; an empty string passes.
	 */
	private boolean isParamValid(CommandManager manager, HashMap cmdParams) {
		boolean paramFlag = true;

		if (cmdParams.get("assignment_urn") == null)
			paramFlag = false;

		return paramFlag;
	}

	private void debug(String message) {
		if (s_log.isDebugEnabled()) {
			s_log.debug(message);
		}
	}
}
