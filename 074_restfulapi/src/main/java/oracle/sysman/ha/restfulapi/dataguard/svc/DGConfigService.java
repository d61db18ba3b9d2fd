/*
 * Builds a Config for one target through a single eagerly created instance, after a chain of
 * checks. initConfig checks the caller's privilege, resolves the target against the repository
 * connection, opens a target connection from the supplied credentials, checks its role, asks
 * DGConfigFactory for a Config and accepts only the PDBDG kind. On success the open target
 * connection goes out with the returned Config; on any failure before that point it is closed
 * here.
 */
package oracle.sysman.ha.restfulapi.dataguard.svc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

import javax.ws.rs.core.UriInfo;

import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.exception.NotFoundException;
import oracle.sysman.ha.restfulapi.dataguard.DGConfigFactory;
import oracle.sysman.ha.restfulapi.dataguard.HaDGException;
import oracle.sysman.ha.restfulapi.dataguard.util.DbTargetAuth;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;

public class DGConfigService {
    private static final Logger logger = Logger.getLogger("oracle.sysman.ha.restfulapi.dataguard.svc.DGConfigService");

    /**
     * Created when the class loads and returned by getInstance, so all callers share it; it holds
     * no per-request state.
     */
    private static DGConfigService m_instance = new DGConfigService();
    public static final String DATAGUARD_ADMIN_PRIVILEGE = "DB_DATAGAURD_ADMIN";

    private DGConfigService() {
    }

    public static DGConfigService getInstance() {
        return m_instance;
    }

    /**
     * Initializes the Config Object
     *
     * @param databaseId       name of the database
     * @param dbCredStr        database credentials String
     * @param uriInfo          URI Information
     * @param locale           locale
     *
     * @return Config          Object
     *
     * @throws NotAuthenticatedException, NotAuthenticatedException if the security context does not have database
     * resource, HaDGException if the role is not SYSDG
     * @throws SQLException                                         if an error occurs during database operation
     */
    public Config initConfig(String databaseId, String dbCredStr, UriInfo uriInfo, Locale locale)
        throws SQLException, NotFoundException, NotAuthenticatedException, HaDGException {

        // The returned context is not kept.
        EMSecurityContext.getSecurityContext();

        /* validate EM_DG_ADMIN_PRIV role */
        HaDGUtil.validateEMDGPrivilege();

        Connection repConn = EMSecurityContext.getConnection();

        // Resolves databaseId to a target name and type, used both to build the credentials and in
        // the factory call below.
        TargetDetails targetDetails = HaDGUtil.validateDatabaseResource(databaseId, repConn);

        DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCredStr, targetDetails);
        EMConnection m_conn = dbTargetCreds.getConnection();
        // Set just before the return, so the finally block can tell success from any exception and
        // close the connection only on failure.
        boolean configReturned = false;
        try {

        /* validate SYSDG role */
        HaDGUtil.validateSYSDGRole(m_conn);

        Config config = DGConfigFactory.createConfig(
                m_conn,
                targetDetails.getTargetName(),
                targetDetails.getTargetType(),
                locale, uriInfo
                );

        // Any other type, NONE included, is refused here, and the finally block then closes the
        // connection.
        if (Config.ConfigType.PDBDG != config.getConfigType()) {
            throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));
        }
        configReturned = true;
        return config;
        } finally {
            // The null check covers a credentials object that gave no connection; a failed close
            // is logged, not thrown, so the exception that got here still reaches the caller.
            if (!configReturned && m_conn != null) {
                try {
                    m_conn.close();
                } catch (SQLException e) {
                    logger.error("Failed to close target database connection", e);
                }
            }
        }
    }
}
