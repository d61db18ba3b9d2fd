/*
 * Holds two values for a scaling request: the init metadata that names the tier and its VMs, and
 * the config data of the assembly deployment request that created the tier. The constructor stores
 * both through package-private setters, so code outside this package can read them but not replace
 * them. No resource usage is reported.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.vt.service.request.impl.RequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;

/**
 * Implementation class for ScalingRequestConfigData. This class holds the scaling
 * init metadata and the config data of the assembly deployment request.
 * 
 */
public class ScalingRequestConfigDataImpl extends RequestConfigDataImpl
      implements ScalingRequestConfigData
{
   static final long                            serialVersionUID = -5941126112263706935L;

   /**
    * Config data of the parent assembly deployment request, stored as passed; the constructor does
    * no null check.
    */
   private AssemblyDeploymentRequestConfigData assemblyDeploymentRequestConfigData;

   /**
    * Scaling init metadata with the tier instance and VM names, also stored without a null check.
    */
   private ScalingRequestInitMetadata         scalingRequestInitMetadata;

   public ScalingRequestConfigDataImpl(
         AssemblyDeploymentRequestConfigData assemblyDeploymentRequestConfigData,
         ScalingRequestInitMetadata   scaleUpinitData)
   {
      setInitMetadata(scaleUpinitData);
      setAssemblyDeploymentRequestConfigData(assemblyDeploymentRequestConfigData);
   }

   @Override
   public ScalingRequestInitMetadata getInitMetadata()
   {
      return scalingRequestInitMetadata;
   }

   void setInitMetadata(ScalingRequestInitMetadata scalingRequestInitMetadata)
   {
      this.scalingRequestInitMetadata = scalingRequestInitMetadata;
   }

   public AssemblyDeploymentRequestConfigData getAssemblyDeploymentRequestConfigData()
   {
      return assemblyDeploymentRequestConfigData;
   }

   void setAssemblyDeploymentRequestConfigData(
         AssemblyDeploymentRequestConfigData assemblyDeploymentRequestConfigData)
   {
      this.assemblyDeploymentRequestConfigData = assemblyDeploymentRequestConfigData;
   }

   @Override
   protected ResourceUsageDetailsImpl[] getResourceUsageDetails()
   {
      // A new empty array rather than null, so callers that loop over the result see no entries.
      return new ResourceUsageDetailsImpl[0];
   }

}
