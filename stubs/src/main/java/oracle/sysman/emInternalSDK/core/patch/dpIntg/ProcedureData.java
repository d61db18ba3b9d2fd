// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.dpIntg;

public class ProcedureData {
    public ProcedureData() {}
    public ProcedureData(oracle.sysman.emSDK.core.job.procedure.Procedure procedure, java.lang.String targetType) {}
    public oracle.sysman.emSDK.core.job.procedure.Procedure getProcedure() { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
}
