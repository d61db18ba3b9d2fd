/*
 * Shows the result summary of a background update process and sends the user back to the
 * enterprise home tab. prepareData takes the process bean from the request and reads the summary
 * map held by its processing object. It turns that map into info and error tables through
 * SiebelUtil.createSummaryTable, then rewrites each table row by splitting its message into
 * columns. handleEvent acts only on the ok event, building a redirect URL from the target and type
 * request parameters.
 */
package oracle.sysman.siebel.enthome;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/**
 * UpdateSummary is page controller class for UpdateSummary page
 * 
 *
 */
public class UpdateSummary extends PageHandler
{
  private static final Category m_log = Category.getInstance(UpdateSummary.class);

  @Override
  protected PageForward prepareData(final PageInfo pageInfo)
    throws IOException, ServletException
  {
    final HttpServletRequest request = pageInfo.getServletRequest();

    // Null when no progress process is attached to the request. In that case no summary attributes
    // are set and the page is prepared without them.
    ProcessBean pb = ProgressPageUtils.getProcessBean(request);

    UpdateProcConfig bean = null;
    HashMap messages = new HashMap();

    if (pb != null)
    {
      // Echoed back as a request attribute at the end of this block, unchanged.
      String updateSummaryKey = request.getParameter("UpdateSummaryKey");
      // Get the process and retrieve all the errors and messages
      final Object beanInstance = pb.getProcessingObject();
      // The processing object must be an UpdateProcConfig, or this cast throws ClassCastException.
      bean = (UpdateProcConfig) beanInstance;
      messages = bean.getUpdateSummary();
      
      HashMap result = SiebelUtil.createSummaryTable(pageInfo, messages);
      
      ResourceBundle rBundle =
        NLSUtil.getBundle(SiebelMsg.class.getName(), request);
      // setFormattedString looks up this same bundle string to recognise a row that holds no real
      // message.
      request.setAttribute("noData",rBundle.getString("NO_MESSAGES_AVAILABLE"));
      // Split each summary message into operation, target name, target type
      // and error columns

      request.setAttribute("summaryInfoTable",setFormattedString((DictionaryData) result.get("INFO"),request));
      request.setAttribute("summaryErrorTable",setFormattedString((DictionaryData) result.get("ERROR"),request));
      request.setAttribute("UpdateSummaryKey", updateSummaryKey);
    }
    return super.prepareData(pageInfo);
  }

  @Override
  protected PageForward handleEvent(final PageInfo pageInfo)
    throws IOException, ServletException
  {
    final HttpServletRequest request = pageInfo.getServletRequest();
    
    Map params =  pageInfo.getQueryParams();
    
    String event = (String)params.get("event");
    
    // Only ok is handled. Every other event value falls through to return null.
    if( event.equals("ok"))
    {
      //Redirect back to the home tab
      String target =  request.getParameter("target");
      String type =  request.getParameter("type");
      
      // target is URL encoded, so a name with spaces or '&' stays within its own parameter.
      String url = 
        (EMServletUtil.getConsoleServletPath(pageInfo
            .getServletContext())
            + "/") + "siebel/enthome/homeTab"+"?target="+EntHome.encodeParam(target)+
          "&type="+type+"&nodeValue="+"infoNode"+"&events=success";
    
     return new PageForward(url ,true);
    }
   
    return null ;
  }
  
  private DictionaryData setFormattedString(DictionaryData data, HttpServletRequest request)
  {
    ResourceBundle rBundle =
    NLSUtil.getBundle(SiebelMsg.class.getName(), request);
    // Each row of the tableData set is edited in place, so the same dictionary that came in is
    // returned.
    ArrayDataSet tableData = (ArrayDataSet) data.selectValue(null,"tableData");
    int size = tableData.getLength();
    for(int i=0;i<size;i++)
    {
      DictionaryData tmpData = (DictionaryData) tableData.getItem(i);
      String message = (String)tmpData.selectValue(null,"message");
      m_log.debug("Message: "+message);
      // A placeholder row just copies its text into the targetName cell, and the loop stops there,
      // leaving any later rows unsplit.
      if(message.equals(rBundle.getString("NO_MESSAGES_AVAILABLE")))
      { //just change the heading of this cell and that is what will be shown.
        tmpData.put("targetName", message);
        break;
      }
      // Each message needs at least three "--" separated parts. For example,
      // "Add--srv1--siebel_server--timeout" gives operation Add, target srv1, the localized label
      // for siebel_server, and error timeout.
      String[] splitString = message.split("--");
      m_log.debug("Size after split : "+splitString.length);
      tmpData.put("operation",splitString[0]);
      tmpData.put("targetName",splitString[1]);
      tmpData.put("targetType",TargetMetricUtil.getLocalizedTargetTypeLabel(request, splitString[2]));
      // The error column is filled only when there are exactly four parts. Three parts, or five or
      // more, leave it unset.
      if(splitString.length == 4)
      {
        tmpData.put("errorMsg",splitString[3]);
      }
    }
    return data;
  }
  
}
