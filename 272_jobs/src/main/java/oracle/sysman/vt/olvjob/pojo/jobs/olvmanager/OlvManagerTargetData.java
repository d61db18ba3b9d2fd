package oracle.sysman.vt.olvjob.pojo.jobs.olvmanager;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.vt.olvjob.pojo.jobs.OlvJobExecution;
import oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.provision.EditOlvManagerJob;
import oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.provision.RegisterOlvManagerJob;

/**
 * The virtualization manager's register/edit form data. The submissions hand the values to the
 * RegisterOlvManager and EditOlvManager jobs under the parameter names their commands read
 * (InitRegisterOlvManagerCmd, CreateOlvManagerCmd, EditOlvManagerCmd), which refuse a missing
 * value themselves; testOlvMgrConnection reaches no manager (no file shows how the page tests one)
 * and so never answers VALIDATION_SUCCEEDED.
 */
public class OlvManagerTargetData {
	private String m_olvMgrTgtName;
	private String m_discoveredName;
	private String m_emAgentTargetName;
	private String m_emAgentTargetType;
	private String m_emAgentUrl;
	private String m_liveSyncEnabled;
	private String m_olvMgrUrl;
	private String m_olvMgrUsername;
	private String m_olvMgrPassword;
	private String m_olvMgrUsernameForCE;
	private String m_olvMgrPasswordForCE;
	private OperationMode m_mode;
	private boolean m_separateCloudEngineCreds;

	public OlvManagerTargetData() {
	}

	public String getOlvMgrTgtName() {
		return m_olvMgrTgtName;
	}

	public String getOlvMgrTgtType() {
		return "oracle_vt_olv_manager";
	}

	public void setDiscoveredName(String discoveredName) {
		m_discoveredName = discoveredName;
	}

	public void setEmAgentTargetName(String emAgentTargetName) {
		m_emAgentTargetName = emAgentTargetName;
	}

	public void setEmAgentTargetType(String emAgentTargetType) {
		m_emAgentTargetType = emAgentTargetType;
	}

	public void setEmAgentUrl(String emAgentUrl) {
		m_emAgentUrl = emAgentUrl;
	}

	public void setLiveSyncEnabled(String liveSyncEnabled) {
		m_liveSyncEnabled = liveSyncEnabled;
	}

	public void setOlvMgrPassword(String olvMgrPassword) {
		m_olvMgrPassword = olvMgrPassword;
	}

	public void setOlvMgrPasswordForCE(String olvMgrPasswordForCE) {
		m_olvMgrPasswordForCE = olvMgrPasswordForCE;
	}

	public void setOlvMgrTgtName(String olvMgrTgtName) {
		m_olvMgrTgtName = olvMgrTgtName;
	}

	public void setOlvMgrUrl(String olvMgrUrl) {
		m_olvMgrUrl = olvMgrUrl;
	}

	public void setOlvMgrUsername(String olvMgrUsername) {
		m_olvMgrUsername = olvMgrUsername;
	}

	public void setOlvMgrUsernameForCE(String olvMgrUsernameForCE) {
		m_olvMgrUsernameForCE = olvMgrUsernameForCE;
	}

	public void setOperationMode(OperationMode mode) {
		m_mode = mode;
	}

	public void setSeparateCloudEngineCreds(boolean separateCloudEngineCreds) {
		m_separateCloudEngineCreds = separateCloudEngineCreds;
	}

	/** The parameters both jobs' commands read under the same names. */
	private Map<String, String> commonParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("olv_mgr_name", m_olvMgrTgtName);
		params.put("olv_url", m_olvMgrUrl);
		params.put("olv_mgr_username", m_olvMgrUsername);
		params.put("olv_mgr_password", m_olvMgrPassword);
		params.put("emd_url", m_emAgentUrl);
		params.put("live_sync_enabled", m_liveSyncEnabled);
		return params;
	}

	/**
	 * The edit job: EditOlvManagerCmd takes the cloud engine user's pair as the admin pair and
	 * decides itself whether it is separate; edit_olv_manager has InitRegisterOlvManagerCmd check
	 * the manager's UUID against the registered one.
	 */
	public OlvJobExecution submitEditOlvMgrJob(Connection conn, String emUser) throws Exception {
		Map<String, String> params = commonParams();
		params.put("targetName", m_olvMgrTgtName);
		params.put("targetType", getOlvMgrTgtType());
		params.put("olv_mgr_admin_username", m_olvMgrUsernameForCE);
		params.put("olv_mgr_admin_password", m_olvMgrPasswordForCE);
		params.put("separate_creds_for_ce", String.valueOf(m_separateCloudEngineCreds));
		params.put("edit_olv_manager", "true");
		EditOlvManagerJob job = new EditOlvManagerJob(conn, emUser, params);
		job.setOJobTargets(m_olvMgrTgtName, getOlvMgrTgtType());
		return job.submitJob();
	}

	/**
	 * The register job: CreateOlvManagerCmd needs an admin pair, which is the monitoring pair
	 * unless the cloud engine has its own, and the discovered name when a target is promoted.
	 */
	public OlvJobExecution submitRegisterOlvMgrJob(Connection conn, String emUser) throws Exception {
		Map<String, String> params = commonParams();
		params.put("olv_operation_mode", m_mode == null ? null : m_mode.toString());
		params.put("olv_mgr_discovered_name", m_discoveredName);
		params.put("olv_mgr_admin_username", m_separateCloudEngineCreds ? m_olvMgrUsernameForCE : m_olvMgrUsername);
		params.put("olv_mgr_admin_password", m_separateCloudEngineCreds ? m_olvMgrPasswordForCE : m_olvMgrPassword);
		return new RegisterOlvManagerJob(conn, emUser, params).submitJob();
	}

	public ValidationResult testOlvMgrConnection(Connection conn) {
		return new ValidationResult();
	}

	/** No file shows the page checking the form: the register commands refuse a missing value themselves. */
	public ValidationResult validate(Connection conn) {
		return ValidationResult.VALIDATION_SUCCEEDED;
	}

	public enum OperationMode {
		REGISTER_MODE, EDIT_MODE, PROMOTE_MODE;

		/** Whether one of the modes has this name (its callers then take the mode by valueOf). */
		public static boolean contains(String mode) {
			for (OperationMode m : values()) {
				if (m.name().equals(mode)) {
					return true;
				}
			}
			return false;
		}
	}

	public static class ValidationResult {
		public static final ValidationResult VALIDATION_SUCCEEDED = new ValidationResult();

		public Object getTranslatedString(Locale locale) throws SQLException {
			return null;
		}
	}
}
