/*
 * Builds the warehouse schema on one of two paths, chosen by warehouse type. For oracle_cloud_adw,
 * it runs the base setup and then adds the JDBC-loader-only tables and their auto-purge
 * registration. For any other type, it runs the on-prem sequence in a fixed order: check the types
 * file, create types and tables, run upgrades, add loader-only tables, create packages, run PSR
 * files and register tables for recompression and auto-purge. The caller must set the warehouse
 * type and SQL file path before calling runSetup.
 */
package oracle.sysman.xa.analytics.gef;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.util.logging.Logger;

public class OSSlessXaSetup  extends XaSetup
{
    private static Logger mLogger = Logger.getLogger(OSSlessXaSetup.class);

    static String cName = "OnPremXaSetup";

    @Override
    public void runSetup(OracleConnection connection) throws Exception
    {
        String proc = "runSetup";

        // For ADW, JDBCLoader-only tables will be created here
        if (getWarehouseType().equals("oracle_cloud_adw")){
            super.runSetup(connection);

            createJDBCLoaderOnlyTables(connection);
            mLogger.info(proc + " JDBCLoader only table creation is successful.");

            // for adw
            registerJDBCLoaderOnlyTablesForAutoPurge(connection);

        // Handle on-prem specific setup steps here.
        } else{
            // check that the SQL file path is set before running the setup steps
            assert sqlFilePath != null : "Unitialized sqlFilePath.";
            // Fetching the types file first makes a missing or unreachable file fail setup before
            // any object is created.
            testFetchSQLFile(sqlFilePath + "xa_analytics_types.sql");
            mLogger.info(proc + " test fetching SQL file is successful.  OnPremXaSetup");

            createTypes(connection);
            mLogger.info(proc + "  types creation is successful. OnPremXaSetup");

            createTables(connection);
            // Upgrade scripts run right after the common tables are created and before the
            // loader-only tables are added.
            runUpgradeScripts(connection);
            mLogger.info(proc + " Upgrade case succesful. ");

            mLogger.info(proc + " Common table creation is successful. OnPremXaSetup");

            createJDBCLoaderOnlyTables(connection);
            mLogger.info(proc + " On-prem only table creation is successful. OnPremXaSetup");

            createLoggingPackage(connection);
            mLogger.info(proc + " Logging package creation is successful. OnPremXaSetup");
            createPropertiesPackage(connection);
            mLogger.info(proc + " Properties package creation is successful. OnPremXaSetup");

            // PSR files and the recompress and auto-purge registrations run only after the tables
            // and packages exist.
            runPSRFiles(connection);
            registerTablesForRecompress(connection);
            registerTablesForAutoPurge(connection);

            // for on-prem
            registerJDBCLoaderOnlyTablesForAutoPurge(connection);
        }
    }

    /**
     * Runs each file in XA_JDBCLOADERONLY_CREATE_TABLES_SQL_FILES through
     * runSingleBlockSQLsFromFile; both setup paths call it.
     */
    public void createJDBCLoaderOnlyTables(OracleConnection connection) throws Exception
    {
        runSingleBlockSQLsFromFile(connection,XA_JDBCLOADERONLY_CREATE_TABLES_SQL_FILES);
    }

    /**
     * Registers the loader-only tables for auto-purge; both paths call it after the tables are
     * created.
     */
    public void registerJDBCLoaderOnlyTablesForAutoPurge(OracleConnection connection) throws Exception
    {
        runSingleBlockSQLsFromFile(connection,XA_JDBCLOADERONLY_AUTO_PURGE_OOB_SETTING_SQL_FILES);
    }

    /*
     *  sql files for JDBC Loader only tables
     */
    static final String[] XA_JDBCLOADERONLY_CREATE_TABLES_SQL_FILES = {
            "create_xawhjdbcloaderonly_tables.sql"
    };

    static final String[] XA_JDBCLOADERONLY_AUTO_PURGE_OOB_SETTING_SQL_FILES = {
        "auto_purge_oob_setting_xawhjdbcloaderonly.sql"
    };

}
