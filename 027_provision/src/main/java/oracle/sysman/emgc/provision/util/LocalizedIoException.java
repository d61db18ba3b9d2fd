package oracle.sysman.emgc.provision.util;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * This class is the parent of all checked IO exception classes which carry locale-specific information about the
 * failure represented by a Throwable.
 * 
 */
@Deprecated
public class LocalizedIoException extends IOException implements LocalizedMessageSource
{
  /** the message key derived from the properties bundle specific to this class */
  private ResourceKey _key;

  /**
   * optional arguments to be matched to the format string
   */
  private Object[]    _args;

  /**
   * Constructor for locale specific exception.
   * 
   * @param msgKey - the key for the message in the properties file
   */
  public LocalizedIoException(ResourceKey msgKey)
  {
    this(msgKey, null, null);
  }

  /**
   * Constructor for locale specific exception.
   * 
   * @param msgKey - the key for the message in the properties file
   * @param args the arguments to fill the format string specified in the msgKey
   */
  public LocalizedIoException(ResourceKey msgKey, Object[] args)
  {
    this(msgKey, args, null);
  }

  /**
   * Constructor for locale specific exception.
   * 
   * @param msgKey - the key for the message in the properties file
   * @param cause the exception related to the IO event
   */
  public LocalizedIoException(ResourceKey msgKey, Exception cause)
  {
    this(msgKey, null, cause);
  }

  /**
   * Constructor for locale specific exception.
   * 
   * @param msgKey - the key for the message in the properties file
   * @param args the arguments to fill the format string specified in the msgKey
   * @param cause the exception related to the IO event
   */
  public LocalizedIoException(ResourceKey msgKey, Object[] args, Exception cause)
  {
    // Unlike LocalizedException, this has no null guard, so a null msgKey throws
    // NullPointerException here.
    super(msgKey.localize(args));
    this._key = msgKey;
    this._args = args;

    // The cause is set after construction because the super constructor called here takes only a
    // message. initCause accepts null.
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
   * @return the arguments necessary to fill out the format string contained in the properties of this message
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
  public final void localizeMessages(final Locale locale, final List intoList)
  {
    // With a null list nothing is collected, and the causes are not walked.
    if (null == intoList)
      return;

    if (null != this._key)
    {
      intoList.add(this._key.localize(locale, this._args));
    }

    // get the cause, and see if it is localizable
    final Throwable cause = super.getCause();
    // The messages of causes come after this exception's own message, so the list runs from the
    // outermost error to the innermost.
    if (null != cause)
    {
      if (cause instanceof LocalizedMessageSource)
        ((LocalizedMessageSource) cause).localizeMessages(locale, intoList);
    }
  }
}
