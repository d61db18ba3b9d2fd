package oracle.sysman.emdrep.emprereqkit.core;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipOutputStream;

import oracle.sysman.core.sec.config.omr.SecureOMRConfig;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emSDK.util.jdk.StringUtil;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.result.PrereqResultManager;
import oracle.sysman.emdrep.emprereqkit.util.EMPrereqKitUtil;

/**
 * This class provides DB connectivity. 
 * It creates a reliable database connection and provides various utilities to access it.
 */

public class RepositoryHandler
{
	/*
	 * No need to create an instance of this class as it will only do DB access
	 * on the basis of the URL provided
	 */
	private RepositoryHandler()
	{
	}

	/**
	 * Shared by every static method here: getConnection reuses or replaces it, and closeConnection
	 * nulls it. Connections passed in through the arguments object are never stored here.
	 */
	private static Connection s_connection = null;

	static final String JDBC_USER_PROP           = "user";
	static final String JDBC_PASSWORD_PROP  = "password";
	static final String JDBC_ROLE_PROP            = "internal_logon";

	/**
	 *  Number of times we retry to connect to repository
	 */
	static final int CONNECTION_RETRY_MAX   = 3;

	/**
	 * Gets the existing or newly creates a connection as per the connection string
	 *
	 * @param  emPrereqKitArguments	object encapsulating the command line arguments
	 * @return <code>Connection</code> this has been created
	 * @throws  EMPKException.
	 */
	public static Connection getConnection(EMPrereqKitArguments emPrereqKitArguments) throws SQLException, EMPKException
	{		
		EMPrereqKitLogger logger = (EMPrereqKitLogger)emPrereqKitArguments.getLogger();

		// A connection supplied by the caller takes priority and is returned as is, with no
		// validity check, retry or schema switch.
		if(emPrereqKitArguments.getConnection() != null){
			return emPrereqKitArguments.getConnection();
		}

		// The cached connection is reused only if a trivial query still succeeds; otherwise a
		// fresh one is created and overwrites it.
		if	(s_connection != null && isConnectionValid(logger))	{	
			logger.log("Using an existing DB connection...");			
			return s_connection;
		}
		String connectString = emPrereqKitArguments.getConnectString();
		String connectAs = emPrereqKitArguments.getDBUser();
		String connectAsPassword = emPrereqKitArguments.getDBPassword();
		String connectAsRole = emPrereqKitArguments.getDBRole();
		String reposUser = emPrereqKitArguments.getReposUser();
		int curr_try = 0;
		boolean foundConnection = false;
		SecureOMRConfig secureOmrConfig = emPrereqKitArguments.getSecureOmrConfig();

		//If secureOMR config is null, then create secureOMR config to be used to securely
		//get connections
		if(secureOmrConfig == null) {
			// SSL is enabled when either store is given. Missing store, password or type values
			// become empty strings so the builder gets no nulls.
			if(emPrereqKitArguments.getSSLTrustStore() == null && emPrereqKitArguments.getSSLKeyStore() == null) {
				logger.log("no-SSL mode");
			}
			else {
				logger.log("SSL mode");
				secureOmrConfig = new SecureOMRConfig.Builder().trustStore(emPrereqKitArguments.getSSLTrustStore() == null ? "" : emPrereqKitArguments.getSSLTrustStore())
					.keyStore(emPrereqKitArguments.getSSLKeyStore() == null ? "" : emPrereqKitArguments.getSSLKeyStore())
					.keyStorePassword(emPrereqKitArguments.getSSLKeyStorePassword() == null ? "" : emPrereqKitArguments.getSSLKeyStorePassword())
					.trustStorePassword(emPrereqKitArguments.getSSLTrustStorePassword() == null ? "" : emPrereqKitArguments.getSSLTrustStorePassword())
					.keyStoreType(emPrereqKitArguments.getSSLKeyStoreType() == null ? "" : emPrereqKitArguments.getSSLKeyStoreType())
					.trustStoreType(emPrereqKitArguments.getSSLTrustStoreType() == null ? "" : emPrereqKitArguments.getSSLTrustStoreType())
					.build();
				// Caching the built config on the arguments means later calls skip rebuilding it
				// and go straight to logging its properties.
				emPrereqKitArguments.setSecureOmrConfig(secureOmrConfig);
			}
		}
		if (secureOmrConfig != null) {
			logger.log("created SecureOMRConfig");
			logger.log("-----------SecureOMRConfig properties info-------------");
			Enumeration<?> enumeration = secureOmrConfig.toJdbcProperties().propertyNames();
			while(enumeration.hasMoreElements()) {
				String key = (String)enumeration.nextElement();
				// Values whose keys need masking are logged as asterisks so secrets never reach
				// the log.
				if (StringUtil.isMaskPasswordRequired(key)) {
					logger.log(key + ": " + "******");
				}
				else{
					logger.log(key + ": " + secureOmrConfig.toJdbcProperties().getProperty(key));
				}
			}
			logger.log("-----------end SecureOMRConfig properties info-------------");
		}
		//Create the DB connection using connectAs as credentials
		ConnectionHelper connectionhelper = new ConnectionHelper("oracle.jdbc.OracleDriver",null,logger);

		// At most CONNECTION_RETRY_MAX attempts, stopping at the first non-null connection. Only a
		// SQLException on the last attempt escapes; other failures are logged, so the method can
		// still return null.
		for (curr_try=0; curr_try < CONNECTION_RETRY_MAX && !foundConnection; curr_try++)
		{
			try
			{
				s_connection = connectionhelper.createConnection(connectString,
										connectAs,
										connectAsPassword,
										connectAsRole,
										secureOmrConfig);

				if (s_connection != null)
				{
					foundConnection = true;
					try
					{
						// The schema switch is skipped for INSTALL runs, because the repository
						// schema may not exist yet. dbms_assert.simple_sql_name checks the bound
						// name before it is spliced into the ALTER SESSION text.
						if(reposUser != null && !"INSTALL".equalsIgnoreCase(emPrereqKitArguments.getExecutionType())){
							PreparedStatement pstmt = s_connection.prepareStatement(
									"BEGIN EXECUTE IMMEDIATE 'ALTER SESSION SET CURRENT_SCHEMA=' || sys.dbms_assert.simple_sql_name(?); END;");
							try {
								pstmt.setString(1, reposUser);
								pstmt.execute();
							} finally {
								pstmt.close();
							}
						}
					}catch(SQLException e) {
						// A failed schema switch is logged but does not fail the connection, which
						// stays in the login user's default schema.
						logger.log("Unable to execute Update -- altering of current schema " 	+ e.getMessage());
					}
				}
				else
				{
					// Pause only when the helper returned null without throwing. Exceptions go
					// straight to the next attempt.
					Thread.sleep(2 * 1000); //--- sleep for 2 seconds ---
				}
			}
			catch(SQLException ex) {
				// curr_try is zero-based, so with a maximum of 3 this is true on the third attempt
				// (index 2).
				if(curr_try == CONNECTION_RETRY_MAX-1) {
					throw new EMPKException("EXCEPTION_CONNECT_DB", "RepositoryHandler",	"getConnection", ex);
				}
				else {
					logger.log("Connection could not be created  on "+curr_try + "attempt because of " + ex.getMessage());
				}
			}
			catch(Exception ex) {
				logger.log("Connection could not be created  on "+curr_try + "attempt because of " + ex.getMessage());
			}
		}
		return s_connection;
	}


