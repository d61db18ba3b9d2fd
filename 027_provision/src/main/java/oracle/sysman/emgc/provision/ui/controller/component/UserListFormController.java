/*
 * Dispatches page-button clicks on a MapPageContext-backed user list form. The button named in
 * PageButtonName is looked up in the page context, and its click handler supplies the next page.
 * Missing query parameters, a missing context, an unknown button or a LocalizedException all leave
 * the forward null, and the superclass's handleEvent then provides the result.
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
import oracle.sysman.emgc.provision.ui.model.search.table.MapPageContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class UserListFormController extends AbstractProvisioningPageHandler
{

  /**
   * Handle action events generated from any render of the page.
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    Map queryParams = pageInfo.getQueryParams();
    if (null == queryParams)
    {
      return super.handleEvent(pageInfo);
    }

    PageForward nextPage = null;
    MapPageContext page = MapPageContext.getMapPageContext(pageInfo);
    // The key only has to be present, so a null or empty button name still reaches getPageButton
    // and, if unmatched, is logged as not found.
    if (queryParams.containsKey("PageButtonName"))
    {
      String buttonName = (String) queryParams.get("PageButtonName");
      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Process page button, " + buttonName);
      }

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
          // The error is shown on the page and logged, and handling falls through to the
          // superclass because nextPage stays null.
          page.setMessage(new PageMessageData(err));
          LOGGER.error(err.getMessage(), err);
        }
      }
    }

    return (null == nextPage) ? super.handleEvent(pageInfo) : nextPage;
  }
  
 
}
