package oracle.sysman.sdkImpl.smf.storage;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.NumberUtilities;
import oracle.sysman.sdksmf.core.utils.PAFUtilities;
import oracle.sysman.sdksmf.core.utils.StringUtilities;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;
import oracle.sysman.smf.storage.model.rb.NLSUtil;

/**
 * StorageManager is a class that provides the general action processors to be used by the SMF Storage APIs like findClonableTarget, prepareCreateSnapshotConfigData, etc.
 */
public class StorageManager
{
  private static final Logger logger = Logger.getLogger(StorageManager.class);
  
  /**
   * Treats null and "" the same. Whitespace-only strings count as defined.
   */
  private boolean isUndefined(String string){
    if(string == null || string.isEmpty()) {
      return true;
    }
    return false;
  }

  /**
   * Returns true if the given target is supported for SMF operations.
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @param snapshotGroupId a <code>BigInteger</code> of SNAPSHOT_GROUP_ID
   * @return true boolean value indicating the given target is supported for SMF Operations
   * @throws ProcedureException, an exception thrown while processing this method
   */
  public boolean isTargetSupported(Connection c, String targetGuid, BigInteger snapshotGroupId) throws ProcedureException
  {
    int targetSupport;
    try
    {
      DAOParameter targetSupportParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters =
                          {
                            targetSupportParam, DAOParameter.createInputParameter(2, Types.VARCHAR, targetGuid),
                            DAOParameter.createInputParameter(3, Types.BIGINT, snapshotGroupId)
                          };
      DAO.executeCall(c, "{? = call smf_target.is_target_supported(?,?)}", parameters);
      targetSupport = targetSupportParam.getInt();
      // Only 1 means supported; any other value, including null read as 0, returns false.
      if (targetSupport == 1)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      throw new ProcedureException(eOraErrMessage, sqle);
    }
  }

  /**
   * Returns true if the given target requires a snapshot in order to create a clone.
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @return true boolean value indicating the given target requires a snapshot for cloning
   * @throws ProcedureException, an exception thrown while processing this method
   */
  public boolean requiresSnapshotForClone(Connection c, String targetGuid) throws ProcedureException
  {
    int requiresSnapshot;
    try
    {
      DAOParameter requiresSnapshotParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters = { requiresSnapshotParam,
                                    DAOParameter.createInputParameter(2, Types.VARCHAR, targetGuid) };
      DAO.executeCall(c, "{? = call smf_target.requires_snapshot_for_clone(?)}", parameters);
      requiresSnapshot = requiresSnapshotParam.getInt();
      if (requiresSnapshot == 1)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      throw new ProcedureException(eOraErrMessage, sqle);
    }
  }

  /**
   * Returns true if the given target is a cloned environment that was provisioned by Enterprise Manager.
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @return true boolean value indicating the given target is a cloned environment
   * provisioned by Enterprise Manager.
   * @throws ProcedureException, an exception thrown while processing this method
   */
  public boolean isEmProvisionedTarget(Connection c, String targetGuid) throws ProcedureException
  {
    int emProvisioned;
    try
    {
      DAOParameter emProvisionedParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters = { emProvisionedParam, DAOParameter.createInputParameter(2, Types.VARCHAR, targetGuid) };
      DAO.executeCall(c, "{? = call smf_target.is_em_provisioned_target(?)}", parameters);
      emProvisioned = emProvisionedParam.getInt();
      if (emProvisioned == 1)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      throw new ProcedureException(eOraErrMessage, sqle);
    }
  }

  /**
   * Returns the Snapshot Group Id of the given target that is set in the Execution Data.
   * @param executionData a <code>ExecutionData</code> object
   * @return an <code>int</code> of SNAPSHOT_GROUP_ID
   * @throws <code>ProcedureException</code>, an exception thrown while processing this method
   */
  public int getSnapshotGroupId(ExecutionData executionData) throws ProcedureException
  {
    String id = PAFUtilities.getScalarVariableValue("snapshot_group_id", executionData);
    // Reads "snapshot_group_id", while getSnapshotGroupInfo reads "smf_snapshot_group_id". A
    // missing or non-numeric value throws NumberFormatException.
    return Integer.parseInt(id);
  }
  
  /**
   * Returns the Snapshot Group Information of the given target that is set in the Execution Data.
   * @param executionData a <code>ExecutionData</code> object
   * @return a <code>Map</code> that contains smf_snapshot_group_id,smf_backup_scn and attributes I.e <ATTRIBUTE_NAME, ATTRIBUTE_VALUE>
   * @throws <code>ProcedureException</code>, an exception thrown while processing this method
   */
  public Map<String, String> getSnapshotGroupInfo(ExecutionData executionData) throws ProcedureException
  {
    String snapshotGroupId = PAFUtilities.getScalarVariableValue("smf_snapshot_group_id", executionData);
    String backupSCN = PAFUtilities.getScalarVariableValue("smf_backup_scn", executionData);
    String backupTime = PAFUtilities.getScalarVariableValue("smf_backup_time", executionData);

    // The three values read from the execution data are stored under their own variable names, so
    // callers read them with the same keys.
    Map<String, String> map = new HashMap<String, String>();
    map.put("smf_snapshot_group_id", snapshotGroupId);
    map.put("smf_backup_scn", backupSCN);
    map.put("smf_backup_time", backupTime);
    try
    {
      String targetId = PAFUtilities.getScalarVariableValue("smf_target_id", executionData);
      DAOParameter[] tgtId =
                         {
                           DAOParameter.createInputParameter(1, Types.INTEGER, targetId)
                         };

      EMSecurityContext.getSecurityContext();
      List<String> tgtGuid =
                           DAO
                               .executeSingleRowQuery(EMSecurityContext.getConnection(),
                                                      "select target_guid from smf_targets  where target_id = ?",
                                                      tgtId);
      // An unknown target id stops the method. Without this check, get(0) below would throw an
      // index error instead of a ProcedureException.
      if (tgtGuid.isEmpty())
      {
        throw new ProcedureException("Invalid Target Id.");
      }

      map.put("smf_target_guid", tgtGuid.get(0));

      EMSecurityContext.getSecurityContext();

      // Each row links a volume tag (ARCH or DATA) to a mount point through the target's volumes.
      ArrayList<ArrayList> envLocations =
                                        DAO.executeMultipleRowQuery(EMSecurityContext.getConnection(),
                                                                    "select svmi.mount_point, " +
                                                                        "ssva.attribute_value, " +
                                                                        "      ssv.mountable_volume_name " +
                                                                        " from smf_target_vol_assoc stva, " +
                                                                        "      smf_volume_mount_info svmi, " +
                                                                        "      smf_storage_volume_attrs ssva, " +
                                                                        "      smf_storage_volumes ssv" +
                                                                        " where stva.target_id = ? " +
                                                                        "   and stva.storage_volume_id = " +
                                                                        "svmi.storage_volume_id" +
                                                                        "   and svmi.storage_volume_id = " +
                                                                        "ssv.storage_volume_id" +
                                                                        "   and stva.storage_volume_id = " +
                                                                        "ssva.storage_volume_id" +
                                                                        "   and ssva.attribute_name ='ENV_VOLUME_TAG'" +
                                                                        "   and ssva.attribute_value in " +
                                                                        "('ARCH','DATA')",
                                                                    tgtId);

      Iterator<ArrayList> iterator = envLocations.iterator();
      while (iterator.hasNext())
      {
        ArrayList<String> row = iterator.next();
        // Column 1 is the volume tag and column 0 is the mount point, so the map gains keys "ARCH"
        // and "DATA". If several volumes have the same tag, the last row read wins.
        map.put(row.get(1), row.get(0));
      }

    }
    catch (SQLException e)
    {
      String eOraErrMessage = NLSUtil.getNLSedOraError(e.getMessage());
      throw new ProcedureException(eOraErrMessage, e);
    }

    return map;
  }

  /**
   * Returns the List of Volumes and their information associated with the given Snapshot Group Id.
   * Each volume information is represented as a <code>Map</code> with the following keys and values:
   *
   * storage.hardware.name STORAGE_HARDWARE_NAME in smf_storage_hardware table
   * storage.project.name STORAGE_PROJECT_NAME in smf_storage_projects table
   * storage.project.id STORAGE_PROJECT_ID in smf_storage_projects table
   * storage.volume.name STORAGE_VOLUME_NAME in smf_storage_volumes table
   * storage.volume.size.kbs STORAGE_VOLUME_SIZE in smf_storage_volumes table
   * storage.volume.used.size.kbs USED_SPACE in smf_storage_volumes table
   * storage.vendor.name LOOKUP_NAME for SMF LOOKUP_TYPE VENDOR
   * storage.volume.mount.point Grid Infrastructure feature only
   * storage.volume.mount.options Grid Infrastructure feature only
   * @param snapshotGroupId a <code>BigInteger</code> of SNAPSHOT_GROUP_ID
   * @param c a <code>Connection</code> object
   * @return a <code>List</code> of each volume information represented as a <code>Map</code> with the key-value pairs
   * @throws <code>ProcedureException</code>, an exception thrown while processing this method
   * @throws <code>SQLException</code>, an exception thrown while processing this method
   */
  public List<Map<String, String>> getSnapshotGroupVolumeList(BigInteger snapshotGroupId, Connection c) throws ProcedureException,SQLException
  {
    List<Map<String, String>> volumes = new ArrayList<Map<String, String>>();

    try
    {
      DAOParameter[] snapshotParameters = { DAOParameter.createInputParameter(1, Types.BIGINT, snapshotGroupId) };
      // The group is checked in the database before the volume query, so an invalid group id
      // surfaces as a translated ProcedureException. The volume query itself throws plain
      // SQLException.
      DAO.executeCall(c, "{call smf_target.validate_snapshot_grp(?)}", snapshotParameters);
    }
    catch (SQLException e)
    {
      String eOraErrMessage = NLSUtil.getNLSedOraError(e.getMessage());
      throw new ProcedureException(eOraErrMessage, e);
    }

    DAOParameter[] volumeParameters = { DAOParameter.createInputParameter(1, Types.BIGINT, snapshotGroupId) };

    // Only groups whose parent target supports thin provisioning or is an environment return rows,
    // so any other group gives an empty list. Rows are ordered by volume id, so the output order
    // is stable.
    ArrayList<ArrayList> volumeList =
                                    DAO.executeMultipleRowQuery(c,
                                                                "select ssh.storage_hardware_id, " +
                                                                    "       ssh.storage_hardware_name, " +
                                                                    "       ssp.storage_project_name, " +
                                                                    "       ssp.storage_project_id, " +
                                                                    "       ssv.storage_volume_name, " +
                                                                    "       ssv.mountable_volume_name,"+
                                                                    "       ssv.allocated_space, " +
                                                                    "       ssv.used_space, " +
                                                                    "       slv.lookup_name " +
                                                                    "  from smf_storage_volumes ssv, " +
                                                                    "       smf_storage_projects ssp, " +
                                                                    "       smf_storage_hardware ssh, " +
                                                                    "       smf_storage_snapshots sss, " +
                                                                    "       smf_snapshot_grp_assoc ssga, " +
                                                                    "       smf_snapshot_groups ssg, " +
                                                                    "       smf_targets st, " +
                                                                    "       smf_target_vol_assoc stva, " +
                                                                    "       smf_entity_reln ser, " +
                                                                    "       smf_lookups slv " +
                                                                    " where ssga.snapshot_group_id = ?" + 
                                                                    "   and ssga.snapshot_group_id = ssg.snapshot_group_id " +
                                                                    "   and ssg.parent_target_id = st.target_id " +
                                                                    "   and (st.thin_prov_support = 1" +
                                                                    " or st.target_id in (select target_id from smf_environments))" +
                                                                    "    and ssga.storage_snapshot_id = sss.storage_snapshot_id"
                                                                    + " " +
                                                                    "   and ssv.storage_volume_id = ser.parent_entity_id " +
                                                                    "  and ser.child_entity_id = sss.storage_snapshot_id " +
                                                                    "  and ser.child_entity_type = smf_lookup.get_lookup_id('Snapshot') " +
                                                                    "  and ssp.storage_project_id = ssv.storage_project_id " +
                                                                    "  and ssp.storage_hardware_id = ssh.storage_hardware_id" +
                                                                    "  " +
                                                                    "  and stva.storage_volume_id = ssv.storage_volume_id  " +
                                                                    "  and ssh.vendor = slv.lookup_id " +
                                                                    " order by ssv.storage_volume_id",
                                                                volumeParameters);

    Iterator<ArrayList> iterator = volumeList.iterator();

    // When two volumes in the group share a storage volume name, the volume name alone no longer
    // identifies a volume. In that case every entry gets a name built from the hardware name and
    // the mountable volume name.
    boolean passFilerName = hasDuplicates(volumeList);

    while (iterator.hasNext())
    {
      ArrayList<String> row = iterator.next();
      Map<String, String> volume = new HashMap<String, String>();

      volume.put("storage.hardware.name", row.get(1));
      volume.put("storage.project.name", row.get(2));
      volume.put("storage.project.id", row.get(3));
      volume.put("storage.vendor.name", row.get(8));
      
      if (passFilerName)
      {
        // The hardware name is joined directly, with no separator, to the mountable volume name,
        // and each "/" becomes "-". For example, hardware "zfs1" with mountable name "/pool/vol1"
        // gives "zfs1-pool-vol1". Column 5 must not be null here, or replace fails.
        volume.put("storage.volume.name", row.get(1) + row.get(5).replace("/", "-"));        
      }
      else
      {
        volume.put("storage.volume.name", row.get(4));
      }

      volume.put("storage.volume.size.kbs", row.get(6));
      volume.put("storage.volume.used.size.kbs", row.get(7));

      // Mount information is looked up by hardware, project and storage volume name, not by volume
      // id.
      DAOParameter[] mountInfoParameters =
                                         {
                                           DAOParameter.createInputParameter(1, Types.VARCHAR, row.get(1)),
                                           DAOParameter.createInputParameter(2, Types.VARCHAR, row.get(2)),
                                           DAOParameter.createInputParameter(3, Types.VARCHAR, row.get(4))
                                         };

      /*
       * When the table smf_volume_mount_info is updated the following select statement needs to be updated accordingly
       */
      List<String> mountInfo =
                             DAO
                                 .executeSingleRowQuery(c,
                                                        "select mount_point, " +
                                                            "      mount_options " +
                                                            " from smf_volume_mount_info where mount_info_id = " +
                                                            "      (select min(svmi.mount_info_id) " +
                                                            "        from smf_storage_hardware ssh, " +
                                                            "             smf_storage_projects ssp, " +
                                                            "             smf_storage_volumes ssv, " +
                                                            "             smf_volume_mount_info svmi " + "       " +
                                                            " where ssh.storage_hardware_id = ssp.storage_hardware_id " +
                                                            "         and ssp.storage_project_id = ssv.storage_project_id " +
                                                            "         and ssv.storage_volume_id = svmi.storage_volume_id " +
                                                            "         and ssh.storage_hardware_name = ? " + "        " +
                                                            " and ssp.storage_project_name = ? " + "        " +
                                                            " and ssv.storage_volume_name = ?)",
                                                        mountInfoParameters);
      // The lowest mount_info_id wins when a volume has several mount rows. An empty or null mount
      // point or option is left out of the map instead of stored empty.
      if (!mountInfo.isEmpty())
      {
        String mountPoint = mountInfo.get(0);
        String mountOptions = mountInfo.get(1);
        
        if(!isUndefined(mountPoint)){
          volume.put("storage.volume.mount.point", mountPoint);
        }
        if(!isUndefined(mountOptions)){
          volume.put("storage.volume.mount.options", mountOptions);
        }

      }

      volumes.add(volume);
    }

    return volumes;
  }

