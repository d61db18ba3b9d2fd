/*
 * Builds the configuration for a job procedure that pushes code packages to agent hosts.
 * prepareConfigData gets a ProcedureManager and ConfigData for "SMF_CODE_PUSH". It then adds
 * entries to the "smf_push_hosts" target list, first from "storage_proxy_hosts" and then from
 * "smf_all_hosts". Each storage host is recorded in hostMap so the second pass skips it, which
 * makes the order of the two passes matter. When deploying, each push target gets paired list
 * entries of an agent stage path and a software library entity URN, looked up through
 * SwlibManager; for any other action only the stage base directory is set.
 */
package oracle.sysman.smf.storage.model.func.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.PAFUtilities;
import oracle.sysman.smf.storage.model.rb.SMFLogger;

public class CodePush
{

  public static final String DEPLOY_ACTION = "deploy";
  public static final String UNDEPLOY_ACTION = "undeploy";

  private String stageDir;
  private SMFLogger log;
  private Connection connection;
  private String smfDeployAction;
  private ExecutionContext ctx;


  private SwlibManager sm;


  /**
   * Host name to push target, filled only by configureStorageAgents and read by
   * configureApplicationAgents to avoid creating a second push target for the same host.
   */
  private Map<String, Target> hostMap;

  public CodePush(final ExecutionContext ctx, final SMFLogger logger, final String deploymentAction) throws SQLException,
                                                                                                     ComponentException
  {
    final EMSecurityContext emSecCtx = EMSecurityContext.getSecurityContext();
    this.connection = emSecCtx.getConnection();
    this.ctx = ctx;
    this.log = logger;
    hostMap = new HashMap<String, Target>();
    // Staging directory unique to this execution, e.g. GUID "ABC" gives
    // "%emd_emstagedir%/SMF_ABC"; every stage path handed to targets starts with it.
    this.stageDir = "%emd_emstagedir%/SMF_" + ctx.getExecutionGUID();

    this.smfDeployAction = deploymentAction;
    // The swlib manager shares the security context's connection, so all lookups in this object
    // run on one connection.
    this.sm = new SwlibManager(connection);

  }


  /**
   * Callers get back the filled ConfigData; any failure from the helpers propagates unchanged,
   * since the catch block only rethrows.
   */
  public ConfigData prepareConfigData() throws Exception
  {
    try
    {
      final Object[] results = PAFUtilities.createConfigData(this.connection, "SMF_CODE_PUSH");
      final ProcedureManager pm = (ProcedureManager) results[0];
      final ConfigData configData = (ConfigData) results[1];

      // Storage hosts must be configured before application hosts because this call fills hostMap,
      // which the next call uses to skip duplicates.
      configureStorageAgents(pm, configData);
      //Now, configure application agents
      configureApplicationAgents(pm, configData);

      PAFUtilities.setScalarVariableValue("smf_deploy_action", smfDeployAction, configData);


      return configData;
    }
    catch (Exception e)
    {
      throw e;
    }
  }







