/*
 * Fills a provisioning job's configuration data for adding hosts to a cluster, working from a
 * nested map of input parameters. loadData first records the config data, input map and execution
 * context in the base loader and sets superClusterDBM from the OS type. It then runs the inventory
 * root script on each new host, writes option defaults, grid and database values, OS groups, the
 * host list and the work directory, in that order. The grid disk settings come from asking each
 * storage cell, over SSH or a REST call, which grid disks belong to each disk group, and joining
 * the answers into separator-delimited strings. superClusterDBM is set once per loadData call and
 * is read by several later steps, so it must be set before they run.
 */
package oracle.sysman.xa.provisioning.model;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.provisioning.SshCommand;
import oracle.sysman.xa.provisioning.Util;
import oracle.sysman.xa.provisioning.bean.DBProvisioningExadataDiskBean;
import oracle.sysman.xa.provisioning.util.DBProvisioningExadataUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The Configuration data loader for extending cluster operation.
 */
public class DBProvisioningAddClusterConfigDataLoader extends DBProvisioningExadataConfigDataLoader
{

    private static final Logger s_logger = Logger.getLogger(DBProvisioningAddClusterConfigDataLoader.class.getName());

    /**
     * For every agent target whose name matches the bound LIKE pattern, returns the
     * AgentOracleHome property. Several agents can match one pattern, and each matching row gives
     * its own row in the result.
     */
    private static final String fetch_agent_oraclehome = "select t.target_name, p.property_name, p.property_value from mgmt_target_properties p, mgmt_targets t where " +
            "t.target_guid = p.target_guid and t.target_name like ? and t.target_type = 'oracle_emd' and p.property_name = 'AgentOracleHome'";

    /**
     * True only when vmCommonConfig's osType is exactly "solaris.sparc64". When true, the root
     * script runs through the host agent instead of through expect, and the software comes from
     * component paths under platform "23" instead of an installed home.
     */
    private boolean superClusterDBM = false ;

    /**
     * The Constructor for the Configuration Loader
     */
    public DBProvisioningAddClusterConfigDataLoader(String dpName)
    {
        // Only the name goes to the base loader; config data, input map and execution context are
        // set later by loadData.
        super(dpName);
    }

    /**
     * Loads the configuration data from the input params into the config data for the execution
     * 
     * @param executionContext
     *            ExecutionContext to which to load config data.
     * @param inputParams
     *            map consisting of the input params
     * @param configData
     *            config data to fill
     * @throws Exception
     *          Exception raised if any
     */
    @Override
    @SuppressWarnings( { "unchecked" })
    public void loadData(ExecutionContext executionContext, Map<String, Object> inputParams, ConfigData configData)
            throws Exception
    {
        // The check happens before any state is stored, so a null configData leaves the loader
        // untouched. A null inputParams, or a missing vmCommonConfig map, fails with
        // NullPointerException two lines later.
        if (configData == null)
        {
            throw new Exception("Error while loading data.");
        }
        setConfigData(configData);
        setInputParams(inputParams);
        Map<String, Object> vmCommonConfig = (Map<String, Object>) inputParams.get("vmCommonConfig");
        String osType = (String) vmCommonConfig.get("osType");
        // The literal is the receiver, so a missing osType simply yields false (non-SPARC).
        superClusterDBM = "solaris.sparc64".equals(osType);
        setExecutionContext(executionContext);
        // Must follow the flag assignment because the script path depends on it. It runs before
        // any config value is written, so a script failure that throws stops the load with nothing
        // set. The later calls overwrite some keys, such as CONFIGURE_MODE and RAC_STORAGE_TYPE,
        // so their order decides the final values.
        executeScriptforAgent();
        loadProvisionOptionDetails();
        loadRacProvisionSoftwareData();
        setHostDetails();
        setProvWorkLoc();
    }