	/**
	 * Saves the result XMLs as a zipped LOB.
	 * If the EM_PREREQ_KIT_RESULT table does not exist then it does not save any results.
	 * @param  emPrereqKitArguments includes all the values which have been provided as arguments to the EMPrereqKit.
	 */
	public static void saveResultXMLsAsLOB(EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
	{
		IEMPrereqKitLogger logger = (IEMPrereqKitLogger)emPrereqKitArguments.getLogger();

		File resultdir = new File(
				emPrereqKitArguments.getPrereqResultLoc()
				+ File.separator +"resultXMLs"+ File.separator	+ emPrereqKitArguments.getTimeStamp());
		String location = emPrereqKitArguments.getPrereqResultLoc() + File.separator +"resultXMLs";
		String zipfile = emPrereqKitArguments.getTimeStamp()+".zip";
		try {
			// The zip is written next to the timestamped result directory, e.g.
			// <loc>/resultXMLs/<ts>.zip. It is closed before being read back for the insert.
			FileOutputStream dest = new FileOutputStream(location+File.separator+zipfile);
			ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
			PrereqResultManager.zipDir(resultdir, out);
			out.close();
			dest.close();
			//Write the output to the database
			FileInputStream           fis = null;
			Connection conn = getConnection(emPrereqKitArguments);

			/*--- Check if the EM_PREREQ_KIT_RESULT table exists to save the table ---*/
			Statement stmt=null;
			DatabaseMetaData dbm = conn.getMetaData();
			ResultSet tables = dbm.getTables(null, null, "EM_PREREQ_KIT_RESULT", null);
			boolean tableFound;
			try {
				tableFound = tables.next();
			} finally {
				tables.close();
			}
			// Saving is optional: without the results table the method returns quietly after
			// building the zip.
			if (tableFound)
			{
				logger.log("EM_PREREQ_KIT_RESULT table found");
			} else
			{
				logger.logInfo("EM_PREREQ_KIT_RESULT table not found in database");
				return;
			}

			try {
				// The connection used for the metadata check is closed here, so the later
				// getConnection builds a fresh one unless the caller supplied its own.
				closeConnection(logger);
			} catch (EMPKException ex) {
				logger.logInfo("Unable to close the connection");
			}

			String reposUser = emPrereqKitArguments.getReposUser();
			// The user name is concatenated into the INSERT text, so it must pass validation
			// first. Nothing is inserted if validation fails.
			if(EMPrereqKitUtil.validateRepositoryUser(reposUser,emPrereqKitArguments)) {              
                        String sql = "INSERT INTO "+reposUser+".EM_PREREQ_KIT_RESULT (Prereq_start_time, Prereq_end_time, Prereq_execution_status, Scenario_name, Context_name, FailedPrereqNames, ResultXMLsAsZip ) VALUES (?, ?, ?, ?, ?, ?, ?)";
                        conn = getConnection(emPrereqKitArguments);
                        PreparedStatement statement = conn.prepareStatement(sql);
                        try {
                        statement.setString(1, emPrereqKitArguments.getTimeStamp());
                        statement.setString(2, EMPrereqKitUtil.getDirFormattedTimeStamp());
                        statement.setString(3, "SUCCESS");
                        statement.setString(4, emPrereqKitArguments.getExecutionType());
                        statement.setString(5,emPrereqKitArguments.getContext());
                        statement.setString(6, "");
                        File resultXMLZIP    = new File(location+File.separator+zipfile);
                        fis = new FileInputStream(resultXMLZIP);
                        // The stream length is cast to int, so this relies on the zip staying
                        // below 2 GB.
                        statement.setBinaryStream(7, fis, ((int)resultXMLZIP.length()));
                        statement.execute();
                        } finally {
                        	try {
                        		statement.close();
                        	} finally {
                        		if (fis != null)
                        			fis.close();
                        	}
                        }
			}	
		}catch (EMPKException e) {
			logger.logWarning("Not able to save results to DB");
			if (e.getMessage() != null)
				logger.logInfo("---> " + e.getMessage());
		} catch (Exception e) {
			logger.logWarning("Not able to save results to DB");
			if (e.getMessage() != null)
				logger.logInfo("---> " + e.getMessage());
		}
	}

	/**
	 * Queries the results stored in the Database
	 * @param  completeSQL 	The SQL String
	 * @param  emPrereqKitArguments	object encapsulating the command line arguments
	 * @return <code>String[]</code> returns the results stored in the Database.
	 * @throws  EMPKException.
	 */
	public static String[] queryDB(String completeSQL, EMPrereqKitArguments emPrereqKitArguments) throws EMPKException {

		String[] list=null;
		EMPrereqKitLogger logger = (EMPrereqKitLogger)emPrereqKitArguments.getLogger();
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			conn = getConnection(emPrereqKitArguments);
			stmt = conn.createStatement();
			rs = stmt.executeQuery(completeSQL);
			List<String> rows = new ArrayList<String>();
			// The first element is always a header row, so an empty result still gives an array of
			// length 1.
			rows.add("Scenario\tTimestamp\tStatus" + "\n");
			while(rs.next()) {
				final String scenario = rs.getString("Scenario_name");
				final String timestamp = rs.getString("Prereq_start_time");
				final String status = rs.getString("Prereq_execution_status");
				rows.add(scenario  + "\t"+ timestamp+ "\t" +status + "\n");
			}
			// This closes the connection getConnection made, including the shared static connection,
			// which stays referenced until the next validity check replaces it; the caller's own
			// connection is left open.
			if (emPrereqKitArguments.getConnection() == null)
				conn.close();
			list = rows.toArray(new String[rows.size()]);
			return list;
		}
		catch(Exception e) {
			logger.logError("Exception in Querying the DB",e);
			throw new EMPKException("UNKNOWN_EXCEPTION_QUERY_DB",
					"RepositoryHandler", "queryDB", e);
		}
		finally {
			closeResultSet(rs, logger, emPrereqKitArguments);
			closeStatement(stmt, logger, emPrereqKitArguments);
			if (conn != null && emPrereqKitArguments.getConnection() == null) {
				try {
					conn.close();
				} catch (SQLException ex) {
					logger.logInfo("Unable to close the connection");
				}
			}
		}
	}

