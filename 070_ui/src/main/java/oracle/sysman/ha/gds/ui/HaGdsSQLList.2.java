package oracle.sysman.ha.gds.ui;

/**
 * SQL query constants used by the GDS UI.
 */
public class HaGdsSQLList
{
  /**
   * This is meant to run on the database being checked. A count above zero means it holds GDS
   * catalog rows.
   */
  public static final String  IS_CAT_DB_SQL = "select count(1) from gsmadmin_internal.cloud";
  /**
   * A count above zero means the replication type is code 0 or 2, which the UI treats as Data
   * Guard.
   */
  public static final String  IS_DG_REP_SQL = "select count(1) from gsmadmin_internal.cloud where replication_type in ( 0 , 2)";
  public static final String  GET_SHARDING_TYPE_SQL = "select sharding_type from gsmadmin_internal.cloud";
  /**
   * Only the HostName property is read, so at most one value is returned per target.
   */
  public static final String  GET_GSM_HOST_HOME_PROP =
    "select p.property_value from mgmt_target_properties p, mgmt_targets t where t.target_name=? and t.target_type=? and t.target_guid=p.target_guid and p.property_name in('HostName')";
  /**
   * The agent is matched by a substring of its emd_url, so a destination name that appears inside
   * another agent's URL can return extra rows.
   */
  public static final String  GET_AGENT_DB_PLUGIN_HOME =
    "SELECT cdp.plugin_home FROM gc_current_deployed_plugin cdp, gc$target t " +
    "WHERE cdp.plugin_id='oracle.sysman.db' AND cdp.destination_type='Agent' AND cdp.content_type='Plugin' AND t.emd_url like '%'||cdp.destination_name||'%' AND t.target_type='host' AND t.host_name=?";

  /**
   * The 'dist' column is a constant placeholder that keeps this result shape aligned with other
   * service queries. The outer joins keep a metric row even when no current alert matches it, and
   * in that case a.message is null. ORDER BY 1 groups the rows by service key.
   */
  public static final String      GET_SERVICE_INFO_SQL_FOR_SDB =
    "SELECT s.key_part_1, a.message, s.metric_column_name, s.value, '0:::0:::0' as dist\n" + /* Dummy column 'dist' */
    " FROM gc$metric_str_values_latest s, mgmt$alert_current a\n" +
    " WHERE s.entity_type = 'gds_sharded_database'\n" +
    " AND s.metric_group_name = 'global_service_status'\n" +
    " AND s.metric_column_name in ('serviceStatus', 'runDBList')\n" +
    " AND s.entity_name = ?\n" +
    " AND s.entity_name = a.target_name(+)\n" +
    " AND s.entity_type = a.target_type(+)\n" +
    " AND s.key_part_1 = a.key_value(+)\n" +
    " ORDER BY 1";

