package oracle.sysman.ssa.taas.model.rfs;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * ResultFileSystemException is the typed exception class thrown by ResultFileSystem manager and DAO.
 * 
 */
public class ResultFileSystemException extends Exception
{
  /**
   * Serial Id
   */
  private static final long         serialVersionUID               = 7272429624341945987L;

  /**
   * Error code representing that no result file system is identified by a given id
   */
  public static final int           ERROR_OBJ_NOT_FOUND            = 1000;
  /**
   * Error code representing a some of the mandatory properties not being set in the result file
   * system model object
   */
  public static final int           ERROR_REQ_PROPS_NOT_SPECIFIED  = 1001;
  /** 
   * Error code representing that the result file system is being used by test drivers
   */
  public static final int           ERROR_BEING_REFERRED           = 2000;
  /** 
   * Error code representing that the TaasContext is not set
   */
  public static final int           ERROR_CONTEXT_NOT_SET          = 9998;
  /**
   * Error code representing system error due to unknown reason
  */
  public static final int           ERROR_GENERIC_EXCEPTION        = 9999;
  
  /**
   * Non localized messages for all error codes
   */
  public static Map<Integer, String> nonLocalizedMessages      = new HashMap<Integer, String>();
  
  /**
   * Keyed by error code; the {0} placeholders are filled from errorParams by getMessage.
   */
  static
  {
    ResultFileSystemException.nonLocalizedMessages.put(ERROR_OBJ_NOT_FOUND,
        "Unable to find result file system identified by id {0}.");
    ResultFileSystemException.nonLocalizedMessages.put(ERROR_REQ_PROPS_NOT_SPECIFIED,
        "Required properties missing in the result file system object {0}.");
    ResultFileSystemException.nonLocalizedMessages.put(ERROR_BEING_REFERRED,
        "The result file system is currently being referred by test drivers {0}.");
    ResultFileSystemException.nonLocalizedMessages.put(ERROR_GENERIC_EXCEPTION,
        "A system error has occurred while performing the operation. Please check error log for details.");
    ResultFileSystemException.nonLocalizedMessages.put(ERROR_CONTEXT_NOT_SET,
        "TaasContext not set.");
  }


  private int                       errorCode;
  private Object[]                  errorParams;

  /**
   * @param errorCode
   *          Exception code
   * @param errorParams
   *          Parameters to exception message
   * @param nonLocalizedMessage
   *          Exception message
   */
  public ResultFileSystemException(int errorCode, Object[] errorParams, String nonLocalizedMessage)
  {
    super(nonLocalizedMessage);
    this.errorParams = errorParams;
    this.errorCode = errorCode;
  }

  /**
   * @param errorCode
   *          Exception code
   * @param errorParams
   *          Parameters to exception message
   * @param nonLocalizedMessage
   *          Exception message
   * @param th
   *          Cause
   */
  public ResultFileSystemException(int errorCode, Object[] errorParams, String nonLocalizedMessage, Throwable th)
  {
    super(nonLocalizedMessage, th);
    this.errorParams = errorParams;
    this.errorCode = errorCode;
  }

  /**
   * Get the exception code
   * 
   * @return Exception code
   */
  public int getErrorCode()
  {
    return errorCode;
  }

  public Object[] getErrorParams()
  {
    return errorParams;
  }

  /**
   * Formats the message with the error parameters when they are present
   */
  @Override
  public String getMessage()
  {
    // With no params the template is returned as is, so a literal {0} can show up in the text.
    if(this.errorParams != null)
    {
      // For example, code 1000 with params {5} gives "Unable to find result file system identified
      // by id 5.".
      return MessageFormat.format(super.getMessage(), this.errorParams);
    }
    else
    {
      return super.getMessage();
    }
  }

}
