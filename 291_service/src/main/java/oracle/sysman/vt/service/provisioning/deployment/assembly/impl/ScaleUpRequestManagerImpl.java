package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeSet;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.SystemException;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.provisioning.deployment.assembly.util.ScalingRequestUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * This class is used to prepare a request to scale out a tier.
 * 
 */
public class ScaleUpRequestManagerImpl extends ScaleUpRequestManager
{
	   private static final Logger        LOGGER = Logger.getLogger(ScaleUpRequestManagerImpl.class);
	   private static final String ORACLE_TIER_INSTANCE = "oracle_tier_instance";
	   private static final String REQUEST_ID_PROPERTY =
	      ScalingJobConstants.REQUEST_ID;


	    public ScaleUpRequestManagerImpl()
	    {
	    }
	    
	    /**
	     * Convenience form with no parent deployment request; the initial assembly deployment
	     * request of the tier is then looked up from the metadata.
	     */
	    public ScaleUpRequest initScaleUpRequest(String requestName, String description, String creatingApplication, String createdBy, ScalingRequestInitMetadata scaleUpRequestInitMetadata) throws RequestMgmtException
	    {
	    	 return initScaleUpRequest(requestName, description, creatingApplication, createdBy, scaleUpRequestInitMetadata, null);
	    }
	    
	    /**
	     * Checks run in a fixed order: context, required arguments, name uniqueness for the user,
	     * then metadata. A failure at any step throws before a request object is built.
	     */
	    public ScaleUpRequest initScaleUpRequest(String requestName, String description, String creatingApplication, String createdBy, ScalingRequestInitMetadata scaleUpRequestInitMetadata, AssemblyDeploymentRequest parentDepReq) throws RequestMgmtException
	    {
	    	
		      VirtualizationContext context = VirtualizationContext.getContext();
		      if (context == null)
		      {
		         throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
		      }
		      

		      // Blank strings count as missing because isNullorEmpty trims, so a name of only
		      // spaces is rejected with code 1204.
		      if (isNullorEmpty(requestName) || isNullorEmpty(creatingApplication)
		            || isNullorEmpty(createdBy) || scaleUpRequestInitMetadata == null )
		      {
		         throw new RequestMgmtException(
		               1204,
		               "Error while initializing the template deployment request: request name, creating application, created by and metadata can not be null or empty.", null);
		      }
		      
		      // Check if a request with same name already exists for this user
		      RequestManager reqMan = RequestManager.getInstance();
		      // Request names need only be unique per user; the same name under another createdBy
		      // passes this check.
		      if (!reqMan.isRequestNameAvailable(requestName, createdBy))
		      {
		         throw new RequestMgmtException(
		               1051,
		               "Request {0} already exists for the user {1}. Please provide a unique request name.",
		               new Object[] { requestName, createdBy });
		      }

		      AssemblyDeploymentRequest assemblyDeploymentRequest = null;

		      //validate tier instance name and vm-names
		      _validateMetadata(scaleUpRequestInitMetadata);
		      // The request object is built only after validation, so no partly validated request
		      // is ever returned.
		      ScaleUpRequestImpl request = new ScaleUpRequestImpl(requestName, description, creatingApplication, createdBy);
		      // A supplied parent wins over the lookup by tier instance name, which avoids a
		      // second query when the caller already holds the parent.
		      if (parentDepReq != null)
		      {
		    	  assemblyDeploymentRequest = parentDepReq;
		      }
		      else //Retrieve Original Assembly Deployment Request using Tier Instance Name to populate the Config Data
		      {
		    	  //Get the initial assembly deployment request and use its config data
		    	   assemblyDeploymentRequest = 
						ScalingRequestUtil.getInitialAssemblyDeploymentRequest(scaleUpRequestInitMetadata.getTierInstanceName());
		      }
		      
		      // The lookup may give null; that case ends in error 1209 rather than a request
		      // without config data.
		      if(assemblyDeploymentRequest != null)
		      {
		    	  populateRequest(request, scaleUpRequestInitMetadata, assemblyDeploymentRequest);     
			      return request;
		      }  
		      else
		      {
		         throw new RequestMgmtException(1209,
		               "Error while validating the metadata: Expecting {0} got {1}",
		               new Object[] { AssemblyDeploymentRequest.class.getName(),
		                     assemblyDeploymentRequest == null ? "null" : assemblyDeploymentRequest.getClass().getName() });
		      }
	    }
	    