  public static final String CHECK_GDS_ADMIN_PRIVS = "select count(1) from user_role_privs where granted_role='GSMADMIN_ROLE'" ;
  /**
   * The second parameter is compared against upper(user_name), so it must be passed in uppercase
   * to match.
   */
  public static final String CHECK_GDSPOOL_ADMIN_PRIVS =
    "select count(1) from gsmadmin_internal.database_pool_admin where pool_name = ? and upper(user_name) = ?";
  /**
   * This is the same query as GET_SD_TARGETS with ORDER BY added. Keep the two in step if the join
   * changes.
   */
  public static final String GET_GSM_TARGETS =
    "SELECT d.target_name FROM GC_ASSOC_INSTANCES i, mgmt_targets s, mgmt_targets d WHERE i.source_me_guid = s.target_guid AND i.dest_me_guid = d.target_guid AND i.assoc_type= 'application_contains' AND s.target_name=? AND s.target_type='gds_sharded_database' AND d.target_type = 'gds_shard_director' ORDER BY 1";
  public static final String GET_SD_TARGETS =
    "SELECT d.target_name FROM GC_ASSOC_INSTANCES i, mgmt_targets s, mgmt_targets d WHERE i.source_me_guid = s.target_guid AND i.dest_me_guid = d.target_guid AND i.assoc_type= 'application_contains' AND s.target_name=? AND s.target_type='gds_sharded_database' AND d.target_type = 'gds_shard_director'";
  public static final String GET_AGENT_PLUGIN_HOME =
    "SELECT p.plugin_home\n" +
    "  FROM GC_ASSOC_INSTANCES a, MGMT_TARGETS gsm, GC_CURRENT_DEPLOYED_PLUGIN_AGT p\n" +
    " WHERE a.source_me_guid=gsm.target_guid\n" +
    "   AND gsm.target_name=?\n" +
    "   AND gsm.target_type=?\n" +
    "   AND a.assoc_type='monitored_by'\n" +
    "   AND a.dest_me_guid = p.agent_guid\n" +
    "   AND p.PLUGIN_ID='oracle.sysman.db'\n" +
    "   AND p.CONTENT_TYPE='Plugin'";
  public static final String GET_HOST_NAME = "SELECT host_name FROM MGMT_TARGETS WHERE target_name=? and target_type=?";
  public static final String GET_PRIMARY_SHARDS = "select distinct t.target_name, t.target_type, t.oracle_home, t.host_name, t.manage_status from mgmt_target_properties p, mgmt_targets t where t.target_type in('oracle_database', 'rac_database') and t.target_guid=p.target_guid";
  /**
   * name is uppercased before the comparison, so the match does not depend on case.
   */
  public static final String GET_SPFILE = "SELECT value FROM v$parameter WHERE UPPER(name) = 'SPFILE'";
  public static final String GET_CATALOG_TARGET_INFO = "select p1.property_value as catDBName, p2.property_value as catDBType from mgmt_targets t, mgmt_target_properties p1, mgmt_target_properties p2 where p1.target_guid = t.target_guid and p1.property_name='catalogDBTargetName' and t.target_type = ? and p2.property_name='catalogDBTargetType' and p2.target_guid=t.target_guid and t.target_name=?";

  public static final String GET_SHARD_GDS_INFO = "select c.name, c.sharding_type, c.replication_type, c.protection_mode, c.autovncr from gsmadmin_internal.cloud c";
  public static final String SHARDSPACE_INFO_SQL = "select name, chunks, chunks_created, protection_mode, database_pool, status, shardspace_id from gsmadmin_internal.shard_space order by name";
  public static final String TABLE_FAMILY_COUNT = "select count(1) from gsmadmin_internal.table_family";
  public static final String GET_SHARDSPACE_TARGET_NAME = "select s.shardspace_target_name from db_ha_gds_shardspace_ecm_v s, mgmt_targets t where s.shardspace_name=? and s.database_pool=? and s.cm_target_name=? and t.target_type='gds_shardspace' and t.target_name=s.shardspace_target_name";
  public static final String GET_CHUNKS_IN_SHARDSPACE = "select chunk_number from gsmadmin_internal.chunks where shardspace_id=?";

  /**
   * The key text is turned into a chunk id, and then every database holding that chunk as
   * read-write or read-only is returned. A single key can therefore yield more than one row.
   */
  public static final String GET_SHARD_FOR_KEY = "select  db.name from gsmadmin_internal.chunks ch, GSMADMIN_INTERNAL.database db where ch.chunk_number=( select \n" +
    "gsmadmin_internal.DBMS_GSM_UTILITY.getChunkUniqueIdByText( ? ) from dual) and \n" +
    "db.database_num in (ch.rw_dbnum, ch.ro_dbnum)";

  public static final String GET_CHUNK_ID_FOR_KEY = "select gsmadmin_internal.DBMS_GSM_UTILITY.getChunkUniqueIdByText( ? ) chunk_Id from dual";

  /**
   * The scalar subquery must return exactly one chunk id. If it returns none, the comparison
   * matches no rows.
   */
  public static final String GET_TBLSPC_NAME_FOR_KEY = "Select TABLESPACE_NAME from GSMADMIN_INTERNAL.SHARD_TS where chunk_number= \n" +
    "(select gsmadmin_internal.DBMS_GSM_UTILITY.getChunkUniqueIdByText( ? ) chunk_Id from dual)";

