/*
 * initRequest validates in a fixed order. It checks for a current VirtualizationContext, then
 * non-blank name, application and creator, then an unused request name for that creator, then a
 * non-blank node pool name that is free once qualified as "cluster/pool". The first failure throws
 * a numbered RequestMgmtException. It then links the cluster's initial create request, copies that
 * request's manager GUID and destination targets, and stores the qualified name in fresh config
 * data. updateRequest re-qualifies a new name with the stored cluster prefix and checks the
 * database only when the name actually changes.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.util.KubeClusterUtil;

/**
 * This class creates and updates AddNodePoolRequests. It checks that the request name is unique
 * for the user and that the node pool name is available.
 */
public class AddNodePoolManagerImpl extends AddNodePoolManager{

  private static final Logger LOGGER = Logger.getLogger(AddNodePoolManagerImpl.class);

  @Override
  public AddNodePoolRequest initRequest(String requestName, String description, String creatingApplication, String createdBy, String nodePoolName, String clusterName) throws RequestMgmtException {

    // The context supplies the JDBC connection used for the entity-name check further down.
    VirtualizationContext context = VirtualizationContext.getContext();
    if(context == null){
      throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
    }

    // Blank means null, empty or whitespace only. The description and clusterName are not checked
    // here.
    if(isNullorEmpty(requestName) || isNullorEmpty(creatingApplication) || isNullorEmpty(createdBy)){
      throw new RequestMgmtException(1204, "Error while initializing the template deployment request: request name, creating application, created by and metadata can not be null or empty.", null);
    }

    RequestManager reqMan = RequestManager.getInstance();
    if(!reqMan.isRequestNameAvailable(requestName, createdBy)){
      throw new RequestMgmtException(1051, "Request {0} already exists for the user {1}. Please provide a unique request name.", new Object[]{requestName, createdBy});
    }

   
    // validate nodepool name
    if(isNullorEmpty(nodePoolName)){
      throw new RequestMgmtException(8013, "Error while validating nodepool data: NodePool Name cannot be null or empty", null);
    }
    // Qualifies the pool name with its cluster, for example cluster "c1" and pool "np" give
    // "c1/np". A null clusterName gives "null/np".
    nodePoolName=clusterName+"/"+nodePoolName;
    boolean isNameValid;
    try {
      // Availability is checked against the qualified name under entity type
      // oracle_vt_kubernetes_nodepool. An SQLException becomes the generic error, and its cause is
      // dropped.
      isNameValid = VtTargetUtil.isEntityNameAvailable("oracle_vt_kubernetes_nodepool", nodePoolName, context.getConnection());
    } catch (SQLException e) {
      throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
    }
    if (! isNameValid) {
      throw new RequestMgmtException(1212, "Name not available", new Object[]{nodePoolName});
    }
    AddNodePoolRequestImpl rtnObj = null;
    rtnObj = new AddNodePoolRequestImpl(requestName, description, creatingApplication, createdBy);
    
    KubeClusterCreateRequest kcrequest = KubeClusterUtil.getInitialKubeClusterCreateRequest(clusterName);
  
  
    if(kcrequest==null){
      // This branch is reached only when kcrequest is null, so the message argument is always
      // "null" here.
      throw new RequestMgmtException(1209, "Error while validating the metadata: Expecting {0} got {1}",  new Object[]{KubeClusterCreateRequest.class.getName(), (kcrequest == null ? "null" : kcrequest.getClass().getName())});
    }
    
    // This must run before the node pool name is set, because populateRequest installs a new
    // config object. A name set earlier would be lost.
    populateRequest(rtnObj,  kcrequest);
    // set the nodepool name
    rtnObj.getRequestConfigData().setNodePoolName(nodePoolName);
    return rtnObj;
  }


  /**
   * Attaches the parent create request, copies its manager GUID and destination targets, and
   * installs empty config data. The config's clusterName, cpus and memory are left null.
   */
  private void populateRequest(AddNodePoolRequestImpl rtnObj, KubeClusterCreateRequest kcrequest) throws RequestMgmtException{
    rtnObj.setParentKubeClusterCreateRequest(kcrequest);
    if(kcrequest!=null){
      // copy the OVM Manager GUID and destination targets from the parent cluster request
      rtnObj.setOvmManagerGUID(kcrequest.getOvmManagerGUID());
      rtnObj.setDestTargetGUIDs(kcrequest.getDestTargetGUIDs());

      AddNodePoolRequestConfigDataImpl configData=null;
     
      configData = new AddNodePoolRequestConfigDataImpl();
      rtnObj.setRequestConfigData(configData);
      


    }else{
      // initRequest rejects a null kcrequest before calling this method, so this branch is reached
      // only from other callers.
      LOGGER.severe("Error populating Nodepool Request with OVM Manager Guid since kubeClusterCreateRequest object is Null.", new Object[0]);
      throw new RequestMgmtException(1262, "Error populating Nodepool Request with OVM Manager Guid. Please check log files for more details.", null);
    }

  }


  /**
   * Returns true for null, "" or whitespace-only input, for example "  ", and false for anything
   * containing a non-space character.
   */
  private boolean isNullorEmpty(String str) {
    if(null != str && ! "".equals(str.trim()))
      return false;
    return true;
  }

  /**
   * Returns true for null, zero or negative values, for example 0 gives true and 1 gives false.
   */
  private boolean isNullOrLessThanOne(Integer val) {
    if (null != val && val >= 1)
      return false;
    return true;
  }

  
  @Override
  public void updateRequest(AddNodePoolRequest request, String updatedNodePoolName) throws RequestMgmtException {
    // A missing context fails before the request is read, because the connection for the name
    // check comes from it.
    VirtualizationContext context = VirtualizationContext.getContext();
    if(context == null){
      throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
    }
    if(!Request.RequestStatus.INCOMPLETE.equals(request.getStatus())){

    }
    
    
    // The new name is checked for blankness before it is qualified. Without this, a blank name
    // would turn into the bare cluster prefix, such as "c1/".
    if(isNullorEmpty(updatedNodePoolName)){
      throw new RequestMgmtException(8013, "Error while validating nodepool data: NodePool Name cannot be null or empty", null);
    }
    String existingNodePoolName=request.getRequestConfigData().getNodePoolName();
    // Qualified with the cluster part of the stored "cluster/pool" name, as in initRequest.
    // A null stored name throws NullPointerException here.
    updatedNodePoolName = existingNodePoolName.substring(0, existingNodePoolName.lastIndexOf('/') + 1) + updatedNodePoolName;
    // For a stored name "c1/np", "np2" becomes "c1/np2" and is checked and written, while "np"
    // becomes "c1/np", which equals the stored name, so nothing happens.
    if(!existingNodePoolName.equals(updatedNodePoolName)) {
      //check to see the new updated name is not a duplicate
      try {
        // The availability check runs only for a changed name, so keeping the current name does
        // not fail just because it is already reserved.
        if (!VtTargetUtil.isEntityNameAvailable("oracle_vt_kubernetes_nodepool", updatedNodePoolName, context.getConnection())) {
           throw new RequestMgmtException(1212, "Name not available", null);
         }
      } catch (SQLException e) {
        throw RequestMgmtException.EXCEPTION_GENERIC_ERROR;
      }
      
      //set the new name
      ((AddNodePoolRequestConfigDataImpl)request.getRequestConfigData()).setNodePoolName(updatedNodePoolName);
     
     
    }
    
  }

}