	    /**
	     * The assembly specific properties must be set before the config data, since the
	     * parent-request overload throws on a null parent and leaves nothing half populated.
	     */
	    private void populateRequest(
	            ScaleUpRequestImpl request, ScalingRequestInitMetadata scalingRequestInitMetadata,
	            AssemblyDeploymentRequest assemblyDeploymentRequest)
	            throws RequestMgmtException
	    {
	        // Set assembly deployment specific properties
	        populateRequest(request, assemblyDeploymentRequest);
	        
	        // Set Structured Request Config Data
	        ScaleUpRequestConfigDataImpl configData = new ScaleUpRequestConfigDataImpl(
	               assemblyDeploymentRequest.getRequestConfigData(), scalingRequestInitMetadata);
	        
	        request.setRequestConfigData(configData);
	    }	
	    
	    /**
	     * Validate the tier instance name and VM names of the metadata
	     * @param scaleUpRequestInitMetadata
	     * @throws RequestMgmtException
	     */	    
	    protected void _validateMetadata(ScalingRequestInitMetadata scaleUpRequestInitMetadata)
	    throws RequestMgmtException
	    {
	    	
	          // The tier instance name is required because the parent lookup in initScaleUpRequest
	          // uses it when no parent is passed.
	          if (isNullorEmpty(scaleUpRequestInitMetadata.getTierInstanceName()))
	          {
		         throw new RequestMgmtException(
		               1260,
		               "Error while validating the ScaleUp Request metadata: Tier Instance name is Null or empty.", null);
	          }	

	          // At least one VM name is required, so a scale up with nothing to start or provision
	          // fails here with code 1261.
	          if (isNullorEmpty(scaleUpRequestInitMetadata.getVMNames()))
	          {
		         throw new RequestMgmtException(
		               1261,
		               "Error while validating the ScaleUp Request metadata: Names of VMs to be scale up are Null or empty.", null);
	          }
	    }
	    
	    /**
	     * Check if String is Null or Empty
	     * @param str
	     * @return boolean
	     */
	    protected boolean isNullorEmpty(String str)
	    {
	        boolean isNullOrEmpty = true;
	        if (null != str && !"".equals(str.trim()))
	        {
	               isNullOrEmpty = false;
	        }
	        return isNullOrEmpty;
	    }
	    
	    /**
	     * Check if List is Null or Empty
	     * @param list
	     * @return true if the list is null or has no elements
	     */
	    protected boolean isNullorEmpty(List list)
	    {
	        boolean isNullOrEmpty = true;
	        if (null != list && list.size() != 0)
	        {
	               isNullOrEmpty = false;
	        }
	        return isNullOrEmpty;
	    }
	    
	    /**
	     * Throws 1262 on a null parent, but only after the parent reference has already been set
	     * on the request.
	     */
	    protected void populateRequest(ScalingRequestImpl request,
	            AssemblyDeploymentRequest assemblyDeploymentRequest)
	            throws RequestMgmtException
	    {
	        //Set parent Assembly deployment request
	        request.setParentAssemblyDeploymentRequest(assemblyDeploymentRequest);	       
	        
	        //Set OVM Manager GUID from the assembly deployment request
	        if (assemblyDeploymentRequest != null)
	        {
	            String ovmManagerGuid = assemblyDeploymentRequest
	                  .getOvmManagerGUID();
	            request.setOvmManagerGUID(ovmManagerGuid);
	        }
	        else
	        {
	            LOGGER
	                  .severe(
	                        "Error populating ScaleUp Request with OVM Manager Guid since assemblyDeploymentRequest object is Null.",
	                        new Object[] {});

	            throw new RequestMgmtException(
	                  1262,
	                  "Error populating ScaleUp Request with OVM Manager Guid. Please check log files for more details.",
	                  null);
	        }
	    }

