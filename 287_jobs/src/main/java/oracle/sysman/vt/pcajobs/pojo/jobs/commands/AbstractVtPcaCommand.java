/*
 * Shared base for job step commands: executeCommand stores the command name and manager, records
 * the job id and name in EMPCAJobInfoContext, opens a connection from EMSecurityContext, runs the
 * subclass's executeVTCommand and then closes that connection. The helpers share those fields:
 * output and error lines go through writers the manager opens on the connection, and each write
 * commits it; write contexts, owner and EMD URL lookups and job parameter additions also rely on
 * them. Because the connection is closed when executeCommand ends, helpers that use it must be
 * called from inside executeVTCommand. The two UUID lookups use the execution context's connection
 * instead.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sql.CLOB;
import oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.client.EMOVMIntegrationContextUtil;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationErrorCodes;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContextUtil;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationService;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAJobInfoContext;
import oracle.sysman.vt.pcaintegration.pojo.api.IntegrationManager;
import oracle.sysman.vt.pcaintegration.pojo.beans.PCABean;

import org.apache.log4j.Category;

/*************************************************************
 * 
 * This is the abstract base class of all VT PCA commands
 * 
 ************************************************************/

public abstract class AbstractVtPcaCommand implements CommandExecutor
{
  /**
   * Set at the start of each executeCommand; until then it and m_oManager are null, so getJobId,
   * getExecutionId and getJobName throw NullPointerException if called earlier.
   */
  protected String m_sName; // Command Name
  protected CommandManager m_oManager; // CommandManager object
  /**
   * Opened for each executeCommand call and closed when it returns; afterwards the field still
   * refers to the closed connection, so it is only usable during executeVTCommand.
   */
  protected Connection     m_oConnection;

  protected final static Category LOGGER = Category.getInstance("em.vt_jobs");
  public final static String      CHK_LOG        = "Check log for more details.";
  public final static String      LINE_SEPARATOR = System.getProperty("line.separator");

  public static final String VT_TARGET_TYPE_OVM_MANAGER     = "oracle_vm_manager";
  /**
   * Three binds: target type, property name, property value; yields the GUID of every target of
   * that type whose property has that value, and callers read only the first row.
   */
  public static final String OVM_GUID_FROM_UUID_SQL         =
      "select t.target_guid as TARGET_GUID from mgmt_target_properties p,mgmt_targets t "
    + "  where t.target_type=? and t.target_guid=p.target_guid and "
    + "        p.property_name = ? and p.property_value= ?";
  /**
   * Same join and binds as the GUID query, but returns target names.
   */
  public static final String GVM_TARGET_NAME_FROM_UUID_SQL =
  "select t.target_name as TARGET_NAME from mgmt_target_properties p,mgmt_targets t "
  + "  where t.target_type=? and t.target_guid=p.target_guid and "
  + "        p.property_name = ? and p.property_value= ?";
  /**
   * Binds target name then target type; callers read only the first row.
   */
  public static final String   MGMT_TARGET_OWNER_SQL = "SELECT owner from mgmt_targets  WHERE target_name = ? and target_type = ?";
  public static final String EMD_URL_SQL  = "SELECT emd_url from mgmt_targets WHERE target_name = ? and target_type = ?";


  protected AbstractVtPcaCommand()
  {
  }

  protected String getCommandName()
  {
    return m_sName;
  }

  protected Connection getConnection()
  {
    return m_oConnection;
  }

  protected CommandManager getCommandManager()
  {
    return m_oManager;
  }

  public String getJobId()
  {
    return m_oManager.getJobId();
  }

  public String getExecutionId()
  {
    return m_oManager.getExecutionId();
  }

  public String getJobName()
  {
    return m_oManager.getJobName();
  }

