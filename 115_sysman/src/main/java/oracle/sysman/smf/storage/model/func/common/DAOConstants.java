/*
 * Holds the SQL text and JDBC call strings that the storage data-access code runs against the
 * repository schema, with each statement kept as one constant per operation. Fields declared in an
 * interface are implicitly public, static and final, so callers read them as DAOConstants.NAME or
 * inherit them by implementing the interface. Every placeholder is positional: "?" and the
 * Oracle-style ":1", ":2" are bound in text order, so a caller must bind values in that order. The
 * "{? = call ...}" strings use JDBC call escape syntax, where the leading "?" is the function's
 * return value and has to be registered as an OUT parameter before execution. All strings are
 * built once, when the interface is initialised.
 */
package oracle.sysman.smf.storage.model.func.common;

import oracle.sysman.emSDK.job.model.Status;

/**
 * DAOConstants - All DAO Query Constants Lives here for easier access and management.
 * Please note - All Query Constants should be prefixed with string "QUERY_"
 *             - All Stored Procedure Calls should be prefixed with string "CALL_"
 */
public interface DAOConstants    {

  /**
   * Takes one storage hardware id and returns a row for each agent row registered for that
   * hardware; the join to smf_storage_hardware drops agent rows whose hardware row no longer
   * exists, so an unknown id yields no rows.
   */
  static final String QUERY_GET_STORAGE_AGENT_DET =
    "select ssa.proxy_agent_guid  " +
      "  from smf_storage_hardware ssh, " +
      "       smf_storage_agents ssa " +
      " where ssa.storage_hardware_id = ? " +
      "   and ssh.storage_hardware_id = ssa.storage_hardware_id";

  /**
   * Takes one storage hardware id and returns, per proxy agent, the agent target name and type,
   * the agent credential guid, the hardware name and credential guid, the vendor and protocol
   * names and the model. Vendor and protocol are resolved through two separate aliases of
   * smf_lookups, so both result columns are named lookup_name and must be read by index: column 6
   * is the vendor and column 7 the protocol. Rows are ordered by proxy_agent_id, so a caller that
   * takes the first row gets the agent with the lowest id.
   */
  static final String QUERY_GET_STORAGE_DETAILS =
    "select agent.target_name," +
      "        agent.target_type," +
      "        ssa.agent_cred_guid," +
      "        ssh.storage_hardware_name," +
      "        ssh.storage_cred_guid," +
      "        slv1.lookup_name," +
      "        slv2.lookup_name," +
      "                ssh.model" +
      "                   from smf_storage_hardware ssh," +
      "        smf_storage_agents ssa," +
      "        mgmt$target agent," +
      "        smf_lookups slv1," +
      "       smf_lookups slv2" +
      " where ssa.storage_hardware_id = ?" +
      "    and ssh.storage_hardware_id = ssa.storage_hardware_id" +
      "    and ssh.vendor = slv1.lookup_id" +
      "   and ssh.protocol = slv2.lookup_id" +
      "   and ssa.proxy_agent_guid = agent.target_guid" +
      " order by ssa.proxy_agent_id";


  /**
   * Takes one storage hardware id and lists every snapshot under it together with its project,
   * volume and pool. Three aliases of smf_lookups are each required to have the name 'Available':
   * one for the project, one for the volume and one for the snapshot, so an object in any other
   * state drops the whole row. The inner join to smf_snapshot_grp_assoc further limits the result
   * to snapshots that belong to a snapshot group, and a snapshot in two groups appears twice.
   */
  static final String QUERY_GET_SNAPSHOT_VOL_DETAILS_BY_HW_ID =
    "select ssh.storage_hardware_id, " +
      "       ssh.storage_hardware_name, " +
      "       ssp.storage_project_name, " +
      "       ssv.storage_volume_name, " +
      "       sss.storage_snapshot_name, " +
      "       sss.storage_snapshot_id, " +
      "       ssp.storage_pool " +
      "  from smf_storage_hardware ssh, " +
      "       smf_storage_projects ssp, " +
      "       smf_storage_volumes ssv, " +
      "       smf_storage_snapshots sss, " +
      "       smf_snapshot_grp_assoc ssga, " +
      "       smf_entity_reln ser, " +
      "       smf_lookups slp, " +
      "       smf_lookups slv, " +
      "       smf_lookups sls " +
      " where ssh.storage_hardware_id = ? " +
      "   and ssh.storage_hardware_id=ssp.storage_hardware_id " +
      "   and ssp.storage_project_id=ssv.storage_project_id " +
      "   and ssp.status_code = slp.lookup_id " +
      "   and slp.lookup_name = 'Available'" +
      "   and ssv.storage_volume_id = ser.parent_entity_id " +
      "   and ser.child_entity_type = smf_lookup.get_lookup_id('Snapshot') " +
      "   and ser.child_entity_id = sss.storage_snapshot_id " +
      "   and ssv.status_code = slv.lookup_id " +
      "   and slv.lookup_name = 'Available'" +
      "   and sss.storage_snapshot_id=ssga.storage_snapshot_id " +
      "   and sss.status_code = sls.lookup_id " +
      "   and sls.lookup_name = 'Available'";

  /**
   * Returns the protocol lookup name for one storage hardware id; no row comes back when the id is
   * unknown or its protocol has no lookup entry.
   */
  static final String QUERY_GET_STORAGE_PROTOCOL =
    "select sl.lookup_name " +
      "  from smf_storage_hardware ssh, " +
      "       smf_lookups sl " +
      " where ssh.storage_hardware_id = ? " +
      "   and ssh.protocol = sl.lookup_id";

  /**
   * Maps a storage hardware name to its id; the match is exact and case sensitive, and aliases in
   * smf_storage_aliases are not consulted.
   */
  static final String QUERY_STR_HW_ID_FROM_NAME =
    "select storage_hardware_id " +
      "  from smf_storage_hardware " +
      " where storage_hardware_name = ?";

  /**
   * Same protocol lookup as QUERY_GET_STORAGE_PROTOCOL, keyed by hardware name instead of id, so a
   * caller holding only the name avoids a second round trip.
   */
  static final String QUERY_GET_STORAGE_PROTOCOL_FROM_HW_NAME =
    "select sl.lookup_name " +
      " from smf_storage_hardware ssh, " +
      "       smf_lookups sl " +
      " where ssh.storage_hardware_name = ? " +
      "   and ssh.protocol = sl.lookup_id";

  /**
   * Reads only the model column for one hardware id, even though the name suggests broader storage
   * information.
   */
  static final String QUERY_GET_STORAGE_INFO_FROM_HW_ID =
    "select model " +
      "  from smf_storage_hardware " +
      " where storage_hardware_id = ?";

  /**
   * Keyed by hardware name, returns the id, guid and creator in that column order; callers reading
   * by index depend on this order.
   */
  static final String QUERY_GET_STORAGE_INFO_FROM_HW_NAME =
    "select storage_hardware_id, " +
      "       storage_hardware_guid, " +
      "       created_by " +
      "  from smf_storage_hardware " +
      " where storage_hardware_name = ?";

  /**
   * Takes a hardware id and returns the SMI-S provider URL and credential guid, followed by the
   * hardware name, the vendor lookup name and the model. Hardware without a row in
   * smf_smis_providers gives no result, because every join here is an inner join.
   */
  static final String QUERY_GET_SMIS_DETAILS =
    "select ssp.provider_url, " +
      "       ssp.smis_cred_guid, " +
      "       ssh.storage_hardware_name, " +
      "       sl.lookup_name, " +
      "       ssh.model " +
      "  from smf_smis_providers ssp, " +
      "       smf_storage_hardware ssh, " +
      "       smf_lookups sl " +
      " where ssp.storage_hardware_id = ? " +
      "   and sl.lookup_id = ssh.vendor " +
      "   and ssp.storage_hardware_id = ssh.storage_hardware_id";

  /**
   * Reverse of QUERY_STR_HW_ID_FROM_NAME: returns the hardware name for an id.
   */
  static final String QUERY_GET_STORAGE_NAME_FROM_HW_ID =
    "select storage_hardware_name " +
      " from smf_storage_hardware where storage_hardware_id = ?";

  /**
   * Takes a snapshot group id and returns one row per snapshot in the group, each paired with the
   * volume it was taken from. The parent is found through smf_entity_reln, where the snapshot is
   * the child and the child type must equal the lookup id for 'Snapshot'. From the parent volume
   * the query climbs to the project, the hardware and the vendor name. Rows are ordered by
   * snapshot id, so repeated reads of the same group return the same order.
   */
  static final String QUERY_GET_SNAPSHOTS_WITH_PARENT_DETAILS =
    "select ssh.storage_hardware_id," +
      "        ssh.storage_hardware_name," +
      "        slv.lookup_name, " +
      "\tssp.storage_project_name," +
      "\tssv.storage_volume_name, " +
      "\tsss.storage_snapshot_name," +
      "       ssv.allocated_space," +
      "\tssv.mountable_volume_name," +
      "       ssv.storage_volume_id," +
      "        ssp.storage_pool," +
      "        ssv.volume_uuid" +
      "   from smf_snapshot_grp_assoc ssga," +
      "        smf_storage_snapshots sss," +
      "\tsmf_storage_volumes ssv, " +
      "\tsmf_storage_projects ssp," +
      "\tsmf_storage_hardware ssh," +
      "       smf_entity_reln ser," +
      "       smf_lookups slv" +
      " where ssga.snapshot_group_id = ?" +
      "    and ssga.storage_snapshot_id = sss.storage_snapshot_id" +
      "   and sss.storage_snapshot_id = ser.child_entity_id" +
      "   and ser.child_entity_type = smf_lookup.get_lookup_id('Snapshot')" +
      "   and ser.parent_entity_id = ssv.storage_volume_id" +
      "   and ssv.storage_project_id = ssp.storage_project_id" +
      "   and ssp.storage_hardware_id = ssh.storage_hardware_id" +
      "   and ssh.vendor = slv.lookup_id" +
      " order by sss.storage_snapshot_id";

