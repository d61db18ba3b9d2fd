package oracle.sysman.ssa.taas.model.exception;

import oracle.sysman.ssa.taas.model.common.TaasContext;

/**
 * Exception object for Taas-Test Console
 */
public class TestConsoleException extends Exception
{
  // Exception constants
  public static final String EXCEPTION_CONTEXT_NOT_SET = "EXCEPTION_CONTEXT_NOT_SET";
  public static final String EXCEPTION_CONTEXT_SET_ERROR = "EXCEPTION_CONTEXT_SET_ERROR";

  public static final String EXCEPTION_TEST_ACCESS = "EXCEPTION_TEST_ACCESS";

  // Error codes
  public static final int ERROR_TEST_CONSOLE_CLASS_NOT_REGISTERED = 8;
  public static final int ERROR_TEST_ASSET_CLASS_NOT_REGISTERED = 9;
  public static final int ERROR_TEST_CLASS_NOT_REGISTERED = 10;
  public static final int ERROR_TRIAL_CLASS_NOT_REGISTERED = 11;

  public static final int ERROR_CREATE_TEST_ASSET = 100;
  public static final int ERROR_UPDATE_TEST_ASSET = 101;
  public static final int ERROR_DELETE_TEST_ASSET = 102;
  public static final int ERROR_DELETE_TEST_ASSET_PRIVILEGE = 103;
  public static final int ERROR_GET_TEST_ASSET = 104;

  public static final int ERROR_INVALID_SCRIPTS_ZIP = 110;
  public static final int ERROR_UNSUPORTED_MODULES_ZIP = 111;
  public static final int ERROR_SWLIB_COMP_CREATION = 112;
  public static final int ERROR_SWLIB_COMP_UPDATION = 113;

  public static final int ERROR_CREATE_TEST = 200;
  public static final int ERROR_UPDATE_TEST = 201;
  public static final int ERROR_DELETE_TEST = 202;
  public static final int ERROR_GET_TEST = 203;
  public static final int ERROR_GET_TEST_TYPE = 204;

  public static final int ERROR_CREATE_TRIAL = 300;
  public static final int ERROR_UPDATE_TRIAL = 301;
  public static final int ERROR_DELETE_TRIAL = 302;
  public static final int ERROR_GET_TRIAL = 303;
  public static final int ERROR_GET_TRIAL_ZIP = 304;
  //test console error code
  private int errorCode;
  /**
   * Null unless a constructor with errorParams was used.
   */
  private Object[] errorParams;

  /**
   * Constructor for TestConsoleException
   * @param cause throwable that caused this exception
   */
  public TestConsoleException(Throwable cause) {
    super(cause);
  }

  /**
   * Constructor for TestConsoleException
   * @param msgId message id
   * @param cause throwable that caused this exception
   */
  public TestConsoleException(String msgId, Throwable cause) {
    super(TaasContext.getContext().getStringFromResourceBundle(msgId), cause);
  }

  /**
   * Constructor for TestConsoleException
   * @param msgId message id
   */
  public TestConsoleException(String msgId) {
    super(TaasContext.getContext().getStringFromResourceBundle(msgId));
  }

  /**
   * Constructor for TestConsoleException
   * @param errorCode Error Code
   * @param cause cause Throwable which produced this exception
   */
  public TestConsoleException(int errorCode, Throwable cause) {
    super(cause);
    this.errorCode = errorCode;
  }

  /**
   * Constructor for TestConsoleException
   * @param errorMsg Error Message
   * @param errorCode Error Code
   * @param errorParams Parameters for error Message
   */
  public TestConsoleException(String errorMsg, int errorCode, Object[] errorParams) {
    // errorMsg is used as given, not looked up in the resource bundle.
    super(errorMsg);
    this.errorCode = errorCode;
    this.errorParams = errorParams;
  }

  /**
   * Constructor for TestConsoleException
   * @param errorMsg Error Message
   * @param errorCode Error Code
   * @param errorParams Parameters for error Message
   * @param cause cause Throwable which produced this exception
   */
  public TestConsoleException(String errorMsg, int errorCode, Object[] errorParams, Throwable cause) {
    super(errorMsg, cause);
    this.errorCode = errorCode;
    this.errorParams = errorParams;
  }

  /**
   * Constructor for TestConsoleException
   * @param errorCode - error Code
   */
  public TestConsoleException(int errorCode) {
    // Leaves the message and cause null; only the code identifies the error.
    this.errorCode = errorCode;
  }

  /**
   * Method to get error code
   * @return - Error Code
   */
  public int getErrorCode() {
    return errorCode;
  }

  /**
   * Method to get Error Parameters
   * @return - Parameters for error Message
   */
  public Object[] getErrorParams() {
    // Returns the stored array itself, so callers can change the parameters held by this
    // exception.
    return errorParams;
  }
}