  /**
   * Final, so the connection setup and teardown around executeVTCommand cannot be overridden;
   * returns whatever executeVTCommand returns, or the pair {4, 7} when no connection could be
   * obtained.
   */
  public final int[] executeCommand(String commandName, HashMap cmdParams, CommandManager manager)
  {
    try {
      m_sName = commandName;
      m_oManager = manager;
      
      String jobId = manager.getJobId();
      String jobName = manager.getJobName();
      // Set before the connection is opened and before any subclass code runs.
      EMPCAJobInfoContext.setContext(jobId, jobName);

      try {
        m_oConnection = EMSecurityContext.getConnection();
      }
      catch (SQLException sqe) {
        LOGGER.error("Error extracting connection for the job. [" + sqe.getMessage() + "]", sqe);
        // The finally block below still runs on this early return.
        return new int[] { 4, 7 };
      }
      
      return executeVTCommand(cmdParams);
    } finally {
      // The close runs whether executeVTCommand returns normally or throws; a close failure is
      // only logged, so it never replaces the result.
      if (m_oConnection != null) {
        try {
          m_oConnection.close();
        }
        catch (SQLException sqle) {
          LOGGER.warn("Error while trying to close job owner connection", sqle); // ignore
        }
      }
    }
  }

  /**
   * Subclass work, called with m_oConnection open; its array is returned unchanged by
   * executeCommand.
   */
  protected abstract int[] executeVTCommand(HashMap cmdParams);

  /**************************************************************************
   * writeOutput
   */
  protected boolean writeOutput(Map<String, String> msgs) {
    if (msgs != null) {
      for (String key : msgs.keySet()) {
        writeOutput(key + "=>" + msgs.get(key));
      }
    }
    return true;
  }
  
  /**************************************************************************
   * writeOutput
   */
  protected boolean writeOutput(PCABean bean) {
    // Hands the bean's job list to the matching overload; a null bean writes nothing, and the
    // result is true either way.
    if (bean != null) {
      writeOutput(bean.getJobs());
    }
    return true;
  }
  
  /**************************************************************************
   * writeOutput
   */
  protected boolean writeOutput(OVMJobResult result) {
    // Same as the PCABean overload, using the result's job list.
    if (result != null) {
      writeOutput(result.getJobs());
    }
    return true;
  }

  /******************************************************************
   * writeOutput
   */
  protected boolean writeOutput(List<String> msg)
  {
    // One line per element; null elements are skipped by the String overload, and the individual
    // write results are ignored.
    if (msg != null) {
      for (String line : msg) {
        writeOutput(line);
      }
    }
    return true;
  }

  /******************************************************************
   * writeOutput
   */
  protected boolean writeOutput(String output)
  {
    if (output == null) {
      return true;
    }

    Writer outputWriter = null;
    try {
      outputWriter = m_oManager.getOutputWriter(m_oConnection);

      // Returning here leaves outputWriter null, so the finally block neither closes nor commits.
      if (outputWriter == null) {
        LOGGER.error("output writer is null");
        return false;
      }
      outputWriter.write(output);
      outputWriter.write(System.getProperty("line.separator"));
  
      return true;
    }
    catch (SQLException sqle) {
      LOGGER.error("Error writing job output writer", sqle);
      return false;
    }
    catch (IOException ioe) {
      LOGGER.error("Error extracing job output writer.", ioe);
      return false;
    }
    finally {
      // A return inside this finally replaces the try block's result, so a failed close or commit
      // turns an otherwise successful write into false.
      try {
        if (outputWriter != null) {
          outputWriter.close();
          // The commit covers the whole shared connection, so any uncommitted work a subclass has
          // done on m_oConnection is committed together with this line.
          m_oConnection.commit();
        }
      }
      catch (SQLException sqle) {
        LOGGER.error("Error commiting output writer", sqle);
        return false;
      }
      catch (IOException ioe) {
        LOGGER.error("Error closing job output writer", ioe);
        return false;
      }
    }
  }

  /**************************************************************************
   * writeError
   */
  protected boolean writeError(String error, Exception ex)
  {
    // The && short-circuits: if writing the text fails, the exception is not written.
    return (writeError(error) && writeError(ex));
  }

  /**************************************************************************
   * writeError
   */
  protected boolean writeError(Exception ex)
  {
    // When ex or its direct cause is an EMPCACommunicationServiceException, its job list goes to
    // the output stream first; deeper causes are not examined. The message then goes to the error
    // stream, where a null message writes nothing and returns true; ex itself must not be null.
    if (ex instanceof EMPCACommunicationServiceException) {
      EMPCACommunicationServiceException ovmex = (EMPCACommunicationServiceException)ex;
      writeOutput(ovmex.getJobs());
    } else if (ex.getCause() instanceof EMPCACommunicationServiceException) {
      EMPCACommunicationServiceException ovmex = (EMPCACommunicationServiceException)ex.getCause();
      writeOutput(ovmex.getJobs());
    }
    return writeError(ex.getMessage());
  }

