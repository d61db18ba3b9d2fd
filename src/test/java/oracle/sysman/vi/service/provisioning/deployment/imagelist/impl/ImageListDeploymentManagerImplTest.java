package oracle.sysman.vi.service.provisioning.deployment.imagelist.impl;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SourceBinary;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeploymentConfigData;

import org.junit.Test;

/** The plan of an image-list deployment names its source binary's type and image list. */
public class ImageListDeploymentManagerImplTest {

    @Test
    public void planXmlNamesTheImageListSource() throws Exception {
        ImageListDeploymentManagerImpl manager = new ImageListDeploymentManagerImpl();
        final ImageListDeploymentConfigData config = manager.initConfigData(new DeploymentTarget(),
            new SourceBinary("ol7", "/Compute-acme/u/ol7", SourceBinary.SourceBinaryType.IMAGELIST),
            new HardwareConfiguration(), false, new EMAgentConfig(), new ArrayList<>(), new ArrayList<>());
        String xml = manager.generatePlanXmlFromDeployment(new Deployment() { { configData = config; } });
        assertTrue(xml, xml.contains("<Type>IMAGELIST</Type>"));
        assertTrue(xml, xml.contains("/Compute-acme/u/ol7</id>"));
    }

    /** A VM with its own hardware configuration is written in the plan with its own shape, beside the default shape. */
    @Test
    public void aVmsOwnShapeIsWrittenInThePlan() throws Exception {
        ImageListDeploymentManagerImpl manager = new ImageListDeploymentManagerImpl();
        HardwareConfiguration defaults = new HardwareConfiguration();
        defaults.setShape("small");
        HardwareConfiguration own = new HardwareConfiguration();
        own.setShape("large");
        final ImageListDeploymentConfigData config = manager.initConfigData(new DeploymentTarget(),
            new SourceBinary("ol7", "/Compute-acme/u/ol7", SourceBinary.SourceBinaryType.IMAGELIST),
            defaults, false, new EMAgentConfig(), new ArrayList<>(), Arrays.asList(new VMInstanceConfiguration("vm1", own, true, false)));
        String xml = manager.generatePlanXmlFromDeployment(new Deployment() { { configData = config; } });
        assertTrue(xml, xml.contains("<name>small</name>") && xml.contains("<name>large</name>"));
    }
}
