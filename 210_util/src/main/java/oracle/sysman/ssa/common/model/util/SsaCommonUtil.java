package oracle.sysman.ssa.common.model.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Holds SQL query constants and utility helpers for credentials, string
 * handling, and target lookups.
 */
public class SsaCommonUtil {

	private static final Logger logger = Logger.getLogger(SsaCommonUtil.class);

	private static final String RAC_NODE_LIST = " select     assoc_target_name, assoc_target_type "
			+ "from    mgmt$target_associations assoc "
			+ "where    assoc.source_target_name = ? "
			+ "   and assoc.source_target_type = ? "
			+ "   and lower(assoc.assoc_def_name)='rac_instance'";
	
	public static final String PERL_COMMAND = "%perlbin%/perl";
	
	public static final String PLUGIN_ID = "oracle.sysman.ssa";
	
	private static final String GET_PROV_TYPE = "  SELECT characs.char_name,\n"
											  + "    characs.value\n"
											  + "  FROM gp_cfw_entity_characteristics characs,\n"
											  + "    gp_cfw_svc_instances inst\n"
											  + "  WHERE inst.instance_name = ?\n"
											  + "  AND inst.instance_type   = ?\n"
											  + "  AND inst.create_req_id      = characs.entity_id\n"
											  + "  AND characs.char_name    = 'ORACLE.SYSMAN.SSA.PROVISIONING_TYPE'";
	
	// Credentials
	private static EMCredentialReference credRef = null;
	
	private static final String CREATE_BLACKOUT = "begin ? := mgmt_blackout.create_blackout(?,?,?,?,?,?); end;";	
	private static final String STOP_BLACKOUT = "begin mgmt_blackout.stop_blackout(?,?); end;";
	/**
	 * Time zone mode values passed with blackout schedules.
	 */
	public static final int TZ_SPECIFIED = 3;
	public static final int TZ_REGION_SPECIFIED = 4;
	
	public static final String MGMT_BLACKOUT_SCHEDULE_RECORD = "MGMT_BLACKOUT_SCHEDULE_RECORD";
	public static final String MGMT_BLACKOUT_TARGET_LIST = "MGMT_BLACKOUT_TARGET_LIST";
	
	private static final String GET_DB_FOR_LSNR = "SELECT SOURCE_ME_GUID  FROM GC$ASSOC_INSTANCES  WHERE DEST_ME_GUID = hextoraw(?)  AND ASSOC_TYPE = 'exposed_by'";
	private static final String TARGET_AVAIL_QUERY = " SELECT    avail.CURRENT_STATUS status  "
													 + "  FROM MGMT$TARGET tgt,    MGMT_CURRENT_AVAILABILITY avail  "
												     + "WHERE    tgt.target_name = ?  "
													 + "  AND tgt.target_type = ?  "
													 + "  AND avail.target_guid=tgt.target_guid";
	
	public static final String GET_LSNR_INFO = "SELECT p1.TARGET_NAME ,"
											 + "  p1.property_name,"
											 + "  p1.PROPERTY_VALUE"
											 + "\n FROM MGMT$TARGET_PROPERTIES p1 WHERE p1.target_guid = ? AND p1.TARGET_TYPE"
											 + "    ='oracle_listener' AND p1.PROPERTY_NAME IN ( 'LsnrName' ,'Port' ,'OracleHome' ,'Machine')";			
	
	public static final String FETCH_CLUSTERNAME_FROM_HOST= "SELECT clutgt.target_name cluster_name "
										+ "FROM mgmt$target clutgt,gc$assoc_instances assoc,mgmt$target dest "
										+ "WHERE clutgt.target_type = 'cluster'  "
										+ "AND assoc.source_me_guid = clutgt.target_guid   "
										+ "AND dest.target_guid = assoc.dest_me_guid "
										+ "AND assoc.assoc_type = 'internal_contains'  "
										+ "AND dest.target_type = 'host' "
										+ "AND dest.target_name = ? "
										+ "GROUP BY clutgt.target_name" ;
	