  /**
   * Returns the List of Volumes and their information associated with the given Target Guid.
   * Each volume information is represented as a <code>Map</code> with the following keys and values:
   *
   * storage.hardware.name STORAGE_HARDWARE_NAME in smf_storage_hardware table
   * storage.project.name STORAGE_PROJECT_NAME in smf_storage_projects table
   * storage.project.id STORAGE_PROJECT_ID in smf_storage_projects table
   * storage.volume.name STORAGE_VOLUME_NAME in smf_storage_volumes table
   * storage.volume.size.kbs STORAGE_VOLUME_SIZE in smf_storage_volumes table
   * storage.volume.used.size.kbs USED_SPACE in smf_storage_volumes table
   * storage.vendor.name LOOKUP_NAME for SMF LOOKUP_TYPE VENDOR
   * storage.volume.mount.point Grid Infrastructure feature only
   * storage.volume.mount.options Grid Infrastructure feature only
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @param c a <code>Connection</code> object
   * @return a <code>List</code> of each volume information represented as a <code>Map</code> with the key-value pairs
   * @throws <code>ProcedureException</code>, an exception thrown while processing this method
   * @throws <code>SQLException</code>, an exception thrown while processing this method
   */
  public List<Map<String, String>> getTargetVolumeList(String targetGuid, Connection c) throws ProcedureException, SQLException
  {
    List<Map<String, String>> volumes = new ArrayList<Map<String, String>>();
    // Throws ProcedureException for a guid that is not found, before any volume query runs.
    int targetId = getTargetId(c, targetGuid);
    DAOParameter[] volumeParameters = { DAOParameter.createInputParameter(1, Types.INTEGER, targetId) };

    // The outer joins keep volumes that have no snapshot; for those volumes the snapshot size
    // column is null. Column 14 is always null, so the column positions used below stay fixed.
    ArrayList<ArrayList> volumeList =
                                    DAO.executeMultipleRowQuery(c,
                                                                "select ssh.storage_hardware_id, " +
                                                                    "\tssh.storage_hardware_name, " +
                                                                    "\tslv.lookup_name, " +
                                                                    "\tssp.storage_project_name, " +
                                                                    "       ssv.storage_volume_name, " +
                                                                    "       ssv.mountable_volume_name,"+
                                                                    "       ssv.allocated_space, " +
                                                                    "       sss.snapshot_data_size, " +
                                                                    "       ssv.storage_volume_id, " +
                                                                    "       ssp.storage_project_id, " +
                                                                    "       ssv.used_space, " +
                                                                    "       ssh.snapshot_dir, " +
                                                                    "       ssp.storage_pool, " +
                                                                    "       ssv.volume_uuid ,        null,"+
                                                                    "                       ssv.reservation "+
                                                                    "               from smf_targets st, " +
                                                                    "       smf_target_vol_assoc stva, " +
                                                                    "\tsmf_storage_volumes ssv, " +
                                                                    "\tsmf_storage_projects ssp, " +
                                                                    "       smf_storage_hardware ssh, " +
                                                                    "       smf_entity_reln ser, " +
                                                                    "       smf_storage_snapshots sss, " +
                                                                    "       smf_lookups slv " +
                                                                    "where st.target_id = ? " +
                                                                    "  and st.target_id = stva.target_id " +
                                                                    "  and stva.storage_volume_id = ssv.storage_volume_id "
                                                                    +
                                                                    "     and ssv.storage_project_id = ssp.storage_project_id "
                                                                    +
                                                                    "  and ssp.storage_hardware_id = ssh.storage_hardware_id "
                                                                    +
                                                                    "  and ssv.storage_volume_id = ser.child_entity_id(+) "
                                                                    +
                                                                    "  and ser.parent_entity_id = sss.storage_snapshot_id(+) "
                                                                    +
                                                                    "  and ssh.vendor = slv.lookup_id" + " " +
                                                                    "   and ssv.volume_type = ser.child_entity_type (+)"
                                                                    +
                                                                    " order by ssv.storage_volume_id",
                                                                volumeParameters);

    Iterator<ArrayList> iterator = volumeList.iterator();

    // Same rule as the snapshot-group listing: one duplicate storage volume name switches every
    // row to hardware-prefixed names. The switch is decided once for the whole list, before the
    // loop.
    boolean passFilerName = hasDuplicates(volumeList);

    while (iterator.hasNext())
    {
      ArrayList<String> row = iterator.next();
      Map<String, String> volume = new HashMap<String, String>();

      volume.put("storage.hardware.name", row.get(1));
      volume.put("storage.project.name", row.get(3));
      volume.put("storage.project.id", row.get(9));
      volume.put("storage.vendor.name", row.get(2));

      if (passFilerName)
      {
        // Uses the same name format as the snapshot-group listing, so both methods give one volume
        // the same key. Here column 1 is the hardware name and column 5 is the mountable volume
        // name.
        volume.put("storage.volume.name", row.get(1) + row.get(5).replace("/", "-"));        
      }
      else
      {
        volume.put("storage.volume.name", row.get(4));
      }

      volume.put("storage.volume.size.kbs", row.get(6));
      // Used size comes from column 10 here, not column 7 as in the snapshot-group listing,
      // because this query orders its columns differently.
      volume.put("storage.volume.used.size.kbs", row.get(10));

      DAOParameter[] mountInfoParameters =
                                         {
                                           DAOParameter.createInputParameter(1, Types.VARCHAR, row.get(1)),
                                           DAOParameter.createInputParameter(2, Types.VARCHAR, row.get(3)),
                                           DAOParameter.createInputParameter(3, Types.VARCHAR, row.get(4))
                                         };

      /*
       * When the table smf_volume_mount_info is updated the following select statement needs to be updated accordingly
       */
      List<String> mountInfo =
                             DAO
                                 .executeSingleRowQuery(c,
                                                        "select mount_point, " +
                                                            "      mount_options " +
                                                            " from smf_volume_mount_info where mount_info_id = " +
                                                            "      (select min(svmi.mount_info_id) " +
                                                            "        from smf_storage_hardware ssh, " +
                                                            "             smf_storage_projects ssp, " +
                                                            "             smf_storage_volumes ssv, " +
                                                            "             smf_volume_mount_info svmi " + "       " +
                                                            " where ssh.storage_hardware_id = ssp.storage_hardware_id " +
                                                            "         and ssp.storage_project_id = ssv.storage_project_id " +
                                                            "         and ssv.storage_volume_id = svmi.storage_volume_id " +
                                                            "         and ssh.storage_hardware_name = ? " + "        " +
                                                            " and ssp.storage_project_name = ? " + "        " +
                                                            " and ssv.storage_volume_name = ?)",
                                                        mountInfoParameters);
      if (!mountInfo.isEmpty())
      {
        String mountPoint = mountInfo.get(0);
        String mountOptions = mountInfo.get(1);
        
        if(!isUndefined(mountPoint)){
          volume.put("storage.volume.mount.point", mountPoint);
        }
        if(!isUndefined(mountOptions)){
          volume.put("storage.volume.mount.options", mountOptions);
        }

      }

      volumes.add(volume);
    }

    return volumes;
  }

  /**
   * Updates the given target with the target guid.
   * @param executionData a <code>ExecutionData</code> object
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @throws <code>ProcedureException</code>, an exception thrown while processing this method
   */
  public void updateTargetGuid(ExecutionData executionData, Connection c, String targetGuid) throws ProcedureException
  {
    String targetId = PAFUtilities.getScalarVariableValue("smf_target_id", executionData);

    try
    {
      DAOParameter[] parameters =
                                {
                                  DAOParameter.createInputParameter(1, Types.INTEGER, targetId),
                                  DAOParameter.createInputParameter(2, Types.VARCHAR, targetGuid)
                                };
      // Named parameters are used, so the binding does not depend on the procedure's parameter
      // order.
      DAO.executeCall(c, "{call smf_target.update_target(p_target_id => ?, p_target_guid => ?)}", parameters);
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      throw new ProcedureException(eOraErrMessage, sqle);
    }
  }

  /**
   * Returns true of the given Snapshot Group is visible for the SMF management.
   * @param c a <code>Connection</code> object
   * @param snapshotGroupId a <code>int</code> of SNAPSHOT_GROUP_ID
   * @return true of the given Snapshot Group is visible for the SMF management
   * @throws <code>ProcedureException</code>, an exception thrown while processing this method
   */
  public boolean isSnapshotGroupVisible(Connection c, int snapshotGroupId) throws ProcedureException
  {
    int visible;
    try
    {
      DAOParameter visibleParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters = { visibleParam,
                                    DAOParameter.createInputParameter(2, Types.INTEGER, snapshotGroupId) };
      DAO.executeCall(c, "{? = call smf_target.is_snapgrp_visible(?)}", parameters);
      visible = visibleParam.getInt();
      if (visible == 1)
      {
        return true;
      }
      else
      {
        return false;
      }

    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      throw new ProcedureException(eOraErrMessage, sqle);
    }
  }

