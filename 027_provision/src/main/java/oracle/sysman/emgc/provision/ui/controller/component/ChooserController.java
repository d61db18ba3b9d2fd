/*
 * Handles events for a chooser page backed by a ChooserContext. Search events go first to a
 * library tree browser controller along with the context's search. Then any named page button is
 * looked up, and its click handler may replace the next page the search produced. A search error
 * is shown as a page message and ends the request with null. Button errors are shown too, but the
 * request then still falls to the base handler when no next page is set.
 */
package oracle.sysman.emgc.provision.ui.controller.component;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.component.ChooserContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class ChooserController extends AbstractProvisioningPageHandler
{

	// -- Attributes -------------------------------------------------------------------------------
	/**
	 * Controller for the library tree browser
	 */
	private static final LibraryTreeBrowserController TREE_BROWSER_CONTROLLER = new LibraryTreeBrowserController();

	// -- Methods ----------------------------------------------------------------------------------
	protected PageForward handleEvent(final PageInfo pageInfo) throws IOException, ServletException
	{
		Map queryParams = pageInfo.getQueryParams();

		if (null == queryParams)
		{
			return super.handleEvent(pageInfo);
		}

		PageForward nextPage = null;
		ChooserContext page = ChooserContext.getChooserContext(pageInfo);

		/*
		 * Handle search events before processing a button.
		 */
		try
		{
			if (null != page)
			{
				// A button found below overwrites this result with its own return value, even a
				// null one.
				nextPage = TREE_BROWSER_CONTROLLER.handleSearchEvent(pageInfo, page.getSearch());
			}
		}
		catch (LocalizedException err)
		{
			page.setMessage(new PageMessageData(err));
			LOGGER.error("Search Error", err);
			// Returning null here skips both button handling and the base handler.
			return null;
		}

		// Determine what button has been clicked - and delegate the event to it.
		if (queryParams.containsKey("PageButtonName"))
		{
			String buttonName = (String) queryParams.get("PageButtonName");
			if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug("Process page button, " + buttonName);
			}
			// A missing chooser context is only logged here; the search call above is skipped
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
						LOGGER.warn("Button, '" + buttonName + "' not found on page, '" + page.getName() + "'");
					}
				}
				catch (LocalizedException err)
				{
					page.setMessage(new PageMessageData(err));
					LOGGER.error(err.getMessage(), err);
				}
			}
		}
		return (null == nextPage) ? super.handleEvent(pageInfo) : nextPage;
	}
}
