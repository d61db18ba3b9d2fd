/*
 * Builds the request attributes for a first-level diagnostic report page, or starts a second-level
 * drill-down job from that page. prepareData reads a cached ReportBean. If the request names a
 * bucket and no drill-down job exists for it yet, prepareData hands off to createSecondLevelJob,
 * which forwards to a progress page. Otherwise, for report type "0" it fills bar charts, pie
 * charts and an area/sub-area HGrid from a "SERVERBASE" DiagnosticResult. For type "1" it fills a
 * response-time trend chart and a bar chart from a "USERBASE" result. Missing data is collected as
 * messages in a shared error list.
 */
package oracle.sysman.siebel.enthome.diagnostics.ctrl.viewer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.enthome.diagnostics.data.ErrorInfo;
import oracle.sysman.siebel.enthome.diagnostics.data.ReportBean;
import oracle.sysman.siebel.enthome.diagnostics.util.DiagnosticResult;
import oracle.sysman.siebel.enthome.diagnostics.util.ReportUtil;
import oracle.sysman.siebel.management.performance.AreaAggregationData;
import oracle.sysman.siebel.management.performance.CpuDistributionData;
import oracle.sysman.siebel.management.performance.ResponseDistributionData;
import oracle.sysman.siebel.management.performance.UserTrendData;
import oracle.sysman.siebel.management.util.SiebelDateFormat;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/**
 * Stateless handler: all per-request state lives in local variables and request attributes, and
 * the helper methods communicate with the page only through request attributes and the session
 * cache.
 */
public class FirstLevelHandler implements SiebelConstants
{

  private static final Category s_log = Category
      .getInstance(FirstLevelHandler.class);

  /**
   * Dictionary keys shared by getHGridData and getHGridRow. Each HGrid node stores its label and
   * its six measures under these keys, and the page reads them back by the same names.
   */
  private static final String AREA_SUB_AREA_KEY = "AREA_SUB_AREA_KEY";
  private static final String TIMES_INVOKED_KEY = "TIMES_INVOKED_KEY";
  private static final String RESPONSE_TIME_TOTAL_KEY = "RESPONSE_TIME_TOTAL_KEY";
  private static final String RESPONSE_TIME_AVG_KEY = "RESPONSE_TIME_AVG_KEY";
  private static final String CPU_USAGE_TOTAL_KEY = "CPU_USAGE_TOTAL_KEY";
  private static final String CPU_USAGE_AVG_KEY = "CPU_USAGE_AVG_KEY";
  private static final String AVG_MEMORY_KEY = "AVG_MEMORY_KEY";
  
  /**
   * Highest bucket index that setBucketLinks resets for the CPU chart. The reset loop includes
   * this index, so indices up to 8 get render, label and link attributes.
   */
  private static final int    MAX_NO_CPU_BUCKET = 8;
  /**
   * Highest bucket index reset for the response-time chart. Indices 0 through 10 inclusive receive
   * attributes.
   */
  private static final int    MAX_NO_RES_BUCKET = 10;
  
  /**
   * Prefixes of the bucket attribute names, so "rt" with index 2 gives "rtBucketLabel2",
   * "rtBucketLink2" and "rtBucketRender2".
   */
  private static final String RES_TIME_BUCKET = "rt";
  private static final String CPU_BUCKET    = "cpu";
  
  /**
   * Lists type-0 reports whose name differs from the bound name and whose output row has the bound
   * bucket id. retrieveReportList only counts the rows, so the selected columns and the ordering
   * do not affect its result.
   */
  private static final String GET_REPORTS =
    "SELECT reports.report_guid, report_name,  output.status " +
    " FROM siebel_reports reports LEFT JOIN siebel_report_output output " +
    "       ON reports.report_guid=output.report_guid " +
    " WHERE    reports.report_type=0 AND " +
    "   reports.report_name!=? AND " +
    "   output.bucket_id=? " +
    " ORDER BY report_name ";
  
    public FirstLevelHandler ()
    {
    }
    
