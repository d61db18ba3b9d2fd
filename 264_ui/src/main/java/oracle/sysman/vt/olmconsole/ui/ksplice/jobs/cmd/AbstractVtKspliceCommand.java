package oracle.sysman.vt.olmconsole.ui.ksplice.jobs.cmd;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.LangUtil;

import org.apache.log4j.Category;

/**
 * Base for ksplice job commands: executeCommand binds the job name, manager and a fresh
 * connection, then delegates to executeVTKspliceCommand; the connection lives only for that one
 * call.
 */
public abstract class AbstractVtKspliceCommand implements CommandExecutor {
	
	protected String m_sName;
	protected CommandManager m_oManager;
	protected Connection m_oConnection;
	
	protected final static String HOST_TARGET_TYPE = "host";

	protected String m_targetName;
	protected String m_targetType = HOST_TARGET_TYPE;
	protected static final Category _logger = Category.getInstance("em.vt_jobs");

	/**
	 * Default constructor
	 */
	protected  AbstractVtKspliceCommand() {
	}

	/**
	 * Retrieves the name of the command.
	 * 
	 * @return the name
	 */
	protected String getCommandName(){
		return m_sName;
	}

	/**
	 * Retrieves the database connection used by this job.
	 *
	 * @return the connection
	 */
	protected Connection getConnection(){
		return m_oConnection;
	}

	/**
	 * Retrieves the command manager object for accessing job data.
	 * 
	 * @return the manager instance
	 */
	protected CommandManager getCommandManager() {
		return m_oManager;
	}

	/**
	 * Returns the job id
	 * @return String
	 */
	public String getJobId()    {
		return m_oManager.getJobId ();
	}

	/**
	 * Returns the execution id
	 * @return String
	 */
	public String getExecutionId() {
		return m_oManager.getExecutionId();
	}

	public String getJobName()  {
		return m_oManager.getJobName();
	}
	
	/**
	 * This method should not be overridden by the sub classes.  
	 * The sub classes should implement the executeVTKspliceCommand() method in order to implement the their custom ksplice commands.
	 */
	public final int[] executeCommand(String cmdName, HashMap cmdParams, CommandManager mgr)
	{
		// The finally block closes the connection on every path, including the early return when
		// no connection could be obtained and exceptions thrown by the subclass.
		try {
			m_sName = cmdName;
			m_oManager = mgr;
			try{
				m_oConnection = EMSecurityContext.getConnection();
			} catch (SQLException sqe){
				_logger.error("Error extracting connection for the job. [" + sqe.getMessage()+"]", sqe);
				// Returned without running the subclass when no connection can be obtained; the
				// caller gets this pair instead of the subclass status.
				return new int[]{4, 7};
			}
	
			// Subclasses may use getConnection and writeOutput only during this call, since the
			// connection is closed right after it returns.
			return executeVTKspliceCommand(cmdParams);
		
		} finally {
			if(m_oConnection != null) {
				try {
					m_oConnection.close();
				} catch (SQLException sqle) {
					_logger.warn("Error while trying to close job owner connection",sqle);
				}
			}
		}
	}
	
	/**
	 * This is the main method sub classes to implement their custom ksplice commands
	 * @param cmdParams the job command parameters
	 * @return the job status codes
	 */
	protected abstract int[] executeVTKspliceCommand(HashMap cmdParams);

	/**
	 * Writes the exception with stack trace to the job output writer.
	 * @param e the exception to write
	 */
	protected void writeOutput(Exception e) {
		StringWriter sw = new StringWriter();
		String message = e.getLocalizedMessage();
		// A null localized message is skipped so the output does not start with the text "null";
		// the stack trace is still written.
		if (message != null) {
			sw.write(message);
		}
		sw.write("\n");
		e.printStackTrace(new PrintWriter(sw));
		writeOutput(sw.toString ());
	} 
	
	/**
	 * Writes the output string to the job output writer.
	 * @param output the text to write
	 * @return false if the output could not be written
	 */
	protected boolean writeOutput(String output) {
		// Empty or null output is treated as written and never opens a writer or commits.
		if(LangUtil.isEmpty(output)) 
			return true;
			
		Writer outputWriter = null;
		try {
			// A new writer is fetched on each call, so every message is written, closed and
			// committed on its own.
			outputWriter = m_oManager.getOutputWriter(m_oConnection);
			if(outputWriter == null) {
				_logger.error("output writer is null");
				return false;
			}
			outputWriter.write(output);
			outputWriter.write(System.getProperty("line.separator"));
			return true;
		} catch(IOException ioe) {
			_logger.error("Error extracing job output writer: ",ioe);
			return false;
		} catch(SQLException sqle) {
			_logger.error("Error writing job output writer: ",sqle);
			return false;
		} finally {
			try {
				if (outputWriter != null) {
					outputWriter.close();
					// The commit runs only after the writer was obtained and closed, so each
					// message becomes durable as it is written; a failed commit makes the method
					// return false even after a successful write.
					m_oConnection.commit ();
				}
			} catch (IOException ioe) {
				_logger.error("Error closing job output writer: ",ioe);
				return false;
			} catch(SQLException sqle) {
				_logger.error("Error writing job output writer: ",sqle);
				return false;
			}
		}
	}
	
	private static final String getEmdUrlSql = "SELECT emd_url FROM mgmt_targets WHERE target_name = ? AND target_type = ?";
	
	/**
	 * a convenience method to get the host's emd url from the database
	 * @return the emd url, or null if it was not found
	 */
	protected String getEmdUrl() 
	{
		String emdUrl = null;

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try 
		{
	    	// This query uses the manager's connection, not m_oConnection, and only the statement
	    	// and result set are closed here.
	    	Connection conn = m_oManager.getConnection ();
			stmt = conn.prepareStatement(getEmdUrlSql);
			stmt.setString (1, m_targetName);
			stmt.setString (2, m_targetType);
			rs = stmt.executeQuery();
			if (rs.next()) {
				// Only the first matching row is read; with no row, or after any exception, the
				// result stays null.
				emdUrl = rs.getString(1);
			}
		} catch (SQLException se) {
			_logger.error("SQLException in getEmdInfo for agent "+ m_targetName + " : " + se.toString()); 
		} catch(Exception e) {
			_logger.error("Exception in getEmdInfo for agent "+ m_targetName + " : " + e.toString());
		} finally
		{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return emdUrl;
	}


	
}