  /**
   * The shardgroup name alone is not unique. It is resolved together with its configuration and
   * shardspace name.
   */
  public static final String GET_SHARDGROUP_TARGET_NAME = "select g.shardgroup_target_name from db_ha_gds_shardgroup_ecm_v g, db_ha_gds_shardspace_ecm_v s where g.shardgroup_name=? and g.cm_target_name = ? and s.shardspace_name = ? and s.cm_target_name=g.cm_target_name and g.shardspace_id=s.shardspace_id";
  public static final String SHARDGROUP_INFO_SQL = "select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.deploy_as, g.status from gsmadmin_internal.shard_group g, gsmadmin_internal.shard_space s, gsmadmin_internal.region r where g.shardspace_id=s.shardspace_id and r.num=g.region_num order by s.name";
  public static final String SHARDGROUP_INFO_FOR_SHARDSPACE_SQL = "select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.deploy_as, g.status from gsmadmin_internal.shard_group g, gsmadmin_internal.shard_space s, gsmadmin_internal.region r where g.shardspace_id=s.shardspace_id and r.num=g.region_num and s.name=?";

  public static final String SHARD_INFO_SQL = "select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.database_num, g.deploy_as, g.gsm_password, g.connect_string, g.scan_address, g.ons_port, g.dpl_status, g.cpu_thresh, g.srlat_thresh, g.error_info, g.rack from gsmadmin_internal.database g, gsmadmin_internal.shard_space s, gsmadmin_internal.region r where g.shardspace_id=s.shardspace_id and r.num=g.region_num order by s.name";
  public static final String SHARD_INFO_FOR_SHARDSPACE_SQL = "select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.database_num, g.deploy_as, g.gsm_password, g.connect_string, g.scan_address, g.ons_port, g.dpl_status, g.cpu_thresh, g.srlat_thresh, g.error_info, g.rack from gsmadmin_internal.database g, gsmadmin_internal.shard_space s, gsmadmin_internal.region r where g.shardspace_id=s.shardspace_id and r.num=g.region_num and s.name=? order by g.name";
  public static final String SHARD_INFO_FOR_SHARDGROUP_SQL = "select g.name as NAME, s.name SHARDGROUP_NAME, r.name as REGION_NAME, g.database_num, g.deploy_as, g.gsm_password, g.connect_string, g.scan_address, g.ons_port, g.dpl_status, g.cpu_thresh, g.srlat_thresh, g.error_info, g.rack from gsmadmin_internal.database g, gsmadmin_internal.shard_group s, gsmadmin_internal.region r where g.shardgroup_id=s.shardgroup_id and r.num=g.region_num and s.name=? order by g.name";

  /**
   * The parameters mean different things in the two branches. The first matches a DBName or SID
   * exactly. The second matches a case-insensitive cdbname_pdbname key, for example "CDB1" and
   * "SALES" give "cdb1_sales". Both branches must return the same four columns for the UNION.
   */
  public static final String GET_SHARD_TARGET_NAME_AND_TYPE = "select t.target_name, t.target_type, a.current_status, a.current_sub_status from mgmt_targets t, mgmt_target_properties p, mgmt_current_availability a where p.property_name in ('DBName','SID') and p.property_value=? and p.target_guid=t.target_guid and t.target_type in ('oracle_database', 'rac_database') and p.target_guid=a.target_guid " +
          " union " +
          "select t.target_name, t.target_type,  a.current_status, a.current_sub_status   \n" +
          "from GC_ASSOC_INSTANCES gc, mgmt_target_properties p,mgmt_target_properties p1, mgmt_targets t,mgmt_targets t1, mgmt_current_availability a\n" +
          "where gc.DEST_ME_GUID=t.target_guid  \n" +
          "and t.target_type='oracle_pdb'\n" +
          "and gc.ASSOC_TYPE='app_composite_contains' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME='DBName'\n" +
          "and p.target_guid=t1.target_guid\n" +
          "and gc.DEST_ME_GUID = p1.TARGET_GUID\n" +
          "and t.target_guid = a.TARGET_GUID\n" +
          "and p1.PROPERTY_NAME='Name' and lower(p.PROPERTY_VALUE||'_'||  p1.PROPERTY_VALUE) =lower(?)";

