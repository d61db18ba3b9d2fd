/*
 * Registers a hypervisor host as monitored targets. The command validates the job parameters,
 * packs the chosen host or SSH-key credential and its privilege-delegation settings into a JSON
 * string, and runs agent-side discovery with it. The discovered server, virtual platform and
 * virtual machine instances are sorted by type. They become two manageable entities linked by a
 * managedBy association, which are created and committed through the entity manager and then given
 * the failover agent. Target names, VM names and an Exadata flag are published as job output
 * parameters, and each outcome is reported as a two-element status array.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.io.BufferedReader;
import java.io.StringReader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.dm.util.ViDmTargetUtil;
import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.dmjobs.pojo.jobs.JobUtil;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Register Hypervisor Command
 */
public class RegisterHypervisorCommand extends AbstractVICommand
{

  /**
   * Discovers the hypervisor through the agent and creates the Oracle Server and Oracle Virtual
   * Platform targets in EM.
   * <p>
   * Sub classes return an array of int in the return statement, which EM Core uses to set the job status.
   * </p>
   * 
   * @param - cmdParams
   * @return array of int [jobStatus, processExitCode]
   */
  @Override
  @SuppressWarnings({ "rawtypes", "unchecked" })
  protected int[] executeVICommand(HashMap cmdParams)
  {

    // Every failure path returns status 4. A missing mandatory parameter gives exit code 2, while
    // a name clash, discovery warnings or any thrown exception gives exit code 1. Only the
    // complete path reaches {5, 0}.
    try {
      String hypTgtName = (String) cmdParams.get("server_name");
      if (hypTgtName == null) {
        writeError("Hypervisor target name cannot be null");
        LOGGER.error("Hypervisor target name cannot be null");
        return new int[] { 4, 2 };
      }

      // The same connection is reused for the name check, entity creation, the commit and the
      // slave-agent update.
      Connection conn = this.getConnection();

      // Check if there is target with same name
      if (!ViDmTargetUtil.isEntityNameAvailable("oracle_si_virtual_platform", hypTgtName, conn)) {
        LOGGER.error("Oracle Virtual Platform target with name " + hypTgtName + " already exists.");
        writeError("Oracle Virtual Platform target with name " + hypTgtName + " already exists.");
        return new int[] { 4, 1 };
      }

      String agentUrl = (String) cmdParams.get("agent_url");
      if (agentUrl == null) {
        writeError("Agent URL cannot be null");
        LOGGER.error("Agent URL cannot be null");
        return new int[] { 4, 2 };
      }

      // Optional and not validated: it is passed as-is, possibly null, to JobUtil.setSlaveAgent
      // after the commit.
      String failoverMonitoringAgentUrl = (String) cmdParams.get("failover_agent_url");

      String hypUserName = (String) cmdParams.get("host_username");
      if (hypUserName == null) {
        writeError("Username cannot be null");
        LOGGER.error("Username cannot be null");
        return new int[] { 4, 2 };
      }

      // cred_type and pdp_type are not null-checked and are dereferenced right below, so a job
      // without them ends in the generic catch with exit code 1.
      String hypIsPrivilegedUser = (String) cmdParams.get("priv_user");
      String hypCredType = (String) cmdParams.get("cred_type");
      String hypPdpType = (String) cmdParams.get("pdp_type");
      String hypPassword = null;

      // A password is required for host credentials, and for SSH keys only when privilege
      // delegation is used. For example, SSH Key Credentials with pdp_type sudo requires
      // host_password, but with none the password stays null.
      if (hypCredType.equalsIgnoreCase("Host Credentials")
          || (hypCredType.equalsIgnoreCase("SSH Key Credentials") && !hypPdpType.equalsIgnoreCase("none"))) {

        hypPassword = (String) cmdParams.get("host_password");
        if (hypPassword == null) {
          writeError("Host Password cannot be null");
          LOGGER.error("Host Password cannot be null");
          return new int[] { 4, 2 };
        }
      }

      String hypSshPvtKey = null;
      String hypSshPubKey = null;
      String hypPassPhrase = null;

      // Both keys are mandatory for SSH key credentials; the passphrase is read but may be null.
      if (hypCredType.equalsIgnoreCase("SSH Key Credentials")) {
        hypSshPvtKey = (String) cmdParams.get("ssh_pvt_key");
        if (hypSshPvtKey == null) {
          writeError("SSH Private Key cannot be null");
          LOGGER.error("SSH Private Key cannot be null");
          return new int[] { 4, 2 };
        }
        hypSshPubKey = (String) cmdParams.get("ssh_pub_key");
        if (hypSshPubKey == null) {
          writeError("SSH Public Key cannot be null");
          LOGGER.error("SSH Public Key cannot be null");
          return new int[] { 4, 2 };
        }
        hypPassPhrase = (String) cmdParams.get("passphrase"); // passphrase is not
                                                              // mandatory
      }

      String hypSudoCommand = null;
      String hypPbPasswordPrompt = null;
      String hypPbCommand = null;
      String hypPbProfile = null;
      String hypRunAsUser = null;
      String hypEnablePty = null;

      // Delegation settings are read only when pdp_type is not none. run_as_user is read for any
      // type, sudo_command and enable_pty only for sudo, and the three pb keys only for
      // powerbroker. All of them may be null; the JSON builders write null ones as JSON null.
      if (!hypPdpType.equalsIgnoreCase("none")) {
        hypRunAsUser = (String) cmdParams.get("run_as_user");
        if (hypPdpType.equalsIgnoreCase("sudo")) {
          hypSudoCommand = (String) cmdParams.get("sudo_command");
          hypEnablePty = (String) cmdParams.get("enable_pty");
        }
        if (hypPdpType.equalsIgnoreCase("powerbroker")) {
          hypPbPasswordPrompt = (String) cmdParams.get("pb_prompt");
          hypPbCommand = (String) cmdParams.get("pb_command");
          hypPbProfile = (String) cmdParams.get("profile");
        }
      }

      writeOutput("Initiating Hypervisor Target registration");

      // Discover targets
      Vector<TargetInstance> targets = new Vector<>();
      Vector<DiscoveryWarning> warns = new Vector<>();
      
      //discovery category
      writeOutput("Setting parameters for Discovery through DiscoveryCategory object\n");
      // The category is only configured here; its environment variables are attached further down,
      // before discovery is invoked.
      DiscoveryCategory dc = new DiscoveryCategory("DM_SERVER_1201");
      writeOutput("Discovery Category DM_SERVER_1201");
      dc.setPluginId("oracle.sysman.vi");
      writeOutput("Plugin ID " + dc.getPluginId());

      // prepare the credential JSON
      String credentialData = null;
      
      // This one value goes into the discovery credential JSON and, through
      // addEditableTargetProperties, into the properties of both targets.
      String timeout = (String) cmdParams.get("metric_execution_timeout");
      
      // If cred_type matches neither value, credentialData stays null and is still passed to
      // discovery as DMSERVER_CRED_PARAMS.
      if (hypCredType.equalsIgnoreCase("Host Credentials")) {

        credentialData = this.createHostCredentialJSONObj(hypCredType, hypIsPrivilegedUser,
            hypUserName, hypPassword, hypPdpType, hypRunAsUser, hypSudoCommand,
            hypPbPasswordPrompt, hypPbCommand, hypPbProfile, hypEnablePty, timeout);

      } else if (hypCredType.equalsIgnoreCase("SSH Key Credentials")) {

        credentialData = this.createSSHKeyCredentialJSONObj(hypCredType, hypIsPrivilegedUser,
            hypUserName, hypPassword, hypSshPvtKey, hypSshPubKey, hypPassPhrase, hypPdpType,
            hypRunAsUser, hypSudoCommand, hypPbPasswordPrompt, hypPbCommand, hypPbProfile,
            hypEnablePty, timeout);
      }

      // Discovery receives its inputs as environment variables: the requested host name and the
      // credential JSON, and only the credential variable is given the extra true flag.
      Vector<EnvVariable> args = new Vector<>();
      EnvVariable hostName = new EnvVariable("DMSERVER_HOSTNAME", hypTgtName);
      args.add(hostName);

      EnvVariable credentialParams = new EnvVariable("DMSERVER_CRED_PARAMS", credentialData,
          true);
      args.add(credentialParams);
      dc.setEnvVariables(args);
      
      //log env
      writeOutput("\nDiscovery Parameters");
      // Only the host name is echoed; the credential JSON is never written to the job output.
      writeOutput("DMSERVER_HOSTNAME: " + hypTgtName);
      
			// discoverTargetsNow fills targets and warns in place. The agent host name it receives
			// is cut out of agentUrl by getEmdHostName.
			writeOutput("\nInvoking Discovery module to fetch Targets");
      // Call Discovery module
      DiscoveryUtils.discoverTargetsNow(EMSecurityContext.getSecurityContext(),
          "oracle.sysman.vi", this.getEmdHostName(agentUrl), agentUrl, targets, warns, dc,
          true, 3600);

      // Any warning aborts the job before entities are built, even if targets were also returned.
      // The message lists the script name and warning text of each warning.
      if (warns != null && warns.size() > 0) {
      	writeOutput("Warnings produced by Discovery module");
        StringBuilder errMsg = new StringBuilder();

        errMsg.append("Error creating Hypervisor target. The discovery module "
            + "returned the following error(s). \n");
        for (DiscoveryWarning msg : warns) {
          errMsg.append("Script with the issue : " + msg.getScriptName());
          errMsg.append("\n");
          errMsg.append("Error Message : " + msg.getWarning());
          errMsg.append("\n");
        }

        LOGGER.error(errMsg.toString());
        this.writeError(errMsg.toString());
        return new int[] { 4, 1 };
      }

      // This block only logs. An empty target list is not rejected here, so getDiscoveredTargets
      // leaves the server and platform slots null and the first getName call below throws into the
      // generic catch.
      if (targets != null && targets.size() > 0) {
      	writeOutput("Discovery module executed successfully\n");
        StringBuilder logMsg = new StringBuilder();

        logMsg.append("The following targets were discovered by the Discovery module. \n");
        for (TargetInstance target : targets) {
          logMsg.append("---------\n");
          logMsg.append("Target Name : " + target.getName());
          logMsg.append("\n");
          logMsg.append("Target Type : " + target.getType());
          logMsg.append("\n");

          TargetProperties props = target.getProperties();
          if (props != null) {
            // Each property that discovery returned is logged, and null entries in the enumeration
            // are skipped.
            Enumeration<TargetProperty> propEnum = props.elements();
            if (propEnum != null) {
              while (propEnum.hasMoreElements()) {
                TargetProperty prop = propEnum.nextElement();
                if (prop != null) {
                  logMsg.append("Property Name : " + prop.getName());
                  logMsg.append(" Property Value : " + prop.getValue());
                  logMsg.append("\n");
                }
              }
            }
          }
          logMsg.append("---------\n");
        }

        LOGGER.info(logMsg.toString());
        this.writeOutput(logMsg.toString());
      }

      // The array holds the server at index 0, the virtual platform at index 1 and a list of
      // virtual servers at index 2.
      Object[] discoveredTargets = this.getDiscoveredTargets(targets);

      // The list is built once and appended to both targets' property lists, so values such as
      // comment, contact, lifecycle status and timeout are identical on the server and the
      // platform.
      List<TargetProperty> editableTgtProps = this.addEditableTargetProperties(cmdParams);

      TargetInstance serverTarget = (TargetInstance) discoveredTargets[0];
      TargetInstance virtPlatformTarget = (TargetInstance) discoveredTargets[1];

      EntityManager entityManager = EntityManager.instance();
      // Position matters: the association below uses index 0 as source and index 1 as destination.
      ManageableEntity[] entities = new ManageableEntity[2];

      // Setup manageable entities for Oracle Server Target
      writeOutput("Creating Oracle Server Target in EM for " + serverTarget.getName());
      ManageableEntity serverManageableEntity = new ManageableEntity(
          "oracle_si_server", serverTarget.getName());
      // Both entities are bound to the agent that ran discovery; the failover agent is applied
      // only after the commit.
      serverManageableEntity.setAgent(agentUrl);
      entities[0] = serverManageableEntity;

      /*
       * Set the properties for the oracle server target
       */
      
      //fetch stuff from discovery
      writeOutput("\nSetting properties for Oracle Server Target");
      List<TargetProperty> serverTgtProp = new ArrayList<>();
      // Hostname takes the requested name from the job, while monMode, serverType and hypType are
      // copied from the discovered server instance.
      serverTgtProp.add(new TargetProperty("Hostname", hypTgtName));
      serverTgtProp.add(new TargetProperty("monMode", serverTarget.getProperty("monMode")));
      serverTgtProp.add(new TargetProperty("serverType", serverTarget.getProperty("serverType")));
      serverTgtProp.add(new TargetProperty("hypType", serverTarget.getProperty("hypType")));

      // Set the editable attributes
      if ((editableTgtProps != null) && (editableTgtProps.size() != 0)) {
        serverTgtProp.addAll(editableTgtProps);
      }

      entities[0].setProperties(serverTgtProp.toArray(new TargetProperty[serverTgtProp.size()]));
      writeOutput("Properties for Oracle Server Target");
      writeOutput("monMode: " + serverTarget.getProperty("monMode"));
      writeOutput("serverType: " + serverTarget.getProperty("serverType"));
      writeOutput("hypType: " + serverTarget.getProperty("hypType"));

      // Setup manageable entities for Oracle Virtual Platform Target
      writeOutput("\nCreating Oracle Virtual Platform Target in EM for "
          + virtPlatformTarget.getName());
      ManageableEntity virtPlatManageableEntity = new ManageableEntity(
          "oracle_si_virtual_platform", virtPlatformTarget.getName());
      virtPlatManageableEntity.setAgent(agentUrl);

      // Set monitoring credentials for Virtual Platform
      HashMap<String, EMCredential> credentialMap = JobUtil.createMonitoringCredentials(hypCredType,
          hypIsPrivilegedUser, hypUserName, hypPassword, hypSshPvtKey, hypSshPubKey,
          hypPassPhrase, hypPdpType, hypRunAsUser, hypSudoCommand, hypPbPasswordPrompt,
          hypPbCommand, hypPbProfile, hypEnablePty);
      virtPlatManageableEntity.setMonitoringCredentials(credentialMap);
      entities[1] = virtPlatManageableEntity;

      /*
       * Set the properties for the oracle virtual platform target
       */
      writeOutput("\nSetting properties for Oracle Virtual Platform Target");
      String vpName;
      vpName = virtPlatformTarget.getName();

      List<TargetProperty> virtPlatTgtProp = new ArrayList<>();

      virtPlatTgtProp.add(new TargetProperty("monMode", virtPlatformTarget.getProperty("monMode")));
      virtPlatTgtProp.add(new TargetProperty("hypType", virtPlatformTarget.getProperty("hypType")));
      // enableSudo and syncStatus are fixed values. OVSHostname is the discovered platform name,
      // which may differ from the requested hypTgtName.
      virtPlatTgtProp.add(new TargetProperty("enableSudo", "false"));
      virtPlatTgtProp.add(new TargetProperty("OVSHostname", vpName));
      virtPlatTgtProp.add(new TargetProperty("syncStatus", "DISABLED"));

      // Set the editable attributes

      if ((editableTgtProps != null) && (editableTgtProps.size() != 0)) {
        virtPlatTgtProp.addAll(editableTgtProps);
      }

      // This property is added after the editable properties and carries the INSTANCE argument, as
      // MetricExecutionTimeout does.
      virtPlatTgtProp.add(new TargetProperty("EngineeredSystemName", virtPlatformTarget.getProperty("EngineeredSystemName"), "INSTANCE"));
      entities[1].setProperties(virtPlatTgtProp.toArray(new TargetProperty[virtPlatTgtProp.size()]));
      
      writeOutput("Properties for Oracle Virtual Platform Target");
      writeOutput("monMode: " + virtPlatformTarget.getProperty("monMode"));
      writeOutput("enableSudo: " + virtPlatformTarget.getProperty("enableSudo"));
      writeOutput("OVSHostname: " + virtPlatformTarget.getProperty("OVSHostname"));
      writeOutput("EngineeredSystemName: " + virtPlatformTarget.getProperty("EngineeredSystemName"));
      writeOutput("hypType: " + virtPlatformTarget.getProperty("hypType"));

      // Setup associations between Oracle Server Target and Oracle Virtual Platform Target.
      writeOutput("\nAdding association for Oracle Server and Oracle Virtual Platform Targets");
      // A single managedBy link runs from the server (source) to the platform (destination), and
      // it is attached only to the server entity.
      AssocInstance[] agAssocs = new AssocInstance[1];

      agAssocs[0] = new AssocInstance();
      agAssocs[0].setSource(entities[0]);
      agAssocs[0].setAssocType("managedBy");
      agAssocs[0].setDestination(entities[1]);
      entities[0].setAssociations(agAssocs);
      writeOutput("Associations for Oracle Server and Oracle Virtual Platform Targets");
      // After logging, the entities are created and then committed on conn before
      // JobUtil.setSlaveAgent runs, so the failover agent is applied to targets that already
      // exist.
      logAssocs(agAssocs, false);
      // Create targets
      entityManager.createEntities(conn, entities, true);

      // Commit changes.
      conn.commit();

      // Set the slave agent on targets
      JobUtil.setSlaveAgent(conn, entities, failoverMonitoringAgentUrl);

      writeOutput("\nTarget " + serverTarget.getName() + " has been created successfully\n");

      //Add target names and types to the job output.
      addScalarParam("hyp_server_target_name", hypTgtName);
      // Both target names here are the requested hypTgtName. The platform name parameter is added
      // again below with the discovered entity name.
      addScalarParam("hyp_server_target_type", "oracle_si_server");

      addScalarParam("hyp_virt_plat_target_name", hypTgtName);
      addScalarParam("hyp_virt_plat_target_type", "oracle_si_virtual_platform");

      //Collect virtual-machine names and add them to Job-output.
      writeOutput("Getting Virtual Machines on " + entities[1].getName());
      // The cast depends on getDiscoveredTargets always storing an ArrayList in slot 2, so the
      // list is never null even when no virtual servers were found.
      List<String> vmNames = this.getVirtualMachineNames((List<TargetInstance>) discoveredTargets[2]);
      writeOutput("\nNumber of Virtual Machine found on the hypervisor.");
      // The count equals the number of oracle_si_virtual_server instances that discovery returned.
      writeOutput("\nVMCOUNT: " + vmNames.size());
      writeOutput("\nVirtual Machines on " + entities[1].getName());
      writeOutput(vmNames.toString());

      // VM names are published as a vector parameter, in the order discovery returned the virtual
      // servers.
      this.addVectorParams("hyp_vm_names", vmNames);
      this.addScalarParam("hyp_virt_plat_target_name", entities[1].getName());
      
      // The comparison is exact and case-sensitive, and it is null-safe because the literal is the
      // receiver. A missing or different EngineeredSystemName leaves the flag false.
      String createSiRemoteHostTarget = "false";
      String engineeredSystemName = virtPlatformTarget.getProperty("EngineeredSystemName");
      if ("Exadata".equals(engineeredSystemName)) {
      	writeOutput("\nEngineered System is Exadata, setting flag to create SI Remote host target");
      	createSiRemoteHostTarget = "true"; 
      }
      this.addScalarParam("createSiRemoteHostTarget", createSiRemoteHostTarget);
      
      return new int[] { 5, 0 };

    } catch (Exception e) {
      // Everything thrown above, including JSON, discovery and database errors, ends here with the
      // exception message and exit code 1.
      LOGGER.error("Error creating Hypervisor target [" + e.getMessage() + "]", e);
      writeError("Error creating Hypervisor target [" + e.getMessage() + "]");
      return new int[] { 4, 1 };
    }

  }

