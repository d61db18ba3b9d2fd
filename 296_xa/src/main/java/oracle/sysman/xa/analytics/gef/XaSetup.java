package oracle.sysman.xa.analytics.gef;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CommonUtil;

/**
 * Sets up the XA analytics database objects from the setup SQL files.
 */
public class XaSetup extends BaseHelper {

	private static Logger mLogger   = Logger.getLogger(XaSetup.class);
	
	static String cName = "XaSetup";
	
	GEFLoadHelper helper = null;
	
	String sqlFilePath = null;
	
	

	/**
     * Fetch a .sql file to test resource reference to obtain setup scripts 
     * @param sqlFile
     * @throws Exception 
     */
	public void testFetchSQLFile(String sqlFile) throws Exception 
    {
		String fileContent = SQLFileExecutor.getSQLFileContent( sqlFile );
		// Null or empty content means the file could not be fetched.
		if (fileContent == null || fileContent.length()==0 ) {
			throw new Exception(CommonUtil.getGefMsg("FETCH_FILE_ERR", new String[]{sqlFile} ) );
		}
	}
	
	/**
	 * Run setup
	 * @param connection 
	 * @throws Exception 
	 */
	public void runSetup(OracleConnection connection) throws Exception {
		
		String proc = "runSetup";

		// Only checked when assertions are enabled; otherwise a null path turns into file names
		// such as "nullxa_analytics_types.sql".
		assert sqlFilePath != null : "Unitialized sqlFilePath.";
		
		// test fetch one of the new sql files, to find out whether or not the
		// service resources are accessible.
		testFetchSQLFile( sqlFilePath + "xa_analytics_types.sql");
		mLogger.info(proc + " test fetching SQL file is successful.  ", new Object[0]);

		// The order follows dependencies. Types come before the tables that may use them, and
		// package specs come before bodies. The rollup job is created after the rollup package,
		// and registrations run last. Reordering can leave invalid objects.
		createTypes(connection);
		mLogger.info(proc + "  types creation is successful. ", new Object[0]);
		createTables(connection);
		mLogger.info(proc + " Table creation is successful. ", new Object[0]);
		createLoggingPackage(connection);
		mLogger.info(proc + " Logging package creation is successful. ", new Object[0]);
		createPropertiesPackage(connection);
		mLogger.info(proc + " Properties package creation is successful. ", new Object[0]);
		createLoadPackage(connection);
		mLogger.info(proc + " Load package creation is successful. ", new Object[0]);
		createRollupPackage(connection);
		mLogger.info(proc + " Rollup package creation is successful. ", new Object[0]);
		createRollupJob(connection);
		mLogger.info(proc + " Rollup job creation is successful. ", new Object[0]);
		// Steps stop at the first exception, and objects already created are left in place.
		runPSRFiles(connection);
		
		registerTablesForRecompress(connection);
		registerTablesForAutoPurge(connection);
		
	}

	/**
	 * Create the types used in XA objects.
	 * @throws	Exception
	 */	
	public void createTypes(OracleConnection connection)  throws Exception {
		// The types file holds several blocks split on "/", so it goes through the multi-block
		// runner.
		runMultiBlockSQLsFromFile(connection, XA_NEW_TYPES_SQL_FILES, "/");
	}
	

	/**
	 * Create the rollup job used by XA.
	 * @throws	Exception
	 */
	public void createRollupJob(OracleConnection connection)   throws Exception 
    {
		runSingleBlockSQLsFromFile(connection, XA_ROLLUP_JOB_SQL_FILES);

	}

