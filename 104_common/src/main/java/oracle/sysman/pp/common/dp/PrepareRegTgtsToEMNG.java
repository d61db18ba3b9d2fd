/*
 * Builds comma-separated lists of cluster database and ASM cluster target names for a set of hosts
 * and writes them into variables of the procedure's execution data. execute validates six string
 * parameters and reads host target names from a named TargetList. For each selected option, it
 * asks mgmt_targets for target-to-host pairs: rac_database targets whose name starts with the SID,
 * or osm_cluster targets named +ASM-something. A target is kept only when its host is one of the
 * listed hosts. Query failures are thrown as ProcedureException, and the lists are stored through
 * setStringValueToDPVariable, which swallows locked-variable errors.
 */
package oracle.sysman.pp.common.dp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class PrepareRegTgtsToEMNG implements Function {

    private Category          LOGGER                  = Category.getInstance(PrepareRegTgtsToEMNG.class);
    private static final String SQL_QUERY_LIKE_CHAR     = "%";
    /**
     * LIKE pattern for ASM names; the SQL compares upper-cased values, and fetchASMTgtList then
     * applies the case-sensitive ASM_TGT_PREFIX test.
     */
    private static final String ASM_TGT_SQL_QUERY       = "+ASM" + SQL_QUERY_LIKE_CHAR;
     
     private static final String ASM_TGT_PREFIX           = "+ASM";
     private static final String SEP_TGT_NAME            = ",";
    
    /**
     * Prepare target lists for DB and ASM clusters
     */
    
    public Object execute(ExecutionContext execContext, Object[] params)
          throws ProcedureException {

        LOGGER.info("PrepareRegTgtsToEM: IN executeCommand");

        // Validate running parameters
        // Abort if invalid parameters exist
        if (params != null && params.length > 0) {
            // An empty string means all six parameters passed; otherwise it holds
            // newline-separated messages that become the exception text.
            String errMsg = validateRuntimeParameters(params);

            if (errMsg != null && errMsg.length() > 0) {
                // Abort on Invalid Parameters
                LOGGER.error("PrepareRegTgtsToEM: Aborting, insufficient params");
                LOGGER.error(errMsg);
                throw new ProcedureException(errMsg);
            } else {
                // No Errors
                ExecutionData execData = execContext.getExecutionData();

                Connection conn = null;
                try {
                    // The connection comes from the execution context; an SQLException while
                    // getting it is rethrown with only its message, without the cause.
                    conn = execContext.getConnection();
                } catch (SQLException pe) {
                    LOGGER.error(pe);
                    pe.printStackTrace();
                    throw new ProcedureException(pe.getMessage());
                }

                if (conn != null) {
                    // Parameters come in a fixed order: host list name, SID, database list
                    // variable, ASM list variable, database flag, ASM flag. Each is cast to
                    // String.
                    String hostsTgtListName = (String) params[0];
                    String dbSid = (String) params[1];
                    String dbTgtRunTimeVar = (String) params[2];
                    String asmTgtRunTimeVar = (String) params[3];
                    // Boolean.valueOf gives true only for "true" ignoring case; null or any other
                    // text gives false.
                    boolean createDb = Boolean.valueOf((String) params[4]);
                    boolean isAsmSelected = Boolean
                            .valueOf((String) params[5]);

                    // With both flags false, nothing is queried or written and execute returns
                    // null.
                    if (createDb || isAsmSelected) {
                        if (execData != null) {

                            // The host list is found by name in the execution data; null leads to
                            // the "does not exist" exception in the else branch.
                            TargetList hostsTgtList = execData
                                    .getTargetList(hostsTgtListName);
                            if (hostsTgtList != null) {
                            	List tgtHostNames = new ArrayList();
                                Iterator hostsTgtListIter = null;
                                
                                List<Target> targetlist = hostsTgtList.getValues();
                                
                                // A null or empty value list leaves the iterator null, so the loop
                                // is skipped and tgtHostNames stays empty. No query row can then
                                // match a host, and the empty-list exception below is thrown.
                                if(targetlist!=null && !targetlist.isEmpty()){
                                	hostsTgtListIter = targetlist.iterator();
                                }

                                while (hostsTgtListIter != null && hostsTgtListIter.hasNext()) {
                                    Target hostTgt = (Target) hostsTgtListIter
                                            .next();

                                    // These names are later compared with host_name through
                                    // List.contains, so spelling and case must agree.
                                    tgtHostNames.add(hostTgt.getName());
                                    
                                }
                                
                                if (createDb) {
                                    
                                	// Returns null only for a null host list, which cannot occur
                                	// here, so an empty string means no rac_database target
                                	// starting with the SID sits on the listed hosts.
                                	String dbTgtList = fetchDbTgtList(conn,
                                            tgtHostNames, dbSid);
                                	

                                    if (ProvisioningUtil
                                            .isNullOrEmpty(dbTgtList)) {
                                        throw new ProcedureException(
                                                "Database target list cannot be empty, if targets are provisioned");
                                    }

                                    // Goes through the wrapper below, so a locked variable does
                                    // not stop the procedure.
                                    setStringValueToDPVariable(execData,
                                            dbTgtRunTimeVar, dbTgtList);                                    
                                    
                                }

                                if (isAsmSelected) {
                                    // Query failures surface as a ProcedureException from the
                                    // helper rather than as a null return.
                                    String asmTgtList = fetchASMTgtList(conn,
                                            tgtHostNames);

                                    // Empty means no osm_cluster target with the +ASM prefix sits
                                    // on any listed host.
                                    if (ProvisioningUtil
                                            .isNullOrEmpty(asmTgtList)) {
                                        throw new ProcedureException(
                                                "ASM target list cannot be empty, if ASM is selected for provisioning");
                                    }
                                    LOGGER.debug("ASM target list is not null");
                                    setStringValueToDPVariable(execData,
                                            asmTgtRunTimeVar, asmTgtList);
                                }
                            } else {
                                throw new ProcedureException(
                                        "PrepareRegTgtsToEM: Target list does not exist for name "
                                                + hostsTgtListName);
                            }
                        } else {
                            throw new ProcedureException(
                                    "PrepareRegTgtsToEM: Run-time data not found for this procedure");
                        }
                    }
                } else {
                    throw new ProcedureException(
                            "Unable to create connection to repository");
                }
            }
        } else {
            LOGGER.error("Argument list is empty or null");
            throw new ProcedureException("Argument list is empty");
        }

        // All output goes through execution data variables; this method returns null on every path
        // that does not throw.
        return null;
    }

    /**
     * Generates list of db targets
     * 
     * @param conn
     *            Connection handle
     * @param tgtHostNameList
     *            Target host names
     * @param dbSid
     *            Cluster db SID
     * 
     * @return String databse target list (comma separated)
     */
    public String fetchDbTgtList(Connection conn, List tgtHostNameList,
            String dbSid) throws ProcedureException {
        // A null host list gives null; otherwise the result is a string, possibly empty.
        if (tgtHostNameList != null) {
            String dbTgtList = "";            

                // A null SID binds the pattern "null%". Query errors raise a
                // ProcedureException.
                HashMap dbTargetHostMap = fetchTargetAndHostMapForClusterDb(
                        conn, dbSid);

                Iterator dbTargetNameIter = null;

                // The map holds rac_database targets whose name starts with the SID, each paired
                // with its host.
                if (dbTargetHostMap != null) {
                    // Obtain a Set view of the keys contained in this map
                    dbTargetNameIter = dbTargetHostMap.keySet().iterator();

                    while (dbTargetNameIter.hasNext()) {
                        String dbTargetName = (String) dbTargetNameIter.next();
                        // Keeps a target when its host is listed. For example, SID "orcl", rows
                        // {orcl_cl=h1, orclx=h9} and hosts [h1, h2] give "orcl_cl,", trimmed below
                        // to "orcl_cl". Map order is unspecified, so the order of several names is
                        // not fixed.
                        if (!ProvisioningUtil.isNullOrEmpty(dbTargetName)
                                && (tgtHostNameList
                                        .contains(dbTargetHostMap
                                                .get(dbTargetName)))) {                            

                            dbTgtList += dbTargetName + SEP_TGT_NAME;
                            LOGGER
                                    .debug("PrepareRegTgtsToEMNG.fetchDbTgtList dbTgtList = "
                                            + dbTgtList);
                        }
                    }
                    // The trailing separator is dropped only when something matched; an empty
                    // result stays empty.
                    if (!ProvisioningUtil.isNullOrEmpty(dbTgtList)) {
                        dbTgtList = dbTgtList.substring(0, dbTgtList.length() - 1);
                    }
                    
                    LOGGER.debug("PrepareRegTgtsToEMNG.fetchASMTgtList final asmTgtList String = "
                        + dbTgtList);
            return dbTgtList;

                }
        }

        return null;
    }

    /**
     * Generate list of target names if names are prefix with "+ASM"
     * 
     * @param conn
     *            Connection handle
     * @param tgtHostNameList
     *            Target host names
     * 
     * @return String ASM target list (comma separated)
     */
    public String fetchASMTgtList(Connection conn, List tgtHostNameList) throws ProcedureException {
        // A null host list gives null; otherwise the helper either throws or returns a map, so a
        // string always comes back.
        if (tgtHostNameList != null) {
            String asmTgtList = "";

            HashMap asmTargetHostMap = fetchTargetAndHostMapForASM(conn);

            Iterator asmTargetNameIter = null;

            if (asmTargetHostMap != null) {
                // Obtain a Set view of the keys contained in this map
                asmTargetNameIter = asmTargetHostMap.keySet().iterator();

                while (asmTargetNameIter.hasNext()) {
                    String asmTargetName = (String) asmTargetNameIter.next();
                    if (!ProvisioningUtil.isNullOrEmpty(asmTargetName)) {
                        // This check is case-sensitive after a case-insensitive SQL filter, so a
                        // name starting "+asm" is dropped here.
                        if (asmTargetName.startsWith(ASM_TGT_PREFIX)) {
                            // For example, rows {+ASM_cl=h1, +ASM_x=h3} with hosts [h1, h2] leave
                            // only "+ASM_cl" after trimming.
                            if (tgtHostNameList.contains(asmTargetHostMap
                                    .get(asmTargetName))) {
                                asmTgtList += asmTargetName + SEP_TGT_NAME;
                                LOGGER
                                        .debug("PrepareRegTgtsToEMNG.fetchASMTgtList asmTgtList = "
                                                + asmTgtList);
                            }
                        }
                    }
                }

                if (!ProvisioningUtil.isNullOrEmpty(asmTgtList)) {
                    // Removes the final separator; skipped for an empty list.
                    asmTgtList = asmTgtList.substring(0, asmTgtList.length() - 1);
                }

                LOGGER
                        .debug("PrepareRegTgtsToEMNG.fetchASMTgtList final asmTgtList String = "
                                + asmTgtList);
                return asmTgtList;
            }
        }

        return null;
    }

    /**
     * Returns a map with an entry for each target name and host name for asm
     * 
     * @param conn
     * 
     * @return targetAndHostName
     */
    private HashMap<String, String> fetchTargetAndHostMapForASM(Connection conn) throws ProcedureException {
        String targetName = null;
        String hostName = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        String query = null;

        // Keyed by target name, so a name on several rows keeps the host of the last row read.
        HashMap<String, String> asmTargetAndHostMap = new HashMap<String, String>();

        // /////////////////////////////////////////////////////////////
        // Obtains target name and host name from mgmt_targets
        // /////////////////////////////////////////////////////////////
        query = "SELECT target_name, host_name FROM mgmt_targets where target_type = 'osm_cluster' and upper(target_name) like upper(?)";

        try {
            // Only osm_cluster rows are read, and the +ASM% pattern is bound as a parameter.
            pStmt = conn.prepareStatement(query);

            pStmt.clearParameters();

            pStmt.setString(1, ASM_TGT_SQL_QUERY);

            rs = pStmt.executeQuery();

            while (rs.next()) {
                targetName = ProvCommonUtil.NVL(rs.getString("target_name"));
                LOGGER.debug("PrepareRegTgtsToEMNG.fetchASMTgtList: targetName = "
                        + targetName);
                hostName = ProvCommonUtil.NVL(rs.getString("host_name"));
                LOGGER.debug("PrepareRegTgtsToEMNG.fetchASMTgtList: hostName = "
                        + hostName);

                asmTargetAndHostMap.put(targetName, hostName);
            }
        } catch (SQLException pe) {
            LOGGER.error(pe);
            LOGGER.error(pe.getMessage());
            // Wraps the SQLException as its cause, so execute stops instead of seeing an empty
            // list.
            throw new ProcedureException(pe.getMessage(), pe);
        } finally {
            // Runs on success and failure alike, handing the statement and result set to
            // JDBCUtil.close; the connection is not closed here.
            JDBCUtil.close(pStmt, rs);
            pStmt = null;
        }

        return asmTargetAndHostMap;

    } // fetchTargetAndHostMapForASM

    /**
     * Returns a map with an entry for each target name and host name for
     * DB Cluster
     * 
     * @param conn
     * @param dbSid
     * 
     * @return targetAndHostName
     */
    private HashMap<String, String> fetchTargetAndHostMapForClusterDb(
            Connection conn, String dbSid) throws ProcedureException {
        String targetName = null;
        String hostName = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        String query = null;

        HashMap<String, String> clusterDbTargetAndHostMap = new HashMap<String, String>();

        // Reads only rac_database targets whose upper-cased name starts with the upper-cased SID.
        query = "SELECT target_name, host_name FROM mgmt_targets where target_type = 'rac_database' and upper(target_name) like upper(?)";

        try {
            pStmt = conn.prepareStatement(query);

            pStmt.clearParameters();

            // Binds the SID plus %: "orcl" becomes "orcl%", which matches "ORCL", "orcl_cl" or
            // "orcl2"; any % or _ inside the SID also acts as a wildcard.
            pStmt.setString(1, dbSid + SQL_QUERY_LIKE_CHAR);

            rs = pStmt.executeQuery();

            while (rs.next()) {
                targetName = ProvCommonUtil.NVL(rs.getString("target_name"));
                LOGGER
                        .debug("PrepareRegTgtsToEMNG.fetchTargetAndHostMapForClusterDb: targetName = "
                                + targetName);
                hostName = ProvCommonUtil.NVL(rs.getString("host_name"));
                LOGGER
                        .debug("PrepareRegTgtsToEMNG.fetchTargetAndHostMapForClusterDb: hostName = "
                                + hostName);

                // A target name repeated across rows keeps the host of the last row read.
                clusterDbTargetAndHostMap.put(targetName, hostName);
            }
        } catch (SQLException pe) {
            LOGGER.error(pe);
            LOGGER.error(pe.getMessage());
            // Rethrown with the cause attached, so fetchDbTgtList and execute never see a null
            // map.
            throw new ProcedureException(pe.getMessage(), pe);
        } finally {
            JDBCUtil.close(pStmt, rs);
            pStmt = null;
        }

        return clusterDbTargetAndHostMap;

    } // fetchTargetAndHostMapForClusterDb

    /**
     * Validates param list passed
     * 
     * @param commandParameters
     *            Parameter list passed
     * 
     * @return errMsgs Error messages from validations
     */
    private String validateRuntimeParameters(Object[] commandParameters) {
        LOGGER.info("RegisterDatabaseToEM: validated running parameters");

        StringBuffer errMsgs = new StringBuffer();

        // Exactly six entries are required; any other count gives only the count message.
        if (commandParameters != null && commandParameters.length == 6) {
            String hostsTgtListName = (String) commandParameters[0];
            String dbSid = (String) commandParameters[1];
            String dbTgtRunTimeVar = (String) commandParameters[2];
            String asmTgtRunTimeVar = (String) commandParameters[3];
            String configureDb = (String) commandParameters[4];
            String configureAsm = (String) commandParameters[5];

            if (ProvisioningUtil.isNullOrEmpty(hostsTgtListName)) {
                errMsgs
                        .append("PrepareRegTgtsToEM: Target list name for host information is empty\n");
            }

            // The SID is required only when the database flag parses as true.
            if ((ProvisioningUtil.isNullOrEmpty(dbSid))
                    && (Boolean.valueOf(configureDb))) {
                errMsgs.append("PrepareRegTgtsToEM: Database SID is empty\n");
            }

            if (ProvisioningUtil.isNullOrEmpty(dbTgtRunTimeVar)) {
                errMsgs
                        .append("PrepareRegTgtsToEM: Run-time variable for database target is empty\n");
            }
            if (ProvisioningUtil.isNullOrEmpty(asmTgtRunTimeVar)) {
                errMsgs
                        .append("PrepareRegTgtsToEM: Run-time variable for ASM target is empty\n");
            }

            // The flags are checked only for presence; a value other than "true" passes and later
            // reads as false.
            if (ProvisioningUtil.isNullOrEmpty(configureDb)) {
                errMsgs
                        .append("PrepareRegTgtsToEM: Run-time variable for determining whether DB needs to be configured is empty\n");
            }

            if (ProvisioningUtil.isNullOrEmpty(configureAsm)) {
                errMsgs
                        .append("PrepareRegTgtsToEM: Run-time variable for determining whether ASM needs to be configured is empty\n");
            }

        } else {
            // Reports 0 for a null array, else the actual length.
            errMsgs
                    .append("Invalid number of run-time parameters have been supplied. Actual number of parameters should be 3 (or 4), while the number of parameters passed are "
                            + ((commandParameters == null) ? "0"
                                    : String.valueOf(commandParameters.length))
                            + "\n");
        }

        // Empty when all checks passed; execute aborts on any other result.
        return errMsgs.toString();
    } // validateRuntimeParameters
    
    
    /**
     * Sets a DP local variable to the given value
     * 
     * @param configData The configData object
     * @param variableName The name of the variable to be set
     * @param value the value to be set
     */
    public void setStringValueToDPVariable(ConfigData configData,
            String variableName, String value) {

        try {
            // Delegates to ProvCommonProcedureUtil with false as the last argument; execute passes
            // its ExecutionData here as the ConfigData.
            ProvCommonProcedureUtil.setStringValueToDPVariable(configData,
                    variableName, value, false);
        } catch (LockedVariableException e) {
            LOGGER
                    .debug("LockedVariableException when setStringValueToDPVariable ");
        }
    }
}
