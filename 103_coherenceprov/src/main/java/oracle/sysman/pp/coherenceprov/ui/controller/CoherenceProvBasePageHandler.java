package oracle.sysman.pp.coherenceprov.ui.controller;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ui.ProcedureUIManager;
import oracle.sysman.emSDK.core.paf.PAFContext;
import oracle.sysman.emSDK.core.paf.util.PAFDepot;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ias.coherence.msg.CoherenceMsg;
import oracle.sysman.ias.util.IASLinkUtil;
import oracle.sysman.ias.util.TableDataSource;
import oracle.sysman.pp.coherenceprov.rb.CoherenceProvResourceBundle;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvRuntimeDataBean;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvTrainBean;
import oracle.sysman.pp.coherenceprov.util.CoherenceProvDAO;

import org.apache.log4j.Category;

public abstract class CoherenceProvBasePageHandler extends PageHandler
{

  //VARIABLES USED IN THE CLASS
  private static final Category LOGGER =
    Category.getInstance(CoherenceProvBasePageHandler.class);

  //===== CONSTRUCTORS ======

  public CoherenceProvBasePageHandler()
  {
  }


  //=======ABSTRACT METHODS TO BE OVERIDDEN BY SUBCLASSES =============
  protected abstract void initializeHelpTopicLink(HttpServletRequest request);
  protected abstract boolean validateData(PageInfo pageInfo);


  /**
   * Helper method to set the help topic link for a page.
   *
   * @param req
   * @param topicID help link to be set
   */
  protected final void setHelpTopic(HttpServletRequest req, String topicID)
  {
    Help.setHelpTopic(req, topicID);
  }

  /*
   * this method validates whether there is any spaces in the string or not
   */
  protected boolean checkSpaces(String str)
  {
    boolean spaces = false;
    if (str == null)
    {
      return spaces;
    }
    str = str.trim();
    StringTokenizer tokenizer = new StringTokenizer(str);
    if (tokenizer.countTokens() > 1)
    {
      spaces = true;
    }
    return spaces;
  }

  /**
   * Identify the definition of "Destructive Event"
   *
   * Subclasses may override this to configure handleEvent() to handle
   * other types of Destructive Events appropriately.
   *
   * @param eventName
   * @return a boolean indicating Destructive Event status
   */
  protected boolean isDestructiveEvent(String eventName)
  {
    return false;
  }

  //======== HANDLE EVENTS ====================
  /*
  * Purpose: to handle events that has occured from JSPs
  */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    LOGGER.debug("handleEvent");

    HttpServletRequest request = pageInfo.getServletRequest();
    // The event name is null when the request was already handled, and in that case all user-event
    // branches are skipped and control passes straight to the superclass.
    String eventName = getEventToHandle(pageInfo, this.getClass());
    String source = request.getParameter("source");

    LOGGER.debug("handleEvent: eventName = "+eventName);

    // If this is a Destructive Event and we have any registered TableDataSources,
    // we need to blow them all away so they get regenerated
    if (
         "sort".equals(eventName) ||
         "goto".equals(eventName)
       )
    {
      handleTableEvents(pageInfo);
    }
    else if (isDestructiveEvent(eventName))
    {
      unregisterDataSources(pageInfo);
    }


