package oracle.sysman.ha.gds.ui;

/**
 * Constant SQL statement strings used by the GDS user interface.
 */
public class HaGdsSQLList {
    /**
     * Binds four parameters in order: target name and type, then the same name and type again. The
     * first branch splits the comma-separated stby_list of that target into single names through
     * CONNECT BY on regexp_substr, and the second adds the target's own db_unique_name. The outer
     * join then keeps only rows whose role is not primary, compared in lower case. The two string
     * pieces are concatenated with no space between them, so the text ends as "'SID'AND
     * lower(...)".
     */
    public static final String GET_DG_STANDBY_LIST=
        "SELECT mt.target_name  AS name,\n  mt.target_type       AS type,\n  hdts.role            AS role,\n  mtp1.property_value  AS dbName,\n  mtp3.property_value  AS port,\n  mtp4.property_value AS sid,\n  mt.host_name         AS host,\n  hdts.status          AS status\nFROM mgmt$ha_dg_target_summary hdts,\n  mgmt_targets mt,\n  mgmt_target_properties mtp1,\n  mgmt_target_properties mtp3,\n  mgmt_target_properties mtp4\nWHERE hdts.db_unique_name IN\n  (SELECT DISTINCT regexp_substr(stby_list,'[^,]+', 1, level)\n  FROM mgmt$ha_dg_target_summary\n  WHERE target_guid=\n    (SELECT target_guid\n    FROM mgmt_targets\n    WHERE target_name= ? \n    AND target_type  = ? \n    )\n    CONNECT BY regexp_substr(stby_list, '[^,]+', 1, level) IS NOT NULL\n  UNION\n  SELECT db_unique_name\n  FROM mgmt$ha_dg_target_summary\n  WHERE target_guid=\n    (SELECT target_guid\n    FROM mgmt_targets\n    WHERE target_name= ? \n    AND target_type  = ? \n    )\n  )\nAND mt.target_guid     = hdts.target_guid\nAND mtp1.target_guid   = hdts.target_guid\nAND mtp1.property_name = 'DBName'\nAND mtp3.target_guid   = hdts.target_guid\nAND mtp3.property_name = 'Port'\nAND mtp4.target_guid   = hdts.target_guid\nAND mtp4.property_name = 'SID'" +
    "AND lower(hdts.role) != 'primary'";

    /**
     * Host names are compared in upper case on both sides, so case differences in the bound value
     * do not matter.
     */
    public static final String GSM_HOST_TARGET_SQL =
        "select target_name from mgmt_targets "
        + "where upper(host_name) = upper(?) and target_type = 'host'";
    
    /**
     * Matches the exact IP_address property text. No case or format normalization is applied.
     */
    public static final String GSM_ALL_HOST_TARGET_SQL =
        "select t.target_name from MGMT_TARGET_PROPERTIES p1, mgmt_targets t "
        + "where t.target_type = 'host' and t.target_guid=p1.target_guid"
        + " and p1.property_name='IP_address' and p1.property_value=?";

    public static final String GSM_TARGET_CHECK_SQL =
        "select t.target_name from MGMT_TARGET_PROPERTIES p1, MGMT_TARGET_PROPERTIES p2, " 
        + "mgmt_targets t WHERE t.target_guid = p1.target_guid and t.target_guid = p2.target_guid "
        + "and t.target_type = 'gds_gsm' and p1.property_name='GsmName' "
        + "and p1.property_value=? and p2.property_name='OracleHome' and p2.property_value=?";

    public static final String getEmdURL = 
        "SELECT emd_url FROM MGMT_TARGETS " +
        "WHERE target_name = ? AND target_type = ? ";

    /**
     * Counts roles granted to the connected user only. A result of zero means neither role is held
     * directly.
     */
    public static final String CHECK_GDS_MON_PRIV = 
        "select count(1) from user_role_privs where GRANTED_ROLE in ('GDS_CATALOG_SELECT', 'GSMADMIN_ROLE')";
    
    /**
     * Reads sys.dba_role_privs, so the session must be able to read that dictionary view. The
     * grantee is bound and must match the stored case.
     */
    public static final String CHECK_GDS_DBA_PRIV = 
        "select count(1) from  sys.dba_role_privs where granted_role='DBA' "+
        "and grantee=?";

