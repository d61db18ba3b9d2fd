/*
 * Removes one Kubernetes worker node from a cluster, serving both nodepool-removal requests and
 * scale-down requests. It reads the cluster, nodepool, host and PCA target from whichever request
 * type arrived, publishes the PCA name as a scalar parameter, and loads the config data of the
 * parent cluster-creation request. After the backend reports the worker removed, it deletes the VM
 * entity. When the parent uses a network profile, it also frees the host's reserved IP and saves
 * the shortened used-IP list back to the parent request. Every failure returns early with an array
 * whose first element is 4, and the success path returns {5, 0}.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster.scale;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster.AbstractKubeClusterCommand;
import oracle.sysman.vt.pcaservice.infrastructure.worker.impl.KubernetesWorkerManagerImpl;

/**
 * Job command that handles either REMOVE_KUBE_NODEPOOL or SCALEDOWN_KUBECLUSTER;
 * getValidRequestType picks between them from the current request.
 */
public class ScaleDownKubeCluster  extends AbstractKubeClusterCommand
{
	
  
  /**
   * The tool command implementation
   */
  @Override
  protected int[] executeKubeClusterCommand(HashMap cmdParams, Request request)
  {
	
    // These locals are filled from one of two request shapes. rconfigData is set only for nodepool
    // removal and kconfigData only for scale-down, and later steps choose between them with the
    // same request-type test.
    RequestConfigData configData = null;
    AdminManager adminMgr = null;
    String ip = null;
    String pcaTargetName = null;
    String hostname = null;
    String clusterName = null;
    String nodepoolName = null;
    KubeClusterRequestConfigData parentConfigData = null;
    List<String>  parentIpsUsed = new ArrayList<String>();
    RemoveNodepoolRequestConfigData rconfigData  = null;
    KubeScaleDownRequestConfigData kconfigData  = null;
  
    if (request.getRequestType().equals(RequestType.REMOVE_KUBE_NODEPOOL))
    {
    rconfigData = ((RemoveNodepoolRequest) request).getRequestConfigData();
    clusterName = rconfigData.getClusterName();
    // The nodepool name is the third slash-separated segment, e.g. "a/b/pool1" gives "pool1". A
    // path with fewer than three segments throws ArrayIndexOutOfBoundsException.
    String[] values = rconfigData.getNodePoolName().split("/");
    nodepoolName = values[2];
    // For nodepool removal, the host to remove comes from the command parameters rather than from
    // the request.
    hostname = (String)cmdParams.get("node");
    try
    {
    	// On RequestMgmtException the command fails before the name is used.
    	pcaTargetName = rconfigData.getPcaName();

    
    }
    catch (RequestMgmtException e)
	  {
		 writeOutput("Error getting PCA Name");
		 LOGGER.error("Error getting PCA Name");
		 return new int[] { 4, 1 };
	  }
    }
    else
    {
    // Scale-down requests carry the host, cluster and nodepool directly, and getting the PCA name
    // here declares no checked exception.
    kconfigData = ((KubeScaleDownRequest) request).getRequestConfigData();
    pcaTargetName = kconfigData.getPcaName();
    hostname = kconfigData.getNodeName();
    clusterName  = kconfigData.getClusterName();
    nodepoolName  = kconfigData.getNodepoolName();
    
    }
    
    // A null PCA name is not published, but it is still passed on to the later steps.
    if(pcaTargetName != null) {
      try
  	  {
  	      addScalarParam("pcatargetName", pcaTargetName);
  
  	  }
  	  catch (SQLException e)
  	  {
  		  writeError("Execution Failed: Error publishing PCA target name.Check log files for details.");
  		  LOGGER.error("Execution Failed: Error publishing PCA target name.Check log files for details.", e);
  		  return new int[] { 4, 1 };
  	  }
    }
    KubeClusterCreateRequest parentRequest;
    try {
    	// The same request-type test picks which config holds the parent cluster-creation request.
    	// The parent's config data holds the network-profile flag and the cluster's list of used
    	// IPs.
    	if (request.getRequestType().equals(RequestType.REMOVE_KUBE_NODEPOOL))
    	{
    		parentRequest = rconfigData.getParentKubeCreationRequest();	
    	}
    	else
    	{
    		parentRequest = kconfigData.getParentKubeCreationRequest();
    	}
   
    
    parentConfigData = parentRequest.getRequestConfigData();
    } catch (RequestMgmtException e) {
        writeError("Execution Failed: Error obtaining parent request information during scale down.Check log files for details.");
        LOGGER.error("Execution Failed: Error obtaining parent request information during scale down.Check log files for details.", e);
        return new int[] { 4, 1 };
    }
    
    try
    {
          setOMSReadContext(pcaTargetName, "oracle_vcamachine");
          KubernetesWorkerManagerImpl kcMgr = new KubernetesWorkerManagerImpl();
          // The backend wants the second slash-separated segment of the cluster name, e.g.
          // "pca1/kc1" gives "kc1". A name with no slash throws inside this try, lands in the
          // generic Exception handler and returns {4, 4}.
          String[] values = clusterName.split("/");
          String backendClusterName= values[1];
          PCAJobResult result = kcMgr.removeKubernetesWorkers(backendClusterName,nodepoolName ,hostname,pcaTargetName);
          // A null or unsuccessful result returns {4, 4} with no cleanup. The VM entity and the IP
          // are touched only after the backend reports success.
          if ((result != null) && result.isSuccessful())
           {
               try
               {
            	   // The VM target of type oracle_vm_guest, named after the host, is deleted
            	   // through the job's own connection.
            	   ManageableEntity kubeTarget = new ManageableEntity( "oracle_vm_guest", hostname);
            	   EntityManager entityManager = EntityManager.instance();
            	   entityManager.deleteEntity(this.getConnection(),kubeTarget,false);
               
            	//updating request config data with update ipAddresses
                 if ((parentConfigData != null) && parentConfigData.isNwProfile())
                  {
               	  
                     try
                      {
               		 BMPContext.setContext(this.getConnection(), Locale.ENGLISH, this.getRequestOwner());
               		 adminMgr = AdminManagerFactory.getInstance().getAdminManager();	
                     HashMap<String, String> ipDetails = adminMgr.getReservedIPs(URN.fromString(parentConfigData.getNwProfileUrn()));
 	                 
               		// Reserved IPs map each address to a hostname, so the loop finds the host's IP
               		// by matching the value. If several entries match, the last one seen wins. If
               		// none matches, ip stays null and nothing is freed.
               		for (Map.Entry<String, String> entry : ipDetails.entrySet()) {
 		                if (Objects.equals(hostname, entry.getValue()))
 		                {
 		                	ip = entry.getKey();
 		                }
 		             }
	                
               		try
                    {
	               	 if(ip!= null)
                      adminMgr.freeIPAddress(ip);
                    }
               		catch(BMPException f)
               		{
               		  writeError("Error freeing IPs");
                      LOGGER.error("Error freeing IPs");
                      return new int[]{ 4, 1 };
               		}
               		
               		// The removal works on a copy, so the list returned by the getter is not
               		// changed in place. The copy, with the freed IP taken out, is what gets set
               		// back.
               		parentIpsUsed = parentConfigData.getIpAddressesUsed();
               		ArrayList<String> npList = new ArrayList<String>(parentIpsUsed);
               		npList.remove(ip);
        	        parentConfigData.setIpAddressesUsed(npList);
	               	    
                      }
                      catch (UrnException | BMPException  e)
                      {
                          writeError("Execution Failed: Error releasing Ip address during scale down.Check log files for details.");
                          LOGGER.error("Execution Failed: Error releasing Ip address during scale down.Check log files for details.", e);
                          return new int[] { 4, 1 };
                      }
                    
                      // A failure to persist the updated config data fails the command.
                      if (!updateRequestConfigData(parentRequest,parentConfigData,adminMgr))
                        return new int[] { 4, 1 };
                  }
         // Reached both after the IP was released and saved, and when the parent has no network
         // profile.
         return new int[] { 5, 0 };
               }
               catch (SQLException se)
               {
                 // By this point the worker is already removed from the backend. Entity deletion
                 // failures get their own codes: {4, 7} for SQL errors and {4, 2} for entity
                 // errors.
                 writeError("Failed to delete VM entity . SQL error: " + se.getMessage());
                 return new int[] { 4, 7 };
               }
               catch (EntityException ee)
               {
                 writeError("Failed to delete VM entity . Invalid type: " + ee.getMessage());
                 return new int[] { 4, 2 };
               }
           }
          else
          {
	          return new int[] { 4, 4 };
          }
    }
    catch (EMPCACommunicationServiceException e)
    {
        // Job messages carried by the exception are echoed to the output before the error line.
        for (String str : e.getJobs())
          writeOutput(str);
        writeError("Execution Failed: Error when scaling down Kubernetes Cluster ["+e.getMessage()+"]"  );
        LOGGER.error("Execution Failed: Error when scaling down Kubernetes Cluster", e);
        return new int[] { 4, 4 };
    }
    catch (Exception e)
    {
      LOGGER.error("Execution Failed: Error when scaling up Kubernetes Cluster", e);
      return new int[] { 4, 4 };
    }
  }

