/*
 * Moves a request to the status named by the request_newstatus job parameter. It reads the stored
 * status and refuses with {4, 255} if that status is ERROR_SCHEDULING; otherwise it writes the new
 * status through a stored procedure. It then loads the request and, if a callback class is
 * configured on the request (or, for scale-up or scale-down requests, on the parent), calls it
 * with the old and new statuses. A non-warning callback failure rewrites the status to
 * EXECUTION_ERROR. On full success it adds a partial_succeeded job parameter.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.vt.service.RequestCallbackException;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestCallback;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class RequestStatusUpdateCommand extends AbstractVTCommand {
	/**
	 * If several rows match, the loop below keeps the last one; if none match, the old status
	 * stays null.
	 */
	private final static String GET_REQUEST_OLDSTATUS = "SELECT STATUS FROM VT_REQUEST WHERE REQUEST_ID=?";
	/**
	 * Anonymous database block: parameter 1 is the request id and parameter 2 is the status text.
	 */
	private final static String UPDATE_REQUEST_NEWSTATUS = "begin mgmt_vt_request.set_request_status(?,?);end;";

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		String requestOldStatus = null;
		String requestNewStatus = (String) cmdParams.get("request_newstatus");   //this returns the request_newstatus job parameter
		String requestIdStr = (String) cmdParams.get("request_id");				//this returns the request_id job parameter
		Connection conn = null;
		conn = getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		OracleCallableStatement callstmt = null;
		try {
			stmt = conn.prepareStatement(GET_REQUEST_OLDSTATUS); //to get the original status of the request
			stmt.setString(1, requestIdStr);
			rs = stmt.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					requestOldStatus = rs.getString(1);
				}
			}
			// The comparison ignores case. The early return skips both the update and the
			// callback, but the finally block still closes the query.
			if (requestOldStatus != null && requestOldStatus.equalsIgnoreCase(Request.RequestStatus.ERROR_SCHEDULING.toString())) {
				return new int[]{4, 255};
			}
			else {
				// The new status is stored before the callback is called, so a callback failure
				// later has to overwrite it with EXECUTION_ERROR.
				callstmt = (OracleCallableStatement) conn.prepareCall(UPDATE_REQUEST_NEWSTATUS); //else change the status to requested one
				callstmt.setString(1, requestIdStr);
				callstmt.setString(2, requestNewStatus);
				callstmt.execute();
			}

			RequestManager reqMngr = null;
			VirtualizationContext.setContext(conn, "VT", Locale.ENGLISH);
			reqMngr = RequestManager.getInstance();
			// The id stays -1 when request_id is missing or empty. Non-numeric text makes parseInt
			// throw, which the generic catch turns into {4, 1}.
			int requestId = -1;
			if (requestIdStr != null && !requestIdStr.isEmpty()) {
				requestId = Integer.parseInt(requestIdStr);
			}
			Request request = reqMngr.getRequest(requestId);
			String requestCallbackClass = null;
			requestCallbackClass = request.getRequestCallbackClass();
			// for scale up or scale down, fall back to the parent request's callback
			if (requestCallbackClass == null) {
				RequestType reqType = request.getRequestType();
				// Only SCALE_UP and SCALE_DOWN requests inherit the parent's callback; other types
				// without one run no callback.
				if (reqType.equals(RequestType.SCALE_UP)  || reqType.equals(RequestType.SCALE_DOWN)) {
					Integer parentReqId = request.getParentRequestID();
					if (parentReqId != null) {
						Request parentReq = reqMngr.getRequest(parentReqId);
						requestCallbackClass = parentReq.getRequestCallbackClass();
					}
				}
			}
			// A blank or whitespace-only class name skips the callback.
			if (requestCallbackClass != null && !requestCallbackClass.trim().isEmpty()) {
				// The class is loaded by name and built through its no-argument constructor. A
				// failure to load, build or cast it goes to the generic catch, which returns {4,
				// 1}.
				RequestCallback callbackObj = (RequestCallback) Class.forName(requestCallbackClass).newInstance();
				if (callbackObj != null) {
					StringBuilder jobOutputMsg = new StringBuilder();
					// valueOf needs the exact constant name, unlike the case-insensitive check
					// above. For example, stored text "requested" would throw
					// IllegalArgumentException and end in {4, 1}.
					Request.RequestStatus reqOldStatus = Request.RequestStatus.valueOf(requestOldStatus);
					Request.RequestStatus reqNewStatus = Request.RequestStatus.valueOf(requestNewStatus);
					/* Notify the callback of the status change */
					callbackObj.statusChange(request, reqOldStatus, reqNewStatus, jobOutputMsg);
					writeOutput("invoke requestCallbackClass for request "
							+ requestIdStr + " succeed");
				}
			}	
		}
		//if an exception occurs while invoking the callback function
		catch (RequestCallbackException e) {
			// A warning returns {5, 0} straight away, so that path never adds the
			// partial_succeeded parameter.
			if (!e.isWarning()) {
				OracleCallableStatement callstmt1 = null;
				try {
					callstmt1 = (OracleCallableStatement) conn.prepareCall(UPDATE_REQUEST_NEWSTATUS);
					callstmt1.setString(1, requestIdStr);
					callstmt1.setString(2, Request.RequestStatus.EXECUTION_ERROR.toString());
					callstmt1.execute();
				} catch (SQLException f) {
					writeError(e.getMessage());
					writeError(f.getMessage());
					LOGGER.error("An SQLException occurred while executing updatreuqest status callback", f);
					return new int[]{4, 1};
				}
				finally {
					JDBCUtil.close(callstmt1);
				}
				writeError("ReqesutStatus Updated Failed...\n");
				writeError(e.getMessage());
				writeError("\nRequestCallbackException occurred while executing updatreuqest status callback\n. Now update the request status to error and exit.");
				LOGGER.error("\nRequestCallbackException occurred while executing updatreuqest status callback\n. Now update the request status to error and exit.");
				return new int[]{4, 1};
			} else {
				writeOutput("RequestCallbackException found but job Continue...\n");
				writeOutput(e.getMessage());
				LOGGER.error("RequestCallbackException occurred while executing updatreuqest status callback. But continue further job steps.");
				return new int[]{5, 0};
			}
		}
		catch (Exception e) {
			writeError(e.getMessage());
			LOGGER.error("An Exception occurred while executing updatereuqest status callback\n");
			return new int[]{4, 1};
		}
		finally {
			// Runs on every return path, including the early {4, 255}.
			JDBCUtil.close(stmt, rs);
			JDBCUtil.close(callstmt);
		}
		writeOutput("ReqesutStatus Updated Succeeded...");

		Parameter param = null;
		// The parameter is true only when the new status equals the PARTIAL_SUCCEEDED value. For
		// example, any other requested status yields "false".
		if(Request.RequestStatus.PARTIAL_SUCCEEDED.getValue().equals(requestNewStatus)) {
			param = new Parameter("partial_succeeded", String.valueOf(true));
		} else {
			param = new Parameter("partial_succeeded", String.valueOf(false));
		}
		try {
			// A failure here returns {4, 7}, even though the status change and the callback have
			// already happened.
			getCommandManager().addJobParams(new Parameter[] {param});
		} catch (Exception e) {
			writeOutput("Execution Failed: Error while adding the additional job parameters. Check log files for details.");
			LOGGER.error("Execution Failed: Error while adding the additional job parameters. Check log files for details.",e);
			return new int[] { 4, 7 };
		}
		return new int[]{5, 0};
	}
}
