// Stand-in for a class of the project's own package ha.dbru.model (part 061) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ha.dbru.model;

public class RConfigChecker {
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference();
    private oracle.sysman.ha.dbru.model.DBInfo dBInfo;
    private oracle.sysman.emo.util.rconfig.Credentials dbCreds;
    private java.util.Hashtable<java.lang.String, oracle.sysman.emo.config.info.IInformationHandler> rconfigInfoHandler = new java.util.Hashtable<>();
    public RConfigChecker() {}
    public void addListenerValidationStep() {}
    public void createValidationSteps() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredRef() { return credRef; }
    public oracle.sysman.ha.dbru.model.DBInfo getDBInfo() { return dBInfo; }
    public java.lang.Object getDbCreds() { return dbCreds; }
    public java.util.Hashtable<java.lang.String, oracle.sysman.emo.config.info.IInformationHandler> getRconfigInfoHandler() { return rconfigInfoHandler; }
    public java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> getValidationRequestStepList() { return new java.util.ArrayList<>(); }
    public java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> getValidationStepsFromResponse() { return new java.util.ArrayList<>(); }
    public void performLocalValidations() {}
    public void performValidation() {}
    public void postValidationOps() {}
    public void preValidationOps() {}
    public void setCommonListenerName(java.lang.String a0) {}
    public void setCommonListenerPort(java.lang.String a0) {}
    public void setCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) { this.credRef = credRef; }
    public void setDBInfo(oracle.sysman.ha.dbru.model.DBInfo db) { this.dBInfo = db; }
    public void setDatabaseRole(java.lang.String a0) {}
    public void setDbCreds(oracle.sysman.emo.util.rconfig.Credentials dbCreds) { this.dbCreds = dbCreds; }
    public void setHostCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
    public void setOmsPerlPath(java.lang.String a0) {}
    public void setPrimaryDBDestOHVersion(java.lang.String a0) {}
    public void setPrimaryDBTargetName(java.lang.String a0) {}
    public void setPrimaryDBTargetType(java.lang.String a0) {}
    public void setRconfigInfoHandler(java.util.Hashtable<java.lang.String, oracle.sysman.emo.config.info.IInformationHandler> rconfigInfoHandler) { this.rconfigInfoHandler = rconfigInfoHandler; }
}
