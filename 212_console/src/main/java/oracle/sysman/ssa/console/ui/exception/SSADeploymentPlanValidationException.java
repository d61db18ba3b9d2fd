package oracle.sysman.ssa.console.ui.exception;

/**
 * Exception generated for validation of names for deployment plan
 * 
 */
public class SSADeploymentPlanValidationException extends Exception
{
  // integer value of the error code representing the type of exception
  private int _errorCode;

  // Error code for duplicate name error
  public static final int DUPLICATE_DEPLOYMENT_PLAN_NAME_ERROR_CODE = 1;
  
  /**
   * Constructor
   * 
   */
  public SSADeploymentPlanValidationException()
  {
    super();
  }

  /**
   * Constructor
   * 
   * @param message
   */
  public SSADeploymentPlanValidationException(String message)
  {
    super(message);
  }

  /**
   * Constructor to include the error code
   * 
   * @param errorCode
   * @param message
   */
  public SSADeploymentPlanValidationException(int errorCode, String message)
  {
    super(message);
    // Without this, the error code defaults to 0, which matches no defined code; 1 means a
    // duplicate plan name.
    this._errorCode = errorCode;
  }

  /**
   * Get the error code
   * 
   * @return errorCode
   */
  public int getErrorCode()
  {
    return this._errorCode;
  }

}
