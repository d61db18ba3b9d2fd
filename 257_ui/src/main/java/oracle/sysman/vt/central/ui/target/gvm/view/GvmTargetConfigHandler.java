/*
 * Supplies the delete URL for guest VM targets. It appends "/vt-central-deleteTarget" to the Faces
 * servlet path and passes the given properties to URLUtil.getURL. All other behaviour comes from
 * TargetConfigHandler.
 */
package oracle.sysman.vt.central.ui.target.gvm.view;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class GvmTargetConfigHandler extends TargetConfigHandler
{
    public String getDeleteURL(ServletContext context, ServletRequest request, Map properties)
    {
        String url = URLUtil.getURL(EMServletUtil.getFacesServletPath(context) + 
                "/vt-central-deleteTarget", properties, null, true);
        return url;
    }

}