	public static final String GET_OSM_INST_NAME = "select distinct entity_name from gc_manageable_entities where entity_type='osm_instance' and host_name=?" ;
	
	public static final String HAS_FROM_HOST = "SELECT target_name FROM mgmt_targets WHERE host_name=? " + " AND target_type = 'has' ";
	
	public static final String GET_TARGET_NAME_FROM_INSTALL_LOCATION = "select gme.entity_name from mgmt_target_properties mtp ,gc_manageable_entities gme where \n"+
	 "mtp.target_guid = gme.entity_guid\n"
	+" AND gme.entity_type='oracle_home' \n" +
	"and  mtp.property_name='INSTALL_LOCATION' and property_value =(\n" +
	"           select property_value from mgmt_target_properties  where property_name='OracleHome' and \n" +
	"           target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)) ";
	
	
	public static final String GET_ORACLE_HOME_OWNER = "select OHIO.OH_OWNER from MGMT$OH_HOME_INFO OHIO, MGMT_TARGETS MTGT where MTGT.TARGET_TYPE = 'oracle_home' AND OHIO.TARGET_GUID = MTGT.TARGET_GUID AND OHIO.target_name = ?";
	
	
	public static final String GET_HOST_LIST_FROM_INSTALL_LOCATION = "select gme.host_name from mgmt_target_properties mtp ,gc_manageable_entities gme where \n"+
	 "mtp.target_guid = gme.entity_guid\n"
	+" AND gme.entity_type='oracle_home' \n" +
	"and  mtp.property_name='INSTALL_LOCATION' and property_value =(\n" +
	"   select property_value from mgmt_target_properties  where property_name='OracleHome' and \n "
	+"  target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)) ";
	
	public static final String GET_TARGET_NAME_FROM_POOL = "select RSC_PROV_MEMBER_NAME from mgmt_targets,GP_CFW_RSC_PROV_MEMBERS   gpcfw  where target_name=? and target_type=? " 
			+ " \n       and RSC_PROV_GUID=target_guid and  PARENT_PROV_MEMBER_NAME=?" ;
	
	public static final String GET_OSM_CLUST_NAME = "select target_name from mgmt$target_properties where target_type='osm_cluster' and  property_name='ClusterName' and property_value =(\n" +
			"         SELECT  clutgt.target_name cluster_name  FROM mgmt$target clutgt,gc$assoc_instances assoc,mgmt$target dest \n" +
			"         WHERE  clutgt.target_type = 'cluster'  \n" +
			"       AND  assoc.source_me_guid = clutgt.target_guid   \n" +
			"         AND dest.target_guid = assoc.dest_me_guid \n" +
			"         AND assoc.assoc_type = 'internal_contains'  \n"+
			"         AND dest.target_type = 'host'  \n"+
			"        AND dest.target_name = ?  \n"+
			"        GROUP BY clutgt.target_name)\n" +
			"        ";

	
	private static final String GET_HAS_NAME_BY_HOSTNAME = "select tgt.target_name from mgmt$target tgt,mgmt$target_properties tgtprop where tgt.target_guid = tgtprop.target_guid and tgt.target_type='has'" +
			" and tgt.host_name = ? and tgtprop.property_name = 'isSiha' and tgtprop.property_value = 'YES'";
	
	/**
	 * Byte totals are divided by 1024*1024 to give megabytes, e.g. 2147483648 bytes reads as 2048.
	 */
	static private final String getMemoryUsagesSQL_SIDB = "select sum(bytes)/(1024*1024) memory from v$sgastat";

	static private final String getStorageSpaceSQL_SIDB = "select sum(bytes)/(1024*1024) storage from v$datafile";

	
	/**
	 * For a cluster database the size is summed per instance and the largest instance total is
	 * kept, not the sum over all instances. For example, instances holding 300 MB and 500 MB give
	 * 500.
	 */
	static private final String getMemoryUsagesSQL_RAC = "select max(sum(bytes)/(1024*1024)) memory from gv$sgastat group by inst_id";
	
