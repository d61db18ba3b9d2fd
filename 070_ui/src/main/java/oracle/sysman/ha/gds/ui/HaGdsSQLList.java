/*
 * Collects SQL text as constants for two kinds of reads: queries on repository target, property,
 * association and metric tables, and queries on gsmadmin_internal tables and v$ views of the
 * database that holds that schema. Callers prepare each string and must set its positional ?
 * markers in the order they appear, or its named binds such as :entity_name, some of which occur
 * several times. EnumSDBSql pairs a lookup label with each dashboard query, and many String
 * constants near its end hold exactly those labels, so a key can select the matching SQL. Nothing
 * is mutable, and the private constructor blocks instances.
 */
package oracle.sysman.ha.gds.ui;

/**
 * Constant SQL statement strings used by the GDS user interface.
 */
public class HaGdsSQLList {
    /**
     * Takes four binds: a target name and type, then the same name and type again. The IN set is
     * the target's own db_unique_name plus each token of its stby_list. regexp_substr with '[^,]+'
     * and level n yields the nth comma-free token, and CONNECT BY stops at the first null, so
     * 'sby1,sby2' gives sby1 and sby2. Each set member is inner-joined to its DBName, Port and SID
     * property rows, so a target lacking any of them drops out. The last filter removes rows whose
     * role is primary in any letter case.
     */
    public static final String GET_DG_STANDBY_LIST=
        "SELECT mt.target_name  AS name,\n  mt.target_type       AS type,\n  hdts.role            AS role,\n  mtp1.property_value  AS dbName,\n  mtp3.property_value  AS port,\n  mtp4.property_value AS sid,\n  mt.host_name         AS host,\n  hdts.status          AS status\nFROM mgmt$ha_dg_target_summary hdts,\n  mgmt_targets mt,\n  mgmt_target_properties mtp1,\n  mgmt_target_properties mtp3,\n  mgmt_target_properties mtp4\nWHERE hdts.db_unique_name IN\n  (SELECT DISTINCT regexp_substr(stby_list,'[^,]+', 1, level)\n  FROM mgmt$ha_dg_target_summary\n  WHERE target_guid=\n    (SELECT target_guid\n    FROM mgmt_targets\n    WHERE target_name= ? \n    AND target_type  = ? \n    )\n    CONNECT BY regexp_substr(stby_list, '[^,]+', 1, level) IS NOT NULL\n  UNION\n  SELECT db_unique_name\n  FROM mgmt$ha_dg_target_summary\n  WHERE target_guid=\n    (SELECT target_guid\n    FROM mgmt_targets\n    WHERE target_name= ? \n    AND target_type  = ? \n    )\n  )\nAND mt.target_guid     = hdts.target_guid\nAND mtp1.target_guid   = hdts.target_guid\nAND mtp1.property_name = 'DBName'\nAND mtp3.target_guid   = hdts.target_guid\nAND mtp3.property_name = 'Port'\nAND mtp4.target_guid   = hdts.target_guid\nAND mtp4.property_name = 'SID'" +
    "AND lower(hdts.role) != 'primary'";

    /**
     * Matches the host name case-insensitively by upper-casing both sides, so a bound 'HostA'
     * finds a host target stored as 'hosta'. Only targets of type host are considered, and an
     * unknown host returns no row.
     */
    public static final String GSM_HOST_TARGET_SQL =
        "select target_name from mgmt_targets "
        + "where upper(host_name) = upper(?) and target_type = 'host'";
    
    /**
     * Finds host targets by their IP_address property instead of by name. The bound value is
     * compared as a string, so it must be written exactly as the property stores it; when several
     * host targets share the address, each is returned.
     */
    public static final String GSM_ALL_HOST_TARGET_SQL =
        "select t.target_name from MGMT_TARGET_PROPERTIES p1, mgmt_targets t "
        + "where t.target_type = 'host' and t.target_guid=p1.target_guid"
        + " and p1.property_name='IP_address' and p1.property_value=?";

    /**
     * Joins two property rows of the same target, so a target matches only when its GsmName equals
     * the first bind and its OracleHome equals the second. Only gds_gsm targets are considered; no
     * row comes back when no such target is registered.
     */
    public static final String GSM_TARGET_CHECK_SQL =
        "select t.target_name from MGMT_TARGET_PROPERTIES p1, MGMT_TARGET_PROPERTIES p2, " 
        + "mgmt_targets t WHERE t.target_guid = p1.target_guid and t.target_guid = p2.target_guid "
        + "and t.target_type = 'gds_gsm' and p1.property_name='GsmName' "
        + "and p1.property_value=? and p2.property_name='OracleHome' and p2.property_value=?";

    /**
     * Returns the emd_url column of one target; bind the target name first and the target type
     * second. An unknown name and type pair returns no row.
     */
    public static final String getEmdURL = 
        "SELECT emd_url FROM MGMT_TARGETS " +
        "WHERE target_name = ? AND target_type = ? ";

    /**
     * Counts the rows of user_role_privs naming either role for the connected user, so any value
     * above 0 means at least one of GDS_CATALOG_SELECT or GSMADMIN_ROLE is granted. No bind is
     * needed because the view scopes rows to the session user.
     */
    public static final String CHECK_GDS_MON_PRIV = 
        "select count(1) from user_role_privs where GRANTED_ROLE in ('GDS_CATALOG_SELECT', 'GSMADMIN_ROLE')";
    
    /**
     * Counts DBA grants of one grantee from sys.dba_role_privs, which the session must be allowed
     * to read. The grantee comparison is exact, so the name must be bound in the letter case the
     * dictionary stores; 0 means no DBA grant was found.
     */
    public static final String CHECK_GDS_DBA_PRIV = 
        "select count(1) from  sys.dba_role_privs where granted_role='DBA' "+
        "and grantee=?";

    /**
     * Finds targets of the first bound type whose catalogDBTargetName property equals the second
     * bind and whose catalogDBTargetType property matches the third. Two copies of the property
     * table are joined to the same target, so both properties must belong to one target.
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

    /**
     * Lists sharded database targets whose catalogDBTargetName property equals the bound catalog
     * target name; when several configurations use one catalog, each yields a row.
     */
    public static final String CHECK_SHARD_CONFIG_TARGET = 
        "select target_name from mgmt_targets t, mgmt_target_properties tp where " +
        "t.target_guid = tp.target_guid and " +
        "t.target_type='gds_sharded_database' and " + 
        "tp.property_name='catalogDBTargetName' and " + 
        "tp.property_value=?";

    /**
     * Holds only the start of a GRANT statement; the caller appends the grantee, since a grantee
     * cannot be a bind variable. The trailing space keeps the role name and the appended grantee
     * apart.
     */
    public static final String GRANT_GDS_MON_ROLE= "grant GDS_CATALOG_SELECT to ";
    
    /**
     * Resolves a GSM target name from its name, host and Oracle home, bound in that order. The
     * join to mgmt_targets on the target name keeps only view rows whose gds_gsm target still
     * exists, so a stale view row returns nothing.
     */
    public static final String GET_GSM_TARGET_NAME=
        "select g.gsm_target_name from db_ha_gds_gsm_ecm_v g, mgmt_targets t " +
        "where g.gsm_name=? " +
        "and g.gsm_host=? " +
        "and g.gsm_oracle_home=? "+
        "and t.target_type='gds_gsm' " +
        "and t.target_name=g.gsm_target_name";
    
    /**
     * Same lookup as for GSMs but against the shard director view; binds are director name, host
     * and Oracle home, and the target must exist with type gds_shard_director.
     */
    public static final String GET_SD_TARGET_NAME=
        "select g.sd_target_name from db_ha_gds_sd_ecm_v g, mgmt_targets t " +
        "where g.sd_name=? " +
        "and g.host=? " +
        "and g.oracle_home=? "+
        "and t.target_type='gds_shard_director' and t.target_name=g.sd_target_name";
        
    /**
     * Lists distinct GSM names installed under one host and Oracle home, bound in that order;
     * DISTINCT collapses repeats when one GSM appears in several configurations.
     */
    public static final String GET_GSMS_IN_ORACLE_HOME_NAME=
        "select distinct g.gsm_name from db_ha_gds_gsm_ecm_v g " +
        "where g.gsm_host=? " +
        "and g.gsm_oracle_home=?";

    /**
     * Shard director counterpart of the GSM-per-home query: distinct director names for the bound
     * host and Oracle home.
     */
    public static final String GET_SD_IN_ORACLE_HOME_NAME=
            "select distinct s.sd_name from db_ha_gds_sd_ecm_v s " +
            "where s.host=? " +
            "and s.oracle_home=?";

    /**
     * Walks an application_contains association backwards: the bound name and type pick the
     * destination, the contained target, and the source target's name is returned. A target
     * contained by several sources gives several rows.
     */
    public static final String GET_GDS_CLOUD_TARGET_NAME=
        "SELECT s.target_name"+
        " FROM GC_ASSOC_INSTANCES i, mgmt_targets s,"+
        " mgmt_targets d"+
        " WHERE i.source_me_guid = s.target_guid"+
        " AND i.dest_me_guid = d.target_guid"+
        " AND i.assoc_type= 'application_contains'"+ 
        " AND d.target_name=?"+
        " AND d.target_type=?";
     
    /**
     * Maps a pool name within one configuration to the pool's target name; bind the pool name
     * first, then the configuration target name.
     */
    public static final String GET_POOL_TARGET_NAME=
        "select pool_target_name from db_ha_gds_pool_ecm_v where pool_name = ? " +
        " and cm_target_name = ?";
     
    /**
     * Returns the internal cloud name recorded for a configuration target, bound as name then
     * type.
     */
    public static final String GET_CLOUD_INTERNAL_NAME=
        "select gds_cloud_name from db_ha_gds_ecm_v where cm_target_name = ? and cm_target_type = ?";

    /**
     * Same as the cloud-name lookup but read from the sharded view, so it answers for sharded
     * configurations.
     */
    public static final String GET_SHARD_GDS_INTERNAL_NAME=
            "select gds_cloud_name from db_ha_shard_gds_ecm_v where cm_target_name = ? and cm_target_type = ?";
    
    /**
     * Finds database and RAC database targets whose DBName property equals the bind. Role comes
     * from DataGuardStatus: decode turns 'None' into a single space and passes other values
     * through, so 'Physical Standby' stays as is. The p1a join keeps only targets whose
     * MetricScope property is 'DB'; a target lacking DataGuardStatus or that scope is excluded
     * because every join is inner.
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
    
    /**
     * Returns one name/value row per listed property the target has, which the caller folds into
     * its own structure; a missing property simply yields no row. The binds are target type first
     * and target name second, the reverse of most lookups here.
     */
    public static final String GET_DB_PROPS=
        "select property_name, property_value from mgmt_target_properties " +
        "where property_name in ('MachineName', 'OracleHome', 'Port', " +
        "'PreferredConnectString', 'SID', 'DBName', 'Version')" +
        " and target_guid in (select target_guid from mgmt_targets where target_type=? and target_name=?)";
    
    /**
     * PDB version of the property fetch: adds ServiceName, Name and container_name to the set.
     * Binds are again target type first, then target name.
     */
    public static final String GET_PDB_PROPS=
        "select property_name, property_value from mgmt_target_properties " +
        "where property_name in ('MachineName', 'OracleHome', 'Port', " +
        "'PreferredConnectString', 'ServiceName', 'SID', 'Name','container_name', 'Version')" +
        " and target_guid in (select target_guid from mgmt_targets where target_type=? and target_name=?)";

    /**
     * Given a PDB target name, follows the app_composite_contains association from the PDB, the
     * destination, to its container, the source, and returns the container's DBName together with
     * the container's target name and type. One row comes back per container association.
     */
    public static final String GET_CDB_FOR_PDB=
        "select p.PROPERTY_VALUE cdb_name, t1.target_name, t1.target_type "+
            " from GC_ASSOC_INSTANCES gc, mgmt_target_properties p, mgmt_targets t,mgmt_targets t1\n"+
            " where gc.DEST_ME_GUID=t.target_guid  \n"+
            " and t.target_name = ? \n"+
            " and t.target_type='oracle_pdb'\n" +
            " and gc.ASSOC_TYPE='app_composite_contains' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME='DBName'\n"+
            " and p.target_guid=t1.target_guid";


    /**
     * Returns GUIDs of targets contained, through app_composite_contains, in database or RAC
     * database targets that have a Version property above '12.2.0.0.0' and a summary row whose
     * role is not PRIMARY. Version is compared as text, character by character: '19.0.0.0.0'
     * passes because '9' sorts after '2' in the second position. No binds are taken.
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
     * Applies the same version and non-primary filter to pick containers, then takes two
     * association hops: from those containers to their members, and from those members to their
     * own members, returning the GUIDs reached on the second hop.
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
     * Unions the GUIDs of CDB database targets, whose CDB property is YES, with those of PDB
     * targets named CDB$ROOT; UNION removes any GUID found in both halves. No binds are taken.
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

    /**
     * Reverse of the pool target lookup: returns the pool_name for a bound pool target name.
     */
    public static final String GET_POOL_NAME =
        "select pool_name from db_ha_gds_pool_ecm_v " +
        "where pool_target_name=?";
    
    /**
     * Extends the DBName lookup with host name and the latest Response/State string metric,
     * matched to the target by entity name and type. Role is the raw DataGuardStatus value,
     * without the 'None' rewrite; a target with no Response State value drops out because all
     * joins are inner.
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
     * Anonymous PL/SQL block meant for a callable statement; the two binds are passed positionally
     * to mgmt_admin.delete_target.
     */
    public static final String DELETE_TARGET_SQL=
        "begin mgmt_admin.delete_target(?,?); end;";
    
    /**
     * Returns OracleHome, GsmName and HostName as separate name/value rows for the target bound by
     * name and then type.
     */
    public static final String GET_GSM_TARGET_DETAILS=
        "select p.property_name, p.property_value from mgmt_target_properties p, mgmt_targets t "+
        "where p.target_guid=t.target_guid and t.target_name=? and t.target_type=? and "+
        "p.property_name in('OracleHome','GsmName','HostName')";
    
    /**
     * Reads the latest numeric Response Status of one GSM by its entity name; no row comes back
     * when no value is stored.
     */
    public static final String GET_GSM_STATUS_DETAILS=
        "SELECT NUM_VALUE as Status"+
        " FROM GC_METRIC_LATEST"+
        " where ENTITY_TYPE = 'gds_gsm'"+
        " and ENTITY_NAME = ?"+
        " and METRIC_GROUP_NAME = 'Response'"+
        " and METRIC_COLUMN_NAME = 'Status'";
    
    /**
     * Same latest Response Status read, for a shard director entity.
     */
    public static final String GET_SHARD_DIRECTOR_STATUS_DETAILS=
            "SELECT NUM_VALUE as Status"+
            " FROM GC_METRIC_LATEST"+
            " where ENTITY_TYPE = 'gds_shard_director'"+
            " and ENTITY_NAME = ?"+
            " and METRIC_GROUP_NAME = 'Response'"+
            " and METRIC_COLUMN_NAME = 'Status'";
    
    /**
     * Takes four binds in order: GSM target name, pool target name, service name and the
     * key_part_3 value. The GSM GUID and the service's network_name come from scalar subqueries;
     * the network_name subquery must yield one value, or the database raises a single-row subquery
     * error. The result is the latest AVG_RESPONSE_TIME string.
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
    
    /**
     * Like the plain host lookup, compares the host name case-insensitively, and also returns the
     * on_remote_host column.
     */
    public static final String HOST_TARGET_SQL=
        "select target_name, on_remote_host from mgmt_targets "
            + "where upper(host_name) = upper(?) and target_type = 'host'";

    /**
     * Lists every host target with its on_remote_host column; no binds are taken.
     */
    public static final String ALL_HOSTS_SQL=
        "select target_name, on_remote_host from mgmt_targets " +
        "where target_type = 'host'";
    
    /**
     * Existence probe: a returned row shows that a target of that name and type is registered.
     */
    public static final String CHECK_TARGET_EXISTS=
        "select target_name from mgmt_targets where target_name=? and target_type=?";

    /**
     * Checks a GSM name inside one configuration, bound as GSM name then configuration target
     * name; the join to mgmt_targets also requires the GSM target to exist.
     */
    public static final String CHECK_GSM_EXISTS=
        "select d.gsm_target_name from db_ha_gds_gsm_ecm_v d, mgmt_targets t where d.gsm_name=? and d.cm_target_name=? and t.target_name=d.gsm_target_name";
    
    /**
     * Pool counterpart of the GSM check: bind pool name then configuration target name, and the
     * pool target must exist.
     */
    public static final String CHECK_POOL_EXISTS=
       "select p.pool_target_name from db_ha_gds_pool_ecm_v p, mgmt_targets t where p.pool_name=? and p.cm_target_name=? and t.target_name=p.pool_target_name";
    
    /**
     * Returns configuration names holding a database whose database_name equals the bind; the join
     * to the configuration view keeps only databases of configurations it lists.
     */
    public static final String CHECK_DB_EXISTS=
       "select d.cm_target_name from db_ha_gds_db_ecm_v d, db_ha_gds_ecm_v g where d.CM_TARGET_NAME=g.CM_TARGET_NAME and database_name=?";

    /**
     * Region check inside one configuration; bind region name, then configuration target name.
     * There is no join to mgmt_targets, so the view alone decides.
     */
    public static final String CHECK_REGION_EXISTS=
       "select region_name from db_ha_gds_region_ecm_v where region_name=? and cm_target_name=?";

    /**
     * Reads the DBVersion property of a configuration target bound by name and type; no row comes
     * back when the property is absent.
     */
    public static final String EM_CLOUD_DB_VERSION=
        "select p.property_value from mgmt_targets t, mgmt_target_properties p "+
        "where t.target_guid=p.target_guid and t.target_name=? and t.target_type=? and p.property_name='DBVersion'"; 
    
    
    /**
     * Returns target name, host, Oracle home and name of a GSM in the bound configuration whose
     * target name appears as a master_gsm_target_name in the configuration view and which exists
     * as a gds_gsm target. Callers reading by column index rely on this column order.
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
     * Pool variant of the master GSM lookup: the bound pool target name leads to its
     * configuration, and from there to that configuration's master GSM, with the same four
     * columns.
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
    
    /**
     * Catalog database target name and type for a configuration; DISTINCT folds duplicate view
     * rows into one.
     */
    public static final String GET_CATDB_INFO_FROM_CLOUD= 
        "SELECT distinct(GdsCloudEcmEO.CATALOG_DB_TARGET_NAME), " +
        "GdsCloudEcmEO.CATALOG_DB_TARGET_TYPE FROM DB_HA_GDS_ECM_V GdsCloudEcmEO " +
        "where GdsCloudEcmEO.CM_TARGET_NAME = ?";
    
    /**
     * Goes from a bound pool target name to its configuration and returns that configuration's
     * catalog target name and type.
     */
    public static final String GET_CATDB_INFO_FROM_POOL= 
        "SELECT distinct(GdsCloudEcmEO.CATALOG_DB_TARGET_NAME), GdsCloudEcmEO.CATALOG_DB_TARGET_TYPE "+
        "FROM DB_HA_GDS_ECM_V GdsCloudEcmEO, DB_HA_GDS_POOL_ECM_V GdsCloudPoolConfigEO "+
        "WHERE GdsCloudEcmEO.CM_TARGET_NAME = " + "GdsCloudPoolConfigEO.CM_TARGET_NAME "+
        "AND GdsCloudPoolConfigEO.POOL_TARGET_NAME = ?";
    
    /**
     * From a bound GSM target name, returns catalog target name and type plus the configuration
     * name in a third column.
     */
    public static final String GET_CATDB_INFO_FROM_GSM= 
        "SELECT distinct(c.CATALOG_DB_TARGET_NAME), c.CATALOG_DB_TARGET_TYPE, c.CM_TARGET_NAME " + 
        "FROM DB_HA_GDS_ECM_V c, DB_HA_GDS_GSM_ECM_V g " + 
        "WHERE c.CM_TARGET_NAME = g.CM_TARGET_NAME " +  
        "AND g.GSM_TARGET_NAME = ? ";
    
    /**
     * Binds catalog target name and type. The correlated subquery keeps a configuration row only
     * when another row with the same cm_target_name but a different cm_target_guid also exists, so
     * a name registered under a single GUID returns nothing.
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
     * Lists manageable gds_gsm entities of the bound configuration whose manage_status is '1',
     * with name, type, GUID and emd_url.
     */
    public static final String GET_NYM_GSM_TARGETS=
        "SELECT entity_name, entity_type, entity_guid, emd_url " + 
        "FROM gc_manageable_entities WHERE entity_type='gds_gsm' and manage_status = '1' and "+
        "entity_name in (select gsm_target_name from DB_HA_GDS_GSM_ECM_V where cm_target_name = ?)";
    
    /**
     * Same listing for entities of type 'gds_sd' taken from the shard director view.
     */
    public static final String GET_NYM_SD_TARGETS=
            "SELECT entity_name, entity_type, entity_guid, emd_url " +
            "FROM gc_manageable_entities WHERE entity_type='gds_sd' and manage_status = '1' and "+
            "entity_name in (select sd_target_name from DB_HA_GDS_SD_ECM_V where cm_target_name = ?)";

    
    /**
     * Runs on the database holding gsmadmin_internal; returns each distinct cloud name.
     */
    public static final String GDS_INFO_SQL=
       "select distinct(name) from gsmadmin_internal.cloud";

    /**
     * Cross-joins VNCR rows with cloud rows, so each VNCR row carries the autovncr setting; with
     * one cloud row each VNCR appears once, with two cloud rows it appears twice.
     */
    public static final String VNCR_INFO_SQL=
        "select v.name, v.group_id, c.autovncr from gsmadmin_internal.vncr  v, gsmadmin_internal.cloud c order by v.name";

    /**
     * Lists GSMs with Oracle home and host, sorted by name.
     */
    public static final String GSM_INFO_SQL=
        "select name, oracle_home, hostname from gsmadmin_internal.gsm order by name";

    /**
     * Distinct pool names, sorted.
     */
    public static final String POOL_INFO_SQL=
        "select distinct(name) from gsmadmin_internal.database_pool order by name";

    /**
     * Self-joins region to show each region's buddy: buddy_region holds the num of the buddy row.
     * The left join keeps regions without a buddy, whose buddy column is null; sorting uses the
     * selected name column.
     */
    public static final String REGION_INFO_SQL=
        "select r1.name, r2.name as buddy from gsmadmin_internal.region r1 left join gsmadmin_internal.region r2 on r1.buddy_region = r2.num order by name";

    /**
     * Single-region form of the buddy query; bind the region name.
     */
    public static final String REGION_DETAILS_SQL=
        "select r1.name, r2.name as buddy from gsmadmin_internal.region r1 left join gsmadmin_internal.region r2 on r1.buddy_region = r2.num where r1.name=?";

    /**
     * Returns chunk count and protection mode of the bound shardspace.
     */
    public static final String SHARDSPACE_DETAILS_SQL=
        "select chunks, protection_mode from gsmadmin_internal.shard_space where name=?";

    /**
     * Lists every distinct user name visible through all_users, sorted.
     */
    public static final String USER_INFO_SQL=
        "select distinct(username) from all_users order by username";

    /**
     * The bound pattern is upper-cased before LIKE, so the caller supplies wildcards itself in any
     * letter case: 'app%' becomes 'APP%' and matches APP_USER.
     */
    public static final String USER_SEARCH_SQL=
        "select distinct(username) from all_users where username like upper(?) order by username";

    /**
     * Administrators of the bound pool.
     */
    public static final String POOL_ADMIN_SQL=
        "select user_name from GSMADMIN_INTERNAL.DATABASE_POOL_ADMIN  where pool_name=?";

    /**
     * One row per pool with its admins joined into a comma list by LISTAGG, sorted by user name:
     * admins B and A give 'A,B'. The left join keeps pools without admins, whose list is null.
     */
    public static final String POOL_USER_INFO_SQL=
        "select p.name, LISTAGG(u.user_name, ',') WITHIN GROUP (ORDER BY u.user_name) AS users "+
         "from GSMADMIN_INTERNAL.DATABASE_POOL p left join GSMADMIN_INTERNAL.DATABASE_POOL_ADMIN u on p.name = u.pool_name GROUP BY p.name";
    
    /**
     * Returns the settings of every service of the bound pool, sorted by service name. Callers
     * reading columns by position depend on this exact column order.
     */
    public static final String SERVICE_DETAILS_SQL=
        "select name, network_name, status, preferred_all, locality, region_failover,role, failover_primary, any_lag,lag, runtime_balance, load_balance, notification, tafpolicy, policy, dtp, failover_method, failover_type, failover_retries, failover_delay, edition, pdb, commit_outcome, retention_timeout, replay_initiation_timeout, session_state_consistency, sql_translation_profile from gsmadmin_internal.service where pool_name=? order by name";

    /**
     * Lists GSMs with their region name; the left join keeps GSMs whose region_num has no region
     * row, giving a null region.
     */
    public static final String GSM_INFO_REG_SQL=
        "select g.name, g.oracle_home, g.hostname, r.name as region from gsmadmin_internal.gsm g left join gsmadmin_internal.region r on g.region_num=r.num order by name";

    /**
     * Region, local and remote ONS ports and both endpoints of the bound GSM.
     */
    public static final String GSM_DETAILS_SQL=
        "select r.name as region, g.ons_port_local, g.ons_port_remote, g.endpoint1, g.endpoint2 from gsmadmin_internal.gsm g left join gsmadmin_internal.region r on g.region_num=r.num where g.name=?";

