/*
 * Backs a popup that lists the targets affected by a plan and lets the user add all of them or
 * only the original targets. The constructor turns the incoming PlanResult into table rows, the
 * add-original flag and the description text. The click handlers then re-run plan creation or
 * editing through EmPlanHandler with the chosen response. The popup is hidden, and the new result
 * is passed to a callback object stored in the page flow scope.
 */
package oracle.sysman.mos.patchauto.ui.view.deploymentOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.mos.patch.model.entities.plans.EditPlanContext;
import oracle.mos.patch.model.entities.plans.PlanContext;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.view.patch.components.plans.IImpactedTargetsEventCallbacks;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.TargetBean;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext;
import oracle.sysman.mos.patchauto.model.results.EmPlanResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class SystemTargetsBean {
    private PlanContext _planContext = null;
    private EmPlanResult _result = null;
    private EmPlanHandler _emPlanHandler = null;
    private List<TargetBean> _tableData;

    private final static Logger LOGGER = Logger.getLogger(SystemTargetsBean.class);

    /**
     * A result that is not an EmPlanResult, including null, is replaced with an empty one marked
     * IMPACT_NOT_SHOWN, so the later reads of _result find a list and a response.
     */
    public SystemTargetsBean(final PlanContext ctx, final PlanResult result) {
        ADFUtil.setLocaleToResourceBundle();

        this._planContext = ctx;

        if (result instanceof EmPlanResult) {
            this._result = (EmPlanResult) result;
        } else {
            this._result = new EmPlanResult();
            this._result.setImpactedTargets(new ArrayList<Target>());
            this._result.setImpactedTargetResponse(Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN);
        }

        // A failed handler creation is only logged, and the bean is still built.
        try {
            this._emPlanHandler = new EmPlanHandler();
        } catch (Exception e) {
            LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.systemTgts.exception", null), e);
        }

        /**
         * Populate the table data
         */
        List<Target> impactedTargetsList = null;
        if (_result instanceof EmPlanResult) {
            impactedTargetsList = _result.getImpactedTargets();
            // The add-original choice is offered only for IMPACT_SHOW_ADD_ORIGINAL_ALSO; every
            // other response hides it.
            if (this._result.getImpactedTargetResponse().equals(Target.ImpactedTargetsResponseValue.IMPACT_SHOW_ADD_ORIGINAL_ALSO)) {
                this.showAddOriginal = true;
            } else {
                this.showAddOriginal = false;
            }
            // The server's message is used when present; null or "" falls back to the bundle's
            // default description.
            if (this._result.getImpactedTargetResponseMessage() != null &&
                !"".equalsIgnoreCase(this._result.getImpactedTargetResponseMessage())) {
                this.impactedTargetResponseMessage = _result.getImpactedTargetResponseMessage();
            } else {
                this.impactedTargetResponseMessage =
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.systemTgts.popup.description", null);
            }
        }
        // Only the first impacted target's associated targets become rows, each wrapped in a
        // TargetBean. With three impacted targets, only the first one's associated targets are
        // listed.
        if (impactedTargetsList != null && impactedTargetsList.size() > 0) {
            _tableData = new ArrayList<TargetBean>();
            for (final Target t : impactedTargetsList.get(0).getAssociatedTargets()) {
                _tableData.add(new TargetBean(t));
            }
        }
        // Makes sure the table always gets a list, which may be empty.
        if (_tableData == null) {
            _tableData = new ArrayList<TargetBean>();
        }

    }

    public void setTableData(List<TargetBean> _tableData) {
        this._tableData = _tableData;
    }

    public List<TargetBean> getTableData() {
        return _tableData;
    }

    /**
     * The context's type picks create or edit. A context of neither type does nothing and leaves
     * the popup open.
     */
    public void handleClickAddAll(ActionEvent actionEvent) {
        if (_planContext instanceof CreatePlanContext) {
            fireCreatePlan(Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN);
        } else if (_planContext instanceof EditPlanContext) {
            fireEditPlan(Target.ImpactedTargetsResponseValue.IMPACT_ADD_TO_PLAN);
        }
    }

    public void handleClickAddOrigOnly(ActionEvent actionEvent) {
        if (_planContext instanceof CreatePlanContext) {
            fireCreatePlan(Target.ImpactedTargetsResponseValue.IMPACT_ADD_ORIGINAL_ONLY);
        } else if (_planContext instanceof EditPlanContext) {
            fireEditPlan(Target.ImpactedTargetsResponseValue.IMPACT_ADD_ORIGINAL_ONLY);
        }
    }

    /**
     * Template plans are created from the template and other plans normally, with an empty list
     * and the chosen response wrapped into the create context. Exceptions are logged, and a null
     * result is still passed on.
     */
    private void fireCreatePlan(Target.ImpactedTargetsResponseValue response) {
        final EmCreatePlanContext emCreateContext =
                new EmCreatePlanContext((CreatePlanContext) _planContext, new ArrayList<>(), response);
        PlanResult result = null;
        try {
            if (PlanType.PATCH_TEMPLATE.equals(_planContext.getPlanType()))
            {
                result = _emPlanHandler.createPlanFromTemplate(emCreateContext);
            } else {
                result = _emPlanHandler.createPlan(emCreateContext);
            }
        } catch (final Exception e) {
            LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.systemTgts.exception", null), e);
        }

        processResult(result);
    }

    /**
     * Edits follow the same pattern; a failure leaves the result null, and it is still passed on.
     */
    private void fireEditPlan(Target.ImpactedTargetsResponseValue response) {
        final EditDeployablePlanContext editContext = new EditDeployablePlanContext((EditPlanContext) _planContext, new ArrayList(), response);
        PlanResult result = null;
        try {
            result = _emPlanHandler.editPlan(editContext);
        } catch (final Exception e) {
            LOGGER.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.systemTgts.exception", null), e);
        }

        processResult(result);
    }

    /**
     * Hides the popup first. The result, which may be null, then goes to the callback stored under
     * "IImpactedTargetsEventCallbacks" in the page flow scope, and that entry must be present.
     */
    private void processResult(PlanResult result) {

        sysTgtPopup.hide();
        final Map<String, Object> scope = ADFContext.getCurrent().getPageFlowScope();
        IImpactedTargetsEventCallbacks impactedTargetsEventCallbacks =
            (IImpactedTargetsEventCallbacks) scope.get("IImpactedTargetsEventCallbacks");
        impactedTargetsEventCallbacks.postAddImpactedTargets(result);
    }

    /**
     * Closes the popup without re-running plan creation or editing.
     */
    public void handleClickCancel(ActionEvent actionEvent) {
        sysTgtPopup.hide();
    }

    private RichPopup sysTgtPopup;
    public void setSysTgtPopup(RichPopup sysTgtPopup) {
        this.sysTgtPopup = sysTgtPopup;
    }

    public RichPopup getSysTgtPopup() {
        return sysTgtPopup;
    }

    /**
     * Whether the option to add only the original targets is shown.
     */
    private boolean showAddOriginal;
    public void setShowAddOriginal(boolean showAddOriginal) {
        this.showAddOriginal = showAddOriginal;
    }

    public boolean isShowAddOriginal() {
        return showAddOriginal;
    }

    /**
     * The impacted target response message
     *
     */
    private String impactedTargetResponseMessage;
    public void setImpactedTargetResponseMessage(String impactedTargetResponseMessage) {
        this.impactedTargetResponseMessage = impactedTargetResponseMessage;
    }

    public String getImpactedTargetResponseMessage() {
        return impactedTargetResponseMessage;
    }
}
