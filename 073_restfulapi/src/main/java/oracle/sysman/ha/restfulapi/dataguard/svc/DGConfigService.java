package oracle.sysman.ha.restfulapi.dataguard.svc;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;

import javax.ws.rs.core.UriInfo;

import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.exception.NotFoundException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.dataguard.DGConfigFactory;
import oracle.sysman.ha.restfulapi.dataguard.HaDGException;
import oracle.sysman.ha.restfulapi.dataguard.util.DbTargetAuth;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;

/*
 * Oracle Data Guard  Service class to create DG configurations
 */
public class DGConfigService
{
  
  /**
   * The singleton is created eagerly when the class loads and holds no state, so one instance
   * serves all requests.
   */
  private static final Logger logger = Logger.getLogger(DGConfigService.class.getName());
  // create my singleton
  private static DGConfigService m_instance =  new DGConfigService();
  /**
   * Callers compare against this exact string, so its spelling must not change without changing
   * them too.
   */
  public static final String DATAGUARD_ADMIN_PRIVILEGE= "DB_DATAGAURD_ADMIN";
  
  /**
   * private Constructor
   */
  private DGConfigService(){
  }
  
  public static DGConfigService getInstance()
  {
    return m_instance;
  }
  
  /**
   * Initialize Config from EC
   * @param databaseName database target id
   * @param dbCredStr database credential
   * @param uriInfo  request URI info
   * @param loc  locale
   * @throws SQLException
   * @throws NotFoundException
   * @throws HaDGException
   * @throws IllegalArgumentException
   */
  public Config initConfig(String databaseName, String dbCredStr, UriInfo uriInfo, Locale loc) throws SQLException,
                                                         NotFoundException,
                                                         NotAuthenticatedException,
                                                         HaDGException,
                                                         oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException
  {

    // The caller's EM security context supplies the repository connection used for target lookup.
    EMSecurityContext secCtx1 = EMSecurityContext.getSecurityContext();
    // EM privilege is checked before any repository or database access, so a caller without it
    // touches nothing.
    HaDGUtil.validateEMDGPrivilege();
    // This connection is used only to validate the target; the config is built on the database
    // connection instead.
    Connection repConn = secCtx1.getConnection();
    
    // Check that the target is a valid EM target
    TargetDetails targetDetails = HaRestUtil.validateEMTarget(databaseName, repConn);
    
    // Resolve and validate associated dbTarget credential
    DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCredStr, targetDetails);
    
    // Create database connection for our dbTargetCreds 
    EMConnection m_conn = dbTargetCreds.getConnection();
    
    // if connection is invalid
    if (m_conn == null)
    {
      // Only the target GUID is logged at fine level, never the credential string.
      logger.fine(MessageFormat.format("Invalid credentials. Error: Could not get the database {0} connection.", targetDetails.getTargetGuid()));
      // A null connection is reported as an authentication failure, not as a missing target.
      throw new NotAuthenticatedException("NotAuthenticated", HaRestUtil.getMessageForKey("MISSING_OR_INVALID_CREDS"));
    }
    boolean configReturned = false;
    try {
    // The SYSDG role is checked on the target database itself, after the connection exists and
    // before the config is built.
    HaDGUtil.validateSYSDGRole(m_conn);
    
    // create the appropriate DGConfig class based on real-time data
    Config config = DGConfigFactory.createConfig(m_conn, targetDetails.getTargetName(), targetDetails.getTargetType(), dbTargetCreds, loc, uriInfo);
    
    // Only PDB-level configurations are returned; any other type, CDBDG and NONE included, ends in
    // the not-supported error, and the connection opened for it is closed.
    if(Config.ConfigType.PDBDG != config.getConfigType()) {
        throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));
    }
    configReturned = true;
    return config;
    } finally {
      if (!configReturned) {
        try {
          m_conn.close();
        } catch (SQLException e) {
          logger.error("Failed to close target database connection", e);
        }
      }
    }

  }
  
}
