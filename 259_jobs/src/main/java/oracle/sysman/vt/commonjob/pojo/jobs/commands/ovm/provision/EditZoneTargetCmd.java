/*
 * Updates an OVM zone's description and its ssa_zone flag. The flag string is parsed first, then
 * the OMS write context is set and the zone UUID is resolved into an EMZone together with the new
 * description. The zone is updated in OVM through ZoneManager.updateZone first. Only after that
 * are the description and the flag saved as properties on the oracle_vm_zone target through
 * EntityManager. If the OVM call throws, nothing is saved. If the save fails, the OVM change has
 * already been made.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.ZoneManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.zone.EMZone;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * This command can perform the actions for updating OVM zone target in OMS
 * Scope is limited to changing Description and the SSA zone flag
 */

public class EditZoneTargetCmd extends AbstractVTCommand {

	/**
	 * It returns {5, 0} after both updates, {4, 1} for context or UUID failures, {4, 4} for the
	 * OVM call, {4, 7} for an SQLException and {4, 2} for an EntityException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected int[] executeVTCommand(HashMap commandParameters) {

		String zoneName = (String) commandParameters.get("targetName");
		String zoneDescription = (String) commandParameters.get("orcl_gtp_comment");
		String ssaZoneStr = (String) commandParameters.get("ssa_zone");

		Connection jobOwnerConnection = null;
		jobOwnerConnection = getConnection();

		boolean ssaZone = false;

		if (ssaZoneStr != null) {
			try {
				// Boolean.valueOf is true only for "true" ignoring case. For example, "TRUE" gives
				// true, while "yes" or a missing parameter leaves false.
				ssaZone = Boolean.valueOf(ssaZoneStr.toLowerCase()).booleanValue();

			} catch (Exception e) {
				ssaZone = false;
			}
		}

		// set OMS context
		try {
			// A failure here returns {4, 1} before any OVM or EM change is made.
			setOMSWriteContext(zoneName, "oracle_vm_zone", true);
		} catch (EMOVMCommunicationServiceException e) {
			writeError("Error setting OMS context.");
			LOGGER.error("Error setting OMS context.", e);
			return new int[] { 4, 1 };
		}

		// populate zone info

		EMZone emZone = new EMZone(zoneName, zoneDescription);

		// get UUID for zone

		try {
			// Any exception from the UUID lookup returns {4, 1}, and the written message carries
			// no exception text.
			emZone.setUUID(this.getOVMZoneUUID(zoneName, "oracle_vm_zone",
					jobOwnerConnection));
		} catch (Exception e) {
			writeOutput("Error getting OVM Zone UUID for Zone target " + zoneName);
			return new int[] { 4, 1 };
		}

		// update zone in OVM
		try {
			// OVM is updated before the EM target, so an exception here leaves both properties
			// unsaved.
			OVMBean ovmbean = this.updateOVMZone(emZone);
			writeOutput(ovmbean);

			// update EM Zone
			this.updateEMZone(emZone, ssaZone, jobOwnerConnection);
			writeOutput("Zone target " + zoneName + " has been successfully updated");

			return new int[] { 5, 0 };

		} catch (EMOVMCommunicationServiceException eoex) {
			writeError("Error while updating Zone " + zoneName + " in OVM " + eoex.getMessage());
			writeError(eoex);
			return new int[] { 4, 4 };

		} catch (SQLException se) {
			// This SQLException comes from saving the target properties, after the OVM update has
			// already succeeded.
			writeError("SQL error: " + se.getMessage());
			return new int[] { 4, 7 };
		}

		catch (EntityException ee) {
			// An EntityException raised while saving the properties ends the job with {4, 2}.
			writeError("Invalid type: " + ee.getMessage());
			return new int[] { 4, 2 };

		}

	}// end of method

	private OVMBean updateOVMZone(EMZone emZone) throws EMOVMCommunicationServiceException {
		ZoneManager mgr = null;
		// The ZoneManager is looked up by the id "zone" on each call, and the bean it returns is
		// written to the job output.
		mgr = (ZoneManager) EMOVMIntegrationService.getInstance().getManagerById("zone");
		return mgr.updateZone(emZone);
	}

	/**
	 * Builds a ManageableEntity from the type oracle_vm_zone and the zone name, then attaches the
	 * description and the flag. The flag is stored as "true" or "false". Both properties are saved
	 * in a single saveProperties call on the given connection.
	 */
	private void updateEMZone(EMZone emZone, boolean ssaZone, Connection conn)
			throws SQLException, InvalidEntityException, InsufficientPrivilegesException,
			InvalidPropertyException, EntityException {

		ManageableEntity zoneTarget = new ManageableEntity("oracle_vm_zone",
				emZone.getZoneName());

		TargetProperty descProperty = new TargetProperty(
				"orcl_gtp_comment", emZone.getDescription());

		TargetProperty ssaProperty = new TargetProperty(
				"ssa_zone", String.valueOf(ssaZone));

		zoneTarget.setProperties(new TargetProperty[] { descProperty, ssaProperty });
		EntityManager entityManager = EntityManager.instance();
		entityManager.saveProperties(conn, new ManageableEntity[] { zoneTarget });

	}

	private String getOVMZoneUUID(String name, String type, Connection conn) throws Exception {
		// Reads the OVMTargetUuid property for the named target, and exceptions propagate to the
		// caller.
		return VtEntityManagerUtil.getOVMTargetProperty(conn,
				"OVMTargetUuid", name, type);
	}

}// end of class
