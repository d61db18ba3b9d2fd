/*
 * Drives the Siebel event log page around one EventLogUIBean, which is kept in a request-level
 * cache under a single key. handleEvent applies form actions such as serverSelected, submit, sort,
 * goto and getLogFile to that bean. prepareData then exposes the bean and its message state to the
 * view. handleRequest intercepts the export, Ok and filter events before deferring to the parent.
 * The bean is built and cached on the first request that finds none, and later events change it in
 * place. Log text fetched by getLogFile is kept in the HTTP session so a later export event can
 * stream it back as a download.
 */
package oracle.sysman.siebel.enthome.eventlog.ctrl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.check.CheckFailedException;
import oracle.sysman.emSDK.util.check.CheckUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.enthome.EntHome;
import oracle.sysman.siebel.enthome.diagnostics.data.DiagReportsUIBean;
import oracle.sysman.siebel.enthome.eventlog.data.EventLogRemote;
import oracle.sysman.siebel.enthome.eventlog.data.EventLogUIBean;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/**
 * Event Log Page Handler
 */
public class EventLogPageHandler extends EntHome
{
  /**
   * Logger shared by all instances; most calls are debug-level tracing of events and parameters.
   */
  private final static Category s_log = Category.getInstance(EventLogPageHandler.class);

  /**
   * Request parameter names read by handleEvent, prepareData and handleRequest.
   */
  private static String V_TARGET = "target";
  private static String V_TYPE = "type";
  private static String V_SERVER_NAME = "serverName";
  private static String V_COMP_NAME = "componentName";
  private static String V_START_TIME = "startTime";
  private static String V_USERNAME = "userName";
  private static String V_END_TIME = "endTime";
  private static String V_OS_PID = "osPid";
  private static String V_TASK_ID = "taskId";
  private static String V_LOG_FILE_NAME = "logFileName";
  private static String V_LOG_FILE_END_TIME = "logFileEndTime";
  private static String V_LOG_FILE_START_TIME = "logFileStartTime";
  private static String logFile;
  private static String logFileName;
  /**
   * Key under which the bean is stored with SiebelUtil.setCachedData and read back on every
   * request of this page.
   */
  private static final String EVENT_LOG_CACHE_KEY = "EVENT_LOG_UI_BEAN";
  /**
   * Session attribute keys written by the getLogFile branch of handleEvent and read by
   * handleExportRecording, which ties an export to the last log file fetched in the same session.
   */
  private static final String EVENT_LOG_FILE_KEY = "EVENT_LOG_FILE";
  private static final String EVENT_LOG_FILE_NAME_KEY = "EVENT_LOG_FILE_NAME";

  /**
   * Instance field reassigned at the start of every handleEvent call; only the submit branch reads
   * it, for the localized date error text.
   */
  private ResourceBundle uirb = null;

  public EventLogPageHandler()
  {
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    // Reads the "header" request attribute; the servlet API returns null when no such attribute
    // was set.
    return (String)pageInfo.getServletRequest().getAttribute("header");
  }
  
