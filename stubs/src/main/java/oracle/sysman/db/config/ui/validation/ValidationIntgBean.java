// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.db.config.ui.validation;

public class ValidationIntgBean {
    private java.lang.String configType;
    private java.lang.String omsPerlPath;
    private java.lang.String targetVersion;
    private oracle.sysman.ha.dbru.ui.DbruBasePageModel validationListener;
    private java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> m_validationSteps = new java.util.ArrayList<>();
    public oracle.sysman.db.config.ui.validation.S_log s_log;
    public ValidationIntgBean() {}
    public void cleanupOldUserResponse() {}
    public void clearAllStepsCache() {}
    public void clearAllUserResponses() {}
    public void clearStepsCache() {}
    public void clearUserResponse() {}
    public void clearValidationCountsCache() {}
    public oracle.sysman.db.config.ui.validation.ConfigBundle getConfigBundle() { return new oracle.sysman.db.config.ui.validation.ConfigBundle(); }
    public java.lang.String getConfigType() { return configType; }
    public java.lang.String getOmsPerlPath() { return omsPerlPath; }
    public java.lang.Object getTargetVersion() { return targetVersion; }
    public java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> getUpdatedValidationSteps(java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> validationSteps) { return new java.util.ArrayList<>(); }
    public oracle.sysman.db.config.ui.validation.IValidationIntg getValidationListener() { return (oracle.sysman.db.config.ui.validation.IValidationIntg) validationListener; }
    public java.util.ArrayList<java.lang.String> getValidationStepNames() { return new java.util.ArrayList<>(); }
    public java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> getValidationSteps() { return m_validationSteps; }
    public boolean isRevalidationNeeded() { return false; }
    public boolean performValidation() throws java.lang.Exception { return false; }
    public void setConfigType(java.lang.String configType) { this.configType = configType; }
    public void setOmsPerlPath(java.lang.String m_omsPerlPath) { this.omsPerlPath = m_omsPerlPath; }
    public void setOracleHome(java.lang.String a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
    public void setTargetVersion(java.lang.String targetVersion) { this.targetVersion = targetVersion; }
    public void setValidationListener(oracle.sysman.ha.dbru.ui.DbruBasePageModel validationListener) { this.validationListener = validationListener; }
    public void setValidationSteps(java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> validationSteps) { this.m_validationSteps = validationSteps; }
}
