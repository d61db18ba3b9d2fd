package oracle.sysman.xa.provisioning;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import oracle.sysman.emSDK.agent.auth.PDPNames;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMPDPOptions;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHKeysAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;

/**
 * Utility class providing helper routines like getting a guid for a procedure name
 */
public class Util {

    private static Logger mLogger = Logger.getLogger(Util.class);
    private static final String GET_IS_SUPERCLUSTER_DBM = "SELECT p.property_value from mgmt_target_properties p, mgmt_targets t  WHERE t.target_name=? and t.target_type=? AND p.target_guid=t.target_guid and p.property_name = 'IsSuperCluster' ";
    private static final String GRID_INFRASTRUCTURE_PRODUCT_NAME = "Oracle Grid Infrastructure";
    private static final String DATABASE_PRODUCT_NAME = "Oracle Database";

    /**
     * Retrieves the Map property and ensures that it is not null
     *
     * @param map      The map value object to extract a sub-map from
     * @param propName The property to retrieve
     * @return MapValue The retrieved MapValue property
     * @throws ProcedureException An exception is thrown if the property doesn't exist or is not a Map
     */
    public static MapValue getMapProp(MapValue map, String propName) throws ProcedureException {

        // The cast throws ClassCastException, not ProcedureException, when the property exists but
        // is not a MapValue.
        MapValue val = (MapValue) map.getProperty(propName);
        if (val == null) {
            throw new ProcedureException("Property " + propName + " is not defined\n");
        }
        return val;
    }

    /**
     * Retrieves a required scalar string property and ensures that it is not null
     *
     * @param map      The map value object to retrieve the property from
     * @param propName The name of the property to retrieve
     * @return Return a string scalar value
     * @throws ProcedureException Throws an exception if the property doesn't exist or is not a scalar string
     */
    public static String getMapScalarProp(MapValue map, String propName) throws ProcedureException {
        String str = "";
        // The cast throws ClassCastException when the property is not a ScalarValue.
        ScalarValue val = (ScalarValue) map.getProperty(propName);
        str = (val != null ? val.getActualValue() : "");

        // An empty value is treated like a missing one, so a property set to "" is rejected with
        // the "not defined" message.
        if (str.equals("")) {
            throw new ProcedureException("Property " + propName + " is not defined\n");
        }
        return str;
    }

    /**
     * Retrieves an optional scalar string property
     *
     * @param map      The map object to retrieve the property from
     * @param propName The name of the property to retrieve
     * @return Returns a scalar string property or an empty string if not set
     * @throws ProcedureException Throws an exception if the property is not a scalar
     */
    public static String getMapScalarPropOpt(MapValue map, String propName) throws ProcedureException {
        String str = "";

        ScalarValue val = (ScalarValue) map.getProperty(propName);
        // Missing property yields "", so callers cannot tell "absent" from "set to empty".
        str = (val != null ? val.getActualValue() : "");

        return str;
    }

    /**
     * Retrieves a list property from a required property
     *
     * @param map      The MapValue to retrieve the property from
     * @param propName The name of the property
     * @return ArrayList containing the values of the specified property
     * @throws ProcedureException Thrown if the property doesn't exist or is not a list of scalars
     */
    public static ArrayList<String> getMapListProp(MapValue map, String propName) throws ProcedureException {

        // An empty ListValue returns an empty list; only a missing property throws.
        ArrayList<String> list = new ArrayList<String>(0);
        ListValue listVal = (ListValue) map.getProperty(propName);
        if (listVal != null) {
            List<ScalarValue> valList = listVal.getValues();
            for (ScalarValue sv : valList) {
                String str = sv.getActualValue();
                list.add(str);
            }
        } else {
            throw new ProcedureException("Property " + propName + " is not defined\n");
        }
        return list;
    }

    /**
     * Retrieves a required Map property
     *
     * @param map      MapValue object to retrieve a sub-map from
     * @param propName The name of the sub-map property to retrieve
     * @return MapValue The sub-map property
     * @throws ProcedureException An exception is thrown if the Map sub-map doesn't exist or is not a Map
     */
    public static MapValue getMapFromMapProp(MapValue map, String propName) throws ProcedureException {

        MapValue mapVal = (MapValue) map.getProperty(propName);
        if (mapVal == null) {
            throw new ProcedureException("Property " + propName + " is not defined\n");
        }
        return mapVal;
    }

    /**
     * Retrieves an optional list property
     *
     * @param map      The map object to retrieve the list from
     * @param propName The name of the list
     * @return Returns a list of strings or an empty list if not presented
     */
    public static ArrayList<String> getMapListPropOpt(MapValue map, String propName) {

        // Never throws for a missing property; returns an empty list instead.
        ArrayList<String> list = new ArrayList<String>(0);
        ListValue listVal = (ListValue) map.getProperty(propName);
        if (listVal != null) {
            List<ScalarValue> valList = listVal.getValues();
            for (ScalarValue sv : valList) {
                String str = sv.getActualValue();
                list.add(str);
            }
        }
        return list;
    }

