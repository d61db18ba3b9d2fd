/*
 * Creates load balancer entities for one region from parallel parameter arrays, indexed by
 * position in targetNames, skipping any name already registered as oracle_bmc_lbaas. Each new
 * target is linked to the region as container and manager and to a compartment object made from
 * its name. All new targets then go to createEntities in a single batch.
 */
package oracle.sysman.vi.bmc.jobs.pojo.commands.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCLoadBalancerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.vi.bmc.jobs.pojo.commands.AbstractViCommand;

/**
 * Add discovered Oracle Load Balancer targets in OMS
 *
 *
 */
public class AddBMCLoadBalancersTargetsCmd extends AbstractViCommand 
{	
	/**
	 * An empty or absent target-name array returns {5, 0} at once, before the region name is
	 * checked. Other missing inputs give {4, 1}, SQLException gives {4, 7}, and any other
	 * exception gives {4, 4}.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected int[] executeViCommand(HashMap cmdParams)
	{
		try
		{
			writeOutput("Preparing to add BMC Load Balancer targets...");

			// Retrieve Oracle BMC Load Balancer target properties
			String prefix = "oracle_bmc_lbaas_";
			String[] targetNames = (String[]) cmdParams.get(prefix + "target_name");
			if (SdkViServiceUtil.isEmpty(targetNames))
			{
				writeError("No Oracle BMC Load Balancer targets to add.");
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

			String[] ocids = (String[]) cmdParams.get(prefix + "ocid");
			if (SdkViServiceUtil.isEmpty(ocids))
			{
				writeError("Target property 'OCID' should not be null or empty.");
				return new int[] { 4, 1 };
			}
			
			// Slave agent URLs are optional; compartment names are not validated, so an absent
			// array throws NullPointerException on the first new target, reported as {4, 4}.
			String[] slaveAgentUrls = (String[]) cmdParams.get(prefix + "slave_agent_url");
			String[] compartmentNames = (String[]) cmdParams.get(prefix + "bmc_compartment");

			Connection conn = getConnection();

			ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();
			BMCRegionTarget bmc = new BMCRegionTarget(bmcTargetName);
			List<BMCLoadBalancerTarget> targets = new ArrayList<BMCLoadBalancerTarget>();

			writeOutput("Preparing to add " + targetNames.length + " targets");
			String progressPrefix = null;
			for (int i = 0; i < targetNames.length; i++)
			{
				// With four names, the first pass logs with the prefix "(1/4): ".
				progressPrefix = "(" + (i + 1) + "/" + targetNames.length + "): ";
				// Existing load balancers are only logged, so rerunning the command does not
				// create them again.
				if (!entityMgr.isEntityExist(conn, "oracle_bmc_lbaas", targetNames[i]))
				{

					BMCLoadBalancerTarget tgt = new BMCLoadBalancerTarget(targetNames[i]);
					tgt.setDisplayName(targetDisplayNames[i]);

					tgt.setAgentUrl(agentUrls[i]);

					if (!SdkViServiceUtil.isEmpty(slaveAgentUrls))
					{
						tgt.setSlaveAgentUrls(SdkViServiceUtil.convertCSVToList(slaveAgentUrls[i]));
					}
					tgt.setOCID(ocids[i]);
					tgt.setBmc(bmc);
					// The compartment is referenced by a new object built from the name, not
					// looked up.
					tgt.setCompartment(new BMCCompartmentTarget(compartmentNames[i]));
					tgt.setManagedBy(bmc);

					targets.add(tgt);

					writeOutput(progressPrefix + tgt.toString());

				}
				else
				{
					writeOutput(progressPrefix + "Oracle BMC Load Balancer target \"" + targetNames[i]
							+ "\" already exists.");
				}
			}

			if (SdkViServiceUtil.isNullOrEmpty(targets))
			{
				writeOutput("No eligible BMC Load Balancer targets to add.");
				return new int[] { 5, 0 };
			}

			writeOutput("Adding BMC Load Balancer targets (" + targets.size() + ")...");
			// One batch call after the loop, so a failure while building any target leaves none
			// created.
			entityMgr.createEntities(conn, targets, false);
			writeOutput(targets.size() + " BMC Load Balancer targets added successfully.");

		}
		catch (SQLException sqle)
		{
			// Placed before the Exception handler, as Java requires for the narrower type;
			// SQLException maps to {4, 7}.
			writeError("Error adding BMC Load Balancer targets [" + sqle.getMessage() + "]", sqle);
			return new int[] { 4, 7 };
		}
		catch (Exception e)
		{
			writeError("Error adding BMC Load Balancer targets [" + e.getMessage() + "]", e);
			return new int[] { 4, 4 };
		}

		return new int[] { 5, 0 };
	}
}
