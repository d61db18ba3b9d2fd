/*
 * Runs a purge of components in the DELETED state and reports its progress to the job output. It
 * first counts DELETED components, and if there are none it returns status 5 with error code 0
 * without purging. Otherwise it calls the purge on the component manager and repeats the same
 * search to report how many remain. Every failure from the component manager is logged, appended
 * to the output text, and ends the run with status 3 and error code 23.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentSummary;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

public class PurgeDepLibCommand extends AbstractProvisioningCommand {

	/***
	 * Static constants
	 ***/
	private static final String LINE_SEP = System.getProperty("line.separator");
	private static final Category s_log = Category
			.getInstance("prov.jobs.PurgeDepLibCommand");

	@Override
	protected final int[] executeProvisioningCommand(String commandName,
			HashMap commandParameters, CommandManager manager,
			ProvisionContext context) {
		final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory
				.getInstance();
		// Output accumulates in this one buffer, and each writeOutput call passes the whole text
		// so far, not just the newest message.
		StringBuffer buffer = new StringBuffer();
		buffer.append(JobsRsrc.INFO_STARTING.localize() + LINE_SEP
				+ JobsRsrc.INFO_CURRENT_STATE.localize());
		CommandHelper.writeOutput(manager, buffer.toString());
		// Job status code followed by the execution error code.
		int[] retCodes;

		ComponentManager compManager = null;
		// Obtain an instance of the ComponentManager
		try {
			compManager = COMP_FACTORY.getComponentManager();
		} catch (ComponentException e) {
			s_log.error(
					"executeProvisioningCommand:Error while getting ComponentManager to execute software library purge. ",
					e);
			buffer.append(LINE_SEP + JobsRsrc.ERR_GETCOMPMGRSLP.localize()
					+ e.getMessage());
			CommandHelper.writeOutput(manager, buffer.toString());
			retCodes = new int[] { 3, 23 };
			return retCodes;
		}

		ComponentSearchCriteria criteria = new ComponentSearchCriteria();
		ComponentSummary[] summary = null;
		int initialDeletedComponents;
		criteria.setState(StateType.DELETED);
		// The same criteria, with its DELETED filter and 1000-result limit, is reused for the
		// check after the purge, so the before and after counts are taken the same way.
		criteria.setMaxResults(1000); // Fetching 1000 deleted components.

		// Fetching a list of components, which can be purged.
		try {
			summary = compManager.findComponents(criteria);
		} catch (ComponentException e) {
			s_log.error(
					"executeProvisioningCommand:Error while fetching the deleted components to be purged. ",
					e);
			buffer.append(LINE_SEP + JobsRsrc.ERR_DELCOMPPURGE.localize()
					+ e.getMessage());
			CommandHelper.writeOutput(manager, buffer.toString());
			retCodes = new int[] { 3, 23 };
			return retCodes;
		}

		initialDeletedComponents = summary.length;
		// If there is nothing to purge.
		if (initialDeletedComponents == 0) {
			buffer.append(LINE_SEP + JobsRsrc.INFO_NOTHING_TO_PURGE.localize());
			CommandHelper.writeOutput(manager, buffer.toString());
			// An empty result is not an error: the run ends successfully without calling the
			// purge.
			retCodes = new int[] { 5, 0 };
			return retCodes;
		}
		buffer.append(LINE_SEP + JobsRsrc.INFO_DELETED_COMP.localize()
				+ summary.length + LINE_SEP
				+ JobsRsrc.INFO_STARTING_PURGE.localize());
		CommandHelper.writeOutput(manager, buffer.toString());

		// Purging deleted components.
		try {
			// The purge is called with no arguments, so the list fetched above only decides
			// whether to purge and supplies the reported count; it does not select what is purged.
			compManager.purgeComponents();
		} catch (ComponentException e) {
			s_log.error("executeProvisioningCommand:Failed to purge Software Library. ",
					e);
			// Uses the message of the exception's cause when there is one, and falls back to the
			// exception's own message.
			buffer.append(LINE_SEP + JobsRsrc.ERR_PURGESL.localize()
					+ (e.getCause() != null ? e.getCause().getMessage()
							: e.getMessage()));
			CommandHelper.writeOutput(manager, buffer.toString());
			retCodes = new int[] { 3, 23 };
			return retCodes;
		}
		// Verifying any components in DELETED state present after purge.
		buffer.append(LINE_SEP + JobsRsrc.INFO_FINISHED_PURGE.localize()
				+ LINE_SEP + JobsRsrc.INFO_CURRENT_STATE.localize());
		int finalDeletedComponents;
		try {
			summary = compManager.findComponents(criteria);
		} catch (ComponentException e) {
			s_log.error(
					"executeProvisioningCommand:Error fetching components while verifying if there are any deleted components left after software library purge. ",
					e);
			buffer.append(LINE_SEP + JobsRsrc.ERR_COMPLEFTINSL.localize()
					+ e.getMessage());
			CommandHelper.writeOutput(manager, buffer.toString());
			retCodes = new int[] { 3, 23 };
			return retCodes;
		}
		finalDeletedComponents = summary.length;
		buffer.append(LINE_SEP + JobsRsrc.INFO_DELETED_COMP.localize()
				+ finalDeletedComponents);
		CommandHelper.writeOutput(manager, buffer.toString());
		// Components still DELETED after the purge only add an informational message; the run
		// still finishes with status 5 and error code 0.
		if (finalDeletedComponents != 0) {
			buffer.append(LINE_SEP + JobsRsrc.INFO_MESG.localize());
			CommandHelper.writeOutput(manager, buffer.toString());
		}
		buffer.append(LINE_SEP + JobsRsrc.INFO_COMPLETION.localize());
		CommandHelper.writeOutput(manager, buffer.toString());
		retCodes = new int[] { 5, 0 };
		return retCodes;
	}

}
