/*
 * Carries an add-node-pool request through its request-framework stages. preProcessRequest checks
 * the request name's length and allowed characters. processRequest registers the qualified node
 * pool name as an entity under the request's Oracle VM manager, then gives each entity to the
 * request creator. When asked to, it submits the AddKubeNodePool job and records that job's GUID
 * and name on the request. getRequest rebuilds a stored request by loading its row through
 * RequestDAO and deserializing its config bytes. Saving, data formats, deployment plans and XML
 * config are not supported.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestHandler;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * This class handles AddNodePool requests.
 * It reserves the node pool target name and submits the add node pool job for the request.
 * 
 */
public class AddNodePoolRequestHandler extends RequestHandler {
  

  public static final String REQUESTING_APPLICATION_SSA = "SSA";
  /**
   * This is instance state that processRequest appends to and that this class never clears. A
   * handler that processes several requests therefore passes every name added so far to the entity
   * creation and ownership steps.
   */
  protected ArrayList<OracleVmTargetManageableEntity> entities = new ArrayList<OracleVmTargetManageableEntity>();


  private static final Logger LOGGER = Logger.getLogger(AddNodePoolRequestHandler.class);

  private static final String PROCESSING_MODE_CREATE = "CREATE";
  protected static final String PROCESSING_MODE_DELETE = "DELETE";

  private static final String PROCESSING_MODE_RECREATE = "RECREATE";

  @Override
  public Request createRequestObject(String requestName, String description, String creatingApplication, String createdBy) {

    // The result has type ADD_KUBE_NODEPOOL and no config data until one is set or recreate fills
    // it in.
    return new AddNodePoolRequestImpl(requestName, description, creatingApplication, createdBy);
  }

  /**
   * This method is invoked when a request is to be processed for the first time, when it is submitted.
   * Validates the length and the characters of the request name.
   * @param request
   * @throws Exception
   */
  protected void preProcessRequest(Request request) throws Exception
  { 

    String requestName = request.getRequestName();
    // "256" is only the argument shown in the error message. The actual length limit is applied by
    // KubeClusterUtil.isRequestNameTooLong.
    String requestNameParam[] = { "256" };
    if(KubeClusterUtil.isRequestNameTooLong(requestName)){
      throw new RequestMgmtException(1052, "Request Name is too long. maximum of {0} characters are allowed.", requestNameParam);
    }
    // The length check runs first, so a name that is both too long and malformed is reported as
    // too long (1052).
    if(!KubeClusterUtil.isMatchRequestNamePattern(requestName)){
      throw new RequestMgmtException(1055, "Request Name can only contain Alpha Numeric characters i.e. A-Za-z0-9_-:.#@+", null);
    }

  } 