  /**
   * Creates one push target per storage proxy host; when deploying it attaches the Oracle package
   * and, except for Solaris ZFS hosts, the third-party and NetApp SDK packages.
   */
  private void configureStorageAgents(final ProcedureManager pm, final ConfigData configData) throws CredentialException,
                                                                                             ProcedureException,
                                                                                             ComponentException,
                                                                                             LockedVariableException,
                                                                                             SQLException
  {
    final ExecutionData execData = this.ctx.getExecutionData();

    TargetList targetList = null;
    try
    {
      // A missing list, or a NullPointerException while reading it, means there are no storage
      // hosts; the method returns without adding any targets.
      targetList = execData.getTargetList("storage_proxy_hosts");
      if (targetList == null)
      {
        return;
      }
    }
    catch (NullPointerException npe)
    {
      return;
    }

    final TargetList codePushTargets = configData.getTargetList("smf_push_hosts");

    Iterator<Target> targets = targetList.getValues().iterator();
    while (targets.hasNext())
    {
      final Target target = targets.next();

      //Create the Code Push Target for each plug-in host
      final Target codePushTarget = createCodePushTarget(codePushTargets, target);

      // Read for every host, but only used when deploying; get(0) below needs the list to have at
      // least one entry.
      List<String> vendorList = PAFUtilities.getListPropertyValue("vendor_list", target);
      //First, populate the Oracle modules
      if (isDeploying())
      {
        populateOracleModules(pm, codePushTarget);

        //Second and Third, populate the Third Party and custom modules
        //These options are not applicable to the Solaris ZFS plug-in
        if (!vendorList.get(0).equals("Solaris ZFS"))
        {
          populateThirdPartyModules(pm, codePushTarget);

          //This function only deploys the SDK for NetApps
          populateStorageModules(pm, target, codePushTarget);
        }
      }
      else
      {
        // Undeploy path: no packages are attached, only the base directory the agent should clean
        // up.
        PAFUtilities.setPropertyValue(pm, codePushTarget, "smf_agent_stage_base_dir", this.stageDir);
      }

      // Keyed by target name, which configureApplicationAgents compares against the names in its
      // own list.
      this.hostMap.put(target.getName(), codePushTarget);
    }
  }




  /**
   * Creates push targets for the remaining hosts in "smf_all_hosts", which receive only the Oracle
   * package on deploy or only the stage base directory otherwise.
   */
  private void configureApplicationAgents(final ProcedureManager pm, final ConfigData configData) throws CredentialException,
                                                                                                 ProcedureException,
                                                                                                 ComponentException,
                                                                                                 LockedVariableException,
                                                                                                 SQLException
  {
    final ExecutionData execData = this.ctx.getExecutionData();
    TargetList targetList = null;

    try
    {
      // As with the storage list, an absent list or a NullPointerException ends the method with no
      // targets added.
      targetList = execData.getTargetList("smf_all_hosts");
      if (targetList == null)
      {

        return;
      }
    }
    catch (NullPointerException npe)
    {
      return;
    }
    final TargetList codePushTargets = configData.getTargetList("smf_push_hosts");

    Iterator<Target> targets = targetList.getValues().iterator();
    while (targets.hasNext())
    {
      final Target target = targets.next();

      // Hosts already configured as storage agents are skipped
      if (this.hostMap.containsKey(target.getName()))
      {
        continue;
      }
      //Create the Code Push Target for each plug-in host
      final Target codePushTarget = createCodePushTarget(codePushTargets, target);

      //First and only, populate the Oracle modules
      if (isDeploying())
      {
        populateOracleModules(pm, codePushTarget);
      }
      else
      {
        PAFUtilities.setPropertyValue(pm, codePushTarget, "smf_agent_stage_base_dir", this.stageDir);
      }
    }
  }


  /**
   * Tells whether the requested action is a deployment rather than an undeployment.
   * 
   * @return true if the action is {@link #DEPLOY_ACTION}
   */
  private boolean isDeploying()
  {
    // The comparison is case-sensitive, so any value other than exactly "deploy" is treated as
    // undeploy; a null action throws NullPointerException here.
    return this.smfDeployAction.equals(DEPLOY_ACTION);
  }


  private void populateOracleModules(final ProcedureManager pm, final Target codePushTarget) throws ProcedureException,
                                                                                            ComponentException,
                                                                                            LockedVariableException
  {
    // results[0] is the agent stage path and results[1] the entity URN, the pair addTarToTarget
    // needs.
    final String[] results = findOracleTarPath();
    addTarToTarget(pm, codePushTarget, results[0], results[1]);
  }

  private void populateThirdPartyModules(final ProcedureManager pm, final Target codePushTarget) throws ProcedureException,
                                                                                                ComponentException,
                                                                                                LockedVariableException,
                                                                                                SQLException
  {
    final String[] results = findThirdPartyTarPath(codePushTarget);
    addTarToTarget(pm, codePushTarget, results[0], results[1]);
  }


