/*
 * Provides the delete URL for virtual server targets by sending the target configuration framework
 * to the vt-central-deleteTarget page under the faces servlet.
 */
package oracle.sysman.vt.central.ui.target.virtualserver.view;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class VsTargetConfigHandler extends TargetConfigHandler {
    @Override
    public String getDeleteURL(ServletContext sc,
                               ServletRequest request, Map hMap) {
        String url=null;
        // The caller's map is passed to URLUtil.getURL as the request parameters of the delete
        // page.
        url= URLUtil.getURL(EMServletUtil.getFacesServletPath(sc) + "/vt-central-deleteTarget", hMap, null, true);
        return url;
    }
}
