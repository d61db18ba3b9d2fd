/*
 * Prepares the diagnostics report viewer pages. It reads the target and report parameters from the
 * request, caches a report bean under the report GUID and fills that bean from the repository. It
 * then either renders cached area pie charts or hands off to a first, second or third level
 * handler chosen by the page path. validRequest caches the bean that updateReportBean and
 * getParams later read, so it has to run first. Failures become a DiagViewerException whose
 * details are cached under an error key and forwarded to an error page, and getNavigatorPath
 * builds the breadcrumb links for the same pages.
 */
package oracle.sysman.siebel.enthome.diagnostics.ctrl.viewer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.core.targetData.TargetUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.enthome.diagnostics.data.ErrorInfo;
import oracle.sysman.siebel.enthome.diagnostics.data.ReportBean;
import oracle.sysman.siebel.enthome.diagnostics.util.ReportUtil;
import oracle.sysman.siebel.management.performance.AreaAggregationData;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelLinkFactory;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

public class ReportViewerBaseHandler extends PageHandler
{
  private static final Category s_log =  Category.getInstance(ReportViewerBaseHandler.class);
  /**
   * Reloaded from the request's locale on every prepareData call; only prepareData reads it.
   */
  private ResourceBundle m_rBundle = null;

  public ReportViewerBaseHandler()
  {
    super();
  }

  /**
   * Returns whatever a caller stored in the "header" request attribute, or null if nothing was
   * stored.
   */
  protected String getPageHeader(PageInfo p_pageInfo)
  {
    return (String)p_pageInfo.getServletRequest().getAttribute("header");
  }

