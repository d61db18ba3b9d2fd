/*
 * Runs a job step that sets up storage volumes for a target, with the procedure variable
 * smf_target_id as the shared key. preProcess gets or creates that id, checks the ASM limit for
 * SAN targets and, unless the protocol is SMIS, fills per-volume list variables from a multi-table
 * query. smisCreateVolumes groups the target's volumes by storage hardware, asks StorageManager to
 * create thin volumes and uploads the returned records through a stored procedure. postProcess
 * verifies the target in the database, and prepareTargetsForASM groups volume UUIDs by disk group.
 * Each entry point except preProcess reads smf_target_id back, so preProcess (or an earlier setter
 * of that variable) must run first.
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
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.StringUtilities;
import oracle.sysman.smf.smis.beans.Volume;
import oracle.sysman.smf.smis.model.StorageManager;
import oracle.sysman.smf.storage.model.SMISLogger;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;
import oracle.sysman.smf.storage.model.func.common.LookupManager;

/**
 * Create Target Step.
 */
public class CreateTarget extends ComputeStep {

  /**
   * Set in preProcess from the target id; it is read only there, to decide whether the list
   * variables are prepared.
   */
  private boolean isProtocolSmis = false;
  /**
   * Recomputed from the target id by preProcess, smisCreateVolumes and prepareTargetsForASM before
   * each use, so none of them depends on another having run on the same instance.
   */
  private boolean isTargetSAN    = false;
  /** 
   * Common implementation
   */
  @Override
  public Object preProcess(ExecutionContext ctx, Object[] arg) throws ProcedureException 
  {
    try {
      // The parent step's preProcess runs before any variable, connection or log use below.
      super.preProcess(ctx, arg);
      ProcedureManager pm =  ProcedureManagerFactory.instance(getConnection()).getManager();
      // Returns the existing smf_target_id or, if it is undefined, creates the target in the
      // database and stores the new id.
      String targetId = generateTargetId(ctx);
      // For SAN targets the ASM limit is checked before the protocol is looked at; an exception
      // from that check reaches the generic handler below.
      isTargetSAN = isTargetSAN(targetId, log);
      if ( isTargetSAN )
        checkASMLimitReached(ctx);
      // The result is kept in the field; for SMIS the list variables are not built here.
      isProtocolSmis = isProtocolSmis( targetId);
      if ( !isProtocolSmis ) // Skipped if protocol is SMIS
        preProcessWithoutSmis(pm, ctx, targetId);
      return null;
    } catch (SQLException sqle) {
      // The SQL error is logged under the CANNOT_CREATE_TARGET key and only the logged message is
      // rethrown, without the SQLException as cause; other exceptions are wrapped with their cause
      // kept.
      String eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_CREATE_TARGET");
      throw new ProcedureException(eOraErrMessage);
    } catch (Exception e) {
      throw new ProcedureException(e.getMessage(), e);
    }
  }

