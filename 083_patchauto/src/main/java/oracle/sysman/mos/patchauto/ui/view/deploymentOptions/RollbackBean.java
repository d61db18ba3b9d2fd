/*
 * Backs a rollback checkbox for one deployment option in a patch plan wizard. It finds the custom
 * option whose name matches optionName and exposes that option's enabled state and its
 * "true"/"false" value to the page. The values come from the wizard step's in-memory options.
 * After reloadUi or an accepted changeValue sets isUpdate, they come instead from the saved plan
 * through the plan handler. changeValue sends a user edit through the step; it then either reverts
 * the checkbox or reloads and re-renders the components. getHelpTipValue reads the deplOpt field
 * that the last refreshUi left behind.
 */
package oracle.sysman.mos.patchauto.ui.view.deploymentOptions;

import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBeanInterface;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.MemberComponent;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.uifwk.parsers.HowToPatchGIRACWrapper;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class RollbackBean extends EMPatchAutoBeanInterface {

    /* Public Constructor */
    public RollbackBean() {
    }

    public RollbackBean(final Step step, final String compName, final String optionName, List<String> affectedUiComponents) {
        super((DeploymentOptionsStep) step, compName, optionName, affectedUiComponents);
    }

    /**
     * Builds a thread-level security context from the inherited secCtxt's user and context type,
     * so the handler calls made in init run as that user. The finally block clears it even when
     * init throws, so it does not stay on the thread.
     */
    public void run() {
        try {
            final EMUserInfo emUserInfo = new EMUserInfo();
            emUserInfo.setEMUser(this.secCtxt.getEMUser());
            emUserInfo.setContextType(this.secCtxt.getContextType());
            final EMSecurityContext emSecurityCtx = new EMSecurityContext(emUserInfo);
            EMSecurityContext.setSecurityContext(emSecurityCtx);

            this.init();
        } finally {
            EMSecurityContext.clearSecurityContext();
        }
    }

    /**
     * Setters and getters for rollbackCheckBox
     */
    private RichSelectBooleanCheckbox rollbackCheckBox;
    public void setRollbackCheckBox(RichSelectBooleanCheckbox rollbackCheckBox) {
        this.rollbackCheckBox = rollbackCheckBox;
    }

    public RichSelectBooleanCheckbox getRollbackCheckBox() {
        return rollbackCheckBox;
    }

    /**
     * Setters and getters for disabledCheckBox
     */
    private boolean _disabledCheckBox;
    public void setDisabledCheckBox(boolean _disabledCheckBox) {
        this._disabledCheckBox = _disabledCheckBox;
    }

    public boolean getDisabledCheckBox() {
        return _disabledCheckBox;
    }

    /**
     * Setters and getters for valueCheckBox
     */
    private String _valueCheckBox;
    public void setValueCheckBox(String _valueCheckBox) {
        this._valueCheckBox = _valueCheckBox;
    }

    public String getValueCheckBox() {
        return _valueCheckBox;
    }

    private String _planGuid = null;
    private String _planName = null;
    private EmPlanHandler _emPlanHandler;
    private PlanType planType = null;
    private boolean isUpdate = false;
    private MemberComponent _member = null;
    private final static Logger LOGGER = Logger.getLogger(RollbackBean.class);
    /**
     * Id of the checkbox inside the "RollbackComp" declarative component; changeValue uses it to
     * find the checkbox when reverting an edit.
     */
    private final static String rollBackBeanID = "rollbackCb";

    private DeploymentOption deplOpt;

    /**
     * Reads the plan name, id and type from the step's wizard before refreshUi, which needs the id
     * and type for a server read. Any failure is logged and shown as an error dialog in the inline
     * message area rather than thrown.
     */
    public void init() {
        _planName = step.getPlanWizard().getPlanDetails().getName();
        _planGuid = step.getPlanWizard().getPlanId();
        planType = step.getPlanWizard().getPlanType();
        try {
            _emPlanHandler = new EmPlanHandler();
            refreshUi();
        } catch (final Exception e) {
            LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.deploymentoptions.rollback.exception", null), e);
            final String msgCtrmsg =
                    ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.deploymentoptions.rollback.exception", null);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, // messageText
                    msgCtrmsg, true, // shouldClose
                    "emT:inlineMsgParentLayout"); // containerId
        }
    }

    private void refreshUi() throws Exception {
        // isUpdate picks the source. When true, saved options are read through the handler, as
        // PATCH_TEMPLATE for template plans and as PATCH for any other or null type. When false,
        // the step's current options are used.
        if (isUpdate) {
            if ((planType != null) && (PlanType.PATCH_TEMPLATE.equals(planType)))
            {
                deplOpt =
                        _emPlanHandler.getDeployablePlanDetails(_planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,
                                PlanType.PATCH_TEMPLATE).getDeployablePlanDetails().getDeploymentOptions();

            } else {
                deplOpt =
                        _emPlanHandler.getDeployablePlanDetails(_planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, PlanType.PATCH)
                                .getDeployablePlanDetails().getDeploymentOptions();
            }
            // Reset so the next call goes back to the step's options unless another reload is
            // requested.
            isUpdate = false;
        } else {

            deplOpt = step.getDeploymentOptions();
        }

        final List<Option> customOptions = deplOpt.getCustomOptions();
        // Every option with a matching name is applied, so with duplicates the last one wins. If
        // none matches, both fields keep their earlier values.
        for (final Option opt : customOptions) {
            if (opt.getName().equals(this.optionName)) {
                if (opt.IsEnabled()) {
                    this._disabledCheckBox = Boolean.FALSE;
                } else {
                    this._disabledCheckBox = Boolean.TRUE;
                }
                // The compare ignores case, so "TRUE" gives "true", while null or any other text
                // such as "yes" gives "false".
                if (Boolean.TRUE.toString().equalsIgnoreCase(opt.getValue()))
                {
                    this._valueCheckBox = Boolean.TRUE.toString();
                } else {
                    this._valueCheckBox = Boolean.FALSE.toString();
                }
            }
        }

    }

    /**
     * Forces a server read through init, then marks the checkbox for partial rendering so the page
     * shows the reloaded state.
     */
    public void reloadUi()
    {
        long beginTimeMillis = 0L;
        PerformanceUtil.printPerformanceMetric("RollbackBean", "Start of reloadUi(): ", beginTimeMillis);
        this.isUpdate = true;
        init();
        AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();
        // When no faces context is bound to the current request, ADFUtil supplies one instead.
        if (ctx == null)
        {
            ctx = ADFUtil.getAdfFacesCtx();
        }
        ctx.addPartialTarget(rollbackCheckBox);
        PerformanceUtil.printPerformanceMetric("RollbackBean", "End of reloadUi(): ", beginTimeMillis);
    }

    /**
     * Handles a checkbox toggle by sending the new value to the step as text, e.g. Boolean.TRUE
     * becomes "true"; a false return means the step refused the edit.
     */
    public void changeValue(ValueChangeEvent valueChangeEvent) {
        Boolean newValue = (Boolean) valueChangeEvent.getNewValue();
        Boolean oldValue = (Boolean) valueChangeEvent.getOldValue();
        if (!this.step.editDeploymentOption(this.optionName, newValue.toString()))
        {
            if (newValue != null)
            {
                // Edit rejected: restore the previous checkbox value
                rollbackCheckBox =
                        (RichSelectBooleanCheckbox) ADFUtil.findDeclCompChild("RollbackComp", rollBackBeanID);
                // On refusal, the checkbox is looked up again under its declarative component and
                // reset to the event's old value. The whole component is then re-rendered so the
                // refused change disappears.
                if (rollbackCheckBox != null)
                {
                    rollbackCheckBox.setValue(valueChangeEvent.getOldValue());
                    AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(this.compName));
                }
            }
        } else {
            // Accepted edit: reload from the server so the disabled state and value match what was
            // saved. This component is re-rendered, and then the other UI components listed for
            // this option are reloaded.
            this.isUpdate = true;
            try {
                refreshUi();
                AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(this.compName));
                ADFUtil.reloadAffectedUisFromParent(step.getBeanBundle(), affectedUiComponents);
            } catch (Exception e) {
                LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.deploymentoptions.rollback.exception", null), e);
                final String msgCtrmsg =
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.deploymentoptions.rollback.exception", null);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, // messageText
                        msgCtrmsg, true, // shouldClose
                        "emT:inlineMsgParentLayout"); // containerId
            }
        }
    }

    // Help message for the Rollback UI
    public String getHelpTipValue() {
        // The tip depends only on whether a "howToPatchGIRAC" wrapper can be built from the last
        // loaded options: tip3 when one is returned, tip2 when it is null.
        HowToPatchGIRACWrapper findPatchMode = null;
        String helpMsg = "";
        try {
            findPatchMode = (HowToPatchGIRACWrapper) DeploymentOptionWrapperFactory.getDOWrapper(deplOpt,
                    "howToPatchGIRAC");

        } catch (Exception e) {
            // A failure in the lookup, including a failed cast, shows an error dialog and leaves
            // findPatchMode null, so tip2 is returned.
            e.printStackTrace();
            String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "Error getting What To Patch Option Value.", null);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, // messageText
                    message, true, // shouldClose
                    "emT:inlineMsgParentLayout"); // containerId
        }

        if (findPatchMode != null)
        {
            helpMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.deploymentoptions.rollback.tip3", null);
        } else {
            helpMsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.deploymentoptions.rollback.tip2", null);
        }
        return helpMsg;
    }

}
