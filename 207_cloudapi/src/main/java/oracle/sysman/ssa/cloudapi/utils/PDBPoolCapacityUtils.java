/*
 * Builds a capacity report for one pluggable-database pool by running catalog SQL and storing the
 * results on a PDBPoolCapacityWrapper. populateDBPoolCapacity is the only public method. It always
 * fills the pool info first, then asks isRACTypePool which SQL variant applies, and then fills the
 * pool-wide summary and the per-container rows only when the wrapper's include flags ask for them.
 * The three report queries are text templates: their &poolName and &asmDiskGroups tokens are
 * replaced with escaped literals from quoteSqlLiteral and quoteSqlLiteralList, and getQueryResults
 * runs them and turns every row into a list of strings. Each populate step logs a failure and
 * rethrows it, so whatever earlier steps stored on the wrapper stays there.
 */
package oracle.sysman.ssa.cloudapi.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.pojo.pool.PDBPoolCapacityWrapper;

/**
 * Holds only static methods and one static logger. Calls for different pools share nothing here
 * except that logger, and each query fetches its connection from EMExecutionContext when it runs.
 */
public class PDBPoolCapacityUtils {
  
    /**
     * The three populate methods use this logger to record a warning, together with the exception,
     * just before rethrowing it. Nothing in this class reassigns it.
     */
    private static Logger LOGGER = Logger.getLogger(DatabasePoolCapacityUtils.class);

    /*This Method populates the Pool info, Pool Usage details and Member level usage details
     * in the PdbPoolCapacity object passed to it
     */
    public static void populateDBPoolCapacity (PDBPoolCapacityWrapper poolCapacity) throws Exception {

    	// Pool info runs first and ignores the include flags. If it throws, neither the RAC check
    	// nor the optional sections run. When its query finds no row, the wrapper's pool info is
    	// left unset and the method carries on.
    	populateDBPoolInfo(poolCapacity);
    	// The RAC flag is computed once and passed down, so the summary query and the member query
    	// always use the same variant. The check runs even when both include flags are false. The
    	// wrapper's pool type is both a bind value and the fallback answer when no configuration
    	// row exists.
    	boolean isRACTypePool = isRACTypePool(poolCapacity.getPoolName(), poolCapacity.getPoolType());
    	
		// When isIncludeSummary is false, the wrapper's usage summary is never touched and neither
		// the summary query nor its storage subqueries are sent to the database.
		if(poolCapacity.isIncludeSummary()) {
    		populatePoolSummary(poolCapacity, isRACTypePool);
    	}
    	
		// Member rows come from a separate query that runs after the summary. A failure in the
		// summary query is rethrown, so this step is then skipped entirely.
		if(poolCapacity.isIncludeMembers()) {
    		populateMemberUsage(poolCapacity, isRACTypePool);
    	}
    }

    /*This Method populates the DBPool Info.
     * It fires the SQL with the help of String poolInfoSql 
     * and populates the values in Map poolInfoMap
     */
    private static void populateDBPoolInfo (PDBPoolCapacityWrapper poolCapacity) throws Exception {
        // The name is taken from the wrapper as is. It is escaped only when it is spliced into the
        // query text below; it is never bound as a parameter.
        String poolName = poolCapacity.getPoolName();
    	// The pool row is joined to two inline views over the same characteristics table, one
    	// keeping the version characteristic and one keeping the configuration characteristic,
    	// both matched on the pool's target GUID. A pool lacking either characteristic therefore
    	// yields no row at all. The CASE turns a configuration value of 'oracle_database' into
    	// 'Single Instance Database' and any other value into 'Cluster Database'. Only the two
    	// inline views filter by name; the outer provider row is restricted solely through the
    	// GUID joins.
    	String poolInfoSql = "SELECT rsc_prov.rsc_prov_name \"poolName\", rsc_prov.rsc_prov_tgt_guid \"poolId\",\n"
    			+ " rsc_prov.description \"description\", case dbtype.value "
    			+ "  when 'oracle_database' then 'Single Instance Database' "
    			+ "  else 'Cluster Database' end  \"dbConfig\", version.value \"dbVersion\", rsc_prov.parent_rsc_prov_name \"zone\" "
    			+ "FROM GP_CFW_RSC_PROV rsc_prov, "
    			+ "( select rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name, rsc_prov.parent_rsc_prov_name, chars.char_display_name, "
    			+ "chars.value from  GP_CFW_ENTITY_CHARACTERISTICS chars, GP_CFW_RSC_PROV rsc_prov "
    			+ "where  rsc_prov.rsc_prov_name='&poolName' and rsc_prov.RSC_PROV_TYPE='pdbaas_pool' and rsc_prov.rsc_prov_id=chars.entity_id and "
    			+ "char_name = ('ORACLE.SYSMAN.CFW.VERSION' ) and chars.entity_type='RESOURCE_PROVIDER'"
    			+ " )version, "
    			+ "( select  rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name, rsc_prov.parent_rsc_prov_name, chars.char_display_name, "
    			+ "chars.value from  GP_CFW_ENTITY_CHARACTERISTICS chars, GP_CFW_RSC_PROV rsc_prov "
    			+ "where  rsc_prov.rsc_prov_name='&poolName' and rsc_prov.rsc_prov_type='pdbaas_pool' and rsc_prov.rsc_prov_id=chars.entity_id and "
    			+ "char_name = 'ORACLE.SYSMAN.SSA.CONFIGURATION' and chars.entity_type='RESOURCE_PROVIDER'"
    			+ " )dbtype "
    			+ "where rsc_prov.rsc_prov_tgt_guid = version.rsc_prov_tgt_guid and version.rsc_prov_tgt_guid = dbtype.rsc_prov_tgt_guid";
    	// replaceAll reads its first argument as a regex, but '&poolName' has no special
    	// characters, so every occurrence is replaced literally. quoteSqlLiteral doubles embedded
    	// quotes and escapes backslash and dollar for the replacement, so a name Pool'A lands in
    	// the SQL as 'Pool''A'.
    	poolInfoSql = poolInfoSql.replaceAll("&poolName", quoteSqlLiteral(poolName));
    	
        // Any failure, whether an SQLException or an index error from a short row, is logged and
        // rethrown as the same exception object, so callers still see the original type.
        try {
        	 // Six columns are read by position, matching the six aliases in the select list.
        	 // Asking for more than the select list provides would make the JDBC getString call
        	 // fail.
        	 List<List<String>> results = getQueryResults(poolInfoSql, 6);
			 // getQueryResults returns an empty list, not null, when nothing matches. An empty
			 // result is therefore the case that leaves pool info unset.
			 if(null != results && !results.isEmpty()) {
				 // A new map is built on every call, so nothing from an earlier call for another
				 // pool leaks into this one.
				 Map<String, Object> poolInfoMap = new HashMap<>();
				 // Only the first row is used. If the joins return several rows for one pool, the
				 // rest are dropped, and with no ORDER BY the row that comes first is not fixed.
				 List<String> row = results.get(0);
				 // The map keys differ from the SQL aliases: description becomes poolDescription,
				 // dbConfig becomes dbConfiguration and zone becomes paasZone. Renaming an alias
				 // therefore has no effect here, but reordering the select list shifts values
				 // between keys. SQL NULLs arrive as Java nulls and are stored as null.
				 poolInfoMap.put("poolName", row.get(0));
				 poolInfoMap.put("poolId", row.get(1));
				 poolInfoMap.put("poolDescription", row.get(2));
				 poolInfoMap.put("dbConfiguration", row.get(3));
				 poolInfoMap.put("dbVersion", row.get(4));
				 poolInfoMap.put("paasZone", row.get(5));
				 
				 // The map is attached only after all six entries are in place, so a half-built
				 // map never reaches the wrapper.
				 poolCapacity.setPoolInfo(poolInfoMap);
			 }
        }catch (Exception ex) {
        	// The message is fixed text, so the exception passed alongside it is what identifies
        	// the failing statement or row.
        	LOGGER.warning("Error getting the Pool Info details: ", ex);
            throw ex;
        }
    }

