/*
 * Builds the analytics schema by running SQL script files from the folder held in sqlFilePath
 * against an Oracle connection. runSetup first checks that one script can be read, then calls each
 * step method in a fixed order. Each step passes a group of relative file names from the static
 * arrays to one of the run helpers, which prefix them with a folder path and hand each file to
 * SQLFileExecutor. Single-block files run whole, while multi-block files are split on a separator
 * such as "/". No exception is caught, so the first failing file ends setup and the later steps do
 * not run.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.File;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CommonUtil;

/**
 * this class sets up the schema to store analytics data:
 * firstly, it will test for SQL files fetch,
 * then it runs each group of SQL files, which are listed in string arrays.
 *
 */
public class XaSetup extends BaseHelper {

  /**
   * Shared by all instances; the run helpers log each file's full path before and after executing
   * it, so an "executing" line with no matching "completed" line names the file that failed.
   */
  private static Logger mLogger           = Logger.getLogger(XaSetup.class);
  
  /**
   * Returned by getClassName to the base class.
   */
  static String cName = "XaSetup";  
  /**
   * Only stored and returned through setHelper and getHelper; no setup step reads it.
   */
  GEFLoadHelper helper = null;
  /**
   * Folder prefix that relative file names are appended to by plain string concatenation, so it
   * must end with a path separator; for example "/sql/" plus "xa_analytics_types.sql" gives
   * "/sql/xa_analytics_types.sql". It must be set before runSetup.
   */
  String sqlFilePath = null;
  /**
   * Only stored and returned through its accessors; no setup step here reads it.
   */
  protected String m_warehouseType     = null;  
  
  // checks that the given SQL file can be fetched before any setup step runs
  public void testFetchSQLFile(String sqlFile) throws Exception {
    // Reads the whole file through SQLFileExecutor; an exception from the read itself passes
    // straight to the caller.
    String fileContent = SQLFileExecutor.getSQLFileContent(sqlFile);
    // Null or empty content means the file could not be fetched, so the message exception is
    // thrown.
    if ((fileContent == null) || fileContent.length() == 0) {
      throw new Exception(CommonUtil.getGefMsg("FETCH_FILE_ERR", new String[] { sqlFile }));
    }
  }

  public void setWarehouseType(String s) {
    m_warehouseType = s;
  }

  public String getWarehouseType() {
    return m_warehouseType;
  }

  /**
   * it will setup types, tables, upgrades and packages (logging, properties, load, rollup and PSR),
   * the rollup job, and the recompress and auto purge registrations.
   * exceptions are passed on to the caller.
   *
   * @throws Exception
   */
  public void runSetup(OracleConnection connection) throws Exception {
    String proc = "runSetup";

    assert sqlFilePath != null : "Unitialized sqlFilePath.";
    // Only the types file is probed; if it cannot be read, nothing has run yet, so a wrong
    // sqlFilePath fails before any schema change.
    testFetchSQLFile(sqlFilePath + "xa_analytics_types.sql");
    
    mLogger.info(proc + " test fetching SQL file is successful.  ", new Object[0]);
    
    // Each step starts only after the previous one returns normally, because all files run on the
    // same connection in this order and an exception from any file ends runSetup at once.
    createTypes(connection);
    mLogger.info(proc + "  types creation is successful. ", new Object[0]);
    
    createTables(connection);
    mLogger.info(proc + " Table creation is successful. ", new Object[0]);

    // Upgrade scripts run after the base tables and views are created and before any package is
    // compiled.
    runUpgradeScripts(connection);
    mLogger.info(proc + " Upgrade case succesful. ", new Object[0]);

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

    // The last three steps log nothing on success, so the rollup job message is the last info line
    // that runSetup itself writes.
    runPSRFiles(connection);
    registerTablesForRecompress(connection);
    registerTablesForAutoPurge(connection);
  }

  public void createTypes(OracleConnection connection) throws Exception {
    // Types use the multi-block runner with "/" as the separator, while tables and packages run
    // each file as one block.
    runMultiBlockSQLsFromFile(connection, XA_NEW_TYPES_SQL_FILES, "/");
  }

  public void createRollupJob(OracleConnection connection) throws Exception {
    runSingleBlockSQLsFromFile(connection, XA_ROLLUP_JOB_SQL_FILES);
  }

  public void createRollupPackage(OracleConnection connection) throws Exception {
    runSingleBlockSQLsFromFile(connection, XA_ROLLUP_SQL_FILES);
  }

  public void createLoadPackage(OracleConnection connection) throws Exception {
    runSingleBlockSQLsFromFile(connection, XA_LOAD_SQL_FILES);
  }