    /**
     * The last placeholder sits after "in" with no parentheses. The bound value has to make the IN
     * clause valid on its own, so one scalar bind gives a single-item list.
     */
    public static final String CHECK_GDS_TARGET = 
        "select target_name from mgmt_targets t, mgmt_target_properties p1, mgmt_target_properties p2 where " +
        "t.target_guid=p1.target_guid and " +
        "t.target_guid=p2.target_guid and " +
        "t.target_type= ? and " +
        "p1.property_name='catalogDBTargetName' and " + 
        "p1.property_value=? and "+
        "p2.property_name='catalogDBTargetType' and "+ 
        "p2.property_value in ?";

    public static final String CHECK_SHARD_CONFIG_TARGET = 
        "select target_name from mgmt_targets t, mgmt_target_properties tp where " +
        "t.target_guid = tp.target_guid and " +
        "t.target_type='gds_sharded_database' and " + 
        "tp.property_name='catalogDBTargetName' and " + 
        "tp.property_value=?";

    /**
     * Ends with a space and no grantee. The caller appends the user name, which is text
     * concatenation and not a bind parameter.
     */
    public static final String GRANT_GDS_MON_ROLE= "grant GDS_CATALOG_SELECT to ";
    
    public static final String GET_GSM_TARGET_NAME=
        "select g.gsm_target_name from db_ha_gds_gsm_ecm_v g, mgmt_targets t " +
        "where g.gsm_name=? " +
        "and g.gsm_host=? " +
        "and g.gsm_oracle_home=? "+
        "and t.target_type='gds_gsm' " +
        "and t.target_name=g.gsm_target_name";
    
    public static final String GET_SD_TARGET_NAME=
        "select g.sd_target_name from db_ha_gds_sd_ecm_v g, mgmt_targets t " +
        "where g.sd_name=? " +
        "and g.host=? " +
        "and g.oracle_home=? "+
        "and t.target_type='gds_shard_director' and t.target_name=g.sd_target_name";
        
    public static final String GET_GSMS_IN_ORACLE_HOME_NAME=
        "select distinct g.gsm_name from db_ha_gds_gsm_ecm_v g " +
        "where g.gsm_host=? " +
        "and g.gsm_oracle_home=?";

    public static final String GET_SD_IN_ORACLE_HOME_NAME=
            "select distinct s.sd_name from db_ha_gds_sd_ecm_v s " +
            "where s.host=? " +
            "and s.oracle_home=?";

    public static final String GET_GDS_CLOUD_TARGET_NAME=
        "SELECT s.target_name"+
        " FROM GC_ASSOC_INSTANCES i, mgmt_targets s,"+
        " mgmt_targets d"+
        " WHERE i.source_me_guid = s.target_guid"+
        " AND i.dest_me_guid = d.target_guid"+
        " AND i.assoc_type= 'application_contains'"+ 
        " AND d.target_name=?"+
        " AND d.target_type=?";
     
    public static final String GET_POOL_TARGET_NAME=
        "select pool_target_name from db_ha_gds_pool_ecm_v where pool_name = ? " +
        " and cm_target_name = ?";
     
    public static final String GET_CLOUD_INTERNAL_NAME=
        "select gds_cloud_name from db_ha_gds_ecm_v where cm_target_name = ? and cm_target_type = ?";

    public static final String GET_SHARD_GDS_INTERNAL_NAME=
            "select gds_cloud_name from db_ha_shard_gds_ecm_v where cm_target_name = ? and cm_target_type = ?";
    
    /**
     * Returns DataGuardStatus as Role, with 'None' mapped to a single blank. The p1a join on
     * MetricScope='DB' keeps only targets that carry that property with that value.
     */
    public static final String GET_DB_TARGET_INFO=
        "select target_name, target_type, decode(p2.property_value, 'None', ' ', p2.property_value) as Role" +
        " from mgmt_targets t, mgmt_target_properties p1, mgmt_target_properties p1a," +
        " mgmt_target_properties p2 " +
        " where p1.target_guid = t.target_guid" +
        " and p1.property_name='DBName' and t.target_type in('oracle_database', 'rac_database') and p1.property_value=?" +
        " and p2.property_name='DataGuardStatus'" +
        " and p2.target_guid=t.target_guid"+
        " and p1a.target_guid = t.target_guid"+
        " and p1a.property_name='MetricScope'"+
        " and p1a.property_value='DB'";
    