  /**
   * Extracts the host name between "//" and the last ":" of the agent URL.
   * 
   * @param emdUrl
   * @return the host name, or an empty string if it cannot be extracted
   */
  private String getEmdHostName(String emdUrl)
  {
    String emdHostname = "";
    int i1 = emdUrl.indexOf("//");
    int i2 = emdUrl.lastIndexOf(":");

    if (i1 > 0 && i2 > 0) {
      emdHostname = emdUrl.substring(i1 + 2, i2);
    }
    return emdHostname;
  }

  /**
   * Builds the user editable target properties from the command parameters.
   * 
   * @param cmdParams
   * @return list of the properties that were supplied
   */
  private List<TargetProperty> addEditableTargetProperties(HashMap cmdParams)
  {
    // Each optional prop_ parameter becomes a property only when present, and an empty string
    // still counts as present. The list may be empty but is never null.
    List<TargetProperty> editableTgtProps = new ArrayList<TargetProperty>();

    String comment = null;
    String contact = null;
    String costcenter = null;
    String department = null;
    String lifecycleStatus = null;
    String lineOfBus = null;
    String location = null;
    String timeout = null; 

    comment = (String) cmdParams.get("prop_comment");
    contact = (String) cmdParams.get("prop_contact");
    costcenter = (String) cmdParams.get("prop_costcenter");
    department = (String) cmdParams.get("prop_department");
    lifecycleStatus = (String) cmdParams.get("prop_lifecyclestatus");
    lineOfBus = (String) cmdParams.get("prop_lineofbusiness");
    location = (String) cmdParams.get("prop_location");
    timeout = (String) cmdParams.get("metric_execution_timeout");
    
    if (comment != null) {
      editableTgtProps.add(new TargetProperty("orcl_gtp_comment", comment));
    }
    if (contact != null) {
      editableTgtProps.add(new TargetProperty("orcl_gtp_contact", contact));
    }
    if (costcenter != null) {
      editableTgtProps.add(new TargetProperty("orcl_gtp_cost_center", costcenter));
    }
    if (department != null) {
      editableTgtProps.add(new TargetProperty("orcl_gtp_department", department));
    }
    if (lifecycleStatus != null) {
      editableTgtProps.add(new TargetProperty("orcl_gtp_lifecycle_status", lifecycleStatus));
    }
    if (lineOfBus != null) {
      editableTgtProps.add(new TargetProperty("orcl_gtp_line_of_bus", lineOfBus));
    }
    if (location != null) {
      editableTgtProps.add(new TargetProperty("orcl_gtp_location", location));
    }
    if (timeout != null) {
      // Unlike the descriptive properties, the timeout passes the INSTANCE argument, matching how
      // EngineeredSystemName is added to the platform.
      editableTgtProps.add(new TargetProperty("MetricExecutionTimeout", timeout, "INSTANCE"));
    }
    
    return editableTgtProps;
  }

