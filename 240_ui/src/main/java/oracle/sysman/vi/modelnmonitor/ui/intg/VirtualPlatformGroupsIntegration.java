/*
 * Adds one extra region to group views for the virtual platform target type. init builds a group
 * view region that points at a task flow, gives it a title looked up by key in the module's
 * message bundle and a fixed height, then registers it with the group custom regions manager for
 * that one type only.
 */
package oracle.sysman.vi.modelnmonitor.ui.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emInternalSDK.core.groups.GroupCustomRegionsFactory;
import oracle.sysman.emInternalSDK.core.groups.GroupCustomRegionsManager;
import oracle.sysman.emInternalSDK.core.groups.GroupViewRegion;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class adds the virtual platform capacity utilization region to group views.
 * 
 */
public class VirtualPlatformGroupsIntegration extends Integration
{
    private static final Logger logger =
            Logger.getLogger(VirtualPlatformGroupsIntegration.class);
    /**
     * The part after the '#' names the task flow defined in the XML document named before it.
     */
    private static final String VIRTUAL_PLATFORM_CAPACITY_UTIL_REGION_ID =
            "/WEB-INF/sdkInternal/vi/regions/dm/vi-vp-cap-util-regions-task-flow.xml#vi-vp-cap-util-regions-task-flow";
    private static final String EMVI_UI_MSG_FILE =
            "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg";

    /**
     * Registers the capacity utilization region for virtual platform targets.
     * 
     * @param context
     */
    @Override
    public void init(ServletContext context)
    {
        logger.finest("Starting group integration for Oracle Virtual platform!");

        GroupCustomRegionsManager gcrManager =
            GroupCustomRegionsFactory.getGroupCustomRegionsManagerInstance();
        GroupViewRegion gvr =
             GroupCustomRegionsFactory.getNewGroupViewRegionObj();
        gvr.setRegionId(VIRTUAL_PLATFORM_CAPACITY_UTIL_REGION_ID); 
        // The title is a resource key resolved against the bundle named by EMVI_UI_MSG_FILE.
        gvr.setRegionTitle(EMVI_UI_MSG_FILE, "VIRT_PLATFORM_PERF_REGIONS_HEADER"); 
        gvr.setRegionHeight(19);
        gcrManager.addRegionsForTargetType("oracle_si_virtual_platform",
                                           gvr, null, null, null, null);
    }

}