	    /**
	     * Prepare the request for scaling up specified tier. It will create the request object which
	     * includes info about the VMs that need to be processed in the request
	     * 
	     * @param requestName, name of the currentReq.
	     * @param description, request description
	     * @param target, Tier instance target name 
	     * @param creatingApplication, the application creating this request, example ESS
	     * @param createdBy, name of the user who has requested for this operation
	     * @param rootPassword, ROOT password; not used by this method
	     * @param numNodesToScaleUp  the number of nodes to scale up the tier to
	     * @param preferableVMsToStart, VM names in preferred order to be started. It is only used when
	     * fewer nodes are requested than there are stopped VMs in the tier; then only the listed VMs
	     * that can be started are picked.
	     * 
	     * @return an instance of a scale up request object representing the request to scale up this tier
	     * @throws RequestMgmtException
	     */
	    public ScaleUpRequest  prepareScaleUpRequest(String requestName, String description, String target, String creatingApplication, String createdBy, 
	    		                                    String rootPassword, int numNodesToScaleUp, List<String> preferableVMsToStart) throws RequestMgmtException
	    {
	    	// The lists start empty so the later steps get valid lists even when there is nothing
	    	// to start or provision.
	    	List<EMTarget> currentVMs = new ArrayList<EMTarget>();
	    	List<EMTarget> startableVMs = new ArrayList<EMTarget>();
	    	List<EMTarget> vmsToStart = new ArrayList<EMTarget>();
	    	List<String> vmsToProvision = new ArrayList<String>();
	    	
	        // The virtualization context is set from the execution context; failures are
	        // swallowed, so a missing context surfaces later when the context is read.
	        try {
	        	Connection conn = EMExecutionContext.getExecutionContext().getConnection();
	        	EMExecutionContext.getExecutionContext().getEMUser();
	        	Locale locale = EMExecutionContext.getExecutionContext().getLocale();
	        	 VirtualizationContext.setContext(conn,"VT",locale);
	        	
	        } catch (Exception e) {
	        	//failures while setting the context are ignored
	        }

	    	//Step 1: Retrieve current VMs of the specified tier instance
	    	//Step 2: Retrieve list of startable VMs for this tier
	    	populateCurrentAndStartableTierVMLists(currentVMs, startableVMs, target, ORACLE_TIER_INSTANCE);
	    	
	    	//step 3: Retrieve initial assembly deployment request for this tier
    		AssemblyDeploymentRequest parentRequest = retrieveParentRequestForTier(target);
	    	
	    	//Step 4: Generate the list of VMs to Start
	    	vmsToStart = processRequestToGenerateVMsToStart(numNodesToScaleUp, startableVMs, preferableVMsToStart);
	    	
	    	//Step 5: Get list of VMs to be provisioned using above info. This process also updates the 
	    	//     scalability attributes of the tier if needed
	    	vmsToProvision = processRequestToGenerateVmsToProvision(numNodesToScaleUp, vmsToStart.size(), parentRequest, target, currentVMs, vmsToStart);

	    	//Step 6: Combine the VMs to start and the VMs to be provisioned into one list of VM names.
	    	List<String> vmNamesToProcess = getVMNamesToProcess(vmsToStart, vmsToProvision);
	    	
	    	// Step 7--Using above info create a ScaleUpRequest object ready to be submitted 
	    	ScaleUpRequest scaleUpReq= createRequest(requestName, description,
	                                                 creatingApplication, createdBy, target,
	                                                 vmNamesToProcess, vmsToProvision, parentRequest);
	    	return scaleUpReq;
	    }	 

