/*
 * Page handler for the top-level provisioning page that sends the request on to the page forward
 * supplied by the current subtab of the provisioning context.
 */
package oracle.sysman.emgc.provision.ui.controller;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;

class ProvisioningController extends AbstractProvisioningPageHandler
{
  /**
   * Method responsible for processing events on the page
   * 
   * @param pageInfo
   * @return PageForward
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    // The context comes from the parent handler's lookup for this request.
    ProvisionContext ctx = super.getProvisionContext(pageInfo);
    return ctx.getSubtab().getPageForward();
  }      
}
