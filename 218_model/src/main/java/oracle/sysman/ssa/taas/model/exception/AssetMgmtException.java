package oracle.sysman.ssa.taas.model.exception;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;

/**
 * Messages are looked up by id in the resource bundle for the client's locale, so the message text
 * is localized rather than the raw id.
 */
public class AssetMgmtException extends Exception
{
  /**
   * Creates a new AssetMgmtException from the given Throwable
   *
   * @param cause the Throwable that caused this exception
   */
  public AssetMgmtException(Throwable cause) {
    super(cause);
  }

  /**
   * Creates a new AssetMgmtException from the caused Throwable and the corresponding localized message
   *
   * @param  exceptionTypeId  message id for the exception that has to be displayed to the user
   * @param  cause the Throwable that caused this exception
   */
  public AssetMgmtException(String exceptionTypeId, Throwable cause) {
    super(TaasContext.getStringFromResourceBundle(exceptionTypeId, NLSUtil.getClientLocale()), cause);
  }
  
  /**
   * Creates a new AssetMgmtException with the corresponding localized message
   *
   * @param  msgId  message id of the exception that has to be displayed to the user
   */
  public AssetMgmtException(String msgId)
  {
    super(TaasContext.getStringFromResourceBundle(msgId, NLSUtil.getClientLocale()));
  }
}
