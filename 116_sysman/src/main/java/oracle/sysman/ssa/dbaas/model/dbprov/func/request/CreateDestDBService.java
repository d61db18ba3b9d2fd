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

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbServiceOperationModel;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.RemoteDbConnection;
import oracle.sysman.ssa.dbaas.model.sch.exception.DBServiceException;

/**
 * Step that creates a database service on the destination database target. It
 * accepts the destination database target name and type and the service name.
 * The step creates a temporary database credential which is used to connect to
 * the database, and then creates and starts the database service. At the end
 * of the step, the service name is put into the ssa_dbaas_request_properties
 * table.
 */
public class CreateDestDBService extends DbaasAbstractComputeStep {
	/**
	 * The logger is registered under CreateDatabaseService, not this class, so messages from this
	 * step appear under that logger name.
	 */
	private static final Logger s_logger = Logger.getLogger(CreateDatabaseService.class);
	/** User under which the work of the step is run. */
	private static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";
	private static final String DB_NAME = "DBName";

	/** Name of the destination database target */
	private String m_dbDestTargetName;

	/** Type of the destination database target */
	private String m_dbDestTargetType;

	/**
	 * The temporary database credential GUID, which is used to connect to the
	 * database to create the services.
	 */
	private String m_dbDestCredGuid;

	/** Name of the credentials required to login to the destination host */
	private String m_destHostCredName;

	/** Name of the database service that needs to be created */
	private String m_serviceName;

	/**
	 * Set only from IS_RAC_ONE in fetchServiceDetails; stays false when that variable is absent.
	 */
	private boolean isRACOne = false;

	/**
	 * Creates a new CreateDestDBService instance.
	 */
	public CreateDestDBService() {
		super();
		m_dbDestTargetName = null;
		m_dbDestTargetType = null;
		m_dbDestCredGuid = null;
		m_destHostCredName = null;
		m_serviceName = null;
	}

	/**
	 * @return Always returns null.
	 * @throws ProcedureException
	 */
	@Override
	public Object execute() throws ProcedureException {
		fetchServiceDetails();
		// A service name from the step variables takes precedence; the artifact table is consulted
		// only when the variable is null or empty.
		if (SsaCommonUtil.isNullOrEmpty(m_serviceName)) {
			m_serviceName = getServiceNameFromAtrifactTable();
			this.writeDebugMsgToJobLog("Service name: " + m_serviceName + "\n");
		}
		// An empty result from both sources is not an error: the step ends successfully and does
		// nothing.
		if (SsaCommonUtil.isNullOrEmpty(m_serviceName)) {
			writeDebugMsgToJobLog("No service name specified for the service to be created. Skipping the step.\n");
			return null;
		} else {
			validateServiceDetails();
			EMSecurityContext sc = EMSecurityContext.getSecurityContext();
			try {
				sc.doWorkAsUser(CLOUD_ENGINE_USER, new EMWork() {
					public void doWork() throws Exception {
						try {
							// The credential must exist before createService, because
							// getRemoteDBTgtConnection reads m_dbDestCredGuid to open the
							// connection to the destination database. For a RAC One database
							// createService is skipped, so no credential is needed.
							if (!isRACOne)
								createDatabaseCredential();
						} catch (Exception ecEx) {
							String errorMsg = SsaDbaasCommonUtil
									.getStringFromResourceBundle("DBAAS_STEP_EX_SET_TGT_PREF_CRED_ERR");
							writeDebugMsgToJobLog(errorMsg + ecEx.getMessage());
							throw new ProcedureException(errorMsg + ecEx.getMessage(), ecEx);
						}
						// For a RAC One database no service is created here, but the service name
						// is still recorded in the properties table below.
						if (!isRACOne)
							createService();
						addServiceNameToPropertiesTable();
					}
				});
			} catch (Exception e) {
				throw new ProcedureException("Error while creating and setting preferred credential for the target ",
						e);
			}
		}
		return null;
	}