  public static final String GET_SDB_CONFIG_NAME_FOR_SHARDED_DB = "select cm_target_name from db_ha_gds_sdb_ecm_v where sdb_target_name=? and CM_TARGET_TYPE=?";
  public static final String GET_SDB_CONFIG_SHARDED_DB_INFO = "select sdb_target_name, sdb_name, replication_type, pool_type from db_ha_gds_sdb_ecm_v where cm_target_name=? and CM_TARGET_TYPE=?";
  /**
   * Unknown sharding_type codes map to 'NONE', the same as code 0.
   */
  public static final String GET_SHARDING_TYPE_FOR_SDB_CONFIG = "select decode(sharding_type, 0, 'NONE', 1, 'SYSTEM', 2, 'USER', 3, 'COMPOSITE', 'NONE') sharding_type from db_ha_shard_gds_ecm_v where cm_target_name=? and CM_TARGET_TYPE=?";
  public static final String GET_SHARDED_DATABASE_NAME = "select sdb_name from db_ha_gds_sdb_ecm_v where cm_target_name=? and CM_TARGET_TYPE=?";
  /**
   * This deletes from the underlying table, not from the _v view. The statement is keyed on the
   * shardgroup target name only.
   */
  public static final String DELETE_SHARDGROUP_FROM_SDB_CONFIG = "delete from db_ha_gds_shardgroup_ecm_e where shardgroup_target_name=?";
  public static final String GET_GDS_TARGET_DETAILS_FOR_SHARDED_DB = "select sdb.cm_target_name, prop.property_value from db_ha_gds_sdb_ecm_v sdb, mgmt_target_properties prop where sdb.sdb_target_name=? and sdb.cm_target_guid=prop.target_guid and prop.property_name='DBVersion'";
  public static final String GET_GDS_TARGET_DETAILS_FOR_SHARDSPACE = "select ss.cm_target_name, prop.property_value from db_ha_gds_shardspace_ecm_v ss, mgmt_target_properties prop where ss.shardspace_target_name=? and ss.cm_target_guid=prop.target_guid and prop.property_name='DBVersion'";
  public static final String GET_GDS_TARGET_DETAILS_FOR_SHARDGROUP = "select sg.cm_target_name, prop.property_value from db_ha_gds_shardgroup_ecm_v sg, mgmt_target_properties prop where sg.shardgroup_target_name=? and sg.cm_target_guid=prop.target_guid and prop.property_name='DBVersion'";
  public static final String GET_GDS_TARGET_DETAILS_FOR_SHARD_DIRECTOR = "select sd.cm_target_name, prop.property_value from db_ha_gds_sd_ecm_v sd, mgmt_target_properties prop where sd.sd_target_name=? and sd.cm_target_guid=prop.target_guid and prop.property_name='DBVersion'";
  /**
   * Unlike the query above, these DECODEs have no default, so any unmapped code comes back as
   * null.
   */
  public static final String GET_SHARD_CATALOG_INFO = " SELECT gds_cloud_name configName, \n" +
    "        DECODE(sharding_type, 0, 'NONE', 1, 'SYSTEM', 2, 'USER', 3, 'COMPOSITE'),\n" +
    "        chunk_count CHUNKS,\n" +
    "        DECODE (replication_type, 0, 'DATA_GUARD', 1, 'OGG'),\n" +
    "        DECODE(protection_mode, 0, 'MAXPERFORMANCE', 1, 'MAXPROTECTION', 2, 'MAXAVAILABILITY')\n" +
    "   FROM DB_HA_SHARD_GDS_ECM_V \n" +
    "  WHERE cm_target_name = ? and CM_TARGET_TYPE=?";

