/*
 * Supplies the SQL text and column-order enums for reporting the capacity of a 'pdbaas_pool'
 * resource provider: its identity and configuration, its pool-wide totals, and one row per
 * container database. Every query names the pool through the &poolName token, and the cluster
 * pool-totals query also takes &asmDiskGroups, so text must be substituted for these tokens before
 * a statement is run. The single-instance and cluster variants share one shape, but the cluster
 * ones read cpu_count, SGA and sessions from the member instance whose SID matches the cluster
 * database. PoolUsageColumns and MemberUsageColumns list the selected columns of the totals and
 * per-container queries in select order.
 */
package oracle.sysman.ssa.cloudapi.utils;

/**
 * Holds only constants and nested enums, with no methods. Fields declared here are implicitly
 * public, static and final, and each query string is a constant expression built from literal
 * pieces and the two token constants. Classes that refer to such constants inline their values at
 * compile time, so an edit to a token or a query here reaches those classes only once they are
 * recompiled as well.
 */
public interface PDBPoolCapacitySqls
{
    /**
     * Token standing for the pool name. It always sits between single quotes, so the substituted
     * text becomes a string literal compared against rsc_prov_name, target_name or RSC_PROV_NAME.
     * It occurs twice in POOL_INFO_SQL and many times in each usage query, so every occurrence has
     * to be replaced. String.replace does that, whereas replaceFirst would leave the later tokens
     * in place, and those conditions would then look for a pool literally named &poolName.
     */
    public static final String POOL_NAME_SQL_PARAM = "&poolName";
    /**
     * Token for the disk-group filter, used only in POOL_USAGE_SQL_RAC, once in each of its two
     * storage subqueries. It sits unquoted inside IN ( ), so the substituted text must itself be a
     * comma-separated list of quoted literals. For example, substituting 'DG1','DG2' gives IN
     * ('DG1','DG2'), which keeps only DiskGroup_Usage rows whose key_part_1 is one of those names.
     * Substituting nothing leaves IN ( ), which the SQL parser rejects, so at least one name is
     * needed.
     */
    public static final String ASM_DG_NAME_SQL_PARAM = "&asmDiskGroups";
    /**
     * Returns the pool's name, its target GUID as poolId, and its description, configuration,
     * version and parent provider (zone); the quoted aliases keep these camelCase labels. The
     * version and dbtype inline views each pick one characteristic row of the named 'pdbaas_pool'
     * provider, ORACLE.SYSMAN.CFW.VERSION and ORACLE.SYSMAN.SSA.CONFIGURATION respectively. The
     * outer GP_CFW_RSC_PROV row is reached only through GUID equality with those views. Both joins
     * are inner, so a pool lacking either characteristic yields no row. dbConfig maps
     * 'oracle_database' to 'Single Instance Database' and any other value, null included, to
     * 'Cluster Database'.
     */
    public static final String POOL_INFO_SQL =
            "SELECT rsc_prov.rsc_prov_name \"poolName\", rsc_prov.rsc_prov_tgt_guid \"poolId\",\n" +
            " rsc_prov.description \"description\", case dbtype.value " +
            "  when 'oracle_database' then 'Single Instance Database' " +
            "  else 'Cluster Database' end  \"dbConfig\", version.value \"dbVersion\", rsc_prov.parent_rsc_prov_name \"zone\" " +
            "FROM GP_CFW_RSC_PROV rsc_prov, " +
            "( select rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name, rsc_prov.parent_rsc_prov_name, chars.char_display_name, chars.value from " +
            " GP_CFW_ENTITY_CHARACTERISTICS chars, GP_CFW_RSC_PROV rsc_prov where " +
            " rsc_prov.rsc_prov_name='"+POOL_NAME_SQL_PARAM+"' and rsc_prov.RSC_PROV_TYPE='pdbaas_pool' " +
            "and rsc_prov.rsc_prov_id=chars.entity_id and char_name = ('ORACLE.SYSMAN.CFW.VERSION' )" +
            " and chars.entity_type='RESOURCE_PROVIDER' )version, " +
            "( select " +
            " rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name, rsc_prov.parent_rsc_prov_name, chars.char_display_name, chars.value " +
            "from  GP_CFW_ENTITY_CHARACTERISTICS chars, GP_CFW_RSC_PROV rsc_prov where  " +
            "rsc_prov.rsc_prov_name='"+POOL_NAME_SQL_PARAM+"' and rsc_prov.rsc_prov_type='pdbaas_pool' " +
            "and rsc_prov.rsc_prov_id=chars.entity_id " +
            "and char_name = 'ORACLE.SYSMAN.SSA.CONFIGURATION' " +
            "and chars.entity_type='RESOURCE_PROVIDER' )dbtype " +
            "where rsc_prov.rsc_prov_tgt_guid = version.rsc_prov_tgt_guid " +
            "and version.rsc_prov_tgt_guid = dbtype.rsc_prov_tgt_guid";
    /**
     * Produces one row per pool with pool-wide totals. The pdbaas_pool view lists each container
     * associated with the named pool whose host_name matches a 'host' target. The db_core_details,
     * db_host_memory and db_sessions views each aggregate one container's figures, and the outer
     * GROUP BY sums them. The outer joins form a chain: memory is keyed on the core view's GUID
     * and sessions on the memory view's GUID. A container with no core row therefore also gets
     * null memory and session figures, which SUM skips. Each resource view inner-joins
     * 'app_composite_contains' associations, so a container with none contributes no figures.
     */
    public static final String POOL_USAGE_SQL_SI_POOL = "SELECT " +
                    " pdbaas_pool.parent_target_name \"Pool Name\",\n" +
                    "                                NVL(COUNT(pdbaas_pool.parent_target_name),0) \"Number Of CDBs\",\n" +
                    "\t\t\t\tNVL(SUM(db_core_details.Total_Number_Of_Cores),0) \"Total Number Of Cores\",  \n" +
                    "                               NVL(SUM(db_core_details.Accounted_Number_Of_Cores),0) \"Accounted Number Of Cores\",  \n" +
                    "\t\t\t\t NVL(SUM(db_core_details.Allocated_Cores),0) \"Allocated Cores\",  \n" +
                    "\t\t\t\t NVL(SUM(db_core_details.Available_Cores), 0) \"Available Cores\",  \n" +
                    "\t\t\t\t NVL(ROUND(SUM(db_host_memory.total_memory),2), 0) \"Total Memory(GB)\",  \n" +
                    "                                NVL(ROUND(SUM(db_host_memory.accounted_memory),2), 0) \"Accounted Memory(GB)\",  \n" +
                    "\t\t\t\t NVL(ROUND(SUM(db_host_memory.used_memory),2), 0) \"Allocated Memory(GB)\",  \n" +
                    "\t\t\t\t (NVL(ROUND(SUM(db_host_memory.accounted_memory),2), 0) - NVL(ROUND(SUM(db_host_memory.used_memory),2), 0)) \"Available Memory(GB)\",  \n" +
                    "                             NVL(SUM(db_sessions.Total_Number_Of_Sessions), 0) \"Total Sessions(GB)\", \n" +
                    "\t\t\t\tNVL(SUM(db_sessions.Allocated_Sessions), 0) \"Allocated Sessions(GB)\",\n" +
                    "\t\t\t\tNVL(SUM(db_sessions.Total_Number_Of_Sessions), 0) - NVL(SUM(db_sessions.Allocated_Sessions), 0) \"Available Sessions(GB)\",\t\t\t\t    " +
                    "(\t\n" +
                    "\t\t\t\t\tSELECT ROUND(SUM(ml_total.value)/1024,2) Total_Storage  \n" +
                    "\t\t\t\t\tFROM  \n" +
                    "\t\t\t\t\t(\tSELECT t1.target_name,  \n" +
                    "\t\t\t\t\t\tt1.target_type,  \n" +
                    "\t\t\t\t\t\tassoc2.host_guid  \n" +
                    "\t\t\t\t\t\tFROM mgmt$target t1,  \n" +
                    "\t\t\t\t\t\tmgmt$target t2,  \n" +
                    "\t\t\t\t\t\t ( " +
							" select container.HOST_NAME host_name,\n" +
                    "\t\t\t\t\t\t\thost.target_guid host_guid \n" +
                    "\t\t\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\t\t\tmgmt$target container,\n" +
                    "\t\t\t\t\t\t\tmgmt$target host\n" +
                    "\t\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\t\tand container.host_name = host.target_name\n" +
                    "\t\t\t\t\t\t\tand host.target_type='host'\n" +
                    "\t\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t            and pool.target_name='"+POOL_NAME_SQL_PARAM+"'\n" +
                    "\t\t\t\t\t        ) assoc2,  \n" +
                    "\t\t\t\t\t    gc_assoc_instances assocs  \n" +
                    "\t\t\t\t\t    WHERE t1.target_guid  = assocs.source_me_guid  \n" +
                    "\t\t\t\t\t    AND t2.target_guid    = assocs.dest_me_guid  \n" +
                    "\t\t\t\t\t    AND t1.target_type    ='osm_cluster'  \n" +
                    "\t\t\t\t\t    AND assoc_type        ='hosted_by'  \n" +
                    "\t\t\t\t\t    AND t2.host_name      = assoc2.host_name  \n" +
                    "\t\t\t\t\t    GROUP BY t1.target_name,  \n" +
                    "\t\t\t\t\t            t1.target_type,  \n" +
                    "\t\t\t\t\t\t    assoc2.host_guid  \n" +
                    "\t\t\t\t\t   )osm_cluster,  \n" +
                    "\t\t\t\t\tgc_metric_latest ml_total  \n" +
                    "\t\t\t\t\t WHERE osm_cluster.target_name  = ml_total.entity_name  \n" +
                    "\t\t\t\t\t AND osm_cluster.target_type    = ml_total.entity_type  \n" +
                    "\t\t\t\t\t AND ml_total.metric_group_name = 'DiskGroup_Usage'  \n" +
                    "\t\t\t\t\t AND ml_total.metric_column_name='usable_total_mb'  \n" +
                    "\t\t\t\t\t AND ml_total.key_part_1       IN ('')  \n" +
                    "\t\t\t\t\t GROUP BY ml_total.metric_column_name,  \n" +
                    "\t\t\t\t\t  osm_cluster.host_guid  \n" +
                    "\t\t\t\t) \"Total Storage(GB)\",  \n" +
                    "\t\t\t\t(\t\t\n" +
                    "\t\t\t\t\tSELECT ROUND(SUM(ml_total.value)/1024,2) Available_Storage  \n" +
                    "\t\t\t\t\t FROM  \n" +
                    "\t\t\t\t\t   (SELECT t1.target_name,  \n" +
                    "\t\t\t\t\t\t t1.target_type,  \n" +
                    "\t\t\t\t\t\t assoc2.host_guid  \n" +
                    "\t\t\t\t\t   FROM mgmt$target t1,  \n" +
                    "\t\t\t\t\t    mgmt$target t2,  \n" +
                    "\t\t\t\t\t    (select container.HOST_NAME host_name,\n" +
                    "\t\t\t\t\t\t\t\t\thost.target_guid host_guid \n" +
                    "\t\t\t\t\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\t\t\t\t\tmgmt$target container,\n" +
                    "\t\t\t\t\t\t\t\t\tmgmt$target host\n" +
                    "\t\t\t\t\t        WHERE assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\tAND assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\tAND container.host_name = host.target_name\n" +
                    "\t\t\t\t\t\tAND host.target_type='host'\n" +
                    "\t\t\t\t\t\tAND pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t\tAND pool.target_name='"+POOL_NAME_SQL_PARAM+"') assoc2,  \n" +
                    "\t\t\t\t\t\tgc_assoc_instances assocs  \n" +
                    "\t\t\t\t\t        WHERE t1.target_guid  = assocs.source_me_guid  \n" +
                    "\t\t\t\t\t        AND t2.target_guid    = assocs.dest_me_guid  \n" +
                    "\t\t\t\t\t        AND t1.target_type    ='osm_cluster'  \n" +
                    "\t\t\t\t\t        AND assoc_type        ='hosted_by' \n" +
                    "\t\t\t\t\t        AND t2.host_name      = assoc2.host_name  \n" +
                    "\t\t\t\t\t        GROUP BY t1.target_name,  \n" +
                    "\t\t\t\t\t\t        t1.target_type,  \n" +
                    "\t\t\t\t\t\t        assoc2.host_guid  \n" +
                    "\t\t\t\t\t   ) osm_cluster ,  \n" +
                    "\t\t\t\t\t    gc_metric_latest ml_total  \n" +
                    "\t\t\t\t\t    WHERE osm_cluster.target_name   = ml_total.entity_name  \n" +
                    "\t\t\t\t\t    AND osm_cluster.target_type     = ml_total.entity_type  \n" +
                    "\t\t\t\t\t    AND ml_total.metric_group_name  = 'DiskGroup_Usage'  \n" +
                    "\t\t\t\t\t    AND ml_total.metric_column_name = 'usable_file_mb'  \n" +
                    "\t\t\t\t\t    AND ml_total.key_part_1        IN ('')  \n" +
                    "\t\t\t\t\t    GROUP BY ml_total.metric_column_name,  \n" +
                    "\t\t\t\t\t   osm_cluster.host_guid  \n" +
                    "\t\t\t\t\t ) \"Available Storage(GB)\"  \n" +
                    "                       \t\tFROM\n" +
                    "\t\t\t\t\t( " +
                    "\tselect container.target_guid container_target_guid, container.target_name container_target_name,container.target_type parent_target_type,\n" +
                    "                                           pool.target_guid parent_target_guid, pool.target_name parent_target_name,\n" +
                    "                                           host.target_guid host_guid,\n" +
                    "\t\t\t\t\t\tcontainer.HOST_NAME host_name,\n" +
                    "                                           host.target_guid host_guid,\n" +
                    "\t\t\t\t\t\tcontainer.HOST_NAME host_name\n" +
                    "\t\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\t\tmgmt$target container,\n" +
                    "\t\t\t\t\t\tmgmt$target host\n" +
                    "\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\tand container.host_name = host.target_name\n" +
                    "\t\t\t\t\t\tand host.target_type='host'\n" +
                    "\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t\tand pool.target_name='"+POOL_NAME_SQL_PARAM+"'" +
                    "                                                                              ) pdbaas_pool,\n" +
                    "\t\t\t\t                (\n" +
                    "           \t\t\t\t\tSELECT container.target_guid container_target_guid,  container.target_name, \n                                                       COUNT(container.target_name) Number_Of_CDBs," +
                    "                                                        (cpucount.value) Total_Number_Of_Cores, \n" +
                    "                                                       ((req_const.VALUE * cpucount.value)/100) Accounted_Number_Of_Cores, \n" +
                    "\t\t\t\t\t                    NVL(sum(members.used_memory), 0) Allocated_Cores, \n" +
                    "\t\t\t\t\t                    ((req_const.VALUE * cpucount.value)/100) - NVL(sum(members.used_memory), 0) Available_Cores\n" +
                    "\t\t\t\t\t                FROM GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\t                    mgmt$target pool,\n" +
                    "\t\t\t\t\t                    mgmt$target container,\n" +
                    "\t\t\t\t\t                    mgmt$db_init_params cpucount,\n" +
                    "\t\t\t\t\t                    GP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
                    "\t\t\t\t\t                    (\n" +
                    "\t\t\t\t\t                        SELECT\n" +
                    "\t\t\t\t\t\t            pdbinst.target_guid,\n" +
                    "\t\t\t\t\t\tpdbinst.target_name,  \n" +
                    "\t\t\t\t\t\tpdbinst.target_type,\n" +
                    "\t\t\t\t\t\tattr_assoc.VALUE used_memory,\n" +
                    "\t\t\t\t\t\tattr.INTERNAL_NAME       \n" +
                    "\t\t\t\t\t        FROM\n" +
                    "\t\t\t\t\t\tGP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
                    "\t\t\t\t\t\tGP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
                    "\t\t\t\t\t\tmgmt$target pdbinst,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$SYS_RESC_ATTRS attr\n" +
                    "\t\t\t\t\t        WHERE\n" +
                    "\t\t\t\t\t\tsr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
                    "\t\t\t\t\t\tAND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
                    "\t\t\t\t\t\tAND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t\t\tAND tmplpurp.RSC_PROV_NAME = '"+POOL_NAME_SQL_PARAM+"'\n" +
                    "\t\t\t\t\t\tAND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
                    "\t\t\t\t\t\tAND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_NAME = pdbinst.target_name\n" +
                    "\t\t\t\t\t\tAND sr.request_id = assoc.request_id\n" +
                    "\t\t\t\t\t\tAND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
                    "\t\t\t\t\t\tAND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
                    "\t\t\t\t\t\tand attr.INTERNAL_NAME = 'CPU'\n" +
                    "\t\t\t\t\t\t) members," +
                    "                                        GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
                    "\t\t\t\t\t\tWHERE assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t        and pool.target_name='"+POOL_NAME_SQL_PARAM+"'\n" +
                    "\t\t\t\t\t        and container.target_guid = cpucount.target_guid\n" +
                    "\t\t\t\t\t        and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
                    "\t\t\t\t\t        and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
                    "\t\t\t\t\t  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
                    "\t\t\t\t\t  AND cpucount.name(+)  = 'cpu_count'\n" +
                    "\t\t\t\t\t  AND pool.target_guid = req_const.target_guid\n" +
                    "\t\t\t\t\t  AND req_const.name = 'MAX_CPU_USAGE_BY_PDBS'\n" +
                    "\t\t\t\t\t  GROUP BY container.target_guid, container.target_name, (cpucount.value), ((req_const.VALUE * cpucount.value)/100)\n" +
                    "     )db_core_details,  \n     " +
                    "(\tselect container.target_guid container_target_guid, container.target_name, " +
                    "           (sga.sgasize / 1024) total_memory, " +
                    "           (req_const.VALUE *(sga.sgasize / 1024) / 100) accounted_memory, " +
                    "           sum(members.used_memory) used_memory\n " +
                    "         \tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\tmgmt$target container,\n" +
                    "          MGMT$DB_SGA sga,\n" +
                    "          GP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
                    "          (\n" +
                    "          SELECT\n" +
                    "            pdbinst.target_guid,\n" +
                    "            pdbinst.target_name,  \n" +
                    "            pdbinst.target_type,\n" +
                    "            attr_assoc.VALUE used_memory,\n" +
                    "            attr.INTERNAL_NAME       \n" +
                    "          FROM\n" +
                    "            GP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
                    "            GP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
                    "            mgmt$target pdbinst,\n" +
                    "            SSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
                    "            SSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
                    "            SSA_DBAAS$SYS_RESC_ATTRS attr\n" +
                    "          WHERE\n" +
                    "            sr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
                    "            AND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
                    "            AND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
                    "                AND tmplpurp.RSC_PROV_NAME = '"+POOL_NAME_SQL_PARAM+"'\n" +
                    "            AND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
                    "            AND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
                    "            AND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
                    "            AND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
                    "            AND sr.INSTANCE_NAME = pdbinst.target_name\n" +
                    "            AND sr.request_id = assoc.request_id\n" +
                    "            AND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
                    "            AND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
                    "            and attr.INTERNAL_NAME = 'Memory'\n" +
                    "            ) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
                    "\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "          and pool.target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
                    "          and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
                    "          and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
                    "          and  container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
                    "          AND container.target_guid = sga.target_guid\n" +
                    "          AND sga.SGANAME = 'Maximum SGA (MB)'\n" +
                    "          AND pool.target_guid = req_const.target_guid\n" +
                    "          AND req_const.name = 'MAX_MEMORY_USAGE_BY_PDBS'\n" +
                    "          GROUP BY container.target_guid, container.target_name, (sga.sgasize / 1024), (req_const.VALUE *(sga.sgasize / 1024) / 100)\n" +
                    "\t\t  )db_host_memory,                               " +
                    "(SELECT container.target_guid container_target_guid,  container.target_name, COUNT(members.target_name) Number_Of_PDBs, \n" +
                    "\t\t\t\t\t(sessions.value)  Total_Number_Of_Sessions, \n" +
                    "\t\t\t\t\tnvl(sum(members.used_sessions),0) Allocated_Sessions, \n" +
                    "\t\t\t\t\t(sessions.value) - nvl(sum(members.used_sessions),0) Available_Sessions\n" +
                    "\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\tmgmt$target container,\n" +
                    "\t\t\t\t\tmgmt$db_init_params sessions,\n" +
                    "\t\t\t\t\t  (\n" +
                    "\t\t\t\t\t  SELECT\n" +
                    "\t\t\t\t\t\tpdbinst.target_guid,\n" +
                    "\t\t\t\t\t\tpdbinst.target_name,  \n" +
                    "\t\t\t\t\t\tpdbinst.target_type,\n" +
                    "\t\t\t\t\t\tattr_assoc.VALUE used_sessions,\n" +
                    "\t\t\t\t\t\tattr.INTERNAL_NAME       \n" +
                    "\t\t\t\t\t  FROM\n" +
                    "\t\t\t\t\t\tGP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
                    "\t\t\t\t\t\tGP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
                    "\t\t\t\t\t\tmgmt$target pdbinst,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$SYS_RESC_ATTRS attr\n" +
                    "\t\t\t\t\t  WHERE\n" +
                    "\t\t\t\t\t\tsr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
                    "\t\t\t\t\t\tAND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
                    "\t\t\t\t\t\tAND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t\t\tAND tmplpurp.RSC_PROV_NAME = '"+POOL_NAME_SQL_PARAM+"'\n" +
                    "\t\t\t\t\t\tAND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
                    "\t\t\t\t\t\tAND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_NAME = pdbinst.target_name\n" +
                    "\t\t\t\t\t\tAND sr.request_id = assoc.request_id\n" +
                    "\t\t\t\t\t\tAND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
                    "\t\t\t\t\t\tAND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
                    "\t\t\t\t\t\tand attr.INTERNAL_NAME = 'Sessions'\n" +
                    "\t\t\t\t\t\t) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
                    "\t\t\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t  and pool.target_name='"+POOL_NAME_SQL_PARAM+"'\n" +
                    "\t\t\t\t\t  and container.target_guid = sessions.target_guid\n" +
                    "\t\t\t\t\t  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
                    "\t\t\t\t\t  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
                    "\t\t\t\t\t  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
                    "\t\t\t\t\t  AND sessions.name(+)  = 'sessions'\n" +
                    "\t\t\t\t\t  GROUP BY container.target_guid, container.target_name, sessions.value\n" +
                    "\t\t\t\t\t  ) db_sessions\n" +
                    "   WHERE pdbaas_pool.container_target_guid = db_core_details.container_target_guid  (+)\n" +
	            "   AND db_core_details.container_target_guid = db_host_memory.container_target_guid (+)\n" +
		    "   AND db_host_memory.container_target_guid = db_sessions.container_target_guid (+)" +
                    "    GROUP BY pdbaas_pool.parent_target_name";
    /**
     * Returns one row per container in the named single-instance pool, with no outer GROUP BY. It
     * is built from the same base view and the same three per-container views as
     * POOL_USAGE_SQL_SI_POOL. The Available columns are recomputed here from NVL-wrapped parts
     * rather than taken from the views. A view value such as accounted minus SUM(...) is null when
     * a container has no matching requests. In the core view, Allocated_Cores comes from a members
     * column aliased used_memory that carries the 'CPU' attribute value. No storage columns are
     * selected at this level.
     */
    public static final String POOL_MEMBER_USAGE_SI_SQL_SI_POOL = "SELECT pdbaas_pool.container_target_name \"CDB\",\n" +
                    "       NVL(db_core_details.Number_Of_PDBs, 0) \"Number Of PDBs\",\n" +
                    "       NVL(db_core_details.Total_Number_Of_Cores, 0) \"Total Number Of Cores\",\n" +
                    "       NVL(db_core_details.Accounted_Number_Of_Cores, 0) \"Accounted Number Of Cores\",\n" +
                    "       NVL(db_core_details.Allocated_Cores, 0) \"Allocated Cores\",\n" +
                    "       (NVL(db_core_details.Accounted_Number_Of_Cores, 0) - NVL(db_core_details.Allocated_Cores, 0)) \"Available Cores\",\n" +
                    "       NVL(ROUND(db_host_memory.total_memory,2), 0) \"Total Memory(GB)\", \n" +
                    "       NVL(ROUND(db_host_memory.accounted_memory,2), 0) \"Accounted Memory(GB)\", \n" +
                    "       NVL(ROUND(db_host_memory.used_memory,2), 0) \"Allocated Memory(GB)\",\n" +
                    "       (NVL(ROUND(db_host_memory.accounted_memory,2), 0) - NVL(ROUND(db_host_memory.used_memory,2), 0))\"Available Memory(GB)\",\n" +
                    "\t    NVL(ROUND(db_sessions.Total_Number_Of_Sessions,2), 0) \"Total Sessions(GB)\", \n" +
                    "       NVL(ROUND(db_sessions.Allocated_Sessions,2), 0) \"Allocated Sessions(GB)\",\n" +
                    "       (NVL(ROUND(db_sessions.Total_Number_Of_Sessions,2), 0) - NVL(ROUND(db_sessions.Allocated_Sessions,2), 0))\"Available Sessions(GB)\"\n" +
                    "    FROM\n" +
                    "      ( \tselect container.target_guid container_target_guid, container.target_name container_target_name,container.target_type parent_target_type,\n" +
	    	        "                    pool.target_guid parent_target_guid, pool.target_name parent_target_name,\n" +
        	        "                    host.target_guid host_guid,\n" +
                    "\t\t\t\t\t\tcontainer.HOST_NAME host_name,\n" +
                    "                                           host.target_guid host_guid,\n" +
                    "\t\t\t\t\t\tcontainer.HOST_NAME host_name\n" +
                    "\t\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc,  \n" +
                    "\t\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\t\tmgmt$target container,\n" +
                    "\t\t\t\t\t\tmgmt$target host\n" +
                    "\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\tand container.host_name = host.target_name\n" +
                    "\t\t\t\t\t\tand host.target_type='host'\n" +
                    "\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t\tand pool.target_name='" + POOL_NAME_SQL_PARAM + "') pdbaas_pool,\n" +
                    "\t\t                                ( SELECT container.target_guid container_target_guid,  container.target_name, COUNT(members.target_name) Number_Of_PDBs, \n" +
			    "                                           (cpucount.value) Total_Number_Of_Cores, \n" +
                            "\t\t                                ((req_const.VALUE * cpucount.value)/100) Accounted_Number_Of_Cores, \n" +
                            "\t\t\t\t\t\tsum(members.used_memory) Allocated_Cores, \n" +
                            "\t\t\t\t\t\t((req_const.VALUE * cpucount.value)/100) - sum(members.used_memory) Available_Cores\n" +
                            "\t\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                            "\t\t\t\t\t\tmgmt$target pool,\n" +
                            "\t\t\t\t\t\tmgmt$target container,\n" +
                            "\t\t\t\t\t\tmgmt$db_init_params cpucount,\n" +
                            "\t\t\t\t\t\tGP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
                            "\t\t\t\t\t\t  (\n" +
                            "\t\t\t\t\t\t  SELECT\n" +
                            "\t\t\t\t\t\t\tpdbinst.target_guid,\n" +
                            "\t\t\t\t\t\t\tpdbinst.target_name,  \n" +
                            "\t\t\t\t\t\t\tpdbinst.target_type,\n" +
                            "\t\t\t\t\t\t\tattr_assoc.VALUE used_memory,\n" +
                            "\t\t\t\t\t\t\tattr.INTERNAL_NAME       \n" +
                            "\t\t\t\t\t\t  FROM\n" +
                            "\t\t\t\t\t\t\tGP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
                            "\t\t\t\t\t\t\tGP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
                            "\t\t\t\t\t\t\tmgmt$target pdbinst,\n" +
                            "\t\t\t\t\t\t\tSSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
                            "\t\t\t\t\t\t\tSSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
                            "\t\t\t\t\t\t\tSSA_DBAAS$SYS_RESC_ATTRS attr\n" +
                            "\t\t\t\t\t\t  WHERE\n" +
                            "\t\t\t\t\t\t\tsr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
                            "\t\t\t\t\t\t\tAND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
                            "\t\t\t\t\t\t\tAND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
                            "\t\t\t\t\t\t\t\tAND tmplpurp.RSC_PROV_NAME = '" + POOL_NAME_SQL_PARAM + "'\n" +
                            "\t\t\t\t\t\t\tAND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
                            "\t\t\t\t\t\t\tAND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
                            "\t\t\t\t\t\t\tAND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
                            "\t\t\t\t\t\t\tAND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
                            "\t\t\t\t\t\t\tAND sr.INSTANCE_NAME = pdbinst.target_name\n" +
                            "\t\t\t\t\t\t\tAND sr.request_id = assoc.request_id\n" +
                            "\t\t\t\t\t\t\tAND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
                            "\t\t\t\t\t\t\tAND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
                            "\t\t\t\t\t\t\tand attr.INTERNAL_NAME = 'CPU'\n" +
                            "\t\t\t\t\t\t\t) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
                            "\t\t\t\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                            "\t\t\t\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                            "\t\t\t\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                            "\t\t\t\t\t\t  and pool.target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
                            "\t\t\t\t\t\t  and container.target_guid = cpucount.target_guid\n" +
                            "\t\t\t\t\t\t  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
                            "\t\t\t\t\t\t  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
                            "\t\t\t\t\t\t  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
                            "\t\t\t\t\t\t  AND cpucount.name(+)  = 'cpu_count'\n" +
                            "\t\t\t\t\t\t  AND pool.target_guid = req_const.target_guid\n" +
                            "\t\t\t\t\t\t  AND req_const.name = 'MAX_CPU_USAGE_BY_PDBS'\n" +
                            "\t\t\t\t\t\t  GROUP BY container.target_guid, container.target_name,(cpucount.value), ((req_const.VALUE * cpucount.value)/100) \n" +
	                "\t\t\t\t)db_core_details,\n" +
			"\t\t\t\t(\t\n" +
                        "\t\t\t\tselect container.target_guid container_target_guid, container.target_name, \n" +
			"\t\t\t\t(sga.sgasize / 1024) total_memory, " +
                        "                           (req_const.VALUE *(sga.sgasize / 1024) / 100) accounted_memory, " +
                        "                           sum(members.used_memory) used_memory\n" +
			"\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
			"\t\t\t\t\t\tmgmt$target pool,\n" +
			"\t\t\t\t\t\tmgmt$target container,\n" +
			"\t\t\t  MGMT$DB_SGA sga,\n" +
			"\t\t\t  GP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
			"\t\t\t  (\n" +
			"\t\t\t  SELECT\n" +
			"\t\t\t\tpdbinst.target_guid,\n" +
			"\t\t\t\tpdbinst.target_name,  \n" +
			"\t\t\t\tpdbinst.target_type,\n" +
			"\t\t\t\tattr_assoc.VALUE used_memory,\n" +
			"\t\t\t\tattr.INTERNAL_NAME       \n" +
			"\t\t\t  FROM\n" +
			"\t\t\t\tGP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
			"\t\t\t\tGP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
			"\t\t\t\tmgmt$target pdbinst,\n" +
			"\t\t\t\tSSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
			"\t\t\t\tSSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
			"\t\t\t\tSSA_DBAAS$SYS_RESC_ATTRS attr\n" +
			"\t\t\t  WHERE\n" +
			"\t\t\t\tsr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
			"\t\t\t\tAND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
			"\t\t\t\tAND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
			"\t\t\t\t\tAND tmplpurp.RSC_PROV_NAME = '" + POOL_NAME_SQL_PARAM + "'\n" +
			"\t\t\t\tAND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
			"\t\t\t\tAND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
			"\t\t\t\tAND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
			"\t\t\t\tAND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
			"\t\t\t\tAND sr.INSTANCE_NAME = pdbinst.target_name\n" +
			"\t\t\t\tAND sr.request_id = assoc.request_id\n" +
			"\t\t\t\tAND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
			"\t\t\t\tAND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
			"\t\t\t\tand attr.INTERNAL_NAME = 'Memory'\n" +
			"\t\t\t\t) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
			"\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
			"\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
			"\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
			"\t\t\t  and pool.target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
			"\t\t\t  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
			"\t\t\t  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
			"\t\t\t  and  container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
			"\t\t\t  AND container.target_guid = sga.target_guid\n" +
			"\t\t\t  AND sga.SGANAME = 'Maximum SGA (MB)'\n" +
			"\t\t\t  AND pool.target_guid = req_const.target_guid\n" +
			"\t\t\t  AND req_const.name = 'MAX_MEMORY_USAGE_BY_PDBS'\n" +
			"\t\t\t  GROUP BY container.target_guid, container.target_name, (sga.sgasize / 1024), (req_const.VALUE *(sga.sgasize / 1024) / 100)\n" +
			"\t\t\t  )db_host_memory,\n" +
			"\t\t\t  (SELECT container.target_guid container_target_guid,  container.target_name, COUNT(members.target_name) Number_Of_PDBs, \n" +
                        "\t\t\t\t\t(sessions.value)  Total_Number_Of_Sessions, \n" +
                        "\t\t\t\t\tnvl(sum(members.used_sessions),0) Allocated_Sessions, \n" +
                        "\t\t\t\t\t(sessions.value) - nvl(sum(members.used_sessions),0) Available_Sessions\n" +
                        "\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                        "\t\t\t\t\tmgmt$target pool,\n" +
                        "\t\t\t\t\tmgmt$target container,\n" +
                        "\t\t\t\t\tmgmt$db_init_params sessions,\n" +
                        "\t\t\t\t\t  (\n" +
                        "\t\t\t\t\t  SELECT\n" +
                        "\t\t\t\t\t\tpdbinst.target_guid,\n" +
                        "\t\t\t\t\t\tpdbinst.target_name,  \n" +
                        "\t\t\t\t\t\tpdbinst.target_type,\n" +
                        "\t\t\t\t\t\tattr_assoc.VALUE used_sessions,\n" +
                        "\t\t\t\t\t\tattr.INTERNAL_NAME       \n" +
                        "\t\t\t\t\t  FROM\n" +
                        "\t\t\t\t\t\tGP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
                        "\t\t\t\t\t\tGP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
                        "\t\t\t\t\t\tmgmt$target pdbinst,\n" +
                        "\t\t\t\t\t\tSSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
                        "\t\t\t\t\t\tSSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
                        "\t\t\t\t\t\tSSA_DBAAS$SYS_RESC_ATTRS attr\n" +
                        "\t\t\t\t\t  WHERE\n" +
                        "\t\t\t\t\t\tsr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
                        "\t\t\t\t\t\tAND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
                        "\t\t\t\t\t\tAND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
                        "\t\t\t\t\t\t\tAND tmplpurp.RSC_PROV_NAME = '" + POOL_NAME_SQL_PARAM + "'\n" +
                        "\t\t\t\t\t\tAND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
                        "\t\t\t\t\t\tAND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
                        "\t\t\t\t\t\tAND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
                        "\t\t\t\t\t\tAND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
                        "\t\t\t\t\t\tAND sr.INSTANCE_NAME = pdbinst.target_name\n" +
                        "\t\t\t\t\t\tAND sr.request_id = assoc.request_id\n" +
                        "\t\t\t\t\t\tAND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
                        "\t\t\t\t\t\tAND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
                        "\t\t\t\t\t\tand attr.INTERNAL_NAME = 'Sessions'\n" +
                        "\t\t\t\t\t\t) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
                        "\t\t\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                        "\t\t\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                        "\t\t\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                        "\t\t\t\t\t  and pool.target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
                        "\t\t\t\t\t  and container.target_guid = sessions.target_guid\n" +
                        "\t\t\t\t\t  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
                        "\t\t\t\t\t  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
                        "\t\t\t\t\t  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
                        "\t\t\t\t\t  AND sessions.name(+)  = 'sessions'\n" +
                        "\t\t\t\t\t  GROUP BY container.target_guid, container.target_name, sessions.value\n" +
                        "\t\t\t\t\t  ) db_sessions\n" +
                    "      WHERE pdbaas_pool.container_target_guid = db_core_details.container_target_guid (+)\n" +
	            "      AND db_core_details.container_target_guid = db_host_memory.container_target_guid (+) \n" +
		    "\t  AND db_host_memory.container_target_guid = db_sessions.container_target_guid (+)";
    /**
     * Builds per-container rows for a cluster pool, with the same select list as
     * POOL_MEMBER_USAGE_SI_SQL_SI_POOL. Each resource view follows 'cluster_contains' from the
     * cluster database to its member targets. It keeps only the member whose SID property equals
     * the cluster database's SID property. cpu_count, Maximum SGA and sessions are read from that
     * member (tgt1), not from the cluster target itself. The parameter value is also a GROUP BY
     * key. Each distinct value among the SID-matched members therefore yields its own view row,
     * and so its own result row for that container.
     */
    public static final String POOL_MEMBER_USAGE_SQL_RAC_POOL = "SELECT pdbaas_pool.container_target_name \"CDB\",\n" +
                    "       NVL(db_core_details.Number_Of_PDBs, 0) \"Number Of PDBs\",\n" +
                    "       NVL(db_core_details.Total_Number_Of_Cores, 0) \"Total Number Of Cores\",\n" +
                    "       NVL(db_core_details.Accounted_Number_Of_Cores, 0) \"Accounted Number Of Cores\",\n" +
                    "       NVL(db_core_details.Allocated_Cores, 0) \"Allocated Cores\",\n" +
                    "       (NVL(db_core_details.Accounted_Number_Of_Cores, 0) -  NVL(db_core_details.Allocated_Cores, 0) )\"Available Cores\",\n" +
                    "       NVL(ROUND(db_host_memory.total_memory,2), 0) \"Total Memory(GB)\", \n" +
                    "       NVL(ROUND(db_host_memory.accounted_memory,2), 0) \"Accounted Memory(GB)\", \n" +
                    "       NVL(ROUND(db_host_memory.used_memory,2), 0) \"Allocated Memory(GB)\",\n" +
                    "       (NVL(ROUND(db_host_memory.accounted_memory,2), 0) -  NVL(ROUND(db_host_memory.used_memory,2), 0))\"Available Memory(GB)\",\n" +
                    "       NVL(ROUND(db_sessions.Total_Number_Of_Sessions,2), 0) \"Total Sessions(GB)\", \n" +
                    "       NVL(ROUND(db_sessions.Allocated_Sessions,2), 0) \"Allocated Sessions(GB)\",\n" +
                    "       (NVL(ROUND(db_sessions.Total_Number_Of_Sessions,2), 0) - NVL(ROUND(db_sessions.Allocated_Sessions,2), 0))\"Available Sessions(GB)\"\n" +
                    "    FROM\n" +
                    "      ( \tselect container.target_guid container_target_guid, container.target_name container_target_name,container.target_type parent_target_type,\n" +
                    "                    pool.target_guid parent_target_guid, pool.target_name parent_target_name,\n" +
                    "                    host.target_guid host_guid,\n" +
                    "\t\t\t\t\t\tcontainer.HOST_NAME host_name,\n" +
                    "            host.target_guid host_guid,\n" +
                    "\t\t\t\t\t\tcontainer.HOST_NAME host_name\n" +
                    "\t\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\t\tmgmt$target container,\n" +
                    "\t\t\t\t\t\tmgmt$target host\n" +
                    "\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\tand container.host_name = host.target_name\n" +
                    "\t\t\t\t\t\tand host.target_type='host'\n" +
                    "\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t\tand pool.target_name='" + POOL_NAME_SQL_PARAM + "') pdbaas_pool,\n" +
                    "\t\t\t\t\t\t( SELECT container.target_guid container_target_guid,  container.target_name, COUNT(members.target_name) Number_Of_PDBs, \n" +
                    "                                               (cpucount.value) Total_Number_Of_Cores, \n" +
                    "\t\t\t\t\t\t    ((req_const.VALUE * cpucount.value)/100) Accounted_Number_Of_Cores, \n" +
                    "\t\t\t\t\tsum(members.used_memory) Allocated_Cores, \n" +
                    "\t\t\t\t\t((req_const.VALUE * cpucount.value)/100) - sum(members.used_memory) Available_Cores\n" +
                    "\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\tmgmt$target container,\n" +
                    "\t\t\t\t\tMGMT$TARGET_PROPERTIES ractgtprop,\n" +
                    "\t\t\t\t\tMGMT$TARGET tgt1,\n" +
                    "\t\t\t\t\tMGMT$TARGET_PROPERTIES tgtprop,\n" +
                    "\t\t\t\t\tgc_assoc_instances assoc2,\n" +
                    "\t\t\t\t\tmgmt$db_init_params cpucount,\n" +
                    "\t\t\t\t\tGP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
                    "\t\t\t\t\t  (\n" +
                    "\t\t\t\t\t  SELECT\n" +
                    "\t\t\t\t\t\tpdbinst.target_guid,\n" +
                    "\t\t\t\t\t\tpdbinst.target_name,  \n" +
                    "\t\t\t\t\t\tpdbinst.target_type,\n" +
                    "\t\t\t\t\t\tattr_assoc.VALUE used_memory,\n" +
                    "\t\t\t\t\t\tattr.INTERNAL_NAME       \n" +
                    "\t\t\t\t\t  FROM\n" +
                    "\t\t\t\t\t\tGP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
                    "\t\t\t\t\t\tGP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
                    "\t\t\t\t\t\tmgmt$target pdbinst,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$SYS_RESC_ATTRS attr\n" +
                    "\t\t\t\t\t  WHERE\n" +
                    "\t\t\t\t\t\tsr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
                    "\t\t\t\t\t\tAND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
                    "\t\t\t\t\t\tAND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t\t\tAND tmplpurp.RSC_PROV_NAME = '" + POOL_NAME_SQL_PARAM + "'\n" +
                    "\t\t\t\t\t\tAND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
                    "\t\t\t\t\t\tAND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_NAME = pdbinst.target_name\n" +
                    "\t\t\t\t\t\tAND sr.request_id = assoc.request_id\n" +
                    "\t\t\t\t\t\tAND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
                    "\t\t\t\t\t\tAND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
                    "\t\t\t\t\t\tand attr.INTERNAL_NAME = 'CPU'\n" +
                    "\t\t\t\t\t\t) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
                    "\t\t\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t  and pool.target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
                    "\t\t\t\t\t  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
                    "\t\t\t\t\t  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
                    "\t\t\t\t\t  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
                    "\t\t\t\t\t  AND assoc2.source_me_guid = container.target_guid\n" +
                    "\t\t\t\t\t  AND assoc2.assoc_type = 'cluster_contains'\n" +
                    "\t\t\t\t\t  AND tgt1.target_guid = assoc2.dest_me_guid\n" +
                    "\t\t\t\t\t  AND tgtprop.target_guid = tgt1.target_guid\n" +
                    "\t\t\t\t\t  AND tgtprop.property_name = 'SID'\n" +
                    "\t\t\t\t\t  AND ractgtprop.target_guid = container.target_guid\n" +
                    "\t\t\t\t\t  AND ractgtprop.property_name = 'SID'\n" +
                    "\t\t\t\t\t  AND ractgtprop.property_value = tgtprop.property_value\n" +
                    "\t\t\t\t\t  and tgt1.target_guid = cpucount.target_guid\n" +
                    "\t\t\t\t\t  AND cpucount.name(+)  = 'cpu_count'\n" +
                    "\t\t\t\t\t  AND pool.target_guid = req_const.target_guid\n" +
                    "\t\t\t\t\t  AND req_const.name = 'MAX_CPU_USAGE_BY_PDBS'\n" +
                    "\t\t\t\t\t  GROUP BY container.target_guid, container.target_name, (cpucount.value), ((req_const.VALUE * cpucount.value)/100) \n" +
                    "            )db_core_details,\n" +
                    "            (\t\n" +
                    "            select container.target_guid container_target_guid, container.target_name, \n" +
                    "               (sga.sgasize / 1024) total_memory, " +
                    "               (req_const.VALUE *(sga.sgasize / 1024) / 100) accounted_memory, " +
                    "               sum(members.used_memory) used_memory\n" +
                    "          \tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\tmgmt$target container,\n" +
    	            "\t\t\t\t\tMGMT$TARGET_PROPERTIES ractgtprop,\n" +
                    "\t\t\t\t\tMGMT$TARGET tgt1,\n" +
                    "\t\t\t\t\tMGMT$TARGET_PROPERTIES tgtprop,\n" +
                    "\t\t\t\t\tgc_assoc_instances assoc2,\n" +
                    "          MGMT$DB_SGA sga,\n" +
                    "          GP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
                    "          (\n" +
                    "          SELECT\n" +
                    "            pdbinst.target_guid,\n" +
                    "            pdbinst.target_name,  \n" +
                    "            pdbinst.target_type,\n" +
                    "            attr_assoc.VALUE used_memory,\n" +
                    "            attr.INTERNAL_NAME       \n" +
                    "          FROM\n" +
                    "            GP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
                    "            GP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
                    "            mgmt$target pdbinst,\n" +
                    "            SSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
                    "            SSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
                    "            SSA_DBAAS$SYS_RESC_ATTRS attr\n" +
                    "          WHERE\n" +
                    "            sr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
                    "            AND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
                    "            AND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
                    "                AND tmplpurp.RSC_PROV_NAME = '"+POOL_NAME_SQL_PARAM+"'\n" +
                    "            AND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
                    "            AND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
                    "            AND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
                    "            AND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
                    "            AND sr.INSTANCE_NAME = pdbinst.target_name\n" +
                    "            AND sr.request_id = assoc.request_id\n" +
                    "            AND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
                    "            AND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
                    "            and attr.INTERNAL_NAME = 'Memory'\n" +
                    "            ) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
                    "\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "          and pool.target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
                    "          and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
                    "          and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
                    "          and  container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
                    "\t\t  AND assoc2.source_me_guid = container.target_guid\n" +
                    "\t\t  AND assoc2.assoc_type = 'cluster_contains'\n" +
                    "\t\t  AND tgt1.target_guid = assoc2.dest_me_guid\n" +
                    "\t\t  AND tgtprop.target_guid = tgt1.target_guid\n" +
                    "\t\t  AND tgtprop.property_name = 'SID'\n" +
                    "\t\t  AND ractgtprop.target_guid = container.target_guid\n" +
                    "\t\t  AND ractgtprop.property_name = 'SID'\n" +
                    "\t\t  AND ractgtprop.property_value = tgtprop.property_value\n" +
                    "          AND tgt1.target_guid = sga.target_guid\n" +
                    "          AND sga.SGANAME = 'Maximum SGA (MB)'\n" +
                    "          AND pool.target_guid = req_const.target_guid\n" +
                    "          AND req_const.name = 'MAX_MEMORY_USAGE_BY_PDBS'\n" +
                    "          GROUP BY container.target_guid, container.target_name,(sga.sgasize / 1024), (req_const.VALUE *(sga.sgasize / 1024) / 100)\n" +
                    "\t\t  )db_host_memory,\n" +
                    "\t\t  (SELECT container.target_guid container_target_guid,  container.target_name, COUNT(members.target_name) Number_Of_PDBs, \n" +
                    "\t\t\t\t\t(sessions.value)  Total_Number_Of_Sessions, \n" +
                    "\t\t\t\t\tnvl(sum(members.used_sessions),0) Allocated_Sessions, \n" +
                    "\t\t\t\t\t(sessions.value) - nvl(sum(members.used_sessions),0) Available_Sessions\n" +
                    "\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\tmgmt$target container,\n" +
    	            "\t\t\t\t\tMGMT$TARGET_PROPERTIES ractgtprop,\n" +
                    "\t\t\t\t\tMGMT$TARGET tgt1,\n" +
                    "\t\t\t\t\tMGMT$TARGET_PROPERTIES tgtprop,\n" +
                    "\t\t\t\t\tgc_assoc_instances assoc2,\n" +
                    "\t\t\t\t\tmgmt$db_init_params sessions,\n" +
                    "\t\t\t\t\t  (\n" +
                    "\t\t\t\t\t  SELECT\n" +
                    "\t\t\t\t\t\tpdbinst.target_guid,\n" +
                    "\t\t\t\t\t\tpdbinst.target_name,  \n" +
                    "\t\t\t\t\t\tpdbinst.target_type,\n" +
                    "\t\t\t\t\t\tattr_assoc.VALUE used_sessions,\n" +
                    "\t\t\t\t\t\tattr.INTERNAL_NAME       \n" +
                    "\t\t\t\t\t  FROM\n" +
                    "\t\t\t\t\t\tGP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
                    "\t\t\t\t\t\tGP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
                    "\t\t\t\t\t\tmgmt$target pdbinst,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$SYS_RESC_ATTRS attr\n" +
                    "\t\t\t\t\t  WHERE\n" +
                    "\t\t\t\t\t\tsr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
                    "\t\t\t\t\t\tAND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
                    "\t\t\t\t\t\tAND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t\t\tAND tmplpurp.RSC_PROV_NAME = '" + POOL_NAME_SQL_PARAM + "'\n" +
                    "\t\t\t\t\t\tAND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
                    "\t\t\t\t\t\tAND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_NAME = pdbinst.target_name\n" +
                    "\t\t\t\t\t\tAND sr.request_id = assoc.request_id\n" +
                    "\t\t\t\t\t\tAND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
                    "\t\t\t\t\t\tAND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
                    "\t\t\t\t\t\tand attr.INTERNAL_NAME = 'Sessions'\n" +
                    "\t\t\t\t\t\t) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
                    "\t\t\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t  and pool.target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
                    "\t\t\t\t\t  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
                    "\t\t\t\t\t  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
                    "\t\t\t\t\t  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
                    "            AND assoc2.source_me_guid = container.target_guid\n" +
                    "            AND assoc2.assoc_type = 'cluster_contains'\n" +
                    "            AND tgt1.target_guid = assoc2.dest_me_guid\n" +
                    "            AND tgtprop.target_guid = tgt1.target_guid\n" +
                    "            AND tgtprop.property_name = 'SID'\n" +
                    "            AND ractgtprop.target_guid = container.target_guid\n" +
                    "            AND ractgtprop.property_name = 'SID'\n" +
                    "            AND ractgtprop.property_value = tgtprop.property_value\n" +
                    "            and tgt1.target_guid = sessions.target_guid\n" +
                    "\t\t\t\t\t  AND sessions.name(+)  = 'sessions'\n" +
                    "\t\t\t\t\t  GROUP BY container.target_guid, container.target_name, sessions.value\n" +
                    "\t\t\t\t\t  ) db_sessions\n" +
                    "      WHERE pdbaas_pool.container_target_guid = db_core_details.container_target_guid (+)\n" +
	            "      AND db_core_details.container_target_guid = db_host_memory.container_target_guid (+) \n" +
		    "\t  AND db_host_memory.container_target_guid = db_sessions.container_target_guid (+)";

