// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class Procedure {
    public Procedure() {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.DisplayName getDisplayName() { return new oracle.sysman.emSDK.core.job.procedure.configuration.DisplayName(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getOOBProcName() { return null; }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureType getProcedureType() { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureType(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.VariableDef> getVariableDefs() { return new java.util.ArrayList<>(); }
}
