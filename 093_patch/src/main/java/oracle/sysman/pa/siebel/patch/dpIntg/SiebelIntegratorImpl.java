/*
 * Default SiebelIntegrator that hands out the Siebel implementation of each generation part. Apart
 * from the procedure generator, every getter returns a new object on each call and passes its
 * arguments straight to that object's constructor, so callers get no shared state between calls.
 * The procedure generator comes from the shared ProcedureGeneratorFactory instance instead of a
 * Siebel class.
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
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.ProcedureGeneratorFactory;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.RuntimeDataPopulator;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.StepsMapper;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.SystemInstanceBuilder;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.SystemInstanceProcessor;

public class SiebelIntegratorImpl implements SiebelIntegrator {
	public SiebelIntegratorImpl() {
	}

	public ProcedureGenerator getProcedureGenerator() {
		// Unlike the other getters, this one goes through the factory's shared instance.
		ProcedureGeneratorFactory procGenMgr = ProcedureGeneratorFactory.getInstance();
		return procGenMgr.getProcedureGenerator();
	}

	public ProcInputPopulator getProcInputPopulator() {
		return new SiebelProcInputPopulator();
	}

	public SystemInstanceProcessor getSystemInstanceProcessor() {
		return new SiebelInstanceProcessor();
	}

	public StepsMapper getStepsMapper(DeploymentOption options, Map<Target, List<Patch>> targetToPatch) {
		// The map is passed as is, so changes the caller makes to it later are visible to the
		// mapper.
		return new SiebelStepsMapper(options, targetToPatch);
	}

	public RuntimeDataPopulator getRuntimeDataPopulator() {
		return new SiebelRuntimeDataPopulator();
	}

	public MultiPatchProcessor getMultiPatchProcessor() {
		return new SiebelMultiPatchProcessor();
	}

	public SystemInstanceBuilder getSystemInstanceBuilder(Map<Target, List<Patch>> targetToPatch) {
		// The builder receives the same map object that the caller holds.
		return new SiebelSystemInstanceBuilder(targetToPatch);
	}
}
