package oracle.sysman.vt.commonjob.pojo.jobs;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.vt.commonjob.pojo.jobs.ovm.provision.EditOvmManagerJob;

/**
 * The virtual-machine manager's register/edit form data. The edit submission hands the values to the
 * EditOvmManager job under the parameter names its commands read; the register job's type is
 * named in no file, so submitRegisterOvmMgrJob, validate and testOvmMgrConnection submit and
 * check nothing.
 */
public class OvmManagerTargetData {
    private String m_ovmMgrTgtName;
    private String m_discoveredName;
    private String m_emAgentTargetName;
    private String m_emAgentTargetType;
    private String m_emAgentUrl;
    private String m_liveSyncEnabled;
    private OperationMode m_mode;
    private String m_ovmMgrConsoleUrl;
    private String m_ovmMgrUrl;
    private String m_ovmMgrUsername;
    private String m_ovmMgrPassword;
    private String m_ovmMgrUsernameForCE;
    private String m_ovmMgrPasswordForCE;
    private boolean m_separateCloudEngineCreds;

    public OvmManagerTargetData() {}
    public String getOvmMgrTgtName() { return m_ovmMgrTgtName; }
    public String getOvmMgrTgtType() { return "oracle_vm_manager"; }
    public void setDiscoveredName(String discoveredName) { m_discoveredName = discoveredName; }
    public void setEmAgentTargetName(String emAgentTargetName) { m_emAgentTargetName = emAgentTargetName; }
    public void setEmAgentTargetType(String emAgentTargetType) { m_emAgentTargetType = emAgentTargetType; }
    public void setEmAgentUrl(String emAgentUrl) { m_emAgentUrl = emAgentUrl; }
    public void setLiveSyncEnabled(String liveSyncEnabled) { m_liveSyncEnabled = liveSyncEnabled; }
    public void setOperationMode(OperationMode mode) { m_mode = mode; }
    public void setOvmMgrConsoleUrl(String ovmMgrConsoleUrl) { m_ovmMgrConsoleUrl = ovmMgrConsoleUrl; }
    public void setOvmMgrPassword(String ovmMgrPassword) { m_ovmMgrPassword = ovmMgrPassword; }
    public void setOvmMgrPasswordForCE(String ovmMgrPasswordForCE) { m_ovmMgrPasswordForCE = ovmMgrPasswordForCE; }
    public void setOvmMgrTgtName(String ovmMgrTgtName) { this.m_ovmMgrTgtName = ovmMgrTgtName; }
    public void setOvmMgrUrl(String ovmMgrUrl) { m_ovmMgrUrl = ovmMgrUrl; }
    public void setOvmMgrUsername(String ovmMgrUsername) { m_ovmMgrUsername = ovmMgrUsername; }
    public void setOvmMgrUsernameForCE(String ovmMgrUsernameForCE) { m_ovmMgrUsernameForCE = ovmMgrUsernameForCE; }
    public void setSeparateCloudEngineCreds(boolean separateCloudEngineCreds) { m_separateCloudEngineCreds = separateCloudEngineCreds; }

    /**
     * The edit job's parameters, as EditOvmManagerCmd reads them (the admin pair is the cloud
     * engine user's), on the manager as its one target.
     */
    public JobExecution submitEditOvmMgrJob(Connection conn, String emUser) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("targetName", m_ovmMgrTgtName);
        params.put("targetType", getOvmMgrTgtType());
        params.put("ovm_mgr_url", m_ovmMgrUrl);
        params.put("ovm_mgr_console_url", m_ovmMgrConsoleUrl);
        params.put("ovm_mgr_username", m_ovmMgrUsername);
        params.put("ovm_mgr_password", m_ovmMgrPassword);
        params.put("ovm_mgr_admin_username", m_ovmMgrUsernameForCE);
        params.put("ovm_mgr_admin_password", m_ovmMgrPasswordForCE);
        params.put("emd_url", m_emAgentUrl);
        params.put("live_sync_enabled", m_liveSyncEnabled);
        params.put("separate_creds_for_ce", String.valueOf(m_separateCloudEngineCreds));
        EditOvmManagerJob job = new EditOvmManagerJob(conn, emUser, params);
        job.setOJobTargets(m_ovmMgrTgtName, getOvmMgrTgtType());
        return job.submitJob();
    }

    public JobExecution submitRegisterOvmMgrJob(Connection conn, String emUser) { return null; }
    public ValidationResult testOvmMgrConnection(Connection conn) { return new ValidationResult(); }
    public ValidationResult validate(Connection conn) { return new ValidationResult(); }

    public enum OperationMode {
        REGISTER_MODE, EDIT_MODE, PROMOTE_MODE;
        /** Whether one of the modes has this name (its callers then take the mode by valueOf). */
        public static boolean contains(String mode) {
            for (OperationMode m : values()) {
                if (m.name().equals(mode)) return true;
            }
            return false;
        }
    }
    public static class ValidationResult {
        public static final Object VALIDATION_SUCCEEDED = null;
        public ValidationResult() {}
        public Object getTranslatedString(java.util.Locale locale) throws java.sql.SQLException { return null; }
    }
}