    public static final String GET_DB_PROPS=
        "select property_name, property_value from mgmt_target_properties " +
        "where property_name in ('MachineName', 'OracleHome', 'Port', " +
        "'PreferredConnectString', 'SID', 'DBName', 'Version')" +
        " and target_guid in (select target_guid from mgmt_targets where target_type=? and target_name=?)";
    
    public static final String GET_PDB_PROPS=
        "select property_name, property_value from mgmt_target_properties " +
        "where property_name in ('MachineName', 'OracleHome', 'Port', " +
        "'PreferredConnectString', 'ServiceName', 'SID', 'Name','container_name', 'Version')" +
        " and target_guid in (select target_guid from mgmt_targets where target_type=? and target_name=?)";

    public static final String GET_CDB_FOR_PDB=
        "select p.PROPERTY_VALUE cdb_name, t1.target_name, t1.target_type "+
            " from GC_ASSOC_INSTANCES gc, mgmt_target_properties p, mgmt_targets t,mgmt_targets t1\n"+
            " where gc.DEST_ME_GUID=t.target_guid  \n"+
            " and t.target_name = ? \n"+
            " and t.target_type='oracle_pdb'\n" +
            " and gc.ASSOC_TYPE='app_composite_contains' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME='DBName'\n"+
            " and p.target_guid=t1.target_guid";


    /**
     * The version filter compares strings, not numbers. For example, '9.2' > '12.2.0.0.0' is true
     * because '9' sorts after '1'. A database counts as standby when any summary row for it has a
     * role other than 'PRIMARY', compared case-sensitively.
     */
    public static final String GET_STANDBY_DBS=
        "select t.target_guid from mgmt_targets t, "+ 
        "(select dest_me_guid pdb_target_guid from gc$assoc_instances gc " +
        " where source_me_guid IN ( select t.target_guid from mgmt_targets t, mgmt_target_properties p" +
        " where t.target_type in ('oracle_database', 'rac_database') "+
        " and t.target_guid = p.target_guid and p.property_name = 'Version' "+
        "and p.property_value > '12.2.0.0.0' and  "+
        "EXISTS (select target_guid from mgmt$ha_dg_target_summary d where "+ 
        "d.target_guid = t.target_guid and d.role != 'PRIMARY') " +
        " ) and gc.assoc_type = 'app_composite_contains') " +
        " where t.target_guid = pdb_target_guid";

    /**
     * Two-level walk through app_composite_contains associations. It takes the members of standby
     * CDBs newer than 12.2.0.0.0 and then the members of those members. The version check is a
     * string comparison, so it orders by characters rather than numbers.
     */
    public static final String GET_PDBS_FOR_STANDBY_CDB=
        "select t.target_guid from mgmt_targets t, " + 
        "(select dest_me_guid pdb_target_guid from gc$assoc_instances gc " + 
          " where source_me_guid IN ( select t.target_guid from mgmt_targets t, (select dest_me_guid pdb_target_guid from gc$assoc_instances gc " +
          " where source_me_guid IN ( select t.target_guid from mgmt_targets t, mgmt_target_properties p" +
        " where t.target_type in ('oracle_database', 'rac_database')  and t.target_guid = p.target_guid and p.property_name = 'Version' " +
        "and p.property_value > '12.2.0.0.0' and  " +
        "EXISTS (select target_guid from mgmt$ha_dg_target_summary d where " +
        "d.target_guid = t.target_guid and d.role != 'PRIMARY') " +
        " ) and gc.assoc_type = 'app_composite_contains')  where t.target_guid = pdb_target_guid )  " +
        "where t.target_guid = pdb_target_guid";



    /**
     * The UNION removes duplicates. It returns container database targets with CDB=YES together
     * with PDB targets named CDB$ROOT.
     */
    public static final String GET_CDB_AND_PDB_ROOT=
        "SELECT t.target_guid "+
        " FROM mgmt_targets t, "+
        " mgmt_target_properties p "+
        " WHERE t.target_type  ='oracle_database' "+
        " AND t.target_guid    = p.target_guid "+
        " AND (p.property_name = 'CDB' "+
        " AND p.property_value = 'YES') "+
        " UNION SELECT t.target_guid "+
        " FROM mgmt_targets t, "+
        " mgmt_target_properties p WHERE t.target_type  ='oracle_pdb' "+
        " AND t.target_guid    = p.target_guid "+
        " AND (p.property_name = 'Name' "+
        " AND p.property_value = 'CDB$ROOT')";

