/*
 * Runs a job step that re-migrates zones, pools and service templates through stored procedures.
 * It also holds static helpers for job output, error text and stack traces, which the request
 * re-migration command also calls. Zones are migrated first, even before the parameters are
 * checked. Every pool type is migrated next, then each service type is paired by index with the
 * pool type at the same position and its templates are migrated together with the plugin id. Each
 * procedure call sits in its own try block, so a failure is written to the job error stream and
 * processing continues. Only exceptions outside those blocks return {4, 7}.
 */
package oracle.sysman.ssa.plugin.pojo;

import java.io.IOException;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class RemigrateTemplateCmd implements CommandExecutor
{  
  // Logger for internal traces
  private static Logger logger = Logger.getLogger(RemigrateTemplateCmd.class);
  
  /**
   * Obtained from the command manager at the start of executeCommand and closed in its outer
   * finally.
   */
  private Connection conn = null;
  
  /**
   * Key of the string-array parameter listing service types, in the same order as the pool-type
   * list.
   */
  final String V2_SERVICE_TYPE_LIST  = "v2_service_type_list";
  /**
   * Key of the string-array parameter listing pool types.
   */
  final String V2_POOL_TYPE_LIST     = "vs_pool_type_list";
  /**
   * Key of the plugin id that is passed as the third argument of the template procedure.
   */
  final String PLUGIN_ID             = "plugin_id";
  
  /**
   * This callback method is invoked by the job system to have
   * the method run.
   *
   * @param commandName job library name
   * @param commandParameters job parameters hash table
   * @param manager command manager pointer to access connection, input/outpu/error writers
   * @return int array where command results will be returned.
   *   <ul>
   *   <li> First index - plugin specific exit status
   *   <li> Second index - platform specific exit code
   *   </ul>
   */      
  public int[] executeCommand (String commandName, HashMap commandParameters, CommandManager manager)
  {
    // Returned when the run reaches the end, even if some zone, pool or template calls failed and
    // were only reported.
    int[] status = {5, 0};
    
    String sql                = "{call SSA_MIGRATE.remigrate_service_template(?, ?, ?)}";
    String sqlPools           = "{call SSA_MIGRATE.REMIGRATE_POOLS(?)}";
    // Takes no arguments and is called before parameter validation, so zones are re-migrated even
    // when the job then fails with {4, 1} or {4, 2}.
    String sqlZones           = "{call SSA_MIGRATE.remigrate_zones}";
  
    CallableStatement cs      = null;
    String [] sErrMsg         = new String[1];
  
    String[] svcTypes = null;
    String[] poolTypes = null;
    String pluginid = null;
        
    String svcType = null;
    String poolType = null;
    
    try
      {
        this.conn = manager.getContextConnection();
        
        // A failure here is written to output and to the error stream, but it does not stop the
        // pool and template steps.
        try 
          {
            writeOutput(manager, "Processing migration of zones.");
            
            cs = conn.prepareCall(sqlZones);
            cs.execute();
            
            writeOutput(manager, "Completed processing migration of Zones.");
          }
        catch (Exception exp)
          {
            writeOutput(manager, "Err migrating Zones.");
            writeError(manager, RemigrateTemplateCmd.getStackTrace("Err migrating Zones : ", exp.getStackTrace()));
          }
        finally
          {
            JDBCUtil.close(cs);        
          }
          
        // 1. Verify params
        svcTypes = CommandHelper.getStringArrayParam(commandParameters, V2_SERVICE_TYPE_LIST, sErrMsg);
        poolTypes = CommandHelper.getStringArrayParam(commandParameters, V2_POOL_TYPE_LIST, sErrMsg);
        
        // Either list missing or empty returns {4, 1}; if sErrMsg[0] was never set, string
        // concatenation appends the text "null".
        if (svcTypes == null || svcTypes.length == 0 || 
            poolTypes == null || poolTypes.length == 0)
          {
            writeError(manager, "Invalid Params. Missing params" + sErrMsg[0]);
            return (new int[]{4, 1});
          }
          
        // The template loop pairs the lists by position, so the counts must match; for example,
        // two service types with one pool type return {4, 2}.
        if (svcTypes.length != poolTypes.length)
          {
            writeError(manager, "Invalid Params. SvcTypes Length: " + svcTypes.length + " PoolTypes Length: " + poolTypes.length);
            return (new int[]{4, 2});
          }
          
        // The plugin id is not validated; whatever the helper returns is bound as the third
        // procedure argument.
        pluginid = CommandHelper.getStringParam(commandParameters, PLUGIN_ID, sErrMsg);
        
        writeOutput(manager, "PlugId: " + pluginid);
        
        // Migrates every pool type, including any type repeated in the list, before any template
        // work starts.
        for (int i =0; i < poolTypes.length; i++) 
          {
            try 
              {
                poolType = poolTypes[i];
                
                writeOutput(manager, "Processing migration of Pools of Type: " + poolType);
                
                // A fresh statement is prepared on each pass and closed in the finally, so one
                // failed call does not leave the next pass an open statement.
                cs = conn.prepareCall(sqlPools);
                cs.setString(1, poolType);
                
                cs.execute();
                
                writeOutput(manager, "Completed processing migration of Pools of Type: " + poolType);
              }
            catch (Exception exp)
              {
                writeOutput(manager, "Err migrating Pools of Type : " + poolType);
                writeError(manager, RemigrateTemplateCmd.getStackTrace("Err migrating Pools of type : " + poolType, exp.getStackTrace()));
              }
            finally
              {
                JDBCUtil.close(cs);        
              }
          }
        
        // Iterates by the service-type count, which the length check makes equal to the pool-type
        // count, so poolTypes[i] is always in range.
        for (int i =0; i < svcTypes.length; i++) 
          {
            try 
              {
                svcType = svcTypes[i];
                poolType = poolTypes[i];
                
                writeOutput(manager, "Processing migration of templates for ServiceType: " + svcType + " PoolType: " + poolType);
                
                cs = conn.prepareCall(sql);
                // Argument order is pool type, then service type, then plugin id; for i = 1 the
                // call gets poolTypes[1], svcTypes[1] and pluginid.
                cs.setString(1, poolType);
                cs.setString(2, svcType);
                cs.setString(3, pluginid);
                
                cs.execute();
                
                writeOutput(manager, "Completed processing migration of templates for ServiceType: " + svcType + " PoolType: " + poolType);
              }
            catch (Exception exp)
              {
                writeOutput(manager, "Err migrating templates for ServiceType: " + svcType + " PoolType: " + poolType);
                writeError(manager, RemigrateTemplateCmd.getStackTrace("Err migrating templates for ServiceType: " + svcType + " PoolType: " + poolType, exp.getStackTrace()));
              }
            finally
              {
                JDBCUtil.close(cs);        
              }
          }
      }
    catch (Exception exp)
      {
        logger.severe("Err Migrating the templates");
        
        RemigrateTemplateCmd.writeError(manager, RemigrateTemplateCmd.getStackTrace(exp.getMessage(), exp.getStackTrace()));
        
        return (new int[]{4, 7});
      }
    finally
      {
        // Closes the last statement again if the outer catch was reached between prepare and
        // close, then closes the connection.
        JDBCUtil.close(cs);
        JDBCUtil.close(conn);
      }
      
    return status;
  }  
  
  /**
   * Builds one string from a message and stack frames. String.valueOf turns a null msg into
   * "null", and the frames are appended with no separator between them or after the message. For
   * example, "Err" with two frames yields "Err" + frame1 + frame2 as one run of text.
   */
  public static String getStackTrace(String msg, StackTraceElement[] stkTrcs)
  {
    StringBuilder sb = new StringBuilder(String.valueOf(msg));
      
    if (stkTrcs != null && stkTrcs.length !=0) 
    {
      for(StackTraceElement stcElem: stkTrcs) 
      {
        sb.append(stcElem.toString());
      }
    }
    
    return sb.toString();
  }  
  
  /**
   * Appends one line to the job output. It takes the connection and writer from the manager each
   * time, writes the text plus the platform line separator, then closes the writer and commits
   * that connection. A null message returns true without touching the manager.
   */
  public static boolean writeOutput(CommandManager m_oManager, String output)
  {
    if (output == null)
    {
      return true;
    }

    Writer          outputWriter  = null;
    Connection      m_oConnection = null;

    try
    {
      m_oConnection = m_oManager.getContextConnection();
      outputWriter = m_oManager.getOutputWriter(m_oConnection);
      outputWriter.write(output);
      // The separator keeps successive calls on separate lines.
      outputWriter.write(System.getProperty("line.separator"));
      return true;
    } catch (SQLException sqle)
    {
      logger.severe("Error writing job output writer", sqle);
      return false;
    } catch (IOException ioe)
    {
      logger.severe("Error extracing job output writer.", ioe);
      return false;
    } finally
    {
      try
      {
        // The writer is closed and the connection committed only if a writer was obtained; a
        // return false from this finally replaces an earlier return true.
        if (outputWriter != null)
        {
          outputWriter.close();
          m_oConnection.commit();
        }
      }
      catch (SQLException sqle)
      {
        logger.severe("Error commiting output writer", sqle);
        return false;

      } catch (IOException ioe)
      {
        logger.severe("Error closing job output writer", ioe);
        return false;
      }
    }
  }

  /**
   * Error-stream counterpart of writeOutput with the same steps. It fetches the connection and
   * error writer, writes one line, closes the writer and commits, and returns false on any SQL or
   * I/O failure.
   */
  public static boolean writeError(CommandManager m_oManager, String error)
  {
    if (error == null)
    {
      return true;
    }
    
    Writer          errorWriter   = null;
    Connection      m_oConnection = null;

    try
    {
      m_oConnection = m_oManager.getContextConnection();
      errorWriter = m_oManager.getErrorWriter(m_oConnection);
      errorWriter.write(error);
      errorWriter.write(System.getProperty("line.separator"));
      return true;
    } catch (SQLException sqle)
    {
      logger.severe("Error writing job error writer", sqle);
      return false;
    } catch (IOException ioe)
    {
      logger.severe("Error extracing job error writer.", ioe);
      return false;
    } finally
    {
      try
      {
        // As in writeOutput, the commit follows the close, and a failure here makes the method
        // return false even after a successful write.
        if (errorWriter != null)
        {
          errorWriter.close();
          m_oConnection.commit();
        }
      }
      catch (SQLException sqle)
      {
        logger.severe("Error commiting error writer", sqle);
        return false;

      } catch (IOException ioe)
      {
        logger.severe("Error closing job error writer", ioe);
        return false;
      }
    }
  }
  
  
};