    /**
     * Computes pool-wide totals for a cluster pool. It uses the single-instance roll-up shape,
     * with the member lookup of POOL_MEMBER_USAGE_SQL_RAC_POOL in each resource view and the
     * &asmDiskGroups filter in both storage subqueries. Those subqueries use the nested aggregate
     * MAX(SUM(value)). SUM first totals each (metric column, host) group, and MAX then keeps the
     * largest total. For hosts reporting 2048 MB and 1024 MB, the result is ROUND(2048/1024,2) = 2
     * GB rather than 3. The core, memory and sessions views are outer-joined in the same chain as
     * in the single-instance query.
     */
    public static final String POOL_USAGE_SQL_RAC = "SELECT " +
                    " pdbaas_pool.parent_target_name \"Pool Name\",\n" +
            		"\t\t\tNVL(COUNT(pdbaas_pool.parent_target_name),0) \"Number Of CDBs\",\n" +
            		"\t\t\t\tNVL(SUM(db_core_details.Total_Number_Of_Cores),0) \"Total Number Of Cores\",  \n" +
	                "                           NVL(SUM(db_core_details.Accounted_Number_Of_Cores),0) \"Accounted Number Of Cores\",  \n" +
                    "\t\t\t\t NVL(SUM(db_core_details.Allocated_Cores),0) \"Allocated Cores\",  \n" +
                    "\t\t\t\t NVL(SUM(db_core_details.Available_Cores), 0) \"Available Cores\",  \n" +
                    "\t\t\t\t NVL(ROUND(SUM(db_host_memory.total_memory),2), 0) \"Total Memory(GB)\",  \n" +
		    "                            NVL(ROUND(SUM(db_host_memory.accounted_memory),2), 0) \"Accounted Memory(GB)\",  \n" +
                    "\t\t\t\t NVL(ROUND(SUM(db_host_memory.used_memory),2), 0) \"Allocated Memory(GB)\",  \n" +
                    "\t\t\t\t (NVL(ROUND(SUM(db_host_memory.accounted_memory),2), 0) - NVL(ROUND(SUM(db_host_memory.used_memory),2), 0)) \"Available Memory(GB)\",  \n" +
                    "\t\t\t\t NVL(SUM(db_sessions.Total_Number_Of_Sessions), 0) \"Total Sessions(GB)\", \n" +
                    "\t\t\t\tNVL(SUM(db_sessions.Allocated_Sessions), 0) \"Allocated Sessions(GB)\",\n" +
                    "\t\t\t\tNVL(SUM(db_sessions.Total_Number_Of_Sessions), 0) - NVL(SUM(db_sessions.Allocated_Sessions), 0) \"Available Sessions(GB)\",\n" +
                    "        (\t\n" +
                    "\t\t\t\t\tSELECT ROUND(MAX(SUM(ml_total.value))/1024,2) Total_Storage  \n" +
                    "\t\t\t\t\tFROM  \n" +
                    "\t\t\t\t\t(\tSELECT t1.target_name,  \n" +
                    "\t\t\t\t\t\tt1.target_type,  \n" +
                    "\t\t\t\t\t\tassoc2.host_guid  \n" +
                    "\t\t\t\t\t\tFROM mgmt$target t1,  \n" +
                    "\t\t\t\t\t\t mgmt$target t2,  \n" +
                    "\t\t\t\t\t\t ( " +
                            " select container.HOST_NAME host_name,\n" +
                    "\t\t\t\t\t\t\thost.target_guid host_guid \n" +
                    "\t\t\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\t\t\tmgmt$target container,\n" +
                    "\t\t\t\t\t\t\tmgmt$target host\n" +
                    "\t\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\t\tand container.host_name = host.target_name\n" +
                    "\t\t\t\t\t\t\tand host.target_type='host'\n" +
                    "\t\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t  and pool.target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
                    "\t\t\t\t\t ) assoc2,  \n" +
                    "\t\t\t\t\tgc_assoc_instances assocs  \n" +
                    "\t\t\t\t\t   WHERE t1.target_guid  = assocs.source_me_guid  \n" +
                    "\t\t\t\t\t   AND t2.target_guid    = assocs.dest_me_guid  \n" +
                    "\t\t\t\t\t   AND t1.target_type    ='osm_cluster'  \n" +
                    "\t\t\t\t\t   AND assoc_type        ='hosted_by'  \n" +
                    "\t\t\t\t\t   AND t2.host_name      = assoc2.host_name  \n" +
                    "\t\t\t\t\t   GROUP BY t1.target_name,  \n" +
                    "\t\t\t\t\t\t t1.target_type,  \n" +
                    "\t\t\t\t\t\t assoc2.host_guid  \n" +
                    "\t\t\t\t\t   )osm_cluster,  \n" +
                    "\t\t\t\t\tgc_metric_latest ml_total  \n" +
                    "\t\t\t\t\t WHERE osm_cluster.target_name  = ml_total.entity_name  \n" +
                    "\t\t\t\t\t AND osm_cluster.target_type    = ml_total.entity_type  \n" +
                    "\t\t\t\t\t AND ml_total.metric_group_name = 'DiskGroup_Usage'  \n" +
                    "\t\t\t\t\t AND ml_total.metric_column_name='usable_total_mb'  \n" +
                    "                                    AND ml_total.key_part_1       IN (" + ASM_DG_NAME_SQL_PARAM + ")  \n" +
                    "\t\t\t\t\t GROUP BY ml_total.metric_column_name,  \n" +
                    "\t\t\t\t\t   osm_cluster.host_guid  \n" +
                    "\t\t\t\t) \"Total Storage(GB)\",  \n" +
                    "\t\t\t\t(\t\t\n" +
                    "\t\t\t\t\tSELECT ROUND(MAX(SUM(ml_total.value))/1024,2) Available_Storage  \n" +
                    "\t\t\t\t\t FROM  \n" +
                    "\t\t\t\t\t   (SELECT t1.target_name,  \n" +
                    "\t\t\t\t\t\t t1.target_type,  \n" +
                    "\t\t\t\t\t\t assoc2.host_guid  \n" +
                    "\t\t\t\t\t   FROM mgmt$target t1,  \n" +
                    "\t\t\t\t\t\t mgmt$target t2,  \n" +
                    "\t\t\t\t\t\t (select container.HOST_NAME host_name,\n" +
                    "\t\t\t\t\t\t\t\t\thost.target_guid host_guid \n" +
                    "\t\t\t\t\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\t\t\t\t\tmgmt$target container,\n" +
                    "\t\t\t\t\t\t\t\t\tmgmt$target host\n" +
                    "\t\t\t\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\t\t\t\tand container.host_name = host.target_name\n" +
                    "\t\t\t\t\t\t\t\t\tand host.target_type='host'\n" +
                    "\t\t\t\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t\t\t  and pool.target_name='" + POOL_NAME_SQL_PARAM + "') assoc2,  \n" +
                    "\t\t\t\t\t\t gc_assoc_instances assocs  \n" +
                    "\t\t\t\t\t   WHERE t1.target_guid  = assocs.source_me_guid  \n" +
                    "\t\t\t\t\t   AND t2.target_guid    = assocs.dest_me_guid  \n" +
                    "\t\t\t\t\t   AND t1.target_type    ='osm_cluster'  \n" +
                    "\t\t\t\t\t   AND assoc_type        ='hosted_by' \n" +
                    "\t\t\t\t\t   AND t2.host_name      = assoc2.host_name  \n" +
                    "\t\t\t\t\t   GROUP BY t1.target_name,  \n" +
                    "\t\t\t\t\t\t t1.target_type,  \n" +
                    "\t\t\t\t\t\t assoc2.host_guid  \n" +
                    "\t\t\t\t\t   )osm_cluster ,  \n" +
                    "\t\t\t\t\t   gc_metric_latest ml_total  \n" +
                    "\t\t\t\t\t WHERE osm_cluster.target_name   = ml_total.entity_name  \n" +
                    "\t\t\t\t\t AND osm_cluster.target_type     = ml_total.entity_type  \n" +
                    "\t\t\t\t\t AND ml_total.metric_group_name  = 'DiskGroup_Usage'  \n" +
                    "\t\t\t\t\t AND ml_total.metric_column_name = 'usable_file_mb'  \n" +
                    "                                    AND ml_total.key_part_1       IN (" + ASM_DG_NAME_SQL_PARAM + ")  \n" +
                    "\t\t\t\t\t GROUP BY ml_total.metric_column_name,  \n" +
                    "\t\t\t\t\t   osm_cluster.host_guid  \n" +
                    "\t\t\t\t\t ) \"Available Storage(GB)\"  \n" +
                    "\t\t\t\tFROM\n" +
                    "\t\t\t\t\t( " +
                    "\tselect container.target_guid container_target_guid, container.target_name container_target_name,container.target_type parent_target_type,\n" +
            		"                                           pool.target_guid parent_target_guid, pool.target_name parent_target_name,\n" +
            		"                                           host.target_guid host_guid,\n" +
            		"\t\t\t\t\t\tcontainer.HOST_NAME host_name,\n" +
                    "                                           host.target_guid host_guid,\n" +
                    "\t\t\t\t\t\tcontainer.HOST_NAME host_name\n" +
                    "\t\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\t\tmgmt$target container,\n" +
                    "\t\t\t\t\t\tmgmt$target host\n" +
                    "\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\tand container.host_name = host.target_name\n" +
                    "\t\t\t\t\t\tand host.target_type='host'\n" +
                    "\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t\tand pool.target_name='" + POOL_NAME_SQL_PARAM + "') pdbaas_pool,\n" +
                    "\t\t\t\t (\n" +
                    "\t\t\t\t\tSELECT container.target_guid container_target_guid,  container.target_name, \n" +
                    "\t\t\t\t\tCOUNT(container.target_name) Number_Of_CDBs," +
                    "                                    (cpucount.value) Total_Number_Of_Cores, \n" +
		    "                                   ((req_const.VALUE * cpucount.value)/100) Accounted_Number_Of_Cores, \n" +
                    "\t\t\t\t\tNVL(sum(members.used_memory), 0) Allocated_Cores, \n" +
                    "\t\t\t\t\t((req_const.VALUE * cpucount.value)/100) - NVL(sum(members.used_memory), 0) Available_Cores\n" +
                    "\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\tmgmt$target container,\n" +
                    "\t\t\t\t\tMGMT$TARGET_PROPERTIES ractgtprop,\n" +
                    "\t\t\t\t\tMGMT$TARGET tgt1,\n" +
                    "\t\t\t\t\tMGMT$TARGET_PROPERTIES tgtprop,\n" +
                    "\t\t\t\t\tgc_assoc_instances assoc2,\n" +
                    "\t\t\t\t\tmgmt$db_init_params cpucount,\n" +
                    "\t\t\t\t\tGP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
                    "\t\t\t\t\t  (\n" +
                    "\t\t\t\t\t  SELECT\n" +
                    "\t\t\t\t\t\tpdbinst.target_guid,\n" +
                    "\t\t\t\t\t\tpdbinst.target_name,  \n" +
                    "\t\t\t\t\t\tpdbinst.target_type,\n" +
                    "\t\t\t\t\t\tattr_assoc.VALUE used_memory,\n" +
                    "\t\t\t\t\t\tattr.INTERNAL_NAME       \n" +
                    "\t\t\t\t\t  FROM\n" +
                    "\t\t\t\t\t\tGP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
                    "\t\t\t\t\t\tGP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
                    "\t\t\t\t\t\tmgmt$target pdbinst,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$SYS_RESC_ATTRS attr\n" +
                    "\t\t\t\t\t  WHERE\n" +
                    "\t\t\t\t\t\tsr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
                    "\t\t\t\t\t\tAND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
                    "\t\t\t\t\t\tAND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t\t\tAND tmplpurp.RSC_PROV_NAME = '" + POOL_NAME_SQL_PARAM + "'\n" +
                    "\t\t\t\t\t\tAND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
                    "\t\t\t\t\t\tAND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_NAME = pdbinst.target_name\n" +
                    "\t\t\t\t\t\tAND sr.request_id = assoc.request_id\n" +
                    "\t\t\t\t\t\tAND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
                    "\t\t\t\t\t\tAND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
                    "\t\t\t\t\t\tand attr.INTERNAL_NAME = 'CPU'\n" +
                    "\t\t\t\t\t\t) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
                    "\t\t\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t  and pool.target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
                    "\t\t\t\t\t  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
                    "\t\t\t\t\t  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
                    "\t\t\t\t\t  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
                    "\t\t\t\t\t  AND assoc2.source_me_guid = container.target_guid\n" +
                    "\t\t\t\t\t  AND assoc2.assoc_type = 'cluster_contains'\n" +
                    "\t\t\t\t\t  AND tgt1.target_guid = assoc2.dest_me_guid\n" +
                    "\t\t\t\t\t  AND tgtprop.target_guid = tgt1.target_guid\n" +
                    "\t\t\t\t\t  AND tgtprop.property_name = 'SID'\n" +
                    "\t\t\t\t\t  AND ractgtprop.target_guid = container.target_guid\n" +
                    "\t\t\t\t\t  AND ractgtprop.property_name = 'SID'\n" +
                    "\t\t\t\t\t  AND ractgtprop.property_value = tgtprop.property_value\n" +
                    "\t\t\t\t\t  AND tgt1.target_guid = cpucount.target_guid\n" +
                    "\t\t\t\t\t  AND cpucount.name(+)  = 'cpu_count'\n" +
                    "\t\t\t\t\t  AND pool.target_guid = req_const.target_guid\n" +
                    "\t\t\t\t\t  AND req_const.name = 'MAX_CPU_USAGE_BY_PDBS'\n" +
                    "\t\t\t\t\t  GROUP BY container.target_guid, container.target_name, (cpucount.value), ((req_const.VALUE * cpucount.value)/100)\n" +
                    "     )db_core_details,  \n     " +
                    "(\tselect container.target_guid container_target_guid, container.target_name, " +
                    "           (sga.sgasize / 1024) total_memory, " +
                    "           (req_const.VALUE *(sga.sgasize / 1024) / 100) accounted_memory, " +
                    "           sum(members.used_memory) used_memory\n " +
                    "         \tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\tmgmt$target container,                                   " +
                    "MGMT$TARGET_PROPERTIES ractgtprop,\n" +
                    "\t\t\t\t\tMGMT$TARGET tgt1,\n" +
                    "\t\t\t\t\tMGMT$TARGET_PROPERTIES tgtprop,\n" +
                    "\t\t\t\t\tgc_assoc_instances assoc2,\n" +
                    "\t\t\t\t\tMGMT$DB_SGA sga,\n" +
                    "          GP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
                    "          (\n" +
                    "          SELECT\n" +
                    "            pdbinst.target_guid,\n" +
                    "            pdbinst.target_name,  \n" +
                    "            pdbinst.target_type,\n" +
                    "            attr_assoc.VALUE used_memory,\n" +
                    "            attr.INTERNAL_NAME       \n" +
                    "          FROM\n" +
                    "            GP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
                    "            GP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
                    "            mgmt$target pdbinst,\n" +
                    "            SSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
                    "            SSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
                    "            SSA_DBAAS$SYS_RESC_ATTRS attr\n" +
                    "          WHERE\n" +
                    "            sr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
                    "            AND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
                    "            AND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
                    "                AND tmplpurp.RSC_PROV_NAME = '" + POOL_NAME_SQL_PARAM + "'\n" +
                    "            AND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
                    "            AND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
                    "            AND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
                    "            AND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
                    "            AND sr.INSTANCE_NAME = pdbinst.target_name\n" +
                    "            AND sr.request_id = assoc.request_id\n" +
                    "            AND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
                    "            AND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
                    "            and attr.INTERNAL_NAME = 'Memory'\n" +
                    "            ) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
                    "\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "          and pool.target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
                    "          and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
                    "          and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
                    "          and  container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
                    "\t\t  AND assoc2.source_me_guid = container.target_guid\n" +
                    "\t\t  AND assoc2.assoc_type = 'cluster_contains'\n" +
                    "\t\t  AND tgt1.target_guid = assoc2.dest_me_guid\n" +
                    "\t\t  AND tgtprop.target_guid = tgt1.target_guid\n" +
                    "\t\t  AND tgtprop.property_name = 'SID'\n" +
                    "\t\t  AND ractgtprop.target_guid = container.target_guid\n" +
                    "\t\t  AND ractgtprop.property_name = 'SID'\n" +
                    "\t\t  AND ractgtprop.property_value = tgtprop.property_value\n" +
                    "          AND tgt1.target_guid = sga.target_guid\n" +
                    "          AND sga.SGANAME = 'Maximum SGA (MB)'\n" +
                    "          AND pool.target_guid = req_const.target_guid\n" +
                    "          AND req_const.name = 'MAX_MEMORY_USAGE_BY_PDBS'\n" +
                    "          GROUP BY container.target_guid, container.target_name, (sga.sgasize / 1024), (req_const.VALUE *(sga.sgasize / 1024) / 100)\n" +
                    "\t\t  )db_host_memory,\n" +
                    "\t\t  (SELECT container.target_guid container_target_guid,  container.target_name, COUNT(members.target_name) Number_Of_PDBs, \n" +
                    "\t\t\t\t\t(sessions.value)  Total_Number_Of_Sessions, \n" +
                    "\t\t\t\t\tnvl(sum(members.used_sessions),0) Allocated_Sessions, \n" +
                    "\t\t\t\t\t(sessions.value) - nvl(sum(members.used_sessions),0) Available_Sessions\n" +
                    "\t\t\t\t\tfrom GC$ASSOC_INSTANCES assoc, \n" +
                    "\t\t\t\t\tmgmt$target pool,\n" +
                    "\t\t\t\t\tmgmt$target container,\n" +
                    "                                   MGMT$TARGET_PROPERTIES ractgtprop,\n" +
                    "                                   MGMT$TARGET tgt1,\n" +
                    "                                   MGMT$TARGET_PROPERTIES tgtprop,\n" +
                    "                                   gc_assoc_instances assoc2,\n" +
                    "\t\t\t\t\tmgmt$db_init_params sessions,\n" +
                    "\t\t\t\t\t  (\n" +
                    "\t\t\t\t\t  SELECT\n" +
                    "\t\t\t\t\t\tpdbinst.target_guid,\n" +
                    "\t\t\t\t\t\tpdbinst.target_name,  \n" +
                    "\t\t\t\t\t\tpdbinst.target_type,\n" +
                    "\t\t\t\t\t\tattr_assoc.VALUE used_sessions,\n" +
                    "\t\t\t\t\t\tattr.INTERNAL_NAME       \n" +
                    "\t\t\t\t\t  FROM\n" +
                    "\t\t\t\t\t\tGP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
                    "\t\t\t\t\t\tGP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
                    "\t\t\t\t\t\tmgmt$target pdbinst,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
                    "\t\t\t\t\t\tSSA_DBAAS$SYS_RESC_ATTRS attr\n" +
                    "\t\t\t\t\t  WHERE\n" +
                    "\t\t\t\t\t\tsr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
                    "\t\t\t\t\t\tAND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
                    "\t\t\t\t\t\tAND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t\t\tAND tmplpurp.RSC_PROV_NAME = '" + POOL_NAME_SQL_PARAM + "'\n" +
                    "\t\t\t\t\t\tAND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
                    "\t\t\t\t\t\tAND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
                    "\t\t\t\t\t\tAND sr.INSTANCE_NAME = pdbinst.target_name\n" +
                    "\t\t\t\t\t\tAND sr.request_id = assoc.request_id\n" +
                    "\t\t\t\t\t\tAND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
                    "\t\t\t\t\t\tAND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
                    "\t\t\t\t\t\tand attr.INTERNAL_NAME = 'Sessions'\n" +
                    "\t\t\t\t\t\t) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
                    "\t\t\t\t\t\t\t\twhere assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
                    "\t\t\t\t\t\t\t\tand assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
                    "\t\t\t\t\t\t\t\tand pool.target_type = 'pdbaas_pool'\n" +
                    "\t\t\t\t\t    and pool.target_name='" + POOL_NAME_SQL_PARAM + "'\n" +
                    "\t\t\t\t\t    AND container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
                    "\t\t\t\t\t    AND container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
                    "\t\t\t\t\t    AND container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
                    "                                       AND assoc2.source_me_guid = container.target_guid\n" +
                    "                                       AND assoc2.assoc_type = 'cluster_contains'\n" +
                    "                                       AND tgt1.target_guid = assoc2.dest_me_guid\n" +
                    "                                       AND tgtprop.target_guid = tgt1.target_guid\n" +
                    "                                       AND tgtprop.property_name = 'SID'\n" +
                    "                                       AND ractgtprop.target_guid = container.target_guid\n" +
                    "                                       AND ractgtprop.property_name = 'SID'\n" +
                    "                                       AND ractgtprop.property_value = tgtprop.property_value\n" +
                    "                                       AND tgt1.target_guid = sessions.target_guid\n" +
                    "\t\t\t\t\t    AND sessions.name(+)  = 'sessions'\n" +
                    "\t\t\t\t\t    GROUP BY container.target_guid, container.target_name, sessions.value\n" +
                    "\t\t\t\t\t  ) db_sessions\n" +
                    "   WHERE pdbaas_pool.container_target_guid = db_core_details.container_target_guid  (+)\n" +
		    "   AND db_core_details.container_target_guid = db_host_memory.container_target_guid (+)\n" +
		    "   AND db_host_memory.container_target_guid = db_sessions.container_target_guid (+) \n" +
                    "   GROUP BY pdbaas_pool.parent_target_name";
    /**
     * Names the fifteen columns of POOL_USAGE_SQL_SI_POOL and POOL_USAGE_SQL_RAC in the order both
     * select them, so ordinal() + 1 is the JDBC column index of the matching column: POOL_NAME is
     * 1 and AVAILABLE_STORAGE is 15. The select lists use quoted labels such as Total Memory(GB)
     * that differ from these constant names, so a lookup by label cannot use name() directly.
     * Adding, removing or moving a select column in either query needs the same change here.
     */
    public static enum PoolUsageColumns
    {
        /**
         * The pool's target name, the only GROUP BY key. When the base view finds no container for
         * the pool, GROUP BY forms no groups, so the query returns no row at all rather than a row
         * of zeros.
         */
        POOL_NAME,
        /**
         * COUNT of base-view rows, that is, of containers associated with the pool that also match
         * a 'host' target by host_name. A container without such a host target is neither counted
         * nor included in any other total. The outer-joined resource views cannot drop a container
         * from this count.
         */
        NUMBER_OF_CDBS,
        /**
         * Sum of cpu_count over the pool's containers. It is read from each container in the
         * single-instance query and from its SID-matched member in the cluster query; containers
         * with 8 and 16 give 24. A container without a core-view row adds nothing, and NVL gives 0
         * when no container has one.
         */
        TOTAL_NUMBER_OF_CORES,
        /**
         * Sum over containers of cpu_count × MAX_CPU_USAGE_BY_PDBS / 100, with the constraint
         * value read for the pool from GP_CFW_RSRC_PROV_CNST_INSTS; 16 cores at a value of 75
         * account for 12. The constraint join is inner, so a pool with no such row gets no
         * core-view rows and reports 0 here and in the other core columns.
         */
        ACCOUNTED_NUMBER_OF_CORES,
        /**
         * Sum of the 'CPU' deployment-size attribute values of PDB creation requests that meet
         * every condition. Each is in the DBAAS family, its template is tied to this pool, and its
         * status is SCHEDULED, SCHEDULING, IN_PROGRESS, EXECUTING or SUCCESS; other statuses add
         * nothing. A request also counts only when its PDB is a contained target of the container.
         * The value travels through a members column aliased used_memory.
         */
        ALLOCATED_CORES,
        /**
         * Sum of each container's Available_Cores, which the core view computes as accounted cores
         * minus the NVL of its allocated sum. A container with no requests therefore contributes
         * its full accounted figure, 12 − 0 = 12, or 12 − 3 = 9 with three cores allocated.
         * Nothing floors the result at 0, so allocations above the accounted share make it
         * negative.
         */
        AVAILABLE_CORES,
        /**
         * Sum of each container's 'Maximum SGA (MB)' value divided by 1024, rounded to two places.
         * For example, 8192 MB reads as 8 and 6144 MB as 6, giving 14 for the pair. In the cluster
         * query the SGA row comes from the SID-matched member.
         */
        TOTAL_MEMORY,
        /**
         * Sum of SGA in GB × MAX_MEMORY_USAGE_BY_PDBS / 100, rounded to two places after summing;
         * 8 GB at a value of 50 gives 4. As with cores, the constraint join is inner, so a pool
         * without that constraint row has no memory-view rows and reports 0.
         */
        ACCOUNTED_MEMORY,
        /**
         * Sum of the 'Memory' attribute values of the qualifying creation requests, rounded to two
         * places after summing. No division is applied to these values, unlike the SGA figures,
         * which are divided by 1024.
         */
        ALLOCATED_MEMORY,
        /**
         * Computed in the outer select as rounded accounted memory minus rounded allocated memory,
         * each NVL-wrapped, rather than summed from a per-container value. For example, 4.00 −
         * 1.50 gives 2.50, and a pool with no memory allocations shows its whole accounted memory.
         */
        AVAILABLE_MEMORY,
        /**
         * Sum of the 'sessions' initialization parameter over containers. Unlike cores and memory,
         * no percentage constraint scales it, so containers with 300 and 300 give 600.
         */
        TOTAL_SESSIONS,
        /**
         * Sum of the 'Sessions' attribute values of the qualifying creation requests. db_sessions
         * already applies NVL per container, so two PDBs requesting 100 and 50 give 150, and a
         * container with none adds 0.
         */
        ALLOCATED_SESSIONS,
        /**
         * Total minus allocated sessions, after NVL on both sums: 600 − 150 = 450. Like the other
         * Available columns, nothing stops it from going below zero.
         */
        AVAILABLE_SESSIONS,
        /**
         * A scalar subquery that depends only on the pool name, not on the outer row. It finds
         * 'osm_cluster' targets with a 'hosted_by' association whose destination target's
         * host_name is a host of one of the pool's containers. It then sums their latest
         * DiskGroup_Usage usable_total_mb values per host and divides by 1024 with two-place
         * rounding, so 4096 MB reads as 4. The cluster query keeps only the largest per-host sum
         * and only the substituted disk groups.
         */
        TOTAL_STORAGE,
        /**
         * Uses the same lookup as TOTAL_STORAGE, but over the usable_file_mb column; 1536 MB reads
         * as 1.5. When no osm_cluster target or metric row matches, the subquery returns no row,
         * and the column is null because no NVL wraps it.
         */
        AVAILABLE_STORAGE;
    };

