package oracle.sysman.ssa.console.ui.exception;

/**
 * This exception is used to handle validation errors of network settings
 * 
 */
public class SSANetworkValidationException extends Exception
{
  // integer value of the error code representing the type of exception
  private int _errorCode;

  // Error codes for different types of exceptions

  public static final int DUPLICATE_NIC_NAME_ERROR = 1;
  
  /**
   * These codes are separate from the storage and plan exception codes, which also start at 1, so
   * a code is only meaningful together with its exception class.
   */
  public static final int NETWORK_PROFILE_EMPTY = 2;
  
  public static final int STATIC_IP_EMPTY = 3;
  
  //Error codes for each part of the static IP address and for the hostname
  public static final int STATIC_IP_EMPTY_ADDR1  = 4;
  public static final int STATIC_IP_EMPTY_ADDR2  = 5;
  public static final int STATIC_IP_EMPTY_ADDR3  = 6;
  public static final int STATIC_IP_EMPTY_ADDR4  = 7;
  public static final int STATIC_IP_EMPTY_HOSTNAME  = 8;
  
  public static final int STATIC_IP_OUT_NETWORK_PROFILE = 9;
  
  /**
   * Constructor
   * 
   * @param message
   */
  public SSANetworkValidationException(String message)
  {
    // The error code stays 0 with this constructor, which matches none of the defined codes.
    super(message);
  }
  
  /**
   * Constructor to include the error code.
   * 
   * @param errorCode
   * @param message
   */
  public SSANetworkValidationException(int errorCode, String message)
  {
    super(message);
    this._errorCode = errorCode;
  }

  /**
   * Getter for the error code.
   * 
   * @return errorCode
   */
  public int getErrorCode()
  {
    return this._errorCode;
  }

}