	/**
	 * Fetches the service details from the step variables.
	 * 
	 * @throws ProcedureException
	 */
	private void fetchServiceDetails() throws ProcedureException {
		// Fetch the destination database server for this step.
		m_dbDestTargetName = getVariableValueAsString("DEST_TARGET_NAME");
		// Fetch the destination database server type for this step.
		String dbDestType = getVariableValueAsString("DEST_TARGET_TYPE");
		// A missing DEST_TARGET_TYPE leaves the type null, which validateServiceDetails rejects.
		// Any value other than the two RAC spellings is treated as a single instance database.
		if (dbDestType != null) {

			if (dbDestType.equals("rac_database") || dbDestType.equals("dbTypeRAC")) {
				m_dbDestTargetType = "rac_database";
			} else {
				m_dbDestTargetType = "oracle_database";
			}
		}

		// Fetch the service name for this step.
		m_serviceName = getVariableValueAsString("DB_SERVICE_NAME");
		// Fetch the host credential name for this step.
		m_destHostCredName = getVariableValueAsString("DEST_HOST_CRED");

		String isRACOneStr = getVariableValueAsString("IS_RAC_ONE");

		// A null or empty IS_RAC_ONE keeps the default false; any value except "Y", in any case,
		// sets it to false.
		if (isRACOneStr != null && !isRACOneStr.isEmpty()) {
			this.isRACOne = "Y".equalsIgnoreCase(isRACOneStr);
		}

	}

	/**
	 * Validates the manadatory parameters in the request.
	 * 
	 * @throws ProcedureException
	 *             If any mandatory parameters are missing.
	 */
	private void validateServiceDetails() throws ProcedureException {
		writeDebugMsgToJobLog("The service name is: " + m_serviceName + "\n");
		// logError throws, so validation stops at the first missing value; the target name is
		// checked before the type.
		if (SsaCommonUtil.isNullOrEmpty(m_dbDestTargetName)) {
			logError("You must specify a valid database target on which the service needs to be created.\n");
		}
		writeDebugMsgToJobLog("The database target name is: " + m_dbDestTargetName + "\n");

		if (SsaCommonUtil.isNullOrEmpty(m_dbDestTargetType)) {
			logError("You must specify a valid database target type on which the service needs to be created.\n");
		}
		writeDebugMsgToJobLog("The database target type is : " + m_dbDestTargetType + "\n");
	}

	/**
	 * Creates the database service.
	 * 
	 * @throws ProcedureException
	 */
	private void createService() throws ProcedureException {

		Connection dbConn = null;
		Connection conn = null;
		try {

			// Fetch the security context from execution context.
			EMSecurityContext.getSecurityContext();

			// Only a single instance target gets a direct database connection; for a RAC target
			// dbConn stays null and the model works through host credentials instead.
			if ("oracle_database".equals(m_dbDestTargetType)) {
				// Fetch a remote database connection
				dbConn = this.getRemoteDBTgtConnection();
			}

			// Fetch the target instance of the database on which the
			// services need to be created.
			TargetInstance dbInst = TargetManager.getInstance().getTargetInstance(m_dbDestTargetName,
					m_dbDestTargetType);

			// Fetch the database connection from the security context.
			EMSecurityContext.getSecurityContext();
			// This repository connection is also used in finally to delete the temporary
			// credential, so it is closed only after that deletion.
			conn = EMSecurityContext.getConnection();

			// Fetch the models relevant to the DB type
			DbServiceOperationModel model = getServiceOperationModel(conn, dbInst, dbConn);

			this.writeDebugMsgToJobLog("\nAbout to create and start the service...\n");
			// Create and start the database service.
			model.createService();
			this.writeDebugMsgToJobLog("Database service '" + m_serviceName + "'" + " created and started successfully."
					+ "\n" + "\n");

		} catch (TargetException targetException) {
			s_logger.severe("Exception occured while fetching database target properties. " + targetException.getMessage(),
					targetException);
			logError("Exception occured while fetching database target properties. " + targetException.getMessage());
		} catch (IOException ioException) {
			s_logger.severe("Unable to fetch the writer object from execution context. " + ioException.getMessage(),
					ioException);
			logError("Unable to fetch the writer object from execution context. " + ioException.getMessage());
		} catch (java.sql.SQLException ex) {
			s_logger.severe("Exception occured while fetching database target properties. " + ex.getMessage(), ex);
			logError("Exception occured while fetching database target properties. " + ex.getMessage());
		} catch (DBServiceException dbServiceException) {
			s_logger.severe("Unable to create the database service target. " + dbServiceException.getMessage(),
					dbServiceException);
			logError("Unable to create the database service target. " + dbServiceException.getMessage());
		} catch (RemoteOperationException remoteExcep) {
			s_logger.severe("Unable to create the database service target. " + remoteExcep.getMessage(), remoteExcep);
			logError("Unable to create the database service target. " + remoteExcep.getMessage());
		} catch (CommException commExcep) {
			s_logger.severe("Unable to create the database service target. " + commExcep.getMessage(), commExcep);
			logError("Unable to create the database service target. " + commExcep.getMessage());
		} catch (EMCredentialException credEx) {
			s_logger.severe("Unable to create the database service target. " + credEx.getMessage(), credEx);
			logError("Unable to create the database service target. " + credEx.getMessage());
		} catch (EntityException entityEx) {
			s_logger.severe("Unable to create the database service target. " + entityEx.getMessage(), entityEx);
			logError("Unable to create the database service target. " + entityEx.getMessage());
		} finally {
			// Get the credential service, to delete the temporary database
			// credentials.
			EMSecurityContext.getSecurityContext();
			EMCredentialService cs = EMSecurityContext.getCredentialService();
			try {
				// The temporary credential is deleted in finally, so it is removed whether service
				// creation succeeded or failed. When isRACOne is true, no credential is created
				// and createService is never called.
				if (!SsaCommonUtil.isNullOrEmpty(m_dbDestCredGuid)) {
					// conn is still open at this point; it is closed only after the credential is
					// deleted.
					cs.deleteCredential(conn, m_dbDestCredGuid);
				}
			} catch (EMCredentialException delEx) {
				s_logger.warning("Unable to delete the temporary database credential. " + delEx.getMessage(), delEx);
			}
			JDBCUtil.close(conn);
			JDBCUtil.close(dbConn);
		}
	}

