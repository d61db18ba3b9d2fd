package oracle.sysman.vt.central.ui.request;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.ui.request.region.VtRequestBean;

/**
 * Model that calls the virtualisation service APIs to Delete the selected
 * Requests
 * 
 */
public class DeleteRequestModelBean
{

     private static Logger m_log = Logger.getLogger(DeleteRequestModelBean.class);

     // list of requests to be deleted
     private List<VtRequestBean> toDeleteRequests = new ArrayList<VtRequestBean>();

     // list of successfully deleted requests is_showing as popup
     private String succDeletedRequestsstr = "";

     private String ex1013DeletedRequestsstr = "";

     private String ex1016DeletedRequestsstr = "";

     private String ex1015DeletedRequestsstr = "";

     private String ex1009DeletedRequestsstr = "";

     private boolean showSuccRes = false;

     private boolean show1013ExRes = false;

     private boolean show1016ExRes = false;

     private boolean show1015ExRes = false;

     private boolean show1009ExRes = false;

    // size of the popup to be shown
     private String resPopupInlineStyle = "";

    /**
     * Sorts each request name into one HTML list by its status: "Successful" (any case) or one of
     * the codes 1013, 1016, 1015, 1009. A name whose status matches none of these appears in no
     * list. Each list is always wrapped in ul tags, so an empty map yields "<ul></ul>" for every
     * list and sets no flag.
     */
    public void showPopupMsg(Map<String, String> requestDeletedStatus)
     {
          String requestDeletedSuccess = "Successful";

          StringBuilder succDeletedRequestssb = new StringBuilder("<ul>");
          StringBuilder ex1013DeletedRequestssb = new StringBuilder("<ul>");
          StringBuilder ex1016DeletedRequestssb = new StringBuilder("<ul>");
          StringBuilder ex1015DeletedRequestssb = new StringBuilder("<ul>");
          StringBuilder ex1009DeletedRequestssb = new StringBuilder("<ul>");

          int succNum = 0, ex1013Num = 0, ex1016Num = 0, ex1015Num = 0, ex1009Num = 0;

          // Entries come in HashMap order, so the order of names within a list is not the order of
          // deletion.
          Set<Map.Entry<String, String>> reqdeletedstatus = requestDeletedStatus.entrySet();

          for (Map.Entry<String, String> eachdeletedstatus : reqdeletedstatus)
          {
               // A null status value would throw here; deleteRequests never stores null values.
               if (eachdeletedstatus.getValue().equalsIgnoreCase(requestDeletedSuccess))
               {
                    succNum++;

                    succDeletedRequestssb.append("<li>");

                    succDeletedRequestssb.append(eachdeletedstatus.getKey());

                    succDeletedRequestssb.append("</li>");

               }

               else if (eachdeletedstatus.getValue().equalsIgnoreCase("1013"))
               {
                    ex1013Num++;

                    ex1013DeletedRequestssb.append("<li>");

                    ex1013DeletedRequestssb.append(eachdeletedstatus.getKey());

                    ex1013DeletedRequestssb.append("</li>");
               }

               else if (eachdeletedstatus.getValue().equalsIgnoreCase("1016"))
               {
                    ex1016Num++;

                    ex1016DeletedRequestssb.append("<li>");

                    ex1016DeletedRequestssb.append(eachdeletedstatus.getKey());

                    ex1016DeletedRequestssb.append("</li>");

               }

               else if (eachdeletedstatus.getValue().equalsIgnoreCase("1015"))
               {
                    ex1015Num++;

                    ex1015DeletedRequestssb.append("<li>");

                    ex1015DeletedRequestssb.append(eachdeletedstatus.getKey());

                    ex1015DeletedRequestssb.append("</li>");
               }

               else if (eachdeletedstatus.getValue().equalsIgnoreCase("1009"))
               {
                    ex1009Num++;

                    ex1009DeletedRequestssb.append("<li>");

                    ex1009DeletedRequestssb.append(eachdeletedstatus.getKey());

                    ex1009DeletedRequestssb.append("</li>");

               }

          }

          succDeletedRequestssb.append("</ul>");

          ex1013DeletedRequestssb.append("</ul>");

          ex1016DeletedRequestssb.append("</ul>");

          ex1015DeletedRequestssb.append("</ul>");

          ex1009DeletedRequestssb.append("</ul>");

          this.succDeletedRequestsstr = succDeletedRequestssb.toString();

          this.ex1013DeletedRequestsstr = ex1013DeletedRequestssb.toString();

          this.ex1016DeletedRequestsstr = ex1016DeletedRequestssb.toString();

          this.ex1015DeletedRequestsstr = ex1015DeletedRequestssb.toString();

          this.ex1009DeletedRequestsstr = ex1009DeletedRequestssb.toString();

          // The show flags are reset on each call, so only groups with a request in the latest
          // run are shown.
          this.showSuccRes = false;
          this.show1013ExRes = false;
          this.show1016ExRes = false;
          this.show1015ExRes = false;
          this.show1009ExRes = false;
          if (succNum > 0)
          {

               this.showSuccRes = true;

          }

          if (ex1013Num > 0)
          {

               this.show1013ExRes = true;

          }

          if (ex1016Num > 0)
          {

               this.show1016ExRes = true;

          }

          if (ex1015Num > 0)
          {

               this.show1015ExRes = true;

          }

          if (ex1009Num > 0)
          {

               this.show1009ExRes = true;

          }

     }

