/*
 * A request for ISO deployment that fixes its request type to ISO_DEPLOYMENT and keeps its
 * configuration in the inherited configData field. getRequestConfigData casts that field to the
 * ISO config interface, and the package-private setter lets code in this package install it.
 * getResourceUsageSummary casts the same field to IsoDeploymentRequestConfigDataImpl, so config
 * stored here must be of that class or the call throws ClassCastException.
 */
package oracle.sysman.vt.service.provisioning.deployment.iso.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestImpl;

public class IsoDeploymentRequestImpl extends DeploymentRequestImpl implements
    IsoDeploymentRequest
{
  public IsoDeploymentRequestImpl()
  {
    super();
  }
  public IsoDeploymentRequestImpl(String requestName, String description,
      String creatingApplication, String createdBy)
  {
    super(requestName, description, RequestType.ISO_DEPLOYMENT, creatingApplication,
        createdBy);
  }
  @Override
  public IsoDeploymentRequestConfigData getRequestConfigData()
  {
    return ((IsoDeploymentRequestConfigData)(this.configData));
  }
  void setRequestConfigData(IsoDeploymentRequestConfigData configData)
  {
    this.configData = configData;
  }
  public Request.ResourceUsageSummary getResourceUsageSummary()
  {
    if (configData != null)
      return ((IsoDeploymentRequestConfigDataImpl) this.configData)
          .generateResourceUsageSummary();
    // With no config set there is nothing to summarise, so callers get null rather than an empty
    // summary.
    return null;
  }
}
