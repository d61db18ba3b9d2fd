package oracle.sysman.pp.dn.ui.ctlrs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.util.ScheduleResourceUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.dn.ui.DeleteNodeUtil;
import oracle.sysman.pp.dn.ui.beans.ReviewBean;
import oracle.sysman.pp.dn.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.dn.ui.databeans.RuntimeDataBean;

import org.apache.log4j.Category;

/**
 * Page Controller class to handle events for the "Review" Page of the Delete Node flow.
 * 
 */
public class DeleteNodeReviewCtlr extends DeleteNodeBaseCtlr
{

  /**
   * Event for back button clicked.
   */
  public static final String EVENT_BACK = "clickedBack";

  // Logger
  private static Category LOGGER = Category.getInstance(DeleteNodeReviewCtlr.class);

  /**
   * @param pageInfo
   *          pageInfo for the current request.
   * @return the review bean taken from the runtime data, with the schedule info set.
   */
  protected ReviewBean getReviewBean(PageInfo pageInfo)
  {
    LOGGER.debug("DeleteNodeReviewCtlr.getReviewBean : Method Entry");
    ReviewBean retBean = null;
    RuntimeDataBean runtimeData = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    // Get the runtimeData
    runtimeData = getRuntimeData(pageInfo);

    // Retrieve the Review data from the runtime data using the key to it
    retBean = (ReviewBean) runtimeData.getData(pageInfo.getServletRequest()).get("RUNTIME_BEAN_KEY_REVIEW_BEAN");
    // Set the Review data as attribute for the request
    request.setAttribute("REVIEW_BEAN", retBean);

    // The schedule bean is used without a null check, so runtime data must already carry one when
    // the review page is built.
    ProvCommonScheduleSegBean schdBean = runtimeData.getScheduleBean();

    // Set schedule info as the text right under 'When to Create' header.
    schdBean.getDurationType();
    String scheduleInfo = null;
    if (schdBean.getIsStartNowSelected())
    {
      // If IMMEDIATELY is selected, no need to fetch the info from the
      // schedule
      scheduleInfo = ScheduleResourceUtil.getScheduleResourceString(request, "IMMEDIATELY");
    }
    else
    {
      // Get the schedule and get the text information related to it
      Schedule schedule = runtimeData.getSchedule();
      ServletContext context = pageInfo.getServletContext();
      scheduleInfo = schedule.toString(request, context, "  ");
    }
    retBean.setScheduleInfo(scheduleInfo);
      
    // Anything other than "false" is treated as not Windows
    String _isNotWindows = runtimeData.getVariableVal("IS_NOT_WINDOWS");
    // Only a case-insensitive "false" means Windows; a null or any other value sets isNotWindows
    // to true.
    boolean isNotWindows = ((_isNotWindows != null) && _isNotWindows.equalsIgnoreCase("false")) ? false : true;
    retBean.setIsNotWindows(isNotWindows);
    
    LOGGER.debug("is this partial Deletion of Cluster ? " 
    				+ runtimeData.getVariableVal("PARTIAL_DELETION"));
    // The raw variable value, which may be null, is exposed to the page as it is.
    request.setAttribute("PARTIAL_DELETION", runtimeData.getVariableVal("PARTIAL_DELETION"));
    LOGGER.debug("DeleteNodeReviewCtlr.getReviewBean : Method Exit");
    return retBean;
  }

  @Override
  protected void initialisePageButtons(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Map to contain the UI data for the button
    Map uiDataMap = null;

    // Call to the parent method to initialize the common buttons
    super.initialisePageButtons(pageInfo);

    // Back Button
    uiDataMap = new HashMap();
    uiDataMap.put("rendered", "true");
    uiDataMap.put("disabled", "false");
    uiDataMap.put("eventValue", DeleteNodeReviewCtlr.EVENT_BACK);
    request.setAttribute("backButtonData", uiDataMap);

    // Review Button
    uiDataMap = new HashMap();
    uiDataMap.put("rendered", "false");
    uiDataMap.put("disabled", "false");
    request.setAttribute("reviewButtonData", uiDataMap);

    // Finish Button
    uiDataMap = new HashMap();
    uiDataMap.put("rendered", "true");
    uiDataMap.put("disabled", "false");
    uiDataMap.put("eventValue", "clickedSubmit");
    request.setAttribute("finishButtonData", uiDataMap);
  }

