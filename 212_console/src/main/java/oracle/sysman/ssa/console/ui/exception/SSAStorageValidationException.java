package oracle.sysman.ssa.console.ui.exception;

/**
 * Exception generated for validation of names for Local and Shared storage
 * 
 */
public class SSAStorageValidationException extends Exception
{
  // integer value of the error code representing the type of exception
  private int _errorCode;

  // Error code for duplicate name error
  public static final int DUPLICATE_LOCAL_STORAGE_NAME_ERROR_CODE = 1;

  //Error code for duplicate Server in same shared storage
  public static final int DUPLICATE_SHARED_STORAGE_SERVER_NAME_ERROR_CODE = 2;

  
  /**
   * Constructor
   * 
   * @param message
   */
  public SSAStorageValidationException(String message)
  {
    // The error code stays 0 with this constructor, so callers checking it must treat 0 as
    // unspecified.
    super(message);
  }

  /**
   * Constructor to include error code
   * 
   * @param errorCode
   * @param message
   */
  public SSAStorageValidationException(int errorCode, String message)
  {
    super(message);
    // 1 marks a duplicate local storage name and 2 a server listed twice in the same shared
    // storage.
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
