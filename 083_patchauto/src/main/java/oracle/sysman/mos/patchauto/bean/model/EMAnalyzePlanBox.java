/*
 * Backs the analysis status box of a patch-plan wizard step. It supplies the box's status header,
 * text, style, last-validated label, poll interval and button states, and it handles the analyze,
 * restore and switch-back actions. Plan status is read from the repository and cached in the page
 * flow scope under "planStatus", and the computed texts are cached under "PlanAnalysisStatus". The
 * actions and each poll remove these entries so that the next getter rebuilds them, and most
 * getters go through getPlanStatus, so one cached value drives visibility, polling and text. The
 * constructor locates the wizard step and computes permission, execution-link access and the
 * restore button once.
 */
package oracle.sysman.mos.patchauto.bean.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.RichPoll;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.fragment.RichDynamicDeclarativeComponent;
import oracle.adf.view.rich.component.rich.layout.RichShowDetail;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.fwk.view.error.ExceptionHelper;
import oracle.mos.fwk.view.util.DateUtil;
import oracle.mos.fwk.view.util.JSFUtils;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchRequestStatus;
import oracle.mos.patch.model.entities.enums.PlanAction;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.PlanAnalysisResult;
import oracle.mos.patch.model.entities.plans.PlanDetails;
import oracle.mos.patch.model.services.PlanService;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.mos.view.patch.util.PatchClickstreamData;
import oracle.mos.view.patch.util.PatchUtils;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.entities.DeploymentInfo;
import oracle.sysman.mos.patchauto.model.entities.EMPlanWizardButton;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.component.UIXComponent;
import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.PollEvent;
import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

/*******************************************************************************
 Description : EMAnalyzePlanBox class supports analyze functionality
 for a final plan in the workflow
 ********************************************************************************/

public class EMAnalyzePlanBox
{
	/**
	 * Wizard step hosting this box, read from the "step" attribute of the declarative component in
	 * the constructor; the plan, the wizard, its steps and the plan id are all reached through it.
	 */
	private Step                   wizardStep;
	/**
	 * When true, getAnalyzeShortDesc returns the no-patches tooltip instead of the plan-type
	 * label.
	 */
	private boolean                analyzeDisabled;
	/**
	 * Binding of the show-detail box; onAnalyze, onShowDetailDisclose and pollAction add it as a
	 * partial target so it repaints after the caches change.
	 */
	private RichShowDetail         analyzeBoxControl;
	private RichPoll               pollControl;
        /**
         * Handler used for the permission check, restore, execution URL lookup and target analysis
         * estimates; the constructor creates it when it is null.
         */
        EmPlanHandler      	   emPlanHandler  = null;
        /**
         * Popup bindings that closeSwitchBackPopup and closeRestorePopup hide when they are set.
         */
        private RichPopup              switchBackPopup;
        private RichPopup              restorePopup;
    
	private static final           Logger LOGGER = Logger.getLogger(EMAnalyzePlanBox.class);
        /**
         * Latest execution instance URL with "/em" removed, refreshed by getExecutionURLFromPCF in
         * the constructor and on each poll; getExecutionURL compares it with the session copy
         * stored when an action starts.
         */
        String                         executionURL = null;
	/**
	 * Style names carried in AnalysisStatusDetails and matched by getStatusStyle to choose the
	 * border and background.
	 */
	private final String           STATUS_WARNING = "Warning";
	private final String           STATUS_ERROR   = "Error";
	private final String           STATUS_SUCCESS = "Success";

        /**
         * Plan deployer last read from the wizard's deployable plan details by
         * isAnalyzeButtonRendered or isScheduledAlready; the other methods that need a deployer
         * use a local one, which shadows this field.
         */
        private PlanDeployer          pd = null;
	/**
     * Flag to identify whether the user has
     * permission to perform the operation
     */
    private boolean isUserNotPermitted = false;

	/**
     * Default disclosure state of the "Analysis Box" when none is stored in the session.
     */
    private static final boolean   ANALYSIS_BOX_DISCLOSED = true;
    /**
     * Recomputed from the deployer state on every isScheduledAlready call, so a value given to
     * setScheduledAlready lasts only until the next read.
     */
    private boolean scheduledAlready = false;

	/**
	 * Highlight class that getStyleClass applies only while the Analyze button is enabled.
	 */
	private final String           ANALYZE_BUTTON_STYLE_CLASS = "hilite_button";
    /**
     * Selectors for calculateStartDate when no execution instance exists: 0 reads the
     * "scheduleBean" page flow bean, and 1 reads the locked and analyze schedule beans.
     */
    private static final int   scheduleBean = 0;
    private static final int   notScheduleBean = 1;
	/**
	 * Set once in the constructor from PCHelper.canViewExecutionInstance, inverted so that true
	 * disables the link; isExecutionURLDisabled returns it unchanged.
	 */
	private boolean executionURLDisabled = false;
    /**
     * isRestoreEnabled recomputes this flag on every read. isRestoreRendered leaves its flag
     * untouched for statuses outside its list, so only in that case does a value from the setter
     * show through.
     */
    private boolean restoreEnabled = false;
    private boolean restoreRendered = false;
    /**
     * Restore button looked up once in the constructor; its enabled and visible states drive
     * isRestoreEnabled and isRestoreRendered, and a null button turns both off.
     */
    private EMPlanWizardButton          restoreButton;
    
