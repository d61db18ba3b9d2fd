/*
 * Handles three kinds of request on the clone-source selection page, tested in order. A non-empty
 * PageButtonName runs that button from the SelectCloneSourceContext. A "goto" event sets the
 * context's value from the "value" parameter. A "go_search" event refreshes the homes list through
 * the provision context's connection, using the searchCol and searchVal parameters. Failures in
 * each branch are logged instead of thrown, and only the button branch also sets a page message.
 * Unless a button returns a forward, the superclass's handleEvent produces the result.
 */
package oracle.sysman.emgc.provision.ui.controller.component;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.SelectCloneSourceContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * SelectCloneSourceController handles events (buttons & links) for the select clone source page.
 */
public class SelectCloneSourceController extends AbstractProvisioningPageHandler
{
	/**
	 * Event type sent by the search box's Go button.
	 */
	private static final String EVENT_TYPE_GO_SEARCH = "go_search";
	
  /**
   * Handle action events generated from any render of the page.
   */
	@Override
	public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException 
  {
    Map queryParams = pageInfo.getQueryParams();
    if (null == queryParams)
    {
      return super.handleEvent(pageInfo);
    }

    PageForward nextPage = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    SelectCloneSourceContext page = SelectCloneSourceContext.getSelectCloneSourceContext(pageInfo);
    String sEvent = getEventType(queryParams);
    String sPageBtnName = (String) queryParams.get("PageButtonName");
    // An empty button name counts as no button, so the goto and search events below still get
    // checked.
    if ((sPageBtnName != null) && (!sPageBtnName.equals("")))
    {
      // ============================
      // Managing button event
      // ============================
      String buttonName = (String) queryParams.get("PageButtonName");
      if (LOGGER.isDebugEnabled())
        LOGGER.debug("Process page button, " + buttonName);

      if (null == page)
      {
        // should probably throw an error, invalid state
    	  LOGGER.warn("Received page button event, but there is no level-n page on the request");
      }
      else
      { // find the button in the page context, tell it to execute
        try
        {
          PageButton button = page.getPageButton(buttonName);
          if (null != button)
            nextPage = button.handleClickEvent(page, pageInfo);
          else
            LOGGER.warn("Button, '" + buttonName + "' not found on page, '" + page.getName() + "'");
          
        }
        catch (LocalizedException err)
        {
          page.setMessage(new PageMessageData(err));
          LOGGER.error(err.getMessage(), err);
        }
      }
    }
    else if ( (sEvent != null) && (sEvent.equals("goto")) )
    {
        // ============================
        // Managing link event on page nav
        // ============================
    	int nValue = 0;
      // For example "3" sets the value to 3, while a missing or non-numeric value such as "abc"
      // leaves nValue at 0, so the page is still set to 0.
      String sValueParam = (String) queryParams.get("value");
      
      if (sValueParam != null)
      {
          try
          {
        	  nValue = Integer.parseInt(sValueParam);
          }
          catch(NumberFormatException nfe)
          {
              LOGGER.error(nfe);
          }
      }
      
      // The value is applied only when a page context exists on the request.
      if (null != page)
        page.setValue(nValue);
      
    }
    else if ( (sEvent != null) && (sEvent.equals(EVENT_TYPE_GO_SEARCH)) && (null != page) )
    {
    	// ============================
    	// Managing search event on search box (go button)
    	// ============================
    	ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    	// Both search parameters are passed on unchecked and may be null when absent; this branch
    	// runs only when a page context exists.
    	String sSearchVal = (String) queryParams.get("searchVal");
    	String sSearchCol = (String) queryParams.get("searchCol");
    	try
    	{
    		page.updateHomesList(ctx.getConnection(), request, sSearchCol, sSearchVal);
    	}
    	catch (SQLException se)
    	{
    		// Search failures are only logged: no page message is set, so the user is not told the
    		// search failed.
    		LOGGER.error(se.getMessage(), se);
    	}
    	catch (LocalizedException le)
    	{
    		LOGGER.error(le.getMessage(), le);
    	}
    	
    }

    // The goto and search branches never set nextPage, so they always end with the superclass
    // result.
    return (null == nextPage) ? super.handleEvent(pageInfo) : nextPage;
  }

}