  /**
   * Returns true if the given Snapshot Group can be deleted.
   * @param c a <code>Connection</code> object
   * @param snapshotGroupId a <code>int</code> of SNAPSHOT_GROUP_ID
   * @return true if the given Snapshot Group can be deleted
   * @throws <code>Exception</code>, an exception thrown while processing this method
   */
  public boolean canDeleteSnapshotGroup(Connection c, int snapshotGroupId) throws Exception
  {
    int allowDelete;
    
    try {
      DAOParameter allowDeleteParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters = { allowDeleteParam,
                                    DAOParameter.createInputParameter(2, Types.INTEGER, snapshotGroupId) };
      DAO.executeCall(c, "{? = call smf_target.can_remove_snapshot_group(?)}", parameters);
      allowDelete = allowDeleteParam.getInt();
    } catch (SQLException sqle) {
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      logger.severe("Error while deleting snapshot group : " + eOraErrMessage, sqle);
      // An "Invalid Snapshot Group Id" error from the database is not thrown. The group is
      // reported as deletable instead, so removing a group that is already gone still goes ahead.
      // Any other database error is logged and rethrown.
      if(!eOraErrMessage.contains("Invalid Snapshot Group Id"))
      {
        throw new Exception(eOraErrMessage, sqle);
      }
      // Only reached for the invalid-group message; this makes the method return true.
      allowDelete =1;
    }
    
    if (allowDelete == 1) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true if the given SnapshotGroupID is valid.
   * @param c a <code>Connection</code> object
   * @param snapshotGroupId a <code>int</code> of SNAPSHOT_GROUP_ID
   * @return true if the given Snapshot Group is valid
   * @throws <code>Exception</code>, an exception thrown while processing this method
   */
  public boolean isValidSnapshotGroupId(Connection c, int snapshotGroupId) throws Exception
  {
    boolean validSnapshotgrpId=false;
    try {
      DAOParameter[] parameters = { DAOParameter.createInputParameter(1, Types.INTEGER,
                                                                      snapshotGroupId) };
      ArrayList<String> groups = DAO
                                            .executeSingleRowQuery(
                                                                   c,
                                                                   "select count(ssg.snapshot_group_id) " +
                                                                   " from smf_snapshot_grp_assoc ssga," +
                                                                   "smf_snapshot_groups ssg " + " where ssg.snapshot_group_id = ? " +
                                                                   " and ssga.snapshot_group_id = ssg.snapshot_group_id",
                                                                   parameters);
      // count() always returns exactly one row, so get(0) is safe. Zero means the group has no
      // snapshot associations or does not exist.
      int validSnpGroupId = Integer.parseInt(groups.get(0));

      // An invalid group throws instead of returning false, so the method either returns true or
      // throws.
      if(validSnpGroupId <= 0) {
          // Snapshot Group Id is not valid.
          logger.fine("Invalid Snapshot Group Id" + snapshotGroupId);
          throw new Exception("Invalid Snapshot Group Id");  
      }
    } catch (SQLException sqle) {
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      logger.severe("Error while checking for valid snapshot group id " + eOraErrMessage, sqle);
      throw new Exception(eOraErrMessage, sqle);
    }
    validSnapshotgrpId=true;
    return validSnapshotgrpId;
  }
  
  /**
   * Returns true if the given target is a valid and visible target for the SMF management.
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @return true if the given target is a valid and visible target for the SMF management
   * @throws <code>ProcedureException</code>, an exception thrown while processing this method
   */
  public boolean isTargetVisible(Connection c, String targetGuid) throws ProcedureException
  {
    int visible;
    try
    {
      int targetId = getTargetId(c, targetGuid);
      DAOParameter visibleParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters = { visibleParam, DAOParameter.createInputParameter(2, Types.INTEGER, targetId) };
      DAO.executeCall(c, "{? = call smf_target.is_target_visible(?)}", parameters);
      visible = visibleParam.getInt();
      if (visible == 1)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      throw new ProcedureException(eOraErrMessage, sqle);
    }
  }

  /**
   * Checks whether a Snapshot Group can be created with the given target.
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @return a list of error messages; empty if a Snapshot Group can be created with the given target
   * @throws <code>ProcedureException</code>, an exception thrown while processing this method
   */
  public ArrayList<String> canCreateSnapshotGroup(Connection c, String targetGuid) throws ProcedureException
  {
    int allowCreate;
    ArrayList<String> errorMsgs = new ArrayList<String>();

    try
    {
      DAOParameter allowCreateParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters =
                                {
                                  allowCreateParam, DAOParameter.createInputParameter(2, Types.VARCHAR, targetGuid)
                                };
      DAO.executeCall(c, "{? = call smf_target.can_create_snapshot_group(p_target_guid => ?)}", parameters);
      allowCreate = allowCreateParam.getInt();
      // Any result other than 1 adds a message instead of failing. The privilege check still runs,
      // so the caller gets all reasons at once.
      if (allowCreate != 1)
      {
        String[] tokenParams = { targetGuid };
        String errMsg = NLSUtil.getNLSedString("CANNOT_CREATE_SNAPSHOT", tokenParams);
        errorMsgs.add(errMsg);
      }
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      throw new ProcedureException(eOraErrMessage, sqle);
    }

    // Privilege errors are added after the create check's message.
    ArrayList<String> hasPrivErr = hasProcessingPrivilegesOnTargetStorage(c, targetGuid);
    if (!hasPrivErr.isEmpty())
    {
      errorMsgs.addAll(hasPrivErr);
    }

    return errorMsgs;
  }

  /**
   * Checks whether the given target can be removed.
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @return a list of error messages; empty if the given target can be removed
   * @throws <code>ProcedureException</code>, an exception thrown while processing this method
   */
  public ArrayList<String> canDeleteTarget(Connection c, String targetGuid) throws ProcedureException
  {
    int allowDelete;
    ArrayList<String> errorMsgs = new ArrayList<String>();

    try
    {
      int targetId = getTargetId(c, targetGuid);
      DAOParameter allowDeleteParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters =
                                {
                                  allowDeleteParam, DAOParameter.createInputParameter(2, Types.INTEGER, targetId)
                                };
      DAO.executeCall(c, "{? = call smf_target.can_remove_target(?)}", parameters);
      allowDelete = allowDeleteParam.getInt();
      // A failure from the database call is turned into a message instead of thrown. A guid that
      // is not found also lands here, because getTargetId's ProcedureException is not caught and
      // escapes instead.
      if (allowDelete != 1)
      {
        String[] tokenParams = { targetGuid };
        String errMsg = NLSUtil.getNLSedString("CANNOT_DELETE_TARGET", tokenParams);
        errorMsgs.add(errMsg);
      }
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      errorMsgs.add(eOraErrMessage);
    }

    ArrayList<String> hasPrivErr = hasProcessingPrivilegesOnTargetStorage(c, targetGuid);
    if (!hasPrivErr.isEmpty())
    {
      errorMsgs.addAll(hasPrivErr);
    }

    return errorMsgs;
  }

  /**
   * Returns true if the given target can be restored.
   * @param c a <code>Connection</code> object
   * @param snapshotGroupId a <code>int</code> of SNAPSHOT_GROUP_ID
   * @return true if the given target can be restored
   * @throws <code>ProcedureException</code>, an exception thrown while processing this method
   */
  public boolean canRestoreTarget(Connection c, int snapshotGroupId) throws ProcedureException
  {
    int allowRestore;

    try
    {
      DAOParameter allowRestoreParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters = { allowRestoreParam,
                                    DAOParameter.createInputParameter(2, Types.INTEGER, snapshotGroupId) };
      DAO.executeCall(c, "{? = call smf_target.can_restore_target(?)}", parameters);
      allowRestore = allowRestoreParam.getInt();
      if (allowRestore == 1)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      throw new ProcedureException(eOraErrMessage, sqle);
    }
  }

  /**
   * Returns true if the given Target can be Synchronized
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @return true if the given target can be Synchronized
   * @throws <code>ProcedureException</code>, an exception thrown while processing this method
   */
  public boolean canSyncTarget(Connection c, String targetGuid) throws ProcedureException
  {
    int allowSync;

    try
    {
      DAOParameter allowSyncParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters =
                                {
                                  allowSyncParam, DAOParameter.createInputParameter(2, Types.VARCHAR, targetGuid)
                                };
      DAO.executeCall(c, "{? = call smf_target.can_sync_target(?)}", parameters);
      allowSync = allowSyncParam.getInt();
      if (allowSync == 1)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    catch (SQLException sqle)
    {
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      throw new ProcedureException(eOraErrMessage, sqle);
    }
  }

  /**
   * Returns a <code>ConfigData</code> object for the given input parameters for creating a Snapshot.
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @param hosts a <code>String[]</code> of host names
   * @param normalCredentialGuids a <code>String[]</code> of normal creds for every host
   * @param snapGroupType a <code>String</code> of the type of Snapshot Group
   * @return the <code>ConfigData</code> object for the given input parameters
   * @throws <code>PAFException</code>, an exception thrown while processing this method
   * @throws <code>Exception</code>
   */
  public ConfigData prepareCreateSnapshotConfigData(Connection c, String targetGuid, String hosts[],String[] normalCredentialGuids,String snapGroupType)throws PAFException,
      Exception
  {
    Object[] result = PAFUtilities.createConfigData(c, "SMF_CREATE_SNAPSHOT");
    ProcedureManager pm = (ProcedureManager) result[0];
    ConfigData configData = (ConfigData) result[1];

    PAFUtilities.setScalarVariableValue("smf_target_guid", targetGuid, configData);
    PAFUtilities.setScalarVariableValue("smf_snapshot_group_type", snapGroupType, configData);
    // Each host is paired with the credential guid at the same index, and all hosts are placed in
    // the "smf_all_hosts" list.
    PAFUtilities.populateTargets(hosts, normalCredentialGuids, "normal_creds",configData, "smf_all_hosts");
    
    return configData;
  }

  /**
   * Returns a <code>ConfigData</code> object for the given input parameters for creating a Target.
   * @param c a <code>Connection</code> object
   * @param projectIds a <code>String[]</code> of Storage Project Ids
   * @param osUserName a <code>String</code> of OS user name
   * @param osGroupName a <code>String</code> of OS group name
   * @param volumeSizes a <code>long[]</code> of volume sizes
   * @param mountPoints a <code>String[]</code> of mount points
   * @param mountOptions a <code>String[]</code> of mount options
   * @param hosts a <code>String[]</code> of host names
   * @param rootCredentialGuids a <code>String[]</code> of root creds for every host
   * @return the <code>ConfigData</code> object for the given input parameters
   * @throws <code>PAFException</code>, an exception thrown while processing this method
   * @throws <code>Exception</code>
   */
  public ConfigData prepareCreateTargetConfigData(Connection c, String[] projectIds, String osUserName,
  String osGroupName, long[] volumeSizes,String[] mountPoints, String[] mountOptions,
  String[] hosts, String[] rootCredentialGuids)throws PAFException,
                                                      Exception
  {
    Object[] result = PAFUtilities.createConfigData(c, "SMF_CREATE_TARGET");
    ProcedureManager pm = (ProcedureManager) result[0];
    ConfigData configData = (ConfigData) result[1];
    
    PAFUtilities.setScalarVariableValue("smf_os_user_name", osUserName, configData);
    // The group name is optional here. An empty or null value leaves the variable unset instead of
    // storing an empty string.
    if (!isUndefined(osGroupName))
    {
      PAFUtilities.setScalarVariableValue("smf_os_group_name", osGroupName,  configData);
    }

    int pIdLength = projectIds.length;
    int mpLength = mountPoints.length;
    int moLength = mountOptions.length;
    int vsLength = volumeSizes.length; 
      
    // All four arrays must have the same length, because index i describes one volume. A mismatch
    // throws before any list value is appended.
    if (pIdLength == mpLength && mpLength == moLength && moLength == vsLength)
    {
      for (int i = 0; i < vsLength; i++){
        PAFUtilities.appendListVariableValue(pm, "smf_storage_project_id_list",  ""+projectIds[i],  configData);
        PAFUtilities.appendListVariableValue(pm, "smf_volume_size_list", "" + volumeSizes[i], configData);
        PAFUtilities.appendListVariableValue(pm, "smf_mount_point_list",mountPoints[i],configData);
        // Commas inside the mount options are escaped because the list values are comma separated
        PAFUtilities.appendListVariableValue(pm, "smf_mount_options_list", mountOptions[i].replaceAll("\\,","\\\\,"), configData);
      }
    }
    else
    {
      throw new Exception("Length of Storage Project Ids or Mount Points/Options or Volumes Sizes does not match.");
    }
    
    PAFUtilities.populateTargets(hosts, rootCredentialGuids, "root_creds", configData, "smf_all_hosts");
    
    return configData;
  }

  /**
   * Returns a <code>ConfigData</code> object for the given input parameters for cloning a Target.
   * @param c a <code>Connection</code> object
   * @param snapshotGroupId a <code>int</code> of SNAPSHOT_GROUP_ID
   * @param osUserName a <code>String</code> of OS user name
   * @param osGroupName a <code>String</code> of OS group name
   * @param cloneSizes a <code>long[]</code> of clone sizes
   * @param mountPoints a <code>String[]</code> of mount points
   * @param mountOptions a <code>String[]</code> of mount options
   * @param allowDefaultMountOptions a <code>boolean</code> of true if ignore the mount options
   * @param targetType a <code>String</code> of the Target Type I.e Database, Unified Directory, etc
   * @param hosts a <code>String[]</code> of host names
   * @param rootCredentialGuids a <code>String[]</code> of root creds for every host
   * @return the <code>ConfigData</code> object for the given input parameters
   * @throws <code>PAFException</code>, an exception thrown while processing this method
   * @throws <code>Exception</code>
   */
  public ConfigData prepareCloneTargetConfigData(Connection c,
                                                 int snapshotGroupId,
                                                 String osUserName,
                                                 String osGroupName,
                                                 long[] cloneSizes,
                                                 String[] mountPoints,
                                                 String[] mountOptions,
                                                 boolean allowDefaultMountOptions,
                                                 String targetType,
                                                 String[] hosts,
                                                 String[] rootCredentialGuids,
                                                 String[]targetProject,
                                                 String[]reservationStatus,
                                                 String[]quotaStatus,
                                                 String prefAliasName)throws PAFException,
                                                                                   Exception
  {
    // Always true for this path, so generateCloneTargetId uses its five-parameter form, which
    // includes the target project list.
    boolean cloneRequiresSnap = true;
    Object[] result = PAFUtilities.createConfigData(c, "SMF_CLONE_TARGET");
    ProcedureManager pm = (ProcedureManager) result[0];
    ConfigData configData = (ConfigData) result[1];
    
    PAFUtilities.setScalarVariableValue("smf_snapshot_group_id", "" + snapshotGroupId, configData);
    PAFUtilities.setScalarVariableValue("smf_os_user_name", osUserName, configData);
    PAFUtilities.setScalarVariableValue("smf_os_group_name", osGroupName, configData);
    // The platform-default flag and the target type are set only together, and only when default
    // mount options are allowed. Otherwise neither variable is set.
    if (allowDefaultMountOptions == true)
    {
      PAFUtilities.setScalarVariableValue("smf_allow_platform_default_mount_options", "true", configData);
      PAFUtilities.setScalarVariableValue("smf_target_type", targetType, configData);
    }

    int mpLength = mountPoints.length;
    int moLength = mountOptions.length;
    int csLength = cloneSizes.length;

    // Mount points, mount options and clone sizes must all have the same length, because each
    // index describes one volume. The optional project, reservation and quota arrays are indexed
    // with the same i, so when they are given they must be at least as long.
    if (mpLength == moLength && moLength == csLength)
    {
      if (prefAliasName != null)
      {
        PAFUtilities.setScalarVariableValue("preferred_storage_alias", prefAliasName, configData);
      }
      for (int i = 0; i < csLength; i++)
      {
        PAFUtilities.appendListVariableValue(pm, "smf_clone_size_list", "" + cloneSizes[i], configData);
        PAFUtilities.appendListVariableValue(pm, "smf_mount_point_list", mountPoints[i], configData);
        // Commas inside one mount option are escaped as "\," so the comma-separated list variable
        // does not split a single option. For example, "rw,bg" is stored as "rw\,bg".
        PAFUtilities.appendListVariableValue(pm, "smf_mount_options_list", mountOptions[i].replaceAll("\\,", "\\\\,"), configData);
        if (targetProject != null)
        {
          PAFUtilities.appendListVariableValue(pm, "smf_storage_project_id_list", "" + targetProject[i], configData);
        }
        if (reservationStatus != null)
        {
          PAFUtilities.appendListVariableValue(pm, "reservation_status_list", "" + reservationStatus[i], configData);
        }
        if (quotaStatus != null)
        {
          PAFUtilities.appendListVariableValue(pm, "quota_status_list", "" + quotaStatus[i], configData);
        }
      }
    }
    else
    {
      throw new Exception("Length of Mount Points/Options or Clone Sizes does not match.");
    }

    PAFUtilities.populateTargets(hosts, rootCredentialGuids, "root_creds", configData, "smf_all_hosts");

    String targetId = null;
    try
    {
      // The clone target id is created in the database only after the rest of the ConfigData is
      // filled, so an input-length mismatch above stops the method before any database row is
      // created. Any failure here is rethrown as a plain Exception carrying the translated
      // message.
      targetId = generateCloneTargetId(c, String.valueOf(snapshotGroupId), cloneSizes, cloneRequiresSnap, targetProject);
      PAFUtilities.setScalarVariableValue("smf_target_id", targetId, configData);
    }
    catch (Exception e)
    {
      logger.severe(" Error while  generating CloneTargetId " + targetId, new Object[0]);
      logger.severe("\n Error during execution of generateCloneTargetId " + e.getMessage(), e);
      String eOraErrMessage = NLSUtil.getNLSedOraError(e.getMessage());
      throw new Exception(eOraErrMessage, e);
    }

    return configData;
  }

  private String generateCloneTargetId(Connection c, String parentId, long[] cloneSizes, boolean cloneRequiresSnap,String[] targetProject) throws SQLException, LockedVariableException
  {
    List<String> cloneSizesString = new ArrayList<String>(cloneSizes.length);
    for (Long size : cloneSizes)
    {
      cloneSizesString.add(String.valueOf(size));
    }
    String csvSize = StringUtilities.join(",", cloneSizesString.toArray(new String[0]));
    String targetProj = null;
    // Project ids are joined only when the array is non-empty and its first entry is set.
    // Otherwise null is passed, and the database call chooses the projects. For example, ["5","8"]
    // becomes "5,8".
    if (targetProject != null && (targetProject.length > 0) && (targetProject[0] != null))
    {
      targetProj = StringUtilities.join(",", targetProject);
    }
    DAOParameter targetIdParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
    DAOParameter[] parameters = null;
    String callMethodname = null;
    // With a snapshot, the call takes five parameters, including the target project list at
    // position 5. Without one, it takes four and the parent id is bound as VARCHAR. Each array
    // slot must match its placeholder index, or the call binds the wrong values.
    if (cloneRequiresSnap)
    {
      // Slot 4 is filled here; slots 2 and 3 are filled after the branch. This covers every slot
      // from 0 to 4.
      parameters = new DAOParameter[5];

      parameters[0] = targetIdParam;
      parameters[1] = DAOParameter.createInputParameter(2, Types.INTEGER, parentId);
      parameters[4] = DAOParameter.createInputParameter(5, Types.VARCHAR, targetProj);
      callMethodname = "{? = call smf_target.clone_target_volume(?,?,?,?)}";
    }
    else
    {
      // Only slots 0 to 3 exist in this form. Slots 2 and 3 are set below for both forms.
      parameters = new DAOParameter[4];

      parameters[0] = targetIdParam;
      parameters[1] = DAOParameter.createInputParameter(2, Types.VARCHAR, parentId);
      callMethodname = "{? = call smf_target.clone_target_volume(?,?,?)}";
    }
    // Clone sizes go in as one comma-separated string in array order. For example, {10, 20}
    // becomes "10,20".
    parameters[2] = DAOParameter.createInputParameter(3, Types.VARCHAR, csvSize);
    // The fourth input is always bound as NULL.
    parameters[3] = DAOParameter.createInputParameter(4, Types.INTEGER, null);
    DAO.executeCall(c, callMethodname, parameters);
    // The new target id comes back through the output parameter. It is returned as text so it can
    // be stored directly as a scalar variable.
    return targetIdParam.getString();
  }

  
  /**
   * Returns a <code>ConfigData</code> object for the given input parameters for deleting a Snapshot.
   * @param c a <code>Connection</code> object
   * @param snapshotGroupId a <code>int</code> of SNAPSHOT_GROUP_ID
   * @return the <code>ConfigData</code> object for the given input parameters
   * @throws <code>PAFException</code>, an exception thrown while processing this method
   */
  public ConfigData prepareDeleteSnapshotConfigData(Connection c, int snapshotGroupId) throws PAFException
  {
    Object[] result = PAFUtilities.createConfigData(c, "SMF_DELETE_SNAPSHOT");
    ProcedureManager pm = (ProcedureManager) result[0];
    ConfigData configData = (ConfigData) result[1];

    PAFUtilities.setScalarVariableValue("smf_snapshot_group_id", "" + snapshotGroupId, configData);

    return configData;
  }

  /**
   * Returns a <code>ConfigData</code> object for the given input parameters for deleting a Target.
   * @param c a <code>Connection</code> object
   * @param targetIdentifierValue a <code>String</code> of Target Id or Target Guid
   * @param targetIdentifierType a <code>String</code> indicating the type of Identifier I.e "smf_target_id" or "smf_target_guid"
   * @return the <code>ConfigData</code> object for the given input parameters
   * @throws <code>PAFException</code>, an exception thrown while processing this method
   */
  public ConfigData prepareDeleteTargetConfigData(Connection c, String targetIdentifierValue,
  String targetIdentifierType, String[] hosts, String[] rootCredentialGuids)throws PAFException, Exception
  {
    Object[] result = PAFUtilities.createConfigData(c, "SMF_DELETE_TARGET");
    ProcedureManager pm = (ProcedureManager) result[0];
    ConfigData configData = (ConfigData) result[1];
    
    // The caller's identifier type names the variable to set, so it must be "smf_target_id" or
    // "smf_target_guid".
    PAFUtilities.setScalarVariableValue(targetIdentifierType, targetIdentifierValue, configData);
    PAFUtilities.populateTargets(hosts, rootCredentialGuids, "root_creds", configData, "smf_all_hosts");
    
    return configData;
  }

  /**
   * Returns a <code>ConfigData</code> object for the given input parameters for resizing a Target.
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @param newVolumeSizes a <code>long[]</code> of new Volume Sizes
   * @param volumeIds a <code>int[]</code> of Volume Ids
   * @return the <code>ConfigData</code> object for the given input parameters
   * @throws <code>PAFException</code>, an exception thrown while processing this method
   * @throws <code>Exception</code>
   */
  public ConfigData prepareResizeTargetConfigData(Connection c,
  String targetGuid, long[] newVolumeSizes, int[] volumeIds)throws PAFException, Exception
  {
    Object[] result = PAFUtilities.createConfigData(c, "SMF_RESIZE_TARGET");
    ProcedureManager pm = (ProcedureManager) result[0];
    ConfigData configData = (ConfigData) result[1];
       
    PAFUtilities.setScalarVariableValue("smf_target_guid", targetGuid, configData);
    // New sizes and volume ids go into two separate lists. Their lengths are not compared here, so
    // pairing by position is left to the caller.
    for (int i = 0; i < newVolumeSizes.length; i++)
    {
      PAFUtilities.appendListVariableValue(pm, "smf_new_buffer_list", "" + newVolumeSizes[i], configData);
    }
    for (int i = 0; i < volumeIds.length; i++)
    {
      PAFUtilities.appendListVariableValue(pm, "smf_storage_vol_id_list", "" + volumeIds[i], configData);
    }
    
    return configData;
  }

  /**
   * Returns a <code>ConfigData</code> object for the given input parameters for restoring a Target.
   * @param c a <code>Connection</code> object
   * @param snapshotGroupId a <code>int</code> of SNAPSHOT_GROUP_ID
   * @param hosts a <code>String[]</code> of host names
   * @param rootCredentialGuids a <code>String[]</code> of root creds for every host
   * @return the <code>ConfigData</code> object for the given input parameters
   * @throws <code>PAFException</code>, an exception thrown while processing this method
   * @throws <code>Exception</code>
   */
  public ConfigData prepareRestoreTargetConfigData(Connection c, int snapshotGroupId, String[] hosts, String[] rootCredentialGuids) throws PAFException, Exception
  {
	  Object[] result = PAFUtilities.createConfigData(c, "SMF_RESTORE_TARGET");
    ProcedureManager pm = (ProcedureManager) result[0];
    ConfigData configData = (ConfigData) result[1];

    PAFUtilities.setScalarVariableValue("smf_snapshot_group_id", "" + snapshotGroupId, configData);
    PAFUtilities.populateTargets(hosts, rootCredentialGuids, "root_creds", configData, "smf_all_hosts");
    
    return configData;
  }

  /**
   * Returns a <code>ConfigData</code> object for the given input parameters for synchronizing source volumes and smart volume clones.
   * @param c a <code>Connection</code> object
   * @param targetName a <code>String</code> of TARGET_NAME
   * @param targetType a <code>String</code> of TARGET_TYPE of the given target I.e Oracle Database etc
   * @return the <code>ConfigData</code> object for the given input parameters
   * @throws <code>PAFException</code>, an exception thrown while processing this method
   * @throws <code>Exception</code>
   */
  public ConfigData prepareSyncTargetConfigData(Connection c, String targetName, String targetType) throws PAFException, Exception
  {
  
	Object[] result = PAFUtilities.createConfigData(c, "SMF_SYNC_TARGET");
    ProcedureManager pm = (ProcedureManager) result[0];
    ConfigData configData = (ConfigData) result[1];
    
    PAFUtilities.setScalarVariableValue("smf_target_name", targetName, configData);
    PAFUtilities.setScalarVariableValue("smf_target_type", targetType, configData);
    
	return configData;
  }
  
  /**
   * Returns a <code>ConfigData</code> object for the given input parameters for deleting a CONT SYNC(test master) target.
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @return the <code>ConfigData</code> object for the given input parameters
   * @throws <code>PAFException</code>, an exception thrown while processing this method
   * @throws <code>Exception</code>
   */
  public ConfigData prepareDeleteContSyncTarget(Connection c, String targetGuid) throws PAFException, Exception
  {
	  DAOParameter[] params = { DAOParameter.createInputParameter(1, Types.VARCHAR, targetGuid) };
	  ArrayList<String> targets =
                                   DAO.executeSingleRowQuery(
                                             c,
                                             "select target_id" +
                                                     " from smf_targets" +
                                                     "  where target_guid = hextoraw(?)",
                                                     params);
	  ConfigData configData = null;
	  
	  if (!targets.isEmpty())
	  {
		  // Only environment targets (test masters) can be deleted this way. Any other known
		  // target throws. delete_env starts the deletion in the database and returns the
		  // execution id that the procedure is given.
		  if(ComputeStep.isTargetEnv(targets.get(0)))
		  {
		      Object[] result = PAFUtilities.createConfigData(c, "SMF_DELETE_ENV");
		      ProcedureManager pm = (ProcedureManager) result[0];
		      configData = (ConfigData) result[1];
		      
		      DAOParameter outParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
		      DAOParameter[] parameters =
                                                { 
		    		                                  outParam, 
                                                  DAOParameter.createInputParameter(2, Types.INTEGER, targets.get(0)) 
                                                };
		      DAO.executeCall(c, "{? = call smf_environment.delete_env(?)}", parameters);
		      
		      // The execution id produced by the database delete is handed to the procedure as a
		      // scalar variable.
		      PAFUtilities.setScalarVariableValue("smf_execution_id", outParam.getString(), configData);
		      return configData;
		  }
		  else
		  {
			  throw new Exception("Target " + targetGuid + " is not a valid test master target.");
		  }
	  }
      else
      {
    	    throw new Exception("Target " + targetGuid + " is not a valid SMF Target.");
      }
	  
  }
  
  /**
   * Returns a <code>ConfigData</code> object for the given input parameters for Continuous Sync target.
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @param envName a <code>String</code> of ENV_NAME
   * @param hostCredGuid a <code>String</code> of HOST_CRED_GUID
   * @param rootCredGuid a <code>String</code> of ROOT_CRED_GUID
   * @param storageHwName a <code>String</code> of STORAGE_HARDWARE_NAME
   * @param storageProjectList a <code>String[]</code> of STORAGE_PROJECT_NAMES
   * @param volSizeList a <code>long[]</code> of Volume Sizes
   * @param mountPointList a <code>String[]</code> of Mount Points
   * @return the <code>ConfigData</code> object for the given input parameters
   * @throws <code>PAFException</code>, an exception thrown while processing this method
   * @throws <code>Exception</code>
   */
  public ConfigData prepareContSyncConfigData(Connection c, 
                                              String targetGuid, 
                                              String envName, 
                                              String hostCredGuid, 
                                              String rootCredGuid, 
                                              String storageHwName, 
                                              String[] storageProjectList, 
                                              long[] volSizeList, 
                                              String[] mountPointList) throws PAFException, Exception
  {
	  DAOParameter[] params = { DAOParameter.createInputParameter(1, Types.VARCHAR, targetGuid) };
	  ArrayList<String> targets =
                                   DAO.executeSingleRowQuery(
                                             c,
                                             "select target_id " +
                                                     "  from smf_environments" +
                                                     "  where source_target_guid = ?",
                                                     params);
	  
	  ConfigData configData;
	  
	  // With no environment for the source target, a new environment is created. With one, the
	  // existing environment gets a snapshot. Either way, the returned execution id is stored in
	  // the ConfigData.
	  if (targets.isEmpty())
	  {
		  Object[] result = PAFUtilities.createConfigData(c, "SMF_CREATE_ENV");
	      ProcedureManager pm = (ProcedureManager) result[0];
	      configData = (ConfigData) result[1];
	      
	      String projIdCsv = "";
	      String volSizeCsv = "";
	      
	      for (int i = 0; i < storageProjectList.length; i++)
	      {
	    	  DAOParameter[] storParams =
                                            {
                                              DAOParameter.createInputParameter(1, Types.VARCHAR, storageHwName),
                                              DAOParameter.createInputParameter(2, Types.VARCHAR, storageProjectList[i])
                                            };
	    	  
	    	  // The project query must return a row for every name. An unknown project gives an
	    	  // empty list, and get(0) then throws an index error.
	    	  ArrayList<String> projectDet = DAO.executeSingleRowQuery(
	    			  c, 
	    			  "select ssp.storage_project_id, " + 
	    		      "       ssp.total_space " + 
	    		      " from smf_storage_projects ssp, " + 
	    		      "      smf_storage_hardware ssh" +
	    	          " where ssh.storage_hardware_name = :1" + 
	    		      "    and ssh.storage_hardware_id = ssp.storage_hardware_id" + 
	      	          "    and ssp.storage_project_name = :2", 
	    	          storParams);
	    	  
	    	  
	    	  // Builds matching comma-separated project id and size lists, each with a trailing
	    	  // comma that is removed after the loop. For example, ids 3 and 4 with sizes 10 and
	    	  // 20 give "3,4" and "10,20". An empty project list makes the substring call throw.
	    	  projIdCsv = projIdCsv + projectDet.get(0) + ",";
	    	  volSizeCsv = volSizeCsv + volSizeList[i] + ",";
	    	  PAFUtilities.appendListVariableValue(pm, "mount_point_list", 
	                                               mountPointList[i], 
	                                               configData);
	      }
	      
	      projIdCsv = projIdCsv.substring(0, projIdCsv.length() - 1);
	      volSizeCsv = volSizeCsv.substring(0, volSizeCsv.length() - 1);
	      // An empty or missing environment name defaults to the guid plus "_ENV_NAME". The
	      // description always uses the guid plus "_ENV_DESC".
	      if(isUndefined(envName))
	      {
	    	    envName = targetGuid + "_ENV_NAME";
	      }
	      
	      DAOParameter outParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
	      DAOParameter[] parameters = {
	    		                          outParam, 
                                          DAOParameter.createInputParameter(2, Types.INTEGER, null),
                                          DAOParameter.createInputParameter(3, Types.VARCHAR, envName), 
                                          DAOParameter.createInputParameter(4, Types.VARCHAR, targetGuid + "_ENV_DESC"), 
                                          DAOParameter.createInputParameter(5, Types.VARCHAR, targetGuid),
                                          DAOParameter.createInputParameter(6, Types.VARCHAR, null),
                                          DAOParameter.createInputParameter(7, Types.VARCHAR, hostCredGuid), 
                                          DAOParameter.createInputParameter(8, Types.VARCHAR, rootCredGuid), 
                                          DAOParameter.createInputParameter(9, Types.VARCHAR, null),
                                          DAOParameter.createInputParameter(10, Types.INTEGER, 0),
                                          DAOParameter.createInputParameter(11, Types.VARCHAR, projIdCsv), 
                                          DAOParameter.createInputParameter(12, Types.VARCHAR, volSizeCsv) };  
	      
	      try
	      {
	          DAO.executeCall(c, "{? = call smf_environment.create_env(?,?,?,?,?,?,?,?,?,?,?)}", parameters);
	      }
	      catch (SQLException e)
	      {
		      // Only the message is kept; the SQLException is not attached as the cause.
		      throw new ProcedureException(e.getMessage());
	      }
	      PAFUtilities.setScalarVariableValue("smf_execution_id", outParam.getString(), configData);
	  }
	  else
	  {
		  Object[] result = PAFUtilities.createConfigData(c, "SMF_SNAPSHOT_ENV");
	      ProcedureManager pm = (ProcedureManager) result[0];
	      configData = (ConfigData) result[1];
	      
	      DAOParameter outParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
	      DAOParameter[] parameters =
                                        { 
	    	                                  outParam, 
                                              DAOParameter.createInputParameter(2, Types.INTEGER, targets.get(0)) 
                                            };
                                            
	      DAO.executeCall(c, "{? = call smf_environment.snapshot_env(?)}", parameters);
	      
	      PAFUtilities.setScalarVariableValue("smf_execution_id", outParam.getString(), configData);
	  }

      return configData;
  }
  
  /**
   * Returns List of clonable targets for the given target Type.
   * Each target information is represented as a <code>Map</code> with the following keys and values:
   * target.name possible values are Database instance name or Unified Directory instance name for target Types 'oracle_database:oracle_database' and 'oracle_uds' respectively
   * target.guid globally unique ID for the target
   * 
   * @param c a <code>Connection</code> object
   * @param targetType a <code>String</code> of TARGET_TYPE
   * @return a <code>List</code> of each target represented as a Map of key-value pairs
   * @throws <code>ProcedureException</code>, an exception thrown while processing this method
   */
  public List<Map<String, String>> findClonableTargets(Connection c,
  String targetType)throws ProcedureException
  {
    List<Map<String, String>> targets = new ArrayList<Map<String, String>>();
    DAOParameter[] params = { DAOParameter.createInputParameter(1, Types.VARCHAR, targetType) };
    ArrayList<ArrayList> targetList;
    try
    {
      // Only targets with thin provisioning both supported and enabled, and not EM-provisioned,
      // are listed. This is the same as the non-environment success case of canCloneTarget.
      targetList =
                 DAO.executeMultipleRowQuery(
                       c,
                       "select mt.target_name, " +
                       "       mt.target_guid " +
                       "  from mgmt_targets mt, " +
                       "       smf_targets st " +
                       " where mt.target_type = ? " +
                       "   and st.target_guid = mt.target_guid" +
                       "   and st.thin_prov_support = 1" +
                       "   and st.thin_prov_enable = 1" +
                       "   and st.em_provisioned = 0",
                       params);
    }
    catch (SQLException e)
    {
      throw new ProcedureException(e.getMessage());
    }

    Iterator<ArrayList> iterator = targetList.iterator();
    while (iterator.hasNext())
    {
      ArrayList<String> row = iterator.next();
      Map<String, String> target = new HashMap<String, String>();

      target.put("target.name", row.get(0));
      target.put("target.guid", row.get(1));
      targets.add(target);
    }

    return targets;
  }
  
  /**
   * Validates and returns a list of general errors while creating a TestMaster Region.
   * @param c a <code>Connection</code> object
   * @param mountPointList a <code>List</code> of mount points for each volume
   * @param volSizeList a <code>List</code> of volume sizes of each volume
   * @param projNameList a <code>List</code> of Storage Project Names
   * @param storageHwList a <code>List</code> of Storage Hardware Names
   * @return a <code>List</code> of general errors
   */

  public ArrayList<String> validateTestMasterRegionInput(Connection c,  
										                 List<String> mountPointList, 
										                 List<String> volSizeList,
										                 List<String> projNameList,
										                 List<String> storageHwList)
  {
	  ArrayList<String> errorMsgList = new ArrayList<String>();
	  
      // The length is compared with projNameList, so projNameList must not be null. A null
      // mountPointList is reported as an error instead of throwing.
      if (mountPointList == null || 
    	  mountPointList.isEmpty() ||
          mountPointList.contains(null) ||
          mountPointList.contains("") ||
          mountPointList.size() != projNameList.size()) 
      {
    	  errorMsgList.add(NLSUtil.getNLSedString("ERROR_MOUNT_POINT_FIELD_EMPTY"));  
      }
      
      // This size check runs even when the mount point check above has already failed. If
      // volSizeList is null, the null test here reports the error and the space check below is
      // skipped.
      if (volSizeList == null || 
    	  volSizeList.isEmpty() || 
    	  volSizeList.contains(null) || 
    	  volSizeList.contains("") ||
    	  volSizeList.size() != projNameList.size()) 
      {
    	  errorMsgList.add(NLSUtil.getNLSedString("ERROR_SIZE_FIELD_EMPTY"));
      }
     
      // Space can only be checked when sizes and hardware names are all present and line up one to
      // one with the project names. This check does not depend on the mount point check above, so
      // both kinds of error can be reported together.
      if (volSizeList != null &&
    	  !volSizeList.contains(null) && 
    	  !volSizeList.contains("") && 
          volSizeList.size() == projNameList.size() &&
          !storageHwList.contains(null) && 
          !storageHwList.contains("") && volSizeList.size() == storageHwList.size()) 
      {
    	  	  List<String> projIdList = new ArrayList<String>();
	    	  
    	       // Looks up exactly the first two project and hardware pairs, whatever the list
    	       // sizes are. Each pair that is not found adds an ERROR_INVALID_PROJECT message and
    	       // adds no id. That leaves projIdList shorter than volSizeList, which skips the
    	       // space check below.
    	       for (int i = 0; i < 2; i++)
    	       {
    	    	    String[] tokenParams = 
													  {  
    	    	    	                                 projNameList.get(i).toString(), 
                                                       storageHwList.get(i).toString() 
                                                     };
    	            DAOParameter[] storParams =
   	       		                                      {
   	       		                                         DAOParameter.createInputParameter(1, Types.VARCHAR, storageHwList.get(i).toString()), 
   		                                                 DAOParameter.createInputParameter(2, Types.VARCHAR, projNameList.get(i).toString())
   		                                              };
   		       
    	            try
    	            {
		    	       	          ArrayList<String> projectDet = DAO.executeSingleRowQuery(
															  c, 
															  "select ssp.storage_project_id, " + 
														      "       ssp.total_space " + 
														      " from smf_storage_projects ssp, " + 
														      "      smf_storage_hardware ssh" +
														      " where ssh.storage_hardware_name = :1" + 
														      "    and ssh.storage_hardware_id = ssp.storage_hardware_id" + 
														      "    and ssp.storage_project_name = :2", 
														      storParams);
		    	       	 
		    	       	         if (projectDet.size() > 0){
		    	       	        	 
		    	       	        	  projIdList.add(projectDet.get(0));
		    	       	        	  
		    	       	         }else{
		    	       	        	 
		    	       	        	 errorMsgList.add(NLSUtil.getNLSedString("ERROR_INVALID_PROJECT", tokenParams));
		    	       	        }
    	            }catch(SQLException e)
    	            {
    	            	errorMsgList.add(NLSUtil.getNLSedString("ERROR_INVALID_PROJECT", tokenParams));
    	            }
		    	       
    	       }
		    	       
	    	   // The space check runs only when every looked-up project resolved, so projIdList
	    	   // has as many entries as volSizeList. Otherwise the invalid-project messages
	    	   // already collected are the only errors.
	    	   if(!projIdList.contains(null) && !projIdList.contains("") && volSizeList.size() == projIdList.size()){
	    		   
	    		   // When both volumes go to the same project, their sizes are added together and
	    		   // checked as one request. Checking them one at a time would approve two volumes
	    		   // that each fit but do not fit together. For example, 30 GB and 50 GB in one
	    		   // project are checked as a single 80.0 GB request.
	    		   if(projIdList.get(0).equals(projIdList.get(1))){
	    			   
	    			   List<String> projIdList1 = new ArrayList<String>();
	    			   List<String> volSizeList1 = new ArrayList<String>();
	    			   
	    			   projIdList1.add(projIdList.get(0));
	    			   // Sizes are parsed as floats, and the sum is passed on as text such as
	    			   // "80.0". canAllocateSpace reads it back with Double.parseDouble.
	    			   float tmpVolSize = Float.valueOf(volSizeList.get(0)) + Float.valueOf(volSizeList.get(1)); 
	    		           volSizeList1.add(String.valueOf(tmpVolSize));
	    			   errorMsgList.addAll(canAllocateSpace(c, projIdList1, volSizeList1));
	    			   
	    		   }else{
	    		       errorMsgList.addAll(canAllocateSpace(c, projIdList, volSizeList));
	    		   }
	    		   
	    		  
	    	   } 
      }
      
      return errorMsgList;		                            
  }
  
  /**
   * Validates and returns a list of general errors while creating a Target.
   * @param c a <code>Connection</code> object
   * @param mountPrefixList a <code>List</code> of mount Prefixes for each volume
   * @param volSizeList a <code>List</code> of volume sizes of each volume
   * @param projIdList a <code>List</code> of Storage Project Ids
   * @return a <code>List</code> of general errors
   */
  public ArrayList<String> validateRegionInput(Connection c,  
    		                                                       List<String> mountPrefixList, 
    		                                                       List<String> volSizeList,
    		                                                       List<String> projIdList)
      {

      ArrayList<String> errorMsgList = new ArrayList<String>();
	  
      // Mount prefixes must match the project ids one to one. projIdList must not be null.
      if (mountPrefixList == null || 
    	  mountPrefixList.isEmpty() ||
          mountPrefixList.contains(null) ||
          mountPrefixList.contains("") ||
          mountPrefixList.size() != projIdList.size()) 
      {
    	  errorMsgList.add(NLSUtil.getNLSedString("ERROR_MOUNT_POINT_PREFIX_FIELD_EMPTY"));  
      }
      
      if (volSizeList == null || 
    	  volSizeList.isEmpty() || 
    	  volSizeList.contains(null) || 
    	  volSizeList.contains("") ||
    	  volSizeList.size() != projIdList.size()) 
      {
    	  errorMsgList.add(NLSUtil.getNLSedString("ERROR_WRITABLE_SPACE_FIELD_EMPTY"));
      }
      
      // Space is checked only when every size is present and there is one size per project id. A
      // list with missing sizes is reported only through the message above.
      if (!volSizeList.contains(null) && 
    	  !volSizeList.contains("") && volSizeList.size() == projIdList.size()) 
      {
    	  errorMsgList.addAll(canAllocateSpace(c, projIdList, volSizeList));
      }
      
      return errorMsgList;      
      
      }
      
    /**
     * Validates and returns a list of asm related errors while creating a Target.
     * @param c a <code>Connection</code> object
     * @param mountPrefixList a <code>List</code> of mount Prefixes for each volume
     * @param volSizeList a <code>List</code> of volume sizes of each volume
     * @param projIdList a <code>List</code> of Storage Project Ids
     * @param diskGroupNameList a <code> List </code> of Disk group names for each volume
	 * @param diskGroupPrefixList a <code> List </code> of Disk group prefixes for each volume
     * @return a <code>List</code> of general errors
    */
    public ArrayList<String> validateRegionInput(Connection c,  
		    		                                                       List<String> mountPrefixList, 
		    		                                                       List<String> volSizeList,
		    		                                                       List<String> projIdList,
													   List<String> diskGroupNameList,
                                                                                           List<String> diskGroupPrefixList)
    {
			
      ArrayList<String> errorMsgList = new ArrayList<String>();
			
      // One prefix is required per disk group name, and none may be null or empty.
      if (diskGroupPrefixList == null || 
		  diskGroupPrefixList.isEmpty() ||
		  diskGroupPrefixList.contains(null) ||
		  diskGroupPrefixList.contains("") ||
		  diskGroupPrefixList.size() != diskGroupNameList.size()) 
      {
	    errorMsgList.add(NLSUtil.getNLSedString("ERROR_DISK_GROUP_PREFIX_FIELD_EMPTY"));  
      }
	  
	  ArrayList<String> errorMsgList1 = new ArrayList<String>();
      // Runs the general mount, size and space checks, then adds their messages after the disk
      // group prefix message. Disk group names are used here only for the length comparison.
      errorMsgList1 = validateRegionInput(c,mountPrefixList,volSizeList,projIdList);
      if(errorMsgList1!= null && !errorMsgList1.isEmpty()){
    	  errorMsgList.addAll(errorMsgList1);
      }
      return errorMsgList;	  
   }
    
     /**
     * Checks whether a Target can be cloned with the given Target Guid
     * @param c a <code>Connection</code> object
     * @param targetGuid a <code>String</code> of TARGET_GUID
     * @return a list of error messages; empty if a Target can be cloned with the given Target Guid
     */
  public ArrayList<String> canCloneTarget(Connection c, String targetGuid)
  {
    ArrayList<String> errorMsgs = new ArrayList<String>();
    
    DAOParameter[] params = { DAOParameter.createInputParameter(1, Types.VARCHAR, targetGuid) };
    ArrayList<String>  targetFlags=new ArrayList<String>();
    
    try
    {
      targetFlags = DAO.executeSingleRowQuery(c,
                                     "select thin_prov_support, " +
                                     "       nvl(thin_prov_enable,0), " +
                                     "       em_provisioned, " +
    		                             "       target_id " +
                                     "  from smf_targets " + 
                                     " where target_guid = hextoraw(?)",
                                     params);

    }catch (SQLException sqle)
    {
      errorMsgs.add(sqle.getMessage());
    }
    
    // An empty result covers both an unknown guid and a query failure. After a failure the list
    // holds the database message and this invalid-target message. The early return also skips the
    // privilege check.
    if(targetFlags.isEmpty())
    {
      // The key and the guid are joined with "|" in one string, and that string is passed to the
      // Oracle error translator instead of the string lookup.
      String errMsg = NLSUtil.getNLSedOraError("INVALID_TARGET_ERR_M|" + targetGuid);
      
      errorMsgs.add(errMsg);
      return errorMsgs;
    }
    
    // These flags are expected to be 0 or 1; a non-numeric value throws NumberFormatException.
    int thinProvSupport = Integer.parseInt(targetFlags.get(0));
    int thinProvEnable = Integer.parseInt(targetFlags.get(1));
    int emProvisioned = Integer.parseInt(targetFlags.get(2));

    // An EM-provisioned target is rejected unless it is an environment target. In that case the
    // thin provisioning flags are not checked at all. For other targets, support is checked before
    // enablement, so at most one of these three messages is added.
    if (emProvisioned == 1) {
		if (!ComputeStep.isTargetEnv(targetFlags.get(3)))
      {
        errorMsgs.add(NLSUtil.getNLSedString("ERROR_CLONE_TGT_EM_PROVISIONED"));
      }
	}
    else if (thinProvSupport != 1)
    {
      errorMsgs.add(NLSUtil.getNLSedString("ERROR_CLONE_TGT_TP_NOT_SUPPORTED"));
    } else if (thinProvEnable != 1)
    {
      errorMsgs.add(NLSUtil.getNLSedString("ERROR_CLONE_TGT_TP_NOT_ENABLED"));
    }

    // Check for smf privileges
    ArrayList<String> privErr = hasProcessingPrivilegesOnTargetStorage( c, targetGuid );

    if(!privErr.isEmpty())
    {
      errorMsgs.addAll(privErr);
    }
    return errorMsgs;
  }
  
  /**
   * Checks whether SMF operations are allowed on the storage hardware and storage agents of the given target
   *
   * @param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of TARGET_GUID
   * @return an ArrayList<String> a list of error messages if any
   */
  private ArrayList<String> hasProcessingPrivilegesOnTargetStorage(Connection c, String targetGuid)
  {
    ArrayList<String> errorMsgs = new ArrayList<String>();
    try
    {
      String curUser = EMSecurityContext.getSecurityContext().getEMUser();
      DAOParameter[] params = { 
                                                  DAOParameter.createInputParameter(1, Types.VARCHAR, targetGuid)
                                                };
      // distinct gives one row per storage hardware, even when the target has many volumes on it.
      // The credential falls back from the hardware credential to the SMI-S provider credential.
      ArrayList<ArrayList> storageHwRows =
                                         DAO.executeMultipleRowQuery(c,
                                                                     "select distinct ssp.storage_hardware_id, " +
                                                                     "       nvl(ssh.storage_cred_guid, smis.smis_cred_guid) " +
                                                                     "  from smf_storage_hardware ssh, " +
                                                                     "       smf_storage_projects ssp, " +
                                                                     "       smf_storage_volumes ssv, " +
                                                                     "       smf_smis_providers smis, " +
                                                                     "       smf_target_vol_assoc stva, " +
                                                                     "       smf_targets st " +
                                                                     " where st.target_guid = hextoraw(?) " +
                                                                     "  and stva.target_id = st.target_id " +
                                                                     "  and ssv.storage_volume_id = stva.storage_volume_id " +
                                                                     "  and ssp.storage_project_id = ssv.storage_project_id " +
                                                                     "  and ssh.storage_hardware_id(+) = ssp.storage_hardware_id " +
                                                                     "  and ssh.storage_hardware_id = smis.storage_hardware_id(+)",

                                                                     params);
      
      Iterator<ArrayList> storageHwIterator = storageHwRows.iterator();


      while(storageHwIterator.hasNext()) {

        ArrayList<String> storageHwList = storageHwIterator.next();


        String storageHwId = storageHwList.get(0);
        String storageCredGuid = storageHwList.get(1);

        // A storage hardware row with no credential of its own and no SMI-S provider credential
        // stops the whole check at once. Only this one message is returned, and any messages
        // already collected are returned with it.
        if(isUndefined(storageCredGuid)) {
          String[] tokenParams = { curUser };
          String errMsg = NLSUtil.getNLSedString("ERROR_STORAGE_HARDWARE_NOT_VISIBLE", tokenParams);
          errorMsgs.add(errMsg);
          return errorMsgs;
        }
        // Check if storage_hardware credential guid can be used for creating snapshot/clone
        Boolean hasPriv = ComputeStep.hasPrivOnGuid( "GET_CREDENTIAL", storageCredGuid );

        if(!hasPriv)
        {
          String[] tokenParams = { curUser };
          String errMsg = NLSUtil.getNLSedString("ERROR_STORAGE_HARDWARE_CRED_NO_PRIV", tokenParams);

          // The same message can come from several hardware rows or proxy agents. It is added only
          // once, so the list has one entry per kind of problem.
          if(!errorMsgs.contains(errMsg)) {
            errorMsgs.add(errMsg);
          }
        }
        // Check if proxy agent assigned to storage_hardware has privilege
        DAOParameter[] parameters = {
                                                    DAOParameter.createInputParameter(1, Types.INTEGER, storageHwId)
                                                  };
        ArrayList<ArrayList> storageProxyRows =
                                              DAO.executeMultipleRowQuery(c,
                                                                          "select agent.target_name, " +
                                                                          "       agent.target_type, " +
                                                                          "       ssa.agent_cred_guid, " +
                                                                          "       ssh.storage_hardware_name, " +
                                                                          "       ssh.storage_cred_guid, " +
                                                                          "       slv1.lookup_name, " +
                                                                          "       slv2.lookup_name, " +
                                                                          "               " +
                                                                          "ssh.model                  " +
                                                                          " from smf_storage_hardware ssh, " +
                                                                          "       smf_storage_agents ssa, " +
                                                                          "       mgmt\u0024target agent, " +
                                                                          "       smf_lookups slv1, " +
                                                                          "      smf_lookups slv2" +
                                                                          " where ssa.storage_hardware_id = ? "+
                                                                          "   and ssh.storage_hardware_id = ssa.storage_hardware_id " +
                                                                          "   and ssh.vendor = slv1.lookup_id"+
                                                                          "   and ssh.protocol = slv2.lookup_id"+
                                                                          "   and ssa.proxy_agent_guid = agent.target_guid"+
                                                                          " order by ssa.proxy_agent_id",

                                                                          parameters);
        if(storageProxyRows.size()>0) {

          Iterator<ArrayList> storageProxyIterator = storageProxyRows.iterator();

          while ( storageProxyIterator.hasNext() ) {
            ArrayList<String> storageProxyInfo = storageProxyIterator.next();

            // Every proxy agent of the hardware is checked for both the operation privilege and
            // the credential privilege. A missing privilege on any one agent adds the error.
            boolean hasPrivOnProxyAgent = ComputeStep.hasPrivOnTarget("PERFORM_OPERATION", storageProxyInfo.get(0), storageProxyInfo.get(1));
            if (!hasPrivOnProxyAgent) {
              String[] tokenParams = { curUser };
              String errMsg = NLSUtil.getNLSedString("ERROR_STORAGE_PROXY_AGENT_NO_PRIV", tokenParams);
              if(!errorMsgs.contains( errMsg )) {
                errorMsgs.add(errMsg);
              }
            }

            boolean hasPrivOnCred = ComputeStep.hasPrivOnGuid("GET_CREDENTIAL", storageProxyInfo.get(2));
            if ( !hasPrivOnCred ) {
              String[] tokenParams = { curUser };
              String errMsg = NLSUtil.getNLSedString("ERROR_STORAGE_PROXY_AGENT_CRED_NO_PRIV", tokenParams);
              if(!errorMsgs.contains( errMsg )) {
                errorMsgs.add(errMsg);
              }
            }
          }
        }
      }
    }
    catch (SQLException sqle)
    {
      // Database errors are returned as messages instead of thrown, so callers always get a list.
      String eOraErrMessage = NLSUtil.getNLSedOraError(sqle.getMessage());
      errorMsgs.add(eOraErrMessage);
    }

    return errorMsgs;

  }
  
  /**
   * Validates whether space can be allocated in the given storage projects.
   * @param c a <code>Connection</code> object
   * @param projIdList a <code>List</code> of Storage Project Ids
   * @param volSizeList a <code>List</code> of Volume Sizes in GBs
   * @return errorMsgs returns an empty list if space can be allocated
   */
 private ArrayList<String> canAllocateSpace(Connection c, List<String> projIdList, List<String> volSizeList) {
	
	  ArrayList<String> errorMsgs = new ArrayList<String>();
	  String[] volSizeKbs = new String[volSizeList.size()];
	   
	  for(int i = 0; i < volSizeKbs.length ; i++){
		  
		  // Sizes come in as GB strings and are truncated to whole KB before being sent. The
		  // fraction is cut, not rounded. A non-numeric size throws NumberFormatException, which
		  // is not caught here.
		  double sizeKb = NumberUtilities.convertGBtoKB(Double.parseDouble(volSizeList.get(i))) ;
		  volSizeKbs[i] = String.valueOf((long)sizeKb);
	  }
	  
	  // Project ids and KB sizes are sent as two matching comma-separated lists; position i in one
	  // belongs with position i in the other. For example, ids ["7","9"] with sizes ["1","2"]
	  // become "7,9" and "1048576,2097152", assuming 1 GB is 1048576 KB.
	  String projIdCsv = StringUtilities.join(",", projIdList.toArray(new String[0]));
	  String volSizeCsv = StringUtilities.join(",", volSizeKbs);
	
	  DAOParameter outputParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
	  DAOParameter[] parameters = { 
			                          outputParam,
                                      DAOParameter.createInputParameter(2, Types.VARCHAR, projIdCsv),
                                      DAOParameter.createInputParameter(3, Types.VARCHAR, volSizeCsv), 
                                      DAOParameter.createInputParameter(4, Types.INTEGER, null)
                                      };
	  
	  try{
		 
		  DAO.executeCall(c, "{? = call smf_target.can_create_target_volume(?,?,?)}", parameters);
	      int allowed = outputParam.getInt();
	      // Any result other than 1, including 0, means the space cannot be allocated and adds one
	      // generic message. A database error adds its translated text instead, so the caller
	      // always gets a list and never an exception.
	      if(allowed != 1){
	    	  
	    	  String errMsg = NLSUtil.getNLSedString("ERROR_ALLOCATE_SPACE");
	    	  errorMsgs.add(errMsg);
	      }
	  }catch(SQLException sqle){
		  
		  errorMsgs.add(NLSUtil.getNLSedOraError(sqle.getMessage()));
	  }
	  
	  return errorMsgs;  
}

  /**
   * Returns true if the given volumes has
   * duplicate volume names.
   * @param volList a <code>ArrayList</code> of <code>ArrayList</code> volume List
   * @return true if the given volumes has
   * duplicate volume names.
   */

 private static boolean hasDuplicates(ArrayList<ArrayList> volList){
	  
	  // Scans every row and compares column 4, the storage volume name, against the names already
	  // seen. One repeated name anywhere in the result makes every row use the hardware-prefixed
	  // name. The check uses a list, so its cost grows with the square of the row count.
	  Iterator<ArrayList> iter = volList.iterator();
	  ArrayList<String> usedNames = new ArrayList<String>();
	  
	  while (iter.hasNext())
	  {
		  ArrayList<String> row = iter.next();
		  
		  // Column 4 must stay the storage volume name in both volume queries that pass their rows
		  // here. If either select changes its column order, this compares the wrong column.
		  if(usedNames.contains(row.get(4))){
			  //Duplicate Found
			  return true;
		  }else{
			  
			  usedNames.add(row.get(4));
		  }
		   
	  }
	  
	  return false;
}
 /**
  * Gets the target internal id of the given target.
  * @param c a <code>Connection</code> object
  * @param targetGuid a <code>String</code> of TARGET_GUID 
  * @return target internal id of the given target.
  * @throws <code>SQLException</code>, an exception thrown while processing this method
  * @throws <code>ProcedureException</code>, an exception thrown while processing this method
  */
 
 private int getTargetId(Connection c, String targetGuid) throws SQLException, ProcedureException
 {
   DAOParameter[] targetParameters = { DAOParameter.createInputParameter(1, Types.VARCHAR, targetGuid) };

   // The guid is sent as hex text and converted with hextoraw, so it must be a valid hex string.
   ArrayList<String> targetId = DAO.executeSingleRowQuery(c, "select target_id from smf_targets  where target_guid = hextoraw(?)",

                                                          targetParameters);

   // An unknown guid throws instead of returning a sentinel id.
   if (targetId.isEmpty())
   {
     throw new ProcedureException("Target ID cannot be found - " + targetGuid);
   }
   return Integer.parseInt(targetId.get(0));
 }

 /**
  * Creates ConfigData object for SAN Target operation.
  * @param c a <code>Connection</code> object
  * @param projectIds a <code>String[]</code> of Storage Project Ids
  * @param volumeSizes a <code>long[]</code> of Volume Sizes
  * @param diskGroups a <code>String[]</code> of Disk group names
  * @param hosts a <code>String[]</code> of Host Names
  * @param rootCredentialGuids a <code>String[]</code> of root creds for every host
  * @param normalCredentialGuids a <code>String[]</code> of normal creds for every host
  * @return ConfigData object for SAN Target operation.
  * @throws <code>Exception</code>, an exception thrown while processing this method
  * @throws <code>PAFException</code>, an exception thrown while processing this method
  */
 public ConfigData  prepareCreateSANTargetConfigData(Connection c, String[] projectIds, long[] volumeSizes,String[] diskGroups,String[] hosts, String[] rootCredentialGuids,String[] normalCredentialGuids)throws PAFException,Exception {
	 Object[] result = PAFUtilities.createConfigData(c, "SMF_CREATE_SAN_TARGET");
	 ProcedureManager pm = (ProcedureManager) result[0];
	 ConfigData configData = (ConfigData) result[1];
	 prepareCreateSANTargetConfigData(c, projectIds, volumeSizes, diskGroups, hosts, rootCredentialGuids, normalCredentialGuids, pm, configData);
	 return configData;
 }
   
 /**
  * Creates ConfigData object for SAN Target operation.
  * @param c a <code>Connection</code> object
  * @param projectIds a <code>String[]</code> of Storage Project Ids
  * @param volumeSizes a <code>long[]</code> of Volume Sizes
  * @param diskGroups a <code>String[]</code> of Disk group names
  * @param hosts a <code>String[]</code> of Host Names
  * @param rootCredentialGuids a <code>String[]</code> of root creds for every host
  * @param normalCredentialGuids a <code>String[]</code> of normal creds for every host
  * @param pm a <code>procedureManager</code> object
  * @param configData a <code>ConfigData</code> object
  * @throws <code>Exception</code>, an exception thrown while processing this method
  * @throws <code>PAFException</code>, an exception thrown while processing this method
  * @throws LockedVariableException 
  */
 public void  prepareCreateSANTargetConfigData(Connection c, String[] projectIds, long[] volumeSizes,String[] diskGroups,String[] hosts, String[] rootCredentialGuids,String[] normalCredentialGuids, ProcedureManager pm, ConfigData configData)throws LockedVariableException, Exception, ProcedureException {
	 // Runs before any list value is appended, so a host that fails the Grid Infrastructure or
	 // operating system check stops the method before the ConfigData is changed.
	 checkASMSupport( c, hosts );
	 int pIdLength = projectIds.length;
	 int vsLength = volumeSizes.length;
	 int dgLength = diskGroups.length;
		   
	if (pIdLength == vsLength && vsLength == dgLength)
	{
		for (int i = 0; i < vsLength; i++){
		       PAFUtilities.appendListVariableValue(pm, "smf_storage_project_id_list",  ""+projectIds[i],  configData);
		       PAFUtilities.appendListVariableValue(pm, "smf_volume_size_list", "" + volumeSizes[i], configData);
		       // Disk group names are upper-cased with the English locale, so the result does not
		       // depend on the server's default locale. A leading "+" is removed. For example,
		       // "+data" becomes "DATA". The caller's array is changed in place.
		       diskGroups[i] = diskGroups[i].toUpperCase( Locale.ENGLISH );
		       if(diskGroups[i].startsWith("+")){
		    	   diskGroups[i] = diskGroups[i].substring(1);
		       }
		       PAFUtilities.appendListVariableValue(pm, "smf_diskgroup_list", diskGroups[i], configData);
		    }
					
		  }
		  else
		  {
		    throw new Exception("Length of Storage Project Ids or Volumes Sizes or Disk Groups does not match.");
		  }
					
		  PAFUtilities.populateTargets(hosts, rootCredentialGuids, "root_creds", configData, "smf_all_hosts");
	          // Normal credentials are added to the same host list that the root-credential call
	          // just built, so each host ends up with both credential sets.
	          PAFUtilities.populateTargets(configData.getTargetList("smf_all_hosts"), normalCredentialGuids, "normal_creds");
			
	}

 /**
  * Creates ConfigData object for cloning a SAN Target.
  * @param c a <code>Connection</code> object
  * @param parentTargetGuid a <code>String</code> of Target Guid
  * @param snapshotGroupId a <code>int</code> of snapshot group Id
  * @param cloneSizes a <code>long[]</code> of Sizes of Clones
  * @param diskgroupMap a <code>Map</code> of Disk Groups
  * @param hosts a <code>String[]</code> of Hosts
  * @param rootCredentialGuids a <code>String[]</code> of root credential Guids
  * @param normalCredentialGuids a <code>String[]</code> of normal credential Guids
  * @throws <code>Exception</code>, an exception thrown while processing this method
  * @throws <code>PAFException</code>, an exception thrown while processing this method
  * @return a <code>ConfigData</code> object
  */
 public ConfigData prepareCloneSANTargetConfigData(Connection c, String parentTargetGuid, int snapshotGroupId, long[] cloneSizes,Map<String, String>diskgroupMap,String[] hosts, String[] rootCredentialGuids, String[] normalCredentialGuids)throws PAFException, Exception {
	 boolean cloneRequiresSnap = false;
	 checkASMSupport( c, hosts );
	 Object[] result = PAFUtilities.createConfigData(c, "SMF_CLONE_SAN_TARGET");
	 ProcedureManager pm = (ProcedureManager) result[0];
	 ConfigData configData = (ConfigData) result[1];
	    
	 PAFUtilities.setScalarVariableValue("smf_parent_target_guid", parentTargetGuid, configData);
	 PAFUtilities.setScalarVariableValue("smf_snapshot_group_id", "" + snapshotGroupId, configData);
		   
	 for (int i = 0; i < cloneSizes.length; i++)
	 {
	     PAFUtilities.appendListVariableValue(pm, "smf_clone_size_list", "" + cloneSizes[i], configData);
	 }
	    
	
	 // Each map entry adds one parent and clone pair to two parallel lists. The lists stay paired
	 // by position, but their order follows the map's iteration order. Both names are upper-cased
	 // and lose a leading "+", like the SAN create path.
	 Set<String> keys =  diskgroupMap.keySet();
	 Iterator<String> keyIterator = keys.iterator();
	 while(keyIterator.hasNext()){
		 String parentDG = keyIterator.next();
		 String cloneDG = diskgroupMap.get(parentDG).toUpperCase( Locale.ENGLISH );
		 parentDG = parentDG.toUpperCase( Locale.ENGLISH );
     if(parentDG.startsWith("+")){
      parentDG = parentDG.substring(1);
     }
     if(cloneDG.startsWith("+")){
      cloneDG = cloneDG.substring(1);
     }
	   PAFUtilities.appendListVariableValue(pm, "parent_diskgroup_list", parentDG, configData);
           PAFUtilities.appendListVariableValue(pm, "diskgroup_list", cloneDG, configData);
	 }
     
	 // The host list is widened to every host in the cluster of the first given host. Each of
	 // those hosts gets the first root credential and the first normal credential, so all hosts
	 // must accept the same credentials. Empty hosts or credential arrays throw an index error.
	 String[] allHosts = getAllHostsInCluster(hosts[0]);
	 String[] allRootCredentials = new String[allHosts.length];
	 String[] allNormalCredentials = new String[allHosts.length];
	 for (int i = 0; i < allHosts.length; i++) {
          allRootCredentials[i] = rootCredentialGuids[0];    
	  allNormalCredentials[i] = normalCredentialGuids[0];
	 }
	 PAFUtilities.populateTargets(allHosts, allRootCredentials, "root_creds", configData, "smf_all_hosts");
	 PAFUtilities.populateTargets(configData.getTargetList("smf_all_hosts"), allNormalCredentials, "normal_creds");
     
	 // Cloning from a parent to create Parent will NOT require snapshots
	 String targetId = generateCloneTargetId(c, parentTargetGuid, cloneSizes, cloneRequiresSnap, null);
	 PAFUtilities.setScalarVariableValue("smf_target_id", targetId, configData);
	    
	 return configData;
}

 /**
  * Returns an array of all hosts in cluster.
  * @param host a <code>String</code> of name of a host in the cluster
  * @return an array of all hosts in cluster.
  * @throws <code>SQLException</code>, an exception thrown while processing this method
  */
 private String[] getAllHostsInCluster(String host)throws SQLException {
   ArrayList<String> hostList = new ArrayList<String>();
   DAOParameter[] params = { DAOParameter.createInputParameter
                     (1, Types.VARCHAR, host), DAOParameter.createInputParameter (2, Types.VARCHAR, host) };
   EMSecurityContext.getSecurityContext();
       ArrayList<ArrayList> hostNames =  DAO.executeMultipleRowQuery(EMSecurityContext.getConnection(),
       
                     "select target_name " +
                      "  from mgmt_targets mt " +
                     " where target_name = :1 " +
                     " union " +
                     "select peers.target_name " +
                     "  from gc$assoc_instances cluster_contains, " +
                     "mgmt_targets cluster_tgt, " +
                     "mgmt_targets member_tgt, " +
                     "       gc$assoc_instances internal_contains, " +
                     "mgmt_targets peers " +
                     " where cluster_contains.source_me_guid = cluster_tgt.target_guid " +
                     "   and cluster_contains.dest_me_guid = member_tgt.target_guid " +
                     "   and cluster_contains.assoc_type='cluster_contains' " +
                     "   and member_tgt.target_name = :2 " +
                     "   and internal_contains.source_me_guid = cluster_tgt.target_guid " +
		                 "   and internal_contains.dest_me_guid = peers.target_guid " +
		                 "   and internal_contains.assoc_type = 'internal_contains' " +
                     "   and peers.target_type = 'host' " +
                     "   and member_tgt.target_guid != peers.target_guid ",
                              params);
	// The union returns the given host first when it exists as a target, then its cluster peers.
	// The union also removes duplicate names. A host outside any cluster gives a one-element
	// array, and an unknown host gives an empty one.
	int clusterSize = hostNames.size();
	for (int j =0;j<clusterSize;j++) {
		hostList.add((String) hostNames.get(j).get(0));
	}
	int noOfHosts = hostList.size();
	return hostList.toArray(new String[noOfHosts]);  
	}

 /**
  * Returns a <code>ConfigData</code> object for the given input parameters for deleting a SAN Target.
  * @param c a <code>Connection</code> object
  * @param targetIdentifierValue a <code>String</code> of Target Id or Target Guid
  * @param targetIdentifierType a <code>String</code> indicating the type of Identifier I.e "smf_target_id" or "smf_target_guid"
  * @param hosts a <code>String[]</code> of names of cluster nodes
  * @param rootCredentialGuids a <code>String[]</code> of root system credentials for each node
  * @return the <code>ConfigData</code> object for the given input parameters
  * @throws <code>PAFException</code>, an exception thrown while processing this method
  */
 public ConfigData  prepareDeleteSANTargetConfigData(Connection c, String targetIdentifierValue,  String targetIdentifierType, String[] hosts, String[] rootCredentialGuids,String[] normalCredentialGuids)throws PAFException, Exception {
     checkASMSupport( c, hosts );
	   Object[] result = PAFUtilities.createConfigData(c, "SMF_DELETE_SAN_TARGET");
	   ProcedureManager pm = (ProcedureManager) result[0];
	   ConfigData configData = (ConfigData) result[1];
	            
	   PAFUtilities.setScalarVariableValue(targetIdentifierType, targetIdentifierValue, configData);
	    
	   // Like SAN clone: every host in the first host's cluster is included, each with the first
	   // root and normal credential.
	   String[] allHosts = getAllHostsInCluster(hosts[0]);
	   String[] allRootCredentials = new String[allHosts.length];
	   String[] allNormalCredentials = new String[allHosts.length];
	   for (int i = 0; i < allHosts.length; i++) {
        allRootCredentials[i] = rootCredentialGuids[0];
        allNormalCredentials[i] = normalCredentialGuids[0];
	   }
	   PAFUtilities.populateTargets(allHosts, allRootCredentials, "root_creds", configData, "smf_all_hosts");
	   PAFUtilities.populateTargets(configData.getTargetList("smf_all_hosts"), allNormalCredentials, "normal_creds");
	   
	   return configData;
}
 
 /**
  * Checks that every given host has a supported Grid Infrastructure version and operating system.
  * @param c a <code>Connection</code> object
  * @param hosts a <code>String[]</code> of hosts
  * @throws <code>Exception</code>, listing the problems found on the hosts
  */
 public  void checkASMSupport(Connection c, String[] hosts)throws SQLException, Exception{

	  
	  StringBuffer msgList = new StringBuffer();
		
	  for(int i=0; i<hosts.length; i++){
		  
		  DAOParameter[] parameters =
                                    {
                                      DAOParameter.createInputParameter(1, Types.VARCHAR, hosts[i])
                      };

		    // A single-row query per host. The outer joins from the host row mean a known host
		    // always gives one row, even with no ASM instance; then the Oracle home, SID and
		    // version columns are null. An unknown host name gives no row and is reported as a
		    // problem for that host.
		    ArrayList<String> asmInfo =
                                      DAO.executeSingleRowQuery(
                                                            c,
                                                            " select mtp_oh.property_value, " +
                                                                "        mtp_sid.property_value, " +
                                                                "        mtp_version.property_value, " +
                                                                "        mtp_host_os.property_value, " +
                                                                "        mt_host.target_name " +
                                                                "  from mgmt_targets mt," +
                                                                "        mgmt_targets mt_host," +
                                                                "        mgmt_target_properties mtp_oh," +
                                                            "        mgmt_target_properties mtp_sid," +
                                                            "        mgmt_target_properties mtp_version," +
                                                            "        mgmt_target_properties mtp_host_os " +
                                                            " where mt.target_type(+) = 'osm_instance' " +
                                                            "   and mt_host.target_name = :1 " +
                                                            "   and mt_host.target_type = 'host' " +
                                                            "   and mt_host.target_name = mt.host_name(+) " +
                                                            "   and mt_host.target_guid = mtp_host_os.target_guid(+) " +
                                                            "   and mt.target_guid = mtp_oh.target_guid(+) " +
                                                            "   and mtp_oh.property_name(+) = 'OracleHome' " +
                                                            "   and mt.target_guid = mtp_sid.target_guid(+) " +
                                                            "   and mtp_sid.property_name(+) = 'SID' " +
                                                            "   and mt.target_guid = mtp_version.target_guid(+) " +
                                                            "   and mtp_version.property_name(+) = 'Version' " +
                                                            "   and mtp_host_os.property_name(+) = 'OS'",
                                                            parameters);
		  
		  if(asmInfo.isEmpty()){
		    msgList.append(hosts[i]+": Host is not a known host target.\n" );
		    continue;
		  }
		  String asmVersion = asmInfo.get(2);
		  String asmOS = asmInfo.get(3);
		  String host = asmInfo.get(4);
		  
		  if(isUndefined(asmVersion)){
		    msgList.append(host+": Grid Infrastructure is not available.\n" );
		  }else{
		    try{
			  
		        int majorVersion = Integer.parseInt(asmVersion.substring(0,asmVersion.indexOf('.')));
			    if(majorVersion < 11  || asmVersion.startsWith("11.1.")){
 			  	 msgList.append(host+": Grid Infrastructure version must be atleast 11.2. Current "+
				               "version is "+asmVersion+".\n" );
			  }
		    } catch(NumberFormatException nfe){
		      msgList.append(host+": Unable to obtain major version from " + asmVersion+".\n" );
		    }
		  }
		  
		  if(isUndefined(asmOS)){
		    msgList.append(host+": OS is not available.\n" );
		  }else if(!asmOS.equals("Linux") && !asmOS.equals("SunOS")){
			msgList.append(host+": Host Operating System must be Linux or SunOS.\n" );
		  }
	  }
	  
	  // Problems from every host are collected first and thrown together as one exception, one
	  // line per problem, so the caller sees them all at once.
	  if(msgList.length()>0){
		throw new Exception(msgList.toString());  
	  }

 }

 /**
  * Sets the thin provisioning cloning status for the given target using its target guid.
  * @param c a <code>Connection</code> object
  * @param targetGuid a <code>String</code> of targetGuid
  * @param thinProvStatus <code>Boolean</code> thin provisioning status to set
  * @return an <code>ArrayList</code> of error messages on failure to set the thin provisioning status
  */
  public ArrayList<String> setThinProvStatus(Connection c, String targetGuid, Boolean thinProvStatus) throws ProcedureException
  {
    ArrayList<String> errorMsgs = new ArrayList<String>();
    ArrayList<String>  targetId=new ArrayList<String>();
    try
    {
      DAOParameter[] targetGuidParameters = { DAOParameter.createInputParameter(1, Types.VARCHAR, targetGuid)};
      // The target must exist and must not be an environment target. Both cases lead to the "not
      // found" message below.
      targetId = DAO.executeSingleRowQuery(c,
                                        "select target_id " +
                                        "  from smf_targets " + 
                                        " where target_guid = ? " +
                                        "   and target_id not in " +
                                        "(select target_id " +
                                        "                          from smf_environments)",
                                        targetGuidParameters);

    } catch (SQLException sqle)
    {
      errorMsgs.add("Error fetching target ID for target GUID "+ targetGuid + ": " +sqle.getMessage());
      return errorMsgs;
    }
    if(targetId.isEmpty())
    {
      errorMsgs.add("Database with target GUID "+ targetGuid + " not found in SMF");
      return errorMsgs;
    }

    try {
      DAOParameter[] inputParams = {
                                                         DAOParameter.createInputParameter(1, Types.INTEGER, targetId.get(0)),
                                                         DAOParameter.createInputParameter(2, Types.INTEGER, thinProvStatus ? 1 : 0 )
                                                       };
      
      DAO.executeCall(c, "{call smf_target.set_thin_prov_status(p_target_id => ? , p_thin_prov_enable => ?)}", inputParams);
    } catch (SQLException sqle)
    {
      errorMsgs.add("Error while setting Snap Clone status: " +sqle.getMessage());
      return errorMsgs;
    }

    return errorMsgs;
  }
  /*
   * Returns the thin provisioning cloning status for the given target
   *@param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of targetGuid
   * @return <code>boolean</code> indicating thin provisioning status
   * @throws ProcedureException <code>ProcedureException</code> on error fetching the thin provisioning status
  */
  public boolean getThinProvStatus(Connection c, String targetGuid) throws ProcedureException
  {
    ArrayList<String> errorMsgs = new ArrayList<String>();
    ArrayList<String>  targetId=new ArrayList<String>();
    try
    {
          DAOParameter[] targetGuidParameters = { DAOParameter.createInputParameter(1, Types.VARCHAR, targetGuid)};    
      targetId = DAO.executeSingleRowQuery(c, "select target_id from smf_targets  where target_guid = hextoraw(?)",targetGuidParameters);
    } catch (SQLException sqle)
    {
      // Query failures and an unknown guid are thrown, unlike setThinProvStatus, which returns
      // messages.
      throw new ProcedureException(sqle.getMessage());
    }

    if(targetId.isEmpty())
    {
      throw new ProcedureException("Database with target GUID "+ targetGuid + " not found in SMF");
    }

    try
    {
      DAOParameter thinProvStatus = DAOParameter.createOutputParameter(1, Types.INTEGER);
      DAOParameter[] parameters = {  thinProvStatus,
                                                     DAOParameter.createInputParameter(2, Types.INTEGER, targetId.get(0))};
      
      DAO.executeCall(c, "{? = call smf_target.get_thin_prov_status(p_target_id => ? )}", parameters);
      // Only 1 means enabled; any other value returns false.
      return thinProvStatus.getInt() == 1;
    }
    catch (SQLException sqle)
    {
      throw new ProcedureException("Error while fetching Snap Clone status: "+sqle.getMessage());
    }
  }
  
  /*
   * Returns the allocated space of all the volumes in GB for the given container target.
   *@param c a <code>Connection</code> object
   * @param targetGuid a <code>String</code> of targetGuid
   * @return <code>float</code> indicating allocated space 
   * @throws ProcedureException <code>ProcedureException</code> on error fetching the volume allocated space
  */
   public float getVolumeAllocatedSpace(Connection c, String targetGuid) throws ProcedureException{
	
	  float totalAllocatedSpace = 0;
	  try
	  {
	          DAOParameter[] targetGuidParameters = { DAOParameter.createInputParameter(1, Types.VARCHAR, targetGuid)};
		  ArrayList<ArrayList> volumeList =
		                 DAO.executeMultipleRowQuery(
		                       c,
		                       "select " +
		                       "ltrim(to_char(round((smf_utility.kb_to_gb(nvl(smf_storage_volume.get_parent_entity_data_size(ssv.storage_volume_id), 0))),2),'9999999999990.99')) snapshot_size,"+
		                       "    " +
		                       "ltrim(to_char(round((smf_utility.kb_to_gb(nvl(ssv.allocated_space, 0))),2),'9999999999990.99')) vols_allocated_space " + 
		                       ", " +
		                       "    " +
		                       "ltrim(to_char(round((smf_utility.kb_to_gb(nvl(ssv.used_space, 0))),2),'9999999999990.99')) vols_used_space " +
		                       ", " +
		                       "ssv.storage_project_id,reservation "+
		                       "  from smf_storage_volumes ssv, " +
		                       "smf_targets st, " +
		                       "smf_target_vol_assoc stva "+
		                       " where st.target_guid= ? "+
		                       "   and st.target_id = stva.target_id "+
		                       "   and stva.storage_volume_id = ssv.storage_volume_id",
		                       targetGuidParameters);
	
		 Iterator<ArrayList> iterator = volumeList.iterator();
	
	      HashMap<Integer, ArrayList<String>> ZFSProjectVolumes = new HashMap<Integer, ArrayList<String>>();
	
		 while (iterator.hasNext())
		  {
		      ArrayList<String> row = iterator.next();
	
	         // Volumes with a positive reservation count their full allocated size (column 1);
	         // others count only their used size (column 2). Both are already rounded GB strings.
	         // For example, one 10.00 GB reserved volume plus one unreserved volume using 2.50 GB
	         // gives 12.5.
	         float reservation = Float.valueOf(row.get(4));
	
	         if (reservation > 0){
	           totalAllocatedSpace += Float.valueOf(row.get(1)); 
		 }else{
		   totalAllocatedSpace += Float.valueOf(row.get(2));
		 }

		  }
	   }catch (SQLException sqle)
     		{
       			throw new ProcedureException(sqle.getMessage());
		}

		return totalAllocatedSpace;
	}
}
