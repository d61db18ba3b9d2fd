/*
 * Migrates self-service requests still tied to old procedure submissions so that they run under
 * newly generated procedure configurations and service templates, as a job command entered through
 * executeCommand. It first maps each old template GUID to a new service template GUID, using ''
 * for any not yet converted. It then converts each scheduled create request, creating templates on
 * demand and filling the map. Next it creates templates for CDPs still unmapped, and last it
 * converts delete requests. Each conversion gets a new CDP from DbaasCDPMigration12104, submits it
 * on the request's old schedule through rescheduleCDP, rewrites the SSA_REQUESTS row and inserts
 * an SSA_REQUEST_ACTION_DATA row. All steps share one job connection with auto-commit off, and
 * executeCommand must set m_oManager before any output or error is written.
 */
package oracle.sysman.ssa.plugin.pojo;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.cloud.util.CloudProcedureManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;

public class ServiceTemplateMigration implements CommandExecutor 
{
	private static final LoggerWrapper LOGGER = LoggerWrapper.getInstance(ServiceTemplateMigration.class.getPackage().getName());
	/**
	 * Job command manager saved by executeCommand; writeOutput and writeError get their writers
	 * from it, so they depend on executeCommand having run first.
	 */
	private CommandManager m_oManager;

	/**
	 * Returns {status, exit code}, starting at 5 and 0 and switching to 4 and 5 on any failure. A
	 * failing request is logged, written to the job error stream and flagged, and the loop moves
	 * on, so one bad request does not stop the rest. The summary exception at the end then turns
	 * those flags into a failed result.
	 */
	@Override
	public final int[] executeCommand(final String commandName, final HashMap cmdParams, final CommandManager manager) 
	{
		int status = 5;
		int iExitCode = 0;
		
		Connection conn = null;
		m_oManager = manager;
		boolean origAutoCommit = false;
		try 
		{
			conn = manager.getContextConnection();
			origAutoCommit = conn.getAutoCommit();
			// With auto-commit off, the explicit commits in the helpers and in every
			// writeOutput/writeError call are the only points where work becomes durable, so a
			// rollback on failure undoes only what came after the last of them.
			conn.setAutoCommit(false);
		} 
		catch (final SQLException exception) 
		{
			LOGGER.error("Could not get connection from Job Manager", exception);
			status = 4;
			iExitCode = 5;
		}
		try {
			// This map is shared by all three stages. For example, {A->T1, B->''} with a create
			// request on B: processSingleCreateRequest creates T2 and stores B->T2, so the loop
			// below skips both A and B.
			Map<String, String> oldCDPToTemplateGUID = getCDPToTemplateGUIDMap(conn);

			// Firstly, deal with old create dp instances
			boolean hasError = false;
			List<Object[]> oldCreateRequests = getOldCreateRequests(conn);
			for (final Object[] createRequest : oldCreateRequests) 
			{
				try 
				{
					processSingleCreateRequest(conn, createRequest, oldCDPToTemplateGUID);
				} catch (Exception exception) 
				{
					LOGGER.error("Could not process create request", exception);
					writeError("Could not process create request", exception, conn);
					hasError = true;
				}
			}
			
			// Replacing the value of an existing key inside this keySet loop is not a structural
			// change to the HashMap, so the put below does not cause a
			// ConcurrentModificationException.
			for (final String key:oldCDPToTemplateGUID.keySet()) {
				final String mapping = oldCDPToTemplateGUID.get(key);
				if (mapping != null && mapping.length() != 0) {
					// This CDP already has a service template
					continue;
				}
				try 
				{
					// Parameters are passed as null here, while a template built through a create
					// request also gets null, so both paths build templates the same way.
					final String newTemplateGUID = createNewServiceTemplate(conn, key, null);
					oldCDPToTemplateGUID.put(key, newTemplateGUID);
				} catch (Exception exception) 
				{
					LOGGER.error("Could not create service template for old CDP:" + key, exception);
					writeError("Could not create service template for old CDP:" + key, exception, conn);
					hasError = true;
				}
			}
			
			// Lastly, deal with delete
			List<Object[]> oldDeleteRequests = getOldDeleteRequests(conn);
			// Deletes come after creates because createEndRequestForSchdCreate may already have
			// converted a create's child delete request and set its SERVICE_EXECUTABLE_REF, which
			// keeps that row out of getOldDeleteRequests.
			for (final Object[] deleteRequest : oldDeleteRequests) 
			{
				try 
				{
					processSingleDeleteRequest(conn, deleteRequest);
				} 
				catch (Exception exception) 
				{
					LOGGER.error("Could not process delete request", exception);
					writeError("Could not process delete request", exception, conn);
					hasError = true;
				}
			}

			// Raising here sends control to the catch below, which marks the job failed even
			// though each failing request was already reported and the others were committed.
			if (hasError)
				throw new Exception("Encountered Errors during service template and requests migration process");
				
		} catch (final Exception exception) 
		{
			LOGGER.error("Could not migrate service template", exception);
			writeError(exception, conn);
			status = 4;
			iExitCode = 5;
			try 
			{
				if (conn != null) 
				{
					// Rollback can only discard changes made since the last commit, and each
					// helper and each output message commits, so requests already converted stay
					// converted.
					conn.rollback();
					conn.close();
				}
			} catch (final SQLException e2) 
			{
				LOGGER.error("Could not clean up connection", e2);
				writeError(e2, conn);
			}
		}
		// Reached on both success and failure, so the connection is closed before the result is
		// returned.
		if (conn != null) 
		{
			try 
			{
				conn.close();
			} catch (final SQLException e) 
			{
				LOGGER.error("Could not clean up connection", e);
				writeError(e, conn);
			}
		}
		return new int[] { status, iExitCode };
	}

