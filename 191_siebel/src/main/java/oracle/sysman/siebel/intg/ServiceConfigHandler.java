/*
 * Gives the aggregate service type its add, modify and delete targets, each tagged with ctxType
 * "Services". The integration registers it for "siebel_asvc". Modify takes one of two paths. If
 * fetching the current InterPageMessageBean throws, it returns a plain URL to the modify page
 * given at construction. Otherwise navigateTo copies selected request properties into the bean's
 * parameter map and returns the outcome string "navigateToLogicalActivity". The framework then
 * opens the old JSP page named in those parameters.
 */
package oracle.sysman.siebel.intg;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.app.viewpublishing.OldPageNavigationPreparer;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class ServiceConfigHandler extends TargetConfigHandler
{

  private static final Logger m_log = Logger.getLogger(
          ServiceConfigHandler.class);

  private String serviceType = "";

  /**
   * Relative to "/console/" under the context path; SiebelIntegration maps this page to
   * ServiceUIHandler.
   */
  private String ADD_URL = "siebel/discovery/svcFirst";
  private String MODIFY_URL = null;
  
  /**
   * Prefix of the old-page path: with modifyUrl "target/svc/create/aggSvcCreateSubSvc" the path
   * becomes "/em/console/target/svc/create/aggSvcCreateSubSvc".
   */
  public static final String BASE_URL = "/em/console/";
  
  /**
   * Parameter keys written into the bean's map by navigateTo.
   */
  private final String ENCODING = "sdk_navi_param_page_encoding";
  private final String OLD_PAGE = "sdk_navi_param_oldpage_path";

  /**
   * Leaves serviceType as "" and MODIFY_URL as null.
   */
  public ServiceConfigHandler()
  {
  }
  
  public ServiceConfigHandler(boolean useHomePage, String svcType, String modifyUrl)
  {
    super(useHomePage);
    serviceType = svcType;
    MODIFY_URL = modifyUrl;
    
  }

  public String getAddURL(ServletContext context, ServletRequest request, Map properties)
  {
    HttpServletRequest req = (HttpServletRequest)request;
    properties.put("ctxType", "Services");
    return URLUtil.getURL(req.getContextPath() + "/console/" + ADD_URL, properties, null, true);
  } 

  public String getModifyURL(ServletContext context, ServletRequest request, Map properties)
  {
    InterPageMessageBean ipmbean =null;
    boolean fromOutcomeUix = false;
    
  try{
          // Only an exception selects the plain-URL branch; a null result still goes to
          // navigateTo, which then creates a new bean.
          ipmbean = InterPageMessageBean.getCurrentInstance();
      }catch(Exception e){
          fromOutcomeUix = true;
          m_log.warning("Exception Occured while trying to get IPM Bean, Possi ble reason: Originating pg is UIX" +e.getMessage());
      }
  if(fromOutcomeUix){

      HttpServletRequest req = (HttpServletRequest)request;
      // ctxType is forced only on this branch; the navigateTo branch forwards whatever ctxType the
      // caller supplied.
      properties.put("ctxType", "Services");
      return URLUtil.getURL(req.getContextPath() + 
                     req.getServletPath() + "/" +
                     MODIFY_URL, null, properties, true);
      
  }
   // Passes "edit" as the event for the old page.
   return navigateTo(properties, "edit");
  }

  public String getDeleteURL(ServletContext context, ServletRequest request, Map properties)
  {
    HttpServletRequest req = (HttpServletRequest)request;
    properties.put("ctxType", "Services");
    return URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" +
                          "siebel/siebeldel/siebelDel", null, properties, true);
  }
  
   /**
    * Copies returnUrl, type, ctxType and target into the bean's parameters. Each is copied only
    * when present, so a missing key leaves any earlier value in the bean's map as it was. It then
    * always writes the activity type, JSP encoding, old-page path, event and query parameters.
    */
   private String navigateTo(Map properties, String action)
  {
    InterPageMessageBean
            ipmbean = InterPageMessageBean.getCurrentInstance();
    
    if(ipmbean == null )
    {
      ipmbean = new InterPageMessageBean();
    }
    Map paramMap = ipmbean.getParams();

    String returnUrl = (String)properties.get("returnUrl");
    if(returnUrl != null)
    {
      paramMap.put("returnUrl", returnUrl);
    }
    
    String targetType = (String)properties.get("type");
    if(targetType != null)
    {
      paramMap.put("type", targetType);
    }
     String ctxType = (String)properties.get("ctxType");
    if(ctxType != null)
    {
      paramMap.put("ctxType", ctxType);
    }
    String targetName = (String)properties.get("target");
    if(targetName != null)
    {
      paramMap.put("target", targetName);  
    } 

    paramMap.put("sdk_navi_param_activity_type", "OLD_PAGE");
    paramMap.put(ENCODING,"JSP");
    // Same MODIFY_URL as the plain branch, but rooted at BASE_URL instead of the request's paths.
    String urlPath = BASE_URL + MODIFY_URL;
    paramMap.put(OLD_PAGE, urlPath);
    paramMap.put("event",action );
    paramMap.put(OldPageNavigationPreparer.SDK_NAVI_PARAM_QUERY_PARAMS, getQueryParams());

    return "navigateToLogicalActivity";

  }
  
  /**
   * Returns a new map on each call, holding only event=refresh, which navigateTo passes as the old
   * page's query parameters.
   */
  public Map getQueryParams()
  {
         Map queryParams = new HashMap();
         queryParams.put("event", "refresh");
         return queryParams;
  }

}
