/*
 * Lists and describes maintenance windows by querying the maintenance window tables, and runs a
 * maintenance operation through CloudOperationExecutor. Both query methods return column-oriented
 * maps, where entry i of every list belongs to the same row, and return null on bad input or SQL
 * failure. The queries take their connection from the execution context. performOperation uses the
 * properties, connection, operation and stream given to the constructor, and records the
 * executor's request id for privileged purposes.
 */
package oracle.sysman.ssa.dbaas.model.gis;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Properties;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;

public class CloudOperationHelper {
	Properties mProperties    = null;
	Connection mConnection     = null;
	PrintStream mOutStream     = null;
	/**
	 * When non-null and the create_service_request property is "true", performOperation builds the
	 * executor with this operation; otherwise the operation is ignored.
	 */
	DbaasBasicOperation operation = null;
	/**
	 * Stays -1 until performOperation runs a purpose that goes through doWorkAsUser, or
	 * setRequestId is called.
	 */
	long requestId = -1;

	/**
	 * The logger is keyed on GIManager, so messages from this class appear under that logger's
	 * name.
	 */
	private static final Logger s_log = Logger.getLogger(GIManager.class);
	public CloudOperationHelper(Properties props, Connection conn, PrintStream out) {
		mProperties = props;
		mConnection = conn;
		mOutStream  = out;
	}

	public CloudOperationHelper(Properties props, Connection conn, DbaasBasicOperation operation,PrintStream out) {
		mProperties = props;
		mConnection = conn;
		mOutStream  = out;
		this.operation = operation;
	}

	/**
	 * Each input value is bound as a case-insensitive LIKE pattern, so "%" matches anything. A key
	 * missing from inputs binds null, and LIKE null matches no row. Two matching rows give two
	 * entries in each of the ten lists.
	 */
	public LinkedHashMap<String,LinkedList<String>> listOperations(HashMap<String,String> inputs) {
		PreparedStatement statement = null;
		if (inputs == null) return null;

		new LinkedList<String>();
		LinkedHashMap<String,LinkedList<String>> results = new LinkedHashMap<String,LinkedList<String>>();
		results.put("name", new LinkedList<String>());
		results.put("description", new LinkedList<String>());
		results.put("imagename", new LinkedList<String>());
		results.put("version", new LinkedList<String>());
		results.put("purpose", new LinkedList<String>());
		results.put("container", new LinkedList<String>());
		results.put("start_date", new LinkedList<String>());
		results.put("status", new LinkedList<String>());
		results.put("owner", new LinkedList<String>());
		results.put("operationguid", new LinkedList<String>());
		try {

			// The execution context's connection is used here rather than mConnection.
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			// Filtering on the maintenance window's date_created uses the same 'Mon DD,YYYY' text
			// that is returned, so the start_date pattern matches the listed dates.
			statement = conn.prepareStatement("select d.name,d.description,d.purpose,case when tgt.target_name LIKE '1' then '<Internal>' else tgt.target_name end AS POOL,d.owner,to_char(d.date_created,'Mon DD,YYYY HH:MI:SS AM'),d.status,d.id,v.name,imgprop.image_name from gp_db_gi_tgt_maint_window_def d JOIN gp_db_gi_tgt_maint_window_tgts t ON d.target_guid=t.parent_target_guid JOIN gp_db_gi_versions v ON d.version_id=v.id JOIN gp_db_gi_definitions imgprop ON imgprop.image_id = v.image_id LEFT JOIN mgmt$target tgt ON tgt.target_guid = d.TARGET_GUID where lower(d.name) like lower(?) and lower(d.purpose) like lower(?) and lower(tgt.target_name) like lower(?) and lower(to_char(d.date_created,'Mon DD,YYYY HH:MI:SS AM')) like lower(?) and lower(d.status) like lower(?) and lower(d.owner) like lower(?) and lower(v.name) like lower(?) and d.id like(?) and lower(imgprop.image_name) like lower(?)");

			// The bind order must follow the placeholder order in the WHERE clause. "container"
			// filters on the pool target name and "operationguid" on the window id.
			statement.setString(1, inputs.get("name"));
			statement.setString(2, inputs.get("purpose"));
			statement.setString(3, inputs.get("container"));
			statement.setString(4, inputs.get("start_date"));
			statement.setString(5, inputs.get("status"));
			statement.setString(6, inputs.get("owner"));
			statement.setString(7, inputs.get("version"));
			statement.setString(8, inputs.get("operationguid"));
			statement.setString(9, inputs.get("imagename"));

			ResultSet resultSet = statement.executeQuery();

			while (resultSet.next()) {

				results.get("name").add(resultSet.getString(1));
				results.get("description").add(resultSet.getString(2));
				results.get("purpose").add(resultSet.getString(3));
				// Column 4 is the POOL alias, which is '<Internal>' when the target name matches
				// '1'.
				results.get("container").add(resultSet.getString(4));
				results.get("owner").add(resultSet.getString(5));
				results.get("start_date").add(resultSet.getString(6));
				results.get("status").add(resultSet.getString(7));
				results.get("operationguid").add(resultSet.getString(8));
				results.get("version").add(resultSet.getString(9));
				results.get("imagename").add(resultSet.getString(10));
			}

		} catch (SQLException ex) {
			// Returns null rather than a partially filled map.
			s_log.severe("\n\n Failed to listOperation", ex);
			return null;
		} finally {
			// Only the statement is closed; under JDBC, closing a statement also closes its result
			// set.
			JDBCUtil.close(statement);
		}
		return results;
	}