    public static final String GET_POOL_NAME =
        "select pool_name from db_ha_gds_pool_ecm_v " +
        "where pool_target_name=?";
    
    /**
     * Joins the latest Response/State metric value by target name and type, so a database with no
     * such metric row is left out. Role here is the raw DataGuardStatus value, with no 'None'
     * substitution.
     */
    public static final String GET_DB_TARGET_INFO_2=
        "select target_name, target_type, host_name, s.value, p2.property_value as Role"+
            " from mgmt_targets t, mgmt_target_properties p1, gc$metric_str_values_latest s, mgmt_target_properties p2 "+
            " where p1.target_guid = t.target_guid"+
            " and p1.property_name='DBName' and t.target_type in('oracle_database', 'rac_database') and p1.property_value=?"+
            " and p2.property_name='DataGuardStatus'"+
            " and p2.target_guid=t.target_guid"+
            " and s.metric_group_name='Response'"+
            " and s.metric_column_name='State'"+
            " and s.entity_name=t.target_name"+
            " and s.entity_type=t.target_type";
    /**
     * PL/SQL block taking two binds, target name then target type.
     */
    public static final String DELETE_TARGET_SQL=
        "begin mgmt_admin.delete_target(?,?); end;";
    
    public static final String GET_GSM_TARGET_DETAILS=
        "select p.property_name, p.property_value from mgmt_target_properties p, mgmt_targets t "+
        "where p.target_guid=t.target_guid and t.target_name=? and t.target_type=? and "+
        "p.property_name in('OracleHome','GsmName','HostName')";
    
    public static final String GET_GSM_STATUS_DETAILS=
        "SELECT NUM_VALUE as Status"+
        " FROM GC_METRIC_LATEST"+
        " where ENTITY_TYPE = 'gds_gsm'"+
        " and ENTITY_NAME = ?"+
        " and METRIC_GROUP_NAME = 'Response'"+
        " and METRIC_COLUMN_NAME = 'Status'";
    
    public static final String GET_SHARD_DIRECTOR_STATUS_DETAILS=
            "SELECT NUM_VALUE as Status"+
            " FROM GC_METRIC_LATEST"+
            " where ENTITY_TYPE = 'gds_shard_director'"+
            " and ENTITY_NAME = ?"+
            " and METRIC_GROUP_NAME = 'Response'"+
            " and METRIC_COLUMN_NAME = 'Status'";
    
    /**
     * Binds four values in order: GSM target name, pool target name, service name, and key_part_3.
     * The network_name subquery must give at most one distinct value, or the statement fails at
     * run time.
     */
    public static final String GET_AVG_RESPONSE_TIME=
        "SELECT value as response_time from gc$metric_str_values_latest " +
        "where entity_guid = (select target_guid from mgmt_targets " +
        "where target_name=? and target_type='gds_gsm') "+
        "and metric_group_name='global_service_performance_12c' and "+
        "key_part_2=(select distinct(network_name) from DB_HA_GDS_SERVICE_ECM " +
        "where pool_target_name=? and service_name=?) and "+
        "metric_column_name='AVG_RESPONSE_TIME' "+
        "and key_part_3=?";
    
    public static final String HOST_TARGET_SQL=
        "select target_name, on_remote_host from mgmt_targets "
            + "where upper(host_name) = upper(?) and target_type = 'host'";

    public static final String ALL_HOSTS_SQL=
        "select target_name, on_remote_host from mgmt_targets " +
        "where target_type = 'host'";
    
    public static final String CHECK_TARGET_EXISTS=
        "select target_name from mgmt_targets where target_name=? and target_type=?";

    /**
     * Joining to mgmt_targets makes this return nothing when the view row exists but the target
     * has been deleted.
     */
    public static final String CHECK_GSM_EXISTS=
        "select d.gsm_target_name from db_ha_gds_gsm_ecm_v d, mgmt_targets t where d.gsm_name=? and d.cm_target_name=? and t.target_name=d.gsm_target_name";
    
