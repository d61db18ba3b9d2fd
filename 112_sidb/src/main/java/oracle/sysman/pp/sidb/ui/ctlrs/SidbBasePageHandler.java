package oracle.sysman.pp.sidb.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emSDK.core.paf.PAFContext;
import oracle.sysman.emSDK.core.paf.PAFException;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.ProcedureManager;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.util.PAFDepot;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.swlib.ProvisionRsrc;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.sidb.SidbDeplContext;
import oracle.sysman.pp.sidb.ui.beans.SidbBasePageBean;
import oracle.sysman.pp.sidb.ui.beans.SidbPropertyBean;
import oracle.sysman.pp.sidb.ui.beans.SidbSrcTgtSelBean;
import oracle.sysman.pp.sidb.ui.beans.SidbTrainBean;
import oracle.sysman.pp.sidb.ui.rb.SidbProvisioningRB;
import oracle.sysman.pp.sidb.util.SidbUtil;

import org.apache.log4j.Category;

/**
 * Base page handler for the SIDB provisioning wizard pages.
 */
abstract public class SidbBasePageHandler extends PageHandler
{

  /**
   * This is a per-handler map. It is distinct from the "stepMap" session attribute that clearData
   * removes.
   */
  private Map stepMap;

  // our logger instance
  public static final Category LOGGER = Category.getInstance(SidbBasePageHandler.class);


  /**
   * This creates a new instance of the SidbBasePageHandler class.<br>
   */
  protected SidbBasePageHandler()
  {
    super();
    stepMap = new HashMap();
    LOGGER.debug("ASProvBasePageHandler constructor ["+this.getClass().getName()+"]");
  }

  /**
   * Purpose          : To make common data intialization by calling subclass
   *                                    methods.                         
   * Arguments  : PageInfo pageInfo   
   * Return Type/Value: Page Forward 
   * @param pageInfo
   * @Throws           : ServletException                                 
   */    
  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    final String thisClassName = getClass().getName();
    LOGGER.debug("SidbBasePageHandler.prepareData [" + thisClassName + "]");
    
