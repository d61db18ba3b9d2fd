/*
 * Handles scale-down assembly requests. It supplies the job type and description, creates request
 * objects, reloads stored requests and applies deployment plans. getRequest loads the stored row
 * through RequestDAO and then calls recreate, which deserializes the stored configuration and
 * attaches the parent assembly deployment request found by the parent ID. applyPlanToRequest
 * decodes the plan's Base64 data into the request's configuration.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleDownRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class ScaleDownRequestHandler extends ScalingRequestHandler
{

  @Override
  public ScaleDownRequest createRequestObject(String requestName, String description, String creatingApplication, String createdBy)
  {
    return new ScaleDownRequestImpl(requestName, description, creatingApplication, createdBy);
  }

  @Override
  protected String getJobType()
  {
    return "ScaleDownAssembly";
  }

  @Override
  protected String getJobDescription()
  {
    return "Scale Down Assembly Job";
  }

  @Override
  public ScaleDownRequest getRequest(Integer requestId) throws Exception
  {
    ScaleDownRequestImpl request = new ScaleDownRequestImpl();
    // The DAO must fill the request first, so that recreate has the stored configuration bytes and
    // the parent ID.
    RequestDAO.getRequest(requestId, request);
    recreate( request ); 
    return request;
  }
  
  /** Additional steps other than blob creation needed should be performed in this method */
  private void recreate( ScaleDownRequestImpl request ) throws Exception
  { 
    byte[] configAsByteArray = request.getConfigDataAsByteArray();
    Object config = getDeSerializedObject( configAsByteArray );
    // The stored object must be a ScaleDownRequestConfigData; any other type fails with a
    // ClassCastException.
    request.setRequestConfigData((ScaleDownRequestConfigData) config);
    
    //Since Scale Down Request is owned by a Assembly Deployment Request, all the retrievals should come from Assembly Request
    //hence set the Parent Assembly in this case
    AssemblyDeploymentRequestImpl assemblyDepRequest = new AssemblyDeploymentRequestImpl ();
    RequestDAO.getRequest( request.getParentRequestID(), assemblyDepRequest );
    request.setParentAssemblyDeploymentRequest( assemblyDepRequest );
    
  }

  @Override
  protected void applyPlanToRequest(Request request, DeploymentPlan deploymentPlan) throws RequestMgmtException
  {  
    ScaleDownRequestImpl scaleDownRequest = (ScaleDownRequestImpl) request;

    /** Get Data XML from the plan */
    String encodedStr = deploymentPlan.getDataXML();
    try
    {
      // Decoding, deserialization and the cast all fail inside this try, and each failure is
      // wrapped below with code 1000 and the original cause.
      byte[] configAsByteArray = new Base64().decode( encodedStr );
      Object config = getDeSerializedObject( configAsByteArray );
      scaleDownRequest.setRequestConfigData((ScaleDownRequestConfigData) config);
    }
    catch ( Exception e )
    {
      throw new RequestMgmtException( 1000, 
                                      "Error while applying the plan to request" , 
                                      null, e );
    }          
  }

  @Override
  protected Request getDeploymentPlanDefaultRequest(DeploymentPlan deploymentPlan)
  {
    // No default request is derived from a plan for this request type.
    return null;
  }

}
