/*
 * Runs a job command and gives its subclasses helpers for recording output and changing repository
 * data. executeCommand stores the command name and manager and opens a repository connection. It
 * then hands the parameters to the subclass's executeViCommand and closes the connection on every
 * exit path. These three fields are the shared state that nearly every helper reads, so the
 * helpers work only while executeViCommand is running. Output and error writes each fetch a fresh
 * job writer, write one line, close it and commit. Other helpers query target tables, add job
 * parameters (including CLOB-backed large ones), create or delete targets, change owners and set
 * the software library context.
 */
package oracle.sysman.vi.bmc.jobs.pojo.commands;

import java.io.IOException;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sql.CLOB;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.cfw.core.request.execution.RequestExecutionInfoCtx;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.DuplicateEntityException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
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
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.log4j.Logger;

/**
 * Abstract command with helper methods for BMC jobs
 */
public abstract class AbstractViCommand implements CommandExecutor {

	/**
	 * Shared by all subclasses; every job output line is also logged here at info level, and every
	 * error line at error level.
	 */
	protected static final Logger LOGGER = Logger.getLogger("em.vi_jobs");
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");
	private static final String TARGET_SECURITY_CLASS = "TARGET";
	/**
	 * Evaluates to 600000 and is passed as the timeout to EntityManager.waitForPromote in
	 * addTargets.
	 */
	private static final long TIMEOUT_WAIT_FOR_PROMOTE = 10 * 60 * 1000;

	/**
	 * Assigned by executeCommand at the start of each run; the connection is closed when
	 * executeCommand returns.
	 */
	protected String m_sName;
	protected CommandManager m_oManager;
	protected Connection m_oConnection;

	protected String getCommandName() {
		return this.m_sName;
	}

	protected Connection getConnection() {
		return this.m_oConnection;
	}

	protected CommandManager getCommandManager() {
		return this.m_oManager;
	}

	/**
	 * Delegates to the command manager, so it needs executeCommand to have stored the manager
	 * first; before that the field is null and this throws NullPointerException.
	 */
	public String getJobId() {
		return this.m_oManager.getJobId();
	}

	public String getExecutionId() {
		return this.m_oManager.getExecutionId();
	}

	public String getJobName() {
		return this.m_oManager.getJobName();
	}

	/**
	 * Declared final so that subclasses supply only executeViCommand, while the connection
	 * lifecycle stays the same for every command.
	 */
	public final int[] executeCommand(String commandName, HashMap cmdParams,
			CommandManager manager) {
		try {
			this.m_sName = commandName;
			this.m_oManager = manager;

			try {
				// If no connection can be obtained, the fixed array {4, 7} is returned without
				// calling executeViCommand; the finally block then finds a null connection and
				// skips the close.
				this.m_oConnection = EMSecurityContext.getConnection();
			} catch (SQLException sqe) {
				LOGGER.error(
						"Error extracting connection for the job. ["
								+ sqe.getMessage() + "]", sqe);
				return new int[] {
						4, 7 };
			}

			return executeViCommand(cmdParams);
		} catch (RuntimeException ex) {
			writeError("Error executing command", ex);
			throw ex;
		} finally {
			if (this.m_oConnection != null) {
				// A failure to close is only warned about, so the returned array or the rethrown
				// exception from the try block still reaches the caller.
				try {
					this.m_oConnection.close();
				} catch (SQLException sqle) {
					LOGGER.warn(
							"Error while trying to close job owner connection",
							sqle);
				}
			}
		}
	}

	/**
	 * Implement this method in the child class to run the actual command.
	 * The job connection is open while this method runs.
	 * 
	 * @param cmdParams
	 * @return
	 */
	protected abstract int[] executeViCommand(HashMap cmdParams);

	/**
	 * Writes out a list of key=>value strings
	 * 
	 * @param msgs
	 * @return
	 */
	protected boolean writeOutput(Map<String, String> msgs) {
		// Writes each entry as "key=>value" on its own line, so {"vm":"up"} becomes "vm=>up". A
		// null map writes nothing. The result is true even if individual writes fail.
		if (msgs != null)
			for (String key : msgs.keySet())
				writeOutput((key = key + "=>" + msgs.get(key)));

		return true;
	}

