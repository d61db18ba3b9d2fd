/*
 * Drives the library-step page of the wizard, where the user supplies values for unbound
 * deployment variables. prepareData reads the step's bean and decides whether the page is shown at
 * all. If the step does not apply, it moves on straight away: back when the session flag
 * RETURN_FROM_SUMMARY is true, forward otherwise. On Next, doNext pairs each variable listed in
 * the session with a value from the bean and writes the pairs to runtime data before the parent
 * moves the train on. The same bean is bound to the page segment context and also to the session
 * under LIB_STEP_BEAN.
 */
package oracle.sysman.pp.racprov.ui.eleven2.ctlrs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps;
import oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.beans.ProvCommonLibStepSegBean;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean;

public class LibStepCtlr extends RAC112TrainWizardCtlr
{

	public LibStepCtlr()
	{
		super();
	}

	protected PageForward handleEvent(PageInfo pageInfo)
			throws IOException, ServletException
	{
		LOGGER.debug("LibStepCtlr.handleEvent...");
		return super.handleEvent(pageInfo);
	}

	/**
	 * Values are stored before super.doNext so they are already in runtime data when the next step
	 * runs.
	 */
	protected PageForward doNext(PageInfo pageInfo)
			throws IOException, ServletException
	{		
		LOGGER.debug("LibStepCtlr.doNext...");
		HttpServletRequest request = pageInfo.getServletRequest();
		Map<String, String> params = new HashMap<String, String>();
		params = fetchParamsToSet(request);
		setParamsToRuntimeData(request, params);
		return super.doNext(pageInfo);
	}
	
	/**
	 * Builds a map from variable name to value covering only the variables in the session list
	 * "unboundDeplVariables". Values in the bean's map whose names are not in that list are
	 * dropped. If the bean's map is null, the result is empty.
	 */
	private Map fetchParamsToSet(HttpServletRequest request){
		LOGGER.debug("LibStepCtlr.fetchParamsToSet...");
		Map<String, String> params = new HashMap<String, String>();
		HttpSession session = request.getSession();
		ProvCommonLibStepSegBean libStepBeanObj = getLibStepSegBean(request);
		Map<String, String> unboundParamsAndValues = (Map<String, String>)libStepBeanObj.buildLibStepPropValuesMap();	
		if (unboundParamsAndValues!=null){
			List<VariableDef> list = (List<VariableDef>)session.getAttribute("unboundDeplVariables");
			
			for (Iterator ubIte = list.iterator(); ubIte.hasNext();) {
				LOGGER.debug("LibStepCtlr:unboundDeplVariables is not null." );
				VariableDef aProp = (VariableDef) ubIte.next();
				String paramName = aProp.getName();
				String paramVal = unboundParamsAndValues.get(paramName);
				// A listed variable with no value, for example "X" missing from the bean's map,
				// gets a single space. So every listed variable ends up with a non-null value.
				if (paramVal == null)
					{
					paramVal = " ";
					}
		
			 System.out.println("Param" + paramName + " Value " + paramVal);
			params.put(paramName, paramVal);
		}
		}		
		return params;
	}

	protected PageForward doPrev(PageInfo pageInfo)
			throws IOException, ServletException
	{
		return super.doPrev(pageInfo);
	}

