// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.dpIntg;

public interface RuntimeDataBuilder {
    default oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration buildRuntimeData(java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap, oracle.sysman.emInternalSDK.core.patch.dpIntg.ProcedureData procedureData, oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData optionData) throws oracle.sysman.emInternalSDK.core.patch.exception.SubmitFailedException { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
}
