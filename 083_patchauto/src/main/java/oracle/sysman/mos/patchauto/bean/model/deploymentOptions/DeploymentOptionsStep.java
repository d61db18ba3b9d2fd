/*
 * Backs the deployment-options step of a plan wizard. On the first init it loads the plan's
 * deployment options through an EmPlanHandler, registers them into uiOptionMap, and builds an
 * OrderingFwk that is handed this step together with the same beanBundle, unansweredList and
 * lsUnansweredWorkItem instances the step reads. The page then pulls option groups, unanswered
 * questions, status text and collapsible-section state from the getters. The populate… methods
 * append questions to a caller-supplied list and copy the resulting count into page-flow scope.
 * Edits go back to the handler as an EditDeployablePlanContext that carries only the changed
 * options, and a successful edit is followed by a refresh of the wizard. init has to run first,
 * because fwk, handler and the HideShowComp sections are created there.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import commonj.work.WorkItem;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.fragment.RichDynamicDeclarativeComponent;
import oracle.adf.view.rich.component.rich.layout.RichShowDetail;
import oracle.adf.view.rich.component.rich.nav.RichCommandLink;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanDetails;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.mos.view.patch.util.PatchUtils;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData;
import oracle.sysman.emInternalSDK.core.patch.common.FwkCredentialTypes;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialRegionInfo;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.TargetCredSet;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.entities.UnAnsweredQuestion;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.OrderingFwk;
import oracle.sysman.mos.patchauto.uifwk.parsers.HowToPatchGIRACWrapper;
import oracle.sysman.mos.patchauto.uifwk.parsers.WhatToPatchWrapper;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;

/**
 * Wizard step number 4; _planWizard, inherited from Step, supplies plan identity, plan details,
 * the selected step index and navigation for everything below.
 */
public class DeploymentOptionsStep extends Step {
   
  /**
   * Created lazily by either init path when still null, or injected through setHandler; every edit
   * method and setHideShowComponents dereference it, so they depend on one of those having
   * happened.
   */
  EmPlanHandler handler;
  /**
   * Options of the deployable plan as fetched during init; later read for the isTargetMaintMode
   * option after edits, and its custom options are resent wholesale by the no-argument
   * editDeploymentOption.
   */
  DeploymentOption deploymentOptions;
  /**
   * Built on the first getGroupList call made while this step is the selected one, then cached for
   * later calls.
   */
  private List<GenericComponent> groupList;
  private String planGuid;
  private PlanType planType;
  private String planName;

  /**
   * Replaced by a fresh list in each init path just before OrderingFwk is constructed, so fwk and
   * this step start from one shared instance; HideShowComp, the status icon and the unanswered
   * text all read it.
   */
  private List<UnAnsweredQuestion> unansweredList;
  RichDynamicDeclarativeComponent deplOptsComp;
  RichDynamicDeclarativeComponent deplOptsSummaryComp;
  
  private String unansweredText;
  private Map<String, List<String>> unansweredNameIdMap;

  private List<UIComponent> unansweredTxtCompList;
  /**
   * Held as a mutable buffer; getEditContextXML1 exposes its text and needs it to have been set
   * first.
   */
  private StringBuffer editContextXML;
  OrderingFwk fwk;
  private boolean unansweredPresent;
  /**
   * Beans keyed by component id. An empty bundle is what tells init that this is the first visit;
   * once filled, init only reloads beans from it instead of refetching the plan.
   */
  Map<String, Object> beanBundle = null;
  
  /**
   * Filled by PlanUtils.addUIDeploymentOptions from the loaded deploymentOptions, keyed by a
   * String.
   */
  private Map<String,Option> uiOptionMap;
  /**
   * Background work items that produce unanswered questions; given to OrderingFwk and waited on in
   * getUnansweredList for up to 150000 ms.
   */
  private List<WorkItem> lsUnansweredWorkItem;
  /**
   * Set to the compute-node UI page when the plan's target type is "host"; otherwise stays as
   * supplied through setViewId.
   */
  private String viewId;
  
  private DeployablePlanDetails deplDetails;
  
  public void setViewId(String viewId){
    this.viewId=viewId;
  }
  private static final Logger LOGGER = Logger.getLogger(DeploymentOptionsStep.class);
  /**
   * Returned by getStepId as this step's number in the wizard.
   */
  public static final Number DEPLOYMENT_STEP = 4;
  
  /**
   * False until setHideShowComponents reads the deployment_options_expanded_by_default patch
   * property; when true, every HideShowComp section opens on its first read.
   */
  private boolean isDeploymentOptionsExpandedByDefault = false;
  
  /**
   * The ten collapsible sections below are created together in setHideShowComponents; they stay
   * null when init did not reach that call (no plan id, not deployable, or an exception earlier).
   */
  HideShowComp credentialComp;
  HideShowComp whatToPatchComp;
  HideShowComp whereToStageComp;
  HideShowComp howToPatchComp;
  HideShowComp notifyGrpComp;
  HideShowComp customizationComp;
  HideShowComp performAruAnalysisComp;
  HideShowComp rollbackComp;
  HideShowComp patchSequencingComp;
  HideShowComp oPatchUpgradeComp;
  /**
   * Work items returned by ADFUtil.initializeBeans in initializeComponents; initializeComponents
   * waits on the whole list.
   */
  private List<WorkItem> threadList = null;
  /**
   * Returns the step id
   */
  @Override
  public Number getStepId() {
    return DEPLOYMENT_STEP;
  }

  /**
   * Every collection is created here so that getters and isUnansweredPresent can be called before
   * init without meeting null.
   */
  public DeploymentOptionsStep() {
    super();
    uiOptionMap=new HashMap<String,Option>();
    unansweredList = new ArrayList<>();
    unansweredTxtCompList = new ArrayList<>();
    unansweredNameIdMap = new HashMap<>();
    beanBundle = new HashMap<>();
    lsUnansweredWorkItem=new ArrayList<WorkItem>();
    threadList = new ArrayList<>();
  }

  /**
   * Basic Init method that happens as part of the PlanWizard.
   */
  public void init() {
    long beginTimeMillis = 0L;
    PerformanceUtil.printPerformanceMetric("DepolymentOptionsStep", 
                                           "Start of init(): ", beginTimeMillis);
    // The locale is applied to the resource bundle before any of the message lookups done during
    // loading.
    ADFUtil.setLocaleToResourceBundle();
    // First visit: the bundle is empty, so the plan type and identity are read from the wizard and
    // the options are loaded. Later visits skip all loading.
    if(beanBundle.isEmpty())
    {
      planType = _planWizard.getPlanType();
      planGuid = _planWizard.getPlanGuidParam();
      planName = _planWizard.getPlanNameParam();
      // Templates are loaded without the deployable check; other plan types load only when the
      // plan details say deployable, otherwise every loaded field stays null and show() hides the
      // step.
      if (planType != null && PlanType.PATCH_TEMPLATE.equals(planType)) {
          initTemplateDeploymentOptions();
        }
        else {
              PerformanceUtil.printPerformanceMetric("DepolymentOptionsStep", 
                                                     "Check if deployable: ", beginTimeMillis);
              if(_planWizard.getPlanDetails().getIsDeployable())
              {
                PerformanceUtil.printPerformanceMetric("DepolymentOptionsStep", 
                                                       "CHECK Deployable completed: ", 
                                                       beginTimeMillis);
                initDeploymentOptions();
              }
        }
    }
    else
    {
      // On re-entry only the bean registered as credentialsComponent is reloaded from beanBundle;
      // onStepShow reloads it again together with statusForNotifyComp.
      List affectedUis = new ArrayList();
      affectedUis.add("credentialsComponent");
      ADFUtil.reloadAffectedUisFromParent(beanBundle, affectedUis);
    }
      PerformanceUtil.printPerformanceMetric("DepolymentOptionsStep", 
                                             "End of init(): ", beginTimeMillis);
  }

