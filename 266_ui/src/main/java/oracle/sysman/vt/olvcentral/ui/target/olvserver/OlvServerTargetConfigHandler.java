/*
 * Returns the delete URL for OLV server targets. It is the shared vt-olv-deleteTarget view under
 * the Faces servlet path, built by URLUtil.getURL with the target properties.
 */
package oracle.sysman.vt.olvcentral.ui.target.olvserver;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class OlvServerTargetConfigHandler extends TargetConfigHandler
{

  public OlvServerTargetConfigHandler()
  {
    super();
  }
  
public String getDeleteURL(ServletContext servletContext, ServletRequest request, Map properties) {
  return URLUtil.getURL(EMServletUtil.getFacesServletPath(servletContext)+"/vt-olv-deleteTarget",properties,null,true);
}
}
