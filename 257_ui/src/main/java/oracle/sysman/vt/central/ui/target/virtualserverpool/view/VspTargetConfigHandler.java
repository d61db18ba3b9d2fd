/*
 * Supplies the delete link for a virtual server pool target by pointing the standard target
 * configuration handler at a dedicated delete page under the faces servlet.
 */
package oracle.sysman.vt.central.ui.target.virtualserverpool.view;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class VspTargetConfigHandler  extends TargetConfigHandler
{
    // ~ Methods ----------------------------------------------------------------------------

    public String getDeleteURL(ServletContext context, ServletRequest request, Map outParams)
    {
        // The path is the context's faces servlet path plus the delete page, and outParams is
        // handed to URLUtil.getURL together with that path.
        String url = URLUtil.getURL(
                EMServletUtil.getFacesServletPath(context)+"/vt-central-deleteTarget",
                outParams,
                null,
                true);
        return url;
    }
    
}
