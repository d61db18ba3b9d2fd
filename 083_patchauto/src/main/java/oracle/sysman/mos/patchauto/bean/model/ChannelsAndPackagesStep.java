/*
 * Backs the Channels and Packages step of the plan wizard. init copies the plan id and name from
 * the wizard, loads the plan's deployment options through the handler, and builds the step's UI
 * bean by reflection into beanBundle. show makes the step visible only for plans whose target type
 * is "host", with the type read from the wizard's plan details. editCustomDeploymentOption sends
 * one custom option to the handler and reports the outcome in a message dialog. It uses handler
 * and planGuid, so init must run first.
 */
package oracle.sysman.mos.patchauto.bean.model;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.component.rich.fragment.RichDynamicDeclarativeComponent;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanDetails;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.mos.view.patch.util.PatchUtils;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class ChannelsAndPackagesStep extends Step {
    private static final Logger LOGGER = Logger.getLogger(ChannelsAndPackagesStep.class);
    /**
     * Created lazily in init and then reused by editCustomDeploymentOption; it stays null until
     * init runs.
     */
    private EmPlanHandler handler;
    private static final long serialVersionUID = 1L;
    
    private String viewId;

    private String viewBean;

    /**
     * Component binding; only stored and returned here, never read by this class's logic.
     */
    RichDynamicDeclarativeComponent channelStepComp; 
    private String planGuid;
    private String planName;

    /**
     * UI beans keyed by component id; init adds at most one entry, under
     * "ChannelsAndPackagesSteps".
     */
    Map<String, Object> beanBundle = new HashMap<String, Object>();
    private DeploymentOption deploymentOptions;

    /**
     * Step id reported by getStepId, whatever stepId the constructor was given.
     */
    public static final Number CHANNEL_STEP = 6;

    public ChannelsAndPackagesStep() {
    }

    public ChannelsAndPackagesStep(PlanWizard planWizard, Number stepId, String label, String componentViewId,
            String summaryViewId, String contentHeaderLabel, Boolean disclosed) {
        super(planWizard, stepId, label, componentViewId, summaryViewId, contentHeaderLabel, disclosed);
    }
    
    /**
     * Runs the step's setup in a fixed order: plan identity, handler, label and view ids,
     * deployment options, then the UI bean.
     */
    public void init() {
        setContentHeaderLabel(null);
        setDisclosed(false);
        planGuid = _planWizard.getPlanId();
        planName=_planWizard.getPlanNameParam();
        // A handler from an earlier init call is kept rather than replaced.
        if(handler==null){
           handler = new EmPlanHandler();
        }
        // Any exception from the lookups below is logged and ends init early. Fields assigned
        // before the failing statement keep their new values, and the rest keep their old ones.
        try {
            this.setLabel("Channels and Packages");
            viewId = "/WEB-INF/mos/patchauto/declarativeComponents/patchStep/ChannelsAndPackagesUI.jspx";
            viewBean = "oracle.sysman.mos.patchauto.ui.view.patchSteps.ChannelsAndPackagesUIBean";
            String stepSummaryViewId = "/WEB-INF/mos/patchauto/declarativeComponents/patchStep/ChannelsAndPackagesStepSummary.jspx";
            setStepComponentViewId("/WEB-INF/mos/patchauto/declarativeComponents/patchStep/ChannelsAndPackagesStep.jspx");
            setStepSummaryComponentViewId(stepSummaryViewId);
            
            // Requests only the deployment-options subset of the deployable plan, which is all
            // this step reads.
            DeployablePlanDetails deplDetails = 
                                ADFUtil.getDeployablePlanDetails(handler, 
                                                                this.getPlanWizard(), 
                                                                DeployablePlanSubsetType.DEPLOYMENT_OPTIONS);
            
            deploymentOptions = deplDetails.getDeploymentOptions();
            
            // Runs last, so the bean's constructor can already see the view ids and deployment
            // options set above.
            initializeBean(viewBean);
        }
        catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Exception in init()", e);
        }
    }

    @Override
    public Number getStepId() {
        return CHANNEL_STEP;
    }

    public String getViewId() {
        return viewId;
    }
    
    public void setChannelStepComp(RichDynamicDeclarativeComponent channelStepComp) {
        this.channelStepComp = channelStepComp;
    }

    public RichDynamicDeclarativeComponent getChannelStepComp() {
        return channelStepComp;
    }

    /**
     * Instantiates the named class through its public (Step, String) constructor, passing this
     * step and the component id. ClassNotFoundException reaches init's catch. A missing
     * constructor or a constructor that throws is only printed, and beanBundle gets no entry.
     */
    private void initializeBean(String beanClassName) throws ClassNotFoundException {
        Object beanInstance = null;
        String componentId = "ChannelsAndPackagesSteps";
        Class locationBeanClass = Class.forName(beanClassName);
        // getConstructor matches these parameter types exactly and returns only a public
        // constructor, so the bean class must declare one with exactly this signature.
        Class args[] = { Step.class, String.class };
        try {
                Object[] arguments = new Object[] { this, componentId };
                Constructor argsConstructor = locationBeanClass.getConstructor(args);
                beanInstance = argsConstructor.newInstance(arguments);
                beanBundle.put(componentId, beanInstance);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    
    public DeploymentOption getDeploymentOptions() {
        return deploymentOptions;
    }

    /**
     * Replaces the whole map, including the bean that init stored.
     */
    public void setBeanBundle(Map beanBundle) {
        this.beanBundle = beanBundle;
    }

    public Map getBeanBundle() {
        return beanBundle;
    }

    /**
     * Compared ignoring case; an unknown type comes back as "", so the step stays hidden.
     */
    public boolean show(){
        return "host".equalsIgnoreCase(getPlanTargetType());
    }

    @Override
    public void onStepShow() {
        super.onStepShow();
        // Validation runs on every display of the step, after the superclass's own handling.
        validate(null);
    }
    
    /**
     * Each loop overwrites type, so the result is the last element visited. For example, a patch
     * list whose target types are "x" then "host" gives "host". The patch list is consulted only
     * when the target map gives no type or an empty one.
     */
    private String getPlanTargetType() {
        String type = null;
        
        // The cast requires the wizard's plan details to be a DeployablePlanDetails; any other
        // type throws ClassCastException.
        DeployablePlanDetails deployablePlanDetails = (DeployablePlanDetails) _planWizard.getDeployablePlanDetails();
        if(deployablePlanDetails!=null){
            Map<Target, List<Patch>> allTargets = deployablePlanDetails.getExistingTargetToPatch();
            if(allTargets!=null && allTargets.size()!=0){
                for(Target target : allTargets.keySet()){
                    type = target.getType();
                }
            }
        }
        
        if(type==null || type.isEmpty()){
            PlanDetails planDetails = _planWizard.getPlanDetails();
            if(planDetails!=null){
                List<PatchPlan> patchPlans = planDetails.getPatchList();
                if(patchPlans!=null && patchPlans.size()!=0){
                    for(PatchPlan p : patchPlans){
                        type = p.getTargetType();
                    }
                }
            }
        }
        
        // Never returns null; a missing type becomes "".
        if(type!=null && !type.isEmpty()){
            return type;
        }
        
        return "";
    }
    
    /**
     * Builds an edit that carries only the plan id and a DeploymentOption with no common options
     * and one custom option. The new Option is passed true for both of its flags.
     */
    public void editCustomDeploymentOption(String optionName, String optionVal) {
        List<Option> commonOpts   = new ArrayList<Option>();
        List<Option> custOpts     = new ArrayList<Option>();
        Option       opt          = new Option(optionName, optionVal, true, true);
        custOpts.add (opt);

        try {
            DeploymentOption        deplopt = new DeploymentOption(commonOpts, custOpts);
            EditDeployablePlanContext ctx   = new EditDeployablePlanContext();
            ctx.setPlanId(planGuid);
            DeployablePlanDetails  details = new DeployablePlanDetails();
            details.setDeploymentOptions(deplopt);
            ctx.setDeplDetails(details);
            
            PlanResult res = handler.editPlan(ctx);

            // On success, shows a confirmation dialog with the plan name filled into the bundle
            // message.
            if (res.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
                String msgCtrmsg2 =
                    ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.plan_updated.label",
                                                  new String[] { planName });
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2, true,
                                          "emT:inlineMsgParentLayout");
            }else{
                // A non-empty message from the server is shown as is. Otherwise the text comes
                // from the return code's bundle key.
                if (res.getMessage() != null && !res.getMessage().isEmpty()) {
                    String msgCtrmsg = res.getMessage();
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
                                              "emT:inlineMsgParentLayout");
                } else {
                    String msgCtrmsg = PatchUtils.getNlsMessage(res.getReturnCode().getBundleKey(), new Object[0]);
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
                                              "emT:inlineMsgParentLayout");
                }
            }
        } catch (Exception e) {
            // Any exception here, including a null result or a handler that init never set, shows
            // one generic update-failed message.
            String msgCtrmsg =
                    ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "EXCEPTION_UPDATE_DO_VALUE", null);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true,
                                          "emT:inlineMsgParentLayout");
        }
    }
}