	static private final String getStorageSpaceSQL_RAC = "select max(sum(bytes)/(1024*1024)) storage from gv$datafile group by inst_id";
	
	private static final  String GET_SCHMSVC_TABLESPACE_LIST = " SELECT\n" +
			" serv.PROPERTY_VALUE    AS PROPERTY_VALUE\n" +
			"  FROM\n" +
			"  DBSERVICE_TARGET_PROPERTIES serv,\n" +
			"  MGMT$TARGET tgt\n" +
			"  where target_name =?  and target_type=?\n" +
			"  and property_name ='TABLESPACE_LIST'  and   serv.TARGET_GUID = tgt.TARGET_GUID";
	
	
	/**
	 * This size is divided three times by 1024 and so is in gigabytes, unlike the megabyte queries
	 * above.
	 */
	public static final String GET_PDB_TOTAL_SEGMENT_SIZE="SELECT sum(bytes)/1024/1024/1024 FROM dba_segments";
	
	
	public static final String GET_PDB_TOTAL_SIZE="SELECT total_size FROM v$pdbs WHERE name=?";
	
	public static final String GET_PDB_MEM_USED_SQL = "select sum(bytes)/(1024*1024) memory from v$sgastat where con_id=(select con_id from v$pdbs where NAME=?)";
	
	public static final String GET_CRS_HOME="SELECT property_value FROM mgmt$target_properties WHERE target_name=? AND property_name='OracleHome'";

	public static final String GET_CONFIG_TYPE =   "  \n" +
						"                        SELECT  value \n" +
						"                        FROM  GP_CFW_ENTITY_CHARACTERISTICS" +
						"                        WHERE  CHAR_NAME='ORACLE.SYSMAN.SSA.CONFIGURATION'\n" +
						"                        AND  entity_id=(select RSC_PROV_ID from GP_CFW_RSC_PROV  where RSC_PROV_TGT_GUID=" +
						"                        (select target_guid from " +
						"                         mgmt$target where target_name=? and target_type =?)) \n" +
						"                       ";

	public static final String GET_REQUEST_DATA = "select INSTANCE_GUID from GP_CFW_ALL_SVC_INST_REQUESTS where INSTANCE_NAME = ? and INSTANCE_TYPE = ? and instance_deleted='false' ";
	
	public static final String GET_FILE_LOCATION = "SELECT    \n" +
			"    file_name   \n"+
			"FROM\n" +
			"   mgmt$db_controlfiles_all  where target_name =?  and target_type=? ";
	
	public static final String GET_STANBYFILE_LOCATION = "SELECT    \n" +
			"    file_name   \n"+
			"FROM\n" +
			"    mgmt$db_datafiles where target_name =?  and target_type=? and tablespace_name='SYSTEM'";
	
	/**
	 * The pool name and type are bound twice, first for the version subquery and then for the
	 * configuration subquery.
	 */
	public static final String POOL_INFO_SQL = "SELECT rsc_prov.rsc_prov_name poolName, "
			+ "case dbtype.value   when 'oracle_database' then 'Single Instance Database'   "
			+ "else 'Cluster Database' end  \"dbConfig\","
			+ " version.value \"dbVersion\","
			+ " rsc_prov.parent_rsc_prov_name \"zone\" "
			+ "FROM GP_CFW_RSC_PROV rsc_prov, ( select rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name, rsc_prov.parent_rsc_prov_name, chars.char_display_name, chars.value from  "
			+ "GP_CFW_ENTITY_CHARACTERISTICS chars, GP_CFW_RSC_PROV rsc_prov where  rsc_prov.rsc_prov_name= ?  and rsc_prov.RSC_PROV_TYPE= ? and rsc_prov.rsc_prov_id=chars.entity_id and entity_type='RESOURCE_PROVIDER' and char_name = ('ORACLE.SYSMAN.CFW.VERSION' ) )version, "
			+ "( select  rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name, rsc_prov.parent_rsc_prov_name, chars.char_display_name, chars.value from  GP_CFW_ENTITY_CHARACTERISTICS chars, GP_CFW_RSC_PROV rsc_prov where  "
			+ "rsc_prov.rsc_prov_name=? and rsc_prov.rsc_prov_type=? and rsc_prov.rsc_prov_id=chars.entity_id and entity_type='RESOURCE_PROVIDER' and char_name = 'ORACLE.SYSMAN.SSA.CONFIGURATION' )dbtype"
			+ " where rsc_prov.rsc_prov_tgt_guid = version.rsc_prov_tgt_guid and version.rsc_prov_tgt_guid = dbtype.rsc_prov_tgt_guid";


