/*
 * Runs a job command that resyncs application versions for one Fusion Applications instance, named
 * by the fusionInstance parameter. executeCommand gets a repository connection from the command
 * manager and validates the instance through ResyncAppVersions. It then retrieves the instance's
 * domain info, resyncs the domains, and writes the processor's accumulated text to job output.
 * Every path returns a status and exit-code pair and closes the connection in the finally block.
 */
package oracle.sysman.emfa.discovery.resync;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;

public class ResyncAppVersionsCommand implements CommandExecutor 
{

  private static final LoggerWrapper s_log = LoggerWrapper.getLogger(ResyncAppVersionsCommand.class);
  private static final String        FUSION_INSTANCE_PARAM = "fusionInstance";
  /**
   * Messages use the execution context locale, while the locale field below is the client locale
   * and is passed to the processor; the two can differ.
   */
  private ResourceBundle             m_rb = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", 
                                                                     EMExecutionContext.getExecutionContext().getLocale());
  private String                     m_fusionInstance;
  private Locale                     locale = NLSUtil.getClientLocale();
  
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager mgr)   
  {
    // These are the values returned on success. Failure paths set the exit code to 2, and only the
    // empty-parameter and exception paths also set the status to 4.
    int status = 5; 
    int exitCode = 0;

    s_log.debug("IN ResyncAppVersionsCommand");
    Connection conn = null;
    try
    {
      //initialize Job Parameters
      m_fusionInstance = (String)commandParameters.get(FUSION_INSTANCE_PARAM);
      
      //get connection to the repository 
      conn = getConnection(mgr);
     
      // The connection is obtained before this parameter check, so a connection failure goes to
      // the catch block even when the parameter is missing.
      if((m_fusionInstance == null || m_fusionInstance.length()==0))
      {
        //Empty Fusion Instance the job syntax is wrong
        writeOutput(mgr, m_rb.getString("EMPTY_FUSION_INSTANCE"));
        status = 4;
        exitCode = 2;        
      }
      else if((m_fusionInstance != null && m_fusionInstance.length() != 0))
      {
        //construct processor class and trigger the resync
        ResyncAppVersions versionUpdater = new ResyncAppVersions(conn, locale, true);
        TargetInstance target = versionUpdater.validateFusionInstance(m_fusionInstance);
        // Null means validation failed, and the processor's output text holds the reason. The
        // status keeps its default while the exit code becomes 2.
        if (target == null) 
        {
          writeOutput(mgr, versionUpdater.getOutputText().toString());
          exitCode = 2;
        }
        else 
        {
          // Both calls run in this order on the same processor instance. Output is written only
          // after both finish, so an exception from either skips it and goes to the catch block.
          versionUpdater.retireveDomainInfo(target);
          versionUpdater.resyncDomains();
          writeOutput(mgr, versionUpdater.getOutputText().toString());
        }
      }
      s_log.debug("OUT ResyncAppVersionsCommand");
    }
    catch(Exception se)
    {  
      // Any exception, including the wrapped connection failure, yields status 4 and exit code 2,
      // with its localized message written as job output.
      status = 4;
      exitCode = 2;
      writeOutput(mgr, se.getLocalizedMessage());
    }
    finally
    {
      JDBCUtil.close(conn);
    }        
    
    return new int[] {status, exitCode};
  }
  
  private Connection getConnection(CommandManager mgr) throws Exception 
  {
    Connection conn;
    try
    {
      //get the connection;
      conn = mgr.getContextConnection();
      // Auto-commit is turned off before the connection reaches the processor. Any failure here is
      // logged and rethrown, wrapped with a fixed message.
      conn.setAutoCommit(false);
    }
    catch(Exception ex) 
    {
      s_log.error("Failed to get the database connection", ex);
      String message = "Failed to get the database connection";
      throw new Exception(message, ex);
    } 
    return conn;
  }
  
  private void writeOutput(CommandManager mgr, String outputString) 
  {
    try 
    {
      mgr.writeOutput(outputString);
    } 
    catch(SQLException sqlEx) 
    {
      // A failed output write is reported as an incident on the user logger instead of being
      // rethrown, so it never changes the returned status or exit code.
      mgr.getUserLogger().incident(MessageFormat.format(m_rb.getString("JOB_WRITE_OUTPUT_ERROR"), sqlEx));
    }
  }
}