  /**
   * Takes a target id and, for each volume attached to that target which was cloned from a
   * snapshot, walks two levels of smf_entity_reln. First it goes from the clone to its parent
   * snapshot (ser_parent), then from that snapshot to the volume it came from (ser, matched on the
   * parent volume's volume_type). Hardware, vendor and pool come from the parent volume's project
   * (ssp), while the last two columns come from the clone's own project (ssp_child). A volume with
   * no snapshot parent is excluded, because every join here is inner.
   */
  static final String QUERY_GET_VOLUMES_WITH_PARENT_DETAILS =
    "select ssh.storage_hardware_id, " +
      "\tssh.storage_hardware_name, " +
      "\tslv.lookup_name, " +
      "\tssp.storage_project_name," +
      "       ssv.storage_volume_name, " +
      "\tssv_parent.storage_volume_name," +
      "\tsss_parent.storage_snapshot_name," +
      "        sss_parent.snapshot_data_size," +
      "       ssh.snapshot_dir," +
      "        ssp.storage_pool," +
      "        ssv_parent.volume_uuid," +
      "       ssv_parent.allocated_space," +
      "       ssv.volume_uuid," +
      "       ssp_child.storage_project_name," +
      "        ssp_child.allocated_space" +
      "                 from smf_targets st," +
      "        smf_target_vol_assoc stva, " +
      "\tsmf_storage_volumes ssv," +
      "        smf_entity_reln ser_parent, " +
      "\tsmf_storage_volumes ssv_parent, " +
      "\tsmf_storage_projects ssp," +
      "        smf_storage_projects ssp_child," +
      "       smf_entity_reln ser, " +
      "\tsmf_storage_snapshots sss_parent," +
      "       smf_storage_hardware ssh," +
      "        smf_lookups slv" +
      " where st.target_id = ?" +
      "   and st.target_id = stva.target_id" +
      "   and stva.storage_volume_id = ssv.storage_volume_id" +
      "      and ssv.storage_volume_id = ser_parent.child_entity_id" +
      "   and ser_parent.parent_entity_type = smf_lookup.get_lookup_id('Snapshot')" +
      "   and ser_parent.parent_entity_id = ser.child_entity_id" +
      "    and ser.child_entity_type = ser_parent.parent_entity_type" +
      "    and ser.parent_entity_id = ssv_parent.storage_volume_id" +
      "    and ser.parent_entity_type = ssv_parent.volume_type" +
      "    and ser_parent.parent_entity_id = sss_parent.storage_snapshot_id" +
      "   and ssv_parent.storage_project_id = ssp.storage_project_id" +
      "   and ssv.storage_project_id = ssp_child.storage_project_id" +
      "   and ssp.storage_hardware_id = ssh.storage_hardware_id" +
      "   and ssh.vendor = slv.lookup_id" +
      " order by ssv.storage_volume_id";

  /**
   * Converts the bound hex text with hextoraw before comparing it to target_guid, so the caller
   * passes the guid as a hex string; text that is not valid hex makes the statement fail instead
   * of returning no rows.
   */
  static final String QUERY_GET_TARGET_ID =
    "select target_id from smf_targets " +
      " where target_guid = hextoraw(?)";

  /**
   * Returns the guid, which DAO reads as the hex text that QUERY_GET_TARGET_ID expects as input.
   */
  static final String QUERY_GET_TARGET_GUID =
    "select target_guid from smf_targets " +
      " where target_id = ?";

  /**
   * Lists every volume attached to a target with hardware, vendor, project, space figures and
   * pool. The (+) markers make the relation to smf_entity_reln and the parent snapshot outer
   * joins, so a volume that was not cloned from a snapshot still appears, with snapshot_data_size
   * null. The volume_type = child_entity_type (+) condition keeps only relation rows of the
   * volume's own type. A constant null fills column 15, so reservation is read at index 16. Rows
   * are ordered by volume id.
   */
  static final String QUERY_GET_VOLUMES =
    "select ssh.storage_hardware_id, " +
      "\tssh.storage_hardware_name, " +
      "\tslv.lookup_name, " +
      "\tssp.storage_project_name," +
      "        ssv.storage_volume_name," +
      "        ssv.mountable_volume_name," +
      "       ssv.allocated_space," +
      "        sss.snapshot_data_size," +
      "        ssv.storage_volume_id," +
      "        ssp.storage_project_id," +
      "        ssv.used_space," +
      "        ssh.snapshot_dir," +
      "        ssp.storage_pool," +
      "        ssv.volume_uuid ," +
      "        null," +
      "                       ssv.reservation" +
      "                from smf_targets st," +
      "        smf_target_vol_assoc stva, " +
      "\tsmf_storage_volumes ssv, " +
      "\tsmf_storage_projects ssp," +
      "        smf_storage_hardware ssh," +
      "        smf_entity_reln ser," +
      "        smf_storage_snapshots sss," +
      "        smf_lookups slv" +
      " where st.target_id = ?" +
      "   and st.target_id = stva.target_id" +
      "   and stva.storage_volume_id = ssv.storage_volume_id" +
      "      and ssv.storage_project_id = ssp.storage_project_id" +
      "   and ssp.storage_hardware_id = ssh.storage_hardware_id" +
      "   and ssv.storage_volume_id = ser.child_entity_id(+)" +
      "   and ser.parent_entity_id = sss.storage_snapshot_id(+)" +
      "   and ssh.vendor = slv.lookup_id" +
      "    and ssv.volume_type = ser.child_entity_type (+)" +
      " order by ssv.storage_volume_id";

  /**
   * Returns a single count row, even for an unknown id: the count is 0 when the group does not
   * exist or has no snapshot associations, and otherwise equals the number of association rows,
   * not 1.
   */
  static final String QUERY_GET_VALID_SNAPSHOT_GRP_ID =
    "select count(ssg.snapshot_group_id) " +
      " from smf_snapshot_grp_assoc ssga,smf_snapshot_groups ssg " +
      " where ssg.snapshot_group_id = ? " +
      " and ssga.snapshot_group_id = ssg.snapshot_group_id";

  /**
   * Takes a snapshot group id and lists the source volumes of the group's snapshots with hardware,
   * project, space and vendor. The group's parent target must either have thin_prov_support = 1 or
   * appear in smf_environments, otherwise no rows return. Each volume must also have a row in
   * smf_target_vol_assoc, and a volume with several such rows is returned once per row. Rows are
   * ordered by volume id.
   */
  static final String QUERY_GET_VOLUMES_FROM_SNAPSHOT_GRP_ID =
    "select ssh.storage_hardware_id," +
      "        ssh.storage_hardware_name," +
      "        ssp.storage_project_name," +
      "        ssp.storage_project_id," +
      "        ssv.storage_volume_name," +
      "        ssv.mountable_volume_name," +
      "       ssv.allocated_space," +
      "        ssv.used_space," +
      "        slv.lookup_name" +
      "   from smf_storage_volumes ssv," +
      "        smf_storage_projects ssp," +
      "        smf_storage_hardware ssh," +
      "        smf_storage_snapshots sss," +
      "        smf_snapshot_grp_assoc ssga," +
      "        smf_snapshot_groups ssg," +
      "        smf_targets st," +
      "        smf_target_vol_assoc stva," +
      "        smf_entity_reln ser," +
      "        smf_lookups slv" +
      "  where ssga.snapshot_group_id = ?" +
      "   and ssga.snapshot_group_id = ssg.snapshot_group_id" +
      "    and ssg.parent_target_id = st.target_id" +
      "    and (st.thin_prov_support = 1 or st.target_id in (select target_id from smf_environments))" +
      "    and ssga.storage_snapshot_id = sss.storage_snapshot_id" +
      "    and ssv.storage_volume_id = ser.parent_entity_id" +
      "   and ser.child_entity_id = sss.storage_snapshot_id" +
      "   and ser.child_entity_type = smf_lookup.get_lookup_id('Snapshot')" +
      "   and ssp.storage_project_id = ssv.storage_project_id" +
      "   and ssp.storage_hardware_id = ssh.storage_hardware_id" +
      "    and stva.storage_volume_id = ssv.storage_volume_id" +
      "    and ssh.vendor = slv.lookup_id" +
      "  order by ssv.storage_volume_id";

  /**
   * Echoes the target type back only when it is registered in mgmt_target_types, so an empty
   * result means the bound type is unknown.
   */
  static final String QUERY_GET_TARGET_TYPE =
    "select target_type from mgmt_target_types " +
      " where target_type = ?";