	private static final String CHK_POOL_EXISTS_ON_ST = 						
			"select req.svc_template_name from GP_CFW_SVC_INSTANCES  req ,GP_CFW_TMPL_RSC_PROV_PURPOSE  rscprvprp \n" +
			"    where \n" +
			"    req.INSTANCE_NAME=?\n"+
			"    and req.INSTANCE_TYPE=?\n"+
			"    and rscprvprp.TEMPLATE_GUID=req.ST_GUID --    4E12CC5454B15D6DE053CE6DB10A7620\n"+
			"    and rscprvprp.RSC_PROV_NAME=?\n"+
			"    and rscprvprp.RSC_PROV_TYPE=?";
			
	/**
	 * The service instance name and type are bound after the pool name and type, the reverse of
	 * the order in the pool check above.
	 */
	private static final String CHK_STANDBYPOOL_EXISTS_ON_ST = " SELECT  template_guid  \n" +
			"          FROM gp_cfw_tmpl_rsc_prov_purpose purp \n" +
			"          WHERE rsc_prov_name=?  \n" +
			"          AND  rsc_prov_type=?  \n" +
			"          AND  purp.template_guid =(    \n" +
			"                                        select st_guid  from GP_CFW_SVC_INSTANCES  req    \n" +         
			"                                        where \n" +                       
			"                                        req.INSTANCE_NAME= ? \n" +                               
			"                                        and req.INSTANCE_TYPE=?  \n" +    
			"                                 )\n" +
			"  \n" +
			"  ";

	
	/**
	 * The bound value is a hex GUID string turned into raw form by hextoraw.
	 */
	public static final String DG_FIND_PRIMARY = "select target_name as name, target_type as type from mgmt_targets WHERE target_guid= "
			+ "(SELECT target_guid FROM mgmt$ha_dg_target_summary WHERE db_unique_name= "
			+ "(SELECT prmy_db_unique_name FROM mgmt$ha_dg_target_summary WHERE target_guid= hextoraw(?) ))";
	
	  private static final String GET_ST_GUID = "select st_guid  from GP_CFW_SVC_INSTANCES  req    \n" +
         "        where   \n" +                
         "        req.INSTANCE_NAME= ? \n" +                                                
         "        and req.INSTANCE_TYPE=?";
      
	   private static final String GET_FILE_LOC = "select value from v$parameter where lower(name)=?";
	    
	   private static final String GET_OS_HOST_NAME ="select property_value  from mgmt$target_properties where target_name= ? and target_type='host'" +
	    		"  and property_name='os.hostname'";
	   
	   public static final String GET_PARENT_CDB_FROM_REPOS = "select ts.target_name , ts.target_type   "  
		+ "from GC_ASSOC_INSTANCES a, MGMT_TARGETS ts, MGMT_TARGETS td "
		+ " where "
		+ "  td.target_name = ? and td.target_type = ? and a.ASSOC_TYPE = ? and ts.target_guid = a.source_me_guid and td.target_guid = a.dest_me_guid  ";
	   
	   public static final String PDB_TARGET_TYPE = "oracle_pdb";

	   public static final String CDB_TO_PDB_ASSOC_NAME = "app_composite_contains";