  public void createPropertiesPackage(OracleConnection connection) throws Exception {
    runSingleBlockSQLsFromFile(connection, XA_PROPS_SQL_FILES);
  }

  public void createLoggingPackage(OracleConnection connection) throws Exception {
    runSingleBlockSQLsFromFile(connection, XA_LOGGING_SQL_FILES);
  }

  public void runUpgradeScripts(OracleConnection connection) throws Exception {

    // run the schema upgrade script of each version folder, in order
    runSingleBlockSQLsFromFile(connection, upgradeScriptFilePath(sqlFilePath, "13.5.1.15"), XAWH_SCHEMA_UPGRADE);

    runSingleBlockSQLsFromFile(connection, upgradeScriptFilePath(sqlFilePath, "13.5.1.17"), XAWH_SCHEMA_UPGRADE);

    runSingleBlockSQLsFromFile(connection, upgradeScriptFilePath(sqlFilePath, "13.5.1.20"), XAWH_SCHEMA_UPGRADE);
  }

  /**
   *
   * @param sqlFilePath folder prefix of the files
   * @param sqlFiles files to execute
   * @throws Exception
   */
  public void runSingleBlockSQLsFromFile(OracleConnection connection, String sqlFilePath, String[] sqlFiles) throws Exception {
    // The sqlFilePath parameter shadows the field, so files are resolved against the given prefix;
    // this is how the upgrade version folders are reached.
    String proc = "runSingleBlockSQLsFromFile";
    // An empty array runs nothing; files run in array order, which puts each package spec before
    // its body.
    for (int i = 0; i < sqlFiles.length; i++) {
      // execute each file
              String sqlFile = sqlFilePath + sqlFiles[i];
      mLogger.info(proc + " executing file: " + sqlFile + "...", new Object[0]);
      SQLFileExecutor.executeSQLFile(sqlFile, connection);
      mLogger.info(proc + " executing file: " + sqlFile + " completed. ", new Object[0]);
    }
  }

  /**
   *
   * @param sqlFiles files to execute, relative to sqlFilePath
   * @throws Exception
   */
  public void runSingleBlockSQLsFromFile(OracleConnection connection,String [] sqlFiles) throws Exception    
  {    
    String proc = "runSingleBlockSQLsFromFile";    
    // Names are resolved against the sqlFilePath field, so setSqlFilePath must be called first.
    for (int i = 0; i < sqlFiles.length; i++) {    
      // execute each file    
      String sqlFile = sqlFilePath + sqlFiles[i];    
      mLogger.info(proc + " executing file: " + sqlFile + "...", new Object[0]);    
      SQLFileExecutor.executeSQLFile (sqlFile, connection);    
      mLogger.info(proc + " executing file: " + sqlFile + " completed. ", new Object[0]);    
    }    
  }

  /**
   *
   * @param sqlFiles files to execute, relative to sqlFilePath
   * @param sep the seperator that seperates multi-part block, such as '/'
   * @throws Exception
   */
  public void runMultiBlockSQLsFromFile(OracleConnection connection, String[] sqlFiles, String sep) throws Exception {    
    String proc = "runMultiBlockSQLsFromFile";    
    SQLFileExecutor sqlExecutor = new SQLFileExecutor();    
    for (int i = 0; i < sqlFiles.length; i++) {    
      // execute each file    
      String sqlFile = sqlFilePath + sqlFiles[i];    
      mLogger.info(proc + " executing file: " + sqlFile + "...", new Object[0]);    
      // The separator is passed on to SQLFileExecutor, which executes the parts of the file it
      // splits on that separator.
      SQLFileExecutor.executeSQLFileMultiBlocks(sqlFile, connection, sep);    
      mLogger.info(proc + " executing file: " + sqlFile + " completed. ", new Object[0]);    
    }    
  }    
    
  /**
   * PSR objects are created first, then all package specs, then all bodies, then the post-create
   * scripts; specs must precede bodies because an Oracle package body compiles against its spec.
   */
  public void runPSRFiles(OracleConnection conn) throws Exception {    
    runMultiBlockSQLsFromFile(conn, PSR_CREATE_FILES, "/");    
    runSingleBlockSQLsFromFile(conn, PSR_PKGDEFS_FILES);    
    runSingleBlockSQLsFromFile(conn, PSR_PKGBODYS_FILES);    
    runMultiBlockSQLsFromFile(conn, PSR_POST_CREATE_FILES, "/");    
  }    
    
