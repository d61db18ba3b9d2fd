package oracle.sysman.ssa.taas.model.exception;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;

/**
 * Exception object for Taas Context
 */
public class TaasContextException extends Exception
{
  // Exception constants
  public static final String EXCEPTION_CONTEXT_NOT_SET = "EXCEPTION_CONTEXT_NOT_SET";
  public static final String EXCEPTION_CONTEXT_SET_ERROR = "EXCEPTION_CONTEXT_SET_ERROR";

  /**
   * Constructor for TaasContextException
   * @param cause throwable that caused this exception
   */
  public TaasContextException(Throwable cause) {
    super(cause);
  }

  /**
   * Constructor for TaasContextException
   * @param msgId message id
   * @param cause throwable that caused this exception
   */
  public TaasContextException(String msgId, Throwable cause) {
    // Uses the static lookup so the message can be built without an instance from getContext(),
    // unlike the one-argument constructor.
    super(TaasContext.getStringFromResourceBundle(msgId, NLSUtil.getClientLocale()), cause);
  }

  /**
   * Constructor for TaasContextException
   * @param msgId message id
   */
  public TaasContextException(String msgId) {
    // Goes through getContext(), so it depends on a context being obtainable at construction time.
    super(TaasContext.getContext().getStringFromResourceBundle(msgId, NLSUtil.getClientLocale()));
  }
}
