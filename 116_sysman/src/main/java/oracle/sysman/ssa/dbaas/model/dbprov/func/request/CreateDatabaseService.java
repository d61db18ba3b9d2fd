/*
 * Runs one provisioning job step that creates and starts a database service on a single-instance
 * or RAC database target, then records the service name against that target in the request
 * properties table. execute drives the flow: it reads job variables into the fields, falls back to
 * the request's artifacts for the service name, checks the target name and type, creates a
 * temporary sysdba credential, builds a DbServiceOperationModel and calls its createService. The
 * credential GUID in m_dbCredGuid is shared by credential creation, the remote connection and the
 * cleanup that deletes it. Each helper opens and closes its own repository connection. Apart from
 * the artifact lookup, helper failures go through logError and leave as ProcedureException.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbServiceOperationModel;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.RemoteDbConnection;
import oracle.sysman.ssa.dbaas.model.sch.exception.DBServiceException;

/**
 * This procedure step is used to create a service given a database target/service name/database end point.
 */
public class CreateDatabaseService extends DbaasAbstractComputeStep {

    private static final Logger s_logger                    = Logger.getLogger(CreateDatabaseService.class);

    /**
     * Comes from COMMON_GLOBAL_DB_NAME. Used with m_dbTargetType to look up the target instance,
     * its properties and its GUID.
     */
    private String              m_dbTargetName              = null;

    /**
     * Set by fetchServiceDetails to rac_database or oracle_database. It stays null when
     * DATABASE_TYPE is unset, which validateServiceDetails then rejects.
     */
    private String              m_dbTargetType              = null;

    /**
     * Set by createDatabaseCredential and passed to RemoteDbConnection to open the target
     * connection. It is deleted in the finally block of createService. It stays null for RAC One,
     * so no deletion is attempted.
     */
    private String              m_dbCredGuid                = null;

    /**
     * Comes from HOST_CREDS. For targets other than oracle_database, the value HostCredsNormal
     * selects Oracle home or preferred host credentials instead of a named credential.
     */
    private String              m_hostCredName              = null;

    /**
     * Comes from DB_SERVICE_NAME, otherwise from the request's artifacts. An empty value turns the
     * step into a no-op.
     */
    private String              m_serviceName               = null;

    /**
     * True only when IS_RAC_ONE equals Y in any case. Then no credential or service is created and
     * only the service name is recorded.
     */
    private boolean             isRACOne                    = false;

    @Override
    public Object execute() throws ProcedureException {

        // Reads all job variables first; the later steps depend only on the fields set here.
        fetchServiceDetails();

        if (SsaCommonUtil.isNullOrEmpty(m_serviceName))
        {
            // This lookup returns the empty string when a SQL error occurs, so the check below
            // also covers a failed lookup.
            m_serviceName = getServiceNameFromAtrifactTable();
        }

        if (SsaCommonUtil.isNullOrEmpty(m_serviceName))
        {
            writeDebugMsgToJobLog("No service name specified for the service to be created. Skipping the step.\n");
        }
        else
        {
            // Throws through logError when the target name or type is missing, so nothing is
            // created for an incomplete request.
            validateServiceDetails();

            try
            {
                // create a global DB credential for remote connection; only createService uses and
                // removes it, so it is not created for RAC One
                if (!isRACOne)
                    createDatabaseCredential();
            }
            catch (Exception ecEx)
            {
                // Any failure while creating the credential, including a repository SQL error, is
                // wrapped with a resource-bundle message, and the service is not created.
                String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_SET_TGT_PREF_CRED_ERR");
                writeDebugMsgToJobLog(errorMsg + ecEx.getMessage());
                throw new ProcedureException(errorMsg + ecEx.getMessage(), ecEx);
            }

            // RAC One skips creation here but still records the service name below.
            if (!isRACOne)
            {
                createService();
            }
            // Runs only after createService returns normally; every failure inside it ends in
            // logError, which throws, so a failed service is never recorded.
            addServiceNameToPropertiesTable();
        }
        // The step returns no value; its effects are the created service and the new properties
        // row.
        return null;
    }