  public  void  registerTablesForRecompress(OracleConnection connection) throws Exception {
    runSingleBlockSQLsFromFile(connection, XA_RECOMPRESS_REGISTRATION_SQL_FILES);
  }

  public  void  registerTablesForAutoPurge(OracleConnection connection) throws Exception {
    runSingleBlockSQLsFromFile(connection, XA_AUTO_PURGE_OOB_SETTING_SQL_FILES);
  }


  /**
   * creates the tables and views, thru JDBC.
   * @param connection
   * @throws Exception
   */
  public void createTables(OracleConnection connection) throws Exception {
    runSingleBlockSQLsFromFile(connection, XA_CREATE_TABLES_SQL_FILES);
  }

  /**
   * @param helper The helper to set.
   */
  public void setHelper(GEFLoadHelper helper) {
    this.helper = helper;
  }

  /**
   * @return Returns the helper.
   */
  public GEFLoadHelper getHelper() {
    return helper;
  }

  /**
   * @param sqlFilePath The sqlFilePath to set.
   */
  public void setSqlFilePath(String sqlFilePath) {
    this.sqlFilePath = sqlFilePath;
  }

  /**
   * @return Returns the sqlFilePath.
   */
  public String getSqlFilePath() {
    return sqlFilePath;
  }

  public  String upgradeScriptFilePath(String sqlFilePath, String upgradeVersion) throws Exception {
    String upgradePath = sqlFilePath + upgradeVersion + File.separator;
    File upgradePathFile = new File(upgradePath);
    if(upgradePathFile.exists() == false){
      throw new Exception(CommonUtil.getGefMsg("FETCH_FILE_ERR"));
    }
    return upgradePath;
  }

  @Override
  protected String getClassName() {
    return cName;
  }

  /**
   * PSR file names are relative to sqlFilePath and all sit under the PSR/1.6.0 folder.
   */
  static final String[] PSR_CREATE_FILES                     = new String[] { "PSR/1.6.0/create/create_objects.sql" };
  static final String[] PSR_POST_CREATE_FILES                = new String[] { "PSR/1.6.0/create/create_post_scripts.sql" };

  static final String[] PSR_PKGBODYS_FILES                   = new String[] { "PSR/1.6.0/pkgbodys/recompress_pkgbody.sql", "PSR/1.6.0/pkgbodys/partition_maint_pkgbody.sql", "PSR/1.6.0/pkgbodys/logging_pkgbody.sql", "PSR/1.6.0/pkgbodys/cbo_stats_pkgbody.sql" };
  static final String[] PSR_PKGDEFS_FILES                    = new String[] { "PSR/1.6.0/pkgdefs/recompress_pkgdef.sql", "PSR/1.6.0/pkgdefs/partition_maint_pkgdef.sql", "PSR/1.6.0/pkgdefs/logging_pkgdef.sql", "PSR/1.6.0/pkgdefs/cbo_stats_pkgdef.sql" };

  static final String[] XA_NEW_TYPES_SQL_FILES               = new String[] { "xa_analytics_types.sql" };

  static final String[] XA_CREATE_TABLES_SQL_FILES           = new String[] { "xa_analytics_tables.sql",  "xa_analytics_views.sql"};

  static final String[] XA_ROLLUP_SQL_FILES                  = new String[] { "xa_analytics_rollup_pkgdef.sql", "xa_analytics_rollup_pkgbody.sql" };
  static final String[] XA_ROLLUP_JOB_SQL_FILES              = new String[] { "xa_analytics_create_rollup_job.sql" };

  static final String[] XA_LOAD_SQL_FILES                    = new String[] { "xa_analytics_pkgdef.sql", "xa_analytics_pkgbody.sql" };

  static final String[] XA_PROPS_SQL_FILES                   = new String[] { "xa_analytics_properties_pkgdef.sql", "xa_analytics_properties_pkgbody.sql" };

  static final String[] XA_LOGGING_SQL_FILES                 = new String[] { "xa_analytics_logging_pkgdef.sql", "xa_analytics_logging_pkgbody.sql" };

  static final String[] XA_SCHEMA_SQL_FILES                  = new String[] { "xa_analytics_schema_gef.sql" };

  static final String[] XA_RECOMPRESS_REGISTRATION_SQL_FILES = new String[] { "xa_analytics_recompress_setting.sql" };

  static final String[] XA_AUTO_PURGE_OOB_SETTING_SQL_FILES = new String[] { "xa_analytics_auto_purge_oob_setting.sql" };

  /**
   * The same file name is run once in each upgrade version folder.
   */
  static final String[] XAWH_SCHEMA_UPGRADE                  = new String[] { "xawh_schema_upgrade.sql" };

}