	   private static final  String CRED_SEP =":";

	   private static final String CDB_CREDENTIAL_GUID="cdb_credential_guid";


	   
	public static final String PDBAAS_POOL_TYPE = "pdbaas_pool";

	private static final String PDBS_ENFORCE_CPU_PLACEMENT="PDBS_ENFORCE_CPU";
	
	
	private static final String SQL_GET_OH_LOC = "SELECT PROPERTY_VALUE FROM MGMT_TARGET_PROPERTIES WHERE TARGET_GUID="
			 + "(SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME=? AND TARGET_TYPE=?) AND PROPERTY_NAME='OracleHome'";
	 
	private static final String SQL_GET_DB_TARGET = "SELECT srct.target_guid, srct.target_name, srct.target_type "
				+ "  FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct "
				+ "  WHERE assoc.source_me_guid = srct.target_guid "
				+ "  AND tgt.target_name = ? and tgt.target_type = ? "
				+ " AND assoc.assoc_type = 'app_composite_contains' "
				+ "  AND assoc.dest_me_guid = tgt.target_guid ";
	/**
	 * The disk group metrics are taken from the target itself when no cluster contains it,
	 * otherwise from its containing osm_cluster. The same name and type must be bound twice, once
	 * for each branch of the union.
	 */
	private static final String GET_ASM_DISKGROUP_METRICS="WITH target_with_metric "+
	      "      AS (SELECT t1.target_name target_name,"+
	      "                 t1.target_type target_type,"+
	      "                 t1.target_guid target_guid,"+
	      "                 t1.host_name   host_name"+
	      "          FROM   mgmt_targets t1"+
	      "          WHERE  t1.target_name = ?"+
	      "                 AND t1.target_type = ?"+
	      "                 AND NOT EXISTS(SELECT 1"+
	      "                               FROM   mgmt_targets t2,"+
	      "                                      gc_assoc_instances a"+
	      "                                WHERE  a.assoc_type = 'cluster_contains'"+
	      "                                      AND a.source_me_guid = t2.target_guid"+
	      "                                       AND a.dest_me_guid = t1.target_guid)"+
	      "          UNION ALL"+
	      "          SELECT t2.target_name target_name,"+
	      "                t2.target_type target_type,"+
	      "                t2.target_guid target_guid,"+
	      "                 t2.host_name   host_name"+
	      "          FROM   mgmt_targets t1,"+
	      "                 mgmt_targets t2,"+
	      "                 gc_assoc_instances a"+
	      "          WHERE  a.source_me_guid = t2.target_guid"+
	      "                AND a.assoc_type = 'cluster_contains'"+
	      "                 AND t2.target_type = 'osm_cluster'"+
	      "                 AND a.dest_me_guid = t1.target_guid"+
	      "                 AND t1.target_name = ?"+
	      "                AND t1.target_type = ? ),"+
	      "      total_space"+
	      "      AS (SELECT key_part_1  diskgroup,"+
	      "                 metric_column_name columnname,"+
	      "                 value"+
	      "          FROM   gc_metric_latest,"+
	      "                 target_with_metric t1"+
	      "          WHERE  entity_name = t1.target_name"+
	      "                 AND entity_type = t1.target_type"+
	      "                 AND metric_group_name='DiskGroup_Usage'"+
	      "                 AND metric_column_name = 'total_mb'),"+
	      "      free_space"+
	      "      AS(SELECT key_part_1  diskgroup,"+
	      "                 metric_column_name columnname,"+
	      "                 value"+
	      "          FROM   gc_metric_latest,"+
	      "                 target_with_metric t1"+
	      "          WHERE  entity_name = t1.target_name"+
	      "                 AND entity_type = t1.target_type"+
	      "                AND metric_group_name='DiskGroup_Usage'"+
	      "                AND metric_column_name = 'free_mb')"+
	      "      SELECT free_space.diskgroup, free_space.value AS freespace, total_space.value AS totalspace"+
	      "      FROM free_space, total_space"+
	      "      WHERE free_space.diskgroup=total_space.diskgroup"; 
	/**
	 * INSTR keeps file systems whose name occurs inside the given path, and the descending dense
	 * rank keeps only the top-ranked name with all its attributes. Sums of bytes are shown in
	 * megabytes.
	 */
	private static final String GET_HOST_FILESYSTEM_USAGE_METRICS="SELECT * from( SELECT l.ENTITY_NAME filesystem, l.METRIC_COLUMN_NAME attribute, sum(value)/1024/1024 value, " +
	      "                dense_rank() over(ORDER BY l.ENTITY_NAME DESC) rank FROM " +
	      " gc_metric_latest l, GC_MANAGEABLE_ENTITIES m WHERE INSTR(?,l.ENTITY_NAME) > 0 AND l.ENTITY_TYPE = 'oracle_si_filesystem_host' AND " +
	      "l.METRIC_GROUP_NAME ='FilesystemStatistics' AND l.METRIC_COLUMN_NAME IN ('UsedSpaceInBytes','FreeSpaceInBytes', " +
	      "'AvailableSpaceInBytes') AND  m.ENTITY_TYPE = l.PARENT_ME_TYPE AND m.ENTITY_GUID =l.PARENT_ME_GUID " +
	      "AND m.ENTITY_NAME=? AND m.ENTITY_TYPE ='host' GROUP BY l.ENTITY_NAME , l.METRIC_COLUMN_NAME) WHERE RANK=1";
	      
