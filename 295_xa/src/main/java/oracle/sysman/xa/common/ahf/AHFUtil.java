/*
 * Static helpers for job procedures and repository code around AHF targets. They set or read
 * values in procedure data (target scalar properties, map list properties and execution
 * variables), resolve named and preferred credentials, and read or write the repository tables
 * that hold the AHF install configuration, per-user credentials and BALANCE reports.
 * insertIntoAHFSecurityMetaTable stores the configuration, getHostandRepoCredsFromAHFConfig reads
 * it back and creates the caller's user credential on first use, and invalidateAHFConfig and
 * removeUserCredsFromConfig clear it again. getAccessPoint feeds getAgent to reach the agent
 * behind a remote host, and getTMAuthScheme builds the matching login scheme. Methods close their
 * statements and result sets in finally, and some also close the connection they were given or
 * obtained.
 */
package oracle.sysman.xa.common.ahf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHKeysAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMTargetInstance;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class AHFUtil {

    /**
     * Shared logger; most methods log a failure here before rethrowing it.
     */
    private static Logger mLogger = LogManager.getLogger(AHFUtil.class);

    /**
     * Sets the actual value of an existing scalar property on the target. A null prop or value, or
     * a name the target does not list, only logs a warning and leaves the target unchanged, and so
     * does a listed property whose value is null. A property that is not a ScalarValue fails the
     * cast, and that exception is logged and rethrown.
     */
    public static void writeScalar(Target target, String prop, String value) throws Exception {

        try {
            if (prop != null && value != null && target.getPropertyNames().contains(prop)) {
                ScalarValue scalarValue = (ScalarValue) target.getProperty(prop);
                if (scalarValue != null) {
                    scalarValue.setActualValue(value);
                } else {
                    mLogger.warn("Target property " + prop + " value is null, target -" + target);
                }
            } else {
                mLogger.warn("Target property " + prop + " does not exist, target - " + target);
            }
        } catch(Exception e) {
            mLogger.error("Error while writing value of target property " + prop + " to dp data \n" + e.toString());
            throw e;
        }
    }

    /**
     * Appends a new scalar, built by procManager from value, to the list property prop of the map.
     * The property must be a ListValue; a failed cast or any other error is logged and rethrown. A
     * null prop is only logged at info level.
     */
    public static void writeMapListProps(MapValue map, ProcedureManager procManager, String prop, String value) throws Exception {

        try {
            if (prop != null) {
                ListValue listValue = (ListValue) map.getProperty(prop);
                listValue.add(procManager.createScalarValue(value));
            } else {
                mLogger.info("Map property " + prop + " does not exist");
            }
        } catch(Exception e) {
            mLogger.error("Error while writing value of map property " + prop + " to dp data \n" + e.toString());
            throw e;
        }
    }

    /**
     * Sets the value of a named execution variable, which must hold a ScalarValue. An unknown
     * variable (getVar returns null) is only logged at info level; any failure, including a failed
     * cast, is logged and rethrown.
     */
    public static void writeVariableScalarValue(ExecutionData execData, String varName, String value) throws Exception {

        try {
            Variable variable = execData.getVar(varName);
            if (variable != null) {
                ScalarValue scalarValue = (ScalarValue) variable.getValue();
                scalarValue.setActualValue(value);
            } else {
                mLogger.info("Variable " + varName + " does not exist");
            }
        } catch(Exception e) {
            mLogger.error("Error while writing value of variable " + varName + " to dp data " + e.toString());
            throw e;
        }
    }

    /**
     * Reads the property with no checks at all, so the property must be a ScalarValue or the cast
     * throws to the caller.
     */
    public static String readScalarVariable(Target target, String prop) {
        return ((ScalarValue) target.getProperty(prop)).getActualValue();
    }

    /**
     * Returns null, without throwing, when cs or hostName is null. Otherwise it resolves the id of
     * the credential named credentialName owned by credentialOwnerName and returns the reference
     * for that id.
     */
    public static EMCredentialReference getHostNamedCredentialRef(EMCredentialService cs, String hostName, String credentialName, String credentialOwnerName) throws Exception {

        if (cs == null || hostName == null) {
            return null;
        }

        EMCredentialReference credRef = null;
        String credsId = cs.getCredentialId(credentialOwnerName, credentialName);
        credRef = cs.getCredentialReference(credsId);

        return credRef;
    }

    /**
     * Searches the named credentials scoped to targetName of targetType and resolves the first
     * whose name and owner match, ignoring case. Each failure throws its own message: a null
     * service or target name, no credentials at all for the target, no name and owner match, or a
     * match without a credential guid. Example: for target host1 with name HC and owner ADMIN, an
     * entry reporting hc/admin is chosen.
     */
    public static EMCredentialReference getHostNamedCredentialRef(EMCredentialService cs, String targetName, String targetType, String credentialName, String credentialOwnerName) throws Exception {

        if (cs == null || targetName == null) {
            throw new Exception("Target name or Credential service is empty/null");
        }

        EMCredentialReference credRef = null;
        List<EMCredentialInfo> listOfNC = cs.searchNamedCredentials("TARGETS", targetName, targetType, targetType, null);
        if (listOfNC != null && !listOfNC.isEmpty()) {
            // Both credentialName and credentialOwnerName are passed to equalsIgnoreCase, so a
            // null for either one matches no entry.
            Optional<EMCredentialInfo> firstElem = listOfNC.stream()
                                                            .filter(t -> t.getCredName().equalsIgnoreCase(credentialName)
                                                                && t.getCredOwner().equalsIgnoreCase(credentialOwnerName)
                                                            )
                                                            .findFirst();
            if (!firstElem.isPresent()) {
                throw new Exception("No matching named credentials found, please verify credential - " + credentialName);
            } else {                
                if (firstElem.get() != null && firstElem.get().getCredentialGuid() != null) {                    
                    credRef = cs.getCredentialReference(firstElem.get().getCredentialGuid() );
                } else {
                    throw new Exception("No matching named credentials found, please verify credential - " + credentialName);
                }
            }
        } else {
            throw new Exception("Missing named credentials, set named credentials for the target " + targetName);
        }

        return credRef;
    }

    /**
     * Searches named credentials for a host target and resolves the first entry whose target name
     * equals hostName, ignoring case; entries without a target name are skipped. Unlike the
     * five-argument overload, it does not filter by credential name or owner.
     */
    public static EMCredentialReference getHostNamedCredentialRef(EMCredentialService cs, String hostName) throws Exception {

        if (cs == null || hostName == null) {
            throw new Exception("Target name or Credential service is empty/null");
        }

        EMCredentialReference credRef = null;
        List<EMCredentialInfo> listOfNC = cs.searchNamedCredentials("TARGETS", hostName, "host", "host", null);
        if (listOfNC != null && !listOfNC.isEmpty()) {
            Optional<EMCredentialInfo> firstElem = listOfNC.stream()
                                                            .filter(t -> t.getTargetName() != null && t.getTargetName().equalsIgnoreCase(hostName))
                                                            .findFirst();
            if (!firstElem.isPresent()) {
                throw new Exception("No matching named credentials found, please verify credential info.");
            } else {
                credRef = cs.getCredentialReference(firstElem.get().getCredentialGuid() );
            }
        } else {
            throw new Exception("Missing named credentials, please set named credentials for the host.");
        }

        return credRef;
    }

    /**
     * Tries preferred credential sets in order until one gives a usable reference: either only
     * credentialSetName, or every set listed for targetType in AHFConstants.PREFERRED_CREDSET.
     * Each failed candidate adds its message to errBuf and the next set is tried. The first
     * success ends the loop. If none succeeds, the collected messages are logged and an exception
     * without them is thrown.
     */
    public static EMCredentialReference getHostPrefCredentialRef(String targetName, String targetType, String credentialSetName) throws Exception {

        EMCredentialReference credRef = null;
        List<String> supportedHostCreds = new ArrayList<String>();
        StringBuffer errBuf = null;

        if (targetName == null || targetName.isEmpty()) {
            throw new Exception("Empty host name, can not fetch preferred credentials.");
        }

        if (credentialSetName != null && !credentialSetName.isEmpty()) {
            // One preferred credential passed explicitly to fetch
            supportedHostCreds.add(credentialSetName);
        } else {
            supportedHostCreds.addAll(AHFConstants.PREFERRED_CREDSET.get(targetType));
        }

        // The extra-info map is empty, and both objects are created once and shared by every
        // lookup in the loop.
        Map<String,String> map = new HashMap<>();
        EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
        EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();

        errBuf = new StringBuffer();
        for (String credSetName : supportedHostCreds) {
            try {
                mLogger.info("Checking preferred credential - " + credSetName + ", for target " + targetName);

                credRef = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType,credSetName,extraInfo, activity);
                if (credRef != null) {

                    mLogger.info("Found preferred credential " + credSetName + " for target " + targetName);
                    ((EMCredentialReferenceForCredSet)credRef).setTargetName(targetName);

                    // The reference is bound to the target by name and type, and
                    // getCredential(targetName) runs inside the try. Any exception it raises
                    // therefore drops this set and moves on to the next one instead of reaching
                    // the caller.
                    EMCredentialReferenceForCredSet ecr = (EMCredentialReferenceForCredSet) credRef;
                    ecr.setTargetName(targetName, targetType);
                    ecr.getCredential(targetName);

                    mLogger.info("Preferred credential detail - " + credRef.getCredential().getAttributeNames());
                    break;
                }
            } catch (Exception e) {
                // Reset so that a candidate that failed is never returned, even when it was the
                // last one tried.
                credRef = null;
                errBuf.append(e.getLocalizedMessage());
            }
        }

        if (credRef == null) {
            mLogger.warn("Missing preferred credentials, please set preferred credentials for the target - " + targetName + ", detail : " + errBuf.toString());
            throw new Exception("Missing preferred credentials, please set preferred credentials for the target - " + targetName);
        }

        return credRef;
    }


    /**
     * Fills self-update properties on each target from the repository. Errors are logged and
     * raised; targets with no matching row keep their previous values.
     */
    public static void getSelfUpdateId(TargetList targets, Connection m_repConn){

        OraclePreparedStatement pstmt = null;
        ResultSet rset = null;
        try {
            List<Target> targetsList = targets.getValues();
            // One bind placeholder per target name
            String query = "SELECT * FROM (  \n             SELECT su.entity_id, su.description, su.status_bucket, 0  ,mt.target_name, su.aru_file,\n             ROW_NUMBER() OVER (PARTITION BY p.target_guid,signature ORDER BY publish_date desc) AS row_num,\n             BASE_PATH||STORAGE_PATH as local_path,\n             PATH as file_name \n             FROM gc$target_properties p    \n             INNER join MGMT_TARGETS mt \n             on mt.target_type in ('host','oracle_si_host_remote')\n             and p.property_name='orcl_gtp_os' \n             and mt.target_name in (" + String.join(",", Collections.nCopies(targetsList.size(), "?")) +")              and p.target_guid = mt.target_guid\n             INNER join gc$selfupdate_entity su   \n             on su.et_name =\'core_support_tools_update\'  \n             AND upper(trim(su.signature)) like (upper(\'AHF/TFA%\'||trim(p.property_value)||\';core_support_tools_update\'))\n             left join em_swlib_entity_props pr on prop_name=\'NAME_EntityID\' and pr.value=su.entity_id  \n             left join  mgmt_swlib_entity_revisions r on  r.entity_id=pr.entity_id  \n             left join em_swlib_oms_fs_details fs on fs.fileset_guid=r.fileset_guid) subquery_name  WHERE row_num = 1";


            mLogger.info("getSelfUpdateId SQL: "+query,null);

            // The query keeps, for each host target and entity signature, only the most recently
            // published self-update entity (row_num = 1) whose signature matches the host's OS
            // property value. It left-joins the software library file details, so local_path and
            // file_name may be null. Parameters 1 to n are bound to the target names in list
            // order.
            pstmt = (OraclePreparedStatement) m_repConn.prepareStatement(query);
            for (int i = 0; i < targetsList.size(); i++) {
                pstmt.setString(i + 1, targetsList.get(i).getName());
            }
            pstmt.setFetchSize(50);
            rset = pstmt.executeQuery();
            Target tgt = null;

            if (rset != null) {
                while (rset.next()) {
                    // Column 5 is the target name, and each row is mapped back to the Target with
                    // exactly that name, compared case-sensitively. When one target gets rows for
                    // several signatures, later rows overwrite the values written by earlier ones.
                    String targetName = rset.getString(5);
                    tgt = targetsList.stream().filter(t -> t.getName().equals(targetName)).findFirst().get();

                    writeScalar(tgt, "ahfSelfUpdateId", rset.getString(1));
                    writeScalar(tgt, "ahfSelfUpdateName", rset.getString(2));
                    // A status of Downloaded or Applied, in any case, becomes Y; any other status
                    // becomes N.
                    writeScalar(tgt, "downloaded", (rset.getString(3).equalsIgnoreCase("Downloaded") || rset.getString(3).equalsIgnoreCase("Applied") ? "Y" : "N"));
                    // Column 4 is the constant 0 selected by the query, so this writes "0".
                    writeScalar(tgt, "archiveSize", String.valueOf(rset.getInt(4)));

                    // Column 6 is the ARU file, column 8 the base path joined with the storage
                    // path, and column 9 the stored file name; column 7 (row_num) is skipped.
                    writeScalar(tgt, "aruFileName", rset.getString(6));
                   writeScalar(tgt, "localFilePath", rset.getString(8));
                    writeScalar(tgt, "ahfFileName", rset.getString(9));


                }

            }
        }
        catch (Exception e) {
            // Every failure is wrapped in an unchecked exception, so the method declares no
            // throws. That includes a SQL error and a returned name with no matching target, which
            // makes Optional.get throw.
            mLogger.error("Failed to get selfupdate details", e);
            throw new RuntimeException("Failed to get selfupdate details", e);
        } finally {
            JDBCUtil.close(pstmt, rset);
        }

    }


