/*
 * Runs the warehouse loader lifecycle: setup, load and cleanup. setup first checks the warehouse
 * database version and the user's privileges, and only then creates schema objects through
 * OSSlessXaSetup. It then creates and tests the OCI credential, purges old deployment procedures,
 * checks the warehouse target and sets up licensing. load schedules a loader run and then handles
 * forecasts. cleanup deletes the warehouse target and pending procedures, and only then removes
 * loader jobs. Privilege checks use the parent's SQL and list for the oracle_cloud_adw type; every
 * other type uses the on-prem query and list defined here.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.internal.OracleConnection;
import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefCredential;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.volumeBasedMetering.ExaWHVolBasedMeteringIntegrator;
import oracle.sysman.xa.analytics.xaWhJDBCLoader.LoaderUtils;

public class OSSlessXaLoader extends XaLoader {

    private static Logger mLogger = Logger.getLogger(OSSlessXaLoader.class);
    protected XaCollectionConfig m_config = null;

    /**
     * checkRequiredDbVersion accepts a version when VersionUtil.compareVersions returns zero or
     * more against this value.
     */
    static protected String MIN_REQUIRED_DB_VERSION = "19.12.0.0.0";

    /**
     * Matches on target name only, not type; any returned row means the target exists.
     */
    protected static final String WAREHOUSE_TARGET_TYPE = "select target_name from mgmt_targets where target_name = ?";

    @Override
    public void load()
    {
        Connection whConn = null;
        try {

            Connection conn = EMSecurityContext.getConnection();

            // The loader run is scheduled and its status checked on the repository connection
            // before forecast handling.
            LoaderUtils.scheduleLoaderRun(conn);
            LoaderUtils.checkLoaderStatus(conn, 1);

            checkLastForecastStatus();
            scheduleForecastIfNeeded();

        }
        catch (Exception e) {
            // A failure in any step, including the forecast steps, is rethrown as a
            // RuntimeException with the XAWH_LOAD_ERR message, and the cause is kept.
            throw new RuntimeException(CommonUtil.getGefMsg("XAWH_LOAD_ERR", e.getLocalizedMessage()), e);
        }
        finally
        {
            if (whConn != null)
            {
                JDBCUtil.close(whConn);
            }
        }
    }

    /**
     * The empty override skips the base class's DBMS_CLOUD privilege check.
     */
    @Override
    void checkDbmsCloudExecPriv(Connection conn)
    {
        //no checking of dbms_cloud privileges
    }

    /**
     * delete the target
     */
    @Override
    public void cleanup()
    {
        // Target deletion and the procedure purge share one try block, so a failure here throws
        // before loader jobs are cleaned up.
        try {
            GEFLoadHelper helper = getHelper();
            String warehouseTgtName    = EmReposHelper.getWarehouseTarget(helper.getAnalyticsId(), getEmConnection());
            // This fixed type is passed to the delete procedure together with the stored warehouse
            // target name.
            String warehouseType = "oracle_exa_warehouse";
            logDebug("Removing exadata warehouse target with targetname " + warehouseTgtName + " and targetType " + warehouseType);
            checkAndDeleteTarget(warehouseTgtName, warehouseType);
            // delete any pending DP
            logDebug("Clean up relevant deployment procedure...");
            EmReposHelper it = new EmReposHelper(getEmConnection());
            it.purgeOldDps();

        } catch (Exception e) {
            throw new RuntimeException(CommonUtil.getGefMsg("XAWH_CLEANUP_ERROR", e.getLocalizedMessage()), e);
        }
        try
        {
            logDebug("Cleaning up Loader jobs...");
            // Reached only after the target and procedure cleanup succeeded; failures here are
            // reported with the same XAWH_CLEANUP_ERROR key.
            LoaderUtils.cleanupLoader();
            logDebug("Cleaned up Loader jobs...");
        }
        catch (Exception e)
        {
            throw new RuntimeException(CommonUtil.getGefMsg("XAWH_CLEANUP_ERROR", e.getLocalizedMessage()), e);
        }
        logDebug("Completed.");

    }

    /**
     * check if warehouse target exists and delete it
     *
     * @throws SQLException
     */
    private void checkAndDeleteTarget(String targetname, String targettype) throws SQLException {

        Connection dbconn = getEmConnection();

        logDebug("Checking if target " + targetname + " exists in repository");
        try
        {
            PreparedStatement checkTgtStmt = dbconn.prepareStatement(WAREHOUSE_TARGET_TYPE);
            try
            {
                checkTgtStmt.setString(1, targetname);

                ResultSet rs = checkTgtStmt.executeQuery();
                try
                {
                    // Only the first row is considered, and a missing row is only logged, not
                    // treated as an error.
                    if (rs.next())
                    {
                        String returnedTargetName = rs.getString(1);
                        logDebug("Target exists in repository, removing the target " + returnedTargetName);
                        // delete the target
                        String deleteTarget = "begin mgmt_admin.delete_target_sync(?,?); end;";
                        int res;

                        PreparedStatement deleteWarehouseTarget = dbconn.prepareStatement(deleteTarget);
                        try
                        {
                            deleteWarehouseTarget.setString(1, targetname);
                            deleteWarehouseTarget.setString(2, targettype);
                            res = deleteWarehouseTarget.executeUpdate();

                            // The returned count only selects the log message; neither branch
                            // throws, so cleanup continues either way.
                            if (res == 1) {
                                logDebug("Target " + targetname + " removed from repository");
                            }
                            else
                            {
                                logDebug("Target " + targetname + " could not be removed from repository");
                            }

                            // Drains any further results before the statement is cancelled and
                            // closed.
                            while (deleteWarehouseTarget.getMoreResults())
                            {
                            }

                            deleteWarehouseTarget.cancel();
                            deleteWarehouseTarget.close();
                        } finally {
                            if (deleteWarehouseTarget != null) {
                                deleteWarehouseTarget.close();
                            }
                        }
                    } else {
                        logDebug("Target " + targetname + " does not exist in the repository");
                    }

                    // Commits whether or not the target existed, so the delete is persisted before
                    // the statement and result set are closed.
                    dbconn.commit();
                }
                finally
                {
                    if (rs != null)
                    {
                        rs.close();
                    }
                }
            }
            finally
            {
                if (checkTgtStmt != null)
                {
                    checkTgtStmt.close();
                }

            }

        }
        catch (SQLException sqle)
        {
            // The SQL error is logged and then rethrown unchanged to cleanup, which wraps it.
            logDebug(sqle.getMessage());
            throw sqle;
        }
    }

    /**
     * @return the sql to check for required privileges
     */
    @Override
    protected String getCheckRequiredPrivsSQL() {
        // The comparison ignores case, and a null type matches nothing here, so it falls through
        // to the on-prem query.
        String whType = getHelper().getWarehouseType();

        if ("oracle_cloud_adw".equalsIgnoreCase(whType))
        {
            return super.getCheckRequiredPrivsSQL();
        }

        return OnPremCheckRequiredPrivs;
    }

    /**
     * checkRequiredDbVersion reads only the first row's full version string.
     */
    static final String CheckDbVersionSQL = "select VERSION_FULL from PRODUCT_COMPONENT_VERSION";

    /**
     * Each row is one privilege string: roles are prefixed "ROLE:", system privileges appear by
     * name, and object grants appear as "TABLE:PRIVILEGE", for example "DBMS_LOB:EXECUTE". This
     * matches the entry format of ON_PREM_REQUIRED_PRIVS. The query also returns CTXAPP and
     * DWROLE, which that list does not include.
     */
    static final String OnPremCheckRequiredPrivs = "select 'ROLE:'||GRANTED_ROLE as priv from USER_ROLE_PRIVS where USERNAME=USER "
            + "AND GRANTED_ROLE in "
            + "('CONNECT','CTXAPP','DWROLE','RESOURCE') "
            + "UNION ALL "
            + "select PRIVILEGE as priv from USER_SYS_PRIVS  where USERNAME = USER and PRIVILEGE in "
            + "('CREATE PROCEDURE','UNLIMITED TABLESPACE','CREATE SESSION','CREATE SEQUENCE','CREATE TABLE','CREATE VIEW', "
            + "'CREATE ANY JOB','CREATE TYPE') "
            + "UNION ALL "
            + "select table_name||':'||privilege as priv from USER_TAB_PRIVS where Grantee = USER  and privilege='SELECT'  "
            + "and table_name in ('V_$PGASTAT', 'V_$SESSION', 'V_$PARAMETER', 'V_$RESERVED_WORDS', 'DBA_SEGMENTS') "
            + "UNION ALL "
            + "select table_name||':'||privilege as priv from USER_TAB_PRIVS where Grantee = USER "
            + "and privilege='EXECUTE'  "
            + "and table_name in ( 'DBMS_LOB', 'DBMS_OUTPUT', 'DBMS_LOCK', "
            + "'DBMS_UTILITY', 'DBMS_ASSERT', 'DBMS_SCHEDULER', 'DBMS_APPLICATION_INFO', 'DBMS_INMEMORY' ) "
            + "UNION ALL "
            + "select table_name||':'||privilege as priv from USER_TAB_PRIVS where Grantee = USER "
            + "and privilege in ('READ','WRITE') "
            + "and table_name='DATA_PUMP_DIR' ";

    /**
     * @return the required privileges
     */
    @Override
    protected String[] getRequiredPrivs()
    {
        // The type is chosen the same way as in getCheckRequiredPrivsSQL, so the query and the
        // expected list always come from the same side.
        String whType = getHelper().getWarehouseType();

        if ("oracle_cloud_adw".equalsIgnoreCase(whType))
        {
            return super.getRequiredPrivs();
        }

        return ON_PREM_REQUIRED_PRIVS;
    }

    @Override
    public void setup()
    {
        GEFLoadHelper helper = getHelper();

        logInfo(CommonUtil.getGefMsg("XAWH_SETUP_START"));
        try
        {
            // The warehouse connection is shared by every setup step and closed in the finally
            // block, even when a step throws.
            Connection WHConn = helper.getWarehouseConnection();
            try {
                //check for required db version
                mLogger.info("checking user has right db version: OnPremXaLoader");
                // Version and privileges are checked before any schema object is created, so a
                // failed check leaves the warehouse unchanged.
                checkRequiredDbVersion(WHConn);
                mLogger.info("checking user has right db version has completed successfully. : OnPremXaLoader");

                //check required db user privileges
                mLogger.info("checking user has required privileges OnPremXaLoader");
                checkRequiredDbUserPriv(WHConn);
                mLogger.info("checking required privileges has completed successfully. OnPremXaLoader");

                OSSlessXaSetup xaOnPremSetup = new OSSlessXaSetup();
                xaOnPremSetup.setSqlFilePath(getSqlFileBasePath());
                xaOnPremSetup.setHelper(helper);
                // Unwrapped because runSetup requires an Oracle JDBC connection.
                OracleConnection oconn = WHConn.unwrap(OracleConnection.class);
                logInfo(CommonUtil.getGefMsg("XAWH_SETUP_SCHEMA"));
                mLogger.info("run xa setup");
                xaOnPremSetup.setWarehouseType(helper.getWarehouseType());
                xaOnPremSetup.runSetup(oconn);
                logInfo(CommonUtil.getGefMsg("COMPLETED"));
                mLogger.info("setup completed");
                logInfo(CommonUtil.getGefMsg("CREATE_OCI_CRED"));
                mLogger.info("create OCI bridge ");

                //create OCI Credential
                GEFLoadHelper.OCIBridge creds = helper.getOCIBridge();
                if (null == creds)
                {
                    // Thrown inside the outer try, so it reaches the caller wrapped again as
                    // XAWH_SETUP_FAILED.
                    throw new RuntimeException(CommonUtil.getGefMsg("MISSING_OCI_BRIDGE"));
                }
                else
                {
                    logInfo(CommonUtil.getGefMsg("OCI_BRIDGE_FOUND"));
                    createOciCred(WHConn, creds);

                    //get ociCredName
                    GefCredential gc = GefDbUtils.getOCIBridge(getEmConnection(), helper.getAnalyticsId()).get(0);
                    String ociCredName = gc.getOciCredentialName();
                    String proxyCredentialGuid = gc.getProxyCredentialGuid();

                    // The new credential is tested on the warehouse using the proxy credential
                    // GUID read just above.
                    testOciCredOnAdw(WHConn, creds, proxyCredentialGuid);

                    logInfo(CommonUtil.getGefMsg("COMPLETED"));
                    mLogger.info("oci credential creation completed");

                    //purge old DPs relevant
                    mLogger.info("purge old dps");
                    EmReposHelper reposHelper = new EmReposHelper(getEmConnection());
                    reposHelper.purgeOldDps();
                    mLogger.info("purge old dps completed");

                    // An empty list is passed to the warehouse target check.
                    XaWarehouseTarget.checkWarehouseTgt(getHelper().getAnalyticsId(), new ArrayList<>());

                    mLogger.info("Forecast scheduled");
                    logInfo(CommonUtil.getGefMsg("SETTING_UP_LICENSING"));
                    String gatewayAgentUrl = getGatewayAgentUrl(helper.getWarehouseName(), helper.getWarehouseType());
                    // Licensing uses the credential name and proxy GUID read back from the
                    // repository, plus the base URL from the OCI bridge.
                    ExaWHVolBasedMeteringIntegrator.setupXaLicensing(helper.getAnalyticsId(), gatewayAgentUrl, ociCredName, helper.getOCIBridge().getBaseURL(), proxyCredentialGuid);
                    logInfo(CommonUtil.getGefMsg("COMPLETED"));
                }
            }
            finally
            {
                if (WHConn != null)
                {
                    WHConn.close();
                }
            }

        }
        catch (Exception e)
        {
            // The full stack trace is logged before the exception is wrapped, because only its
            // message goes into XAWH_SETUP_FAILED.
            mLogger.severe("setup failed: " + XaLogger.getExceptionStackTrace(e));
            throw new RuntimeException(CommonUtil.getGefMsg("XAWH_SETUP_FAILED", e.getMessage()), e);
        }

        // Logged only when every step succeeded, since any failure throws above.
        logInfo(CommonUtil.getGefMsg("XAWH_SETUP_SUC"));
    }

    /**
     * A SQL error is rethrown as FAIL_TO_GET_DB_VERSION. If the query returns no row, dbVersion
     * stays empty and the method throws NOT_MEET_DB_VERSION_REQ, reporting the minimum and the
     * version it found.
     */
    void checkRequiredDbVersion(Connection conn) {
        String dbVersion = "";
        boolean hasRequiredVer = false;
        try (PreparedStatement ps = conn.prepareStatement(CheckDbVersionSQL);
             ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                dbVersion = rs.getString(1);

                if (VersionUtil.compareVersions(dbVersion, MIN_REQUIRED_DB_VERSION) >= 0) {
                    hasRequiredVer = true;
                }
            }
        } catch (SQLException e) {
            throw new RuntimeException(CommonUtil.getGefMsg("FAIL_TO_GET_DB_VERSION", e.getMessage()), e);
        }
        if (!hasRequiredVer) {
            throw new RuntimeException(CommonUtil.getGefMsg("NOT_MEET_DB_VERSION_REQ", MIN_REQUIRED_DB_VERSION, dbVersion));
        }
    }

    /**
     * Compared with the rows from OnPremCheckRequiredPrivs, so each entry must keep the same
     * "ROLE:", plain or "TABLE:PRIVILEGE" form.
     */
    static final String[] ON_PREM_REQUIRED_PRIVS = {

            "ROLE:CONNECT", "ROLE:RESOURCE",
            "CREATE PROCEDURE",
            "UNLIMITED TABLESPACE",
            "CREATE SESSION",
            "CREATE SEQUENCE",
            "CREATE TABLE",
            "CREATE VIEW",
            "CREATE ANY JOB",
            "CREATE TYPE",
            // object privs
            "V_$PGASTAT:SELECT",
            "V_$SESSION:SELECT",
            "V_$PARAMETER:SELECT",
            "V_$RESERVED_WORDS:SELECT",
            "DBA_SEGMENTS:SELECT",
            "DBMS_LOB:EXECUTE",
            "DBMS_OUTPUT:EXECUTE",
            "DBMS_LOCK:EXECUTE",
            "DBMS_UTILITY:EXECUTE",
            "DBMS_ASSERT:EXECUTE",
            "DBMS_SCHEDULER:EXECUTE",
            "DBMS_APPLICATION_INFO:EXECUTE",
            "DBMS_INMEMORY:EXECUTE",
            "DATA_PUMP_DIR:READ",
            "DATA_PUMP_DIR:WRITE"

    };

}
