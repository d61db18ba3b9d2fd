package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.api.Node;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * Reads the site name and type and a list of running instance ids from the command params, finds
 * the platforms those instances sit on, and stores them as the vector param
 * nimbula_running_vm_instance_platforms, each as "site/platform".
 */
public class FindVirtualPlatformForInstances extends AbstractViCommand 
{
    @Override
	protected int[] executeViCommand(HashMap cmdParams) 
	{
		try 
		{
			// Target Name to pass to CredentialReferences
	        String siteTargetName = (String)cmdParams.get("target_name");
	        String siteTargetType = (String)cmdParams.get("target_type");


	        String requestId = null;
	        if (cmdParams.containsKey("requestId"))
	        {
	            requestId = (String) cmdParams.get("requestId");
	        }
	        
	        // Target and Target Type cannot be empty
	        if(SdkViServiceUtil.isEmpty(siteTargetName))
	        {
	        	String msg   = "Target name cannot be null or empty." ;
	            // no point in retry when the name
	            // is not specified
	            // Re-try only after user action
	            String txMsg = "Error determining virtual platforms on which the created instance(s) got placed.";
	            writeError(msg, requestId, txMsg, (RequestStepLog.LogType.ERROR)) ;
	            // Missing target name ends the step with {4, 2}, the same code used for credential
	            // failures, while repository and Nimbula failures further down return {4, 0}.
	            return new int[] {4, 2};    	
	        }
	        
	    	if(SdkViServiceUtil.isEmpty(siteTargetType))
	        {
	        	String msg   = "Target type cannot be null or empty." ;
	            // no point in retry when the name
	            // is not specified
	            // Re-try only after user action
	            String txMsg = "Error determining virtual platforms on which the created instance(s) got placed.";
	            writeError(msg, requestId, txMsg, (RequestStepLog.LogType.ERROR)) ;
	            return new int[] {4, 2};    	
	        }
	    	
	        Target siteTarget = null;
	        // Create Job Target
	        writeOutput("Create Job Target using TargetName : "  + siteTargetName + " and TargetType : " + siteTargetType);
	        siteTarget = new Target(siteTargetName, siteTargetType);		            

	        // Create EM Target from the passed name with the Oracle Nimbula Site target type.
	        // Note: EMTarget is NOT a Job Target. It is used together with the connection and credential below.
	        writeOutput("Create EM Target using TargetName : "  + siteTargetName + " and TargetType : " + siteTargetType);
	        // The EM target always uses the type oracle_nimbula_site, whatever target_type was
	        // passed; the job Target above keeps the passed type.
	        EMTarget nimbulaEMTarget = new EMTarget(siteTargetName, "oracle_nimbula_site");
	        
	        // Get Destination target Credentials From Command Manager
	        writeOutput("Get Destination target Credentials From Command Manager ... ");
	        try
	        {    
	            // The returned reference is discarded; this call only serves as a check, since a
	            // CredentialException or SQLException here ends the step.
	            getCommandManager().getCredentialReference("nimbula_creds", siteTarget);
	        }
	        catch(CredentialException ce)
	        {
	            writeError("Site Credential Reference could not be obtained from CommandManager.", ce, requestId,"Error getting credentials while checking instance(s) state",RequestStepLog.LogType.ERROR);
	            return new int[] {4, 2};
	        }
	        catch(SQLException sqe)
	        {
	            writeError("Site Credential Reference could not be obtained from CommandManager.", sqe, requestId,"Error getting credentials while checking instance(s) state",RequestStepLog.LogType.ERROR);
	            return new int[] {4, 2};
	        }
	        
	        writeOutput("Get Connection ... ");
	        // Get Database Connection
	        Connection conn = null;
	        try
	        {
	            conn = EMExecutionContext.getExecutionContext().getConnection ();
	        }
	        catch(SQLException sqe)
	        {
	            writeError("Error while getting connection.", sqe, requestId,"Error determining virtual platforms on which the created instance(s) got placed.",RequestStepLog.LogType.ERROR);
	            // Connection failures return {4, 0}, not {4, 2}, so callers can tell them apart
	            // from missing input or credential failures.
	            return new int[] {4, 0};
	        }	        
	        
	        ViCredential viCred = null;
	        
	        EMCredentialInfo credInfo = null;
	        try
	        {
	            // Get Preferred Credential for Site in the EM Repository
	            credInfo = ViServiceUtil.getPreferredCredentialInfo(siteTargetName, siteTargetType, ResourceManager.Type.Nimbula);
	        }
	        catch(Exception e)
	        {
	            writeError("Error while getting preferred credential for site.", e, requestId,"Error determining virtual platforms on which the created instance(s) got placed.",RequestStepLog.LogType.ERROR);
	            return new int[] {4, 0};	            
	        }	        
	        
	        
	        // When Preferred credential for Site is obtained as null
	        if(credInfo == null)
	        {
	            writeError("Error: Preferred Credential for Site is obtained as Null.", requestId,"Error determining virtual platforms on which the created instance(s) got placed.",RequestStepLog.LogType.ERROR);
	            return new int[] {4, 0};
	        }
	        else
	        {          
	            // Decrypt the encrypted credentials
	            viCred =  ViServiceUtil.getCredentialsFromGuid(siteTargetName, siteTargetType, credInfo.getCredentialGuid());	            
	        }      

	        // Context built from the repository connection, the site EM target and the site credential
	        VirtualizationContext virtualizationContext = new VirtualizationContext(conn, nimbulaEMTarget,viCred);

            // Get Running VM Instance Ids passed to this command
	        String[] vmInstanceNimbulaIds = (String []) cmdParams.get("nimbula_running_vm_instances_ids");
	        
	        // A null or empty id list skips all lookups and the step still ends with {5, 0}.
	        if(!SdkViServiceUtil.isEmpty(vmInstanceNimbulaIds))
	        {
	            // Map from subnet name -> cluster EM target guid, obtained from the repository
	            // One level up in the derived targets heirarchy of Oracle Nimbula Site name.
	            Map<String, String> clustersInSite = null;
	            try
	            {
	                // Get the EM Target Guids for all the clusters under the site with passed name. in the EM Repository
	                clustersInSite = SdkViTargetUtil.getChildrenByParent(siteTargetName, siteTargetType, "Subnet", "oracle_nimbula_cluster");
	            }
	            catch(Exception e)
	            {
	                writeError("Error while fetching Oracle Nimbula Clusters from EM Repository for Site : " + siteTargetName,e,requestId,"Error determining virtual platforms on which the created instance(s) got placed.",RequestStepLog.LogType.ERROR);
	                return new int[]{4, 0};
	            } 

	            Set<String> virtualPlatformsToBeRefreshed = new HashSet<String>();
	            Set<String> virtualServersProcessed = new HashSet<String>();
	            // Duplicate ids collapse here, so each instance is matched at most once.
	            Set<String> virtualServersToBeProcessed = new HashSet<String>(Arrays.asList(vmInstanceNimbulaIds));
	            
	            // With no clusters no vector param is added at all, not even an empty one.
	            if(!SdkViServiceUtil.isNullOrEmpty(clustersInSite))
	            {
	                for(Map.Entry<String, String> ent : clustersInSite.entrySet())
	                {
	                    String clusterEmTargetGuid = ent.getValue();
	                    String subnetName = ent.getKey();
	                    Map<String,String> queryParams = new HashMap<String,String>();
	                    // The map key is the subnet name, and it is what filters the node listing
	                    // by cluster; the guid is used only in log output.
	                    queryParams.put("cluster", subnetName);

	                    writeOutput("Get all the targets under the Cluster with Id : " + clusterEmTargetGuid + " and Subnet name : " + subnetName + " ... ");

	                    List<Node> nodeList = new ArrayList<Node>();
	                    try
	                    {   
	                    	// Initialize the NimbulaResourceManager.
	                    	NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
	                        // Get the list of Oracle Nimbula Resources under the cluster using Common API Resource manager
	                        nrm.listResources(null, null, queryParams, Node.class, nodeList);
	                        
	                        writeOutput("Node List returned for Cluster : " + subnetName + " \n ");
	                         	                      
	                    	for(Node n : nodeList)
			                {
			                    writeOutput("\n" + n.toString() + "\n"); 
			                } 
	                    }
	                    catch(Exception e)
	                    {
	                        writeError("Error while fetching Oracle Nimbula Nodes from Nimbula for site : " + siteTargetName,e,requestId,"Error determining virtual platforms on which the created instance(s) got placed.",RequestStepLog.LogType.ERROR);
	    	                // A failure listing nodes for any one cluster ends the whole step, and
	    	                // platforms already found for earlier clusters are not saved.
	    	                return new int[]{4, 0};
	                    }  

	                    if(!SdkViServiceUtil.isNullOrEmpty(nodeList))
	                    {
	                        // Check if each of the Virtual Servers created as part of this deployment was indeed placed on the cluster with cluster (subnet) name 
	                        // as displayed by parent. If yes, then add to list of virtual platforms to be refreshed.
	                        writeOutput("Find platforms on which the Virtual server instances have been placed ...." );
	                        for(Node node : nodeList)
	                        {
	                            if(!SdkViServiceUtil.isNullOrEmpty(node.getInstances()))
	                            {
	                                for(String instanceName : node.getInstances())
	                                {
	                                    if(virtualServersToBeProcessed.contains(instanceName))
	                                    {
	                                        // This is one of the instances which should be running for the site
	                                        writeOutput("Virtual Server instance : " + instanceName + " found to be placed in Cluster : " + subnetName + " on Platform : " + node.getEndPoint() );
	                                        // Now populate the set of platforms on which the VS placement was found.
	                                        virtualPlatformsToBeRefreshed.add(node.getEndPoint());
	                                        
	                                        // Add to list of processed virtual servers and remove from list of those yet to be processed
	                                        virtualServersProcessed.add(instanceName);
	                                        // Removing matched ids lets the loop below stop early
	                                        // once every requested instance has been placed.
	                                        virtualServersToBeProcessed.remove(instanceName);	                                        
	                                    }
	                                }
	                            }
	                        }	                        
	                    }

	                    // If all virtual servers have finally been processed, break out of the loop
	                    
	                    if(virtualServersToBeProcessed.size() == 0)
	                    {
	                        // Leaves the cluster loop early; the ids still in
	                        // virtualServersToBeProcessed are simply not placed and cause no
	                        // error.
	                        break;
	                    }
	                }
	                // Map the Virtual Platforms on which the Virtual Servers were placed to EM Virtual Platform target names

	                writeOutput("List of Virtual Platforms on which the Virtual Servers created as part of this deployment are placed :  " + virtualPlatformsToBeRefreshed);	                
	                writeOutput("Append Sitename to all the Platform names to correspond to the EM Virtual Platform targets ...");
	                List<String> emVirtualPlatformsTargetsToBeRefreshed = new ArrayList<String>();
	                for(String nimbulaPlatformName : virtualPlatformsToBeRefreshed)
	                {
	                	// EM platform target names are the site name and endpoint joined by "/",
	                	// e.g. site "S1" and endpoint "ep1" give "S1/ep1".
	                	emVirtualPlatformsTargetsToBeRefreshed.add(siteTargetName + "/" + nimbulaPlatformName);
	                }

	                writeOutput("Adding the Virtual Platform list as job params : " + emVirtualPlatformsTargetsToBeRefreshed);
	                try
	                {
	                    // Add the nimbula running vm instances platform names as vector params
	                    addVectorParams("nimbula_running_vm_instance_platforms", emVirtualPlatformsTargetsToBeRefreshed);
	                }
	                catch(SQLException sqe)
	                {
	                    // Uses the short writeError form with no request id, unlike the other
	                    // failure paths.
	                    writeError("Error adding the list of platforms, on which the running VM Instances were placed, as vector params.", sqe);
	                    return new int[]{4, 0};                    
	                }	
	            }
	            else
	            {
	                writeOutput("As per EM Repository records, there are no clusters under the site. Hence there will be no refresh configuration for any virtual platform(s).");	                	                
	            }
	        }
	        else
	        {
	            writeOutput("No Virtual Server instance ids were passed to the refresh step. Hence no virtual platform refresh will be performed.");
	        }
		}
		catch(Exception ve)
		{
            // Any unchecked failure is logged and returned as {4, 0}, not thrown, so the job is
            // not aborted.
            writeError("Error while refreshing config for Virtual Platform(s) corresponding to the passed list of created Virtual Server(s). However Job will not be aborted since Auto-sync will rerun the refresh config for virtual platforms if enabled.",ve);
            LOGGER.error("Error while refreshing config for Virtual Platform(s) corresponding to the passed list of created Virtual Server(s). However Job will not be aborted since Auto-sync will rerun the refresh config for virtual platforms if enabled.",ve);
            return new int[] {4, 0};            
		}
       
        // {5, 0} is returned for success and also when there were no ids or no clusters.
        return new int[] {5, 0};
	}
}
