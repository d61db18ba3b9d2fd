/*
 * Rejects num_of_nodes input that is not a positive integer.
 */
package oracle.sysman.vt.service.ppc.action;

import oracle.sysman.emSDK.core.ppc.inst.action.ParameterValidator;

public class ScalingTierNumOfNodesParamValidator implements ParameterValidator {
	
	

	public void validate(String value) throws Exception {
		
		try {
			// Integer.parseInt rejects null, "" and " 5" with NumberFormatException.
			int intValue = Integer.parseInt(value);
			
			// "0" and "-2" fail here, while "4" passes.
			if (intValue <= 0)
				throw new Exception("Value should be greater than 0.");
			
		} catch (NumberFormatException nfe) {
			throw new Exception("Invalid number format. Please enter a valid integer value.");
		}
	}

}
