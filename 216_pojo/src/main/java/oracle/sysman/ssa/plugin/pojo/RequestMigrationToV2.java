/*
 * Moves self-service requests onto a new processing procedure. migrate(CfwContext) takes one
 * connection, turns auto-commit off and runs its steps in order: it marks service instances as
 * cloud services, runs a stored procedure that migrates ST privileges, grants each request's
 * creator full privilege on the request, reschedules one-time scheduled requests, and resubmits or
 * re-registers repeated-schedule requests, then commits. Rescheduling submits a
 * CfwProcessRequestDP procedure per request, points the request row at the new submission, hands
 * ownership to the request's creator and only then stops the old execution. An optional family
 * filter set through setRequestTypeFilter narrows three of the queries. Progress and errors are
 * printed to standard output.
 */
package oracle.sysman.ssa.plugin.pojo;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emInternalSDK.core.ppc.job.PpcInternalJobManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobPrivilege;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class RequestMigrationToV2 {

	/**
	 * Family internal names used to filter the queries. The list is null until
	 * setRequestTypeFilter runs, and a null or empty list means the queries run unfiltered.
	 */
	private List<String> m_requestTypeNames = null;

	/**
	 * Holds one row of a request query. The migrate loops fill it field by field and pass it to
	 * the process methods. beginInstanceGuid holds the old submission GUID, and the shown loops
	 * always set endDate to null.
	 */
	class V1Request {
		public String id;
		public String name;
		public String status;
		public String beginInstanceGuid;
		public Timestamp beginDate;
		public String timeZone;
		public Timestamp endDate;
		public String createdBy;
		public String execType;
		public String actionInternalName;
		public String configGuid;
	};

	public RequestMigrationToV2() {
	}

	/**
	 * Set filter for request types. Delimiter is "," and names are trimmed
	 * 
	 * @param requestTypeNames
	 */
	public void setRequestTypeFilter(String requestTypeNames) {

		// The list is created on first use and cleared on later calls, so each call replaces the
		// previous filter rather than adding to it.
		if (m_requestTypeNames == null) {
			m_requestTypeNames = new ArrayList<String>();
		} else {
			resetRequestTypeFilter();
		}

		// A null or empty argument leaves the list empty, which turns filtering off.
		if (requestTypeNames != null && !requestTypeNames.isEmpty()) {
			// Splits on commas with any surrounding spaces. For example, " a , b,,c " trims to "a
			// , b,,c" and splits into a, b, an empty entry and c; the empty entry is dropped
			// below, leaving [a, b, c].
			String s[] = requestTypeNames.trim().split(" *, *");
			for (int i = 0; i < s.length; i++) {
				if (s[i].trim().length() > 0)
					m_requestTypeNames.add(s[i].trim());
			}
		}

		// The message shows the list as it stands after the split, so an empty filter prints as
		// [].
		writeOutput("Set requestTypeNames=" + m_requestTypeNames);
	}

	/**
	 * Empties the filter but keeps the list object, so the queries then run unfiltered.
	 */
	public void resetRequestTypeFilter() {
		if (m_requestTypeNames != null) {
			m_requestTypeNames.clear();
		}
	}

    // Grant the creator of each request full privilege on it
    private void givePrivilegesOnCfwReqTable(Connection conn) throws SQLException {
        // Reads the request rows. When a filter is set, a WHERE clause keeps only rows of the
        // listed families.
        StringBuilder query = new StringBuilder(" select request_id, request_guid,  created_by from GP_CFW_REQUESTS "); 
        
        int reqCount = 0;
        // Builds one placeholder per filter name, separated by commas; two names give " where
        // family_internal_name in ( ?, ?)". The binding loop below walks the list in the same
        // order, so the parameter indexes match the names.
        if (m_requestTypeNames != null && m_requestTypeNames.size() > 0) {
            query.append(" where family_internal_name in ( ");
            boolean first = true;
            for (String reqType : m_requestTypeNames) {
                if (first) {
                    query.append("?");
                    first = false;
                } else {
                    query.append(", ?");
                }
            }
            query.append(")");
        }

        writeOutput("Query is:" + query);
        ResultSet result = null;
        PreparedStatement statement = null;

        try {
            statement = conn.prepareStatement(query.toString());
            // The driver fetches rows 100 at a time.
            statement.setFetchSize(100);
            if (m_requestTypeNames != null && m_requestTypeNames.size() > 0) {
                int i = 1;
                for (String reqType : m_requestTypeNames) {
                    statement.setString(i, reqType);
                    i++;
                }
            }
            result = statement.executeQuery();

            String reqGuid;
            String reqCreatedBy;
            while (result.next()) {
                V1Request req = new V1Request();

                reqGuid = result.getString("request_guid");
                reqCreatedBy = result.getString("created_by");
                // A failed grant is logged and the loop goes on with the next row. The outer catch
                // logs query failures, so these errors are reported here rather than passed to
                // migrate.
                try {
                    // Grants the row's creator the full request privilege on the request GUID.
                    grantUserPrivilege(conn, reqCreatedBy, reqGuid, PrivilegesUtil.FULL_CFW_REQUEST);
                } catch (Exception exp) {
                    writeError("Error in granting privilege on request with guid "+reqGuid, exp);
                }
            }
        } catch (Exception e) {
            writeError("Error in granting privilege on requests:", e);
        } finally {
            JDBCUtil.close(statement, result);
        }
        
    }
    // Migrate all the privileges for ST
    private void migrateSTPrivileges(Connection conn) {
        CallableStatement cStmt = null;
        writeOutput("Migrating ST privileges.");
        try {
            // Runs the stored procedure and commits at once. Because migrate shares this
            // connection, the commit also makes any pending work on it permanent, so a later
            // rollback in migrate can only undo work done after this point.
            cStmt = conn.prepareCall("BEGIN ssa_migrate.migrate_all_st_privileges; END;");
            cStmt.execute();
            conn.commit();
        } catch (Exception e) {
            // A failure is only logged, and migrate goes on to the next step.
            writeError("Could not migrate All ST privileges:", e);
        } finally {
            JDBCUtil.close(cStmt);
        }
    }

	/**
	 * Method called to migrate the requests
	 * 
	 * @param context
	 * @throws Exception
	 */
	public void migrate(CfwContext context) throws Exception {
		Connection conn = null;
		String jobOwner = null;
		boolean autoCommitFlag = false;
		try {
			// All the steps below share this one connection.
			conn = context.getConnection();
			// Saves the caller's auto-commit setting so it can be restored on both success and
			// failure.
			autoCommitFlag = conn.getAutoCommit();
			conn.setAutoCommit(false);

			jobOwner = context.getUserName();
			writeOutput("EM USER =" + jobOwner);

            // Each step before migrateRepeatedScheduleRequests catches and logs its own errors.
            // Only that step, the final commit or the connection setup can therefore reach the
            // catch below, which rolls back and rethrows.
            addCloudServiceProperty(conn);
            
			migrateSTPrivileges(conn);

			givePrivilegesOnCfwReqTable(conn);

			// Migrate scheduled requests
			migrateScheduledRequests(conn);

			// Reset the repeated job
			migrateRepeatedScheduleRequests(conn);

			// Commits the work still pending on the shared connection, then restores the caller's
			// auto-commit setting.
			conn.commit();
			conn.setAutoCommit(autoCommitFlag);

		} catch (Exception exception) {
			if (conn != null) {
				// The transaction is rolled back before auto-commit is restored and before the
				// error is written, as a writer may commit the connection; then the original
				// exception is rethrown to the caller.
				JDBCUtil.forceTransactionRollback(conn);
				conn.setAutoCommit(autoCommitFlag);
			}
			writeError("Could not migrate requests", exception);
			writeOutput("Could not migrate requests: Error="+exception.getMessage());
			throw exception;
		}
	}

	/**
	 * Method to migrate all the scheduled requests (non-repeated schedule)
	 * 
	 * @param conn
	 * @throws SQLException
	 */
	private void migrateScheduledRequests(Connection conn) throws SQLException {

		// Selects one-time scheduled requests: rows in GP_CFW_REQUESTS that have a submission GUID
		// and SCHEDULED status and that match a SCHEDULED SSA_REQUESTS row by name and creator,
		// both compared without regard to case.
		StringBuilder query = new StringBuilder( "  select cfwreqs.request_id, cfwreqs.request_name, " +
             " cfwreqs.request_status as status, cfwreqs.submission_guid, cfwreqs.request_scheduled_date as begin_date, " +
             " cfwreqs.request_sch_tz as timezone,  cfwreqs.action_internal_name as action, " +
             " cfwreqs.req_lib_guid as config_guid, " +
             " cfwreqs.created_by, cfwreqs.executable_type from GP_CFW_REQUESTS cfwreqs, SSA_REQUESTS ssareqs " +
             " where cfwreqs.submission_guid IS NOT NULL " +
             " and cfwreqs.request_status IN ('SCHEDULED') " + 
             " and ssareqs.status IN ('SCHEDULED') " +
             " and upper(cfwreqs.request_name) = upper(ssareqs.request_name) " +
             " and upper(cfwreqs.created_by) = upper(ssareqs.created_by) ");
             
        // totalReqCount counts every row read. The delete and non-delete pairs count the requests
        // checked and the ones that got a new submission. failedMigrationCount counts requests
        // whose processing threw.
        int totalReqCount  = 0;
        int failedMigrationCount = 0;

        int deleteReqCount = 0;
        int migratedDeleteReqCount = 0;
        
		int nonDeleteReqCount = 0;
		int migratedNonDeleteReqCount = 0;


		// With a filter, an AND clause is appended with one placeholder per family name; the names
		// are bound in list order after the statement is prepared. ORDER BY is added afterwards so
		// it stays last.
		if (m_requestTypeNames != null && m_requestTypeNames.size() > 0) {
			query.append(" and family_internal_name in ( ");
			boolean first = true;
			for (String reqType : m_requestTypeNames) {
				if (first) {
					query.append("?");
					first = false;
				} else {
					query.append(", ?");
				}
			}
			query.append(")");
		}
		query.append(" order by request_id");

		writeOutput("Query is:" + query);
		V1Request req;
		ResultSet result = null;
		PreparedStatement statement = null;

		try {
			statement = conn.prepareStatement(query.toString());

			if (m_requestTypeNames != null && m_requestTypeNames.size() > 0) {
				int i = 1;
				for (String reqType : m_requestTypeNames) {
					statement.setString(i, reqType);
					i++;
				}
			}
			statement.setFetchSize(100);
			result = statement.executeQuery();

			while (result.next()) {
				req = new V1Request();
				req.id = result.getString("request_id");
				req.name = result.getString("request_name");
				req.status = result.getString("status");
				req.createdBy = result.getString("created_by");
				req.beginDate = result.getTimestamp("begin_date");
				req.endDate = null;
				req.timeZone = result.getString("timezone");
				req.beginInstanceGuid = result.getString("submission_guid");
                req.execType = result.getString("executable_type");
                req.actionInternalName = result.getString("action");
                req.configGuid =  result.getString("config_guid");
				
                ++totalReqCount;
                
                writeOutput("Request:"+req.id+", "+req.name+", "+req.status+", "+req.actionInternalName+", "+req.execType);
                
				// Dispatch rules: a DELETE action of type DP goes to processDeleteRequest, and a
				// DELETE of any other type is skipped without being counted. Every other action is
				// counted as non-delete but is processed only when its type is DP. A null action
				// or type throws an exception, which the catch below counts as a failure.
				try {
	                if (req.actionInternalName.equalsIgnoreCase("DELETE")) {
	                		if (req.execType.equalsIgnoreCase("DP")) {
	                			// DP based delete requests
	                			++deleteReqCount;
	                			// A null return means the request had no old submission GUID and
	                			// was skipped, so it is not counted as re-scheduled.
	                			String reqId = processDeleteRequest(conn, req);
	                			if (reqId != null ) {
	                				++migratedDeleteReqCount;
	                			}
	                		}
	                } else {
	                		// This count comes before the type check, so a non-delete request that
	                		// is not of type DP shows up in the summary as unable to re-schedule.
	                		++nonDeleteReqCount;
	                		if (req.execType.equalsIgnoreCase("DP")) {
	                			// DP based non-delete requests
	                			String reqId = processNonDeleteRequest(conn, req);
	                			if (reqId != null ) {
	                				++migratedNonDeleteReqCount;
	                			}
	                		}
	                }
				} catch (Exception exception) {
				    // A failing request is logged and counted, and the loop moves on to the next
				    // row. Since the request was already counted in its delete or non-delete
				    // total, it also appears in the "unable" figures.
				    writeError("Warning: Unable to process request with id=" + req.id
	                        + ", name=" + req.name, exception);
				    writeOutput("Warning: Unable to process request with id=" + req.id
                            + ", name=" + req.name+": Error="+exception.getMessage());
					
					++failedMigrationCount;
					continue;
				}
			}

		} catch (Exception exp) {
			// A query failure ends this step, but the error is not passed to migrate.
			writeError("Error: Unabled to migrate scheduled requests", exp);
		} finally {
		    JDBCUtil.close(statement, result);
		}

        // Example with three rows, where a DP DELETE migrates, a DP non-delete throws and a JOB
        // non-delete is skipped. Checked is 1 + 2 = 3, re-scheduled is 1, non-delete unable is 2 -
        // 0 = 2, and failures is 1.
        writeOutput("Total scheduled requests query result count : " + totalReqCount);
        if (totalReqCount > 0) {
            writeOutput("Total scheduled requests checked : " + (deleteReqCount + nonDeleteReqCount));
            writeOutput("Total Re-scheduled requests count : " + (migratedDeleteReqCount + migratedNonDeleteReqCount));

            writeOutput("Total # of scheduled DELETE requests : " + deleteReqCount);
            writeOutput("# of re-scheduled DELETE requests : " + migratedDeleteReqCount);
            writeOutput("# of DELETE requests unable to re-schedule :" + (deleteReqCount
                    - migratedDeleteReqCount));

            writeOutput("Total # of scheduled non-DELETE requests:"+nonDeleteReqCount);
			writeOutput("# of re-scheduled non-DELETE requests :" + migratedNonDeleteReqCount);
			writeOutput("# of non-DELETE requests unable to re-schedule :" + (nonDeleteReqCount-migratedNonDeleteReqCount));

            writeOutput("Total # of requests unable to re-schedule :" + failedMigrationCount);
            
        }

	}


	/**
	 * Stops the old execution of a request.
	 *  
	 * @param conn
	 * @param request
	 * @throws Exception
	 */
	private void cancelRequest(Connection conn, V1Request request) throws Exception {
		// Chooses how to stop the old execution by type. A DP submission GUID is resolved to its
		// procedure execution and every execution of it is stopped. A JOB GUID is stopped through
		// the job manager. Any other type is only logged.
		String requestId = request.id;
		String submissionGuid = request.beginInstanceGuid;
		
		writeOutput("Stopping old request with id="+requestId);
		
		// If a request fails to cancel, ignore it and continue
		try {
			if (request.execType.equalsIgnoreCase ("DP")) {
				ProcedureManager procMgr = ProcedureManagerFactory.instance(conn).getManager();
				ProcedureExecution procExec = procMgr.getExecutionBySubmissionID(submissionGuid);
				
				// A DP submission with no execution record is left as it is.
				if (null != procExec) {
				    procMgr.stopAllExecutions(procExec.getGUID());
				}
			} else if (request.execType.equalsIgnoreCase("JOB")) {
				JobManager.instance().stopJob(conn, submissionGuid);
			} else {
				// ignore
                writeOutput("Unsupported exec type ("+request.execType+" in old request with id="+requestId);
			}
		} catch (Exception e) {
					// Only the localized message is printed, with no stack trace, and nothing is
					// rethrown, so a caller cannot tell a failed stop from a successful one.
					writeOutput("Unable to stop old request with id=" + requestId
						+ ". Error:" + e.getLocalizedMessage());
		}
	}

	/**
	 * Process a non-delete request
	 * 1) reschedule the request
	 * 2) stop the old request
	 * 
	 * @param conn
	 * @param request
	 * @throws Exception
	 */
	private String processNonDeleteRequest(Connection conn, V1Request request) throws Exception {
		String submissionGuid = null;
		
        writeOutput("Processing non-delete request:"+ request.id+", "+request.name+", "+request.actionInternalName+", "+request.beginInstanceGuid);

		try {
			// Without an old submission GUID there is nothing to replace, so null is returned and
			// the caller does not count the request as migrated.
			if (request.beginInstanceGuid != null) {
				Schedule jobSch = null;
				// A stored begin date, together with its time zone, keeps the original start time;
				// without a begin date, the no-argument Schedule is used.
				if (request.beginDate != null)
					jobSch = new Schedule(request.beginDate, new TimeZoneInfo(request.timeZone));
				else
					jobSch = new Schedule();

				// Reschedule V2 DP
				submissionGuid = reschedule(conn, request, jobSch);
				
				// The old execution is stopped only after reschedule returns. If rescheduling
				// throws, the old submission stays active and the exception goes to the caller.
				cancelRequest(conn, request);
			} else {
                writeOutput("No execution found for DP. RequestId="+request.id+". Skipping it.");
			}
			return submissionGuid;
		} catch (Exception e) {
			throw e;
		}
	}

	
	/**
	 * Process a DELETE request result.
	 * 
	 * @param conn
	 * @param request
	 * @throws Exception
	 */
	private String processDeleteRequest(Connection conn,  V1Request request) throws Exception {
		String submissionGuid = null;
		ProcedureConfiguration newCdp = null;
		
        writeOutput("Processing Delete request:"+ request.id+", "+request.name+", "+request.actionInternalName+", "+request.beginInstanceGuid);

		try {
			if (request.beginInstanceGuid != null) {
				Schedule jobSch = null;
				if (request.beginDate != null)
					jobSch = new Schedule(request.beginDate,
							new TimeZoneInfo(request.timeZone));
				else
					jobSch = new Schedule();
				
				
				// The old configuration holds the integrator CDP of the cleanup DP
				ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
				ProcedureManager procMgr = factory.getManager();
				// The request's configGuid names the configuration it was submitted with. Its
				// cleanupDPConfigData variable holds the nested configuration of the cleanup
				// procedure, and that nested configuration is what gets resubmitted.
				ProcedureConfiguration oldCdp = procMgr.getProcedureConfiguration(request.configGuid);
													 
				ConfigData configData = oldCdp.getConfigData();
				Variable configVar = configData.getVar("cleanupDPConfigData");
							
				// A missing or empty nested configuration makes the request fail, and the caller
				// counts it as a failure.
				if (configVar == null || configVar.getValue()==null) {
					writeOutput("Integrator CDP not found.");
					throw new Exception("Integrator CDP not found for delete request:"+request.id);
				} 

				// Create a new cdp for the DP to be submitted
				ConfigData oldConfigData = (ConfigData) configVar.getValue();

				writeOutput("Creating new configuration for DP "+oldConfigData.getProcedure().getName());

				// Builds a fresh configuration from the nested configuration's procedure. Its
				// variable definitions therefore come from that procedure, and only the values are
				// copied over.
				newCdp = procMgr.createProcedureConfiguration(oldConfigData.getProcedure());

				// Copy the old configuration into the new one
				transferCdpConfigData(oldConfigData, newCdp);
				
				// update the name
				newCdp.setName(getFormattedName(oldConfigData.getProcedure().getName()));

				// save the procedure configuration
				procMgr.saveProcedureConfiguration(newCdp);

	            writeOutput("User " + request.createdBy + ": Making owner of internal delete CDP");
				// Ownership moves from the current security-context user to the request's creator.
				makeUserOwner(conn, newCdp.getGUID(), request.createdBy);
				
				
				// now update the cfw request with new svc config 
				updateRequestWithNewServiceConfig(conn, request.id,  newCdp.getGUID());
				submissionGuid = reschedule(conn, request, jobSch);
				
				cancelRequest(conn, request);
			}
			else {
				writeOutput("No execution found for DP. RequestId="+request.id+". Skipping it.");
			}
			return submissionGuid;
		} catch (Exception e) {
			throw e;
		}
		
	}

	/**
	 * Process a repeated request for a DP. Create a copy of
	 * the service-config and make it accessible by the owner. 
	 * 
	 * 
	 * @param conn
	 * @param request
	 * @throws Exception
	 */
	private String processRepeatedDPRequest(Connection conn,  V1Request request) throws Exception {
		String submissionGuid = null;
		ProcedureConfiguration newCdp = null;
		
        writeOutput("Processing DP Repeated request:"+ request.id+", "+request.name+", "+request.actionInternalName+", "+request.beginInstanceGuid);

		try {
			if (request.beginInstanceGuid != null) {
				ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
				ProcedureManager procMgr = factory.getManager();
				ProcedureConfiguration oldCdp = procMgr.getProcedureConfiguration(request.configGuid);
				// Unlike the one-time path, the schedule comes from the old configuration itself,
				// so its repeat pattern carries over to the new submission.
				Schedule jobSch = oldCdp.getSchedule();
													 
				// Copies the whole top-level configuration data, not a nested variable as
				// processDeleteRequest does.
				ConfigData oldConfigData = oldCdp.getConfigData();

				
				writeOutput("Creating new configuration for DP "+oldConfigData.getProcedure().getName());

				newCdp = procMgr.createProcedureConfiguration(oldConfigData.getProcedure());

				// Copy the old configuration into the new one
				transferCdpConfigData(oldConfigData, newCdp);
				
				// update the name
				newCdp.setName(getFormattedName(oldConfigData.getProcedure().getName()));

				// save the procedure configuration
				procMgr.saveProcedureConfiguration(newCdp);

	            writeOutput("User " + request.createdBy + ": Making owner of internal delete CDP");
				makeUserOwner(conn, newCdp.getGUID(), request.createdBy);
				
				
				// now update the cfw request with new svc config 
				updateRequestWithNewServiceConfig(conn, request.id,  newCdp.getGUID());
				submissionGuid = reschedule(conn, request, jobSch);
				
				cancelRequest(conn, request);
			}
			else {
				writeOutput("No execution found for DP. RequestId="+request.id+". Skipping it.");
			}
			return submissionGuid;
		} catch (Exception e) {
			throw e;
		}
			
		
	}
	
	
	/**
	 * Process a repeated request for a JOB: register the status
	 * change callback for its job.
	 * 
	 * 
	 * @param conn
	 * @param submissionId
	 * @param request
	 * @throws Exception
	 */
	private String processRepeatedJobRequest(Connection conn, String submissionId, V1Request request) throws Exception {
		
        writeOutput("Processing Job Repeated request:"+ request.id+", "+request.name+", "+request.actionInternalName+", "+request.beginInstanceGuid);

		try {
			if (request.beginInstanceGuid != null) {
                // Jobs are not resubmitted; the existing job only gets a status-change callback.
                // The callback is registered through the connection of the current CfwContext, not
                // the conn argument.
                PpcInternalJobManager.registerJobDPCallback(CfwContext.getContext().getConnection(), 
                        submissionId, "CFW_XAAS_REQUEST.JOB_STATUS_CHANGE_UPDATE");
			}
			else {
				writeOutput("No execution found for DP. RequestId="+request.id+". Skipping it.");
			}
			// The caller passes request.beginInstanceGuid as submissionId. When that GUID is null
			// this returns null, and the request is not counted as migrated.
			return submissionId;
		} catch (Exception e) {
			throw e;
		}
			
		
	}
	
	/**
	 * Method to migrate the requests with a repeated schedule
	 * 
	 * @param conn
	 * @throws SQLException
	 */
	private void migrateRepeatedScheduleRequests(Connection conn) throws SQLException {
		// Selects DB_BACKUP requests of the DB service whose submission GUID is a job in mgmt$jobs
		// with one of the listed repeating schedule types, compared in upper case. This query
		// takes no family filter.
		String query ="select cfwreqs.request_id, cfwreqs.request_name, " +
					" cfwreqs.request_status as status, cfwreqs.submission_guid, " +
					" cfwreqs.request_scheduled_date as begin_date, " +
					" cfwreqs.request_sch_tz as timezone,  cfwreqs.action_internal_name as action, " +
					" cfwreqs.req_lib_guid as config_guid, cfwreqs.created_by, cfwreqs.executable_type, " +
		            " j.job_id, j.job_name, j.job_owner, j.job_type, " +
					" decode(j.schedule_type,'Interval' ,2 , 'Daily', 3, 'Weekly',4, 'Monthy',5, 'Yearly',6) as frequency_code " +
		            " from gp_cfw_requests cfwreqs, " +
		            " mgmt$jobs j"+
					" where  "+
					"  cfwreqs.action_internal_name in ('DB_BACKUP') "+
					" and cfwreqs.svc_internal_name in ('DB') "+
		            " and j.job_id = cfwreqs.submission_guid "+
		            " and  "+
		            " Upper(j.schedule_type) in (upper('Interval'), upper('Daily'),upper('Weekly'),upper('Monthy'),upper('Yearly')) "+
		            "        order by request_id ";

 
		ResultSet result = null;
		PreparedStatement statement = null;

        int totalReqCount  = 0;
        int failedMigrationCount = 0;

        int dpReqCount  = 0;
        int migratedDpReqCount  = 0;
        
        int nonDpReqCount  = 0;
        int migratedJobReqCount  = 0;

		V1Request req;
		
		writeOutput("Query is:" + query);

		// There is no catch here. A failure to prepare, run or read the query reaches migrate,
		// which rolls back and rethrows.
		try {
			statement = conn.prepareStatement(query);
			statement.setFetchSize(100);
			result = statement.executeQuery();

			while (result.next()) {
				req = new V1Request();
				req.id = result.getString("request_id");
				req.name = result.getString("request_name");
				req.status = result.getString("status");
				req.createdBy = result.getString("created_by");
				req.beginDate = result.getTimestamp("begin_date");
				req.endDate = null;
				req.timeZone = result.getString("timezone");
                req.beginInstanceGuid = result.getString("submission_guid");
                req.execType = result.getString("executable_type");
                req.actionInternalName = result.getString("action");
                req.configGuid = result.getString("config_guid");

                ++totalReqCount;

                writeOutput("Request:"+req.id+", "+req.name+", "+req.status+", "+req.actionInternalName+", "+req.execType);

                try {
                    // Requests of type DP, in any case, are resubmitted, and every other type is
                    // treated as a job that only gets a callback. A null type throws before either
                    // total is raised and is counted only as a failure.
                    if (req.execType.equalsIgnoreCase("DP")) {
                        // DP based requests
                        ++dpReqCount;
                        String reqId = processRepeatedDPRequest(conn, req);
                        if (reqId != null) {
                            ++migratedDpReqCount;
                        }
                    } else {
                        // JOB based requests
                        ++nonDpReqCount;
                        String jobId = processRepeatedJobRequest(conn, req.beginInstanceGuid, req);
                        if (jobId != null) {
                            ++migratedJobReqCount;
                        }
                    }
                } catch (Exception exception) {
                    writeError("Warning: Unable to process repeated schedule request with id=" + req.id
                            + ", name=" + req.name, exception);
                    writeOutput("Warning: Unable to process repeated schedule request with id=" + req.id
                            + ", name=" + req.name+": Error="+exception.getMessage());
                    
                    ++failedMigrationCount;
                    continue;
                }
            
			}


        } finally {
            JDBCUtil.close(statement, result);
        }

        // Rows whose type is null are counted in neither the DP nor the JOB total, so the checked
        // figure can be lower than the result count.
        writeOutput("Total repeated schedule requests query result count : " + totalReqCount);
        if (totalReqCount > 0) {
            writeOutput("Total repeated schedule requests checked : " + (dpReqCount + nonDpReqCount) );
            writeOutput("Total Re-scheduled requests count : " + (migratedDpReqCount + migratedJobReqCount));

            writeOutput("Total # of scheduled DP based requests : " + dpReqCount);
            writeOutput("# of re-scheduled DP based requests : " + migratedDpReqCount);
            writeOutput("# of DP based requests unable to re-schedule :" + (dpReqCount
                    - migratedDpReqCount));
            
            writeOutput("Total # of scheduled JOB based requests:"+nonDpReqCount);
            writeOutput("# of re-scheduled JOB based requests :" + migratedJobReqCount);
            writeOutput("# of JOB based requests unable to re-schedule :" + (nonDpReqCount-migratedJobReqCount));

            writeOutput("Total # of requests unable to re-schedule :" + failedMigrationCount);
        }
	
	}
	
	/**
	 * Method to reschedule a request.
	 * 
	 * @param conn
	 * @throws Exception
	 */
	private String reschedule(Connection conn, V1Request request, Schedule jobSch) throws Exception {
		String submissionGuid = null;
		// Submit CfwProcessRequest using the given sch
		// Update the submission guid
	    submissionGuid = submitRequestProcessingDP(conn, request.id, request.name, jobSch, "CLOUD_ENGINE_USER");
	    try {
	    // register callback
	    PpcInternalJobManager.registerJobDPCallback(conn, submissionGuid, "CFW_XAAS_REQUEST.DP_STATUS_CHANGE_UPDATE");
	    updateRequestExecution(conn, request.id, submissionGuid);
	    
	    // give privilege to user
	    writeOutput("User " + request.createdBy + ": Granting permissions on submission guid");
	    grantUserPrivilege(conn, request.createdBy, submissionGuid, "FULL_JOB");
        makeUserOwner(conn, submissionGuid, request.createdBy);
	    } catch (Exception e) {
	        // A request holding only the id, type DP and the new GUID is enough for cancelRequest
	        // to stop the new submission. The error is then rethrown, so the caller does not stop
	        // the old submission.
	        V1Request newReq = new V1Request();
	        newReq.id = request.id;
	        newReq.execType = "DP";
	        newReq.beginInstanceGuid = submissionGuid;
	        cancelRequest(conn, newReq);
	        throw e;
	    }

	    writeOutput("Rescheduled Request: name="+request.name + ", id=" + request.id
                + ", submissionId=" + submissionGuid);

		return submissionGuid;
	}


	/**
	 * Method to submit the request as the Cloud Engine User
	 * 
	 * @param conn
	 * @param reqId
	 * @param requestName
	 * @return
	 * @throws RequestException
	 */
	private String submitRequestProcessingDP(Connection conn, String reqId,
			String requestName, Schedule jobSch, String runAsUser)
			throws RequestException {
		String submissionGUID = null;
		try {

			// Name of the procedure processing the request
			String reqProcessDP =  "CfwProcessRequestDP";

			// A null name raises a NullPointerException, which the outer catch wraps into a
			// RequestException.
			if (requestName == null) {
				throw new NullPointerException(
						"Error submitting the request. RequestName missing.");
			}

			ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
			ProcedureManager procMgr = factory.getManager();

			// Uses the latest version of the request-processing procedure.
			Procedure proc = procMgr.getLatestProcedureByName(reqProcessDP);
			ProcedureConfiguration dpConfig = procMgr
					.createProcedureConfiguration(proc);

			/*
			 * Set the requestId. Ensure that this varName corresponds to the
			 * variable defined in the procedure
			 */
			ConfigData configData = dpConfig.getConfigData();
			// The procedure must define a requestId variable; its scalar value is set to the
			// request id so the run knows which request to process.
			Variable reqIdVar = configData.getVar("requestId");

			if (null == reqIdVar.getValue()) {
				throw new RequestException(
						"Error in setting request id in dp config");
			} else {

				((ScalarValue) reqIdVar.getValue()).setActualValue(reqId);
				dpConfig.setName(requestName);
				dpConfig.setSchedule(jobSch);

				// A null runAsUser falls back to the EM user of the current execution context.
				// reschedule, the only caller shown, passes CLOUD_ENGINE_USER.
				runAsUser = null == runAsUser ? EMExecutionContext
						.getExecutionContext().getEMUser() : runAsUser;

				submissionGUID = procMgr.submitProcedure(runAsUser,
						dpConfig, requestName);

				// Gives the cloud engine user FULL_JOB on the new submission.
				PrivilegesUtil.grantPrivilegeToCloudEngineUser(conn, "JOB",
						submissionGUID, "FULL_JOB");
				try {
					ProcedureExecution exec = (ProcedureExecution) procMgr
							.getExecutionBySubmissionID(submissionGUID);

					// The grants recorded for the execution's name are copied to the new
					// submission as access policies, one per granted user. For example, two users
					// give two policies written in one updatePolicies call, while a null or empty
					// map writes nothing.
					Map<String, JobPrivilege> privs = PrivilegesUtil.getCloudJobAccessGrants(conn, exec.getName());
							
					if (privs != null) {
						List<EMAccessPolicy> policies = new ArrayList<EMAccessPolicy>();
						Iterator<String> users = privs.keySet().iterator();
						while (users.hasNext()) {
							String granteduser = users.next();
							JobPrivilege priv = privs.get(granteduser);
							policies.add(new EMAccessPolicy(
									"JOB", granteduser,
									priv.getName(), submissionGUID));
						}
						if (policies.size() > 0) {
							EMAccessPolicyManager.updatePolicies(
									"JOB", submissionGUID,
									policies.toArray(new EMAccessPolicy[0]));
						}
					}

				} catch (Exception eape) {
					// Failures here are logged, rethrown and then wrapped by the outer catch.
					writeError(
							"Error while granting privileges to Cloud admins and SSA admins to be able to manage this procedure execution (submission GUID = "
									+ submissionGUID + ")", eape);
					throw eape;
				}

				writeOutput("Request submitted with submission id=" + submissionGUID);
			}

			return submissionGUID;

		} catch (Exception exp) {
            writeError("Error submitting the request: ", exp);
			// Every failure reaches the caller as a RequestException that has the original
			// exception as its cause.
			throw new RequestException("Error submitting the DP:"
					+ exp.getMessage(), exp);
		}
	}


	/**
	 * Method to make a job copy using an existing job object.
	 * 
	 * @param jobLibObj
	 * @return Job object
	 * @throws Exception
	 */
	public Job copyJob(Job jobLibObj) throws Exception {
		Job cloneJob = null;
		List<oracle.sysman.emSDK.job.model.Variable> jobVars = null;
		oracle.sysman.emSDK.job.model.Variable varFrmMap = null;
		String varName = null;
		Collection<oracle.sysman.emSDK.job.model.Variable> remainingVars = null;

		// Builds a new Job from the source's name, type and description, then copies its
		// description, execution id, type, job id, name and library flag. Variables are added only
		// when the source has any.
		cloneJob = new Job(jobLibObj.getJobName(), jobLibObj.getJobType(),
				jobLibObj.getDescription());
		cloneJob.setDescription(jobLibObj.getDescription());
		cloneJob.setExecutionId(jobLibObj.getExecutionId());
		cloneJob.setJobType(jobLibObj.getJobType());
		cloneJob.setJobId(jobLibObj.getJobId());
		cloneJob.setName(jobLibObj.getName());
		cloneJob.setIsLibrary(jobLibObj.isLibrary());

		jobVars = jobLibObj.getVariablesList();

		if (jobVars != null && !jobVars.isEmpty()) {
			cloneJob.addVariables(jobVars);
		}

		return cloneJob;
	}

	/**
	 * Method to update the new submission id for request
	 * 
	 * @param conn
	 * @param reqId
	 * @param submissionGuid
	 * @throws Exception
	 */
	public void updateRequestExecution(Connection conn, String reqId,
			String submissionGuid) throws Exception {

		// Calls the stored procedure with the submission GUID first and the numeric request id
		// second; updateServiceConfig below takes the two the other way round.
		String sql = "BEGIN GP_CFW_REQUEST_MIGRATION.updateSubmissionGuid(?, ?);" + "END;";

		PreparedStatement ps = null;

		try {

			ps = conn.prepareStatement(sql);
			ps.setString(1, submissionGuid);
			// reqId must parse as an int. A non-numeric id throws NumberFormatException, which is
			// logged and rethrown like any other failure.
			ps.setInt(2, Integer.parseInt(reqId));
			ps.executeUpdate();

		} catch (Exception exp) {
			writeError("Error updating submission guid for request #"+reqId, exp);
			throw exp;
		} finally {
			JDBCUtil.close(ps);
		}

	}

	/**
	 *  Update the service config for the request with the given library guid
	 *  
	 * @param conn
	 * @param reqId
	 * @param libGuid
	 * @throws Exception
	 */
	private void updateRequestWithNewServiceConfig(Connection conn, String reqId,
			String libGuid) throws Exception {

		// The stored procedure takes the numeric request id first, then the library GUID.
		String sql = "BEGIN GP_CFW_REQUEST_MIGRATION.updateServiceConfig(?, ?);"+"END;";

		PreparedStatement ps = null;

		try {
			ps = conn.prepareStatement(sql);
			// A non-numeric reqId fails here and is logged and rethrown by the catch.
			ps.setInt(1, Integer.parseInt(reqId));
			ps.setString(2, libGuid);
			ps.executeUpdate();

		} catch (Exception exp) {
			writeError("Error updating service config for request #"+reqId, exp);
			throw exp;
		} finally {
			JDBCUtil.close(ps);
		}

	}

	/**
	 * Method to give privileges to a grantee user
	 * 
	 * @param conn
	 * @param user
	 * @param object
	 * @param privilege
	 * @throws SQLException
	 */
	private void grantUserPrivilege(Connection conn, String user, String object, String privilege)
			throws SQLException {

		CallableStatement cStmt = null;
		ResultSet rSet = null;

		try {

			// The stored procedure takes user, privilege and object in that order, which differs
			// from this method's parameter order. Errors propagate to the caller after the finally
			// block closes the statement.
			cStmt = conn.prepareCall("BEGIN gc_user.grant_priv(?,?,?); END;");
			cStmt.setString(1, user);
			cStmt.setString(2, privilege);
			cStmt.setString(3, object);
			cStmt.execute();
		} finally {
			JDBCUtil.close(cStmt, rSet);
		}

	}

	private void transferCdpConfigData (ConfigData oldConfigData,
			ProcedureConfiguration newCdp)
			throws Exception {
		// The message names which argument was null, checking oldConfigData first.
		if (oldConfigData == null || newCdp == null) {
			throw new NullPointerException(
					"Argument Cannot be NULL. \""
							+ (oldConfigData == null ? "oldConfigData"
									: "newCdp") + "\" is null");
		}

		List<VariableDef> newVarDefList = newCdp.getProcedure()
				.getVariableDefs();

		// Copy the variable values into the new configuration
		ConfigData newConfigData = newCdp.getConfigData();

		// Walks the new procedure's variable definitions and looks each one up in the old data by
		// the same definition. Variables found only in the old data are dropped, and variables
		// found only in the new procedure are left as the new configuration created them.
		for (VariableDef varDef : newVarDefList) {

			ValueObject valObject = null;
			String oldVarName = varDef.getName();

			valObject = oldConfigData.getValue(varDef);

			if (valObject == null) {
				writeOutput("Variable "+oldVarName+" not found in new DP");
				continue;
			}

			// log the value of the variable which is being copied
			if(varDef.getTypeName().equalsIgnoreCase("Scalar"))
			{
				ScalarValue valObj=(ScalarValue)valObject;
				writeOutput("Variable Name "+oldVarName+" Value ="+valObj.getActualValue());
			} else if (varDef.getTypeName().equalsIgnoreCase("List"))
			{
				ListValue valObj=(ListValue)valObject;
				writeOutput("Variable Name "+oldVarName+" Value ="+valObj.getValues());
			} else if (varDef.getTypeName().equalsIgnoreCase("Map"))
			{
				MapValue valObj=(MapValue)valObject;
				writeOutput("Variable Name "+oldVarName+" Value ="+valObj.getPropertyNames());	
			}

			try {
				writeOutput("Setting the value : "+oldVarName +" : "+ valObject);
				newConfigData.setValue(varDef, valObject);

			} catch (LockedVariableException lvEx) {
				writeError("UnExpected Locked Variable "+oldVarName+" in the oldCdp", lvEx);
				continue;
			} catch (PAFException pafe) {
				writeError("Error while locking outer DP variable "+oldVarName, pafe);
				continue;
			}
		}
		writeOutput("Copy config done");
	}
	

	public void makeUserOwner (Connection conn, String objGuid , String newOwner) throws Exception {

		writeOutput("Making user "+newOwner+" owner of " + objGuid);

		String sql ="{call GC_USER.change_secure_object_owner(?, ?, ?, ?)}";

		CallableStatement cs = null;

		try {

			// The current owner is taken to be the user of the current security context. The
			// security class is always JOB, which this file uses for both procedure configurations
			// and submissions.
			String currentOwner = EMSecurityContext
					.getSecurityContext().getEMUser();

			cs = conn.prepareCall("{call GC_USER.change_secure_object_owner(?, ?, ?, ?)}");
			cs.setString(1, "JOB");
			cs.setString(2, objGuid);
			cs.setString(3, currentOwner);
			cs.setString(4, newOwner);

			cs.execute();

			writeOutput("Changed ownership from " + currentOwner
					+ " to " + newOwner);

		} catch (Exception exp) {

			writeError("Error while changing ownerShip of the objects", exp);
			// Any failure is logged and wrapped in a CfwException.
			throw new CfwException("Error changing ownership of the objects",
					exp);

		} finally {

			if (cs != null) {
				JDBCUtil.close(cs);
			}

		}

	}
	
	public void changeOwnerShipOfObject(
			final Map<String, Set<String>> secClassToEntitGuids,
			final String currentOwner, final String newOwner)
			throws CfwException {

		final String sql = "{call GC_USER.change_secure_object_owner(?, ?, ?, ?)}";

		try {
			// If the map is null or empty, or either user name is null or blank, nothing happens
			// and no error is raised.
			if (secClassToEntitGuids != null && !secClassToEntitGuids.isEmpty()
					&& currentOwner != null && !currentOwner.trim().isEmpty()
					&& newOwner != null && !newOwner.trim().isEmpty()) {

				// The work runs as CLOUD_ENGINE_USER, and the connection is taken from the
				// security context inside the callback.
				EMSecurityContext.getSecurityContext().doWorkAsUser(
						"CLOUD_ENGINE_USER",	new EMWork() {
							public void doWork() throws Exception {

								Connection conn = null;
								CallableStatement cs = null;
								String secClass;
								Set<String> secGuids = null;

								boolean batchSet = false;

								try {

									EMSecurityContext.getSecurityContext();
									conn = EMSecurityContext.getConnection();

									cs = conn
											.prepareCall("{call GC_USER.change_secure_object_owner(?, ?, ?, ?)}");

									Iterator<String> itr = secClassToEntitGuids
											.keySet().iterator();

									while (itr.hasNext()) {
										secClass = itr.next();
										secGuids = secClassToEntitGuids
												.get(secClass);
										if (secGuids != null
												&& !secGuids.isEmpty()) {
											// Queues one batch entry per GUID, each with the same
											// current and new owner; a map of one class to two
											// GUIDs and another class to one GUID queues three
											// calls. Null or empty GUID sets add nothing.
											for (String secGuid : secGuids) {
												cs.setString(1, secClass);
												cs.setString(2, secGuid);
												cs.setString(3, currentOwner);
												cs.setString(4, newOwner);
												batchSet = true;
												cs.addBatch();
											}
										}

									}

									// executeBatch runs only when at least one entry was queued.
									if (batchSet) {
										cs.executeBatch();
									}

								} finally {
									// Only the statement is closed here.
									JDBCUtil.close(cs);
								}

							}
						});
			}

		} catch (Exception exp) {
			// Errors from the security context or from the batch are logged and wrapped in a
			// CfwException.
			writeError("Error while chaning ownerShip of the objects", exp);
			throw new CfwException("Error chaning ownership of the objects",
					exp);
		}

	}
	
    public static String getFormattedName(String reqName) {
        // A null name throws a NullPointerException at the length check.
        String name = reqName;
        Date dt = new Date();
        SimpleDateFormat sf = new SimpleDateFormat(
                "dd-MMM-yy HH:mm:ss.SSS", Locale.getDefault());
        String dtStr = sf.format(dt);
        int dtLen = dtStr.length();

        // Keeps the result at 63 characters or fewer. With a 22-character timestamp, a name over
        // 40 characters is cut to 64 - 22 - 2 = 40 characters. Adding "_" and the timestamp then
        // gives 40 + 1 + 22 = 63.
        if (name.length() + 1 + dtLen > 63) {
            name = name.substring(0, 64 - dtLen - 2);
        }

        name = name + "_" + dtStr;
        return name;
    }

    private void addCloudServiceProperty(Connection conn) {
        writeOutput("Adding cloud service property");
        StringBuilder query = new StringBuilder();
        // Lists service instances, narrowed by family when a filter is set; the placeholders are
        // built and bound as in the other queries.
        query.append("select i.instance_name as name, i.instance_type as type, i.instance_guid as guid from gp_cfw_svc_instances i");
        if (m_requestTypeNames != null && m_requestTypeNames.size() > 0) {
            query.append(" where family_internal_name in ( ");
            boolean first = true;
            for (String reqType : m_requestTypeNames) {
                if (first) {
                    query.append("?");
                    first = false;
                } else {
                    query.append(", ?");
                }
            }
            query.append(")");
        }

        writeOutput("Query is:" + query);
        CallableStatement cs = null;
        ResultSet result = null;

        try {
            // The select runs through prepareCall, and its result set is read like any other.
            cs = conn.prepareCall(query.toString());
            if (m_requestTypeNames != null && m_requestTypeNames.size() > 0) {
                int i = 1;
                for (String reqType : m_requestTypeNames) {
                    cs.setString(i, reqType);
                    i++;
                }
            }
            cs.setFetchSize(100);
            result = cs.executeQuery();
            // Every batch sets the flag to true.
            boolean isCloudService = true;
            int totalCount=0;
            int count=0;
            String name, type, guid;
            ManageableEntity entity=null;
            List<ManageableEntity> entities = new ArrayList<ManageableEntity>();

            while(result.next()){
                name = result.getString("name");
                type = result.getString("type");
                guid = result.getString("guid");
                count++;
                entity = new ManageableEntity(type, name);
                entities.add(entity);

                // A batch is flushed once it exceeds 100 entities, so a full batch holds 101. For
                // example, 250 rows flush at rows 101 and 202, and the last 48 go out after the
                // loop, giving a totalCount of 250.
                if (count > 100) {
                    setAsCloudService(conn, entities, isCloudService);
                    totalCount += count;
                    count = 0;
                    entities.clear();
                }
            }
            // Sends the remainder that never reached the threshold; with no rows at all, nothing
            // is sent and the total stays 0.
            if (entities.size() > 0) {
                setAsCloudService(conn, entities, isCloudService);
                totalCount += entities.size();
            }
            writeOutput("Done cloud service property for "+totalCount+" service instances");
        } catch (Exception exp) {
            // Errors are logged, and migrate continues with the next step.
            writeError("Error while setting cloud service property", exp);
        } finally {
            if (cs != null)
                JDBCUtil.close(cs, result);
        }
    }
    
    private void setAsCloudService(Connection conn, List<ManageableEntity> entities, boolean isCloudService) {
        try {
            // A failing batch is logged and skipped, and the remaining batches are still sent.
            EntityManager.instance().setAsCloudService (conn, entities.toArray(new ManageableEntity[0]), isCloudService);
        } catch (Exception e) {
            writeError("Error in setting cloud service property on batch", e);
        }
    }

	/**
	 * Both writers print to standard output with the MIGRATION-v1-v2: prefix and always return
	 * true. writeOutput is writeError without an exception.
	 */
	public boolean writeOutput (String msg) {
	    writeError(msg, null);
	    return true;
	}
	public boolean writeError (String msg, Throwable e) {
	    System.out.println("MIGRATION-v1-v2:"+msg);
	    // When an exception is given, its string form goes to standard output and its stack trace
	    // to standard error.
	    if (e != null) {
            System.out.println("Exception:"+e);
            e.printStackTrace();
        }
	    return true;
	}
}
