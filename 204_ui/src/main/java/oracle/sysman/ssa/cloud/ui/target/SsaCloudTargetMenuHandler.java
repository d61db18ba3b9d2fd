/*
 * Handles menu commands from a target's home page for zones. execute reads the menu item id and
 * the page's target name and type, stores them as page parameters, checks the privileges the
 * chosen action needs, and returns an action outcome naming the task flow to open. Editing goes to
 * the framework's provider edit flow when a resource provider exists for the target, otherwise to
 * the setup edit flow. When a check fails, an error dialog is shown and the result carries no
 * outcome.
 */
package oracle.sysman.ssa.cloud.ui.target;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.param.CfwResourceProviderParam;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.ppc.EMTarget;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommand;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;
import oracle.sysman.ssa.xaas.service.SsaXaasPrivileges;

/**
 * Handle the action for menu items from a target's home page
 */
public class SsaCloudTargetMenuHandler extends EMMenuCommand {

	private final static Logger m_logger = Logger.getLogger(SsaCloudTargetMenuHandler.class);
	/**
	 * Menu item ids that execute compares to pick the destination flow; an id matching none of
	 * them leaves the outcome null.
	 */
	private final static String EDIT_ZONE_MENU_ID = "cloud_edit_zone_menu_item";
	private final static String CREATE_ZONE_MENU_ID = "cloud_create_zone_menu_item";
	private final static String ZONE_MEMBERS_MENU_ID = "cloud_self_service_zone_members_menu_item";


    /**
     * Builds the target from the page context's name and type, then looks up its GUID. Any failure
     * is logged, and the target is returned without a GUID instead of being thrown.
     */
    private EMTarget getSelectedTarget(EMContext emContext)
    {
        String targetName = emContext.getPageContext().getName();
        String targetType = emContext.getPageContext().getType();
        EMTarget target = new EMTarget(targetName, targetType);
        
        String targetGuid = null;
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            targetGuid = SsaCloudModelUtil.getTargetGuid(targetName, targetType, conn);
            target.setGuid(targetGuid);
        } catch (Throwable e) {
            m_logger.severe("Error getting guid for target " + target + " and type " +
                        targetType, e);
        }

