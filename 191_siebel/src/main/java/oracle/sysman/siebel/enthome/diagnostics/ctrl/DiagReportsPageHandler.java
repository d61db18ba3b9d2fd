/*
 * Serves the diagnostic reports page for one enterprise target, choosing its action from the
 * "event" request parameter. A DiagReportsUIBean is cached per target between requests; the first
 * request, and each "Refresh", fills it from the report tables through getReports, which runs one
 * query for the report list and one more per report for its parameters. Deleting takes two
 * requests: the delete event gathers the checked report GUIDs into the bean and forwards to a
 * confirmation page, and its yes event (CONFIRM_EVENT) then stops and deletes each job execution
 * of a report before deleting the report row. Each database helper opens its own connection and
 * closes it in finally, logging failures instead of throwing them. Branches that do not forward
 * end by setting page links and the privilege flag, then put the bean back in the cache and on the
 * request.
 */
package oracle.sysman.siebel.enthome.diagnostics.ctrl;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.enthome.EntHome;
import oracle.sysman.siebel.enthome.diagnostics.data.DiagReportsUIBean;
import oracle.sysman.siebel.enthome.diagnostics.data.ErrorInfo;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * Class DiagReportsPageHandler. This is the page event handler for the
 * Diagnostic Reports page.
 * 
 */
public class DiagReportsPageHandler extends EntHome
{

  private static final Logger s_log = Logger.getLogger(DiagReportsPageHandler.class);

  /**
   * Report list for one enterprise target, newest first. The left join keeps reports that have no
   * level-1 output row, and for those status comes back null. create_time is formatted in the
   * exact pattern that retrieveReportList parses, and the target GUID is looked up by name and
   * type.
   */
  public static final String GET_REPORTS = "SELECT "
      + " reports.report_guid, report_name, report_type, "
      + " to_char(create_time,'YYYY-MM-DD HH24:MI:SS') AS create_time, "
      + " output.status, report_owner "
      + " FROM "
      + " siebel_reports reports LEFT JOIN siebel_report_output output "
      + " ON "
      + " reports.report_guid=output.report_guid AND output.REPORT_LEVEL=1 "
      + " WHERE  "
      + " reports.target_guid = ( "
      + "SELECT target_guid from mgmt_targets where target_name=? "
      + "AND target_type=?) "
      + " order by "
      + " create_time desc, output.status desc";

  /**
   * Name/value pairs stored for a single report GUID.
   */
  public static final String GET_REPORT_PARAMETERS = " SELECT "
      + "parameter_name, parameter_value from SIEBEL_REPORT_PARAMETERS  "
      + "WHERE report_guid=?";

  /**
   * Jobs whose report_guid job parameter equals the bound GUID; used only by getJobIDs.
   */
  private static final String GET_JOB_IDS = "SELECT distinct(jobs.job_id) AS job_id " + " FROM mgmt$jobs jobs, "
      + "gc$job_parameters params "
      + " WHERE jobs.job_id=params.job_id AND params.parameter_name='report_guid' AND params.scalar_value=?";

  /**
   * Executions of every job carrying the bound GUID as its report_guid parameter. DISTINCT
   * collapses the duplicate rows that the three-way join can yield.
   */
  private static final String GET_EXECUTION_IDS = "SELECT distinct (ms.execution_id) AS execution_id "
      + " from mgmt$job_execution_history ms, "
      + " mgmt$jobs jobs, gc$job_parameters params "
      + " WHERE jobs.job_id=params.job_id  "
      + " AND ms.job_id=jobs.job_id AND ms.job_id=params.job_id AND "
      + "params.parameter_name='report_guid' AND " + "params.scalar_value=?";

  /**
   * Output rows with status 1 or 2 for a report, joined to their siebel_server target so each
   * error can be tagged with the server name.
   */
  private static final String GET_ERROR_FOR_REPORT = "SELECT output_table.bucket_id, output_table.status_code, "
      + " tgts.target_name, output_table.output "
      + " FROM siebel_report_output output_table, "
      + " mgmt_targets tgts "
      + " WHERE  "
      + " (output_table.status=1 or output_table.status=2) "
      + " AND tgts.target_guid=output_table.target_guid "
      + " AND tgts.target_type='siebel_server' "
      + " AND output_table.report_guid=? ";