  /**
   * Template variant of initDeploymentOptions: the view ids are set before the fetch, and the
   * Faces and ADF contexts are not stored in ADFUtil. Any exception is logged at SEVERE with the
   * FETCH_PARSER_EXCEPTION text plus the exception message, leaving whatever was assigned before
   * the failure in place.
   */
  private void initTemplateDeploymentOptions()
  {
    setContentHeaderLabel(null);
    setDisclosed(false);
    
    // Worked out from wizard data before the fetch; getPlanTargetType returns "" rather than null,
    // so the later equalsIgnoreCase call is safe.
    String targetType = getPlanTargetType();
    String DOLabel = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "steps.deploymentoptions.label",null);
    setLabel(DOLabel);
    setStepComponentViewId("/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/DeploymentOptions.jspx");
    setStepSummaryComponentViewId("/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/DeploymentOptionsSummary.jspx");
    
    try
    {
      // Replaces the value init took from getPlanGuidParam with the wizard's plan id; a null id
      // skips all loading.
      planGuid = _planWizard.getPlanId();
      if (handler == null) {
        handler = new EmPlanHandler();
        }  
      
      if (planGuid != null) {
        deplDetails=ADFUtil.getDeployablePlanDetails(handler, getPlanWizard(), 
                                                     DeployablePlanSubsetType.DEPLOYMENT_OPTIONS);
        deploymentOptions = deplDetails.getDeploymentOptions();
        // Must follow the assignment of deploymentOptions, because PlanUtils is given that field
        // to register into uiOptionMap.
        addUIDeploymentOptions(planGuid);
      // A new list is made right before OrderingFwk so both sides hold the same instance.
      unansweredList = new ArrayList<>();
      fwk = new OrderingFwk( beanBundle,planGuid, deploymentOptions, unansweredList,this,lsUnansweredWorkItem);
      
      // Creates the section objects, whose session keys are built from the planGuid just assigned.
      setHideShowComponents();
      
      // Host targets switch to the compute-node step and UI pages and start the background beans;
      // any other type keeps the generic pages.
      if (targetType.equalsIgnoreCase("host")) {
        this.viewId= "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/ComputeNodeDeploymentOptionsUI.jspx";
        setStepComponentViewId("/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/ComputeNodeDeploymentOptionsStep.jspx");
        initializeComponents();
        
      }
      }
    }
    catch (Exception e)
    {
      String message =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION",
                                      null) + e.getMessage();
      LOGGER.log(Level.SEVERE, message, e);
    }
  
  }
  
  /**
   * Load path for deployable, non-template plans. It fetches the DEPLOYMENT_OPTIONS subset,
   * registers the options, builds OrderingFwk and the sections, and sets up the compute-node view
   * for host targets. Failures are logged at SEVERE and not rethrown.
   */
  private void initDeploymentOptions() {
    long beginTimeMillis = 0L;
    setContentHeaderLabel(null);
    setDisclosed(false);
    
    String targetType = getPlanTargetType();
    String DOLabel = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "steps.deploymentoptions.label",null);
    setLabel(DOLabel);
    
    try
    {
      planGuid = _planWizard.getPlanId();
      if (handler == null) {
        handler = new EmPlanHandler();
      }  
      if (planGuid != null) {
        PerformanceUtil.printPerformanceMetric("DepolymentOptionsStep", 
                                               "Call of handler.getDeployablePlanDetails(): ", beginTimeMillis);
        deplDetails=ADFUtil.getDeployablePlanDetails(handler, getPlanWizard(), 
                                                     DeployablePlanSubsetType.DEPLOYMENT_OPTIONS);
        deplDetails.getPlanDeployer();
        deploymentOptions = deplDetails.getDeploymentOptions();
        setStepComponentViewId("/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/DeploymentOptions.jspx");
        setStepSummaryComponentViewId("/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/DeploymentOptionsSummary.jspx");
        PerformanceUtil.printPerformanceMetric("DepolymentOptionsStep", 
                                               "End of handler.getDeployablePlanDetails.getDeploymentOptions(): ", 
                                               beginTimeMillis);
        // The current Faces, AdfFaces and ADF contexts are stored in ADFUtil before OrderingFwk
        // and the background bean initialisation run. clickUnansweredQuestion falls back to
        // ADFUtil.getFacesCtx when no current FacesContext exists.
        ADFUtil.setFacesCtx(FacesContext.getCurrentInstance());
        ADFUtil.setAdfFacesCtx(AdfFacesContext.getCurrentInstance());
        ADFUtil.setAdfCtx(ADFContext.getCurrent());
        addUIDeploymentOptions(planGuid);
        unansweredList = new ArrayList<>();
        fwk = new OrderingFwk( beanBundle,planGuid, deploymentOptions, unansweredList,this,lsUnansweredWorkItem);
        setHideShowComponents();
        if (targetType.equalsIgnoreCase("host")) {
          this.viewId= "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/ComputeNodeDeploymentOptionsUI.jspx";
          setStepComponentViewId("/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/ComputeNodeDeploymentOptionsStep.jspx");
          initializeComponents();
          
        }
      }
    }
    catch (Exception e)
    {
      String message =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION",
                                      null) + e.getMessage();
      LOGGER.log(Level.SEVERE, message, e);
    }
  }
  
  /**
   * Each session key is a prefix plus planGuid, so the open/closed state is kept per plan in the
   * session. Credential, what-to-patch and how-to-patch sections are open by default; the rest are
   * not. Boolean.valueOf yields true only for "true" ignoring case, and false for null.
   */
  private void setHideShowComponents(){
    final String propertyName="deployment_options_expanded_by_default";
    final String propertyType="deployment_options_value";
    isDeploymentOptionsExpandedByDefault = Boolean.valueOf(handler.getPatchPropertiesValue(propertyName, propertyType));
    credentialComp = new HideShowComp("credential" + planGuid, GrpType.CREDENTIAL, true);
    whatToPatchComp = new HideShowComp("whatTopatch" + planGuid, GrpType.WHAT_TO_PATCH, true);
    whereToStageComp = new HideShowComp("whereToStage" + planGuid, GrpType.WHERE_TO_STAGE, false);
    howToPatchComp = new HideShowComp("howTopatch"  + planGuid, GrpType.HOW_TO_PATCH, true);
    notifyGrpComp = new HideShowComp("notifyGrp"  + planGuid, GrpType.OTHERS, false);
    customizationComp = new HideShowComp("customization" + planGuid, GrpType.OTHERS, false);
    performAruAnalysisComp = new HideShowComp("performAruAnalysis" + planGuid, GrpType.OTHERS, false);
    rollbackComp = new HideShowComp("rollback" + planGuid, GrpType.OTHERS, false);
    patchSequencingComp = new HideShowComp("patchSequencing" + planGuid, GrpType.OTHERS, false);
    oPatchUpgradeComp = new HideShowComp("oPatchUpgrade" + planGuid, GrpType.OTHERS, false);
  }
  /**
   * Client event whose payload is the clicked link; its "index" attribute indexes unansweredList.
   * A question without a component id does nothing. Otherwise setFocus(compId,'#fff9b8') is sent
   * to the browser. A missing or non-numeric index, or an index beyond the list, throws.
   */
  public void clickUnansweredQuestion(ClientEvent clientEvent) {
    RichCommandLink link = (RichCommandLink)clientEvent.getParameters().get("payload");
    FacesContext fctx = FacesContext.getCurrentInstance();
    if (fctx == null) {
      fctx = ADFUtil.getFacesCtx();
    }
    int index = Integer.parseInt(link.getAttributes().get("index").toString());
    String compId = unansweredList.get(index).getComponentId();
    if (compId != null) {
      StringBuilder script = new StringBuilder();
      script.append("setFocus('" + compId + "','#fff9b8')");
      ADFUtil.writeJavaScriptToClient(script.toString());
    }
  }
  
  /**
   * Evaluates an EL expression such as "#{pageFlowScope.x}" against fc's EL context, coercing the
   * result to returnType; fc must not be null.
   */
  public static Object getValueObject(final String expr, final Class returnType,
                                      final FacesContext fc) {
    ELContext elctx = fc.getELContext();
    ExpressionFactory elFactory = fc.getApplication().getExpressionFactory();
    ValueExpression valueExpr =
      elFactory.createValueExpression(elctx, expr, returnType);
    return valueExpr.getValue(elctx);
  }
  public void setDeploymentOptions(DeploymentOption deploymentOptions) {
    this.deploymentOptions = deploymentOptions;
  }

  public DeploymentOption getDeploymentOptions() {
    return deploymentOptions;
  }

  public void setGroupList(List<GenericComponent> groupList) {
    this.groupList = groupList;
  }

  /**
   * While another wizard step is selected, a new empty list is returned and nothing is built or
   * cached. The first call made while this step is selected asks fwk to build the groups, so fwk
   * must exist by then.
   */
  public List<GenericComponent> getGroupList() {
      if(this.getIdx().intValue() != _planWizard.getSelectedWizardStepIdx().intValue()){
        return new ArrayList<GenericComponent>();
      }
      if(groupList ==null){
          groupList = fwk.createGroupList(groupList);
      }
      return groupList;
  }

  public void setUnansweredList(List<UnAnsweredQuestion> unansweredList) {
    this.unansweredList = unansweredList;
  }
  
  /**
   * Lazily looks up the summary declarative component. When the step is disclosed, it blocks for
   * up to 150000 ms on the background question work, then sets the status to ACTION_UNVALIDATING
   * if any question remains, else ACTION_VALIDATING. The wait's return value is not checked, so
   * after a timeout the status reflects whatever the list holds at that moment. An interrupt marks
   * the status unvalidating and shows an error dialog.
   */
  public List<UnAnsweredQuestion> getUnansweredList() {
    if (deplOptsSummaryComp == null) {
      deplOptsSummaryComp =  ADFUtil.getDeclComponent("deplOptsSummaryComp");
    }
    if(getDisclosed()){
      try {
        ADFUtil.getWorkManager().waitForAll(lsUnansweredWorkItem,150000L);
      String siteIconValue = null;
      if(unansweredList!=null&&unansweredList.size()!=0){
        siteIconValue="ACTION_UNVALIDATING";
        }
      else{
          siteIconValue="ACTION_VALIDATING";
        }
        updateStatus(siteIconValue);
      } catch (InterruptedException e) {
        LOGGER.severe("Error obtaining unansweredList",e);
        String msgCtrmsg2 = "Error obtaining unansweredList";
        updateStatus("ACTION_UNVALIDATING");
        AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR,
                                  msgCtrmsg2,
                                  msgCtrmsg2,
                                  true,
                                  "emT:inlineMsgParentLayout");
        
      }
    }
    return unansweredList;
  }

  public void setEditContextXML(StringBuffer editContextXML) {
    this.editContextXML = editContextXML;
  }

  public StringBuffer getEditContextXML() {
    return editContextXML;
  }
  
  /**
   * String form of editContextXML; requires setEditContextXML to have been called with a non-null
   * buffer.
   */
  public String getEditContextXML1() {
    return editContextXML.toString();
  }
  public void setHandler(EmPlanHandler handler) {
      this.handler = handler;
  }

  public EmPlanHandler getHandler() {
      return handler;
  }

  public void setDeplOptsSummaryComp(RichDynamicDeclarativeComponent deplOptsSummaryComp) {
    this.deplOptsSummaryComp = deplOptsSummaryComp;
  }

  public RichDynamicDeclarativeComponent getDeplOptsSummaryComp() {
    return deplOptsSummaryComp;
  }

  public void setUnansweredNameIdMap(Map<String, List<String>> unansweredNameIdMap) {
    this.unansweredNameIdMap = unansweredNameIdMap;
  }

  public Map<String, List<String>> getUnansweredNameIdMap() {
    return unansweredNameIdMap;
  }

  public void setUnansweredText(String unansweredText) {
    this.unansweredText = unansweredText;
  }

  /**
   * Rebuilt on every read, so a value passed to setUnansweredText is overwritten. For example, 3
   * questions give UNANSWERED_TXT_REQUIRED with the argument "3"; an empty list gives
   * UNANSWERED_TXT_ALL.
   */
  public String getUnansweredText() {
    if (unansweredList != null && unansweredList.size() != 0) {
      String msgArgs[] = { String.valueOf(unansweredList.size())};
        unansweredText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                    "UNANSWERED_TXT_REQUIRED",
                                                    msgArgs);
    }
    else {
        unansweredText = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                       "UNANSWERED_TXT_ALL",
                                                       null);
    }
    return unansweredText;
  }
  
    /**
     * The planGuid parameter shadows the field; PlanUtils receives the current deploymentOptions
     * and fills uiOptionMap. A PatchBusinessException from it propagates to the init path, which
     * logs it.
     */
    public void addUIDeploymentOptions(String planGuid) throws PatchBusinessException {
      long beginTimeMillis = 0L;
      PerformanceUtil.printPerformanceMetric("Deployment Options Step", 
                                    "Start of optimized addUIDeploymentOptions: ", beginTimeMillis);
        PlanUtils planUtil = new PlanUtils();
        planUtil.addUIDeploymentOptions(planGuid, deploymentOptions, uiOptionMap);
        PerformanceUtil.printPerformanceMetric("Deployment Options Step", 
                                    "Custom Option iteration Completed: ", beginTimeMillis);
      }

      /**
       * parser must be a WhatToPatchWrapper. When its selected flag parses as true, each clone
       * element with an empty destination home adds one WHAT_TO_PATCH question labelled
       * CLONE_NEW_ORACLE_HOME plus "(source: host)", for example "(/u01/db: h1)". The count then
       * published covers every entry in the given list, including entries that were already there.
       */
      public void populateWhatToPatchUnansweredData(List<UnAnsweredQuestion> unansweredList,
                                                    OptionValue parser,
                                                    String valOptName,
                                                    Map<String, Object> pageFlowScopeMap) throws Exception{
        Map<String, Object> scope = null;
        // A null map means the current ADF page-flow scope is used, so background callers can pass
        // their own map instead.
        if(pageFlowScopeMap == null){
          scope = ADFContext.getCurrent().getPageFlowScope();
        }else{
          scope = pageFlowScopeMap;
        }
        WhatToPatchWrapper wtp=(WhatToPatchWrapper)parser;
        wtp.processXML();
        // Boolean.parseBoolean is true only for "true" ignoring case; null or any other text skips
        // the clone check.
        if(Boolean.parseBoolean(wtp.getSelected())){
          List<WhatToPatchWrapper.CloneDataElement> cloneList=wtp.getCloneElements();
          for(WhatToPatchWrapper.CloneDataElement elem:cloneList){
            if(elem.getDestOH().isEmpty()){
              UnAnsweredQuestion question=new UnAnsweredQuestion();
              question.setDisplayName(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CLONE_NEW_ORACLE_HOME",
                                                                    null)+"("+elem.getSourceOH()+": "+elem.getHostName()+")");
              question.setValueOptionName(valOptName);
              question.setQuestionType(UnAnsweredQuestion.WHAT_TO_PATCH);
              unansweredList.add(question);
              scope.put("isWhatToPatchUnansweredPresent", Boolean.TRUE);
            }
          }
        }
        // isWhatToPatchUnansweredPresent is reset only when the list is empty; a non-empty list
        // leaves that flag as it already was.
        if (unansweredList != null &&unansweredList.size() != 0)
        {
          Integer unansweredQuestionNumber =
            new Integer(unansweredList.size());
          scope.put("isUnansweredPresent",  Boolean.TRUE);
          scope.put("unansweredCount", unansweredQuestionNumber);
        }
        else{
          scope.put("isUnansweredPresent",  Boolean.FALSE);
          scope.put("isWhatToPatchUnansweredPresent", Boolean.FALSE);
        }

      }
  
  /**
   * parser must be a HowToPatchGIRACWrapper, and questions are added only in out-of-place mode.
   * Three kinds of home become WHAT_TO_PATCH questions when their destination home is empty: GI
   * homes marked patch-migrate, RAC homes with any RAC or single-instance database marked
   * patch-migrate, and single-instance homes with any database marked patch-migrate. The
   * WHAT_TO_PATCH type makes HideShowComp open the what-to-patch section.
   */
  public void populateHowtoPatchUnansweredData(List<UnAnsweredQuestion> unansweredList,
                                                OptionValue parser,
                                                String valOptName,
                                                Map<String, Object> pageFlowScopeMap) throws Exception{
    Map<String, Object> scope = null;
      if(pageFlowScopeMap == null){
        scope = ADFContext.getCurrent().getPageFlowScope();
      }else{
        scope = pageFlowScopeMap;
      }
      HowToPatchGIRACWrapper htp=(HowToPatchGIRACWrapper)parser;
      htp.processValXML();
      // Any other patching mode adds nothing and goes straight to publishing the count.
      if(htp.getHowToPatch()==HowToPatchGIRACWrapper.HowToPatch.ooPlace){
          for(HowToPatchGIRACWrapper.GIHomeElement giHome:htp.getGiHomeElements()){
            if(giHome.getDestOH().isEmpty()){
              // GI-home questions do not set isWhatToPatchUnansweredPresent, while the RAC and
              // single-instance cases below do.
              if(giHome.isPatchMigrate()){
                UnAnsweredQuestion question=new UnAnsweredQuestion();
                String displayName = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CLONE_NEW_ORACLE_HOME", null)+"("+giHome.getSourceOH()+")";
                question.setDisplayName(displayName);
                question.setValueOptionName(valOptName);
                question.setQuestionType(UnAnsweredQuestion.WHAT_TO_PATCH);
                unansweredList.add(question);
              }
            }
          }
          for(HowToPatchGIRACWrapper.GIHomeElement giHome:htp.getGiHomeElements()){
          List<HowToPatchGIRACWrapper.RACHomeElement>racHomes=giHome.getRacHomes();
            if(racHomes!=null&&!racHomes.isEmpty()){
                for(HowToPatchGIRACWrapper.RACHomeElement racHome:racHomes){
                    // The flags are reset for each RAC home, so a migrating database under one
                    // home does not raise a question for another.
                    boolean isRACPatchMigrate = false;
                    boolean isSIDBPatchMigrate = false;
                    for(HowToPatchGIRACWrapper.RACDatabase racDb:racHome.getRacDBTargets()){
                      if(racDb.isPatchMigrate()){
                        isRACPatchMigrate=true;
                      }
                    }
                    for(HowToPatchGIRACWrapper.SIDBDatabase sidb:racHome.getSidbTargets()){
                      if(sidb.isPatchMigrate()){
                        isSIDBPatchMigrate=true;
                      }
                    }
                    // Example: a RAC home with destination "" and one RAC database marked
                    // patch-migrate adds one question labelled with its source home.
                    if(racHome.getDestOH().isEmpty()&&(isRACPatchMigrate||isSIDBPatchMigrate)){
                      UnAnsweredQuestion question=new UnAnsweredQuestion();
                      String displayName = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CLONE_NEW_ORACLE_HOME", null)+"("+racHome.getSourceOH()+")";
                      question.setDisplayName(displayName);
                      question.setValueOptionName(valOptName);
                      question.setQuestionType(UnAnsweredQuestion.WHAT_TO_PATCH);
                      unansweredList.add(question);
                      scope.put("isWhatToPatchUnansweredPresent", Boolean.TRUE); 
                    }
                  }
              }
            // Single-instance homes are checked under every GI home, whether or not that GI home
            // had RAC homes.
            List<HowToPatchGIRACWrapper.SIDBHomeElement>sidbHomes=giHome.getSidbHomes();
           
            if(sidbHomes!=null&&!sidbHomes.isEmpty()){
                for(HowToPatchGIRACWrapper.SIDBHomeElement sidbHome:sidbHomes){
                    boolean isSIDBPatchMigrate = false;
                      for(HowToPatchGIRACWrapper.SIDBDatabase sidb:sidbHome.getSidbTargets()){
                        if(sidb.isPatchMigrate()){
                          isSIDBPatchMigrate=true;
                        }
                    }
                    if(sidbHome.getDestOH().isEmpty()&&isSIDBPatchMigrate){
                      UnAnsweredQuestion question=new UnAnsweredQuestion();
                      String displayName = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CLONE_NEW_ORACLE_HOME", null)+"("+sidbHome.getSourceOH()+")";
                      question.setDisplayName(displayName);
                      question.setValueOptionName(valOptName);
                      question.setQuestionType(UnAnsweredQuestion.WHAT_TO_PATCH);
                      unansweredList.add(question);
                      scope.put("isWhatToPatchUnansweredPresent", Boolean.TRUE); 
                    }
                }
              }
          }
      }
    // The count covers the whole list, including questions added by other populate methods.
    if (unansweredList != null &&unansweredList.size() != 0)
        {
          Integer unansweredQuestionNumber =
            new Integer(unansweredList.size());
          scope.put("isUnansweredPresent",  Boolean.TRUE);
          scope.put("unansweredCount", unansweredQuestionNumber);
        }
        else{
          scope.put("isUnansweredPresent",  Boolean.FALSE);
          scope.put("isWhatToPatchUnansweredPresent", Boolean.FALSE);
        }
    
  }
  
  /**
   * Validates the preferred credentials for the given targets using the credential service.
   * @param list target credential sets
   * @return list of validated target credential sets
   */
  public static List<TargetCredSet> getPreferredCredentialsForTargets(List<TargetCredSet> list) throws EMCredentialException {
  
    // The credential service validates the given sets and returns its own list;
    // EMCredentialException from it propagates.
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    List<TargetCredSet> retlist = cs.validatePrefcredsForTarget(list);

    return retlist;
  }
  
  public void setBeanBundle(Map beanBundle) {
    this.beanBundle = beanBundle;
  }

  public Map getBeanBundle() {
    return beanBundle;
  }

