package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.ZoneManager;
import oracle.sysman.vt.ovm.integration.beans.zone.EMZone;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * This class is for creating a Zone target.
 * Adding a Zone target includes the following logical tasks :
 * 1. Reading the parameters passed in for adding the target
 * 2. Calling the createZone() API to create the Zone on the OVM side
 * 3. Add the Zone target to the Enterprise Manager repository
 * 4. Return the status back to the JobManager.
 */
public class AddZoneTargetCmd extends AbstractVTCommand
{
	/**
	 * This method will be called by the abstract class.
	 * All the input params required for creating the target are taken as input.
	 */
	@Override
	protected int[] executeVTCommand(HashMap commandParameters)
	{
		String zoneName = null;
		String zoneDescription = null;
		String targetName = null;
		String ssaZoneStr = null;
		EMZone emZone = null;
		Connection jobOwnerConnection = null;

		boolean ssaZone = false;

		zoneName = (String) commandParameters.get("zone_name");
		zoneDescription = (String) commandParameters.get("orcl_gtp_comment");
		ssaZoneStr = (String) commandParameters.get("ssa_zone");

		targetName = (String) commandParameters.get("targetName");
		jobOwnerConnection = this.getConnection();

		// the ssa_zone flag arrives as a string in the parameter map
		if (ssaZoneStr != null) {
			// Boolean.valueOf is already case-insensitive: only "true" in any case gives true, and
			// any other value gives false. A missing flag leaves ssaZone false.
			ssaZoneStr = ssaZoneStr.toLowerCase();

			try {
				ssaZone = Boolean.valueOf(ssaZoneStr);
			} catch (Exception e) {
				ssaZone = false;
			}

		}

		try {
			// The OMS write context must point at the named OVM Manager before createZone is
			// called. Failing here returns before anything is created on either side.
			this.setOMSWriteContext(targetName, "oracle_vm_manager");
		} catch (EMOVMCommunicationServiceException emce) {
			writeError("Error setting OMS context.");
			LOGGER.error("Error setting OMS context.", emce);
			return (new int[] { 4, 1 });
		}

		/*
		 * Create the Zone on the OVM side
		 */
		try {

			try {
				emZone = createOVMZone(zoneName, zoneDescription);
			} catch (EMOVMCommunicationServiceException emce) {
				// If the OVM call fails, any pending entity registered under this zone name is
				// removed before the exception is rethrown, so the outer catch still reports the
				// OVM failure.
				OracleVmTargetManageableEntity zoneEntity = new OracleVmTargetManageableEntity("oracle_vm_zone", zoneName);
				
				LOGGER.warn("Error creating oracle_vm_zone, deleting NYM " + zoneEntity.getType() + ";" + zoneEntity.getName());			
				VtEntityManagerUtil.deleteNYM(zoneEntity, jobOwnerConnection);
				
				throw emce;
			}

			writeOutput(emZone);

			// A blank or missing UUID is treated as an OVM-side failure. The EM entity below is
			// keyed by this UUID.
			if (emZone == null || emZone.getUUID() == null
					|| emZone.getUUID().trim().equals("")) {
				writeOutput("Failed to creating Zone " + zoneName + " in OVM ");
				return (new int[] { 4, 4 });
			}

			/*
			 * Add the created Zone to the EM targets
			 */
			int ret = createEMZone(targetName, emZone, ssaZone, jobOwnerConnection);

			// createEMZone reports failure through its return value rather than an exception. The
			// zone then already exists on the OVM side but has no EM target.
			if (ret != 1) {
				writeOutput("Failed to create Zone " + emZone + " in EM");
				return (new int[] { 4, 1 });
			}

			writeOutput("Zone target " + emZone
					+ " has been successfully added and associated to ovm manager "
					+ targetName);

		} catch (EMOVMCommunicationServiceException emce) {
			writeError("Error while creating Zone " + zoneName + " in OVM "
					+ emce.getMessage());
			writeError(emce);
			LOGGER.warn("Error while creating Zone " + zoneName + " in OVM "
					+ emce.getMessage());
			return new int[] { 4, 4 };
		} catch (SQLException se) {
			writeError("SQL error: " + se.getMessage());
			LOGGER.warn("SQL error: " + se.getMessage());
			return (new int[] { 4, 7 });
		} catch (EntityException ee) {
			writeError("Invalid entity: " + ee.getMessage());
			LOGGER.warn("Invalid entity: " + ee.getMessage());
			return (new int[] { 4, 2 });
		}

		// A first element of 5 marks success. Every failure path above returns 4 with a distinct
		// second code.
		return (new int[] { 5, 0 });
	}

	/**
	 * Method for creating the Zone on the OVM side calling the APIs
	 * exposed by the OVM manager.
	 *
	 * @param zoneName - Zone Name Parameter
	 * @param zoneDescription - Zone description
	 * @return - the Zone returned by the OVM manager
	 */
	private EMZone createOVMZone(String zoneName, String zoneDescription)
			throws EMOVMCommunicationServiceException {

		ZoneManager mgr = null;
		EMZone emZone = null;

		mgr = (ZoneManager) EMOVMIntegrationService
				.getInstance().getManagerById("zone");

		emZone = new EMZone(zoneName, zoneDescription);
		emZone = mgr.createZone(emZone);

		return emZone;
	}

	/**
	 * Method for creating the Zone target in the Enterprise Manager
	 * repository
	 *
	 * @param ovmManager - OVM Manager target required for relating the Zone
	 * to OVM Manager
	 * @param emZone - Zone created on the OVM side
	 * @param ssaZone - whether the Zone is an SSA zone
	 * @param conn - connection used for promoting the entity
	 * @return - Status 1 to indicate the successful creation, -1 to indicate
	 * failure.
	 * @throws InvalidEntityException
	 * @throws EntityException
	 */
	private int createEMZone(String ovmManager, EMZone emZone, boolean ssaZone,
			Connection conn) throws InvalidEntityException, SQLException,
			EntityException {

		// A one-element array is used because promoteEntities takes an array and returns the
		// entities that failed.
		OracleVmTargetManageableEntity zone[] = new OracleVmTargetManageableEntity[1];
		zone[0] = new OracleVmTargetManageableEntity(
				"oracle_vm_zone", emZone.getZoneName(),
				emZone.getUUID());

		zone[0].setDescription(emZone.getDescription());
		zone[0].setSsaZone(ssaZone);
		ArrayList<OracleVmTargetManageableEntity> failed = null;

		try {
			// convert to target and set properties
			failed = VtEntityManagerUtil
					.promoteEntities(zone, ovmManager, conn);

			// Since exactly one entity is passed, a failed list of size one means the zone itself
			// was not promoted. The ownership change is then skipped.
			if (failed != null && failed.size() == 1) {
				LOGGER.error("Error when promoteEntities.");
				return -1;
			}

			// Ownership is transferred to the job owner only after promotion succeeds. It uses a
			// fresh getConnection() rather than conn.
			VtEntityManagerUtil.changeTargetOwner(this.getConnection(), zone[0],
					getCommandManager().getJobOwner());
		} catch (Exception ex) {
			LOGGER.error("Error when createEMZone.", ex);
			return -1;
		}

		return 1;
	}
}
