/*
 * Base controller for the delete-node wizard pages: handleRequest first checks that the request
 * belongs to a deployment procedure, taking its GUID from the "proc_guid" query parameter or else
 * from the session, and cancels back to a return URL when neither is present. prepareData puts the
 * cancel and finish button data and the help topic on the request before the superclass prepares
 * the page, and handleEvent sends the cancel and submit events to local methods and every other
 * event to the superclass. Wizard state (procedure GUID, cluster and host maps, runtime data bean)
 * lives in the session behind the DeleteNodeSessionUtil singleton. Subclasses must supply the
 * submit validation and the construction of the runtime data bean.
 */
package oracle.sysman.pp.dn.ui.ctlrs;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.ProvCommonBaseCtlr;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.common.util.ProvCommonProcedureUtil;
import oracle.sysman.pp.dn.ui.DeleteNodeUtil;
import oracle.sysman.pp.dn.ui.beans.CredentialsCommonBean;
import oracle.sysman.pp.dn.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.dn.ui.databeans.DeplProcDataBean;
import oracle.sysman.pp.dn.ui.databeans.RuntimeDataBean;
import oracle.sysman.pp.dn.ui.util.DeleteNodeSessionUtil;

public abstract class DeleteNodeBaseCtlr extends ProvCommonBaseCtlr
{
  /**
   * Compared against the "event" request parameter in handleEvent; the cancel button script also
   * posts this value.
   */
  public static final String EVENT_CANCEL                   = "cancel";
  public static final String EVENT_SUBMIT                   = "clickedSubmit";
  public static final String UI_FIELD_CANCEL_BUTTON_DATA    = "cancelButtonData";
  public static final String UI_FIELD_REVIEW_BUTTON_DATA    = "reviewButtonData";
  public static final String UI_FIELD_FINISH_BUTTON_DATA    = "finishButtonData";
  public static final String UI_FIELD_BACK_BUTTON_DATA      = "backButtonData";
  public static final String ATTRIBUTE_RENERED              = "rendered";
  public static final String ATTRIBUTE_DISABLED             = "disabled";
  public static final String ATTRIBUTE_ONCLICK              = "onClick";
  public static final String ATTRIBUTE_EVENT_VALUE          = "eventValue";
  public static final String ATTRIBUTE_FORM_NAME            = "form";

  private static final String HELP_TOPIC_FOR_DELETENODE      = "rac_cs_delete_rac_cluster_page";
  
  /**
   * Subclasses can override this to point a page at its own help topic; setHelpTopic is final, so
   * the topic can only be changed here.
   */
  protected String getHelpTopicID()
  {
    return HELP_TOPIC_FOR_DELETENODE;
  }
  
  protected final void setHelpTopic(HttpServletRequest request)
  {
    Help.setHelpTopic (request, getHelpTopicID());
  }  

  /**
   * Message Handler reference variable
   */
  public DeleteNodeMessageHandler       msgHandler   = DeleteNodeMessageHandler.getInstance();

  /**
   * Session util reference variable
   */
  public DeleteNodeSessionUtil          sessionUtil  = DeleteNodeSessionUtil.getInstance();

  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    System.out.println("DeleteNodeBaseCtlr.prepareData : Method Entry");

    // Button data must be on the request before the superclass prepares the page, so the page
    // renders with it.
    initialisePageButtons(pageInfo);
    setHelpTopic (pageInfo.getServletRequest());

