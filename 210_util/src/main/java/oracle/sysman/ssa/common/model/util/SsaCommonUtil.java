/*
 * Static helpers that the self-service provisioning code shares for repository lookups,
 * credentials, software-library components, blackouts and remote host commands. Many lookups take
 * a repository connection from the caller or from EMSecurityContext or EMExecutionContext. They
 * bind name and type into a prepared query, read the first or the last row, and close the
 * statement and result set through JDBCUtil in a finally block. Framework-manager calls are
 * bracketed by setCfwContext and removeCfwContext, and software-library calls by
 * setProvisionContext and removeProvisionContext, keyed on a flag, so each bracketed helper
 * removes only a context that its own set call created. Remote work runs perl on a host through
 * RemoteCtrl, with scripts built here and fed on standard input.
 */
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred;
import oracle.sysman.emSDK.core.sec.credstore.EMTestContext;
import oracle.sysman.emSDK.core.sec.credstore.EMTestCredentials;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestDBCredential;
import oracle.sysman.emSDK.core.sec.credstore.TestDBCredsContext;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredsContext;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfo;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfoHelper;
import oracle.sysman.emSDK.sec.targetauth.EMTargetLoginService;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.UploadStatusType;
import oracle.sysman.oii.oiii.OiiiVersion;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.UUID;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.ssa.common.model.beans.SsaDatabaseTargetDataBean;
import oracle.sysman.ssa.xaas.service.SsaXaasPrivileges;
import java.util.TimeZone;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import java.sql.CallableStatement;
import java.util.Map;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import java.sql.Statement;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.ssa.common.model.beans.ASMDiskGroupBean;

/**
 * Holds SQL query constants and utility helpers for credentials, string
 * handling, and target lookups.
 */
public class SsaCommonUtil {

	private static final Logger logger = Logger.getLogger(SsaCommonUtil.class);

	/**
	 * Lists the instances of a cluster database through its rac_instance associations; lower() on
	 * the definition name makes the match ignore the stored case, and fetchRACNodeList runs the
	 * same text inline.
	 */
	private static final String RAC_NODE_LIST = " select     assoc_target_name, assoc_target_type "
			+ "from    mgmt$target_associations assoc "
			+ "where    assoc.source_target_name = ? "
			+ "   and assoc.source_target_type = ? "
			+ "   and lower(assoc.assoc_def_name)='rac_instance'";
	
	/**
	 * The same command literal that executePerlScript hands to executeRemoteOp.
	 */
	public static final String PERL_COMMAND = "%perlbin%/perl";
	
	/**
	 * The same plugin id literal that executeRemoteOp passes as the second argument of
	 * remoteOperation.
	 */
	public static final String PLUGIN_ID = "oracle.sysman.ssa";
	
	/**
	 * Reads the provisioning-type characteristic stored against the request that created a service
	 * instance, joining on create_req_id; getProvisioningType runs the same text and reads its
	 * value column.
	 */
	private static final String GET_PROV_TYPE = "  SELECT characs.char_name,\n"
											  + "    characs.value\n"
											  + "  FROM gp_cfw_entity_characteristics characs,\n"
											  + "    gp_cfw_svc_instances inst\n"
											  + "  WHERE inst.instance_name = ?\n"
											  + "  AND inst.instance_type   = ?\n"
											  + "  AND inst.create_req_id      = characs.entity_id\n"
											  + "  AND characs.char_name    = 'ORACLE.SYSMAN.SSA.PROVISIONING_TYPE'";
	
	/**
	 * The first placeholder receives the function result, the new blackout GUID as RAW; the other
	 * six follow the order startBlackout binds: name, description, schedule record, schedule
	 * detail, job flag and target list.
	 */
	private static final String CREATE_BLACKOUT = "begin ? := mgmt_blackout.create_blackout(?,?,?,?,?,?); end;";	
	/**
	 * Takes the blackout GUID and a target list; stopBlackout passes a one-row list whose three
	 * fields are null.
	 */
	private static final String STOP_BLACKOUT = "begin mgmt_blackout.stop_blackout(?,?); end;";
	public static final int TZ_SPECIFIED = 3;
	public static final int TZ_REGION_SPECIFIED = 4;
	
	/**
	 * Names of the database object types that startBlackout and stopBlackout hand to
	 * JDBCUtil.setStruct and JDBCUtil.setArray for the schedule record and the target table; the
	 * methods repeat the same literals.
	 */
	public static final String MGMT_BLACKOUT_SCHEDULE_RECORD = "MGMT_BLACKOUT_SCHEDULE_RECORD";
	public static final String MGMT_BLACKOUT_TARGET_LIST = "MGMT_BLACKOUT_TARGET_LIST";
	
	/**
	 * Finds the source targets that expose a listener; the listener GUID is bound as hex text and
	 * turned into RAW by hextoraw, as getDatabasesForListener does with the same text.
	 */
	private static final String GET_DB_FOR_LSNR = "SELECT SOURCE_ME_GUID  FROM GC$ASSOC_INSTANCES  WHERE DEST_ME_GUID = hextoraw(?)  AND ASSOC_TYPE = 'exposed_by'";
	/**
	 * Joins the target by name and type to its current availability row; getAvailability runs the
	 * same text and keeps the status of the last row.
	 */
	private static final String TARGET_AVAIL_QUERY = " SELECT    avail.CURRENT_STATUS status  "
													 + "  FROM MGMT$TARGET tgt,    MGMT_CURRENT_AVAILABILITY avail  "
												     + "WHERE    tgt.target_name = ?  "
													 + "  AND tgt.target_type = ?  "
													 + "  AND avail.target_guid=tgt.target_guid";
	
	/**
	 * Returns up to four rows per listener GUID, one for each listed property, so a caller reads
	 * name and value pairs row by row rather than as columns.
	 */
	public static final String GET_LSNR_INFO = "SELECT p1.TARGET_NAME ,"
											 + "  p1.property_name,"
											 + "  p1.PROPERTY_VALUE"
											 + "\n FROM MGMT$TARGET_PROPERTIES p1 WHERE p1.target_guid = ? AND p1.TARGET_TYPE"
											 + "    ='oracle_listener' AND p1.PROPERTY_NAME IN ( 'LsnrName' ,'Port' ,'OracleHome' ,'Machine')";			
	
	/**
	 * GROUP BY collapses duplicate association rows, so each cluster that contains the host comes
	 * back once.
	 */
	public static final String FETCH_CLUSTERNAME_FROM_HOST= "SELECT clutgt.target_name cluster_name "
										+ "FROM mgmt$target clutgt,gc$assoc_instances assoc,mgmt$target dest "
										+ "WHERE clutgt.target_type = 'cluster'  "
										+ "AND assoc.source_me_guid = clutgt.target_guid   "
										+ "AND dest.target_guid = assoc.dest_me_guid "
										+ "AND assoc.assoc_type = 'internal_contains'  "
										+ "AND dest.target_type = 'host' "
										+ "AND dest.target_name = ? "
										+ "GROUP BY clutgt.target_name" ;
	
	/**
	 * Distinct ASM instance entity names on a host; getAsmInstTargetName runs the same text.
	 */
	public static final String GET_OSM_INST_NAME = "select distinct entity_name from gc_manageable_entities where entity_type='osm_instance' and host_name=?" ;
	
	/**
	 * Any 'has' target on the host; isHASTarget and getHASTarget run the same text.
	 */
	public static final String HAS_FROM_HOST = "SELECT target_name FROM mgmt_targets WHERE host_name=? " + " AND target_type = 'has' ";
	
	/**
	 * Matches the Oracle Home whose INSTALL_LOCATION equals the OracleHome property of the given
	 * target; the inner subquery is used with '=', so it has to yield a single value or the query
	 * fails with an error.
	 */
	public static final String GET_TARGET_NAME_FROM_INSTALL_LOCATION = "select gme.entity_name from mgmt_target_properties mtp ,gc_manageable_entities gme where \n"+
	 "mtp.target_guid = gme.entity_guid\n"
	+" AND gme.entity_type='oracle_home' \n" +
	"and  mtp.property_name='INSTALL_LOCATION' and property_value =(\n" +
	"           select property_value from mgmt_target_properties  where property_name='OracleHome' and \n" +
	"           target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)) ";
	
	
	public static final String GET_ORACLE_HOME_OWNER = "select OHIO.OH_OWNER from MGMT$OH_HOME_INFO OHIO, MGMT_TARGETS MTGT where MTGT.TARGET_TYPE = 'oracle_home' AND OHIO.TARGET_GUID = MTGT.TARGET_GUID AND OHIO.target_name = ?";
	
	
	/**
	 * Same match as the query above but returns the host of each matching Oracle Home, so a home
	 * installed at one path on several hosts yields several rows.
	 */
	public static final String GET_HOST_LIST_FROM_INSTALL_LOCATION = "select gme.host_name from mgmt_target_properties mtp ,gc_manageable_entities gme where \n"+
	 "mtp.target_guid = gme.entity_guid\n"
	+" AND gme.entity_type='oracle_home' \n" +
	"and  mtp.property_name='INSTALL_LOCATION' and property_value =(\n" +
	"   select property_value from mgmt_target_properties  where property_name='OracleHome' and \n "
	+"  target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)) ";
	
	/**
	 * Binds target name, target type, then the parent member name, and returns the provider member
	 * names of the pool that have that parent.
	 */
	public static final String GET_TARGET_NAME_FROM_POOL = "select RSC_PROV_MEMBER_NAME from mgmt_targets,GP_CFW_RSC_PROV_MEMBERS   gpcfw  where target_name=? and target_type=? " 
			+ " \n       and RSC_PROV_GUID=target_guid and  PARENT_PROV_MEMBER_NAME=?" ;
	
	/**
	 * Finds the osm_cluster target whose ClusterName property equals the name of the cluster that
	 * contains the given host.
	 */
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

	
	/**
	 * A 'has' target on the host is taken only when its isSiha property is exactly 'YES';
	 * getSIHATarget and isSIHATarget run the same text.
	 */
	private static final String GET_HAS_NAME_BY_HOSTNAME = "select tgt.target_name from mgmt$target tgt,mgmt$target_properties tgtprop where tgt.target_guid = tgtprop.target_guid and tgt.target_type='has'" +
			" and tgt.host_name = ? and tgtprop.property_name = 'isSiha' and tgtprop.property_value = 'YES'";
	
	/**
	 * Total SGA of one instance in MB, from the sum of v$sgastat bytes divided by 1024*1024.
	 */
	static private final String getMemoryUsagesSQL_SIDB = "select sum(bytes)/(1024*1024) memory from v$sgastat";

	/**
	 * Total datafile size of one instance in MB.
	 */
	static private final String getStorageSpaceSQL_SIDB = "select sum(bytes)/(1024*1024) storage from v$datafile";

	
	/**
	 * Per-instance SGA totals in MB and the largest of them, so a cluster reports its biggest
	 * instance, not the cluster sum: instances at 2048 and 3072 MB give 3072.
	 */
	static private final String getMemoryUsagesSQL_RAC = "select max(sum(bytes)/(1024*1024)) memory from gv$sgastat group by inst_id";
	
	/**
	 * Per-instance datafile totals in MB and the largest of them, as with the memory query above.
	 */
	static private final String getStorageSpaceSQL_RAC = "select max(sum(bytes)/(1024*1024)) storage from gv$datafile group by inst_id";
	
	/**
	 * One row per TABLESPACE_LIST property value of a database service target; gettablespaceList
	 * runs the same text.
	 */
	private static final  String GET_SCHMSVC_TABLESPACE_LIST = " SELECT\n" +
			" serv.PROPERTY_VALUE    AS PROPERTY_VALUE\n" +
			"  FROM\n" +
			"  DBSERVICE_TARGET_PROPERTIES serv,\n" +
			"  MGMT$TARGET tgt\n" +
			"  where target_name =?  and target_type=?\n" +
			"  and property_name ='TABLESPACE_LIST'  and   serv.TARGET_GUID = tgt.TARGET_GUID";
	
	
	/**
	 * Total segment size in GB, dividing bytes by 1024 three times.
	 */
	public static final String GET_PDB_TOTAL_SEGMENT_SIZE="SELECT sum(bytes)/1024/1024/1024 FROM dba_segments";
	
	
	/**
	 * The total_size column of v$pdbs for one PDB, as that view reports it.
	 */
	public static final String GET_PDB_TOTAL_SIZE="SELECT total_size FROM v$pdbs WHERE name=?";
	
	/**
	 * SGA memory in MB for the container id of the named PDB; the inner select must find one PDB
	 * for the '=' to match.
	 */
	public static final String GET_PDB_MEM_USED_SQL = "select sum(bytes)/(1024*1024) memory from v$sgastat where con_id=(select con_id from v$pdbs where NAME=?)";
	
	/**
	 * The OracleHome property of any target with the given name, since no target type is bound.
	 */
	public static final String GET_CRS_HOME="SELECT property_value FROM mgmt$target_properties WHERE target_name=? AND property_name='OracleHome'";

	/**
	 * Reads the configuration characteristic of a pool through its resource provider; both nested
	 * subqueries are compared with '=', so each has to return one row.
	 */
	public static final String GET_CONFIG_TYPE =   "  \n" +
						"                        SELECT  value \n" +
						"                        FROM  GP_CFW_ENTITY_CHARACTERISTICS" +
						"                        WHERE  CHAR_NAME='ORACLE.SYSMAN.SSA.CONFIGURATION'\n" +
						"                        AND  entity_id=(select RSC_PROV_ID from GP_CFW_RSC_PROV  where RSC_PROV_TGT_GUID=" +
						"                        (select target_guid from " +
						"                         mgmt$target where target_name=? and target_type =?)) \n" +
						"                       ";

	/**
	 * Instance GUIDs of service instances not marked deleted; the value is compared to the text
	 * 'false'.
	 */
	public static final String GET_REQUEST_DATA = "select INSTANCE_GUID from GP_CFW_ALL_SVC_INST_REQUESTS where INSTANCE_NAME = ? and INSTANCE_TYPE = ? and instance_deleted='false' ";
	
	/**
	 * Control file names of a database target.
	 */
	public static final String GET_FILE_LOCATION = "SELECT    \n" +
			"    file_name   \n"+
			"FROM\n" +
			"   mgmt$db_controlfiles_all  where target_name =?  and target_type=? ";
	
	/**
	 * Datafiles of the SYSTEM tablespace of a database target.
	 */
	public static final String GET_STANBYFILE_LOCATION = "SELECT    \n" +
			"    file_name   \n"+
			"FROM\n" +
			"    mgmt$db_datafiles where target_name =?  and target_type=? and tablespace_name='SYSTEM'";
	
	/**
	 * Binds pool name and type twice, once for the version characteristic and once for the
	 * configuration characteristic, and joins both to the provider; a configuration of
	 * oracle_database is labelled as single instance, any other value as cluster.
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


	/**
	 * The text after '--' on the TEMPLATE_GUID line is an SQL comment that ends at its newline, so
	 * the next condition still applies; checkPoolDiscoveredInST runs the same text.
	 */
	private static final String CHK_POOL_EXISTS_ON_ST = 						
			"select req.svc_template_name from GP_CFW_SVC_INSTANCES  req ,GP_CFW_TMPL_RSC_PROV_PURPOSE  rscprvprp \n" +
			"    where \n" +
			"    req.INSTANCE_NAME=?\n"+
			"    and req.INSTANCE_TYPE=?\n"+
			"    and rscprvprp.TEMPLATE_GUID=req.ST_GUID --    4E12CC5454B15D6DE053CE6DB10A7620\n"+
			"    and rscprvprp.RSC_PROV_NAME=?\n"+
			"    and rscprvprp.RSC_PROV_TYPE=?";
			
	/**
	 * Binds the pool name and type first and the instance name and type last, matching the order
	 * of the placeholders.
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
	 * Takes the standby target GUID as hex, looks up the unique name of its primary in the Data
	 * Guard summary, and returns the name and type of the target with that unique name.
	 */
	public static final String DG_FIND_PRIMARY = "select target_name as name, target_type as type from mgmt_targets WHERE target_guid= "
			+ "(SELECT target_guid FROM mgmt$ha_dg_target_summary WHERE db_unique_name= "
			+ "(SELECT prmy_db_unique_name FROM mgmt$ha_dg_target_summary WHERE target_guid= hextoraw(?) ))";
	
	  /**
	   * The service template GUID of a service instance; getServieTemplateGuid runs the same text.
	   */
	  private static final String GET_ST_GUID = "select st_guid  from GP_CFW_SVC_INSTANCES  req    \n" +
         "        where   \n" +                
         "        req.INSTANCE_NAME= ? \n" +                                                
         "        and req.INSTANCE_TYPE=?";
      
	   /**
	    * Compares lower(name), so the bound parameter name must be given in lower case to match.
	    */
	   private static final String GET_FILE_LOC = "select value from v$parameter where lower(name)=?";
	    
	   /**
	    * The os.hostname property of a host target; getListenerMachineName runs the same text.
	    */
	   private static final String GET_OS_HOST_NAME ="select property_value  from mgmt$target_properties where target_name= ? and target_type='host'" +
	    		"  and property_name='os.hostname'";
	   
	   /**
	    * Binds PDB name, PDB type and association type, and returns the source side of that
	    * association; getParentCDBFromRepos runs the same text with oracle_pdb and
	    * app_composite_contains.
	    */
	   public static final String GET_PARENT_CDB_FROM_REPOS = "select ts.target_name , ts.target_type   "  
		+ "from GC_ASSOC_INSTANCES a, MGMT_TARGETS ts, MGMT_TARGETS td "
		+ " where "
		+ "  td.target_name = ? and td.target_type = ? and a.ASSOC_TYPE = ? and ts.target_guid = a.source_me_guid and td.target_guid = a.dest_me_guid  ";
	   
	   /**
	    * The target type that getParentCDBFromRepos binds for the PDB.
	    */
	   public static final String PDB_TARGET_TYPE = "oracle_pdb";

	   /**
	    * The association that getParentCDBFromRepos binds to go from a PDB up to its container.
	    */
	   public static final String CDB_TO_PDB_ASSOC_NAME = "app_composite_contains";

	   /**
	    * The separator used between credential name and owner, as in getCredentialReference and
	    * getCredFromPool.
	    */
	   private static final  String CRED_SEP =":";

	   /**
	    * The pool property that getDbCredRef reads to find the database credential GUID.
	    */
	   private static final String CDB_CREDENTIAL_GUID="cdb_credential_guid";


	   
	/**
	 * The aggregate target type that findCDBPool binds.
	 */
	public static final String PDBAAS_POOL_TYPE = "pdbaas_pool";

	/**
	 * The placement constraint name that fetchPoolConstraintValues compares against.
	 */
	private static final String PDBS_ENFORCE_CPU_PLACEMENT="PDBS_ENFORCE_CPU";
	
	
	/**
	 * The OracleHome property of one target; getOracleHomeLocation(Connection, String, String)
	 * runs the same text.
	 */
	private static final String SQL_GET_OH_LOC = "SELECT PROPERTY_VALUE FROM MGMT_TARGET_PROPERTIES WHERE TARGET_GUID="
			 + "(SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME=? AND TARGET_TYPE=?) AND PROPERTY_NAME='OracleHome'";
	 
	/**
	 * The source side of an app_composite_contains association into the given target;
	 * getCdbTgtName runs the same text.
	 */
	private static final String SQL_GET_DB_TARGET = "SELECT srct.target_guid, srct.target_name, srct.target_type "
				+ "  FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct "
				+ "  WHERE assoc.source_me_guid = srct.target_guid "
				+ "  AND tgt.target_name = ? and tgt.target_type = ? "
				+ " AND assoc.assoc_type = 'app_composite_contains' "
				+ "  AND assoc.dest_me_guid = tgt.target_guid ";
	/**
	 * The same text as the query in getASMDiskUsageFromRepo, where its steps are described; name
	 * and type are bound twice.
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
	 * Among the file systems of a host whose name occurs inside the bound path, dense_rank by name
	 * descending keeps the top-ranked one and sums its space columns in MB.
	 */
	private static final String GET_HOST_FILESYSTEM_USAGE_METRICS="SELECT * from( SELECT l.ENTITY_NAME filesystem, l.METRIC_COLUMN_NAME attribute, sum(value)/1024/1024 value, " +
	      "                dense_rank() over(ORDER BY l.ENTITY_NAME DESC) rank FROM " +
	      " gc_metric_latest l, GC_MANAGEABLE_ENTITIES m WHERE INSTR(?,l.ENTITY_NAME) > 0 AND l.ENTITY_TYPE = 'oracle_si_filesystem_host' AND " +
	      "l.METRIC_GROUP_NAME ='FilesystemStatistics' AND l.METRIC_COLUMN_NAME IN ('UsedSpaceInBytes','FreeSpaceInBytes', " +
	      "'AvailableSpaceInBytes') AND  m.ENTITY_TYPE = l.PARENT_ME_TYPE AND m.ENTITY_GUID =l.PARENT_ME_GUID " +
	      "AND m.ENTITY_NAME=? AND m.ENTITY_TYPE ='host' GROUP BY l.ENTITY_NAME , l.METRIC_COLUMN_NAME) WHERE RANK=1";
	      
	/**
	 * The Windows form of the query above: it uses named binds and the Filesystems metric group,
	 * and does not scale the values.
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
     * Resolves the zone's credential by reading the normal_credential_guid property of the
     * self_service_zone target and asking the credential service for the reference with that GUID;
     * target and credential failures propagate to the caller.
     */
    public static final EMCredentialReference getCredentialReferenceFromZone(String zoneName)throws TargetException,
			EMCredentialException {

		EMCredentialReference credRef = null;
		TargetManager tgtMgr = TargetManager.getInstance();
		TargetInstance tgtInst = tgtMgr.getTargetInstance(zoneName, "self_service_zone");
		
		String credGuid = tgtInst.getProperties().getValue("normal_credential_guid");
		EMSecurityContext.getSecurityContext();
		credRef = EMSecurityContext.getCredentialService().getCredentialReference(credGuid);
		return credRef;
	}
	
    /**
     * Trims before comparing, so a string of only blanks counts as empty: "  " gives true and " a
     * " gives false.
     */
    public static final boolean isNullOrEmpty(String str) {
    	if ((str == null) || ("".equals(str.trim()))) {
    		return true;
    	}
        return false;
    }

    /**
     * Tests only for null; callers pass result sets and credential references here, so any
     * non-null object counts as present.
     */
    public static final boolean isNullOrEmpty(Object obj) {
    	if (obj == null) {
    		return true;
    	}
        return false;
    }

    /**
     * True for null or for a collection with no elements.
     */
    public static final boolean isNullOrEmpty(Collection coll) {
    	if ((coll == null) || (coll.isEmpty())) {
    		return true;
    	}
        return false;
    }

    /**
     * True for null or for a zero-length array; callers pass char arrays here, which match through
     * array covariance only when they are object arrays, so a char[] argument resolves to the
     * Object overload.
     */
    public static final boolean isNullOrEmpty(Object[] objArray) {
    	if ((objArray == null) || (objArray.length == 0)) {
    		return true;
    	}
        return false;
    }

    // Splits str on sDele (a blank when none is given) and trims each piece.
    public static final List<String> explodeString(String str, String sDele) {
      // A null or empty delimiter becomes a single blank, and a null input becomes "", which
      // yields an empty list.
      String v_sDelim = ((null == sDele) || (sDele.equals("")))? " " : sDele;
      int v_iDelimLen = v_sDelim.length();
      String v_str = (null != str)? str : "";
      List<String> v = new ArrayList<String>();
      int index = -1;
      // Each pass cuts one piece and drops it plus the delimiter; "::x" with ":" gives "", "",
      // "x", while "a : b:" gives "a" and "b" because the loop stops once the remainder is empty.
      while (0 < v_str.length()) {
      index = v_str.indexOf(v_sDelim, 0);
      String sOne = -1 == index ? v_str : v_str.substring(0, index);
      sOne = sOne.trim();
      v.add(sOne);
      // Skips the whole delimiter length, so multi-character delimiters are consumed in one step.
      v_str = (-1 == index) ? "" : v_str.substring(index + v_iDelimLen);
      }
      return v;
     }

    /**
     * A null info gives null; otherwise a named-credential reference is built from the owner and
     * name with the default activity and no extra info.
     */
    public static final EMCredentialReference getCredReference(EMCredentialInfo credInfo) throws EMCredentialException {
    	if (credInfo == null) {
    		return null;
    	}
    	return EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(credInfo.getCredOwner(),
    			credInfo.getCredName(), null, EMCredentialObjectFactory.createDefaultActivity());
    }

    /**
     * Looks a target up by GUID; the last row wins, and when there is no row or the query fails
     * the entity has empty name and type instead of being null.
     */
    public static ManageableEntity getManageableEntity(String tragetGuid, Connection conn) {
    	ResultSet resultSet = null;
    	PreparedStatement pStmt = null;
    	String name = "";
    	String type = "";
    	String GET_TARGET_DETAILS = " SELECT target_name, target_type  FROM MGMT$TARGET  WHERE target_guid = ? ";
    	try {
    		// prepareCall is used for a plain query; the result is read like any prepared
    		// statement.
    		pStmt = conn.prepareCall(GET_TARGET_DETAILS);
    		pStmt.clearParameters();
    		pStmt.setString(1, tragetGuid);
    		resultSet = pStmt.executeQuery();
    		while (resultSet.next()) {
    			name = resultSet.getString(1);
    			type = resultSet.getString(2);
    		}
    	} catch (SQLException e) {
    		logger.severe("Error fetching the target details. " + e.getMessage() + "\n", e);
    	} finally {
    		JDBCUtil.close(pStmt, resultSet);
    	}
    	return new ManageableEntity(type, name);
    }

  /**
   *
   * @param poolType
   * @param poolName
   * @param conn
   * @return a List<ManageableEntity>
   * @throws SQLException
   *
   * this function will fetch all the standby pool names corresponding to the pool name passed
   *
   */

  public static List<ManageableEntity> getStandbyPools(String poolType, String poolName, Connection conn) throws SQLException
  {
    // Standby pools are the destinations of data_protected_by associations whose source is the
    // named pool.
    List<ManageableEntity> standByPools = new ArrayList<ManageableEntity>();
    ResultSet rs = null;
    PreparedStatement pStmt = null;
    String getStandByPools = "select t2.target_name, t2.target_type from mgmt_targets t1, mgmt_targets t2," +
        "gc_assoc_instances assoc where t1.target_name=? and t1.target_type=?  and " +
        "assoc.source_me_guid=t1.target_guid and assoc.assoc_type = ? and t2.target_guid = assoc.dest_me_guid";

    try
    {
      pStmt = conn.prepareCall(getStandByPools);
      pStmt.clearParameters();
      pStmt.setString(1, poolName);
      pStmt.setString(2, poolType);
      // The association type is bound as the third parameter rather than written into the SQL
      // text.
      pStmt.setString(3, "data_protected_by");
      rs = pStmt.executeQuery();

      while (rs.next())
      {
        String name = rs.getString(1);
        String type = rs.getString(2);
        standByPools.add(new ManageableEntity(type, name));
      }
    } catch (SQLException e)
    {
      logger.severe("Error fetching the standby pool details. " + e.getMessage() + "\n", e);
      // The error is logged and rethrown, so callers see the failure; the finally block still
      // closes the statement.
      throw e;
    } finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return standByPools;
  }

  /**
   *
   * @param guid
   * @return
   * @throws EMCredentialException
   */

  public static final EMCredentialReferenceForCredName getCredReference(String guid) throws EMCredentialException
  {
    // A null or blank GUID returns null without touching the credential service.
    if (isNullOrEmpty(guid))
    {
      return null;
    }
    EMSecurityContext.getSecurityContext();
    // The cast assumes the stored reference is a named-credential reference; a reference of
    // another kind raises ClassCastException here.
    return (EMCredentialReferenceForCredName) EMSecurityContext.getCredentialService().getCredentialReference(guid);

  }

  /**
   *
   * @param emCredRef
   * @param targetType
   * @param targetName
   * @param cmd
   * @return boolean to indicate the status of testing credential
   */

