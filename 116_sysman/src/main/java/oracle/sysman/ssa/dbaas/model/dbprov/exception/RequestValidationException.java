/*
 * Checked exception that can carry an array of RequestErrorCode entries with its message. Only the
 * two-argument constructor sets them, so any other leaves getErrorCodes returning null.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.exception;

public class RequestValidationException extends Exception
{
  private static final long serialVersionUID = 1L;
  private RequestErrorCode[] _errorCodes;

  /**
   * @return the _errorCodes
   */
  public RequestErrorCode[] getErrorCodes()
  {
    return _errorCodes;
  }

  public RequestValidationException(RequestErrorCode[] errorCodes, String message)
  {
    super(message);
    // The array is kept by reference, not copied.
    _errorCodes = errorCodes;
  }

  public RequestValidationException(Throwable throwable)
  {
    super(throwable);
  }

  public RequestValidationException(String string, Throwable throwable)
  {
    super(string, throwable);
  }

  public RequestValidationException(String string)
  {
    super(string);
  }

  public RequestValidationException()
  {
  }
}
