/*
 * Handles events for the adapter map form, whose state is a MapPageContext found from the request.
 * A bonding-toggle event is handled first: the isBonding query value goes to the map data object,
 * and success ends the request with null. Otherwise the page button named in the query is looked
 * up on that context, and its click handler picks the next page. Errors from either step become a
 * page message and are logged, and with no next page the base handler takes over.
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
import oracle.sysman.emgc.provision.ui.model.search.table.AdapterMapDataObject;
import oracle.sysman.emgc.provision.ui.model.search.table.MapPageContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class AdapterMapFormController extends AbstractProvisioningPageHandler
{

	/**
	 * Toggle instuction identifier - to bonding mechanism
	 */
	private static final String TOGGLE_BODNING_MECHANISM_KEY = "toggleBondingMechanism";

	/**
	 * Bonding status flag
	 */
	private static final String IS_BONDING_KEY = "isBonding";

	protected PageForward handleEvent(final PageInfo pageInfo) throws IOException, ServletException
	{
		Map queryParams = pageInfo.getQueryParams();
		if (null == queryParams)
		{
			return super.handleEvent(pageInfo);
		}
		PageForward nextPage = null;
		MapPageContext page = MapPageContext.getMapPageContext(pageInfo);
		String eventType = null;

		/*
		 * Handle component events before processing a button.
		 */
		String bondValue = null;
		if (null != queryParams)
		{
			eventType = getEventType(queryParams);
			// A toggle without a map page is only logged and then falls through to button
			// handling.
			if (TOGGLE_BODNING_MECHANISM_KEY.equals(eventType) && null == page)
			{
				LOGGER.warn("Received bonding toggle event, but there is no level-n page on the request");
			}
			else if (TOGGLE_BODNING_MECHANISM_KEY.equals(eventType))
			{
				bondValue = (String) queryParams.get(IS_BONDING_KEY);
				try
				{
					((AdapterMapDataObject) page.getMapDataObject()).setBondingParams(bondValue);
					return null;
				}
				catch (LocalizedException err)
				{
					page.setMessage(new PageMessageData(err));
					LOGGER.error(err.getMessage(), err);
				}
			}
		}

		// Determine what button has been clicked - and delegate the event to it.
		if (queryParams.containsKey("PageButtonName"))
		{
			String buttonName = (String) queryParams.get("PageButtonName");
			if (LOGGER.isDebugEnabled())
			{
				LOGGER.debug("Process page button, " + buttonName);
			}
			if (null == page)
			{
				LOGGER.warn("Received page button event, but there is no level-n page on the request");
			}
			else
			{
				try
				{
					PageButton button = page.getPageButton(buttonName);
					// An unknown button name is only logged, leaving nextPage null so the base
					// handler runs.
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
