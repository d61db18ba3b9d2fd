package oracle.sysman.emgc.provision.util;

import java.util.List;
import java.util.Locale;

/**
 * This class is the parent of all unchecked exception classes which carry locale-specific information about the failure
 * represented by a Throwable.
 * 
 * <p>
 * These messages implement the <code>LocalizedMessageSource</code> interface to extract key values for output
 * messages.
 * 
 * 
 */
@Deprecated
public class LocalizedRuntimeException extends RuntimeException implements LocalizedMessageSource
{

  /**
   * the message key derived from the applicable properties bundle specific to this class
   */
  private ResourceKey _key;

  /**
   * Optional arguments to be matched to the format string
   */
  private Object[]    _args;

  /**
   * Constructor wrapping a cause, without a message key.
   * 
   * @param cause - the underlying exception
   */
  public LocalizedRuntimeException(Exception cause)
  {
    // This constructor leaves the message null and the key unset. localizeMessages then adds only
    // the messages of the cause.
    super.initCause(cause);
  }

  /**
   * Constructor for locale specific exception.
   * 
   * @param msgKey - the key for the message in the properties file
   */
  public LocalizedRuntimeException(ResourceKey msgKey)
  {
    this(msgKey, null, null);
  }

  /**
   * Constructor for locale specific exception.
   * 
   * @param msgKey - the key for the message in the properties file
   * @param args - the arguments to fill the format string
   */
  public LocalizedRuntimeException(ResourceKey msgKey, Object[] args)
  {
    this(msgKey, args, null);
  }

  /**
   * Constructor for locale specific exception.
   * 
   * @param msgKey - the key for the message in the properties file
   * @param cause - the underlying exception
   */
  public LocalizedRuntimeException(ResourceKey msgKey, Exception cause)
  {
    this(msgKey, null, cause);
  }

  /**
   * Constructor for locale specific exception.
   * 
   * @param msgKey - the key for the message in the properties file
   * @param args - the arguments to fill the format string
   * @param cause - the underlying exception
   */
  public LocalizedRuntimeException(ResourceKey msgKey, Object[] args, Exception cause)
  {
    // A null msgKey throws NullPointerException here, so use the cause-only constructor when there
    // is no key.
    super(msgKey.localize(args));
    this._key = msgKey;
    this._args = args;

    super.initCause(cause);
  }

  /**
   * @return the key to the message
   */
  public final ResourceKey getMessageKey()
  {
    return this._key;
  }

  /**
   * @return the arguments to fill the format string
   */
  public final Object[] getMessageArguments()
  {
    return this._args;
  }

  /**
   * Aggregates the localized messages of this exception and its localizable causes.
   * 
   */
  @Override
  public final void localizeMessages(final Locale locale, final List intoList)
  {
    if (null == intoList)
      return;

    // The key is null only when the cause-only constructor was used.
    if (null != this._key)
    {
      intoList.add(this._key.localize(locale, this._args));
    }

    // get the cause, and see if it is localizable
    final Throwable cause = super.getCause();
    // The messages of a cause follow this exception's own message. A non-localizable cause ends
    // the chain.
    if (null != cause && cause instanceof LocalizedMessageSource)
      ((LocalizedMessageSource) cause).localizeMessages(locale, intoList);
  }
}