/**
 * Templates are always shown; other plans only when the details say deployable. getPlanDetails is
 * called first, so it must be non-null even for templates.
 */
public boolean show()  {
  boolean isDeployable = _planWizard.getPlanDetails().getIsDeployable();
  if (planType != null && PlanType.PATCH_TEMPLATE.equals(planType)) {
      return true;
  }
  return isDeployable;
}

/**
 * The finish button leads to the review step, so it reuses that step's label.
 */
public String getFinishLabel() {
   return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "steps.review.label",
                                           null);
  }
  

/**
 * Saves every custom option through the no-argument edit, then moves to the review step whatever
 * the save outcome; failures only show error dialogs.
 */
public void onFinishClicked(ActionEvent actionEvent) {
  editDeploymentOption();
  _planWizard.navToStep(_planWizard.getReviewStepIndex());
}

public void setUnansweredPresent(boolean unansweredPresent) {
  this.unansweredPresent = unansweredPresent;
}

/**
 * Derived from unansweredList on each call rather than from the unansweredPresent field.
 */
public boolean isUnansweredPresent() {
  return unansweredList.size() != 0;
}

public void setUnansweredTxtCompList(List<UIComponent> unansweredTxtCompList) {
  this.unansweredTxtCompList = unansweredTxtCompList;
}

