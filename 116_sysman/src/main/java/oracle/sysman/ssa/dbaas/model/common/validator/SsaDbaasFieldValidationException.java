/*
 * Checked exception that carries the message for a field value that fails validation.
 */
package oracle.sysman.ssa.dbaas.model.common.validator;

public class SsaDbaasFieldValidationException extends Exception 
{
  private static final long serialVersionUID = 1L;

  public SsaDbaasFieldValidationException(String message)
  {
    super(message);
  }
}