	/**
	 * Writes the string parameter to the output stream of the current job
	 * 
	 * @param output
	 *            The text to insert into the job's output stream
	 */
	public boolean writeOutput(String output, final Connection m_oConnection) 
	{
		// A null message counts as success and the writer is never opened.
		if (output == null)
			return true;
		
		Writer outputWriter = null;
		try 
		{
			outputWriter = m_oManager.getOutputWriter(m_oConnection);
			outputWriter.write(output);
			outputWriter.write(System.getProperty("line.separator"));
			// When the finally block fails to close or commit, its return false replaces this
			// return true.
			return true;
		} catch (final SQLException sqle) 
		{
			LOGGER.error("Error writing job output writer", sqle);
			return false;
		} catch (final IOException ioe) 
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
					// This commit covers every uncommitted change on the shared connection, not
					// just the message, so each output line also makes earlier migration updates
					// durable.
					m_oConnection.commit();		// so message will not lost, even when some errors happened later on
				}
			} catch (final SQLException sqle) 
			{
				LOGGER.error("Error commiting output writer", sqle);
				return false;
			} catch (final IOException ioe) 
			{
				LOGGER.error("Error closing job output writer", ioe);
				return false;
			}
		}
	}
	
	/**
	 * Uses the exception's message as the error line; if getMessage() returns null, the
	 * three-argument overload writes nothing, not even the stack trace.
	 */
	public boolean writeError(Throwable exception, final Connection m_oConnection) 
	{
		return writeError (exception.getMessage(), exception, m_oConnection);
	}
	
	/**
	 * Renders the full stack trace into a string so it can follow the message in the job's error
	 * stream.
	 */
	public boolean writeError(String message, Throwable exception, final Connection m_oConnection) 
	{
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		exception.printStackTrace(pw);
		
		return writeError (message, sw.toString(), m_oConnection);
	}

	/**
	 * Writes the error line, then the stack trace if one is given, and commits in finally the same
	 * way writeOutput does, with the same side effect on pending work.
	 */
	private boolean writeError(String error, String stacktrace, final Connection m_oConnection) 
	{
		if (error == null)
			return true;
		
		Writer errorWriter = null;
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
		} catch (final SQLException sqle) 
		{
			LOGGER.error("Error writing job error writer", sqle);
			return false;
		} catch (final IOException ioe) 
		{
			LOGGER.error("Error extracing job error writer.", ioe);
			return false;
		}finally {
			try {
				if (errorWriter != null) 
				{
					errorWriter.close();
					m_oConnection.commit();           // so message will not lost, even when some errors happened later on
				}
			} catch (final SQLException sqle) 
			{
				LOGGER.error("Error commiting error writer", sqle);
				return false;
			} catch (final IOException ioe) 
			{
				LOGGER.error("Error closing job error writer", ioe);
				return false;
			}
		}
	}

	/**
	 * Migrates a single create request to a service template
	 * @param conn
	 * @param createRequest
	 * 			requestId, status, beginInstanceId, timestamp (start date), timezone,
	 * 			userName, zoneTarget, zoneTargetType, resourceTargetName, resourceTargetType, serviceTemplateGUID
	 */
	private void processSingleCreateRequest(
			Connection conn, 
			final Object[] createRequest, final Map<String, String> cdpToServicetemplate) 
			throws Exception 
	{
		// Positions follow the row layout of getOldCreateRequests: 0 request id, 1 status, 2 begin
		// instance GUID, 3 begin date, 4 timezone, 5 creator, 6 and 7 destination target name and
		// type, 10 service template GUID.
		final String requestId = (String) createRequest[0];
		final String status = (String) createRequest[1];
		final String beginInstanceId = (String) createRequest[2];
		final Timestamp timestamp = (Timestamp) createRequest[3];
		final String timezone = (String) createRequest[4];
		
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("ssaUser", (String) createRequest[5]);
		parameters.put("ssaRequestId", (String) createRequest[0]);
		parameters.put("zoneTargetName", (String) createRequest[6]);
		parameters.put("zoneTargetType", (String) createRequest[7]);
		
		// The request's SERVICE_TEMPLATE_GUID column is used as the key into the map of old CDP
		// GUIDs.
		String oldCDPGuid = (String) createRequest[10];
		
		final String newTemplateGUID;
		String tempGuidFromDP = cdpToServicetemplate.get(oldCDPGuid);
		// Null or '' means no template exists yet for this key. One is created now and stored in
		// the map, so every later request and the leftover-CDP loop reuse it. A null result,
		// meaning the lookup by reference found no row, aborts this request.
		if (tempGuidFromDP == null || tempGuidFromDP.length() == 0)
		{
			tempGuidFromDP = createNewServiceTemplate(conn, oldCDPGuid, null);
			if (tempGuidFromDP == null)
				throw new Exception ("Did not create a service template successfully for old CDP:"+oldCDPGuid);
			
			cdpToServicetemplate.put(oldCDPGuid, tempGuidFromDP);
		}
		newTemplateGUID = tempGuidFromDP;
		
		LOGGER.info("Old template " + oldCDPGuid + " becomes new template:"+newTemplateGUID);
		
		writeOutput("    Submitting old create DP instance " + beginInstanceId + " for transformation with parameters:"+parameters, conn);
		// The old begin submission is handed over for conversion. rescheduleCDP then submits the
		// new CDP at the old begin date in the old timezone, stops and deletes the old submission,
		// and returns the new submission GUID.
		final String newCreateCDP = DbaasCDPMigration12104.getCDPForCreateServiceRequest(conn, beginInstanceId, parameters, LOGGER);
		writeOutput("    Received new CDP for create " + newCreateCDP, conn);
		final String newInstanceDP = rescheduleCDP(conn, newCreateCDP, timestamp, timezone, beginInstanceId, (String) createRequest[5]);
		writeOutput("    Received new scheduled DP Instance for create " + newInstanceDP, conn);
		
		// The create row is updated and committed before its child delete is looked up, so a
		// failure while handling the delete leaves the create already migrated.
		updateCreateRequest(conn, newInstanceDP, newCreateCDP, newTemplateGUID, requestId, status);
		createEndRequestForSchdCreate(conn,createRequest);

		
	}
	/**
	 * Finds a DELETE-lifecycle request whose parent is this create request and schedules a new
	 * delete CDP for it at the parent's end date and timezone. No old instance is passed, so
	 * nothing is stopped or deleted. It does nothing if no child row exists.
	 */
	private void createEndRequestForSchdCreate(Connection conn,
			final Object[] createRequest)
			throws Exception {
		String sql = "select e.request_id, e.request_name,"
				+ "e.description, p.end_date, p.timezone,"
				+ "e.created_by   from ssa_requests e, ssa_requests p, ssa_lifecycle_types l  where "
				+ "e.parent_request_id = p.request_id and  p.request_id = ? and "
				+ "e.lifecycle_type_id = l.lifecycle_type_id and  l.lifecycle_type_name = 'DELETE'";
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		String delRequestId = null;
		String reqName = null;
		Timestamp endTs = null;
		String timeZone = null;
		String owner = null;
		String desc =null;
		String requestId = (String) createRequest[0];
        try {
            ps = conn.prepareStatement(sql);
            // The request id is parsed as an int; a non-numeric id throws NumberFormatException,
            // which executeCommand's per-request catch reports.
            ps.setInt(1, Integer.parseInt(requestId));   
            rs = ps.executeQuery();
     
            // If several delete children match, each pass overwrites the fields, so only the last
            // row returned is processed.
            while(rs.next()) { //get the single row
            	
            	int rid = rs.getInt("request_id");
            	// wasNull must be checked after getInt because a SQL NULL reads as 0; a null child
            	// id ends the method without converting anything.
            	if (rs.wasNull()) {
            		return; //Do nothing
            	}
            	
            	delRequestId = rid+"";
            	reqName = rs.getString("request_name");
            	endTs =  rs.getTimestamp("end_date");
            	timeZone = rs.getString("timezone");
            	owner = rs.getString("created_by");
            	desc = rs.getString("description");  
            	writeOutput("Found a DeleteRequest for scheduled Created : "+
           		     "Parent Request Id: "+requestId+"Delete Request Id: "+delRequestId+
           		     "RequstName: " +reqName+"End_TimeStamp: "+endTs + 	"TimeZone: "+ timeZone+
           		     "Owner:"+owner, conn);
            	
            }
            if (delRequestId != null && !delRequestId.trim().isEmpty()){
            writeOutput("Processing delete request for parent request:"+requestId, conn);
            
            Map<String, String> parameters = new HashMap<String, String>();
            
            parameters.put("ssaUser",owner);
    		parameters.put("ssaRequestId", delRequestId);
    		parameters.put("ssaRequestName", reqName);
    		parameters.put("zoneTargetName", (String) createRequest[6]);
    		parameters.put("zoneTargetType", (String) createRequest[7]);
    		parameters.put("ssaParentRequestId", requestId);
    		parameters.put("ssaRequestDescription", desc);
    		
    		
    		// This overload takes no old instance GUID, unlike the one used in
    		// processSingleDeleteRequest, because the child delete is built from the parameters
    		// alone.
    		String newDelCdpGUid = DbaasCDPMigration12104.getCDPForDeleteServiceRequest(conn, parameters, LOGGER);
    		writeOutput("Received new CDP for Delete:" + newDelCdpGUid,
						conn);
    		
    		// With no new CDP the delete row is left unchanged, so its null SERVICE_EXECUTABLE_REF
    		// lets getOldDeleteRequests pick it up later.
    		if (newDelCdpGUid != null && !newDelCdpGUid.isEmpty()) {
    			
    			String newDeleteInstGuid = rescheduleCDP(conn,
    					newDelCdpGUid, endTs, timeZone,
    					null, owner);
    			writeOutput("Received new InstanceGuid for Delete:" + newDeleteInstGuid,
    					conn);
    			
    			
    			// Setting SERVICE_EXECUTABLE_REF here is what excludes this row from the later
    			// delete stage.
    			updateDeleteRequest(conn, "SCHEDULED", newDeleteInstGuid, newDelCdpGUid, delRequestId);
    		}
            
            } //deleteRequest
            
        } finally {
            JDBCUtil.close(ps, rs);
        }
	}

	/**
	 * Gets a new CDP for the old one, takes its name, description and owner from
	 * getCDPNameDescription, and calls EM_SSA_DBAAS_MIGRATE.SERVICE_TEMPLATE_FROM_12102. It then
	 * reads back the created template by matching service_template_ref to the new CDP GUID. It
	 * returns null when no such row exists.
	 */
	private String createNewServiceTemplate(final Connection conn, final String oldCDPGuid, final Map<String, String> parameters) throws Exception{
		LOGGER.info("Creating new Service Template for old service template:"+oldCDPGuid);
		writeOutput("Creating new Service Template for old service template:"+oldCDPGuid, conn);
		final String newCDP = DbaasCDPMigration12104.getCDPForCreateServiceTemplate(conn, oldCDPGuid, parameters, LOGGER);
		writeOutput("Got new CDP:"+newCDP, conn);
		LOGGER.info("Got new CDP:"+newCDP);
		
		String[] info = getCDPNameDescription(conn, oldCDPGuid);
		
		final String createServiceTemplate =
				"{call EM_SSA_DBAAS_MIGRATE.SERVICE_TEMPLATE_FROM_12102("+
					"?, ?, ?, ?, ?)}"; // serviceTemplateName, description, owner, cdp guid, old cdp guid

		PreparedStatement pstatement = null;
		CallableStatement statement = null;
		ResultSet result = null;
		String serviceTemplateGuid = null;
		try {
			statement = conn.prepareCall(createServiceTemplate);

			// Defaults: a missing name becomes "Upgraded From CDP <old guid>", a null description
			// becomes '', and a missing owner becomes the current EM user from the execution
			// context.
			if (info[0] == null || info[0].length()==0) {
				// Do not allow empty
				info[0]  = "Upgraded From CDP " + oldCDPGuid;
			}
			
			if (info[1] == null) {
				info[1] = "";
			}

			if (info[2] == null || info[2].length() == 0) {
				info[2] = EMExecutionContext.getExecutionContext().getEMUser();
			}
			
			// service template name
			statement.setString(1, info[0]); 
			// description
			statement.setString(2, info[1]);
			// owner
			statement.setString(3, info[2]);
			// cdp guid
			statement.setString(4, newCDP);
			// old cdp guid
			statement.setString(5, oldCDPGuid);
			
			// The single call is sent through addBatch/executeBatch, which runs it once.
			statement.addBatch();
			statement.executeBatch();
			
			// Committing here keeps the template even if a later request fails and executeCommand
			// rolls back.
			conn.commit();
			
			// Now retrieve the service template guid
			final String query = "SELECT service_template_guid FROM SSA_SERVICE_TEMPLATES WHERE service_template_ref = ?";
			pstatement = conn.prepareStatement(query);
			pstatement.setString(1, newCDP);

			result = pstatement.executeQuery();
		
			// Only the first matching row is read; with none, the method returns null.
			if (result.next()) {
				serviceTemplateGuid = result.getString(1);
			}
			
		} finally {
			JDBCUtil.close(statement);
			JDBCUtil.close (pstatement, result);
		}
		
		return serviceTemplateGuid;
	}

	/**
	 * Converts one old delete request into a new scheduled delete submission and rewrites its row;
	 * the old end-instance submission is stopped and deleted by rescheduleCDP.
	 */
	private void processSingleDeleteRequest(
			final Connection conn, 
			final Object[] deleteRequest) 
			throws Exception 
	{
		// Positions follow getOldDeleteRequests: 0 request id, 1 the delete request's own status,
		// 2 end instance GUID, 3 parent id, 4 begin date, 5 timezone, 6 creator, 7 and 8 target
		// name and type taken from the parent's destination row.
		final String requestId = (String) deleteRequest[0];
		final String parentStatus = (String) deleteRequest[1];
		final String endInstanceId = (String) deleteRequest[2];
		final String parentRequestId = (String) deleteRequest[3];
		final Timestamp timestamp = (Timestamp) deleteRequest[4];
		final String timezone = (String) deleteRequest[5];
		
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("ssaUser", (String) deleteRequest[6]);
		parameters.put("ssaRequestId", (String) deleteRequest[0]);
		parameters.put("zoneTargetName", (String) deleteRequest[7]);
		parameters.put("zoneTargetType", (String) deleteRequest[8]);
		
		writeOutput("    Submitting old cleaup execution instance " + endInstanceId + " for conversion with parameters:"+parameters, conn);
		final String newDeleteCDP = DbaasCDPMigration12104.getCDPForDeleteServiceRequest(conn, endInstanceId, parameters, LOGGER);
		writeOutput("    Got new CDP for cleanup " + newDeleteCDP, conn);
		// The new submission is scheduled at the delete request's begin_date in its timezone.
		final String newInstanceDP = rescheduleCDP(conn, newDeleteCDP, timestamp, timezone, endInstanceId, (String) deleteRequest[6]);
		writeOutput("    Got new scheduled DP Instance " + newInstanceDP, conn);
		
		// Determine the status of the new delete request
		String newStatus = getNewDeleteRequestStatus(parentStatus);
		
		updateDeleteRequest(conn, newStatus, newInstanceDP, newDeleteCDP, requestId);
	}

	
	/**
	 * Will return an array of requests where the data is arranged as follows:
	 * [requestid, status, instance_guid, begindate, timezone, created_by,
	 *  dest_target_name, dest_target_type, resource_target_name, resource_target_type, service_template_guid]
	 * 
	 * @param conn
	 * @return
	 * @throws SQLException
	 */
	private List<Object[]> getOldCreateRequests(
			final Connection conn) 
			throws SQLException 
	{
		// Selects SCHEDULED CREATE requests that have a begin instance but no executable reference
		// yet. A request appears once for each of its SSA_REQUEST_DEST_TARGETS rows.
		final String query = "SELECT a.request_id, a.status, a.begin_instance_guid, a.begin_date, a.timezone, a.created_by, c.dest_target_name, c.dest_target_type, c.resource_target_name, c.resource_target_type, a.service_template_guid "
							+ "FROM SSA_REQUESTS a, SSA_LIFECYCLE_TYPES b, SSA_REQUEST_DEST_TARGETS c "
							+ "WHERE a.LIFECYCLE_TYPE_ID = b.LIFECYCLE_TYPE_ID "
								+ "AND b.LIFECYCLE_TYPE_NAME='CREATE' "
								+ "AND a.STATUS IN ('SCHEDULED') "
								+ "AND a.SERVICE_EXECUTABLE_REF IS NULL "
								+ "AND c.REQUEST_ID = a.REQUEST_ID "
								+ "AND a.BEGIN_INSTANCE_GUID IS NOT NULL";
		LOGGER.info("Query is:"+ query);
		ResultSet result = null;
		Statement statement = null;
		List<Object[]> requests = new ArrayList<Object[]>();
		try{
			statement = conn.createStatement();
			result = statement.executeQuery(query);
	
			// Gather all results from the query
			while (result.next()) 
			{
				Object[] request = new Object[11];
				request[0] = result.getString(1);
				request[1] = result.getString(2);
				request[2] = result.getString(3);
				request[3] = result.getTimestamp(4);
				request[4] = result.getString(5);
				request[5] = result.getString(6);
				request[6] = result.getString(7);
				request[7] = result.getString(8);
				request[8] = result.getString(9);
				request[9] = result.getString(10);
				request[10] = result.getString(11);
				
				requests.add(request);
			}
		} finally {
			JDBCUtil.close (statement, result);
		}
		// The count covers rows returned, which can exceed distinct requests when one request has
		// several target rows.
		writeOutput("There are " + requests.size() + " create requests that are selected for migration", conn);
		LOGGER.info("There are " + requests.size() + " create requests that are selected for migration");
		return requests;
	}

	/**
	 * Every listed status, and any other non-null value, maps to "SCHEDULED"; a null status throws
	 * NullPointerException at the first equals.
	 */
	private String getNewDeleteRequestStatus(String oldStatus) {
		if (oldStatus.equals("SCHEDULING"))
			return "SCHEDULED";
		else if (oldStatus.equals("SCHEDULED"))
			return "SCHEDULED";
		else if (oldStatus.equals("IN_PROGRESS"))
			return "SCHEDULED";
		else if (oldStatus.equals("PARTIAL_SUCCEEDED"))
			return "SCHEDULED";
		else if (oldStatus.equals("SUCCESS"))
			return "SCHEDULED";
		
		return "SCHEDULED";
	}
	
	/**
	 * Will return a map which maps CDP GUIDs to ServiceTemplate_GUID
	 * If a given CDP does not have an associated service template GUID, a mapping
	 * to '' will be made, signifying that the respective create request has a CDP that has
	 * not yet been processed, so a new service template will need to be created.
	 * 
	 * @param conn
	 * @return
	 * @throws SQLException
	 */
	private Map<String, String> getCDPToTemplateGUIDMap(final Connection conn) 
			throws SQLException
	{
		writeOutput("Construct Service Template mapping from old CDP to new CDP",conn);
		// UNIQUE is Oracle's synonym for DISTINCT, so each CDP GUID in the zones table is read
		// once.
		final String oldCDPQuery = "SELECT UNIQUE(CDP_GUID) FROM SSA_SERVICE_TEMPLATE_ZONES";
		final String knownMappingQuery = "SELECT SERVICE_TEMPLATE_GUID, ST_GUID FROM SSA_REQUESTS WHERE ST_GUID IS NOT NULL AND SERVICE_TEMPLATE_GUID IS NOT NULL";
		
		Map<String, String> cdpToServicetemplate = new HashMap<String,String>();
		Statement statement = null;
		ResultSet result = null;
		
		try {
			statement = conn.createStatement();
			// Build the already known mapping of CDP to service templates from the create requests
			result = statement.executeQuery(knownMappingQuery);
			while (result.next()) 
			{
				// Column 1 (SERVICE_TEMPLATE_GUID) becomes the key and ST_GUID the value; if the
				// same key appears in several requests, the last row read wins.
				cdpToServicetemplate.put(result.getString(1),result.getString(2));
			}
			// The first statement is closed and the variables nulled so that finally closes only
			// the second pair.
			JDBCUtil.close (statement, result);
			statement = null;
			result = null;
			writeOutput("Found " + cdpToServicetemplate.size()+" templates that are already transformed",conn);
			
			statement = conn.createStatement();
			result = statement.executeQuery(oldCDPQuery);
			while (result.next()) 
			{
				// Only CDPs without a known mapping get '', so an existing mapping is never
				// overwritten. For example, if A->T1 is known and the zones table lists A and B,
				// the map becomes {A->T1, B->''}.
				if (!(cdpToServicetemplate.keySet().contains(result.getString(1))))
					cdpToServicetemplate.put(result.getString(1), "");
			}
		} finally {
			JDBCUtil.close (statement, result);
		}
		return cdpToServicetemplate;
	}

	/** Update the old create request to the new request
	 * 
	 * @param conn
	 * @param newInstanceGuid
	 * @param newExecutableRef
	 * @param serviceTemplateGuid
	 * @param requestId
	 * @param status
	 * @return
	 */
	private boolean updateCreateRequest(
			final Connection conn, 
			final String newInstanceGuid,
			final String newExecutableRef,
			final String serviceTemplateGuid,
			final String requestId,
			final String status) throws Exception
	{
		// HEXTORAW turns the hex GUID strings into RAW values. The status passed in is the row's
		// current status, so the row keeps its status while its instance, executable and template
		// references change.
		final String updateStatement = 
				"UPDATE SSA_REQUESTS " +
				"SET " +
					"BEGIN_INSTANCE_GUID =  HEXTORAW(?), " +
					"SERVICE_EXECUTABLE_REF = ?, " +
					"ST_GUID = HEXTORAW(?), " +
					"STATUS = ? " +
				"WHERE REQUEST_ID = ?";
		PreparedStatement statement = null;
		boolean success = false;
		try{
			statement = conn.prepareStatement(updateStatement);
			
			statement.setString(1, newInstanceGuid);
			statement.setString(2, newExecutableRef);
			statement.setString(3, serviceTemplateGuid);
			statement.setString(4, status);
			statement.setString(5, requestId);
			
			int row = statement.executeUpdate();
			
			// insertActionData calls writeOutput, which commits, so this UPDATE is already durable
			// before the insert runs; a failing insert does not undo it.
			insertActionData(conn, newInstanceGuid,newExecutableRef,requestId,status, true);
			conn.commit();	// so message will not lost when exceptions occur later on
			writeOutput("Updated request status : "+status +" RequestId: "+requestId,conn);
			// True only when exactly one row matched the request id.
			success = (row == 1);
		} finally {
			JDBCUtil.close (statement);
		}
		return success;
	}

	/*
	 * Records the action data of a migrated request
	 */
	private boolean insertActionData(Connection conn, final String newInstanceGuid,
			final String newExecutableRef, final String requestId,
			final String status, boolean create) throws Exception 
			{
		// Builds one action row for the migrated request. Name and status come from the new
		// execution when it can be found by submission GUID; otherwise a generated name and
		// "Scheduled" are used. The schedule time is the execution's creation time, else the CDP
		// schedule start, else now.
		final String sql="INSERT INTO SSA_REQUEST_ACTION_DATA(REQUEST_ID,REQUEST_ACTION_TYPE,"+
					  "ACTION_TYPE,REQUEST_ACTION_ID,ACTION_NAME,STATUS,SCHEDULED,TIMEZONE )"+
				
				  "values(?,?,?,?,?,?,?,?)";
		PreparedStatement ps = null;
		
		try {
			ProcedureConfiguration procConfig =  CloudProcedureManager.instance().getProcedureConfiguration(conn, newExecutableRef);
			ProcedureManager procMgr = ProcedureManagerFactory.instance(conn).getManager();
			ProcedureExecution exec = procMgr.getExecutionBySubmissionID(newInstanceGuid);
			
			writeOutput("Insert Request Action Data : RequestId: "+requestId,conn);
			
			ps = conn.prepareStatement(sql);
			ps.setString(1, requestId);
			if (create){
				ps.setInt(2, 0);   //REQUEST_ACTION_TYPE 0 for create
			}else{
				ps.setInt(2, 1);   //REQUEST_ACTION_TYPE 1 for Delete
				
			}
			ps.setString(3, "DP"); //ACTION TYPE
			ps.setString(4, requestId);  //REQUEST_ACTION_ID
			
			// A lookup by submission GUID can return null while the execution has not been created
			// yet, which is why the CDP's own schedule is the fallback.
			if (exec != null) {
				ps.setString(5, exec.getName());    //ACTION NAME
				ps.setString(6, exec.getStatus().getString()); //STATUS
				writeOutput("Insert Request Action Data : "
						+ "Procedure Execution Name: "+exec.getName(),conn);
				writeOutput("Insert Request Action Data : "
						+ "Procedure Execution Status: "+exec.getStatus().getString(),conn);
				Date sch = exec.getCreatedOn();
				if (sch != null){
					ps.setTimestamp(7,new Timestamp(sch.getTime())); //SCHEDULED
					writeOutput("Insert Request Action Data : "
							+ "Procedure Execution Schedule: "+exec.getCreatedOn(),conn);
				}else
					 ps.setTimestamp(7,new Timestamp(System.currentTimeMillis())); //SCHEDULED
				
			} else {
				ps.setString(5, generateActionName(conn, requestId, create));
				ps.setString(6, "Scheduled"); //STATUS
				
				if (procConfig.getSchedule() != null && procConfig.getSchedule().getStartTime() != null){
		            ps.setTimestamp(7,procConfig.getSchedule().getStartTime()); //SCHEDULED
		            writeOutput("Insert Request Action Data : "
						+ "Procedure Execution Schedule: "+procConfig.getSchedule().getStartTime(),conn);
		            
				}else{
		            ps.setTimestamp(7,new Timestamp(System.currentTimeMillis())); //SCHEDULED
		            writeOutput("Insert Request Action Data : "
							+ "Procedure Execution Schedule: "+ System.currentTimeMillis(),conn);
		            
				}
			}
			 // The timezone comes from the CDP schedule only when that schedule has a start time;
			 // otherwise the JVM's default zone ID is stored.
			 if (procConfig.getSchedule() != null && procConfig.getSchedule().getStartTime() != null){
		            ps.setString(8, procConfig.getSchedule().getTimeZoneInfo().getTimezoneRegion()); //TIMEZONE
		            writeOutput("Insert Request Action Data : "
							+ "TimeZone: "+procConfig.getSchedule().getTimeZoneInfo().getTimezoneRegion(),conn);
		            
			 }
			 else{
				 ps.setString(8, TimeZone.getDefault().getID()); 
			 }
			 ps.executeUpdate();
			writeOutput("Insert Request Action Data Completed " +requestId, conn);
		} finally {
			JDBCUtil.close (ps);
		}
		
			 return true;
	}
	
	/**
	 * Builds "DBAAS-CREATE-#<id>" or "DBAAS-DELETE-#<id>". For id 1234 that gives
	 * "DBAAS-CREATE-#1234", 18 characters.
	 */
	protected String generateActionName (Connection conn, String requestId, boolean create) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append("DBAAS");
        sb.append("-");
	sb.append(create?"CREATE":"DELETE");
        sb.append("-");
        sb.append("#");
        sb.append(requestId);
	writeOutput("Insert Request Action Data : "
			+ "Procedure Execution Name: "+sb.toString(),conn);
        
        // In case the length is over the max allowed
        if (sb.length() > 64) {
            return sb.substring(sb.length() - 64);
        }
        return sb.toString();
    }

	/** Update the old delete request to the new request
	 * 
	 * @param conn
	 * @param newStatus
	 * @param newInstanceGuid
	 * @param newExecutableRef
	 * @param requestId
	 * @return
	 */
	private boolean updateDeleteRequest(
			final Connection conn, 
			final String newStatus,
			final String newInstanceGuid,
			final String newExecutableRef,
			final String requestId) throws Exception
	{
		// The new submission GUID is written into BEGIN_INSTANCE_GUID, and the status becomes
		// newStatus. Setting SERVICE_EXECUTABLE_REF keeps the row from being selected again.
		final String updateStatement = 	"UPDATE SSA_REQUESTS " +
										"SET " +
											"STATUS = ?, " +
											"BEGIN_INSTANCE_GUID = HEXTORAW(?), " +
											"SERVICE_EXECUTABLE_REF = ? " +
										"WHERE REQUEST_ID = ?";
		PreparedStatement statement = null;
		boolean success = false;
		try{
			statement = conn.prepareStatement(updateStatement);
			
			statement.setString(1, newStatus);
			statement.setString(2, newInstanceGuid);
			statement.setString(3, newExecutableRef);
			statement.setString(4, requestId);
			
			
			int row = statement.executeUpdate();
			
			// As in updateCreateRequest, the writeOutput commits inside insertActionData make this
			// update durable before the insert finishes.
			insertActionData(conn, newInstanceGuid,newExecutableRef,requestId,newStatus,false);
			conn.commit();	// so message will not lost when exceptions occur later on
			success = (row == 1);
		} finally {
			JDBCUtil.close (statement);
		}
		return success;
	}
	
	/**
	 * Will return an array of requests where the data is arranged as follows:
	 * [request_id, status, end_instance_guid, parent_request_id, begin_date, timezone, created_by,
	 *  dest_target_name, dest_target_type, resource_target_name, resource_target_type]
	 * 
	 * @param conn
	 * @return
	 * @throws SQLException
	 */
	private List<Object[]> getOldDeleteRequests(
			final Connection conn) 
			throws SQLException 
	{
		// Selects DELETE requests in the five listed states that still have an end instance and no
		// executable reference. The target columns come from the parent request's destination
		// rows, matched on PARENT_REQUEST_ID.
		final String query = "SELECT a.request_id, a.status, a.end_instance_guid, a.parent_request_id, a.begin_date, a.timezone, a.created_by, c.dest_target_name, c.dest_target_type, c.resource_target_name, c.resource_target_type "
							+ "FROM SSA_REQUESTS a, SSA_LIFECYCLE_TYPES b, SSA_REQUEST_DEST_TARGETS c "
							+ "WHERE a.LIFECYCLE_TYPE_ID = b.LIFECYCLE_TYPE_ID "
								+ "AND b.LIFECYCLE_TYPE_NAME='DELETE' "
								+ "AND a.STATUS IN ('SCHEDULING','SCHEDULED','IN_PROGRESS','PARTIAL_SUCCEEDED','SUCCESS') "
								+ "AND a.SERVICE_EXECUTABLE_REF IS NULL " 
								+ "AND c.REQUEST_ID = a.PARENT_REQUEST_ID "
								+ "AND a.END_INSTANCE_GUID IS NOT NULL";
		Statement statement = null;
		ResultSet result = null;
		List<Object[]> requests = new ArrayList<Object[]>();
		try {
			statement = conn.createStatement();
			result = statement.executeQuery(query);
	
			// Gather all results from the query
			while (result.next()) 
			{
				Object[] request = new Object[11];
				request[0] = result.getString(1);
				request[1] = result.getString(2);
				request[2] = result.getString(3);
				request[3] = result.getString(4);
				request[4] = result.getTimestamp(5);
				request[5] = result.getString(6);
				request[6] = result.getString(7);
				request[7] = result.getString(8);
				request[8] = result.getString(9);
				request[9] = result.getString(10);
				request[10] = result.getString(11);
				requests.add(request);
			}
		} finally {
			JDBCUtil.close (statement, result);
		}
		writeOutput("There are " + requests.size() + " delete requests that are selected for migration", conn);
		LOGGER.info("There are " + requests.size() + " delete requests that are selected for migration");
		return requests;
	}
	
	/**
	 * Loads the CDP, sets its schedule to the given time and timezone, submits it, and grants the
	 * SSA user privileges on the new submission; a failed grant is only logged. When an old
	 * instance is given, a failed stop is only reported, but a failed delete of the old submission
	 * propagates after the new one already exists.
	 */
	private String rescheduleCDP(final Connection conn, final String cdpGuid,
			final Timestamp timestamp, final String timezone,
			final String oldInstanceGuid,
			final String ssaUser) throws Exception{
		final ProcedureConfiguration pc = CloudProcedureManager.instance().getProcedureConfiguration(conn, cdpGuid);
		// A null timestamp or timezone is passed straight into the Schedule and TimeZoneInfo
		// constructors.
		pc.setSchedule(new Schedule(timestamp, new TimeZoneInfo(timezone)));
		final String newSubmissionGuid = CloudProcedureManager.instance().genericSubmitProcedure(conn, pc, null);
		try {
			DbaasCDPMigration12104.grantUserPrivileges(
					newSubmissionGuid, ssaUser, conn);
		} catch (Exception exp) {
			LOGGER.error("Error while grant privs to ssaUser for OuterCdpGuid:"
					+ newSubmissionGuid, exp);
		}
		if (oldInstanceGuid != null){
			try{
				ProcedureManagerFactory.instance(conn).getManager().stopExecution(oldInstanceGuid);
			}catch(Exception exception){
				writeOutput("Attempted to stop Execution was not successful with exception:" + exception.getMessage(),conn);
				writeOutput("Continue to attempt to delete submission",conn);
			}
			
			ProcedureManagerFactory.instance(conn).getManager().deleteSubmission(oldInstanceGuid, true);
		}
		return newSubmissionGuid;
		
	}
	
	/**
	 * Get CDP name,description and owner so that those information can be used as the name, description, and owner of the service template.
	 * If the CDP cannot be loaded, the procedure with that GUID is used instead. If no owner is found, it is read from the job table.
	 * @param conn connection to OMR
	 * @param innerCDP GUID of the CDP 
	 * @return (String [], length=3, String[0] = name, String[1] = description, String[2]=owner)
	 */
	public String[] getCDPNameDescription(final Connection conn,
			final String innerCDP) {
		String[] info = new String[3];
		
		String name = null;
		String description = null;
		String owner = null;

		if (innerCDP != null) {
			try {
				
				ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
				ProcedureManager manager = factory.getManager();
				ProcedureConfiguration cdp = null;
				try {
					// A GUID that is not a procedure configuration makes this throw; the warning
					// is logged and cdp stays null, which leads to the procedure lookup.
					cdp = manager.getProcedureConfiguration(innerCDP);
				} catch (Exception exception) {
					// This probably means that cdp's guid is not that of a procedure configuration (CDP)
					LOGGER.warn("Cannot find Procedure Configuration with GUID:"+innerCDP+".  Attempt to load Procedure instead");
				}
				
				Procedure procedure = null;
				if (cdp != null) {
					name = cdp.getName();
					description = cdp.getDescription();
					owner = cdp.getOwner();
				} else {
					procedure = manager.getProcedure(innerCDP);
					// We hope procedure will have the useful properties
					if (procedure != null) {
						// Name and description prefer the localized string and fall back to the
						// default string when it is empty. The name falls back again to the
						// procedure's internal name, and the owner to its creator.
						if (procedure.getDisplayName() != null) {
							name = procedure.getDisplayName().getString();
							if (name == null || name.length() == 0) {
								name = procedure.getDisplayName().getDefaultString();
							}
						}
						if (procedure.getDescription() != null) {
							description = procedure.getDescription().getString();
							if (description == null || description.length() == 0) {
								description = procedure.getDescription().getDefaultString();
							}
						}
						if (name == null || name.length() == 0) {
							name = procedure.getName();
						}
						if (owner == null || owner.length() == 0) {
							owner = procedure.getCreatedBy();
						}
					}
				}
			} catch (final Exception e) {
				LOGGER.error(
						"Failed to load inner CDP (GUID=" + innerCDP
								+ ") of service template to get the name", e);
			}
			

		}
		
		// Fall back to the job table for the owner
		if (owner == null || owner.length()==0) {
			// The last owner fallback reads the job owner whose job_id equals the GUID. With a
			// null GUID the comparison matches no row in SQL, so owner stays null.
			String workaroundJobOwner = "SELECT job_owner FROM mgmt_job WHERE job_id= ? ";
			PreparedStatement statement = null;
			ResultSet result = null;
			try {
				statement = conn.prepareStatement(workaroundJobOwner);
				statement.setString(1, innerCDP);
				result = statement.executeQuery();
				
				if (result.next()) {
					owner = result.getString(1);
				}
			} catch (final Exception e) {
				LOGGER.error(
						"Could not obtain owner information for " + innerCDP, e);			
			} finally {
				JDBCUtil.close(statement, result);
			}

		}
		
		info[0] = name;
		info[1] = description;
		info[2] = owner;
		return info;
		
	}
	
}