  /**
   * Runs validation, bean update, chart or level dispatch in that order, turning any
   * DiagViewerException from those steps into a forward to its error page.
   */
  protected PageForward prepareData(PageInfo p_pageInfo) throws IOException, ServletException
  {

    super.prepareData(p_pageInfo);
    s_log.debug("prepareData begin");

    PageForward pageForward = null;

    String l_targetName = null;
    String l_targetType = null;
    String pieChartSubType = null;
    String subHeader1 = null;
    String subHeader2 = null;
    String backUrl = null;


    HttpServletRequest l_request = p_pageInfo.getServletRequest();
    m_rBundle  = NLSUtil.getBundle(SiebelMsg.class.getName(),l_request);

    // Set before any branch, so a default error message and type are present on the request
    // whichever path follows.
    l_request.setAttribute("reportErrorMessage", m_rBundle.getString("DIAG_ERR_MSG"));
    l_request.setAttribute("reportErrorType", "error");

    l_targetName = l_request.getParameter("target");
    l_targetType = l_request.getParameter("type");

    pieChartSubType = l_request.getParameter("pieChartSubType");

    backUrl = l_request.getParameter("backUrl");

    l_request.setAttribute("target", l_targetName);
    l_request.setAttribute("type", l_targetType);
    l_request.setAttribute("pieChartSubType", pieChartSubType);

    // Only the exact value "cpu" picks the CPU-time headers; any other value, including a missing
    // parameter, picks the response-time headers.
    if("cpu".equals(pieChartSubType))
    {
    	subHeader1 = m_rBundle.getString("TOTAL_CPU_TIME_BY_AREA_HEADER_CURRENT");
    	subHeader2 = m_rBundle.getString("TOTAL_CPU_TIME_BY_AREA_HEADER_SELECTED");
    }
    else
	{
    	subHeader1 = m_rBundle.getString("TOTAL_RESP_TIME_BY_AREA_HEADER_CURRENT");
    	subHeader2 = m_rBundle.getString("TOTAL_RESP_TIME_BY_AREA_HEADER_SELECTED");
	}

    l_request.setAttribute("subHeader1", subHeader1);
    l_request.setAttribute("subHeader2", subHeader2);

    try
    {

      // validRequest also caches the report bean, so a false result stops here with exception id
      // "4", whose return and forward URLs carry the same target, type, view and event query.
      if(!validRequest(p_pageInfo))
      {
        DiagViewerException ex = new DiagViewerException("4");
        HashMap l_queryMap = new HashMap();
        l_queryMap.put("target", l_targetName);
        l_queryMap.put("type", l_targetType);
        l_queryMap.put("view", "entView");
        l_queryMap.put("event", "diagnostics");

        String l_returnUrl = UIUtils.getPageUrl(p_pageInfo, "siebel/enthome/diagTab", p_pageInfo.getProperties(), l_queryMap);
        String l_fwdUrl = UIUtils.getPageUrl(p_pageInfo, "siebel/enthome/diagError", p_pageInfo.getProperties(), l_queryMap);
        ex.setReturnUrl(l_returnUrl);
        ex.setForwardUrl(l_fwdUrl);
        throw ex;
      }

      // Any failure inside updateReportBean arrives here as DiagViewerException id "1" and is
      // handled by the catch block below.
      updateReportBean(p_pageInfo);

      ArrayList tmpList = getParams( l_request);
      String l_pageName = p_pageInfo.getPath();
      String l_reportGuid = l_request.getParameter("reportGuid");
      String l_reportLevel = l_request.getParameter("reportLevel");
      // This is the bean validRequest just cached, so its pie chart type comes from the
      // pieChartType request parameter.
      ReportBean l_reportBean = (ReportBean)SiebelUtil.getCachedData(l_request, l_reportGuid);
      String l_pieChartType = l_reportBean.getReportPieChartType();

      // With a pie chart type, area data cached under GUID+"chart" is rendered and GUID+"chart1",
      // when present, adds a comparison chart; without one, both cache entries are cleared so
      // later requests cannot pick up stale chart data.
      if(l_pieChartType != null)
      {
    	  AreaAggregationData[] aadArray = (AreaAggregationData[]) SiebelUtil.getCachedData(l_request, l_reportGuid+"chart");
    	  AreaAggregationData[] aadArray1 = (AreaAggregationData[]) SiebelUtil.getCachedData(l_request, l_reportGuid+"chart1");

    	  HashMap tmp = ReportUtil.preparePieChart(aadArray, null, p_pageInfo);
    	  HashMap comparePieChart = null;

    	  if(aadArray1 != null)
    	  {
    		  comparePieChart = ReportUtil.preparePieChart(aadArray1, null, p_pageInfo);
    		  l_request.setAttribute("detailPieChart1", new SimpleChartDataSource((Object[][]) comparePieChart.get("detailPieChart")));
      		  l_request.setAttribute("showCompareGraph", new Boolean(true));
    	  }
    	  else
    		  l_request.setAttribute("showCompareGraph", new Boolean(false));

    	  l_request.setAttribute("detailPieChart", new SimpleChartDataSource((Object[][]) tmp.get("detailPieChart")));


    	  // Returns before the level dispatch below, so the reportParam attribute is never set on
    	  // the chart path.
    	  return super.prepareData(p_pageInfo);

      }
      else
      {
        SiebelUtil.resetCacheData(l_request, l_reportGuid+"chart");
        SiebelUtil.resetCacheData(l_request, l_reportGuid+"chart1");
      }
      // Dispatch on page path: each level adds its own rows after the common ones from getParams
      // (third level appends second-level rows, then third-level rows). Any other path falls
      // through to the final super.prepareData call.
      if("siebel/enthome/diag/viewer/srvrPerformanceReport".equals(l_pageName) || "siebel/enthome/diag/viewer/userPerformanceReport".equals(l_pageName))
      {
        s_log.debug("before calling handler for siebel/enthome/diag/viewer/srvrPerformanceReport");
        l_request.setAttribute("reportParam", tmpList);

        return new FirstLevelHandler().prepareData(p_pageInfo);
      }
      else if("siebel/enthome/diag/viewer/secondLevelReport".equals(l_pageName))
      {
        s_log.debug("before calling handler for secondlevel siebel/enthome/diag/viewer/secondLevelReport");
        tmpList.addAll(SecondLevelHandler.getParams( l_request));
        l_request.setAttribute("reportParam", tmpList);

        return SecondLevelHandler.prepareData(p_pageInfo);
      }
      else if("siebel/enthome/diag/viewer/thirdLevelReport".equals(l_pageName))
      {
        s_log.debug("before calling handler for thirdlevel siebel/enthome/diag/viewer/thirdLevelReport");
        tmpList.addAll(SecondLevelHandler.getParams( l_request));
        tmpList.addAll(ThirdLevelHandler.getParams(l_request));
        l_request.setAttribute("reportParam", tmpList);
        return ThirdLevelHandler.prepareData(p_pageInfo);
      }
    }
    catch(DiagViewerException ex)
    {
      // The exception message is added only when non-empty, while the details are always added;
      // both use the exception id as key.
      s_log.error("Inside exception block");
      ErrorInfo l_errorInfo = new ErrorInfo();
      l_errorInfo.setReturnURL(ex.getReturnUrl());
      l_errorInfo.setErrorHdr(ex.getErrorHeader(l_request));
      l_errorInfo.setErrorDesc(ex.getErrorDesc());

      String msg = ex.getMessage();
      if(msg != null && !"".equals(msg))
        l_errorInfo.addErrorMessage(ex.getExceptionId(), ex.getErrorMessage());
      s_log.debug("errorDetails :" + ex.getErrorDetails(l_request));
      l_errorInfo.addErrorMessage(ex.getExceptionId(), ex.getErrorDetails(l_request));

      // The error page reads the details from this cache key after the forward.
      SiebelUtil.setCachedData(l_request, "ERROR_CACHE_KEY", l_errorInfo);
      return new PageForward(ex.getForwardUrl(), true);
    }

    return super.prepareData(p_pageInfo);

  }

