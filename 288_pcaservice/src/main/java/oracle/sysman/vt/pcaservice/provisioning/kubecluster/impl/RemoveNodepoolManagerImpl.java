/*
 * Builds a request to remove a node pool from an existing Kubernetes cluster. initRequest checks
 * the virtualization context and the required request fields, and checks that the request name is
 * unused for its creator. It then creates the request with its config data and qualifies the pool
 * name with the cluster name. Finally it copies the destination target GUIDs from the request that
 * originally created the cluster. updateRequest has an empty body.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequest;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.util.logging.Logger;

/** 
 * The RemoveNodepoolManagerImpl extends the {@link RemoveNodepoolManager}
 *
 */
public class RemoveNodepoolManagerImpl extends RemoveNodepoolManager 
{

   /** The Constant LOGGER. */
   private static final Logger LOGGER = Logger.getLogger(RemoveNodepoolManagerImpl.class);

  public RemoveNodepoolRequest initRequest(String requestName, String description, String creatingApplication, String createdBy, String nodePoolName, String clusterName) throws RequestMgmtException
  {
    // Make sure that request name, creatingApplication and createdBy is not null, otherwise throw appropriate exception
    VirtualizationContext context = VirtualizationContext.getContext();
    // A missing virtualization context is reported before any argument is checked.
    if(context == null)
    {
      throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
    }

    // Description, nodePoolName and clusterName are not part of this check. Blank or
    // whitespace-only values count as empty here.
    if(isNullorEmpty(requestName) || isNullorEmpty(creatingApplication) || isNullorEmpty(createdBy))
    {
      throw new RequestMgmtException (1204, "Error while initializing the template deployment request: request name, creating application, created by and metadata can not be null or empty.", null);
    }
    
    //Check if requestName is unique
    RequestManager reqMan = RequestManager.getInstance( );
    // Names only need to be unique for each creator. The same name may exist under a different
    // createdBy.
    if (!reqMan.isRequestNameAvailable(requestName, createdBy)) {
      throw new RequestMgmtException(1051, "Request {0} already exists for the user {1}. Please provide a unique request name.", new Object []{requestName, createdBy});
    }
    
    // Validate NodePool name.
    nodePoolName = clusterName + "/" + nodePoolName;
    if (isNullorEmpty(nodePoolName)) {
       throw new RequestMgmtException (8013, "Error while validating nodepool data: NodePool Name cannot be null or empty", null);      
     }
    
    RemoveNodepoolRequestImpl rtnObj = null;

    rtnObj = new RemoveNodepoolRequestImpl (requestName, description, creatingApplication, createdBy);

    RemoveNodepoolRequestConfigDataImpl configData = null;
    configData = new RemoveNodepoolRequestConfigDataImpl();
    rtnObj.setRequestConfigData(configData);
    rtnObj.getRequestConfigData().setNodePoolName(nodePoolName); 
    // The cluster name must be set before the next step, because the parent create request is
    // looked up by it.
    rtnObj.getRequestConfigData().setClusterName(clusterName); 
    
    // Set destination target GUID.
    rtnObj.setDestTargetGUIDs(rtnObj.getRequestConfigData().getParentKubeCreationRequest( ).getDestTargetGUIDs());

    return rtnObj;
  }

   /**
    * Checks if is null or empty.
    *
    * @param str the str
    * @return true, if is null or empty
    */
  private boolean isNullorEmpty(String str)
  {
    // Returns false only for a non-null string with at least one non-whitespace character.
    if(null != str && !"".equals(str.trim()))
    {
      return false;
    }
    else
    {
      return true;
    }
  }
  
  public void updateRequest(RemoveNodepoolRequest rtdRequest, String destinationTargetName) throws RequestMgmtException   {
    
   }

}
