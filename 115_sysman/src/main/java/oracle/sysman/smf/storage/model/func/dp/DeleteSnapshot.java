/*
 * Deletes the snapshots of one snapshot group in three job phases. preProcess marks the group's
 * snapshots for deletion, caches their rows in snapsList and sets a scalar variable that picks
 * either the SMI-S path or the storage-agent path. smisDeleteSnapshots groups the cached rows by
 * storage, asks each storage to delete its snapshots, and uploads a status record per snapshot.
 * postProcess asks the database to finalize the group and fails if the result reports an error. An
 * SQL error about an invalid group id ends preProcess or postProcess with null instead of failing.
 */
package oracle.sysman.smf.storage.model.func.dp;

import java.net.URL;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.smf.smis.model.StorageManager;
import oracle.sysman.smf.storage.model.SMISLogger;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;

public class DeleteSnapshot extends ComputeStep
{
  /**
   * Rows from getSnapshotWithParentDetails, one list of string columns per snapshot; filled in
   * preProcess and reused by smisDeleteSnapshots, null until loaded.
   */
  private ArrayList<ArrayList> snapsList = null;

  @Override
  public Object preProcess(ExecutionContext ctx, Object[] arg)
    throws ProcedureException
  {
    try
    {
      super.preProcess(ctx, arg);

      ProcedureManager pm =
        ProcedureManagerFactory.instance(getConnection()).getManager();

      String snapshotGroupId = super.getScalarVariableValue(
        "smf_snapshot_group_id");
      if (isUndefined(snapshotGroupId))
      {
        throw new ProcedureException(
          "Snapshot Group smf_snapshot_group_id is not found.");
      }

      // The group is linked through linkSnapshotGrpDP before the mark call, which passes the group
      // id together with this step's id.
      super.linkSnapshotGrpDP(pm, ctx, snapshotGroupId);
      DAOParameter parameters[] =
      {
        DAOParameter.createInputParameter(1, Types.INTEGER, snapshotGroupId),
        DAOParameter.createInputParameter(2, Types.INTEGER, ctx.getStepId()) };

      // Mark the snapshots of the group for deletion
      if (snapshotGroupId != null)
      {
        DAO.executeCall(getConnection(), 
          "{call smf_target.mark_snapshots_for_delete(?,?)}", parameters);
      }
      else
      {
        return null;
      }

      snapsList = getSnapshotWithParentDetails(snapshotGroupId);

      // Checking hardware protocol type based on the protocol we need to set
      // variable
      // use_smis_protocol or use_storage_agents and based on this variable use
      // that procedure during fulfilment time.
      String strHwId = (String) snapsList.get(0).get(0);

      DAOParameter parameter[] =
      { DAOParameter.createInputParameter(1, Types.INTEGER, Integer.parseInt(strHwId)) };

      List<String> protocolName = DAO.executeSingleRowQuery(getConnection(), "select sl.lookup_name   from smf_storage_hardware ssh,        smf_lookups sl  where ssh.storage_hardware_id = ?    and ssh.protocol = sl.lookup_id", parameter);

      String protocol = protocolName.get(0);

      // Any protocol name other than the exact string SMI-S selects storage agents; the snapshot
      // list returned here is only used for its size in the log.
      if (!protocol.equals("SMI-S"))
      {
        setScalarVariableValue("use_storage_agents", "true");

        Map<String, Target> hwTargetMap = new HashMap();
        ArrayList<ArrayList> snapshots =
          prepareTargetsWithSnapshotDetails(pm, hwTargetMap, snapshotGroupId);
        this.log.logInfo("Number of Snapshots to be deleted: " + 
          snapshots.size());
      }
      else
      {
        setScalarVariableValue("use_smis_protocol", "true");
      }

      return null;
    }
    catch (SQLException sqle)
    {

      // A message about an invalid group id ends the step with null; any other SQL error fails it
      // with the logged Oracle message.
      String eOraErrMessage =
        this.log.logOraErrSevere(sqle, "CANNOT_RMV_SNAPSHOT_GRP");
      this.log.logInfo("Error while deleting snapshot group : " + 
        eOraErrMessage + sqle);

      if (eOraErrMessage.contains(
        "Cannot remove Snapshot Group. Invalid Snapshot Group Id"))
      {
        return null;
      }

      throw new ProcedureException(eOraErrMessage);
    }
    catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }
  }

  @Override
  public Object smisDeleteSnapshots(ExecutionContext ctx, Object[] arg)
    throws ProcedureException
  {
    String snapshotGrpId = getScalarVariableValue("smf_snapshot_group_id");
    try
    {
      // Reuses the rows loaded by preProcess when this same instance ran it; otherwise reloads
      // them from the group id.
      if (this.snapsList == null)
      {
        this.snapsList = getSnapshotWithParentDetails(snapshotGrpId);
      }
    }
    catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }
    this.log.logInfo("Number of Snapshots to be deleted: " + this.snapsList.size());

    Iterator snapIter = this.snapsList.iterator();
    Map<String, List<String>> strVolUUIDMap = new HashMap();
    Map<String, List<String>> strSnapNameMap = new HashMap();
    Map<String, List<String>> strProjNameMap = new HashMap();
    Map<String, List<String>> strVolNameMap = new HashMap();
    Map<String, String> strIdMap = new HashMap();
    // Groups rows by storage name (column 1) into four parallel lists of volume UUID (column 10),
    // snapshot name (5), project (3) and volume (4), appended in row order so index i means the
    // same snapshot in each. Example: rows (A, s1), (B, s2), (A, s3) give A mapped to s1 and s3,
    // and B mapped to s2.
    while (snapIter.hasNext())
    {
      ArrayList<String> row = (ArrayList)snapIter.next();
      String strId = row.get(0);
      String strName = row.get(1);
      String volUUID = row.get(10);
      String snapName = row.get(5);
      String volName = row.get(4);
      String projName = row.get(3);
      // The storage id kept for a name is the one from that name's first row.
      if (!strIdMap.containsKey(strName))
      {
        strIdMap.put(strName, strId);
      }

      if (strVolUUIDMap.containsKey(strName))
      {
        ((List)strVolUUIDMap.get(strName)).add(volUUID);
        ((List)strSnapNameMap.get(strName)).add(snapName);
        ((List)strProjNameMap.get(strName)).add(projName);
        ((List)strVolNameMap.get(strName)).add(volName);
      }
      else
      {
        strVolUUIDMap.put(strName, new ArrayList(
          Arrays.asList(new String[] { volUUID })));
        strSnapNameMap.put(strName, new ArrayList(
          Arrays.asList(new String[] { snapName })));
        strProjNameMap.put(strName, new ArrayList(
          Arrays.asList(new String[] { projName })));
        strVolNameMap.put(strName, new ArrayList(
          Arrays.asList(new String[] { volName })));
      }
    }
    Iterator<String> strIter = strVolUUIDMap.keySet().iterator();
    while (strIter.hasNext())
    {
      try
      {
        String strName = strIter.next();
        // SMI-S connection details are looked up by the storage id recorded for this storage name.
        HashMap smisMap = getSMISDetails(strIdMap.get(strName));
        SMISLogger smisLog = new SMISLogger(this.log);
        StorageManager sm = new StorageManager();

        String[] snapshotNames =
          (String[])((List)strSnapNameMap.get(strName)).toArray(new String[0]);

        URL serverURL = (URL)smisMap.get("serverURL");
        String userName = (String)smisMap.get("userName");
        String userPasswd = (String)smisMap.get("userPasswd");
        String storageName = (String)smisMap.get("storageName");
        String vendor = (String)smisMap.get("vendor");
        String model = (String)smisMap.get("model");
        HashMap params = new HashMap();
        params.put("ParentStorageVolumeUUIDs", 
          ((List)strVolUUIDMap.get(strName)).toArray(new String[0]));
        params.put("Snapshots", snapshotNames);

        // One call per storage deletes all of its snapshots, with parent volume UUIDs and snapshot
        // names passed as arrays at matching positions.
        sm.deleteSnapshots(serverURL, userName, userPasswd, storageName, 
          vendor, model, smisLog, params);

        // SMF_SNAPSHOT_RECORD is built from seven attributes; only the first, the snapshot name,
        // is set and the rest stay null.
        Object[] snapRec = new Object[7];
        Object[] snapRecList = new Object[1];
        STRUCT snapRecord = null;
        ARRAY snapList = null;
        StructDescriptor orclSnapRecDesc =
          StructDescriptor.createDescriptor("SMF_SNAPSHOT_RECORD", 
          getConnection());
        ArrayDescriptor orclSnapListDesc =
          ArrayDescriptor.createDescriptor("SMF_SNAPSHOT_LIST", 
          getConnection());

        // Status is uploaded once per snapshot, each wrapped in a one-element SMF_SNAPSHOT_LIST,
        // with parent volume and project read at the same index i as the name.
        for (int i = 0; i < snapshotNames.length; i++)
        {
          this.log.logInfo("Uploading information of: " + snapshotNames[i]);
          snapRec[0] = snapshotNames[i];

          snapRecord = new STRUCT(orclSnapRecDesc, getConnection(), snapRec);
          snapRecList[0] = snapRecord;

          List projNameList = (ArrayList)strProjNameMap.get(strName);
          List volNameList = (ArrayList)strVolNameMap.get(strName);
          String projName = (String)projNameList.get(i);
          String volName = (String)volNameList.get(i);

          snapList = new ARRAY(orclSnapListDesc, getConnection(), 
            snapRecList);

          // Type code 2003 is java.sql.Types.ARRAY, matching the Oracle ARRAY bound as the last
          // parameter.
          DAOParameter uploadCreateStatus[] = { 
            DAOParameter.createInputParameter(1, 
            Types.VARCHAR, this.executionContext.getExecutionId()), 
            DAOParameter.createInputParameter(2, Types.INTEGER, 
            this.executionContext.getStepId()), 
            DAOParameter.createInputParameter(3, Types.VARCHAR, volName), 
            DAOParameter.createInputParameter(4, Types.VARCHAR, projName), 
            DAOParameter.createInputParameter(5, Types.VARCHAR, storageName), 
            DAOParameter.createInputParameter(6, 2003, snapList) };
          DAO.executeCall(getConnection(), 
            "{call smf_storage.upload_snapshot_delete_status(p_execution_id => ?," + 
            "p_step_id => ?," + 
            "p_parent_volume => ?," + 
            "p_parent_project => ?," + 
            "p_parent_storage => ?," + 
            "p_snap_data_list => ?)}", uploadCreateStatus);
        }
      }
      catch (Exception e)
      {
        // Any failure stops the loop at this storage; storages handled earlier have already had
        // their snapshots deleted and status uploaded.
        throw new ProcedureException(e.getMessage(), e);
      }
    }
    this.log.logInfo("Successfully deleted snapshots.");

    return null;
  }

  @Override
  public Object postProcess(ExecutionContext ctx, Object[] arg)
    throws ProcedureException
  {
    String snapshotGroupId = super.getScalarVariableValue(
      "smf_snapshot_group_id");

    if (isUndefined(snapshotGroupId))
    {
      throw new ProcedureException(
        "smf_snapshot_group_id is not found.");
    }

    // Parameter 1 receives the return value of finalize_remove_snapshot_group; the group id and
    // step id follow as inputs.
    DAOParameter errorParam = DAOParameter.createOutputParameter(1, Types.INTEGER);

    DAOParameter parameters[] =
    { errorParam,
      DAOParameter.createInputParameter(2, Types.INTEGER, snapshotGroupId),
      DAOParameter.createInputParameter(3, Types.INTEGER, ctx.getStepId()) };

    try
    {
      DAO.executeCall(getConnection(), 
        "{? = call smf_target.finalize_remove_snapshot_group(?,?)}", 
        parameters);

      // A return of 1 is logged as an incident and then raised; any other value counts as success.
      if (errorParam.getInt() == 1)
      {
        ProcedureException pe =
          new ProcedureException(
          "Snapshot Group deletion failed. One or multiple snapshots may not have been deleted.");
        this.log.logIncident("ERROR_POST_PROCESS_DELETE_SNAP_VERIFICATION", 
          new Object[0], pe);
        throw pe;
      }

      this.log.logInfo("Snapshot Group is deleted successfully.");
    }
    catch (SQLException sqle)
    {
      // As in preProcess, a message about an invalid group id returns null so the step ends
      // without error.
      String eOraErrMessage =
        this.log.logOraErrSevere(sqle, "CANNOT_RMV_SNAPSHOT_GRP");

      this.log.logInfo("Error while deleting snapshot group : " + 
        eOraErrMessage + sqle);

      if (eOraErrMessage.contains(
        "Cannot remove Snapshot Group. Invalid Snapshot Group Id"))
      {
        return null;
      }

      throw new ProcedureException(eOraErrMessage);
    }
    catch (Exception e)
    {
      throw new ProcedureException(e.getMessage(), e);
    }
    return null;
  }
}