    //============= USER EVENTS HANDLED ===========================
    if (eventName != null)
    {


      CoherenceProvTrainBean trainBean = getTrainBean(pageInfo);
      LOGGER.debug("handleEvent: source = "+source);

      
      if (eventName.equals("goto") && (source == null || lookupTableDataSource(source, pageInfo) == null))
      {
        boolean retValue = false;
        // Incoming Value is used for the Page Index:
        String value = ProvCommonUtil.getProperty(pageInfo, "value");
        int nextPageIndex;
        try
        {
          // A missing or non-numeric page index falls back to page 1. For example, value "abc"
          // sends the train back to step 1.
          nextPageIndex = Integer.parseInt(value);

        }
        catch (Exception e)
        {
          LOGGER.warn("Unexpected value for goto event="+value);
          nextPageIndex = 1;  // default behavior == go back to step 1
        }

        LOGGER.debug("GOTO VALUE IS :"+nextPageIndex+":"+trainBean.getNavBarValue());

        if (nextPageIndex == trainBean.getNavBarValue())
        {
          LOGGER.warn("NavBarValue was the same as the current page="+nextPageIndex);
        }

        // Validation runs only when moving forward. Going back or staying on the same page skips
        // it, so partially filled pages can be left behind. A failed validation returns null so
        // the current page is shown again.
        if (nextPageIndex > trainBean.getNavBarValue())
        {
          retValue = validateData(pageInfo);
          if (retValue == false)
          {
            return null;
          }
        }


        trainBean.gotoPage(nextPageIndex);

        // Now we're guaranteed to have the correct "next page" so grab it's URL:
        String forwardURL = trainBean.getCurrentPageURL();

        // And invoke the redirect
        return ProvCommonUtil.redirectPage(request, forwardURL);
      }
      else if (eventName.equals("cancel"))
      {


        // Delete state from the current session

        try
        {
          cleanSession(pageInfo);
          // Session state is wiped before the procedure manager URL is looked up. If that lookup
          // fails, the error is logged and the flow falls through to the superclass with the
          // session already cleared.
          ProcedureManagerFactory procMngrFactory = ProcedureManagerFactory.instance(CoherenceProvDAO.getConnection(request));

          ProcedureUIManager procUIMngr = procMngrFactory.getUIManager();

          String procMngrURL = procUIMngr.getProcedureManagerURL(pageInfo.getServletContext());

          return ProvCommonUtil.redirectPage(request, procMngrURL);

        }
        catch (Exception ex)
        {
          LOGGER.error("Could not cancel COH DP", ex);
        }


      }
      else if (eventName.equals("save"))
      {
        cleanSession(pageInfo);
        return ProvCommonUtil.redirectPage(request, "paf/provisioningAdvisor");
      }
      else if (eventName.equals("finish"))
      {

        try
        {

          // Verify the whole page flow before Submit.
          if (!validateData(pageInfo))
          {
            return null;
          }


          // Submit procedure.

          CoherenceProvRuntimeDataBean bean = getRuntimeDataBean(pageInfo);

          bean.submitProcedure(request);

          // If everything's OK clean the session and go to the instances page,
          // else stay here
          cleanSession(pageInfo);

        }
        catch (Exception e)
        {
          LOGGER.error("Unable to submit procedure - "+e.getMessage(), e);
          String errorHeader = getCoherenceProvRB(request).getString("SUBMIT_PROCEDURE_ERROR");
          String errorString = e.getMessage();
          addErrorMessageElement(request, errorHeader,errorString);
          return null;
        }

        return ProvCommonUtil.redirectPage(request, "paf/instances");

      }
      
      // Reached only by events not handled above, and by "cancel" when it fails. Message boxes
      // from earlier processing are cleared before the superclass picks the next page.
      clearMessageBoxes(request);
    } // end - user event was handled!

    // ============ EVENT PROPAGATION ================
    // Call PageHandler to look for next display page
    

