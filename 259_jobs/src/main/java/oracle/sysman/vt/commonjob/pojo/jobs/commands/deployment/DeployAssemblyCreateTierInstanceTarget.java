/*
 * Creates the tier instance target for the node named by the dep_target job parameter, under the
 * request's assembly instance. For a tier backed by a master configuration, it then hands the job
 * that tier's VM sub-targets. The node is found by name among the assembly's children when the
 * root is a collection, or is the root itself when the root is a master configuration. The
 * sub-target names are capped by the initial instance count, sorted, and added with the parent
 * tier name as the job parameters sub_targets and parent_tier_instance.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.job.dtd.Parameter;

public class DeployAssemblyCreateTierInstanceTarget extends AbstractDeploymentCommand
{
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
    AssemblyDeploymentRequest req = (AssemblyDeploymentRequest) request;
    String targetInContext =(String)cmdParams.get("dep_target"); 
    String[] subTargets=null;
    writeOutput("Begin Execution: Tier Instance target instance to be created: "+targetInContext);

    // A missing dep_target returns {4, 1} before the config data is read.
    if (targetInContext == null)
    {
      writeError("Execution Failed: Required job parameter dep_target not found.");
      LOGGER.error( "Execution Failed: Required job parameter dep_target not found.");
      return new int[] { 4, 1 };              
    }    
    
    AssemblyDeploymentRequestConfigData configData=req.getRequestConfigData();
    ConfigurationNode rootConfigNode=configData.getRootConfigurationNode();
    ConfigurationNode nodeInContext = null;
    
    // A collection root means dep_target names one of its child tiers; a master configuration root
    // is the single tier itself.
    if(rootConfigNode.isVirtualSystemCollection())
    {      
      nodeInContext = this.getAssemblyChildConfigurationNodeByConfigTargetName(targetInContext);
    }
    else if(rootConfigNode.isMasterConfiguration())
    {
      nodeInContext = rootConfigNode;
    }
    
    try
    {
      // The new tier instance is associated with the assembly instance named in the config data,
      // of type oracle_assembly_instance. Any failure returns {4, 7}.
      this.createTierInstanceTargetAndAssoc(nodeInContext, req.getRequestConfigData().getAssemblyInstanceName(),"oracle_assembly_instance");      
    }
    catch (Exception e)
    {
      LOGGER.error("Unable to create tier instance for "+nodeInContext, e);
      writeError("Error creating Tier Instance. ["+ e.getMessage()+"]");
      return new int[] { 4, 7 };
    }
    // Only a node that is not a collection carries a master config with VM configs; a collection
    // node gets its target and no sub-target parameters.
    if (!nodeInContext.isVirtualSystemCollection())
    {
      VirtualSystemMasterConfig masterConfig=(VirtualSystemMasterConfig) nodeInContext.getConfiguration();
      List<VirtualSystemConfig> vms = masterConfig.getRefVmConfigs();
      if(masterConfig.getScalabilityAttributes() != null && 
      masterConfig.getScalabilityAttributes().getNumInitialInstances() != null)
      {
        // The array length is the smaller of the initial instance count and the VM count. For
        // example, 2 initial instances over 3 VMs gives 2 slots, and 5 over 3 gives 3. Without an
        // initial count, every VM is used.
        subTargets = new String[Math.min(masterConfig.getScalabilityAttributes().getNumInitialInstances().intValue(), vms.size())];
      }
      else
      {
        subTargets = new String[vms.size()];
      }
      int i=0;
      // Fills the slots with the first VMs in list order and stops once the array is full, so the
      // later sort reorders only the chosen names. For example, [vm_c, vm_a, vm_b] capped at 2
      // becomes [vm_c, vm_a], and then [vm_a, vm_c].
      for(VirtualSystemConfig vsConfig : vms)
      {
        if(i==subTargets.length)
        {
          break;
        }         
        this.writeOutput("Adding sub target of type virtual machine to be created: "+vsConfig.getTargetName());
        subTargets[i]=vsConfig.getTargetName();
        i++;
      }
      /* The sub targets are sorted before being passed on to the job,
       * so that targets are created and deleted in the same order.
       */
      if(subTargets != null)
      {
        this.writeOutput("List of Targets to be created : " + Arrays.asList(subTargets)); 
        this.writeOutput("Sort in ascending order... ");
        // Arrays.asList wraps the array without copying it, so this sort reorders subTargets
        // itself. The array is never larger than the VM list, so no slot stays null.
        Collections.sort(Arrays.asList(subTargets));
        this.writeOutput("Sorted List of Targets to be created "  +" : " + Arrays.asList(subTargets)); 
      }
      Parameter param_sub_targets=new Parameter("sub_targets",subTargets);   
      Parameter param_parent_tier_instance=new Parameter("parent_tier_instance",targetInContext);
      try
      {
        // Both parameters are added in one call, and a failure returns {4, 7}.
        this.getCommandManager().addJobParams(new Parameter[] {param_sub_targets,param_parent_tier_instance});
      }
      catch (Exception e)
      {
        writeError("Execution Failed: Error while adding the additional job parameters. Check log files for details.");
        LOGGER.error( "Execution Failed: Error while adding the additional job parameters. Check log files for details.", e);
        return new int[] { 4, 7 };
      }
    }
    return new int[] { 5, 0 };
  }

}