public List<UIComponent> getUnansweredTxtCompList() {
  return unansweredTxtCompList;
}


/**
 * Sends one option as a custom option, with an empty common list, in a context that carries only
 * planGuid and these details. SUCCESS shows a confirmation unless in target maintenance mode,
 * refreshes the wizard's options and returns true. Any other return code shows an error and
 * returns false, and any exception shows EXCEPTION_UPDATE_DO_VALUE and returns false. The
 * page-flow scope map is updated on every path.
 */
public boolean editDeploymentOption(String optionName, String optionVal){
  long beginTimeMillis = 0L;
  boolean editDO = false;
  try
  {
    List<Option> commonOpts = new ArrayList<>();
    List<Option> custOpts = new ArrayList<>();
    
    Option opt = new Option(optionName, optionVal, true, true);
    custOpts.add(opt);
    
    DeploymentOption deplopt = new DeploymentOption(commonOpts, custOpts);
    EditDeployablePlanContext ctx = new EditDeployablePlanContext();
    ctx.setPlanId(planGuid);
    DeployablePlanDetails details = new DeployablePlanDetails();
    details.setDeploymentOptions(deplopt);

    ctx.setDeplDetails(details);
    PerformanceUtil.printPerformanceMetric("Deployment Options Step", 
                                           "Start of dao editPlan(): ", beginTimeMillis);
    PlanResult res = handler.editPlan(ctx);
    PerformanceUtil.printPerformanceMetric("Deployment Options Step", 
                                           "End of dao editPlan(): ", beginTimeMillis);
    // The maintenance-mode check reads the deploymentOptions loaded during init, not the option
    // just sent.
    if(res.getReturnCode().equals(PlanReturnCode.SUCCESS))
    {
      String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.plan_updated.label", new String[]{_planWizard.getPlanDetails().getName()});
      // The plan-updated confirmation is skipped when isTargetMaintMode is "true", compared
      // without regard to case. If that option is missing or has no value, the confirmation is
      // shown.
      Option option = ADFUtil.getOption(deploymentOptions, "isTargetMaintMode");
      if(option == null || !Boolean.toString(Boolean.TRUE).equalsIgnoreCase(option.getValue())){
        AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
                                  msgCtrmsg, msgCtrmsg, true,
                                  "emT:inlineMsgParentLayout");
      }
      PerformanceUtil.printPerformanceMetric("Deployment Options Step", 
                                             "Start of refreshPlanWizardDeploymentOptions: ", beginTimeMillis);
      _planWizard.refreshPlanWizardDeploymentOptions(true,false);
      PerformanceUtil.printPerformanceMetric("Deployment Options Step", 
                                             "End of refreshPlanWizardDeploymentOptions: ", beginTimeMillis);
      editDO = true;
    } else {
      // A non-empty server message is preferred; otherwise the text comes from the return code's
      // bundle key.
      if (res.getMessage() != null && !res.getMessage().isEmpty()) {
        String msgCtrmsg = res.getMessage();
        AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, 
                                  msgCtrmsg, msgCtrmsg, true,
                                  "emT:inlineMsgParentLayout");
      } else {
          String msgCtrmsg = PatchUtils.getNlsMessage(res.getReturnCode().getBundleKey(), new Object[] {});
          AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, 
                                    msgCtrmsg, msgCtrmsg, true,
                                    "emT:inlineMsgParentLayout");
      }
      editDO = false;
    }
  }
  catch (Exception e)
  {
    String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_DO_VALUE",
                                  null);
    AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, 
                              msgCtrmsg, msgCtrmsg, true,
                              "emT:inlineMsgParentLayout");
  }
  ADFUtil.updatePageFlowScopeMap();
  return editDO;
}
  
  /**
   * Runs a caller-built context through the handler with the same dialogs and refresh as the edit
   * methods, and hands back the raw result. The result is null if the handler call itself throws.
   * Unlike the edit methods, it does not update the page-flow scope map.
   */
  public PlanResult editPlan(EditDeployablePlanContext ctx) {
    PlanResult res = null;
    try 
    {
      res = handler.editPlan(ctx);
      if(res.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
        String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.plan_updated.label", new String[]{_planWizard.getPlanDetails().getName()});
        Option option = ADFUtil.getOption(deploymentOptions, "isTargetMaintMode");
        if(option == null || !Boolean.toString(Boolean.TRUE).equalsIgnoreCase(option.getValue())){
          AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
                                    msgCtrmsg, msgCtrmsg, true,
                                    "emT:inlineMsgParentLayout");
        }
        _planWizard.refreshPlanWizardDeploymentOptions(true,false);
      } else {
         if (res.getMessage() != null && !res.getMessage().isEmpty()) 
         {
          String msgCtrmsg = res.getMessage();
          AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, 
                                    msgCtrmsg, msgCtrmsg, true,
                                    "emT:inlineMsgParentLayout");
        } else {
            String msgCtrmsg = PatchUtils.getNlsMessage(res.getReturnCode().getBundleKey(), new Object[] {});
            AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, 
                                      msgCtrmsg, msgCtrmsg, true,
                                      "emT:inlineMsgParentLayout");
        }
      
     }
    }
    catch (Exception e)
    {
      String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_DO_VALUE",
                                    null);
      AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, 
                                msgCtrmsg, msgCtrmsg, true,
                                "emT:inlineMsgParentLayout");
    }
    return res;
  }

