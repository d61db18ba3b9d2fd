package oracle.sysman.emgc.provision.util;

import java.util.List;
import java.util.Locale;

/**
 * Checked exception carrying a message that was already localized when it was thrown.
 * 
 * The localized message is passed into the constructor, and can be retrieved
 * by getMessage()
 * 
 */
@Deprecated
public class LocalizedMessageException extends LocalizedException
{
  private String _localizedMsg;

  /**
   * @param localizedMsg - message localized at throw time
   */
  public LocalizedMessageException(String localizedMsg)
  {
    // A null key keeps the parent constructor from localizing anything. The text is held in
    // _localizedMsg instead.
    super(null, null, null);

    this._localizedMsg = localizedMsg;
  }

  /**
   * @return the message localized at throw time
   */
  @Override
  public String getMessage()
  {
    // This overrides the parent, whose message is null because no key was given.
    return this._localizedMsg;
  }

  /**
   * Adds the already localized message to the given list.
   * @see LocalizedMessageSource#localizeMessages(Locale, List)
   */
  @Override
  public final void localizeMessages(final Locale locale, final List intoList)
  {
    if (null == intoList)
      return;

    // The message is added in any locale. The cause chain is not walked, and since super(null,
    // null, null) sets no cause, there is none.
    if (null != this._localizedMsg)
    {
      intoList.add(this._localizedMsg);
    }
  }
}
