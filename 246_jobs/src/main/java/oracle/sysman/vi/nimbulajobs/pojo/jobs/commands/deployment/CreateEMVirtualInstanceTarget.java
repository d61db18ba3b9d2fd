/*
 * Creates, or finds, the Enterprise Manager virtual server target for one running VM instance,
 * waits until that target is promoted, and registers it as a CFW service instance. The job
 * parameters give the instance name, a 1-based iteration index and the lists of IPs and labels
 * that the index selects from. If neither the GUID lookup nor the NimbulaID property check finds
 * the target, the code builds it with properties, a display name and a managed-by association to
 * the site target, and adds it. On a duplicate error it only refreshes the IPAddress property. One
 * database connection is shared by the lookup, the property save and the promote calls.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.DuplicateEntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class CreateEMVirtualInstanceTarget
extends AbstractViCommand
{

  /**
   * Time to wait for the promote to complete in milliseconds
   */
  private static final long TIMEOUT_WAIT_FOR_PROMOTE = 120000L;

  /**
   * Each exit returns an int pair: {5, 0} only after every stage succeeds, {4, 0} for connection,
   * CFW or uncaught errors, and {4, 2} for the other failures.
   */
  @Override
  protected int[] executeViCommand(HashMap cmdParams)
  {

    String siteTargetName, siteTargetType, vmInstanceName, prefixedVmInstanceName,vmIpAddress,
    vmLabel, emTargetGuid;
    String[] vmIpAddresses, vmLabels;
    int iterationIndex;
    Connection con;
    AssocInstance[] assocArr;
    String message;
    try {
      siteTargetName = (String) cmdParams.get("target_name");
      siteTargetType = (String) cmdParams.get("target_type");
      String requestId = null;
      // requestId is optional; when absent, writeError receives null and the CFW registration at
      // the end is skipped.
      if(cmdParams.containsKey("requestId"))
      {
        requestId = (String)cmdParams.get("requestId");
      }

      if(SdkViServiceUtil.isEmpty(siteTargetName))
      {
        writeError("Target name cannot be null or empty.", requestId, "Error creating target", RequestStepLog.LogType.ERROR);
        return new int[] { 4, 2 };
      }

      if(SdkViServiceUtil.isEmpty(siteTargetType))
      {
        writeError("Target type cannot be null or empty.", requestId, "Error creating target", RequestStepLog.LogType.ERROR);
        return new int[] { 4, 2 };
      }

      vmInstanceName = (String) cmdParams.get("nimbula_vm_instance_target_name");
      if(SdkViServiceUtil.isEmpty(vmInstanceName))
      {
        writeError("VM Instance Target name cannot be null or empty.", requestId, "Error creating target", RequestStepLog.LogType.ERROR);
        return new int[] { 4, 2 };
      }
      writeOutput("Virtual Instance Name : " + vmInstanceName);

      // The prefixed name is the plain instance name; it is used for the GUID lookup and the
      // existence check, while the entity itself is built from vmInstanceName.
      prefixedVmInstanceName = vmInstanceName;


      String iterIndexString = (String) cmdParams.get("job_iterate_index");
      if (SdkViServiceUtil.isEmpty(iterIndexString))
      {
        writeError("Iteration Index cannot be null or empty.", requestId, "Error creating target", RequestStepLog.LogType.ERROR);
        return new int[] { 4, 2 };
      }
      // The index is parsed after trimming, so " 2" becomes 2, and it is used 1-based against the
      // IP and label arrays.
      iterationIndex = -1;
      try {
        iterationIndex = Integer.parseInt(iterIndexString.trim());
      }
      catch (NumberFormatException nfe) {
        writeError("Iteration Index cannot be non-Integer : " + iterIndexString, requestId, "Error creating target", RequestStepLog.LogType.ERROR);
        return new int[] { 4, 2 };
      }

      writeOutput("Job Iteration Index : " + iterationIndex);

      // Get the IP Addresses list
      vmIpAddresses = (String[]) cmdParams.get("nimbula_running_vm_instances_ips");
      // With two IPs, index 2 reads element 1, while index 3 is rejected because 2 < 3; an empty
      // entry at that slot is rejected as well.
      if (vmIpAddresses == null || vmIpAddresses.length < iterationIndex ||
          SdkViServiceUtil.isEmpty(vmIpAddresses[iterationIndex - 1]))
      {
        writeError("IP Address for the VM Instance not passed to step.", requestId, "Error creating target", RequestStepLog.LogType.ERROR);
        return new int[] { 4, 2 };
      }
      vmIpAddress = vmIpAddresses[iterationIndex - 1];
      writeOutput("Instance IP Address obtained as : " + vmIpAddress);

      // Get the Labels list
      vmLabels = (String[]) cmdParams.get("nimbula_running_vm_instances_labels");
      // The label is optional; an empty label later makes the display name fall back to the
      // instance name.
      vmLabel = "";
      if (vmLabels != null && vmLabels.length >= iterationIndex &&
          !SdkViServiceUtil.isEmpty(vmLabels[iterationIndex - 1]))
      {
        vmLabel = vmLabels[iterationIndex - 1];
      }
      else
      {
        writeOutput("Label for the VM Instance is passed to the step as null or empty.");
      }
      writeOutput("Label passed to step : " + vmLabel);

      writeOutput("Get Connection ... ");
      con = null;
      try {
        // This connection is reused for the GUID lookup, the saveProperties call and both promote
        // calls below.
        con = EMExecutionContext.getExecutionContext().getConnection();
      }
      catch (SQLException sqe) {
        writeError("Error while getting connection.", sqe, requestId, "Error creating target",RequestStepLog.LogType.ERROR);
        return new int[] { 4,
                           0 };
      }


      // Get the target guid for that Instance name : if it is null, then need to create a target.
      emTargetGuid = null;
      // A failed lookup is only logged, without a request id; emTargetGuid stays null, so the code
      // goes on to try creating the target.
      try {
        emTargetGuid = SdkViTargetUtil.getTargetGuid(prefixedVmInstanceName,
                                                     "oracle_si_virtual_server", con);
      }
      catch (Exception e) {
        writeError("Error while checking if Oracle Server EM target of virtual type is already created for instance : " +
                   prefixedVmInstanceName);
      }

      // The entity is built before the branch because the promote check below needs it on every
      // path; when sync already created the target, it carries only its type and name.
      ManageableEntity targetEntity = new ManageableEntity("oracle_si_virtual_server", vmInstanceName);

      if (SdkViServiceUtil.isEmpty(emTargetGuid))
      {
        writeOutput("EM Virtual Server Target for VM Instance : " + prefixedVmInstanceName + "is not yet created by auto-sync. Attempting to create target ...");

        //get the emd_url
        String emdUrl=null;
        try {
          // The emd_url of the site target becomes the agent of the new target.
          emdUrl = getEmdUrl(siteTargetName, siteTargetType);
        }
        catch (SQLException sqe) {
          writeError("Error fetching emd_url for " + siteTargetName + ":" + siteTargetType,sqe , requestId, "Error creating target", RequestStepLog.LogType.ERROR);
          return new int[] { 4,
                             2 };
        }


        try {
          //check for target existence.
          //if it exists, skip this step (if it already exists, do nothing and complete step)
          boolean exists = false;
          // This second check matches on the NimbulaID property; when a target is found, nothing
          // is added and the step moves on to the promote wait.
          if(targetExists(prefixedVmInstanceName, "oracle_si_virtual_server", "NimbulaID", vmInstanceName))
          {
            exists = true;
            message = "Target "+vmInstanceName+":"+"oracle_si_virtual_server"+" already exists";
            writeOutput(message);
          }

          if (!exists)
          {
            // The new target carries its NimbulaID, monitoring mode, server type and the IP picked
            // by the iteration index.
            TargetProperty prop1 = new TargetProperty("NimbulaID",
                                                      vmInstanceName);
            TargetProperty prop2 = new TargetProperty("monMode",
        		        "Nimbula");
            TargetProperty prop3 = new TargetProperty("serverType",
                                              "Virtual");
            TargetProperty prop4 = new TargetProperty("IPAddress",
            		                                  vmIpAddress);

            targetEntity.setProperties(new TargetProperty[] { prop1, prop2, prop3, prop4 });
            targetEntity.setAgent(emdUrl);
            String displayName;
            // With label "web-1", the display name is "web-1"; with no label, it is the instance
            // name.
            if(SdkViServiceUtil.isEmpty(vmLabel))
            {
              displayName = vmInstanceName;
            }
            else
            {
              displayName = vmLabel;
            }
            writeOutput("VM Display Name will be set as : " + displayName);
            targetEntity.setDisplayName(displayName);

            assocArr = new AssocInstance[1];

            // There is a single association: the target is managed by the site target named in the
            // job.
            assocArr[0]=getManagedByAssocInstance(targetEntity, siteTargetName);

            targetEntity.setAssociations(assocArr);

            addTarget(targetEntity);

          }
        }
        catch (DuplicateEntityException dee) {
          // The target already exists, so the exception is not treated as a failure;
          // instead set the IP address property on the existing target.
          writeOutput("Error creating EM target for " +  vmInstanceName
                      + ":instance since it is already created. Exception Message : " + dee.getMessage());
          LOGGER.info("Error creating EM target for " +  vmInstanceName
                      + ":instance since it is already created.", dee);
          writeOutput("Try to set the IP address value in the target ... ");
          try
          {
            TargetProperty[] targetProperties = new TargetProperty[1];
            targetProperties[0] = new TargetProperty("IPAddress",
                                                     vmIpAddress);
            // Only IPAddress is written to the existing target, so its other properties are left
            // as they were.
            ManageableEntity entities[] = new ManageableEntity[1];
            entities[0] = new ManageableEntity("oracle_si_virtual_server",
                                               vmInstanceName);
            entities[0].setProperties(targetProperties);
            EntityManager eMgr = EntityManager.instance();
            // Without an EntityManager the property cannot be saved, and the step ends with {4,
            // 2}.
            if(eMgr == null)
            {
              writeError("EntityManager instance could notbe obtained to set properties on VM Server target.", requestId, "Error creating target", RequestStepLog.LogType.ERROR);
              return new int[] { 4, 2 };
            }

            eMgr.saveProperties(con, entities);
          }
          catch (Exception e)
          {
            writeError("Error while setting properties on already existing Virtual Server target : " + vmInstanceName,
                       e, requestId, "Error creating target", RequestStepLog.LogType.ERROR);
            return new int[] { 4, 2 };
          }
        }
        catch (Exception e) {
          writeError("Error creating EM target for " +  vmInstanceName
                     + ":instance", e, requestId, "Error creating target", RequestStepLog.LogType.ERROR);
          return new int[] { 4,
                             2 };
        }
      }
      else
      {
        writeOutput("Sync has already created the Virtual Server target for : " + prefixedVmInstanceName +
                    " with EM target guid : " + emTargetGuid);
      }

      //wait for promote status to be complete (this will be mandatory)
      //check for current status. If it is already promoted, do nothing..
      writeOutput("Checking promote status of : " + vmInstanceName);
      try {
        // The promote check runs on every path, including when sync or an earlier run created the
        // target.
        int promoteStatus = EntityManager.getPromoteStatus(con, targetEntity);
        writeOutput("Target's promote status = " + promoteStatus);
        // A status of 3 is reported as already promoted; any other value waits up to
        // TIMEOUT_WAIT_FOR_PROMOTE, and an exception from either call ends the step with {4, 2}.
        if(promoteStatus==3)
        {
          writeOutput("Target is already promoted.");
        }
        else
        {
          message = "Waiting for target to be promoted for maximum : " + TIMEOUT_WAIT_FOR_PROMOTE + " milliseconds ...";
          writeOutput(message);
          EntityManager.waitForPromote(con, targetEntity, TIMEOUT_WAIT_FOR_PROMOTE);
          writeOutput("Target promoted successfully.");
        }
      }
      catch(Exception e)
      {
        writeError("Error while checking promote status for Virtual Server target : " + vmInstanceName, e, requestId, "Error creating target", RequestStepLog.LogType.ERROR);
        return new int[] { 4, 2 };
      }

      // Register the Virtual Instance as a CFW service instance
      if(requestId != null)
      {
        try
        {
          // Set the CFW Context
          CfwContext.setContext(
              EMExecutionContext.getExecutionContext().getConnection(),
              EMExecutionContext.getExecutionContext().getLocale(),
              m_oManager.getJobOwner());

          RequestManagerFactory rmf = RequestManagerFactory.getInstance();
          RequestManager reqMgr = rmf.getRequestManager();
          Set<CfwServiceInstance> insts = new HashSet<CfwServiceInstance>();
          insts.add(new CfwServiceInstance(vmInstanceName, "oracle_si_virtual_server"));
          // requestId is parsed here; a non-numeric id throws NumberFormatException, which these
          // handlers do not catch, so the outer catch returns {4, 0} after finally has cleared the
          // context.
          reqMgr.registerServiceInstance(Integer.parseInt(requestId), insts);
          message = "oracle_si_virtual_server" + ":"
                    + vmInstanceName + " successfully registered as a service instance";
          writeOutput(message);
          writeCfwRequestOutput(requestId, message, RequestStepLog.LogType.INFO);

        } catch (SQLException e)
        {
          writeError("Error while getting connection.", e, requestId, "Error creating target", RequestStepLog.LogType.ERROR);
          return new int[] { 4,
                             0 };
        } catch (RequestException e)
        {
          writeError("Error creating CFW request", e, requestId, "Error creating target", RequestStepLog.LogType.ERROR);
          return new int[] { 4,
                             0 };
        } finally {
          CfwContext.removeContext();
        }
      }
    }
    catch (Exception ve)
    {
      message = "Error while checking if Oracle virtual server target is created or creating new Virtual Server target.";
      writeError(message, ve);
      LOGGER.error(message, ve);
      return new int[] { 4,
                         0 };
    }
    return new int[] { 5,
                       0 };
  }

}