  /**
   * Builds one entry per target volume in each of the parallel list variables (storage name,
   * alias, vendor, project, volume, skip dir, pool, mount options), so index i in every list
   * describes the same volume.
   */
  private void preProcessWithoutSmis(ProcedureManager pm, ExecutionContext ctx, String targetId) throws ProcedureException {
    try {
      // The requested sizes are handed on to prepareTargetsWithVolumeProperties as the values for
      // volume_size_list.
      List<String> smfVolSizes = super.getListVariableValue("smf_volume_size_list");
      log.logInfo("Number of Volumes asked: " + smfVolSizes.size());
      Map<String, Target> hwTargetMap = new HashMap<String, Target>();
      // Column positions used below: 0 hardware id, 1 hardware name, 2 vendor lookup name, 3
      // project name, 4 volume name, 6 allocated space, 11 snapshot dir, 12 storage pool, 13
      // volume UUID. The (+) outer joins keep volumes that have no snapshot relation, with null
      // snapshot columns. Ordering by volume id fixes the row order that mount options are matched
      // against.
      String query = 
          "select ssh.storage_hardware_id, " +
              "\tssh.storage_hardware_name, " +
              "\tslv.lookup_name, " +
              "\tssp.storage_project_name, " +
              "       ssv.storage_volume_name, " +
              "       ssv.mountable_volume_name," +
              "       ssv.allocated_space, " +
              "       sss.snapshot_data_size, " +
              "       ssv.storage_volume_id, " +
              "       ssp.storage_project_id, " +
              "       ssv.used_space, " +
              "       ssh.snapshot_dir, " +
              "       ssp.storage_pool, " +
              "       ssv.volume_uuid , " +
              "       null,                       " +
              "ssv.reservation                " +
              "from " +
              "smf_targets st, " +
              "       smf_target_vol_assoc stva, " +
              "\tsmf_storage_volumes ssv, " +
              "\tsmf_storage_projects ssp, " +
              "       smf_storage_hardware ssh, " +
              "       smf_entity_reln ser, " +
              "       smf_storage_snapshots sss, " +
              "       smf_lookups slv " +
              "where st.target_id = ? " +
              "  and st.target_id = stva.target_id " +
              "  and stva.storage_volume_id = ssv.storage_volume_id " +
              "     and ssv.storage_project_id = ssp.storage_project_id " +
              "  and ssp.storage_hardware_id = ssh.storage_hardware_id " +
              "  and ssv.storage_volume_id = ser.child_entity_id(+) " +
              "  and ser.parent_entity_id = sss.storage_snapshot_id(+) " +
              "  and ssh.vendor = slv.lookup_id " +
              "   and ssv.volume_type = ser.child_entity_type (+) " +
              "order by ssv.storage_volume_id" ;

      // The returned rows are read by column index in the loop below.
      ArrayList<ArrayList> volumes = prepareTargetsWithVolumeProperties(pm, hwTargetMap, targetId, query, "volume_size_list", smfVolSizes, null);

      List<String> smfMountOptions = super.getListVariableValue("smf_mount_options_list");
      String defaultMountOptions = "";
      // A missing or undefined first mount option is only logged; processing continues and volumes
      // get the empty default.
      if(smfMountOptions.isEmpty() || (isUndefined(smfMountOptions.get(0)))) {
        log.logSevere("Mount Options are not supplied");
      }
      Iterator<ArrayList> iterator = volumes.iterator();
      // Mount options are paired with volume rows by position. Example: 3 volumes and options
      // ["a","b"] give "a", "b" and then "" for the third volume; extra options beyond the row
      // count are ignored.
      Iterator<String> mountOptionsIterator = smfMountOptions.iterator();
      while(iterator.hasNext()) {
        ArrayList<String> row = iterator.next();
        // Every row appends exactly one value to each list, which keeps all the lists the same
        // length and index-aligned.
        super.appendListVariableValue(pm, "storage_name_list", row.get(1));
        // The alias is looked up from the hardware name in column 1.
        super.appendListVariableValue(pm, "storage_alias_list", super.getStorageAliases( row.get(1) ));
        super.appendListVariableValue(pm, "vendor_list", row.get(2));
        super.appendListVariableValue(pm, "project_name_list", row.get(3));
        super.appendListVariableValue(pm, "volume_name_list", row.get(4));
        // The snapshot directory in column 11 is escaped for the ',' character before it goes into
        // skip_dir_list, as the mount options are below.
        super.appendListVariableValue(pm, "skip_dir_list", StringUtilities.escapeChar(row.get(11), ','));
        super.appendListVariableValue(pm, "storage_pool_list", row.get(12));
        String mountOptions = "";
        if( mountOptionsIterator.hasNext()) {
          mountOptions = mountOptionsIterator.next();
        }
        // An undefined option from the list is treated like a missing one and replaced by the
        // empty default.
        if(isUndefined(mountOptions)) {
          mountOptions = defaultMountOptions;
        }
        super.appendListVariableValue(pm, "mount_options_list", StringUtilities.escapeChar(mountOptions, ','));
      }
      // Runs only after all per-volume lists are appended.
      super.updateHostTargetLists(ctx);
    } catch (SQLException sqle) {
      String eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_CREATE_TARGET");
      throw new ProcedureException(eOraErrMessage);
    } catch (Exception e) {
      throw new ProcedureException(e.getMessage(), e);
    }
  }

