/*
 * Turns the common deployment options into a SiebelOptionData for the given operation. Every
 * option with a non-empty name is copied into a name-to-value map, and that map is what the option
 * data reads. The target-to-patch map is not read when building the options.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.InvalidOptionException;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionProcessor;
import oracle.sysman.emSDK.util.logging.Logger;

public class SiebelOptionProcessor implements OptionProcessor {
	private Logger LOGGER = Logger.getLogger(SiebelOptionProcessor.class);

	public OptionData processOptions(Map<Target, List<Patch>> targetPatchMap, DeploymentOption deployOpts,
			OptionData.OperationType operationType) throws InvalidOptionException {
		List<Option> commonOptions = deployOpts.getCommonOptions();
		// Entry is logged at severe level on every call.
		LOGGER.severe("Inside SiebelOptionProcessor processOptions");
		Map<String, String> options = new HashMap<String, String>();

		for (int i = 0; i < commonOptions.size(); i++) {
			Option commonOption = commonOptions.get(i);
			String optionName = commonOption.getName();
			String optionValue = commonOption.getValue();

			// Options with a null or empty name are skipped; a repeated name keeps the value of
			// its last occurrence, and null values are stored as null.
			if (optionName != null && optionName.length() > 0) {
				options.put(optionName, optionValue);
			}
		}

		SiebelOptionData siebelOptionData = new SiebelOptionData(options, operationType);
		return siebelOptionData;
	}
}
