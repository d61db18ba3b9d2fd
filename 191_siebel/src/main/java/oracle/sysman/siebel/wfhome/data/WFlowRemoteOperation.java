/*
 * Runs a workflow-monitoring perl script through the management agent of the host that serves a
 * workflow component, and returns the script's raw output, or null when anything went wrong.
 * executeWorkFlowQuery gathers the inputs: database and credential properties through SiebelUtil,
 * a server time zone list from getServerTimeZoneFromDB, and the agent URL from getHostEmdUrl. It
 * then checks that the agent answers and hands the work to getWorkflowData. Problems are collected
 * as label/message DictionaryData entries and placed on the request as "errList", with "rendered"
 * set to true. The request-taking constructor must be used first, since the request and the
 * message bundle are only set there.
 */
package oracle.sysman.siebel.wfhome.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMTargetInstance;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.enthome.diagnostics.util.ReportUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * This class will have method to store remote operation for Siebel Workflow.
 */
public class WFlowRemoteOperation implements SiebelConstants {

    /**
     * Logger
     */
    private static final Logger s_log = Logger.getLogger(WFlowRemoteOperation.class);

    /**
     * Binds the enterprise name (1) and its target type (2), and returns the internal name and
     * time zone region of each server target in that enterprise that itself contains a component
     * group whose name starts with "Workflow".
     */
    private static final String GET_SERVER_INFO = "SELECT  mtp.property_value internal_name,  mt.timezone_region timezone  FROM gc_assoc_instances mta,   mgmt_targets mt,   mgmt_target_properties mtp   WHERE mta.source_me_guid =    (SELECT target_guid   FROM mgmt_targets   WHERE target_name = ?    AND target_type = ? )   AND mt.target_guid = mta.dest_me_guid   AND mt.target_type = 'siebel_server'   AND mta.dest_me_guid IN   (SELECT source_me_guid   FROM gc_assoc_instances   WHERE dest_me_guid IN   (SELECT target_guid   FROM mgmt_targets   WHERE target_type = 'siebel_component_group'   AND target_name LIKE 'Workflow%')    )   AND mta.assoc_type='app_composite_contains'  AND mt.target_guid = mtp.target_guid   AND mtp.property_name = 'INTERNAL_NAME'";
    private String userName;
    private static final String QUOTE = "\"";
    private String emUser;
    /**
     * Only the setters below assign hasError and errorMessage, and the getters return them.
     */
    private String hasError = null;
    private String errorMessage = null;
    HttpServletRequest request = null;
    ResourceBundle bundle = null;
    /**
     * Filled by executeWorkFlowQuery and sent to the script as the /srvtzl argument.
     */
    String serversTimeZoneList = null;

    /**
     * Leaves request and bundle null, so executeWorkFlowQuery throws a NullPointerException on its
     * first bundle lookup when the object was built this way.
     */
    public WFlowRemoteOperation() {

    }

    /**
     * Parameterized constructer
     */
    public WFlowRemoteOperation(HttpServletRequest args_request) {
        this.request = args_request;
        // The message bundle is resolved with the request, and it supplies every error label and
        // text that executeWorkFlowQuery produces.
        bundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        emUser = LoginUtil.getUserName(args_request);
    }

    /**
     * Format the query and extract the workflow instance and process data
     */