  /**
   * If smf_target_id is already defined it is returned untouched, so repeated runs reuse one
   * target instead of creating another. Otherwise the project ids, sizes, disk groups and host
   * names are each joined into comma-separated strings and passed to
   * smf_target.create_target_volume. Example: project ids ["11","12"] and sizes ["10","20"] become
   * "11,12" and "10,20".
   */
  private String generateTargetId(ExecutionContext ctx) throws SQLException,  LockedVariableException,  ProcedureException {
    String targetId = super.getScalarVariableValue("smf_target_id");
    if(isUndefined(targetId)) {
      log.logInfo("smf_target_id is not set. Generating a new value for smf_target_id");

      List<String> smfProjectIds = super.getListVariableValue("smf_storage_project_id_list");
      String csvProjectId = StringUtilities.join(",", smfProjectIds.toArray(new String[0]));

      List<String> smfVolumeSizes = super.getListVariableValue("smf_volume_size_list");
      String csvSize = StringUtilities.join(",", smfVolumeSizes.toArray(new String[0]));

      List<String> smfDiskgroupList = super.getListVariableValue("smf_diskgroup_list");
      // Both inputs start as SQL null; the disk group stays null when smf_diskgroup_list is empty.
      DAOParameter dgParam = DAOParameter.createInputParameter(4, Types.VARCHAR, null);
      DAOParameter hostParam = DAOParameter.createInputParameter(5, Types.VARCHAR, null);
      if (! smfDiskgroupList.isEmpty()){
        String csvDiskgroup =  StringUtilities.join(",", smfDiskgroupList.toArray(new String[0]));
        dgParam = DAOParameter.createInputParameter(4, Types.VARCHAR, csvDiskgroup);
      }
      // Use the full host target names
      TargetList hosts = ctx.getExecutionData().getTargetList("smf_all_hosts");
      // Target names come from the smf_all_hosts target list; an empty list gives an empty host
      // array for the join.
      List<Target> targets = hosts.getValues();
      String[] hostNames = new String[targets.size()];
      for(int i = 0; i < targets.size(); i++){
        hostNames[i] = targets.get(i).getName();
      }

      String csvHost = StringUtilities.join(",", hostNames);
      // The host parameter is always replaced here, so the null initial value never reaches the
      // call.
      hostParam = DAOParameter.createInputParameter(5, Types.VARCHAR, csvHost);

      // Position 1 is the function's return value (the new target id); positions 2 to 6 must
      // follow the order of the ? marks in the call string.
      DAOParameter targetIdParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
      // The sixth argument is the current step id from the step's execution context.
      DAOParameter parameters[] = new DAOParameter[] {
          targetIdParam, 
          DAOParameter.createInputParameter(2, Types.VARCHAR, csvProjectId),
          DAOParameter.createInputParameter(3, Types.VARCHAR, csvSize),
          dgParam,
          hostParam,
          DAOParameter.createInputParameter(6, Types.INTEGER , executionContext.getStepId())
      };
      DAO.executeCall(getConnection(), "{? = call smf_target.create_target_volume(?,?,?,?,?)}", parameters);
      // The id is read as a string and saved back to smf_target_id, which is what every later
      // entry point reads.
      targetId = targetIdParam.getString();
      super.setScalarVariableValue("smf_target_id", targetId);
    }
    return targetId;
  }

