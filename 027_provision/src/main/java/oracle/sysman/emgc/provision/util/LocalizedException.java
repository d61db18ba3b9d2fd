package oracle.sysman.emgc.provision.util;

import java.util.List;
import java.util.Locale;

/**
 * This class is the parent of all checked exception classes which carry
 * locale-specific information about the failure represented by a Throwable.
 * 
 * <p>
 * These messages implement the <code>LocalizedMessageSource</code> interface to extract key values
 * for output messages, and values to substitute for placeholders.
 * 
 */
@Deprecated
public class LocalizedException extends Exception implements LocalizedMessageSource
{
  /** the message key derived from the properties bundle specific to this class */
  private ResourceKey _key;

  /** optional arguments which will be matched to parms in the msg template */
  private Object[]    _args;

  /**
   * Constructor for locale specific exception.
   * 
   * @param msgKey - the key for the message in the properties file
   */
  public LocalizedException(ResourceKey msgKey)
  {
    this(msgKey, null, null);
  }

  /**
   * Constructor for locale specific exception.
   * 
   * @param cause - the underlying exception
   */
  public LocalizedException(Exception cause)
  {
    this(null, null, cause);
  }

  /**
   * Constructor for locale specific exception.
   * 
   * @param msgKey - the key for the message in the properties file
   * @param args - the arguments to fill the message template
   */
  public LocalizedException(ResourceKey msgKey, Object[] args)
  {
    this(msgKey, args, null);
  }

  /**
   * Constructor for locale specific exception.
   * 
   * @param msgKey - the key for the message in the properties file
   * @param cause - the underlying exception
   */
  public LocalizedException(ResourceKey msgKey, Exception cause)
  {
    this(msgKey, null, cause);
  }

  /**
   * Constructor for locale specific exception.
   * 
   * @param msgKey - the key for the message in the properties file, may be null
   * @param args - the arguments to fill the message template
   * @param cause - the underlying exception
   */
  public LocalizedException(ResourceKey msgKey, Object[] args, Exception cause)
  {
    // A null key leaves the message null. This is what lets wrap-only constructors and
    // LocalizedMessageException skip the lookup.
    super(((null == msgKey) ? null: msgKey.localize(args)));
    this._key = msgKey;
    this._args = args;

    // initCause may be called only once per Throwable, and the super constructor used here does
    // not set a cause, so this call is allowed. A null cause is allowed.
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
   * @return the array of arguments necessary to fill the format string
   */
  public final Object[] getMessageArguments()
  {
    return this._args;
  }

  /**
   * Adds this exception's localized message, followed by those of any localizable
   * causes, to the given list.
   * @see LocalizedMessageSource#localizeMessages(Locale, List)
   */
  @Override
  public void localizeMessages(final Locale locale, final List intoList)
  {
    // A null list makes the whole call a no-op, and the cause is not visited either.
    if (null == intoList)
      return;

    // A wrap-only instance adds nothing of its own and passes the call to its cause.
    if (null != this._key)
    {
      intoList.add(this._key.localize(locale, this._args));
    }

    // get the cause, and see if it is localizable
    final Throwable cause = super.getCause();
    // The chain is followed only while each cause is a LocalizedMessageSource. The first
    // non-localizable cause ends it, and its message is not added.
    if (null != cause && cause instanceof LocalizedMessageSource)
    {
      ((LocalizedMessageSource) cause).localizeMessages(locale, intoList);
    }
  }
}