	/**
	 * Matches the window id exactly, and returns one entry per member target in four parallel
	 * lists. An unknown id gives four empty lists.
	 */
	public LinkedHashMap<String,LinkedList<String>> describeOperation(String maintenanceWindowId) {

		if (maintenanceWindowId == null) return null;
		PreparedStatement statement = null;

		LinkedHashMap<String,LinkedList<String>> results = new LinkedHashMap<String,LinkedList<String>>();
		results.put("target name", new LinkedList<String>());
		results.put("target type", new LinkedList<String>());
		results.put("target guid", new LinkedList<String>());
		results.put("status", new LinkedList<String>());
		try {
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			statement = conn.prepareStatement("select target.TARGET_NAME,target.TARGET_TYPE,tgts.TARGET_GUID,tgts.STATUS from gp_db_gi_tgt_maint_window_tgts tgts JOIN mgmt$target target ON target.target_guid = tgts.TARGET_GUID JOIN gp_db_gi_tgt_maint_window_def d ON tgts.parent_target_guid=d.target_guid where d.id=?");

			statement.setString(1, maintenanceWindowId);
			ResultSet resultSet = statement.executeQuery();

			while (resultSet.next()) {

				results.get("target name").add(resultSet.getString(1));
				results.get("target type").add(resultSet.getString(2));
				results.get("target guid").add(resultSet.getString(3));
				results.get("status").add(resultSet.getString(4));
			}
		} catch (SQLException ex) {
			s_log.severe("\n\n Failed to describeOperation", ex);
			return null;
		} finally {

			JDBCUtil.close(statement);
		}
		return results;
	}


	/**
	 * This is a facade method to hide the details of the operation execution.  The
	 * method determines which concrete implementation of CloudOperation should be used
	 * based on the supplied property possibilities.<p>
	 *
	 * @return i  The int value indicates the status of the operation
	 */
	public int performOperation() {

		CloudOperationExecutor opExecutor = null;
		int retCode = 0;
		// An absent property counts as "false".
		String ssaActionFlag = mProperties.getProperty("create_service_request", "false");
		boolean isSsaOperation = "true".equalsIgnoreCase(ssaActionFlag);
		EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
		String purpose = null;
		try {
			purpose = mProperties.getProperty("purpose");
			// The operation-aware executor is used only when both conditions hold.
			if(operation != null && isSsaOperation)
			{
				opExecutor = new CloudOperationExecutor(mProperties, mConnection, operation, mOutStream);
			}
			else
			{
				opExecutor = new CloudOperationExecutor(mProperties, mConnection, mOutStream);
			}

			// The match is case-sensitive. "GI_UPDATE" runs as CLOUD_ENGINE_USER, while
			// "gi_update" falls through to doWork in the caller's own context.
			if (purpose.contains("UPDATE") || purpose.contains("ROLLBACK") || purpose.contains("CLEANUP") || purpose.contains("discover")){

				ctxt.doWorkAsUser("CLOUD_ENGINE_USER", opExecutor);
				// The request id is copied only on this path. On the doWork path it keeps its
				// earlier value, -1 by default.
				this.setRequestId(opExecutor.getRequestId());
				if(isSsaOperation){
					this.setRequestId(opExecutor.getRequestId());
				}
			} else {
				opExecutor.doWork();
			}


			// The return code always comes from the executor. If an exception is caught, the code
			// the executor holds at that point is returned instead.
			retCode = opExecutor.getRetCode();
		} catch (Exception e) {
			s_log.severe("Error in executing the maintenance operation. Error code " + opExecutor.getRetCode(), new Object[0]);
			retCode = opExecutor.getRetCode();
		}
		return retCode;
	}

	public void setRequestId(long requestId){
		this.requestId = requestId;
	}

	public long getRequestId(){
		return this.requestId;
	}


}