    /**
     * Databases of the bound pool with connect string, ONS port, SCAN address, instance count and
     * region, sorted by name; the left join keeps databases without a region row.
     */
    public static final String DB_INFO_SQL=
        "select d.name,d.connect_string,d.ons_port,d.scan_address,d.num_assigned_instances,r.name as region from GSMADMIN_INTERNAL.DATABASE d left join GSMADMIN_INTERNAL.REGION r on d.region_num = r.num where d.pool_name= ? order by name";

    /**
     * Same columns for one database; binds are pool name first, then database name.
     */
    public static final String DB_DETAILS_SQL=
        "select d.connect_string,d.ons_port,d.scan_address,d.num_assigned_instances,r.name as region from GSMADMIN_INTERNAL.DATABASE d left join GSMADMIN_INTERNAL.REGION r on d.region_num = r.num where d.pool_name= ? and d.name=?";

    /**
     * Returns the bound pool's broker_config value for the caller to interpret.
     */
    public static final String IS_BROKER_CONFIG_DB_SQL=
        "select broker_config from GSMADMIN_INTERNAL.DATABASE_POOL where name=?";

    /**
     * Every pool with its pool_type; no binds are taken.
     */
    public static final String GET_SDB_INFO_SQL=
        "select name, pool_type from GSMADMIN_INTERNAL.DATABASE_POOL";

    /**
     * Placement rows of one service: database, preferred flag, status and state; binds are pool
     * name then service name.
     */
    public static final String SERVICE_PREF_AVAIL_SQL_GSM=
        "select p.database, p.preferred, p.status, p.state from gsmadmin_internal.service_preferred_available p where p.pool_name=? and p.service_name=? ";
    
    /**
     * Extends the placement rows with host id, deploy_as, VNCR name and host, and is_primary from
     * sha_databases. All joins are inner, so a database lacking a VNCR row for its hostid or a
     * sha_databases row is dropped, and a hostid with several VNCR rows repeats the database.
     */
    public static final String SERVICE_PREF_AVAIL_SQL =
        "select p.database, p.preferred, p.status, p.state, d.hostid, d.deploy_as, v.name, v.hostname, sd.is_primary "+
        "from gsmadmin_internal.service_preferred_available p, gsmadmin_internal.database d, gsmadmin_internal.vncr v, sha_databases sd "+ 
        "where p.pool_name=? and p.service_name=? and p.database=d.name and d.hostid=v.hostid and sd.db_unique_name=p.database";

    /**
     * Counts service placements of one database in one pool; binds pool then database, and 0 means
     * no service lists that database.
     */
    public static final String DATABASE_SERVICE_SQL=
        "select count(1) from GSMADMIN_INTERNAL.SERVICE_PREFERRED_AVAILABLE where pool_name=? and database=?";
    
    /**
     * All database names of the bound pool, sorted.
     */
    public static final String ALL_DB_IN_POOL_SQL=
        "select name from GSMADMIN_INTERNAL.DATABASE where pool_name=?  order by name";
    
    /**
     * Database names of the bound pool excluding status 'R'; a null status also fails the != test,
     * so such rows are left out too.
     */
    public static final String GET_DB_IN_POOL_SQL=
        "select name  from GSMADMIN_INTERNAL.DATABASE where pool_name=? and status != 'R'";

    /**
     * Binds one pool entity name. Latest serviceStatus and runDBList strings per service are
     * outer-joined with (+) to current alerts by key and to the global_service_dist
     * distribution_rt value, where d.key_part_1 is the pool and d.key_part_2 the service. Services
     * without an alert or distribution still appear, with nulls in those columns.
     */
    public static final String GET_SERVICE_INFO_SQL=
        "SELECT * FROM\n  (SELECT s.key_part_1, a.message, s.metric_column_name, s.value, d.value as dist\n"
        + "  FROM gc$metric_str_values_latest s, gc$metric_str_values_latest d, mgmt$alert_current a\n"
        + "  WHERE s.entity_type = 'gds_pool'\n    AND s.metric_group_name = 'global_service_status'\n    AND s.metric_column_name in('serviceStatus', 'runDBList')\n"
        + "    AND s.entity_name = ?\n    AND  s.entity_name = a.target_name (+)\n    AND s.entity_type = a.target_type (+)\n"
        + "    AND d.metric_group_name (+)='global_service_dist'\n    AND d.metric_column_name (+)='distribution_rt'\n"
        + "    AND s.key_part_1 = a.key_value(+)\n    AND s.entity_name = d.key_part_1(+)\n    AND s.key_part_1 = d.key_part_2 (+))\n";

  /**
   * Counts cloud rows; a value above 0 shows the connected database has gsmadmin_internal.cloud
   * content.
   */
  public static final String  IS_CAT_DB_SQL = "select count(1) from gsmadmin_internal.cloud";
  /**
   * Counts cloud rows whose replication_type is 0 or 2.
   */
  public static final String  IS_DG_REP_SQL = "select count(1) from gsmadmin_internal.cloud where replication_type in ( 0 , 2)";
  /**
   * Reads sharding_type of each cloud row; a caller taking one value relies on there being a
   * single cloud row.
   */
  public static final String  GET_SHARDING_TYPE_SQL = "select sharding_type from gsmadmin_internal.cloud";
  /**
   * Returns the HostName property of a target bound by name then type.
   */
  public static final String  GET_GSM_HOST_HOME_PROP =
    "select p.property_value from mgmt_target_properties p, mgmt_targets t where t.target_name=? and t.target_type=? and t.target_guid=p.target_guid and p.property_name in('HostName')";
  /**
   * Finds the deployed db plugin home on the agent of a host target: the agent's destination_name
   * must appear anywhere inside the host's emd_url, since LIKE '%'||name||'%' matches a substring.
   * The host name bind is compared exactly.
   */
  public static final String  GET_AGENT_DB_PLUGIN_HOME =
    "SELECT cdp.plugin_home FROM gc_current_deployed_plugin cdp, gc$target t " +
    "WHERE cdp.plugin_id='oracle.sysman.db' AND cdp.destination_type='Agent' AND cdp.content_type='Plugin' AND t.emd_url like '%'||cdp.destination_name||'%' AND t.target_type='host' AND t.host_name=?";

  /**
   * Sharded-database form of the service-status query. The constant dist column keeps five columns
   * in the same order as the pool version, so one row reader fits both; there is no distribution
   * join. ORDER BY 1 sorts by the service key.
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

  /**
   * Counts GSMADMIN_ROLE grants of the session user; a value above 0 means the role is granted.
   */
  public static final String CHECK_GDS_ADMIN_PRIVS = "select count(1) from user_role_privs where granted_role='GSMADMIN_ROLE'" ;
  /**
   * Binds pool name and user name; user_name is upper-cased before the comparison, so the caller
   * must pass upper case: 'app_user' must arrive as 'APP_USER'.
   */
  public static final String CHECK_GDSPOOL_ADMIN_PRIVS =
    "select count(1) from gsmadmin_internal.database_pool_admin where pool_name = ? and upper(user_name) = ?";
  /**
   * Returns, sorted, the gds_shard_director targets contained through application_contains in the
   * bound gds_sharded_database target.
   */
  public static final String GET_GSM_TARGETS =
    "SELECT d.target_name FROM GC_ASSOC_INSTANCES i, mgmt_targets s, mgmt_targets d WHERE i.source_me_guid = s.target_guid AND i.dest_me_guid = d.target_guid AND i.assoc_type= 'application_contains' AND s.target_name=? AND s.target_type='gds_sharded_database' AND d.target_type = 'gds_shard_director' ORDER BY 1";
  /**
   * Same contained shard directors for the bound sharded database target, without ordering.
   */
  public static final String GET_SD_TARGETS =
    "SELECT d.target_name FROM GC_ASSOC_INSTANCES i, mgmt_targets s, mgmt_targets d WHERE i.source_me_guid = s.target_guid AND i.dest_me_guid = d.target_guid AND i.assoc_type= 'application_contains' AND s.target_name=? AND s.target_type='gds_sharded_database' AND d.target_type = 'gds_shard_director'";
  /**
   * Follows the monitored_by association from the target bound by name and type to its agent, then
   * returns that agent's deployed db plugin home.
   */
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
  /**
   * Host name of a target bound by name then type.
   */
  public static final String GET_HOST_NAME = "SELECT host_name FROM MGMT_TARGETS WHERE target_name=? and target_type=?";
  /**
   * Returns each database and RAC database target once with home, host and manage status. The
   * property join has no property filter, so each target repeats once per property row until
   * DISTINCT folds them; targets with no property at all are left out.
   */
  public static final String GET_PRIMARY_SHARDS = "select distinct t.target_name, t.target_type, t.oracle_home, t.host_name, t.manage_status from mgmt_target_properties p, mgmt_targets t where t.target_type in('oracle_database', 'rac_database') and t.target_guid=p.target_guid";
  /**
   * Reads the spfile parameter of the connected instance, matching the name case-insensitively.
   */
  public static final String GET_SPFILE = "SELECT value FROM v$parameter WHERE UPPER(name) = 'SPFILE'";
  /**
   * Catalog target name and type of a configuration. The bind order is target type first, then
   * target name.
   */
  public static final String GET_CATALOG_TARGET_INFO = "select p1.property_value as catDBName, p2.property_value as catDBType from mgmt_targets t, mgmt_target_properties p1, mgmt_target_properties p2 where p1.target_guid = t.target_guid and p1.property_name='catalogDBTargetName' and t.target_type = ? and p2.property_name='catalogDBTargetType' and p2.target_guid=t.target_guid and t.target_name=?";

  /**
   * Name, sharding type, replication type, protection mode and autovncr of each cloud row.
   */
  public static final String GET_SHARD_GDS_INFO = "select c.name, c.sharding_type, c.replication_type, c.protection_mode, c.autovncr from gsmadmin_internal.cloud c";
  /**
   * Every shardspace with chunk counts, protection mode, pool, status and id, sorted by name.
   */
  public static final String SHARDSPACE_INFO_SQL = "select name, chunks, chunks_created, protection_mode, database_pool, status, shardspace_id from gsmadmin_internal.shard_space order by name";
  /**
   * Counts table family rows.
   */
  public static final String TABLE_FAMILY_COUNT = "select count(1) from gsmadmin_internal.table_family";
  /**
   * Binds shardspace name, database pool and configuration name; returns the shardspace target
   * only when it exists as gds_shardspace.
   */
  public static final String GET_SHARDSPACE_TARGET_NAME = "select s.shardspace_target_name from db_ha_gds_shardspace_ecm_v s, mgmt_targets t where s.shardspace_name=? and s.database_pool=? and s.cm_target_name=? and t.target_type='gds_shardspace' and t.target_name=s.shardspace_target_name";
  /**
   * Chunk numbers of the bound shardspace id.
   */
  public static final String GET_CHUNKS_IN_SHARDSPACE = "select chunk_number from gsmadmin_internal.chunks where shardspace_id=?";

  /**
   * getChunkUniqueIdByText maps the bound key text to a chunk number; the databases whose
   * database_num equals that chunk's rw_dbnum or ro_dbnum are returned, so up to two rows can come
   * back for one key.
   */
  public static final String GET_SHARD_FOR_KEY = "select  db.name from gsmadmin_internal.chunks ch, GSMADMIN_INTERNAL.database db where ch.chunk_number=( select \n" +
    "gsmadmin_internal.DBMS_GSM_UTILITY.getChunkUniqueIdByText( ? ) from dual) and \n" +
    "db.database_num in (ch.rw_dbnum, ch.ro_dbnum)";

  /**
   * Returns only the chunk number computed for the bound key text.
   */
  public static final String GET_CHUNK_ID_FOR_KEY = "select gsmadmin_internal.DBMS_GSM_UTILITY.getChunkUniqueIdByText( ? ) chunk_Id from dual";

  /**
   * Tablespace names holding the chunk computed for the bound key text.
   */
  public static final String GET_TBLSPC_NAME_FOR_KEY = "Select TABLESPACE_NAME from GSMADMIN_INTERNAL.SHARD_TS where chunk_number= \n" +
    "(select gsmadmin_internal.DBMS_GSM_UTILITY.getChunkUniqueIdByText( ? ) chunk_Id from dual)";

  /**
   * Binds shardgroup name, configuration name and shardspace name; the shardspace must belong to
   * the same configuration and match the group's shardspace_id.
   */
  public static final String GET_SHARDGROUP_TARGET_NAME = "select g.shardgroup_target_name from db_ha_gds_shardgroup_ecm_v g, db_ha_gds_shardspace_ecm_v s where g.shardgroup_name=? and g.cm_target_name = ? and s.shardspace_name = ? and s.cm_target_name=g.cm_target_name and g.shardspace_id=s.shardspace_id";
  /**
   * All shardgroups with shardspace and region names, sorted by shardspace; inner joins drop
   * groups missing either.
   */
  public static final String SHARDGROUP_INFO_SQL = "select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.deploy_as, g.status from gsmadmin_internal.shard_group g, gsmadmin_internal.shard_space s, gsmadmin_internal.region r where g.shardspace_id=s.shardspace_id and r.num=g.region_num order by s.name";
  /**
   * Same columns for the shardgroups of the bound shardspace.
   */
  public static final String SHARDGROUP_INFO_FOR_SHARDSPACE_SQL = "select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.deploy_as, g.status from gsmadmin_internal.shard_group g, gsmadmin_internal.shard_space s, gsmadmin_internal.region r where g.shardspace_id=s.shardspace_id and r.num=g.region_num and s.name=?";

  /**
   * Shard rows with shardspace and region names and deployment columns, sorted by shardspace;
   * inner joins drop shards missing either.
   */
  public static final String SHARD_INFO_SQL = "select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.database_num, g.deploy_as, g.gsm_password, g.connect_string, g.scan_address, g.ons_port, g.dpl_status, g.cpu_thresh, g.srlat_thresh, g.error_info, g.rack from gsmadmin_internal.database g, gsmadmin_internal.shard_space s, gsmadmin_internal.region r where g.shardspace_id=s.shardspace_id and r.num=g.region_num order by s.name";
  /**
   * Shard rows of one bound shardspace, sorted by shard name.
   */
  public static final String SHARD_INFO_FOR_SHARDSPACE_SQL = "select g.name as NAME, s.name SHARDSPACE_NAME, r.name as REGION_NAME, g.database_num, g.deploy_as, g.gsm_password, g.connect_string, g.scan_address, g.ons_port, g.dpl_status, g.cpu_thresh, g.srlat_thresh, g.error_info, g.rack from gsmadmin_internal.database g, gsmadmin_internal.shard_space s, gsmadmin_internal.region r where g.shardspace_id=s.shardspace_id and r.num=g.region_num and s.name=? order by g.name";
  /**
   * Shard rows of one bound shardgroup; the second column is the shardgroup name, aliased
   * SHARDGROUP_NAME.
   */
  public static final String SHARD_INFO_FOR_SHARDGROUP_SQL = "select g.name as NAME, s.name SHARDGROUP_NAME, r.name as REGION_NAME, g.database_num, g.deploy_as, g.gsm_password, g.connect_string, g.scan_address, g.ons_port, g.dpl_status, g.cpu_thresh, g.srlat_thresh, g.error_info, g.rack from gsmadmin_internal.database g, gsmadmin_internal.shard_group s, gsmadmin_internal.region r where g.shardgroup_id=s.shardgroup_id and r.num=g.region_num and s.name=? order by g.name";

  /**
   * Binds the same shard name twice. The first half matches database or RAC targets whose DBName
   * or SID equals the first bind exactly. The second half matches PDBs by the container's DBName
   * joined with '_' to the PDB Name, lower-cased on both sides: DBName CDB1 and Name PDB1 match
   * 'cdb1_pdb1'. Each row carries current availability status and sub-status.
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

  /**
   * Configuration name of a sharded database target; binds are sdb target name, then configuration
   * type.
   */
  public static final String GET_SDB_CONFIG_NAME_FOR_SHARDED_DB = "select cm_target_name from db_ha_gds_sdb_ecm_v where sdb_target_name=? and CM_TARGET_TYPE=?";
  /**
   * Sharded database rows of a configuration bound by name then type.
   */
  public static final String GET_SDB_CONFIG_SHARDED_DB_INFO = "select sdb_target_name, sdb_name, replication_type, pool_type from db_ha_gds_sdb_ecm_v where cm_target_name=? and CM_TARGET_TYPE=?";
  /**
   * Turns sharding_type codes into text: 0 NONE, 1 SYSTEM, 2 USER, 3 COMPOSITE, and any other
   * code, such as 7, NONE. Binds are configuration name then type.
   */
  public static final String GET_SHARDING_TYPE_FOR_SDB_CONFIG = "select decode(sharding_type, 0, 'NONE', 1, 'SYSTEM', 2, 'USER', 3, 'COMPOSITE', 'NONE') sharding_type from db_ha_shard_gds_ecm_v where cm_target_name=? and CM_TARGET_TYPE=?";
  /**
   * Sharded database name of a configuration bound by name then type.
   */
  public static final String GET_SHARDED_DATABASE_NAME = "select sdb_name from db_ha_gds_sdb_ecm_v where cm_target_name=? and CM_TARGET_TYPE=?";
  /**
   * Deletes a shardgroup's row from db_ha_gds_shardgroup_ecm_e by its target name; the caller
   * controls the transaction.
   */
  public static final String DELETE_SHARDGROUP_FROM_SDB_CONFIG = "delete from db_ha_gds_shardgroup_ecm_e where shardgroup_target_name=?";
  /**
   * Given a sharded database target name, returns its configuration name and that configuration's
   * DBVersion property.
   */
  public static final String GET_GDS_TARGET_DETAILS_FOR_SHARDED_DB = "select sdb.cm_target_name, prop.property_value from db_ha_gds_sdb_ecm_v sdb, mgmt_target_properties prop where sdb.sdb_target_name=? and sdb.cm_target_guid=prop.target_guid and prop.property_name='DBVersion'";
  /**
   * Given a shardspace target name, returns its configuration name and that configuration's
   * DBVersion property.
   */
  public static final String GET_GDS_TARGET_DETAILS_FOR_SHARDSPACE = "select ss.cm_target_name, prop.property_value from db_ha_gds_shardspace_ecm_v ss, mgmt_target_properties prop where ss.shardspace_target_name=? and ss.cm_target_guid=prop.target_guid and prop.property_name='DBVersion'";
  /**
   * Given a shardgroup target name, returns its configuration name and that configuration's
   * DBVersion property.
   */
  public static final String GET_GDS_TARGET_DETAILS_FOR_SHARDGROUP = "select sg.cm_target_name, prop.property_value from db_ha_gds_shardgroup_ecm_v sg, mgmt_target_properties prop where sg.shardgroup_target_name=? and sg.cm_target_guid=prop.target_guid and prop.property_name='DBVersion'";
  /**
   * Given a shard director target name, returns its configuration name and that configuration's
   * DBVersion property.
   */
  public static final String GET_GDS_TARGET_DETAILS_FOR_SHARD_DIRECTOR = "select sd.cm_target_name, prop.property_value from db_ha_gds_sd_ecm_v sd, mgmt_target_properties prop where sd.sd_target_name=? and sd.cm_target_guid=prop.target_guid and prop.property_name='DBVersion'";
  /**
   * Decodes catalog settings for display: sharding 0 to 3 as NONE, SYSTEM, USER, COMPOSITE;
   * replication 0 DATA_GUARD, 1 OGG; protection 0 MAXPERFORMANCE, 1 MAXPROTECTION, 2
   * MAXAVAILABILITY. The replication and protection decodes have no default, so other codes return
   * null. Binds are configuration name then type.
   */
  public static final String GET_SHARD_CATALOG_INFO = " SELECT gds_cloud_name configName, \n" +
    "        DECODE(sharding_type, 0, 'NONE', 1, 'SYSTEM', 2, 'USER', 3, 'COMPOSITE'),\n" +
    "        chunk_count CHUNKS,\n" +
    "        DECODE (replication_type, 0, 'DATA_GUARD', 1, 'OGG'),\n" +
    "        DECODE(protection_mode, 0, 'MAXPERFORMANCE', 1, 'MAXPROTECTION', 2, 'MAXAVAILABILITY')\n" +
    "   FROM DB_HA_SHARD_GDS_ECM_V \n" +
    "  WHERE cm_target_name = ? and CM_TARGET_TYPE=?";

  /**
   * Splits the stby_list of the target bound by name and type into lower-cased names; 'SBY1,SBY2'
   * gives sby1 and sby2, and DISTINCT removes repeats.
   */
  public static final String GET_STANDBYS_FOR_PRIMARY = "SELECT DISTINCT lower(regexp_substr(stby_list,'[^,]+', 1, level)) FROM mgmt$ha_dg_target_summary WHERE target_guid = (SELECT target_guid from mgmt_targets where target_name = ? and target_type = ?) CONNECT BY lower(regexp_substr(stby_list, '[^,]+', 1, level)) IS NOT NULL";

  /**
   * Finds the primary of a standby: the standby's PRMY_DB_UNIQUE_NAME is matched to another
   * summary row's DB_UNIQUE_NAME, whose target name and type are returned. Binds are standby name
   * then type.
   */
  public static final String GET_PRIMARY_FOR_STANDBY = "       SELECT pt.target_name, pt.target_type\n" +
    "        FROM mgmt$ha_dg_target_summary p, mgmt$ha_dg_target_summary s,\n" +
    "             mgmt_targets pt, mgmt_targets st \n" +
    "       WHERE s.PRMY_DB_UNIQUE_NAME = p.DB_UNIQUE_NAME \n" +
    "       AND  pt.target_guid = p.target_guid \n" +
    "       AND  st.target_guid = s.target_guid \n" +
    "       AND  st.target_name = ? \n" +
    "       AND  st.target_type = ? ";

  /**
   * Binds a PDB target name and type. The cdb subquery finds the PDB's container; that container's
   * primary is found through PRMY_DB_UNIQUE_NAME, and the PDBs contained in the primary are
   * returned. MINUS removes PDB targets flagged IS_ROOT = YES and also returns distinct rows.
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

  /**
   * Names of all shardspaces.
   */
  public static final String GET_SHARDSPACE_INFO = " SELECT name FROM gsmadmin_internal.shard_space";

  /**
   * Shardgroups with deploy_as, region and shardspace; all joins are inner.
   */
  public static final String GET_SHARDGROUP_INFO = " SELECT sg.name, sg.deploy_as, r.name region, ss.name shardspace FROM gsmadmin_internal.shard_group sg, gsmadmin_internal.shard_space ss, gsmadmin_internal.region r WHERE sg.shardspace_id = ss.shardspace_id AND sg.region_num = r.num";

  /**
   * Shards whose deploy_as equals the bind, with region, shardspace, decoded protection mode and
   * shardgroup. The (+) keeps shards with no matching shardgroup, giving a null shardgroup. Rows
   * are sorted by shard name.
   */
  public static final String GET_SHARDS_INFO = "SELECT s.name shard, r.name region, ss.name shardspace, DECODE(ss.protection_mode, 0, 'MAXPERFORMANCE', 1, 'MAXPROTECTION', 2, 'MAXAVAILABILITY') protection_mode, sg.name shardgroup FROM gsmadmin_internal.region r, gsmadmin_internal.shard_group sg, gsmadmin_internal.shard_space ss, gsmadmin_internal.database s where s.deploy_as = ? AND s.region_num = r.num AND s.shardspace_id = ss.shardspace_id AND s.shardgroup_id = sg.shardgroup_id(+) ORDER BY s.name";

  /**
   * Two scalar subqueries from dual return the database and national character sets in one row.
   */
  public static final String GET_DB_CHARSET = "SELECT (select value from nls_database_parameters where parameter='NLS_CHARACTERSET') char_set,(select value from nls_database_parameters where parameter='NLS_NCHAR_CHARACTERSET') national_charset FROM dual";

  /**
   * Binds the same string array twice, each cast to MGMT_SHORT_STRING_ARRAY. The first half
   * returns database and RAC targets whose DBName is in the array, compared exactly, with SID and
   * version. The second half builds PDB names as container DBName '_' PDB Name and compares them
   * lower-cased, so entries must be lower case to match PDBs; it returns the service name and a
   * null SID.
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

  /**
   * For host names in the bound array, returns the osm_instance targets hosted_by each host
   * together with the host's name.
   */
  public static final String GET_ASM_TARGETS_ON_HOSTS = "SELECT s.target_name asm_target_name, d.target_name host_name FROM GC_ASSOC_INSTANCES i, mgmt_targets s, mgmt_targets d \n" +
    " WHERE i.source_me_guid = s.target_guid AND i.dest_me_guid = d.target_guid AND i.assoc_type= 'hosted_by' AND s.target_type='osm_instance' \n" +
    "   AND d.target_name IN (SELECT column_value FROM TABLE(CAST(? AS MGMT_SHORT_STRING_ARRAY)))";

  /**
   * From a contained target bound by name and type, climbs the application_contains association to
   * its container and returns the container name and DBVersion.
   */
  public static final String GET_GDS_TARGET_DETAILS_FROM_ASSOC =
    " select t2.target_name, p.property_value from gc_assoc_instances a, mgmt_targets t1, mgmt_targets t2, mgmt_target_properties p where t1.target_name=? and t1.target_type=? and t1.target_guid=a.dest_me_guid and a.source_me_guid=t2.target_guid and a.assoc_type='application_contains' and p.target_guid=t2.target_guid and p.property_name='DBVersion'";