	    /**
	     * Helper method to create a list of VM names for which scaling request will be created.
	     * The list contains guest VMs to be started and VMs to be provisioned.
	     *  
	     * @return a list of VM names
	     */
	    protected List<String> getVMNamesToProcess(List<EMTarget> vmsToStart, List<String> vmsToProvision)
	    {
	    	List<String> names = new ArrayList<String>();
	    	if(vmsToStart != null && vmsToStart.size() > 0)
	    	{
	    		for(EMTarget target: vmsToStart)
	    	    {
	    			// Only targets of type oracle_vm_guest are named; other types in the start
	    			// list are dropped.
	    			if(target.getType().equals("oracle_vm_guest"))
	    				names.add(target.getName());
	    	    }	    			
	    	}
	    	if(vmsToProvision != null)
	    	{
	    		names.addAll(vmsToProvision);
	    	}
	    	return names;
	    }
	    
	    /**
	     * Retrieve system topology of the specified tier instance to get its guest VMs and 
	     * put them in two lists. The first list includes all guest VMs of the tier.
	     * The second list includes those VMs which are currently stopped and can be started.
	     * 
	     * @param currentVMs, variable for Current VMs
	     * @param startableVMs, variable for Startable VMs(Currently Stopped) for this tier instance
	     * @param target, Tier instance target name for which VMs need to be fetched
	     * @param type, Tier instance target type for which VMs need to be fetched
	     * @throws RequestMgmtException
	     */
	    public void populateCurrentAndStartableTierVMLists(List<EMTarget> currentVMs, List<EMTarget> startableVMs, 
	    		String target, String type) throws RequestMgmtException
	    {
	    	// Both output lists are cleared first, so the caller's lists hold only this tier's VMs
	    	// on return.
	    	currentVMs.clear();
	    	startableVMs.clear();
	    	
			// TreeSets drop duplicate associations and give a sorted order, which decides which
			// stopped VMs are picked when all are started.
			Set<EMTarget> currentVMsSet = new TreeSet<EMTarget>();
			Set<EMTarget> startableVMsSet = new TreeSet<EMTarget>();
				    		
	    	try {			
	    		AssocInstance[] assocs = SystemManager.getInstance().getSystemTopology(VirtualizationContext.getContext().getConnection(), target, 
	        			type, false,0L, false);
	    	
	        	for (AssocInstance ai : assocs) {
	        		// Only direct associations from this tier to guest VMs count; deeper topology
	        		// entries are skipped.
	        		if( ai.getSource().getName().equals(target) && 
	        		    ai.getDestination().getType().equals("oracle_vm_guest"))
	        		{
	        			EMTarget temp = new EMTarget(ai.getDestination().getType(), ai.getDestination().getName());
	        			currentVMsSet.add(temp);
	        			
	        	        int status = VtEntityManagerUtil.getTargetStatus(ai.getDestination().getName(), 
	        	        		ai.getDestination().getType(), VirtualizationContext.getContext().getConnection());
	        	        // status 0: VM is stopped and can be started
	        	        if(status == 0)
	        	        {
	        	        	startableVMsSet.add(temp);
	        	        }
	        		}
	        	}
				// The caller's lists are filled only after the whole topology is read, so on an
				// exception they stay empty.
				currentVMs.addAll(currentVMsSet); 		
				startableVMs.addAll(startableVMsSet); 	
	    	}
	    	catch(SystemException se)
	    	{
	    		LOGGER.severe("Error retrieving current VMs for tier "+target+"("+type+")", se);
	            throw new RequestMgmtException(1263,
					"Error retrieving list of running VMs for Tier  {0}. Please check log files for more details.",
					new Object[]
					{ target }, se);
	    	} catch (SQLException sqle) {
	    		LOGGER.severe("Error retrieving current VMs for tier "+target+"("+type+")", sqle);
	            throw new RequestMgmtException(1263,
					"Error retrieving list of running VMs for Tier  {0}. Please check log files for more details.",
					new Object[]
					{ target }, sqle);		
	    	} catch (Exception exe) {
	    		LOGGER.severe("Error retrieving current VMs for tier "+target+"("+type+")", exe);
	            throw new RequestMgmtException(1263,
					"Error retrieving list of running VMs for Tier  {0}. Please check log files for more details.",
					new Object[]
					{ target }, exe);		
	    		
	    	}
	    }
			