        return target;
    }
    
    /**
     * True only when the user holds both OPERATOR_TARGET on the target and MANAGE_ZONE on it as a
     * resource; any exception from the lookups or checks yields false.
     */
    public boolean getHasZoneEditPrivilege(EMTarget target) {
		
		try {
			String name = target.getName();
			String type = target.getType();

			String targetGuid = null;
			boolean canEditTarget = false;
			boolean canEditZone = false;
			Connection conn = null;

			if (name == null || type == null) {
				// without a target name and type the user is treated as not privileged
				return false;
			} else {
				conn = EMExecutionContext.getExecutionContext().getConnection();
				targetGuid = SsaCloudModelUtil.getTargetGuid(name, type, conn);
				canEditTarget = SsaXaasPrivileges.checkPrivilegeOnTarget(conn,targetGuid,
						"OPERATOR_TARGET");
				m_logger.info("Privilege: canEditTarget = " + canEditTarget);
				canEditZone = SsaXaasPrivileges.checkPrivilegeOnRsc(conn,targetGuid,
						"MANAGE_ZONE");
				m_logger.info("Privilege: canEditZone = " + canEditZone);

				// Both must hold: for example, OPERATOR_TARGET granted but MANAGE_ZONE denied
				// gives false, and the edit flow is refused.
				return ( canEditTarget && canEditZone);
			}

		} catch (Exception sqle) {
			m_logger.severe("Unable to check whether user has OPERATOR_TARGET privilege when trying to edit zone." +
					" User with EM_CLOUD_ADMINISTRATOR ROLE can create" +
					"and manage Pass Infrastructure Zone", sqle);
			return false;
		}
	}

    /**
     * Needs all three of the CREATE_TARGET and CREATE_ANY_ZONE system privileges and the
     * EM_CLOUD_ADMINISTRATOR role. Each result is logged, and any exception yields false.
     */
    public boolean getHasZoneCreatePrivilege() {
		
		try {
			boolean canCreateTarget = false;
			boolean canCreateZone = false;
			boolean isCloudAdmin = false;

			canCreateTarget = SsaXaasPrivileges
				.checkSystemPrivilege("CREATE_TARGET");
			m_logger.info("Privilege: canCreateTarget = " + canCreateTarget);
			canCreateZone = SsaXaasPrivileges
				.checkSystemPrivilege("CREATE_ANY_ZONE");
			m_logger.info("Privilege: canCreateZone = " + canCreateZone);
			isCloudAdmin = SsaXaasPrivileges.hasRole("EM_CLOUD_ADMINISTRATOR");
			m_logger.info("Privilege: isCloudAdmin = " + isCloudAdmin);
	
			return (canCreateTarget && canCreateZone && isCloudAdmin);

		} catch (Exception sqle) {
			m_logger.severe("Unable to check whether user has CREATE_TARGET privilege when trying to Paas Infrastructure zone.", sqle);
			return false;
		}
	}

 	
    @Override
    public EMMenuCommandResult execute(EMContext emContext) {

    	// Stays null if getting the menu item or the target throws, so the catch path can return
    	// null to the caller.
    	EMMenuCommandResult result = null;
        try {
        	EMMenuItem menuItem = super.getMenuItem(emContext); 
            String menuId = menuItem.getId();

            EMTarget target = getSelectedTarget(emContext);
            String tname = target.getName();
            String ttype = target.getType();
           
            result = new EMMenuCommandResult();	            
            String m_outcomeToNavigate = null;
            
            // Stops before any parameters are set when the target information is empty, returning
            // a result with no outcome.
            if (SsaCloudUiUtil.isEmpty(target)) {
                m_logger.severe("Error getting target information. menuId = " + menuId);
                return result;
            }

            // Set before branching so whichever flow opens can read the target name and type.
            SsaCloudUiUtil.setIpmBeanParam("target", tname);
            SsaCloudUiUtil.setIpmBeanParam("type", ttype);
            if (EDIT_ZONE_MENU_ID.equals(menuId)) {
                
                // The CFW context must first be set from the current connection, locale and user,
                // because the manager is obtained for CfwContext.getContext().
                CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
                ResourceProviderManager rscProviderMgr = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());
                ResourceProvider resourceProvider = rscProviderMgr.getResourceProviderDetail(tname, ttype);
                
                // When no resource provider is registered under this name and type, the zone is
                // edited in the setup task flow, which first requires the edit privilege.
                if (resourceProvider == null) {

                    /*
                     * Before navigating to the edit zone flow, check that the user
                     * has the OPERATOR_TARGET and MANAGE_ZONE privileges on the zone.
                     */
                    if (!getHasZoneEditPrivilege(target)) {
                		m_logger.severe("Unable to Create Zone as the user doesn't have EM_CLOUD_ADMINISTRATOR role. Only CLOUD ADMINS can create and manage Paas Infrastrucute Zone.");
		                String msg = SsaCloudUiUtil
		                        .getResourceString("SSA_CLOUD_SELF_SERVICE_ZONE_EDIT_PRIV_ERROR");
		                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true);
		            
		                return result;

                    }
	            	m_outcomeToNavigate = "goto_cloud-setup-edit-zone-taskflow";
	            }
                else
                {
                
                    // For a registered provider, the framework edit flow receives an UPDATE
                    // parameter naming the provider; no zone edit privilege check runs on this
                    // path.
                    CfwResourceProviderParam m_resourceProviderParam = new CfwResourceProviderParam();
                    m_resourceProviderParam.setOperationType(OperationContext.OPERATION_TYPE.UPDATE);
                    m_resourceProviderParam.setResourceProviderName(tname);
                    m_resourceProviderParam.setResourceProviderType(ttype);

	                SsaCloudUiUtil.setIpmBeanParam("resourceProviderParam", m_resourceProviderParam);
                    m_outcomeToNavigate = "goto_cfw_edit_rsrc-provider";
                }
            }          
            else if (CREATE_ZONE_MENU_ID.equals(menuId)) {  
            	
				/*
				 * Before navigating to the create zone flow, check that:
				 * 1. user has the CREATE_TARGET privilege
				 * 2. user has the CREATE_ANY_ZONE privilege
				 * 3. user has the EM_CLOUD_ADMINISTRATOR role
				 */
            	if (!getHasZoneCreatePrivilege()) {
            		String msg = SsaCloudUiUtil
            		.getResourceString("SSA_CLOUD_SELF_SERVICE_ZONE_CREATE_PRIV_ERROR");
            		m_logger.severe("Unable to Create Zone as the user doesn't have EM_CLOUD_ADMINISTRATOR role. Only CLOUD ADMINS can create and manage Paas Infrastrucute Zone.");
            		AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true);
            		return result;
            	}
            	m_outcomeToNavigate = "goto_cloud-setup-create-zone-taskflow";
            }
            else if(ZONE_MEMBERS_MENU_ID.equals(menuId))
            {
            	// The members view requires the cloud view privilege; without it an error dialog
            	// is shown and no outcome is set.
            	if(!SsaCloudModelUtil.hasCloudViewPriv())
            	{
            		String msg = SsaCloudUiUtil
                    .getResourceString("SSA_CLOUD_HOME_VIEW_PRIV_ERROR");
            		AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true);
                    return result;
            	}
            	m_outcomeToNavigate = "goto_cfw-self-service-zone-members";
            }
            // For an unrecognised menu id the outcome set here is null.
            result.setActionOutcome(m_outcomeToNavigate);
            
        } catch (Throwable th) {
            // Any Throwable, including errors from the CFW lookups, is logged, and the result as
            // built so far is returned.
            m_logger.severe("An error occurred while loading the menu items in execute", th);
        }
        return result;
    }
    
}
