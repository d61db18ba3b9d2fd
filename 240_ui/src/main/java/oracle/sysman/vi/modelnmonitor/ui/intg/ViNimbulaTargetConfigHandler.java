/*
 * Gives the cluster target type a delete URL that points at the generic target-delete faces page,
 * built from the target's property map.
 */
package oracle.sysman.vi.modelnmonitor.ui.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class ViNimbulaTargetConfigHandler
        extends TargetConfigHandler
{
    public ViNimbulaTargetConfigHandler() {
        super();
    }

    @Override
    public String getDeleteURL(ServletContext context, ServletRequest request, Map properties)
    {
        // Built the same way as the site handler's URL, but the page is
        // vi-modelnmonitor-delete-target.
        String url =
            URLUtil.getURL(EMServletUtil.getFacesServletPath(context) + "/vi-modelnmonitor-delete-target",
                           properties, null, true);
        return url;
    }

}