    /*This Method populates the DBPool Usage summary.
     * It fires the SQL with the help of String poolUsageSql
     * and populates the values in Map usageSummary
     */
    private static void populatePoolSummary (PDBPoolCapacityWrapper poolCapacity, boolean isRACTypePool) throws Exception {
        // Produces a single aggregated row for the whole pool: the CDB count plus totals for
        // cores, memory, sessions and storage, taken from either the RAC or the single-instance
        // query.
        String poolName = poolCapacity.getPoolName();
        // Assigned in exactly one of the two branches below, so it is never null by the time the
        // tokens are substituted.
        String sql = null;
        
        //In case of RAC pool the cpu, SGA and session values are read from the cluster instances of each CDB
        if (isRACTypePool) {
        	// The RAC text joins each container through a 'cluster_contains' association to its
        	// instance targets, keeps an instance only when its SID property equals the
        	// container's SID, and reads cpu_count, the 'Maximum SGA (MB)' size and the sessions
        	// parameter from that instance. Accounted cores are the pool's MAX_CPU_USAGE_BY_PDBS
        	// percentage of cpu_count, so 80 and 16 give 12.8. Memory divides SGA megabytes by
        	// 1024, so 8192 gives 8 GB, and a MAX_MEMORY_USAGE_BY_PDBS of 75 accounts 6 GB. For
        	// storage it keeps the largest per-host sum instead of adding hosts together.
        	sql = "SELECT  pdbaas_pool.parent_target_name \"Pool Name\",\n" +
        			"			NVL(COUNT(pdbaas_pool.parent_target_name),0) \"Number Of CDBs\",\n" +
        			"				NVL(SUM(db_core_details.Total_Number_Of_Cores),0) \"Total Number Of Cores\",  \n" +
        			"                           NVL(SUM(db_core_details.Accounted_Number_Of_Cores),0) \"Accounted Number Of Cores\",  \n" +
        			"				 NVL(SUM(db_core_details.Allocated_Cores),0) \"Allocated Cores\",  \n" +
        			"				 NVL(SUM(db_core_details.Available_Cores), 0) \"Available Cores\",  \n" +
        			"				 NVL(ROUND(SUM(db_host_memory.total_memory),2), 0) \"Total Memory(GB)\",  \n" +
                    "                            NVL(ROUND(SUM(db_host_memory.accounted_memory),2), 0) \"Accounted Memory(GB)\",  \n" +
        			"				 NVL(ROUND(SUM(db_host_memory.used_memory),2), 0) \"Allocated Memory(GB)\",  \n" +
        			"				 (NVL(ROUND(SUM(db_host_memory.accounted_memory),2), 0) - NVL(ROUND(SUM(db_host_memory.used_memory),2), 0)) \"Available Memory(GB)\",  \n" +
        			"				 NVL(SUM(db_sessions.Total_Number_Of_Sessions), 0) \"Total Sessions(GB)\", \n" +
        			"				NVL(SUM(db_sessions.Allocated_Sessions), 0) \"Allocated Sessions(GB)\",\n" +
        			"				NVL(SUM(db_sessions.Total_Number_Of_Sessions), 0) - NVL(SUM(db_sessions.Allocated_Sessions), 0) \"Available Sessions(GB)\",\n" +
        			"        (	\n" +
        			"					SELECT ROUND(MAX(SUM(ml_total.value))/1024,2) Total_Storage  \n" + 
        			"					FROM  \n" +
        			"					(	SELECT t1.target_name,  \n" +
        			"						t1.target_type,  \n" +
        			"						assoc2.host_guid  \n" +
        			"						FROM mgmt$target t1,  \n" +
        			"						 mgmt$target t2,  \n" +
        			"						 (  select container.HOST_NAME host_name,\n" +
        			"							host.target_guid host_guid \n" +
        			"							from GC$ASSOC_INSTANCES assoc, \n" +
        			"							mgmt$target pool,\n" +
        			"							mgmt$target container,\n" +
        			"							mgmt$target host\n" +
        			"							where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
        			"							and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
        			"							and container.host_name = host.target_name\n" +
        			"							and host.target_type='host'\n" +
        			"							and pool.target_type = 'pdbaas_pool'\n" +
        			"					  and pool.target_name='&poolName'\n" +
        			"					 ) assoc2,  \n" +
        			"					gc_assoc_instances assocs  \n" +
        			"					   WHERE t1.target_guid  = assocs.source_me_guid  \n" +
        			"					   AND t2.target_guid    = assocs.dest_me_guid  \n" +
        			"					   AND t1.target_type    ='osm_cluster'  \n" +
        			"					   AND assoc_type        ='hosted_by'  \n" +
        			"					   AND t2.host_name      = assoc2.host_name  \n" +
        			"					   GROUP BY t1.target_name,  \n" +
        			"						 t1.target_type,  \n" +
        			"						 assoc2.host_guid  \n" +
        			"					   )osm_cluster,  \n" +
        			"					gc_metric_latest ml_total  \n" +
        			"					 WHERE osm_cluster.target_name  = ml_total.entity_name  \n" +
        			"					 AND osm_cluster.target_type    = ml_total.entity_type  \n" +
        			"					 AND ml_total.metric_group_name = 'DiskGroup_Usage'  \n" +
        			"					 AND ml_total.metric_column_name='usable_total_mb'  \n" +
        			"                                    AND ml_total.key_part_1       IN (&asmDiskGroups)  \n" +
        			"					 GROUP BY ml_total.metric_column_name,  \n" +
        			"					   osm_cluster.host_guid  \n" +
        			"				) \"Total Storage(GB)\",  \n" +
        			"				(		\n" +
        			"					SELECT ROUND(MAX(SUM(ml_total.value))/1024,2) Available_Storage  \n" +
        			"					 FROM  \n" +
        			"					   (SELECT t1.target_name,  \n" +
        			"						 t1.target_type,  \n" +
        			"						 assoc2.host_guid  \n" +
        			"					   FROM mgmt$target t1,  \n" +
        			"						 mgmt$target t2,  \n" +
        			"						 (select container.HOST_NAME host_name,\n" +
        			"									host.target_guid host_guid \n" +
        			"									from GC$ASSOC_INSTANCES assoc, \n" +
        			"									mgmt$target pool,\n" +
        			"									mgmt$target container,\n" +
        			"									mgmt$target host\n" +
        			"									where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
        			"									and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
        			"									and container.host_name = host.target_name\n" +
        			"									and host.target_type='host'\n" +
        			"									and pool.target_type = 'pdbaas_pool'\n" +
        			"							  and pool.target_name='&poolName') assoc2,  \n" +
        			"						 gc_assoc_instances assocs  \n" +
        			"					   WHERE t1.target_guid  = assocs.source_me_guid  \n" +
        			"					   AND t2.target_guid    = assocs.dest_me_guid  \n" +
        			"					   AND t1.target_type    ='osm_cluster'  \n" +
        			"					   AND assoc_type        ='hosted_by' \n" +
        			"					   AND t2.host_name      = assoc2.host_name  \n" +
        			"					   GROUP BY t1.target_name,  \n" +
        			"						 t1.target_type,  \n" +
        			"						 assoc2.host_guid  \n" +
        			"					   )osm_cluster ,  \n" +
        			"					   gc_metric_latest ml_total  \n" +
        			"					 WHERE osm_cluster.target_name   = ml_total.entity_name  \n" +
        			"					 AND osm_cluster.target_type     = ml_total.entity_type  \n" +
        			"					 AND ml_total.metric_group_name  = 'DiskGroup_Usage'  \n" +
        			"					 AND ml_total.metric_column_name = 'usable_file_mb'  \n" +
        			"                                    AND ml_total.key_part_1       IN (&asmDiskGroups)  \n" +
        			"					 GROUP BY ml_total.metric_column_name,  \n" +
        			"					   osm_cluster.host_guid  \n" +
        			"					 ) \"Available Storage(GB)\"  \n" +
        			"				FROM\n" +
        			"					( 	select container.target_guid container_target_guid, container.target_name container_target_name,container.target_type parent_target_type,\n" +
        			"                                           pool.target_guid parent_target_guid, pool.target_name parent_target_name,\n" +
        			"                                           host.target_guid host_guid,\n" +
        			"						container.HOST_NAME host_name,\n" +
        			"                                           host.target_guid host_guid,\n" +
        			"						container.HOST_NAME host_name\n" +
        			"						from GC$ASSOC_INSTANCES assoc, \n" +
        			"						mgmt$target pool,\n" +
        			"						mgmt$target container,\n" +
        			"						mgmt$target host\n" +
        			"						where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
        			"						and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
        			"						and container.host_name = host.target_name\n" +
        			"						and host.target_type='host'\n" +
        			"						and pool.target_type = 'pdbaas_pool'\n" +
        			"						and pool.target_name='&poolName') pdbaas_pool,\n" +
        			"				 (\n" +
        			"					SELECT container.target_guid container_target_guid,  container.target_name, \n" +
        			"					COUNT(container.target_name) Number_Of_CDBs,                                    (cpucount.value) Total_Number_Of_Cores, \n" +
        			"                                   ((req_const.VALUE * cpucount.value)/100) Accounted_Number_Of_Cores, \n" +
        			"					NVL(sum(members.used_memory), 0) Allocated_Cores, \n" +
        			"					((req_const.VALUE * cpucount.value)/100) - NVL(sum(members.used_memory), 0) Available_Cores\n" +
        			"					from GC$ASSOC_INSTANCES assoc, \n" +
        			"					mgmt$target pool,\n" +
        			"					mgmt$target container,\n" +
        			"					MGMT$TARGET_PROPERTIES ractgtprop,\n" +
        			"					MGMT$TARGET tgt1,\n" +
        			"					MGMT$TARGET_PROPERTIES tgtprop,\n" +
        			"					gc_assoc_instances assoc2,\n" +
        			"					mgmt$db_init_params cpucount,\n" +
        			"					GP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
        			"					  (\n" +
        			"					  SELECT\n" +
        			"						pdbinst.target_guid,\n" +
        			"						pdbinst.target_name,  \n" +
        			"						pdbinst.target_type,\n" +
        			"						attr_assoc.VALUE used_memory,\n" +
        			"						attr.INTERNAL_NAME       \n" +
        			"					  FROM\n" +
        			"						GP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
        			"						GP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
        			"						mgmt$target pdbinst,\n" +
        			"						SSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
        			"						SSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
        			"						SSA_DBAAS$SYS_RESC_ATTRS attr\n" +
        			"					  WHERE\n" +
        			"						sr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
        			"						AND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
        			"						AND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
        			"							AND tmplpurp.RSC_PROV_NAME = '&poolName'\n" +
        			"						AND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
        			"						AND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
        			"						AND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
        			"						AND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
        			"						AND sr.INSTANCE_NAME = pdbinst.target_name\n" +
        			"						AND sr.request_id = assoc.request_id\n" +
        			"						AND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
        			"						AND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
        			"						and attr.INTERNAL_NAME = 'CPU'\n" +
        			"						) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
        			"								where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
        			"								and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
        			"								and pool.target_type = 'pdbaas_pool'\n" +
        			"					  and pool.target_name='&poolName'\n" +
        			"					  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
        			"					  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
        			"					  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
        			"					  AND assoc2.source_me_guid = container.target_guid\n" +
        			"					  AND assoc2.assoc_type = 'cluster_contains'\n" +
        			"					  AND tgt1.target_guid = assoc2.dest_me_guid\n" +
        			"					  AND tgtprop.target_guid = tgt1.target_guid\n" +
        			"					  AND tgtprop.property_name = 'SID'\n" +
        			"					  AND ractgtprop.target_guid = container.target_guid\n" +
        			"					  AND ractgtprop.property_name = 'SID'\n" +
        			"					  AND ractgtprop.property_value = tgtprop.property_value\n" +
        			"					  AND tgt1.target_guid = cpucount.target_guid\n" +
        			"					  AND cpucount.name(+)  = 'cpu_count'\n" +
        			"					  AND pool.target_guid = req_const.target_guid\n" +
        			"					  AND req_const.name = 'MAX_CPU_USAGE_BY_PDBS'\n" +
        			"					  GROUP BY container.target_guid, container.target_name, (cpucount.value), ((req_const.VALUE * cpucount.value)/100)\n" +
        			"     )db_core_details,  \n" +
        			"     (	select container.target_guid container_target_guid, container.target_name,            (sga.sgasize / 1024) total_memory,            (req_const.VALUE *(sga.sgasize / 1024) / 100) accounted_memory,            sum(members.used_memory) used_memory\n" +
        			"          	from GC$ASSOC_INSTANCES assoc, \n" +
        			"					mgmt$target pool,\n" +
        			"					mgmt$target container,                                   MGMT$TARGET_PROPERTIES ractgtprop,\n" +
        			"					MGMT$TARGET tgt1,\n" +
        			"					MGMT$TARGET_PROPERTIES tgtprop,\n" +
        			"					gc_assoc_instances assoc2,\n" +
        			"					MGMT$DB_SGA sga,\n" +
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
        			"                AND tmplpurp.RSC_PROV_NAME = '&poolName'\n" +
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
        			"					where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
        			"					and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
        			"					and pool.target_type = 'pdbaas_pool'\n" +
        			"          and pool.target_name='&poolName'\n" +
        			"          and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
        			"          and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
        			"          and  container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
        			"		  AND assoc2.source_me_guid = container.target_guid\n" +
        			"		  AND assoc2.assoc_type = 'cluster_contains'\n" +
        			"		  AND tgt1.target_guid = assoc2.dest_me_guid\n" +
        			"		  AND tgtprop.target_guid = tgt1.target_guid\n" +
        			"		  AND tgtprop.property_name = 'SID'\n" +
        			"		  AND ractgtprop.target_guid = container.target_guid\n" +
        			"		  AND ractgtprop.property_name = 'SID'\n" +
        			"		  AND ractgtprop.property_value = tgtprop.property_value\n" +
        			"          AND tgt1.target_guid = sga.target_guid\n" +
        			"          AND sga.SGANAME = 'Maximum SGA (MB)'\n" +
        			"          AND pool.target_guid = req_const.target_guid\n" +
        			"          AND req_const.name = 'MAX_MEMORY_USAGE_BY_PDBS'\n" +
        			"          GROUP BY container.target_guid, container.target_name, (sga.sgasize / 1024), (req_const.VALUE *(sga.sgasize / 1024) / 100)\n" +
        			"		  )db_host_memory,\n" +
        			"		  (SELECT container.target_guid container_target_guid,  container.target_name, COUNT(members.target_name) Number_Of_PDBs, \n" +
        			"					(sessions.value)  Total_Number_Of_Sessions, \n" +
        			"					nvl(sum(members.used_sessions),0) Allocated_Sessions, \n" +
        			"					(sessions.value) - nvl(sum(members.used_sessions),0) Available_Sessions\n" +
        			"					from GC$ASSOC_INSTANCES assoc, \n" +
        			"					mgmt$target pool,\n" +
        			"					mgmt$target container,\n" +
        			"                                   MGMT$TARGET_PROPERTIES ractgtprop,\n" +
        			"                                   MGMT$TARGET tgt1,\n" +
        			"                                   MGMT$TARGET_PROPERTIES tgtprop,\n" +
        			"                                   gc_assoc_instances assoc2,\n" +
        			"					mgmt$db_init_params sessions,\n" +
        			"					  (\n" +
        			"					  SELECT\n" +
        			"						pdbinst.target_guid,\n" +
        			"						pdbinst.target_name,  \n" +
        			"						pdbinst.target_type,\n" +
        			"						attr_assoc.VALUE used_sessions,\n" +
        			"						attr.INTERNAL_NAME       \n" +
        			"					  FROM\n" +
        			"						GP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
        			"						GP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
        			"						mgmt$target pdbinst,\n" +
        			"						SSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
        			"						SSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
        			"						SSA_DBAAS$SYS_RESC_ATTRS attr\n" +
        			"					  WHERE\n" +
        			"						sr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
        			"						AND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
        			"						AND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
        			"							AND tmplpurp.RSC_PROV_NAME = '&poolName'\n" +
        			"						AND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
        			"						AND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
        			"						AND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
        			"						AND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
        			"						AND sr.INSTANCE_NAME = pdbinst.target_name\n" +
        			"						AND sr.request_id = assoc.request_id\n" +
        			"						AND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
        			"						AND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
        			"						and attr.INTERNAL_NAME = 'Sessions'\n" +
        			"						) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
        			"								where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
        			"								and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
        			"								and pool.target_type = 'pdbaas_pool'\n" +
        			"					    and pool.target_name='&poolName'\n" +
        			"					    AND container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
        			"					    AND container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
        			"					    AND container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
        			"                                       AND assoc2.source_me_guid = container.target_guid\n" +
        			"                                       AND assoc2.assoc_type = 'cluster_contains'\n" +
        			"                                       AND tgt1.target_guid = assoc2.dest_me_guid\n" +
        			"                                       AND tgtprop.target_guid = tgt1.target_guid\n" +
        			"                                       AND tgtprop.property_name = 'SID'\n" +
        			"                                       AND ractgtprop.target_guid = container.target_guid\n" +
        			"                                       AND ractgtprop.property_name = 'SID'\n" +
        			"                                       AND ractgtprop.property_value = tgtprop.property_value\n" +
        			"                                       AND tgt1.target_guid = sessions.target_guid\n" +
        			"					    AND sessions.name(+)  = 'sessions'\n" +
        			"					    GROUP BY container.target_guid, container.target_name, sessions.value\n" +
        			"					  ) db_sessions\n" +
        			"   WHERE pdbaas_pool.container_target_guid = db_core_details.container_target_guid  (+)\n" +
        			"   AND db_core_details.container_target_guid = db_host_memory.container_target_guid (+)\n" +
        			"   AND db_host_memory.container_target_guid = db_sessions.container_target_guid (+) \n" +
        			"   GROUP BY pdbaas_pool.parent_target_name";
        }
        else {
        	// For single-instance pools, cpu_count, SGA and sessions are read from the container
        	// target itself, with no cluster-instance or SID join. Each storage subquery sums the
        	// usable_total_mb or usable_file_mb metric per host group without the MAX step used
        	// for RAC. The core, memory and session arithmetic and the fifteen output columns are
        	// the same as in the RAC text, so one parser below serves both.
        	sql = "SELECT  pdbaas_pool.parent_target_name \"Pool Name\",\n" +
        			"                                NVL(COUNT(pdbaas_pool.parent_target_name),0) \"Number Of CDBs\",\n" +
        			"				NVL(SUM(db_core_details.Total_Number_Of_Cores),0) \"Total Number Of Cores\",  \n" +
        			"                               NVL(SUM(db_core_details.Accounted_Number_Of_Cores),0) \"Accounted Number Of Cores\",  \n" +
        			"				 NVL(SUM(db_core_details.Allocated_Cores),0) \"Allocated Cores\",  \n" +
        			"				 NVL(SUM(db_core_details.Available_Cores), 0) \"Available Cores\",  \n" +
        			"				 NVL(ROUND(SUM(db_host_memory.total_memory),2), 0) \"Total Memory(GB)\",  \n" +
        			"                                NVL(ROUND(SUM(db_host_memory.accounted_memory),2), 0) \"Accounted Memory(GB)\",  \n" +
        			"				 NVL(ROUND(SUM(db_host_memory.used_memory),2), 0) \"Allocated Memory(GB)\",  \n" +
        			"				 (NVL(ROUND(SUM(db_host_memory.accounted_memory),2), 0) - NVL(ROUND(SUM(db_host_memory.used_memory),2), 0)) \"Available Memory(GB)\",  \n" +
        			"                             NVL(SUM(db_sessions.Total_Number_Of_Sessions), 0) \"Total Sessions(GB)\", \n" +
        			"				NVL(SUM(db_sessions.Allocated_Sessions), 0) \"Allocated Sessions(GB)\",\n" +
        			"				NVL(SUM(db_sessions.Total_Number_Of_Sessions), 0) - NVL(SUM(db_sessions.Allocated_Sessions), 0) \"Available Sessions(GB)\",				    (	\n" +
        			"					SELECT ROUND(SUM(ml_total.value)/1024,2) Total_Storage  \n" +
        			"					FROM  \n" +
        			"					(	SELECT t1.target_name,  \n" +
        			"						t1.target_type,  \n" +
        			"						assoc2.host_guid  \n" +
        			"						FROM mgmt$target t1,  \n" +
        			"						mgmt$target t2,  \n" +
        			"						 (  select container.HOST_NAME host_name,\n" +
        			"							host.target_guid host_guid \n" +
        			"							from GC$ASSOC_INSTANCES assoc, \n" +
        			"							mgmt$target pool,\n" +
        			"							mgmt$target container,\n" +
        			"							mgmt$target host\n" +
        			"							where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
        			"							and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
        			"							and container.host_name = host.target_name\n" +
        			"							and host.target_type='host'\n" +
        			"							and pool.target_type = 'pdbaas_pool'\n" +
        			"					            and pool.target_name='&poolName'\n" +
        			"					        ) assoc2,  \n" +
        			"					    gc_assoc_instances assocs  \n" +
        			"					    WHERE t1.target_guid  = assocs.source_me_guid  \n" +
        			"					    AND t2.target_guid    = assocs.dest_me_guid  \n" +
        			"					    AND t1.target_type    ='osm_cluster'  \n" +
        			"					    AND assoc_type        ='hosted_by'  \n" +
        			"					    AND t2.host_name      = assoc2.host_name  \n" +
        			"					    GROUP BY t1.target_name,  \n" +
        			"					            t1.target_type,  \n" +
        			"						    assoc2.host_guid  \n" +
        			"					   )osm_cluster,  \n" +
        			"					gc_metric_latest ml_total  \n" +
        			"					 WHERE osm_cluster.target_name  = ml_total.entity_name  \n" +
        			"					 AND osm_cluster.target_type    = ml_total.entity_type  \n" +
        			"					 AND ml_total.metric_group_name = 'DiskGroup_Usage'  \n" +
        			"					 AND ml_total.metric_column_name='usable_total_mb'  \n" +
        			"					 AND ml_total.key_part_1       IN ('')  \n" +
        			"					 GROUP BY ml_total.metric_column_name,  \n" +
        			"					  osm_cluster.host_guid  \n" +
        			"				) \"Total Storage(GB)\",  \n" +
        			"				(		\n" +
        			"					SELECT ROUND(SUM(ml_total.value)/1024,2) Available_Storage  \n" +
        			"					 FROM  \n" +
        			"					   (SELECT t1.target_name,  \n" +
        			"						 t1.target_type,  \n" +
        			"						 assoc2.host_guid  \n" +
        			"					   FROM mgmt$target t1,  \n" +
        			"					    mgmt$target t2,  \n" +
        			"					    (select container.HOST_NAME host_name,\n" +
        			"									host.target_guid host_guid \n" +
        			"									from GC$ASSOC_INSTANCES assoc, \n" +
        			"									mgmt$target pool,\n" +
        			"									mgmt$target container,\n" +
        			"									mgmt$target host\n" +
        			"					        WHERE assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
        			"						AND assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
        			"						AND container.host_name = host.target_name\n" +
        			"						AND host.target_type='host'\n" +
        			"						AND pool.target_type = 'pdbaas_pool'\n" +
        			"						AND pool.target_name='&poolName') assoc2,  \n" +
        			"						gc_assoc_instances assocs  \n" +
        			"					        WHERE t1.target_guid  = assocs.source_me_guid  \n" +
        			"					        AND t2.target_guid    = assocs.dest_me_guid  \n" +
        			"					        AND t1.target_type    ='osm_cluster'  \n" +
        			"					        AND assoc_type        ='hosted_by' \n" +
        			"					        AND t2.host_name      = assoc2.host_name  \n" +
        			"					        GROUP BY t1.target_name,  \n" +
        			"						        t1.target_type,  \n" +
        			"						        assoc2.host_guid  \n" +
        			"					   ) osm_cluster ,  \n" +
        			"					    gc_metric_latest ml_total  \n" +
        			"					    WHERE osm_cluster.target_name   = ml_total.entity_name  \n" +
        			"					    AND osm_cluster.target_type     = ml_total.entity_type  \n" +
        			"					    AND ml_total.metric_group_name  = 'DiskGroup_Usage'  \n" +
        			"					    AND ml_total.metric_column_name = 'usable_file_mb'  \n" +
        			"					    AND ml_total.key_part_1        IN ('')  \n" +
        			"					    GROUP BY ml_total.metric_column_name,  \n" +
        			"					   osm_cluster.host_guid  \n" +
        			"					 ) \"Available Storage(GB)\"  \n" +
        			"                       		FROM\n" +
        			"					( 	select container.target_guid container_target_guid, container.target_name container_target_name,container.target_type parent_target_type,\n" +
        			"                                           pool.target_guid parent_target_guid, pool.target_name parent_target_name,\n" +
        			"                                           host.target_guid host_guid,\n" +
        			"						container.HOST_NAME host_name,\n" +
        			"                                           host.target_guid host_guid,\n" +
        			"						container.HOST_NAME host_name\n" +
        			"						from GC$ASSOC_INSTANCES assoc, \n" +
        			"						mgmt$target pool,\n" +
        			"						mgmt$target container,\n" +
        			"						mgmt$target host\n" +
        			"						where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
        			"						and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
        			"						and container.host_name = host.target_name\n" +
        			"						and host.target_type='host'\n" +
        			"						and pool.target_type = 'pdbaas_pool'\n" +
        			"						and pool.target_name='&poolName'                                                                              ) pdbaas_pool,\n" +
        			"				                (\n" +
        			"           					SELECT container.target_guid container_target_guid,  container.target_name, \n" +
        			"                                                       COUNT(container.target_name) Number_Of_CDBs,                                                        (cpucount.value) Total_Number_Of_Cores, \n" +
        			"                                                       ((req_const.VALUE * cpucount.value)/100) Accounted_Number_Of_Cores, \n" +
        			"					                    NVL(sum(members.used_memory), 0) Allocated_Cores, \n" +
        			"					                    ((req_const.VALUE * cpucount.value)/100) - NVL(sum(members.used_memory), 0) Available_Cores\n" +
        			"					                FROM GC$ASSOC_INSTANCES assoc, \n" +
        			"					                    mgmt$target pool,\n" +
        			"					                    mgmt$target container,\n" +
        			"					                    mgmt$db_init_params cpucount,\n" +
        			"					                    GP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
        			"					                    (\n" +
        			"					                        SELECT\n" +
        			"						            pdbinst.target_guid,\n" +
        			"						pdbinst.target_name,  \n" +
        			"						pdbinst.target_type,\n" +
        			"						attr_assoc.VALUE used_memory,\n" +
        			"						attr.INTERNAL_NAME       \n" +
        			"					        FROM\n" +
        			"						GP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
        			"						GP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
        			"						mgmt$target pdbinst,\n" +
        			"						SSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
        			"						SSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
        			"						SSA_DBAAS$SYS_RESC_ATTRS attr\n" +
        			"					        WHERE\n" +
        			"						sr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
        			"						AND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
        			"						AND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
        			"							AND tmplpurp.RSC_PROV_NAME = '&poolName'\n" +
        			"						AND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
        			"						AND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
        			"						AND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
        			"						AND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
        			"						AND sr.INSTANCE_NAME = pdbinst.target_name\n" +
        			"						AND sr.request_id = assoc.request_id\n" +
        			"						AND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
        			"						AND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
        			"						and attr.INTERNAL_NAME = 'CPU'\n" +
        			"						) members,                                        GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
        			"						WHERE assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
        			"						and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
        			"						and pool.target_type = 'pdbaas_pool'\n" +
        			"					        and pool.target_name='&poolName'\n" +
        			"					        and container.target_guid = cpucount.target_guid\n" +
        			"					        and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
        			"					        and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
        			"					  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
        			"					  AND cpucount.name(+)  = 'cpu_count'\n" +
        			"					  AND pool.target_guid = req_const.target_guid\n" +
        			"					  AND req_const.name = 'MAX_CPU_USAGE_BY_PDBS'\n" +
        			"					  GROUP BY container.target_guid, container.target_name, (cpucount.value), ((req_const.VALUE * cpucount.value)/100)\n" +
        			"     )db_core_details,  \n" +
        			"     (	select container.target_guid container_target_guid, container.target_name,            (sga.sgasize / 1024) total_memory,            (req_const.VALUE *(sga.sgasize / 1024) / 100) accounted_memory,            sum(members.used_memory) used_memory\n" +
        			"          	from GC$ASSOC_INSTANCES assoc, \n" +
        			"					mgmt$target pool,\n" +
        			"					mgmt$target container,\n" +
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
        			"                AND tmplpurp.RSC_PROV_NAME = '&poolName'\n" +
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
        			"					where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
        			"					and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
        			"					and pool.target_type = 'pdbaas_pool'\n" +
        			"          and pool.target_name='&poolName'\n" +
        			"          and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
        			"          and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
        			"          and  container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
        			"          AND container.target_guid = sga.target_guid\n" +
        			"          AND sga.SGANAME = 'Maximum SGA (MB)'\n" +
        			"          AND pool.target_guid = req_const.target_guid\n" +
        			"          AND req_const.name = 'MAX_MEMORY_USAGE_BY_PDBS'\n" +
        			"          GROUP BY container.target_guid, container.target_name, (sga.sgasize / 1024), (req_const.VALUE *(sga.sgasize / 1024) / 100)\n" +
        			"		  )db_host_memory,                               (SELECT container.target_guid container_target_guid,  container.target_name, COUNT(members.target_name) Number_Of_PDBs, \n" +
        			"					(sessions.value)  Total_Number_Of_Sessions, \n" +
        			"					nvl(sum(members.used_sessions),0) Allocated_Sessions, \n" +
        			"					(sessions.value) - nvl(sum(members.used_sessions),0) Available_Sessions\n" +
        			"					from GC$ASSOC_INSTANCES assoc, \n" +
        			"					mgmt$target pool,\n" +
        			"					mgmt$target container,\n" +
        			"					mgmt$db_init_params sessions,\n" +
        			"					  (\n" +
        			"					  SELECT\n" +
        			"						pdbinst.target_guid,\n" +
        			"						pdbinst.target_name,  \n" +
        			"						pdbinst.target_type,\n" +
        			"						attr_assoc.VALUE used_sessions,\n" +
        			"						attr.INTERNAL_NAME       \n" +
        			"					  FROM\n" +
        			"						GP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
        			"						GP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
        			"						mgmt$target pdbinst,\n" +
        			"						SSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
        			"						SSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
        			"						SSA_DBAAS$SYS_RESC_ATTRS attr\n" +
        			"					  WHERE\n" +
        			"						sr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
        			"						AND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
        			"						AND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
        			"							AND tmplpurp.RSC_PROV_NAME = '&poolName'\n" +
        			"						AND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
        			"						AND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
        			"						AND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
        			"						AND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
        			"						AND sr.INSTANCE_NAME = pdbinst.target_name\n" +
        			"						AND sr.request_id = assoc.request_id\n" +
        			"						AND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
        			"						AND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
        			"						and attr.INTERNAL_NAME = 'Sessions'\n" +
        			"						) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
        			"								where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
        			"								and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
        			"								and pool.target_type = 'pdbaas_pool'\n" +
        			"					  and pool.target_name='&poolName'\n" +
        			"					  and container.target_guid = sessions.target_guid\n" +
        			"					  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
        			"					  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
        			"					  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
        			"					  AND sessions.name(+)  = 'sessions'\n" +
        			"					  GROUP BY container.target_guid, container.target_name, sessions.value\n" +
        			"					  ) db_sessions\n" +
        			"   WHERE pdbaas_pool.container_target_guid = db_core_details.container_target_guid  (+)\n" +
        			"   AND db_core_details.container_target_guid = db_host_memory.container_target_guid (+)\n" +
        			"   AND db_host_memory.container_target_guid = db_sessions.container_target_guid (+)    GROUP BY pdbaas_pool.parent_target_name";
        }
        // &poolName appears many times, in every inline view and scalar subquery. One replaceAll
        // call substitutes every occurrence with the same escaped name.
        String poolUsageSql = sql.replaceAll("&poolName", quoteSqlLiteral(poolName));
        // Disk-group names from the wrapper become a quoted IN list, so DATA,RECO becomes
        // 'DATA','RECO'. The list limits the DiskGroup_Usage metrics of the osm_cluster targets
        // hosted on the pool's hosts. Their usable_total_mb and usable_file_mb values are divided
        // by 1024, so 512000 MB reads as 500 GB. Only the RAC text carries the &asmDiskGroups
        // token; for single-instance pools this call leaves the query unchanged.
        poolUsageSql = poolUsageSql.replaceAll("&asmDiskGroups", quoteSqlLiteralList(poolCapacity.getAsmDGNames()));
        
        try {
        	// Fifteen columns are fetched: pool name, CDB count, four core figures, four memory
        	// figures, three session figures and two storage figures. Allocated cores, memory and
        	// sessions are sums of the deployment-size attribute values (CPU, Memory, Sessions) of
        	// DBAAS CREATE requests for oracle_pdb instances of this pool whose status is
        	// scheduled, scheduling, in progress, executing or succeeded. These requests are
        	// outer-joined to each container's 'app_composite_contains' members, so containers
        	// without PDBs are still counted.
        	List<List<String>> results = getQueryResults(poolUsageSql, 15);
        	// The query groups by pool name, so it returns at most one row. No row means no
        	// container of the pool matched a host target, and the usage summary is then left
        	// unset.
        	if(null != results && !results.isEmpty()) {
        		// Values are nested maps of strings, so consumers receive the database's text form
        		// of each number rather than parsed numerics.
        		Map<String, Object> usageSummary = new HashMap<>();
        		List<String> row = results.get(0);
        		// Positions come from the ordinals of PDBPoolCapacitySqls.PoolUsageColumns. That
        		// enum's constants must follow the select list one by one, starting with the pool
        		// name at ordinal zero. Reordering either side silently moves values to the wrong
        		// keys instead of raising an error.
        		usageSummary.put("numberOfCDBs", row.get(PDBPoolCapacitySqls.PoolUsageColumns.NUMBER_OF_CDBS.ordinal()));
        		
        		// Each resource becomes its own small map holding total, accounted, allocated and
        		// available strings plus a fixed unit label. The strings are stored exactly as the
        		// query rendered them.
        		Map<String, String> cores = new HashMap<>();
        		cores.put("total", row.get(PDBPoolCapacitySqls.PoolUsageColumns.TOTAL_NUMBER_OF_CORES.ordinal()));
        		cores.put("accounted", row.get(PDBPoolCapacitySqls.PoolUsageColumns.ACCOUNTED_NUMBER_OF_CORES.ordinal()));
        		cores.put("allocated", row.get(PDBPoolCapacitySqls.PoolUsageColumns.ALLOCATED_CORES.ordinal()));
        		// Available cores are accounted cores minus allocated cores, summed over
        		// containers. With 12.8 accounted and 4 allocated this reads 8.8. A container
        		// whose core row is missing adds nothing to the sum, and an empty sum shows as 0
        		// through NVL.
        		cores.put("available", row.get(PDBPoolCapacitySqls.PoolUsageColumns.AVAILABLE_CORES.ordinal()));
        		cores.put("unit", "cores");
        		usageSummary.put("cores", cores);
        		
        		Map<String, String> memory = new HashMap<>();
        		memory.put("total", row.get(PDBPoolCapacitySqls.PoolUsageColumns.TOTAL_MEMORY.ordinal()));
        		memory.put("accounted", row.get(PDBPoolCapacitySqls.PoolUsageColumns.ACCOUNTED_MEMORY.ordinal()));
        		memory.put("allocated", row.get(PDBPoolCapacitySqls.PoolUsageColumns.ALLOCATED_MEMORY.ordinal()));
        		// Available memory is computed in SQL as rounded accounted memory minus rounded
        		// allocated memory, so 6.00 GB accounted and 2.50 GB allocated gives 3.5. The
        		// result goes negative when allocations exceed the accounted share, and nothing
        		// here clamps it at zero.
        		memory.put("available", row.get(PDBPoolCapacitySqls.PoolUsageColumns.AVAILABLE_MEMORY.ordinal()));
        		memory.put("unit", "GB");
        		usageSummary.put("memory", memory);
        		
        		// Sessions carry no accounted figure. The total is the summed sessions parameter,
        		// and available is that total minus the summed session allocations, with missing
        		// values counted as 0.
        		Map<String, String> sessions = new HashMap<>();
        		sessions.put("total", row.get(PDBPoolCapacitySqls.PoolUsageColumns.TOTAL_SESSIONS.ordinal()));
        		sessions.put("allocated", row.get(PDBPoolCapacitySqls.PoolUsageColumns.ALLOCATED_SESSIONS.ordinal()));
        		sessions.put("available", row.get(PDBPoolCapacitySqls.PoolUsageColumns.AVAILABLE_SESSIONS.ordinal()));
        		sessions.put("unit", "sessions");
        		usageSummary.put("sessions", sessions);
                
                // Storage is added only when both scalar subqueries returned a value. If the
                // osm_cluster or disk-group metrics are absent, one of the columns is NULL and the
                // summary has no storage key at all, rather than zeros.
                if(null != row.get(PDBPoolCapacitySqls.PoolUsageColumns.TOTAL_STORAGE.ordinal()) && null != row.get(PDBPoolCapacitySqls.PoolUsageColumns.AVAILABLE_STORAGE.ordinal())) {
                	// Both strings are parsed to float only to derive the allocated figure. A
                	// non-numeric value throws NumberFormatException, which the catch below logs
                	// and rethrows, so the whole summary is then lost.
                	float totalStorage = Float.parseFloat(row.get(PDBPoolCapacitySqls.PoolUsageColumns.TOTAL_STORAGE.ordinal()));
                	float avlStorage = Float.parseFloat(row.get(PDBPoolCapacitySqls.PoolUsageColumns.AVAILABLE_STORAGE.ordinal()));
                	// Allocated storage is whatever is not available, so 500.0 GB total and 120.5
                	// GB available give 379.5 GB. Float precision is enough here because the
                	// result is rounded for display right after.
                	float allocStorage = totalStorage - avlStorage;
                	
                    Map<String, String> storage = new HashMap<>();
                    storage.put("total", row.get(PDBPoolCapacitySqls.PoolUsageColumns.TOTAL_STORAGE.ordinal()));
                    // Only the derived figure is formatted to two decimals, turning 379.5 into
                    // 379.50. Total and available keep the query's rounded text, which may show
                    // fewer decimals, such as 500.
                    storage.put("allocated", String.format("%.2f", allocStorage));
                    storage.put("available", row.get(PDBPoolCapacitySqls.PoolUsageColumns.AVAILABLE_STORAGE.ordinal()));
                    storage.put("unit", "GB");
                    usageSummary.put("storage", storage);
                }
        		
        		// The summary is attached only once it is complete. An exception earlier in the
        		// block leaves the wrapper's usage summary as it was.
        		poolCapacity.setUsageSummary(usageSummary);
        	}
        }catch (Exception ex) {
        	// The exception is logged with a fixed message and rethrown, so populateDBPoolCapacity
        	// stops before the member step.
        	LOGGER.warning("Error getting the Pool usage summary details: ", ex);
            throw ex;
        }
    }

