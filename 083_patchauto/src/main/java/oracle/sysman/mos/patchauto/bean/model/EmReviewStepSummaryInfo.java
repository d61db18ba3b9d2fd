/*
 * Builds the localized summary entries for the review step of a patch plan wizard and exposes them
 * as label-to-text pairs through getExtraInfo. The wizard bean is read from the ADF page flow
 * scope under "planWizardBean". The deployment options are fetched once and stored in emExtraInfo,
 * which is reused on later calls until the page flow flag "isUpdate" asks for a rebuild. Each
 * private helper scans the plan's common or custom options by name and turns the values it finds
 * into bundle text. Two further methods pass the plan name to EmPlanHandler to get the EMO plan
 * data and the download-link flag.
 */
package oracle.sysman.mos.patchauto.bean.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.adf.share.ADFContext;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PatchPlanReviewStepExtraInfo;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.core.job.NLSedString;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.results.DeploymentProcedureResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.HowToPatchGIRACWrapper;
import oracle.sysman.mos.patchauto.uifwk.parsers.WhatToPatchWrapper;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

/**
 * Holds state across calls on the same instance: plan fields and the cached summary map persist
 * between page renders.
 */
public class EmReviewStepSummaryInfo implements PatchPlanReviewStepExtraInfo {

	
	private static final Logger LOGGER = Logger.getLogger(EmReviewStepSummaryInfo.class);	

	private String planGuid = null;
	private String planName = null;
	private PlanType planType = null;
	/**
	 * Cached summary, keyed by the localized label. It is a HashMap, so the returned entry set
	 * does not keep insertion order.
	 */
	private Map<String, String> emExtraInfo = new HashMap<String,String>();
	/**
	 * Mirrors the page flow "isUpdate" flag for the current call. After a successful rebuild it is
	 * written back to the page flow as false.
	 */
	private boolean isUpdate = false;
	private EMPlanWizardButtonsBean buttonsBean;
	/**
	 * Compared case-sensitively against the value of the common option "PatchingMode".
	 */
	private static final String MODE_VALUE_ROLLING = "rolling";
	
	/**
	 * Uses the plan name stored on this instance, whether set by an earlier call or by
	 * getExtraInfo. It reads the name from the wizard only while the field is still null, so later
	 * calls keep the stored name.
	 */
	public String getEMOPlanData() throws PatchBusinessException {

		if(planName == null){
			Map<String, Object> scope = ADFContext.getCurrent().getPageFlowScope();
			PlanWizard wizard = (PlanWizard)(scope.get("planWizardBean"));
			planName = wizard.getPlanNameParam();
		}

		EmPlanHandler handler = new EmPlanHandler();
		return handler.getEMOPlanData(planName);
	}

	/**
	 * Resolves the plan name in the same lazy way as getEMOPlanData, then returns EmPlanHandler's
	 * answer on whether the download link is shown.
	 */
	public boolean showEMOPlanDownloadLink() throws PatchBusinessException{

		if(planName == null){
			Map<String, Object> scope = ADFContext.getCurrent().getPageFlowScope();
			PlanWizard wizard = (PlanWizard)(scope.get("planWizardBean"));
			planName = wizard.getPlanNameParam();
		}

		EmPlanHandler handler = new EmPlanHandler();
		return handler.getEMOPlanDownloadLink(planName);

	}