    public String executeWorkFlowQuery(String workFlowComponent, String commandToSend, String hours)
            throws Exception {
        // The result is the script output when no error was recorded, or null when errList got any
        // entry. Exceptions thrown by the lookups before the try block reach the caller directly,
        // with no errList set.
        OracleConnection conn = null;
        String siebelUser = null;
        String siebelPass = null;
        String binDir = null;
        String dbStoreUserName = null;
        String dbStorePassword = null;
        ArrayList errList = new ArrayList();
        String message = bundle.getString("EMPTY_MSG");
        DictionaryData msgData = null;
        String workflowData = null;
        String hostName = null;
        s_log.fine("Inside executeWorkFlowQuery()");
        conn = SiebelUtil.getConnection(request);
        boolean isEmdUp = false;
        // The enterprise name found here keys both the time zone query and the DB store lookup.
        DictionaryData data = SiebelUtil.getWorkflowInfo(request,
                workFlowComponent, "siebel_workflow");
        String enterpriseName = (String) data.selectValue(null, "enterprise");

        HashMap map = SiebelUtil.getSiebSvrGateCreds(conn, workFlowComponent,
                "siebel_workflow");
        String dbUser = (String) map.get("SIEBEL_DBSTORE_USER");
        String connectString = (String) map.get("SIEBEL_DB_CONNECTSTRING");
        siebelUser = (String) map.get("SIEBEL_USER");

        String tableOwner = (String) map.get("SIEBEL_DB_TABLEOWNER");

        s_log.fine("Siebel DB property details retrived are " + binDir
                + " dbUser " + dbUser + "connectString " + connectString
                + "tableOwner " + tableOwner);
        s_log.fine("Siebel Workflow target property list: -  dbUser - "
                + dbUser + "connectString - " + connectString + "tableOwner - "
                + tableOwner);

        // HOST_NAME picks the host whose agent runs the script, and SIEBEL_BINDIR becomes the /bin
        // argument.
        HashMap wfRemoteOperParams = SiebelUtil.getWFRemoteOperParams(conn,
                workFlowComponent);
        hostName = (String) wfRemoteOperParams.get("HOST_NAME");
        binDir = (String) wfRemoteOperParams.get("SIEBEL_BINDIR");
        s_log.fine("Workflow monitoning host: " + hostName + " binDir: "
                + binDir);
        // getServerTimeZoneFromDB catches its own exceptions, so a query failure yields a shorter
        // or empty list instead of an error.
        serversTimeZoneList = getServerTimeZoneFromDB(enterpriseName);

        try {

            s_log.fine("Going to get Workflow host credentials, host name : "
                    + hostName);
            HashMap wfRemotrHostCredMap = SiebelUtil.getHostCredsMap(
                    workFlowComponent, "siebel_workflow");
            // Missing or invalid host credentials each add an error, but execution goes on, and
            // the finally block then turns the result into null.
            if (wfRemotrHostCredMap.isEmpty()) {
                msgData = new DictionaryData();
                msgData.put("label", bundle.getString("CRED_TIT"));
                msgData.put("message", bundle.getString("CRED_MSG_WFLOW") + " "
                        + hostName);
                errList.add(msgData);
            } else {
                // check for valid host credentials
                if(!SiebelUtil.isHostCredsValid(workFlowComponent, "siebel_workflow")) {
                    msgData = new DictionaryData();
                    msgData.put("label", bundle.getString("CRED_TIT"));
                    msgData.put("message", bundle.getString("WORKFLOW_INVALID_CRED_MSG") + " "
                            + hostName);
                    errList.add(msgData);
                }
            }
            String userCred = (String) wfRemotrHostCredMap.get("HostUserName");
            String passCred = (String) wfRemotrHostCredMap.get("HostPassword");
            // This only logs. Null credentials are still passed on to getWorkflowData.
            if (userCred == null | passCred == null) {
                s_log.fine("Agent Host preffered credentials are not set");
            }

            String l_dbstore = ReportUtil.getDBStore(conn, enterpriseName);
            s_log.fine("l_dbStrore value is " + l_dbstore);
            // When no map comes back, both DB store values stay null.
            HashMap dbstoreMap = SiebelUtil.getSiebelDBStoreCreds(l_dbstore);
            if (dbstoreMap != null) {
                dbStoreUserName = (String) dbstoreMap.get("SIEBEL_DBSTORE_USER");
                dbStorePassword = (String) dbstoreMap.get("SIEBEL_DBSTORE_PASSWORD");
            }

            // One separator, derived from binDir, is used both to end the /bin path and to build
            // the script path, so both follow the same path style.
            String sep = SiebelUtil.getPathSeparator(binDir);
            // For example, hours "24" gives " /bin <binDir><sep> /hours 24 /connectstring ...
            // /srvtzl ... /version 8 " followed by commandToSend.
            String commandToExec = " /bin " + binDir + sep + " /hours "
                    + hours + " /connectstring " + connectString
                    + " /tableowner " + tableOwner + " /srvtzl "
                    + this.serversTimeZoneList + " /version 8 " + commandToSend;
            // The DB store user and password travel as the script's input instead of its
            // arguments, so the command logged on the next lines does not show them.
            String inputStream = " /u " + dbStoreUserName
                    + " /p "
                    + dbStorePassword;
            s_log.fine("Remote Operation EMD COMMAND:" + commandToExec);
            // %PLUGIN_ROOT% is left unexpanded here and goes to the remote command as it stands.
            String scriptToExec = "%PLUGIN_ROOT%" + sep + "scripts" + sep
                    + "siebelWorkFlowProxy.pl";
            s_log.fine("Config Script:" + scriptToExec
                    + "siebelWorkFlowProxy.pl");

            // This is null when no host row matches, and the remote call then gets a null URL.
            String emdUrl = getHostEmdUrl(conn, hostName);

            String targetType = "host";
            String fullTargetName = TargetID.generateID(targetType, hostName);

            TMClient l_emd1 = TMClientFactory.getTMClient(fullTargetName);
            s_log.fine("l_emd   " + l_emd1);
            // A non-null agent target counts as reachable. A null one leaves isEmdUp false, yet
            // the script still runs.
            try {
                TMTargetInstance instance = l_emd1.getAgentTarget();
                if (instance != null) {
                    isEmdUp = true;
                }
                s_log.fine("isEmdUp   " + isEmdUp);
            }

            catch (TMCommException ce) {
                isEmdUp = false;
                s_log.severe((emdUrl + " IS DOWN..."));
                s_log.severe("Inside CommException", ce);
                request.setAttribute("rendered", new Boolean(true));
                msgData = new DictionaryData();
                msgData.put("label", bundle.getString("COMM_EXCEP_TIT"));
                msgData.put("message", bundle
                        .getString("ERROR_IN_COMMUNICATION_WITH_AGENT")
                        + " " + hostName);
                errList.add(msgData);
                request.setAttribute("errList", errList);
                request.setAttribute("rendered", new Boolean(true));
                s_log.fine("errList.size()   " + errList.size());
                return null;
            }

            workflowData = getWorkflowData(emdUrl, hostName, userCred, passCred,
                    scriptToExec, commandToExec, inputStream);
            s_log.fine("workflowData =" + workflowData);
        }

        catch (Exception ex) {
            s_log.severe("Caught into exception", ex);
            s_log.fine(ex.getMessage());
            msgData = new DictionaryData();
            msgData.put("label", bundle.getString("COMM_EXCEP_TIT"));
            msgData.put("message", ex.getMessage() != null ? ex.getMessage() : ex.toString());
            errList.add(msgData);
        } finally {
            // "rendered" defaults to false unless an error path already set it.
            if (request.getAttribute("rendered") == null) {
                s_log.fine("rendered  " + request.getAttribute("rendered"));
                request.setAttribute("rendered", new Boolean(false));
            }
            if (errList.size() == 0) {
                s_log.fine("errList.size()   " + errList.size());
            } else {
                request.setAttribute("errList", errList);
                request.setAttribute("rendered", new Boolean(true));
                s_log.fine("errList.size()   " + errList.size());
                workflowData = null;
            }

        }
        return workflowData;
    }