	    /**
	     * Utility Method to get the initial assembly Deployment request that created the specified tier.
	     * @param target, the specified tier name which is going to be scaled up
	     * @return the initial assembly deployment request of the tier
	     * @throws RequestMgmtException
	     */
	    public AssemblyDeploymentRequest retrieveParentRequestForTier(String target) throws RequestMgmtException
	    {
	    	AssemblyDeploymentRequest parentRequest = null;
	    	try
	    	{
				parentRequest = ScalingRequestUtil.getInitialAssemblyDeploymentRequest(target);
				return parentRequest;
	    	}
	    	catch(RequestMgmtException rme)
	    	{
	    	  LOGGER.warning("Unable to get parent assembly deployment request for tier instance "+ target, rme);
	    	  // The exception is logged and rethrown unchanged, so the caller still gets the
	    	  // original code.
	    	  throw rme;
	    	}
	    }
	    
	    /**
	     * Helper method to process the user request and come up with list of VMs to be started.
	     * If the requested number of nodes is not less than the number of startable VMs, all
	     * startable VMs are selected. Otherwise the startable VMs named in the preferred list are
	     * selected in the order of that list; names which are not startable VMs of this tier are ignored.
	     * 
	     * @param numNodesToScaleUp, the number of nodes to scale in this tier by the user request
	     * @param startableVMs, List of "ready to start" VMs in this tier
	     * @param preferableVMsToStart, list of VMs in preferred order to be selected for starting
	     * 
	     * @return  a list of VMs to start 
	     * @throws RequestMgmtException
	     */
	    public List<EMTarget> processRequestToGenerateVMsToStart(int numNodesToScaleUp, List<EMTarget> startableVMs, List<String> preferableVMsToStart) throws RequestMgmtException
	    {
	    	List<EMTarget> vmsToStart = new ArrayList<EMTarget>();
	    	// The preference matching works on a copy, so the caller's startable list is never
	    	// modified.
	    	List<EMTarget> clonedStartableVMs = new ArrayList<EMTarget>();
	    	clonedStartableVMs.addAll(startableVMs);
	    	// Example: 3 nodes with 2 stopped VMs starts both. With 1 node and 2 stopped, only the
	    	// preferred names count, which may give more or fewer than 1 VM.
	    	if(numNodesToScaleUp >= startableVMs.size())//accommodate all
	    	{
	    		vmsToStart.clear();
	    		vmsToStart.addAll(startableVMs);
	    	}
	    	else
	    	{
	    		// Preferred names that match no startable VM are counted here; the count is not
	    		// used after the loop.
	    		int numberOfInvalidPreferredVms = preferableVMsToStart.size();
	    		for(String preferredVmName:preferableVMsToStart)
	    		{
	    			int deletionIndex = -1;
	    			for(int i =0; i < clonedStartableVMs.size(); i++)
	    			{
	    				EMTarget startableVm = clonedStartableVMs.get(i);
	    				if(startableVm.getName().equals(preferredVmName))//VM can be started and preference given
	    				{
	    					numberOfInvalidPreferredVms--;
	    					vmsToStart.add(startableVm);
	    					deletionIndex = i;
	    					break;
	    				}
	    			}
	    			if(deletionIndex >= 0)
	    			{
	    				// A picked VM is removed from the copy, so a name listed twice is started
	    				// only once.
	    				clonedStartableVMs.remove(deletionIndex);//remove the VM picked from startable VM list
	    			}
	    		}	    	
	    	}
	    	
	    	return vmsToStart;
	    }
	    
	    /**
	     * Helper method to come up with metadata object to be used for creating the request.
	     * @param targetName, name of the tier
	     * @param vmNameList, list of VMs which need to be processed in this request, the list
	     * is a combination of VMs to be started and ones that need to be provisioned
	     * 
	     * @return the scaling request init metadata
	     * @throws RequestMgmtException
	     */
	    public ScalingRequestInitMetadata getScaleUpRequestInitMetadata(String targetName, List<String> vmNameList) throws RequestMgmtException
	    {
	    	return ScalingRequestUtil.getScalingRequestInitMetadata(targetName, vmNameList);
	    }
	    