  /**
   * Common implementation
   */
  @Override
  public Object postProcess(ExecutionContext ctx, Object[] arg) throws ProcedureException
  {
    // Reads the id that preProcess set or created.
    String targetId = super.getScalarVariableValue("smf_target_id");
    // Receives the return value of verify_target; 1 signals that at least one target volume failed
    // verification.
    DAOParameter errorParam   = DAOParameter.createOutputParameter(1, Types.INTEGER);
    DAOParameter parameters[] = new DAOParameter[] { 
        errorParam,
        DAOParameter.createInputParameter(2, Types.INTEGER, targetId),
        DAOParameter.createInputParameter(3, Types.INTEGER, ctx.getStepId())};
    try {
      DAO.executeCall(getConnection(), "{? = call smf_target.verify_target(?,?)}", parameters);
      // Any value other than 1 counts as success.
      if(errorParam.getInt() == 1) {
        ProcedureException pe = new ProcedureException("Target verification failed. One or multiple target volumes could not be verified.");
        // The incident is logged before throwing; the thrown exception is then caught by the
        // generic handler below and wrapped again with the same message.
        log.logIncident("ERROR_POST_PROCESS_CREATE_TARGET_VERIFICATION", new Object[]{}, pe);
        throw pe;
      }
      log.logInfo("Target is created successfully.");
      // ASM metrics are collected only for SAN targets and only after verification passed.
      if ( isTargetSAN(targetId, log))
        collectASMMetrics(ctx);
      return null;
    } catch (SQLException sqle) {
      // Unlike preProcess, the SQLException is kept as the cause here.
      String eOraErrMessage = log.logOraErrSevere(sqle);
      throw new ProcedureException(eOraErrMessage, sqle);
    } catch (Exception e) {
      throw new ProcedureException(e.getMessage(), e);
    }
  }

