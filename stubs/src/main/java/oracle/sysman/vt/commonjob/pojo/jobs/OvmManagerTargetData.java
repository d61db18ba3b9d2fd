// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; its OperationMode is an enum of the three modes its callers name (register, edit, promote), and contains tells whether a mode has the given name. It keeps the values set on it and gives them back.
package oracle.sysman.vt.commonjob.pojo.jobs;

public class OvmManagerTargetData {
    private java.lang.String m_ovmMgrTgtName;
    public OvmManagerTargetData() {}
    public java.lang.String getOvmMgrTgtName() { return m_ovmMgrTgtName; }
    public java.lang.String getOvmMgrTgtType() { return null; }
    public void setDiscoveredName(java.lang.String discoveredName) {}
    public void setEmAgentTargetName(java.lang.String emAgentTargetName) {}
    public void setEmAgentTargetType(java.lang.String emAgentTargetType) {}
    public void setEmAgentUrl(java.lang.String emAgentUrl) {}
    public void setLiveSyncEnabled(java.lang.String a0) {}
    public void setOperationMode(oracle.sysman.vt.commonjob.pojo.jobs.OvmManagerTargetData.OperationMode mode) {}
    public void setOvmMgrConsoleUrl(java.lang.Object a0) {}
    public void setOvmMgrPassword(java.lang.String ovmMgrPassword) {}
    public void setOvmMgrPasswordForCE(java.lang.String ovmMgrPasswordForCE) {}
    public void setOvmMgrTgtName(java.lang.String ovmMgrTgtName) { this.m_ovmMgrTgtName = ovmMgrTgtName; }
    public void setOvmMgrUrl(java.lang.Object a0) {}
    public void setOvmMgrUsername(java.lang.String ovmMgrUsername) {}
    public void setOvmMgrUsernameForCE(java.lang.String ovmMgrUsernameForCE) {}
    public void setSeparateCloudEngineCreds(boolean separateCloudEngineCreds) {}
    public oracle.sysman.vt.commonjob.pojo.jobs.JobExecution submitEditOvmMgrJob(java.sql.Connection conn, java.lang.String emUser) { return null; }
    public oracle.sysman.vt.commonjob.pojo.jobs.JobExecution submitRegisterOvmMgrJob(java.sql.Connection conn, java.lang.String emUser) { return null; }
    public oracle.sysman.vt.commonjob.pojo.jobs.OvmManagerTargetData.ValidationResult testOvmMgrConnection(java.sql.Connection conn) { return new oracle.sysman.vt.commonjob.pojo.jobs.OvmManagerTargetData.ValidationResult(); }
    public oracle.sysman.vt.commonjob.pojo.jobs.OvmManagerTargetData.ValidationResult validate(java.sql.Connection conn) { return new oracle.sysman.vt.commonjob.pojo.jobs.OvmManagerTargetData.ValidationResult(); }
    public enum OperationMode {
        REGISTER_MODE, EDIT_MODE, PROMOTE_MODE;
        /** Whether one of the modes has this name (its callers then take the mode by valueOf). */
        public static boolean contains(java.lang.String mode) {
            for (OperationMode m : values()) {
                if (m.name().equals(mode)) return true;
            }
            return false;
        }
    }
    public static class ValidationResult {
        public static final java.lang.Object VALIDATION_SUCCEEDED = null;
        public ValidationResult() {}
        public java.lang.Object getTranslatedString(java.util.Locale locale) throws java.sql.SQLException { return null; }
    }
}
