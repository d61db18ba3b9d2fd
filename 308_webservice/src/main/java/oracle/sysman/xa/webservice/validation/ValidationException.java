package oracle.sysman.xa.webservice.validation;

/**
 * Checked exception raised when a validation cannot be carried out.
 */
public class ValidationException extends Exception
{
  public ValidationException(String msg)
  {
    super(msg);
  }
}