    /**
     * The ProcedureException thrown in the try is caught by the catch below, so callers always
     * receive a ProcedureException that wraps another ProcedureException, and the severe log entry
     * is always written.
     */
    public static void reportError(ExecutionContext execContext, Throwable ex) throws ProcedureException {
        try {
            execContext.writeOutput(ex.getLocalizedMessage() + "\n");
            // This exception carries getMessage(), while the output line above uses
            // getLocalizedMessage().
            throw new ProcedureException(ex.getMessage());
        } catch (Throwable error) {
            mLogger.severe(error.toString());
            throw new ProcedureException(error.getMessage(), error);
        }
    }

    /**
     * As above, the ProcedureException thrown inside the try is always caught, logged as severe
     * and rethrown wrapped.
     */
    public static void reportError(ExecutionContext execContext, String message) throws ProcedureException {
        try {
            execContext.writeOutput(message + "\n");
            throw new ProcedureException(message);
        } catch (Throwable error) {
            mLogger.severe(error.toString());
            throw new ProcedureException(error.getMessage(), error);
        }
    }

    /**
     * Function to get the tmAuthScheme for dom0 vp hosts
     *
     * @param remoteHostname
     * @param credRef
     * @return tmAuthScheme
     * @throws Exception
     */
    public static TMAuthScheme getVpTMAuthScheme(String remoteHostname, EMCredentialReference credRef) throws Exception {
        TMAuthScheme authScheme = null;
        EMCredential cred = credRef.getCredential();
        String credType = cred.getCredTypeName();

        // Process data
        TMSSHHostInfo hostInfo = new TMSSHHostInfo(remoteHostname);
        // Wrapping is forbidden on the host info for every credential type built here except
        // HostCreds, which gets its scheme from credRef directly.
        hostInfo.setWrapForbidden(true);

        // If a User Privilege Type was requested, get configured information.
        char[] privTypeArr = cred.getAttributeValue("PrivilegeType");
        // With no PrivilegeType attribute the value is "None", and no privilege delegation options
        // are set.
        String privType = ((privTypeArr != null) ? new String(privTypeArr) : "None");

        if ("DMOvsBasicCreds".equals(credType)) // Basic Password Credentials
        {
            char[] username = cred.getAttributeValue("OVSUsername");
            char[] password = cred.getAttributeValue("OVSPassword");
            authScheme = new TMSSHPasswordAuthScheme(new String(username), new String(password), hostInfo);
            // Handle User Privileges.
            if (privType.equals("Sudo")) {
                // RunAs is read only for Sudo or PowerBroker privilege types; if it is missing
                // there, new String(null) throws NullPointerException.
                String runAs = new String(cred.getAttributeValue("RunAs"));
                TMPDPOptions pdpOpts = new TMPDPOptions(PDPNames.SUDO, runAs);
                authScheme.setPDPOptions(pdpOpts);
            } else if (privType.equals("PowerBroker")) {
                String runAs = new String(cred.getAttributeValue("RunAs"));
                TMPDPOptions pdpOpts = new TMPDPOptions(PDPNames.POWERBROKER, runAs);
                authScheme.setPDPOptions(pdpOpts);
            }
        } else if ("DMOvsSshKeyCreds".equals(credType)) // SSH Keys Password Credentials
        {
            // Process data.
            char[] username = cred.getAttributeValue("OVSUsername");
            // The password is read but not passed to the key scheme; only username and the key
            // pair are used.
            char[] password = cred.getAttributeValue("OVSPassword");
            char[] privKey = cred.getAttributeValue("SshPrivateKey");
            char[] pubKey = cred.getAttributeValue("SshPublicKey");
            TMSSHKeysAuthScheme sshKeysAuthScheme = new TMSSHKeysAuthScheme(new String(username), new String(privKey), new String(pubKey));
            sshKeysAuthScheme.setSshHostInfo(hostInfo);
            authScheme = sshKeysAuthScheme;
        } else if ("HostCreds".equals(credType)) // Host Credentials
        {
            // HostCreds use the credential reference's own scheme for target type "host", with no
            // host info or privilege handling from this method.
            authScheme = credRef.getTMAuthScheme(remoteHostname, "host");
        } else   // Unmapped credential type
        {
            // Any other credential type fails here, including a null type name.
            throw new Exception("Credential type not supported");
        }
        return authScheme;
    }

    /**
     * Function to get the tmAuthScheme for Exadata cell hosts
     *
     * @param execContext
     * @param remoteHostname
     * @param credRef
     * @return tmAuthScheme
     * @throws Exception
     */
    public static TMAuthScheme getCellTMAuthScheme(ExecutionContext execContext, String remoteHostname,
                                                   EMCredentialReference credRef) throws Exception {
        TMAuthScheme authScheme = null;
        EMCredential cred = credRef.getCredential();

        // Process data
        TMSSHHostInfo hostInfo = new TMSSHHostInfo(remoteHostname);
        hostInfo.setWrapForbidden(true);
        // The credential type is not checked; a credential lacking these attributes fails with
        // NullPointerException in new String(...).
        char[] username = cred.getAttributeValue("ExaUserName");
        char[] password = cred.getAttributeValue("ExaPassword");
        authScheme = new TMSSHPasswordAuthScheme(new String(username), new String(password), hostInfo);
        return authScheme;
    }