    return super.handleEvent(pageInfo);
  }/* end handleEvent() */

  /*
   * Purpose: Sorts and handles the goto event on the table.
   */
  protected void handleTableEvents(PageInfo pageInfo)
  {
    // Invoked via a table navigation/sort event on one of our pages
    String event = getProperty(pageInfo, "event");

    String source = getProperty(pageInfo, "source");

    // Acts only when a source is present and the event is one of the two table events. An unknown
    // source, meaning no registered data source, is ignored silently.
    if ((source != null) && ("goto".equals(event) || "sort".equals(event)))
    {
      TableDataSource tableDataSource = lookupTableDataSource(source, pageInfo);
      if (tableDataSource == null)
      {
        return;
      }

      if ("goto".equals(event))
      {
        doTableNavigation(tableDataSource, pageInfo);
      }

      else if ("sort".equals(event))
      {
        doTableSort(tableDataSource, pageInfo);
      }
      return;
    }
  }/* end handleTableEvents() */

  /*
   * Handles table navigation events properly
   */
  private void doTableNavigation(TableDataSource tableDataSource, PageInfo pageInfo)
  {
    String value = getProperty(pageInfo, "value");
    // The raw "value" string, which may be null, is passed through as the new table index.
    tableDataSource.setIndexValue(value);
  }/* end doTableNavigation() */


  /*
   * Does a sort of a table column.
   */
  private void doTableSort(TableDataSource tableDataSource, PageInfo pageInfo)
  {
    String value = getProperty(pageInfo, "value");
    String state = getProperty(pageInfo, "state");

    // An empty or missing column name means no sort. The second argument is true unless state is
    // exactly "ascending", so a missing state counts as the not-ascending case.
    if ((value != null) && (!value.equals("")))
    {
      tableDataSource.sort(value,
                           (state == null || !state.equals("ascending")));
    }
  }/* end doTableSort() */


  /*
   * Purpose: to get a string Non Null value.
   */
  protected String getStringNonNullValue(String value)
  {
    // Both null and the literal "n/a" map to an empty string. Every other value is returned as is.
    if (value == null)
    {
      return "";
    }
    else
    {
      if (value.equals("n/a"))
      {
        return "";
      }
    }
    return value;
  }

  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Failures while preparing beans, headers or help are only logged, and the superclass
    // prepareData still runs, so the page may render without some of these attributes.
    try
    {
      initializeHelpTopicLink(request);
      initializeHeader(pageInfo);
      checkMessageBoxes(request);

      // Make sure the "proc_guid" is in the request.
      String procGUID = ProvCommonUtil.getProperty(pageInfo, "proc_guid");
      LOGGER.debug("Checking the request parameter" + procGUID);

      // Copied into the request even when null, so JSPs always find the attribute key.
      request.setAttribute("proc_guid", procGUID);

      request.setAttribute("CoherenceProvTrainBeanRequest", getTrainBean(pageInfo));

      request.setAttribute("CoherenceProvRuntimeBeanRequest", getRuntimeDataBean(pageInfo));


    }
    catch (Exception e)
    {
       LOGGER.error("PREPARE_DATA_ERROR", e);

    }

    return super.prepareData(pageInfo);
  }



  /**
   * Get the CoherenceProvTrainBean from the session, creating it if not already there.
   */
  protected CoherenceProvTrainBean getTrainBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    CoherenceProvTrainBean bean = null;

    String procGUID = ProvCommonUtil.getProperty(pageInfo, "proc_guid");
    request.setAttribute("proc_guid", procGUID);

    // One train bean per HTTP session, no matter which proc_guid arrived. Two wizards in the same
    // session share, and overwrite, this state until cleanSession runs.
    bean = (CoherenceProvTrainBean)session.getAttribute("CoherenceProvTrainBeanSession");

    if (bean == null)
    {
      bean = new CoherenceProvTrainBean();

      session.setAttribute("CoherenceProvTrainBeanSession", bean);
    }

    return bean;

  }

  protected void initializeHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Get the default header.
    String header = ProvCommonUtil.getResourceString(request, CoherenceProvResourceBundle.class,
                                                                   "SOURCE_SELECTION_HEADER");

    CoherenceProvRuntimeDataBean bean = getRuntimeDataBean(pageInfo);

    // getRuntimeDataBean never returns null, because it creates the bean on demand. This branch
    // therefore always replaces the default header with "<node name>: <page header>".
    if (bean != null)
    {
      String name = getCoherenceProvRB(pageInfo).getString("PROC_DEPLOY_COHERENCE_NODE");

      header =  name + ": " + getPageWizardHeader(pageInfo);
    }

    request.setAttribute("header", header);
  }


  /**
   * Create the CoherenceProvRuntimeDateBean if not already there.
   */
  protected CoherenceProvRuntimeDataBean getRuntimeDataBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    CoherenceProvRuntimeDataBean bean = null;

    String procGUID = ProvCommonUtil.getProperty(pageInfo, "proc_guid");
    request.setAttribute("proc_guid", procGUID);

    bean = (CoherenceProvRuntimeDataBean)session.getAttribute("CoherenceProvRuntimeBeanSession");

    if (bean == null)
    {

      // This localized name is looked up but then overwritten on the next step.
      String instanceName = getCoherenceProvRB(request).getString("PROC_DEPLOY_COHERENCE_NODE");

      // Uses a 12-hour clock with an AM/PM marker, for example
      // "Coherence_Node_Provisioning_2024-01-05_03-07-09PM". Two beans created within the same
      // second get the same name.
      SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssaaa");
      instanceName="Coherence_Node_Provisioning_"+dateFormatter.format(new Date());

      // The proc_guid is captured only when the bean is first created. Later requests with a
      // different proc_guid reuse this bean unchanged.
      bean = new CoherenceProvRuntimeDataBean(procGUID, instanceName);

      session.setAttribute("CoherenceProvRuntimeBeanSession", bean);
    }


    LOGGER.debug("GET RUNTIME BEAN VALUE:"+bean);
    return bean;

  }




  protected String getPageWizardHeader(PageInfo pageInfo)
  {
    return getPageHeader(pageInfo);
  }

  /**
   * Sub classes should override this method to provide their own page header string.
   * @return String representing innerpage title.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    return getCoherenceProvRB(pageInfo).getString("PROC_DEPLOY_COHERENCE_NODE");


  }




  protected ResourceBundle getCoherenceBundle(PageInfo pageInfo)
  {
    return NLSUtil.getBundle(CoherenceMsg.class.getName(), pageInfo.getServletRequest());
  }

  protected ResourceBundle getCoherenceProvRB(PageInfo pageInfo)
  {
    return NLSUtil.getBundle(CoherenceProvResourceBundle.class.getName(), pageInfo.getServletRequest());
  }

  protected ResourceBundle getCoherenceProvRB(HttpServletRequest request)
  {
    return NLSUtil.getBundle(CoherenceProvResourceBundle.class.getName(), request);
  }

  /**
   * Returns an i18n'ized message String
   * @param key the key with which to extract the message from the supplied bundle
   * @param args the set of arguments to format into the extracted message
   * @param bundle the bundle from which to extract
   * @return String representing the i18n'ized message
   */
  public String getMessage(String key, Object[] args, ResourceBundle bundle)
  {
    return MessageFormat.format(bundle.getString(key), args);
  }

  /**
   * This method checks for message boxes(messageList and confirmation messageList). If they are
   * not found, then render flag is set to false.
   * @param request
   */
  private void checkMessageBoxes(HttpServletRequest request)
  {
    // The box is hidden only when both the list and the message are absent. A title alone does not
    // make it render.
    if (
        (request.getAttribute("messageList") == null) &&
        (request.getAttribute("messageListMsg") == null)
       )
    {
      request.setAttribute("messageListRendered", Boolean.FALSE);
    }
  }

  /**
   * This method can be called by the subclasses to clear the messageboxes explicitly.
   * @param request
   */
  protected void clearMessageBoxes(HttpServletRequest request)
  {
    request.setAttribute("messageList", null);
    request.setAttribute("messageListMsg", null);

    request.setAttribute("messageListRendered", Boolean.FALSE);

  }

  /**
   * This is the basic method for setting the message boxes for a specific type
   * you need to specify
   * @param request
   *
   * @param messageType  e.g. error, warning, confirmation, info; "none" is used when null
   * @param title   TITLE of the message block
   * @param message MESSAGE shown in the block
   * @param messageList LIST of messages you are showing
   */
  protected void setMessageList(HttpServletRequest request,
                                String messageType,
                                String title,
                                String message,
                                List messageList)
  {

    // A null type is stored as "none". A null message or title leaves any earlier request
    // attribute in place rather than clearing it.
    if (messageType != null)
    {
      request.setAttribute("messageListType", messageType);
    }
    else
    {
      request.setAttribute("messageListType", "none");
    }

    if (message != null)
    {
      request.setAttribute("messageListMsg", message);
    }

    if (title != null)
    {
      request.setAttribute("messageListTitle", title);
    }

    request.setAttribute("messageListRendered", Boolean.TRUE);

    // Set the error messages
    request.setAttribute("messageList", messageList);
  }

  /**
   * This method adds an Error MessageBox at the top of the page with the
   * provided list of messages under it. Basically, it is just a wrap
   * around the setMessageList()
   * @param request
   * @param messageList
   */
  protected void setErrorMessageList(HttpServletRequest request,
                                     List messageList)
  {
    // Set the MessageBox shared settings for all error messages

    String title = getCoherenceProvRB(request).getString("ERROR_HEADER");
    String message = getCoherenceProvRB(request).getString("ERROR_MSG");

    setMessageList(request,
                   "error",
                   title,
                   message,
                   messageList);

  }

  /**
   * This method adds an Info MessageBox at the top of the page with the
   * provided list of messages under it. Basically, it is just a wrap
   * around the setMessageList()
   * @param request
   * @param title
   * @param message
   * @param messageList
   */
  protected void setInfoMessageList(HttpServletRequest request,
                                    String title,
                                    String message,
                                    Vector messageList)
  {
    setMessageList(request,
                   "info",
                   title,
                   message,
                   messageList);
  }

  /**
   * This method adds an Confirmation MessageBox at the top of the page with the
   * provided list of messages under it. Basically, it is just a wrap
   * around the setMessageList()
   * @param request
   * @param title
   * @param message
   * @param messageList
   */
  protected void setConfirmationMessageList(HttpServletRequest request,
                                            String title, String message, Vector messageList)
  {
    setMessageList(request,
                   "confirmation",
                   title,
                   message,
                   messageList);
  }


  /**
   * This method adds an Warning MessageBox at the top of the page with the
   * provided list of messages under it. Basically, it is just a wrap
   * around the setMessageList()
   * @param request
   * @param title
   * @param message
   * @param messageList
   */
  protected void setWarningMessageList(HttpServletRequest request,
                                       String title,
                                       String message, Vector messageList)
  {
    setMessageList(request,
                   "warning",
                   title,
                   message,
                   messageList);
  }


  /**
   * Add Error messages with the specified content to the request as an element
   * of the messageList. This method is primarily to be used for adding to
   * the existing set of errors that you wish to render into the JSPs.
   * @param pageInfo
   * @param msgTitle The title of the message item.
   * @param msgDesc The description of the message.
   */
  protected void addErrorMessageElement(PageInfo pageInfo,
                                        String msgTitle,
                                        String msgDesc)
  {
    HttpServletRequest request = pageInfo.getServletRequest();


    addErrorMessageElement(request, msgTitle,msgDesc);

  }


  public void addErrorMessageElement(HttpServletRequest request,
                                      String msgTitle,
                                       String msgDesc)
  {
    // Each List element is a Map exposing "text" and "longDesc"
    Map errorMsg = createMessageListItem(request,
                                         msgTitle,
                                         msgDesc);

    // Add the newly created errorMsg onto the current list of messageList
    // This code needs handle the special case where no messageList was
    // initially found
    List errorMsgList = (List)request.getAttribute("messageList");

    // The first error creates the list and sets up the error box with a standard title and
    // message. Later errors are appended to the same list object already stored in the request,
    // without resetting the box.
    if (errorMsgList == null)
    {


      // Create the ArrayList to hold all the error messages
      errorMsgList = new ArrayList();

      // add the new error message to our List
      errorMsgList.add(errorMsg);

      // Set the list of messageList
      setErrorMessageList(request, errorMsgList);
    }
    else
    {
      errorMsgList.add(errorMsg);
    }



  }

   /**
   * Create a List element for the messageList that we will render into the JSPs
   * @param request
   * @param msgText The title of the message item.
   * @param msgDescription The description of the message.
   */
  protected Map createMessageListItem(HttpServletRequest request,
                                      String msgText,
                                      String msgDescription)
  {

    // Create the error message
    Map item = new HashMap();
    item.put("text", msgText);
    item.put("longDesc", msgDescription);

    return item;
  }


  /*
   * To check if the action is a cancel
   */
  protected boolean isCancelEvent(PageInfo pageInfo)
  {
    String eventName = ProvCommonUtil.getEventToHandle(pageInfo, this.getClass());
    // Cancel
    if ((eventName != null) && (eventName.equals("cancel")))
    {
      return true;
    }

    return false;
  }

  /*
   * Is the Go Action specificing back
   */
  protected boolean isGoBackEvent(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String eventName = ProvCommonUtil.getEventToHandle(pageInfo, this.getClass());
    String source = request.getParameter("source");
    CoherenceProvTrainBean trainBean = getTrainBean(pageInfo);



    // Only navigation-bar gotos count. A non-numeric value is logged and treated as not going
    // back.
    if ((eventName != null) && (eventName.equals("goto")) && ("navBar".equals(source)))
    {
       String value = ProvCommonUtil.getProperty(pageInfo, "value");
       try
       {
         int nextPageIndex = Integer.parseInt(value);

         if (nextPageIndex < trainBean.getNavBarValue())
         {
           return true;
         }
         else
         {
           return false;
         }
       }
       catch (Exception e)
       {
         LOGGER.warn("Unexpected value for goto event="+value);
       }
    }

    return false;
  }

  /**
   * Is the Go Action specificing forward
   */
  protected boolean isGoNextEvent(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String eventName = ProvCommonUtil.getEventToHandle(pageInfo, this.getClass());
    String source = request.getParameter("source");

    CoherenceProvTrainBean trainBean = getTrainBean(pageInfo);
    // Like isGoBackEvent, but true only for strictly larger page indexes. An equal index is
    // neither back nor next.
    if ((eventName != null) && (eventName.equals("goto")) && ("navBar".equals(source)))
    {
       String value = ProvCommonUtil.getProperty(pageInfo, "value");
       try
       {
         int nextPageIndex = Integer.parseInt(value);

         LOGGER.debug(nextPageIndex+":"+trainBean.getNavBarValue());
         if (nextPageIndex > trainBean.getNavBarValue())
         {
           return true;
         }
         else
         {
           return false;
         }
       }
       catch (Exception e)
       {
         LOGGER.warn("Unexpected value for goto event="+value);
       }
    }

    return false;
  }

  /*
   * Purpose: to truncate a long string to a certain length
   */
  protected String truncate(String str, int length)
  {
    // Cuts to at most length characters. A null string is returned as null, and a negative length
    // with a non-null string throws from substring.
    if ((str != null) && (str.length() > length))
    {
      return str.substring(0, length);
    }
    else
    {
      return str;
    }
  }

  /*
   * Purpose:  to get the URL to return to from the wizard
   */
  protected String getUrl(PageInfo pageInfo, String eventName)
  {
    String url = null;
    String contextPath = "coherenceprov/"+eventName;
    
    Map pageMap = pageInfo.getProperties();

    String procGUID = ProvCommonUtil.getProperty(pageInfo, "proc_guid");
    
    Map params = new HashMap();
    params.put("proc_guid", procGUID );

    // The returned URL also goes through a license check, which may change it.
    url = HomeUtil.getURL(pageInfo, contextPath, pageMap, params);
    return LicenseUtil.licenseCheck(pageInfo, url);

  }/* end getUrl() */

  public static String getEventToHandle(PageInfo pageInfo,
                                        Class thisClass)
  {
    String eventName = ProvCommonUtil.getEventName(pageInfo);
    LOGGER.debug("getEventToHandle() EVENTNAME"+eventName);
    LOGGER.debug("getEventToHandle() IS REQUEST HANDLED"+ProvCommonUtil
             .isRequestHandled(pageInfo.getServletRequest()));
    LOGGER.debug("getEventToHandle() IS PROPER CONTROLLER : "+thisClass +":"+ProvCommonUtil.isProperController
             (thisClass,
             pageInfo));

    // The controller-match check above is only logged. The event is returned whenever the request
    // has not yet been handled.
    if (ProvCommonUtil.isRequestHandled(pageInfo.getServletRequest()) == false )
    {
      return eventName;
    }
    return null;
  }


  /**
   * Clean the state from the session
   * @param pageInfo
   */
  protected void cleanSession(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session =  request.getSession();


    // Removes all wizard state for this session, including the scheduler and component beans that
    // other pages store under these keys.
    session.setAttribute("CoherenceProvTrainBeanSession", null);
    session.setAttribute("CoherenceProvRuntimeBeanSession", null);
    session.setAttribute("CoherenceScheduler_", null);
    session.setAttribute("cmpDataBean", null);

  }

   /**
     * Called for UI request processing. Connection to repository, ProvisionContext,
     * and PAFContext are established prior to the actual page flow, and destroyed
     * thereafter.
     * @param path -- iasPath
     * @param properties -- iasProps
     * @param queryParams -- queryParams
     * @param context
     * @param request
     * @param response
     * @return PageForward -- next page flow
     * @throws IOException
     * @throws ServletException
     */
    public PageForward handleRequest(String path, Map properties, Map queryParams, ServletContext context, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

        // Per-request lifecycle: open a repository connection, publish it through a
        // ProvisionContext and a PAFContext, run the normal page flow, then commit or roll back
        // and release everything in the finally block. If getting the connection throws
        // SQLException, the request fails with a ServletException before the page flow runs.
        Connection connection = null;
        PageForward nextPage = null;

        try {
            ConnectionService connService = (ConnectionService) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.conn.ConnectionService");

            UserProvisionContext userCtx = null;
            UserPAFContext pafCtx = null;

            try {
                connection = connService.getConnection(request);
                userCtx = new UserProvisionContext(connection, LoginUtil.getUserName(request));
                ProvisioningRequest.setContext(userCtx);
                pafCtx = new UserPAFContext(request , connection, LoginUtil.getUserName(request));
                PAFDepot.instance().setPAFContext(pafCtx);
            }
            catch (SQLException err ) {
                err.printStackTrace();
                throw new ServletException(err);
            }

            try {
                 // Any Throwable from the page flow, Error included, is printed, marks the request
                 // for rollback and is rethrown wrapped in a ServletException. The finally block
                 // still rolls back and clears both contexts first.
                 nextPage = super.handleRequest(path, properties, queryParams, context, request, response);
            }
            catch (Throwable err) {
                err.printStackTrace();
                if (userCtx != null) {
                    userCtx.setRollbackOnly();
                }

                throw new ServletException(err);
            }
            finally {
               // Cleanup is keyed on userCtx alone; pafCtx is built right after it, and a failure
               // between the two ends the request before this block.
               if (userCtx != null) {                   
                   Exception commitFailure = null;
                   try {
                    Connection c = userCtx.getRepositoryConnection();
                    // The commit or rollback decision rests solely on setRollbackOnly() having
                    // been called on this request's context during the page flow. A commit
                    // failure is rethrown only after the connection is returned and the contexts
                    // are cleared; rollback failures are swallowed.
                    if (!userCtx.getRollbackOnly()) {
                      c.commit();
                    }
                    else {
                      c.rollback();
                    }
                   }
                   catch (Exception commitErr) {
                     if (!userCtx.getRollbackOnly()) {
                       commitFailure = commitErr;
                     }
                   }

                    // release the connection back to the pool
                    ConnectionService.returnConnection(request);
                    // clear the context that has been set
                    userCtx.clear();
                    // Clearing drops the connection and user references, so objects still holding
                    // these contexts after the request see null values.
                    pafCtx.clear();
                    if (commitFailure != null) {
                        throw new ServletException(commitFailure);
                    }
                }
            }

            // A null path is only logged. The PageForward is returned unchanged.
            if (nextPage != null) {
                // catch the case where no path is specified on return
                String ipath = nextPage.getPath();
                if (ipath == null) {
                    LOGGER.debug("Returning a nextPage with a null path!");

                }
            }
            return nextPage;
        }
        catch (ServletException t ) {
            throw t;
        }
    }

    /**
     * ProvisionContext bound to one request's repository connection and user name. The rollback
     * flag starts false and can only be turned on, never reset.
     */
    private static class UserProvisionContext implements ProvisionContext {

        private Connection _connection;
        private String _principal;
        private boolean _rollbackOnly;

        private UserProvisionContext(Connection repositoryConnection,
                                    String principal) {
            _connection = repositoryConnection;
            _principal = principal;
            _rollbackOnly = false;
        }

        private void clear() {
            _connection = null;
            _principal = null;
        }

        private boolean getRollbackOnly() {
            return _rollbackOnly;
        }

        public void setRollbackOnly() {
            _rollbackOnly = true;
        }

        /**
         * Returns null once clear() has run.
         */
        public Connection getRepositoryConnection() {
            if (_connection == null) {
                // after clear method has been called
            }

            return _connection;
        }

        public String getCallerUsername() {
            return _principal;
        }

    }


    /**
     * PAFContext for one request. It never supplies a CacheManager; getCacheManager always returns
     * null.
     */
    private static class UserPAFContext implements PAFContext {

         private HttpServletRequest m_oRequest;
         private Connection m_oConnection;
         private String m_sUserName;

         private UserPAFContext(HttpServletRequest request , Connection p_repositoryConnection, String p_userName)
         {
             m_oRequest = request;
             m_oConnection = p_repositoryConnection;
             m_sUserName = p_userName;
         }

        private void clear() {
            m_oConnection = null;
            m_sUserName = null;
            m_oRequest = null;
        }


         /**
          * return user name
          */
         public String getUserName()
         {
             return this.m_sUserName;
         }

         public Connection getRepositoryConnection()
         {
             return m_oConnection;
         }

        public CacheManager getCacheManager()
        {
            return null;
        }

   }//end UserPAFContext