	/**
	 * For a single instance database target, the model is given a connection to
	 * the database, while for a RAC database target, the model is given the
	 * destination host credentials.
	 * 
	 * @param emReposConn
	 * @param dbInst
	 * @param dbConn
	 * @return
	 * @throws IOException
	 * @throws SQLException
	 * @throws TargetException
	 * @throws EMCredentialException
	 */
	private DbServiceOperationModel getServiceOperationModel(Connection emReposConn, TargetInstance dbInst,
			Connection dbConn) throws IOException, SQLException, TargetException, EMCredentialException {
		// Both branches pass the repository connection and the same output writer; they differ
		// only in how the destination database is reached.
		DbServiceOperationModel model = null;

		// If the target is a single instance database, the database connection
		// is provided to the model and used to manage services.
		if ("oracle_database".equals(m_dbDestTargetType)) {
			model = new DbServiceOperationModel(dbConn, emReposConn, m_serviceName, dbInst,
					this.getExecutionContext().getOutputWriter(this.getConn()), isRACOne);
		} else {
			// Fetch the oracle home location
			String oracleHome = getVariableValueAsString("DB_ORACLE_HOME_LOC");
			String destDbName = null;
			// A failure to read DBName is logged and ignored, so the model may be built with a
			// null database name.
			try {
				destDbName = getPropertyValue(m_dbDestTargetName, m_dbDestTargetType, DB_NAME);
			} catch (Exception ex) {
				s_logger.severe("Unable to fetch the database " + DB_NAME + " property for the target "
						+ m_dbDestTargetName + " \n", ex);
			}
			// Fetch the model passing in the dest host credentials.
			model = new DbServiceOperationModel(getNamedCredentials(m_destHostCredName), emReposConn, m_serviceName,
					dbInst, oracleHome, destDbName, this.getExecutionContext().getOutputWriter(this.getConn()),
					isRACOne);
		}

		return model;
	}