    /**
     * Fetch all the relevant details required for creating a service from the execution context.
     * @throws ProcedureException
     */
    private void fetchServiceDetails() throws ProcedureException {
        m_dbTargetName = getVariableValueAsString("COMMON_GLOBAL_DB_NAME");
        // DATABASE_TYPE is normalised: rac_database or dbTypeRAC gives rac_database, and any other
        // non-null value gives oracle_database.
        String dbType = getVariableValueAsString("DATABASE_TYPE");
        if (dbType != null)
        {
            if (dbType.equals("rac_database")
                    || dbType.equals("dbTypeRAC"))
            {
                m_dbTargetType = "rac_database";
            }
            else
            {
                m_dbTargetType = "oracle_database";
            }
        }

        // May be null or empty here, in which case execute tries the artifacts table.
        m_serviceName = getVariableValueAsString("DB_SERVICE_NAME");
        m_hostCredName = getVariableValueAsString("HOST_CREDS");

        String isRACOneStr = getVariableValueAsString("IS_RAC_ONE");
        if (isRACOneStr != null && !isRACOneStr.isEmpty())
        {
            // Y or y sets true, and any other non-empty value sets false. A null or empty value
            // keeps the default false.
            isRACOne = "Y".equalsIgnoreCase(isRACOneStr) == true ? true : false;
        }
    }

    /**
     * check if all required parameters are present for service creation
     * @throws ProcedureException 
     */
    private void validateServiceDetails() throws ProcedureException {
        writeDebugMsgToJobLog("The service name is: " + m_serviceName + "\n");

        // logError always throws, so the first missing value ends the step and the debug lines
        // after it are not written.
        if (SsaCommonUtil.isNullOrEmpty(m_dbTargetName))
        {
            logError("You must specify a valid database target on which the service needs to be created.\n");
        }
        writeDebugMsgToJobLog("The database target name is: " + m_dbTargetName + "\n");

        if (SsaCommonUtil.isNullOrEmpty(m_dbTargetType))
        {
            logError("You must specify a valid database target type on which the service needs to be created.\n");
        }
        writeDebugMsgToJobLog("The database target type is : " + m_dbTargetType + "\n");
    }