/**
 * Same flow as the two-argument edit, except that isCustom decides whether the option goes into
 * the custom list or the common list of the DeploymentOption sent.
 */
public boolean editDeploymentOption(String optionName, String optionVal, boolean isCustom)
{
    boolean editDO = false;
    long beginTimeMillis = 0L;
    
    try
    {
        List<Option> commonOpts = new ArrayList<>();
        List<Option> custOpts = new ArrayList<>();

        Option opt = new Option(optionName, optionVal, true, true);

        if (isCustom)
        {
            custOpts.add(opt);
        }
        else
        {
            commonOpts.add(opt);
        }

        DeploymentOption deplopt = new DeploymentOption(commonOpts, custOpts);

        EditDeployablePlanContext ctx = new EditDeployablePlanContext();
        ctx.setPlanId(planGuid);
        DeployablePlanDetails details = new DeployablePlanDetails();
        details.setDeploymentOptions(deplopt);

        ctx.setDeplDetails(details);

        PerformanceUtil.printPerformanceMetric("Deployment Options Step",
                                               "Start of dao editPlan(): ", beginTimeMillis);
        PlanResult res = handler.editPlan(ctx);
        PerformanceUtil.printPerformanceMetric("Deployment Options Step",
                                               "End of dao editPlan(): ", beginTimeMillis);
        if (res.getReturnCode().equals(PlanReturnCode.SUCCESS))
        {
            String msgCtrmsg =
                ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.plan_updated.label",
                                              new String[] { _planWizard.getPlanDetails().getName() });
            Option option = ADFUtil.getOption(deploymentOptions, "isTargetMaintMode");
            if (option == null || !Boolean.toString(Boolean.TRUE).equalsIgnoreCase(option.getValue()))
            {
                AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                          msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");
            }
            PerformanceUtil.printPerformanceMetric("Deployment Options Step",
                                                   "Start of refreshPlanWizardDeploymentOptions: ",
                                                   beginTimeMillis);
            _planWizard.refreshPlanWizardDeploymentOptions(true,false);
            PerformanceUtil.printPerformanceMetric("Deployment Options Step",
                                                   "End of refreshPlanWizardDeploymentOptions: ",
                                                   beginTimeMillis);
            editDO = true;
        }
        else
        {
            if (res.getMessage() != null && !res.getMessage().isEmpty())
            {
                String msgCtrmsg = res.getMessage();
                AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR,
                                          msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");
            }
            else
            {
                String msgCtrmsg =
                    PatchUtils.getNlsMessage(res.getReturnCode().getBundleKey(), new Object[] {});
                AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR,
                                          msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");
            }
            editDO = false;
        }
    }
    catch (Exception e)
    {

        String msgCtrmsg =
            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_DO_VALUE", null);
        AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg,
                                  msgCtrmsg, true, "emT:inlineMsgParentLayout");
    }
    ADFUtil.updatePageFlowScopeMap();
    return editDO;
}


