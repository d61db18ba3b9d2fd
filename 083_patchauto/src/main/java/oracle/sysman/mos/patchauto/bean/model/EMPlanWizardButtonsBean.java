/*
 * Backs the Deploy and Switch Back buttons of a patch plan wizard step, and the confirmation popup
 * shown before a deploy. populateButtonData loads the step's deployment info and deployment
 * options through ADFUtil and the EmPlanHandler. From these it picks button labels, popup titles
 * and downtime texts out of the EMPATCH resource bundle and keeps them in fields that the page
 * reads through getters. The action listeners submit pre-deploy, deploy, switch back or
 * stop-schedule requests through the handler, then rebuild the button data and refresh the wizard.
 * As a commonj Work, run repeats init(true) on a worker thread under the security context captured
 * at construction. setStep must be called before init, the action listeners or getDeployMessage,
 * since they all dereference step.
 */
package oracle.sysman.mos.patchauto.bean.model;

import commonj.work.Work;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.model.entities.enums.PlanSubsetType;
import oracle.mos.patch.model.entities.plans.PlanDetails;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployActions;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.entities.DeploymentInfo;
import oracle.sysman.mos.patchauto.model.entities.EMPlanWizardButton;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.results.DeployablePlanDetailsResult;
import oracle.sysman.mos.patchauto.model.results.PlanDeployResult;
import oracle.sysman.mos.patchauto.model.results.PlanPreDeployResult;
import oracle.sysman.mos.patchauto.model.results.PlanSwitchBackResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.uifwk.parsers.HowToPatchGIRACWrapper;
import oracle.sysman.mos.patchauto.uifwk.parsers.WhatToPatchWrapper;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class EMPlanWizardButtonsBean implements Work{
  /**
   * Created in the constructor. Every backend plan query and action in this class goes through it.
   */
  EmPlanHandler handler;
  DeployablePlanDetailsResult result;
  private String planGuid;
  private String planName;
  private DeploymentInfo deplInfo;
  private DeployablePlanStatus initialPlanStatus;
  private DeployablePlanStatus newPlanStatus;
  private DeployablePlanStatus planStatus;
  /**
   * Buttons keyed by id, taken from the loaded DeploymentInfo. The prepare button uses the literal
   * key "preDeploy", and the other two use ids read from the resource bundle.
   */
  private Map<String,EMPlanWizardButton> idButtonMap;
  /**
   * The three buttons stay null until populateButtonData has loaded deployment info.
   * performPrepareAndDeploy needs prepareButton and deployButton to be loaded, whereas the
   * is*Rendered and is*Enabled getters fall back to defaults when they are null.
   */
  private EMPlanWizardButton           prepareButton;
  private EMPlanWizardButton           deployButton;
  private EMPlanWizardButton           switchBackButton;
  private boolean deployEnabled;
  private boolean deployRendered;
  private boolean switchBackEnabled;
  private boolean switchBackRendered;
  /**
   * When true, performPrepareAndDeploy skips pre-deploy and deploys directly. It is reset to false
   * after every such call, and isDeploySelected recomputes it from the backend deploy state.
   */
  private boolean deploySelected = false;
  private boolean checkBoxRendered;
  private boolean popupTxtRendered;
  private boolean planLocked;
  private String popupTitle;
  private String deployBtnTxt;
  private String popupTxt1;
  private String popupTxt2;
  private String lockMessage;
  private String downtimeMessage;
  private String downtimeMessage1;
  /**
   * Shared by fetchRollBackMode and downtimePopUp. If downtimePopUp fails to reload the options,
   * it works with whatever fetchRollBackMode stored earlier.
   */
  private DeploymentOption deplOptions;
  /**
   * Starts at -1 from the constructor and becomes 5000 once performPrepareAndDeploy runs.
   */
  private int pollTimeInterval;
  /**
   * Set to 15000 by the deploy and switch-back actions, which also copy it into session scope
   * under "lockedPlanInterval".
   */
  private int lockedPlanPollInterval;
  private Step step = null;
  private boolean scheduledAlready;
  /**
   * Both action statuses are filled by getFinishToolTipMessage from the plan deployer's
   * canDoDeploy and canDoRevert checks.
   */
  PlanDeployActions deployButtonStatus = null;
  PlanDeployActions switchBackButtonStatus = null;
  /**
   * Captured on the thread that builds the bean, so that run can rebuild the same user context on
   * a worker thread.
   */
  private EMSecurityContext secCtx ;
  private final static Logger LOGGER = Logger.getLogger(EMPlanWizardButtonsBean.class);
  /**
   * Kept across downtimePopUp calls. If a later call finds neither a how-to-patch nor a
   * clone-and-patch option, the value from the earlier call is still used.
   */
  String patchMode = null;
  /**
   * Only the out-of-place branches of downtimePopUp set this to the confirmation message. The
   * in-place branches leave it unchanged.
   */
  String deployValue;
  private boolean deployScheduled = false;
  /**
   * downtimePopUp sets this to true for in-place patching, or when no patch mode can be found.
   * Only the setter resets it to false.
   */
  private boolean downtimeFlag =false;
  private RichDialog  messageContainer;
  
  /**
   * Captures the caller's security context and creates the handler. A failure while building the
   * handler is logged and reported in an inline error dialog.
   */
  public EMPlanWizardButtonsBean() {
    secCtx = EMSecurityContext.getSecurityContext();
    try {
      if (handler == null) {
                handler = new EmPlanHandler();
      }
    } catch (Exception ex) {
      LOGGER.severe("ImpactedTargetsModel: Error getting Impacted Targets", ex);
      String[] msgArgs = {planName};
      String msgCtrmsg =  ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"empatch.impactedTargets.error.getimpactedtargets", msgArgs);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg,msgCtrmsg,true,"emT:inlineMsgParentLayout");
    }
    // -1 marks the state before any deploy action has been submitted.
    this.pollTimeInterval = -1;
  }
  /*
   * implementation for Daemon thread
   */
  public void run() {      
    // Rebuilds an EMUserInfo from the user and context type captured at construction, and installs
    // it as this thread's security context. The finally block clears it again, so the worker
    // thread does not keep that identity once the work ends.
    try {
      EMUserInfo emUserInfo = new EMUserInfo();
      emUserInfo.setEMUser(secCtx.getEMUser());
      emUserInfo.setContextType(secCtx.getContextType());
      EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
      init(true); 
    } finally {
      EMSecurityContext.clearSecurityContext();
    }
  }
  
  /**
   * Reads the plan name and id from the step's wizard, which planGuid-based calls such as
   * getFinishToolTipMessage rely on, and then loads the button data.
   */
  public void init(boolean bBackgroundRequest) {
    planName=step.getPlanWizard().getPlanDetails().getName();
    planGuid = step.getPlanWizard().getPlanId();
    populateButtonData(bBackgroundRequest);
  }
  //Populate Deploy/SwitchBack buttons and the deploy popup with labels, titles and texts
  public void populateButtonData(boolean bBackgroundRequest) {
    Logger logger = LOGGER;
    try {
      // If this lookup throws, deplInfo keeps its previous value. On the first call that is null,
      // and the method then returns without loading button data.
      this.deplInfo =(ADFUtil.getDeployablePlanDetails(handler,step.getPlanWizard(),DeployablePlanSubsetType.DEPLOYMENT_INFO,bBackgroundRequest)).getDeploymentInfo();
    }catch(Exception ex) {
      logger.severe("Error in populateButtonData", ex);
    }
    if(deplInfo == null)
      return;
    // A deployment info with a map but no entry for one of the ids leaves that button null, and
    // the branch test below then dereferences prepareButton and deployButton.
    idButtonMap = deplInfo.getIdButtonMap();
    this.prepareButton = idButtonMap.get("preDeploy");
    this.deployButton = idButtonMap.get(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "DEPLOY_ID",null));
    this.switchBackButton = idButtonMap.get(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "SWITCH_BACK_ID",null));

    // Defaults for the combined prepare-and-deploy case: that label, the prepare title and text,
    // and the confirmation checkbox shown. The branches below override them.
    this.deployBtnTxt = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "PREPARE_AND_DEPLOY_LABEL",null);
    this.popupTitle = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "POPUP_TITLE_PREPARE",null);
    this.checkBoxRendered = true;
    this.popupTxt1 =  ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "POPUP_TXT_PREPARE",null);
    Boolean pageFlowVar = null;
    Map<String, Object> scope=null;
    try {
      // If the ADFContext lookup throws, the page-flow scope map comes from ADFUtil instead.
      scope = ADFContext.getCurrent().getPageFlowScope();
    }catch(Exception s)
    {
      scope=ADFUtil.getPageFlowScopeMap();
    }
    boolean candidateHomesPresent =false;
    try{
      // AllCandidateHomes is read as a Boolean. A value of any other type throws a
      // ClassCastException, which is logged at info, so candidateHomesPresent stays false.
      if(scope!=null && scope.get("AllCandidateHomes")!=null){
        pageFlowVar = (Boolean)scope.get("AllCandidateHomes");
        if(pageFlowVar != null) 
          candidateHomesPresent=pageFlowVar;          
      }
    }catch(Exception s)
    {
      logger.info("candidateHomesPresent is not set because of "+s.getMessage(),new Object[]{s});
    }
    // The rollback mode is fetched before branching, but only the else branch uses it. Any failure
    // inside fetchRollBackMode yields "false".
    String rollbackMode = fetchRollBackMode(bBackgroundRequest);
    // The prepare defaults are kept when the prepare button is visible, no candidate homes are
    // flagged, and either prepare is enabled or deploy is disabled. For example, with prepare
    // visible and enabled and no candidate homes, the label stays prepare-and-deploy, the checkbox
    // is shown and downtimePopUp is not called.
    if(prepareButton.isVisible() && (!candidateHomesPresent) && (prepareButton.isEnabled() ||(!deployButton.isEnabled()))){
      if(!prepareButton.isEnabled() && deployButton.isEnabled()) {
         this.deployBtnTxt = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "DEPLOY_LABEL",null);
         this.popupTitle = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "POPUP_TITLE_DEPLOY",null);
         this.checkBoxRendered = false;
         this.popupTxtRendered = true;
         downtimePopUp(bBackgroundRequest);
      }else if((newPlanStatus != null ) && (newPlanStatus.getString().equals(DeployablePlanStatus.DEPLOY_SUCCESS.getString()) || newPlanStatus.getString().equals(DeployablePlanStatus.DEPLOY_FAILED.getString())) ){
        this.deployBtnTxt = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "DEPLOY_LABEL",null);
      }
    }
    else{
      // Reached when prepare is hidden, candidate homes are present, or prepare is disabled while
      // deploy is enabled. For example, with prepare hidden and rollbackMode "TRUE", the rollback
      // label and title are used, since the comparison ignores case. The checkbox is then hidden
      // and downtimePopUp fills in the popup texts.
      if("true".equalsIgnoreCase(rollbackMode)){
        this.deployBtnTxt = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ROLLBACK_LABEL",null);
        this.popupTitle = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "POPUP_TITLE_ROLLBACK",null);
      }else{
        this.deployBtnTxt = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "DEPLOY_LABEL",null);
        this.popupTitle = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "POPUP_TITLE_DEPLOY",null);
      }
      this.checkBoxRendered = false;
      this.popupTxtRendered = true;     
      downtimePopUp(bBackgroundRequest);
    }
    String planDeployStatus="";
    try{
      // A null status makes toString throw, and that is caught here, so planDeployStatus stays ""
      // and neither scheduled status matches.
      planDeployStatus=getPlanStatusFromBackend().toString();
    }catch(Exception e){
      logger.severe("Error in populateButtonData", e);
    }
    // A scheduled deploy or pre-deploy overrides whatever label the branches above chose.
    if(planDeployStatus.equals(DeployablePlanStatus.DEPLOY_SCHEDULED.getString()) || planDeployStatus.equals(DeployablePlanStatus.PRE_DEPLOY_SCHEDULED.getString()))
     this.deployBtnTxt=ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "SCHEDULE_LABEL",null); 
  }
  
  /**
   * Returns the value of the rollbackMode deployment option. The result is null when the options
   * or that option are absent, and "false" when any step throws. As a side effect it stores the
   * loaded options in deplOptions.
   */
  public String fetchRollBackMode(boolean bBackgroundRequest){
    Logger logger = LOGGER;
    String rollbackMode=null;
    try{
      deplOptions = (ADFUtil.getDeployablePlanDetails(handler,step.getPlanWizard(),DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,  bBackgroundRequest)).getDeploymentOptions();
      if(deplOptions != null) {
        OptionValue rollback = DeploymentOptionWrapperFactory.getDOWrapper(deplOptions,"rollbackMode");
        if(rollback != null) 
          rollbackMode = rollback.getValue();
      }
    }catch(Exception e){
      logger.severe("Error in fetchRollBackMode",e);
      rollbackMode="false";
    }
    return rollbackMode;
  }
  // Logic to set pop message based on different out-of-place and in-place options
  public void downtimePopUp(boolean bBackgroundRequest){
    Logger logger = LOGGER;
    try{
      this.deplOptions = (ADFUtil.getDeployablePlanDetails(handler,step.getPlanWizard(),DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, bBackgroundRequest)).getDeploymentOptions();
    }
    catch(Exception ex){
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"Error getting Deployment Options.",null);
      logger.severe(message,ex);
    }
    HowToPatchGIRACWrapper findPatchMode=null;
    WhatToPatchWrapper findClonePatchMode=null;
    // With no options at all, every popup text keeps its previous value.
    if(deplOptions != null) {
    try {
      // Both wrappers are cast to their expected types. If the first lookup or cast throws, the
      // second is never attempted and both stay null.
      findPatchMode=(HowToPatchGIRACWrapper)DeploymentOptionWrapperFactory.getDOWrapper(deplOptions,"howToPatchGIRAC");
      findClonePatchMode=(WhatToPatchWrapper)DeploymentOptionWrapperFactory.getDOWrapper(deplOptions,"cloneAndPatch");
    }catch (Exception e) {
      String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"Error getting What To Patch Option Value.",null); 
      logger.severe(message,e);
    }
    if(findPatchMode != null)
    patchMode = findPatchMode.getPatchMode().getString();
    // The out-of-place GI/RAC branch. For example, howToPatch ooPlace with patchMode "Rolling"
    // picks the out-of-place rolling text and the rolling downtime line. Any other mode picks the
    // parallel texts. Both set deployValue and return before the clone-and-patch check.
    if((findPatchMode!= null) && (findPatchMode.getHowToPatch().getString()).equalsIgnoreCase(HowToPatchGIRACWrapper.HowToPatch.ooPlace.getString()))
    {
      if(patchMode != null && patchMode.equalsIgnoreCase("rolling"))
      {
        this.popupTxt1 = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "POPUP_TXT1_OOP_ROLLING_DEPLOY",null);
        downtimeMessage = getDeployMessage();
        this.downtimeMessage1 = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "DOWNTIME_MESSAGE1_ROLLING",null);
        
        deployValue=downtimeMessage;
      }
      else 
      {
        this.popupTxt1 = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "POPUP_TXT1_OOP_PARALLEL_DEPLOY",null);//-Parallel
        downtimeMessage = getDeployMessage();
        this.downtimeMessage1 = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "DOWNTIME_MESSAGE1_PARALLEL",null);
        deployValue=downtimeMessage;
      }
      return;
    }
    else if(findPatchMode != null)
    {
      downtimeFlag = true;
      if(patchMode != null && patchMode.equalsIgnoreCase("rolling"))
      {
        this.popupTxt1 = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "POPUP_TXT1_INPLACE_ROLLING_DEPLOY",null);
       downtimeMessage = getDeployMessage();
        this.downtimeMessage1= ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "DOWNTIME_MESSAGE1_ROLLING",null);
       
      }else
       {
          this.popupTxt1 = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "POPUP_TXT1_INPLACE_PARALLEL_DEPLOY",null);//-Parallel
         downtimeMessage = getDeployMessage();
          this.downtimeMessage1= ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "DOWNTIME_MESSAGE1_PARALLEL",null);
       }
      return;
    }
    else if(findClonePatchMode != null)
    {
      // If processXML throws, the error is logged and getSelected is still read.
      try {   
        findClonePatchMode.processXML();
      } catch (Exception e1) { 
       logger.severe("Error in findClonePatchMode.processXML ",e1);
      }
      patchMode = findClonePatchMode.getSelected();
    }
    // Clone-and-patch selected ("true", any case) means out-of-place, and deployValue is set. Any
    // other value uses the in-place text without touching deployValue.
    if(patchMode != null){
      if(patchMode.equalsIgnoreCase("true")){   
        this.popupTxt1 = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "POPUP_TXT1_OOP_DEPLOY",null);
        downtimeMessage = getDeployMessage();
       deployValue=downtimeMessage;
      }else{
        this.popupTxt1 = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "POPUP_TXT1_INPLACE_DEPLOY",null);
         downtimeMessage = getDeployMessage();
      }
    }else{
      // No patch mode could be found, so the downtime flag is set and only the confirmation
      // message is refreshed.
      downtimeFlag = true;
       downtimeMessage = getDeployMessage();
    }  
    }
    
  }
  
  // Runs the pre-deploy and/or deploy of the plan, then refreshes the wizard
  public void performPrepareAndDeploy(DialogEvent Event) throws PatchBusinessException, SQLException {  
    Logger logger = LOGGER;
    // Recorded before the request is submitted, whatever the outcome.
    this.pollTimeInterval = 5000;
    this.initialPlanStatus= handler.getPlanStatus(planGuid);
    // Pre-deploy runs when prepare is visible and enabled and deploy was not chosen directly. In
    // that case the deploy condition below is false, so a call runs at most one of the two. With
    // prepare visible but disabled, deploy disabled and deploySelected false, neither runs.
    if(prepareButton.isVisible() &&  (prepareButton.isEnabled())    && !deploySelected)
    {
    
      // Disabled in memory before submitting, so the button does not offer deploy while the
      // request is pending.
      deployButton.setEnabled(false);
      try {       
          // Sets the servlet context for PCHelper and copies latestExecutionURL to
          // currentExecutionURL in the session map before the handler call.
          PCHelper.setServletContext(ADFUtil.getServletContext());
          String latestExecutionURL = (String)FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get("latestExecutionURL");
          FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("currentExecutionURL",latestExecutionURL);
          AdfFacesContext facesCtx = null;
          facesCtx = AdfFacesContext.getCurrentInstance();
          Map<String, Object> scopeVar = facesCtx.getPageFlowScope();
          // The schedule comes from the page-flow bean "scheduleBean". If that bean is missing,
          // the resulting exception is caught below and reported as a generic pre-deploy error.
          ScheduleBean scBean =(ScheduleBean) scopeVar.get("scheduleBean");
          PlanPreDeployResult result = handler.performPreDeploy(planGuid, scBean.getScheduleBean());
          // NO_PRIV shows the backend's own message. Other return codes show nothing here.
          if(result.getReturnCode() != null && PlanReturnCode.NO_PRIV.equals(result.getReturnCode())){
            String msgCtrmsg1 = result.getMessage(); 
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg1,msgCtrmsg1,true,"emT:inlineMsgParentLayout");
          }     
        } catch (Exception ex) {
          logger.severe("Error in performPreDeploy",ex);
          String[] msgArgs = {planName};
          String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"empatch.plans.performpredeploy.error", msgArgs);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg,msgCtrmsg,true,"emT:inlineMsgParentLayout");
        }
    
    }
    // The deploy path runs when prepare is hidden, when prepare is disabled but deploy is enabled,
    // or when the user chose deploy directly.
    if(!prepareButton.isVisible() || ((!prepareButton.isEnabled()) && deployButton.isEnabled()) || deploySelected)
    {
      this.lockedPlanPollInterval = 15000;
      ADFContext.getCurrent().getSessionScope().put("lockedPlanInterval", this.lockedPlanPollInterval);
      deployButton.setEnabled(false);
      try {
          PCHelper.setServletContext(ADFUtil.getServletContext());
          String latestExecutionURL = (String)FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get("latestExecutionURL");
          FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("currentExecutionURL",latestExecutionURL);
          AdfFacesContext facesCtx = null;
          facesCtx = AdfFacesContext.getCurrentInstance();
          Map<String, Object> scopeVar = facesCtx.getPageFlowScope();
          ScheduleBean scBean =(ScheduleBean) scopeVar.get("scheduleBean");  
          PlanDeployResult result = handler.performDeploy(planGuid, scBean.getScheduleBean());
          if(result.getReturnCode() != null && PlanReturnCode.NO_PRIV.equals(result.getReturnCode())){
            String msgCtrmsg1 = result.getMessage(); 
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg1,msgCtrmsg1,true,"emT:inlineMsgParentLayout");
          }    
        } catch (Exception ex) {
          logger.severe("Error in performDeploy",ex);
          String[] msgArgs = {planName};
          String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"empatch.plans.performdeploy.error", msgArgs);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg,msgCtrmsg,true,"emT:inlineMsgParentLayout");
        }
    }
    // Drops the deployment info held on the wizard's deployable plan details, resets
    // deploySelected and removes the page-flow status entries before rebuilding the buttons with a
    // foreground request.
    DeployablePlanDetails deployablePlanDetails = ADFUtil.getDeployablePlanDetails(handler, step.getPlanWizard());  
    deployablePlanDetails.setDeploymentInfo(null);
    deploySelected=false;
    AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("PlanAnalysisStatus");
    AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("planStatus");

    populateButtonData(false);     
    if(step != null){        
      // Reloads plan info first, then refreshes the step, the finish button, the wizard and the
      // wizard buttons in that order.
      step.getPlanWizard().reloadPlanDetails(PlanSubsetType.PLAN_INFO);
      step.refreshStep(true);
      step.getPlanWizard().refreshFinishButton();
      step.getPlanWizard().refreshPlanWizard(true, false);
      step.getPlanWizard().refreshWizardButtons();                  
    }
 
    
  }
  /**
   * Submits a switch back with the page-flow schedule, in the same way as the deploy path, and
   * reports NO_PRIV or any failure in an inline error dialog. The switch-back button is disabled
   * afterwards whether or not the request succeeded.
   */
  public void performSwitchBack(ActionEvent actionEvent) {
    this.lockedPlanPollInterval = 15000;
    ADFContext.getCurrent().getSessionScope().put("lockedPlanInterval", this.lockedPlanPollInterval);
    try {
        PCHelper.setServletContext(ADFUtil.getServletContext());
        String latestExecutionURL = (String)FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get("latestExecutionURL");
        FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put("currentExecutionURL",latestExecutionURL);
        AdfFacesContext facesCtx = null;
        facesCtx = AdfFacesContext.getCurrentInstance();
        Map<String, Object> scopeVar = facesCtx.getPageFlowScope();
        ScheduleBean scBean =(ScheduleBean) scopeVar.get("scheduleBean");
        PlanSwitchBackResult result = handler.performSwitchBack(planGuid, scBean.getScheduleBean());
          if(result.getReturnCode() != null && PlanReturnCode.NO_PRIV.equals(result.getReturnCode())){
            String msgCtrmsg1 = result.getMessage(); 
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg1,msgCtrmsg1,true,"emT:inlineMsgParentLayout");
          }
    } catch (Exception ex) {
      LOGGER.severe("Error in performSwotchback" , ex);
     String[] msgArgs = {planName};
      String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,"empatch.plans.performswitchback.error", msgArgs);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,msgCtrmsg,msgCtrmsg,true,"emT:inlineMsgParentLayout");
    }
    switchBackButton.setEnabled(false);
  }
  /**
   * Opens a repository connection and stores the deployer's deploy and revert checks in the status
   * fields. It then returns the first matching tooltip: in-progress states, then success, then any
   * failed or errors state, then cannot-deploy, cannot-switch-back and pending dependencies, with
   * the generic deploy text last. For example, DEPLOY_FAILED returns the failed text even when
   * deploy is also CANNOT_DEPLOY. The status is looked up by planGuid, so init must have run.
   */
  public String getFinishToolTipMessage(PlanWizard wizard) {
    Logger logger = LOGGER;
    Connection conn = null;
    try {
      PlanDeployer planDepl =(ADFUtil.getDeployablePlanDetails(handler,wizard)).getPlanDeployer();
      conn = ConnectionUtils.getRepositoryConnection();
      String userName = ConnectionUtils.getCurrentUser();
      this.deployButtonStatus = planDepl.canDoDeploy(conn, userName);
      this.switchBackButtonStatus = planDepl.canDoRevert(conn, userName);
      planStatus = handler.getPlanStatus(planGuid);  
      if(PlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatus.getString())) 
       return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plan.wizard.predeploy.inprogress.tooltip.message",null);
      else if(PlanStatus.DEPLOY_INPROGESS.getString().equals(planStatus.getString())) 
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plan.wizard.deploy.inprogress.tooltip.message",null);
      else if(PlanStatus.SWITCH_BACK_INPROGESS.getString().equals(planStatus.getString())) 
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plan.wizard.switchback.inprogress.tooltip.message",null);
      else if(PlanStatus.DEPLOY_SUCCESS.getString().equals(planStatus.getString())) 
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plan.wizard.deploy.success.tooltip.message",null);
      else if(PlanStatus.DEPLOY_FAILED.getString().equals(planStatus.getString())   ||  PlanStatus.DEPLOY_ERRORS.getString().equals(planStatus.getString()) || PlanStatus.PRE_DEPLOY_ERRORS.getString().equals(planStatus.getString())  ||  PlanStatus.PRE_DEPLOY_FAILED.getString().equals(planStatus.getString())  || PlanStatus.ERRORS.getString().equals(planStatus.getString()) || PlanStatus.SWITCH_BACK_FAILED.getString().equals(planStatus.getString()) ||PlanStatus.SWITCH_BACK_ERRORS.getString().equals(planStatus.getString())) {        
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plan.wizard.failed.tooltip.message",null);
      }else if(deployButtonStatus == PlanDeployActions.CANNOT_DEPLOY){
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plan.wizard.cannot_deploy.tooltip.message",null);
      }
      else if(switchBackButtonStatus == PlanDeployActions.CANNOT_SWITCH_BACK){
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plan.wizard.cannot_switchback.tooltip.message",null);
      }
      else if(deployButtonStatus == PlanDeployActions.DISABLE_AS_PENDING){
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plan.wizard.dependent_on_plans_not_deployed.tooltip.message",null);
      }
      else
      return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plan.wizard.deploy.tooltip.message",null);
    } catch (Exception ex) {            
                // Any failure yields an empty tooltip. The connection is closed in every case.
                logger.severe("ImpactedTargetsModel: Error getting Finish Tooltip ", ex);
    }
    finally{
      JDBCUtil.close(conn);
    }
    return "";
  }

    public void setDeployEnabled(boolean deployEnabled) {
        this.deployEnabled = deployEnabled;
    }

    /**
     * Recomputed on each call, including a database status read. Deploy is enabled only when
     * validation is not needed, the button is loaded, no unanswered questions are flagged in
     * page-flow scope, and no switch back is scheduled. In that case it mirrors the button's own
     * flag. For example, NEEDS_VALIDATION always yields false.
     */
    public boolean isDeployEnabled() {      
    Map<String, Object> scope=ADFContext.getCurrent().getPageFlowScope();
      Boolean isUnansweredPresent=(Boolean)scope.get("isUnansweredPresent");
      if(isUnansweredPresent==null) isUnansweredPresent=Boolean.FALSE;
      // A null backend status, for example when there is no step or the database lookup fails, is
      // read as the text "null".
      String planStatus=String.valueOf(getPlanStatusFromBackend());
      boolean valNeeded=false;
      if(planStatus.equalsIgnoreCase(DeployablePlanStatus.NEEDS_VALIDATION.toString())){
        valNeeded=true;
      }
      
      if(!valNeeded && deployButton != null && (!isUnansweredPresent) && !(planStatus.equalsIgnoreCase(DeployablePlanStatus.SWITCH_BACK_SCHEDULED.toString())))
        this.deployEnabled = deployButton.isEnabled();
      else deployEnabled=false;
      
        return deployEnabled;
    }

    public void setDeployRendered(boolean deployRendered) {
        this.deployRendered = deployRendered;
    }

    public boolean isDeployRendered() 
    {
      // Until the button data is loaded, the deploy button is shown.
      if(deployButton == null)
        deployRendered = true;
      else
        deployRendered = deployButton.isVisible();
      return deployRendered;
    }

    public void setSwitchBackEnabled(boolean switchBackEnabled) {
        this.switchBackEnabled = switchBackEnabled;
    }

    public boolean isSwitchBackEnabled() 
    {
      // Until the button data is loaded, switch back is shown, because the rendered getter below
      // defaults to true, but stays disabled.
      if(switchBackButton == null)
        switchBackEnabled = false;
      else
        switchBackEnabled = switchBackButton.isEnabled();
      return switchBackEnabled;
    }

    public void setSwitchBackRendered(boolean switchBackRendered) {
        this.switchBackRendered = switchBackRendered;
    }

    public boolean isSwitchBackRendered() 
    {
      if(switchBackButton == null)
         switchBackRendered = true;
      else
      {
         switchBackRendered = switchBackButton.isVisible();
     }
      return switchBackRendered;
    }
  public void setPollTimeInterval(int pollTimeInterval) {
    this.pollTimeInterval = pollTimeInterval;
  }

  public int getPollTimeInterval() {
    return pollTimeInterval;
  }

  public void setDeploySelected(boolean deploySelected) {
    this.deploySelected = deploySelected;
  }
    /**
     * Reads the plan deployer's current state from the repository and reports true only for
     * DEPLOY_SCHEDULED. If the read throws, the exception is swallowed and the previous value of
     * deploySelected is returned.
     */
    public boolean isDeploySelected() {
      Connection conn = null;
      String planDeployStatus="";
        try{
            String planId=step.getPlanWizard().getPlanId();
            conn = ConnectionUtils.getRepositoryConnection();
            PlanDeployer pd = PlanDeployerManager.getPlanDeployer(conn,planId);
            planDeployStatus =pd.getCurrentPlanDeployState().toString();
            if(planDeployStatus.equals(DeployablePlanStatus.DEPLOY_SCHEDULED.getString()))
                deploySelected = true;
            else
                deploySelected = false;            
      }catch(Exception e){}
      finally{
        JDBCUtil.close(conn);
      }
        return deploySelected;
    }

  public void setDeployBtnTxt(String deployBtnTxt) {
    this.deployBtnTxt = deployBtnTxt;
  }

  public String getDeployBtnTxt() {
    return deployBtnTxt;
  }

  public void setPopupTxt1(String popupTxt1) {
    this.popupTxt1 = popupTxt1;
  }

  public String getPopupTxt1() {
    return popupTxt1;
  }

  public void setPopupTxt2(String popupTxt2) {
    this.popupTxt2 = popupTxt2;
  }
 public String getDowntimeMessage() 
  {
    return downtimeMessage;
  }
  public void setDowntimeMessage(String downtimeMessage) {
    this.downtimeMessage = downtimeMessage;
  }

  public String getPopupTxt2() {
    return popupTxt2;
  }

  public void setCheckBoxRendered(boolean checkBoxRendered) {
    this.checkBoxRendered = checkBoxRendered;
  }

  public boolean isCheckBoxRendered() {
    return checkBoxRendered;
  }

  public void setPopupTxtRendered(boolean popupTxtRendered) {
    this.popupTxtRendered = popupTxtRendered;
  }

  public boolean isPopupTxtRendered() {
    return popupTxtRendered;
  }

  public void setPopupTitle(String popupTitle) {
    this.popupTitle = popupTitle;
  }

  public String getPopupTitle() {
    return popupTitle;
  }

  public void setLockMessage(String lockMessage) {
    this.lockMessage = lockMessage;
  }

  public String getLockMessage() {
    return lockMessage;
  }

  public void setLockedPlanPollInterval(int lockedPlanPollInterval) {
    this.lockedPlanPollInterval = lockedPlanPollInterval;
  }

  public int getLockedPlanPollInterval() {
    return lockedPlanPollInterval;
  }

  public void setPlanLocked(boolean planLocked) {
    this.planLocked = planLocked;
  }

  public boolean isPlanLocked() {
    return planLocked;
  }
  public void setStep(Step step) {
    this.step = step;
  }

  public Step getStep() {
    return step;
  }
  /**
   * Tells the commonj work manager this work is long-lived.
   */
  public boolean isDaemon() {                   
    return true;
                }       
    
    /**
     * Has no effect.
     */
    public void release() {
    }

    public void setDeployButtonStatus(PlanDeployActions deployButtonStatus) {
        this.deployButtonStatus = deployButtonStatus;
    }

    public PlanDeployActions getDeployButtonStatus() {
        return deployButtonStatus;
    }

    public void setSwitchBackButtonStatus(PlanDeployActions switchBackButtonStatus) {
        this.switchBackButtonStatus = switchBackButtonStatus;
    }

    public PlanDeployActions getSwitchBackButtonStatus() {
        return switchBackButtonStatus;
    }

  public void setDowntimeMessage1(String downtimeMessage1) 
    {
    this.downtimeMessage1 = downtimeMessage1;
    }
   public String getDowntimeMessage1() {
   return downtimeMessage1;
  }
  
   public void setDeployValue(String deployValue) {
    this.deployValue = deployValue;
    }
   public String getDeployValue() {
   return deployValue;
   }
  
   /**
    * Takes the confirmation text from the plan deployer on the wizard's deployable plan details.
    * Exceptions propagate to the caller.
    */
   public String getDeployMessage()
  {
    DeployablePlanDetails deplDetails = (DeployablePlanDetails) step.getPlanWizard().getDeployablePlanDetails();
    PlanDeployer pd = deplDetails.getPlanDeployer();
    return pd.getDeployConfirmationMessage();
  }

    public void setNewPlanStatus(DeployablePlanStatus newPlanStatus) {
        this.newPlanStatus = newPlanStatus;
    }

    public DeployablePlanStatus getNewPlanStatus() {
        return newPlanStatus;
    }
  public void setScheduledAlready(boolean scheduledAlready) {
    this.scheduledAlready = scheduledAlready;
  }

  public void setDeployScheduled(boolean deployScheduled) {
    this.deployScheduled = deployScheduled;
  }
  
   /**
    * Stops the plan's schedule through the handler, then rebuilds the button data, refreshes the
    * step and wizard, clears the page-flow status entries and shows a confirmation. Failures after
    * the stop are logged without a dialog.
    */
   public void stopSchedule(DialogEvent Event){
    String planguiD=step.getPlanWizard().getPlanId();    
    handler.stopSchedule(planguiD);
    try {
      if(step !=null)
      {
        populateButtonData(false);
        step.refreshStep(true);
        step.getPlanWizard().refreshFinishButton();
        step.getPlanWizard().refreshPlanWizard(true, false);
        step.getPlanWizard().refreshWizardButtons();
        AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("PlanAnalysisStatus");
        AdfFacesContext.getCurrentInstance().getPageFlowScope().remove("planStatus");
        String[] msgArgs2 = { planName };
        String msgCtrmsg2 =
          ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.stop_DP_message", msgArgs2);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2, true,
                                  "emT:inlineMsgParentLayout");
      }
      
    }
    catch (Exception ex) {
      LOGGER.severe("EMPlanWizardButtonsBean.StopSchedule failed", ex);
    }
  }
  public void setDowntimeFlag(boolean downtimeFlag)
{
    this.downtimeFlag = downtimeFlag;
}
  public boolean isDowntimeFlag()
{
    return downtimeFlag;
}
  /**
   * Null when no step has been set, which makes getPlanStatusFromBackend return null.
   */
  private PlanDetails getPlanDetails() {
    if(step != null) {
      return step.getPlanDetails();
    }
    return null;
  }
  /**
   * Reads the plan's status from the repository and caches it in page-flow scope under
   * "planStatus". It returns null when there are no plan details or when any step throws,
   * including the page-flow write. The connection is closed in every case.
   */
  private PlanStatus getPlanStatusFromBackend(){
  Logger logger = LOGGER;
  Connection conn = null;
  try{
    PlanDetails planDetails = getPlanDetails();
    if(planDetails == null) {
      return null;
    }
    conn = ConnectionUtils.getRepositoryConnection();
    PlanStatus planStatus = PlanUtils.getPlanStatusFromDB(planDetails.getPlanId(),conn);
    AdfFacesContext.getCurrentInstance().getPageFlowScope().put("planStatus", planStatus);
    return planStatus;
  } 
  catch(Exception e){
     logger.severe("Error in getPlanStatusFromBackend",e);
    return null;
  }
  finally{
      JDBCUtil.close(conn);
    }
  }
  
  public void setMessageContainer(RichDialog messageContainer) {
    this.messageContainer = messageContainer;
  }

  public RichDialog getMessageContainer() {
    return messageContainer;
  }
    /**
     * Only acts when the step is disclosed. It marks the step ACTION_UNVALIDATING when unanswered
     * questions are flagged, otherwise ACTION_VALIDATING.
     */
    public void EMSiteIconIndicator(){
      Map<String, Object> scope=ADFContext.getCurrent().getPageFlowScope();
      Boolean isUnansweredPresent=(Boolean)scope.get("isUnansweredPresent");
      if(getStep().getDisclosed()){
        try{
          String siteIconValue=null;
          // A missing isUnansweredPresent entry throws here on unboxing, and the error is logged,
          // leaving the step status unchanged.
          if(isUnansweredPresent){
            siteIconValue = "ACTION_UNVALIDATING";
          }else {
            siteIconValue= "ACTION_VALIDATING";
          }
          getStep().updateStatus(siteIconValue);
        }catch(Exception e){
          LOGGER.severe("Error obtaining unansweredList",e);
        }
      }
    }
}
