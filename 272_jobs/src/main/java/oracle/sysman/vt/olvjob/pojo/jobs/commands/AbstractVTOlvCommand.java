package oracle.sysman.vt.olvjob.pojo.jobs.commands;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;
import oracle.sysman.vt.olvservice.target.entity.OlvTargetManageableEntity;

import org.apache.log4j.Logger;

/**
 * Base of 272's job commands, as 259's AbstractVTCommand and 287's AbstractVtPcaCommand: the
 * job runs it as a CommandExecutor with the job owner's connection, and it hands the parameters
 * to executeVTOlvCommand; output and error lines go to the job's writers, and parameters are
 * added to the job for its later steps.
 */
public abstract class AbstractVTOlvCommand implements CommandExecutor
{
  protected CommandManager m_oManager;
  protected Connection m_oConnection;
  protected final static Logger LOGGER = Logger.getLogger("em.vt_jobs");
  public final static String LINE_SEPARATOR = System.getProperty("line.separator");
  public static final String MGMT_TARGET_OWNER_SQL = "SELECT owner from mgmt_targets  WHERE target_name = ? and target_type = ?";

  protected Connection getConnection()
  {
    return m_oConnection;
  }

  protected CommandManager getCommandManager()
  {
    return m_oManager;
  }

  public final int[] executeCommand(String commandName, HashMap cmdParams, CommandManager manager)
  {
    try {
      m_oManager = manager;
      try {
        m_oConnection = EMSecurityContext.getConnection();
      }
      catch (SQLException sqe) {
        LOGGER.error("Error extracting connection for the job. [" + sqe.getMessage() + "]", sqe);
        return new int[] { 4, 7 };
      }
      return executeVTOlvCommand(cmdParams);
    } finally {
      if (m_oConnection != null) {
        try {
          m_oConnection.close();
        }
        catch (SQLException sqle) {
          LOGGER.warn("Error while trying to close job owner connection", sqle);
        }
      }
    }
  }

  protected abstract int[] executeVTOlvCommand(HashMap cmdParams);

  protected boolean writeOutput(List<String> msg)
  {
    if (msg != null) {
      for (String line : msg) {
        writeOutput(line);
      }
    }
    return true;
  }

  protected boolean writeOutput(String output)
  {
    if (output == null) {
      return true;
    }
    Writer outputWriter = null;
    try {
      outputWriter = m_oManager.getOutputWriter(m_oConnection);
      if (outputWriter == null) {
        LOGGER.error("output writer is null");
        return false;
      }
      outputWriter.write(output);
      outputWriter.write(LINE_SEPARATOR);
      return true;
    }
    catch (SQLException | IOException e) {
      LOGGER.error("Error writing job output writer", e);
      return false;
    }
    finally {
      try {
        if (outputWriter != null) {
          outputWriter.close();
          m_oConnection.commit();
        }
      }
      catch (SQLException | IOException e) {
        LOGGER.error("Error closing job output writer", e);
        return false;
      }
    }
  }

  protected boolean writeError(String error, Exception ex)
  {
    return (writeError(error) && writeError(ex));
  }

  protected boolean writeError(Exception ex)
  {
    return writeError(ex.getMessage());
  }

  protected boolean writeError(String error)
  {
    if (error == null) {
      return true;
    }
    Writer errorWriter = null;
    try {
      errorWriter = m_oManager.getErrorWriter(m_oConnection);
      errorWriter.write(error);
      errorWriter.write(LINE_SEPARATOR);
      return true;
    }
    catch (SQLException | IOException e) {
      LOGGER.error("Error writing job error writer", e);
      return false;
    }
    finally {
      try {
        if (errorWriter != null) {
          errorWriter.close();
          m_oConnection.commit();
        }
      }
      catch (SQLException | IOException e) {
        LOGGER.error("Error closing job error writer", e);
        return false;
      }
    }
  }

  protected void setOMSReadContext(String targetName, String targetType) throws EMOLVCommunicationServiceException
  {
    EMOLVIntegrationContext.setOMSReadContext(targetName, targetType);
  }

  public void printEntities(OlvTargetManageableEntity[] entities)
  {
    if ((entities == null) || (entities.length == 0)) {
      return;
    }
    for (OlvTargetManageableEntity entity : entities) {
      writeOutput(entity.getName() + "  ,  " + entity.getType());
    }
  }

  protected void addScalarParam(String paramName, String paramValue) throws SQLException {
    getCommandManager().addJobParams(new Parameter[] { new Parameter(paramName, paramValue) });
  }

  protected void addVectorParams(String vectorParamName, Collection<String> vectorParamValue) throws SQLException {
    if ((vectorParamValue == null) || (vectorParamValue.size() == 0)) {
      LOGGER.debug("addVectorParams: Empty param list for param name " + vectorParamName);
      return;
    }
    addVectorParams(vectorParamName, vectorParamValue.toArray(new String[0]));
  }

  protected void addVectorParams(String vectorParamName, String[] vectorParamValue) throws SQLException {
    getCommandManager().addJobParams(new Parameter[] { new Parameter(vectorParamName, vectorParamValue) });
  }

  protected String getTargetOwner(String targetName, String targetType) throws SQLException {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      stmt = getConnection().prepareStatement(MGMT_TARGET_OWNER_SQL);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      if (! rs.next())
        return null;
      return rs.getString(1);
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
  }
}