  /**
   * @param targets
   * @return
   */
  private Object[] getDiscoveredTargets(Vector<TargetInstance> targets)
  {
    // Returns an array containing discovered targets
    // [OracleServerTarget,OracleVirtualPlatformTarget,List<OracleVirtualServerTarget>]

    Object[] retVal = new Object[3];
    // Slot 2 is filled up front so callers always get a list. Slots 0 and 1 stay null when no
    // instance of that type was found, the last one wins when a type appears twice, and other
    // types are ignored.
    retVal[2] = new ArrayList<TargetInstance>();
    for (TargetInstance target : targets) {
      String type = target.getType();

      if (type.equals("oracle_si_server")) {
        retVal[0] = target;
      } else if (type.equals("oracle_si_virtual_platform")) {
        retVal[1] = target;
      } else if (type.equals("oracle_si_virtual_server")) {
        ((List<TargetInstance>) retVal[2]).add(target);
      }
    }

    return retVal;
  }

  /**
   * Builds the discovery credential parameters for host credentials as a JSON string.
   */
  private String createHostCredentialJSONObj(String hypCredType, String hypIsPrivilegedUser,
      String hypUserName, String hypPassword, String hypPdpType, String hypRunAsUser,
      String hypSudoCommand, String hypPbPasswordPrompt, String hypPbCommand, String hypPbProfile,
      String hypEnablePty, String timeout) throws JSONException
  {
    // Key layout: type, IsPrivUser, username, password and privilege are always written. runAs and
    // enablePty are added when delegation is not none, sudoCommand only for sudo, and the pb keys
    // only for powerbroker. Optional values are replaced by JSONObject.NULL, so those keys are
    // written with a JSON null value.
    JSONObject hostCredentialData = new JSONObject();
    hostCredentialData.put("type", hypCredType);
    hostCredentialData.put("IsPrivUser", hypIsPrivilegedUser);
    hostCredentialData.put("username", hypUserName);
    hostCredentialData.put("password", hypPassword);
    hostCredentialData.put("privilege", hypPdpType);

    if (!hypPdpType.equalsIgnoreCase("none")) {
      hostCredentialData.put("runAs", hypRunAsUser != null ? hypRunAsUser : JSONObject.NULL);
      hostCredentialData.put("enablePty", hypEnablePty != null ? hypEnablePty : JSONObject.NULL);

      if (hypPdpType.equalsIgnoreCase("sudo")) {
        hostCredentialData.put("sudoCommand",
            hypSudoCommand != null ? hypSudoCommand : JSONObject.NULL);
      }

      else if (hypPdpType.equalsIgnoreCase("powerbroker")) {
        hostCredentialData.put("pbPasswordPrompt",
            hypPbPasswordPrompt != null ? hypPbPasswordPrompt : JSONObject.NULL);
        hostCredentialData.put("pbCommand", hypPbCommand != null ? hypPbCommand : JSONObject.NULL);
        hostCredentialData.put("pbProfile", hypPbProfile != null ? hypPbProfile : JSONObject.NULL);
      }
    }

    // The timeout is written as given, without the JSONObject.NULL substitution used for the
    // delegation fields.
    hostCredentialData.put("metricExecutionTimeout", timeout);

    return hostCredentialData.toString();

  }

