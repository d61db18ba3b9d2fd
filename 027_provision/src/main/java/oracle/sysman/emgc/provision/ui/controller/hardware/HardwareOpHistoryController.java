/*
 * Controls the hardware operation history page. handleEvent first offers the event to the base
 * handler and returns any forward it produces. Otherwise it sends a PageButtonName parameter to
 * the matching button on the HardwareOpHistoryContext and reports failures as a page message. A
 * resulting forward to this page's own path is dropped. prepareData publishes a fresh HardwareData
 * under the "HardwareData" request attribute before the base preparation.
 */
package oracle.sysman.emgc.provision.ui.controller.hardware;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareData;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareOpHistoryContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class HardwareOpHistoryController
    extends AbstractProvisioningPageHandler
{
    private static final String  HARDWARE_DATA_KEY = "HardwareData";
    private HardwareData _hardwareData = null;

    protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
    {
      // Base handling wins: when it yields a forward, the button lookup below is skipped, and even
      // a forward to this same page is returned as is.
      PageForward nextPage = super.handleEvent(pageInfo);
      if (null != nextPage)
      {
        // always return if we get something
        return ( nextPage );
      }
      
      Map queryParams = pageInfo.getQueryParams();
      if (null != queryParams)
      {
        // Looked up once per request; it can be null, which only matters when a button event
        // arrives.
        HardwareOpHistoryContext page =
          HardwareOpHistoryContext.getChooserContext(pageInfo);
     
        if (queryParams.containsKey("PageButtonName"))
        {
          String buttonName = (String)queryParams.get("PageButtonName");
          if (LOGGER.isDebugEnabled())
          {
            LOGGER.debug("Process page button, " + buttonName);
          }
      
          if (null == page)
          {
            LOGGER.warn(
              "Received page button event, but there is no level-n page");
          }
          else
          {
            try
            {
              // An unknown button name leaves nextPage null, so the method returns null after the
              // warning.
              PageButton button = page.getPageButton(buttonName);
              if (null != button)
              {
                nextPage = button.handleClickEvent(page, pageInfo);
              }
              else
              {
                LOGGER.warn(
                  "Button, '" + buttonName + "' not found on page, '" +
                  page.getName() + "'");
              }
            }
            catch (LocalizedException err)
            {
              // The error is shown as a page message and nextPage stays null, so no forward is
              // returned.
              page.setMessage(new PageMessageData(err));
              LOGGER.error(err.getMessage(), err);
            }
          }
        }
      }
      if ( null != nextPage )
      {
          String nextPagePath = nextPage.getPath();
          if ( "provision/hardware/view_hardware_op_history".equals(nextPagePath) )
          {
              // the target is this page itself, so no forward is needed
              return null;
          }
          return nextPage;
      }
      return null;
    }
    
    protected PageForward prepareData(PageInfo pageInfo)
                              throws IOException, ServletException
    {
        _hardwareData = new HardwareData(pageInfo.getServletRequest().getContextPath(), pageInfo.getServletRequest().getServletPath());
    
        pageInfo.getServletRequest().setAttribute(HARDWARE_DATA_KEY , _hardwareData);
    
        return super.prepareData(pageInfo);
    }

}