  /**
   * Splits the comma-separated stby_list into one row per entry: CONNECT BY LEVEL walks 1, 2, 3...
   * and stops at the first level with no token, so "a,b" yields rows for a and b only. Entries are
   * lowercased and DISTINCT collapses duplicates. Empty tokens are skipped by the '[^,]+' pattern,
   * so "a,,b" still gives two rows.
   */
  public static final String GET_STANDBYS_FOR_PRIMARY = "SELECT DISTINCT lower(regexp_substr(stby_list,'[^,]+', 1, level)) FROM mgmt$ha_dg_target_summary WHERE target_guid = (SELECT target_guid from mgmt_targets where target_name = ? and target_type = ?) CONNECT BY lower(regexp_substr(stby_list, '[^,]+', 1, level)) IS NOT NULL";

  public static final String GET_PRIMARY_FOR_STANDBY = "       SELECT pt.target_name, pt.target_type\n" +
    "        FROM mgmt$ha_dg_target_summary p, mgmt$ha_dg_target_summary s,\n" +
    "             mgmt_targets pt, mgmt_targets st \n" +
    "       WHERE s.PRMY_DB_UNIQUE_NAME = p.DB_UNIQUE_NAME \n" +
    "       AND  pt.target_guid = p.target_guid \n" +
    "       AND  st.target_guid = s.target_guid \n" +
    "       AND  st.target_name = ? \n" +
    "       AND  st.target_type = ? ";

  /**
   * Rows are PDBs contained in the primary CDB of the standby that holds the given PDB. The MINUS
   * removes any PDB target whose IS_ROOT property is YES, so the root container never appears.
   * MINUS also removes duplicate rows from the result.
   */
  public static final String GET_PRIMARY_PDB_STANDBY_PDB = "select  pdb.target_name target_name, PDB.TARGET_TYPE TARGET_TYPE from \n" +
    "mgmt$ha_dg_target_summary p, mgmt$ha_dg_target_summary s, \n" +
    "      mgmt_targets pt, mgmt_targets st, GC_ASSOC_INSTANCES gc, mgmt_targets pdb, \n" +
    " ( select p.PROPERTY_VALUE cdb_name, t1.target_name target_name, t1.target_type target_type  \n" +
    " from GC_ASSOC_INSTANCES gc, mgmt_target_properties p, mgmt_targets t,mgmt_targets t1  \n" +
    "   where gc.DEST_ME_GUID=t.target_guid  \n" +
    "   and t.target_name = ?   and t.target_type= ? \n" +
    "   and gc.ASSOC_TYPE='app_composite_contains' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME='DBName' \n" +
    "   and p.target_guid=t1.target_guid ) cdb \n" +
    "   where s.PRMY_DB_UNIQUE_NAME = p.DB_UNIQUE_NAME \n" +
    " AND  pt.target_guid = p.target_guid \n" +
    " AND  st.target_guid = s.target_guid \n" +
    " AND  st.target_name = CDB.TARGET_NAME \n" +
    " AND  st.target_type = CDB.TARGET_TYPE \n" +
    " and  gc.source_me_guid=PT.TARGET_GUID and gc.assoc_type = 'app_composite_contains' and gc.dest_me_guid=pdb.target_guid \n" +
    " minus \n" +
    " SELECT t.target_name, t.target_type \n" +
    "  FROM mgmt_targets t, mgmt_target_properties p \n" +
    "  WHERE t.target_type  ='oracle_pdb' \n" +
    "     AND t.target_guid    = p.target_guid AND (p.property_name = 'IS_ROOT' AND p.property_value = 'YES')";

  public static final String GET_SHARDSPACE_INFO = " SELECT name FROM gsmadmin_internal.shard_space";

