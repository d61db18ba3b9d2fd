/*
 * Supplies the delete URL for tier targets by appending /vt-central-deleteTier to the faces
 * servlet path and passing the given properties to URLUtil.getURL, matching the assembly handler
 * except for the page name.
 */
package oracle.sysman.vt.central.ui.target.assemblyInstance.view;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class TierTargetConfigHandler extends TargetConfigHandler {
        
        @Override
        public String getDeleteURL(ServletContext context, ServletRequest request,
                                   Map properties) {
            String url =
                URLUtil.getURL(EMServletUtil.getFacesServletPath(context) +
                               "/vt-central-deleteTier", properties, null,
                               true);
            return url;
        }
}