  // Target Volumes Discovery Queries
  static final String QUERY_GET_TARGET_VOLUMES =
    "select ssha.storage_hardware_id," +
      "       ts2.storage_name," +
      "       sl.lookup_name," +
      "       ts2.project_name," +
      "       ts2.volume_name," +
      "       nfs.filesystem," +
      "       ssp.storage_pool" +
      "  from mgmt_targets mt," +
      "       smf_storage_hardware ssh," +
      "       (select storage_hardware_id, storage_hardware_name" +
      "          from smf_storage_hardware" +
      "         union" +
      "        select storage_hardware_id," +
      "               storage_alias_name storage_hardware_name" +
      "          from smf_storage_aliases) ssha," +
      "       smf_lookups sl," +
      "       smf_storage_projects ssp," +
      "       (select cm_target_guid target_guid, name filesystem, NVL(mount_point, identifier) mountpoint" +
      "        from mgmt$si_strg_fs_cfg" +
      "        where cm_target_type = 'host'" +
      "        and is_local=0" +
      "         union" +
      "        select target_guid, filesystem, mountpoint" +
      "        from gc$storage_report_nfs" +
      "       ) nfs," +
      "       table(smf_target.get_target_storage_details(mt.target_guid)) ts1," +
      "       table(ts1.file_list) ts2" +
      " where mt.target_name = ?" +
      "   and mt.target_type = ?" +
      "   and ssha.storage_hardware_name = ts2.storage_name" +
      "   and ssh.storage_hardware_id = ssha.storage_hardware_id" +
      "   and sl.lookup_id = ssh.vendor" +
      "   and ts2.mount_point = nfs.mountpoint" +
      "   and ssp.storage_project_name = ts2.project_name" +
      "   and ssp.storage_hardware_id = ssha.storage_hardware_id" +
      " group by ssha.storage_hardware_id," +
      "          ts2.storage_name," +
      "          sl.lookup_name," +
      "          nfs.filesystem," +
      "          ts2.project_name," +
      "          ts2.volume_name," +
      "          ssp.storage_pool";

  /**
   * For a database target, binds name and type, then links each ASM disk group to SAN devices by
   * disk path. It matches file mount points that are the disk group name with a '+' prefix: disk
   * group DATA matches mount point '+DATA'. DISTINCT collapses the repeated rows that come from
   * several disks in one group.
   */
  static final String QUERY_GET_SAN_TARGET_VOLUMES =
    " select distinct ts2.storage_name," +
      "         gesd.lun_uuid" +
      "    from mgmt$target mt," +
      "        table(smf_target.get_target_storage_details(mt.target_guid)) ts1," +
      "        table(ts1.file_list) ts2 ," +
      "        smf_db_asm_disk_report sdadr," +
      "        gc$ecm_san_devices gesd" +
      "  where mt.target_name = ?" +
      "     and mt.target_type = ?" +
      "     and gesd.disk_path = sdadr.asm_disk_path" +
      "    and ts2.mount_point = '+' || sdadr.asm_disk_group" +
      "    and sdadr.db_target_guid = mt.target_guid";

  /**
   * Returns the raw file list that the storage-details table function produces for one target,
   * error_message included. There is no join to hardware tables, so files that cannot be mapped to
   * storage are still listed.
   */
  static final String QUERY_GET_TARGET_FILES =
    "select ts2.file_name," +
      "       ts2.file_type," +
      "       ts2.storage_name," +
      "       ts2.project_name," +
      "       ts2.volume_name," +
      "       ts2.storage_volume_id," +
      "       ts2.error_message" +
      "  from mgmt_targets mt," +
      "       table(smf_target.get_target_storage_details(mt.target_guid)) ts1," +
      "       table(ts1.file_list) ts2" +
      " where mt.target_name = ?" +
      "   and mt.target_type = ?";

  // Volume Mount Info Queries
  static final String QUERY_GET_VOLUME_MOUNT_INFO =
    "select mount_point," +
      "       mount_options" +
      "  from smf_volume_mount_info where mount_info_id =" +
      "       (select min(svmi.mount_info_id)" +
      "         from smf_storage_hardware ssh," +
      "              smf_storage_projects ssp," +
      "              smf_storage_volumes ssv," +
      "              smf_volume_mount_info svmi" +
      "        where ssh.storage_hardware_id = ssp.storage_hardware_id" +
      "          and ssp.storage_project_id = ssv.storage_project_id" +
      "          and ssv.storage_volume_id = svmi.storage_volume_id" +
      "          and ssh.storage_hardware_name = ?" +
      "          and ssp.storage_project_name = ?" +
      "          and ssv.storage_volume_name = ?)";

  /**
   * Unlike QUERY_GET_VOLUME_MOUNT_INFO, returns every mount point row for the volume id, so
   * callers may receive several rows.
   */
  static final String QUERY_GET_MOUNT_POINT =
    "select svmi.mount_point " +
      "  from smf_volume_mount_info svmi " +
      " where svmi.storage_volume_id = ?";

  /**
   * Returns the host's OS property value in lower case, so callers can compare against lower-case
   * literals; only targets of type 'host' match the bound name.
   */
  static final String QUERY_GET_HOST_OS =
    "select lower(property_value)  from mgmt_targets mt, mgmt_target_properties mtp" +
      " where mt.target_name = ? " +
      "  and mt.target_type = 'host' " +
      "  and mt.target_guid = mtp.target_guid " +
      "  and property_type = 'INSTANCE' " +
      "  and property_name = 'OS'";

  static final String QUERY_GET_HOST_IPS =
    "select distinct lower(inet_address)  from gc$host_nic_report hnr" +
      " where hnr.target_name = ? " +
      "  and inet_address not like '%127.0.0.1%' " +
      "  and inet_address not like '%-%'";

  /**
   * Same lookup as QUERY_GET_HOST_OS for the 'Platform' property, but without lower-casing, so the
   * value keeps the case stored in the repository.
   */
  static final String QUERY_GET_HOST_PLATFORM =
    "select property_value  from mgmt_targets mt, mgmt_target_properties mtp" +
      " where mt.target_name = ? " +
      "  and mt.target_type = 'host' " +
      "  and mt.target_guid = mtp.target_guid " +
      "  and property_type = 'INSTANCE' " +
      "  and property_name = 'Platform'";

  /**
   * Lists every alias of a hardware name, ordered by alias id so the first row is the
   * earliest-inserted alias; a hardware name without aliases gives an empty result.
   */
  static final String QUERY_GET_STORAGE_ALIASES =
    "select ssa.storage_alias_name " +
      " from smf_storage_hardware ssh, smf_storage_aliases ssa" +
      " where ssh.storage_hardware_name = ? " +
      "  and ssh.storage_hardware_id = ssa.storage_hardware_id" +
      " order by ssa.storage_alias_id";

  /**
   * Takes no bind values; it reads the deployed version of the database plug-in recorded for the
   * repository destination.
   */
  static final String QUERY_GET_DB_PLUGIN_VERSION =
    "select version  from gc_current_deployed_plugin" +
      " where destination_type = 'Repository' " +
      "  and plugin_id = 'oracle.sysman.db'";

  /**
   * Binds reference id, reference type and execution status, and returns the execution name and
   * creator of each matching procedure execution recorded in smf_storage_procedures.
   */
  static final String QUERY_GET_STORAGE_PROCS =
    "select gpe.execution_name, " +
      "       gpe.created_by " +
      "  from smf_storage_procedures ssp, " +
      "       gc_paf_executions gpe " +
      " where gpe.submission_guid = ssp.submission_guid" +
      "    and ssp.reference_id = ? " +
      "  and ssp.reference_type = ?" +
      "   and gpe.execution_status = ?";

  /**
   * Binds reference id, reference type and schedule time only. The status is concatenated into the
   * text when the interface is initialised, from Status.SCHEDULED.getCode(), so it is not a bind
   * value. The schedule is compared as a 14-character string in the form yyyymmddhh24miss: a
   * four-digit year, then two digits each for month, day, 24-hour hour, minute and second. A
   * caller must format the time the same way, or no row matches.
   */
  static final String QUERY_GET_STORAGE_SCHED_PROCS =
    "select gpe.execution_name, " +
      "       gpe.created_by " +
      "  from smf_storage_procedures ssp, " +
      "       gc_paf_executions gpe " +
      " where gpe.submission_guid = ssp.submission_guid" +
      "    and ssp.reference_id = ? " +
      "  and ssp.reference_type = ?" +
      "   and to_char(gpe.scheduled, 'yyyymmddhh24miss') = ?" +
      "   and gpe.execution_status = " + Status.SCHEDULED.getCode();

  // Query to get storage hardware ids for a target id
  static final String QUERY_GET_STORAGE_HARDWARE_ID_FOR_TARGET_ID =
    "select distinct ssp.storage_hardware_id" +
      "  from smf_target_vol_assoc stva," +
      "       smf_storage_volumes ssv," +
      "       smf_storage_projects ssp" +
      " where stva.target_id = ?" +
      "   and stva.storage_volume_id = ssv.storage_volume_id" +
      "   and ssp.storage_project_id = ssv.storage_project_id";

  // Query to get list of clonable targets for target type
  static final String QUERY_GET_CLONABLE_TARGETS =
    "select mt.target_name, " +
      "       mt.target_guid " +
      "  from mgmt_targets mt, " +
      "       smf_targets st " +
      " where mt.target_type = ? " +
      "   and st.target_guid = mt.target_guid" +
      "   and st.thin_prov_support = 1" +
      "   and st.thin_prov_enable = 1" +
      "   and st.em_provisioned = 0";

