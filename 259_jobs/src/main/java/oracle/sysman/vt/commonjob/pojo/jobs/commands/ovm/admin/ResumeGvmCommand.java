/*
 * Resumes a guest VM through adminOperMgr using the inherited gvmUuid. Unless the returned bean's
 * first job entry is the string Running, it reports success and refreshes the oracle_vm_guest
 * status. Only a communication failure from the resume call returns {4, 1}; every other path
 * reaching the end returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.util.HashMap;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.GvmAdminOperCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class ResumeGvmCommand extends GvmAdminOperCommand {
    /**
     * Parameterless constructor.
     */
    public ResumeGvmCommand() {
    }

    @Override
    protected int[] doGvmAdminOperation(HashMap cmdParams) {
        try {
            OVMBean result = new OVMBean();
            result = adminOperMgr.resumeGuestVM(gvmUuid );
            if (result != null) {
                // A first job entry equal to Running is reported as already running; in that case
                // the bean is not written and no status refresh is done. A null result skips both
                // branches entirely.
                if("Running".equals(result.getJobs().get(0)))
                    writeOutput("Guest VM  " + gvmName + " is already running ");
                else {
                    writeOutput("Guest VM  " + gvmName + " has been resumed successfully.");
                    writeOutput(result);
                    // A failed status refresh is logged and written as an error but does not
                    // change the returned pair.
                    try{
                        VtEntityManagerUtil.refreshStatus(gvmName, "oracle_vm_guest",
                                                          VtEntityManagerUtil.getEmdUrl("oracle_vm_guest",
                                                                          gvmName, getConnection()));
                        writeOutput("Guest VM " + gvmName + " status has been refreshed successfully");
                        } catch(Exception e){
                            writeError("Unable to refresh status for Guest VM " + gvmName);
                            LOGGER.error("Unable to refresh status for Guest VM " + gvmName + " . "  + e.getMessage(),e);
                        }

                    } 
                }
            } catch (EMOVMCommunicationServiceException e) {
                writeError("Error resuming guest VM " + gvmName);
                writeError(e);
                LOGGER.error("Error resuming guest VM " + gvmName + " . "  + e.getMessage(),e);
                return new int[] { 4, 1 };
            }
    
            return new int[] { 5, 0 };
        }
}