  /**************************************************************************
   * writeError
   */
  protected boolean writeError(String error)
  {
    // Same flow as writeOutput(String) but through the manager's error writer: null text is a
    // no-op returning true, SQL or IO errors return false, and each write closes the writer and
    // commits the shared connection.
    if (error == null) {
      return true;
    }

    Writer errorWriter = null;
    try {
      errorWriter = m_oManager.getErrorWriter(m_oConnection);
      errorWriter.write(error);
      errorWriter.write(System.getProperty("line.separator"));
  
      return true;
    }
    catch (SQLException sqle) {
      LOGGER.error("Error writing job error writer", sqle);
      return false;
    }
    catch (IOException ioe) {
      LOGGER.error("Error extracing job error writer.", ioe);
      return false;
    }
    finally {
      // As in writeOutput, a failure here overrides the earlier true result.
      try {
        if (errorWriter != null) {
          errorWriter.close();
          m_oConnection.commit();
        }
      }
      catch (SQLException sqle) {
        LOGGER.error("Error commiting error writer", sqle);
        return false;
      }
      catch (IOException ioe) {
        LOGGER.error("Error closing job error writer", ioe);
        return false;
      }
    }
  }

  /*********************************************************************************************
   * getTargetProperty
   *********************************************************************************************/
  public String getTargetProperty(String targetName, String targetType, String propertyName) throws TargetException, Exception
  {
    // Reads one property from the target instance TargetManager returns for the given name and
    // type; a null TargetManager raises a plain Exception.
    TargetManager targetManager = TargetManager.getInstance();
    if (targetManager == null) {
      throw new Exception("Error getting target manager");
    }

    // Get target instance.
    TargetInstance tInst = targetManager.getTargetInstance(targetName, targetType);
    String propertyValue = tInst.getProperty(propertyName);

    return propertyValue;
  }

  /*********************************************************************************************
   * getTargetGuid
   *********************************************************************************************/
  public String getTargetGuid(String targetName, String targetType) throws TargetException, Exception
  {
    String retString = null;

    // The GUID is resolved through EntityManager with m_oConnection, so this must run while that
    // connection is open.
    EntityManager entityManager = EntityManager.instance();
    if (entityManager == null) {
      throw new Exception("Error getting Entity Manager.");
    }

    // ManageableEntity takes type first and name second, the reverse of this method's parameters.
    ManageableEntity entity = new ManageableEntity(targetType, targetName);
    if (entity == null) {
      throw new Exception("Error getting ManageableEntity.");
    }

    retString = entityManager.getEntityGuid(m_oConnection, entity);

    return retString;
  }

  protected String getOvmManagerNameFromVTView(String targetGuid)
  {
    // Returns the manager name from the first matching row, or null when no row matches or any
    // exception occurs; errors are written to the job error output and logged rather than thrown.
    String ovmmName = null;

    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    try {
      // HEXTORAW means targetGuid must be given as a hexadecimal string.
      String sql = "select POVM_MANAGER_TARGET_NAME from VT_GVM_FLAT_NO_STATE_ASSOC "
          + "where TARGET_GUID = HEXTORAW(?)";

      pStmt = m_oConnection.prepareStatement(sql);
      pStmt.setString(1, targetGuid);

      rSet = pStmt.executeQuery();

      if (rSet != null && rSet.next()) {
        ovmmName = rSet.getString(1);
      }

    }
    catch (Exception e) {
      writeError("Error retrieving the OVM Manager name for GVM Guid" + targetGuid);
      LOGGER.error("Error retrieving the OVM Manager name for GVM Guid" + targetGuid, e);
    }
    finally {
      // Statement and result set are released on both success and failure.
      JDBCUtil.close(pStmt, rSet);
    }
    return ovmmName;
  }

  /****************************************************************************************************************
   * setOMSReadContext
   ****************************************************************************************************************/
  protected void setOMSReadContext(String targetName, String targetType) throws EMPCACommunicationServiceException
  {
    // Unlike the write variants, no connection is passed here.
    EMPCAIntegrationContext.setOMSReadContext(targetName, targetType);
  }

  /****************************************************************************************************************
   * setOMSWriteContext
   ****************************************************************************************************************/
  protected void setOMSWriteContext(String targetName, String targetType) throws EMPCACommunicationServiceException
  {
    // Passes the open job connection, so call this only during executeVTCommand.
    EMPCAIntegrationContextUtil.setOMSWriteContext(targetName, targetType, getConnection());
  }

