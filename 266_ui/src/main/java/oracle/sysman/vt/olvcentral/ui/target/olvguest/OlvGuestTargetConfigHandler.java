/*
 * Gives OLV guest targets their delete URL. It uses the same vt-olv-deleteTarget view under the
 * Faces servlet path, built by URLUtil.getURL from the supplied target properties.
 */
package oracle.sysman.vt.olvcentral.ui.target.olvguest;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class OlvGuestTargetConfigHandler extends TargetConfigHandler
{

  public OlvGuestTargetConfigHandler()
  {
    super();
  }
  
public String getDeleteURL(ServletContext servletContext, ServletRequest request, Map properties) {
  return URLUtil.getURL(EMServletUtil.getFacesServletPath(servletContext)+"/vt-olv-deleteTarget",properties,null,true);
}
}