    public static final String CHECK_POOL_EXISTS=
       "select p.pool_target_name from db_ha_gds_pool_ecm_v p, mgmt_targets t where p.pool_name=? and p.cm_target_name=? and t.target_name=p.pool_target_name";
    
    /**
     * Only database_name is bound, so a match in any cloud counts.
     */
    public static final String CHECK_DB_EXISTS=
       "select d.cm_target_name from db_ha_gds_db_ecm_v d, db_ha_gds_ecm_v g where d.CM_TARGET_NAME=g.CM_TARGET_NAME and database_name=?";

    public static final String CHECK_REGION_EXISTS=
       "select region_name from db_ha_gds_region_ecm_v where region_name=? and cm_target_name=?";

    public static final String EM_CLOUD_DB_VERSION=
        "select p.property_value from mgmt_targets t, mgmt_target_properties p "+
        "where t.target_guid=p.target_guid and t.target_name=? and t.target_type=? and p.property_name='DBVersion'"; 
    
    
    /**
     * Binds only the cloud's CM target name. The master GSM is found through any DB_HA_GDS_ECM_V
     * row whose master_gsm_target_name matches, since c is not tied to the bound cloud.
     */
    public static final String GET_MASTER_GSM_FOR_CLOUD=
        "SELECT g.GSM_TARGET_NAME, " +
        "g.GSM_HOST, " +
        "g.GSM_ORACLE_HOME, " +
        "g.GSM_NAME " +
        "FROM DB_HA_GDS_GSM_ECM_V g, MGMT_TARGETS t, DB_HA_GDS_ECM_V c " +
        "WHERE g.CM_TARGET_NAME = ? and t.target_type='gds_gsm' " +
        " and c.master_gsm_target_name=g.gsm_target_name"+
        " and t.target_name=g.GSM_TARGET_NAME";
    
    /**
     * Resolves the pool's cloud and then that cloud's master GSM. Joining to mgmt_targets drops
     * GSMs that are no longer registered as targets.
     */
    public static final String GET_MASTER_GSM_FOR_POOL=
        "SELECT g.GSM_TARGET_NAME, " +
        "g.GSM_HOST, " +
        "g.GSM_ORACLE_HOME, " +
        "g.GSM_NAME " +
        "FROM DB_HA_GDS_GSM_ECM_V g, DB_HA_GDS_POOL_ECM_V p, MGMT_TARGETS t, DB_HA_GDS_ECM_V c " +
        "where g.CM_TARGET_NAME = p.CM_TARGET_NAME AND p.POOL_TARGET_NAME = ?"+
        " and c.cm_target_name=g.cm_target_name "+ 
        " and g.gsm_target_name = c.master_gsm_target_name"+
        " and t.target_type='gds_gsm' and t.target_name=g.GSM_TARGET_NAME";
    
    public static final String GET_CATDB_INFO_FROM_CLOUD= 
        "SELECT distinct(GdsCloudEcmEO.CATALOG_DB_TARGET_NAME), " +
        "GdsCloudEcmEO.CATALOG_DB_TARGET_TYPE FROM DB_HA_GDS_ECM_V GdsCloudEcmEO " +
        "where GdsCloudEcmEO.CM_TARGET_NAME = ?";
    
    public static final String GET_CATDB_INFO_FROM_POOL= 
        "SELECT distinct(GdsCloudEcmEO.CATALOG_DB_TARGET_NAME), GdsCloudEcmEO.CATALOG_DB_TARGET_TYPE "+
        "FROM DB_HA_GDS_ECM_V GdsCloudEcmEO, DB_HA_GDS_POOL_ECM_V GdsCloudPoolConfigEO "+
        "WHERE GdsCloudEcmEO.CM_TARGET_NAME = " + "GdsCloudPoolConfigEO.CM_TARGET_NAME "+
        "AND GdsCloudPoolConfigEO.POOL_TARGET_NAME = ?";
    
    public static final String GET_CATDB_INFO_FROM_GSM= 
        "SELECT distinct(c.CATALOG_DB_TARGET_NAME), c.CATALOG_DB_TARGET_TYPE, c.CM_TARGET_NAME " + 
        "FROM DB_HA_GDS_ECM_V c, DB_HA_GDS_GSM_ECM_V g " + 
        "WHERE c.CM_TARGET_NAME = g.CM_TARGET_NAME " +  
        "AND g.GSM_TARGET_NAME = ? ";
    
