/*
 * Works out which Nimbula platforms host the named virtual server instances and stores their EM
 * platform target names as a job parameter. Control runs straight down: check the inputs, get the
 * site credential reference, read the site's clusters from the EM repository, then for each
 * cluster ask the Nimbula API for its nodes and keep the endpoint of every node that lists one of
 * the requested instances. The endpoints are prefixed with the site name and written as one
 * array-valued job parameter. Errors are logged with writeError and most return a pair whose first
 * element is 4.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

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
import oracle.sysman.emInternalSDK.vi.service.infrastructure.api.Node;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * FindVirtualPlatformForVirtualServerCmd - Prepares a list of Virtual Platforms 
 * for the virtual servers instances passed as job parameter.
 * 
 * <br>Input Parameters <br>
 * <ul>
 * <li>inst_names : Names of the Virtual Server instances for which the place of 
 * creation should be determined.
 * <li>target_name : Site target name.
 * <li>target_type : Site target type.
 * </ul>
 * The resulting platform target names are set as the job parameter
 * oracle_si_virtual_platform_target_name.
 */
public class FindVirtualPlatformForVirtualServerCmd extends AbstractViCommand
{
    @Override
    protected int[] executeViCommand(HashMap cmdParams) 
    {
    	// One transaction message is shared by every error path below; each call pairs it with its
    	// own specific message.
    	String errMsg = "Error determining virtual platforms on which the created instance(s) got placed.";
    	
        writeOutput("Preparing to find virtual platforms on which the created instance(s) got placed...");
        
        // Stays null when the parameter map has no requestId key; every later writeError call
        // receives it either way.
        String reqId = null;
        if (cmdParams.containsKey("requestId"))
        {
            reqId = (String) cmdParams.get("requestId");
        }
        
        
        // Instance names passed as input
        String[] instNames = (String[])cmdParams.get("inst_names");
        // A missing or empty instance list is logged as an error but returns {5, 0}, the same pair
        // as a normal finish, so no platform parameter is set.
        if (SdkViServiceUtil.isEmpty(instNames)) 
        {
            writeError("No instances for determining virtual platforms.",
            		reqId, errMsg, 
            		RequestStepLog.LogType.ERROR);
            return new int[] {5, 0};
        }
               
        
        // The type is checked before the name, and either failure returns {4, 1}.
        String targetType = (String)cmdParams.get("target_type");
        if (!SdkViServiceUtil.isValid(targetType))
        {
            writeError("Target type should not be null or empty.",
            		reqId, errMsg, 
            		RequestStepLog.LogType.ERROR);
            return new int[] {4, 1};			
        }
        
        String targetName = (String)cmdParams.get("target_name");
        if (!SdkViServiceUtil.isValid(targetName))
        {
            writeError("Target name should not be null or empty.",
            		reqId, errMsg, 
            		RequestStepLog.LogType.ERROR);
            return new int[] {4, 1};
        }        
        
        // Get Site Administration Credentials using command manager apis
        EMCredentialReference siteCredRef = null;
        try
        {   
        	writeOutput("Getting Oracle Nimbula Site Administration Credentials...");
            // This job Target is built only to look up the "nimbula_creds" credential reference.
            Target siteTgt = new Target(targetName, targetType);
            siteCredRef = getCommandManager().getCredentialReference(
            		"nimbula_creds", siteTgt);
        }
        catch(CredentialException ce)
        {
            writeError("Failed to get Oracle Nimbula Site Administration Credentials.", ce,
            		reqId, errMsg, 
            		RequestStepLog.LogType.ERROR);
            return new int[] {4, 2};
        }
        catch(SQLException se)
        {
            writeError("Failed to get Oracle Nimbula Site Administration Credentials.", se,
            		reqId, errMsg,
            		RequestStepLog.LogType.ERROR);
            return new int[] {4, 2};
        }
        
        // A null reference is handled like a thrown credential error and returns {4, 2}. The
        // reference is not used after this check; the context below takes the preferred credential
        // instead.
        if(siteCredRef == null)
        {
            writeError("Failed to get Oracle Nimbula Site Administration Credentials.",
            		reqId, errMsg, 
            		RequestStepLog.LogType.ERROR);
        	return new int[] {4, 2};
        }

        // Map from subnet name -> cluster EM target guid
        // One level up in the derived targets heirarchy of oracle_nimbula_site.
        Map<String, String> clusters = null;
        // The result maps subnet name to cluster target GUID, for example {"subnetA" -> guid1};
        // the subnet name is the key used to query Nimbula.
        try
        {
            // Get the EM Target Guids for all the clusters under the site with passed name. in the EM Repository
            clusters = SdkViTargetUtil.getChildrenByParent(targetName, targetType, "Subnet", "oracle_nimbula_cluster");
        }
        catch(Exception e)
        {
            writeError("Error while fetching Oracle Nimbula Clusters from EM Repository [" + e.getMessage() + "]",e,
            		reqId, errMsg, 
            		RequestStepLog.LogType.ERROR);
            return new int[] {4, 4};
        }        

        // Get Virtual Servers to be processed
        Set<String> virtServers =  new HashSet<String>(Arrays.asList(instNames));
        // Output - Determine Virtual Platform names for instances
		Set<String> vpToRefresh = new HashSet<String>();
		
		// This outer try also covers building the context, so a failure in getConnection or
		// getNimbulaPreferredCredential ends in the catch below with {4, 4}.
		try
		{
			// Context built from the repository connection, the site EM target and the preferred credential
            VirtualizationContext context = new VirtualizationContext(getConnection(),new EMTarget(targetName, targetType),getNimbulaPreferredCredential(targetName));
            
            // With a null or empty cluster map no lookup runs, the job parameter is never written,
            // and the method still returns {5, 0}.
            if(!SdkViServiceUtil.isNullOrEmpty(clusters))
            {
                 for(Map.Entry<String, String> ent : clusters.entrySet())
                 {
                    String clusterEmTargetGuid = ent.getValue();
                    String subnetName = ent.getKey();
                    // Nodes are filtered by cluster using the subnet name; the GUID is only
                    // logged.
                    Map<String,String> queryParams = new HashMap<String,String>();
                    queryParams.put("cluster", subnetName);

                    writeOutput("Get all the targets under the Cluster with Id : " + clusterEmTargetGuid + " and Subnet name : " + subnetName + " ... ");

                    // A fresh list for each cluster; listResources is handed this list and the
                    // code below reads it afterwards, so it carries the call's result.
                    List<Node> nodeList = new ArrayList<Node>();
                    try
                    {
                    	// Initialize the NimbulaResourceManager.
                    	NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(context);
                        nrm.listResources(null, null, queryParams, Node.class, nodeList);
                        
                        writeOutput("Node List returned for Cluster : " + subnetName + " \n ");
                        for(Node n : nodeList)
                        {
                            writeOutput("\n" + n.toString() + "\n"); 
                        }
                    }
                    catch(Exception e)
                    {
                        writeError("Error while fetching Oracle Nimbula Nodes [" + e.getMessage() + "]",e,
                        		reqId, errMsg, 
                        		RequestStepLog.LogType.ERROR);
                        // A failure on any one cluster aborts the whole command, and platforms
                        // already found for earlier clusters are dropped.
                        return new int[] {4, 4};
                    }   

                    if(!SdkViServiceUtil.isNullOrEmpty(nodeList))
                    {

                        // Example: requested {"i1","i2"}; node A at endpoint "h1" lists [i1, x]
                        // and node B at "h2" lists [i2], so vpToRefresh becomes {"h1","h2"}.
                        for(Node node : nodeList)
                        {
                            if(!SdkViServiceUtil.isNullOrEmpty(node.getInstances()))
                            {
                                for(String inst : node.getInstances())
                                {
                                    // Membership is tested against the full requested set; because
                                    // vpToRefresh is a set, two matching instances on one node add
                                    // its endpoint only once.
                                    if(virtServers.contains(inst))
                                    {
                                        // This is one of the instances which should be running for the orchestration
                                        writeOutput("Virtual Server instance : " + inst + " found to be placed in Cluster : " + subnetName + " on Platform : " + node.getEndPoint() );
                                        // Now populate the set of platforms on which the VS placement was found.
                                        vpToRefresh.add(node.getEndPoint());

                                    }

                                }
                            }
                        }
                    }

                    // If all virtual servers have finally been processed, break out of the loop
                    if(virtServers.size() == 0)
                    {
                        break;
                    }
                }
                
                // Built after all clusters are scanned, so it holds endpoints from every cluster
                // that matched.
                List<String> virtPltfs = new ArrayList<String>();
                for(String vpName : vpToRefresh)
                {
                    // The EM platform target name is the site name, a slash, and the endpoint, for
                    // example site "S" and endpoint "h1" give "S/h1"; the order follows HashSet
                    // iteration and is not fixed.
                    virtPltfs.add(targetName+"/"+vpName);
                }
                
                try
                {
                	writeOutput("Setting Virtual platform target name as job param");
                    // All names go into one parameter as a String array; when nothing matched, an
                    // empty array is stored.
                    getCommandManager().addJobParams(
                    		new Parameter("oracle_si_virtual_platform_target_name", 
                    				virtPltfs.toArray(new String[0])
                    		));
                }
                catch(SQLException se)
                {
                	writeError("Error setting Orchestration target name as job parameter.", se,
                    		reqId, errMsg, 
                    		RequestStepLog.LogType.ERROR);
                    // Only a failure to store the parameter returns {4, 7}.
                    return new int[] {4, 7};
                }
            }
            else
            {
                writeOutput("As per EM Repository records, there are no clusters under the site. Hence there will be no refresh configuration for any virtual platform(s).");                                  
            }
		}
		catch(Exception e)
		{
			writeError("Error getting Virtual PLatforms for instances.", e,
            		reqId, errMsg, 
            		RequestStepLog.LogType.ERROR);
            return new int[] {4, 4};
		}

        // Reached after the parameter is stored or when the site has no clusters.
        return new int[] {5, 0};
    }
}