  /**
   * Binds the target guid as hex text and returns each hardware id under the target's volumes,
   * paired with a credential guid. NVL prefers the hardware's own storage credential and falls
   * back to the SMI-S provider credential when that is null. The outer join to smf_smis_providers
   * keeps hardware that has no provider row.
   */
  static final String QUERY_GET_STORAGE_HWS_FROM_TARGET_GUID =
    "select distinct ssp.storage_hardware_id, " +
      "       nvl(ssh.storage_cred_guid, smis.smis_cred_guid) " +
      "  from smf_storage_hardware ssh, " +
      "       smf_storage_projects ssp, " +
      "       smf_storage_volumes ssv, " +
      "       smf_smis_providers smis, " +
      "       smf_target_vol_assoc stva, " +
      "       smf_targets st " +
      " where st.target_guid = hextoraw(?)" +
      "   and stva.target_id = st.target_id" +
      "   and ssv.storage_volume_id = stva.storage_volume_id" +
      "   and ssp.storage_project_id = ssv.storage_project_id" +
      "   and ssh.storage_hardware_id(+) = ssp.storage_hardware_id" +
      "   and ssh.storage_hardware_id = smis.storage_hardware_id(+)";

  /**
   * Returns the thin-provisioning support flag, the enable flag with null mapped to 0, the
   * EM-provisioned flag and the target id, in that order, for a guid passed as hex text.
   */
  static final String QUERY_GET_TARGET_PROPS_FROM_GUID =
    "select thin_prov_support, " +
      "       nvl(thin_prov_enable,0), " +
      "       em_provisioned, " +
      "       target_id " +
      "  from smf_targets " +
      " where target_guid = hextoraw(?)";

  /**
   * Restricted to targets of type 'oracle_database'; the same name under another target type gives
   * no row.
   */
  static final String QUERY_GET_TARGET_PROPS_FROM_NAME =
    "select st.target_id, " +
      "       st.thin_prov_enable " +
      "  from smf_targets st, " +
      "       mgmt_targets mt " +
      " where st.target_guid=mt.target_guid " +
      "   and mt.target_type = 'oracle_database' " +
      "   and mt.target_name= ?";

  /**
   * Returns the host guid only when the host runs SunOS on an i386 or sparc platform, so an empty
   * result means the named host is missing or not one of those platforms.
   */
  static final String QUERY_GET_SOLARIS_AGENT =
    "select tgt.target_guid " +
      " from gc$target tgt, " +
      "       gc$global_target_properties gtp" +
      " where tgt.target_type = 'host' " +
      "  and tgt.target_name = ? " +
      "  and gtp.target_guid = tgt.target_guid " +
      "  and gtp.operating_system = 'SunOS' " +
      "  and ( " +
      "  gtp.platform = 'i386' " +
      "       or gtp.platform = 'sparc')";

  /**
   * Binds a content-type lookup id and returns each platform with its default mount options,
   * sorted by platform name. DISTINCT drops exact duplicates, but one platform can still repeat
   * when it has different option strings.
   */
  static final String QUERY_PLATFORMS_FROM_CONTENT_TYPES =
    "select distinct map.platform_name, " +
      "                map.platform_id, " +
      "                sdmo.mount_options " +
      "  from mgmt$aru_platforms map, " +
      "       smf_default_mount_options sdmo " +
      " where sdmo.aru_id = map.platform_id " +
      "   and sdmo.lookup_id= ?" +
      " order by platform_name";

  // Available projects of a storage hardware with free and used space in GB
  static final String QUERY_STORAGE_PROJECTS =
    "select  ssp.storage_project_id," +
      "         ssp.storage_project_name," +
      "         ltrim(to_char(nvl(round((ssp.allocated_space -" +
      "         (select nvl(sum(allocated_space), 0)" +
      "            from smf_storage_volumes ssv where storage_project_id = ssp.storage_project_id" +
      "             and ssv.em_created = 1" +
      "            and ssv.status_code <> smf_lookup.get_lookup_id('Deleted')))/1024/1024, 2), 0), '9999999999990.99')) em_free_space," +
      " total_space/1024/1024 size_gb ," +
      " allocated_space/1024/1024 allocated_size_gb," +
      " (select ltrim(to_char(nvl(round(sum(case when reservation >= nvl(used_space, 0) then reservation when reservation < used_space then used_space end)/1024/1024, 2), 0), '9999999999990.99')) \n" +
      "  from smf_storage_volumes ssv1, smf_lookups sl5 where ssv1.storage_project_id = ssp.storage_project_id and ssv1.status_code = sl5.lookup_id and sl5.lookup_id = smf_lookup.get_lookup_id('Available') and  ssv1.em_created = 0 \n" +
      " ) used_space," +
      "(select ltrim(to_char(nvl(round(sum(case when reservation >= nvl(used_space, 0) then reservation  when reservation < used_space then used_space end)/1024/1024, 2), 0), '9999999999990.99'))" +
      "   from smf_storage_volumes ssv, smf_lookups sl4 where storage_project_id = ssp.storage_project_id and  ssv.status_code = sl4.lookup_id and  ssv.em_created = 1) em_used_space" +
      "   from  smf_storage_projects ssp," +
      "         smf_storage_hardware ssh" +
      "  where  ssp.status_code= smf_lookup.get_lookup_id('Available')" +
      "   and  ssp.storage_hardware_id = ssh.storage_hardware_id" +
      "    and  ssh.storage_hardware_id = ?" +
      "  order by storage_project_name";

  /**
   * Binds a parent lookup name and returns its child lookups ordered by description. The scalar
   * subquery uses "=", so if two lookups share that name the statement raises an error, and an
   * unknown name returns no rows.
   */
  static final String QUERY_GET_CHILD_LOOKUPS =
    "select sl.lookup_id, " +
      "       sl.lookup_name " +
      "  from smf_lookups sl, " +
      "       smf_lookup_groups slg " +
      " where sl.lookup_id = slg.child_lookup_id " +
      "   and slg.parent_lookup_id = ( select lookup_id from smf_lookups where lookup_name =?) " +
      " order by description";

  /**
   * Returns the protocol lookup name for the hardware behind each volume of the target. A target
   * spanning several volumes yields one row per volume, so the same name may repeat.
   */
  static final String QUERY_GET_PROTOCOL_FROM_TARGET_ID =
    "select sl.lookup_name " +
      "  from smf_storage_hardware ssh, " +
      "       smf_storage_projects ssp, " +
      "       smf_storage_volumes ssv, " +
      "       smf_target_vol_assoc stva, " +
      "       smf_targets st, " +
      "       smf_lookups sl " +
      " where st.target_id = ? " +
      "   and st.target_id = stva.target_id " +
      "   and stva.storage_volume_id = ssv.storage_volume_id " +
      "   and ssv.storage_project_id = ssp.storage_project_id " +
      "   and ssp.storage_hardware_id = ssh.storage_hardware_id " +
      "   and ssh.protocol = sl.lookup_id ";

  /**
   * Returns every port name recorded for the named host; one row per port, with no de-duplication.
   */
  static final String QUERY_GET_HOST_WWPN =
    "select port_name " +
      "  from gc$ecm_hba_ports " +
      " where target_name = ?";


  // Target Volume Queries
  static final String QUERY_GET_VOLUME_PARENT_DETAILS_NO_SNAP =
    "select ssh.storage_hardware_id, " +
      "       ssh.storage_hardware_name, " +
      "       slv.lookup_name, " +
      "       ssp.storage_project_name, " +
      "       ssv.storage_volume_name, " +
      "       ssv_parent.storage_volume_name, " +
      "       ssp.storage_project_id, " +
      "       ssv.mountable_volume_name, " +
      "       ssv.allocated_space, " +
      "       ssv_parent.used_space, " +
      "       ssv_parent.volume_uuid, " +
      "       ssv_parent.allocated_space, " +
      "       ssv.volume_uuid " +
      "  from smf_storage_volumes ssv, " +
      "       smf_targets st, " +
      "       smf_target_vol_assoc stva, " +
      "       smf_entity_reln ser, " +
      "       smf_storage_volumes ssv_parent, " +
      "       smf_storage_projects ssp, " +
      "       smf_storage_hardware ssh, " +
      "       smf_lookups slv " +
      " where st.target_id = ? " +
      "   and st.target_id = stva.target_id " +
      "   and stva.storage_volume_id = ssv.storage_volume_id " +
      "   and ssv.storage_volume_id = ser.child_entity_id " +
      "   and ser.parent_entity_id = ssv_parent.storage_volume_id " +
      "   and ssv_parent.storage_project_id = ssp.storage_project_id " +
      "   and ssp.storage_hardware_id = ssh.storage_hardware_id " +
      "   and ssh.vendor = slv.lookup_id " +
      "   and ssv.volume_type = ser.child_entity_type " +
      " order by ssv.storage_volume_id";

  /**
   * For each volume of a target that has mount info, returns the volume UUID, the mount point text
   * after its first '+', and the volume id. With mount point '+DATA', instr returns 1 and substr
   * starts at 2, giving 'DATA'. A mount point without '+' makes instr return 0, so substr starts
   * at 1 and returns the whole string.
   */
  static final String QUERY_GET_VOLUME_UUID_AND_DG =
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

