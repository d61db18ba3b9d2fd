/*
 * Builds the job parameters for staging a suite. It resolves the suite assignment named by
 * assignment_urn and marks it as staging. It then collects each child assignment's URN and staging
 * host, plus the suite image's directive files. executeProvisioningCommand checks the one required
 * parameter, and initSuiteProvisioning gathers the data. setJobParams then adds ten parameters to
 * the job, including YES/NO flags that say whether there are directives to copy and to execute.
 * Any failure is written to the job output and thrown as ERR_SUITE_JOB_FAILED.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningSuiteAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

/**
 * Command that sets up the job parameters for staging the directives of a
 * suite for its child assignments.
 */

public class SuiteProvisionCommand extends AbstractProvisioningCommand {
	/**
	 * The factories are fetched once at class load and shared; managers are requested from them on
	 * each call.
	 */
	private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory
			.getInstance();
	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory
			.getInstance();
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory
			.getInstance();
	private static final Category s_log = Category
			.getInstance("prov.jobs.SuiteProvisionCommand");

	/**
	 * Gathers the suite and child assignment data and returns {5, 0} once the parameters are
	 * added; every failure is thrown rather than returned as a code.
	 */
	private int[] initSuiteProvisioning(CommandManager manager, HashMap cmdParams)
			throws AssignmentException, StagingException, ComponentException {
		ProvisioningSuiteAssignment suiteAssignment = null;

		try {
			// Here assignment_urn holds the suite assignment itself, not a child. A lookup that
			// returns null is caught just below with the same error.
			URN suiteAsgnmtUrn = URN.fromString((String) cmdParams
					.get("assignment_urn"));
			AssignmentManager asgnmntManager = ASGNMNT_FACTORY
					.getAssignmentManager();
			suiteAssignment = asgnmntManager
					.getProvisioningSuiteAssignment(suiteAsgnmtUrn);
		} catch (Exception e) {
			throw new AssignmentException(
					JobsRsrc.ERR_SUITE_ASSIGNEMNT_REFERENCE, e);
		}
		if (null == suiteAssignment) {
			throw new AssignmentException(JobsRsrc.ERR_SUITE_ASSIGNEMNT_REFERENCE);
		}

		try {
			// The status update happens before the suite image and the children are checked, so it
			// has already been applied if a later step fails.
			suiteAssignment.updateStatusWhenStagingStarts();
		} catch (AssignmentException exp) {
			throw new AssignmentException(JobsRsrc.ERR_UPDATING_SUITE_STATUS,
					exp);
		}

		Component suiteImage = null;
		URN suiteImageUrn = suiteAssignment.getSuiteUrn();
		if (suiteImageUrn == null)
			throw new StagingException(JobsRsrc.ERR_URN);
		try {
			ComponentManager compManager = COMP_FACTORY.getComponentManager();
			suiteImage = compManager.getComponent(suiteImageUrn);
		} catch (Exception e) {
			throw new StagingException(JobsRsrc.ERR_URN, e);
		}

		ProvisioningImageAssignment imgAsssignment = null;
		// A null child array means the assignment is not a suite. An empty array passes this check
		// and fails later in setJobParams, when the first child URN is read.
		ProvisioningImageAssignment[] imgAsssignmentList = suiteAssignment
				.getChildAssignments();
		if (imgAsssignmentList == null)
			throw new AssignmentException(JobsRsrc.ERR_NOT_A_SUITE_ASSIGNEMNT);

		String[] childAsssignmentUrnList = null;
		String[] stageHostnameList = null;

		List imgUrnList = new ArrayList();
		try {
			childAsssignmentUrnList = new String[imgAsssignmentList.length];
			stageHostnameList = new String[imgAsssignmentList.length];

			// Fills two arrays indexed like the child assignments: entry i holds child i's URN and
			// the hostname of the staging service behind that child's own staging storage. A
			// staging failure is wrapped once here and again as ERR_URN by the outer catch.
			for (int i = 0; i < imgAsssignmentList.length; i++) {
				childAsssignmentUrnList[i] = imgAsssignmentList[i].getUrn()
						.toString();
				URN imageInChildAsgnmt = imgAsssignmentList[i].getImageUrn();

				try {
					StagingManager stageManager = STAGE_FACTORY
							.getStagingManager();
					StagingStorage stageStorage = stageManager
							.getStorage(imgAsssignmentList[i]
									.getStagingStorageUrn());
					stageHostnameList[i] = stageStorage.getStagingService()
							.getHostname();
				} catch (StagingException e) {
					throw new AssignmentException(e);
				}

			}
		} catch (Exception e) {
			throw new AssignmentException(JobsRsrc.ERR_URN, e);
		}

		boolean needToCopySuite = false;
		boolean needToExecuteSuite = false;

		ArrayList suiteFilesListToCopy = new ArrayList();
		ArrayList suiteUrnListToCopy = new ArrayList();
		ArrayList suiteFilesList = new ArrayList();
		ArrayList suiteUrnList = new ArrayList();
		Reference[] suiteDirectiveRef = suiteImage
				.getReferences(ComponentType.DIRECTIVES);
		// Every directive reference is copied, but only those whose id matches
		// REF_STAGE_DIRECTIVES are also executed. For example, references to a stage directive and
		// a post-install directive give two copy entries and one execute entry, with both flags
		// YES. No references leave all four lists empty and both flags NO.
		for (int j = 0; ((suiteDirectiveRef != null) && (j < suiteDirectiveRef.length)); j++) {
			ReferenceDef refDef = suiteDirectiveRef[j].getDefinition();

			suiteUrnListToCopy.add(suiteDirectiveRef[j].getReferencedItemUrn()
					.toString());
			suiteFilesListToCopy.add(suiteDirectiveRef[j]
					.getReferencedItem().getFilename());
			
                        //Directives references will be copied for all the assignment.
                        needToCopySuite  = true;
			if (refDef.getReferenceId().equals(
					ReferenceDef.REF_STAGE_DIRECTIVES.toString()))
			{
               			suiteUrnList.add(suiteDirectiveRef[j]
                                     .getReferencedItemUrn().toString());
                		suiteFilesList.add(suiteDirectiveRef[j]
                                     .getReferencedItem().getFilename());
               			needToExecuteSuite = true;
            		}
		}

		setJobParams(childAsssignmentUrnList, stageHostnameList,
				suiteUrnListToCopy, suiteFilesListToCopy, suiteFilesList,
				suiteUrnList, needToCopySuite, needToExecuteSuite,suiteImageUrn, manager);
		return new int[] { 5, 0 };
	}

