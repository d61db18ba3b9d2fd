package oracle.sysman.xa.csdiscovery.validation;

import oracle.sysman.xa.csdiscovery.exception.ValidationException;

/** 
 * The root validator interface. All Validators must implement this interface.
 *    
 * The Data is moved across state of the validation process with the help of the
 * ValidationContext object. The package includes a wrapper called
 * ValidationService. This is convenient for easy of use
 * (see ValidationService for programmatic usage) 
 */
public interface IValidator
{ 
	public String getValidatorName();
	
    /**
     * Returning false marks this validator FAIL in ValidationService; a thrown exception instead
     * leaves the run with no status recorded for it.
     */
    public boolean validate(ValidationContext ctx) throws ValidationException;
}
