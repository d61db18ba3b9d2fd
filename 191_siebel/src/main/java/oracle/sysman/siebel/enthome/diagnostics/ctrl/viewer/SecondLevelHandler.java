/*
 * Prepares the second-level diagnostic report page, or starts a third-level drill-down job, using
 * the ReportBean cached under the request's reportGuid. prepareData first handles a drill-down
 * request (no event, with sarm_id and a bucket). If no drill-down job already exists for that
 * bucket, it hands off to createThirdLevelJob, which builds a ProcessBean around a DiagJobCreation
 * and forwards to the progress page. Otherwise it loads the request rows for the bucket through
 * DiagnosticResult, builds the table and error list, and publishes everything as request
 * attributes. getParams and createLinks build the page's interval label and a link back to the
 * first-level report from the same request parameters and cached bean.
 */
package oracle.sysman.siebel.enthome.diagnostics.ctrl.viewer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.enthome.diagnostics.data.ErrorInfo;
import oracle.sysman.siebel.enthome.diagnostics.data.ReportBean;
import oracle.sysman.siebel.enthome.diagnostics.util.DiagnosticResult;
import oracle.sysman.siebel.enthome.diagnostics.util.ReportUtil;
import oracle.sysman.siebel.management.performance.RequestData;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

public class SecondLevelHandler
{