  public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException 
  {
    s_log.debug("HandleEvent(): entered");

    // retrieve http request from page from
    HttpServletRequest request = pageInfo.getServletRequest();
    // The bundle is resolved from the request each time so the error text follows the caller's
    // locale.
    uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
    
    // Read the request parameters.

    String event = request.getParameter("event");

    // Read the request parameters

    String enterpriseName = request.getParameter(V_TARGET); 
    String enterpriseType = request.getParameter(V_TYPE);
    String serverName = request.getParameter(V_SERVER_NAME);
    String componentName = request.getParameter(V_COMP_NAME);
    String startTime = request.getParameter(V_START_TIME);
    String endTime = request.getParameter(V_END_TIME);
    String osPid = request.getParameter(V_OS_PID);
    String userName = request.getParameter(V_USERNAME);
    String taskId = request.getParameter(V_TASK_ID);
    String serverIncNum = request.getParameter("serverIncNum");
    String logFileName = request.getParameter(V_LOG_FILE_NAME);
    String logFileEndTime = request.getParameter(V_LOG_FILE_END_TIME);
    String logFileStartTime = request.getParameter(V_LOG_FILE_START_TIME);
    String logLevel = request.getParameter("logLevel");

    s_log.debug(" Event is " + event);

    //get the cached event log bean
    EventLogUIBean eventBean = (EventLogUIBean)SiebelUtil
      .getCachedData(request, EVENT_LOG_CACHE_KEY);

    // With no cached bean, the bean is built, cached and returned at once, so whatever event came
    // with this first request is not acted on.
    if (eventBean == null)
    {
      s_log.debug("Found EventBean as Null creating New one");
      //create the new event bean object
      eventBean = new EventLogUIBean(pageInfo);

      //Initialize the variable values.
      eventBean.setEnterpriseName(enterpriseName);
      eventBean.setEnterpriseType(enterpriseType);

      //Create the server list
      eventBean.createServerList();

      //Create the component list
      eventBean.createComponentList(pageInfo);

      //Initialize the start and end time
      eventBean.setTime();

      SiebelUtil.setCachedData(request, EVENT_LOG_CACHE_KEY, eventBean);
      
      return super.handleEvent(pageInfo);
    }

    else if (event != null && !event.equals("EventLog") )
    {
      // Only events other than "EventLog" reach these branches; a null event or "EventLog" leaves
      // the cached bean untouched.
      if (event.equals("serverSelected"))
      {
        eventBean.setEnterpriseName(enterpriseName);
        eventBean.setEnterpriseType(enterpriseType);
        eventBean.setSelectedServer(serverName);
        eventBean.setStartTime(startTime);
        eventBean.setEndTime(endTime);
        eventBean.setSelectedComponent(componentName);
        eventBean.setUserName(userName);
        eventBean.setOsPid(osPid);
        eventBean.setTaskId(taskId);
        // The component list is rebuilt after the selected server is stored on the bean.
        eventBean.createComponentList(pageInfo);

        SiebelUtil.setCachedData(request, EVENT_LOG_CACHE_KEY, eventBean);
      }
      else if (event.equals("submit")) //click the submit button
      {
        s_log.debug("handleEvent(): submit");
        //Set the params to uiBean
        eventBean.setEnterpriseName(enterpriseName);
        eventBean.setEnterpriseType(enterpriseType);
        eventBean.setSelectedServer(serverName);
        eventBean.setSelectedComponent(componentName);
        eventBean.setStartTime(startTime);
        eventBean.setEndTime(endTime);
        eventBean.setUserName(userName);
        eventBean.setOsPid(osPid);
        eventBean.setTaskId(taskId);
        // Only when checkTime passes is the result table rebuilt. If the start is one day after
        // the end, checkTime returns false, and the message and error flag stored here are later
        // turned into a message box by prepareData.
        if (checkTime(startTime,endTime))
        eventBean.createResultTable(pageInfo);
        else
        {
          s_log.debug("Dates are incorrect");
          eventBean.setMessage(uirb.getString("START_DATE_GRTR_RND_DATE"),"error");
          eventBean.setHasError("true");
        }
        SiebelUtil.setCachedData(request, EVENT_LOG_CACHE_KEY, eventBean);
      }
      else if("goto".equals(event))
      {
        // doGoto reads the cache again; the bean exists here because the null case returned
        // earlier.
        doGoto(pageInfo);
      }
      else if (event.equals("getLogFile"))
      {
        s_log.debug("handleEvent() getLogFile");

        //fetch the log file data
        EventLogRemote remote = new EventLogRemote(request);
        // The fetched text goes into the session as well as the request, so the export event can
        // send the same text without fetching it again.
        String logFile = remote.getLogFile(enterpriseName, serverName, logFileName, 
          serverIncNum, logFileStartTime, logFileEndTime, "1", eventBean, "printLogFile");
        request.getSession().setAttribute(EVENT_LOG_FILE_KEY, logFile);
        request.getSession().setAttribute(EVENT_LOG_FILE_NAME_KEY, logFileName);

        eventBean.setLogFileName(logFileName);
        // Request attributes for the view that shows the fetched log text.
        request.setAttribute("serverName", serverName);
        request.setAttribute("logFile", logFile);
      }
      else if (event.equals("geterrors"))
      {
        s_log.debug("handleEvent() geterrors");
        eventBean.setLogFileName(logFileName);
        eventBean.setLogLevel(logLevel);
        
        eventBean.createFormattedTable(pageInfo);

        // The server name is stored on the bean after the formatted table has been created from
        // the file name and level set above.
        eventBean.setLogFileServerName(serverName);
      }
      else if (event.equals("reset"))
      {
        // Reset only re-caches the current bean; prepareData replaces it with a fresh one for the
        // "reset" event.
        SiebelUtil.setCachedData(request, EVENT_LOG_CACHE_KEY, eventBean);
      }
      else if (event.equals("sort")) //click the list header to sort the list
      {
        eventBean = (EventLogUIBean)SiebelUtil.getCachedData(request, EVENT_LOG_CACHE_KEY);

        if (eventBean != null)
        {
          //reset the start position before you sort
          eventBean.setStart(0, pageInfo.getPath());                
                             
          s_log.debug(" value and state are " 
          + request.getParameter("value") + " " + request.getParameter("state"));

          String sortColumn = request.getParameter("value");

          // With no column given, the default depends on the page path: "start_time" on the event
          // tab, "timestamp" on any other page.
          if (sortColumn == null || sortColumn.length() == 0)
          {
            if (pageInfo.getPath().equals("siebel/enthome/eventTab"))
              sortColumn = "start_time";
            else
              sortColumn = "timestamp";
          }
          String sortState = request.getParameter("state");

          // The incoming state is flipped. "ascending" becomes "descending", and any other value,
          // null included, becomes "ascending", so repeated header clicks alternate the order.
          if (sortState != null && sortState.equals("ascending"))
          {
            sortState = "descending";
          }
          else
          {
            sortState = "ascending";
          }

          s_log.debug(" value and state are " 
          + sortColumn + " " + sortState + sortColumn.length());

          eventBean.sortList(sortColumn, sortState, pageInfo.getPath());
        }
      }
    }
    return super.handleEvent(pageInfo);
  }