  /**
   * Calls SMIS methods
   */
  @Override
  public Object smisCreateVolumes(ExecutionContext ctx, Object[] args) throws ProcedureException
  {
    // The three maps are keyed by storage hardware id and hold parallel lists, so position i in
    // each list refers to the same volume for that hardware.
    String targetId = getScalarVariableValue("smf_target_id");
    isTargetSAN = isTargetSAN(targetId, log);
    HashMap<String, List<String>> strVolMap           = new HashMap<String, List<String>>();
    HashMap<String, List<String>> strPoolMap          = new HashMap<String, List<String>>();
    HashMap<String, List<Long>>   strAllocatedSpaceMap= new HashMap<String, List<Long>>();
    ArrayList<ArrayList> volumes;
    try {
      ProcedureManager pm =  ProcedureManagerFactory.instance(getConnection()).getManager();
      String query = 
          "select ssh.storage_hardware_id, " +
              "\tssh.storage_hardware_name, " +
              "\tslv.lookup_name, " +
              "\tssp.storage_project_name, " +
              "       ssv.storage_volume_name, " +
              "       ssv.mountable_volume_name," +
              "       ssv.allocated_space, " +
              "       sss.snapshot_data_size, " +
              "       ssv.storage_volume_id, " +
              "       ssp.storage_project_id, " +
              "       ssv.used_space, " +
              "       ssh.snapshot_dir, " +
              "       ssp.storage_pool, " +
              "       ssv.volume_uuid , " +
              "       null,                       " +
              "ssv.reservation                " +
              "from " +
              "smf_targets st, " +
              "       smf_target_vol_assoc stva, " +
              "\tsmf_storage_volumes ssv, " +
              "\tsmf_storage_projects ssp, " +
              "       smf_storage_hardware ssh, " +
              "       smf_entity_reln ser, " +
              "       smf_storage_snapshots sss, " +
              "       smf_lookups slv " +
              "where st.target_id = ? " +
              "  and st.target_id = stva.target_id " +
              "  and stva.storage_volume_id = ssv.storage_volume_id " +
              "     and ssv.storage_project_id = ssp.storage_project_id " +
              "  and ssp.storage_hardware_id = ssh.storage_hardware_id " +
              "  and ssv.storage_volume_id = ser.child_entity_id(+) " +
              "  and ser.parent_entity_id = sss.storage_snapshot_id(+) " +
              "  and ssh.vendor = slv.lookup_id " +
              "   and ssv.volume_type = ser.child_entity_type (+) " +
              "order by ssv.storage_volume_id" ;

      // Integer.parseInt throws NumberFormatException if smf_target_id is not numeric; the generic
      // handler wraps it.
      DAOParameter[] parameters = new DAOParameter[] {
          DAOParameter.createInputParameter(1, Types.INTEGER, Integer.parseInt(targetId))
      };
      volumes = DAO.executeMultipleRowQuery(getConnection(), query, parameters);
      Iterator<ArrayList> iterator = volumes.iterator();
      List<String> smfMountOptions = super.getListVariableValue("smf_mount_options_list");
      Iterator<String> mountOptionsIterator = smfMountOptions.iterator();
      String defaultMountOptions = "";  //No default expected
      while(iterator.hasNext()) { //Group the volumes by storage hardware
        ArrayList<String> row = iterator.next();
        String strHwId = row.get(0);
        // Long.parseLong throws NumberFormatException for a null or non-numeric allocated_space,
        // which aborts the whole step.
        Long allocatedSpace = Long.parseLong(row.get(6));

        // Rows are grouped by hardware id in query order. Example: rows (A, vol1), (B, vol2), (A,
        // vol3) give A: [vol1, vol3] and B: [vol2], with sizes and pool entries grouped the same
        // way.
        if(strVolMap.containsKey(strHwId)) {
          strVolMap.get(strHwId).add(row.get(4));
          strAllocatedSpaceMap.get(strHwId).add(allocatedSpace);
          // The StoragePools list is filled from column 3, the project name.
          strPoolMap.get(strHwId).add(row.get(3));
        }
        else {
          strVolMap.put(strHwId, new ArrayList<String>(Arrays.asList(row.get(4))));
          strAllocatedSpaceMap.put(strHwId, new ArrayList<Long>(Arrays.asList(allocatedSpace)));
          strPoolMap.put(strHwId, new ArrayList<String>(Arrays.asList(row.get(3))));
        }
        // Mount options are appended only for non-SAN targets, one per row, matched by position as
        // in preProcessWithoutSmis.
        if(!isTargetSAN) {
          // This check sits inside the row loop, so a missing first option is logged once for
          // every row.
          if(smfMountOptions.isEmpty() || (isUndefined(smfMountOptions.get(0)))) {
            log.logSevere("Mount Options are not supplied");
          }
          String mountOptions = "";
          if( mountOptionsIterator.hasNext()) {
            mountOptions = mountOptionsIterator.next();
          }
          if(isUndefined(mountOptions)) {
            mountOptions = defaultMountOptions;
          }
          super.appendListVariableValue(pm, "mount_options_list", StringUtilities.escapeChar(mountOptions, ','));
        }
      } // while end
    } catch (SQLException sqle) {
      String eOraErrMessage = log.logOraErrSevere(sqle);
      throw new ProcedureException(eOraErrMessage);
    } catch (Exception e) {
      throw new ProcedureException(e.getMessage(), e);
    }
    //Now call SMIS's createThinVolumes method
    Iterator<String> keyIterator = strVolMap.keySet().iterator();
    while (keyIterator.hasNext()) {
      String strHwId = keyIterator.next();
      try {
        // Supplies the SMIS connection details for this hardware, read back by key and cast below.
        HashMap smisMap = getSMISDetails(strHwId);
        SMISLogger smisLog = new SMISLogger(log);
        StorageManager sm = new StorageManager();
        URL serverURL = (URL) smisMap.get("serverURL");
        String userName = (String) smisMap.get("userName");
        String userPasswd = (String) smisMap.get("userPasswd");
        String storageName = (String) smisMap.get("storageName");
        String vendor = (String) smisMap.get("vendor");
        String model = (String) smisMap.get("model");
        HashMap params = new HashMap();
        // The three arrays are index-aligned: entry i of StorageVolumes, Sizes and StoragePools
        // describe one volume.
        params.put("StorageVolumes", strVolMap.get(strHwId).toArray(new String[0]));
        params.put("Sizes", strAllocatedSpaceMap.get(strHwId).toArray(new Long[0]));
        params.put("StoragePools", strPoolMap.get(strHwId).toArray(new String[0]));
        List<Volume> vols = sm.createThinVolumes(serverURL, userName, userPasswd, storageName, vendor, model, smisLog, params);

        // Upload the info of the created volumes
        Object[] volRec = new Object[20];
        Object[] volList = new Object[vols.size()];
        StructDescriptor orclVolRecDesc = StructDescriptor.createDescriptor("SMF_VOLUME_RECORD",getConnection());
        ArrayDescriptor orclVolListDesc = ArrayDescriptor.createDescriptor("SMF_VOLUME_LIST",getConnection());
        String[] volUUIDs = new String[vols.size()];
        for (int j=0;j<vols.size();j++) {
          Volume vol =  vols.get(j);
          log.logInfo( "   VolumeName: " + vol.getName() );
          log.logInfo( "      Allocated Space: " + vol.getAllocatedSpace() );
          log.logInfo( "      UUID: " + vol.getUUID() );
          log.logInfo( "      Volume Type: " + vol.getVolType() );
          log.logInfo( "      Parent Volume: " + vol.getParentVolume() );
          log.logInfo( "      Snapshot Supported Flag: " + vol.getSnapshotSupported() );
          log.logInfo( "      System Generated Flag: " + vol.getSystemGenerated() );
          log.logInfo( "      Reservation: " + vol.getReservation() );
          String errorCode = vol.getErrorCode();
          // A non-null error code marks the volume as failed (1), but the record is still uploaded
          // with the error code and description.
          int isError = 0;
          if (errorCode != null)
            isError = 1;

          volRec[0] = vol.getName();
          volRec[1] = isError;
          volRec[2] = errorCode;
          volRec[3] = vol.getErrorDesc();
          volRec[4] = vol.getVolType();
          volRec[5] = vol.getCreationDate();
          volRec[6] = vol.getAllocatedSpace();
          volRec[7] = vol.getUsedSpace();
          volRec[8] = vol.getSnapshotSupported();
          volRec[9] = vol.getSystemGenerated();
          volRec[10] = vol.getParentStoragePoolName();
          volRec[11] = vol.getParentVolume();
          volRec[12] = vol.getParentSnapshot();
          volRec[13] = vol.getMountableVolName();
          volRec[14] = vol.getNfsExports();
          volRec[15] = vol.getReservation();
          volRec[16] = vol.getDiskPool();
          volRec[17] = vol.getEmCreated();
          volRec[18] = vol.getUUID();
          volRec[19] = vol.getSnapshots();

          // One database record per returned volume, placed at the same index in volList.
          STRUCT orclVolumeRecord = new STRUCT(orclVolRecDesc, getConnection(), volRec);
          volList[j] = orclVolumeRecord;
          volUUIDs[j] = vol.getUUID();
        }
        // All records for this hardware go up in one SMF_VOLUME_LIST array, with storageName as
        // the parent storage.
        ARRAY orclVolumeList = new ARRAY(orclVolListDesc,getConnection(),volList);
        DAOParameter[] uploadCreateStatus = new DAOParameter[]{
            DAOParameter.createInputParameter(1, Types.VARCHAR, executionContext.getExecutionId()),
            DAOParameter.createInputParameter(2, Types.INTEGER, executionContext.getStepId()),
            DAOParameter.createInputParameter(3, Types.VARCHAR, storageName),
            DAOParameter.createInputParameter(4, Types.ARRAY,   orclVolumeList)
        };
        // Uses named-parameter notation, so the bind order follows the names listed in the call
        // string.
        DAO.executeCall( getConnection(), "{call smf_storage.upload_volume_info(p_execution_id => ?,p_step_id => ?,p_parent_storage => ?,p_vol_data_list => ?)}", uploadCreateStatus);

      }// End of try for SMIS createThinVolumes
      catch (Exception e) {
        // Any failure, including SQL errors from the descriptors or the upload, is wrapped with
        // its cause.
        throw new ProcedureException(e.getMessage(), e);
      }
    } // End-of-while
    return null;
  }