/**
 * Resends every custom option of the loaded deploymentOptions and no common options. The copy
 * happens before the try, so a null deploymentOptions propagates to the caller. On success it only
 * confirms, labelled with planName rather than the plan details' name; it does not refresh the
 * wizard and reports no outcome.
 */
public void editDeploymentOption() {
  long beginTimeMillis = System.nanoTime();
  List<Option> commonOpts = new ArrayList<>();
  List<Option> custOpts = new ArrayList<>();
  for (Option customOpt : deploymentOptions.getCustomOptions()) {
    custOpts.add(customOpt);
  }
  DeploymentOption deplopt = new DeploymentOption(commonOpts, custOpts);
  try
  {
        EditDeployablePlanContext ctx = new EditDeployablePlanContext();
        ctx.setPlanId(planGuid);
        DeployablePlanDetails details = new DeployablePlanDetails();
        details.setDeploymentOptions(deplopt);
        
        ctx.setDeplDetails(details);
        PerformanceUtil.printPerformanceMetric("Deployment Options Step", 
                                               "Start of dao editPlan(): ", beginTimeMillis);
        PlanResult res = handler.editPlan(ctx);
        PerformanceUtil.printPerformanceMetric("Deployment Options Step", 
                                               "End of dao editPlan(): ", System.nanoTime() - beginTimeMillis);
        if(res.getReturnCode().equals(PlanReturnCode.SUCCESS))
        {
          String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.plan_updated.label", new String[]{planName});
          Option option = ADFUtil.getOption(deploymentOptions, "isTargetMaintMode");
          if(option == null || !Boolean.toString(Boolean.TRUE).equalsIgnoreCase(option.getValue())){
          AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
                                    msgCtrmsg, msgCtrmsg, true,
                                    "emT:inlineMsgParentLayout");
          }
        } else {
          String msgCtrmsg1 = null;
            if (res.getMessage() != null && !res.getMessage().isEmpty()) {
               msgCtrmsg1 = res.getMessage();
              AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, 
                                        msgCtrmsg1, msgCtrmsg1, true,
                                        "emT:inlineMsgParentLayout");
            }
            else
            {
              msgCtrmsg1 = PatchUtils.getNlsMessage(res.getReturnCode().getBundleKey(), new Object[] {});
              AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, 
                                        msgCtrmsg1, msgCtrmsg1, true,
                                        "emT:inlineMsgParentLayout");
            }
       }
  }
  catch (Exception e)
  {
    String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_DO_VALUE",
                                  null);
    AdfUtil.showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE.ERROR, 
                              msgCtrmsg, msgCtrmsg, true,
                              "emT:inlineMsgParentLayout");
  }
    ADFUtil.updatePageFlowScopeMap();
}

public void setUiOptionMap(Map<String, Option> uiOptionMap) {
  this.uiOptionMap = uiOptionMap;
}

public Map<String, Option> getUiOptionMap() {
  return uiOptionMap;
}

public void setLsUnansweredWorkItem(List<WorkItem> lsUnansweredWorkItem) {
  this.lsUnansweredWorkItem = lsUnansweredWorkItem;
}

public List<WorkItem> getLsUnansweredWorkItem() {
  return lsUnansweredWorkItem;
}

public void setDeplDetails(DeployablePlanDetails deplDetails) {
  this.deplDetails = deplDetails;
}

public DeployablePlanDetails getDeplDetails() {
  return deplDetails;
}