    /**
     * @param emdUrl
     * @param hostName
     * @param userName
     * @param password
     * @param script
     * @param command
     * @param input
     * @return
     * @throws Exception
     */
    private String getWorkflowData(String emdUrl, String hostName,
            String userName, String password, String script, String command,
            String input) throws Exception {
        // Runs "perl" with the script path and the command string as its two arguments.
        // executeRemoteCommand fills the one-element output array and returns the exit code. A
        // non-zero code is turned into an exception, for example exit 2 gives "...ErrorCode2".
        // Every exception is logged and rethrown to executeWorkFlowQuery's catch.
        String[] output = new String[1];

        String[] args = { script, command };
        try {
            int exitCode = SiebelUtil.executeRemoteCommand("perl", args, emdUrl,
                    "host", hostName, userName, password, input, output);
            s_log.fine(" exit code:" + exitCode);
            s_log.fine(" output :" + output[0]);
            if (exitCode != 0) {
                throw new Exception("Error getting data from agent:ErrorCode"
                        + exitCode);
            }
            return output[0];
        } catch (Exception exp) {
            s_log.severe("Exception occured during remote operation :"
                    + exp.getMessage(), exp);
            throw exp;
        }
    }

    /**
     *
     * @param conn
     * @param hostName
     * @return
     */
    private String getHostEmdUrl(OracleConnection conn, String hostName) {
        // Returns the emd_url of the host target with this name, or null when no row matches.
        // Query errors are only logged at fine level and also give the value found so far.
        PreparedStatement stmt = null;
        ResultSet result = null;
        String emdUrl = null;
        try {
            stmt = conn
                    .prepareStatement("Select emd_url from mgmt_targets where target_name=? and target_type='host'");
            stmt.setString(1, hostName);
            stmt.execute();
            result = stmt.getResultSet();
            // With several rows, the last one read wins.
            while (result.next()) {
                emdUrl = result.getString("emd_url");
            }
        } catch (Exception ex) {
            s_log.fine(" Caught in exception in getHostEmdUrl()");
            s_log.fine(ex.getMessage());
            return emdUrl;
        } finally {
            JDBCUtil.close(stmt, result);

        }
        return emdUrl;
    }

