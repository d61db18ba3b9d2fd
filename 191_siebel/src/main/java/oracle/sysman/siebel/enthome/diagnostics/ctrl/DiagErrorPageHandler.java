/*
 * Fills an error page with summary tables, taking its messages either from a background progress
 * process or from an ErrorInfo held in the cache. prepareData picks the source by whether a
 * process bean is attached to the request. With one, each step's status becomes an error or info
 * entry; without one, the cached ErrorInfo's error and info messages are used. Both paths pass a
 * map keyed ERROR and INFO to SiebelUtil.createSummaryTable and store the two resulting tables
 * under the same request attributes, adding header, description and ok URL from the ErrorInfo when
 * it exists.
 */
package oracle.sysman.siebel.enthome.diagnostics.ctrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.enthome.diagnostics.data.ErrorInfo;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

public class DiagErrorPageHandler extends PageHandler
{
  private static final Logger s_log = Logger.getLogger(DiagErrorPageHandler.class);
  private static final String  SUMMARY_INFO_TABLE= "summaryInfoTable";
  private static final String  SUMMARY_ERROR_TABLE = "summaryErrorTable";
  private static final String  ERROR_HEADER = "errorHdr";
  private static final String  ERROR_DESC = "errorDesc";
  public static final String  ERROR_CACHE = "ERROR_CACHE";  
  
  @Override
  protected PageForward prepareData(PageInfo pageInfo)
  throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    boolean isProgressPageError = isProgressPageError(request);
    
    if( isProgressPageError) 
    {
      setProgressPageMessages(pageInfo);
    }
    else
    {
      setStdErrorMessages(pageInfo);
    }
 
    return super.prepareData(pageInfo);
  }
  
  /**
   * True whenever any process bean is attached, whatever the outcome of its steps.
   */
  private boolean isProgressPageError(HttpServletRequest request)
  {
    ProcessBean pb = ProgressPageUtils.getProcessBean(request);
    if (pb != null)
    {
      return true;
    }
    return false;
  }
  
  private ErrorInfo getErrorInfo(HttpServletRequest request)
  {
    // Looked up under the literal key ERROR_CACHE_KEY. Callers treat a null result as having no
    // error details.
    ErrorInfo info = (ErrorInfo)SiebelUtil.getCachedData(request, "ERROR_CACHE_KEY");
    
    return info;
  }
  
  /**
   * setProgressPageMessages is used to get messages from
   * the progress page bean, which was running in the background.
   * 
   * @param pageInfo
   */
  private void setProgressPageMessages(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ProcessBean pb = ProgressPageUtils.getProcessBean(request);
    int numSteps = 0;
    StringBuffer sb = new StringBuffer();
    HashMap messages = new HashMap();
    HashMap errMap = new HashMap();
    HashMap infoMap = new HashMap();
    
    ResourceBundle uirb =
      NLSUtil.getBundle(SiebelMsg.class.getName(), request); 
    // The descriptions list is read by the same index, so it must hold at least numSteps entries.
    numSteps = pb.getNumSteps();
    // get descriptions
    ArrayList descriptions = pb.getDescriptions();
    for (int i = 0; i < numSteps; i++)
    {
      String status = pb.getStatusForStep(i);
      String description = (String)descriptions.get(i);
      // Steps that match neither this branch nor the SUCCESS branch appear in no table.
      if( status == "ERROR" || status == "NOT_EXECUTED")
      {
        // An error step must carry a throwable, since its message is read without a null check.
        Throwable th = pb.getThrowableForStep(i);
        String eMsg = th.getMessage();
        // A null or empty message is replaced by fixed text, so the error cell is never blank.
        if( eMsg == null || eMsg.equals(""))
        {
          eMsg = "nullpointerexception";
        }
        th.printStackTrace();
        // Keys are unique per step index. For example, step 2 described as "Create target" failing
        // with "timeout" becomes "Step 2" mapped to "Create target::timeout".
        errMap.put("Step " + i, description + "::" + eMsg);
      }
      else if( status == "SUCCESS")
      {
        // Info entries use ":: " with a trailing space, unlike the "::" of error entries.
        infoMap.put("Step " + i, description + ":: " +
            uirb.getString("COMPLETED_SUCCESSFULLY"));
      }
    }
    // Both keys are always present here, even when a map is empty, unlike the standard path, which
    // omits a null list.
    messages.put("ERROR", errMap);
    messages.put("INFO", infoMap);

    // feed summary fragment
    HashMap result = SiebelUtil.createSummaryTable(pageInfo, messages);
    // info table
    request.setAttribute(SUMMARY_INFO_TABLE, (DictionaryData)result.get("INFO"));

    // error table
    request.setAttribute(SUMMARY_ERROR_TABLE, (DictionaryData) result.get("ERROR"));
    
    // As in setStdErrorMessages, a missing cache entry leaves the header attributes unset.
    ErrorInfo errorInfo = getErrorInfo(request);
    if( errorInfo != null )
    {
      request.setAttribute(ERROR_HEADER, errorInfo.getErrorHdr());
      request.setAttribute(ERROR_DESC, errorInfo.getErrorDesc());
      request.setAttribute("okurl", errorInfo.getReturnURL());
    }
    
  }

  private void setStdErrorMessages(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    ErrorInfo errorInfo = getErrorInfo(request);
    
    // Without cached details nothing at all is set: no tables, no show flags, no header.
    if( errorInfo == null )
    {
      return;
    }
    
    HashMap messages = new HashMap();
    // A null list leaves its key out of the map passed to createSummaryTable.
    if( errorInfo.getErrorMessages() != null)
    {
      messages.put("ERROR", errorInfo.getErrorMessages());
    }

    if( errorInfo.getInfoMessages() != null)
    {
      messages.put("INFO", errorInfo.getInfoMessages());
    }
    
    // feed summary fragment
    HashMap result = SiebelUtil.createSummaryTable(pageInfo, messages);
    // info table
    request.setAttribute(SUMMARY_INFO_TABLE, (DictionaryData)result.get("INFO"));

    // error table
    request.setAttribute(SUMMARY_ERROR_TABLE, (DictionaryData) result.get("ERROR"));

    // The flag is TRUE only for a non-null, non-empty list. Null and empty both give FALSE.
    if( errorInfo.getErrorMessages() != null  &&
        errorInfo.getErrorMessages().size() != 0)
    {
      request.setAttribute("SHOW_SUMMARY_ERROR_TABLE", Boolean.TRUE);
    }
    else
    {
      request.setAttribute("SHOW_SUMMARY_ERROR_TABLE", Boolean.FALSE);
    }

    if( errorInfo.getInfoMessages() != null  &&
        errorInfo.getInfoMessages().size() != 0)
    {
      request.setAttribute("SHOW_SUMMARY_INFO_TABLE", Boolean.TRUE);
    }
    else
    {
      request.setAttribute("SHOW_SUMMARY_INFO_TABLE", Boolean.FALSE);
    }    

    // These three attributes are set whether or not either message list has entries.
    request.setAttribute(ERROR_HEADER, errorInfo.getErrorHdr());
    request.setAttribute(ERROR_DESC, errorInfo.getErrorDesc());
    request.setAttribute("okurl", errorInfo.getReturnURL());
        
  }
  
  protected String getPageHeader(PageInfo p_pageInfo)
  {
    // Returns whatever a handler stored under the header attribute, or null if none was set.
    return (String) p_pageInfo.getServletRequest().getAttribute("header");
  }
}
