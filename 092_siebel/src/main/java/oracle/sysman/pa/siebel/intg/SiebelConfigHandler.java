/*
 * Supplies the delete URL for Siebel targets: the Faces servlet path plus /siebel-del, built with
 * the given target properties, while everything else is inherited from TargetConfigHandler.
 */
package oracle.sysman.pa.siebel.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class SiebelConfigHandler extends TargetConfigHandler
{

    public SiebelConfigHandler(boolean useHomePage)
    {
        super(useHomePage);
    }


    public String getDeleteURL(ServletContext context, ServletRequest request, Map properties)
    {
        return URLUtil.getURL(EMServletUtil.getFacesServletPath(context) + "/siebel-del", 
                              properties);
    }
}