	private String getPropertyValue(String targetName, String targetType, String propertyName) throws Exception {

		String propertyValue = null;

		// If any argument is null, the method returns null without a lookup.
		if (null != targetName && null != targetType && null != propertyName) {
			TargetInstance target = null;

			try {
				target = SsaDbLifecycleOperationHelper.getTargetInstance(targetName, targetType);
				if (target != null) {
					propertyValue = target.getProperty(propertyName);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new Exception(
						"Exception while fetching the " + propertyName + " property for the target " + targetName, ex);
			}

		}
		return propertyValue;
	}

	private Connection getRemoteDBTgtConnection() throws ProcedureException {
		// Every caught exception goes through logError, which throws, so this method never returns
		// null because of an error it catches.
		Connection conn = null;
		try {
			RemoteDbConnection rdbConn = new RemoteDbConnection(this.m_dbDestTargetName, this.m_dbDestTargetType);
			rdbConn.setPropMap(getDBTargetPropMap());
			conn = rdbConn.getConnection(this.m_dbDestCredGuid, null);
		} catch (EMCredentialException e) {
			s_logger.severe(
					"Unable to fetch the database credentialsl for the given target: " + m_dbDestTargetName + " \n", e);
			this.logError("Unable to fetch the database credentialsl for the given target: " + m_dbDestTargetName
					+ " \n" + e.getMessage() + " \n");
		} catch (SQLException e) {
			s_logger.severe("Unable to fetch the connection to remote database target: " + m_dbDestTargetName + " \n",
					e);
			logError(
					"Unable to fetch the connection to remote database target: " + m_dbDestTargetName + " \n"
							+ e.getMessage() + " \n");
		} catch (TargetException e) {
			s_logger.severe("Unable to fetch the target properties of : " + m_dbDestTargetName + " \n", e);
			logError("Unable to fetch the target properties of : " + m_dbDestTargetName + " \n" + e.getMessage() + " \n");
		}
		return conn;
	}

	private Map<String, String> getDBTargetPropMap() throws ProcedureException {

		// All four keys are present in the result even if the target has no matching property,
		// each defaulting to an empty string.
		Map<String, String> propValueMap = new HashMap<String, String>();
		propValueMap.put("MachineName", "");
		propValueMap.put("ServiceName", "");
		propValueMap.put("Port", "");
		propValueMap.put("SID", "");

		Connection conn = null;
		try {
			EntityManager manager = EntityManager.instance();
			EMSecurityContext.getSecurityContext();

			conn = EMSecurityContext.getConnection();
			TargetProperty[] tgtProps = manager.getProperties(conn,
					new ManageableEntity(m_dbDestTargetType, m_dbDestTargetName));

			if (null != tgtProps && tgtProps.length > 0) {
				for (TargetProperty tgt : tgtProps) {
					// Names match without regard to case, but the value is stored under the name
					// as the target reports it, so a name that differs in case from the defaults
					// adds a second key instead of replacing the default.
					if (tgt.getName().compareToIgnoreCase("MachineName") == 0
							|| tgt.getName().compareToIgnoreCase("SID") == 0
							|| tgt.getName().compareToIgnoreCase("Port") == 0
							|| tgt.getName().compareToIgnoreCase("ServiceName") == 0) {
						String value = tgt.getValue();
						// Null or empty property values are normalized to an empty string so the
						// map never holds null.
						if (SsaCommonUtil.isNullOrEmpty(value)) {
							value = "";
						}
						propValueMap.put(tgt.getName(), value);
					}
				}
			}
		} catch (java.sql.SQLException e) {

			s_logger.severe("Unable to fetch the target properties of : " + m_dbDestTargetName + " \n", e);
			logError("Unable to fetch the target properties of : " + m_dbDestTargetName + " \n");
		} catch (InvalidEntityException e) {

			s_logger.severe("Unable to fetch the target properties of : " + m_dbDestTargetName + " \n", e);
			logError("Unable to fetch the target properties of : " + m_dbDestTargetName + " \n");
		} catch (EntityException e) {

			s_logger.severe("Unable to fetch the target properties of : " + m_dbDestTargetName + " \n", e);
			logError("Unable to fetch the target properties of : " + m_dbDestTargetName + " \n");
		} finally {
			JDBCUtil.close(conn);
		}
		return propValueMap;
	}

	/**
	 * Adds the service name into ssa_dbaas_request_properties table.
	 * 
	 * @throws ProcedureException
	 */
	private void addServiceNameToPropertiesTable() throws ProcedureException {
		Connection conn = null;
		CallableStatement cStmt = null;
		try {
			// The insert lists no columns, so it relies on the table having exactly three columns
			// in this order: target GUID, property name, value.
			String insertSql = "INSERT INTO SSA_DBAAS_REQUEST_PROPERTIES VALUES(?,?,?)";
			// Create a statement to insert new record into the
			// ssa_dbaas_request_properties table.
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
			cStmt = conn.prepareCall(insertSql);

			// Set the parameter values
			cStmt.clearParameters();
			// getTargetGuid opens and closes its own repository connection, separate from conn.
			cStmt.setString(1, getTargetGuid());
			cStmt.setString(2, "DB_SERVICE_NAME");
			cStmt.setString(3, m_serviceName);

			cStmt.executeUpdate();
		} catch (SQLException e) {
			s_logger.severe("Unable to add the service name to the properties table.\n", e);
			logError("Unable to add the service name to the properties table.\n");
		} finally {
			JDBCUtil.close(conn, cStmt);
		}
	}

	private String getServiceNameFromAtrifactTable() {
		String requestIdAsString = getVariableValueAsString("ssaRequestId");
		// A missing or non-numeric ssaRequestId makes parseLong throw NumberFormatException, which
		// this method does not catch.
		long requestId = Long.parseLong(requestIdAsString);
		Connection conn = null;
		String pdbName = "";
		CallableStatement cStmt = null;
		ResultSet resultSet = null;

		try {
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
			// The first placeholder is the function's return value; the request ID and
			// "SERVICE_NAME" are bound to indexes 2 and 3.
			cStmt = conn.prepareCall("{? = call ssa_dbaas_artifact.getScalarArtValFromReqId(?, ?)}");

			// Set the parameter values
			cStmt.clearParameters();
			cStmt.registerOutParameter(1, Types.VARCHAR);
			cStmt.setLong(2, requestId);
			cStmt.setString(3, "SERVICE_NAME");

			cStmt.execute();

			// On an SQLException, which is only logged, the empty string is returned and the
			// caller treats the service name as missing.
			pdbName = cStmt.getString(1);

		} catch (SQLException e) {
			s_logger.warning("Unable to fetch service name from the artifacts table. " + e.getMessage(), e);

		} finally {
			JDBCUtil.close(conn, cStmt, resultSet);
		}
		return pdbName;
	}

	/**
	 * Creates a temporary sysdba database credential.
	 * 
	 * @throws EMCredentialException
	 * @throws SQLException
	 */
	private void createDatabaseCredential() throws EMCredentialException, SQLException, ProcedureException {

		EMSecurityContext.getSecurityContext();
		EMExecutionContext.getExecutionContext().getEMUser();

		EMCredentialService cs = EMSecurityContext.getCredentialService();
		Connection conn = EMSecurityContext.getConnection();

		String userName = "sys";
		String sysPwd = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");
		EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
		DBCreds dbcreds = DBCreds.createDBCreds(userName, sysPwd, "sysdba");

		// The nanoTime suffix in hex gives each temporary credential a distinct name, so repeated
		// runs do not collide on a credential left behind earlier.
		String credname = "DBCRED_" + Long.toHexString(System.nanoTime());
		credinfo.setCredName(credname);

		// The GUID is kept in a field because both getRemoteDBTgtConnection and the cleanup in
		// createService need it.
		try {
			m_dbDestCredGuid = cs.createCredential(conn, credinfo, dbcreds);
		} finally {
			JDBCUtil.close(conn);
		}
	}

	/**
	 * Get the target guid for the database target.
	 * 
	 * 
	 * @return The target guid of the database target.
	 * @throws SQLException
	 */
	private String getTargetGuid() throws SQLException {
		Connection conn = null;
		ResultSet resultSet = null;
		PreparedStatement pStmt = null;
		String targetGuid = null;
		try {
			//Create a query to fetch the target guid from mgmt targets table
			String selectSql = " SELECT target_guid " + " FROM MGMT$TARGET " + " WHERE target_name = ? "
					+ "   AND target_type = ? ";
			// Execute the query and fetch the target guid.
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
			pStmt = conn.prepareCall(selectSql);
			pStmt.clearParameters();
			pStmt.setString(1, m_dbDestTargetName);
			pStmt.setString(2, m_dbDestTargetType);
			resultSet = pStmt.executeQuery();
			// If no row matches, the GUID stays null; if several rows match, the last one is used.
			while (resultSet.next()) {
				targetGuid = resultSet.getString(1);
			}

		} finally {
			JDBCUtil.close(conn, pStmt, resultSet);
		}
		return targetGuid;
	}

	/**
	 * Logs an error message using the logger &amp; throws a
	 * <code>ProcedureException</code>.
	 * 
	 * @param message
	 *            The error message.
	 * @throws ProcedureException
	 *             The exception thrown by this method.
	 */
	private void logError(String message) throws ProcedureException {

		s_logger.severe(message, new Object[0]);
		writeErrMsgToJobLog(message);
		// logError never returns normally, so every caller that reaches it ends the step with a
		// ProcedureException; code after a logError call in the same branch never runs.
		throw new ProcedureException(message);
	}

	/**
	 * Logs an error message using the logger &amp; throws a
	 * <code>ProcedureException</code>.
	 * 
	 * @param message
	 *            The error message.
	 * @throws ProcedureException
	 *             The exception thrown by this method.
	 */
	@Override
	protected void logError(String message, Throwable throwable) throws ProcedureException {

		s_logger.severe(message, throwable);
		writeErrMsgToJobLog(message);
		throw new ProcedureException(message);
	}

}