  /**
   * Same result and ordering as QUERY_GET_VOLUME_UUID_AND_DG, reached from the target guid through
   * smf_targets. The guid is compared without hextoraw, so the bound value must be comparable to
   * target_guid as stored.
   */
  static final String QUERY_GET_DG_AND_UUID_FROM_TARGET_GUID =
    "select distinct ssv.volume_uuid," +
      "        substr(svmi.mount_point, instr(svmi.mount_point, '+')+1)," +
      "       ssv.storage_volume_id" +
      "  from smf_volume_mount_info svmi," +
      "        smf_storage_volumes ssv," +
      "        smf_target_vol_assoc stva," +
      "       smf_targets st" +
      " where stva.target_id = st.target_id" +
      "    and st.target_guid = ?" +
      "   and svmi.storage_volume_id = ssv.storage_volume_id" +
      "    and ssv.storage_volume_id = stva.storage_volume_id" +
      "  order by ssv.storage_volume_id";

  /**
   * Both placeholders take a guid. The first branch returns the host itself when the guid is a
   * host; the second returns the member hosts when the guid is a cluster. Passing the same guid to
   * both therefore resolves either kind to a list of host names, and union removes duplicates.
   */
  static final String QUERY_GET_HOST_LIST_BY_GUID =
    "select target_name" +
      "  from mgmt_targets" +
      " where target_guid= :1" +
      "    and target_type='host'" +
      " union" +
      " select member_tgt.target_name" +
      "  from gc$assoc_instances cluster_contains, mgmt_targets cluster_tgt, mgmt_targets member_tgt" +
      " where cluster_contains.source_me_guid = cluster_tgt.target_guid" +
      "   and cluster_contains.dest_me_guid = member_tgt.target_guid" +
      "   and cluster_contains.assoc_type='cluster_contains'" +
      "   and cluster_tgt.target_guid = :2" +
      "    and cluster_tgt.target_type='cluster'" +
      "   and member_tgt.target_type='host'";

  /**
   * Binds a host name and returns Oracle home, SID and version of each ASM instance on it, plus
   * the host OS and name. Every join to the instance and its properties is an outer join,
   * including the property-name filters marked (+), so a host without an ASM instance still
   * returns one row with nulls in the first three columns. Moving a property-name condition out of
   * the (+) form would turn that row into an empty result.
   */
  static final String QUERY_GET_ASM_INSTANCE_INFO =
    " select mtp_oh.property_value," +
      "         mtp_sid.property_value," +
      "         mtp_version.property_value," +
      "         mtp_host_os.property_value," +
      "         mt_host.target_name" +
      "   from mgmt_targets mt," +
      "        mgmt_targets mt_host," +
      "        mgmt_target_properties mtp_oh," +
      "        mgmt_target_properties mtp_sid," +
      "        mgmt_target_properties mtp_version," +
      "        mgmt_target_properties mtp_host_os" +
      "  where mt.target_type(+) = 'osm_instance'" +
      "    and mt_host.target_name = :1" +
      "    and mt_host.target_type = 'host'" +
      "    and mt_host.target_name = mt.host_name(+)" +
      "    and mt_host.target_guid = mtp_host_os.target_guid(+)" +
      "    and mt.target_guid = mtp_oh.target_guid(+)" +
      "    and mtp_oh.property_name(+) = 'OracleHome'" +
      "    and mt.target_guid = mtp_sid.target_guid(+)" +
      "    and mtp_sid.property_name(+) = 'SID'" +
      "    and mt.target_guid = mtp_version.target_guid(+)" +
      "    and mtp_version.property_name(+) = 'Version'" +
      "    and mtp_host_os.property_name(+) = 'OS'";

  /**
   * Both placeholders take the same host name. The first branch returns the name itself, matched
   * without a type filter; the second returns the other hosts contained in any cluster that
   * contains this host, excluding the host itself. Union removes duplicates, so a standalone host
   * yields just its own name.
   */
  static final String QUERY_GET_CLUSTER_MEMBERS_FROM_HOST =
    "select target_name" +
      "   from mgmt_targets mt" +
      "  where target_name = :1" +
      "  union" +
      " select peers.target_name" +
      "   from gc$assoc_instances cluster_contains, mgmt_targets cluster_tgt, mgmt_targets member_tgt," +
      "        gc$assoc_instances internal_contains, mgmt_targets peers" +
      "  where cluster_contains.source_me_guid = cluster_tgt.target_guid" +
      "    and cluster_contains.dest_me_guid = member_tgt.target_guid" +
      "    and cluster_contains.assoc_type='cluster_contains'" +
      "    and member_tgt.target_name = :2" +
      "    and internal_contains.source_me_guid = cluster_tgt.target_guid" +
      "    and internal_contains.dest_me_guid = peers.target_guid" +
      "    and internal_contains.assoc_type = 'internal_contains'" +
      "    and peers.target_type = 'host'" +
      "    and member_tgt.target_guid != peers.target_guid ";

  /**
   * Binds a host name and returns the ASM cluster that contains an ASM instance on that host. The
   * version comes from the instance's 'Version' property, not from the cluster's own properties.
   */
  static final String QUERY_GET_ASM_CLUSTER_FROM_HOST =
    "select mt2.target_name," +
      "        mt2.target_type," +
      "        mtp.property_value" +
      "  from gc$assoc_instances gai," +
      "        mgmt_targets mt1," +
      "        mgmt_targets mt2," +
      "        mgmt_target_properties mtp" +
      "  where mt1.host_name = ?" +
      "    and mt1.target_type = 'osm_instance'" +
      "    and mt2.target_type = 'osm_cluster'" +
      "    and gai.assoc_type = 'cluster_contains'" +
      "    and gai.dest_me_guid = mt1.target_guid" +
      "    and gai.source_me_guid = mt2.target_guid" +
      "    and mtp.target_guid = mt1.target_guid" +
      "   and mtp.property_name='Version'";

  /**
   * Returns the ASM instances running on a host with each instance's version; an instance lacking
   * a 'Version' property is omitted, because the property join is inner.
   */
  static final String QUERY_GET_ASM_INSTANCE_FROM_HOST =
    "select mt.target_name," +
      "       mt.target_type," +
      "        mtp.property_value" +
      "  from mgmt_targets mt," +
      "        mgmt_target_properties mtp" +
      " where mt.target_type = 'osm_instance'" +
      "   and mt.host_name = ?" +
      "    and mt.target_guid = mtp.target_guid" +
      "   and mtp.property_name = 'Version'";

  /**
   * Always returns one row: the number of distinct disk groups for the named target, or 0 when it
   * has none.
   */
  static final String QUERY_GET_NUMBER_OF_DISKGROUPS =
    "select count(distinct disk_group) " +
      "  from GP_DB_ASM_DISK_ECM " +
      " where cm_target_name = ?";

  /**
   * Binds a target id and returns mount point, tag value and mountable name for the target's
   * volumes tagged ENV_VOLUME_TAG with value 'ARCH' or 'DATA'. Volumes with any other tag value,
   * or without mount info, are omitted.
   */
  static final String QUERY_GET_ENV_LOCATIONS =
    "select svmi.mount_point, ssva.attribute_value," +
      "       ssv.mountable_volume_name" +
      "  from smf_target_vol_assoc stva," +
      "       smf_volume_mount_info svmi," +
      "       smf_storage_volume_attrs ssva," +
      "       smf_storage_volumes ssv" +
      " where stva.target_id = ?" +
      "    and stva.storage_volume_id = svmi.storage_volume_id" +
      "   and svmi.storage_volume_id = ssv.storage_volume_id" +
      "   and stva.storage_volume_id = ssva.storage_volume_id" +
      "   and ssva.attribute_name ='ENV_VOLUME_TAG'" +
      "   and ssva.attribute_value in ('ARCH','DATA')";

  /**
   * Binds the id of a target built from snapshots. It follows each of its volumes to the parent
   * snapshot, then to that snapshot's group and the group's parent target, and returns the parent
   * target's mount points tagged 'ARCH'. unique() removes the repeats caused by several clone
   * volumes sharing one group.
   */
  static final String QUERY_GET_ARCH_LOCATION =
    "select unique(svmi.mount_point), ssv.mountable_volume_name" +
      "   from smf_target_vol_assoc stva," +
      "        smf_volume_mount_info svmi," +
      "        smf_storage_volume_attrs ssva," +
      "        smf_entity_reln ser," +
      "        smf_snapshot_grp_assoc ssga," +
      "        smf_snapshot_groups ssg," +
      "        smf_target_vol_assoc stva2," +
      "        smf_storage_volumes ssv" +
      "  where stva.target_id = ?" +
      "    and stva.storage_volume_id = ser.child_entity_id" +
      "    and ser.parent_entity_id = ssga.storage_snapshot_id" +
      "    and ser.parent_entity_type = smf_lookup.get_lookup_id('Snapshot')" +
      "    and ssga.snapshot_group_id = ssg.snapshot_group_id" +
      "    and ssg.parent_target_id = stva2.target_id" +
      "    and stva2.storage_volume_id = svmi.storage_volume_id" +
      "    and stva2.storage_volume_id = ssva.storage_volume_id" +
      "    and ssva.attribute_name = 'ENV_VOLUME_TAG'" +
      "   and ssva.attribute_value = 'ARCH'" +
      "   and ssv.storage_volume_id = svmi.storage_volume_id";