     /**
      * Holds the caller's list as is, not a copy; the view bean sets null after each delete, which
      * the getters and the popup sizing must tolerate.
      */
     public void setToDeleteRequests(List<VtRequestBean> toDeleteRequests)
     {
          this.toDeleteRequests = toDeleteRequests;
          if (toDeleteRequests != null)
          {
               this.resPopupInlineStyle = "";
          }
     }

     public List<VtRequestBean> getToDeleteRequests()
     {
          return this.toDeleteRequests;
     }

     // UI will call this method to delete the selected request
     // and gets back the deletion status of each request by name
     public Map<String, String> processDeleteRequest(List<VtRequestBean> selectedRequests) throws Exception
     {

          // The virtualization context is bound to this request's connection and user before any
          // service call; deleteRequests binds it again itself, so it also works when called on
          // its own.
          EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
          Connection conn = ctx.getConnection();
          VirtualizationContext.setContext(conn, ctx.getEMUser(), ctx.getLocale());
          Map<String, String> requestDeletedStatus = new HashMap<String, String>();
          // Statuses are keyed by request name, so two selected requests with the same name leave
          // only the status of the later one.
          deleteRequests(selectedRequests, requestDeletedStatus);
          return requestDeletedStatus;
     }

     /**
      * Delete the list of requests passed as the parameter by calling the
      * virtualization service APIs.
      * Populates the success/failure status in the parameter.
      * 
      * @param toDeleteRequests
      * @param requestDeletedStatus
      */

     private void deleteRequests(List<VtRequestBean> toDeleteRequests, Map<String, String> requestDeletedStatus)
               throws RequestMgmtException, Exception
     {

          String reqName = null;

          EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
          Connection conn = ctx.getConnection();
          VirtualizationContext.setContext(conn, ctx.getEMUser(), ctx.getLocale());
          String requestDeletedSuccess = "Successful";

          RequestManager reqMgr = RequestManager.getInstance();
          // The context is already bound and the manager fetched before this check, so a null or
          // empty list returns with nothing deleted and the status map left empty.
          if (toDeleteRequests == null || toDeleteRequests.isEmpty())
          {
               return;
          }

          // iterate through the list to get each and every request to delete
          for (VtRequestBean bean : toDeleteRequests)
          {

               reqName = bean.getReqName();

               try
               {
                    // Each request is committed or rolled back on its own, so one failure does not
                    // undo deletions that already succeeded.
                    reqMgr.deleteRequest(bean.getReqId());

                    requestDeletedStatus.put(reqName, "Successful");

                    // commit for delete
                    conn.commit();
               }
               catch (RequestMgmtException e)
               {
                    m_log.fine(e.getMessage());
                    conn.rollback(); // rollback if the delete fails
                    // The service error code becomes the status, which showPopupMsg groups as
                    // 1013, 1016, 1015 or 1009; any other code is shown in no list.
                    requestDeletedStatus.put(reqName, String.valueOf(e.getErrorCode()));
               }
               catch (Exception e)
               {
                    m_log.fine(e.getMessage());
                    conn.rollback(); // rollback if any exception occurs
                    // Any non-service failure is reported under 1009, the same group as a service
                    // error with that code.
                    requestDeletedStatus.put(reqName, "1009");
               }
          }

     }

	/**
    * @return Gets the popup size based on number of request that needs to be
    *         deleted.
    */
     public String getResPopupInlineStyle()
     {
          // The style is computed once per selection and cached until a new selection is set.
          // One or no request gives 80px height, two give 100px, three or more give
          // 150px.
          if (resPopupInlineStyle == null || resPopupInlineStyle.isEmpty())
          {
               List<VtRequestBean> selectedRequests = getToDeleteRequests();
               if (selectedRequests != null && !selectedRequests.isEmpty())
               {
                    int selectedRequestsNum = selectedRequests.size();
                    if (selectedRequestsNum == 1) // Single row selection
                    {
                         resPopupInlineStyle = "height:80.0px; width:600px; padding:5.0px";
                    }
                    else if (selectedRequestsNum == 2) // Two rows selection
                    {
                         resPopupInlineStyle = "height:100.0px; width:600px; padding:5.0px";
                    }
                    else
                    // More than 2 rows selection
                    {
                         resPopupInlineStyle = "height:150.0px; width:600px; padding:5.0px";
                    }
               }
               else
               {
                    resPopupInlineStyle = "height:80.0px; width:600px; padding:5.0px";
               }
          }
          return resPopupInlineStyle;
     }

    /**
      * @return Successful deleted requests
      */

     public String getSuccDeletedRequestsstr()
     {
          return succDeletedRequestsstr;
     }

     public String getEx1013DeletedRequestsstr()
     {
          return ex1013DeletedRequestsstr;
     }

     public String getEx1016DeletedRequestsstr()
     {
          return ex1016DeletedRequestsstr;
     }

     public String getEx1015DeletedRequestsstr()
     {
          return ex1015DeletedRequestsstr;
     }

	/**
    * internal error
    * 
    * @return
    */
     public String getEx1009DeletedRequestsstr()
     {
          return ex1009DeletedRequestsstr;
     }

    /**
     * @return whether the successfully deleted requests are shown in the
     *         popup.
     */

     public boolean isShowSuccRes()
     {

          return showSuccRes;

     }

	/**
    * @return whether the failed requests of this error code are shown in the popup.
    */

     public boolean isShow1013ExRes()
     {

          return show1013ExRes;

     }

     public boolean isShow1016ExRes()
     {

          return show1016ExRes;

     }

     public boolean isShow1015ExRes()
     {

          return show1015ExRes;

     }

     public boolean isShow1009ExRes()
     {

          return show1009ExRes;

     }

}
