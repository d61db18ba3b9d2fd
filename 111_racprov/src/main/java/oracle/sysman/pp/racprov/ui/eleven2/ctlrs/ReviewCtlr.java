/*
 * Drives the wizard's final review page: the page shows every earlier choice read-only, then
 * submits the procedure or only its prerequisite checks. handleEvent first copies the instance
 * name and save-configuration choice from the request, except for save-config events. It then
 * exposes the wizard beans as request attributes and routes the event. doFinish and the
 * runPrereqsOnly event both set the prereqs-only flag on the runtime bean and go through submit,
 * which hands the run to RuntimeDataBean.submit with the session's DP_GUID. Going back sets
 * RETURN_FROM_SUMMARY, which LibStepCtlr.prepareData reads and clears. The segment beans are
 * shared with earlier pages, and this page leaves them marked read-only.
 */
package oracle.sysman.pp.racprov.ui.eleven2.ctlrs;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps;
import oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.beans.ProvCommonLibStepSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean;
import oracle.sysman.pp.common.ui.fsstorage.beans.FSStorageSegmentBean;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelParam;
import oracle.sysman.pp.common.ui.rac.targetselection.beans.RACTargetSelectionBean;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ClusterConfigBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.SourceTgtSelBean;
import oracle.sysman.pp.racprov.ui.eleven2.databeans.RuntimeDataBean;
import oracle.sysman.pp.racprov.ui.eleven2.util.RacProvisioningConfigurationUtil;

import org.apache.log4j.Category;

public class ReviewCtlr extends RAC112TrainWizardCtlr
{
	/**
	 * This field hides the inherited LOGGER, so messages from this class's methods go to a log4j
	 * category named after ReviewCtlr.
	 */
	Category LOGGER = Category.getInstance(ReviewCtlr.class);

	public ReviewCtlr()
	{
		super();
	}

	protected PageForward handleEvent(PageInfo pageInfo)
			throws IOException, ServletException
	{
		LOGGER.debug("Entered handleEvent");
		PageForward ret = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter("event");
		String source = request.getParameter("source");
		LOGGER.debug("Event = " + event + ", Source = " + source);
		
		// Any event containing "aveConfig", such as saveConfigButtonClicked, skips updateForm. A
		// null or empty event skips it as well. In those cases the instance name and save flag
		// already held are not overwritten.
		if ( !ProvisioningUtil.isNullOrEmpty(event) && ( event.indexOf("aveConfig")==-1 )) {
			updateForm(pageInfo);
		}

		RuntimeDataBean rtBean = (RuntimeDataBean)getFromSessionDataMap(request,
				"RUNTIME_DATA_BEAN");
		ConfigurationBean configBean = this.getConfigurationBean(request);
		ClusterConfigBean crsCfgBean = this.getClusterConfigBean(request);
		AsmStorageSegmentBean asmSegBean = this.getAsmStorageSegmentBean(request);
		FSStorageSegmentBean fsSegBean = this.getFSStorageSegmentBean(request);
		// Each bean is placed on the request under a fixed key so the review page can render it,
		// including after a table goto that returns a null forward.
		request.setAttribute("CONFIGURATION_BEAN", configBean);
		request.setAttribute("CLUSTER_CONFIG_BEAN", crsCfgBean);
		request.setAttribute("NETWORK_INTERFACE_BEAN", crsCfgBean.getInterfaceBean());
		request.setAttribute("CREDS_BEAN", this.getCredsBean(request));
		request.setAttribute("DB_CONFIG_BEAN", this.getDbConfigBean(request));
		request.setAttribute("STORAGE_BEAN", this.getStorageBean(request));
		request.setAttribute("RUNTIME_DATA_BEAN", rtBean);
		request.setAttribute("ASM_STORAGE_SEGMENT_BEAN", asmSegBean);
		request.setAttribute("FS_STORAGE_SEGMENT_BEAN", fsSegBean);
		// Routing order: run prerequisites only, then a goto on the network interface table, then
		// a goto on either storage table, and anything else goes to the parent.
		if ("runPrereqsOnly".equals(event)) {
			ret = runPrereqsOnlyClicked(pageInfo);
		} else if ("goto".equals(event) && crsCfgBean.getInterfaceBean().getTableName().equals(source)) {
			// A goto on the interface table is handled in place with a null forward, so the page
			// stays on review.
			doTableGoto(crsCfgBean.getInterfaceBean(), request);
			ret = null;
		}
		else if ("goto".equals(event) && (asmSegBean.getTableName().equals(source) || fsSegBean.getTableName().equals(source))) {
			// Ignoring goto edit link in review page for ASM Storage/FS Storage table
			LOGGER.debug("Ignoring this event");
			ret = null;
		} 
		else {
			// The run-prerequisites button is flagged for rendering only on the path that falls
			// through to the parent handler.
			request.setAttribute("runPrereqsOnlyRendered", Boolean.TRUE);
			
			ret = super.handleEvent(pageInfo);
		}
		return ret;
	}

