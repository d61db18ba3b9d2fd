package oracle.sysman.ha.gds.ui;

/**
 * SQL statements and SQL lookup keys used by the GDS and sharded database pages.
 *
 */
public class HaGdsSQLList
{
  /**
   * This is an inner join, so a configuration is listed only when it has a row in both views. The
   * WHERE clause relies on the leading spaces before "Where" to keep it apart from the alias D.
   */
  public static final String GET_MANAGED_CONFIGURATIONS = 
    "Select h.cm_target_guid, h.Cm_Target_Name,h.Replication_Type,h.Sharding_Type "
  + "From Db_Ha_Shard_Gds_Ecm_V H,Db_Ha_Gds_Sd_Ecm_V D"
  + "    Where D.Cm_Target_Guid=H.Cm_Target_Guid";
  
  /**
   * Returns configurations that have no matching row in the second view. These are exactly the
   * ones that the managed-configurations query leaves out.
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
     * The single bind is the PDB target name. It returns the 'oracle_dbsys' targets that hold that
     * PDB through an 'internal_contains' association, and returns no rows when none do.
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
   * Binds are positional: the first is the target type and the second is the target name.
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
   * The (+) markers make this an outer join on the metric view. A service with no 'serviceStatus'
   * value still comes back, with a null status.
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
   * Binds are the target name, then the target type. It returns one row per 'Version' property of
   * that target, and none if the target or property is absent.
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
   public static final String SDB_DD_DATASIZE_ALL_AVG ="SDB_DD_DATASIZE_ALL_AVG";
   public static final String SDB_DD_META_SERVICES_LIST = "SDB_DD_META_SERVICES_LIST";
   public static final String SDB_DD_METRIC_GROUP_VALUES_LIST = "SDB_DD_METRIC_GROUP_VALUES_LIST";
   public static final String SDB_DD_METRIC_SHARDSPACE_VALUES_LIST = "SDB_DD_METRIC_SHARDSPACE_VALUES_LIST";
   public static final String SDB_DD_METRIC_SHARDGROUP_VALUES_LIST = "SDB_DD_METRIC_SHARDGROUP_VALUES_LIST";
   public static final String SDB_DD_METRIC_COLUMN_VALUES_LIST = "SDB_DD_METRIC_COLUMN_VALUES_LIST";
   public static final String SDB_DD_METRIC_COUNTS = "SDB_DD_METRIC_COUNTS";
   
   /**
    * The constants from here on hold lookup keys rather than SQL text; each value is the key
    * string itself.
    */
   public static final String SDB_DD         = "SDB_DD" ;
   public static final String SDB_DD_TOP_CHARTS_THROUGHPUT = "SDB_DD_TOP_CHARTS_THROUGHPUT" ;
   public static final String SDB_DD_TOP_CHARTS_THROUGHPUT_ALL = "SDB_DD_TOP_CHARTS_THROUGHPUT_ALL";
   public static final String SDB_DD_TOP_CHARTS_SERVICETIME = "SDB_DD_TOP_CHARTS_SERVICETIME";
   public static final String SDB_DD_TOP_CHARTS_SERVICETIME_ALL = "SDB_DD_TOP_CHARTS_SERVICETIME_ALL";
   public static final String SDB_DD_TOP_CHARTS_DATASIZE = "SDB_DD_TOP_CHARTS_DATASIZE";
   public static final String SDB_DD_TOP_CHARTS_NOOFCHUNKS = "SDB_DD_TOP_CHARTS_NOOFCHUNKS";
   
   
   public static final String SDB_DD_LIVE_PERFORMANCE="SDB_DD_LIVE_PERFORMANCE";
   public static final String SDB_DD_SHARDS_ALERTS_COUNTS = "SB_DD_SHARDS_ALERTS_COUNTS";
   
