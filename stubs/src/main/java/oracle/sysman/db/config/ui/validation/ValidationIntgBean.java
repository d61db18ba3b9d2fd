// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.config.ui.validation;

public class ValidationIntgBean {
    public oracle.sysman.db.config.ui.validation.S_log s_log;
    public ValidationIntgBean() {}
    public void cleanupOldUserResponse() {}
    public void clearAllStepsCache() {}
    public void clearAllUserResponses() {}
    public void clearStepsCache() {}
    public void clearUserResponse() {}
    public void clearValidationCountsCache() {}
    public oracle.sysman.db.config.ui.validation.ConfigBundle getConfigBundle() { return new oracle.sysman.db.config.ui.validation.ConfigBundle(); }
    public java.lang.String getConfigType() { return null; }
    public java.lang.String getOmsPerlPath() { return null; }
    public java.lang.Object getTargetVersion() { return null; }
    public java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> getUpdatedValidationSteps(java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> validationSteps) { return new java.util.ArrayList<>(); }
    public oracle.sysman.db.config.ui.validation.IValidationIntg getValidationListener() { return null; }
    public java.util.ArrayList<java.lang.String> getValidationStepNames() { return new java.util.ArrayList<>(); }
    public java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> getValidationSteps() { return new java.util.ArrayList<>(); }
    public boolean isRevalidationNeeded() { return false; }
    public boolean performValidation() throws java.lang.Exception { return false; }
    public void setConfigType(java.lang.String a0) {}
    public void setOmsPerlPath(java.lang.String m_omsPerlPath) {}
    public void setOracleHome(java.lang.String a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
    public void setTargetVersion(java.lang.String a0) {}
    public void setValidationListener(oracle.sysman.ha.dbru.ui.DbruBasePageModel a0) {}
    public void setValidationSteps(java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> a0) {}
}