  /**
   * Returns each environment whose volumes sit on the bound hardware id, together with its
   * synchronize guid; unique() collapses environments that have several volumes there.
   */
  static final String QUERY_GET_TARGETS_GIVEN_STORHW_ID =
    "select unique(se.target_id), se.synchronize_guid" +
      "   from smf_environments se," +
      "        smf_target_vol_assoc stva," +
      "        smf_storage_volumes ssv," +
      "        smf_storage_projects ssp" +
      "  where ssp.storage_hardware_id = ?" +
      "     and ssp.storage_project_id = ssv.storage_project_id" +
      "    and ssv.storage_volume_id = stva.storage_volume_id" +
      "    and stva.target_id = se.target_id";

  /**
   * Returns the parent target id recorded on a snapshot group, or no row for an unknown group.
   */
  static final String QUERY_GET_PARENT_TARGET =
    "select parent_target_id" +
      "  from smf_snapshot_groups" +
      "  where snapshot_group_id = ?";

  /**
   * Always returns one count row, 0 when no lookup is named 'enable_vmax3', so callers can read it
   * without a row check.
   */
  static final String QUERY_VMAX3_ENABLE_FLAG =
    "select count(1)" +
      "   from smf_lookups" +
      "  where lookup_name='enable_vmax3'";

  /* PLSQL calls */
  /* Calls to get lookup information */
  static final String CALL_GET_LOOKUP_ID =
    "{? = call smf_lookup.get_lookup_id(p_lookup_name => ?, p_lookup_grp_name => ?)}";
  /**
   * Inverse of CALL_GET_LOOKUP_ID: the single input is a lookup id, and the name is returned
   * through the leading OUT placeholder.
   */
  static final String CALL_GET_LOOKUP_NAME =
    "{? = call smf_lookup.get_lookup_name(p_lookup_id => ?)}";
  /**
   * Named binding (p_x => ?) fixes which argument each placeholder feeds, but values are still
   * bound in text order: return value, then name, then group name.
   */
  static final String CALL_GET_LOOKUP_DESCR_FROM_NAME =
    "{? = call smf_lookup.get_lookup_description(p_lookup_name => ?, p_lookup_grp_name => ?)}";
  /**
   * Overload of get_lookup_description that takes only a lookup id; it shares its return binding
   * with the name-based form above.
   */
  static final String CALL_GET_LOOKUP_DESCR_FROM_ID =
    "{? = call smf_lookup.get_lookup_description(p_lookup_id => ?)}";

  /**
   * Four inputs after the return placeholder, passed positionally, so their order must match the
   * package function's parameter list exactly.
   */
  static final String CALL_CREATE_SNAPSHOT_GROUP =
    "{? = call smf_target.create_snapshot_group(?,?,?,?)}";

  /**
   * Returns the function result through the first placeholder and takes two positional inputs.
   */
  static final String CALL_VERIFY_SNAPSHOT_GROUP =
    "{? = call smf_target.verify_snapshot_group(?,?)}";

  /**
   * Three-argument form of clone_target_volume; CALL_CLONE_NAS_TARGET calls the four-argument
   * overload, and which function the database runs depends on the argument count.
   */
  static final String CALL_CLONE_TARGET =
    "{? = call smf_target.clone_target_volume(?,?,?)}";

  /**
   * Four positional inputs select the four-parameter overload of clone_target_volume.
   */
  static final String CALL_CLONE_NAS_TARGET =
    "{? = call smf_target.clone_target_volume(?,?,?,?)}";

  /**
   * Five positional inputs after the return value; binding order must follow
   * create_target_volume's parameter order.
   */
  static final String CALL_CREATE_TARGET =
    "{? = call smf_target.create_target_volume(?,?,?,?,?)}";

  /**
   * Result comes back through the leading placeholder; two positional inputs.
   */
  static final String CALL_VERIFY_TARGET =
    "{? = call smf_target.verify_target(?,?)}";

  /**
   * A procedure call, so there is no return placeholder; the first value bound is the target id
   * and the second the target guid.
   */
  static final String CALL_UPDATE_TARGET_GUID =
    "{call smf_target.update_target(p_target_id => ?, p_target_guid => ?)}";

  /**
   * Single named input p_target_guid; the result is read from the OUT placeholder.
   */
  static final String CALL_CAN_CREATE_SNAPSHOT_GROUP =
    "{? = call smf_target.can_create_snapshot_group(p_target_guid => ?)}";

  /**
   * One positional input; the result comes back through the first placeholder.
   */
  static final String CALL_CAN_REMOVE_SNAPSHOT_GROUP =
    "{? = call smf_target.can_remove_snapshot_group(?)}";

  /**
   * A procedure with two inputs and no return value to register.
   */
  static final String CALL_MARK_SNAPSHOTS_FOR_DELETE =
    "{call smf_target.mark_snapshots_for_delete(?,?)}";

  /**
   * Function with two inputs; the result is registered at index 1, so the inputs start at index 2.
   */
  static final String CALL_FINALIZE_REMOVE_SNAPSHOT_GROUP =
    "{? = call smf_target.finalize_remove_snapshot_group(?,?)}";

  /**
   * Calls remove_snapshot_grp_assoc in the smf_storage package, not smf_target, with one input and
   * no return.
   */
  static final String CALL_REMOVE_SNAPSHOT_GROUP =
    "{call smf_storage.remove_snapshot_grp_assoc(?)}";

  /**
   * One-argument overload of can_remove_target; CALL_CAN_REMOVE_TARGET_NO_CHILD passes a second
   * argument and so reaches a different overload.
   */
  static final String CALL_CAN_REMOVE_TARGET =
    "{? = call smf_target.can_remove_target(?)}";

  /**
   * Two-argument overload of can_remove_target.
   */
  static final String CALL_CAN_REMOVE_TARGET_NO_CHILD =
    "{? = call smf_target.can_remove_target(?,?)}";

  /**
   * Procedure call with two inputs and no return placeholder.
   */
  static final String CALL_REMOVE_TARGET =
    "{call smf_target.remove_target(?,?)}";

  /**
   * Function call; the inputs sit at indexes 2 and 3 behind the return value.
   */
  static final String CALL_FINALIZE_REMOVE_TARGET =
    "{? = call smf_target.finalize_remove_target(?,?)}";

  /**
   * Procedure call with two inputs.
   */
  static final String CALL_RESTORE_TARGET =
    "{call smf_target.restore_target(?,?)}";

  /**
   * Function taking one input.
   */
  static final String CALL_CAN_RESTORE_TARGET =
    "{? = call smf_target.can_restore_target(?)}";

  /**
   * Function taking two inputs.
   */
  static final String CALL_FINALIZE_RESTORE_TARGET =
    "{? = call smf_target.finalize_restore_target(?,?)}";

  /**
   * Function taking two inputs.
   */
  static final String CALL_IS_TARGET_SUPPORTED =
    "{? = call smf_target.is_target_supported(?,?)}";

  /**
   * Function taking one input.
   */
  static final String CALL_REQUIRES_SNAPSHOT_FOR_CLONE =
    "{? = call smf_target.requires_snapshot_for_clone(?)}";

  /**
   * Function taking one input.
   */
  static final String CALL_IS_EM_PROVISIONED_TARGET =
    "{? = call smf_target.is_em_provisioned_target(?)}";

  /**
   * Function taking one input.
   */
  static final String CALL_ARE_VOLS_IN_TARGET_EM_CREATED =
    "{? = call smf_target.are_vols_in_target_em_created(?)}";

  /**
   * Three-input form of can_resize_target; CALL_CAN_RESIZE_TARGET uses the four-input overload.
   */
  static final String CALL_CAN_RESIZE_TARGET_UI =
    "{? = call smf_target.can_resize_target(?,?,?)}";

  /**
   * Four-input overload of can_resize_target.
   */
  static final String CALL_CAN_RESIZE_TARGET =
    "{? = call smf_target.can_resize_target(?,?,?,?)}";

  /**
   * Function taking one input.
   */
  static final String CALL_CAN_SYNC_TARGET =
    "{? = call smf_target.can_sync_target(?)}";

  /**
   * Function taking three inputs.
   */
  static final String CALL_CAN_CREATE_TARGET_VOLUME =
    "{? = call smf_target.can_create_target_volume(?,?,?)}";

  /**
   * Named inputs in order guid, target id, step id, bound at indexes 2 to 4 after the return
   * value.
   */
  static final String CALL_IS_TARGET_AVAILABLE =
    "{? = call smf_target.is_target_available(p_target_guid => ?, p_target_id => ?, p_step_id => ?)}";


  /**
   * Procedure with one input and no return value.
   */
  static final String CALL_VALIDATE_SNAPSHOT_GRP =
    "{call smf_target.validate_snapshot_grp(?)}";

  /**
   * Function taking one input, from the smf_storage package.
   */
  static final String CALL_GET_STORAGE_HARDWARE_ID =
    "{? = call smf_storage.get_storage_hardware_id(?)}";

  /**
   * Ten named inputs follow the return placeholder, so they are bound at indexes 2 to 11 in the
   * order written, from hardware name through step id.
   */
  static final String CALL_REGISTER_STORAGE_HW =
    "{? = call smf_storage.add_storage_hardware(p_storage_hardware_name => ?, p_vendor => ?, p_model => ?, p_os => ?, p_protocol => ?, p_port => ?, p_alias => ?, p_agent => ?, p_storage_cred_guid => ?, p_step_id => ?)}";

