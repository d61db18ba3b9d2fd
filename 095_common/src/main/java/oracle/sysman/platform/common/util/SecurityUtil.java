package oracle.sysman.platform.common.util;

import java.sql.Connection;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.jdbc.JDBCUtil;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

/**
 * Privilege checks against the EM repository through a PL/SQL call.
 */
public class SecurityUtil
{
  /**
   * Class logger
   */
  private static Logger log = LoggerFactory.getLogger(SecurityUtil.class);

  /**
   * SQL to check user privilege on object
   */
  private final static String CHECK_PRIV_SQL = "BEGIN ? := MGMT_USER.HAS_PRIV(?, ?, HEXTORAW(?)); END;";


  /**
   * Check for privilege on the Oracle EM object. 
   * 
   * @param privilege          - privilege name
   * @param emObjectGuid       - hex GUID of the object to check the privilege on
   * @return boolean representing status of the request
   * @throws Exception 
   */
  public static boolean checkEMPrivilege(String privilege, String emObjectGuid) throws Exception
  {
    boolean hasPrivilege = false;
    String currentUser = ExecutionContext.getEMUser();
    
    Connection conn = ExecutionContext.getConnection();
    OracleCallableStatement stmt = null; 
    log.debug("Doing privilege check for user:{} privilege:{} object:{}", currentUser, privilege, emObjectGuid);
    try {
        // The GUID is passed as a hex string and converted to RAW by HEXTORAW in the SQL, so it
        // must contain only hex digits.
        stmt = (OracleCallableStatement)conn.prepareCall(CHECK_PRIV_SQL);
        stmt.registerOutParameter(1, OracleTypes.NUMBER);
        stmt.setString(2, currentUser); 
        stmt.setString(3, privilege);
        stmt.setString(4, emObjectGuid);
        stmt.execute();
        long privilageStatus = stmt.getLong(1);
        // Any positive number from HAS_PRIV counts as granted; zero or negative counts as denied.
        if(privilageStatus > 0)
        {
          hasPrivilege = true;
        }
    }
    finally { 
      JDBCUtil.close(stmt);
      // An injected connection belongs to the caller and is left open; only a connection obtained
      // here is closed.
      if (! ExecutionContext.isConnectionInjected()) {
        JDBCUtil.close(conn);
      }
    }
    log.debug("Done privilege check for user:{} privilege:{} object:{} result:{}", currentUser, privilege, emObjectGuid, hasPrivilege);
    return hasPrivilege;
  }
}
