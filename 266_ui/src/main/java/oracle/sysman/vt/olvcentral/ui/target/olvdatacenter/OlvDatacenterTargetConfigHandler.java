/*
 * Supplies the delete URL for OLV datacenter targets. The URL is the Faces servlet path of the
 * given context plus the shared vt-olv-deleteTarget view, with the target properties passed to
 * URLUtil.getURL.
 */
package oracle.sysman.vt.olvcentral.ui.target.olvdatacenter;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class OlvDatacenterTargetConfigHandler extends TargetConfigHandler
{

  public OlvDatacenterTargetConfigHandler()
  {
    super();
  }
  
public String getDeleteURL(ServletContext servletContext, ServletRequest request, Map properties) {
  return URLUtil.getURL(EMServletUtil.getFacesServletPath(servletContext)+"/vt-olv-deleteTarget",properties,null,true);
}
}
