/*
 * Looks up the blackout id stored for a virtual server in OVM and hands it on to later job steps.
 * The method sets a read context on the manager target, gets the SyncManager from the integration
 * service and reads the server's EM_BLACKOUT_ID asset by uuid. A non-null id is stored, written to
 * the output and answered with {5, 0}. A null id, a SQLException while storing, or a communication
 * exception returns {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.admin;

import java.sql.SQLException;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.VirtualServerAdminCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.SyncManager;

public class GetVSBlackoutIdCommand extends VirtualServerAdminCommand{
	@Override
	protected int[] doVirtualServerAdminOperation() {
		
        try {
        	
         	String blackout_id = "";
    		// The returned context is ignored; the call is made before the read context is set on
    		// the manager target.
    		EMOVMIntegrationContext.getContext();
    		this.setOMSReadContext(this.ovmMgrName, "oracle_vm_manager");
    		EMOVMIntegrationService service_srv = EMOVMIntegrationService.getInstance();
    		// The manager is looked up by the id string "SyncManager" and cast. Only
    		// EMOVMCommunicationServiceException is caught by the outer handler, so a
    		// ClassCastException or other runtime failure leaves this method.
    		SyncManager syncMgr = (SyncManager) service_srv.getManagerById("SyncManager");
    		blackout_id = syncMgr.getServerAsset("EM_BLACKOUT_ID", this.virtualServerUuid);  	
        	
			// Only null counts as "no id"; an empty string from getServerAsset would be stored and
			// reported as a valid id.
			if (blackout_id != null) 
			{ 
				try{
				// The id is also published as the scalar job parameter "blackout_id" for later
				// steps. A SQLException here fails the step.
				this.addScalarParam("blackout_id", blackout_id);
				}
				catch(SQLException e){
				    this.writeError("Error storing blackout id for Virtual Server " + virtualServerName + ". " + e.getMessage());
				    LOGGER.error("Error storing blackout id for Virtual Server " + virtualServerName + ". " + e.getMessage(), e);
				    return new int[]{4, 1};
				}
				
	            this.writeOutput("Virtual Server " + virtualServerName + " blackout id is : "+ blackout_id);
	            return new int[]{5, 0};
				
			}
			else
			{
                // The null case is written to the normal output stream rather than the error
                // stream before returning {4, 1}.
                this.writeOutput("Error while fetching blackout id for Virtual Server " + virtualServerName + " blackout id is : "+ blackout_id );
                return new int[]{4, 1};
			}
	
            
        } catch (EMOVMCommunicationServiceException e) {

            this.writeError("Error putting Virtual Server " + virtualServerName + " in blackout mode. ");
            this.writeError(e);
            LOGGER.error("Error putting Virtual Server " + virtualServerName + "in blackout mode. "+ e.getMessage(), e);
            return new int[]{4, 1};
        }
	}
}