    /**
     * Runs the agent's root.sh and the inventory's orainstRoot.sh on each host as root through
     * /usr/bin/expect, taking the agent home from the repository query. A SQLException is only
     * reported with writeMessage and is not rethrown; the statement is closed in finally. Other
     * failures propagate.
     */
    private void executeScriptforAgent2()throws IOException, EMCredentialException, ProcedureException, Exception {
            
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            writeMessage("Executing Agent root script...");
            // The prepared statement is created once and rebound for every host; each host's
            // result set is closed before the next query.
            EMConnection repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();              
            ps = repConn.prepareStatement(fetch_agent_oraclehome);
            List<Map<String, Object>> hostlist = (List<Map<String, Object>>) getInputParams().get("vpList");

            EMCredentialReference credRef = null;
            String server = null;
            String serverType = null;

            // Only the first host's adminCreds are checked: if they are missing,
            // ProcedureException is thrown before any command runs. With an empty vpList, the
            // check and the loop are both skipped.
            if ( hostlist.size() > 0){
                 Map<String, Object> host = hostlist.get(0);
                 credRef = (EMCredentialReference) host.get("adminCreds");
                 server = (String) host.get("name");
                 serverType = (String) host.get("type");
                 if (credRef == null) {
                     throw new ProcedureException("adminCreds credential not defined");
                 }        
            }
            String rootPasswd = getMapValueFromInputParam("vmCommonConfig", "rootPassword");

            Iterator iter = hostlist.iterator();
            String oraInstRootLoc = getMapValueFromInputParam("vmCommonConfig", "inventoryLoc");
            // An empty or missing inventoryLoc falls back to /u01/app/oraInventory, so the script
            // path becomes /u01/app/oraInventory/orainstRoot.sh.
            if ( DBProvisioningExadataUtil.isNullOrEmpty(oraInstRootLoc)){
                oraInstRootLoc = "/u01/app/oraInventory"; 
                writeMessage("Oracle Inventory Location is not specified. Defaulting to   " + oraInstRootLoc);
            }
            // A single password scheme for user root is reused for every host; only its SSH host
            // info is replaced per row.
            TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme();
            authScheme.setUsername("root");
            authScheme.setPassword(rootPasswd);
            Map<String, Object>vphost = null;
            while (iter.hasNext()) {
                vphost = (Map<String, Object>)iter.next();
                Map<String,Object> configProp = (Map<String,Object>) vphost.get("vmConfig");
                String targetName = (String)configProp.get("hostname");
                // The hostname is wrapped in % wildcards, so "node1" also matches agent target
                // names such as "node1.example.com:3872".
                ps.setString(1,"%" + targetName + "%");
                Map<String,Object>managementNetwork = (Map<String,Object>) configProp.get("managementNetwork");
                String targetIp = (String)managementNetwork.get("ip");
                
                rs = ps.executeQuery();
               // Process the ResultSet
                while (rs.next()) 
                {
                    String sTargetName = rs.getString("TARGET_NAME");
                    String sPropertyName = rs.getString("PROPERTY_NAME");
                    String sPropertyValue = rs.getString("PROPERTY_VALUE");
                    writeMessage("Agent Oracle Home : " + sPropertyValue);

                    // When the property is empty, the agent home becomes agentBase followed by the
                    // fixed agent_13.1.0.0.0 directory, for example "/u01/agent" gives
                    // "/u01/agent/agent_13.1.0.0.0".
                    if ( DBProvisioningExadataUtil.isNullOrEmpty(sPropertyValue)){
                        sPropertyValue = getMapValueFromInputParam("vmCommonConfig", "agentBase") + "/agent_13.1.0.0.0";
                        writeMessage("Agent oracle home Location is not fetched. Defaulting to   " + sPropertyValue);
                    } 
                  
                    TMSSHHostInfo hostInfo = new TMSSHHostInfo(targetName); 
                    authScheme.setSshHostInfo(hostInfo);                   
                    String rootDir = sPropertyValue + "/root.sh";
                    String oraInstRootFile = oraInstRootLoc + "/orainstRoot.sh";
                    writeMessage("Agent Root Script Location is:   \n" + rootDir);
                    writeMessage("Oracle Inventory Location is:   \n" + oraInstRootFile);

                     // The expect input is three lines: a 60-second timeout, then the root.sh
                     // path, then the orainstRoot.sh path. It runs on targetName with the root
                     // scheme.
                     String command = "set timeout 60\n"+rootDir+"\n"+oraInstRootFile+"\n";
                     SshCommand.execSshCommand(targetName,"host",authScheme,"/usr/bin/expect",command,getExecutionContext());
                }
                // Closing here frees each host's result set before the statement is run again for
                // the next host.
                JDBCUtil.close(rs);
            } 
        }
        catch (SQLException ex)
        {
            writeMessage("failed to execute agent root script :" + ex.getMessage());
        }         
        finally  { JDBCUtil.close(ps); }            
    }    

    /**
     * Runs orainstRoot.sh on every host in vpList and only logs each result: a non-zero exit code
     * or a missing result does not stop the load. SPARC hosts are reached through their agent with
     * the named root credential. Other hosts are reached by an expect script that runs on the
     * first host's server, opens SSH to each new host as root and answers the password prompt.
     */
    private void executeScriptforAgent() throws IOException, EMCredentialException, ProcedureException, Exception {

        writeMessage("Executing orainstRoot script...");
        List<Map<String, Object>> hostlist = (List<Map<String, Object>>) getInputParams().get("vpList");

        EMCredentialReference credRef = null;
        String server = null;
        String serverType = null;

        // The first vpList entry supplies the relay server's name and type plus its adminCreds,
        // which are then used for every host. Missing adminCreds throw before anything runs.
        if (hostlist.size() > 0) {
            Map<String, Object> host = hostlist.get(0);
            credRef = (EMCredentialReference) host.get("adminCreds");
            server = (String) host.get("name");
            serverType = (String) host.get("type");
            if (credRef == null) {
                throw new ProcedureException("adminCreds credential not defined");
            }
        }

        // Same default as the agent path: an empty inventoryLoc becomes /u01/app/oraInventory.
        String oraInstRootLoc = getMapValueFromInputParam("vmCommonConfig", "inventoryLoc");
        if (DBProvisioningExadataUtil.isNullOrEmpty(oraInstRootLoc)) {
            oraInstRootLoc = "/u01/app/oraInventory";
            writeMessage("Oracle Inventory Location is not specified. Defaulting to   " + oraInstRootLoc);
        }

        // The auth scheme and root password are built only for the non-SPARC path. The SPARC path
        // resolves its own named credential inside executeCommandOnRemoteAgent.
        TMAuthScheme authScheme = null;
        String rootPasswd = null;
        if (!superClusterDBM) {
            authScheme = Util.getVpTMAuthScheme(server, credRef);
            rootPasswd = getMapValueFromInputParam("vmCommonConfig", "rootPassword");
        }
        Iterator iter = hostlist.iterator();
        while (iter.hasNext()) {
            Map<String, Object> vphost = (Map<String, Object>) iter.next();
            Map<String, Object> configProp = (Map<String, Object>) vphost.get("vmConfig");
            String targetName = (String) configProp.get("hostname");
            String oraInstRootFile = oraInstRootLoc + "/orainstRoot.sh";
            if (superClusterDBM) {
                // The boolean result is ignored, so a failed run on one host does not keep the
                // loop from reaching the next host.
                executeCommandOnRemoteAgent(oraInstRootFile, targetName);
            } else {
                Map<String, Object> managementNetwork = (Map<String, Object>) configProp.get("managementNetwork");
                String targetIp = (String) managementNetwork.get("ip");
                writeMessage("Oracle Inventory Location is:   \n" + oraInstRootLoc);

                // The masked command has the same shape as the real one, with asterisks in place
                // of the password. It is logged only at finest level, so the real password never
                // enters the log.
                String maskedPwd = "**********";
                String passwordMaskedCommand =
                        "spawn ssh-keygen -R " + targetIp + "\nspawn ssh -o StrictHostKeyChecking=no -l root " +
                                targetName + " \"" + oraInstRootFile + "\"\nexpect \"*password*\"\nsend \"" + maskedPwd +
                                "\r\"\n";
                s_logger.finest("executeScriptForAgent: expect command to get orainstRoot.sh output:" +
                        passwordMaskedCommand);

                // The expect script first removes any known-hosts entry for the management IP,
                // then opens SSH as root to the hostname without strict host key checking. It
                // waits for a prompt containing "password" and sends the root password followed by
                // a carriage return. The script path is shell-quoted for the remote shell first,
                // then every embedded value passes through tclEscape, so the quoting survives both
                // the expect layer and the remote shell.
                String passwordSensitiveCmd =
                        "spawn ssh-keygen -R \"" + DBProvisioningExtendClusterConfigDataLoader.tclEscape(targetIp) + "\"\nspawn ssh -o StrictHostKeyChecking=no -l root \"" +
                                DBProvisioningExtendClusterConfigDataLoader.tclEscape(targetName) + "\" \"" + DBProvisioningExtendClusterConfigDataLoader.tclEscape(shellQuote(oraInstRootFile)) + "\"\nexpect \"*password*\"\nsend \"" + DBProvisioningExtendClusterConfigDataLoader.tclEscape(rootPasswd) +
                                "\r\"\n";

                // The script runs on the first host's server with its admin auth scheme; that
                // server then makes the SSH hop to targetName.
                TMOperationOutput remoteResult =
                        SshCommand.execSshCommandInput(server, serverType, authScheme, "/usr/bin/expect",
                                passwordSensitiveCmd);

                // Keeps -1 when no result comes back, so the log line then shows ExitCode -1.
                int exitVal = -1;
                String output = null;
                if (remoteResult != null) {
                    exitVal = remoteResult.getExitCode();
                    output = remoteResult.getOutput();
                    writeMessage("Output for orainstRoot.sh command is: \n" + output + "\n");
                    writeMessage("Execute orainstRoot.sh on host " + targetName + " complete, ExitCode " + exitVal);
                } else {
                    writeMessage("Execute orainstRoot.sh on host " + targetName + " complete, ExitCode " + exitVal);
                }
            }
        }

    }

    /**
     * Runs the command on the host through its agent with the root named credential.
     *
     * @return true if the command exited with code 0
     */
    private boolean executeCommandOnRemoteAgent(String command, String hostTargetName) throws EMCredentialException,
            RemoteOperationException, IOException, CommException, SQLException {
        // The credential name comes from vmCommonConfig's root_os_creds entry and is resolved
        // through the base loader's getNamedCredentialsRef.
        ExecutionContext eCtx = getExecutionContext();

        String credentialName = getMapValueFromInputParam("vmCommonConfig", "root_os_creds");
        EMCredentialReference credRef = getNamedCredentialsRef(credentialName);
        RemoteCtrl remoteCtrl = new RemoteCtrl(hostTargetName, "host");
		boolean keepAlive = false;
        String stdin = null;
        boolean success = false;
        // The command string is passed with no arguments and no stdin; RemoteCtrl addresses the
        // host target by its name with type "host".
        RemoteOperationResult res = remoteCtrl.remoteOperation(credRef, "oracle.sysman.xa", command, new String[0], stdin, false);
                
        // A null result leaves success false, so the method returns true only when a result exists
        // and its exit value is 0.
        if (res != null) {
            int exitVal = res.getExitVal();
            String output = res.getOutput();
            writeMessage("Output for orainstRoot.sh command is: \n" + res.getOutput() + "\n");
            writeMessage("Execute orainstRoot.sh on host " + hostTargetName + " complete, ExitCode " + exitVal);
            success = (exitVal == 0);            
        }
        return success;
    }


    /**
     * Sets configData for RAC extension
     * 
     * @throws SQLException
     *             - Exception raised if any
     * @throws IOException 
     */
    private void loadRacProvisionSoftwareData() throws LockedVariableException, SQLException, EMCredentialException, IOException

    {
        // Grid values go first, then database values, then OS groups. The grid step reaches
        // storage cells and can end the load with an SQLException that wraps any cell failure.
        setGIConfigData();
        setDBConfigData();
        setGroupDetails();
    }

    private void setGIConfigData() throws LockedVariableException, SQLException, EMCredentialException, IOException
    {
        // Software and credential keys are plain copies. The network step needs at least one host
        // in vpList, and the config-details step needs cellList and diskGroupMap to be present.
        setGISoftwareDetails();
        setGICredentials();
        setGINetworkDetails();
        setGIConfigDetails();
    }

    private void setGISoftwareDetails() throws LockedVariableException, IOException, SQLException
    {
        // Allocation unit size "1" and an unshared grid home are fixed here; they do not come from
        // the input.
        setStringValueToConfigData("GI_AU_SIZE", "1");
        writeMessage("Set GI_AU_SIZE to: 1");

        setStringValueToConfigData("GI_HOME_SHARED", Boolean.FALSE.toString());
        writeMessage("Set GI_HOME_SHARED to: " + Boolean.FALSE.toString());

        String value = "";

        value = getMapValueFromInputParam("vmCommonConfig", "gridBase");

        setStringValueToConfigData("GI_ORACLE_BASE_LOC", value);
        writeMessage("Set GI_ORACLE_BASE_LOC to: " + value);

        value = getMapValueFromInputParam("vmCommonConfig", "gridHome");
        
        value = getMapValueFromInputParam("vmCommonConfig", "gridHome");
        setStringValueToConfigData("GI_ORACLE_HOME_LOC", value);
        writeMessage("Set GI_ORACLE_HOME_LOC to: " + value);

        value = getMapValueFromInputParam("vmCommonConfig", "gridVersion");

        // The version is normalized by validateVersion before it is stored. The same normalized
        // value is passed to the component-path helper below.
        value = DBProvisioningExadataUtil.validateVersion(value);        
        setStringValueToConfigData("GI_PRODUCT_VERSION", value);
        writeMessage("Set GI_PRODUCT_VERSION to: " + value);

        if (superClusterDBM) {
	   	    // Only SPARC runs store GI_COMPONENT, built from the version and platform "23". That
	   	    // is the same platform value loadProvisionOptionDetails stores as PLATFORM_ARUID in
	   	    // this case.
	   	    String giComponentPath = Util.getGridInfrastructureClonePath(value, "23");
	        setStringValueToConfigData("GI_COMPONENT", giComponentPath);
	        writeMessage("Set GI_COMPONENT to: " + giComponentPath);
	        s_logger.finest("Grid Infrastructure component path : " + giComponentPath);
        }

        setStringValueToConfigData("GI_STORAGE_TYPE", "1");
        writeMessage("Set GI_STORAGE_TYPE to: 1");
    }
    
    private void setGroupDetails() throws IOException, LockedVariableException{
        // dbaGroupName feeds six OS group keys at once. Only OINSTALL, ASMOPER and ASMDBA come
        // from their own entries, and a missing entry is passed on as null.
        Map<String, Object> vmCommonConfig = (Map) getInputParams().get("vmCommonConfig");
        String value = null;
        value = (String) vmCommonConfig.get("dbaGroupName");
        setStringValueToConfigData("OSDBA_GROUP", value);
        writeMessage("Set OSDBA_GROUP to: " + value);
        setStringValueToConfigData("OSASM_GROUP", value);
        writeMessage("Set OSASM_GROUP to: " + value);
        setStringValueToConfigData("OSBACKUPDBA_GROUP", value);
        writeMessage("Set OSBACKUPDBA_GROUP to: " + value);
        setStringValueToConfigData("OSDGDBA_GROUP", value);
        writeMessage("Set OSDGDBA_GROUP to: " + value);
        setStringValueToConfigData("OSKMDBA_GROUP", value);
        writeMessage("Set OSKMDBA_GROUP to: " + value);
        setStringValueToConfigData("OSOPER_GROUP", value);
        writeMessage("Set OSOPER_GROUP to: " + value);


        value = (String) vmCommonConfig.get("oinstallGroupName");
        setStringValueToConfigData("OINSTALL_GROUP", value);
        writeMessage("Set OINSTALL_GROUP to: " + value);

        value = (String) vmCommonConfig.get("asmOperGroupName");
        setStringValueToConfigData("ASMOPER_GROUP", value);
        writeMessage("Set ASMOPER_GROUP to: " + value);

        value = (String) vmCommonConfig.get("asmAdminGroupName");
        setStringValueToConfigData("ASMDBA_GROUP", value);
        writeMessage("Set ASMDBA_GROUP to: " + value);
    }


    private void setGICredentials() throws SQLException, EMCredentialException, LockedVariableException, IOException
    {
        // The crs_os_creds name fills both the per-host and the reference-host normal credential
        // keys, and root_os_creds fills the root key. setDBCredentials repeats the same mapping
        // for the database keys.
        String credentialName =getMapValueFromInputParam("vmCommonConfig", "crs_os_creds");

        setStringValueToConfigData("GI_HOST_NORMAL_CREDNAMES", credentialName);

        writeMessage("Set GI_HOST_NORMAL_CREDNAMES to: " + credentialName);

        setStringValueToConfigData("GI_REFHOST_NORMAL_CREDNAME", credentialName);
        writeMessage("Set GI_REFHOST_NORMAL_CREDNAME to: " + credentialName);

        credentialName = getMapValueFromInputParam("vmCommonConfig", "root_os_creds");
        setStringValueToConfigData("GI_HOST_ROOT_CREDNAMES", credentialName);
        writeMessage("Set GI_HOST_ROOT_CREDNAMES to: " + credentialName);
    }

    private void setGINetworkDetails() throws LockedVariableException, IOException
    {
        // Scan name and port come from the top level of the input map, not from vmCommonConfig.
        String scanName = (String) getInputParams().get("scanName");
        setStringValueToConfigData("SCAN_NAME", scanName);
        writeMessage("Set SCAN_NAME to: " + scanName);
        
        String scanport = (String) getInputParams().get("scanPort");
        setStringValueToConfigData("SCAN_PORT", scanport);
        writeMessage("Set SCAN_PORT to: " + scanport);

        String strVip = null;
        // Only the first host's vmConfig is used for interface names, so all hosts are assumed to
        // share its layout. An empty vpList throws IndexOutOfBoundsException here.
        List<Map<String, Object>> tgtList = (List<Map<String, Object>>) getInputParams().get("vpList");
        Map<String, Object> vmConfig0 = (Map) tgtList.get(0).get("vmConfig");
        // The public interface is taken from clientNetwork, even though the local variable is
        // named managementNetwork.
        Map<String, Object> managementNetwork = (Map) vmConfig0.get("clientNetwork");
        String publicSubnetMask = "";
        String ip = (String) managementNetwork.get("ip");
        // The address form decides the subnet helper: IPv6 gives hex groups, and IPv4 gives a
        // dotted network address.
        if(Util.isValidInet6Address(ip)){
            publicSubnetMask = getIPV6SubNet((String) managementNetwork.get("netmask"),ip);
        }
        else {
            publicSubnetMask = getSubNet((String) managementNetwork.get("netmask"),ip);
        }
        writeMessage("Public subnet nask is: " + publicSubnetMask + "\n");
        String publicInterfaceName = managementNetwork.get("interfaceName") + ":" + publicSubnetMask + ":1";
        writeMessage("Public interface name is: " +  publicInterfaceName + "\n");

        Map<String, Object> privateNetwork = (Map) vmConfig0.get("privateNetworks");

        List hostNames = (List) privateNetwork.get("hostnames");
        List netMasks = (List) privateNetwork.get("netmasks");
        List ips = (List) privateNetwork.get("ips");
        List interfaceNames = (List) privateNetwork.get("interfaceNames");
        List slaveInterfaces = (List) privateNetwork.get("slaveInterfaces");
        int idx = 0;
        String interfaceParamValue = "";
        String privateSubnetMask = "";
        String privateInterfaceName = "";
        hostNames.iterator();

        // Only index 0 of the private network lists is read, so just the first private interface
        // goes into INTERFACE_PARAM_VALUE.
        String sHost = (String) hostNames.get(idx);
        String sNetMask = (String) netMasks.get(idx);
        String sIp = (String) ips.get(idx);
        if(Util.isValidInet6Address(sIp)){
            privateSubnetMask = getIPV6SubNet(sNetMask, sIp);
        }
        else {
            privateSubnetMask = getSubNet(sNetMask, sIp);  
        }                              
        String sVersion = getMapValueFromInputParam("vmCommonConfig", "gridVersion");
        sVersion = DBProvisioningExadataUtil.validateVersion(sVersion);

        if ( DBProvisioningExadataUtil.compareVersion(sVersion, "12.2.0.0") == 1 ){
          // For asm cluster interconnect  
          writeMessage("Private subnet mask of host " + sHost + " is: " + privateSubnetMask);
          privateInterfaceName  = (String) interfaceNames.get(idx) + ":" + privateSubnetMask + ":5";
          writeMessage("Private and ASM interface name of host " + sHost + " is: " + privateInterfaceName) ;
                                
        } else {
          writeMessage("Private subnet mask of host " + sHost + " is: " + privateSubnetMask);
          privateInterfaceName  = (String) interfaceNames.get(idx) + ":" + privateSubnetMask + ":2";
          writeMessage("Private interface name of host " + sHost + " is: " + privateInterfaceName) ;                            
        }
        interfaceParamValue = publicInterfaceName + "," + privateInterfaceName;
        setStringValueToConfigData("INTERFACE_PARAM_VALUE", interfaceParamValue);
        writeMessage("Set INTERFACE_PARAM_VALUE to: " + interfaceParamValue);

        strVip = "";

        // Unlike the interface values, VIP hostnames are collected from every host in vpList, in
        // list order.
        for (Map<String, Object> target : tgtList) {
            Map<String, Object> vmConfig = (Map<String, Object>) target.get("vmConfig");
            Map<String, Object> vip = (Map<String, Object>)vmConfig.get("vip");
            strVip += vip.get("hostname") + ",";
        }
        // Drops the trailing comma, so two hosts give "node1-vip,node2-vip".
        strVip = strVip.substring(0, strVip.length() - 1);
        setStringValueToConfigData("VIP_NODENAMES", strVip);
        writeMessage("Set VIP_NODENAMES to: " + strVip);

    }
    
    /**
     * Builds an eight-group hex mask from the prefix length, ANDs it group by group with the
     * expanded address, and joins the results with ':'. Each result group is written without
     * leading zeros and "::" is never used. For example, mask "64" and ip "2001:db8::1" give
     * "2001:db8:0:0:0:0:0:0".
     */
    private String getIPV6SubNet(String mask, String ip) {
        String tokens[] = expandIPv6(ip);
        int ip1Octets[] = new int[8];

        // Each full 16 bits of the prefix adds one "ffff:" group; prefix 64 gives four of them.
        int expcounts = (Integer.parseInt(mask)/16);
        String netmask ="";
        for(int i=0;i!=expcounts;i++){
            netmask = netmask + "ffff:";
        }
        if(!(Integer.parseInt(mask)%16==0)){
            switch(Integer.parseInt(mask)%16/4){
            case 1: netmask = netmask + "f000";break;
            case 2: netmask = netmask + "ff00";break;
            case 3: netmask = netmask + "fff0";break;
            default:
            break;
            }
        }
        // The remaining groups are filled with "0000:". For prefix 64 that is 8 - 4 = 4 zero
        // groups, and prefix 128 adds none.
        expcounts = 8-expcounts;
        if(!(Integer.parseInt(mask)%16==0)){
            expcounts = expcounts - 1;
        }
        for(int i=0;i!=expcounts;i++){
            netmask = netmask + "0000:";
        }
        // Removes the trailing colon so that splitting yields exactly eight mask tokens.
        netmask=netmask.substring(0, netmask.length()-1);
        int subnetOctets[] = new int[8];
        String masktokens[] = netmask.split("\\:");
        String subNet = "";
        try {
            // Address and mask groups are parsed as hex. A token that is not hex throws
            // NumberFormatException, which is logged as severe and rethrown to the caller.
            for (int i = 0; i < 8; i++) {
                ip1Octets[i] = Integer.parseInt(tokens[i],16);
                subnetOctets[i] = Integer.parseInt(masktokens[i],16);
                subNet = subNet + Integer.toHexString(ip1Octets[i] & subnetOctets[i])+":";
            }
        }
        catch (NumberFormatException e) {
                s_logger.severe("Error occurs while parsing string to integer ");
                throw e;
        }
        subNet=subNet.substring(0,subNet.length()-1);
        return subNet;
    }
    
    private String getSubNet(String mask,String ip)
    {
        String subnetNumber="";
        if(mask == null || ip==null)
           return "";
        int[] subnetOctets = getOctets(mask);
        int[] ip1Octets = getOctets(ip);
        if(null != subnetOctets && null !=ip1Octets)
        subnetNumber = "" + (subnetOctets[0] & ip1Octets[0])+ 
                       "." + (subnetOctets[1] & ip1Octets[1])+ 
                       "." + (subnetOctets[2] & ip1Octets[2])+ 
                       "." + (subnetOctets[3] & ip1Octets[3]);
        return subnetNumber;
    }

    /**
     *  Returns the octets of a dotted address, also handling an address given as a hex string.
     *  @param ip address or subnet mask string
     *  @return octet values
     */
    private int[] getOctets(String ip)
    {
        // Accepts a dotted address, of which only the first four parts are read, or a single token
        // of at least eight characters read as hex. A token shorter than eight characters returns
        // null, and so does a null input.
        if(null != ip)
        {
            String[] tokens = ip.split("\\.");
            int[] octets = new int[4];
            
            try
            {
                if(tokens.length == 1)
                {
                    if(ip.length() < 8)
                    {
                        return null;
                    }
                    else 
                    {
                        tokens = new String[4];
                        for (int j = 0; j < 4; j++)
                        {
                            // Reads the last eight characters two at a time from the right, so
                            // "ffffff00" becomes tokens 255, 255, 255 and 0. Any characters before
                            // those eight are ignored.
                            String tmp = ip.substring(ip.length() - j * 2 - 2, ip.length() - j * 2);
                            tokens[3 - j] = "" + Integer.parseInt(tmp, 16);
                        }
                    }
                }
            }
            catch (Exception e) 
            {
                s_logger.severe("Error occurs while getting oct format string of ip address");
                throw e;
            }

            try
            {
                for (int i = 0; i < 4; i++)
                {
                    // Each octet is parsed as decimal; a part that is not a number is logged and
                    // its NumberFormatException rethrown.
                    octets[i] = Integer.parseInt(tokens[i]);
                }
                return octets;
            }
            catch (NumberFormatException e)
            {
                s_logger.severe("Error occurs while parsing string to integer ");
                throw e;
            }
         }
    
         return null;
    }
    
    private void setGIConfigDetails() throws LockedVariableException, IOException, SQLException, EMCredentialException
    {
        String diskList = "";
        String diskString = "";
        String redundancySettings = "";
        List<Map<String, Object>> cellHostlist = (List<Map<String, Object>>) getInputParams().get("cellList");
        Map diskGps = (Map) getInputParams().get("diskGroupMap");
        String diskGroup = "";
        String diskGroupAU = "";
        Iterator itor =  cellHostlist.iterator();
        // Insertion order keeps disk groups aligned with the redundancy settings list
        java.util.Map<String, List<String>> diskGroupStrings = new LinkedHashMap<String, List<String>>();
        List<String> gridDiskList = null;
        java.util.Map<String, List<String>> diskGroupStrings2 = new LinkedHashMap<String, List<String>>();
        List<String> gridDiskList2 = null;
        String privateIpString = "";
        String cellString = "";
    
        while (itor.hasNext()) {
            
            Map<String, Object> cellhost = (Map<String, Object>) itor.next();
            String cellHostName =  (String) cellhost.get("name");       
            cellString += cellHostName + ",";
    
            String ipval = "";
            String cellType = (String) cellhost.get("type");
            String monitorType = (String) cellhost.get("monitorType");
            String monitorEmdUrl = (String) cellhost.get("emdUrl");
    
            if(!DBProvisioningExadataUtil.isNullOrEmpty((String) cellhost.get("privateIp2")))
            ipval="o/" + cellhost.get("privateIp1") + ";" + cellhost.get("privateIp2")+"/";
            else
            ipval = "o/" + cellhost.get("privateIp1")+"/";
                
            // The wildcard form feeds ASM_DISK_LISTS_EXA, so that list does not depend on cell
            // addresses.
            String ipval2 = "o/*/";
    
            privateIpString += ipval + ",";        
    
            EMCredentialReference cellcliCredRef = (EMCredentialReference) cellhost.get("adminCreds"); 
            EMCredentialReference exacliCredRef = (EMCredentialReference) cellhost.get("exacliCreds");
            EMCredentialReference agentCredRef = (EMCredentialReference) cellhost.get("monAgentCreds");
            // Cell properties are fetched once per cell and reused for every REST call made for
            // that cell's disk groups.
            Map<String, String> cellProps = DbMachineUtil.getCellPropsForRestAPI(cellHostName);
            try 
            {
            
                Iterator iter = ((List<String>) diskGps.get("names")).iterator();   
                int index = 0;
                while (iter.hasNext()) {
                    String sDiskName = (String) iter.next();
    
                    // CellCLI cells are queried over SSH with the cell's admin credential. The
                    // shell-quoted name plus "_" is passed to grep, so "DATA" matches every line
                    // containing "DATA_".
                    if(monitorType.equalsIgnoreCase("CellCLI"))
                    {
                        TMAuthScheme authScheme = Util.getCellTMAuthScheme(getExecutionContext(),cellHostName,cellcliCredRef);
                                    
                        String command = "cellcli -e 'list griddisk' | grep " + shellQuote(sDiskName + "_");
                                    
                        writeMessage("Cell cli command is :" + command + "\n");
                                    
                        TMOperationOutput remoteResult = SshCommand.execSshCommand(cellHostName,cellType,authScheme,command);                       
                        int exitVal = -1;
                        String output = null;
                                    
                        if (remoteResult != null) {
                            exitVal = remoteResult.getExitCode();
                            output = remoteResult.getOutput();
                            writeMessage("Output for executing cellcli command is: \n" + output + "\n");
                            writeMessage("Execute cellcli on host " + cellHostName + " complete, ExitCode " + exitVal);                     
                        } else {
                            writeMessage("Execute cellcli on host " + cellHostName + " failed, ExitCode " + exitVal);
                        }
                                    
                        gridDiskList = new ArrayList<String>();
                        gridDiskList2 = new ArrayList<String>();
                        // A missing result counts as no output, which yields no grid disks for
                        // that group from this cell.
                        String[] griddisks = output != null ? output.split("\n") : new String[0];
                                    
                        if (griddisks != null && griddisks.length > 0) 
                        {
    
                            for (String gridDisk : griddisks) 
                            {
                                if (gridDisk != null) 
                                {
                                    gridDisk = gridDisk.trim();
                                    String[] extractedStringDisk = gridDisk.split("\\s+");
                         
                                    if (extractedStringDisk != null && extractedStringDisk.length > 0) 
                                    {
                                        gridDiskList.add(ipval + extractedStringDisk[0]);
                                        gridDiskList2.add(ipval2 + extractedStringDisk[0]);
                                    }
                                }
                            }
                        }
                    }
                    else if(monitorType.equalsIgnoreCase("RESTfulAPI"))
                    {
                        // RESTful cells are reached through the monitoring agent's auth scheme at
                        // emdUrl. The ExaCLI user and password are read from the exacliCreds
                        // attributes.
                        TMAuthScheme agentAuthScheme = agentCredRef.getTMAuthScheme(monitorEmdUrl);
                        String user = new String(exacliCredRef.getCredential().getAttributeValue("ExaCLIUserName"));
                        String pwd = new String(exacliCredRef.getCredential().getAttributeValue("ExaCLIPassword"));
                        String command = "list griddisk where name like '" + sDiskName + "_.*'";    
                        writeMessage("RESTful API command is : " + command + "\n");
                                
                        
                        String output = DbMachineUtil.issueCellRestAPICall(command, cellHostName, user, 
                                        pwd, monitorEmdUrl, agentAuthScheme, false, cellProps);
                        if(output != null && !output.isEmpty())
                        {
                            writeMessage("Output for executing restful api command is: \n" + output + "\n");
                            gridDiskList = new ArrayList<String>();
                            gridDiskList2 = new ArrayList<String>();
                            output = output.trim();
                            
                            // Every even-indexed whitespace token is treated as a disk name,
                            // because each row is read as a name followed by one more column. For
                            // example, "D_1 active D_2 active" yields D_1 and D_2.
                            String[] columns = output.split("\\s+");
                            
                            if(columns != null && columns.length > 0)
                            {
                                for(int i=0;(2*i)<columns.length;i++)
                                {
                                    String diskname = columns[2*i];
                                    gridDiskList.add(ipval + diskname);
                                    gridDiskList2.add(ipval2 + diskname);
                                }
                            }
                        }
                        else
                        {
                            // Empty output leaves both lists empty, so this cell adds no disks to
                            // the group, but the group is still recorded.
                            writeMessage("Execute restful api command on host " + cellHostName + " failed." + "\n");
                            gridDiskList = new ArrayList<String>();
                            gridDiskList2 = new ArrayList<String>();
                        }                    
                    }
                    
                    // Merge the grid disks of this disk group across the cells
                    List<String> diskStrings = diskGroupStrings.get(sDiskName);
                    List<String> diskStrings2 = diskGroupStrings2.get(sDiskName);
                                  
                    if (diskStrings != null) 
                    {
                        diskStrings.addAll(gridDiskList);
                    } 
                    else 
                    {
                        diskStrings = gridDiskList;
                    }
                    diskGroupStrings.put(sDiskName, diskStrings);
                    if (diskStrings2 != null) 
                    {
                        diskStrings2.addAll(gridDiskList2);
                    } 
                    else 
                    {
                        diskStrings2 = gridDiskList2;
                    }
                    diskGroupStrings2.put(sDiskName, diskStrings2);
                    index++;
                }   
            }
            catch (Exception e) 
            {
                // Wrapping in SQLException fits the declared throws, so any cell or credential
                // failure ends loadData here without writing the disk keys.
                s_logger.severe("Exception occured while fetching grid disks.  " + e.getMessage(), e);
                writeMessage("Exception occured while fetching grid disks. " + e.getMessage());
                throw new SQLException(e);
            }
        }   
    
        // Within a group, disks are joined with ',', and groups are separated by ':'. For example,
        // DATA with d1, d2 and RECO with r1 builds "d1,d2:r1:", and the last ':' is cut below.
        Iterator<Map.Entry<String, List<String>>> iter = diskGroupStrings.entrySet().iterator();
        int index = 0;
       
        while (iter.hasNext()) {
            Map.Entry<String, List<String>> e = iter.next();
            writeMessage("Disk Group : " + e.getKey() + "\n");
            String sTempDiskString = "o/*/" + e.getKey() + "_*";
            
            diskString += sTempDiskString + ";";
            diskGroupAU += e.getKey() + ":1:::;";
            // Redundancy is picked by position. This relies on the map order matching the order of
            // diskGroupMap's names, so that the nth group gets the nth setting.
            redundancySettings += ((List<String>) diskGps.get("redundancySettings")).get(index) + ",";  
            diskGroup = diskGroup +  e.getKey() + ",";    
            writeMessage("Grid Disks : \n");
    
            for (String disk : e.getValue()) {
                diskList += disk + ",";
                writeMessage(disk + "\n");
            }  
 
            diskList = diskList.substring(0, diskList.length() - 1);
            diskList = diskList + ":";
            writeMessage("----------------------------------------");
            index++;
        }
   
        // Same joining as above, over the wildcard-prefixed entries; the result is stored as
        // ASM_DISK_LISTS_EXA.
        iter = diskGroupStrings2.entrySet().iterator();
        index = 0;            
        String diskList2 = "";
     
        while (iter.hasNext()) {
            Map.Entry<String, List<String>> e = iter.next();               
            for (String disk : e.getValue()) {
                diskList2 += disk + ",";
                writeMessage(disk+"\n"); 
            }
            diskList2 = diskList2.substring(0, diskList2.length() - 1);
            diskList2 = diskList2 + ":";
            writeMessage("----------------------------------------");
            index++;
        }
    
        // If no cell or no disk group was given, these strings are empty and substring(0, -1)
        // throws StringIndexOutOfBoundsException.
        diskList = diskList.substring(0, diskList.length() - 1);
        setStringValueToConfigData("ASM_DISK_LISTS", diskList);
        writeMessage("Set ASM_DISK_LISTS to: " + diskList);

        diskList2 = diskList2.substring(0, diskList2.length() - 1);
        setStringValueToConfigData("ASM_DISK_LISTS_EXA", diskList2);
        writeMessage("Set ASM_DISK_LISTS_EXA to: " + diskList2);
    
        diskString = diskString.substring(0, diskString.length() - 1);
        setStringValueToConfigData("ASM_DISK_STRINGS", diskString);
        writeMessage("Set ASM_DISK_STRINGS to: " + diskString);
    
        redundancySettings = redundancySettings.substring(0, redundancySettings.length() - 1);
        setStringValueToConfigData("REDUNDANCYS", redundancySettings);
        writeMessage("Set REDUNDANCYS to: " + redundancySettings);
    
        // The ASM password is stored as given, and only asterisks are written to the job message.
        String asmPwd = (String) getInputParams().get("ASM_SYS_PASSWORD");
        setStringValueToConfigData("ASM_SYS_PASSWORD", asmPwd);
        writeMessage("Set ASM_SYS_PASSWORD to: ******");
    
        String storageName = diskGroup.substring(0, diskGroup.length() - 1);
        setStringValueToConfigData("DISK_GROUP_NAMES", storageName);
        writeMessage("Set DISK_GROUP_NAMES to: " + storageName);
                
        // The first disk group in name order is the one stored as OCR_VDSK_DISK_GROUP.
        String[] segments = storageName.trim().split(",");
        setStringValueToConfigData("OCR_VDSK_DISK_GROUP", segments[0]);
        writeMessage("Set OCR_VDSK_DISK_GROUP to: " + segments[0]);   
  
        String diskGroupCompatible = diskGroupAU.substring(0, diskGroupAU.length() - 1);
        setStringValueToConfigData("DISKGROUP_AU_COMPATIBLE", diskGroupCompatible);
        writeMessage("Set DISKGROUP_AU_COMPATIBLE to: " + diskGroupCompatible);
    
        // RAC_STORAGE_TYPE and RAC_HOME_SHARED were already written by loadProvisionOptionDetails;
        // these writes repeat the same values.
        setStringValueToConfigData("RAC_STORAGE_TYPE", "1");
        writeMessage("Set RAC_STORAGE_TYPE to: 1");
    
        setStringValueToConfigData("RAC_HOME_SHARED", "false");
        writeMessage("Set RAC_HOME_SHARED to: false");
    
        setStringValueToConfigData("RAC_DBCA_MODE", "CreateRACDatabase");
        writeMessage("Set RAC_DBCA_MODE to: CreateRACDatabase");
    }

    private static String shellQuote(String value)
    {
        // Wraps the value in single quotes and turns each inner quote into '\'' (close, escaped
        // quote, reopen), so "it's" becomes 'it'\''s'. A null value throws NullPointerException.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    private static String[] expandIPv6(String ip)
    {
        // Without "::", the address is split as is, so it must already have eight groups for
        // getIPV6SubNet.
        int gap = ip.indexOf("::");
        if (gap < 0)
            return ip.split("\\:");
        String headStr = ip.substring(0, gap);
        String tailStr = ip.substring(gap + 2);
        String[] head = headStr.isEmpty() ? new String[0] : headStr.split("\\:");
        String[] tail = tailStr.isEmpty() ? new String[0] : tailStr.split("\\:");
        // Zero tokens fill the gap between head and tail, so "fe80::1:2" becomes fe80, 0, 0, 0, 0,
        // 0, 1, 2, and "::" alone becomes eight zeros.
        String[] tokens = new String[8];
        Arrays.fill(tokens, "0");
        System.arraycopy(head, 0, tokens, 0, head.length);
        System.arraycopy(tail, 0, tokens, 8 - tail.length, tail.length);
        return tokens;
    }

    private String populateDiskString(String targetName, String diskString, EMCredentialReference credRef) throws RemoteOperationException,
            CommException, EMCredentialException, IOException
    {
        // Runs a Perl script on the target that calls kfod with this disk string and prints one
        // disk element per output line, taking size from column 0 and name from column 2. The
        // result is the XML that getASmDiskList parses.
        String parms = "asm_diskstring= '" + diskString + "'";
        String sGridHome = getMapValueFromInputParam("vmCommonConfig", "gridHome");
        String sVersion = getMapValueFromInputParam("vmCommonConfig", "gridVersion");
        sVersion = DBProvisioningExadataUtil.validateVersion(sVersion);
        String sKFODHome = "";

        if ( DBProvisioningExadataUtil.compareVersion(sVersion, "12.0.0.0") == 1 )  {
            sKFODHome =   sGridHome + "/bin/kfod.bin ";
        } else {
            sKFODHome =   sGridHome + "/bin/kfod "; 
        }        

        String stdinDir =
                "my @result = `" + sKFODHome + "nohdr=true verbose=true disks=all op=disks status=true " + parms + "`;\n" +
                "print \"<disks>\"; \n" + "for $i(0 .. $#result){ \n" + "$line = $result[$i]; \n" +
                "$line =~s/^\\s+//; \n" + "$line =~s/\\s+$//; \n" + "@cols = split(\" \", $line); \n" +
                "print \"<disk size='$cols[0]' name='$cols[2]'/>\";" + "} \n" + "print \"</disks>\";";

        writeMessage("Searching disk group with disk string: " + diskString);
        writeMessage("Command: " + stdinDir);

        RemoteOperationResult remoteResult = DBProvisioningExadataUtil.executePerlScript(credRef, targetName, stdinDir, false);
        int exitVal = -1;
        String output = null;

        if (remoteResult != null)
        {
            exitVal = remoteResult.getExitVal();
            output = remoteResult.getOutput();
            writeMessage("Search Disk complete, ExitVal " + exitVal + "\n");
        }
        // Returns the XML only for exit value 0 with non-empty output. A missing result keeps
        // exitVal at -1 and so returns null.
        if (exitVal == 0 && !DBProvisioningExadataUtil.isNullOrEmpty(output))
        {
            return output;
        } else
        {
            s_logger.severe("Error at fetching raw disk info from the traget machine");
            return null;
        }

    }

    /**
     * Turns a disks XML document into one disk bean per disk element, using its name and size
     * attributes; a missing attribute gives "" by DOM rules. A null input, or a parse failure
     * (which is logged), yields the empty list.
     */
    public static List<DBProvisioningExadataDiskBean> getASmDiskList(String diskList)
    {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        List<DBProvisioningExadataDiskBean> asmDiskList = new ArrayList<DBProvisioningExadataDiskBean>();
        if (null != diskList)
        {
            try
            {
                // DOCTYPE declarations are disallowed, so a document that contains one fails to
                // parse and ends up in the SAXException branch.
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                DocumentBuilder db = dbf.newDocumentBuilder();
                ByteArrayInputStream stream = new ByteArrayInputStream(diskList.getBytes("UTF-8"));
                Document dom = db.parse(stream);

                Element docEle = dom.getDocumentElement();

                NodeList nl = docEle.getElementsByTagName("disk");
                if (nl != null && nl.getLength() > 0)
                {
                    for (int i = 0; i < nl.getLength(); i++)
                    {

                        // get the disk element
                        Element el = (Element) nl.item(i);

                        asmDiskList.add(new DBProvisioningExadataDiskBean(el.getAttribute("name"), el.getAttribute("size")));  
                    }
                }
            } catch (ParserConfigurationException pce)
            {
                s_logger.severe("Error parrsing xml" + pce.getMessage(), pce);
            } catch (SAXException se)
            {
                s_logger.severe("Error parrsing xml" + se.getMessage(), se);
            } catch (IOException ioe)
            {
                s_logger.severe("Error parrsing xml" + ioe.getMessage(), ioe);
            }
        }

        return asmDiskList;
    }

    private void setDBConfigData() throws LockedVariableException, SQLException, EMCredentialException, IOException
    {
        // Only software and credential keys are set for the database; disks and network come from
        // the grid step.
        setDBSoftwareDetails();
        setDBCredentials();
    }


    private void setDBSoftwareDetails() throws LockedVariableException, IOException
    {
        String value = "";

        value = getMapValueFromInputParam("vmCommonConfig", "dbBase");
        setStringValueToConfigData("DB_ORACLE_BASE_LOC", value);
        writeMessage("Set DB_ORACLE_BASE_LOC to: " + value);

        value = getMapValueFromInputParam("vmCommonConfig", "dbHome");

        value = getMapValueFromInputParam("vmCommonConfig", "dbHome");

        setStringValueToConfigData("DB_ORACLE_HOME_LOC", value);
        writeMessage("Set DB_ORACLE_HOME_LOC to: " + value);

        value = getMapValueFromInputParam("vmCommonConfig", "dbVersion");

        // Normalized the same way as the grid version, and the result is reused for the SPARC
        // component path.
        value = DBProvisioningExadataUtil.validateVersion(value);        
        setStringValueToConfigData("DB_PRODUCT_VERSION", value);
        writeMessage("Set DB_PRODUCT_VERSION to: " + value);

        if (superClusterDBM) {
            // As in the grid step, platform "23" matches the PLATFORM_ARUID chosen for SPARC runs.
            String dbComponentPath = Util.getDatabaseClonePath(value, "23");
            setStringValueToConfigData("DB_COMPONENT", dbComponentPath);
            writeMessage("Set DB_COMPONENT to: " + dbComponentPath);
            s_logger.finest("DB component path : " + dbComponentPath);            
        }

        // DB_INS_CS_GUID is also written as "0" by loadProvisionOptionDetails, so either order
        // gives the same value.
        setStringValueToConfigData("DB_INS_CS_GUID", "0");
        writeMessage("Set DB_INS_CS_GUID to: 0");

    }

    private void setDBCredentials() throws SQLException, EMCredentialException, LockedVariableException, IOException
    {
        // Uses the same two credential names as setGICredentials, so the grid and database steps
        // run under identical host credentials.
        String credentialName = getMapValueFromInputParam("vmCommonConfig", "crs_os_creds");


        setStringValueToConfigData("DB_HOST_NORMAL_CREDNAMES", credentialName);
        writeMessage("Set DB_HOST_NORMAL_CREDNAMES to: " + credentialName);

        setStringValueToConfigData("DB_REFHOST_NORMAL_CREDNAME", credentialName);
        writeMessage("Set DB_REFHOST_NORMAL_CREDNAME to: " + credentialName);

        credentialName = getMapValueFromInputParam("vmCommonConfig", "root_os_creds");
 
        setStringValueToConfigData("DB_HOST_ROOT_CREDNAMES", credentialName);
        writeMessage("Set DB_HOST_ROOT_CREDNAMES to: " + credentialName);

    }


    /**
     * Sets secondary configuration as well as some other addition default data
     * 
     * @throws Exception
     *             exceptions raised if any
     */
    public void loadProvisionOptionDetails() throws Exception
    {

        // CONFIGURE_MODE is written as CONFIGURE_BOTH first; for SPARC runs it is overwritten
        // further down, so those two writes must keep this order.
        setStringValueToConfigData("CONFIGURE_MODE", "CONFIGURE_BOTH");
        writeMessage("Set CONFIGURE_MODE to: CONFIGURE_BOTH");

        setStringValueToConfigData("DB_INS_CS_GUID", "0");
        writeMessage("Set DB_INS_CS_GUID to: 0");

        setStringValueToConfigData("GNS_ENABLED", Boolean.FALSE.toString());
        writeMessage("Set GNS_ENABLED to: " + Boolean.FALSE.toString());

        setStringValueToConfigData("JOB_NEED_CONFIG_OPS", "Y");
        writeMessage("Set JOB_NEED_CONFIG_OPS to: Y");

        setStringValueToConfigData("JOB_NEED_PREREQ", "Y");
        writeMessage("Set JOB_NEED_PREREQ to: Y");

        setStringValueToConfigData("NOT_RELINK_DB_HOME_SELECTED", Boolean.FALSE.toString());
        writeMessage("Set NOT_RELINK_DB_HOME_SELECTED to: " + Boolean.FALSE.toString());

        setStringValueToConfigData("NOT_RELINK_GI_HOME_SELECTED", Boolean.FALSE.toString());
        writeMessage("Set NOT_RELINK_GI_HOME_SELECTED to: " + Boolean.FALSE.toString());

        setStringValueToConfigData("PAUSE_AFTER_PREREQ", Boolean.FALSE.toString());
        writeMessage("Set PAUSE_AFTER_PREREQ to: " + Boolean.FALSE.toString());

        // Platform "23" is chosen for SPARC and "226" otherwise. The SPARC value must agree with
        // the one passed to the component-path helpers in the grid and database steps.
        String sPlatform = superClusterDBM ? "23" : "226";
        setStringValueToConfigData("PLATFORM_ARUID", sPlatform);
        writeMessage("Set PLATFORM_ARUID to: " + sPlatform);

        setStringValueToConfigData("RAC_HOME_SHARED", Boolean.FALSE.toString());
        writeMessage("Set RAC_HOME_SHARED to: " + Boolean.FALSE.toString());

        setStringValueToConfigData("RAC_STORAGE_TYPE", "1");
        writeMessage("Set RAC_STORAGE_TYPE to: 1");

        // SPARC runs take software from the library through the component paths set later and are
        // not prestaged. Other runs reuse an installed home and are prestaged.
        String sourceType = superClusterDBM ? "SOFTWARE_LIBRARY" : "INSTALLED_HOME";
        setStringValueToConfigData("SOURCE_TYPE", sourceType);
        writeMessage("Set SOURCE_TYPE to: " + sourceType);

        setStringValueToConfigData("SSH_SETUP", Boolean.TRUE.toString());
        writeMessage("Set SSH_SETUP to: " + Boolean.TRUE.toString());

        String prestage =  superClusterDBM ? Boolean.FALSE.toString() : Boolean.TRUE.toString();
        setStringValueToConfigData("PRESTAGE", prestage);
        writeMessage("Set PRESTAGE to: " + prestage);

		 // SPARC runs use a gold image and configure only ASM, skipping database configuration.
		 if (superClusterDBM) {
				setStringValueToConfigData("IS_GOLD_IMAGE", "true");
				writeMessage("Set IS_GOLD_IMAGE to: true");
				setStringValueToConfigData("CONFIGURE_DB", "false");
				writeMessage("Set CONFIGURE_DB to: false");
				setStringValueToConfigData("CONFIGURE_MODE", "CONFIGURE_ASM");
				writeMessage("Set CONFIGURE_MODE to: CONFIGURE_ASM");
	     }
		 
	     setStringValueToConfigData("DEPLOY_MODE", "DEPLOY_BOTH");
	     writeMessage("Set DEPLOY_MODE to: DEPLOY_BOTH");

		// Setting skip_prereq parameters
        String skipPrereq = (String) getInputParams().get("SKIP_PREREQUISITE_CHECKS");
        setStringValueToConfigData("SKIP_PREREQUISITE_CHECKS", skipPrereq);
        writeMessage("Set SKIP_PREREQUISITE_CHECKS to: " + skipPrereq);

        String skipCvuCheck = (String) getInputParams().get("SKIP_CVU_CHECK");
        setStringValueToConfigData("SKIP_CVU_CHECK", skipCvuCheck);
        writeMessage("Set SKIP_CVU_CHECK to: " + skipCvuCheck);

        String prereqError = (String) getInputParams().get("PREREQ_CHECK_ERRORMODE");
        setStringValueToConfigData("PREREQ_CHECK_ERRORMODE", prereqError);
        writeMessage("Set PREREQ_CHECK_ERRORMODE to: " + prereqError);

        String cvuError = (String) getInputParams().get("CVU_CHECK_ERRORMODE");
        setStringValueToConfigData("CVU_CHECK_ERRORMODE", cvuError);
        writeMessage("Set CVU_CHECK_ERRORMODE to: " + cvuError);
   
    }

    /**
     * Sets configData for Host information
     * 
     * @throws Exception
     *             exceptions raised lf any
     */
    private void setHostDetails() throws Exception
    {
        // Full hostnames from each vmConfig are joined with commas, for example
        // "node1.example.com,node2.example.com". An empty vpList would throw at the substring
        // below, though setGINetworkDetails already fails earlier in that case.
        String sHostsName = "";
        String sHostsNameWithoutDomain = "";
        List<Map<String, Object>> hostlist = (List<Map<String, Object>>) getInputParams().get("vpList");
        Iterator iter = hostlist.iterator();
        while (iter.hasNext()) {
            Map<String, Object> vphost = (Map<String, Object>) iter.next();
            Map<String, Object> configProp = (Map<String, Object>) vphost.get("vmConfig");
            String name = (String) configProp.get("hostname");

            String[] segments = name.trim().split("\\.");
            sHostsName += name + ",";
            sHostsNameWithoutDomain += segments[0] + ",";
        }
       
       sHostsName = sHostsName.substring(0, sHostsName.length() - 1);
       setStringValueToConfigData("TARGET_HOST_LIST", sHostsName);
       writeMessage("Set TARGET_HOST_LIST to: " + sHostsName);
        


       String value = null;
    
       // One CLUSTERNAME input fills both CLUSTERNAME and CLUSTER_NAME.
       value = (String) getInputParams().get("CLUSTERNAME");
       setStringValueToConfigData("CLUSTERNAME", value);
       writeMessage("Set CLUSTERNAME to: " + value);

       setStringValueToConfigData("CLUSTER_NAME", value);
       writeMessage("Set CLUSTER_NAME to: " + value);
           
    }

    private void setProvWorkLoc() throws Exception
    {

        // One workLoc value is used for the work, dispatcher, root script and both reference-host
        // directory keys.
        String value = (String) getInputParams().get("workLoc");
        setStringValueToConfigData("WORK_DIR_LOC", value);
        writeMessage("Set workLoc to: " + value);

        setStringValueToConfigData("DISPATCHER_LOC", value);
        writeMessage("Set DISPATCHER_LOC to: " + value);

        setStringValueToConfigData("ROOT_SCRIPT_LOC", value);
        writeMessage("Set ROOT_SCRIPT_LOC to: " + value);

        setStringValueToConfigData("DB_REF_HOST_WORK_DIR_LOC", value);
        writeMessage("Set DB_REF_HOST_WORK_DIR_LOC to: " + value);

        setStringValueToConfigData("GI_REF_HOST_WORK_DIR_LOC", value);
        writeMessage("Set GI_REF_HOST_WORK_DIR_LOC to: " + value);

    }

}
