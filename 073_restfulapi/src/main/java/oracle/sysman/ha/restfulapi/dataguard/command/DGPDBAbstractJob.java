/*
 * Base class for long-running PDB Data Guard jobs run by the job framework. It reads the primary
 * database's target name and type from the command parameters, looks up that target's "CDBCred"
 * credential reference through the CommandManager, and opens a connection to the primary database
 * with it. Subclasses override validateRuntimeParameters to read their own parameters first and
 * then call this version. They also fill m_repConn and are responsible for closing both
 * connections. The validation result is 0 on success, 1 when a required parameter is missing, and
 * 2 when the credential lookup or the connection fails.
 */
package oracle.sysman.ha.restfulapi.dataguard.command;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emInternalSDK.db.conn.DBConnectionUtil;
import oracle.sysman.emInternalSDK.db.conn.InvalidArgumentException;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.util.logging.Logger;

public abstract class DGPDBAbstractJob implements CommandExecutor, LongRunningCommand
{
  private static final Logger logger = Logger.getLogger("oracle.sysman.ha.restfulapi.dataguard.command.DGPDBOperationJob");

  /* -- status codes */
  protected static final int JOB_RUNNING = 5;
  /**
   * JOB_SUCCESS and JOB_FAILURE are reused by subclasses as the first element of the status pair
   * that executeCommand returns.
   */
  protected static final int JOB_SUCCESS = 0;
  protected static final int JOB_FAILURE = 3;

  private int m_stepStatus = JOB_RUNNING;
  private int m_statusCode = JOB_SUCCESS;

  /**
   * Never set here; subclasses take it from the CommandManager's context connection.
   */
  protected Connection m_repConn = null;
  /**
   * Opened only at the end of validateRuntimeParameters, so it stays null whenever validation
   * returns 1 or 2.
   */
  protected Connection m_primaryDBConn = null;

  /**
   * Holds the reference looked up under the "CDBCred" key for the primary target.
   */
  protected EMCredentialReference m_pdbCredRef = null;

  /** Target Name of the primary Database */
  protected String m_primaryTargetName = null;

  /** Target type of the primary Database */
  protected String m_primaryTargetType = null;
  /** the pdb (singular) in the mgt target */
  protected String m_pdbUniqueName = null;

  /**
   * Filled by subclasses from CDB_UNIQUE_NAME_PARAM; this class does not read it.
   */
  protected String m_cdbUniqueName = null;
  //------------------------------------------------------------------------------
  // Parameter names
  //------------------------------------------------------------------------------

  /** Name of the primary database parameter */
  protected static final String PRIMARY_DATABASE_PARAM = "primaryDBName";

  /** Name of the primary target type parameter */
  protected static final String PRIMARY_TARGET_TYPE_PARAM = "primaryTargetType";

  /**
   * Read by subclasses, not by this base class.
   */
  protected static final String PDB_UNIQUE_NAME_PARAM = "pdbUniqueName";

  protected static final String CDB_UNIQUE_NAME_PARAM = "cdbUniqueName";

  /**
   * The order matters: both names must be present before the credential lookup, because
   * getCredentialReference returns null for a null name or type.
   */
  protected int validateRuntimeParameters(HashMap commandParameters, String[] output, CommandManager cManager)
  {

    // The field is assigned inside the test, so a missing value leaves it null and stops
    // validation with code 1.
    if ((m_primaryTargetName = CommandHelper.getStringParam(commandParameters, PRIMARY_DATABASE_PARAM, output)) == null)
    {
      return 1;
    }

    if ((m_primaryTargetType = CommandHelper.getStringParam(commandParameters, PRIMARY_TARGET_TYPE_PARAM, output)) == null)
    {
      return 1;
    }

    // Connect to the primary database with its CDB credentials

    EMCredential cred = null;

    try
    {
      // Returns null when any argument is null or the lookup fails; that case returns 2.
      m_pdbCredRef = getCredentialReference(cManager, m_primaryTargetName, m_primaryTargetType, "CDBCred");
      if (m_pdbCredRef == null)
      {
        return 2;
      }
      // A failure while resolving the reference throws EMCredentialException and is mapped to code
      // 2 below.
      cred = m_pdbCredRef.getCredential();

      // Opening the connection last means that any earlier early return leaves it null.
      m_primaryDBConn = (EMConnection) DBConnectionUtil.getConnection(m_primaryTargetName, m_primaryTargetType, cred);
    }
    catch (EMCredentialException e)
    {
      logger.severe("DGPDBOperationJob: prmy DB Creds: EMCredentialException: ", e);
      return 2;
    }
    catch (InvalidArgumentException e)
    {
      logger.severe("DGPDBOperationJob: prmy DB Connection: InvalidAargumentException: ", e);
      return 2;
    }
    catch (SQLException e)
    {
      logger.severe("DGPDBOperationJob: prmy DB Connection: SQLException: ", e);
      return 2;
    }
    // Numerically 0, the same value callers compare against with "errCode > JOB_SUCCESS".
    return JOB_SUCCESS;
  }

  /**
   * Helper method to get credential reference from the command manager
   * 
   * @param cmgr
   *          command manager object
   * @param targetName
   *          target name
   * @param targetType
   *          target type
   * @param appCredKey
   *          credential key
   * @return
   *          credential reference object, or null
   * @throws EMCredentialException
   *           thrown for generic credential failure
   */
  public static EMCredentialReference getCredentialReference(CommandManager cmgr, String targetName, String targetType, String appCredKey)
      throws EMCredentialException
  {
    EMCredentialReference credRef = null;

    // If any argument is null, the lookup is skipped and null is returned, with nothing logged.
    if ((cmgr != null) && (targetName != null) && (targetType != null) && (appCredKey != null))
    {
      try
      {
        Target t = new Target(targetName, targetType);
        credRef = cmgr.getCredentialReference(appCredKey, t);
        // A reference of the set type is told which target it is for; any other kind of reference
        // is returned unchanged.
        if ((credRef != null) && (credRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET))
        {
          EMCredentialReferenceForCredSet credRefSet = (EMCredentialReferenceForCredSet) credRef;
          credRefSet.setTargetName(targetName, targetType);
        }
      }
      catch (SQLException sqle)
      {
        // SQL and credential-framework failures are logged and turned into a null result, so only
        // EMCredentialException escapes to the caller.
        StandbyUtil.logger.error("DGPDBOperationJob.getCredentialReference: SQLException: ", sqle);
        return null;
      }
      catch (CredentialException ce)
      {
        StandbyUtil.logger.error("DGPDBOperationJob.getCredentialReference: CredentialException: ", ce);
        return null;
      }
    }
    return credRef;
  }
}