  /**
   * Builds the discovery credential parameters for SSH key credentials as a JSON string.
   */
  private String createSSHKeyCredentialJSONObj(String hypCredType, String hypIsPrivilegedUser,
      String hypUserName, String hypPassword, String hypSshPvtKey, String hypSshPubKey,
      String hypPassPhrase, String hypPdpType, String hypRunAsUser, String hypSudoCommand,
      String hypPbPasswordPrompt, String hypPbCommand, String hypPbProfile, String hypEnablePty, String timeout)
      throws Exception
  {
    // This uses the same layout as the host credential JSON, plus sshprivatekey, sshpublickey and
    // passphrase; a missing passphrase falls back to JSON null.
    JSONObject sshKeyCredentialData = new JSONObject();
    sshKeyCredentialData.put("type", hypCredType);
    sshKeyCredentialData.put("IsPrivUser", hypIsPrivilegedUser);
    sshKeyCredentialData.put("username", hypUserName);
    sshKeyCredentialData.put("password", hypPassword);
    // Each key is split into an array with one element per line, so its multi-line text is carried
    // line by line inside the JSON.
    sshKeyCredentialData.put("sshprivatekey", this.getJSONArrayFromString(hypSshPvtKey));
    sshKeyCredentialData.put("sshpublickey", this.getJSONArrayFromString(hypSshPubKey));
    sshKeyCredentialData.put("passphrase", hypPassPhrase != null ? hypPassPhrase : JSONObject.NULL);
    sshKeyCredentialData.put("privilege", hypPdpType);

    if (!hypPdpType.equalsIgnoreCase("none")) {
      sshKeyCredentialData.put("runAs", hypRunAsUser != null ? hypRunAsUser : JSONObject.NULL);
      sshKeyCredentialData.put("enablePty", hypEnablePty != null ? hypEnablePty : JSONObject.NULL);

      if (hypPdpType.equalsIgnoreCase("sudo")) {
        sshKeyCredentialData.put("sudoCommand",
            hypSudoCommand != null ? hypSudoCommand : JSONObject.NULL);
      }

      else if (hypPdpType.equalsIgnoreCase("powerbroker")) {
        sshKeyCredentialData.put("pbPasswordPrompt",
            hypPbPasswordPrompt != null ? hypPbPasswordPrompt : JSONObject.NULL);
        sshKeyCredentialData.put("pbCommand",
            hypPbCommand != null ? hypPbCommand : JSONObject.NULL);
        sshKeyCredentialData.put("pbProfile",
            hypPbProfile != null ? hypPbProfile : JSONObject.NULL);
      }
    }

    sshKeyCredentialData.put("metricExecutionTimeout", timeout);

    return sshKeyCredentialData.toString();
  }