	/**
	 * Builds the bean state from the current request: it finds the wizard step, fetches the
	 * execution URL, checks the analyze permission, checks whether the execution instance may be
	 * viewed, and finds the restore button. All of this runs in one try block, so any exception is
	 * logged and the fields set before it keep their values. The repository connection is closed
	 * in the finally block.
	 */
	public EMAnalyzePlanBox()
	{
                Connection conn = null;
		try
		{
                        if (emPlanHandler == null) {
                          emPlanHandler = new EmPlanHandler();
                        }

			// The EL expression resolves the declarative component hosting this box. When that
			// component is absent, wizardStep stays null and getPlanDetails returns null from then
			// on.
			RichDynamicDeclarativeComponent analyzeComponent =
				(RichDynamicDeclarativeComponent) PatchUtils.evaluateExpression("#{mos_mos_model_emAnalyzePlanBox}",
				                                                                RichDynamicDeclarativeComponent.class);
			if (analyzeComponent != null)
			{
				this.wizardStep = (Step) analyzeComponent.getAttributes().get("step");
			}
                        // Fetching the URL here also stores it in the session under
                        // "latestExecutionURL".
                        this.executionURL = this.getExecutionURLFromPCF();

                        //checks for user permission when plan status is 'CLEAN', or 'NEVER', AnalysisFailed.
                        //In other states, button is disabled. Hence no need to check for user permission
                        PlanDetails planDetails = getPlanDetails();
                        // isAnalysisFailed covers ERRORS and UNRESOVLED_ISSUES and reads through
                        // getPlanStatus, which may query the repository and cache the status for
                        // the rest of the request.
                        if (planDetails != null && (PlanStatus.CLEAN == planDetails.getPlanStatus()
                            || PlanStatus.NEVER == planDetails.getPlanStatus()
                            || isAnalysisFailed())) {
                          String planguid = planDetails.getPlanId();
                          String privStatus = emPlanHandler.canPerformAction(PlanAction.ANALYZE_PLAN,planguid);
                          // canPerformAction returns a non-null string when the action is refused.
                          // Any such value marks the user as not permitted, which disables the
                          // button and switches its tooltip to the no-credentials message.
                          if (privStatus != null) {
                            isUserNotPermitted = Boolean.TRUE;
                          }
                        }

                        if (planDetails != null) {

                          conn = ConnectionUtils.getRepositoryConnection();
                          // Needs an open repository connection, which is opened only when a plan
                          // exists.
                          this.executionURLDisabled = !PCHelper.canViewExecutionInstance(conn, planDetails.getPlanId());
                        }
                        // Loads only the deployment-info subset of the deployable plan details,
                        // without forcing a reload.
                        DeploymentInfo deplInfo = ADFUtil.getDeployablePlanDetails(emPlanHandler, wizardStep.getPlanWizard(), DeployablePlanSubsetType.DEPLOYMENT_INFO, false).getDeploymentInfo();
                        // The map key is itself a bundle message, "RESTORE_ID", so the button
                        // found depends on that resource entry.
                        restoreButton = deplInfo.getIdButtonMap().get(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"RESTORE_ID",null));
		}
		catch (Exception e)
		{
			LOGGER.severe("EMAnalyzePlanBox.initialize failed", e);
		}
                finally 
                {
                    JDBCUtil.close(conn);
                }
	}

	/**
	 * @return the statustext
	 */
	public String getStatusText()
	{
		// The status getters read the cached AnalysisStatusDetails. The first call in a request
		// may compute and cache it, and later calls reuse it until the cache entry is removed.
		return this.getAnalysisStatusDetails().getStatustext();
	}
        
    public String getStatusHeader(){
        return this.getAnalysisStatusDetails().getStatusHeader();
    }

	/**
	 * To retrieve the current AnalysisStatusDetails
	 * @return the AnalysisStatusDetails
	 */
	private AnalysisStatusDetails getAnalysisStatusDetails()
	{
		// Returns the details cached under "PlanAnalysisStatus". It computes and caches new
		// details when the entry is absent, is of another type (the ClassCastException is
		// swallowed), or has null or empty text. Because entries with empty text are never reused,
		// a plan without status text is recomputed on every call. Removing the key, as the actions
		// and pollAction do, forces a rebuild on the next read.
		AnalysisStatusDetails analysis = null;

		try
		{
			analysis = (AnalysisStatusDetails) AdfFacesContext.getCurrentInstance()
			                                                  .getPageFlowScope()
			                                                  .get("PlanAnalysisStatus");
		}
		catch (ClassCastException e)
		{
		}

		if ((analysis == null) || (analysis.getStatustext() == null) ||
		    ("".equalsIgnoreCase(analysis.getStatustext())))
		{
			analysis = computePlanStatusDetails();
			AdfFacesContext.getCurrentInstance().getPageFlowScope().put("PlanAnalysisStatus",
			                                                            analysis);
		}

		return analysis;
	}

	/**
     * To check if there is any unanswered question
     * @return the status
     */
	private boolean checkForUnansweredQuestions(){
        
        // Returns true after showing an error dialog when the page flow flag "isUnansweredPresent"
        // is true; onAnalyze then stops before analysis starts. Before reading the flag, it blocks
        // on each deployment options step's pending unanswered-question work items, with 150000
        // passed as the timeout. An interrupt is only logged, and the check goes on.
        for (Step step : wizardStep.getPlanWizard().getSteps())
        {
            if (step.getStepId() == DeploymentOptionsStep.DEPLOYMENT_STEP){
                try {
                    ADFUtil.getWorkManager()
                    .waitForAll(((DeploymentOptionsStep) step).getLsUnansweredWorkItem(), 150000L);
                }
                
                catch (InterruptedException e) {
                    LOGGER.severe("EMAnalyzePlanBox.checkForUnansweredQuestions failed", e);
                
                }
            }
        }
        Map<String, Object> scope= ADFContext.getCurrent().getPageFlowScope();
        Boolean isUnansweredPresent = (Boolean) scope.get("isUnansweredPresent");
        // A missing flag is written back as FALSE, so later readers such as isAnalyzeDisabled find
        // an explicit value.
        if (isUnansweredPresent == null){
          isUnansweredPresent = Boolean.FALSE;
          scope.put("isUnansweredPresent",Boolean.FALSE);
          }
        if ((isUnansweredPresent == null) || (Boolean.TRUE.equals (isUnansweredPresent)))
        {
            // The same bundle message serves as both summary and detail and is shown inside the
            // "emT:inlineMsgParentLayout" region.
            String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "PERFORM_ANALYSIS_UNANSWERED_EXCEPTION", null);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");
            isUnansweredPresent = Boolean.TRUE;
                             
        }
        return isUnansweredPresent;
    }

	/**
	 * To Perform the Analyze action on the current plan
	 * 
	 */
	public String onAnalyze()
	{
		// Starts analysis of the current plan and returns null; navigation is done directly on the
		// wizard. A missing plan or an unanswered question returns early from inside the try
		// block, so no clickstream entry is logged for those cases. A PatchBusinessException is
		// passed to ExceptionHelper with the generic backend message, and other exceptions leave
		// the method.
		PlanService         planService = new PlanService();
		PlanDetails         planDetails = getPlanDetails();
		PlanAnalysisResult  analysisResult;

		try
		{
			if (planDetails == null)
			{
				return null;
			}
            
            //Check for unanswered questions before performing analysis
            if (checkForUnansweredQuestions()) return null;
            
            PCHelper.setServletContext(ADFUtil.getServletContext());
			analysisResult = planService.performAnalysis(planDetails.getPlanId());
             DeployablePlanDetails deployablePlanDetails =
            ADFUtil.getDeployablePlanDetails(emPlanHandler, wizardStep.getPlanWizard());
        // Drops the deployment info held by the deployable plan details, since the plan's status
        // is about to change.
        deployablePlanDetails.setDeploymentInfo(null);
            if (analysisResult != null)
            {
                // getExecutionURL later compares the field with this stored URL; while they match,
                // the link is offered only if the latest execution counts as a job execution.
                FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("currentExecutionURL",executionURL);
				// getEstimates adds this estimate to the handler's target estimate for the
				// in-progress text.
				AdfFacesContext.getCurrentInstance().getPageFlowScope().put("AnalysisEstimate",
				                                                            analysisResult.getEstimatedTime());
				// Caching IN_PROGRESS makes every status getter treat analysis as running without
				// a repository read. getPollInterval then returns "20000" and the indicator shows
				// until a poll clears the cache.
				AdfFacesContext.getCurrentInstance().getPageFlowScope().put("planStatus",
				                                                            PlanStatus.IN_PROGRESS);
				// Removing the cached details makes the next status getter build them through
				// computeInProgressPlanStatusDetails.
				AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("PlanAnalysisStatus");
				AdfFacesContext.getCurrentInstance().addPartialTarget(this.analyzeBoxControl);
                                if (wizardStep != null)
                                {
                                    if (wizardStep.getPlanDetails() != null)
                                    {
                                        //Clear this information as we need to refresh the values
                                        wizardStep.getPlanDetails().setConflictFreeList(null);
                                        wizardStep.getPlanDetails().setPatchesToDownload(null);
                                        wizardStep.getPlanDetails().setMediaToDownload(null);
                                        wizardStep.getPlanDetails().setPlansToExport(null);
                                        // Mirrors the cached page flow status on the step's own
                                        // plan object before the step is refreshed.
                                        wizardStep.getPlanDetails().setPlanStatus(PlanStatus.IN_PROGRESS);

                                        // A refresh failure shows an error dialog naming the plan
                                        // but does not stop the navigation below.
                                        try
                                        {
                                            //Refresh the wizard step and its model
                                            wizardStep.refreshStep(false);
                                        }
                                        catch (Exception e)
                                        {
                                            LOGGER.severe("Error in performAnalysis", e);
                                            String[] msgArgs =
                                            { wizardStep.getPlanDetails().getName() };
                                            String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.performanalyze.error",msgArgs);
                                            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg , msgCtrmsg , true, "emT:inlineMsgParentLayout");
                                        }
                                    }
                                }
			}
            // Runs for any non-null plan, even when performAnalysis returned null, and moves the
            // wizard to its validation step.
            wizardStep.navigateToStep(wizardStep.getPlanWizard().getValidationStepIndex());
		}
		catch (PatchBusinessException e)
		{
			ExceptionHelper.handleException(e, JSFUtils.getStringFromBundle(oracle.mos.fwk.view.resource.RbName.EPMAIN_BUNDLE,
			                                                                "epmain.backenderror.generic.msg"));
		}

		// Records the click with the plan id on every path that reaches this line, including after
		// a handled PatchBusinessException.
		PatchClickstreamData.logClickstream(this.wizardStep.getPageName(), "CLICK",
		                                    this.wizardStep.getRegionName(), "Analyze",
		                                    new String[]
		{ "Plan id: " + planDetails.getPlanId() });
		return null;
	}
	/**
	 * To Perform the Restore action 
	 * 
	 */
	public String onRestore(ActionEvent event)
	{
		// Asks the handler to restore the plan, then rebuilds the review step buttons and the
		// finish button and drops both status caches, so the next read comes from the repository.
		// A restore failure is logged and shown in a dialog naming the plan, and the refresh below
		// still runs.
		PlanService         planService = new PlanService();
		PlanDetails         planDetails = getPlanDetails();
		PlanAnalysisResult  analysisResult;

		try
		{
            PCHelper.setServletContext(ADFUtil.getServletContext());
            emPlanHandler.performRestore(planDetails.getPlanId(),null);
            DeployablePlanDetails deployablePlanDetails =
            ADFUtil.getDeployablePlanDetails(emPlanHandler, this.wizardStep.getPlanWizard());
		deployablePlanDetails.setDeploymentInfo(null);
            }
		catch (Exception e)
		{			
            LOGGER.severe("Error in performRestore", e);
            String[] msgArgs =
            { this.wizardStep.getPlanDetails().getName()};
            String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                             "empatch.plans.performrestore.error",msgArgs);
            
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg , msgCtrmsg , true, "emT:inlineMsgParentLayout");
				}
		// On the review step, the step is an EMReviewStep whose bean bundle holds the buttons bean
		// under "emPlanWizardBean"; populateButtonData(false) rebuilds the buttons for the new
		// status.
		if(this.wizardStep.getStepId() == Step.REVIEW_STEP){
			final EMPlanWizardButtonsBean buttonsBean =
				(EMPlanWizardButtonsBean) ((EMReviewStep) this.wizardStep).getBeanBundle()
				                                                          .get("emPlanWizardBean");
			buttonsBean.populateButtonData(false);
				}
		this.wizardStep.getPlanWizard().refreshFinishButton();
			// Removed after the refresh, so the next getter reads the status from the repository
			// and recomputes the texts.
			AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("PlanAnalysisStatus");
			AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("planStatus");
		return null;
		}

	/**
	 * To Perform the Switch Back action
	 * 
	 */
	public String onSwitchBack(ActionEvent event)
	{
		// Hands the switch back to the "lockedPlanBean" page flow bean when it is present, storing
		// the execution URL in the session first, as onAnalyze does. Afterwards, whether or not
		// that failed, the review buttons, the locked plan bean's buttons and view, and the finish
		// button are rebuilt, and both status caches are dropped.
		PlanService         planService = new PlanService();
		PlanDetails         planDetails = getPlanDetails();
		PlanAnalysisResult  analysisResult;

		try
		{
            LockedPlanModel lockedPlanBean = (LockedPlanModel) AdfFacesContext.getCurrentInstance()
                                                    .getPageFlowScope().get("lockedPlanBean");
            if (lockedPlanBean != null)
            {
                FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("currentExecutionURL",executionURL);
                PCHelper.setServletContext(ADFUtil.getServletContext());
                lockedPlanBean.performSwitchBack(event);
            }
            DeployablePlanDetails deployablePlanDetails =
            ADFUtil.getDeployablePlanDetails(emPlanHandler, this.wizardStep.getPlanWizard());
		deployablePlanDetails.setDeploymentInfo(null);
            }
		catch (Exception e)
		{
            LOGGER.severe("Error in performSwitchBack", e);
            String[] msgArgs =
            { this.wizardStep.getPlanDetails().getName()};
            String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                             "empatch.plans.performswitchback.error",msgArgs);
            
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg , msgCtrmsg , true, "emT:inlineMsgParentLayout");
				}
		if(this.wizardStep.getStepId() == Step.REVIEW_STEP){
			final EMPlanWizardButtonsBean buttonsBean =
				(EMPlanWizardButtonsBean) ((EMReviewStep) this.wizardStep).getBeanBundle()
				                                                          .get("emPlanWizardBean");
			buttonsBean.populateButtonData(false);
				}
		// Looked up again here because the earlier variable is scoped to the try block.
		LockedPlanModel lockedPlanBean = (LockedPlanModel) AdfFacesContext.getCurrentInstance()
		                                        .getPageFlowScope().get("lockedPlanBean");
		if(lockedPlanBean != null){
			lockedPlanBean.populateButtonData();
			lockedPlanBean.refresh();
		}
		this.wizardStep.getPlanWizard().refreshFinishButton();
			AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("PlanAnalysisStatus");
			AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("planStatus");
		return null;
		}
    	
	/**
     * Returns the style for the text in the status box based on the plan status
     * @return
     */
	public String getStatusStyle()
	{
		// Builds an inline CSS string: a rounded base with a 5px margin, then a border and
		// background for each of the three known style names, plus centered text while the box is
		// disclosed. For example, "Warning" with the box disclosed gives the base, the warning
		// border and background, and "text-align: center;". An unknown or null style keeps only
		// the base.
		String statusStyle = getAnalysisStatusDetails().getStatusStyle();
		String style =
			"margin: 5px; -moz-border-radius: 10px; border-radius: 10px; -o-border-radius: 10px; -ms-border-radius: 10px;";

		if (STATUS_SUCCESS.equals(statusStyle))
		{
			style += "border: 2px solid #66CC00; background-color: #D9F3E6;";
		}
		else if (STATUS_WARNING.equals(statusStyle))
		{
			style += "border: 2px solid #FFCC00; background-color: #FFFFF8;";
		}
		else if (STATUS_ERROR.equals(statusStyle))
		{
			style += "border: 2px solid #CC3300; background-color: #F8F8FF;";
		}

        if(isShowDetailDisclosed())
        {
            style += "text-align: center;";
        }

		return style;
	}

	/**
	 * For the Plan in its current status, returns the message / lable for the Analyze button when it is disabled
	 * @return the label
	 */
	public String getAnalyzeShortDesc()
	{
          
          // Picks the Analyze button tooltip in priority order. The unanswered-questions
          // description comes first when the flag is set and the button is disabled, then the
          // no-credentials message, then the no-patches tip when analyzeDisabled is set. Last
          // comes a label chosen by plan type; for example, a permitted user on a PATCH plan with
          // no unanswered flag gets "validate_button_patch".
          Map<String, Object> scope= ADFContext.getCurrent().getPageFlowScope();
          Boolean isUnansweredPresent = (Boolean) scope.get("isUnansweredPresent");
          if (null == isUnansweredPresent){
              isUnansweredPresent = Boolean.FALSE;
          }
          String unansweredMessage ;
		PlanDetails        planDetails   = getPlanDetails();
		String             planStatus = planDetails.getPlanStatus().toString();
        if (isUnansweredPresent){
            unansweredMessage = getUnansweredPresentDescription();
            if (isUnansweredPresent && isAnalyzeDisabled())
            {
               return unansweredMessage;
          }
          }
          if( isUserNotPermitted){

            // The action name from the bundle fills the single placeholder of the no-credentials
            // message.
            String [] msgargs ={ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.action.analyzeplan", null)};
            return ResourceBundleUtil.getMessage (RbName.EMPATCH_BUNDLE, "empatch.plans.performaction.nocrederr", msgargs);
       }

		if (this.analyzeDisabled)
		{
			return PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.validate_button_dis_no_patches_tip",
			                                new Object[]
				{ });
		}
     
		return planDetails == null ? null
		                           : PlanType.PATCH == planDetails.getPlanType() ? PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.validate_button_patch",
		                                                                                                    new Object[]
		                                                                                                    { })
		                                                                         : PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.validate_button_upgrade",
		                                                                                                    new Object[]
		                                                                                                    { });
	}

    /**
     *
     * @return
     */
    public String getAnalyzeLabel()
    {
        // Uses the "validate_plan" label for a plan whose own status is NEVER and
        // "revalidate_plan" for any other status. The status is read from the plan object, not
        // from the cached page flow status.
        PlanDetails planDetails = getPlanDetails();

        return planDetails == null ? null
                                   : PlanStatus.NEVER == planDetails.getPlanStatus() ? PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.validate_plan",
                                                                                                                new Object[]
                                                                                                                { })
                                                                                     : PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.revalidate_plan",
                                                                                                                new Object[]
                                                                                                                { });
    }

	/**
	 * @return the analyzeDisabled
	 */
	public boolean isAnalyzeDisabled()
	{
          // The button is disabled when the constructor found the user not permitted, or when the
          // page flow flag "isUnansweredPresent" is true; plan status plays no part. A missing
          // flag counts as false and, unlike in checkForUnansweredQuestions, is not written back.
          if(isUserNotPermitted) {

            return  isUserNotPermitted;
        }
    
          Map<String, Object> scope= ADFContext.getCurrent().getPageFlowScope();
          Boolean isUnansweredPresent = (Boolean) scope.get("isUnansweredPresent");
          if (isUnansweredPresent == null){
            isUnansweredPresent = Boolean.FALSE;
          }
          return isUnansweredPresent;
		}

	/**
     * To pick the style class for the analyze button
     * @return
     */
	public String getStyleClass()
	{
		// Returns the highlight class for an enabled button and an empty string otherwise, for
		// example "" while unanswered questions remain.
		String styleClass = "";

		if (!isAnalyzeDisabled())
		{
			styleClass = this.ANALYZE_BUTTON_STYLE_CLASS;
		}

		return styleClass;
	}

	/**
     * To determine if Analysis operation is in progress
     * @return
     */
	public boolean isAnalysisInProgress()
	{
		// Each status predicate below compares one value from getPlanStatus, so within a request
		// they share the cached "planStatus" entry and only the first read may query the
		// repository.
		if (PlanStatus.IN_PROGRESS == this.getPlanStatus())
		{
			return true;
		}

		return false;
	}

	/**
	 * To determine if Analysis operation is scheduled
	 * @return
	 */
	public boolean isAnalysisScheduled()
	{
		if (PlanStatus.ANALYZE_SCHEDULED == this.getPlanStatus())
		{
			return true;
		}

		return false;
	}

    /**
 * To determine if prepare operation is running
 * @return
 */
    public boolean isPrepareInProgress()
    {               
        if (PlanStatus.PRE_DEPLOY_INPROGESS == this.getPlanStatus()){

                return true;
            }
            return false;
        }
    
    public boolean isDeploymentInProgress() {

        if (PlanStatus.DEPLOY_INPROGESS == this.getPlanStatus()) {

            return true;
        }
        return false;
    }
    
    public boolean isSwitchBackInProgress() {

        if (PlanStatus.SWITCH_BACK_INPROGESS 
            == this.getPlanStatus()) {

            return true;
        }
        return false;
    }

	 /**
     * To determine if Analysis operation is failed
     * @return
     */
	public boolean isAnalysisFailed()
	{
	if ((PlanStatus.ERRORS == this.getPlanStatus()) ||  (PlanStatus.UNRESOVLED_ISSUES == this.getPlanStatus()))
			
			{

			return true;
			}
			return false;
			}

    public boolean isPredeployScheduled() {

        if (PlanStatus.PRE_DEPLOY_SCHEDULED == this.getPlanStatus())
            {

            return true;
            }
        return false;
        }
    
    public boolean isDeployScheduled() {

        if (PlanStatus.DEPLOY_SCHEDULED == this.getPlanStatus()) {

            return true;
        }
        return false;

    }
    
    public boolean isSwitchbackScheduled() {

        if (PlanStatus.SWITCH_BACK_SCHEDULED == this.getPlanStatus()) {

            return true;
            }
        return false;
        }

    public boolean isRestoreInProgress() {
        if (PlanStatus.RESTORE_INPROGRESS== this.getPlanStatus()) 
        {
            return true;
        }
        return false;
    }

    /**
     * True for the nine running or scheduled states checked here; getPollInterval tests the same
     * set, and isAnalyzeButtonRendered hides the button for all of them.
     */
    public boolean isActionInProgress(){
        boolean status =
            isAnalysisScheduled() || isAnalysisInProgress() ||isPrepareInProgress() ||
            isDeploymentInProgress() || isSwitchBackInProgress() || isPredeployScheduled()
            || isDeployScheduled() || isSwitchbackScheduled() || isRestoreInProgress();       
        return status;
    }
    
	/**
     * Returns the poll interval if an operation is in progress on the plan.
     * A negative value indicates no polling, interval in ms otherwise.
     *
     * @return the poll interval
     */
    public String getPollInterval()
    {
            // Scheduled pre-deploy, deploy and switch-back states poll more often than running
            // actions. For example, DEPLOY_SCHEDULED returns "10000", IN_PROGRESS returns "20000"
            // and CLEAN returns "-100". The value is returned as a string.
            boolean status =
            isAnalysisScheduled() || isAnalysisInProgress() ||isPrepareInProgress() ||
            isDeploymentInProgress() || isSwitchBackInProgress() || isPredeployScheduled()
            || isDeployScheduled() || isSwitchbackScheduled() || isRestoreInProgress();
             if(status){
                
                if ( isPredeployScheduled() || isDeployScheduled() ||  isSwitchbackScheduled())
                    {
                                return "10000";     //polling interval of 10 secs
                        }
                return "20000";     //polling interval of 20 secs
            }
            return "-100";      //no polling
        }

    /**
     * Returns whether the progress indicator should be displayed
     * @return
     */
    public boolean isRenderIndicator()
    {
            // Unlike isActionInProgress, this leaves out the pre-deploy, deploy and switch-back
            // scheduled states, so those states poll without showing the progress indicator.
            return isAnalysisScheduled() || isAnalysisInProgress() ||isPrepareInProgress() ||
            isDeploymentInProgress() || isSwitchBackInProgress() || isRestoreInProgress();            
            
    }

	/**
	 * Besides deciding visibility, this getter has side effects on the review step. When the
	 * deployer's previous status is CLEAN, it drops both status caches, and if the plan now needs
	 * validation it also rebuilds the buttons, the step and the wizard buttons. Failures there are
	 * logged and the visibility check still runs. The button is hidden while any action runs or is
	 * scheduled and after any deploy, pre-deploy, switch-back or restore outcome.
	 */
	public boolean isAnalyzeButtonRendered() {
                  
          String planDeployStatus = "";
          String prevPlanStatus = ""; 
          try{
            for (Step  step : wizardStep.getPlanWizard().getSteps())
            {
                    if (step.getStepId() == Step.REVIEW_STEP)
                    {
                           final EMPlanWizardButtonsBean buttonsBean =
                                    (EMPlanWizardButtonsBean) ((EMReviewStep) step).getBeanBundle().get("emPlanWizardBean");
                                       DeployablePlanDetails deplDetails = 
                                      (DeployablePlanDetails)(DeployablePlanDetails)
                                                                               wizardStep.getPlanWizard().getDeployablePlanDetails();
                                       if (deplDetails != null){
                                       // Stored in the pd field; when the details are null, pd
                                       // keeps the deployer from an earlier call.
                                       pd = deplDetails.getPlanDeployer();
                                       }
                                    if (pd != null){
              	      planDeployStatus = pd.getCurrentPlanDeployState().toString();
                      prevPlanStatus = pd.getPreviousPlanStatus();
                      }
              // Compared as strings because the deployer reports its previous status as text; the
              // empty string left when there is no deployer never matches.
              if( DeployablePlanStatus.CLEAN.getString().equals(prevPlanStatus))
             {              
                                    
              if (PlanStatus.NEEDS_VALIDATION == this.getPlanStatus())
                 {
                     buttonsBean.populateButtonData(false);
                      wizardStep.refreshStep(true);
                     wizardStep.getPlanWizard().refreshWizardButtons();  
                      this.wizardStep.getPlanWizard().refreshFinishButton();                                      
                  }
              // The caches are removed after the refresh so the status checks below read a fresh
              // status.
              AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("PlanAnalysisStatus");
              AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("planStatus");
              }
            }
                                    
         }
       }
        catch (Exception e) {
          LOGGER.severe("EMAnalyzePlanBox.isAnalyzeButtonRendered failed", e);
              }
		if (   isActionInProgress() ||(PlanStatus.PRE_DEPLOY_SUCCESS == this.getPlanStatus())||
			(PlanStatus.DEPLOY_SUCCESS == this.getPlanStatus())||	(PlanStatus.SWITCH_BACK_SUCCESS 
				== this.getPlanStatus()) ||	(PlanStatus.DEPLOY_FAILED == this.getPlanStatus())||
			(PlanStatus.SWITCH_BACK_FAILED == this.getPlanStatus()) || (PlanStatus.SWITCH_BACK_ERRORS == this.getPlanStatus())||
            (PlanStatus.PRE_DEPLOY_FAILED == this.getPlanStatus())|| (PlanStatus.PRE_DEPLOY_SCHEDULED == this.getPlanStatus())||
			(PlanStatus.DEPLOY_SCHEDULED == this.getPlanStatus())||
	      (PlanStatus.SWITCH_BACK_SCHEDULED == this.getPlanStatus()) || (PlanStatus.RESTORE_FAILED == this.getPlanStatus()) ||
                (PlanStatus.RESTORE_SUCCESS == this.getPlanStatus()) || (PlanStatus.RESTORE_SCHEDULED == this.getPlanStatus()) || (PlanStatus.RESTORE_ERRORS == this.getPlanStatus())){

				return false;
			}
			return true;        
}
    
    
	/**
     * To set the labels, text that is to be displayed as X seconds ago.. in the text area of the status box
     * @return
     */
	public String getLastValidated()
	{
		// A running operation takes priority over the validation date, checked in this order:
		// analysis, deploy, switch back, pre-deploy, restore. Without a plan or a conflict check
		// date, the "plan never run" message is returned.
		if (isAnalysisScheduled() || isAnalysisInProgress())
		{
			return PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.analysis_in_progress",
			                                new Object[]
				{ });
		}
        
        if ( this.isDeploymentInProgress())
        {
            return ResourceBundleUtil.getMessage( RbName.EMPATCH_BUNDLE,
                                                  "empatch.plans.wizard.analyze_box.deploy_in_progress",
                                                  null );
        }
        
        if ( this.isSwitchBackInProgress())
        {
            String revertName= getRevertActionName();
            return ResourceBundleUtil.getMessage( RbName.EMPATCH_BUNDLE,
                                                  "empatch.plans.wizard.analyze_box.switchback_in_progress",
                                                  new String[] {revertName} );
        }
        
        if ( this.isPrepareInProgress())
        {
            return ResourceBundleUtil.getMessage( RbName.EMPATCH_BUNDLE,
                                                  "empatch.plans.wizard.analyze_box.pre_deploy_in_progress",
                                                  null );
        }
        if ( this.isRestoreInProgress())
        {
            return ResourceBundleUtil.getMessage( RbName.EMPATCH_BUNDLE,
                                                  "empatch.plans.wizard.analyze_box.restore_in_progress",
                                                  null );
        }
        

		PlanDetails       planDetails  = getPlanDetails();
		String validationDate=null;
		if(null == planDetails){
			return PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.plan_never_run",
							                    new Object[]
								{ });
				}
		Date lastValidated = planDetails.getConflictCheckDate();
		if(lastValidated == null){
			return PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.plan_never_run",
							                    new Object[]
								{ });
				}
			Date now = new Date();
			long diffInMills = now.getTime() - lastValidated.getTime();
			// 86400000 ms is 24 hours. The "today" label is shown only for a validation on the
			// current calendar day; an earlier day is passed to
			// DateUtil.toRelativeFormat.
			DateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
			// For example, a plan validated at 09:00 and read at 17:00 on the same day gets the
			// today label. One validated at 23:00 and read at 01:00 the next day is only 2 hours
			// old, but the day strings differ, so the relative format is used. Both day strings
			// use the default time zone.
			if (diffInMills < 86400000L && dayFormat.format(now).equals(dayFormat.format(lastValidated))) {
				validationDate =
						PatchUtils.getNlsMessage("patch.common.label.today", new Object[] { });
                
                } else {
				validationDate = DateUtil.toRelativeFormat(lastValidated);
            }
    
			return PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.plan_last_validated",
			                                new Object[]
				{ validationDate });
	}


	/**
     * Handler method for disclose of "Status box"
     * @param event
     */
	public void onShowDetailDisclose(DisclosureEvent event)
	{
		Boolean analysisDisclosed =
			(Boolean) FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get("analysisDisclosed");

		// A null entry takes the default ANALYSIS_BOX_DISCLOSED, matching
		// isShowDetailDisclosed, so the first toggle flips that default.
		if (Boolean.FALSE.equals(analysisDisclosed == null ? ANALYSIS_BOX_DISCLOSED : analysisDisclosed))
		{
			FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("analysisDisclosed",
			                                                                           Boolean.TRUE);
		}
		else
		{
			FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("analysisDisclosed",
			                                                                           Boolean.FALSE);
		}

		// Repaints the box so that the centering in getStatusStyle follows the new disclosure
		// state.
		AdfFacesContext.getCurrentInstance().addPartialTarget(this.analyzeBoxControl);
	}

	/**
     * Whether the "Status box" is disclosed
     * @return
     */
	public boolean isShowDetailDisclosed()
	{
		// The state lives in the session map, so it holds for the whole user session, not just
		// this page flow; with nothing stored, the box starts disclosed.
		Boolean analysisDisclosed =
			(Boolean) FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get("analysisDisclosed");

		if (analysisDisclosed == null)
		{
			return ANALYSIS_BOX_DISCLOSED;
		}
		else
		{
			return analysisDisclosed;
		}
	}

	/**
	 * @param analyzeBoxControl the analyzeBoxControl to set
	 */
	public void setAnalyzeBoxControl(RichShowDetail analyzeBoxControl)
	{
		this.analyzeBoxControl = analyzeBoxControl;
	}

	/**
	 * @return the analyzeBoxControl
	 */
	public RichShowDetail getAnalyzeBoxControl()
	{
		return analyzeBoxControl;
	}

    public void pollAction(PollEvent pe) {
		// Each poll drops both caches so the status is read fresh. Once the plan has left the
		// analysis states, the deployable details are reset and the buttons, locked plan view and
		// step are rebuilt. Exceptions in that refresh are logged, and the box is always
		// repainted.
		AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("PlanAnalysisStatus");
		AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("planStatus");
        PlanStatus planStatus = this.getPlanStatus();
        // Refetched on each poll so the link follows the latest execution instance, and the
        // session copy under "latestExecutionURL" is updated too.
        executionURL = this.getExecutionURLFromPCF();
        if (!(PlanStatus.ANALYZE_SCHEDULED == planStatus || PlanStatus.IN_PROGRESS == planStatus)){
        try{
                        DeployablePlanDetails deployablePlanDetails = ADFUtil.getDeployablePlanDetails(emPlanHandler, wizardStep.getPlanWizard());
		    	    deployablePlanDetails.setDeploymentInfo(null);
                    // Both the deployment info and the wizard's whole deployable plan details are
                    // cleared here.
                    wizardStep.getPlanWizard().setDeployablePlanDetails(null); 

					if(this.wizardStep.getStepId() == Step.REVIEW_STEP){
					final EMPlanWizardButtonsBean buttonsBean =
							(EMPlanWizardButtonsBean) ((EMReviewStep) this.wizardStep).getBeanBundle()
																							  .get("emPlanWizardBean");
                    // The plan status is mapped to the deployable status through its string form,
                    // and the buttons bean receives the new status before it rebuilds its buttons.
                    DeployablePlanStatus deplPlanStatus = DeployablePlanStatus.fromString(planStatus.getString());
                    buttonsBean.setNewPlanStatus(deplPlanStatus);
					buttonsBean.populateButtonData(false);
                    if (PlanStatus.PRE_DEPLOY_SCHEDULED == planStatus || PlanStatus.DEPLOY_SCHEDULED == planStatus
                           ||  PlanStatus.SWITCH_BACK_SCHEDULED == planStatus) {
                               this.wizardStep.getPlanWizard().refreshFinishButton();
                               AnalysisStatusDetails analysis = null;
                               analysis =
                                   computePlanStatusDetails();
                               }
					}
                   LockedPlanModel lockedPlanBean = (LockedPlanModel) AdfFacesContext.getCurrentInstance()
                                                           .getPageFlowScope().get("lockedPlanBean");
                                   if(lockedPlanBean != null){
                                           lockedPlanBean.populateButtonData();
                                           lockedPlanBean.refresh();
                                   }
					this.wizardStep.refreshStep(true);					
					this.wizardStep.getPlanWizard().refreshFinishButton();}
        catch(Exception e) { LOGGER.severe("EMAnalyzePlanBox.pollAction failed", e); }
        }
		AdfFacesContext.getCurrentInstance().addPartialTarget(this.analyzeBoxControl);
	}

	/**
	 * @param pollControl the pollControl to set
	 */
	public void setPollControl(RichPoll pollControl)
	{
		this.pollControl = pollControl;
	}

	/**
	 * @return the pollControl
	 */
	public RichPoll getPollControl()
	{
		return pollControl;
	}

     /**
     * To get the current Plan Status
     * @return the planStatus
     */
    private PlanStatus getPlanStatus()
    {
        // Returns the status cached under "planStatus" or, when it is absent, reads it from the
        // repository, which also caches it. Callers that need a fresh value remove the key first,
        // as the actions and pollAction do.
        PlanStatus planStatus =
            (PlanStatus) AdfFacesContext.getCurrentInstance().getPageFlowScope().get("planStatus");

        if (planStatus == null)
        {
            return this.getPlanStatusFromBackend();
        }
        else
    {

        return planStatus;
    }
}

    /**
     * Reads the plan status from the repository and caches it in the page flow scope
     * @return the plan status
     */
    private PlanStatus getPlanStatusFromBackend()
    {
        // Opens a repository connection for each call and closes it in the finally block. It
        // returns null without a query when there is no plan, and null after reporting through
        // ExceptionHelper when the read fails. Neither null is cached, so the next getPlanStatus
        // call tries again.
        Connection conn = null;

    	 try {
        		
			PlanDetails planDetails = this.getPlanDetails();
			
			if ( planDetails == null)
			{
				return null;
			}
            
            conn = ConnectionUtils.getRepositoryConnection();

            PlanStatus planStatus = PlanUtils.getPlanStatusFromDB(planDetails.getPlanId(), conn);
			AdfFacesContext.getCurrentInstance().getPageFlowScope().put("planStatus", planStatus);
			
			return planStatus;
		}
    	 catch( Exception e ) 
    	 {
				ExceptionHelper.handleException(e, JSFUtils.getStringFromBundle(oracle.mos.fwk.view.resource.RbName.EPMAIN_BUNDLE,
				                                                                "epmain.backenderror.generic.msg"));
			}
            finally 
            {
                JDBCUtil.close(conn);
            }

          return null;
	}

    /**
     * Reads the plan's instance job status with its own connection and returns it trimmed. No
     * plan, a null status or a failure each yield the empty string. Its only caller checks for the
     * action-required state.
     */
    private String getInstanceJobStatusFromRepos()
    {
        Connection conn = null;

        try {

            PlanDetails planDetails = this.getPlanDetails();

            if (planDetails == null)
            {
                return "";
            }

            conn = ConnectionUtils.getRepositoryConnection();

            String instanceStatus = PlanUtils.getInstanceJobStatus(planDetails.getPlanId(), conn);
            return (instanceStatus == null) ? "" : instanceStatus.trim();
        }
        catch( Exception e )
        {
            ExceptionHelper.handleException(e, JSFUtils.getStringFromBundle(oracle.mos.fwk.view.resource.RbName.EPMAIN_BUNDLE,
                                                                            "epmain.backenderror.generic.msg"));
        }
        finally
        {
            JDBCUtil.close(conn);
        }

        return "";
    }
	/**
	 * To compute the status Message / text for the current Plan
	 * @return the current plan status
	 */
	private AnalysisStatusDetails computePlanStatusDetails()
	{
		// Builds the header, text and style for a plan that is not running; the six running states
		// checked here go to computeInProgressPlanStatusDetails. The switch value is read again
		// from the repository, not the cache, and that read refreshes the cache. A status with no
		// case below keeps a null header and text and the "Success" style, as does a missing plan.
		if ((PlanStatus.ANALYZE_SCHEDULED != this.getPlanStatus()) && (PlanStatus.IN_PROGRESS != this.getPlanStatus())
			&& (PlanStatus.SWITCH_BACK_INPROGESS != this.getPlanStatus()) && (PlanStatus.DEPLOY_INPROGESS 
		!= this.getPlanStatus()) && (PlanStatus.PRE_DEPLOY_INPROGESS != this.getPlanStatus()) && (PlanStatus.RESTORE_INPROGRESS != this.getPlanStatus()))
		{
			String statusHeader = null;
			String statusText = null;
			String statusStyle = "Success";
			String revertName = null;
		
			PlanDetails planDetails = this.getPlanDetails();

			if (planDetails == null)
			{
				return new AnalysisStatusDetails(statusHeader, statusText, statusStyle);
			}

			PlanStatus planStatus = this.getPlanStatusFromBackend();
			PlanType   planType   = planDetails.getPlanType();

			switch (planStatus)
			{
			/*The plan is newly created*/
			case NEVER:
					statusStyle = this.STATUS_WARNING;
					statusHeader =
							PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_never_header",
			                                 new Object[]
				{ });
					statusText = PlanType.PATCH == planType ? PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_never_patch",
					                                                                            new Object[]
						{ }) : PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_never_upgrade",
					                                               new Object[]
						{ });

					break;

			case CLEAN:
					// A clean plan gets one of three messages. A NOT_VALIDATED review status gives
					// the warning issues texts, a deployable plan gives the analysis-success
					// texts, and any other plan gets the clean texts chosen by plan type; the last
					// two keep the default "Success" style.
					if ("NOT_VALIDATED".equals(planDetails.getReviewStatus()))
					{
						statusStyle = this.STATUS_WARNING;
						statusHeader =
								PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_issues_header",
					                         new Object[]
						{ });
						statusText =
								PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_issues",
						                         new Object[]
							{ });
					}
					else if(planDetails.getIsDeployable())
					{
							statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                      "empatch.plans.wizard.analyze_box.status_analysis_success_header",
                                              null);
                        statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                               "empatch.plans.wizard.analyze_box.status_analysis_success",
                                      null);
					}
					else
					{
						statusHeader = PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_clean_header",
						                                                         new Object[]
							{ });
						statusText = PlanType.PATCH == planType ? PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_clean_patch",
						                                                                            new Object[]
							{ }) : PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_clean_upgrade",
						                                               new Object[]
							{ });

					}

					break;

			/*Validation has encountered some recoverable or unrecoverable errors*/
			case UNRESOVLED_ISSUES:
                            // The checks run in order and the first match sets the texts:
                            // completed replacements, then conflicts not yet requested (by plan
                            // type), then errors in replacements, then pending replacements. A
                            // deployable plan overrides any of these with the issues texts; when
                            // nothing matches, the header and text stay null under the warning
                            // style.
                            statusStyle = STATUS_WARNING;

                            if (planDetails.areConflictsInStatus(PatchRequestStatus.COMPLETED, true))
                            {
                                statusHeader =	PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.replacements_available_header",new Object[] {});
                                statusText =	PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.replacements_available",new Object[] {});
                            }
                            else if (planDetails.areConflictsInStatus(PatchRequestStatus.NOT_REQUESTED, true))
                            {
                                if (PlanType.PATCH == planType)
                                {
                                    statusHeader = PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_conflicts_patch_header",new Object[] {});
                                    statusText = PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_conflicts_patch",new Object[] {});
                                }
                                else
                                {
                                    statusHeader = PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_conflicts_upgrade_header",new Object[] {});
                                    statusText = PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_conflicts_upgrade",new Object[] {});
                                }
                            }
                            else if (planDetails.areErrorsInReplacements())
                            {
                                statusHeader = PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_issues_header",new Object[] {});
                                statusText = PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_issues",new Object[] {});
                            }
                            else if (planDetails.areConflictsInStatus(PatchRequestStatus.PENDING, true))
                            {
                                statusHeader = PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.replacements_requested_header",new Object[] {});
                                statusText = PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.replacements_requested",new Object[] {});
                            }
                            
                            if(Boolean.TRUE.equals(planDetails.getIsDeployable()))
                            {
                                statusHeader = PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_issues_header",new Object[] {});
                                statusText = PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_issues",new Object[] {});
                            }

                            break;

			/*Some of target / product versions differ from what is expected, so validation is needed*/
			case NEEDS_VALIDATION:
					statusStyle = this.STATUS_WARNING;
					statusHeader =
							PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_needs_validation_header",
			                                 new Object[]
				{ });
					statusText =
							PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_needs_validation",
			                                 new Object[]
				{ });

					break;

			/*Validation job has failed*/
			case ERRORS:
					statusStyle = this.STATUS_ERROR;
					statusHeader =
							PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_errors_header",
			                                 new Object[]
				{ });
					statusText = PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_errors",
					                                                 new Object[]
						{ });

					break;

			/*Validation job has been terminated*/
			case TERMINATED:
					statusStyle = this.STATUS_ERROR;
					statusHeader =
							PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_terminated_header",
			                                 new Object[]
				{ });
					statusText =
							PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_terminated",
			                                 new Object[]
				{ });

					break;


			case DEPLOY_SUCCESS:
					statusStyle = this.STATUS_SUCCESS;
                    statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                 "empatch.plans.wizard.analyze_box.status_deploy_success_header",
                                                                 null);
                    statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                               "empatch.plans.wizard.analyze_box.status_deploy_success",
                                                               null);    
					break;

			case SWITCH_BACK_SUCCESS:
                            statusStyle = this.STATUS_SUCCESS;
                            // The revert name decides whether these texts speak of a switch back
                            // or a rollback.
                            revertName= getRevertActionName();
                            statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                         "empatch.plans.wizard.analyze_box.status_switchback_success_header",
                                                                         new String[] {revertName});
                            statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                       "empatch.plans.wizard.analyze_box.status_switchback_success",
                                                                       null);
                            break;


			case PRE_DEPLOY_SUCCESS:
                            statusStyle = this.STATUS_SUCCESS;
                    statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                 "empatch.plans.wizard.analyze_box.status_pre_deploy_success_header",
                                                                 null);
                    statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                               "empatch.plans.wizard.analyze_box.status_pre_deploy_success",
                                                               null);
            
					break;

			case DEPLOY_FAILED:
					statusStyle = this.STATUS_ERROR;
                    statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                 "empatch.plans.wizard.analyze_box.status_deploy_failure_header",
                                                                 null);
                    statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                               "empatch.plans.wizard.analyze_box.status_deploy_failure",
                                                                      null);
            
					break;


			case PRE_DEPLOY_FAILED:
                                statusStyle = this.STATUS_ERROR;
                                statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                             "empatch.plans.wizard.analyze_box.status_pre_deploy_failure_header",
                                                                             null);
                                statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                           "empatch.plans.wizard.analyze_box.status_pre_deploy_failure",
                                                                                  null);
            
                                break;


			case SWITCH_BACK_FAILED:
                            statusStyle = this.STATUS_ERROR;
                            revertName= getRevertActionName();
                            statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                         "empatch.plans.wizard.analyze_box.status_switchback_failure_header",
                                                                         new String[] {revertName});
                            statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                       "empatch.plans.wizard.analyze_box.status_switchback_failure",
                                                                       new String[] {revertName});
                            break;
            // Switch-back errors reuse the SWITCH_BACK_FAILED texts. In the same way,
            // PRE_DEPLOY_ERRORS and DEPLOY_ERRORS reuse their failure messages, and RESTORE_ERRORS
            // shares its texts with RESTORE_FAILED.
            case SWITCH_BACK_ERRORS:
                            statusStyle = this.STATUS_ERROR;
                            revertName= getRevertActionName();
                            statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                         "empatch.plans.wizard.analyze_box.status_switchback_failure_header",
                                                                         new String[] {revertName});
                            statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                       "empatch.plans.wizard.analyze_box.status_switchback_failure",
                                                                       new String[] {revertName});
                            break;
            case PRE_DEPLOY_ERRORS:
                            statusStyle = this.STATUS_ERROR;
                    statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                 "empatch.plans.wizard.analyze_box.status_pre_deploy_failure_header",
                                                                 null);
                        statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                   "empatch.plans.wizard.analyze_box.status_pre_deploy_failure",
                                                                              null);  
                            break;
			case DEPLOY_ERRORS:
                            statusStyle = this.STATUS_ERROR;
                        statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                 "empatch.plans.wizard.analyze_box.status_deploy_failure_header",
                                                                 null);
                    statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                               "empatch.plans.wizard.analyze_box.status_deploy_failure",
                                                                      null);            
                            break;
			case PRE_DEPLOY_SCHEDULED:
					statusStyle = this.STATUS_SUCCESS;
                    // The whole two-element result, the formatted start date followed by null, is
                    // passed as the message arguments.
                    String[] preDeployStr = calculateStartDate(scheduleBean);   
                    statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                             "empatch.plans.wizard.analyze_box.status_pre_deploy_scheduled_header",
                                                             null );
                        statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                   "empatch.plans.wizard.analyze_box.status_pre_deploy_scheduled_time",
                                                                   preDeployStr );
					break;

			case DEPLOY_SCHEDULED:
                            statusStyle = this.STATUS_SUCCESS;
                    String[] deployStr = calculateStartDate(scheduleBean); 
                    statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                             "empatch.plans.wizard.analyze_box.status_deploy_scheduled_header",
                                                             null );
                    statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                               "empatch.plans.wizard.analyze_box.status_deploy_scheduled_time",
                                                               deployStr );
					break;

			case SWITCH_BACK_SCHEDULED:
                            statusStyle = this.STATUS_SUCCESS;
                            revertName= getRevertActionName();
                            // When there is no execution instance, switch back reads its date from
                            // the locked or analyze schedule beans; only the formatted date is
                            // passed, after the revert name.
                            String[] switchbackStr = calculateStartDate(notScheduleBean);
                            statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                         "empatch.plans.wizard.analyze_box.status_switchback_scheduled_header",
                                                                         new String[] {revertName});
                            statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                       "empatch.plans.wizard.analyze_box.status_switchback_scheduled_time",
                                                                       new String[] {revertName, switchbackStr[0]});
                            break;
            case RESTORE_SUCCESS:
                            statusStyle = this.STATUS_SUCCESS;
                            statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                         "empatch.plans.wizard.analyze_box.status_restore_success_header",
                                                                         null);
                            statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                       "empatch.plans.wizard.analyze_box.status_restore_success",
                                                                       null);
            
                            break;
            case RESTORE_ERRORS:
                            statusStyle = this.STATUS_ERROR;
                            statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                         "empatch.plans.wizard.analyze_box.status_restore_failure_header",
                                                                         null);
                            statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                       "empatch.plans.wizard.analyze_box.status_restore_failure",
                                                                       null);
                            break;
            case RESTORE_FAILED:
                            statusStyle = this.STATUS_ERROR;
                            statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                         "empatch.plans.wizard.analyze_box.status_restore_failure_header",
                                                                         null);
                            statusText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                       "empatch.plans.wizard.analyze_box.status_restore_failure",
                                                                       null);
            
                            break;
			}

			return new AnalysisStatusDetails(statusHeader, statusText, statusStyle);
		}
		else
		{
			return this.computeInProgressPlanStatusDetails();
		}
	}

    private String getRevertActionName()
    {
        // Returns the label used in switch-back texts and headers, opening and closing its own
        // repository connection for the deployer lookup.
        String name = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                    "empatch.plans.wizard.analyze_box_switchback_label",
                                                    null);
        Connection conn = null;
        try
        {
            String planGuid = wizardStep.getPlanDetails().getPlanId();
            conn = ConnectionUtils.getRepositoryConnection();
            PlanDeployer pd = PlanDeployerManager.getPlanDeployer(conn, planGuid);

            // Defaults to the switch back label and uses the rollback label when the deployer does
            // not revert as a switch back. Any failure keeps the default. The connection opened
            // here is closed before returning.
            if (!pd.isRevertAsSwitchBack())
            {
                name = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                     "ROLLBACK_LABEL",
                                                     null);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            JDBCUtil.close(conn);
        }

        return name;
    }

    /**
     * calculates the start date in a formatted string so that it can be easily displayed
     * @param action refers to what action is being performed on the plan
     * @return String array which contains start date and timezonestring
     */

    public String[] calculateStartDate(int action) {
      // Returns a two-element array whose first entry is the formatted start date and whose second
      // is always null; on any failure the first entry is the empty string. The latest execution
      // instance's scheduled date and time zone take priority. Without an instance, the action
      // argument picks which page flow schedule bean supplies the date and zone.
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG,    
                                                   Locale.US);
      StringBuilder sb = new StringBuilder();
      String timeZoneRegion = "";
      String timeZoneScheduled = "";
      String finalString = "";
      String planGuid = wizardStep.getPlanDetails().getPlanId();
      Connection con = null;
      try {
          con = ConnectionUtils.getRepositoryConnection();
          // This local pd shadows the field, so the field keeps its value.
          PlanDeployer pd = PlanDeployerManager.getPlanDeployer(con, planGuid);
          ExecutionInstance e =  pd.getLatestExecutionInstance();
          Date scheduledDate;
          if (e != null) {
            timeZoneScheduled = e.getSchedule().getTimeZoneInfo().toString();
              timeZoneRegion = e.getSchedule().getTimeZoneInfo().getTimezoneRegion();
              scheduledDate = e.getScheduledDate();
              finalString = calculateFormattedString(scheduledDate, timeZoneRegion);
          }
          else {
              switch (action) {
                  case scheduleBean:
                      AdfFacesContext facesCtx = null;
                      facesCtx= AdfFacesContext.getCurrentInstance();
                      Map<String, Object> scopeVar = facesCtx.getPageFlowScope();
                      ScheduleBean scBean = (ScheduleBean) scopeVar.get("scheduleBean");
                      Date startDate;
                      // A schedule not yet saved takes its start date from the bean's schedule,
                      // and an already saved one takes its scheduled date; in both cases the time
                      // zone comes from the bean's schedule.
                      if (!scBean.isScheduledAlready()) {
                          startDate = scBean.getScheduleBean().getStartDate();
                      }
                      else {
                           startDate = scBean.getScheduledDate() ;
                      }
                      timeZoneRegion = scBean.getScheduleBean().getTimeZoneInfo().getTimezoneRegion();
                      finalString = calculateFormattedString(startDate, timeZoneRegion);
                      break;
                  case notScheduleBean:
                      boolean lockedSchedule = false;
                      boolean analyzeSchedule = false;
                      AdfFacesContext facesCtx1 = null;
                      facesCtx1= AdfFacesContext.getCurrentInstance();
                      Map<String, Object> scopeVar1 = facesCtx1.getPageFlowScope();
                      ScheduleLockedBean lockedScBean = (ScheduleLockedBean) scopeVar1.get("scheduleLockedBean");
                      ScheduleAnalyzeBean analyzeScBean = (ScheduleAnalyzeBean) scopeVar1.get("scheduleAnalyzeBean");
                      if (lockedScBean.getScheduleBean().isStartDateAvailable()) 
                          lockedSchedule = true;
                      if (analyzeScBean.getScheduleBean().isStartDateAvailable()) 
                          analyzeSchedule = true;
                      // The locked plan schedule wins when it has a start date; otherwise the
                      // analyze schedule's date and zone are used.
                      if (lockedSchedule) {
                          startDate = lockedScBean.getScheduleBean().getStartDate();
                          timeZoneRegion = lockedScBean.getScheduleBean().getTimeZoneInfo().getTimezoneRegion();
                      }
                      else {
                          startDate = analyzeScBean.getScheduleBean().getStartDate();
                          timeZoneRegion = analyzeScBean.getScheduleBean().getTimeZoneInfo().getTimezoneRegion();
                      }
                      finalString = calculateFormattedString(startDate, timeZoneRegion);
                      break;
              }
          }         
          sb.append(finalString); 
      }
      catch (Exception e){
          LOGGER.severe("EMAnalyzePlanBox.calculateStartDate failed", e);
      }
      finally {
          JDBCUtil.close(con);
      }    
      String[] result2 = { sb.toString(), null };
      return result2;
  }
    /**
     * Converts date passed into a string in formatted form
     * @param d date that is to be converted into string
     * @param timeZoneRegion timezone region used for the abbreviation
     * @return formatted stringdate with abbreviated timezone
     */
    public String calculateFormattedString (Date d, String timeZoneRegion) { 
        // Formats the date as day, abbreviated month, year and 12-hour time with AM or PM in US
        // English, then appends a space and the short name of the given zone. The date itself is
        // formatted in the default time zone; only the suffix comes from timeZoneRegion.
        // getDisplayName(false, SHORT) gives the standard-time name even during daylight time, and
        // an unknown region id makes TimeZone.getTimeZone fall back to GMT.
        String dateStr = "";
        StringBuilder sb = new StringBuilder();
        DateFormat dateFormat =
                new java.text.SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aaa", Locale.US);
        dateStr = dateFormat.format(d);
        long msec = d.getTime();
        Timestamp tstamp = new Timestamp(msec);
        tstamp.toString();
        TimeZoneInfo tZone = new TimeZoneInfo(timeZoneRegion);
        tZone.toString();
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneRegion);
        String abbrv = timeZone.getDisplayName(false, TimeZone.SHORT);
        Schedule schedule = new Schedule(tstamp, tZone);
        sb.append(dateStr).append(" ").append(abbrv);
        String formattedString = sb.toString(); 
        try {
            schedule.setStartDate(d);
            schedule.setTimeZoneInfo(tZone);
        } catch (Exception e) {
            LOGGER.severe("EMAnalyzePlanBox.calculateTimeZoneShortForm failed", e);        
    }
        return formattedString;
            }
    

    public boolean isExecutionURLEnabled() {

        // The link is enabled only for the statuses listed, and only when getExecutionURL yields
        // something other than null, empty or "NA" in any case. Each getExecutionURL call may open
        // a repository connection, and this check calls it up to three times.
        if ((PlanStatus.IN_PROGRESS == this.getPlanStatus()) || (PlanStatus.CLEAN == this.getPlanStatus()) ||
            (PlanStatus.UNRESOVLED_ISSUES == this.getPlanStatus()) || (PlanStatus.TERMINATED == this.getPlanStatus())
            || (PlanStatus.SWITCH_BACK_INPROGESS == this.getPlanStatus()) || (PlanStatus.DEPLOY_INPROGESS 
            == this.getPlanStatus()) || (PlanStatus.PRE_DEPLOY_INPROGESS == this.getPlanStatus()) || 
           (PlanStatus.PRE_DEPLOY_SUCCESS == this.getPlanStatus())||
            (PlanStatus.DEPLOY_SUCCESS == this.getPlanStatus()) || (PlanStatus.SWITCH_BACK_SUCCESS 
               == this.getPlanStatus()) || (PlanStatus.SWITCH_BACK_FAILED == this.getPlanStatus())||
              (PlanStatus.PRE_DEPLOY_FAILED == this.getPlanStatus())|| (PlanStatus.DEPLOY_FAILED == this.getPlanStatus())||
            (PlanStatus.PRE_DEPLOY_SCHEDULED == this.getPlanStatus())||
            (PlanStatus.DEPLOY_SCHEDULED == this.getPlanStatus())||(PlanStatus.SWITCH_BACK_SCHEDULED == this.getPlanStatus())||
                (PlanStatus.RESTORE_INPROGRESS == this.getPlanStatus()) || (PlanStatus.RESTORE_SUCCESS == this.getPlanStatus()) || 
                (PlanStatus.RESTORE_SCHEDULED == this.getPlanStatus()) || (PlanStatus.RESTORE_FAILED == this.getPlanStatus())
            ) {
            if (this.getExecutionURL() == null  || "".equals(this.getExecutionURL()) ||
                "NA".equalsIgnoreCase(this.getExecutionURL())) {
                return false;
            }
            else {
                return true;
            }
        }
        else {
            return false;
        }
    }
    
    /**
     * To check if viewing the Execution URL is not allowed
     * @return
     */
    public boolean isExecutionURLDisabled(){
        return executionURLDisabled;
    }

    private long getEstimates()
    {
        // Sums the handler's target analysis estimate with the estimate stored by onAnalyze; for
        // example, 90 plus a stored 30 gives 120, shown as 2 minutes. A missing stored estimate
        // adds nothing, and a failure is logged and returns 0 if the handler call failed.
        long estimate = 0L;
        Connection conn = null;
        try
        {
            BigDecimal analysisEstimate =
                    (BigDecimal) AdfFacesContext.getCurrentInstance().getPageFlowScope().get("AnalysisEstimate");
            conn = ConnectionUtils.getRepositoryConnection();
            
            estimate = emPlanHandler.getTargetAnalysisEstimate(conn, wizardStep.getPlanDetails().getPlanId());
            if (analysisEstimate != null)
            {
                estimate += analysisEstimate.longValue();
            }        
        }
        catch (Exception e)
        {
            LOGGER.severe("EMAnalyzePlanBox.getEstimates failed",e);
        } 
        finally 
        {
            JDBCUtil.close(conn);
        }

        return estimate;
    }

    public String getExecutionURLFromPCF() {
                // Asks the handler for the plan's execution instance URL, strips "/em" and stores
                // the result in both the field and the session under "latestExecutionURL". Without
                // a plan it returns null and leaves the field and the session unchanged; on
                // failure it logs and returns the field's current value.
                Connection con = null;

             try {
                 if (this.getPlanDetails() == null) {
					return null;
				}
                con = ConnectionUtils.getRepositoryConnection();
				executionURL = emPlanHandler.getExecutionInstanceURL(con,this.getPlanDetails().getPlanId());

				// A null or empty URL is stored unchanged. replaceAll removes every match, so
				// "/em/x/em/y" becomes "/x/y".
				if (executionURL != null && !executionURL.isEmpty()){
                // Strip the "/em" segments from the URL
				executionURL = executionURL.replaceAll("/em", "");
				}
				FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("latestExecutionURL",executionURL);
                } catch (Exception e) {
                 LOGGER.severe("EMAnalyzePlanBox.getExecutionURLFromPCF failed",e);
                } 
                finally 
                {
                    JDBCUtil.close(con);
                }
                return executionURL;
    }
    public void openInNewTab(ActionEvent ae) {
        UIXComponent actionItem = (UIXComponent)ae.getSource();
        String url = getAbsoluteExecutionURL();
        // Escape the URL for use inside a JavaScript string literal
        String escapedUrl = url == null ? null : url.replace("\\", "\\\\").replace("\"", "\\\"");
        ExtendedRenderKitService erks =
            Service.getRenderKitService(FacesContext.getCurrentInstance(),
                                                                  ExtendedRenderKitService.class);
        StringBuilder script = new StringBuilder();
        // Backslashes are escaped before quotes so that the backslashes added for quotes are not
        // doubled; for example, a"b becomes a\"b inside the double-quoted literal passed to
        // window.open.
        script.append("window.open(\"" + escapedUrl + "\");");

        erks.addScript(FacesContext.getCurrentInstance(), script.toString());

    }
    public String getAbsoluteExecutionURL() {
        return PatchUtils.getPageURL(getExecutionURL());
    }
    public String getExecutionURL() {
        
        // When the field still equals the URL stored in the session by the last analyze or switch
        // back (ignoring case) and no pre-deploy, deploy or switch back is scheduled, the URL is
        // returned only if the latest execution counts as a job execution, and otherwise null; any
        // failure also gives null. While one of those is scheduled, the URL is fetched again. When
        // the URLs differ or none was stored, the field is returned as it is.
        String oldExecutionURL = (String)FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get("currentExecutionURL");
        if(oldExecutionURL != null && oldExecutionURL.equalsIgnoreCase(executionURL)){
            if(PlanStatus.PRE_DEPLOY_SCHEDULED != this.getPlanStatus() && PlanStatus.DEPLOY_SCHEDULED != this.getPlanStatus()
               && PlanStatus.SWITCH_BACK_SCHEDULED != this.getPlanStatus()){
                Connection con = null;
                boolean checkforJobSystem = false;
                try{
                    con = ConnectionUtils.getRepositoryConnection();
                    String planGuid = wizardStep.getPlanDetails().getPlanId();
                    PlanDeployer pd = PlanDeployerManager.getPlanDeployer(con, planGuid);
                    // The execution guid comes from the deployer's latest execution instance, and
                    // PAUtils.isJobExecution decides whether that execution counts as a job
                    // execution.
                    String executionId = pd.getLatestExecutionInstance().getExecutionGuid();
                    checkforJobSystem = PAUtils.isJobExecution(con, executionId);
                    if(!checkforJobSystem)
                        return null;
                    else return this.executionURL;
                } catch(Exception e) {
                    LOGGER.severe("Error in getExecutionURL", e);
                    return null;
                } finally {
                    JDBCUtil.close(con);
                }
            }
            else {
                executionURL = this.getExecutionURLFromPCF();
                    return this.executionURL;
                }
            }
        else
            return this.executionURL;
        }

    public boolean isSwitchBackEnabled() {
             // A failure while reading the scope or calling the bean is logged and also yields
             // false.
             try{
                 LockedPlanModel lockedPlanBean = (LockedPlanModel) AdfFacesContext.getCurrentInstance()
                                                         .getPageFlowScope().get("lockedPlanBean");
                 // The locked plan bean's answer is returned when the bean is present; otherwise false.
                 if(lockedPlanBean != null) {
                        return lockedPlanBean.isSwitchBackEnabled();
                 }
        } catch(Exception e)
        {
            LOGGER.severe("EMAnalyzePlanBox.isSwitchBackEnabled failed",e);
        }
      return false;
    }

    private AnalysisStatusDetails computeInProgressPlanStatusDetails()
	{
		// Builds the details for a plan that is running or has analysis scheduled: the header by
		// status, the text from the estimate, and always the "Success" style. A status with no
		// case in the switch leaves the header null.
		String      statusHeader = null;
		String      statusText   = null;

		String status = this.getPlanStatus().toString();

		if (status.equals(PlanStatus.ANALYZE_SCHEDULED.toString()))
		{
			statusHeader =
					PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_in_progress_header",
					                                 new Object[]
				{ });
		}
        switch(this.getPlanStatus()){
            case ANALYZE_SCHEDULED:
                statusHeader =
                        PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_in_progress_header",
                                                 new Object[]
                    { });
                break;
            case IN_PROGRESS:
                statusHeader =
                        PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_in_progress_header",
                                                 new Object[]
                    { });
                break;
             case PRE_DEPLOY_INPROGESS:
                 statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                              "empatch.plans.wizard.analyze_box.pre_deploy_inprogress_header",
                                                              null);
                    break;
            case DEPLOY_INPROGESS:
                statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                              "empatch.plans.wizard.analyze_box.deploy_in_progress_header",
                                                          null);
                    break;
            case SWITCH_BACK_INPROGESS:
                            String revertName= getRevertActionName();
                            statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                              "empatch.plans.wizard.analyze_box.switchback_in_progress_header",
                                                              new String[] {revertName});
                            break;
            case RESTORE_INPROGRESS:
                            statusHeader = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                         "empatch.plans.wizard.analyze_box.restore_in_progress_header",
                                                                         null);
                            break;
            }
		long estimate = this.getEstimates(); // Estimated time in seconds

		// For example, an estimate of 45 gives "45" with the seconds word, and 150 gives 150 / 60
		// = 2 with the minutes word, since the long division already drops the remainder. An
		// estimate of 0 or less gives the generic in-progress text.
		if (estimate > 0l)
		{
		if (estimate < 60l)
		{
			statusText =
					PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.estimated_plan_in_progress",
			                                 new Object[]
				{
					estimate, PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.seconds",
					                                   new Object[]
					{ })
				});
		}
		else
		{
			int estimateInMinutes;
			estimateInMinutes = (int) Math.floor(estimate / 60l);
			statusText =
					PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.estimated_plan_in_progress",
			                                 new Object[]
				{
					estimateInMinutes, PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.minutes",
					                                            new Object[]
					{ })
				});
		}
		}
		else
		{
			statusText =
					PatchUtils.getNlsMessage("patch.plans.wizard.analyze_box.status_in_progress", new Object[] { });
		}

        // An ACTION_REQUIRED job status replaces whichever estimate text was chosen above.
        String state = getInstanceJobStatusFromRepos();
        if(Status.ACTION_REQUIRED.getString().equals(state))
        {
            statusText =
                ResourceBundleUtil.getMessage( RbName.EMPATCH_BUNDLE,
                                               "empatch.plans.wizard.analyze_box.status_in_progress_action_required",
                                               null );
        }

		return new AnalysisStatusDetails(statusHeader, statusText, STATUS_SUCCESS);
	}

    public void closeSwitchBackPopup(ClientEvent clientEvent) {
        // Client listener that hides the switch-back popup only when its binding has been set;
        // closeRestorePopup does the same for the restore popup.
        if (this.switchBackPopup != null) {
            this.switchBackPopup.hide();
        }
    }

    public void closeRestorePopup(ClientEvent clientEvent) {
        if (this.restorePopup != null) {
            this.restorePopup.hide();
        }
    }
     /**
     * To get the current Plan
     * @return the planDetails
     */
    private PlanDetails getPlanDetails()
    {
        // Null whenever the constructor found no wizard step; most plan-dependent methods reach
        // the plan through this method.
        if (this.wizardStep != null)
        {
            return this.wizardStep.getPlanDetails();
        }

        return null;
    }
    public void setSwitchBackPopup(RichPopup switchBackPopup) {
        this.switchBackPopup = switchBackPopup;
    }

    public RichPopup getSwitchBackPopup() {
        return switchBackPopup;
    }
    
    public RichPopup getRestorePopup() {
        return restorePopup;
    }

    public void setRestorePopup(RichPopup restorePopup) {
        this.restorePopup = restorePopup;
    }

    public void setScheduledAlready(boolean scheduledAlready) {
        this.scheduledAlready = scheduledAlready;
    }
    
    public boolean isScheduledAlready() {
       // Reads the current deploy state from the wizard's deployable plan details, storing the
       // deployer in pd. It sets the flag when that state is pre-deploy, deploy or switch-back
       // scheduled, compared ignoring case. Missing details or any failure are logged and leave
       // the state as "", so the flag becomes false.
       String planDeployStatus = "";
        try{
                                    
             DeployablePlanDetails deplDetails = 
             (DeployablePlanDetails)(DeployablePlanDetails)wizardStep.getPlanWizard().getDeployablePlanDetails();
                                                                                                
             pd = deplDetails.getPlanDeployer();
                                         
                                         planDeployStatus = pd.getCurrentPlanDeployState().toString();
                }
        catch(Exception e) {
         LOGGER.severe("EMAnalyzePlanBox.isScheduledAlready failed",e);                
          }
        if (DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString().equalsIgnoreCase(planDeployStatus)||
                (DeployablePlanStatus.DEPLOY_SCHEDULED.getString().equalsIgnoreCase(planDeployStatus))||
                (DeployablePlanStatus.SWITCH_BACK_SCHEDULED.getString().equalsIgnoreCase(planDeployStatus))) {
            this.scheduledAlready = true;                
        }
        else this.scheduledAlready = false;

        
        return this.scheduledAlready;
    }
    public void setRestoreEnabled(boolean restoreEnabled) {
        this.restoreEnabled = restoreEnabled;
    }

    public boolean isRestoreEnabled() {
        // Follows the restore button's enabled state unless there is no button or the plan status
        // equals RESTORE_FAILED, in which case it is false. The plan status enum and the
        // deployable status enum are compared through their string forms.
        if( this.restoreButton != null  && !this.getPlanStatus().getString().equals(DeployablePlanStatus.RESTORE_FAILED.getString())) {
            this.restoreEnabled = this.restoreButton.isEnabled();
        }
        else {
          this.restoreEnabled = false;
        }
        return restoreEnabled;
    }

    public void setRestoreRendered(boolean restoreRendered) {
        this.restoreRendered = restoreRendered;
    }

    public boolean isRestoreRendered() {
        // With a restore button and any status other than RESTORE_SUCCESS, visibility follows the
        // button for DEPLOY_FAILED and the restore in-progress, scheduled, errors and failed
        // states; for any other status the flag keeps its last value. No button, or
        // RESTORE_SUCCESS, hides it.
        String planStatus = this.getPlanStatus().getString();
        if( this.restoreButton != null  && !planStatus.equals(DeployablePlanStatus.RESTORE_SUCCESS.getString())) {
            if(planStatus.equals(DeployablePlanStatus.DEPLOY_FAILED.getString()) || planStatus.equals(DeployablePlanStatus.RESTORE_INPROGRESS.getString())
               || planStatus.equals(DeployablePlanStatus.RESTORE_SCHEDULED.getString()) || planStatus.equals(DeployablePlanStatus.RESTORE_ERRORS.getString())|| planStatus.equals(DeployablePlanStatus.RESTORE_FAILED.getString())) {
                this.restoreRendered = this.restoreButton.isVisible();
            
            }
        }
        else {
          this.restoreRendered = false;
        }
        return restoreRendered;
    }

    /**
	 * This Inner class contains the status header, text and style for EM Analyze Plan Box.
	 * An object of this class is stored in pageflow scope.
	 */
	private class AnalysisStatusDetails
	{
		/**
         * Stores the status header
         */
		private String statusHeader;
        /**
		 * Stores the status text
		 */
		private String statustext;

		/**
		 * Stores the status style
		 */
		private String statusStyle;

		/**
		 * Constructor
		 * @param statusHeader
		 * @param statustext
		 * @param statusStyle
		 */
		public AnalysisStatusDetails(String statusHeader, String statustext, String statusStyle)
		{
            // A non-static inner class, so each instance cached in the page flow scope holds a
            // reference to the enclosing bean.
            this.statusHeader = statusHeader;
			this.statustext = statustext;
			this.statusStyle = statusStyle;
		}

        /**
         * To retrieve the current Status Header
         * @return statusHeader
         */
        public String getStatusHeader()
        {
            return statusHeader;
        }

		/**
		 * To retrieve the current Status Text
		 * @return the status text
		 */
		public String getStatustext()
		{
			return statustext;
		}

		/**
		 * To retrieve the current Status Style
		 * @return the status style
		 */
		public String getStatusStyle()
		{
			return statusStyle;
		}
	}
public String getUnansweredPresentDescription(){
    // Returns the tooltip with the unanswered-question count as its first argument when a count is
    // stored, the flag is true and the button is disabled; otherwise it returns the empty string.
    // For example, a stored count of 3 gives the arguments "3" and null.
    Map<String, Object> scope= ADFContext.getCurrent().getPageFlowScope();
    Boolean isUnansweredPresent = (Boolean) scope.get("isUnansweredPresent");
     Integer unansweredCount = (Integer) scope.get("unansweredCount");
     PlanDetails planDetails = this.getPlanDetails();
     String planStatus = planDetails.getPlanStatus().toString();
     if(unansweredCount != null){
    String unansCount = unansweredCount.toString();
        if (isUnansweredPresent && isAnalyzeDisabled())
         {
                    String [] msgargs ={unansCount,null};
                    return ResourceBundleUtil.getMessage (RbName.EMPATCH_BUNDLE, "empatch.plan.wizard.unanswered.present.tooltip.message",msgargs);
          }
     }
        return "";
}
}