    System.out.println("DeleteNodeBaseCtlr.prepareData : Method Exit");
    return super.prepareData(pageInfo);
  }

  protected SelectedTargetsBean getSelectedTgtsBean(PageInfo pageInfo)
  {
    return sessionUtil.getSelectedTgtsBean(pageInfo);
  }
  
  protected void refreshSelectedTargetsBean(PageInfo pageInfo, SelectedTargetsBean selTargetBean )
  {
    sessionUtil.refreshSelectedTargetBean(pageInfo, selTargetBean);
  }
  
  /**
   * 
   * @param pageInfo
   * @return ProvCommonClusterSelectSegmentBean
   */
  protected ProvCommonClusterSelectSegmentBean getSelectClusterBean(PageInfo pageInfo)
  {
    return sessionUtil.getSelectClusterBean(pageInfo);
  }

  /**
   * 
   * @param pageInfo
   * @return CredentialsCommonBean
   */
  protected CredentialsCommonBean getCredentialsBean(PageInfo pageInfo)
  {
    return sessionUtil.getCredentialsBean(pageInfo);
  }

  protected ProvCommonScheduleSegBean getScheduleSegmentBean(PageInfo pageInfo)
  {
    System.out.println("DeleteNodeBaseCtlr.getScheduleSegmentBean :  Method Entry");

    ProvCommonScheduleSegBean schSegBean = null;
    PageSegmentContext psc = null;

    // [1] Check whether the view of the sc page already exist. If so then reuse it. If not create
    // a new one
    psc = getPageSegmentContext(pageInfo.getServletRequest(), "PAGE_SEGMENT_TYPE_PROV_SCHEDULE", null);
    schSegBean = (ProvCommonScheduleSegBean) psc.getPageSegmentBean();
    // When the context holds no bean yet, a new one is built from the context's own request rather
    // than from pageInfo's request.
    if (schSegBean == null)
    {
      schSegBean = new ProvCommonScheduleSegBean(psc.getHttpServletRequest());
    }
    System.out.println("DeleteNodeBaseCtlr.getScheduleSegmentBean :  Method Exit");
    return schSegBean;
  }

  /**
   * 
   * @param pageInfo
   * @return Map
   */
  protected Map getClusterDataMap(PageInfo pageInfo)
  {
    Map retMap = null;

    // The cluster map is cached in the session under "KEY_CLUSTER_MAP"; only a missing entry
    // triggers a lookup through the cluster-selection bean.
    retMap = sessionUtil.getClusterDataMap(pageInfo);
    if (retMap == null)
    {
      ProvCommonClusterSelectSegmentBean segBean = getSelectClusterBean(pageInfo);
      if (segBean != null)
      {
        retMap = segBean.getClustersMap();
      }
      // Stored even when still null (no segment bean), and a null entry makes the next call try
      // the lookup again.
      sessionUtil.setSessionDataObject(pageInfo, "KEY_CLUSTER_MAP", retMap);
    }
    return retMap;
  }

  /**
   * 
   * @param pageInfo
   * @return Map
   */
  protected Map getHostDataMap(PageInfo pageInfo)
  {
    Map retMap = null;
    // Unlike the cluster map, the host map is read from the segment bean on each call and always
    // overwrites "KEY_HOSTS_MAP" in the session, null included.
    ProvCommonClusterSelectSegmentBean segBean = getSelectClusterBean(pageInfo);
    if (segBean != null)
    {
      retMap = segBean.getClusterHostsMap();
    }
    sessionUtil.setSessionDataObject(pageInfo, "KEY_HOSTS_MAP", retMap);
    return retMap;
  }

  /**
   * 
   * @param pageInfo
   * @return
   */
  protected Map getSessionDataMap(PageInfo pageInfo)
  {
    return sessionUtil.getSessionDataMap(pageInfo);
  }

  /**
   * 
   * @param pageInfo
   * @return
   */
  protected Map getCredentialsDataMap(PageInfo pageInfo)
  {
    return sessionUtil.getCredentialsDataMap(pageInfo);
  }

  /**
   * 
   * @param pageInfo
   * @return Map
   */
  protected Map getSelectedTargetsDataMap(PageInfo pageInfo)
  {
    return sessionUtil.getSelectedTargetsDataMap(pageInfo);
  }

  /**
   * 
   * @param pageInfo
   */
  protected void resetSessionData(PageInfo pageInfo)
  {
    sessionUtil.resetSessionData(pageInfo);
  }

  /**
   * 
   * @param pageInfo
   */
  protected void resetSessionDataMap(PageInfo pageInfo, String dataKey)
  {
    sessionUtil.resetSessionDataMap(pageInfo, dataKey);
  }

  /**
   * The application/page has been just initalised
   * 
   * @param pageInfo
   */
  protected void initialiseApplication(PageInfo pageInfo)
  {
    Map params = pageInfo.getQueryParams();

    String dpGUID = null;
    ProvCommonDPUtil dpUtil = ProvCommonDPUtil.getInstance();
    HttpServletRequest request = pageInfo.getServletRequest();
    dpGUID = (String) params.get("proc_guid");
    // Runs only for a non-empty "proc_guid"; every earlier session entry is cleared before the new
    // GUID is stored, so starting a procedure discards any state left by a previous run.
    if ((dpGUID != null) && !(dpGUID.equals("")))
    {
      resetSessionData(pageInfo);
      // Set the procedure GUID
      setDPGUID(pageInfo, dpGUID);
      // getDeplProcedure may return null for a GUID it cannot resolve, in which case null is
      // printed.
      DeplProcedure dp = dpUtil.getDeplProcedure(request, dpGUID);
      System.out.println("Page initialised for the DP : " + (dp != null ? dp.getGUID() : null));
    }
  }

  /**
   * 
   * @param pageInfo
   * @return boolean
   */
  protected boolean checkPageHitValid(PageInfo pageInfo)
  {
    Map params = pageInfo.getQueryParams();
    String dpGUID = null;
    boolean valid = false;

    dpGUID = (String) params.get("proc_guid");
    // A GUID in the query wins and re-initialises the session; e.g. the first hit with proc_guid=A
    // resets the state, while later posts that carry no proc_guid fall back to the GUID A stored
    // in the session.
    if ((dpGUID != null) && !(dpGUID.equals("")))
    {
      valid = true;
      initialiseApplication(pageInfo);
    }
    else
    {
      dpGUID = getDPGUID(pageInfo);
      if ((dpGUID != null) && !dpGUID.equals(""))
      {
        valid = true;
      }
    }

    if (valid)
    {
      // The returned bean is not used here; the call only reaches the session-held data bean for a
      // valid hit.
      getDeplProcDataBean(pageInfo);
      // "Called Page" from summary page so clear the session attribute
      ProvCommonUtil.clearReturnUrlKeyFromSession(pageInfo.getServletRequest());
    }

    return valid;
  }

  /**
   * 
   * @param pageInfo
   * @return PageForward
   */
  protected PageForward doCancel(PageInfo pageInfo, final String url)
  {

    // Session data is cleared before the redirect, so all wizard state is lost on cancel.
    resetSessionData(pageInfo);
    // Comes to this condition when it has been invoked from summary page & clicks cancel
    ProvCommonUtil.clearReturnUrlKeyFromSession(pageInfo.getServletRequest());

    return DeleteNodeUtil.redirectPage(pageInfo.getServletRequest(), url);
  }

  /**
   * In the base Controller these events will be dispatched to appropriate methods
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    System.out.println("\n\n\nDeleteNodeBaseCtlr.handleEvent : Method Entry");
    PageForward pageForward = null;
    Map params = pageInfo.getQueryParams();
    printQueryParams(pageInfo);

    String event;
    try
    {
      // The event parameter may arrive as a single String or as a String array; for an array only
      // the first element is used.
      event = (String) params.get("event");
    } catch (ClassCastException cce)
    {
      event = ((String[]) params.get("event"))[0];
    }

    String source;
    source = (String) params.get("source");

    // Null parameters become empty strings so the equals checks below cannot throw.
    event = (event == null) ? "" : event;
    source = (source == null) ? "" : source;

    System.out.println("%%% Event for current request = " + event + " %%%");
    System.out.println("%%% Source for current request = " + source + " %%%");

    if (event.equals(EVENT_CANCEL))
    { // Waring All the session attributes will be cleared
      // The cancel target is the return URL held by the session's procedure data bean, not a
      // request parameter.
      DeplProcDataBean procDatabean = getDeplProcDataBean(pageInfo);
      pageForward = doCancel(pageInfo, procDatabean.getReturnURL());
    }
    else if (event.equals(EVENT_SUBMIT))
    {
      pageForward = doSubmit(pageInfo);
    }
    else
    {
      // Any other event, including an empty one, first gives the message handler a chance to act
      // on the request before the superclass handles it.
      msgHandler.handleDetailErrorMessageEvent(pageInfo);
      pageForward = super.handleEvent(pageInfo);
    }

    System.out.println("\n\n\nDeleteNodeBaseCtlr.handleEvent : Method Exit");
    return pageForward;
  }

  /**
   * Description: Implemented by sub-classes. Validate the model before submission Returns true if
   * the model is valid else false.
   * 
   * @return boolean
   */
  protected abstract boolean doValidationForSubmitProc(PageInfo pageInfo);

  /**
   * Submit the data to the model and update the db.
   * 
   * @return
   */
  private PageForward doSubmit(PageInfo pageInfo)
  {
    PageForward pageForward = null;
    RuntimeDataBean runtimeData = null;
    String dpGUID = null;
    ProvCommonScheduleSegBean schBean = null;
    Schedule sch = null;
    String ret = null;

    // When validation fails, no submit is tried and null is returned, leaving the page flow to the
    // caller.
    if (doValidationForSubmitProc(pageInfo))
    {

      dpGUID = getDPGUID(pageInfo);
      // Get the runtime data bean
      runtimeData = getRuntimeData(pageInfo);

      System.out.println("Going for submit of the runtime Data");
      try
      {
        // Both catch blocks leave ret null, so a failed submit shows an error message and still
        // returns a null forward.
        ret = runtimeData.submit(pageInfo.getServletRequest(), dpGUID);
      } catch (SQLException e)
      {
        e.printStackTrace();
        // The stack trace is written into a string so it can be shown as the expandable detail of
        // the error message.
        StringWriter traceWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(traceWriter, false);
        e.printStackTrace(printWriter);
        printWriter.close();
        String faultMessage = traceWriter.getBuffer().toString();

        msgHandler.showMessageWithDetails(pageInfo.getServletRequest(), "error", "TITLE_SUBMIT_PROC",
            faultMessage, "ERROR_SUBMIT_PROC_DISC", "ERROR_SUBMIT_PROC_UN_DISC");

      } catch (Exception e)
      {
        e.printStackTrace();
        StringWriter traceWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(traceWriter, false);
        e.printStackTrace(printWriter);
        printWriter.close();
        String faultMessage = traceWriter.getBuffer().toString();

        msgHandler.showMessageWithDetails(pageInfo.getServletRequest(), "error", "TITLE_SUBMIT_PROC",
            faultMessage, "ERROR_SUBMIT_PROC_DISC", "ERROR_SUBMIT_PROC_UN_DISC");

      }

      if (ret != null)
      {
        // On success ret is the value passed as the "instanceGUID" parameter of the procedure
        // status page.
        HashMap param = new HashMap();
        param.put("instanceGUID", ret);

        String cPath = DeleteNodeUtil.getConsolePath(pageInfo.getServletRequest());

        String wizFinishPage = "paf/procedureStatus";

        String wizFinishPageURL = cPath + URLUtil.getURL(wizFinishPage, null, param);

        // Go to the procedure execution tracking screen
        wizFinishPageURL = ProvCommonProcedureUtil.getExecutionTrackingURL(ret, pageInfo, wizFinishPageURL);
        pageForward = new PageForward(wizFinishPageURL, true);
      }

    }

    return pageForward;
  }

  /**
   * Get the procedure GUID from the session
   * 
   * @param pageInfo
   * @return String
   */
  protected String getDPGUID(PageInfo pageInfo)
  {
    return sessionUtil.getDPGUID(pageInfo);
  }

  @Override
  public PageForward handleRequest(String viewName, Map queryParams, Map formParams,  ServletContext servletContext,
                                   HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
  {
    PageInfo pageInfo = new PageInfo(viewName, queryParams, formParams, servletContext, request, response);
    // A hit with no procedure GUID in either the query or the session is cancelled to the common
    // return URL instead of being processed.
    if (!checkPageHitValid(pageInfo))
    {
      String url = ProvCommonUtil.getReturnURL(pageInfo.getServletRequest(), pageInfo.getServletContext());
      return doCancel(pageInfo, url);
    }
    return super.handleRequest(viewName, queryParams, formParams, servletContext, request, response);
  }

  /**
   * 
   * @param pageInfo
   * @return RuntimeDataBean
   */
  protected RuntimeDataBean getRuntimeData(PageInfo pageInfo)
  {
    System.out.println("DeleteNodeBaseCtlr.getRuntimeData : Method Entry");
    RuntimeDataBean retBean = null;
    // The runtime bean is built once through the subclass hook and then reused from the session
    // under "KEY_RUNTIME_BEAN" until the session data is reset.
    retBean = (RuntimeDataBean) sessionUtil.getSessionDataObject(pageInfo,
        "KEY_RUNTIME_BEAN");
    if (retBean == null)
    {
      retBean = buildRuntimeData(pageInfo);
      sessionUtil.setSessionDataObject(pageInfo, "KEY_RUNTIME_BEAN", retBean);
    }
    System.out.println("DeleteNodeBaseCtlr.getRuntimeData : Method Exit");
    return retBean;
  }

  /**
   * 
   * @param pageInfo
   * @return RuntimeDataBean
   */
  protected abstract RuntimeDataBean buildRuntimeData(PageInfo pageInfo);

  /**
   * 
   * @param pageInfo
   */
  protected void initialisePageButtons(PageInfo pageInfo)
  {
    HashMap uiFieldData = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    uiFieldData = new HashMap();

    /**
     * Set the data required for CANCEL button
     */
    ResourceBundle rb = DeleteNodeUtil.getResourceBundle(request);
    // The script asks for confirmation with the localized CANCEL_POPUP text and only then submits
    // form "ecForm" with event "cancel", which handleEvent routes to doCancel.
    String cancelButtonOnClickStr = "if(confirm('" + rb.getString("CANCEL_POPUP") + "')) {submitForm(" + "'"
        + "ecForm" + "', true, {'event':'" + EVENT_CANCEL + "'}); }";

    uiFieldData.put(ATTRIBUTE_ONCLICK, cancelButtonOnClickStr);
    uiFieldData.put(ATTRIBUTE_DISABLED, "false");
    uiFieldData.put(ATTRIBUTE_RENERED, "true");
    uiFieldData.put(ATTRIBUTE_EVENT_VALUE, EVENT_CANCEL);

    request.setAttribute(UI_FIELD_CANCEL_BUTTON_DATA, uiFieldData);

    /**
     * Set the data required for FINISH button
     */
    uiFieldData = new HashMap();

    uiFieldData.put(ATTRIBUTE_DISABLED, "false");
    // The finish button data carries the submit event but is set to not render here.
    uiFieldData.put(ATTRIBUTE_RENERED, "false");
    uiFieldData.put(ATTRIBUTE_EVENT_VALUE, EVENT_SUBMIT);

    request.setAttribute(UI_FIELD_FINISH_BUTTON_DATA, uiFieldData);

  }

  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // A fixed two-entry navigator path: "functions" followed by "Provisioning Advisor".
    Link[] paths = new Link[2];
    paths[0] = new SelectionLink("functions");

    paths[1] = new SelectionLink("Provisioning Advisor");
    return paths;
  }

  /**
   * To get the DPDataBean from the Session.
   * 
   * @param pageInfo
   * @return
   */
  public DeplProcDataBean getDeplProcDataBean(PageInfo pageInfo)
  {
    System.out.println("DeleteNodeBaseCtlr.getDeplProcDataBean : Method Entry");
    DeplProcDataBean dpDataBean = sessionUtil.getDeplProcDataBean(pageInfo);
    System.out.println("DeleteNodeBaseCtlr.getDeplProcDataBean : Method Exit");
    return dpDataBean;
  }

  /**
   * Set the DeplProcedure GUID in the session
   * 
   * @param pageInfo
   * @param dpGUID
   */
  public void setDPGUID(PageInfo pageInfo, String dpGUID)
  {
    System.out.println("DeleteNodeBaseCtlr.setDPGUID : Method Entry");
    sessionUtil.setDPGUID(pageInfo, dpGUID);
    System.out.println("DeleteNodeBaseCtlr.setDPGUID : Method Exit");
  }
}
