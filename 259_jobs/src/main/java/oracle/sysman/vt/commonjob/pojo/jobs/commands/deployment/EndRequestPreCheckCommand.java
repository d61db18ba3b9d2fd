/*
 * Prepares job parameters before a request is ended, recording which guest VMs or which assembly
 * instance still belong to this request. It sets the virtualization context and checks the request
 * and its config data, then branches on request type. Assembly deployments get scalar parameters
 * that describe the assembly instance and whether it is already gone. ISO, PXE, template, clone
 * and import deployments pass each configured VM through addToParamList, which fills allGvmNames,
 * and the collected names are published as gvm_name_list. A missing request or config data returns
 * {4, 2}, and failures inside the main try return {4, 7}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * 
 * POJO Job Command that checks the request before ending it.
 *         
 */
public class EndRequestPreCheckCommand extends AbstractDeploymentCommand {
    
    private List<String> allGvmNames = new ArrayList<String>();
    private List<String> savedAtDeletionCallBacks = new ArrayList<String>();
    private List<String> staticIPsFromNetworkProfile = new ArrayList<String>();
    
    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {       
        // The context is set before the null checks, so it is already in place for the target
        // lookups below.
        VirtualizationContext.setContext(this.getConnection(), "VT", Locale.ENGLISH);
        
        if (request == null) {
            writeOutput("Request cannot be null");
            LOGGER.error("Request cannot be null");          
            return new int[]{4, 2};
        }
        
        if (request.getRequestConfigData() == null) {
            writeOutput("Config Data in request is null");
            LOGGER.error("Config Data in request is null");
            return new int[]{4, 2};
        }
        
        try {
            if (RequestType.ASSEMBLY_DEPLOYMENT.equals(request.getRequestType())) {              
                AssemblyDeploymentRequest assRequest = (AssemblyDeploymentRequest)request;
                String assInstname = assRequest.getRequestConfigData().getAssemblyInstanceName();
                addScalarParam("isAssemblyDeployment", Boolean.TRUE.toString());
                addScalarParam("assemblyInstanceName", assInstname);
                addScalarParam("assemblyInstanceType", "oracle_assembly_instance");
                // Stays false unless the lookup shows the instance is missing or is now tied to a
                // different request; it is published as isAssemblyInstanceDeleted.
                boolean isAssemblyDeleted = false;
                try {
                	TargetManager targetManager = TargetManager.getInstance();
                	// throws NO_SUCH_TARGET if the assembly instance no longer exists
                	targetManager.getTargetInstance(assInstname, "oracle_assembly_instance");
                	String requestId_for_assembly = VtEntityManagerUtil.getOVMTargetProperty(this.getConnection(), "request_id",
                			assInstname, "oracle_assembly_instance");
                    // The numeric request id is turned into a string to compare with the stored
                    // request_id property; for example, id 101 becomes "101", and a stored "102"
                    // marks the instance as deleted because another request deployed the current
                    // one under the same name.
                    String requestId = request.getRequestId() + "";
                    if (!requestId.equals(requestId_for_assembly)) {
                    	writeOutput("The orginal Assembly Instance " +  assInstname + " already be deleted, current Assembly Instance was deployed by another Request.");
                    	isAssemblyDeleted = true;
                    }
                    
                } catch (TargetException e) {
                    // A missing target counts as already deleted and the command continues; any
                    // other target error stops the command with {4, 7}, because ownership cannot
                    // be decided.
                    if (e.getCode() == TargetException.NO_SUCH_TARGET) {
                    	writeOutput("The orginal Assembly Instance " +  assInstname + " already be deleted.");
                    	isAssemblyDeleted = true;
                    } else {
                        writeOutput("Unable to determine requestId!");
                        LOGGER.error("Unable to determine requestId during regular assembly deletion" + e);
                        return new int[]{4, 7};
                    }
                }
                
                try {
                	// Written as the string "true" or "false"; a SQLException here returns {4, 7}
                	// directly instead of reaching the outer handler.
                	addScalarParam("isAssemblyInstanceDeleted",  isAssemblyDeleted+"");
                }catch(SQLException e) {
                	writeOutput("Unable to add the job parameter.");
                    LOGGER.error("UUnable to add the job parameter during assembly deletion" + e);
                    return new int[]{4, 7};
                }
                 

            } else if (RequestType.ISO_DEPLOYMENT.equals(request.getRequestType()) 
                    || RequestType.PXE_DEPLOYMENT.equals(request.getRequestType())
                    || RequestType.TEMPLATE_DEPLOYMENT.equals(request.getRequestType())
                    || RequestType.CLONE_GVM.equals(request.getRequestType())
                    || RequestType.IMPORT_GVM.equals(request.getRequestType())) {                            
                DeploymentRequest deploymentRequest = (DeploymentRequest) request;
                DeploymentRequestConfigData deploymentRequestConfigData = deploymentRequest.getRequestConfigData();

                Map<String, VMConfig> vmConfigsMap = deploymentRequestConfigData.getVmConfigs();
                
                String name;
                // Each VM is checked on its own: one that is gone or owned by another request is
                // skipped, but any other lookup error propagates and fails the whole command
                // through the outer catch.
                for(VMConfig vm : vmConfigsMap.values()){
                    name = vm.getVmName();
                    addToParamList(name,vm.getNetworkConfig());
                }
                
                addScalarParam("isAssemblyDeployment", Boolean.FALSE.toString());
            }
            
            // add vector param gvm_name_list
            if (allGvmNames != null) {
                // allGvmNames is created when the object is built, so this vector parameter is
                // added even when empty, for example on the assembly path, which never fills it.
                addVectorParams("gvm_name_list", allGvmNames);
                writeOutput("All the GuestVMs: " + Arrays.toString(allGvmNames.toArray()));
            }
            
            if (staticIPsFromNetworkProfile != null && staticIPsFromNetworkProfile.size() > 0) {
                String ip_s = Arrays.toString(staticIPsFromNetworkProfile.toArray());
                addScalarParam("reserved_ips", ip_s);
                writeOutput("The reserved IPs:" + ip_s);
            }
        } catch (Exception e) {
            writeError("Execution Failed: Error getting the VM details from the requests,Check log files for details.");
            LOGGER.error("Execution Failed: Error getting the VM details from the requests,Check log files for details.", e);
            return new int[]{4, 7};
        }
        return new int[]{5, 0};
    }

