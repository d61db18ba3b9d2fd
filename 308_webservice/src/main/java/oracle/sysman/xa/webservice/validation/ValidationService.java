package oracle.sysman.xa.webservice.validation;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class is responsible for validating the POST body for
 * a given set of Classes. The validator classes must implement
 * IValidator interface to be able to participate in validation
 * scenarios.
 * 
 */
public class ValidationService
{
  private static final Logger LOGGER = Logger.getLogger(ValidationService.class);
  
  /**
   * Validators run in list order, and each one can read custom data left by the ones before it.
   */
  private List<? extends IValidator> validators;
  
  private ValidationContext ctx;
  
  /**
   * This starts true and only ever changes to false, so running validate() again on the same
   * instance cannot reset an earlier failure.
   */
  private boolean passed = true;
  
  public enum STATUS {PASS, FAIL};
  
  /**
   * This has entries only for validators that ran. With terminateOnFailure, validators after the
   * first failure get no entry at all.
   */
  Map<String, STATUS> validatorStatus;
  
  private boolean terminateOnFailure;
  
  private ValidationService()
  {
    validatorStatus = new HashMap<String, STATUS>();
    ctx = new oracle.sysman.xa.webservice.validation.ValidationContext();
    terminateOnFailure = true;
  }
  
  /**
   * Creates a new instance of ValidationService with terminateOnFailure
   * set to true, which means that if any of the validators return
   * fail status, then the subsequent validators will not be
   * processed.
   * @param validators
   * @return
   * @throws ValidationException
   */
  public static ValidationService newInstance(List<? extends IValidator> validators)
      throws ValidationException
  {
    // An empty chain is rejected so that isPassed() cannot report true when nothing was checked.
    if(validators == null || validators.isEmpty())
    {
      LOGGER.severe("No validators found.", new Object[] {});
      throw new ValidationException("No validators found");
    }

    ValidationService service = new ValidationService();
    
    service.setValidators(validators);
    
    // This repeats the constructor default so the one-argument form always terminates on failure.
    service.terminateOnFailure = true;
    
    return service;
  }
  
  /**
   * Creates a new instance of ValidationService
   * @param validators
   * @param terminateOnFailure if true then on first failed validator, subsequent
   * validators will be skipped from processing.
   * @return
   * @throws ValidationException
   */
  public static ValidationService newInstance(List<? extends IValidator> validators, boolean terminateOnFailure)
      throws ValidationException
  {
    // The validator list is checked in the one-argument form before the flag is overridden.
    ValidationService service = ValidationService.newInstance(validators);
    
    service.terminateOnFailure = terminateOnFailure;
    
    return service;
  }
  
  /**
   * The terminateOnFailure flag is set outside in the 
   * newInstance() API.
   * 
   * @throws ValidationException
   */
  public void validate()
      throws ValidationException
  {
    for(IValidator validator : validators)
    {
      // Every validator gets the same context, so data it adds is visible to the validators that
      // come after it in the list.
      boolean status = validator.validate(ctx);
      
      if(!status)
      {
        // If any of the validations fail then the status is failed
        passed = false;
        
        // Put validator status as fail
        validatorStatus.put(validator.getValidatorName(), STATUS.FAIL);
        
        // With the flag off, every validator runs and gets a status, but passed still reports
        // false overall.
        if(terminateOnFailure)
        {
          // If terminate on failure is set to true, then don't process
          // subsequent validators and exit.
          LOGGER.severe("Validator failed. Subsequent validators skipped", new Object[] {});
          break;
        }
      }
      else
        // Put validator status as pass
        validatorStatus.put(validator.getValidatorName(), STATUS.PASS);
    }
  }

  /**
   * API to get validations context
   * @return
   */
  public ValidationContext getValidationContext()
  {
    return ctx;
  }
  
  /**
   * API to set locale
   * @param l
   */
  public void setLocale(Locale l)
  {
    // Set the locale before validate() so validators can read it from the context.
    this.ctx.setLocale(l);
  }
  
  /**
   * @param validators the validators to set
   */
  private void setValidators(List<? extends IValidator> validators)
  {
    this.validators = validators;
  }

  /**
   * @return the passed
   */
  public boolean isPassed()
  {
    return passed;
  }

  /**
   * @return the validationErrors
   */
  public String getValidationErrors()
  {
    // TODO: Impl required
    return "";
  }

  /**
   * @return the validationMessages
   */
  public String getValidationsMessages()
  {
    // TODO: Impl required
    return "";
  }
}