    /**
     * This method will retrive server target name and time zone region
     *
     * @param enterprise
     * @return serversTimeZoneList
     */
    private String getServerTimeZoneFromDB(String enterprise) {
        // Takes its connection from the ConnectionService for this request instead of from
        // SiebelUtil. It encodes each row as internalName**timeZone!!, so servers "srv1" in "UTC"
        // and "srv2" in "GMT" give "srv1**UTC!!srv2**GMT!!". No rows give an empty string.
        PreparedStatement stmt = null;
        ResultSet result = null;
        StringBuffer timeZoneList = new StringBuffer();
        String timeZone = null;
        String internalName = null;

        try {

            OracleConnection conn = null;

            // fetch server time zones

            ServletContext svltCtx = request.getSession().getServletContext();
            ConnectionService connSrv = (ConnectionService) ServiceUtil
                    .getService(svltCtx, ConnectionService.class.getName());
            conn = (OracleConnection) connSrv.getConnection(request);

            stmt = conn.prepareStatement(GET_SERVER_INFO);
            s_log.fine("query details are enterprise " + enterprise);
            stmt.setString(1, enterprise);
            stmt.setString(2, "siebel_enterprise");
            stmt.execute();
            result = stmt.getResultSet();
            while (result.next()) {
                internalName = result.getString("internal_name");
                timeZone = result.getString("timezone");
                timeZoneList.append(internalName + "**" + timeZone + "!!");
            }
            JDBCUtil.close(stmt, result);
            s_log.fine("TimeZoneList is " + timeZoneList.toString());
        } catch (Exception ex) {
            s_log.severe("Caught in exception setServerDetails()");
            s_log.severe(ex.getMessage());
            // On failure, the rows appended before the error are still returned.
            return timeZoneList.toString();
        } finally {
            JDBCUtil.close(stmt, result);
        }
        return timeZoneList.toString();
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHasError() {
        return hasError;
    }

    public void setHasError(String hasError) {
        this.hasError = hasError;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