	    /**
	     * For a specified tier and request, this method identifies the VMs that need to be provisioned
	     * to process the user request and updates the scalability attributes of the tier if needed.
	     * 
	     * @param numNodesToScaleUp, the number of nodes to scale the tier to by the user request
	     * @param numVMsTobeStartedOnly, number of VMs to be started in this request
	     * @param parentRequest, parent assembly request reference which actually created this tier
	     * @param tierName, actual name of the specified tier
	     * @param currentVMs, list of VMs currently part of the specified tier
	     * @param vmsToStart, list of VMs to be started in this request
	     *  
	     * @return a list of VM names which should be provisioned and deployed
	     * @throws RequestMgmtException
	     */
	    public List<String> processRequestToGenerateVmsToProvision(int numNodesToScaleUp, 
	    		                               int numVMsTobeStartedOnly, 
	    		                               AssemblyDeploymentRequest parentRequest, 
	    		                               String tierName, 
	    		                               List<EMTarget> currentVMs,
	    		                               List<EMTarget> vmsToStart) throws RequestMgmtException
	    {
	    	List<String> vmsToProvisionNames = new ArrayList<String>();
	    	// Example: 5 nodes with 2 VMs to start leaves 3 to provision. When this is zero or
	    	// less, nothing is provisioned and the tier attributes stay unchanged.
	    	int num = numNodesToScaleUp - numVMsTobeStartedOnly ;
	    	ConfigurationNode tierConfigurationNode = null;
	    	VirtualSystemMasterConfig virtMasterConfig = null;
	    	int numCurrentVmsUnderTier = 0;
	    	
	    	if(num > 0)
	    	{	    		
	    		ConfigurationNode rootConfigNode = parentRequest == null ? null : parentRequest.
                    getRequestConfigData().getRootConfigurationNode();
	            if (rootConfigNode != null && rootConfigNode.isVirtualSystemCollection())
	            {
	                Map<String, ConfigurationNode> childConfigNodeMap = rootConfigNode.getChildConfigurationNodes();
	                if(childConfigNodeMap != null)
	                {
	                	Iterator<Entry<String, ConfigurationNode>> confNodeIterator = 
	                	      childConfigNodeMap.entrySet().iterator();
		            
	               	    while(confNodeIterator.hasNext())
	               	    {
	               		    Map.Entry<String,ConfigurationNode> confNodeEntry = confNodeIterator.next();
	               	        
	               		    String childName = confNodeEntry.getKey();
	               		    // Tier names are matched case-insensitively and ignoring surrounding
	               		    // spaces; if several children match, the last one seen wins.
	               		    if (childName != null && childName.trim().equalsIgnoreCase(tierName.trim()))
	               		    {
	               		    	tierConfigurationNode = confNodeEntry.getValue();
	                        
	               		    	// Only a master configuration gives the sub-config count;
	               		    	// otherwise virtMasterConfig stays null and the attributes are not
	               		    	// updated.
	               		    	if (tierConfigurationNode.isMasterConfiguration())
	               		    	{
	               		    		//Get a reference to the virtual master config of current tier
	               		    		virtMasterConfig = (VirtualSystemMasterConfig) 
	               		    		           tierConfigurationNode.getConfiguration();             		    		           
	               		    		//Get the number of existing sub-config for this tier
	               		    		numCurrentVmsUnderTier = virtMasterConfig.getRefVmConfigs().size();     		    		
	               		    	}
	               		    }
	               	   }
	                }
	            }	            
		                 
	            //Update the scalability attributes of the tier in the parent request if needed
	           
	            ScalabilityAndInstanceAttributes newAttribs = null;
	            if(virtMasterConfig != null)
	            {
	            	ScalabilityAndInstanceAttributes scaleAttribs = null;
	            	if(virtMasterConfig instanceof VirtualSystemMasterConfig)
	            	{
	            		scaleAttribs = virtMasterConfig.getScalabilityAttributes();
	            	}
		            	
	              	// The attributes are changed on a clone, so the parent's copy changes only
	              	// through updateScalabilityAttributes.
	              	newAttribs = (ScalabilityAndInstanceAttributes)scaleAttribs.clone();                      		            		

		            newAttribs.setAutoScalable(scaleAttribs.getAutoScalable());
		            newAttribs.setInstancePrefix(scaleAttribs.getInstancePrefix());
		            
		            //If the initial instances are not fewer than the existing sub-configs, set the
		            //initial instances to the current number of VMs plus the number of VMs still needed
		            int numCurrentVMs = currentVMs.size();
		            int numCurrentConfigVMs = numCurrentVmsUnderTier;
		          	int numInitConfigVMs = scaleAttribs.getNumInitialInstances();
		            
		            // The attributes are updated only when the initial instance count is not below
		            // the existing sub-config count.
		            if (numInitConfigVMs >= numCurrentConfigVMs) 
		            {
                        // Example: 4 current VMs, 4 initial instances and 3 more needed makes 4 -
                        // 4 + 3 = 3 new configs, so initial instances become 7.
                        int numberOfNewConfigsToCreate =  numCurrentVMs - numInitConfigVMs + num;
                        newAttribs.setNumInitialInstances(numInitConfigVMs + numberOfNewConfigsToCreate);
                        // update the scalability attributes of the tier
                                           
    		            AssemblyDeploymentManagerImpl mgr = new AssemblyDeploymentManagerImpl();
    		            mgr.updateScalabilityAttributes(parentRequest, tierConfigurationNode, newAttribs);    		            
		            }	          
	            }	
	            // Provisioning names are picked from virtMasterConfig as it was read above.
	            vmsToProvisionNames = populateVmsToBeProvisioned(numNodesToScaleUp, currentVMs, vmsToStart, virtMasterConfig);
	    	}
	    	return vmsToProvisionNames;
	    }
	    
