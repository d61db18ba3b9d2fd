/*
 * Exposes create, update, delete, read, list and discover operations for quotas, each forwarding
 * to a ViServiceUtil helper with the resource type "Quota". Create and update first check the
 * matching privilege, then build one nested JSON request with createQuotaJSON and pass its text
 * on. A JSONException while building is logged and rethrown as a ViServiceException with code
 * 10002. Delete checks DELETE_QUOTA before forwarding the name, while the read, list and discover
 * methods forward directly.
 */
package oracle.sysman.vi.service.tenancy.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class QuotaManagerImpl 
 implements QuotaManager 
{
	private static final Logger _logger = 
		Logger.getLogger(QuotaManagerImpl.class);

	public Quota addQuota(	
						    VirtualizationContext 	context,
							String name,
							String description, 
							Long numOfMachineImages, 
							Long machineImageMBs, 
							Long computeInstances, 
							Long computeRAM, 
							Long computeCPUs, 
							String[] instanceRestrictions,
							Long NDSVolume,
							Long NATIPReservations
							)throws ViServiceException {
		
	    JSONObject paramQuotaJSON = null;
	    Quota quota = null;	    
	    // The privilege check runs before any input is turned into JSON.
	    ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.CREATE_QUOTA);
		try {
		    // Building can fail when the first instanceRestrictions element is not valid JSON
		    // object text; that case lands in the catch below.
		    paramQuotaJSON = createQuotaJSON(name, description, numOfMachineImages, machineImageMBs,
					    computeInstances, computeRAM, computeCPUs, instanceRestrictions, NDSVolume,
					    NATIPReservations);		
		} catch ( JSONException e ) {
		    _logger.severe( "addQuota QuotaManager Client Impl :  An error occurred while parsing JSON string  from core manager.", e );
		    throw new ViServiceException(10002, "Error while parsing input.", new Object[]{"Quota.addQuota"});
		}      
	    
		// The object returned by the helper is handed back to the caller unchanged.
		quota = ViServiceUtil.addNimbulaResource(
			    		context, 
						"Quota", 
						paramQuotaJSON.toString(), 
						Quota.class);		
		return quota;

	}
	/**
	 * Utility method create a JSON for quota creation
	 * 
	 * @param name
	 * @param description
	 * @param numOfMachineImages
	 * @param machineImageMBs
	 * @param computeInstances
	 * @param computeRAM
	 * @param computeCPUs
	 * @param instanceRestrictions
	 * @param NDSVolume
	 * @param NATIPReservations
	 * @return
	 * @throws JSONException
	 */
	private JSONObject createQuotaJSON(String name, String description, 
									   Long numOfMachineImages, 
									   Long machineImageMBs, 
									   Long computeInstances, 
									   Long computeRAM, 
									   Long computeCPUs, 
									   String[] instanceRestrictions,
									   Long NDSVolume,
									   Long NATIPReservations
									   ) throws JSONException{
	    JSONObject paramQuotaJSON;
		// The result has the shape {"name", "description", "allowance": {"machineimage",
		// "compute", "nat", "vnet", "nds"}}, with each allowance entry holding its own limits.
		paramQuotaJSON = new JSONObject();
	    paramQuotaJSON.put("name", name);
	    // A null description is written as an explicit JSON null, so the "description" key is
	    // always present.
	    paramQuotaJSON.put("description",
	    		           (description != null) ? description : JSONObject.NULL);
	    
	    JSONObject paramQuotaAllowanceJSON = new JSONObject();
	    // Sub-objects are attached to their parents before being filled; the parent keeps a
	    // reference to each, so the puts that follow still show up in the finished tree.
	    paramQuotaJSON.put("allowance", paramQuotaAllowanceJSON);
	    JSONObject paramQuotaAllowanceMachineImageJSON 	= new JSONObject();
	    JSONObject paramQuotaAllowanceComputeJSON 		= new JSONObject();
	    JSONObject paramQuotaAllowanceNATJSON 			= new JSONObject();
	    JSONObject paramQuotaAllowanceVNETJSON 			= new JSONObject();
	    JSONObject paramQuotaAllowanceNDSJSON 			= new JSONObject();
	    
	    paramQuotaAllowanceJSON.put("machineimage", paramQuotaAllowanceMachineImageJSON);
	    paramQuotaAllowanceJSON.put("compute", 		paramQuotaAllowanceComputeJSON);
	    paramQuotaAllowanceJSON.put("nat", 			paramQuotaAllowanceNATJSON);
	    paramQuotaAllowanceJSON.put("vnet", 		paramQuotaAllowanceVNETJSON);
	    paramQuotaAllowanceJSON.put("nds", 			paramQuotaAllowanceNDSJSON);

	    // Each numeric limit follows the same rule: null becomes JSON null, otherwise the Long
	    // value is written as is.
	    paramQuotaAllowanceMachineImageJSON	.put("number", 	numOfMachineImages  == null ? JSONObject.NULL : numOfMachineImages);
	    paramQuotaAllowanceMachineImageJSON	.put("megabytes", 	machineImageMBs  == null ? JSONObject.NULL : machineImageMBs);

	    paramQuotaAllowanceComputeJSON		.put("instances", 		computeInstances  == null ? JSONObject.NULL : computeInstances);
	    paramQuotaAllowanceComputeJSON.put("ram", 				computeRAM  == null ? JSONObject.NULL : computeRAM);
	    paramQuotaAllowanceComputeJSON.put("cpus", 				computeCPUs  == null ? JSONObject.NULL : computeCPUs);
	    
	    JSONObject instanceRestrictionJSON = null;
	    // Only the first array element is used, parsed as JSON object text, for example
	    // {"shape":"small"}; any further elements are ignored. A null or empty array yields an
	    // empty object, so "instance_restrictions" is always present.
	    if(instanceRestrictions != null && instanceRestrictions.length > 0){
	    	instanceRestrictionJSON = new JSONObject(instanceRestrictions[0]);    
	    }else{
	    	instanceRestrictionJSON = new JSONObject();
	    }
	    
	    paramQuotaAllowanceComputeJSON.put("instance_restrictions", 	instanceRestrictionJSON);

	    // The NAT entry carries NATIPReservations under "ipreservations".
	    paramQuotaAllowanceNATJSON		.put("ipreservations", 	NATIPReservations 	== null ? JSONObject.NULL : NATIPReservations);
	    paramQuotaAllowanceVNETJSON		.put("vnetreservations", 	NATIPReservations 	== null ? JSONObject.NULL : NATIPReservations);
	    // NDSVolume goes under the "megabytes" key of the "nds" entry, a different object from the
	    // machine image "megabytes".
	    paramQuotaAllowanceNDSJSON		.put("megabytes", 	NDSVolume 	== null ? JSONObject.NULL : NDSVolume );
		return paramQuotaJSON;
	}

	@Override
	public Quota updateQuota(VirtualizationContext context, String name, 
							 String description, Long numOfMachineImages,
							 Long machineImageMBs, Long computeInstances,
							 Long computeRAM, Long computeCPUs, String[] instanceRestrictions,
							 Long NDSVolume, Long NATIPReservations)
							 throws ViServiceException {
	    JSONObject paramQuotaJSON = null;
	    Quota quota = null;	    
	    ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.EDIT_QUOTA);
		try {
		    // Update builds the same full document as add, so every field is sent and unset limits
		    // go out as explicit nulls.
		    paramQuotaJSON = createQuotaJSON(name, description, numOfMachineImages, machineImageMBs,
					    computeInstances, computeRAM, computeCPUs, instanceRestrictions, NDSVolume,
					    NATIPReservations);		
		} catch ( JSONException e ) {
		    _logger.severe( "updateQuota QuotaManager Client Impl :  An error occurred while parsing JSON string  from core manager.", e );
		    throw new ViServiceException(10002, "Error while parsing input.", new Object[]{"Quota.updateQuota"});
		}   
		
		// Only the privilege and the helper differ from addQuota: EDIT_QUOTA is checked and
		// editNimbulaResource is called.
		quota = ViServiceUtil.editNimbulaResource(
	    		context, 
				"Quota", 
				paramQuotaJSON.toString(), 
				Quota.class);	
		return quota;
	}

	public void deleteQuota( VirtualizationContext context, String quotaName )
	throws ViServiceException {

		ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.DELETE_QUOTA);
		// Only the quota name is forwarded; no JSON body is built for deletion.
		ViServiceUtil.deleteNimbulaResource(context,
											"Quota", 
											quotaName );
		
	}

	public Quota getQuota(VirtualizationContext context, String quotaName )
				throws ViServiceException {
		Quota quota = null;
	    quota = ViServiceUtil.getNimbulaResource( context, 
	    		"Quota", 
	    		quotaName, 
	    		Quota.class);		
		return quota;
	}
	
    public List<Quota> listAllQuotasForUser(
   		 VirtualizationContext context)
          throws ViServiceException {
       // No container or name is passed here, unlike listQuotas.
       return ViServiceUtil.getAllNimbulaResourcesForUser(
       										context,
											"Quota", 
											Quota.class);
       
    }

    
    public List<Quota> listQuotas(VirtualizationContext context,
			   String container)throws ViServiceException{
	    // The container argument is passed through unchanged to scope the listing.
	    return ViServiceUtil.listNimbulaResource( context, 
	    		"Quota", 
	    		container, 
	    		Quota.class);
    }


    public List<String> discoverQuotas(
            VirtualizationContext context, String container) throws ViServiceException {
	    return ViServiceUtil.discoverNimbulaResource( context, 
	    		"Quota", container);
	    }
	
}
