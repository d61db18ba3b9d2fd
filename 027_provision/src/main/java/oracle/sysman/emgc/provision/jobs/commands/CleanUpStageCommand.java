/*
 * Removes a component or image from a staging storage's repository record. It then publishes, as
 * clean_dir_string, the staging directory that later steps should delete. beginCleanUp resolves
 * the component from compPath and compVersion. cleanFromRepository finds the storage by host name
 * and shared mount point and removes the component from it. cleanFromStageLocation builds the
 * directory path under that same storage's mount point. The repository removal comes first, so if
 * it fails the command stops with an error output before any path is computed.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSearchCriteria;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingService;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

public class CleanUpStageCommand extends AbstractProvisioningCommand {
	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
	private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
	private static final Category s_log = Category.getInstance("prov.jobs.CleanUpStageCommand");

	/**
	 * Error handling differs by step. A component lookup failure throws ERR_COMP_LIST. A
	 * repository removal failure writes the error plus the exception message and returns {4, 23}
	 * without throwing.
	 */
	private int[] beginCleanUp(CommandManager manager, HashMap cmdParams) throws StagingException {
		URN compUrn = null;
		Component comp = null;
		StagingStorage storageLoc;
		try {

			debug("beginCleanUp:executeProvisioningCommand:");
			String compPath = (String) cmdParams.get("compPath");
			String compVersion = (String) cmdParams.get("compVersion");
			ComponentManager compManager = COMP_FACTORY.getComponentManager();
			ComponentSearchCriteria search = new ComponentSearchCriteria();
			compUrn = compManager.getURNForPath(compPath, compVersion);
			comp = compManager.getComponent(compUrn);
			storageLoc = null;
		} catch (Exception e) {
			throw new StagingException(JobsRsrc.ERR_COMP_LIST, e);
		}

		try {
			storageLoc = cleanFromRepository(manager, cmdParams, comp);
		} catch (Exception e) {
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_CLEANUPSTAGEDDATAFROMREPO.localize() + e.getMessage());
			return (new int[] { 4, 23 });
		}
		return cleanFromStageLocation(manager, cmdParams, comp, storageLoc);
	}

	private StagingStorage cleanFromRepository(CommandManager manager, HashMap cmdParams, Component comp) throws Exception {
		String stageHost = (String) cmdParams.get("stageHost");
		String stageDir = (String) cmdParams.get("stageDir");
		StagingManager stageMgr = STAGE_FACTORY.getStagingManager();
		StagingService services[] = stageMgr.getAllServices();
		StagingStorage storageLoc = null;

		// Neither loop breaks, so if several storages on stageHost share the mount point stageDir,
		// the last one found is used.
		for (int i = 0; i < services.length; i++)
			if (services[i].getHostname().equals(stageHost)) {
				StagingStorage storages[] = services[i].getStorage();
				for (int j = 0; j < storages.length; j++)
					if (storages[j].getSharedMountPoint().equals(stageDir))
						storageLoc = storages[j];

			}

		storageLoc.removeComponent(comp.getUrn());
		return storageLoc;
	}

	/**
	 * The path takes the form mountPoint/Images/imageDir or mountPoint/Components/componentDir.
	 * For example, mount /stage with component directory X gives /stage/Components/X. For any
	 * other component type, directoryName stays null and is still passed to setJobParams.
	 */
	private int[] cleanFromStageLocation(CommandManager manager, HashMap cmdParams, Component comp, StagingStorage storageLoc) throws StagingException {
		String hwName = (String) cmdParams.get("hwName");
		String directoryName = null;
		URN compUrn = comp.getUrn();
		String stageTopDir = storageLoc.getSharedMountPoint();

		if (ComponentType.IMAGE.equals(comp.getType())) {
			try {
				HardwareManager hwManager = HW_FACTORY.getHardwareManager();
				ProvisionTargetSearchCriteria search = new ProvisionTargetSearchCriteria();
				// hwName is used as a name pattern, and only the first matching target's URN feeds
				// the image directory name. An empty or null result makes results[0] throw, which
				// the catch below turns into an error output and {4, 23}.
				search.setNamePattern(hwName);
				ProvisionTargetSummary results[] = hwManager.getProvisionTargets(search).getMatchingTargetSummary();
				directoryName = storageLoc.getImageDirectoryName(compUrn, results[0].getUrn());
				directoryName = stageTopDir + "/" + "Images" + "/" + directoryName;
			} catch (Exception e) {
				s_log.error("cleanFromStageLocation:UpdateStageProgressCommand: Exception  while getting hardware reference for the hardware," + hwName, e);
				CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETHWREFFROMHW.localize() + hwName + ":" + e.getMessage());
				return (new int[] { 4, 23 });
			}
		} else if (ComponentType.COMPONENT.equals(comp.getType())) {
			directoryName = storageLoc.getComponentDirectoryName(compUrn);
			directoryName = stageTopDir + "/" + "Components" + "/" + directoryName;
		}
		return setJobParams(manager, cmdParams, directoryName);
	}

	/**
	 * The success message is written only after the parameter is stored. A storage failure is
	 * thrown as ERR_SET_PARAM and reaches executeProvisioningCommand.
	 */
	private int[] setJobParams(CommandManager manager, HashMap cmdParams, String directoryName) throws StagingException {
		try {
			Parameter params[] = new Parameter[1];
			params[0] = new Parameter("clean_dir_string", directoryName);
			manager.addJobParams(params);
		} catch (Exception e) {
			throw new StagingException(JobsRsrc.ERR_SET_PARAM, e);
		}
		CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());
		return (new int[] { 5, 0 });
	}

	/**
	 * Validation failure is thrown before the try. Exceptions from beginCleanUp are logged with
	 * the command name, written to output and rethrown as ERR_STAGE_JOB_FAILED with the original
	 * as cause.
	 */
	@Override
	protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters, CommandManager manager, ProvisionContext context) throws StagingException {
		debug("executeProvisioningCommand::---- executeProvisioningCommand()");
		if (!isParamValid(manager, commandParameters)) {
			s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete for " + cmdName);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVALIDFORCLEANUPSTAGE.localize());
			throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[] {
					cmdName, manager.getJobId()
			});
		}
		try {
			return beginCleanUp(manager, commandParameters);
		} catch (Exception e) {
			s_log.error("executeProvisioningCommand: Command Failed to exeute," + cmdName, e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());
			throw new StagingException(JobsRsrc.ERR_STAGE_JOB_FAILED, new Object[] {
					cmdName, manager.getJobId()
			}, e);
		}
	}

	/**
	 * All seven keys must be present, including stageHost, which cleanFromRepository
	 * reads.
	 */
	private boolean isParamValid(CommandManager manager, HashMap cmdParams) {
		boolean paramFlag = true;
		if (cmdParams.get("stageUserName") == null || cmdParams.get("stagePassword") == null || cmdParams.get("compPath") == null || cmdParams.get("compVersion") == null || cmdParams.get("hwName") == null || cmdParams.get("stageDir") == null || cmdParams.get("stageHost") == null)
			paramFlag = false;
		return paramFlag;
	}

	/**
	 * Messages go out at info level, gated on isInfoEnabled, not at debug level.
	 */
	private void debug(String message) {
		if (s_log.isInfoEnabled())
			s_log.info(message);
	}
}