  /**
   * Returns null after filling request attributes for rendering, or the progress-page forward when
   * a new third-level job is created; database failures become DiagViewerException with code "1",
   * other failures in the data load with code "-1".
   */
  public static PageForward prepareData(PageInfo p_pageInfo)
    throws DiagViewerException
  {

    // set when an error message has to be shown on the page
    boolean l_isDirty = false;

    HttpServletRequest l_request =
      p_pageInfo.getServletRequest();
    String l_reportGuid =
      l_request.getParameter("reportGuid");

    ReportBean l_reportBean = (ReportBean)SiebelUtil.getCachedData(l_request, l_reportGuid);
    String l_reportName = l_reportBean.getReportName();
    String l_reportType = l_reportBean.getReportType();

    // userName
    String l_user = l_reportBean.getReportUser();

    String l_bucketId = l_reportBean.getReportBucketId();

    String l_chartType =
      l_request.getParameter("chartType");
    String l_sarmId =
      l_request.getParameter("sarm_id");

    String event = l_request.getParameter("event");

    // The same list object is stored as an attribute before it is filled, so messages added later
    // are visible through the "errList" attribute.
    ArrayList errList = new ArrayList();
    l_request.setAttribute("errList", errList);
    l_request.setAttribute("errorHeader", ReportUtil.getMessage(l_request ,"DIAG_ERR_MSG"));

    // check if job exists; if a third level job is already running, stay on this level
    if( event == null &&  l_sarmId != null && l_bucketId != null)
    {
      OracleConnection l_connection =  null;
      try
      {

        //check if the user is allowed to invoke this report
        //ASSERT l_bucketId != null
        if (!ReportUtil.checkPrivilege(p_pageInfo))
        {
          // Privilege failures are reported through a DiagViewerException built with code "5"
          // rather than through errList.
          DiagViewerException diagEx =
            ReportUtil.createDiagExceptionObject(p_pageInfo,"5",l_reportBean,null);
            throw diagEx;
        }

	l_connection  =  ReportUtil.getConnection(l_request);
  	// Any non-empty result counts as a running drill-down job for this report and bucket; only an
  	// empty list lets a new job start.
  	ArrayList tmpJobs = ReportUtil.getDrillDownJobIds (l_connection, l_reportGuid, l_bucketId);

	if(tmpJobs.size() > 0)
	{
          s_log.debug("Job is already running for this request");
	  l_isDirty = true;
          errList.add(SiebelUtil.createMessage("message", ReportUtil.getMessage(l_request, "JOB_EXISTS")));

          // fall back to the bucket the user came from
	  if (l_request.getParameter("oldBucketID") != null)
	    l_bucketId = l_request.getParameter("oldBucketID");
	  // The cached bean's bucket is reset so later reads of getReportBucketId see the fallback; if
	  // oldBucketID is absent, the drill-down bucket is kept.
	  l_reportBean.setReportBucketId(l_bucketId);
	  // Only request attributes are removed here; the request parameters such as sarm_id are
	  // unaffected.
	  l_request.removeAttribute("bucketID");
	  l_request.removeAttribute("sarm_id");
        }
        else
          return createThirdLevelJob(p_pageInfo);
      }
      catch (SQLException ex)
      {
        s_log.error("SecondLevelHandler : preparedata : SQL Exception :"+ex.getMessage(),ex );
		DiagViewerException diagEx =
         ReportUtil.createDiagExceptionObject(p_pageInfo,"1",l_reportBean,ex);
        throw diagEx;
      }
      finally
      {
        if(l_connection != null)
        {
          JDBCUtil.close(l_connection);
        }
      }
    }

    OracleConnection l_connection = null;
    HashMap sarmTableMap = new HashMap();
    ArrayList l_availableReports = null;
    try {
      l_connection =  ReportUtil.getConnection(l_request);
      // Looked up before the connection is closed in the finally block, because
      // createSecondLevelTable needs the list after that point; "3" is the same level string
      // createThirdLevelJob gives new jobs.
      l_availableReports = ReportUtil.getAllReports(l_connection, l_reportGuid, "3");
      DiagnosticResult diagResult = new DiagnosticResult(l_connection,l_reportGuid,l_bucketId);
      RequestData[] requestDataArr = diagResult.getRequestData();

      // A null or empty array and a result reporting an error all take the else branch, so the
      // table stays empty and an error message is shown.
      if( requestDataArr != null && requestDataArr.length != 0 && ! diagResult.hasError())
      {
        String[] values = null;

        for(int i=0;i<requestDataArr.length;i++)
        {
            RequestData l_requestData = requestDataArr[i];
            // This overwrites the sarm_id read from the request; from here on l_sarmId only serves
            // as the map key for the current row.
            l_sarmId = l_requestData.getSarmId();
            // Column order is start time, response time in seconds, memory, CPU time in seconds,
            // file name and report name; createSecondLevelTable receives these arrays in this
            // order.
            String[] values2 		= {	l_requestData.getStartTime() + "",
              ( ReportUtil.ms2secString(l_requestData.getResponseTime())),
                l_requestData.getMemory() + "",
                  (ReportUtil.ms2secString(l_requestData.getCpuTime())),
                  l_requestData.getFileName(),
                  l_reportName	};

            values = values2 ;

            s_log.debug("l_sarmId= "+l_sarmId +
              "  getStartTime() = "+ l_requestData.getStartTime() +
              " getResponseTime="+l_requestData.getResponseTime() +
              "   getCpuTime="+l_requestData.getCpuTime());

          // Rows sharing a sarm id overwrite each other, and the HashMap does not keep the order
          // of requestDataArr.
          sarmTableMap.put(l_sarmId, values);
        }
      }
      else
      {
	 //add error message as no records were returned or the result has an error
         l_isDirty = true;
	 // A non-empty error detail is wrapped in the HEADER message together with the ERROR_MESSAGES
	 // label; otherwise the generic not-found message is used.
	 if(diagResult.getErrorDetail() != null && diagResult.getErrorDetail().length() != 0)
	 {
	   String msg = ReportUtil.getMessage(l_request, "HEADER",
				   new Object[] {ReportUtil.getMessage(l_request, "ERROR_MESSAGES"),
						 diagResult.getErrorDetail()});
           errList.add(SiebelUtil.createMessage("message", msg));
	 }
	 else
	 {
	    errList.add(SiebelUtil.createMessage("message", ReportUtil.getMessage(l_request, "SBL_DIAG_SARM_ID_NOT_FOUND")));

	 }
      }
    }
    catch(SQLException sqex)
    {
      s_log.error("SecondLevelHandler : preparedata : SQL Exception :"+sqex.getMessage(),sqex );
		DiagViewerException diagEx =
         ReportUtil.createDiagExceptionObject(p_pageInfo,"1",l_reportBean,sqex);
        throw diagEx;
    }
    catch(Exception ex)
    {
      s_log.error("SecondLevelHandler : preparedata : Unknown Exception :"+ex.getMessage(),ex );
		DiagViewerException diagEx =
         ReportUtil.createDiagExceptionObject(p_pageInfo,"-1",l_reportBean,ex);
               throw diagEx;
    }
    finally
    {
      if(l_connection != null)
      {
        JDBCUtil.close(l_connection);
      }
    }


    // Only type "0" gets the server-performance header and help topic; every other value falls to
    // the user-performance variant.
    if (l_reportType.equals("0"))
    {
      l_request.setAttribute("header",
              ReportUtil.getMessage(l_request, "SERVER_PERF_REPORT_HEADER",
        new Object[] { l_reportName}));

       Help.setHelpTopic(l_request, "siebel_cs_diagtool_server_perf_rprt1");

    } else
    {
      l_request.setAttribute("header",
              ReportUtil.getMessage(l_request, "USER_PERF_REPORT_HEADER",
        new Object[] { l_reportName}));

	Help.setHelpTopic(l_request, "siebel_cs_diagtool_user_perf_rprt1");
    }

    String value = l_request.getParameter("value");
    // A missing or empty value defaults to "1".
    if( value == null || value.equals("") )
      value = "1";
    if( value.equals("all") ) {
      // "all" becomes the largest int so it parses like any number instead of hitting the
      // NumberFormatException branch.
      value = "2147483647";
    }
    int valueInt = 0;
    try {
      // Non-numeric input leaves valueInt at 0, e.g. value "abc" gives 0 while "sarmIdsTableValue"
      // still holds "abc".
      valueInt = Integer.parseInt(value);
    } catch(NumberFormatException nfe) {
	// don't care
    }

    // the available reports were looked up above while l_connection was still open
    DictionaryData sarmIdsTable = ReportUtil.createSecondLevelTable(p_pageInfo, sarmTableMap, valueInt, l_availableReports);
    // put the sarm ids table into the request
    l_request.setAttribute("sarmIdsTbl", sarmIdsTable);

    l_request.setAttribute("reportType", l_reportType);
    l_request.setAttribute("reportName", l_reportName);
    l_request.setAttribute("reportGuid", l_reportGuid);
    l_request.setAttribute("bucketID", l_bucketId);
    l_request.setAttribute("userName", l_user);
    l_request.setAttribute("chartType", l_chartType);

    l_request.setAttribute("blkSize", "10");
    l_request.setAttribute("sarmIdsTableValue", value );
    // Counts distinct sarm ids, since duplicates were collapsed in sarmTableMap.
    l_request.setAttribute("sarmIdsMax", ""+sarmTableMap.size());
    if(l_isDirty)
    {    
       // Set to true only when some branch above added a message to errList.
       l_request.setAttribute("renderErrorMessage", true);
      s_log.debug("errorList "+errList);
    }
    else
    {
       l_request.setAttribute("renderErrorMessage", false);
    }

    return null;
  }

