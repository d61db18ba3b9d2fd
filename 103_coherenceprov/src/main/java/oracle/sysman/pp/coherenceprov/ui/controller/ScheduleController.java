package oracle.sysman.pp.coherenceprov.ui.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvScheduleSegmentBean;

import org.apache.log4j.Category;

/**
 * Wizard page controller for the schedule step. The schedule bean lives in the session under
 * "CoherenceScheduler_" so it survives across requests of the wizard.
 */
public class ScheduleController extends CoherenceProvBasePageHandler {


  private static final Category LOGGER = Category.getInstance(ScheduleController.class);

  @Override
  protected void initializeHelpTopicLink(HttpServletRequest request) {

    setHelpTopic(request, "paf_cs_coherence_schedule_page");

  }

  @Override
  protected PageForward handleEvent(PageInfo pageInfo)
  throws IOException, ServletException {

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    CoherenceProvScheduleSegmentBean schedulerBean = null;
    ProvCommonUtil.getProperty(pageInfo, "proc_guid");

    // Get the event that caused the request, followed by the event source.
    String eventName = request.getParameter("event");
    String source = request.getParameter("source");
    // This may be null if prepareData has not yet run in this session. Schedule events are then
    // ignored rather than created here.
    schedulerBean = (CoherenceProvScheduleSegmentBean) session.getAttribute("CoherenceScheduler_");
    eventName = request.getParameter("event");
    LOGGER.debug("eventName is " + eventName);
    if (eventName != null) {
      // Check if the event was a schedule event, such as the adding or editing
      // of a schedule.
      if (CoherenceProvScheduleSegmentBean.hasScheduleEvent(pageInfo)) {
        if (schedulerBean != null) {
          LOGGER.debug("schedulerBean is not null");
          schedulerBean.handleScheduleEvent(pageInfo);
          // Message boxes are cleared after a schedule edit so that errors from an earlier save
          // are not shown again.
          clearMessageBoxes(request);
        }
      } else if ("goto".equals(eventName) && "navBar".equals(source)) {
        // The page inputs are always saved; a failed save only counts
        // as an error when the user is not going back or cancelling.
        boolean saveInputError = (!saveUserInputs(pageInfo) && (!isGoBackEvent(pageInfo) && !isCancelEvent(pageInfo)));
        String dpInstanceName = request.getParameter("dpInstanceName");

        // An empty instance name is ignored, so the runtime bean keeps its previous value.
        if (dpInstanceName != null && (!dpInstanceName.equals("")) )
          getRuntimeDataBean(pageInfo).setInstanceName(dpInstanceName);

        // Stay on the page when the inputs could not be saved.
        if (saveInputError) {
          // A null forward keeps the user on this page, so the parent never sees the navigation
          // event.
          return null;
        }
      }
      if (schedulerBean != null) {
        LOGGER.debug("Start date is:" + schedulerBean.getStartDate());
      }
    }

    // Call the parent implementation.
    return super.handleEvent(pageInfo);

  }

  @Override
  protected String getPageWizardHeader(PageInfo pageInfo) {

    return getCoherenceProvRB(pageInfo).getString("COHERENCE_SCHEDULE_HEADER");

  }

  /**
   * Saves the schedule bean's inputs from the request and publishes any messages as the page error
   * list. Returns false if the bean rejected the inputs. The session bean is created and stored
   * if it is not in the session yet.
   */
  protected boolean saveUserInputs(PageInfo pageInfo) {
    boolean retval = true;
    Vector messageList = new Vector();
    HttpServletRequest request = pageInfo.getServletRequest();
    ProvCommonUtil.getProperty(pageInfo, "proc_guid");
    HttpSession session = request.getSession();
    CoherenceProvScheduleSegmentBean schedulerBean = getScheduleBean(pageInfo);

    if (!schedulerBean.saveUserInputs(pageInfo, messageList)) {
      retval = false;
    }

    // The error list is set only when there are messages, so an earlier list on the request is not
    // overwritten with an empty one.
    if (messageList.size() > 0) {
      setErrorMessageList(request, messageList);
    }

    return retval;
  }

  /**
   * Gets the scheduler bean stored in the session, creating and storing a new
   * one if none is present yet.
   *
   * @param pageInfo
   *                The page information collection provided by the OMS
   *                framework.
   * @return The scheduler bean held in the session.
   */
  protected static CoherenceProvScheduleSegmentBean getScheduleBean(PageInfo pageInfo) {

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    CoherenceProvScheduleSegmentBean schedulerBean = null;
    schedulerBean = (CoherenceProvScheduleSegmentBean) session.getAttribute("CoherenceScheduler_");

    if (schedulerBean == null) {
      schedulerBean = new CoherenceProvScheduleSegmentBean("coherenceprovForm");
      session.setAttribute("CoherenceScheduler_", schedulerBean);
    }
    return schedulerBean;
  }


  @Override
  protected void clearMessageBoxes(HttpServletRequest request) {
    request.setAttribute("messageList", null);
    request.setAttribute("messageListMsg", null);
    request.setAttribute("messageListRendered", Boolean.FALSE);
  }

  /**
   * Creates the session schedule bean on first display, then exposes it and related values to the
   * page. Any exception is only logged, so the page still renders through the parent.
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws
  IOException,
  ServletException {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    CoherenceProvScheduleSegmentBean schedulerBean = null;

    try {
      ProvCommonUtil.getProperty(pageInfo, "proc_guid");
      // First, check to see if the scheduler bean is already in the session.
      schedulerBean = (CoherenceProvScheduleSegmentBean) session.getAttribute("CoherenceScheduler_");

      // If the bean has not been initialized, create it and store it in the
      // session.
      if (schedulerBean == null) {
        schedulerBean = new CoherenceProvScheduleSegmentBean("coherenceprovForm");
        session.setAttribute("CoherenceScheduler_", schedulerBean);

        LOGGER.debug("Schedule Controller:CP 1 " +
            schedulerBean.getTimezoneList().length);

        Vector v = (Vector) request.getAttribute("timezones");
        if (v == null)
          LOGGER.debug("Vector timezone is NULL");
        else {
          HashMap map = null;
          for (int i = 0; i < v.size(); i++) {
            map = (HashMap) v.get(i);
            LOGGER.debug("TIMEZONE value:" + map.get("text") + ":" + map.get("value") + ":" + map.get("object"));
          }
        }
      }

      // This runs on every display, not just on creation, so the bean reflects the current
      // request.
      schedulerBean.initializeDisplay(request);

      request.setAttribute("onLoad", "javascript:enableEndAfter();");
      request.setAttribute("asprovScheduleSegmentBean", schedulerBean);
      String startDate = (String) request.getAttribute("startDate");
      if (startDate != null)
        request.setAttribute("startDate1", startDate);
      request.setAttribute("dpInstanceName", getRuntimeDataBean(pageInfo).getInstanceName());
      LOGGER.debug("REACHING PREPARE DATA OF Schedular bean ");

    } catch (Exception e) {
      LOGGER.error(e);
    }

    return super.prepareData(pageInfo);

  }

  /**
   * Accepts the page data without further checks.
   *
   * @param pageInfo
   *                The page information collection provided by the OMS
   *                framework.
   * @return Always true.
   */
  @Override
  protected boolean validateData(PageInfo pageInfo) {

    return true;

  }




}