    /**
     * Returns a cloud only when the same catalog database name and type also appear under some
     * other cloud GUID. A catalog used by just one cloud yields no rows.
     */
    public static final String IS_CATALOG_DB=
        "SELECT g1.cm_target_name "+
        "FROM DB_HA_GDS_ECM_V g1 "+ 
        "WHERE catalog_db_target_name = ? AND " +
        "catalog_db_target_type = ? AND " + 
        "g1.cm_target_name in ("+
        "SELECT g2.cm_target_name FROM DB_HA_GDS_ECM_V g2 "+
        "WHERE g2.cm_target_guid != g1.cm_target_guid)";

    /**
     * manage_status '1' limits the result to entities that are managed.
     */
    public static final String GET_NYM_GSM_TARGETS=
        "SELECT entity_name, entity_type, entity_guid, emd_url " + 
        "FROM gc_manageable_entities WHERE entity_type='gds_gsm' and manage_status = '1' and "+
        "entity_name in (select gsm_target_name from DB_HA_GDS_GSM_ECM_V where cm_target_name = ?)";
    
    public static final String GET_NYM_SD_TARGETS=
            "SELECT entity_name, entity_type, entity_guid, emd_url " +
            "FROM gc_manageable_entities WHERE entity_type='gds_sd' and manage_status = '1' and "+
            "entity_name in (select sd_target_name from DB_HA_GDS_SD_ECM_V where cm_target_name = ?)";

    
    public static final String GDS_INFO_SQL=
       "select distinct(name) from gsmadmin_internal.cloud";

    /**
     * No join condition between vncr and cloud, so each vncr row is repeated once per cloud row,
     * with that cloud's autovncr value.
     */
    public static final String VNCR_INFO_SQL=
        "select v.name, v.group_id, c.autovncr from gsmadmin_internal.vncr  v, gsmadmin_internal.cloud c order by v.name";

    public static final String GSM_INFO_SQL=
        "select name, oracle_home, hostname from gsmadmin_internal.gsm order by name";

    public static final String POOL_INFO_SQL=
        "select distinct(name) from gsmadmin_internal.database_pool order by name";

    /**
     * Left join keeps regions that have no buddy, with buddy left null. buddy_region refers to the
     * num of another region row.
     */
    public static final String REGION_INFO_SQL=
        "select r1.name, r2.name as buddy from gsmadmin_internal.region r1 left join gsmadmin_internal.region r2 on r1.buddy_region = r2.num order by name";

    public static final String REGION_DETAILS_SQL=
        "select r1.name, r2.name as buddy from gsmadmin_internal.region r1 left join gsmadmin_internal.region r2 on r1.buddy_region = r2.num where r1.name=?";

    public static final String SHARDSPACE_DETAILS_SQL=
        "select chunks, protection_mode from gsmadmin_internal.shard_space where name=?";

    public static final String USER_INFO_SQL=
        "select distinct(username) from all_users order by username";

    public static final String USER_SEARCH_SQL=
        "select distinct(username) from all_users where username like upper(?) order by username";

    public static final String POOL_ADMIN_SQL=
        "select user_name from GSMADMIN_INTERNAL.DATABASE_POOL_ADMIN  where pool_name=?";

    /**
     * Left join keeps pools that have no admins. For those, users is null, and otherwise it is a
     * comma-separated list sorted by user name.
     */
    public static final String POOL_USER_INFO_SQL=
        "select p.name, LISTAGG(u.user_name, ',') WITHIN GROUP (ORDER BY u.user_name) AS users "+
         "from GSMADMIN_INTERNAL.DATABASE_POOL p left join GSMADMIN_INTERNAL.DATABASE_POOL_ADMIN u on p.name = u.pool_name GROUP BY p.name";
    
    public static final String SERVICE_DETAILS_SQL=
        "select name, network_name, status, preferred_all, locality, region_failover,role, failover_primary, any_lag,lag, runtime_balance, load_balance, notification, tafpolicy, policy, dtp, failover_method, failover_type, failover_retries, failover_delay, edition, pdb, commit_outcome, retention_timeout, replay_initiation_timeout, session_state_consistency, sql_translation_profile from gsmadmin_internal.service where pool_name=? order by name";