    /**
     * Converts a dotted netmask to its cidr prefix length.
     *
     * @param netmask :netmask in dotted form
     * @return :number of bits in mask as int
     */
    public static int netmaskToCidr(String netmask) throws ProcedureException {
        // Splits on literal dots; anything other than exactly four parts is rejected before any
        // parsing, so "255.255.255" or "255.255.255.0.0" throws ProcedureException.
        String[] netMarkComponents = netmask.split("\\.");
        int netmaskCidr = 0;
        if (netMarkComponents.length != 4) {
            throw new ProcedureException(" Invalid netmask" + netmask);
        }
        int netmaskByte = 0;
        for (int idx = 0; idx < netMarkComponents.length; idx++) {
            // Parts are not range-checked, and a non-numeric part raises NumberFormatException
            // from parseInt rather than ProcedureException.
            netmaskByte = Integer.parseInt(netMarkComponents[idx]);
            mLogger.fine("netmaskByte = " + netmaskByte);
            for (int idx2 = 0; idx2 < 8; idx2++) {
                // The shift is 8 - idx2 - 1, that is 7 down to 0, so bit 7 is tested first; "% 2
                // == 1" tests the lowest bit of the shifted value.
                if (((netmaskByte >> 8 - idx2 - 1) % 2) == 1) {
                    netmaskCidr++;
                } else {
                    break;
                }
            }
        }
        mLogger.fine("netmask " + netmask + " cidr = " + netmaskCidr);

        return netmaskCidr;
    }

    /**
     * Returns "" when the connection or lookup fails; the connection is closed in every case.
     */
    public static String getProcedureGuid(String procName) {
        String guid = "";
        ProcedureManager procMgr = null;
        EMConnection repConn = null;
        try {
            repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            procMgr = ProcedureManagerFactory.instance(repConn).getManager();
            Procedure proc = procMgr.getLatestProcedureByName(procName);
            // If no procedure has this name, getLatestProcedureByName's result is dereferenced
            // here; a NullPointerException is not caught by the handler below.
            guid = proc.getGUID();
        } catch (SQLException | PAFException e) {
            mLogger.severe("Error while retrieving procedure guid for " + procName);
            mLogger.severe(e.getMessage(), e);
        } finally {
            JDBCUtil.close(repConn);
        }
        return guid;
    }

    public static String getDiskTypeRestAPI(ExecutionContext execContext, Target target, TMAuthScheme agentAuthScheme,
                                            String username, String password, String emdurl) throws Exception {
        String makeModelCmd = "list cell attributes makeModel";
        Map<String, String> cellProps = DbMachineUtil.getCellPropsForRestAPI(target.getName());
        String makeModel = DbMachineUtil.issueCellRestAPICall(makeModelCmd, target.getName(), username,
                password, emdurl, agentAuthScheme, false, cellProps);
        // Only a makeModel containing "EXTREME_FLASH" maps to "flashdisk"; a null or other reply
        // maps to "harddisk".
        String diskType = (makeModel != null && makeModel.indexOf("EXTREME_FLASH") >= 0 ? "flashdisk" : "harddisk");
        return diskType;
    }