  /**
   * Builds a report bean from the request parameters and caches it under reportGuid. It returns
   * false only when chartType, reportGuid and reportType are all missing, so any one of them is
   * enough to pass, and the bean is then cached even if reportGuid itself is null.
   */
  protected boolean validRequest(PageInfo p_pageInfo)
  {
    HttpServletRequest l_request = p_pageInfo.getServletRequest();
    String l_reportType = l_request.getParameter("reportType");
    String l_user = l_request.getParameter("userName");
    String l_reportGuid = l_request.getParameter("reportGuid");
    String l_targetName = l_request.getParameter("target");
    String l_targetType = l_request.getParameter("type");
    String l_bucketId = l_request.getParameter("bucketID");
    String l_reportName = l_request.getParameter("reportName");
    String l_reportLevel = l_request.getParameter("reportLevel");
    String l_chartType = l_request.getParameter("chartType");
    String l_pieChartType = l_request.getParameter("pieChartType");
    

    // Create report bean.
    ReportBean reportBean = new ReportBean(l_reportName,
                                           l_reportGuid,
                                           l_reportLevel,
                                           l_reportType,
                                           l_bucketId,
                                           l_user,
                                           l_targetName,
                                           l_targetType,
                                           l_chartType,
                                           null,null,null,l_pieChartType);


    if(l_chartType == null && l_reportGuid == null && l_reportType == null)
    {
      s_log.debug("Missing params");
      return false;
    }
    SiebelUtil.setCachedData(l_request, l_reportGuid, reportBean);
    return true;
  }

