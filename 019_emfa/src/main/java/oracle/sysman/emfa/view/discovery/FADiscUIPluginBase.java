package oracle.sysman.emfa.view.discovery;

import java.sql.Connection;
import java.util.Map;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.view.discovery.plugin.FMWDiscUIPluginBase;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.discovery.FADiscoveryUtil;

/**
 * Discovery UI plugin for the Fusion instance; it only redirects to the Fusion discovery flow, so
 * every plugin hook below returns null or false.
 */
public class FADiscUIPluginBase extends FMWDiscUIPluginBase {
	
	private static Logger slog = Logger.getLogger(FMWDiscUIPluginBase.class);
	
	public EMMenuCommandResult getRefreshMenuCommandResult(EMMenuCommandResult pCmdResult, EMContext emContext, TargetInstance pDomainInst, Connection pCon ){
		
		// The caller's result object is filled in place and returned; on any failure null is
		// returned instead, even though the outcome may already have been set on it.
		EMMenuCommandResult retu = pCmdResult;
		
		try {
			// A Throwable from this lookup, or a null result causing a failure on getName below,
			// ends up in the catch block and makes the method return null.
			TargetInstance lFAInst =  FADiscoveryUtil.getFusionInstanceTarget(pDomainInst, pCon);
			
			//setting actionOutcome
			retu.setActionOutcome("goto-fa-discovery");
			//setting ipm bean
			InterPageMessageBean ipmBean =  (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
			// The parameters are written into the map returned by the bean, with no setParams
			// call, so they persist only if that map is the bean's own.
			Map params = ipmBean.getParams();
			String lTName = lFAInst.getName();
			String lType =  lFAInst.getType(); 
			slog.log(Level.FINE, "Redirecting to" + "goto-fa-discovery" + " for target ="+lTName +" Type="+ lType);
			// The "type" and "target" keys name the Fusion instance that the discovery page is
			// expected to open with.
			params.put("type", lType);
			params.put("target", lTName);

			// The page context supplies the domain name and type stored as the return context, so
			// the flow can come back to this domain.
			ContextObject lPageCtx = emContext .getPageContext();
			FADiscoveryViewUtil.setFromFADReturnContext(lPageCtx,ipmBean, lTName, lType);
			
			
		} catch (Throwable th) {
			slog.log(Level.WARNING, "Unable to redirect to FA Inst", th);
			retu = null;
		}
		
		return retu;
	}
	
	/*
	 * Looks up the Fusion instance target of {@code pDomainInst}, fills the inter page message bean
	 * with that target and the return context of the domain, and returns the navigation outcome.
	 * 
	 * @param pDomainInst is the instance of the target for which the Fusion instance is looked up
	 * @param pCon is the connection to be used
	 * @return :1. null, when the Fusion instance cannot be resolved.
	 *         :2. The view identifier for navigation for the proceeding discovery wizard.
	 */
	
	public String getRefreshCommandResult(TargetInstance pDomainInst, Connection pCon ){
		
		// Stays null unless every step succeeds, so null is the caller's only sign of failure.
		String retu = null;
		
		try {
			TargetInstance lFAInst =  FADiscoveryUtil.getFusionInstanceTarget(pDomainInst, pCon);
			
			
			//setting ipm bean
			InterPageMessageBean ipmBean =  (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
			Map params = ipmBean.getParams();
			String lTName = lFAInst.getName();
			String lType =  lFAInst.getType(); 
			
			//setting actionOutcome
			retu = "goto-fa-discovery";
			
			
			slog.log(Level.FINE, "Redirecting to" 	+retu+ " for target ="+lTName +" Type="+ lType);
			
			
			params.put("type", lType);
			params.put("target", lTName);
			
			// Unlike the menu variant, the return context is taken straight from the domain
			// instance, not from a page context.
			FADiscoveryViewUtil.setFromFADReturnContext(pDomainInst.getName(), pDomainInst.getType() ,ipmBean, lTName, lType);
			
			
			
		} catch (Throwable th) {
			slog.log(Level.WARNING, "Unable to redirect to FA Inst", th);
			retu = null;
		}
		
		return retu;
	}
	
	

	/* (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.sdkas.general.pojo.view.discovery.plugin.FMWDiscUIPluginBase#getClassNameForUIPlugin()
	 */
	@Override
	public String getClassNameForUIPlugin() {
		return null;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.sdkas.general.pojo.view.discovery.plugin.FMWDiscUIPluginBase#getNavButtonText()
	 */
	@Override
	public String getNavButtonText() {
		return null;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.sdkas.general.pojo.view.discovery.plugin.FMWDiscUIPluginBase#getNavButtonMessage()
	 */
	@Override
	public String getNavButtonMessage() {
		return null;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.sdkas.general.pojo.view.discovery.plugin.FMWDiscUIPluginBase#getDiscoveryPageViewId()
	 */
	@Override
	public String getDiscoveryPageViewId() {
         return null;
		
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.sdkas.general.pojo.view.discovery.plugin.FMWDiscUIPluginBase#isCustomDiscoveryUIExist()
	 */
	@Override
	public boolean isCustomDiscoveryUIExist() {
		return false;
	}

}