    /**
     * Create a database service and start it.
     * @throws ProcedureException 
     * 
     */
    private void createService() throws ProcedureException {
        // dbConn is a connection to the target database itself and is opened only for
        // oracle_database. conn is the repository connection, and it is kept open until the
        // finally block because the credential deletion there reuses it.
        Connection dbConn = null, conn = null;
        try
        {
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();

            // 1. fetch a connection to the database target
            if ("oracle_database".equals(m_dbTargetType))
                dbConn = getRemoteDBTgtConnection();

            // 2. fetch the service operation model object
            TargetInstance dbInst = TargetManager.getInstance().getTargetInstance(m_dbTargetName, m_dbTargetType);
            // For rac_database, dbConn is null and getServiceOperationModel builds the model from
            // host credentials instead.
            DbServiceOperationModel model = getServiceOperationModel(conn, dbInst, dbConn);

            // 3. Create and start the service.
            writeDebugMsgToJobLog("\nAbout to create and start the service...\n");
            model.createService();
            writeDebugMsgToJobLog("Database service '" + m_serviceName + "' created and started successfully.\n\n");
        }
        catch (TargetException e)
        {
            // Each catch turns the failure into a ProcedureException through logError. The finally
            // block still runs and deletes the credential before that exception leaves the method.
            s_logger.severe("Exception occured while fetching database target properties. " + e.getMessage(), e);
            logError("Exception occured while fetching database target properties. " + e.getMessage());
        }
        catch (IOException e)
        {
            s_logger.severe("Unable to fetch the writer object from execution context. " + e.getMessage(), e);
            logError("Unable to fetch the writer object from execution context. " + e.getMessage());
        }
        catch (SQLException e)
        {
            s_logger.severe("Exception occured while fetching database target properties. " + e.getMessage(), e);
            logError("Exception occured while fetching database target properties. " + e.getMessage());
        }
        catch (DBServiceException e)
        {
            s_logger.severe("Unable to create the database service target. " + e.getMessage(), e);
            logError("Unable to create the database service target. " + e.getMessage());
        }

        catch (RemoteOperationException e)
        {
            s_logger.severe("Unable to create the database service target. " + e.getMessage(), e);
            logError("Unable to create the database service target. " + e.getMessage());
        }

        catch (CommException e)
        {
            s_logger.severe("Unable to create the database service target. " + e.getMessage(), e);
            logError("Unable to create the database service target. " + e.getMessage());
        }
        catch (EMCredentialException e)
        {
            s_logger.severe("Unable to create the database service target. " + e.getMessage(), e);
            logError("Unable to create the database service target. " + e.getMessage());
        }
        catch (EntityException e)
        {
            s_logger.severe("Unable to create the database service target. " + e.getMessage(), e);
            logError("Unable to create the database service target. " + e.getMessage());
        }
        finally
        {
            // Cleanup runs on success and failure alike. A failed deletion is only logged as a
            // warning, so it cannot replace the original error.
            EMSecurityContext.getSecurityContext();
            EMCredentialService cs = EMSecurityContext.getCredentialService();

            try
            {
                // delete the temporary database credential
                if (!SsaCommonUtil.isNullOrEmpty(m_dbCredGuid))
                {
                    // Deletion uses the repository connection opened at the start of the try block.
                    cs.deleteCredential(conn, m_dbCredGuid);
                }
            }
            catch (EMCredentialException e)
            {
                s_logger.warning("Unable to delete the temporary database credential. " + e.getMessage(), e);
            }

            // close the connections
            JDBCUtil.close(conn);
            JDBCUtil.close(dbConn);
        }
    }

