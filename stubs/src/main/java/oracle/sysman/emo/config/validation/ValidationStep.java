// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.config.validation;

public class ValidationStep {
    public ValidationStep() {}
    public ValidationStep(java.lang.String type) {}
    public oracle.sysman.emo.config.validation.ValidationGroupResult getGroupResult() { return new oracle.sysman.emo.config.validation.ValidationGroupResult(); }
    public java.lang.Object getSourceDbInfo() { return null; }
    public java.lang.Object getTargetDbInfo() { return null; }
    public java.lang.Object getValidationName() { return null; }
    public void setCustomOptions(oracle.sysman.emo.util.dbcreate.CustomStorageOptions storageOptions) {}
    public void setFixup(boolean a0) {}
    public void setInfoHandlerMap(java.util.Hashtable<java.lang.String, oracle.sysman.emo.config.info.IInformationHandler> infoHandlerMap) {}
    public void setInfoIds(java.util.ArrayList infoIds) {}
    public void setParameters(java.util.HashMap params) {}
    public void setSourceDbInfo(oracle.sysman.emo.config.validation.DatabaseInfo src) {}
    public void setTargetDbInfo(oracle.sysman.emo.config.validation.DatabaseInfo dest) {}
    public void setValidationGroupClass(java.lang.String groupClass) {}
    public void setValidationName(java.lang.String stepName) {}
    public void setValidationTaskIds(java.util.ArrayList taskIds) {}
}
