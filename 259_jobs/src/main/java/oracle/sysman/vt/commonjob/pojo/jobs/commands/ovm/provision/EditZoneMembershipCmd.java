/*
 * Applies a change of VSP membership to an OVM zone. The zone name and two arrays of pool names
 * come from the job parameters, and the job ends early when both arrays are empty. Otherwise it
 * sets the OMS write context and resolves the zone UUID once. It then runs the add step before the
 * remove step. Each step resolves its pool names to EMServerPool beans carrying UUIDs and passes
 * them with the zone UUID to the ZoneManager registered under "zone". The first failure returns a
 * two-int code at once, so a failed add means the removal is never attempted.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.ZoneManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * This command can perform the actions for updating OVM zone membership in OMS
 * Scope is limited to add and remove VSPs
 */

public class EditZoneMembershipCmd extends AbstractVTCommand {

	/**
	 * The result is a two-int pair: {5, 0} when the work completes or there is nothing to do, {4,
	 * 1} when the context or a UUID lookup fails, and {4, 4} when the ZoneManager call throws.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected int[] executeVTCommand(HashMap commandParameters) {

		String zoneName = (String) commandParameters.get("targetName");
		String[] added_vsp_name_list = (String[]) commandParameters
				.get("added_vsp_name_list");
		String[] removed_vsp_name_list = (String[]) commandParameters
				.get("removed_vsp_name_list");

		// Null and zero-length arrays are treated alike. For example, added = null with removed =
		// {} counts as empty, so nothing touches OMS and the job returns {5, 0}.
		if ((added_vsp_name_list == null || added_vsp_name_list.length == 0)
				&& (removed_vsp_name_list == null || removed_vsp_name_list.length == 0)) {

			writeOutput("No VSP member is added to or removed from zone target " + zoneName);

			return new int[] { 5, 0 };

		}

		Connection jobOwnerConnection = null;
		jobOwnerConnection = getConnection();

		try {
			// This must succeed before any UUID lookup. An EMOVMCommunicationServiceException here
			// returns {4, 1} before the connection is used.
			setOMSWriteContext(zoneName, "oracle_vm_zone");
		} catch (EMOVMCommunicationServiceException e) {
			writeError("Error setting OMS context.");
			LOGGER.error("Error setting OMS context.", e);
			return new int[] { 4, 1 };
		}

		// get zone target UUID
		String zoneUUID = null;

		try {
			// The zone UUID is the OVMTargetUuid property of the oracle_vm_zone target, and both
			// the add and the remove calls reuse it.
			zoneUUID = this.getTargetUUID(zoneName, "oracle_vm_zone",
					jobOwnerConnection);

		} catch (Exception e) {
			writeOutput("Error getting OVM Zone UUID for Zone target " + zoneName + " : "
					+ e.getMessage());
			return new int[] { 4, 1 };
		}

		// get VSP UUID for processed VSP
		List<EMServerPool> emServerPools = null;

		// handle added
		if (added_vsp_name_list != null && added_vsp_name_list.length > 0) {
			// get VSP UUID for added VSPs
			emServerPools = null;

			// Every name is resolved before ZoneManager is called, so one unresolvable name aborts
			// the whole add step and no pool from this list is sent.
			try {
				emServerPools = this.getEMServerPool(added_vsp_name_list, jobOwnerConnection);

			} catch (Exception e) {
				writeOutput("Error getting OVM VSP UUID for added VSP  target " + zoneName + " : "
						+ e.getMessage());
				return new int[] { 4, 1 };
			}

			try {
				// A failure here returns {4, 4} and skips the removal step entirely, even when
				// removals were requested.
				OVMBean ovmbean = this.addOVMVSPToZone(zoneUUID, emServerPools);
				writeOutput(ovmbean);
			} catch (EMOVMCommunicationServiceException se) {
				writeOutput("Error while adding VSP To Zone " + zoneName + " in OVM "
						+ se.getMessage());
				return new int[] { 4, 4 };
			}

			// The output is two blank lines, a heading, then one added pool name per line.
			StringBuilder output = new StringBuilder();
			output.append(System.getProperty("line.separator"));
			output.append(System.getProperty("line.separator"));
			output.append("The following VSPs are added to zone " + zoneName + ":"
					+ System.getProperty("line.separator"));
			vspOutputLog(added_vsp_name_list, output);
			writeOutput(output.toString());

		} // end if to handle added

		// handle removed
		if (removed_vsp_name_list != null && removed_vsp_name_list.length > 0) {
			// get VSP UUID for removed VSPs
			emServerPools = null;

			try {
				// The removal list is resolved the same way, and the result replaces the list
				// built for the added step rather than merging with it.
				emServerPools = this.getEMServerPool(removed_vsp_name_list, jobOwnerConnection);

			} catch (Exception e) {
				writeOutput("Error getting OVM VSP UUID for removed VSP  target " + zoneName + " : "
						+ e.getMessage());
				return new int[] { 4, 1 };
			}
			try {
				// The removal uses the same zone UUID resolved earlier, and the returned bean is
				// written to the job output as in the add step.
				OVMBean ovmbean = this.removeOVMVSPToZone(zoneUUID, emServerPools);
				writeOutput(ovmbean);
				writeOutput("Failed to remove VSP from Zone " + zoneName + " in OVM ");
			} catch (EMOVMCommunicationServiceException se) {
				writeOutput("Error while removing VSP from Zone " + zoneName + " in OVM "
						+ se.getMessage());
				return new int[] { 4, 4 };
			}

			StringBuilder output = new StringBuilder();
			output.append(System.getProperty("line.separator"));
			output.append(System.getProperty("line.separator"));
			output.append("The following VSPs are removed from zone " + zoneName + ":"
					+ System.getProperty("line.separator"));
			vspOutputLog(removed_vsp_name_list, output);
			writeOutput(output.toString());

		}// end if to handle removed

		// This is reached only when every requested step has finished without an exception.
		return new int[] { 5, 0 };

	}// end of method

	/**
	 * Builds one EMServerPool per non-null name, in array order, each holding its name and the
	 * UUID looked up as type oracle_vm_server_pool. For example, {"a", null, "b"} yields two
	 * pools. A null array returns null, and the first lookup that throws propagates, so the
	 * partial list is discarded.
	 */
	private List<EMServerPool> getEMServerPool(String[] vspNames, Connection conn) throws Exception {
		List<EMServerPool> emServerPools = null;
		if (vspNames != null) {
			emServerPools = new ArrayList<EMServerPool>();
			for (Object obj : vspNames) {
				if (obj != null) {
					EMServerPool emServerPool = new EMServerPool();
					emServerPool.setServerPoolName(obj.toString());
					emServerPool.setUUID(this.getTargetUUID(emServerPool.getServerPoolName(),
							"oracle_vm_server_pool", conn));
					emServerPools.add(emServerPool);
				}
			}
		}
		return emServerPools;
	}

