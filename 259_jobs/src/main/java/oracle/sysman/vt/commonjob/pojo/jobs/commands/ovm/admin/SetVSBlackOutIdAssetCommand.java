/*
 * Writes the inherited blackoutId into the EM_BLACKOUT_ID asset of the virtual server identified
 * by virtualServerUuid. Before that, it sets the OMS read context for the manager named
 * ovmMgrName. A null blackoutId is sent as an empty string, and a communication failure returns
 * {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.VirtualServerAdminCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class SetVSBlackOutIdAssetCommand extends VirtualServerAdminCommand {

    public SetVSBlackOutIdAssetCommand() {

    }

    @Override
    protected int[] doVirtualServerAdminOperation() {
        try {
            OVMBean result = new OVMBean();
            setOMSReadContext(ovmMgrName, "oracle_vm_manager");
            
            if (blackoutId == null) {
                //if blackout Id is null - take the VS out of blackout mode
                //by setting the asset to "" instead of a null value.
                blackoutId = "";
            }
            // Clearing and setting the blackout use the same call and produce the same
            // blackout-mode message. The empty string assigned above also stays on the inherited
            // blackoutId field.
            result = adminOperMgr.setAsset("EM_BLACKOUT_ID",
                                           blackoutId,
                                           virtualServerUuid);
            if (result != null) {
                writeOutput("Virtual Server " + virtualServerName +
                            " has been put in blackout mode successfully.");
                writeOutput(result);
            }
        } catch (EMOVMCommunicationServiceException e) {
            writeError("Error putting Virtual Server " + virtualServerName + " in blackout mode. "); 
            writeError(e);
            LOGGER.error("Error putting Virtual Server " + virtualServerName + "in blackout mode. "  + e.getMessage(),e);
            return new int[] { 4, 1 };
        }

        return new int[] { 5, 0 };
    }
}
