// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.vt.olvjob.pojo.jobs.olvmanager;

public class OlvManagerTargetData {
    private java.lang.String m_olvMgrTgtName;
    public OlvManagerTargetData() {}
    public java.lang.String getOlvMgrTgtName() { return m_olvMgrTgtName; }
    public java.lang.String getOlvMgrTgtType() { return null; }
    public void setDiscoveredName(java.lang.String discoveredName) {}
    public void setEmAgentTargetName(java.lang.String emAgentTargetName) {}
    public void setEmAgentTargetType(java.lang.String emAgentTargetType) {}
    public void setEmAgentUrl(java.lang.String emAgentUrl) {}
    public void setLiveSyncEnabled(java.lang.String a0) {}
    public void setOlvMgrPassword(java.lang.String olvMgrPassword) {}
    public void setOlvMgrPasswordForCE(java.lang.String olvMgrPasswordForCE) {}
    public void setOlvMgrTgtName(java.lang.String olvMgrTgtName) { this.m_olvMgrTgtName = olvMgrTgtName; }
    public void setOlvMgrUrl(java.lang.Object a0) {}
    public void setOlvMgrUsername(java.lang.String olvMgrUsername) {}
    public void setOlvMgrUsernameForCE(java.lang.String olvMgrUsernameForCE) {}
    public void setOperationMode(oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.OlvManagerTargetData.OperationMode mode) {}
    public void setSeparateCloudEngineCreds(boolean separateCloudEngineCreds) {}
    public oracle.sysman.vt.olvjob.pojo.jobs.OlvJobExecution submitEditOlvMgrJob(java.sql.Connection conn, java.lang.String emUser) { return null; }
    public oracle.sysman.vt.olvjob.pojo.jobs.OlvJobExecution submitRegisterOlvMgrJob(java.sql.Connection conn, java.lang.String emUser) { return null; }
    public oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.OlvManagerTargetData.ValidationResult testOlvMgrConnection(java.sql.Connection conn) { return new oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.OlvManagerTargetData.ValidationResult(); }
    public oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.OlvManagerTargetData.ValidationResult validate(java.sql.Connection conn) { return new oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.OlvManagerTargetData.ValidationResult(); }
    public enum OperationMode {
        EDIT_MODE;
        public static final oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.OlvManagerTargetData.OperationMode PROMOTE_MODE = null;
        public static final oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.OlvManagerTargetData.OperationMode REGISTER_MODE = null;
        public static boolean contains(java.lang.String mode) { return false; }
    }
    public static class ValidationResult {
        public static final java.lang.Object VALIDATION_SUCCEEDED = null;
        public ValidationResult() {}
        public java.lang.Object getTranslatedString(java.util.Locale locale) throws java.sql.SQLException { return null; }
    }
}