    /** 
     * fetch an object of DbServiceOperationModel
     * @param emReposConn enterprise manager's OMS repository connection
     * @param dbInst database target instance
     * @param dbConn database connection
     * @return an DbServiceOperationModel object
     * @throws IOException
     * @throws SQLException
     * @throws TargetException
     * @throws EMCredentialException
     */
    private DbServiceOperationModel getServiceOperationModel(Connection emReposConn, TargetInstance dbInst,
            Connection dbConn) throws IOException, SQLException, TargetException, EMCredentialException {
        // There are four construction paths. An oracle_database on an HAS host with thin
        // provisioning uses a named host credential plus Oracle home and SID. Any other
        // oracle_database uses the direct dbConn. All other target types use Oracle home target
        // credentials, preferred host credentials or a named credential, depending on the host
        // credential settings.
        DbServiceOperationModel model = null;
        if ("oracle_database".equals(m_dbTargetType))
        {
            // The host named in REF_HOST is checked against the repository to decide whether it is
            // an HAS target.
            boolean isHasTarget = SsaCommonUtil.isHASTarget(getConn(),
                    getVariableValueAsString("REF_HOST"));
            String provType = getVariableValueAsString("PROVISIONING_TYPE");
            writeDebugMsgToJobLog("\n ProvType" + provType + "\n");
            // Example: an HAS host with PROVISIONING_TYPE thin_provisioning matches, because the
            // comparison ignores case. Any other provisioning type falls through to the dbConn
            // constructor.
            if (isHasTarget && !SsaCommonUtil.isNullOrEmpty(provType)
                    && "THIN_PROVISIONING".equalsIgnoreCase(provType))
            {
                String oracleHome = getVariableValueAsString("DB_ORACLE_HOME_LOC");
                model = new DbServiceOperationModel(getNamedCredentials(m_hostCredName), emReposConn, m_serviceName,
                        dbInst, oracleHome, getVariableValueAsString("DB_SID"), getExecutionContext()
                                .getOutputWriter(getConn()), isRACOne);
            }
            else
            {
                model = new DbServiceOperationModel(dbConn, emReposConn, m_serviceName, dbInst, getExecutionContext()
                        .getOutputWriter(getConn()), isRACOne);
            }
        }
        else
        {
            String oracleHome = getVariableValueAsString("DB_ORACLE_HOME_LOC");
            // Precondition: HOST_CREDS must be set for non-oracle_database targets, because equals
            // is called on the value directly.
            if (m_hostCredName.equals("HostCredsNormal"))
            {
                String host = getVariableValueAsString("SEL_HOST");
                String OHtargetType = getVariableValueAsString("HOST_CREDSET_TARGET_TYPE");
                // HOST_CREDSET_TARGET_TYPE must be set on this path. OracleHome, in any case,
                // selects the HostCredsNormal credential of the Oracle home target found from the
                // database host and DB_ORACLE_HOME_LOC.
                if (OHtargetType.equalsIgnoreCase("OracleHome"))
                {
                    String OHTgt = SsaCommonUtil.getOracleHomeTargetNameFromHome(emReposConn,
                            dbInst.getHost(), oracleHome);
                    EMCredentialReference credRef = SsaCommonUtil.getAssociatedNamedCreds(OHTgt,
                            "oracle_home", "HostCredsNormal");
                    model = new DbServiceOperationModel(credRef, emReposConn, m_serviceName, dbInst, oracleHome,
                            getVariableValueAsString("DB_SID"), getExecutionContext()
                                    .getOutputWriter(getConn()), isRACOne);
                }
                else
                {
                    // Otherwise the preferred HostCredsNormal credential of the host named in
                    // SEL_HOST is used.
                    model = new DbServiceOperationModel(getPreferredCredentials(host,
                            "host", "HostCredsNormal"), emReposConn,
                            m_serviceName, dbInst, oracleHome, getVariableValueAsString("DB_SID"),
                            getExecutionContext().getOutputWriter(getConn()), isRACOne);
                }

            }
            else
            {
                // Any other credential name is resolved as a named credential.
                model = new DbServiceOperationModel(getNamedCredentials(m_hostCredName), emReposConn, m_serviceName,
                        dbInst, oracleHome, getVariableValueAsString("DB_SID"), getExecutionContext()
                                .getOutputWriter(getConn()), isRACOne);
            }
        }
        return model;
    }

    /**
     * Fetch a database connection for a remote database database target.
     * 
     * @return a database connection.
     * @throws ProcedureException 
     */
    private Connection getRemoteDBTgtConnection() throws ProcedureException {
        // Every catch calls logError, which throws. So this method either returns what
        // RemoteDbConnection.getConnection returns or throws ProcedureException.
        Connection conn = null;
        try
        {
            RemoteDbConnection rdbConn = new RemoteDbConnection(m_dbTargetName, m_dbTargetType);
            // The target properties are set before connecting. m_dbCredGuid must already hold the
            // GUID, which holds because execute runs createDatabaseCredential before
            // createService.
            rdbConn.setPropMap(getDBTargetPropMap());
            conn = rdbConn.getConnection(m_dbCredGuid, null);
        }
        catch (EMCredentialException e)
        {
            s_logger.severe("Unable to fetch the database credentialsl for the given target: " + m_dbTargetName + " \n", e);
            logError("Unable to fetch the database credentialsl for the given target: " + m_dbTargetName + " \n" + e.getMessage() + " \n");
        }
        catch (SQLException e)
        {
            s_logger.severe("Unable to fetch the connection to remote database target: " + m_dbTargetName + " \n", e);
            logError("Unable to fetch the connection to remote database target: " + m_dbTargetName + " \n" + e.getMessage() + " \n");
        }
        catch (TargetException e)
        {
            s_logger.severe("Unable to fetch the target properties of : " + m_dbTargetName + " \n", e);
            logError("Unable to fetch the target properties of : " + m_dbTargetName + " \n" + e.getMessage() + " \n");
        }
        return conn;
    }