  /**
   * Procedure with a single named hardware id input.
   */
  static final String CALL_DELETE_STORAGE_HARDWARE =
    "{call smf_storage.delete_storage_hardware(p_storage_hardware_id => ?)}";

  /**
   * Inputs in order: provider URL, hardware id, SMI-S credential guid, step id.
   */
  static final String CALL_INSERT_SMIS_PROVIDER =
    "{call smf_storage.insert_smis_provider(p_provider_url => ?, p_storage_hardware_id => ?, p_smis_cred_guid => ?, p_step_id => ?)}";

  /**
   * Inputs in order: hardware id, project names to exclude, step id.
   */
  static final String CALL_LOCK_ALL_AVAILABLE_PROJECTS =
    "{call smf_storage.lock_all_available_projects(p_storage_hardware_id => ?, p_exclude_project_names => ?, p_step_id => ? )}";


  /**
   * gc$user.check_priv called with only a privilege name; CALL_CHECK_GUID_PRIV adds a guid
   * argument.
   */
  static final String CALL_CHECK_PRIV =
    "{? = call gc$user.check_priv(p_priv_name => ?)}";

  /**
   * Privilege name then guid, bound after the return value.
   */
  static final String CALL_CHECK_GUID_PRIV =
    "{? = call gc$user.check_priv(p_priv_name => ?, p_guid => ?)}";

  /**
   * Inputs in order: privilege name, target name, target type.
   */
  static final String CALL_CHECK_TARGET_PRIV =
    "{? = call gc$user.check_target_priv(p_priv_name => ?, p_target_name => ?, p_target_type => ?)}";

  /**
   * Procedure with two inputs.
   */
  static final String CALL_INSERT_SNAPSHOT_GRP_PROC =
    "{call smf_storage.insert_snapshot_grp_proc(?,?)}";

  /**
   * Procedure with two inputs.
   */
  static final String CALL_INSERT_TARGET_PROC =
    "{call smf_storage.insert_target_proc(?,?)}";

  /**
   * Function taking one input; the result comes back through the first placeholder.
   */
  static final String CALL_GET_TARGET_HOSTS =
    "{? = call smf_storage.get_target_hosts(?)}";

  /**
   * Function taking one input.
   */
  static final String CALL_IS_SNAPGRP_VISIBLE =
    "{? = call smf_target.is_snapgrp_visible(?)}";

  /**
   * Function taking one input.
   */
  static final String CALL_IS_TARGET_VISIBLE =
    "{? = call smf_target.is_target_visible(?)}";

  /**
   * Named inputs: host name first, then volume content type.
   */
  static final String CALL_GET_DEFAULT_MOUNT_OPTIONS =
    "{? = call smf_target.get_default_mount_options(p_host_name => ?, p_vol_content_type => ?)}";

  /**
   * Procedure with two inputs.
   */
  static final String CALL_INSERT_STORAGE_ALIAS =
    "{call smf_storage.insert_storage_alias(?,?)}";

  /**
   * Procedure with two inputs.
   */
  static final String CALL_UPDATE_STORAGE_ALIAS =
    "{call smf_storage.update_storage_alias(?,?)}";

  /**
   * Calls Oracle's built-in sys_guid(), which returns a new 16-byte RAW value on every call, so
   * the OUT parameter must be registered with a type that can hold RAW data.
   */
  static final String CALL_GET_SYS_GUID =
    "{? = call sys_guid()}";

  /**
   * Seven named inputs in this order: execution id, step id, hardware name, model, OS, snapshot
   * directory, projects.
   */
  static final String CALL_UPLOAD_STORAGE_RESULTS =
    "{call smf_storage.upload_storage_results(p_execution_id => ?," +
      "p_step_id => ?," +
      "p_storage_hardware_name  => ?," +
      "p_model => ?," +
      "p_os => ?," +
      "p_snapshot_dir => ?," +
      "p_projects => ?)}";

  /**
   * Five named inputs in this order: execution id, step id, hardware id, target type, target type
   * package.
   */
  static final String CALL_TARGET_DISCOVERY =
    "{call smf_target.target_discovery(p_execution_id => ?," +
      "p_step_id => ?," +
      "p_storage_hardware_id => ?," +
      "p_target_type => ?," +
      "p_target_type_package => ?)}";

  /**
   * Inputs: execution id, step id, parent storage, volume data list.
   */
  static final String CALL_UPLOAD_DELETE_STATUS =
    "{call smf_storage.upload_volume_delete_status(p_execution_id => ?, p_step_id => ?, p_parent_storage => ?, p_vol_data_list => ?)}";

  /**
   * Same four inputs as CALL_UPLOAD_DELETE_STATUS, sent to upload_volume_info.
   */
  static final String CALL_UPLOAD_VOLUME_INFO =
    "{call smf_storage.upload_volume_info(p_execution_id => ?," +
      "p_step_id => ?," +
      "p_parent_storage => ?," +
      "p_vol_data_list => ?)}";

  /**
   * Inputs: execution id, step id, then parent volume, project and storage, then the snapshot data
   * list.
   */
  static final String CALL_UPLOAD_SNAPSHOT_INFO =
    "{call smf_storage.upload_snapshot_info(p_execution_id => ?," +
      "p_step_id => ?," +
      "p_parent_volume => ?," +
      "p_parent_project => ?," +
      "p_parent_storage => ?," +
      "p_snap_data_list => ?)}";

  /**
   * Same six inputs as CALL_UPLOAD_SNAPSHOT_INFO, sent to upload_snapshot_delete_status.
   */
  static final String CALL_UPLOAD_DELETE_SNAPSHOT_INFO =
    "{call smf_storage.upload_snapshot_delete_status(p_execution_id => ?," +
      "p_step_id => ?," +
      "p_parent_volume => ?," +
      "p_parent_project => ?," +
      "p_parent_storage => ?," +
      "p_snap_data_list => ?)}";

  /**
   * Inputs in order: host list, disk group list, volume id list, step id.
   */
  static final String CALL_UPLOAD_DISK_GROUP_INFO =
    "{call smf_storage.upload_disk_group_info(p_host_list => ?, p_disk_group_list => ?, p_vol_id_list => ?, p_step_id => ?)}";

  /**
   * Function taking one input.
   */
  static final String CALL_IS_TARGET_SAN =
    "{? = call smf_target.is_target_san(?)}";

  /**
   * Calls smf_target_discovery, a separate package from smf_target; inputs are execution id, step
   * id, target name and target type.
   */
  static final String CALL_TARGET_SYNC =
    "{call smf_target_discovery.target_sync(p_execution_id => ?, p_step_id => ?, p_target_name => ?, p_target_type => ?)}";

  /**
   * Inputs in order: hardware id, synchronize guid, schedule flag.
   */
  static final String CALL_SET_SYNCHRONIZE_JOB =
    "{call smf_storage.set_synchronize_job(p_storage_hardware_id => ?, p_synchronize_guid => ?, p_has_schedule => ?)}";

  /**
   * Function with no arguments and no parentheses in the call, so the only placeholder is the
   * return value.
   */
  static final String CALL_IS_ENV_ENABLED =
    "{? = call smf_environment.is_env_enabled}";

  /**
   * Function taking one input.
   */
  static final String CALL_IS_ENV_TARGET =
    "{? = call smf_environment.is_env_target(?)}";

  // create oracle environment
  static final String CALL_CREATE_ENV =
    "{? = call smf_environment.create_env(?,?,?,?,?,?,?,?,?,?,?)}";

  /**
   * Function taking one input.
   */
  static final String CALL_SEED_CLONED_ENV =
    "{? = call smf_environment.seed_cloned_env(?)}";

  /**
   * Function taking one input.
   */
  static final String CALL_SNAPSHOT_ENV =
    "{? = call smf_environment.snapshot_env(?)}";

  /**
   * Function taking one input.
   */
  static final String CALL_DELETE_ENV =
    "{? = call smf_environment.delete_env(?)}";

  /**
   * Calls create_snapshot_group in smf_environment, a function separate from the smf_target
   * function behind CALL_CREATE_SNAPSHOT_GROUP.
   */
  static final String CALL_CREATE_ENV_SNAPSHOT =
    "{? = call smf_environment.create_snapshot_group(?)}";

  /**
   * Procedure with two inputs.
   */
  static final String CALL_CREATE_ENV_POST =
    "{call smf_environment.create_env_post(?,?)}";

  /**
   * Procedure with one input.
   */
  static final String CALL_DELETE_ENV_POST =
    "{call smf_environment.delete_env_post(?)}";

  /**
   * Procedure with two inputs.
   */
  static final String CALL_UPLOAD_EXEC_PARAM =
    "{call smf_environment.upload_exec_param(?,?)}";

  /**
   * Binds an execution id at :1 and returns the environment's target id, host and root credential
   * guids, and environment type.
   */
  static final String QUERY_GET_EXEC_INFO =
    "select e.target_id, " +
      "       e.host_cred_guid, " +
      "       e.root_cred_guid, " +
      "       e.env_type " +
      "  from smf_environments e, " +
      "       smf_target_executions te " +
      " where te.execution_id = :1 " +
      "   and e.target_id = te.target_id";

