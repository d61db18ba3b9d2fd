package oracle.sysman.emgc.provision.ui.model;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.util.MessageLocalizer;

/**
 * Looks message keys up in the localizer for the page's locale.
 */
public class ResourceDataObject
  implements DataObject
{
  private final MessageLocalizer _localizer;

  public ResourceDataObject( MessageLocalizer localizer )
  {
    _localizer = localizer;
  }

  public MessageLocalizer getLocalizer()
  {
    return( _localizer );
  }

  /**
   * Return the localized form of the key (the message text with formatting stripped out).
   * <p>
   * @param rc The rendering context, used to figure out language to use in lookup
   * @param key The message key.
   * @return The localized (formatting-stripped) form of the key
   */
  @Override
  public Object selectValue(RenderingContext rc, Object key)
  {
    // Unknown keys are returned as they are
    if(      _localizer.containsKey( key.toString() ) )
    {
      // Uses the locale of the rendering context, so each request gets its own language.
      return( _localizer.localize( rc.getLocaleContext().getLocale(), key.toString() ) );
    }
    // A key the localizer does not know is shown as its own text; a null key throws.
    return( key.toString() );
  }
}
