/*
 * Calls adminOperMgr.suspendGuestVM with the inherited gvmUuid and writes the returned bean to job
 * output. If that call throws a communication exception, the method returns the pair {4, 1};
 * otherwise it returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.util.HashMap;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.GvmAdminOperCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class RefreshGVMCommand extends GvmAdminOperCommand {
    /**
     * Parameterless constructor.
     */
    public RefreshGVMCommand() {
    }

    @Override
    protected int[] doGvmAdminOperation(HashMap cmdParams) {
        try {
            OVMBean result = new OVMBean();
            result = adminOperMgr.suspendGuestVM(gvmUuid );
            // A null result writes no output but still falls through to the {5, 0} return. Only
            // the caught exception changes the outcome.
            if (result != null) {
                writeOutput("Guest VM  " + gvmName + " has been refreshed successfully.");
                writeOutput(result);
            }
        } catch (EMOVMCommunicationServiceException e) {
            writeError("Error refreshing guest VM " + gvmName);
            writeError(e);
            LOGGER.error("Error refreshing guest VM " + gvmName + " . "  + e.getMessage(),e);
            return new int[] { 4, 1 };
        }

        return new int[] { 5, 0 };
    }
}
