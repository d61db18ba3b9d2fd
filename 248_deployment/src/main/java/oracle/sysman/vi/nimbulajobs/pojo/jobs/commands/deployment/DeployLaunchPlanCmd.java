package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog.LogType;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeploymentManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

/**
 * Command that uses the provided Nimbula Site Target <i>target_name</i> and credentials
 * to execute the deploy steps as indicated by the launch plan in parameter <i>vi_deployment_plan</i>.
 */
public class DeployLaunchPlanCmd extends AbstractViCommand 
{

  /**
   * Deploy the Launch Plan to Nimbula Site Target.
   */
  @Override
  protected int[] executeViCommand(HashMap cmdParams) 
  {
    
    String targetName =  (String)cmdParams.get("target_name");
    String targetType =  (String)cmdParams.get("target_type");
    String requestId = null;
    
    if(cmdParams.containsKey("requestId"))
      requestId = (String)cmdParams.get("requestId");
    
    /* Register the Job/DP execution Guid with CFW */
    if(! SdkViServiceUtil.registerJobExecutionGuid(m_oManager, m_sName, requestId, m_oConnection))
      writeErrorAndOutput("Error registering the Job/DP execution Guid with CFW!");
    
    //
    // validate needed parameters for this module
    //
    if(SdkViServiceUtil.isEmpty(targetName)){
      
      writeErrorAndOutput("Target name cannot be null or empty.", requestId, "Error deploying Launch Plan to Nimbula Site", LogType.ERROR);
      return new int[]{4, 2};
    }
    
    if(SdkViServiceUtil.isEmpty(targetType)){
      
      writeErrorAndOutput("Target type cannot be null or empty.", requestId, "Error deploying Launch Plan to Nimbula Sitet", LogType.ERROR);
      return new int[]{4, 2};
    }
    
    //
    //DB CallBack - 1. get Parameters 
    //
    //get VI Deployment Plan parameter as String (no matter how large)
    String viDeploymentPlanXml = null;
    try {
      
      viDeploymentPlanXml = getLargeParameterAsString("vi_deployment_plan");
    }
    catch(SQLException sqe){
      writeErrorAndOutput("Error trying to retrieve VI Deployment Plan XML as large param.", sqe, requestId, "Error deploying Launch Plan to Nimbula Site", LogType.ERROR);
      return new int[]{4, 2};
    }
    
    //get the other parameters from the job manager input
    //
    String viDeploymentPlanSwlibURN = (String)cmdParams.get("vi_deployment_plan_swlib_urn");
    
    //check if XML plan is supplied
    writeOutput("Check if deployment plan xml or swlib URN is provided ...");
    boolean viPlanXmlSpecified = false;
    boolean viPlanSwlibComponentURNSpecified = false;
    
    if(!SdkViServiceUtil.isEmpty(viDeploymentPlanXml))
      viPlanXmlSpecified = true;
    
    //check if component urn is specified
    if(!SdkViServiceUtil.isEmpty(viDeploymentPlanSwlibURN))
      viPlanSwlibComponentURNSpecified = true;
    
    //will assume that preference on the XML if both URN and XML are passed
    if(viPlanXmlSpecified && viPlanSwlibComponentURNSpecified){
        
      writeOutput("VI Deployment Plan has been passed to the JobType both as an XML file as well as Plan Swlib URN. "
          + "Job will consider the XML file for further processing.");
      
      //output plan xml to out stream
      writeOutput("VI Plan XML : ");
      writeOutput(viDeploymentPlanXml);
    } 
    else if(viPlanXmlSpecified){
      
      //output plan xml to out stream
      writeOutput("VI Deployment Plan passed as an XML.");
      writeOutput("VI Plan XML : ");
      writeOutput(viDeploymentPlanXml);
    } 
    else if(viPlanSwlibComponentURNSpecified){
      
      //output plan swlib URN to out stream
      writeOutput("VI Deployment Plan passed as a Swlib Component URN.");
      writeOutput("VI Plan Swlib URN : " + viDeploymentPlanSwlibURN);
    } 
    else{
      
      writeErrorAndOutput("VI Deployment Plan was not specified as JobType input either as Plan XML or Plan Swlib URN. Either of the properties are required.", requestId, "Error deploying Launch Plan to Nimbula Site", LogType.ERROR);
      return new int[]{4, 2};
    }
    
    //
    // Convert VI to Nimbula Launch Plan and deploy
    //
    
    //DB CallBack - 2. get connection
    writeOutput("Get Connection ... ");
    Connection conn = null;
    
    try{
      conn = EMExecutionContext.getExecutionContext().getConnection();
    }
    catch(SQLException sqe){
      
      writeErrorAndOutput("Error while getting connection.", sqe, requestId, "Error deploying Launch Plan to Nimbula Site", LogType.ERROR);
      return new int[]{4, 0};
    }
    
    //Get the Selected Destination Target here
    writeOutput("Create Job Target using TargetName : " + targetName + " and TargetType : " + targetType);
    Target siteTarget  = new Target(targetName, targetType);
    
    writeOutput("Create EM Target using TargetName : " + targetName + " and TargetType : " + targetType);
    EMTarget nimbulaEMTarget = new EMTarget(targetName, "oracle_nimbula_site");
    
    
    //DB Callback 3. Get dest target credentials from command manager
    writeOutput("Get Destination target Credentials From Command Manager");
    EMCredentialReference siteCredRef = null;
    try{
      siteCredRef = getCommandManager().getCredentialReference("nimbula_creds", siteTarget);
    }
    catch(CredentialException ce){
      
      writeErrorAndOutput("Site Credential Reference could not be obtained from CommandManager.", ce, requestId, "Error deploying Launch Plan to Nimbula Site", LogType.ERROR);
      return new int[]{4, 2};
    }
    catch(SQLException sqe){
      
      writeErrorAndOutput("Site Credential Reference could not be obtained from CommandManager.", sqe, requestId, "Error deploying Launch Plan to Nimbula Site", LogType.ERROR);
      return new int[]{4, 2};
    }
    
    // make sure a credential reference was found
    if(siteCredRef == null){
      
      writeErrorAndOutput("Site Credential Reference could not be obtained from CommandManager.", requestId, "Error deploying Launch Plan to Nimbula Site", LogType.ERROR);
      return new int[]{4, 2};
    }

    //convert the plan and submit the deployment
    writeOutput("Convert VI Plan to Nimbula Launch Plan and Submit Deployment ...");
    String response = null;
    
    try {
      
      ImageListDeploymentManager mgr = (ImageListDeploymentManager) DeploymentManagerFactory
      .getInstance().getDeploymentManager(
          DeploymentType.IMAGELIST_DEPLOYMENT);
      // Create a ViCredential by passing the existing stored credential's guid as an input.
      ViCredential cred = new ViCredential(siteCredRef.getReferenceGuid());
      
      // Create a new VirtualizationContext object passing the repository
      // connection, virtualization target and ViCredential objects.
      VirtualizationContext context = new VirtualizationContext(conn, nimbulaEMTarget, cred);
      
      // Call the deployment manager to start configuration (Deployment).
      writeOutput("Deploy Launch Plan...");
      response = mgr.deployImageList(context, viDeploymentPlanXml);

      writeOutput("Reponse Launch Plan received. Printing Response Plan ...");
      
      //pretty print the Adapter Response Launch Plan
      try {
        
        ObjectMapper mapper = new ObjectMapper();
        
        Object json = mapper.readValue(response, Object.class);
        String indented = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(json);

        //output the pretty printed JSON response
        writeOutput(indented);
      } 
      catch (JsonMappingException jme) {
        
        LOGGER.info("Non-fatal error trying to pretty print the returned Response Launch Plan.", jme);
        //output the raw response
        writeOutput(response);
      } 
      catch (JsonGenerationException jge) {
        
        LOGGER.info("Non-fatal error trying to pretty print the returned Response Launch Plan.", jge);
        //output the raw response
        writeOutput(response);
      } 
      catch (IOException ioe) {
        
        LOGGER.info("Non-fatal error trying to pretty print the returned Response Launch Plan.", ioe);
        //output the raw response
        writeOutput(response);
      }
    }
    catch (ViServiceException ve) {
      
      writeErrorAndOutput("Error submitting instance(s) creation.", ve, requestId, "Error deploying Launch Plan to Nimbula Site", LogType.ERROR);
      return new int[]{4, 0};
    }
    
    writeOutput("Instance(s) Creation call submitted successfully!");
    
    //DB CallBack - 4. save Response Plan
    writeOutput("Set the response launch plan as a large param ...");
    try{
      
      setStringAsLargeParameter("nimbula_resp_launch_plan", response);
    }
    catch(SQLException sqe){
      
      writeErrorAndOutput("Error setting Response Launch Plan as Large parameter.", sqe, requestId, "Error deploying Launch Plan to Nimbula Site", LogType.ERROR);
      return new int[]{4, 0};
    }
    
    writeCfwRequestOutput(requestId, "Instance(s) creation call submitted successfully", LogType.INFO);
    //return the job final status
    return new int[]{5, 0};
  }
}