  /**
   * Default event when the request has none; also the "no" event of the delete confirmation page.
   */
  public static final String MAIN_EVENT = "diagnostics";

  private static final String DELETE_EVENT = "delete";

  private static final String CONFIRM_EVENT = "confirm";

  private static final String DISPLAY_ERROR_EVENT = "displayError";

  /**
   * Suffix of the cache key. The target name is prefixed to it, so each target keeps its own bean,
   * for example "ent1DIAG_REPORTS_UI_BEAN".
   */
  private static String CACHE_KEY = "DIAG_REPORTS_UI_BEAN";

  /**
   * Message bundle loaded again on every prepareData call; handleApply and handleErrorDisplay load
   * their own local copies.
   */
  private ResourceBundle uirb = null;

  protected String getPageHeader(PageInfo pageInfo)
  {
    // Returns the "header" request attribute cast to String, or null if it was never set.
    return (String) pageInfo.getServletRequest().getAttribute("header");
  }

  /**
   * Method prepareData. Overrides the Enterprise Home base handler class method
   * to prepare data for the Diagnostic Reports page.
   * 
   * @param pageInfo
   *          PageInfo object of the current page
   * @exception ServletException
   * @exception IOException
   * @return PageForward object
   */
  public PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    // The base handler runs before any page-specific work.
    super.prepareData(pageInfo);
    DiagReportsUIBean infoBean = null;

