/*
 * Builds the configuration for a nested "ScaleupDomain" procedure that adds managed servers to an
 * existing WebLogic domain. execute reads workflow variables, the domain target's properties and
 * its credentials, and publishes scalar data for the running procedure. It then fills the
 * ADMIN_HOST, FMW_TARGETS and DEST_MANAGED_SERVERS target lists. For each destination target it
 * clones the lowest-indexed managed server into a provisioning config plan and gives it a machine,
 * reusing the host's existing machine or creating a new one. Credentials, host lists and the
 * plan's machines and servers are saved into the new configuration, which is registered under
 * "scaleUpConfigData". The domainMembers field is loaded inside execute and then read by
 * getMachineName, so that helper only works after the load.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.scaleup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningModelUtil;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer;
import oracle.sysman.fmw.provisioning.model.scaleup.ScaleupFactory;

public class PrepareFmwScaleUpDpDataStep extends CommonComputeStep
{

  /**
   * Targets belonging to the domain, reloaded on every execute call and scanned by getMachineName
   * to find a host's existing machine.
   */
  List<ExtendedTarget> domainMembers;


  /**
   * Writes its results as side effects on step data, target lists and the new procedure
   * configuration, and returns an empty string. Any exception raised in the main body is passed to
   * throwException with a scale-up error message.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Object execute(Object[] arguments) throws ProcedureException
  {
    try
    {
      String domainTargetName = getVariableValueAsString("DOMAIN_TARGET_NAME");
      // The HTTP and HTTPS origin server lists for the domain are stored as their toString forms,
      // not as lists.
      String serverList = getHttpOriginServerList(domainTargetName).toString();
      setScalarData("httpServerList", serverList);
      serverList = getHttpsOriginServerList(domainTargetName).toString();
      setScalarData("httpsServerList", serverList);

      ConfigData scaleUpCdpData = null;

      // create the new cdp for the scaleup DP
      Procedure ScaleupDP = this.getProcedureManager().getLatestProcedureByName("ScaleupDomain");
      // Creates a fresh configuration for the latest ScaleupDomain procedure. Its ConfigData
      // receives every value written later through the three-argument setScalarData and
      // setListValue calls, while the two-argument calls write to this step's own data.
      ProcedureConfiguration scaleUpCDP = (ProcedureConfiguration) this.getProcedureManager()
                          .createProcedureConfiguration(ScaleupDP);
      scaleUpCdpData = scaleUpCDP.getConfigData();

      // dynamically get the domain members
      domainMembers = getDomainMembers(domainTargetName);

      // get the domain target, ensure that it exists
      TargetManager tgtManager = TargetManager.getInstance();
      // The domain must exist as a "weblogic_domain" target. The IllegalArgumentException thrown
      // here and in the checks below is caught by the outer catch and reported through
      // throwException.
      TargetInstance wlsDomainTarget = tgtManager.getTargetInstance(domainTargetName, "weblogic_domain");
      if (wlsDomainTarget == null)
      {
        throw new IllegalArgumentException("No weblogic domain target found " + domainTargetName);
      }

      // get all the needed information from the weblogic domain target property data
      String protocol = wlsDomainTarget.getProperty("Protocol");
      String port = wlsDomainTarget.getProperty("Port");
      String adminHostName = getAdminServerHostNameFromDomain(domainTargetName);

      // Protocol and Port come from the domain target's properties, and the admin host name comes
      // from a helper. All three must be non-null before anything is published.
      if (protocol == null)
      {
        throw new IllegalArgumentException("No Protocol found " + protocol);
      }
      if (port == null)
      {
        throw new IllegalArgumentException("No Port found " + port);
      }
      if (adminHostName == null)
      {
        throw new IllegalArgumentException("No MachineName found " + adminHostName);
      }

      // set some scalar data to reflect the above
      setScalarData("ADMIN_PROTOCOL", protocol);
      setScalarData("ADMIN_LISTEN_PORT", port);

      /*
       * Get Weblogic domain creds for Weblogic login
       */
      String wlsUsername = "n/a";
      // "n/a" stays in place when there is no WLCredsNormal reference or it holds no credential.
      // If an attribute is absent, String.valueOf gives the text "null" rather than a null
      // reference.
      String wlsPassword = "n/a";

      EMCredentialReference domainCred = getEMCredRef(null, domainTargetName, "weblogic_domain", "WLCredsNormal");
      if (domainCred != null)
      {
        EMCredential credential = domainCred.getCredential();
        if (credential != null)
        {
          wlsUsername = String.valueOf(credential.getAttributeValue("WLUserName"));
          wlsPassword = String.valueOf(credential.getAttributeValue("WLPassword"));
        }
      }

      /*
       * Retrieve the SSA target name
       */
      String ssaTargetName = getVariableValueAsString("ssaTargetName");
      // Fetch service instance owner
      String svcInstanceOwner = WlaasUtil.getServiceInstanceOwnerFromInstanceName(ssaTargetName, getConn());

      /*
       * Retrive Host Cred ref
       */
      EMCredentialReference hostCredRef = getHostCredentialsRef(svcInstanceOwner, ssaTargetName);

      /*
       * Retrive Host Cred str
       */
      String adminHostCredStr = FmwProvCommonUtil.getCredentialValue(hostCredRef, adminHostName, "host", null);
      // These credential strings for the admin host and the domain are later written into the
      // scale-up configuration as OH_CREDENTIAL and WLS_CREDENTIAL.
      String adminWlsCredStr = FmwProvCommonUtil.getCredentialValue(domainCred, domainTargetName, "weblogic_domain",
                          null);

      // The context is initialised from the live domain. Its config plan gathers the cloned
      // servers and new machines, which are saved into scaleUpCdpData at the end.
      FmwProvisioningContext context = ScaleupFactory.instance().initializeContextForScaleup(domainTargetName,
                          EMSecurityContext.getConnection());
      ConfigPlan plan = context.getConfigPlan();

      // set scalar data needed for the scaleup DP
      String computeSkipClone = "true";
      // Fixed values: the nested run does the full scale-up rather than only prerequisites, and
      // COMPUTE_SKIP_CLONE is always "true".
      String PrereqOnlyDp = "false";
      setScalarData("ADMIN_HOST_NAME", adminHostName);
      setScalarData("ADMIN_WLS_USERNAME", wlsUsername);
      setScalarData("ADMIN_WLS_PASSWORD", wlsPassword);
      setScalarData("PREREQ_ONLY_DP", PrereqOnlyDp);
      setScalarData("COMPUTE_SKIP_CLONE", computeSkipClone);

      // get the create fmw if required info from the DP, and set it
      String createMWHIfRequired = getVariableValueAsString("isCreateMWHCapable");
      writelnDebugMsgToJobLog("isCreateMWHCapable: " + createMWHIfRequired);

      String profilePath = getProfilePath();
      setScalarData("SCALEOUT_PROFILE_LOCATION", profilePath);
      writelnDebugMsgToJobLog("profileLocation: '" + profilePath + "'");

      String changeDemoCertPerm = null;
      // CREATE_OH_IF_REQUIRED is only set when the flag is "true" (any case). The same flag later
      // decides which homes each FMW_TARGETS host gets.
      if ("true".equalsIgnoreCase(createMWHIfRequired))
      {
        setScalarData("CREATE_OH_IF_REQUIRED", "true");
        writelnDebugMsgToJobLog("Setting CREATE_OH_IF_REQUIRED: true");
      }

      // //////////////////////
      // SEE IF WE NEED TO DO A CHANGE FILE PERMISSIONS //
      // THIS IS ONLY FOR DEMO CERT TEMPLATE //
      // //////////////////////

      try
      {
        // get the outer cdp data (from the parent procedure configuration)
        ConfigData outerCdpData = getConfigDataPostCreate();
        // This flag is read from the outer configuration data, and only the value "1" (any case)
        // turns CHANGE_DEMO_CERT_PERM on. Any exception while reading or comparing falls back to
        // "false", so a problem here never stops the step.
        String isModifyFilePermissionOnJKSFile = getVariableValueAsString("isModifyFilePermissionOnJKSFile",
                            outerCdpData);

        if (isModifyFilePermissionOnJKSFile.equalsIgnoreCase("1"))
        {
          writelnDebugMsgToJobLog("Modify File Permission on JKS File : " + isModifyFilePermissionOnJKSFile);
          writelnDebugMsgToJobLog("Setting CHANGE_DEMO_CERT_PERM to true");
          changeDemoCertPerm = "true";
        }
        else
        {
          changeDemoCertPerm = "false";

        }
      }
      catch (Exception e)
      {
        changeDemoCertPerm = "false";
      }
      setScalarData("CHANGE_DEMO_CERT_PERM", changeDemoCertPerm);

      // ////////////////////////////////////////////////
      // DETERMINE THE CLONE MODES TO SCALE OUT WITH //
      // ALSO GET NUMERICAL CONFIGURATION VALUES NEEDED FROM PRIOR STEPS IN THE WORKFLOW //
      // ////////////////////////////////////////////////

      // get a reference to the important clone information passed down from a prior workflow step(s)
      String wlsHome = removeTrailingSlash(getVariableValueAsString("wlsHome"));
      String domainHome = removeTrailingSlash(getVariableValueAsString("domainHome"));
      String fmwHome = removeTrailingSlash(getVariableValueAsString("fmwHome"));
      String numberOfServers = getVariableValueAsString("numberOfServers");

      writelnDebugMsgToJobLog("\nNumber of servers to scale up: " + numberOfServers);

      // Falls back to initialNumberOfManagedServers when numberOfServers is null or empty.
      if (isNullOrEmpty(numberOfServers))
      {
        writelnDebugMsgToJobLog("\nnumberOfServers is empty or null, trying initialNumberOfManagedServers");
        numberOfServers = getVariableValueAsString("initialNumberOfManagedServers");
        writelnDebugMsgToJobLog("initialNumberOfManagedServers: " + numberOfServers);
      }

      int numberOfServersInt = 0;
      try
      {
        // A null or non-numeric value raises NumberFormatException, which is reported with a hint
        // that a retry may help.
        numberOfServersInt = Integer.parseInt(numberOfServers);
      }
      catch (NumberFormatException nfe)
      {
        throwException(
                            "Could not determine number of servers to scale up. Retrying the procedure activity may help.",
                            nfe);
      }

      // determine the managed server with the least index, used as the clone source
      String serverName = getServerWithLeastIndex(domainMembers);
      // cloneMode and sourceServerName become comma-separated lists with one entry per new server,
      // all cloned from the same source. For example, 3 servers with source S give
      // "true,true,true" and "S,S,S". A count of 1, 0 or less leaves a single entry, because the
      // loop only runs while the count is above 1.
      String cloneMode = "true";
      String sourceServerName = serverName;

      // copy server names/clone modes onto the end of the list as needed
      for (; numberOfServersInt > 1; numberOfServersInt--)
      {
        cloneMode = cloneMode.concat(",").concat("true");
        sourceServerName = sourceServerName.concat(",").concat(serverName);
      }

      // ////////////////////////////////////////
      // ADMIN HOST SPECIFIC CONFIGURATION //
      // ////////////////////////////////////////
      String msOverridePortStr = getVariableValueAsString("msOverridePortStr");

      // A single host target for the admin host is added to ADMIN_HOST. It carries the host
      // credential reference and the admin-side homes and clone settings.
      TargetList adminHost = (TargetList) getExecData().getTargetList("ADMIN_HOST");
      Target adminServerTarget = adminHost.createTarget();
      adminHost.add(adminServerTarget);

      // The private host name, not the public admin host name, becomes SERVER_ADDRESS.
      String privateHostName = getPrivateHostName(adminHostName);

      adminServerTarget.setName(adminHostName);
      adminServerTarget.setType("host");
      adminServerTarget.addCredential("normalHostCreds", hostCredRef);
      adminServerTarget.setProperty("WLS_HOME_ADMIN_HOST", toScalar(wlsHome));
      adminServerTarget.setProperty("DOMAIN_HOME_ADMIN_HOST", toScalar(domainHome));
      adminServerTarget.setProperty("MIDDLEWARE_HOME", toScalar(fmwHome));
      adminServerTarget.setProperty("CLONE_MODE", toScalar(cloneMode));
      adminServerTarget.setProperty("SOURCE_SERVER_NAME", toScalar(sourceServerName));
      adminServerTarget.setProperty("SERVER_ADDRESS", toScalar(privateHostName));
      // MS_OVERRIDE_PORT is only set when a value was supplied. The debug line below still prints
      // it, possibly as null.
      if (!isNullOrEmpty(msOverridePortStr))
      {
        adminServerTarget.setProperty("MS_OVERRIDE_PORT", toScalar(msOverridePortStr));
      }

      // debug output
      writelnDebugMsgToJobLog("----------------------------");
      writelnDebugMsgToJobLog("Targets for list: ADMIN_HOST");
      writelnDebugMsgToJobLog("----------------------------");
      writelnDebugMsgToJobLog("Target host: '" + adminHostName + "'");
      writelnDebugMsgToJobLog("WLS_HOME_ADMIN_HOST: '" + wlsHome + "'");
      writelnDebugMsgToJobLog("DOMAIN_HOME_ADMIN_HOST: '" + domainHome + "'");
      writelnDebugMsgToJobLog("MIDDLEWARE_HOME: '" + fmwHome + "'");
      writelnDebugMsgToJobLog("CLONE_MODE: " + cloneMode);
      writelnDebugMsgToJobLog("SOURCE_SERVER_NAME: " + sourceServerName);
      writelnDebugMsgToJobLog("MS_OVERRIDE_PORT: '" + msOverridePortStr + "'");

      // ////////////////////////////////////////////////////////
      // SETUP ALL MACHINES THE SERVERS WILL BE CLONED TO //
      // NEED MIDDLEWARE/WEBLOGIC HOMES FOR THESE MACHINES //
      // ////////////////////////////////////////////////////////

      // deserialize the selected target hosts passed down from earlier steps
      String targetHosts = getVariableValueAsString("targetHosts");
      // targetHosts is a serialized list of SelectedHostInfo built by an earlier step. uniHosts
      // ensures a host listed more than once gets only one FMW_TARGETS entry, taken from its first
      // occurrence.
      ArrayList<SelectedHostInfo> mwHomes = (ArrayList<SelectedHostInfo>) string2Object(targetHosts);
      Set<String> uniHosts = new HashSet<String>();

      // iterate over all of the selected hosts, add each host once
      for (SelectedHostInfo mwHome : mwHomes)
      {
        String host = mwHome.getHost();
        String msWlsHome;
        String msMwHome;

        if (!uniHosts.contains(host))
        {
          // an extra level of nuance to account for the path
          // when a createFmw piece is necessary
          if ("true".equalsIgnoreCase(createMWHIfRequired))
          {
            // When an Oracle home may be created, every host uses the workflow's wlsHome and
            // fmwHome instead of the homes recorded for that host.
            msWlsHome = removeTrailingSlash(getVariableValueAsString("wlsHome"));
            msMwHome = removeTrailingSlash(getVariableValueAsString("fmwHome"));
          }
          else
          {
            msWlsHome = removeTrailingSlash(mwHome.getWlsHome());
            msMwHome = removeTrailingSlash(mwHome.getMwHome());
          }

          uniHosts.add(host);

          // The applications directory sits under the shared domain home, using the separator that
          // getFileSeperator picks for that path.
          String destinationApplicationHome = domainHome + getFileSeperator(domainHome) + "applications";

          // add the FMW_TARGETS target list
          TargetList fmwTargets = getExecData().getTargetList("FMW_TARGETS");
          Target target = fmwTargets.createTarget();
          fmwTargets.add(target);

          target.setName(host);
          target.setType("host");
          target.addCredential("normalHostCreds", hostCredRef);
          target.setProperty("WLS_HOME_FMW_TARGETS", toScalar(msWlsHome));
          target.setProperty("DOMAIN_HOME_FMW_TARGETS", toScalar(domainHome));
          target.setProperty("FMW_HOME_FMW_TARGETS", toScalar(msMwHome));
          target.setProperty("APPS_HOME_FMW_TARGETS", toScalar(destinationApplicationHome));
        }

      }

      // /////////////////////////////////////////////////////////////
      // ITERATE OVER LIST OF EMTARGETS COLLECTED EARLIER //
      // ASSIGN A MACHINE FOR EACH HOST IF ONE DOES NOT ALREADY EXIST //
      // /////////////////////////////////////////////////////////////
      TargetList destManagedServers = getExecData().getTargetList("DEST_MANAGED_SERVERS");
      // DEST_MANAGED_SERVERS targets were filled earlier, one per new server. The first pass
      // records per-host data in the maps, keeping the first target seen for each host. The second
      // pass writes that data onto every target and clones the servers.
      List<Target> targets = destManagedServers.getValues();
      HashMap<String, String> hostsMcMap = new HashMap<String, String>();
      HashMap<String, String> mcNmMap = new HashMap<String, String>();
      HashMap<String, String> mcStartNmMap = new HashMap<String, String>();
      HashMap<String, String> hostsNmPortMap = new HashMap<String, String>();

      String nmHome = null;

      // hosts and creds run in parallel: creds at index i holds the credential string for hosts at
      // index i.
      List<String> hosts = new ArrayList<String>(1);
      List<String> creds = new ArrayList<String>(1);

      for (Target target : targets)
      {
        // get the target name and node manager port from the CDP
        // they need to be appended to the config plan/cdp data
        String host = target.getName();
        String nmPort = getDPTargetPropertyAsString(target, "NM_LISTEN_PORT");
        writelnDebugMsgToJobLog("Node managet port is : '" + nmPort + "'");
        String startNM = "false";

        // set the host, machine name, node manager port, and node manager home
        if (!hostsMcMap.containsKey(host))
        {
          // retrieve the machine name
          String machineName = getMachineName(host);
          // With no existing machine, the name is "Machine-" plus the current time in
          // milliseconds, moved up until it is not already a key in mcNmMap. For example, two
          // hosts handled within the same millisecond 1000 get Machine-1000 and Machine-1001. Only
          // such new machines get startNM "true".
          if (machineName == null)
          {
            writelnDebugMsgToJobLog("CurrentMachine is null for '" + host + "' , generating new machine name.");
            long stamp = System.currentTimeMillis();
            while (mcNmMap.containsKey("Machine-" + stamp))
            {
              stamp++;
            }
            machineName = "Machine-" + stamp;
            startNM = "true";
          }

          // compute node manager home by appending host prefixes to domain home
          String sep = getFileSeperator(domainHome);
          // For domainHome "/u01/dom", separator "/" and host "h1", this gives
          // "/u01/dom/nodemanager/h1".
          nmHome = domainHome + sep + "nodemanager" + sep + host;

          // store the data in maps for later use
          hostsMcMap.put(host, machineName);
          mcNmMap.put(machineName, nmHome);
          mcStartNmMap.put(machineName, startNM);
          hostsNmPortMap.put(host, nmPort);
        }
      }

      // iterate over the targets again, store relevant information to them
      List<String> hosts2CreateNodeManager = new ArrayList<String>();
      for (Target target : targets)
      {
        String host = target.getName();
        String machineName = hostsMcMap.get(host);
        writelnDebugMsgToJobLog("Machine Name for Host: '" + host + "' is: " + machineName);

        String nodeManagerHome = mcNmMap.get(machineName);
        writelnDebugMsgToJobLog("Node Manager Home for Host: '" + host + "' is: '" + nodeManagerHome + "'");

        String nmPort = hostsNmPortMap.get(host);
        writelnDebugMsgToJobLog("Node Manager Port for Host: '" + host + "' is: '" + nmPort + "'");

        String startNM = mcStartNmMap.get(machineName);

        target.setProperty("MACHINE_NAME", toScalar(machineName));
        target.setProperty("NM_HOME", toScalar(nodeManagerHome));
        target.setProperty("NM_LISTEN_PORT", toScalar(nmPort));
        target.setProperty("NM_LISTEN_ADDRESS", toScalar(getPrivateHostName(host)));

        // Only the first target on each host carries the machine's START_NM value, and later
        // targets on that host get "false". This way the machine is added to the plan once per
        // host, even when several servers land there.
        if (!hosts2CreateNodeManager.contains(host))
        {
          target.setProperty("START_NM", toScalar(startNM));
          hosts2CreateNodeManager.add(host);
          writelnDebugMsgToJobLog("Start Node Manager for Host: '" + host + "' is: " + startNM);
        }
        else
        {
          target.setProperty("START_NM", toScalar("false"));
          writelnDebugMsgToJobLog("Start Node Manager for Host: '" + host + "' is: false");
        }

        // get the hosts and credentials
        if (!hosts.contains(host))
        {
          hosts.add(host);
          // The credential string comes from each target's own normalHostCreds reference and is
          // recorded once per host.
          EMCredentialReference credRef = (EMCredentialReference) target.getCredentials().get("normalHostCreds");
          creds.add(FmwProvCommonUtil.getCredentialValue(credRef, host, "host", null));
        }

        // clone any needed servers that are stored to the record beforehand
        String sName = FmwProvisioningModelUtil.getStringTargetProperty(target, "SERVER_NAME_DEST_MANAGED_SERVERS");
        // These values are read back from the target, including the MACHINE_NAME,
        // NM_LISTEN_ADDRESS, START_NM and NM_LISTEN_PORT just set above. Server and node manager
        // therefore share the private host name as address. A missing or non-numeric node manager
        // port makes parseInt throw, which the outer catch reports.
        String sAddress = FmwProvisioningModelUtil.getStringTargetProperty(target, "NM_LISTEN_ADDRESS");
        String sPortDetails = FmwProvisioningModelUtil.getStringTargetProperty(target, "MS_PORT_DETAILS");
        String mName = FmwProvisioningModelUtil.getStringTargetProperty(target, "MACHINE_NAME");
        boolean startNm = Boolean.parseBoolean(FmwProvisioningModelUtil.getStringTargetProperty(target, "START_NM"));
        String nmAddress = FmwProvisioningModelUtil.getStringTargetProperty(target, "NM_LISTEN_ADDRESS");
        int nmport = Integer.parseInt(FmwProvisioningModelUtil.getStringTargetProperty(target, "NM_LISTEN_PORT"));

        // MS_PORT_DETAILS must have at least two comma-separated entries: the number before ':' in
        // the first is the non-SSL port, and in the second the SSL port. For example,
        // "7003:...,7004:..." gives 7003 and 7004. Fewer entries cause an index exception, which
        // is caught by the outer handler.
        String[] portSplit = sPortDetails.split(",");
        int sPort = Integer.parseInt(portSplit[0].split(":")[0]);
        int sSslPort = Integer.parseInt(portSplit[1].split(":")[0]);

        // A machine entity is created in the plan only for a newly named machine, on the first
        // target of its host. Existing machines are only referenced by name.
        if (startNm)
        {
          WebLogicMachine machine = (WebLogicMachine) plan.createEntity(ConfigPlan.ENTITY_TYPE.MACHINE);
          machine.setName(mName);
          machine.setHost(host);
          machine.setNmListenAddress(nmAddress);
          machine.setNmListenPort(nmport);
        }

        // Each new server is a clone of the lowest-indexed managed server under the target's new
        // name. Only the ports for the protocols enabled on the clone are then overridden.
        WebLogicServer server = plan.cloneServer(serverName, context, sName);
        server.setHost(host);
        server.setListenAddress(sAddress);
        if (server.isNonSslEnabled())
        {
          server.setListenPort(sPort);
        }
        if (server.isSslEnabled())
        {
          server.setSslListenPort(sSslPort);
        }

        // Links the server to its machine by name, whether that machine was just created or
        // already existed in the domain.
        plan.setMachineForServer(server, mName);
      }

      // These values go into the nested procedure's configuration data, not this step's own data.
      setScalarData("DOMAIN_TARGET", domainTargetName, scaleUpCdpData);
      writelnDebugMsgToJobLog("DOMAIN_TARGET: " + domainTargetName);

      setScalarData("OH_CREDENTIAL", adminHostCredStr, scaleUpCdpData);
      writelnDebugMsgToJobLog("OH_CREDENTIAL: '" + adminHostCredStr + "'");

      setScalarData("WLS_CREDENTIAL", adminWlsCredStr, scaleUpCdpData);
      writelnDebugMsgToJobLog("WLS_CREDENTIAL: '" + adminWlsCredStr + "'");

      setScalarData("SCALEOUT_PROFILE_LOCATION", profilePath, scaleUpCdpData);
      writelnDebugMsgToJobLog("SCALEOUT_PROFILE_LOCATION: '" + profilePath + "'");

      setScalarData("CREATE_FMW_IF_REQUIRED", createMWHIfRequired, scaleUpCdpData);
      writelnDebugMsgToJobLog("CREATE_FMW_IF_REQUIRED: " + createMWHIfRequired);

      setScalarData("CHANGE_DEMO_CERT_PERM", changeDemoCertPerm, scaleUpCdpData);
      writelnDebugMsgToJobLog("CHANGE_DEMO_CERT_PERM: " + changeDemoCertPerm);

      setListValue("DEST_HOST_LIST", hosts, scaleUpCdpData);
      setListValue("DEST_HOST_CREDENTIAL_LIST", creds, scaleUpCdpData);

      // The plan's machines and servers are saved into the same configuration data. The whole
      // configuration is then registered under "scaleUpConfigData" so the nested procedure can run
      // with it.
      plan.saveMachines(scaleUpCdpData, this.getProcedureManager(), false);
      plan.saveServers(scaleUpCdpData, this.getProcedureManager(), false);

      // now that we have the scaleup cdp data, set it in the configdata mapping
      setConfigData("scaleUpConfigData", scaleUpCdpData);

    }
    catch (Exception e)
    {
      throwException("Error preparing MwaaS Scale Up DP", e);
    }
    writelnSeparatorMsgToJobLog();
    return "";
  }

  /**
   *
   * This method gets the machine name associated with the 'host' from the OMS repo
   *
   * @param host
   *          : Host name
   * @return : machineName for the host
   */
  private String getMachineName(String host) throws Exception
  {
    // Returns the CurrentMachine property of the first non-admin WebLogic server found on the
    // host. It returns null when no domain member matches, which makes execute generate a new
    // machine name.
    String machineName = null;
    TargetManager tgtManager = TargetManager.getInstance();

    for (ExtendedTarget member : domainMembers)
    {
      if (member.getType().equals("weblogic_j2eeserver") && member.getHost().equals(host))
      {
        TargetInstance inst = tgtManager.getTargetInstance(member.getName(), member.getType());
        String isAdminServer = inst.getProperty("isAdminServer");
        // Only an explicit "NO" (any case) counts as a managed server. Admin servers and servers
        // without the isAdminServer property are skipped.
        if (isAdminServer != null && isAdminServer.equalsIgnoreCase("NO"))
        {
          machineName = inst.getProperty("CurrentMachine");
          break;
        }
      }
    }
    writelnDebugMsgToJobLog("Machine Name: " + machineName);
    return machineName;
  }
}