	/**
	 * Writes out a list of Strings
	 * 
	 * @param msg
	 * @return
	 */
	protected boolean writeOutput(List<String> msg) {
		// A null list writes nothing, and the result is true whatever the individual writes
		// return.
		if(msg != null)
			for(String str : msg){
				writeOutput(str);
			}
		return true;
	}

     protected void writeCfwRequestOutput(String requestId, String message, RequestStepLog.LogType messageType) {
        // Nothing goes to the request log for a null or empty id; a non-numeric id makes
        // Integer.parseInt throw NumberFormatException, which is not caught here.
        if (requestId != null && requestId.length() > 0) {
           RequestManagerFactory fac = RequestManagerFactory.getInstance();
           try {
              // The framework context is built from the job connection and the caller's locale and
              // user, and it is removed in finally even if the log write fails.
              CfwContext.setContext(getConnection(), 
               EMExecutionContext.getExecutionContext().getLocale(),
               EMExecutionContext.getExecutionContext().getEMUser());
              RequestManager reqMgr = fac.getRequestManager();
              RequestExecutionInfoCtx executionInfoCtx = reqMgr.getExecutionContext(getCommandManager(), getCommandName());

              RequestStepLog stepLog = new RequestStepLog(message, messageType);
              reqMgr.writeCfwRequestLog(Integer.parseInt(requestId), executionInfoCtx, stepLog);
              
           } catch (RequestException e) {
              // Only RequestException is caught; the message is dropped and the command continues.
              LOGGER.warn("Unable to log updates to request " + requestId);
           } finally {
              CfwContext.removeContext();
           }
        }
     }

	/**
	 * Writes out an error
	 * 
	 * @param error
	 * @param ex
	 * @return
	 */
	protected boolean writeErrorToOutput(String error, Throwable ex) {
		// Merges the message and the exception text: "Save failed" with an exception message
		// "timeout" gives "Save failed[timeout]", and a null message gives just "timeout".
		if (ex != null)
			error = (error == null ? ex.getMessage() : (error + "["
					+ ex.getMessage() + "]"));

		// With neither a message nor an exception message there is nothing to write, and this
		// counts as success.
		if (error == null)
			return true;

		// Goes to the job output stream with an "Error: " prefix, not to the job error stream.
		return writeOutput("Error: " + error);
	}

	/**
	 * Writes out a string
	 * 
	 * @param output
	 * @return
	 */
	protected boolean writeOutput(String output) {
		// A null line is treated as written.
		if (output == null) {
			return true;
		}

		LOGGER.info(output);
		Writer outputWriter = null;
		try {
			// Each call gets a new writer from the manager on the job connection, writes one line
			// and closes it. The connection is then committed, so every line is persisted on its
			// own.
			outputWriter = this.m_oManager.getOutputWriter(this.m_oConnection);
			outputWriter.write(output);
			outputWriter.write(System.getProperty("line.separator"));
			return true;
		} catch (SQLException sqle) {
			LOGGER.error("Error writing job output writer", sqle);
			return false;
		} catch (IOException ioe) {
			LOGGER.error("Error extracing job output writer.", ioe);
			return false;
		} finally {
			// A return inside finally replaces the try block's true, so a close or commit failure
			// reports false even after a successful write.
			try {
				if (outputWriter != null) {
					outputWriter.close();
					// Commits only when a writer was obtained, since otherwise nothing was
					// written.
					this.m_oConnection.commit();
				}
			} catch (SQLException sqle) {
				LOGGER.error("Error commiting output writer", sqle);
				return false;
			} catch (IOException ioe) {
				LOGGER.error("Error closing job output writer", ioe);
				return false;
			}
		}

	}

	/**
	 * The same text goes first to the request log (when requestId is usable) and then to the job
	 * output; the result reflects only the job output write.
	 */
	protected boolean writeOutput(String msg, String requestId, RequestStepLog.LogType messageType) {
	      writeCfwRequestOutput(requestId, msg, messageType);
	      return writeOutput(msg);
	}

