// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class ConfigData extends oracle.sysman.emSDK.core.job.procedure.configuration.ListValue {
    public ConfigData() {}
    public java.util.Map<java.lang.String, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData> getInnerConfigData() { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getProcedure() { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.TargetList getTargetList(java.lang.String a0) { return new oracle.sysman.emSDK.core.job.procedure.configuration.TargetList<>(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.UIMetadata getUIMetadata() { return new oracle.sysman.emSDK.core.job.procedure.configuration.UIMetadata(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.VariableDef> getUnresolvedBindingsForStep(java.lang.String stepName) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject getValue(oracle.sysman.emSDK.core.job.procedure.VariableDef dpVar) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.Variable getVar(java.lang.String a0) { return new oracle.sysman.emSDK.core.job.procedure.configuration.Variable<>(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.Variable getVariable(java.lang.String a0) { return new oracle.sysman.emSDK.core.job.procedure.configuration.Variable<>(); }
    public boolean isVariableLocked(java.lang.String varName) { return false; }
    public void lockVariable(java.lang.String a0) {}
    public void setValue(oracle.sysman.emSDK.core.job.procedure.VariableDef varDef, oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue a1) {}
    public void unlockVariable(java.lang.String varName) {}
}