    /*This Method populates the member level usage details.
     * It fires the SQL with the help of String poolMemUsageSql 
     * and populates the values in List memberLevelUsage
     * memberLevelUsage contains list of Map
     * one map per member
     */
    private static void populateMemberUsage (PDBPoolCapacityWrapper poolCapacity, boolean isRACTypePool) throws Exception {

    	// Builds one entry per container in the pool, with its PDB count and its own core, memory
    	// and session figures. No storage is reported at this level.
    	String poolName = poolCapacity.getPoolName();
    	
    	// The single-instance text is assigned first and kept unless the pool is RAC.
    	// Per-container figures come from three grouped inline views for cores, memory and
    	// sessions, each keyed by container GUID and read from the container's own cpu_count,
    	// 'Maximum SGA (MB)' and sessions values. The PDB count is the number of CPU-attribute
    	// member rows in the core view. Available cores are recomputed in the outer select as
    	// NVL-guarded accounted minus allocated, so a container with no allocations shows its
    	// whole accounted share instead of NULL.
    	String poolMemUsageSql = "SELECT pdbaas_pool.container_target_name \"CDB\",\n" +
    			"       NVL(db_core_details.Number_Of_PDBs, 0) \"Number Of PDBs\",\n" +
    			"       NVL(db_core_details.Total_Number_Of_Cores, 0) \"Total Number Of Cores\",\n" +
    			"       NVL(db_core_details.Accounted_Number_Of_Cores, 0) \"Accounted Number Of Cores\",\n" +
    			"       NVL(db_core_details.Allocated_Cores, 0) \"Allocated Cores\",\n" +
    			"       (NVL(db_core_details.Accounted_Number_Of_Cores, 0) - NVL(db_core_details.Allocated_Cores, 0)) \"Available Cores\",\n" +
    			"       NVL(ROUND(db_host_memory.total_memory,2), 0) \"Total Memory(GB)\", \n" +
    			"       NVL(ROUND(db_host_memory.accounted_memory,2), 0) \"Accounted Memory(GB)\", \n" +
    			"       NVL(ROUND(db_host_memory.used_memory,2), 0) \"Allocated Memory(GB)\",\n" +
    			"       (NVL(ROUND(db_host_memory.accounted_memory,2), 0) - NVL(ROUND(db_host_memory.used_memory,2), 0))\"Available Memory(GB)\",\n" +
    			"	    NVL(ROUND(db_sessions.Total_Number_Of_Sessions,2), 0) \"Total Sessions(GB)\", \n" +
    			"       NVL(ROUND(db_sessions.Allocated_Sessions,2), 0) \"Allocated Sessions(GB)\",\n" +
    			"       (NVL(ROUND(db_sessions.Total_Number_Of_Sessions,2), 0) - NVL(ROUND(db_sessions.Allocated_Sessions,2), 0))\"Available Sessions(GB)\"\n" +
    			"    FROM\n" +
    			"      ( 	select container.target_guid container_target_guid, container.target_name container_target_name,container.target_type parent_target_type,\n" +
    			"                    pool.target_guid parent_target_guid, pool.target_name parent_target_name,\n" +
    			"                    host.target_guid host_guid,\n" +
    			"						container.HOST_NAME host_name,\n" +
    			"                                           host.target_guid host_guid,\n" +
    			"						container.HOST_NAME host_name\n" +
    			"						from GC$ASSOC_INSTANCES assoc,  \n" +
    			"						mgmt$target pool,\n" +
    			"						mgmt$target container,\n" +
    			"						mgmt$target host\n" +
    			"						where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
    			"						and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
    			"						and container.host_name = host.target_name\n" +
    			"						and host.target_type='host'\n" +
    			"						and pool.target_type = 'pdbaas_pool'\n" +
    			"						and pool.target_name='&poolName') pdbaas_pool,\n" +
    			"		                                ( SELECT container.target_guid container_target_guid,  container.target_name, COUNT(members.target_name) Number_Of_PDBs, \n" +
    			"                                           (cpucount.value) Total_Number_Of_Cores, \n" +
    			"		                                ((req_const.VALUE * cpucount.value)/100) Accounted_Number_Of_Cores, \n" +
    			"						sum(members.used_memory) Allocated_Cores, \n" +
    			"						((req_const.VALUE * cpucount.value)/100) - sum(members.used_memory) Available_Cores\n" +
    			"						from GC$ASSOC_INSTANCES assoc, \n" +
    			"						mgmt$target pool,\n" +
    			"						mgmt$target container,\n" +
    			"						mgmt$db_init_params cpucount,\n" +
    			"						GP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
    			"						  (\n" +
    			"						  SELECT\n" +
    			"							pdbinst.target_guid,\n" +
    			"							pdbinst.target_name,  \n" +
    			"							pdbinst.target_type,\n" +
    			"							attr_assoc.VALUE used_memory,\n" +
    			"							attr.INTERNAL_NAME       \n" +
    			"						  FROM\n" +
    			"							GP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
    			"							GP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
    			"							mgmt$target pdbinst,\n" +
    			"							SSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
    			"							SSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
    			"							SSA_DBAAS$SYS_RESC_ATTRS attr\n" +
    			"						  WHERE\n" +
    			"							sr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
    			"							AND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
    			"							AND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
    			"								AND tmplpurp.RSC_PROV_NAME = '&poolName'\n" +
    			"							AND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
    			"							AND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
    			"							AND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
    			"							AND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
    			"							AND sr.INSTANCE_NAME = pdbinst.target_name\n" +
    			"							AND sr.request_id = assoc.request_id\n" +
    			"							AND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
    			"							AND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
    			"							and attr.INTERNAL_NAME = 'CPU'\n" +
    			"							) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
    			"									where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
    			"									and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
    			"									and pool.target_type = 'pdbaas_pool'\n" +
    			"						  and pool.target_name='&poolName'\n" +
    			"						  and container.target_guid = cpucount.target_guid\n" +
    			"						  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
    			"						  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
    			"						  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
    			"						  AND cpucount.name(+)  = 'cpu_count'\n" +
    			"						  AND pool.target_guid = req_const.target_guid\n" +
    			"						  AND req_const.name = 'MAX_CPU_USAGE_BY_PDBS'\n" +
    			"						  GROUP BY container.target_guid, container.target_name,(cpucount.value), ((req_const.VALUE * cpucount.value)/100) \n" +
    			"				)db_core_details,\n" +
    			"				(	\n" +
    			"				select container.target_guid container_target_guid, container.target_name, \n" +
    			"				(sga.sgasize / 1024) total_memory,                            (req_const.VALUE *(sga.sgasize / 1024) / 100) accounted_memory,                            sum(members.used_memory) used_memory\n" +
    			"				from GC$ASSOC_INSTANCES assoc, \n" +
    			"						mgmt$target pool,\n" +
    			"						mgmt$target container,\n" +
    			"			  MGMT$DB_SGA sga,\n" +
    			"			  GP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
    			"			  (\n" +
    			"			  SELECT\n" +
    			"				pdbinst.target_guid,\n" +
    			"				pdbinst.target_name,  \n" +
    			"				pdbinst.target_type,\n" +
    			"				attr_assoc.VALUE used_memory,\n" +
    			"				attr.INTERNAL_NAME       \n" +
    			"			  FROM\n" +
    			"				GP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
    			"				GP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
    			"				mgmt$target pdbinst,\n" +
    			"				SSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
    			"				SSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
    			"				SSA_DBAAS$SYS_RESC_ATTRS attr\n" +
    			"			  WHERE\n" +
    			"				sr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
    			"				AND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
    			"				AND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
    			"					AND tmplpurp.RSC_PROV_NAME = '&poolName'\n" +
    			"				AND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
    			"				AND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
    			"				AND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
    			"				AND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
    			"				AND sr.INSTANCE_NAME = pdbinst.target_name\n" +
    			"				AND sr.request_id = assoc.request_id\n" +
    			"				AND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
    			"				AND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
    			"				and attr.INTERNAL_NAME = 'Memory'\n" +
    			"				) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
    			"						where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
    			"						and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
    			"						and pool.target_type = 'pdbaas_pool'\n" +
    			"			  and pool.target_name='&poolName'\n" +
    			"			  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
    			"			  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
    			"			  and  container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
    			"			  AND container.target_guid = sga.target_guid\n" +
    			"			  AND sga.SGANAME = 'Maximum SGA (MB)'\n" +
    			"			  AND pool.target_guid = req_const.target_guid\n" +
    			"			  AND req_const.name = 'MAX_MEMORY_USAGE_BY_PDBS'\n" +
    			"			  GROUP BY container.target_guid, container.target_name, (sga.sgasize / 1024), (req_const.VALUE *(sga.sgasize / 1024) / 100)\n" +
    			"			  )db_host_memory,\n" +
    			"			  (SELECT container.target_guid container_target_guid,  container.target_name, COUNT(members.target_name) Number_Of_PDBs, \n" +
    			"					(sessions.value)  Total_Number_Of_Sessions, \n" +
    			"					nvl(sum(members.used_sessions),0) Allocated_Sessions, \n" +
    			"					(sessions.value) - nvl(sum(members.used_sessions),0) Available_Sessions\n" +
    			"					from GC$ASSOC_INSTANCES assoc, \n" +
    			"					mgmt$target pool,\n" +
    			"					mgmt$target container,\n" +
    			"					mgmt$db_init_params sessions,\n" +
    			"					  (\n" +
    			"					  SELECT\n" +
    			"						pdbinst.target_guid,\n" +
    			"						pdbinst.target_name,  \n" +
    			"						pdbinst.target_type,\n" +
    			"						attr_assoc.VALUE used_sessions,\n" +
    			"						attr.INTERNAL_NAME       \n" +
    			"					  FROM\n" +
    			"						GP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
    			"						GP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
    			"						mgmt$target pdbinst,\n" +
    			"						SSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
    			"						SSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
    			"						SSA_DBAAS$SYS_RESC_ATTRS attr\n" +
    			"					  WHERE\n" +
    			"						sr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
    			"						AND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
    			"						AND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
    			"							AND tmplpurp.RSC_PROV_NAME = '&poolName'\n" +
    			"						AND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
    			"						AND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
    			"						AND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
    			"						AND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
    			"						AND sr.INSTANCE_NAME = pdbinst.target_name\n" +
    			"						AND sr.request_id = assoc.request_id\n" +
    			"						AND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
    			"						AND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
    			"						and attr.INTERNAL_NAME = 'Sessions'\n" +
    			"						) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
    			"								where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
    			"								and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
    			"								and pool.target_type = 'pdbaas_pool'\n" +
    			"					  and pool.target_name='&poolName'\n" +
    			"					  and container.target_guid = sessions.target_guid\n" +
    			"					  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
    			"					  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
    			"					  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
    			"					  AND sessions.name(+)  = 'sessions'\n" +
    			"					  GROUP BY container.target_guid, container.target_name, sessions.value\n" +
    			"					  ) db_sessions\n" +
    			"      WHERE pdbaas_pool.container_target_guid = db_core_details.container_target_guid (+)\n" +
    			"      AND db_core_details.container_target_guid = db_host_memory.container_target_guid (+) \n" +
    			"	  AND db_host_memory.container_target_guid = db_sessions.container_target_guid (+)";
    	
		// RAC pools replace the whole text with a variant that reaches cpu_count, SGA and sessions
		// through the container's cluster instances, keeping only instances whose SID property
		// matches the container's SID. The select list keeps the same thirteen columns, so the
		// parsing below serves both variants.
		if (isRACTypePool) {
			// In both variants the three views are outer-joined in a chain: memory joins to the
			// core view's GUID and sessions to the memory view's GUID, not each to pdbaas_pool. A
			// container missing from an earlier view therefore also gets NULL, shown as 0, for
			// every later view.
			poolMemUsageSql = "SELECT pdbaas_pool.container_target_name \"CDB\",\n" +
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
					"      ( 	select container.target_guid container_target_guid, container.target_name container_target_name,container.target_type parent_target_type,\n" +
					"                    pool.target_guid parent_target_guid, pool.target_name parent_target_name,\n" +
					"                    host.target_guid host_guid,\n" +
					"						container.HOST_NAME host_name,\n" +
					"            host.target_guid host_guid,\n" +
					"						container.HOST_NAME host_name\n" +
					"						from GC$ASSOC_INSTANCES assoc, \n" +
					"						mgmt$target pool,\n" +
					"						mgmt$target container,\n" +
					"						mgmt$target host\n" +
					"						where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
					"						and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
					"						and container.host_name = host.target_name\n" +
					"						and host.target_type='host'\n" +
					"						and pool.target_type = 'pdbaas_pool'\n" +
					"						and pool.target_name='&poolName') pdbaas_pool,\n" +
					"						( SELECT container.target_guid container_target_guid,  container.target_name, COUNT(members.target_name) Number_Of_PDBs, \n" +
					"                                               (cpucount.value) Total_Number_Of_Cores, \n" +
					"						    ((req_const.VALUE * cpucount.value)/100) Accounted_Number_Of_Cores, \n" +
					"					sum(members.used_memory) Allocated_Cores, \n" +
					"					((req_const.VALUE * cpucount.value)/100) - sum(members.used_memory) Available_Cores\n" +
					"					from GC$ASSOC_INSTANCES assoc, \n" +
					"					mgmt$target pool,\n" +
					"					mgmt$target container,\n" +
					"					MGMT$TARGET_PROPERTIES ractgtprop,\n" +
					"					MGMT$TARGET tgt1,\n" +
					"					MGMT$TARGET_PROPERTIES tgtprop,\n" +
					"					gc_assoc_instances assoc2,\n" +
					"					mgmt$db_init_params cpucount,\n" +
					"					GP_CFW_RSRC_PROV_CNST_INSTS  req_const,\n" +
					"					  (\n" +
					"					  SELECT\n" +
					"						pdbinst.target_guid,\n" +
					"						pdbinst.target_name,  \n" +
					"						pdbinst.target_type,\n" +
					"						attr_assoc.VALUE used_memory,\n" +
					"						attr.INTERNAL_NAME       \n" +
					"					  FROM\n" +
					"						GP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
					"						GP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
					"						mgmt$target pdbinst,\n" +
					"						SSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
					"						SSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
					"						SSA_DBAAS$SYS_RESC_ATTRS attr\n" +
					"					  WHERE\n" +
					"						sr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
					"						AND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
					"						AND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
					"							AND tmplpurp.RSC_PROV_NAME = '&poolName'\n" +
					"						AND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
					"						AND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
					"						AND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
					"						AND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
					"						AND sr.INSTANCE_NAME = pdbinst.target_name\n" +
					"						AND sr.request_id = assoc.request_id\n" +
					"						AND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
					"						AND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
					"						and attr.INTERNAL_NAME = 'CPU'\n" +
					"						) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
					"								where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
					"								and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
					"								and pool.target_type = 'pdbaas_pool'\n" +
					"					  and pool.target_name='&poolName'\n" +
					"					  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
					"					  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
					"					  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
					"					  AND assoc2.source_me_guid = container.target_guid\n" +
					"					  AND assoc2.assoc_type = 'cluster_contains'\n" +
					"					  AND tgt1.target_guid = assoc2.dest_me_guid\n" +
					"					  AND tgtprop.target_guid = tgt1.target_guid\n" +
					"					  AND tgtprop.property_name = 'SID'\n" +
					"					  AND ractgtprop.target_guid = container.target_guid\n" +
					"					  AND ractgtprop.property_name = 'SID'\n" +
					"					  AND ractgtprop.property_value = tgtprop.property_value\n" +
					"					  and tgt1.target_guid = cpucount.target_guid\n" +
					"					  AND cpucount.name(+)  = 'cpu_count'\n" +
					"					  AND pool.target_guid = req_const.target_guid\n" +
					"					  AND req_const.name = 'MAX_CPU_USAGE_BY_PDBS'\n" +
					"					  GROUP BY container.target_guid, container.target_name, (cpucount.value), ((req_const.VALUE * cpucount.value)/100) \n" +
					"            )db_core_details,\n" +
					"            (	\n" +
					"            select container.target_guid container_target_guid, container.target_name, \n" +
					"               (sga.sgasize / 1024) total_memory,                (req_const.VALUE *(sga.sgasize / 1024) / 100) accounted_memory,                sum(members.used_memory) used_memory\n" +
					"          	from GC$ASSOC_INSTANCES assoc, \n" +
					"					mgmt$target pool,\n" +
					"					mgmt$target container,\n" +
					"					MGMT$TARGET_PROPERTIES ractgtprop,\n" +
					"					MGMT$TARGET tgt1,\n" +
					"					MGMT$TARGET_PROPERTIES tgtprop,\n" +
					"					gc_assoc_instances assoc2,\n" +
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
					"                AND tmplpurp.RSC_PROV_NAME = '&poolName'\n" +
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
					"					where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
					"					and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
					"					and pool.target_type = 'pdbaas_pool'\n" +
					"          and pool.target_name='&poolName'\n" +
					"          and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
					"          and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
					"          and  container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
					"		  AND assoc2.source_me_guid = container.target_guid\n" +
					"		  AND assoc2.assoc_type = 'cluster_contains'\n" +
					"		  AND tgt1.target_guid = assoc2.dest_me_guid\n" +
					"		  AND tgtprop.target_guid = tgt1.target_guid\n" +
					"		  AND tgtprop.property_name = 'SID'\n" +
					"		  AND ractgtprop.target_guid = container.target_guid\n" +
					"		  AND ractgtprop.property_name = 'SID'\n" +
					"		  AND ractgtprop.property_value = tgtprop.property_value\n" +
					"          AND tgt1.target_guid = sga.target_guid\n" +
					"          AND sga.SGANAME = 'Maximum SGA (MB)'\n" +
					"          AND pool.target_guid = req_const.target_guid\n" +
					"          AND req_const.name = 'MAX_MEMORY_USAGE_BY_PDBS'\n" +
					"          GROUP BY container.target_guid, container.target_name,(sga.sgasize / 1024), (req_const.VALUE *(sga.sgasize / 1024) / 100)\n" +
					"		  )db_host_memory,\n" +
					"		  (SELECT container.target_guid container_target_guid,  container.target_name, COUNT(members.target_name) Number_Of_PDBs, \n" +
					"					(sessions.value)  Total_Number_Of_Sessions, \n" +
					"					nvl(sum(members.used_sessions),0) Allocated_Sessions, \n" +
					"					(sessions.value) - nvl(sum(members.used_sessions),0) Available_Sessions\n" +
					"					from GC$ASSOC_INSTANCES assoc, \n" +
					"					mgmt$target pool,\n" +
					"					mgmt$target container,\n" +
					"					MGMT$TARGET_PROPERTIES ractgtprop,\n" +
					"					MGMT$TARGET tgt1,\n" +
					"					MGMT$TARGET_PROPERTIES tgtprop,\n" +
					"					gc_assoc_instances assoc2,\n" +
					"					mgmt$db_init_params sessions,\n" +
					"					  (\n" +
					"					  SELECT\n" +
					"						pdbinst.target_guid,\n" +
					"						pdbinst.target_name,  \n" +
					"						pdbinst.target_type,\n" +
					"						attr_assoc.VALUE used_sessions,\n" +
					"						attr.INTERNAL_NAME       \n" +
					"					  FROM\n" +
					"						GP_CFW_ALL_SVC_INST_REQUESTS sr,\n" +
					"						GP_CFW_TMPL_RSC_PROV_PURPOSE tmplpurp,\n" +
					"						mgmt$target pdbinst,\n" +
					"						SSA_DBAAS$REQ_DEPSIZE_ASSOC  assoc,\n" +
					"						SSA_DBAAS$DEPSIZE_ATTR_ASSOC attr_assoc    ,\n" +
					"						SSA_DBAAS$SYS_RESC_ATTRS attr\n" +
					"					  WHERE\n" +
					"						sr.FAMILY_INTERNAL_NAME = 'DBAAS'\n" +
					"						AND sr.ST_EXEC_REF_GUID = tmplpurp.TEMPLATE_GUID\n" +
					"						AND tmplpurp.RSC_PROV_TYPE = 'pdbaas_pool'\n" +
					"							AND tmplpurp.RSC_PROV_NAME = '&poolName'\n" +
					"						AND sr.REQ_STATUS IN  ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS')\n" +
					"						AND sr.ACTION_INTERNAL_NAME = 'CREATE'\n" +
					"						AND sr.INSTANCE_TYPE ='oracle_pdb'\n" +
					"						AND sr.INSTANCE_TYPE = pdbinst.target_type\n" +
					"						AND sr.INSTANCE_NAME = pdbinst.target_name\n" +
					"						AND sr.request_id = assoc.request_id\n" +
					"						AND assoc.DEPL_SIZE_ID =  attr_assoc.depl_size_id\n" +
					"						AND attr.ATTRIBUTE_ID =  attr_assoc.ATTRIBUTE_ID\n" +
					"						and attr.INTERNAL_NAME = 'Sessions'\n" +
					"						) members, GC$ASSOC_INSTANCES container_to_pdb_assoc\n" +
					"								where assoc.SOURCE_ME_GUID = pool.TARGET_GUID \n" +
					"								and assoc.DEST_ME_GUID = container.TARGET_GUID\n" +
					"								and pool.target_type = 'pdbaas_pool'\n" +
					"					  and pool.target_name='&poolName'\n" +
					"					  and container.target_guid = container_to_pdb_assoc.SOURCE_ME_GUID\n" +
					"					  and container_to_pdb_assoc.assoc_type='app_composite_contains'\n" +
					"					  and container_to_pdb_assoc.DEST_ME_GUID = members.target_guid (+)\n" +
					"            AND assoc2.source_me_guid = container.target_guid\n" +
					"            AND assoc2.assoc_type = 'cluster_contains'\n" +
					"            AND tgt1.target_guid = assoc2.dest_me_guid\n" +
					"            AND tgtprop.target_guid = tgt1.target_guid\n" +
					"            AND tgtprop.property_name = 'SID'\n" +
					"            AND ractgtprop.target_guid = container.target_guid\n" +
					"            AND ractgtprop.property_name = 'SID'\n" +
					"            AND ractgtprop.property_value = tgtprop.property_value\n" +
					"            and tgt1.target_guid = sessions.target_guid\n" +
					"					  AND sessions.name(+)  = 'sessions'\n" +
					"					  GROUP BY container.target_guid, container.target_name, sessions.value\n" +
					"					  ) db_sessions\n" +
					"      WHERE pdbaas_pool.container_target_guid = db_core_details.container_target_guid (+)\n" +
					"      AND db_core_details.container_target_guid = db_host_memory.container_target_guid (+) \n" +
					"	  AND db_host_memory.container_target_guid = db_sessions.container_target_guid (+)";
		}
        // Only &poolName occurs in the member queries, so no disk-group list is substituted here.
        poolMemUsageSql = poolMemUsageSql.replaceAll("&poolName", quoteSqlLiteral(poolName));
        
        // Errors from parsing or execution share one catch, which logs and rethrows without
        // touching the wrapper's member-level usage.
        try {
        	// Thirteen columns per row: container name, PDB count, four core figures, four memory
        	// figures and three session figures. One row comes back per container that has a host
        	// target, in no guaranteed order because the query has no ORDER BY.
        	List<List<String>> results = getQueryResults(poolMemUsageSql, 13);
        	// An empty result means the pool has no container joined to a host target, and the
        	// member-level usage is then left unset.
        	if(null != results && !results.isEmpty()) {
        		// Sized to the row count up front. Entries keep the order in which the database
        		// returned the rows.
        		List<Map<String, Object>> memberLevelUsage = new ArrayList<>(results.size());
        		
        		for(List<String> row : results) {
            		Map<String, Object> memberUsageMap = new HashMap<>();
            		// The first two columns are read by literal index, while the rest use
            		// MemberUsageColumns ordinals. That enum must therefore put
            		// TOTAL_NUMBER_OF_CORES at ordinal 2 and AVAILABLE_SESSIONS at ordinal 12,
            		// with the other constants in select-list order between them.
            		memberUsageMap.put("container", row.get(0));
            		// The PDB count comes from the core view's count of CPU-attribute member rows.
            		// NVL turns it into 0 when that view has no row for the container.
            		memberUsageMap.put("numberOfPluggableDBs", row.get(1));
            		
            		Map<String, String> cores = new HashMap<>();
            		cores.put("total", row.get(PDBPoolCapacitySqls.MemberUsageColumns.TOTAL_NUMBER_OF_CORES.ordinal()));
            		// Accounted cores are the pool's CPU-usage percentage of this container's
            		// cpu_count, so 50 percent of 8 gives 4. Allocated cores are the sum of CPU
            		// sizes across the container's PDB requests.
            		cores.put("accounted", row.get(PDBPoolCapacitySqls.MemberUsageColumns.ACCOUNTED_CORES.ordinal()));
            		cores.put("allocated", row.get(PDBPoolCapacitySqls.MemberUsageColumns.ALLOCATED_CORES.ordinal()));
            		cores.put("available", row.get(PDBPoolCapacitySqls.MemberUsageColumns.AVAILABLE_CORES.ordinal()));
            		cores.put("unit", "cores");
            		memberUsageMap.put("cores", cores);
            		
            		Map<String, String> memory = new HashMap<>();
            		memory.put("total", row.get(PDBPoolCapacitySqls.MemberUsageColumns.TOTAL_MEMORY.ordinal()));
            		memory.put("accounted", row.get(PDBPoolCapacitySqls.MemberUsageColumns.ACCOUNTED_MEMORY.ordinal()));
            		// Total memory is the SGA maximum in GB, so 4096 MB gives 4. Accounted memory
            		// applies the memory percentage, so 50 percent gives 2. Allocated memory sums
            		// the PDB Memory sizes, and available is the difference of the two rounded
            		// figures.
            		memory.put("allocated", row.get(PDBPoolCapacitySqls.MemberUsageColumns.ALLOCATED_MEMORY.ordinal()));
            		memory.put("available", row.get(PDBPoolCapacitySqls.MemberUsageColumns.AVAILABLE_MEMORY.ordinal()));
            		memory.put("unit", "GB");
            		memberUsageMap.put("memory", memory);
            		
            		Map<String, String> sessions = new HashMap<>();
            		sessions.put("total", row.get(PDBPoolCapacitySqls.MemberUsageColumns.TOTAL_SESSIONS.ordinal()));
            		sessions.put("allocated", row.get(PDBPoolCapacitySqls.MemberUsageColumns.ALLOCATED_SESSIONS.ordinal()));
            		// Available sessions are the sessions parameter minus the summed session
            		// sizes, so 300 minus 120 gives 180. Both inputs are rounded to two decimals
            		// first.
            		sessions.put("available", row.get(PDBPoolCapacitySqls.MemberUsageColumns.AVAILABLE_SESSIONS.ordinal()));
            		sessions.put("unit", "Sessions");
            		memberUsageMap.put("sessions", sessions);
            		
            		// A new map per row keeps containers independent. Two rows with the same
            		// container name would simply produce two entries.
            		memberLevelUsage.add(memberUsageMap);
            	}
        		
        		// Set only when at least one container row exists. With no rows, the member-level
        		// usage stays unset rather than becoming an empty list.
        		poolCapacity.setMemberLevelUsage(memberLevelUsage);
        	}
        }catch (Exception ex) {
        	// Logged with a fixed message and rethrown, so the caller sees the original exception.
        	LOGGER.warning("Error getting the member level usage details: ", ex);
            throw ex;
        }
    }
    