    /**
     * Names the thirteen columns of POOL_MEMBER_USAGE_SI_SQL_SI_POOL and
     * POOL_MEMBER_USAGE_SQL_RAC_POOL in the order both select them, so ordinal() + 1 is the JDBC
     * column index. Unlike PoolUsageColumns, it has no pool-name or storage entries. Its
     * accounted-cores constant is named ACCOUNTED_CORES rather than ACCOUNTED_NUMBER_OF_CORES, so
     * code shared between the two enums cannot match constants by name.
     */
    public static enum MemberUsageColumns
    {
        /**
         * Labelled CDB: the container's target name from the base view. Each base-view row gives
         * one result row, so a container associated with the pool but lacking a matching 'host'
         * target does not appear.
         */
        CONTAINER,
        /**
         * COUNT(members.target_name) from the core view. The members side is outer-joined and
         * COUNT skips nulls, so only contained targets matched by a qualifying creation request
         * with a 'CPU' attribute are counted. Three contained PDBs, two of which came from such
         * requests, give 2.
         */
        NUMBER_OF_PDBS,
        /**
         * The container's cpu_count, or the SID-matched member's in the cluster query. NVL gives 0
         * when the container has no core-view row, for instance when it has no contained targets.
         */
        TOTAL_NUMBER_OF_CORES,
        /**
         * cpu_count × MAX_CPU_USAGE_BY_PDBS / 100 for this container alone, left unrounded: 6
         * cores at 50 give 3, and 5 cores at 50 give 2.5.
         */
        ACCOUNTED_CORES,
        /**
         * Sum of the container's 'CPU' request values. The view leaves it null when no request
         * matches, and NVL in the outer select reports that as 0.
         */
        ALLOCATED_CORES,
        /**
         * Recomputed as NVL(accounted) − NVL(allocated), so a container with no requests shows its
         * full share, 3 − 0 = 3. The view's own Available_Cores would be null in that case,
         * because a number minus null is null.
         */
        AVAILABLE_CORES,
        /**
         * The container's Maximum SGA in MB divided by 1024, rounded to two places: 3072 MB gives
         * 3.
         */
        TOTAL_MEMORY,
        /**
         * SGA in GB × MAX_MEMORY_USAGE_BY_PDBS / 100, rounded to two places: 3 × 40 / 100 = 1.2.
         */
        ACCOUNTED_MEMORY,
        /**
         * The rounded sum of the container's 'Memory' request values, reported as 0 through NVL
         * when none match.
         */
        ALLOCATED_MEMORY,
        /**
         * Rounded accounted memory minus rounded allocated memory: 1.2 − 0.5 = 0.7. The result is
         * negative when allocations exceed the accounted share.
         */
        AVAILABLE_MEMORY,
        /**
         * The 'sessions' parameter of the container, or of its SID-matched member, rounded to two
         * places, which leaves a whole number unchanged.
         */
        TOTAL_SESSIONS,
        /**
         * Sum of the container's 'Sessions' request values. db_sessions already applies NVL, so a
         * container with PDBs but no matching requests shows 0.
         */
        ALLOCATED_SESSIONS,
        /**
         * Total minus allocated sessions for this container, both NVL-wrapped: 300 − 120 = 180.
         */
        AVAILABLE_SESSIONS;
    }
}