private void initializeBean(String beanClassName){
        String componentId="ComputeNodeDeploymentOptions";
        Object beanInstance = null;
        try {
          Class locationBeanClass = Class.forName(beanClassName);
          Class[] argsClass = new Class[] { Step.class, String.class };
          Object[] arguments = new Object[] { this, componentId };
          Constructor argsConstructor =
            locationBeanClass.getConstructor(argsClass);
           beanInstance =
            argsConstructor.newInstance(arguments);
          beanBundle.put(componentId, beanInstance);
        } catch (Exception ex) {
                ex.printStackTrace();
        }
  
}

  public String getViewId() {
    return this.viewId;
  }
  
  /**
   * Takes the type of the last key visited in the plan's existing target-to-patch map. If that
   * yields nothing, it falls back to the target type of the last entry in the plan details' patch
   * list. It returns "" when neither gives a non-empty value; for example, a single target of type
   * "host" gives "host".
   */
  private String getPlanTargetType(){
    String type = null;
    // The wizard's value is cast, so it must be a DeployablePlanDetails or null.
    DeployablePlanDetails deployablePlanDetails = (DeployablePlanDetails)_planWizard.getDeployablePlanDetails();
    if(deployablePlanDetails != null){
      Map<Target, List<Patch>> allTargets = deployablePlanDetails.getExistingTargetToPatch();
      if(allTargets!= null && allTargets.size() != 0 ){
        for(Target target : allTargets.keySet()){
          type = target.getType();
        }
      }
    }
    if(type!=null && !type.isEmpty()){
      return type;
    }else{
      PlanDetails planDetails = _planWizard.getPlanDetails();
      if(planDetails!= null)
      {
        List<PatchPlan> patchPlans = planDetails.getPatchList();
        if(patchPlans != null && patchPlans.size() != 0)
        {
          for(PatchPlan p : patchPlans)
          {
            type = p.getTargetType();
          }
        }
      }
      if(type!=null && !type.isEmpty()){
        return type;
      }
    }
    return "";
  }
  /**
   * Each time the step is shown, the credential and notify-status beans are reloaded from
   * beanBundle before validate(null) runs.
   */
  @Override
  public void onStepShow() {
    super.onStepShow();
    List affectedUis = new ArrayList();
    affectedUis.add("credentialsComponent");
    affectedUis.add("statusForNotifyComp");
    ADFUtil.reloadAffectedUisFromParent(beanBundle, affectedUis);
    validate(null);
  }

  /**
   * parser must be a CredentialsOptionValue. With rows null, the TARGET_CREDENTIALS subset is
   * fetched, passing bBackgroundRequest along, and each credential column that has an unanswered
   * message adds a CREDENTIAL question: PRIVILEGED for HOME_CREDS_PRIV usage, NORMAL otherwise.
   * With rows supplied, every such question is NORMAL. The count is then published to scope.
   */
  public void populateFwkCredentialsUnansweredData(List<UnAnsweredQuestion> unansweredList,
                                                List<FwkTargetCredentialTableRow> rows,
                                                DeploymentOption deplOpt,
                                                OptionValue parser,
                                                String valOptName,
                                                Map<String, Object> pageFlowScopeMap,
                                                boolean bBackgroundRequest) throws Exception{
    long beginTimeMillis = 0L;

    CredentialsOptionValue credsOptionValue = (CredentialsOptionValue)parser;
    
    if(rows == null){
      // Null region info adds no questions; the count below is still published.
      List<FwkTargetCredentialRegionInfo> credentialRegionInfoList = ADFUtil.getDeployablePlanDetails(handler, getPlanWizard(), DeployablePlanSubsetType.TARGET_CREDENTIALS,bBackgroundRequest).getListTargetCrdentialRegInfo();
      if (credentialRegionInfoList != null) {
        for (int i = 0; i < credentialRegionInfoList.size(); i++) {
          FwkTargetCredentialRegionInfo regionInfo = credentialRegionInfoList.get(i);
          List<FwkTargetCredentialTableRow> rowList = regionInfo.getTgtCredentialListRows();
          if (rowList != null) {
            for(Iterator it = rowList.iterator(); it.hasNext();){
              FwkTargetCredentialTableRow row = (FwkTargetCredentialTableRow)it.next();
              String targetType = row.getTargetType();
              Map<String, CredentialsOptionValue.CredentialMode> map = credsOptionValue.getTargetCredsMode();
              CredentialsOptionValue.CredentialMode mode = map.get(targetType);
              List<FwkColumnData> columnDataList = row.getColumnDataList();
              for (int j = 0; j < columnDataList.size(); j++) {
                FwkColumnData column = columnDataList.get(j);
                FwkColumnData.CredentialColumnType columntType = column.getType();
                // Only CREDENTIAL columns can raise questions; a null message means the column is
                // answered.
                if(FwkColumnData.CredentialColumnType.CREDENTIAL.equals(columntType)){
                  FwkCredentialTypes.CredentialUsage credUsage = column.getCredentialUsage();
                  String unAnsweredMessage = column.getUnAnsweredMessage();
                  if(unAnsweredMessage != null){
                    if(FwkCredentialTypes.CredentialUsage.HOME_CREDS_PRIV.equals(credUsage)) {
                      UnAnsweredQuestion question =
                      new UnAnsweredQuestion(valOptName, unAnsweredMessage,UnAnsweredQuestion.CREDENTIAL,
                                             row.getGuid(), null, null,UnAnsweredQuestion.PRIVILEGED,row.getTargetName());
                        unansweredList.add(question);
                    } else {
                        UnAnsweredQuestion question =
                          new UnAnsweredQuestion(valOptName, unAnsweredMessage,UnAnsweredQuestion.CREDENTIAL,
                          row.getGuid(), null, null,UnAnsweredQuestion.NORMAL,row.getTargetName());
                          unansweredList.add(question);
                        }
                }
              }
            }
           }
          }
         }
        }
     } else{
    
    // Rows supplied by the caller skip the fetch and the usage check.
    for(Iterator it = rows.iterator(); it.hasNext();){
      FwkTargetCredentialTableRow row = (FwkTargetCredentialTableRow)it.next();
      List<FwkColumnData> columnDataList = row.getColumnDataList();
      String targetType = row.getTargetType();
      Map<String, CredentialsOptionValue.CredentialMode> map = credsOptionValue.getTargetCredsMode();
      CredentialsOptionValue.CredentialMode mode = map.get(targetType);
      for (int j = 0; j < columnDataList.size(); j++) {
        FwkColumnData column = columnDataList.get(j);
        FwkColumnData.CredentialColumnType columntType = column.getType();
        if(FwkColumnData.CredentialColumnType.CREDENTIAL.equals(columntType)){
          String unAnsweredMessage = column.getUnAnsweredMessage();
          if(unAnsweredMessage != null){
           UnAnsweredQuestion question =
            new UnAnsweredQuestion(valOptName, unAnsweredMessage,UnAnsweredQuestion.CREDENTIAL,
            row.getGuid(), null, null,UnAnsweredQuestion.NORMAL,row.getTargetName());
            unansweredList.add(question);
          }
        }
      }
     }
    }
    Map<String, Object> scope = null;
    if(pageFlowScopeMap == null){
      scope = ADFContext.getCurrent().getPageFlowScope();
    }else{
      scope = pageFlowScopeMap;
    }
    // Unlike the what-to-patch and how-to-patch methods, this never touches
    // isWhatToPatchUnansweredPresent.
    if(unansweredList==null||unansweredList.size()==0){
      scope.put("isUnansweredPresent",  Boolean.FALSE);
    }
    else{
      Integer unansweredQuestionNumber =
        new Integer(unansweredList.size());
      scope.put("isUnansweredPresent",  Boolean.TRUE);
      scope.put("unansweredCount", unansweredQuestionNumber);
    }

  }
  
  /**
   * Foreground variant: delegates with bBackgroundRequest set to false.
   */
  public void populateFwkCredentialsUnansweredData(List<UnAnsweredQuestion> unansweredList,
    List<FwkTargetCredentialTableRow> rows,
                                                   DeploymentOption deplOpt,
                                                   OptionValue parser,
                                                   String valOptName,
                                                   Map<String, Object> pageFlowScopeMap) throws Exception{
      populateFwkCredentialsUnansweredData(unansweredList,rows,deplOpt,parser,valOptName,pageFlowScopeMap,false);
      }
    
    /**
     * Despite the setter's name, it writes the expanded flag, so passing true opens the sections
     * on their first read.
     */
    public void setIsDeploymentOptionsCollapsedByDefault(boolean isDeploymentOptionsExpandedByDefault) {
      this.isDeploymentOptionsExpandedByDefault = isDeploymentOptionsExpandedByDefault;
    }
    
    public boolean isDeploymentOptionsExpandedByDefault() {
      return isDeploymentOptionsExpandedByDefault;
    }
    
    public HideShowComp getCredentialComp() {
      return credentialComp;
    }

    public HideShowComp getWhatToPatchComp() {
      return whatToPatchComp;
    }

    public HideShowComp getWhereToStageComp() {
      return whereToStageComp;
    }

    public HideShowComp getHowToPatchComp() {
      return howToPatchComp;
    }
    
    public HideShowComp getNotifyGrpComp() {
      return notifyGrpComp;
    }

    public HideShowComp getCustomizationComp() {
      return customizationComp;
    }

    public HideShowComp getPerformAruAnalysisComp() {
      return performAruAnalysisComp;
    }

    public HideShowComp getRollbackComp() {
      return rollbackComp;
    }

    public HideShowComp getPatchSequencingComp() {
      return patchSequencingComp;
    }

    public HideShowComp getPatchUpgradeComp() {
      return oPatchUpgradeComp;
    }

    /**
     * Section categories with display strings; isUnansweredQuestionsPresent treats only CREDENTIAL
     * and WHAT_TO_PATCH specially.
     */
    public enum GrpType {
      CREDENTIAL("Credential"),
      WHAT_TO_PATCH("WhatToPatch"),
      HOW_TO_PATCH("HowToPatch"),
      WHERE_TO_STAGE("WhereToStage"),
      OTHERS("Others");
     private String  grpType;

      private GrpType(String grpType) {
        this.grpType = grpType;
      }
      public String getString(){
          return grpType;
          }
     }
      
      /**
       * Inner (non-static) class, so it reads the enclosing step's unansweredList and expanded
       * flag. Disclosure state lives in the session map under disclosedVar rather than in the
       * component, so it lasts beyond the request.
       */
      public class HideShowComp {
        private RichShowDetail showDetailControl;
        private String disclosedVar = null;
        private GrpType grpType = null;
        private boolean defaultGrp = false;

        public HideShowComp(String disclosedVar, GrpType grpType, boolean defaultGrp) {
          this.disclosedVar = disclosedVar;
          this.grpType = grpType;
          this.defaultGrp = defaultGrp;
        }

          public void setShowDetailControl(RichShowDetail showDetailControl) {
            this.showDetailControl = showDetailControl;
          }

          public RichShowDetail getShowDetailControl() {
            return showDetailControl;
          }

          /**
           * Toggles the stored value: TRUE becomes FALSE, while FALSE or a missing entry becomes
           * TRUE. The bound showDetailControl is then redrawn by a partial refresh, which needs
           * setShowDetailControl to have been called.
           */
          public void onShowDetailDisclose(DisclosureEvent event) {
            Boolean disclosed = (Boolean)FacesContext.getCurrentInstance().
                      getExternalContext().getSessionMap().get(disclosedVar);
            if (disclosed != null && !Boolean.FALSE.equals(disclosed))
              FacesContext.getCurrentInstance().
                      getExternalContext().getSessionMap().put(disclosedVar, Boolean.FALSE);
            else
              FacesContext.getCurrentInstance().
                      getExternalContext().getSessionMap().put(disclosedVar, Boolean.TRUE);
            AdfFacesContext.getCurrentInstance().addPartialTarget(showDetailControl);
          }

          /**
           * The first read decides the default and stores it. The section opens when this group
           * has unanswered questions, when the step-wide expanded flag is set, or when defaultGrp
           * is set. Later reads return the stored value even after questions are answered.
           * Example: a credential section with no questions and the flag false still opens,
           * because defaultGrp is true.
           */
          public boolean isShowDetailDisclosed() {
            Boolean disclosed = (Boolean)FacesContext.getCurrentInstance().
                                                     getExternalContext().getSessionMap().get(disclosedVar);
            if(disclosed == null) {
              disclosed = isUnansweredQuestionsPresent() || DeploymentOptionsStep.this.isDeploymentOptionsExpandedByDefault() || defaultGrp;
              FacesContext.getCurrentInstance().
                      getExternalContext().getSessionMap().put(disclosedVar, disclosed);
            }
            return disclosed;
          }
          
          /**
           * Question types are compared ignoring case; OTHERS, HOW_TO_PATCH and WHERE_TO_STAGE
           * sections always get false.
           */
          public boolean isUnansweredQuestionsPresent() {
            for(UnAnsweredQuestion unAnsweredQuestion : unansweredList) {
              if (GrpType.WHAT_TO_PATCH == grpType && UnAnsweredQuestion.WHAT_TO_PATCH.equalsIgnoreCase(unAnsweredQuestion.getQuestionType())) {
                 return true;
              }
              else if (GrpType.CREDENTIAL == grpType && UnAnsweredQuestion.CREDENTIAL.equalsIgnoreCase(unAnsweredQuestion.getQuestionType())) {
                 return true;
              }
            }
              return false;
          }
          
          public String getStatusStyle() {
            return "text-align: start;";
          }
     
        }
        
        /**
         * Starts seven beans on the work manager through ADFUtil.initializeBeans, each named by a
         * fully qualified class-name string that the compiler does not check, and keeps each
         * returned item in threadList. The credentialsComponent and statusForNotifyComp ids match
         * the ones reloaded in init and onStepShow. It then waits for all of them; errors are
         * logged, not rethrown.
         */
        private void initializeComponents() {
          threadList.add(ADFUtil.initializeBeans(this, beanBundle, ADFUtil.getWorkManager(),
                                                              "ComputeNodeDeploymentOptions",
                                                              "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.ComputeNodeDeploymentOptionsUIBean",
                                                              "ComputeNodeDeploymentOptions",
                                                              null,null));  
          threadList.add(ADFUtil.initializeBeans(this, beanBundle, ADFUtil.getWorkManager(),
                                                              "statusForNotifyBean",
                                                              "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.StatusForNotifyBean",
                                                              "statusForNotifyComp",
                                                              "notify",null));  
          threadList.add(ADFUtil.initializeBeans(this, beanBundle, ADFUtil.getWorkManager(),
                                                              "credentialsBean",
                                                              "oracle.sysman.mos.patchauto.bean.model.credentials.CredentialModel",
                                                              "credentialsComponent",
                                                              "TargetCredentialsMode", null));  
          threadList.add(ADFUtil.initializeBeans(this, beanBundle, ADFUtil.getWorkManager(),
                                                              "stageLocationBean",
                                                              "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.StageLocationBean",
                                                              "stageLocationComponent",
                                                              "StageLocation", null));  
          threadList.add(ADFUtil.initializeBeans(this, beanBundle, ADFUtil.getWorkManager(),
                                                              "stagePatchesBean",
                                                              "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.StagePatchesBean",
                                                              "stagePatchesComponent",
                                                              "StagePatches", null));  
          threadList.add(ADFUtil.initializeBeans(this, beanBundle, ADFUtil.getWorkManager(),
                                                              "sharedStageBean",
                                                              "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.SharedStageBean",
                                                              "sharedStageComponent",
                                                              "isStageLocationShared",null));  
          threadList.add(ADFUtil.initializeBeans(this, beanBundle, ADFUtil.getWorkManager(),
                                                              "howToPatchCrsRacBean",
                                                              "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.HowToPatchCrsRacBean",
                                                              "whatToPatchGroupComponent",
                                                              "PatchingMode", null));
          try {
            // Waits up to 200000 ms; the result is not checked, so after a timeout init carries on
            // with whatever beans are ready.
            ADFUtil.getWorkManager().waitForAll(threadList, 200000L);
          } catch (Exception e) {
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
          }
       }
}