	@Override
	public Set<Map.Entry<String, String>> getExtraInfo() {

		long beginTimeMillis = 0;
		PerformanceUtil.printPerformanceMetric("EmReviewStepSummaryInfo","Start of getExtraInfo(): ",beginTimeMillis);

		// Each call refreshes the plan id, name and type from the wizard and overwrites any name
		// cached by the EMO methods.
		Map<String, Object> scope = ADFContext.getCurrent().getPageFlowScope();
		PlanWizard wizard = (PlanWizard)(scope.get("planWizardBean"));
		planGuid = wizard.getPlanId();
		planName = wizard.getPlanNameParam();
		planType = wizard.getPlanType();

		// Runs for every plan type, before the type check below. The review step must be an
		// EMReviewStep whose bean bundle holds "emPlanWizardBean", otherwise the casts throw.
		for(Step step : wizard.getSteps())	{
			if(step.getStepId() == Step.REVIEW_STEP)	{
				buttonsBean = (EMPlanWizardButtonsBean)((EMReviewStep)step).getBeanBundle().get("emPlanWizardBean");
				buttonsBean.EMSiteIconIndicator();
			}
		}


		// For non-PATCH plans nothing is built. The current contents of the cache are returned as
		// they are.
		if (!PlanType.PATCH.equals(planType)) {
			return emExtraInfo.entrySet();
		}


		// The summary is built only on the review step of a deployable plan. Every other case
		// falls through to the null return at the end.
		if(wizard.isReviewStep()){


			if (wizard.getPlanDetails().getIsDeployable()) {

				
				Map pageFlowMap = ADFContext.getCurrent().getPageFlowScope();
				// A missing flag is treated as false, which means the cached entries are reused.
				Boolean updateBool=(Boolean) pageFlowMap.get("isUpdate");
				
				if (updateBool != null)
					isUpdate = updateBool;					
				else
					isUpdate = false;					
					
				// Reuse the cached summary unless an update was requested
				if (emExtraInfo.entrySet().isEmpty() == false && (isUpdate == false)) {
					
					
					PerformanceUtil.printPerformanceMetric("EmReviewStepSummaryInfo","End of getExtraInfo(): ",beginTimeMillis);
					return emExtraInfo.entrySet();
				} else {

					EmPlanHandler handler = null;
					DeploymentOption options = null;

					try {	
						handler = new EmPlanHandler();
						// Only the deployment-options subset of the plan details is requested. The
						// cache is cleared only after this fetch succeeds, so a failed fetch
						// leaves the previous entries in place.
						options = ADFUtil.getDeployablePlanDetails(handler, wizard, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS).getDeploymentOptions();
						// Clearing first stops entries from an earlier build lingering when their
						// option no longer yields text.
						emExtraInfo.clear();

						// These four entries are always added, even when a helper returns an empty
						// string.
						emExtraInfo.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item1what.label", null),
								getPatchingModeDesc(options));

						emExtraInfo.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item2creds.label", null),
								getCredentialsDesc(options));

						emExtraInfo.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item3stagelocation.label", null),
								getStageLocationDesc(options));


						emExtraInfo.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ADV_OPTIONS_LABEL", null),
								getOPatchOption(options));


						// The procedure entry is added only when the text is non-null and
						// non-empty. getDeploymentProcedureDesc can return null when the name is
						// not found in the display map.
						String deplProcText = getDeploymentProcedureDesc(options);
						if (deplProcText != null && !deplProcText.equals("")) {
							emExtraInfo.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item4deplproc.label", null),
									deplProcText);
						}