/**
 * Parses an <code>int</code> value from the supplied
 * <code>String</code>. If the supplied <code>String</code>
 * is <code>null</code> or bogus, the
 * supplied default is returned (as an <code>int</code>)
 * @param intStr A <code>String</code> containing a <code>int</code> value
 * @param defaultValue the default value to return in case the supplied <code>String</code> contains a bogus number
 */
protected int parseInt(String intStr, int defaultValue)
{
  int intValue = defaultValue;
  try
  {
    // A null or malformed string, or an out-of-range value such as "3000000000", gives
    // defaultValue.
    intValue = Integer.parseInt(intStr);
  }
  catch (Exception ignore)
  {}

  return intValue;
}


    /**
     * Convenience method that returns the CacheManager associated with the
     * current page flow.
     */
    public final CacheManager getCacheManager(PageInfo pageInfo) {
        return (CacheManager) ServiceUtil.getService(
                pageInfo.getServletContext(),
                "oracle.sysman.emSDK.svc.cache.CacheManager");
    }


    //For table registration

    // Support for sort and goto events on table via
    // the protected methods registerTableDataSource() and unregisterDataSources()

    /**
     * Return an appropriate name for the Page Cache, allowing pages
     * to store arbitrary state objects in the shared CacheManager.
     */
    protected String getPageCacheName(PageInfo pageInfo) {

        // The cache name is built from the page path plus its properties. The same page with
        // different properties therefore gets a separate table cache.
        String samePageURL = IASLinkUtil.makeURL(pageInfo, pageInfo.getPath(), pageInfo.getProperties());
        return samePageURL+"_PAGE_CACHE";

    }/* end getPageCacheName() */



    /**
     * Lookup a Table DataSource with the given name from the Session's Page Cache
     * @see #getPageCacheName(PageInfo pageInfo)
     */
    protected TableDataSource lookupTableDataSource(String name, PageInfo pageInfo) {
        HttpSession session = pageInfo.getServletRequest().getSession(true);
        String pageCacheName = getPageCacheName(pageInfo);

        Map pageCache = (Map)getCacheManager(pageInfo).getCachedObject(session, pageCacheName);
        if (pageCache != null) {
            return (TableDataSource)pageCache.get(name);
        }

        return null;

    }/* end lookupTableDataSource() */



    /**
     * Register a Table DataSource with the given name in the Session's Page Cache.
     * @see #getPageCacheName(PageInfo pageInfo)
     */
    protected void registerTableDataSource(PageInfo pageInfo, TableDataSource dataSource) {
        HttpSession session     = pageInfo.getServletRequest().getSession(true);
        String pageCacheName    = getPageCacheName(pageInfo);

        Map pageCache = (Map)getCacheManager(pageInfo).getCachedObject(session, pageCacheName);

        // A new per-page cache expires 20 minutes after it is created: 20 * 60 * 1000 = 1,200,000
        // ms. Tables registered later reuse the map and do not extend its TTL.
        if (pageCache == null) {
            // set the TTL to 20 minutes
            int timeout = 20 * 60 * 1000;

            pageCache = new HashMap();
            getCacheManager(pageInfo).setCachedObject(session,
                                    pageCacheName,
                                    pageCache,
                                    timeout);
        }

        // Keyed by the data source's own name, which must match the request "source" used by
        // lookupTableDataSource. A second source with the same name replaces the first.
        pageCache.put(dataSource.getName(), dataSource);

    }/* end registerTableDataSource() */



    /**
     * Unregister ALL Table DataSources in the Session's Page Cache
     * @see #getPageCacheName(PageInfo pageInfo)
     */
    protected void unregisterDataSources(PageInfo pageInfo) {
        HttpSession session = pageInfo.getServletRequest().getSession(true);
        String pageCacheName = getPageCacheName(pageInfo);

        // Drops the whole page cache, so every table on the page has to be registered again.
        getCacheManager(pageInfo).removeCachedObject(session, pageCacheName);

    }/* end unregisterDataSources() */


    public String collectionToString(Collection<String> list)
    {
        StringBuffer buffer = new StringBuffer();

        if (null == list)
            return buffer.toString();

        boolean comma = false;

        Iterator<String> itr = list.iterator();

        while(itr.hasNext())
        {
            String str = itr.next();

            // Joins items with ", ". A null collection or an empty one gives "", and null elements
            // are written as "null".
            if (comma)
                buffer.append(", ");

            buffer.append(str);
            comma= true;
        }

        return buffer.toString();
    }/* end collectionToString() */

    /**
     * Retrieve a request parameter based on the supplied name.
     * First look in the <code>PageInfo</code> object's own property map, then
     * the query parameters, then the Servlet request parameters, then the
     * Servlet request attributes.
     * return null if the property not found
     * @param key
     * @return the value of the request parameter
     */
    public static String getProperty(PageInfo pageInfo, String key) {
        String property = null;

        if (pageInfo != null) {
            if (pageInfo.getProperties() != null) {
                // Lookup order is page properties, then query params, then request parameters,
                // then request attributes. The first non-null value wins, even an empty string. A
                // non-String value at any step throws ClassCastException.
                property = (String)pageInfo.getProperties().get(key);
            }

            // if that didn't work, check the query parameters
            if (property == null) {
                property = getQueryParamAsString(pageInfo, key);

                // no luck?  see if it's a regular HTTP parameter
                if (property == null) {
                    HttpServletRequest request = pageInfo.getServletRequest();
                    property = request.getParameter(key);

                    // still not found!
                    if (property == null) {
                        // now see if it's stored as a Servlet attribute:
                        property = (String)request.getAttribute(key);
                    }
                }
            }
        }

        return property;
    }/* end getProperty() */

    /**
     * Get the named query parameter as a string.
     * This handles the case where we receive the property in the query params
     * instead of the properties.  Further, it handles the case where query
     * parameters are wrapped in a String[] (multi-value entries).
     *
     * @param pageInfo is the current frame
     * @param key identifies the value to be obtained
     *
     * @return null or the first non-blank string
     */
    public static String getQueryParamAsString(PageInfo pageInfo, String key) {
        Map pageQueryParams = pageInfo.getQueryParams();
        if (pageQueryParams != null) {
            Object result = pageQueryParams.get(key);

            // A single String is returned even if it is blank. For arrays, blank entries are
            // skipped, so {"", " ", "x"} gives "x", and an all-blank array gives null.
            if (result instanceof String) {
                return (String)result;
            }

            else if (result instanceof String[]) {
                String[] resultArray = (String[])result;

                if (resultArray != null) {
                    for (int x = 0; x < resultArray.length; x++) {
                        if ((resultArray[x] != null) && (resultArray[x].trim().length() > 0)) {
                            return resultArray[x];
                        }
                    }
                }
            }
        }

        return null;
    }/* end getQueryParamAsString() */

    /**
     * Get a localized resource string given class, key and request.
     */
    public static String getResourceString(HttpServletRequest request, Class bundleClass, String resourceID)
    {
        ResourceBundle bundle = NLSUtil.getBundle(bundleClass.getName(), request);
        // A missing key throws MissingResourceException from the bundle.
        return bundle.getString(resourceID);
    }
}