	/**
	 * Update the DB
	 * @param  completeSQL  The SQL String
	 * @param  emPrereqKitArguments	object encapsulating the command line arguments
	 * @return <code>int</code> the status of the query execution.
	 * @throws  EMPKException.
	 */
	public static int executeUpdate(String completeSQL, EMPrereqKitArguments emPrereqKitArguments) throws EMPKException {

		int rs = -1;
		EMPrereqKitLogger logger = (EMPrereqKitLogger)emPrereqKitArguments.getLogger();
		Connection conn = null;
		Statement stmt = null;

		try {
			conn = getConnection(emPrereqKitArguments);
			stmt = conn.createStatement();
			// Returns the JDBC update count for DML, or 0 for statements that return nothing. The
			// initial -1 is never returned, because failures throw instead.
			rs = stmt.executeUpdate(completeSQL);
			if (emPrereqKitArguments.getConnection() == null)
				conn.close();
			return rs;
		}
		catch(Exception e) {
			logger.logError("Exception in updating the DB",e);
			// The original cause is not attached to the thrown exception; it appears only in the
			// error log.
			throw new EMPKException("UNKNOWN_EXCEPTION_UPDATE_DB",
					"RepositoryHandler", "executeUpdate", null);
		}
		finally {
			closeStatement(stmt, logger, emPrereqKitArguments);
			if (conn != null && emPrereqKitArguments.getConnection() == null) {
				try {
					conn.close();
				} catch (SQLException ex) {
					logger.logInfo("Unable to close the connection");
				}
			}
		}
	}


