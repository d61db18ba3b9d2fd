package oracle.sysman.emgc.provision.ui.model.search;

import java.util.Map;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Simple search and advanced search controller.  Depending on 
 * the specific manner in which a given trigger event is processed,
 * subclasses may simply override the appropriate event handler.
 * <p>
 * Current events which may be handled by this class are:
 * <ul>
 *   <li>selection button
 * </ul>
 * <b><i>Extending {@code AbstractSearchController}</i></b><p>
 * 
 * Subclasses should never add accessor methods for retrieving advanced
 * search object components.  This class provides access to all components
 * and value setting as appropriate.
 * <p>
 * Extend this class to provide additional actions or behavior not 
 * available via this class.
 * Such behavior might be as simple as managing view state data if
 * this data is somehow more convenient when provided by the controller 
 * itself.
 */
public class AbstractSearchController
{
  // Protected Constants

  /**
   * key into {@code PageInfo.getTabEventParams} or {@code PageInfo.getQueryParams} 
   * to retrieve the type of event triggering the current action.  Separate
   * types exist for a selection button.  (well, there are no other 
   * types at this time)
   */
  protected static final String EVENT_TYPE_KEY = "event"; //$NON-NLS-1$

  // Protected Constructors
  protected AbstractSearchController()
  {
  }

  // Public Methods

  /**
   * Identifies the appropriate event handling process to invoke for the
   * given search.  Currently one search event type is supported:
   * <ul>
   *   <li>selection button
   * </ul>
   * 
   * @param pageInfo current {@code PageInfo} instance.
   * @param search search data object.
   * @return the next page (or current page if a refresh is appropriate).
   *   May answer {@code null} if the next page is to be provided through
   *   a mechanism other than the <code>PageForward</code>.
   * @throws LocalizedException if unable to perform the necessary
   *   operations.
   */
  public PageForward handleSearchEvent(
    PageInfo       pageInfo,
    AbstractSearch search)
      throws LocalizedException
  {
    if (ProvisionContext.LOGGER.isDebugEnabled())
      ProvisionContext.LOGGER.debug("AbstractSearchController.handleSearchEvent"); //$NON-NLS-1$

    PageForward nextPage = null;

    // Without query parameters there is no event to handle and the method returns null.
    Map queryParams = pageInfo.getQueryParams();
    if (null == queryParams)
      return nextPage;

    // The button name taken from the request is later compared with each button's getValue. An
    // empty value is treated as no click.
    String selectionButtonName = (String)queryParams.get(AbstractSelectionButton.SELECTION_BUTTON_NAME_KEY);
    if ((null != selectionButtonName) && (selectionButtonName.length() > 0))
    {
      if (ProvisionContext.LOGGER.isDebugEnabled())
        ProvisionContext.LOGGER.debug( //$NON-NLS-1$
          "AbstractSearchController: Selection button clicked, '"
            + selectionButtonName + "'");

      SelectionButton button = search.getSelectionButton(selectionButtonName);
      // An unknown button name is logged as a warning, and null is returned so the current page
      // stays.
      if (null == button)
      {
        ProvisionContext.LOGGER.warn( //$NON-NLS-1$
          "AbstractSearchController: Selection button, '"
            + selectionButtonName + "', not found for " + search); //$NON-NLS-1$
      }
      else
      {
        // Handling is passed to the button itself; any LocalizedException propagates to the
        // caller.
        nextPage = button.handleClickEvent(pageInfo, search);
      }
    }

    return nextPage;
  }
}