	private void setJobParams(String[] childAsssignmentUrnList,
			String[] stageHostnameList, ArrayList suiteUrnListToCopy,
			ArrayList suiteFilesListToCopy, ArrayList suiteFileList,
			ArrayList suiteUrnList, boolean needToCopySuite,boolean needToExecuteSuite,URN suiteImageUrn,
			CommandManager manager) throws AssignmentException {

		try {
			Parameter[] params = new Parameter[10];
			// assignment_urn carries only the first child, while assignment_urns and stage_host
			// carry all children in matching order. Reading index 0 of an empty array throws here
			// and surfaces as ERR_SET_PARAM.
			params[0] = new Parameter("assignment_urn",
					childAsssignmentUrnList[0]);
			params[1] = new Parameter("assignment_urns",
					childAsssignmentUrnList);
			params[2] = new Parameter("stage_host", stageHostnameList);
			params[3] = new Parameter("suite_copy_file_paths",
					((String[]) suiteFilesListToCopy.toArray(new String[0])));
			params[4] = new Parameter("suite_copy_file_urn_list",
					((String[]) suiteUrnListToCopy.toArray(new String[0])));
			params[5] = new Parameter("suite_execute_file_paths",
					((String[]) suiteFileList.toArray(new String[0])));
			params[6] = new Parameter("suite_execute_file_urn_list",
					((String[]) suiteUrnList.toArray(new String[0])));
			if (needToCopySuite)
       		 	params[7] = new Parameter("suite_need_to_copy", "YES");
   		 	else
        		params[7] = new Parameter("suite_need_to_copy", "NO");

   		 	if (needToExecuteSuite)
       		 	params[8] = new Parameter("suite_need_to_execute", "YES");
   		 	else
        		params[8] = new Parameter("suite_need_to_execute", "NO");
            // suite_urn is the suite image URN read from the assignment, not the assignment URN
            // passed in.
            params[9] = new Parameter("suite_urn", suiteImageUrn.toString());
			manager.addJobParams(params);
		} catch (Exception e) {
			throw new AssignmentException(JobsRsrc.ERR_SET_PARAM, e);
		}
	}

	protected int[] executeProvisioningCommand(String cmdName,
			HashMap commandParameters, CommandManager manager,
			ProvisionContext context) throws AssignmentException {
		// Invalid parameters are written to the job output and thrown with the command name and
		// job id. Any exception from initSuiteProvisioning is logged, written out with its
		// message, and wrapped as ERR_SUITE_JOB_FAILED.
		if (!isParamValid(manager, commandParameters)) {
			s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
			CommandHelper.writeOutput(manager, 
					JobsRsrc.ERR_PARAMINVFORSUITPROV.localize());
			throw new AssignmentException(
					JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[] { cmdName, manager
							.getJobId() });
		}

		try {
			return initSuiteProvisioning(manager, commandParameters);
		} catch (Exception e) {
			s_log.error("executeProvisioningCommand: Command Failed to execute: "
					+ e.getMessage());
			CommandHelper.writeOutput(manager, 
					JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());
			throw new AssignmentException(JobsRsrc.ERR_SUITE_JOB_FAILED,
					new Object[] { cmdName, manager.getJobId() }, e);
		}

	}

	/**
	 * Only assignment_urn is required, since the suite URN is read from the assignment rather than
	 * from the parameters.
	 */
	private boolean isParamValid(CommandManager manager, HashMap cmdParams) {
		s_log.info("executeProvisioningCommand: Parameter assignment_urn = "
				+ cmdParams.get("assignment_urn"));
		boolean paramFlag = true;
		if (cmdParams.get("assignment_urn") == null)
			paramFlag = false;

		return paramFlag;
	}

	private void debug(String message) {
		if (s_log.isInfoEnabled()) {
			s_log.info(message);
		}
	}
}