	/**
	 * Create the rollup packages used by XA.
	 * @throws	Exception
	 */
	public void createRollupPackage(OracleConnection connection)   throws Exception 
    {		
		runSingleBlockSQLsFromFile(connection, XA_ROLLUP_SQL_FILES);
	}
	
	
	/**
	 * Create the load packages used by XA.
	 * @throws	Exception
	 */
	public void createLoadPackage(OracleConnection connection)   throws Exception 
    {		
		runSingleBlockSQLsFromFile(connection, XA_LOAD_SQL_FILES);
	}

	
	/**
	 * Create the properties packages used by XA.
	 * @throws	Exception
	 */
	public void createPropertiesPackage(OracleConnection connection)   throws Exception 
    {		
		runSingleBlockSQLsFromFile(connection, XA_PROPS_SQL_FILES);
	}

	
	/**
	 * Create the logging packages used by XA.
	 * @throws	Exception
	 */
	public void createLoggingPackage(OracleConnection connection)   throws Exception 
    {		
		runSingleBlockSQLsFromFile(connection, XA_LOGGING_SQL_FILES);
	}
	

	/**
	 * Run single-block of SQLs listed in passed in sqlFiles.
	 * @param       conn                      the connection.
	 * @param       sqlFiles                  list of sql files.
	 * @throws	Exception
	 */
	public void runSingleBlockSQLsFromFile(OracleConnection conn, String[] sqlFiles)  throws Exception 
	{
		String proc = "runSingleBlockSQLsFromFile";
		// Files run in array order. For each pair, the pkgdef must come before its pkgbody.
		for(int i = 0; i < sqlFiles.length; i++)
		{
			String sqlFile = sqlFilePath + sqlFiles[i];
			mLogger.info(proc + " executing file: " + sqlFile + "...", new Object[0]);
			
			SQLFileExecutor.executeSQLFile(sqlFile, conn);
			
			mLogger.info(proc + " executing file: " + sqlFile + " completed. ", new Object[0]);
		}
	}
	
	
	/**
	 * Run multi-block SQLs listed in passed in sqlFiles.
	 * @param       conn                      the connection.
	 * @param       sqlFiles                  list of sql files.
	 * @param       sep                       block separator, typically '/'.
     * @throws	Exception
	 */
	public void runMultiBlockSQLsFromFile(OracleConnection conn, String[] sqlFiles, String sep)  throws Exception 
	{
		String proc = "runMultiBlockSQLsFromFile";
		// Multi-block execution needs an instance, unlike the static single-file call.
		SQLFileExecutor sqlExecutor = new SQLFileExecutor();
		for(int i = 0; i < sqlFiles.length; i++)
		{
			String sqlFile = sqlFilePath + sqlFiles[i];
			mLogger.info(proc + " executing file: " + sqlFile + "...", new Object[0]);
			
			sqlExecutor.executeSQLFileMultiBlocks(sqlFile, conn, sep);
			
			mLogger.info(proc + " executing file: " + sqlFile + " completed. ", new Object[0]);
		}
	}
	
	
	/**
	 * Deploy PSR files.
	 * @param  conn  the connection
	 * @throws Exception 
	 */
	public void runPSRFiles(OracleConnection conn) throws Exception
    {
		// PSR objects are created first, then package specs, then bodies, then post-create scripts
		// that may depend on those compiled packages.
		runMultiBlockSQLsFromFile(conn, PSR_CREATE_FILES, "/");

		runSingleBlockSQLsFromFile(conn, PSR_PKGDEFS_FILES);
		runSingleBlockSQLsFromFile(conn, PSR_PKGBODYS_FILES);
		
		runMultiBlockSQLsFromFile(conn, PSR_POST_CREATE_FILES, "/");
	}	
	
	
	/**
	 * Register tables for recompress
	 * @param connection
	 * @throws Exception 
	 */
	public void registerTablesForRecompress(OracleConnection connection)   throws Exception 
    {
		runSingleBlockSQLsFromFile(connection, XA_RECOMPRESS_REGISTRATION_SQL_FILES);
	}
	
	
	/**
	 * Register tables for auto purge
	 * @param connection
	 * @throws Exception 
	 */
	public void registerTablesForAutoPurge(OracleConnection connection)   throws Exception 
    {
		runSingleBlockSQLsFromFile(connection, XA_AUTO_PURGE_OOB_SETTING_SQL_FILES);
	}
	
	
	