	/**
	 * This query uses named binds, path then entity name, where the queries around it use
	 * positional question marks. Its sizes are not scaled.
	 */
	private static final String GET_WIN_HOST_FILESYSTEM_USAGE_METRICS="SELECT * from( SELECT l.metric_key_value filesystem, l.METRIC_COLUMN_NAME attribute, sum(value) value," +
	      " dense_rank() over(ORDER BY l.metric_key_value  DESC) rank FROM " +
	      " gc_metric_latest l, GC_MANAGEABLE_ENTITIES m WHERE INSTR(:path,l.metric_key_value) > 0 AND l.ENTITY_TYPE = 'host' AND " +
	      "l.METRIC_GROUP_NAME ='Filesystems' AND l.METRIC_COLUMN_NAME IN ('size','available') AND " +
	      "l.PARENT_ME_GUID = m.ENTITY_GUID AND m.ENTITY_NAME= :entity_name AND m.ENTITY_TYPE ='host' " +
	      "GROUP BY l.metric_key_value, l.METRIC_COLUMN_NAME) WHERE RANK=1";
	/**
	* Checks whether a target has been promoted, i.e. its PROMOTE_STATUS is at least 3.
	*/
	public static final String CHECK_TARGET_PROMOTE_STATUS = "select 1 from mgmt_targets where TARGET_NAME=? AND TARGET_TYPE=? "
	                                                                                                                                                                                                                                                                                                                                                                                                                                                                + " and PROMOTE_STATUS >= 3";

    /**
     * Resolves the normal credential stored on a self service zone. The zone is looked up by name
     * with the fixed type "self_service_zone", and its "normal_credential_guid" property selects
     * the credential reference.
     */
    public static final EMCredentialReference getCredentialReferenceFromZone(String zoneName)throws TargetException,
			EMCredentialException {

		// This local shadows the static credRef field, which is left untouched here.
		EMCredentialReference credRef = null;
		TargetManager tgtMgr = TargetManager.getInstance();
		TargetInstance tgtInst = tgtMgr.getTargetInstance(zoneName, "self_service_zone");
		
		String credGuid = tgtInst.getProperties().getValue("normal_credential_guid");
		// The returned context is not used; the call is kept before the credential service is
		// reached.
		EMSecurityContext.getSecurityContext();
		credRef = EMSecurityContext.getCredentialService().getCredentialReference(credGuid);
		return credRef;
	}
	
