/*
 * Supplies the delete URL for assembly targets: the faces servlet path plus
 * /vt-central-deleteTarget, with the given properties passed to URLUtil.getURL to form the
 * request.
 */
package oracle.sysman.vt.central.ui.target.assemblyInstance.view;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class AssemblyTargetConfigHandler extends TargetConfigHandler {
    
    @Override
    public String getDeleteURL(ServletContext context, ServletRequest request,
                               Map properties) {
        String url =
            URLUtil.getURL(EMServletUtil.getFacesServletPath(context) +
                           "/vt-central-deleteTarget", properties, null,
                           true);
        return url;
    }
}
