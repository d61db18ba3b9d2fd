package oracle.sysman.vi.iaasconsole.ui.setup.handler;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.vi.iaasconsole.ui.target.orchestration.OrchesTree;
import oracle.sysman.vi.iaasconsole.ui.target.orchestration.Orchestration;

import org.junit.Test;

public class ViIaaSServiceTemplateHandlerTest {

    /** Only a template of a job executable gets the custom configuration region. */
    @Test
    public void onlyAJobTemplateGetsTheConfigurationRegion() {
        ServiceTemplateManager templates = new ServiceTemplateManager();
        ViIaaSServiceTemplateHandler handler = new ViIaaSServiceTemplateHandler();
        assertNotNull(handler.getConfigRegionId(templates.getTemplateContext(new Executable(ExecutableType.JOB))));
        assertNull(handler.getConfigRegionId(templates.getTemplateContext(new Executable(ExecutableType.DP))));
    }

    /** A template whose orchestration has no oplan is refused on its configuration step with an error to show. */
    @Test
    public void aConfigurationWithNoOplanIsRefusedWithAMessage() {
        ServiceTemplateContext context = new ServiceTemplateManager().getTemplateContext(new Executable(ExecutableType.JOB));
        context.getCustomMap().put("orchesTree", new OrchesTree(new ArrayList<Orchestration>(Arrays.asList(new Orchestration("orch1")))));
        try {
            new ViIaaSServiceTemplateHandler().validateTemplateConfigStep(context);
            fail("the configuration step was accepted");
        } catch (CfwException e) {
            assertNotNull("the error has no message", e.getMessage());
        }
    }
}
