/*
 * Restarts an Oracle VM server target through adminOperMgr, identifying the server by name or by
 * uuid depending on the agent's VT plugin version, then triggers a status refresh for the
 * oracle_vm_server target. The version check and the status refresh each absorb their own
 * failures. Only a communication failure from the restart itself returns {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.VirtualServerAdminCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class RestartVSCommand extends VirtualServerAdminCommand {

    public RestartVSCommand() {
    }

    @Override
    protected int[] doVirtualServerAdminOperation() {
        try {
            // Starts at -1, so a SQLException during the comparison falls back to the name-based
            // call below. A comparison result of 0 or more selects the uuid instead.
            int agent12104Version = -1;
            try {
                agent12104Version = VtServiceUtil.compareAgentVtPluginVersion(virtualServerName,
                                                                                virtualServerTargetType, "12.1.0.4.0");
            } catch (SQLException se) {
                writeError("Error occurred while comparing the Agent side VT plugin version");
                LOGGER.error("SQLException occurred while comparing the Agent side VT plugin version. " +
                                            "The older startGuestVM method with single param will be used.", se);
            }
            
            OVMBean result = new OVMBean();
            /* Agents older than 12.1.0.4.0 identify the server by name, newer ones by uuid.
             */
            if (agent12104Version < 0) {
                result = adminOperMgr.restartVirtualServer(virtualServerName);
            } else {
                result = adminOperMgr.restartVirtualServer(virtualServerUuid);
            }
            if (result != null) {
                writeOutput("Virtual Server " + virtualServerName + " has been restarted successfully.");
                writeOutput(result);
            }
            // Runs whether or not the restart returned a bean. Any exception from the emdUrl
            // lookup or the refresh is logged and written as an error, and the method still
            // returns {5, 0}.
            try{
                VtEntityManagerUtil.refreshStatus(virtualServerName, "oracle_vm_server",
                                                        VtEntityManagerUtil.getEmdUrl("oracle_vm_server",
                                                                        virtualServerName, getConnection()));
                writeOutput("Virtual Server " + virtualServerName + " status has been refreshed successfully");
            } catch(Exception e){
                writeError("Unable to refresh status for Virtual Server " + virtualServerName);
                LOGGER.error("Unable to refresh status for Virtual Server " + virtualServerName + " . " + e.getMessage(),e);
            }
        } catch (EMOVMCommunicationServiceException e) {
            writeError("Error restarting Virtual Server " + virtualServerName);
            writeError(e);
            LOGGER.error("Error restarting Virtual Server " + virtualServerName + " . "  + e.getMessage(),e);
            return new int[] { 4, 1 };
        }

        return new int[] { 5, 0 };
    }
}
