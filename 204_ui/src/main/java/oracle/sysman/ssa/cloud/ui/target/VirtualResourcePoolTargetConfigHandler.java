package oracle.sysman.ssa.cloud.ui.target;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * This is the VirtualResourcePoolTargetConfigHandler class for 
 * Virtual Resource Pool target type.
 */
public class VirtualResourcePoolTargetConfigHandler extends TargetConfigHandler
{
    /**
     * Delete requests for virtual resource pools are routed to the faces page
     * ssa-cloud-deleteTarget, carrying the request properties.
     */
    public VirtualResourcePoolTargetConfigHandler()
    {
        super();
    }

    
    /**
     * Returns the URL of the page that deletes the target.
     */
    public String getDeleteURL( ServletContext context, ServletRequest request,
                                Map properties ) {
        return URLUtil.getURL( EMServletUtil.getFacesServletPath( context ) + "/ssa-cloud-deleteTarget",
                               properties,null,true );
    }


}
