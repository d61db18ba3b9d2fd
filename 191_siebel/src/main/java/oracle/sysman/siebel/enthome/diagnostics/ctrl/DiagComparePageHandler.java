package oracle.sysman.siebel.enthome.diagnostics.ctrl;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.enthome.diagnostics.data.DiagCompareUIBean;
import oracle.sysman.siebel.enthome.diagnostics.util.DiagnosticResult;
import oracle.sysman.siebel.management.performance.AreaAggregationData;
import oracle.sysman.siebel.util.EntUtil;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/**
 * DiagComparePageHandler class will handle the controlling of comparing reports
 * 1. Handle the event raised by user actions
 * 2. Prepare the data
 *
 */
public class DiagComparePageHandler extends PageHandler implements SiebelConstants
{
  private static final Category s_log =
    Category.getInstance(DiagComparePageHandler.class);
  /**
   * Lists other diagnostic reports for comparison: the first parameter excludes the current report
   * by name and the second picks the output bucket. Because output.bucket_id is tested in WHERE,
   * the LEFT JOIN keeps only reports that have output in that bucket.
   */
  private static final String GET_REPORTS =
  "SELECT reports.report_guid, report_name, " +
  " output.status " +
  "  FROM siebel_reports reports LEFT JOIN siebel_report_output output" +
  "                               ON reports.report_guid=output.report_guid" +
  "  WHERE " +
  "   reports.report_type=0 AND " +
  "   reports.report_name!=? AND " +
  "   output.bucket_id=? " +
  " ORDER BY report_name ";
  public static final String MAIN_EVENT="refresh";
  private static final String CACHE_KEY = "DIAG_COMPARE_UI_BEAN";
  private ResourceBundle uirb = null;
  
  
  /**
   * Returns the page header stored in the request.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    return (String)pageInfo.getServletRequest().getAttribute("header");
  }    

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageHandler#handleEvent(oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  public PageForward handleEvent(PageInfo pageInfo) throws IOException,
      ServletException
  {
    s_log.debug("HandleEvent(): entered");
    HttpServletRequest request = pageInfo.getServletRequest();
    s_log.debug("ReportGUID is "+ request.getParameter("reportGuid")); 
    String l_reportGuid = request.getParameter("reportGuid");
    request.setAttribute("reportGuid", l_reportGuid);
    return super.handleEvent(pageInfo);
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageHandler#prepareData(oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  public PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {

    DiagCompareUIBean infoBean = null;
    s_log.debug("prepareData() ::  entered");
    HttpServletRequest request = pageInfo.getServletRequest();
    Help.setHelpTopic(request, "siebel_cs_compare_reports");
    // get the view from the request (graphic or tabular)
    request.getParameter("view");
    HashMap map = null;
    String event = request.getParameter("event");
    String returnUrl = request.getParameter("returnUrl");
    s_log.debug("returnUrl="+ returnUrl);
    // A missing event is treated as a fresh load, so the null check below always passes.
    if (event == null){
      event = MAIN_EVENT;
    }
    if (event != null)
    {
      // Read before the branch so "changeReport" can reuse the bean cached by an earlier refresh;
      // if the cache is empty, the page is built afresh as for a refresh.
      infoBean = (DiagCompareUIBean) SiebelUtil.getCachedData(request,CACHE_KEY);
      if (event.equals(MAIN_EVENT) || infoBean == null)
      {
        String target = request.getParameter("target");
        String currentReport = request.getParameter("reportName");
        request.getParameter("reportGuid");

        AreaAggregationData[] aad = (AreaAggregationData[])SiebelUtil.getCachedData(request,"AAD_TO_COMPARE");
        
        infoBean = new DiagCompareUIBean(pageInfo,currentReport,aad);  // Managed Bean to be used by the DIagCompare JSP
        // The report list must be loaded before prepareCombo and setInitialSelection, and the
        // selection must exist before retrieveAAD looks up its report GUID.
        retrieveReportList(request, infoBean, target);
        infoBean.prepareCombo();
        infoBean.setInitialSelection();         
        retrieveAAD(request, infoBean);
        infoBean.prepareHGrid(); 
        infoBean.setCancelLink(returnUrl);
        //cache data
        SiebelUtil.setCachedData(request,CACHE_KEY, infoBean);

      }     
      else if (event.equals("changeReport")){
        infoBean.saveState(pageInfo);
        // Area data is fetched only the first time a report is selected; later selections reuse
        // what the bean already holds.
        if (!infoBean.aadExists(infoBean.getSelectedReport()))
        {
         retrieveAAD(request,infoBean);
        } 
        infoBean.prepareHGrid();        
      }           
      // Prepare charts
      map = infoBean.getCompareCharts(pageInfo);
      HashMap currentMap = (HashMap)map.get("CURRENT");       
      request.setAttribute("respPieDataSource",new SimpleChartDataSource((Object[][])currentMap.get("resp")));
      request.setAttribute("respPieImageDataSource", (EmChartImageMapItem[][])currentMap.get("respImage"));        
      request.setAttribute("cpuPieDataSource",new SimpleChartDataSource((Object[][])currentMap.get("cpu")));
      request.setAttribute("cpuPieImageDataSource",  (EmChartImageMapItem[][])currentMap.get("cpuImage"));
      HashMap selectedMap = (HashMap)map.get("SELECTED");
      // The explicit removals clear values left by an earlier step of the same request before the
      // selected-report charts are stored.
      request.removeAttribute("respPieDataSourceSelected");
      request.removeAttribute("respPieImageDataSourceSelected");
      request.setAttribute("respPieDataSourceSelected",new SimpleChartDataSource((Object[][])selectedMap.get("resp")));
      request.removeAttribute("respPieImageDataSourceSelected");
      request.setAttribute("respPieImageDataSourceSelected",  (EmChartImageMapItem[][])selectedMap.get("respImage"));        
      request.setAttribute("cpuPieDataSourceSelected",new SimpleChartDataSource((Object[][])selectedMap.get("cpu")));
      request.setAttribute("cpuPieImageDataSourceSelected",  (EmChartImageMapItem[][])selectedMap.get("cpuImage"));

      EntUtil.setEntGeneralPageTemplateData(pageInfo, EntUtil.getMessageString(request, "COMPARE_WITH_REPORT"));
      request.setAttribute("DIAG_COMPARE_DATA_BEAN", infoBean);
      setProxy(request);
    }

    return super.prepareData(pageInfo);
  }
  
  /**
   * retrieveReportList will retrieve the list of reports for the combo box from
   * the repository
   * 
   * @param request		- HTTP Servlet Request
   * @param infoBean	- Managed bean for Compare reports page
   * @param targetName	- target name
   */
  private void retrieveReportList(HttpServletRequest request, DiagCompareUIBean infoBean, String targetName)
  {
    //Retrieve the list of reports to display in the combo box
    OracleConnection conn = null;
    PreparedStatement stmt = null;    
    ResultSet result = null;
    String reportGuid = null;
    String reportName = null;
    try
    {
      conn = this.getConnection(request);          
     stmt = conn.prepareStatement(GET_REPORTS);    
     stmt.setString(1,infoBean.getCurrentReportName());
     // Only output in the "SERVERBASE" bucket is listed, the same bucket that retrieveAAD reads.
     stmt.setString(2,"SERVERBASE");    
     stmt.execute();
     result = stmt.getResultSet();
     while (result.next())
     {
     reportGuid = result.getString("report_guid");
     reportName = result.getString("report_name");
     infoBean.addReport(reportGuid, reportName);
    } 
  } catch (Exception ex)
  {
    log("retrieveReportList error " +ex.getMessage(), 0 ); 
    ex.printStackTrace();
    return;
  } finally
  {
    // The statement and result set are closed before the connection, whether the query succeeded
    // or failed.
    JDBCUtil.close(stmt, result);
    JDBCUtil.close(conn);
  }    
  }
  
