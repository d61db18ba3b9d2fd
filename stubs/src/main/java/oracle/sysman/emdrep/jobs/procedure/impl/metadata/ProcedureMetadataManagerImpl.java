// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.jobs.procedure.impl.metadata;

public class ProcedureMetadataManagerImpl {
    public ProcedureMetadataManagerImpl() {}
    public oracle.sysman.emSDK.core.job.procedure.Procedure getLatestProcedureByName(java.lang.String procName) { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public static oracle.sysman.emdrep.jobs.procedure.impl.metadata.ProcedureMetadataManagerImpl instance(java.sql.Connection conn) { return new oracle.sysman.emdrep.jobs.procedure.impl.metadata.ProcedureMetadataManagerImpl(); }
}
