/*
 * Handles events on the provision-assignment listing page and wires its schedule page segment. A
 * cancel page button resets the schedule to start now. A named selection button is looked up in
 * the page's search data and handles its own click. The base handler runs when no forward was
 * produced. Segment setup builds a PageInfo for the listing path from the raw request. It then
 * attaches the listing context's schedule bean to the schedule segment.
 */
package oracle.sysman.emgc.provision.ui.controller.assignment;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvModelRsrc;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.assignment.ProvisionAssignmentsContext;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Controller for the Provision Assignment Listing page. Handles the selection button and
 * cancel events and sets up the schedule page segment.
 * 
 */
public class ProvisionAssignmentController extends AbstractProvisioningPageHandler
{

  public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    PageForward nextPage = null;
    Map queryParams = pageInfo.getQueryParams();
    String selectionButton = null;
    if(queryParams != null )
    {
      selectionButton = (String)queryParams.get("SelectionButtonName");
      // The cancel button resets the schedule start type to now. This happens even when a
      // selection button was also posted.
      if(queryParams.size() > 0 && queryParams.containsKey("PageButtonName") && queryParams.get("PageButtonName").equals(ProvModelRsrc.LBL_CANCEL_BUTTON) )
      {
        ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
        ProvisionAssignmentsContext pageCtx = (ProvisionAssignmentsContext)ctx.getLevelOnePage();
        ScheduleSegmentBean sch  =pageCtx.getScheduleBean();
        sch.setStartType("now");       
      }      
    }
    // The selection button is found by the name posted in SelectionButtonName. A failure is shown
    // as a message on the listing page, and the base handler then runs.
    if(null != selectionButton && selectionButton.length() > 0 )
    {
      ProvisionContext ctx = getProvisionContext(pageInfo);
      ProvisionAssignmentsContext pageCtx = (ProvisionAssignmentsContext)ctx.getLevelOnePage();
      try {
        SelectionButton button = pageCtx.getSearchData().getSelectionButton(selectionButton);
        nextPage = button.handleClickEvent(pageInfo, pageCtx.getSearchData());
      }
      catch (LocalizedException err)
      {
        pageCtx.setMessage(new PageMessageData(err));
      }
    }
    return nextPage==null?super.handleEvent(pageInfo) : nextPage;
  }
  
  protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
  {
    // An event attribute that is already present is overwritten with a placeholder value. When the
    // attribute is absent it stays absent.
    if(request.getAttribute("event") != null)
    {
      request.setAttribute("event", "some_dummy_event");
    }
    String path = "provision/assignments/provision_assignment";
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    // A PageInfo for the fixed listing path is built from the request so the session's provision
    // context can be reached outside event handling.
    PageInfo pageInfo = new PageInfo(path, null, null ,context , request , null);
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    ProvisionAssignmentsContext pageCtx = (ProvisionAssignmentsContext)ctx.getLevelOnePage();
    ScheduleSegmentBean sch  =pageCtx.getScheduleBean();
    // Binding the listing context's schedule bean to SCHEDULE_SEGMENT makes the segment show and
    // edit that same schedule, including the start-now reset done on cancel.
    PageSegmentContext psc = getPageSegmentContext(request,"SCHEDULE_SEGMENT",null);
    psc.setPageSegmentBean(sch);
  }
 
}