  /**
   * Returns HashMap<storage_hardware_id, List<volume UUID>>
   **/
  @Override
  public HashMap<String, List<String>> getStorageVolumeUUIDsMap() throws Exception 
  {
    // Runs the same target-volume query as preProcessWithoutSmis and groups column 13
    // (volume_uuid) by column 0 (hardware id). Example: rows (A, u1), (A, u2), (B, u3) give A:
    // [u1, u2] and B: [u3], each list in volume id order.
    ArrayList<ArrayList> volumes;
    try {
      String smfTargetId= getScalarVariableValue("smf_target_id");
      String query = 
          "select ssh.storage_hardware_id, " +
              "\tssh.storage_hardware_name, " +
              "\tslv.lookup_name, " +
              "\tssp.storage_project_name, " +
              "       ssv.storage_volume_name, " +
              "       ssv.mountable_volume_name," +
              "       ssv.allocated_space, " +
              "       sss.snapshot_data_size, " +
              "       ssv.storage_volume_id, " +
              "       ssp.storage_project_id, " +
              "       ssv.used_space, " +
              "       ssh.snapshot_dir, " +
              "       ssp.storage_pool, " +
              "       ssv.volume_uuid , " +
              "       null,                       " +
              "ssv.reservation                " +
              "from " +
              "smf_targets st, " +
              "       smf_target_vol_assoc stva, " +
              "\tsmf_storage_volumes ssv, " +
              "\tsmf_storage_projects ssp, " +
              "       smf_storage_hardware ssh, " +
              "       smf_entity_reln ser, " +
              "       smf_storage_snapshots sss, " +
              "       smf_lookups slv " +
              "where st.target_id = ? " +
              "  and st.target_id = stva.target_id " +
              "  and stva.storage_volume_id = ssv.storage_volume_id " +
              "     and ssv.storage_project_id = ssp.storage_project_id " +
              "  and ssp.storage_hardware_id = ssh.storage_hardware_id " +
              "  and ssv.storage_volume_id = ser.child_entity_id(+) " +
              "  and ser.parent_entity_id = sss.storage_snapshot_id(+) " +
              "  and ssh.vendor = slv.lookup_id " +
              "   and ssv.volume_type = ser.child_entity_type (+) " +
              "order by ssv.storage_volume_id" ;

      DAOParameter[] parameters = new DAOParameter[] {
          DAOParameter.createInputParameter(1, Types.INTEGER, Integer.parseInt(smfTargetId))
      };
      // An unknown target id yields no rows and so an empty map.
      volumes = DAO.executeMultipleRowQuery(getConnection(), query, parameters);
      Iterator<ArrayList> iterator = volumes.iterator();
      HashMap<String, List<String>> volUUIDMap = new HashMap<String, List<String>>();
      while(iterator.hasNext()) { 
        ArrayList<String> row = iterator.next();
        String strHwId = row.get(0);
        String volUUID = row.get(13);
        if(volUUIDMap.containsKey(strHwId)) {
          volUUIDMap.get(strHwId).add(volUUID);
        }
        else {
          volUUIDMap.put(strHwId, new ArrayList<String>(Arrays.asList(volUUID)));
        }
      } 
      return volUUIDMap;
    }
    catch (Exception e) {
      // Every failure, including a non-numeric target id, is wrapped with its cause.
      throw new ProcedureException(e.getMessage(), e);
    }
  }

