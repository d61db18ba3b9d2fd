/*
 * Builds the parameters and credentials for an agent push job from a Nimbula orchestration. The
 * command reads the orchestration name, target names and plan XML, then checks that site
 * credentials exist. It opens one virtualization context and makes two passes. The first walks the
 * parsed plan and records each VM's EM agent settings and image-list archive settings under a key
 * of the form "oplanLabel:vmLabel". The second walks the live orchestration, and for each
 * launch-plan instance with both settings it resolves a host name and adds one entry to each of
 * thirteen parallel lists, plus four credentials. Finally the lists become job parameters, and the
 * credentials are written to the current job through JobManager.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveEMAgentConfig;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.LaunchPlan;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.LaunchPlanMemberData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeployment;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.NullDataException;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.CredentialData;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.ResourceHandlingException;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.log4j.Logger;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class SetAgentPushParamsCmd
    extends AbstractViCommand
{
    
    protected static final Logger LOGGER = Logger.getLogger("em.vi_jobs");

     /**
      * Returns a two-element status: {4, 1} when a required input is missing, {4, 2} when a lookup
      * or service call fails, and {5, 0} once parameters and credentials are written. {5, 0} is
      * returned even when no VM qualified and every list is empty.
      */
     @Override
    protected int[] executeViCommand(HashMap cmdParams)
    {       

        writeOutput("Fetching Parameters");

        String orchName = (String) cmdParams.get("orch_name");        
        String targetName = (String)cmdParams.get("target_name");
        String targetType = (String)cmdParams.get("target_type");
        String siteTargetName = (String)cmdParams.get("site_target_name");
        String siteTargetType = (String)cmdParams.get("site_target_type");            
        String planXml = null;
        try {
            // The plan XML is read as a large job parameter rather than from cmdParams, and a
            // database error reading it ends the command before any other input is checked.
            planXml = getLargeParameterAsString("orch_plan");
        }
        catch (SQLException se) {
            writeError("Error trying to retrieve Orchestration Plan XML as large param.", se);
            return new int[]{4, 2};            
        }
       
        

        writeOutput("Site Target Name: " + siteTargetName);
        writeOutput("Site Target Type: " + siteTargetType);
        writeOutput("Target Name: " + targetName);
        writeOutput("Target Type: " + targetType);       
        writeOutput("Orchestration Name: " + orchName);

        // Each required input is validated in turn and the first missing one stops the command, so
        // later inputs are not reported. The values have already been echoed to the output above,
        // so a null shows there as "null".
        if(!SdkViServiceUtil.isValid(new String[]{targetName})) {
                writeError("Target name should not be null or empty.");
                return new int[]{4, 1};
        }
        if(!SdkViServiceUtil.isValid(new String[]{targetType})) {
                writeError("Target type should not be null or empty.");
                return new int[]{4, 1};
        }
        if(!SdkViServiceUtil.isValid(new String[]{siteTargetName})) {
                writeError("Site Target type should not be null or empty.");
                return new int[]{4, 1};
        }
        if(!SdkViServiceUtil.isValid(new String[]{siteTargetType})) {
                writeError("Site Target type should not be null or empty.");
                return new int[]{4, 1};
        }
        if(!SdkViServiceUtil.isValid(new String[]{orchName})) {
                writeError("Orchestration name should not be null or empty.");
                return new int[]{4, 1};
        }
        if(!SdkViServiceUtil.isValid(new String[]{planXml})) {
                writeError("Orchestration Plan Xml should not be null or empty.");
                return new int[]{4, 1};
        }
                
        // The site target is only used here to confirm that a "nimbula_creds" reference exists for
        // it; a null reference counts as a missing input, while lookup exceptions count as
        // failures.
        Target siteTgt = new Target(siteTargetName, siteTargetType);
        try {
            writeOutput("Fetching credentials");
            EMCredentialReference identity = getCommandManager().getCredentialReference("nimbula_creds", siteTgt);
            if(identity == null) {
                writeError("Site Credentials can not be null");
                return new int[]{4, 1};
            }
        }
        catch (SQLException se) {
            writeError("Failed to get Oracle Nimbula Site Administration Credentials.", se);
            return new int[]{4, 2};
        }
        catch (CredentialException ce) {
            writeError("Failed to get Oracle Nimbula Site Administration Credentials.", ce);
            return new int[]{4, 2};
        }
        

        Orchestration orch = null;
        List<Orchestration.ObjectPlan> oPlans = null;
        
         VirtualizationContext context = null;        
        try {
            // This one context is shared by the deployment manager, every image-list lookup and
            // the resource manager below, so all of them work against the same site target.
            context = new VirtualizationContext(getConnection(), new EMTarget(siteTargetName, siteTargetType),                    
                    getNimbulaPreferredCredential(siteTargetName));
        }
        catch (ViServiceException ex) {
            writeError("Error setting virtualization context", ex);            
            return new int[]{4, 2};            
        }  catch (Exception ex) {
            writeError("Error setting virtualization context", ex);            
            return new int[]{4, 2};            
        }
       
        writeOutput("Fetching Orchestration Deployment From Plan Xml");
        OrchestrationDeploymentManager odm = null;
        try {
            odm = 
                (OrchestrationDeploymentManager)DeploymentManagerFactory.getInstance().getDeploymentManager(DeploymentType.ORCHESTRATION_DEPLOYMENT);
        }
        catch (ViServiceException ex) {
            writeError("Error getting Orchestration Deployment Manager", ex);
            return new int[]{4, 2};
        }
        OrchestrationDeployment od = null;
        try {
            // Parsing the plan XML into an OrchestrationDeployment gives the object plans that
            // drive the first pass; no live resources are read yet.
            od = (OrchestrationDeployment)odm.initDeployment(context, planXml);
        }
        catch (ViServiceException ex) {
            writeError("Error getting Orchestration Deployment", ex);            
            return new int[]{4, 2};
        }
        
        ArchiveManagerFactory amf = ArchiveManagerFactory.getInstance();
        ArchiveEMAgentConfig oplanArchiveEmagentConfig = null;
        
        // First pass: for every VM in every launch-plan member of every object plan, record its
        // agent settings so the second pass can match live instances by label.
        List<ObjectPlanConfigData> objectPlans = od.getConfigData().getOplans();
        
        String oplanLabel = null;
        List<LaunchPlanMemberData> lpms = null;
        List<VMInstanceConfiguration> vmics = null;
        String oplanImageListName = null;
        String vmLabel = null;
        String vmImageListName = null;
        ArchiveEMAgentConfig vmArchiveEmagentConfig = null;
        EMAgentConfig oplanEmagentConfig = null;
        EMAgentConfig vmEmagentConfig = null;
        
        // LinkedHashMap keeps entries in insertion order; if two VMs produce the same key, the
        // later VM's settings replace the earlier ones.
        Map<String, ArchiveEMAgentConfig> vmArchiveEmagentConfigMap = 
            new LinkedHashMap<String, ArchiveEMAgentConfig>();
          Map<String, EMAgentConfig> vmEmagentConfigMap = 
            new LinkedHashMap<String, EMAgentConfig>();
        String vmKey = null;
        
        for (ObjectPlanConfigData<LaunchPlanMemberData> objectPlan : objectPlans) {
            oplanLabel = objectPlan.getLabel();                       
            writeOutput("Fetching for Object Plan: " + oplanLabel);
            lpms = objectPlan.getMemberObjects();
            for (LaunchPlanMemberData lpm : lpms) {
                // The member-level agent config serves as the default for any VM in this member
                // that has none of its own.
                oplanEmagentConfig = lpm.getEmAgentConfig();                
                vmics = lpm.getVmList();
                oplanImageListName = lpm.getImageList();
                
                try {
                    // The archive agent config is looked up once per member image list and reused
                    // below for VMs on the same list. Any lookup failure aborts the whole command
                    // rather than skipping the VM.
                    oplanArchiveEmagentConfig = 
                            amf.getImageListManager().getEmAgentConfiguration(context, oplanImageListName);
                            if (oplanEmagentConfig == null ) {
                                writeOutput("Emagent Configuration not done for image list: " + oplanImageListName);
                            } else {                                
                                writeOutput("Emagent Configuration done for image list: " + oplanImageListName);
                            }
                }
                catch (ViServiceException ex) {
                    writeError("Error fetching em agent configuration", ex);
                    return new int[]{4, 2};
                }                     
                                
                vmics = lpm.getVmList();
                for (VMInstanceConfiguration vmic : vmics) {
                    vmEmagentConfig = vmic.getEmAgentConfig();
                    // The VM's own agent config wins; when it is null, the member's config is
                    // used, and this may also be null.
                    vmEmagentConfig = (vmEmagentConfig == null ? oplanEmagentConfig : vmEmagentConfig);
                    vmLabel = vmic.getVmConfig().getLabel();
                    vmImageListName = vmic.getVmConfig().getImageList();
                    
                    // Reusing the member's result avoids a second lookup for the same image list.
                    // A VM with a null image list falls into the else branch and is looked up with
                    // null.
                    if (!(vmImageListName == null) && vmImageListName.equals(oplanImageListName)) {                        
                        vmArchiveEmagentConfig = oplanArchiveEmagentConfig;                       
                    } else {
                        try {
                           vmArchiveEmagentConfig =
                                   amf.getImageListManager().getEmAgentConfiguration(context, vmImageListName);
                           if (vmEmagentConfig == null ) {
                               writeOutput("Emagent Configuration not done for image list: " + vmImageListName);
                           } else {                                
                               writeOutput("Emagent Configuration done for image list: " + vmImageListName);
                           }
                       }
                       catch (ViServiceException ex) {
                           writeError("Error fetching em agent configuration", ex);
                           return new int[]{4, 2};
                       }
                    }
                    
                    
                    // For example, object plan "web" and VM label "vm1" give "web:vm1"; the second
                    // pass rebuilds the same key from the live orchestration to find these
                    // entries.
                    vmKey = oplanLabel + ":" + vmLabel;
                    // Only non-null configs are stored, so a missing map entry later means the VM
                    // is skipped.
                    if (vmArchiveEmagentConfig != null) {
                        writeOutput("Found Archive EM Agent configuration for : " + vmKey);
                        vmArchiveEmagentConfigMap.put(vmKey, vmArchiveEmagentConfig);
                    }
                    
                    if (vmEmagentConfig != null) {
                        writeOutput("Found EM Agent configuration for : " + vmKey);
                        vmEmagentConfigMap.put(vmKey, vmEmagentConfig);
                    }

                }
            }
        }
        

        
        
        NimbulaResourceManager nrm = null;
        try {
            nrm = ViServiceUtil.initNimbulaResourceManager(context);
            // The orchestration name must parse as a URI; a syntax error, a resource error or a
            // null result all end the command with the failure status.
            orch =
                nrm.getResource(null, new URI(orchName), null, Orchestration.class);   
            if (orch == null) {
                writeError("Failed to fetch orchestration");
                return new int[]{4, 2};                                
            }
        }
        catch (ViServiceException ex) {
            writeError("Error getting orchestration", ex);                      
            return new int[]{4, 2};
        }
        catch (URISyntaxException ex) {
            writeError("Error getting orchestration", ex);                      
            return new int[]{4, 2};
        }
        catch (ResourceHandlingException ex) {
            writeError("Error getting orchestration", ex);                      
            return new int[]{4, 2};
        }
        


        
        
        
        String instanceName = null;
        String instanceLabel = null;
        String instanceHostname = null;
        
       
        
        // These lists are parallel: index i in every list describes the same VM. Each is later
        // passed as one array-valued job parameter, so all of them must grow and shrink together.
        List<String> agent_hostname = new ArrayList<String>(); 
        List<String> agent_port = new ArrayList<String>();
        List<String> agent_base = new ArrayList<String>();
        List<String> agent_instance_home = new ArrayList<String>();
        List<String> agent_platform = new ArrayList<String>();
        List<String> agent_deployment_type = new ArrayList<String>();
        List<String> master_agent = new ArrayList<String>();
        List<String> pdp_settings = new ArrayList<String>();
        List<String> additional_parameters = new ArrayList<String>();
        List<String> mount_location = new ArrayList<String>();        
        List<String> configure_password = new ArrayList<String>(); 
        List<String> configure_host = new ArrayList<String>();                
        List<String> instance_target_name = new ArrayList<String>();
       

        List<Parameter> jobParams = new ArrayList<Parameter>();
       

        
        JobTarget jobTarget = null;
      
        
        // credData collects credentials for every qualifying VM across the whole loop and is
        // attached to the job only once, at the end.
        EMCredentialService emCredentialService = EMSecurityContext.getCredentialService();        
        CredentialData credData = new CredentialData();                
      
        EMCredentialReference credRef = null;
        
        String agentTargetGuid = null;
        
       
        String vmTargetName = null;
        
        try {            
            // Second pass: the live orchestration, not the plan, decides which instances get
            // entries. A null oplan list, a null object list or a null instance list aborts the
            // command.
            oPlans = orch.getOplans();
            if(oPlans == null) {
                writeError("Unable to find OPlans in orchestration");  
                return new int[]{4, 2};
            }
            List<Object> objects = null;
            LaunchPlan lPlan = null;
            List<NimbulaInstance> instances = null;
            NimbulaInstance instance = null;
            for(Orchestration.ObjectPlan oPlan : oPlans) {               
                oplanLabel = oPlan.getLabel();
                objects = oPlan.getObjects();
                if(objects == null) {
                    writeError("Unable to find objects in oplans in orchestration");
                    return new int[]{4, 2};
                }
                for(Object object :objects) {
                    // Only LaunchPlan objects carry instances; any other object type in an oplan
                    // is passed over.
                    if (object instanceof LaunchPlan) {
                        lPlan = (LaunchPlan)object;
                        instances = lPlan.getInstanceList();
                        if(instances == null) {
                            writeError("Unable to find instances in orchestrations");
                            return new int[]{4, 2};
                        }                        
                        for(NimbulaInstance nInstance : instances) {
                            instanceLabel = nInstance.getVmConfig().getLabel();
                            instanceName = nInstance.getName();
                            // The key is built the same way as in the first pass, from the oplan
                            // label and the instance's VM label, so a live instance matches only a
                            // plan VM with the same two labels.
                            vmKey = oplanLabel + ":" + instanceLabel;
                            writeOutput("Feching EM Agent configuration for : " + vmKey);
                            vmArchiveEmagentConfig = vmArchiveEmagentConfigMap.get(vmKey);
                            vmEmagentConfig = vmEmagentConfigMap.get(vmKey);
                            // An instance needs both the archive config and the agent config; if
                            // either is missing it is skipped with an output message, not treated
                            // as an error.
                            if (vmArchiveEmagentConfig == null) {
                                writeOutput("Archive EM Agent configuration is not done for : " + instanceName);
                                continue;
                            }
                            
                            if (vmEmagentConfig == null) {
                                writeOutput("EM Agent configuration is not done for : " + instanceName);
                                continue;
                            }

                            writeOutput("Fetching Instance: " + instanceName);
                            
                            // The instance is fetched again by name to get its VM attributes,
                            // which hold the network JSON read by getAgentHostnameFromInstance; a
                            // null result aborts the command.
                            instance = 
                                    nrm.getResource(null, new URI(instanceName), null, NimbulaInstance.class);
                            if (instance == null) {
                                writeError("Error fetching instance");                        
                                return new int[]{4, 2};
                            }
                           
                            // A null host name means no usable network was found. In that case the
                            // instance gets no entries in any list and no credentials, and the
                            // loop continues with the next instance.
                            instanceHostname = getAgentHostnameFromInstance(instance);
                            if (instanceHostname != null) {
                                writeOutput("Instance Hostname for Agent Push: " + instanceHostname);
                                agent_hostname.add(instanceHostname);  
                                
                                agent_port.add(String.valueOf(vmArchiveEmagentConfig.getAgentPortInt()));
                                agent_base.add(vmArchiveEmagentConfig.getAgentInstallBaseDir());                                
                                agent_instance_home.add(vmArchiveEmagentConfig.getAgentInstanceDir());
                                agent_platform.add(String.valueOf(vmArchiveEmagentConfig.getAgentTargetPlatformId()));                                
                                // Only FRESH_AGENT maps to "fresh"; every other agent type,
                                // including a null one, maps to "shared", because equals is called
                                // on the constant.
                                agent_deployment_type.add(ArchiveEMAgentConfig.AgentType.FRESH_AGENT.equals(vmArchiveEmagentConfig.getAgentType()) ? "fresh" : "shared");

                                // The GUID is turned into a target name through getTargetName,
                                // which returns null when no row matches, so master_agent can hold
                                // null for a VM.
                                agentTargetGuid = vmArchiveEmagentConfig.getAgentTargetGuid();
                                try {
                                    // On a database error the VM is skipped, and the hostname,
                                    // port, base, instance home, platform and deployment type
                                    // already added for it are removed so the lists stay aligned.
                                    master_agent.add(getTargetName(agentTargetGuid));
                                }
                                catch (SQLException sqe) {
                                    writeError("Error fetching target name for guid : " + agentTargetGuid, sqe);
                                    agent_hostname.remove(agent_hostname.size() - 1);
                                    agent_port.remove(agent_port.size() - 1);
                                    agent_base.remove(agent_base.size() - 1);
                                    agent_instance_home.remove(agent_instance_home.size() - 1);
                                    agent_platform.remove(agent_platform.size() - 1);
                                    agent_deployment_type.remove(agent_deployment_type.size() - 1);
                                    continue;
                                }                                
                                
                                // From here on every list gets one entry per VM. The mount
                                // location, configure_password and configure_host values are the
                                // same fixed strings for every VM.
                                pdp_settings.add(vmArchiveEmagentConfig.getPdpSettings());
                                additional_parameters.add(vmArchiveEmagentConfig.getAdditionalParams());                                
                                mount_location.add("/opt/emagent");                                                                
                                configure_password.add(String.valueOf(true));
                                configure_host.add(String.valueOf(true));
                                // The VM target name is the site target name followed directly by
                                // the instance name, with no separator: site "s1" and instance
                                // "/a/b" give "s1/a/b".
                                vmTargetName = siteTargetName + instanceName;         
                                instance_target_name.add(vmTargetName);
                                
                                // Credentials are keyed to this virtual server target, so each VM
                                // carries its own set of four credentials inside the shared
                                // credData.
                                jobTarget = new JobTarget(vmTargetName, "oracle_si_virtual_server");
                                                                
                                try {
                                    // Four references are added per VM, each under its own
                                    // credential name: the Oracle host credential, the root host
                                    // credential, the Oracle SSH key and the root SSH key. An
                                    // EMCredentialException on any of them aborts the whole
                                    // command, even though this VM's list entries are already
                                    // added.
                                    credRef =  emCredentialService.getCredentialReference(vmEmagentConfig.getOracleHostEMCredRefGUID());                                     
                                    credData.addCredential(jobTarget, "OracleCred", credRef);
                                    writeOutput("Adding Credential Data " + jobTarget.getType() + ":" + jobTarget.getName() + ":" + credRef.getReferenceGuid());                                    
                                    credRef =  emCredentialService.getCredentialReference(vmEmagentConfig.getRootHostEMCredRefGUID());                                      
                                    credData.addCredential(jobTarget, "RootCred", credRef);
                                    writeOutput("Adding Credential Data " + jobTarget.getType() + ":" + jobTarget.getName() + ":" + credRef.getReferenceGuid());
                                    credRef =  emCredentialService.getCredentialReference(vmEmagentConfig.getOracleSshKey().getCredentialReferenceGuid());                                             
                                    credData.addCredential(jobTarget, "OracleSSHKeyCred", credRef);
                                    writeOutput("Adding Credential Data " + jobTarget.getType() + ":" + jobTarget.getName() + ":" + credRef.getReferenceGuid());
                                    credRef =  emCredentialService.getCredentialReference(vmEmagentConfig.getRootSshKey().getCredentialReferenceGuid());                                      
                                    credData.addCredential(jobTarget, "RootSSHKeyCred", credRef);
                                    writeOutput("Adding Credential Data " + jobTarget.getType() + ":" + jobTarget.getName() + ":" + credRef.getReferenceGuid());
                                }
                                catch (EMCredentialException ex) {
                                    writeError("Error fetching credentials", ex);
                                    return new int[]{4, 2};                                              
                                }
                                
                            } else {
                                writeError("Unable to find Instance Hostname for instance: " + instanceName);
                            }
                            
                            
                            
                            
                        }  
                    }
                }
                
            }
        }
        catch (NullDataException ex) {
            writeError("Error getting orchestration", ex);                  
            return new int[]{4, 2};
        }
        catch (URISyntaxException ex) {
            writeError("Error getting orchestration", ex);                  
            return new int[]{4, 2};
        }
        catch (ResourceHandlingException ex) {
            writeError("Error getting orchestration", ex);                  
            return new int[]{4, 2};
        }

        
                      
        // By this point the thirteen lists have equal length, because every path that leaves a VM
        // half-added either rolls back its entries or returns. Each list becomes one array-valued
        // parameter under the key shown.
        jobParams.add(new Parameter("agent_hostname", agent_hostname.toArray(new String[0])));
        jobParams.add(new Parameter("agent_port", agent_port.toArray(new String[0])));
        jobParams.add(new Parameter("agent_base", agent_base.toArray(new String[0])));
        jobParams.add(new Parameter("agent_instance_home", agent_instance_home.toArray(new String[0])));
        jobParams.add(new Parameter("agent_platform", agent_platform.toArray(new String[0])));
        jobParams.add(new Parameter("agent_deployment_type", agent_deployment_type.toArray(new String[0])));
        jobParams.add(new Parameter("master_agent", master_agent.toArray(new String[0])));
        jobParams.add(new Parameter("pdp_settings", pdp_settings.toArray(new String[0])));
        jobParams.add(new Parameter("additional_parameters", additional_parameters.toArray(new String[0])));
        jobParams.add(new Parameter("agent_mount_location", mount_location.toArray(new String[0])));
        jobParams.add(new Parameter("configure_pssword", configure_password.toArray(new String[0])));        
        jobParams.add(new Parameter("configure_host", configure_host.toArray(new String[0])));        
        jobParams.add(new Parameter("instance_target_name", instance_target_name.toArray(new String[0])));
      
       
        try {  
            
            
            writeOutput("Adding Agent Push Job Parameters");            
            // Parameters are added before the job is edited, so a database error in either step
            // returns the failure status.
            getCommandManager().addJobParams(jobParams.toArray(new Parameter[0]));
            writeOutput("Adding Agent Push Credentials");
            
            
            // The Job built here carries the current job's name and type, the site target and all
            // collected credentials, and is passed to JobManager.editJob on this command's
            // connection.
            final Job job = new Job(getCommandManager().getJobName(), getCommandManager().getJobType(), null);
            job.addTarget(new JobTarget(siteTargetName, siteTargetType));
            job.addJobCredentials(credData);
                    
            final JobManager jobManager = JobManager.instance();
            jobManager.editJob(super.getConnection(), job);                                        
            
            
        }
        catch(SQLException sqe) {
            writeError("Error adding agent push job parameters", sqe);
            return new int[]{4, 2};                      
        }
           
         return new int[]{5, 0};
    }

    /**
     * Reads the instance's "network" attribute as a JSON object whose keys are network names. It
     * returns the host name for the first network, in key-iterator order, whose net_config owner
     * name is "EoIB-OMS", and returns null when the JSON does not parse or no network matches. A
     * network before the match that lacks net_config or an owner ends the search with null, even
     * if a later network would match.
     */
    private String getAgentHostnameFromInstance(NimbulaInstance instance) throws NullDataException {
               
        String netConfig = (String)instance.getVmConfig().getAttributes().get("network");
        JSONObject jsonNetworks = null;                
        JSONObject jsonNetwork = null;
        JSONObject jsonNetConfig = null;
        JSONObject jsonNetConfigOwner = null;                
        String jsonNetConfigOwnerName = null;            
        Iterator networkNames = null;
        String networkName = null;           
        String instanceIp = null;        
        String instanceHostname = null;
        
        try {
            // A null or malformed network string throws JSONException here, and the method returns
            // null after logging the error.
            jsonNetworks = new JSONObject(netConfig);   
        } catch (JSONException ex) {
            writeError("Error getting net config", ex);
            return null;                    
        }
        if (jsonNetworks == null) {
            writeError("Network not set for instance");
            return null;
        }
        
        // Only the network owned by EoIB-OMS supplies the agent host address.
        networkNames = jsonNetworks.keys();
        while (networkNames.hasNext()) {  
            networkName = (String)networkNames.next();
            jsonNetwork = jsonNetworks.optJSONObject(networkName);
            jsonNetConfig = jsonNetwork.optJSONObject("net_config");
            if (jsonNetConfig == null) {
                writeError("Net Config not set for instance for network: " + networkName);
                return null;
            }            
            jsonNetConfigOwner = jsonNetConfig.optJSONObject("owner");                
            if (jsonNetConfigOwner == null) {
                writeError("Net Config owner not set for instance for network: " + networkName);
                return null;
            }            
            jsonNetConfigOwnerName = jsonNetConfigOwner.optString("name"); 
            if (jsonNetConfigOwnerName == null) {
                writeError("Net Config owner name not set for instance for network: " + networkName);
                return null;
            }            
            if (!"EoIB-OMS".equals(jsonNetConfigOwnerName)) {
                writeOutput("Skipping Net Config Owner: " + jsonNetConfigOwnerName);
                continue;
            }            
            // A missing "ip" gives "", which is treated as not set.
            instanceIp = jsonNetConfig.optString("ip");            
            if (instanceIp == null || instanceIp.length() == 0) {
                writeError("IP not net for for network: " + networkName);
                return null;
            }            
            instanceHostname = instanceIp;
            try {
                // getHostName performs a reverse lookup on the address. If an UnknownHostException
                // is thrown, instanceHostname keeps the IP string, so the push still gets a usable
                // address.
                instanceHostname = InetAddress.getByName(instanceIp).getHostName();
            }
            catch (UnknownHostException ex) {
                writeError("Unable to fetch Hostname for IP: " +  instanceIp);
            }
            writeOutput("Ip: " + instanceIp + " Hostname: " + instanceHostname);      
            // The loop stops at the first matching network; any later networks are not examined.
            break;
            
        }
        return instanceHostname;                
    }
    
    
    /**
     * Returns entity_name from the first row whose entity_guid matches, or null when no row does.
     * The statement and result set are closed in finally; the connection from getConnection is
     * left open for the rest of the command.
     */
    protected String getTargetName(String entityGuid) throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            Connection conn = getConnection();
            stmt = conn.prepareStatement("SELECT entity_name from gc_manageable_entities  WHERE entity_guid = ?");
            stmt.setString(1, entityGuid);
            rs = stmt.executeQuery();
            if (rs.next())
                return rs.getString(1);
            else
                return null;
        } finally {
            JDBCUtil.close(stmt,rs);
        }
    }    

}
