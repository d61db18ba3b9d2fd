/*
 * Configuration data for a scale-down request: it wraps the parent assembly deployment
 * configuration and holds the names of the VMs to stop. The end-request callback class is always
 * read from the parent and cannot be set here, and the resource usage summary counts the VMs in
 * the list.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.InvalidObjectModificationException;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.vt.service.request.impl.RequestImpl;

public class ScaleDownRequestConfigDataImpl extends
    ScalingRequestConfigDataImpl implements ScaleDownRequestConfigData
{
  
  static final long serialVersionUID=-5215649346148472486l;

  private List<String> vmNamesToBeStoped = new ArrayList<String>();
  
  public ScaleDownRequestConfigDataImpl(
      AssemblyDeploymentRequestConfigData assemblyDeploymentRequestConfigData,
      ScalingRequestInitMetadata scalingRequestInitMetadata)
  {
    super(assemblyDeploymentRequestConfigData, scalingRequestInitMetadata);
  }  

  @Override
  public void setEndRequestCallBackClass(String endRequestCallBackClass)
      throws InvalidObjectModificationException
  {
    // Always throws with code 1008, because this value comes from the parent deployment
    // configuration.
    throw new InvalidObjectModificationException(
        1008,
        "Value can not be modified for this request type.", null);
  }
  
  @Override
  public String getEndRequestCallBackClass()
  {
    return this.getAssemblyDeploymentRequestConfigData().getEndRequestCallBackClass();
  }
  
  
  public void setVmNamesToBeStoped(List<String> vmNamesToBeStoped)
  {
    // Stores the given list reference itself, and null is accepted.
    this.vmNamesToBeStoped = vmNamesToBeStoped;
  }

  public List<String> getVmNamesToBeStoped()
  {
    return vmNamesToBeStoped;
  }
  
  /**
   * The guest VM count equals the list size. With a null list the summary keeps its default count.
   */
  public Request.ResourceUsageSummary getResourceUsageSummary()
  {
      RequestImpl.ResourceUsageSummaryImpl summary = new RequestImpl.ResourceUsageSummaryImpl();
      
      if( this.vmNamesToBeStoped != null )
      {
        summary.setNumGuestVMs( this.vmNamesToBeStoped.size() );
      }
      return summary;
  }
  

}