   /**
    * Builds the success, error and return URLs plus the job parameters, then wraps a
    * DiagJobCreation in a ProcessBean stored on the request; SQL errors map to code "1" and other
    * errors to "6".
    */
   private static PageForward createThirdLevelJob(PageInfo p_pageInfo)
    throws SQLException,DiagViewerException
  {
    ReportBean l_reportBean =null;
    OracleConnection l_jobConnection = null;
    // to close the connection in finally block
    DiagViewerException diagEx= null;

    ProcessBean pb = null;

    //populate the data using request object from PageInfo
    try
    {
      HttpServletRequest l_request = p_pageInfo.getServletRequest();
      String l_reportGuid = l_request.getParameter("reportGuid");
      String l_sarmId = l_request.getParameter("sarm_id");
      String l_fileName = l_request.getParameter("file_name");

      l_reportBean = (ReportBean) SiebelUtil.getCachedData(l_request, l_reportGuid);
      ResourceBundle l_rBundle =  NLSUtil.getBundle( SiebelMsg.class.getName(),l_request);
      String l_reportType = l_reportBean.getReportType();
      String l_reportLevel = "3";
      // The new job's bucket is derived from the sarm id, e.g. sarm_id 42 gives "SARMID_42".
      String l_newBucketId = "SARMID_"+l_sarmId;
      String l_oldBucketId = l_request.getParameter("oldBucketID");
      String l_chartType = l_reportBean.getReportChartType();


      // This connection is handed to DiagJobCreation, so the finally block closes it only when an
      // exception was turned into diagEx.
      l_jobConnection =  ReportUtil.getPrivateConnection(l_request);
      HashMap l_reportParams = ReportUtil.getReportParameters(l_jobConnection,l_reportGuid);


      // Shared by all three URLs; the success and error URLs are built before the bucket entries
      // are swapped for the return URL.
      HashMap l_queryMap = new HashMap();
      Map l_props = p_pageInfo.getProperties();

      l_queryMap.put("reportGuid", l_reportGuid);
      l_queryMap.put("bucketID", l_newBucketId );
      l_queryMap.put("oldBucketID", l_oldBucketId );
      l_queryMap.put("reportType", l_reportType );
      l_queryMap.put("chartType", l_chartType );
      l_queryMap.put("sarm_id", l_sarmId);
      l_queryMap.put("file_name", l_fileName);
      l_queryMap.put("startTime", l_reportParams.get("startTime"));
      l_queryMap.put("endTime", l_reportParams.get("endTime"));
      l_queryMap.put("reportName", l_reportBean.getReportName());

      // Only type "1" reports carry the user name into the URLs.
      if("1".equals(l_reportType))
      {
        l_queryMap.put("userName",l_reportBean.getReportUser());
      }

      //create success and error URLs
      String l_successUrl =
                 UIUtils.getPageUrl(p_pageInfo,
                                    "siebel/enthome/diag/viewer/thirdLevelReport",
                                    l_props,
                                    l_queryMap);

      String l_errorUrl =
                 UIUtils.getPageUrl(p_pageInfo,
                                    "siebel/enthome/diagError",
                                    l_props,
                                    l_queryMap);

      // These parameters describe the job itself; "report_guid" holds the parent report's guid,
      // while the URLs use "reportGuid".
      HashMap l_newParams = new HashMap();
      l_newParams.put("reportLevel", l_reportLevel);
      l_newParams.put("reportType", l_reportType);
      l_newParams.put("startTime",l_reportParams.get("startTime"));
      l_newParams.put("endTime", l_reportParams.get("endTime"));
      l_newParams.put("report_guid", l_reportGuid); // parent report guid
      l_newParams.put("sarm_id", l_sarmId);
      l_newParams.put("file_name",l_fileName);
      l_newParams.put("bucketID", l_newBucketId);
      l_newParams.put("reportName",l_reportBean.getReportName());
      l_newParams.put("version_arg", l_reportParams.get("version_arg"));
      l_newParams.put("component_arg", l_reportParams.get("component_arg"));
      l_newParams.put("component_logdir", l_reportParams.get("component_logdir"));

      s_log.debug("l_reportGuid ="+l_reportGuid+" l_reportLevel ="+l_reportLevel+
                  "  l_reportType="+l_reportType+" startTime= "+l_reportParams.get("startTime") +
                  "    endTime="+l_reportParams.get("endTime"));

    //add processBean
    pb = new ProcessBean();
    pb.setShowReturnButton(true);
    pb.setMethodName("doConfiguration");
    pb.setClientUpdatedStatus(true);

    pb.setPageHeader(ReportUtil.getMessage(l_request, "DIAG_REPORT_CREATION_PRH"));
    pb.setPrimaryMessage(ReportUtil.getMessage(l_request, "DIAG_REPORT_CREATION_PRH"));
    pb.setSecondaryMessage("");
    // Progress continues past errors, and failures are routed to l_errorUrl.
    pb.setContinueOnError(true);
    pb.setSuccessURL(l_successUrl);
    pb.setErrorURL(l_errorUrl);
    pb.setSelectedGlobalTabOrButton("Targets");
    pb.setSelectedGlobalHeader("Siebel");

        // the return URL leads back to the second level report of the original bucket
        String returnUrl = null;
        // The return URL must point at the bucket the user came from, so the drill-down bucket is
        // replaced by oldBucketID, which may be null.
        l_queryMap.remove("oldBucketID");
        l_queryMap.remove("bucketID");
    l_queryMap.put("bucketID", l_oldBucketId );
        returnUrl = UIUtils.getPageUrl(p_pageInfo,
                                 "siebel/enthome/diag/viewer/secondLevelReport",
                                 l_props,
                                 l_queryMap);

        // The same ErrorInfo instance goes into the cache under "ERROR_CACHE_KEY" and into the job
        // object, so both refer to one return URL.
        ErrorInfo l_errorInfo = new ErrorInfo();
        l_errorInfo.setReturnURL(returnUrl);
        // put the errorInfo object into cache
        SiebelUtil.setCachedData(l_request, "ERROR_CACHE_KEY", l_errorInfo);

      s_log.debug("Create createThirdLevelJob : serverTargets : "+ l_reportBean.getReportServerNameList().toString());

    DiagJobCreation processObject =
             new DiagJobCreation(l_newParams,
                  l_jobConnection,
                                 l_reportBean.getReportServerNameList(),
                 l_errorInfo,
                                 l_rBundle);

    pb.setReturnURL(returnUrl);

    pb.setProcessingObject(processObject);
    // The bean must be stored before the forward is built, so the progress page can find it on the
    // request.
    pb.storeData(p_pageInfo.getServletRequest());

    }
    catch(SQLException sqex)
    {
      s_log.error("SecondLevelHandler : createThirdLevelJob : SQL Exception :"+sqex.getMessage(),sqex );
      diagEx = ReportUtil.createDiagExceptionObject(p_pageInfo,"1",l_reportBean,sqex);
      throw diagEx;

    }
    catch(Exception ex)
    {
      s_log.error("SecondLevelHandler :createThirdLevelJob : Unknown Exception :"+ex.getMessage(),ex );
      diagEx = ReportUtil.createDiagExceptionObject(p_pageInfo,"6",l_reportBean,ex);
      throw diagEx;
    }
    finally
    {
      // diagEx is assigned only in the catch blocks, so a successful run leaves the connection
      // open for the job.
      if(l_jobConnection != null && diagEx != null)
      {
        JDBCUtil.close(l_jobConnection);
      }
    }

    return ProgressPageUtils.getPageForwardForProgressPage(p_pageInfo.getServletRequest(), pb);

  }

