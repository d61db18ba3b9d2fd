/*
 * Gives OLV cluster targets a delete URL that points at the vt-olv-deleteTarget page under the
 * faces servlet. The target properties supplied by the caller are passed to URLUtil.getURL to
 * build it.
 */
package oracle.sysman.vt.olvcentral.ui.target.olvcluster;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class OlvCluserTargetConfigHandler extends TargetConfigHandler {
    public OlvCluserTargetConfigHandler() {
        super();
    }

    @Override
    public String getDeleteURL(ServletContext context, ServletRequest request, Map properties) {
        // The properties map goes to URLUtil.getURL together with the faces servlet path.
        String url = URLUtil.getURL(EMServletUtil.getFacesServletPath(context) + 
                                    "/vt-olv-deleteTarget", properties, null, true);
        return url;
    }
}
