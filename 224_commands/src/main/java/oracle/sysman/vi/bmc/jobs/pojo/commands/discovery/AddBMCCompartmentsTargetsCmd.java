/*
 * Turns parallel string arrays from the command parameters into compartment entities under one
 * region and creates the new ones in a single batch. executeViCommand first checks the region name
 * and the required arrays. It then walks targetNames by index and reads element i of every other
 * array, so each required array needs at least as many entries as targetNames. Names that already
 * exist as oracle_bmc_compartment entities are only logged; the rest are built, linked to the
 * region as container and manager, and passed together to createEntities, after which an instance
 * association vector parameter is published. updateInstanceMap groups OCIDs by parent name in a
 * map the caller supplies.
 */
package oracle.sysman.vi.bmc.jobs.pojo.commands.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCCompartmentTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.bmc.BMCRegionTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.vi.bmc.jobs.pojo.commands.AbstractViCommand;

/**
 * Add discovered Oracle Compartment targets in OMS
 *
 *
 */
public class AddBMCCompartmentsTargetsCmd extends AbstractViCommand
{

	/**
	 * Returns a two-element code array: {4, 1} when a required input is missing, {4, 7} on
	 * SQLException, {4, 4} on any other exception, and {5, 0} otherwise, including when every
	 * target already exists.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected int[] executeViCommand(HashMap cmdParams)
	{
		Map<String, List<String>> bmcCompartmentTargetNameAssocMap = new LinkedHashMap<String, List<String>>();
		try
		{
			writeOutput("Preparing to add compartment targets...");

			// The region name is the only scalar parameter; the others are cast to String[], and a
			// parameter of another type throws ClassCastException, which is reported below as {4,
			// 4}.
			String bmcTargetName = (String) cmdParams.get("bmc_target_name");
			if (!SdkViServiceUtil.isValid(new String[] { bmcTargetName }))
			{
				writeError("BMC target name should not be null or empty.");
				return new int[] { 4, 1 };
			}

			String instancePrefix = "oracle_bmc_instance_";
			String compartmentPrefix = "oracle_bmc_compartment_";

			// Evaluates to "oracle_bmc_instance_target_name_assoc", the parameter name published
			// at the end.
			String bmcInstanceTargetNameAssoc = instancePrefix + "target_name" + "_assoc";
			List<String> bmcInstanceTargetNameAssocList = new ArrayList<String>();

			// Retrieve Oracle BMC Compartment target properties
			String[] targetNames = (String[]) cmdParams.get(compartmentPrefix + "target_name");
			if (SdkViServiceUtil.isEmpty(targetNames))
			{
				writeError("Target names should not be null or empty.");
				return new int[] { 4, 1 };
			}

			String[] targetDisplayNames = (String[]) cmdParams.get(compartmentPrefix + "target_display_name");
			if (SdkViServiceUtil.isEmpty(targetDisplayNames))
			{
				writeError("Target display names should not be null or empty.");
				return new int[] { 4, 1 };
			}

			String[] agentUrls = (String[]) cmdParams.get(compartmentPrefix + "agent_url");
			if (SdkViServiceUtil.isEmpty(agentUrls))
			{
				writeError("Target agent URLs should not be null or empty.");
				return new int[] { 4, 1 };
			}

			String[] propertyOCIDs = (String[]) cmdParams.get(compartmentPrefix + "ocid");
			if (SdkViServiceUtil.isEmpty(propertyOCIDs))
			{
				writeError("Target property 'OCID' should not be null or empty.");
				return new int[] { 4, 1 };
			}

			// Optional: when absent or empty, no target gets slave agent URLs; when present, it is
			// indexed like the required arrays.
			String[] slaveAgentUrls = (String[]) cmdParams.get(compartmentPrefix + "slave_agent_url");

			String[] parents = (String[]) cmdParams.get(compartmentPrefix + "parent_target_name");
			String[] compartmentOcids = (String[]) cmdParams.get(compartmentPrefix + "ocid");
			String[] compartmentNames = (String[]) cmdParams.get(compartmentPrefix + "comp_name");
			String[] compartmentTenantOcids = (String[]) cmdParams.get(
					compartmentPrefix + "comp_tenant_ocid");

			Connection conn = getConnection();

			ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();
			BMCRegionTarget bmc = new BMCRegionTarget(bmcTargetName);

			List<BMCCompartmentTarget> targets = new ArrayList<BMCCompartmentTarget>();
			List<String> instances = null;
			String paramName = null;
			writeOutput("Preparing to add " + targetNames.length + " targets");
			String progressPrefix = null;
			for (int i = 0; i < targetNames.length; i++)
			{
				// Counts from 1 for the log, so with three names the first pass prints "(1/3): ".
				progressPrefix = "(" + (i + 1) + "/" + targetNames.length + "): ";
				// Skipping names that already exist keeps reruns from creating them twice; every
				// check runs before anything is created, so two equal names in one call both pass
				// it.
				if (!entityMgr.isEntityExist(conn, "oracle_bmc_compartment", targetNames[i]))
				{

					BMCCompartmentTarget tgt = new BMCCompartmentTarget(targetNames[i]);
					tgt.setDisplayName(targetDisplayNames[i]);
					tgt.setAgentUrl(agentUrls[i]);
					tgt.setOCID(compartmentOcids[i]);
					tgt.setCompartmentName(compartmentNames[i]);
					// Tenant OCIDs are optional and guarded by length: with three targets and two
					// tenant OCIDs, the third target gets none.
					if (compartmentTenantOcids != null && compartmentTenantOcids.length > i)
						tgt.setTenantOCID(compartmentTenantOcids[i]);
					
					if (!SdkViServiceUtil.isEmpty(slaveAgentUrls))
					{
						// Entry i is a single comma-separated string, turned into this target's
						// list of URLs.
						tgt.setSlaveAgentUrls(SdkViServiceUtil.convertCSVToList(slaveAgentUrls[i]));
					}
					// property: OCID
					tgt.setOCID(propertyOCIDs[i]);

					// association: container bmc region
					tgt.setBmc(bmc);

					// association: managed by bmc region
					tgt.setManagedBy(bmc);

					// add target to the list
					targets.add(tgt);

					writeOutput(progressPrefix + tgt.toString());

				}
				else
				{
					writeOutput(
							progressPrefix + "Oracle BMC Compartment target \"" + targetNames[i] + "\" already exists.");
				}
			}

			// An empty list here means every name already existed, and the run ends with the same
			// {5, 0} as a full run.
			if (SdkViServiceUtil.isNullOrEmpty(targets))
			{
				writeOutput("No eligible Oracle BMC Compartment targets to add.");
				return new int[] { 5, 0 };
			}

			writeOutput("Adding Oracle BMC Compartment targets (" + targets.size() + ")...");
			// All new targets reach the entity manager in one call after the loop, so none are
			// created if building fails partway through.
			entityMgr.createEntities(conn, targets, false);
			writeOutput(targets.size() + " OracleBMC Compartment targets added successfully.");

			writeOutput("Adding parameter name: " + bmcInstanceTargetNameAssoc + " value: "
					+ (bmcInstanceTargetNameAssocList));
			// Runs only after createEntities returns; if creation throws, the catch blocks return
			// before the parameter is published.
			addVectorParams(bmcInstanceTargetNameAssoc, bmcInstanceTargetNameAssocList);

		}
		catch (SQLException sqle)
		{
			// This narrower handler must come before the Exception handler; database errors
			// reported as SQLException map to {4, 7}.
			writeError("Error adding BMC Compartment targets [" + sqle.getMessage() + "]", sqle);
			return new int[] { 4, 7 };
		}
		catch (Exception e)
		{
			// Everything else, such as an index past the end of a shorter parallel array, maps to
			// {4, 4}.
			writeError("Error adding BMC Compartment targets [" + e.getMessage() + "]", e);
			return new int[] { 4, 4 };
		}

		return new int[] { 5, 0 };
	}

	/**
	 * Update the instance map with parent to oci instance id
	 * 
	 * @param map
	 * @param parent
	 * @param ocid
	 */
	private void updateInstanceMap(Map<String, List<String>> map, String parent, String ocid)
	{
		// Get-or-create: on an empty map, a call with parent "p" and OCID "a" stores ["a"] under
		// "p", and a second call with "b" appends to that same list, giving ["a", "b"]; duplicate
		// OCIDs are kept.
		List<String> instances = map.get(parent);
		if (instances == null)
		{
			instances = new ArrayList<String>();
			map.put(parent, instances);
		}
		instances.add(ocid);
	}

}