	/**
	 * Copies the user's review-page inputs into the session beans; the configName parameter is
	 * used only when saveConfig is "on".
	 */
	protected void updateForm(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String procInstName = request.getParameter("procInstName");
		String saveConfig = request.getParameter("saveConfig");
		String configName = request.getParameter("configName");
		String prereqsOnly = request.getParameter("prereqsOnly");
		LOGGER.debug("Value of saveConfig, provInstName, configName, prereqsOnly: "
				+ saveConfig + ", " + procInstName + ", " + configName + ", " + prereqsOnly);
		RuntimeDataBean rtBean = (RuntimeDataBean)getFromSessionDataMap(request,
				"RUNTIME_DATA_BEAN");
		// The instance name is overwritten even when the procInstName parameter is absent, in
		// which case it becomes null.
		rtBean.setInstanceName(procInstName);
		ConfigurationBean configBean = this.getConfigurationBean(request);
		
		// A checked HTML checkbox posts "on". Any other value, including absence, turns saving off
		// and leaves the saved config name as it was.
		if ("on".equals(saveConfig)) {
			configBean.setSaveConfiguration(true);
			configBean.setSavedConfigName(configName);
		} else {
			configBean.setSaveConfiguration(false);
		}
	}

	protected void initializeHelpTopicLink(HttpServletRequest request)
	{
		setHelpTopic(request, "paf_cs_rac_gi_cnt");
	}