	/**
	 * Chooses the query variant from the pool's configuration characteristic. Name and type are
	 * bound as parameters rather than spliced into the SQL. The passed poolType also serves as the
	 * default answer: with no matching row it is compared as given, so a caller passing
	 * 'rac_database' gets true even without a characteristic.
	 */
	private static boolean isRACTypePool(String poolName, String poolType) throws SQLException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = " SELECT characs.value \n" + "    FROM gp_cfw_rsc_prov rscprov, gp_cfw_entity_characteristics characs\n"
				+ "    WHERE rscprov.rsc_prov_name = ?\n" + "    AND rscprov.rsc_prov_type   = ?"
				+ "\n" + "    AND rscprov.rsc_prov_id     = characs.entity_id\n"
				+ "    AND characs.entity_type     = 'RESOURCE_PROVIDER'\n"
				+ "    AND characs.char_name       = 'ORACLE.SYSMAN.SSA.CONFIGURATION'";

		try {
			// The connection comes from the current execution context and is not closed in this
			// method. Only the statement and result set are released in the finally block, which
			// runs even when the query throws.
			conn = EMExecutionContext.getExecutionContext().getConnection();
			ps = conn.prepareStatement(sql);
			// Parameters are 1-based: the first placeholder takes the pool name and the second the
			// resource-provider type.
			ps.setString(1, poolName);
			ps.setString(2, poolType);
			rs = ps.executeQuery();

			// Each row overwrites poolType, so with several characteristic rows the last row
			// returned decides. With none, the caller's type is kept.
			while (rs.next()) {
				poolType = rs.getString(1);
			}
		} finally {
			JDBCUtil.close(ps, rs);
		}

