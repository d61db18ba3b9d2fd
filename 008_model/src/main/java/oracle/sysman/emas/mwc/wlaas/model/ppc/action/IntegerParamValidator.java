/*
 * Accepts a parameter string only when Integer.parseInt reads it as a number above zero; text that
 * is not an int, and values of 0 or less, both raise a plain Exception.
 */
package oracle.sysman.emas.mwc.wlaas.model.ppc.action;

import oracle.sysman.emSDK.core.ppc.inst.action.ParameterValidator;

public class IntegerParamValidator implements ParameterValidator{
	public void validate(String value) throws Exception {
		try {
		        int intValue = Integer.parseInt(value);
		        if (intValue <= 0) {
		          throw new Exception("Value should be greater than 0.");
		        }
		      } catch (NumberFormatException nfe) {
		        throw new Exception("Invalid number format. Please enter a valid integer value.");
		      }
		
	}
}