	protected PageSegmentContext[] instantiatePageSegmentContexts(String path,
			HttpServletRequest request, HttpServletResponse response)
	{
		
		// Five segments are created here. Only index 0 gets its bean in this method; the other
		// four are filled in populatePageSegmentBeans.
		PageSegmentContext[] psCtxAll = new PageSegmentContext[5];
		PageSegmentContext psCtxSrcSel = new PageSegmentContext(
				request, response, "PAGE_SEGMENT_RAC_SOURCE_SEL", null);
		psCtxAll[0] = psCtxSrcSel;
		psCtxAll[1] = new PageSegmentContext(
				request, response, "PAGE_SEGMENT_RAC_TGT_SEL", null);
		
		psCtxAll[2]	= new PageSegmentContext(request, response,
				"PAGE_SEGMENT_TYPE_ASM_STORAGE", null);
		
		psCtxAll[3]	= new PageSegmentContext(request, response,
				"PAGE_SEGMENT_TYPE_FS_STORAGE", null);
		
		psCtxAll[4] = new PageSegmentContext(request, response,
		"PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);
		
		HttpSession session = request.getSession();
		SourceTgtSelBean srcTgtSelBean = this.getSourceTgtPageBean(request);
		RACSrcSelParam srcSelParam = srcTgtSelBean.getSrcSelParam();
		// Both the source selection input and the cluster selection output are marked read-only so
		// the review shows them without editing.
		srcSelParam.getSrcSelInputParam().setReadOnly(true);
		srcSelParam.getSrcSelOutputParam().getProvCommonClusterSelectSegmentBean().setReadOnly(true);
		psCtxAll[0].setPageSegmentBean(srcSelParam);
		return psCtxAll;
		
	}
	
	/**
	 * Marks the target selection, both storage beans and the library-step bean read-only, and
	 * binds each one to its context. The library-step context is set only when its bean exists.
	 * These beans are shared with earlier pages, so the flag stays set until another page resets
	 * it.
	 */
	protected void populatePageSegmentBeans(HttpServletRequest request, boolean forwardToJsp)
	{
			PageSegmentContext ctxt = null;
			HttpSession session = request.getSession();
			ctxt = this.getPageSegmentContext(request, "PAGE_SEGMENT_RAC_TGT_SEL", null);
			SourceTgtSelBean srcTgtSelBean = this.getSourceTgtPageBean(request);
			RACTargetSelectionBean tgtSelBean = srcTgtSelBean.getTgtSelBean();
			tgtSelBean.setReadOnly(true);
			ctxt.setPageSegmentBean(tgtSelBean);
			
			ctxt = this.getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_ASM_STORAGE", null);
			AsmStorageSegmentBean asmSegBean = this.getAsmStorageSegmentBean(request);
			asmSegBean.setReadOnly(true);
			ctxt.setPageSegmentBean(asmSegBean);

			ctxt = this.getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_FS_STORAGE", null);
			FSStorageSegmentBean fsSegBean = this.getFSStorageSegmentBean(request);
			fsSegBean.setReadOnly(true);
			ctxt.setPageSegmentBean(fsSegBean);

			
			ProvCommonLibStepSegBean retBean = this.getLibStepSegBean(request) ;
			
			if (retBean != null) {
				ctxt = this.getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);
				retBean.setReadOnly(true);
				ctxt.setPageSegmentBean(retBean);
				

			}
			
			super.populatePageSegmentBeans(request, forwardToJsp);
	}

	protected PageForward doFinish(PageInfo pageInfo) throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		RuntimeDataBean rtBean = (RuntimeDataBean)getFromSessionDataMap(request,
				"RUNTIME_DATA_BEAN");