    try
    {
      // set up the help topic
      HttpServletRequest request = pageInfo.getServletRequest();
      initializeHelpTopicLink(request);
      // Set page id attribute so that we can determine this page in the Components.
      request.setAttribute("requestKey", thisClassName);

      // The redirect check runs before any display initialization. A request for a page the train
      // is not on sends the user to the train's current page and builds nothing.
      PageForward trainForward = compareTrainWithCurrentPage(pageInfo);
      if (trainForward != null)
      {
        return trainForward;
      }

      // initialize display elements
      initializeDisplay(request);

      initializeHeader(request);

      // hide the message boxes
      checkMessageBoxes(request);

      // expose the base bean and the train to the page
      SidbBasePageBean sidbBaseBean = getSidbBaseBean(request);
      request.setAttribute("sidb_base_page_bean", sidbBaseBean);

      SidbTrainBean trainBean = getTrainBean(pageInfo);
      request.setAttribute("sidb_train_bean", trainBean);

      return super.prepareData(pageInfo);
    }
    catch (final ServletException t)
    {
      // The root cause is logged separately because ServletException keeps it apart from the
      // standard cause chain.
      LOGGER.error("", t);
      LOGGER.error("root cause:", t.getRootCause());
      throw t;
    }
    catch (final Throwable t)
    {
      LOGGER.error("", t);
      // Every other failure, including Errors, is wrapped so callers only ever see
      // ServletException or IOException.
      throw new ServletException(t);
    }
    
  }
   
  protected boolean isGoBackEvent(PageInfo pageInfo)
  {
    HttpServletRequest request  = pageInfo.getServletRequest();

    // Find out what is the requested event to be handled
    String eventName = ProvCommonUtil.getEventToHandle(pageInfo, getClass());
    String source = request.getParameter("source");
    SidbTrainBean trainBean = getTrainBean(pageInfo);
    // if navigation, then process the event
    if ((eventName != null) && (eventName.equals("goto") &&  ("navBar".equals(source)) ))
    {
      // Get the page number from the event parameter
      String value = ProvCommonUtil.getProperty(pageInfo,"value");

      int nextPageIndex = 1; 
      try
      {
        nextPageIndex = Integer.parseInt(value);
      }
      catch (Exception e)
      {
        LOGGER.warn("Unexpected value for goto event="+value);
        return false;
      }
           //Going to a page before the current one is a back navigation.
           
      if(nextPageIndex >= trainBean.getNavBarValue())        return false;
      else   return true;
    }
    return false;
  }
  
  protected boolean isCancelEvent(PageInfo pageInfo)
  {

    // Find out what is the requested event to be handled
    String eventName = ProvCommonUtil.getEventToHandle(pageInfo,  getClass());
    if ((eventName != null) && (eventName.equals("cancel")))
    {
      return true;
    }
    return false;
  }
  
  protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {

    LOGGER.debug("handleEvent");
    
    // In the cancel branch this stays null when the in-context maps are built, because no
    // procedure instance exists yet.
    String instanceGuid = null;
    String returnUrl = null;
    
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    // Find out what is the requested event to be handled
    String eventName = ProvCommonUtil.getEventToHandle(pageInfo, getClass());
    String source = request.getParameter("source");
    
    if (eventName != null)
    {
      SidbTrainBean trainBean = getTrainBean(pageInfo);
      SidbBasePageBean bean = getSidbBaseBean(request);
      
      LOGGER.debug("handleEvent: eventName = "+eventName);

      // if navigation, then process the event
      if (eventName.equals("goto") && ("navBar".equals(source)) )
      {
               // Get the page number from the event parameter
      	String value = ProvCommonUtil.getProperty(pageInfo,"value");

        int nextPageIndex = 1; 
        try
        {
          // An unparsable value leaves the index at 1, so the train goes to the first page.
          nextPageIndex = Integer.parseInt(value);
        }
        catch (Exception e)
        {
          LOGGER.warn("Unexpected value for goto event="+value); 
          // Nothing much to do except for go to first page
        } 

        if (nextPageIndex == trainBean.getNavBarValue())
        {
          LOGGER.warn("NavBarValue was the same as the current page="+nextPageIndex);
          // Nothing much to do
        }

        // isGoBackEvent re-reads the same event and value. Forward moves, and jumps to the current
        // page, save the page's inputs first. Backward moves skip saving, so leaving a page never
        // fails on its validation.
        if (!isGoBackEvent(pageInfo))
        {
          super.handleEvent(pageInfo);
          super.prepareData(pageInfo);

          // A false result from the subclass keeps the user on this page. Returning null lets the
          // framework redisplay the page instead of redirecting.
          boolean result = saveUserInputs(pageInfo);
          if (!result)
          {
            return null;
          }
        }

        trainBean.gotoPage(nextPageIndex);
        String forwardURL = trainBean.getCurrentPageURL();
        return ProvCommonUtil.redirectPage(request,forwardURL);
      }
      else if (eventName.equals("ignorewarning"))
      {
        super.handleEvent(pageInfo);
        super.prepareData(pageInfo);

        boolean result = saveUserInputs(pageInfo);
        if (!result)
        {
          return null;
        }
       /// Set ignore Button flag to false ......
         request.setAttribute("ignorebtnRendered", "false");
         // Inputs are saved before advancing, and the ignore button is hidden again for the next
         // render.
         trainBean.next();
      }
      else if (eventName.equals("cancel"))
      {
        // If in context of an interview, set the output params and
        // return to the interview
    	if(bean.isInContext())
        {
        	// When running inside an interview, the output parameters are set before the return
        	// URL is computed, so the interview receives them on return.
        	ProvCommonInCtxtUtil.setOutputParamMap(request, instanceGuid, bean.getIntvwCtxtMap());
        	returnUrl = ProvCommonInCtxtUtil.getInCtxtReturnUrl(request, instanceGuid, bean.getIntvwCtxtMap());
        }
    	else
        {
    		returnUrl = bean.getReturnURL();
        }
        
        // Session beans are cleared before the redirect, so the next wizard visit starts from
        // scratch.
        clearData(request);
        return ProvCommonUtil.redirectPage(request,returnUrl);
        
      }
      else if (eventName.equals("save"))
      {

        try
        {
          bean.saveToRuntimeData(pageInfo);
          clearData(request);
        }
        catch(Exception e)
        {
          LOGGER.error("Unable to save procedure - " + e.getMessage(), e);

          // The error list built here is attached to the request, so the page is redisplayed
          // with this message.
          Vector msgList = new Vector();
          Map errorMap = new HashMap();
          errorMap.put("text", "Unable to save procedure");
          errorMap.put("longDesc", e.getMessage());
          msgList.add(errorMap);
          setErrorMessageList(request, null, null, msgList);

          return null;
        }
        
        returnUrl = bean.getReturnURL();
        return ProvCommonUtil.redirectPage(request,returnUrl);        
      }
      else if (eventName.equals("finish") || eventName.equals("runPrereqsOnly"))
      {
        String exceptionMsg = null;
        boolean submitFailed = false;
        try
        {
          bean.saveToRuntimeData(pageInfo);
          // Runtime data is written into the bean before submitting, because the submission reads
          // it from the bean.
          instanceGuid = submitDeplProc(pageInfo);
          
          // This is the default destination after submit, replaced by the interview's return URL
          // when running in context.
          returnUrl = "paf/instances";
          
          // If in context of an interview, pass the submitted instance guid
          // and return to the interview
          if(bean.isInContext())
          {
          	ProvCommonInCtxtUtil.setOutputParamMap(request, instanceGuid, bean.getIntvwCtxtMap());
          	returnUrl = ProvCommonInCtxtUtil.getInCtxtReturnUrl(request, instanceGuid, bean.getIntvwCtxtMap());
          }
          
          // Session data is cleared only after a successful submit. On failure the user's wizard
          // state survives for another attempt.
          clearData(request);
          }
        catch(PAFException e)
        {
          submitFailed = true;
          exceptionMsg = e.getMessage();
          LOGGER.error("Unable to submit procedure - " + exceptionMsg, e);
        }
        catch(SQLException e)
        {
          submitFailed = true;
          exceptionMsg = e.getMessage();
          LOGGER.error("Unable to submit procedure - " + exceptionMsg, e);
        }
        
        // Only PAF and SQL failures reach this check. Any other exception escapes handleEvent.
        if(submitFailed)
        {
          Vector msgList = new Vector();
          Map errorMap = new HashMap();
          errorMap.put("text", "Unable to submit procedure");
          errorMap.put("longDesc", exceptionMsg);
          msgList.add(errorMap);
          setErrorMessageList(request, null, null, msgList);

          return null;
        }
        
        if (bean.isInContext())
        {
          return ProvCommonUtil.redirectPage(request,returnUrl);
        }
        else
        {

          return ProvCommonUtil.redirectPage(request,returnUrl);
        }
      }
    }
    
    return super.handleEvent(pageInfo);
  }

  /*************************************************************************
   *       Abstract Methods that need to be implemented by the specific
   *       subclasses.
   *************************************************************************/
  
  /**
   * This method allows the subclass to update specific data in the page. This
   * is invoked by the prepareData method for every GET request to a page.
   */

  abstract protected void initializeDisplay(HttpServletRequest request);
  
  /**
   * This method allows the subclass to update specific data in the page. This
   * is invoked by the prepareData method for every GET request to a page.
   */

  abstract protected void initializeHeader(HttpServletRequest request);

  /**
   * This method allows the subclass to save the user inputs of the page. This
   * is invoked by the handleEvent method.
   */
  abstract protected boolean saveUserInputs(PageInfo pageInfo);
  
  /**
   *  This method allows the subclass to initialize the page
   */
  abstract protected PageForward intializePage(HttpServletRequest request,ServletContext context);

  /**
   * This method sets the topicID for this page so that the help can be
   * loaded for this page.
   */
  abstract protected void initializeHelpTopicLink(HttpServletRequest request);


  /*************************************************************************
   *       Protected methods called from Subclasses
   *************************************************************************/
   
  protected final void setHelpTopic(HttpServletRequest request, String topicID)
  {
    Help.setHelpTopic(request, topicID);
  }
    
   protected PageForward compareTrainWithCurrentPage(
     PageInfo pageInfo)
     {
    HttpServletRequest request = pageInfo.getServletRequest();
    SidbTrainBean trainBean = getTrainBean(pageInfo);
     // Compare this page with the train's current page
    String curPage = pageInfo.getFileName();
    int curPageIndex = trainBean.getPageIndex(curPage);
   // A page missing from the train resets the wizard to page 1 rather than showing an out-of-order
   // page.
   if (curPageIndex < 0)
     {
      // Page is not part of the train, restart at the first page.
       trainBean.gotoPage(1);

      String curTrainPage = trainBean.getCurrentPageURL();
       return ProvCommonUtil.redirectPage(request,curTrainPage);  
    }
    Integer trainIndex = (Integer)(trainBean.getSelectedIndex());
    // The page must match the train's selected index. A bookmarked or typed URL for another step
    // redirects to the step the train is on.
    if (curPageIndex != trainIndex.intValue())
    {
      String curTrainPage = trainBean.getCurrentPageURL();
       return ProvCommonUtil.redirectPage(request,curTrainPage);
     }

     return null;
  }
  
   /**
    * Hides the message boxes.
    * @param oRequest the HttpServletRequest object
    */
   private void checkMessageBoxes(HttpServletRequest oRequest)
   {
     // The message box is hidden only when neither a list nor a message was set earlier in the
     // request. A page that set either keeps it visible.
     if (oRequest.getAttribute("messageList")==null && oRequest.getAttribute("messageListMsg")==null)
     {
       oRequest.setAttribute("messageListRendered", Boolean.FALSE);
     }
   }
  
   /**
    * Hides the message boxes.
    * @param oRequest the HttpServletRequest object
    */
   protected void clearMessageBoxes(HttpServletRequest oRequest)
   {
     oRequest.setAttribute("messageList", null);
     oRequest.setAttribute("messageListMsg", null);
     oRequest.setAttribute("messageListRendered", Boolean.FALSE);
   }
    
   /**
    * Sets the messages list.
    * @param sType message box type
    * @param sTitle message box title
    * @param sMessage message box message
    * @param oList message list
    */
  protected static void setMessageList(HttpServletRequest oRequest, String sType, String sTitle, String sMessage, Vector oList)
  {
    if (sType != null)
    {
      oRequest.setAttribute("messageListType", sType);
    }
    else
    {
      oRequest.setAttribute("messageListType", "none");

    }
    if (sMessage != null)
    {
      // Title and message are treated as resource keys and translated. A null leaves any earlier
      // value on the request unchanged.
      oRequest.setAttribute("messageListMsg", ProvCommonUtil.translate(oRequest, SidbProvisioningRB.class.getName(), sMessage));
    }
    if (sTitle != null)
    {
      oRequest.setAttribute("messageListTitle",ProvCommonUtil.translate(oRequest, SidbProvisioningRB.class.getName(), sTitle) );
    }
    oRequest.setAttribute("messageListRendered", Boolean.TRUE);
    oRequest.setAttribute("messageList", oList);
  }

	  protected static void setWarningMessageLists(HttpServletRequest oRequest, String messageType, String title, String message, boolean translate, Vector messageList)
	  {

	    if (messageType != null)
	    {
	      oRequest.setAttribute("WarningmessageListType", messageType);
	    }
	    else
	    {
	      oRequest.setAttribute("WarningmessageListType", "warning");
	    }
	    if (message != null)
	    {
	    	// With translate false, the message is shown as given, which suits text that is
	    	// already formatted.
	    	if(translate)
	        {
          oRequest.setAttribute("WarningmessageListMsg", ProvCommonUtil.getResourceString(oRequest, SidbProvisioningRB.class,message));
	        }
	    	else
	        {
	        oRequest.setAttribute("WarningmessageListMsg", message);
	        }
	    }
	    if (title != null)
	    {
      oRequest.setAttribute("WarningmessageListTitle",ProvCommonUtil.getResourceString(oRequest, SidbProvisioningRB.class, title) );
	    }
	    // The box is shown only for a non-empty list. A message or title alone does not render it.
	    if ((messageList != null) && messageList.size()>0)
	    {
	      oRequest.setAttribute("WarningmessageListRendered", Boolean.TRUE);
	    }
	    else
	    {
	      oRequest.setAttribute("WarningmessageListRendered", Boolean.FALSE);
	    }
		    
	    oRequest.setAttribute("WarningmessageList", messageList);
	  }

   
  /**
   * Sets the error messages list.
   * @param sTitle message box title
   * @param sMessage message box message
   * @param oList message list
   */
  protected  void setErrorMessageList(HttpServletRequest oRequest, String sTitle, String sMessage, Vector oList)
  {
    setMessageList(oRequest, "error", sTitle, sMessage, oList);
  }
  
  /**
   * Sets the information message list.
   * @param sTitle message box title
   * @param sMessage message box message
   * @param oList message list
   */
  protected  void setInfoMessageList(HttpServletRequest oRequest, String sTitle, String sMessage, Vector oList)
  {
    setMessageList(oRequest, "info", sTitle, sMessage, oList);
  }

  /**
   * Sets the Confirmation message list.
   * @param sTitle message box title
   * @param sMessage message box message
   * @param oList message list
   */
  protected  void setConfirmationMessageList(HttpServletRequest oRequest, String sTitle, String sMessage, Vector oList)
  {
    setMessageList(oRequest, "confirmation", sTitle, sMessage, oList);
  }

  /**
   * Sets the warning message list.
   * @param sTitle message box title
   * @param sMessage message box message
   * @param oList message list
   */
  public static void setWarningMessageList(HttpServletRequest oRequest, String sTitle, String sMessage, Vector oList)
  {
    setMessageList(oRequest, "warning", sTitle, sMessage, oList);
  }
  
  protected static Map createMessageListItem(HttpServletRequest oRequest, String sMsg, String sMsgDesc, String sDest)
  {
    Map oMap = new HashMap();
    oMap.put("text", ProvCommonUtil.getResourceString(oRequest, SidbProvisioningRB.class, sMsg));

    String msgDesc = ProvCommonUtil.getResourceString(oRequest, SidbProvisioningRB.class, sMsgDesc);
  
    // When the description key has no resource text, the raw argument is used as the long
    // description.
    if (msgDesc != null && msgDesc.trim().length() != 0)
    {
      oMap.put("longDesc", msgDesc);
    }
    else
    {
      oMap.put("longDesc", sMsgDesc);
    }
    oMap.put("dest", sDest);
    return oMap;
  }

  protected static Map createMessageListItem(HttpServletRequest oRequest, String sMsg, String sMsgDesc)
  {
    return createMessageListItem(oRequest, sMsg, sMsgDesc, null);
  }

  protected static SidbTrainBean getTrainBean(PageInfo pageInfo)
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    // Get a link page bean from the session
    SidbTrainBean bean = (SidbTrainBean)session.getAttribute("sidb_train_bean");
    
    SidbPropertyBean propBean = getPropertiesBean(request);
    SidbBasePageBean baseBean = getSidbBaseBean(request);
    // This flag is computed before the null check, so it has to be re-evaluated even when the
    // train already exists. It uses the base bean without a null check, so a base bean must
    // already be in the session.
    boolean showCreateDbPage = !baseBean.isInContext()
        || !ProvCommonInCtxtUtil.isSoftwareOnlyProv(baseBean.getIntvwCtxtMap());

    // The train is built once per session. Later changes to the property, context or version flags
    // have no effect until clearData removes it.
    if (bean == null)
    {
      boolean showpropertyPage = propBean.showLibStepsPage(pageInfo);
      boolean isOcmEnabled = isOcmEnabled(pageInfo);
      
      // OCM steps are always disabled in the train
      isOcmEnabled = false;

      if (baseBean.isDpVerLessThan10205())
      {
        showCreateDbPage = false;
      }
      
      bean = new SidbTrainBean(showpropertyPage, showCreateDbPage, isOcmEnabled);
      request.setAttribute("sidb_train_bean", bean);

      session.setAttribute("sidb_train_bean", bean);
    }

    return bean;
  }

  protected static boolean isOcmEnabled(PageInfo pageInfo)
  {
    boolean enabled = false;

    HttpServletRequest request = pageInfo.getServletRequest();
    SidbBasePageBean baseBean = getSidbBaseBean(request);
    
    Procedure dp = baseBean.getProcedure();
    if (dp != null)
    {
      enabled = ProvCommonDPUtil.getInstance().isOcmJobStepEnabled(request, dp.getGUID());
    }
    else
    {
      LOGGER.debug("Deplment Procedure Object is NULL");
    }
    LOGGER.debug("Is OCM Job steps enabled from the DP? = " + enabled);
    
    return enabled;
  }
    protected static SidbPropertyBean getPropertiesBean(HttpServletRequest request )
    {
    final String SESSION_ATTR_SIDB_PROP_PAGE_BEAN = "sidb_prop_page_bean";
    HttpSession session = request.getSession();
    SidbPropertyBean bean  = (SidbPropertyBean)session.getAttribute(SESSION_ATTR_SIDB_PROP_PAGE_BEAN);

    if(bean == null)
    {
      bean = new SidbPropertyBean(request);
    }
    // The bean is stored in both scopes on every call, so a newly built bean is cached for the
    // rest of the session.
    request.setAttribute(SESSION_ATTR_SIDB_PROP_PAGE_BEAN ,bean);
    session.setAttribute(SESSION_ATTR_SIDB_PROP_PAGE_BEAN, bean);
    return bean;
  }

  protected static SidbBasePageBean getSidbBaseBean(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    // Get a link page bean from the session
    SidbBasePageBean bean = (SidbBasePageBean)session.getAttribute("sidb_base_page_bean");
    // A missing base bean returns null and is not created here. Callers such as prepareData and
    // getTrainBean then depend on it having been set earlier.
    if (bean != null)
    {
      request.setAttribute("sidb_base_page_bean", bean);
     }
     return bean;
  }
 
  
  /**
   * Clears all data stored in session.
   * @param oRequest The HttpServletRequest
   */
  protected void clearData(HttpServletRequest oRequest)
  {

    HttpSession oSession = oRequest.getSession();

    // Remove all controller values stored in session.
    oSession.removeAttribute("stepMap");
    oRequest.setAttribute("stepMap", null);

    oSession.removeAttribute("sidb_train_bean");
    oRequest.setAttribute("sidb_train_bean", null);

    oSession.removeAttribute("sidb_base_page_bean");
    oRequest.setAttribute("sidb_base_page_bean", null);

    oSession.removeAttribute("sidb_src_tgt_sel_page_bean");
    oRequest.setAttribute("sidb_src_tgt_sel_page_bean", null);

    oSession.removeAttribute("sidb_prop_page_bean");
    oRequest.setAttribute("sidb_prop_page_bean", null);

    oSession.removeAttribute("sidb_db_conf_page_bean");
    oRequest.setAttribute("sidb_db_conf_page_bean", null);

    oSession.removeAttribute("sidb_review_page_bean");
    oRequest.setAttribute("sidb_review_page_bean", null);
    
    // This bean is set to null rather than removed. For an HttpSession the effect is the same as
    // removing it.
    oSession.setAttribute("sidb_ocm_page_bean", null);
    oRequest.setAttribute("sidb_ocm_page_bean", null);
    
    //Clear the common bean items too
    ProvCommonUtil.resetCommonSessionData(oRequest);
    
    //Clear the schedule too
    oSession.removeAttribute("SESSION_ATTR_SCH_SEG_BEAN");
    oRequest.setAttribute("SESSION_ATTR_SCH_SEG_BEAN", null);
    
  }
  
  /** 
   * Retrieves navigator path based on whether it is in interview context or not
   */ 
  public Link[] getNavigatorPath(PageInfo pageInfo) 
  {
  	SidbBasePageBean baseBean = SidbBasePageHandler.getSidbBaseBean(pageInfo.getServletRequest());
    boolean inCtxt = false;
    
    if (baseBean != null)
    {
      inCtxt = baseBean.isInContext();
    }
    Link[] paths = DbCommonUtil.getNavigationPathLinks(inCtxt);
    
    return paths;
  }
  
  public String submitDeplProc(PageInfo pageInfo)
    throws PAFException, SQLException
  {

    String instanceGuid = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    SidbBasePageBean sidbBaseBean = (SidbBasePageBean)session.getAttribute("sidb_base_page_bean");
    SidbSrcTgtSelBean srctgtSelBean = (SidbSrcTgtSelBean)session.getAttribute("sidb_src_tgt_sel_page_bean");
    Connection conn = ProvCommonUtil.getConnection(request);
    String emuser = ProvCommonUtil.getEMUser(conn);

    String instanceName = sidbBaseBean.getInstanceName();
    // A generated name is used only when the user supplied none, for example
    // "OracleDBProvisioning_2024-01-05_03-07-09PM" from the yyyy-MM-dd_hh-mm-ssaaa pattern, which
    // uses a 12-hour clock with an AM/PM marker.
    if (ProvCommonUtil.isNullOrEmpty(instanceName))
    {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssaaa");
      instanceName = "OracleDBProvisioning_" + sdf.format(new Date());
      
      //If this is a run prereqs only op then use a prereq only name
      RuntimeData rd = sidbBaseBean.getRuntimeData();
      // A "false" value for RUN_PREREQ_ONLY_DISABLED marks a prerequisites-only run. The value
      // must be present, or the call on it throws NullPointerException.
      if(rd.get("RUN_PREREQ_ONLY_DISABLED").equals("false"))
      {
        // This formats a second new Date, so its seconds may differ from the first name that was
        // generated.
        instanceName = "OracleDBProvisioningPrereqOnly_" + sdf.format(new Date());
      }
    }

    ProcedureManager pm = ProcedureManager.instance();
    // The context is set on the shared ProcedureManager instance just before submitting, so the
    // submission runs with this request's connection and EM user.
    SidbDeplContext dpCtx = new SidbDeplContext(conn, emuser);
    pm.setPAFContext(dpCtx);

    instanceGuid = pm.submitProcedure(sidbBaseBean.getProcedureGUID(), instanceName, 
                                      JobUIUtil.getSchedule(srctgtSelBean.getSchSegBean()), 
                                      sidbBaseBean.getRuntimeData(), request);

    return instanceGuid;
  }

  /** Get the PageDataBean from session and also set it on the request **/
  protected static Object getPageDataBean(HttpServletRequest request, String BeanName) 
  {
    HttpSession session = request.getSession();
    Object bean = session.getAttribute(BeanName);
    
    if (bean != null)
      request.setAttribute(BeanName, bean);
    return bean;
  }
  
  public PageForward handleRequest(String path, Map confMap, Map queryParams, ServletContext ctx, HttpServletRequest request, HttpServletResponse response) 
    throws IOException, ServletException 
  {
    LOGGER.debug("SidbBasePageHandler.handleRequest ["+getClass().getName()+"]");
    try
    {
      ConnectionService connService = (ConnectionService)ServiceUtil.getService(ctx, ConnectionService.class.getName());
      //Create a new provisioning context to wrap the connection with the username
      UserProvisionContext userCtx = null;
      UserPAFContext pafCtx = null;
      try
      {
        Connection connection = connService.getConnection(request);
        userCtx = new UserProvisionContext(connection, LoginUtil.getUserName(request));
        ProvisioningRequest.setContext(userCtx);
        
        //Also create a paf context
        pafCtx = new UserPAFContext(request, connection, LoginUtil.getUserName(request));
        PAFDepot.instance().setPAFContext(pafCtx);
      }
      catch (SQLException err)
      {
        LOGGER.warn("", err);
        throw new ServletException(err);
      }

      PageForward nextPage = null;
      Exception endErr = null;
      try
      {
      	nextPage = intializePage(request, ctx);
      	if(nextPage == null)
      	{
          nextPage = super.handleRequest(path, confMap, queryParams, ctx, request, response);
      	}
       }
      catch (Throwable err)
      {
        if(null != userCtx)
        {
          userCtx.setRollbackOnly();
        }
        LOGGER.error("failed to handleRequest",err);
        throw new ServletException(err);
      }
      finally
      {
        //Always clean up
        if(null != userCtx)
        {
          try
          {          
	        Connection connection = userCtx.getRepositoryConnection();
	        // The repository connection is committed unless a caller used setRollbackOnly() during
	        // this request, in which case the whole request's work is rolled back.
	        if (!userCtx.getRollbackOnly())
	        {
	          connection.commit();
	        }
	        else
	        {
	          connection.rollback();
	        }
	  
	      }
          catch(Exception e)
          {
            LOGGER.error("failed to end the repository transaction", e);
            endErr = e;
          }
	    
	      ConnectionService.returnConnection(request);
          // Clearing drops the connection and user name, so a context that is still referenced
          // after the request can no longer reach the returned connection.
          userCtx.clear();
          pafCtx.clear();
        }
      }
          
        if (endErr != null)
        {
          throw new ServletException(endErr);
        }

        // Debugging code
        if (nextPage != null && nextPage.getPath() == null)
        {
          LOGGER.error("Returning a nextPage with a null path!");
        }
    
        return nextPage;
    }
    catch (ServletException t)
    {
      LOGGER.error("Problem handling request",t);
      LOGGER.error("root cause:",t.getRootCause());
      throw t;
    }
  }

  /**
   * This class provides a specialized implementation of a provisioning context.
   * After a call to setRollbackOnly() the connection is rolled back instead of
   * committed when the request is finished.
   */ 
  private static class UserProvisionContext
    implements ProvisionContext
  { 
    // ############################ PUBLIC INTERFACE ############################ 
    
    /**
     * Returns the connection to the repository database.
     */ 
    public Connection getRepositoryConnection() 
      throws ProvisionContextException
    {
      if (null == _connection)
      {
        throw new ProvisionContextException(ProvisionRsrc.MSG_NO_DATABASE_CONNECTION);
      }
      return _connection;
    }
    
    /**
     * Returns the user name.
     */ 
    public String getCallerUsername() 
    {
      return _principal;
    }
    
    // ############################ PRIVATE SECTION ############################ 
    // ------------------------------ Constructors ----------------------------
    /**
     * Creates a user provision context.
     */ 
    private UserProvisionContext(
      Connection connection,
      String principal
      )
    {
      _connection = connection;
      _principal  = principal;
      _rollbackOnly = false;
    }
    
    private void clear()
    {
      _connection = null;
      _principal = null;
    }

    // ----------------------------- Properties -------------------------------
    
    private boolean getRollbackOnly() 
    {
      return _rollbackOnly;
    }
    
    /**
     * Rollsback all connection transactions regardless of how they are terminated.
     */
    public void setRollbackOnly() 
    {
      _rollbackOnly =  true;
    }
     
    
    // ----------------------------- Private Data -----------------------------
    
    private Connection _connection;
    private String     _principal;
    private boolean    _rollbackOnly;
    
  } // end inner class
  
  private static class UserPAFContext
    implements PAFContext
  { 
    // ############################ PUBLIC INTERFACE ############################ 
    
    /**
     * Returns the connection to the repository database.
     */ 
    public Connection getRepositoryConnection()
    throws PAFException
    {
      if (m_oConnection == null)
      {
        String errMsg = ProvCommonUtil.getPAResourceString(m_oRequest, "PA_EXCEPTION_NO_DATABASE_CONNECTION_MSG");
        throw new PAFException(errMsg);
      }
      return m_oConnection;
    }

    /**
     * Returns the cache manager.
     */ 
    public CacheManager getCacheManager()
    {    
      // No cache manager is provided, so PAF code using this context gets null.
      return null;
    }
    
    /** 
     * Gets user name.
     * @return the user name
     */
    public String getUserName()
    {
      return m_sUserName;
    }
    
    // ############################ PRIVATE SECTION ############################ 
    // ------------------------------ Constructors ----------------------------
    /**
     * Creates a user PAF context.
     * @param oRequest the HTTP servlet request
     * @param oConnection the loaded connection
     * @param sUserName the user name
     */ 
    private UserPAFContext(HttpServletRequest oRequest, Connection oConnection, String sUserName)
    {
      m_oRequest     = oRequest;
      m_oConnection  = oConnection;
      m_sUserName    = sUserName;
    }
    
    private void clear()
    {
      m_oConnection = null;
      m_sUserName = null;
      m_oRequest = null;
    }

    // ----------------------------- Private Data -----------------------------
    
    /** The user name */
    private String m_sUserName;
    
    /** The JDBC connection */
    private Connection m_oConnection;
    
    /** The HTTP servlet request */
    private HttpServletRequest m_oRequest;
  } // end inner class

  /**
   * The bean is stored in both the request, for this page's rendering, and the session, for later
   * wizard steps.
   */
  public void setToRequestAndSession(PageInfo pageInfo,String beanName,Object obj)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    request.setAttribute(beanName,obj);
    session.setAttribute(beanName,obj);
  }
  
  public void setToRequestAndSession(HttpServletRequest request, String beanName, Object obj)
  {
    HttpSession session = request.getSession();
    request.setAttribute(beanName, obj);
    session.setAttribute(beanName, obj);
  }  
  
  /**
   * @return the stepMap
   */
  public Map getStepMap()
  {
    return stepMap;
  }

  /**
   * @param stepMap the stepMap to set
   */
  public void setStepMap(Map stepMap)
  {
    this.stepMap = stepMap;
  }
  
  /*
   * Adds a warning message when the source version is older than 10 and
   * the warning is not being ignored.
   */
  public static boolean checkVersionCompatibility(HttpServletRequest request, 
                                                   SidbSrcTgtSelBean sidbSrcSelTgtBean,
                                                   Vector warningMap,
                                                   boolean displayIgnoreBtn)
  {
    boolean retVal = true;
    SrcSelOutput outputParam = sidbSrcSelTgtBean.getSrcSelParamBean().getSrcSelOutputParam();
    final String VERS_SEP = ".";  
    String url = null;
    String warnMsg = null;          

    String version = outputParam.getVersion();
    // The check is skipped entirely after the user has chosen to ignore the warning, so it returns
    // true.
    if(!sidbSrcSelTgtBean.isNextIgnoreWarning())
      {
       // The version must contain a dot after its first character. Anything else, such as "11" or
       // ".2", is not checked and passes.
       if(version!= null && version.length() > 0 && version.indexOf(VERS_SEP) > 0)
      {
        String tgtBaseVers = version.substring(0 ,version.indexOf(VERS_SEP));
        try
        {
        if (Integer.parseInt(tgtBaseVers) < Integer.parseInt("10"))
        {
          url = ProvCommonUtil.getURL(request, "ecm/cloneHome/cloneWiz_SourceHome", new HashMap());
          String cloneHomeTxt = SidbUtil.getResourceString(request,SidbProvisioningRB.class, "SIDB_CLONE_OR_HOME_TXT");
          // The link text is spliced into the message as HTML. The "raw" flag marks it for
          // unescaped rendering.
          String frmTxt = "<a target=\"cloneWizWin\" href=\"" + url + "\">" + cloneHomeTxt + "</a>";
          String msg = SidbUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_VERSION_MISMATCH_WARN");
          warnMsg = MessageFormat.format(msg, new String[] { version, frmTxt });
    
          Map errorMap = new HashMap();
	      errorMap.put("text", warnMsg);
	      errorMap.put("raw", "true");
	      errorMap.put("link", "false");
 	      warningMap.add(errorMap);
	      // The ignore button is offered only when the caller asks for it. The bean is flagged so
	      // the warning can be bypassed on the ignorewarning event.
	      if (displayIgnoreBtn)
            {
	      		request.setAttribute("ignorebtnRendered", "true");
           		sidbSrcSelTgtBean.setWarnMsgSet(true);
            }
          retVal = false;
	     }
        }
        catch (NumberFormatException nfe)
        {
          LOGGER.error("The source database version is in incorrect format. Source Db Version: " + version);
          LOGGER.error(nfe);
        }
      }
      }
    return retVal;
  }
  
}
