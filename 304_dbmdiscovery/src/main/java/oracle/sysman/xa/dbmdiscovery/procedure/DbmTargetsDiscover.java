package oracle.sysman.xa.dbmdiscovery.procedure;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMFileOutput;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.DiscoveredTargetFactory;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.Prereq;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;
import oracle.sysman.xa.provisioning.Util;

/**
 * The procedure engine calls execute with an ExecutionContext, and all work happens in that single
 * call, which relies on the private helpers below for map updates and input checks. The class
 * holds no state besides the logger, so isRoceSwitch and validateCredentialFormat, though instance
 * methods, read nothing from the instance.
 */
public class DbmTargetsDiscover implements Function {
    private static final Logger mLog = Logger.getLogger(DbmTargetsDiscover.class);


    /**
     * Returns null on every path that does not throw, and ignores arg; all inputs come from
     * execution data variables and all results go to map variables, the job output and the output
     * file. Steps run in a fixed order that later steps depend on: validation, optional virtual
     * platform registration, the first (switch) discovery, switch credential checks, the second
     * discovery, three passes over its targets, credential tests, prerequisite reporting and the
     * file write. Any failure throws ProcedureException, and the two catch clauses at the end
     * reshape whatever escapes the body.
     */
    @Override
    public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException 
    {
      EMConnection repConn = null;
      Locale m_locale =  EMExecutionContext.getExecutionContext().getLocale();
      // Every user-facing message is looked up in this bundle for the caller's locale, so each key
      // used below must exist there; a missing key looked up inside the try raises
      // MissingResourceException, which the final Throwable catch turns into a ProcedureException
      // carrying its message.
      ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg", m_locale);
      // Declared outside the try so both catch clauses can use it; it stays empty when a failure
      // happens before the execution name is fetched, so those log lines then start with a bare
      // colon.
      String dpname = "";
      try 
       {
        repConn = (EMConnection) ctx.getConnection();
        mLog.info("1: Current job owner is " +  ctx.getJobOwner(), new Object[0]);
        // sc is handed to both discoverTargetsNow calls; cs resolves every credential input of the
        // form first:second into an id and then a reference.
        EMSecurityContext sc = EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        // With no repository connection the method only logs and falls through to return null,
        // running no step and writing nothing to the job output.
        if (repConn == null) {
          mLog.severe("Repository connection returned from context is null", new Object[0]);
        }
        else {
          ProcedureManager procManager = ProcedureManagerFactory.instance(repConn)
            .getManager();
          // The execution name is captured early because both catch clauses prefix their log lines
          // with it.
          dpname = procManager.getExecution(ctx.getExecutionGUID()).getName();
          if (procManager == null) {
            mLog.severe("Procmanager returned from context is null", new Object[0]);
          }
          else {
            ExecutionData execData = ctx.getExecutionData();
            String emdUrl;
            String discAgentName;
            String discAgentVersion;

            // configMap supplies every configuration input read below; some are read with
            // getMapScalarProp and others with getMapScalarPropOpt, and several are tested with
            // TextUtil.isNullOrEmpty or a null check before use.
            Variable configVar = execData.getVar("configMap");
            MapValue configMap = (MapValue) configVar.getValue();
            emdUrl = Util.getMapScalarProp(configMap, "discoveryAgentUrl"); 
            ArrayList<String> monAgentList = Util.getMapListProp(configMap, "monitorAgentUrl");
            String isRemoteAgentStr = Util.getMapScalarProp(configMap, "isRemoteAgent");
            String isIPV6Str = Util.getMapScalarProp(configMap, "isIPV6");
            String isStaticStr = Util.getMapScalarPropOpt(configMap, "isStatic");
            String ibSwitchName = Util.getMapScalarPropOpt(configMap, "ibSwitchName");
            String roceSwitchName = Util.getMapScalarPropOpt(configMap, "roceSwitchName");
            String outputFile = Util.getMapScalarProp(configMap, "outputFileLoc"); 
            String cnSnmpSub = Util.getMapScalarPropOpt(configMap, "computenodeSnmpSub");
            String cnAsrSub = Util.getMapScalarPropOpt(configMap, "computenodeAsrSub");
            String cellSnmpSub = Util.getMapScalarPropOpt(configMap, "cellSnmpSub");
            String cellAsrSub = Util.getMapScalarPropOpt(configMap, "cellAsrSub");
            String cellMetricSrc = Util.getMapScalarProp(configMap, "cellMetricSrc");
            String cellHttpsProtocol = Util.getMapScalarPropOpt(configMap, "HttpsProtocol");
            String cellTrustSSC = Util.getMapScalarPropOpt(configMap, "TrustSelfSignedCert");
            String networkType = Util.getMapScalarPropOpt(configMap, "networkType");
            String cnIlomRestSupport = Util.getMapScalarPropOpt(configMap, "ilomVersionSupportRest");
            // Turned on only when ilomVersionSupportRest is "true" and its credential has been
            // read further down; each ILOM entry written later records this flag.
            boolean isCnIlomRestSupport = false;
            // Check networkType
            if (networkType == null || networkType.trim().equals("")) {
              networkType = "ib";
            } else {
              if ((!networkType.equalsIgnoreCase("ib")) && (!networkType.equalsIgnoreCase("roce"))) {
                throw new ProcedureException(msgBundle.getString("NETWORK_TYPE_ERROR"));
              }
            }
            // Check CellMetricSource
            if (!TextUtil.isNullOrEmpty(cellMetricSrc) && "RESTAPI".equalsIgnoreCase(cellMetricSrc.trim())) {
                if (TextUtil.isNullOrEmpty(cellHttpsProtocol)) {
                    ctx.writeOutput(msgBundle.getString("NO_PROTOCOL_PROVIDED") + "\n");
                    cellHttpsProtocol = "TLSv1.2";
                   }
                if (TextUtil.isNullOrEmpty(cellTrustSSC)) {
                    ctx.writeOutput(msgBundle.getString("NO_TURSTSELSIGNEDCERT_PROVIDED") + "\n");
                    cellTrustSSC = "1";
                   }
                  }
            // Optional display names; when non-empty they replace the discovered names of the
            // dbmachine and grid targets in the map and the file, and are read nowhere else.
            String dbmCustName = Util.getMapScalarPropOpt(configMap, "DBMachineName");
            String cellSysCustName = Util.getMapScalarPropOpt(configMap, "ExadataGridName");
            // Stays "1" unless the first pass over the discovered targets finds a dbmachine that
            // already exists in the repository; only a new machine must pass the minimum component
            // check near the end.
            String isNewDbmStr = "1";

            // Two slots, primary and backup. One supplied URL fills both, so [u1] gives {u1, u1};
            // two or more give {u1, u2} and extra URLs are ignored; an empty list aborts. Later
            // code picks a random slot as monitor and the other as backup, which with one URL
            // makes both the same agent.
            String monAgentUrl[] = new String[2];
            if (monAgentList.size() == 1) {
              monAgentUrl[0] = monAgentList.get(0);
              monAgentUrl[1] = monAgentList.get(0);
            }
            else if (monAgentList.size() > 1){
              monAgentUrl[0] = monAgentList.get(0);
              monAgentUrl[1] = monAgentList.get(1);
            }
            else {
              throw new ProcedureException(msgBundle.getString("MON_AGENT_INPUT_ERR"));
            }
            // These flags are true only for the exact string "1"; "true" or "yes" count as false
            // here, and validateBooleanInput below rejects such values for isIPV6 and
            // isRemoteAgent.
            boolean remoteAgentDisc = isRemoteAgentStr.equals("1");
            boolean isIPV6 = isIPV6Str.equals("1");
            boolean isStatic = isStaticStr.equals("1");

            //check if all agent inputs are valid url format
            StringBuilder urlErrMsg = new StringBuilder();
            if (!DbMachineUtil.verifyAgentEmdUrl(emdUrl)) {
              urlErrMsg.append("Invalid agent url input: " + emdUrl + "\n");
            }
            if (!DbMachineUtil.verifyAgentEmdUrl(monAgentUrl[0])) {
              urlErrMsg.append("Invalid agent url input: " + monAgentUrl[0] + "\n");
            }
            if (!monAgentUrl[1].equals(monAgentUrl[0])) {
              if (!DbMachineUtil.verifyAgentEmdUrl(monAgentUrl[1])) {
                urlErrMsg.append("Invalid agent url input: " + monAgentUrl[1] + "\n");
              }
            }
            if (urlErrMsg.length() > 0) {
              ctx.writeOutput(urlErrMsg.toString());
              throw new ProcedureException(msgBundle.getString("CHECK_AGENT_INPUT"));
              }

            // Check the agent is up-to-date - begin
            discAgentName = DbMachineUtil.getEmdTargetName(emdUrl);

            discAgentVersion = DbMachineUtil.getAgentVersion(repConn, discAgentName, "oracle_emd");
            // An empty version string is reported as AGENT_VERSION_NOT_FOUND with the agent name;
            // a version such as 13.1.0.0.0 compares below 13.2.0.0.0 and fails with
            // MIN_AGENT_VERSION_NOT_MET, naming the found version.
            if (discAgentVersion.isEmpty()) {
              throw new ProcedureException(MessageFormat.format(msgBundle.getString("AGENT_VERSION_NOT_FOUND"), discAgentName));
            }
            else if (VersionUtil.compareVersions(discAgentVersion, "13.2.0.0.0") < 0) {
              throw new ProcedureException(MessageFormat.format(msgBundle.getString("MIN_AGENT_VERSION_NOT_MET"), discAgentVersion));
            }
            // Check the agent is up-to-date - end

            //If the IB switch name if not IP and host name cannot be resolved, throw exception
            final String checkIbResult;
            if (networkType.equalsIgnoreCase("roce")) {
              checkIbResult = checkIbName(roceSwitchName, isIPV6, msgBundle, networkType);
            } else {
              checkIbResult = checkIbName(ibSwitchName, isIPV6, msgBundle, networkType);
            }
            if (!checkIbResult.isEmpty()) {
              throw new ProcedureException(checkIbResult);
            }

            //Check cell metric input 
            if (cellMetricSrc.equalsIgnoreCase("CellCLI")) {
              cellMetricSrc = "CellCLI";
            } else if (cellMetricSrc.equalsIgnoreCase("ExaCLI")) {
              cellMetricSrc = "ExaCLI";
            } else if (cellMetricSrc.equalsIgnoreCase("RESTAPI")) {
                cellMetricSrc = "RESTAPI";
            } else {
              throw new ProcedureException(msgBundle.getString("CELL_METRIC_INPUT_ERR"));
            }

            // Check IPV6
            if (!validateBooleanInput(isIPV6Str)) { 
              throw new ProcedureException(MessageFormat.format(msgBundle.getString("INVALID_BOOLEAN_INPUT"), "isIPV6"));
            }
            if (!validateBooleanInput(isRemoteAgentStr)) {
              throw new ProcedureException(MessageFormat.format(msgBundle.getString("INVALID_BOOLEAN_INPUT"), "isRemoteAgent"));
            }

            // warn not supported options
            if (cnAsrSub != null && !"".equals(cnAsrSub)) {
              ctx.writeOutput(MessageFormat.format(msgBundle.getString("OPTION_NOT_SUPPORTED"), "computenodeAsrSub") + "\n\n");
            }
            if (cellAsrSub != null && !"".equals(cellAsrSub)) {
              ctx.writeOutput(MessageFormat.format(msgBundle.getString("OPTION_NOT_SUPPORTED"), "cellAsrSub") + "\n\n");
            }

            // Check validity of Compute node and cell SNMP substitution inputs
            if (!validateBooleanInput(cnSnmpSub)) {
              throw new ProcedureException(MessageFormat.format(msgBundle.getString("INVALID_BOOLEAN_INPUT"), "computenodeSnmpSub"));
            }
            if (!validateBooleanInput(cellSnmpSub)) {
              throw new ProcedureException(MessageFormat.format(msgBundle.getString("INVALID_BOOLEAN_INPUT"), "cellSnmpSub"));
            }

            // If the discovery agent runs on a virtual Linux x64 host and is not a remote agent,
            // the virtualization infrastructure plugin has to be deployed

            StringBuilder pluginErrMsg = new StringBuilder();
            // The VI checks apply only to a virtual host used as a local discovery agent; the
            // empty branch means a remote agent skips them. The VI plugin must then be present on
            // the OMS side, and both the OMS and agent copies must be at least 13.2.2.0.0.
            if (isAgentLinuxX64HostVirtual(repConn, emdUrl)) {
              if (remoteAgentDisc) {
              }
              else {
                if (!isViPluginDeployedOnOMS())
                  throw new ProcedureException(msgBundle.getString("EMCLI_VI_OMS_ERROR"));
        
                // Versions are looked up once on the OMS side and once for the discovery agent
                // named from the discovery URL.
                String omsViPluginVersion = DbMachineUtil.getOmsPluginVersion("oracle.sysman.vi", "Plugin");
                String agentViPluginVersion = DbMachineUtil.getAgentPluginVersion(repConn, "oracle.sysman.vi", "Discovery", discAgentName);
                // checkVersion returns a message key or an empty string; a non-empty key selects
                // the message text, which is then filled with a label, the found version and the
                // required minimum.
                String omsViCheck = checkVersion(omsViPluginVersion, "13.2.2.0.0");
                String agentViCheck = checkVersion(agentViPluginVersion, "13.2.2.0.0");
                if (!omsViCheck.isEmpty()) {
                  pluginErrMsg.append(MessageFormat.format(msgBundle.getString(omsViCheck), "OMS oracle.sysman.vi", omsViPluginVersion, "13.2.2.0.0") + "\n");
                }
                if (!agentViCheck.isEmpty()) {
                  pluginErrMsg.append(MessageFormat.format(msgBundle.getString(agentViCheck), "Agent oracle.sysman.vi", agentViPluginVersion, "13.2.2.0.0") + "\n");
                }
              }
            }
          
            String omsXaPluginVersion = DbMachineUtil.getOmsPluginVersion("oracle.sysman.xa", "Plugin");
            String agentXaPluginVersion = DbMachineUtil.getAgentPluginVersion(repConn, "oracle.sysman.xa", "Discovery", discAgentName);
            String omsSiPluginVersion = DbMachineUtil.getOmsPluginVersion("oracle.sysman.si", "Plugin");
            String agentSiPluginVersion = DbMachineUtil.getAgentPluginVersion(repConn, "oracle.sysman.si", "Discovery", discAgentName);
            // xa needs 13.2.2.0.0 and si needs 13.2.3.0.0 on both sides; for example an OMS si
            // version of 13.2.2.0.0 yields PLUGIN_MIN_VERSION_NOT_MET.
            String omsXaCheck = checkVersion(omsXaPluginVersion, "13.2.2.0.0");
            String agentXaCheck = checkVersion(agentXaPluginVersion, "13.2.2.0.0");
            String omsSiCheck = checkVersion(omsSiPluginVersion, "13.2.3.0.0");
            String agentSiCheck = checkVersion(agentSiPluginVersion, "13.2.3.0.0");
            if (!omsXaCheck.isEmpty()) {
              pluginErrMsg.append(MessageFormat.format(msgBundle.getString(omsXaCheck), "OMS oracle.sysman.xa", omsXaPluginVersion, "13.2.2.0.0") + "\n");
            }
            // A missing agent xa version is reported only when the OMS xa check also failed; with
            // OMS xa at 13.2.2.0.0 or later, an agent result of PLUGIN_NO_VERSION_ERR adds
            // nothing, while an agent version below the minimum is still reported.
            if (!agentXaCheck.isEmpty() && (!agentXaCheck.equals("PLUGIN_NO_VERSION_ERR") || !omsXaCheck.isEmpty())) {
              pluginErrMsg.append(MessageFormat.format(msgBundle.getString(agentXaCheck), "Agent oracle.sysman.xa", agentXaPluginVersion, "13.2.2.0.0") + "\n");
            }
            if (!omsSiCheck.isEmpty()) {
              pluginErrMsg.append(MessageFormat.format(msgBundle.getString(omsSiCheck), "OMS oracle.sysman.si", omsSiPluginVersion, "13.2.3.0.0") + "\n");
            }
            if (!agentSiCheck.isEmpty()) {
              pluginErrMsg.append(MessageFormat.format(msgBundle.getString(agentSiCheck), "Agent oracle.sysman.si", agentSiPluginVersion, "13.2.3.0.0") + "\n");
            }
            if (pluginErrMsg.length() > 0) {
              ctx.writeOutput(pluginErrMsg.toString());
              throw new ProcedureException(msgBundle.getString("PLUGIN_CHECK_ERR"));
            }

            // if virtual platforms are to be discovered, submit a hypervisor registration job
            Variable vpTgtVar = execData.getVar("vpTargetMap");
            if (vpTgtVar != null) {
              MapValue vpTgtMap = (MapValue) vpTgtVar.getValue();

              // Retrieve virtual platform input properties
              ArrayList<String> nameList = Util.getMapListPropOpt(vpTgtMap, "name");
              // Every hypervisor entry is tied to the agent target of the first monitor URL
              // through the targetNames job variable.
              String agent1Name = DbMachineUtil.getEmdTargetName(monAgentUrl[0]);
              DbMachineUtil.getEmdTargetName(monAgentUrl[1]);

              if (!nameList.isEmpty()) {
                // Verify virtual infra plugin is on OMS
                if (!isViPluginDeployedOnOMS())
                {
                  throw new ProcedureException(msgBundle.getString("EMCLI_VI_OMS_ERROR"));
                }

                String nameParam = "-name=";
                String agentParam = "-agent=";
                String backupAgentParam = "-failover_agent=";
                String credentialParam = "-credentials=PrivilegeType:none;";

                // Retrieve credentials on virtual platform
                String vpCredStr = Util.getMapScalarPropOpt(vpTgtMap, "vpCred");
                // vpCred must split into exactly two parts; the first part is passed as the first
                // argument to getCredentialId and also names the job. A failure to load the
                // credential is logged and reported with the raw input string.
                String vpCreds[] = vpCredStr.split(":");
                validateCredentialFormat(vpCreds, "vpCred", msgBundle);
                EMCredential vpCred;
                try {
                  String vpCredId = cs.getCredentialId(vpCreds[0], vpCreds[1]);
                  EMCredentialReference vpCredRef = cs.getCredentialReference(vpCredId);
                  vpCred = vpCredRef.getCredential();
                } catch (EMCredentialException emce) {
                  mLog.severe("Exception occurred while fetching virtual platform credentail", emce);
                  throw new ProcedureException(MessageFormat.format(msgBundle.getString("VP_CRED_FETCH_ERR_MSG"),
                                                                    vpCredStr));
                }
                String vpCredType = vpCred.getCredTypeName();
                // Only DMOvsSshKeyCreds and DMOvsBasicCreds are accepted; both supply OVSUsername
                // and OVSPassword, and the key type adds key material, with PassPhrase read only
                // when present so it otherwise stays empty.
                if (!vpCredType.equals("DMOvsSshKeyCreds") && !vpCredType.equals("DMOvsBasicCreds")) {
                  mLog.severe("Unexpected credential type " + vpCredType + " used.", new Object[0]);
                  throw new ProcedureException(MessageFormat.format(msgBundle.getString("VP_CRED_TYPE_ERR_MSG"),
                                      vpCredType));
                }

                String ovsUsername = new String(vpCred.getAttributeValue("OVSUsername"));
                String ovsPassword = new String(vpCred.getAttributeValue("OVSPassword"));
                String passPhrase = "";
                String publicKey = "";
                String privateKey = "";
                String addVpCmd[] = new String[6];
                boolean isSshKeyCred = false;

                if (vpCredType.equalsIgnoreCase("DMOvsSshKeyCreds")) {
                  isSshKeyCred = true;

                  if (vpCred.getAttributeValue("PassPhrase") != null) {
                    passPhrase = new String(vpCred.getAttributeValue("PassPhrase"));
                  }
                  publicKey = new String(vpCred.getAttributeValue("SshPublicKey"));
                  privateKey = new String(vpCred.getAttributeValue("SshPrivateKey"));
                  addVpCmd = new String[8];
                }

                addVpCmd[0] = "emcli";
                addVpCmd[1] = "add_virtual_platform";

                // all job parameters are arrays of the same size, collected in lists first
                int vpCount = nameList.size();
                String jobExecID = "";
                String jobStatus = "";

                boolean[] isDiscovered = new boolean[vpCount];
                // The first part of the vpCred input, used only to build the job name.
                String emUser = vpCreds[0];

                // Twenty-six lists are filled in lock step: each hypervisor not yet in the
                // repository adds exactly one entry to every list, so index k in each list, and
                // later in each job array, describes the same hypervisor. Unused values are added
                // as null to keep all lengths equal.
                List<String> hypervisorTargetNameList = new ArrayList<String>();
                List<String> monitoringAgentUrlList = new ArrayList<String>();
                List<String> failoverMonitoringAgentUrlList = new ArrayList<String>();
                List<String> isPrivilegedUserList = new ArrayList<String>();
                List<String> credentialTypeList = new ArrayList<String>();
                List<String> userNameList = new ArrayList<String>();
                List<String> passwordList = new ArrayList<String>();
                List<String> sshPrivateKeyList = new ArrayList<String>();
                List<String> sshPublicKeyList = new ArrayList<String>();
                List<String> passPhraseList = new ArrayList<String>();
                List<String> runPrivilegeTypeList = new ArrayList<String>();
                List<String> sudoCommandList = new ArrayList<String>();
                List<String> pbCommandList = new ArrayList<String>();
                List<String> pbPasswordPromptList = new ArrayList<String>();
                List<String> pbProfileList = new ArrayList<String>();
                List<String> runAsList = new ArrayList<String>();
                List<String> targetNamesList = new ArrayList<String>();
                List<String> prop_commentList = new ArrayList<String>();
                List<String> prop_contactList = new ArrayList<String>();
                List<String> prop_costcenterList = new ArrayList<String>();
                List<String> prop_depList = new ArrayList<String>();
                List<String> prop_statusList = new ArrayList<String>();
                List<String> prop_businessList = new ArrayList<String>();
                List<String> prop_locationList = new ArrayList<String>();
                List<String> enablePtyList = new ArrayList<String>();
                List<String> timeoutList = new ArrayList<String>();

                for (int i = 0; i < vpCount; i++) {
                  String vpName = nameList.get(i);
                  // Each hypervisor gets a header line in the job output before its checks run.
                  ctx.writeOutput(MessageFormat.format(msgBundle.getString("ADD_VP_TARGET_HEADER"), vpName) + "\n");

                  // Skip discover sub job if virtual platform target is already in repository
                  if (DiscoveryUtil.isExistingTarget(vpName, "oracle_si_virtual_platform")) {
                    mLog.info("VP target " + vpName + " exists in system already, will skip virual platform discovery for this target. ", new Object[0]);
                    ctx.writeOutput(MessageFormat.format(msgBundle.getString("VP_EXIST_MSG"), vpName) + "\n\n");
                    isDiscovered[i] = true;
                  }
                  else {
                    try {
                      // Resolves the name and probes it with a 60 second timeout; an unreachable,
                      // unresolvable or unprobeable host stops the whole procedure before any job
                      // is submitted, even when earlier hypervisors passed.
                      InetAddress address = InetAddress.getByName(vpName);
                      boolean vpAvailable = address.isReachable(60000);
                      if (!vpAvailable) {
                        throw new ProcedureException(MessageFormat.format(msgBundle.getString("VP_UNREACHABLE_ERR"), vpName));
                      }
                    }
                    catch (UnknownHostException uhe) {
                      mLog.severe(uhe.getMessage(), new Object[0]);
                      ctx.writeOutput(uhe.getMessage());
                      throw new ProcedureException(MessageFormat.format(msgBundle.getString("VP_UNRESOLVABLE_ERR"), vpName));
                    }
                    catch (IOException ioe) {
                      mLog.severe(ioe.getMessage(), new Object[0]);
                      ctx.writeOutput(ioe.getMessage());
                      throw new ProcedureException(MessageFormat.format(msgBundle.getString("VP_IO_ERR"), vpName));
                    }
                    // Add all properties to corresponding arrayList for discovery job
                    hypervisorTargetNameList.add(vpName);
                    monitoringAgentUrlList.add(monAgentUrl[0]);
                    failoverMonitoringAgentUrlList.add(monAgentUrl[1]);
                    targetNamesList.add(agent1Name);
                    enablePtyList.add(null);
                    // Every hypervisor gets the same fixed value 90, passed as
                    // metric_execution_timeout.
                    timeoutList.add("90");
                    prop_commentList.add(null);
                    prop_contactList.add(null);
                    prop_costcenterList.add(null);
                    prop_depList.add(null);
                    prop_statusList.add(null);
                    prop_businessList.add(null);
                    prop_locationList.add(null);
                    // Registration uses a privileged user with privilege delegation type none and
                    // no run-as user for every hypervisor.
                    isPrivilegedUserList.add("true");
                    runAsList.add(null);
                    runPrivilegeTypeList.add("none");
                    userNameList.add(ovsUsername);
                    passwordList.add(ovsPassword);
                    // The credential type label follows the stored credential type; username and
                    // password are added in both cases, while the key fields stay null for plain
                    // host credentials.
                    if (isSshKeyCred) {
                      credentialTypeList.add("SSH Key Credentials");
                      sshPublicKeyList.add(publicKey);
                      sshPrivateKeyList.add(privateKey);
                      passPhraseList.add(passPhrase);
                      sudoCommandList.add(null);
                      pbCommandList.add(null);
                      pbPasswordPromptList.add(null);
                      pbProfileList.add(null);
                    }
                    else {
                      credentialTypeList.add("Host Credentials");
                      sshPrivateKeyList.add(null);
                      sshPublicKeyList.add(null);
                      passPhraseList.add(null);
                      sudoCommandList.add(null);
                      pbCommandList.add(null);
                      pbPasswordPromptList.add(null);
                      pbProfileList.add(null);
                    }                        
                  }
                } // end for
                // When every hypervisor already exists, no job is submitted, no polling happens
                // and the final check has nothing left to look up.
                if (hypervisorTargetNameList.size() > 0) {
                  // Each list becomes an array of its own length; by the lock-step rule above, all
                  // arrays have hypervisorTargetNameList.size() elements.
                  String hypervisorTargetNameArray[] = new String[hypervisorTargetNameList.size()];
                  hypervisorTargetNameList.toArray(hypervisorTargetNameArray);
                  String monitoringAgentUrlArray[] = new String[monitoringAgentUrlList.size()];
                  monitoringAgentUrlList.toArray(monitoringAgentUrlArray);
                  String failoverMonitoringAgentUrlArray[] = new String[failoverMonitoringAgentUrlList.size()];
                  failoverMonitoringAgentUrlList.toArray(failoverMonitoringAgentUrlArray);
                  String privilegedUserArray[] = new String[isPrivilegedUserList.size()];
                  isPrivilegedUserList.toArray(privilegedUserArray);
                  String credentialTypeArray[] = new String[credentialTypeList.size()];
                  credentialTypeList.toArray(credentialTypeArray);
                  String userNameArray[] = new String[userNameList.size()];
                  userNameList.toArray(userNameArray);
                  String passwordArray[] = new String[passwordList.size()];
                  passwordList.toArray(passwordArray);
                  String sshPrivateKeyArray[] = new String[sshPrivateKeyList.size()];
                  sshPrivateKeyList.toArray(sshPrivateKeyArray);
                  String sshPublicKeyArray[] = new String[sshPublicKeyList.size()];
                  sshPublicKeyList.toArray(sshPublicKeyArray);
                  String passPhraseArray[] = new String[passPhraseList.size()];
                  passPhraseList.toArray(passPhraseArray);
                  String runPrivilegeTypeArray[] = new String[runPrivilegeTypeList.size()];
                  runPrivilegeTypeList.toArray(runPrivilegeTypeArray);
                  String sudoCommandArray[] = new String[sudoCommandList.size()];
                  sudoCommandList.toArray(sudoCommandArray);
                  String pbCommandArray[] = new String[pbCommandList.size()];
                  pbCommandList.toArray(pbCommandArray);
                  String pbPasswordPromptArray[] = new String[pbPasswordPromptList.size()];
                  pbPasswordPromptList.toArray(pbPasswordPromptArray);
                  String pbProfileArray[] = new String[pbProfileList.size()];
                  pbProfileList.toArray(pbProfileArray);
                  String runAsArray[] = new String[runAsList.size()];
                  runAsList.toArray(runAsArray);
                  String commentArray[] = new String[prop_commentList.size()];
                  prop_commentList.toArray(commentArray);
                  String contactArray[] = new String[prop_contactList.size()];
                  prop_contactList.toArray(contactArray);
                  String costcenterArray[] = new String[prop_costcenterList.size()];
                  prop_costcenterList.toArray(costcenterArray);
                  String departmentArray[] = new String[prop_depList.size()];
                  prop_depList.toArray(departmentArray);
                  String lifeCycleStatusArray[] = new String[prop_statusList.size()];
                  prop_statusList.toArray(lifeCycleStatusArray);
                  String businessArray[] = new String[prop_businessList.size()];
                  prop_businessList.toArray(businessArray);
                  String locationArray[] = new String[prop_locationList.size()];
                  prop_locationList.toArray(locationArray);
                  String targetNamesArray[] = new String[targetNamesList.size()];
                  targetNamesList.toArray(targetNamesArray);
                  String enablePtyArray[] = new String[enablePtyList.size()];
                  enablePtyList.toArray(enablePtyArray);
                  String timeoutArray[] = timeoutList.toArray(new String[timeoutList.size()]);

                  // Build job parameters
                  String jobName = "ViDmRegisterMultipleHypervisor_" + (emUser.length() > 9 ? emUser.substring(0, 9) : emUser) +
                  "_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
                  // The job type name selects the registration job that runs separately from this
                  // step and reads the arrays added below.
                  Job registerMultipleHypervisorJob = Job.createForNew(jobName, "ViDmRegisterMultipleHypervisor", "Register Multiple Hypervisors");
                  // Each array goes in under a fixed variable name; the receiving job reads them
                  // by name and pairs entries by index.
                  registerMultipleHypervisorJob.addVariable(new JobVariable("server_names",hypervisorTargetNameArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("agent_urls",monitoringAgentUrlArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("failover_agent_urls",failoverMonitoringAgentUrlArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("priv_users",privilegedUserArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("cred_types",credentialTypeArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("host_usernames",userNameArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("host_passwords",passwordArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("ssh_pvt_keys",sshPrivateKeyArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("ssh_pub_keys",sshPublicKeyArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("passphrases",passPhraseArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("pdp_types",runPrivilegeTypeArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("sudo_commands",sudoCommandArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("pb_commands",pbCommandArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("pb_password_prompts",pbPasswordPromptArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("profiles",pbProfileArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("run_as_users",runAsArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("metric_execution_timeout", timeoutArray));
                  registerMultipleHypervisorJob.addVariable(new JobVariable("prop_comment", commentArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("prop_contact", contactArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("prop_costcenter", costcenterArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("prop_department", departmentArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("prop_lifecyclestatus", lifeCycleStatusArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("prop_lineofbusiness", businessArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("prop_location", locationArray)); 
                  registerMultipleHypervisorJob.addVariable(new JobVariable("targetNames",targetNamesArray));
                  registerMultipleHypervisorJob.addVariable(new JobVariable("enable_ptys",enablePtyArray));

                  // Submit job
                  JobManager.instance().submitJob(repConn, registerMultipleHypervisorJob); 
                  jobExecID = registerMultipleHypervisorJob.getExecutionId();
                  ctx.writeOutput(MessageFormat.format(msgBundle.getString("RUN_JOB_NOW"), jobName, jobExecID) +"...\n\n");

                  // Poll the job status once a minute, at most 30 times
                  for (int j = 0; j < 30; j++) {
                    Thread.sleep(60000);

                    jobStatus = DiscoveryUtil.getJobStatusByExecutionID(repConn, jobExecID);
                    if (jobStatus.equalsIgnoreCase("Succeeded") || jobStatus.equalsIgnoreCase("Failed")) {
                      break;
                    }
                    else {
                      mLog.info("Done checking VP jobs for the " + j + " time. ", new Object[0]);
                    }
                  }
                  // Logged after the loop whether the job finished or the 30 polls ran out.
                  mLog.info("Virtual platform job has been completed. ", new Object[0]);

                  // Can't proceed if VP target discovery failed.
                  boolean allVpDiscovered = true;
                  for (int i = 0; i < vpCount; i++) {
                    if (isDiscovered[i] == false) {
                      isDiscovered[i] = DiscoveryUtil.isExistingTarget(nameList.get(i), "oracle_si_virtual_platform");
                      if (isDiscovered[i] == false) {
                        allVpDiscovered = false;
                        ctx.writeOutput(MessageFormat.format(msgBundle.getString("VP_TARGET_NOT_DISCOVERED"), nameList.get(i)) + "\n\n");
                        mLog.info("Virtual Platform Target " + nameList.get(i) + " has job status " + jobStatus, new Object[0]);
                      }
                      else {
                        ctx.writeOutput(MessageFormat.format(msgBundle.getString("VP_TARGET_DISCOVERED"), nameList.get(i)) + "\n\n");
                      }
                    }
                  }
                  if (!allVpDiscovered) {
                    throw new ProcedureException(msgBundle.getString("VP_TARGET_ERR_MSG"));
                  }
                }
              } // end if !nameList.isEmpty()
            }

            ctx.writeOutput(msgBundle.getString("PERFORM_SYS_CHK_MSG") + "\n\n");

            // Read and validate credential input
            Variable credVar = execData.getVar("credMap");
            MapValue credMap = (MapValue) credVar.getValue();

            String agentCred = Util.getMapScalarProp(credMap, "agentCred");
            String ibSnmpCred = Util.getMapScalarPropOpt(credMap, "ibSnmpCred");
            String ibIlomCred;
            String roceIosCred;
            String sfPath;


            // Which getter reads each input depends on the network: for roce the switch credential
            // and schematic path use getMapScalarProp and the ILOM credential getMapScalarPropOpt,
            // for ib the reverse.
            if (networkType.equalsIgnoreCase("roce")) {
              ibIlomCred = Util.getMapScalarPropOpt(credMap, "ibIlomCred");
              roceIosCred = Util.getMapScalarProp(credMap, "roceSwCred");
              sfPath = Util.getMapScalarProp(configMap, "schematicFilePath"); // Required if roce switches are connected to Cisco switches
            }
            else {
              ibIlomCred = Util.getMapScalarProp(credMap, "ibIlomCred");
              roceIosCred = Util.getMapScalarPropOpt(credMap, "roceSwCred");
              sfPath = Util.getMapScalarPropOpt(configMap, "schematicFilePath");
            }

            EMCredentialReference sfCredRef;
            EMCredentialReference ibIlomCredRef = null;

            // ibIlomCredRef stays null when no ILOM credential is given; it is read only on the ib
            // path and for IB switch targets.
            if (ibIlomCred != null && !ibIlomCred.isEmpty()) {
              String ibIlomCreds[] = ibIlomCred.split(":");
              validateCredentialFormat(ibIlomCreds, "ibIlomCred", msgBundle);
              String ibIlomCredId = cs.getCredentialId(ibIlomCreds[0], ibIlomCreds[1]);
              ibIlomCredRef = cs.getCredentialReference(ibIlomCredId);
            }

            // Read the ILOM REST support
            String cnIlomRestCredName = null;
                   EMCredentialReference cnIlomRestCredRef = null;
                   // REST ILOM support is turned on only by the string "true" in any case; the
                   // ILOM entries later record the credential name itself, not the resolved
                   // reference.
                   if (!TextUtil.isNullOrEmpty(cnIlomRestSupport) && cnIlomRestSupport.equalsIgnoreCase("true")) {
                       cnIlomRestCredName = Util.getMapScalarProp(credMap, "computenodeIlomRestCred");
                       String cnIlomRestCred[] = cnIlomRestCredName.split(":");
                       validateCredentialFormat(cnIlomRestCred, "computenodeIlomRestCred", msgBundle);
                       String cnIlomRestCredId = cs.getCredentialId(cnIlomRestCred[0], cnIlomRestCred[1]);
                       cnIlomRestCredRef = cs.getCredentialReference(cnIlomRestCredId);
                       isCnIlomRestSupport = true;
                      }

            // get skip / add component lists
            Variable componentVar = execData.getVar("componentMap");
            MapValue componentMap = (MapValue) componentVar.getValue();
            ArrayList<String> skipCompList = Util.getMapListPropOpt(componentMap, "skipComponentList");
            ArrayList<String> addCompList = Util.getMapListPropOpt(componentMap, "addComponentList");

            // Filled in place by discoverTargetsNow; both are replaced before the second discovery
            // run.
            Vector<TargetInstance> targetList = new Vector<TargetInstance>();
            Vector<DiscoveryWarning> warnings = new Vector<DiscoveryWarning>();
            // Environment for the first run. Entries added up to the clone below are carried into
            // both runs; later ones go to only one of them.
            DiscoveryCategory discoveryCat = new DiscoveryCategory("ORACLE_DBMACHINE");
            DiscoveryCategory discoveryCatPostIbPop;
            EnvVariable discEnv = new EnvVariable("OMSENV_USE_SI_TARGET_TYPES", "true");
            discoveryCat.addEnvVariable(discEnv);
            discEnv = new EnvVariable("PERFORM_EXAMAN_DISCOVERY", "true");
            discoveryCat.addEnvVariable(discEnv);
            // add parameter OMSENV_LOCALE_LANGUAGE_TAG=<locale.toString()> (e.g. zh_CN) 
            discEnv = new EnvVariable("OMSENV_LOCALE_LANGUAGE_TAG", EMExecutionContext.getExecutionContext().getLocale().toString());
            discoveryCat.addEnvVariable(discEnv);
            // add parameter OMSENV_IS_REMOTE_AGENT_DISCOVERY if it is a remote agent
            if (remoteAgentDisc) {
              discEnv = new EnvVariable("OMSENV_IS_REMOTE_AGENT_DISCOVERY", "true");
              discoveryCat.addEnvVariable(discEnv);
            }
            //OMSENV_IS_STATIC_ONLY_DISCOVERY
            if (isIPV6 || isStatic) {
              discEnv = new EnvVariable("OMSENV_IS_STATIC_ONLY_DISCOVERY", "true");
              discoveryCat.addEnvVariable(discEnv);
            }
            //Read the schematic file host input
            int sfIdx = 0;
            String sfHost = Util.getMapScalarProp(configMap, "schematicFileHost");

            // get the schematic credential
            String sfCredAttrValues[] = new String[2];
            // The schematic host credential is read with the required getter on both network
            // types.
            String sfCred = Util.getMapScalarProp(credMap, "schematicFileHostCred");
            String sfCreds[] = sfCred.split(":");
            validateCredentialFormat(sfCreds, "schematicFileHostCred", msgBundle);
            String sfCredId = cs.getCredentialId(sfCreds[0], sfCreds[1]);
            sfCredRef = cs.getCredentialReference(sfCredId);
            try {
              EMCredential sfCredential = sfCredRef.getCredential();
              String sfCredType = sfCredential.getCredTypeName();
              // The schematic host credential must be a password or SSH host credential; the
              // attribute names read depend on the type, giving a user name in slot 0 and a
              // password or private key in slot 1.
              if (!sfCredType.equals("HostCreds") && !sfCredType.equals("HostSSHCreds")) {
                mLog.severe("Unexpected credential type " + sfCredType + " used.", new Object[0]);
                throw new ProcedureException(MessageFormat.format(msgBundle.getString("SCHE_HOST_CRED_TYPE_ERR_MSG"),
                                    sfCredType));
              }
              if ("HostCreds".equals(sfCredential.getCredTypeName())) {
                sfCredAttrValues[0] = new String(sfCredential.getAttributeValue("HostUserName"));
                sfCredAttrValues[1] = new String(sfCredential.getAttributeValue("HostPassword"));
              }
              else if ("HostSSHCreds".equals(sfCredential.getCredTypeName())) {
                sfCredAttrValues[0] = new String(sfCredential.getAttributeValue("USERNAME"));
                sfCredAttrValues[1] = new String(sfCredential.getAttributeValue("SSH_PVT_KEY"));
              }

              // The path is always passed. If both credential values are empty only the host
              // follows; otherwise the user and then either the password or the private key
              // follow, the secret marked with the encrypted flag.
              discEnv = new EnvVariable("OMSENV_SCHEMATIC_PATH"+Integer.toString(sfIdx), sfPath);
              discoveryCat.addEnvVariable(discEnv);
              if (TextUtil.isNullOrEmpty(sfCredAttrValues[0]) && TextUtil.isNullOrEmpty(sfCredAttrValues[1])) {
                discEnv = new EnvVariable("OMSENV_SCHEMATIC_HOST"+Integer.toString(sfIdx), sfHost);
                discoveryCat.addEnvVariable(discEnv);
              }
              else {
                discEnv = new EnvVariable("OMSENV_SCHEMATIC_HOST"+Integer.toString(sfIdx), sfHost);
                discoveryCat.addEnvVariable(discEnv);
                discEnv = new EnvVariable("OMSENV_SCHEMATIC_USER"+Integer.toString(sfIdx), sfCredAttrValues[0]);
                discoveryCat.addEnvVariable(discEnv);

                //If it is not a SSH credential, separate the username and the password
                if ("HostCreds".equals(sfCredential.getCredTypeName())) {
                  discEnv = new EnvVariable("OMSENV_SCHEMATIC_PW"+Integer.toString(sfIdx), sfCredAttrValues[1], true); // true for encrypted param
                }
                else { // It is a SSH credential
                  discEnv = new EnvVariable("OMSENV_SCHEMATIC_PRIV_KEY"+Integer.toString(sfIdx), sfCredAttrValues[1], true); // true for encrypted param
                }
                discoveryCat.addEnvVariable(discEnv);
              }
            }
            catch (EMCredentialException emce) {
              mLog.severe("Exception occurred while setting schematic file host credentail.", emce);
              throw new ProcedureException(MessageFormat.format(msgBundle.getString("SCHE_HOST_CRED_SET_ERR_MSG"), sfCred));
            }

            // The second discovery starts from a copy of the current environment
            discoveryCatPostIbPop = new DiscoveryCategory("ORACLE_DBMACHINE");
            discoveryCatPostIbPop.setEnvVariables((Vector)discoveryCat.getEnvVariables().clone());

            // Get ib switches: add parameter OMSENV_GET_IB_SWITCHES=true
            discEnv = new EnvVariable("OMSENV_GET_IB_SWITCHES", "true");
            discoveryCat.addEnvVariable(discEnv);
            discoveryCat.setPluginId("oracle.sysman.xa");
            // The discovery agent's host name is derived from its URL and reused for both runs,
            // which differ only in their category.
            String hostname = DbMachineUtil.getEmdHostName(emdUrl);

            DiscoveryUtils.discoverTargetsNow(sc, "oracle.sysman.xa", hostname, emdUrl, targetList, warnings, discoveryCat, true,600);
            // An empty first result is only logged. The run goes on, so on roce the switch name
            // check below then fails because no roce_switch names were collected.
            if (targetList.size() == 0) {
              mLog.severe("Examan Discovery failed. TargetList is empty.", new Object[0]);
            }
            //check if it is roce network
            List<String> roceList = new ArrayList<String>();
            for (TargetInstance ti_new : targetList) {
              if (ti_new.getType().equals("roce_switch")) {
               roceList.add(ti_new.getName());
              }
            }

            boolean isLOSRack = false;
            boolean isX7Rack = false;
            // Scans the first-run targets to decide on static-only discovery for the second run. A
            // cell name with a colon turns isIPV6 on; once it is on, a later cell without a colon
            // throws IPV6_ERR, so the outcome follows list order: with isIPV6 false at the start,
            // [cellA, x:1] passes and [x:1, cellA] throws.
            for (TargetInstance t: targetList) {
              if ("oracle_exadata".equals(t.getType())) {
                if (t.getName().contains(":")) {
                  isIPV6 = true;
                }
                else if (isIPV6 && !t.getName().contains(":")) {
                  // If the user has specified isIPV6 as true and the cell IP is not IPV6 format, throw the exception
                  throw new ProcedureException(msgBundle.getString("IPV6_ERR"));
                }
              }
              else if ("oracle_si_rack".equals(t.getType())) {
                // Rack names containing SL6 or X7 set the rack flags, and so does, for a local
                // agent, a host whose OS mentions linux and whose ARCH mentions sparc.
                if (t.getName().contains("SL6")) {
                  isLOSRack = true;
                }
                if (t.getName().contains("X7")) {
                  isX7Rack = true;
                }
              }
              else if ("host".equals(t.getType()) && !remoteAgentDisc) {
                String os = t.getProperty("OS");
                String arch = t.getProperty("ARCH");
                if (os != null && arch != null) {
                  if (os.toLowerCase().contains("linux") && arch.toLowerCase().contains("sparc")) {
                    isLOSRack = true;
                  }
                }
              }
            }
            
            // Any of these flags, or a roce network, switches the second run to static-only
            // discovery.
            if (isIPV6 || isLOSRack || isX7Rack || networkType.equalsIgnoreCase("roce")) {
              // add parameter OMSENV_IS_STATIC_ONLY_DISCOVERY
              discEnv = new EnvVariable("OMSENV_IS_STATIC_ONLY_DISCOVERY", "true");
              discoveryCatPostIbPop.addEnvVariable(discEnv); // add it to discoveryCatPostIbPop at a new discovery call, will pass on and on
            }

            // add parameter OMSENV_IB_SWITCH_HOSTNAME=<switch name> to discoveryCatPostIbPop
            if (networkType.equalsIgnoreCase("roce")) {
              discEnv = new EnvVariable("OMSENV_IB_SWITCH_HOSTNAME", roceSwitchName);
            }
            else {
              discEnv = new EnvVariable("OMSENV_IB_SWITCH_HOSTNAME", ibSwitchName);
            }
            discoveryCatPostIbPop.addEnvVariable(discEnv);

            //Test IB credentials
            //IB credential setting is optional in roce network type
            if (!networkType.equalsIgnoreCase("roce")) {

              ctx.writeOutput(msgBundle.getString("TEST_IB_CRED") + "\n\n");
              EMCredential ibSwitchCred = null;

              try {
                ibSwitchCred = ibIlomCredRef.getCredential();
                String ibCredType = ibSwitchCred.getCredTypeName();

                // Only password-based or key-based ILOM credentials are accepted for the switch.
                if (!ibCredType.equals("ilom_creds") && !ibCredType.equals("ilom_key_auth_creds")) {
                  mLog.severe("Unexpected credential type " + ibCredType + " used.", new Object[0]);
                  throw new ProcedureException(MessageFormat.format(msgBundle.getString("IB_CRED_TYPE_ERR_MSG"),
                                      ibCredType));
                }

                StringBuffer statusMsgsList = new StringBuffer();
                // Builds a transient oracle_si_switch_oracle_ib entity, reached over ilom-ssh
                // through the discovery agent, with the credential under the ilom_creds_set key,
                // only for a test connection.
                String dispatchUrl = "ilom-ssh://" + ibSwitchName;
                TargetProperty[] props = new TargetProperty[1];
                props[0] = new TargetProperty("dispatch.url",dispatchUrl,"INSTANCE");

                ManageableEntity me = new ManageableEntity("oracle_si_switch_oracle_ib", ibSwitchName);
                HashMap<String, EMCredential> credsMap = new HashMap<String, EMCredential>();
                credsMap.put("ilom_creds_set", ibSwitchCred);
                me.setMonitoringCredentials(credsMap);
                me.setAgent(emdUrl);
                me.setProperties(props);

                //Testing the IB cred through a test connection
                List<String> ibSwitchExceptions = EntityManager.testConnection(repConn, me);
                if (ibSwitchExceptions != null && ibSwitchExceptions.size() != 0) {
                    for (String exception: ibSwitchExceptions) {
                      statusMsgsList.append(exception).append("\n");
                    }
                    ctx.writeOutput(statusMsgsList.toString() + "\n\n");
                    throw new ProcedureException(msgBundle.getString("IB_CRED_FAIL_MSG"));
                }
                
                //Setting ilomCred for subsequent examan discovery 
                discEnv = new EnvVariable("OMSENV_ILOMUSER_NAME", new String(ibSwitchCred.getAttributeValue("username")));
                discoveryCatPostIbPop.addEnvVariable(discEnv); // add it to discoveryCatPostIbPop at a new discovery call, will pass on and on

                if ("ilom_creds".equals(ibSwitchCred.getCredTypeName())) {
                    discEnv = new EnvVariable("OMSENV_ILOMUSER_PWD", new String(ibSwitchCred.getAttributeValue("password")), true);
                    discoveryCatPostIbPop.addEnvVariable(discEnv); // add it to discoveryCatPostIbPop at a new discovery call, will pass on and on
                }
                else if ("ilom_key_auth_creds".equals(ibSwitchCred.getCredTypeName())) {
                    discEnv = new EnvVariable("OMSENV_ILOMUSER_PRIV_KEY_FILE", new String(ibSwitchCred.getAttributeValue("privatekeyfile")), true);
                    discoveryCatPostIbPop.addEnvVariable(discEnv); // add it to discoveryCatPostIbPop at a new discovery call, will pass on and on
                }
            } 
              catch(EMCredentialException emce) {
                  mLog.severe("Exception occurred while fetching ibswitch credentail", emce);
                  throw new ProcedureException (MessageFormat.format(msgBundle.getString("IB_CRED_FETCH_ERR_MSG"),ibIlomCred));
              }
              ctx.writeOutput(msgBundle.getString("IB_CRED_PASS") + "\n\n");
            }
            else {
              //Verify the input roce switch name is a roce switch in the examan discovery output
              if (!isRoceSwitch(roceSwitchName, roceList)) {
                 throw new ProcedureException(msgBundle.getString("ROCE_SWITCH_NAME_ERROR"));
              }
              //Set the env variable for network type to roce
              discEnv = new EnvVariable("OMSENV_NETWORK_TYPE", "roce");
              discoveryCatPostIbPop.addEnvVariable(discEnv);
            }

            // re- run Examan Discovery
            // add parameter OMSENV_GET_IB_SWITCHES=false
            discEnv = new EnvVariable("OMSENV_GET_IB_SWITCHES", "false");
            discoveryCatPostIbPop.addEnvVariable(discEnv);
            discoveryCatPostIbPop.setPluginId("oracle.sysman.xa");
            targetList = new Vector<TargetInstance>();
            warnings = new Vector<DiscoveryWarning>();

            ctx.writeOutput(msgBundle.getString("PERFORM_EXAMAN_DISCOVERY") +"\n\n");
            DiscoveryUtils.discoverTargetsNow(sc, "oracle.sysman.xa", hostname, emdUrl, targetList, warnings, discoveryCatPostIbPop, true,600);
            // An empty second run does not throw here: it reports the parsed warnings split into
            // non-critical and critical lists. For a new machine the component check further down
            // then fails, since no cells or compute nodes were found.
            if (targetList.size() == 0) {
                mLog.severe("Examan Discovery failed. TargetList is empty.", new Object[0]);
                ctx.writeOutput(msgBundle.getString("EXAMAN_DISCOVERY_FAIL") + "\n");
                List <Prereq> examanWarningsErrors = new ArrayList<Prereq> (0);
                for (DiscoveryWarning warning: warnings) {
                  // Each warning text is wrapped in one warnings element so it is parsed as a
                  // single XML fragment.
                  String xml = "<warnings>" + warning.getWarning() + "</warnings>";
                  examanWarningsErrors.addAll(Prereq.parseDiscoveryMessages(xml));
                }

                if (Prereq.filterNonCriticalFailed(examanWarningsErrors).size() > 0) {
                    ctx.writeOutput(msgBundle.getString("EXAMAN_DISCOVERY_WARN") + "\n\n");
                    for (Prereq pre: Prereq.filterNonCriticalFailed(examanWarningsErrors)) {
                        ctx.writeOutput(pre.getError().getCode() + ": " + pre.getError().getMsg() + "\n");
                    }
                    ctx.writeOutput("\n");
                }

                if (Prereq.filterCriticalFailed(examanWarningsErrors).size() > 0) {
                    ctx.writeOutput(msgBundle.getString("EXAMAN_DISCOVERY_ERROR") + "\n\n");
                    for (Prereq pre: Prereq.filterCriticalFailed(examanWarningsErrors)) {
                        ctx.writeOutput(pre.getError().getCode() + ": " + pre.getError().getMsg() + "\n");
                    }
                    ctx.writeOutput("\n");
                }
                ctx.writeOutput(msgBundle.getString("EXAMAN_DISCOVERY_COMPLETE") + "\n\n");
            }

            // Creating the buffers for the output file
            StringBuilder dbmOutput = new StringBuilder();
            StringBuilder cellSysOutput = new StringBuilder();
            StringBuilder cellOutput = new StringBuilder();
            StringBuilder serverOutput = new StringBuilder();
            StringBuilder serverIlomOutput = new StringBuilder();
            StringBuilder pduOutput = new StringBuilder();
            StringBuilder ciscoOutput = new StringBuilder();
            StringBuilder ibOutput = new StringBuilder();
            StringBuilder kvmOutput = new StringBuilder();
            StringBuilder rackOutput = new StringBuilder();
            StringBuilder commonConfigOutput = new StringBuilder();
            StringBuilder criticalPrereqOutput = new StringBuilder();
            StringBuilder nonCriticalPrereqOutput = new StringBuilder();



            // retrieve property maps
            Variable dbmTgtVar = execData.getVar("dbmTargetMap");
            MapValue dbmTgtMap = (MapValue) dbmTgtVar.getValue();
            Variable cellsysTgtVar = execData.getVar("cellsysTargetMap");
            MapValue cellsysTgtMap = (MapValue) cellsysTgtVar.getValue();
            Variable cellTgtVar = execData.getVar("cellTargetMap");
            MapValue cellTgtMap = (MapValue) cellTgtVar.getValue();
            Variable serverTgtVar = execData.getVar("computenodeTargetMap");
            MapValue serverTgtMap = (MapValue) serverTgtVar.getValue();
            Variable serverIlomTgtVar = execData.getVar("computenodeIlomTargetMap");
            MapValue serverIlomTgtMap = (MapValue) serverIlomTgtVar.getValue();
            Variable pduTgtVar = execData.getVar("pduTargetMap");
            MapValue pduTgtMap = (MapValue) pduTgtVar.getValue();
            Variable ciscoTgtVar = execData.getVar("ciscoTargetMap");
            MapValue ciscoTgtMap = (MapValue) ciscoTgtVar.getValue();
            Variable ibTgtVar = execData.getVar("ibTargetMap");
            MapValue ibTgtMap = (MapValue) ibTgtVar.getValue();
            Variable kvmTgtVar = execData.getVar("kvmTargetMap");
            MapValue kvmTgtMap = (MapValue) kvmTgtVar.getValue();
            Variable rackTgtVar = execData.getVar("rackTargetMap");
            MapValue rackTgtMap = (MapValue) rackTgtVar.getValue();
            Variable commonConfigVar = execData.getVar("commonConfigMap");
            MapValue commonConfigMap = (MapValue) commonConfigVar.getValue();

            // rand picks, per target, which monitor URL slot is the monitor and which the backup.
            // The counters are per-type indexes that count targets actually written, whether
            // selected or not.
            Random rand = new Random();
            int cellCount = 0, serverCount = 0, serverIlomCount = 0, pduCount = 0, ciscoCount = 0, roceCount = 0, 
                ibCount = 0, kvmCount = 0, rackCount = 0;
            ArrayList<DiscoveredCellTarget> cellTargets = new ArrayList<DiscoveredCellTarget> (0);
            ArrayList<DiscoveredIbSwitchSiTarget> ibSwitchTargets = new ArrayList<DiscoveredIbSwitchSiTarget>(0);
            ArrayList<DiscoveredEthernetSwitchSiTarget> ciscoSwitchTargets = new ArrayList<DiscoveredEthernetSwitchSiTarget>(0);
            ArrayList<DiscoveredEthernetSwitchSiTarget> roceSwitchTargets = new ArrayList<DiscoveredEthernetSwitchSiTarget>(0);
            ArrayList<DiscoveredPduSiTarget> pduTargets = new ArrayList<DiscoveredPduSiTarget>(0);
            ArrayList<DiscoveredComputeNodeTarget> computeNodes = new ArrayList<DiscoveredComputeNodeTarget>(0);
            // The factory turns a TargetInstance into a typed DiscoveredTarget; it is replaced
            // below by one bound to an existing machine when one is found.
            DiscoveredTargetFactory factory = new DiscoveredTargetFactory();

            //get oracle_si_server_ilom target name based on it ServerTargetName property
            Map<String, String> serverIlomMap = new HashMap<String, String>();
            // Both stay empty for a new machine. members entries are compared against name:type
            // strings below to deselect targets that already belong to the existing machine.
            String selectedDbmForAddNewComp="";
            List<String> members= new ArrayList<String>(); 
            // Pre-process the oracle_dbmachine target first, so the members of an
            // existing dbmachine target are known before the other targets are handled
            for (TargetInstance ti : targetList) {
              if ("oracle_dbmachine".equals(ti.getType())) {
                String propIsVirtualExadata = ti.getProperty("IsVirtualExadata");
                if (propIsVirtualExadata != null && propIsVirtualExadata.equals("1")) {
                  factory.setIsVirtualExadata(true);
                }
                // Members are fetched for every dbmachine target in the list, so with several such
                // targets the last one's members are used.
                members = DiscoveryUtil.getDBMMembers(ti.getName());

                // For a machine already in the repository the factory is rebuilt around its name,
                // the virtual flag is set again on the new factory, and isNewDbmStr becomes "0",
                // which skips the minimum component check.
                if (DiscoveryUtil.isExistingTarget(ti.getName(),ti.getType())) {
                  ctx.writeOutput(MessageFormat.format(msgBundle.getString("DBM_EXIST_MSG"), ti.getName()) + "\n\n");
                  // will add any new compute nodes not discovered before and any compute nodes with then existing parent DBM
                  factory = new DiscoveredTargetFactory(ti.getName());
                  factory.setIsVirtualExadata(propIsVirtualExadata != null && propIsVirtualExadata.equals("1"));
                  selectedDbmForAddNewComp = ti.getName();
                  isNewDbmStr = "0";
                }
                else {
                  ctx.writeOutput(MessageFormat.format(msgBundle.getString("DBM_NOT_EXIST_MSG"), ti.getName()) + "\n\n");
                }
              }
              if ("oracle_si_server_ilom".equals(ti.getType())) {
                String mapTargetName = ti.getProperty("ServerTargetName");
                if (mapTargetName != null) {
                  serverIlomMap.put(mapTargetName, ti.getName());
                }
              }
            }
            // Second pass: builds the compute node list and the switch lists that the fabric rule
            // and the credential tests use.
            for (TargetInstance ti : targetList) {
              // Selection starts from the schematic: only InSchematic "1" selects.
              boolean autoSelect = (ti.getProperty("InSchematic") != null && "1".equals(ti.getProperty("InSchematic")));
              // The skip list removes a target by its own name, and a server also when its ILOM's
              // name is listed; skipping ilomA therefore deselects the server whose ILOM is ilomA.
              if (!skipCompList.isEmpty()) {
                  // if skip component list is not empty, disable its auto discovery
                  if (skipCompList.contains(ti.getName())) {
                    autoSelect = false;
                  }
                  if (ti.getType().equals("oracle_si_server_map")) {
                    String ilomName = serverIlomMap.get(ti.getName());
                    if (skipCompList.contains(ilomName)) {
                      autoSelect = false;
                    }
                  }
                }
              // A non-empty add list overrides everything above: listed names are selected, even
              // if they are also in the skip list, and every other target is not.
              if (!addCompList.isEmpty()) {
                  // if add component list is not empty, enable those targets in the list and skip those not in the list
                  if (addCompList.contains(ti.getName())) {
                    autoSelect = true;
                  }
                  else {
                    autoSelect = false;
                  }
                }

              // collect the cisco switches and the roce switches among them
              if ("oracle_si_switch_cisco_ios".equals(ti.getType())) {

                DiscoveredEthernetSwitchSiTarget et = (DiscoveredEthernetSwitchSiTarget) factory.getDiscoveredTarget(emdUrl, ti, m_locale,repConn);
                if (isRoceSwitch(ti.getName(), roceList)) {
                  roceSwitchTargets.add(et);
                }
                ciscoSwitchTargets.add(et);
              }
              // Servers and their ILOMs both feed the compute node list, but only when selected.
              if (autoSelect && ("oracle_si_server_map".equals(ti.getType()) || 
                                 "oracle_si_server_ilom".equals(ti.getType()))) {
                // A server gets an ILOMName property pointing at its ILOM before the factory reads
                // it; the oracle_si_server_map whitelist does not include ILOMName, so it does not
                // reach the output file.
                if ("oracle_si_server_map".equals(ti.getType())) {
                  String ilomName = serverIlomMap.get(ti.getName());
                  if (ilomName != null) {
                    // set ServerTarget's ILOMName property
                    TargetProperty ilomNameProp = new TargetProperty("ILOMName",ilomName,"INSTANCE");
                    ti.addProperty(ilomNameProp);
                  }
                }
                // Compute nodes here take the first URL as monitor and the second as backup, not a
                // random split.
                DiscoveredComputeNodeTarget server = (DiscoveredComputeNodeTarget) factory.getDiscoveredTarget(emdUrl, ti, m_locale,repConn);
              server.setMonitoringAgentUrl(monAgentUrl[0]);
              server.setBackupAgentUrl(monAgentUrl[1]);
                server.setAutoSelect(autoSelect);
              // A node is left out when it exists as a member of an existing machine with an ILOM
              // access point, when an equal node is already listed, or when it exists as a member
              // without an ILOM access point but has a parent machine other than the one selected
              // for adding components. A member node of the selected machine that lacks its ILOM
              // access point is kept so that access point can be added.
              if ( !((server.isExistingTarget() && server.isMemberOfExistingDBM() && server.isExistsIlomAP()) || computeNodes.contains(server) ||
              (server.isExistingTarget() && server.isMemberOfExistingDBM() && !server.isExistsIlomAP() && server.getExistingParentDBM()!=null && !server.getExistingParentDBM().equals(selectedDbmForAddNewComp)))) {
                  computeNodes.add(server);
                }

              }
            }
            //code to handle disabling the oracle_si_netswitch corresponding to the roce switch Name
              ArrayList<String> disableFabricList = new ArrayList<String>();
              for(DiscoveredTarget csw:ciscoSwitchTargets)
              {
                for(DiscoveredTarget roce:roceSwitchTargets)
                {
                  if(!disableFabricList.contains(roce.getTargetName()))
                  {
                    disableFabricList.add(roce.getTargetName());
                  }
                  if(csw.getRackName().equals(roce.getRackName()) && !csw.getTargetName().equals(roce.getTargetName()))
                  {
                    disableFabricList.add(csw.getTargetName());
                  }
                }
              }

              // retrieve detail information for other targets
              for (TargetInstance ti : targetList) {
                String tiName = ti.getName();
                String tiType = ti.getType();
                // nothing to do when skip component list is not empty and conatins this target
                if (!skipCompList.isEmpty()) {
                  if (skipCompList.contains(tiName)) {
                    continue;
                  }
                  if (ti.getType().equals("oracle_si_server_map")) {
                    String ilomName = serverIlomMap.get(ti.getName());
                    if (skipCompList.contains(ilomName)) {
                      continue;
                    }
                  }
                }

                // Fresh per-target collections, so properties and associations do not carry over
                // between targets.
                Map<String, String> propertyMap = new HashMap<String, String>();
                List<String> assocTgtNames = new ArrayList<String>();
                List<String> assocTgtTypes = new ArrayList<String>();
                List<String> assocNames = new ArrayList<String>();
                List<String> assocSourceTgtNames = new ArrayList<String>();
                List<String> assocSourceTgtTypes = new ArrayList<String>();
                // Translate properties to map
                TargetProperties tps = ti.getProperties();
                Enumeration<TargetProperty> em = tps.elements();
                while (em.hasMoreElements()) {
                    TargetProperty tp = em.nextElement();
                    String name = tp.getName();                   
                    String value = tp.getValue();
                    // the dispatch.url property is stored under the key dispatchUrl
                    if (name.equals("dispatch.url")) {
                      name = "dispatchUrl";
                    }
                    propertyMap.put(name, value);
                }
                // Associations are flattened into five parallel lists, index i of each describing
                // the i-th association.
                Vector assocTIs = ti.getAssocTargetInstances();
                if (assocTIs != null) {
                    for (int i = 0; i < assocTIs.size(); i++) {
                        AssocTargetInstance assocTI = (AssocTargetInstance) assocTIs.elementAt(i);
                        assocTgtNames.add(assocTI.getAssocTgtName());
                        assocTgtTypes.add(assocTI.getAssocTgtType());
                        assocNames.add(assocTI.getAssociationName());
                        assocSourceTgtNames.add(assocTI.getSourceTgtName());
                        assocSourceTgtTypes.add(assocTI.getSourceTgtType());
                    }
                }
                // determine autoSelect value
                String autoSelect = "0";
                // Switches, PDUs and kvm targets count as selected when InSchematic is missing or
                // "1"; all other types need InSchematic "1". So a PDU without the property gets
                // "1", and a cell without it gets "0".
                if (DiscoveredIbSwitchSiTarget.isIBSwitchType(ti.getType()) ||
                    DiscoveredPduSiTarget.isPDUType(ti.getType()) ||
                    DiscoveredEthernetSwitchSiTarget.isCiscoSwitchType(ti.getType()) ||
                    "oracle_exa_kvm".equals(ti.getType())) {
                  // select this target if it is in schematic
                  autoSelect = (ti.getProperty("InSchematic") == null ||
                                 "1".equals(ti.getProperty("InSchematic"))) ? "1" : "0";
                }
                else {
                  autoSelect = (ti.getProperty("InSchematic") != null && 
                                "1".equals(ti.getProperty("InSchematic"))) ? "1" : "0";
                }
                // The add list decides here too, as in the second pass.
                if (!addCompList.isEmpty()) {
                  // if add component list is not empty, enable those targets in the list and skip those not in the list
                  if (addCompList.contains(tiName)) {
                    autoSelect = "1";
                  }
                  else {
                    autoSelect = "0";
                  }
                }

                // The dbmachine section holds scalars: the custom name if given, the type,
                // whitelisted properties and one random monitor and backup pair.
                if (tiType.equals("oracle_dbmachine")) {
                  if (!dbmCustName.isEmpty()) {
                    tiName = dbmCustName;
                  }
                  dbmOutput.append("dbmTargetMap.name="+tiName+"\n");
                  dbmOutput.append("dbmTargetMap.type="+tiType+"\n");
                  setMapScalarProperty(procManager, dbmTgtMap, "name", tiName);
                  setMapScalarProperty(procManager, dbmTgtMap, "type", tiType);
                  for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
                    if (validateTargetProperty(entry.getKey(), "oracle_dbmachine")) {
                      dbmOutput.append("dbmTargetMap."+entry.getKey()+"="+entry.getValue()+"\n");
                      setMapScalarProperty(procManager, dbmTgtMap, entry.getKey(), entry.getValue());
                    }
                  }
                  // nextInt(2) gives 0 or 1: with i = 1 the monitor is monAgentUrl[1] and the
                  // backup monAgentUrl[0].
                  int i = rand.nextInt(2);
                  dbmOutput.append("dbmTargetMap.monitorAgentUrl="+monAgentUrl[i]+"\n");
                  dbmOutput.append("dbmTargetMap.backupAgentUrl="+monAgentUrl[1-i]+"\n");
                  setMapScalarProperty(procManager, dbmTgtMap, "monitorAgentUrl", monAgentUrl[i]);
                  setMapScalarProperty(procManager, dbmTgtMap, "backupAgentUrl", monAgentUrl[1-i]);
                }
                else if (ti.getType().equals("oracle_exadata_grid")) {
                  if (!cellSysCustName.isEmpty()) {
                    tiName = cellSysCustName;
                  }
                  cellSysOutput.append("cellsysTargetMap.name="+tiName+"\n");
                  cellSysOutput.append("cellsysTargetMap.type="+tiType+"\n");
                  setMapScalarProperty(procManager, cellsysTgtMap, "name", tiName);
                  setMapScalarProperty(procManager, cellsysTgtMap, "type", tiType);
                  for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
                    if (validateTargetProperty(entry.getKey(), "oracle_exadata_grid")) {
                      cellSysOutput.append("cellsysTargetMap."+entry.getKey()+"="+entry.getValue()+"\n");
                      setMapScalarProperty(procManager, cellsysTgtMap, entry.getKey(), entry.getValue());
                    }
                  }
                  for (int i = 0; i < assocNames.size(); i++) {
                    cellSysOutput.append("cellsysTargetMap.assocName."+Integer.toString(i)+"="+assocNames.get(i)+"\n");
                    cellSysOutput.append("cellsysTargetMap.assocSourceTgtName."+Integer.toString(i)+"="+assocSourceTgtNames.get(i)+"\n");
                    cellSysOutput.append("cellsysTargetMap.assocSourceTgtType."+Integer.toString(i)+"="+assocSourceTgtTypes.get(i)+"\n");
                    cellSysOutput.append("cellsysTargetMap.assocTgtName."+Integer.toString(i)+"="+assocTgtNames.get(i)+"\n");
                    cellSysOutput.append("cellsysTargetMap.assocTgtType."+Integer.toString(i)+"="+assocTgtTypes.get(i)+"\n");
                  }
                  setMapListProperty(procManager, cellsysTgtMap, "assocName", assocNames);
                  setMapListProperty(procManager, cellsysTgtMap, "assocSourceTgtName", assocSourceTgtNames);
                  setMapListProperty(procManager, cellsysTgtMap, "assocSourceTgtType", assocSourceTgtTypes);
                  setMapListProperty(procManager, cellsysTgtMap, "assocTgtName", assocTgtNames);
                  setMapListProperty(procManager, cellsysTgtMap, "assocTgtType", assocTgtTypes);
                }
                else if (ti.getType().equals("oracle_exadata")) {
                  // Add credentials information
                  String cellMonitorCred = Util.getMapScalarPropOpt(credMap, "cellMonitorCred");
                  String cellSnmpCred = Util.getMapScalarPropOpt(credMap, "cellSnmpCred");
                  String cellSnmpSetupCred = Util.getMapScalarPropOpt(credMap, "cellSnmpSetupCred");
                  // Type, metric source and, for RESTAPI, the protocol and trust flag are written
                  // once, with the first cell.
                  if (cellCount == 0) {
                    cellOutput.append("cellTargetMap.type="+tiType+"\n");
                    cellOutput.append("cellTargetMap.metricSource="+cellMetricSrc+"\n");
                    setMapScalarProperty(procManager, cellTgtMap, "type", tiType);
                    setMapScalarProperty(procManager, cellTgtMap, "metricSource", cellMetricSrc);
                    
                    if(cellMetricSrc.equals("RESTAPI") ) {
                        cellOutput.append("cellTargetMap.HttpsProtocol="+cellHttpsProtocol+"\n");
                        cellOutput.append("cellTargetMap.TrustSelfSignedCert="+cellTrustSSC+"\n");
                        setMapScalarProperty(procManager, cellTgtMap, "HttpsProtocol", cellHttpsProtocol);
                        setMapScalarProperty(procManager, cellTgtMap, "TrustSelfSignedCert", cellTrustSSC);
                      }
                  }                    
                  // cellCount gives the index in the file lines; the map lists receive the same
                  // values in append order.
                  cellOutput.append("cellTargetMap.name."+Integer.toString(cellCount)+"="+tiName+"\n");
                  cellOutput.append("cellTargetMap.monitorCred."+Integer.toString(cellCount)+"="+cellMonitorCred+"\n");
                  cellOutput.append("cellTargetMap.snmpCred."+Integer.toString(cellCount)+"="+cellSnmpCred+"\n");
                  cellOutput.append("cellTargetMap.snmpSetupCred."+Integer.toString(cellCount)+"="+cellSnmpSetupCred+"\n");
                  insertMapListProperty(procManager, cellTgtMap, "name", tiName);
                  insertMapListProperty(procManager, cellTgtMap, "monitorCred", cellMonitorCred);
                  insertMapListProperty(procManager, cellTgtMap, "snmpCred", cellSnmpCred);
                  insertMapListProperty(procManager, cellTgtMap, "snmpSetupCred", cellSnmpSetupCred);
                  // Add property information
                  for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
                    if (validateTargetProperty(entry.getKey(), "oracle_exadata")) {
                      cellOutput.append("cellTargetMap."+entry.getKey()+"."+Integer.toString(cellCount)+"="+entry.getValue()+"\n");
                      insertMapListProperty(procManager, cellTgtMap, entry.getKey(), entry.getValue());
                    }
                  }  
                  // Add a random monitoring agent URL
                  int i = rand.nextInt(2);
                  cellOutput.append("cellTargetMap.monitorAgentUrl."+Integer.toString(cellCount)+"="+monAgentUrl[i]+"\n");
                  cellOutput.append("cellTargetMap.backupAgentUrl."+Integer.toString(cellCount)+"="+monAgentUrl[1-i]+"\n");
                  insertMapListProperty(procManager, cellTgtMap, "monitorAgentUrl", monAgentUrl[i]);
                  insertMapListProperty(procManager, cellTgtMap, "backupAgentUrl", monAgentUrl[1-i]);
                  // Add association information - each cell will be associated with only 1 grid
                  if (assocNames.size() > 0) {
                    cellOutput.append("cellTargetMap.assocName."+Integer.toString(cellCount)+"="+assocNames.get(0)+"\n");
                    cellOutput.append("cellTargetMap.assocSourceTgtName."+Integer.toString(cellCount)+"="+assocSourceTgtNames.get(0)+"\n");
                    cellOutput.append("cellTargetMap.assocSourceTgtType."+Integer.toString(cellCount)+"="+assocSourceTgtTypes.get(0)+"\n");
                    cellOutput.append("cellTargetMap.assocTgtName."+Integer.toString(cellCount)+"="+assocTgtNames.get(0)+"\n");
                    cellOutput.append("cellTargetMap.assocTgtType."+Integer.toString(cellCount)+"="+assocTgtTypes.get(0)+"\n");
                    insertMapListProperty(procManager, cellTgtMap, "assocName", assocNames.get(0));
                    insertMapListProperty(procManager, cellTgtMap, "assocSourceTgtName", assocSourceTgtNames.get(0));
                    insertMapListProperty(procManager, cellTgtMap, "assocSourceTgtType", assocSourceTgtTypes.get(0));
                    insertMapListProperty(procManager, cellTgtMap, "assocTgtName", assocTgtNames.get(0));
                    insertMapListProperty(procManager, cellTgtMap, "assocTgtType", assocTgtTypes.get(0));
                  }
                  // deselect targets that are already members of the existing dbmachine
                  if (members.contains(tiName + ":" + tiType)) { autoSelect = "0"; }
                  cellOutput.append("cellTargetMap.selected."+Integer.toString(cellCount)+"="+autoSelect+"\n");
                  insertMapListProperty(procManager, cellTgtMap, "selected", autoSelect);

                  // Create DiscoveredCellTarget 
                  if (!autoSelect.equals("0")) {
                    DiscoveredCellTarget cell = (DiscoveredCellTarget) factory.getDiscoveredTarget(emdUrl, ti, m_locale,repConn);
                    cell.setMetricSource(cellMetricSrc);
                    if(cellMetricSrc.equals("RESTAPI")) {
                        cell.setCellHttpsProtocol(cellHttpsProtocol);
                        cell.setTrustSelfSignedCert(cellTrustSSC.equals("1") ? true : false);
                    }
                    cell.setMonitoringAgentUrl(monAgentUrl[i]);
                    cell.setBackupAgentUrl(monAgentUrl[1-i]);
                    cellTargets.add(cell);
                  }

                  cellCount++;
                }
                else if (ti.getType().equals("oracle_si_server_map")) {

                  // Server entries are only written here; the compute node objects were already
                  // built in the second pass.
                  if (serverCount == 0) {
                    serverOutput.append("computenodeTargetMap.type="+tiType+"\n");
                    setMapScalarProperty(procManager, serverTgtMap, "type", tiType);
                  }
                  serverOutput.append("computenodeTargetMap.name."+Integer.toString(serverCount)+"="+tiName+"\n");
                  insertMapListProperty(procManager, serverTgtMap, "name", tiName);
                  // Add property information
                  for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
                    if (validateTargetProperty(entry.getKey(), "oracle_si_server_map")) {
                      serverOutput.append("computenodeTargetMap."+entry.getKey()+"."+Integer.toString(serverCount)+"="+entry.getValue()+"\n");
                      insertMapListProperty(procManager, serverTgtMap, entry.getKey(), entry.getValue());
                    }
                  }  
                  // Add a random monitoring agent URL
                  int i = rand.nextInt(2);
                  serverOutput.append("computenodeTargetMap.monitorAgentUrl."+Integer.toString(serverCount)+"="+monAgentUrl[i]+"\n");
                  serverOutput.append("computenodeTargetMap.backupAgentUrl."+Integer.toString(serverCount)+"="+monAgentUrl[1-i]+"\n");
                  insertMapListProperty(procManager, serverTgtMap, "monitorAgentUrl", monAgentUrl[i]);
                  insertMapListProperty(procManager, serverTgtMap, "backupAgentUrl", monAgentUrl[1-i]);
                  // Add association information - each server map will be associated with only 1 dbm
                  if (assocNames.size() > 0) {
                    serverOutput.append("computenodeTargetMap.assocName."+Integer.toString(serverCount)+"="+assocNames.get(0)+"\n");
                    serverOutput.append("computenodeTargetMap.assocSourceTgtName."+Integer.toString(serverCount)+"="+assocSourceTgtNames.get(0)+"\n");
                    serverOutput.append("computenodeTargetMap.assocSourceTgtType."+Integer.toString(serverCount)+"="+assocSourceTgtTypes.get(0)+"\n");
                    serverOutput.append("computenodeTargetMap.assocTgtName."+Integer.toString(serverCount)+"="+assocTgtNames.get(0)+"\n");
                    serverOutput.append("computenodeTargetMap.assocTgtType."+Integer.toString(serverCount)+"="+assocTgtTypes.get(0)+"\n");
                    insertMapListProperty(procManager, serverTgtMap, "assocName", assocNames.get(0));
                    insertMapListProperty(procManager, serverTgtMap, "assocSourceTgtName", assocSourceTgtNames.get(0));
                    insertMapListProperty(procManager, serverTgtMap, "assocSourceTgtType", assocSourceTgtTypes.get(0));
                    insertMapListProperty(procManager, serverTgtMap, "assocTgtName", assocTgtNames.get(0));
                    insertMapListProperty(procManager, serverTgtMap, "assocTgtType", assocTgtTypes.get(0));
                  }

                  // deselect targets that are already members of the existing dbmachine
                  if (members.contains(tiName + ":" + tiType)) { autoSelect = "0"; }
                  serverOutput.append("computenodeTargetMap.selected."+Integer.toString(serverCount)+"="+autoSelect+"\n");
                  insertMapListProperty(procManager, serverTgtMap, "selected", autoSelect);
                  serverCount++;

                }
                else if (ti.getType().equals("oracle_si_server_ilom")) {

                  // ILOM entries follow the server layout under computenodeIlomTargetMap.
                  if (serverIlomCount == 0) {
                    serverIlomOutput.append("computenodeIlomTargetMap.type="+tiType+"\n");
                    setMapScalarProperty(procManager, serverIlomTgtMap, "type", tiType);
                  }
                  serverIlomOutput.append("computenodeIlomTargetMap.name."+Integer.toString(serverIlomCount)+"="+tiName+"\n");
                  insertMapListProperty(procManager, serverIlomTgtMap, "name", tiName);
                  // Add property information
                  for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
                    if (validateTargetProperty(entry.getKey(), "oracle_si_server_ilom")) {
                      serverIlomOutput.append("computenodeIlomTargetMap."+entry.getKey()+"."+Integer.toString(serverIlomCount)+"="+entry.getValue()+"\n");
                      insertMapListProperty(procManager, serverIlomTgtMap, entry.getKey(), entry.getValue());
                    }
                  }  
                  // Add a random monitoring agent URL
                  int i = rand.nextInt(2);
                  serverIlomOutput.append("computenodeIlomTargetMap.monitorAgentUrl."+Integer.toString(serverIlomCount)+"="+monAgentUrl[i]+"\n");
                  serverIlomOutput.append("computenodeIlomTargetMap.backupAgentUrl."+Integer.toString(serverIlomCount)+"="+monAgentUrl[1-i]+"\n");
                  insertMapListProperty(procManager, serverIlomTgtMap, "monitorAgentUrl", monAgentUrl[i]);
                  insertMapListProperty(procManager, serverIlomTgtMap, "backupAgentUrl", monAgentUrl[1-i]);
                  // Add association information - each server ilom will be associated with only 1 dbm
                  if (assocNames.size() > 0) {
                    serverIlomOutput.append("computenodeIlomTargetMap.assocName."+Integer.toString(serverIlomCount)+"="+assocNames.get(0)+"\n");
                    serverIlomOutput.append("computenodeIlomTargetMap.assocSourceTgtName."+Integer.toString(serverIlomCount)+"="+assocSourceTgtNames.get(0)+"\n");
                    serverIlomOutput.append("computenodeIlomTargetMap.assocSourceTgtType."+Integer.toString(serverIlomCount)+"="+assocSourceTgtTypes.get(0)+"\n");
                    serverIlomOutput.append("computenodeIlomTargetMap.assocTgtName."+Integer.toString(serverIlomCount)+"="+assocTgtNames.get(0)+"\n");
                    serverIlomOutput.append("computenodeIlomTargetMap.assocTgtType."+Integer.toString(serverIlomCount)+"="+assocTgtTypes.get(0)+"\n");
                    insertMapListProperty(procManager, serverIlomTgtMap, "assocName", assocNames.get(0));
                    insertMapListProperty(procManager, serverIlomTgtMap, "assocSourceTgtName", assocSourceTgtNames.get(0));
                    insertMapListProperty(procManager, serverIlomTgtMap, "assocSourceTgtType", assocSourceTgtTypes.get(0));
                    insertMapListProperty(procManager, serverIlomTgtMap, "assocTgtName", assocTgtNames.get(0));
                    insertMapListProperty(procManager, serverIlomTgtMap, "assocTgtType", assocTgtTypes.get(0));
                  }
                  // Each ILOM entry records the REST support flag as "true" or "false" and, when
                  // it is on, the REST credential name.
                  serverOutput.append("computenodeIlomTargetMap.ilomVersionSupportRest."+Integer.toString(serverIlomCount)+"="+Boolean.toString(isCnIlomRestSupport)+"\n");
                  insertMapListProperty(procManager, serverIlomTgtMap, "ilomVersionSupportRest", Boolean.toString(isCnIlomRestSupport));
                  if(isCnIlomRestSupport) {
                      serverOutput.append("computenodeIlomTargetMap.computenodeIlomRestCred."+Integer.toString(serverIlomCount)+"="+cnIlomRestCredName+"\n");
                      insertMapListProperty(procManager, serverIlomTgtMap, "computenodeIlomRestCred", cnIlomRestCredName);
                     }
                  // An ILOM is deselected when its own name, paired with the oracle_si_server_map
                  // type, is a member and DiscoveryUtil reports access points for it.
                  if (members.contains(tiName + ":" + "oracle_si_server_map") && DiscoveryUtil.getAccessPoints(tiName,"oracle_si_server_map",tiType).size() > 0) { autoSelect = "0"; }
                  serverIlomOutput.append("computenodeIlomTargetMap.selected."+Integer.toString(serverIlomCount)+"="+autoSelect+"\n");
                  insertMapListProperty(procManager, serverIlomTgtMap, "selected", autoSelect);
                  serverIlomCount++;

                }
                else if (ti.getType().equals("oracle_si_pdu")) {

                  // Both PDU credentials are needed to write a PDU; if either is empty a warning
                  // is printed for this PDU and it is left out of the map and file, with pduCount
                  // unchanged.
                  String pduSnmpCred = Util.getMapScalarPropOpt(credMap, "pduSnmpCred");
                  String pduHttpCred = Util.getMapScalarPropOpt(credMap, "pduHttpCred");

                  // PDU credentials are optional and not needed for SI
                  if (pduSnmpCred.isEmpty() || pduHttpCred.isEmpty()) {
                    ctx.writeOutput(msgBundle.getString("NO_PDU_CRED_WARNING") + "\n\n");
                  }
                  else {
                    // The type is written once, with the first written PDU.
                    if (pduCount == 0) {
                      pduOutput.append("pduTargetMap.type="+tiType+"\n");
                      setMapScalarProperty(procManager, pduTgtMap, "type", tiType);
                    }
                    pduOutput.append("pduTargetMap.name."+Integer.toString(pduCount)+"="+tiName+"\n");
                    pduOutput.append("pduTargetMap.snmpCred."+Integer.toString(pduCount)+"="+pduSnmpCred+"\n");
                    pduOutput.append("pduTargetMap.httpCred."+Integer.toString(pduCount)+"="+pduHttpCred+"\n");
                    insertMapListProperty(procManager, pduTgtMap, "name", tiName);
                    insertMapListProperty(procManager, pduTgtMap, "snmpCred", pduSnmpCred);
                    insertMapListProperty(procManager, pduTgtMap, "httpCred", pduHttpCred);
                    // Add property information
                    for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
                      if (validateTargetProperty(entry.getKey(), "oracle_si_pdu")) {
                        pduOutput.append("pduTargetMap."+entry.getKey()+"."+Integer.toString(pduCount)+"="+entry.getValue()+"\n");
                        insertMapListProperty(procManager, pduTgtMap, entry.getKey(), entry.getValue());
                      }
                    }  
                    // Add a random monitoring agent URL
                    int i = rand.nextInt(2);
                    pduOutput.append("pduTargetMap.monitorAgentUrl."+Integer.toString(pduCount)+"="+monAgentUrl[i]+"\n");
                    pduOutput.append("pduTargetMap.backupAgentUrl."+Integer.toString(pduCount)+"="+monAgentUrl[1-i]+"\n");
                    insertMapListProperty(procManager, pduTgtMap, "monitorAgentUrl", monAgentUrl[i]);
                    insertMapListProperty(procManager, pduTgtMap, "backupAgentUrl", monAgentUrl[1-i]);
                    // Add association information - each pdu will be associated with only 1 dbmachine
                    if (assocNames.size() > 0) {
                      pduOutput.append("pduTargetMap.assocName."+Integer.toString(pduCount)+"="+assocNames.get(0)+"\n");
                      pduOutput.append("pduTargetMap.assocSourceTgtName."+Integer.toString(pduCount)+"="+assocSourceTgtNames.get(0)+"\n");
                      pduOutput.append("pduTargetMap.assocSourceTgtType."+Integer.toString(pduCount)+"="+assocSourceTgtTypes.get(0)+"\n");
                      pduOutput.append("pduTargetMap.assocTgtName."+Integer.toString(pduCount)+"="+assocTgtNames.get(0)+"\n");
                      pduOutput.append("pduTargetMap.assocTgtType."+Integer.toString(pduCount)+"="+assocTgtTypes.get(0)+"\n");
                      insertMapListProperty(procManager, pduTgtMap, "assocName", assocNames.get(0));
                      insertMapListProperty(procManager, pduTgtMap, "assocSourceTgtName", assocSourceTgtNames.get(0));
                      insertMapListProperty(procManager, pduTgtMap, "assocSourceTgtType", assocSourceTgtTypes.get(0));
                      insertMapListProperty(procManager, pduTgtMap, "assocTgtName", assocTgtNames.get(0));
                      insertMapListProperty(procManager, pduTgtMap, "assocTgtType", assocTgtTypes.get(0));
                    }

                    // deselect targets that are already members of the existing dbmachine
                    if (members.contains(tiName + ":" + tiType)) { autoSelect = "0"; }
                    pduOutput.append("pduTargetMap.selected."+Integer.toString(pduCount)+"="+autoSelect+"\n");
                    insertMapListProperty(procManager, pduTgtMap, "selected", autoSelect);

                    // Create DiscoveredPduSiTarget 
                    if (!autoSelect.equals("0")) {
                      DiscoveredPduSiTarget pdu = (DiscoveredPduSiTarget) factory.getDiscoveredTarget(emdUrl, ti, m_locale,repConn);
                      pdu.setMonitoringAgentUrl(monAgentUrl[i]);
                      pdu.setBackupAgentUrl(monAgentUrl[1-i]);
                      pduTargets.add(pdu);
                    }

                    pduCount++;
                  }

                }
                else if (ti.getType().equals("oracle_si_switch_cisco_ios")) {

                  // A switch is written when both ciscoIosCred and ciscoSnmpCred are given or it
                  // is a roce switch, and then only unless it is a roce switch on a roce network
                  // without both roce credentials. On roce, a roce switch with an empty
                  // roceSnmpCred gets NO_ROCE_CRED_WARNING; a plain switch without those two
                  // inputs gets NO_CISCO_CRED_WARNING; on ib a roce switch is written with
                  // whatever roce credentials were given.
                  boolean isRoce = false;
                  String ciscoIosCred = Util.getMapScalarPropOpt(credMap, "ciscoIosCred");
                  String ciscoSnmpCred = Util.getMapScalarPropOpt(credMap, "ciscoSnmpCred");
                  String roceSnmpCred = Util.getMapScalarPropOpt(credMap, "roceSnmpCred");

                  // Cisco SW credentials are optional and not needed for SI
                    if( (!ciscoIosCred.isEmpty() &&  !ciscoSnmpCred.isEmpty()) || isRoceSwitch(tiName, roceList) )
                    {
                     if( (!roceIosCred.isEmpty() && !roceSnmpCred.isEmpty()) || !(networkType.equalsIgnoreCase("roce")) || !(isRoceSwitch(tiName, roceList)) )
                     {
                       if (ciscoCount == 0) {
                         ciscoOutput.append("ciscoTargetMap.type="+tiType+"\n");
                         setMapScalarProperty(procManager, ciscoTgtMap, "type", tiType);
                       }
                      ciscoOutput.append("ciscoTargetMap.name."+Integer.toString(ciscoCount)+"="+tiName+"\n");
                      // Roce switches take the roce credentials and other switches the
                      // ciscoIosCred and ciscoSnmpCred inputs, in both the file and the map.
                      if (isRoceSwitch(tiName, roceList)) {
                        ciscoOutput.append("ciscoTargetMap.iosCred."+Integer.toString(ciscoCount)+"="+roceIosCred+"\n");
                        ciscoOutput.append("ciscoTargetMap.snmpCred."+Integer.toString(ciscoCount)+"="+roceSnmpCred+"\n");
                        isRoce = true;
                      }
                      else {
                        ciscoOutput.append("ciscoTargetMap.iosCred."+Integer.toString(ciscoCount)+"="+ciscoIosCred+"\n");
                        ciscoOutput.append("ciscoTargetMap.snmpCred."+Integer.toString(ciscoCount)+"="+ciscoSnmpCred+"\n");
                      }
                      // Switches on the fabric list get EnableFabricTarget false, all others true.
                      Boolean enableFabricTarget = true;
                      if (disableFabricList.contains(tiName)) {
                      enableFabricTarget = false;
                      }

                  insertMapListProperty(procManager, ciscoTgtMap, "EnableFabricTarget", enableFabricTarget.toString());
                  ciscoOutput.append("ciscoTargetMap.EnableFabricTarget."+Integer.toString(ciscoCount)+"="+enableFabricTarget.toString()+"\n");

                      insertMapListProperty(procManager, ciscoTgtMap, "name", tiName);
                      // The map receives the same credentials as the file lines, roce credentials
                      // for roce switches.
                      insertMapListProperty(procManager, ciscoTgtMap, "iosCred", isRoce ? roceIosCred : ciscoIosCred);
                      insertMapListProperty(procManager, ciscoTgtMap, "snmpCred", isRoce ? roceSnmpCred : ciscoSnmpCred);

                      // Add property information
                      for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
                        if (validateTargetProperty(entry.getKey(), "oracle_si_switch_cisco_ios")) {
                          ciscoOutput.append("ciscoTargetMap."+entry.getKey()+"."+Integer.toString(ciscoCount)+"="+entry.getValue()+"\n");
                          insertMapListProperty(procManager, ciscoTgtMap, entry.getKey(), entry.getValue());
                        }
                      }  
                      // Add a random monitoring agent URL
                      int i = rand.nextInt(2);
                      ciscoOutput.append("ciscoTargetMap.monitorAgentUrl."+Integer.toString(ciscoCount)+"="+monAgentUrl[i]+"\n");
                      ciscoOutput.append("ciscoTargetMap.backupAgentUrl."+Integer.toString(ciscoCount)+"="+monAgentUrl[1-i]+"\n");
                      insertMapListProperty(procManager, ciscoTgtMap, "monitorAgentUrl", monAgentUrl[i]);
                      insertMapListProperty(procManager, ciscoTgtMap, "backupAgentUrl", monAgentUrl[1-i]);
                      // Add association information - each switch will be associated with only 1 dbmachine
                      if (assocNames.size() > 0) {
                        ciscoOutput.append("ciscoTargetMap.assocName."+Integer.toString(ciscoCount)+"="+assocNames.get(0)+"\n");
                        ciscoOutput.append("ciscoTargetMap.assocSourceTgtName."+Integer.toString(ciscoCount)+"="+assocSourceTgtNames.get(0)+"\n");
                        ciscoOutput.append("ciscoTargetMap.assocSourceTgtType."+Integer.toString(ciscoCount)+"="+assocSourceTgtTypes.get(0)+"\n");
                        ciscoOutput.append("ciscoTargetMap.assocTgtName."+Integer.toString(ciscoCount)+"="+assocTgtNames.get(0)+"\n");
                        ciscoOutput.append("ciscoTargetMap.assocTgtType."+Integer.toString(ciscoCount)+"="+assocTgtTypes.get(0)+"\n");
                        insertMapListProperty(procManager, ciscoTgtMap, "assocName", assocNames.get(0));
                        insertMapListProperty(procManager, ciscoTgtMap, "assocSourceTgtName", assocSourceTgtNames.get(0));
                        insertMapListProperty(procManager, ciscoTgtMap, "assocSourceTgtType", assocSourceTgtTypes.get(0));
                        insertMapListProperty(procManager, ciscoTgtMap, "assocTgtName", assocTgtNames.get(0));
                        insertMapListProperty(procManager, ciscoTgtMap, "assocTgtType", assocTgtTypes.get(0));
                      }

                      // Deselection looks the switch up as an oracle_si_netswitch member with
                      // access points, the same rule as for IB switches.
                      if (members.contains(tiName + ":" + "oracle_si_netswitch") && DiscoveryUtil.getAccessPoints(tiName,"oracle_si_netswitch",tiType).size() > 0) { autoSelect = "0"; }
                      if (!autoSelect.equals("0")) {
                        DiscoveredEthernetSwitchSiTarget cisco = (DiscoveredEthernetSwitchSiTarget) factory.getDiscoveredTarget(emdUrl, ti, m_locale,repConn);
                        cisco.setMonitoringAgentUrl(monAgentUrl[i]);
                        cisco.setBackupAgentUrl(monAgentUrl[1-i]);
                        ciscoSwitchTargets.add(cisco);
                      }

                      ciscoOutput.append("ciscoTargetMap.selected."+Integer.toString(ciscoCount)+"="+autoSelect+"\n");
                      insertMapListProperty(procManager, ciscoTgtMap, "selected", autoSelect);
                      ciscoCount++;
                      // roceCount counts written roce switches alongside ciscoCount.
                      if(isRoce) roceCount++;
                    }
                    else
                    {
                      ctx.writeOutput(msgBundle.getString("NO_ROCE_CRED_WARNING") + "\n\n");
                    }
                   }
                   else
                   {
                     ctx.writeOutput(msgBundle.getString("NO_CISCO_CRED_WARNING") + "\n\n");
                   }
                }
                else if (ti.getType().equals("oracle_si_switch_oracle_ib")) {

                  // IB switches all share the single ibIlomCred and ibSnmpCred inputs.
                  if (ibCount == 0) {
                    ibOutput.append("ibTargetMap.type="+tiType+"\n");
                    setMapScalarProperty(procManager, ibTgtMap, "type", tiType);
                  }
                  ibOutput.append("ibTargetMap.name."+Integer.toString(ibCount)+"="+tiName+"\n");
                  ibOutput.append("ibTargetMap.ilomCred."+Integer.toString(ibCount)+"="+ibIlomCred+"\n");
                  ibOutput.append("ibTargetMap.snmpCred."+Integer.toString(ibCount)+"="+ibSnmpCred+"\n");
                  insertMapListProperty(procManager, ibTgtMap, "name", tiName);
                  insertMapListProperty(procManager, ibTgtMap, "ilomCred", ibIlomCred);
                  insertMapListProperty(procManager, ibTgtMap, "snmpCred", ibSnmpCred);
                  // Add property information
                  for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
                    if (validateTargetProperty(entry.getKey(), "oracle_si_switch_oracle_ib")) {
                      ibOutput.append("ibTargetMap."+entry.getKey()+"."+Integer.toString(ibCount)+"="+entry.getValue()+"\n");
                      insertMapListProperty(procManager, ibTgtMap, entry.getKey(), entry.getValue());
                    }
                  }  
                  // Add a random monitoring agent URL
                  int i = rand.nextInt(2);
                  ibOutput.append("ibTargetMap.monitorAgentUrl."+Integer.toString(ibCount)+"="+monAgentUrl[i]+"\n");
                  ibOutput.append("ibTargetMap.backupAgentUrl."+Integer.toString(ibCount)+"="+monAgentUrl[1-i]+"\n");
                  insertMapListProperty(procManager, ibTgtMap, "monitorAgentUrl", monAgentUrl[i]);
                  insertMapListProperty(procManager, ibTgtMap, "backupAgentUrl", monAgentUrl[1-i]);
                  // Add association information - each switch will be associated with only 1 dbmachine
                  if (assocNames.size() > 0) {
                    ibOutput.append("ibTargetMap.assocName."+Integer.toString(ibCount)+"="+assocNames.get(0)+"\n");
                    ibOutput.append("ibTargetMap.assocSourceTgtName."+Integer.toString(ibCount)+"="+assocSourceTgtNames.get(0)+"\n");
                    ibOutput.append("ibTargetMap.assocSourceTgtType."+Integer.toString(ibCount)+"="+assocSourceTgtTypes.get(0)+"\n");
                    ibOutput.append("ibTargetMap.assocTgtName."+Integer.toString(ibCount)+"="+assocTgtNames.get(0)+"\n");
                    ibOutput.append("ibTargetMap.assocTgtType."+Integer.toString(ibCount)+"="+assocTgtTypes.get(0)+"\n");
                    insertMapListProperty(procManager, ibTgtMap, "assocName", assocNames.get(0));
                    insertMapListProperty(procManager, ibTgtMap, "assocSourceTgtName", assocSourceTgtNames.get(0));
                    insertMapListProperty(procManager, ibTgtMap, "assocSourceTgtType", assocSourceTgtTypes.get(0));
                    insertMapListProperty(procManager, ibTgtMap, "assocTgtName", assocTgtNames.get(0));
                    insertMapListProperty(procManager, ibTgtMap, "assocTgtType", assocTgtTypes.get(0));
                  }

                  if (members.contains(tiName + ":" + "oracle_si_netswitch") && DiscoveryUtil.getAccessPoints(tiName,"oracle_si_netswitch",tiType).size() > 0) { autoSelect = "0"; }
                  ibOutput.append("ibTargetMap.selected."+Integer.toString(ibCount)+"="+autoSelect+"\n");
                  insertMapListProperty(procManager, ibTgtMap, "selected", autoSelect);

                  // Create DiscoveredIbSwitchSiTarget 
                  if (!autoSelect.equals("0")) {
                    DiscoveredIbSwitchSiTarget ib = (DiscoveredIbSwitchSiTarget) factory.getDiscoveredTarget(emdUrl, ti, m_locale,repConn);
                    ib.setMonitoringAgentUrl(monAgentUrl[i]);
                    ib.setBackupAgentUrl(monAgentUrl[1-i]);
                    ibSwitchTargets.add(ib);
                  }

                  ibCount++;
                }
                else if (ti.getType().equals("oracle_exa_kvm")) {
                  // kvm entries are written to the map and file only; no object is built or
                  // tested.
                  if (kvmCount == 0) {
                    kvmOutput.append("kvmTargetMap.type="+tiType+"\n");
                    setMapScalarProperty(procManager, kvmTgtMap, "type", tiType);
                  }
                  kvmOutput.append("kvmTargetMap.name."+Integer.toString(kvmCount)+"="+tiName+"\n");
                  insertMapListProperty(procManager, kvmTgtMap, "name", tiName);
                  // Add property information
                  for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
                    if (validateTargetProperty(entry.getKey(), "oracle_exa_kvm")) {
                      kvmOutput.append("kvmTargetMap."+entry.getKey()+"."+Integer.toString(kvmCount)+"="+entry.getValue()+"\n");
                      insertMapListProperty(procManager, kvmTgtMap, entry.getKey(), entry.getValue());
                    }
                  }  
                  // Add a random monitoring agent URL
                  int i = rand.nextInt(2);
                  kvmOutput.append("kvmTargetMap.monitorAgentUrl."+Integer.toString(kvmCount)+"="+monAgentUrl[i]+"\n");
                  kvmOutput.append("kvmTargetMap.backupAgentUrl."+Integer.toString(kvmCount)+"="+monAgentUrl[1-i]+"\n");
                  insertMapListProperty(procManager, kvmTgtMap, "monitorAgentUrl", monAgentUrl[i]);
                  insertMapListProperty(procManager, kvmTgtMap, "backupAgentUrl", monAgentUrl[1-i]);
                  // Add association information - each kvm will be associated with only 1 dbmachine
                  if (assocNames.size() > 0) {
                    kvmOutput.append("kvmTargetMap.assocName."+Integer.toString(kvmCount)+"="+assocNames.get(0)+"\n");
                    kvmOutput.append("kvmTargetMap.assocSourceTgtName."+Integer.toString(kvmCount)+"="+assocSourceTgtNames.get(0)+"\n");
                    kvmOutput.append("kvmTargetMap.assocSourceTgtType."+Integer.toString(kvmCount)+"="+assocSourceTgtTypes.get(0)+"\n");
                    kvmOutput.append("kvmTargetMap.assocTgtName."+Integer.toString(kvmCount)+"="+assocTgtNames.get(0)+"\n");
                    kvmOutput.append("kvmTargetMap.assocTgtType."+Integer.toString(kvmCount)+"="+assocTgtTypes.get(0)+"\n");
                    insertMapListProperty(procManager, kvmTgtMap, "assocName", assocNames.get(0));
                    insertMapListProperty(procManager, kvmTgtMap, "assocSourceTgtName", assocSourceTgtNames.get(0));
                    insertMapListProperty(procManager, kvmTgtMap, "assocSourceTgtType", assocSourceTgtTypes.get(0));
                    insertMapListProperty(procManager, kvmTgtMap, "assocTgtName", assocTgtNames.get(0));
                    insertMapListProperty(procManager, kvmTgtMap, "assocTgtType", assocTgtTypes.get(0));
                  }

                  // deselect targets that are already members of the existing dbmachine
                  if (members.contains(tiName + ":" + tiType)) { autoSelect = "0"; }
                  kvmOutput.append("kvmTargetMap.selected."+Integer.toString(kvmCount)+"="+autoSelect+"\n");
                  insertMapListProperty(procManager, kvmTgtMap, "selected", autoSelect);

                  kvmCount++;
                }
                else if (ti.getType().equals("oracle_si_rack")) {
                  // Racks get only type, name and whitelisted properties: no agents, associations
                  // or selected flag.
                  if (rackCount == 0) {
                    rackOutput.append("rackTargetMap.type="+tiType+"\n");
                    setMapScalarProperty(procManager, rackTgtMap, "type", tiType);
                  }
                  rackOutput.append("rackTargetMap.name."+Integer.toString(rackCount)+"="+tiName+"\n");
                  insertMapListProperty(procManager, rackTgtMap, "name", tiName);
                  // Add property information
                  for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
                    if (validateTargetProperty(entry.getKey(), "oracle_si_rack")) {
                      rackOutput.append("rackTargetMap."+entry.getKey()+"."+Integer.toString(rackCount)+"="+entry.getValue()+"\n");
                      insertMapListProperty(procManager, rackTgtMap, entry.getKey(), entry.getValue());
                    }
                  }  
                  rackCount++;
                }
              }

              // Target add done. Testing monitoring credentials
              StringBuilder testCredErrMsg = new StringBuilder();
              StringBuilder testCredWarnMsg = new StringBuilder();
              // The fixed seed 99999 gives the same number sequence every run; the numbers only
              // make the credential bean ids distinct within the run.
              Random randomNumberGenerator = new Random((long)99999);
              boolean agentCredValid = true;
              boolean cellCredValid = true;
              boolean cnAdminCredValid = true;
              boolean cnIlomCredValid = true;
              boolean pduCredValid = true;
              boolean ibCredValid = true;
              // One AgentInfo per distinct agent URL, all sharing the agent credential bean; the
              // compute node admin and cell tests run only against agents found here.
              HashMap<String, AgentInfo> agentCredentialMap = new HashMap<String, AgentInfo>(0);

              // The agent credential must be a password or SSH host credential. With one monitor
              // URL both monitor and backup are the same URL, so the map gets one entry, flagged
              // as monitoring because the monitoring URL is seen first.
              if(!agentCred.isEmpty())
              {
                DbmDiscoveryTargetsCredSegmentBean agentTargetsCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("agentHostCreds_" + randomNumberGenerator.nextInt(), "host");
     
                 String agentCreds[] = agentCred.split(":");
                 validateCredentialFormat(agentCreds, "agentCred", msgBundle);
                 String agentCredId = cs.getCredentialId(agentCreds[0], agentCreds[1]);
                 EMCredentialReference agentCredRef = cs.getCredentialReference(agentCredId);
                 String agentCredType = agentCredRef.getCredential().getCredTypeName();
                 if (!agentCredType.equals("HostCreds") && !agentCredType.equals("HostSSHCreds")) {
                   mLog.severe("Unexpected credential type " + agentCredType + " used.", new Object[0]);
                   throw new ProcedureException(MessageFormat.format(msgBundle.getString("AGENT_CRED_TYPE_ERR_MSG"),
                                       agentCredType));
                 }

                 // If the agent Credential is not null then add to the agentTargetsCredsSegmentBean
                 // that was created above.
                 agentTargetsCredsSegmentBean.getEmCredsSegmentBean().applyInputSettings();
                 // Input settings are applied before the reference is set in edit mode; every
                 // AgentInfo below points at this one bean.
                 agentTargetsCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(agentCredRef, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);

                 // Populate the agentCredentialMap with the monitoring and backup agents of all cells and compute nodes, with the same credential.
                 for (DiscoveredTarget dt : cellTargets) {
                   String monAgent = dt.getMonitoringAgentUrl();
                   if (!agentCredentialMap.containsKey(monAgent)) {
                     AgentInfo ai = new AgentInfo(monAgent, true, m_locale);
                     ai.setCredsSegmentBean(agentTargetsCredsSegmentBean.getEmCredsSegmentBean());
                     agentCredentialMap.put(monAgent, ai);
                   }
                    
                   String backupAgent = dt.getBackupAgentUrl();
                   if (!agentCredentialMap.containsKey(backupAgent)) {
                     AgentInfo ai = new AgentInfo(backupAgent, false, m_locale);
                     ai.setCredsSegmentBean(agentTargetsCredsSegmentBean.getEmCredsSegmentBean());
                     agentCredentialMap.put(backupAgent, ai);
                   }
                 } // for dt

                 for (DiscoveredTarget dt : computeNodes) {
                   String monAgent = dt.getMonitoringAgentUrl();

                   if (!agentCredentialMap.containsKey(monAgent)) {
                      AgentInfo ai = new AgentInfo(monAgent, true, m_locale);
                      ai.setCredsSegmentBean(agentTargetsCredsSegmentBean.getEmCredsSegmentBean());
                      agentCredentialMap.put(monAgent, ai);
                    }

                   String backupAgent = dt.getBackupAgentUrl();
                   if (!agentCredentialMap.containsKey(backupAgent)) {
                     AgentInfo ai = new AgentInfo(backupAgent, false, m_locale);
                     ai.setCredsSegmentBean(agentTargetsCredsSegmentBean.getEmCredsSegmentBean());
                     agentCredentialMap.put(backupAgent, ai);
                   }
                 }

                }
               else
               {
                 // With no agent credential the map stays empty. The SNMP and cell tests further
                 // down then skip every target.
                 testCredErrMsg.append(msgBundle.getString("NO_AGENT_CRED")+"\n\n");
               }
              // Test credential for all of the agent/Host
              for (AgentInfo ai : agentCredentialMap.values()) {
               String agentEmdUrl = ai.getEmdUrl();
               EMCredentialReference credRef = ai.getCredsSegmentBean().getCredentialReference();
               agentCredValid &= DbmTargetsCredentialTest.testAgentCreds(agentEmdUrl, credRef, testCredErrMsg);
    		  }

              // test schematic File credential
              try
              {
                // check to see if we have had success in the getDefaultTMClientFactory call, if not then load defaults
                if (TMClientFactory.getDefaultTMClientFactory() == null)
                {
                     TMClientFactory.loadImplementation(TMClientFactory.Implementation.REMOTE_CLIENT);
                }
                // The client addresses the schematic host as a host target, and the auth scheme is
                // built from the schematic credential for that host.
                TMClient tmClient = TMClientFactory.getDefaultTMClientFactory().createTMClient(TargetID.generateID("host", sfHost));
                TMFileOutput getOutput = new TMFileOutput();
                TMAuthScheme sfAuthScheme = sfCredRef.getTMAuthScheme(sfHost, "host");
                tmClient.getFile(sfPath, sfAuthScheme, getOutput);
              }
              catch (Exception exc)
              {
                mLog.info("Issues while validating schematic file input:" + exc.getStackTrace(), new Object[0]);
                ctx.writeOutput(msgBundle.getString("SCHEMATIC_FILE_ERROR_HEADER") + "\n");
                ctx.writeOutput(exc.getMessage() + "\n");
                throw new ProcedureException(msgBundle.getString("EXAMAN_COMPONENT_ERROR"));
              }

              // A new machine needs at least one selected cell, one compute node and, on ib, one
              // selected IB switch; each missing kind is reported before one exception, whose key
              // is ROCE_SWITCH_NAME_ERROR on roce.
              if (isNewDbmStr.equals("1")) {
                if (cellTargets.size() < 1 || computeNodes.size() < 1 || (networkType.equalsIgnoreCase("ib") && ibSwitchTargets.size() < 1)) {
                  if (cellTargets.size() < 1){
                    ctx.writeOutput(msgBundle.getString("NO_CELL_ERROR"));
                  }
                  if (ibSwitchTargets.size() < 1 && networkType.equalsIgnoreCase("ib")){
                    ctx.writeOutput(msgBundle.getString("NO_IB_ERROR"));
                  }
                  if (computeNodes.size() < 1){
                    ctx.writeOutput(msgBundle.getString("NO_COMPUTENODE_ERROR"));
                  }
                  String examanError = "EXAMAN_COMPONENT_ERROR";
                  if (networkType.equalsIgnoreCase("roce")) {
                    examanError = "ROCE_SWITCH_NAME_ERROR";
                  }
                  throw new ProcedureException(msgBundle.getString(examanError));
                }
              }

              // These inputs are read whatever the node count, because commonConfigMap records
              // them at the end.
              String cnIlomCred = Util.getMapScalarPropOpt(credMap, "computenodeIlomCred");
              String cnAdminCred = Util.getMapScalarPropOpt(credMap, "computenodeAdminCred");
              String cnSnmpCred = Util.getMapScalarPropOpt(credMap, "computenodeSnmpCred");

              if (computeNodes.size() > 0) {
                // A missing ILOM credential is recorded as an error rather than thrown, so the
                // cell tests still run and all problems are reported together.
                if(cnIlomCred.isEmpty())
                {
                  testCredErrMsg.append("Missing Server ILOM monitoring credential input.\n\n");
                } 
                else
                {
                  String cnIlomCreds[] = cnIlomCred.split(":");
                  validateCredentialFormat(cnIlomCreds, "computenodeIlomCred", msgBundle);
                  String cnIlomId = cs.getCredentialId(cnIlomCreds[0], cnIlomCreds[1]);
                  EMCredentialReference cnIlomRef = cs.getCredentialReference(cnIlomId);
                  String cnIlomCredType = cnIlomRef.getCredential().getCredTypeName();
                  if (!cnIlomCredType.equals("ilom_creds") && !cnIlomCredType.equals("ilom_key_auth_creds")) {
                    mLog.severe("Unexpected credential type " + cnIlomCredType + " used.", new Object[0]);
                    throw new ProcedureException(MessageFormat.format(msgBundle.getString("CNILOM_CRED_TYPE_ERR_MSG"),
                                        cnIlomCredType));
                  }

                  // One shared bean carries the ILOM credential for every compute node.
                  DbmDiscoveryTargetsCredSegmentBean serverIlomAPMonCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("serverIlomMonCreds_" + randomNumberGenerator.nextInt(), "oracle_si_server_ilom");
   
                  serverIlomAPMonCredsSegmentBean.setApplyInputChanges();
                  serverIlomAPMonCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(cnIlomRef, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);    
                  // Set the same ILOM monitoring credential on all compute nodes
                  for (DiscoveredComputeNodeTarget server : computeNodes) {
                    server.setServerIlomAPMonCredsSegmentBean(serverIlomAPMonCredsSegmentBean.getEmCredsSegmentBean());
                  }

                  // With SNMP subscription on, every node also gets the admin credential bean and
                  // the SNMP monitoring credential.
                  if (cnSnmpSub.equals("1")) {
                    String cnAdminCreds[] = cnAdminCred.split(":");
                    validateCredentialFormat(cnAdminCreds, "computenodeAdminCred", msgBundle);
                    String cnAdminId = cs.getCredentialId(cnAdminCreds[0], cnAdminCreds[1]);
                    EMCredentialReference cnAdminRef = cs.getCredentialReference(cnAdminId);

                    DbmDiscoveryTargetsCredSegmentBean computeNodeAdminCredsBean = new DbmDiscoveryTargetsCredSegmentBean("computeNodeAdminCreds_" + randomNumberGenerator.nextInt(), "oracle_emd");

                    computeNodeAdminCredsBean.setApplyInputChanges();
                    computeNodeAdminCredsBean.getEmCredsSegmentBean().setCredentialReference(cnAdminRef, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);

                    // get snmp monitor credential
                    String cnSnmpCreds[] = cnSnmpCred.split(":");
                    validateCredentialFormat(cnSnmpCreds, "computenodeSnmpCred", msgBundle);
                    String cnSnmpId = cs.getCredentialId(cnSnmpCreds[0], cnSnmpCreds[1]);
                    EMCredentialReference cnSnmpRef = cs.getCredentialReference(cnSnmpId);

                    for (DiscoveredComputeNodeTarget server : computeNodes) {
                      server.setComputeNodeAdminCredsBean(computeNodeAdminCredsBean.getEmCredsSegmentBean());
                      server.setComputeNodeSnmpMonCred(cnSnmpRef.getCredential());
                    }
                  }

                  // prepareForPromotion runs before each node's test. The config property chooses
                  // the test: any value other than null or "false" in any case, for example "TRUE"
                  // or "yes", selects testServerIlomMonCreds; otherwise testServerIlomCreds runs.
                  for (DiscoveredComputeNodeTarget server : computeNodes) {
                    // prepare for promotion so discovered target information is completed.
                    server.prepareForPromotion(repConn);
                    String skipIlomValidationFlag = ConfigManager.getInstance().getProperty("oracle.sysman.xa.testcase.SKIP_ILOM_VALIDATION");
                    if (skipIlomValidationFlag != null && !skipIlomValidationFlag.equalsIgnoreCase("false")) {
                      cnIlomCredValid &= DbmTargetsCredentialTest.testServerIlomMonCreds(server, testCredErrMsg);
                    }
                    else {
                      cnIlomCredValid &= DbmTargetsCredentialTest.testServerIlomCreds(server, testCredErrMsg);
                    }
                  }

                  // Admin credentials are tested per node through its monitoring agent; nodes
                  // whose agent is not in agentCredentialMap, as when no agent credential was
                  // given, are skipped.
                  if (cnSnmpSub.equals("1")) {
                    for (DiscoveredComputeNodeTarget server : computeNodes) {
                      String agentEmdUrl = server.getMonitoringAgentUrl();
                      String targetName = DiscoveryUtil.getTargetNameForSNMPSub(server, factory.isIsVirtualExadata());
                      if (!agentCredentialMap.containsKey(agentEmdUrl)) {
                        continue;
                      }
                      // The agent credential, the node's admin credential and the target name
                      // DiscoveryUtil derives from the node and the factory's virtual flag are
                      // passed together.
                      EMCredentialReference agentCredRef = agentCredentialMap.get(agentEmdUrl).getCredsSegmentBean().getCredentialReference();
                      EMCredentialReference cnAdminCredRef = server.getComputeNodeAdminCredsBean().getCredentialReference();
                      cnAdminCredValid &= DbmTargetsCredentialTest.testComputeNodeAdminCreds(targetName, agentEmdUrl, agentCredRef, cnAdminCredRef, testCredErrMsg);
                    }
                  }

               }
              }

              if (cellTargets.size() > 0) {
                // get monitor credential
                String cellMonitorCred = Util.getMapScalarPropOpt(credMap, "cellMonitorCred");
                // As for ILOM, a missing cell credential becomes an error message, not an
                // immediate exception.
                if(cellMonitorCred.isEmpty())
                {
                  testCredErrMsg.append("Missing Exadata Storage Server monitoring credential input.\n\n");
                }
                else
                {
                    String monitorCreds[] = cellMonitorCred.split(":");
                    validateCredentialFormat(monitorCreds, "cellMonitorCred", msgBundle);
                    String monitorId = cs.getCredentialId(monitorCreds[0], monitorCreds[1]);
                    EMCredentialReference monitorRef = cs.getCredentialReference(monitorId);
                    String cellMonitorCredType = monitorRef.getCredential().getCredTypeName();
                    // Accepted cell credential types are ExaCreds, ExaCLICred and ExaSSHCreds.
                    if (!cellMonitorCredType.equals("ExaCreds") && !cellMonitorCredType.equals("ExaCLICred") && !cellMonitorCredType.equals("ExaSSHCreds")) {
                      mLog.severe("Unexpected credential type " + cellMonitorCredType + " used.", new Object[0]);
                      throw new ProcedureException(MessageFormat.format(msgBundle.getString("CELL_CRED_TYPE_ERR_MSG"),
                                          cellMonitorCredType));
                    }

                    // The bean also receives the metric source, and all cells share it.
                    DbmDiscoveryTargetsCredSegmentBean cellTargetsCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("storageServerMonitorCreds_" + randomNumberGenerator.nextInt(), "oracle_exadata", cellMetricSrc, true);
                    cellTargetsCredsSegmentBean.setApplyInputChanges();
                    cellTargetsCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(monitorRef, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);

                    for (DiscoveredCellTarget cell : cellTargets) {
                      cell.setCellTargetsCredsSegmentBean(cellTargetsCredsSegmentBean.getEmCredsSegmentBean());
                    }

                    // Cell SNMP credentials are read and checked only when cellSnmpSub is "1".
                    if (cellSnmpSub.equals("1")) {
                      // get snmp monitor credential
                      String cellSnmpCred = Util.getMapScalarPropOpt(credMap, "cellSnmpCred");
                      // get snmp subscription credential
                      String cellSnmpSetupCred = Util.getMapScalarPropOpt(credMap, "cellSnmpSetupCred");

                      // get snmp monitor credential
                      String snmpCreds[] = cellSnmpCred.split(":");
                      validateCredentialFormat(snmpCreds, "cellSnmpCred", msgBundle);
                      String snmpId = cs.getCredentialId(snmpCreds[0], snmpCreds[1]);
                      EMCredentialReference snmpRef = cs.getCredentialReference(snmpId);
                      // The SNMP monitoring credential must target oracle_exadata, or snmp in any
                      // case.
                      String cellSnmpCredTargetType = snmpRef.getCredential().getTargetType();
                      if (!cellSnmpCredTargetType.equals("oracle_exadata") && !cellSnmpCredTargetType.equalsIgnoreCase("snmp")) {
                        mLog.severe("Unexpected cell snmp monitoring credential target type " + cellSnmpCredTargetType + " used.", new Object[0]);
                        throw new ProcedureException(MessageFormat.format(msgBundle.getString("CELL_SNMPCRED_TARGET_TYPE_ERR_MSG"),
                                            cellSnmpCredTargetType));
                      }

                      // get snmp subscription credential
                      String snmpSubCreds[] = cellSnmpSetupCred.split(":");
                      validateCredentialFormat(snmpSubCreds, "cellSnmpSetupCred", msgBundle);
                      String snmpSubId = cs.getCredentialId(snmpSubCreds[0], snmpSubCreds[1]);
                      EMCredentialReference snmpSubRef = cs.getCredentialReference(snmpSubId);
                      // The subscription credential goes through a bean shared by every cell,
                      // while the monitoring credential is set on each cell as a plain credential.
                      DbmDiscoveryTargetsCredSegmentBean cellSnmpSubCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("storageServerSnmpSubCreds_" + randomNumberGenerator.nextInt(), "oracle_exadata");

                      cellSnmpSubCredsSegmentBean.setApplyInputChanges();
                      cellSnmpSubCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(snmpSubRef, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);

                      for (DiscoveredCellTarget cell : cellTargets) {
                        cell.setCellSnmpMonCred(snmpRef.getCredential());
                        cell.setCellSnmpSubscribeCredsBean(cellSnmpSubCredsSegmentBean.getEmCredsSegmentBean());
                      }
                    }

                    // Each cell is tested through its agent, with the management address as host
                    // or, when that is empty, the cell name. cellProps passes the metric source,
                    // the trust flag as "1" or "0" and the protocol. Cells whose agent is not in
                    // agentCredentialMap are skipped.
                    for (DiscoveredCellTarget cell : cellTargets) {
                      String agentEmdUrl = cell.getMonitoringAgentUrl();
                      if(TextUtil.isNullOrEmpty(emdUrl)) {
                          agentEmdUrl= cell.getBackupAgentUrl();
                       }
                      String cellName = cell.getTargetName();
                      String hostName = cell.getMgmtIpAddr();
                      if (TextUtil.isNullOrEmpty(hostName)) {
                          hostName = cellName;
                      }
                        HashMap cellProps = new HashMap();
                      	cellProps.put("MetricSource", cell.getMetricSource());
                      	cellProps.put("TrustSelfSignedCert",cell.isTrustSelfSignedCert()?"1":"0" );
                      
                        cellProps.put("SecurityProtocol", cell.getCellHttpsProtocol());

                      if (!agentCredentialMap.containsKey(agentEmdUrl)) {
                        continue;
                      }
                      EMCredentialReference agentCredRef = agentCredentialMap.get(agentEmdUrl).getCredsSegmentBean().getCredentialReference();
                      EMCredentialReference cellCredRef = cell.getCellTargetsCredsSegmentBean().getCredentialReference();
                      cellCredValid &= DbmTargetsCredentialTest.testCellCreds(cellName, hostName, cellProps, cell.getMetricSource(), agentEmdUrl, agentCredRef, cellCredRef, testCredErrMsg);
                    }
                 }
              }

              // IB switch credentials come from the shared inputs; each switch is prepared for
              // promotion and tested, and failures only add warnings.
              if (ibSwitchTargets.size() > 0) {
                // get snmp monitor credential
                String snmpCreds[] = ibSnmpCred.split(":");
                validateCredentialFormat(snmpCreds, "ibSnmpCred", msgBundle);
                String snmpId = cs.getCredentialId(snmpCreds[0], snmpCreds[1]);
                EMCredentialReference snmpRef = cs.getCredentialReference(snmpId);

                for (DiscoveredIbSwitchSiTarget ib : ibSwitchTargets) {
                  // ibIlomCredRef is the reference resolved from ibIlomCred before the first
                  // discovery run.
                  ib.setIbswitchIlomAPMonCred(ibIlomCredRef.getCredential());
                  ib.setIbswitchSnmpAPMonCred(snmpRef.getCredential());

                  ib.prepareForPromotion(repConn);

                  ibCredValid &= DbmTargetsCredentialTest.testIbSwitchCreds(ib, testCredWarnMsg);
                }
              }

              // PDU credentials are split and validated once, then each PDU is prepared and
              // tested; failures only add warnings.
              if (pduTargets.size() > 0) {
                // get snmp monitor credential
                String pduSnmpCred = Util.getMapScalarPropOpt(credMap, "pduSnmpCred");
                String pduHttpCred = Util.getMapScalarPropOpt(credMap, "pduHttpCred");
                String snmpCreds[] = pduSnmpCred.split(":");
                validateCredentialFormat(snmpCreds, "pduSnmpCred", msgBundle);
                String httpCreds[] = pduHttpCred.split(":");
                validateCredentialFormat(httpCreds, "pduHttpCred", msgBundle);
                String snmpId = cs.getCredentialId(snmpCreds[0], snmpCreds[1]);
                String httpId = cs.getCredentialId(httpCreds[0], httpCreds[1]);
                EMCredentialReference snmpRef = cs.getCredentialReference(snmpId);
                EMCredentialReference httpRef = cs.getCredentialReference(httpId);

                for (DiscoveredPduSiTarget pdu : pduTargets) {
                  pdu.setPduHttpMonCred(httpRef.getCredential());
                  pdu.setPduSnmpMonCred(snmpRef.getCredential());

                  pdu.prepareForPromotion(repConn);

                  pduCredValid &= DbmTargetsCredentialTest.testPduCreds(pdu, testCredWarnMsg);
                }
              }

              //Output credential warnings and errors
              if (testCredWarnMsg.length() > 0 || testCredErrMsg.length() > 0) {
                ctx.writeOutput(msgBundle.getString("CRED_ERR_HEADER") + "\n\n");
              }
              
              if (testCredWarnMsg.length() > 0) {
                ctx.writeOutput(testCredWarnMsg.toString() + "\n\n");
              }
              
              //Output credential errors
              if (testCredErrMsg.length() > 0) {
                ctx.writeOutput(testCredErrMsg.toString() + "\n");
                throw new ProcedureException(msgBundle.getString("ADDRESS_CRED_ERR"));
              }

              // Check critical prereq fail then add a flag in common config
              // Get prerequisite test fail information from Discover warnings
              List<Prereq> allPrereqs = new ArrayList<Prereq> (0);
              for (DiscoveryWarning w: warnings) {
                String xml = "<warnings>" + w.getWarning() + "</warnings>";
                allPrereqs.addAll(Prereq.parseDiscoveryMessages(xml));
              }

              List<Prereq> criticalPrereqs = Prereq.filterCriticalFailed(allPrereqs);
              List<Prereq> nonCriticalPrereqs = Prereq.filterNonCriticalFailed(allPrereqs);
              if (criticalPrereqs.size() > 0) {
                commonConfigOutput.append("commonConfigMap.criticalPrereqError=1\n");
                setMapScalarProperty(procManager, commonConfigMap, "criticalPrereqError", "1");
                ctx.writeOutput(msgBundle.getString("PREREQ_ERROR_HEADER") + "\n\n");
              }
              else {
                commonConfigOutput.append("commonConfigMap.criticalPrereqError=0\n");
                setMapScalarProperty(procManager, commonConfigMap, "criticalPrereqError", "0");
              }
              // Separate indexes number the prereqMap error and warning lines from 0.
              int criticalCount = 0, nonCriticalCount = 0;
              for (Prereq preq: criticalPrereqs) {
                criticalPrereqOutput.append("prereqMap.prereqErrorMessage."+Integer.toString(criticalCount)+"="+preq.getError().getMsg()+"\n");
                criticalPrereqOutput.append("prereqMap.prereqErrorRecommendation."+Integer.toString(criticalCount)+"="+preq.getRecommendation().getMsg()+"\n");
                criticalCount++;
                ctx.writeOutput(MessageFormat.format(msgBundle.getString("PREREQ_ERROR_INFO"), preq.getError().getMsg(), preq.getRecommendation().getMsg())+"\n\n");
                mLog.info("Critical prereq info: " + preq.getError().getMsg(), new Object[0]);
              }
              for (Prereq preq: nonCriticalPrereqs) {
                nonCriticalPrereqOutput.append("prereqMap.prereqWarningMessage."+Integer.toString(nonCriticalCount)+"="+preq.getError().getMsg()+"\n");
                nonCriticalPrereqOutput.append("prereqMap.prereqWarningRecommendation."+Integer.toString(nonCriticalCount)+"="+preq.getRecommendation().getMsg()+"\n");
                nonCriticalCount++;
                mLog.info("Non Critical prereq info: " + preq.getError().getMsg(), new Object[0]);
              }
              ctx.writeOutput(msgBundle.getString("DONE") + "\n\n");

              ctx.writeOutput(msgBundle.getString("GENERATE_OUTPUT") + "...\n");
              
              // commonConfigMap records the discovery agent, agent credential, network type and
              // compute node inputs, in both the map and the file.
              commonConfigOutput.append("commonConfigMap.discoveryAgentUrl="+emdUrl+"\n");
              setMapScalarProperty(procManager, commonConfigMap, "discoveryAgentUrl", emdUrl);
              commonConfigOutput.append("commonConfigMap.agentCred="+agentCred+"\n");
              setMapScalarProperty(procManager, commonConfigMap, "agentCred", agentCred);
              commonConfigOutput.append("commonConfigMap.networkType="+networkType+"\n");
              setMapScalarProperty(procManager, commonConfigMap, "networkType", networkType);
              commonConfigOutput.append("commonConfigMap.computenodeIlomCred="+cnIlomCred+"\n");
              setMapScalarProperty(procManager, commonConfigMap, "computenodeIlomCred", cnIlomCred);
              commonConfigOutput.append("commonConfigMap.computenodeAdminCred="+cnAdminCred+"\n");
              setMapScalarProperty(procManager, commonConfigMap, "computenodeAdminCred", cnAdminCred);
              commonConfigOutput.append("commonConfigMap.computenodeSnmpCred="+cnSnmpCred+"\n");
              setMapScalarProperty(procManager, commonConfigMap, "computenodeSnmpCred", cnSnmpCred);
              commonConfigOutput.append("commonConfigMap.computenodeSnmpSub="+cnSnmpSub+"\n");
              setMapScalarProperty(procManager, commonConfigMap, "computenodeSnmpSub", cnSnmpSub);
              commonConfigOutput.append("commonConfigMap.cellSnmpSub="+cellSnmpSub+"\n");
              setMapScalarProperty(procManager, commonConfigMap, "cellSnmpSub", cellSnmpSub);

              // write outputs to pb output file
              BufferedWriter writer = new BufferedWriter(new FileWriter(outputFile));
              String output = commonConfigOutput.toString() + "\n" + dbmOutput.toString() + "\n" + 
                              cellSysOutput.toString() + "\n" + cellOutput.toString() + "\n" +
                              serverOutput.toString() + "\n" + serverIlomOutput.toString() + "\n" +
                              pduOutput.toString() + "\n" + ciscoOutput.toString() + "\n" + 
                              ibOutput.toString() + "\n" + kvmOutput.toString() + "\n" + 
                              rackOutput.toString() + "\n" + criticalPrereqOutput.toString() + "\n" + 
                              nonCriticalPrereqOutput;
              writer.write(output);
              writer.close();
              // The path is echoed to the job output once the file is closed.
              ctx.writeOutput(MessageFormat.format(msgBundle.getString("OUTPUT_FILE_INFO"),outputFile) + "\n\n");
            
          }
        }
      } catch (NullPointerException ex) {
              
              mLog.severe(dpname + ":" + ex.getMessage(),ex);
              throw new ProcedureException(msgBundle.getString("DP_STEP_GENERIC_ERR"));
      } catch (Throwable ex) {
              mLog.severe(dpname + ":" + ex.getMessage(), ex);
              throw new ProcedureException(ex.getMessage() , ex);
      }
      // Also reached when the repository connection or procedure manager was null.
      return null;
    }

    /**
     * Stores value as a scalar property under propName, replacing any earlier value of that name.
     * A LockedVariableException is only logged, so the value is then not stored and the caller
     * goes on.
     */
    private static void setMapScalarProperty(ProcedureManager pcm, MapValue map, String propName, String value) {
      try {
        ScalarValue valObj = pcm.createScalarValue(value);
        map.setProperty(propName, valObj);
      } catch (LockedVariableException ex) {
        mLog.severe(ex.getMessage(), ex);
      }
    }

    /**
     * Replaces the named property with a new list holding valueList in order; an empty valueList
     * stores an empty list. A LockedVariableException is only logged.
     */
    private static void setMapListProperty(ProcedureManager pcm, MapValue map, String propName, List<String> valueList) {
      try {
        ListValue lv = pcm.createListValue();
        for (String value : valueList) {
          ScalarValue scaVal = pcm.createScalarValue(value);
          lv.add(scaVal);
        }
        map.setProperty(propName, lv);
      } catch (LockedVariableException ex) {
        mLog.severe(ex.getMessage(), ex);
      }
    }

    /**
     * Appends one value to the named list property, creating the list when the property is missing
     * or holds an empty list: a first call for name with cellA gives [cellA], the next with cellB
     * gives [cellA, cellB]. The property must be absent or a ListValue, otherwise the cast throws
     * ClassCastException, which the caller's Throwable catch turns into a ProcedureException. A
     * LockedVariableException is only logged.
     */
    private static void insertMapListProperty(ProcedureManager pcm, MapValue map, String propName, String value) {
      try {
        ListValue listVal = (ListValue) map.getProperty(propName);
        //if list value doesn't exist or empty, create new list, add value, and set 
        if ((listVal == null) || (listVal.getValues().isEmpty())) {
          listVal = pcm.createListValue();
          ScalarValue scaVal = pcm.createScalarValue(value);
          listVal.add(scaVal);
          map.setProperty(propName, listVal);
        }
        else {
          ScalarValue scaVal = pcm.createScalarValue(value);
          listVal.add(scaVal);
        }
      } catch (LockedVariableException ex) {
        mLog.severe(ex.getMessage(), ex);
      }
    }

    /**
     * Returns true only when the mgmt$os_hw_summary row for the agent's host, filtered by the
     * fixed platform_id, has virtual equal to "Yes". An empty host name, no row, a null column,
     * any other value or an SQLException all give false; the SQLException is logged, and the
     * statement and result set go to JDBCUtil.close on every path.
     */
    private static boolean isAgentLinuxX64HostVirtual(EMConnection repConn, String emdUrl) throws Exception {
      boolean rc = false;
      String hostname = DbMachineUtil.getEmdHostName(emdUrl);

      if (hostname == null || hostname.equals("")) {
        return rc;
      }
      else {
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
          ps=repConn.prepareStatement("select virtual from mgmt$os_hw_summary where host_name = ? and   platform_id=226");
          ps.setString(1, hostname);
          rs = ps.executeQuery();
          if (rs.next()) {
            String virtual = rs.getString(1);
                if (virtual != null) {
                  rc = (virtual.equals("Yes")? true: false);
                }
          }
          return rc;
        } catch (SQLException sqle) {
          mLog.severe(sqle.getMessage(), sqle);

        } finally {
          JDBCUtil.close(ps, rs);
        }
        return rc;
      }
    }

    /**
     * Accepts null, empty, "0" or "1" and rejects anything else, so "true" or " 1" fail.
     */
    private static boolean validateBooleanInput(String str) {
      if (str == null || str.isEmpty() || str.equals("0") || str.equals("1")) {
        return true;
      }
      return false;
    }

   /**
    * Returns true when DbMachineUtil reports a non-empty version for the oracle.sysman.vi plugin
    * with the Repository arguments, using the execution context's own connection. An SQLException
    * is logged and treated like a null or empty version, giving false.
    */
   private static boolean isViPluginDeployedOnOMS() {
      String viPluginVersion = null;

      try {
        EMConnection repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
        viPluginVersion = DbMachineUtil.getPluginVersion(repConn, "oracle.sysman.vi", "Plugin", "Repository", "Repository");
      }
      catch (SQLException e) {
        mLog.severe(e.getMessage(), e);
      }

      if (viPluginVersion == null || viPluginVersion.equals("")) {
        return false;
      }
      else {
        return true;
      }
    }

    /**
     * Returns an empty string when the name is non-empty and resolves, otherwise a localized
     * message whose key depends on the network: EMPTY_ROCE_NAME or EMPTY_IB_NAME for a null or
     * empty name, and ROCE_UNRESOLVABLE_ERR or IB_UNRESOLVABLE_ERR, filled with the name, when
     * resolution fails. An IP literal passes without a lookup, since getByName only checks its
     * format.
     */
    private static String checkIbName(String ib, boolean checkIPV6, ResourceBundle msgBundle, String networkType) {

      // ib host name cannot be empty
      if (ib != null && !ib.equals("")) {
        try {
          InetAddress address = InetAddress.getByName(ib);
          address.getHostAddress();
        } 
        // IB host must be resolvable
        catch (UnknownHostException exp) {
          mLog.info(exp.getMessage(), new Object[0]);
          return MessageFormat.format(msgBundle.getString(networkType.equalsIgnoreCase("roce")? 
                                      "ROCE_UNRESOLVABLE_ERR" : "IB_UNRESOLVABLE_ERR"), ib);
        } 
      } else {
        return msgBundle.getString(networkType.equalsIgnoreCase("roce") ? "EMPTY_ROCE_NAME":"EMPTY_IB_NAME");
      }
      return "";
    }

    /**
     * Returns a message key or an empty string: PLUGIN_NO_VERSION_ERR for a null or empty version,
     * PLUGIN_MIN_VERSION_NOT_MET when it compares below minVer, for example 13.2.1.0.0 against
     * 13.2.2.0.0, and empty when it meets or exceeds it.
     */
    private static String checkVersion(String currentVer, String minVer) {
      // the plugin version cannot be empty
      if (currentVer == null || currentVer.isEmpty()) {
        return "PLUGIN_NO_VERSION_ERR";
      }

      if (VersionUtil.compareVersions(currentVer, minVer) < 0) {
        return "PLUGIN_MIN_VERSION_NOT_MET";
      }
      return "";
    }

    /**
     * Whitelist of property names copied to the output per target type; any unlisted name, and any
     * other target type, gives false. Names must match the renamed keys, which is why dispatchUrl
     * appears rather than dispatch.url.
     */
    private static boolean validateTargetProperty(String propertyName, String targetType) {

      if (targetType.equals("oracle_dbmachine")) {
        if (propertyName.equals("DBMachineID") || propertyName.equals("IsVirtualExadata") || propertyName.equals("IsDBLRA")) {
          return true;
        }
      }
      else if (targetType.equals("oracle_exadata_grid")) {
        if (propertyName.equals("DBMachineID")) {
          return true;
        }
      }
      else if (targetType.equals("oracle_exadata")) {
        if (propertyName.equals("CellName") || propertyName.equals("MgmtIPAddr") || propertyName.equals("DataIPAddr")
               || propertyName.equals("ILOMIPAddr") || propertyName.equals("InSchematic")
               || propertyName.equals("RackBeginPosition") || propertyName.equals("RackHeight")) {
          return true;
        }
      }
      else if (targetType.equals("oracle_si_server_map")) {
        if (propertyName.equals("ClientHostname") || propertyName.equals("ClientIP")
               || propertyName.equals("InSchematic") || propertyName.equals("RackBeginPosition") 
               || propertyName.equals("RackHeight")) {
          return true;
        }
      }
      else if (targetType.equals("oracle_si_server_ilom")) {
        if (propertyName.equals("SpHost") || propertyName.equals("ServerTargetName")
               || propertyName.equals("dispatchUrl") || propertyName.equals("InSchematic")
               || propertyName.equals("RackBeginPosition") || propertyName.equals("RackHeight")) {
          return true;
        }
      }
      else if (targetType.equals("oracle_si_pdu")) {
        if (propertyName.equals("ClientHostname") || propertyName.equals("AgentHost") 
               || propertyName.equals("dispatchUrl") || propertyName.equals("RackFrontSide")
               || propertyName.equals("RackBeginPosition") || propertyName.equals("RackHeight")) {
          return true;
        }
      }
      else if (targetType.equals("oracle_si_switch_cisco_ios")) {
        if (propertyName.equals("dispatchUrl") || propertyName.equals("HostName")
               || propertyName.equals("IPAddr") || propertyName.equals("RackBeginPosition") 
               || propertyName.equals("RackHeight")) {
          return true;
        }
      }
      else if (targetType.equals("oracle_si_switch_oracle_ib")) {
        if (propertyName.equals("Hostname") || propertyName.equals("dispatchUrl")
               || propertyName.equals("switch_IPAddr") || propertyName.equals("IBGuid")
               || propertyName.equals("NumPorts") || propertyName.equals("RackBeginPosition") 
               || propertyName.equals("RackHeight")) {
          return true;
        }
      }
      else if (targetType.equals("oracle_si_rack")) {
        if (propertyName.equals("EngineeredSystemId") || propertyName.equals("RackId")
               || propertyName.equals("Description") || propertyName.equals("RackType")
               || propertyName.equals("RackSubtype") || propertyName.equals("TotalSlots")) {
          return true;
        }
      }
      else if (targetType.equals("oracle_exa_kvm")) {
        if (propertyName.equals("ClientHostname") || propertyName.equals("IPAddr")
               || propertyName.equals("RackBeginPosition") || propertyName.equals("RackHeight")) {
          return true;
        }
      }
    return false;
    }

    // a switch is a roce switch if its short host name is in the roce list
    private boolean isRoceSwitch(String tiName, List<String> roceList) {
      boolean isRoce = false;
      if (roceList != null) {
        if (roceList.size() > 0) {
        String ti = tiName.split("\\.")[0];
          if (ti != null && roceList.contains(ti)) {
              isRoce = true;       
          }
        }
      }
      return isRoce;
    }

    /**
     * Throws PROPERTY_CRED_FORMAT_ERROR, naming the input, unless the split gave exactly two
     * parts: x:y passes, while abc, an empty string or a:b:c fail. Callers rely on this before
     * reading parts 0 and 1.
     */
    private void validateCredentialFormat(String[] creds, String credName, ResourceBundle msgBundle) 
            throws ProcedureException {
      if (creds.length != 2) {
        throw new ProcedureException(MessageFormat.format(msgBundle.getString("PROPERTY_CRED_FORMAT_ERROR"),
                                     credName));
      }
    }

}
