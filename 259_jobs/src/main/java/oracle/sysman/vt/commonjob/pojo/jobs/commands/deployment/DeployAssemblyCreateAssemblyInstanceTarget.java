/*
 * Creates the assembly instance target named in the request config data, but only for
 * ASSEMBLY_DEPLOYMENT requests. For any request, it passes the disable-partial-cleanup flag on as
 * the scalar job parameter disable_cleanup.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class DeployAssemblyCreateAssemblyInstanceTarget extends AbstractDeploymentCommand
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
    String aiTargetName=req.getRequestConfigData().getAssemblyInstanceName();
    // The flag is a Boolean and can be null. A null leaves disable_cleanup unset; otherwise the
    // flag is passed as the text true or false.
    Boolean disableCleanupOption= req.getRequestConfigData().isDisablePartialCleanup();
    this.writeOutput("Begin Execution: Assembly Instance target instance to be created: "+aiTargetName);
    
    try
    {     
      //Do this operation only if the request is a Deployment request
      //Only Deployment undergoes the creation of AI target flow...
      if(RequestType.ASSEMBLY_DEPLOYMENT.equals(req.getRequestType()))
      {
        this.createAssemblyInstanceTargetAndAssoc(aiTargetName);                 
      }             
      
      if(disableCleanupOption != null)
      {
        this.writeOutput("Setting the cleanup option i.e the partial deployment flag as " +" :" + disableCleanupOption.toString());      
        addScalarParam("disable_cleanup", disableCleanupOption.toString());
      }
    }
    catch(Exception e)
    {
      // A failure here is written as an error, and the status {4, 7} reports
      // it.
      this.writeError("Error creating the Assembly Instance target or setting the cleanup option: " + e.toString());
      return new int[]{ 4, 7 };
    }
    // Reached when target creation, where it applies, and the flag step both succeed.
    return new int[] { 5, 0 };
  } 
}
