package oracle.sysman.xa.csdiscovery.validation;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.csdiscovery.exception.ValidationException;

/**
 * <code>ValidationService</code> is used for running a bunch of ({@link oracle.sysman.xa.csdiscovery.validation.IValidator}) validation  
 * 
 * The <code>ValidationService.newInstance</code> to retrieve an instance with the default policy of validator-fail terminating further validations.
 */
public class ValidationService
{
	private static final Logger LOGGER= Logger.getLogger(ValidationService.class);
	private List<? extends IValidator> validators;

	private ValidationContext ctx = new ValidationContext();

	// Once a validation fails, the flag would return false.
	private boolean passed = true;

	public enum STATUS {PASS,FAIL};
	
	Map<String, STATUS> validatorStatus = new HashMap<String, STATUS>();
	
	private boolean terminateOnFailure=true;

	

	private ValidationService()
	{
	}
	
	public static ValidationService newInstance(List<? extends IValidator> validators) throws ValidationException
	{
		// A null or empty list is rejected, so validate() always has at least one validator to
		// run.
		if(null!=validators &&!validators.isEmpty())
		{
			ValidationService service=new ValidationService();
			service.setValidators(validators);
			service.terminateOnFailure=true;
			return service;
		}else
		{
			LOGGER.severe("No validators found.");
			throw new ValidationException("No validators found");
		}
		
		
	}
	public static ValidationService newInstance(List<? extends IValidator> validators, boolean terminateOnFailure) throws ValidationException
	{
		// Reuses the checks above and then overrides the default stop-on-failure policy.
		ValidationService service=newInstance(validators);
		service.terminateOnFailure=terminateOnFailure;
		return service;
	}
	
	
	
	/**
	 * Runs the validators in order and records the status of each. If terminateOnFailure is set,
	 * processing stops at the first failure.
	 * 
	 * @throws ValidationException In case of any error during validation
	 */
	public void validate() throws ValidationException
	{
		
		for(IValidator validator : this.validators)
		{
			// One context is shared by all validators, so data and messages added by earlier ones
			// are visible to later ones.
			boolean status=validator.validate(this.ctx);
			
			if(!status)
			{
				this.passed=false;
				// Status is keyed by validator name, so two validators with the same name
				// overwrite each other's entry.
				this.validatorStatus.put(validator.getValidatorName(), STATUS.FAIL);
				
				if(this.terminateOnFailure)
				{
					LOGGER.severe("Validator failed. Subsequent validators skipped");
					// Validators after this one get no entry in validatorStatus at all.
					break;
				}
				
			}else
			{
				this.validatorStatus.put(validator.getValidatorName(), STATUS.PASS);
			}
		}
		
	}

	public ValidationContext getValidationContext()
	{
		return this.ctx;
	}

	public void setLocale(Locale m_locale)
	{
		this.ctx.setLocale(m_locale);
	} 

	
	private void setValidators(List<? extends IValidator> validators)
	{
		this.validators = validators;
	}

	public boolean isPassed()
	{
		// Starts true and is never reset, so a second validate() call cannot clear an earlier
		// failure.
		return this.passed;
	}
	public String getValidationErrors()
	{
		return this.getValidationContext().getErrorString();
	}
	public String getValidationsMessages()
	{
		return this.getValidationContext().getMessageString();
	}

    
}