  /**
   * retrieveAAD will retrieve Area Aggregations from the repository for 
   * reports selected by the user in the combo box for comparing
   * 
   * @param request		-   HTTP Servlet Request
   * @param infoBean	-	Managed bean for Compare Reports page
   */
  private void retrieveAAD(HttpServletRequest request, DiagCompareUIBean infoBean)
  {
    String reportGuid = infoBean.getReportGuid(infoBean.getSelectedReport());
    OracleConnection conn = null;
    try
    {
      conn = this.getConnection(request);      
      // If the selected report has no GUID in the bean, a null GUID is passed on; failures are
      // logged and reported to the caller.
      DiagnosticResult diagResult = new DiagnosticResult(conn, reportGuid, "SERVERBASE");
      infoBean.addAreaAggregationData(infoBean.getSelectedReport(), diagResult.getAreaAggregation());      
    } catch (Exception ex)
    {
      log("retrieveAAD error " +ex.getMessage(), 0);
      ex.printStackTrace();
      throw new IllegalStateException("retrieveAAD error " + ex.getMessage(), ex);
    } finally
    {
      JDBCUtil.close(conn);
    }        
  }
  
  /**
   * getConnection will return Repostory connection
   * 
   * @param request
   * @return conn
   * @throws SQLException
   */
  private OracleConnection getConnection(HttpServletRequest request)
  throws SQLException
  {
    OracleConnection conn = null;
    ServletContext svltCtx = request.getSession().getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
    conn = (OracleConnection)connSrv.getConnection(request);
    
    return conn;
  }
  
  private void setProxy(HttpServletRequest request)
  {
    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");  
    String source = request.getParameter("source");  
    ClientStateHGridDataProxy proxy = null;
    
    // Falls back to the "_root" parameter when "root" is absent.
    if( root == null)
    {
        root = request.getParameter("_root");
    }
    s_log.debug("setProxy event="+ event + " state=" + state  +  " root=" + root + " node=" + node + " source=" + source); 
    // expand, focus, expandAll and collapseAll rebuild the grid's client state; any other event,
    // including null, starts a default proxy with no state.
    if("expand".equals(event))
    {
        proxy = new ClientStateHGridDataProxy(state, root, node);
    }
    else if("focus".equals(event))
    {
        proxy = new ClientStateHGridDataProxy(state, root);
    }
    else if("expandAll".equals(event))
    {
        proxy = new ClientStateHGridDataProxy(state, root, true);
    }
    else if("collapseAll".equals(event))
    {
        proxy = new ClientStateHGridDataProxy(state, root, false);
    }
    else
    {
        proxy = new ClientStateHGridDataProxy();
    }
    proxy.setBreadCrumbsEnabled(false);
    request.setAttribute("PROXY", proxy);    
  } 

  /**
   * 
   * wrapper for the logging calls (0 = error, 1 = debug, 2 = info)
   * 
   * @param msg
   * @param type
   */
  private static void log(final String msg, final int type)
  {
    // Any type other than 0, 1 or 2 is silently ignored.
    switch (type)
    {
    case 0:
      s_log.error(msg);
      break;

    case 1:
      if (s_log.isDebugEnabled())
      {
        s_log.debug(msg);
      }
      break;

    case 2:
      s_log.info(msg);
      break;
    }
  }

}
