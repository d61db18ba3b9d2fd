// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.dpIntg;

public class ProcedureData {
    private oracle.sysman.emSDK.core.job.procedure.Procedure procedure = new oracle.sysman.emSDK.core.job.procedure.Procedure();
    public ProcedureData() {}
    public ProcedureData(oracle.sysman.emSDK.core.job.procedure.Procedure procedure, java.lang.String targetType) { this.procedure = procedure; }
    public oracle.sysman.emSDK.core.job.procedure.Procedure getProcedure() { return procedure; }
}