  public static boolean testCredential(EMCredentialReference emCredRef, String targetType, String targetName, String cmd)
  {
    // Starts false, so a null reference, an unsupported target type or a credential error all
    // report the credential as not valid.
    boolean valid = false;
    try
    {
      EMTestResult result = null;
      EMTestCredentials testCred = null;
      EMTestContext testCtxt = null;

      if (emCredRef != null)
      {
        // Host credentials are tested by running a command on the host.
        if (targetType.equals("host"))
        {
          testCred = new TestHostCredential();
          if (isNullOrEmpty(cmd))
          {
            // With no command given, a minimal perl run is used so only login and execution are
            // checked.
            testCtxt = new TestHostCredsContext("basic", "perl -e exit 0");
          }
          else
          {
            testCtxt = new TestHostCredsContext("basic", cmd);
          }
          logger.info("Going to test command: "+((TestHostCredsContext)testCtxt).getCmd());
          result = testCred.testCredential(targetName, "host", emCredRef.getCredential(), testCtxt);
        }
        else if (targetType.equals("oracle_database") || targetType.equals("rac_database"))
        {
          testCred = new TestDBCredential();
          testCtxt = new TestDBCredsContext("basic");
          result = testCred.testCredential(targetName, targetType, emCredRef.getCredential(), testCtxt);
        }

        if (result != null)
        {
          // The test result decides: a failed test gives false, any other outcome gives true.
          valid = !result.isTestFailed();
        }
      }
    } catch (EMCredentialException e)
    {
      logger.severe("Unable to get cred reference", e);
    }
    return (valid);
  }

  /**
   *
   * @param newCredReference
   * @param conn
   * @return
   * @throws EMCredentialException
   */


  public static final String saveCredential(EMCredentialReferenceForNewCred newCredReference, Connection conn) throws EMCredentialException
  {
    // A null reference saves nothing and returns null; otherwise the GUID comes from the
    // credential service after saving on the caller's connection.
    String guid = null;
    if (newCredReference != null)
    {
      EMSecurityContext.getSecurityContext();
      guid = EMSecurityContext.getCredentialService().saveCredentialReference(conn, newCredReference);
    }
    return guid;

  }

  /**
   *
   * @param osmCredentials
   * @param targetType
   * @param targetName
   * @return boolean indicating the status of connecting to ASM instance using the credential passed
   * @throws Exception
   */

  public static boolean testASMCredential(EMCredentialReference osmCredentials, String targetType, String targetName) throws Exception
  {
    Connection repConn = null;
    EMTargetConnection osmConnection = null;
    try
    {
      // The repository connection opened here is closed in the finally block whether login
      // succeeds or throws.
      repConn = EMSecurityContext.getConnection();
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      EMTargetLoginService tls = sc.getTargetLoginService();
      // Now do the login, getting back a target connection.
      EMTargetInfo osmTargetInfo = EMTargetInfoHelper.getTargetInfo(targetName, targetType, repConn);
      // Logs in with an empty map of extra properties; login failures propagate out of the method.
      tls.doTargetLogin(osmCredentials, osmTargetInfo, new HashMap<String, String>(), false, repConn);
      osmConnection = sc.getTargetConnection(targetName, targetType);
      // True only when the service hands back a connection that is still alive; the login is
      // undone before returning true.
      if(null != osmConnection && osmConnection.isAlive())
        {
          tls.doTargetLogout(osmTargetInfo);
          return true;
        }
      }
    finally
      {
        JDBCUtil.close(repConn);
      }
    // Reached when no live connection was obtained; in that case no logout call is made.
    return false;
  }
  /**
   * This method takes a string array and a delimiter and returns a consolidated string
   * separated by the delimiter
   * @param arrList  The list of strings which needs to be consolidated
   * @param sDele  The delimiter to separate the string elements
   * @return String
   */
  public static String implodeList(List <String> arrList, String sDele)
  {
    // A null list returns null, an empty list returns "", and a null delimiter becomes "".
    String v_sRetVal = (null != arrList) ? "" : null;
    if (arrList != null)
    {
      int numElems = arrList.size();
      if (numElems > 0)
      {
        StringBuffer sOneString = new StringBuffer();
        if (sDele == null)
        {
          sDele = "";
        }
        // The delimiter goes after every element but the last; ["a", null, "c"] with "," gives
        // "a,,c", since a null element adds nothing but keeps its delimiter.
        for (int i = 0; i < numElems - 1; i++)
        {
          if (null != arrList.get(i))
            sOneString.append(arrList.get(i));
          sOneString.append(sDele);
        }
        // Now put the last element into the string sequence
        if (null != arrList.get(numElems - 1))
          sOneString.append(arrList.get(numElems - 1));
        v_sRetVal = sOneString.toString();
      }
    }

    return v_sRetVal;
  }

  /**
   *
   * @param conn
   * @param guid
   * @param securityCls
   * @param privileges
   * @param roles
   * @throws EMAccessPolicyException
   */

  public static void grantPrivilegesToRoles(Connection conn, String guid, String securityCls, ArrayList<String> privileges, Set<String> roles)
                                                                                                                                                   throws EMAccessPolicyException
  {
    // Reads the current policies of the object, then merges the given privileges into each role in
    // turn.
    EMAccessPolicy policies[] = EMAccessPolicyManager.getPoliciesForObject(securityCls, guid);
    ArrayList<EMAccessPolicy> revisedPolicies = new ArrayList<EMAccessPolicy>();
    Iterator<String> iter = roles.iterator();
    String grantee = null;
    // The label lets the inner loop jump straight to the next role once that role's existing
    // policy has been updated.
    roles:
    while (iter.hasNext())
    {
      grantee = iter.next();
      EMAccessPolicy p;
      for (int i = 0; i < policies.length; ++i)
      {
        p = policies[i];
        // Grantee matching is an exact, case-sensitive string comparison.
        if (p.getGrantee().equals(grantee))
        {
          ArrayList list = p.getPrivilegesList();
          Iterator<String> iterator = privileges.iterator();
          String currPrivilege = null;
          boolean updated = false;
          while (iterator.hasNext())
          {
            currPrivilege = iterator.next();
            // Only privileges that are missing are added, so repeated grants leave the list
            // without duplicates.
            if (!list.contains(currPrivilege))
            {
              list.add(currPrivilege);
              updated = true;
            }
          }
          if (updated)
          {
            p.setPrivilegesList(list);
          }
          // Skips the step below that creates a new policy, because this role already had one.
          continue roles;
        }
      }
      // if we have come here, then the role does not exist.
      revisedPolicies.add(new EMAccessPolicy(securityCls, grantee, privileges, guid));
    }
    // add the existing policies to the list as well
    revisedPolicies.addAll(Arrays.asList(policies));
    // Sends new policies first, then all the existing ones, including the updated lists; policies
    // {R1:[A]}, roles {R1, R2}, privileges [A, B] give a new R2 policy with [A, B] and R1 changed
    // to [A, B].
    EMAccessPolicyManager.updatePolicies(securityCls, guid, conn, revisedPolicies.toArray(new EMAccessPolicy[revisedPolicies.size()]));
  }

  /**
   * This method grants the given credentials to the default role "CLOUD_ENGINE_USER" role
   * @param conn
   * @param credentialGuids
   * @throws EMAccessPolicyException
   */
  public static void grantPrivilegesToCredentials(Connection conn, List<String> credentialGuids) throws EMAccessPolicyException
  {
    // Grants GET_CREDENTIAL on each credential to the CLOUD_ENGINE_USER role.
    grantPrivilegesToCredentials(conn, credentialGuids, "CLOUD_ENGINE_USER");
  }

  /**
   * This method grants the given credentials to the role passed in
   * @param conn
   * @param credentialGuids
   * @param emUser  This is the role that the grant is performed for
   * @throws EMAccessPolicyException
   */
  public static void grantPrivilegesToCredentials(Connection conn, List<String> credentialGuids, String emUser)
                                                                                                              throws EMAccessPolicyException
  {
    // A null or empty list returns without any policy call.
    if (credentialGuids == null || credentialGuids.size() == 0)
    {
      return;
    }

    Set<String> roles = new HashSet<String>();
    ArrayList<String> privileges = new ArrayList<String>();
    roles.add(emUser);
    // GET_CREDENTIAL is the only privilege granted.
    privileges.add("GET_CREDENTIAL");

    Iterator<String> iter = credentialGuids.iterator();
    String credentialGuid = null;
    while (iter.hasNext())
    {
      credentialGuid = iter.next();
      // Blank GUIDs are skipped; each remaining GUID reads and updates its own policies
      // separately, so a failure part way leaves the earlier grants in place.
      if (!isNullOrEmpty(credentialGuid))
      {
        SsaCommonUtil.grantPrivilegesToRoles(conn, credentialGuid, "NAMED_CREDENTIALS", privileges, roles);
      }
    }
  }

