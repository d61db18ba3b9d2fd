/*
 * Base class for job commands that turns the inherited command entry point into an
 * executeIaasCommand hook. The final executeViCommand first copies the inherited name, command
 * manager and connection into protected fields and then calls the subclass hook. The getters and
 * parameter helpers therefore work only during or after that call. Subclasses also supply their
 * own logger.
 */
package oracle.sysman.vi.iaasjob.pojo.command;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public abstract class AbstractIaasCommand extends AbstractViCommand {

	protected abstract Logger getLogger();
	protected abstract int[] executeIaasCommand(HashMap oParams);
	
	protected Connection connection;
	protected String cmdName;
	protected CommandManager cmdManager;
	
	protected AbstractIaasCommand(){
		super();
	}
	
	@Override
	public final int[] executeViCommand(HashMap oParams) {
		// Copying before delegating matters: addScalarParam and addArrayParams dereference
		// cmdManager, which stays null until this runs.
		cmdName = m_sName;
		cmdManager = m_oManager;
		connection = m_oConnection;
		
		return executeIaasCommand(oParams);
	} // end of executeViCommand()
	
    protected boolean writeJobOutput(String sOutput) {
    	return writeOutput(sOutput);      
    } //end of writeJobOutput()
	
    /**
     * Produces one frame per line, each ended by a newline; the exception's message and cause are
     * not included.
     */
    protected String stackTraceToString(final Throwable t)
	  {
	    final StringBuilder sb = new StringBuilder();
	    
	    for(final StackTraceElement elem : t.getStackTrace())
	    {
	      sb.append(elem.toString());
	      sb.append("\n");
	    }
	     
	    return sb.toString();
	  }
    
	protected void addScalarParam(String scalarKey, String scalarValue) throws SQLException {
		cmdManager.addJobParams(new Parameter[] { new Parameter(scalarKey, scalarValue) });
	}
	
	protected void addArrayParams(String arrayKey, String[] arrayValues) throws SQLException {		
		cmdManager.addJobParams(new Parameter[] { new Parameter(arrayKey, arrayValues) });
	}
	
	protected Connection getConnection() {
		return connection;
	}
	protected String getCmdName() {
		return cmdName;
	}
	protected CommandManager getCmdManager() {
		return cmdManager;
	}

}
