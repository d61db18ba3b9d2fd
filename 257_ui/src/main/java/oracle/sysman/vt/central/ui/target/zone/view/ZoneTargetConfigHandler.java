/*
 * Builds the delete URL for zone targets by joining the Faces servlet path with
 * "/vt-central-deleteTarget" and passing the given map to URLUtil.
 */
package oracle.sysman.vt.central.ui.target.zone.view;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class ZoneTargetConfigHandler extends TargetConfigHandler{
    public ZoneTargetConfigHandler() {
    }
    /**
     * The request is not used; the URL depends only on the servlet context and the map.
     */
    public String getDeleteURL(ServletContext serCtx, ServletRequest servRequest, Map map) {
        String delURL =null;
        delURL = URLUtil.getURL(EMServletUtil.getFacesServletPath(serCtx) + "/vt-central-deleteTarget", map, null, true);
        return delURL;
    }

}