    /**
     * Returns the type of the inherited request field, not a fixed type.
     */
    @Override
    protected RequestType getValidRequestType() {
        return request.getRequestType();
    }
    
    /**
     * Adds vmname to allGvmNames only if the guest VM target exists, its RequestId property
     * matches this request's id, and its status is not deleting. A missing target or a RequestId
     * from another request only writes a note and returns; other errors are logged and rethrown to
     * the caller.
     */
    private void addToParamList(String vmname,List nics) throws Exception {

        try {
            TargetManager targetManager = TargetManager.getInstance();
            if (targetManager==null) {
                throw new Exception("Error getting target manager");
            }

            try
            {
                TargetInstance tInst = targetManager.getTargetInstance(vmname, "oracle_vm_guest");
                String requestid = tInst.getProperty("RequestId");
                // Compared as strings, so a null RequestId property counts as a mismatch and the
                // VM is skipped.
                if (!(this.request.getRequestId()+"").equals(requestid)) {
                    writeOutput("Guest VM " + vmname + " has already been deleted. current Guest VM was deployed by another Request.");
                    return;
                }
            }
            catch (TargetException e)
            {
                if (e.getCode() == TargetException.NO_SUCH_TARGET) {
                    writeOutput("Guest VM " + vmname + " has already been deleted. " + e.getLocalizedMessage());
                    return;
                } else {
                    throw e;
                }
            }
            // Reached only for VMs owned by this request; those already in the deleting state are
            // left out of gvm_name_list.
            int targetStatus = VtEntityManagerUtil.getTargetStatus(vmname, "oracle_vm_guest", this.getConnection());
            if (VTTargetStatus.STATUS_DELETING.getStatusValue() != targetStatus) {
                allGvmNames.add(vmname);
            }
        }
        catch(Exception e) {
            writeOutput("Error to get the status of Guest VM " + vmname + " .");
            LOGGER.error("Error to get the status of Guest VM " + vmname + " .");
            throw e;
        }
    }
}