  /**
   * DBVersion of the bound target itself, for when the target is the configuration.
   */
  public static final String GET_GDS_TARGET_DETAILS =
    "select t1.target_name, p.property_value from mgmt_targets t1, mgmt_target_properties p where t1.target_name=? and t1.target_type=? and p.target_guid=t1.target_guid and p.property_name='DBVersion'";

  /**
   * Catalog target name and type from the sharded view for a bound configuration name.
   */
  public static final String GET_CATDB_INFO_FROM_SHARD_GDS = "SELECT distinct(GdsCloudEcmEO.CATALOG_DB_TARGET_NAME), GdsCloudEcmEO.CATALOG_DB_TARGET_TYPE FROM DB_HA_SHARD_GDS_ECM_V GdsCloudEcmEO where GdsCloudEcmEO.CM_TARGET_NAME = ?";

  /**
   * Returns a shard director of the bound configuration whose target name appears as a master in
   * the sharded view and exists as a gds_shard_director target, with the same four columns as the
   * GSM master lookup.
   */
  public static final String GET_MASTER_SHARD_DIRECTOR = "SELECT g.SD_TARGET_NAME, g.HOST, g.ORACLE_HOME, g.SD_NAME " +
    "FROM DB_HA_GDS_SD_ECM_V g, MGMT_TARGETS t," +
    "DB_HA_SHARD_GDS_ECM_V c " +
    "WHERE g.CM_TARGET_NAME = ? and " +
    "t.target_type='gds_shard_director'  and " +
    "c.master_gsm_target_name=g.sd_target_name and " +
    "t.target_name=g.SD_TARGET_NAME";

  /**
   * Joins each sharded database row to targets whose DBName equals its database_name, then reads
   * the OpenMode property of the same target. No binds; shards with no matching target drop out.
   */
  public static final String GET_ALL_SHARD_INFO = "SELECT Cm_Target_Guid as config_guid, cm_target_name as config_name, dbn.property_value as DBName, Deploy_As as shard_role, opm.property_value as OpenMode, \n" +
    "       status as shard_status, Dpl_Status as shard_dpl_status, flags as shard_flags \n" +
    "  FROM Db_Ha_Shard_Gds_Db_Ecm_V s, mgmt_target_properties dbn, mgmt_target_properties opm \n" +
    " WHERE s.database_name = dbn.property_value\n" +
    "   AND dbn.property_name = 'DBName'\n" +
    "   AND dbn.target_guid = opm.target_guid\n" +
    "   AND opm.property_name = 'OpenMode'";

  /**
   * Binds a number of days: SYSDATE - ? sets the start cut-off, so 7 returns executions started in
   * the last week and 0.5 in the last twelve hours. Only procedures of the DBPROV and SDB
   * applications are listed.
   */
  public static final String GET_PROCEDURE_INFO = "SELECT E.EXECUTION_NAME, E.created_by, E.started, E.last_updated, E.submission_guid, E.execution_guid, E.execution_status, P.NAME, p.application_name  \n" +
    "   FROM GC$PAF_EXECUTIONS E, GC$PAF_PROCEDURES P  \n" +
    "  WHERE P.procedure_guid = E.procedure_guid  \n" +
    "    AND P.application_name in ('DBPROV', 'SDB')  \n" +
    "    AND E.started > SYSDATE - ?";

  /**
   * Lists configurations from the sharded view that have at least one shard director row; a
   * configuration with several directors repeats once per director.
   */
  public static final String GET_MANAGED_CONFIGURATIONS = 
    "Select h.cm_target_guid, h.Cm_Target_Name,h.Replication_Type,h.Sharding_Type "
  + "From Db_Ha_Shard_Gds_Ecm_V H,Db_Ha_Gds_Sd_Ecm_V D"
  + "    Where D.Cm_Target_Guid=H.Cm_Target_Guid";
  
  /**
   * Lists configurations that have no shard director row, the complement of the managed list.
   */
  public static final String GET_CONFIG_UNDER_CONSTRUCTION =
    "Select H.Cm_Target_Guid, H.Cm_Target_Name,H.Replication_Type,H.Sharding_Type From Db_Ha_Shard_Gds_Ecm_V H "
  + "where H.Cm_target_guid not in("
  + "       Select H.Cm_Target_Guid From Db_Ha_Shard_Gds_Ecm_V H,Db_Ha_Gds_Sd_Ecm_V D"
  + "      Where D.Cm_Target_Guid = H.Cm_Target_Guid)";
  
  // Excludes CDB targets, CDB$ROOT PDBs and PDBs of non-primary and physical standby databases.
  public static final String GET_CDB_AND_PDBROOT =
    " minus ( SELECT t.target_guid FROM mgmt_targets t,  mgmt_target_properties p "
  + "WHERE t.target_type ='oracle_database' AND t.target_guid    = p.target_guid "
  + "AND (p.property_name  = 'CDB' AND p.property_value = 'YES') "
  + "union SELECT t.target_guid FROM mgmt_targets t,   mgmt_target_properties p "
  + "WHERE t.target_type ='oracle_pdb' AND t.target_guid    = p.target_guid "
  + "AND (p.property_name  = 'Name' AND p.property_value = 'CDB$ROOT')  "
  + "union select dest_me_guid from gc_assoc_instances g, mgmt$ha_dg_target_summary d where g.source_me_guid= d.target_guid and d.role != 'PRIMARY' and assoc_type ='app_composite_contains' "
  + "union  SELECT  gc.dest_me_guid\n" +
     "  FROM mgmt_targets t, GC_ASSOC_INSTANCES gc, mgmt_target_properties p \n" +
     "  WHERE t.target_type ='oracle_database' \n" +
     "  AND t.target_guid    = p.target_guid \n" +
     "  and gc.ASSOC_TYPE='app_composite_contains' and gc.source_me_guid=t.target_guid\n"+
     "  AND (p.property_name  = 'DataGuardStatus' AND p.property_value = 'Physical Standby') )";
 
  // Standby PDBs of the catalog PDB with the given name.
 public static final String GET_DATAGAURD_STANDBY_PDB_CATALOGS=
    "With prim_catalog_pdb as   \n"+
    "    (SELECT st1.target_guid container_guid,st1.target_name container_name, dt1.target_guid pdb_guid ,  \n"+
    "    dt1.target_name em_pdb_name, prop.property_value pdb_name, dt1.target_type pdb_target_type,avail.current_status status,avail.CURRENT_SUB_STATUS sub_status    \n"+
    "       FROM mgmt_targets st1, gc_assoc_instances a1,mgmt_targets dt1 ,mgmt_current_availability avail, mgmt$target_properties prop     \n"+
    "                   where st1.target_type in ('oracle_database','rac_database')      \n"+
    "                    and dt1.target_type = 'oracle_pdb'             \n"+
    "                   and a1.source_me_guid= st1.target_guid      \n"+
    "                   and a1.dest_me_guid = dt1.target_guid and a1.assoc_type='app_composite_contains'    \n"+
    "                   and dt1.target_name = ?  \n"+
    "                   and avail.target_guid=dt1.target_guid\n"+
    "                     and dt1.target_guid=prop.target_guid \n" +
    "                   and prop.property_name='Name')    \n"+
    "    select dt2.target_name  AS CAT_TARGET_NAME,dt2.target_type AS CAT_TARGET_TYPE,role CAT_DG_ROLE,  \n"+
    "    st2.target_name CAT_CONTAINER_NAME,avail.current_status STATUS,avail.CURRENT_SUB_STATUS sub_status    \n"+
    "      from mgmt$ha_dg_target_summary dg2, gc_assoc_instances a2,mgmt_targets dt2 ,mgmt_targets st2,prim_catalog_pdb, \n"+
    "      mgmt_current_availability avail, mgmt$target_properties prop1     \n"+
    "      where avail.target_guid = dt2.target_guid  and dg2.db_unique_name in (    \n"+
    "        select DISTINCT regexp_substr(stby_list,'[^,]+', 1, level)      \n"+
    "          from mgmt$ha_dg_target_summary dg , prim_catalog_pdb    \n"+
    "          where prim_catalog_pdb.CONTAINER_GUID=dg.target_guid    \n"+
    "            CONNECT BY regexp_substr(stby_list, '[^,]+', 1, level) IS NOT NULL\n"+
    "            )    \n"+
    "            and dg2.target_guid=a2.source_me_guid     \n"+
    "            and st2.target_guid=dg2.target_guid    \n"+
    "            and st2.target_type in ('oracle_database','rac_database')    \n"+
    "            and dt2.target_guid=a2.dest_me_guid    \n"+
    "            and a2.assoc_type='app_composite_contains'    \n"+
    "            and dt2.target_type='oracle_pdb'    \n"+
    "             and dt2.target_guid=prop1.target_guid \n" +
    "            and prop1.property_name='Name' and prop1.property_value=prim_catalog_pdb.pdb_name ";
 
 
     
   // Standby databases of the catalog database with the given name.
   public static final String GET_DATAGAURD_STANDBY_DB_CATALOGS = "With prim_catalog_db as"+
               "                (select mt.target_guid prim_cat_guid, mt.target_name prim_cat_name ,mt.target_type prim_cat_type,"+
               "                dg.role prim_cat_dg_role,avail.current_status prim_cat_status,avail.CURRENT_SUB_STATUS sub_status, dg.stby_list stdbys"+ 
               "                     from  mgmt$ha_dg_target_summary dg, mgmt_targets mt,mgmt_current_availability avail"+
               "                    where mt.target_type in ('oracle_database','rac_database')"+          
               "                    and mt.target_name  = ?"+
               "                    and dg.target_guid = mt.target_guid" +
               "                    and avail.target_guid = mt.target_guid )"+

               "                          select mt2.target_name  AS CAT_TARGET_NAME,mt2.target_type AS CAT_TARGET_TYPE,role CAT_DG_ROLE,'' CAT_CONTAINER_NAME," +
               "               avail.current_status STATUS,avail.CURRENT_SUB_STATUS sub_status"+
               "                    from mgmt$ha_dg_target_summary dg2, mgmt_targets mt2,mgmt_current_availability avail"+
               "                    where  avail.target_guid = mt2.target_guid"+ 
               "                       and dg2.target_guid=mt2.target_guid"+
               "                       and dg2.db_unique_name in"+
               "                      ("+
               "                       select DISTINCT regexp_substr(stdbys,'[^,]+', 1, level)"+   
               "                          from prim_catalog_db"+
               "                       CONNECT BY regexp_substr(stdbys, '[^,]+', 1, level) IS NOT NULL ) ";
   
    /**
     * From a PDB target name, follows internal_contains back to its oracle_dbsys container and
     * returns that system's name.
     */
    public static final String GET_DBSYSTEM_ASSOC_PDB ="select st.target_name system"+
    "     from       mgmt_targets st,       mgmt_targets dt,       gc_assoc_instances a     where        a.dest_me_guid=dt.target_guid"+
    "       and dt.target_name = ?"+
    "       and dt.target_type = 'oracle_pdb'"+
    "       and a.assoc_type='internal_contains'"+
    "       and a.source_me_guid=st.target_guid"+
    "       and st.target_type='oracle_dbsys'";
    
    // Catalog database of the given configuration and its standby databases.
    public static final String GET_CATALOG_DB_DETAILS = "      With prim_catalog_db as"+
    "        (select mt.target_guid prim_cat_guid, mt.target_name prim_cat_name ,mt.target_type prim_cat_type,"+
    "        avail.current_status prim_cat_status,avail.CURRENT_SUB_STATUS sub_status"+
    "            from CM$DB_HA_SHARD_GDS_ECM sh, mgmt_targets mt,mgmt_current_availability avail"+
    "            where sh.CATALOG_DB_TARGET_type in ('oracle_database','rac_database')"+          
    "               and sh.cm_target_name = ?"+
    "               and sh.catalog_db_target_name=mt.target_name"+
    "                and sh.CATALOG_DB_TARGET_type=mt.target_type"+
    "                and avail.target_guid=mt.target_guid )"+
    "           select prim_cat_name AS CAT_TARGET_NAME,prim_cat_type AS CAT_TARGET_TYPE,dg1.database_role CAT_DG_ROLE,'' CAT_CONTAINER_NAME,"+
    "       prim_cat_status status,sub_status"+
    "           from prim_catalog_db, cm$mgmt_ha_info_ecm dg1"+
    "         where dg1.cm_target_guid=prim_catalog_db.prim_cat_guid"+
    "       union" +        
    "               select mt2.target_name  AS CAT_TARGET_NAME,mt2.target_type AS CAT_TARGET_TYPE,role CAT_DG_ROLE,'' CAT_CONTAINER_NAME,"+
    "       avail.current_status STATUS,avail.CURRENT_SUB_STATUS sub_status"+
    "            from mgmt$ha_dg_target_summary dg2, mgmt_targets mt2,mgmt_current_availability avail"+
    "            where  avail.target_guid = mt2.target_guid and dg2.target_guid=mt2.target_guid and" +
    "                dg2.db_unique_name in ("+
    "               select DISTINCT regexp_substr(DG.STBY_LIST,'[^,]+', 1, level)"+
    "                  from mgmt$ha_dg_target_summary dg ,prim_catalog_db"+
    "             where prim_catalog_db.prim_cat_guid=dg.target_guid"+
    "             CONNECT BY regexp_substr(DG.STBY_LIST, '[^,]+', 1, level) IS NOT NULL ) ";
    
 // Catalog PDB of the given configuration and its standby PDBs.
  public static final String GET_CATALOG_PDB_DETAILS = "With prim_catalog_pdb as \n"+
 "      (SELECT st1.target_guid container_guid,st1.target_name container_name, dt1.target_guid pdb_guid ,\n"+
 "      dt1.target_name em_pdb_name, prop.property_value pdb_name, dt1.target_type pdb_target_type,avail.current_status status,avail.CURRENT_SUB_STATUS sub_status  \n"+
 "         FROM mgmt_targets st1, gc_assoc_instances a1,mgmt_targets dt1 , CM$DB_HA_SHARD_GDS_ECM cat, mgmt_current_availability avail, mgmt$target_properties prop  \n" +
 "                     where st1.target_type in ('oracle_database','rac_database')     \n"+
 "                      and dt1.target_type = 'oracle_pdb'    \n" +
 "                     and a1.source_me_guid= st1.target_guid    \n" +
 "                     and a1.dest_me_guid = dt1.target_guid and a1.assoc_type='app_composite_contains'  \n" +
 "                      and CAT.CATALOG_DB_TARGET_NAME = dt1.target_name  \n"+
 "                and avail.target_guid=dt1.target_guid \n"+
"\t\t     and cat.cm_target_name = ? \n"+
 "                     and dt1.target_guid=prop.target_guid \n" +
 "                   and prop.property_name='Name')  \n"+
"       \n"+
"      select prim_catalog_pdb.em_pdb_name  AS CAT_TARGET_NAME,prim_catalog_pdb.pdb_target_type  AS CAT_TARGET_TYPE, \n"+
"      dg1.database_role CAT_DG_ROLE,prim_catalog_pdb.container_name CAT_CONTAINER_NAME ,PRIM_CATALOG_PDB.STATUS STATUS, PRIM_CATALOG_PDB.sub_status  \n"+
"         from prim_catalog_pdb,cm$mgmt_ha_info_ecm dg1  \n"+
"         where dg1.cm_target_guid=prim_catalog_pdb.container_guid \n"+
"      union \n"+
"      select dt2.target_name  AS CAT_TARGET_NAME,dt2.target_type AS CAT_TARGET_TYPE,role CAT_DG_ROLE, \n" +
"      st2.target_name CAT_CONTAINER_NAME,avail.current_status STATUS,avail.CURRENT_SUB_STATUS sub_status  \n"+
"        from mgmt$ha_dg_target_summary dg2, gc_assoc_instances a2,mgmt_targets dt2 ,mgmt_targets st2,prim_catalog_pdb, \n"+
"        mgmt_current_availability avail  , mgmt$target_properties prop1  \n"+
"        where avail.target_guid = dt2.target_guid  and dg2.db_unique_name in (  \n"+
"          select DISTINCT regexp_substr(stby_list,'[^,]+', 1, level)    \n"+
"            from mgmt$ha_dg_target_summary dg , prim_catalog_pdb  \n"+
"            where prim_catalog_pdb.CONTAINER_GUID=dg.target_guid  \n"+
"              CONNECT BY regexp_substr(stby_list, '[^,]+', 1, level) IS NOT NULL )  \n"+
"              and dg2.target_guid=a2.source_me_guid   \n"+
"              and st2.target_guid=dg2.target_guid  \n"+
"              and st2.target_type in ('oracle_database','rac_database')   \n"+
"              and dt2.target_guid=a2.dest_me_guid  \n"+
"              and a2.assoc_type='app_composite_contains'  \n"+
"              and dt2.target_type='oracle_pdb'  \n"+
"               and dt2.target_guid=prop1.target_guid \n" +
"            and prop1.property_name='Name' and prop1.property_value=prim_catalog_pdb.pdb_name ";
  
  /**
   * Binds configuration type then name. The row comparison (name, type) = (subquery) needs the
   * DISTINCT subquery to yield at most one pair. The master must exist as a shard director target,
   * and null replication factor or units come back as 0.
   */
  public static final String GET_GDS_INFO_FROM_GDS_COMP =
      "SELECT \n" +
      "    c.gds_cloud_name,\n" +
      "    c.cm_target_name,\n" +
      "    c.catalog_db_target_name,\n" +
      "    c.catalog_db_target_type,\n" +
      "    c.sharding_type,\n" +
      "    c.replication_type,\n" +
      "    sdb.sdb_name,\n" +
      "    nvl(c.replication_factor, 0) replication_factor,\n" +
      "    nvl(c.replication_units, 0)  replication_units\n" +
      "FROM\n" +
      "    db_ha_shard_gds_ecm_v c,\n" +
      "    db_ha_gds_sdb_ecm_v   sdb\n" +
      "WHERE\n" +
      "     (c.cm_target_name, c.cm_target_type) = (\n" +
      "        SELECT DISTINCT\n" +
      "            cm_target_name ,cm_target_type\n" +
      "        FROM\n" +
      "            sysman.db_ha_gds_sdb_ecm_v\n" +
      "        WHERE\n" +
      "                cm_target_type = ?"+
      "             AND cm_target_name = ?"+
      "     )\n" +
      "    AND c.master_gsm_target_name IN (\n" +
      "        SELECT\n" +
      "            target_name\n" +
      "        FROM\n" +
      "            mgmt_targets\n" +
      "        WHERE\n" +
      "            target_type = 'gds_shard_director'\n" +
      "    )\n" +
      "    AND c.cm_target_name = sdb.cm_target_name\n" +
      "    AND c.cm_target_type = sdb.cm_target_type";
 
  /**
   * Lists services of the bound sharded configuration with their latest serviceStatus metric.
   * Every (+) term, including those on constants, keeps the service row when no metric matches,
   * leaving status null.
   */
  public static final String GET_SERVICES="SELECT s.service_name, "
  + "m.value as status, s.role "
  + "FROM db_ha_shard_gds_serv_ecm_v s, GC$METRIC_STR_VALUES_LATEST m "
  + "WHERE s.cm_target_name=? "
  + "AND s.cm_target_name=m.entity_name(+) "
  + "AND s.service_name=m.key_part_1(+) "
  + "AND m.entity_type(+)='gds_sharded_database' "
  + "AND m.metric_group_name(+)='global_service_status' "
  + "AND m.metric_column_name(+)='serviceStatus' "
  + "ORDER BY 1";
  
  
  /**
   * Version property of a catalog target bound by name then type.
   */
  public static final String GET_CATALOG_DB_VERSION=
   "select p.property_value from mgmt_targets t, mgmt_target_properties p where t.target_name=? and t.target_type=? " +
   "and t.target_guid=p.target_guid and p.property_name='Version'";
  
  //Checks Broker status to populate config
   public static final String GET_BROKER_CONFIG_STATUS= "select Hadg.Using_Broker, Hadg.Db_Unique_Name, Ecm.Target_Name,Ecm.Target_Type \n "+
                                                        "FROM mgmt_ha_dg_target_summary_ecm hadg, mgmt$ecm_current_snapshots ecm \n "+
                                                        "WHERE hadg.ECM_SNAPSHOT_ID = ecm.ecm_snapshot_id and Hadg.Db_Unique_Name = ? and Ecm.Target_Name=? and ecm.target_type=?  ";
   
   
   // Lookup keys of SQL statements at sharded database level.
   public static final String SDB_DD_DATASIZE_ALL = "SDB_DD_DATASIZE_ALL" ;
   /**
    * Label of SDB_DD_DATASIZE_ALL_AVG_SQL; pass it to find that query.
    */
   public static final String SDB_DD_DATASIZE_ALL_AVG ="SDB_DD_DATASIZE_ALL_AVG";
   /**
    * Label of SDB_DD_META_SERVICES_LIST_SQL.
    */
   public static final String SDB_DD_META_SERVICES_LIST = "SDB_DD_META_SERVICES_LIST";
   /**
    * Label of SDB_DD_METRIC_GROUP_VALUES_LIST_SQL.
    */
   public static final String SDB_DD_METRIC_GROUP_VALUES_LIST = "SDB_DD_METRIC_GROUP_VALUES_LIST";
   /**
    * Label of SDB_DD_METRIC_SHARDSPACE_VALUES_LIST_SQL, which shares its text with the shard-level
    * group list.
    */
   public static final String SDB_DD_METRIC_SHARDSPACE_VALUES_LIST = "SDB_DD_METRIC_SHARDSPACE_VALUES_LIST";
   /**
    * Label of SDB_DD_METRIC_SHARDGROUP_VALUES_LIST_SQL, which shares its text with the shard-level
    * group list.
    */
   public static final String SDB_DD_METRIC_SHARDGROUP_VALUES_LIST = "SDB_DD_METRIC_SHARDGROUP_VALUES_LIST";
   /**
    * Label of SDB_DD_METRIC_COLUMN_VALUES_LIST_SQL.
    */
   public static final String SDB_DD_METRIC_COLUMN_VALUES_LIST = "SDB_DD_METRIC_COLUMN_VALUES_LIST";
   /**
    * Label of SDB_DD_METRIC_COUNTS_SQL.
    */
   public static final String SDB_DD_METRIC_COUNTS = "SDB_DD_METRIC_COUNTS";
   
   /**
    * Label of SDB_DD_SQL.
    */
   public static final String SDB_DD         = "SDB_DD" ;
   /**
    * Label of SDB_DD_TOP_CHARTS_THROUGHPUT_SQL.
    */
   public static final String SDB_DD_TOP_CHARTS_THROUGHPUT = "SDB_DD_TOP_CHARTS_THROUGHPUT" ;
   /**
    * Label of SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SQL.
    */
   public static final String SDB_DD_TOP_CHARTS_THROUGHPUT_ALL = "SDB_DD_TOP_CHARTS_THROUGHPUT_ALL";
   /**
    * Label of SDB_DD_TOP_CHARTS_SERVICETIME_SQL.
    */
   public static final String SDB_DD_TOP_CHARTS_SERVICETIME = "SDB_DD_TOP_CHARTS_SERVICETIME";
   /**
    * Label of SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SQL.
    */
   public static final String SDB_DD_TOP_CHARTS_SERVICETIME_ALL = "SDB_DD_TOP_CHARTS_SERVICETIME_ALL";
   /**
    * Label of SDB_DD_TOP_CHARTS_DATASIZE_SQL.
    */
   public static final String SDB_DD_TOP_CHARTS_DATASIZE = "SDB_DD_TOP_CHARTS_DATASIZE";
   /**
    * Label of SDB_DD_TOP_CHARTS_NOOFCHUNKS_SQL.
    */
   public static final String SDB_DD_TOP_CHARTS_NOOFCHUNKS = "SDB_DD_TOP_CHARTS_NOOFCHUNKS";
   
   
   /**
    * Label of SDB_DD_LIVE_PERFORMANCE_SQL.
    */
   public static final String SDB_DD_LIVE_PERFORMANCE="SDB_DD_LIVE_PERFORMANCE";
   public static final String SDB_DD_SHARDS_ALERTS_COUNTS = "SB_DD_SHARDS_ALERTS_COUNTS";
   