	    /**
	     * Helper method to pick the VMs to provision in case we do not have enough VMs to be started.
	     * Names of sub-configurations of the tier which are not current VMs of the tier are picked
	     * until enough VMs are found.
	     * @param numNodesToScaleUp, request(user) specified number of nodes to scale up
	     * @param currentVMs, list of VMs currently part of the specified tier
	     * @param vmsToStart, list of VMs to be started in this request
	     * @param virtMasterConfig, the VirtualSystemMasterConfig reference for the specified tier instance
	     * @return the list of VMs to be provisioned
	     */
	    public List<String> populateVmsToBeProvisioned(int numNodesToScaleUp, List<EMTarget> currentVMs, List<EMTarget> vmsToStart, VirtualSystemMasterConfig virtMasterConfig) 
	    {
	    	List<String> vmsToProvision = new ArrayList<String>();
	    	// Same count as in the caller: nodes requested minus VMs started, or none without a master config.
	    	int num = virtMasterConfig == null ? 0 : numNodesToScaleUp - vmsToStart.size() ;
	    	
	    	if(num > 0)
	    	{
            	ScalabilityAndInstanceAttributes scaleAttribs = virtMasterConfig.getScalabilityAttributes();	   	            	
            	
	        	List<VirtualSystemConfig> tierChildNodes = virtMasterConfig.getRefVmConfigs();
	        	     	            
	              if(tierChildNodes != null && 
	        		   tierChildNodes.size() > 0)
	        	   {	
                      // Manually scalable tiers take the last sub-configs first; auto-scalable
                      // tiers take them in list order.
                      if(!scaleAttribs.getAutoScalable())//manually scalable tier
                      {
	        	         //Scan sub-configs in reverse order
                    	  for(int i=tierChildNodes.size()-1; i>=0; i--)
                    	  {
                    		  VirtualSystemConfig vmConfig = tierChildNodes.get(i);
                    		  checkAndAddNewVMToProvision(vmConfig, num, currentVMs, vmsToProvision);
                    	  }
                      }
                      else
                      {// auto-scalable tier, scan sub-configs in forward order
	        		   	    for(int i=0; i < tierChildNodes.size(); i++)
	        		   	    {
	        		   	    	VirtualSystemConfig vmConfig = tierChildNodes.get(i);
	        		   	    	checkAndAddNewVMToProvision(vmConfig, num, currentVMs, vmsToProvision);
	        		   	    }                    	  
                      }
	        	   }	
	    	}
	    	return vmsToProvision;
	    }