  /**
   * Groups the volume UUIDs of the target by disk group and appends them
   * to the ASM variables.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Object prepareTargetsForASM(ExecutionContext ctx, Object[] args) throws ProcedureException {
    ProcedureExecution pe;
    String submissionGuid;
    String disk_prefix;
    String dgDetailQuery;
    ArrayList<ArrayList> rows;
    HashMap<String, ArrayList<String>> DGVolMap;

    // Rejects non-SAN targets before any database work is done.
    String targetId = getScalarVariableValue("smf_target_id");
    isTargetSAN = isTargetSAN(targetId, log);
    if ( ! isTargetSAN) {
      throw new ProcedureException("prepareTargetsForASM() can be called only for ASM targets.");
    }
      
    try {
      ProcedureManager pm =  ProcedureManagerFactory.instance(getConnection()).getManager();
      // Targets are configured for ASM and the OS user set before the submission GUID and prefix
      // are stored.
      configureTargetsForASM(pm, ctx);
      setOSUser(ctx);
      pe = pm.getExecution(ctx.getExecutionGUID());
      // The GUID of the current execution's submission is kept in dp_submission_guid.
      submissionGuid = pe.getSubmissionGUID();
      setScalarVariableValue("dp_submission_guid", submissionGuid);

      /** Following: Get the ASM DISK prefix from lookup_table */
      disk_prefix = LookupManager.getLookupDescription(getConnection(), "smf_asm_disk_prefix", 0, null);
      setScalarVariableValue("asm_disk_prefix", disk_prefix);

