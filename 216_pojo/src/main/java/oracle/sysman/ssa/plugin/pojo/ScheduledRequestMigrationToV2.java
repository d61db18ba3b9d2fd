package oracle.sysman.ssa.plugin.pojo;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;

/**
 * Job command that migrates scheduled requests to V2.
 */
public class ScheduledRequestMigrationToV2 extends RequestMigrationToV2
  implements CommandExecutor
{
  private static final LoggerWrapper LOGGER = LoggerWrapper.getInstance(ScheduledRequestMigrationToV2.class.getPackage().getName());
  
  
  /**
   *  This callback method is invoked by the job system to have
   *  the command run.
   *  @param commandName - command name
   *
   *  @param cmdParams - hash table that holds command parameters.
   *
   *  @param manager - Command manager pointer to access connection, input/output/error writers.
   *
   *  @return int array where command results will be returned.
   *   <ul>
   *   <li> First index - plugin specific exit status
   *   <li> Second index - platform specific exit code
   *   </ul>
   */
  public final int[] executeCommand( final String commandName, final HashMap cmdParams,
                                     final CommandManager manager)
  {
    int status   = 5;
    int exitCode = 0;
    
    // The writer overloads read m_oManager, so it must be set before any output is written.
    this.m_oManager = manager;

    Connection conn = null;
    boolean origAutoCommit = false;
    
    try
    {
      // When no connection is available, status is set but execution continues. The later
      // conn.getAutoCommit then throws and is reported as a migration failure.
      conn = manager.getContextConnection();
    }
    catch (SQLException exception)
    {
      LOGGER.error("Could not get connection from Job Manager", exception);
      status = 4;
      exitCode = 5;
    }

    this.conn = conn;
    
    try
    {
      writeOutput("Started migration of scheduled requests.");
      
      final String requestTypes = (String)cmdParams.get("request_types");
      if (requestTypes != null && !requestTypes.isEmpty())
      {
        writeOutput("Request Types to handle:" + requestTypes);
        setRequestTypeFilter(requestTypes);
      }

      // Store auto commit value for the connection and run the migration in a single transaction
      origAutoCommit = conn.getAutoCommit();
      conn.setAutoCommit(false);

      CfwContext.setContext(conn, EMExecutionContext.getExecutionContext().getLocale(), m_oManager.getJobOwner());

      migrate(CfwContext.getContext());

      conn.commit();
      // autoCommit is restored only on success. On failure the connection is rolled back and then
      // closed.
      conn.setAutoCommit(origAutoCommit);

    }
    catch (Exception exception)
    {
      LOGGER.error("Could not migrate scheduled requests", exception);
      // writeError commits the connection after writing, so pending migration work is rolled back
      // first.
      if (conn != null)
      {
        JDBCUtil.forceTransactionRollback(conn);
      }
      writeError(exception, conn);
      status = 4;
      exitCode = 5;
    }

    // Close DB connection
    if (conn != null)
    {
      JDBCUtil.close(conn);
    }
    
    return new int[] {status, exitCode};
  }
  
  /**
   * Writes text to command output
   * @param msg - text to write
   * @return boolean - true if written without error otherwise false.
   */
  @Override
  public boolean writeOutput(String msg)
  {
    // Output goes through the job connection, but unlike the error path it is not committed here.
    // It becomes visible with the migration's own commit.
    return writeOutput(msg, this.conn);
  }
  
  /**
   * Writes text to command output
   * @param output - text to write
   * @param m_oConnection - connection used to get the output writer
   * @return boolean - true if written without error otherwise false.
   */
  public boolean writeOutput(String output, Connection m_oConnection)
  {
    if (output == null)
    {
      return true;
    }

    Writer          outputWriter  = null;
    
    try
    {
      outputWriter = m_oManager.getOutputWriter(m_oConnection);
      outputWriter.write(output);
      outputWriter.write(System.getProperty("line.separator"));
      return true;
    } catch (SQLException sqle)
    {
      LOGGER.error("Error writing job output writer", sqle);
      
      return false;
    } catch (IOException ioe)
    {
      LOGGER.error("Error extracing job output writer.", ioe);
      return false;
      
    } finally
    {
      try
      {
        if (outputWriter != null)
        {
          outputWriter.close();
        }
      }
      catch (IOException ioe)
      {
        LOGGER.error("Error closing job output writer", ioe);
        return false;
      }
    }
  }
  
  /**
   * Writes text to command error
   * @param msg - text to write
   * @param exception - exception with stack trace to write
   * @return boolean - true if written without error otherwise false.
   */
  @Override
  public boolean writeError(String msg, Throwable exception)
  {
    return writeError(msg, exception, this.conn);
  }
  
  
  /**
   * Writes text to command error
   * @param exception - exception with stack trace to write
   * @return boolean - true if written without error otherwise false.
   */
  public boolean writeError(Throwable exception, Connection m_oConnection)
  {
    // The exception message may be null, and in that case the exception text is written instead.
    return writeError(exception.getMessage() != null ? exception.getMessage() : exception.toString(), exception, m_oConnection);
  }

  /**
   * Writes text to command error
   * @param message - text to write
   * @param exception - exception with stack trace to write
   * @return boolean - true if written without error otherwise false.
   */
  public boolean writeError(String message, Throwable exception, Connection m_oConnection)
  {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    if (exception != null)
    {
      exception.printStackTrace(pw);
    }
    
    return writeError(message, sw.toString(), m_oConnection);
  }
  
  /**
   * Writes text to command error
   * @param error - message to write
   * @param stacktrace - stacktrace to write
   * @return boolean - true if written without error otherwise false.
   */
  private boolean writeError(String error, String stacktrace, Connection m_oConnection)
  {
    // A null message suppresses the stack trace as well.
    if (error == null)
    {
      return true;
    }

    Writer          errorWriter = null;

    try
    {
      errorWriter = m_oManager.getErrorWriter(m_oConnection);
      
      errorWriter.write(error);
      errorWriter.write(System.getProperty("line.separator"));
      
      if (stacktrace != null)
      {
        errorWriter.write(stacktrace);
        errorWriter.write(System.getProperty("line.separator"));
      }
      
      return true;
    } catch (SQLException sqle)
    {
      LOGGER.error("Error writing job error writer", sqle);
      return false;
    } catch (IOException ioe)
    {
      LOGGER.error("Error extracing job error writer.", ioe);
      return false;
    } finally
    {
      try
      {
        if (errorWriter != null)
        {
          errorWriter.close();
          // Committing here also commits any uncommitted work on the same connection.
          m_oConnection.commit();
        }
      }
      catch (SQLException sqle)
      {
        LOGGER.error("Error commiting error writer", sqle);
        return false;

      } catch (IOException ioe)
      {
        LOGGER.error("Error closing job error writer", ioe);
        return false;
      }
    }
  }

  private CommandManager m_oManager;
  private Connection conn = null;

}
