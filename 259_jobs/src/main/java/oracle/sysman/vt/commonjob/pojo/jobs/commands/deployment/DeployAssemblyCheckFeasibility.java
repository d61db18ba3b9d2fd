/*
 * Runs a chain of pre-deployment checks for an assembly deployment or add-nodes request and stops
 * at the first one that fails, writing the reason to the job output and the log. It resolves the
 * first destination target and checks maintenance mode and VM role on the server. It then checks
 * VNIC availability, runs network validation and writes the config data back, and runs storage
 * validation and the agent-push platform check. Last, it computes a placement and requires one for
 * every relevant VM. Every failure returns {4, 1}, including exceptions handled by the outer
 * catch, and {5, 0} is returned only when all checks pass.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.agentpush.AgentCoreShiphomesInformation;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeploy;
import oracle.sysman.emInternalSDK.core.agentpush.AgentDeployManager;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Placement;
import oracle.sysman.emInternalSDK.vt.service.placement.api.PlacementNotFeasibleException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class DeployAssemblyCheckFeasibility extends AbstractDeploymentCommand
{  
  /**
   * Maps an add-nodes request to ASSEMBLY_ADD_NODES; every other request type, not only a
   * deployment, is treated as ASSEMBLY_DEPLOYMENT.
   */
  @Override
  protected RequestType getValidRequestType()
  {
    if(RequestType.ASSEMBLY_ADD_NODES.equals(this.request.getRequestType()))
    {
      return RequestType.ASSEMBLY_ADD_NODES;
    }
    else
    {
      return RequestType.ASSEMBLY_DEPLOYMENT;
    }    
  }
 
  @Override
  protected int[] executeDeploymentCommand(HashMap cmdParams, Request request)
  {
    // The cast sits before the try, so a Request that is not an AssemblyDeploymentRequest throws
    // ClassCastException out of this method instead of returning a status.
    AssemblyDeploymentRequest req = (AssemblyDeploymentRequest)      request;
    // The outer catch turns any exception into output, a log entry and {4, 1}. This includes the
    // exceptions this method throws itself for a missing server manager or an infeasible
    // placement.
    try
    {
      boolean enoughtVnics = true;
      // The virtualization context is set on this job's connection before any of the service
      // lookups below.
      VirtualizationContext.setContext(this.getConnection(), "VT", Locale.ENGLISH);
      AssemblyDeploymentRequestConfigData requestConfigData = req.getRequestConfigData();    
      
      // Nothing below can run without config data, so a null is rejected before the target lookup.
      if(requestConfigData == null)
      {
        writeOutput("Error while checking placement feasibility: Request's configuration data is Null.");
        LOGGER.error( "Error while checking placement feasibility: Request's configuration data is Null.");
        return new int[] { 4, 1 };        
      }
      
      // Both are set only by a successful lookup, and every failing path in the block below
      // returns, so later code sees the resolved pair.
      String destinationTargetName = null, destinationTargetType = null;
      
      try
      { 
        String[] tgtDetails = null;
        // Only the first destination GUID is resolved, and the result must hold the name at index
        // 0 and the type at index 1. An empty GUID array throws here and lands in the catch below,
        // like a failed lookup.
        tgtDetails = RequestDAO.getTargetDetails(req.getDestTargetGUIDs()[0]);
        
        if(tgtDetails != null && tgtDetails.length >=2)
        {        
          destinationTargetName = tgtDetails[0];
          destinationTargetType = tgtDetails[1];
        }
        else
        {
          LOGGER.error("Target details obtained from Request are null or invalid.");
          throw new VirtualizationException("Target Details obtained from Request are null or invalid.");
        }        
      }
      catch(Exception sqe)
      {
        writeOutput("Error while checking placement feasibility:" + sqe.getMessage());
        LOGGER.error( "Error while checking placement feasibility:", sqe);
        return new int[] { 4, 1 };
      }      
      
      //Get Server Manager instance and validate if sever is under maintenance mode.
      EMOVMIntegrationContext.setOMSReadContext(destinationTargetName, destinationTargetType);
      
      // The OMS read context is set for the destination target just before this lookup. A null
      // manager, reported as an unset or expired context, is thrown and handled by the outer
      // catch.
      ServerManager serverMgr = 
        ServerManagerFactory.getInstance().getServerManager();
      
      if(serverMgr != null)
      {
        // Maintenance mode is checked only when the type is an Oracle VM server, matched by either
        // its type code or its display name. For any other type, or for a server not in
        // maintenance, the VM role check runs instead.
        if((destinationTargetType.equals("oracle_vm_server") || destinationTargetType.equals("Oracle VM Server")) 
            && serverMgr.isInMaintenanceMode(destinationTargetName))
        {
          writeOutput("Error while checking placement feasibility: Server is under maintenance mode. Do a stop maintenance to proceed with deployment.");
          LOGGER.error( "Error while checking placement feasibility: Server is under maintenance mode. Do a stop maintenance to proceed with deployment.");
          return new int[] { 4, 1 };        
        }
        else
        {
          boolean vmRoleAvailable = serverMgr.checkVMRole(destinationTargetName,destinationTargetType);
          if(!vmRoleAvailable)
          {
            writeOutput("Error while checking placement feasibility: none of the available servers have a VM role enabled on them");
            LOGGER.error("Error while checking placement feasibility: none of the available servers have a VM role enabled on them");
            return new int[] { 4, 1 };
          }
        }
      }
      else
      {
        LOGGER.error("Error retrieving Server Manager instance. Either the context is not set or has expired.");
        throw new VirtualizationException("Error retrieving Server Manager instance. Either the context is not set or has expired.");
      }
      
      //Validating whether sufficient MACs are available
      RequestManager requestManager = RequestManager.getInstance();
 
      // A false VNIC result stops the job. When no RequestManager is available, the check is
      // skipped with a warning and the job goes on.
      if(requestManager!=null)
      {
        enoughtVnics = requestManager.sufficientVnicsAvailable(request);
      
      if(!enoughtVnics)
      {
        writeOutput("Error while checking placement feasibility: there are not enough VNICs for this request");
        LOGGER.error( "Error while checking placement feasibility: there are not enough VNICs for this request");
        return new int[] { 4, 1 };
      }
      }
      else
      {
        writeOutput("Request Manager is Null. Can't Check if Sufficient MACs are available or not.");
        LOGGER.warn("Request Manager is Null. Can't Check if Sufficient MACs are available or not.");
      }
      
      try
      {        
        // Network validation runs against the resolved destination. Its RequestMgmtException is
        // reported here, while any other exception falls to the outer catch.
        requestConfigData.validateRequestConfigNetworkData(destinationTargetName, destinationTargetType);
      }
      catch(RequestMgmtException re)
      {
        writeOutput("Error while trying to invoke Assembly request config data network validation. " + re);
        LOGGER.error( "Error while trying to invoke Assembly request config data network validation.", re);
        return new int[] { 4, 1 };         
      }
      
      //Updating the RequestConfigData in the Request for Network Validation changes
      try
      {
        // The output notes that network validation may have changed the config data, so the data
        // is saved to the repository before storage validation runs. Without a RequestManager the
        // save is skipped with only a warning.
        if(requestManager!=null)
        {
          writeOutput("Request config data may have been modified... updating the config data in repository.");
          requestManager.updateRequestConfigData(request.getRequestId(), requestConfigData);
          writeOutput("Request config data successfully updated.");
        }
        else
        {
          writeOutput("Request Manager is Null. Can't update the Request after Network Validation and Updation.");
          LOGGER.warn("Request Manager is Null. Can't update the Request after Network Validation and Updation.");
        }
      }
      catch (Exception e)
      {
        writeError("Execution Failed: Error while Updating Request configuration. Check log files for details.");
        LOGGER.error("Execution Failed: Error while Updating Request configuration. Check log files for details.", e);
        return new int[] { 4, 1 };
      }            

      try
      {
        // Storage validation runs on the config data as network validation left it.
        requestConfigData.validateRequestConfigStorageData(destinationTargetName, destinationTargetType);
      }
      catch(RequestMgmtException re)
      {
        writeOutput("Error while trying to invoke Assembly request config data storage validation. " + re);
        LOGGER.error( "Error while trying to invoke Assembly request config data storage validation.", re);
        return new int[] { 4, 1 };         
      }      
            
      // The agent platform is checked only when an agent config exists and agent push is allowed;
      // otherwise the whole step is skipped.
      if(requestConfigData.getEmAgentConfig() != null &&
         requestConfigData.isAgentPushOperationAllowed())
      {
        Integer platformId = requestConfigData.getEmAgentConfig().getPlatformId();
        writeOutput("---------AGENT PUSH CONFIGURATION(No passwords) DISPLAY-------");
        writeOutput("Platform Id : " + requestConfigData.getEmAgentConfig().getPlatformId());
        writeOutput("Port Number : " + requestConfigData.getEmAgentConfig().getPort());
        writeOutput("Install Dir : " + requestConfigData.getEmAgentConfig().getInstallBaseDirectory());
        writeOutput("Addn Params : " + requestConfigData.getEmAgentConfig().getAdditionalParams());
        writeOutput("--------------------------------------------------------------");
        // Stays false when platformId is null, so a missing platform id fails the check without
        // querying shiphomes.
        boolean validPlatFormIdFound = false;
        if(platformId != null)
        {      
          AgentDeploy agDeploy = AgentDeployManager.createAgentDeployer();
          List <AgentCoreShiphomesInformation> infoList = agDeploy.getLatestAgentShiphomeInfo(false); 
          // Entries with a null or blank version are skipped, and the loop stops at the first
          // entry whose platform id equals the chosen one. For example, a chosen 226 matches an
          // entry with id 226 and a non-blank version.
          for(AgentCoreShiphomesInformation agInfo : infoList)
          {
            if( agInfo.getVersion() != null && agInfo.getVersion().trim().length() > 0)
            {
              Integer pid = Integer.valueOf(agInfo.getPlatformID());
              if(pid.intValue() == platformId.intValue())
              {
                validPlatFormIdFound = true;
                break;
              }
            }
          }
        }
        if(!validPlatFormIdFound)
        {
          writeOutput("Error while checking placement feasibility: Platform chosen for Agent push : " + platformId + " is invalid or not accessible from OMS");
          LOGGER.error( "Error while checking placement feasibility: Platform chosen for Agent push : " + platformId + " is invalid or not accessible from OMS");
          return new int[] { 4, 1 };          
        }
      }
      
      //Validating and checking feasibility for the VMs of the deployment
      Map<String,VirtualSystemConfig> virtualMachines= new HashMap<String,VirtualSystemConfig>();
      // addToMap fills virtualMachines keyed by VM name, which the loop below uses to find the
      // config of each chosen VM; both collections start from this root node.
      ConfigurationNode rootConfigNode=requestConfigData.getRootConfigurationNode();
      addToMap(rootConfigNode, virtualMachines);
      
      // The list is typed Object, but each entry is cast to String below, so it must hold VM names
      // only.
      List<Object> vmsApplicableForFeasibilityCheck = new ArrayList<Object>();      
      getRelevantVMObjectsForFeasibilityComputaion(rootConfigNode, vmsApplicableForFeasibilityCheck);
      
      // The placement is computed from the request and the chosen VM names.
      Placement placement = checkAssemblyDeploymentFeasibility(req, vmsApplicableForFeasibilityCheck);
      
      // Each chosen VM needs both placement lookups to be non-null for its config. The first VM
      // that lacks either throws an exception carrying the placement, which the outer catch
      // reports, e.g. as "No Placement for VM:web1", and then returns {4, 1}.
      for (Object vmNameObj:vmsApplicableForFeasibilityCheck){
        String vmName = (String)vmNameObj;
        if (placement.getPlacementGivenDemandRO(virtualMachines.get(vmName))==null||placement.getPlacementROGivenDemandRO(virtualMachines.get(vmName))==null){
          PlacementNotFeasibleException pnfException=new PlacementNotFeasibleException("No Placement for VM:"+vmName);
          pnfException.setPlacement(placement);
          throw pnfException;
        }
      }
      
    }
    catch (Exception e)
    {
      writeOutput("Error while checking placement feasibility: " + e.getMessage());
      LOGGER.error( "Error while checking placement feasibility", e);
      return new int[] { 4, 1 };
    }

    // Reached only after every check has passed.
    return new int[] { 5, 0 };
  }
}