	/**
	 * Sends the same text to both streams, the output copy prefixed with "Error: "; only the
	 * error-stream result is returned.
	 */
	protected boolean writeErrorAndOutput(String error) {
		writeErrorToOutput(error, null);
		return writeError(error, null);
	}

	protected boolean writeError(String error) {
		return writeError(error, null);
	}

	 /**
	  * The output line carries both texts: cfwMessage "Step 2" with error "failed" gives "Error:
	  * Step 2 failed[exception message]". The request log gets only cfwMessage, and the error
	  * stream gets the error with the exception message.
	  */
	 protected boolean writeErrorAndOutput(String error, Throwable ex, String requestId, 
	      String cfwMessage, RequestStepLog.LogType messageType) {
	      writeErrorToOutput(cfwMessage + " " + error, ex);
	      writeCfwRequestOutput(requestId, cfwMessage, messageType);
	      return writeError(error, ex);
	   }

	   /**
	    * Like the previous method, but no output line is written.
	    */
	   protected boolean writeError(String error, Throwable ex, String requestId, 
	         String cfwMessage, RequestStepLog.LogType messageType) {
	      writeCfwRequestOutput(requestId, cfwMessage, messageType);
	      return writeError(error, ex);
	   }

	/**
	 * The exception message alone goes to both the output and the error stream.
	 */
	protected boolean writeErrorAndOutput(Throwable ex) {
		writeErrorToOutput(null, ex);
		return writeError(null, ex);
	}

	protected boolean writeError(Throwable ex) {
		return writeError(null, ex);
	}

	  /**
	   * The output gets cfwMessage with the exception message appended, while the error stream
	   * gets only the exception message.
	   */
	  protected boolean writeErrorAndOutput(Throwable ex, String requestId,
              String cfwMessage, RequestStepLog.LogType messageType) {
	      writeErrorToOutput(cfwMessage, ex);
	      writeCfwRequestOutput(requestId, cfwMessage, messageType);
	      return writeError(null, ex);
	   }

	   protected boolean writeError(Throwable ex, String requestId,
	         String cfwMessage, RequestStepLog.LogType messageType) {
	      writeCfwRequestOutput(requestId, cfwMessage, messageType);
	      return writeError(ex);
	   }

	protected boolean writeErrorAndOutput(String error, Throwable ex) {
		writeErrorToOutput(error, ex);
		return writeError(error, ex);
	}

	/**
	 * Builds the text by the same merging rule as writeErrorToOutput. It is logged with the stack
	 * trace and written as one line to the job error writer, followed by the same close-and-commit
	 * step as writeOutput.
	 */
	protected boolean writeError(String error, Throwable ex) {
		if (ex != null) {
			error = (error == null ? ex.getMessage() : error + "["
					+ ex.getMessage() + "]");
		}

		if (error == null) {
			return true;
		}

		LOGGER.error(error, ex);
		Writer errorWriter = null;
		try {
			errorWriter = this.m_oManager.getErrorWriter(this.m_oConnection);
			errorWriter.write(error);
			errorWriter.write(System.getProperty("line.separator"));
			return true;
		} catch (SQLException sqle) {
			LOGGER.error("Error writing job error writer", sqle);
			return false;
		} catch (IOException ioe) {
			LOGGER.error("Error extracing job error writer.", ioe);
			return false;
		} finally {
			// As in writeOutput, a failure to close or commit here overrides the earlier true with
			// false.
			try {
				if (errorWriter != null) {
					errorWriter.close();
					this.m_oConnection.commit();
				}
			} catch (SQLException sqle) {
				LOGGER.error("Error commiting error writer", sqle);
				return false;
			} catch (IOException ioe) {
				LOGGER.error("Error closing job error writer", ioe);
				return false;
			}
		}
	}

	/**
	 * Like the exception variant: the output line is "Error: " followed by cfwMessage, a space and
	 * the error, while the request log gets only cfwMessage.
	 */
	protected boolean writeErrorAndOutput(String error, String requestId, String cfwMessage, RequestStepLog.LogType messageType) {
	      writeErrorToOutput(cfwMessage + " " + error, null);
	      writeCfwRequestOutput(requestId, cfwMessage, messageType);
	      return writeError(error, null);
   }

