/*
 * Overrides the DeploymentHandler hooks for image-list deployments with fixed results: an empty
 * supported-format list, false from validation whatever data and format are passed, and null from
 * processAndSubmitDeployment for any deployment.
 */
package oracle.sysman.vi.service.provisioning.deployment.imagelist.impl;

import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DataFormatType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment;
import oracle.sysman.vi.service.provisioning.deployment.common.impl.DeploymentHandler;

public class ImageListDeploymentHandler
  extends DeploymentHandler
{
  @Override
  protected List<DataFormatType> getSupportedFormats()
  {
    // The JDK empty list is immutable, so a caller that tries to add formats to it gets an
    // UnsupportedOperationException.
    return Collections.emptyList();
  }

  @Override
  protected boolean validateConfigurationData(String dataToBeValidated, DataFormatType dataSupportedFormat)
  {
    return false;
  }

  @Override
  protected String processAndSubmitDeployment(Deployment deployment, boolean enqueueForExcecution) {
    return null;
  }
}
