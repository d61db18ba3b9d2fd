/*
 * Contract that gathers the Siebel parts of deployment-procedure generation: the procedure
 * generator, input and runtime data populators, the system instance processor and builder, the
 * steps mapper and the multi-patch processor. Two of the factory methods need the target-to-patch
 * map, because the objects they return are built from it.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.MultiPatchProcessor;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.ProcInputPopulator;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.ProcedureGenerator;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.RuntimeDataPopulator;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.StepsMapper;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.SystemInstanceBuilder;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.SystemInstanceProcessor;

public interface SiebelIntegrator {
	public ProcedureGenerator getProcedureGenerator();
	public ProcInputPopulator getProcInputPopulator();
	public SystemInstanceProcessor getSystemInstanceProcessor();
	/**
	 * Builds a steps mapper for these deployment options and this mapping of each target to its
	 * patches.
	 */
	public StepsMapper getStepsMapper(DeploymentOption options, Map<Target, List<Patch>> targetToPatch);
	public RuntimeDataPopulator getRuntimeDataPopulator();
	public MultiPatchProcessor getMultiPatchProcessor();
	/**
	 * Builds a system instance builder from the same target-to-patch mapping.
	 */
	public SystemInstanceBuilder getSystemInstanceBuilder(Map<Target, List<Patch>> targetToPatch);

}