  public static final String GET_SHARDGROUP_INFO = " SELECT sg.name, sg.deploy_as, r.name region, ss.name shardspace FROM gsmadmin_internal.shard_group sg, gsmadmin_internal.shard_space ss, gsmadmin_internal.region r WHERE sg.shardspace_id = ss.shardspace_id AND sg.region_num = r.num";

  /**
   * The shardgroup join is outer, so shards with no shardgroup are still listed and their
   * shardgroup column is null. The bound value filters on deploy_as.
   */
  public static final String GET_SHARDS_INFO = "SELECT s.name shard, r.name region, ss.name shardspace, DECODE(ss.protection_mode, 0, 'MAXPERFORMANCE', 1, 'MAXPROTECTION', 2, 'MAXAVAILABILITY') protection_mode, sg.name shardgroup FROM gsmadmin_internal.region r, gsmadmin_internal.shard_group sg, gsmadmin_internal.shard_space ss, gsmadmin_internal.database s where s.deploy_as = ? AND s.region_num = r.num AND s.shardspace_id = ss.shardspace_id AND s.shardgroup_id = sg.shardgroup_id(+) ORDER BY s.name";

  public static final String GET_DB_CHARSET = "SELECT (select value from nls_database_parameters where parameter='NLS_CHARACTERSET') char_set,(select value from nls_database_parameters where parameter='NLS_NCHAR_CHARACTERSET') national_charset FROM dual";

  /**
   * Both bind parameters take a MGMT_SHORT_STRING_ARRAY collection, not a scalar. The first branch
   * matches non-CDB and RAC databases on their DBName as given. The second branch builds a PDB key
   * of the form cdbname_pdbname and compares it lowercased, so the values bound for PDBs must
   * already be lowercase. The UNION requires both branches to keep the same seven columns in the
   * same order, with nulls where a branch has no SID or service name.
   */
  public static final String CHECK_SHARDS_IN_REPOS = "SELECT t.target_name, t.target_type, tp1.property_value dbuniquename, tp2.property_value SID, tp3.property_value version, t.host_name, null as service_name \n" +
    "       FROM MGMT_TARGET_PROPERTIES tp1,\n" +
    "            MGMT_TARGET_PROPERTIES tp2, MGMT_TARGET_PROPERTIES tp3,  MGMT_TARGETS t \n" +
    "      WHERE\n" +
    "        tp1.property_name = 'DBName' AND tp1.property_value  IN (SELECT column_value from TABLE(CAST(? AS MGMT_SHORT_STRING_ARRAY))) \n" +
    "        AND t.target_guid = tp1.target_guid AND t.target_type IN ('oracle_database', 'rac_database')\n" +
    "        AND t.target_guid = tp2.target_guid AND tp2.property_name = 'SID' \n" +
    "        AND t.target_guid = tp3.target_guid AND tp3.property_name = 'Version' \n" +
    "union\n" +
    "select target_name, target_type, dbuniquename, null as SID, version, host_name, service_name from(        \n" +
    "select  t.target_name, t.target_type, p.PROPERTY_VALUE||'_'||tp1.PROPERTY_VALUE dbuniquename, tp3.property_value service_name, tp2.property_value version, t.host_name\n" +
    "from GC_ASSOC_INSTANCES gc, mgmt_target_properties p, mgmt_targets t,  mgmt_target_properties tp1, MGMT_TARGET_PROPERTIES tp2, MGMT_TARGET_PROPERTIES tp3 \n" +
    "where \n" +
    "gc.DEST_ME_GUID=t.target_guid  and t.target_type='oracle_pdb'\n" +
    "and gc.ASSOC_TYPE='app_composite_contains' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME='DBName'\n" +
    "and t.target_guid = tp1.TARGET_GUID and tp1.PROPERTY_NAME='Name'\n" +
    "AND t.target_guid = tp2.target_guid AND tp2.property_name = 'Version' \n" +
    "AND t.target_guid = tp3.target_guid AND tp3.property_name = 'ServiceName'  ) where lower(dbuniquename)  IN (SELECT column_value from TABLE(CAST(? AS MGMT_SHORT_STRING_ARRAY)))";