   public static final String  SDB_DD_DATASIZE_ALL_AVG_SQL_SHARDS =  "SDB_DD_DATASIZE_ALL_AVG_SQL_SHARDS";  
   public static final String SDB_DD_DATASIZE_ALL_SHARDS = "SDB_DD_DATASIZE_ALL_SHARDS";
   /**
    * Label of SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SHARDS_SQL.
    */
   public static final String SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SHARDS = "SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SHARDS";
   /**
    * Label of SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SHARDS_SQL.
    */
   public static final String SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SHARDS = "SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SHARDS";
   /**
    * Label of SDB_DD_TOP_CHARTS_THROUGHPUT_SHARDS_SQL.
    */
   public static final String SDB_DD_TOP_CHARTS_THROUGHPUT_SHARDS = "SDB_DD_TOP_CHARTS_THROUGHPUT_SHARDS";
   /**
    * Label of SDB_DD_TOP_CHARTS_SERVICETIME_SHARDS_SQL.
    */
   public static final String SDB_DD_TOP_CHARTS_SERVICETIME_SHARDS = "SDB_DD_TOP_CHARTS_SERVICETIME_SHARDS";
   /**
    * Label of SDB_DD_TOP_CHARTS_DATASIZE_SHARDS_SQL.
    */
   public static final String SDB_DD_TOP_CHARTS_DATASIZE_SHARDS = "SDB_DD_TOP_CHARTS_DATASIZE_SHARDS";
   /**
    * Label of SDB_DD_TOP_CHARTS_NOOFCHUNKS_SHARDS_SQL.
    */
   public static final String SDB_DD_TOP_CHARTS_NOOFCHUNKS_SHARDS = "SDB_DD_TOP_CHARTS_NOOFCHUNKS_SHARDS";
   /**
    * Label of SDB_DD_META_SERVICES_LIST_SHARDS_SQL.
    */
   public static final String SDB_DD_META_SERVICES_LIST_SHARDS = "SDB_DD_META_SERVICES_LIST_SHARDS";
   /**
    * Label of SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS_SQL.
    */
   public static final String SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS = "SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS";
   /**
    * Label of SDB_DD_METRIC_COLUMN_VALUES_LIST_SHARDS_SQL.
    */
   public static final String SDB_DD_METRIC_COLUMN_VALUES_LIST_SHARDS ="SDB_DD_METRIC_COLUMN_VALUES_LIST_SHARDS";
   /**
    * Label of SDB_DD_META_DB_LIST_SHARDS_SQL.
    */
   public static final String SDB_DD_META_DB_LIST_SHARDS = "SDB_DD_META_DB_LIST_SHARDS";
   /**
    * Label of SDB_DD_META_DB_LIST_SQL.
    */
   public static final String SDB_DD_META_DB_LIST = "SDB_DD_META_DB_LIST";
   /**
    * Label of SDB_DD_DATASIZE_ALL_SHARDS_PERF_SQL.
    */
   public static final String SDB_DD_DATASIZE_ALL_SHARDS_PERF = "SDB_DD_DATASIZE_ALL_SHARDS_PERF";
   /**
    * Label of SDB_DD_DATASIZE_ALL_AVG_SHARDS_PERF_SQL.
    */
   public static final String SDB_DD_DATASIZE_ALL_AVG_SHARDS_PERF = "SDB_DD_DATASIZE_ALL_AVG_SHARDS_PERF";
   /**
    * Label of SHARD_LIVE_PERFORMANCE_SQL.
    */
   public static final String SHARD_LIVE_PERFORMANCE                      = "SHARD_LIVE_PERFORMANCE";
   /**
    * Label of SHARD_CHUNK_PERFORMANCE_SQL.
    */
   public static final String SHARD_CHUNK_PERFORMANCE                      = "SHARD_CHUNK_PERFORMANCE";
   /**
    * Label of SHARD_TABLESPACE_PERFORMANCE_SQL.
    */
   public static final String SHARD_TABLESPACE_PERFORMANCE                      = "SHARD_TABLESPACE_PERFORMANCE";
  
   /******************* SHARD **************************************************************************************/
   public static final String SHARD_TARGET_NAME = "SHARD_TARGET_NAME";
   
   
   /**
    * Label of SHARD_DD_TABLESPACE_SIZES_SHARD_SQL.
    */
   public static final String SHARD_DD_TABLESPACE_SIZES_SHARD              = "SHARD_DD_TABLESPACE_SIZES_SHARD";
   
   
   /**
    * Label of SHARD_DD_CHUNK_SIZES_SHARD_SQL.
    */
   public static final String SHARD_DD_CHUNK_SIZES_SHARD                   =  "SHARD_DD_CHUNK_SIZES_SHARD";
   

   /**
    * Label of SHARD_DD_TOP_CHARTS_TBLSPACE_SIZES_SHARD_SQL.
    */
   public static final String SHARD_DD_TOP_CHARTS_TBLSPACE_SIZES_SHARD      = "SHARD_DD_TOP_CHARTS_TBLSPACE_SIZES_SHARD";
   /**
    * Label of SHARD_DD_TOP_CHARTS_CHUNK_SIZES_SHARD_SQL.
    */
   public static final String SHARD_DD_TOP_CHARTS_CHUNK_SIZES_SHARD ="SHARD_DD_TOP_CHARTS_CHUNK_SIZES_SHARD";
   public static final String SHARD_DD_SDB_TYPE = "SHARD_DD_SDB_TYPE";
   /**
    * Label of SHARD_METRIC_COUNTS_SHARD_SQL.
    */
   public static final String SHARD_METRIC_COUNTS_SHARD = "SHARD_METRIC_COUNTS_SHARD";
 
   /**
    * Label of GET_SHARDS_FOR_SQLID_SQL.
    */
   public static final String GET_SHARDS_FOR_SQLID="GET_SHARDS_FOR_SQLID";
   
   /*************************TABLE SQLS**************************************************************/
  public static final String GET_SDB_CONFIG_DETAILS = "GET_SDB_CONFIG_DETAILS";
  /**
   * Label of GET_SDB_SERVICES_DETAILS_SQL.
   */
  public static final String GET_SDB_SERVICES_DETAILS ="GET_SDB_SERVICES_DETAILS";
  /**
   * Label of GET_SDB_INCIDENTS_DETAILS_SQL.
   */
  public static final String GET_SDB_INCIDENTS_DETAILS ="GET_SDB_INCIDENTS_DETAILS";
  /**
   * Label of GET_SDB_SHARDS_SQL.
   */
  public static final String GET_SDB_SHARDS ="GET_SDB_SHARDS";
  /**
   * Label of GET_SDB_SHARDS_AVG_SQL.
   */
  public static final String GET_SDB_SHARDS_AVG ="GET_SDB_SHARDS_AVG";
  /**
   * Label of GET_SDB_SHARDS_SUMMARY_BY_SIZE_SQL.
   */
  public static final String GET_SDB_SHARDS_SUMMARY_BY_SIZE ="GET_SDB_SHARDS_SUMMARY_BY_SIZE";
  /**
   * Label of GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT_SQL.
   */
  public static final String GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT="GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT";
  /**
   * Label of GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SQL.
   */
  public static final String GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT = "GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT";
  /**
   * Label of GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE_SQL.
   */
  public static final String GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE ="GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE";
  /**
   * The value begins with a space, exactly like the label of
   * GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SQL, so an exact label comparison between the two still
   * matches.
   */
  public static final String GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME =" GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME";
  /**
   * Label of GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE_SQL.
   */
  public static final String GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE = "GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE";
  /**
   * Label of GET_SDB_SHARD_SQL.
   */
  public static final String GET_SDB_SHARD = "GET_SDB_SHARD";
  /**
   * Label of GET_DD_SDB_SHARD_SQL.
   */
  public static final String GET_DD_SDB_SHARD = "GET_DD_SDB_SHARD";
  /**
   * Label of GET_SDB_SHARD_CHUNK_SUMMARY_SQL.
   */
  public static final String GET_SDB_SHARD_CHUNK_SUMMARY = "GET_SDB_SHARD_CHUNK_SUMMARY";
  /**
   * Label of GET_SDB_SHARD_TABLESPACE_SUMMARY_SQL.
   */
  public static final String GET_SDB_SHARD_TABLESPACE_SUMMARY = "GET_SDB_SHARD_TABLESPACE_SUMMARY";
  /**
   * Label of GET_SDB_CHUNK_SUMMARY_SQL.
   */
  public static final String GET_SDB_CHUNK_SUMMARY = "GET_SDB_CHUNK_SUMMARY";
  /**
   * Label of GET_SDB_TABLESPACE_SUMMARY_SQL.
   */
  public static final String GET_SDB_TABLESPACE_SUMMARY = "GET_SDB_TABLESPACE_SUMMARY";
  /*************************************************************************************************************************************/
   public static final String GET_PRIMARY_STBY_RLTSP_FOR_PDB = "GET_PRIMARY_STBY_RLTSP_FOR_PDB";