    /**
     * Fetch a map containing the properties of a database target(Service name,machine name ,port ,SID)
     * 
     * @return map containing the properties of database target
     * @throws ProcedureException 
     */
    private Map<String, String> getDBTargetPropMap() throws ProcedureException {

        // All four keys start as empty strings, so callers find them even when the target lacks a
        // property or has no properties at all.
        Map<String, String> propValueMap = new HashMap<String, String>();

        propValueMap.put("MachineName", "");
        propValueMap.put("ServiceName", "");
        propValueMap.put("Port", "");
        propValueMap.put("SID", "");

        Connection conn = null;
        try
        {
            EntityManager manager = EntityManager.instance();
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            TargetProperty[] tgtProps = manager.getProperties(conn, new ManageableEntity(
                    m_dbTargetType, m_dbTargetName));

            if (null != tgtProps && tgtProps.length > 0)
            {
                for (TargetProperty tgt : tgtProps)
                {
                    // Only these four properties are copied. The name match ignores case, but put
                    // uses the name as returned, so a preset key is replaced only when its case
                    // matches exactly.
                    if (tgt.getName().compareToIgnoreCase("MachineName") == 0
                            || tgt.getName().compareToIgnoreCase("SID") == 0
                            || tgt.getName().compareToIgnoreCase("Port") == 0
                            || tgt.getName().compareToIgnoreCase("ServiceName") == 0)
                    {
                        String value = tgt.getValue();

                        // Null or empty values are stored as empty strings, which keeps null
                        // values out of the map.
                        if (SsaCommonUtil.isNullOrEmpty(value))
                        {
                            value = "";
                        }

                        propValueMap.put(tgt.getName(), value);
                    }
                }
            }

        }
        catch (SQLException e)
        {
            s_logger.severe("Unable to fetch the target properties of : " + m_dbTargetName + " \n", e);
            logError("Unable to fetch the target properties of : " + m_dbTargetName + " \n");
        }
        catch (InvalidEntityException e)
        {
            s_logger.severe("Unable to fetch the target properties of : " + m_dbTargetName + " \n", e);
            logError("Unable to fetch the target properties of : " + m_dbTargetName + " \n");
        }
        catch (EntityException e)
        {
            s_logger.severe("Unable to fetch the target properties of : " + m_dbTargetName + " \n", e);
            logError("Unable to fetch the target properties of : " + m_dbTargetName + " \n");
        }
        finally
        {
            // The repository connection is closed whether or not the lookup failed. logError
            // throws from the catch blocks, so the return below is reached only on success.
            JDBCUtil.close(conn);
        }
        return propValueMap;
    }

    /**
     * Create a temporary sysdba database credential for the sys user, used to connect to the database target.
     * 
     * @throws EMCredentialException on failure 
     * @throws SQLException on failure
     */
    private void createDatabaseCredential() throws EMCredentialException, SQLException {
        EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        Connection conn = EMSecurityContext.getConnection();

        try
        {
            // Builds a sysdba credential for user sys, using the password from the
            // COMMON_DB_SYS_PASSWORD job variable.
            String userName = "sys";
            String sysPwd = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
            EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
            DBCreds dbcreds = DBCreds.createDBCreds(userName, sysPwd, "sysdba");

            // The name is made unique per call from the current nanoTime in hex; for example, 255
            // gives DBCRED_ff.
            String credname = "DBCRED_" + Long.toHexString(System.nanoTime());
            credinfo.setCredName(credname);

            // The GUID is kept so that later steps can connect with this credential and then
            // delete it. Any exception propagates to execute, which wraps it, after the finally
            // block closes the connection.
            m_dbCredGuid = cs.createCredential(conn, credinfo, dbcreds);
        }
        finally
        {
            JDBCUtil.close(conn);
        }

    }