  /**
   * Returns a one-element list holding a name/value pair that labels the current bucket's
   * interval, preferring oldBucketID over the cached bean's bucket.
   */
  public static ArrayList getParams(HttpServletRequest p_request)
  {
    ArrayList tmpList = new ArrayList();
    String l_reportGuid = p_request.getParameter("reportGuid");
    ReportBean l_reportBean = (ReportBean) SiebelUtil.getCachedData(p_request, l_reportGuid);
    String l_reportType = l_reportBean.getReportType();
    String l_bucketId = l_reportBean.getReportBucketId();

    String l_oldBucketId = p_request.getParameter("oldBucketID");

     s_log.debug("l_oldBucketId ="+l_oldBucketId+"  l_bucketId="+l_bucketId);
     if(l_oldBucketId != null )
   {
         l_bucketId =  l_oldBucketId;
   }


        String displayStringID = null;
        // Buckets prefixed "CPU_" are labelled as CPU-time intervals; every other bucket is
        // labelled as a response-time interval.
        if( l_bucketId.startsWith("CPU_") )
        {
          displayStringID = "CPU_TIME_INTERVAL";
      }
      else
      {
          displayStringID = "RESPONSE_TIME_INTERVAL";
      }

      // values[0] is used as the interval start and values[1] as its end in the messages below.
      String [] values = ReportUtil.getBucketValues(l_bucketId);
      float bucketEndTime=0;
      try
      {
         // A missing or unparsable end value falls back to 0 and is therefore shown as a bounded
         // interval.
         bucketEndTime = Float.parseFloat(values[1]);
      }
      catch(Exception e){
        bucketEndTime =0;
      }
      // For example, an end value of -1 shows INTERVAL_NO_END with only the start, while 2.5 shows
      // INTERVAL with both start and end.
      if(bucketEndTime < 0){
        // a negative end time means the interval has no upper bound
        l_bucketId = ReportUtil.getMessage(p_request,
        "INTERVAL_NO_END",
        new Object[] { values[0] });
      }
      else
      {
        l_bucketId = ReportUtil.getMessage(p_request,
        "INTERVAL",
        new Object[] { values[0],values[1] });
      }
      DictionaryData tmp = new DictionaryData();
      tmp.put("name", ReportUtil.getMessage(p_request, displayStringID));
      tmp.put("value", l_bucketId);
      tmpList.add(tmp);

        if(l_reportType != null && "0".equals(l_reportType))
        {

        }

    if(l_reportType != null && "1".equals(l_reportType))
  {


  }

  return tmpList;
  }

