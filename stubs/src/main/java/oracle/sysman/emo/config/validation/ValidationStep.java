// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emo.config.validation;

public class ValidationStep {
    private oracle.sysman.emo.config.validation.DatabaseInfo sourceDbInfo;
    private oracle.sysman.emo.config.validation.DatabaseInfo targetDbInfo;
    private java.lang.String validationName;
    public ValidationStep(java.lang.String type) {}
    public oracle.sysman.emo.config.validation.ValidationGroupResult getGroupResult() { return new oracle.sysman.emo.config.validation.ValidationGroupResult(); }
    public java.lang.Object getSourceDbInfo() { return sourceDbInfo; }
    public java.lang.Object getTargetDbInfo() { return targetDbInfo; }
    public java.lang.String getValidationName() { return validationName; }
    public void setCustomOptions(oracle.sysman.emo.util.dbcreate.CustomStorageOptions storageOptions) {}
    public void setFixup(boolean a0) {}
    public void setInfoHandlerMap(java.util.Hashtable<java.lang.String, oracle.sysman.emo.config.info.IInformationHandler> infoHandlerMap) {}
    public void setInfoIds(java.util.ArrayList infoIds) {}
    public void setParameters(java.util.HashMap params) {}
    public void setSourceDbInfo(oracle.sysman.emo.config.validation.DatabaseInfo src) { this.sourceDbInfo = src; }
    public void setTargetDbInfo(oracle.sysman.emo.config.validation.DatabaseInfo dest) { this.targetDbInfo = dest; }
    public void setValidationGroupClass(java.lang.String groupClass) {}
    public void setValidationName(java.lang.String stepName) { this.validationName = stepName; }
    public void setValidationTaskIds(java.util.ArrayList taskIds) {}
}