		// The comparison is exact and case-sensitive. A null from the database or a null input
		// yields false, and the single-instance queries are used.
		return ("rac_database".equals(poolType));
	}

    /*Escapes a value for use inside a quoted SQL literal and as a replaceAll replacement
     */
    private static String quoteSqlLiteral(String value) {
        // Doubling each single quote keeps the value inside its SQL quotes. quoteReplacement then
        // escapes backslash and dollar, so replaceAll inserts the text as written instead of
        // reading it as group references. Null in gives null out.
        return value == null ? null : Matcher.quoteReplacement(value.replace("'", "''"));
    }

    /*Builds a comma separated list of quoted SQL literals from a comma separated list of names,
     * for use inside an IN clause and as a replaceAll replacement
     */
    private static String quoteSqlLiteralList(String values) {
        // A null list is returned as null without building anything.
        if (values == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Items are split on every comma and trimmed, so 'DATA , RECO' yields DATA and RECO.
        // Duplicate names are kept and appear twice in the IN list.
        for (String item : values.split(",")) {
            String name = item.trim();
            // One pair of surrounding single quotes is stripped so already-quoted input is not
            // quoted twice: 'DATA' becomes DATA. A lone quote character is shorter than two, so it
            // is left as is and then doubled below.
            if (name.length() >= 2 && name.startsWith("'") && name.endsWith("'")) {
                name = name.substring(1, name.length() - 1);
            }
            // A comma goes before every item except the first, so DATA and RECO join as
            // 'DATA','RECO'.
            if (sb.length() > 0) {
                sb.append(',');
            }
            // Inner quotes are doubled before the item is wrapped, so O'X becomes 'O''X' and
            // cannot end the literal early.
            sb.append('\'').append(name.replace("'", "''")).append('\'');
        }
        // The joined list is escaped for replaceAll in one step. The quotes added above are
        // unaffected, because only backslash and dollar are escaped.
        return Matcher.quoteReplacement(sb.toString());
    }

    /*This is a common Method to execute the queries and store the results in a List
     * Each element of this List is List<String> which represents a row
     * Each element in a row represents a column
     */
    private static List<List<String>> getQueryResults(String sql, int numColumns) throws Exception  {
    	// Runs the statement without bind parameters, because callers have already substituted
    	// every token into the text.
    	Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		// Created before the try, so a query that returns no rows yields an empty list rather than
		// null.
		List<List<String>> results = new ArrayList<>();
		
		try {
			conn = EMExecutionContext.getExecutionContext().getConnection();
			// The SQL is prepared fresh on every call, because each pool name produces different
			// text.
			ps = conn.prepareStatement(sql);
			rs = ps.executeQuery();

			while (rs.next()) {
				// Columns are read 1-based as JDBC requires, so index 1 is the first select item.
				// Each value is fetched as a string, so numbers arrive in the driver's text form
				// and SQL NULL becomes null.
				List<String> row = new ArrayList<>(numColumns);
				for(int index=1; index<= numColumns; index++) {
					row.add(rs.getString(index));
				}
				results.add(row);
			}
		}finally {
			// Closes the statement and result set even when execution throws. The connection,
			// taken from the execution context, is left open here.
			JDBCUtil.close(ps, rs);
		}
		 
		// Rows keep the order in which the result set returned them, and the list is never null.
		return results;
    }
}
