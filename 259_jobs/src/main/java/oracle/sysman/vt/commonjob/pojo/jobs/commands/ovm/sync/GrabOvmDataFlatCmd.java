/*
 * Pulls a flat snapshot of one OVM Manager's objects through SyncManager and turns it into job
 * parameters for later sync steps. executeVTCommand checks the manager name and type, sets the OMS
 * read context for the manager, and then fetches the snapshot. For the four target types it
 * publishes name and UUID lists through createVectorParameters. For repositories, repository
 * elements, storage servers and networks it publishes UUID lists only, and only when the snapshot
 * reports that category as collected. Scalar parameters carry the fetch time, the collection
 * flags, the network error message and the Exalogic flag.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.SyncManager;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmMgrSnapshotFlat;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmObject;
import oracle.sysman.vt.ovm.integration.beans.sync.SyncUtil;

public class GrabOvmDataFlatCmd
  extends AbstractVTCommand
{
  /**
   * Missing parameters return { 4, 2 }, a null snapshot or any caught exception returns { 4, 1 },
   * and a full pass returns { 5, 0 }.
   */
  protected int[] executeVTCommand(HashMap cmdParams)
  {
    try
    {
      String paramOvmMgrName = (String)cmdParams.get("targetName");
      if (paramOvmMgrName == null)
      {
        writeOutput("OVM Manager name cannot be null");
        LOGGER.error("OVM Manager name cannot be null");
        return new int[] { 4, 2 };
      }
      String paramOvmMgrType = (String)cmdParams.get("targetType");
      if (paramOvmMgrType == null)
      {
        writeOutput("OVM Manager type cannot be null");
        LOGGER.error("OVM Manager type cannot be null");
        return new int[] { 4, 2 };
      }
      EMOVMIntegrationContext emovmContext = EMOVMIntegrationContext.getContext();
      // Must run before SyncManager is used, since it names the manager whose data
      // getOvmMgrSnapshotFlat then reads.
      setOMSReadContext(paramOvmMgrName, "oracle_vm_manager");
      
      SyncManager syncMgr = (SyncManager)EMOVMIntegrationService.getInstance().getManagerById("SyncManager");
      
      OvmMgrSnapshotFlat ovmMgrSnapshotFlat = syncMgr.getOvmMgrSnapshotFlat();
      if (ovmMgrSnapshotFlat == null)
      {
        writeError("OVM Manager Snapshot cannot be null");
        return new int[] { 4, 1 };
      }
      writeOutput("Total number of objects grabbed from OVM Manager=" + ovmMgrSnapshotFlat.countOvmObjects());
      
      List<OvmObject> zoneList = ovmMgrSnapshotFlat.getZoneList();
      // The four target lists are processed in containment order (zone, server pool, server,
      // guest), which is also the order of their sections in the job output.
      createVectorParameters(zoneList, "oracle_vm_zone");
      
      List<OvmObject> vspList = ovmMgrSnapshotFlat.getVirtualServerPoolList();
      createVectorParameters(vspList, "oracle_vm_server_pool");
      
      List<OvmObject> vsList = ovmMgrSnapshotFlat.getVirtualServerList();
      createVectorParameters(vsList, "oracle_vm_server");
      
      List<OvmObject> gvmList = ovmMgrSnapshotFlat.getGuestVmList();
      createVectorParameters(gvmList, "oracle_vm_guest");
      
      // Records the agent's timestamp on the snapshot, formatted by SyncUtil, rather than the time
      // this command ran.
      addScalarParam(SyncConstants.DATA_FETCH_TIME, SyncUtil.dateToString(ovmMgrSnapshotFlat.getAgentTimeStamp()));
      
      boolean isStorageInfoCollected = ovmMgrSnapshotFlat.getIsStorageInfoCollected();
      boolean isNetworkInfoCollected = ovmMgrSnapshotFlat.getIsNetworkInfoCollected();
      String storageInfoCollectionErrorMsg = ovmMgrSnapshotFlat.getStorageInfoCollectionErrorMsg();
      String networkInfoCollectionErrorMsg = ovmMgrSnapshotFlat.getNetworkInfoCollectionErrorMsg();
      // When storage is collected, the flag parameter is added as "true". When it is not, no flag
      // is added and the error message, if non-empty, is written as a warning; with no message,
      // nothing is written at all.
      if (isStorageInfoCollected)
      {
        addScalarParam(SyncConstants.PARAM_IS_STORAGE_INFO_COLLECTED, Boolean.toString(isStorageInfoCollected));
        List<OvmObject> repoList = ovmMgrSnapshotFlat.getRepoList();
        createVectorParametersForNonTargets(repoList, SyncConstants.REPOSITORY_TYPE);
        List<OvmObject> repoElemList = ovmMgrSnapshotFlat.getRepoElemList();
        createVectorParametersForNonTargets(repoElemList, SyncConstants.REPOSITORY_ELEMENT_TYPE);
        List<OvmObject> ssList = ovmMgrSnapshotFlat.getStorageServerList();
        createVectorParametersForNonTargets(ssList, SyncConstants.STORAGE_TYPE);
      }
      else if ((storageInfoCollectionErrorMsg != null) && (!storageInfoCollectionErrorMsg.isEmpty()))
      {
        writeOutput("Warning: Unable to grab stroage related information due to following error. See agent logs for more details.");
        writeOutput(storageInfoCollectionErrorMsg);
      }
      if (isNetworkInfoCollected)
      {
        addScalarParam(SyncConstants.PARAM_IS_NETWORK_INFO_COLLECTED, Boolean.toString(isNetworkInfoCollected));
        List<OvmObject> nwList = ovmMgrSnapshotFlat.getNetworkList();
        createVectorParametersForNonTargets(nwList, SyncConstants.NETWORK_TYPE);
      }
      else if ((networkInfoCollectionErrorMsg != null) && (!networkInfoCollectionErrorMsg.isEmpty()))
      {
        writeOutput("Warning: Unable to grab network related information due to following error. See agent logs for more details.");
        writeOutput(networkInfoCollectionErrorMsg);
      }
      // Added on every successful run whether or not network data was collected, so later steps
      // can read the reason for a missing network list.
      addScalarParam(SyncConstants.PARAM_NETWORK_COLL_ERR_MSG, networkInfoCollectionErrorMsg);
      
      addScalarParam(SyncConstants.PARAM_IS_EXALOGIC, ovmMgrSnapshotFlat.getIsExalogic().toString());
      
      return new int[] { 5, 0 };
    }
    catch (EMOVMCommunicationServiceException ecs)
    {
      // The wrapped cause usually holds the underlying failure, so its message is shown in
      // preference to the wrapper's; the full exception is still logged.
      Throwable cause = ecs.getCause();
      if (cause != null) {
        writeOutput(cause.getMessage());
      } else {
        writeOutput(ecs.getMessage());
      }
      LOGGER.error(ecs.getMessage(), ecs);
    }
    catch (Exception e)
    {
      writeOutput(e.getMessage());
      LOGGER.error(e.getMessage(), e);
    }
    return new int[] { 4, 1 };
  }
  
  /**
   * Null or empty lists add no parameters and write no output. Otherwise both lists follow the
   * snapshot order, e.g. three oracle_vm_server objects produce "Number of oracle_vm_server
   * objects=3", three names, and three-entry PARAM_VS_NAME_LIST and PARAM_VS_UUID_LIST parameters.
   */
  private void createVectorParameters(List<OvmObject> ovmObjectList, String type)
    throws IOException, SQLException
  {
    if ((ovmObjectList == null) || (ovmObjectList.size() == 0)) {
      return;
    }
    int numInList = ovmObjectList.size();
    writeOutput(LINE_SEPARATOR + "Number of " + type + " objects=" + numInList);
    writeOutput("List of " + type + " objects:");
    
    printOvmObjects(ovmObjectList);
    
    List<String> strNameList = new ArrayList();
    List<String> strUuidList = new ArrayList();
    for (OvmObject ovmObject : ovmObjectList)
    {
      strNameList.add(ovmObject.getName());
      strUuidList.add(ovmObject.getUuid());
    }
    addVectorParams(getJobParamNameForNameList(type), strNameList);
    addVectorParams(getJobParamNameForUuidList(type), strUuidList);
  }
  
  /**
   * Same as createVectorParameters but publishes only UUIDs, as the non-target types have no
   * name-list parameter.
   */
  private void createVectorParametersForNonTargets(List<OvmObject> ovmObjectList, String type)
    throws IOException, SQLException
  {
    if ((ovmObjectList == null) || (ovmObjectList.size() == 0)) {
      return;
    }
    int numInList = ovmObjectList.size();
    writeOutput(LINE_SEPARATOR + "Number of " + type + " objects=" + numInList);
    writeOutput("List of " + type + " objects:");
    
    printOvmObjects(ovmObjectList);
    
    List<String> strUuidList = new ArrayList();
    for (OvmObject ovmObject : ovmObjectList) {
      strUuidList.add(ovmObject.getUuid());
    }
    addVectorParams(getJobParamNameForUuidList(type), strUuidList);
  }
  
  /**
   * Only the four target types have a name-list parameter; any other type yields "PARAM_NONE".
   */
  private String getJobParamNameForNameList(String type)
  {
    if ("oracle_vm_zone".equals(type)) {
      return SyncConstants.PARAM_ZONE_NAME_LIST;
    }
    if ("oracle_vm_server_pool".equals(type)) {
      return SyncConstants.PARAM_VSP_NAME_LIST;
    }
    if ("oracle_vm_server".equals(type)) {
      return SyncConstants.PARAM_VS_NAME_LIST;
    }
    if ("oracle_vm_guest".equals(type)) {
      return SyncConstants.PARAM_GVM_NAME_LIST;
    }
    return "PARAM_NONE";
  }
  
  /**
   * Covers both the four target types and the four non-target types; an unrecognised type yields
   * "PARAM_NONE".
   */
  private String getJobParamNameForUuidList(String type)
  {
    if ("oracle_vm_zone".equals(type)) {
      return SyncConstants.PARAM_ZONE_UUID_LIST;
    }
    if ("oracle_vm_server_pool".equals(type)) {
      return SyncConstants.PARAM_VSP_UUID_LIST;
    }
    if ("oracle_vm_server".equals(type)) {
      return SyncConstants.PARAM_VS_UUID_LIST;
    }
    if ("oracle_vm_guest".equals(type)) {
      return SyncConstants.PARAM_GVM_UUID_LIST;
    }
    if (SyncConstants.REPOSITORY_TYPE.equals(type)) {
      return SyncConstants.PARAM_REPOSITORY_UUID_LIST;
    }
    if (SyncConstants.REPOSITORY_ELEMENT_TYPE.equals(type)) {
      return SyncConstants.PARAM_REPOSITORY_ELEMENT_UUID_LIST;
    }
    if (SyncConstants.NETWORK_TYPE.equals(type)) {
      return SyncConstants.PARAM_NETWORK_UUID_LIST;
    }
    if (SyncConstants.STORAGE_TYPE.equals(type)) {
      return SyncConstants.PARAM_STORAGE_UUID_LIST;
    }
    return "PARAM_NONE";
  }
  
  private void printOvmObjects(List<OvmObject> ovmObjectList)
  {
    for (OvmObject obj : ovmObjectList) {
      writeOutput(obj.getName());
    }
  }
}