    /**
     * Add the service name to the ssa_dbaas_request_properties table.
     * @throws ProcedureException 
     */
    private void addServiceNameToPropertiesTable() throws ProcedureException {
        Connection conn = null;
        CallableStatement cStmt = null;

        try
        {
            // Values are bound by position, so they must follow the table's column order: target
            // GUID, property name, then value.
            String insertSql = "INSERT INTO SSA_DBAAS_REQUEST_PROPERTIES VALUES(?,?,?)";
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            cStmt = conn.prepareCall(insertSql);
            cStmt.clearParameters();
            // getTargetGuid opens its own repository connection. An SQLException from it is
            // handled by the catch below in the same way as one from the insert.
            cStmt.setString(1, getTargetGuid());
            cStmt.setString(2, "DB_SERVICE_NAME");
            cStmt.setString(3, m_serviceName);

            cStmt.executeUpdate();
        }
        catch (SQLException e)
        {
            s_logger.severe("Unable to add the service name to the properties table.\n", e);
            logError("Unable to add the service name to the properties table.\n");
        }
        finally
        {
            JDBCUtil.close(conn, cStmt);
        }
    }

    /**
     * Looks up the target GUID in MGMT$TARGET by name and type. The loop keeps the last row if
     * several match, and null is returned when none matches. SQL errors propagate to the caller.
     */
    private String getTargetGuid() throws SQLException {
        Connection conn = null;
        ResultSet resultSet = null;
        PreparedStatement pStmt = null;
        String targetGuid = null;

        try
        {

            String selectSql = (new StringBuilder(" SELECT target_guid ")).append(" FROM MGMT$TARGET ")
                    .append(" WHERE target_name = ? ").append("   AND target_type = ? ").toString();

            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();

            pStmt = conn.prepareCall(selectSql);
            pStmt.clearParameters();
            pStmt.setString(1, m_dbTargetName);
            pStmt.setString(2, m_dbTargetType);

            resultSet = pStmt.executeQuery();
            while (resultSet.next())
            {
                targetGuid = resultSet.getString(1);
            }
        }
        finally
        {
            JDBCUtil.close(conn, pStmt, resultSet);
        }

        return targetGuid;
    }

    /**
     * If the service name is null we must fetch the name from the artifacts based on request id.
     * @return service name.
     */
    private String getServiceNameFromAtrifactTable() {

        // ssaRequestId must hold a decimal number. Otherwise Long.parseLong throws
        // NumberFormatException, which is not caught here.
        String requestIdAsString = getVariableValueAsString("ssaRequestId");
        long requestId = Long.parseLong(requestIdAsString);
        Connection conn = null;
        String pdbName = "";
        CallableStatement cStmt = null;
        ResultSet resultSet = null;
        try
        {
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
            cStmt = conn
                    .prepareCall("{? = call ssa_dbaas_artifact.getScalarArtValFromReqId(?, ?)}");

            cStmt.clearParameters();
            cStmt.registerOutParameter(1, Types.VARCHAR);
            cStmt.setLong(2, requestId);
            cStmt.setString(3, "SERVICE_NAME");

            cStmt.execute();

            // On SQL errors only a warning is logged, and the empty initial value is returned so
            // the caller skips the step.
            pdbName = cStmt.getString(1);
        }
        catch (SQLException e)
        {
            s_logger.warning("Unable to fetch service name from the artifacts table. " + e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(conn, cStmt, resultSet);
        }
        return pdbName;
    }

    /**
     * logs the specified error message and throws a ProcedureException with the same message
     * @param message error message
     * @throws ProcedureException always
     */
    private void logError(String message) throws ProcedureException {
        // Writes the message to the server log and the job log and then always throws, so callers
        // can treat a call as the end of the method.
        s_logger.severe(message);
        writeErrMsgToJobLog(message);
        throw new ProcedureException(message);
    }

    @Override
    protected void logError(String message, Throwable throwable) throws ProcedureException {
        // Works like the single-argument form, but the throwable goes only to the server log; the
        // thrown ProcedureException carries the message without the cause.
        s_logger.severe(message, throwable);
        writeErrMsgToJobLog(message);
        throw new ProcedureException(message);
    }
}
