/*
 * Base class for job commands. executeCommand records the command name and manager, opens the job
 * owner's connection, hands control to the subclass's executeViCommand, and closes that connection
 * in a finally block. Every helper here reads those three fields, so they belong inside
 * executeViCommand. The output and error helpers write one line per call to the job's output or
 * error stream and commit it, and can also send a message to a request log keyed by a numeric
 * request id. The other helpers read and write job parameters; look up, create, delete and re-own
 * targets; run remote resource queries; sync a site's availability-domain child targets; and raise
 * or clear a user-reported event for ILOM sync failures.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands;

import java.io.IOException;
import java.io.Writer;
import java.net.URI;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sql.CLOB;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog.LogType;
import oracle.sysman.emInternalSDK.cfw.core.request.execution.RequestExecutionInfoCtx;
import oracle.sysman.emInternalSDK.core.common.events.CallerContext;
import oracle.sysman.emInternalSDK.core.common.events.Event;
import oracle.sysman.emInternalSDK.core.common.events.EventFactory;
import oracle.sysman.emInternalSDK.core.common.events.EventReceiver;
import oracle.sysman.emInternalSDK.core.common.events.EventSource;
import oracle.sysman.emInternalSDK.core.common.events.Message;
import oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.AvailabilityDomainTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.resource.Provider;
import oracle.sysman.emInternalSDK.vi.service.resource.ProviderFactory;
import oracle.sysman.emInternalSDK.vi.service.resource.QueryResult;
import oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.DuplicateEntityException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.EntityResult;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.metadata.SwlibMetadataHandlingException;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.vi.service.ResourceHandlingException;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.log4j.Logger;
import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

public abstract class AbstractViCommand implements CommandExecutor
{
	/**
	 * Shared log category. writeOutput also logs each line at info level, and writeError logs each
	 * line at error level with its throwable.
	 */
	protected final static Logger LOGGER = Logger.getLogger("em.vi_jobs");
	/**
	 * Platform line separator, exposed for subclasses. The write methods read the same system
	 * property on each call.
	 */
	public final static String LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * Security class passed to gc_user.change_secure_object_owner when a target's owner is
	 * changed.
	 */
	private final static String TARGET_SECURITY_CLASS = "TARGET";
    private final static long TIMEOUT_WAIT_FOR_PROMOTE = 600000;  // 10 mins
	
	// Job Specific Members
	protected String m_sName;
	/**
	 * Set by executeCommand. It supplies the job id, execution id, job owner and the output and
	 * error writers, so those helpers fail until it is set.
	 */
	protected CommandManager  m_oManager;
	/**
	 * Opened at the start of each executeCommand and closed when it returns. The output and error
	 * writers, the commits and most repository queries here all use this connection.
	 */
	protected Connection m_oConnection;


	/**
	 * Retreive Name of current command
	 * @return
	 */
	protected String getCommandName()
	{
		return m_sName;
	}

	/**
	 * Retreive DB connection
	 * @return DB connection of the job owner
	 */
	protected Connection getConnection()
	{
		return m_oConnection;
	}

	/**
	 * Retreive command manager instance
	 * @return
	 */
	protected CommandManager getCommandManager()
	{
		return m_oManager;
	}
	
	public String getJobId()
	{
		// Delegates to the command manager, so it is only meaningful once executeCommand has
		// stored the manager.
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
	 * Entry point called by the job system. The fields are set before the connection is fetched so
	 * that the writers have a manager. If no connection can be had, it returns the fixed pair {4,
	 * 7} without calling the subclass. Otherwise the subclass's status array is returned
	 * unchanged. A RuntimeException is written to the error stream and then rethrown.
	 */
	@SuppressWarnings("rawtypes")
	public final int[] executeCommand(String commandName, HashMap cmdParams, CommandManager manager)
	{
		try
		{
			m_sName = commandName;
			m_oManager = manager;
           
			//get the connection of the job owner
			try
			{
				// Each execution gets its own connection from the security context. Any work left
				// uncommitted on it when the command ends is not committed here.
				m_oConnection = EMSecurityContext.getConnection();
			}
			catch (SQLException sqe)
			{
				LOGGER.error("Error extracting connection for the job. [" + sqe.getMessage() + "]", sqe);
				// The error is only logged, because the error stream itself needs a connection and
				// none was obtained.
				return new int[] { 4, 7 };
			}
			
			return executeViCommand(cmdParams);
		}
		catch (RuntimeException ex)
		{
			// The catch runs before the finally block, so the connection is still open and
			// writeError can still write and commit this line.
			writeError("Error executing command", ex);
			throw ex;
		}

		finally
		{
			// Closes the connection on success, on an early return and on exception. Anything that
			// keeps a reference to it past this point holds a closed connection.
			if (m_oConnection!=null)
				try 
				{
					m_oConnection.close();
				} 
				catch (SQLException sqle) 
				{
					LOGGER.warn("Error while trying to close job owner connection", sqle);
				}
		}
	}

	
	/**
	 * Subclass hook. It runs with the name, manager and job owner connection already set, and its
	 * returned array becomes the command's result.
	 */
	protected abstract int[] executeViCommand(HashMap cmdParams);
	
	/**
	 * Writes one "key=>value" line per entry in keySet order; for example {"vm":"up"} becomes
	 * "vm=>up". It returns true even if a line fails to write.
	 */
	protected boolean writeOutput(Map<String, String> msgs)
	{
		if (msgs != null)
		{
			for (String str : msgs.keySet())
				writeOutput(str + "=>" + msgs.get(str));			
		}
		return true;
	}
	
	/**
	 * Writes each list element as its own committed line. A null list writes nothing, and the
	 * result is always true.
	 */
	protected boolean writeOutput(List<String> msg)
	{
		if (msg != null)
		{
			for (String str : msg)
				writeOutput(str);
		}
		return true;
	}
	
    /**
     * Sends a message to the request log. A null or empty requestId skips it entirely. A
     * non-numeric id makes Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    protected void writeCfwRequestOutput( String requestId, String message, LogType messageType)
     {
    	 //If the caller send in an empty string for requestId, no reason to attempt an CFW write
    	 if ((null != requestId) && (0 < requestId.length()))
    	 {
            RequestManagerFactory fac = RequestManagerFactory.getInstance();
            try
            {                
                //Logging a message for the overall request
                CfwContext.setContext( getConnection(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser() );
                RequestManager reqMgr = fac.getRequestManager();
                RequestExecutionInfoCtx executionInfoCtx = reqMgr.getExecutionContext( getCommandManager(), getCommandName());            
                RequestStepLog stepLog = new RequestStepLog( message, messageType);
                // The step log is tied to the execution info for this job command and to the
                // request id parsed as an int.
                reqMgr.writeCfwRequestLog( Integer.parseInt(requestId), executionInfoCtx, stepLog);
            }
            catch( RequestException e)
            {
                // A failed request-log write is only logged as a warning, so callers carry on
                // writing to the job streams.
                LOGGER.warn( "Unable to log updates to request " + requestId);
            }
            finally
            {
                // Removing the context in finally keeps it from outliving this single write,
                // whether or not the write succeeded.
                CfwContext.removeContext();  
            }
    	 }
     }

	/**
	 * Builds the message like writeError does, but sends it to the output stream with an "Error: "
	 * prefix. For error "Failed" with exception message "boom" the line is "Error: Failed[boom]".
	 * With no error text the line is "Error: boom". If both are null, nothing is written and the
	 * result is true.
	 */
	protected boolean writeErrorToOutput(String error, Throwable ex)
	{
		if (ex != null)
			error = (error == null) ? ex.getMessage() : error + "[" + ex.getMessage() + "]"; 

		if (error == null) return true;

		return writeOutput("Error: " + error);
	}
	
	/**
	 * Logs an ouput message to the Job Output File
	 * @param output
	 * @return
	 */
	protected boolean writeOutput(String output)
	{
		// A null line counts as written and is neither logged nor sent to the stream.
		if (output == null) return true;
		
		LOGGER.info(output);
		
		Writer outputWriter = null;
		try
		{
			// Each call fetches a fresh writer, writes one line, closes the writer and commits in
			// the finally block. That way every line is persisted on its own, and a later failure
			// or rollback in the command does not lose earlier output. Returns false if the writer
			// could not be obtained, written to, closed or committed.
			outputWriter = m_oManager.getOutputWriter(m_oConnection);
			// Each line gets its own separator, so one call writes exactly one line.
			outputWriter.write(output);
			outputWriter.write(System.getProperty("line.separator"));
			// The finally block still runs after this return. If close or commit fails there, its
			// return false replaces this true.
			return true;
		} 
		catch(SQLException sqle)
		{
			// A failure to obtain or write to the writer falls through to the final return false
			// after the finally block.
			LOGGER.error("Error writing job output writer", sqle);
		} 
		catch (IOException ioe) 
		{
			LOGGER.error("Error extracing job output writer.", ioe);
		}
		finally
		{
			try 
			{
				if (outputWriter != null)
				{
					outputWriter.close();
					// The commit is on the job owner connection, so it also commits any other
					// pending work the command has done on that connection.
					m_oConnection.commit();
				}
			} 
			catch (SQLException sqle) 
			{
				LOGGER.error("Error commiting output writer", sqle);
				return false;
			} 
			catch (IOException ioe) 
			{
				LOGGER.error("Error closing job output writer", ioe);
				return false;
			}
		}

		return false;
	}
	
    /**
     * The request log is written first, then the job output. An empty requestId writes only the
     * job output, and the result reflects only the job output write.
     */
    protected boolean writeOutput( String msg, String requestId, LogType messageType )
    {
   	    writeCfwRequestOutput( requestId, msg, messageType);
  	    return writeOutput( msg);
    }
    
    /**
     * Writes the same text to both streams: the output gets an "Error: " prefix, the error stream
     * gets the plain text. Only the error-stream result is returned.
     */
    protected boolean writeErrorAndOutput(String error)
    {
    	writeErrorToOutput(error, null);
    	return writeError(error, null);
    }
    
	protected boolean writeError(String error)
	{
		return writeError(error, null);
	}
	
    /**
     * The output line is cfwMessage, a space, then error and any exception message. The request
     * log gets cfwMessage alone, and the error stream gets error with the exception message. For
     * cfwMessage "Create failed" and error "timeout" the output line is "Error: Create failed
     * timeout".
     */
    protected boolean writeErrorAndOutput( String error, Throwable ex, String requestId, String cfwMessage, LogType messageType)
    {
    	writeErrorToOutput(cfwMessage + " " + error, ex);
    	writeCfwRequestOutput(requestId, cfwMessage, messageType);
    	return writeError( error, ex);
    }
    
    /**
     * Like the overload above, but nothing goes to the output stream: only the request log and the
     * error stream are written.
     */
    protected boolean writeError(String error, Throwable ex, String requestId, String cfwMessage, LogType messageType)
    {
    	writeCfwRequestOutput(requestId, cfwMessage, messageType);
    	return writeError( error, ex);
    }
    
    /**
     * Both streams receive only the exception message. If that message is null, nothing is written
     * and true is returned.
     */
    protected boolean writeErrorAndOutput(Throwable ex)
    {
    	writeErrorToOutput(null, ex);
    	return writeError(null, ex);
    }
    
	protected boolean writeError(Throwable ex)
	{
		return writeError(null, ex);
	}
	
	 /**
	  * The output line is cfwMessage with the exception message in brackets. The error stream gets
	  * only the exception message.
	  */
	 protected boolean writeErrorAndOutput( Throwable ex, String requestId, String cfwMessage, LogType messageType)
	 {
	    writeErrorToOutput(cfwMessage, ex);
    	writeCfwRequestOutput(requestId, cfwMessage, messageType);
    	return writeError(null, ex);
	 }
	    
	 /**
	  * Writes cfwMessage to the request log, then the exception message to the error stream.
	  */
	 protected boolean writeError(Throwable ex, String requestId, String cfwMessage, LogType messageType)
	 {
 	    writeCfwRequestOutput(requestId, cfwMessage, messageType);
	    return writeError(ex);
	 }
	 
	/**
	 * Composes the same text for both streams; only the output stream copy gets the "Error: "
	 * prefix.
	 */
	protected boolean writeErrorAndOutput(String error, Throwable ex)
	{
		writeErrorToOutput(error, ex);
		return writeError(error, ex);
	}
	
	/**
	 * Logs an error message to the Job Error File
	 * @param error
	 * @param ex
	 * @return
	 */
	protected boolean writeError(String error, Throwable ex)
	{
		// The exception message is appended in brackets. For example, error "Delete failed" with
		// exception message "locked" becomes "Delete failed[locked]".
		if (ex != null)
			error = (error == null) ? ex.getMessage() : error + "[" + ex.getMessage() + "]"; 

		// Nothing is left to write when both the text and the exception message are null, and that
		// counts as success.
		if (error == null) return true;
		
		// The log gets the full throwable with its stack trace; the error stream only gets the
		// composed text.
		LOGGER.error(error, ex);
                
		Writer errorWriter = null;
		try
		{
			// Same pattern as writeOutput: a fresh writer, one line, then close and commit in
			// finally. Each error line is persisted separately, and a failure to close or commit
			// makes the method return false.
			errorWriter = m_oManager.getErrorWriter(m_oConnection);
			errorWriter.write(error);
			errorWriter.write(System.getProperty("line.separator"));
			return true;
		}
		catch(SQLException sqle)
		{
			LOGGER.error("Error writing job error writer", sqle);
		}
		catch (IOException ioe)
		{
			LOGGER.error("Error extracing job error writer.", ioe);
		}
		finally
		{
			try 
			{
				if (errorWriter != null)
				{
					errorWriter.close();
					m_oConnection.commit();
				}
			} 
			catch (SQLException sqle) 
			{
				LOGGER.error("Error commiting error writer", sqle);
				return false;
			} 
			catch (IOException ioe) 
			{
				LOGGER.error("Error closing job error writer", ioe);
				return false;
			}
		}

		return false;
	}
	
    /**
     * The output gets cfwMessage and error joined by a space, the request log gets cfwMessage, and
     * the error stream gets error alone.
     */
    protected boolean writeErrorAndOutput( String error, String requestId, String cfwMessage, LogType messageType)
    {
    	writeErrorToOutput(cfwMessage + " " + error, null);
    	writeCfwRequestOutput(requestId, cfwMessage, messageType);
    	return writeError( error, null);
    }
    
    /**
     * Writes cfwMessage to the request log, then the plain error text to the error stream.
     */
    protected boolean writeError( String error, String requestId, String cfwMessage, LogType messageType)
    {
    	writeCfwRequestOutput(requestId, cfwMessage, messageType);
    	return writeError( error);
    }	
	/**
	 * Utility method to return the GUID of a target given type an name
	 * @param targetName
	 * @param targetType
	 * @return
	 * @throws SQLException 
	 */
	public String getTargetGuid(String targetName, String targetType) throws SQLException
	{
		// The utility takes type before name, the reverse of this method's parameter order.
		return SdkViTargetUtil.getEntityGuid(targetType, targetName, getConnection());
	}
	
	/**
	 * Utility method to dump an entity array to output
	 * @param entities
	 */
	public void printEntities(ManageableEntity[] entities)
	{
		// Nothing is written for a null or empty array.
		if (entities == null || entities.length == 0)
			return;

		// One output line per entity, formatted as "name  ,  type".
		for (ManageableEntity entity : entities)
			writeOutput(entity.getName() + "  ,  " + entity.getType());
	}
	

	/**
	 * Helper method to add large parameter to the current execution
	 * @param parameterName
	 * @param parameterValue
	 * @throws SQLException 
	 */
	public void addLargeParameter(String parameterName, String parameterValue) throws SQLException
	{
		// Targets the parameter of the running job and execution held by the command manager.
		addLargeParameter(getJobId(), getExecutionId(), parameterName, parameterValue);
	}

	/**
	 * Helper method to store large parameter value
	 */
	public void addLargeParameter(String jobId, String executionId, String parameterName, String parameterValue) throws SQLException
	{
		CLOB largeParam = null;
		try
		{
			// The lob is fetched for update through the EM execution context's connection, not
			// through the job owner connection used elsewhere, and no commit is issued here.
			largeParam = JobManager.instance().getLargeParameterForUpdate(EMExecutionContext.getExecutionContext().getConnection(), jobId, executionId, parameterName);

			// CLOB positions start at 1, so the value is written from the first character.
			largeParam.setString(1, parameterValue);
		} 
		finally
		{
			// free and close release the locked lob whether or not the write succeeded.
			largeParam.free();
			largeParam.close();
		}
	}
	
	/**
	 * Utility method to add a scalar parameter to the job
	 * @param paramName
	 * @param paramValue
	 * @throws SQLException 
	 */
	protected void addScalarParam(String paramName, String paramValue)
			throws SQLException 
	{
		// Adds one named scalar parameter to the job through the command manager.
		getCommandManager().addJobParams(new Parameter[] { new Parameter(
				paramName, paramValue) });
	}
	
	/**
	 * Utility to add vector parameter using a collection. The method converts the
	 * parameter to String array 
	 * @param vectorParamName
	 * @param vectorParamValue
	 * @throws SQLException
	 */
	protected void addVectorParams(String vectorParamName, Collection<String> vectorParamValue)
	throws SQLException
	{
		// A null or empty collection adds nothing and writes no output line, only a debug log
		// entry.
		if (vectorParamValue == null || vectorParamValue.size()==0)
		{
			LOGGER.debug("addVectorParams: Empty param list for param name " + vectorParamName);
			return;
		}
		
		// The whole collection is written to the output using its toString form before it is
		// stored.
		writeOutput("adding Vector Parameter: " + vectorParamName + ":" + vectorParamValue);
		// Converted to a String array so the array overload can build the vector Parameter.
		addVectorParams(vectorParamName, vectorParamValue.toArray(new String[0]));
	}

	/**
	 * Utility method to add vector parameter to the job
	 * @param vectorParamName
	 * @param vectorParamValue
	 * @throws SQLException 
	 */
	protected void addVectorParams(String vectorParamName, String[] vectorParamValue)
			throws SQLException 
	{
		// A vector parameter is one Parameter that holds the whole array under a single name.
		getCommandManager().addJobParams(new Parameter[] { new Parameter(
				vectorParamName, vectorParamValue) });
	}
	
	/**
	 * Helper method which constructs a ComponentState object
	 * @param componentType internal component type name
	 * @param componentSubType internal component subtype name
	 * @return ComponentState object
	 * @throws SwlibMetadataHandlingException 
	 */
	protected ComponentState getComponentState(String componentType,
			String componentSubType) throws SwlibMetadataHandlingException {
		// The type is resolved from its internal name, and the subtype is then looked up within
		// that type.
		ComponentType compType = ComponentType.fromInternalName(componentType);
		try {
			ComponentSubtype subType = compType
					.getSubtypeFromInternalName(componentSubType);
			return new ComponentState(compType, subType);
		} catch (ComponentException ce) {
			// ComponentException from the subtype lookup is wrapped, so callers only handle
			// SwlibMetadataHandlingException.
			throw new SwlibMetadataHandlingException(ce);
		}
	}
	
	/**
	 * Registers a provisioning context for SwLib calls that is backed by the current EM execution
	 * context. Callers should pair this with clearSwLibContext once the SwLib work is done.
	 */
	protected void setSwLibContext() throws SQLException {

		// The application supplies its own provisioning context for SwLib,
		// backed by the current EM execution context

		ProvisionContext provContext = new ProvisionContext() {
			// Captured once, when the anonymous context is created, so later calls use the
			// execution context that was current during setSwLibContext.
			EMExecutionContext emContext = EMExecutionContext
					.getExecutionContext();

			// On SQLException it writes to the job error stream and the log and returns null, so
			// SwLib code gets no connection rather than an exception.
			public Connection getRepositoryConnection() {
				Connection conn = null;

				try {
					conn = emContext.getConnection();
				} catch (java.sql.SQLException se) {
					writeError("A SQLException occurred while getting the connection");
					LOGGER.error("A SQLException occurred while getting the connection", se);
				}
				return conn;
			}

			public String getCallerUsername() {
				return emContext.getEMUser();
			}

			// Deliberately does nothing, so a SwLib request to roll back does not change any
			// transaction here.
			public void setRollbackOnly() {
			}
		};

		// The context stays registered until clearSwLibContext is called.
		ProvisioningRequest.setContext(provContext);

	}

		protected void clearSwLibContext() {
		// Removes the context registered by setSwLibContext.
		ProvisioningRequest.clearContext();
	}
	
	/**
	 * Utility method to return the owner of a target
	 * @param targetName
	 * @param targetType
	 * @return
	 * @throws SQLException 
	 */
	protected String getOwner(String targetName, String targetType) throws SQLException
	{
        //Name of owner
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
          Connection conn = getConnection();

          // Looks up the owner by name and type with bound parameters on the job owner connection.
          stmt = conn.prepareStatement("SELECT owner from mgmt_targets  WHERE target_name = ? and target_type = ?");
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
          rs = stmt.executeQuery();

          // Returns null when no target matches; when several rows match, only the first is read.
          if ( !rs.next() ) return null;

          return rs.getString(1);
        }
        finally
        {
        	// Closes the statement and result set on every exit path, including the early null
        	// return.
        	JDBCUtil.close(stmt, rs);
        }
	}

	/**
	 * Utility method which returns true if a target is in the monitoring system
	 * @param targetName
	 * @param targetType
	 */
	protected boolean isTargetExists(String targetName, String targetType) throws SQLException
	{
		// Existence here means the target has an emd URL. A target without one reports false even
		// if it is in the repository.
		return getEmdUrl(targetName, targetType) != null;
	}
	
	/**
	 * Extract the emd url for a given target
	 * @param targetName
	 * @param targetType
	 * @return
	 */
	protected String getEmdUrl(String targetName, String targetType) throws SQLException
	{
	    // The utility takes the connection first, then type, then name.
	    return SdkViTargetUtil.getEmdUrl(getConnection(), targetType, targetName);
	}
	
	/**
	 * Utility method to excract a target display name
	 * @param targetType
	 * @param targetName
	 * @return
	 * @throws SQLException 
	 */
	protected String getTargetDisplayName(String targetType, String targetName) throws SQLException
	{
		// Delegates to the utility, which takes type before name just as this method does.
		return SdkViTargetUtil.getTargetDisplayName(getConnection(), targetType, targetName);
	}
	
	/**
	 * Return the value of a lob parameter as string
	 * @param paramName
	 * @return
	 * @throws SQLException
	 */
	protected String getLargeParameterAsString(String paramName) throws SQLException
	{
		CLOB largeParam = null;
		
		try
		{
			// Reads the lob parameter of the current job and execution through the job owner
			// connection.
			largeParam = JobManager.instance().getLargeParameter(
						getConnection(), 
						getCommandManager().getJobId(),
						getCommandManager().getExecutionId(),
						paramName);
			
			if (largeParam == null)
				return null;
			
			// Reads the whole CLOB from position 1 for its full length, with the long length
			// narrowed to int.
			return largeParam.getSubString(1, (int) largeParam.length());
		}
		finally
		{
			largeParam.free();
			largeParam.close();
		}
	}
	
	/**
	 * Utility method to store a large parameter 
	 * @param paramName
	 * @param paramValue
	 * @throws SQLException 
	 */
	protected int setStringAsLargeParameter(String paramName, String paramValue) throws SQLException
	{
		// The commit below runs on this job owner connection.
		Connection conn = getConnection();

		//create large param if not already existing
		getCommandManager().addJobParams(new Parameter[] { new Parameter(paramName) });
		
		CLOB largeParam = null;
		int numCharsWritten = 0;
		
		try
		{
			// Locks the large parameter for update. The preceding addJobParams call, which passes
			// only the name, makes sure the row exists.
			largeParam = JobManager.instance().getLargeParameterForUpdate(
						getConnection(), 
						getCommandManager().getJobId(),
						getCommandManager().getExecutionId(),
						paramName);


			//set the value
			numCharsWritten = largeParam.setString(1, paramValue);

			//commit
			conn.commit();
		}
		finally
		{
			//release the lock on the lob
			largeParam.free();
			// Frees and closes the lob handle on every exit path after the write.
			largeParam.close();
		}
		
		// Returns the character count reported by CLOB.setString.
		return numCharsWritten;
	}
	
	
	/**
	 * Returns the preferred credential for a Nimbula site target
	 * @param siteTargetName
	 * @return
	 * @throws Exception 
	 */
	protected ViCredential getNimbulaPreferredCredential(String siteTargetName) throws Exception{

	    // Stays null when the site has no preferred credential or the credential info has no GUID.
	    ViCredential rtnVal = null;
	    // Two steps: first the preferred credential info for the site, then the full credential
	    // loaded by the GUID from that info.
	    EMCredentialInfo cred = ViServiceUtil.getPreferredCredentialInfo(siteTargetName, "oracle_nimbula_site", ResourceManager.Type.Nimbula);
	    if (cred != null && cred.getCredentialGuid() != null) {
                rtnVal = ViServiceUtil.getCredentialsFromGuid(siteTargetName, "oracle_nimbula_site", cred.getCredentialGuid());
	    }
	    return rtnVal;

	}
	
    /**
     * Returns {alias, password} from the site's monitoring credential set, or null if it cannot be
     * read. Every failure is written to the error stream and turned into a null return rather than
     * thrown.
     */
    protected String[] getSiteAccessInfo(String siteTargetName)
    {
    	String[] accessDetails = null;
    	EMCredential monitoringCreds = null;
    	try {
    		monitoringCreds = SdkViTargetUtil.getMonitoringCredential(getConnection(), siteTargetName,
    		        "oracle_nimbula_site", "NimbulaCredsMonitoring");

    		if (monitoringCreds == null) {
    			// A missing credential is written here and then thrown, so the catch below writes
    			// a second, wider message and returns null.
    			writeError("Oracle Nimbula Site monitoring credential should not be null.");
    			throw new Exception("Oracle Nimbula Site monitoring credential should not be null.");
    		}
    		accessDetails = new String[2];
    		accessDetails[0] = SdkViServiceUtil.getAlias(monitoringCreds);
    		accessDetails[1] = SdkViServiceUtil.getPassword(monitoringCreds);
    	} catch (Exception ex) {
    		writeError("An Error occurred while fetching monitoring credential for " + siteTargetName + " from EM Repository.", ex);
    	}
    	return accessDetails;
    }
    
    /***
     * Sync Availability Domain for the site.
     * @param siteTargetName
     * @param targetType
     * @param emdUrl
     */
	protected void syncAvailablityDomainTarget(String siteTargetName, String targetType, String emdUrl) 
	throws ResourceHandlingException {

	    try {
	        // Availability domains are only synced when the agent's plugin version is at least
	        // 13.2.3.0.0. A negative comparison skips the sync.
	        int compareResult = SdkViServiceUtil.compareAgentViPluginVersion(emdUrl, "13.2.3.0.0");
	        if (compareResult < 0) {
	            writeOutput("\nSkip AD because agent version lower than 13.2.3.0.0");
	            return;
	        }
	    } catch(SQLException e) {
	        // If the version cannot be read, the sync is skipped instead of failing the command.
	        writeOutput("\nCan not determine agent version, Skip sync AD");
	        return;
	    }

		// The remote listing asks for all AvailabilityDomain objects under the root path "/".
		String objectType = "AvailabilityDomain";
		String path = "/";
		ManageableEntity siteEntity = new ManageableEntity(targetType, siteTargetName);

		// Without alias and password no query can be sent, so the else branch only writes an
		// error.
		String[] accessDetails = getSiteAccessInfo(siteTargetName);
		if (accessDetails != null && accessDetails.length >= 2) {
			ResourceManager.Credential credential = new ResourceManager.Credential(accessDetails[0], accessDetails[1]);
			URI pathUri = URI.create(path);
			JSONArray adResult = null;
			writeOutput("\nFetching AvailabilityDomains");
			try {
				// listObjects throws when the result is null or not a JSON array. The sync then
				// ends, and nothing in the repository has been changed.
				adResult = this.listObjects(siteEntity, credential, objectType, pathUri);
			} catch (Exception e) {
				writeError("Error occurred while fetching Availability Domain Objects." , e);
				return;
			}
			
			Map<String, AvailabilityDomainTarget> discoveredADs = new HashMap<String, AvailabilityDomainTarget>();
			
			if (adResult != null && adResult.length() > 0) {
				writeOutput("Availability Domain size: " + adResult.length());
				for (int i = 0; i < adResult.length(); i++) {
					JSONObject adObject = adResult.optJSONObject(i);

					String adName = adObject.optString("name");
					if (adName != null) {
						// The target name is the site name plus the domain name with no separator;
						// site "S1" and domain "ad1" give "S1ad1".
						String adTargetName = siteTargetName + adName;
						AvailabilityDomainTarget adt = new AvailabilityDomainTarget(adTargetName);
						adt.setAvailabilityDomainNam(adName);
						adt.setDisplayName(adName);
						// Keyed by that full target name so it can be matched against the child
						// target names already in the repository.
						discoveredADs.put(adTargetName, adt);
					}
				}
			}

			List<EMTarget> adsInEM = null;
			try {
                // Child targets of type oracle_compute_availability_domain that are already
                // registered under this site.
                adsInEM = SdkViTargetUtil.getChildTargetsByParent(siteTargetName, "oracle_nimbula_site",
                        "oracle_compute_availability_domain");
			}
			catch (Exception e) {
				// On failure adsInEM stays null, which the next step treats as "none registered",
				// so every discovered domain is queued to be added.
				writeError("An Error occurred while fetching Oracle Compute Availability Domain under " + siteTargetName + " from EM Repository.", e);
			}
			
			List<AvailabilityDomainTarget> adsToAdd = null;
			List<AvailabilityDomainTarget> adsToDelete = null;
			// With no registered domains, every discovered one is added. If the discovery is also
			// empty, the list is empty and nothing is created.
			if (SdkViServiceUtil.isNullOrEmpty(adsInEM)) {
			    adsToAdd = new ArrayList<AvailabilityDomainTarget>();
			    adsToAdd.addAll(discoveredADs.values());
			    
			} else if (!SdkViServiceUtil.isNullOrEmpty(discoveredADs)){
				//ADs already in the EM repo are removed from discoveredADs; those no longer discovered are deleted
				for (EMTarget adEM : adsInEM) {
					 // Case trace: registered {S1ad1, S1ad2} and discovered {S1ad2, S1ad3} mark
					 // S1ad1 for deletion, drop S1ad2 as unchanged, and leave S1ad3 to be added.
					 // If the discovery is empty while some are registered, this branch is skipped
					 // and nothing is deleted.
					 if (!discoveredADs.containsKey(adEM.getName())) {
						if (adsToDelete == null)
							adsToDelete = new ArrayList<AvailabilityDomainTarget>();
						
						// Only the name is needed to identify the target to delete.
						adsToDelete.add(new AvailabilityDomainTarget(adEM.getName()));
					} else {
						//we dont not need to do anything about it so we can remove this AD.
						discoveredADs.remove(adEM.getName());
					}
				}

 				// What is left in discoveredADs after the loop is new to the repository.
 				if (!SdkViServiceUtil.isNullOrEmpty(discoveredADs)) {
					if (adsToAdd == null)
						adsToAdd = new ArrayList<AvailabilityDomainTarget>();
						
					adsToAdd.addAll(discoveredADs.values());
				}
			}
			
			
			writeOutput("Checking for Availability Domain Targets");
			// A list that was never created is printed as an empty string rather than "null".
			writeOutput("Targets to add: " + (adsToAdd==null ? "" : adsToAdd));
			writeOutput("Targets to delete: " + (adsToDelete==null ? "" : adsToDelete));
			

			//Set all the targets that need to be added to EM repo
            if (!SdkViServiceUtil.isNullOrEmpty(adsToAdd)) {
            
				// The site target is built from its name only and set as both the site and the
				// managedBy parent of each new domain.
				SiteTarget site = new SiteTarget(siteTargetName);
				try {
				    // Slave agent URLs of the site are copied onto every new domain, but only when
				    // there are any.
				    List<String> slaveAgents = SdkViTargetUtil.getSlaveAgents(getConnection(), siteTargetName, "oracle_nimbula_site");

				    for (AvailabilityDomainTarget adt : adsToAdd) {
                        adt.setAgentUrl(emdUrl);
                        adt.setSite(site);
                        adt.setManagedBy(site);

                        if (!SdkViServiceUtil.isNullOrEmpty(slaveAgents)) {
                            adt.setSlaveAgentUrls(slaveAgents);
                        }
                    }
				   writeOutput("Adding Oracle Compute Availability Domain targets (" + adsToAdd.size() + ")...");
	               // All new domains are created in one call. Any exception is written to the
	               // error stream and the deletions below still run.
	               ViEntityManagerUtil.instance().createEntities(this.getConnection(), adsToAdd);               
	               writeOutput(adsToAdd.size() + " Oracle Compute Availability Domain targets added successfully.");
				} catch (Exception e) {
				    writeError("Error adding Oracle Compute Availability Domain targets [" + e.getMessage() + "]", e); 
				}
			}

			if (!SdkViServiceUtil.isNullOrEmpty(adsToDelete)) { 
				try {

					writeOutput("Removing Oracle Compute Availability Domain targets (" + adsToDelete.size() + ")...");
					// The raw cast lets the list of domain targets pass where deleteTargets
					// declares a List<Target>.
					deleteTargets((List) adsToDelete);
	                writeOutput(adsToDelete.size() + " Oracle Compute Availability Domain targets removed successfully.");

				} catch (Exception e) {
				    writeError("Error removing Oracle Compute Availability Domain targets [" + e.getMessage() + "]", e); 
				}
			}
			
		} else {
		    // Reached when getSiteAccessInfo returned null; no listing, add or delete happens.
		    writeError("Fail to get access defailt for site " + siteTargetName);
		}
	}
	
	/**
	 * Builds, but does not persist, a managedBy association from the given entity to the site
	 * entity of type oracle_nimbula_site.
	 */
	protected AssocInstance getManagedByAssocInstance(ManageableEntity me, String siteTargetName) {
		AssocInstance ai = new AssocInstance();
		ai.setAssocType("managedBy");
		ai.setSource(me);
		ai.setDestination(new ManageableEntity("oracle_nimbula_site", siteTargetName));
		return ai;
	}
	
	/**
	 * Utility method, returns true if a  target is in the monitoring system
	 * with property name, property value is exist
	 * @param targetName, targetType
	 */
	protected boolean targetExists(String targetName, String targetType, 
					String propName, String propValue)
					throws SQLException 
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Connection conn = getConnection();

			// True when at least one property row matches all four values exactly.
			stmt = conn
					.prepareStatement("SELECT target_guid from mgmt$target_properties  "
							+ "WHERE target_name = ? and target_type = ? "
							+ "and property_name = ? and property_value = ?");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			stmt.setString(3, propName);
			stmt.setString(4, propValue);
			rs = stmt.executeQuery();

			if (!rs.next())
				return false;

			return true;
		} 
		finally {
			JDBCUtil.close(stmt, rs);
		}
	}
	
	/**
	 * Utility method, returns true if a  target is in the monitoring system
	 * @param targetName, targetType
	 */
	protected boolean targetExists(String targetName, String targetType) throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Connection conn = getConnection();

			// Checks mgmt$target directly, unlike isTargetExists, which depends on the target
			// having an emd URL.
			stmt = conn
					.prepareStatement("SELECT target_guid from mgmt$target  "
							+ "WHERE target_name = ? and target_type = ? ");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();

			if (!rs.next())
				return false;

			return true;
		} 
		finally {
			JDBCUtil.close(stmt, rs);
		}
	}
	
	/**
	 * Utility method, if a target with given target type is in the monitoring system
	 * with property name, property value is exist, return the target name
	 * @param targetType, propName, propValue
	 */
	protected String getTargetName(String targetType, String propName, String propValue)
	throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Connection conn = getConnection();

			// Reverse lookup from a property value to a target name. The query has no ORDER BY, so
			// if several targets share the value, which name comes back is not fixed.
			stmt = conn
					.prepareStatement("SELECT target_name from mgmt$target_properties  "
							+ "WHERE target_type = ? "
							+ "and property_name = ? and property_value = ?");
			stmt.setString(1, targetType);
			stmt.setString(2, propName);
			stmt.setString(3, propValue);
			rs = stmt.executeQuery();

			// Returns null when no target of that type carries the property value.
			if (!rs.next())
				return null;

			return rs.getString(1);
		} 
		finally {
			JDBCUtil.close(stmt, rs);
		}
	}
	

	
	/**
	 * Utility method to set a parent/child association to two pre-existing
	 * targets in OMR
	 * @param parent 
	 * @param child
	 * @throws SQLException 
	 */
	protected void stickToParent(Target parent, Target child) throws SQLException
	{
		// Wraps the single child in a list so both overloads share one code path.
		List<Target> children = new ArrayList<Target>();
		children.add(child);

		stickToParent(parent, children);
	}
	
	/**
	 * Utility method to set a parent/child association between pre-existing
	 * targets in OMR
	 * @param parent 
	 * @param children
	 * @throws SQLException 
	 */
	protected void stickToParent(Target parent, List<? extends Target> children) throws SQLException
	{
		// The association is written on the job owner connection; no commit is issued here.
		ViEntityManagerUtil.instance().stickToParent(getConnection(), parent, children);
	}
	
	
	/**
	 * Utility method to add a target to repo 
	 * @param entity
	 * @throws SQLException 
     * @throws InvalidEntityException 
     * @throws EntityException 
     * @throws InsufficientPrivilegesException 
     * @throws DuplicateEntityException 
     * @throws InvalidPropertyException 
	 */
	protected void addTarget(ManageableEntity entity) throws SQLException, InvalidEntityException, InvalidPropertyException, InsufficientPrivilegesException, DuplicateEntityException, EntityException
	{
		// A null owner leaves the new target with the job owner.
		addTarget(entity, null);
	}
	
	/**
	 * Utility method to add a target to repo and set it to  someone else
	 * @param entity
	 * @param owner
	 */
	protected void addTarget(ManageableEntity entity, String owner) throws SQLException, InvalidEntityException, InvalidPropertyException, InsufficientPrivilegesException, DuplicateEntityException, EntityException
	{
		// Wraps the entity in a one-element array and shares the owner handling in addTargets.
		ManageableEntity[] entities = new ManageableEntity[1];
		entities[0] = entity;
		addTargets(entities, owner);
	}
	
	/**
	 * Utility method to add targets to repo 
	 * @param entities
	 */
	protected void addTargets(ManageableEntity[] entities) throws SQLException, InvalidEntityException, InvalidPropertyException, InsufficientPrivilegesException, DuplicateEntityException, EntityException 
	{
		// A null owner keeps the job owner as the owner.
		addTargets(entities, null);
	}
	
	/**
	 * Utility method to add targets to repo and set them to some other user
	 * @param entities
	 * @param owner
	 */
	protected void addTargets(ManageableEntity[] entities, String owner) throws SQLException, InvalidEntityException, InvalidPropertyException, InsufficientPrivilegesException, DuplicateEntityException, EntityException 
	{
	   
        // Add entity to repo
        EntityManager em = EntityManager.instance();		
        // Entities are created under the job owner connection first, and ownership is changed
        // afterwards.
        em.createEntities(getConnection(), entities);
		
		//Check if the entity owner needs to be change
        String curOwner = getCommandManager().getJobOwner();
        // Ownership changes only for a non-empty owner that differs from the job owner, ignoring
        // case. Job owner "ADMIN" with owner "admin" makes no change.
        if (owner != null 
        		&& owner.length() > 0
        		&& !curOwner.equalsIgnoreCase(owner))
        {
        	for (ManageableEntity entity : entities)
        		changeTargetOwner(getConnection(), curOwner, owner, entity);
        }

	}
	
	/**
	 * Adds Access Point Targets to repo and sets them to some other user
	 * Internally detects and filters out any Access point that fails during the
	 * Evaluation of setting correlation attributes.
	 * If an access point fails, its parent entity is also removed from the
	 * creation list.
	 * @param entities, owner, warningList
	 */
	protected void addAccessPointTargets(ManageableEntity[] entities, String owner,
	                                     List<String> warningList) 
	   throws SQLException, InvalidEntityException, 
	   InvalidPropertyException, InsufficientPrivilegesException, 
	   DuplicateEntityException, EntityException 
	   {
	       // Entities are split by type: oracle_si_server_ilom entities go through correlation
	       // checks, and the rest are created as given.
	       ArrayList<ManageableEntity> apEntities = null;
	       ArrayList<ManageableEntity> nonApEntities = null;
	       
	       ManageableEntity[] succEntities = null;
	    
	       EntityManager em = EntityManager.instance();
	       
	       // A null list is replaced by a local one, so in that case the warnings are not visible
	       // to the caller.
	       if (warningList == null) {
	           warningList = new ArrayList<String>();
	       }
	       
	       // LinkedHashMap keeps the input order of the access points, keyed as "type:name", for
	       // example "oracle_si_server_ilom:ilom1".
	       Map<String,ManageableEntity> entitiesMap = new LinkedHashMap<String,ManageableEntity>();
	       // Maps each access point's "type:name" key to its parent entity, so a failed access
	       // point can also drop its parent.
	       Map<String,ManageableEntity> childParentMap = new LinkedHashMap<String,ManageableEntity>();
           String message = null;
           
	       for (ManageableEntity me : entities) {
	           
	           if( me.getType().equals("oracle_si_server_ilom") ) {
	               if (apEntities == null) {
	                   apEntities = new ArrayList<ManageableEntity>();
	               }
	               apEntities.add(me);
	           } else {
	               if (nonApEntities == null) {
	                   nonApEntities = new ArrayList<ManageableEntity>();
	               }
	               nonApEntities.add(me);
	           }
	       }
	       //Filter out the ones that failed Evaluation during getCorrelationAttributes
	       if (apEntities != null) {
	           ManageableEntity pEntity = null;
	           for (ManageableEntity entity: apEntities) {
	              entitiesMap.put(entity.getType()+":"+entity.getName(), entity);
	              
	              pEntity = entity.getParentEntity();
	              if (pEntity != null) {
	                  childParentMap.put(entity.getType()+":"+entity.getName(), pEntity);
	              }
	           }
	           
	           // Only results that carry an exception remove entries. The other results are only
	           // logged at info level.
	           EntityResult[] results = em.setCorrelationAttributes(getConnection() , 
	                                                                  apEntities.toArray(new ManageableEntity[0]));
	           if (results != null) {
	               for (EntityResult result : results) {
	                   ManageableEntity entity = result.getEntity();
	                   message = entity.getType()+":"+entity.getName() +": Broken Code :" +
	                             result.getBrokenCode() + " Broken Reason :" +
	                             result.getBrokenReason();
	                   
                       LOGGER.info(message, result.getException());
	                   
                       if (result.getException() != null) {
                           LOGGER.warn(message, result.getException());
                
                           warningList.add(message + " Exception "+
                                           result.getException().getMessage());
                           // Drops the failed access point from the creation list; the warning
                           // text includes the broken code, broken reason and exception message.
                           entitiesMap.remove(entity.getType()+":"+entity.getName());
                       
	                       if (entity != null) {
	                           message = "Removing entity " + entity.getType() + ":" + 
	                                     entity.getName() + " from creation list";
	                           warningList.add(message);
	                           LOGGER.info(message);
	                       
	                           pEntity = childParentMap.get(entity.getType()+":"+entity.getName());
	                           if (pEntity != null) {
	                               message = "Removing entity " + pEntity.getType() + ":" + 
	                                         pEntity.getName() + " from creation list";
	                               warningList.add(message);
	                               LOGGER.info(message);
	                           
	                               // Removes the parent's "type:name" key from the access point
	                               // map when the failed entity had a parent.
	                               entitiesMap.remove(pEntity.getType()+":"+pEntity.getName());
	                           }
	                       }
                       }
	                   
	               }
	           }
	           
	           // Surviving access points, in their original input order.
	           succEntities = entitiesMap.values().toArray( new ManageableEntity[0]);
	           
	       }
	       
	       // Non-access-point entities are appended after the surviving access points. Input
	       // [host1, ilom1, ilom2] with ilom2 failing is created as [ilom1, host1].
	       if (nonApEntities != null) {
	           if (succEntities == null) {
	               succEntities = nonApEntities.toArray( new ManageableEntity[0]);
	           } else {
	              ArrayList<ManageableEntity> alSuccEntities = new ArrayList<ManageableEntity>(Arrays.asList(succEntities));
	              alSuccEntities.addAll(nonApEntities);
	              
	               succEntities = alSuccEntities.toArray(new ManageableEntity[0]);   
	           }
	       }
	       
	       // Add entity to repo
	       if (succEntities != null) {
	           // Created in one call on the job owner connection. The owner change below follows
	           // the same rule as addTargets.
	           em.createEntities(getConnection(), succEntities);

	           //Check if the entity owner needs to be change
	           String curOwner = getCommandManager().getJobOwner();
	           if (owner != null
	                   && owner.length() > 0
	                   && !curOwner.equalsIgnoreCase(owner))
	           {
	               for (ManageableEntity succEntity : succEntities)
	                   changeTargetOwner(getConnection(), curOwner, owner, succEntity);
	           }
	       }

	   }
    
	/**
	 * Utility method to set the owner of a target
	 * @param conn
	 * @param curOwner
	 * @param newOwner
	 * @param entity
	 * @throws InvalidEntityException 
	 * @throws SQLException 
	 */
	protected void changeTargetOwner(Connection conn, 
			        String curOwner, String newOwner, ManageableEntity entity) throws SQLException, InvalidEntityException
	{
		// The line is written and committed before the owner change runs.
		writeOutput("Updating owner for target " + entity.getType() + ":" + entity.getName() + " from " + curOwner + " to " + newOwner);
	
		// The owner change needs the entity's GUID, which is looked up from its type and name.
		String eGuid = EntityManager.instance().getEntityGuid(conn, entity);
		changeSecureObjectOwner(conn, eGuid, curOwner, newOwner, TARGET_SECURITY_CLASS);

	}
	
	/**
	 * Utility method to change a secure object owner
	 * @param conn
	 * @param objGuid
	 * @param curOwner
	 * @param newOwner
	 * @param securityClass
	 * @throws SQLException 
	 * @throws InvalidEntityException 
	 */
	protected void changeSecureObjectOwner(Connection conn, String objGuid, String curOwner, String newOwner, String securityClass) throws SQLException, InvalidEntityException
	{
		CallableStatement cStmt = null;
		ResultSet rSet = null;
		
		try
		{
			// Runs the PL/SQL owner change with the security class, object GUID, current owner and
			// new owner. No commit is issued here, so the change stays pending until something
			// commits the connection, such as the next writeOutput or writeError.
			cStmt = conn.prepareCall("BEGIN gc_user.change_secure_object_owner(?,?,?,?); END;");
	
			cStmt.setString(1, securityClass);
			cStmt.setString(2, objGuid);
			cStmt.setString(3, curOwner);
			cStmt.setString(4, newOwner);
			cStmt.execute();
		}
		finally
		{
			JDBCUtil.close(cStmt, rSet);
		}
	}
	
	/**
	 * Helper method to delete targets
	 * @param targets
	 * @throws SQLException
	 */
	protected void deleteTargets(List<Target> targets) throws SQLException 
	{
		// Delegates to the shared entity utility on the job owner connection.
		ViEntityManagerUtil.instance().deleteTargets(getConnection(), targets);
	}
	
	/**
	 * Helper method to delete entity and any associated entities
	 * @param entities
	 * @throws SQLException
	 */
	protected void deleteEntities(List<ManageableEntity> entities) throws SQLException 
	{
		// Per the javadoc, associated entities are removed along with the given ones through the
		// same utility.
		ViEntityManagerUtil.instance().deleteEntities(getConnection(), entities);
	}
	
	
		/**
		 * Utility method to delete a single target
		 * @param targetName
		 * @param targetType
		 * @throws SQLException 
		 */
	protected void deleteTarget(String targetName, String targetType) 
	throws SQLException, InvalidEntityException, InsufficientPrivilegesException, EntityException
	{
	    ManageableEntity entity = new ManageableEntity(targetType, targetName);
	    
		// Remove from repo
		EntityManager em = EntityManager.instance();
		// Deletes one entity identified only by type and name on the job owner connection.
		em.deleteEntity(getConnection(), entity, false);
		
		
	}

    /**
     * Returns the text between the first "/" and the next one, or the end of the name. Traces:
     * "/acme/u/vm" gives "acme", "x/acme" gives "acme", and "/acme" gives "acme". A name without
     * "/" is returned whole, and null is returned as null.
     */
    protected String getTenantFromName (String name)
    {
        String tenant = name;
        if (name != null)
        {
            int idx2 = name.length(); 
            int idx1 = name.indexOf("/");
            if (idx1 >= 0)
            {
                // Step past the first slash so the tenant starts on the next character.
                idx1++;
                idx2 = name.indexOf("/", idx1);
                if (idx2 < 0)
                {
                    idx2 = name.length();
                }
                tenant = name.substring(idx1, idx2);
            }
        }
        return tenant;
    }
	/**
	 * Lists all objects of the given type under the path with a multiple-scope query: no prepend
	 * URI, no query parameters, not recursive, and no payload.
	 */
	protected JSONArray listObjects(
            ManageableEntity siteEntity,
            ResourceManager.Credential credential,
            String objectType,
            URI path) 
    throws ResourceHandlingException
    { 
		JSONArray result = null;
   	 	QueryResult object = executeQuery(ResourceQuery.Scope.Multiple, objectType, null, path, null, false, null, siteEntity, credential);
        if (object != null && object.getRawResult() != null) {
        	// A raw result that is not a JSON array is written to the error stream and raised as
        	// UnexpectedResult.
        	if (!(object.getRawResult() instanceof JSONArray)) {
        		writeError("Unexpected Result " + object.getRawResult() + ", expected JSONArray");
    			throw new ResourceHandlingException(ResourceHandlingException.Type.UnexpectedResult);
        	} else {
        		//get resources from resulting json
        		result = (JSONArray)object.getRawResult();
        	}
        } else {
        	// A null result object or raw result takes the same error path.
        	writeError("Unexepected Result null + " + object);
			throw new ResourceHandlingException(ResourceHandlingException.Type.UnexpectedResult);
        }
        
        return result;
    }
    
	/**
	 * Always queries in Remote mode through the provider of type Nimbula. A missing provider, an
	 * unsuccessful result and a ViServiceException each become a ResourceHandlingException with
	 * its own type.
	 */
	protected QueryResult executeQuery(ResourceQuery.Scope scope, String model, URI prependURI, URI relativeURI, Map<String,String> queryParameters, boolean recursive, String payload, ManageableEntity siteEntity, ResourceManager.Credential credential) throws ResourceHandlingException {
        
		Provider.Mode mode = Provider.Mode.Remote;
        Provider provider = ProviderFactory.getProvider(Provider.Type.Nimbula);
        
        if (provider != null) {
            ResourceQuery query = new ResourceQuery(siteEntity, credential, model, relativeURI, scope);
            query.setQueryParameters(queryParameters);
            query.setMode(mode);
            query.setPrependURI(prependURI);
            query.setRecursive(recursive);
            // The payload is only set when given, so listing queries send none.
            if (payload != null) {
                query.setPayload(payload);
            }
            try {
                QueryResult result = provider.getResource(query);
                if (!result.isSuccessful()) {
                    ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.QueryError);
                    // The failed result is attached so callers can inspect what the query
                    // returned.
                    rhe.setQueryResult(result);
                    throw rhe;
                    
                }
				// The metric is only logged for successful queries.
				LOGGER.info("Nimbula Query Result Metric:" + result.getMetric());
                return result;
            } catch (ViServiceException exception) {
                ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ExecutionError);
                // The ViServiceException is kept as the cause of the ExecutionError.
                rhe.initCause(exception);
                throw rhe; 
            }
            
        } else {
            ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.MissingProvider);
            // The provider type is added to the exception's info for diagnosis.
            rhe.addInfo("providerType", Provider.Type.Nimbula.toString() );
            throw rhe;
        }
        
		
    }
	
	 /**
	  * Publishes a critical user-reported event that lists the failures. The GUID lookup happens
	  * before the events are checked, and every failure is written to the output stream rather
	  * than the error stream.
	  */
	 protected void createILOMSyncFailureEvent(List<String> events,
			String targetType,
			String targetName) 
	{
		 StringBuilder sb = new StringBuilder();
		 try
		 {
			 String targetGuid = getTargetGuid(targetName, targetType);
			 
			 if(targetGuid == null)
			 {
				 writeOutput("Skipping event generation for ILOM sync failures, targetGuid not provided. ");
				 return;
			 }

			 if(events == null || events.isEmpty())
			 {
				 writeOutput("Skipping event generation for ILOM sync failures, events not provided. ");
				 return;
			 }

			 // Each failure message is followed by a newline.
			 for(String s: events)
			 {
				sb.append(s);
				sb.append("\n");
			 }

			 Connection conn = getConnection();
			 EventSource evtSrc = EventFactory.createEventSource( targetGuid );        
			 // Messages longer than 4000 characters are cut to the first 3999; 4500 characters
			 // become 3999, while exactly 4000 are kept whole.
			 Message evtMsg = EventFactory.createEventMsg( sb.toString().substring(0,(sb.toString().length() > 4000 ? 3999 : sb.toString().length())), null, null, null );
			 Event evt = EventFactory.createEvent( "user_reported", 
						"ILOM sync failures in " + targetName,
						 new Date(), evtSrc, evtMsg, SeverityCode.CRITICAL );
			 evt.setClassSpecificStrAttrib( "usr_rep_event_name", "ILOM Sync Failures." );
			 // The name "ILOM sync failures in <target>" and this key are reused by
			 // checkNclearILOMSyncFailureEvent, which clears the event.
			 evt.setClassSpecificStrAttrib( "usr_rep_event_key", "ilom_sync_failures_" + targetName);
			 evt.addCategory("Jobs");
			 CallerContext callerCtxt = EventFactory.createCallerContext( conn );
			 String eventId = EventReceiver.publishEvent( callerCtxt, evt );
			 // Commits on the job owner connection, which also commits any pending work on it.
			 conn.commit();
			 writeOutput("Event generated for ILOM sync failures. Event Id:" + eventId);
		 }
		 catch(Exception e)
		 {
			 // A failed publish or lookup only adds a line to the output and does not fail the
			 // command.
			 writeOutput("Failed to generate event for ILOM sync failures. \n" + e.getMessage());
		 }
	 }
	 
	 /**
	  * Publishes a CLEAR event only when the newest user_reported event on the target, by creation
	  * date, is the critical ILOM event for this target. A newer user_reported event of any other
	  * name means nothing is cleared.
	  */
	 protected void checkNclearILOMSyncFailureEvent(String targetType,
			String targetName) 
	{
			PreparedStatement stmt = null;
	        ResultSet rs = null;
	        try
	        {
			 String targetGuid = getTargetGuid(targetName, targetType);
			 
			 if(targetGuid == null)
			 {
				 writeOutput("Skipping clear event generation for ILOM sync failures, targetGuid not provided. ");
				 return;
			 }

			 Connection conn = getConnection();
			 
              // Latest critical ILOM sync failure event of the target
              stmt = conn.prepareStatement("select event_id from mgmt$events eve1\n"
            		  + "where EVENT_CLASS like 'user_reported' \n"
            		  + "and target_guid=? \n"
            		  + "and event_name like ? \n"
            		  + "and creation_date = (select max(eve2.creation_date) from mgmt$events eve2 \n"
            		  + "                   where eve2.EVENT_CLASS = eve1.EVENT_CLASS and eve2.target_guid=eve1.target_guid)"
            		  + "and severity = 'Critical'");
              // The event is matched by target GUID and by the same name that
              // createILOMSyncFailureEvent uses.
              stmt.setString(1, targetGuid);
              stmt.setString(2, "ILOM sync failures in " + targetName);

              rs = stmt.executeQuery();

              // With no open critical event, nothing is published and nothing is written.
              if ( !rs.next() ) 
            	  return;

			 
			 EventSource evtSrc = EventFactory.createEventSource( targetGuid );        
			 Message evtMsg = EventFactory.createEventMsg( "ILOM sync failures event cleared.", null, null, null );
			 // The CLEAR event reuses the name, key and category of the critical one so the two
			 // match.
			 Event evt = EventFactory.createEvent( "user_reported", 
						"ILOM sync failures in " + targetName,
						 new Date(), evtSrc, evtMsg, SeverityCode.CLEAR );
			 evt.setClassSpecificStrAttrib( "usr_rep_event_name", "ILOM Sync Failures." );
			 evt.setClassSpecificStrAttrib( "usr_rep_event_key", "ilom_sync_failures_" + targetName);
			 evt.addCategory("Jobs");
			 CallerContext callerCtxt = EventFactory.createCallerContext( conn );
			 String eventId = EventReceiver.publishEvent( callerCtxt, evt );
			 // Commits the published clear event on the job owner connection.
			 conn.commit();
			 writeOutput("Clear event generated for ILOM sync failures. Event Id:" + eventId);
		 }
		 catch(Exception e)
		 {
			 writeOutput("Failed to generate clear event for ILOM sync failures. \n" + e.getMessage());
			 return;
		 }
		 finally
	        {
	        	// The statement and result set are closed on every path, including the early
	        	// returns.
	        	JDBCUtil.close(stmt, rs);
	        }	
	 }
	 

	    /*
	     * Compares the current plugin version with the input plugin version
	     * Returns -2 if current version is null
	     */ 
	    public int compareAgentPluginVersion(String currentVersion, String compareToVersion) throws SQLException
	    {
	    	if (currentVersion == null)
	    		return -2;
	    	
			// Passes both version strings and the fixed value 4 to VersionUtil.compareVersions.
			return VersionUtil.compareVersions(currentVersion, compareToVersion, 4);
	    }

	    public String getAgentPluginVersion(String emdUrl) throws SQLException
	    {
	    	// Delegates to the SDK utility, which reads the plugin version for the given emd URL.
	    	return SdkViServiceUtil.getAgentViPluginVersion(emdUrl);
	    }
	 
	 /*
 	 * Registers the monitoring agent of the compute site target
 	 */
	 
	 protected void addComputeSiteAgent(String siteTargetName, String agentUrl)
			  throws SQLException 
	  {
	     CallableStatement cStmt = null;
	     Connection conn = null;
	     try 
		      {
	          conn = getConnection();

	          // Registers the agent for the site through PL/SQL with the site name, the fixed type
	          // oracle_nimbula_site and the agent URL; no commit is issued here.
	          cStmt = conn.prepareCall("BEGIN " +
	        		  "vi_target_monitoring_agent.add_compute_site_agent " +
	        		  "( ?, ?, ? ); END;");
	          cStmt.setString(1, siteTargetName);
	          cStmt.setString(2, "oracle_nimbula_site");
	          cStmt.setString(3, agentUrl);
	          cStmt.execute();

		      }
	     finally 
		      {
		          JDBCUtil.close(cStmt);
		      }
	  }
	 
	 protected void addComputeSiteResourceAgents(String siteTargetName,
	                                             Set<String> orchestrationAgentUrls)
	                                             throws SQLException 
       
     {
	     // A null or empty set makes no database call.
	     if (orchestrationAgentUrls == null ||
	         orchestrationAgentUrls.size() <= 0) {
	         return;
	     }
	     
	     CallableStatement cStmt = null;
	     Connection conn = null;
	     try {
	         conn = getConnection();
	         cStmt = conn.prepareCall("BEGIN " +
	                                  "vi_target_monitoring_agent.add_compute_resource_agents " +
	                                  "( ?, ?, ? ); END;");
	         cStmt.setString(1, siteTargetName);
	         cStmt.setString(2, "oracle_nimbula_site");

	         // The URL set is passed as a database collection of type MGMT_LONG_STRING_ARRAY, in
	         // the set's iteration order.
	         cStmt.setArray( 3,
	                         JDBCUtil.getArray(conn,
	                                           "MGMT_LONG_STRING_ARRAY",
	                                           orchestrationAgentUrls.toArray(new String[0])));
	         
	         
	         cStmt.execute();

	     }
	     finally {
	         JDBCUtil.close(cStmt);
	     }
	 }

	 protected void addComputeSiteClusterAgents(String siteTargetName,
	                                             Set<String> clusterAgentUrls)
	                                             throws SQLException 
  
	 {
	     // A null or empty set makes no database call.
	     if (clusterAgentUrls == null ||
	         clusterAgentUrls.size() <= 0) {
	         return;
	     }
	     
	     CallableStatement cStmt = null;
	     Connection conn = null;
	     try {
	         conn = getConnection();
	         cStmt = conn.prepareCall("BEGIN " +
	                                  "vi_target_monitoring_agent.add_compute_cluster_agents " +
	                                  "( ?, ?, ? ); END;");
	         cStmt.setString(1, siteTargetName);
	         cStmt.setString(2, "oracle_nimbula_site");

	         // Passed as a MGMT_LONG_STRING_ARRAY collection, just like the resource agents; no
	         // commit is issued here.
	         cStmt.setArray( 3,
	                         JDBCUtil.getArray(conn,
	                                           "MGMT_LONG_STRING_ARRAY",
	                                           clusterAgentUrls.toArray(new String[0])));
	         
	         cStmt.execute();

	     }
	     finally {
	         JDBCUtil.close(cStmt);
	     }
	 }

	 protected List<String> getComputeSiteClusterAgents(String siteTargetName) throws SQLException {
	        // Reads the cluster agents registered for the site on the job owner connection.
	        return SdkViTargetUtil.getComputeSiteClusterAgents(siteTargetName, getConnection());
	 }
	 
	 protected List<String> getComputeSiteResourceAgents(String siteTargetName) throws SQLException {
	        // Reads the resource agents registered for the site on the job owner connection.
	        return SdkViTargetUtil.getComputeSiteResourceAgents(siteTargetName, getConnection());
	 }
}