  /****************************************************************************************************************
   * setOMSWriteContextForOVM
   **************************************************************************************************************/
  protected void setOMSWriteContextForOVM(String targetName, String targetType) throws EMOVMCommunicationServiceException
  {
    // OVM counterpart of setOMSWriteContext, likewise bound to the job connection.
    EMOVMIntegrationContextUtil.setOMSWriteContext(targetName, targetType, getConnection());
  }

  /****************************************************************************************************************
   * setOMSReadContextForOVM
   ****************************************************************************************************************/
  protected void setOMSReadContextForOVM(String targetName, String targetType) throws EMPCACommunicationServiceException, EMOVMCommunicationServiceException
  {
    // OVM counterpart of setOMSReadContext; like it, no connection is passed.
    EMOVMIntegrationContext.setOMSReadContext(targetName, targetType);
  }

  /****************************************************************************************************************
   * setOMSWriteContextAsync
   ****************************************************************************************************************/
  protected void setOMSWriteContextAsync(String targetName, String targetType) throws EMPCACommunicationServiceException {
    // Async write context with the command channel disabled.
    setOMSWriteContextAsync(targetName, targetType, false);
  }

  /****************************************************************************************************************
   * setOMSWriteContextAsyncCommandChannel
   * 
   * sets the async write context with the command channel enabled
   * 
   ****************************************************************************************************************/
  protected void setOMSWriteContextAsyncCommandChannel(String targetName, String targetType) throws EMPCACommunicationServiceException {
    setOMSWriteContextAsync(targetName, targetType, true);
  }

  /****************************************************************************************************************
   * setOMSWriteContextAsync
   ****************************************************************************************************************/
  private void setOMSWriteContextAsync(String targetName, String targetType, boolean commandChannel) throws EMPCACommunicationServiceException
  {
    //Get EMD URL as it is needed
    String emdUrl = null;
    try {
      // The EMD URL is looked up first; a SQL failure is logged and rethrown as
      // EMPCACommunicationServiceException with code 1047 and the target name and type in the
      // message, while a target with no row gives a null URL that is passed on unchanged.
      emdUrl = getEmdUrl(targetName, targetType);
    }
    catch (SQLException sqe) {
      LOGGER.warn("Failed to get EMD URL for " + targetName + ":" + targetType, sqe);
      throw new EMPCACommunicationServiceException(1047,
          EMPCACommunicationErrorCodes
              .messageFormatWithParams("Error while getting emd url for {0}:{1}", new Object[] { targetName, targetType }));
    }

    //Set the context now.
    EMPCAIntegrationContextUtil.setOMSWriteAsyncContext(targetName, targetType, getConnection(), getCommandManager().getStepId(),
        commandChannel, emdUrl);
  }

  /******************************************************************************
   * getIntegrationManager
   * @param managerId
   * @throws EMPCACommunicationServiceException 
   ******************************************************************************/
  public IntegrationManager getIntegrationManager(String managerId) throws EMPCACommunicationServiceException
  {
    // Looks the manager up by id in the EMPCAIntegrationService singleton; exceptions from the
    // lookup propagate to the caller.
    return EMPCAIntegrationService.getInstance().getManagerById(managerId);
  }

  /******************************************************************
   * printEntities
   ******************************************************************/
  public void printEntities(ManageableEntity[] entities)
  {
    // Writes one line per entity as name, two spaces, comma, two spaces, type: e.g. name db1 and
    // type host give "db1  ,  host"; null or empty arrays write nothing.
    if ((entities == null) || (entities.length == 0)) {
      return;
    }

    for (ManageableEntity entity : entities) {
      writeOutput(entity.getName() + "  ,  " + entity.getType());
    }
  }

  protected void addScalarParam(String paramName, String paramValue) throws SQLException {
    // Adds a single named job parameter through the command manager; SQL errors propagate.
    getCommandManager().addJobParams(new Parameter[] { new Parameter(paramName, paramValue) });
  }