	/**
	 * The parent's forward is returned when the page is shown. When the step does not apply, the
	 * doPrev or doNext forward replaces it.
	 */
	protected PageForward prepareData(PageInfo pageInfo)
			throws IOException, ServletException
	{
		LOGGER.debug("LibStepCtlr.prepareData...");
		PageForward pf = super.prepareData(pageInfo);
		ProvCommonLibStepSegBean retBean = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		//update the readonly status before goback to this page and set the bean to Library step page segment context
		PageSegmentContext psCtx = null;
		Steps steps = getSteps(pageInfo);
		
		psCtx = this.getPageSegmentContext(request,
		"PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);
		retBean = (ProvCommonLibStepSegBean) psCtx.getPageSegmentBean(); 
		
		// Only a case-insensitive "false" hides the step. Any other text, such as "true" or "yes",
		// counts as applicable.
		String applicable = retBean.getLibStepsApplicable();
		
		
		// ReviewCtlr.doPrev sets this to TRUE when the user goes back from the review page.
		Boolean  fromSummary = (Boolean) this.getFromSessionDataMap(request, "RETURN_FROM_SUMMARY");
		
		// An inapplicable step is skipped in the direction the user was moving. Back from review
		// jumps past this page to the one before it, and arriving forward continues to the next
		// page.
		if (applicable.equalsIgnoreCase("false")) {
			LOGGER.debug("LibStepCtlr.prepareData. the applicable is false" );
			steps.setData("showLibStep", Boolean.FALSE);	
			if (fromSummary!=null && fromSummary)
			{
			//reset the From summary indicator
				LOGGER.debug("LibStepCtlr.prepareData. The page return from Summary page." );
				// The flag is cleared before moving on, so a later forward visit is not treated as
				// a return from review.
				this.setInSessionDataMap(request, "RETURN_FROM_SUMMARY", Boolean.FALSE);
			    PageForward pageForward = doPrev(pageInfo);
			    return pageForward;
				
			}
			else
			{
			    // Skipping forward through doNext still runs fetchParamsToSet and stores its map,
			    // just as a real Next click would.
			    return doNext(pageInfo);
			}
			    
			
		}else {
			LOGGER.debug("LibStepCtlr.prepareData. the applicable is true" );
			steps.setData("showLibStep", Boolean.TRUE);
			
			if (fromSummary!=null && fromSummary)
			{
			//reset the From summary indicator
				LOGGER.debug("LibStepCtlr.prepareData. The page return from Summary page." );
				this.setInSessionDataMap(request, "RETURN_FROM_SUMMARY", Boolean.FALSE);
				// ReviewCtlr.populatePageSegmentBeans sets this shared bean read-only. It is made
				// editable again here so the user can change values after coming back.
				retBean.setReadOnly(false);
				psCtx.setPageSegmentBean(retBean); 

				
			}
			
		}
		
		
		// The save-configuration button is rendered only for super users. Everyone else gets the
		// attribute "false" and no popup link.
		if (!RacProvisioningUtil.isSuperUser(request)) {

			request.setAttribute("saveButtonRendered", "false");
			LOGGER.debug("The login user is not the super admin.");
		} else {
	
			Map params = new HashMap();
			params.put("event", "saveConfigButtonClicked");
			String consolePath = ProvCommonUtil.getConsolePath(request);
			// The popup posts back to the current page with the event saveConfigButtonClicked. The
			// script opens it as a 500 by 400 dialog window.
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
		return pf;
	}

	protected void initializeHelpTopicLink(HttpServletRequest request)
	{
		setHelpTopic(request, "paf_cs_rac_library_step_param");
	}

	protected PageForward handleSaveConfigPopupLaunch(HttpServletRequest request) {
		LOGGER.debug("Entered saveconfigpopuplaunch");
		ConfigurationBean configBean = this.getConfigurationBean(request);
		// Sets the return URL so the save-config popup leads back to this page.
		configBean.setReturnURL("racprov/eleven2/LibStep");
		return super.handleSaveConfigPopupLaunch(request);
	}

	

	/**
	 * Saving is left to the parent. An info message is added only when the parent returns true,
	 * and the result is passed through unchanged.
	 */
	protected boolean saveConfiguration(PageInfo pageInfo) {
		boolean success = super.saveConfiguration(pageInfo);
		if (success) {
			setInfoMsg(pageInfo, "CUSTOM_CONFIG_NOT_SAVE_TITLE",
					"CUSTOM_CONFIG_NOT_SAVE_MSG");
		}
		return success;
	}
	
	protected PageSegmentContext[] instantiatePageSegmentContexts(String path,
			HttpServletRequest request, HttpServletResponse response)
	{

		PageSegmentContext[] psCtxAll = new PageSegmentContext[1];

		psCtxAll[0] = new PageSegmentContext(request, response,
				"PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);

		return psCtxAll;

	}
	
	/**
	 * If the bean lookup returns null, the context and the session are left untouched and only the
	 * parent's population runs.
	 */
	protected void populatePageSegmentBeans(HttpServletRequest request, boolean forwardToJsp) {
		PageSegmentContext ctxt = null;
		ProvCommonLibStepSegBean retBean = getLibStepSegBean(request) ;
		
		if (retBean != null) {
			ctxt = this.getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);
			ctxt.setPageSegmentBean(retBean);
			
			final HttpSession session = request.getSession();
			session.setAttribute("LIB_STEP_BEAN", retBean);
		}
		
		super.populatePageSegmentBeans(request, forwardToJsp);
	} 
		
}
