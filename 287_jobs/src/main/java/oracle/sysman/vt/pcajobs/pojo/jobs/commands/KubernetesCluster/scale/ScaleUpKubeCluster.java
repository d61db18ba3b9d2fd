/*
 * Adds one worker node to a Kubernetes cluster for a scale-up request. When the parent
 * cluster-creation request uses a network profile, it first reserves an IP and hostname from that
 * profile, adds the IP to the parent's used-IP list and saves that list before calling the
 * backend. The backend then adds the worker under the reserved hostname, and a returned node gets
 * a VM target associated with the cluster. If the backend call fails, the IP is freed and dropped
 * from the saved list again. Success returns {5, 0}.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster.scale;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.worker.api.KubernetesWorker;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up.KubeScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up.KubeScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster.AbstractKubeClusterCommand;
import oracle.sysman.vt.pcaservice.infrastructure.worker.impl.KubernetesWorkerManagerImpl;

/**
 * Job command that accepts only SCALEUP_KUBECLUSTER requests.
 */
public class ScaleUpKubeCluster  extends AbstractKubeClusterCommand
{
	 
  
  /**
   * The tool command implementation
   */
  
  @Override
  protected int[] executeKubeClusterCommand(HashMap cmdParams, Request request)
  {
    // ip, hostname and adminMgr stay null unless the parent uses a network profile. In that case
    // the backend receives a null hostname.
    KubeScaleUpRequest req = null;
    KubeScaleUpRequestConfigData configData = null;
    AdminManager adminMgr = null;
    String ip = null;
    String hostname = null;
    KubeClusterRequestConfigData parentConfigData = null;
    List<String> parentIpsUsed = new ArrayList<String>();
    req = (KubeScaleUpRequest) request;
    configData = req.getRequestConfigData();
    String pcaTargetName = configData.getPcaName();
    // A null PCA name is not published, and the command continues without it.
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

    // The parent request is used both to read the network profile and as the target when the
    // updated used-IP list is saved.
    KubeClusterCreateRequest parentRequest;
    try {
    parentRequest = configData.getParentKubeCreationRequest();
    parentConfigData = parentRequest.getRequestConfigData();
    } catch (RequestMgmtException e) {
        writeError("Execution Failed: Error obtaining parent request information during scale up.Check log files for details.");
        LOGGER.error("Execution Failed: Error obtaining parent request information during scale up.Check log files for details.", e);
        return new int[] { 4, 1 };
    }
    
    
    
    //updating request config data with update ipAddresses
    if ((parentConfigData != null) && parentConfigData.isNwProfile())
     {
   	  
        try
         {
    		 BMPContext.setContext(this.getConnection(), Locale.ENGLISH, this.getRequestOwner());
    		 adminMgr = AdminManagerFactory.getInstance().getAdminManager();	
           // reserveIP returns a map whose IPADDRESS and HOSTNAME keys give the reserved address
           // and the name later passed to the backend for the new worker.
           HashMap<String, String> ipDetails = adminMgr.reserveIP(URN.fromString(parentConfigData.getNwProfileUrn()));
	       ip = ipDetails.get("IPADDRESS");
	       hostname = ipDetails.get("HOSTNAME");
	       parentIpsUsed = parentConfigData.getIpAddressesUsed();
	       // The list returned by the getter is appended to in place and then set back on the
	       // parent config.
	       parentIpsUsed.add(ip);
	       parentConfigData.setIpAddressesUsed(parentIpsUsed);
	      
         }
         catch ( UrnException | BMPException e)
         {
             writeError("Execution Failed: Error reserving Ip address during scale up.Check log files for details.");
             LOGGER.error("Execution Failed: Error reserving Ip address during scale up.Check log files for details.", e);
             return new int[] { 4, 1 };
         }
       
         // The reservation is saved before the worker is created, so a concurrent scale-up sees
         // this IP as used. If saving fails, the helper frees the IP and the command stops
         // without creating the worker.
         if (!updateRequestConfigData(parentRequest,parentConfigData,ip,adminMgr))
           return new int[] { 4, 1 };
    
     }
    
    // workerAdded records that addKubernetesWorker returned. This lets the generic handler tell a
    // failed add apart from a later failure while creating the target.
    boolean workerAdded = false;
    try
    {
          setOMSReadContext(configData.getPcaName(), "oracle_vcamachine");
          KubernetesWorkerManagerImpl kcMgr = new KubernetesWorkerManagerImpl();
          // The backend wants the second slash-separated segment of the cluster name, e.g.
          // "pca1/kc1" gives "kc1".
          String[] values = configData.getClusterName().split("/");
          String backendClusterName= values[1];
          KubernetesWorker node = kcMgr.addKubernetesWorker(backendClusterName,configData.getNodepoolName(),hostname,configData.getPcaName());
          workerAdded = true;
          // A null node skips target creation but still ends in success.
          if (node != null){
              createKubeClusterVMTargetAndAssoc(node.getId(), node.getName() ,configData.getClusterName(), "oracle_vt_kubernetes_cluster");
           }
    }
    catch (EMPCACommunicationServiceException e)
    {
      // Job messages carried by the exception are echoed to the output.
      for (String str : e.getJobs())
        writeOutput(str);
      
      // Rollback frees the reservation, removes the IP from the used list and saves the list
      // again. Failures during rollback are only logged, and the command returns {4, 4} either
      // way.
      try
      {
	     if(ip!= null)
          adminMgr.freeIPAddress(ip);
      }
      catch(BMPException f)
      {
        writeError("Error freeing IPs");
        LOGGER.error("Error freeing IPs");
      }
      
      parentIpsUsed = parentConfigData.getIpAddressesUsed();
      parentIpsUsed.remove(ip);
       
      parentConfigData.setIpAddressesUsed(parentIpsUsed);
      updateRequestConfigData(parentRequest,parentConfigData,ip,adminMgr);
      
      
      
      writeError("Execution Failed: Error when scaling up Kubernetes Cluster ["+e.getMessage()+"]" );
      LOGGER.error("Execution Failed: Error when scaling up Kubernetes Cluster", e);
      return new int[] { 4, 4 };
    }
    catch (Exception e)
    {
      LOGGER.error("Execution Failed: Error when scaling up Kubernetes Cluster", e);
      // Once the worker exists, the reserved IP is kept and stays in the saved list. Only failures
      // before the add returned roll the reservation back.
      if (workerAdded)
        return new int[] { 4, 4 };
      
      try
      {
	     if(ip!= null)
          adminMgr.freeIPAddress(ip);
      }
      catch(BMPException f)
      {
        writeError("Error freeing IPs");
        LOGGER.error("Error freeing IPs");
      }
      
      parentIpsUsed = parentConfigData.getIpAddressesUsed();
      parentIpsUsed.remove(ip);
       
      parentConfigData.setIpAddressesUsed(parentIpsUsed);
      updateRequestConfigData(parentRequest,parentConfigData,ip,adminMgr);
      
      return new int[] { 4, 4 };
    }
    
    
    return new int[] { 5, 0 };
  }
  
  /**
   * Saves data as the config of req through the RequestManager singleton. When the manager is null
   * or the update throws, it also frees ip through adminMgr, so a reservation whose record could
   * not be saved is released. Returns true only when the update ran.
   */
  private boolean updateRequestConfigData(Request req, RequestConfigData data,String ip ,AdminManager adminMgr )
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
        
        try
        {
    	     if(ip!= null)
              adminMgr.freeIPAddress(ip);
        }
        catch(BMPException f)
        {
          writeError("Error freeing IPs");
          LOGGER.error("Error freeing IPs");
        }
        
        
        return false;
      }
    }
    catch (Exception e)
    {
      writeError("Execution Failed: Error while Updating Request configuration.Check log files for details.");
      LOGGER.error("Execution Failed: Error while Updating Request configuration.Check log files for details.", e);
      
      try
      {
	     if(ip!= null)
          adminMgr.freeIPAddress(ip);
      }
      catch(BMPException f)
      {
        writeError("Error freeing IPs");
        LOGGER.error("Error freeing IPs");
      }
      
      
      return false;
    }
  }
  
  
  @Override
  protected RequestType getValidRequestType()
  {
	  return RequestType.SCALEUP_KUBECLUSTER;
  }
}