 /**
  * Returns a PageForward to the progress page when a second-level job is started, and null
  * otherwise. A null return leaves the current page to render from the request attributes set
  * here. Failures are wrapped in DiagViewerException with code "5" (privilege), "1" (SQL) or "6"
  * (anything else).
  */
 public PageForward prepareData(PageInfo p_pageInfo) throws DiagViewerException
 { 
    HttpServletRequest l_request = p_pageInfo.getServletRequest();
    String l_reportGuid = l_request.getParameter("reportGuid");
    
    boolean l_isDirty = false;
    // Empty placeholders reused for every chart that has no data, so the page always finds a data
    // source and an image map under each chart's attribute names.
    SimpleChartDataSource emptyChartData = new SimpleChartDataSource(new Object[0][0]);
    EmChartImageMapItem[][] emptyChartImage = new EmChartImageMapItem[0][0];
    String msg = "";
    
    // The report bean must already be cached under this guid, because nearly every later step
    // reads its bucket, target, type and name from it.
    final ReportBean l_reportBean = (ReportBean) SiebelUtil
    .getCachedData(l_request,l_reportGuid);
    
    String event = l_request.getParameter("event");
    // required for creating second level 
    
    String l_bucketId = l_reportBean.getReportBucketId();
    String l_targetName = l_reportBean.getReportTargetName();
    String l_targetType = l_reportBean.getReportTargetType();
    String l_reportType = l_reportBean.getReportType();
    // The first-level page always reports at level "1". The value goes into the chart parameter
    // map, and createSecondLevelJob uses "2" for the job it starts.
    String l_reportLevel = "1";
    String l_reportName = l_reportBean.getReportName();
    
    s_log.debug("Data required for displaying report are"
        +" l_reportGuid: " + l_reportGuid
        +" event: " + event
        +" l_bucketId: " + l_bucketId
        +" l_targetName: " + l_targetName
        +" l_targetType: " + l_targetType
        +" l_reportType: " + l_reportType
        +" l_reportLevel: " + l_reportLevel
        +" l_reportName: " + l_reportName);
    ResourceBundle uirb = NLSUtil.getBundle(
         SiebelMsg.class.getName(),l_request);
    
    // The help topic is chosen by report type: "0" selects the server performance help, and any
    // other value selects the user performance help.
    if (l_reportType.equals("0"))
    {
     Help.setHelpTopic (l_request,"siebel_cs_diagtool_server_perf_rprt");
    }
    else
    {
      Help.setHelpTopic (l_request,"siebel_cs_diagtool_user_perf_rprt");
    }    
    DictionaryData data = null;
    // The list is stored on the request before anything is added to it. Messages appended later in
    // this method are therefore visible through the same attribute.
    ArrayList errList = new ArrayList();
    l_request.setAttribute("errList",errList);
    
    // No event plus a bucket id means a chart bucket was clicked to request drill-down. That path
    // runs before chart preparation so it can forward away without building the page.
    if ((event == null) && 
      (l_bucketId != null))
    {
        OracleConnection l_connection = null;
        try
        {
          // Check privilege
          if (!ReportUtil.checkPrivilege(p_pageInfo))
          {
            DiagViewerException  diagEx = ReportUtil.createDiagExceptionObject
                      (p_pageInfo,"5",l_reportBean,null);
            throw diagEx;
          }
      
          // This connection is used only to look up existing drill-down jobs and is closed in the
          // finally block. The job itself gets its own private connection in createSecondLevelJob.
          l_connection = ReportUtil.getConnection(l_request);
          ArrayList tmpJobs  = ReportUtil.getDrillDownJobIds(l_connection,
              l_reportGuid,l_bucketId);
          // No existing job for this report and bucket, so a new second-level job is created and
          // its progress-page forward is returned. The rest of prepareData is skipped.
          if (tmpJobs.size() <= 0)
          {
            return createSecondLevelJob(p_pageInfo);
          }
          else
          {
            
            // A job already exists, so the page is rebuilt with a JOB_EXISTS message. l_isDirty
            // makes renderErrorMessage true at the end.
            data = new DictionaryData();
            data.put("message",ReportUtil.
                getMessage(l_request,"JOB_EXISTS"));
            errList.add(data);
            l_isDirty = true;
            l_request.removeAttribute("event");
            l_request.removeAttribute("bucketID");
          }
        }
      catch (SQLException ex)
      {
       s_log.error ("FirstlevelHandler : preparedata : Server Pref Report " +
                 " : SQL Exception :"+ex.getMessage(),ex);
       
       DiagViewerException diagEx = ReportUtil.createDiagExceptionObject
                (p_pageInfo,"1",l_reportBean,ex);
       throw diagEx;
      }
     finally
     {
     // Handle close
     if (l_connection != null)
       JDBCUtil.close( l_connection );
     }
    }
    
    // Server performance report. Null-safe comparison, so a missing type falls through both
    // branches and only reportName and renderErrorMessage get set.
    if ( (l_reportType != null) &&
         ("0".equals(l_reportType)))
    {
     OracleConnection l_connection = null;
     DiagnosticResult diagResult = null; 
     try
     {
      l_connection = ReportUtil.getConnection(l_request);
      l_request.setAttribute("header",
            ReportUtil.getMessage(l_request,"SERVER_PERF_REPORT_HEADER", new Object[]{l_reportName}));
      l_request.setAttribute("reportGuid",l_reportGuid);
      l_request.setAttribute("reportType",l_reportType);
      
      // Result source "SERVERBASE" selects the server-side aggregates. The same object supplies
      // the response and CPU distributions and the area aggregation below.
      diagResult = new DiagnosticResult(l_connection,
          l_reportGuid,"SERVERBASE");
      
      // Parameters passed to prepareBarChart and preparePieChart. The chart utilities take report
      // identity and level from here when they build their image-map links.
      final HashMap params = new HashMap();
      params.put("reportType", l_reportType);
      params.put("reportLevel", l_reportLevel);
      params.put("reportGuid", l_reportGuid);
      params.put("type",l_targetType);
      params.put("target",l_targetName);
      params.put("reportName",l_reportName);
      
      // response time distribution
      ResponseDistributionData[] l_responseDistributionData = 
                            diagResult.getResponseDistribution();
      // cpu time distribution
      CpuDistributionData[] l_cpuDistributionData = 
                            diagResult.getCpuDistribution();
      
      ArrayList availableReports = ReportUtil.getAllReports(l_connection,l_reportGuid,
          "2");
      // Each chart is filled independently. Missing response data still lets the CPU chart and
      // area sections render, and each missing part adds its own no-data message.
      if ((l_responseDistributionData != null) && 
          (l_responseDistributionData.length != 0))
      {
        s_log.debug("ResponseDistributionData is not null, data available for chart preparation");
        
        //if ResponseDistributionData has entries, call prepareBarChart of reportutil
        //pass response distribution as an array,params, availableReports
        HashMap result = ReportUtil.prepareBarChart(l_responseDistributionData,params,availableReports,l_request);
        Object[][] barRows = (Object[][]) result.get("barRows");                 
        SimpleChartDataSource rtBarDataSource = new SimpleChartDataSource(barRows);
        final EmChartImageMapItem[][] rtBarImageMap = (EmChartImageMapItem[][])result.get("barImageMap");    
        
        l_request.setAttribute("rtBarDataSource",rtBarDataSource);
        l_request.setAttribute("rtBarImageMap",rtBarImageMap);
        
        s_log.debug("No of responseDistribution buckets: " + barRows.length);
        s_log.debug("No of responseDistribution images: " + rtBarImageMap.length);
        
        // Copies bucket labels and links into numbered request attributes so the page can render
        // per-bucket links under the chart.
        setRtBucketLinks (l_request,barRows,rtBarImageMap);
       }
      else
      { s_log.debug("ResponseDistributionData array is null, no data available");
        l_isDirty = true;
        // The no-data message is built from the chart's own header text, so the user sees which
        // chart is empty.
        msg = ReportUtil.getMessage(l_request,"TOTAL_RESP_TIME_HEADER");
        errList.add(SiebelUtil.createMessage("message", 
          ReportUtil.getMessage(l_request, "SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[]{msg})));

        l_request.setAttribute("rtBarDataSource",emptyChartData);
        l_request.setAttribute("rtBarImageMap",emptyChartImage);
      }
      
      if  ((l_cpuDistributionData != null) &&
           (l_cpuDistributionData.length != 0))
      {
        s_log.debug("CpuDistributionData is not null, data available for chart preparation");

        //if CpuDistributionData has entries, call prepareBarChart of reportutil
        //pass cpu distribution as an array,params,availableReports
        HashMap result = ReportUtil.prepareBarChart(l_cpuDistributionData,params,availableReports,l_request);
        Object[][] barRows = (Object[][]) result.get("barRows");                 
        SimpleChartDataSource cpuBarDataSource = new SimpleChartDataSource(barRows);    
        final EmChartImageMapItem[][] cpuBarImageMap = (EmChartImageMapItem[][])result.get("barImageMap");            
        l_request.setAttribute("cpuBarDataSource",cpuBarDataSource);
        l_request.setAttribute("cpuBarImageMap",cpuBarImageMap);
        
        s_log.debug("No of cpuDistribution buckets: " + barRows.length);
        s_log.debug("No of cpuDistribution images: " + cpuBarImageMap.length);
        
        setCPUBucketLinks (l_request,barRows,cpuBarImageMap);
      }
      else
      {
        s_log.debug("CpuDistributionData array is null, no data available");
        l_isDirty = true;
        msg = ReportUtil.getMessage(l_request,"TOTAL_CPU_TIME_HEADER");
        errList.add(SiebelUtil.createMessage("message", 
          ReportUtil.getMessage(l_request, "SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[]{msg})));

        l_request.setAttribute("cpuBarDataSource",emptyChartData);
        l_request.setAttribute("cpuBarImageMap",emptyChartImage);
      }
      
      AreaAggregationData[] aggr = diagResult.getAreaAggregation();
      // With no area aggregation, both pie charts, the HGrid and the compare and create links are
      // blanked together, because all of them are built from the same aggregation array.
      if ( (aggr == null) || ( aggr.length == 0))
      {
        s_log.debug("No Data found for Total Response Time Distribution by Area");
        s_log.debug("No Data found for Total CPU Time Distribution by Area");
        l_isDirty = true;
        msg = ReportUtil.getMessage(l_request,"TOTAL_RESP_TIME_BY_AREA_HEADER");
        errList.add(SiebelUtil.createMessage("message", 
          ReportUtil.getMessage(l_request, "SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[]{msg})));
        msg = ReportUtil.getMessage(l_request,"TOTAL_CPU_TIME_BY_AREA_HEADER");
        errList.add(SiebelUtil.createMessage("message", 
          ReportUtil.getMessage(l_request, "SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[]{msg})));

        l_request.setAttribute("root", new DictionaryData());
        //If there are no entries for area_aggregation then hide the create second level job link.
        //And disable second level job creation on percentage links
        l_request.setAttribute("diagCreateReportLink", "");
        l_request.setAttribute("disableCompareButton","true");
        l_request.setAttribute("respPieDataSource", emptyChartData);
        l_request.setAttribute("respPieImageDataSource", emptyChartImage);
        l_request.setAttribute("cpuPieDataSource", emptyChartData);
        l_request.setAttribute("cpuPieImageDataSource", emptyChartImage);

       }
      else
      {
        // The aggregation rows become a two-level tree: real areas under the root, and "&nbsp;"
        // rows as sub-areas of the preceding area.
        DictionaryData root = getHGridData(diagResult.getAreaAggregation());
        l_request.setAttribute("root", root);
        
        // Also caches the aggregation under "AAD_TO_COMPARE" in the session as a side effect. The
        // compare page reads it from there.
        String diagCreateLink = getDiagCreateLink(p_pageInfo, 
            l_reportBean,diagResult.getAreaAggregation());
        l_request.setAttribute("diagCreateReportLink",diagCreateLink);
        
        // The compare button is enabled when at least one other server report with output exists,
        // or when the lookup itself fails.
        if (retrieveReportList(l_request,l_reportBean.getReportName(), 
                l_reportBean.getReportTargetName()))
        {
          l_request.setAttribute("disableCompareButton","false");
        }
        else
        {
          l_request.setAttribute("disableCompareButton","true");
        }
        // setProxy reads the HGrid event parameters of this request, so expand and collapse state
        // survives page round trips.
        setProxy(l_request); 
        
        // Store AreaAggregationData in the cache with report guid + "chart"
       //preparePieChart is called to render the pie charts in First Level Report Page
       // pass area_aggregation as an array,params and pageInfo
       //response time distribution pie chart data is returned under---resp
       //response time distribution pie chart image is returned under---respImage
       //cpu time distribution pie chart data is returned under---cpu
       //cpu time distribution pie chart image is returned under---cpuImage
        SiebelUtil.setCachedData(l_request,
                                l_reportGuid+"chart",diagResult.getAreaAggregation());

        HashMap tmpMap = ReportUtil.preparePieChart(diagResult.getAreaAggregation(),params,p_pageInfo);
                
        Object[][] tempChartData = (Object[][]) tmpMap.get("resp");
        // A pie chart can still be empty even when aggregation rows exist, so each pie is checked
        // on its own and gets its own no-data message.
        if ((tempChartData != null) && 
                        (tempChartData.length != 0))
                {
                    l_request.setAttribute("respPieDataSource",
                        new SimpleChartDataSource((Object[][]) tmpMap.get("resp")));
                        l_request.setAttribute("respPieImageDataSource",tmpMap.get("respImage"));

                }
        else
                {
                    s_log.debug("No Data found for Total Response Time Distribution by Area");
                    l_isDirty = true;
                    msg = ReportUtil.getMessage(l_request,"TOTAL_RESP_TIME_BY_AREA_HEADER");
                    errList.add(SiebelUtil.createMessage("message", 
                      ReportUtil.getMessage(l_request, "SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[]{msg})));

                    l_request.setAttribute("respPieDataSource", emptyChartData);
                    l_request.setAttribute("respPieImageDataSource", emptyChartImage);
                }
                tempChartData = (Object[][]) tmpMap.get("cpu");
                if ((tempChartData != null) &&
                        (tempChartData.length != 0))
                {
                    l_request.setAttribute("cpuPieDataSource",new SimpleChartDataSource((Object[][]) tmpMap.get("cpu")));
                        l_request.setAttribute("cpuPieImageDataSource",tmpMap.get("cpuImage"));
                }
                else
                {
                    s_log.debug("No Data found for Total CPU Time Distribution by Area");
                    l_isDirty = true;
                    msg = ReportUtil.getMessage(l_request,"TOTAL_CPU_TIME_BY_AREA_HEADER");
                    errList.add(SiebelUtil.createMessage("message", 
                      ReportUtil.getMessage(l_request, "SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[]{msg})));

                    l_request.setAttribute("cpuPieDataSource", emptyChartData);
                    l_request.setAttribute("cpuPieImageDataSource", emptyChartImage);

                }

       }

    }
    catch (SQLException sqex)
      {
       s_log.error ("FirstlevelHandler : preparedata : Server Pref Report" +
               " : SQL Exception : "+sqex.getMessage(),sqex);
     
             // Code "1" marks a database failure, while the generic catch below uses "6" and also
             // attaches a localized description and the result's error detail.
             DiagViewerException diagEx = ReportUtil.createDiagExceptionObject
                      (p_pageInfo,"1",l_reportBean,sqex);      
      throw diagEx;
      }
      catch (Exception ex)
      {
       s_log.error ("FirstlevelHandler : preparedata : Server Pref Report" +
            " :  Unknown  Exception : "+ex.getMessage(),ex);
       
       DiagViewerException diagEx = ReportUtil.createDiagExceptionObject
                   (p_pageInfo,"6",l_reportBean,ex);
       s_log.debug("DiagViewerException thrown");
       // DIAG_ERR_DESC comes from the SiebelMsg bundle resolved earlier for this request's locale.
       String errorDesc = uirb.getString("DIAG_ERR_DESC");
       diagEx.setErrorDesc(errorDesc);
       diagEx.setErrorMessage(diagResult.getErrorDetail());
       throw diagEx;
      
      }
      finally
      {
      // Handle close
      if (l_connection != null)
        JDBCUtil.close( l_connection );
      }
    }  
    else if ( (l_reportType != null) &&
              ("1".equals(l_reportType)))
     {
         
     s_log.debug("USER_PERFORMANCE_REPORT_TYPE");
     String l_user = l_reportBean.getReportUser(); 

     DiagnosticResult diagResult = null;
     l_request.setAttribute("header",
            ReportUtil.getMessage(l_request,"USER_PERF_REPORT_HEADER",new Object[]{l_reportName}));
    
     OracleConnection l_connection = null;
     try
     {
         
         l_connection = ReportUtil.getConnection(l_request);
         // This connection serves both the result object and getAllReports, and the finally block
         // closes it whether or not an exception was thrown.
         diagResult = new DiagnosticResult(l_connection,
             l_reportGuid,"USERBASE");
         s_log.debug("diagResult ="+diagResult);
         
         final HashMap params = new HashMap();
        
         params.put("reportType", l_reportType);
         params.put("reportLevel", l_reportLevel);
         params.put("reportGuid", l_reportGuid);
         params.put("type",l_targetType);
         params.put("target",l_targetName);
         params.put("reportName",l_reportName);
         params.put("userName",l_user);
          
         // The available reports are logged here and then passed to prepareBarChart, which uses
         // them when it builds bar links.
         ArrayList l_availableReports = ReportUtil.getAllReports(l_connection,l_reportGuid,
             "2");   
           for(int i = 0; i < l_availableReports.size(); i++)
           {
             s_log.debug("l_availableReports =" +l_availableReports.get(i) );
           }

           UserTrendData[] l_userTrendData = diagResult.getUserTrend();
           
           s_log.debug("l_userTrendData: " + l_userTrendData);
           
           // Both headers name the user, and they are reused as the subject of the no-data
           // messages when the trend is empty.
           String lineChartHeader = ReportUtil.getMessage(l_request,"RESPONSE_TIME_USER", new Object[]{l_user});
           String barChartHeader = ReportUtil.getMessage(l_request,"HIST_RESPONSE_TIME_USER", new Object[]{l_user});
           l_request.setAttribute("lineChartHeader", lineChartHeader);
           l_request.setAttribute("barChartHeader", barChartHeader);           
           
           //set report times for XAxis
           if ((l_userTrendData != null) && 
           (l_userTrendData.length != 0))
           {
             s_log.debug("l_userTrendData is NOT Null");             
             s_log.debug("l_userTrendData.length: " + l_userTrendData.length);
             
              // Each row holds the interval start time and the response time as a Double. The
              // third column is left null.
              final Object[][] timeSeriesRows = new Object[l_userTrendData.length][3];
              // The data source, axis bounds, legend and bar chart are rebuilt on every pass.
              // After the last pass the attributes reflect the whole trend array and the response
              // distribution.
              for(int i = 0; i < l_userTrendData.length; i++)
              {  
                UserTrendData obj = l_userTrendData[i];
                Date startTime = obj.getStartTime();
                long l_rt = obj.getResponseTime();  
                timeSeriesRows[i][0] = startTime;
                timeSeriesRows[i][1] = new Double(l_rt);
    
                SimpleChartDataSource timeSeries1DataSource =new SimpleChartDataSource
                    (timeSeriesRows);
                l_request.setAttribute("timeSeries1DataSource",timeSeries1DataSource);
                
                String l_endTime = l_reportBean.getReportEndTime();
                String l_startTime = l_reportBean.getReportStartTime();
                SiebelDateFormat df = new SiebelDateFormat();
                // The x-axis spans the report's own start and end times parsed with
                // SiebelDateFormat, not the first and last trend points.
                l_request.setAttribute("timeSeries6XAxisMin", df.parse(l_startTime));
                l_request.setAttribute("timeSeries6XAxisMax", df.parse(l_endTime));

                final EmChartImageMapItem[] timeSeries1LegendItems = {
                  new EmChartImageMapItem("responseTime", "")
               };

               EmChartImageMapDataSource timeSeries1DataSourceImageMapDS =
                   new EmChartImageMapDataSource();

                timeSeries1DataSourceImageMapDS.setLegendItems(timeSeries1LegendItems);
  
               // The bar chart for a user report is built only when trend data exists. When the
               // trend is empty, the else branch stores the empty placeholders instead.
               ResponseDistributionData[]  l_responseDistributionData = diagResult.getResponseDistribution();                
               s_log.debug("l_responseDistributionData =" +l_responseDistributionData.length);

               HashMap result =  ReportUtil.prepareBarChart(l_responseDistributionData,
                           params,l_availableReports, l_request);               
               
               Object[][] barRows = (Object[][]) result.get("barRows");                 
               SimpleChartDataSource rtBarDataSource = new SimpleChartDataSource(barRows);    
               final EmChartImageMapItem[][] rtBarImageMap = (EmChartImageMapItem[][])result.get("barImageMap");    
      
               l_request.setAttribute("rtBarDataSource",rtBarDataSource);
               l_request.setAttribute("rtBarImageMap",rtBarImageMap);
                
               s_log.debug("No of responseDistribution buckets: " + barRows.length);
               s_log.debug("No of responseDistribution images: " + rtBarImageMap.length);
               
               setRtBucketLinks (l_request,barRows,rtBarImageMap);
               }
             }
              else
              {
                s_log.debug("l_userTrendData is Null"); 
                l_isDirty = true;
                errList.add(SiebelUtil.createMessage("message", 
                  ReportUtil.getMessage(l_request, "SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[]{lineChartHeader})));                
                errList.add(SiebelUtil.createMessage("message", 
                  ReportUtil.getMessage(l_request, "SBL_DIAG_NO_DATA_VARIABLE_ERROR", new Object[]{barChartHeader})));                

                //The following values are set for XAxis here because if userTrendData is empty,
                //UserTrendData array is null which results in display of "&nbsp;" in HTML Chart
                final Object[][] timeSeriesRows = new Object[0][3];
                l_request.setAttribute("timeSeries1DataSource",new SimpleChartDataSource
                    (timeSeriesRows));
                l_request.setAttribute("rtBarDataSource",emptyChartData);
                l_request.setAttribute("rtBarImageMap",emptyChartImage);
              }
 
           // Servers skipped because of log read errors are reported as one message listing all
           // their names, regardless of which charts had data.
           if (diagResult.getErrorServerNames() != null)
           {               
               s_log.debug("Following servers ignored due to SARM error : " + 
                   diagResult.getErrorServerNames().toString());             
               l_isDirty = true;
               errList.add(SiebelUtil.createMessage("message", 
                 ReportUtil.getMessage(l_request, "SERVER_SARM_ERROR", new Object[]{diagResult.getErrorServerNames().toString()})));
           }
           s_log.debug("TRY block ends here");
        }
        catch (SQLException sqex)
        {
         s_log.error ("FirstlevelHandler : preparedata : User Pref Report" +
                   " : SQL Exception : "+sqex.getMessage(),sqex);
         
         DiagViewerException diagEx = ReportUtil.createDiagExceptionObject
                  (p_pageInfo,"1",l_reportBean,sqex);               
         throw diagEx;        
        }
        catch (Exception ex)
        {
         s_log.error ("FirstlevelHandler : preparedata : User Pref Report" +
               " : Unknown Exception : "+ex.getMessage(),ex);
                
         DiagViewerException diagEx = ReportUtil.createDiagExceptionObject
                (p_pageInfo,"6",l_reportBean,ex);
         s_log.debug("DiagViewerException thrown");
         String errorDesc = uirb.getString("DIAG_ERR_DESC");
         diagEx.setErrorDesc(errorDesc);
         diagEx.setErrorMessage(diagResult.getErrorDetail());
     
         throw diagEx;

        }
       finally
        {
            // Handle close
            if (l_connection != null)
               JDBCUtil.close( l_connection );
        }  
    }
    l_request.setAttribute("reportName", l_reportName);
    // Any no-data, job-exists or server-error message raised above sets l_isDirty, and the page
    // shows the error list only when this flag is true.
    if(l_isDirty)
       l_request.setAttribute("renderErrorMessage", true);
    else
    l_request.setAttribute("renderErrorMessage", false);
    
    // Returning null keeps the current page. Only the drill-down path returns a forward.
    return null;
 }
    
    
 
/* This method is invoked from the first level report page.
 * The user would have selected one of the percentages( < 2 , < 4 etc) 
 * to create the second level report
 */
 private static PageForward createSecondLevelJob(PageInfo p_pageInfo) 
   throws SQLException, DiagViewerException
 {
    s_log.debug("Create Second Level Job from first level report page");
    
    ReportBean l_reportBean = null;
    OracleConnection l_jobConnection = null;
    // diagEx doubles as a failure flag for the finally block: it is set only in the catch blocks,
    // and the job connection is closed only when it is non-null.
    DiagViewerException  diagEx = null;
    ProcessBean pb = null;
    try
    {
        HttpServletRequest l_request = p_pageInfo.getServletRequest();
        String l_reportGuid = l_request.getParameter("reportGuid");
        l_reportBean = (ReportBean) SiebelUtil
        .getCachedData(l_request,l_reportGuid);
        ResourceBundle l_rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(),
               l_request);
        String l_reportType = l_reportBean.getReportType();
        String l_reportLevel = "2";
        l_reportBean.getReportUser();
        String l_bucketId = l_reportBean.getReportBucketId();
        // chartType tells which chart the clicked bucket came from. It is passed both as a page
        // query value and as the job's "type" parameter.
        String l_chartType = l_request.getParameter("chartType");
        // A private connection is handed to the DiagJobCreation object, which keeps using it after
        // this method returns, so it is not closed on success.
        l_jobConnection = ReportUtil.getPrivateConnection(l_request);
        // The new job reuses the first-level report's time range and the version, component and
        // log-directory arguments stored for that report.
        HashMap l_reportParams = ReportUtil.getReportParameters(
            l_jobConnection,l_reportGuid);
        
        // These query values are shared by the success, error and return URLs, so every page after
        // the job can find the same report, bucket and chart.
        HashMap l_queryMap = new HashMap();
        Map l_props = p_pageInfo.getProperties();
        
        l_queryMap.put("reportGuid", l_reportGuid);      
        l_queryMap.put("bucketID", l_bucketId);
        l_queryMap.put("reportType", l_reportType);      
        l_queryMap.put("chartType", l_chartType);
        l_queryMap.put("reportName", l_reportBean.getReportName());
        if ("1".equals(l_reportType))
        {
            l_queryMap.put("userName", l_reportBean.getReportUser());

        }
       
        String l_successUrl = UIUtils.getPageUrl
               (p_pageInfo, "siebel/enthome/diag/viewer/secondLevelReport", 
                l_props,l_queryMap);
        String l_errorUrl = UIUtils.getPageUrl
               (p_pageInfo, "siebel/enthome/diagError", l_props,l_queryMap);

            
        HashMap l_newParams  = new HashMap();
        l_newParams.put("reportLevel", l_reportLevel); 
        l_newParams.put("reportType",l_reportType);
        l_newParams.put("startTime",l_reportParams.get("startTime"));
        l_newParams.put("endTime",l_reportParams.get("endTime"));
        l_newParams.put("report_guid",l_reportGuid);
        l_newParams.put("bucketID",l_bucketId);
        
        // User reports also pass the user name, matching the extra "userName" query value added
        // above.
        if ("1".equals(l_reportType))
        {
          l_newParams.put("user_arg",l_reportBean.getReportUser());
        }
        // The bucket id is split into two bounds: the first value becomes minVal and the second
        // maxVal of the drill-down range.
        String[] l_values = ReportUtil.getBucketValues(l_bucketId);  
        l_newParams.put("minVal", l_values[0]);
        l_newParams.put("maxVal", l_values[1]);
        l_newParams.put("type", l_chartType); 
        l_newParams.put("version_arg", 
            l_reportParams.get("version_arg"));
        l_newParams.put("component_arg", 
            l_reportParams.get("component_arg"));
        l_newParams.put("component_logdir", 
            l_reportParams.get("component_logdir"));
        s_log.debug("JOB_PARAM_COMP_SARMLOGDIR  : " + 
            l_reportParams.get("component_logdir"));
        s_log.debug("l_reportGuid ="+l_reportGuid+ 
            " l_reportLevel ="+l_reportLevel+
            "  l_reportType="+l_reportType+
            " startTime= "+l_reportParams.get("startTime")+
            "    endTime="+l_reportParams.get("endTime"));

        // Progress page configuration: the processing object's "doConfiguration" method runs the
        // job, and the user is sent to the success or error URL when it ends.
        pb = new ProcessBean();
        pb.setShowReturnButton(true);
        pb.setMethodName("doConfiguration");
        pb.setClientUpdatedStatus(true);
        pb.setPageHeader(ReportUtil.getMessage
            (l_request,"DIAG_REPORT_CREATION_PRH"));
        pb.setPrimaryMessage(ReportUtil.getMessage
            (l_request,"DIAG_REPORT_CREATION_PRH"));
        pb.setSecondaryMessage("");
        pb.setContinueOnError(true);
        pb.setSuccessURL(l_successUrl);
        pb.setErrorURL(l_errorUrl);
        pb.setSelectedGlobalTabOrButton("Targets");
        pb.setSelectedGlobalHeader("Siebel");
        
        String returnUrl = null;
        // The return URL leads back to the first-level page of the same report type, with the same
        // query values, and the help topic follows the same choice.
        if (l_reportType.equals("0"))
        {
          returnUrl = UIUtils.getPageUrl (p_pageInfo,"siebel/enthome/diag/viewer/srvrPerformanceReport", 
            l_props, l_queryMap);
          
          Help.setHelpTopic (l_request,"siebel_cs_diagtool_server_perf_rprt");
        }
        else
        {
          returnUrl = UIUtils.getPageUrl (p_pageInfo,"siebel/enthome/diag/viewer/userPerformanceReport", 
            l_props, l_queryMap);
          
          Help.setHelpTopic (l_request,"siebel_cs_diagtool_user_perf_rprt");
        }    
                
        // The error page reads the return URL from this cached ErrorInfo, and the same instance is
        // given to the job so it can record its errors there.
        ErrorInfo l_errorInfo = new ErrorInfo();
        l_errorInfo.setReturnURL(returnUrl);
        SiebelUtil.setCachedData(l_request,
                        "ERROR_CACHE_KEY", l_errorInfo);
        
        DiagJobCreation processObject = new DiagJobCreation
            (l_newParams,l_jobConnection,
             l_reportBean.getReportServerNameList(),
             l_errorInfo,l_rBundle);
        
        pb.setReturnURL(returnUrl);
        pb.setProcessingObject(processObject);
        // The bean must be stored on the request before the forward is built, because the progress
        // page reads its configuration from the request.
        pb.storeData(p_pageInfo.getServletRequest());
    }
   catch (SQLException sqex)
   {
     s_log.error ("FirstlevelHandler :createSecondLevelJob :" +
         " SQL Exception : "+sqex.getMessage(),sqex);
     
      diagEx = ReportUtil.createDiagExceptionObject
        (p_pageInfo,"1",l_reportBean,sqex);
      throw diagEx;
    }
    catch (Exception ex)
    {
      s_log.error ("FirstlevelHandler : createSecondLevelJob :Unknown Exception : "+
          ex.getMessage(),ex);
      diagEx = ReportUtil.createDiagExceptionObject
            (p_pageInfo,"6",l_reportBean,ex);
     throw diagEx;
    }
     finally
     {
       // The job keeps the connection unless creation failed
       if ((l_jobConnection != null) && (diagEx != null))
          JDBCUtil.close(l_jobConnection);
     }
    
    return ProgressPageUtils.getPageForwardForProgressPage( 
               p_pageInfo.getServletRequest(), pb );
 }

    
 /* Builds the hgrid tree: areas below the root, sub areas below each area.
 */
 private static DictionaryData getHGridData(AreaAggregationData[] aadArray)
 {
      DictionaryData rootNode = new DictionaryData();
      rootNode.put(AREA_SUB_AREA_KEY, "Area");
      rootNode.put("expandable", "expanded");
      ArrayList areaList = new ArrayList();
      
      ArrayList subAreaList  = null;
       
      for(int i = 0; i < aadArray.length; i++)
      {
        AreaAggregationData aad = aadArray[i];
        DictionaryData node = getHGridRow(aad);
        // An area of "&nbsp;" marks a sub-area row, which is attached to the most recent real
        // area. The input must start with a real area. If the first row is "&nbsp;", subAreaList
        // is still null and this add throws.
        if(!aad.getArea().equals("&nbsp;"))
        {
          areaList.add(node); // Add the area to first level (below root)
          subAreaList = new ArrayList();
          node.put("nodes", subAreaList);
        }
        else
        {
         // Sub-area rows keep input order within their area, and areas keep input order under the
         // root.
         subAreaList.add(node);
        }
        
      }
     rootNode.put("nodes", areaList);
     rootNode.put("disabled", Boolean.TRUE);
     return rootNode;
 }

 /**
  * Every measure is stored as its String.valueOf text, so the grid shows the values exactly as the
  * aggregation object formats them.
  */
 private static DictionaryData getHGridRow(AreaAggregationData aad)
 {
     DictionaryData node = new DictionaryData();
     // The same "&nbsp;" test as in getHGridData decides the row kind. Area rows show the area
     // name and start collapsed. Sub-area rows show the sub-area name and cannot be expanded.
     if(!aad.getArea().equals("&nbsp;"))
     {
      node.put(AREA_SUB_AREA_KEY, String.valueOf(aad.getArea()));
      node.put("expandable", "collapsed");
     }
     else
     {
      node.put(AREA_SUB_AREA_KEY, String.valueOf(aad.getSubArea()));
      node.put("expandable", "no");
     }

     node.put(TIMES_INVOKED_KEY, String.valueOf(aad.getCount()));
     node.put(RESPONSE_TIME_AVG_KEY, String.valueOf(aad.getAverageResponseTime()));
     node.put(RESPONSE_TIME_TOTAL_KEY, String.valueOf(aad.getTotalResponseTime()));
     node.put(CPU_USAGE_AVG_KEY, String.valueOf(aad.getAverageCpuTime()));
     node.put(CPU_USAGE_TOTAL_KEY, String.valueOf(aad.getTotalCpuTime()));
     node.put(AVG_MEMORY_KEY, String.valueOf(aad.getAverageMemory()));
     return node;
 }

 /**
  * Set up a data proxy object.
 */
 private static void setProxy(HttpServletRequest request)
 {
     String event = request.getParameter("event");
     String state = request.getParameter("state");
     String root = request.getParameter("root");
     String node = request.getParameter("node");
     request.getParameter("source");
     ClientStateHGridDataProxy proxy = null;
     if (root == null)
     {
       root = request.getParameter("_root");
     }

     // expand opens one node, focus narrows to a root, and expandAll or collapseAll use the
     // boolean form. Any other event, including none, gives a default proxy.
     if ("expand".equals(event))
     {
         proxy = new ClientStateHGridDataProxy(state, root, node);
     }
     else if ("focus".equals(event))
     {     
         proxy = new ClientStateHGridDataProxy(state, root);
     }
     else if ("expandAll".equals(event))
     {
         proxy = new ClientStateHGridDataProxy(state, root, true);
     }
     else if ("collapseAll".equals(event))
     {
         proxy = new ClientStateHGridDataProxy(state, root, false);
     }
     else
     {
       proxy = new ClientStateHGridDataProxy();
     }
     proxy.setBreadCrumbsEnabled(false);
     // Save the proxy object for future requests.
     request.setAttribute("proxy", proxy);
 }
  
 /**
  * Builds a link to the compare page that carries the report identity and a return URL. The return
  * URL points back to the current page path with the same query values.
  */
 private String getDiagCreateLink(PageInfo pageInfo,ReportBean reportBean, 
         AreaAggregationData[] data)
 {
  
  HashMap queryMap = new HashMap();
  queryMap.put("reportGuid",reportBean.getReportGuid());
  queryMap.put("reportName",reportBean.getReportName());
  queryMap.put("target",reportBean.getEnterprise());
  // The compare page is opened for the enterprise target, with the type fixed to
  // "siebel_enterprise".
  queryMap.put("type","siebel_enterprise");
  queryMap.put("reportType",reportBean.getReportType());
  
  Map props = pageInfo.getProperties();
  String returnPage = pageInfo.getPath();
  String returnUrl = SiebelUtil.getPageUrl(pageInfo, returnPage, props, queryMap);   
  // The return URL is built before "returnUrl" is added, so it does not contain itself.
  queryMap.put("returnUrl",returnUrl);
  String url =
    SiebelUtil.getSystemPageUrl(pageInfo, "siebel/enthome/compare",
            queryMap);
  //Set Total Response Time by Area in the session which is later used in Compare UI
  //to display tooltip
  SiebelUtil.setCachedData(pageInfo.getServletRequest(),"AAD_TO_COMPARE",data);
  return url;
 }
 
 /**
  * Returns true when the report query yields at least one row for the given report name.
  */
 private boolean retrieveReportList(HttpServletRequest request,
         String repName, String targetName)
 {
   boolean result = false;
   OracleConnection conn = null;
   PreparedStatement stmt = null;
   ResultSet result_set = null;
   int cnt = 0;
   String reportGuid = null;
   String reportName = null;
   try
   {
        
       // Uses this class's ConnectionService connection rather than ReportUtil's, and closes it in
       // finally along with the statement and result set.
       conn = getConnection(request);
       stmt = conn.prepareStatement(GET_REPORTS);
       stmt.setString(1,repName);
       // The bucket bound to the query is fixed to "SERVERBASE", so only server-base outputs are
       // counted.
       stmt.setString(2,"SERVERBASE");
       stmt.execute();
       result_set = stmt.getResultSet();

       while ((result_set.next()) )
       {
           reportGuid = result_set.getString("report_guid");
           reportName = result_set.getString("report_name");
           cnt++;
       }
       if(cnt != 0)
           result = true;
   }
   catch (Exception ex)
   {

     s_log.debug("retrieveReportList error "+ ex.getMessage(),ex);
     // Any failure counts as "reports exist", so prepareData enables the compare button when the
     // lookup cannot run.
     result = true;    
   }
   finally
   {
       JDBCUtil.close(stmt,result_set);
       JDBCUtil.close(conn);
    }
   
   return result;
 }

 /**
  * Looks up the ConnectionService registered in the session's servlet context and asks it for a
  * connection for this request. The caller must close it.
  */
 public static OracleConnection getConnection(HttpServletRequest p_request)
   throws SQLException
  {
    OracleConnection l_connection = null;

   ServletContext svltCtx = p_request.getSession().getServletContext();
   
   ConnectionService connSrv = 
   (ConnectionService)ServiceUtil.getService(svltCtx, 
        ConnectionService.class.getName());
   
   l_connection = (OracleConnection) connSrv.getConnection(p_request);
  
   return l_connection;
  }


  /**
   * The response-time chart resets bucket indices up to MAX_NO_RES_BUCKET, and the CPU chart below
   * resets up to MAX_NO_CPU_BUCKET.
   */
  private void setRtBucketLinks (HttpServletRequest l_request,Object[][] barRows,
    EmChartImageMapItem[][] rtBarImageMap)
  {
   setBucketLinks(l_request,barRows,rtBarImageMap,RES_TIME_BUCKET,
     MAX_NO_RES_BUCKET);
  }
 
 private void setCPUBucketLinks (HttpServletRequest l_request,Object[][] barRows,
    EmChartImageMapItem[][] cpuBarImageMap)
 {
    setBucketLinks(l_request,barRows,cpuBarImageMap,CPU_BUCKET,
        MAX_NO_CPU_BUCKET);
 }
 
 /**
  * Pairs each bar label with a link taken from the image map in reverse order. With 3 bars, label
  * 0 gets image row 2's link and label 2 gets row 0's. Then indices from the bar count to
  * maxBucketCnt are hidden.
  */
 private void setBucketLinks(HttpServletRequest l_request, Object[][] barRows,
                               EmChartImageMapItem[][] barImageMap, String bucketType,
                               int maxBucketCnt)
     {
         s_log.debug(bucketType + " buckect count: " + barRows.length);
         s_log.debug(bucketType + " image count: " + barImageMap.length);
         boolean bucketRender = false;
         int i;

         for (i = 0; i < barRows.length; i++)
         {
             bucketRender = true;
             s_log.debug("bucketLabel: "+barRows[i][0]);
             // The image map needs at least as many rows as barRows, each with an item at column
             // 0, for this reverse indexing to work.
             s_log.debug("bucketLink: "+barImageMap[barRows.length - 1 - i][0].getDestination());
             
             l_request.setAttribute(bucketType + "BucketLabel" + i,
                                     barRows[i][0]);
             
             l_request.setAttribute(bucketType + "BucketLink" + i,
                                     barImageMap[barRows.length - 1 - i][0].getDestination());
             l_request.setAttribute(bucketType + "BucketRender" + i,
                                     bucketRender);
            
         }
         
         s_log.debug("i VALUE: "+i);
         //Setting the render flag to False and label and links to empty 
         //for the rest of the buckets to hide those charts
         for (int j = i; j <= maxBucketCnt; j++)
         {
             bucketRender = false;
             l_request.setAttribute(bucketType + "BucketRender" + j,
                                     bucketRender);
             l_request.setAttribute(bucketType + "BucketLabel" + j,
                                     "");

             l_request.setAttribute(bucketType + "BucketLink" + j,
                                     "");

         }
         
     }
}
