/*
 * Exception for a failed request validation that can carry an array of SSAErrorCode entries and
 * the name of the server involved. Only the constructors taking errorCodes set that array; with
 * any other constructor getErrorCodes returns null. serverName can also be set after construction
 * through its setter.
 */
package oracle.sysman.ssa.console.ui.exception;

public class SSARequestValidationException extends Exception 
{

  private SSAErrorCode[] _errorCodes;
    
  /**
   * @param string
   */
  public SSARequestValidationException(String string) 
  {
    super(string);
  }

  public SSARequestValidationException() 
  {
    super();
  }

  /**
   * @param string
   * @param throwable
   */
  public SSARequestValidationException(String string, Throwable throwable) 
  {
    super(string, throwable);
  }

  /**
   * @param errorCodes
   * @param message
   */
  public SSARequestValidationException(SSAErrorCode[] errorCodes,String message)
   {
    super(message);
    _errorCodes = errorCodes;
  }

  private String serverName;
  
  /**
   * @param errorCodes
   * @param message 
   * @param serverName
   */
  public SSARequestValidationException(SSAErrorCode[] errorCodes, String message,  String serverName) 
  {
    // Delegates so the message and codes are set exactly as in the two-argument constructor, then
    // adds the server name.
    this(errorCodes, message);
    this.serverName = serverName;
  }
  
  

  
  /**
   * @param throwable
   */
  public SSARequestValidationException(Throwable throwable) 
  {
    super(throwable);
  }


  public SSAErrorCode[] getErrorCodes() 
  {
    return _errorCodes;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public String getServerName() {
    return serverName;
  }
}
