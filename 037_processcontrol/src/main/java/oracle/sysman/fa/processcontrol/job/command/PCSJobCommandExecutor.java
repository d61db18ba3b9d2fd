package oracle.sysman.fa.processcontrol.job.command;

import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

public abstract class PCSJobCommandExecutor implements CommandExecutor
{
  /** Exit code reported on success */
  protected static final int SUCCESS_EXIT_CODE = 0;
  /** Logger to log messages from this class */
  private static final Logger s_log = Logger.getLogger(PCSJobCommandExecutor.class);
  /** Job command manager, responsible for the entire job */
  protected CommandManager m_manager = null;
  /** Job connection */
  protected Connection m_connection = null;
  /** Output buffer to log in job log and/or display it in the UI */
  protected String[] m_output = null;

  protected static final int UNKNOW_ERROR = 6;
  
  /**
   * Sets the manager and connection before the subclass runs, so subclasses can rely on m_manager
   * and m_connection being set.
   */
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
   {
     initializeData(manager);
     return executeJobCommand(commandName, commandParameters, manager);
   }
 
   
  /** Initialize job members such as the application context. */
  private void initializeData(CommandManager manager)
   {
    try
    {
      m_manager = manager;
      m_connection = m_manager.getContextConnection();
      return;
    }
    catch( SQLException e )
    {
      // Some SQLExceptions carry no message, so a bundle text is used to keep the thrown error
      // readable.
      String errorMessage = e.getMessage();
      if( errorMessage == null )
        errorMessage = ProcessControlUtil.getResourceBundleMsg("ERROR_GETTING_JOB_CONNECTION");
      s_log.severe(errorMessage,e);

      LocalizedMessage conciseMesage = new LocalizedMessage(errorMessage);
      // Failing to get the connection aborts the command with an exception rather than an exit
      // code.
      throw new EMApplicationException(MessageType.ERROR, null, conciseMesage);

    }                   
   }  
  
  /**
   * Runs the job command once the job data is initialized.
   */
  protected abstract int[] executeJobCommand(String commandName, HashMap commandParameters, CommandManager manager);
 
  /**
   * Writes the output to  the Job details UI and to the Logger
   * @param text
   * @param ex
   */
  protected void writeErrorMessage(String text,Exception ex)
  {    
    Writer writer = null;
    try
    {
      s_log.severe(text,ex);
      writer = m_manager.getOutputWriter(m_connection);
      writer.write(text+"\n");
      return;
    }
    catch(Exception e)
    {
      s_log.severe("Exception in writeCommandOutput",e);
      return;
    }
    finally
    {
      // Runs on every path, so each message is flushed and committed even when writing fails.
      flushWriter(writer);
    }
  }
  
  /**
   * 
   * @param text
   */
   protected void writeInfoMessage(String text)
  {    
    // Each call opens, writes and closes its own writer, so messages are committed one at a time
    // and show up while the job is still running.
    Writer writer = null;
    try
    {
      writer = m_manager.getOutputWriter(m_connection);
      s_log.info(text);
      writer.write(text+"\n");
      return;
    }
    catch(Exception e)
    {
      s_log.severe("Exception in writeCommandOutput",e);
      return;
    }
    finally
    {
      flushWriter(writer);
    }
  }

  /**
   * Flushes and closes the writer, then commits the job connection.
   */
  private void flushWriter(Writer writer)
  {
    try
    {
      if(writer != null)
      {
        writer.flush();
        writer.close();
      }
    }
    catch (Exception e)
    {
     s_log.severe("Ignore",e);
    }
    try
    {
      // The commit is what makes written output visible; its failure is only logged so a message
      // write never fails the command.
      if(m_connection != null)
        m_connection.commit();
    }
    catch (Throwable e)
    {
      s_log.severe("Ignore",e);
    }
  }
  
  protected EMSystemException emException(String msgId)
   {
     return new EMSystemException(MessageType.ERROR,
                                  new LocalizedMessage(ProcessControlUtil.getResourceBundleMsg(msgId)), null, null);
   }

}