   public static final String  SDB_DD_DATASIZE_ALL_AVG_SQL_SHARDS =  "SDB_DD_DATASIZE_ALL_AVG_SQL_SHARDS";  
   public static final String SDB_DD_DATASIZE_ALL_SHARDS = "SDB_DD_DATASIZE_ALL_SHARDS";
   public static final String SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SHARDS = "SDB_DD_TOP_CHARTS_THROUGHPUT_ALL_SHARDS";
   public static final String SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SHARDS = "SDB_DD_TOP_CHARTS_SERVICETIME_ALL_SHARDS";
   public static final String SDB_DD_TOP_CHARTS_THROUGHPUT_SHARDS = "SDB_DD_TOP_CHARTS_THROUGHPUT_SHARDS";
   public static final String SDB_DD_TOP_CHARTS_SERVICETIME_SHARDS = "SDB_DD_TOP_CHARTS_SERVICETIME_SHARDS";
   public static final String SDB_DD_TOP_CHARTS_DATASIZE_SHARDS = "SDB_DD_TOP_CHARTS_DATASIZE_SHARDS";
   public static final String SDB_DD_TOP_CHARTS_NOOFCHUNKS_SHARDS = "SDB_DD_TOP_CHARTS_NOOFCHUNKS_SHARDS";
   public static final String SDB_DD_META_SERVICES_LIST_SHARDS = "SDB_DD_META_SERVICES_LIST_SHARDS";
   public static final String SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS = "SDB_DD_METRIC_GROUP_VALUES_LIST_SHARDS";
   public static final String SDB_DD_METRIC_COLUMN_VALUES_LIST_SHARDS ="SDB_DD_METRIC_COLUMN_VALUES_LIST_SHARDS";
   public static final String SDB_DD_META_DB_LIST_SHARDS = "SDB_DD_META_DB_LIST_SHARDS";
   public static final String SDB_DD_META_DB_LIST = "SDB_DD_META_DB_LIST";
   public static final String SDB_DD_DATASIZE_ALL_SHARDS_PERF = "SDB_DD_DATASIZE_ALL_SHARDS_PERF";
   public static final String SDB_DD_DATASIZE_ALL_AVG_SHARDS_PERF = "SDB_DD_DATASIZE_ALL_AVG_SHARDS_PERF";
   /**
    * These performance keys are not suffixed with the _SHARDS or _SHARD forms used by the
    * neighbouring keys.
    */
   public static final String SHARD_LIVE_PERFORMANCE                      = "SHARD_LIVE_PERFORMANCE";
   public static final String SHARD_CHUNK_PERFORMANCE                      = "SHARD_CHUNK_PERFORMANCE";
   public static final String SHARD_TABLESPACE_PERFORMANCE                      = "SHARD_TABLESPACE_PERFORMANCE";
  
   /******************* SHARD **************************************************************************************/
   public static final String SHARD_TARGET_NAME = "SHARD_TARGET_NAME";
   
   
   /**
    * The keys in this section end in _SHARD, as distinct from the sharded-database-level _SHARDS
    * keys above.
    */
   public static final String SHARD_DD_TABLESPACE_SIZES_SHARD              = "SHARD_DD_TABLESPACE_SIZES_SHARD";
   
   
   public static final String SHARD_DD_CHUNK_SIZES_SHARD                   =  "SHARD_DD_CHUNK_SIZES_SHARD";
   

   public static final String SHARD_DD_TOP_CHARTS_TBLSPACE_SIZES_SHARD      = "SHARD_DD_TOP_CHARTS_TBLSPACE_SIZES_SHARD";
   public static final String SHARD_DD_TOP_CHARTS_CHUNK_SIZES_SHARD ="SHARD_DD_TOP_CHARTS_CHUNK_SIZES_SHARD";
   public static final String SHARD_DD_SDB_TYPE = "SHARD_DD_SDB_TYPE";
   public static final String SHARD_METRIC_COUNTS_SHARD = "SHARD_METRIC_COUNTS_SHARD";
 
   public static final String GET_SHARDS_FOR_SQLID="GET_SHARDS_FOR_SQLID";
   
   /*************************TABLE SQLS**************************************************************/
  public static final String GET_SDB_CONFIG_DETAILS = "GET_SDB_CONFIG_DETAILS";
  public static final String GET_SDB_SERVICES_DETAILS ="GET_SDB_SERVICES_DETAILS";
  public static final String GET_SDB_INCIDENTS_DETAILS ="GET_SDB_INCIDENTS_DETAILS";
  public static final String GET_SDB_SHARDS ="GET_SDB_SHARDS";
  public static final String GET_SDB_SHARDS_AVG ="GET_SDB_SHARDS_AVG";
  public static final String GET_SDB_SHARDS_SUMMARY_BY_SIZE ="GET_SDB_SHARDS_SUMMARY_BY_SIZE";
  public static final String GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT="GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT";
  public static final String GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT = "GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT";
  public static final String GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE ="GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE";
  public static final String GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME =" GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME";
  public static final String GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE = "GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE";
  public static final String GET_SDB_SHARD = "GET_SDB_SHARD";
  public static final String GET_DD_SDB_SHARD = "GET_DD_SDB_SHARD";
  public static final String GET_SDB_SHARD_CHUNK_SUMMARY = "GET_SDB_SHARD_CHUNK_SUMMARY";
  public static final String GET_SDB_SHARD_TABLESPACE_SUMMARY = "GET_SDB_SHARD_TABLESPACE_SUMMARY";
  public static final String GET_SDB_CHUNK_SUMMARY = "GET_SDB_CHUNK_SUMMARY";
  public static final String GET_SDB_TABLESPACE_SUMMARY = "GET_SDB_TABLESPACE_SUMMARY";
  /*************************************************************************************************************************************/
   public static final String GET_PRIMARY_STBY_RLTSP_FOR_PDB = "GET_PRIMARY_STBY_RLTSP_FOR_PDB";
  
}