      // The disk group name is the part of the mount point after the first '+'. Example: "+DATA"
      // gives "DATA"; with no '+', instr returns 0 and substr from position 1 returns the whole
      // mount point. distinct drops duplicate mount rows for one volume.
      dgDetailQuery = 
          "select distinct ssv.volume_uuid, " +
              "       substr(svmi.mount_point, instr(svmi.mount_point, '+')+1), " +
              "       ssv.storage_volume_id " +
              "  from smf_volume_mount_info svmi, " +
              "       smf_storage_volumes ssv, " +
              "       smf_target_vol_assoc stva " +
              " where stva.target_id = ? " +
              "   and svmi.storage_volume_id = ssv.storage_volume_id " +
              "   and ssv.storage_volume_id = stva.storage_volume_id " +
              " order by ssv.storage_volume_id";

      DAOParameter[] parameters = new DAOParameter[] {
          DAOParameter.createInputParameter(1, Types.INTEGER, Integer.parseInt(targetId))
      };
      rows = new ArrayList<ArrayList>();
      // The empty list created on the line before is replaced by the query result.
      rows = DAO.executeMultipleRowQuery(getConnection(), dgDetailQuery, parameters);
      
      // A target with no mount info rows is an error rather than a no-op.
      if(rows.isEmpty()) {
        throw new ProcedureException("No Disk Groups were found for target with target id " + targetId);
      }

      // Only the first row decides: a disk group of "-" sets dg_create_reqd to false, anything
      // else to true.
      if (rows.get(0).get(1).equals("-") ) {
        setScalarVariableValue("dg_create_reqd", "false");
      }
      else {
        setScalarVariableValue("dg_create_reqd", "true");
      }

      DGVolMap = new HashMap<String, ArrayList<String>>();

      // Any row with an undefined disk group or volume UUID fails the whole call, before any list
      // variable is appended.
      for (int i=0, size = rows.size(); i < size; ++i) {
        if(isUndefined((String)(rows.get(i).get(1)))) {
          throw new ProcedureException("Disk Group name empty for target with target id " + targetId);
        }
        if(isUndefined((String)(rows.get(i).get(0)))) {
          throw new ProcedureException("Volume UUID empty for target with target id " + targetId);
        }
        String DGName = (String)rows.get(i).get(1);
        String volUUID = (String)rows.get(i).get(0);
        // Groups UUIDs by disk group in volume id order; the put is a re-store of the same list
        // object.
        if(DGVolMap.containsKey(DGName)) {
          ArrayList<String> volUUIDList = DGVolMap.get(DGName);
          volUUIDList.add(volUUID);
          DGVolMap.put(DGName, volUUIDList);
        }
        else {
          ArrayList<String> volUUIDList = new ArrayList<String>();
          volUUIDList.add(volUUID);
          DGVolMap.put(DGName, volUUIDList);
        }
      }

      // Map order is unspecified, but each disk group name is appended to diskgroup_list right
      // before its UUIDs are appended, so the two stay paired group by group.
      Iterator<String> keyIterator = DGVolMap.keySet().iterator();
      while(keyIterator.hasNext()) {
        String DGName = keyIterator.next();
        ArrayList<String> volUUIDList = DGVolMap.get(DGName);
        appendListVariableValue(pm, "diskgroup_list", DGName);
        this.appendVolumeUUIDsForASM(volUUIDList);
      }
    } 
    catch (Exception e) {
      throw new ProcedureException(e.getMessage(), e);
    }
    return null;
  }
}
