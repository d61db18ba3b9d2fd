/*
 * Exports one or more guest VMs into a virtual appliance stored in a target repository, as an
 * asynchronous job step. The method reads the VM uuid array, the appliance name and the repository
 * uuid into fields. It then resolves the agent URL and asynchronous write context for the guest VM
 * named by gvmName, calls exportToVirtualAppliance and records the asynchronous request. Every
 * exception, including the one raised for missing parameters, is caught and returned as {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.GvmAdminOperCommand;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class ExportToVirtualApplianceCommand extends GvmAdminOperCommand {
    /**
     * These fields hold the parameters of the current run and are overwritten each time
     * doGvmAdminOperation is called.
     */
    private List<String> gvm_uuids = null;
    private String virtualApplianceName = null;
    private String targetRepoUuid = null;

    @Override
    protected int[] doGvmAdminOperation(HashMap cmdParams){
        // Read Parameters of Command

        String[] output = new String[1];
        String[] gvmuuids = CommandHelper.getStringArrayParam(cmdParams, "guest_vm_uuids", output);
        this.gvm_uuids = Arrays.asList(gvmuuids);
        this.virtualApplianceName = (String)cmdParams.get("virtual_appliance_name");
        this.targetRepoUuid = (String)cmdParams.get("target_repo_uuid");

        try {

            // Throwing here sends the missing-parameter case through the catch block below, so it
            // ends with {4, 1} like any other failure.
            if ((this.gvm_uuids == null) || (this.virtualApplianceName == null) || (this.targetRepoUuid == null)) {

                this.writeError("Parameters for Export to Virtual appliance missing");
                LOGGER.error("Parameters for Export to Virtual appliance missing");
                throw new Exception("Parameters for Export to Virtual appliance missing");

            }

            // Both calls use the inherited guest VM name with the oracle_vm_guest type rather than
            // a manager target; the URL is what setAsyncOpRequested receives later.
            String emdUrl = this.getEmdUrl(this.gvmName,"oracle_vm_guest");
            this.setOMSWriteContextAsyncCommandChannel(this.gvmName, "oracle_vm_guest");

            OVMBean result = new OVMBean();

            result = this.adminOperMgr.exportToVirtualAppliance(gvm_uuids,virtualApplianceName,targetRepoUuid);
            //set Async operation requested
            JobCommandManagerUtil.setAsyncOpRequested(this.getCommandManager(), emdUrl);

        } catch (Exception e) {
            this.writeError("Error exporting VM(s) to Virtual Appliance");
            this.writeError(e);
            LOGGER.error("Error exporting VM(s) to Virtual Appliance . " + e.getMessage(), e);
            return new int[]{4,1};
        }

        return new int[]{5,0};
    }
}