	private String getTargetUUID(String name, String type, Connection conn) throws Exception {
		// Reads the OVMTargetUuid property of the named target of the given type over the supplied
		// connection. Exceptions propagate to the caller, which maps them to {4, 1}.
		return VtEntityManagerUtil.getOVMTargetProperty(conn,
				"OVMTargetUuid", name, type);
	}

	private OVMBean addOVMVSPToZone(String zoneUUID, List<EMServerPool> emServerPools)
			throws EMOVMCommunicationServiceException {
		ZoneManager mgr = null;
		// The ZoneManager is fetched from the EMOVMIntegrationService singleton on each call by
		// the id "zone" and then cast.
		mgr = (ZoneManager) EMOVMIntegrationService.getInstance().getManagerById("zone");
		return mgr.addPoolToZone(zoneUUID, emServerPools);
	}

	private OVMBean removeOVMVSPToZone(String zoneUUID, List<EMServerPool> emServerPools)
			throws EMOVMCommunicationServiceException {
		ZoneManager mgr = null;
		// This is the same lookup as in the add path, but it calls removePoolFromZone with the
		// resolved pools.
		mgr = (ZoneManager) EMOVMIntegrationService.getInstance().getManagerById("zone");
		return mgr.removePoolFromZone(zoneUUID, emServerPools);

	}

	/**
	 * Prints out VSP names in multiple lines given by an array of String vsps
	 * as a seperate string in output Logs
	 * 
	 * @param vsps
	 * @param output
	 */
	private void vspOutputLog(String[] vsps, StringBuilder output) {
		// A null array appends nothing. Each name is followed by the system line separator, so the
		// text ends with a trailing separator.
		if (vsps != null) {
			for (int i = 0; i < vsps.length; i++) {
				output.append(vsps[i] + System.getProperty("line.separator"));
			}
		}
	}

}// end of class
