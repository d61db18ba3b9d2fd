package oracle.sysman.mos.patchauto.taskflow.plans.deploymentOptions.procedure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Locale;

import javax.faces.component.UIOutput;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.mos.patchauto.taskflow.plans.EMTemplateWizardBean;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.junit.After;
import org.junit.Test;

public class ProcedureDirectiveStepTest
{
    @After
    public void clear()
    {
        ProvisioningRequest.clearContext();
    }

    /** Opened from the template wizard, the editor reads the plan's deployment options without asking the repository whether the plan is deployable and keeps the wizard's component lock; the deployer giving no procedure option, it shows no steps and no error. */
    @Test
    public void editorOpensFromTheTemplateWizard()
    {
        ResourceBundleUtil.setLocale(Locale.ENGLISH);
        ProcedureCustomizationsEditor editor = new ProcedureCustomizationsEditor();
        editor.setErrorPopup(new RichPopup());
        editor.setTemplateWizard(new EMTemplateWizardBean());

        editor.initTaskFlow();
        assertEquals("", editor.getErrorMsg());
        assertTrue(editor.isIsCompDisabled());
        assertNull(editor.getTreeModel());
    }

    /** The parameter values a directive step is saved with are shown again when the step is reopened. */
    @Test
    public void savedParametersAreShownOnReopen()
    {
        ResourceBundleUtil.setLocale(Locale.ENGLISH);
        ProcedureOptionValue.DirectiveStep step = new ProcedureOptionValue.DirectiveStep();
        step.setDirective("${ora:getEntityURN('Directives/patch/prepare')}");
        ProcedureCustomizationsStepModel model = new ProcedureCustomizationsStepModel(step, null,
            ProcedureCustomizationsStepModel.NodeType.DIRECTIVE_STEP_TYPE);
        model.setParent(new ProcedureOptionValue.Placeholder());

        ProcedureDirectiveStep editor = new ProcedureDirectiveStep(model);
        editor.getParaItems().add(editor.new ParaItem("NAME_CmdLineVars", "NAME_CmdLineVars:set", false, "-verbose"));
        editor.onOK(null);

        ProcedureDirectiveStep.ParaItem shown = new ProcedureDirectiveStep(model).getParaItems().get(0);
        assertEquals("NAME_CmdLineVars -verbose", shown.getName() + " " + shown.getValue());
    }

    /** A directive picked from the software library is saved in the step by its library path. */
    @Test
    public void pickedDirectiveIsSavedByItsPath() throws Exception
    {
        ResourceBundleUtil.setLocale(Locale.ENGLISH);
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        ComponentDescriptionState folder = new ComponentDescriptionState();
        folder.setDisplayName("checks");
        folder.setParentUrn(library.getRootCategory().getUrn());
        ComponentState directive = new ComponentState(ComponentType.fromInternalName("Directive"));
        directive.setDisplayName("disk-check");
        directive.setParentUrn(library.newCategory(folder).getUrn());
        EntitySelParam picked = new EntitySelParam();
        picked.setSelectedComponents(Arrays.asList(new ComponentSummary(library.newComponent(directive))));

        ProcedureOptionValue.DirectiveStep step = new ProcedureOptionValue.DirectiveStep();
        ProcedureCustomizationsStepModel model = new ProcedureCustomizationsStepModel(step, null,
            ProcedureCustomizationsStepModel.NodeType.DIRECTIVE_STEP_TYPE);
        model.setParent(new ProcedureOptionValue.Placeholder());
        ProcedureDirectiveStep editor = new ProcedureDirectiveStep(model);
        editor.returnFromEntitySelector(new ReturnEvent(new UIOutput(), picked));
        editor.onOK(null);
        assertEquals("${ora:getEntityURN('checks/disk-check')}", step.getDirective());
    }
}