	/**
	 * Create the tables and views.
	 * @throws	Exception
	 */
	public void createTables(OracleConnection connection)  throws Exception 
    {
		runSingleBlockSQLsFromFile(connection, XA_CREATE_TABLES_SQL_FILES);
	}

	/**
	 * Sets the helper.
	 *
	 * @param helper the new helper
	 */
	public void setHelper(GEFLoadHelper helper) {
		this.helper = helper;
	}

	/**
	 * Gets the helper.
	 *
	 * @return the helper
	 */
	public GEFLoadHelper getHelper() {
		return helper;
	}

	/**
	 * Sets the sql file path.
	 *
	 * @param sqlFilePath the new sql file path
	 */
	public void setSqlFilePath(String sqlFilePath) {
		this.sqlFilePath = sqlFilePath;
	}

	/**
	 * Gets the sql file path.
	 *
	 * @return the sql file path
	 */
	public String getSqlFilePath() {
		return sqlFilePath;
	}
	
	/**
	 * Simple getter for class name, implemented for BaseHelper logging requirements
	 * @return class name
	 */
	@Override
	protected String getClassName() {
		return cName; 
	}
	

	/**
	 * Paths are relative to sqlFilePath. The PSR files sit under a versioned directory, so a new
	 * PSR release means editing these paths.
	 */
	static final String[] PSR_CREATE_FILES                            = {"PSR/1.4.0/create/create_objects.sql"};
	static final String[] PSR_POST_CREATE_FILES                       = {"PSR/1.4.0/create/create_post_scripts.sql"};
	static final String[] PSR_PKGBODYS_FILES                          = {"PSR/1.4.0/pkgbodys/recompress_pkgbody.sql", 
		                                                                 "PSR/1.4.0/pkgbodys/partition_maint_pkgbody.sql",
                                                                         "PSR/1.4.0/pkgbodys/logging_pkgbody.sql",
	                                                                     "PSR/1.4.0/pkgbodys/cbo_stats_pkgbody.sql"};
	static final String[] PSR_PKGDEFS_FILES                           = {"PSR/1.4.0/pkgdefs/recompress_pkgdef.sql", 
		                                                                 "PSR/1.4.0/pkgdefs/partition_maint_pkgdef.sql",
                                                                         "PSR/1.4.0/pkgdefs/logging_pkgdef.sql",
	                                                                     "PSR/1.4.0/pkgdefs/cbo_stats_pkgdef.sql"};
	static final String[] XA_NEW_TYPES_SQL_FILES                      = {"xa_analytics_types.sql"};
	static final String[] XA_CREATE_TABLES_SQL_FILES                  = {"xa_analytics_tables.sql", 
		                                                                 "xa_analytics_views.sql"};
	static final String[] XA_ROLLUP_SQL_FILES                         = {"xa_analytics_rollup_pkgdef.sql", 
		                                                                 "xa_analytics_rollup_pkgbody.sql"};
	static final String[] XA_ROLLUP_JOB_SQL_FILES                     = {"xa_analytics_create_rollup_job.sql"};
	static final String[] XA_LOAD_SQL_FILES                           = {"xa_analytics_pkgdef.sql",
		                                                                 "xa_analytics_pkgbody.sql"};
	static final String[] XA_PROPS_SQL_FILES                          = {"xa_analytics_properties_pkgdef.sql",
		                                                                 "xa_analytics_properties_pkgbody.sql"}; 
	static final String[] XA_LOGGING_SQL_FILES                        = {"xa_analytics_logging_pkgdef.sql",
		                                                                 "xa_analytics_logging_pkgbody.sql"}; 
	/**
	 * Not referenced by runSetup.
	 */
	static final String[] XA_SCHEMA_SQL_FILES                         = {"xa_analytics_schema_gef.sql"};
	static final String[] XA_RECOMPRESS_REGISTRATION_SQL_FILES        = {"xa_analytics_recompress_setting.sql"};
	static final String[] XA_AUTO_PURGE_OOB_SETTING_SQL_FILES         = {"xa_analytics_auto_purge_oob_setting.sql"};

}