  /**
   * Saves data as the config of req through the RequestManager singleton. Returns false, after
   * logging, when the manager is null or the update throws. adminMgr is not used in this version
   * of the helper.
   */
  private boolean updateRequestConfigData(Request req, RequestConfigData data, AdminManager adminMgr)
  {
    
    try
    {
          RequestManager requestManager = RequestManager.getInstance();
          if (requestManager != null)
          {
            writeOutput("Request config data may have been modified...updating the config data in repository.");
       
            requestManager.updateRequestConfigData(req.getRequestId(), data);
            writeOutput("Request config data successfully updated.");

            return true;
          }
          else
          {
              writeOutput("Request Manager is Null. Can't update the Request .");
              LOGGER.warn("Request Manager is Null. Can't update the Request .");
              return false;
      
          }
    }
    catch (Exception e)
    {
      writeError("Execution Failed: Error while Updating Request configuration.Check log files for details.");
      LOGGER.error("Execution Failed: Error while Updating Request configuration.Check log files for details.", e);
      return false;
    }
  }
  
  /**
   * Reads the inherited request field, so the valid type follows the current request. Any type
   * other than REMOVE_KUBE_NODEPOOL maps to SCALEDOWN_KUBECLUSTER.
   */
  @Override
  protected RequestType getValidRequestType()
  {
	  if  (request.getRequestType().equals(RequestType.REMOVE_KUBE_NODEPOOL))
	  {
		  return RequestType.REMOVE_KUBE_NODEPOOL;
	  }
	  else
	  {
		  return RequestType.SCALEDOWN_KUBECLUSTER;
	  }
  }
  
}