//Write output to job log

    public static void writeToJobLog(ExecutionContext executionContext, Connection conn, String message, boolean isErr){
        Writer writer=null;
        // Silently does nothing when either the execution context or the connection is missing.
        if(executionContext==null || conn==null){
            return;
        }
        try{
            // isErr selects the job's error stream instead of its output stream, and each message
            // gets a trailing newline.
            if(isErr)
                writer = executionContext.getErrorWriter(conn);
           else
                writer = executionContext.getOutputWriter(conn);
            if (writer != null ) {
                writer.write(message+"\n");
            }
        } catch (IOException | SQLException e) {
            mLogger.error("Error occured while logging data",e);
        }finally{
            // The writer is obtained for each call and is flushed and closed after each message.
            // Write and close failures are only logged and never reach the caller.
            if(writer!=null){
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    mLogger.error("Unable to close writer",e);
                }
            }
        }
        return;
    }

    /**
     * Gets the OMS target list
     * @param m_repConn
     * @throws Exception
     */
    public static ArrayList<String> getOMSTargetList (Connection m_repConn) throws Exception {
    OraclePreparedStatement pstmt = null;
    ResultSet rset = null;

    try {
        // Only rows with status UP are read, and only host_name is collected. There is no
        // DISTINCT, so a host shared by several rows appears more than once, and the list is empty
        // when none are up.
        String query = "select host_name,oracle_home from gc_oms_info where status='UP'";
        pstmt = (OraclePreparedStatement) m_repConn.prepareStatement(query);
        pstmt.setFetchSize(50);
        rset = pstmt.executeQuery();
        ArrayList<String> omsHosts = new ArrayList<String>();
        String omsHostName = null;
        if (rset != null) {
            while (rset.next()) {
                omsHostName = rset.getString(1);
                omsHosts.add(omsHostName);
            }
        }
       return omsHosts;
    }
    catch (Exception ex) {
        mLogger.error("Unable to fetch OMS target list", ex);
        // Errors are logged and rethrown unchanged. Only the statement and the result set are
        // handed to JDBCUtil.close; the caller's connection is not.
        throw ex;
    } finally {
        JDBCUtil.close(pstmt, rset);
    }

}



    /**
     * Stores the AHF install configuration. It creates a system credential named ahfhostCreds from
     * the credential behind origHostCredGuid, then inserts or updates the configuration row and
     * its validity row. Earlier ahfhostCreds and ahfOmsRepoCreds system credentials are deleted
     * first, and a missing one is only logged. The connection comes from EMSecurityContext and is
     * closed at the end. The guid strings must be hex because they are converted to RAW.
     */
    public static void insertIntoAHFSecurityMetaTable(EMSecurityContext context, String hostname, String hostGuid, String installLocation, String origHostCredGuid, String ahfVersion) throws Exception {

        OraclePreparedStatement pstmt = null;
        Connection conn = null;

        try {
            EMCredentialService cs = EMSecurityContext.getCredentialService();
            conn = EMSecurityContext.getConnection();
            EMCredentialInfo credInfo = EMCredentialObjectFactory.createCredentialInfo();
            // Read before anything is written; null means no configuration row exists yet, and
            // that selects the insert branch.
            String ahfConfigGuid = getAHFConfigGuid(conn, hostname);

            try {
                // Delete the previous entries if they exist
                cs.deleteCredential(conn, "<SYSTEM>", "ahfhostCreds");
                cs.deleteCredential(conn, "<SYSTEM>", "ahfOmsRepoCreds");
            } catch(EMCredentialException emcEx) {
                mLogger.info("Configuration credentials doesnt exists.", emcEx);
            }

            if(credInfo != null) {
                credInfo.setStripeName("AHFBalanceStripeCredentials");
                credInfo.setStripeUsageName("AHFBalanceStripe");
                credInfo.setCredName("ahfhostCreds");
            }

            // The new credential's guid is stored as install_host_non_default_named_creds_guid,
            // and the original guid as install_host_named_creds_guid.
            String hostSystemCredGuid = cs.createCredential(conn, credInfo, cs.getCredentialReference(origHostCredGuid).getCredential());

            if(ahfConfigGuid == null) {
                String insStmt = "insert into em_xa_ahf_config_def ( is_public, install_host,install_host_guid, install_location, install_host_non_default_named_creds_guid, install_host_named_creds_guid,ahf_version, created_by, updated_by, time_created, time_updated) values(0, ?,?,?,?,?,?,?,?,systimestamp,systimestamp)";
                pstmt = (OraclePreparedStatement) conn.prepareStatement(insStmt);
                pstmt.setString(1, hostname);
                pstmt.setRAW(2, new RAW(RAW.hexString2Bytes(hostGuid)));
                pstmt.setString(3, installLocation);
                pstmt.setRAW(4, new RAW(RAW.hexString2Bytes(hostSystemCredGuid)));
                pstmt.setRAW(5, new RAW(RAW.hexString2Bytes(origHostCredGuid)));
                pstmt.setString(6, ahfVersion);
                pstmt.setString(7, context.getEMUser());
                pstmt.setString(8, context.getEMUser());
                pstmt.executeUpdate();
                // Closed before pstmt is reassigned, because the finally block only closes the
                // last statement.
                JDBCUtil.close(pstmt);

                // Fetch the guid of the newly inserted configuration
                ahfConfigGuid = getAHFConfigGuid(conn, hostname);

                // Mark this configuration as a valid one
                insStmt = "insert into em_xa_ahf_valid_config_def ( is_public, ahf_config_guid, is_valid_config, created_by, updated_by, time_created, time_updated) values(0, ?,1,?,?,systimestamp,systimestamp)";
                pstmt = (OraclePreparedStatement) conn.prepareStatement(insStmt);
                pstmt.setRAW(1, new RAW(RAW.hexString2Bytes(ahfConfigGuid)));
                pstmt.setString(2, context.getEMUser());
                pstmt.setString(3, context.getEMUser());
                pstmt.executeUpdate();
            } else {
                // Record already exists, let's update the new record
                String updateStmt = "update em_xa_ahf_config_def set install_host=?,install_host_guid=?, install_location = ?, install_host_non_default_named_creds_guid = ?, "+
                                    "install_host_named_creds_guid = ?, ahf_version = ?, updated_by = ?, "+
                                    " time_updated = systimestamp  where ahf_config_guid = '" + ahfConfigGuid + "'";
                pstmt = (OraclePreparedStatement) conn.prepareStatement(updateStmt);

                pstmt.setString(1, hostname);
                pstmt.setRAW(2, new RAW(RAW.hexString2Bytes(hostGuid)));
                pstmt.setString(3, installLocation);
                pstmt.setRAW(4, new RAW(RAW.hexString2Bytes(hostSystemCredGuid)));
                pstmt.setRAW(5, new RAW(RAW.hexString2Bytes(origHostCredGuid)));
                pstmt.setString(6, ahfVersion);
                pstmt.setString(7, context.getEMUser());
                // Only updated_by and time_updated change among the audit columns; created_by and
                // time_created keep their first values.
                pstmt.executeUpdate();
                JDBCUtil.close(pstmt);

                // Mark this configuration as a valid one
                updateStmt = "update em_xa_ahf_valid_config_def set is_valid_config = 1, updated_by = ?, "+
                             "time_updated = systimestamp  where ahf_config_guid = ?";
                pstmt = (OraclePreparedStatement) conn.prepareStatement(updateStmt);
                pstmt.setString(1, context.getEMUser());
                pstmt.setRAW(2, new RAW(RAW.hexString2Bytes(ahfConfigGuid)));
                pstmt.executeUpdate();
            }
        } catch(EMCredentialException credEx) {
            mLogger.error("Unable to create EM credentials for AHF configuration", credEx);
            throw credEx;
        } catch(Exception ex) {
            mLogger.error("Unable to  insert or update AHF configuration", ex);
            throw ex;
        } finally {
            JDBCUtil.close(conn, pstmt);
        }
    }

    /**
     * Returns the guid of one row of em_xa_ahf_config_def as a string, or null when the table is
     * empty. The caller's connection stays open.
     */
    public static String getAHFConfigGuid(Connection conn, String hostName) throws Exception {
        OraclePreparedStatement pstmt = null;
        ResultSet rset = null;

        try {
            String ahfConfigGuid = null;

            String query = "select ahf_config_guid from em_xa_ahf_config_def where rownum=1";

            pstmt = (OraclePreparedStatement) conn.prepareStatement(query);
            rset = pstmt.executeQuery();
            if (rset != null) {
                if (rset.next()) {
                    ahfConfigGuid = rset.getString(1);
                }
            }
            return ahfConfigGuid;
        }
        catch (Exception ex) {
            mLogger.error("Unable to retrive AHF configuration", ex);
            throw ex;
        } finally {
            JDBCUtil.close(pstmt, rset);
        }
    }


    /**
     * Returns, in this order: install host, install location, named-credential guid, non-default
     * credential guid, validity flag and the calling user's credential guid. It returns null when
     * no configuration row joins a validity row. On a user's first call there is no row in
     * em_xa_ahf_user_creds_def, so password, which must be Base64, becomes a new generic password
     * credential named omsCreds plus the user name, and its guid is recorded and committed. Later
     * calls reuse that guid and ignore password.
     */
    public static List<String> getHostandRepoCredsFromAHFConfig(EMSecurityContext context, String password) throws Exception {
        OraclePreparedStatement pstmt = null;
        Connection conn = null;
        ResultSet rset = null;
        ArrayList<String> output = null;
        String omsUserCredsGuid = null;

        try {
            conn = EMSecurityContext.getConnection();
            String userName = EMSecurityContext.getSecurityContext().getEMUser();
            EMCredentialInfo credInfo = EMCredentialObjectFactory.createCredentialInfo();
            EMCredentialService cs = EMSecurityContext.getCredentialService();

            //First check whether the Repo creds entry exists in AHF meta table
            String query = "select user_login_creds_guid from em_xa_ahf_user_creds_def where user_name=? and ROWNUM=1";
            try {
                pstmt = (OraclePreparedStatement) conn.prepareStatement(query);
                pstmt.setString(1, userName);
                rset = pstmt.executeQuery();
                if (rset != null) {
                    if (rset.next()) {
                        omsUserCredsGuid = rset.getString(1);
                    } else {

                        try {
                            // Delete the previous entry if it exists
                            cs.deleteCredential(conn, "<SYSTEM>", "omsCreds" + userName);
                            } catch(EMCredentialException emcEx) {
                            mLogger.info("User credentials doesnt exists.", emcEx);
                        }
                        // Malformed Base64 makes decode throw IllegalArgumentException, which the
                        // outer catch logs and rethrows; new String decodes with the platform
                        // charset.
                        GenericPassword pwdCreds = GenericPassword.createGenericPassword(new String(Base64.getDecoder()
                                                                                             .decode(password)));


                        if(credInfo != null) {
                            credInfo.setStripeName("AHFBalanceStripeCredentials");
                            credInfo.setStripeUsageName("AHFBalanceStripe");
                            credInfo.setCredName("omsCreds" + userName);
                        }

                        omsUserCredsGuid = cs.createCredential(conn, credInfo, pwdCreds);

                        String createStmt = "INSERT INTO EM_XA_AHF_USER_CREDS_DEF(\"IS_PUBLIC\", \"USER_NAME\", \"USER_LOGIN_CREDS_GUID\" , created_by, updated_by, time_created, time_updated) "+
                                                             "values(0, ?,?,?,?, systimestamp, systimestamp )";
                        // The SELECT statement is closed before pstmt is reassigned to the INSERT.
                        JDBCUtil.close(pstmt);
                        pstmt = (OraclePreparedStatement) conn.prepareStatement(createStmt);
                        pstmt.setString(1, userName.trim());
                        pstmt.setRAW(2, new RAW(RAW.hexString2Bytes(omsUserCredsGuid)));
                        pstmt.setString(3, userName.trim());
                        pstmt.setString(4, userName.trim());
                        pstmt.executeUpdate();
                        // Commits the new credential's table row here, before the configuration is
                        // read.
                        conn.commit();
                    }
                }
            } finally {
                // Releases the first query's statement and result set so both variables can be
                // reused for the configuration query.
                JDBCUtil.close(pstmt, rset);
            }

            //Get Host creds and other details
            query = "select install_host,install_location, install_host_named_creds_guid,install_host_non_default_named_creds_guid,is_valid_config from em_xa_ahf_config_def c inner join  em_xa_ahf_valid_config_def v on v.ahf_config_guid = c.ahf_config_guid   and ROWNUM=1";
            // Reads one joined configuration and validity row. The list starts with capacity 4 but
            // grows to six entries, and callers index into it by position.
            pstmt = (OraclePreparedStatement) conn.prepareStatement(query);
            rset = pstmt.executeQuery();
            if (rset != null) {
                if (rset.next()) {
                    output = new ArrayList<String>(4);
                    output.add(rset.getString(1));
                    output.add(rset.getString(2));
                    output.add(rset.getString(3));
                    output.add(rset.getString(4));
                    output.add(rset.getString(5));
                    output.add(omsUserCredsGuid);
                }
            }
            return output;
        }
        catch (Exception ex) {
            mLogger.error("Unable to  insert or update AHF config table", ex);
            throw ex;
        } finally {
            JDBCUtil.close(conn, pstmt, rset);
        }
    }

    /**
     * Marks the AHF configuration invalid, with reasonCode, by updating every row of
     * EM_XA_AHF_VALID_CONFIG_DEF. Exactly one affected row counts as success; zero or several rows
     * throw. Every exception, including that one, is rewrapped with the same message, and the
     * connection obtained here is closed.
     */
    public static void invalidateAHFConfig(EMSecurityContext context, String reasonCode) throws Exception {
        OraclePreparedStatement pstmt = null;
        Connection conn = null;
        ResultSet rset = null;

        try {
            conn = EMSecurityContext.getConnection();

            // Let's invalidate the existing AHF config
            String query = "update EM_XA_AHF_VALID_CONFIG_DEF set is_valid_config = 0, reason=?" ;

            pstmt = (OraclePreparedStatement) conn.prepareStatement(query);
            pstmt.setString(1, reasonCode);

            int rowCount = pstmt.executeUpdate();
            if (rowCount != 1) {
                throw new Exception("AHF install configuration is missing.");
            }
        } catch(Exception ex) {
            throw new Exception(ex.getMessage(), ex);
        } finally {
            JDBCUtil.close(conn, pstmt, rset);
        }

    }

    /**
     * Deletes the user's row from EM_XA_AHF_USER_CREDS_DEF, trimming and lowercasing both sides,
     * so " Admin" matches "admin". Exactly one deleted row counts as success; any other count
     * throws. On the user's next getHostandRepoCredsFromAHFConfig call, the credential is deleted
     * and created again from the password given.
     */
    public static void removeUserCredsFromConfig(EMSecurityContext context, String userName) throws Exception {

        OraclePreparedStatement pstmt = null;
        Connection conn = null;
        ResultSet rset = null;

        try {
            conn = EMSecurityContext.getConnection();

            // Remove the existing AHF user credentials
            String query = "delete from EM_XA_AHF_USER_CREDS_DEF where lower(trim(user_name)) = lower(trim(?)) ";

            pstmt = (OraclePreparedStatement) conn.prepareStatement(query);
            pstmt.setString(1, userName);

            int rowCount = pstmt.executeUpdate();
            if (rowCount != 1) {
                throw new Exception("AHF install configuration is missing.");
            }
        } catch(Exception ex) {
            throw new Exception(ex.getMessage(), ex);
        } finally {
            JDBCUtil.close(conn, pstmt, rset);
        }

    }

    /**
     * Runs AHFConstants.GET_REMOTE_HOST_AP_SQL with the remote target name and turns the first two
     * columns of each row into a ManageableEntity, returning the first or null. SQL errors are
     * only logged, so null covers both no rows and a failed query.
     */
    public static ManageableEntity getAccessPoint(Connection m_repConn, String remoteTargetName) {

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        ArrayList<ManageableEntity> apTargets = new ArrayList<ManageableEntity>(); 
        mLogger.info("Find ManageableEntity for remote si host target - " + remoteTargetName);

        try {
            pstmt = m_repConn.prepareStatement(AHFConstants.GET_REMOTE_HOST_AP_SQL);
            pstmt.setString(1, remoteTargetName);
            rs = pstmt.executeQuery();

            while (rs.next()) {
                apTargets.add(new ManageableEntity(rs.getString(1), rs.getString(2)));
            }
        } catch (java.sql.SQLException sqlex) {
            mLogger.error("Failed to retrieve MAP target " + remoteTargetName + "  access point from repository.", sqlex);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }

        if (apTargets.size() == 0) {
            mLogger.error("Failed to retrieve MAP target " + remoteTargetName + " access point from repository.");
        }

        return (apTargets.isEmpty()) ? null : apTargets.get(0);
    }

    /**
     * Finds the agent for an access point by opening a client connected to it. Only types starting
     * with oracle_si_host_remote are handled, so any other type or a null apTarget gives null.
     * Exceptions are logged and also give null.
     */
    public static TMTargetInstance getAgent(ManageableEntity apTarget) {

        TMClient tmc = null;
        TMTargetInstance agent = null;

        try {
            // Use access point target to get a tm client connected to the agent
            if (apTarget != null) {
                mLogger.info("Find Agent for remote target: " + apTarget.getName());

                // Get client connected to the access point
                if (apTarget.getType().startsWith("oracle_si_host_remote")) {
                    TMClientFactory factory = TMClientFactory.getDefaultTMClientFactory();
                    tmc = factory.createTMClient(TargetID.generateID(apTarget.getType(), apTarget.getName()));
                }
            }

            // Get agent target object
            if (tmc != null) {
                agent = tmc.getAgentTarget();
            }
        } catch (Exception e) {
            mLogger.error("Failed to get oracle_si_host_remote target's agent" + apTarget.getName(), e);
        }

        if (agent != null) {
            mLogger.info("Found Agent for remote target: " + agent.getName() + " " + agent.getType());
        }
        return agent;
    }

    /**
     * Builds the auth scheme for reaching remoteHostname with the credential behind credRef. An
     * ssh_key_auth_creds credential becomes an SSH key scheme built from its username, private key
     * and public key attributes, with host info that forbids wrapping. HostCreds is handed to the
     * reference with target type host, and any other type throws.
     */
    public static TMAuthScheme getTMAuthScheme(String remoteHostname, EMCredentialReference credRef) throws Exception {
        TMAuthScheme authScheme = null;
        EMCredential cred = credRef.getCredential();
        String credType = cred.getCredTypeName();
        TMSSHHostInfo hostInfo = new TMSSHHostInfo(remoteHostname);
        hostInfo.setWrapForbidden(true);

        if ("ssh_key_auth_creds".equals(credType)) {
            char[] username = cred.getAttributeValue("ssh_private_key_auth_creds.username");
            char[] privKey  = cred.getAttributeValue("ssh_key_auth_creds.privatekey");
            char[] pubKey  = cred.getAttributeValue("ssh_key_auth_creds.publickey");
            TMSSHKeysAuthScheme sshKeysAuthScheme = new TMSSHKeysAuthScheme(new String(username), new String(privKey), new String(pubKey));
            sshKeysAuthScheme.setSshHostInfo(hostInfo);
            authScheme = sshKeysAuthScheme;
        } else if ("HostCreds".equals(credType)){
            authScheme = credRef.getTMAuthScheme(remoteHostname, "host");
        } else {
            throw new Exception("Credential type  " + credType + " not supported for target " + remoteHostname);
        }

        return authScheme;

    }


    /**
     * Returns the stored BALANCE report for the given exa and cluster names, also filtered by RAC
     * name only when racTargetName is non-empty, or null if no row matches. The blob is read as
     * text in the platform charset, and each line ends with the system line separator. With an
     * empty RAC name, rows with any RAC name match and only the first is read. The connection
     * passed in is closed in finally.
     */
    public static String getBalanceReport(Connection conn, String exaTargetName,  String clusterTargetName, String racTargetName) throws Exception {

        OraclePreparedStatement pstmt = null;
        ResultSet rset= null;
        Blob fileContent = null;
        BufferedReader bufReader = null;
        String query = null;

        if (racTargetName == null || racTargetName.isEmpty()) {
            query      = "select file_content from em_xa_ahf_reports where dbm_targetname=? and cluster_targetname=?  and report_type='BALANCE'";
        } else {
            query      = "select file_content from em_xa_ahf_reports where dbm_targetname=? and cluster_targetname=? and rac_targetname=? and report_type='BALANCE'";

        }
        try {
            pstmt = (OraclePreparedStatement) conn.prepareStatement(query);
            pstmt.setString(1, exaTargetName.trim());
            pstmt.setString(2, clusterTargetName.trim());
            if (racTargetName != null && !racTargetName.isEmpty()) {
                pstmt.setString(3, racTargetName.trim());
            }

            rset = pstmt.executeQuery();

            if (rset != null) {
                if (rset.next()) {
                     String temp;
                     fileContent = rset.getBlob(1);

                     // Get the data from the stored blob
                     StringBuilder buf = new StringBuilder();
                     bufReader = new BufferedReader(new InputStreamReader(fileContent.getBinaryStream()));
                     while ((temp = bufReader.readLine()) != null) {
                         buf.append(temp).append(System.getProperty("line.separator"));
                     }
                     return buf.toString();
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch(Exception ex) {
            mLogger.error("Unable to get AHF balance report data", ex);
            throw ex;
        } finally {
            try {
                // Failures of free are swallowed so that the reader, statement, result set and
                // connection are still closed afterwards.
                if (fileContent != null) {
                    fileContent.free();
                }
            }catch(Exception sqlEx) {
                fileContent = null;
            }
            if (bufReader != null) {
                bufReader.close();
            }
            JDBCUtil.close(conn, pstmt, rset);
        }
    }

    /**
     * Updates the existing BALANCE report or inserts a new one, and commits either way. The update
     * binds racTargetName unless it is empty, so it must be non-null here; an empty name is stored
     * as NULL, and the update then matches the row without a RAC name.
     */
    public static void saveBalanceReport(Connection conn, String exaTargetName,  String clusterTargetName, String racTargetName, InputStream fileStream) throws Exception {

        OraclePreparedStatement pstmt = null;

        try {
            // Update the balance report if it already exists, otherwise insert a new one
            String balanceReport = getBalanceReport(EMSecurityContext.getConnection(), exaTargetName, clusterTargetName, racTargetName);
            if (balanceReport != null) {
                String createStmt = "Update em_xa_ahf_reports set  FILE_CONTENT= ? where DBM_TARGETNAME = ? and CLUSTER_TARGETNAME=? "+
                        (racTargetName.isEmpty() ? "and RAC_TARGETNAME IS NULL " : "and RAC_TARGETNAME=? ") + "and REPORT_TYPE='BALANCE'";
                pstmt = (OraclePreparedStatement) conn.prepareStatement(createStmt);
                pstmt.setBlob(1, fileStream);
                pstmt.setString(2, exaTargetName.trim());
                pstmt.setString(3, clusterTargetName.trim());
                if (!racTargetName.isEmpty()) {
                    pstmt.setString(4, racTargetName.trim());
                }
                pstmt.executeUpdate();
                conn.commit();
            } else {
                String createStmt = "INSERT INTO em_xa_ahf_reports(DBM_TARGETNAME,CLUSTER_TARGETNAME,RAC_TARGETNAME,REPORT_TYPE,FILE_CONTENT,TIME_CREATED) values(?, ?,?,?,?,  systimestamp                                    )";
                pstmt = (OraclePreparedStatement) conn.prepareStatement(createStmt);
                pstmt.setString(1, exaTargetName.trim());
                pstmt.setString(2, clusterTargetName.trim());
                pstmt.setString(3, racTargetName.trim());
                pstmt.setString(4, "BALANCE");
                pstmt.setBlob(5, fileStream);
                pstmt.executeUpdate();
                conn.commit();
            }
        } catch(Exception ex) {
            mLogger.error("Unable to insert or update AHF Balance report data.", ex);
            throw ex;
        } finally {
            // Only the statement is closed; conn is left open for the caller.
            JDBCUtil.close(pstmt);
        }
    }
}
