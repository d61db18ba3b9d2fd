package oracle.sysman.ssa.dbaas.model.gis;

import java.io.PrintStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.misc.EMWork;

/**
 *  Holds the fields and the constant strings used to look up targets, credentials
 *  and lineage records, and to call the gold image procedures.
 */
public class CloudOperationExecutor
  implements EMWork
{
  Properties mProperties = null;
  Connection mConnection = null;
  
  
  private EMCredentialReference m_normalCredRef = null;
  private EMCredentialReference m_rootCredRef = null;
  private EMCredentialReference m_giCredRef = null;
  private EMCredentialReference m_cdbCredRef = null;
  
  private HashSet<String> SQLConstantsSet = new HashSet<String>();
  public static final String ORACLE_HOME_TARGET_LIST = "ORACLE_HOME_TARGET_LIST";
  public static final String ORACLE_HOME_TARGET_NAME_LIST = "ORACLE_HOME_TARGET_NAME_LIST";
  public static final String ORACLE_HOME_NORMAL_CRED_NAME = "ORACLE_HOME_NORMAL_CRED_NAME";
  public static final String GOLD_IMAGE_URN = "GOLD_IMAGE_URN";
  public static final String PROPS_SSA_ACTION_FLAG = "create_service_request";
  public static final String NEW_ORACLE_HOME_LOCATION = "NEW_ORACLE_HOME_LOCATION";
  public static final String DESTINATION_CDB = "DESTINATION_CDB";
  public static final String IMAGE_ID = "IMAGE_ID";
  public static final String PARENT_ID = "PARENT_ID";
  public static final String MAINTENANCE_VERSION_ID = "MAINTENANCE_VERSION_ID";
  public static final String ORACLE_HOME_ROOT_CRED_NAME = "ORACLE_HOME_ROOT_CRED_NAME";
  public static final String LSNR_INFO_TARGET_LIST = "LSNR_INFO_TARGET_LIST";
  public static final String ORACLE_HOME_NORMAL_CREDSET_NAME = "ORACLE_HOME_NORMAL_CREDSET_NAME";
  public static final String ORACLE_HOME_ROOT_CREDSET_NAME = "ORACLE_HOME_ROOT_CREDSET_NAME";
  public static final String CREDSET_TARGET_TYPE = "CREDSET_TARGET_TYPE";
  public static final String GRID_HOME_NORMAL_CREDSET_NAME = "GRID_HOME_NORMAL_CREDSET_NAME";
  public static final String CDB_SYSDBA_CREDSET_NAME = "CDB_SYSDBA_CREDSET_NAME";
  public static final String ORACLE_HOME_TARGET_DETAILS = "ORACLE_HOME_TARGET_DETAILS";
  public static final String PDB = "PDB";
  public static final String PDB_RESIZE = "PDB_RESIZE";
  public static final String DATABASE_TARGET_LIST = "DATABASE_TARGET_LIST";
  public static final String DATABASE_TARGET_NAME_LIST = "DATABASE_TARGET_NAME_LIST";
  public static final String DATABASE_TARGET_TYPE = "DATABASE_TARGET_TYPE";
  public static final String GI_CREDS = "GI_CREDS";
  public static final String DRAIN_TIMEOUT = "DRAIN_TIMEOUT";

  
  private Integer tableLength = 160;
  
  private static final String VAL_SEP = ",";
  Locale mLocale = null;
  
  /**
   * Entries are split on SEP_PLATFORM_ID_WINDOWS. A single space yields ten tokens, so a changed
   * separator must change both constants.
   */
  public static final String LIST_PLATFORM_ID_WINDOWS = "233 912 176 208 100 244 50 215 207 206";
  public static final char SEP_PLATFORM_ID_WINDOWS = ' ';
  
  private GIManager mGIManager = null;
  private GIMaintenanceWindowManager mGIMaintenanceWindowManager = null;
  private PrintStream mOutPrintStream = null;
  
  private List<String> stdDBList = new ArrayList<String>();
  /**
  * Global SQLs
  */
  
  public static final String SQL_GET_TARGET_GUID = "SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME=? and TARGET_TYPE=?";
  /**
   * Returns 0, not an empty result, when no member has that status.
   */
  public static final String GET_MEMBER_COUNT_BY_STATUS_SQL = 
    "SELECT COUNT(*) FROM SSA_POOL_MEMBER_STATUS WHERE POOL_GUID=? AND STATUS=?";
  /**
   * ROWNUM = 1 takes one active member with no ordering, so the pool's active members are expected
   * to share one location. The bind is a hex string that hextoraw turns into the pool GUID.
   */
  public static final String GET_NEW_HOME_LOCATION = "SELECT PROPERTY_VALUE from MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='INSTALL_LOCATION' AND TARGET_GUID = (SELECT MEMBER_GUID FROM SSA_POOL_MEMBER_STATUS WHERE STATUS='ACTIVE' AND POOL_GUID=hextoraw(?) AND ROWNUM = 1)";
  /**
   * Uses the same single-active-member rule and hex binding as the location query, but returns
   * that member's top-level component version.
   */
  public static final String GET_NEW_HOME_VERSION_POOL = "SELECT VERSION from MGMT$OH_COMPONENT  WHERE IS_TOP_LEVEL=1 AND TARGET_GUID = (SELECT MEMBER_GUID FROM SSA_POOL_MEMBER_STATUS WHERE STATUS='ACTIVE' AND POOL_GUID=hextoraw(?) AND ROWNUM = 1)";
  public static final String GET_NEW_HOME_VERSION = "SELECT VERSION from MGMT$OH_COMPONENT WHERE  IS_TOP_LEVEL=1 AND TARGET_GUID = (SELECT TARGET_GUID FROM GP_DB_GI_OH_TARGET_DETAILS WHERE IMAGE_ID = ? AND SOURCE_ID = ?  AND ROWNUM = 1)";
  /**
   * One row per distinct old home recorded in the target's history. A target moved through several
   * homes returns several locations.
   */
  public static final String GET_PREV_HOME_LOCATION = "SELECT UNIQUE(B.PROPERTY_VALUE) FROM GP_DB_GI_TGT_LCM_HISTORY A, MGMT$TARGET_PROPERTIES B WHERE A.OLD_ORACLE_HOME_GUID = B.TARGET_GUID AND B.PROPERTY_NAME='INSTALL_LOCATION' AND  A.TARGET_GUID=?";
  /**
   * Takes an oracle_home target GUID, whose location is held in INSTALL_LOCATION.
   */
  public static final String GET_MEMBER_HOME_LOCATION= "SELECT PROPERTY_VALUE FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='INSTALL_LOCATION' AND TARGET_GUID = ?";
  /**
   * Takes a target that records its home under the OracleHome property instead.
   */
  public static final String GET_HOME_LOCATION = "SELECT UNIQUE(PROPERTY_VALUE) FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='OracleHome' AND TARGET_GUID = ?";
  public static final String GET_DB_MACHINE_NAME= "SELECT ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME = ? and ASSOC_DEF_NAME='hosted_by' AND SOURCE_TARGET_TYPE=?";
  /**
   * Only successful CREATE requests count. An instance created successfully more than once returns
   * one row per request.
   */
  public static final String GET_SERVICE_TEMPLATE = "SELECT ACTION_TEMP_GUID from GP_CFW_ALL_SVC_INST_REQUESTS c JOIN GP_CFW_REQUESTS g    ON g.REQUEST_ID=c.REQUEST_ID where INSTANCE_NAME=? and INSTANCE_TYPE=? AND c.ACTION_INTERNAL_NAME='CREATE' AND c.REQ_STATUS='SUCCESS'";
  /**
   * A count above zero means the template's REF_POOL property names the pool. The binds are the
   * pool value, then the template GUID as hex.
   */
  public static final String CHECK_SERVICE_TEMPLATE = "SELECT COUNT(*) from GP_CFW_TEMPLATES_PROPERTIES where PROPERTY_NAME='REF_POOL' AND PROPERTY_VALUE=? AND TEMPLATE_GUID=hextoraw(?)";
  /**
   * Rows come back as name/value pairs, at most four per listener, and the caller has to fold them
   * together.
   */
  public static final String GET_DB_LSNR_PROPS = "SELECT p1.property_name ,  p1.property_value  FROM mgmt$target_properties p1  WHERE TARGET_GUID in   (SELECT DEST_ME_GUID  FROM GC_ASSOC_INSTANCES  WHERE SOURCE_ME_GUID =    (SELECT target_guid FROM mgmt_targets WHERE target_name = ?    )  AND ASSOC_TYPE = 'exposed_by'  )AND p1.PROPERTY_NAME IN ('Machine','OracleHome','LsnrName','Port')";
  /**
   * Picks the first listener (rownum <= 1) that shares an Oracle home with a has or cluster target
   * on the host of the given target. It then returns that listener's four properties as name/value
   * rows.
   */
  public static final String GET_LISTENER_PROPS ="select PROPERTY_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where target_name IN (select TARGET_NAME  from MGMT$TARGET_PROPERTIES where PROPERTY_NAME = 'OracleHome' and PROPERTY_VALUE IN (select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where TARGET_NAME IN (select SOURCE_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where ASSOC_TARGET_NAME IN(select ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME=? and SOURCE_TARGET_TYPE=? and ASSOC_TARGET_TYPE='host' and ASSOC_DEF_NAME='hosted_by') and ASSOC_TARGET_TYPE='host' and SOURCE_TARGET_TYPE in ('has', 'cluster') and ASSOC_DEF_NAME='hosted_by') and PROPERTY_NAME='OracleHome') and TARGET_TYPE='oracle_listener' and rownum <= 1) and TARGET_TYPE='oracle_listener' and PROPERTY_NAME in ('Machine','OracleHome','LsnrName','Port')";
  /**
   * Binds a hex string, not a raw GUID, unlike the GUID lookups that bind TARGET_GUID directly.
   */
  public static final String GET_HOME_VERSION = "SELECT UNIQUE(PROPERTY_VALUE) FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='Version' AND TARGET_GUID = hextoraw(?)";
  
  /**
  * Procedure invocations.
  */
  
  public static final String PROCEDURE_activate_new_members       =  "BEGIN EM_SSA_GOLD_IMAGE.activate_new_members( ?); END;";
  public static final String PROCEDURE_deactivate_passive_members =  "BEGIN EM_SSA_GOLD_IMAGE.deactivate_passive_members( ?); END;";
  public static final String PROCEDURE_activate_new_cdb_members       =  "BEGIN EM_SSA_GOLD_IMAGE.activate_new_cdb_members( ?,?); END;";
  public static final String PROCEDURE_activate_selected_cdb_member       =  "BEGIN EM_SSA_GOLD_IMAGE.activate_selected_member( ?,?); END;";
  public static final String PROCEDURE_deactivate_cdb_passive_members =  "BEGIN EM_SSA_GOLD_IMAGE.deactivate_cdb_passive_members( ?,?); END;";
  public static final String PROCEDURE_deactivate_selected_members =  "BEGIN EM_SSA_GOLD_IMAGE.deactivate_selected_members( ?,?); END;";
  
  /**
   * These names are pool property keys whose values are credential GUIDs.
   */
  private static final String POOL_HOST_CREDENTIAL_GUID_PROP = "host_credential_guid";
  private static final String POOL_ROOT_CREDENTIAL_GUID_PROP = "root_credential_guid";
  public static final String POOL_TARGET_GI_CRED_GUID_PROP_NAME = "gi_credential_guid";
  public static final String POOL_TARGET_CDB_CRED_GUID_PROP_NAME = "cdb_credential_guid";
  
  /**
   * Reads CLUSTER_NODES of only the first target the pool 'contains', so one member decides for
   * the whole pool.
   */
  public static final String SQL_IS_RAC_POOL = "select PROPERTY_VALUE from MGMT$OH_CLONE_PROPERTIES where PROPERTY_NAME='CLUSTER_NODES' and  TARGET_NAME = (select ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where ASSOC_DEF_NAME='contains' and SOURCE_TARGET_NAME=? and SOURCE_TARGET_TYPE=? and rownum <= 1)";

  public static final String GET_ARU_ID_FOR_OH = "select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where TARGET_GUID = ? and PROPERTY_NAME='ARU_ID'";
  public static final String GET_ARU_ID_FOR_DB_RAC_CRS = "select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where  PROPERTY_NAME='ARU_ID' and TARGET_TYPE = 'oracle_home' "
                                                          + "AND TARGET_NAME = (select ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME=? and SOURCE_TARGET_TYPE=? and ASSOC_DEF_NAME = 'installed_at')";

  /**
   * Takes one target-detail row for the image and source pair, then one home location for it.
   */
  public static final String GET_NEW_HOME_LOCATION_BASED_ON_EXTERNAL_ID = "SELECT UNIQUE (HOME_LOCATION) FROM MGMT$OH_CLONE_PROPERTIES WHERE "
      + "ROWNUM < = 1 AND TARGET_GUID = (SELECT TARGET_GUID FROM GP_DB_GI_OH_TARGET_DETAILS WHERE  ROWNUM < = 1 AND IMAGE_ID = ? AND SOURCE_ID = ?)";
  
  /**
   * Walks GP_DB_GI_OH_LINEAGE from the home installed on the named cluster along successor links,
   * and CONNECT_BY_ISLEAF = 1 keeps only the last successor. For a chain A -> B -> C it returns
   * C's ORACLE_BASE. The chain must not branch, because two leaves give '=' more than one row.
   */
  public static final String GET_NEW_HOME_ORACLE_BASE_LOCATION = "SELECT PROPERTY_VALUE FROM MGMT$OH_CLONE_PROPERTIES WHERE  PROPERTY_NAME='ORACLE_BASE' "
      + "AND TARGET_GUID = (SELECT SUCCESSOR_OH_GUID FROM GP_DB_GI_OH_LINEAGE WHERE CONNECT_BY_ISLEAF = 1 START "
      + "WITH OH_GUID=(SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_TYPE = 'oracle_home' AND TARGET_NAME = "
      + "(SELECT ASSOC_TARGET_NAME  FROM MGMT$TARGET_ASSOCIATIONS WHERE SOURCE_TARGET_TYPE='cluster' AND SOURCE_TARGET_NAME=?"
      + " AND ASSOC_DEF_NAME = 'installed_at')) CONNECT BY PRIOR SUCCESSOR_OH_GUID = OH_GUID)";
  
  /**
   * Uses the same lineage walk as the ORACLE_BASE query. The result is the install location of the
   * newest successor home, and a home with no successor gives no row.
   */
  public static final String GET_LATEST_GRID_HOME_LOCATION = "SELECT PROPERTY_VALUE from MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='INSTALL_LOCATION' AND TARGET_GUID = "
      + "(SELECT SUCCESSOR_OH_GUID FROM GP_DB_GI_OH_LINEAGE WHERE CONNECT_BY_ISLEAF = 1 START WITH OH_GUID=(SELECT TARGET_GUID FROM MGMT$TARGET "
      + "WHERE TARGET_TYPE = 'oracle_home' AND TARGET_NAME = (SELECT ASSOC_TARGET_NAME  FROM MGMT$TARGET_ASSOCIATIONS WHERE "
      + "SOURCE_TARGET_TYPE='cluster' AND SOURCE_TARGET_NAME=? AND ASSOC_DEF_NAME = 'installed_at')) CONNECT BY PRIOR SUCCESSOR_OH_GUID = OH_GUID)";

  /**
   * Uses the same lineage walk again and returns the top-level component version of the newest
   * successor home.
   */
  public static final String GET_LATEST_GRID_HOME_VERSION = "SELECT VERSION from MGMT$OH_COMPONENT WHERE  IS_TOP_LEVEL=1 AND TARGET_GUID = "
      + "(SELECT SUCCESSOR_OH_GUID FROM GP_DB_GI_OH_LINEAGE WHERE CONNECT_BY_ISLEAF = 1 START WITH OH_GUID=(SELECT TARGET_GUID FROM MGMT$TARGET "
      + "WHERE TARGET_TYPE = 'oracle_home' AND TARGET_NAME = (SELECT ASSOC_TARGET_NAME  FROM MGMT$TARGET_ASSOCIATIONS WHERE "
      + "SOURCE_TARGET_TYPE='cluster' AND SOURCE_TARGET_NAME=? AND ASSOC_DEF_NAME = 'installed_at')) CONNECT BY PRIOR SUCCESSOR_OH_GUID = OH_GUID)";
  
  /**
   * Follows lineage forward, from the given home GUID to its successor's name and type.
   */
  public static final String GET_SUCCESSOR_CDB_FOR_SOURCE_CDB = "select t.target_name,t.target_type     from mgmt$target t, GP_DB_GI_OH_LINEAGE o where   o.successor_oh_guid=t.target_guid and   o.oh_guid= ?";
  
  /**
   * Follows lineage backward, from a successor GUID to its predecessor.
   */
  public static final String GET_PREDECESSOR_CDB_FOR_SOURCE_CDB = "select t.target_name,t.target_type  from mgmt$target t, GP_DB_GI_OH_LINEAGE o where   o.oh_guid=t.target_guid and   o.successor_oh_guid= ?";
  
  public static final String GET_SUCCESSOR_POOL_FOR_SRC_PDB_POOL = "select t.RSC_PROV_NAME,t.RSC_PROV_TYPE     from GP_CFW_RSC_PROV t, GP_DB_GI_OH_LINEAGE o where   t.RSC_PROV_TGT_GUID=o.successor_oh_guid and   o.oh_guid= ?";
  
  /**
   * Returns one row per lineage link recorded for the source, as raw successor GUIDs.
   */
  public static final String GET_SUCCESSOR_ST_FOR_SRC_ST = "select successor_oh_guid from GP_DB_GI_OH_LINEAGE  where  oh_guid= ?";
  
  /**
   * Lists the inactive CDBs that hold no non-root PDB, so it is the counterpart of the ineligible
   * query. Both bind the pool target name and then its type.
   */
  public static final String GET_CDBS_FOR_CLEANUP =  "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS INSTALL_LOCATION, 'No Associated Targets' AS ASSOCIATED_TARGET_NAME FROM SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT, MGMT$TARGET_PROPERTIES MTP "
      +"WHERE SPMS.STATUS = 'INACTIVE' AND SPMS.MEMBER_GUID = TGT.TARGET_GUID AND MTP.TARGET_GUID = TGT.TARGET_GUID AND MTP.PROPERTY_NAME = 'OracleHome' AND TGT.TARGET_TYPE  IN ('oracle_database','rac_database') AND SPMS.POOL_GUID = "
      +"(SELECT TARGET_GUID FROM MGMT$TARGET WHERE  TARGET_NAME = ? AND TARGET_TYPE = ? ) AND "
      +"MEMBER_GUID NOT IN (SELECT TGT.TARGET_GUID FROM MGMT$TARGET TGT,MGMT$TARGET_ASSOCIATIONS ASSOC WHERE ASSOC.SOURCE_TARGET_NAME = TGT.TARGET_NAME AND  ASSOC.SOURCE_TARGET_TYPE  IN ('oracle_database','rac_database') "
      +"AND ASSOC.ASSOC_TARGET_TYPE ='oracle_pdb' AND ASSOC_TARGET_NAME NOT IN (select TARGET_NAME from mgmt$target_properties where  PROPERTY_NAME = 'IS_ROOT' and TARGET_TYPE = 'oracle_pdb' AND PROPERTY_VALUE = 'YES') AND "
      +"ASSOC_DEF_NAME  ='contains')";
  
  /**
   * Lists the inactive CDBs that cleanup must skip, one row per non-root PDB. A CDB holding three
   * PDBs appears three times. Roots flagged IS_ROOT = 'YES' are excluded so that they never count
   * as blocking.
   */
  public static final String GET_INELIGIBLE_CDBS_FOR_CLEANUP =  "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS INSTALL_LOCATION, "
      +"ASSOC.ASSOC_TARGET_NAME AS ASSOCIATED_TARGET_NAME FROM SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT,MGMT$TARGET_ASSOCIATIONS ASSOC, MGMT$TARGET_PROPERTIES MTP "
      +"WHERE SPMS.STATUS = 'INACTIVE' AND SPMS.MEMBER_GUID = TGT.TARGET_GUID AND MTP.TARGET_GUID = TGT.TARGET_GUID AND MTP.PROPERTY_NAME = 'OracleHome' AND TGT.TARGET_TYPE IN ('oracle_database','rac_database') "
      +"AND ASSOC.SOURCE_TARGET_TYPE  in ('oracle_database','rac_database') AND ASSOC.ASSOC_TARGET_TYPE ='oracle_pdb' AND ASSOC_DEF_NAME  ='contains' AND  "
      +"ASSOC_TARGET_NAME NOT IN (select TARGET_NAME from mgmt$target_properties where  PROPERTY_NAME = 'IS_ROOT' and TARGET_TYPE = 'oracle_pdb' AND PROPERTY_VALUE = 'YES' ) AND "
      +"ASSOC.SOURCE_TARGET_NAME = TGT.TARGET_NAME AND SPMS.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE  TARGET_NAME = ? AND TARGET_TYPE = ?)";

  /**
   * Lists the inactive oracle_home members that no single-instance or RAC database is
   * installed_at. The binds are the pool name and then its type.
   */
  public static final String GET_ORACLE_HOME_FOR_CLEANUP =  "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS INSTALL_LOCATION, "
      +"'No Associated Targets' AS ASSOCIATED_TARGET_NAME FROM SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT, MGMT$TARGET_PROPERTIES MTP WHERE SPMS.STATUS = 'INACTIVE' AND MTP.PROPERTY_NAME = 'INSTALL_LOCATION' "
      +"AND MTP.TARGET_GUID = TGT.TARGET_GUID AND SPMS.MEMBER_GUID = TGT.TARGET_GUID AND TGT.TARGET_TYPE = 'oracle_home' AND SPMS.POOL_GUID = "
      +"(SELECT TARGET_GUID FROM MGMT$TARGET WHERE  TARGET_NAME = ? AND TARGET_TYPE = ?) "
      +"AND MEMBER_GUID NOT IN  (SELECT TGT.TARGET_GUID FROM MGMT$TARGET TGT, MGMT$TARGET_ASSOCIATIONS ASSOC WHERE ASSOC.ASSOC_TARGET_NAME = TGT.TARGET_NAME AND "
      +"ASSOC.ASSOC_TARGET_TYPE = TGT.TARGET_TYPE AND ASSOC.SOURCE_TARGET_TYPE IN ('oracle_database','rac_database') AND ASSOC_TARGET_TYPE  = 'oracle_home' AND ASSOC_DEF_NAME  ='installed_at')";
}