    public static String getDiskTypeCellCLI(ExecutionContext execContext, Target target, TMAuthScheme authScheme) throws Exception {
        String makeModelCmd = "cellcli -e \"list cell attributes makeModel\"";
        String makeModel = SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, makeModelCmd, null);
        // Same mapping as the REST variant: any output without "EXTREME_FLASH", including null,
        // means "harddisk".
        String diskType = (makeModel != null && makeModel.indexOf("EXTREME_FLASH") >= 0 ? "flashdisk" : "harddisk");
        return diskType;
    }

    public static int getNumCellDisksRestAPI(ExecutionContext execContext, Target target, TMAuthScheme agentAuthScheme, String diskType,
                                             String username, String password, String emdurl) throws Exception {
        String cmd = "list celldisk where diskType=" + diskType;
        Map<String, String> cellProps = DbMachineUtil.getCellPropsForRestAPI(target.getName());
        String cdList = DbMachineUtil.issueCellRestAPICall(cmd, target.getName(), username,
                password, emdurl, agentAuthScheme, false, cellProps);
        // A null reply from the REST call throws NullPointerException here.
        cdList = cdList.trim();
        String[] columns = cdList.split("\\s+");

        // Output is split on whitespace and each cell disk is counted as two tokens. Example:
        // "CD_00 normal CD_01 normal" gives 4 / 2 = 2. An empty reply still splits to one token,
        // giving 0.
        return columns.length / 2;
    }

    public static int getNumCellDisksCellCLI(ExecutionContext execContext, Target target, TMAuthScheme authScheme, String diskType) throws Exception {
        String cmd = "cellcli -e \"list celldisk where diskType=" + diskType + "\"";
        String cdList = SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, cmd, null);
        // Counts one cell disk per output line; an empty output counts as 0.
        String[] lines = cdList.trim().isEmpty() ? new String[0] : cdList.split("\\n");

        return lines.length;
    }

    public static void writeErrorToJobLog(CommandManager commandManager, String errMsg) {
        try {
            // The writer is bound to the command manager's context connection, and the commit
            // makes the entry persistent. Failures are only logged, never thrown.
            Connection conn = commandManager.getContextConnection();
            Writer w = commandManager.getErrorWriter(conn);
            w.write(errMsg + "\n");
            w.flush();
            conn.commit();
        } catch (Exception ex) {
            mLogger.severe(ex.getMessage(), ex);
        }
    }

    public static void writeMsgToJobLog(CommandManager commandManager, String outputMsg) {
        try {
            // Same as writeErrorToJobLog, but writes to the output log instead of the error log.
            Connection conn = commandManager.getContextConnection();
            Writer w = commandManager.getOutputWriter(conn);
            w.write(outputMsg + "\n");
            w.flush();
            conn.commit();
        } catch (Exception ex) {
            mLogger.severe(ex.getMessage(), ex);
        }
    }

    public static String getDefaultInstanceName(String prefix) {
        if (null == prefix) {
            prefix = "";
        }

        // The English locale keeps the AM/PM marker fixed regardless of the default locale.
        // Example: "03_07_2024_14_05_PM".
        String pattern = "MM_dd_yyyy_HH_mm_aaa";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);

        // Prefix and EM user, shortened to the allowed length, followed by a timestamp
        String defaultInstanceName = getNameWithoutTimestamp(prefix, EMExecutionContext.getExecutionContext().getEMUser());
        // In case of normal paths the trailing '_' will not be present, example: "defaultSQLClusterNameInLocale_emusername"
        // In case when the user is modifying the text and if the user is entering with '_' present in this example: "defaultinst_"
        if (defaultInstanceName.endsWith("_")) {
            // A prefix part already ending in '_' does not get a second separator before the
            // timestamp.
            return defaultInstanceName + format.format(new Date()).toString();
        }
        return defaultInstanceName + '_' + format.format(new Date()).toString();
    }

    private static String getNameWithoutTimestamp(String prefix, String emUser) {
        // Concatenation of prefix with emUser
        String defaultNameWithoutTimestamp = prefix + '_' + emUser;

        // Check if the concatenation is more than what is allowed (44)
        if (defaultNameWithoutTimestamp.length() > 44) {
            // Try to squeeze whatever possible from prefix and emUser
            int diff = defaultNameWithoutTimestamp.length() - 44;

            /*Case1: if length of both prefix and emUser is more than its allowance*/
            if (prefix.length() > 33 && emUser.length() > 10) {
                // Example: a 40-character prefix and a 12-character user give 33 + '_' + 10 = 44
                // characters.
                String subPrefix = prefix.substring(0, 33);
                // In case when the user is modifying the text and if the user is entering with '_' present in this example: "prefix_"
                if (subPrefix.endsWith("_")) {
                    defaultNameWithoutTimestamp = subPrefix + emUser.substring(0, 10);
                } else {
                    defaultNameWithoutTimestamp = subPrefix + '_' + emUser.substring(0, 10);
                }
            }
            /*Case2: if length of prefix is more than its allowance*/
            else if (prefix.length() > 33) {
                // Only the prefix is cut, by the full excess. Example: a 40-character prefix and
                // an 8-character user make 49 characters, so diff is 5 and the prefix is kept at
                // 35 characters. Cutting may leave a trailing '_', which is then not doubled.
                int max_possible_length = prefix.length() - diff;
                String subPrefix = prefix.substring(0, max_possible_length);
                // In case when the user is modifying the text and if the user is entering with '_' present in this example: "prefix_emuser"
                if (subPrefix.endsWith("_")) {
                    defaultNameWithoutTimestamp = subPrefix + emUser;
                } else {
                    defaultNameWithoutTimestamp = subPrefix + '_' + emUser;
                }
            }
            /*Case3: if length of emUser is more than 10*/
            else if (emUser.length() > 10) {
                // Only the user name is cut, by the excess. Example: a 30-character prefix and a
                // 20-character user make 51 characters, so diff is 7 and 13 user characters
                // remain.
                int max_possible_length = emUser.length() - diff;
                defaultNameWithoutTimestamp = prefix + '_' + emUser.substring(0, max_possible_length);
            }
        }
        return defaultNameWithoutTimestamp;
    }

    /**
     * Creates HostCredentials in the current EM context
     *
     * @param credentialName A String specifying credential name
     * @param userName       A String specifying username
     * @param password       A Sting specifying the password
     * @return the credential name qualified with the current EM user
     */

    public static String createHostCredential(String credentialName, String userName,
                                              String password) throws SQLException, EMCredentialException, IOException {
        // The returned name is qualified with the EM user, but the credential itself is stored
        // under the bare credentialName.
        String credNameString = credentialName + ":" + EMExecutionContext.getExecutionContext().getEMUser();

        // Get Credential Service
        EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        Connection conn = EMSecurityContext.getConnection();

        EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
        HostCreds hostCreds = null;
        // Get password to use as the credential
        hostCreds = HostCreds.createHostCreds(userName, password);
        credinfo.setCredName(credentialName);

        try {
            // Any existing credential with this name is deleted first so it can be recreated with
            // new values; a failed delete is only printed.
            cs.deleteCredential(conn, EMExecutionContext.getExecutionContext().getEMUser(), credinfo.getCredName());
        } catch (EMCredentialException e) {
            e.printStackTrace();
        }
        try {
            cs.createCredential(conn, credinfo, hostCreds);
            conn.commit();
        } catch (EMCredentialException e) {
            // If the name still exists, the error is logged and the qualified name is returned
            // anyway; all other errors propagate.
            if (e.getErrorCode().equals(EMCredentialException.ErrorCode.CredNameExists)) {
                mLogger.severe("The named credential " + credentialName + " already exists.", e);
            } else {
                throw e;
            }
        }

        return credNameString;
    }


    public static String getWorkDirLocation(String targetHost) throws ProcedureException {
        // "/tmp" is kept when the agent lookup fails or returns no environment or no emStageDir.
        String workDir = "/tmp";  // Default Work Location

        try {
            // This connection is never closed here.
            EMConnection repConn = null;
            repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            String emdURL = TargetManager.getInstance().getAgentEmdUrl(targetHost, "host", repConn);
            TMClient tmClient = TMClientFactory.getTMClient(emdURL);
            tmClient.setTargetContext(TMClientFactory.getAgentTargetID(emdURL));
            TMEnvironment env = tmClient.getPluginEnvironment(null);
            if (env != null && env.get("emStageDir") != null) {
                workDir = env.get("emStageDir");
            }
        } catch (TargetException e) {
            mLogger.severe("Unable to fetch target instance. " + e.getMessage(), e);
        } catch (Exception e) {
            mLogger.severe("Unable to fetch TM client agent properties. " + e.getMessage(), e);
        }
        return workDir;
    }

    /**
     * method to find if a given ip address is a valid address
     *
     * @param inetAddress - IPv4 or IPv6 address
     * @return boolean - whether the given string is a valid Ip address
     */
    public static boolean isValidIP(String inetAddress) {
        //check if it is valid Ipv4 address or valid Ipv6 address
        return isValidInet4Address(inetAddress) || isValidInet6Address(inetAddress);
    }

    public static boolean isValidInet4Address(String inet4Address) {
        if (inet4Address == null || inet4Address.length() == 0) {
            return false;
        }
        // The negative limit keeps trailing empty strings, so a trailing dot fails this check.
        String[] ip = inet4Address.split("\\.", -1);
        // first check the tokens, which should be 4
        if (ip.length != 4) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            // check the length, which can not be more than 3 or less than 1, and the leading digit
            if (ip[i].length() < 1 || ip[i].length() > 3 || ip[i].charAt(0) < '0' || ip[i].charAt(0) > '9') {
                return false;
            }
            // parse the token to integer, check the exception...
            try {
                int tmp = Integer.parseInt(ip[i]);
                // first check for negative value and second greater than than 255
                if (tmp > 255 || tmp < 0) {
                    return false;
                }
                // a non-zero token must not have a leading zero
                if (tmp != 0 && ip[i].startsWith("0")) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidInet6Address(String inet6Address) {
        // reject invalid address
        if (inet6Address == null || inet6Address.isEmpty()) {
            return false;
        }
        // check for any compressed parts, compressed address has '::' as part of input IPv6Address
        boolean compressed = inet6Address.contains("::");
        // a compressed address should have only one compressed part
        if (compressed && inet6Address.indexOf("::") != inet6Address.lastIndexOf("::")) {
            return false;
        }
        // reject an address starting with a single colon
        if (inet6Address.startsWith(":") && !inet6Address.startsWith("::")) {
            return false;
        }
        // reject an address ending with a single colon
        if (inet6Address.endsWith(":") && !inet6Address.endsWith("::")) {
            return false;
        }
        // get all hexadecimal address parts separated by colon if any
        String[] hexNumbers = inet6Address.split(":");
        // reject an address split into more than 9 parts
        if (hexNumbers.length > 9) {
            return false;
        }
        // 9 parts are only possible with a leading '::'
        if (hexNumbers.length == 9 && !inet6Address.startsWith("::")) {
            return false;
        }
        // count of empty parts, used only if the addrss is compressed
        int emptyCount = 0;
        //count of non-empty parts
        int hexCount = 0;
        /*
        * Now validate if each part of address is valid hexadecimal number,
        * using Integer wrapper class's parseInt method with radix '16'
        * hexadecimal equivalent is between '0' to 'FFFF' or [0 - 65535].
        */
        for (int i = 0; i < hexNumbers.length; i++) {
            String hex = hexNumbers[i];
            // check non-empty parts, as they should strictly be valid hex
            if (hex.length() > 0 && !"".equals(hex.trim())) {
                try {
                    // parseInt accepts a leading sign, so a group such as "+1" passes; a value
                    // like "-1" is caught by the range check below.
                    int hexValue = Integer.parseInt(hex, 16);
                    // reject a part outside the range 0 - FFFF
                    if (hexValue < 0 || hexValue > 65535) {
                        return false;
                    }
                    // increment count of non-empty hex part
                    hexCount++;
                } catch (NumberFormatException e) {
                    // invalid hex number, return from here
                    return false;
                }
            } else {
                emptyCount++;
            }
        }
        // if the address is compressed then number of non-empty parts should not exceed 7
        if (compressed) {
            if (hexCount > 7) {
                return false;
            }
            // reject an invalid address if there are more than two empty parts
            if (emptyCount > 2) {
                return false;
            }
            // two empty parts are only allowed when the address starts with two leading colons
            if (emptyCount == 2 && !inet6Address.startsWith("::")) {
                return false;
            }
        }
        // when the address is not compressed, all 8 parts of address should be non-empty
        if (!compressed && (hexCount != 8 || emptyCount > 0)) {
            return false;
        }
        return true;
    }


    public static boolean isSuperClusterDBM(String targetName, String targetType) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        // With no row, a non-numeric value or any error, the result is false; only a stored value
        // of exactly 1 yields true.
        int superClusterDBMPropertyValue = 0; // assume by default its not a supercluster
        try {
            // The connection from the execution context is not closed here; only the statement and
            // result set are.
            Connection repConn = EMExecutionContext.getExecutionContext().getConnection();
            ps = repConn.prepareStatement(
                    GET_IS_SUPERCLUSTER_DBM);
            ps.setString(1, targetName);
            ps.setString(2, targetType);
            rs = ps.executeQuery();

            if (rs != null && rs.next()) {
                superClusterDBMPropertyValue = rs.getInt(1);
            }
        } catch (Exception ex) {
            mLogger.log(Level.SEVERE, "Failed to check if this Database Machine is on supercluster : " + targetName, ex);
        } finally {
            JDBCUtil.close(ps, rs);
        }

        return (superClusterDBMPropertyValue == 1);

    }

    /**
     * Util function to get the cell metric source
     * exadataCellCLI = 0   (CellCLI)
     * exadataExaCLI = 1   (ExaCLI)
     * exadataRestAPI = 2   (RESTfulAPI)
     *
     * @param cellTgt
     * @return
     */
    public static String getCellTargetMetricSrc(String cellTgt) {
        String metricSrc = "CellCLI";
        try {
            TargetInstance cell = TargetManager.getInstance().getTargetInstance(cellTgt, "oracle_exadata");
            String supportExacli = cell.getProperty("SupportExacli");
            // A target without SupportExacli gives a null string and the switch throws
            // NullPointerException. That is caught below, so the result stays "CellCLI". Unknown
            // values also keep "CellCLI".
            switch (supportExacli) {
                case "0":
                    metricSrc = "CellCLI";
                    break;
                case "1":
                    metricSrc = "ExaCLI";
                    break;
                case "2":
                    metricSrc = "RESTfulAPI";
                    break;
                default:
                    break;
            }

            mLogger.info(
                    "getMetricSourceForCells: supportExacli for target " + cellTgt + " is " + supportExacli);
            mLogger.info(
                    "metric source  for target " + cellTgt + " is " + metricSrc);
        } catch (Exception e) {
            mLogger.severe(
                    "not able to get metric source for cell " + cellTgt,
                    e.getMessage());
        }
        return metricSrc;
    }

    /**
     * Get Grid Infrastructure installation media versions available in software library
     *
     * @param platform - selected linux platform in aruid format
     * @return Installation media versions
     */
    public static Set<String> getGridInfrastructureInstallationMediaVersions(String platform) {
        return getInstallationMediaVersions(GRID_INFRASTRUCTURE_PRODUCT_NAME, platform);
    }

    /**
     * Get Database installation media versions available in software library
     *
     * @param platform - selected linux platform in aruid format
     * @return Installation media versions
     */
    public static Set<String> getDatabaseInstallationMediaVersions(String platform) {
        return getInstallationMediaVersions(DATABASE_PRODUCT_NAME, platform);
    }

    /**
     * Get Grid Infrastructure clone versions available in software library
     *
     * @param platform - selected linux platform in aruid format
     * @return Grid Infrastructure clone versions
     */
    public static Set<String> getGridInfrastructureSoftwareCloneVersions(String platform) {
        return getComponentVersions("SUB_OracleCRS", platform);
    }

    /**
     * Get Database clone versions available in software library
     *
     * @param platform - selected linux platform in aruid format
     * @return Database clone versions
     */
    public static Set<String> getDatabaseSoftwareCloneVersions(String platform) {
        return getComponentVersions("SUB_OracleDB", platform);
    }

    /**
     * Get Grid Infrastructure clone path from software library
     *
     * @param version  - Grid Infrastructure clone version
     * @param platform - selected linux platform in aruid format
     * @return Grid Infrastructure clone path in software library
     */
    public static String getGridInfrastructureClonePath(String version, String platform) {
        return getComponentPath("SUB_OracleCRS", version, platform);
    }

    /**
     * Get Database clone path from software library with given version
     *
     * @param version  Database clone version
     * @param platform selected linux platform in aruid format
     * @return Database clone path in software library
     */
    public static String getDatabaseClonePath(String version, String platform) {
        return getComponentPath("SUB_OracleDB", version, platform);
    }

    /**
     * Get Grid Infrastructure installation media path from software library with given version
     *
     * @param version  Grid Infrastructure media version
     * @param platform selected linux platform in aruid format
     * @return Grid Infrastructure installation media path in software library
     */
    public static String getGridInfrastructureInstallationMediaPath(String version, String platform) {
        return getInstallationMediaPath(GRID_INFRASTRUCTURE_PRODUCT_NAME, version, platform);
    }


    /**
     * Get Database installation media path from software library with given version
     *
     * @param version  Installation media version
     * @param platform selected linux platform in aruid format
     * @return Database installation media path in software library
     */
    public static String getDatabaseInstallationMediaPath(String version, String platform) {
        return getInstallationMediaPath(DATABASE_PRODUCT_NAME, version, platform);
    }

    /**
     * A missing bundle or key returns the key itself instead of failing. Passing params as an
     * Object array spreads them over {0}, {1} and so on.
     */
    public static String getProvMsg(String key, Object params) {
        try {
            Locale locale = NLSUtil.getClientLocale();
            ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg", locale);
            if (params == null) {
                return msgBundle.getString(key);
            } else {
                // With params given, single quotes in the bundle text follow MessageFormat
                // quoting; without params the text is returned raw.
                return MessageFormat.format(msgBundle.getString(key),
                        params instanceof Object[] ? (Object[]) params : new Object[] {params});
            }
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public static String getProvMsg(String key) {
        return Util.getProvMsg(key, null);
    }

    ///// Private helper methods //////

    /*
     * Get the version of software library components with given subtype
     * @param subType - COMP_SUBTYPE of component
     * @return Component versions
     */
    private static Set<String> getComponentVersions(String subType, String platform) {
        // Sort in descending order
        Comparator<String> comparator = Collections.reverseOrder(String.CASE_INSENSITIVE_ORDER);
        Set<String> versions = new TreeSet<>(comparator);

        try {

            // The software library context must be set on ProvisioningRequest before the component
            // manager is used.
            setSwLibContext();
            ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();

            ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
            searchCriteria.setType("COMP_Component");
            searchCriteria.setSubType(subType);

            ComponentSummary[] compSummmaries = compMgr.findComponents(searchCriteria);

            if (compSummmaries == null || compSummmaries.length == 0) {
                mLogger.severe("Found no Component in Software Library with subType " + subType);
                return versions;
            } else {
                for (ComponentSummary compSum : compSummmaries) {
                    Component component = compMgr.getComponent(compSum.getUrn());
                    PropertyGetter propGetter = component.getFullConfigurationProperties();

                    // Check the platform
                    if (platform != null) {
                        String platformValue = propGetter.getAsString("aruid");

                        if (!platform.equals(platformValue)) {
                            continue;
                        }
                    }

                    String version = getComponentPropertyValue(component, "PRODUCT_VERSION");
                    // If version is not found from property, get from properties
                    // Example: Products = Grid Infrastructure 12.2.0.1.0
                    if (version == null || version.isEmpty()) {
                        String products = propGetter.getAsString("products");
                        mLogger.finest("Property products value : " + products);
                        if (products != null) {
                            String[] productArray = products.split(" ");
                            // The fallback takes the last space-separated word of "products", for
                            // example "12.2.0.1.0" from "Grid Infrastructure 12.2.0.1.0". A
                            // one-word value yields no version.
                            if (productArray.length > 1) {
                                version = productArray[productArray.length - 1];
                                mLogger.finest("Product version : " + version);
                            }
                        }
                    }

                    if (version == null || version.isEmpty()) {
                        mLogger.severe("Skipping component without version: " + compSum.getDisplayName());
                    } else {
                        versions.add(version);
                    }
                }
            }
        } catch (Exception ex) {
            mLogger.log(Level.WARNING, "Could not find Component versions in Software lib", ex);
        }
        return versions;
    }

    /*
     * Get clone or Internal media path from software library with given version and subtype
     * @param subType - COMP_SUBTYPE of component
     * @param version - Version of component
     * @param platform - aruid of the platform
     * @return Clone or installation media path in software library
     */
    private static String getComponentPath(String subType, String version, String platform) {
        String path = null;

        try {
            setSwLibContext();
            ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();

            ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
            searchCriteria.setType("COMP_Component");
            searchCriteria.setSubType(subType);

            ComponentSummary[] compSummmaries = compMgr.findComponents(searchCriteria);

            if (compSummmaries == null || compSummmaries.length == 0) {
                mLogger.severe("Found no Component in Software Library for subType " + subType);
            } else {
                for (ComponentSummary compSum : compSummmaries) {
                    Component component = compMgr.getComponent(compSum.getUrn());
                    PropertyGetter propGetter = component.getFullConfigurationProperties();

                    // Check the platform
                    if (platform != null) {
                        String platformValue = propGetter.getAsString("aruid");

                        if (!platform.equals(platformValue)) {
                            continue;
                        }
                    }

                    String versionValue = null;
                    // A null version skips the version lookup entirely and takes the first
                    // component that passes the platform filter.
                    if (version != null) {
                        versionValue = getComponentPropertyValue(component, "PRODUCT_VERSION");
                        // If version is not found from property, get from properties
                        // Example: Products = Grid Infrastructure 12.2.0.1.0
                        if (versionValue == null || versionValue.isEmpty()) {
                            String products = propGetter.getAsString("products");
                            if (products != null) {
                                String[] productArray = products.split(" ");
                                if (productArray.length > 1) {
                                    versionValue = productArray[productArray.length - 1];
                                }
                            }
                        }
                    }

                    if (version == null || version.equals(versionValue)) {
                        // The first match wins, in the order findComponents returns components.
                        path = compMgr.getComponentInternalPath(compSum.getUrn());
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            mLogger.log(Level.WARNING, "Could not find Installation media path", ex);
        }
        mLogger.finest("Component path : " + path);
        return path;
    }


    /*
     * Get the version of software library components with SUB_InstallationMedia subtype
     * @return Component versions
     */
    private static Set<String> getInstallationMediaVersions(String product, String platform) {
        // Sort in descending order
        Comparator<String> comparator = Collections.reverseOrder(String.CASE_INSENSITIVE_ORDER);
        Set<String> versions = new TreeSet<>(comparator);

        try {

            setSwLibContext();
            ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();

            ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
            searchCriteria.setType("COMP_Component");
            searchCriteria.setSubType("SUB_InstallationMedia");

            ComponentSummary[] compSummmaries = compMgr.findComponents(searchCriteria);

            if (compSummmaries == null || compSummmaries.length == 0) {
                mLogger.severe("Found no Installation Media Component in Software Library");
                return versions;
            } else {
                for (ComponentSummary compSum : compSummmaries) {
                    Component component = compMgr.getComponent(compSum.getUrn());

                    // Check the platform
                    String platformValue = getComponentPropertyValue(component, "PLATFORM");
                    if (platform == null || platform.equals(platformValue)) {
                        String version = getComponentPropertyValue(component, "PRODUCT_VERSION");

                        // Check the product name
                        String productValue = getComponentPropertyValue(component, "PRODUCT");
                        // Versions of matching media are added; media without a version are skipped.
                        if ((product == null || product.equals(productValue)) && version != null) {
                            versions.add(version);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            mLogger.log(Level.WARNING, "Could not find Grid/Database versions in Software lib", ex);
        }
        return versions;
    }

    /*
     * Get installation media path from software library with given product, version and platform
     * @param version - Version of installation media component
     * @return Installation media path in software library
     */
    private static String getInstallationMediaPath(String product, String version, String platform) {
        String path = null;

        try {
            setSwLibContext();
            ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();

            ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
            searchCriteria.setType("COMP_Component");
            searchCriteria.setSubType("SUB_InstallationMedia");

            ComponentSummary[] compSummmaries = compMgr.findComponents(searchCriteria);

            if (compSummmaries == null || compSummmaries.length == 0) {
                mLogger.severe("Found no Installation Media Component in Software Library");
            } else {
                for (ComponentSummary compSum : compSummmaries) {
                    Component component = compMgr.getComponent(compSum.getUrn());

                    // Check product name
                    String productValue = getComponentPropertyValue(component, "PRODUCT");
                    if (product == null || product.equals(productValue)) {
                        String platformValue = getComponentPropertyValue(component, "PLATFORM");
                        if (platform == null || platform.equals(platformValue)) {
                            String versionValue = getComponentPropertyValue(component, "PRODUCT_VERSION");

                            // The first match in product, platform and version order is returned;
                            // a null filter matches any value.
                            if (version == null || version.equals(versionValue)) {
                                path = compMgr.getComponentInternalPath(compSum.getUrn());
                                return path;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            mLogger.log(Level.WARNING, "Could not find Installation media path", ex);
        }
        return path;
    }

    /*
     * Set required parameters for ProvisionContext
     */
    public static void setSwLibContext() {
        // Each call installs a new context bound to the execution context current at creation
        // time. setRollbackOnly does nothing.
        ProvisionContext provContext = new ProvisionContext() {

            EMExecutionContext emContext = EMExecutionContext.getExecutionContext();

            public Connection getRepositoryConnection() {
                try {
                    // Returns null on SQLException, so callers of the context receive no
                    // connection rather than an exception.
                    return emContext.getConnection();
                } catch (SQLException sqe) {
                    mLogger.log(Level.SEVERE, "Error while getting connection ", sqe);
                    return null;
                }
            }

            public String getCallerUsername() {
                return emContext.getEMUser();
            }

            public void setRollbackOnly() {
            }
        };

        ProvisioningRequest.setContext(provContext);
    }

    /*
     * Get Component property value using property name
     * @param component - Software library component/object
     * @param propertyName - Property name
     * @return Value of the component property
     */
    private static String getComponentPropertyValue(Component component, String propertyName) {
        String value = null;
        try {
            EntityPropertyDictionary epd = component.getEntityPropertyDictionary();
            if (epd != null) {
                EntityPropertyType ept = epd.getType(propertyName);
                if (ept != null) {
                    // The initial value is cast to String; a non-string value throws
                    // ClassCastException, which is logged and reported as null.
                    value = (String) ept.getInitialValue();
                }
            }
        } catch (Exception ex) {
            mLogger.log(Level.WARNING, "Could not get component property " + propertyName, ex);
        }
        return value;
    }
}
