/*
 * A job procedure step that takes a delete request ID, finds the service instances recorded under
 * that request's parent request, and passes their details to the configuration data of an inner
 * cleanup procedure. execute first gets the repository connection, then the job log writers, which
 * are obtained through that connection. It then reads and validates ssaRequestId, lists the target
 * GUIDs from SSA_REQUEST_TARGETS, and resolves each GUID to a name and type in
 * GC_MANAGEABLE_ENTITIES. When at least one instance is found, it writes the first instance's name
 * and type into the wrapper's variables, copies five wrapper variables into the same-named
 * variables of cleanupDPConfigData, and sets that data's "targets" variable to the comma-joined
 * GUIDs. Missing or locked variables and SQL errors become ProcedureException, while finding no
 * instances is only logged.
 */
package oracle.sysman.ssa.xaas.model.dp.func;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class CalculateTargetGuids implements Function 
{
  private static Logger LOGGER = Logger.getLogger(CalculateTargetGuids.class);
  
  /**
   * Names of job variables. ssaRequestId, the two ssaTarget names and the two zone names are read
   * from or written to the wrapper procedure. cleanupDPConfigData holds the inner cleanup
   * procedure's ConfigData, and "targets" is a variable inside that ConfigData.
   */
  private static final String VARIABLE_REQUEST_ID = "ssaRequestId";
  private static final String VARIABLE_CONFIG_DATA = "cleanupDPConfigData";
  private static final String VARIABLE_SI_LIST = "targets";
  private static final String VARIABLE_TARGET_NAME = "ssaTargetName";
  private static final String VARIABLE_TARGET_TYPE = "ssaTargetType";
  private static final String VARIABLE_ZONE_NAME = "zoneTargetName";
  private static final String VARIABLE_ZONE_TYPE = "zoneTargetType";
  
  /**
   * Set at the start of each execute and shared by every helper. Either writer may stay null when
   * it can't be obtained, and logging to it is then skipped without error.
   */
  private Connection m_oConnection;
  private Writer m_oOutputWriter;
  private Writer m_oErrorWriter;
  
  @Override
  public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException 
  {      
    // With no execution data nothing is read or written, and the step returns null.
    ExecutionData execData = ctx.getExecutionData();
    if (execData != null)
    {
      
      // The connection must be set first because setWriters passes it to the context to obtain the
      // writers.
      setConnection(ctx);
      setWriters(ctx);
      
      logOutput("Parsing inputs..");
      
      // Throws before any query when the variable holds a non-numeric or non-positive value, or
      // when the variable is missing.
      Long cleanUpRequestId = getRequestId(execData);
      
      logOutput("Found DELETE request ID " + cleanUpRequestId);
      logOutput("Retrieving service instances to be deleted...");
      
      List<ManageableEntity> serviceInstances = getServiceInstances(cleanUpRequestId);
      
      if (serviceInstances != null && !serviceInstances.isEmpty())
      {
        // The first GUID starts the string and each later one is prefixed with a comma. For
        // example, GUIDs A1, B2 and C3 give "A1,B2,C3", and a single GUID gives just that GUID
        // with no comma.
        String guids = serviceInstances.get(0).getUniqueId();
        
        for (int i = 1; i < serviceInstances.size(); i++) 
        {
          guids += "," + serviceInstances.get(i).getUniqueId();
        }
        logOutput("Found " + serviceInstances.size() + " to clean up: " + guids);
        // Only the first instance's name and type are stored, even when several instances are
        // found.
        setTargetName(execData, serviceInstances.get(0).getName());
        setTargetType(execData, serviceInstances.get(0).getType());
        // These copies run after the target name and type are set, so the config data receives the
        // values just written instead of the wrapper's earlier ones. Each call throws if its
        // wrapper variable or the matching inner variable is missing.
        setVariableNameToCleanupDP(execData, VARIABLE_REQUEST_ID);
        setVariableNameToCleanupDP(execData, VARIABLE_TARGET_NAME);
        setVariableNameToCleanupDP(execData, VARIABLE_TARGET_TYPE);
        setVariableNameToCleanupDP(execData, VARIABLE_ZONE_NAME);
        setVariableNameToCleanupDP(execData, VARIABLE_ZONE_TYPE);
        setServiceInstanceNamesToCleanupDP(execData, guids);
      }
      else
      {
        logOutput("No service instances found for request ID " + cleanUpRequestId + ". Nothing to clean up.");
      }
    }
    return null;
  }
  
  /**
   * Not being able to get the repository connection ends the step: it is logged and rethrown as
   * ProcedureException.
   */
  private void setConnection(ExecutionContext ctx)
    throws ProcedureException
  {
    try
    {
      m_oConnection = ctx.getConnection();
    }
    catch (SQLException sqle)
    {
      LOGGER.severe("Unable to retrieve connection to repository from ExecutionContext", sqle);
      throw new ProcedureException("Unable to retrieve connection to repository", sqle);
    }
  }
  
  /**
   * Failure here is only a warning. The step keeps running, and logOutput and logError then write
   * nothing to the job log.
   */
  private void setWriters(ExecutionContext ctx)
  {
    try
    {
      m_oOutputWriter = ctx.getOutputWriter(m_oConnection);
      m_oErrorWriter = ctx.getErrorWriter(m_oConnection);      
    }
    catch (SQLException sqle)
    {
      LOGGER.warning("Unable to get writers for output log and/or error log", sqle);
    }
    catch (IOException ioe)
    {
      LOGGER.warning("Unable to get writers for output log and/or error log", ioe);      
    }
  }
  
  /**
   * Flushes after each message so it reaches the output log right away. A write failure is logged
   * at fine level and otherwise ignored.
   */
  private void logOutput(String output)
  {
    if (m_oOutputWriter != null)
    {
      try
      {
        m_oOutputWriter.write(output);
        m_oOutputWriter.flush();
      }
      catch (IOException ioe)
      {
        LOGGER.fine("Unable to log output: " + output, ioe);
      }
    }
  }
  
  private void logError(String error)
  {
    if (m_oErrorWriter != null)
    {
      try
      {
        m_oErrorWriter.write(error);
        
        // Flush the error buffer
        m_oErrorWriter.flush();
      }
      catch (IOException ioe)
      {
        LOGGER.fine("Unable to log error: " + error, ioe);        
      }
    }
  }
  
  /**
   * Parses the wrapper's scalar value as a Long. A missing or non-scalar variable leaves requestId
   * null, and the check below rejects that. For example, "42" gives 42. "0" and "-5" parse but are
   * rejected as not positive, and "abc" fails parsing and is rethrown as ProcedureException.
   */
  private Long getRequestId(ExecutionData execData)
    throws ProcedureException
  {
    Long requestId = null;
    Variable reqIdVar = execData.getVariable(VARIABLE_REQUEST_ID);
    if (reqIdVar != null)
    {
      if (reqIdVar.getValue() instanceof ScalarValue)
      {
        String tempValue = ((ScalarValue)reqIdVar.getValue()).getActualValue();
        try
        {
          requestId = Long.parseLong(tempValue);
        }
        catch (NumberFormatException nfe)
        {
          logError("Unable to convert value from requestId variable to Long: value = " + tempValue);
          LOGGER.warning("Unable to convert value from requestId variable to Long: value = " + tempValue, nfe);
          throw new ProcedureException("Unable to convert value from requestId variable to Long: value = " + tempValue, nfe);
        }        
      }
    }
    
    if (requestId == null || requestId <= 0)
    {
      logError("Invalid request ID value. Value = " + requestId);
      throw new ProcedureException("Invalid request ID value. Value = " + requestId);
    }
    
    return requestId;
  }
  
  /**
   * Overwrites the wrapper's ssaTargetName scalar value. If the variable is missing, has no value
   * or isn't scalar, or if it is locked, this throws ProcedureException after writing to the error
   * log.
   */
  private void setTargetName(ExecutionData execData, String ssaTargetName) 
      throws ProcedureException 
  {
      Variable targetName = execData.getVariable(VARIABLE_TARGET_NAME);
      if (targetName != null && targetName.getValue() != null && (targetName.getValue() instanceof ScalarValue)) 
      {
        try 
        {
          logOutput("Setting targetName for cleanup operation..");
          ((ScalarValue)targetName.getValue()).setActualValue(ssaTargetName);
        } 
        catch (LockedVariableException lve) 
        {
          logError("Unable to set targetName. Variable is locked.");
          LOGGER.warning("Unable to set targetName (" + ssaTargetName + ") to variable " +
                         VARIABLE_TARGET_NAME , lve);
          throw new ProcedureException("Unable to set targetName (" + ssaTargetName + ") to variable " + 
                                       VARIABLE_TARGET_NAME , lve);
        }
      } else {
          logError("Wrapper DP does not have required variable.");
          throw new ProcedureException("Wrapper DP does not have required variable (" +
                                        VARIABLE_TARGET_NAME + ").");
      }
  }
  
  /**
   * Copies the wrapper variable's current scalar value into the variable with the same name inside
   * cleanupDPConfigData. Throws ProcedureException when the wrapper variable, the config data or
   * the inner variable is missing or of the wrong kind, or when the inner variable is locked.
   */
  private void setVariableNameToCleanupDP(ExecutionData execData,String variableName) 
      throws ProcedureException 
  {
      Variable variName = execData.getVariable(variableName);
      String variableValue = null;
      if (variName != null && variName.getValue() != null && (variName.getValue() instanceof ScalarValue)) 
      {
        logOutput("getting " + variableName + " for cleanup operation..");
        variableValue = ((ScalarValue)variName.getValue()).getActualValue();
        
        Variable configDataVar = execData.getVariable(VARIABLE_CONFIG_DATA);
        if (configDataVar != null && configDataVar.getValue() != null && configDataVar.getValue() instanceof ConfigData) 
        {
          ConfigData innerDPConfig = (ConfigData)configDataVar.getValue();
          
          Variable varname = innerDPConfig.getVariable(variableName);
          if (varname != null && varname.getValue() != null && varname.getValue() instanceof ScalarValue) 
          {
            try 
            {
              logOutput("Setting " + variableName + " to configuration data for cleanup operation..");
              ((ScalarValue)varname.getValue()).setActualValue(variableValue);
              // The ConfigData whose inner variable was just changed is set back on its wrapper
              // variable.
              configDataVar.setValue(innerDPConfig);
            } 
            catch (LockedVariableException lve) 
            {
              logError("Unable to set " + variableValue + " to configuration data. Variable is locked.");
              LOGGER.warning("Unable to set " + variableValue + " to variable " + variableName + 
                               " in configuration data " + VARIABLE_CONFIG_DATA, lve);
              throw new ProcedureException("Unable to set " + variableValue + " to variable " + variableName + 
                                             " in configuration data " + VARIABLE_CONFIG_DATA, lve);
            }  
          } 
          else 
          {
            logError("Configuration data for cleanup operation does not have required variable.");
            throw new ProcedureException("Configuration data for cleanup operation does not have required variable (" + variableName +").");
          }
        } 
        else 
        {
          logError("Cannot find configuration data for cleanup operation.");
          throw new ProcedureException("Cannot find configuration data (" + VARIABLE_CONFIG_DATA + ") for cleanup operation.");
        }
      } 
      else 
      {
        logError("Wrapper DP does not have required variable.");
        throw new ProcedureException("Wrapper DP does not have required variable (" + variableName  + ").");
      }
    
    
  }
  
  /**
   * Same rules as setTargetName, applied to the wrapper's ssaTargetType variable.
   */
  private void setTargetType(ExecutionData execData, String ssaTargetType) 
      throws ProcedureException 
  {
      Variable targetType = execData.getVariable(VARIABLE_TARGET_TYPE);
      if (targetType != null && targetType.getValue() != null && (targetType.getValue() instanceof ScalarValue)) 
      {
        try 
        {
          logOutput("Setting targetType for cleanup operation..");
          ((ScalarValue)targetType.getValue()).setActualValue(ssaTargetType);
        } 
        catch (LockedVariableException lve) 
        {
          logError("Unable to set targetType. Variable is locked.");
          LOGGER.warning("Unable to set targetType (" + ssaTargetType + ") to variable " +
                         VARIABLE_TARGET_TYPE, lve);
          throw new ProcedureException("Unable to set targetType (" + ssaTargetType + ") to variable " + 
                                       VARIABLE_TARGET_TYPE, lve);
        }
      } else {
          logError("Wrapper DP does not have required variable.");
          throw new ProcedureException("Wrapper DP does not have required variable (" +
                                        VARIABLE_TARGET_TYPE + ").");
      }
  }
  
  /**
   * The subquery maps the given request to its PARENT_REQUEST_ID, and the targets recorded under
   * that parent are returned. Each GUID is resolved through getManageableEntity. GUIDs with no
   * matching entity are skipped with a log message, so the list can be shorter than the row count
   * or empty. An SQL error is rethrown as ProcedureException, and the statement and result set are
   * closed in finally on every path.
   */
  private List<ManageableEntity> getServiceInstances(long requestId)
    throws ProcedureException
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      String query = "SELECT TARGET_GUID, TARGET_NAME, TARGET_TYPE FROM SSA_REQUEST_TARGETS "
                   + "WHERE REQUEST_ID IN (SELECT PARENT_REQUEST_ID FROM SSA_REQUESTS WHERE REQUEST_ID = ?)";
      
      ps = m_oConnection.prepareStatement(query);
      ps.setLong(1, requestId);
    
      rs = ps.executeQuery();
      
      if (rs == null)
        return null;
      
      List<ManageableEntity> retval = new ArrayList<ManageableEntity>();
      
      while (rs.next())
      {
        String targetGuid = rs.getString("TARGET_GUID");
        ManageableEntity me = getManageableEntity(targetGuid);
  
        if (me != null)
        {
          retval.add(me);
        }
        else
        {
          logOutput("Unable to find service instance with GUID " + targetGuid + ". Skipping this service instance...");
        }
      }
      
      return retval;
    }
    catch (SQLException sqle)
    {
      logError("Error occurred while retrieving service instances for request ID " + requestId);      
      LOGGER.warning("Unable to retrieve list of service instances for request ID " + requestId, sqle);
      throw new ProcedureException("Unable to retrieve list of service instances for request ID " + requestId, sqle);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    
  }
  
  /**
   * The hex GUID string is converted to RAW bytes for the ENTITY_GUID lookup. Returns null when no
   * row matches, and only the first row is read. The entity's unique ID is set to the GUID string
   * exactly as passed in, and execute joins those strings.
   */
  private ManageableEntity getManageableEntity(String targetGuid)
    throws ProcedureException
  {
    OraclePreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      String query = "SELECT ENTITY_NAME, ENTITY_TYPE FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID = HEXTORAW(?)";
      
      ps = (OraclePreparedStatement) m_oConnection.prepareStatement(query);
      
      ps.setRAW(1, new RAW(RAW.hexString2Bytes(targetGuid)));
      
      rs = ps.executeQuery();
      
      if (!rs.next())
        return null;
      
      String entityName = rs.getString("ENTITY_NAME");
      String entityType = rs.getString("ENTITY_TYPE");
      
      ManageableEntity me = new ManageableEntity(entityType, entityName);
      me.setUniqueId(targetGuid);
      
      return me;
    }
    catch (SQLException sqle)
    {
      logError("Error while retrieving name and type for service instance (GUID = " + targetGuid + ")");
      LOGGER.warning("Unable to retrieve entity name and type for entity with GUID " + targetGuid, sqle);
      throw new ProcedureException("Unable to retrieve entity name and type for entity with GUID " + targetGuid, sqle);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
  }
  
  /**
   * Sets the inner ConfigData's "targets" scalar to the joined GUID string and then sets the
   * ConfigData back on its variable. It fails with ProcedureException under the same conditions as
   * setVariableNameToCleanupDP: missing config data, a missing or non-scalar "targets" variable,
   * or a locked variable.
   */
  private void setServiceInstanceNamesToCleanupDP(ExecutionData execData, String guids) 
      throws ProcedureException 
  {
    Variable configDataVar = execData.getVariable(VARIABLE_CONFIG_DATA);
    if (configDataVar != null && configDataVar.getValue() != null && configDataVar.getValue() instanceof ConfigData) 
    {
      ConfigData innerDPConfig = (ConfigData)configDataVar.getValue();
      Variable siList = innerDPConfig.getVariable(VARIABLE_SI_LIST);
      if (siList != null && siList.getValue() != null && siList.getValue() instanceof ScalarValue) 
      {
        try 
        {
          logOutput("Setting service instance guids to configuration data for cleanup operation..");
          ((ScalarValue)siList.getValue()).setActualValue(guids);
          configDataVar.setValue(innerDPConfig);
        } 
        catch (LockedVariableException lve) 
        {
          logError("Unable to set service instance guids to configuration data. Variable is locked.");
          LOGGER.warning("Unable to set instance guids (" + guids + ") to variable " + VARIABLE_SI_LIST + 
                         " in configuration data " + VARIABLE_CONFIG_DATA, lve);
          throw new ProcedureException("Unable to set instance guids (" + guids + ") to variable " + VARIABLE_SI_LIST +  
                                       " in configuration data " + VARIABLE_CONFIG_DATA, lve);
        }  
      } 
      else 
      {
        logError("Configuration data for cleanup operation does not have required variable.");
        throw new ProcedureException("Configuration data for cleanup operation does not have required variable (" + VARIABLE_SI_LIST +").");
      }
    } 
    else 
    {
      logError("Cannot find configuration data for cleanup operation.");
      throw new ProcedureException("Cannot find configuration data (" + VARIABLE_CONFIG_DATA + ") for cleanup operation.");
    }
  }
}
