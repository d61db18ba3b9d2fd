/*
 * Handles requests for the retry-assignment page, whose state is the RetryAssignmentsContext held
 * as the provision context's level-one page. handleEvent resets the schedule to start now when
 * cancel is pressed and removes selected hardware rows on the remove event. Other events go to the
 * base handler. populatePageSegmentBeans binds that same context's schedule bean to the schedule
 * segment, so the segment and handleEvent share one bean.
 */
package oracle.sysman.emgc.provision.ui.controller.assignment;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.ProvModelRsrc;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.assignment.RetryAssignmentsContext;

public class RetryAssignmentController extends AbstractProvisioningPageHandler
{
   /**
    * Event type that removes the selected rows from the hardware server table.
    */
   public static final String REMOVE_HARDWARE_EVENT = "removeHardware";
   
   public PageForward handleEvent(PageInfo pageInfo)
         throws IOException, ServletException
   {
      PageForward nextPage = null;
      Map queryParams = pageInfo.getQueryParams();
      // A request without query parameters gets null here and never reaches the base handler.
      if (queryParams == null || queryParams.size() == 0)
         return null;
      String eventType = getEventType(queryParams);
      String selectionButton = null;
      
      if (queryParams != null)
      {
         selectionButton = (String)queryParams.get("SelectionButtonName");
         if(queryParams != null && 0<queryParams.size())
         {
            if(queryParams.containsKey("PageButtonName"))
            {
               // Cancel is found by comparing the button name with the resource label; the start
               // type goes back to "now" and processing continues instead of returning.
               if(queryParams.get("PageButtonName").equals(ProvModelRsrc.LBL_CANCEL_BUTTON))
               {
                  ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
                  RetryAssignmentsContext pageCtx = (RetryAssignmentsContext) ctx.getLevelOnePage();
                  ScheduleSegmentBean sch = pageCtx.getScheduleBean(); 
                  sch.setStartType("now");  
               }
            }
         }
      }
      
      ProvisionContext ctx = getProvisionContext(pageInfo);
      RetryAssignmentsContext pageCtx = (RetryAssignmentsContext) ctx.getLevelOnePage();
      
      if(REMOVE_HARDWARE_EVENT.equals(eventType))
       {

        // The selected indices go straight to the table, and null is returned, so the base handler
        // is skipped for this event.
        int[] selectedIndices = getSelectedHardwaresIndices(pageInfo);
        pageCtx.getHardwareServerTable().removeHardwareServer(selectedIndices);
        return null;
        
       }
      // nextPage is never assigned above, so every event reaching here goes to the base handler.
      return nextPage == null ? super.handleEvent(pageInfo):  nextPage; 
    
   }
   
   /**
    * Reads the selection of the table named "hardwareTable" from the request parameters, so the
    * name must match the table on the page.
    */
   private int[] getSelectedHardwaresIndices(PageInfo pageInfo)
   {
      ServletRequestDataSet dataSet = new ServletRequestDataSet(pageInfo
            .getServletRequest(), "hardwareTable");
      if(dataSet != null)
      {
         return SelectionUtils.getSelectedIndices(dataSet);
      }
      return null;
   }
   
   protected void populatePageSegmentBeans(HttpServletRequest request,
   boolean allowPrivateCache)
   {
      
      // An event attribute already on the request is replaced by a placeholder; when none is set
      // it stays absent.
      if (request.getAttribute("event") != null) {
         request.setAttribute("event", "some_dummy_event");
      }
      
   String path = "provision/assignments/retry_assignment";
   HttpSession session = request.getSession();
   ServletContext context = session.getServletContext();
   // Only the request is passed in, so a PageInfo for the retry-assignment path is built to look
   // up the provision context.
   PageInfo pageInfo = new PageInfo(path, null, null, context, request, null);
   
   ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
   RetryAssignmentsContext pageCtx = (RetryAssignmentsContext) ctx.getLevelOnePage();
   ScheduleSegmentBean sch = pageCtx.getScheduleBean(); 

   // Bind the page's schedule bean to the schedule segment
   PageSegmentContext psc = getPageSegmentContext(request,
   "SCHEDULE_SEGMENT", null);
   psc.setPageSegmentBean(sch);

   }
}