  /**
   * @param discoveredVms
   * @return names of the discovered virtual machines
   */
  private List<String> getVirtualMachineNames(List<TargetInstance> discoveredVms)
  {

    // The result is an empty list, never null, when the input is null or empty. Otherwise it holds
    // the names in input order.
    List<String> retVal = new ArrayList<String>();

    if (discoveredVms != null && discoveredVms.size() > 0) {

      retVal = new ArrayList<String>();

      for (TargetInstance vmTarget : discoveredVms) {
        retVal.add(vmTarget.getName());
      }
    }
    return retVal;
  }

  /**
   * Splits a multi-line string into a JSON array with one element per line.
   * 
   * @param stringWithNewLines
   * @return array of lines
   * @throws Exception
   */
  private JSONArray getJSONArrayFromString(String stringWithNewLines) throws Exception
  {
    JSONArray array = null;
    BufferedReader reader = null;

    // The reader is closed in finally whether or not reading fails, and any exception is rethrown
    // unchanged to the JSON builder.
    try {
      array = new JSONArray();

      reader = new BufferedReader(new StringReader(stringWithNewLines));
      String buffer = null;

      // readLine splits on \n, \r or \r\n and drops the terminators, so a trailing line break adds
      // no empty element. For example, "a\nb\n" becomes ["a","b"] and an empty string gives an
      // empty array.
      while (null != (buffer = reader.readLine())) {
        array.put(buffer);
      }
    } catch (Exception e) {
      throw e;

    } finally {
      if (reader != null)
        reader.close();
    }
    return array;
  }

}
