// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.dbru.model;

public class RConfigChecker {
    public RConfigChecker() {}
    public void addListenerValidationStep() {}
    public void createValidationSteps() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredRef() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public oracle.sysman.ha.dbru.model.DBInfo getDBInfo() { return null; }
    public java.lang.Object getDbCreds() { return null; }
    public java.util.Hashtable<java.lang.String, oracle.sysman.emo.config.info.IInformationHandler> getRconfigInfoHandler() { return new java.util.Hashtable<>(); }
    public java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> getValidationRequestStepList() { return new java.util.ArrayList<>(); }
    public java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> getValidationStepsFromResponse() { return new java.util.ArrayList<>(); }
    public void performLocalValidations() {}
    public void performValidation() {}
    public void postValidationOps() {}
    public void preValidationOps() {}
    public void setCommonListenerName(java.lang.String a0) {}
    public void setCommonListenerPort(java.lang.String a0) {}
    public void setCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
    public void setDBInfo(oracle.sysman.ha.dbru.model.DBInfo db) {}
    public void setDatabaseRole(java.lang.String a0) {}
    public void setDbCreds(oracle.sysman.emo.util.rconfig.Credentials a0) {}
    public void setHostCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
    public void setOmsPerlPath(java.lang.String a0) {}
    public void setPrimaryDBDestOHVersion(java.lang.String a0) {}
    public void setPrimaryDBTargetName(java.lang.String a0) {}
    public void setPrimaryDBTargetType(java.lang.String a0) {}
    public void setRconfigInfoHandler(java.util.Hashtable<java.lang.String, oracle.sysman.emo.config.info.IInformationHandler> a0) {}
}