    /**
     * A string made only of whitespace counts as empty, e.g. "  " gives true.
     */
    public static final boolean isNullOrEmpty(String str) {
    	if ((str == null) || ("".equals(str.trim()))) {
    		return true;
    	}
        return false;
    }

    /**
     * Only null counts as empty for a plain Object. An overload is chosen at compile time, so a
     * String or Collection held in an Object variable is not checked for content.
     */
    public static final boolean isNullOrEmpty(Object obj) {
    	if (obj == null) {
    		return true;
    	}
        return false;
    }

    public static final boolean isNullOrEmpty(Collection coll) {
    	if ((coll == null) || (coll.isEmpty())) {
    		return true;
    	}
        return false;
    }

    public static final boolean isNullOrEmpty(Object[] objArray) {
    	if ((objArray == null) || (objArray.length == 0)) {
    		return true;
    	}
        return false;
    }

    // Splits str on sDele (a blank when none is given) and trims each piece.
    public static final List<String> explodeString(String str, String sDele) {
      // A null or empty delimiter falls back to a single blank, so the loop always advances by at
      // least one character and ends.
      String v_sDelim = ((null == sDele) || (sDele.equals("")))? " " : sDele;
      int v_iDelimLen = v_sDelim.length();
      String v_str = (null != str)? str : "";
      List<String> v = new ArrayList<String>();
      int index = -1;
      // Each pass removes one piece plus its delimiter from the front. A trailing delimiter yields
      // no empty last piece, but adjacent delimiters yield an empty string, e.g. "a,,b" on ","
      // gives ["a", "", "b"]. A null or empty input gives an empty list.
      while (0 < v_str.length()) {
      index = v_str.indexOf(v_sDelim, 0);
      String sOne = -1 == index ? v_str : v_str.substring(0, index);
      // Trimming happens per piece, so " a , b " split on "," gives ["a", "b"]; with the blank
      // default, runs of blanks produce empty pieces rather than being merged.
      sOne = sOne.trim();
      v.add(sOne);
      // The cut skips the whole delimiter length, so a delimiter such as "::" is consumed as a
      // unit and never split halfway.
      v_str = (-1 == index) ? "" : v_str.substring(index + v_iDelimLen);
      }
      return v;
     }

    /**
     * A null credential info gives a null reference instead of an exception; otherwise a reference
     * to the named credential of that owner is built with the default activity.
     */
    public static final EMCredentialReference getCredReference(EMCredentialInfo credInfo) throws EMCredentialException {
    	if (credInfo == null) {
    		return null;
    	}
    	return EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(credInfo.getCredOwner(),
    			credInfo.getCredName(), null, EMCredentialObjectFactory.createDefaultActivity());
    }

    /**
     * Looks up the name and type of the target with the given GUID using the caller's connection
     * and wraps them in a ManageableEntity.
     */
    public static ManageableEntity getManageableEntity(String tragetGuid, Connection conn) {
    	ResultSet resultSet = null;
    	PreparedStatement pStmt = null;
    	String name = "";
    	String type = "";
    	String GET_TARGET_DETAILS = " SELECT target_name, target_type  FROM MGMT$TARGET  WHERE target_guid = ? ";
    	try {
    		pStmt = conn.prepareCall(GET_TARGET_DETAILS);
    		pStmt.clearParameters();
    		pStmt.setString(1, tragetGuid);
    		resultSet = pStmt.executeQuery();
    		// If the GUID matches several rows, the last row wins; if it matches none, name and
    		// type stay empty strings and an entity with empty name and type is still returned.
    		while (resultSet.next()) {
    			name = resultSet.getString(1);
    			type = resultSet.getString(2);
    		}
    	} catch (SQLException e) {
    		logger.severe("Error fetching the target details. " + e.getMessage() + "\n", e);
    	} finally {
    		// Statement and result set are released here on every path; the connection belongs to
    		// the caller and stays open.
    		JDBCUtil.close(pStmt, resultSet);
    	}
    	return new ManageableEntity(type, name);
    }

}
