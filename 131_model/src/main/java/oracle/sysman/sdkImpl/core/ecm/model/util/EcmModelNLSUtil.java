package oracle.sysman.sdkImpl.core.ecm.model.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;

/**
 * The <code>EcmModelNLSUtil</code> translates message ids of the configuration-management model
 * bundles and builds the system exceptions that carry them.
 */
public class EcmModelNLSUtil
{
  /**
   * Get a String for a message id from the named bundle, in the execution context locale.
   *
   * @param bundleName the name of the resource bundle
   * @param msgID the id of the message
   * @return translated string, or the id itself when the bundle has no such message
   */
  public static String getString(final String bundleName, final String msgID)
  {
    final ResourceBundle msgs = ResourceBundle.getBundle(bundleName, EMExecutionContext.getExecutionContext().getLocale());
    return getString(msgs, msgID);
  }

  /**
   * Get a String for a message id from the given bundle.
   *
   * @param msgs the resource bundle
   * @param msgID the id of the message
   * @return translated string, or the id itself when the bundle has no such message
   */
  public static String getString(final ResourceBundle msgs, final String msgID)
  {
    try
    {
      return msgs.getString(msgID);
    }
    catch (MissingResourceException e)
    {
      return msgID;
    }
  }

  /**
   * Get a EMSystemException for a message id of the named bundle.
   *
   * @param bundleName the name of the resource bundle
   * @param msgID the ID for the message
   * @param args The arguments to be used by MessageFormat, or null
   * @param cause the exception that was the root cause of this exception
   * @return EMSystemException
   */
  public static EMSystemException getSystemException(final String bundleName, final String msgID, final Object[] args, final Throwable cause)
  {
    return new EMSystemException(MessageType.ERROR, new LocalizedMessage(bundleName, msgID, args), null, cause);
  }

  /**
   * Get a EMSystemException for a message id that no bundle is named for; the id is its message.
   *
   * @param msgID the ID for the message
   * @param args The arguments to be used by MessageFormat, or null
   * @param cause the exception that was the root cause of this exception
   * @return EMSystemException
   */
  public static EMSystemException getSystemException(final String msgID, final Object[] args, final Throwable cause)
  {
    return new EMSystemException(MessageType.ERROR, new LocalizedMessage(args == null ? msgID : MessageFormat.format(msgID, args)), null, cause);
  }
}
