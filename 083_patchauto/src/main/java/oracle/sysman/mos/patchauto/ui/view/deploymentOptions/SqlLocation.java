/*
 * Backs a text field that holds one deployment option's location value in the patch plan wizard.
 * init copies the value of the custom option named optionName into _sqlLoc. It reads from the
 * step's options, or from the saved plan through the handler once an edit has set isUpdate.
 * locationChange trims the typed text, sends it to the step and reverts the field if the step
 * refuses. It ends by calling init so that _sqlLoc matches what was saved.
 */
package oracle.sysman.mos.patchauto.ui.view.deploymentOptions;

import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichInputText;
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
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class SqlLocation extends EMPatchAutoBeanInterface {

    private RichInputText inputText;
    public void setInputText(RichInputText inputText) {
        this.inputText = inputText;
    }

    public RichInputText getInputText() {
        return inputText;
    }
    private String _sqlLoc;
    public void setSqlLoc(String _sqlLoc){
        this._sqlLoc = _sqlLoc;
    }

    public String getSqlLoc(){
        return _sqlLoc;
    }

    public SqlLocation() {
        super();
    }

    public SqlLocation(final Step step, final String compName, final String optionName, List<String> affectedUiComponents) {
        super((DeploymentOptionsStep) step, compName, optionName, affectedUiComponents);
    }

    /**
     * Handles edits to the field. "  abc  " trims to "abc" and is sent only if it differs from
     * _sqlLoc. "   " trims to empty, so the field is reset to _sqlLoc and nothing is sent. ""
     * skips the first branch and is handled by the clearing step below.
     */
    public void locationChange (ValueChangeEvent valueChangeEvent) {
        RichInputText rip = (RichInputText) valueChangeEvent.getSource();
        String value = (String)rip.getValue();
        // The same field is found again under the "SqlLocComp" declarative component by
        // sqlLocationId, so both references can be given the value.
        RichInputText ripComp= (RichInputText) ADFUtil.findDeclCompChild(
               "SqlLocComp", sqlLocationId);
        String op = null;
        if (value != null && !value.isEmpty()) {
            op = value.trim();
        }
        // Set before any branch, so the init call at the end reads from the server even when
        // nothing was sent.
        this.isUpdate = true;
        if (op != null && !op.equals(_sqlLoc) && !op.isEmpty()) {
            _sqlLoc = op;
            // On refusal, both references show the event's old value; the init call at the end
            // then reloads _sqlLoc from the saved plan.
            if (!this.step.editDeploymentOption(this.optionName, _sqlLoc)) {
                if (ripComp != null) {
                 ripComp.setValue(valueChangeEvent.getOldValue());
                 rip.setValue(valueChangeEvent.getOldValue());
                 AdfFacesContext.getCurrentInstance().addPartialTarget(ripComp);
                }
            } else {
            /*
             * update text field
             */
                rip.setValue(_sqlLoc);
                // ripComp is null-checked here, as in the rejection branch.
                if (ripComp != null) {
                    ripComp.setValue(_sqlLoc);
                }
            }
        } else {
            // For unchanged, blank or null input, the field shows the current value again.
            rip.setValue(_sqlLoc);
        }

        // Only the exact empty string clears the option: the step is asked to store "", and if it
        // refuses the field is reset to the old value.
        if("".equalsIgnoreCase(value)){
            this.isUpdate = true;
            if (!this.step.editDeploymentOption(this.optionName, "")) {
                if (ripComp != null) {
                 ripComp.setValue(valueChangeEvent.getOldValue());
                 AdfFacesContext.getCurrentInstance().addPartialTarget(ripComp);
                }
            } else {
                rip.setValue("");
            }
        }
       // Because isUpdate was set above, this reloads _sqlLoc from the saved plan.
       init();
     }

    private String _planGuid = null;
    private String _planName = null;
    private EmPlanHandler _emPlanHandler;
    private PlanType planType = null;
    private MemberComponent _member = null;
    private boolean isUpdate = false;
    private final static Logger LOGGER = Logger.getLogger(SqlLocation.class);
    private final static String sqlLocationId = "dc_it1";

    /**
     * Runs init as the inherited secCtxt's user and always clears the thread's security context
     * afterwards, even when init throws.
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
     * Needs step and its plan wizard to be set. Failures are logged and shown as an error dialog
     * rather than thrown.
     */
    public void init()
    {
        _planName = step.getPlanWizard().getPlanDetails().getName();
        _planGuid = step.getPlanWizard().getPlanId();
        planType = step.getPlanWizard().getPlanType();
        try {

         _emPlanHandler = new EmPlanHandler();
         DeploymentOption deplOptions = null;
         if (this.isUpdate) {

             // Template plans are read as PATCH_TEMPLATE; any other or null type is read as PATCH.
             if((planType != null) && (PlanType.PATCH_TEMPLATE.equals(planType))) {
                     deplOptions =
                          _emPlanHandler.getDeployablePlanDetails(_planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, PlanType.PATCH_TEMPLATE).
                          getDeployablePlanDetails().
                          getDeploymentOptions();
             }else{
                 deplOptions =
                          _emPlanHandler.getDeployablePlanDetails(_planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, PlanType.PATCH).
                          getDeployablePlanDetails().
                          getDeploymentOptions();
             }
             // Reset so the next plain init uses the step's in-memory options.
             this.isUpdate = false;
         }
         else{

             deplOptions = this.step.getDeploymentOptions();
          }

          final List<Option> customOptions = deplOptions.getCustomOptions();
             for (final Option opt : customOptions)
             {
                 // With duplicate names the last match wins. If no option matches, _sqlLoc keeps
                 // its earlier value. The value is copied as is, so it can be null.
                 if(opt.getName().equals(this.optionName))
                 {
                     this._sqlLoc = opt.getValue();
                 }
           }

        } catch (final Exception e) {

            LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.deploymentoptions.sqllocation.exception", null), e);
            final String msgCtrmsg =
                    ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.deploymentoptions.sqllocation.exception", null);

            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, // messageText
                  msgCtrmsg, true, // shouldClose
                  "emT:inlineMsgParentLayout"); // containerId
        }
     }

}
