package oracle.sysman.vi.iaasconsole.ui.setup.handler;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;

import org.junit.Test;

public class ViIaaSServiceTemplateHandlerTest {

    /** J234.2: only a template of a job executable gets the custom configuration region. */
    @Test
    public void onlyAJobTemplateGetsTheConfigurationRegion() {
        ServiceTemplateManager templates = new ServiceTemplateManager();
        ViIaaSServiceTemplateHandler handler = new ViIaaSServiceTemplateHandler();
        assertNotNull(handler.getConfigRegionId(templates.getTemplateContext(new Executable(ExecutableType.JOB))));
        assertNull(handler.getConfigRegionId(templates.getTemplateContext(new Executable(ExecutableType.DP))));
    }
}