	//@return if this environment supports thick jdbc
	public static boolean tryThickJDBC()
	{
		// Always false, so the OCI attempt in createConnection is never made.
		return false;
	}

	/**
	 *@param service connect string of the database
	 *@param username username to connect to database
	 *@param password password to connect to database
	 *@param role of the user - sysdba or normal
	 *@param secureOmrConfig secure omr config to get secure connection
	 *@return connection returns the connection. it can be null as well.
	 *@throws SQLException if no connection could be created
	 */
	public Connection createConnection(String service,String username,String password,String role, SecureOMRConfig secureOmrConfig)
		throws SQLException {
		Connection conn = null;
		SQLException ex = null;
		Properties prop = createConnectionProperties(username, password, role,secureOmrConfig);
		String url = new String();

		// first time around.
		try {
			url = getJDBCURL(service,false);
			conn = createConnection(url,prop);
		} catch (SQLException e) {
			ex = e;
		}

		if (conn != null) return conn;

		// Second time around.
		try {
			// The second attempt uses exactly the same URL and properties as the first; it only
			// retries a transient failure.
			url = getJDBCURL(service, false);
			conn = createConnection(url,prop);
		} catch (SQLException e) {
			// Errors from each attempt are chained so the final exception carries all of them.
			if(ex != null) ex.setNextException(e);
			else ex = e;
		}

		if (conn != null) return conn;

		// Use a thick jdbc connection if the system supports it.
		if (conn == null && tryThickJDBC()) {
			try {
				url = getJDBCURL(service, true);
				conn = createConnection(url,prop);
			} catch (SQLException e) {
				if(ex != null) ex.setNextException(e);
				else ex = e;
			}
		}

		// if all attempts fail, report the error together with the connect descriptor.
		if (conn == null && ex != null) {
			// Removes everything up to '@' so only the descriptor is reported, not the driver
			// prefix. Without an '@', indexOf gives -1 and the whole URL is kept.
			String connStr = url.substring(url.indexOf('@')+1);
			String error = ex.getMessage() + "\nThe Connect Descriptor was " + connStr;
			// Keeps the first attempt's SQL state and error code, so callers can still branch on
			// them.
			throw new SQLException(error,ex.getSQLState(),ex.getErrorCode());
		}

		return conn;

	}

