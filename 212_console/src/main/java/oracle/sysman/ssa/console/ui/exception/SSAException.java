package oracle.sysman.ssa.console.ui.exception;

/**
 * Exception raised by the console's menus, e.g. for an empty target selection or a target
 * without a type
 * 
 */
public class SSAException extends Exception
{
  /**
   * Constructor
   * 
   * @param message
   * @param errorCode the SSAErrorCode code of the error, e.g. SSAErrorCode.INVALID_TARGET
   */
  public SSAException(String message, String errorCode)
  {
    super(message);
    this.errorCode = errorCode;
  }

  /**
   * @return the SSAErrorCode code of the error
   */
  public String getErrorCode()
  {
    return errorCode;
  }

  private final String errorCode;

}
