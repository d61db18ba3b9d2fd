package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;

/** The bare-metal deployment's deployment configuration page. */
public class DeploymentConfigPageModelTest {

    @After
    public void clear() {
        BMPContext.removeContext();
    }

    @Test
    public void thePageLoadsWithNoStageServer() {
        DeploymentConfigPageModel page = new DeploymentConfigPageModel();

        assertNull(page.getYumRepositories());
    }
}
