// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class Procedure {
    public Procedure() {}
    public java.lang.String getBaseGUID() { return null; }
    public java.lang.String getCreatedBy() { return null; }
    public java.lang.String getCustomAttributeValue(java.lang.String a0) { return null; }
    public oracle.sysman.emSDK.core.job.procedure.Description getDescription() { return new oracle.sysman.emSDK.core.job.procedure.Description(); }
    public oracle.sysman.emSDK.core.job.procedure.DisplayName getDisplayName() { return new oracle.sysman.emSDK.core.job.procedure.DisplayName(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.Phase> getEnabledPhases() { return new java.util.ArrayList<>(); }
    public java.lang.String getGUID() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.ProcedureInfo getInfo() { return new oracle.sysman.emSDK.core.job.procedure.ProcedureInfo(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getOOBProcName() { return null; }
    public java.lang.String getOOBProcVersion() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.ProcedureType getProcedureType() { return new oracle.sysman.emSDK.core.job.procedure.ProcedureType(); }
    public java.lang.String getStagingArea(boolean a0) { return null; }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.Step> getSteps() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.TargetListDef> getTargetListDefs() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.job.procedure.ui.UIMetadata getUIMetadata() { return new oracle.sysman.emSDK.core.job.procedure.ui.UIMetadata(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.VariableDef> getVariableDefs() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.VariableDef> getVariableDefs(boolean a0) { return new java.util.ArrayList<>(); }
    public boolean isOracle() { return false; }
}