    s_log.fine("prepareData() ::  entered");
    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request, "siebel_cs_diagtool_diag_rpt");
    uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
    String view = request.getParameter("view");
    String event = request.getParameter("event");
    String target = request.getParameter("target");
    if (event == null)
    {
      // A plain page open carries no event, so it runs the MAIN_EVENT branch and the shared
      // post-processing.
      event = MAIN_EVENT;
    }
    if (event != null)
    {
      /*
       * Check if the DiagReportsUIBean object is present in session. This is
       * the bean that stores info regarding all reports for the enterprise.
       */
      infoBean = (DiagReportsUIBean) SiebelUtil.getCachedData(request, target + CACHE_KEY);
      // On a cache miss the bean is built and filled from the database. Later requests reuse the
      // cached data until a "Refresh" event reloads it.
      if (infoBean == null)
      {
        // Not in cache, this is the first time this page is being opened
        // Instantiate the info bean
        infoBean = new DiagReportsUIBean(pageInfo);
        getReports(infoBean, request, null);
      }
      // The comparison is case-sensitive. The bean is filled again in place rather than replaced.
      if (event.equals("Refresh"))
      {
        // The page has been refreshed.
        getReports(infoBean, request, null);
      }
      else if (event.equals(DELETE_EVENT))
      {
        // Delete button has been pressed.
        Map properties = pageInfo.getQueryParams();
        // The loop index runs over the cached report count, and the value of each
        // "reportsTable:selected:i" field is a row key used to read "reportsTable:repGuid:<key>".
        // For example, with three reports and selected:2="2", repGuid:2="ABC", the delete list
        // becomes ["ABC"].
        ArrayList reportList = null;
        reportList = infoBean.getAllReportGuids();
        // Clearing first keeps a selection from an earlier delete attempt out of this one.
        infoBean.getDeleteRepGuidList().clear();

        for (int i = 0; i < reportList.size(); i++)
        {
          String selectedRow = (String) properties.get("reportsTable:selected:" + i);
          if (selectedRow != null)
          {
            String repGuid = (String) properties.get("reportsTable:repGuid:" + selectedRow);
            infoBean.getDeleteRepGuidList().add(repGuid);
          }
        }
        // A non-empty selection forwards at once to the confirmation page, skipping
        // post-processing. An empty one stays on this page with the NO_REPORT_SEL error.
        if (infoBean.getDeleteRepGuidList().size() > 0)
        {
          return handleApply(pageInfo);
        }
        else
        {
          String infoMessage = uirb.getString("NO_REPORT_SEL");
          setMessage(request, "errNode", infoMessage);
          request.setAttribute("hasErrorMessage", "true");
        }
      }
      else if (event.equals(CONFIRM_EVENT))
      {
        // Reached from the confirmation page's yes event. Each GUID is handled independently, so a
        // failure on one report does not stop the others, and only reports deleted without error
        // are removed from the cached bean.
        ArrayList<String> repGuidList = infoBean.getDeleteRepGuidList();
        if (repGuidList != null)
        {
          String repGuid = null;

          Iterator iter = repGuidList.iterator();
          while (iter.hasNext())
          {
            repGuid = (String) iter.next();
            if (repGuid != null)
            {
              ArrayList errList = deleteExecutionsAndReport(request, repGuid, infoBean);
              if (errList != null && errList.size() != 0)
              {
                setError(request, errList);
              }
              else
              {
                // delete the report data from cache
                infoBean.deleteReport(repGuid);
              }
            }
          }
          // The delete list is reset after the pass, so a repeated confirm finds nothing to
          // process.
          infoBean.setDeleteRepGuidList(null);
        }
      }
      else if (event.equals("filter"))
      {
        // Filtering goes back to the first row. Each criterion is replaced only when its parameter
        // is present, so absent ones keep earlier values.
        infoBean.setStartValue(1);
        String reportType = request.getParameter("reportType");
        if (reportType != null)
        {
          infoBean.setReportType(reportType);
        }
        s_log.fine("reportType:" + reportType);

        String serverName = request.getParameter("serverName");

        if (serverName != null)
        {
          infoBean.setServerName(serverName);
        }
        s_log.fine("serverName:" + serverName);
      }
      else if (event.equals("selectServer"))
      {
        // Unlike "filter", this changes only the server name and leaves the paging position alone.
        String serverName = request.getParameter("serverName");
        s_log.fine("serverName: " + serverName);
        if (serverName != null)
        {
          infoBean.setServerName(serverName);
        }
      }
      else if (event.equals("search"))
      {

        // Search also restarts paging. The start and end times are set even when absent, which
        // passes null to the bean, while the other fields keep their old values when their
        // parameter is missing.
        infoBean.setStartValue(1);
        String reportNameInput = request.getParameter("reportNameInput");
        if (reportNameInput != null)
        {
          infoBean.setReportNameInput(reportNameInput);
        }

        infoBean.setStartTime(request.getParameter("startTime"));

        infoBean.setEndTime(request.getParameter("endTime"));
        String userName = request.getParameter("userName");
        if (userName != null)
        {
          infoBean.setUserName(userName);
        }

        String componentName = request.getParameter("componentName");
        if (componentName != null)
        {
          infoBean.setComponentName(componentName);
        }

        s_log.fine("reportNameInput:" + reportNameInput);
        s_log.fine("userName:" + userName);
        s_log.fine("componentName:" + componentName);
        s_log.fine("startTime:" + request.getParameter("startTime"));
        s_log.fine("endTime:" + request.getParameter("endTime"));

      }
      else if(event.equals("ruei"))
      {
        // Copies each non-empty search parameter under a "ruei"-prefixed name, with target and
        // type kept under their own names. It builds an absolute URL to the
        // "siebel-enterprise-home" FACES page from them and redirects there, returning before the
        // bean is cached again.
        s_log.finer("Inside RUEI Search Event");

        s_log.finer("Target Name:" + request.getParameter("target"));
        s_log.finer("Target Type:" + request.getParameter("type"));
        s_log.finer("reportType:" + request.getParameter("reportType"));
        s_log.finer("serverName:" + request.getParameter("serverName"));
        s_log.finer("reportNameInput:" + request.getParameter("reportNameInput"));
        s_log.finer("userName:" + request.getParameter("userName"));
        s_log.finer("startTime:" + request.getParameter("startTime"));
        s_log.finer("endTime:" + request.getParameter("endTime"));
        s_log.finer("componentName:" + request.getParameter("componentName"));
        s_log.finer("event:" + request.getParameter("event"));

        HashMap params = new HashMap();
         
        ServletContext context = request.getSession().getServletContext();
        
        // All required additional params from Diag Report Page Request 
        // to be used on RUESearchPage
        if(request.getParameter("target") != null && !"".equals(request.getParameter("target")))
          params.put("target", request.getParameter("target"));
        
        if(request.getParameter("type") != null && !"".equals(request.getParameter("type")))
          params.put("type", request.getParameter("type"));
        
        if(request.getParameter("reportType") != null && !"".equals(request.getParameter("reportType")))
          params.put("rueiReportType", request.getParameter("reportType"));
        
        if(request.getParameter("serverName") != null && !"".equals(request.getParameter("serverName")))
          params.put("rueiServerName", request.getParameter("serverName"));
        
        if(request.getParameter("reportNameInput") != null && !"".equals(request.getParameter("reportNameInput")))
          params.put("rueiReportName", request.getParameter("reportNameInput"));
        
        if(request.getParameter("startTime") != null && !"".equals(request.getParameter("startTime")))
          params.put("rueiStartTime", request.getParameter("startTime"));
        
        if(request.getParameter("endTime") != null && !"".equals(request.getParameter("endTime")))
          params.put("rueiEndTime", request.getParameter("endTime"));
        
        if(request.getParameter("userName") != null && !"".equals(request.getParameter("userName")))
          params.put("rueiUserName", request.getParameter("userName"));
        
        if(request.getParameter("componentName") != null && !"".equals(request.getParameter("componentName")))
          params.put("rueiCompName", request.getParameter("componentName"));
        
        // This branch is reached only when the event parameter is "ruei", so this entry is always
        // added, with the fixed value "rueiSearch".
        if(request.getParameter("event") != null && !"".equals(request.getParameter("event")))
          params.put("rueiEvent", "rueiSearch");
        
        URLGenerator urlGenerator = URLGenerator.create("siebel-enterprise-home");
        urlGenerator.setServletName("FACES");
        String urlFaces = urlGenerator.getURL(context, request, params);
        s_log.fine("urlFaces === "+urlFaces);

        // Prefix the generated URL with the protocol, host and port of the current request
        try{
          
          URL urlConsole = new URL(request.getRequestURL().toString());
          s_log.fine("urlConsole  : "+urlConsole);
          String protocol = urlConsole.getProtocol();
          String host = urlConsole.getHost();
          String port = Integer.toString(urlConsole.getPort() != -1 ? urlConsole.getPort() : urlConsole.getDefaultPort());

          s_log.fine("protocol - "+protocol+": host - "+host+": port - "+port);
          urlFaces = protocol+"://"+host+":"+port+urlFaces;
          
        }catch(MalformedURLException e){
          
          // Only the message of the MalformedURLException is carried into the ServletException.
          throw new ServletException(e.getMessage());
          
        }
        
        s_log.fine("Faces url after adding protocol === "+urlFaces);
        return new PageForward(urlFaces, true);
      }
      else if (event.equals(DISPLAY_ERROR_EVENT))
      {
        // Loads the failed-output rows for one report and forwards to the shared error page,
        // skipping post-processing.
        Map properties = pageInfo.getQueryParams();
        String repGuid = (String) properties.get("reportGuid");
        HashMap errors = retrieveErrorData(request, repGuid);
        return (handleErrorDisplay(pageInfo, errors));
      }
      else if (event.equals("progressSuccess"))
      {
        // Shows the caller-supplied infoMessage as a confirmation box and clears the error flag.
        s_log.fine("inside progressSuccess");
        Map properties = pageInfo.getQueryParams();
        String infoMessage = (String) properties.get("infoMessage");
        setMessage(request, "infoNode", infoMessage);
        request.setAttribute("hasErrorMessage", "false");
      }
      else if (event.equals("errorEvent"))
      {
        // msgId is a bundle key, not text. A missing key makes getString throw
        // MissingResourceException, and a null msgId makes it throw NullPointerException. Because
        // nodeValue is "errorEvent" rather than "infoNode", setMessage renders it as an error.
        uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
        Map properties = pageInfo.getQueryParams();
        String infoMessage = (String) properties.get("msgId");
        s_log.fine("inside errorEvent=" + infoMessage);
        infoMessage = uirb.getString(infoMessage);
        s_log.fine("From bundle =" + infoMessage);
        setMessage(request, event, infoMessage);
        request.setAttribute("hasErrorMessage", "true");
      }
      else if (event.equals("sort"))
      {
        // The incoming state is the column's current order, and the bean stores the opposite, so
        // each click toggles. "ascending" becomes "descending", and any other value becomes
        // "ascending". A missing state parameter throws NullPointerException.
        if (infoBean != null)
        {
          s_log.fine(" value and state are " + request.getParameter("value") + " "
              + request.getParameter("state"));

          String sortColumn = request.getParameter("value");
          infoBean.setSortColumn(sortColumn);
          String sortState = request.getParameter("state");
          if (sortState.equals("ascending"))
          {
            infoBean.setSortedState("descending");
          }
          else
          {
            infoBean.setSortedState("ascending");
          }
        }
      }
      else if (event.equals("goto"))
      {
        String startValue = request.getParameter("value");
        s_log.fine("StartValue: " + startValue);

        // The page start comes from "value". A non-numeric or missing value throws
        // NumberFormatException out of prepareData.
        infoBean.setStartValue(Integer.parseInt(startValue));
      }
      else if (event.equals(MAIN_EVENT))
      {
        s_log.finer("entered MAIN EVENT");
        // An error message carried in the request (nodeValue "errNode" plus infoMessage) is shown
        // as a one-line error box.
        if ("errNode".equals(request.getParameter("nodeValue")))
        {
          s_log.finer("MAIN event");
          request.setAttribute("hasErrorMessage", "true");
          ArrayList errList = new ArrayList();
          s_log.finer("info msg : " + request.getParameter("infoMessage"));
          errList.add(request.getParameter("infoMessage"));
          setError(request, errList);
        }
      }
      // Do Post Processing
      HashMap queryMap = new HashMap();
      // One query map serves both links. The second put replaces the event, so the config link
      // carries "diagConfig" and the create-report link carries "refresh", and both keep the
      // current view.
      queryMap.put("view", view);
      queryMap.put("event", "diagConfig");
      Map props = pageInfo.getProperties();
      String url = UIUtils.getPageUrl(pageInfo, "siebel/enthome/diagConfig", props, queryMap);
      infoBean.setDiagConfigLink(url);

      queryMap.put("event", "refresh");
      url = UIUtils.getPageUrl(pageInfo, "siebel/enthome/createReport", props, queryMap);
      infoBean.setDiagCreateReportLink(url);
      // Sets the bean's disable-config flag from the user's privilege on the target, evaluated
      // again on every request.
      checkPrivilege(request, infoBean);

      // Put the instance of DiagReportsUIBean back into cache
      SiebelUtil.setCachedData(request, target + CACHE_KEY, infoBean);
      // The bean and its sortable-column data are exposed to the page under fixed attribute names.
      request.setAttribute("DIAG_REPORTS_DATA_BEAN", infoBean);
      request.setAttribute("diagReportSortableData", infoBean.getSortableColumns());
    } // if event not null

    // Branches that forward have already returned; every other path ends here with null.
    return null;

  }

  /**
   * get the report information from SIEBEL_REPORTS table and load in memory
   */
  private void getReports(DiagReportsUIBean infoBean, HttpServletRequest request, String event)
  {
    ArrayList reportList = null;
    String target = request.getParameter("target");
    request.getParameter("type");
    retrieveReportList(infoBean, request, target);
    reportList = infoBean.getAllReportGuids();
    s_log.fine("No of reports obtained " + reportList.size());
    Iterator iter = reportList.iterator();
    while (iter.hasNext())
    {
      String reportGuid = (String) iter.next();
      retrieveReportParameters(infoBean, request, reportGuid);

    }
    s_log.fine("No of reports obtained " + reportList.size());
  }

  /**
   * Returns the database connection
   * 
   * @param request
   * @return Connection object
   * @throws SQLException
   *           on database error
   */
  private OracleConnection getConnection(HttpServletRequest request) throws SQLException
  {
    OracleConnection conn = null;

    // Get the database connection object from the service
    ServletContext svltCtx = request.getSession().getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class
        .getName());
    conn = (OracleConnection) connSrv.getConnection(request);
    return conn;
  }

  /**
   * retrieve report guid, name, type, status etc from SIEBEL_REPORTS table
   */
  private void retrieveReportList(DiagReportsUIBean infoBean, HttpServletRequest request, String targetName)
  {
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    String reportGuid = null;
    String reportName = null;
    String reportOwner = null;
    int reportType = -1;
    String status = null;
    Date createTime = null;
    String createDateStr = null;
    // The pattern must match the to_char mask 'YYYY-MM-DD HH24:MI:SS' in GET_REPORTS; otherwise
    // parse fails and the whole loop is abandoned.
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    try
    {
      conn = getConnection(request);
      stmt = conn.prepareStatement(GET_REPORTS);
      stmt.setString(1, targetName);
      stmt.setString(2, "siebel_enterprise");
      stmt.execute();
      result = stmt.getResultSet();
      while (result.next())
      {
        reportGuid = result.getString("report_guid");
        reportName = result.getString("report_name");
        reportType = result.getInt("report_type");
        status = result.getString("status");
        createDateStr = result.getString("create_time");
        reportOwner = result.getString("report_owner");
        if (reportOwner == null)
        {
          reportOwner = "N/A";
        }
        // A null create_time makes parse throw NullPointerException, which the catch below logs.
        createTime = df.parse(createDateStr);
        // add the values to the DiagReportsUIBean object
        infoBean.addReport(reportGuid, reportName, reportType, status, createTime, reportOwner, request);

      }
    }
    catch (Exception ex)
    {
      s_log.severe("retrieveReports error " + ex.getMessage(), ex);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
      JDBCUtil.close(conn);
    }
  }

  /**
   * Collects all parameters of one report into a new map; a repeated name keeps the value from the
   * last row. The map reaches the bean only if every row was read, because an exception skips
   * addReportParameters.
   */
  private void retrieveReportParameters(DiagReportsUIBean infoBean, HttpServletRequest request,
      String reportGuid)
  {
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    HashMap properties = new HashMap();
    try
    {
      conn = getConnection(request);
      stmt = conn.prepareStatement(GET_REPORT_PARAMETERS);
      stmt.setString(1, reportGuid);
      stmt.execute();
      result = stmt.getResultSet();
      while (result.next())
      {
        properties.put(result.getString("parameter_name"), result.getString("parameter_value"));
      }
      // add Report Parameters to the DiagReportsUIBean object
      infoBean.addReportParameters(reportGuid, properties);

    }
    catch (Exception ex)
    {
      s_log.severe("retrieveReportParameter error " + ex.getMessage(), ex);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
      JDBCUtil.close(conn);
    }
  }

  /**
   * Maps bucket_id+target_name to a formatted message. For example, bucket "3", target "srv1",
   * code "255" and output "boom" give key "3srv1" and value "srv1: bucket=3: exit code=255:
   * error=boom". A repeated key keeps the later row. On no rows or on failure the map is empty,
   * never null.
   */
  private HashMap retrieveErrorData(HttpServletRequest request, String reportGuid)
  {
    HashMap errors = null;
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    String errorString = null;
    String bucket_id = null;
    String target_name = null;
    String status_code = null;
    errors = new HashMap();
    try
    {
      conn = getConnection(request);
      stmt = conn.prepareStatement(GET_ERROR_FOR_REPORT);
      stmt.setString(1, reportGuid);
      stmt.execute();
      result = stmt.getResultSet();
      while (result.next())
      {
        errorString = result.getString("output");
        bucket_id = result.getString("bucket_id");
        target_name = result.getString("target_name");
        status_code = result.getString("status_code");
        String key = bucket_id + target_name;
        String fullErrorMsg = target_name + ": bucket=" + bucket_id + ": exit code=" + status_code
            + ": error=" + errorString;
        errors.put(key, fullErrorMsg);
      }
    }
    catch (Exception ex)
    {
      s_log.severe("retrieveErrorData error " + ex.getMessage(), ex);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
      JDBCUtil.close(conn);
    }
    return errors;
  }

  /**
   * A null execution list means the lookup failed, so the result is one error and nothing is
   * deleted. A null cached status, meaning no level-1 output row, makes each execution get stopped
   * before it is deleted. Stop and delete each use their own connection, and failures are
   * collected without ending the loop. The report row is deleted only when no error at all
   * occurred, so an empty execution list leads straight to the row delete.
   */
  private ArrayList deleteExecutionsAndReport(HttpServletRequest request, String reportGuid,
      DiagReportsUIBean infoBean)
  {
    ArrayList execution_ids = getExecutionIDs(request, reportGuid);
    ArrayList errors = new ArrayList();
    if (execution_ids == null)
    {
      errors.add("Unable to retrieve job executions for report " + reportGuid);
      return errors;
    }
    String status = infoBean.getStatus(reportGuid);
    String execution_id = null;

    for (int i = 0; i < execution_ids.size(); i++)
    {
      execution_id = (String) execution_ids.get(i);
      if (status == null)
      {
        OracleConnection stopConn = null;
        try
        {
          stopConn = getConnection(request);
          JobManager.instance().stopJobExecution(stopConn, execution_id);
        }
        catch (SQLException ex)
        {
          s_log.severe("deleteJobsAndReport error " + ex.getMessage(), ex);
          errors.add(ex.getMessage());
        }
        finally
        {
          JDBCUtil.close(stopConn);
        }
      }
      OracleConnection deleteConn = null;
      try
      {
        deleteConn = getConnection(request);
        JobManager.instance().deleteJobExecution(deleteConn, execution_id);
      }
      catch (SQLException ex)
      {
        s_log.severe("deleteJobsAndReport error " + ex.getMessage(), ex);
        errors.add(ex.getMessage());
      }
      finally
      {
        JDBCUtil.close(deleteConn);
      }
    }
    if (errors.size() == 0)
    {
      deleteReport(request, reportGuid, errors);
    }
    return errors;
  }

  /**
   * Unlike getExecutionIDs, this returns a list that is empty, not null, when the query fails.
   */
  private ArrayList getJobIDs(HttpServletRequest request, String reportGuid)
  {
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    ArrayList<String> list = new ArrayList<String>();

    try
    {
      conn = getConnection(request);
      stmt = conn.prepareStatement(GET_JOB_IDS);
      stmt.setString(1, reportGuid);
      stmt.execute();
      result = stmt.getResultSet();
      while (result.next())
      {
        list.add(result.getString("job_id"));
      }
    }
    catch (Exception ex)
    {
      s_log.severe("getJobIDs error " + ex.getMessage(), ex);
    }
    finally
    {
      JDBCUtil.close(stmt, result);
      JDBCUtil.close(conn);
    }
    return (list);
  }

  /**
   * Returns null on failure so callers can tell a failed lookup from a report that has no
   * executions.
   */
  private ArrayList getExecutionIDs(HttpServletRequest request, String reportGuid)
  {
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    ArrayList<String> list = new ArrayList<String>();

    try
    {
      conn = getConnection(request);
      stmt = conn.prepareStatement(GET_EXECUTION_IDS);
      stmt.setString(1, reportGuid);
      stmt.execute();
      result = stmt.getResultSet();
      while (result.next())
      {
        list.add(result.getString("execution_id"));
      }
    }
    catch (Exception ex)
    {
      s_log.severe("getExecutionIDs error " + ex.getMessage(), ex);
      list = null;
    }
    finally
    {
      JDBCUtil.close(stmt, result);
      JDBCUtil.close(conn);
    }
    return (list);
  }

  /**
   * Deletes the single report row. A failure is appended to the caller's list, which is how
   * deleteExecutionsAndReport reports it.
   */
  private void deleteReport(HttpServletRequest request, String reportGuid, ArrayList errors)
  {
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;

    try
    {
      conn = getConnection(request);
      stmt = conn.prepareStatement("delete from siebel_reports where report_guid=?");
      stmt.setString(1, reportGuid);
      stmt.executeUpdate();
    }
    catch (Exception ex)
    {
      s_log.severe("deleteReport error " + ex.getMessage(), ex);
      errors.add(ex.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, result);
      JDBCUtil.close(conn);
    }
  }

  private PageForward handleErrorDisplay(PageInfo pageInfo, HashMap errors)
  {
    // Wraps the error map with a localized header and description, and sets a return URL to the
    // diagTab page. It caches everything under "ERROR_CACHE_KEY" and then forwards to the
    // diagError page.
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
    ErrorInfo errInfo = new ErrorInfo();
    errInfo.setErrorMessages(errors);

    String errorHdr = uirb.getString("ERR_IN_REPORT");
    errInfo.setErrorHdr(errorHdr);

    String errorDesc = uirb.getString("ERR_DESC_FOR_REPORT");
    errInfo.setErrorDesc(errorDesc);

    String returnURL = UIUtils.getPageUrl(pageInfo, "siebel/enthome/diagTab", pageInfo.getProperties(),
        null);
    errInfo.setReturnURL(returnURL);
    SiebelUtil.setCachedData(request, "ERROR_CACHE_KEY", errInfo);
    // forward to the error page

    String errorUrl = UIUtils.getPageUrl(pageInfo, "siebel/enthome/diagError", pageInfo.getProperties(),
        null);
    return new PageForward(errorUrl, true);
  }

  private PageForward handleApply(PageInfo pageInfo)
  {
    // Prepares the delete confirmation: yes posts CONFIRM_EVENT, no posts MAIN_EVENT, and both
    // return to diagTab with the current view kept. The data is stored on the request before the
    // forward is built from it.
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
    String view = request.getParameter("view");
    ConfirmationPageData cpData = new ConfirmationPageData();
    cpData.setQuestionText(uirb.getString("DELETE_REPORT_CONFIRM_QUESTION"));
    cpData.setPostQuestionText("");
    HashMap queryMap = new HashMap();
    queryMap.put("view", view);
    Map props = pageInfo.getProperties();
    String returnURL = UIUtils.getPageUrl(pageInfo, "siebel/enthome/diagTab", props, queryMap);
    cpData.setReturnURL(returnURL);
    cpData.setYesEventName(CONFIRM_EVENT);
    cpData.setNoEventName(MAIN_EVENT);
    cpData.setSelectedGlobalTabOrButton("Targets");
    cpData.setSelectedGlobalHeader("Siebel");
    cpData.storeData(pageInfo.getServletRequest());

    return ConfirmationPageUtils.getPageForward(pageInfo.getServletRequest(), cpData);
  }

  private void checkPrivilege(HttpServletRequest request, DiagReportsUIBean infoBean)
  {
    // Maps the privilege check for the target and type onto the bean's string flag: "false" when
    // privileged and "true" otherwise. The message list filled by the check is not shown.
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    ArrayList errList = new ArrayList();
    boolean isPrivileged = SiebelUtil.checkTargetPrivilege(request, target, type, 'C', true, errList);
    s_log.fine("isPrivileged " + isPrivileged);
    if (isPrivileged == true)
    {
      infoBean.setDisableConfig("false");
    }
    else
    {
      infoBean.setDisableConfig("true");
    }
  }

  // type: 0 = severe, 1 = fine, 2 = info
  private static void log(String msg, int type)
  {
    // Any type outside 0, 1 and 2 logs nothing. Type 1 checks isFineEnabled before logging.
    switch (type)
    {
    case 0:
      s_log.severe(msg);
      break;
    case 1:
      if (s_log.isFineEnabled())
      {
        s_log.fine(msg);
      }
      break;
    case 2:
      s_log.info(msg);
      break;
    }
  }

  private void setError(HttpServletRequest request, ArrayList list)
  {
    // Joins the entries with a newline after each, so ["a","b"] becomes "a\nb\n", and shows them
    // as a single error box.
    String nodeValue = "errNode";
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < list.size(); i++)
    {
      buffer.append((String) list.get(i) + "\n");
    }
    setMessage(request, nodeValue, buffer.toString());
  }

  private void setMessage(HttpServletRequest request, String nodeValue, String infoMessage)
  {
    // "infoNode" gives a confirmation box under the "confirmation" attribute. Any other node
    // value, such as "errNode" or "errorEvent", gives an error box under "error", replacing any
    // box set earlier in the same request.
    s_log.fine("infoMessage =" + infoMessage);
    MessageBoxBean mb = new MessageBoxBean();
    mb.setMessage(infoMessage);

    if ("infoNode".equals(nodeValue))
    {
      mb.setMessageType("confirmation");
      request.setAttribute("confirmation", mb);
    }
    else
    {
      mb.setMessageType("error");
      request.setAttribute("error", mb);
    }
  }
}
