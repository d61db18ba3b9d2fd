// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class MetadataManager {
    public MetadataManager() {}
    public oracle.sysman.emSDK.core.job.procedure.Procedure getLatestOOBProcByName(java.lang.String a0) { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getLatestProcedureByName(java.lang.String a0) { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
}