  /**
   * Parses bucketID as category_id or category_low_high into search labels, for example "c_5"
   * gives ["5"], "c_0_10" gives ["<= 10", "< 10"], "c_100_-1" gives [">= 100", "> 100"] and
   * "c_10_20" gives ["10 ~ 20"]. It then loads the matching server names, the start and end times
   * and the component into the cached bean.
   */
  private void updateReportBean(PageInfo p_pageInfo) throws DiagViewerException
  {
    OracleConnection l_connection = null;
    String  bucketCategory= null;
	ArrayList bucketIDs =null;
	ArrayList l_serverNameList = null;
    try
    {

      HttpServletRequest l_request = p_pageInfo.getServletRequest();
      String l_reportGuid = l_request.getParameter("reportGuid");
      String l_tmp_bucketId = l_request.getParameter("bucketID");
      String l_old_bucketId = l_request.getParameter("oldBucketID");
      String l_reportLevel = l_request.getParameter("reportLevel");

      if(l_reportLevel==null)
      {
        // A missing level defaults to "1"; the value is only used in the debug log below.
        l_reportLevel="1";
      }

      s_log.debug("l_reportGuid == " +  l_reportGuid + ", l_tmp_bucketId == " + l_tmp_bucketId + ", l_old_bucketId == " + l_old_bucketId + ", l_reportLevel == " + l_reportLevel);
	  // Fetch updated buckets details for front end object
      String enterprise = l_request.getParameter("target");
      // Released in the finally block whether or not the lookups succeed.
      l_connection = ReportUtil.getConnection(l_request);
      ReportBean l_reportBean = (ReportBean)SiebelUtil.getCachedData(l_request, l_reportGuid);

      HashMap l_reportParams = ReportUtil.getReportParameters(l_connection, l_reportGuid);

	  // Without a bucketID, both the category and the label list stay null when passed to
	  // getTarget4Report; split parts of any other count leave the list empty.
	  if(l_tmp_bucketId != null)
	  {
		  bucketIDs = new ArrayList();
		  String tmp[] = l_tmp_bucketId.split("_");
		  bucketCategory = tmp[0];

		  s_log.debug("bucketCategory: " + bucketCategory);

		  if(tmp.length == 2)
		    bucketIDs.add(tmp[1]);

		  else if (tmp.length == 3)
		  {
		      // The "0" low bound is tested first, so "c_0_-1" yields ["<= -1", "< -1"] rather
		      // than the open-ended labels.
		      if("0".equals(tmp[1]))
		      {
		    	bucketIDs.add("<= " + tmp[2]);
		    	bucketIDs.add("< " + tmp[2]);
		      }

		      else if("-1".equals(tmp[2]))
		      {
		    	bucketIDs.add(">= " + tmp[1]);
		    	bucketIDs.add("> " + tmp[1]);
		      }
		      else
		    	bucketIDs.add(tmp[1] + " ~ " + tmp[2]);
		  }

		  s_log.debug("bucketIDs to be searched for: " + bucketIDs.toString());

	  }
      s_log.debug("Calling New ReportUtil.getTarget4Report... ");


      l_serverNameList = ReportUtil.getTarget4Report(l_connection,l_reportGuid,bucketCategory,bucketIDs, l_old_bucketId);
      l_reportBean.setReportServerNameList(l_serverNameList);
      l_reportBean.setReportStartTime((String)l_reportParams.get("startTime"));
      l_reportBean.setReportEndTime((String)l_reportParams.get("endTime"));
      l_reportBean.setReportComponent((String)l_reportParams.get("component_arg"));
      l_reportBean.setEnterprise(enterprise);

    }
    catch(Exception ex)
    {
      DiagViewerException diagEx = new DiagViewerException("1");
      throw diagEx;
    }
    finally
    {
      if(l_connection != null)
        JDBCUtil.close(l_connection);
      l_connection = null;
    }
  }

