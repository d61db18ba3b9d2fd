/*
 * Supplies the modify and delete URLs for OLV Manager targets, both built from the Faces servlet
 * path and the target properties. Modify reopens the vt-olvMgr-register view, while delete uses
 * the shared vt-olv-deleteTarget view.
 */
package oracle.sysman.vt.olvcentral.ui.target.olvmanager;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class OlvManagerTargetConfigHandler extends TargetConfigHandler
{


  public OlvManagerTargetConfigHandler()
  {
    super();
  }
  
public String getModifyURL(ServletContext servletContext, ServletRequest request, Map properties) {
  Map<String,String> queryParameters = new HashMap<String,String>();
  // The mode=EDIT_MODE query parameter is the only thing that sets this URL apart from a plain
  // call to the registration view.
  queryParameters.put("mode","EDIT_MODE");
  return URLUtil.getURL(EMServletUtil.getFacesServletPath(servletContext)+"/vt-olvMgr-register",properties,queryParameters,true);
}

public String getDeleteURL(ServletContext servletContext, ServletRequest request, Map properties) {
  return URLUtil.getURL(EMServletUtil.getFacesServletPath(servletContext)+"/vt-olv-deleteTarget",properties,null,true);
}
}