	    /**
	     * Helper method to check if a VM Name from a sub-config should be taken as a result to be
	     * deployed by this request. The VM should not already be part of current tier and the list should not 
	     * have already enough number of VM names to be provisioned.
	     * @param virtSystemConfig, the VirtualSystemConfig sub-config for the current VM
	     * @param numVMsToCreate, the number of VMs to be created to fulfill the scale up request
	     * @param currentVMs, list of VMs currently part of the specified tier
	     * @param vmsToProvision, list containing VMs to be provisioned
	     * 
	     * @return true if the VM name was added to the list of VMs to provision
	     */
	    public boolean checkAndAddNewVMToProvision(VirtualSystemConfig virtSystemConfig, int numVMsToCreate, List<EMTarget> currentVMs, List<String> vmsToProvision) 
	    {	    	   			    	
   	           boolean targetAlreadyExists = false;
   	           String name = virtSystemConfig.getTargetName();
       	       // The limit is checked before the tier lookup, so once the quota is reached the
       	       // remaining sub-configs are skipped.
       	       if(vmsToProvision.size() >= numVMsToCreate)
       	       {	    		        	    		       
       	    	   return false;
       	       }
       	       for(EMTarget target : currentVMs) 
       	       {
       	    	   // Names are compared exactly, so a sub-config whose target is already in the
       	    	   // tier is never provisioned again.
       	    	   if( name.equals(target.getName()))
       	    	   { 
       	    		   targetAlreadyExists = true;
       	    		   break;
       	    	   }
       	       }
   			   if(!targetAlreadyExists) //Only names not already in the tier are added
   			   {
                   vmsToProvision.add(name);
                   return true;
   			   }

           return false;
	    }
	    
	    /**
	     * Helper method to create request object after creating the metadata, using the
	     * parent assembly deployment request.
	     * @param requestName, user specified name of the request.
	     * @param description, description of the request meant for end user
	     * @param creatingApplication, the application creating this request, example ESS.
	     * @param createdBy, name of the user who has requested for this operation
	     * @param tierName, name of the tier instance to be scaled
	     * @param vmNamesToProcess, list of VMs to be started and VMs to be provisioned
	     * @param vmsToProvision, list of VMs to be provisioned
	     * @param parentRequest, parent assembly request reference which actually created this tier
	     * @return the scale up request
	     * @throws RequestMgmtException
	     */
	    public ScaleUpRequest  createRequest(String requestName, 
	    		                             String description, 
	    		                             String creatingApplication, 
	    		                             String createdBy, 
	    		                             String tierName, 
	    		                             List<String> vmNamesToProcess,
	    		                             List<String> vmsToProvision,
	    		                             AssemblyDeploymentRequest parentRequest) throws RequestMgmtException
	    {
	        ScalingRequestInitMetadata scalingRequestInitMetadata = getScaleUpRequestInitMetadata(tierName, vmNamesToProcess);
	        // The parent is passed on so the request reuses it instead of looking the tier up
	        // again.
	        ScaleUpRequest req = initScaleUpRequest(requestName, 
	                description, 
	                creatingApplication, 
	                createdBy, 
	                scalingRequestInitMetadata,
	                parentRequest);
	        // Only the names to provision are stored here; VMs to start are known from the init
	        // metadata alone.
	        req.getRequestConfigData().setVmNamesToProvision(vmsToProvision);
	        
	        return req;
	    }
	}
