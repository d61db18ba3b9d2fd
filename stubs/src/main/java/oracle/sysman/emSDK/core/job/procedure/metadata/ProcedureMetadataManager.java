// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.metadata;

public class ProcedureMetadataManager {
    public ProcedureMetadataManager() {}
    public oracle.sysman.emSDK.core.job.procedure.Procedure getLatestOOBProcByName(java.lang.String procName) { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getLatestProcedureByName(java.lang.String a0) { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getProcedureConfiguration(java.lang.String a0) throws java.sql.SQLException { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationInfo> getProcedureConfigurationInfos(java.lang.Object a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.ProcedureInfo> getProcedureInfos(oracle.sysman.emSDK.core.job.procedure.ProcedureType pt, java.lang.Object a1, java.lang.String a2, java.lang.String a3) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.job.procedure.ProcedureType getProcedureType(java.lang.String procedureType) { return new oracle.sysman.emSDK.core.job.procedure.ProcedureType(); }
}
