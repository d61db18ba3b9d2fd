/*
 * Deletes a Kubernetes cluster target and everything it contains, for the target named by the
 * targetName and targetType job parameters. It first finds the provisioning request, either from
 * the request_id parameter or from the target's own request_id property, and loads that request's
 * cluster configuration. It then deletes each entity contained in the composite target and frees
 * every IP address the configuration lists. Next it writes the emptied list back to the request,
 * and only last deletes the cluster target itself. Each failure stops the command with a {4, n}
 * status, and the path that reaches the end returns {5, 0}.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.AbstractVtPcaCommand;
import oracle.sysman.vt.pcaservice.common.util.VtPcaServiceUtil;
import oracle.sysman.vt.pcaservice.target.util.VtPcaEntityManagerUtil;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * This class inherits AbstractVtPcaCommand class. Contains implementation methods
 * to delete the kubernetes cluster targets.
 *
 */
public class DeleteKubeClusterTargetsCommand extends AbstractVtPcaCommand
{

  /**
   * Perform extra processing to delete the targets
   *
   * @param cmdParams the job parameters
   * @return status of job
   */
  @Override
  protected int [] executeVTCommand(HashMap cmdParams) {

    // Both job parameters are required, and a null for either returns {4, 1} before any repository
    // work. An empty string is not rejected here.
    String targetName = (String)cmdParams.get("targetName");
    String targetType = (String)cmdParams.get("targetType");
    KubeClusterRequestConfigData configData = null;
    Request request = null;
    KubeClusterCreateRequest req = null;

    if(targetName == null  || targetType == null){
      writeOutput("Missing required parameters");
      LOGGER.error("DeletKubeClusterCommand: Missing required parameters:"
                    + "targetName = " + targetName + ", targetType = " + targetType);
      return new int[] {4, 1};
    }
    
    String requestId = (String) cmdParams.get("request_id");
    
    // With no request id given, it is read from the target's "request_id" property and stored back
    // as a job parameter; the request is then loaded for that id as for a passed one.
    if (requestId == null) {
    try
    {
      requestId = VtEntityManagerUtil.getOVMTargetProperty(getConnection(), "request_id", targetName, targetType);
      addScalarParam("request_id", requestId);
    }
    catch (Exception e)
    {
      // A failed lookup is only reported. requestId stays null, so no request is loaded and the
      // command later stops at the missing configuration check.
      writeOutput("Unable to determine requestId, Targets may not get deleted");
      LOGGER.error("Unable to determine requestId during regular kube cluster deletion" + e);
    }
    }
    if (requestId != null) {
        // Get the Kube Cluster configuration data to delete
        /* Set the context.*/
        VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
        try
        {
        	RequestManager reqMngr = RequestManager.getInstance();
        	// The id is carried as a string and must parse as an int, so "42" loads request 42.
        	int requestId_i = Integer.parseInt(requestId);
            request = reqMngr.getRequest(requestId_i);
            // The request is read as a cluster-create request. Its configuration carries the IP
            // addresses released below and is written back under the same request id.
            req = (KubeClusterCreateRequest)request;
            configData = (KubeClusterRequestConfigData) req.getRequestConfigData();
        }
        catch (RequestMgmtException e)
        {
      	  writeOutput("Execution Failed: Error while retrieving the request manager.Check log files for details.");
          LOGGER.error("Execution Failed: Error while retrieving the request manager.", e);
         
          return new int[] {4, 2};
        	
        }
    }
    
      
      
    //Delete the ManageMent Agents and Compute Nodes
    List<ManageableEntity> menList = null;
    try
    {
      writeOutput("Obtain the Kubernetes Cluster's associations ...");
      java.sql.Connection conn = null;
      try
      {
        conn = getConnection();
        // A null connection stops the command with {4, 7} before any target is touched.
        if (conn == null)
        {
          writeError("SQL Connection obtained is Null.");
          LOGGER.error("DeleteKubeClusterCommand: SQL Connection obtained is Null.");
          return new int[] {4, 7};
        }

//      If the target is a Virtualization Request Target
//      We fetch the associated targets contained within the top level composite target
        menList = VtPcaServiceUtil.getTargetCompositeContainedEntities(targetName,targetType,conn);
      }
      catch (Exception sqle)
      {
        writeError("Exception occurred while trying to obtain list of"
            + "associated entities." + sqle.getMessage());
        LOGGER.error("Exception occurred while trying to obtain list of" 
            + "associated entities.", sqle);
        return new int[] {4, 7};
      }
      // A null or empty member list skips deletion, and the command goes on to release IPs. Each
      // member is deleted by its own type and name. A failure on any of them is caught by the
      // outer handler, so members deleted before it stay deleted and the cluster target is kept.
      if (menList != null && menList.size() > 0)
      for (ManageableEntity men : menList)
      {
        VtPcaEntityManagerUtil.deleteManageableTarget(
            new OracleVmTargetManageableEntity(men.getType(), men.getName()), conn);
      }
    }
    catch (Exception sqle)
    {
      writeOutput("Unable to retrieve members of " + targetName);
      writeError( sqle.getLocalizedMessage());
      LOGGER.error("DeleteKubeClusterCommand: Unable to retrieve members of "
       + targetName + " (" + targetType + ")", sqle);
      return new int[] {4, 7};
    }
    
       // Release the ip addresses from the ip list
  	  List<String> ipList = new ArrayList<String>();
      writeOutput("Initiate release of IPs being used from Network Profiles ..");
       
      EMExecutionContext.getExecutionContext();
      // The BMP context is set with the job owner before the AdminManager used for freeing
      // addresses is obtained.
      BMPContext.setContext(getConnection(), Locale.ENGLISH, this.getCommandManager().getJobOwner());
       
       // configData is null when no request id was passed or found; the command then stops here
       // with a failure status.
       if (configData == null) {
         writeOutput("Unable to determine the request configuration. IP addresses cannot be released.");
         LOGGER.error("DeleteKubeClusterCommand: Request configuration data is not available for " + targetName);
         return new int[] {4, 2};
       }
       ipList = configData.getIpAddressesUsed();
      
       AdminManager adminMgr =  null;
       try
       {
         // A null or empty IP list frees nothing but still reaches the reset below. Null or empty
         // entries are skipped, so a list of three with one empty string frees two addresses.
         if(ipList!=null && !ipList.isEmpty()){
          adminMgr = AdminManagerFactory.getInstance().getAdminManager();
           for (String ipaddress : ipList) {
          	 if (ipaddress != null && !ipaddress.isEmpty()) {
          		 adminMgr.freeIPAddress(ipaddress);
          		 writeOutput("Release the ip address : "+ ipaddress);
          	}
        }
       }
       // The list is emptied only after every address was freed. If freeIPAddress throws partway,
       // the configuration keeps the full list and the command returns {4, 2} without saving it.
       configData.setIpAddressesUsed(Collections.<String> emptyList());
       }
       catch (Exception e)
       {
    	   writeError("Error while releasing the IP address .Check log files for details.", e);
    	   LOGGER.error("Error while releasing the IP address ", e);
           return new int[] {4, 2};
       }
       
       
       try
       {
       RequestManager requestManager = RequestManager.getInstance();
       
       if (requestManager == null) {
    	   writeOutput("Request Manager is Null. Can't update the Request .");
    	   LOGGER.warn("Request Manager is Null. Can't update the Request .");
     	   return new int[] {4, 1};
       }
       
       writeOutput("Request config data may have been modified...updating " +
               "the config data in repository.");
       
       // req is set here because configData can only be non-null after the request was loaded.
       // Saving the emptied IP list happens before the cluster target is deleted, so a failure
       // here leaves the target in place.
       requestManager.updateRequestConfigData(req.getRequestId(), configData);
       
       writeOutput("Request config data successfully updated.");
       
       }
       catch (Exception e){
    	   writeError("Execution Failed: Error while Updating Request " +
    	   		"configuration.Check log files for details.");
    	   LOGGER.error("Execution Failed: Error while Updating Request " +
    	   		"configuration.Check log files for details.", e);
    	   return new int[] {4, 1};
       }

    try
    {
      // The cluster target itself is removed last, after its members, so the member lookup above
      // runs against it while it still exists.
      ManageableEntity kubeTarget = new ManageableEntity(targetType, targetName);
      EntityManager entityManager = EntityManager.instance();      
      entityManager.deleteEntity(getConnection(), kubeTarget, false);
      return new int [] {5, 0};
    }
    catch (SQLException se)
    {
      writeError("SQL error: " + se.getMessage());
      return new int [] {4, 7};
    }
    catch (EntityException ee)
    {
      writeError("Invalid type: " + ee.getMessage());
      return new int [] {4, 2};
    }
  }
}
