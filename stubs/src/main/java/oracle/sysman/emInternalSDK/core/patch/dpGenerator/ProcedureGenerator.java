// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.dpGenerator;

public class ProcedureGenerator {
    public ProcedureGenerator() {}
    public oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration buildProcedureAndConfig(java.sql.Connection conn, oracle.oplan.sdk.OPlanFacade oplanFacade, java.util.Map<oracle.sysman.pa.siebel.patch.dpIntg.PropertyName, java.lang.String> a2, oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData.OperationType operationType, oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption options, oracle.sysman.emInternalSDK.core.patch.dpGenerator.StepsMapper a5) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
}