    // Each constant pairs a lookup label with its SQL text.
    public enum EnumSDBSql {
        /**
         * Binds :entity_name, which occurs several times. child_tgts links each shard row to its
         * monitored target: non-CDB databases by DBName, PDBs by container DBName '_' PDB Name,
         * both lower-cased. shard_perf pivots the latest per-shard service metrics, prims and
         * shard_size give each shard its primary's size figures, and the final select joins
         * region, shardgroup and shardspace (inner) and the rest (outer). Availability 1 shows Up,
         * 0 Down, anything else including a missing row Other; the last column formats the
         * collection time as date, 'T', time with milliseconds and offset.
         */
        SDB_DD_DATASIZE_ALL_SQL("SDB_DD_DATASIZE_ALL",
                "             with child_tgts as (  \n                                        select *\n                                        from (   select CM_TARGET_GUID, tp1.target_guid ,tp1.target_name, tp1.target_type, dbs.database_num , dbs.database_name ,\n                                            \n                                            case BITAND(dbs.flags,3)  \n                                                 when 3 then 'Primary' else  \n                                                 case BITAND(dbs.flags,1)  \n                                                   when 1 then 'Physical Standby'  \n                                                 end  \n                                               end as Role, \n                                               region_num,\n                                             case current_status   \n                                                when 1 then 'Up'   \n                                                when 0 then 'Down'   \n                                                else 'Other' \n                                              End as target_status\n                                              from CM$db_ha_shard_gds_db_ecm dbs inner join MGMT_FLAT_TARGET_memberships\n                                              on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary' \n                                              and CM_TARGET_NAME=:entity_name \n                                              and member_target_type IN ('oracle_database', 'rac_database')  \n                                              inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'    \n                                              AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid\n                                              left outer join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n                                        union\n                                        select CM_TARGET_GUID,tp1.target_guid ,tp1.target_name, tp1.target_type, dbs.database_num , dbs.database_name ,\n                                            case BITAND(dbs.flags,3)  \n                                                 when 3 then 'Primary' else  \n                                                 case BITAND(dbs.flags,1)  \n                                                   when 1 then 'Physical Standby'  \n                                                 end  \n                                               end as Role, \n                                               region_num,\n                                            case avail.current_status   \n                                              when 1 then 'Up'   \n                                              when 0 then 'Down'   \n                                              else 'Other' \n                                            End as target_status \n                                            from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs\n                                            on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary' \n                                            and CM_TARGET_NAME=:entity_name \n                                            and member_target_type IN ('oracle_pdb')  \n                                            inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name'\n                                            and tp1.target_guid = member_target_guid\n                                            inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains'\n                                            and gc.DEST_ME_GUID= member_target_guid \n                                            inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n                                            and gc.source_me_guid = tp2.target_guid\n                                            and  tp1.target_type= member_target_type \n                                            AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name) \n                                            left outer join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                             \n                                            order by database_num ),\n                        shard_perf as (  select * from (   \n                                  select key_part_1 as shard_id,key_part_2 as service_name,metric_column_name,value, collection_time  ctime    \n                                  from GC_METRIC_VALUES_LATEST     \n                                  where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and entity_name = :entity_name)      \n                                  pivot ( max(value) for METRIC_COLUMN_NAME in ( 'SERVICETIME' as SERVICETIME,     \n                                                                                 'THROUGHPUT' as THROUGHPUT,  'AVG_ACTIVE_SESSIONS' as AVG_ACTIVE_SESSIONS ))),\n                        prims as ( select sdbs.database_name name,pdbs.database_name primary\n                                                 from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs,\n                                                 GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs\n                                                 where ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name\n                                                 and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name\n                                                 and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3 \n                                                 and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name) ,\n                                                 \n                          sizes as ( select * from (  \n                         select key_part_2 as name,metric_column_name,value     \n                          from GC_METRIC_VALUES_LATEST    \n                          where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_sizes' and entity_name = :entity_name )   \n                          pivot ( max(value) for METRIC_COLUMN_NAME in ('SHARD_DATA_SIZE' as DATA_SIZE, 'NO_OF_CHUNKS' as NO_OF_CHUNKS,'NO_OF_TABLESPACES' as NO_OF_TABLESPACES, 'ROC_DATASIZE' as ROC_DATASIZE,     \n                                                                         'ROC_NO_OF_CHUNKS' as ROC_NO_OF_CHUNKS ))),\n                          shard_size as (\n                            select prims.name, prims.primary, DATA_SIZE, NO_OF_CHUNKS,NO_OF_TABLESPACES,ROC_DATASIZE,ROC_NO_OF_CHUNKS from sizes, prims where sizes.name = prims.name and prims.primary = prims.name\n                                union \n                            select prims.name,prims.primary, DATA_SIZE, NO_OF_CHUNKS, NO_OF_TABLESPACES,ROC_DATASIZE,ROC_NO_OF_CHUNKS from sizes, prims where sizes.name = prims.primary)\n                          \n                           select * from (\n                                        select  dbs.CM_TARGET_GUID,dbs.database_num,dbs.database_name name, nvl(DATA_SIZE,0) sizeInGB,nvl(NO_OF_CHUNKS,0) chunksCount,nvl(NO_OF_TABLESPACES,0) tablespacesCount,\n                                        shard_perf.service_name, nvl(SERVICETIME,0) serviceTimeInMs, nvl(throughput,0) throughput, \n                                        nvl(AVG_ACTIVE_SESSIONS,0) avgActiveSessionsInMs, region.region_name, ss.shardspace_name, sg.shardgroup_name\n                                       ,child_tgts.role Role,shard_size.primary\n                                        ,child_tgts.target_name, child_tgts.target_type, child_tgts.target_status\n                                        ,to_char(cast(ctime as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(ctime as TIMESTAMP WITH TIME ZONE),'HH24:MI:SS.FF3TZH:TZM')\n                           from CM$db_ha_shard_gds_db_ecm dbs \n                           inner join CM$DB_HA_SHARD_GDS_REG_ECM region  on  region.CM_TARGET_TYPE='gds_sharded_database' and region.cm_snapshot_type ='ha_shard_gds_summary'  \n                           and region.CM_TARGET_NAME=:entity_name and region.region_num = DBS.REGION_NUM\n                           and region.CM_TARGET_GUID = DBS.CM_TARGET_GUID      \n                          inner join CM$DB_HA_GDS_SHARDGROUP_ECM SG ON sg.CM_TARGET_GUID = DBS.CM_TARGET_GUID and dbs.shardgroup_id = sg.shardgroup_id\n                          inner join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on ss.CM_TARGET_GUID = DBS.CM_TARGET_GUID and dbs.shardspace_id = ss.shardspace_id\n                          left outer join shard_perf  on shard_perf.shard_id = dbs.database_num\n                          left outer join shard_size ON  dbs.database_name= shard_size.name   \n                          left outer join child_tgts on child_tgts.cm_target_guid = dbs.cm_target_guid and child_tgts.database_num = dbs.database_num)"),
        /**
         * Same result shape as the latest-value query, but shard_perf reads metric history
         * collected after :collection_time, converted to UTC, and averages it. Pivoting two
         * aggregates names the time column SERVICETIME_CTIME, which the final select formats. Role
         * comes from flags: BITAND(flags,3)=3 gives Primary; flags 1 gives 1 and then Physical
         * Standby; flags 2 matches neither branch and yields null.
         */
        SDB_DD_DATASIZE_ALL_AVG_SQL("SDB_DD_DATASIZE_ALL_AVG",
                "       with child_tgts as (  \n                                        select *\n                                        from (   select CM_TARGET_GUID, tp1.target_guid ,tp1.target_name, tp1.target_type, dbs.database_num , dbs.database_name ,\n                                            \n                                            case BITAND(dbs.flags,3)  \n                                                 when 3 then 'Primary' else  \n                                                 case BITAND(dbs.flags,1)  \n                                                   when 1 then 'Physical Standby'  \n                                                 end  \n                                               end as Role, \n                                               region_num,\n                                             case current_status   \n                                                when 1 then 'Up'   \n                                                when 0 then 'Down'   \n                                                else 'Other' \n                                              End as target_status\n                                              from CM$db_ha_shard_gds_db_ecm dbs inner join MGMT_FLAT_TARGET_memberships\n                                              on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary' \n                                              and CM_TARGET_NAME=:entity_name \n                                              and member_target_type IN ('oracle_database', 'rac_database')  \n                                              inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'    \n                                              AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid\n                                              left outer join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n                                        union\n                                        select CM_TARGET_GUID,tp1.target_guid ,tp1.target_name, tp1.target_type, dbs.database_num , dbs.database_name ,\n                                            case BITAND(dbs.flags,3)  \n                                                 when 3 then 'Primary' else  \n                                                 case BITAND(dbs.flags,1)  \n                                                   when 1 then 'Physical Standby'  \n                                                 end  \n                                               end as Role, \n                                               region_num,\n                                            case avail.current_status   \n                                              when 1 then 'Up'   \n                                              when 0 then 'Down'   \n                                              else 'Other' \n                                            End as target_status \n                                            from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs\n                                            on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary' \n                                            and CM_TARGET_NAME=:entity_name \n                                            and member_target_type IN ('oracle_pdb')  \n                                            inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name'\n                                            and tp1.target_guid = member_target_guid\n                                            inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains'\n                                            and gc.DEST_ME_GUID= member_target_guid \n                                            inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n                                            and gc.source_me_guid = tp2.target_guid\n                                            and  tp1.target_type= member_target_type \n                                            AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name) \n                                            left outer join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                             \n                                            order by database_num ),\n                        shard_perf as ( select * from (  \n                          select key_part_1 as shard_id,key_part_2 as service_name,metric_column_name,value,collection_time\n                          from GC_METRIC_VALUES \n                          where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and entity_name = :entity_name\n                          and collection_time_utc > cast(TO_UTC_TIMESTAMP_TZ(:collection_time) as date))     \n                          pivot ( avg(value),max(collection_time) as ctime for METRIC_COLUMN_NAME in ( 'SERVICETIME' as SERVICETIME,    \n                                                                         'THROUGHPUT' as THROUGHPUT,  'AVG_ACTIVE_SESSIONS' as AVG_ACTIVE_SESSIONS ))),\n                        prims as ( select sdbs.database_name name,pdbs.database_name primary\n                                                 from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs,\n                                                 GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs\n                                                 where ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name\n                                                 and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name\n                                                 and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3 \n                                                 and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name) ,\n                                                 \n                          sizes as ( select * from (  \n                         select key_part_2 as name,metric_column_name,value     \n                          from GC_METRIC_VALUES_LATEST    \n                          where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_sizes' and entity_name = :entity_name )   \n                          pivot ( max(value) for METRIC_COLUMN_NAME in ('SHARD_DATA_SIZE' as DATA_SIZE, 'NO_OF_CHUNKS' as NO_OF_CHUNKS,'NO_OF_TABLESPACES' as NO_OF_TABLESPACES, 'ROC_DATASIZE' as ROC_DATASIZE,     \n                                                                         'ROC_NO_OF_CHUNKS' as ROC_NO_OF_CHUNKS ))),\n                          shard_size as (\n                            select prims.name, prims.primary, DATA_SIZE, NO_OF_CHUNKS,NO_OF_TABLESPACES,ROC_DATASIZE,ROC_NO_OF_CHUNKS from sizes, prims where sizes.name = prims.name and prims.primary = prims.name\n                                union \n                            select prims.name,prims.primary, DATA_SIZE, NO_OF_CHUNKS, NO_OF_TABLESPACES,ROC_DATASIZE,ROC_NO_OF_CHUNKS from sizes, prims where sizes.name = prims.primary)\n                          \n                           select * from (\n                                        select  dbs.CM_TARGET_GUID,dbs.database_num,dbs.database_name name, nvl(DATA_SIZE,0) sizeInGB,nvl(NO_OF_CHUNKS,0) chunksCount,nvl(NO_OF_TABLESPACES,0) tablespacesCount,\n                                        shard_perf.service_name, nvl(SERVICETIME,0) serviceTimeInMs, nvl(throughput,0) throughput, \n                                        nvl(AVG_ACTIVE_SESSIONS,0) avgActiveSessionsInMs, region.region_name, ss.shardspace_name, sg.shardgroup_name\n                                       ,child_tgts.role Role,shard_size.primary\n                                        ,child_tgts.target_name, child_tgts.target_type, child_tgts.target_status\n                                        ,to_char(cast(servicetime_ctime as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(servicetime_ctime as TIMESTAMP WITH TIME ZONE),'HH24:MI:SS.FF3TZH:TZM')\n                           from CM$db_ha_shard_gds_db_ecm dbs \n                           inner join CM$DB_HA_SHARD_GDS_REG_ECM region  on  region.CM_TARGET_TYPE='gds_sharded_database' and region.cm_snapshot_type ='ha_shard_gds_summary'  \n                           and region.CM_TARGET_NAME=:entity_name and region.region_num = DBS.REGION_NUM\n                           and region.CM_TARGET_GUID = DBS.CM_TARGET_GUID      \n                          inner join CM$DB_HA_GDS_SHARDGROUP_ECM SG ON sg.CM_TARGET_GUID = DBS.CM_TARGET_GUID and dbs.shardgroup_id = sg.shardgroup_id\n                          inner join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on ss.CM_TARGET_GUID = DBS.CM_TARGET_GUID and dbs.shardspace_id = ss.shardspace_id\n                          left outer join shard_perf  on shard_perf.shard_id = dbs.database_num\n                          left outer join shard_size ON  dbs.database_name= shard_size.name   \n                          left outer join child_tgts on child_tgts.cm_target_guid = dbs.cm_target_guid and child_tgts.database_num = dbs.database_num)"),
        /**
         * Distinct service names, taken from key_part_2, that have per-shard performance rows for
         * :entity_name; GROUP BY does the de-duplication.
         */
        SDB_DD_META_SERVICES_LIST_SQL("SDB_DD_META_SERVICES_LIST",
                " select key_part_2 service " +
                " from GC_METRIC_VALUES_LATEST " +
                " where  entity_type = 'gds_sharded_database' " +
                "and metric_group_name ='ha_shards_service_performance' " +
                "and entity_name = :entity_name " +
                " group by  key_part_2 "),
        /**
         * Positional binds: entity name, then a GROUP_TYPE value. The self-join pairs metric rows
         * of the same entity GUID, so it returns every distinct GROUP_NAME value of an entity that
         * has any row with that GROUP_TYPE.
         */
        SDB_DD_METRIC_GROUP_VALUES_LIST_SQL("SDB_DD_METRIC_GROUP_VALUES_LIST",
                " select gc2.value from GC_METRIC_VALUES_LATEST gc1, GC_METRIC_VALUES_LATEST gc2 where  gc1.entity_type = 'gds_sharded_database' and gc1.metric_group_name ='ha_shards_service_performance'  and gc1.metric_group_name = gc2.metric_group_name  and gc1.entity_name = ? and gc1.METRIC_COLUMN_NAME = 'GROUP_TYPE' and gc1.value = ?  and gc1.entity_guid = gc2.entity_guid and gc2.METRIC_COLUMN_NAME = 'GROUP_NAME' group by  gc2.value "),
        /**
         * Distinct values of one metric column in the per-shard performance group; binds entity
         * name then column name.
         */
        SDB_DD_METRIC_COLUMN_VALUES_LIST_SQL("SDB_DD_METRIC_COLUMN_VALUES_LIST",
                " select value  from GC_METRIC_VALUES_LATEST   where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance'  and entity_name = ? and METRIC_COLUMN_NAME = ?  group by  value "),
        /**
         * Returns (meta, count, timestamp) rows for :sdb_name: counts of regions, shardgroups,
         * shardspaces, shards, services, primaries (BITAND(flags,3)=3) and standbys (bit 1 set but
         * not both), summed chunks, Warning and Critical alerts, and Up/Down/Other for shards that
         * map to a monitored target. Unmonitered is all shards minus mapped ones: 6 shards with 4
         * mapped gives 2. Alert and Unmonitered rows carry SYSDATE rather than a collection time.
         */
        SDB_DD_METRIC_COUNTS_SQL("SDB_DD_METRIC_COUNTS",
                "with shards as (  SELECT t.target_guid, s.database_name , last_collection_timestamp   \n                       FROM MGMT_TARGET_PROPERTIES tp1,    \n                            MGMT_TARGETS t,   \n                            CM$db_ha_shard_gds_db_ecm s   \n                      WHERE    \n                        tp1.property_name = 'DBName'    \n                        AND lower(tp1.property_value)  = lower(s.database_name)   \n                        AND t.target_guid = tp1.target_guid AND t.target_type IN ('oracle_database', 'rac_database')  \n                        and CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary'  \n                union    \n                         \n                select pdb.target_guid, s.database_name , last_collection_timestamp   \n                from(            \n                  select  t.target_guid, t.target_name, t.target_type, p.PROPERTY_VALUE||'_'||tp1.PROPERTY_VALUE dbuniquename    \n                  from GC_ASSOC_INSTANCES gc, mgmt_target_properties p, mgmt_targets t,  mgmt_target_properties tp1     \n                  where     \n                  gc.DEST_ME_GUID=t.target_guid  and t.target_type='oracle_pdb'    \n                  and gc.ASSOC_TYPE='app_composite_contains' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME='DBName'    \n                  and t.target_guid = tp1.TARGET_GUID and tp1.PROPERTY_NAME='Name') pdb,CM$db_ha_shard_gds_db_ecm s    \n                where lower(pdb.dbuniquename) = lower(s.database_name)   \n                and CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary' ),  \n                 \n                monitered as (select count(target_guid) v  \n                               from shards),  \n                all_dbs as (select count(cm_target_guid) v  \n                           from CM$db_ha_shard_gds_db_ecm  \n                         where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name \n               and cm_snapshot_type ='ha_shard_gds_summary')  \n                                 \n          \n             SELECT 'REGION' meta, count(REGION_NAME) count, LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_SHARD_GDS_REG_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary'  \n            group by LAST_COLLECTION_TIMESTAMP   \n            UNION   \n            SELECT 'SHARDGROUP_NAME' meta, count(SHARDGROUP_NAME) count,LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_GDS_SHARDGROUP_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary'  \n            group by LAST_COLLECTION_TIMESTAMP   \n            union   \n            SELECT 'SHARDSPACE_NAME' meta, count(SHARDSPACE_NAME) count,LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_GDS_shardspace_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary'  \n            group by LAST_COLLECTION_TIMESTAMP   \n            union   \n            SELECT 'SHARD_NAME' meta, count(database_name) count,LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_SHARD_GDS_DB_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary'  \n            group by LAST_COLLECTION_TIMESTAMP   \n            UNION   \n            SELECT 'NO_OF_CHUNKS' meta, sum(ss.chunks) count,ss.LAST_COLLECTION_TIMESTAMP     \n            FROM CM$DB_HA_GDS_SHARDSPACE_ECM ss \n            where ss.CM_TARGET_TYPE='gds_sharded_database' and ss.CM_TARGET_NAME=:sdb_name  and ss.cm_snapshot_type ='ha_shard_gds_summary'   \n            group by ss.LAST_COLLECTION_TIMESTAMP  \n            UNION   \n            SELECT 'SERVICE_NAME' meta, count(SERVICE_NAME) count,LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_SHARD_GDS_SERV_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name  \n            group by LAST_COLLECTION_TIMESTAMP   \n            UNION   \n            SELECT  'PRIMARY' META, count(flags) count, LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_SHARD_GDS_DB_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary' and BITAND(flags,3)=3 \n            group by LAST_COLLECTION_TIMESTAMP   \n            UNION   \n            SELECT  'PHYSICAL_STANDBY' META, count(flags) count, LAST_COLLECTION_TIMESTAMP   \n            FROM CM$DB_HA_SHARD_GDS_DB_ECM    \n            where CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary' and BITAND(flags,3) != 3 and BITAND(flags,1) = 1 \n            group by LAST_COLLECTION_TIMESTAMP   \n            UNION   \n\t\t select  severity, count(severity),sysdate \n\t\t from mgmt_targets tgt, mgmt$events_latest eve \n\t\t where tgt.target_guid = eve.target_guid and event_class = 'metric_alert' and severity in ('Warning', 'Critical') \n\t\t and TARGET_TYPE='gds_sharded_database' and TARGET_NAME=:sdb_name \n\t\t group by severity \n                union   \n                select case current_status   \n                when 1 then 'Up'   \n                when 0 then 'Down'   \n                else 'Other' \n                End, count(current_status),last_collection_timestamp   \n                  from   \n                  shards, mgmt_current_availability avail   \n                  where shards.target_guid = avail.target_guid    \n                group by current_status,last_collection_timestamp  \n            Union \n            select 'Unmonitered',all_dbs.v-monitered.v , sysdate  \n            from all_dbs,monitered  "),
        /**
         * Latest per-shard service metric values for an entity bound positionally, limited to the
         * bound metric columns and sorted by metric key then column name.
         */
        SDB_DD_SQL("SDB_DD",
            "select metric_key_value,metric_column_name,value " +
            "from GC_METRIC_VALUES_LATEST " +
            "where  entity_type = 'gds_sharded_database' " +
            "and metric_group_name ='ha_shards_service_performance' " +
            "and entity_name = ?  " +
            "and metric_column_name in ?" +
            "order by metric_key_value,metric_column_name"),
        /**
         * Binds :entity_name and :service_name. The pivot sums THROUGHPUT per entity, shard and
         * service, and each result is joined to the shard row whose database_num equals key_part_1
         * and whose configuration GUID equals the metric's entity GUID, which supplies the shard
         * name.
         */
        SDB_DD_TOP_CHARTS_THROUGHPUT_SQL("SDB_DD_TOP_CHARTS_THROUGHPUT",
                " select database_name name,    THROUGHPUT, service \n" +
                "               from (select *   \n" +
                "                     from (select entity_guid, key_part_1 shard_id,  METRIC_COLUMN_NAME, value, key_part_2 service \n" +
                "                           from GC_METRIC_VALUES_LATEST    \n" +
                "                           where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and  entity_name = :entity_name and key_part_2 = :service_name)    \n" +
                "                           pivot ( sum(value)  for METRIC_COLUMN_NAME in (  'THROUGHPUT' as THROUGHPUT))   \n" +
                "                    \n" +
                "                    ), CM$db_ha_shard_gds_db_ecm dbs   \n" +
                "               where dbs.database_num = shard_id and CM_TARGET_GUID = entity_guid  and cm_snapshot_type ='ha_shard_gds_summary'"
        ),
        /**
         * All-services form: the service column is not carried, so the pivot groups by entity and
         * shard only and adds up every service's throughput; a shard with 10 on one service and 5
         * on another reports 15.
         */
        SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SQL("SDB_DD_TOP_CHARTS_THROUGHPUT_ALL",
                "  select database_name name,    THROUGHPUT \n" +
                "               from (select *   \n" +
                "                     from (select entity_guid, key_part_1 shard_id,  METRIC_COLUMN_NAME, value \n" +
                "                           from GC_METRIC_VALUES_LATEST    \n" +
                "                           where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and  entity_name = :entity_name )    \n" +
                "                           pivot ( sum(value)  for METRIC_COLUMN_NAME in (  'THROUGHPUT' as THROUGHPUT))   \n" +
                "                    \n" +
                "                    ), CM$db_ha_shard_gds_db_ecm dbs   \n" +
                "               where dbs.database_num = shard_id and CM_TARGET_GUID = entity_guid  and cm_snapshot_type ='ha_shard_gds_summary'"
        ),
        /**
         * Service time per shard for one :service_name, aliased serviceTimeInMs, joined to shard
         * names the same way as the throughput chart.
         */
        SDB_DD_TOP_CHARTS_SERVICETIME_SQL("SDB_DD_TOP_CHARTS_SERVICETIME",
                "select database_name name,    servicetime as serviceTimeInMs, service\n" +
                "               from (select *   \n" +
                "                     from (select entity_guid, key_part_1 shard_id,  METRIC_COLUMN_NAME, value, key_part_2 service \n" +
                "                           from GC_METRIC_VALUES_LATEST    \n" +
                "                           where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and  entity_name = :entity_name and key_part_2 = :service_name)    \n" +
                "                           pivot ( sum(value)  for METRIC_COLUMN_NAME in (  'SERVICETIME' as SERVICETIME))   \n" +
                "                    \n" +
                "                    ), CM$db_ha_shard_gds_db_ecm dbs   \n" +
                "               where dbs.database_num = shard_id and CM_TARGET_GUID = entity_guid  and cm_snapshot_type ='ha_shard_gds_summary'"),
        /**
         * All-services service time: the pivot sums SERVICETIME across services for each shard,
         * since the service column is not carried.
         */
        SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SQL("SDB_DD_TOP_CHARTS_SERVICETIME_ALL",
                "select database_name name,    servicetime as serviceTimeInMs\n" +
                "               from (select *   \n" +
                "                     from (select entity_guid, key_part_1 shard_id,  METRIC_COLUMN_NAME, value \n" +
                "                           from GC_METRIC_VALUES_LATEST    \n" +
                "                           where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and  entity_name = :entity_name )    \n" +
                "                           pivot ( sum(value)  for METRIC_COLUMN_NAME in (  'SERVICETIME' as SERVICETIME))   \n" +
                "                    \n" +
                "                    ), CM$db_ha_shard_gds_db_ecm dbs   \n" +
                "               where dbs.database_num = shard_id and CM_TARGET_GUID = entity_guid  and cm_snapshot_type ='ha_shard_gds_summary'"
        ),
        /**
         * prims pairs each database with bit 1 set to the primary, with bits 1 and 2 set, that
         * shares its DG_BROKER_ID value; a primary passes the bit-1 test too and pairs with
         * itself. The union then gives a primary its own size and a standby its primary's: primary
         * P at 40 and standby S give (P,40) and (S,40).
         */
        SDB_DD_TOP_CHARTS_DATASIZE_SQL("SDB_DD_TOP_CHARTS_DATASIZE",
                "with prims as ( select sdbs.database_name name,pdbs.database_name primary\n                                                 from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs,\n                                                 GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs\n                                                 where ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name\n                                                 and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name\n                                                 and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3 \n                                                 and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name),     \n                    sizes as (\n                             select  name, sizeInGB     \n                              from (   select key_part_2 as name,metric_column_name,NVL(value, 0) value      \n                                       from GC_METRIC_VALUES_LATEST     \n                                       where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_sizes' and  entity_name= :entity_name )      \n                              pivot ( max(value) for METRIC_COLUMN_NAME in ( 'SHARD_DATA_SIZE' as sizeInGB)))\n                              \n                    select prims.name, sizeInGB from sizes, prims where sizes.name = prims.name and prims.primary = prims.name\n                    union \n                    select prims.name, sizeInGB from sizes, prims where sizes.name = prims.primary"),
        /**
         * Same pairing as the data-size chart but reading NO_OF_CHUNKS, so a standby shows its
         * primary's chunk count.
         */
        SDB_DD_TOP_CHARTS_NOOFCHUNKS_SQL("SDB_DD_TOP_CHARTS_NOOFCHUNKS",
                " with prims as ( select sdbs.database_name name,pdbs.database_name primary\n                                                 from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs,\n                                                 GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs\n                                                 where ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name\n                                                 and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name\n                                                 and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3 \n                                                 and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name),     \n                    sizes as (\n                             select  name, chunksCount     \n                              from (   select key_part_2 as name,metric_column_name,NVL(value, 0) value      \n                                       from GC_METRIC_VALUES_LATEST     \n                                       where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_sizes' and  entity_name= :entity_name )      \n                              pivot ( max(value) for METRIC_COLUMN_NAME in ( 'NO_OF_CHUNKS' as chunksCount)))\n                              \n                    select prims.name, chunksCount from sizes, prims where sizes.name = prims.name and prims.primary = prims.name\n                    union \n                    select prims.name, chunksCount from sizes, prims where sizes.name = prims.primary"
        ),
        /**
         * Binds :entity_name and :database_name. prims resolves the bound shard's primary within
         * the configuration; chunk sizes are read under the primary's name, so a standby shows its
         * primary's sizes, while chunk throughput is read under the shard's own name. The left
         * join keeps chunks with no throughput row, giving null throughput.
         */
        GET_SDB_CHUNK_SUMMARY_SQL("GET_SDB_CHUNK_SUMMARY",
                "with prims as ( select sdbs.database_name name,pdbs.database_name primary\n" +
                "                            from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs,\n" +
                "                                GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs\n" +
                "                            where\n" +
                "                                sdbs.CM_TARGET_TYPE='gds_sharded_database' and sdbs.cm_snapshot_type ='ha_shard_gds_summary' and sdbs.CM_TARGET_NAME=:entity_name \n" +
                "                                and pdbs.CM_TARGET_GUID=sdbs.CM_TARGET_GUID and pdbs.cm_snapshot_type = sdbs.cm_snapshot_type\n" +
                "                                and ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name\n" +
                "                                and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name\n" +
                "                                and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3 \n" +
                "                                and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name and  sdbs.database_name=:database_name ),   \n" +
                "                chunk_size as (\n" +
                "                  select chunk_number,NVL(Data_SIZE,0) sizeInGB \n" +
                "                  from (   select  key_part_3 as chunk_number, metric_column_name , value \n" +
                "                           from GC_METRIC_VALUES_LATEST , prims\n" +
                "                           where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_chunk_sizes' \n" +
                "                           and  entity_name = :entity_name and key_part_2 = prims.primary and prims.name = :database_name )    \n" +
                "                    pivot ( max(value) for METRIC_COLUMN_NAME in ( 'DATA_SIZE' as DATA_SIZE))),\n" +
                "                chunk_perf as( \n" +
                "                                        select  key_part_3 chunk_number,NVL(value ,0) throughput \n" +
                "                                           from GC_METRIC_VALUES_LATEST     \n" +
                "                                           where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_chunk_performance'    \n" +
                "                                           and  entity_name = :entity_name and key_part_2 = :database_name  \n" +
                "                                           and METRIC_COLUMN_NAME = 'THROUGHPUT'  )\n" +
                "                select chunk_size.chunk_number name,sizeInGB,throughput  \n" +
                "                from\n" +
                "                chunk_size left outer join chunk_perf \n" +
                "                on chunk_size.chunk_number = chunk_perf.chunk_number\n" +
                "                "),
        /**
         * Tablespace form of the chunk summary: key_part_4 carries the tablespace, and each
         * tablespace row takes the throughput of its chunk through the left join on chunk number.
         */
        GET_SDB_TABLESPACE_SUMMARY_SQL("GET_SDB_TABLESPACE_SUMMARY",
                "with prims as ( select sdbs.database_name name,pdbs.database_name primary \n" +
                "                                    from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs, \n" +
                "                                        GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs \n" +
                "                                    where \n" +
                "                                        sdbs.CM_TARGET_TYPE='gds_sharded_database' and sdbs.cm_snapshot_type ='ha_shard_gds_summary' and sdbs.CM_TARGET_NAME=:entity_name  \n" +
                "                                        and pdbs.CM_TARGET_GUID=sdbs.CM_TARGET_GUID and pdbs.cm_snapshot_type = sdbs.cm_snapshot_type \n" +
                "                                        and ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name \n" +
                "                                        and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name \n" +
                "                                        and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3  \n" +
                "                                        and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name and  sdbs.database_name=:database_name ),    \n" +
                "                        chunk_size as ( \n" +
                "                          select chunk_number,tblspace,NVL(Data_SIZE,0) sizeInGB  \n" +
                "                          from (   select  key_part_3 as chunk_number, key_part_4 as tblspace, metric_column_name , value  \n" +
                "                                   from GC_METRIC_VALUES_LATEST , prims \n" +
                "                                   where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_chunk_sizes'  \n" +
                "                                   and  entity_name = :entity_name and key_part_2 = prims.primary and prims.name = :database_name )     \n" +
                "                            pivot ( max(value) for METRIC_COLUMN_NAME in ( 'DATA_SIZE' as DATA_SIZE))), \n" +
                "                        chunk_perf as(  \n" +
                "                                                select key_part_3 chunk_number,NVL(value ,0) throughput  \n" +
                "                                                   from GC_METRIC_VALUES_LATEST      \n" +
                "                                                   where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_chunk_performance'     \n" +
                "                                                   and  entity_name = :entity_name and key_part_2 = :database_name   \n" +
                "                                                   and METRIC_COLUMN_NAME = 'THROUGHPUT'  ) \n" +
                "                        select chunk_size.tblspace name,sizeInGB,throughput   \n" +
                "                        from \n" +
                "                        chunk_size left outer join chunk_perf  \n" +
                "                        on chunk_size.chunk_number = chunk_perf.chunk_number"),
        /**
         * Runs on the database holding gsmadmin_internal. shards(v$servicemetric) reads the view
         * across shards, with ora_shard_id naming the source shard; rows join to the SERVICE table
         * by service name and are summed per shard and network name.
         */
        SDB_DD_LIVE_PERFORMANCE_SQL("SDB_DD_LIVE_PERFORMANCE",
                "   select ora_shard_id,network_name,sum(callspersec), sum(DBTIMEPERCALL)                         from shards(v$servicemetric),GSMADMIN_INTERNAL.SERVICE                         where service_name = name                         group by ora_shard_id,network_name"),
        /**
         * Binds :db_name. Chunk metrics are kept only for the shard whose database_num equals
         * ora_shard_id, and each chunk is joined to SHARD_TS by chunk number to give its
         * tablespace.
         */
        SHARD_LIVE_PERFORMANCE_SQL("SHARD_LIVE_PERFORMANCE"," select chunk_id,tablespace_name,callspersec  \n" +
                " from shards(v$chunk_metric) cm inner join GSMADMIN_INTERNAL.DATABASE db \n" +
                " on db.database_num = cm.ora_shard_id and db.name = :db_name\n" +
                " inner join GSMADMIN_INTERNAL.SHARD_TS on chunk_id = chunk_number"),
        /**
         * Binds :shard_id as hexadecimal text; hextoraw turns it into the RAW form of entity_guid,
         * so 32 hex digits match a 16-byte GUID. Returns per-chunk throughput, with 0 where the
         * stored value is null.
         */
        SHARD_CHUNK_PERFORMANCE_SQL("SHARD_CHUNK_PERFORMANCE",
                "    select * from \n" +
                "                      (select  key_part_1 as chunk_id, metric_column_name , NVL(value,0) value \n" +
                "                                     from GC_METRIC_VALUES_LATEST    \n" +
                "                                     where  entity_type in ('oracle_pdb', 'oracle_database','rac_database') and metric_group_name ='shard_chunk_details'  \n" +
                "                                    and entity_guid = hextoraw(:shard_id)) \n" +
                "                                     pivot ( max(value) for METRIC_COLUMN_NAME in ( 'throughput' as Throughput))  "),
        /**
         * Same throughput read keyed by tablespace: each chunk metric row is joined by chunk
         * number to the tablespace rows of :entity_name, and :shard_id is again hex text.
         */
        SHARD_TABLESPACE_PERFORMANCE_SQL("SHARD_TABLESPACE_PERFORMANCE",
                "select * from \n" +
                "                      (select  ts.tablespace_name as tblspace_id, metric_column_name , NVL(value,0) value \n" +
                "                                     from GC_METRIC_VALUES_LATEST, CM$DB_HA_SHARD_TBLSPACE_ECM ts  \n" +
                "                                      where  entity_type in ('oracle_pdb', 'oracle_database','rac_database')  \n" +
                "                                       and metric_group_name ='shard_chunk_details' and key_part_1 = ts.chunk_number \n" +
                "                                       and  ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database'  \n" +
                "                                       and ts.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                       and entity_guid = hextoraw(:shard_id)) \n" +
                "                                       pivot ( max(value) for METRIC_COLUMN_NAME in ( 'throughput' as Throughput))  "),
        /**
         * Binds :shard_name, several times, and :sdb_name. Returns the type and name of the target
         * backing a shard: a database or RAC target by DBName, or a PDB by container DBName '_'
         * PDB Name, all compared lower-cased. The configuration table s is tied in only through
         * its filters, so it acts as an existence check: no row comes back unless the shard is
         * recorded in that configuration.
         */
        SHARD_TARGET_NAME_SQL("SHARD_TARGET_NAME",
                "  SELECT t.target_type,t.target_name\n" +
                "                       FROM MGMT_TARGET_PROPERTIES tp1,    \n" +
                "                            MGMT_TARGETS t,\n" +
                "                            CM$db_ha_shard_gds_db_ecm s\n" +
                "                      WHERE    \n" +
                "                        tp1.property_name = 'DBName'    \n" +
                "                        AND lower(tp1.property_value)  = lower(:shard_name) \n" +
                "                        AND t.target_guid = tp1.target_guid AND t.target_type IN ('oracle_database', 'rac_database')  \n" +
                "                        and CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name and cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                        and lower(s.database_name) = lower(:shard_name) \n" +
                "                union    \n" +
                "                \n" +
                "                select pdb.target_type,pdb.target_name\n" +
                "                  from(            \n" +
                "                  select  t.target_guid, t.target_name, t.target_type, p.PROPERTY_VALUE||'_'||tp1.PROPERTY_VALUE dbuniquename    \n" +
                "                    from GC_ASSOC_INSTANCES gc, mgmt_target_properties p, mgmt_targets t,  mgmt_target_properties tp1     \n" +
                "                    where     \n" +
                "                    gc.DEST_ME_GUID=t.target_guid  and t.target_type='oracle_pdb'    \n" +
                "                    and gc.ASSOC_TYPE='app_composite_contains' and p.TARGET_GUID=gc.SOURCE_ME_GUID and p.PROPERTY_NAME='DBName'    \n" +
                "                    and t.target_guid = tp1.TARGET_GUID and tp1.PROPERTY_NAME='Name') pdb,CM$db_ha_shard_gds_db_ecm s\n" +
                "                where lower(pdb.dbuniquename) = lower(:shard_name) \n" +
                "                      and CM_TARGET_TYPE='gds_sharded_database' and CM_TARGET_NAME=:sdb_name  and lower(s.database_name) = lower(:shard_name)                       and cm_snapshot_type ='ha_shard_gds_summary'"
        ),
        /**
         * Binds :dbguids as a MGMT_TARGET_GUID_ARRAY, :entity_name and :N; the cardinality hint
         * tells the optimizer to expect about 5 array rows. Throughput divides calls_delta by the
         * collection period in seconds: Day 86400, Hour 3600, Minute 60 times interval, otherwise
         * interval. A PDB takes its container's DBService_cdb period, a database its own DBService
         * one; 4500 calls over 15 minutes gives 4500/900 = 5. Rows are ordered descending before
         * rownum <= :N, so the top N remain.
         */
        SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SHARDS_SQL("SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SHARDS",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t) \n" +
                "select * \n" +
                "            from ( select *   \n" +
                "                   from (select sum(calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)) throughput, entity_guid   \n" +
                "                        from (select * \n" +
                "                              from (select * \n" +
                "                                    from ( select met.entity_guid,metric_column_name,value\n" +
                "                                            from  \n" +
                "                                              GC_METRIC_VALUES_LATEST  met, CM$DB_HA_SHARD_GDS_SERV_ECM services, child_tgts\n" +
                "                                            where \n" +
                "                                              services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                              and (met.key_part_1 = services.service_name  or met.key_part_2 = services.service_name)\n" +
                "                                              and met.metric_group_name = 'DBService' and met.entity_guid = child_tgts.target_guid \n" +
                "                                              and   METRIC_COLUMN_NAME = 'calls_delta') perf,  \n" +
                "                                          ( select tgt.target_guid, time_unit, interval\n" +
                "                                                from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc, mgmt_targets tgt,child_tgts \n" +
                "                                                where \n" +
                "                                                  assoc.dest_me_guid = child_tgts.target_guid \n" +
                "                                                  and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid  \n" +
                "                                                 and  coll.metric_group_name= 'DBService_cdb' and tgt.target_guid = assoc.dest_me_guid and tgt.target_type='oracle_pdb' and coll.target_type='oracle_database'\n" +
                "                                                   \n" +
                "                                                union\n" +
                "                                                select coll.target_guid , time_unit, interval\n" +
                "                                                from gc$target_collections coll, child_tgts \n" +
                "                                                where  coll.metric_group_name= 'DBService' and coll.target_guid = child_tgts.target_guid \n" +
                "                                                and coll.target_type in ('oracle_database','rac_database')) coll \n" +
                "                                                where perf.entity_guid = coll.target_guid\n" +
                "                                                )\n" +
                "                                            pivot ( sum(value) for METRIC_COLUMN_NAME in ( 'calls_delta' as calls_delta))\n" +
                "                                   ) \n" +
                "                                  group by entity_guid  \n" +
                "                                  order by throughput desc)   \n" +
                "                       where rownum <= :N  )\n" +
                "                order by  throughput desc"),
        /**
         * Service time is dbtime_delta*1000/calls_delta rounded to 3 places, and 0 when
         * calls_delta is 0: 2 and 400 give 5. Deltas are summed over all services of a target
         * before dividing. Ordering happens before rownum <= :N, so the top N remain.
         */
        SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SHARDS_SQL("SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SHARDS",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t) \n" +
                "          select * from \n" +
                "            ( \n" +
                "            select *   \n" +
                "            from ( \n" +
                "             select case calls_delta when 0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),3) end SERVICETIME, entity_guid   \n" +
                "                 from ( \n" +
                "                    select  \n" +
                "                     met.entity_guid, metric_column_name,value  \n" +
                "                    from  \n" +
                "                      GC_METRIC_VALUES_LATEST  met , CM$DB_HA_SHARD_GDS_SERV_ECM services, child_tgts \n" +
                "                    where \n" +
                "                     services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                       and (met.key_part_1 = services.service_name  or met.key_part_2 = services.service_name)\n" +
                "                      and met.metric_group_name = 'DBService' and  met.entity_guid = child_tgts.target_guid \n" +
                "                      and   METRIC_COLUMN_NAME in ('DBTime_delta','calls_delta')  \n" +
                "                  )    \n" +
                "              pivot ( SUM(value) for METRIC_COLUMN_NAME in ( 'DBTime_delta' as dbtime_delta, 'calls_delta' as calls_delta)) )  \n" +
                "                \n" +
                "                  order by SERVICETIME desc)   \n" +
                "            where rownum <= :N \n" +
                "            order by  SERVICETIME desc "),
        /**
         * Same throughput ranking as the all-services chart but restricted to the service whose
         * network_name equals :service_name.
         */
        SDB_DD_TOP_CHARTS_THROUGHPUT_SHARDS_SQL("SDB_DD_TOP_CHARTS_THROUGHPUT_SHARDS",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t) \n" +
                "      select *  \n" +
                "                from ( select *    \n" +
                "                       from (select sum(calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)) throughput, entity_guid    \n" +
                "                            from (select *  \n" +
                "                                  from (select *  \n" +
                "                                        from ( select met.entity_guid,metric_column_name,value \n" +
                "                                                from   \n" +
                "                                                  GC_METRIC_VALUES_LATEST  met, CM$DB_HA_SHARD_GDS_SERV_ECM services, child_tgts \n" +
                "                                                where  \n" +
                "                                                  services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                                  and  services.network_name = :service_name \n" +
                "                                                  and (met.key_part_1 = services.service_name  or met.key_part_2 = services.service_name) \n" +
                "                                                  and met.metric_group_name = 'DBService' and met.entity_guid = child_tgts.target_guid  \n" +
                "                                                  and   METRIC_COLUMN_NAME = 'calls_delta') perf,   \n" +
                "                                              ( select tgt.target_guid, time_unit, interval \n" +
                "                                                    from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc, mgmt_targets tgt, child_tgts  \n" +
                "                                                    where  \n" +
                "                                                      assoc.dest_me_guid = child_tgts.target_guid \n" +
                "                                                      and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n" +
                "                                                     and  coll.metric_group_name= 'DBService_cdb' and tgt.target_guid = assoc.dest_me_guid and tgt.target_type='oracle_pdb' and coll.target_type='oracle_database' \n" +
                "                                                        \n" +
                "                                                    union \n" +
                "                                                    select coll.target_guid , time_unit, interval \n" +
                "                                                    from gc$target_collections coll, child_tgts \n" +
                "                                                    where  coll.metric_group_name= 'DBService' and coll.target_guid = child_tgts.target_guid \n" +
                "                                                    and coll.target_type in ('oracle_database','rac_database')) coll  \n" +
                "                                                    where perf.entity_guid = coll.target_guid \n" +
                "                                                    ) \n" +
                "                                                pivot ( sum(value) for METRIC_COLUMN_NAME in ( 'calls_delta' as calls_delta)) \n" +
                "                                       )  \n" +
                "                                      group by entity_guid   \n" +
                "                                      order by throughput desc)    \n" +
                "                           where rownum <= :N  ) \n" +
                "                    order by  throughput desc"),
        /**
         * Service time ranking restricted to the service whose network_name equals :service_name.
         */
        SDB_DD_TOP_CHARTS_SERVICETIME_SHARDS_SQL("SDB_DD_TOP_CHARTS_SERVICETIME_SHARDS",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t) \n" +
                "              select * from  \n" +
                "                (  \n" +
                "                select *    \n" +
                "                from (  \n" +
                "                 select case calls_delta when 0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),3) end SERVICETIME, entity_guid    \n" +
                "                     from (  \n" +
                "                        select   \n" +
                "                         met.entity_guid, metric_column_name,value   \n" +
                "                        from   \n" +
                "                          GC_METRIC_VALUES_LATEST  met , CM$DB_HA_SHARD_GDS_SERV_ECM services, child_tgts \n" +
                "                        where  \n" +
                "                         services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                         and  services.network_name = :service_name \n" +
                "                           and (met.key_part_1 = services.service_name  or met.key_part_2 = services.service_name) \n" +
                "                          and met.metric_group_name = 'DBService' and  met.entity_guid = child_tgts.target_guid\n" +
                "                          and   METRIC_COLUMN_NAME in ('DBTime_delta','calls_delta')   \n" +
                "                      )     \n" +
                "                  pivot ( SUM(value) for METRIC_COLUMN_NAME in ( 'DBTime_delta' as dbtime_delta, 'calls_delta' as calls_delta)) )   \n" +
                "                     \n" +
                "                      order by SERVICETIME desc)    \n" +
                "                where rownum <= :N  \n" +
                "                order by  SERVICETIME desc "),
        /**
         * Sums spaceUsed of chunk tablespaces per target and divides by 1024, so 2048 becomes 2;
         * ordered largest first. There is no :N bind, so every target in :dbguids with data is
         * returned.
         */
        SDB_DD_TOP_CHARTS_DATASIZE_SHARDS_SQL("SDB_DD_TOP_CHARTS_DATASIZE_SHARDS",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t) \n" +
                "   select * from\n" +
                "\n" +
                "(          select \n" +
                "               NVL(sum(met.VALUE)/1024,0) DATA_SIZE,met.entity_guid \n" +
                "          from \n" +
                "              GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts, child_tgts \n" +
                "          where \n" +
                "               ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'\n" +
                "               and met.entity_guid = child_tgts.target_guid \n" +
                "              and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'\n" +
                "              and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null\n" +
                "          group by met.entity_guid)\n" +
                "          order by data_size desc"),
        /**
         * Counts distinct chunk numbers per target but names the column DATA_SIZE, the same name
         * the size chart uses, so one row reader serves both charts.
         */
        SDB_DD_TOP_CHARTS_NOOFCHUNKS_SHARDS_SQL("SDB_DD_TOP_CHARTS_NOOFCHUNKS_SHARDS",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t) \n" +
                "select * from\n" +
                "(       \n" +
                "          select \n" +
                "               count(distinct ts.chunk_number) DATA_SIZE, met.entity_guid \n" +
                "          from \n" +
                "              GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts , child_tgts\n" +
                "          where \n" +
                "              ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'\n" +
                "              and met.entity_guid = child_tgts.target_guid\n" +
                "              and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'\n" +
                "              and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null\n" +
                "          group by met.entity_guid)\n" +
                "           order by data_size desc"),
        /**
         * Network names of the services of :entity_name.
         */
        SDB_DD_META_SERVICES_LIST_SHARDS_SQL("SDB_DD_META_SERVICES_LIST_SHARDS",
                "     select network_name service\n" +
                "        from CM$DB_HA_SHARD_GDS_SERV_ECM  \n" +
                "        where  cm_target_type = 'gds_sharded_database'  and cm_target_name = :entity_name"),
        /**
         * Binds :entity_name and :group_name. Each union branch tests :group_name against a fixed
         * word, so 'SHARD_SPACE' returns shardspace ids and names, 'SHARD_GROUP' returns
         * shardgroup ids and names, and any other value returns nothing.
         */
        SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS_SQL("SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS",
                "       select shardspace_id id,SHARDSPACE_NAME group_name\n         from CM$DB_HA_GDS_SHARDSPACE_ECM \n         where  cm_target_type = 'gds_sharded_database'  \n         and cm_target_name = :entity_name and cm_snapshot_type ='ha_shard_gds_summary' and :group_name = 'SHARD_SPACE'\n         union\n         select shardgroup_id id, SHARDGROUP_NAME group_name\n         from CM$DB_HA_GDS_SHARDGROUP_ECM \n         where  cm_target_type = 'gds_sharded_database'  \n         and cm_target_name = :entity_name and cm_snapshot_type ='ha_shard_gds_summary'  and :group_name = 'SHARD_GROUP'"),
        /**
         * Reuses the shard-level group list SQL through getValue(); that constant is declared
         * earlier, so this one must stay after it, and :group_name chooses shardspaces.
         */
        SDB_DD_METRIC_SHARDSPACE_VALUES_LIST_SQL("SDB_DD_METRIC_SHARDSPACE_VALUES_LIST",
                SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS_SQL.getValue()),
        /**
         * Shares the same group list SQL; :group_name chooses shardgroups.
         */
        SDB_DD_METRIC_SHARDGROUP_VALUES_LIST_SQL("SDB_DD_METRIC_SHARDGROUP_VALUES_LIST",
                SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS_SQL.getValue()),
        /**
         * Distinct roles in the configuration: deploy_as 0 shows Primary, any other value Physical
         * Standby.
         */
        SDB_DD_METRIC_COLUMN_VALUES_LIST_SHARDS_SQL("SDB_DD_METRIC_COLUMN_VALUES_LIST_SHARDS",
                "        SELECT \n         distinct case db.deploy_as when 0 then 'Primary' else 'Physical Standby' end as Role\n          from \n             Cm$DB_HA_SHARD_GDS_DB_ECM DB\n          where \n            cm_target_type = 'gds_sharded_database'and cm_target_name = :entity_name and cm_snapshot_type ='ha_shard_gds_summary' "),
        /**
         * Maps shards of :entity_name to targets as the other child-target queries do, then adds
         * the DG_BROKER_ID string as drset_num and the region name. Inner joins drop shards
         * without a broker id value or region row.
         */
        SDB_DD_META_DB_LIST_SHARDS_SQL("SDB_DD_META_DB_LIST_SHARDS",
                " with db_details as( select CM_TARGET_GUID,tp1.target_guid shard_target_guid,dbs.database_num SHARD_ID, dbs.database_name name,\n                       dbs.shardspace_id, dbs.shardgroup_id,  \n                       case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role,region_num\n                       from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n                       on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n                       and CM_TARGET_NAME=:entity_name  \n                       and member_target_type IN ('oracle_database', 'rac_database')   \n                       inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n                       AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n                       union\n                       select CM_TARGET_GUID,tp1.target_guid shard_target_guid,dbs.database_num SHARD_ID, dbs.database_name name,\n                       dbs.shardspace_id, dbs.shardgroup_id,  \n                       case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role,region_num\n                       from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n                       on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n                       and CM_TARGET_NAME=:entity_name  \n                       and member_target_type IN ('oracle_pdb')   \n                       inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n                       and tp1.target_guid = member_target_guid \n                       inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n                       and gc.DEST_ME_GUID= member_target_guid  \n                      inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n                       and gc.source_me_guid = tp2.target_guid\n                       and  tp1.target_type= member_target_type  \n                       AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name))\n                       \n                       select shard_target_guid,SHARD_ID, name,  \n                       sdb_met.value drset_num, shardspace_id, shardgroup_id,  \n                       Role, REGION.REGION_NAME \n                       from db_details dbs\n                       inner join GC_METRIC_STR_VALUES_LATEST sdb_met on sdb_met.entity_guid = dbs.CM_TARGET_GUID and sdb_met.metric_group_name = 'shard_details'  \n                       and sdb_met.key_part_2 = dbs.name and sdb_met.metric_column_name = 'DG_BROKER_ID' \n                       inner join CM$DB_HA_SHARD_GDS_REG_ECM region \n                       on region.CM_TARGET_GUID = dbs.CM_TARGET_GUID and region.cm_snapshot_type ='ha_shard_gds_summary' and dbs.region_num = region.region_num"),
        /**
         * Lists shards from configuration data alone, with no target mapping, so unmonitored
         * shards still appear. database_num is returned twice, as itself and as SHARD_ID.
         */
        SDB_DD_META_DB_LIST_SQL("SDB_DD_META_DB_LIST",
                " select dbs.database_num,dbs.database_num SHARD_ID, dbs.database_name name,  \n            sdb_met.value drset_num, dbs.shardspace_id, dbs.shardgroup_id,  \n            case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role, REGION.REGION_NAME \n            from   CM$db_ha_shard_gds_db_ecm dbs  inner join GC_METRIC_STR_VALUES_LATEST sdb_met\n            on CM_TARGET_TYPE='gds_sharded_database'   and CM_TARGET_NAME=:entity_name and cm_snapshot_type ='ha_shard_gds_summary'  \n            and sdb_met.entity_guid = dbs.CM_TARGET_GUID and sdb_met.metric_group_name = 'shard_details'  \n            and sdb_met.key_part_2 = dbs.DATABASE_NAME and sdb_met.metric_column_name = 'DG_BROKER_ID' \n            inner join CM$DB_HA_SHARD_GDS_REG_ECM region \n            on region.CM_TARGET_GUID = dbs.CM_TARGET_GUID and region.cm_snapshot_type ='ha_shard_gds_summary'   and dbs.region_num = region.region_num "),
        /**
         * Per target in :dbguids: data size as spaceUsed/1024 summed over chunk tablespaces,
         * distinct chunk and tablespace counts, and service figures from the latest DBService
         * metrics; ROC and key columns are constant 0. Throughput and average active sessions
         * divide by the collection period in seconds, service time is dbtime*1000/calls, all
         * rounded to 3 places. Left joins keep targets that have sizes but no service data.
         */
        SDB_DD_DATASIZE_ALL_SHARDS_PERF_SQL("SDB_DD_DATASIZE_ALL_SHARDS_PERF",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t), \n   shard_size as (   \n                      select    \n                          met.entity_guid,ts.CHUNK_NUMBER CHUNK,ts.tablespace_name, met.VALUE/1024 DATA_SIZE_VALUE   \n                      from    \n                          GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts, child_tgts    \n                      where    \n                          ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'  \n                          and met.entity_guid = child_tgts.target_guid \n                          and met.entity_type in ('oracle_database','rac_database','oracle_pdb') \n                          and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'   \n                          and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null ),\n          counts as (           select    \n                          entity_guid, sum(DATA_SIZE_VALUE) DATA_SIZE, count(distinct chunk ) NO_OF_CHUNKS, count(distinct tablespace_name ) NO_OF_TABLESPACES    \n                      from    \n                          shard_size    \n                      group by entity_guid) ,\n     service_perf as (\n                    select * from (  \n                      select     \n                            avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n                            avgs.METRIC_COLUMN_NAME, avgs.VALUE value   \n                        from      \n                            CM$DB_HA_SHARD_GDS_SERV_ECM services,   GC_METRIC_VALUES_LATEST avgs, child_tgts   \n                        where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n                           and avgs.metric_group_name = 'DBService' \n                           and  avgs.entity_guid = child_tgts.target_guid  \n                          and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb') \n                          and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )   \n                          and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name)) \n                             \n                 pivot ( sum(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))),\n                 \n                serv_perf_coll as (\n                        select distinct perf.entity_guid, time_unit, interval \n                        from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n                        where  \n                          assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n                         and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'\n                            \n                        union \n                        select distinct perf.entity_guid, time_unit, interval \n                        from gc$target_collections coll, service_perf perf \n                        where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database')\n                        and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid) \n                   \n                 select   \n                       counts.entity_guid, data_size,NO_OF_CHUNKS,0 roc_dataSize ,0 roc_no_of_chunks,0 no_of_keys,0 roc_no_of_keys, service_NAME, case calls_delta when  0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),3) end Service_time,   \n                      Round(NVL(calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end),0),3)  throughput,   \n                      Round(NVL(dbtime_delta/((case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)),0),3) avg_active_sessions   \n                         \n                 from   counts left outer join service_perf  \n                        on  service_perf.entity_guid = counts.entity_guid \n                        left outer join serv_perf_coll on serv_perf_coll.entity_guid = counts.entity_guid"),
        /**
         * Windowed form: service metrics come from history between now minus :time hours and now,
         * both shifted by the session time-zone hour offset, and are averaged instead of summed;
         * results are not rounded. :time 24 covers the last day.
         */
        SDB_DD_DATASIZE_ALL_AVG_SHARDS_PERF_SQL("SDB_DD_DATASIZE_ALL_AVG_SHARDS_PERF",
                " with child_tgts as ( SELECT /*+ cardinality(t 5) */ column_value target_guid FROM table(cast(:dbguids as MGMT_TARGET_GUID_ARRAY))  t), \n    shard_size as (   \n                      select    \n                          met.entity_guid,ts.CHUNK_NUMBER CHUNK,ts.tablespace_name, met.VALUE/1024 DATA_SIZE_VALUE   \n                      from    \n                          GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts, child_tgts    \n                      where    \n                          ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'  \n                          and met.entity_guid = child_tgts.target_guid   \n                          and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'   \n                          and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null ), \n                             \n              counts as ( \n                      select    \n                          entity_guid, sum(DATA_SIZE_VALUE) DATA_SIZE, count(distinct chunk ) NO_OF_CHUNKS, count(distinct tablespace_name ) NO_OF_TABLESPACES    \n                      from    \n                          shard_size    \n                      group by entity_guid) ,  \n               service_perf as (  \n                    select * from (  \n                      select     \n                            avgs.entity_guid entity_guid, avgs.entity_type entity_type, services.network_name service_NAME,   \n                            avgs.METRIC_COLUMN_NAME, avgs.VALUE value   \n                        from      \n                            CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values avgs , child_tgts  \n                        where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n                           and avgs.metric_group_name = 'DBService' and  avgs.entity_type IN ('oracle_database','rac_database','oracle_pdb') \n                           and  avgs.entity_guid = child_tgts.target_guid  \n                          and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )   \n                          and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name) \n                           and COLLECTION_TIME >= (current_timestamp - :time/24)-EXTRACT(TIMEZONE_HOUR from current_timestamp)/24 \n \t\t\t\tand  COLLECTION_TIME <= current_timestamp-EXTRACT(TIMEZONE_HOUR from current_timestamp)/24) \n                             \n                 pivot ( avg(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))), \n             serv_perf_coll as ( \n                         select distinct perf.entity_guid, time_unit, interval \n                        from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n                        where  \n                          assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n                         and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'\n                            \n                        union \n                        select distinct perf.entity_guid, time_unit, interval \n                        from gc$target_collections coll, service_perf perf \n                        where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database')\n                        and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid) \n                   \n                 select   \n                       counts.entity_guid, data_size,NO_OF_CHUNKS,0 roc_dataSize ,0 roc_no_of_chunks,0 no_of_keys,0 roc_no_of_keys, service_NAME, case calls_delta when  0 then 0 else ((dbtime_delta * 1000)/calls_delta) end Service_time,   \n                      calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)  throughput,   \n                      dbtime_delta/((case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)) avg_active_sessions   \n                         \n                 from   counts left outer join service_perf  \n                        on  service_perf.entity_guid = counts.entity_guid \n                        left outer join serv_perf_coll on serv_perf_coll.entity_guid = counts.entity_guid"),
        /**
         * Tablespace sizes of one shard, with :shard_id hex text turned into RAW; spaceUsed/1024,
         * smallest first.
         */
        SHARD_DD_TABLESPACE_SIZES_SHARD_SQL("SHARD_DD_TABLESPACE_SIZES_SHARD",
                "         select  \n" +
                "                  met.entity_guid,ts.tablespace_name, met.VALUE/1024 DATA_SIZE \n" +
                "              from  \n" +
                "                  GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts  \n" +
                "              where  \n" +
                "                  ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'                   and met.entity_guid = hextoraw(:shard_id) \n" +
                "                  and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed' \n" +
                "                  and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null order by data_size"),
        /**
         * Sums tablespace sizes per chunk for one shard, turning a null sum into 0, smallest
         * first.
         */
        SHARD_DD_CHUNK_SIZES_SHARD_SQL("SHARD_DD_CHUNK_SIZES_SHARD",
                "               select  \n" +
                "                       met.entity_guid,ts.CHUNK_NUMBER CHUNK,NVL(sum(met.VALUE/1024),0) DATA_SIZE  \n" +
                "                  from  \n" +
                "                      GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts  \n" +
                "                  where  \n" +
                "                       ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                       and met.entity_guid = hextoraw(:shard_id)  \n" +
                "                      and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed' \n" +
                "                      and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null \n" +
                "                      group by met.entity_guid,chunk_number\n" +
                "                      order by data_size"),
        /**
         * Top :N tablespaces by size for the target in :primary_in; ordering happens inside the
         * inline view before rownum filters.
         */
        SHARD_DD_TOP_CHARTS_TBLSPACE_SIZES_SHARD_SQL("SHARD_DD_TOP_CHARTS_TBLSPACE_SIZES_SHARD",
                "   select * from\n" +
                "\n" +
                "(          select \n" +
                "               ts.tablespace_name,NVL(met.VALUE/1024,0) DATA_SIZE \n" +
                "          from \n" +
                "              GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "          where \n" +
                "               ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "               and met.entity_guid = hextoraw(:primary_in) \n" +
                "              and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'\n" +
                "              and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null\n" +
                "          order by data_size desc)\n" +
                "           where rownum <= :N"),
        /**
         * Top :N chunks by summed size for :primary_in, ordered before rownum filters.
         */
        SHARD_DD_TOP_CHARTS_CHUNK_SIZES_SHARD_SQL("SHARD_DD_TOP_CHARTS_CHUNK_SIZES_SHARD",
                "      select * from (          \n" +
                "                select  \n" +
                "                       ts.CHUNK_NUMBER CHUNK,NVL(sum(met.VALUE/1024),0) DATA_SIZE  \n" +
                "                  from  \n" +
                "                      GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts  \n" +
                "                  where  \n" +
                "                       ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                       and met.entity_guid = hextoraw(:primary_in)  \n" +
                "                      and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed' \n" +
                "                      and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null \n" +
                "                      group by met.entity_guid,chunk_number\n" +
                "                      order by data_size desc)\n" +
                "                    where rownum <= :N"),
        /**
         * Returns (name, value as text, SYSDATE) rows for one shard. Tablespace and chunk counts
         * come from shard_chunk_details under :shard_id, and NO_OF_UNIQUE_KEYS is fixed at 0.
         * THROUGHPUT divides calls_delta by the collection period in seconds, and SERVICETIME is
         * dbtime*1000/calls with 0 for no calls, one row per service_perf row.
         */
        SHARD_METRIC_COUNTS_SHARD_SQL("SHARD_METRIC_COUNTS_SHARD",
                "   with   shard_size as (  \n" +
                "                  select   \n" +
                "                      entity_guid,ts.CHUNK_NUMBER ,ts.tablespace_name, collection_time_utc \n" +
                "                  from   \n" +
                "                      GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts   \n" +
                "                  where   \n" +
                "                      ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'                        and met.entity_guid = hextoraw(:primary_in)  \n" +
                "                      and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                      and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null \n" +
                "                 ),  \n" +
                "                 service_perf as (  \n" +
                "                          select * from ( \n" +
                "                            select     \n" +
                "                                avgs.entity_guid, avgs.METRIC_COLUMN_NAME, avgs.VALUE value, avgs.entity_type\n" +
                "                              from      \n" +
                "                                  CM$DB_HA_SHARD_GDS_SERV_ECM services,  GC_METRIC_VALUES_LATEST avgs \n" +
                "                              where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                 and avgs.metric_group_name = 'DBService'   \n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                  and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name)  and avgs.entity_guid  = hextoraw(:shard_id)  \n" +
                "                                 ) \n" +
                "                                 pivot ( sum(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta)) \n" +
                "                                 ), \n" +
                "                         serv_perf_coll as (\n" +
                "                            select perf.entity_guid, time_unit, interval\n" +
                "                            from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf\n" +
                "                            where \n" +
                "                              assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid  \n" +
                "                             and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'\n" +
                "                               \n" +
                "                            union\n" +
                "                            select perf.entity_guid, time_unit, interval\n" +
                "                            from gc$target_collections coll, service_perf perf\n" +
                "                            where  coll.metric_group_name= 'DBService' and coll.target_type=perf.entity_type                             and coll.target_guid= perf.entity_guid   and perf.entity_type in ('oracle_database','rac_database')),                          chunksNTbsps as\n" +
                "                      (select  count(distinct(ts.tablespace_name)) NO_OF_TABLESPACES, count(distinct(ts.chunk_number)) NO_OF_CHUNKS\n" +
                "                                     from GC_METRIC_VALUES_LATEST, CM$DB_HA_SHARD_TBLSPACE_ECM ts  \n" +
                "                                      where  entity_type in ('oracle_pdb', 'oracle_database','rac_database')  \n" +
                "                                       and metric_group_name ='shard_chunk_details' and key_part_1 = ts.chunk_number \n" +
                "                                       and  ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database'  \n" +
                "                                       and ts.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                       and entity_guid = hextoraw(:shard_id))              \n" +
                "             select 'NO_OF_TABLESPACES', TO_CHAR(NO_OF_TABLESPACES), SYSDATE\n" +
                "             from chunksNTbsps\n" +
                "             Union\n" +
                "             select 'NO_OF_CHUNKS', TO_CHAR(NO_OF_CHUNKS), SYSDATE\n" +
                "             from chunksNTbsps\n" +
                "             union\n" +
                "             select 'NO_OF_UNIQUE_KEYS', TO_CHAR(0),SYSDATE\n" +
                "             from dual\n" +
                "             union \n" +
                "             select 'THROUGHPUT', TO_CHAR(calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)),SYSDATE\n" +
                "             from service_perf p,serv_perf_coll c where p.entity_guid = c.entity_guid\n" +
                "             union \n" +
                "             select 'SERVICETIME', TO_CHAR(case calls_delta when  0 then 0 else ((dbtime_delta * 1000)/calls_delta) END),SYSDATE\n" +
                "             from service_perf"),
        /**
         * Binds :sql_id. v$sql_shard lists the shard ids and shard SQL ids of that statement; each
         * is outer-joined to shards(v$sqlstats) by shard and SQL id, and elapsed_time is divided
         * by 1000, with 0 when no stats exist: 25000 becomes 25.
         */
        GET_SHARDS_FOR_SQLID_SQL("GET_SHARDS_FOR_SQLID",
                "  with ss as (select SHARD_ID,SQL_ID,SHARD_SQL_ID       \tfrom v$sql_shard       \twhere SQL_ID= :sql_id)   select ss.SHARD_ID, ss.SHARD_SQL_ID, nvl(stat.elapsed_time,0)/1000 elapsed_time   from  ss left outer join shards(v$sqlstats)  stat   on ss.SHARD_ID = stat.ora_shard_id and shard_sql_id= stat.SQL_ID"),
        /**
         * One row per shard of :entity_name with decoded sharding type, master GSM, region,
         * shardspace, shardgroup, role and chunk count, ordered by region, shardspace, shardgroup,
         * role and name. Inner joins drop shards missing a region, shardspace or shardgroup row.
         */
        GET_SDB_CONFIG_DETAILS_SQL("GET_SDB_CONFIG_DETAILS",
                "select decode(sharding_type, 0, 'NONE', 1, 'SYSTEM', 2, 'USER', 3, 'COMPOSITE', 'NONE') sharding_type, master_gsm,\n" +
                "        rg.region_name, ss.shardspace_name, sg.shardgroup_name, dbs.database_name name,\n" +
                "        case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role, chunk_count\n" +
                "from CM$DB_HA_SHARD_GDS_ECM gds join CM$db_ha_shard_gds_db_ecm dbs on gds.CM_TARGET_TYPE='gds_sharded_database' and gds.cm_snapshot_type ='ha_shard_gds_summary' and gds.CM_TARGET_NAME=:entity_name\n" +
                "        and dbs.CM_TARGET_GUID = gds.CM_TARGET_GUID and dbs.cm_snapshot_type = gds.cm_snapshot_type \n" +
                "        join CM$DB_HA_GDS_SHARDGROUP_ECM sg  on dbs.CM_TARGET_GUID = sg.CM_TARGET_GUID and dbs.cm_snapshot_type = sg.cm_snapshot_type  and dbs.shardgroup_id = sg.shardgroup_id\n" +
                "        join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on dbs.CM_TARGET_GUID = ss.CM_TARGET_GUID and dbs.cm_snapshot_type = ss.cm_snapshot_type  and dbs.shardspace_id = ss.shardspace_id\n" +
                "        join CM$DB_HA_SHARD_GDS_REG_ECM rg on dbs.CM_TARGET_GUID = rg.CM_TARGET_GUID and dbs.cm_snapshot_type = rg.cm_snapshot_type  and dbs.region_num = rg.region_num\n" +
                "        order by rg.region_num, ss.shardspace_id, sg.shardgroup_id, role, name"),
        /**
         * Network names of the services recorded for :entity_name.
         */
        GET_SDB_SERVICES_DETAILS_SQL("GET_SDB_SERVICES_DETAILS",
                "select SERVICES.NETWORK_NAME\n" +
                "from CM$DB_HA_SHARD_GDS_SERV_ECM services\n" +
                "where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database'\n" +
                "and services.cm_snapshot_type ='ha_shard_gds_summary'"),
        /**
         * Counts Warning and Critical metric alerts that carry an incident id, on any shard target
         * of :entity_name or on the configuration target itself, grouped by severity.
         */
        GET_SDB_INCIDENTS_DETAILS_SQL("GET_SDB_INCIDENTS_DETAILS",
                "with child_tgts as (    \n" +
                "                                          select CM_TARGET_GUID,tp1.target_guid shard_target_guid  \n" +
                "                                              from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs  \n" +
                "                                              on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                              and CM_TARGET_NAME=:entity_name   \n" +
                "                                              and member_target_type IN ('oracle_database', 'rac_database')    \n" +
                "                                              inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'\n" +
                "                                              AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid  \n" +
                "                                               \n" +
                "                                        union \n" +
                "                                        select CM_TARGET_GUID,tp1.target_guid shard_target_guid \n" +
                "                                            from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs  \n" +
                "                                            on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                            and CM_TARGET_NAME=:entity_name   \n" +
                "                                            and member_target_type IN ('oracle_pdb')    \n" +
                "                                            inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name'  \n" +
                "                                            and tp1.target_guid = member_target_guid  \n" +
                "                                            inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains'  \n" +
                "                                            and gc.DEST_ME_GUID= member_target_guid   \n" +
                "                                            inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName' \n" +
                "                                            and gc.source_me_guid = tp2.target_guid \n" +
                "                                            and  tp1.target_type= member_target_type   \n" +
                "                                            AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name))\n" +
                "                                            \n" +
                "                              select severity, count(severity) \n" +
                "                              from  mgmt$events_latest eve, child_tgts \n" +
                "                              where  (eve.target_guid = child_tgts.shard_target_guid or eve.target_guid = child_tgts.CM_TARGET_GUID ) \n" +
                "                              and event_class = 'metric_alert' and severity in ('Warning', 'Critical')  \n" +
                "                              and Incident_id is not null\n" +
                "                              group by severity"),
        /**
         * Main shard table for :entity_name. Unlike the dashboard queries, child_tgts inner-joins
         * availability, so a target without an availability row is left out. sdb_config takes the
         * primary's name from prmy_db_unique_name; sizes and counts come from tablespace metrics;
         * throughput, service time and active sessions use the latest DBService values and the
         * collection period, rounded to 2 places. The final WHERE keeps only shards that have size
         * rows.
         */
        GET_SDB_SHARDS_SQL("GET_SDB_SHARDS",
                "   with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid,tp1.target_name, tp1.target_type, dbs.database_num SHARD_ID, dbs.database_name name,\n" +
                "                                  dbs.shardspace_id, dbs.shardgroup_id,  \n" +
                "                                  case BITAND(dbs.flags,3) \n" +
                "                                      when 3 then 'Primary' else \n" +
                "                                      case BITAND(dbs.flags,1) \n" +
                "                                        when 1 then 'Physical Standby' \n" +
                "                                      end \n" +
                "                                    end as Role,\n" +
                "                                    region_num,\n" +
                "                                  case current_status    \n" +
                "                                    when 1 then 'Up'    \n" +
                "                                    when 0 then 'Down'    \n" +
                "                                    else 'Other'  \n" +
                "                                  End as target_status\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid,tp1.target_name, tp1.target_type,dbs.database_num SHARD_ID, dbs.database_name name,\n" +
                "                                dbs.shardspace_id, dbs.shardgroup_id,  \n" +
                "                                case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role,region_num,\n" +
                "                                case avail.current_status    \n" +
                "                                  when 1 then 'Up'    \n" +
                "                                  when 0 then 'Down'    \n" +
                "                                  else 'Other'  \n" +
                "                                End as target_status\n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                order by SHARD_ID ), \n" +
                "              shard_size as (   \n" +
                "                         select    \n" +
                "                             child_tgts.SHARD_ID, met.entity_guid,ts.CHUNK_NUMBER CHUNK,ts.tablespace_name, met.VALUE/1024 DATA_SIZE_VALUE   \n" +
                "                         from    \n" +
                "                             child_tgts inner join GC_METRIC_VALUES_LATEST met \n" +
                "                              on met.entity_guid = child_tgts.shard_target_guid   and met.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                             and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                             inner join CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "                             on ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                             and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null ), \n" +
                "              sdb_config as (\n" +
                "                        select child_tgts.shard_target_guid,child_tgts.SHARD_ID,rg.region_name, ss.shardspace_name, sg.shardgroup_name ,child_tgts.role,dg.prmy_db_unique_name primary, child_tgts.target_name, child_tgts.target_type, child_tgts.target_status\n" +
                "                        from child_tgts \n" +
                "                        inner join CM$DB_HA_GDS_SHARDGROUP_ECM sg  on sg.cm_target_name = :entity_name and sg.cm_target_type = 'gds_sharded_database' and  'ha_shard_gds_summary' = sg.cm_snapshot_type  and child_tgts.shardgroup_id = sg.shardgroup_id\n" +
                "                             inner join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on sg.CM_TARGET_GUID = ss.CM_TARGET_GUID and sg.cm_snapshot_type = ss.cm_snapshot_type  and child_tgts.shardspace_id = ss.shardspace_id\n" +
                "                             inner join CM$DB_HA_SHARD_GDS_REG_ECM rg on sg.CM_TARGET_GUID = rg.CM_TARGET_GUID and sg.cm_snapshot_type = rg.cm_snapshot_type  and child_tgts.region_num = rg.region_num \n" +
                "                             left join mgmt$ha_dg_target_summary dg on dg.target_guid = child_tgts.shard_target_guid ),\n" +
                "             counts as (select    \n" +
                "                             entity_guid, SHARD_ID, sum(DATA_SIZE_VALUE) DATA_SIZE, count(distinct chunk ) NO_OF_CHUNKS, count(distinct tablespace_name ) NO_OF_TABLESPACES   \n" +
                "                         from    \n" +
                "                             shard_size    \n" +
                "                         group by entity_guid,SHARD_ID) , \n" +
                "             service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, avgs.VALUE value,collection_time   \n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   GC_METRIC_VALUES_LATEST avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                              and avgs.metric_group_name = 'DBService' \n" +
                "                              and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                             and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                             and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )   \n" +
                "                             and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name)) \n" +
                "                                \n" +
                "                           pivot ( sum(value), max(collection_time) as cTime for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))), \n" +
                "                    \n" +
                "                serv_perf_coll as ( \n" +
                "                          select distinct perf.entity_guid, time_unit, interval \n" +
                "                           from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n" +
                "                           where  \n" +
                "                             assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n" +
                "                            and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'                                \n" +
                "                           union \n" +
                "                           select distinct perf.entity_guid, time_unit, interval \n" +
                "                             from gc$target_collections coll, service_perf perf \n" +
                "                             where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database') \n" +
                "                             and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid) \n" +
                "                      \n" +
                "           select * from ( \n" +
                "                select   \n" +
                "                        counts.entity_guid,dbs.database_num id, dbs.database_name name, data_size sizeInGB,NO_OF_CHUNKS chunksCount,NO_OF_TABLESPACES tablespacesCount, service_NAME service, case calls_delta when  0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),2) end serviceTimeInMs,   \n" +
                "                        Round(NVL(calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end),0),2)  throughput,   \n" +
                "                        Round(NVL(dbtime_delta/((case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)),0),2) avgActiveSessionsInMs,\n" +
                "                        region_name region, shardspace_name shardspace, shardgroup_name shardgroup, role, primary, sdb_config.target_name, sdb_config.target_type, sdb_config.target_status, \n" +
                "                          to_char(cast(calls_delta_cTime as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(calls_delta_cTime as TIMESTAMP WITH TIME ZONE),'HH24:MI:SS.FF3TZH:TZM')\n" +
                "                            \n" +
                "                from    CM$db_ha_shard_gds_db_ecm dbs left outer join sdb_config\n" +
                "                        on dbs.cm_target_name = :entity_name and dbs.cm_target_type ='gds_sharded_database' and dbs.cm_snapshot_type ='ha_shard_gds_summary'\n" +
                "                        and dbs.database_num = sdb_config.shard_id \n" +
                "                        left outer join counts on\n" +
                "                        counts.entity_guid = sdb_config.shard_target_guid\n" +
                "                        left outer join service_perf  \n" +
                "                        on  service_perf.entity_guid = counts.entity_guid \n" +
                "                        left outer join serv_perf_coll on serv_perf_coll.entity_guid = counts.entity_guid\n" +
                "                        WHERE counts.entity_guid IS NOT NULL)"),
        /**
         * Averaged form of the shard table: DBService history after :collection_time, converted to
         * UTC, is averaged per target, and the latest collection time is kept for display; the
         * other columns match the latest-value query.
         */
        GET_SDB_SHARDS_AVG_SQL("GET_SDB_SHARDS_AVG",
                "with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid,tp1.target_name, tp1.target_type, dbs.database_num SHARD_ID, dbs.database_name name,\n" +
                "                                  dbs.shardspace_id, dbs.shardgroup_id,  \n" +
                "                                  case BITAND(dbs.flags,3) \n" +
                "                                      when 3 then 'Primary' else \n" +
                "                                      case BITAND(dbs.flags,1) \n" +
                "                                        when 1 then 'Physical Standby' \n" +
                "                                      end \n" +
                "                                    end as Role,\n" +
                "                                    region_num,\n" +
                "                                  case current_status    \n" +
                "                                    when 1 then 'Up'    \n" +
                "                                    when 0 then 'Down'    \n" +
                "                                    else 'Other'  \n" +
                "                                  End as target_status\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid,tp1.target_name, tp1.target_type,dbs.database_num SHARD_ID, dbs.database_name name,\n" +
                "                                dbs.shardspace_id, dbs.shardgroup_id,  \n" +
                "                                case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role,region_num,\n" +
                "                                case avail.current_status    \n" +
                "                                  when 1 then 'Up'    \n" +
                "                                  when 0 then 'Down'    \n" +
                "                                  else 'Other'  \n" +
                "                                End as target_status\n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                order by SHARD_ID ), \n" +
                "              shard_size as (   \n" +
                "                         select    \n" +
                "                             child_tgts.SHARD_ID, met.entity_guid,ts.CHUNK_NUMBER CHUNK,ts.tablespace_name, met.VALUE/1024 DATA_SIZE_VALUE   \n" +
                "                         from    \n" +
                "                             child_tgts inner join GC_METRIC_VALUES_LATEST met \n" +
                "                              on met.entity_guid = child_tgts.shard_target_guid   and met.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                             and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                             inner join CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "                             on ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                             and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null ), \n" +
                "              sdb_config as (\n" +
                "                        select child_tgts.shard_target_guid,child_tgts.SHARD_ID,rg.region_name, ss.shardspace_name, sg.shardgroup_name ,child_tgts.role,dg.prmy_db_unique_name primary, child_tgts.target_name, child_tgts.target_type, child_tgts.target_status\n" +
                "                        from child_tgts \n" +
                "                        inner join CM$DB_HA_GDS_SHARDGROUP_ECM sg  on sg.cm_target_name = :entity_name and sg.cm_target_type = 'gds_sharded_database' and  'ha_shard_gds_summary' = sg.cm_snapshot_type  and child_tgts.shardgroup_id = sg.shardgroup_id\n" +
                "                             inner join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on sg.CM_TARGET_GUID = ss.CM_TARGET_GUID and sg.cm_snapshot_type = ss.cm_snapshot_type  and child_tgts.shardspace_id = ss.shardspace_id\n" +
                "                             inner join CM$DB_HA_SHARD_GDS_REG_ECM rg on sg.CM_TARGET_GUID = rg.CM_TARGET_GUID and sg.cm_snapshot_type = rg.cm_snapshot_type  and child_tgts.region_num = rg.region_num \n" +
                "                             left join mgmt$ha_dg_target_summary dg on dg.target_guid = child_tgts.shard_target_guid ),\n" +
                "             counts as (select    \n" +
                "                             entity_guid, SHARD_ID, sum(DATA_SIZE_VALUE) DATA_SIZE, count(distinct chunk ) NO_OF_CHUNKS, count(distinct tablespace_name ) NO_OF_TABLESPACES   \n" +
                "                         from    \n" +
                "                             shard_size    \n" +
                "                         group by entity_guid,SHARD_ID) , \n" +
                "             service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, value , collection_time\n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                and avgs.metric_group_name = 'DBService' \n" +
                "                                and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                                and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name)\n" +
                "                                and avgs.collection_time_utc > cast(TO_UTC_TIMESTAMP_TZ(:collection_time) as date)) \n" +
                "                                pivot ( avg(value), max(collection_time) as cTime for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))), \n" +
                "                    \n" +
                "                serv_perf_coll as ( \n" +
                "                          select distinct perf.entity_guid, time_unit, interval \n" +
                "                          from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n" +
                "                          where  \n" +
                "                             assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n" +
                "                            and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'                                \n" +
                "                           union \n" +
                "                          select distinct perf.entity_guid, time_unit, interval \n" +
                "                          from gc$target_collections coll, service_perf perf \n" +
                "                          where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database') \n" +
                "                            and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid) \n" +
                "               select * from (       \n" +
                "                  select   \n" +
                "                          counts.entity_guid,dbs.database_num id, dbs.database_name name, data_size sizeInGB,NO_OF_CHUNKS chunksCount,NO_OF_TABLESPACES tablespacesCount, service_NAME service, case calls_delta when  0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),2) end serviceTimeInMs,   \n" +
                "                          Round(NVL(calls_delta/(case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end),0),2)  throughput,   \n" +
                "                          Round(NVL(dbtime_delta/((case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end)),0),2) avgActiveSessionsInMs,\n" +
                "                          region_name region, shardspace_name shardspace, shardgroup_name shardgroup, role, primary, sdb_config.target_name, sdb_config.target_type, sdb_config.target_status,                           to_char(cast(calls_delta_cTime as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(calls_delta_cTime as TIMESTAMP WITH TIME ZONE),'HH24:MI:SS.FF3TZH:TZM')\n" +
                "                              \n" +
                "                  from    CM$db_ha_shard_gds_db_ecm dbs left outer join sdb_config\n" +
                "                          on dbs.cm_target_name = :entity_name and dbs.cm_target_type ='gds_sharded_database' and dbs.cm_snapshot_type ='ha_shard_gds_summary'\n" +
                "                          and dbs.database_num = sdb_config.shard_id \n" +
                "                          left outer join counts on\n" +
                "                          counts.entity_guid = sdb_config.shard_target_guid\n" +
                "                          left outer join service_perf  \n" +
                "                          on  service_perf.entity_guid = counts.entity_guid \n" +
                "                          left outer join serv_perf_coll on serv_perf_coll.entity_guid = counts.entity_guid\n" +
                "                          WHERE counts.entity_guid IS NOT NULL)"),
        /**
         * Sums chunk tablespace sizes per shard name for :entity_name, dividing spaceUsed by 1024;
         * only shards with size metrics appear.
         */
        GET_SDB_SHARDS_SUMMARY_BY_SIZE_SQL("GET_SDB_SHARDS_SUMMARY_BY_SIZE",
                "with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                \n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                )\n" +
                "                      select * from (\n" +
                "                         select    \n" +
                "                             child_tgts.name, sum(met.VALUE/1024) sizeInGB  \n" +
                "                         from    \n" +
                "                             child_tgts inner join GC_METRIC_VALUES_LATEST met \n" +
                "                              on met.entity_guid = child_tgts.shard_target_guid   and met.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                             and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                             inner join CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "                             on ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                             and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null \n" +
                "                             group by name)"),
        /**
         * Counts the chunk-tablespace metric rows matched per shard name for :entity_name; only
         * shards with such metrics appear.
         */
        GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT_SQL("GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT",
                "with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                \n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                )\n" +
                "                      select * from (\n" +
                "                         select    \n" +
                "                             child_tgts.name, count(ts.chunk_number) chunksCount  \n" +
                "                         from    \n" +
                "                             child_tgts inner join GC_METRIC_VALUES_LATEST met \n" +
                "                              on met.entity_guid = child_tgts.shard_target_guid   and met.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                             and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                             inner join CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "                             on ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                             and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null \n" +
                "                             group by name)"),
        /**
         * Throughput per shard name: calls_delta summed over services divided by the largest
         * collection period, rounded to 2 places; 1200 calls over 300 seconds gives 4. Inner joins
         * drop shards without service data or collection settings.
         */
        GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SQL("GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT",
                " with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                \n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                ),\n" +
                "                service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, value \n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values_latest avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                and avgs.metric_group_name = 'DBService' \n" +
                "                                and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                                and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name) )                                \n" +
                "                                pivot ( sum(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))), \n" +
                "                    \n" +
                "                serv_perf_coll as ( \n" +
                "                          select distinct perf.entity_guid, case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end coll_duration\n" +
                "                          from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n" +
                "                          where  \n" +
                "                             assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n" +
                "                            and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'                                \n" +
                "                           union \n" +
                "                          select distinct perf.entity_guid, case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end\n" +
                "                          from gc$target_collections coll, service_perf perf \n" +
                "                          where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database') \n" +
                "                            and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid) \n" +
                "                  select * from(          \n" +
                "                    select   \n" +
                "                          name,  Round(NVL(sum(calls_delta)/max(coll_duration),0),2)  throughput\n" +
                "                              \n" +
                "                    from     child_tgts\n" +
                "                          inner join service_perf  \n" +
                "                          on  service_perf.entity_guid = child_tgts.shard_target_guid \n" +
                "                          inner join serv_perf_coll on serv_perf_coll.entity_guid = child_tgts.shard_target_guid \n" +
                "                          group by name)"),
        /**
         * Per-service throughput for :service_name: each service row divides its own calls_delta
         * by its period, giving one row per shard and service.
         */
        GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE_SQL("GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE",
                " with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                \n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                ),\n" +
                "                service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, value \n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values_latest avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                and avgs.metric_group_name = 'DBService' \n" +
                "                                and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                                and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name) AND services.network_name = :service_name)                                \n" +
                "                                pivot ( sum(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))), \n" +
                "                    \n" +
                "                serv_perf_coll as ( \n" +
                "                          select distinct perf.entity_guid, (case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end) coll_duration \n" +
                "                          from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n" +
                "                          where  \n" +
                "                             assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n" +
                "                            and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'                                \n" +
                "                           union \n" +
                "                          select distinct perf.entity_guid,  (case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end) coll_duration \n" +
                "                          from gc$target_collections coll, service_perf perf \n" +
                "                          where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database') \n" +
                "                            and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid) \n" +
                "                  select * from(          \n" +
                "                    select   \n" +
                "                          name,  Round(NVL(calls_delta/coll_duration,0),2)  throughput, service_name\n" +
                "                              \n" +
                "                    from     child_tgts\n" +
                "                          inner join service_perf  \n" +
                "                          on  service_perf.entity_guid = child_tgts.shard_target_guid \n" +
                "                          inner join serv_perf_coll on serv_perf_coll.entity_guid = child_tgts.shard_target_guid )"),
        /**
         * The label starts with a space, as its key does. Service time is weighted by calls:
         * sum(dbtime)*1000/sum(calls), so services with dbtime 1 and 3 over 100 and 300 calls give
         * 4000/400 = 10, rounded to 2 places.
         */
        GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SQL(" GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME",
                " with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                \n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                ),\n" +
                "                service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, value \n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values_latest avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                and avgs.metric_group_name = 'DBService' \n" +
                "                                and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                                and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name) )                                \n" +
                "                                pivot ( sum(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta)))\n" +
                "                    \n" +
                "                  select * from(          \n" +
                "                    select   \n" +
                "                          name,  case sum(calls_delta) when  0 then 0 else Round(NVL((sum(dbtime_delta) * 1000)/sum(calls_delta),0),2) end serviceTimeInMs\n" +
                "                              \n" +
                "                  from     child_tgts\n" +
                "                          inner join service_perf  \n" +
                "                          on  service_perf.entity_guid = child_tgts.shard_target_guid \n" +
                "                          group by name\n" +
                "                          )"),
        /**
         * Per-service service time for :service_name: dbtime*1000/calls per row, 0 when calls is
         * 0.
         */
        GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE_SQL("GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE",
                "  with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid, dbs.database_name name\n" +
                "                                \n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                ),\n" +
                "                service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, value \n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values_latest avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                and avgs.metric_group_name = 'DBService' \n" +
                "                                and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                                and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name) AND services.network_name = :service_name)                                \n" +
                "                                pivot ( sum(value) for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))) \n" +
                "                    \n" +
                "                  select * from(          \n" +
                "                    select   \n" +
                "                          name,  case calls_delta when  0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),2) end serviceTimeInMs, service_name\n" +
                "                              \n" +
                "                  from     child_tgts\n" +
                "                          inner join service_perf  \n" +
                "                          on  service_perf.entity_guid = child_tgts.shard_target_guid \n" +
                "                          )"),
        /**
         * Single-shard form of the shard table, filtered by :database_name throughout. The
         * collection time is turned into text before the pivot, and the pivot returns the maximum
         * of that text; throughput and active sessions divide by the coll_duration computed in
         * serv_perf_coll.
         */
        GET_SDB_SHARD_SQL("GET_SDB_SHARD",
                "with child_tgts as (   \n" +
                "                            select * \n" +
                "                            from (   select CM_TARGET_GUID,tp1.target_guid shard_target_guid,tp1.target_name, tp1.target_type, dbs.database_num SHARD_ID, dbs.database_name name,\n" +
                "                                  dbs.shardspace_id, dbs.shardgroup_id,  \n" +
                "                                  case BITAND(dbs.flags,3) \n" +
                "                                      when 3 then 'Primary' else \n" +
                "                                      case BITAND(dbs.flags,1) \n" +
                "                                        when 1 then 'Physical Standby' \n" +
                "                                      end \n" +
                "                                    end as Role,\n" +
                "                                    region_num,\n" +
                "                                  case current_status    \n" +
                "                                    when 1 then 'Up'    \n" +
                "                                    when 0 then 'Down'    \n" +
                "                                    else 'Other'  \n" +
                "                                  End as target_status\n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'     \n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid and dbs.database_name = :database_name\n" +
                "                                  inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid,tp1.target_name, tp1.target_type,dbs.database_num SHARD_ID, dbs.database_name name,\n" +
                "                                dbs.shardspace_id, dbs.shardgroup_id,  \n" +
                "                                case BITAND(dbs.flags,3) when 3 then 'Primary' else case BITAND(dbs.flags,1) when 1 then 'Physical Standby' end end as Role,region_num,\n" +
                "                                case avail.current_status    \n" +
                "                                  when 1 then 'Up'    \n" +
                "                                  when 0 then 'Down'    \n" +
                "                                  else 'Other'  \n" +
                "                                End as target_status\n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name and  dbs.database_name = :database_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)\n" +
                "                                inner join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                              \n" +
                "                                order by SHARD_ID ), \n" +
                "              shard_size as (   \n" +
                "                         select    \n" +
                "                             child_tgts.SHARD_ID, met.entity_guid,ts.CHUNK_NUMBER CHUNK,ts.tablespace_name, met.VALUE/1024 DATA_SIZE_VALUE   \n" +
                "                         from    \n" +
                "                             child_tgts inner join GC_METRIC_VALUES_LATEST met \n" +
                "                              on met.entity_guid = child_tgts.shard_target_guid   and met.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                             and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                             inner join CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "                             on ts.cm_target_name = :entity_name and ts.cm_target_type ='gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                             and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null ), \n" +
                "              sdb_config as (\n" +
                "                        select child_tgts.shard_target_guid,child_tgts.SHARD_ID,rg.region_name, ss.shardspace_name, sg.shardgroup_name ,child_tgts.role,dg.prmy_db_unique_name primary, child_tgts.target_name, child_tgts.target_type, child_tgts.target_status\n" +
                "                        from child_tgts \n" +
                "                        inner join CM$DB_HA_GDS_SHARDGROUP_ECM sg  on sg.cm_target_name = :entity_name and sg.cm_target_type = 'gds_sharded_database' and  'ha_shard_gds_summary' = sg.cm_snapshot_type  and child_tgts.shardgroup_id = sg.shardgroup_id\n" +
                "                             inner join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on sg.CM_TARGET_GUID = ss.CM_TARGET_GUID and sg.cm_snapshot_type = ss.cm_snapshot_type  and child_tgts.shardspace_id = ss.shardspace_id\n" +
                "                             inner join CM$DB_HA_SHARD_GDS_REG_ECM rg on sg.CM_TARGET_GUID = rg.CM_TARGET_GUID and sg.cm_snapshot_type = rg.cm_snapshot_type  and child_tgts.region_num = rg.region_num \n" +
                "                             left join mgmt$ha_dg_target_summary dg on dg.target_guid = child_tgts.shard_target_guid ),\n" +
                "             counts as (select    \n" +
                "                             entity_guid, SHARD_ID, sum(DATA_SIZE_VALUE) DATA_SIZE, count(distinct chunk ) NO_OF_CHUNKS, count(distinct tablespace_name ) NO_OF_TABLESPACES   \n" +
                "                         from    \n" +
                "                             shard_size    \n" +
                "                         group by entity_guid,SHARD_ID) , \n" +
                "             service_perf as ( \n" +
                "                        select * from (  \n" +
                "                         select     \n" +
                "                               avgs.entity_guid, avgs.entity_type, services.network_name service_NAME,   \n" +
                "                               avgs.METRIC_COLUMN_NAME, value , to_char(cast(collection_time as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(collection_time as TIMESTAMP WITH TIME ZONE),'HH24:MI:SSTZH:TZM') as collection_time\n" +
                "                           from      \n" +
                "                               CM$DB_HA_SHARD_GDS_SERV_ECM services,   gc_metric_values_latest avgs, child_tgts   \n" +
                "                           where services.cm_target_name = :entity_name and services.cm_target_type = 'gds_sharded_database' and services.cm_snapshot_type ='ha_shard_gds_summary'   \n" +
                "                                and avgs.metric_group_name = 'DBService' \n" +
                "                                and  avgs.entity_guid = child_tgts.shard_target_guid  \n" +
                "                                and avgs.entity_type in ('oracle_database','rac_database','oracle_pdb')\n" +
                "                                and METRIC_COLUMN_NAME in ('calls_delta' , 'DBTime_delta' )  \n" +
                "                                and (avgs.key_part_1 = services.service_name or avgs.key_part_2 = services.service_name))\n" +
                "                                pivot ( avg(value), max(collection_time) as cTime for METRIC_COLUMN_NAME in ('calls_delta' as calls_delta, 'DBTime_delta' as dbtime_delta))), \n" +
                "                    \n" +
                "                serv_perf_coll as ( \n" +
                "                          select distinct perf.entity_guid, (case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end) coll_duration\n" +
                "                          from gc$target_collections coll,  GC_ASSOC_INSTANCES assoc , service_perf perf \n" +
                "                          where  \n" +
                "                             assoc.dest_me_guid = perf.entity_guid and assoc.assoc_type='app_composite_contains' and coll.target_guid = assoc.source_me_guid   \n" +
                "                            and  coll.metric_group_name= 'DBService_cdb' and perf.entity_type='oracle_pdb' and coll.target_type='oracle_database'                                \n" +
                "                           union \n" +
                "                          select distinct perf.entity_guid, (case time_unit when 'Day' then 24 * 3600 * interval when 'Hour' then 3600* interval when 'Minute' then 60* interval else 1 * interval end) coll_duration\n" +
                "                          from gc$target_collections coll, service_perf perf \n" +
                "                          where  coll.metric_group_name= 'DBService' and perf.entity_type in ('oracle_database','rac_database') \n" +
                "                            and coll.target_type= perf.entity_type and coll.target_guid= perf.entity_guid),\n" +
                "                  shard as ( select dbs.database_num shard_id, dbs.database_name name\n" +
                "                            from CM$db_ha_shard_gds_db_ecm dbs\n" +
                "                            where dbs.cm_target_name = :entity_name and dbs.cm_target_type ='gds_sharded_database' and dbs.cm_snapshot_type ='ha_shard_gds_summary' and dbs.database_name = :database_name)\n" +
                "                      \n" +
                "               select * from (       \n" +
                "                  select   \n" +
                "                          counts.entity_guid,shard.shard_id id, shard.name name, data_size sizeInGB,NO_OF_CHUNKS chunksCount,NO_OF_TABLESPACES tablespacesCount, service_NAME service, case calls_delta when  0 then 0 else Round(NVL((dbtime_delta * 1000)/calls_delta,0),2) end ServiceTimeInMs,   \n" +
                "                          Round(NVL(calls_delta/coll_duration,0),2)  throughput,   \n" +
                "                          Round(NVL(dbtime_delta/coll_duration,0),2) avgActiveSessionsInMs,\n" +
                "                          region_name region, shardspace_name shardspace, shardgroup_name shardgroup, role, primary, sdb_config.target_name, sdb_config.target_type, sdb_config.target_status,calls_delta_cTime\n" +
                "                              \n" +
                "                  from    shard left outer join sdb_config\n" +
                "                          on shard.shard_id = sdb_config.shard_id \n" +
                "                          left outer join counts on\n" +
                "                          counts.entity_guid = sdb_config.shard_target_guid\n" +
                "                          left outer join service_perf  \n" +
                "                          on  service_perf.entity_guid = counts.entity_guid \n" +
                "                          left outer join serv_perf_coll on serv_perf_coll.entity_guid = counts.entity_guid\n" +
                "                          WHERE counts.entity_guid IS NOT NULL)"),
        /**
         * For one shard: chunk sizes from tablespace metrics of its target, and chunk throughput
         * from shard_chunk_details. The final inner join keeps only chunks present in both.
         */
        GET_SDB_SHARD_CHUNK_SUMMARY_SQL("GET_SDB_SHARD_CHUNK_SUMMARY",
                " with child_tgts as (   \n" +
                "                              select CM_TARGET_GUID,tp1.target_guid shard_target_guid \n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'   and  dbs.database_name = :database_name\n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  \n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid\n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name and  dbs.database_name = :database_name  \n" +
                "                                and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)),                              \n" +
                "                        chunk_sizes as (      \n" +
                "                          select   \n" +
                "                               ts.CHUNK_NUMBER ,NVL(sum(met.VALUE/1024),0) DATA_SIZE   \n" +
                "                          from   \n" +
                "                              GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts , child_tgts \n" +
                "                          where   \n" +
                "                               ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                               and met.entity_guid = child_tgts.shard_target_guid and  ts.cm_target_guid = child_tgts.cm_target_guid\n" +
                "                              and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                              and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null  \n" +
                "                              group by chunk_number \n" +
                "                              ),\n" +
                "                          chunk_perf as (\n" +
                "                            select * from  \n" +
                "                                        (select  key_part_1 as chunk_number, metric_column_name , NVL(value,0) value  \n" +
                "                                         from GC_METRIC_VALUES_LATEST  , child_tgts\n" +
                "                                         where  entity_type in ('oracle_pdb', 'oracle_database','rac_database') and metric_group_name ='shard_chunk_details'   \n" +
                "                                        and entity_guid = child_tgts.shard_target_guid)  \n" +
                "                                         pivot ( max(value) for METRIC_COLUMN_NAME in ( 'throughput' as throughput)))\n" +
                "                                         \n" +
                "                            select chunk_sizes.chunk_number name,DATA_SIZE sizeInGB,throughput \n" +
                "                            from chunk_sizes inner join chunk_perf\n" +
                "                            on chunk_sizes.chunk_number = chunk_perf.chunk_number"),
        /**
         * Single-shard form of the dashboard size query: each CTE filters by :database_name, and
         * prims keeps pairs where the shard is either the primary or the standby, so a standby
         * still finds its primary's size row.
         */
        GET_DD_SDB_SHARD_SQL("GET_DD_SDB_SHARD",
                " with child_tgts as (  \n" +
                "                                        select *\n" +
                "                                        from (   select CM_TARGET_GUID, tp1.target_guid ,tp1.target_name, tp1.target_type, dbs.database_num , dbs.database_name ,\n" +
                "                                            \n" +
                "                                            case BITAND(dbs.flags,3)  \n" +
                "                                                 when 3 then 'Primary' else  \n" +
                "                                                 case BITAND(dbs.flags,1)  \n" +
                "                                                   when 1 then 'Physical Standby'  \n" +
                "                                                 end  \n" +
                "                                               end as Role, \n" +
                "                                               region_num,\n" +
                "                                             case current_status   \n" +
                "                                                when 1 then 'Up'   \n" +
                "                                                when 0 then 'Down'   \n" +
                "                                                else 'Other' \n" +
                "                                              End as target_status\n" +
                "                                              from CM$db_ha_shard_gds_db_ecm dbs inner join MGMT_FLAT_TARGET_memberships\n" +
                "                                              on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                                              and CM_TARGET_NAME=:entity_name and dbs.database_name = :database_name\n" +
                "                                              and member_target_type IN ('oracle_database', 'rac_database')  \n" +
                "                                              inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'    \n" +
                "                                              AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid\n" +
                "                                              left outer join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid\n" +
                "                                        union\n" +
                "                                        select CM_TARGET_GUID,tp1.target_guid ,tp1.target_name, tp1.target_type, dbs.database_num , dbs.database_name ,\n" +
                "                                            case BITAND(dbs.flags,3)  \n" +
                "                                                 when 3 then 'Primary' else  \n" +
                "                                                 case BITAND(dbs.flags,1)  \n" +
                "                                                   when 1 then 'Physical Standby'  \n" +
                "                                                 end  \n" +
                "                                               end as Role, \n" +
                "                                               region_num,\n" +
                "                                            case avail.current_status   \n" +
                "                                              when 1 then 'Up'   \n" +
                "                                              when 0 then 'Down'   \n" +
                "                                              else 'Other' \n" +
                "                                            End as target_status \n" +
                "                                            from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs\n" +
                "                                            on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                                            and CM_TARGET_NAME=:entity_name and dbs.database_name = :database_name\n" +
                "                                            and member_target_type IN ('oracle_pdb')  \n" +
                "                                            inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name'\n" +
                "                                            and tp1.target_guid = member_target_guid\n" +
                "                                            inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains'\n" +
                "                                            and gc.DEST_ME_GUID= member_target_guid \n" +
                "                                            inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                            and gc.source_me_guid = tp2.target_guid\n" +
                "                                            and  tp1.target_type= member_target_type \n" +
                "                                            AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name) \n" +
                "                                            left outer join mgmt_current_availability avail on  tp1.target_guid = avail.target_guid)                             \n" +
                "                                            order by database_num ),\n" +
                "                        shard_perf as (  select * from (   \n" +
                "                                  select key_part_1 as shard_id,key_part_2 as service_name,metric_column_name,value, collection_time  ctime    \n" +
                "                                  from GC_METRIC_VALUES_LATEST,CM$db_ha_shard_gds_db_ecm dbs   \n" +
                "                                  where dbs.database_num = key_part_1 and CM_TARGET_GUID = entity_guid  and cm_snapshot_type ='ha_shard_gds_summary' and dbs.database_name = :database_name\n" +
                "                                  and  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shards_service_performance' and entity_name = :entity_name)      \n" +
                "                                  pivot ( max(value) for METRIC_COLUMN_NAME in ( 'SERVICETIME' as SERVICETIME,     \n" +
                "                                                                                 'THROUGHPUT' as THROUGHPUT,  'AVG_ACTIVE_SESSIONS' as AVG_ACTIVE_SESSIONS ))),\n" +
                "                        prims as ( select sdbs.database_name name,pdbs.database_name primary\n" +
                "                                                 from GC_METRIC_STR_VALUES_LATEST ssd,CM$db_ha_shard_gds_db_ecm sdbs,\n" +
                "                                                 GC_METRIC_STR_VALUES_LATEST psd,CM$db_ha_shard_gds_db_ecm pdbs\n" +
                "                                                 where ssd.metric_group_name = 'shard_details' and psd.metric_group_name = ssd.metric_group_name\n" +
                "                                                 and ssd.metric_column_name = 'DG_BROKER_ID' and psd.metric_column_name = ssd.metric_column_name\n" +
                "                                                 and ssd.key_part_2 = sdbs.database_name and BITAND(sdbs.flags,1) =1  and  BITAND(pdbs.flags,3) =3 \n" +
                "                                                 and ssd.value = psd.value and psd.key_part_2 = pdbs.database_name and (pdbs.database_name = :database_name or sdbs.database_name = :database_name)) ,\n" +
                "                                                 \n" +
                "                          sizes as ( select * from (  \n" +
                "                         select key_part_2 as name,metric_column_name,value     \n" +
                "                          from GC_METRIC_VALUES_LATEST    \n" +
                "                          where  entity_type = 'gds_sharded_database' and metric_group_name ='ha_shard_sizes' and entity_name = :entity_name)   \n" +
                "                          pivot ( max(value) for METRIC_COLUMN_NAME in ('SHARD_DATA_SIZE' as DATA_SIZE, 'NO_OF_CHUNKS' as NO_OF_CHUNKS,'NO_OF_TABLESPACES' as NO_OF_TABLESPACES, 'ROC_DATASIZE' as ROC_DATASIZE,     \n" +
                "                                                                         'ROC_NO_OF_CHUNKS' as ROC_NO_OF_CHUNKS ))),\n" +
                "                         shard_size as (\n" +
                "                            select prims.name, prims.primary, DATA_SIZE, NO_OF_CHUNKS,NO_OF_TABLESPACES,ROC_DATASIZE,ROC_NO_OF_CHUNKS from sizes, prims where sizes.name = prims.name and prims.primary = prims.name AND prims.name  = :database_name\n" +
                "                                union \n" +
                "                            select prims.name,prims.primary, DATA_SIZE, NO_OF_CHUNKS, NO_OF_TABLESPACES,ROC_DATASIZE,ROC_NO_OF_CHUNKS from sizes, prims where sizes.name = prims.primary and prims.name = :database_name  )\n" +
                "                          \n" +
                "                           select * from (\n" +
                "                                        select  dbs.CM_TARGET_GUID,dbs.database_num,dbs.database_name name, nvl(DATA_SIZE,0) sizeInGB,nvl(NO_OF_CHUNKS,0) chunksCount,nvl(NO_OF_TABLESPACES,0) tablespacesCount,\n" +
                "                                        shard_perf.service_name, nvl(SERVICETIME,0) serviceTimeInMs, nvl(throughput,0) throughput, \n" +
                "                                        nvl(AVG_ACTIVE_SESSIONS,0) avgActiveSessionsInMs, region.region_name, ss.shardspace_name, sg.shardgroup_name\n" +
                "                                       ,child_tgts.role Role,shard_size.primary\n" +
                "                                        ,child_tgts.target_name, child_tgts.target_type, child_tgts.target_status\n" +
                "                                        ,to_char(cast(ctime as TIMESTAMP WITH TIME ZONE),'YYYY-MM-DD')||'T'|| to_char(cast(ctime as TIMESTAMP WITH TIME ZONE),'HH24:MI:SS.FF3TZH:TZM')\n" +
                "                           from CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                           inner join CM$DB_HA_SHARD_GDS_REG_ECM region  on  region.CM_TARGET_TYPE='gds_sharded_database' and region.cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                           and region.CM_TARGET_NAME=:entity_name and region.region_num = DBS.REGION_NUM\n" +
                "                           and region.CM_TARGET_GUID = DBS.CM_TARGET_GUID    and   dbs.database_name = :database_name  \n" +
                "                          inner join CM$DB_HA_GDS_SHARDGROUP_ECM SG ON sg.CM_TARGET_GUID = DBS.CM_TARGET_GUID and dbs.shardgroup_id = sg.shardgroup_id\n" +
                "                          inner join CM$DB_HA_GDS_SHARDSPACE_ECM  ss on ss.CM_TARGET_GUID = DBS.CM_TARGET_GUID and dbs.shardspace_id = ss.shardspace_id\n" +
                "                          left outer join shard_perf  on shard_perf.shard_id = dbs.database_num\n" +
                "                          left outer join shard_size ON  dbs.database_name= shard_size.name   \n" +
                "                          left outer join child_tgts on child_tgts.cm_target_guid = dbs.cm_target_guid and child_tgts.database_num = dbs.database_num)\n" +
                "                           "),
        /**
         * Sums sizes per tablespace for one shard, then joins back to the tablespace table and to
         * chunk throughput by chunk number, so a tablespace spanning several chunks yields one row
         * per chunk.
         */
        GET_SDB_SHARD_TABLESPACE_SUMMARY_SQL("GET_SDB_SHARD_TABLESPACE_SUMMARY",
                " with child_tgts as (   \n" +
                "                              select CM_TARGET_GUID,tp1.target_guid shard_target_guid \n" +
                "                                  from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                  on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                  and CM_TARGET_NAME=:entity_name  \n" +
                "                                  and member_target_type IN ('oracle_database', 'rac_database')   \n" +
                "                                  inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'DBName'   and  dbs.database_name = :database_name\n" +
                "                                  AND lower(tp1.property_value)  = lower(dbs.database_name)  and tp1.target_guid = member_target_guid \n" +
                "                                  \n" +
                "                            union\n" +
                "                            select CM_TARGET_GUID,tp1.target_guid shard_target_guid\n" +
                "                                from MGMT_FLAT_TARGET_memberships inner join CM$db_ha_shard_gds_db_ecm dbs \n" +
                "                                on CM_TARGET_GUID = composite_target_guid and CM_TARGET_TYPE='gds_sharded_database' and cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                                and CM_TARGET_NAME=:entity_name and  dbs.database_name = :database_name                                     and member_target_type IN ('oracle_pdb')   \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp1 on tp1.property_name = 'Name' \n" +
                "                                and tp1.target_guid = member_target_guid \n" +
                "                                inner join  GC_ASSOC_INSTANCES gc on gc.assoc_type='app_composite_contains' \n" +
                "                                and gc.DEST_ME_GUID= member_target_guid  \n" +
                "                                inner join MGMT$TARGET_PROPERTIES tp2 on tp2.property_name = 'DBName'\n" +
                "                                and gc.source_me_guid = tp2.target_guid\n" +
                "                                and  tp1.target_type= member_target_type  \n" +
                "                                AND lower( tp2.property_value ||'_'|| tp1.property_value)  = lower(dbs.database_name)),                              \n" +
                "                        sizes as (      \n" +
                "                          select   \n" +
                "                               ts.tablespace_name ,NVL(sum(met.VALUE/1024),0) DATA_SIZE   \n" +
                "                          from   \n" +
                "                              GC_METRIC_VALUES_LATEST met, CM$DB_HA_SHARD_TBLSPACE_ECM ts , child_tgts \n" +
                "                          where   \n" +
                "                               ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary'  \n" +
                "                               and met.entity_guid = child_tgts.shard_target_guid and  ts.cm_target_guid = child_tgts.cm_target_guid\n" +
                "                              and met.metric_group_name like 'tbspAllocation' and met.metric_column_name ='spaceUsed'  \n" +
                "                              and met.key_part_1 = ts.tablespace_name and  ts.chunk_number is not null  \n" +
                "                              group by tablespace_name \n" +
                "                              ),\n" +
                "                          perf as (\n" +
                "                            select * from  \n" +
                "                                        (select  key_part_1 as chunk_number, metric_column_name , NVL(value,0) value  \n" +
                "                                         from GC_METRIC_VALUES_LATEST  , child_tgts\n" +
                "                                         where  entity_type in ('oracle_pdb', 'oracle_database','rac_database') and metric_group_name ='shard_chunk_details'   \n" +
                "                                        and entity_guid = child_tgts.shard_target_guid)  \n" +
                "                                         pivot ( max(value) for METRIC_COLUMN_NAME in ( 'throughput' as throughput)))\n" +
                "                                         \n" +
                "                            select ts.tablespace_name name,DATA_SIZE sizeInGB,throughput \n" +
                "                            from sizes inner join CM$DB_HA_SHARD_TBLSPACE_ECM ts \n" +
                "                            on sizes.tablespace_name = ts.tablespace_name and ts.cm_target_name = :entity_name and ts.cm_target_type = 'gds_sharded_database' and ts.cm_snapshot_type ='ha_shard_gds_summary' \n" +
                "                            inner join perf  on ts.chunk_number = perf.chunk_number"),
        /**
         * Holds a %s placeholder that the caller must replace with the lower-cased cdb_pdb names
         * before preparing, for example through String.format with a quoted comma list. tgts finds
         * those PDBs, tgt_cdb maps every PDB to its container, and prim_tgs adds role summary
         * rows. The final self-join returns, for each primary p, the PDB rows whose
         * prmy_db_unique_name is p's db_unique_name, with p's name and the shard database_num.
         */
        GET_PRIMARY_STBY_RLTSP_FOR_PDB_SQL("GET_PRIMARY_STBY_RLTSP_FOR_PDB",
                "WITH tgts AS (\n" +
                "    SELECT\n" +
                "        t.target_name,\n" +
                "        t.target_type,\n" +
                "        lower(p.property_value\n" +
                "              || '_'\n" +
                "              || p1.property_value) name\n" +
                "    FROM\n" +
                "        gc_assoc_instances        gc,\n" +
                "        mgmt_target_properties    p,\n" +
                "        mgmt_target_properties    p1,\n" +
                "        mgmt_targets              t,\n" +
                "        mgmt_targets              t1,\n" +
                "        mgmt_current_availability a\n" +
                "    WHERE\n" +
                "            gc.dest_me_guid = t.target_guid\n" +
                "        AND t.target_type = 'oracle_pdb'\n" +
                "        AND gc.assoc_type = 'app_composite_contains'\n" +
                "        AND p.target_guid = gc.source_me_guid\n" +
                "        AND p.property_name = 'DBName'\n" +
                "        AND p.target_guid = t1.target_guid\n" +
                "        AND gc.dest_me_guid = p1.target_guid\n" +
                "        AND t.target_guid = a.target_guid\n" +
                "        AND p1.property_name = 'Name'\n" +
                "        AND lower(p.property_value\n" +
                "                  || '_'\n" +
                "                  || p1.property_value) IN ( %s )\n" +
                "), tgt_cdb AS (\n" +
                "    SELECT\n" +
                "        p.property_value cdb_name,\n" +
                "        t.target_name,\n" +
                "        t.target_type,\n" +
                "        p.target_guid,\n" +
                "        t.target_guid    entity_guid\n" +
                "    FROM\n" +
                "        gc_assoc_instances     gc,\n" +
                "        mgmt_target_properties p,\n" +
                "        mgmt_targets           t\n" +
                "    WHERE\n" +
                "            gc.dest_me_guid = t.target_guid\n" +
                "        AND t.target_type = 'oracle_pdb'\n" +
                "        AND gc.assoc_type = 'app_composite_contains'\n" +
                "        AND p.target_guid = gc.source_me_guid\n" +
                "        AND p.property_name = 'DBName'\n" +
                "), prim_tgs AS (\n" +
                "    SELECT\n" +
                "        tgts.target_name,\n" +
                "        tgts.target_type,\n" +
                "        cdb_name,\n" +
                "        tgt_cdb.target_guid,\n" +
                "        dts.prmy_db_unique_name,\n" +
                "        dts.db_unique_name,\n" +
                "        name entity_name,\n" +
                "        entity_guid\n" +
                "    FROM\n" +
                "        tgts,\n" +
                "        tgt_cdb,\n" +
                "        mgmt$ha_dg_target_summary dts\n" +
                "    WHERE\n" +
                "            tgt_cdb.target_name = tgts.target_name\n" +
                "        AND dts.target_guid = tgt_cdb.target_guid\n" +
                ")\n" +
                "SELECT DISTINCT\n" +
                "    ( p2.target_name ),\n" +
                "    p2.target_type,\n" +
                "    p2.cdb_name,\n" +
                "    p2.target_guid,\n" +
                "    p2.prmy_db_unique_name,\n" +
                "    p2.db_unique_name,\n" +
                "    p2.entity_name,\n" +
                "    p2.entity_guid,\n" +
                "    p.entity_name AS primary_entity_name,\n" +
                "    dsg.database_num\n" +
                "FROM\n" +
                "    prim_tgs                  p,\n" +
                "    prim_tgs                  p1,\n" +
                "    prim_tgs                  p2,\n" +
                "    cm$db_ha_shard_gds_db_ecm dsg\n" +
                "WHERE\n" +
                "        p1.prmy_db_unique_name = p.db_unique_name\n" +
                "    AND p2.prmy_db_unique_name = p.db_unique_name\n" +
                "    AND dsg.database_name = p2.entity_name");
        /**
         * Lookup label, matched by callers against the key constants of the outer class.
         */
        private String label;
        /**
         * SQL text for the label; assigned only in the constructor.
         */
        private String value;

        /**
         * Enum constructors are private by language rule, so only the constants listed above
         * exist.
         */
        EnumSDBSql(String label, String value) {
            this.label = label;
            this.value = value;
        }

        /**
         * Returns the label given at construction.
         */
        public String getLabel() {
            return this.label;
        }

        /**
         * Returns the SQL text; constants built from another constant's getValue() hold the same
         * text.
         */
        public String getValue() {
            return this.value;
        }
    }

    /**
     * Blocks instantiation, since every member is a static constant or the nested enum.
     */
    private HaGdsSQLList() {
    }

}
