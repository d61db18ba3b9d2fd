/*
 * Holds the scaling-specific state of a request: its scaling config data and a link to the parent
 * assembly deployment request. When a parent is linked, the parent request id comes from it; the
 * destination target GUIDs always come from the parent, so they need a linked parent. The class is
 * abstract, so concrete subclasses supply the rest.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.request.impl.RequestImpl;

public abstract class ScalingRequestImpl extends RequestImpl implements ScalingRequest
{
  /**
   * Null until set through the package-private setter.
   */
  private ScalingRequestConfigData configData;
  private AssemblyDeploymentRequest parentAssemblyDeploymentRequest;


  public ScalingRequestImpl()
  {
    super();
  }

  public ScalingRequestImpl(String requestName, String description, RequestType requestType, String creatingApplication, String createdBy)
  {
		super(requestName, description, requestType, creatingApplication, createdBy);
	}

  @Override
  public ScalingRequestConfigData getRequestConfigData()
  {
    return configData;
  }

  /**
   * Prefers the linked parent's request id and falls back to the superclass value when no parent
   * is set.
   */
  @Override
  public Integer getParentRequestID()
  {
    if (parentAssemblyDeploymentRequest != null)
      return parentAssemblyDeploymentRequest.getRequestId();
    return super.getParentRequestID();
  }

  void setRequestConfigData(ScalingRequestConfigData configData)
  {
    this.configData = configData;
  }

  /**
   * @return the parentAssemblyDeploymentRequest
   */
  public AssemblyDeploymentRequest getParentAssemblyDeploymentRequest()
  {
    return parentAssemblyDeploymentRequest;
  }

  public void setParentAssemblyDeploymentRequest(
      AssemblyDeploymentRequest parentAssemblyDeploymentRequest)
  {
    this.parentAssemblyDeploymentRequest = parentAssemblyDeploymentRequest;
  }
  
  /**
   * Always returns null, so no resource usage summary is given.
   */
  @Override
   public Request.ResourceUsageSummary getResourceUsageSummary()
  {
     return null;
  }
   
  /**
   * Delegates to the parent request, so a parent must be linked before this is called.
   */
  @Override
  public String[] getDestTargetGUIDs ()
  {
  	return getParentAssemblyDeploymentRequest().getDestTargetGUIDs();
  }

}