  /**
   * Adds the NetApp SDK package for the target's storages; storage_name_list and vendor_list are
   * read as parallel lists matched by index.
   */
  private void populateStorageModules(final ProcedureManager pm, final Target target, final Target codePushTarget) throws LockedVariableException,
                                                                                                                  ProcedureException,
                                                                                                                  ComponentException
  {
    final List<String> storageList = PAFUtilities.getListPropertyValue("storage_name_list", target);
    final List<String> vendorList = PAFUtilities.getListPropertyValue("vendor_list", target);

    final int storageCount = storageList.size();

    final Map<String, String> storageMap = new HashMap<String, String>();

    // vendorList must be at least as long as storageList. Example: storages A and B, both NetApp,
    // both resolving to URN U; A stores U and adds it, while B finds U already among the values
    // and adds nothing.
    for (int i = 0; i < storageCount; i++)
    {
      final String storageName = storageList.get(i);
      final String storageVendor = vendorList.get(i);

      // A storage name seen earlier in the list is skipped before any lookup is made.
      if (!storageMap.containsKey(storageName))
      {
        // Non-NetApp storages are skipped without being recorded, so they never reach the swlib
        // lookup.
        if (!storageVendor.equals("NetApp"))
        {
          continue;
        }

        final String[] results = findStorageTarPath(storageName, storageVendor);
        final String agentStagePath = results[0];
        final String entityURN = results[1];

        // Each SDK entity is added only once per target
        if (!storageMap.containsValue(entityURN))
        {
          storageMap.put(storageName, entityURN);
          addTarToTarget(pm, codePushTarget, agentStagePath, entityURN);
        }
      }

    }
  }


  /**
   * Both list properties are appended together and in the same order, so index i of the stage
   * directory list and of the URN list describe the same package.
   */
  private void addTarToTarget(final ProcedureManager pm, final Target codePushTarget, final String agentStagePath, final String entityURN) throws LockedVariableException,
                                                                                                                                           ProcedureException
  {

    PAFUtilities.appendListPropertyValue(pm, codePushTarget, "smf_agent_stage_dir_list", agentStagePath);
    PAFUtilities.appendListPropertyValue(pm, codePushTarget, "smf_entity_urn_list", entityURN);
  }


  /**
   * Creates the push target with the source host's name and type and gives it exactly one
   * credential, stored under "normal_creds".
   */
  private Target createCodePushTarget(final TargetList codePushTargets, final Target target) throws CredentialException
  {
    final Target codePushTarget = codePushTargets.createTarget(target.getName(), target.getType());
    final Map<String, EMCredentialReference> credMap = target.getCredentials();
    if (credMap.containsKey("normal_creds"))
    {
      codePushTarget.addCredential("normal_creds", credMap.get("normal_creds"));

    }
    else
    {
      // Fallback: root credentials are stored under the "normal_creds" name, so the procedure sees
      // a single credential name either way.
      if (credMap.containsKey("root_creds"))
      {
        codePushTarget.addCredential("normal_creds", credMap.get("root_creds"));
      }
      else
      {
        // With neither credential present the whole configuration fails; hosts already added
        // earlier in the loop stay in the target list.
        throw new CredentialException("SMF could not find a credential for target " + target.getName() + ". Neither the " + "normal_creds"
                                      + " nor the " + "root_creds" + " is found.");
      }
    }
    return codePushTarget;
  }


  /**
   * Returns null instead of throwing when the path has no component, so callers can try several
   * candidate paths.
   */
  private URN getURNForPath(String path) throws ComponentException
  {
    this.log.logFine("Attempting to get URN for " + path);
    URN compURN = this.sm.getURNForPath(path);
    if (compURN == null)
    {
      this.log.logFine("Unable to get URN for " + path);

      return null;
    }
    return compURN;
  }