  /*
   * processRequest:
   * Reserves the node pool target name, hands its ownership to the request creator
   * and, if requested, submits the add node pool job.
   * 
   * Modifies the request parameter to have the name of the job the request is submitted with.
   */
  @Override
  public Request processRequest(Request request, boolean submitJob) throws Exception {


    // A null request is returned as null with no reservation and no job.
    if(request == null )
      return null;

    try
    {

      RequestImpl reqImpl = (RequestImpl) request;
      // These casts require a RequestImpl whose config data is an AddNodePoolRequestConfigData.
      // Anything else throws ClassCastException.
      AddNodePoolRequestConfigData reqConfig = (AddNodePoolRequestConfigData) reqImpl.getRequestConfigData();
      
      //reserve the target names here.
      entities.add(new OracleVmTargetManageableEntity("oracle_vt_kubernetes_nodepool",reqConfig.getNodePoolName()));

      OracleVmTargetManageableEntity[] entitiesArray = new OracleVmTargetManageableEntity[entities.size()];

      try{

        // The first element of the target details for the request's OVM manager GUID is passed as
        // the owning manager, with type oracle_vm_manager.
        String manager = RequestDAO.getTargetDetails(reqImpl.getOvmManagerGUID())[0];

        Connection conn=VirtualizationContext.getContext().getConnection();
        ArrayList<OracleVmTargetManageableEntity> failed = VtEntityManagerUtil.createNYMEntities(entities.toArray(entitiesArray), manager, "oracle_vm_manager", conn);
        // A null failure list is treated the same as one with failed entities. Both abort before
        // any owner change or job submission.
        if( failed == null || failed.size() > 0){
          throw new RequestMgmtException(1211, "Error while reserving target names", null);
        }


        LOGGER.info("NYMs created. Start process to change target owner to the Request created by user :: " + reqImpl.getCreatedBy(), null);

          // Ownership changes start only after all reservations have succeeded. Each entity is
          // reassigned to the user who created the request.
          for (OracleVmTargetManageableEntity entity : entities) {
            VtEntityManagerUtil.changeTargetOwner(conn, entity, reqImpl.getCreatedBy());
            LOGGER.info("Successfully changed target owner for entity : " + entity.getName(), new Object[0]);
          }
          
      }catch (SQLException e) {
        throw new RequestMgmtException(1211, "Error while reserving target names", null);
      }
      // When submitJob is false, the names are still reserved, but the start job GUID and name are
      // left unset.
      if(submitJob){
        RequestSummary rs = submitAddNodePoolJob(reqImpl);
        reqImpl.setStartJobGUID(rs.getStartJobGUID());
        reqImpl.setStartJobName(rs.getStartJobName());

      }

    }catch (Exception rme) {
      throw rme;
    }

    return request;


  }
  

  /**
   * Fails with EXCEPTION_CONTEXT_NOT_SET when no VirtualizationContext is present. Otherwise it
   * submits the request as an AddKubeNodePool job through KubeClusterUtil.
   */
  private RequestSummary submitAddNodePoolJob(Request req) throws Exception
  {
    VirtualizationContext context = VirtualizationContext.getContext();
    if (context == null) {
      throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
    }

    return KubeClusterUtil.submitKubeClusterJob(req, "AddKubeNodePool");
  }


  /** This method is overriden from RequestHandler.
   * Recreates the AddNodePoolRequest object by fetching
   * the info for a given requestid. 
   * @see oracle.sysman.vt.service.request.impl.RequestHandler#getRequest(java.lang.Integer)
   */
  @Override
  public AddNodePoolRequest getRequest(Integer requestId)
      throws Exception {
    // RequestDAO fills the base request fields first. recreate then restores the config data from
    // the stored bytes.
    AddNodePoolRequestImpl npRequest = new AddNodePoolRequestImpl();
    RequestDAO.getRequest(requestId, npRequest);
    recreate(npRequest);
    return npRequest;

  }

  protected void recreate(AddNodePoolRequestImpl AddNodePoolRequest) throws Exception{

    // The stored bytes must deserialize to an AddNodePoolRequestConfigData. Anything else throws
    // ClassCastException.
    byte[] configAsByteArray = AddNodePoolRequest.getConfigDataAsByteArray();
    Object config = getDeSerializedObject(configAsByteArray);

    AddNodePoolRequestConfigData configData = (AddNodePoolRequestConfigData) config;

    AddNodePoolRequest.setRequestConfigData(configData);

  }


  /**
   * Performs no checks, so every request passes this stage.
   */
  public void validateRequest(Request r) throws RequestMgmtException {


  }

  @Override
  protected List<DataFormat> getSupportedFormats() {
    // An empty list means no import or export data formats are offered.
    return Collections.emptyList();
  }

  @Override
  protected boolean _isSaveRequestSupported() {
    // Returning false means this request type cannot be saved.
    return false;
  }

  @Override
  protected void applyPlanToRequest(Request request, DeploymentPlan plan) throws RequestMgmtException
  {

  }

  @Override
  protected void applyXmlConfigDataToRequest(Request request, String configData) throws RequestMgmtException {


  }

  @Override
  protected Request getDeploymentPlanDefaultRequest(DeploymentPlan deploymentPlan)
      throws RequestMgmtException {
    // There is no default request built from a deployment plan.
    return null;
  }


}
