/*
 * Validates a request to register, or re-register, an OLV manager by contacting it and reading its
 * version and UUID. It requires a name, URL, username, password and agent URL. For a new
 * registration, it rejects a UUID that is already stored for any manager target. For an edit, it
 * rejects a UUID that differs from the one already stored under that name. On success, the UUID is
 * handed to later steps as the `olv_mgr_uuid` job parameter.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.provision;

import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationService;
import oracle.sysman.vt.olvintegration.pojo.api.SyncManager;
import oracle.sysman.vt.olvjob.pojo.jobs.commands.AbstractVTOlvCommand;
import oracle.sysman.vt.olvservice.target.util.VtOlvEntityManagerUtil;

public class InitRegisterOlvManagerCmd extends AbstractVTOlvCommand {
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected int[] executeVTOlvCommand(HashMap cmdParams) {
		try {
			// The five required parameters are checked in order, and the first one missing returns
			// {4, 2}.
			String paramOlvMgrName = (String) cmdParams.get("olv_mgr_name");
			if (paramOlvMgrName == null) {
				this.writeError("OLV Manager name cannot be null");
				this.LOGGER.error("OLV Manager name cannot be null");
				return new int[] { 4, 2 };
			}

			String paramOlvMgrUrl = (String) cmdParams.get("olv_url");
			if (paramOlvMgrUrl == null) {
				this.writeError("OLV Manager url cannot be null");
				this.LOGGER.error("OLV Manager url cannot be null");
				return new int[] { 4, 2 };
			}

			String paramOlvMgrUsername = (String) cmdParams.get("olv_mgr_username");
			if (paramOlvMgrUsername == null) {
				this.writeError("OLV Manager username cannot be null");
				this.LOGGER.error("OLV Manager username cannot be null");
				return new int[] { 4, 2 };
			}

			String paramOlvMgrPassword = (String) cmdParams.get("olv_mgr_password");
			if (paramOlvMgrPassword == null) {
				this.writeError("OLV Manager password cannot be null");
				this.LOGGER.error("OLV Manager password cannot be null");
				return new int[] { 4, 2 };
			}

			String paramEmdUrl = (String) cmdParams.get("emd_url");
			if (paramEmdUrl == null) {
				this.writeError("EMD URL cannot be null");
				this.LOGGER.error("EMD URL cannot be null");
				return new int[] { 4, 2 };
			}
			String paramEditOlvManager = (String) cmdParams.get("edit_olv_manager");
			boolean editOlvManager = false;
			// A missing or unparseable `edit_olv_manager` value is treated as a new registration.
			if (paramEditOlvManager!=null) {
				editOlvManager = Boolean.valueOf(paramEditOlvManager);
			}
			
			setOMSReadContext(paramOlvMgrName, "oracle_vt_olv_manager");
			SyncManager syncMgr = (SyncManager) EMOLVIntegrationService.getInstance().getManagerById("SyncManager");
			// The write context carries the connection details that the sync manager uses for the
			// calls that follow.
			EMOLVIntegrationContext.setOMSWriteAsyncContext(paramOlvMgrName, "oracle_vt_olv_manager", paramOlvMgrUrl, null, paramOlvMgrUsername, paramOlvMgrPassword, getConnection(), getCommandManager().getStepId(), false,
					paramEmdUrl);
			String olvMgrVersion = "";
			try {
				// The method lookup runs before the call, so a sync manager class that does not
				// declare `getOlvMgrVersion` fails here and is reported as a connection error;
				// `olvMgrVersion` itself is not read afterward.
				Method method = syncMgr.getClass().getDeclaredMethod("getOlvMgrVersion");
				if (method != null) {
					olvMgrVersion = syncMgr.getOlvMgrVersion();
				}
			} catch (Exception e) {
				throw new Exception("Error connecting to OLV Manager", e);
			}
			
			// The same write context is set again before the UUID call.
			EMOLVIntegrationContext.setOMSWriteAsyncContext(paramOlvMgrName, "oracle_vt_olv_manager", paramOlvMgrUrl, null, paramOlvMgrUsername, paramOlvMgrPassword, getConnection(), getCommandManager().getStepId(), false,
					paramEmdUrl);
			String olvMgrUuid = null;
			try {
				olvMgrUuid=syncMgr.getOlvMgrUuid();
				// A null UUID is converted into an exception, so it gets the same wrapped "Error
				// getting OLV Manager uuid." message as a failing call.
				if(olvMgrUuid == null) { 
					throw new Exception("Olv Manager uuid cannot be null.");
				}
			} catch (Exception e) {
				throw new Exception("Error getting OLV Manager uuid.", e);
			}

			writeOutput("OLV Manager uuid is " + olvMgrUuid);
			// When editing, the stored UUID must match the one the manager now reports; a mismatch
			// is logged with both values and fails the step.
			if (editOlvManager) {
				String oldUuid=VtOlvEntityManagerUtil.getOLVTargetUuid(paramOlvMgrName, "oracle_vt_olv_manager");
				if(!olvMgrUuid.equals(oldUuid)) {
					writeError("Olv Manager Name:" + paramOlvMgrName);
					writeError("Uuid:"+oldUuid);
					writeError("New Uuid:"+olvMgrUuid);
					throw new Exception("OLV Manager Identity Violation: OLV Manager UUID should not be changed during its lifetime.");
				}
			} else {
				// For a new registration, any existing manager target carrying this UUID blocks
				// the step, whatever its name.
				if(this.isOlvManagerAlreadyRegistered(olvMgrUuid)) { 
					throw new Exception("OLV manager is already registered.");
				}
			}
			
			addScalarParam("olv_mgr_uuid", olvMgrUuid);
			this.writeOutput("Initialization succeeded");
		} catch (Exception e) {
			// Every failure, including the identity and duplicate checks above, ends here with {4,
			// 1}.
			writeError(e);
			this.LOGGER.error(e.getMessage(), e);
			return new int[] { 4, 1 };
		}
		return new int[] { 5, 0 };
	}

	private boolean isOlvManagerAlreadyRegistered(String uuid) throws SQLException {
		// Counts the manager targets whose `OLVTargetUuid` property equals the given UUID; a count
		// above zero means it is already registered.
		String OLVM_UUID_COUNT_SQL = "SELECT count(*) FROM gc_manageable_entities e, gc$target_properties p " + "WHERE e.entity_type='oracle_vt_olv_manager' " + "AND e.entity_guid=p.target_guid " + "AND p.property_name='OLVTargetUuid' " + "AND p.property_value=?";
		PreparedStatement stmt = null;
		ResultSet rSet = null;
		int uuidCount;
		try {
			stmt = this.getConnection().prepareStatement(OLVM_UUID_COUNT_SQL);
			stmt.setString(1, uuid);
			rSet = stmt.executeQuery();
			// `count(*)` always yields exactly one row, so the single `next()` call is enough
			// before reading column 1.
			rSet.next();
			uuidCount = rSet.getInt(1);
			if(uuidCount==0) 
				return false;
			else
				return true;
		} catch (SQLException e) {
			this.writeError(e);
			throw new SQLException("Error getting olv manager uuid.", e);
		} finally {
			JDBCUtil.close(stmt, rSet);
		}
	}
}
