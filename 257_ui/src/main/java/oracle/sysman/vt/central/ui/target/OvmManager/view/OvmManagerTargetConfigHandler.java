package oracle.sysman.vt.central.ui.target.OvmManager.view;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * This class provides the VM Central specific URL for edit & delete target activities
 * It overrides the default behaviors
 * 
 */
public class OvmManagerTargetConfigHandler extends TargetConfigHandler
{

  /**
   * Return modify URL.
   * @see oracle.sysman.emSDK.tgt.TargetConfigHandler#getModifyURL(javax.servlet.ServletContext, javax.servlet.ServletRequest,
   *      java.util.Map)
   * @param context ServletContext
   * @param request ServletRequest
   * @param properties Map
   * @return String
   */
  public String getModifyURL(ServletContext context, ServletRequest request, Map properties)
  {
    // EDIT_MODE makes the shared register page open in edit mode, not create mode.
    Map queryParameters = new HashMap();
    queryParameters.put("mode", "EDIT_MODE");
    // The target properties are passed on as query data along with the mode flag.
    String url = URLUtil.getURL(EMServletUtil.getFacesServletPath(context) + "/vt-ovmMgr-register", properties,
        queryParameters, true);

    return url;
  }
  
  /**
   * Return delete URL.
   * @see oracle.sysman.emSDK.tgt.TargetConfigHandler#getDeleteURL(javax.servlet.ServletContext, javax.servlet.ServletRequest,
   *      java.util.Map)
   * @param context ServletContext
   * @param request ServletRequest
   * @param properties Map
   * @return String
   */
  public String getDeleteURL(ServletContext context, ServletRequest request, Map properties)
  {
    // Uses the VT-specific delete page in place of the default; no extra query parameters are
    // needed.
    String url = URLUtil.getURL(EMServletUtil.getFacesServletPath(context) + "/vt-central-deleteTarget", properties,
        null, true);

    return url;
  }
  
}