	/**
	 * Creates a connection with the given url and properties.
	 * @param url                               URL to connect to
	 * @param prop                   connection properties to be used to connect
	 * @return connection                connecion to the database
	 * @exception SQLException - if error occurred while connecting.
	 */
	public Connection createConnection(String url,Properties prop)
		throws SQLException {

		Connection conn = null;

		try {
			conn = DriverManager.getConnection(url,prop);
		} catch (Exception e) {
			// A ClassNotFoundException is printed and leads to a null return rather than an
			// exception; every other failure is wrapped in a SQLException.
			if (e instanceof ClassNotFoundException) {
				System.out.println("no regular logger found: "+e.getMessage());
			}
			else {
				throw new SQLException(e);
			}
		}

		return conn;
	}

	/**
	 *Creates a connection properties.
	 */
	public static Properties createConnectionProperties(String username,String password,String role, SecureOMRConfig secureOmrConfig)
	{
		Properties prop = new Properties();
		//first of all if secure omr config passed then use this as
		//all the connection properties should be gotten from this one
		//inject all the passed property to removed duplication of logic
		if(secureOmrConfig != null) {
			// Starts from the secure config's JDBC properties. The user, password and role
			// settings below override any matching keys.
			prop = secureOmrConfig.toJdbcProperties();
		}
		if (username != null)
			prop.put(JDBC_USER_PROP, username);
		if (password != null)
			prop.put(JDBC_PASSWORD_PROP, password);
		// A null role or "normal" means an ordinary login, so internal_logon is set only for roles
		// such as sysdba.
		if (!(role == null || role.equalsIgnoreCase("normal")))
			prop.put(JDBC_ROLE_PROP, role);
		return prop;
	}

	public static String getJDBCURL(String service, boolean useThickJDBC)
	{
		String connectURL = service;

		//only prefix services that are not already jdbc urls
		if(connectURL != null && !connectURL.startsWith("jdbc:"))
		{
			if(useThickJDBC)
			{
				connectURL = "jdbc:oracle:oci:@"+connectURL;
			}
			else
			{
				connectURL = "jdbc:oracle:thin:@"+connectURL;
			}
		}
		return connectURL;
	}

	/*--- Closes the Connection ---*/
	public  static void closeConnection(IEMPrereqKitLogger logger) throws EMPKException
	{
		//Close the connection if it was created before
		try
		{
			if (s_connection != null) {
				s_connection.close();
				// Cleared only after a successful close; if close throws, the stale reference
				// remains until the next validity check.
				s_connection=null;
			}
		}
		catch (Exception ex)
		{
			logger.logError("Not able to close the connection to DB",ex);
			throw new EMPKException("EXCEPTION_CLOSE_CONNECT_DB", "RepositoryHandler", "closeConnection",null);
		}
	}

	/*--- Checks the validity of the existing s_connection ---*/
	public static boolean isConnectionValid(EMPrereqKitLogger logger)
	{
		if (s_connection == null) {
			return false;
		}

		ResultSet rs=null;
		Statement stmt=null;

		/*--- run a simple query --*/
		try {
			stmt = s_connection.createStatement();
			rs = stmt.executeQuery("SELECT 1 FROM dual");
			//read the first row so that the connection is actually exercised
			if (! rs.next())
				return true;

			return true;
		} catch (SQLException e) {
			return false;
		} finally {
			if(stmt != null) {
				try {
					stmt.close();
				} catch (Exception ex) {
					logger.log("Not able to close the statement");
				}
			}
			if(rs != null) {
				try {
					rs.close();
				} catch (Exception ex) {
					logger.log("Not able to close the Resultset");
				}
			}
		}
	}

	public static void closeResultSet(ResultSet rs, EMPrereqKitLogger logger, EMPrereqKitArguments emPrereqKitArguments) {
		/* Close the result set if not null */
		try {
			if (rs != null) {
				rs.close();
			}
		}
		catch (Exception ex)
		{
			logger.logInfo("Unable to close the result set");
			logger.logStacktrace(ex, emPrereqKitArguments);
		}
	}
	
	public static void closeStatement(Statement stm, EMPrereqKitLogger logger, EMPrereqKitArguments emPrereqKitArguments) {
		/* Close the statement if not null */
		try {
			if (stm != null) {
				stm.close();
			}
		}
		catch (Exception ex)
		{
			logger.logInfo("Unable to close the statement");
			logger.logStacktrace(ex, emPrereqKitArguments);
		}
	}
}