   protected boolean writeError(String error, String requestId,
         String cfwMessage, RequestStepLog.LogType messageType) {
      // Request log first, then the error stream; nothing goes to the job output.
      writeCfwRequestOutput(requestId, cfwMessage, messageType);
      return writeError(error);
   }

	/**
	 * Builds an entity key from type and name and returns whatever getEntityGuid yields on the job
	 * connection.
	 */
	public String getTargetGuid(String targetName, String targetType)
			throws TargetException, Exception {

		String retString = null;
		EntityManager entityManager = EntityManager.instance();
		if (entityManager == null)
			throw new Exception("Error getting Entity Manager.");

		ManageableEntity entity = new ManageableEntity(targetType, targetName);
		if (entity == null)
			throw new Exception("Error getting ManageableEntity.");

		retString = entityManager.getEntityGuid(m_oConnection, entity);
		return retString;

	}

	public void printEntities(ManageableEntity[] entities) {
		// A null or empty array writes nothing; otherwise each entity gives one output line of the
		// form "name  ,  type".
		if ((entities == null) || (entities.length == 0)) {
			return;
		}

		for (ManageableEntity entity : entities) {
			writeOutput(entity.getName() + "  ,  " + entity.getType());
		}
	}

	/**
	 * Targets the large parameter of the currently running job execution.
	 */
	public void addLargeParameter(String parameterName, String parameterValue)
			throws SQLException {
		addLargeParameter(getJobId(), getExecutionId(), parameterName,
				parameterValue);
	}

	/**
	 * Uses the connection from the execution context rather than the job connection, and writes
	 * the value from the first character. Unlike setStringAsLargeParameter, it issues no commit.
	 */
	public void addLargeParameter(String jobId, String executionId,
			String parameterName, String parameterValue) throws SQLException {
		CLOB largeParam = JobManager.instance().getLargeParameterForUpdate(
				EMExecutionContext.getExecutionContext().getConnection(),
				jobId, executionId, parameterName);
		largeParam.setString(1L, parameterValue);
	}

	protected void addScalarParam(String paramName, String paramValue)
			throws SQLException {
		// Wraps the name and value in a single Parameter and adds it through the command manager.
		getCommandManager().addJobParams(
				new Parameter[] {
						new Parameter(
								paramName,
								paramValue) });
	}

	protected void addVectorParams(String vectorParamName,
			Collection<String> vectorParamValue) throws SQLException {
		// A null or empty collection creates no parameter and only logs at debug level.
		if ((vectorParamValue == null) || (vectorParamValue.size() == 0)) {
			LOGGER.debug(
					"addVectorParams: Empty param list for param name "
							+ vectorParamName);
			return;
		}

		// The values are echoed through the collection's toString, e.g. "adding Vector Parameter:
		// hosts:[a, b]".
		writeOutput("adding Vector Parameter: " + vectorParamName + ":"
				+ vectorParamValue);
		addVectorParams(vectorParamName,
				vectorParamValue.toArray(new String[] {}));
	}

	protected void addVectorParams(String vectorParamName,
			String[] vectorParamValue) throws SQLException {
		// The array form checks neither null nor empty input and passes the array straight into
		// the Parameter.
		getCommandManager().addJobParams(
				new Parameter[] {
						new Parameter(
								vectorParamName,
								vectorParamValue) });
	}

	protected ComponentState getComponentState(String componentType,
			String componentSubType)
			throws SwlibMetadataHandlingException {
		// Resolves both internal names; a ComponentException from the subtype lookup is rethrown
		// as SwlibMetadataHandlingException, so callers deal with a single metadata error type.
		ComponentType compType = ComponentType.fromInternalName(componentType);
		try {
			ComponentSubtype subType = compType
					.getSubtypeFromInternalName(componentSubType);
			return new ComponentState(compType, subType);
		} catch (ComponentException ce) {
			throw new SwlibMetadataHandlingException(ce);
		}
	}

