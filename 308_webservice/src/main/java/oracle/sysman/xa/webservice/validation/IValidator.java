package oracle.sysman.xa.webservice.validation;

/**
 * This is an interface that defines the APIs for any
 * Validator that is implemented to validate the POST
 * body with.
 *  
 * 
 */
public interface IValidator
{
  /**
   * This API abstracts the validation logic to be implemented by
   * implementors in satisfying the various validation scenarios.
   * Validators can be chained by listing out the order of
   * validators as a collection.
   * 
   * @param input context shared by the chain of validators
   * @return true if valid, else false.
   * @throws ValidationException
   */
  public boolean validate(ValidationContext input) throws ValidationException;

  /**
   * ValidationService uses this name as the key for the validator's PASS or FAIL status, so two
   * validators with the same name in one chain overwrite each other's result.
   */
  public String getValidatorName();
}