		// A Finish click runs the full procedure, so the flag is cleared in case an earlier
		// prerequisites-only submit set it.
		rtBean.setPrereqsOnly(false);
		return submit(pageInfo);

	}

	private PageForward runPrereqsOnlyClicked(PageInfo pageInfo)
			throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		RuntimeDataBean rtBean = (RuntimeDataBean)this.getFromSessionDataMap(request,"RUNTIME_DATA_BEAN");
		rtBean.setPrereqsOnly(true);
		return submit( pageInfo);
	}

	/**
	 * Submits through the runtime bean, using the session's DP_GUID. If submission throws, the
	 * error is logged and null is returned, with no return URL set and no call to super.doFinish.
	 * On success, the URL built from the new instance GUID becomes the train's return URL before
	 * the parent finishes the wizard.
	 */
	private PageForward submit(PageInfo pageInfo)
			throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		PageForward pageForward = null;
		Steps steps = getSteps(pageInfo);
		RuntimeDataBean rtBean = (RuntimeDataBean)this.getFromSessionDataMap(request,"RUNTIME_DATA_BEAN");
		String dpGUID=(String)this.getFromSessionDataMap(request, "DP_GUID");
		
		boolean errorFlag = false;
		// This stays an empty string only if submit throws, and then it is never used.
		String instance_guid = "";
		try {
			instance_guid = rtBean.submit(request, dpGUID);
		} catch (Exception e) {
			LOGGER.error("Exception while submitting procedure", e);
			errorFlag = true;
		}
		
		if(!errorFlag)
		{
			HashMap param=new HashMap();
			LOGGER.debug("There is no error is submission of data to PAF");
			param.put("instanceGUID", instance_guid);
			String consolePath=RacProvisioningUtil.getConsolePath(request);
			String wizFinishPageURL=fetchReturnUrl(pageInfo,instance_guid,param);
			LOGGER.debug("wizFinishPageURL is :" + wizFinishPageURL);
			steps.setReturnURL(wizFinishPageURL);
			pageForward=super.doFinish(pageInfo);
			LOGGER.debug("pageForward object is :" + pageForward);
		}
		
		return pageForward;
		 
	}
	
	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException {
		HttpServletRequest request = pageInfo.getServletRequest();
		// Marks the request as the review page for the shared rendering.
		request.setAttribute("isReview", "true");
		// Same super-user rule and popup link as the library-step page, set before the parent
		// prepares data.
		if (!RacProvisioningUtil.isSuperUser(request)) {

			request.setAttribute("saveButtonRendered", "false");
			LOGGER.debug("The login user is not the super admin.");
		} else {

			String consolePath = ProvCommonUtil.getConsolePath(request);
			String thisUrl = consolePath + "page/rfs/postBackWithEvent$event="
					+ "saveConfigButtonClicked";

			String saveConfigPopupLink = "openWindow(window,'" + thisUrl
					+ "','lovWindow', {width:500, height:400}, true, 'dialog', "
					+ "'');";

			request.setAttribute("saveConfigPopupLaunchStr",
					saveConfigPopupLink);
			request.setAttribute("saveButtonRendered", "true");
			LOGGER.debug("Adding save config popup launch link: "
					+ saveConfigPopupLink);
		} 
		return super.prepareData(pageInfo);
	}
	
	protected PageForward handleSaveConfigPopupLaunch(HttpServletRequest request) {
		LOGGER.debug("Entered saveconfigpopuplaunch");
		ConfigurationBean configBean = this.getConfigurationBean(request);
		// Makes the save-config popup return to the review page.
		configBean.setReturnURL("racprov/eleven2/Review");
		return super.handleSaveConfigPopupLaunch(request);
	}
	
	protected boolean saveConfiguration(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		// handleEvent puts the configuration bean on the request, so that copy is tried first,
		// then the session copy. If neither exists, false is returned with no message.
		ConfigurationBean configBean = (ConfigurationBean)request.getAttribute("CONFIGURATION_BEAN");
	    if (configBean == null) {
	    	HttpSession session = request.getSession();
			configBean = (ConfigurationBean)session.getAttribute("CONFIGURATION_BEAN");
	    }
	    if (configBean == null) {
	    	return false;
	    }
		// The saved configuration is built from the configuration, source/target, credentials,
		// cluster, database and storage beans together.
		boolean success = RacProvisioningConfigurationUtil.saveConfiguration(configBean, 
				getSourceTgtPageBean(request), getCredsBean(request),
				getClusterConfigBean(request),
				getDbConfigBean(request),
				getStorageBean(request),
				request);
		if (success) {
			setInfoMsg(pageInfo, "CONFIG_COMPONENT_SAVE_SUCCESS_TITLE",
					"CONFIG_COMPONENT_SAVE_SUCCESS_MSG");
			} else {
			    setErrorMsg(pageInfo, "CONFIG_COMPONENT_SAVE_ERROR_TITLE",
					"CONFIG_COMPONENT_SAVE_ERROR_MSG");
		}
		return success;
	}
	
	protected PageForward doPrev(PageInfo pageInfo) throws IOException, ServletException 
	{
		/**
		 * Need to prevent the previous page to be overridden by using the indicator.
		 * Used in the prepareData method in the LibStepCtlr
		 */
		HttpServletRequest request = pageInfo.getServletRequest();
	
	    // The flag is set before delegating so it is already in the session when the previous
	    // page's prepareData reads it.
	    this.setInSessionDataMap(request, "RETURN_FROM_SUMMARY", Boolean.TRUE);
			
	    
	    
		return super.doPrev(pageInfo);
	}

}
