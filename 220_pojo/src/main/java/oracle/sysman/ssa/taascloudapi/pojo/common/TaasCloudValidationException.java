/*
 * Checked exception that carries a list of validation error messages, which callers fill through
 * the constructor or setter and read back with the getter.
 */
package oracle.sysman.ssa.taascloudapi.pojo.common;

import java.util.ArrayList;
import java.util.List;

public class TaasCloudValidationException extends Exception{

	private static final long serialVersionUID = -1L;
	
	List<String> validationErrorMessages = new ArrayList<String>();
	
	public TaasCloudValidationException(){}
	
	public TaasCloudValidationException(List<String> msgs){
		// Replaces the default empty list with the caller's list itself, so a null argument makes
		// the getter return null.
		validationErrorMessages = msgs;
	}
	
	public void setValidationErrorMessages(List<String> validationErrorMessages) {
		this.validationErrorMessages = validationErrorMessages;
	}

	public List<String> getValidationErrorMessages() {
		return validationErrorMessages;
	}
	
	
}
