/*
 * Gives site targets their delete link: asked for a delete URL, it returns a faces URL for the
 * site-delete page, built from the target's property map.
 */
package oracle.sysman.vi.modelnmonitor.ui.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class NimbulaSiteConfigHandler
        extends TargetConfigHandler
{
    public NimbulaSiteConfigHandler() {
        super();
    }

    @Override
    public String getDeleteURL(ServletContext context, ServletRequest request,
                               Map properties)
    {
        // Differs from the cluster handler only in the page name, which ends in delete-site rather
        // than delete-target.
        String url =
            URLUtil.getURL(EMServletUtil.getFacesServletPath(context) + "/vi-modelnmonitor-delete-site",
                           properties, null, true);
        return url;
    }
}
