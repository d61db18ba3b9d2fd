package oracle.sysman.vi.iaas.pojo.service;

import static org.junit.Assert.assertTrue;

import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData;

import org.junit.Test;

public class OrchestrationServiceTest {

    @Test
    public void deployPlanIsWrittenFromTheGivenConfig() {
        OrchestrationDeploymentConfigData config = new OrchestrationDeploymentConfigData();
        config.setName("webtier");
        config.setAccount("/acme/default");

        String xml = OrchestrationService.generateDeployPlanXml(config);

        assertTrue(xml, xml.contains("namePrefix=\"webtier\""));
        assertTrue(xml, xml.contains("<Account>/acme/default</Account>"));
    }
}