  /**
   * Builds the name/value rows shown above a report from the cached bean. Type "0" adds the server
   * and, when set, the component filter; type "1" adds the user, with null shown as an empty
   * string. Start and end date rows are added only when formatDate returns non-null for them.
   */
  public static ArrayList getParams(HttpServletRequest p_request)
  {
    ArrayList tmpList = new ArrayList();
    DictionaryData tmp = new DictionaryData();
    String l_reportGuid = p_request.getParameter("reportGuid");
    ReportBean l_reportBean = (ReportBean)SiebelUtil.getCachedData(p_request, l_reportGuid);
    String l_reportType = l_reportBean.getReportType();

    if(l_reportType != null && "0".equals(l_reportType))
    {
      ArrayList serverList = l_reportBean.getReportServerNameList();
      s_log.debug("serverList size : " + serverList.size());
      // Only the first server in the list is shown, and the list is read with get(0), so it must
      // hold at least one entry.
      String l_serverName = (String)serverList.get(0);
      s_log.debug("l_serverName getParams : " + l_serverName);
      tmp.put("name", ReportUtil.getMessage(p_request,"SIEBEL_SERVER"));
      tmp.put("value",l_serverName);
      tmpList.add(tmp);

      if(l_reportBean.getReportComponent() != null)
      {
        tmp = new DictionaryData();
        tmp.put("name", ReportUtil.getMessage(p_request,"SRH_FILTERS"));
        tmp.put("value",l_reportBean.getReportComponent());
        tmpList.add(tmp);
      }

    }

    if(l_reportType != null && "1".equals(l_reportType))
    {
      String l_user = l_reportBean.getReportUser();
      tmp.put("name", ReportUtil.getMessage(p_request,"USER_NAME"));
      if(l_user == null)
        l_user = "";
      tmp.put("value",l_user);
      tmpList.add(tmp);
    }

    // A fresh dictionary per row keeps earlier rows from being overwritten by the date entries.
    tmp = new DictionaryData();
    if(ReportUtil.formatDate(l_reportBean.getReportStartTime()) != null)
    {
      tmp.put("name", ReportUtil.getMessage(p_request,"START_DATE"));
      tmp.put("value",ReportUtil.formatDate(l_reportBean.getReportStartTime()));
      tmpList.add(tmp);
    }

    tmp = new DictionaryData();
    if(ReportUtil.formatDate(l_reportBean.getReportEndTime()) != null)
    {
      tmp.put("name", ReportUtil.getMessage(p_request,"END_DATE"));
      tmp.put("value",ReportUtil.formatDate(l_reportBean.getReportEndTime()));
      tmpList.add(tmp);
    }

    return tmpList;

  }

  /**
   * Orders the breadcrumb as Siebel home links, then the target link, then any level-specific
   * links, then the links that TargetUtil attaches under the target link. Without both target and
   * type, only the Siebel links are returned.
   */
  public Link[] getNavigatorPath(PageInfo p_pageInfo)
  {
    s_log.debug("getNavigatorPath begin");
    HttpServletRequest l_request = p_pageInfo.getServletRequest();

    Vector links = new Vector();
    SiebelLinkFactory.addSiebelLinks(p_pageInfo.getServletContext(), l_request, null, links);   /* add siebel-specific Home link */

    String targetName = l_request.getParameter("target");
    String targetType = l_request.getParameter("type");

    String l_pageName = p_pageInfo.getPath();
    String l_reportName = l_request.getParameter("reportName");
    String l_user = l_request.getParameter("userName");

    HashMap l_queryMap = new HashMap();
    p_pageInfo.getProperties();

    if (targetName != null && targetType != null)
    {
      Link link = new Link();

      link.setText(targetName);
      link.setName(p_pageInfo.getPath());
      link.setProperty("target", targetName);
      link.setProperty("type", targetType);

      String destination = SiebelUtil.getHomePageURL(l_request, targetName, targetType );
      link.setDestination(destination);

      links.add(link);

      if("siebel/enthome/diag/viewer/secondLevelReport".equals(l_pageName))
      {
        SecondLevelHandler.createLinks(p_pageInfo, links);
      }
      else if("siebel/enthome/diag/viewer/thirdLevelReport".equals(l_pageName))
      {
        ThirdLevelHandler.createLinks(p_pageInfo, links);
      }

      TargetUtil.addTargetLinks(p_pageInfo.getServletContext(), l_request, link, links, true);
    }
    // Copies the vector into an array in the order the links were added.
    Link[] path = new Link[links.size()];
    links.copyInto(path);
    return path;

  }
}
