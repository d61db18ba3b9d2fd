/*
 * Creates an oracle_vm_manager target from job parameters. Each required parameter is checked in a
 * fixed order, and the first missing one returns {4, 2}. The operation mode defaults to register
 * and must be either register or promote. An OracleVmManagerManageableEntity is then built, and is
 * either added or, in promote mode, promoted under its discovered name through VtEntityManagerUtil
 * using the admin credentials. Ownership of the new target is then changed to the job owner. Any
 * exception raised in the body returns {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision.ovmmanager;

import java.util.HashMap;

import oracle.sysman.vt.commonjob.pojo.jobs.OvmManagerTargetData;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync.SyncConstants;
import oracle.sysman.vt.service.target.entity.OracleVmManagerManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class CreateOvmManagerCmd extends AbstractVTCommand {

	/**
	 * It returns {5, 0} on success, {4, 2} for missing or invalid input, and {4, 1} when any call
	 * throws.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {

		try {
			// obtain user parameters ovm_mgr_uuid, ovm_mgr_name, ovm_mgr_url
			// and validate user input
			String paramOvmMgrUuid = (String) cmdParams.get("ovm_mgr_uuid");
			// Only null is rejected, so an empty string passes this check and each check below.
			if (paramOvmMgrUuid == null) {
				writeError("OVM Manager uuid cannot be null");
				LOGGER.error("OVM Manager uuid cannot be null");
				return new int[] { 4, 2 };
			}

			String paramOvmMgrName = (String) cmdParams.get("ovm_mgr_name");
			if (paramOvmMgrName == null) {
				writeError("OVM Manager name cannot be null");
				LOGGER.error("OVM Manager name cannot be null");
				return new int[] { 4, 2 };
			}

			String paramOvmMgrUrl = (String) cmdParams.get("ovm_mgr_url");
			if (paramOvmMgrUrl == null) {
				writeError("OVM Manager url cannot be null");
				LOGGER.error("OVM Manager url cannot be null");
				return new int[] { 4, 2 };
			}

			String paramOvmMgrConsoleUrl = (String) cmdParams.get("ovm_mgr_console_url");
			
			// The console URL is required like the other parameters, and its absence also returns
			// {4, 2}.
			if (paramOvmMgrConsoleUrl == null) {
				writeOutput("OVM Manager console url cannot be null");
				LOGGER.error("OVM Manager console url cannot be null");
				return new int[] { 4, 2 };
			}
			
			String paramOvmMgrUsername = (String) cmdParams.get("ovm_mgr_username");
			if (paramOvmMgrUsername == null) {
				writeError("OVM Manager username cannot be null");
				LOGGER.error("OVM Manager username cannot be null");
				return new int[] { 4, 2 };
			}

			String paramOvmMgrPassword = (String) cmdParams.get("ovm_mgr_password");
			if (paramOvmMgrPassword == null) {
				writeError("OVM Manager password cannot be null");
				LOGGER.error("OVM Manager password cannot be null");
				return new int[] { 4, 2 };
			}

			String paramOvmOperationMode = (String) cmdParams.get("ovm_operation_mode");
			// Because a missing mode becomes REGISTER_MODE, only a value that is present but
			// unrecognised fails the check below.
			if (paramOvmOperationMode == null) {
				// if operation mode is not available from wizard, then default
				// to register mode
				paramOvmOperationMode = OvmManagerTargetData.OperationMode.REGISTER_MODE.toString();				
			}
			
			// The comparison is an exact, case-sensitive match against the toString of the two
			// enum constants.
			if (!paramOvmOperationMode.equals(OvmManagerTargetData.OperationMode.PROMOTE_MODE.toString())
					&& !paramOvmOperationMode.equals(OvmManagerTargetData.OperationMode.REGISTER_MODE.toString())) {
				writeError("OVM Operation mode is not valid");
				LOGGER.error("OVM Operation mode is not valid");
				return new int[] { 4, 2 };
			}
			
			String paramOvmDiscoveredName = (String)cmdParams.get("ovm_discovered_name");
			// The discovered name is required only in promote mode. In register mode it is read
			// but not used.
			if(OvmManagerTargetData.OperationMode.PROMOTE_MODE.toString().equals( paramOvmOperationMode ) && paramOvmDiscoveredName == null) {
				writeError("OVM discovered name cannot be null if it is being promoted");
				LOGGER.error("OVM discovered name cannot be null if it is being promoted");
				return new int[] { 4, 2 };				
			}			

			

			// The admin credentials are not stored on the entity; they are passed separately to
			// the add or promote call.
			String ovmMgrAdminUsername = (String) cmdParams.get("ovm_mgr_admin_username");
			if (ovmMgrAdminUsername == null) {
				writeError("OVM Manager admin username cannot be null");
				LOGGER.error("OVM Manager admin username cannot be null");
				return new int[] { 4, 2 };
			}

			String ovmMgrAdminPassword = (String) cmdParams.get("ovm_mgr_admin_password");
			if (ovmMgrAdminPassword == null) {
				writeError("OVM Manager admin password cannot be null");
				LOGGER.error("OVM Manager admin password cannot be null");
				return new int[] { 4, 2 };
			}

			String paramEmdUrl = (String) cmdParams.get("emd_url");
			if (paramEmdUrl == null) {
				writeError("EMD URL cannot be null");
				LOGGER.error("EMD URL cannot be null");
				return new int[] { 4, 2 };
			}

						// The live sync value stays a string and goes straight into the entity
						// constructor.
						String paramLiveSyncEnabled = (String) cmdParams.get("live_sync_enabled");

			if (paramLiveSyncEnabled == null) {
				writeError("Target property LiveSyncEnabled cannot be null");
				LOGGER.error("Target property LiveSynEnabled cannot be null");
				return new int[] { 4, 2 };
			}

			String paramIsExalogic = (String) cmdParams
					.get(SyncConstants.PARAM_IS_EXALOGIC);
			if (paramIsExalogic == null) {
				writeError("Target property is_exalogic cannot be null");
				LOGGER.error("Target property is_exalogic cannot be null");
				return new int[] { 4, 2 };
			}

			// The constructor takes name, UUID, EMD URL, manager URL, console URL, username,
			// password and the live sync flag, in that order.
			OracleVmManagerManageableEntity mgrEntity = new OracleVmManagerManageableEntity(
					paramOvmMgrName, paramOvmMgrUuid, paramEmdUrl,
					paramOvmMgrUrl, paramOvmMgrConsoleUrl, paramOvmMgrUsername, paramOvmMgrPassword,
					paramLiveSyncEnabled);
			mgrEntity.setIsExalogic(paramIsExalogic);
			
			// After validation, any mode other than PROMOTE_MODE here is REGISTER_MODE.
			if(!OvmManagerTargetData.OperationMode.PROMOTE_MODE.toString().equals(paramOvmOperationMode)){
				// execute command
				VtEntityManagerUtil.addOvmManager(mgrEntity,
						getConnection(), ovmMgrAdminUsername,
						ovmMgrAdminPassword);
			} else{
				// The discovered name is set on the entity only on the promote path.
				mgrEntity.setDiscoveredName(paramOvmDiscoveredName);
				VtEntityManagerUtil.promoteOvmManager(mgrEntity, getConnection(), ovmMgrAdminUsername, ovmMgrAdminPassword);
			}

			// grant change owner privileges to new owner
			VtEntityManagerUtil.changeTargetOwner(getConnection(),
					paramOvmMgrName,
					"oracle_vm_manager",
					this.getCommandManager().getJobOwner());

			// write output
			writeOutput("Target " + paramOvmMgrName
					+ " has been created successfully.");

			// This is reached only after the add or promote call and the owner change have
			// returned without throwing.
			return new int[] { 5, 0 };

		} catch (Exception e) {

			// Every exception from the body ends here, is logged with its stack trace, is written
			// as an error and returns {4, 1}.
			LOGGER.error(
					"Error creating ovm manager target [" + e.getMessage()
							+ "]", e);
			writeError(e);

			return new int[] { 4, 1 };

		}

	}

}