  public static List<Role> getSSARoles() throws EMUserRoleServiceException
  {
    logger.info("Starting to process SSA Roles");
    List<Role> roles = new ArrayList<Role>();
    List<EMUserRolePrincipal> principals = null;
    EMUserRolePrincipal principal = null;
    EMPrincipalType type = null;
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    EMUserRoleService service = sc.getUserRoleService();
    // Asks the user-role service for role principals tied to SSA_ACCESS.
    principals = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.ROLE, "SSA_ACCESS", null);
    if (principals != null && !principals.isEmpty())
    {
      for (int i = 0; i < principals.size(); i++)
      {
        principal = principals.get(i);
        type = principal.getPrincipalType();
        // Only principals whose type is ROLE become Role entries.
        if (EMPrincipalType.ROLE.equals(type))
        {
          roles.add(new Role(principal.getPrincipalName(), principal.getPrincipalDescription()));
        }
      }
      // Roles that are SSA administration roles are left out of the result
      if (!roles.isEmpty())
      {
        excludeAdmins(service, roles);
      }
    }
    logger.info("Completed processing Roles:" + roles);
    return roles;
  }

  public static List<Role> getFilteredSSARoles(Set<String> excludeList) throws EMUserRoleServiceException
  {
    logger.info("Getting Filtering SSA Roles for excludeList:" + excludeList);
    List<Role> allRoles = getSSARoles();
    List<Role> filteredRoles = null;
    // With no exclusions the full list is returned.
    if (excludeList == null || excludeList.size() == 0)
    {
      return allRoles;
    }

    // When no roles exist, filteredRoles stays null, so with a non-empty exclude list the result
    // is null rather than empty.
    if (allRoles != null && allRoles.size() != 0)
    {
      filteredRoles = new ArrayList<Role>(allRoles.size());
      Role role = null;
      for (int i = 0; i < allRoles.size(); i++)
      {
        role = allRoles.get(i);
        // Exclusion matches on the default display name of the role.
        if (!excludeList.contains(role.getDisplayName().getDefault()))
        {
          filteredRoles.add(role);
        }
      }
    }
    logger.info("Completed Filtering SSA Roles:" + filteredRoles);
    return filteredRoles;
  }

  private static void excludeAdmins(EMUserRoleService service, List<Role> roles) throws EMUserRoleServiceException
  {
    List<EMUserRolePrincipal> principals = null;
    EMUserRolePrincipal principal = null;
    EMPrincipalType type = null;
    // Fetches role principals tied to SSA_ADMINISTRATION.
    principals = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.ROLE, "SSA_ADMINISTRATION", null);
    if (principals != null && !principals.isEmpty())
    {
      for (int i = 0; i < principals.size(); i++)
      {
        principal = principals.get(i);
        type = principal.getPrincipalType();
        if (EMPrincipalType.ROLE.equals(type))
        {
          // Removes by equals against a Role built from the admin principal's name and
          // description.
          roles.remove(new Role(principal.getPrincipalName(), principal.getPrincipalDescription()));
        }
      }
    }
  }

  /**
   * This method will compare two versions
   * @param newVer
   * @param oldVer
   * @return bool
   */

  public static boolean compareVersions(String newVer, String oldVer)
  {
    boolean result = true;
    OiiiVersion nVer = new OiiiVersion((newVer));
    OiiiVersion oVer = new OiiiVersion((oldVer));
    if (!nVer.equals(oVer))
    {
      result = nVer.laterThan(oVer);
    }
    return result;
  }
  public static String getCredDisplayValue(EMCredentialInfo credInfo)
  {
    String credDisplayVal=null;
    if (credInfo!=null)
      credDisplayVal = credInfo.getCredName() + " (" + credInfo.getCredOwner() + ")";
    return credDisplayVal;
  }


  public static String getPayloadData(Connection conn, String purposeName, String serviceTemplateGuid) throws SQLException
  {
    String payloadUrn = null;
    OraclePreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      // The template GUID is bound as hex text and converted with hextoraw; the last matching row
      // wins and no row gives null.
      final String sql = "select PAYLOAD_VALUE from GP_CFW_TMPL_PAYLOAD_PURPOSE where TEMPLATE_GUID=hextoraw(?) and PAYLOAD_PURPOSE_NAME=?";
      ps = (OraclePreparedStatement) conn.prepareStatement(sql);
      ps.clearParameters();
      ps.setString(1, serviceTemplateGuid);
      ps.setString(2, purposeName);
      rs = ps.executeQuery();
      if (null != rs)
      {
        while (rs.next())
        {
          payloadUrn = rs.getString(1);
        }
      }
    } finally
    {
      JDBCUtil.close(ps, rs);
    }
    return payloadUrn;
  }

  /**
   * This method gets the member targets from the pool.
   * @param conn
   * @param poolName
   * @param poolType
   * @return List of maps holding target_name, target_type and host_name of each member
   * @throws SQLException
   */

  public static List<HashMap> getPoolMembers(Connection conn, String poolName, String poolType) throws SQLException
  {
    List<HashMap> poolMemberList = new ArrayList<HashMap>();
    OraclePreparedStatement ps = null;
    ResultSet rs = null;

    try
    {
      String sql="select db.target_name,db.target_type,db.host_name from mgmt$target pool, gc_assoc_instances ga, mgmt$target db where pool.target_name=? and pool.target_guid = ga.source_me_guid and ga.assoc_type = 'app_composite_contains' and db.target_guid = ga.dest_me_guid";
      // A cloud zone lists host entities from its Oracle Home association table instead of
      // composite members; both queries return name, type and host in that column order.
      if(poolType.equalsIgnoreCase("oracle_cloud_zone"))
       {
         sql ="select entity_name target_name,entity_type target_type,host_name from gc_manageable_entities where entity_type='host' and entity_name in (select host_name from dbaas_cloud_zone_oh_assoc where parent_target_name=?)";
       }
      ps = (OraclePreparedStatement) conn.prepareStatement(sql);
      ps.clearParameters();
      ps.setString(1, poolName);
      rs = ps.executeQuery();
      if (null != rs)
      {
        while (rs.next())
        {
          // Each member becomes a map with target_name, target_type and host_name keys.
          HashMap<String, String> poolMembers = new HashMap<String,String>();
          poolMembers.put("target_name",rs.getString(1));
          poolMembers.put("target_type",rs.getString(2));
          poolMembers.put("host_name",rs.getString(3));
          poolMemberList.add(poolMembers);
        }
      }
    } finally
    {
      JDBCUtil.close(ps, rs);
    }
    return poolMemberList;
  }

  /**
   * This method gets Oracle Single Instance targets.
   * @param conn Database connection object.
   * @return  List<String> List of Oracle Single Instance DB Targets.
   * @throws SQLException
   */
  public static List<String> getSidbTargets(Connection conn) throws SQLException
  {
    List<String> sidbTargets = new ArrayList<String>();
    OraclePreparedStatement ps = null;
    ResultSet rs = null;

    try
    {
      // Single-instance databases are those of type oracle_database that no rac_database contains
      // through cluster_contains.
      final String sql = "SELECT     \n" +
                         "     tgt.target_name     \n" +
                         "    FROM\n" +
                         "      mgmt$target tgt\n" +
                         "    WHERE\n" +
                         "      tgt.target_type = 'oracle_database'\n" +
                         "      AND tgt.target_guid NOT IN\n" +
                         "      (\n" +
                         "        SELECT\n" +
                         "          assoc.dest_me_guid\n" +
                         "        FROM\n" +
                         "          mgmt$target tgt1,\n" +
                         "          gc_assoc_instances assoc\n" +
                         "        WHERE\n" +
                         "          tgt1.target_type = 'rac_database'\n" +
                         "          AND tgt1.target_guid = assoc.source_me_guid\n" +
                         "          AND assoc.assoc_type = 'cluster_contains'\n" +
                         "      )";
      ps = (OraclePreparedStatement) conn.prepareStatement(sql);
      rs = ps.executeQuery();
      if (null != rs)
      {
        while (rs.next())
        {
          sidbTargets.add(rs.getString(1));
        }
      }
    } finally
    {
      JDBCUtil.close(ps, rs);
    }
    return sidbTargets;
  }

  /**
   * This method gets the 'has' targets whose isSiha property is YES.
   * @param conn Database connection object.
   * @return  List<String> List of the matching 'has' target names.
   * @throws SQLException
   */
  public static List<String> getHasTargets(Connection conn) throws SQLException
  {
    List<String> hasTargets = new ArrayList<String>();
    OraclePreparedStatement ps = null;
    ResultSet rs = null;

    try
    {
      // UPPER lets 'yes' or 'Yes' match as well as 'YES'.
      final String sql = " SELECT target_name\n" +
                         "    FROM  mgmt$target_properties\n" +
                         "    WHERE \n" +
                         "      target_type='has'\n" +
                         "      AND property_name='isSiha'\n" +
                         "      AND UPPER(property_value)=('YES')";
      ps = (OraclePreparedStatement) conn.prepareStatement(sql);
      rs = ps.executeQuery();
      if (null != rs)
      {
        while (rs.next())
        {
          hasTargets.add(rs.getString(1));
        }
      }
    } finally
    {
      JDBCUtil.close(ps, rs);
    }
    return hasTargets;
  }

  /**
   * This method checks if a CVU component has been downloaded and is ready to be used
   * @param internalPath
   * @param checkUploadStatus whether the upload of the component must also be done
   * @return bool
   */
  public static boolean doesComponentExist(String internalPath, boolean checkUploadStatus)
  {
    // A fresh manager sets the provisioning context for this call and removes it in finally only
    // when this call set it.
    SsaSwlibManager ctx = new SsaSwlibManager();
    boolean ctxSet = false;
    try
    {
      ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getEMUser());
      ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
      URN child = cm.getURNForInternalPath(internalPath);
      if (null == child)
      {
        // A path with no URN means the component does not exist.
        return false;
      }
      Component cp = cm.getComponent(child);
      if (null == cp)
        return false;
      else
      {
        // Without the upload check, existence alone is enough.
        if (!checkUploadStatus)
        {
          return true;
        }
        // With the check, only a component whose upload status equals the done status counts.
        if (cp.getUploadStatus() == UploadStatusType.getDone())
        {
          return true;
        }
        else
        {
          return false;
        }
      }
    } catch (Exception ex)
    {
      // Any failure, including context setup, is logged and reported as false.
      logger.info("\n\nAn error occured while trying to set downloaded CVU components.\n" + " CVU that was bundled with OMS will be consumed ");
      logger.severe("Exception: " + ex, ex);
      return false;
    } finally
    {
      if (ctxSet)
      {
        ctx.removeProvisionContext();
      }
    }
  }

  public static boolean doesComponentExist(String internalPath)
  {
    // Checks existence without requiring the upload to be complete.
    return doesComponentExist(internalPath, false);
  }

  /**
   *
   * @param compUrn
   * @return String internal path
   * @throws UrnException
   */
  public static String getCompInternalPathFromURN(String compUrn) throws UrnException
  {
    // Resolves a URN string to the component's internal path through the component manager;
    // component and SQL failures give null, while a malformed URN string raises UrnException to
    // the caller after the context is removed.
    String compInternalPath = null;
    SsaSwlibManager ctx = new SsaSwlibManager();
    boolean ctxSet = false;
    try
    {
      ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getEMUser());
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      if (null == compMgr)
      {
        return null;
      }
      compInternalPath = compMgr.getComponentInternalPath(URN.fromString(compUrn));
      if (null == compInternalPath)
      {
        return null;
      }
    } catch (ComponentException e)
    {
      logger.severe("Error during retrieving of URN for comp path ", e);
      return null;
    } catch (SQLException e)
    {
      logger.severe("Error during retrieving of URN for comp path", e);
      return null;
    } finally
    {
      if (ctxSet)
      {
        ctx.removeProvisionContext();
      }
    }
    return compInternalPath;
  }

  /**
   *
   * @param compPath
   * @return URN for component
   */
  public static URN getURNForCompPath(String compPath)
  {
    // Resolves an internal path to its URN; a missing manager or path, or a component or SQL
    // failure, gives null.
    URN compURN = null;
    SsaSwlibManager ctx = new SsaSwlibManager();
    boolean ctxSet = false;
    try
    {
      ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getEMUser());
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      if (null == compMgr)
      {
        return null;
      }
      compURN = compMgr.getURNForInternalPath(compPath);
      if (null == compURN)
      {
        return null;
      }
    } catch (ComponentException e)
    {
      logger.severe("Error during retrieving of URN for comp path ", e);
      return null;
    } catch (SQLException e)
    {
      logger.severe("Error during retrieving of URN for comp path", e);
      return null;
    } finally
    {
      if (ctxSet)
      {
        ctx.removeProvisionContext();
      }
    }
    return compURN;
  }

  /**
   *
   * @param profileUrn
   * @return internal name of the component's subtype
   */
  public static String getCompInternalName(String profileUrn)
  {
    // Reads the internal name of the component's subtype; every lookup failure, including a
    // malformed URN, gives null.
    String internalName = null;
    SsaSwlibManager ctx = new SsaSwlibManager();
    boolean ctxSet = false;
    try
    {
      ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getEMUser());
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      if (null == compMgr)
      {
        return null;
      }
      Component comp = compMgr.getComponent(URN.fromString(profileUrn));
      if (null == comp)
      {
        return null;
      }
      internalName = comp.getSubtype().getInternalName();
    } catch (ComponentException e)
    {
      logger.severe("Error during retrieving of URN for comp path ", e);
      return null;
    } catch (SQLException e)
    {
      logger.severe("Error during retrieving of URN for comp path", e);
      return null;
    } catch (UrnException e)
    {
      logger.severe("Error during retrieving of URN for comp path", e);
      return null;
    } finally
    {
      if (ctxSet)
      {
        ctx.removeProvisionContext();
      }
    }
    return internalName;
  }

  /**
   * This method checks if a component is of given subtype
   * @param compPath
   * @param subTypeKey
   * @return bool
   */
  public static boolean isCompOfGivenSubType(String compPath, String subTypeKey)
  {
    boolean isGoldImage = false;
    SsaSwlibManager ctx = new SsaSwlibManager();
    boolean ctxSet = false;
    try
    {
      ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getEMUser());
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      if (null != compMgr)
      {
        URN compURN = compMgr.getURNForInternalPath(compPath);
        if (null != compURN)
        {
          Component component = compMgr.getComponent(compURN);
          if (null != component)
          {
            // Compares the component's subtype with the one the COMPONENT type maps to subTypeKey;
            // any failure leaves the result false.
            isGoldImage = component.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName(subTypeKey));
            logger.info("Does Component path " + compPath + " belongs to subtype " + subTypeKey + " ? " + isGoldImage);
          }
        }
      }
    } catch (ComponentException e)
    {
      logger.severe("Error during getting the entity property of a component ", e);
      return isGoldImage;
    } catch (SQLException e)
    {
      logger.severe("Error during retrieving of URN for comp path", e);
      return isGoldImage;
    } finally
    {
      if (ctxSet)
      {
        ctx.removeProvisionContext();
      }
    }
    return isGoldImage;
  }

   public static String getUniqueID() {
      String uniqueStr = "";
      UUID uniqueKey = UUID.randomUUID();
      if (null != uniqueKey) {
         // Uses the decimal text of the high 64 bits of a random UUID, so the value can start with
         // a minus sign and carries only half of the UUID's bits.
         uniqueStr = Long.toString(uniqueKey.getMostSignificantBits());
      }
      return uniqueStr;
   }

   public static String getNativePath(String path, boolean isWin) {
      char UNIX_PATH_SEP = '/';
      char WIN_PATH_SEP = '\\';

      // Null passes through unchanged.
      if (path == null) {
         return path;
      }

      // The path goes through OiixPathOps.getStandardForm before separators are changed.
      path = OiixPathOps.getStandardForm(path);

      if (isWin) {
         // On Windows each '/' becomes '\', so "/a/b" becomes "\a\b".
         path = path.replace(UNIX_PATH_SEP, WIN_PATH_SEP);
      }

      return path;
   }

   public static Timestamp getTimestamp(Timestamp startTime, int timeNumber, int timeUom) {
      int calendarField = Calendar.DATE;
      // timeUom: 0 days, 1 weeks, 2 months, 3 years
      switch (timeUom) {
      case 0:
         calendarField = Calendar.DATE;
         break;
      case 1:
         calendarField = Calendar.DATE;
         // Weeks are added as days: 2 weeks become 14 days.
         timeNumber = timeNumber * 7;
         break;
      case 2:
         calendarField = Calendar.MONTH;
         break;
      case 3:
         calendarField = Calendar.YEAR;
         break;
      // Any other unit code keeps the day field and the number unchanged.
      default:
         break;
      }

      Calendar cal = Calendar.getInstance(Locale.ENGLISH);
      cal.setTimeInMillis(startTime.getTime());
      // Calendar.add keeps the day valid, so adding a month to day 31 lands on the last day of a
      // shorter month.
      cal.add(calendarField, timeNumber);

      return new Timestamp(cal.getTimeInMillis());
   }

   public static Timestamp getCurrentTimestamp() {
      Date date = new Date();
      // The locale affects only calendar rules; the timestamp comes from the current milliseconds,
      // so the result is the current instant.
      Calendar cal = Calendar.getInstance(EMExecutionContext.getExecutionContext().getLocale());
      cal.clear();
      cal.setTimeInMillis(date.getTime());

      return new Timestamp(cal.getTimeInMillis());
   }

   public static String getTimeZoneDisplayString(Schedule sch) {
      TimeZoneInfo timezoneInfo = sch.getTimeZoneInfo();
      if (timezoneInfo != null) {
         String timeZoneString = timezoneInfo.getTimezoneRegion();
         if (!isNullOrEmpty(timeZoneString)) {
            String[] displayName = NLSUtil.getTZLabels(EMExecutionContext.getExecutionContext()
                  .getLocale(), new String[] { timeZoneString });
            if (!isNullOrEmpty(timeZoneString)) {
               return displayName[0];
            }
         }
      }

      // Returned when the schedule has no time-zone info or no region.
      return "";
   }

   public static SsaDatabaseTargetDataBean fetchRACNodeList(String targetName, String targetType)
         throws TargetException, SQLException {
      EMSecurityContext.getSecurityContext();
      Connection conn = EMSecurityContext.getConnection();
      PreparedStatement pStmt = null;
      ResultSet rs = null;
      TargetInstance tgtInst = null;

      // The parent bean takes its display name from the cluster database target.
      TargetInstance tgtParent = TargetManager.getInstance().getTargetInstance(targetName,
            targetType);

      SsaDatabaseTargetDataBean parent = new SsaDatabaseTargetDataBean(targetName, targetType);
      parent.setTargetDisplayName(tgtParent.getDisplayName());
      List<SsaDatabaseTargetDataBean> tgtInstances = null;

      try {
         pStmt = conn
               .prepareStatement(" select     assoc_target_name, assoc_target_type from    mgmt$target_associations assoc where    assoc.source_target_name = ?    and assoc.source_target_type = ?    and lower(assoc.assoc_def_name)='rac_instance'");
         pStmt.clearParameters();
         pStmt.setString(1, targetName);
         pStmt.setString(2, targetType);
         rs = pStmt.executeQuery();

         tgtInstances = new ArrayList<SsaDatabaseTargetDataBean>();
         // Each rac_instance association adds one child bean, named from its target instance and
         // carrying its display name.
         while (rs.next()) {
            tgtInst = TargetManager.getInstance().getTargetInstance(
                  rs.getString("assoc_target_name"), rs.getString("assoc_target_type"));
            SsaDatabaseTargetDataBean databean = new SsaDatabaseTargetDataBean(
                  tgtInst.getName(), tgtInst.getType());
            databean.setTargetDisplayName(tgtInst.getDisplayName());
            parent.addChild(databean);
         }
      } finally {
         JDBCUtil.close(pStmt, rs);
      }

      return parent;
   }

   public static String getDisplayConnectDescriptor(String targetName, String targetType)
         throws TargetException, SQLException {
      String connectDescriptor = null;
      String sourceTargetName = targetName;
      String sourceTargetType = targetType;
      String serviceName = null;

      // For a database service the descriptor is built from the underlying database, using the
      // service's SERVICE_NAME.
      if (targetType.equals("oracle_dbsvc")) {
         TargetInstance svcInst = TargetManager.getInstance().getTargetInstance(targetName,
               targetType);
         TargetInstance dbTargetInstance = SsaCommonUtil.getDatabaseTargetForSchema(targetName,
               targetType);

         if (svcInst == null || dbTargetInstance == null) {
            // No descriptor is built when the service or its database target is missing.
            return null;
         }

         serviceName = svcInst.getProperty("SERVICE_NAME");
         sourceTargetType = dbTargetInstance.getType();
         sourceTargetName = dbTargetInstance.getName();
         String domainName = dbTargetInstance.getProperty("DBDomain");

         if (!isNullOrEmpty(domainName)) {
            // A non-empty DBDomain is appended: service "sales" in domain "dom1" becomes
            // "sales.dom1".
            serviceName = serviceName + "." + domainName;
         }
      }

      // Cluster databases go through the cluster builder; any other type uses the single-instance
      // template.
      if (sourceTargetType.equals("rac_database")) {
         SsaDatabaseTargetDataBean tgtBean = SsaCommonUtil.fetchRACNodeList(sourceTargetName,
               sourceTargetType);
         connectDescriptor = SsaCommonUtil.getRACConnectString(tgtBean, serviceName);

      } else {
         connectDescriptor = SsaCommonUtil.getSIConnectString(sourceTargetName, sourceTargetType,
               serviceName);
      }

      return connectDescriptor;
   }

   private static String getSIConnectString(String targetName, String targetType,
         String serviceName) throws TargetException {
      String connectDescriptor = null;
      String connDescTemplate = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))";

      TargetInstance tgt = TargetManager.getInstance().getTargetInstance(targetName, targetType);
      Object[] props = new String[3];
      props[0] = tgt.getHost();
      props[1] = tgt.getProperty("Port");
      // Without a service name the SID is used; with one, the template's only SID key is renamed
      // to SERVICE_NAME, giving for example (CONNECT_DATA=(SERVICE_NAME=sales.dom1)).
      if (isNullOrEmpty(serviceName)) {
         props[2] = tgt.getProperty("SID");
      } else {
         props[2] = serviceName;
         connDescTemplate = connDescTemplate.replaceAll("SID", "SERVICE_NAME");
      }

      // MessageFormat fills host, port and SID or service in that order.
      connectDescriptor = MessageFormat.format(connDescTemplate, props);
      return connectDescriptor;
   }

   private static String getRACConnectString(SsaDatabaseTargetDataBean tgtBean, String serviceName)
         throws TargetException, SQLException {
      String connectString = "";
      String CONNECT_STRING_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SERVICE_NAME={2})))";

      TargetInstance tgtInstance = TargetManager.getInstance().getTargetInstance(
            tgtBean.getTargetName(), tgtBean.getTargetType());
      // The cluster (GI) target, when present, supplies the version and the SCAN details.
      TargetInstance giTgt = getGITarget(EMSecurityContext.getConnection(),
            tgtInstance.getName(), tgtInstance.getType());

      // CRSVersion from the cluster is preferred; without a cluster the database's DBVersion is
      // used.
      String version = (giTgt == null) ? tgtInstance
            .getProperty("DBVersion") : giTgt
            .getProperty("CRSVersion");

      if (isNullOrEmpty(serviceName)) {
         // Without a service name, the database's ServiceName property is used.
         serviceName = tgtInstance.getProperty("ServiceName");
      }
      String BASE_VERSION = "11.2.0.0.0";

      // With no version known, the per-instance address list is used.
      if (version == null || version.isEmpty()) {
         connectString = getDefRACConnectString(tgtBean, serviceName);
      } else {
         OiiiVersion baseVersion = new OiiiVersion(BASE_VERSION);
         OiiiVersion tgtVersion = new OiiiVersion(version);

         // SCAN address is used only for a cluster later than the base version
         if (giTgt != null && tgtVersion.laterThan(baseVersion)
               && giTgt.getProperty("scanName") != null
               && giTgt.getProperty("scanPort") != null) {
            String scanName = giTgt.getProperty("scanName");
            String scanPort = giTgt.getProperty("scanPort");
            connectString = MessageFormat.format(CONNECT_STRING_TEMPLATE, scanName, scanPort,
                  serviceName);
         } else {
            connectString = getDefRACConnectString(tgtBean, serviceName);
         }
      }

      return connectString;
   }

   private static String getDefRACConnectString(SsaDatabaseTargetDataBean tgtBean,
         String serviceName) throws TargetException {
      final String DESC_STRING = "(DESCRIPTION=(LOAD_BALANCE=on)(FAILOVER=ON)(ADDRESS_LIST=";
      final String ADDR_STRING = "(ADDRESS=(PROTOCOL=tcp)(HOST={0})(PORT={1}))";
      final String CONN_DATA = ")(CONNECT_DATA=(SERVICE_NAME= {0})))";

      String defRacConnString = null;
      StringBuffer tgtConnString = new StringBuffer();
      tgtConnString.append(DESC_STRING);
      TargetInstance tgtchildInstance;

      // One ADDRESS entry per instance, from its MachineName and Port properties; two instances
      // give two entries inside a load-balanced, failover address list.
      for (final SsaDatabaseTargetDataBean child : tgtBean.getChildren()) {
         tgtchildInstance = TargetManager.getInstance().getTargetInstance(child.getTargetName(),
               child.getTargetType());
         final String machineName = tgtchildInstance
               .getProperty("MachineName");
         final String port = tgtchildInstance
               .getProperty("Port");
         tgtConnString.append(MessageFormat.format(ADDR_STRING, machineName, port));
      }

      // Closes the address list and adds the service name, written after "SERVICE_NAME= " with a
      // space.
      tgtConnString.append(MessageFormat.format(CONN_DATA, serviceName));
      defRacConnString = tgtConnString.toString();
      return defRacConnString;
   }

   private static TargetInstance getGITarget(Connection conn, String targetName, String targetType) {
      TargetInstance giTgt = null;

      final ManageableEntity me = new ManageableEntity(targetType, targetName);
      List<AssocInstance> assocs;
      try {
         // Only the first runs_on_cluster association is used.
         assocs = EntityManager.instance().getAssociations(conn, me,
               "runs_on_cluster");

         if (assocs != null && !assocs.isEmpty()) {
            final ManageableEntity dest = assocs.get(0).getDestination();
            giTgt = TargetManager.getInstance().getTargetInstance(dest.getName(), dest.getType());
         }
      } catch (TargetException e) {
         // Target, SQL and entity failures are logged and give null, which sends callers to the
         // non-SCAN path.
         logger.severe("Unable to fetch the GI target from RAC. " + e.getMessage(), e);
      } catch (SQLException e) {
         logger.severe("Unable to fetch the GI target from RAC. " + e.getMessage(), e);
      } catch (EntityException e) {
         logger.severe("Unable to fetch the GI target from RAC. " + e.getMessage(), e);
      }

      return giTgt;
   }


   public static String getZoneForPool(String poolName, String poolType) {
      String zoneName = null;

      EntityManager em = EntityManager.instance();
      ManageableEntity me = new ManageableEntity(poolType, poolName);

      try {
         List<AssocInstance> assocs = em.getAssociations(EMExecutionContext.getExecutionContext()
               .getConnection(), me, "member_of_composite_app");
         if (assocs != null) {

            for (AssocInstance assoc : assocs) {

               // Takes the first member_of_composite_app destination whose type is
               // self_service_zone; a pool with no such zone gives null.
               if (assoc.getAssocType().equals("member_of_composite_app")) {
                  me = assoc.getDestination();
                  if (me.getType().equals("self_service_zone")) {
                     zoneName = me.getName();
                     break;
                  }
               }

            }

         }
      } catch (SQLException e) {
         logger.severe("Unable to get the zone associated with pool '" + poolName + "'. "
               + e.getMessage(), e);
      } catch (EntityException e) {
         logger.severe("Unable to get the zone associated with pool '" + poolName + "'. "
               + e.getMessage(), e);
      }
      return zoneName;
   }

   /**
    * Builds a default instance name from the prefix, the current EM user and
    * the current time.
    * 
    * @return default instance name
    */
   public static String getDefaultInstanceName(String prefix) {
      if (null == prefix) {
         // A null prefix becomes "", so the name starts with "_" and the user.
         prefix = "";
      }

      // Month, day, year, 24-hour hour, minute and second, then the AM/PM marker, joined by
      // underscores in English.
      String pattern = "MM_dd_yyyy_HH_mm_ss_aaa";
      SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);

      final String defaultInstanceName = getNameWithoutTimestamp(prefix, EMExecutionContext
            .getExecutionContext().getEMUser());

      // The timestamp is added after the shortened prefix_user part, so the length limits below do
      // not cover it.
      return defaultInstanceName + "_" + format.format(new Date()).toString();
   }

   private static String getNameWithoutTimestamp(String prefix, String emUser) {

      String defaultNameWithoutTimestamp = prefix + "_" + emUser;

      final int max_possible_length = 30;
      final int max_length = 40;

      // Names up to 40 characters are kept; longer ones are cut: prefix 35 with user 12 gives
      // 30+1+10 = 41 characters, prefix 35 with user 5 cuts the prefix to 34 for 40 in all, and
      // prefix 10 with user 35 cuts the user to 29 for 40.
      if (defaultNameWithoutTimestamp.length() > max_length) {
         int diff = defaultNameWithoutTimestamp.length() - max_length;

         if (prefix.length() > max_possible_length && emUser.length() > 10) {
            defaultNameWithoutTimestamp = prefix.substring(0, max_possible_length) + "_"
                  + emUser.substring(0, 10);
         } else if (prefix.length() > max_possible_length) {
            int max_possible_length_new = prefix.length() - diff;
            defaultNameWithoutTimestamp = prefix.substring(0, max_possible_length_new) + "_"
                  + emUser;
         } else if (emUser.length() > 10) {
            int max_possible_length_new = emUser.length() - diff;
            defaultNameWithoutTimestamp = prefix + "_"
                  + emUser.substring(0, max_possible_length_new);
         }

      }

      return defaultNameWithoutTimestamp;

   }

   /**
    * Checks for ssa admin role
    * 
    * @param user
    * @return boolean
    * @throws Exception
    */
   public static boolean hasSsaAdminRole(String user) throws Exception {
      String currentUser = EMExecutionContext.getExecutionContext().getEMUser();
      boolean hasAdminRole = false;
      // With no user, or the current user given in any case, the current session's role is
      // checked; otherwise the named user's.
      if (isNullOrEmpty(user) || currentUser.equalsIgnoreCase(user)) {
         hasAdminRole = SsaXaasPrivileges.hasRole("EM_SSA_ADMINISTRATOR");
      } else {
         hasAdminRole = SsaXaasPrivileges.hasRole(user, "EM_SSA_ADMINISTRATOR");
      }

      return hasAdminRole;
   }

   public static String getEscapedOutputForPerl(String inputString) {
      final String ESC = "\\";
      final String BACKSLASH = "\\";
      final String DOLLAR_SIGN = "$";
      final String AT_SIGN = "@";
      final String DOUBLE_QUOTE = "\"";

      // Backslashes are escaped first, so the backslashes added for $, @ and " are not doubled
      // again: a"$b becomes a\"\$b.
      String outputString = replace(inputString, BACKSLASH, ESC + BACKSLASH);
      outputString = replace(outputString, DOLLAR_SIGN, ESC + DOLLAR_SIGN);
      outputString = replace(outputString, AT_SIGN, ESC + AT_SIGN);
      outputString = replace(outputString, DOUBLE_QUOTE, ESC + DOUBLE_QUOTE);

      return outputString;
   }

   public static String replace(String inputString, String oldString, String newString) {
      if (inputString == null || oldString == null || newString == null) {
         return inputString;
      }

      StringBuffer sb = new StringBuffer();
      // Tokens are split per character of oldString and returned as delimiters, so matching works
      // on one-character oldString values, which is how every caller in this class uses it; any
      // null argument returns the input unchanged.
      StringTokenizer st = new StringTokenizer(inputString, oldString, true);

      while (st.hasMoreTokens()) {
         String token = st.nextToken();

         if (token.equals(oldString)) {
            sb.append(newString);

         } else {
            sb.append(token);
         }
      }

      return sb.toString();
   }

   public static RemoteOperationResult executeRemoteOperations(String targetName,
         EMCredentialReference emCredRef, String command, String[] args, String input,
         boolean keepAlive) throws RemoteOperationException, CommException, EMCredentialException {

      // Runs the command on the host target through the agent, passing the keep-alive flag as
      // given.
      final RemoteCtrl remoteOp = new RemoteCtrl(targetName, "host");
      final RemoteOperationResult remoteResult = remoteOp.remoteOperation(emCredRef, command, args,
            input, keepAlive);

      return remoteResult;
   }

   public static String getEntityPropertyFromComponent(Component component,
         String entityPropertyName) {

      String entityPropertyValue = null;
      try {
         if (null != component) {
            EntityPropertyDictionary epd = component.getEntityPropertyDictionary();
            if (null != epd && null != epd) {
               // Returns the initial value of the named entity property as text; a missing
               // property or a lookup error gives null.
               if (null != epd.getType(entityPropertyName)) {
                  EntityPropertyType ept = epd.getType(entityPropertyName);
                  if (null != ept && null != ept.getInitialValue()) {
                     entityPropertyValue = (String) ept.getInitialValue();

                     logger.info("The entity " + entityPropertyName + " value for the selected component " + component + " is " + entityPropertyValue);
                  }

               }

            }
         }
      } catch (ComponentException e) {
         logger.severe("Error during getting the entity property of a component ", e);
      } catch (PropertyException e) {
         logger.severe("Error during getting the entity property of a component ", e);
      }

      return entityPropertyValue;
   }

   public static String getComponentEntityProperty(String profileUrn, String propertyName) {
      Component comp = null;
      SsaSwlibManager ctx = new SsaSwlibManager();
      boolean ctxSet = false;
      try {
         // Sets the provisioning context for the lookup and removes it in finally only if this
         // call set it; every failure gives null.
         ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
               EMExecutionContext.getExecutionContext().getEMUser());
         ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
         if (null == compMgr) {
            return null;
         }
         URN URNObj = URN.fromString(profileUrn);
         comp = compMgr.getComponent(URNObj);
         if (null == comp) {
            return null;
         }
         return getEntityPropertyFromComponent(comp, propertyName);
      } catch (ComponentException e) {
         logger.severe("Error during retrieving of URN for comp path ", e);

      } catch (UrnException e) {
         logger.severe("Error during retrieving of URN for comp path", e);
      } catch (SQLException e) {
         logger.severe("Error during retrieving of URN for comp path", e);
      } finally {
         if (ctxSet) {
            ctx.removeProvisionContext();
         }
      }

      return null;

   }

   public final static EMCredentialReference getCredentialReferenceFromPool(String poolName,
         String poolType, String credType) throws TargetException, EMCredentialException {

      // A one-element array lets the anonymous EMWork store its result, since an inner class can
      // only capture final locals; the method reads it after doWorkAsUser returns.
      final EMCredentialReference[] poolCredRef = new EMCredentialReference[1];
      try {
         // The lookup runs as CLOUD_ENGINE_USER, and its result is handed back through a holder
         // local to this call, so concurrent callers do not share it. Any failure inside is
         // reported as CredentialNotFound, and the cause is dropped.
         EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",
               new EMWork() {
                  @Override
                  public void doWork() throws Exception {
                     final TargetManager tgtMgr = TargetManager.getInstance();
                     // The credential GUID is read from the pool target property whose name is
                     // credType.
                     TargetInstance tgtInst = tgtMgr.getTargetInstance(poolName,
                           poolType);
                     String credGuid = tgtInst.getProperties().getValue(
                           credType);
                     EMSecurityContext.getSecurityContext();
                     poolCredRef[0] = EMSecurityContext.getCredentialService()
                           .getCredentialReference(credGuid);

                  }
               });

      } catch (Exception ex) {
         throw new EMCredentialException(
               EMCredentialException.ErrorCode.CredentialNotFound,
               "Unable to retrieve the credential");
      }
      // If the work does not set the reference, null is returned.
      return poolCredRef[0];

   }

   public static List<Role> getSSAAdminRoles() throws EMUserRoleServiceException {
      List<Role> roles = new ArrayList<Role>();
      EMPrincipalType type = null;

      final EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      final EMUserRoleService service = sc.getUserRoleService();

      // Role principals tied to SSA_ADMINISTRATION; principals of any other type are skipped.
      final List<EMUserRolePrincipal> principals = service.getPrincipals(
            EMUserRoleService.EMPrincipalTypeFilter.ROLE,
            "SSA_ADMINISTRATION", null);

      if (principals != null && !principals.isEmpty()) {
         for (EMUserRolePrincipal principal : principals) {
            type = principal.getPrincipalType();
            if (EMPrincipalType.ROLE.equals(type)) {
               roles.add(new Role(principal.getPrincipalName(), principal
                     .getPrincipalDescription()));
            }
         }
      }

      return roles;
   }

   public static String getProvisioningType(Connection conn, String instance_name,
         String instance_type) {
      PreparedStatement statement = null;
      ResultSet rs = null;
      String provType = null;
      try {
         statement = conn
               .prepareStatement("  SELECT characs.char_name,\n"
                     + "    characs.value\n"
                     + "  FROM gp_cfw_entity_characteristics characs,\n"
                     + "    gp_cfw_svc_instances inst\n" + "  WHERE inst.instance_name = ?\n"
                     + "  AND inst.instance_type   = ?\n"
                     + "  AND inst.create_req_id      = characs.entity_id\n"
                     + "  AND characs.char_name    = 'ORACLE.SYSMAN.SSA.PROVISIONING_TYPE'");
         statement.clearParameters();
         statement.setString(1, instance_name);
         statement.setString(2, instance_type);
         rs = statement.executeQuery();

         if (rs != null) {
            // Only the first row's value is used; no row or an SQL error gives null.
            if (rs.next()) {
               provType = rs.getString("value");
            }
         }
      } catch (SQLException e) {
         logger.severe("Error fetching Service template GUID", e);

         return provType;
      } finally {

         JDBCUtil.close(statement, rs);

      }

      return provType;
   }

   /**
    * @param : str input string to be converted
    * @param : locale current browser locale
    * @return : converted string
    */
   public static String getConvertedFormattedNumber(String str, Locale locale) {
      NumberFormat numberFormat = NumberFormat.getInstance(locale);
      numberFormat.setParseIntegerOnly(false);
      // The instance made above is replaced here, so the result uses the plain number format of
      // the locale.
      numberFormat = NumberFormat.getNumberInstance(locale);
      // Commas are removed before parsing, so "1,234.5" is read as 1234.5 and printed as "1,234.5"
      // in an English locale or "1.234,5" in a German one.
      str = str.replace(",", "");
      Float workloadValue = Float.parseFloat(str);
      return numberFormat.format(workloadValue);
   }

    
    /**
     * Gets the ServiceTemplate GUIDs, NAME and EM_TARGET_GUID available in the repository.
     *
     * @return the service template guid and name
     * @throws SQLException the sQL exception
     * @throws CfwException the cfw exception
     */
    public static final List<CfwEntityInfo> getServiceTemplateGuids() throws SQLException, CfwException
    {
     
      // Get the Service Instance Provisioning info from the repository
      List<CfwEntityInfo> serviceTemplateList    = null;
      // Starts as true so that, if setCfwContext throws, the finally block leaves any existing
      // context alone.
      boolean isContextSetAlready = true;
      
      try
      {
        isContextSetAlready = setCfwContext();
        
        ServiceTemplateManagerFactory svcTemplateMgrFactory = ServiceTemplateManagerFactory.getFactoryInstance();
        ServiceTemplateManager serviceTemplateManager = svcTemplateMgrFactory.getServiceTemplateManager(CfwContext.getContext());
        
        // Only templates of the DBAAS family are returned.
        serviceTemplateList = serviceTemplateManager.getServiceTemplatesForFamily("DBAAS");
      }
      finally
      {
        removeCfwContext(isContextSetAlready);
      }
      
      return serviceTemplateList;
    }
    
    /**
     * Get roles has permissions on the given service template.
     *
     * @param serviceTemplateGuid the service template guid
     * @return the sT roles
     */
    public static List<String> getSTRoles(String serviceTemplateGuid) {
    	List<String> roles = new ArrayList<String>();
    	
    	// Policies are fetched with the trimmed GUID but kept only when their object id equals the
    	// GUID as passed; each grantee is added once.
    	EMAccessPolicy[] policies = EMAccessPolicyManager.getPoliciesForObject("CFW_SVC_TEMPLATES", serviceTemplateGuid.trim());
    	
    	for(EMAccessPolicy policy:policies){
    		if(!roles.contains(policy.getGrantee()) && policy.getObjectId().equals(serviceTemplateGuid))
    			roles.add(policy.getGrantee());
    	}
        
        return roles;
    }
    
    /**
     * Gets the prov type.
     *
     * @param procName the proc name
     * @return the prov type
     */
    public static String getProvType(String procName){
    	String provType = null;
    	// Maps provisioning procedure names, ignoring case: both RMAN restore procedures give
    	// RMAN, and any other name gives null.
    	if(procName.equalsIgnoreCase("DB_THIN_PROV")){
    		provType = "THIN_PROVISIONING";
    	} else if (procName.equalsIgnoreCase("RMAN_RESTORE") || procName.equalsIgnoreCase("RMAN_LIVE_RESTORE") ){
    		provType = "RMAN";		
    	} else if (procName.equalsIgnoreCase("DBCA_PROV")){
    		provType = "DBCA_TEMPLATE";
    	} else if (procName.equalsIgnoreCase("DNFS_PROVISIONING")){
    		provType = "DNFS";
    	} else if (procName.equalsIgnoreCase("CONT_SYNC_PROVISIONING")){
    		provType = "CONT_SYNC";
    	}
    	
    	return provType;
    }
    
    public static TargetInstance getTargetInstance(String guid) throws SQLException, TargetException {
		// Resolves the GUID to a name and type, then loads the target instance through
		// TargetManager.
		ManageableEntity me = ManageableEntityUtil.getManageableEntity(EMExecutionContext.getExecutionContext().getConnection(), guid);
		TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(me.getName(), me.getType());
		return tgtInst;
	}

    /*
     * Following Method gets the Target Name for the host in which RAC DB is running.
     */
    private static String GET_TARGET_NAME_FOR_HOST_IN_RAC = "select target_name from mgmt$target where host_name=?" +
    		" and  target_guid in (select b.dest_me_guid " +
    		"from mgmt$target a,gc$assoc_instances b where b.ASSOC_TYPE = 'cluster_contains' and " +
    		"b.source_me_guid=a.target_guid and a.target_name=? and a.target_type='rac_database')";
    public static String getTargetNameForHostInRAC(String hostName, String racDBName){
    	logger.fine("Host Name:"+hostName);
    	logger.fine("RAC Target Name:"+racDBName);
    	
    	Connection conn = null;
    	String targetName=null;
    	PreparedStatement prepStmt = null; 
    	ResultSet rs = null;

    	try
    	{

    	  // The connection comes from the security context; the last matching host target wins and
    	  // an SQL error gives null.
    	  conn = EMSecurityContext.getConnection();
    	  

    	  // Prepare SQL and bind variables   	  
    	  prepStmt   = conn.prepareStatement(GET_TARGET_NAME_FOR_HOST_IN_RAC);  
    	  prepStmt.clearParameters();

    	  prepStmt.setString(1, hostName);
    	  // Binds host first and cluster database name second, matching the placeholder order.
    	  prepStmt.setString(2, racDBName);

    	  rs = prepStmt.executeQuery();
    	  while(rs.next()){
    		  targetName = rs.getString("target_name");
    	  }
    	}
    	catch (SQLException e)
    	{ // SQLException 
    	  logger.severe("Unable to get FRA location, due to SQL Exception", e);
    	}
    	finally
    	{ 
    	  JDBCUtil.close( prepStmt, rs );
    	}
    	return targetName;
    }
    
    /* This method will get standby service instance count with service template guid input
     * and standby service name also
     * If count is 0 returns false, if it > 0 returns true. 
     * */
    
    public static boolean checkStandbyServiceInstanceCount(String serviceTemplateGUID, String standbyConfigName){
    	Connection conn = null;
    	
    	PreparedStatement prepStmt = null;
    	ResultSet rs = null;

    	try
    	{  
    	  conn = EMSecurityContext.getConnection();
    	  

    	  // Prepare SQL and bind variables
    	  String sql = "select count(db2.target_name) from " +
    	  		"ssa_dbaas$request_properties db1,ssa_dbaas$request_properties db2 " +
    	  		"where db1.target_guid in (select instance_guid from gp_cfw_svc_instances " +
    	  		"where st_guid=?) and db1.property_name='standby_database' and " +
    	  		"db1.property_value = db2.target_name and db2.property_name='STANDBY_NAME'" +
    	  		" and db2.property_value=?";

        	  
    	  prepStmt   = conn.prepareStatement(sql);  
    	  prepStmt.clearParameters();

    	  prepStmt.setString(1, serviceTemplateGUID);
    	  prepStmt.setString(2, standbyConfigName);

    	  rs = prepStmt.executeQuery();
    	  if(rs != null) {
    		  // True only when a row comes back with a count above zero; an SQL error gives false.
    		  if(rs.next() && rs.getInt(1) > 0) {
    			  return true;
    		  }
    	  }
    	}
    	catch (SQLException e)
    	{ // SQLException 
    	  logger.severe("Unable to check if service instance exists for service template", e);
    	}
    	finally
    	{   
    	  JDBCUtil.close( prepStmt, rs );
    	}
    	return false;
    }
    
    /**
     * Gets the target guid.
     *
     * @param targetName the target name
     * @param targetType the target type
     * @return the target guid
     */
    public static String getTargetGuid(String targetName, String targetType) {
    	String targetGuid = null;
    	try {
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			ManageableEntity me = new ManageableEntity(targetType, targetName);
            // The GUID comes from the entity manager; SQL or invalid-entity errors are logged and
            // give null.
            targetGuid = EntityManager.instance().getEntityGuid(conn, me);
		} catch (SQLException e) {
			logger.severe("Exception occured while fetching the target guid. "+e, new Object[0]);
		} catch (InvalidEntityException e) {
			logger.severe("Exception occured while fetching the target guid. "+e, new Object[0]);
		}
    	return targetGuid;
    }
    
    /**
     * This utility returns the resource provider with the given name and type.
     *
     * @param resourceProviderName - Name of the RP selected.
     * @param resourceProviderType - Type of the RP selected.
     * @return the resource provider, or null if it could not be fetched.
     */
    public static ResourceProvider getResourceProvider(String resourceProviderName, String resourceProviderType){
    	ResourceProviderManagerFactory factory = ResourceProviderManagerFactory.getFactoryInstance();
    	ResourceProvider resourceProvider = null;
    	boolean isContextSetAlready = true;
		try {
			// The context is set only if none is set, and the flag makes the finally block remove
			// only what this call set; SQL and framework errors give null.
			isContextSetAlready = setCfwContext();
			ResourceProviderManager manager = factory.getResourceProviderManager(CfwContext.getContext());
			resourceProvider = manager.getResourceProviderDetail(resourceProviderName, resourceProviderType);
		} catch (SQLException e) {
			logger.severe("Unable to fetch the resource provider details. "+e.getMessage(), e);
		} catch (CfwException e) {
			logger.severe("Unable to fetch the resource provider details. "+e.getMessage(), e);
		} finally{
			removeCfwContext(isContextSetAlready);
		}
    	return resourceProvider;
    }
    
    
    /**
     * This utility returns the resource provider with the given id.
     *
     * @param resourceProviderId - id of the Resource Provider selected.
     * @return the resource provider, or null if it could not be fetched.
     */
    public static ResourceProvider getResourceProvider(Long resourceProviderId){
    	ResourceProviderManagerFactory factory = ResourceProviderManagerFactory.getFactoryInstance();
    	ResourceProvider resourceProvider = null;
    	boolean isContextSetAlready = true;
		try {
			// Same context handling as the name-based lookup, keyed by provider id.
			isContextSetAlready = setCfwContext();
			ResourceProviderManager manager = factory.getResourceProviderManager(CfwContext.getContext());
			resourceProvider = manager.getResourceProviderDetail(resourceProviderId);
		} catch (SQLException e) {
			logger.severe("Unable to fetch the resource provider details. "+e.getMessage(), e);
		} catch (CfwException e) {
			logger.severe("Unable to fetch the resource provider details. "+e.getMessage(), e);
		} finally{
			removeCfwContext(isContextSetAlready);
		}
    	return resourceProvider;
    }
    
    /**
     * This method returns the resource provider corresponding to a member name.
     *
     * @param memberTargetName the member target name
     * @param memberTargetType the member target type
     * @return the resource provider from member
     */
    public static ResourceProvider getResourceProviderFromMember(String memberTargetName, String memberTargetType){
    	Connection conn = null;
    	ResourceProvider rp = null;
    	PreparedStatement prepStmt = null;
    	ResultSet rs = null;

    	// Prepare SQL and bind variables
    	String sql = "  SELECT"
    	    			+"\n    rp.RSC_PROV_ID"
    	    			+"\n  FROM"
    	    			+"\n    GP_CFW_RSC_PROV_MEMBERS rpm,"
    	    			+"\n    GP_CFW_RSC_PROV rp"
    	    			+"\n  WHERE"
    	    			+"\n    rpm.RSC_PROV_MEMBER_NAME   = ?"
    	    			+"\n  AND rpm.RSC_PROV_MEMBER_TYPE = ?"
    	    			+"\n  AND rpm.RSC_PROV_GUID        = rp.RSC_PROV_TGT_GUID";
    	try
    	{  
    	  conn = EMSecurityContext.getConnection();
    	  
    	  prepStmt   = conn.prepareStatement(sql);  
    	  prepStmt.clearParameters();

    	  prepStmt.setString(1, memberTargetName);
    	  prepStmt.setString(2, memberTargetType);

    	  rs = prepStmt.executeQuery();
    	  if(rs != null){
	    	  if(rs.next()){
	    		  // Uses the first provider id found; the nested lookup sets and removes its own
	    		  // framework context.
	    		  rp = getResourceProvider(rs.getLong(1));
	    	  }
    	  }
    	}
    	catch (SQLException e)
    	{ // SQLException 
    	  logger.severe("Unable to check if service instance exists for service template", e);
    	}
    	finally
    	{   
    	  JDBCUtil.close( prepStmt, rs );
    	}
    	return rp;
    }
    
    /**
     * Sets the cfw context.
     *
     * @return true if the context was already set before the call
     * @throws SQLException the sQL exception
     */
    public static boolean setCfwContext() throws SQLException{
		boolean isContextSetAlready = true;
		
		//Set the context in current thread if not already set
		if(!CfwContext.isContextSet()){
			EMExecutionContext execContext = EMExecutionContext.getExecutionContext();
			CfwContext.setContext(execContext.getConnection(), execContext.getLocale(), execContext.getEMUser());
			isContextSetAlready = false;
		}
		
		// True means the caller must not remove the context; a nested call that finds a context
		// returns true, so the outer caller alone clears it.
		return isContextSetAlready;
    }
    
    /**
     * Removes the cfw context.
     *
     */
    public static void removeCfwContext(boolean isContextSetAlready){
		//Remove the context from current thread if it was set at method start
		if(!isContextSetAlready)
			CfwContext.removeContext();
    }
    
    /**
     * This method will return the service template details.
     *
     * @param servieTemplateGuid the servie template guid
     * @return the service template
     * @throws CfwException the cfw exception
     */
    public ServiceTemplate getServiceTemplate(String servieTemplateGuid) throws CfwException{
    	// An instance method, unlike the other helpers, so a caller needs an object of this class;
    	// SQL errors are wrapped in CfwException and framework errors rethrown after logging.
    	ServiceTemplateManagerFactory factory = ServiceTemplateManagerFactory.getFactoryInstance();
    	ServiceTemplate serviceTemplate = null;
    	boolean isContextSetAlready = true;
		try{
			isContextSetAlready = setCfwContext();
			ServiceTemplateManager manager = factory.getServiceTemplateManager(CfwContext.getContext());
			serviceTemplate = manager.getServiceTemplateDetailsByGuid(servieTemplateGuid);
		}catch (SQLException e) {
			logger.severe("Unable to fetch the service template details. "+e.getMessage(), e);
			throw new CfwException("Unable to fetch the service template details. "+e.getMessage(), e);
		} catch (CfwException e) {
			logger.severe("Unable to fetch the service template details. "+e.getMessage(), e);
			throw e;
		} finally{
			removeCfwContext(isContextSetAlready);
		}
    	return serviceTemplate;
    }
    
    
    /**
     * Determines if a host has a HAS target.
     *
     * @param hostName the host name
     * @return true, if successful
     * @throws TargetException the target exception
     */
    public static boolean hostContainsHAS(String hostName) throws TargetException{
		Collection<TargetInstance> tgtInstances = TargetManager.getInstance().getTargetsByType("has");
		for (TargetInstance inst : tgtInstances) {
			// Matches a 'has' target on the host ignoring case.
			if(inst.getHost().equalsIgnoreCase(hostName))
				return true;
		}
		return false;
    }
    
    /**
     * Utility method to set the ContextUser and get component profile properties. 
     *
     * @param profileUrn the profile urn
     * @param configProperty the config property
     * @return the component config property
     */
    public static String getComponentConfigProperty(String profileUrn , String configProperty ){
    	SsaSwlibManager ctx = new SsaSwlibManager();
        boolean ctxSet = false;
        try
        {
            // Sets the provisioning context for the nested read and removes it in finally only
            // when this call set it.
            ctxSet = ctx.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
            return getComponentConfigProp(profileUrn, configProperty);
        }
        catch (SQLException e)
        {
      	  logger.severe("Error during retrieving of URN for comp path", e );
        }
        finally
        {
            if(ctxSet)
                ctx.removeProvisionContext();    
        }
        return null;
    }
    
    /**
     * Utility method to get component profile properties.
     */
    
    public static String getComponentConfigProp(String profileUrn , String configProperty ){
    	try{
  		  // Expects a provisioning context to be set by the caller; component, URN and property
  		  // errors give null.
  		  ComponentManager compMgr  = ComponentManagerFactory.getInstance().getComponentManager();
		  if(null == compMgr )
			  return null;
		  Component comp            = compMgr.getComponent(URN.fromString(profileUrn));
		  if(null ==  comp)
			  return null;
		  return  comp.getConfigurationProperties().getAsString(configProperty);
      }
      catch (ComponentException c)
      {
    	  logger.severe("Error during retrieving of URN for comp path ", c );
      }
    	catch (UrnException e){
      
	  logger.severe("Error during retrieving of URN for comp path", e );
      }
      catch (PropertyException e){
	  logger.severe("Error during retrieving of URN for comp path", e );
      }
    	return null;
    }

    public static String startBlackout(Connection conn, List<String> targetNames, String targetType, String durationHr, String durationMin, String blackoutName, String blackoutDesc) throws Exception {

        logger.info("****startBlackout - Method Entry****", new Object[0]);
        logger.info("Arguments : Target Type : " + targetType + " Duration Hour : " + durationHr + " Duration Min : " + durationMin + " Blackout Name : " + blackoutName + " Blackout Desc : " + blackoutDesc, new Object[0]);
        OracleCallableStatement stmt = null;
        boolean blkJobsAllowed = true;
        boolean isCommitted = false;
        String guidStr = null;
        try {
            String blkName = blackoutName;

            if (conn == null) {
                throw new Exception("Connection was null");
            }
            // Auto-commit is turned off so that creating the blackout and committing form one
            // unit; the finally block rolls back when the commit was not reached.
            conn.setAutoCommit(false);

            logger.info("Blackout Step:: Start Blackout: " + "Processing Request with Name: " + blkName + " for Target Type: " + targetType + " and Duration " + durationHr + ":" + durationMin, new Object[0]);

            // validate arguments
            if (null == targetNames || (null != targetNames && targetNames.size() == 0)) {
                logger.severe("Blackout Step:: Start Blackout: Validating Arguments: " + "Error - target names are empty", new Object[0]);
                // An empty or null target list stops before any statement is prepared; the
                // rollback still runs in finally.
                throw new Exception("Blackout Target List empty");
            }

            // Same text as CREATE_BLACKOUT; parameter 1 is the function result, so inputs start at
            // position 2.
            stmt = (OracleCallableStatement)conn.prepareCall("begin ? := mgmt_blackout.create_blackout(?,?,?,?,?,?); end;");
            stmt.clearParameters();

            int iBind = 1;

            // out parameter
            stmt.registerOutParameter(iBind++, OracleTypes.RAW);

            // Name and description go to positions 2 and 3.
            stmt.setString(iBind++, blkName);
            stmt.setString(iBind++, blackoutDesc);

            // SCHEDULE_STRUCT
            Object[] blkScheduleData = new Object[12];
            blkScheduleData[0] = new Integer(1); // schedule type - we will schedule immediately

            TimeZone thisTZ = TimeZone.getDefault();
            Date date = new Date();
            // Start time shifted by the local time zone offset, as the schedule is given in UTC
            Timestamp curTime = new Timestamp(date.getTime() - thisTZ.getOffset(date.getTime()));

            // Subtracting the local offset gives a timestamp whose local wall-clock reading is the
            // current UTC time, matching the UTC zone id in slot 11.
            blkScheduleData[1] = curTime;          // start time
            blkScheduleData[2] = null;          // end time - will calculate from blackout duration
            blkScheduleData[3] = null;          // frequency
            blkScheduleData[4] = null;          // months
            blkScheduleData[5] = null;          // weekdays
            blkScheduleData[6] = null;          // monthdays
            blkScheduleData[7] = null;          // weekdays
            // Duration in minutes: hours "2" and minutes "30" give 150; a non-numeric value raises
            // NumberFormatException, which the catch rewraps.
            blkScheduleData[8] = new Integer(Integer.parseInt(durationHr) * 60 + Integer.parseInt(durationMin)); // duration
            blkScheduleData[9] = new Integer(4);          // freq_code - set to immediate
            blkScheduleData[10] = null;          // schedule id - set to null for fresh new blackout
            blkScheduleData[11] = TimeZone.getTimeZone("UTC").getID();

            // The 12 schedule fields are bound as one database object at position 4.
            JDBCUtil.setStruct(conn, stmt, iBind++, "MGMT_BLACKOUT_SCHEDULE_RECORD", blkScheduleData);

            // SCHEDULE_DETAIL
            stmt.setString(iBind++, null);
            // Jobs are allowed during the blackout, since the flag is set to true above.
            if (blkJobsAllowed) {
                stmt.setInt(iBind++, 1);               // allow jobs to run
            } else {
                stmt.setInt(iBind++, 0);               // dont allow jobs to run
            }

            // Every target gets the same type and a third field of 0.
            Object[][] blkTargets = getBlackoutArray(targetNames, targetType);

            JDBCUtil.setArray(conn, stmt, iBind++, "MGMT_BLACKOUT_TARGET_LIST", blkTargets);

            logger.info(" All parameters set. About to execute the SQL to create a blackout", new Object[0]);

            stmt.execute();
            // The commit happens right after execute, before the GUID is read back.
            conn.commit();
            isCommitted = true;

            // The function result comes back as RAW and is turned into its string form as the
            // returned GUID.
            RAW guid = stmt.getRAW(1);

            guidStr = guid.stringValue();

            logger.info("Guid: " + guidStr, new Object[0]);

        } catch (Exception e) {
            logger.severe("Exception during blackout job submission", e);
            // The cause is rewrapped using only its toString text, so callers receive a new
            // Exception carrying that message.
            throw new Exception(e.toString());

        } finally {
        	if(!isCommitted){
        		// Rolls back whenever the commit did not happen, including validation failures
        		// before the statement ran.
        		JDBCUtil.forceTransactionRollback(conn);
        	}
        	JDBCUtil.close(stmt);
        }

        logger.info("****startBlackout - Method Exit****", new Object[0]);
        return guidStr;
    }

    /**
     * Stop blackout.
     *
     * @param conn the connection
     * @param guid the guid
     * @throws Exception the exception
     */
    public static void stopBlackout(Connection conn, String guid) throws Exception {

        logger.info("****stopBlackout - Method Entry****", new Object[0]);
        OracleCallableStatement stmt = null;
        boolean isCommitted = false;
        try {

            if (conn == null) {
                throw new Exception("Connection was null");
            }
            conn.setAutoCommit(false);

            logger.info("Blackout Step:: Stop Blackout: " + "Guid: " + guid, new Object[0]);

            // A null or empty GUID stops before the statement is prepared.
            if (ProvisioningUtil.isNullOrEmpty(guid)) {
                logger.severe("Blackout Step:: Stop Blackout: " + "guid is empty", new Object[0]);
                throw new Exception("Blackout Guid is empty");
            }

            // Same text as STOP_BLACKOUT: GUID first, target list second.
            stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_blackout.stop_blackout(?,?); end;");
            stmt.clearParameters();

            int iBind = 1;

            stmt.setString(iBind++, guid);

            // passing a blackout target list with one empty entry
            /*
               SQL> desc MGMT_BLACKOUT_TARGET_LIST
               MGMT_BLACKOUT_TARGET_LIST TABLE OF MGMT_BLACKOUT_TARGET_REC
               Name                             Null?    Type
               -------------------------------- -------- -------------------------
               TARGET_NODE                      NOT NULL VARCHAR2(257)
               TARGET_TYPE                      NOT NULL VARCHAR2(64)
               CREATED_BY                       NOT NULL NUMBER(38)
             */

            Object[][] blkTargets = new Object[1][3];
            JDBCUtil.setArray(conn, stmt, iBind++, "MGMT_BLACKOUT_TARGET_LIST", blkTargets);

            logger.info(" All parameters set. About to execute the SQL to stop a blackout", new Object[0]);


            stmt.execute();
            conn.commit();
            isCommitted = true;
        } catch (Exception e) {
            logger.severe("Exception during blackout stop job submission", e);
            // an ORA-20702 error is ignored
            if (e.toString().indexOf("ORA-20702") <= 0) {
                throw new Exception(e.toString());
            }

        } finally {
        	if(!isCommitted){
        		JDBCUtil.forceTransactionRollback(conn);
        	}
        	JDBCUtil.close(stmt);
        }

        logger.info("****stopBlackout - Method Exit****", new Object[0]);

    }

    private static Object[][] getBlackoutArray(List<String> targetNames, String type) {
        Object[][] membersArray = new Object[targetNames.size()][3];

        // One row per name: the name, the shared type, and 0.
        for (int i = 0; i < targetNames.size(); i++) {
            membersArray[i][0] = targetNames.get(i);
            membersArray[i][1] = type;
            membersArray[i][2] = new Integer(0);
            logger.info("Blackout Step:: Start Blackout: " + "Target #" + i + " " + membersArray[i][0] + ":" + membersArray[i][1] + ":" + membersArray[i][2], new Object[0]);

        }
        return membersArray;
    }
    
    /**
     * This method is used to get Database Target from Schema Target
     *
     */
    public static TargetInstance getDatabaseTargetForSchema(String targetName, String targetType) {
        // Follows a relies_on_key_component association from the service to its database, leaving
        // out associations whose created_by is 3; only the first row is used.
        final String getdbtgtSQL =
                "SELECT tgt.target_guid, tgt.target_name, tgt.target_type " +
                  "  FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct " +
                  "  WHERE assoc.source_me_guid = srct.target_guid " +
                  "  AND srct.target_name = ? and srct.target_type = ? " +
                  " AND assoc.assoc_type = 'relies_on_key_component' " +
                  "  AND assoc.dest_me_guid = tgt.target_guid " +
                  "  AND assoc.created_by <> 3";
        PreparedStatement stmt = null;
        ResultSet result = null;
        EMConnection reposConn = null;
        TargetInstance tgtInstance = null;
        try {
            reposConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            if(reposConn == null)
            	return tgtInstance;
            stmt = reposConn.prepareCall(getdbtgtSQL);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            result = stmt.executeQuery();
            if (result.next()) {
                String m_dbName = result.getString(2);
                String m_dbType = result.getString(3);
                tgtInstance = TargetManager.getInstance().getTargetInstance(m_dbName, m_dbType);
            }
        } catch (Exception e) {
            // Any failure is logged and gives null, which getDisplayConnectDescriptor treats as no
            // descriptor.
            logger.severe("Error in getDbTgtName "+ e.toString(), e);
        } finally {
            JDBCUtil.close(stmt, result);
        }
        return tgtInstance;
    }
    
    public static void registerDPExecutionWithCfw(String executionGuid, String requestId) throws SQLException, RequestException{
    	// Starts false here, so if setCfwContext throws, the finally block still calls
    	// removeContext.
    	boolean isContextSetAlready = false;
		try {
			isContextSetAlready = setCfwContext();
	    	RequestManagerFactory fac = RequestManagerFactory.getInstance();
	    	RequestManager reqMgr = fac.getRequestManager();
	    	// The request id is parsed as an Integer; non-numeric text raises
	    	// NumberFormatException.
	    	reqMgr.registerExecutionId(executionGuid, Integer.valueOf(requestId));
		} finally{
			removeCfwContext(isContextSetAlready);
		}
    }
  /*
   * Fetches target properties : DB_CHAR_SET, NAT_CHAR_SET from profile id
   */
  public static Map<String, String> fetchCharSetDetails(Connection conn, String strProfileUrn) throws Exception
  {
    if(isNullOrEmpty(strProfileUrn))
    {
      // A blank URN is rejected before any context is set.
      throw new Exception("Profile URN string null or empty.");
    }
    
    Map<String, String> charSetMap = new HashMap<String, String>();
    SsaSwlibManager swlibManager = new SsaSwlibManager();
    // The provisioning context is set before the component manager is used, and is removed
    // again once the lookup ends.
    boolean ctxSet = swlibManager.setProvisionContext(conn, EMExecutionContext.getExecutionContext().getEMUser());
    try
    {
    
    ComponentManager cmptMgr = ComponentManagerFactory.getInstance().getComponentManager();
    URN profileUrn = URN.fromString(strProfileUrn);
    Component comp = cmptMgr.getComponent(profileUrn);
    PropertyGetter propGetter = comp.getConfigurationProperties();
    
    // Both character sets are read from the profile's configuration properties.
    String dbCharSet = (String) propGetter.get("DB_CHAR_SET");
    String natCharSet = (String) propGetter.get("NAT_CHAR_SET");
    
    String targetGuid = null;
    //If character set values are not present in profile, then we fetch the values from ECM repository
    if(isNullOrEmpty(dbCharSet) || isNullOrEmpty(natCharSet))
    {
      // When either is missing, both are read from the repository, using the TARGET_GUID entity
      // property of the profile; a profile without that property passes null, which
      // fetchCharSetDetailsFromRepos rejects.
      EntityPropertyType type = cmptMgr.getComponent(profileUrn).getEntityPropertyDictionary().getType("TARGET_GUID");
      if(type != null)
      {
        targetGuid = (String) type.getInitialValue();
      }
      charSetMap = fetchCharSetDetailsFromRepos(conn, targetGuid);
    }
    else
    {
      charSetMap.put("DB_CHAR_SET", dbCharSet);
      charSetMap.put("NAT_CHAR_SET", natCharSet);
    }
    return charSetMap;
    }
    finally
    {
      if(ctxSet)
      {
        swlibManager.removeProvisionContext();
      }
    }
  }
  
  public static Map<String, String> fetchCharSetDetailsFromRepos(Connection conn, String targetGuid) throws Exception
  {
    if(isNullOrEmpty(targetGuid))
    {
      throw new Exception("Target GUID null or empty.");
    }
    Map<String, String> charSetMap = new HashMap<String, String>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // Matches the database by global name against the target name, ignoring case; the last row
    // wins and no row gives an empty map.
    String sqlQuery =
      "select dbinfo.CHARACTERSET, dbinfo.NATIONAL_CHARACTERSET from MGMT$DB_DBNINSTANCEINFO dbinfo, " + "mgmt_targets mtgt where upper(dbinfo.GLOBAL_NAME) = upper(mtgt.target_name) and mtgt.target_guid=?";
    try
    {
      stmt = conn.prepareStatement(sqlQuery);
      stmt.clearParameters();
      stmt.setString(1, targetGuid);
      rs = stmt.executeQuery();
      while(rs.next())
      {
        charSetMap.put("DB_CHAR_SET", rs.getString(1));
        charSetMap.put("NAT_CHAR_SET", rs.getString(2));
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return charSetMap;
  }
  
  public static Map<String, String> getDatabasesForListener(List<String> lsnrTargetGuidList)
    throws SQLException, TargetException
  {
    Map<String, String> dbTargets = new HashMap<String, String>();
    PreparedStatement stmt = null;
    ResultSet rset = null;
    EMConnection reposConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
    try
    {
      // Each listener GUID runs its own query; every source target found is stored by name, so a
      // database exposed by several listeners appears once.
      for(String lsnrId : lsnrTargetGuidList)
      {
        // A new statement is prepared for every listener GUID; the previous statement and result
        // set are closed first, and the finally block closes the last pair.
        JDBCUtil.close(stmt, rset);
        stmt =
          reposConn.prepareStatement("SELECT SOURCE_ME_GUID  FROM GC$ASSOC_INSTANCES  WHERE DEST_ME_GUID = hextoraw(?)" +
                                     "  AND ASSOC_TYPE = 'exposed_by'");
        stmt.clearParameters();
        stmt.setString(1, lsnrId);
        rset = stmt.executeQuery();
        while(rset.next())
        {
          TargetInstance inst = getTargetInstance(rset.getString(1));
          dbTargets.put(inst.getName(), inst.getType());
        }
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return dbTargets;
  }
  
  public static int getAvailability(String targetName, String targetType) throws SQLException
  {
    // -1 means no availability row was found; otherwise the status of the last row is returned.
    int availability = -1;
    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();
    ResultSet rs = null;
    PreparedStatement pstmt = null;
    try
    {
      pstmt =
        conn.prepareStatement(" SELECT    avail.CURRENT_STATUS status" + "    FROM MGMT$TARGET tgt," +
                              "    MGMT_CURRENT_AVAILABILITY avail" + "  WHERE" + "    tgt.target_name = ?" + "    AND tgt.target_type = ?" +
                              "    AND avail.target_guid=tgt.target_guid");
      pstmt.clearParameters();
      pstmt.setString(1, targetName);
      pstmt.setString(2, targetType);
      rs = pstmt.executeQuery();
      if(rs != null)
      {
        while(rs.next())
        {
          availability = rs.getInt(1);
        }
      }
    }
    catch(SQLException e)
    {
      // The error is replaced by a new SQLException with a fixed message, without the original
      // cause.
      throw new SQLException("Exception occured while fetching availability");
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return availability;
  }
  
  public static List<String> getAssocTargetName(String hostName, String targetType) throws TargetException
  {
    List<String> targetList = new ArrayList<String>();
    // Filters every target of the given type by host, ignoring case; no targets of that type gives
    // an empty list.
    Collection<TargetInstance> tgtInstances = TargetManager.getInstance().getTargetsByType(targetType);
    if(tgtInstances == null || tgtInstances.size() == 0)
    {
      return targetList;
    }
    else
    {
      for(TargetInstance inst : tgtInstances)
      {
        if(inst.getHost().equalsIgnoreCase(hostName))
        {
          targetList.add(inst.getName());
        }
      }
      return targetList;
    }
  }
  
  public static boolean isExadataMachine(String hostName)
  {
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      ps =
        conn.prepareCall("SELECT category_prop_3 FROM mgmt_targets WHERE target_name=? AND target_type='host'");
      ps.setString(1, hostName);
      rs = ps.executeQuery();
      while(rs.next())
      {
        // A host counts when its category_prop_3 equals "InfinibandHost"; an SQL error gives
        // false.
        if("InfinibandHost".equals(rs.getString(1)))
        {
          return true;
        }
      }
    }
    catch(SQLException e)
    {
      logger.severe("Error in checking if host is exadata machine." + e.toString(), e);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return false;
  }
  
  public static String getOracleHomeType(Connection conn, String oracleHometargetName) throws SQLException
  {
    String type = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String queryForHome =
      "select property_value from mgmt$oh_clone_properties where property_name='CLUSTER_NODES' and TARGET_NAME=?";
    try
    {
      pStmt = conn.prepareStatement(queryForHome);
      pStmt.clearParameters();
      pStmt.setString(1, oracleHometargetName);
      rs = pStmt.executeQuery();
      while(rs.next())
      {
        String value = rs.getString(1);
        // The CLUSTER_NODES text decides: trimmed length up to 3 gives oracle_database, longer
        // gives rac_database, so "" is single instance and "n1,n2" is cluster; the last row wins.
        if(value.trim().length() <= 3)
        {
          type = "oracle_database";
        } else
        {
          type = "rac_database";
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
      pStmt = null;
    }
    return type;
  }
  
  public static String getClusterMembersfromOracleHome(Connection conn, String oracleHometargetName)
    throws SQLException
  {
    String clusterNodes = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String queryForHome =
      "select property_value from mgmt$oh_clone_properties where property_name='CLUSTER_NODES' and TARGET_NAME=?";
    try
    {
      pStmt = conn.prepareStatement(queryForHome);
      pStmt.clearParameters();
      pStmt.setString(1, oracleHometargetName);
      rs = pStmt.executeQuery();
      while(rs.next())
      {
        String value = rs.getString(1);
        // Returns the node list only when its trimmed length is above 3, the same threshold as
        // getOracleHomeType; otherwise null.
        if(value.trim().length() > 3)
        {
          clusterNodes = value;
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
      pStmt = null;
    }
    return clusterNodes;
  }
  
  public static String getDeleteRequestId(String createRequestId)
  {
    PreparedStatement pstmt = null;
    String delRequestId = null;
    ResultSet rs = null;
    String query =
      "select REQUEST_ID from GP_CFW_REQUESTS where PARENT_REQUEST_ID=? and ACTION_INTERNAL_NAME='DELETE'";

    try
    {
      Connection conn = EMSecurityContext.getConnection();
      // A null or closed connection skips the query and gives null.
      if(conn != null && !conn.isClosed())
      {
        pstmt = conn.prepareStatement(query);
        pstmt.setString(1, createRequestId);
        rs = pstmt.executeQuery();
        while(rs != null && rs.next())
        {
          // Takes the DELETE child request of the given create request; the last row wins.
          delRequestId = rs.getString("REQUEST_ID");
        }
      }
    }
    catch(SQLException e)
    {
      logger.severe("Unable to fetch delete request id.", e);
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
    return delRequestId;
  }
  
  public static boolean isHASTarget(Connection conn, String hostName) throws SQLException
  {
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = conn.prepareStatement("SELECT target_name FROM mgmt_targets WHERE host_name=?  AND target_type = 'has' ");
      pStmt.clearParameters();
      pStmt.setString(1, hostName);
      rs = pStmt.executeQuery();
      // True as soon as any 'has' target exists on the host.
      if(rs != null && rs.next())
      {
        return true;
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return false;
  }
  
  public static boolean isTargetStandByDb(Connection conn, String targetGuid) throws SQLException, TargetException
  {
    boolean isStandBy = false;
    TargetInstance tgtInst = getTargetInstance(targetGuid);
    String dataguardProperty = tgtInst.getProperty("DataGuardStatus");
    // Any non-blank DataGuardStatus value makes the result true.
    if(dataguardProperty != null && !dataguardProperty.trim().isEmpty())
    {
      isStandBy = true;
    }
    return isStandBy;
  }
  
  public static EMCredentialReference getCredentialReference(String credName, String targetName, String targetType, String credSetName) throws EMCredentialException, SQLException
  {
    EMCredentialReference o = null;
    String prefCredSetName = null;
    // A blank credential name selects the preferred credential set path, with credSetName as the
    // set.
    if(isNullOrEmpty(credName))
    {
      // Pref Creds
      prefCredSetName = credSetName;
    }
    if(!isNullOrEmpty(prefCredSetName))
    {
      // A credential set needs a target type; without one, null is returned and nothing is saved.
      if(isNullOrEmpty(targetType))
      {
        return o;
      }
      EMCredentialReferenceForCredSet credRefForCredSet =
        EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, prefCredSetName, null, EMCredentialObjectFactory.createDefaultActivity());
      // Without a target name, the reference stays bound only to the target type.
      if(!isNullOrEmpty(targetName))
      {
        credRefForCredSet.setTargetName(targetName);
      }
      o=credRefForCredSet;
    }
    else if(!isNullOrEmpty(credName))
    {
      String sCredName = null;
      String sCredOwner = null;
      if(credName.indexOf(":") != -1)
      {
        // "NC1:OWNER1" splits into name NC1 and owner OWNER1; pieces after the second are ignored.
        List<String> credList = explodeString(credName, ":");
        sCredName = credList.get(0);
        sCredOwner = credList.get(1);
      }
      else
      {
        sCredName = credName;
        // A name without a separator is taken as owned by the current EM user.
        sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }
      o = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null, EMCredentialObjectFactory.createDefaultActivity());
    }
    if(null != o)
    {
      // Every non-null reference is saved through the credential service before being returned.
      EMSecurityContext.getCredentialService().saveCredentialReference(EMSecurityContext.getConnection(), o);
    }
    return o;
  }
  
  public static EMCredentialReferenceForCredSet getCredInfo(String credName, String targetName, String targetType,
                                                            String credSetName) throws EMCredentialException,
                                                                                       SQLException
  {
    EMCredentialReferenceForCredSet credRefForCredSet = null;
    String prefCredSetName = null;
    // Only the preferred-set path is built here; a non-blank credential name gives null, and
    // nothing is saved.
    if(isNullOrEmpty(credName))
    {
      // Pref Creds
      prefCredSetName = credSetName;
    }
    if(!isNullOrEmpty(prefCredSetName))
    {
      if(isNullOrEmpty(targetType))
      {
        return credRefForCredSet;
      }
      credRefForCredSet =
          EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, prefCredSetName, null,
                                                                          EMCredentialObjectFactory.createDefaultActivity());
      if(!isNullOrEmpty(targetName))
      {
        credRefForCredSet.setTargetName(targetName);
      }
    }
    return credRefForCredSet;
  }
  
  /**
   *<p>
   * Fetches the preferred credential set of the given type for a target.</br>
   * <b>Input</b> : targetName- Name of the target.</br> credType-Preferred Credential Name</br> TargetType- Type of
   * target</br>
   *@return : EMCredential of the target, or null if it is not set or cannot be fetched
   */
  public  EMCredential getPrefCredSet(String credType, String targetName, String targetType)
  {
    logger.fine("CredsUtil.isPrefCredsSet: credType - " + credType + ", " +
                "targetName - " + targetName + ", targetType - " + targetType);

    // Any null argument returns null without a lookup.
    if(targetName == null || credType == null || targetType == null)
      return null;

    HashMap<String, String> map = new HashMap<String, String>();
    EMCredential cred = null;
    try
    {
      // Create a credential extra info object to provide additional information
      EMCredsExtraInfo extraInfo =
        EMCredentialObjectFactory.createEMCredsExtraInfo(map);

      // Create an activity to provide additional information on why the caller
      // is trying to access the credential
      EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();

      // Obtain the EMCredentialReference for a particular credential identified by:
      // - preferred credential type
      // - the type of the target for which the preferred credential is to be
      //   retrieved
      EMCredentialReferenceForCredSet ref =
        EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType,
                                                                        credType,
                                                                        extraInfo,
                                                                        activity);

      // Override the "current" name of the target for which the credential has
      // been requested.
      ref.setTargetName(targetName);

      // Obtain the EMCredential using the returned EMCredentialReference
      cred = ref.getCredential();
    }
    catch(EMCredentialException e)
    {
      // Errors are logged at fine level only, and the method returns null in every failure case.
      if(e.getErrorCode() == EMCredentialException.ErrorCode.PrefCredNoSet)
      {
        logger.fine("CredsUtil.isPrefCredsSet: " + "Preferred Credentials " +
                    credType + " is not set for targetName=" + targetName +
                    " and targetType=" + targetType);
      }
      else
      {
        logger.fine("CredsUtil.isPrefCredsSet: " +
                    "Error occured while fetching " + credType +
                    " preferred credentials. " + e.getMessage());
      }
    }
    catch(Throwable t)
    {
      logger.fine("CredsUtil.isPrefCredsSet: " +
                  "Error occured while fetching " + credType +
                  " preferred credentials. " + t.getMessage());
    }

    return cred;
  }
  
  public static EMCredentialReference getCredentials(String refHostCreds, String targetName, String targetType,
                                                     String credType)
  {
    EMCredentialReference credRef = null;
    try
    {
      // "pref_creds", in any case, means the preferred set named by credType; any other value is
      // treated as a named credential, which may also carry an owner after a colon.
      if(refHostCreds.equalsIgnoreCase("pref_creds"))
      {
        credRef = getCredentialReference(null, targetName, targetType, credType);
      }
      else{
        credRef = getCredentialReference(refHostCreds, targetName, targetType, credType);
      }
    }
    catch(SQLException e){
      
    }catch(EMCredentialException e){
      
    }
    // SQL and credential errors are swallowed, so a failure looks the same as no credential: null.
    return credRef;
  }
  
  public static String getClusterNameFromHost(String hostName) throws ProcedureException
  {

    String clusterName = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    Connection conn = null;
    try
    {
      conn = EMSecurityContext.getConnection();

      stmt = conn.prepareStatement("SELECT clutgt.target_name cluster_name" +
                                   " FROM mgmt$target clutgt," +
                                   "gc$assoc_instances assoc," +
                                   "mgmt$target dest" +
                                   " WHERE clutgt.target_type = 'cluster' " +
                                   " AND assoc.source_me_guid = clutgt.target_guid " +
                                   "  AND dest.target_guid = assoc.dest_me_guid" +
                                   " AND assoc.assoc_type = 'internal_contains' " +
                                   " AND dest.target_type = 'host'" +
                                   " AND dest.target_name = ?" +
                                   " GROUP BY clutgt.target_name");

      stmt.clearParameters();
      stmt.setString(1, hostName);
      rs = stmt.executeQuery();
      if(rs != null)
      {
        while(rs.next())
        {
          // As there can only be one cluster name, no need apply any logic.
          clusterName = rs.getString(1);
        }
      }
    }
    catch(SQLException e)
    {      
      // SQL errors reach the caller as ProcedureException with the same message.
      throw new ProcedureException(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return clusterName;
  }
  
  public static String getAsmInstTargetName(String hostTargetName) throws SQLException
  {

    ResultSet rs = null;
    PreparedStatement stmt = null;
    String asmTargetName = null;
    Connection conn = null;
    try
    {
      conn = EMSecurityContext.getConnection();

      // Among distinct ASM instance names on the host, the last row read is returned.
      stmt = conn.prepareStatement("select distinct entity_name from gc_manageable_entities where entity_type='osm_instance' and host_name=?");
      stmt.clearParameters();
      stmt.setString(1, hostTargetName);
      rs = stmt.executeQuery();

      while(rs.next())
      {
        asmTargetName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return asmTargetName;
  }
  
  public static String getAsmClustTgtName(String hostTargetName) throws SQLException
  {

    ResultSet rs = null;
    PreparedStatement stmt = null;
    String asmTargetName = null;
    Connection conn = null;

    // Finds osm_cluster targets that contain, through internal_contains, an ASM instance on the
    // host; the last row wins.
    String GET_OSM_CLUST_NAME1 =
      "  select source_target_name from mgmt$target_associations assoc where source_target_type='osm_cluster' and \n" +
      "        assoc.association_type  ='internal_contains' and assoc.assoc_target_name in (\n" +
      "          select  entity_name from gc_manageable_entities  where entity_type='osm_instance' and host_name=?)\n" +
      "          \n      ";
    
           
    try
    {
      conn = EMSecurityContext.getConnection();
      stmt = conn.prepareStatement(GET_OSM_CLUST_NAME1);
      stmt.clearParameters();
      stmt.setString(1, hostTargetName);
      rs = stmt.executeQuery();
      while(rs.next())
      {
        asmTargetName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return asmTargetName;
  }
  
  /* Function returns the ORACLE_BASE details from the Database Target
   * INPUT PARAMETER : Database TargetGUID(DBAAS Type or any other Database Type which has 
   * the associated ORACLE_HOME as PARENTS )
   * OUTPUT PARAMETER : MAP CONTAINING Oracle Base information, the key is the Associated ORACLE_HOME
   * and the Value is the Oracle Base Location 
   */
  public static Map<String, String> getOracleBaseLocation(Connection conn, String dbTargetGuid) throws SQLException, TargetException
  {
    Map<String, String> oracleBase = new HashMap<String, String>();
    String homeTarget = null;
    String tgtName = null;
    TargetInstance tgt = SsaCommonUtil.getTargetInstance(dbTargetGuid);
    // An unknown target gives an empty map.
    if(null == tgt)
    {
      return oracleBase;
    }
    tgtName = tgt.getName();
    // The Oracle Home target name comes from the stored function in getOracleHomeTargetName.
    homeTarget = getOracleHomeTargetName(conn, tgtName);
    if(isNullOrEmpty(homeTarget))
    {
      // A database without a resolvable home raises SQLException.
      throw new SQLException("Unable to get the Home Details");
    }
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String query = null;
    // Aliases ORACLE_BASE as CONTAINER_NAME, the same column name the home-location query uses, so
    // both methods read the result the same way.
    query = "SELECT ORACLE_BASE CONTAINER_NAME FROM MGMT$OH_HOME_INFO where target_name= ?";
    try
    {
      pStmt = conn.prepareStatement(query);
      pStmt.clearParameters();
      pStmt.setString(1, homeTarget);
      rs = pStmt.executeQuery();
      String homeLoc = null;
      while(rs.next())
      {
        homeLoc = rs.getString("CONTAINER_NAME");
        if(!isNullOrEmpty(homeLoc))
        {
          // Keyed by the home target name, so the map holds at most one entry.
          oracleBase.put(homeTarget, homeLoc);
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
      pStmt = null;
    }
    return oracleBase;
  }
  
  /* Function returns the ORACLE HOME details for Database Targets
   * 
   * INPUT PARAMETER : Database TargetGUID(DBAAS Type or any other Database Type which has 
   * the associated ORACLE_HOME as PARENTS )
   * OUTPUT PARAMETER : MAP CONTAINING ORACLE_HOME NAME AND LOCATION ,the key is the Associated ORACLE_HOME
   * and the Value is the ORACLE_HOME Location 
   */
  public static Map<String, String> getOracleHomeLocation(Connection conn, String dbTargetGuid) throws SQLException, TargetException
  {
    Map<String, String> oracleBase = new HashMap<String, String>();
    String homeTarget = null;
    String tgtName = null;
    TargetInstance tgt = SsaCommonUtil.getTargetInstance(dbTargetGuid);
    if(null == tgt)
    {
      return oracleBase;
    }
    tgtName = tgt.getName();
    homeTarget = getOracleHomeTargetName(conn, tgtName);
    if(isNullOrEmpty(homeTarget))
    {
      throw new SQLException("Unable to get the Home Details");
    }
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String query = null;
    // Reads HOME_LOCATION under the CONTAINER_NAME alias; otherwise the flow matches
    // getOracleBaseLocation.
    query = "SELECT HOME_LOCATION CONTAINER_NAME FROM MGMT$OH_HOME_INFO where target_name= ?";
    try
    {
      pStmt = conn.prepareStatement(query);
      pStmt.clearParameters();
      pStmt.setString(1, homeTarget);
      rs = pStmt.executeQuery();
      String homeLoc = null;
      while(rs.next())
      {
        homeLoc = rs.getString("CONTAINER_NAME");
        if(!isNullOrEmpty(homeLoc))
        {
          oracleBase.put(homeTarget, homeLoc);
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
      pStmt = null;
    }
    return oracleBase;
  }

  
  /* Returns the Oracle Home target name of the given database, or null when the
   * database name is null or empty.
   */
  public static String getOracleHomeTargetName(Connection conn, String databaseName) throws SQLException
  {
    String targetName = null;
    String GET_ORACLE_HOME_TARGET_NAME = "{ ? = call ssa_dbaas.ssa_fetch_oracle_home_details(?)}";
    // A null or closed connection raises SQLException before the name is checked.
    if(conn == null || conn.isClosed())
    {
      throw new SQLException("Given connection object is either null or invalid.");
    }
    if(isNullOrEmpty(databaseName))
    {
      return targetName;
    }
    CallableStatement cStmt = null;
    ResultSet rs = null;
    try
    {
      cStmt = conn.prepareCall(GET_ORACLE_HOME_TARGET_NAME);
      // The stored function returns a cursor, bound as the first parameter.
      cStmt.registerOutParameter(1, OracleTypes.CURSOR);
      cStmt.setString(2, databaseName);
      cStmt.execute();
      if(cStmt != null)
      {
        rs = (ResultSet) cStmt.getObject(1);
        if(rs != null && rs.next())
        {
          // Only the first cursor row's oracle_home_target_name column is used.
          targetName = rs.getString("oracle_home_target_name");
        }
      }
    }
    catch(SQLException e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(cStmt, rs);
    }
    return targetName;
  }

  public static List<String> getOracleHomeTargetName(String hostName, String sourceDBName, String sourceDbType) throws SQLException
  {
    List<String> ohTargetName = null;
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
    Connection conn           = null;
    final String GET_TARGET_NAME_FROM_INSTALL_LOCATION1="select gme.entity_name from mgmt_target_properties mtp "
                                                +",gc_manageable_entities gme where \n"
                                                + "mtp.target_guid = gme.entity_guid\n"
                                                + "and gme.host_name=?  AND gme.entity_type='oracle_home' \n"
                                                + "and  mtp.property_name='INSTALL_LOCATION' and property_value =(\n"
                                               + "           select property_value from mgmt_target_properties  where property_name='OracleHome' and \n"
                                              + "           target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)) ";

    final String GET_TARGET_NAME_FROM_INSTALL_LOCATION2="select gme.entity_name from mgmt_target_properties mtp "
                                                +",gc_manageable_entities gme where \n"
                                                + "mtp.target_guid = gme.entity_guid\n"
                                                + " AND gme.entity_type='oracle_home' \n" 
                                                + "and gme.host_name=(select host_name from mgmt_targets where target_name=? and target_type=?)"
                                                + "and  mtp.property_name='INSTALL_LOCATION' and property_value =(\n"
                                               + "           select property_value from mgmt_target_properties  where property_name='OracleHome' and \n"
                                              + "           target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)) ";
    try
    {
      conn  = EMSecurityContext.getConnection();  

      // Without a host, the host of the source database target is used in the query; with one, the
      // given host filters the home.
      if (isNullOrEmpty(hostName))
      {
        pStmt = conn.prepareStatement(GET_TARGET_NAME_FROM_INSTALL_LOCATION2);
        pStmt.setString(1,sourceDBName);
        pStmt.setString(2,sourceDbType);
        pStmt.setString(3,sourceDBName);
        pStmt.setString(4,sourceDbType);
      }
      else
      {
        pStmt = conn.prepareStatement(GET_TARGET_NAME_FROM_INSTALL_LOCATION1);
        pStmt.setString(1,hostName);
        pStmt.setString(2,sourceDBName);
        pStmt.setString(3,sourceDbType);
      }
      
      rs    = pStmt.executeQuery();
      // The Object overload is used, so the list is created whenever a result set exists and no
      // match gives an empty list rather than null.
      if (!isNullOrEmpty(rs))
      {
        ohTargetName = new ArrayList<String>();
        while (rs.next())
        {
          String tgtName = rs.getString(1);
          ohTargetName.add(tgtName);
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return ohTargetName;
  }

  public static String getOracleHomeTargetNameOnHost(String hostName, String sourceDBName, String sourceDbType)throws SQLException
  {
    String ohTargetName       = null;
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
    Connection conn           = null;
    final String GET_TARGET_NAME_FROM_INSTALL_LOCATION="select gme.entity_name from mgmt_target_properties mtp "
                                                +",gc_manageable_entities gme where \n"
                                                + "mtp.target_guid = gme.entity_guid\n"
                                                + " AND gme.entity_type='oracle_home'  AND gme.host_name=? \n" 
                                                + "and  mtp.property_name='INSTALL_LOCATION' and property_value =(\n"
                                               + "           select property_value from mgmt_target_properties  where property_name='OracleHome' and \n"
                                              + "           target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)) ";


    try
    {
       conn  = EMSecurityContext.getConnection();  
       pStmt = conn.prepareStatement(GET_TARGET_NAME_FROM_INSTALL_LOCATION);
      pStmt.setString(1,hostName);
      pStmt.setString(2,sourceDBName);
      pStmt.setString(3,sourceDbType);
      rs    = pStmt.executeQuery();
      // Only the first matching home on that host is returned.
      if (rs.next())
      {
       ohTargetName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return ohTargetName;
  }
  public static List<String> getOracleHomeHostList(String hostName, String sourceDBName, String sourceDbType)throws SQLException
  {
    List<String> ohHostList            = null;
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
     Connection conn           = null;
    final String NHOSTSQL="select gme.host_name from mgmt_target_properties mtp "
                             +",gc_manageable_entities gme where \n"
                             + "mtp.target_guid = gme.entity_guid\n"
                             + " AND gme.entity_type='oracle_home' \n" 
                             + "and  mtp.property_name='INSTALL_LOCATION' and property_value =(\n"
                             + "   select property_value from mgmt_target_properties  where property_name='OracleHome' and \n"
                             + "   target_guid in (select target_guid from mgmt_targets where target_name=? and target_type=?)) ";
 
 try
 {
   conn  = EMSecurityContext.getConnection();  
   pStmt = conn.prepareStatement(NHOSTSQL);
   pStmt.setString(1,sourceDBName);
   pStmt.setString(2, sourceDbType);
   rs = pStmt.executeQuery();
   // Every host that has a home installed at the database's OracleHome path is listed.
   if (!isNullOrEmpty(rs))
   {
     ohHostList = new ArrayList<String>();
     while (rs.next())
     {
       String tgtName = rs.getString(1);
       ohHostList.add(tgtName);
     }
   }
 }
 finally
 {
   JDBCUtil.close(pStmt, rs);
 }
 return ohHostList;
  }
  
  public static String fetchOracleHomeOwner(String oracleHomeLocation)throws SQLException
  {
    String ohOwner  = null;
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
    Connection conn           = null;
    final String GET_ORACLE_HOME_OWNER="select OHIO.OH_OWNER from MGMT$OH_HOME_INFO OHIO,"
                                       +" MGMT_TARGETS MTGT where MTGT.TARGET_TYPE = 'oracle_home'"
                                       +" AND OHIO.TARGET_GUID = MTGT.TARGET_GUID AND OHIO.target_name = ?";
    try
    {
      conn  = EMSecurityContext.getConnection();  
      pStmt = conn.prepareStatement(GET_ORACLE_HOME_OWNER);
      pStmt.clearParameters();
      // The argument is bound to the target_name column of the home info view; the last row's
      // owner wins.
      pStmt.setString(1, oracleHomeLocation);

      rs  = pStmt.executeQuery();
      if (rs != null)
      {
        while(rs.next())
        {  
          ohOwner = rs.getString(1);
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return ohOwner;
  }
  
  /**
   * Gets the named credential reference associated to the given preferred credential set of the target.
   *
   * @return the associated named credential reference, or null if no preferred credential reference is found
   */
  public static EMCredentialReference getAssociatedNamedCreds(String name, String type, String credType)
    throws EMCredentialException, SQLException
  {
    EMCredentialReference dbCredRef = null;
          
    // Builds the preferred set reference for the target, which getCredentialReference also saves.
    EMCredentialReference credRef = getCredentialReference(null, name, type, credType);
    if(!isNullOrEmpty(credRef))
    {
      // The cast holds because a blank credential name makes getCredentialReference return a
      // credential set reference.
      EMCredentialReferenceForCredSet prefCred =  (EMCredentialReferenceForCredSet) credRef;
      // Returns the named credential tied to that set for the given target name.
      dbCredRef = prefCred.getAssociatedNamedCredentialReference(name);            
    }

    return dbCredRef;
  }
  
  public static String getOracleHomeTargetNameFromPool(String poolName,
                                           String poolType, String hostName) throws SQLException
  {
    String ohTargetName       = null;
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
    Connection conn           = null;
    // Returns Oracle Home names from the zone association for the pool and host, joined to the
    // pool's host_credential_guid property row; the last row wins.
    final String REF_DATA_FROM_POOL  = "select ohassoc.target_name TGTNAME"
  +"    from  dbaas_cloud_zone_oh_assoc ohassoc , mgmt$target_properties tgtprop"
  +"  where ohassoc.parent_target_name=? and tgtprop.target_name=ohassoc.parent_target_name"
  +" and  tgtprop.property_name='host_credential_guid' "
  +" and ohassoc.host_name=?";

    try
    {

      conn = EMSecurityContext.getConnection();  
      pStmt = conn.prepareStatement(REF_DATA_FROM_POOL);
      pStmt.setString(1,poolName);
      pStmt.setString(2,hostName);

      rs = pStmt.executeQuery();
      
      if(!isNullOrEmpty(rs))
      {
        while( rs != null && rs.next())
        {
          ohTargetName = rs.getString(1);
        }        
      }      
    }
    finally
    {
       JDBCUtil.close(pStmt, rs);
    }    
    return ohTargetName;
    }
 public static String getOracleHomeTargetNameFromSchPool(String poolName, String hostName) throws SQLException
  {
    String ohTargetName       = null;
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
    Connection conn           = null;
    final String REF_DATA_FROM_POOL ="    \n" +
                   "            select gme.entity_name from mgmt_target_properties mtp ,gc_manageable_entities gme where   \n" +
                   "            mtp.target_guid = gme.entity_guid  \n" +
                   "                        AND gme.entity_type='oracle_home'   \n" +
                   "            and  mtp.property_name='INSTALL_LOCATION' and property_value =(  \n" +
                   "                       select property_value from mgmt_target_properties  where property_name='OracleHome' and   \n" +
                   "                       target_guid in (select target_guid from mgmt_targets where target_name in ( select ohassoc.target_name   \n" +
                   "         from  SCHAAS_POOL_DB_ASSOC ohassoc   \n" +
                   "         where ohassoc.pool_target_name=?  \n" +
                   "         and ohassoc.host_name=?) and target_type = ( select distinct target_type    \n" +
                   "         from  SCHAAS_POOL_DB_ASSOC ohassoc   \n" +
                   "         where ohassoc.pool_target_name=?  \n" +
                   "         and ohassoc.host_name=?)\n" +
                   "         )\n" +
                   "         ) and gme.host_name=? ";

    try
    {

      conn = EMSecurityContext.getConnection();  
      pStmt = conn.prepareStatement(REF_DATA_FROM_POOL);

      // Pool name and host are bound twice, for the target names and the distinct target type,
      // then the host once more for the home entity.
      pStmt.setString(1,poolName);
      pStmt.setString(2,hostName);
      pStmt.setString(3,poolName);
      pStmt.setString(4,hostName);
      pStmt.setString(5,hostName);

      rs = pStmt.executeQuery();
      
      if(!isNullOrEmpty(rs))
      {
        while( rs != null && rs.next())
        {
          ohTargetName = rs.getString(1);
        }        
      }
      
    }
    finally
    {
       JDBCUtil.close(pStmt, rs);
    }    
    return ohTargetName;
    }
  public static String getOracleHomeTargetNameFromHome(Connection conn, String hostName, String oracleHomePath) throws SQLException
  {
    // Starts as "", so no match returns an empty string rather than null.
    String ohTargetName               = "";
    PreparedStatement pStmt           = null;
    ResultSet rs                      = null;
    final String GET_TARGET_NAME_FROM_INSTALL_LOCATION = "SELECT gme.entity_name "
                                                         + " FROM mgmt_target_properties mtp, gc_manageable_entities gme"
                                                         + " WHERE mtp.property_name='INSTALL_LOCATION' "
                                                         + " AND mtp.property_value=? "
                                                         + " AND mtp.target_guid = gme.entity_guid "
                                                         + " AND gme.host_name=? "
                                                         + " AND gme.entity_type='oracle_home' ";

    try
    {
      pStmt = conn.prepareStatement(GET_TARGET_NAME_FROM_INSTALL_LOCATION);
      pStmt.setString(1,oracleHomePath);
      pStmt.setString(2,hostName);
      rs    = pStmt.executeQuery();
      if (rs.next())
      {
        ohTargetName = rs.getString(1);
      }
    }
    finally
    {
       JDBCUtil.close(pStmt, rs);
    } 
    return ohTargetName;
  }
  
  
  private static EMCredentialReferenceForCredSet getCredentialCredSet(String targetName, String targetType,String prefCredSetName )
  {
      EMCredentialReferenceForCredSet credRefForCredSet = null;
      try
      {
        // Builds a preferred set reference bound to the target name; a credential error is logged
        // and gives null.
        credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, prefCredSetName, null, EMCredentialObjectFactory.createDefaultActivity());
        credRefForCredSet.setTargetName(targetName);
      }
      catch (EMCredentialException emCredentialException)
      {
        logger.severe(emCredentialException.getMessage());
      }
      return credRefForCredSet;
  }
  

  
  public static String getASMOnHost(String hostName) throws TargetException
  {
      Collection<TargetInstance> tgtInstances = TargetManager.getInstance().getTargetsByType("osm_cluster");
      if(tgtInstances != null && tgtInstances.size() != 0)
      {
        for(TargetInstance inst: tgtInstances)
        {
          // Returns the first osm_cluster whose host matches ignoring case, or null.
          if(inst.getHost().equalsIgnoreCase(hostName))
            return inst.getName();
        }      
      }
      
      return null;       
  }
  
  public static String getSIHATarget(Connection conn,String hostName) throws SQLException
  {
    final String HAS_SIHA_QUERY = "select tgt.target_name from mgmt$target tgt,mgmt$target_properties tgtprop where " +
                                  "tgt.target_guid = tgtprop.target_guid and tgt.target_type='has' and tgt.host_name = ? " + 
                                  "and tgtprop.property_name = 'isSiha' and tgtprop.property_value = 'YES'";
    PreparedStatement pStmt   = null;
    String sihaTargetName     = null;
    ResultSet rs              = null;

    try
    {
      pStmt = conn.prepareStatement(HAS_SIHA_QUERY);
      pStmt.clearParameters();
      pStmt.setString(1, hostName);
      rs  = pStmt.executeQuery();

      // Only the first SIHA 'has' target on the host is returned.
      if (rs != null && rs.next())
      {
        sihaTargetName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return sihaTargetName;
  }

  public static boolean isSIHATarget(Connection conn,String hostName) throws SQLException
  {
    final String HAS_SIHA_QUERY = "select tgt.target_name from mgmt$target tgt,mgmt$target_properties tgtprop where " +
                                  "tgt.target_guid = tgtprop.target_guid and tgt.target_type='has' and tgt.host_name = ? " + 
                                  "and tgtprop.property_name = 'isSiha' and tgtprop.property_value = 'YES'";
    PreparedStatement pStmt   = null;
    ResultSet rs              = null;
    
    try
    {
      pStmt = conn.prepareStatement(HAS_SIHA_QUERY);
      pStmt.clearParameters();
      pStmt.setString(1, hostName);
      rs  = pStmt.executeQuery();

      if (rs != null && rs.next())
      {
        return true;
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    
    return false;
  }

  public static String getHASTarget(Connection conn,String hostName) throws SQLException
  {
    final String HAS_TARGET_QUERY = "SELECT target_name FROM mgmt_targets "
                          + "WHERE host_name=? "
                          + " AND target_type = 'has' ";
                          
    PreparedStatement ps  = null;
    ResultSet rs          = null;
    String hasTgtName     = null;        
          
    try
    {
      ps = conn.prepareStatement(HAS_TARGET_QUERY);
      ps.clearParameters();
      ps.setString(1, hostName);
      rs  = ps.executeQuery();

      // Returns the first 'has' target on the host, without checking the isSiha property.
      if (rs.next())
      {
        hasTgtName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
      
    return hasTgtName;
  }

/**
   * Consult Repository and check whether the credtype preferred creds is set.
   *
   * @return false if the preferred creds set do not exist in the Repository, cannot be fetched,
   *         or any of the arguments is null
   */
  public static boolean isPrefCredsSet(String credType, String targetName, String targetType)
  {
    logger.severe("CredsUtil.isPrefCredsSet: credType - "+ credType +", targetName - " + targetName +", targetType - " + targetType);
    boolean isPrefCredsSet = false;
    // Any null argument gives false without a lookup; every step logs at severe level.
    if(targetName == null || credType == null || targetType == null)
    {
      return isPrefCredsSet;
    }
    HashMap<String, String> map = new HashMap<String, String>();
    EMCredential cred = null;
    EMCredentialReferenceForCredSet ref = null;
    try
    {
      EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
      EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
      ref = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, credType, extraInfo, activity);
      ref.setTargetName(targetName);
      // The set counts as present when getCredential returns non-null; every error leaves cred
      // null and the result false.
      cred = ref.getCredential();
    }
    catch (EMCredentialException e)
    {
      if(e.getErrorCode() == EMCredentialException.ErrorCode.PrefCredNoSet)
      {
        logger.severe("CredsUtil.isPrefCredsSet: Preferred Credentials " + credType + " is not set for targetName="+targetName +" and targetType="+targetType);
      }
      else
      {
        logger.severe("CredsUtil.isPrefCredsSet: Error occured while fetching " + credType + " preferred credentials. " + e.getMessage());
      }
    }
    catch (Throwable t)
    {
      logger.severe("CredsUtil.isPrefCredsSet: Error occured while fetching " + credType + " preferred credentials. " + t.getMessage());
    }
    if(cred != null)
    {
      logger.severe("CredsUtil.isPrefCredsSet: Got a not null EMCredential instance.");
      isPrefCredsSet = true;
    }
    else
    {
      logger.severe("CredsUtil.isPrefCredsSet: Got a null EMCredential instance.");
    }
    return isPrefCredsSet;
  }
  
  public static String getConfigtype(Connection conn,String poolName, String poolType) throws SQLException
  {
    String configType                 = null;
    PreparedStatement ps              = null;
    ResultSet rs                      = null;
    try
    {
      // Same text as GET_CONFIG_TYPE; the first row's value is returned.
      final String STORAGE_QUERY = "  \n" +
                                   "                        SELECT  value \n" +
                                   "                        FROM  GP_CFW_ENTITY_CHARACTERISTICS                        WHERE  CHAR_NAME='ORACLE.SYSMAN.SSA.CONFIGURATION'\n" +
                                   "                        AND  entity_id=(select RSC_PROV_ID from GP_CFW_RSC_PROV  where RSC_PROV_TGT_GUID=                        (select target_guid from                          mgmt$target where target_name=? and target_type =?)) \n" +
                                   "                       ";

      ps = conn.prepareStatement(STORAGE_QUERY);
      ps.clearParameters();
      ps.setString(1, poolName);
      ps.setString(2,poolType);
      rs  = ps.executeQuery();

      if (rs.next())
      {
        configType = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return configType;
  }  
    
  public static String getListenerHostName(String hostName, String portNo)throws SQLException {
	   // Finds listeners on the host whose Port property equals portNo, and returns their Machine
	   // property; the last row wins and no match gives "".
	   String query = "select PROPERTY_VALUE from mgmt$target_properties where TARGET_GUID IN \n"+
			   		 "(select TARGET_GUID from mgmt$target_properties where target_guid IN\n"+
			   		 "(select TARGET_GUID from mgmt_targets where HOST_NAME = ? and TARGET_TYPE = 'oracle_listener')\n"+
			   		 "and PROPERTY_NAME = 'Port'\n"+
			   		 "and PROPERTY_VALUE = ?)\n"+
			   		 "and PROPERTY_NAME = 'Machine'";
	   String listenerHostName  = "";
	   PreparedStatement pStmt = null;
	   ResultSet rs            = null;
	   Connection reposConn = null;
	   try
	   {
		   reposConn = EMSecurityContext.getConnection();
		   pStmt = reposConn.prepareStatement(query);
		   pStmt.setString(1, hostName);
		   pStmt.setString(2, portNo);
		   rs = pStmt.executeQuery();
		   while (rs.next()) {
			   listenerHostName = rs.getString(1);
		   }
	   }
	   finally {
		   JDBCUtil.close(pStmt, rs);
	   }
	   return listenerHostName;
  }
  
  public static String getDBRole(Connection conn,String targetName,
		  								String targetType) throws SQLException {
	  String query = "select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where target_guid =( select target_guid from mgmt_targets where target_type=? and target_name=? )" 
	  								+ "and property_name = 'DataGuardStatus'";
	  String dbRole = null;
	  PreparedStatement pStmt = null;
	  ResultSet rs            = null;
	  try {
		  pStmt = conn.prepareStatement(query);
		  pStmt.setString(1, targetType);
		  pStmt.setString(2,targetName); 
		  rs = pStmt.executeQuery();
		  if (rs.next()) {
			  dbRole = rs.getString(1);
		  }
	  }
	  finally {
		  JDBCUtil.close(pStmt, rs);		  
	  }
	  // No row or a null value gives "", a value of "None" in any case gives a single blank, and
	  // any other value is returned as stored.
	  return dbRole==null?"":("None".equalsIgnoreCase(dbRole)?" ":dbRole);
  }
  
  public static Double getMemoryUsed(Connection conn, String targetName,
		  String targetType) throws Exception {
		Double memoryUsed = null;
		Statement stmt = null;
		ResultSet result = null;
		try {
			String memoryUsedSql = null;

			// Cluster databases report the largest per-instance SGA in MB; any other type reports
			// the single-instance total.
			if (targetType.equals("rac_database"))
				memoryUsedSql = "select max(sum(bytes)/(1024*1024)) memory from gv$sgastat group by inst_id";
			else
				memoryUsedSql = "select sum(bytes)/(1024*1024) memory from v$sgastat";
			if (conn != null) {
				stmt = conn.createStatement();
				result = stmt.executeQuery(memoryUsedSql);
				if (result.next()) {
					memoryUsed = result.getDouble("memory");
				}
			}
		} catch (Exception sqle) {
			// Any failure is logged as a warning and gives null.
			logger.warning("SQLException in ReplaceInstanceInitDP : getMemoryUsed", sqle);
		} finally {
			JDBCUtil.close(stmt, result);
		}
		return memoryUsed;
	}

	public static Double getStorageUsed(Connection conn, String targetName,
			String targetType) throws Exception {
		Double storageUsed = null;
		PreparedStatement pStmt = null;
		ResultSet result = null;
		try {
			String storageUsedSql = null;
			List<String> tablespaceList = null;
			int tabSize = -1;
			// Cluster databases report the largest per-instance datafile total in MB,
			// single-instance databases their total in MB, and any other type the used space of
			// its tablespaces in GB.
			if (targetType.equals("rac_database"))
				storageUsedSql = "select max(sum(bytes)/(1024*1024)) storage from gv$datafile group by inst_id";
			else if (targetType.equals("oracle_database"))
				storageUsedSql = "select sum(bytes)/(1024*1024) storage from v$datafile";
			else {
				tablespaceList = gettablespaceList(targetName, targetType);
				tabSize = tablespaceList.size();
				// Used space is datafile size minus free space per tablespace, over the service's
				// tablespaces: 10 GB of files with 4 GB free gives 6.
				storageUsedSql = " SELECT \n" +
						"sum(df.bytes) / 1024 / 1024/ 1024 - NVL (SUM (dfs.bytes) / 1024 / 1024 / 1024, 0)   storage \n" +
						"FROM (SELECT sum(bytes) bytes, tablespace_name FROM dba_data_files GROUP BY tablespace_name) df," +
						"(SELECT sum(bytes)bytes, tablespace_name FROM  dba_free_space dfs GROUP By  tablespace_name ) dfs \n" +
						"WHERE df.tablespace_name = dfs.tablespace_name\n" +
						"and dfs.tablespace_name in(" +
						buildTablespaceParamCount(tabSize)+")";
			}
			if (conn != null) {
				pStmt = conn.prepareStatement(storageUsedSql);
				// Tablespace names are bound only for oracle_dbsvc targets, one per placeholder in
				// list order.
				if (targetType.equals("oracle_dbsvc")) {
					pStmt.clearParameters();
					for (int i=0; i<tabSize; i++) {
						String tablespaceName = tablespaceList.get(i);
						pStmt.setString(i+1, tablespaceName);
					}
				}	
				result = pStmt.executeQuery();
				if (result.next()) {
					storageUsed = result.getDouble("storage");
				}
			}
		} 
		catch (Exception sqle) {
			logger.warning("SQLException in ReplaceInstanceInitDP : getStorageUsed", sqle);
		} 
		finally {
			JDBCUtil.close(pStmt, result);
		}
		return storageUsed;
	}



    /**
    * Returns the TABLESPACE_LIST property values of the given target.
    *
    * @param targetName
    * @param targetType
    * @return list of tablespace property values, empty on a query error
    * @throws SQLException
    */
   public static List<String> gettablespaceList(String targetName, String targetType)
           throws SQLException {
       List<String> tablespaceList = new ArrayList<>();
       PreparedStatement pstmt = null;
       ResultSet rs = null;
       Connection conn = null;

       try {
           conn = EMSecurityContext.getConnection();
           pstmt = conn.prepareStatement(
                   " SELECT\n" +
           " serv.PROPERTY_VALUE    AS PROPERTY_VALUE\n" +
           "  FROM\n" +
           "  DBSERVICE_TARGET_PROPERTIES serv,\n" +
           "  MGMT$TARGET tgt\n" +
           "  where target_name =?  and target_type=?\n" +
           "  and property_name ='TABLESPACE_LIST'  and   serv.TARGET_GUID = tgt.TARGET_GUID" );
           pstmt.clearParameters();
           pstmt.setString(1, targetName);
           pstmt.setString(2, targetType);
           rs = pstmt.executeQuery();

           while (rs.next()) {
               String value = rs.getString("PROPERTY_VALUE");
               tablespaceList.add(value);
           }
       } catch (SQLException e) {
           logger.severe("Unable to retrieve table space details for target", e);
       } finally {
           // The connection taken here is passed to JDBCUtil.close with the statement and result
           // set.
           JDBCUtil.close(conn, pstmt, rs);
       }
       return tablespaceList;
   }

    /**
    * Builds a comma separated list of bind placeholders.
    *
    * @param tabSize number of placeholders
    * @return placeholder list such as "?, ?, ?"
    */
   public static String buildTablespaceParamCount(int tabSize) {
       //this method creates the bind placeholders for an IN clause, that is to be spliced into any sql query
       StringBuilder inClause = new StringBuilder();
       // Three placeholders give "?, ?, ?, " and the last two characters are then cut to leave "?,
       // ?, ?"; with 0 the builder is empty and the cut raises StringIndexOutOfBoundsException, so
       // callers need at least one.
       for (int i = 0; i < tabSize; i++) {
           inClause.append("?, ");
       }
       //remove the last comma and space chars
       return inClause.substring(0, inClause.length() - 2);
   }


   /**
    * This method will retrieve the total size of the given PDB from v$pdbs.
    *
    * @param conn
    * @param srcPdbName
    * @return pdbTotalSize
    */
   public static Double fetchPdbTotalSize(Connection conn, String srcPdbName) {
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       Double pdbTotalSize = null;
       try {
           pStmt = conn.prepareStatement(
                   "SELECT total_size FROM v$pdbs WHERE name=?");
           pStmt.clearParameters();
           pStmt.setString(1, srcPdbName);
           rs = pStmt.executeQuery();
           // The last row's total_size wins; no row or an SQL error gives null.
           while (rs.next()) {
               pdbTotalSize = rs.getDouble(1);
           }
       } catch (SQLException e) {
           logger.severe("Exception while fetching total size of PDB: " + e.getMessage(), e);
       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return pdbTotalSize;
   }

   /**
    * This method will retrieve the total size (in GB) of all segments visible on the connection.
    *
    * @param conn
    * @return pdbTotalSize
    */
   public static Double fetchPdbTotalSegmentSizeInGB(Connection conn) {
       Statement pStmt = null;
       ResultSet rs = null;
       Double pdbTotalSize = null;
       try {
           pStmt = conn.createStatement();

           // Sums every segment the connection's user can see, in GB.
           rs=pStmt.executeQuery("SELECT sum(bytes)/1024/1024/1024 FROM dba_segments");

           while (rs.next()) {
               pdbTotalSize = rs.getDouble(1);
           }
       } catch (SQLException e) {
           logger.severe("Exception while fetching total size of PDB: " + e.getMessage(), e);
       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return pdbTotalSize;
   }

   /**
    * This method will retrieve the SGA memory used (in MB) by the given PDB.
    *
    * @param conn
    * @param srcPdbName
    * @return pdbTotalMemSize
    */
   public static Double fetchPdbTotalMemused(Connection conn, String srcPdbName) {
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       Double pdbTotalMemSize = null;
       try {
           pStmt = conn.prepareStatement(
                   "select sum(bytes)/(1024*1024) memory from v$sgastat where con_id=(select con_id from v$pdbs where NAME=?)");
           pStmt.clearParameters();
           pStmt.setString(1, srcPdbName);
           rs = pStmt.executeQuery();
           // Memory in MB for the PDB's container; no row or an SQL error gives null.
           while (rs.next()) {
               pdbTotalMemSize = rs.getDouble(1);
           }
       } catch (SQLException e) {
           logger.severe("Exception while fetching total size of PDB: " + e.getMessage(), e);
       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return pdbTotalMemSize;
   }

   public static String getPoolType(String destPoolName)throws ProcedureException{
      String poolType = null;
      Connection conn = null;
      String GET_POOLTYPE="select target_type from mgmt$target  where target_name=?";
      PreparedStatement pStmt = null;
      ResultSet rs = null;

      try {
          conn = EMSecurityContext.getConnection();
          // Matches by name only, so targets sharing a name return the type of the last row.
          pStmt = conn.prepareStatement(GET_POOLTYPE);
          pStmt.clearParameters();
          pStmt.setString(1, destPoolName);
          rs = pStmt.executeQuery();
          if (rs !=null){
              while(rs.next()){
                  poolType = rs.getString(1);
              }

          }
      }catch(SQLException e){
          throw new ProcedureException("\n\n" +"Error occurred while retrieving PoolType."  , e);
      } finally {
          JDBCUtil.close(pStmt, rs);
      }
      return poolType;
  }

   /**
    * Runs a perl script on the given host through the agent
    * @param repConn
    * @param hostName
    * @param credsRef
    * @param args
    * @param stdin
    * @return
    * @throws Exception
    */
   public static RemoteOperationResult executePerlScript(Connection repConn, String hostName, EMCredentialReference credsRef, String[] args, String stdin) throws Exception {
       // Runs the perl executable named by the same literal as PERL_COMMAND on the host, passing
       // the script text as standard input.
       RemoteCtrl remoteCtrl = createRemoteEMDClient(repConn, hostName, "host");
       String cmd = "%perlbin%/perl";
       return executeRemoteOp(remoteCtrl, credsRef, cmd, args, stdin);
   }

   public static RemoteCtrl createRemoteEMDClient(Connection repConn, String targetName, String targetType) throws SQLException {
       // Only builds the remote client for the target; no remote call happens here.
       RemoteCtrl remoteCtrl = new RemoteCtrl(targetName, targetType);
       return remoteCtrl;
   }

   public static RemoteOperationResult executeRemoteOp(RemoteCtrl remoteCtrl, EMCredentialReference credsRef, String cmd, String[] args, String stdin) throws Exception {
       try {
           // Runs under the same plugin id as PLUGIN_ID without keep-alive; failures are logged
           // and rethrown.
           return remoteCtrl.remoteOperation(credsRef, "oracle.sysman.ssa", cmd, args, stdin, false);
       } catch (Exception e) {
           logger.severe("Failed to perform remote operation: " + e.getMessage(), e);
           throw e;
       }
   }
   /**
    * The method will return the host list from target
    * @param sourceDBName
    * @param sourceDbType
    * @return
    * @throws SQLException
    */
   public static List<String> getHostLisfromTarget( String sourceDBName,String sourceDbType) throws SQLException{
       List<String> hostList = null;
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       Connection conn = null;
       String GET_HOST_LIST = null;

       // For a cluster database the hosts of its member oracle_database targets are listed; for
       // any other type, the target's own host.
       if("rac_database".equalsIgnoreCase(sourceDbType)){

           GET_HOST_LIST="select mt.host_name FROM  mgmt$target_members mtm,mgmt$target mt \n"+
           "where mtm.AGGREGATE_TARGET_NAME=? \n" +
           "and mtm.AGGREGATE_TARGET_TYPE=? \n" +
           "and mtm.MEMBER_TARGET_GUID=mt.target_guid \n" +
           "and mtm.MEMBER_TARGET_TYPE='oracle_database'  \n";
       }
       else{
           GET_HOST_LIST = "select host_name  from mgmt$target where target_name=? and target_type=?";
       }


       try{
           conn = EMSecurityContext.getConnection();
           pStmt = conn.prepareStatement(GET_HOST_LIST);
           pStmt.setString(1,sourceDBName);
           pStmt.setString(2, sourceDbType);
           rs = pStmt.executeQuery();

           // The Object overload is used, so the list is created whenever a result set exists.
           if( !isNullOrEmpty(rs)){
                hostList = new ArrayList<>();
                while(rs.next()){
                    String tgtName = rs.getString(1);
                    hostList.add(tgtName);
                }
           }

       }finally{
             JDBCUtil.close(pStmt, rs);
       }
       return hostList;
   }

   /**
    * This method returns the target instance
    *
    * @param targetName
    * @param targetType
    * @return TargetInstance
    * @throws SQLException
    * @throws TargetException
    */
   public static TargetInstance getTargetInstance(final String targetName, final String targetType) throws SQLException, TargetException {
       TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(targetName, targetType);
       return tgtInst;
   }

   /**
    * This method returns the property value
    *
    * @param targetName
    * @param targetType
    * @param propertyName
    * @return String
    * @throws Exception
    */
   public static String getPropertyValue(final String targetName, final String targetType, final String propertyName) throws Exception {
       String propertyValue = null;
       // Any null argument gives null; a lookup failure is rethrown with the property and target
       // named in the message.
       if (null != targetName && null != targetType && null != propertyName) {
           TargetInstance target = null;
           try {
               target = SsaCommonUtil.getTargetInstance(targetName, targetType);
               if (target != null) {
                   propertyValue = target.getProperty(propertyName);
               }
           } catch (Exception e) {
               e.printStackTrace();
               throw new Exception("Exception while fetching the " + propertyName + " property for the target " + targetName, e);
           }
       }
       return propertyValue;
   }

    /**
    * This method checks whether the given CDB is a member of the given pool
    * @param poolName
    * @param poolType
    * @param destCdbName
    * @param destCdbType
    * @return true if the CDB is a member of the pool
    * @throws ProcedureException
    */
   public static boolean validateCDBMemberExistsPool(String poolName, String poolType, String destCdbName, String destCdbType)throws ProcedureException{
       boolean isCDBExist  =false;
       boolean isContextSetAlready = true;
       Connection conn = null;
       String GET_OH_LOCATION = "  select RSC_PROV_MEMBER_NAME from gp_cfw_rsc_prov_members, gp_cfw_rsc_prov\n" +
       " where RSC_PROV_GUID=RSC_PROV_TGT_GUID\n" +
       "and RSC_PROV_TYPE=?\n" +
       "and RSC_PROV_NAME=?\n" +
       "and RSC_PROV_MEMBER_NAME=?\n" +
       "and RSC_PROV_MEMBER_TYPE =? ";
       PreparedStatement pStmt = null;
       ResultSet rs = null;

       try {
           // The framework context is set from the execution context, unless one is already set,
           // before the repository connection is used.
           isContextSetAlready = setCfwContext();
           EMSecurityContext.getSecurityContext();
           conn = EMSecurityContext.getConnection();
           pStmt = conn.prepareStatement(GET_OH_LOCATION);
           pStmt.clearParameters();

           pStmt.setString(2, poolName);
           pStmt.setString(1, poolType);
           pStmt.setString(3, destCdbName);

           pStmt.setString(4, destCdbType);
           rs = pStmt.executeQuery();
           if (rs !=null){
               while(rs.next()){
                   // Any matching row makes the result true.
                   isCDBExist = true;
               }

           }

       }catch(SQLException e){
           throw new ProcedureException("\n\n" +"Error occurred while retrieving oracle Home location."  , e);
       } finally {
           removeCfwContext(isContextSetAlready);
           JDBCUtil.close(pStmt, rs);

       }
       return isCDBExist;
   }

   /**
    * This method return user name
    * @param hostCred
    * @return
    */
   public static String getUsernamefromCred(String hostCred){
       String userName = null;
       EMCredentialReference reference = null;
       try {
           // The credential is resolved as a named credential, with the owner after a colon or the
           // current user; the reference is also saved.
           reference = getCredentialReference(hostCred, null, null, null);
           EMCredential homeCred = reference.getCredential();
           char[] ohUserArr = null;
           homeCred.getAttributeValue("HostPassword");
           // The user name attribute depends on the credential type: USERNAME for SSH host
           // credentials, HostUserName for plain host credentials; other types give null.
           if (homeCred.getCredTypeName().equalsIgnoreCase("HostSSHCreds")) {

               ohUserArr = (char[])homeCred.getAttributeValue("USERNAME");
             }else if(homeCred.getCredTypeName().equalsIgnoreCase("HostCreds")){
                 ohUserArr = (char[])homeCred.getAttributeValue("HostUserName");
             }

           if(!isNullOrEmpty(ohUserArr)){
                 userName = String.valueOf(ohUserArr);
           }
       }catch (SQLException e) {
           logger.info("Error while extracting the credentials: "+e.getMessage()
           ,new Object[]{} );
       }catch (EMCredentialException e) {

           logger.info("Error while extracting the credentials: "+e.getMessage()
           ,new Object[]{} );
       }

       return userName;
   }

    /**
    * This method will validate the target home disk location of the target dest_cdb
    * @param fileLocation
    * @param hostName
    * @param m_destCdbName
    * @param m_destCdbType
    * @param m_destCdbHostCred
    * @return
    * @throws ProcedureException
    */
   public static RemoteOperationResult validateLoc(String fileLocation, String hostName, String m_destCdbName,
                                                   String m_destCdbType, String m_destCdbHostCred) throws ProcedureException {
     String directory_check = fileLocation;
     StringBuffer input = new StringBuffer();
     RemoteOperationResult result = null;
     List<String> targetHost = new ArrayList<String>();
     try{
     // Host lookup failures stop the method with ProcedureException.
     targetHost = getHostLisfromTarget(m_destCdbName,m_destCdbType);
     }catch(SQLException e)
   {
     logger.info(
             "Error while getting host list from target: " + e.getMessage(),
             new Object[] {});
     throw new ProcedureException("Error while getting host list from target.", e);
   }
     implodeList(targetHost, ",");
     String hostCredName = m_destCdbHostCred;
     EMCredentialReference emCredRef = null;
     try  {
     // Uses the first host of the target; the HostCredsNormal set is used only when the credential
     // name is blank.
     emCredRef = SsaCommonUtil.getCredentialReference(hostCredName, targetHost.get(0), "host", "HostCredsNormal");
     }catch (SQLException e) {
     logger.info(
             "Error while getting credential reference: " + e.getMessage(),
             new Object[] {});
     }catch (EMCredentialException e) {
     logger.info(
             "Error while getting credential reference: " + e.getMessage(),
             new Object[] {});
     }

     // quote the location for the shell, then escape it for the perl double-quoted string
     String quotedDir = "'" + String.valueOf(directory_check).replace("'", "'\\''") + "'";
     // Makes the quoted path fit inside the perl double-quoted string: "/u01/it's" is shell-quoted
     // as '/u01/it'\''s' and then its backslash is doubled, so perl reads back the shell form.
     quotedDir = quotedDir.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$").replace("@", "\\@");
     // The script runs mount piped to grep for the path and ends with exit 0, so the output holds
     // any matching mount lines.
     input.append("my $cmd =\"mount | grep "+quotedDir+"\";");
     input.append("\n");
     input.append("system($cmd); \n");
     input.append("exit 0; \n");

     String script = input.toString();
     String[] args = new String[1];
     try{

     // Any execution failure is logged and gives null.
     result = executePerlScript(EMExecutionContext.getExecutionContext().getConnection(), targetHost.get(0), emCredRef, args, script);
     }catch(Exception e){
     logger.info(
             "\n\nExecption while fetching the mount location  " + e.getMessage(),
             new Object[] {});
     }
     return result;

 }

   /**
    * This method will fetch the action name using the request id
    * @param requestId
    * @return actionName
    * @throws SQLException
    */
   public static String getActionType(String requestId) throws SQLException {
       String actionName ="";
       // Joins a request to its parent and returns the parent's action name; the last row wins and
       // no row gives "".
       String query = "  SELECT\n" +
       "   gp1. action_internal_name\n" +
       "    FROM\n" +
       "    gp_cfw_requests gp1,\n" +
       "    gp_cfw_requests gp2\n" +
       "     WHERE  gp2.request_id= ?\n" +
       "     and gp1.request_id=gp2.parent_request_id";

       PreparedStatement pStmt = null;
       ResultSet rs = null;
       Connection reposConn = null;
       try {
           reposConn = EMSecurityContext.getConnection();
           pStmt = reposConn.prepareStatement(query);

           pStmt.setString(1, requestId);

           rs = pStmt.executeQuery();

           while (rs.next()) {
               actionName = rs.getString(1);
           }

       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return actionName;
   }

   /**
    * This method will fetch the action type from target name and target type
    * @param targetName
    * @param targetType
    * @return
    * @throws SQLException
    */

   public static String getActionType(String targetName, String targetType) throws SQLException {
       String actionName ="";
       // Action name of a service-instance request looked up by instance name and type; the last
       // row wins and no match gives "".
       String query = "  SELECT\n" +
       "   action_internal_name\n" +
       "    FROM\n" +
       "    GP_CFW_ALL_SVC_INST_REQUESTS \n" +
       "     WHERE  instance_name= ?\n" +
       "     and instance_type=? ";

       PreparedStatement pStmt = null;
       ResultSet rs = null;
       Connection reposConn = null;
       try {
           reposConn = EMSecurityContext.getConnection();
           pStmt = reposConn.prepareStatement(query);

           pStmt.setString(1, targetName);
           pStmt.setString(2, targetType);
           rs = pStmt.executeQuery();

           while (rs.next()) {
               actionName = rs.getString(1);
           }

       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return actionName;
   }

   /**
    * The method will return db version like '12.1.0.2' or '18'
    * @param srcDbVersion
    * @return
    */
   public static String getUpdatedDBversion(String srcDbVersion){

       boolean isVersion18c = false;
       // A null or blank version is returned as is.
       if(isNullOrEmpty(srcDbVersion)){
           return srcDbVersion;
       }
       String versionLike = null;
           try {
             // A version whose first part is not a number is logged and treated as below 18.
             isVersion18c = isDbVersion18cOrGreater(srcDbVersion);
           } catch (Exception e) {
             logger.info(
               "Exception while checking if the database version is greater than or equal to 18c: " + e.getMessage(),
               new Object[]{e});
           }
       if (isVersion18c) {
           //only tokenize the version string by treating the dot as token delimiter so that version like 18 is returned
           StringTokenizer strToken = new StringTokenizer(srcDbVersion, ".");
           // From 18 on, only the first part is kept: "19.3.0.0.0" gives "19".
           return strToken.nextToken();
       } else {
           //keep at most the first four dot separated components
           StringTokenizer tokenizer = new StringTokenizer(srcDbVersion.trim(), ".");
           String tmp = "";
           int count = 0;
           while (tokenizer.hasMoreTokens()) {
               if (count++ < 4) {
                   tmp += tokenizer.nextToken() + ".";
               } else {
                   break;
               }
           }
           return tmp.substring(0, tmp.length() - 1);
       }

   }

   /**
    * This method is used to check target is present in instance table or not and returns target guid
    * @param conn
    * @param targetName
    * @param targetType
    * @return
    * @throws SQLException
    */
   public static String checkserviceInstancesExists(Connection conn, String targetName, String targetType) throws SQLException {
       String targetGuid = null;
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       // Returns the GUID of a service instance that is not marked deleted; the last row wins and
       // no match gives null.
       pStmt = conn.prepareStatement(
          "select INSTANCE_GUID from GP_CFW_ALL_SVC_INST_REQUESTS where INSTANCE_NAME = ? and INSTANCE_TYPE = ? and instance_deleted='false' ");
       pStmt.clearParameters();
       pStmt.setString(1, targetName);
       pStmt.setString(2, targetType);
       rs = pStmt.executeQuery();
       try {
           while (rs.next()) {

              targetGuid = rs.getString(1);
            }

         } finally {
           JDBCUtil.close(pStmt, rs);
         }
       return targetGuid;
     }
   /**
    * This method will check if target already exists in the management repository.
    *
    * @param targetName
    * @param targetType
    *
    * @return
    */
   public static boolean checkTargetExists(String targetName, String targetType) throws SQLException {
       boolean isTargetExists = false;
       // Matches on target name or display name within the type, so a display name equal to the
       // given name also counts.
       final String GET_TARGET_COUNT = "select count(target_name) as target_count from MGMT$TARGET where (target_name=? or display_name=?) and target_type=?";
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       Connection conn = null;
       try {
           conn = EMSecurityContext.getConnection();
           pStmt = conn.prepareStatement(GET_TARGET_COUNT);
           pStmt.clearParameters();
           pStmt.setString(1, targetName);
           pStmt.setString(2, targetName);
           pStmt.setString(3, targetType);
           rs = pStmt.executeQuery();
           if (rs != null) {
               while (rs.next()) {
                   int count = rs.getInt("target_count");
                   if (count > 0) {
                       isTargetExists = true;
                   }
               }
           }
       } finally {
           // The security-context connection taken here is passed to JDBCUtil.close with the
           // statement.
           JDBCUtil.close(conn, pStmt, rs);
       }
       return isTargetExists;
   }

   /**
 * This method will fetch pool meta data details
 *
 * @param poolName
 * @param poolType
 * @return
 * @throws Exception
 */
public static List<List<String>> fetchpoolmetadataDetails(String poolName, String poolType) throws Exception {
   Connection conn = null;
   PreparedStatement ps = null;
   ResultSet rs = null;
   List<List<String>> results = new ArrayList<List<String>>();

   try {
       conn = EMExecutionContext.getExecutionContext().getConnection();
       // Same text as POOL_INFO_SQL; each row holds pool name, configuration label, version and
       // zone in that order.
       ps = conn.prepareStatement("SELECT rsc_prov.rsc_prov_name poolName," +
           " case dbtype.value " +
           "  when 'oracle_database' then 'Single Instance Database' " +
           "  else 'Cluster Database' end  \"dbConfig\", version.value \"dbVersion\"," +
           " rsc_prov.parent_rsc_prov_name \"zone\" "
           + "FROM GP_CFW_RSC_PROV rsc_prov, ( select rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name, "
           + "rsc_prov.parent_rsc_prov_name, chars.char_display_name, chars.value from  GP_CFW_ENTITY_CHARACTERISTICS chars,"
           + " GP_CFW_RSC_PROV rsc_prov"
           + " where  rsc_prov.rsc_prov_name= ?  and rsc_prov.RSC_PROV_TYPE= ? and"
           + " rsc_prov.rsc_prov_id=chars.entity_id and entity_type='RESOURCE_PROVIDER' and"
           + " char_name = ('ORACLE.SYSMAN.CFW.VERSION' ) )version, ( select  rsc_prov.rsc_prov_tgt_guid, rsc_prov.rsc_prov_name,"
           + " rsc_prov.parent_rsc_prov_name, chars.char_display_name, chars.value from  GP_CFW_ENTITY_CHARACTERISTICS chars,"
           + " GP_CFW_RSC_PROV rsc_prov"
           + " where  rsc_prov.rsc_prov_name=? and rsc_prov.rsc_prov_type=? and "
           + "rsc_prov.rsc_prov_id=chars.entity_id and entity_type='RESOURCE_PROVIDER'"
           + " and char_name = 'ORACLE.SYSMAN.SSA.CONFIGURATION' )dbtype"
           + " where rsc_prov.rsc_prov_tgt_guid = version.rsc_prov_tgt_guid and version.rsc_prov_tgt_guid = dbtype.rsc_prov_tgt_guid");
       ps.setString(1, poolName);
       ps.setString(2, poolType);
       ps.setString(3, poolName);
       ps.setString(4, poolType);

       rs = ps.executeQuery();

       while (rs.next()) {
           List<String> row = new ArrayList<String>(4);
           for (int index = 1; index <= 4; index++) {
               row.add(rs.getString(index));
           }
           results.add(row);
       }
   } finally {
       JDBCUtil.close(ps, rs);

   }
   return results;
}
   /**
    * This method will fetch the control file location of the database target
    *
    * @param conn
    * @param targetName
    * @param targetType
    * @return
    * @throws SQLException
    */
   public static String getFileLocation(Connection conn, String targetName, String targetType) throws SQLException {
       String fileLocation = null;
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       pStmt = conn.prepareStatement("SELECT    \n" +
        "    file_name   \n" +
        "FROM\n" +
        "   mgmt$db_controlfiles_all " +
        " where target_name =?  and target_type=? ");
       pStmt.clearParameters();
       pStmt.setString(1, targetName);
       pStmt.setString(2, targetType);
       rs = pStmt.executeQuery();
       try {
           // The last control file name listed wins; no row gives null.
           while (rs.next()) {
               fileLocation = rs.getString(1);
           }

       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return fileLocation;
   }

//From the oracle home target name and host get the install location of that oracle home
public static String getOracleHomeLocationFromTargetName(Connection conn, String hostName, String oracleTargetname) throws SQLException {
   String ohTargetName = "";
   PreparedStatement pStmt = null;
   ResultSet rs = null;
   // Returns the INSTALL_LOCATION of the named Oracle Home on the host; no match gives "".
   final String GET_TARGET_NAME_FROM_INSTALL_LOCATION = "SELECT mtp.property_value  "
       + " FROM mgmt_target_properties mtp, gc_manageable_entities gme "
       + " WHERE mtp.property_name='INSTALL_LOCATION' "
       + " AND gme.entity_name=? "
       + " AND mtp.target_guid = gme.entity_guid "
       + " AND gme.host_name=? "
       + " AND gme.entity_type='oracle_home' ";
   try {
       pStmt = conn.prepareStatement(GET_TARGET_NAME_FROM_INSTALL_LOCATION);
       pStmt.setString(1, oracleTargetname);

       pStmt.setString(2, hostName);
       rs = pStmt.executeQuery();
       if (rs.next()) {
           ohTargetName = rs.getString(1);
       }
   } finally {
       JDBCUtil.close(pStmt, rs);
   }
   return ohTargetName;
}

   /**
    * This method will validate configured pool from topology/service template
    * @param conn
    * @param targetName
   * @param targetType
   * @param poolName
    * @param poolType
   * @return true/false
   * @throws SQLException
   */

   public static boolean checkPoolDiscoveredInST( Connection conn,String targetName, String targetType,String poolName, String poolType)
       throws SQLException {
       boolean isPoolExistsinST = false;
       PreparedStatement pStmt = null;
       ResultSet rs = null;
       try {
           pStmt = conn.prepareStatement(
                   "select req.svc_template_name from GP_CFW_SVC_INSTANCES  req ,GP_CFW_TMPL_RSC_PROV_PURPOSE  rscprvprp \n" +
           "    where \n" +
           "    req.INSTANCE_NAME=?\n" +
           "    and req.INSTANCE_TYPE=?\n" +
           "    and rscprvprp.TEMPLATE_GUID=req.ST_GUID --    4E12CC5454B15D6DE053CE6DB10A7620\n" +
           "    and rscprvprp.RSC_PROV_NAME=?\n" +
           "    and rscprvprp.RSC_PROV_TYPE=?");

           pStmt.setString(1, targetName);
           pStmt.setString(2, targetType);

           pStmt.setString(3, poolName);
           pStmt.setString(4, poolType);
           rs = pStmt.executeQuery();

           // Any row means the pool is registered for the instance's service template.
           if (rs.next()) {
               isPoolExistsinST = true;
           }
       } finally {
           JDBCUtil.close(pStmt, rs);
       }
       return isPoolExistsinST;
   }

  /**
   * This method is used to fetch the service template guid of the given service instance
   * @param conn
   * @param targetName
   * @param targetType
   * @return
   * @throws SQLException
   */
  public static String getServieTemplateGuid(Connection conn, String targetName, String targetType) throws SQLException {

    String serviceTemplateGuid = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try {

      pStmt = conn.prepareStatement("select st_guid  from GP_CFW_SVC_INSTANCES  req    \n" +
      "        where   \n" +
      "        req.INSTANCE_NAME= ? \n" +
      "        and req.INSTANCE_TYPE=?");

      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);          
      rs = pStmt.executeQuery();

      // The first matching template GUID is returned; no match gives null.
      if (rs.next())
      {
        serviceTemplateGuid = rs.getString(1);
      }

    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return serviceTemplateGuid;

  }

  public static boolean checkStandbyPoolDiscoveredInST( Connection conn, String targetName, String targetType, String poolName, String poolType ) throws SQLException
  {

    boolean isPoolExistsinST = false;
    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try
    {
      pStmt = conn.prepareStatement( " SELECT  template_guid  \n" +
                                     "          FROM gp_cfw_tmpl_rsc_prov_purpose purp \n" +
                                     "          WHERE rsc_prov_name=?  \n" +
                                     "          AND  rsc_prov_type=?  \n" +
                                     "          AND  purp.template_guid =(    \n" +
                                     "                                        select st_guid  from GP_CFW_SVC_INSTANCES  req    \n" +
                                     "                                        where \n" +
                                     "                                        req.INSTANCE_NAME= ? \n"+
                                     "                                        and req.INSTANCE_TYPE=?  \n" +
                                     "                                 )\n"+
                                     "  \n"+
                                     "  ");

      // Pool name and type come first, then the instance name and type, matching the SQL order.
      pStmt.setString( 1, poolName );
      pStmt.setString( 2, poolType );
      pStmt.setString( 3, targetName );
      pStmt.setString( 4, targetType );  

      rs = pStmt.executeQuery();

      if( rs.next() )
      {
        isPoolExistsinST = true;
      }

    }
    finally
    {
      JDBCUtil.close( pStmt, rs );
    }
    return isPoolExistsinST;

  }


  public static String getFileDestLoc( final Connection conn, final String locType )
  throws SQLException
  {
    String defaultLocation = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      // The locType value is compared with lower(name), so it must be given in lower case.
      pstmt = conn.prepareStatement( "select value from v$parameter where lower(name)=?" );
      pstmt.clearParameters();
      pstmt.setString( 1, locType );
      rs = pstmt.executeQuery();
      while( rs.next() )
      {
        defaultLocation = rs.getString( 1 );
      }
    }
    catch( SQLException e )
    {
      SsaCommonUtil.logger.severe( "Unable to retrieve table space details for target", e );
    }
    finally
    {
      // The caller's connection is passed to JDBCUtil.close with the statement and result set.
      JDBCUtil.close( conn, pstmt, rs );
    }

    return defaultLocation;
  }
  
  
  public static RemoteOperationResult executePerlScriptOnHost(EMCredentialReference credReference, String hostName, String perlScript)
  {

    RemoteOperationResult result = null;
    String command = "perl";

      // execute the command on host
      if (!SsaCommonUtil.isNullOrEmpty(command))
      {
        // create the utility for remote execution
        RemoteCtrl remoteCtrl = new RemoteCtrl(hostName, "host");
        
        // Without a credential nothing runs and null is returned.
        if(credReference != null) {
        
        try
        {
          // execute perl script
          result = remoteCtrl.remoteOperation(credReference, command, new String[] { "-" }, perlScript, false);
        }
        catch (RemoteOperationException e)
        {
          SsaCommonUtil.logger.severe(e.getMessage(), e);
        }
        catch (CommException e)
        {
          SsaCommonUtil.logger.severe(e.getMessage(), e);
        }
        catch (EMCredentialException e)
        {
          SsaCommonUtil.logger.severe(e.getMessage(), e);
        }
        catch (Exception e)
        {
          SsaCommonUtil.logger.severe(e.getMessage(), e);
        }    
        }
      }    
    return result;
}
  
  /**
   * To provide the target display name
   * @param targetName
   * @param targetType
   * @return targetDispName
   * @throws SQLException
   */
  public static String getTargetDisplayName(final String targetName, final String targetType) throws SQLException
  {

    String targetDispName = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection conn = null;
    final String GET_TARGET_PROP_VALUE = "select display_name from mgmt$target mtp where mtp.target_name=?  and mtp.target_type=?";
    try
    {

      conn = EMSecurityContext.getConnection();
      pStmt = conn.prepareStatement(GET_TARGET_PROP_VALUE);
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      rs = pStmt.executeQuery();
      if (!SsaCommonUtil.isNullOrEmpty(rs))
      {
        while (rs.next())
        {
          // The last matching display name wins; no match gives null.
          targetDispName = rs.getString(1);
        }
      }

    }

    finally
    {
      JDBCUtil.close(pStmt, rs);
    }

    return targetDispName;

  }
  
  public static List<String> getPrimaryDBInfo(String standbyDbName, String standbyDbType)
      throws ProcedureException, SQLException {
    
    String primaryDBName = null;
    String primaryDBType = null;
    String standbyDbGuid = null;
    List<String> prmDBDetails = new ArrayList<String>();

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = null;
    
    final String DG_FIND_PRIMARY1 = 
        "select target_name as name, target_type as type from mgmt_targets "
        + "WHERE target_guid= (SELECT  distinct target_guid FROM mgmt$ha_dg_target_summary "
        + "WHERE db_unique_name= (SELECT prmy_db_unique_name FROM mgmt$ha_dg_target_summary "
        + "WHERE target_guid= hextoraw(?) ))";
    

    try {
      conn = EMSecurityContext.getConnection();
      if (standbyDbName != null && standbyDbType != null) {
        // Without a standby GUID the list stays empty.
        standbyDbGuid = SsaCommonUtil.getTargetGuid(standbyDbName, standbyDbType);
      }
      if (standbyDbGuid != null) {
          pstmt = conn.prepareStatement(DG_FIND_PRIMARY1);
          pstmt.clearParameters();
          pstmt.setString(1, standbyDbGuid);
          rs = pstmt.executeQuery();

          // The last row wins; with no row two nulls are still added, so a found standby always
          // yields a two-element list.
          while (rs.next()) {
            primaryDBName = rs.getString("name");
            primaryDBType = rs.getString("type");
          }
          prmDBDetails.add(primaryDBName);
          prmDBDetails.add(primaryDBType);
        
      }

    } finally {
      // The security-context connection taken here is passed to JDBCUtil.close with the statement.
      JDBCUtil.close(conn, pstmt, rs);
    }
    return prmDBDetails;
  }
  
  /**
   * This method is used to get the listener machine name
   * @param hostName
   * @return
   */
  
  public static String getListenerMachineName(String hostName)
  {
    String machName = null;
    EMConnection reposConn = null;
    PreparedStatement stmnt = null;
    ResultSet rs = null;
    try
    {
      reposConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
      
      stmnt = reposConn.prepareStatement("select property_value  from mgmt$target_properties where target_name= ? and target_type='host'"
          + "  and property_name='os.hostname'");

      stmnt.setString(1, hostName);
      rs = stmnt.executeQuery();
      if (rs.next())
      {
        machName = rs.getString(1);        
      }
    }
    catch (SQLException sqle)
    {
      SsaCommonUtil.logger.severe("Error while trying to get node name from repos.", sqle);
    }
    finally
    {
      // The execution-context connection is passed to JDBCUtil.close along with the statement.
      JDBCUtil.close(reposConn, stmnt, rs);
    }
    
    return machName;
  }
  
  public static void updateServiceTemplateData(String serviceTemplateGUID, String targetName) throws ProcedureException{

    final String UPDATE_SERVICE_TEMPLATE = "update cfw_requests r set st_exec_ref_guid=? "
        + ", REF_TYPE='SERVICE_TEMPLATE' where r.REQUEST_ID in (select CREATE_REQ_ID from GP_CFW_SVC_INSTANCES where INSTANCE_NAME=?)";

    Connection conn = null;
    PreparedStatement pStmt = null;
    try {
      conn = EMSecurityContext.getConnection();
      pStmt = conn.prepareStatement(UPDATE_SERVICE_TEMPLATE);
      pStmt.clearParameters();
      pStmt.setString(1, serviceTemplateGUID);
      pStmt.setString(2, targetName);
      // Updates the requests that created service instances with that name; no commit is issued in
      // this method.
      pStmt.executeUpdate();

    } catch (SQLException e) {
      // SQL errors reach the caller as ProcedureException.
      throw new ProcedureException("Error in updating service template info ", e);
    } finally {
      JDBCUtil.close(pStmt);
    }
  }
  
  
  public static String getServiceTemplateGuid1(final String svctempName) throws SQLException {
    final String sql = "select TEMPLATE_GUID from GP_CFW_SERVICE_TEMPLATES where  DISPLAY_NAME=?";    
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = null;
    String sveTemplateGuid = null;
    try {
    	conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, svctempName);
      rset = stmt.executeQuery();
      // Matches the template by display name; the last row wins.
      while (rset.next()) {
        sveTemplateGuid = rset.getString(1);
      }
   
    } finally {
      JDBCUtil.close(stmt, rset);
    }
    return sveTemplateGuid;
  }
  
  /*
   * Takes CDB version as an input and return true if version is
   * 18c or greater.
   */
  public static boolean isDbVersion18cOrGreater(String cdbVersion) throws Exception {
    
    boolean isVersion18 = false;
    // check the base version of the CDB
    if (isNullOrEmpty(cdbVersion))
      throw new Exception("CDB version null or empty!");
    
    StringTokenizer strToken1 = new StringTokenizer(cdbVersion, ".");
    Integer baseVersion = Integer.parseInt(strToken1.nextToken());
    

    if(baseVersion >= 18)
        isVersion18 = true;
    return isVersion18;
  }
  
  
  public static String getParentActionType(String requestId) throws SQLException {
    String actionName = "";

    String query = "  SELECT\n" +
                    "   action_internal_name\n" +                    
                    "    FROM\n" +
                    "    GP_CFW_ALL_SVC_INST_REQUESTS \n" +
                    "     WHERE  request_id= ? " ;
     
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection reposConn = null;

    try {
      reposConn = EMSecurityContext.getConnection();
      pStmt = reposConn.prepareStatement(query);
      pStmt.setString(1, requestId);
      rs = pStmt.executeQuery();
      while (rs.next()) {
        
        // The last row wins; no row gives "".
        actionName = rs.getString(1);
        
      }
    } finally {
      JDBCUtil.close(pStmt, rs);
    }
    
    return actionName;
  }
  
  
  public static String validateWorkloadNameIgnoreCase(String workloadName, String serviceTemplateGUID) throws SQLException {
    
    // Do a case insensitive check of workload name
    if(workloadName!= null && !workloadName.isEmpty())
    {    
        List<WorkLoad> workloads = WorkLoadFactory.instance().fetchWorkloadsofServiceTemplate(
                EMExecutionContext.getExecutionContext().getConnection(), serviceTemplateGUID,
                EMExecutionContext.getExecutionContext().getLocale());
        for (WorkLoad workload : workloads) {
          // check for workload name exists.
          if (workloadName.equalsIgnoreCase(workload.getDisplayName())) {
            return workload.getDisplayName();
          }
        }
        return null;
    } else return null;

  }
  
  // reflection call 
  
  @SuppressWarnings({ "rawtypes" })
  public static ArrayList<String>  getNodeList(String clusterName)throws Exception{
    
    ArrayList<String> memberNodes = new ArrayList<String>();
            
     // The utility class is loaded by name at run time, and its static getNodeList is invoked with
     // a null receiver.
     Class dbProvUtilClass = Class.forName("oracle.sysman.emInternalSDK.db.provapp.util.DbProvisioningUtil");
     Method dbProvUtilNodeListMethod = dbProvUtilClass.getMethod("getNodeList",String.class);
     memberNodes=(ArrayList<String>)dbProvUtilNodeListMethod.invoke(null,clusterName);
     
     return memberNodes;
      
  }
  

  
  @SuppressWarnings({ "rawtypes" })
  public static ArrayList<String>  getNodeNameForHost(List<String> hostList) throws Exception{
    
    ArrayList<String> memberNodes = new ArrayList<String>();
    String nodeName = null;
    String hName;
    
     Class dbProvUtilClass = Class.forName("oracle.sysman.emInternalSDK.db.provapp.util.DbProvisioningUtil");
     for(int i=0;i<hostList.size();i++){
         new ArrayList<String>();
         // The reflective method is looked up once per host, then invoked statically for that
         // host.
         Method dbProvUtilNodeListMethod = dbProvUtilClass.getMethod("getNodeNameForHost",String.class);
         hName = hostList.get(i);
         nodeName = (String)dbProvUtilNodeListMethod.invoke(null,hName);
         if(nodeName == null)
         {           
             // When the utility gives no node name, the part before the first dot is used: h1.d2
             // gives h1, and a name without dots is kept whole.
             if(hName.indexOf(".") > -1){
                 nodeName=hName.substring(0, hName.indexOf("."));
              } else{
                  nodeName = hName;
              }
           }
         memberNodes.add(nodeName);
     }
     
     return memberNodes; 
  }
  
  public static String getUpdatedDBversion(String srcDbVersion, int indx){
    if(isNullOrEmpty(srcDbVersion))
      return srcDbVersion;
    StringTokenizer tokenizer = new StringTokenizer(srcDbVersion.trim(), ".");
    String tmp="";
    int count=0;
      while (tokenizer.hasMoreTokens() && count++ < indx)
        tmp += tokenizer.nextToken() + ".";
      return tmp.substring(0, tmp.length()-1);
    }
  
  public static String getRequestId(String targetGuid)throws Exception
  {
    String requestId = null;
    boolean isContextSetAlready = true;
    Connection conn = null;
    final String GET_REQUEST_ID="select create_req_id from gp_cfw_svc_instances where instance_guid=hextoraw(?)";      
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    
    try {
      // The CFW context is set from the current execution context, unless one is already set,
      // before the repository connection is taken.
      isContextSetAlready = setCfwContext();
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
      pStmt = conn.prepareStatement(GET_REQUEST_ID);
      pStmt.clearParameters();
      pStmt.setString(1, targetGuid);
      rs = pStmt.executeQuery();
      // Matches the instance GUID given as hex; the last row wins.
      while(rs.next()) {
        requestId = rs.getString(1);
      }
    }
    catch(SQLException e) {
      SsaCommonUtil.logger.severe("Unable to find the source PDB request id. ", e.getMessage());
    }
    finally {
      removeCfwContext(isContextSetAlready);
      JDBCUtil.close(pStmt, rs);
    }
    
    return requestId;
  }
  
  /**
   * This method returns the parent CDB name from the given pdb target name.
   *
   * @param pdbTargetName
   * @return
   * @throws SQLException
   */
  public static String getParentCDBFromRepos(final String pdbTargetName) throws SQLException  {
    Connection repoConn = null;
    PreparedStatement pstmt = null;
    ResultSet result = null;
    String cdbTgtName = null;
    String cdbTgtType = null;
    String cdbTgtNameAndType = null;
    try{ 
      repoConn = EMSecurityContext.getConnection();
      
      // Query to get parent CDB name for the given PDB name.
      pstmt = repoConn.prepareStatement("select ts.target_name , ts.target_type "+ 
      "  from GC_ASSOC_INSTANCES a, MGMT_TARGETS ts, MGMT_TARGETS td "+
      " where  " + 
      " td.target_name = ? and td.target_type = ? " +
      "and a.ASSOC_TYPE = ? and ts.target_guid = a.source_me_guid and td.target_guid = a.dest_me_guid  ");
       
      pstmt.setString( 1, pdbTargetName );
      pstmt.setString( 2, "oracle_pdb" );
      pstmt.setString( 3, "app_composite_contains" );
      result = pstmt.executeQuery();
      
      if (result.next() )
      {
        cdbTgtName = result.getString( 1 );
        cdbTgtType = result.getString( 2 );
      }
      if((cdbTgtName != null )&&(cdbTgtType != null)){
        // The result joins name and type with ":", as in "CDB1:oracle_database"; no parent gives
        // null.
        cdbTgtNameAndType =cdbTgtName+":"+cdbTgtType;
      }
    }  catch (SQLException e){
     SsaCommonUtil.logger.severe("Unable to get parent CDB from the pdb name. ", e.getMessage());
     // SQL errors are logged and rethrown wrapped in a new SQLException.
     throw new SQLException(e);
   }
    
   finally
    {
      JDBCUtil.close( pstmt, result );
    }
    return cdbTgtNameAndType;  
  }
  
  
  public static String getCredFromPool(String poolName, String poolType, String credGuidPropName) throws EMCredentialException, Exception {
  

    String hostCred =null;
    try {

      // The pool property named by credGuidPropName holds the credential GUID.
      String credGuid = getPropertyValue(poolName,poolType,credGuidPropName );
      
      if (null != credGuid && !credGuid.isEmpty()) {
          EMCredentialReference credReference  = null;
          
          credReference = EMSecurityContext.getCredentialService().getCredentialReference( credGuid );
          if( null != credReference)
          {
            // Only named-credential references produce a result, as "name:owner"; other reference
            // kinds give null.
            if ( credReference instanceof EMCredentialReferenceForCredName )
            {
              EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName) credReference;
              String hostCredSetName = credRef.getCredName();
              String origCredOwner = credRef.getCredOwner();
              hostCred = hostCredSetName + ":" + origCredOwner;
              SsaCommonUtil.logger.info("\n The credential to be set is : "+ hostCred + "\n");
            }
          }
        
      }
    } catch (EMCredentialException e) {
      SsaCommonUtil.logger.severe("Unable to get credential from pool. ", e.getMessage());
    }
    
    return hostCred;

  }
  
  
  public static String findCDBPool(Connection conn, String targetName, String targetType) throws SQLException {

    String poolName = null;

    final String GET_CDB_POOL = "select AGGREGATE_TARGET_NAME from MGMT$TARGET_MEMBERS "
                            + "where member_target_name = ? and member_target_type = ? "
                            + "and aggregate_target_type = ?";
          
    PreparedStatement pStmt = null;
    ResultSet rs = null;
  
    try
    {
      // Finds the pdbaas_pool aggregates that list the target as a member; the last row wins and
      // an SQL error gives null.
      pStmt = conn.prepareStatement( GET_CDB_POOL );
      pStmt.clearParameters();
      pStmt.setString( 1, targetName );      
      pStmt.setString( 2, targetType );      
      pStmt.setString( 3, "pdbaas_pool" );
  
      rs = pStmt.executeQuery();
  
      while( rs.next() )
      {
        poolName = rs.getString( 1 );
      }
    } catch( SQLException e ) {
      SsaCommonUtil.logger.severe( "Unable to find whether the given destination CDB is part of the pool or not. ", e.getMessage() );
    }
    finally
    {
      JDBCUtil.close( pStmt, rs );
    }
  
    return poolName;
  
  }
  
  
  public static Boolean fetchPoolConstraintValues(String poolName, String poolType) throws SQLException {
    
    Boolean enforeConstraint = Boolean.FALSE;
    
            // get the resource provider object for the specified pool
            ResourceProvider resourceProvider = getResourceProvider(poolName, poolType);

           
            // Reads the pool's placement constraints; the last PDBS_ENFORCE_CPU entry wins.
            List<PlacementConstraint> constraintList = resourceProvider.getPlacementConstraints();
            for (PlacementConstraint constraint : constraintList) {
              
              String constraintName = constraint.getValueHolder().getValueDescriptor().getName();
              String constraintValue = (String)constraint.getValueHolder().getValue();
              
              if ("PDBS_ENFORCE_CPU".equals(constraintName)) {
                
                // Boolean.valueOf gives true only for "true" in any case; any other text gives
                // false.
                enforeConstraint = Boolean.valueOf(constraintValue);
                
              }
              

            }
            return enforeConstraint;

  }
  
  
  public static void detachWorkload(Connection conn, String m_requestId) throws ProcedureException {

    // The request id must be numeric; other text raises NumberFormatException before any SQL runs.
    BigDecimal m_parentRequestId= new BigDecimal(m_requestId);
    
    PreparedStatement pstmt = null;

    try {

      String sql = "DELETE SSA_DBAAS_REQ_DEPL_SIZE_ASSOC where request_id=?";
      pstmt = conn.prepareStatement(sql);
      pstmt.setBigDecimal(1, m_parentRequestId);
      pstmt.execute();
    } catch (SQLException e) {
      SsaCommonUtil.logger.severe("Not able to detach workloads. " + e.getMessage() + "\n", e);
      // SQL errors reach the caller as ProcedureException with a fixed message.
      throw new ProcedureException("WorkLoad Name is not specified....");
    } finally {

      JDBCUtil.close(pstmt);
    }
  }
  
  /**
   * This API is used to find the Target property value for the given target
   */
  public static String getTargetProperty(TargetProperty []props,String propertyName) {
	
	    String propValue = null;
	    if(props!=null){
	    	for(TargetProperty prop : props){
	    	   String propName= prop.getName();
	    	   if(propName != null){
	    		   // Matching is exact and case-sensitive; when names repeat, the last match wins.
	    		   if(propertyName.equals(propName)){
	    			  propValue= prop.getValue();
	    		   }
	    	   }
	    	}
	    }
	    return propValue;
    }
  
  /**
   * Get CDB properties value from the DB
   * @param destCdbConn
   * @return
   * @throws Exception
   */
  public static Map<String, String>  getCDBInitParam(Connection destCdbConn) throws Exception{

	   ResultSet rs = null;
       PreparedStatement ps=null;       
	   Map<String, String> cdbInitParam = new HashMap<String, String>();
	   try {
			// Reads the five memory and compatibility parameters into a map keyed by parameter
			// name.
			String sql = "select name,value from v$parameter where name in('noncdb_compatible'," + 
			 		   "'memory_target','sga_target','pga_aggregate_target','pga_aggregate_limit') ";
			
				ps = destCdbConn.prepareStatement(sql);
				ps.clearParameters();
				rs = ps.executeQuery();				
				while (rs.next()) {
					String name=rs.getString(1);
					String value = rs.getString(2);
					cdbInitParam.put(name, value);
				}			
	    } catch (SQLException e) {
			logger.severe("\n Unable to fetch initialization parameters for cdb root "+e.getMessage());
			// SQL errors are rethrown as Exception carrying the original as cause.
			throw new Exception("Unable to fetch initialization parameters for cdb root" + e.getLocalizedMessage(), e);
		} finally {
			JDBCUtil.close(ps,rs);
		}
	   return cdbInitParam;
  }
  public static String getOracleHomeLocation(Connection reposConn, String targetName,
      String targetType) throws SQLException
  {
    String oracleHomeLoc = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      // Reads the OracleHome property of one target; the last row wins.
      stmt = reposConn
          .prepareStatement(
              "SELECT PROPERTY_VALUE FROM MGMT_TARGET_PROPERTIES WHERE TARGET_GUID=(SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME=? AND TARGET_TYPE=?) AND PROPERTY_NAME='OracleHome'");
      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        oracleHomeLoc = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return oracleHomeLoc;
  }
  

  public static String getConfigPropertyFromComponent(ComponentState component, String compPropertyName)
  {
    String configPropertyValue = null;
    PropertySetter stateProps = null;
    try
    {
      if (null != component)
      {
        stateProps = component.getConfigurationProperties();
        // A property is read only when the configuration declares a type for it; otherwise null.
        if (null != stateProps && null != stateProps && null != stateProps.getType(compPropertyName))
        {
          configPropertyValue = stateProps.getAsString(compPropertyName);
        }
      }
    }
    catch (ComponentException compE)
    {
      logger.severe("Error during getting the entity property of a component ", compE);
    }
    catch (PropertyException propE)
    {
      logger.severe("Error during getting the entity property of a component ", propE);
    }
    return configPropertyValue;
  }

  /** 
   * Looks up the container database target that contains the given target. 
   * 
   * @param target
   * @param type
   * @return
   * @throws SQLException
   * @throws TargetException
   */
  public static TargetInstance getCdbTgtName(String target, String type) throws SQLException, TargetException
  {
    oracle.sysman.emSDK.emd.dtd.TargetInstance cdbTargetInstance = null;
    // Uses the source of the first app_composite_contains association into the target as its
    // container.
    final String CDB_CHECK_ASSOC = "SELECT srct.target_guid, srct.target_name, srct.target_type "
                                       + "  FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct "
                                       + "  WHERE assoc.source_me_guid = srct.target_guid "
                                       + "  AND tgt.target_name = ? and tgt.target_type = ? "
                                       + " AND assoc.assoc_type = 'app_composite_contains' "
                                       + "  AND assoc.dest_me_guid = tgt.target_guid ";
    PreparedStatement stmt = null;
    ResultSet result = null;
    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();
    try
    {
      stmt = conn.prepareStatement(CDB_CHECK_ASSOC);
      stmt.clearParameters();
      stmt.setString(1, target);
      stmt.setString(2, type);

      result = stmt.executeQuery();
      if (result.next())
      {

        String m_dbName = result.getString("target_name");
        String m_dbType = result.getString("target_type");

        cdbTargetInstance = oracle.sysman.emSDK.tgt.targetaccess.TargetManager.getInstance()
                                         .getTargetInstance(m_dbName, m_dbType);

      }

    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    return cdbTargetInstance;
  }

  /**
   * Retrieves the host name of the given target from the repository
   * 
   * @param sourceDBName
   * @param sourceDBType
   * @return hostName
   * @throws Exception
   */
  public static String getHostName(String sourceDBName, String sourceDBType) throws Exception
  {
    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();
    PreparedStatement ps = null;
    ResultSet rs = null;
    String hostName = null;
    String query = "select host_name from mgmt_targets where target_name=? and target_type=?";
    try
    {
      // Returns the host of the first matching target; no match gives null.
      ps = conn.prepareCall(query);
      ps.setString(1, sourceDBName);
      ps.setString(2, sourceDBType);
      rs = ps.executeQuery();

      if (rs.next())
      {
        hostName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return hostName;
  }

  /**
   * Retrieves the host name of the given target from the repository
   * 
   * @param hostTargetName
   * @return hostName
   * @throws Exception
   */
  public static String getHostNameFromHostTaretName(String hostTargetName) throws Exception
  {
    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();
    PreparedStatement ps = null;
    ResultSet rs = null;
    String hostName = null;
    // Looks up a host target by name and returns its host_name column.
    String query = "select host_name from mgmt_targets where target_name=? and target_type='host'";

    try
    {
      ps = conn.prepareCall(query);
      ps.setString(1, hostTargetName);
      rs = ps.executeQuery();

      if (rs.next())
      {
        hostName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return hostName;
  }

  public static void unlockUser(Connection conn, String user, String pwd)
  {
    Statement stmt = null;
    logger.severe("Unlocking the user '" + user + "'  \n");
    // The statement is built before the checks below, which decide whether it runs.
    String unlockSql = "alter user " + user + " identified by \"" + pwd + "\" account unlock";
    try
    {
      // DDL can't take bind variables, so refuse values that would break out of the statement
      if ((user != null && !user.matches("[A-Za-z0-9_$#]+")) || (pwd != null && pwd.indexOf('"') >= 0))
      {
        logger.severe("Invalid user name or password for unlocking the user account");
        return;
      }
      // The statement runs only after the user name pattern and the password quote check have
      // passed.
      stmt = conn.createStatement();
      stmt.executeUpdate(unlockSql);
    }
    catch (SQLException e)
    {
      logger.severe("Exception while unlocking user account: " + e.getMessage(), e);
    }
    finally
    {
      // The caller's connection is passed to JDBCUtil.close along with the statement.
      JDBCUtil.close(conn, stmt);
    }
  }

  /**
   * Checks if the database target has TDE wallet master key configured
   * 
   * @param reposConn
   * @param dbTargetName
   * @param dbTargetType
   * @return
   * @throws SQLException
   */
  public static boolean isDbTargetTdeEnabled(Connection reposConn, String dbTargetName, String dbTargetType)
      throws SQLException
  {
    boolean tdeEnabled = false;
    final String TDE_ENABLED_QUERY = "SELECT status FROM MGMT$DBSEC_TDE_CFG_ECM WHERE CM_TARGET_NAME=? and CM_TARGET_TYPE=?";
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = reposConn.prepareStatement(TDE_ENABLED_QUERY);

      pStmt.clearParameters();
      pStmt.setString(1, dbTargetName);
      pStmt.setString(2, dbTargetType);

      rs = pStmt.executeQuery();
      if (rs.next())
      {
        String status = rs.getString(1);
        // Any stored status other than NOT_AVAILABLE counts as TDE enabled; no row gives false.
        if (status != null && !"NOT_AVAILABLE".equals(status))
        {
          tdeEnabled = true;
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return tdeEnabled;
  }

  public static String getHostdfCommandOutput(EMCredentialReference credReference, String hostName, String path,
      String dfField)
  {
    RemoteOperationResult result = null;
    String command = "perl";
    StringBuffer sb = new StringBuffer();
    // Used, Total and Free print one column of df in MB; Root prints the sixth field of plain df
    // output, the mount point; any other value gives an empty script.
    switch (dfField)
    {
    case "Used":
      sb.append("#!/usr/bin/perl\n");
      appendDfLastLine(sb, path, "'--output=used', '-m', ");
      // All whitespace is removed so only the number or mount point is printed: a last line of "
      // 51200" prints "51200".
      sb.append("$df =~ s/\\s//g;\n");
      sb.append("print $df;\n");
      sb.append("exit 0;\n");
      break;
    case "Total":
      sb.append("#!/usr/bin/perl\n");
      appendDfLastLine(sb, path, "'--output=size', '-m', ");
      sb.append("$df =~ s/\\s//g;\n");
      sb.append("print $df;\n");
      sb.append("exit 0;\n");
      break;
    case "Free":
      sb.append("#!/usr/bin/perl\n");
      appendDfLastLine(sb, path, "'--output=avail', '-m', ");
      sb.append("$df =~ s/\\s//g;\n");
      sb.append("print $df;\n");
      sb.append("exit 0;\n");
      break;
    case "Root":
      sb.append("#!/usr/bin/perl\n");
      appendDfLastLine(sb, path, "");
      sb.append("my @fields = split(' ', $df);\n");
      // A plain df line "/dev/sda1 100 50 50 50% /u01" gives "/u01" as field 5.
      sb.append("$df = defined $fields[5] ? $fields[5] : '';\n");
      sb.append("$df =~ s/\\s//g;\n");
      sb.append("print $df;\n");
      sb.append("exit 0;\n");
      break;
    }
    String script = sb.toString();
    RemoteCtrl remoteCtrl = new RemoteCtrl(hostName, "host");
    // Without a credential nothing runs and null is returned.
    if (credReference != null)
    {    	
      try
      {
        result = remoteCtrl.remoteOperation(credReference, command, new String[] { "-" }, script, false);
      }
      catch (RemoteOperationException e)
      {
        String errMsg = "RemoteOperationException-Unable to get the host information :" + hostName + " - " + path
            + " - " + dfField;

        logger.severe(e.getMessage(), e);
        
      }
      catch (CommException e)
      {
        String errMsg = "CommException-Unable to get the host information :" + hostName + " - " + path + " - "
            + dfField;

        logger.severe(e.getMessage(), e);
        
      }
      catch (EMCredentialException e)
      {
        String errMsg = "EMCredentialException-Unable to get the host information :" + hostName + " - " + path
            + " - " + dfField;
        logger.severe(e.getMessage(), e);
        
      }catch (Exception e)
      {
        String errMsg = "Exception-Unable to get the host information :" + hostName + " - " + path + " - " + dfField;
        logger.severe(e.getMessage(), e);
      }
    }
    // Returns the script output, or null when the run failed or did not happen.
    return (result != null) ? result.getOutput() : null;
  }

  private static void appendDfLastLine(StringBuffer sb, String path, String dfOptions)
  {
    // The path is a perl single-quoted literal and goes to df as its own argument after "--", with
    // no shell, and only the last line of output is kept.
    sb.append("my $path = " + toPerlSingleQuoted(path) + ";\n");
    sb.append("my $df = '';\n");
    sb.append("if (open(my $fh, '-|', 'df', " + dfOptions + "'--', $path))\n");
    sb.append("{\n  while (my $line = <$fh>)\n  {\n    $df = $line;\n  }\n  close($fh);\n}\n");
  }

  private static String toPerlSingleQuoted(String value)
  {
    // Backslashes and single quotes are escaped, so a'b becomes 'a\'b'; null becomes 'null'
    // through String.valueOf.
    return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'") + "'";
  }

  public static List<ASMDiskGroupBean> getASMDiskUsageFromRepo(Connection conn, String asmTargetName,
      String asmTargetType)
  {
    // Uses the target itself when no cluster contains it, otherwise its osm_cluster; then pairs
    // free_mb and total_mb metrics by disk group.
    final String kasmDiskUsageQuery = "WITH target_with_metric  "
                                          + "      AS (SELECT t1.target_name target_name,  "
                                          + "                 t1.target_type target_type,  "
                                          + "                 t1.target_guid target_guid,  "
                                          + "                 t1.host_name   host_name  "
                                          + "          FROM   mgmt_targets t1  "
                                          + "          WHERE  t1.target_name = ?  "
                                          + "                AND t1.target_type = ?  "
                                          + "                AND NOT EXISTS(SELECT 1  "
                                          + "                               FROM   mgmt_targets t2,  "
                                          + "                                      gc_assoc_instances a  "
                                          + "                               WHERE  a.assoc_type = 'cluster_contains'  "
                                          + "                                      AND a.source_me_guid = t2.target_guid  "
                                          + "                                       AND a.dest_me_guid = t1.target_guid)  "
                                          + "          UNION ALL  "
                                          + "          SELECT t2.target_name target_name,  "
                                          + "                t2.target_type target_type,  "
                                          + "                t2.target_guid target_guid,  "
                                          + "                 t2.host_name   host_name  "
                                          + "          FROM   mgmt_targets t1,  "
                                          + "                 mgmt_targets t2,  "
                                          + "                 gc_assoc_instances a  "
                                          + "          WHERE  a.source_me_guid = t2.target_guid  "
                                          + "                 AND a.assoc_type = 'cluster_contains'  "
                                          + "                 AND t2.target_type = 'osm_cluster'  "
                                          + "                 AND a.dest_me_guid = t1.target_guid  "
                                          + "                 AND t1.target_name = ?  "
                                          + "                AND t1.target_type = ? ),  "
                                          + "      total_space  "
                                          + "      AS (SELECT key_part_1  diskgroup,  "
                                          + "                 metric_column_name columnname,  "
                                          + "                 value  "
                                          + "          FROM   gc_metric_latest,  "
                                          + "                 target_with_metric t1  "
                                          + "          WHERE  entity_name = t1.target_name  "
                                          + "                 AND entity_type = t1.target_type  "
                                          + "                 AND metric_group_name='DiskGroup_Usage'  "
                                          + "                 AND metric_column_name = 'total_mb'),  "
                                          + "      free_space  "
                                          + "      AS(SELECT key_part_1  diskgroup,  "
                                          + "                 metric_column_name columnname,  "
                                          + "                 value  "
                                          + "          FROM   gc_metric_latest,  "
                                          + "                 target_with_metric t1  "
                                          + "          WHERE  entity_name = t1.target_name  "
                                          + "                 AND entity_type = t1.target_type  "
                                          + "                AND metric_group_name='DiskGroup_Usage'  "
                                          + "                AND metric_column_name = 'free_mb')  "
                                          + "      SELECT free_space.diskgroup, free_space.value AS freespace, total_space.value AS totalspace  "
                                          + "      FROM free_space, total_space  "
                                          + "      WHERE free_space.diskgroup=total_space.diskgroup";
    List<ASMDiskGroupBean> dgList = new ArrayList<ASMDiskGroupBean>();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {

      ps = conn.prepareStatement(kasmDiskUsageQuery);
      ps.clearParameters();
      ps.setString(1, asmTargetName);
      ps.setString(2, asmTargetType);
      ps.setString(3, asmTargetName);
      ps.setString(4, asmTargetType);

      rs = ps.executeQuery();
      while (rs.next())
      {
        // Free and total sizes are kept as the metric text, in MB as the metric names show.
        ASMDiskGroupBean dgBean = new ASMDiskGroupBean();
        dgBean.setDiskGroupName(rs.getString(1));
        dgBean.setFreeSize(rs.getString(2));
        dgBean.setTotalSize(rs.getString(3));
        dgList.add(dgBean);

      }
    }
    catch (SQLException e)
    {
      // SQL errors are logged and give the list collected so far.
      logger.info("SsaCommonUtil: Querying ASM Disk Groups : Exception occured: " + e.getMessage());
      logger.severe("Exception during asm disk group query", e);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return dgList;
  }

  /**
   * Retrieves the asm target from the repository to get the asm disk group usages
   * 
   * @param conn
   * @param hostName
   * @param diskGroup
   * @param spaceType
   * @return
   * @throws SQLException
   */
  public static Double getASMDiskSpace(Connection conn, String hostName, String diskGroup, String spaceType)
      throws SQLException
  {
    Double result = null;
    String query = "select distinct entity_name, entity_guid, TYPE_META_VER,CATEGORY_PROP_1,CATEGORY_PROP_2,CATEGORY_PROP_3 from gc_manageable_entities where entity_type='osm_instance' and host_name=?";
    ResultSet rs = null;
    PreparedStatement stmt = null;
    String asm_targetName = null;
    try
    {
      stmt = conn.prepareStatement(query);
      stmt.clearParameters();
      stmt.setString(1, hostName);
      rs = stmt.executeQuery();

      if (rs != null)
      {
        while (rs.next())
        {
          // When several ASM instances are on the host, the last one read is used.
          asm_targetName = rs.getString(1);
          logger.info("SsaCommonUtil : ASM Target Data : Target name=" + asm_targetName);

        }
      }
    }

    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    List<ASMDiskGroupBean> asmDgs = getASMDiskUsageFromRepo(conn, asm_targetName, "osm_instance");
    boolean found = false;
    for (ASMDiskGroupBean asmDg : asmDgs)
    {
      // Disk group names match ignoring case, and the first match ends the search.
      if (asmDg.getDiskGroupName() != null && asmDg.getDiskGroupName().equalsIgnoreCase(diskGroup))
      {
        switch (spaceType)
        {
        case "Total":
          result = Double.valueOf(asmDg.getTotalSize());
          found = true;
          break;
        case "Free":
          result = Double.valueOf(asmDg.getFreeSize());
          found = true;
          break;
        case "Used":
          // Used is total minus free: 1000 and 400 give 600.0.
          result = (Double.valueOf(asmDg.getTotalSize()) - Double.valueOf(asmDg.getFreeSize()));
          found = true;
          break;
        }
      }
      if (found)
      {
        break;
      }
    }
    return result;
  }

  public static String getHostFileSystemInfoFromRepo(Connection conn, String hostName, String path,
      String metricColumn) throws SQLException
  {
    String result = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    boolean windows = false;
    try
    {
      // A backslash in the path marks a Windows host, which uses the Windows metric query.
      if (path.contains("\\"))
      {
        windows = true;
        //Get Disk Usage from Windows hosts
        stmt = conn.prepareStatement(
            "SELECT * from( "
                + "SELECT l.metric_key_value filesystem, l.METRIC_COLUMN_NAME attribute, sum(value) value, "
                + "dense_rank() over(ORDER BY l.metric_key_value  DESC) rank "
                + "FROM  gc_metric_latest l, GC_MANAGEABLE_ENTITIES m WHERE "
                + "INSTR(:path,l.metric_key_value) > 0 AND l.ENTITY_TYPE = 'host' AND "
                + "l.METRIC_GROUP_NAME ='Filesystems' AND "
                + "l.METRIC_COLUMN_NAME IN ('size','available') AND "
                + "l.PARENT_ME_GUID = m.ENTITY_GUID AND "
                + "m.ENTITY_NAME= :entity_name AND m.ENTITY_TYPE ='host' "
                + "GROUP BY l.metric_key_value, l.METRIC_COLUMN_NAME) WHERE RANK=1");
      }
      else
      {
        stmt = conn.prepareStatement("SELECT * from( "
            + "SELECT l.ENTITY_NAME filesystem, l.METRIC_COLUMN_NAME attribute, sum(value)/1024/1024 value, "
            + "                dense_rank() over(ORDER BY l.ENTITY_NAME DESC) rank "
            + "FROM  gc_metric_latest l, GC_MANAGEABLE_ENTITIES m WHERE "
            + "INSTR(?,l.ENTITY_NAME) > 0 AND l.ENTITY_TYPE = 'oracle_si_filesystem_host' AND "
            + "l.METRIC_GROUP_NAME ='FilesystemStatistics' AND "
            + "l.METRIC_COLUMN_NAME IN ('UsedSpaceInBytes','FreeSpaceInBytes', "
            + "'AvailableSpaceInBytes') AND  "
            + "m.ENTITY_TYPE = l.PARENT_ME_TYPE AND m.ENTITY_GUID =l.PARENT_ME_GUID AND "
            + "m.ENTITY_NAME=? AND m.ENTITY_TYPE ='host' "
            + "GROUP BY l.ENTITY_NAME , l.METRIC_COLUMN_NAME) WHERE RANK=1");
      }
      stmt.clearParameters();
      // Both queries take the path first and the host second by position.
      stmt.setString(1, path);
      stmt.setString(2, hostName);
      rs = stmt.executeQuery();

      // Only if something comes back in the resultSet proceed ahead
      if (windows)
      {
        // -0.1 marks a value not found; the result is set when either value was read.
        Double free = -0.1;
        Double used = -0.1;
        Double total = -0.1;
        if (rs != null)
        {
          while (rs.next())
          {
            if (("available").equalsIgnoreCase(rs.getString("attribute")))
            {
              free = Double.valueOf(rs.getString("value"));
            }
            if (("size").equalsIgnoreCase(rs.getString("attribute")))
            {
              total = Double.valueOf(rs.getString("value"));
            }
          }

          if (free != -0.1 || total != -0.1)
          {
            used = (total - free);
            if ("UsedSpaceInBytes".equalsIgnoreCase(metricColumn))
            {
              // Used is size minus available; AvailableSpaceInBytes returns the total size, and
              // FreeSpaceInBytes the available value.
              result = used.toString();
            }
            else if ("AvailableSpaceInBytes".equalsIgnoreCase(metricColumn))
            {
              result = total.toString();
            }
            else if ("FreeSpaceInBytes".equalsIgnoreCase(metricColumn))
            {
              result = free.toString();
            }
          }
        }
      }
      else
      {
        if (rs != null)
        {
          while (rs.next())
          {
            // On other hosts the row whose attribute equals the requested metric name gives its MB
            // value.
            if (metricColumn.equals(rs.getString("attribute")))
              result = rs.getString("value");
          }

        }
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return result;
  }

  /**
   * Gets the used, total or free space of the file system holding the given path on the host
   * @param conn
   * @param credReference
   * @param hostName
   * @param path
   * @param valueType
   * @return
   * @throws SQLException 
   */
  public static String getHostFileSystemInfo(Connection conn, EMCredentialReference credReference, String hostName,
      String path, String valueType) throws SQLException
  {
    String result = null;
    String metricColumn = null;
    if (conn != null && hostName != null && path != null && valueType != null)
    {

      StringBuffer query = new StringBuffer();
      // Total maps to AvailableSpaceInBytes, which getHostFileSystemInfoFromRepo reads as total
      // size on Windows.
      switch (valueType)
      {
      case "Used":
        metricColumn = "UsedSpaceInBytes";
        break;
      case "Total":
        metricColumn = "AvailableSpaceInBytes";
        break;
      case "Free":
        metricColumn = "FreeSpaceInBytes";
        break;
      }
      result = getHostFileSystemInfoFromRepo(conn, hostName, path, metricColumn);

    }
    // The df fallback runs only when the repository gave nothing and the path is not a Windows
    // path.
    if (result == null && (credReference != null && hostName != null && valueType != null) && path != null
        && !path.contains("\\"))
    {
      result = SsaCommonUtil.getHostdfCommandOutput(credReference, hostName, path, valueType);
      if (result != null)
      {
        // The df output is rounded: "51199.6" becomes "51200".
        result = Long.valueOf(Math.round(Double.valueOf(result))).toString(); // round the df output to a whole number
      }
    }
    return result;
  }

  /**
   * 
   * Retrieves the credentials for cdb 
   * 
   * @param poolName
   * @return
   */
  public static EMCredentialReference getDbCredRef(String poolName)
  {
    TargetInstance tgtInst;
    try
    {
      tgtInst = TargetManager.getInstance().getTargetInstance(poolName, "pdbaas_pool");
      // Reads the pool's cdb_credential_guid property; a blank value is logged and still handed to
      // the credential service.
      String guid = tgtInst.getProperty("cdb_credential_guid");

      if (isNullOrEmpty(guid))
      {
        logger.severe("Unable to fetch the database credentials.");
      }
      // Target and credential errors are logged and give null.
      return EMSecurityContext.getCredentialService().getCredentialReference(guid);

    }
    catch (TargetException e)
    {
      logger.severe("Unable to fetch the zone target from repository. " + e.getMessage(), e);
    }
    catch (EMCredentialException e)
    {
      logger.severe("Unable to fetch the credentials for the credential guid specified in the zone. "
                        + e.getMessage(), e);
    }
    return null;
  }

  public static boolean checkTargetPromoteStatus(Connection repos, String targetName, String targetType)

  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = repos.prepareStatement("select 1 from mgmt_targets where TARGET_NAME=? AND TARGET_TYPE=? "
                                        + " and PROMOTE_STATUS >= 3");
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      // True when any row matches; an SQL error gives false.
      if (rs.next())
      {
        return true;
      }
    }
    catch (SQLException ex)
    {
      logger.severe("Error checking target promote status", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return false;
  }

  /**
   * Check whether the database version is 23c or greater
   * 
   * @param cdbVersion
   * @return
   */
  public static boolean isDbVersion23OrGreater(String cdbVersion)
  {
    boolean isVersion23 = false;
    // A null or blank version gives false here instead of raising an error; "23.4.0" gives true
    // and "19.3" gives false.
    if (!isNullOrEmpty(cdbVersion))
    {
      StringTokenizer strToken = new StringTokenizer(cdbVersion, ".");
      Integer baseVersion = Integer.parseInt(strToken.nextToken());

      if (baseVersion >= 23)
      {
        isVersion23 = true;
      }
    }
    return isVersion23;
  }

  public static Map<String, String> getTemplatePoolData(String serviceTemplateGuid)
  {
    final String POOL_TYPE_QUERY = "  SELECT purp.rsc_prov_name AS POOL_NAME, "
                                       + " purp.rsc_prov_type AS POOL_TYPE "
                                       + "  FROM GP_CFW_TMPL_RSC_PROV_PURPOSE purp, "
                                       + "   gp_cfw_service_templates st "
                                       + " WHERE purp.template_guid=hextoraw(?) "
                                       + " AND purp.template_guid  = st.template_guid";
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    Map<String, String> poolDetails = new HashMap<>();
    try
    {
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
      stmt = (OraclePreparedStatement) conn.prepareCall(POOL_TYPE_QUERY);
      stmt.setString(1, serviceTemplateGuid);
      result = (OracleResultSet) stmt.executeQuery();
      // Only the first pool of the template is read; the keys are POOL_TYPE and POOL_NAME.
      if (result.next())
      {
        String poolType = result.getString("POOL_TYPE");
        String poolName = result.getString("POOL_NAME");
        poolDetails.put("POOL_TYPE", poolType);
        poolDetails.put("POOL_NAME", poolName);
      }
    }
    catch (SQLException ex)
    {
      // SQL errors are logged only at fine level and give an empty map.
      if (logger.isFineEnabled())
      {
        logger.fine("Error getting pool type for DbaaS Service Template: " + serviceTemplateGuid, ex);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    return poolDetails;
  }

}
