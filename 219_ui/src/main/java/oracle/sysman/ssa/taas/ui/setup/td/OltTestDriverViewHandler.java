/*
 * Backs the register and edit dialogs for OLT test drivers on the test driver setup page, using
 * the wrapped SetupTestDriverView for inputs, popups, messages and refreshes. Plan selector
 * actions store the other plan's URN under the view-scope key compareUrn, and the selector's
 * return listener consumes that key to check main plan and agent plan compatibility before it
 * writes the choice into the dialog's inputs. Confirm handlers read a form bean resolved by EL and
 * validate it. They then build or update a TestDriver, with its agent details set through
 * OltTestDriverDecorator, and save it through the shared TestDriverManager. Editing also moves
 * plan view privileges to the new plans before the save and moves them back if the save fails,
 * while the two validator factories check a candidate plan's assembly type and version against the
 * plan already chosen on the other side.
 */
package oracle.sysman.ssa.taas.ui.setup.td;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.faces.component.UIComponent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.ssa.taas.model.agent.OltTestDriverDecorator;
import oracle.sysman.ssa.taas.model.agent.TaasAgentManager;
import oracle.sysman.ssa.taas.model.common.SwlibProvisionContextImpl;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.service.TDMServiceHelper;
import oracle.sysman.ssa.taas.ui.common.IDeploymentplanValidator;
import oracle.sysman.ssa.taas.ui.util.StringUtil;
import oracle.sysman.ssa.taas.ui.util.SwLibUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class OltTestDriverViewHandler {
    // value expression for the bean to store new olt test driver info
    static final String REGISTER_OLT_TEST_DRIVER_FORM_EXP = "#{ssa_taas_registerOltTestDriverForm}";

    // value expression for the bean to store edited olt test driver info
    static final String EDIT_OLT_TEST_DRIVER_FORM_EXP = "#{ssa_taas_editOltTestDriverForm}";

    /**
     * Static, so all handler instances share it, and every create and update in this class goes
     * through it.
     */
    private static TestDriverManager tdm = TestDriverManager.getInstance();

    /**
     * Client ids of the agent plan remove buttons in the edit and register dialogs; they are
     * looked up and added as partial targets so the button re-renders after the agent plan
     * changes.
     */
    private static final String EDIT_AGENT_REMOVE_BUTTON = "emT:lrmd1:cil4--";
    private static final String NEW_AGENT_REMOVE_BUTTON = "emT:lrmd1:cil3--";
    /**
     * Owning page view; supplies the input components, popups, message lookups, the view model and
     * plan version lookups used throughout.
     */
    private SetupTestDriverView view;
    /**
     * Resource keys resolved through view.getMsgWrapper for agent plan errors.
     */
    private static final String TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_VERSION_NOTCOMPATIBLE = "TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_VERSION_NOTCOMPATIBLE";
    private static final String TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_SAME_URN = "TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_SAME_URN";
    private static final String TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_ASSEMBLY_NOT_SUPPORT_FOR_AGENT = "TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_ASSEMBLY_NOT_SUPPORT_FOR_AGENT";
    private static final String TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_ASSEMBLY_NOT_SUPPORT_FOR_OLT = "TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_ASSEMBLY_NOT_SUPPORT_FOR_OLT";
    /**
     * Deployment plan property read for plans whose version passes is123MoreVersion; its value
     * must be AGENT for an agent plan and OLT for a main plan.
     */
    private static final String ORACLE_ASSEMBLY_TYPE = "custom:agent:ORACLE_ASSEMBLY_TYPE";

    public OltTestDriverViewHandler(SetupTestDriverView view) {
        super();
        this.view = view;
    }

    /**
     * registering olt test driver confirmed
     */
    public void registerOltDriverConfirmed(DialogEvent dialogEvent) {
        // Field values are read before validation, but validateRegisterOlt evaluates the same
        // register bean, so both see the same input.
        TestDriverForm fb = (TestDriverForm) AdfUtil.evaluateExpression(REGISTER_OLT_TEST_DRIVER_FORM_EXP,
                TestDriverForm.class);
        long oltId = TestDriverManager.getInstance().getOltTestDriverType().getId();
        String name = fb.getName();
        String deploymentPlanUrn = fb.getDeploymentPlanUrn();
        String description = fb.getDescription();
        // Validation shows its own popup, so a failed check just returns and nothing is created.
        if (!validateRegisterOlt())
            return;
        // Versions come from the view's lookup for each selected plan, not from the form's version
        // fields.
        String version = view.getOltVersion(deploymentPlanUrn);
        String agentDeploymentPlanUrn = fb.getAgentDeploymentPlanUrn();
        String agentVersion = view.getOltVersion(fb.getAgentDeploymentPlanUrn());
        TestDriver td = new TestDriver();
        // The decorator wraps td and is how the agent plan, agent version and port are set; only
        // td itself is passed to createTestDriver.
        OltTestDriverDecorator tdd = new OltTestDriverDecorator(td);
        td.setName(name);
        td.setVersion(version);
        td.setExecUrn(deploymentPlanUrn);
        td.setTestDriverTypeId(oltId);
        td.setDescription(description);
        td.setCreatedBy(TaasContext.getEMUser());
        td.setCreationDate(new Date());
        tdd.setAgentDeploymentPlan(agentDeploymentPlanUrn);
        tdd.setAgentVersion(agentVersion);
        SetupTestDriverViewModel model = view.getViewModel();
        // The agent port is set only when an agent plan was chosen and a view model exists;
        // otherwise it keeps the new TestDriver's default.
        if (agentDeploymentPlanUrn != null && model != null) {
            tdd.setAgentPort(model.getAgentPort(agentDeploymentPlanUrn));
        }
        try {
            tdm.createTestDriver(td);
        } catch (SQLException se) {
            // On a database error the error popup is shown and the confirmation, reset and refresh
            // steps below are skipped.
            view.displayPopupThrowableWrapper(MESSAGE_TYPE.ERROR,
                    "",
                    view.getMsgWrapper("TAAS_SETUPPAGE_REGISTER_DIRVER_ERROR"),
                    se);
            return;
        }
        // After a successful create, the confirmation and popup close run, and the model is
        // reset, so the form starts empty next time.
        String msg = view.getMsgWrapper("TEST_DRIVER_ADD_CONFIRMATION", name);
        view.displayTopInlineMessageWrapper(MESSAGE_TYPE.CONFIRMATION, msg, null);
        view.getViewModel().reset();
        updateAfterNewOltTD(td);
    }

    /**
     * validate register data
     */
    boolean validateRegisterOlt() {
        // Checks stop at the first failure, so the user sees one popup at a time: empty name, then
        // a name already in use, then a missing main plan. The agent plan is optional and is not
        // checked here.
        boolean valid = true;
        String errorTitle = view.getMsgWrapper("TAAS_SETUPPAGE_REGISTER_DIRVER_DLG_TITLE");
        TestDriverForm fb = (TestDriverForm) AdfUtil.evaluateExpression(REGISTER_OLT_TEST_DRIVER_FORM_EXP,
                TestDriverForm.class);
        // Input name should not be null
        if (StringUtil.isNullOrEmpty(fb.getName())) {
            valid = false;
            // The name errors are tied to the name input so the message shows on that field; the
            // plan error below passes an empty id instead.
            view.displayPopupMessageWrapper(view.getItNewOltDriverName(),
                    MESSAGE_TYPE.ERROR,
                    errorTitle,
                    view.getMsgWrapper("TEST_DRIVER_NAME_ERROR_MESSAGE_REQUIRED"));
        }
        if (!valid)
            return valid;
        if (view.isTestDriverNameExisted(fb.getName())) {
            valid = false;
            view.displayPopupMessageWrapper(view.getItNewOltDriverName(),
                    MESSAGE_TYPE.ERROR,
                    errorTitle,
                    view.getMsgWrapper("TEST_DRIVER_NAME_ERROR_MESSAGE_DUPLICATED"));
        }
        if (!valid)
            return valid;
        // Deployment plan should not be null
        if (StringUtil.isNullOrEmpty(fb.getDeploymentPlanUrn())) {
            valid = false;
            view.displayPopupMessageWrapper("",
                    MESSAGE_TYPE.ERROR,
                    errorTitle,
                    view.getMsgWrapper("TEST_DRIVER_DEPLOYMENT_PLAN_ERROR_MESSAGE_REQUIRED"));
        }
        return valid;
    }

    public String getDepPlanSelectorAction() {
        TestDriverForm fb = (TestDriverForm) AdfUtil.evaluateExpression(REGISTER_OLT_TEST_DRIVER_FORM_EXP,
                TestDriverForm.class);
        // In edit mode the edit dialog's bean is used instead, so one action serves both dialogs.
        if (view.getViewModel().isEditmode())
            fb = (TestDriverForm) AdfUtil.evaluateExpression(EDIT_OLT_TEST_DRIVER_FORM_EXP, TestDriverForm.class);
        // The agent plan URN is left in view scope for checkVersionCompatible to compare the
        // returned main plan against; with no agent plan nothing is stored and no compatibility
        // check runs.
        if (fb.getAgentDeploymentPlanUrn() != null) {
            ADFContext adfContext = ADFContext.getCurrent();
            adfContext.getViewScope().put("compareUrn", fb.getAgentDeploymentPlanUrn());
        }
        // An outcome starting with dialog: makes ADF open the selector as a dialog; its return
        // event goes to one of the select listeners below.
        return "dialog:ssa-taas-tdm-dp-selector";
    }

    public String getAgentDepPlanSelectorAction() {
        TestDriverForm fb = (TestDriverForm) AdfUtil.evaluateExpression(REGISTER_OLT_TEST_DRIVER_FORM_EXP,
                TestDriverForm.class);
        if (view.getViewModel().isEditmode())
            fb = (TestDriverForm) AdfUtil.evaluateExpression(EDIT_OLT_TEST_DRIVER_FORM_EXP, TestDriverForm.class);
        // Mirror of the main plan action: here the main plan URN is stored, for
        // checkAgentVersionCompatible to use.
        if (fb.getDeploymentPlanUrn() != null) {
            ADFContext adfContext = ADFContext.getCurrent();
            adfContext.getViewScope().put("compareUrn", fb.getDeploymentPlanUrn());
        }
        return "dialog:ssa-taas-tdm-dp-selector";
    }

    /**
     * Clears the agent plan in whichever dialog is open: the name, URN and version inputs are
     * emptied through updateEntitySelection, the matching remove button is repainted, and the
     * bean's agent fields are nulled so a later confirm saves no agent plan.
     */
    void removeAgentDepPlanAction() {
        TestDriverForm tdf = null;
        if (view.getViewModel().isEditmode()) {
            view.updateEntitySelection(view.getItEditOltAgentDeploymentPlanName(),
                    null,
                    view.getItEditOltAgentDeploymentPlanUrn(),
                    null,
                    view.getItEditOltAgentDriverVersion());
            tdf = (TestDriverForm) AdfUtil.evaluateExpression(EDIT_OLT_TEST_DRIVER_FORM_EXP, TestDriverForm.class);
            UIComponent com = AdfUtil.findComponent(EDIT_AGENT_REMOVE_BUTTON);
            AdfUtil.addPartialTarget(com);
        } else {
            view.updateEntitySelection(view.getItNewOltAgentDeploymentPlanName(),
                    null,
                    view.getItNewOltAgentDeploymentPlanUrn(),
                    null,
                    view.getItNewOltAgentDriverVersion());
            tdf = (TestDriverForm) AdfUtil.evaluateExpression(REGISTER_OLT_TEST_DRIVER_FORM_EXP, TestDriverForm.class);
            UIComponent com = AdfUtil.findComponent(NEW_AGENT_REMOVE_BUTTON);
            AdfUtil.addPartialTarget(com);
        }
        tdf.setAgentDeploymentPlanUrn(null);
        tdf.setAgentDeploymentPlanName(null);
        tdf.setAgentVersion(null);
    }

    public void selectNewOltDeploymentPlan(ReturnEvent returnEvent) {
        ComponentSummary cs = SetupTestDriverView.getSelectedCompSummary(returnEvent);
        // A null summary means the selector was closed without a choice; compareUrn is dropped so
        // a stale URN cannot affect the next selection.
        if (cs == null) {
            ADFContext adfContext = ADFContext.getCurrent();
            adfContext.getViewScope().remove("compareUrn");
            return;
        }
        URN urn = cs.getUrn();
        String name = cs.getDisplayName();
        // The selected URN is the main plan here, compared against the agent plan stored by
        // getDepPlanSelectorAction.
        String error = checkVersionCompatible(urn);
        // A failed check only shows a popup; the selection below is written to the inputs either
        // way.
        if (error != null)
            view.displayPopupMessageWrapper("",
                    MESSAGE_TYPE.ERROR,
                    view.getMsgWrapper("TAAS_SETUPPAGE_REMOVE_DIRVER_DLG_TITLE"),
                    error);
        view.updateEntitySelection(view.getItNewOltDeploymentPlanName(),
                name,
                view.getItNewOltDeploymentPlanUrn(),
                urn.toString(),
                view.getItNewOltDriverVersion());
    }

    /**
     * Reads and removes compareUrn, treating it as the main plan and the selected URN as the agent
     * plan, then returns the message from validateAgentDeploymentPlan or null. Without the key no
     * check is made and null is returned. Example: agent plan P selected with main plan M stored
     * gives a form with agent P, P's version, main M and M's version.
     */
    private String checkAgentVersionCompatible(URN urn) {
        ADFContext adfContext = ADFContext.getCurrent();
        String compareUrn = (String) adfContext.getViewScope().get("compareUrn");
        if (compareUrn != null) {
            // The key is removed before the check so each stored URN is compared only once.
            adfContext.getViewScope().remove("compareUrn");
            String version = view.getOltVersion(urn.toString());
            TestDriverForm tdf = new TestDriverForm();
            tdf.setAgentDeploymentPlanUrn(urn.toString());
            tdf.setAgentVersion(version);
            tdf.setDeploymentPlanUrn(compareUrn);
            tdf.setVersion(view.getOltVersion(compareUrn));
            return validateAgentDeploymentPlan(tdf);
        }
        return null;
    }

    public void selectAgentNewOltDeploymentPlan(ReturnEvent returnEvent) {
        ComponentSummary cs = SetupTestDriverView.getSelectedCompSummary(returnEvent);
        if (cs == null) {
            ADFContext adfContext = ADFContext.getCurrent();
            adfContext.getViewScope().remove("compareUrn");
            return;
        }
        URN urn = cs.getUrn();
        String name = cs.getDisplayName();
        String error = checkAgentVersionCompatible(urn);
        if (error != null)
            view.displayPopupMessageWrapper("",
                    MESSAGE_TYPE.ERROR,
                    view.getMsgWrapper("TAAS_SETUPPAGE_EDIT_DIRVER_DLG_TITLE"),
                    error);
        view.updateEntitySelection(view.getItNewOltAgentDeploymentPlanName(),
                name,
                view.getItNewOltAgentDeploymentPlanUrn(),
                urn.toString(),
                view.getItNewOltAgentDriverVersion());
        // The remove button is repainted so it reflects that an agent plan is now selected.
        UIComponent com = AdfUtil.findComponent(NEW_AGENT_REMOVE_BUTTON);
        AdfUtil.addPartialTarget(com);
    }

    /**
     * Same as checkAgentVersionCompatible with the roles swapped: the stored URN is the agent plan
     * and the selected URN is the main plan.
     */
    private String checkVersionCompatible(URN urn) {
        ADFContext adfContext = ADFContext.getCurrent();
        String compareUrn = (String) adfContext.getViewScope().get("compareUrn");
        if (compareUrn != null) {
            adfContext.getViewScope().remove("compareUrn");
            String version = view.getOltVersion(urn.toString());
            TestDriverForm tdf = new TestDriverForm();
            tdf.setAgentDeploymentPlanUrn(compareUrn);
            tdf.setAgentVersion(view.getOltVersion(compareUrn));
            tdf.setDeploymentPlanUrn(urn.toString());
            tdf.setVersion(version);
            return validateAgentDeploymentPlan(tdf);
        }
        return null;
    }

    /**
     * Edit dialog counterpart of selectNewOltDeploymentPlan; only the target inputs differ.
     */
    public void selectEditOltDeploymentPlan(ReturnEvent returnEvent) {
        ComponentSummary cs = SetupTestDriverView.getSelectedCompSummary(returnEvent);
        if (cs == null) {
            ADFContext adfContext = ADFContext.getCurrent();
            adfContext.getViewScope().remove("compareUrn");
            return;
        }
        URN urn = cs.getUrn();
        String name = cs.getDisplayName();
        String error = checkVersionCompatible(urn);
        if (error != null)
            view.displayPopupMessageWrapper("",
                    MESSAGE_TYPE.ERROR,
                    view.getMsgWrapper("TAAS_SETUPPAGE_REMOVE_DIRVER_DLG_TITLE"),
                    error);
        view.updateEntitySelection(view.getItEditOltDeploymentPlanName(),
                name,
                view.getItEditOltDeploymentPlanUrn(),
                urn.toString(),
                view.getItEditOltDriverVersion());
    }

    /**
     * Edit dialog counterpart of selectAgentNewOltDeploymentPlan; only the target inputs and
     * remove button differ.
     */
    public void selectAgentEditOltDeploymentPlan(ReturnEvent returnEvent) {
        ComponentSummary cs = SetupTestDriverView.getSelectedCompSummary(returnEvent);
        if (cs == null) {
            ADFContext adfContext = ADFContext.getCurrent();
            adfContext.getViewScope().remove("compareUrn");
            return;
        }
        URN urn = cs.getUrn();
        String name = cs.getDisplayName();
        String error = checkAgentVersionCompatible(urn);
        if (error != null)
            view.displayPopupMessageWrapper("",
                    MESSAGE_TYPE.ERROR,
                    view.getMsgWrapper("TAAS_SETUPPAGE_REMOVE_DIRVER_DLG_TITLE"),
                    error);
        view.updateEntitySelection(view.getItEditOltAgentDeploymentPlanName(),
                name,
                view.getItEditOltAgentDeploymentPlanUrn(),
                urn.toString(),
                view.getItEditOltAgentDriverVersion());
        UIComponent com = AdfUtil.findComponent(EDIT_AGENT_REMOVE_BUTTON);
        AdfUtil.addPartialTarget(com);
    }

    /**
     * Edit olt driver confirmed
     */
    public void editOltDriverConfirmed(DialogEvent dialogEvent) {
        TestDriverForm tdf = (TestDriverForm) AdfUtil.evaluateExpression(EDIT_OLT_TEST_DRIVER_FORM_EXP,
                TestDriverForm.class);
        // The driver selected in the table is changed in place; the dialog's values are applied
        // only after validation passes.
        TestDriver current = view.getCurrentDriver();
        OltTestDriverDecorator tdd = new OltTestDriverDecorator(current);
        // With no current driver there is nothing to edit and the dialog event is ignored.
        if (current == null)
            return;
        String name = tdf.getName();
        String deploymentPlanUrn = tdf.getDeploymentPlanUrn();
        String description = tdf.getDescription();
        if (!validateEditOlt())
            return;
        String version = view.getOltVersion(deploymentPlanUrn);
        current.setName(name);
        current.setVersion(version);
        // The main plan and agent plan privileges must be updated while getExecUrn still returns
        // the old plan, so this call has to come before setExecUrn. The old plans are kept to move
        // the privileges back if the update fails.
        String oldPlanUrn = current.getExecUrn();
        String oldAgentPlanUrn = tdd.getAgentDeploymentPlan();
        // On a privilege failure the called method has already shown the error; the model is reset
        // and the table refreshed so the page is redrawn from the model.
        if (!updateDeployemtnPlanPrivilege(current, oldPlanUrn, deploymentPlanUrn, tdf.getAgentDeploymentPlanUrn())) {
            view.getViewModel().reset();
            view.refreshDriversTable();
            return;
        }
        // updateDeployemtnPlanPrivilege already set the exec URN and any non-null agent plan;
        // these lines set them again, which also clears the agent plan when the form has none.
        tdd.setAgentVersion(view.getOltVersion(tdf.getAgentDeploymentPlanUrn()));
        current.setExecUrn(deploymentPlanUrn);
        tdd.setAgentDeploymentPlan(tdf.getAgentDeploymentPlanUrn());
        SetupTestDriverViewModel model = view.getViewModel();
        if (tdf.getAgentDeploymentPlanUrn() != null && model != null) {
            tdd.setAgentPort(model.getAgentPort(tdf.getAgentDeploymentPlanUrn()));
        } else {
            // With no agent plan the port is stored as 0.
            tdd.setAgentPort(0L);
        }
        current.setDescription(description);
        try {
            tdm.updateTestDriver(current);
        } catch (SQLException t) {
            view.displayPopupThrowableWrapper(MESSAGE_TYPE.ERROR,
                    "",
                    view.getMsgWrapper("TAAS_SETUPPAGE_EDIT_DIRVER_ERROR"),
                    t);
            // Reverses the privilege move with old and new swapped: view rights go from the new
            // main plan back to the old one, and the old agent plan, if any, is set back and
            // granted.
            updateDeployemtnPlanPrivilege(current, deploymentPlanUrn, oldPlanUrn, oldAgentPlanUrn);
            view.getViewModel().reset();
            view.refreshDriversTable();
            return;
        }
        String msg = view.getMsgWrapper("TEST_DRIVER_EDIT_CONFIRMATION", name);
        view.displayTopInlineMessageWrapper(MESSAGE_TYPE.CONFIRMATION, msg, null);
        view.getViewModel().reset();
        updateAfterEditOltTD(current);
    }

    /*
     * Update deployment plan related privileges; returns false when a revoke or grant fails
     */
    private boolean updateDeployemtnPlanPrivilege(TestDriver td,
            String oldDPlanUrn,
            String newDPlanUrn,
            String newAgentPlan) {
        // A null driver counts as success with nothing to move.
        if (td == null) {
            return true;
        }
        try {
            List<String> grantees = null;
            // Sets the TaasContext that the privilege calls run in; the finally block clears it on
            // every path.
            TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
            // Roles are read and plan rights revoked while td still has the old exec URN, so the
            // removal targets the old plan. Example: old A and new B revokes on A, then grants on
            // B to the same roles.
            if (oldDPlanUrn != null && !oldDPlanUrn.equals(newDPlanUrn)) {
                grantees = TaasPrivilege.retrieveRolesForTestDriver(td, "VIEW_TAAS_TD");
                TaasPrivilege.removeDepplanViewPrivilegesForTestDriver(td, grantees);
            }
            // td is changed here, so callers see the new exec URN and any new agent plan even if a
            // later call throws.
            td.setExecUrn(newDPlanUrn);
            if (newAgentPlan != null) {
                OltTestDriverDecorator tdd = new OltTestDriverDecorator(td);
                tdd.setAgentDeploymentPlan(newAgentPlan);
            }
            // Grants run when the main plan changed or any agent plan is given. Example: old A,
            // new A and agent P revokes nothing, fetches the roles, then grants to them.
            if ((newDPlanUrn != null && !newDPlanUrn.equals(oldDPlanUrn)) || (newAgentPlan != null)) {
                if (grantees == null) {
                    grantees = TaasPrivilege.retrieveRolesForTestDriver(td, "VIEW_TAAS_TD");
                }
                TaasPrivilege.grantDepplanViewPrivilegesForTestDriver(td, grantees);
            }
        } catch (Exception t) {
            view.displayPopupThrowableWrapper(MESSAGE_TYPE.ERROR,
                    "",
                    view.getMsgWrapper("TAAS_SETUPPAGE_EDIT_DIRVER_ERROR"),
                    t);
            return false;
        } finally {
            TaasContext.clearContext();
        }
        return true;
    }

    /**
     * Same order as the register check, but a name already in use is accepted when it equals the
     * selected row's current name, so saving without renaming passes.
     */
    private boolean validateEditOlt() {
        boolean valid = true;
        String errorTitle = view.getMsgWrapper("TAAS_SETUPPAGE_EDIT_DIRVER_DLG_TITLE");
        TestDriverForm tdf = (TestDriverForm) AdfUtil.evaluateExpression(EDIT_OLT_TEST_DRIVER_FORM_EXP,
                TestDriverForm.class);
        // Input name should not be null
        if (StringUtil.isNullOrEmpty(tdf.getName())) {
            valid = false;
            view.displayPopupMessageWrapper(view.getItEditOltDriverName(),
                    MESSAGE_TYPE.ERROR,
                    errorTitle,
                    view.getMsgWrapper("TEST_DRIVER_NAME_ERROR_MESSAGE_REQUIRED"));
        }
        if (valid
                && (!view.getSelectedDriverRow().getName().equals(tdf.getName()) && view.isTestDriverNameExisted(tdf.getName()))) {
            valid = false;
            view.displayPopupMessageWrapper(view.getItEditOltDriverName(),
                    MESSAGE_TYPE.ERROR,
                    errorTitle,
                    view.getMsgWrapper("TEST_DRIVER_NAME_ERROR_MESSAGE_DUPLICATED"));
        }
        // Validate deployment plan should not be null
        if (valid && StringUtil.isNullOrEmpty(tdf.getDeploymentPlanUrn())) {
            valid = false;
            view.displayPopupMessageWrapper("",
                    MESSAGE_TYPE.ERROR,
                    errorTitle,
                    view.getMsgWrapper("TEST_DRIVER_DEPLOYMENT_PLAN_ERROR_MESSAGE_REQUIRED"));
        }
        return valid;
    }

    /**
     * Returns null when the pair is acceptable, otherwise a message. No agent plan means nothing
     * to check, and the same URN in both roles is refused. Otherwise a throwaway TestDriver
     * carries agent plan, agent version and main version to TaasAgentManager's compatibility
     * check; nothing is saved.
     */
    private String validateAgentDeploymentPlan(TestDriverForm tdf) {
        if (tdf.getAgentDeploymentPlanUrn() == null) {
            return null;
        }
        if ((tdf.getDeploymentPlanUrn() != null) && (tdf.getDeploymentPlanUrn().equals(tdf.getAgentDeploymentPlanUrn()))) {
            return view.getMsgWrapper(TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_SAME_URN);
        }
        TestDriver td = new TestDriver();
        OltTestDriverDecorator tdd = new OltTestDriverDecorator(td);
        tdd.setAgentDeploymentPlan(tdf.getAgentDeploymentPlanUrn());
        tdd.setAgentVersion(tdf.getAgentVersion());
        tdd.setVersion(tdf.getVersion());
        TaasAgentManager ta = TaasAgentManager.getInstance();
        if (!ta.validateAgentDeploymentPlanVersionCompatible(td)) {
            return view.getMsgWrapper(TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_VERSION_NOTCOMPATIBLE);
        }
        return null;
    }

    /**
     * Update after registering a new olt test driver
     */
    private void updateAfterNewOltTD(TestDriver td) {
        // Step 1: close register olt test driver popup
        view.getRpRegisterOltDriver().hide();
        // Step 2: update test driver list
        view.updateSelectedDriverRow(td);
        view.refreshDriversTable();
        // Step 3: Re-align test driver buttons
        view.refreshDriverButtonStatus();
        // The test drivers menu is refreshed along with the button states after the new row is
        // shown.
        view.refreshTestDriversMenu();
    }

    /**
     * Update after editing an olt test driver
     */
    private void updateAfterEditOltTD(TestDriver curr) {
        // Hides the edit popup first, then selects and redraws the edited row and the details
        // pane.
        view.getRpEditOltDriver().hide();
        // Step 4: update test driver list
        view.updateSelectedDriverRow(curr);
        view.refreshDriversTable();
        // Step 5: update test driver detail
        AdfUtil.addPartialTarget(view.getTestDriverDetailsPane());
    }

    /**
     * Fills the edit form from the given driver, or resets it when the driver is null.
     */
    TestDriverForm getTestDriverForm(TestDriver cur) {
        OltTestDriverDecorator tdd = new OltTestDriverDecorator(cur);
        TestDriverForm tdf = null;
        // The session's edit bean is filled in place and returned, so the edit dialog binds to
        // these values.
        tdf = (TestDriverForm) AdfUtil.evaluateExpression(EDIT_OLT_TEST_DRIVER_FORM_EXP, TestDriverForm.class);
        if (cur == null) {
            tdf.reset();
        } else {
            tdf.setId(cur.getId());
            tdf.setName(cur.getName());
            tdf.setVersion(cur.getVersion());
            tdf.setAgentVersion(tdd.getAgentVersion());
            tdf.setTestDriverTypeId(Long.toString(cur.getTestDriverTypeId()));
            tdf.setDescription(cur.getDescription());
            String deploymentPlanName = null;
            String agentDeploymentPlanName = null;
            try {
                // Plan names are looked up in the software library under a ProvisioningRequest
                // context, which the finally block clears.
                SwlibProvisionContextImpl context = SwLibUtil.getSwlibProvisionContext();
                if (context != null) {
                    ProvisioningRequest.setContext(context);
                    deploymentPlanName = SwLibUtil.getEntityNameByUrn(cur.getExecUrn());
                    agentDeploymentPlanName = SwLibUtil.getEntityNameByUrn(tdd.getAgentDeploymentPlan());
                }
            } catch (Exception e) {
            } finally {
                ProvisioningRequest.clearContext();
            }
            // If there was no context or a lookup threw, the names stay null while the URNs are
            // still filled in.
            tdf.setDeploymentPlanName(deploymentPlanName);
            tdf.setDeploymentPlanUrn(cur.getExecUrn());
            tdf.setAgentDeploymentPlanName(agentDeploymentPlanName);
            tdf.setAgentDeploymentPlanUrn(tdd.getAgentDeploymentPlan());
            tdf.setTestDriverTypeId(Long.toString(cur.getTestDriverTypeId()));
        }
        return tdf;
    }

    void showNewOltDriverPopup() {
        // A type id of 0 is handled as the OLT driver type being absent, which blocks registration
        // with an error popup.
        long oltId = TDMServiceHelper.getOLTTestDriverTypeId();
        if (oltId == 0) {
            view.displayPopupMessageWrapper("",
                    MESSAGE_TYPE.ERROR,
                    view.getMsgWrapper("TAAS_SETUPPAGE_REGISTER_DIRVER_DLG_TITLE"),
                    view.getMsgWrapper("TEST_DRIVER_TYPE_NOT_FOUND_OLT"));
            return;
        }
        // Both plan selections are cleared before the popup is shown so choices from an earlier
        // register attempt do not carry over.
        view.updateEntitySelection(view.getItNewOltDeploymentPlanName(),
                null,
                view.getItNewOltDeploymentPlanUrn(),
                null,
                view.getItNewOltDriverVersion());
        view.updateEntitySelection(view.getItNewOltAgentDeploymentPlanName(),
                null,
                view.getItNewOltAgentDeploymentPlanUrn(),
                null,
                view.getItNewOltAgentDriverVersion());
        RichPopup.PopupHints ph = new RichPopup.PopupHints();
        view.getRpRegisterOltDriver().show(ph);
    }

    /**
     * Builds the validator for agent plans offered by the selector. The mode, the main plan URNs
     * of both dialogs and the view model are captured when it is built, so later input changes are
     * not seen.
     */
    IDeploymentplanValidator getAgentDPValidator() {
        return new IDeploymentplanValidator() {
            private boolean isEdit = view.getViewModel().isEditmode();
            private String editUrn = (String) view.getItEditOltDeploymentPlanUrn().getValue();
            private String newUrn = (String) view.getItNewOltDeploymentPlanUrn().getValue();
            private SetupTestDriverViewModel model = view.getViewModel();

            @Override
            public boolean validate(String urn) throws Exception {
                VTWrapper vt = new VTWrapper();
                boolean validate = false;
                // Only plans that pass the scalable check go further; a false result is returned
                // as is, with no exception.
                validate = vt.isValidateDeploymentPlanScalable(urn);
                if (validate) {
                    String version = model.getOltVersion(urn.toString());
                    // The assembly type is read only for versions accepted by is123MoreVersion.
                    // Example: a 12.3.0 plan must report AGENT, while a 12.2.1 plan skips this
                    // read.
                    if (is123MoreVersion(version)) {
                        try {
                            // The property read runs under a TaasContext on the execution
                            // context's connection, cleared in finally even when the type check
                            // throws.
                            TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                    NLSUtil.getClientLocale());
                            String assType = vt.getDeploymentplanProperty(urn, ORACLE_ASSEMBLY_TYPE);
                            if (!"AGENT".equals(assType)) {
                                throw new Exception(view.getMsgWrapper(TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_ASSEMBLY_NOT_SUPPORT_FOR_AGENT));
                            }
                        } finally {
                            TaasContext.clearContext();
                        }
                    }
                    // The main plan of the open dialog is the one the agent plan is compared
                    // against.
                    String compareUrn = "";
                    if (isEdit) {
                        compareUrn = editUrn;
                    } else {
                        compareUrn = newUrn;
                    }
                    String cmpVersion = model.getOltVersion(compareUrn);
                    TestDriverForm tdf = new TestDriverForm();
                    tdf.setAgentDeploymentPlanUrn(urn.toString());
                    tdf.setAgentVersion(version);
                    tdf.setDeploymentPlanUrn(compareUrn);
                    tdf.setVersion(cmpVersion);
                    // Whatever message validateAgentDeploymentPlan returns, including the same URN
                    // case, the exception carries the not-compatible message with the main plan's
                    // version.
                    String error = validateAgentDeploymentPlan(tdf);
                    if (error != null) {
                        throw new Exception(view.getMsgWrapper(TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_VERSION_NOTCOMPATIBLE,
                                cmpVersion));
                    }
                }
                return validate;
            }

        };

    }

    /**
     * Counterpart for main plans: it captures the agent plan URNs instead and uses the basic plan
     * check rather than the scalable one.
     */
    IDeploymentplanValidator getDPValidator() {
        return new IDeploymentplanValidator() {
            private boolean isEdit = view.getViewModel().isEditmode();
            private String editUrn = (String) view.getItEditOltAgentDeploymentPlanUrn().getValue();
            private String newUrn = (String) view.getItNewOltAgentDeploymentPlanUrn().getValue();
            private SetupTestDriverViewModel model = view.getViewModel();

            @Override
            public boolean validate(String urn) throws Exception {
                VTWrapper vt = new VTWrapper();
                boolean validate = false;
                validate = vt.isValidateDeploymentPlan(urn);
                if (validate) {
                    String version = model.getOltVersion(urn.toString());
                    // A plan without a version is refused as not being an OLT assembly.
                    if (version == null) {
                        throw new Exception(view.getMsgWrapper(TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_ASSEMBLY_NOT_SUPPORT_FOR_OLT));
                    }
                    if (is123MoreVersion(version)) {
                        try {
                            TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                    NLSUtil.getClientLocale());
                            String assType = vt.getDeploymentplanProperty(urn, ORACLE_ASSEMBLY_TYPE);
                            if (!"OLT".equals(assType)) {
                                throw new Exception(view.getMsgWrapper(TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_ASSEMBLY_NOT_SUPPORT_FOR_OLT));
                            }
                        } finally {
                            TaasContext.clearContext();
                        }
                    }
                    String compareUrn = "";
                    if (isEdit) {
                        compareUrn = editUrn;
                    } else {
                        compareUrn = newUrn;
                    }
                    // With no agent plan chosen the compare version is empty and the agent URN
                    // null, so validateAgentDeploymentPlan returns null and no compatibility error
                    // is raised.
                    String cmpVersion = (compareUrn == null ? "" : model.getOltVersion(compareUrn));
                    TestDriverForm tdf = new TestDriverForm();
                    tdf.setDeploymentPlanUrn(urn.toString());
                    tdf.setVersion(version);
                    tdf.setAgentDeploymentPlanUrn(compareUrn);
                    tdf.setAgentVersion(cmpVersion);
                    String error = validateAgentDeploymentPlan(tdf);
                    if (error != null) {
                        throw new Exception(view.getMsgWrapper(TAAS_SETUPPAGE_TEST_DRIVER_OLT_AGENT_VERSION_NOTCOMPATIBLE,
                                cmpVersion));
                    }
                }
                return validate;
            }

        };
    }

    /**
     * True for 12.x versions other than 12.0, 12.1 and 12.2.
     */
    private static boolean is123MoreVersion(String version) {
        if (version != null
                && (version.startsWith("12.") && !(version.startsWith("12.1") || version.startsWith("12.2") || version.startsWith("12.0")))) {
            return true;
        } else {
            return false;
        }
    }
}
