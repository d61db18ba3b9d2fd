// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.dpGenerator;

public interface RuntimeDataPopulator {
    default oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration populateRuntimeData(java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> patchTargetMap, oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procConfig, oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption options, oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData.OperationType operation) throws oracle.sysman.emInternalSDK.core.patch.exception.SubmitFailedException { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
}
