package oracle.sysman.emgc.provision.ui.controller.hardware;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareChooserContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Controller for resource (hardware) chooser.
 *
 */

public class HardwareChooserController
    extends AbstractProvisioningPageHandler
{
    
    private static final HardwareTableSearchController HARDWARE_SEARCH_CONTROLLER =  new HardwareTableSearchController();
    private static final String DO_SIMPLE_SEARCH_KEY = "doSimpleSearch";
    private static final String DO_ADV_SEARCH_KEY = "doAdvSearch";
    
    protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
    {
    Map queryParams = pageInfo.getQueryParams();
    
    
    // Without any query parameters there is no event to handle, so the page is simply redisplayed.
    if ( null == queryParams ||
        0 == queryParams.size() )
    {
        // No query parameters, no button or action event
        return null;
    }
    PageForward nextPage = null;
    
    HardwareChooserContext page =
    (HardwareChooserContext)AbstractPageContext.getPageContext(pageInfo);
    if (null != page)
    {
    // The table selection is taken from the submitted form before the event is looked at, because
    // the update below depends on it.
    page.getSearch().setSelectionFromFormSubmission( pageInfo );
    
    // A search event clears the selected hardware,
    // any other event saves the current selection
    String event = getEventType(queryParams);
    // A new search invalidates the previous selection. Any other event keeps the current
    // selection, so it survives paging and navigation.
    if ( DO_SIMPLE_SEARCH_KEY.equals (event ) || DO_ADV_SEARCH_KEY.equals (event))
    {
        page.clearSelectedHardwares();
    }
    else
    {
        page.updateSelectedHardwareUrns(); //update the selection before we move on to the update page
    }
    
    // Handle as simple search.
    try
    {
        // Every event passes through the search controller, not only search events. The selection
        // index is set back to -1 afterwards so a stale row is not applied on the next request.
        nextPage = HARDWARE_SEARCH_CONTROLLER.handleSearchEvent( pageInfo, page.getSearch() );
        // Reset the search selection
        page.getSearch().setSelection( -1 );
    }
    // if something goes awry, display the error and stay
    // on this page (with the search criteria we just attempted)
    catch ( LocalizedException err )
    {
        // On a search error, null keeps the user on this page with the criteria they just tried.
        page.setMessage( new  PageMessageData ( err ) );
        LOGGER.error("Search Error", err);
        return null;
    }
    }
    
    // handle a page button event
    if ( queryParams.containsKey("PageButtonName") )
    {
        String buttonName = (String) queryParams.get("PageButtonName");
        if (LOGGER.isDebugEnabled())
        {
        LOGGER.debug("Process page button, " + buttonName);
        }
    
        // A missing context is only logged here; the calls above that dereference it are skipped
        // for it.
        if (null == page)
        {
        LOGGER.warn("Received page button event, but there is no level-n page on the request");
        }
        else
        {
        try
        {
            PageButton button = page.getPageButton(buttonName);
            if (null != button)
            {
            nextPage = button.handleClickEvent(page, pageInfo);
            }
            else
            {
            LOGGER.warn("Button, '" + buttonName + "' not found on page, '"
                + page.getName() + "'");
            }
        }
        catch (LocalizedException err)
        {
            page.setMessage(new PageMessageData(err));
            LOGGER.error(err.getMessage(), err);
        }
        }
    }
    // On a goto event, the saved selection is restored into the new page of results so earlier
    // choices stay checked.
    if ( null != page && "goto".equals( getEventType(queryParams) ) )
    {
        page.updateSearchResultsWithSavedSelection(); //restore the selection as we navigate to this page
    }
    return ( nextPage );
    }
}
