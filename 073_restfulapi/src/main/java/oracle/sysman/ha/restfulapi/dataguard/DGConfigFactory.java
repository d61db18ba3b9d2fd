/*
 * Builds the Data Guard configuration object for a database connection by asking HaDGUtil which
 * kind of configuration the database runs and creating the matching Config implementation. A
 * CDB-level configuration gets a CDBDGConfig23. A PDB-level one gets a PDBDGConfig23 only when the
 * connection reports release 23.0.0.0.0 or higher; otherwise it fails with an HaDGException, as
 * any other type does. The new config is then stamped with the target name and type. A SQL failure
 * while the type is detected is logged with its ORA text and rethrown as an HaDGException that
 * carries the SQL error code.
 */
package oracle.sysman.ha.restfulapi.dataguard;

import java.sql.SQLException;
import java.util.Locale;

import javax.ws.rs.core.UriInfo;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.dg.util.DGUtil;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.dataguard.svc.CDBDGConfig23;
import oracle.sysman.ha.restfulapi.dataguard.svc.Config;
import oracle.sysman.ha.restfulapi.dataguard.svc.PDBDGConfig23;
import oracle.sysman.ha.restfulapi.dataguard.util.DbTargetAuth;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;

/**
 * Factory for DG config objects.
 */
public class DGConfigFactory
{
  //-- logger
  private static final Logger logger = Logger.getLogger("oracle.sysman.ha.restfulapi.dataguard.DGConfigFactory");

  /**
   * Create a DG config 
   * @param targetName
   * @param targetType
   *          Database target/host target
   * @return
   *          Config
   * @throws HaDGException 
   */
  public static Config createConfig(OracleConnection oconn, String targetName,
      String targetType, DbTargetAuth.Creds dbTargetCreds, Locale locale, UriInfo uriInfo) throws HaDGException
  {
    // A PDB configuration on a release below 23.0.0.0.0 is reported as an HaDGException.
    Config config = null;

    try
    {
      // Any SQLException from this detection lands in the catch below, so callers only ever see
      // HaDGException.
      Config.ConfigType configType = HaDGUtil.getConfigType(oconn);

      if (configType == Config.ConfigType.CDBDG)
      {
        config = new CDBDGConfig23(oconn, locale, uriInfo);
      }
      else if (configType == Config.ConfigType.PDBDG)
      {
        // The connection must really be an EMConnection, or this cast throws ClassCastException,
        // which is not caught here.
        boolean is23c = ((EMConnection) oconn).isVersionEqualOrHigher("23.0.0.0.0");
        // dbTargetCreds is dereferenced only on this 23+ branch, so a CDB configuration can be
        // built with it null.
        if(is23c)
          config = new PDBDGConfig23(oconn, dbTargetCreds.getDbCredsRef(), locale, uriInfo);
        else
        {
          logger.severe("PDB Data Guard configuration is not supported for database release below 23.0.0.0.0.");
          // The same message key as the invalid-type case is used, with the target given as
          // "name:type", for example "db1:oracle_database".
          throw new HaDGException("", HaDGUtil.getMessageForKey("ERROR_FETCHING_CONFIG_TYPE", targetName + ":" + targetType));
        }
      }
      else
      {
        logger.severe("Got invalid ConfigType " + configType + " for database.");
        throw new HaDGException("", HaDGUtil.getMessageForKey("ERROR_FETCHING_CONFIG_TYPE", targetName + ":" + targetType));
      }
      // Reached only with config assigned, because every branch that leaves it null throws first.
      config.setTargetName(targetName);
      config.setTargetType(targetType);

    }
    catch (SQLException se)
    {
      String sqlErrorMsg = DGUtil.getSQLErrorMsg(oconn, se.getErrorCode());
      logger.severe("Error running getConfigType " + "ORA-" + se.getErrorCode() + sqlErrorMsg);
      // The exception code is the numeric SQL error as text; for example, error 942 becomes "942".
      throw new HaDGException(se.getErrorCode() + "", HaDGUtil.getMessageForKey("ERROR_FETCHING_CONFIG_TYPE", targetName + ":" + targetType));
    }

    return config;
  }
}
