/*
 * Creates EM targets for a batch of OVM objects under one OVM Manager. Names, UUIDs and an
 * optional per-target type list are parallel arrays read by the same index; a single shared type
 * can replace the type list. Each target in turn has its name checked for conflicts, gets a NYM
 * entity with optional guest IP and hostname properties, has its owner set, gets its EM name
 * written back through setEMNameAsset, is promoted, and has its owner set again. A failure on one
 * target records its index, deletes its NYM entity if it was created, and moves on to the next
 * target. Only the targets that succeeded are published as output parameters, and the job returns
 * {5, 0} even when some targets failed.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.target.TargetName;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.ovm.integration.api.ServerManager;
import oracle.sysman.vt.ovm.integration.api.ServerPoolManager;
import oracle.sysman.vt.ovm.integration.api.ZoneManager;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class AddEmTargetsCmd extends AbstractVTCommand
{
  @Override
  protected int[] executeVTCommand(HashMap cmdParams)
  {
    try
    {
      String[] output = new String[1];
      // List of target names to add
      String[] paramTargetNames = CommandHelper.getStringArrayParam(cmdParams,
          SyncConstants.PARAM_ADD_TARGET_NAME_LIST, output);
      // An empty name list is a successful no-op rather than an error.
      if (paramTargetNames.length == 0)
      {
        writeOutput("No targets to add");
        LOGGER.info("No targets to add");
        return new int[]
        { 5, 0 };
      }

      String[] paramTargetUuids = CommandHelper.getStringArrayParam(cmdParams,
          SyncConstants.PARAM_ADD_TARGET_UUID_LIST, output);
      // UUIDs are read with the same index as names, so this list needs at least as many entries
      // as the name list; a shorter list throws inside the loop and ends in the outer catch with
      // {4, 1}.
      if (paramTargetUuids.length == 0)
      {
        writeOutput("Target UUID list cannot be empty");
        LOGGER.info("Target UUID list cannot be empty");
        return new int[]
        { 4, 2 };
      }

      // The target type may be different for each target
      String[] paramTargetTypes = CommandHelper.getStringArrayParam(cmdParams,
          SyncConstants.PARAM_ADD_TARGET_TYPE_LIST, output);
      // Single target type shared by all targets
      String paramTargetType = (String) cmdParams
          .get(SyncConstants.PARAM_ADD_TARGET_TYPE);
      // At least one source of types is required; when both are given, the non-empty list takes
      // precedence over the shared type.
      if (paramTargetTypes.length == 0
          && (paramTargetType == null || paramTargetType.isEmpty()))
      {
        writeOutput("Either Target type list or target type"
            + " should be present");
        LOGGER.info("Either Target type list or target type"
            + " should be present");
        return new int[]
        { 4, 2 };
      }

      String paramOvmMgrName = (String) cmdParams.get("targetName");
      if (paramOvmMgrName == null)
      {
        writeOutput("OVM Manager name cannot be null");
        LOGGER.error("OVM Manager name cannot be null");
        return new int[]
        { 4, 2 };
      }
      String paramSyncMode = (String) cmdParams.get("syncMode");
      writeOutput("Sync Mode : " + paramSyncMode);
      String owner = null;
      // In AUTO sync mode the new targets take the owner of the OVM Manager target, which must be
      // non-empty; in any other mode, including null, the job owner is used.
      if (paramSyncMode != null && paramSyncMode.equals("AUTO"))
      {
        owner = getTargetOwner(paramOvmMgrName, "oracle_vm_manager");
        writeOutput("OVM Manager " + paramOvmMgrName + " owner is " + owner);
        if (owner == null || owner.length() <= 0)
        {
          writeError("OVM Manager " + paramOvmMgrName
              + " target owner can not be null");
          return new int[]
          { 4, 2 };
        }
      }
      else
        owner = getCommandManager().getJobOwner();

      // Holds every entity at its input index, failed ones included, so that the indices in
      // removeList can later be used to pull failures out.
      OracleVmTargetManageableEntity[] me = new OracleVmTargetManageableEntity[paramTargetNames.length];
      // OVM Manager ME
      new ManageableEntity("oracle_vm_manager", paramOvmMgrName);
      String isSingleTargetType;
      // Kept as the string "true" or "false" because it is emitted as a scalar output parameter.
      if (paramTargetTypes == null || paramTargetTypes.length == 0)
      {
        isSingleTargetType = "true";
      }
      else
        isSingleTargetType = "false";

      int i = 0;
      i = 0;
      // To store the index of the failed targets
      ArrayList<Integer> removeList = new ArrayList<Integer>();
      // To store successfully created targets
      ArrayList<OracleVmTargetManageableEntity> createdEntities = new ArrayList<OracleVmTargetManageableEntity>();
      for (String targetName : paramTargetNames)
      {
        String targetType;
        // With a shared type every name gets paramTargetType; otherwise name i gets
        // paramTargetTypes[i], so the type list needs at least as many entries as the name list.
        if (isSingleTargetType.equals("true"))
          targetType = paramTargetType;
        else
          targetType = paramTargetTypes[i];
        // Check if there is a name conflict and if so, use the suggested
        // alternate name
        TargetName tName = new TargetName(targetType, targetName);
        ArrayList<TargetName> targetNameList = new ArrayList<TargetName>();
        targetNameList.add(tName);
        VtTargetUtil.areEntityNamesAvailable(targetNameList, getConnection());
        // The entry is read back from the list after the availability check, and its flag and
        // suggested name decide whether to rename.
        tName = targetNameList.get(0);
        if (!tName.isIsNameAvailable())
        {
          String suggestedName = tName.getSuggestedName();
          writeOutput("Name conflict: Target name " + targetName
              + " is renamed as " + suggestedName);
          // From here on the suggested name, not the input name, is used for the entity and for
          // every output list.
          targetName = suggestedName;
        }
        OracleVmTargetManageableEntity entity = new OracleVmTargetManageableEntity(
            targetType, targetName, paramTargetUuids[i]);
        me[i] = entity;
        // we need to keep track if an NYM was created for this target
        // in case promotion fails for any reason so that we can delete
        // the NYM
        boolean isNymCreated = false;
        try
        {
          List<TargetProperty> tpList = new ArrayList<TargetProperty>();
          // if TargetType is guest, then need to get hostname/ipaddress
          if (targetType.equals("oracle_vm_guest"))
          {
            writeOutput("Fetching hostname/ipaddress for " + targetName + ":"
                + targetType);

            try
            {
              // The read context has to be set against the OVM Manager before the guest VM manager
              // is used.
              setOMSReadContext(paramOvmMgrName, "oracle_vm_manager");
              EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService
                  .getInstance();
              GuestVMManager gvmManager = (GuestVMManager) emOVMIntegrationService
                  .getManagerById("guestVM");
              String gvmUUID = paramTargetUuids[i];
              String ipAddress = null;
              String hostName = null;
              // search IP address and hostname for each network interfaces
              // until it's resolved

              Map<String, String[]> identities = gvmManager
                  .getNetworkIdentities(gvmUUID);
              if (identities != null)
              {
                // Interfaces eth0 through eth7 are tried in order, and the first one whose first
                // element is non-blank supplies the IP address, plus the hostname from its second
                // element if there is one. For example, if eth0 is absent, eth1 is {" "} and eth2
                // is {ip, host}, both values come from eth2.
                for (int ifNum = 0; ifNum < 8; ifNum++)
                {
                  String[] identityList = identities.get("eth" + ifNum);
                  if (identityList != null && identityList.length > 0
                      && identityList[0] != null
                      && identityList[0].trim().length() > 0)
                  {
                    ipAddress = identityList[0];
                    writeOutput("Retrieved Ipaddress for eth" + ifNum + " :: "
                        + ipAddress);
                    // take the hostname too if present
                    if (identityList.length > 1)
                    {
                      hostName = identityList[1];
                      writeOutput("Retrieved Hostname for eth" + ifNum + " :: "
                          + hostName);
                    }
                    break;
                  }
                }
              }

              // Each property is added only when it was found, so tpList can be empty, for example
              // for non-guest types.
              if (ipAddress != null)
                tpList.add(new TargetProperty(
                    "VMIpaddress", ipAddress));

              if (hostName != null)
                tpList.add(new TargetProperty(
                    "VMHostname", hostName));
            }
            catch (EMOVMCommunicationServiceException emce)
            {
              // continue adding the target without hostname/ip address
              writeError("Error fetch hostname/ ip address for " + targetName
                  + ":" + targetType, emce);
              LOGGER.warn("Error fetch hostname/ ip address for " + targetName
                  + ":" + targetType, emce);
            }
          }
          // create the NYM entity
          ArrayList<OracleVmTargetManageableEntity> failedList = VtEntityManagerUtil
              .createNYMEntities(
                  new OracleVmTargetManageableEntity[]
                  { entity }, tpList, paramOvmMgrName, "oracle_vm_manager",
                  this.getConnection());
          // Only one entity is passed in, so a failed list of size one means this target failed.
          if (failedList != null && failedList.size() == 1)
          {
            // We just failed to create it.
            throw new Exception("Failed to create NYM for target "
                + entity.getName() + ". Please see the oms logs for "
                + "more details");
          }
          else
            isNymCreated = true;
          // changeOwner
          VtEntityManagerUtil.changeTargetOwner(getConnection(),
              entity.getName(), entity.getType(), owner);
          // setEMNameAsset(..)
          setEMNameAsset(paramOvmMgrName, entity);
          // promoteTarget
          failedList = VtEntityManagerUtil.promoteEntities(
              new OracleVmTargetManageableEntity[]
              { entity }, paramOvmMgrName, this.getConnection());
          // Promotion is checked the same way; by this point the NYM entity exists, so the catch
          // block deletes it.
          if (failedList != null && failedList.size() == 1)
          {
            throw new Exception("Failed to promote target " + entity.getName()
                + ". Please see the oms logs for " + "more details");
          }
          // After promote target, change owner again
          VtEntityManagerUtil.changeTargetOwner(getConnection(),
              entity.getName(), entity.getType(), owner);
          // entity has been created
          writeOutput("Target " + entity.getName() + " of type "
              + entity.getType() + " has been created.");
          createdEntities.add(entity);
        }
        catch (Exception e)
        {
          // Any failure after NYM creation, including the owner change and setEMNameAsset, leads
          // to the same cleanup. The index is recorded so that the target can later be moved to
          // the failed list.
          if (e instanceof EMOVMCommunicationServiceException)
          {
            EMOVMCommunicationServiceException emce = (EMOVMCommunicationServiceException) e;
            writeError(emce);
            LOGGER.error(emce.getMessage(), emce);
          }
          else
          {
            writeError(e.getMessage());
            LOGGER.error(e.getMessage(), e);
          }
          removeList.add(i);
          // we need to delete the NYM
          try
          {
            if (isNymCreated)
            {
              EntityManager entityManager = EntityManager.instance();
              // An error while deleting is only reported, and the loop continues with the next
              // target.
              entityManager.deleteEntity(this.getConnection(), entity, false);
            }
          }
          catch (Exception e1)
          {
            writeError(e1.getMessage());
            LOGGER.error(e1.getMessage(), e1);
          }
        }
        // i advances for both successful and failed targets, so it stays aligned with the input
        // arrays and with me.
        i++;
      }
      // remove any failed targets from me[]
      ArrayList<OracleVmTargetManageableEntity> meList = new ArrayList<OracleVmTargetManageableEntity>(
          Arrays.asList(me));
      ArrayList<OracleVmTargetManageableEntity> failedEntities = new ArrayList<OracleVmTargetManageableEntity>();
      if (removeList.size() > 0)
      {
        // In order not to alter the indices go from the highest index
        // to the lowest
        for (i = removeList.size() - 1; i >= 0; i--)
        {
          int removeIndex = removeList.get(i);
          OracleVmTargetManageableEntity target = meList.remove(removeIndex);
          failedEntities.add(target);
        }
      }
      if (createdEntities.size() != 0)
      {
        writeOutput("List of created entities:" + LINE_SEPARATOR);
        printEntities(createdEntities
            .toArray(new OracleVmTargetManageableEntity[0]));
      }
      if (failedEntities.size() != 0)
      {
        writeOutput("Target creation failed for some of OVM objects."
            + " Please check the logs for more details.");
        writeOutput("List of failed entities:" + LINE_SEPARATOR);
        printEntities(failedEntities
            .toArray(new OracleVmTargetManageableEntity[0]));
      }

      // Add the output params
      // We only add the entities that succeeded
      ArrayList<String> nameList = new ArrayList<String>();
      ArrayList<String> uuidList = new ArrayList<String>();
      ArrayList<String> typeList = new ArrayList<String>();
      // meList now holds only the targets that succeeded, in input order, so the three output
      // lists stay parallel.
      for (OracleVmTargetManageableEntity target : meList)
      {
        nameList.add(target.getName());
        uuidList.add(target.getTargetUuid());
        typeList.add(target.getType());
      }
      addVectorParams(SyncConstants.PARAM_TARGET_NAME_LIST, nameList);
      addVectorParams(SyncConstants.PARAM_TARGET_UUID_LIST, uuidList);
      addScalarParam(SyncConstants.PARAM_IS_SINGLE_TARGET_TYPE,
          isSingleTargetType);
      // The shared type is emitted only in single-type mode, while the per-target type list is
      // always emitted.
      if (isSingleTargetType.equals("true"))
        addScalarParam(SyncConstants.PARAM_TARGET_TYPE, paramTargetType);
      addVectorParams(SyncConstants.PARAM_TARGET_TYPE_LIST, typeList);
      writeOutput("---End of job output---");
      // Job completed successfully
      return new int[]
      { 5, 0 };
    }
    catch (Exception e)
    {
      // This catch handles errors outside the per-target handling, such as parameter reads or
      // index overruns, and returns {4, 1}.
      writeError(e.getMessage());
      LOGGER.error(e.getMessage(), e);
      return new int[]
      { 4, 1 };
    }
  }

  /**
   * This is invoked while adding targets
   * 
   * @param paramOvmMgrName
   * @param entity
   * @throws EMOVMCommunicationServiceException
   */
  void setEMNameAsset(String paramOvmMgrName,
      OracleVmTargetManageableEntity entity)
      throws EMOVMCommunicationServiceException
  {
    EMOVMIntegrationContext.getContext();
    // The write context must be set before the type-specific manager is looked up and called.
    setOMSWriteContext(paramOvmMgrName, "oracle_vm_manager", true);
    // Dispatches on the entity type to the manager with id "zone", "serverpool", "server" or
    // "guestVM"; for any other type, only the context is set.
    if (entity.getType().equals("oracle_vm_zone"))
    {
      ZoneManager zoneMgr = (ZoneManager) EMOVMIntegrationService
          .getInstance().getManagerById("zone");
      // The string returned by setEmNameAsset is copied into the job output.
      writeOutput(zoneMgr.setEmNameAsset(entity.getName(),
          entity.getTargetUuid()));
    }
    else if (entity.getType().equals("oracle_vm_server_pool"))
    {
      ServerPoolManager serverPoolMgr = (ServerPoolManager) EMOVMIntegrationService
          .getInstance().getManagerById("serverpool");
      writeOutput(serverPoolMgr.setEmNameAsset(entity.getName(),
          entity.getTargetUuid()));
    }
    else if (entity.getType().equals("oracle_vm_server"))
    {
      ServerManager serverMgr = (ServerManager) EMOVMIntegrationService
          .getInstance().getManagerById("server");
      writeOutput(serverMgr.setEmNameAsset(entity.getName(),
          entity.getTargetUuid()));
    }
    else if (entity.getType().equals("oracle_vm_guest"))
    {
      GuestVMManager guestVMMgr = (GuestVMManager) EMOVMIntegrationService
          .getInstance().getManagerById("guestVM");
      writeOutput(guestVMMgr.setEmNameAsset(entity.getName(),
          entity.getTargetUuid()));
    }
  }

}