	protected void setSwLibContext() throws SQLException {
		// Installs a provisioning context that supplies connections and the caller name from the
		// current execution context; clearSwLibContext removes it again.
		ProvisionContext provContext = new ProvisionContext() {
			// Captured once, when setSwLibContext runs, and used by every later call on this
			// context.
			EMExecutionContext emContext = EMExecutionContext
					.getExecutionContext();

			@Override
			public Connection getRepositoryConnection() {
				Connection conn = null;
				try {
					conn = this.emContext.getConnection();
				} catch (SQLException se) {
					// The failure is recorded to the job error stream and the log, and null is
					// returned as the connection.
					writeError("A SQLException occurred while getting the connection");
					LOGGER.error(
							"A SQLException occurred while getting the connection",
							se);
				}
				return conn;
			}

			@Override
			public String getCallerUsername() {
				return this.emContext.getEMUser();
			}

			@Override
			public void setRollbackOnly() {
			}
		};
		ProvisioningRequest.setContext(provContext);
	}

	protected void clearSwLibContext() {
		ProvisioningRequest.clearContext();
	}

	/**
	 * Returns the owner of the first row matching name and type, or null when no row matches.
	 */
	protected String getOwner(String targetName, String targetType)
			throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Connection conn = getConnection();
			stmt = conn
					.prepareStatement("SELECT owner from mgmt_targets "
							+ " WHERE target_name = ? and target_type = ?");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);

			rs = stmt.executeQuery();

			if (!(rs.next())) {
				return null;
			}
			return rs.getString(1);
		} finally {
			// Statement and result set are closed on every path, including the early null return.
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * A row whose emd_url is null also reads as not existing, because getEmdUrl returns the column
	 * value itself.
	 */
	protected boolean isTargetExists(String targetName, String targetType)
			throws SQLException {
		return (getEmdUrl(targetName, targetType) != null);
	}

	/**
	 * Looks the entity up in gc_manageable_entities; null means either no row or a null URL in the
	 * first row.
	 */
	protected String getEmdUrl(String targetName, String targetType)
			throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Connection conn = getConnection();
			stmt = conn
					.prepareStatement("SELECT emd_url from gc_manageable_entities "
							+ " WHERE entity_name = ? and entity_type = ?");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);

			rs = stmt.executeQuery();

			if (!(rs.next())) {
				return null;
			}
			return rs.getString(1);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * Reads the whole CLOB into a String, with its length cast to int; CLOB positions start at 1.
	 * Returns null when the large parameter is absent.
	 */
	protected String getLargeParameterAsString(String parameterName)
			throws SQLException {
		CLOB largeParam = JobManager.instance().getLargeParameter(
				getConnection(), getCommandManager().getJobId(),
				getCommandManager().getExecutionId(), parameterName);
		if (largeParam != null) {
			return largeParam.getSubString(1L, (int) largeParam.length());
		}
		return null;
	}

	/**
	 * First registers a name-only parameter, then fetches its CLOB for update and writes the value
	 * from position 1. It commits the job connection and returns the number of characters written.
	 */
	protected int setStringAsLargeParameter(String paramName, String paramValue)
			throws SQLException {
		Connection conn = getConnection();
		getCommandManager().addJobParams(
				new Parameter[] {
						new Parameter(paramName) });
		CLOB largeParam = JobManager.instance().getLargeParameterForUpdate(
				getConnection(), getCommandManager().getJobId(),
				getCommandManager().getExecutionId(), paramName);
		int numCharsWritten = (int) largeParam.setString(1L, paramValue);
		conn.commit();
		return numCharsWritten;
	}

	/**
	 * Returns the preferred credentials set for the given Nimbula site target.
	 * 
	 * @param siteTargetName
	 * @return credential store credentials or null if none found
	 */
	protected ViCredential getNimbulaPreferredCredential(String siteTargetName)
			throws Exception {
		// Returns null when no preferred credential is set for the site or it has no GUID;
		// otherwise resolves the stored credentials by that GUID.
		ViCredential rtnVal = null;

		EMCredentialInfo cred = ViServiceUtil.getPreferredCredentialInfo(
				siteTargetName, "oracle_nimbula_site",
				ResourceManager.Type.Nimbula);

		if (cred != null && cred.getCredentialGuid() != null) {
			rtnVal = ViServiceUtil.getCredentialsFromGuid(siteTargetName,
					"oracle_nimbula_site", cred.getCredentialGuid());
		}

		return rtnVal;
	}


	protected AssocInstance getManagedByAssocInstance(ManageableEntity me, String siteTargetName)
	{
		// Builds a "managedBy" association from the given entity to the named site target; nothing
		// is saved here.
		AssocInstance ai = new AssocInstance();
		ai.setAssocType("managedBy");
		ai.setSource(me);
		ai.setDestination(new ManageableEntity("oracle_nimbula_site", siteTargetName));

		return ai;
	}


	/**
	 * True when at least one row in mgmt$target_properties matches all four values.
	 */
	protected boolean targetExists(String	targetName,
            					   String	targetType,
            					   String	propName,
            					   String	propValue) throws SQLException
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Connection conn = getConnection();
			stmt = conn.prepareStatement("SELECT target_guid from mgmt$target_properties "
			 				+  " WHERE target_name = ? and target_type = ? and property_name = ? and property_value = ?");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			stmt.setString(3, propName);
			stmt.setString(4, propValue);

			rs = stmt.executeQuery();

			if (!(rs.next())) {
				return false;
			}
			return true;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}


	/**
	 * Returns the first matching target name, or null. With no ORDER BY, the row returned when
	 * several targets share the property depends on the database.
	 */
	protected String getTargetName(String targetType, String propName, String propValue)
	 	throws SQLException
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Connection conn = getConnection();
			stmt = conn.prepareStatement("SELECT target_name from mgmt$target_properties "
			 				+  " WHERE target_type = ? and property_name = ? and property_value = ?");
			stmt.setString(1, targetType);
			stmt.setString(2, propName);
			stmt.setString(3, propValue);

			rs = stmt.executeQuery();

			if (!(rs.next())) {
				return null;
			}
			return rs.getString(1);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}

	protected void stickToParent(Target parent, Target child)
		throws SQLException
	{
		// Wraps the single child in a list and uses the list version.
		List<Target> children = new ArrayList<Target>();
		children.add(child);
		stickToParent(parent, children);
	}

	protected void stickToParent(Target parent, List<? extends Target> children)
		throws SQLException
	{
		// Delegates to ViEntityManagerUtil on the job connection.
		ViEntityManagerUtil.instance().stickToParent(getConnection(), parent, children);
	}

   protected void addTarget(ManageableEntity entity) throws SQLException,
         InvalidEntityException, InvalidPropertyException,
         InsufficientPrivilegesException, DuplicateEntityException,
         EntityException {
      // A null owner means the created target keeps the job owner.
      addTarget(entity, null);
   }

	protected void addTarget(ManageableEntity entity, String owner)
			throws SQLException, InvalidEntityException,
			InvalidPropertyException, InsufficientPrivilegesException,
			DuplicateEntityException, EntityException {
		ManageableEntity[] entities = { entity };
		addTargets(entities, owner);
	}


   protected void addTargets(ManageableEntity[] entities) throws SQLException,
         InvalidEntityException, InvalidPropertyException,
         InsufficientPrivilegesException, DuplicateEntityException,
         EntityException {
      addTargets(entities, null);
   }

	protected void addTargets(ManageableEntity[] entities, String owner)
			throws SQLException, InvalidEntityException,
			InvalidPropertyException, InsufficientPrivilegesException,
			DuplicateEntityException, EntityException {

		// Creates all entities, commits, waits for promotion and then changes owners. The creation
		// commit stands even if a later step fails.
		EntityManager em = EntityManager.instance();
		em.createEntities(getConnection(), entities);

		getConnection().commit();

		try {
			// Waits on the first entity only; any failure, including timeout or an empty array, is
			// written to the error stream and not rethrown, so the owner step still runs.
			EntityManager.waitForPromote(getConnection(), entities[0], AbstractViCommand.TIMEOUT_WAIT_FOR_PROMOTE);
		} catch (Exception ex) {
			writeError("Error waiting for promotion of targets", ex);
		}

		String curOwner = getCommandManager().getJobOwner();

		// Owners are changed only for a non-empty owner that differs from the job owner ignoring
		// case; owner "admin" with job owner "ADMIN" changes nothing.
		if ((owner != null) && (owner.length() > 0)
				&& !(curOwner.equalsIgnoreCase(owner))) {
			for (ManageableEntity entity : entities) {
				changeTargetOwner(getConnection(), curOwner, owner, entity);
			}
		}
	}

	protected void changeTargetOwner(Connection conn, String curOwner,
			String newOwner, ManageableEntity entity) throws SQLException,
			InvalidEntityException {
		writeOutput("Updating owner for target " + entity.getType()
				+ ":" + entity.getName() + " from " + curOwner
				+ " to " + newOwner);
		// Resolves the target GUID, then reassigns it under the "TARGET" security class.
		String eGuid = EntityManager.instance().getEntityGuid(conn, entity);
		changeSecureObjectOwner(conn, eGuid, curOwner, newOwner, "TARGET");
	}

	protected void changeSecureObjectOwner(Connection conn, String objGuid,
			String curOwner, String newOwner, String securityClass)
			throws SQLException, InvalidEntityException {

		CallableStatement cStmt = null;
		ResultSet rSet = null;
		try {
			// Runs gc_user.change_secure_object_owner with class, GUID, current owner and new
			// owner; no commit is issued here.
			cStmt = conn
					.prepareCall("BEGIN gc_user.change_secure_object_owner(?,?,?,?); END;");
			cStmt.setString(1, securityClass);
			cStmt.setString(2, objGuid);
			cStmt.setString(3, curOwner);
			cStmt.setString(4, newOwner);
			cStmt.execute();
		} finally {
			JDBCUtil.close(cStmt, rSet);
		}
	}

   protected void deleteTargets(List<Target> targets) throws SQLException {
   	ViEntityManagerUtil.instance().deleteTargets(getConnection(), targets);
   }

   protected void deleteEntities(List<ManageableEntity> entities) throws SQLException {
   	ViEntityManagerUtil.instance().deleteEntities(getConnection(), entities);
   }

	protected void deleteTarget(String targetName, String targetType)
			throws SQLException, InvalidEntityException,
			InsufficientPrivilegesException, EntityException {
		ManageableEntity entity = new ManageableEntity(targetType, targetName);
		EntityManager em = EntityManager.instance();
		// Deletes a single entity by type and name on the job connection; nothing is committed
		// here.
		em.deleteEntity(getConnection(), entity, false);
	}

	/**
	 * Returns the tenant from a target name or from a full path assuming that the tenant is in the path.
	 * If the parameter received doesn't contain any "/", it is assumed that the name is actually a tenant name
	 * hence the method returns the same string received as parameter.
	 * 
	 * @param name Tenant name or name of a BMC target i.e: /<tenantName>/<targetName>
	 * @return
	 */
	protected String getTenantFromName(String name){
		// Returns the text between the first "/" and the next one, or the end of the string.
		// "/t1/vm1" gives "t1", "/t1" gives "t1", and "a/b/c" gives "b". A name with no "/" and
		// null are returned unchanged.
		String tenant = name;
		int idx1 = 0;
		int idx2 = 0;
		if(name != null){
			idx2 = name.length();
			idx1 = name.indexOf("/");
			if(idx1 >= 0){
				idx1++;
				idx2 = name.indexOf("/", idx1);
				if(idx2 < 0){
					idx2 = name.length();
				}
				tenant = name.substring(idx1, idx2);
			}
		}
		return tenant;
	}
	
	protected void writeOutput(String msg, Throwable t) {
		// Appends the exception message in brackets, writes the line to the job output rather than
		// the error stream, and logs the plain message with the stack trace at warn level.
		String finalMsg = msg;
		if (t != null) {
			finalMsg = finalMsg + "[" + t.getMessage() + "]";
		}
		writeOutput(finalMsg);
		LOGGER.warn(msg, t);
	}

}
