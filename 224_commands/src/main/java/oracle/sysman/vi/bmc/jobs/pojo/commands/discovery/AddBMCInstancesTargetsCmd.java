/*
 * Builds Oracle BMC instance entities from parallel parameter arrays and creates the ones not yet
 * known, all in one batch. executeViCommand validates the region name and the required arrays,
 * then indexes every array by position in targetNames, so each indexed array must be at least that
 * long. Each new instance is linked to the region as container and manager, and to a compartment
 * identified only by name. All new instances are then passed together to createEntities, while
 * names already present as oracle_bmc_instance entities are logged and skipped.
 */
package oracle.sysman.vi.bmc.jobs.pojo.commands.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCInstanceTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.vi.bmc.jobs.pojo.commands.AbstractViCommand;

/**
 * Add discovered Oracle BMC Instance targets in OMS
 *
 *
 */
public class AddBMCInstancesTargetsCmd extends AbstractViCommand
{

	/**
	 * An empty or absent target-name array ends the run early with {5, 0}, before the region name
	 * is even checked. Other missing inputs give {4, 1}, SQLException gives {4, 7}, and any other
	 * exception gives {4, 4}.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected int[] executeViCommand(HashMap cmdParams)
	{
		try
		{
			writeOutput("Preparing to add Oracle Virtual Server targets...");

			// Retrieve Oracle BMC Instance target properties
			String prefix = "oracle_bmc_instance_";
			String[] targetNames = (String[]) cmdParams.get(prefix + "target_name");
			if (SdkViServiceUtil.isEmpty(targetNames))
			{
				writeError("No Oracle BMC Instance targets to add.");
				return new int[] { 5, 0 };
			}

			String bmcTargetName = (String) cmdParams.get("bmc_target_name");
			if (!SdkViServiceUtil.isValid(new String[] { bmcTargetName }))
			{
				writeError("BMC target name should not be null or empty.");
				return new int[] { 4, 1 };
			}

			String[] targetDisplayNames = (String[]) cmdParams.get(prefix + "target_display_name");
			if (SdkViServiceUtil.isEmpty(targetDisplayNames))
			{
				writeError("Target display names should not be null or empty.");
				return new int[] { 4, 1 };
			}

			String[] agentUrls = (String[]) cmdParams.get(prefix + "agent_url");
			if (SdkViServiceUtil.isEmpty(agentUrls))
			{
				writeError("Target agent URLs should not be null or empty.");
				return new int[] { 4, 1 };
			}

			String[] parentsType = (String[]) cmdParams.get(prefix + "inst_type");
			String[] parents = (String[]) cmdParams.get(prefix + "parent_target_name");

			// retrieve the OCIDs
			String[] ocids = (String[]) cmdParams.get(prefix + "ocid");

			if (SdkViServiceUtil.isEmpty(ocids))
			{
				writeError("Target property 'OCID' should not be null or empty.");
				return new int[] { 4, 1 };
			}

			// The name of the instance
			String[] instanceNames = (String[]) cmdParams.get(prefix + "inst_name");
			if (SdkViServiceUtil.isEmpty(instanceNames))
			{
				writeError("Target property 'BMCInstanceName' should not be null or empty.");
				return new int[] { 4, 1 };
			}

			String[] instanceTypes = (String[]) cmdParams.get(prefix + "inst_type");
			// Only logs and carries on; if the array is absent, the instance type is left unset
			// in the loop.
			if (SdkViServiceUtil.isEmpty(instanceTypes))
			{
				writeError("Target property 'Tenant' is null or empty.");
			}

			// Optional: when absent or empty, no instance gets slave agent URLs; otherwise entry i
			// is a comma-separated string converted to a list.
			String[] slaveAgentUrls = (String[]) cmdParams.get(prefix + "slave_agent_url");

			// Not validated here: if this array is absent, the first new target throws
			// NullPointerException, which is reported as {4, 4}.
			String[] compartmentNames = (String[]) cmdParams.get(
					prefix + "bmc_compartment");

			Connection conn = getConnection();

			ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();
			BMCRegionTarget bmc = new BMCRegionTarget(bmcTargetName);
			List<BMCInstanceTarget> targets = new ArrayList<BMCInstanceTarget>();

			writeOutput("Preparing to add " + targetNames.length + " targets");
			String progressPrefix = null;
			for (int i = 0; i < targetNames.length; i++)
			{
				// With five names, the third pass logs with the prefix "(3/5): ".
				progressPrefix = "(" + (i + 1) + "/" + targetNames.length + "): ";
				// All existence checks run before any creation, so a name repeated within one call
				// passes the check each time.
				if (!entityMgr.isEntityExist(conn, "oracle_bmc_instance", targetNames[i]))
				{

					BMCInstanceTarget tgt = new BMCInstanceTarget(targetNames[i]);
					tgt.setDisplayName(targetDisplayNames[i]);
					// The instance name is taken from the inst_name array checked above.
					tgt.setInstanceName(instanceNames[i]);

					tgt.setAgentUrl(agentUrls[i]);

					if (!SdkViServiceUtil.isEmpty(slaveAgentUrls))
					{
						tgt.setSlaveAgentUrls(SdkViServiceUtil.convertCSVToList(slaveAgentUrls[i]));
					}
					tgt.setOCID(ocids[i]);
					if (!SdkViServiceUtil.isEmpty(instanceTypes))
					{
						tgt.setInstanceType(instanceTypes[i]);
					}
					tgt.setBmc(bmc);
					// The compartment link is a new object built from the name alone, not a lookup
					// of an existing entity.
					tgt.setCompartment(new BMCCompartmentTarget(compartmentNames[i]));
					tgt.setManagedBy(bmc);

					targets.add(tgt);

					writeOutput(progressPrefix + tgt.toString());

				}
				else
				{
					writeOutput(progressPrefix + "Oracle BMC Compartment target \"" + targetNames[i]
							+ "\" already exists.");
				}
			}

			if (SdkViServiceUtil.isNullOrEmpty(targets))
			{
				writeOutput("No eligible BMC Compartment targets to add.");
				return new int[] { 5, 0 };
			}

			writeOutput("Adding BMC Compartment targets (" + targets.size() + ")...");
			// Creation happens once, after every target is built; an exception while building
			// leaves nothing created.
			entityMgr.createEntities(conn, targets, false);
			writeOutput(targets.size() + " BMC Compartment targets added successfully.");

		}
		catch (SQLException sqle)
		{
			// This narrower handler must precede the Exception handler; SQLException maps to {4,
			// 7}, and everything else, such as an index past a shorter array, maps to {4, 4}.
			writeError("Error adding BMC Compartment targets [" + sqle.getMessage() + "]", sqle);
			return new int[] { 4, 7 };
		}
		catch (Exception e)
		{
			writeError("Error adding BMC Compartment targets [" + e.getMessage() + "]", e);
			return new int[] { 4, 4 };
		}

		return new int[] { 5, 0 };
	}
}
