/*
 * Adds a newly deployed guest VM to the Oracle VM anti-affinity groups named by the assembly's
 * affinity rules. It first resolves the server pool UUIDs the groups belong to, and how depends on
 * the target type. Server targets exit early; zone targets use the server_pool_name parameter;
 * pool targets use the target itself. It then resolves the VM's UUID and walks the rules of the
 * root virtual system collection. For each rule that lists this VM, it finds the group by name or
 * creates it, then adds the VM. VirtualizationContext must be set before the UUID lookups, and the
 * EMOVM write context before the DeploymentManager is fetched.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class CreateAffinityRulesCommand extends AbstractDeploymentCommand
{


    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams2, Request request)
    {
        // The cast runs before the try block, so a request of another class throws out of the
        // method instead of returning an error pair.
        AssemblyDeploymentRequest req = ((AssemblyDeploymentRequest) request);

        String aiTargetName = req.getRequestConfigData().getAssemblyInstanceName();
        writeOutput("Begin Execution: Create Affinifty Rules for Assembly " + aiTargetName);

        // Extract the parameters.
        String targetName = (String) cmdParams2.get("targetName");
        String targetType = (String) cmdParams2.get("targetType");
        // The dep_target value serves two purposes: it is matched against each rule's
        // participating node names, and it is resolved to the VM UUID that gets added to groups.
        String gvmName = (String) cmdParams2.get("dep_target");
        
        // The anti-affinity groups are searched for and created in these pools; for a target type
        // other than the three handled below, the list stays empty.
        List<String> poolUUIDs = new ArrayList<String>();
        
        try
        {
      
            // Inside the try, so a context failure, or a null targetType on the next line, ends in
            // the outer catch with {4, 7}.
            VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
            
            if (targetType.equals("oracle_vm_server")) {
               
                writeOutput("End Execution: deploy Assembly from Oracle VM server, no need to Create Anti Affinifty Rules for Assembly " + aiTargetName);
                // Server targets report the same pair as a full success without touching any
                // group.
                return new int[] { 5, 0 };
            
            } else if(targetType.equals("oracle_vm_zone")){

                String poolName =  (String) cmdParams2.get("server_pool_name");;
                // A zone has no single pool of its own, so the pool must be named by a job
                // parameter; its absence is rejected with {4, 1}.
                if (poolName == null) {
                   
                    writeOutput("Execution Failed: Required job parameter server_pool_name not found.");
                    LOGGER.error("Execution Failed: Required job parameter server_pool_name not found.");
                    return new int[] {
                        4, 1
                                     };
                } else {
                    String uuid = VtEntityManagerUtil.getOVMTargetUuid(poolName, "oracle_vm_server_pool");
                    poolUUIDs.add(uuid);
                }
                
            } else if(targetType.equals("oracle_vm_server_pool")){

                // For a pool target the target itself is the pool whose UUID scopes the groups.
                String poolUUID =  VtEntityManagerUtil.getOVMTargetUuid(targetName, targetType);
                poolUUIDs.add(poolUUID);
            }
            
            // Resolved on every path past the early return, before any rule is checked.
            String vmUUID =  VtEntityManagerUtil.getOVMTargetUuid(gvmName, "oracle_vm_guest");

            AssemblyDeploymentRequestConfigData configData = req.getRequestConfigData();
            ConfigurationNode rootConfigNode = configData.getRootConfigurationNode();
            // Only a virtual system collection root carries affinity rules; any other root skips
            // straight to the success message.
            if  (rootConfigNode.isVirtualSystemCollection()) {
            
               VirtualSystemCollectionConfig vsc = (VirtualSystemCollectionConfig)rootConfigNode.getConfiguration();
                
               List<AffinityRuleBean> currentRules = vsc.getAffinityRules(); 
                
               // A null or empty rule list also reports success without contacting Oracle VM.
               if (currentRules != null && currentRules.size() >0) {
                  
                  try {
                     
                     // set the context.
                     setEMOVMWriteContext();
                 
                     EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
                     // Fetched only after setEMOVMWriteContext, so the manager's calls run under
                     // that write context.
                     DeploymentManager depManager = (DeploymentManager) emOVMIntegrationService.getManagerById("deployment");
                     
                     // Reassigned for each participating rule, holding the group UUIDs found or
                     // created for that rule's name.
                     List<String> rulesUUIDs = null;
                     // for each rule
                     for (AffinityRuleBean rule : currentRules)  {
                         // only if the current GVM is participating in this rule
                         if  (rule.getParticipatingNodeNames().contains(gvmName)) {
                            
                            // check if rule already exists
                            rulesUUIDs = depManager.findVmAntiAffinityGroup(rule.getName(), poolUUIDs);
                            // If a rule named "web" already has a group in the pools, the VM joins
                            // every UUID returned rather than a new group being made.
                            if (rulesUUIDs != null && rulesUUIDs.size()>0) {
                                // rules exist. Append to the rule.
                               depManager.addVmToAntiAffinityGroup(vmUUID, rulesUUIDs);
                            } else {
                               // Rules do not exist. Create rule.
                                rulesUUIDs = depManager.createVmAntiAffinityGroup(rule.getName(), poolUUIDs);
                                // When creation returns null or an empty list, the VM is not added
                                // and the loop moves on to the next rule without an error.
                                if  (rulesUUIDs != null && rulesUUIDs.size()>0) {
                                   depManager.addVmToAntiAffinityGroup(vmUUID, rulesUUIDs);
                                }
                            }
                          
                         }
                         
                     }
                  } catch (Exception e) {
                      // A failure on any rule stops the remaining rules; groups already created or
                      // joined for earlier rules are left as they are.
                      writeOutput("Execution Failed: Create  Affinity Groups failed " + e.getMessage());
                      LOGGER.error("Execution Failed: Create  Affinity Groups failed " + e);
                      int[] errorResult = {
                                             4, 7
                                          };
                      return errorResult;
                  }
                  
               }
            }
            

        }
        catch (Exception e)
        {
            // Covers failures outside the rule loop, such as context setup, a null targetType, or
            // a UUID lookup.
            writeOutput("Execution Failed: Create  Affinity Groups failed " + e.getMessage());
            LOGGER.error("Execution Failed: Create  Affinity Groups failed " + e);
            
            return new int[] {
                                 4, 7
                             };
        }
        
        // Also reached when the root is not a collection or has no rules.
        writeOutput("End Execution: Create Affinity Rules for Assembly " + aiTargetName +" successsfully");
        return new int[] { 5, 0 };
    }

    @Override
    protected RequestType getValidRequestType()
    {
        // Uses equals on the constant, so a null request type falls through to ASSEMBLY_DEPLOYMENT
        // instead of throwing.
        if  ( RequestType.ASSEMBLY_ADD_NODES.equals(this.request.getRequestType())) {
            return RequestType.ASSEMBLY_ADD_NODES;
        }
        return RequestType.ASSEMBLY_DEPLOYMENT;
    }

}
