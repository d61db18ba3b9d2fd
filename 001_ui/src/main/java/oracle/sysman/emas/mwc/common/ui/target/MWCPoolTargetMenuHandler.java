/*
 * Handles menu commands on a pool target page. It builds the target from the page context's name
 * and type, looks up its GUID, and passes the name and type to the inter-page message bean. For
 * the edit-pool item, it sets up the CFW context and checks two things: that the resource provider
 * can be read and that the pool is not upgraded. If either check fails, it shows an error dialog;
 * otherwise it stores an UPDATE parameter and returns the CFW edit-page outcome.
 */
package oracle.sysman.emas.mwc.common.ui.target;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.param.CfwResourceProviderParam;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.ppc.EMTarget;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommand;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.mwc.common.model.util.CommonUtil;
import oracle.sysman.emas.mwc.common.ui.util.MsgUtil;

public class MWCPoolTargetMenuHandler extends EMMenuCommand
{
	private static final Logger m_logger = Logger.getLogger(MWCPoolTargetMenuHandler.class);
	/**
	 * Only this menu item id runs the edit flow; any other id just gets the target and type
	 * parameters and a null outcome.
	 */
	private static final String EDIT_MW_POOL_MENU_ID = "cloud_edit_pool_menu_item";	


	/**
	 * If the GUID lookup throws, the error is logged and swallowed, so callers get a target whose
	 * GUID was never set instead of an exception.
	 */
	private EMTarget getSelectedTarget(EMContext emContext)
	{
		String targetName = emContext.getPageContext().getName();
		String targetType = emContext.getPageContext().getType();

		EMTarget target = new EMTarget(targetName, targetType);
		String targetGuid = null;

		Connection conn = null;
		try
		{
			conn = EMExecutionContext.getExecutionContext().getConnection();
			targetGuid = getTargetGuid(targetName, targetType, conn);
			target.setGuid(targetGuid);
		}
		catch (Throwable e)
		{
			m_logger.severe("Error getting guid for target " + target + " and type " + targetType,e);
		}
		return target;
	}

	/**
	 * Looks up the GUID through the EntityManager singleton on the caller's connection, and throws
	 * if no manager instance is available.
	 */
	public static String getTargetGuid(String targetName, String targetType, Connection conn) throws Exception
	{
		String retString = null;

		EntityManager entityManager = EntityManager.instance();
		if (entityManager == null)
		{
			throw new Exception("Error getting Entity Manager.");
		}

		ManageableEntity entity = new ManageableEntity(targetType, targetName);
		if (entity == null)
		{
			throw new Exception("Error getting ManageableEntity.");
		}

		retString = entityManager.getEntityGuid(conn, entity);

		return retString;
	}

	/**
	 * Values put here are read by the page reached next, through the current request's inter-page
	 * message bean.
	 */
	public static void setIpmBeanParam(String name, Object value)
    { 
		InterPageMessageBean ipmBean =  InterPageMessageBean.getCurrentInstance();
		ipmBean.getParams().put(name, value);
    }

	/**
	 * Returns null if anything throws before the result is created; after that point, errors leave
	 * a result with no outcome set.
	 */
	public EMMenuCommandResult execute(final EMContext emContext)
	{
		EMMenuCommandResult result = null;
        try
			{
				final EMMenuItem menuItem = super.getMenuItem(emContext);
				final String menuId = menuItem.getId();


				EMTarget target = getSelectedTarget(emContext);
				result = new EMMenuCommandResult();
				String m_outcomeToNavigate = null;
				
				if (target == null)
				{
					m_logger.severe("Error getting target information. menuId = " + menuId);
					return result;
				}
				
				String tname = target.getName();
				String ttype = target.getType();
				
				// Both parameters are published for every menu item, before the menu id is
				// checked.
				setIpmBeanParam("target", tname);
				setIpmBeanParam("type", ttype);
				
				if (EDIT_MW_POOL_MENU_ID.equals(menuId))
				{					

					
					Connection conn = EMExecutionContext.getExecutionContext().getConnection();

					// The context must be set first, because the provider manager below is
					// obtained from CfwContext.getContext().
					CfwContext.setContext(conn,EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
					ResourceProviderManager rscProviderMgr = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());
					ResourceProvider resourceProvider = rscProviderMgr.getResourceProviderDetail(tname,ttype);
					
					// A null provider is taken to mean the user lacks the privilege or role; an
					// error dialog is shown and the result goes back with no outcome, so no
					// navigation happens.
					if(resourceProvider == null){
						m_logger.severe("Unable to Edit Pool as the user doesn't have required privilege or role.");
						MsgUtil msgUtil = new MsgUtil("oracle.sysman.emas.mwc.common.ui.MwcCommonUiMsg"); 
						String msg = msgUtil.getResourceString("POOL_ADMIN_ERR"); 
						AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true); 
						return result;
				}
					// Edit is not supported for upgraded pools
					boolean upgradedPool = CommonUtil.isUpgradedPool(tname, conn);
					if(upgradedPool){
						m_logger.fine("upgradedPool evaluated to true, will block Edit operation.");
						// This message comes from the model bundle, not from the UI bundle used
						// for the privilege error above.
						MsgUtil msgUtil = new MsgUtil("oracle.sysman.emas.mwc.common.model.MwcCommonModelMsg"); 
						String msg = msgUtil.getResourceString("MWC_POOL_EDIT_UPGRADED_ERROR"); 
						AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true); 
						return result;
					}
					
					// UPDATE, together with the provider's name and type, tells the CFW edit page
					// to modify this existing provider rather than create a new one.
					CfwResourceProviderParam m_resourceProviderParam = new CfwResourceProviderParam();
					m_resourceProviderParam.setOperationType(OperationContext.OPERATION_TYPE.UPDATE);
					m_resourceProviderParam.setResourceProviderName(tname);
					m_resourceProviderParam.setResourceProviderType(ttype);
					setIpmBeanParam("resourceProviderParam", m_resourceProviderParam);
          m_outcomeToNavigate = "goto_cfw_edit_rsrc-provider";
				}
				
				// For menu ids other than the edit item, the outcome is still null here.
				result.setActionOutcome(m_outcomeToNavigate);
			}
			catch (Throwable th)
			{
				m_logger.severe("An error occurred while loading the menu items in execute",th);
			}
		return result;
	}
}
