/*
 * Restarts a guest VM through adminOperMgr using the inherited gvmUuid, writes the returned bean,
 * then asks for a status refresh of the oracle_vm_guest target. Only a communication failure from
 * the restart call changes the result to {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.util.HashMap;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.GvmAdminOperCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class RestartGvmCommand extends GvmAdminOperCommand {
    /**
     * Parameterless constructor.
     */
    public RestartGvmCommand() {
    }

    @Override
    protected int[] doGvmAdminOperation(HashMap cmdParams) {
        try {
            OVMBean result = new OVMBean();
            result = adminOperMgr.restartGuestVM(gvmUuid);
            if (result != null) {
                writeOutput("Guest VM  " + gvmName + " has been restarted successfully.");
                writeOutput(result);
            }
            // Runs even when the restart returned null, with the emdUrl looked up on the command's
            // connection. Any failure here is logged and written as an error but leaves the {5, 0}
            // result unchanged.
            try{
                VtEntityManagerUtil.refreshStatus(gvmName, "oracle_vm_guest",
                        VtEntityManagerUtil.getEmdUrl("oracle_vm_guest",
                                          gvmName,
                                          getConnection()));
                writeOutput("Guest VM " + gvmName +
                                            " status has been refreshed successfully");
            } catch(Exception e){
                writeError("Unable to refresh status for Guest VM " + gvmName);
                LOGGER.error("Unable to refresh status for Guest VM " + gvmName + " . "  + e.getMessage(),e);
            }
    
            } catch (EMOVMCommunicationServiceException e) {
                writeError("Error restarting guest VM " + gvmName);
                writeError(e);
                LOGGER.error("Error restarting guest VM " + gvmName + " . "  + e.getMessage(),e);
                return new int[] { 4, 1 };
            }

        return new int[] { 5, 0 };
    }
}
