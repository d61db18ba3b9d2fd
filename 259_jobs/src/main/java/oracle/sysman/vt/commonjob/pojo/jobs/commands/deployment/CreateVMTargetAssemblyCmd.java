/*
 * Creates the Enterprise Manager target for one deployed guest VM, ties it to its parent, and
 * reserves profile-based IPs for its NICs. It works from the assembly configuration of either a
 * ScaleUpRequest or an AssemblyDeploymentRequest. It finds the VM's VirtualSystemConfig by the
 * dep_target name and its uuid through the job variable keyed by the guest's GUID. After the
 * target and association are created, static-from-profile NICs get reserved addresses and the
 * changed config data is written back to the request. VMs whose destination type is
 * oracle_vm_server also get the CURRENT_SERVER start policy.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.StartPolicy;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class CreateVMTargetAssemblyCmd extends AbstractDeploymentCommand {

	@Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {
		AssemblyDeploymentRequest req = null;
        ScaleUpRequest scalReq= null;
        // Read before the type check; this is the object written back to the repository if a NIC
        // is later modified.
        RequestConfigData reqConfigData= request.getRequestConfigData();
        AssemblyDeploymentRequestConfigData configData = null;
        // A scale-up request wraps an assembly configuration, so the config data comes from inside
        // it; any other request is cast as a plain assembly deployment request.
        if( request != null && request instanceof ScaleUpRequest ) {
            scalReq = (ScaleUpRequest) request;
            configData = scalReq.getRequestConfigData().getAssemblyDeploymentRequestConfigData();
        } else {
            req = (AssemblyDeploymentRequest) request;
            configData = req.getRequestConfigData();
        }        
        String targetInContext= (String)cmdParams.get("dep_target");
        String parentTierInstance=(String)cmdParams.get("parent_tier_instance");
        // ip_in_use carries the names of VMs whose reserved IP was reported as taken; a fresh set
        // is used when the job passes none.
        Set<String> ipInUseSet = (Set<String>) cmdParams.get("ip_in_use");
        if( ipInUseSet == null){
            ipInUseSet = new HashSet<String>();
        }
        
        writeOutput("Begin Execution: Virtual machine EM Target instance to be created: "+ targetInContext);
        
        // By default the VM is placed under the assembly instance; a parent_tier_instance
        // parameter switches the parent to that tier instance.
        String parentTargetType = "oracle_assembly_instance";
        String parentTargetName = configData.getAssemblyInstanceName();
        if(parentTierInstance!=null) {
        	parentTargetName=parentTierInstance;
        	parentTargetType="oracle_tier_instance";
        	writeOutput("Virtual machine target instance to be created under parent tier instance: "+parentTierInstance);
        }
        
        // A missing dep_target returns {4, 1} before any target or IP work is done.
        if (targetInContext == null) {
            writeOutput("Execution Failed: Required job parameter dep_target not found.");
            LOGGER.error("Execution Failed: Required job parameter dep_target not found.");           
            return new int[] { 4, 1 };
        } else {        	
            // Look up the VirtualSystemConfig for the target instance name and create the target instance from it
        	ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();
        	VirtualSystemConfig vsConfig = null;
        	Map<String, VirtualSystemConfig> virtualMachines = new HashMap<String, VirtualSystemConfig>();
        	// This will fill in the targetName to VirtualSystemConfig map 'virtualMachines' above.
        	addToMap(rootConfigNode, virtualMachines);
        	vsConfig = virtualMachines.get(targetInContext);        	
        	
        	String gvmUuid = null;
			try {
				ManageableEntity entity = new ManageableEntity("oracle_vm_guest",targetInContext);
				// The uuid comes from the job variable named by the guest's GUID; a missing
				// variable or an empty value returns {4, 1}.
				String gvmGuid = EntityManager.instance().getEntityGuid(getConnection(), entity);		        		
        		Variable variable = getCommandManager().getVariable(gvmGuid);            			
				
				// The assignment inside the condition keeps the uuid for the start-policy update
				// at the end.
				if(variable == null || (gvmUuid =  variable.getValue().getString())==null || gvmUuid.length()==0) {
					writeError("Unable to find gvm uuid for gvm "+ targetInContext);
					LOGGER.error("Unable to find gvm uuid for gvm "+ targetInContext);
					return new int[] { 4, 1 };
				}
			} catch (SQLException e) {
				writeError("SQLException with message '"+e.getMessage()+"'");
				LOGGER.error("SQLException with message '"+e.getMessage()+"'");
				return new int[] { 4, 7 };
			} catch (InvalidEntityException iee) {
				writeError("Invalid Entity Exception with message '"+iee.getMessage()+"'");
				LOGGER.error("Invalid Entity Exception with message '"+iee.getMessage()+"'");
				return new int[] { 4, 7 };
			}
			
			// Any exception from here through the config update, including IP reservation, returns
			// {4, 7}.
			try {
				createAssemblyVMTargetAndAssoc(vsConfig, gvmUuid, parentTargetName, parentTargetType);
				// IP Reservation for static network nic whose IP Address[es] is/are 
				// assigned from network profile at the VM layer itself.
				writeOutput("Checking the network IP allocation requirement for the virtual machine.");
                // The BMP context must be set before the AdminManager calls below reserve IPs on
                // behalf of the request owner.
                BMPContext.setContext(getConnection(), Locale.ENGLISH, getRequestOwner());
                List<AssemblyVirtualNicConfiguration> nics = vsConfig.getNetworkConfig();
                if( nics != null){
	                // Ensure that the follow master not possible here
	                for( AssemblyVirtualNicConfiguration nic : nics ){
	                    if( nic.getBackendObject() != null && nic.getBackendObject().isConfigurable() )
	                    {
	                        if(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.equals(nic.getIpAssignmentType()) 
                                    && vsConfig.isFollowsMaster() ){
	                                // Wipe off the "follows master" per vm if any.
	                                vsConfig.setFollowsMaster(false);    	                            
	                        }                          
	                    }
	                }
                }
                boolean requestModified = false;
                nics = vsConfig.getNetworkConfig();
                if( nics != null){
	                for( AssemblyVirtualNicConfiguration nic : nics ){
	                    if( nic.getBackendObject() != null && nic.getBackendObject().isConfigurable() )
	                    {
	                        // Each configurable static-from-profile NIC gets its own reservation
	                        // from its profile; reserveIP returns a map read through the IPADDRESS
	                        // and HOSTNAME keys.
	                        if(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.equals(nic.getIpAssignmentType())){
	                            // Reserve an IP from the nic's network profile at the VM level
	                            writeOutput(nic.getBackendObject().getName() + " will be assigned IP from profile "+nic.getNetworkProfileName());
	                            AdminManager adminMgr = AdminManagerFactory.getInstance().getAdminManager();
	                            NetworkProfile nwProfile = adminMgr.getNetworkProfile(URN.fromString(nic.getNetworkProfile()));	                        
	                            HashMap ipDetails = adminMgr.reserveIP(URN.fromString(nic.getNetworkProfile()));
	                            String ip = (String)ipDetails.get("IPADDRESS");
	                            String hostName = (String)ipDetails.get("HOSTNAME");
	                            
	                            writeOutput("Setting ip address "+ip+" and host-name "+hostName);
	                            // When validateIPAddress returns true, the address is reported as
	                            // used by another VM: the target name is added to ip_in_use and
	                            // the set is republished, but the job goes on and still applies
	                            // the IP.
	                            if (VtEntityManagerUtil.validateIPAddress(ip)) {
		                            ipInUseSet.add(targetInContext);
		                            addVectorParams("ip_in_use", ipInUseSet);
		                            writeOutput("IP Address is already assigned to a different VM, job might FAIL.");
	                            } else
	                            	writeOutput("Checked the IP Address,not associated to any VM.");	                            
	                            // Storing the reserved IP on the NIC changes the config data in
	                            // memory, which is why the request is flagged for saving.
	                            nic.setNetworkProfileIP(ipDetails, nwProfile);
	                            requestModified=true;
	                        }
	                    }
	                }
                }
                // The config data is saved under the request's own id only when at least one IP
                // was assigned.
                if(requestModified){
                	writeOutput("Request config data has been modified... updating the config data in repository.");
                    RequestManager reqMngr = null;
                    try{
                        reqMngr = RequestManager.getInstance();
                    } catch( RequestMgmtException rme){
                        writeError("Execution Failed: Error while retrieving the request manager. Check log files for details.");
                        LOGGER.error("Execution Failed: Error while retrieving the request manager.", rme);
                        // Failing to get the request manager returns {4, 2} instead of the {4, 7}
                        // of the surrounding catch.
                        return new int[] { 4, 2 };
                    }
                    reqMngr.updateRequestConfigData(request.getRequestId(), reqConfigData);
                    writeOutput("Request config data successfully updated.");
                }
				writeOutput("End Execution: Virtual machine target instance created: "+ targetInContext+" successfully");
			} catch (Exception e) {
				writeError("Execution Failed: Create VM failed "+ e.getMessage());
				LOGGER.error("Execution Failed: Create VM failed ["+e.getMessage()+"]", e);
				return new int[]{ 4, 7 };
			}  
			
			// The start policy is set only when the destination type is oracle_vm_server; a false
			// result returns {4, 1} even though the target was already created.
			DeploymentTarget deploymentTarget=configData.getInitMetadata().getDeploymentTarget();
			if(DeploymentTarget.TargetType.oracle_vm_server.equals(deploymentTarget.getDestinationVirtualTargetType())){
				boolean sucess=updateVMStartPolicy(deploymentTarget, targetInContext, gvmUuid, StartPolicy.CURRENT_SERVER);
				if(!sucess){
					writeError("Exception updating GVM start policy ");
					LOGGER.error("Exception updating GVM start policy ");
					return new int[]{ 4, 1 };
				}
			}
			
        }
        return new int[]{ 5, 0 };
	}

	@Override
	protected RequestType getValidRequestType() {
		// Add-nodes requests are accepted as such; every other request type is answered with
		// ASSEMBLY_DEPLOYMENT.
		if(RequestType.ASSEMBLY_ADD_NODES.equals(request.getRequestType()))
			return RequestType.ASSEMBLY_ADD_NODES;
		return RequestType.ASSEMBLY_DEPLOYMENT;
	}

}
