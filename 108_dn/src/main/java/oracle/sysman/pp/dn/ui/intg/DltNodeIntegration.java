/*
 * Registers the delete-node pages with the servlet context's page handler manager at startup,
 * binding each page path to a new controller. destroy does nothing.
 */
package oracle.sysman.pp.dn.ui.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.pp.dn.ui.ctlrs.DeleteNodeCtlr;
import oracle.sysman.pp.dn.ui.ctlrs.DeleteNodeReviewCtlr;
import oracle.sysman.pp.dn.ui.ctlrs.SelectNodesCtlr;

public class DltNodeIntegration extends Integration 
{

  public void init(ServletContext context) 
  {
    PageHandlerManager phm = PageHandlerManager.getInstance(context);
    phm.setPageHandler("dn/DeleteNode", new DeleteNodeCtlr());
    phm.setPageHandler("dn/DeleteNodeReview", new DeleteNodeReviewCtlr());
    phm.setPageHandler("dn/SelectNodes", new SelectNodesCtlr());
  }

  public void destroy(ServletContext context)
  {
  }

}
