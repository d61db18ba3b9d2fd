package oracle.sysman.pp.common.dbcommon.ui.ctlrs;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.common.dbcommon.DbCommonConstants;
import oracle.sysman.pp.common.dbcommon.ui.DbCommonUIConstants;

import org.apache.log4j.Category;

public class DbCommonDummyCtlr extends PageHandler
{
  /**
   * Not static, so each controller instance looks up its own logger.
   */
  Category LOGGER = Category.getInstance(DbCommonDummyCtlr.class);

  /**
   * @param  pageInfo
   * @return PageForward
   * @throws IOException
   * @throws ServletException
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    LOGGER.debug("DbCommonDummyCtlr.handleEvent : Method entry");

    HttpServletRequest request     = pageInfo.getServletRequest();
    PageForward        pageForward = null;
    ProvCommonDPUtil   dpUtil      = ProvCommonDPUtil.getInstance();
    DeplProcedure      dp          = null;
    String             procGUID    = null;
    String             pageName    = "";

    //Reset All the session data of provcommon
    ProvCommonUtil.resetCommonSessionData(pageInfo.getServletRequest());
    //Reset all the session objetc of common.
    dpUtil.resetSessionData(request);

    // In-context requests take the procedure GUID from the in-context parameters; all others take
    // it from the page property.
    boolean isInCtxt = ProvCommonInCtxtUtil.isInContext(request);

    Map inCtxtMap = null;

    //Check for in-category context
    if (isInCtxt)
    {
      inCtxtMap = ProvCommonInCtxtUtil.getInContextParameter(request);
      procGUID  = ProvCommonInCtxtUtil.getProcedureGuid(inCtxtMap);
    }
    else
    {
      procGUID = ProvCommonUtil.getProperty(pageInfo, DbCommonUIConstants.DP_GUID_PARAM);
    }

    //If the parameter is not found in the query params, try the InterviewContext
    if (procGUID == null)
    {
      // Fallback when no GUID came from the request: use the procedure held by an InterviewContext
      // kept in the session.
      InterviewContext intwCtx = (InterviewContext) request.getSession().getAttribute("intwCtx");
      if (intwCtx != null)
      {
        LOGGER.debug("DbCommonDummyCtlr.handleEvent : InterviewContext is not null.");

        procGUID = intwCtx.getCurrentProcedure().getGUID();
        LOGGER.debug("DbCommonDummyCtlr.handleEvent : InterviewContext procGUID." + procGUID);
      }
    }

    //If the procedure GUID has been obtained, proceed 
    if (procGUID != null)
    {
      //load the DP using the dp util class.
      dp = dpUtil.getDeplProcedure(request, procGUID);
      // An unknown GUID sends the user back to the return URL, and that URL is removed from the
      // session before the redirect.
      if (dp == null)
      {
        LOGGER.error("Unable to fetch the DP for the procedure guid " + procGUID);
        //Display error and return back
        String retPageName = ProvCommonUtil.getReturnURL(pageInfo.getServletRequest(),
          pageInfo.getServletContext());
        ProvCommonUtil.clearReturnUrlKeyFromSession(request);
        return ProvCommonUtil.redirectPage(request, retPageName);
      }
      //The page to be redirection has been found based on the procedure type.
      String procType = dp.getHeader(DbCommonConstants.HEADER_NAME_PROC_TYPE);
      if (DbCommonConstants.PROC_TYPE_SIDB.equals(procType))
      {
        pageName = DbCommonUIConstants.PAGE_NAME_SIDB;

      }
      else if (DbCommonConstants.PROC_TYPE_SIHA.equals(procType))
      {
        pageName = DbCommonUIConstants.PAGE_NAME_SIHA;
      }
      else if (DbCommonConstants.PROC_TYPE_REPLAY_CLIENT.equals(procType))
      {
        pageName = DbCommonUIConstants.PAGE_NAME_REPLAY_CLIENT;
      }
      else
      {
        // An undefined procedure type sends the user back to the return URL, which is removed
        // from the session first.
        LOGGER.error("Page name for the procedure type " + procType + " is undefined");
        String retPageName = ProvCommonUtil.getReturnURL(pageInfo.getServletRequest(),
          pageInfo.getServletContext());
        ProvCommonUtil.clearReturnUrlKeyFromSession(request);
        return ProvCommonUtil.redirectPage(request, retPageName);
      }
    }
    else
    {
      // With no GUID from any source the user is sent back to the return URL, which is removed
      // from the session first.
      LOGGER.error("Procedure guid is null ");
      //Display error and return back
      String retPageName = ProvCommonUtil.getReturnURL(pageInfo.getServletRequest(),
        pageInfo.getServletContext());
      ProvCommonUtil.clearReturnUrlKeyFromSession(request);
      return ProvCommonUtil.redirectPage(request, retPageName);
    }

    //once we have the page name, post to the page.
    // 1. Get the query params and the console path.

    //1. Get the query params which have gotten propagated over the previous page.
    
    //1.1 First check if the query param already has DP GUID 
    Map params = pageInfo.getQueryParams();
    // An existing GUID in the query parameters is kept; the resolved one is only added when it is
    // missing, so the target page can find the procedure.
    if (!params.containsKey(DbCommonUIConstants.DP_GUID_PARAM))
    {
      params.put(DbCommonUIConstants.DP_GUID_PARAM, procGUID);
    }

    // 2. Get the properties, this is used by the urlUtil to make the page relative.
    Map props = pageInfo.getProperties();

    // 3. Get the app path for the page to be redirected out 
    String cPath = ProvCommonUtil.getConsolePath(pageInfo.getServletRequest());

    //Get the final URL
    String pageURL = cPath + URLUtil.getURL(pageName, props, params);

    LOGGER.debug("Forward URL : " + pageURL);
    pageForward = new PageForward(pageURL, true);

    // Reading mode before setting to session 
    String mode = dp.getHeader("mode");
    LOGGER.debug("DbCommonDummyCtlr.handleEvent: mode:" + mode);
    // Only a mode header of exactly "NG" counts as NG; a missing or other value is treated as
    // non-NG.
    Boolean isNG = (mode != null && mode.equals("NG")) ? true : false;
    // The NG flag is stored in the session before the forward so the target page can read it.
    ProvCommonUtil.setInSession(request, "SESSION_ATTR_NG_DP", isNG);
    //Clear the InterviewContext from the session for non-NG procedures
    if (!isNG)
    {
      // Non-NG procedures drop the InterviewContext so that a later request does not pick up the
      // GUID from it as a fallback.
      ProvCommonUtil.setInSession(request, "intwCtx", null);
    }
    LOGGER.debug("DbCommonDummyCtlr.handleEvent : Method exit");

    // 4. Do the page forward
    return pageForward;
  }
}