    public static final String GSM_INFO_REG_SQL=
        "select g.name, g.oracle_home, g.hostname, r.name as region from gsmadmin_internal.gsm g left join gsmadmin_internal.region r on g.region_num=r.num order by name";

    public static final String GSM_DETAILS_SQL=
        "select r.name as region, g.ons_port_local, g.ons_port_remote, g.endpoint1, g.endpoint2 from gsmadmin_internal.gsm g left join gsmadmin_internal.region r on g.region_num=r.num where g.name=?";

    public static final String DB_INFO_SQL=
        "select d.name,d.connect_string,d.ons_port,d.scan_address,d.num_assigned_instances,r.name as region from GSMADMIN_INTERNAL.DATABASE d left join GSMADMIN_INTERNAL.REGION r on d.region_num = r.num where d.pool_name= ? order by name";

    public static final String DB_DETAILS_SQL=
        "select d.connect_string,d.ons_port,d.scan_address,d.num_assigned_instances,r.name as region from GSMADMIN_INTERNAL.DATABASE d left join GSMADMIN_INTERNAL.REGION r on d.region_num = r.num where d.pool_name= ? and d.name=?";

    public static final String IS_BROKER_CONFIG_DB_SQL=
        "select broker_config from GSMADMIN_INTERNAL.DATABASE_POOL where name=?";

    public static final String GET_SDB_INFO_SQL=
        "select name, pool_type from GSMADMIN_INTERNAL.DATABASE_POOL";

    public static final String SERVICE_PREF_AVAIL_SQL_GSM=
        "select p.database, p.preferred, p.status, p.state from gsmadmin_internal.service_preferred_available p where p.pool_name=? and p.service_name=? ";
    
    /**
     * Inner joins to database, vncr and sha_databases drop any preferred/available entry that has
     * no matching host or db_unique_name row. The GSM variant above skips those joins.
     */
    public static final String SERVICE_PREF_AVAIL_SQL =
        "select p.database, p.preferred, p.status, p.state, d.hostid, d.deploy_as, v.name, v.hostname, sd.is_primary "+
        "from gsmadmin_internal.service_preferred_available p, gsmadmin_internal.database d, gsmadmin_internal.vncr v, sha_databases sd "+ 
        "where p.pool_name=? and p.service_name=? and p.database=d.name and d.hostid=v.hostid and sd.db_unique_name=p.database";

    public static final String DATABASE_SERVICE_SQL=
        "select count(1) from GSMADMIN_INTERNAL.SERVICE_PREFERRED_AVAILABLE where pool_name=? and database=?";
    
    public static final String ALL_DB_IN_POOL_SQL=
        "select name from GSMADMIN_INTERNAL.DATABASE where pool_name=?  order by name";
    
    /**
     * Leaves out databases whose status is 'R'.
     */
    public static final String GET_DB_IN_POOL_SQL=
        "select name  from GSMADMIN_INTERNAL.DATABASE where pool_name=? and status != 'R'";

    /**
     * Uses Oracle (+) outer joins, so services with no current alert or no distribution row still
     * appear, with a null message or null dist. Only s.entity_name is bound.
     */
    public static final String GET_SERVICE_INFO_SQL=
        "SELECT * FROM\n  (SELECT s.key_part_1, a.message, s.metric_column_name, s.value, d.value as dist\n"
        + "  FROM gc$metric_str_values_latest s, gc$metric_str_values_latest d, mgmt$alert_current a\n"
        + "  WHERE s.entity_type = 'gds_pool'\n    AND s.metric_group_name = 'global_service_status'\n    AND s.metric_column_name in('serviceStatus', 'runDBList')\n"
        + "    AND s.entity_name = ?\n    AND  s.entity_name = a.target_name (+)\n    AND s.entity_type = a.target_type (+)\n"
        + "    AND d.metric_group_name ='global_service_dist'\n    AND d.metric_column_name ='distribution_rt'\n"
        + "    AND s.key_part_1 = a.key_value(+)\n    AND s.entity_name = d.key_part_1(+)\n    AND s.key_part_1 = d.key_part_2 (+))\n";

}
