/*
 * Handles menu commands on site target pages. execute matches the chosen menu item's id to a
 * navigation outcome and passes the page's target name and type as parameters. For the image list
 * item it also builds a request context from a fixed service template through generateCfwContext
 * and puts it in the shared InterPageMessageBean params under serviceRequestContext, so the next
 * page can read it. getMenuItem hides the two user-management items when
 * SdkViTargetUtil.isManagedByExalogic reports true for the target. An id that matches none of the
 * three constants yields a result with no outcome and no params set.
 */
package oracle.sysman.vi.nimbulaadmin.ui.target.site;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommand;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaadmin.ui.util.Utils;

public class ViSiteTargetMenuHandler extends EMMenuCommand {

    private static final Logger _LOGGER = Logger.getLogger(ViSiteTargetMenuHandler.class);

    /**
     * Navigation outcome returned when the image list menu item is chosen; the other two items use
     * the _ACTION_OUTCOME constants below.
     */
    public static final String NIMBULA_VSERVER_DEPLOYMENT_IMAGELIST = "goto_vserver-deployment";

    public static final String NIMBULA_VSERVER_DEPLOYMENT_IMAGELIST_MENUITEM_ID = "vi_nimbula_vserver_deployment_imagelist";
    public static final String NIMBULA_USER_MANAGEMENT_GROUPS_MENUITEM_ID = "vi_nimbulatenancymanagement_group";
    public static final String NIMBULA_USER_MANAGEMENT_PERMISSIONS_MENUITEM_ID = "vi_nimbulatenancymanagement_permission";
    public static final String NIMBULA_USER_MANAGEMENT_GROUPS_ACTION_OUTCOME = "goto_vi-tenancy-group";
    public static final String NIMBULA_USER_MANAGEMENT_PERMISSIONS_ACTION_OUTCOME = "goto_vi-tenancy-permission";



    public EMMenuCommandResult execute(EMContext emContext) {
        // Calls the base getMenuItem directly, so the visibility lookup in this class's override
        // does not run here; only the id is read.
        EMMenuItem menuItem = super.getMenuItem(emContext);
        String menuId = menuItem.getId();
        EMMenuCommandResult result = null;
        result = new EMMenuCommandResult();

        // Creating a map to hold parameters for navigation
        Map<String, String> paramsMap = new HashMap<String, String>();

        // Name and type of the target whose page holds the menu; every matched branch forwards
        // both unchanged as navigation params.
        String targetName = emContext.getPageContext().getName();
        String targetType = emContext.getPageContext().getType();

        // The three ids are distinct constants, so at most one of these independent if blocks runs
        // for a given menu item.
        if (NIMBULA_VSERVER_DEPLOYMENT_IMAGELIST_MENUITEM_ID.equals(menuId)) {
            paramsMap.put("targetName", targetName);
            paramsMap.put("targetType", targetType);
            result.setParamsMap(paramsMap);
            result.setActionOutcome(NIMBULA_VSERVER_DEPLOYMENT_IMAGELIST);
            // Built only for this item, because the image list page also needs the service request
            // context in addition to the plain params.
            RequestContext reqCtxt =  generateCfwContext();
            InterPageMessageBean ipmb = InterPageMessageBean.getCurrentInstance();
            // This map belongs to the current InterPageMessageBean, so an entry put here is
            // carried along with the navigation rather than placed in the result's params map.
            Map paramMap = ipmb.getParams();
            paramMap.put("serviceRequestContext", reqCtxt);
        }

        if (NIMBULA_USER_MANAGEMENT_GROUPS_MENUITEM_ID.equals(menuId)) {
            paramsMap.put("targetName", targetName);
            paramsMap.put("targetType", targetType);
            result.setParamsMap(paramsMap);
            result.setActionOutcome(NIMBULA_USER_MANAGEMENT_GROUPS_ACTION_OUTCOME);
        }

        if (NIMBULA_USER_MANAGEMENT_PERMISSIONS_MENUITEM_ID.equals(menuId)) {
            paramsMap.put("targetName", targetName);
            paramsMap.put("targetType", targetType);
            result.setParamsMap(paramsMap);
            result.setActionOutcome(NIMBULA_USER_MANAGEMENT_PERMISSIONS_ACTION_OUTCOME);
        }

        return result;
    }

    /**
     * Sets up the framework context, loads a fixed service template by name and type, and asks the
     * request manager for a request context built from it. Any exception is logged and null is
     * returned.
     */
    private RequestContext generateCfwContext() {
        try{

            // Must come before getServiceTemplateManager, which reads the context back through
            // CfwContext.getContext().
            CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());

            ServiceTemplateManagerFactory serTempFactory =  ServiceTemplateManagerFactory.getFactoryInstance();
            ServiceTemplateManager serTempManager = serTempFactory.getServiceTemplateManager(CfwContext.getContext());
            String serviceName = "ORACLE_NIMBULA_VIRTUAL_MACHINE_SERVICE_TEMPLATE"; //service template name
            String serviceType = "ORACLE_NIMBULA_VIRTUAL_MACHINE_SERVICE"; //service type of target
            ServiceTemplate template = serTempManager.getServiceTemplateDetails(serviceName, serviceType);
            RequestManager reqMgr = RequestManagerFactory.getInstance().getRequestManager();
            return reqMgr.getRequestContext(template, null);
        }catch(Exception e){
            _LOGGER.severe("Exception while fetching the task flow id",e);
            return null;
        }finally{
            // Runs after success, failure and the return, so the context set above is always
            // cleared before the method exits.
            CfwContext.removeContext();
        }
    }


    /**
     * Returns a menu item for the given context.
     *
     * @param emContext Context where the menu item appears.
     *
     * @return EMMenuItem
     */
    @Override
    public EMMenuItem getMenuItem(EMContext emContext) {
        // The base class resolves the item; this override only changes its visibility.
        EMMenuItem menuItem = super.getMenuItem(emContext);

        String menuId = menuItem.getId();
        String targetName = emContext.getPageContext().getName();
        String targetType = emContext.getPageContext().getType();
        // Only the two user-management items are checked; every other item is returned as the base
        // class gave it.
        if(NIMBULA_USER_MANAGEMENT_GROUPS_MENUITEM_ID.equals(menuId) ||
                NIMBULA_USER_MANAGEMENT_PERMISSIONS_MENUITEM_ID.equals(menuId)) {
            boolean isExalogic = false;
            try {
                // If the lookup throws, isExalogic stays false and the item stays visible.
                isExalogic = SdkViTargetUtil.isManagedByExalogic(Utils.getConnection(), targetName) ;
            } catch (Exception e) {
                _LOGGER.severe("Exception while fetching is exalogic property ", e);
            }
            // The item is only ever hidden here, never set visible, so otherwise it keeps whatever
            // visibility the base class gave it.
            if(isExalogic) {
                menuItem.setVisible(false);
            }
        }

        return menuItem;
    }

}
