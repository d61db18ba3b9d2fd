/*
 * Handles wizard navigation for provisioning pages. When a request is a goto event from the
 * Navigation source carrying a value, it applies the form input to the current wizard and then
 * moves it to its prior or next step, staying on the same page. Any other request, including one
 * without query parameters, goes to the parent handler.
 */
package oracle.sysman.emgc.provision.ui.controller;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.AbstractWizardContext;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class WizardController extends AbstractProvisioningPageHandler
{  
  private static final String GOTO_EVENT_TYPE = "goto";
  private static final String SOURCE_KEY = "source";
  private static final String VALUE_KEY = "value";

  /**
   * Method responsible for processing events on the page
   * 
   * @param pageInfo
   * @return PageForward
   * @throws ServletException 
   * @throws IOException 
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    Map queryParams = pageInfo.getQueryParams();
    if(null == queryParams)
    {
      return super.handleEvent(pageInfo);
    }

    String eventType = getEventType(queryParams);
    String source = (String) queryParams.get(SOURCE_KEY);

    if (GOTO_EVENT_TYPE.equals(eventType) && "Navigation".equals(source)
      && queryParams.containsKey(VALUE_KEY))
    {
      ProvisionContext ctx = getProvisionContext(pageInfo);
      
      AbstractWizardContext wizardPage = (AbstractWizardContext) ctx.getLevelOnePage();
      String indexValue = (String) queryParams.get(VALUE_KEY);
      // The value is 1-based while the wizard works with 0-based indexes: value "3" gives newIndex
      // 2. A non-numeric value throws NumberFormatException, which the catch below does not
      // handle.
      int newIndex = Integer.parseInt(indexValue) - 1;
      
      try
      {
        // Form input is applied first in both directions; if it throws, neither move happens.
        wizardPage.setFormValues(pageInfo);
        // An index that is neither before nor after the current step leaves the wizard where it
        // is, once the values are applied.
        if (wizardPage.isPriorStep(newIndex))
        {
          wizardPage.gotoPriorStep();
        }
        else if (wizardPage.isSubsequentStep(newIndex))
        {        
          // Only a forward move needs valid values; a LocalizedException here blocks gotoNextStep.
          wizardPage.assertValidFormValues();
          wizardPage.gotoNextStep();
        }
      }
      catch (LocalizedException err)
      {
        if (LOGGER.isDebugEnabled())
        {
          LOGGER.debug("Error setting form values on wizard page", err);
        }
        // The error is shown as a page message instead of propagating.
        wizardPage.setMessage(new PageMessageData(err));
      }
      return null; // stay on the current page.
    }
    else
    {
      return super.handleEvent(pageInfo);
    }
  }
}