  private String[] findStorageTarPath(final String storageName, final String storageVendor) throws ProcedureException,
                                                                                            ComponentException
  {
    // Candidate locations are tried in list order, and the first one that resolves to a URN is
    // used.
    List<String> paths = this.sm.getStorageSDKLocations(storageName, storageVendor);
    URN compURN = null;
    String subdir = null;

    for (String path : paths)
    {
      compURN = getURNForPath(path);
      // Computed before the null check so that, when the loop breaks, subdir belongs to the path
      // that resolved. Example: "a/b/sdk_x" gives "sdk_x".
      subdir = path.substring(path.lastIndexOf("/") + 1);

      if (compURN != null)
      {
        break;
      }

    }

    // Also reached when the location list is empty; the logged message then shows an empty list.
    if (compURN == null)
    {
      ProcedureException pe = new ProcedureException("Unable to find storage SDK for storage " + storageName + " of vendor " + storageVendor);

      this.log.logSevere("ERROR_STORAGE_SDK_NOT_FOUND", new Object[] { storageVendor, storageName, paths.toString() }, pe);
      throw pe;
    }
    final String entityURN = compURN.toString();

    final String[] results = new String[2];

    // Storage SDKs are staged in a per-SDK subdirectory, e.g. stageDir +
    // "/thirdparty/pm/storage/sdk_x".
    results[0] = this.stageDir + "/thirdparty/pm/storage/" + subdir;
    results[1] = entityURN;

    return results;
  }

  /**
   * Resolves the single Oracle package location; unlike the storage SDKs, it is staged directly in
   * stageDir.
   */
  private String[] findOracleTarPath() throws ProcedureException, ComponentException
  {

    String path = this.sm.getStorageCodeLocation();
    URN compURN = getURNForPath(path);

    if (compURN == null)
    {
      ProcedureException pe = new ProcedureException("Unable to find EM Snap Clone SDK");

      // Failure here is logged as an incident, while a missing storage SDK or host platform is
      // logged only as severe.
      this.log.logIncident("ERROR_SWLIB_SMF_NOT_FOUND", new Object[] { path }, pe);

      throw pe;

    }

    final String entityURN = compURN.toString();

    final String[] results = new String[2];

    results[0] = this.stageDir;
    results[1] = entityURN;

    return results;

  }

  /**
   * Looks up the host's "Platform" instance property, then picks the first server code location
   * for that host and platform that resolves to a URN.
   */
  private String[] findThirdPartyTarPath(final Target codePushTarget) throws ProcedureException, ComponentException,
                                                                             SQLException
  {
    final String host = codePushTarget.getName();

    final DAOParameter[] parameters = { DAOParameter.createInputParameter(1, 12, host) };
    // Only the first column of the single returned row is used, as hostPlatform.get(0) below
    // shows.
    final ArrayList<String> hostPlatform = DAO.executeSingleRowQuery(this.connection,
                                                                     "select property_value "
                                                                         + " from mgmt_targets mt, mgmt_target_properties mtp where mt.target_name = ? "
                                                                         + "  and mt.target_type = 'host'  "
                                                                         + " and mt.target_guid = mtp.target_guid  "
                                                                         + " and property_type = 'INSTANCE'  "
                                                                         + " and property_name = 'Platform'", parameters);

    // An empty result means the host target or its Platform property was not found, and
    // configuration stops here.
    if (hostPlatform.isEmpty())
    {
      ProcedureException pe = new ProcedureException("Host Platform cannot be obtained for " + host);
      this.log.logSevere("ERROR_HOST_PLATFORM_NOT_FOUND", new Object[] { host }, pe);

      throw pe;
    }

    final List<String> paths = this.sm.getServerCodeLocations(host, hostPlatform.get(0));

    URN compURN = null;

    for (String path : paths)
    {
      compURN = getURNForPath(path);

      if (compURN != null)
      {
        break;
      }

    }

    if (compURN == null)
    {
      ProcedureException pe = new ProcedureException("Unable to find Third Party SDK");

      this.log.logIncident("ERROR_SWLIB_SMF_NOT_FOUND", new Object[] { paths.toString() }, pe);

      throw pe;
    }

    final String entityURN = compURN.toString();

    final String[] results = new String[2];

    // Third-party packages share stageDir with the Oracle package instead of getting their own
    // subdirectory.
    results[0] = this.stageDir;
    results[1] = entityURN;

    return results;
  }
}
