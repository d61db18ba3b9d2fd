/*
 * Implements the runtime data populator hook by logging entry and returning the given
 * configuration unchanged; the target map, deployment options and operation are not read.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.RuntimeDataPopulator;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emInternalSDK.core.patch.exception.SubmitFailedException;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.util.logging.Logger;

public class SiebelRuntimeDataPopulator implements RuntimeDataPopulator {

	private static Logger LOGGER = Logger.getLogger(SiebelRuntimeDataPopulator.class);


	@Override
	public ProcedureConfiguration populateRuntimeData(
			Map<Target, List<Patch>> patchTargetMap,
			ProcedureConfiguration procConfig, DeploymentOption options,
			OptionData.OperationType operation) throws SubmitFailedException {
		// Logs at severe level on every call, even though nothing fails here.
		LOGGER.severe("Inside SiebelRuntimeDataPopulator populateRuntimeData");
		
		
		return procConfig;
	}

}
