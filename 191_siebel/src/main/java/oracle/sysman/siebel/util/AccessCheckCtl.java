/*
 * Page handler for an access-error page. prepareData puts a fixed localized error message on the
 * request, together with a table built by createTable from a cached collection. That collection is
 * chosen by the request's "id" parameter, and each of its rows holds a target name, a target type
 * and a privilege code. handleEvent handles only the "ok" event, which it forwards to the Siebel
 * discovery tab. The header and navigator path come from a request attribute and two fixed links.
 */
package oracle.sysman.siebel.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.rsc.SiebelMsg;

public class AccessCheckCtl extends PageHandler
{
  private static final Logger s_log = Logger.getLogger(AccessCheckCtl.class);

  protected String getPageHeader(PageInfo a_PageInfo)
  {

    // The header is whatever was stored under the "pageHeader" request attribute, or null if
    // nothing was stored there.
    return (String)a_PageInfo.getServletRequest().getAttribute("pageHeader");
  }

  public Link[] getNavigatorPath(PageInfo a_PageInfo)
  {
    s_log.finer("EMSDK API CALL..getNavigatorPath.from AccessCheckCtl");
    // The path has two levels, "targets" followed by "siebel".
    Link[] l_navpath = new Link[2];
 
    l_navpath[0] = new SelectionLink("targets");
    l_navpath[1] = new SelectionLink("siebel");
    return l_navpath;
  }

  protected PageForward handleEvent(PageInfo a_PageInfo) throws IOException, ServletException
  {
    ServletRequest request = a_PageInfo.getServletRequest();
    Map parameterMap = a_PageInfo.getQueryParams();
    Properties urlParameters = null;
    String event = (String)parameterMap.get("event");
    String returnUrl = (String)parameterMap.get("returnUrl");

    // Only "ok" is acted on. Any other event value, or a missing one, falls through and returns
    // null.
    if ("ok".equals(event))
    {
      String url = null;
      
      // The target URL is the console servlet path of this servlet context followed by
      // "/siebel/discovery/siebelTab".
      url = new StringBuilder().append(EMServletUtil.getConsoleServletPath( a_PageInfo.getServletContext()))
      .append("/")
      .append("siebel/discovery/siebelTab").toString();
      return new PageForward(url, true);
    }
    
     return null;
  }

  protected PageForward prepareData(PageInfo a_PageInfo) throws IOException,
      ServletException
   {
    HttpServletRequest request = a_PageInfo.getServletRequest();
    ResourceBundle localizedBundle = NLSUtil.getBundle(SiebelMsg.class .getName(),request);
    String returnUrl = request.getParameter("returnUrl");
    String objectId = request.getParameter("id");
    // Only the URL-encoded form of returnUrl is put on the request.
    request.setAttribute("returnUrl",URLUtil.encode(returnUrl));

    // errList always holds exactly one row, whose label and message both come from the Siebel
    // message bundle.
    ArrayList errList = new ArrayList();
    DictionaryData errData = new DictionaryData();

    errData.put("label", localizedBundle.getString("ACCESS_ERROR_DESC"));
    errData.put("message",localizedBundle.getString("ACCESS_ERROR_MSG"));
    errList.add(errData);
    request.setAttribute("errList", errList);

    // get permission error details from cache
    Collection privErrorList = (Collection)UIUtils.getCacheData( a_PageInfo, objectId);

    // The cache entry for this id must exist, because createTable calls size() on the collection
    // it is given.
    DictionaryData privErrorData = createTable(a_PageInfo, privErrorList);
    request.setAttribute("privTable", privErrorData);

    return super.prepareData(a_PageInfo);
  }

  /**
   * Each element must be a String[] of at least three entries: target name, internal target type
   * and a non-empty privilege code. Rows keep the collection's iteration order.
   */
  private static DictionaryData createTable(PageInfo a_PageInfo, Collection a_Collection)
  {
    ServletContext ctx = a_PageInfo.getServletContext();
    HttpServletRequest request = a_PageInfo.getServletRequest();
    ResourceBundle localizedBundle = NLSUtil.getBundle(SiebelMsg.class .getName(),request);
    int rows = a_Collection.size();
    DictionaryData privTable = new DictionaryData();

    DataObject[] tmpArray = new DataObject[rows];
    DictionaryData tmpData = null;
    // The collection is copied into a list so that rows can be read by index in step with
    // tmpArray.
    ArrayList dataList = new ArrayList(a_Collection);
    String[] rowValues = null;
    String errorLabel = null;

    for (int index = 0; index < rows; ++index)
    {
      rowValues = (String[]) dataList.get(index);
      tmpData = new DictionaryData();
      tmpArray[index] = tmpData;
      tmpData.put("name", rowValues[0]);
      // The internal target type name is replaced by its localized label for this request.
      tmpData.put("type",TargetMetricUtil.getLocalizedTargetTypeLabel(request, rowValues[1]));
      
      // Only the first character of the code is checked. For example, a row {"x", "host", "V"}
      // gets the NO_VIEW_ACCESS text, while any character other than C, X, V or A gets an empty
      // label.
      if ('C' == rowValues[2].charAt(0))
      {
         errorLabel = localizedBundle.getString("NO_CONFIGURE_ACCESS");
      }
      else if ('X' == rowValues[2].charAt(0))
      {
         errorLabel = localizedBundle.getString("NO_DELETE_ACCESS");
      }
      else if ('V' == rowValues[2].charAt(0))
      {
         errorLabel = localizedBundle.getString("NO_VIEW_ACCESS");
      }
      else if ('A' == rowValues[2].charAt(0))
      {
         errorLabel = localizedBundle .getString("NO_CREATE_ACCESS");
      }
      else
      {
         errorLabel = "";
      }
      tmpData.put("privilege", errorLabel);
    }

    ArrayDataSet tableData = new ArrayDataSet(tmpArray);
    // The page reads the rows from the "tableData" key of the table stored as privTable.
    privTable.put("tableData", tableData);
    return privTable;
  }

}