  @Override
  protected RuntimeDataBean buildRuntimeData(PageInfo pageInfo)
  {
    // Create a place-holder for all runtime data for this page.
    String pafInstanceID = null;

    // The instance ID is always null here, so this runtime data is not tied to any instance.
    return new RuntimeDataBean(pafInstanceID);
  }

  @Override
  protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    LOGGER.debug("\n\nDeleteNodeReviewCtlr.handleEvent : Method Entry");
    // Get the request from the pageInfo Object
    HttpServletRequest request = pageInfo.getServletRequest();

    // Page forward
    PageForward pageForward = null;

    // Get the map for the query params from the http request
    Map params = pageInfo.getQueryParams();

    // Log the query params
    printQueryParams(pageInfo);
    
    // Get the event and the source for this request
    String event = (String) params.get("event");
    String source = (String) params.get("source");

    // Set the event and source to empty if the same is retrieved as null
    event = (event == null ? "" : event);
    source = (source == null ? "" : source);
    LOGGER.debug("%%% Event for current request = " + event + " %%%");
    LOGGER.debug("%%% Source for current request = " + source + " %%%");

    // Only Back is handled on this page; every other event, including submit, goes to the base
    // controller.
    if (event.equals(DeleteNodeReviewCtlr.EVENT_BACK))
      pageForward = handleBackButtonClicked(pageInfo);
    else
      pageForward = super.handleEvent(pageInfo);

    LOGGER.debug("DeleteNodeReviewCtlr.handleEvent : Page forward = " + pageForward);
    LOGGER.debug("DeleteNodeReviewCtlr.handleEvent : Method Exit");

    // Set the selected targets data needed on the page UI
    SelectedTargetsBean sTgtsBean = getSelectedTgtsBean(pageInfo);
    // Set the selected beans as attribute for the request
    request.setAttribute("SEL_TAR_BEAN", sTgtsBean);

    return pageForward;
  }

  /**
   * Method to handle Back button clicked.
   * 
   * @param pageInfo
   *          pageInfo for the current request.
   * @return PageForward for the request.
   */
  private PageForward handleBackButtonClicked(PageInfo pageInfo)
  {
    PageForward pageForward = null;

    // The runtime bean in the session is reset before redirecting back, so the earlier page
    // rebuilds its state instead of reusing the review data.
    resetSessionDataMap(pageInfo,
                        "KEY_RUNTIME_BEAN");

    // Go back to the "Delete Node" page
    pageForward = DeleteNodeUtil.redirectPage(pageInfo.getServletRequest(),
                                              "dn/DeleteNode");

    return pageForward;
  }

  /*
   * Invoked before the page is rendered; gathers the review data needed on the page UI
   * and marks the selected targets as being reviewed.
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    LOGGER.debug("DeleteNodeReviewCtlr.prepareData : Method Entry");
    // Get the review bean data
    getReviewBean(pageInfo);
    SelectedTargetsBean sTgtsBean = getSelectedTgtsBean(pageInfo);
    // The review flag must be set before the base prepareData runs.
    sTgtsBean.setReview(true);
    LOGGER.debug("Setting Review to true on SelectedTargetsBean");

    LOGGER.debug("DeleteNodeReviewCtlr.prepareData : Method Exit");
    return super.prepareData(pageInfo);
  }

  @Override
  protected boolean doValidationForSubmitProc(PageInfo pageInfo)
  {
    // This flag is always true for "Review Page" as no further validation
    // is needed.
    return true;
  }
}