						// The plan mode entry is skipped when no rendered rollbackMode option
						// exists, because the helper then returns "".
						String rollbackText = getPlanModeDesc(options);
						if (rollbackText != null && !rollbackText.equals("")) {
							emExtraInfo.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item5planmode.label", null),
									rollbackText);
						}

						PerformanceUtil.printPerformanceMetric("EmReviewStepSummaryInfo","End of getExtraInfo(): ",beginTimeMillis);
						isUpdate = false;
						// This is reached only on success. After an exception the page flow flag
						// keeps its value, so if it was true the next call rebuilds again.
						pageFlowMap.put("isUpdate", isUpdate);
						return emExtraInfo.entrySet();
					} catch (Exception e) {
						// Any failure while building is logged and shown as an inline error
						// message under the component id used below. The method then returns null.
						LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.exception", null), e);
						
						boolean inlineErrMsgFlag = false;
						String inLineMessagePID = null;
						String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.exception", null);
						inlineErrMsgFlag = true;
						inLineMessagePID = "emT:inlineMsgParentLayout";
						
						AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, inlineErrMsgFlag, inLineMessagePID);
					}
				}
			}
		}

		PerformanceUtil.printPerformanceMetric("EmReviewStepSummaryInfo","End of getExtraInfo(): ",beginTimeMillis);
		// Null is returned when the wizard is not on the review step, when the plan is not
		// deployable, or when the build failed.
		return null;
	}

	/**
	 * Builds the description of the patching mode (in place or out of place) from the deployment options.
	 * 
	 * @param options deployment options of the plan
	 * @return patching mode description
	 * @throws Exception general Exception
	 */
	private String getPatchingModeDesc(DeploymentOption options) throws Exception {

		// The source is chosen in priority order: a rendered "cloneAndPatch" option, then a
		// rendered "howToPatchGIRAC" option, then the common "PatchingMode" value. If none is
		// present the result stays "".
		String patchingModeDesc = "";

		WhatToPatchWrapper wtpWrapper = null;
		HowToPatchGIRACWrapper htpGiRacWrapper = null;
		String patchingMode = null;

		List<Option> commonOpts = options.getCommonOptions();
		List<Option> customOpts = options.getCustomOptions();

		// When several rendered options share a name, the last one parsed wins.
		for(Option opt : customOpts){
			if (opt.getName().equals("cloneAndPatch") && opt.IsRendered() ){
				wtpWrapper = new WhatToPatchWrapper(opt.getValue());
				wtpWrapper.processXML();
			} 
			else if(opt.getName().equals("howToPatchGIRAC") && opt.IsRendered()){
				htpGiRacWrapper = new HowToPatchGIRACWrapper(opt.getValue());
				htpGiRacWrapper.processValXML();
			}
		}

		// "PatchingMode" is read whether or not it is rendered. The last match wins.
		for(Option opt : commonOpts){
			if (opt.getName().equals("PatchingMode")){
				patchingMode = opt.getValue();
			}
		}

		if(wtpWrapper != null){
			// A selected value of the string "true" means out of place.
			if(wtpWrapper.getSelected().equals(Boolean.TRUE.toString())){

				patchingModeDesc +=
						ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item1what.value.patching.oop",
								null);

				patchingModeDesc += " - ";

				// Example: clone elements holding instances {a:true, b:false} and {c:true} give
				// total 3 and migrated 2. Because the counts differ, the text uses the
				// ".db.oop.extra" message with arguments "2" and "3".
				int totalDbCount = getTotalDbCount(wtpWrapper);
				int migratedDbCount = getMigratedDbCount(wtpWrapper);

				// When every instance is migrated the ".all" text is used. With no instances at
				// all, 0 equals 0, so the ".all" text is also chosen.
				if(totalDbCount != migratedDbCount){
					patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"empatch.reviewstep.summarysection.item1what.value.whatstep.inp", new String[] {ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
									"empatch.reviewstep.summarysection.item1what.value.patching.db.oop.extra",
									new String[] {Integer.toString(migratedDbCount), Integer.toString(totalDbCount)})});

				}else{
					patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"empatch.reviewstep.summarysection.item1what.value.whatstep.inp", new String[] {ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
									"empatch.reviewstep.summarysection.item1what.value.patching.oop.extra.all", null)});

				}
			} else {

				patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
						"empatch.reviewstep.summarysection.item1what.value.patching.inp",
						null);

				patchingModeDesc += " - ";

				patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
						"empatch.reviewstep.summarysection.item1what.value.whatstep.inp", new String[] {ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
								"empatch.reviewstep.summarysection.item1what.value.whatstep.inp.extra", null)});

			}
		}else if(htpGiRacWrapper != null){

			// Out of place GI/RAC reports four counts, all taken from the first GI home only: HAS
			// migrated/total, then RAC migrated/total.
			if(htpGiRacWrapper.getHowToPatch().equals(HowToPatchGIRACWrapper.HowToPatch.ooPlace)){
				int totalHas = getTotalHasTargets(htpGiRacWrapper);
				int migratedHas = getMigratedHasTargets(htpGiRacWrapper);
				int totalRac = getTotalRacTargets(htpGiRacWrapper);
				int migratedRac = getMigratedRacTargets(htpGiRacWrapper);

				patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
						"empatch.reviewstep.summarysection.item1what.value.patching.oop",
						null);

				patchingModeDesc += " - ";


				patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
						"empatch.reviewstep.summarysection.item1what.value.whatstep.inp", new String[] {ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
								"empatch.reviewstep.summarysection.item1what.value.patching.exadata.oop.extra",
								new String[] {Integer.toString(migratedHas), Integer.toString(totalHas), Integer.toString(migratedRac), Integer.toString(totalRac)})});

			}else{
				patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
						"empatch.reviewstep.summarysection.item1what.value.patching.inp",
						null);

				patchingModeDesc += " - ";

				// When the GI/RAC plan is in place, a rolling patch mode selects the rolling text.
				// Any other mode selects the "all" text.
				if(htpGiRacWrapper.getPatchMode().equals(HowToPatchGIRACWrapper.PatchMode.rolling)){

					patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"empatch.reviewstep.summarysection.item1what.value.whatstep.inp", new String[] {ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
									"empatch.reviewstep.summarysection.item1what.value.whatstep.inp.extra.rolling", null)});

				}else{

					patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"empatch.reviewstep.summarysection.item1what.value.whatstep.inp", new String[] {ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
									"empatch.reviewstep.summarysection.item1what.value.whatstep.inp.extra.all", null)});
				}

			}
		}else if (patchingMode != null){

			// WebLogic plans show only the in-place label, with no " - " suffix.
			if(isWeblogicPlan(options)){
				patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
						"empatch.reviewstep.summarysection.item1what.value.patching.inp", null);

			}else{
				patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
						"empatch.reviewstep.summarysection.item1what.value.patching.inp", null);
				patchingModeDesc += " - ";

				// Only the exact string "rolling" selects the rolling text. Any other value shows
				// the "all" text.
				if(patchingMode.equals(MODE_VALUE_ROLLING)){

					patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"empatch.reviewstep.summarysection.item1what.value.whatstep.inp", new String[] {ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
									"empatch.reviewstep.summarysection.item1what.value.whatstep.inp.extra.rolling", null)});

				}else{

					patchingModeDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
							"empatch.reviewstep.summarysection.item1what.value.whatstep.inp", new String[] {ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
									"empatch.reviewstep.summarysection.item1what.value.whatstep.inp.extra.all", null)});

				}
			}
		}

		return patchingModeDesc; 
	}
	/**
	 * Builds the description of the credentials mode (preferred or override) for each target type.
	 * 
	 * @param options deployment options of the plan
	 * @return credentials description
	 * @throws Exception general Exception
	 */

	private String getCredentialsDesc(DeploymentOption options ) throws Exception {

		// Each target type becomes "mode(display name)", and entries are joined with " , ".
		// Example: two types give "Preferred(X) , Override(Y)". The order follows the map returned
		// by CredentialsOptionValue.
		String credDesc = "";

		List<Option> customOpts = options.getCustomOptions();
		CredentialsOptionValue credOptVal;

		for(Option opt : customOpts){
			if (opt.getName().equals("TargetCredentialsMode") && opt.IsRendered()) {

				credOptVal = new CredentialsOptionValue(opt.getValue());
				Map<String, CredentialsOptionValue.CredentialMode> credsMode = credOptVal.getTargetCredsMode();

				int count = 0;
				for (Map.Entry<String, CredentialsOptionValue.CredentialMode> entry : credsMode.entrySet()) {
					// The count restarts for each matching option, so the separator goes before
					// the second and later entries of one option only.
					if (++count > 1)
					{
						credDesc += " , " ;
					}
					String targetType = entry.getKey();
					CredentialsOptionValue.CredentialMode mode = entry.getValue();

					// Any mode other than PREFERRED is shown with the override text.
					if (mode.equals(CredentialsOptionValue.CredentialMode.PREFERRED)) {
						credDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
								"empatch.reviewstep.summarysection.item2creds.value.preferred",
								null) ;
					}
					else {
						credDesc += ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
								"empatch.reviewstep.summarysection.item2creds.value.override",
								null) ;
					}

					credDesc += "(" + PAUtils.getTargetTypeDisplayName(targetType) + ")";


				}


			}
		}

		return credDesc; 
	}
	/**
	 * @param options deployment options of the plan
	 * @return staging location
	 */
	private String getStageLocationDesc(DeploymentOption options) {

		// Returns the value of the last rendered "StageLocation" option, or "" when there is none.
		String stageLoc = "";

		List<Option> commonOpts = options.getCommonOptions();

		for(Option opt : commonOpts){
			if(opt.getName().equals("StageLocation") && opt.IsRendered()){
				stageLoc	= opt.getValue();
			}
		}    
		return stageLoc; 
	}


	/**
	 * @param options deployment options of the plan
	 * @return opatch option
	 */
	private String getOPatchOption(DeploymentOption options) {

		// A rendered "AdvancedOPatchOptions" value is mapped as follows: "-force_conflict" and
		// "-skip_conflict" become their localized names, null or empty becomes the "do not deploy"
		// name, and other values are shown verbatim. The result is "" when the option is absent or
		// not rendered.
		String opatchOption = "";

		List<Option> commonOpts = options.getCommonOptions();

		for(Option opt : commonOpts){
			if(opt.getName().equals("AdvancedOPatchOptions") && opt.IsRendered()){
				opatchOption = opt.getValue();

				if("-force_conflict".equals(opatchOption)){
					opatchOption = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_FORCE_APPLY_NAME", null);
				}
				if("-skip_conflict".equals(opatchOption)){
					opatchOption = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_SKIP_NAME", null);
				}

				if (opatchOption == null || "".equals(opatchOption)) {
					opatchOption = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_DO_NOT_DEPLOY_NAME", null);
				}    				
			}
		}

		return opatchOption; 
	}

	/**
	 * @param options deployment options of the plan
	 * @return deployment procedure name
	 */
	private String getDeploymentProcedureDesc(DeploymentOption options) throws Exception {

		// An out of place Exadata plan returns fixed text without looking at
		// "deploymentProcedure".
		String deplProcName = "";

		if(isOopExadataPlan(options)){
			return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item4deplproc.value.exadata", null);
		}

		List<Option> customOpts = options.getCustomOptions();
		ProcedureOptionValue procVal;

		for(Option opt : customOpts){
			// The first rendered procedure option whose name is not null decides the result. This
			// needs a current FacesContext to reach the servlet context.
			if(opt.getName().equals("deploymentProcedure") && opt.IsRendered()){
				procVal = new ProcedureOptionValue(opt.getValue());

				if(procVal.getProcedureName() != null){

					FacesContext ctx;
					ServletContext servletContext;

					ctx = FacesContext.getCurrentInstance();
					servletContext = (ServletContext)ctx.getExternalContext().getContext();

					DeploymentProcedureResult procResult = getDeploymentProcedures(servletContext, procVal);

					String currentProcedure = procVal.getProcedureName();
					// The lookup key is the procedure name as stored in the option. A miss returns
					// null, which the caller skips.
					return procResult.getNameDisplayMap().get(currentProcedure);

				}
			}
		}

		return deplProcName; 
	}

	/**
	 * Builds a DeploymentProcedure result object which contains the deployment procedures related to this plan's deployment
	 * procedure with each deployment procedure's owner, isOracle flag, display name and customization url
	 * 
	 * @param ctx servlet context used to build the customization urls
	 * @param parser is the model for plan's deployment procedure
	 * @return DeploymentProcedureResult is the result object containing all information of deployment procedures
	 * @throws PatchBusinessException in case the procedures cannot be read
	 */
	public DeploymentProcedureResult getDeploymentProcedures(ServletContext ctx, ProcedureOptionValue parser) throws PatchBusinessException {

		// Fills five collections, all keyed by procedure name: a name list plus owner,
		// Oracle-flag, display-name and customization-URL maps. A null procedure list leaves them
		// all empty. A duplicate name overwrites the map values, but it appears twice in the list.
		long beginTimeMillis = 0;
		PerformanceUtil.printPerformanceMetric("EmReviewStepSummaryInfo","Start of getDeploymentProcedures: ",beginTimeMillis);


		List<String> procNameList = new ArrayList<String>();
		Map<String, String> nameOwnerMap = new HashMap<String, String>();
		Map<String, Boolean> nameOracleMap = new HashMap<String, Boolean>();

		
		Map<String, String> nameUrlMap = new HashMap<String, String>();
		Map<String, String> nameDisplayMap = new HashMap<String, String>();

		
		DeploymentProcedureResult result = new DeploymentProcedureResult();

		try {


			// Asks PCUtilities for the procedures related to the plan's procedure, identified by
			// its name and owner.
			List<ProcedureInfo> procInfoList = 
					PCUtilities.getProceduresRelatedToProcedure(
							parser.getProcedureName(), parser.getProcedureOwner());

			if (procInfoList != null){

				for (ProcedureInfo procInfo : procInfoList){


					String procedureName = procInfo.getName();
					String procedureOwner = procInfo.getCreatedBy();
					NLSedString nlsString = procInfo.getDisplayName();
					String displayName = "";
					
					// The display name is resolved in the locale that ResourceBundleUtil reports.
					displayName =  nlsString.getString( ResourceBundleUtil.getLocale());
					
					
					// Procedures not owned by oracle are keyed by their display name
					if (!procedureOwner.equals("oracle"))
					{
						procedureName = displayName;
					}
					
					// For non-"oracle" owners the display name, not the internal name, is passed
					// here and used as the key.
					String customizationURL =
							PCUtilities.getURLForDPCustomization(procedureName, procedureOwner, ctx);

					// replaceFirst treats the context path as a regular expression and removes its
					// first match. Example: "/em/faces/x" with context "/em" becomes "/faces/x".
					customizationURL = customizationURL.replaceFirst(ctx.getContextPath(), "");

					procNameList.add(procedureName);
					nameOwnerMap.put(procedureName, procedureOwner);
					nameOracleMap.put(procedureName, procInfo.isOracle());
					
					nameDisplayMap.put(procedureName, displayName);

					nameUrlMap.put(procedureName, customizationURL);
				}
			}

			result.setProcNameList(procNameList);
			result.setProcOwnerMap(nameOwnerMap);
			result.setIsOracleMap(nameOracleMap);
			result.setNameDisplayMap(nameDisplayMap);
			result.setCustomizationURLMap(nameUrlMap);

		} catch (Exception e) {
			// Every failure, including a null display name or owner, is rethrown as
			// PatchBusinessException with the original message and cause.
			throw new PatchBusinessException(e.getMessage(), e);
		}

		PerformanceUtil.printPerformanceMetric("EmReviewStepSummaryInfo","End of getDeploymentProcedures: ",beginTimeMillis);

		return result;
	}

	/**
	 * Returns true at the first rendered "howToPatchGIRAC" option whose parsed value is ooPlace.
	 * Parse errors are logged and are not rethrown.
	 */
	private boolean isOopExadataPlan(DeploymentOption options) {

		for(Option opt : options.getCustomOptions()){
			if (opt.getName().equals("howToPatchGIRAC") && opt.IsRendered()){
				HowToPatchGIRACWrapper htpGiRacWrapper = null;
				try{
					htpGiRacWrapper = new HowToPatchGIRACWrapper(opt.getValue());
					htpGiRacWrapper.processValXML();
				}catch(Exception e){
					LOGGER.log(Level.SEVERE, e.getMessage(), e);
				}
				if(htpGiRacWrapper.getHowToPatch().equals(HowToPatchGIRACWrapper.HowToPatch.ooPlace)){
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * The first rendered "rollbackMode" option decides the result: "true" gives the rollback text,
	 * and any other value, including null, gives the apply text. With no such option the result is
	 * "".
	 */
	private String getPlanModeDesc(DeploymentOption options){
		String planMode = "";
		for(Option opt : options.getCustomOptions()){
			if (opt.getName().equals("rollbackMode") && opt.IsRendered()){
				if(opt.getValue() != null && opt.getValue().equals(Boolean.TRUE.toString())){

					return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item5planmode.value.rollback", null);


				} else{

					return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item5planmode.value.apply", null);
				}
			}
		}
		return planMode;
	}

	/**
	 * Sums the instance entries across all clone elements, whatever their values.
	 */
	private int getTotalDbCount(WhatToPatchWrapper wtpWrapper){
		int ret = 0;
		for(WhatToPatchWrapper.CloneDataElement elem : wtpWrapper.getCloneElements()){
			ret += elem.getInstances().size();
		}
		return ret;
	}

	/**
	 * Counts only the instance entries whose value is the string "true".
	 */
	private int getMigratedDbCount(WhatToPatchWrapper wtpWrapper){
		int ret = 0;

		for(WhatToPatchWrapper.CloneDataElement elem : wtpWrapper.getCloneElements()){
			for(Map.Entry<String, String> entry : elem.getInstances()){
				if(entry.getValue().equals(Boolean.TRUE.toString())){
					ret++;
				}
			}
		}
		return ret;
	}

	/**
	 * Reads only the first GI home. get(0) throws when the wrapper holds no GI home.
	 */
	private int getTotalHasTargets(HowToPatchGIRACWrapper htpGiRacWrapper){
		HowToPatchGIRACWrapper.GIHomeElement giHome =
				htpGiRacWrapper.getGiHomeElements().get(0);

		return giHome.getHasTargets().size();
	}

	/**
	 * All or nothing: if the first GI home is marked for migration, every HAS target counts as
	 * migrated, otherwise none do.
	 */
	private int getMigratedHasTargets(HowToPatchGIRACWrapper htpGiRacWrapper){
		HowToPatchGIRACWrapper.GIHomeElement giHome =
				htpGiRacWrapper.getGiHomeElements().get(0);

		if(giHome.isPatchMigrate()){
			return giHome.getHasTargets().size();
		}

		return 0;
	}
	/**
	 * Totals the RAC database targets across every RAC home under the first GI home.
	 */
	private int getTotalRacTargets(HowToPatchGIRACWrapper htpGiRacWrapper){

		int ret = 0;

		HowToPatchGIRACWrapper.GIHomeElement giHome =
				htpGiRacWrapper.getGiHomeElements().get(0);

		for(HowToPatchGIRACWrapper.RACHomeElement racHome : giHome.getRacHomes()){
			ret += racHome.getRacDBTargets().size();
		}

		return ret;
	}
	/**
	 * Counts only the RAC databases flagged for migration, across the RAC homes of the first GI
	 * home.
	 */
	private int getMigratedRacTargets(HowToPatchGIRACWrapper htpGiRacWrapper){
		int ret = 0;

		HowToPatchGIRACWrapper.GIHomeElement giHome =
				htpGiRacWrapper.getGiHomeElements().get(0);

		for(HowToPatchGIRACWrapper.RACHomeElement racHome : giHome.getRacHomes()){
			for(HowToPatchGIRACWrapper.RACDatabase racDb : racHome.getRacDBTargets()){
				if(racDb.isPatchMigrate()){
					ret += 1;
				}
			}
		}
		return ret;
	}

	/**
	 * Scans the raw "TargetCredentialsMode" value, rendered or not, for the three WebLogic
	 * target-type names. A match counts only when indexOf returns a position greater than zero.
	 */
	private boolean isWeblogicPlan(DeploymentOption options) {

		List<Option> customOpts = options.getCustomOptions();

		for(Option opt : customOpts){
			if (opt.getName().equals("TargetCredentialsMode")) {
				String val = opt.getValue();
				if(val.indexOf("weblogic_domain")>0 || val.indexOf("weblogic_cluster")>0 ||
						val.indexOf("weblogic_j2eeserver")>0) {
					return true;
				}

			}
		}

		return false;
	}
}
