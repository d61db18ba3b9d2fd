/*
 * Checked exception for the fleet operation service that can carry one of the CODES categories.
 * None of its constructors takes a code, so setErrorCode must be called after construction.
 */
package oracle.sysman.sdkImpl.fleetops.service.exception;

public class FleetOperationException extends Exception {
  private static final long serialVersionUID=1L;
  
  public static enum CODES {
    NO_DATA_EXCEPTION,
    INVALID_DATA_EXCEPTION,
    OTHER_EXCEPTION;
  }

  /**
   * Null until setErrorCode is called.
   */
  private FleetOperationException.CODES code;

  public void setErrorCode(FleetOperationException.CODES code) {
    this.code = code;
  }
  
  public FleetOperationException() {

  }
  
  public FleetOperationException(String message) {
    super(message);
  }
  
  public FleetOperationException(String message, Throwable cause) {
    super(message, cause);
  }

  public FleetOperationException(Throwable cause) {
    super(cause);
  }
}
