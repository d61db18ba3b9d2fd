package oracle.sysman.emgc.provision.ui.model.search;

import java.util.Hashtable;
import java.util.Locale;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Base button. Its identity in requests comes from the resource key text, which is used both as
 * the value and as the destination name parameter.
 */
public class AbstractSelectionButton
  implements SelectionButton
{
  // Protected Constants

  /**
   * key into {@code PageInfo.getTabEventParams} or {@code PageInfo.getQueryParams} to retrieve the type of
   * event triggering the current action. Separate types exist for a selection
   * button. (well, there are no other types at this time)
   */
  protected static final String EVENT_KEY = "event"; //$NON-NLS-1$

  /**
   * Type indicator associated with this search to uniquely identify selection
   * button requests. The value must correspond to an event handler for the page
   * where the search is implemented.
   * @see #handleClickEvent(PageInfo, AbstractSearch)
   */
  public static final String SELECTION_BUTTON_EVENT_TYPE =
      "SelectionButtonEvent"; //$NON-NLS-1$

  /**
   * ID of the selected button. Use this key in {@code PageInfo.getTabEventParams}
   * or {@code PageInfo.getQueryParams} to retrieve the type of event triggering
   * the current action. Separate types exist for a selection button. Calling
   * {@code getName} returns this value. Also used to generate this button's
   * root URL.
   */
  public static final String SELECTION_BUTTON_NAME_KEY = "SelectionButtonName"; //$NON-NLS-1$

  // Private Fields
  private final ResourceKey   _buttonText;
  private final ResourceKey   _buttonDesc;
  private final String        _page;
  
  public AbstractSelectionButton(ResourceKey  buttonName, ResourceKey  shortDesc, String  page)
  {
    this._buttonText = buttonName;
    this._buttonDesc = shortDesc;
    this._page = page;
  }

  // Protected Methods
  
  protected ResourceKey getButtonNameResource()
  {
    return this._buttonText;
  }
  
  /** {@inheritDoc} */
  @Override
  public String getText(AbstractSearch search, Locale locale)
    throws LocalizedException
  {
    return this._buttonText.localize(locale);
  }
  
  /** {@inheritDoc} */
  @Override
  public String getShortDesc(AbstractSearch search, Locale locale)
    throws LocalizedException
  {
    // The short description is optional; without one it is null rather than localized.
    return (null == this._buttonDesc) ? null : this._buttonDesc.localize(locale);
  }
  
  /** {@inheritDoc} */
  @Override
  public String getName(AbstractSearch search) 
    throws LocalizedException
  {
    // Every instance returns the same name, so the request parameter key stays fixed and buttons
    // are told apart by their values.
    return SELECTION_BUTTON_NAME_KEY;
  }
  
  /** {@inheritDoc} */
  @Override
  public String getValue(AbstractSearch search) 
    throws LocalizedException
  {
    // This must equal the name value placed in getDestination, because the controller looks
    // buttons up by this value.
    return _buttonText.toString();
  }
  
  /** {@inheritDoc} */
  @Override
  public String getDestination(AbstractSearch search) 
    throws LocalizedException
  {
    // The destination carries the event type and the button value, which handleSearchEvent later
    // reads back by key.
    Hashtable tabEvent = new Hashtable();
    tabEvent.put(EVENT_KEY, AbstractSelectionButton.SELECTION_BUTTON_EVENT_TYPE);
    tabEvent.put(AbstractSelectionButton.SELECTION_BUTTON_NAME_KEY, _buttonText.toString());
    return PageUtil.getDestination(_page, null, tabEvent);
  }
  
  /** {@inheritDoc} */
  @Override
  public boolean isEnabled(AbstractSearch search)
    throws LocalizedException
  {
    return true;
  }
  
  /** {@inheritDoc} */
  @Override
  public boolean isRendered(AbstractSearch search)
    throws LocalizedException
  {
    return true;
  }
  
  /** {@inheritDoc} */
  @Override
  public PageForward handleClickEvent(
    final PageInfo        pageInfo,
    final AbstractSearch  search)
      throws LocalizedException
  {
    // The default handler only logs a warning; subclasses override this to act on a click.
    ProvisionContext.LOGGER.warn( //$NON-NLS-1$
      "No handleClickEvent implemented for , '"
        + _buttonText + "'");

    return null;  // No page transition if no handler.
  }
}