  /**
   * This method is used to create links for viewing other report
   */
  public static void createLinks(PageInfo pageInfo, Vector additionalLinks) {
    String destination = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    // These properties become the query of the link back to the first-level report.
    HashMap propsMap = new HashMap();
    propsMap.put("reportGuid", request.getParameter("reportGuid"));
    propsMap.put("reportName", request.getParameter("reportName"));
    propsMap.put("target", request.getParameter("target"));
    propsMap.put("type", request.getParameter("type"));
    propsMap.put("reportType", request.getParameter("reportType"));

    // determine type of report
    if( "0".equals( request.getParameter("reportType") ) )
      destination = UIUtils.getPageUrl(pageInfo, "siebel/enthome/diag/viewer/srvrPerformanceReport", propsMap, null);
    else if( "1".equals( request.getParameter("reportType") ) )
    {
      // user performance report requires user name
      propsMap.put("userName", request.getParameter("userName"));
      destination = UIUtils.getPageUrl(pageInfo, "siebel/enthome/diag/viewer/userPerformanceReport", propsMap, null);
    }

    Link link = new Link();
    link.setText( request.getParameter("reportName") );
    // The link is named after the current page path, while its text is the report name.
    link.setName( pageInfo.getPath() );
    link.setProperty("target", request.getParameter("target") );
    link.setProperty("type", request.getParameter("type") );
    link.setDestination(destination);
    additionalLinks.add(link);
  }

  /**
   * Shared logger for all static methods in this class.
   */
  private static final Category s_log =
    Category.getInstance(SecondLevelHandler.class);

}
