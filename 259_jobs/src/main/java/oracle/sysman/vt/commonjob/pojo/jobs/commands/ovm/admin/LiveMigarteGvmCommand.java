/*
 * Live-migrates a guest VM to another virtual server and then refreshes the VM's status in EM. The
 * method reads the optional target server name and resolves it to an OVM uuid in validation(). It
 * then calls liveMigrateGuestVM synchronously and writes the returned bean. The status refresh is
 * best effort: if it fails, an error is written but the step still returns {5, 0}. A failed lookup
 * returns {4, 1} before any migration, as does a communication exception from the migration.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.util.HashMap;

import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.GvmAdminOperCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class LiveMigarteGvmCommand  extends  GvmAdminOperCommand{

	/**
	 * Set only by validation(). It stays null when no target server name was given, and that null
	 * is then passed to liveMigrateGuestVM.
	 */
	private String targetServerUuid = null;
	private String targetServerName = null;

	@Override
	protected int[] doGvmAdminOperation(HashMap cmdParams) {

		this.targetServerName = (String)cmdParams.get("target_server_name");

		// A non-null array means validation already wrote the error, so the step stops with that
		// result; null means continue.
		int[] validatResult = this.validation();
		if(validatResult != null){
			return validatResult;
		}

		try {
			
			OVMBean result = new OVMBean();

			result = adminOperMgr.liveMigrateGuestVM(this.gvmUuid, this.targetServerUuid);

			// A null bean skips only the success messages; the status refresh and the {5, 0}
			// return still follow.
			if (result != null){
				this.writeOutput("Guest VM  " + gvmName + " has been migrated successfully.");
				this.writeOutput(result);
			}
			
			try{
				// The refresh needs the guest VM's agent URL, looked up through the current
				// connection. Any exception from either call is written as an error and not
				// logged, and the migration still counts as done.
				VtEntityManagerUtil.refreshStatus(gvmName, "oracle_vm_guest", VtEntityManagerUtil.getEmdUrl("oracle_vm_guest", gvmName, this.getConnection()));
				this.writeOutput("Guest VM " + gvmName + " status has been refreshed successfully");	
			}
			catch (Exception e) {
				this.writeError("Unable to refresh status for Guest VM " + gvmName);

			}
			
			return new int[]{5,0};
			
        } catch (EMOVMCommunicationServiceException e) {

            this.writeError("Error migrating guest VM " + gvmName);
            this.writeError(e);
            LOGGER.error("Error migrating guest VM " + gvmName + " . "+ e.getMessage(), e);
            return new int[]{4,1};

        }
    }
	
	/**
	 * Returns null when nothing blocks the migration, including when no target server name was
	 * supplied. Otherwise it writes the error and returns {4, 1}. The uuid is read from the
	 * "OVMTargetUuid" property of the named oracle_vm_server target.
	 */
	private int[] validation() {

		if (this.targetServerName != null){
			try {
				this.targetServerUuid = getTargetProperty(this.targetServerName, "oracle_vm_server", "OVMTargetUuid");
				if (this.targetServerUuid == null){
					this.writeError("Cannot find the Virtual Server target " + this.targetServerName);
					LOGGER.error("Cannot find the Virtual Server target " + this.targetServerName);
					return new int[] { 4, 1 };
				}
				
			} catch (TargetException te) {
				this.writeError("Error while retrieving details of target " + this.targetServerName + " . "
						+ te.getMessage() + " . " + "Check log for more details.");
				LOGGER.error("Error while retrieving details of target " + this.targetServerName, te);
				return new int[] { 4, 1 };
			} catch (Exception e) {
				this.writeError("Unexpected Error." + e.getMessage() + " . " + "Check log for more details.");
				LOGGER.error("Unexpected Error.", e);
				return new int[] { 4, 1 };
			}

		}
		return null;
	}


}