  /**
   * "select *" takes its columns from the return type of the table function, so readers that go by
   * index depend on that type's attribute order.
   */
  static final String QUERY_GET_EXEC_HOSTS =
    "select * from table(smf_environment.get_exec_hosts(?))";

  /**
   * Like QUERY_GET_EXEC_HOSTS, the columns come from the table function's return type.
   */
  static final String QUERY_GET_DISCOVERY_PROPERTIES =
    "select * from table(smf_environment.get_discovery_properties(?))";

  /**
   * Procedure with three inputs.
   */
  static final String CALL_ADD_CLONE_TARGET =
    "{call smf_environment.add_clone_target(?,?,?)}";

  /**
   * Inputs: target id, then the enable value.
   */
  static final String CALL_SET_THIN_PROV_STATUS =
    "{call smf_target.set_thin_prov_status(p_target_id => ? , p_thin_prov_enable => ?)}";

  /**
   * Inputs: project id, then the new allocated space.
   */
  static final String CALL_UPDATE_STORAGE_PROJECT_CEILING =
    "{call smf_storage.update_storage_project_ceiling(p_storage_project_id => ?,p_allocated_space => ?)}";

  /**
   * Inputs: hardware id, owner, access value.
   */
  static final String CALL_UPDATE_STORAGE_ACCESS =
    "{call smf_storage.update_storage_access(p_storage_hardware_id => ?, p_owner => ?, p_storage_access => ?)}";

  /**
   * Function with one named input, the target id.
   */
  static final String CALL_GET_THIN_PROV_STATUS =
    "{? = call smf_target.get_thin_prov_status(p_target_id => ? )}";


  /**
   * Binds the hardware name at :1 and the project name at :2, and returns the project id and total
   * space.
   */
  static final String QUERY_GET_PROJECT_DETAILS =
    "select ssp.storage_project_id, " +
      "       ssp.total_space" +
      "  from smf_storage_projects ssp," +
      "       smf_storage_hardware ssh" +
      " where ssh.storage_hardware_name = :1 " +
      "   and ssh.storage_hardware_id = ssp.storage_hardware_id " +
      "   and ssp.storage_project_name = :2";

  // Get storage vendor name
  static final String QUERY_GET_STORAGE_VENDOR =
    "select sl.lookup_name" +
      "   from smf_lookups sl," +
      "        smf_storage_hardware ssh" +
      "  where sl.lookup_id = ssh.vendor" +
      "    and ssh.storage_hardware_id = ?";

  /**
   * Binds hardware name, then project name, and returns the allocated space of a matching
   * 'Available' project. The em_used_space inline view outer-joins volumes, so every project gets
   * a row even with no EM-created volumes; the join on it therefore does not drop projects.
   */
  static final String QUERY_GET_TARGET_PROJECT_ALLOCATED_SPACE =
    "select    ssp.allocated_space          from  smf_storage_projects ssp, \n               smf_storage_hardware ssh,\n               smf_lookups sl,\n               (select nvl(sum(ssv.allocated_space), 0) used_space, ssp.storage_project_id\n                  from smf_storage_volumes ssv, smf_storage_projects ssp\n                 where ssv.storage_project_id(+) = ssp.storage_project_id\n                   and ssv.em_created(+) = 1\n                   and ssv.status_code(+) <> smf_lookup.get_lookup_id('Deleted')\n                 group by ssp.storage_project_id) em_used_space\n         where  ssp.status_code= smf_lookup.get_lookup_id('Available')\n           and  ssp.storage_hardware_id = ssh.storage_hardware_id \n           and  ssh.storage_hardware_name = ?   AND ssp.storage_project_name=?    \n           and  sl.lookup_id = ssh.vendor\n           and  ssp.storage_project_id = em_used_space.storage_project_id\n         order by storage_project_name \n         \n         ";

  /**
   * Collects the hosts on which the target's volumes are mounted, de-duplicated by host guid. For
   * each it returns the SAN report name, the lower-cased OS property and the lower-cased multipath
   * software. Hosts missing from gc$ecm_san or lacking an OS property are dropped.
   */
  static final String QUERY_GET_HOST_MULTIPATH_DETAILS =
    "select ges.target_name," +
      "        lower(mtp.property_value)," +
      "        lower(ges.multipath_sw)" +
      "  from (select distinct(svmi.host_guid)" +
      "          from smf_targets st," +
      "                smf_target_vol_assoc stva," +
      "                smf_volume_mount_info svmi" +
      "          where st.target_id = ?" +
      "           and st.target_id = stva.target_id" +
      "           and stva.storage_volume_id = svmi.storage_volume_id" +
      "       ) host_list," +
      "        gc$ecm_san ges," +
      "        mgmt_target_properties mtp" +
      " where host_list.host_guid = ges.target_guid" +
      "   and ges.target_guid = mtp.target_guid" +
      "   and mtp.property_type = 'INSTANCE'" +
      "   and mtp.property_name = 'OS'";

  /**
   * Maps a source target guid to the environment target ids built from it; several environments
   * from one source return several rows.
   */
  static final String QUERY_GET_TEST_MASTER_TARGET_ID =
    "select target_id " +
      "  from smf_environments " +
      " where source_target_guid = ?";

  /**
   * Returns name/value pairs for one execution id, one row per stored parameter.
   */
  static final String QUERY_GET_SNAPSHOT_PARAMETERS =
    "select sep.parameter_name, sep.parameter_value " +
      " from smf_execution_parameters sep " +
      "where sep.execution_id = ?";

  /**
   * Returns the target id for a guid only when that target is not itself an environment. NOT IN
   * with a subquery returns nothing if any smf_environments.target_id is null.
   */
  static final String QUERY_GET_TARGET_ID_WITHOUT_ENVS =
    "select target_id " +
      "  from smf_targets " +
      " where target_guid = ? " +
      "   and target_id not in (select target_id " +
      "                          from smf_environments)";

  // Get all the projects
  static final String QUERY_GET_PROJECT_LIST_FOR_STORAGE =
    "select   ssp.storage_project_name, round( total_space/1024/1024) size_gb ,round(allocated_space/1024/1024), \n" +
      "round((select ltrim(to_char(nvl(round(sum(case when reservation >= nvl(used_space, 0) then reservation when reservation < used_space then used_space end)/1024/1024, 2), 0), '9999999999990.99')) \n" +
      "  from smf_storage_volumes ssv1, smf_lookups sl5 where ssv1.storage_project_id = ssp.storage_project_id and ssv1.status_code = sl5.lookup_id and  ssv1.em_created = 0 \n" +
      " ) )used_space,(select ltrim(to_char(nvl(round(sum(case when reservation >= nvl(used_space, 0) then reservation  \n" +
      "when reservation < used_space then used_space end)/1024/1024, 2), 0), '9999999999990.99'))   \n" +
      " from smf_storage_volumes ssv, smf_lookups sl4 where storage_project_id = ssp.storage_project_id and  \n" +
      " ssv.status_code = sl4.lookup_id  \n" +
      "and  ssv.em_created = 1) em_used_space     \n" +
      "         from  smf_storage_projects ssp, \n" +
      "               smf_storage_hardware ssh,\n" +
      "               smf_lookups sl,\n" +
      "               (select nvl(sum(ssv.allocated_space), 0) used_space, ssp.storage_project_id\n" +
      "                  from smf_storage_volumes ssv, smf_storage_projects ssp\n" +
      "                 where ssv.storage_project_id(+) = ssp.storage_project_id\n" +
      "                   and ssv.em_created(+) = 1\n" +
      "                   and ssv.status_code(+) <> smf_lookup.get_lookup_id('Deleted')\n" +
      "                 group by ssp.storage_project_id) em_used_space\n" +
      "         where  ssp.status_code= smf_lookup.get_lookup_id('Available')\n" +
      "           and  ssp.storage_hardware_id = ssh.storage_hardware_id \n" +
      "           and  ssh.storage_hardware_name = ?  \n" +
      "           and  sl.lookup_id = ssh.vendor\n" +
      "           and  ssp.storage_project_id = em_used_space.storage_project_id\n" +
      "         order by storage_project_name \n" +
      "         \n" +
      "         ";

  /**
   * Binds a target guid and returns, per attached volume, the parent snapshot size, allocated
   * space and used space, each passed through smf_utility.kb_to_gb and formatted to two decimals
   * with the sign position trimmed, followed by the project id and the raw reservation. NVL turns
   * null sizes into 0, so each figure reads 0.00 rather than null.
   */
  static final String QUERY_GET_VOL_SPACE =
    "select ltrim(to_char(round((smf_utility.kb_to_gb(nvl(smf_storage_volume.get_parent_entity_data_size(ssv.storage_volume_id), 0))),2),'9999999999990.99')) snapshot_size," +
      "    ltrim(to_char(round((smf_utility.kb_to_gb(nvl(ssv.allocated_space, 0))),2),'9999999999990.99')) vols_allocated_space ," +
      "     ltrim(to_char(round((smf_utility.kb_to_gb(nvl(ssv.used_space, 0))),2),'9999999999990.99')) vols_used_space " +
      ", ssv.storage_project_id,reservation " +
      "  from smf_storage_volumes ssv, smf_targets st, smf_target_vol_assoc stva " +
      " where st.target_guid= ? " +
      "   and st.target_id = stva.target_id " +
      "   and stva.storage_volume_id = ssv.storage_volume_id";
}
