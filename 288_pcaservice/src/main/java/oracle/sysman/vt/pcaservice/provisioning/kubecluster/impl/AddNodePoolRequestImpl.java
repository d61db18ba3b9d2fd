/*
 * Represents a request to add a node pool to a Kubernetes cluster. It extends the generic request
 * with two fields: its config data and the parent cluster create request. The public four-argument
 * constructor fixes the type to ADD_KUBE_NODEPOOL. The no-argument constructor gives an empty
 * object that RequestDAO and the handler's recreate then fill in. Both fields stay null until a
 * setter runs.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.vt.service.request.impl.RequestImpl;

/**
 * AddNodePool request class
 * All the information related to adding a nodepool will go here.
 */
public class AddNodePoolRequestImpl extends RequestImpl implements AddNodePoolRequest
{
  private AddNodePoolRequestConfigData configData;
  /**
   * Set by AddNodePoolManagerImpl.initRequest but not by the handler's recreate, so a request
   * reloaded through getRequest has this field null.
   */
  private KubeClusterCreateRequest parentKubeClusterCreateRequest;

  public AddNodePoolRequestImpl()
  {
   
  }

  public AddNodePoolRequestImpl(String requestName, String description, String creatingApplication, String createdBy)
  {
    this(requestName, description, RequestType.ADD_KUBE_NODEPOOL, creatingApplication, createdBy);
  }

  /**
   * Package-private, which allows code in this package to create the same class with a different
   * RequestType.
   */
  AddNodePoolRequestImpl(String requestName, String description, RequestType requestType, String creatingApplication, String createdBy)
  {
    super(requestName, description, requestType, creatingApplication, createdBy);
  }

  @Override
  public AddNodePoolRequestConfigData getRequestConfigData()
  {
    return configData;
  }

  public void setRequestConfigData(AddNodePoolRequestConfigData configData)
  {
    this.configData = configData;
  }

 
  /**
   * Returns null, so this request supplies no resource usage summary.
   */
  public Request.ResourceUsageSummary getResourceUsageSummary()
  {

    return null;
  }

  @Override
  public KubeClusterCreateRequest getParentKubeClusterCreateRequestRequest() {
    return parentKubeClusterCreateRequest;
  }

  public void setParentKubeClusterCreateRequest(KubeClusterCreateRequest parentKubeClusterCreateRequest) {
    this.parentKubeClusterCreateRequest = parentKubeClusterCreateRequest;
  }
}