  public static final String GET_ASM_TARGETS_ON_HOSTS = "SELECT s.target_name asm_target_name, d.target_name host_name FROM GC_ASSOC_INSTANCES i, mgmt_targets s, mgmt_targets d \n" +
    " WHERE i.source_me_guid = s.target_guid AND i.dest_me_guid = d.target_guid AND i.assoc_type= 'hosted_by' AND s.target_type='osm_instance' \n" +
    "   AND d.target_name IN (SELECT column_value FROM TABLE(CAST(? AS MGMT_SHORT_STRING_ARRAY)))";

  public static final String GET_GDS_TARGET_DETAILS_FROM_ASSOC =
    " select t2.target_name, p.property_value from gc_assoc_instances a, mgmt_targets t1, mgmt_targets t2, mgmt_target_properties p where t1.target_name=? and t1.target_type=? and t1.target_guid=a.dest_me_guid and a.source_me_guid=t2.target_guid and a.assoc_type='application_contains' and p.target_guid=t2.target_guid and p.property_name='DBVersion'";

  public static final String GET_GDS_TARGET_DETAILS =
    "select t1.target_name, p.property_value from mgmt_targets t1, mgmt_target_properties p where t1.target_name=? and t1.target_type=? and p.target_guid=t1.target_guid and p.property_name='DBVersion'";

  /**
   * DISTINCT applies to the whole row, not only to the parenthesised first column.
   */
  public static final String GET_CATDB_INFO_FROM_SHARD_GDS = "SELECT distinct(GdsCloudEcmEO.CATALOG_DB_TARGET_NAME), GdsCloudEcmEO.CATALOG_DB_TARGET_TYPE FROM DB_HA_SHARD_GDS_ECM_V GdsCloudEcmEO where GdsCloudEcmEO.CM_TARGET_NAME = ?";

  /**
   * Only the director recorded as the master in the configuration is returned.
   */
  public static final String GET_MASTER_SHARD_DIRECTOR = "SELECT g.SD_TARGET_NAME, g.HOST, g.ORACLE_HOME, g.SD_NAME " +
    "FROM DB_HA_GDS_SD_ECM_V g, MGMT_TARGETS t," +
    "DB_HA_SHARD_GDS_ECM_V c " +
    "WHERE g.CM_TARGET_NAME = ? and " +
    "t.target_type='gds_shard_director'  and " +
    "c.master_gsm_target_name=g.sd_target_name and " +
    "t.target_name=g.SD_TARGET_NAME";

  /**
   * DBName links shard rows to target properties, so a shard reported by several targets with the
   * same DBName appears once per target.
   */
  public static final String GET_ALL_SHARD_INFO = "SELECT Cm_Target_Guid as config_guid, cm_target_name as config_name, dbn.property_value as DBName, Deploy_As as shard_role, opm.property_value as OpenMode, \n" +
    "       status as shard_status, Dpl_Status as shard_dpl_status, flags as shard_flags \n" +
    "  FROM Db_Ha_Shard_Gds_Db_Ecm_V s, mgmt_target_properties dbn, mgmt_target_properties opm \n" +
    " WHERE s.database_name = dbn.property_value\n" +
    "   AND dbn.property_name = 'DBName'\n" +
    "   AND dbn.target_guid = opm.target_guid\n" +
    "   AND opm.property_name = 'OpenMode'";

  /**
   * The parameter is a number of days back from the database's current time. For example, 7
   * returns executions started in the last week.
   */
  public static final String GET_PROCEDURE_INFO = "SELECT E.EXECUTION_NAME, E.created_by, E.started, E.last_updated, E.submission_guid, E.execution_guid, E.execution_status, P.NAME, p.application_name  \n" +
    "   FROM GC$PAF_EXECUTIONS E, GC$PAF_PROCEDURES P  \n" +
    "  WHERE P.procedure_guid = E.procedure_guid  \n" +
    "    AND P.application_name in ('DBPROV', 'SDB')  \n" +
    "    AND E.started > SYSDATE - ?";
}