  /**
   * Does work only when an "event" parameter is present. It always returns null, so the parent's
   * default page flow continues.
   */
  public PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {    
    s_log.debug(" Inside prepareData(): ");
    EventLogUIBean eventBean = null;

    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request, "siebel_cs_event_log");
    String view = request.getParameter("view");
    String enterpriseName = request.getParameter(V_TARGET); 
    String enterpriseType = request.getParameter(V_TYPE);
    String event = request.getParameter("event");

    //get the cached event log bean
    eventBean = (EventLogUIBean)SiebelUtil.getCachedData(request, EVENT_LOG_CACHE_KEY);

    if (event != null)
    {
      DiagReportsUIBean infoBean = null;
      // The parent's prepareData is called only on requests that carry an event.
      super.prepareData(pageInfo);

      s_log.debug("prepareData() ::  entered");
      String serverName = request.getParameter("serverName");

      // A new bean is built for "EventLog" and "reset", or when nothing is cached, so these events
      // discard any earlier filters, results and messages.
      if (event.equals("EventLog") || event.equals("reset") || eventBean == null)
      {
        eventBean = new EventLogUIBean(pageInfo);

        //Initialize the variable values.
        eventBean.setEnterpriseName(enterpriseName);
        eventBean.setEnterpriseType(enterpriseType);

        //Create the server list
        eventBean.createServerList();

        //Create the component list
        eventBean.createComponentList(pageInfo);

        //Initialize the start and end time
        eventBean.setTime();
        SiebelUtil.setCachedData(request, EVENT_LOG_CACHE_KEY, eventBean);
      }
      else
      {
        // Otherwise the bean's pending message becomes the "error" message box. The header text is
        // set only when the bean has one.
        MessageBoxBean mb = new MessageBoxBean();
        if (eventBean.getMessageHeader() != null)
          mb.setText(eventBean.getMessageHeader());
        mb.setMessage(eventBean.getMessage());
        mb.setMessageType(eventBean.getMessageType());
         request.setAttribute("hasErrorMessage",eventBean.getHasError());
        request.setAttribute("error", mb);

        // The faint-tab attributes are cleared for the two log-file views.
        if (event.equals("getLogFile") || event.equals("geterrors"))
        {
          request.setAttribute("faintTab", null);
          request.setAttribute("faintTabList", null);
        }
      }

      //The pagination start value.
      request.setAttribute("startValue", new Integer(eventBean.getStart(pageInfo.getPath()) + 1));
      // The start value exposed just above is 1-based: a bean start of 0 is shown as 1. The
      // sortable columns are looked up for the same page path.
      request.setAttribute("sortable", eventBean.getSortableColumns(pageInfo.getPath()));
      request.setAttribute("eventquery", eventBean);
      s_log.debug("prepareData() exit");

    }
    return null;
  }

  /**
   * Handles the three events that need the raw response or a redirect. Every other event falls
   * through to the parent.
   */
  public PageForward handleRequest( String jspName
                             , Map properties
                             , Map queryParams
                             , ServletContext svltCtx
                             , HttpServletRequest request
                             , HttpServletResponse response
                             )
    throws IOException, ServletException
  {
    String event = request.getParameter("event");
    String enterpriseName = request.getParameter(V_TARGET); 
    String enterpriseType = request.getParameter(V_TYPE);
    String logLevel = request.getParameter("logLevel");

    EventLogUIBean eventBean = (EventLogUIBean)SiebelUtil.getCachedData(request, EVENT_LOG_CACHE_KEY);
    PageForward newPage=null;

    s_log.debug(" event =" + event);
    // The export helper writes the response itself and returns null, so newPage stays null.
    if ("export".equals(event))
      newPage = handleExportRecording(request, response);
    else if ("Ok".equals(event))
    {
      s_log.debug("Inside Event Ok");
      
      // The names are URL encoded, so a target or type that contains '&' or spaces stays within
      // its own parameter. The "back" event takes the user back to the event tab.
      String Page = EMServletUtil.getConsoleServletPath(request.getSession().getServletContext()) 
      + "/" + "siebel/enthome/eventTab" 
      + "?" + V_TARGET + "=" + encodeParam(enterpriseName)
      + "&" + V_TYPE + "=" + encodeParam(enterpriseType)
      + "&event=" + "back";

      s_log.debug("New page to be forwarded is " + Page);
      // This clears the error flag before redirecting, so the error message box is not shown again
      // on return, when a cached bean exists.
      if (eventBean != null)
        eventBean.setHasError("False");
      return new PageForward(Page, true);
    }
    else if ("filter".equals(event) && eventBean != null
      && request.getParameter("eventlog:selected") != null)
    {
      // This throws NumberFormatException if "eventlog:selected" is not a number. The
      // index must fall within the current query table.
      int selectedRow = Integer.parseInt(request.getParameter("eventlog:selected"));

      // The parsed index picks one row of the current query table. That row's server, log details
      // and raw start and end times build the link to its log file.
      DictionaryData selected = (DictionaryData)eventBean.getEventQueryTableData().getItem(selectedRow);
      // The selected index is stored on the bean as a string.
      eventBean.setRowIndex(new Integer(selectedRow).toString());
      String logFileLink = eventBean.createLogFileLink(request,
        (String)selected.selectValue(null, "EVENT_SERVER"),
        (String)selected.selectValue(null, "EVENT_LOG_DETAILS"),
        (String)selected.selectValue(null, "EVENT_RAW_START_TIME"),
        (String)selected.selectValue(null, "EVENT_RAW_END_TIME"),
        logLevel, "file_error");
        
      s_log.debug(" new page link is " + logFileLink);
      return new PageForward(logFileLink, true);
    }
    else  
    {
      // The parent's return value is not kept; this path returns the null newPage.
      super.handleRequest(jspName, properties, queryParams, svltCtx, request, response);    
    }
    return newPage;
  }

  /**
   * write output stream onto response
   * @param request current http servlet request
   * @param response assoc http servlet response
   */
  private PageForward handleExportRecording(HttpServletRequest request, HttpServletResponse response)
  {
      if (s_log.isDebugEnabled())
      { 
        s_log.debug("Inside handleExportRecording****"); 
      }

      // These are the values stored by the last getLogFile event in this session; before any such
      // event both are null.
      String logFile = (String)request.getSession().getAttribute(EVENT_LOG_FILE_KEY);
      String logFileName = (String)request.getSession().getAttribute(EVENT_LOG_FILE_NAME_KEY);
      String contentDispName = "attachment; filename=" + logFileName;
      response.setContentType("application/octet-stream");

      try
      {
        // If the header value fails validation, Content-Disposition is not set, but the body is
        // still written below.
        contentDispName = CheckUtil.validateHTTPHeaderValue(contentDispName);
        response.setHeader("Content-Disposition", contentDispName);
      } catch(CheckFailedException ex)
      {
        s_log.error("CheckFailedException during CheckUtil.validateHTTPHeaderValue()");
      }

      // An Expires date of 0 marks the response as already stale.
      response.setDateHeader("Expires", 0);  // No caching of this page

      // With no stored text, nothing is written to the body. The Exception is created only to log
      // its message and is never thrown.
      if (logFile == null)
      {
          Exception ex = new Exception("No recording data exists");
          s_log.debug(ex.getMessage());
      }
      else
      {
          // The text is turned into bytes with the platform default charset.
          ByteArrayInputStream bis = new ByteArrayInputStream(logFile.getBytes());
          byte[] fileBytesArray = new byte[8192];
          int numRead = 0;
          try 
          {
            // write the data out to the output stream
            ServletOutputStream outputStream = response.getOutputStream();
            // Copies in chunks of at most 8192 bytes. A 20000-byte file is written as 8192, 8192
            // and 3616 bytes, and then read returns -1.
            while((numRead = bis.read(fileBytesArray, 0, 8192)) != -1) 
            {
              s_log.debug("write the byte array to the output stream :" + numRead);
              outputStream.write(fileBytesArray, 0, numRead);
            }
            // The buffer is flushed before the output stream is closed, so no buffered bytes are
            // left unsent.
            response.flushBuffer();
            response.getOutputStream().close();
            bis.close();
          }
          catch(IOException e)
          {
              // A write failure is only logged. The method still returns null, and the partial
              // response stands.
              s_log.error("IOException during writing output stream");
          }
      }

      s_log.info("handleExportRecording(): OUT");
      return null;
  }

  /**
   * Goto
   * @param pageInfo current page info
   */
  private void doGoto(PageInfo pageInfo) throws ServletException
  {
    // The "value" query parameter is a 1-based row number, and setStart gets it minus one. For
    // example, "11" gives start 10. With no value, -1 is passed, and a value that is not numeric
    // throws NumberFormatException.
    int startIdx = 0;
    Map params = pageInfo.getQueryParams();
    String currentValue = (String) params.get("value"); 
    String eventSrc = (String) params.get("source"); 
      
    if(currentValue != null)
    {
      startIdx = Integer.parseInt(currentValue); 
    }
      
    HttpServletRequest request = pageInfo.getServletRequest();
               
    // get eventLog cache
    EventLogUIBean eventBean = (EventLogUIBean)SiebelUtil.getCachedData(request, EVENT_LOG_CACHE_KEY);

    // The bean is dereferenced without a null check. handleEvent calls this only after finding a
    // cached bean.
    eventBean.setStart(startIdx-1, pageInfo.getPath());    
  }

  /**
  * This method returns a database connection.
  * @param request http request
  */
  private OracleConnection getConnection(HttpServletRequest request) throws SQLException
  {
    // The connection comes from the ConnectionService registered in the servlet context and is
    // cast to OracleConnection.
    OracleConnection conn = null;
    ServletContext svltCtx = request.getSession().getServletContext();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx,
      ConnectionService.class.getName());
    conn = (OracleConnection)connSrv.getConnection(request);
    return conn;
  }

  /**
   * Logic to check if entered start time is less than enetered end time
   * @param startTime String StartTime
   * @param endTime  String EndTime
   * return boolean true or false 
   */
  public boolean checkTime(String startTime, String endTime)
  {
    try
    {
        // The pattern expects an abbreviated month name, a two-digit day, a comma, a four-digit
        // year and a 24-hour time. Month names follow the default locale.
        SimpleDateFormat dateFrm = new SimpleDateFormat("MMM dd, yyyy HH:mm");
        // If either value is null, no comparison is made and the method returns true.
        if( startTime != null && endTime != null)
        {
                Date startDate = dateFrm.parse(startTime);
                Date endDate = dateFrm.parse(endTime);
                // Only a start strictly later than the end fails. Equal times pass.
                if(startDate.after(endDate))
                {
                        return false;
                }
        }

         else
                     s_log.debug("Found Start time or end time as Null StartTime " + startTime + " endTime " + endTime);
    }
    catch(ParseException pe)
    {
      s_log.error("Caught in Parse Exception in checkTime()");
      // An unparseable value is logged and treated as valid, so submit still builds the result
      // table.
      return true;
    }
    return true;
  }

}