  /**
   * Adds the given values as a vector job parameter.
   * 
   * @param vectorParamName
   *          - the name of the param
   * @param vectorParamValue
   *          List of values that belong to the parameter. Can be null or empty if there are no
   *          values.
   */
  protected void addVectorParams(String vectorParamName, Collection<String> vectorParamValue) throws SQLException {
    if ((vectorParamValue == null) || (vectorParamValue.size() == 0)) {
      LOGGER.debug("addVectorParams: Empty param list for param name " + vectorParamName);
      // Returning here means no parameter is added at all, rather than an empty vector.
      return;
    }

    addVectorParams(vectorParamName, vectorParamValue.toArray(new String[0]));
  }

  /**
   * Adds the given values as a vector job parameter.
   * 
   * @param vectorParamName
   *          - the name of the param
   * @param vectorParamValue
   *          values that belong to the parameter.
   */
  protected void addVectorParams(String vectorParamName, String[] vectorParamValue) throws SQLException {
    // No empty check in this overload: the array is passed to the manager as given.
    getCommandManager().addJobParams(new Parameter[] { new Parameter(vectorParamName, vectorParamValue) });
  }

  /**
   * Get the emd URL for the given target.
   * 
   * @param targetName
   * @param targetType
   * @return
   * @throws SQLException
   */
  protected String getEmdUrl(String targetName, String targetType) throws SQLException {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(EMD_URL_SQL);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      // A target with no row gives null; otherwise only the first row's value is returned.
      if (! rs.next())
        return null;
      return rs.getString(1);
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Get the owner for the given target.
   * 
   * @param targetName
   * @param targetType
   * @return
   * @throws SQLException
   */
  protected String getTargetOwner(String targetName, String targetType) throws SQLException {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(MGMT_TARGET_OWNER_SQL);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      // No row gives null; otherwise only the first row's owner is returned.
      if (! rs.next())
        return null;
      return rs.getString(1);
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Gets a string version of a large param.
   * 
   * @param parameterName
   * @return The param value as a string.
   * @throws SQLException
   */
  protected String getLargeParameterAsString(String parameterName) throws SQLException {

    // Fetched for the current job and execution ids; getSubString counts from position 1, so start
    // 1 with the full length returns the whole text, with the length cast to int. A parameter with
    // no CLOB yields null.
    CLOB largeParam = JobManager.instance().getLargeParameter(getConnection(), getCommandManager().getJobId(), getCommandManager().getExecutionId(), parameterName);
    if (largeParam != null) {
      return largeParam.getSubString(1L, (int) largeParam.length());
    }
    return null;
  }

  /**
   * Get the OVM Manager target guid from its OVM UUID.
   * 
   * @param uuid
   * @return OVM Manager target guid for the given uuid.
   * @throws SQLException
   */
  protected String getOVMManagerTargetGuidFromUuid(String uuid) throws SQLException {
    String targetGuid = null;
    PreparedStatement stmt = null;
    ResultSet rSet = null;
    try {
      // Uses the execution context's connection rather than m_oConnection, so this lookup does not
      // depend on the connection executeCommand opened.
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();

      stmt = conn.prepareStatement(OVM_GUID_FROM_UUID_SQL);
      // Binds type oracle_vm_manager and property OVMTargetUuid; only the first matching row's
      // GUID is returned, and no match gives null.
      stmt.setString(1, VT_TARGET_TYPE_OVM_MANAGER);
      stmt.setString(2, "OVMTargetUuid");
      stmt.setString(3, uuid);

      rSet = stmt.executeQuery();

      if (rSet.next()) {
        targetGuid = rSet.getString("TARGET_GUID");
      }
    }
    finally {
      JDBCUtil.close(stmt, rSet);
    }
    return targetGuid;
  }

  /**
   * Get the guest VM target name from its OVM UUID.
   * @param uuid
   * @return target name
   * @throws SQLException
   */
  protected String getGVMTargetNameFromUuid(String uuid) throws SQLException {
    String targetName = null;
    PreparedStatement stmt = null;
    ResultSet rSet = null;
    try {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();

      stmt = conn.prepareStatement(GVM_TARGET_NAME_FROM_UUID_SQL);
      // Same lookup for oracle_vm_guest targets, returning the first matching target name or null.
      stmt.setString(1, "oracle_vm_guest");
      stmt.setString(2, "OVMTargetUuid");
      stmt.setString(3, uuid);

      rSet = stmt.executeQuery();

      if (rSet.next()) {
        targetName = rSet.getString("TARGET_NAME");
      }
    }
    finally {
      JDBCUtil.close(stmt, rSet);
    }
    return targetName;
  }

}
