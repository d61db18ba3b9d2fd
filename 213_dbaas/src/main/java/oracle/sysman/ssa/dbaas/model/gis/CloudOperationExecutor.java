/*
 * Executes software maintenance and lifecycle requests for database cloud pools. The purpose
 * property of a Properties bag selects a flow. The flow resolves targets, image versions,
 * credentials and Oracle home locations from the management repository, then creates maintenance
 * windows, submits cloud service requests or calls gold image procedures. doWork runs
 * performOperation and keeps its integer result for getRetCode: 0 means success or nothing to do,
 * and negative values identify the failing check. The main path runs schedules, initData, the
 * image and version lookup, credentials, a purpose-specific init and then submission, in that
 * order, passing results through instance fields. Job properties go into the same Properties
 * object through setProperty, which never replaces a value already present, and user messages go
 * to the PrintStream given to the constructor.
 */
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
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.beans.DbaasPoolMemberTargetBean;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.util.DbaasPoolMemberUtil;
import oracle.sysman.ssa.dbaas.model.gis.types.GIListenerInfo;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;
import oracle.sysman.ssa.dbaas.model.pdb.pool.beans.PdbaasPoolMemberBean;
import oracle.sysman.ssa.dbaas.model.pdb.pool.util.PdbaasPoolMemberUtil;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;
import oracle.sysman.ssa.dbaas.util.DbaasService;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.dbaas.model.gis.rsc.GISMsg;
import oracle.sysman.ssa.dbaas.model.gis.util.ScheduleParser;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.exception.ValidationException;
import oracle.sysman.ssa.dbaas.model.gis.constants.SQLConstants;
import oracle.sysman.ssa.dbaas.model.gis.types.CleanupTarget;
import oracle.sysman.ssa.dbaas.model.gis.util.TablePrinter;
import java.util.StringTokenizer;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowTarget;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import java.util.Collection;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.core.patch.PatchManagerFactory;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.PatchSearchCriteria;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreException;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.ServiceRequestCore;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import java.sql.CallableStatement;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.ssa.common.model.beans.SsaDatabaseTargetDataBean;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.sch.pool.beans.SchaasPoolMemberBean;
import oracle.sysman.ssa.dbaas.model.sch.pool.util.SchaasPoolMemberUtil;
import java.sql.Timestamp;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.PdbResizingDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.PdbResizingLifeCycleOperation;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstanceInfo;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManager;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.ServiceInstanceManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;

/**
 *  Holds the fields and the constant strings used to look up targets, credentials
 *  and lineage records, and to call the gold image procedures.
 *
 * Carries the inputs and resolved targets of one pool maintenance operation as an EMWork item.
 *
 * Runs the maintenance request described by mProperties. Results are reported through
 * mOutPrintStream and returned as a code: 0 on success or when there is nothing to do, negative on
 * failure.
 *
 * This call handles activating of software on the pool, and also submission of all maintenance applied to members of the pool.
 *
 * Runs a pool-level cloud operation: it either creates a maintenance window or submits a service
 * request, and it looks up the image, version and Oracle home details that these need. Fields are
 * filled before use, and maintDefList starts null, so it must be assigned before createOp runs.
 *
 * Runs one cloud operation as EMWork; doWork stores the code from performOperation in retCode,
 * which callers read back through getRetCode.
 *
 * Runs cloud maintenance work for DBaaS pool targets, driven by mProperties. The int-returning
 * steps return 0 on success and a negative code otherwise.
 *
 * Runs cloud maintenance operations on database pools and their members.
 *
 * Runs DBaaS cloud operations driven by the values in mProperties. The int-returning operations
 * report failure as -1 and print a message for the user.
 *
 * Finds pool members that can or cannot be cleaned up and reconciles the two lists. mConnection
 * starts null, so it must be set before getTargetsForCleanup runs.
 */
public class CloudOperationExecutor
  implements EMWork
{
  /**
   * Request properties from the caller. They are the input (purpose, pool_name, schedules and so
   * on) and also the output: setProperty and a few direct setProperty calls add job properties to
   * this same object. getSubmissionData then serialises all of it into each maintenance target, so
   * every key written here travels with the submitted work.
   */
  Properties mProperties = null;
  /**
   * Repository connection from the constructor, used by most queries here and by the two GI
   * managers. Several helpers instead take a connection from EMSecurityContext or
   * EMExecutionContext, so a change to connection handling has to cover both routes.
   */
  Connection mConnection = null;
  
  
  /**
   * Credential references resolved by setCredentials from the pool's credential GUID properties.
   * Later steps use only the credential name and owner read from them, through the string fields
   * further down. They stay null when the pool uses preferred credentials.
   */
  private EMCredentialReference m_normalCredRef = null;
  private EMCredentialReference m_rootCredRef = null;
  private EMCredentialReference m_giCredRef = null;
  private EMCredentialReference m_cdbCredRef = null;
  
  /**
   * Names of all SQLConstants.MaintenancePurpose values, filled in performOperation before the
   * purpose check. The check uses contains, so it is case-sensitive, while every other purpose
   * comparison in this class uses equalsIgnoreCase.
   */
  private HashSet<String> SQLConstantsSet = new HashSet<String>();
  /**
   * Keys of job properties written into mProperties. The init methods write the same names as
   * string literals, so renaming a constant here does not rename the property; the constant and
   * the literal must be kept in step.
   */
  public static final String ORACLE_HOME_TARGET_LIST = "ORACLE_HOME_TARGET_LIST";
  public static final String ORACLE_HOME_TARGET_NAME_LIST = "ORACLE_HOME_TARGET_NAME_LIST";
  public static final String ORACLE_HOME_NORMAL_CRED_NAME = "ORACLE_HOME_NORMAL_CRED_NAME";
  public static final String GOLD_IMAGE_URN = "GOLD_IMAGE_URN";
  /**
   * Property that createOp reads with a default of "false". When it is "true" ignoring case, the
   * window is created with false as its fourth argument and a cloud service request is submitted
   * as well. setUseNewDPs forces it to "true" for the PDB purposes.
   */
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

  
  /**
   * Column width handed to TablePrinter.printTableFromMap for the CLEANUP report tables.
   */
  private Integer tableLength = 160;
  
  private static final String VAL_SEP = ",";
  Locale mLocale = null;
  
  public static final String LIST_PLATFORM_ID_WINDOWS = "233 912 176 208 100 244 50 215 207 206";
  public static final char SEP_PLATFORM_ID_WINDOWS = ' ';
  
  /**
   * Image manager and maintenance window manager, both built by the constructors on mConnection. A
   * few helpers build their own managers on the security context connection instead of using
   * these.
   */
  private GIManager mGIManager = null;
  private GIMaintenanceWindowManager mGIMaintenanceWindowManager = null;
  //variable to output messages
  private PrintStream mOutPrintStream = null;
  
  /**
   * Names of the standby databases found for the selected primary databases in initData.
   * validateUpdateDb lets a name in this list pass even when no successful CREATE request exists
   * for it.
   */
  private List<String> stdDBList = new ArrayList<String>();
  /**
  * Global SQLs
  */
  
  public static final String SQL_GET_TARGET_GUID = "SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME=? and TARGET_TYPE=?";
  /**
   * Counts the pool members in one status; getMemberCount runs the same text as a literal.
   */
  public static final String GET_MEMBER_COUNT_BY_STATUS_SQL = 
    "SELECT COUNT(*) FROM SSA_POOL_MEMBER_STATUS WHERE POOL_GUID=? AND STATUS=?";
  /**
   * Install location of one ACTIVE member of the pool, with the pool GUID bound as a hex string.
   * ROWNUM = 1 takes whichever ACTIVE member the database returns first, so the result is a single
   * location even when the members differ.
   */
  public static final String GET_NEW_HOME_LOCATION = "SELECT PROPERTY_VALUE from MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='INSTALL_LOCATION' AND TARGET_GUID = (SELECT MEMBER_GUID FROM SSA_POOL_MEMBER_STATUS WHERE STATUS='ACTIVE' AND POOL_GUID=hextoraw(?) AND ROWNUM = 1)";
  /**
   * Top-level component version of one ACTIVE member, chosen the same way; used as the version the
   * pool moves to.
   */
  public static final String GET_NEW_HOME_VERSION_POOL = "SELECT VERSION from MGMT$OH_COMPONENT  WHERE IS_TOP_LEVEL=1 AND TARGET_GUID = (SELECT MEMBER_GUID FROM SSA_POOL_MEMBER_STATUS WHERE STATUS='ACTIVE' AND POOL_GUID=hextoraw(?) AND ROWNUM = 1)";
  /**
   * Version of the home recorded for an image id and source id pair; only the first matching home
   * is used.
   */
  public static final String GET_NEW_HOME_VERSION = "SELECT VERSION from MGMT$OH_COMPONENT WHERE  IS_TOP_LEVEL=1 AND TARGET_GUID = (SELECT TARGET_GUID FROM GP_DB_GI_OH_TARGET_DETAILS WHERE IMAGE_ID = ? AND SOURCE_ID = ?  AND ROWNUM = 1)";
  /**
   * Install location of the old Oracle home recorded in the lifecycle history for a target. UNIQUE
   * removes repeated values, but several different old homes still give several rows, and the Java
   * callers keep the last row.
   */
  public static final String GET_PREV_HOME_LOCATION = "SELECT UNIQUE(B.PROPERTY_VALUE) FROM GP_DB_GI_TGT_LCM_HISTORY A, MGMT$TARGET_PROPERTIES B WHERE A.OLD_ORACLE_HOME_GUID = B.TARGET_GUID AND B.PROPERTY_NAME='INSTALL_LOCATION' AND  A.TARGET_GUID=?";
  public static final String GET_MEMBER_HOME_LOCATION= "SELECT PROPERTY_VALUE FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='INSTALL_LOCATION' AND TARGET_GUID = ?";
  /**
   * Reads the OracleHome property, which database targets carry, in contrast to INSTALL_LOCATION,
   * which the Oracle home targets carry.
   */
  public static final String GET_HOME_LOCATION = "SELECT UNIQUE(PROPERTY_VALUE) FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='OracleHome' AND TARGET_GUID = ?";
  /**
   * Host that a target is hosted_by. The source type is bound separately because the same name can
   * exist under different types.
   */
  public static final String GET_DB_MACHINE_NAME= "SELECT ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME = ? and ASSOC_DEF_NAME='hosted_by' AND SOURCE_TARGET_TYPE=?";
  /**
   * Template used by the successful CREATE request of a service instance. validateUpdateDb treats
   * the absence of a row as a target that was not created through the cloud.
   */
  public static final String GET_SERVICE_TEMPLATE = "SELECT ACTION_TEMP_GUID from GP_CFW_ALL_SVC_INST_REQUESTS c JOIN GP_CFW_REQUESTS g    ON g.REQUEST_ID=c.REQUEST_ID where INSTANCE_NAME=? and INSTANCE_TYPE=? AND c.ACTION_INTERNAL_NAME='CREATE' AND c.REQ_STATUS='SUCCESS'";
  /**
   * Non-zero when the template's REF_POOL property names the given pool.
   */
  public static final String CHECK_SERVICE_TEMPLATE = "SELECT COUNT(*) from GP_CFW_TEMPLATES_PROPERTIES where PROPERTY_NAME='REF_POOL' AND PROPERTY_VALUE=? AND TEMPLATE_GUID=hextoraw(?)";
  /**
   * Name, home, port and machine properties of every listener the database is exposed_by. Each
   * property name appears once per listener.
   */
  public static final String GET_DB_LSNR_PROPS = "SELECT p1.property_name ,  p1.property_value  FROM mgmt$target_properties p1  WHERE TARGET_GUID in   (SELECT DEST_ME_GUID  FROM GC_ASSOC_INSTANCES  WHERE SOURCE_ME_GUID =    (SELECT target_guid FROM mgmt_targets WHERE target_name = ?    )  AND ASSOC_TYPE = 'exposed_by'  )AND p1.PROPERTY_NAME IN ('Machine','OracleHome','LsnrName','Port')";
  /**
   * Fallback listener lookup. It takes the hosts of the database, the has or cluster targets on
   * those hosts and their OracleHome values, then one listener (rownum <= 1) running from such a
   * home, and returns that listener's four properties.
   */
  public static final String GET_LISTENER_PROPS ="select PROPERTY_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where target_name IN (select TARGET_NAME  from MGMT$TARGET_PROPERTIES where PROPERTY_NAME = 'OracleHome' and PROPERTY_VALUE IN (select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where TARGET_NAME IN (select SOURCE_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where ASSOC_TARGET_NAME IN(select ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME=? and SOURCE_TARGET_TYPE=? and ASSOC_TARGET_TYPE='host' and ASSOC_DEF_NAME='hosted_by') and ASSOC_TARGET_TYPE='host' and SOURCE_TARGET_TYPE in ('has', 'cluster') and ASSOC_DEF_NAME='hosted_by') and PROPERTY_NAME='OracleHome') and TARGET_TYPE='oracle_listener' and rownum <= 1) and TARGET_TYPE='oracle_listener' and PROPERTY_NAME in ('Machine','OracleHome','LsnrName','Port')";
  /**
   * Version property of a target whose GUID is given as hex.
   */
  public static final String GET_HOME_VERSION = "SELECT UNIQUE(PROPERTY_VALUE) FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='Version' AND TARGET_GUID = hextoraw(?)";
  
  /**
  * Procedure invocations.
  */
  
  public static final String PROCEDURE_activate_new_members       =  "BEGIN EM_SSA_GOLD_IMAGE.activate_new_members( ?); END;";
  /**
   * Gold image procedure calls. The one-argument calls take the pool GUID. The two-argument CDB
   * calls take either the pool name and type, or the pool GUID and a member GUID for the
   * selected-member forms, as activateDeactivateCDB binds them.
   */
  public static final String PROCEDURE_deactivate_passive_members =  "BEGIN EM_SSA_GOLD_IMAGE.deactivate_passive_members( ?); END;";
  public static final String PROCEDURE_activate_new_cdb_members       =  "BEGIN EM_SSA_GOLD_IMAGE.activate_new_cdb_members( ?,?); END;";
  public static final String PROCEDURE_activate_selected_cdb_member       =  "BEGIN EM_SSA_GOLD_IMAGE.activate_selected_member( ?,?); END;";
  public static final String PROCEDURE_deactivate_cdb_passive_members =  "BEGIN EM_SSA_GOLD_IMAGE.deactivate_cdb_passive_members( ?,?); END;";
  public static final String PROCEDURE_deactivate_selected_members =  "BEGIN EM_SSA_GOLD_IMAGE.deactivate_selected_members( ?,?); END;";
  
  /**
   * Pool target properties that hold credential GUIDs. setCredentials reads them and treats the
   * value "pref_creds" as a request for a preferred credential set instead of a named credential.
   */
  private static final String POOL_HOST_CREDENTIAL_GUID_PROP = "host_credential_guid";
  private static final String POOL_ROOT_CREDENTIAL_GUID_PROP = "root_credential_guid";
  public static final String POOL_TARGET_GI_CRED_GUID_PROP_NAME = "gi_credential_guid";
  public static final String POOL_TARGET_CDB_CRED_GUID_PROP_NAME = "cdb_credential_guid";
  
  /**
   * Reads the CLUSTER_NODES clone property of the first target that the pool contains.
   */
  public static final String SQL_IS_RAC_POOL = "select PROPERTY_VALUE from MGMT$OH_CLONE_PROPERTIES where PROPERTY_NAME='CLUSTER_NODES' and  TARGET_NAME = (select ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where ASSOC_DEF_NAME='contains' and SOURCE_TARGET_NAME=? and SOURCE_TARGET_TYPE=? and rownum <= 1)";

  /**
   * ARU_ID of an Oracle home target given by GUID; used by getARU_ID for oracle_home targets.
   */
  public static final String GET_ARU_ID_FOR_OH = "select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where TARGET_GUID = ? and PROPERTY_NAME='ARU_ID'";
  /**
   * ARU_ID of the Oracle home that a database, RAC or cluster target is installed_at; used by
   * getARU_ID for every other target type.
   */
  public static final String GET_ARU_ID_FOR_DB_RAC_CRS = "select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where  PROPERTY_NAME='ARU_ID' and TARGET_TYPE = 'oracle_home' "
                                                          + "AND TARGET_NAME = (select ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME=? and SOURCE_TARGET_TYPE=? and ASSOC_DEF_NAME = 'installed_at')";

  /**
   * Home location of the first home recorded for an image id and source id; ROWNUM limits both the
   * inner and the outer query to one row.
   */
  public static final String GET_NEW_HOME_LOCATION_BASED_ON_EXTERNAL_ID = "SELECT UNIQUE (HOME_LOCATION) FROM MGMT$OH_CLONE_PROPERTIES WHERE "
      + "ROWNUM < = 1 AND TARGET_GUID = (SELECT TARGET_GUID FROM GP_DB_GI_OH_TARGET_DETAILS WHERE  ROWNUM < = 1 AND IMAGE_ID = ? AND SOURCE_ID = ?)";
  
  /**
   * ORACLE_BASE of the newest home in the cluster's home lineage; the lineage is walked the same
   * way as in GET_LATEST_GRID_HOME_LOCATION.
   */
  public static final String GET_NEW_HOME_ORACLE_BASE_LOCATION = "SELECT PROPERTY_VALUE FROM MGMT$OH_CLONE_PROPERTIES WHERE  PROPERTY_NAME='ORACLE_BASE' "
      + "AND TARGET_GUID = (SELECT SUCCESSOR_OH_GUID FROM GP_DB_GI_OH_LINEAGE WHERE CONNECT_BY_ISLEAF = 1 START "
      + "WITH OH_GUID=(SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_TYPE = 'oracle_home' AND TARGET_NAME = "
      + "(SELECT ASSOC_TARGET_NAME  FROM MGMT$TARGET_ASSOCIATIONS WHERE SOURCE_TARGET_TYPE='cluster' AND SOURCE_TARGET_NAME=?"
      + " AND ASSOC_DEF_NAME = 'installed_at')) CONNECT BY PRIOR SUCCESSOR_OH_GUID = OH_GUID)";
  
  /**
   * Walks GP_DB_GI_OH_LINEAGE from the Oracle home the cluster is installed_at along successor
   * links and keeps the leaf row, the end of the chain. Example: lineage rows A to B and B to C,
   * starting at A, yield C, and C's INSTALL_LOCATION is returned.
   */
  public static final String GET_LATEST_GRID_HOME_LOCATION = "SELECT PROPERTY_VALUE from MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='INSTALL_LOCATION' AND TARGET_GUID = "
      + "(SELECT SUCCESSOR_OH_GUID FROM GP_DB_GI_OH_LINEAGE WHERE CONNECT_BY_ISLEAF = 1 START WITH OH_GUID=(SELECT TARGET_GUID FROM MGMT$TARGET "
      + "WHERE TARGET_TYPE = 'oracle_home' AND TARGET_NAME = (SELECT ASSOC_TARGET_NAME  FROM MGMT$TARGET_ASSOCIATIONS WHERE "
      + "SOURCE_TARGET_TYPE='cluster' AND SOURCE_TARGET_NAME=? AND ASSOC_DEF_NAME = 'installed_at')) CONNECT BY PRIOR SUCCESSOR_OH_GUID = OH_GUID)";

  /**
   * Same lineage walk as the grid home location query, but it returns the leaf home's top-level
   * component version.
   */
  public static final String GET_LATEST_GRID_HOME_VERSION = "SELECT VERSION from MGMT$OH_COMPONENT WHERE  IS_TOP_LEVEL=1 AND TARGET_GUID = "
      + "(SELECT SUCCESSOR_OH_GUID FROM GP_DB_GI_OH_LINEAGE WHERE CONNECT_BY_ISLEAF = 1 START WITH OH_GUID=(SELECT TARGET_GUID FROM MGMT$TARGET "
      + "WHERE TARGET_TYPE = 'oracle_home' AND TARGET_NAME = (SELECT ASSOC_TARGET_NAME  FROM MGMT$TARGET_ASSOCIATIONS WHERE "
      + "SOURCE_TARGET_TYPE='cluster' AND SOURCE_TARGET_NAME=? AND ASSOC_DEF_NAME = 'installed_at')) CONNECT BY PRIOR SUCCESSOR_OH_GUID = OH_GUID)";
  
  /**
   * Successor target of a CDB in the lineage table; updateTargetCDBName runs the same text for PDB
   * updates.
   */
  public static final String GET_SUCCESSOR_CDB_FOR_SOURCE_CDB = "select t.target_name,t.target_type     from mgmt$target t, GP_DB_GI_OH_LINEAGE o where   o.successor_oh_guid=t.target_guid and   o.oh_guid= ?";
  
  /**
   * Predecessor of a CDB, the reverse link, which updateTargetCDBName uses for ROLLBACK_PDB.
   */
  public static final String GET_PREDECESSOR_CDB_FOR_SOURCE_CDB = "select t.target_name,t.target_type  from mgmt$target t, GP_DB_GI_OH_LINEAGE o where   o.oh_guid=t.target_guid and   o.successor_oh_guid= ?";
  
  /**
   * Successor pool name and type of a PDB pool, matched through the pool's resource provider GUID.
   */
  public static final String GET_SUCCESSOR_POOL_FOR_SRC_PDB_POOL = "select t.RSC_PROV_NAME,t.RSC_PROV_TYPE     from GP_CFW_RSC_PROV t, GP_DB_GI_OH_LINEAGE o where   t.RSC_PROV_TGT_GUID=o.successor_oh_guid and   o.oh_guid= ?";
  
  /**
   * Successor of a service template; the lineage table holds template GUIDs as well as home and
   * pool GUIDs.
   */
  public static final String GET_SUCCESSOR_ST_FOR_SRC_ST = "select successor_oh_guid from GP_DB_GI_OH_LINEAGE  where  oh_guid= ?";
  
  /**
   * INACTIVE database members of a pool that contain no PDB other than the root container; these
   * are the eligible CDBs, and each row carries a fixed associated-target text.
   * getTargetsForCleanup builds the same query inline.
   */
  public static final String GET_CDBS_FOR_CLEANUP =  "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS INSTALL_LOCATION, 'No Associated Targets' AS ASSOCIATED_TARGET_NAME FROM SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT, MGMT$TARGET_PROPERTIES MTP "
      +"WHERE SPMS.STATUS = 'INACTIVE' AND SPMS.MEMBER_GUID = TGT.TARGET_GUID AND MTP.TARGET_GUID = TGT.TARGET_GUID AND MTP.PROPERTY_NAME = 'OracleHome' AND TGT.TARGET_TYPE  IN ('oracle_database','rac_database') AND SPMS.POOL_GUID = "
      +"(SELECT TARGET_GUID FROM MGMT$TARGET WHERE  TARGET_NAME = ? AND TARGET_TYPE = ? ) AND "
      +"MEMBER_GUID NOT IN (SELECT TGT.TARGET_GUID FROM MGMT$TARGET TGT,MGMT$TARGET_ASSOCIATIONS ASSOC WHERE ASSOC.SOURCE_TARGET_NAME = TGT.TARGET_NAME AND  ASSOC.SOURCE_TARGET_TYPE  IN ('oracle_database','rac_database') "
      +"AND ASSOC.ASSOC_TARGET_TYPE ='oracle_pdb' AND ASSOC_TARGET_NAME NOT IN (select TARGET_NAME from mgmt$target_properties where  PROPERTY_NAME = 'IS_ROOT' and TARGET_TYPE = 'oracle_pdb' AND PROPERTY_VALUE = 'YES') AND "
      +"ASSOC_DEF_NAME  ='contains')";
  
  /**
   * INACTIVE database members that still contain non-root PDBs, one row per PDB, with the PDB name
   * as the associated target.
   */
  public static final String GET_INELIGIBLE_CDBS_FOR_CLEANUP =  "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS INSTALL_LOCATION, "
      +"ASSOC.ASSOC_TARGET_NAME AS ASSOCIATED_TARGET_NAME FROM SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT,MGMT$TARGET_ASSOCIATIONS ASSOC, MGMT$TARGET_PROPERTIES MTP "
      +"WHERE SPMS.STATUS = 'INACTIVE' AND SPMS.MEMBER_GUID = TGT.TARGET_GUID AND MTP.TARGET_GUID = TGT.TARGET_GUID AND MTP.PROPERTY_NAME = 'OracleHome' AND TGT.TARGET_TYPE IN ('oracle_database','rac_database') "
      +"AND ASSOC.SOURCE_TARGET_TYPE  in ('oracle_database','rac_database') AND ASSOC.ASSOC_TARGET_TYPE ='oracle_pdb' AND ASSOC_DEF_NAME  ='contains' AND  "
      +"ASSOC_TARGET_NAME NOT IN (select TARGET_NAME from mgmt$target_properties where  PROPERTY_NAME = 'IS_ROOT' and TARGET_TYPE = 'oracle_pdb' AND PROPERTY_VALUE = 'YES' ) AND "
      +"ASSOC.SOURCE_TARGET_NAME = TGT.TARGET_NAME AND SPMS.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE  TARGET_NAME = ? AND TARGET_TYPE = ?)";

  /**
   * INACTIVE Oracle home members that no database is installed_at.
   */
  public static final String GET_ORACLE_HOME_FOR_CLEANUP =  "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS INSTALL_LOCATION, "
      +"'No Associated Targets' AS ASSOCIATED_TARGET_NAME FROM SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT, MGMT$TARGET_PROPERTIES MTP WHERE SPMS.STATUS = 'INACTIVE' AND MTP.PROPERTY_NAME = 'INSTALL_LOCATION' "
      +"AND MTP.TARGET_GUID = TGT.TARGET_GUID AND SPMS.MEMBER_GUID = TGT.TARGET_GUID AND TGT.TARGET_TYPE = 'oracle_home' AND SPMS.POOL_GUID = "
      +"(SELECT TARGET_GUID FROM MGMT$TARGET WHERE  TARGET_NAME = ? AND TARGET_TYPE = ?) "
      +"AND MEMBER_GUID NOT IN  (SELECT TGT.TARGET_GUID FROM MGMT$TARGET TGT, MGMT$TARGET_ASSOCIATIONS ASSOC WHERE ASSOC.ASSOC_TARGET_NAME = TGT.TARGET_NAME AND "
      +"ASSOC.ASSOC_TARGET_TYPE = TGT.TARGET_TYPE AND ASSOC.SOURCE_TARGET_TYPE IN ('oracle_database','rac_database') AND ASSOC_TARGET_TYPE  = 'oracle_home' AND ASSOC_DEF_NAME  ='installed_at')";
	

	/**
	 * INACTIVE Oracle home members with single-instance databases installed_at them, one row per
	 * database.
	 */
	public static final String GET_INELIGIBLE_ORACLE_HOME_FOR_CLEANUP = "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS INSTALL_LOCATION, ASSOC.SOURCE_TARGET_NAME AS ASSOCIATED_TARGET_NAME FROM SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT,  MGMT$TARGET_PROPERTIES MTP, MGMT$TARGET_ASSOCIATIONS ASSOC WHERE SPMS.STATUS = 'INACTIVE' AND SPMS.MEMBER_GUID = TGT.TARGET_GUID AND TGT.TARGET_TYPE = 'oracle_home' AND MTP.TARGET_GUID = TGT.TARGET_GUID AND  MTP.PROPERTY_NAME = 'INSTALL_LOCATION' AND SPMS.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE  TARGET_NAME = ? AND TARGET_TYPE = ?) AND ASSOC.ASSOC_TARGET_NAME = TGT.TARGET_NAME AND ASSOC.ASSOC_TARGET_TYPE = TGT.TARGET_TYPE AND ASSOC.SOURCE_TARGET_TYPE IN ('oracle_database') AND ASSOC_TARGET_TYPE  = 'oracle_home' AND ASSOC_DEF_NAME  ='installed_at'";

	public static final String SIDB_HOME_CLUSTER_NODES_VALUE = "{}";

	/**
	 * Job property keys for credential GUIDs and names, filled by initUpdateRollback, initCleanup
	 * and updatePropertiesForUpdatePDB.
	 */
	public static final String NORMAL_CREDS_GUID = "NORMAL_CREDS_GUID";
	public static final String GI_NORMAL_CREDS_GUID = "GI_NORMAL_CREDS_GUID";
	public static final String PRIVILEDGE_CREDS_GUID = "PRIVILEDGE_CREDS_GUID";
	public static final String DATABASE_CREDS_GUID = "DB_CREDS_GUID";
	public static final String DB_CREDS_NAME = "DB_CREDS_NAME";
	/**
	 * Request property names for the optional database name prefix (at most 5 characters) and the
	 * database name (at most 8 characters and one target), both checked in performOperation.
	 */
	public static final String DATABASE_PREFIX = "db_prefix";
	public static final String DATABASE_NAME = "db_name";
	/**
	 * Per-PDB property keys. initData sets SRC_PDB_TARGET_NAME and DEST_PDB_NAME, and
	 * updateTargetCDBName fills DEST_CDB_TARGET_NAME and DEST_CDB_TARGET_TYPE and rewrites
	 * DEST_PDB_NAME.
	 */
	public static final String DEST_CDB_TGT_NAME = "DEST_CDB_TARGET_NAME";
	public static final String DEST_CDB_TGT_TYPE = "DEST_CDB_TARGET_TYPE";
	public static final String SRC_PDB_TARGET_NAME = "SRC_PDB_TARGET_NAME";
	public static final String DEST_PDB_NAME = "DEST_PDB_NAME";

	public static final String NORMAL_CREDS_NAME = "NORMAL_CREDS_NAME";
	public static final String PRIV_CREDS_NAME = "PRIV_CREDS_NAME";
	
	public static final String SRC_POOL_NAME = "SRC_POOL_NAME";
	public static final String DEST_POOL_NAME = "DEST_POOL_NAME";

	/**
	 * Listener property names as stored in the target properties; getListenerString and
	 * createLsnrObj match them ignoring case.
	 */
	public static final String LISTENER_PROP_NAME = "LsnrName";

	public static final String LISTENER_PROP_PORT = "Port";
	public static final String LISTENER_PROP_MACHINE = "Machine";
	public static final String LISTENER_PROP_HOME = "OracleHome";
	
	/**
	 * Target kinds of the two passes of the CLEANUP flow; getTargetsForCleanup and filterTargets
	 * compare against these texts.
	 */
	public static final String CDB = "CDB";

	public static final String OracleHome = "OracleHome";

	/**
	 * Credential GUIDs copied unchanged from the pool properties, so they may hold "pref_creds".
	 * They are passed on as the *_CREDS_GUID job properties.
	 */
	private String mNormalGuid = "";
	private String mRootGuid = "";
	private String mGIGuid = "";
	private String mcdbGuid = "";
	/**
	 * User-given database prefix, database name and destination CDB taken from the request
	 * properties.
	 */
	private String dbPrefix = "";
	private String dbName = "";
	private String destCDB = "";

	/**
	 * Comma list of the primaries of the selected standby databases, built in initData. When it is
	 * non-empty, validateUpdateDb checks these primaries instead of the selected targets and skips
	 * the pool template check.
	 */
	private String prim_target_list = null;
	/**
	 * Id returned by the last createMaintenanceWindow call in createOp. It is passed as
	 * MAINTENANCE_WINDOW_ID to the service request and used to print the status hint.
	 */
	private String maintWindowId = null;
	/**
	 * Parsed start and end schedules; a Schedule is null when its text could not be parsed, see
	 * setSchedule.
	 */
	private Schedule startSchedule = null;
	private Schedule endSchedule = null;

	private String maint_name = null;
	/**
	 * Maintenance window definitions handed to the window manager. createOp clears the list and
	 * adds one definition per call, so the list must already exist; performOperation and the
	 * activation paths create it.
	 */
	private List<GIMaintenanceWindowsDefObj> maintDefList = null;
	
	private String maint_desc = null;

	private String start_schedule = null;

	private String end_schedule = null;

	private String data = null;

	private String target_type = null;
	private String target_list = null;

	private String pool_name = null;
	private String pool_type = null;
	private String dest_pool_name=null;
	private String dest_pool_type=null;

	/**
	 * Image the pool subscribes to, set by setImageVersionExternalId from the first subscription
	 * found.
	 */
	private String imageId = null;

	/**
	 * External id of the chosen image version; initDeploy passes it as GOLD_IMAGE_URN.
	 */
	private String externalId = null;

	/**
	 * Image version to act on: the versionId request property when given, otherwise the image's
	 * CURRENT version. It is also the key for looking up maintenance window definitions and
	 * completed purposes.
	 */
	private String versionId = null;
	
	
	
	/**
	 * Name and owner of the named host credentials. Both stay empty when the pool uses preferred
	 * credentials, which gives ":" in the combined "name:owner" properties.
	 */
	private String normalUserCredName = "";
	private String normalUserCredUserName = "";
	private String privUserCredName = "";
	private String privUserCredUserName = "";

	/**
	 * Name and owner of the named Grid Infrastructure credential; filled only for the purposes
	 * that need it.
	 */
	private String giUserCredName = "";
	private String giUserCredUserName = "";
	
	/**
	 * Name and owner of the named CDB credential; filled only for the CDB, PDB and CLEANUP
	 * purposes.
	 */
	private String cdbCredName = "";
	private String cdbCredUserName = "";

	/**
	 * Pool GUID from MGMT$TARGET. Every maintenance window and most lookups need it.
	 */
	private String poolGuid = null;

	/**
	 * Purpose of the request, taken from the purpose property. initUpdateRollback may rename
	 * UPDATE_* to PS_UPDATE_* when the major version changes, and the steps after that follow the
	 * renamed value.
	 */
	private String maintenanceWindowPurpose = null;

	/**
	 * Target type used to look up the pool's image subscriptions. initData and setImageType set
	 * it, and setImageVersionExternalId then replaces it with the type of the image found.
	 */
	private String imageType = null;

	/**
	 * Preferred credential set name and its target type; filled only when the pool's host
	 * credential GUID is "pref_creds".
	 */
	private String prefCredSetname = "";
	private String prefCredSetTargetType = "";

	/**
	 * Host and home list built by setCredentials for preferred credentials, as host:home entries,
	 * each ended by a semicolon. Example: members on hosts h1 and h2 with homes o1 and o2 give
	 * "h1:o1;h2:o2;".
	 */
	private String oracleHomeTargetDetails = "";
	
	private String privCredSetname="";  //privileged (root) credential set name for the oracle home
	
	/**
	 * Preferred credential set name for the grid home; set only when the pool's GI credential GUID
	 * is "pref_creds".
	 */
	private String giPrivCredSetname = "";
	private String cdbPrivCredSetname="";   //SYSDBA credential set name for the CDB
	
	private String drainTimeout = null;
	/**
	 * Target names in request order; initData keeps this list index-aligned with targetGuidList.
	 */
	private List<String> targetNameList = null;
	/**
	 * An empty list means all candidate listeners for migration. setTargetListForListener fills it
	 * in place.
	 *
	 * A single entry here selects the per-member activate and deactivate procedures and makes its
	 * GUID the second bind value.
	 */
	private List<String> targetGuidList = new ArrayList<String>();
	// List of inactive GI homes for cleanup
	private List<String> inactiveGIHomeGuids = new ArrayList<String>();
	// List of members from pool for provisioning
	private List<String> targetGuidListFromPoolForProv = new ArrayList<String>();
	/**
	 * Target GUID to target name, used for messages and for name-based lookups that start from a
	 * GUID.
	 */
	private Map<String, String> targetGuidNameMap = new HashMap<String, String>();
	/**
	 * Keyed by target name despite its name: maps a target name to the type used to resolve its
	 * GUID, so the second resolution pass in initData reuses the same type.
	 */
	private Map<String, String> targetGuidTypeMap = new HashMap<String, String>();
	/**
	 * SSA PDB members keyed by PDB GUID. getAllPDBTargets fills it and
	 * updatePropertiesForUpdatePDB walks it.
	 */
	private Map<String, PdbaasPoolMemberBean> pdbPoolMemberMap = null;

	/**
	 * Major versions of the pool's new home and of the targets' current home, compared in
	 * initUpdateRollback.
	 */
	private String newHomeVersion = "";
	private String prevHomeVersion = "";
	
	/**
	 * Current and destination home locations. A newHomeLocation request property is stored both in
	 * this field and as NEW_ORACLE_HOME_LOCATION. Later lookups reassign the field, while the
	 * property keeps the first value written to it.
	 */
	private String prevHomeLocation = "";
	private String newHomeLocation = "";

	private static final Logger s_log = Logger
			.getLogger(CloudOperationExecutor.class);

	// Target type of the job
	private String m_targetType;
	
	/**
	 * Operation description used to build service requests. The second constructor supplies it, or
	 * the discover path or createOp builds it.
	 */
	private DbaasBasicOperation dbaasBasicOperation;
	
	/**
	 * Id of the last submitted cloud service request, printed in the status command hints.
	 */
	private long requestId;
	
	public static final String DB_PROV_PROFILE_GIVERSIONID = "DB_PROV_PROFILE_GIVERSIONID";
	public static final String DB_PROV_PROFILE_DBVERSIONID = "DB_PROV_PROFILE_DBVERSIONID";
	
	/**
	 * Result of the last doWork call, read through getRetCode.
	 */
	private int retCode;

	/**
	 * All request properties as key=value lines; sent as PROPERTY_FILE_DETAILS with the DISCOVER
	 * request.
	 */
	private String propFileDetails = null;
	private RequestContext requestContext = null;
	/**
	 * Listener target GUID to listener details. The listener target-list methods fill it and
	 * getCSListenerInfoString reads it.
	 */
	private HashMap <String, GIListenerInfo > lsnrTargetGuidMap;
	/**
	 * When true, submitOperation creates one operation per target; setUseNewDPs decides the value
	 * before each submission.
	 */
	private boolean useNewDps = true;
	private  Map<String,Properties> tgtGuidProperties;//properties of each PDB target, keyed by target guid
	/**
	 * Cloud service type for requests. submitOperation refreshes it and switches to the PDB
	 * service type for the PDB purposes.
	 */
	private String serviceType = DbaasService.getServiceType();
	
	/**
	 * reportOnly request property; the value "true" makes CLEANUP print its tables without
	 * submitting anything.
	 */
	private String reportOnly = "";
	
	/**
	 * Comma lists of the GUIDs and names chosen by CLEANUP; initCleanup passes them on as job
	 * properties.
	 */
	private String databaseListForCleanup = "";
	private String databaseNameListForCleanup = "";
	private String oracleHomeListForCleanup = "";
	private String oracleHomeNameListForCleanup = "";
	
	/**
	 * Type of the first eligible CDB in CLEANUP. It decides the RAC handling in filterTargets and
	 * whether setCredentials reads GI credentials.
	 */
	private String databaseTargetType = "";
	

	/**
	 * Derives the target type and target list from the purpose and the pool, then resolves the
	 * names to GUIDs. maintenanceWindowPurpose must be set first, since it is dereferenced without
	 * a null check. Fills targetNameList and targetGuidList index-aligned, the two name maps,
	 * tgtGuidProperties, stdDBList, prim_target_list, poolGuid and imageType. Returns 0, or -28
	 * for a target list with MIGRATE_LISTENER, -4 for an unknown target or a standby lookup error,
	 * -54 for mixed primaries and standbys, -56 for names outside a DBaaS pool, and -5 for a
	 * missing pool.
	 */
	private int initData() {
		
		target_type = mProperties.getProperty("target_type");
		target_list = mProperties.getProperty("target_list");
		
		pool_name = mProperties.getProperty("pool_name");
		pool_type = mProperties.getProperty("pool_type");
		
		// Listener migration computes its own listener set from the inactive member homes in
		// setTargetListForListener, so a user-given target list is refused with -28.
		if (!SsaCommonUtil.isNullOrEmpty(target_list) &&
				maintenanceWindowPurpose.equalsIgnoreCase("MIGRATE_LISTENER")
			)
		{
			writeMessage("Target List is not supported for " + 
						"MIGRATE_LISTENER" + " purpose. " + 
						"The target list will be calculated by the operaion." +
						"Submit the operation again without the target list");
			
			s_log.severe("Target List is not supported for " + 
					"MIGRATE_LISTENER" + " purpose. " + 
					"The target list will be calculated by the operaion." +
					"Submit the operation again without the target list" , new Object[0]);
			return -28;
		}
		
		

		// Maps the purpose to the type of target the maintenance acts on. Example:
		// PS_ROLLBACK_RACDB gives rac_database and DEPLOY_GI_SOFTWARE gives oracle_home. A purpose
		// in none of these lists, such as CLEANUP, leaves m_targetType null.
		if (maintenanceWindowPurpose
				.equalsIgnoreCase("DEPLOY_DB_SOFTWARE")
				|| maintenanceWindowPurpose
						.equalsIgnoreCase("DEPLOY_GI_SOFTWARE")
				|| maintenanceWindowPurpose
						.equalsIgnoreCase("DEPLOY_RAC_SOFTWARE")
                || maintenanceWindowPurpose
                        .equalsIgnoreCase("CLEANUP_SOFTWARE")
				) 
		{
			
			m_targetType = "oracle_home";
		}
		else if(maintenanceWindowPurpose
				.equalsIgnoreCase("UPDATE_GI")
				|| maintenanceWindowPurpose
				.equalsIgnoreCase("ROLLBACK_GI") ||
				maintenanceWindowPurpose
				.equalsIgnoreCase("PS_UPDATE_GI")
				|| maintenanceWindowPurpose
				.equalsIgnoreCase("PS_ROLLBACK_GI")
				) {
			
			m_targetType = "cluster";
		} else if(maintenanceWindowPurpose
				.equalsIgnoreCase("UPDATE_RACDB")
				|| maintenanceWindowPurpose
				.equalsIgnoreCase("ROLLBACK_RACDB")
				|| maintenanceWindowPurpose
				.equalsIgnoreCase("PS_UPDATE_RACDB")
				|| maintenanceWindowPurpose
				.equalsIgnoreCase("PS_ROLLBACK_RACDB")
				) {
			
			m_targetType = "rac_database";
		}
		else if(maintenanceWindowPurpose
				.equalsIgnoreCase("UPDATE_DB")
				|| maintenanceWindowPurpose
				.equalsIgnoreCase("ROLLBACK_DB")
				|| maintenanceWindowPurpose
				.equalsIgnoreCase("PS_UPDATE_DB")
				|| maintenanceWindowPurpose
				.equalsIgnoreCase("PS_ROLLBACK_DB")
				) {
			
			m_targetType = "oracle_database";
		}
		else if(maintenanceWindowPurpose.equalsIgnoreCase("ACTIVATE_OH")){

			m_targetType = "oracle_home";
		}
		else if(maintenanceWindowPurpose.equalsIgnoreCase("ACTIVATE_OH")){

			m_targetType = "oracle_home";
		}
		else if(maintenanceWindowPurpose.equalsIgnoreCase("MIGRATE_LISTENER") 
				|| maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_LISTENER")){

			m_targetType = "oracle_listener";
		}else if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB") || 
							maintenanceWindowPurpose.equalsIgnoreCase("ACTIVATE_CDB") ||
							maintenanceWindowPurpose.equalsIgnoreCase("DEACTIVATE_CDB") ||
							maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") ||
							maintenanceWindowPurpose.equalsIgnoreCase("ATTACH_CDB") ||
							maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB") ||
							maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")
			){
			// The CDB and PDB purposes act on container databases, whose type depends on whether
			// the pool holds RAC CDBs. If that check fails, only a message is printed and the
			// single-instance type stays. imageType is set to the same type for the subscription
			// lookup.
			m_targetType = "oracle_database";
			boolean isRACPDBPool = false;
			try {
				isRACPDBPool = PdbaasPoolMemberUtil.isRACPool(mConnection, pool_name, pool_type);
				if(isRACPDBPool){
					m_targetType = "rac_database";
				}
			} catch (SQLException e) {
				s_log.severe("Unable to determine if the Pool is RAC or SI");
				writeMessage("Unable to determine if the Pool "+pool_name+ " is RAC or SI");
			}
			imageType = m_targetType;
		}

		s_log.info("DEBUG: The target type set it :" + m_targetType);
		// For schema and PDB pools the target list comes from pool membership rather than only
		// from the request. Home purposes get the Oracle homes of the member databases; database
		// purposes get the member databases, CDBs or PDBs.
		if (pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType()) 
								||  pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType())) {

			if (m_targetType == "oracle_home") {
				
				if (pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType()) )
				{
					// A user-given target_list is read here as database names and replaced by the
					// names of their Oracle homes. An empty list is first filled with all member
					// databases of the pool.
					target_list = getOracleHomeTargets(pool_name, pool_type, target_list);
				}else {
					target_list = getPDBOracleHomeTargets(pool_name, pool_type, target_list);
				}
			} else if (m_targetType == "oracle_database"
					|| m_targetType == "rac_database"
					) {
				
				if(pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType())){
					target_list = getAllDBTargets(pool_name, pool_type, target_list);
				}else {
					//Check for CDB
					if(
							!maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB")
							&& !maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB")
							&& !maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")
					)
					{
						// Purposes other than the PDB ones act on the pool's CDBs, which are the
						// given list, or all CDB members when no list was given.
						target_list = getAllCDBTargets(pool_name, pool_type, target_list);
						
						// Keep only the active CDB members; all of them if the active list can't be read.
						List<String> activeMembers = null;
						try {
							activeMembers = this.getActiveMembers(mConnection);
						} catch (SQLException e) {
							writeMessage("Error in getting active memebers of the pool.");
						}
						
						// Keeps the CDBs of target_list that are ACTIVE members, in their original
						// order. Example: "c1,c2,c3" with active members c1 and c3 gives "c1,c3".
						// When activeMembers is null every CDB is kept; when none matches,
						// target_list becomes null.
						String targetListAll = null;
						List<String> cdbTarget = SsaCommonUtil.explodeString(target_list, ",");
						for ( String cdb : cdbTarget) {
							if (null == activeMembers || (null != activeMembers && activeMembers.contains(cdb)) )
							{
								if (targetListAll == null) {
									targetListAll = cdb;
								}
								else {
									targetListAll = targetListAll + ","+ cdb;
								}
							}
						}
						target_list = targetListAll;
					}else {
						// The PDB purposes act on PDBs, so target_type becomes oracle_pdb for the
						// GUID lookups below. m_targetType keeps the CDB type used for the image
						// lookup and the RAC decisions.
						target_list = getAllPDBTargets(pool_name, pool_type, target_list);
						target_type = "oracle_pdb";

					}
					
				}
				
			}
		}
		// An explicit target_type request property takes precedence over the derived type.
		if (SsaCommonUtil.isNullOrEmpty(target_type)) {
			target_type = m_targetType;
		}

		// With no targets nothing is resolved here. The block after the pool lookup tries again
		// with the same empty list, and flows such as CLEANUP_SOFTWARE, MIGRATE_LISTENER and
		// DEPLOY_DB_SOFTWARE then fill targetGuidList themselves.
		if (SsaCommonUtil.isNullOrEmpty(target_list)) {
			target_list = "";
		} else {

			targetNameList = SsaCommonUtil.explodeString(target_list, ",");

			for (String targetName : targetNameList) {
				s_log.info("DEBUG: The target name  set it :" + targetName
						+ " and the target type is " + target_type);
				// getTargetGuid returns null both for a missing target and for a failed query, so
				// either one stops the operation with -4.
				String targetGuid = getTargetGuid(targetName, target_type);
				if (targetGuid == null) {
					s_log.severe("Target '" + targetName
							+ "' is not found in EM. Check the target name and target type");
					writeMessage("Target '"
							+ targetName
							+ "' is not found in EM. Check the target name and target type");
					return -4;
				}
				// targetGuidList and targetNameList stay index-aligned here. The loops below and
				// checkHomogeniuosOfTargets read targetGuidList.get(i) for targetNameList.get(i).
				targetGuidList.add(targetGuid);
				
				targetGuidNameMap.put(targetGuid, targetName);

				targetGuidTypeMap.put(targetName, target_type);
				
				// For the PDB purposes every PDB gets its own property set, with the source and
				// destination PDB names both set to its target name. updateTargetCDBName later
				// adds the destination CDB and strips the CDB prefix. submitOperation appends
				// these properties to that PDB's submission data.
				if(
						(	maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") 
							|| maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB") 
							|| maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB") 
						)
						&& target_type.equalsIgnoreCase("oracle_pdb") 

				){
					Properties p = new Properties();
					p.put(SRC_PDB_TARGET_NAME, targetName);
					p.put(DEST_PDB_NAME, targetName);
					
					if(null == tgtGuidProperties) {
						tgtGuidProperties = new HashMap<String, Properties>();
					}
					
					tgtGuidProperties.put(targetGuid, p);
					
				}
			}
			if(null != targetNameList && targetNameList.size() > 0){
				
				// checkHomogeniuosOfTargets returns false only when the selection mixes standby
				// and primary databases; such a mix is refused with -54.
				boolean isUnigueTargets = true;
				isUnigueTargets = checkHomogeniuosOfTargets();
				if(!isUnigueTargets){
					return -54;
				}
				
				// Every given target must be a member or a standby member of the pool.
				if(pool_type.equalsIgnoreCase(SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType())){
					// Regular members and standby members both count as pool members, and the name
					// comparison ignores case. An empty pool and any unknown name both give -56.
					DbaasPoolMemberUtil util = new DbaasPoolMemberUtil();
					List<DbaasPoolMemberTargetBean> list = new ArrayList<DbaasPoolMemberTargetBean>();
					List<DbaasPoolMemberTargetBean> memList = util.getAllMemberTargetsList(pool_name, pool_type, true);
					List<DbaasPoolMemberTargetBean> stdList = util.getStandByMembers(pool_name, pool_type);
					if(memList != null && !memList.isEmpty()){
					list.addAll(memList);
					}
					if(stdList != null && !stdList.isEmpty()){
						list.addAll(stdList);
					}
					
					if (list == null || list.isEmpty()) {
						writeMessage("There is no members in the given pool.");
						return -56;
					} 
						
					for (int i = 0; i < targetNameList.size(); i++) {
						boolean isTargetValid = false;
						String strTargetName = targetNameList.get(i);
						
						if (list != null) {
							for (DbaasPoolMemberTargetBean member : list) {
								if (strTargetName != null && strTargetName.equalsIgnoreCase(member.getTargetName())) {
									isTargetValid = true;
									break;
								}				
							}
						}
						if(!isTargetValid){
							writeMessage("The given target name(s) are not part of this pool. Please provide correct target name(s) in the target list.");
							return -56;
						}
					}
					
				}
				
				// Collects the standby partners of the selected databases. A STANDBY_POOL property
				// marks a selected standby, and its primary is appended to prim_target_list. A
				// standby_database property marks a selected primary, and its standby target names
				// go into stdDBList.
				for (int i = 0; i < targetNameList.size() ; i++) {
				 String selectedDBGuid = targetGuidList.get(i);
				 
				 
					try {
						String checkStandbyDatabase = SsaDbaasCommonUtil.getTargetScalarProperty(
									EMSecurityContext.getConnection(), 
									targetGuidNameMap.get(selectedDBGuid), 
									m_targetType, 
									"STANDBY_POOL");
						
						if(!SsaCommonUtil.isNullOrEmpty(checkStandbyDatabase)){
							 
							 String primaryDBGuid = getPrimaryDBGuidFromStandby(selectedDBGuid);
							 
							 // The first primary starts the list and later ones are appended after
							 // commas. Example: standbys whose primaries are P1 and P2 give
							 // "P1,P2".
							 if(!SsaCommonUtil.isNullOrEmpty(primaryDBGuid) && prim_target_list != null && prim_target_list.length() > 0){
								 prim_target_list = prim_target_list + ","  + getTargetNamebyGUID(EMSecurityContext.getConnection(), primaryDBGuid);
							 } else {
								 prim_target_list = getTargetNamebyGUID(EMSecurityContext.getConnection(), primaryDBGuid);
							 }
						}
						
						String checkPrimaryDatabase = SsaDbaasCommonUtil.getTargetScalarProperty(
								EMSecurityContext.getConnection(), 
								targetGuidNameMap.get(selectedDBGuid), 
								m_targetType, 
								"standby_database");
						
						if(!SsaCommonUtil.isNullOrEmpty(checkPrimaryDatabase))
						{
							// getStandbyPoolGuidFromPrimary reads only the first row, so at most
							// one standby pool and one standby is recorded per primary.
							Map<String, String> standbyGuids = getStandbyPoolGuidFromPrimary(selectedDBGuid);
							Set<Map.Entry<String, String>> set = standbyGuids.entrySet();
							for (Map.Entry<String, String> me : set) {
								String poolGuid = me.getKey();
								String standbyGuid = me.getValue();
								
								TargetInstance sStandbyInst = SsaCommonUtil.getTargetInstance(standbyGuid);
								stdDBList.add(sStandbyInst.getName());
								List<String> stdDBGuidList = new ArrayList<String>();
								stdDBGuidList.add(standbyGuid);
								
							}
						}
						
					}
				 
				 catch (SQLException e) {
					s_log.severe("Error while checking for primary database", e);
					return -4;
				} catch (TargetException e) {
					s_log.severe("Error while checking for primary database", e);
					return -4;
				}
			
		    }
		
			}
		}

		// The pool GUID is resolved after the targets; a missing pool stops the operation with -5
		// even when every target resolved.
		poolGuid = getTargetGuid(pool_name, pool_type);
		if (SsaCommonUtil.isNullOrEmpty(poolGuid)) {
			writeMessage("Unable to find pool object with the given pool name or pool type.");
			s_log.severe(
					"Unable to find pool object with the given pool name or pool type.", new Object[0]);
			return -5;
		}

		// setImageType overrides the image type for the DB, GI and RAC purposes; other purposes
		// keep the type set above.
		setImageType();

		// Resolve the target GUIDs here when none were resolved above.
		if(targetGuidList.size() == 0) {
			String tType = target_type;
			
			if (!SsaCommonUtil.isNullOrEmpty(target_list)) {
	
				targetNameList = SsaCommonUtil.explodeString(target_list, ",");
	
				for (String targetName : targetNameList) {
					s_log.info("DEBUG: The target name  set it :" + targetName
							+ " and the target type is " + tType);
					// Reuses the type recorded for this name by the first pass when there is one;
					// otherwise the current target_type is used.
					if(targetGuidTypeMap.containsKey(targetName)){
						tType = targetGuidTypeMap.get(targetName);
					}
					String targetGuid = getTargetGuid(targetName, tType);
					if (targetGuid == null) {
						s_log.severe("Target '" + targetName
								+ "' is not found in EM. Check the target name and target type");
						writeMessage("Target '"
								+ targetName
								+ "' is not found in EM. Check the target name and target type");
						return -4;
					}
					targetGuidList.add(targetGuid);
					
					targetGuidNameMap.put(targetGuid, targetName);
				}
			}
		}
		return 0;
	}

	/**
	 * Looks up a target GUID by exact name and type. Returns the GUID of the last matching row, or
	 * null when nothing matches or the query fails; a failure is also printed and logged. Callers
	 * cannot tell the two null cases apart.
	 */
	private String getTargetGuid(final String targetName, String targetType)
	{
		String targetGuid = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try{
			stmt = this.mConnection.prepareStatement("SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME=? and TARGET_TYPE=?");
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();
			while(rs.next())
			{
				targetGuid = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch(SQLException se)
		{
			writeMessage("Error in target guid. Check OMS logs for more details.");
			this.s_log.severe("Error in target guid." + se.getMessage());
		}
		catch(Exception se)
		{
			writeMessage("Error in target guid. Check OMS logs for more details.");
			this.s_log.severe("Error in target guid." + se.getMessage());
		}
		finally{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);

		}
		return targetGuid;
	}


	
	

	/**
	 * Parses schedule text with ScheduleParser, using the GIS message bundle for the caller's
	 * locale and printing parse messages to mOutPrintStream. Null or empty text gives a fresh
	 * default Schedule, not null; text that fails to parse gives null.
	 */
	private Schedule strToSchedule(String text) 
	{
		Schedule sch = new Schedule();
		if (text!=null && !text.isEmpty()) {				
			try {
				s_log.info("DEBUG: is it trying to parse it ? ");
				sch = ScheduleParser.parseSchedule(
						text, ResourceBundle.getBundle(GISMsg.class.getName(), 
								EMExecutionContext.getExecutionContext().getLocale()), this.mOutPrintStream, s_log);
			} catch (Exception e) {
				this.s_log.severe("Exception occured while constructing schedule. " + e.getMessage(), e);
				s_log.info("DEBUG:" + e.getMessage());
				return null;
			}
		}
		return sch;
	}	

	/**
	 * Parses the start and end schedule texts. When a text is empty, its field is replaced by the
	 * default schedule's toString, so the window definitions built later always get a non-empty
	 * schedule text. When parsing fails, the Schedule is null and the text stays as given.
	 */
	private void setSchedule()
	{
				s_log.info("DEBUG: the startSchedule before" + this.start_schedule);
				this.startSchedule = strToSchedule(this.start_schedule);
				if(SsaCommonUtil.isNullOrEmpty(this.start_schedule))
					this.start_schedule = this.startSchedule.toString();
				s_log.info("DEBUG: the startSchedule after" + this.start_schedule +"," + this.startSchedule);
			
				s_log.info("DEBUG: the endSchedule before" + this.end_schedule);
				this.endSchedule = strToSchedule(this.end_schedule);
				if(SsaCommonUtil.isNullOrEmpty(this.end_schedule))
					this.end_schedule = this.endSchedule.toString();
				s_log.info("DEBUG: the endSchedule after" + this.end_schedule +"," + this.endSchedule);
	}

	/**
	 * For CLEANUP_SOFTWARE without given targets, takes GIManager's candidate homes for deletion
	 * and the pool's inactive GI home GUIDs; with given targets, those are kept and no GI homes
	 * are fetched. Returns -9 when both lists are empty, which performOperation reports as
	 * success, -2 on any error, and 0 otherwise.
	 */
	private int setTargetListForCleanup()
	{
		try
		{
			if(targetGuidList.size() <= 0)
			{
				this.targetGuidList = this.mGIManager.getCandidateHomesForDeletion(pool_name,pool_type);
				this.inactiveGIHomeGuids = this.mGIManager.getInactiveGIHomeGuids(pool_name);
			}
			//If no targets or database are there to clean then return.
			if(targetGuidList.size() <= 0 && inactiveGIHomeGuids.size() <=0)
			{
				writeMessage("No targets found with status is 'INACTIVE' and having no instances running from it.");
				return -9;
			}
			writeMessage("Found '"+targetGuidList.size()+"' database homes and '"+inactiveGIHomeGuids.size()+"' Grid Infrastructure homes for deletion.");
		}
		catch(Exception e)
		{
			s_log.severe("Error in fetching targets to delete" + e.getMessage());
			writeMessage("Error in fetching targets to delete");
			return -2;
		}
		return 0;
	}


	/**
	 * Host of a target through its hosted_by association, with m_targetType as the source type.
	 * Returns the last row's host, or null when none is found or the query fails.
	 */
	private String getCurrentDatabaseMachineName(String databaseTargetName)

	{
		String retVal=null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			//Looks up the 'hosted_by' association of the database target.
			stmt = this.mConnection.prepareStatement("SELECT ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME = ? and ASSOC_DEF_NAME='hosted_by' AND SOURCE_TARGET_TYPE=?");
			stmt.clearParameters();
			stmt.setString(1, databaseTargetName);
			stmt.setString(2, this.m_targetType);
			rs = stmt.executeQuery();
			while(rs.next())
			{
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch(Exception se)
		{
			writeMessage("Error in getting database machine details. Check OMS logs for more details.");
			this.s_log.severe("Error in oracle home details." + se.getMessage());
		}
		finally
		{
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return retVal;
	}


	/**
	 * return a comma separated list of host machine from target name list
	 */
	String getHostList()
	{
		// One host per target name, in targetNameList order, with duplicates kept. Example: db1
		// and db2 both on h1 give "h1,h1", which stays parallel with the per-target lists that
		// getCSList builds.
		List<String> hostList = new ArrayList<String>();
		String retVal = null;
		for(String targetName: targetNameList)
		{
			hostList.add(getCurrentDatabaseMachineName(targetName));
		}
		retVal= SsaCommonUtil.implodeList(hostList, ",");
		return retVal;
	}

	/**
	 * 
	 * Check if Oracle Homes of any member is same as the Oracle Home which a newly created database member will be placed into.
	 */

	private int validateDBMembers(String newHomeLocation, List<String> memberList)
	{
		List<String> homeAlreadyPresent = new ArrayList<String>();

		for(String targetGuid: memberList)
		{
			String retVal = null;
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try{
				stmt = this.mConnection.prepareStatement("SELECT UNIQUE(PROPERTY_VALUE) FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='OracleHome' AND TARGET_GUID = ?");
				stmt.clearParameters();
				stmt.setString(1, targetGuid);
				rs = stmt.executeQuery();
				while(rs.next())
				{
					retVal = rs.getString(1);
					// For ROLLBACK_DB and ROLLBACK_RACDB the field newHomeLocation, shadowed here
					// by the parameter, is overwritten with each member's current home, so
					// afterwards it holds the last member's home.
					if(this.maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_DB") || 
					   this.maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_RACDB")){
						this.newHomeLocation = retVal;
					}
					// A single member already on the given home makes the whole check fail with
					// -10, and the callers then report success without submitting. A null location
					// matches no member, and a member whose query fails is skipped after a
					// message.
					if(retVal.equalsIgnoreCase(newHomeLocation))
					{
						homeAlreadyPresent.add(targetGuid);
					}
				}	
				JDBCUtil.close(rs);
				JDBCUtil.close(stmt);
			}
			catch(Exception se)
			{
				writeMessage("Error in oracle home details. Check OMS logs for more details.");
				this.s_log.severe("Error in oracle home details." + se.getMessage());
			}
			finally
			{
				JDBCUtil.close(rs);
				JDBCUtil.close(stmt);
			}
		}		

		if(homeAlreadyPresent.size() > 0)
		{
			writeMessage(homeAlreadyPresent.size() + " members are already on the latest home location.");
			return -10; 
		}
		return 0;
	}
	
	// Runs the operation requested by the "purpose" property: reads the request
	// properties, validates the purpose and pool state and dispatches to the matching flow.
	private int performOperation() throws ProcedureException
    {

        // These purposes are self-contained and return before any schedule, image or credential
        // setup takes place.
        if (mProperties.containsKey("purpose") && ((String) mProperties.get("purpose")).equalsIgnoreCase("update_pool_version"))
        {
            return updatePoolVersionProperty();
        }
        else if (mProperties.containsKey("purpose") && ((String) mProperties.get("purpose")).equalsIgnoreCase("subscribeTarget"))
        {
            return subscribeTargetAndItsMembers();
        }
        else if (mProperties.containsKey("purpose") && ((String) mProperties.get("purpose")).equalsIgnoreCase("registerSuccessor"))
        {
            return registerSuccessor();
        }
        else if (mProperties.containsKey("purpose") && ((String) mProperties.get("purpose")).equalsIgnoreCase("getSuccessor"))
        {
            return getSuccessor();
        }
        else if (mProperties.containsKey("purpose") && ((String) mProperties.get("purpose")).equalsIgnoreCase("PDB_RESIZE"))
        {
        	// resizeService catches its own failures and returns a code, so the handlers here only
        	// print and log.
        	try {
        		return resizeService();
			} catch (CfwException e) {
				writeMessage("Error in resizing PDB service. "+ e.getMessage());
				s_log.severe("Error in resizing PDB service." +  e.getMessage());
			} catch (SQLException e) {
				writeMessage("Error in resizing PDB service. "+ e.getMessage());
				s_log.severe("Error in resizing PDB service." +  e.getMessage());
			} catch (ValidationException e) {
				writeMessage("Error in resizing PDB service. "+ e.getMessage());
				s_log.severe("Error in resizing PDB service." +  e.getMessage());
			} catch (PAFException e) {
				writeMessage("Error in resizing PDB service. "+ e.getMessage());
				s_log.severe("Error in resizing PDB service." +  e.getMessage());
			}
        }

        // Local result of this method; doWork stores the value that performOperation returns in
        // the field of the same name.
        int retCode = 0;
        
        // discover registers an existing database or PDB as a cloud instance through a DISCOVER
        // service request. It reads only DATABASE_TYPE and the destination properties. Re-applying
        // every property through setProperty leaves existing values unchanged, and all properties
        // are then serialised into propFileDetails.
        if (mProperties.containsKey("purpose") && ((String) mProperties.get("purpose")).equalsIgnoreCase("discover"))
        {
        	maintDefList = new ArrayList<GIMaintenanceWindowsDefObj>();
        	String tgtName = null;
            String tgtType = null;
        	if(mProperties.getProperty("DATABASE_TYPE") != null && mProperties.getProperty("DATABASE_TYPE").equalsIgnoreCase("DB"))
        	{
        		tgtName = mProperties.getProperty("DEST_TARGET_NAME");
                tgtType = mProperties.getProperty("DEST_TARGET_TYPE");
        	}
        	else if(mProperties.getProperty("DATABASE_TYPE") != null && mProperties.getProperty("DATABASE_TYPE").equalsIgnoreCase("PDB"))
        	{
        		tgtName = mProperties.getProperty("DEST_PDB_NAME");
        		// A PDB target name is formed as CDB name, underscore, PDB name. Example:
        		// DEST_CDB_TARGET_NAME "cdb1" and DEST_PDB_NAME "sales" give "cdb1_sales".
        		String strDestCdbTargetName = mProperties.getProperty("DEST_CDB_TARGET_NAME");
        		if(strDestCdbTargetName != null) {
        			tgtName = strDestCdbTargetName + "_" +  tgtName;
        		}
        		tgtType = "oracle_pdb";
        	}
        	
        	dbaasBasicOperation = new DbaasBasicOperation(tgtName,tgtType,new Schedule(),
                      tgtName,tgtType);
        	String targetGuid = getTargetGuid(tgtName, tgtType);
            if(targetGuid == null){
                s_log.severe("Target '" +tgtName+"' is not found in EM. Check the target name and target type");
                writeMessage("Target '" +tgtName+"' is not found in EM. Check the target name and target type");
                return -4;
            }
            targetGuidList.add(targetGuid);
            maintenanceWindowPurpose = mProperties.getProperty("purpose");
            Enumeration  e = mProperties.propertyNames();
            while( e.hasMoreElements() ){
                String key = (String)e.nextElement();
                setProperty(key,mProperties.getProperty(key));
            }
            propFileDetails = getSubmissionData();
            // With purpose discover this call takes the discovery branch. retCode is still 0 here,
            // so the success message follows unless the call throws a ProcedureException, which
            // then leaves this method.
            submitServiceInstanceRequest(serviceType, "DISCOVER", dbaasBasicOperation);
            if(retCode == 0){
                writeMessage("Operation 'DISCOVER' created successfully. ");
                writeMessage("To get the status of the Cloud request :");
                writeMessage("emcli get_cloud_service_requests -ids="+requestId);
                return retCode;
            }
            else{
            	return -4;
            }
        }
        // Common inputs for every maintenance purpose from here on.
        maint_name  	= mProperties.getProperty("name");
        maint_desc  	= mProperties.getProperty("description");
        start_schedule  = mProperties.getProperty("start_schedule");
        end_schedule	= mProperties.getProperty("end_schedule");
        maintenanceWindowPurpose = mProperties.getProperty("purpose");
        
        dbPrefix	= mProperties.getProperty("db_prefix");
        // db_prefix is limited to 5 characters; longer values stop the operation with -99.
        if(null != dbPrefix &&  !dbPrefix.isEmpty())
        {
        	if(dbPrefix.length() > 5 ) {
        		writeMessage("The db_prefix can only be of 5 characters in length");
                s_log.severe("The db_prefix is more than 5 characters");
                return -99;
        	}
        	setProperty("db_prefix", dbPrefix);
        }
        if (mProperties.containsKey("versionId")) {
        	versionId 	= mProperties.getProperty("versionId");        	
        }
        // WORK_DIR_LOC always gets a value here, /tmp by default. Because setProperty never
        // overwrites, the Windows default in setPlatformSpecificPaths cannot replace it later.
        if (mProperties.containsKey("workingDir")) {
        	setProperty("WORK_DIR_LOC", (String) mProperties.get("workingDir"));        	
        } else {
        	setProperty("WORK_DIR_LOC", "/tmp");
        }
    	if (mProperties.containsKey("dispatchLoc")) {
        	setProperty("DISPATCHER_LOC", (String) mProperties.get("dispatchLoc"));        	
        }
    	
    	// A newHomeLocation given in the request becomes NEW_ORACLE_HOME_LOCATION here. Since
    	// setProperty never overwrites, this value stays in the job properties even where later
    	// steps reassign the newHomeLocation field.
    	if (mProperties.containsKey("newHomeLocation")) {
			newHomeLocation = (String) mProperties.get("newHomeLocation");
        	setProperty("NEW_ORACLE_HOME_LOCATION",newHomeLocation);
    	}
		if (mProperties.containsKey("destinationCDB"))
		{
			destCDB = (String) mProperties.get("destinationCDB");
			setProperty("DESTINATION_CDB", destCDB);
		}
    	if (mProperties.containsKey("destPoolType")) {
    		dest_pool_type	= (String) mProperties.get("destPoolType");
        }
    	// reportOnly is only read by the CLEANUP flow.
    	if (mProperties.containsKey("reportOnly")) {
			reportOnly	= (String) mProperties.get("reportOnly");
    	}
        // Fills the set of known purpose names used by the purpose check below.
        for (SQLConstants.MaintenancePurpose c : SQLConstants.MaintenancePurpose.values())
        {
            SQLConstantsSet.add(c.toString());
        }

        maintDefList = new ArrayList<GIMaintenanceWindowsDefObj>();

        // Schedules are parsed before any branch, so every window definition created later has
        // both schedule texts.
        setSchedule();

        // ATTACH_POOL records the destination pool as successor of the source pool in the lineage
        // table. Both GUIDs are looked up only when destPoolType is pdbaas_pool; otherwise both
        // stay null and are passed as null. A failure returns -5.
        if (maintenanceWindowPurpose.equalsIgnoreCase("ATTACH_POOL"))
        {
            String poolType = "pdbaas_pool";
            String sourcePoolGuid = null;
            String poolName = null;
            String destPoolGuid = null;
        	if (mProperties.containsKey("destPool")) {
        		dest_pool_name	= (String) mProperties.get("destPool");
            }
        	if(poolType.equalsIgnoreCase(dest_pool_type)){
            	 if (mProperties.containsKey("pool_name")) {
            		 poolName   = (String) mProperties.get("pool_name");
                 }

                 sourcePoolGuid = getTargetGuid(poolName, poolType);
                 destPoolGuid = getTargetGuid(dest_pool_name, poolType);
            }
            
            try {
                retCode = mGIManager.upsertLineage(sourcePoolGuid,destPoolGuid);
            } catch (SQLException sqle) {
                s_log.severe("Error in updating lineage " + sqle.getMessage());
                retCode = -1;
                    
            }
            if(retCode == 0){
                writeMessage("Operation 'ATTACH_POOL' created successfully. ");
            }
            else{
            	return -5;
            }
            return retCode;
        }
        else if (maintenanceWindowPurpose.equalsIgnoreCase("ATTACH_ST"))
        {

            // ATTACH_ST records a successor service template, with both templates found by
            // internal name. A missing template or a lineage error gives -57.
            String sourceTemplateGuid = null;
            String srctemplateName =null;
            String desttemplateName = null;
            String destTemplateGuid = null;
            
            if (mProperties.containsKey("stName")) {
            	srctemplateName = (String) mProperties.get("stName");
            }
            if (mProperties.containsKey("destST")) {
            	desttemplateName = (String) mProperties.get("destST");
            }
            if(!SsaCommonUtil.isNullOrEmpty(srctemplateName))
            	sourceTemplateGuid = getSTGuid(srctemplateName);
            if(!SsaCommonUtil.isNullOrEmpty(desttemplateName))
            	destTemplateGuid =  getSTGuid(desttemplateName);
            try {
			if(!SsaCommonUtil.isNullOrEmpty(sourceTemplateGuid) && !SsaCommonUtil.isNullOrEmpty(destTemplateGuid))
            	retCode = mGIManager.upsertLineage(sourceTemplateGuid,destTemplateGuid);
			else
				retCode = -1;
			} catch (SQLException sqle) {
				s_log.severe("Error in updating lineage " + sqle.getMessage());
				retCode = -1;
				
			}
            if(retCode == 0){
                writeMessage("Operation 'ATTACH_ST' created successfully. ");
            }
            else{
            	return -57;
            }
            return retCode;
        }
        
        // initData resolves the targets and the pool; its negative codes are passed straight back.
        retCode = initData();
        
        if(retCode < 0)
        	return retCode;
        
        dbName = mProperties.getProperty("db_name");
        // db_name is limited to 8 characters and to a single target. It also sets db_prefix to
        // empty, but setProperty leaves an already given db_prefix in place.
        if(!SsaCommonUtil.isNullOrEmpty(dbName))
        {
        	if(dbName.length() > 8 ) 
        	{
        		writeMessage("The db_name can only be of 8 characters in length");
                s_log.severe("The db_name is more than 8 characters");
                return -99;
        	}
        	else
        	{
        		if(null != targetNameList &&  targetNameList.size() > 1) 
        		{
        			writeMessage("The db_name can be specified only if the target list has one target specified");
                    s_log.severe("The db_name can be specified only if the target list has one target specified");
                    return -99;
        		}
        	}
        	setProperty("db_name", dbName);
        	setProperty("db_prefix", "");
        }
        
    		// ATTACH_CDB needs a destination CDB whose host lies in a zone associated with the
    		// pool. A query error is reported the same way as a CDB outside the zone, and both
    		// give -99.
    		if(maintenanceWindowPurpose.equalsIgnoreCase("ATTACH_CDB"))
    		{
    			if(SsaCommonUtil.isNullOrEmpty(destCDB))
    			{
    				writeMessage("Destination CDB target is mandatory");
    				return -99;
    			}
    			boolean checkForZone = false;
    			try
    			{
    				checkForZone = isCDBPartOfZone(pool_name, pool_type, destCDB, m_targetType);
    				if(!checkForZone)
    				{
    					writeMessage("Destination CDB target is not part of the Zone associated with this pool");
    					return -99;
    				}
    			}
    			catch(SQLException e)
    			{
    				writeMessage("Destination CDB target is not part of the Zone associated with this pool");
    				return -99;
    			}
    		}
    	
        // Unknown purposes stop with -6. The lookup is case-sensitive, see SQLConstantsSet.
        if (!SQLConstantsSet.contains(maintenanceWindowPurpose))
        {
            writeMessage("Invalid purpose");
            s_log.severe("Unable to find the appropriate purpose");
            return  -6;

        }

        try
        {

            // UPGRADE_PDB works from successor pools and templates, so no image or version is
            // looked up for it.
            if (!maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB"))
            {
            	setImageVersionExternalId();
            }
            
            // ACTIVATE_CDB and DEACTIVATE_CDB skip everything below and go to
            // activateDeactivateCDB in the else branch.
            if (!(maintenanceWindowPurpose.equalsIgnoreCase("ACTIVATE_CDB") || maintenanceWindowPurpose.equalsIgnoreCase("DEACTIVATE_CDB")))
            {
                // All other purposes except CLEANUP_SOFTWARE and UPGRADE_PDB need an image (-8
                // without it) and a version with its external id (-7 without them). ACTIVATE_OH is
                // exempt from the version requirement.
                if (!(maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP_SOFTWARE") || maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")))
                {
                    if (SsaCommonUtil.isNullOrEmpty(imageId))
                    {
                        writeMessage("Unable to find image object with the given pool name or pool type.");
                        s_log.severe("Unable to find image object with the given pool name or pool type.");
                        return -8;
                    }
                    if (SsaCommonUtil.isNullOrEmpty(externalId) || SsaCommonUtil.isNullOrEmpty(versionId))
                    {
                        if (!maintenanceWindowPurpose.equalsIgnoreCase("ACTIVATE_OH"))
                        {
                            writeMessage("No Version found with status CURRENT in the associated Image. ");
                            s_log.severe("Unable to CURRENT Version for the associated Image from repository.");
                            return -7;
                        }
                    }
                }
                if(maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP_SOFTWARE")){
                	// A -9 result means there is nothing to clean.
                	// That case counts as success (0). Any other negative result
                	// is passed back to the caller.
                	retCode = setTargetListForCleanup();
                	if(retCode < 0){
                		if(retCode == -9)
                			return 0;
                		else
                			return retCode;
                	}
                }
                // initPDBaasUpgrade returns 1 on success, which passes the < 0 check below.
                if ((maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")))
                {
                	versionId	= "dummyForPDBUpgrade";
                    retCode = initPDBaasUpgrade();
                    if(retCode <0)
                    {
                    	return retCode;
                    }
                }

                // CLEANUP resolves credentials later, after choosing its targets, because whether
                // GI credentials are needed depends on the type of the first eligible CDB.
                if(!maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP")){
                	retCode = setCredentials();
                }

                if(retCode < 0){
                    return retCode;
                }
                // Database software deployment checks the given homes against the pool's homes, or
                // takes all eligible homes; failures give -11 or -12.
                if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_DB_SOFTWARE") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_RAC_SOFTWARE"))
                {
                	retCode = setTargetListForDB();
                	if(retCode < 0)
                		return retCode;
                }
                // DEPLOY_GI_SOFTWARE defaults to all GI homes of the pool. Given homes that are
                // not GI homes of the pool are only reported and logged, and the operation goes on
                // with the given list.
                if(maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_GI_SOFTWARE")){
                	if((targetGuidList == null || targetGuidList.size()==0)){                		
						targetGuidList = mGIManager.getGIHomeGuids(pool_name);
                	}else{
                		List<String> actualGIHomesList = mGIManager.getGIHomeGuids(pool_name);
                		int sizeOfTargetGuidList = targetGuidList.size();
                		for (int i = 0; i < sizeOfTargetGuidList; i++) {
                			String targetVal = targetGuidList.get(i);
                			if(!actualGIHomesList.contains(targetVal)){
                        		mOutPrintStream.println("Invalid oracle homes have been passed for performOpearation target_list."+
        								"Try passing valid GI homes that are a part of the pool" );
                        		s_log.severe("Invalid oracle homes have been passed for performOperation target_list. Error at performOperation target_list validation.");
                			}
                		}
                	}
                }
                // For PDB and schema pools the new members are activated first; then the listeners
                // running from INACTIVE member homes are chosen.
                if (maintenanceWindowPurpose.equalsIgnoreCase("MIGRATE_LISTENER"))
                {
                	 if(pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()) || pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType())){
		                 retCode = activateSoftware();
		                 if(retCode < 0)
		                     return retCode;
                	 }
	                    retCode = setTargetListForListener();
	                    if(retCode < 0)
	                    	return retCode;
                }
                else if (maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_LISTENER"))
                {
                     retCode = setTargetListForRollbackListener();
                     if(retCode < 0)
                         return retCode;
                }
                else if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB") || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB"))
                {
                	 // On PDB and schema pools, updates and CDB deployment first activate the new
                	 // software unless an ACTIVATE_OH window for this version is already
                	 // COMPLETED. The new home is then taken from an ACTIVE member; if any target
                	 // already runs from it, the request returns 0 without submitting.
                	 if(pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()) || pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType())){
		                 if(!isActivateActivityCompleted()){
		                     retCode = activateSoftware();
		                     if(retCode < 0)
		                         return retCode;
		                 }
                	 }
                     newHomeLocation = getNewHomeLocation(poolGuid);                	
                     if(validateDBMembers(newHomeLocation, targetGuidList) < 0) {
                         writeMessage("Already running on the same Oracle Home.");
                         return 0;
                     }
                     
                     // The input targets are validated only for pools other than
                     // PDBAAS_POOL and SCHAAS_POOL
                     if(!pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()) 
                    		 && !pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType()))
                     {
                    	 int targetValidation = 0;
               			 targetValidation = validateUpdateDb();
               			 if(targetValidation != 0)
               			 {
               				writeMessage("Error in validating the targets passed as input");
               				return targetValidation;
               			 }
                     }
                     
                     // UPDATE_DB and UPDATE_RACDB validate every target as a standby first and
                     // then every target as a primary; the first negative code stops the
                     // operation.
                     if(!maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB"))
                     {
                    	 for (String dbGuid : targetGuidList) {
                    		 int updateRetCode = 0;
                             updateRetCode = validateStandbyDatabase(dbGuid);
                             if(updateRetCode < 0)
                            	 return updateRetCode;
                         }
                    	 for (String dbGuid : targetGuidList) {
                    		 int updateRetCode = 0;
                             updateRetCode = validatePrimaryDatabase(dbGuid);
                             if(updateRetCode < 0)
                            	 return updateRetCode;
                         }
                     }
                     
                }
                
                // Rollback uses the previous home of the first target as the destination for all
                // targets.
                if (maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_DB") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_RACDB"))
                {
                     prevHomeLocation = getPrevHomeLocation(targetGuidList.get(0));

                     if(validateDBMembers(prevHomeLocation, targetGuidList) < 0){
                         writeMessage("Already running on the same Oracle Home.");
                         return 0;
                     }
                     
                }
                

                // Deployments set their job properties, then check privilege delegation on each
                // target host unless SKIP_ROOT is set; a failed check returns -20.
                if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_DB_SOFTWARE") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_GI_SOFTWARE") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_RAC_SOFTWARE"))
                {
                     initDeploy();
                     boolean isSkipRoot = false;
                  // If skip root is set true the root privilege check need not be performed
           			if(mProperties.containsKey("SKIP_ROOT"))
           				isSkipRoot = Boolean.valueOf( mProperties.get("SKIP_ROOT").toString() );
           			// Boolean.valueOf yields true only for "true" ignoring case, so any other
           			// SKIP_ROOT value keeps the check.
           			if(!isSkipRoot) 
           			{
           				try
           				{
           					List<String> hostList = getHostsForDeploy();
           					retCode = validatePDPSettingsForHosts(mConnection,hostList);
           					if (retCode < 0)
           					{
           						return retCode;
           					}
           				}
           				catch(TargetException e)
           				{
           					s_log.severe("Error in validating the pdp settings" + e.getMessage());
           					return -20;
           				}
           			}
                }


                // initUpdateRollback fills the update and rollback properties and may rename
                // UPDATE_* purposes to PS_UPDATE_*, which changes which checks follow.
                if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB") || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB")
                		|| maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_GI") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_DB")
                		|| maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_RACDB") || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_GI")
                		|| maintenanceWindowPurpose.equalsIgnoreCase("ATTACH_CDB") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB"))
                {
                     retCode = initUpdateRollback();
                     if(retCode < 0)
                         return retCode;
                }

                if (maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP_SOFTWARE"))
                {
                     initCleanup();
                }
                else if (maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP"))
                {
                	// CLEANUP builds tables of the targets that will and will not be removed,
                	// first for CDBs and then for Oracle homes, prints them, and submits one
                	// cleanup operation for all eligible targets. targetGuidList is rebuilt from
                	// the eligible rows.
                	boolean userDefined = false;
                	String targeTyp = null;
                	targetGuidList = new ArrayList<String>();
                	LinkedHashMap<String,LinkedList<String>> eligibleCDBTable = null ;
					LinkedHashMap<String,LinkedList<String>> inEligibleCDBTable = null ;
					LinkedHashMap<String,LinkedList<String>> eligibleHomesTable	= null ;
					LinkedHashMap<String,LinkedList<String>> inEligibleHomesTable = null ;
					// First pass collects container databases, second pass Oracle Homes
					for (int r=0;r<2;r++) {
					if(r == 0) {
						targeTyp	= "CDB";
					}
					else {
						targeTyp	= "OracleHome";
					}
					
					LinkedList<CleanupTarget> eligibleTargets = new LinkedList<CleanupTarget>();
					LinkedList<CleanupTarget> inEligibleTargets = new LinkedList<CleanupTarget>();
					// Both maps are keyed by target name and hold the pool's INACTIVE members of
					// the current pass's kind.
					Map<String,CleanupTarget> eligibleTargetMap = getTargetsForCleanup(pool_name, pool_type,targeTyp,true);
					Map<String,CleanupTarget> inEligibleTargetMap = getTargetsForCleanup(pool_name, pool_type,targeTyp,false);
					
					eligibleTargets.addAll(eligibleTargetMap.values());
					inEligibleTargets.addAll(inEligibleTargetMap.values());
					
					LinkedList<CleanupTarget> tmpTgts = null;
					// A user target list names databases only. Each name is taken from the
					// eligible or the ineligible map, unknown names are reported and skipped, and
					// the loop ends after the CDB pass, so no Oracle homes are cleaned. A missing
					// or wrong target_type returns 0 with a message.
					if(!SsaCommonUtil.isNullOrEmpty(target_list))
					{
						userDefined = true;
						if( SsaCommonUtil.isNullOrEmpty(target_type))
						{
							writeMessage("\n target_type is mandatory for target_list and target_type can be oracle_database or rac_database for CLEANUP. ");
							return 0;
						}
						if(!(target_type.equalsIgnoreCase("oracle_database") || target_type.equalsIgnoreCase("rac_database")))
						{
							writeMessage("\n target_type is mandatory for target_list and target_type can be oracle_database or rac_database for CLEANUP. ");
							return 0;
						}
						LinkedList<CleanupTarget> neweligibleTargets = new LinkedList<CleanupTarget>();
						LinkedList<CleanupTarget> newInEligibleTargets = new LinkedList<CleanupTarget>();
						List<String> targetlist = SsaCommonUtil.explodeString(target_list, ",");
						
						for (String targetName : targetlist) {
			        		if(eligibleTargetMap.containsKey(targetName))
			        		{
			        			neweligibleTargets.add(eligibleTargetMap.get(targetName));
			        		}
			        		else if(inEligibleTargetMap.containsKey(targetName))
			        		{
			        			newInEligibleTargets.add(inEligibleTargetMap.get(targetName));
			        		}
			        		else
			        		{
			        			writeMessage("\n Target "+targetName+" is not available or not INACTIVE in Pool");
			        		}
						}
						eligibleTargets = neweligibleTargets;
						inEligibleTargets = newInEligibleTargets;
					}
					else
					{
						// Without a user list the homes are filtered against the eligible CDBs; on
						// the CDB pass filterTargets changes nothing.
						filterTargets(eligibleTargets,inEligibleTargets,targeTyp);
					}

					// First pass builds the table of eligible targets, second pass the ineligible ones
					for (int k=0;k<2;k++) {
						LinkedHashMap<String,LinkedList<String>> table = new LinkedHashMap<String,LinkedList<String>>();
						
						LinkedList<String> serialNo 	 	= new LinkedList<String>();
						LinkedList<String> targetGuid	 	= new LinkedList<String>();
						LinkedList<String> targetName	 	= new LinkedList<String>();
						LinkedList<String> targetType 	 	= new LinkedList<String>();
						LinkedList<String> associatedtargets 	 	= new LinkedList<String>();
						
						if(k == 0)
							tmpTgts	= eligibleTargets;
						else
							tmpTgts	= inEligibleTargets;
						// Serial numbers start at 1 within each table. Example: two eligible CDBs
						// get "1" and "2".
						for (int j = 0 ; j < tmpTgts.size() ; j++) {
							
							CleanupTarget tgt = tmpTgts.get(j);
							serialNo.add(new Integer(j+1).toString());
							targetGuid.add(tgt.getTargetGUID());
							targetType.add(tgt.getTargetType());
							targetName.add(tgt.getTargetName());
							associatedtargets.add(tgt.getAssociatedTargets());
						}
						
						// Only non-empty tables are kept. The eligible CDB table also fixes the
						// cleanup database lists and takes databaseTargetType and m_targetType
						// from its first row.
						if(serialNo.size() > 0){
						table.put("No.", serialNo);
						table.put("Target Guid", targetGuid);
						table.put("Target Name", targetName);
						table.put("Target Type", targetType);
						table.put("Associated Targets", associatedtargets);
						if(r == 0) {
							if(k == 0) {
								eligibleCDBTable = table;
								targetGuidList.addAll(targetGuid);
								databaseListForCleanup	= SsaCommonUtil.implodeList(targetGuid, ",");
								databaseNameListForCleanup	= SsaCommonUtil.implodeList(targetName, ",");
								databaseTargetType	= targetType.get(0);
								m_targetType = targetType.get(0);
								s_log.info("DEBUG: database list for cleanup is :"+databaseNameListForCleanup+" and the database type is " + databaseTargetType);
							}
							else
								inEligibleCDBTable = table;
						}
						else {
							if(k == 0) {
								eligibleHomesTable = table	;
								targetGuidList.addAll(targetGuid);
								oracleHomeListForCleanup	= SsaCommonUtil.implodeList(targetGuid, ",");
								oracleHomeNameListForCleanup	= SsaCommonUtil.implodeList(targetName, ",");
								// The home type sets m_targetType only when no eligible CDB set
								// it.
								if(SsaCommonUtil.isNullOrEmpty(m_targetType))
									m_targetType = targetType.get(0);
								s_log.info("DEBUG: Oracle Home list for cleanup is :"+oracleHomeNameListForCleanup);
							}
							else
								inEligibleHomesTable = table;
						}

						}
					}
					

					// With a user list only the CDB pass runs.
					if(userDefined)
						break;
					}
					
					if(!SsaCommonUtil.isNullOrEmpty(eligibleCDBTable))
					{
						mOutPrintStream.println("Container Database(s) listed below will be deleted by Cleanup operation.");
						TablePrinter.printTableFromMap( eligibleCDBTable, tableLength, mOutPrintStream);
					}
					if(!SsaCommonUtil.isNullOrEmpty(eligibleHomesTable))
					{
						mOutPrintStream.println("Oracle Homes(s) listed below will be removed by Cleanup operation.");
						TablePrinter.printTableFromMap(eligibleHomesTable, tableLength, mOutPrintStream);
					}
					if(!SsaCommonUtil.isNullOrEmpty(inEligibleCDBTable))
					{
						mOutPrintStream.println("Container Database(s) listed below will not be deleted as part of cleanup\n"+
								"operation, as they are hosting Pluggable Database(s) which need to be updated\n"+
								"or other Pluggable Database(s) not recognized by DBaaS Cloud.");
						TablePrinter.printTableFromMap( inEligibleCDBTable, tableLength, mOutPrintStream);
					}
					if(!SsaCommonUtil.isNullOrEmpty(inEligibleHomesTable))
					{
						mOutPrintStream.println("Oracle Home(s) listed below will not be removed as part of cleanup operation,\n"+
								"as they are hosting Container Database(s) not eligible for CLEANUP or other\n"+
								"Database(s) not recognized by DBaaS Cloud.");
						TablePrinter.printTableFromMap( inEligibleHomesTable, tableLength, mOutPrintStream);
					}
					// When nothing is eligible on either pass, the method ends with 0 after the
					// tables are printed.
					if(SsaCommonUtil.isNullOrEmpty(databaseListForCleanup) && SsaCommonUtil.isNullOrEmpty(oracleHomeListForCleanup))
					{
						writeMessage("\n No CDB or Oracle Home is eligible for cleanup. ");
						return 0;
					}
					// reportOnly "true" stops after printing, before credentials are resolved or
					// anything is submitted.
					if("true".equalsIgnoreCase(reportOnly))
						return 0;

					retCode = setCredentials();

					if(retCode < 0){
						return retCode;
					}
					initCleanup();


                }
                else if (maintenanceWindowPurpose.equalsIgnoreCase("MIGRATE_LISTENER") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_LISTENER"))
                {
                	retCode = initMigrateListener();
                	if(retCode < 0)
                		return retCode;
                }

                // ACTIVATE_OH needs no submission; its result is whatever activateSoftware
                // returns.
                if (maintenanceWindowPurpose.equalsIgnoreCase("ACTIVATE_OH"))
                {
                     return activateSoftware();
                }


                // PDB update and rollback need a COMPLETED ACTIVATE_CDB window for this pool and
                // version, -5 otherwise. The destination home is the pool's active home for
                // updates and the first target's previous home for rollbacks.
                if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB"))
                {
                    newHomeLocation = getNewHomeLocation(poolGuid);

                    if (maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB"))
                    {
                        newHomeLocation = getPrevHomeLocation(targetGuidList.get(0));
                    }

                    try {
                        if(!checkIfPurposeCompleted("ACTIVATE_CDB")){
                            writeMessage("\n Activate CDB is not completed for this pool." +
                                                    "Update cannot be performed. ");
                            s_log.severe("Activate CDB is not completed for this pool." +
                                    "Update cannot be performed.");
                            return -5;
                        }
                    } catch (SQLException e) {
                            writeMessage("Exception in getting activate CDB status.");
                            s_log.severe("Unable to get activate CDB status."+e.getMessage());
                            return -5;
                    }

                    if(validateDBMembers(newHomeLocation, targetGuidList) < 0){
                        writeMessage("Already running on the same Oracle Home.");
                        return 0;
                    }

                    // Adds the destination CDB and credential properties for each PDB before
                    // submission.
                    updatePropertiesForUpdatePDB();
                }

                
                // CLEANUP passes a name prefix for its maintenance window; the other purposes pass
                // null.
                if(maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP")){
                	retCode = submitOperation("SoftwareMaintenance_Cleanup");
                }else{
                	retCode = submitOperation(null);
                }
                if(retCode != 0 )
                	return retCode;
                // GI homes found by setTargetListForCleanup are submitted as a second operation,
                // with the target list and the normal credential switched to the GI homes by
                // initGridCleanup.
                if(inactiveGIHomeGuids.size() >= 1){
                	targetGuidList = inactiveGIHomeGuids;
					initGridCleanup();
					retCode = submitOperation("SoftwareMaintenance_Grid");
				}
				if(retCode != 0 )
                	return retCode;
				// After database software deployment the passive members of the pool are
				// deactivated; a failure there returns -1.
				if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_DB_SOFTWARE") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_RAC_SOFTWARE"))
                {
					retCode = deactivatePassiveHomes(poolGuid);
					if(retCode != 0 )
			           	return retCode;
                }
                return 0;

            } else {

            	// The CDB activation purposes bypass the image, credential and submission steps
            	// above.
            	return activateDeactivateCDB(maintenanceWindowPurpose);
            }

        } catch (Exception e) {
            // Any exception in the main block is reported as -13.
            writeMessage("Error in Submitting maitenance operation. Check OMS logs for more details.");
            s_log.severe("Error in Submitting maitenance operation"+e.getMessage());
            return -13;
        }

    }

	/**
	 * True when a maintenance window definition for this pool and versionId has purpose
	 * ACTIVATE_OH and status COMPLETED; false when there is no versionId. The purpose must match
	 * exactly, while the status match ignores case.
	 */
	private boolean isActivateActivityCompleted() throws SQLException {
		boolean result = false;
		if(!SsaCommonUtil.isNullOrEmpty(versionId)){
			GIMaintenanceWindowManager giWindowManager = new GIMaintenanceWindowManager(EMSecurityContext.getConnection()) ;
			List<GIMaintenanceWindowsDefObj> mwids = giWindowManager.getMaintenanceWindowDefinitions(poolGuid, versionId);
			if(null != mwids){
				for(GIMaintenanceWindowsDefObj wobj: mwids) {
					if(wobj.getmPurpose().equals("ACTIVATE_OH") && wobj.getmStatus().equalsIgnoreCase("COMPLETED")){
						result= true;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Calls the passive-member deactivation procedure for the pool. Returns 0 on success and -1 on
	 * any failure; the statement is closed in both cases.
	 */
	private int deactivatePassiveHomes(String poolGuid){
		OracleCallableStatement cstmt= null;
		try {
			cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_SSA_GOLD_IMAGE.deactivate_passive_members( ?); END;");
			cstmt.setString(1, poolGuid);
			cstmt.execute();
			return 0;
		} catch (Exception e){
			writeMessage("Error in deactivate passive members. Check OMS logs for more details.");
			s_log.severe("Error in creating image '". concat("'. Check OMS logs for more details.") + e.getMessage());
		} finally {
			JDBCUtil.close(cstmt);
		}
		return -1;
	}

	/**
	 * Checks that each target's previous home equals prevHomeLocation. Prints the names of the
	 * targets that differ as a numbered list and returns false, otherwise returns true.
	 */
	private boolean validateCleanHomes(){
		List<String> failedTgts = new ArrayList<String>();
		for(String tguid : targetGuidList){
			String tmp = getPrevHomeLocation(tguid);
			if(!tmp.equalsIgnoreCase(prevHomeLocation))
				failedTgts.add(targetGuidNameMap.get(tguid));
		}
		if(failedTgts.size()>0){
			writeMessage("Rollback not possible on the following targets because the respective Oracle Home target is not available.");
			int count = 0;
			for(String failedTgt : failedTgts){
				String tmp = "\n"+ ++count + ": " + failedTgt;
				writeMessage(tmp);
			}
			return false;
		}
		return true;
	}

	/**
	 * Sets the cleanup job properties and does nothing when targetGuidList is empty. CLEANUP sends
	 * separate database and Oracle home lists with the credential GUIDs, adding GI credentials
	 * only for RAC databases; CLEANUP_SOFTWARE sends the target GUIDs as the home list. Credential
	 * names are "name:owner", which becomes ":" with preferred credentials.
	 */
	private void initCleanup(){
		if(targetGuidList.size()>=1){
			if(maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP")){
				setProperty("ORACLE_HOME_TARGET_LIST", oracleHomeListForCleanup);
				setProperty("ORACLE_HOME_TARGET_NAME_LIST", oracleHomeNameListForCleanup);
				setProperty("DATABASE_TARGET_LIST", databaseListForCleanup);
				setProperty("DATABASE_TARGET_NAME_LIST",databaseNameListForCleanup);
				setProperty("DATABASE_TARGET_TYPE",databaseTargetType);
				setProperty("DB_CREDS_NAME", cdbCredName+":"+cdbCredUserName);
				if("rac_database".equalsIgnoreCase(databaseTargetType)){
					setProperty("GI_CREDS", giUserCredName+":"+giUserCredUserName);
				}
				setProperty("NORMAL_CREDS_GUID", mNormalGuid);
				setProperty("GI_NORMAL_CREDS_GUID", mGIGuid);
				setProperty("PRIVILEDGE_CREDS_GUID", mRootGuid);
				setProperty("DB_CREDS_GUID", mcdbGuid);
			}
			else{
				setProperty("ORACLE_HOME_TARGET_LIST", getCSTargetList(targetGuidList));
			}
			setProperty("ORACLE_HOME_NORMAL_CRED_NAME", normalUserCredName+":"+normalUserCredUserName);
			setProperty("ORACLE_HOME_ROOT_CRED_NAME", privUserCredName+":"+privUserCredUserName);
			setProperty("CREDSET_TARGET_TYPE",prefCredSetTargetType);
			setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", prefCredSetname);
			setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", privCredSetname);
			setProperty("GRID_HOME_NORMAL_CREDSET_NAME", giPrivCredSetname);
			setProperty("CDB_SYSDBA_CREDSET_NAME", cdbPrivCredSetname);
			setProperty("ORACLE_HOME_TARGET_DETAILS", oracleHomeTargetDetails);
			setDefaultVariables();
		}
	}

	/**
	 * Prepares the second cleanup operation, for GI homes. The home list and the normal credential
	 * are written with mProperties.setProperty directly, so they replace the values left by the
	 * database home operation. The other keys go through setProperty and keep their earlier
	 * values. maintDefList is cleared for the new window.
	 */
	private void initGridCleanup(){
		if(inactiveGIHomeGuids.size()>=1){
			maintDefList.clear();
			mProperties.setProperty("ORACLE_HOME_TARGET_LIST", getCSTargetList(inactiveGIHomeGuids));
			mProperties.setProperty("ORACLE_HOME_NORMAL_CRED_NAME", giUserCredName+":"+giUserCredUserName);
			setProperty("ORACLE_HOME_ROOT_CRED_NAME", privUserCredName+":"+privUserCredUserName);
			setProperty("CREDSET_TARGET_TYPE",prefCredSetTargetType);
			setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", prefCredSetname);
			setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", privCredSetname);
			setProperty("GRID_HOME_NORMAL_CREDSET_NAME", giPrivCredSetname);
			setProperty("ORACLE_HOME_TARGET_DETAILS", oracleHomeTargetDetails);
			setDefaultVariables();
		}
	}

	/**
	 * Sets the deployment properties. GI deployments use the GI credential and store the version
	 * under the GI profile key; other deployments use the normal credential and the DB profile
	 * key.
	 */
	private void initDeploy(){
		setProperty("ORACLE_HOME_TARGET_LIST", getCSTargetList(targetGuidList));
		if(maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_GI_SOFTWARE")){
			setProperty("ORACLE_HOME_NORMAL_CRED_NAME", giUserCredName+":"+giUserCredUserName);
			setProperty("DB_PROV_PROFILE_GIVERSIONID", versionId);
		}
		else{
			setProperty("ORACLE_HOME_NORMAL_CRED_NAME", normalUserCredName+":"+normalUserCredUserName);
			setProperty("DB_PROV_PROFILE_DBVERSIONID", versionId);
		}
		setProperty("IMAGE_ID", imageId);
		setProperty("ORACLE_HOME_ROOT_CRED_NAME", privUserCredName+":"+privUserCredUserName);
		setProperty("CREDSET_TARGET_TYPE",prefCredSetTargetType);
		setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", prefCredSetname);
		setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", privCredSetname);
		setProperty("GRID_HOME_NORMAL_CREDSET_NAME", giPrivCredSetname);
		setProperty("CDB_SYSDBA_CREDSET_NAME", cdbPrivCredSetname);
		setProperty("ORACLE_HOME_TARGET_DETAILS", oracleHomeTargetDetails);
		setProperty("GOLD_IMAGE_URN",externalId);
		setDefaultVariables();
	}

	/**
	 * Sets the default path properties; only the setPlatformSpecificPaths call writes anything
	 * here.
	 */
	private void setDefaultVariables(){
		String aru_id = null;
		List<String> tmplist = null;
		if(targetGuidList.size()>=0){
			tmplist = targetGuidList;
		}
		else{
			tmplist = inactiveGIHomeGuids;
		}
		setPlatformSpecificPaths();
	}

	/**
	 * Chooses Windows or Unix default paths by the ARU id of the Oracle home of the first target
	 * in targetGuidList, read with m_targetType. It needs at least one target GUID. Every path key
	 * goes through setProperty, so values that are already present are kept.
	 */
	private void setPlatformSpecificPaths() {
		String aru_id = null;
		try {
			aru_id = getARU_ID(getTargetNamebyGUID(mConnection, targetGuidList.get(0)), m_targetType);
		} catch (SQLException e) {
			writeMessage("Error While fetching ARU id");
			s_log.severe("Error While fetching ARU id " + e.getMessage());
		}
		if(isWindows(aru_id)){
			setProperty("NOT_WINDOWS", "false");
			if(!mProperties.containsKey("DISPATCHER_LOC") || !mProperties.containsValue("DISPATCHER_LOC"))
				setProperty("DISPATCHER_LOC", "c:\\temp");
			if(!mProperties.containsKey("WORK_DIR_LOC") || !mProperties.containsValue("WORK_DIR_LOC"))
				setProperty("WORK_DIR_LOC", "c:\\temp");
			setProperty("DEST_WORKING_DIRECTORY", "c:\\temp");
			setProperty("IS_NOT_WINDOWS", "false");
			setProperty("TMP_DIR_LOC", "c:\\temp");
		}
		else{
			setProperty("NOT_WINDOWS", "true");
			if(!mProperties.containsKey("DISPATCHER_LOC") || !mProperties.containsValue("DISPATCHER_LOC"))
				setProperty("DISPATCHER_LOC", "/tmp");
			if(!mProperties.containsKey("WORK_DIR_LOC") || !mProperties.containsValue("WORK_DIR_LOC"))
				setProperty("WORK_DIR_LOC", "/tmp");
			setProperty("DEST_WORKING_DIRECTORY", "/tmp");
			setProperty("IS_NOT_WINDOWS", "true");
			setProperty("TMP_DIR_LOC", "/tmp");
		}
	}

	/**
	 * Returns the major version shared by all members' Version properties, or null with a message
	 * as soon as two members have different major versions. An empty list also gives null.
	 */
	private String getHomeVersion(List<String>memberList){
		int count = 0;
		String version = null;
		String retVal = null;
		for (String targetGuid : memberList) {
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try {
				stmt = mConnection.prepareStatement("SELECT UNIQUE(PROPERTY_VALUE) FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='Version' AND TARGET_GUID = hextoraw(?)");
				stmt.clearParameters();
				stmt.setString(1, targetGuid);
				rs = stmt.executeQuery();
				while (rs.next()) {
					retVal = rs.getString(1);
					retVal = SsaDbaasCommonUtil.getOracleMajorVersion(retVal);
				}
				JDBCUtil.close(rs);
				JDBCUtil.close(stmt);
			} catch (Exception se) {
				writeMessage("Error in oracle home details. Check OMS logs for more details.");
				s_log.severe("Error in oracle home details." + se.getMessage());
			}finally{
				JDBCUtil.close(rs);
				JDBCUtil.close(stmt);
			}
			// Check to see if the oracle version list has 2 or more different entries.
			if(count>0 && version.equalsIgnoreCase(retVal)==false){
				writeMessage("Current RDBMS versions of the database in the target list do not match.");
				return null;
			}
			version = retVal;
			++count;
		}
		return version;
	}

	/**
	 * Writes a property only when it is absent or empty, so the first value written wins and
	 * request inputs take precedence over derived defaults. The value must not be null, since
	 * Properties rejects null values.
	 */
	private void setProperty(String name, String value){
		if(SsaCommonUtil.isNullOrEmpty(mProperties.getProperty(name))) {
			mProperties.setProperty(name, value);
		}
	}


	/* Method to check if the database major version is 18 or greater
	 * return: true if the major version is 18 or greater, false otherwise
	*/
	public static boolean isDbVersion18cOrGreater(String dbVersion) throws Exception{
		// Only the first dot-separated part counts. Example: "19.3.0" gives 19 and true, "12.2"
		// gives 12 and false. Null or empty input throws, and a non-numeric first part throws
		// NumberFormatException.
		boolean isVersion18OrGreater = false;
		if(isNullOrEmpty(dbVersion)){
			throw new Exception("DB version null or empty!");
		}
		StringTokenizer strToken = new StringTokenizer(dbVersion,".");
		Integer baseVersion = Integer.parseInt(strToken.nextToken());

		if(baseVersion >= 18){
			isVersion18OrGreater = true;
		}
		return isVersion18OrGreater;
	}

	/**
	 * Method to check for null or empty strings.
	 */
	public static final boolean isNullOrEmpty(String str){
		// Whitespace-only strings count as empty.
		boolean rv = false;
		if((null == str)||("".equals(str.trim())))
		{
			rv = true;
		}
		return rv;
	}



    /**
     * This call initializes some general information from the submission information.
     *
     * @return result of operation : 0 is success, otherwise failure
     */
    private int initUpdateRollback() {

        // Sets the credential, location, version and path properties for updates, rollbacks, CDB
        // deployment and ATTACH_CDB. Returns -51 when the DB home details cannot be read, -52 for
        // a rollback across major versions, the code from setPatchsetVariables when that fails,
        // and 0 otherwise. It may rename UPDATE_* purposes to PS_UPDATE_* when the major version
        // changes.
        int retCode =0;
        boolean isDBVersion18c = false;
        // set credentials
        setProperty("NORMAL_CREDS_GUID", mNormalGuid);
        setProperty("GI_NORMAL_CREDS_GUID", mGIGuid);
        setProperty("PRIVILEDGE_CREDS_GUID", mRootGuid);
        setProperty("DB_CREDS_GUID", mcdbGuid);
        // DB_CREDS_NAME is "name:owner" only when both parts are known; otherwise it is set to
        // empty.
        if(!(SsaCommonUtil.isNullOrEmpty(cdbCredName)) && (!SsaCommonUtil.isNullOrEmpty(cdbCredUserName))){
        	setProperty("DB_CREDS_NAME", cdbCredName + ":" + cdbCredUserName);
        } else{
        	setProperty("DB_CREDS_NAME", "");
        }
        if(!SsaCommonUtil.isNullOrEmpty(normalUserCredName)){
        	setProperty("NORMAL_CREDS_NAME", normalUserCredName + ":" + normalUserCredUserName);
        }
        if(!SsaCommonUtil.isNullOrEmpty(privUserCredName)){
        	setProperty("PRIV_CREDS_NAME", privUserCredName + ":" + privUserCredUserName);
        }

        setProperty("CREDSET_TARGET_TYPE", prefCredSetTargetType);
        setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", prefCredSetname);
        setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", privCredSetname);
        setProperty("GRID_HOME_NORMAL_CREDSET_NAME", giPrivCredSetname);
        setProperty("CDB_SYSDBA_CREDSET_NAME", cdbPrivCredSetname);

        setProperty("ORACLE_HOME_TARGET_DETAILS", oracleHomeTargetDetails);

        // if this is an update properties to get new software location
        if(maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB") || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB") || maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB")) {
            try {
                // The new home comes from an ACTIVE pool member and the previous home from the
                // first target's OracleHome. Both versions are reduced to their major form before
                // they are compared below.
                newHomeLocation = getNewHomeLocation(poolGuid);
                prevHomeLocation = getHomeLocation(targetGuidList.get(0));
                s_log.info("New Home Location : " + newHomeLocation + "\n");
                s_log.info("Previous Home Location : " + prevHomeLocation + "\n");
                newHomeVersion = getNewHomeVersion(poolGuid);
                newHomeVersion = SsaDbaasCommonUtil.getOracleMajorVersion(newHomeVersion);
                prevHomeVersion = getHomeVersion(targetGuidList);
                prevHomeVersion = SsaDbaasCommonUtil.getOracleMajorVersion(prevHomeVersion);
                s_log.info("New Home Version : " + newHomeVersion + "\n");
                s_log.info("Previous Home Version : " + prevHomeVersion + "\n");
                if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB")) {
                    setProperty("NEW_ORACLE_HOME_LOCATION", newHomeLocation); //needed for the CDB deployment case.
        		}
        		
            } catch (Exception e) {
                writeMessage(" Unable to set property  NEW_ORACLE_HOME_LOCATION " + newHomeLocation + e.getMessage() +  e.getCause());
                return -51;
            }
        }

        // if this is a GI update properties to get new software location
        if(maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_GI")){
            // For GI the first target is a cluster, and its new home is the end of its home
            // lineage. Failures here are only logged and leave the fields unchanged.
            try {
                // Here targetGuidList.get(0) is representing Cluster's target guid.
                newHomeLocation = getGridHomeDetail("SELECT PROPERTY_VALUE from MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='INSTALL_LOCATION' AND TARGET_GUID = (SELECT SUCCESSOR_OH_GUID FROM GP_DB_GI_OH_LINEAGE WHERE CONNECT_BY_ISLEAF = 1 START WITH OH_GUID=(SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_TYPE = 'oracle_home' AND TARGET_NAME = (SELECT ASSOC_TARGET_NAME  FROM MGMT$TARGET_ASSOCIATIONS WHERE SOURCE_TARGET_TYPE='cluster' AND SOURCE_TARGET_NAME=? AND ASSOC_DEF_NAME = 'installed_at')) CONNECT BY PRIOR SUCCESSOR_OH_GUID = OH_GUID)");
                prevHomeLocation = getHomeLocation(targetGuidList.get(0));
                s_log.info("New Home Location : " + newHomeLocation + "\n");
                s_log.info("Previous Home Location : " + prevHomeLocation + "\n");
            } catch (Exception e) {
                s_log.severe("New Home Location : " + newHomeLocation + "\n");
                s_log.severe("Previous Home Location : " + prevHomeLocation + "\n");
                s_log.severe("Error while getting New and previous home location for GI" , e);
            }
            /**
             * Goal is to get New home version and Previous Home version for Grid Home.
             *
             */
            try {
                newHomeVersion = getGridHomeDetail("SELECT VERSION from MGMT$OH_COMPONENT WHERE  IS_TOP_LEVEL=1 AND TARGET_GUID = (SELECT SUCCESSOR_OH_GUID FROM GP_DB_GI_OH_LINEAGE WHERE CONNECT_BY_ISLEAF = 1 START WITH OH_GUID=(SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_TYPE = 'oracle_home' AND TARGET_NAME = (SELECT ASSOC_TARGET_NAME  FROM MGMT$TARGET_ASSOCIATIONS WHERE SOURCE_TARGET_TYPE='cluster' AND SOURCE_TARGET_NAME=? AND ASSOC_DEF_NAME = 'installed_at')) CONNECT BY PRIOR SUCCESSOR_OH_GUID = OH_GUID)");
                newHomeVersion = SsaDbaasCommonUtil.getOracleMajorVersion(newHomeVersion);
                prevHomeVersion = getHomeVersion(targetGuidList);
                prevHomeVersion = SsaDbaasCommonUtil.getOracleMajorVersion(prevHomeVersion);
                s_log.info("New Home Version : " + newHomeVersion + "\n");
                s_log.info("Previous Home Version : " + prevHomeVersion + "\n");
            } catch (Exception e) {
                s_log.severe("New Home Version : " + newHomeVersion + "\n");
                s_log.severe("Previous Home Version : " + prevHomeVersion + "\n");
                s_log.severe("Error while getting New home or Previous Home  version for GI" , e);
            }
        }

        // if this is an rollback properties to find the location being rolled back to
        if (maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_DB")||maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_RACDB")) {
            // A rollback may not change the major version. From 18 onward only the first number is
            // compared; below 18 the whole major strings must match. Example: prevHomeVersion
            // "19.0" and newHomeVersion "18.0" differ in the first number, so the rollback is
            // refused with -52.
            newHomeVersion = getNewHomeVersion(poolGuid);
            newHomeVersion = SsaDbaasCommonUtil.getOracleMajorVersion(newHomeVersion);
            prevHomeVersion = getHomeVersion(targetGuidList);
            prevHomeVersion = SsaDbaasCommonUtil.getOracleMajorVersion(prevHomeVersion);
            boolean isDowngrade = false;
            try {
                isDBVersion18c = isDbVersion18cOrGreater(prevHomeVersion);
                if(isDBVersion18c)
                {
                    /**
                     * Below code is to find if the version of database is getting downgraded.
                     * If the base version of the destination home is not equal to the base version
                     * of the current home, then it is a downgrade.
                     */
                    StringTokenizer strToken = new StringTokenizer(newHomeVersion,".");
                    Integer destBaseVersion = Integer.parseInt(strToken.nextToken());
                    StringTokenizer strCurrHomeVersionToken = new StringTokenizer(prevHomeVersion,".");
                    Integer currBaseVersion = Integer.parseInt(strCurrHomeVersionToken.nextToken());
                    if(destBaseVersion != currBaseVersion)
                    {
                        isDowngrade = true;
                    }
                }
            } catch (Exception e) {
                s_log.info("Exception while checking if the database versionis greater than or equal to 18c.", new Object[]{e});
            }
            if ((!newHomeVersion.equalsIgnoreCase(prevHomeVersion) && !isDBVersion18c) || (isDBVersion18c && isDowngrade)) {
                writeMessage("The major version of the new oracle home - " + newHomeVersion + " is different from the major version of the old oracle home= " + prevHomeVersion + ", this rollback is not supported.");
                return -52;
            }

            // The rollback destination is prevHomeLocation, set earlier from the first target's
            // lifecycle history.
            setProperty("NEW_ORACLE_HOME_LOCATION", prevHomeLocation);
        }

        // if this is an update, check if newHomeVersion and prevHomeVersion are same, if they are not, then prepare for Patchset Upgrade.
        if( maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB")
                || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB")
                || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_GI")){

            // An update becomes a patchset upgrade when the major version changes below 18, or
            // when the first number rises from 18 onward. Example: prevHomeVersion "12.1" and
            // newHomeVersion "19.0": 12 is below 18 and the strings differ, so UPDATE_DB becomes
            // PS_UPDATE_DB and the patchset properties are set.
            boolean isUpgrade = false;
            try {
                isDBVersion18c = isDbVersion18cOrGreater(prevHomeVersion);
                if(isDBVersion18c)
                {
                    /**
                     * Below code is to find if the version of database is getting updated.
                     * If the base version of the destination home is greater than the base version
                     * of the current home, then it is an upgrade.
                     */
                    StringTokenizer strToken = new StringTokenizer(newHomeVersion,".");
                    Integer destBaseVersion = Integer.parseInt(strToken.nextToken());
                    StringTokenizer strCurrHomeVersionToken = new StringTokenizer(prevHomeVersion,".");
                    Integer currBaseVersion = Integer.parseInt(strCurrHomeVersionToken.nextToken());
                    if(destBaseVersion > currBaseVersion)
                    {
                        isUpgrade = true;
                    }
                }
            } catch (Exception e) {
                s_log.info("Exception while checking if the database versionis greater than or equal to 18c.", new Object[]{e});
            }
            if ((!newHomeVersion.equalsIgnoreCase(prevHomeVersion) && !isDBVersion18c) || (isDBVersion18c && isUpgrade)) {

                writeMessage("The major version of the new oracle home - " + newHomeVersion + " is different from the major version of the old oracle home= " + prevHomeVersion + ", hence considering this for Patchset Upgrade.");
                if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB")) maintenanceWindowPurpose = "PS_UPDATE_DB";
                 else if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB")) maintenanceWindowPurpose = "PS_UPDATE_RACDB";
                 else if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_GI")) maintenanceWindowPurpose = "PS_UPDATE_GI";
                retCode = setPatchsetVariables();
                if(retCode < 0) return retCode;
            }
            setProperty("NEW_ORACLE_HOME_LOCATION", newHomeLocation);

        }

        // for ROLLBACK_GI without a new home location, roll back to the old CRS home location
        if(maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_GI") && SsaCommonUtil.isNullOrEmpty(newHomeLocation)){
            // ROLLBACK_GI without a known new home goes back to the old CRS home recorded in the
            // lifecycle history of the first target.
            String oldhomelocation = getOldCRSHomeLocation(targetGuidList.get(0));
            setProperty("NEW_ORACLE_HOME_LOCATION", oldhomelocation);
        }

        // Ids that tie the job to the pool, the image and the version.
        setProperty("PARENT_ID", poolGuid);

        setProperty("IMAGE_ID", imageId);
        setProperty("MAINTENANCE_VERSION_ID", versionId);
        setPlatformSpecificPaths();

        // Check if we need to try to not do rolling
        if (mProperties.containsKey("non_rolling") && !SsaCommonUtil.isNullOrEmpty(mProperties.getProperty("non_rolling"))) {
            // non_rolling defaults to "false" when not given; drain_timeout below is copied to
            // DRAIN_TIMEOUT only when present.
            setProperty("non_rolling", mProperties.getProperty("non_rolling"));
        } else {

            setProperty("non_rolling", "false");//defaulting non_rolling to false.

        }

        // check if we have drain timeout value
        if (mProperties.containsKey("drain_timeout")) setProperty("DRAIN_TIMEOUT", mProperties.getProperty("drain_timeout"));

        return retCode;

    }

    /**
     * Method to create input data string from submission properties in the following format
     *
     * key1=value1\nkey2=value2\n.....keyN=valueN\n
     *
     * @return String : String in above format.
     */
    private String getSubmissionData() {

        // construct property string based on all submission properties
        StringBuffer buffer = new StringBuffer(100);
		// Called once per target in submitOperation, so it reflects every property set up to that
		// moment. The line order follows Properties.propertyNames.
		Enumeration e  = mProperties.propertyNames();

        while (e.hasMoreElements()) {
            String key = (String) (e.nextElement());
			buffer.append(key + "=" + mProperties.getProperty(key) + "\n");
        }
		return buffer.toString();

    }
    
    //overload that also appends the given properties
    private String getSubmissionData(Properties p) {

        // construct property string based on all submission properties
        StringBuffer buffer = new StringBuffer(100);
		Enumeration e  = mProperties.propertyNames();

        while (e.hasMoreElements()) {
            String key = (String) (e.nextElement());
			buffer.append(key + "=" + mProperties.getProperty(key) + "\n");
        }
        
        // Per-target properties follow the shared ones; a key present in both appears twice, with
        // the shared value first.
        if (null != p){
        	Enumeration e1 = p.propertyNames();
        	 while (e1.hasMoreElements()) {
                 String key = (String) (e1.nextElement());
     			buffer.append(key + "=" + p.getProperty(key) + "\n");
                 }
        }
	    return buffer.toString();

    }

    /**
     * This is the main method for activating software on target
     * @return result of operation : 0 is success, otherwise failure
     */
    private int activateSoftware() {

        this.mProperties.getProperty("force");

    	boolean result = false;
    	// The pool GUID is resolved again here; a missing pool returns -5.
    	poolGuid = getTargetGuid( pool_name, pool_type);

    	if ( SsaCommonUtil.isNullOrEmpty(poolGuid) ) {

    		writeMessage( "Unable to find pool object with the given pool name or pool type." );
    		s_log.severe("Unable to find pool object with the given pool name or pool type.");
        	return -5;
        }

    	if (null == maintDefList) {
    		  maintDefList = new ArrayList<GIMaintenanceWindowsDefObj>();
      	}
    	// Adds an ACTIVATE_OH definition for this version, creating maintDefList first when it is
    	// still null.
    	maintDefList.add( new GIMaintenanceWindowsDefObj("", poolGuid,versionId,
					    	getFormattedDateCurrentDate(),"1","1",start_schedule,end_schedule,
					        "none",EMExecutionContext.getExecutionContext().getEMUser(),"Software Activation", "Software Activation", "ACTIVATE_OH"));

    	try {

				// The window is created before the members are counted, so a pool with no passive
				// members returns 0 with the window not marked COMPLETED. A failed count returns
				// -13.
				String activatedMaintId = mGIMaintenanceWindowManager.createMaintenanceWindow( maintDefList, startSchedule, endSchedule, false );
		   		// get actual number of target objects to be deployed with
		   		int countOfActive  = getMemberCount( poolGuid, "ACTIVE");
		    	int countOfPassive = getMemberCount( poolGuid, "PASSIVE");
		    	if ( countOfPassive < 0 ) {
		    		return -13;
		    	}
		    	writeMessage("Number of active member : " + countOfActive + " and number of passive member : " + countOfPassive);

		   		if ( countOfPassive <=0 ) {

		   			mOutPrintStream.println("No members found to be activated");
		   			return 0;
		   		}
		   		mOutPrintStream.println("Activating "+ countOfPassive + " members");
		    	// On success the window is marked COMPLETED and the pool's version characteristic
		    	// is raised to the version of an ACTIVE member. A failed procedure call is only
		    	// printed and the method still returns 0; any exception in this block returns -19.
		    	result = activateSoftware(poolGuid, mConnection, mOutPrintStream);
                if(result){
					mGIMaintenanceWindowManager.updateMaintenanceWindowStatus(activatedMaintId, "COMPLETED");
					//update the home version of the pool
					updatePoolVersion(pool_name,pool_type,getNewHomeVersion(poolGuid));
                }
    	    	}
   			 catch ( Exception e ) {
    			mOutPrintStream.println("Unable to update maintenance window, check the OMS log for details.");
    			s_log.severe("Unable to update maintenance window, check the OMS log for details:" + e.getMessage());
    			return -19;
    	    }

    	// Records a SKIPPED MIGRATE_LISTENER window when no listener is left to migrate.
    	updateMigrateListenerActivity();

		return 0;
    }

    /**
     * Calls the gold image procedure that activates the new members of the pool. Returns true on
     * success and false on any failure, after printing a message.
     */
    private boolean activateSoftware(String poolGuid, Connection conn,  PrintStream out){

		OracleCallableStatement cstmt = null;

		 try {

				cstmt = (OracleCallableStatement) conn.prepareCall("BEGIN EM_SSA_GOLD_IMAGE.activate_new_members( ?); END;");
				cstmt.setString(1,poolGuid);
		        cstmt.execute();
		        writeMessage("New members activated successfully.");

			 } catch (Exception e) {

				writeMessage("Error in Activating new software. Check OMS logs for more details." + e.getMessage());
				s_log.severe( "Error in Activating new software. . Check OMS logs for more details." + e.getMessage());
				return false;

			 } finally {

			  	JDBCUtil.close(cstmt);
			}
		 return true;
    }



    /**
     * Returns the parent GUID of the last subscription of this target whose target GUID matches,
     * or defPoolGuid when there is none; the result becomes the window target's pool.
     */
    private String getPoolGuidForTarget(String targetGuid, String defPoolGuid) throws SQLException{
    	  String returnPool = defPoolGuid;
    	  GIManager gimanager = new GIManager(EMSecurityContext.getConnection());
      	  List<GISubscriptionObject> sub =  gimanager.getTargetSubscriptions(targetGuid,null);
		  if (null != sub) {
			  for (GISubscriptionObject tsub :sub){
			  	  if (tsub.getmTargetGuid().equalsIgnoreCase(targetGuid)) returnPool = tsub.getmParentGuid();
		   }
		 }
    	return returnPool;
    }

    /**
     * Builds one window target per GUID in targetGuidList, each carrying the full submission data,
     * and creates the operations through createOp: one per target when useNewDps is true, else one
     * for all targets. Returns 0 when there are no targets or on success, and -14 on any failure.
     */
    private int submitOperation( String prefix  ){

    	         serviceType = DbaasService.getServiceType();
    	        
    	  		if (targetGuidList.size()<1) return 0;
    			// Here we select logic whether to create operation per target or single operation
    	  		setUseNewDPs();

	    	  	List<GIMaintenanceWindowTarget >  maintTargets = new ArrayList<GIMaintenanceWindowTarget>();

	    	  	try {

	    	  			for ( String  maintTargetGuid :targetGuidList){

	    	  				String submissionData = getSubmissionData();
	    	  				
	    	  				if( maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") ||
	    	  						maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB") || maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")){
	    	  					// The PDB purposes are submitted as the PDB service type, with
	    	  					// each PDB's own properties appended to its data.
	    	  					serviceType = DbaasService.getPDBServiceType();
	    	  					
	    	  					//include the target's own properties when present
	    					    if ( null != tgtGuidProperties
	    								&& tgtGuidProperties.containsKey(maintTargetGuid)){
	    					    	 submissionData = getSubmissionData(tgtGuidProperties.get(maintTargetGuid));
	    					    }
	    	  				}
	    	
    		    		    // Each window target's pool is the target's subscription parent when
    		    		    // one exists, otherwise the pool.
    		    		    maintTargets.add( new GIMaintenanceWindowTarget(  "","1", "", getPoolGuidForTarget(maintTargetGuid,poolGuid),maintTargetGuid,submissionData,""));
    		    		    if (useNewDps){
    		    		    	// In per-target mode the list is used and cleared each time, so
    		    		    	// every createOp call sees exactly one target.
    		    		    	createOp( maintTargets,prefix);
		    	  			   // cleanup list
		    	  			   maintTargets.clear();
    		    		    }
	     			    }

	    	  			if (!useNewDps){
			    		    	createOp( maintTargets,prefix);
			    		}
    		    		
				 return 0;
	    		}
		   	catch ( Exception e ) {

		    	writeMessage("Unable to create maintenance window, check the OMS log for details:" + e.getMessage());
		    	s_log.severe("Unable to create maintenance window, check the OMS log for details:" + e.getMessage());
		   		return -14;
    		}
   	}

	/**
	 * Creates the maintenance window for maintTargets and, when required, a cloud service request,
	 * then prints how to follow the status. Non-SSA requests create the window with true as fourth
	 * argument. SSA requests and discover submit a service request, with the window created first
	 * except for discover. Exceptions from the window manager or the submission propagate.
	 */
	private void createOp(final List<GIMaintenanceWindowTarget> maintTargets,final String prefix) throws Exception {

		maintDefList.clear();
		maintDefList.add(new GIMaintenanceWindowsDefObj("", poolGuid, versionId, getFormattedDateCurrentDate(), "1", "1", start_schedule, end_schedule, "none", EMExecutionContext.getExecutionContext().getEMUser(), maint_name, maint_desc,maintenanceWindowPurpose));
		// create_service_request "true" makes this an SSA operation: the window is created with
		// false and a service request is submitted.
		String ssaActionFlag = mProperties.getProperty("create_service_request", "false");
		boolean isSsaOperation = "true".equalsIgnoreCase(ssaActionFlag);
		String actionName = "UPDATE_DATABASE";
		
		if(!isSsaOperation && !maintenanceWindowPurpose.equalsIgnoreCase("discover")) {
			maintWindowId = mGIMaintenanceWindowManager.createMaintenanceWindow(maintDefList, startSchedule, endSchedule, true, maintTargets,prefix);
		} else {
			if(!maintenanceWindowPurpose.equalsIgnoreCase("discover")) {
				maintWindowId = mGIMaintenanceWindowManager.createMaintenanceWindow(maintDefList, startSchedule, endSchedule, false, maintTargets,prefix);
			}
			// For the PDB purposes without a prepared operation, the operation is built once from
			// the first target of this call, and later calls reuse it.
			if(null == dbaasBasicOperation && (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") || 
			maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB") || maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB") )) {	
				GIMaintenanceWindowTarget winTgt = maintTargets.get(0);
				String tgtName = this.targetGuidNameMap.get(winTgt.getmTargetGuid());
			    String tgtType = this.target_type;
				dbaasBasicOperation = new DbaasBasicOperation(tgtName,tgtType,startSchedule,tgtName,tgtType);
			}
			if(maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB") ||
					maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")) {
				// Action names are RELOCATE for PDB update, rollback and upgrade, DISCOVER for
				// discovery, and UPDATE_DATABASE otherwise.
				actionName = "RELOCATE";
			}
			
			if(maintenanceWindowPurpose.equalsIgnoreCase("discover")) {
				actionName = "DISCOVER";
			}
			submitServiceInstanceRequest(serviceType,actionName,dbaasBasicOperation);
		}
		writeMessage("Operation '" + maint_name + "' created successfully. ");

		// The status hint shows the request id for SSA operations or windows without targets, and
		// otherwise the job id of the first window target.
		if (null != maintWindowId) {
			List<GIMaintenanceWindowTarget> maintTgts= this.mGIMaintenanceWindowManager.getMaintenanceWindowTargets(maintWindowId, 0);
			if(null == maintTgts || maintTgts.size()<=0 || isSsaOperation) {
				writeMessage("To get the status of the Cloud request :");
				writeMessage("emcli get_cloud_service_requests -ids=" + requestId);
			} else {
			String instanceGuid =maintTgts.get(0).getmJobId();
			writeMessage("To get the status of the maintenance activity execute the following command");
			writeMessage("emcli get_instance_status -instance=" + instanceGuid + " -details -xml");
			}
		}
	}

	/**
	 * Finds the pool's image and version. Subscriptions are looked up by image type for home
	 * targets and by m_targetType otherwise, falling back to rac_database for single-instance
	 * databases and to DB then RAC subscriptions for listeners. The first subscription's image is
	 * taken and imageType becomes its type. With a versionId the matching version's external id is
	 * taken; without one, each CURRENT version sets both fields, so the last one read wins.
	 */
	private void setImageVersionExternalId() throws SQLException,Exception {
		List<GISubscriptionObject> subscriptionList = null;
		try {
			if ("oracle_home".equalsIgnoreCase(m_targetType)) {
				subscriptionList = mGIManager.getTargetSubscriptions(poolGuid, imageType);
			} else {
				subscriptionList = mGIManager.getTargetSubscriptions(poolGuid, m_targetType);
			}			
			if ("oracle_database".equalsIgnoreCase(m_targetType) && subscriptionList.size() == 0) {
				subscriptionList = mGIManager.getTargetSubscriptions(poolGuid, "rac_database");
			}
			if ("oracle_listener".equalsIgnoreCase(m_targetType)) {
				subscriptionList = mGIManager.getTargetSubscriptions(poolGuid, "oracle_database");
				if (subscriptionList.size() == 0) {
					subscriptionList = mGIManager.getTargetSubscriptions(poolGuid, "rac_database");
				}
			}
		} catch (Exception e) {
			s_log.severe("No image associated with the given pool " + pool_name);
		}
		for (Iterator iterator = subscriptionList.iterator(); iterator.hasNext();) {
			GISubscriptionObject subscriptionObj = (GISubscriptionObject) iterator.next();
			imageId = subscriptionObj.getmImageId();
			GIObject giObject=null;
			giObject=mGIManager.getImage(imageId);
			imageType=giObject.getmTargetType();
			break;
		}
		if (!SsaCommonUtil.isNullOrEmpty(versionId)) {
			List<GIVersionObject> versions = mGIManager.getVersions(imageId, null);
			for (Iterator iterator = versions.iterator(); iterator.hasNext();) {
				GIVersionObject version = (GIVersionObject) iterator.next();
				if (version.getmVersionId().equalsIgnoreCase(versionId)) {
					externalId = version.getmExternalId();
					break;
				}
			}
		} else {
			List<GIVersionObject> versions = mGIManager.getVersions(imageId, GIVersionObject.CURRENT);
			for (GIVersionObject version : versions) {
				externalId = version.getmExternalId();
				versionId = version.getmVersionId();
			}

		}
	}
	/**
	 * Current time formatted as yyyy-MM-dd HH:mm:ss in the JVM default time zone.
	 */
	private String getFormattedDateCurrentDate() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date currentDate = new Date();
		return dateFormat.format(currentDate);
	}

	/**
	 * Image type for the DB, GI and RAC purposes; other purposes keep the type set by initData.
	 */
	private void setImageType() {
		if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_DB_SOFTWARE")
				|| maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB")
				|| maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_DB")) {
			imageType = "oracle_database";
		} else if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_GI")
				|| maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_GI_SOFTWARE")) {
			imageType = "cluster";
		} else if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_RAC_SOFTWARE")
				|| maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB")
				|| maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_RACDB")) {
			imageType = "rac_database";
		}
	}
	
	/**
	 * Comma-joins GUIDs. Example: [g1, g2] gives "g1,g2". The list must not be empty, since the
	 * final substring(0, -1) throws.
	 */
	private String getCSTargetList(List<String> targetGuidList)
	{
		String strTargetList = "";
		for(String targetGuid: targetGuidList)
		{
			strTargetList += targetGuid + ",";
		}
		strTargetList = strTargetList.substring(0,strTargetList.length()-1);
		return strTargetList;	
	}
	
	/**
	 * Joins the listener strings of all targets with colons. Returns null as soon as one target
	 * has no usable listener, which setPatchsetVariables turns into -16.
	 */
	private String getCSListenerString(List<String> targetNameList) {

		String csListenerString = "";
		for (String targetName : targetNameList) {
			String str = getListenerString(targetName);
			if( SsaCommonUtil.isNullOrEmpty(str)) return null;
				
			csListenerString += str + ":";
		}
		csListenerString = csListenerString.substring(0, csListenerString.length() - 1);
		
		return csListenerString;
	}

	/**
	 * A SQL error yields -1, which activateSoftware reads as a failure.
	 */
	private int getMemberCount(String poolGuid,String status) {

		// COUNT(*) yields one row, so the count is that row's value.
		int count = 0;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			stmt = mConnection.prepareStatement("SELECT COUNT(*) FROM SSA_POOL_MEMBER_STATUS WHERE POOL_GUID=? AND STATUS=?");
			stmt.setString(1, poolGuid);
			stmt.setString(2, status);
			rs = stmt.executeQuery();
			while (rs.next()) {
				count = rs.getInt(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		} catch (SQLException se) {
			writeMessage("Error in member details. Check OMS logs for more details.");
			s_log.severe("Error in member details." + se.getMessage());
			return -1;
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return count;
	}

	/**
	 * GUIDs of the pool's members in the given status; an empty list when there are none or the
	 * query fails.
	 */
	private List<String> getPoolMembers(String poolGuid,String status) {

		String member = "";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<String> memberList  = new ArrayList<String>();

		try {
			stmt = mConnection.prepareStatement("SELECT MEMBER_GUID FROM SSA_POOL_MEMBER_STATUS WHERE POOL_GUID=? AND STATUS=?");
			stmt.setString(1, poolGuid);
			stmt.setString(2, status);
			rs = stmt.executeQuery();
			while (rs.next()) {
				member = rs.getString(1);
				memberList.add(member);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		} catch (SQLException se) {
			writeMessage("Error in member details. Check OMS logs for more details.");
			s_log.severe("Error in member details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return memberList;
	}

	/**
	 * ORACLE_BASE of the newest home in the lineage of the cluster named by the first target name;
	 * null when there is none or on failure.
	 */
	private String getDestinationHomeBaseLocation()
	{
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// ORACLE_BASE of the newest successor of the cluster's Oracle home
			stmt = mConnection
					.prepareStatement("SELECT PROPERTY_VALUE FROM MGMT$OH_CLONE_PROPERTIES WHERE  PROPERTY_NAME='ORACLE_BASE' AND TARGET_GUID = (SELECT SUCCESSOR_OH_GUID FROM GP_DB_GI_OH_LINEAGE WHERE CONNECT_BY_ISLEAF = 1 START WITH OH_GUID=(SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_TYPE = 'oracle_home' AND TARGET_NAME = (SELECT ASSOC_TARGET_NAME  FROM MGMT$TARGET_ASSOCIATIONS WHERE SOURCE_TARGET_TYPE='cluster' AND SOURCE_TARGET_NAME=? AND ASSOC_DEF_NAME = 'installed_at')) CONNECT BY PRIOR SUCCESSOR_OH_GUID = OH_GUID)");
			stmt.clearParameters();
			stmt.setString(1, targetNameList.get(0));
			rs = stmt.executeQuery();
			while (rs.next()) {
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in oracle new home base details. Check OMS logs for more details.");
			s_log.severe("getDestinationHomeBaseLocation: Error in oracle new home base details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}

	/**
	 * Install location of one ACTIVE member of the pool; null when the pool has no ACTIVE member
	 * or the query fails.
	 */
	private String getNewHomeLocation(String guid) {
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// Install location of the first active pool member
			stmt = mConnection.prepareStatement("SELECT PROPERTY_VALUE from MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='INSTALL_LOCATION' AND TARGET_GUID = (SELECT MEMBER_GUID FROM SSA_POOL_MEMBER_STATUS WHERE STATUS='ACTIVE' AND POOL_GUID=hextoraw(?) AND ROWNUM = 1)");
			stmt.clearParameters();
			stmt.setString(1, guid);
			rs = stmt.executeQuery();
			while (rs.next()) {
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in oracle home details. Check OMS logs for more details.");
			s_log.severe("Error in oracle home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}
	/**
	 * Top-level component version of one ACTIVE member, chosen the same way as for the location;
	 * null when none is found.
	 */
	private String getNewHomeVersion(String guid) {
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = mConnection.prepareStatement("SELECT VERSION from MGMT$OH_COMPONENT  WHERE IS_TOP_LEVEL=1 AND TARGET_GUID = (SELECT MEMBER_GUID FROM SSA_POOL_MEMBER_STATUS WHERE STATUS='ACTIVE' AND POOL_GUID=hextoraw(?) AND ROWNUM = 1)");
			stmt.clearParameters();
			stmt.setString(1, guid);
			rs = stmt.executeQuery();
			while (rs.next()) {
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in oracle home details. Check OMS logs for more details.");
			s_log.severe("Error in oracle home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}

	/**
	 * Old home location from the target's lifecycle history; the last row wins when several
	 * remain, and null is returned when there is none.
	 */
	private String getPrevHomeLocation(String guid) {
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// from lifecycle table 
			stmt = mConnection.prepareStatement("SELECT UNIQUE(B.PROPERTY_VALUE) FROM GP_DB_GI_TGT_LCM_HISTORY A, MGMT$TARGET_PROPERTIES B WHERE A.OLD_ORACLE_HOME_GUID = B.TARGET_GUID AND B.PROPERTY_NAME='INSTALL_LOCATION' AND  A.TARGET_GUID=?");
			stmt.clearParameters();
			stmt.setString(1, guid);
			rs = stmt.executeQuery();
			while (rs.next()) {
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in oracle home details. Check OMS logs for more details.");
			s_log.severe("Error in oracle home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}

	/**
	 * ARU id of an Oracle home: for an oracle_home target its own property, for any other type the
	 * property of the home it is installed_at. Null when none is found or on failure.
	 */
	private String getARU_ID(String targetName,String targetType) {
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			if(targetType.equalsIgnoreCase("oracle_home"))
			{
				// ARU_ID of the Oracle home target itself
				stmt = mConnection.prepareStatement("select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where TARGET_GUID = ? and PROPERTY_NAME='ARU_ID'");
				stmt.clearParameters();
				stmt.setString(1, getTargetGuid(targetName,targetType));
				rs = stmt.executeQuery();
				while (rs.next()) {
					retVal = rs.getString(1);
				}
			} else 
			{
				// ARU_ID of the Oracle home the target is installed at
				stmt = mConnection.prepareStatement("select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where  PROPERTY_NAME='ARU_ID' and TARGET_TYPE = 'oracle_home' AND TARGET_NAME = (select ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME=? and SOURCE_TARGET_TYPE=? and ASSOC_DEF_NAME = 'installed_at')");
				stmt.clearParameters();
				stmt.setString(1, targetName);
				stmt.setString(2, targetType);
				rs = stmt.executeQuery();
				while (rs.next()) {
					retVal = rs.getString(1);
				}
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in ARU ID details. Check OMS logs for more details.");
			s_log.severe("Error in ARU ID home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}

	/**
	 * Runs a query that takes the first target name as its only bind value and returns the last
	 * row's first column, or null. targetNameList must hold at least one name.
	 */
	private String getGridHomeDetail(String query) {
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// The query takes the first target name as its only parameter
			stmt = mConnection.prepareStatement(query);
			stmt.clearParameters();
			stmt.setString(1, targetNameList.get(0));
			rs = stmt.executeQuery();
			while (rs.next()) {
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in grid oracle home details. Check OMS logs for more details.");
			s_log.severe("Error in grid oracle home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return retVal;
	}


	/**
	 * ORACLE_HOME clone property of the old home recorded in the target's lifecycle history; only
	 * the first row is read.
	 */
	private String getOldCRSHomeLocation(String crsTargetGuid)
	{
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String query = "SELECT PROPERTY_VALUE  FROM MGMT$OH_CLONE_PROPERTIES  WHERE PROPERTY_NAME = 'ORACLE_HOME'  AND TARGET_GUID     =    (SELECT OLD_ORACLE_HOME_GUID    FROM GP_DB_GI_TGT_LCM_HISTORY    WHERE TARGET_GUID = ?    )";
		try
		{
			// Oracle home recorded as the old home in the lifecycle history
			stmt = mConnection.prepareStatement(query);
			stmt.clearParameters();
			stmt.setString(1, crsTargetGuid);
			rs = stmt.executeQuery();
			if (rs.next())
				retVal = rs.getString(1);
			
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in oracle home details. Check OMS logs for more details.");
			s_log.severe("Error in oracle home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}
	
	/**
	 * OracleHome property of a target; null when it is missing or the query fails.
	 */
	private String getHomeLocation(String l_targetGuid) {
		String retVal = null;			
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// OracleHome property of the target
			stmt = mConnection.prepareStatement("SELECT UNIQUE(PROPERTY_VALUE) FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='OracleHome' AND TARGET_GUID = ?");
			stmt.clearParameters();
			stmt.setString(1, l_targetGuid);
			rs = stmt.executeQuery();
			while (rs.next()) {
				retVal = rs.getString(1);
			}
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		catch (Exception se) {
			writeMessage("Error in oracle home details. Check OMS logs for more details.");
			s_log.severe("Error in oracle home details." + se.getMessage());
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}

		return retVal;
	}

	/**
	 * Method to check the member database targets belongs to the pool.
	 * 
	 * @return 0 for success and error code for failure
	 */
	private int setTargetListForDB() {
		// schema and PDB pools are not checked here
		try {
			// Only DBaaS pools are checked; schema and PDB pools return 0 with the targets
			// unchanged.
			if (!(pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType())
					|| pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()))) {

				/*
				 * If a target given by the caller is not part of the pool, fail with an error code.
				 */
				List<String> activeMemberList = getPoolMembers(poolGuid, "ACTIVE");

				// Pool members are found through app_composite_contains associations and resolved
				// as oracle_home targets.
				ManageableEntity me = new ManageableEntity(pool_type, pool_name);
				List<AssocInstance> assocs = EntityManager.instance()
						.getAssociations(EMSecurityContext.getConnection(), me, "app_composite_contains");
				{

					for (AssocInstance assoc : assocs) {
						ManageableEntity dest = assoc.getDestination();
						String tguid = getTargetGuid(dest.getName(), "oracle_home");
						// A member home is accepted when it is ACTIVE, or, when the pool has no
						// ACTIVE member at all, every member is accepted. Example: homes h1 and h2
						// with only h1 ACTIVE accept only h1.
						if (activeMemberList.contains(tguid) || activeMemberList.size() == 0) {
							targetGuidListFromPoolForProv.add(tguid);
						}
					}

					// checking all the target_name from pool against the targetname given by
					// caller

					if (targetGuidList.size() > 0) {
						// Every given GUID must be among the accepted homes, else -11; without
						// given targets all accepted homes become the target list. Query or entity
						// errors give -12.
						for (String tname : targetGuidList) {
							if (!targetGuidListFromPoolForProv.contains(tname)) {
								s_log.severe("Target '" + targetGuidNameMap.get(tname)
										+ "' is not part of the selected pool.", new Object[0]);
								writeMessage("Target '" + targetGuidNameMap.get(tname)
										+ "' is not part of the selected pool.");

								return -11;
							}
						}
					} else {
						targetGuidList = targetGuidListFromPoolForProv;
					}

				}
			}

		}

		catch (SQLException e) {
			writeMessage("Error in retrieving Entity property.");
			s_log.severe("Error in retrieving Entity property." + e.getMessage(), new Object[0]);
			return -12;
		} catch (EntityException e) {
			writeMessage("Error in retrieving Entity property.");
			s_log.severe("Error in retrieving Entity property." + e.getMessage(), new Object[0]);
			return -12;
		}
		return 0;

	}

	/**
	 * Method to get listener data from EM inventory.
	 * 
	 * @param databaseTargetName
	 *            - name of the target for which lsnr string is to be prepared.
	 * 
	 * 
	 * @return listenerString
	 */
	private String getListenerString(String databaseTargetName) {

		String retVal = null;
		String port = null;
		String listenerName = null;
		String machineName = null;
		String oracleHome = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		PreparedStatement stmt1 = null;
		ResultSet rs1 = null;

		try {

			// First looks at the listeners the database is exposed_by; when several listeners
			// answer, the last value of each property wins.
			stmt = mConnection
					.prepareStatement("SELECT p1.property_name ,  p1.property_value  FROM mgmt$target_properties p1  WHERE TARGET_GUID in   (SELECT DEST_ME_GUID  FROM GC_ASSOC_INSTANCES  WHERE SOURCE_ME_GUID =    (SELECT target_guid FROM mgmt_targets WHERE target_name = ?    )  AND ASSOC_TYPE = 'exposed_by'  )AND p1.PROPERTY_NAME IN ('Machine','OracleHome','LsnrName','Port')");

			stmt.clearParameters();
			stmt.setString(1, databaseTargetName);
			rs = stmt.executeQuery();
			while (rs.next()) {

				String propName = rs.getString(1);
				String propValue = rs.getString(2);

				if (propName.equalsIgnoreCase("OracleHome")) {
					oracleHome = propValue;
				} else if (propName.equalsIgnoreCase("Port")) {
					port = propValue;
				} else if (propName.equalsIgnoreCase("Machine")) {
					machineName = propValue;
				} else if (propName.equalsIgnoreCase("LsnrName")) {
					listenerName = propValue;
				}

			}

			// fall back to a listener on the host when the listener is incomplete or not in the new home
			if (SsaCommonUtil.isNullOrEmpty(listenerName) || SsaCommonUtil.isNullOrEmpty(port)
					|| SsaCommonUtil.isNullOrEmpty(oracleHome) || !oracleHome.equalsIgnoreCase(newHomeLocation)) {
				stmt1 = mConnection.prepareStatement("select PROPERTY_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where target_name IN (select TARGET_NAME  from MGMT$TARGET_PROPERTIES where PROPERTY_NAME = 'OracleHome' and PROPERTY_VALUE IN (select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where TARGET_NAME IN (select SOURCE_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where ASSOC_TARGET_NAME IN(select ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME=? and SOURCE_TARGET_TYPE=? and ASSOC_TARGET_TYPE='host' and ASSOC_DEF_NAME='hosted_by') and ASSOC_TARGET_TYPE='host' and SOURCE_TARGET_TYPE in ('has', 'cluster') and ASSOC_DEF_NAME='hosted_by') and PROPERTY_NAME='OracleHome') and TARGET_TYPE='oracle_listener' and rownum <= 1) and TARGET_TYPE='oracle_listener' and PROPERTY_NAME in ('Machine','OracleHome','LsnrName','Port')");
				stmt1.clearParameters();
				stmt1.setString(1, databaseTargetName);
				stmt1.setString(2, m_targetType);

				rs1 = stmt1.executeQuery();
				while (rs1.next()) {

					String propName = rs1.getString(1);
					String propValue = rs1.getString(2);

					if (propName.equalsIgnoreCase("OracleHome")) {
						oracleHome = propValue;
					} else if (propName.equalsIgnoreCase("Port")) {
						port = propValue;
					} else if (propName.equalsIgnoreCase("Machine")) {
						machineName = propValue;
					} else if (propName.equalsIgnoreCase("LsnrName")) {
						listenerName = propValue;
					}

				}
			}

			if (SsaCommonUtil.isNullOrEmpty(listenerName) || SsaCommonUtil.isNullOrEmpty(port)
					|| SsaCommonUtil.isNullOrEmpty(oracleHome)) {
				writeMessage("Error in getting listener  details."
						+ " Make sure that listener are running from new DB Home or SIHA home");
				s_log.severe("Error in getting listener  details."
						+ " Make sure that listener are running from new DB Home or SIHA home", new Object[0]);
				return null;
			}

			// Example: listener L on port P from home H gives
			// "name=L,port=P,home=H,action=register".
			retVal = "name=" + listenerName + "," + "port=" + port + "," + "home=" + oracleHome + "," + "action="
					+ "register";

			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		} catch (Exception se) {
			writeMessage("Error in getting listener  details." + " Check OMS logs for more details.");
			s_log.severe("Error in listener  details." + se.getMessage(), new Object[0]);
			return null;
		}

		finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs1);
			JDBCUtil.close(stmt1);
		}

		return retVal;

	}

	/**
	 * Method to prepare the oracle home variable list for patchset update job properties
	 * 
	 * @return 0 for success and error code for failure
	 */
	private int setPatchsetVariables() {

		// Patchset upgrade properties for PS_UPDATE_DB, PS_UPDATE_RACDB and PS_UPDATE_GI. The home
		// lists repeat one value per target so they line up with TARGET_HOST_LIST. Returns -16
		// when a database has no usable listener, else 0.
		if (maintenanceWindowPurpose.equalsIgnoreCase("PS_UPDATE_DB")) {
			setProperty("DATABASE_TYPE", "SINGLE_INSTANCE_DATABASE");
		} else if (maintenanceWindowPurpose.equalsIgnoreCase("PS_UPDATE_RACDB")) {
			setProperty("DATABASE_TYPE", "RAC_DATABASE");
		} else if (maintenanceWindowPurpose.equalsIgnoreCase("PS_UPDATE_GI")) {
			setProperty("DATABASE_TYPE", "GRID_INFRASTRUCTURE");
		}
		setProperty("DESTINATION_VERSION", newHomeVersion);
		setProperty("DEST_ORACLE_HOME_LIST", getCSList(newHomeLocation));
		setProperty("ORACLE_HOME_PREF_CRED_TYPE", "");
		setProperty("TARGET_HOST_LIST", getHostList());
		setProperty("SOURCE_ORACLE_HOME_LIST", getCSList(prevHomeLocation));

		if (maintenanceWindowPurpose.equalsIgnoreCase("PS_UPDATE_DB")
				|| maintenanceWindowPurpose.equalsIgnoreCase("PS_UPDATE_RACDB")) {
			if (!SsaCommonUtil.isNullOrEmpty(normalUserCredName)
					&& !SsaCommonUtil.isNullOrEmpty(normalUserCredUserName)) {
				setProperty("ORACLE_HOME_NAMED_CRED_LIST", getCSList(normalUserCredName + ":" + normalUserCredUserName));
			}
			// SYSDBA credential name and owner per database, joined by commas; null when any
			// lookup fails.
			setProperty("DATABASE_NAMED_CRED_LIST", getDatabaseCredList(targetNameList));

			setProperty("ORACLE_HOME_ROOT_CRED_NAME", privUserCredName + ":" + privUserCredUserName);
			setProperty("CREDSET_TARGET_TYPE", prefCredSetTargetType);
			setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", prefCredSetname);
			setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", privCredSetname);
			setProperty("GRID_HOME_NORMAL_CREDSET_NAME", giPrivCredSetname);
			setProperty("ORACLE_HOME_TARGET_DETAILS", oracleHomeTargetDetails);

			String lsnrString = getCSListenerString(targetNameList);
			/** check for valid lsnr listing in EM **/
			if (SsaCommonUtil.isNullOrEmpty(lsnrString)) {
				return -16;
			}
			setProperty("DB_TARGETS_LISTENER_LIST", lsnrString);
			setProperty("DATABASE_LIST", target_list);
			setProperty("RECOMPILE_OBJECTS", "true");
			setProperty("DISABLE_DETAILED_LOGGING", "true");
			setProperty("TURN_OFF_ARCHIVING", "true");
			setProperty("UPGRADE_TIME_ZONE", "true");
			setProperty("GATHER_STAT", "false");
			setProperty("BACK_UP_OPTION", "NO_BACKUP_REQUIRED");
			setProperty("DATABASE_PREF_CRED_TYPE", "");
			setProperty("WIN_SEC_PREF_CRED_SET_NAME", "");
			setProperty("WIN_SEC_NAMED_CRED", "");
		} else if (maintenanceWindowPurpose.equalsIgnoreCase("PS_UPDATE_GI")) {

			// GI patchset properties: credentials, the cluster list and the destination
			// ORACLE_BASE, each repeated per target where a list is expected.
			setProperty("ORACLE_HOME_NAMED_CRED_LIST", getCSList(giUserCredName + ":" + giUserCredUserName));
			setProperty("ORACLE_HOME_NAMED_ROOT_CRED_LIST", getCSList(privUserCredName + ":" + privUserCredUserName));
			setProperty("ORACLE_HOME_ROOT_CRED_NAME", privUserCredName + ":" + privUserCredUserName);
			setProperty("CREDSET_TARGET_TYPE", prefCredSetTargetType);
			setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", prefCredSetname);
			setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", privCredSetname);
			setProperty("GRID_HOME_NORMAL_CREDSET_NAME", giPrivCredSetname);
			setProperty("ORACLE_HOME_TARGET_DETAILS", oracleHomeTargetDetails);
			setProperty("CLUSTER_NAME_LIST", target_list);
			setProperty("DEST_ORACLE_BASE_LIST", getCSList(getDestinationHomeBaseLocation()));
			setProperty("ORACLE_HOME_ROOT_PREF_CRED_TYPE", "");
			setProperty("GI_HOME_SHARED_LIST", "false");
			setProperty("SKIP_ROOT", "false");
		}

		setDefaultVariables();

		return 0;
	}

	// Repeats the given value once per target, comma separated
	private String getCSList(String constString) {
		// Example: two targets and "/u01/h" give "/u01/h,/u01/h". With no targets the final
		// substring(0, -1) throws.
		String strTargetList = "";

		for (String targetGuid : targetGuidList) {

			strTargetList += constString + ",";
		}
		strTargetList = strTargetList.substring(0, strTargetList.length() - 1);
		return strTargetList;
	}

	/**
	 * Method to prepare the credential references for the target type and the credentials set to that
	 * 
	 * @return 0 for success and error code for failure
	 * @throws SQLException
	 */
	private int setCredentials() throws SQLException {

		try {

			EMCredentialReferenceForCredName credName = null;
			// Credential GUIDs are properties of the pool target. Normal host credentials are
			// required (-17), and so are root credentials (-18). CDB credentials are read for the
			// CDB, PDB and CLEANUP purposes (-53), and GI credentials for GI work and RAC or GI
			// cleanup (-15). Lookup failures give -3.
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(pool_name, pool_type);

			String credguid = tgtInst.getProperty("host_credential_guid");
			mNormalGuid = credguid;

			if (SsaCommonUtil.isNullOrEmpty(credguid)) {
				s_log.severe("Unable to fetch normal credential reference from repository.", new Object[0]);
				writeMessage("Unable to fetch normal credential reference from repository. ");
				return -17;
			} else if (credguid.equalsIgnoreCase("pref_creds")) {
				// With preferred host credentials, the home details list is built from the pool
				// members as host:home; entries, using each member's Oracle home for PDB pools and
				// the member name otherwise.
				Collection<TargetInstance> poolMembers = null;
				TargetManager.getInstance();
				String semiColon = ";";
				poolMembers = TargetManager.getInstance().getMembers(pool_name, pool_type);
				for (Iterator<TargetInstance> iterator = poolMembers.iterator(); iterator.hasNext();) {

					TargetInstance tgtDetails = iterator.next();

					if (SsaCommonUtil.isNullOrEmpty(oracleHomeTargetDetails)) {
						oracleHomeTargetDetails = tgtDetails.getHost();
					} else {
						oracleHomeTargetDetails = oracleHomeTargetDetails + tgtDetails.getHost();
					}
					if ("pdbaas_pool".equalsIgnoreCase(pool_type)) {
						oracleHomeTargetDetails = oracleHomeTargetDetails + ":"
								+ getOracleHomeTargets(pool_name, pool_type, tgtDetails.getName()) + semiColon;
					} else {
						oracleHomeTargetDetails = oracleHomeTargetDetails + ":" + tgtDetails.getName() + semiColon;
					}

				}

				prefCredSetname = "HostCredsNormal";
				prefCredSetTargetType = "OracleHome";

			} else {
				// The named credential's name and owner are copied into the string fields used for
				// the job properties.
				m_normalCredRef = EMSecurityContext.getCredentialService().getCredentialReference(credguid);
				credName = (EMCredentialReferenceForCredName) m_normalCredRef;
				normalUserCredName = credName.getCredName();
				normalUserCredUserName = credName.getCredOwner();
			}

			credguid = tgtInst.getProperty("root_credential_guid");
			mRootGuid = credguid;

			if (SsaCommonUtil.isNullOrEmpty(credguid)) {
				s_log.severe("Unable to fetch root credential reference from repository.", new Object[0]);
				writeMessage("Unable to fetch root credential reference from repository. ");
				return -18;
			} else if (null != credguid) {
				if (credguid.equalsIgnoreCase("pref_creds")) {
					writeMessage("Default Preferred Creds are set  ");
					privCredSetname = "HostCredsPriv";
				} else {
					m_rootCredRef = EMSecurityContext.getCredentialService().getCredentialReference(credguid);
					credName = (EMCredentialReferenceForCredName) m_rootCredRef;
					privUserCredName = credName.getCredName();
					privUserCredUserName = credName.getCredOwner();
				}
			}

			if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB")
					|| maintenanceWindowPurpose.equalsIgnoreCase("ATTACH_CDB")
					|| maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB")
					|| maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB")
					|| maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")
					|| maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP")) {
				credguid = tgtInst.getProperty("cdb_credential_guid");
				mcdbGuid = credguid;

				if (SsaCommonUtil.isNullOrEmpty(credguid)) {
					s_log.severe("Unable to fetch CDB credential reference from repository.", new Object[0]);
					writeMessage("Unable to fetch CDB credential reference from repository. ");
					return -53;
				} else if (credguid.equalsIgnoreCase("pref_creds")) {
					writeMessage("Default Preferred Creds are set  ");
					cdbPrivCredSetname = "DBCredsSYSDBA";
				} else if (null != credguid) {
					m_cdbCredRef = EMSecurityContext.getCredentialService().getCredentialReference(credguid);
					credName = (EMCredentialReferenceForCredName) m_cdbCredRef;
					cdbCredName = credName.getCredName();
					cdbCredUserName = credName.getCredOwner();
				}
			}

			if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_GI")
					|| maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_GI_SOFTWARE")
					|| (maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP")
							&& databaseTargetType.equalsIgnoreCase("rac_database"))
					|| (maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP_SOFTWARE")
							&& (inactiveGIHomeGuids != null && inactiveGIHomeGuids.size() > 0))) {
				credguid = tgtInst.getProperty("gi_credential_guid");
				mGIGuid = credguid;
				if (SsaCommonUtil.isNullOrEmpty(credguid)) {
					s_log.severe("Unable to fetch GI credential reference from repository.", new Object[0]);
					writeMessage("Unable to fetch GI credential reference from repository. ");
					return -15;
				} else if (credguid.equalsIgnoreCase("pref_creds")) {
					writeMessage("Default Preferred Creds are set  ");
					giPrivCredSetname = "HostCredsNormal";
					// Preferred GI credentials end the method with 0; this is the last credential
					// block, so nothing is skipped.
					return 0;
				}

				m_giCredRef = EMSecurityContext.getCredentialService().getCredentialReference(credguid);
				credName = (EMCredentialReferenceForCredName) m_giCredRef;
				giUserCredName = credName.getCredName();
				giUserCredUserName = credName.getCredOwner();
			}
		} catch (TargetException e) {
			s_log.severe("Unable to fetch credential reference from repository. " + e.getMessage(), e);
			writeMessage("Unable to fetch credential reference from repository." + e.getMessage());
			return -3;
		} catch (EMCredentialException e) {
			s_log.severe("Unable to fetch the credentials for the credential guid specified in the pool- " + pool_name
					+ ". " + e.getMessage(), e);
			writeMessage("Unable to fetch the credentials for the credential guid specified in pool - " + pool_name
					+ ". " + e.getMessage());
			return -3;
		}
		return 0;
	}

	/**
	 * Constructor of the class.
	 * 
	 * @param props
	 *            - properties
	 * @param conn
	 *            - connection
	 * @param out
	 *            - output stream
	 */
	public CloudOperationExecutor(Properties props, Connection conn, PrintStream out) {
		mProperties = props;
		mConnection = conn;
		mOutPrintStream = out;
		mGIMaintenanceWindowManager = new GIMaintenanceWindowManager(mConnection);
		mGIManager = new GIManager(mConnection);
	}

    /**
     * Same as the first constructor, but with a prepared operation that the discover path and
     * createOp use instead of building one.
     */
    public CloudOperationExecutor(Properties props, Connection conn, DbaasBasicOperation dbaasBasicOperation,
            PrintStream out) {
        mProperties = props;
        mConnection = conn;
        mOutPrintStream = out;
        mGIMaintenanceWindowManager = new GIMaintenanceWindowManager(mConnection);
        mGIManager = new GIManager(mConnection);
        this.dbaasBasicOperation = dbaasBasicOperation;
    }

    /**
     * Prints one line to the output stream; does nothing when no stream was given.
     */
    private void writeMessage(String message) {
        if (mOutPrintStream != null) {
            mOutPrintStream.println(message);
        }
    }

    /**
     * EMWork entry point: runs the requested purpose and keeps the result for getRetCode.
     * Exceptions that performOperation does not handle propagate.
     */
    public void doWork() throws Exception {
        retCode = performOperation();
    }

    /**
     * Comma list of the SYSDBA credential name and owner for each database; null when any lookup
     * fails. The list must not be empty.
     */
    private String getDatabaseCredList(List<String> targetNameList) {
        String retVal = "";
        for (String targetName : targetNameList) {
            try {
                String dbCredStr = SsaDbLifecycleOperationHelper.getCredentialNameOwner(targetName, m_targetType,
                        "DBCredsSYSDBA");
                retVal = retVal + dbCredStr + ",";
            } catch (ServiceRequestException e) {
                return null;
            }
        }
        retVal = retVal.substring(0, retVal.length() - 1);
        return retVal;
    }

    // Matches platId as a whole token of the space-separated platform id list.
    public static boolean isWindows(String platId) {
        return DbaasModelUtil.isWindows(platId);
    }

    /**
     * Target name for a hex GUID; null for a null or empty GUID or when no target matches. SQL
     * errors propagate.
     */
    public static String getTargetNamebyGUID(Connection conn, String guid) throws SQLException {
        String targetName = null;
        if (guid != null && !guid.isEmpty()) {
            PreparedStatement pStmt = null;
            ResultSet rs = null;
            String query = "select TARGET_NAME TARGET_NAME from MGMT$TARGET where target_guid=hextoraw(?)";
            try {
                pStmt = conn.prepareStatement(query);
                pStmt.clearParameters();
                pStmt.setString(1, guid);
                rs = pStmt.executeQuery();
                while (rs.next()) {
                    targetName = rs.getString("TARGET_NAME");
                }
            } finally {
                JDBCUtil.close(pStmt, rs);
                pStmt = null;
            }
        }
        return targetName;
    }

    /**
     * Submits a cloud service request and stores its id in requestId. Outside discovery the
     * request context comes from the operation or is created for the action, and
     * MAINTENANCE_WINDOW_ID is set; on a ServiceRequestException the submission is tried once more
     * with a purpose-specific name and description. Discovery builds a context for the destination
     * pool with the serialised properties. Failures of the second try or of discovery throw
     * ProcedureException.
     */
    private void submitServiceInstanceRequest(String serviceType, String actionName,
            DbaasBasicOperation dbaasBasicOperation) throws ProcedureException {
        Object executable = null;
        if (!mProperties.containsKey("purpose") || !((String) mProperties.get("purpose")).equalsIgnoreCase("discover")) {
            if (dbaasBasicOperation.isSetParametersOnly()) {
                requestContext = dbaasBasicOperation.getRequestContext();
            } else {
                s_log.info("Fetching executable object from cfw APIs", new Object[0]);
                requestContext = SsaDbLifecycleOperationHelper.createRequestContextForAction(serviceType, actionName,
                        dbaasBasicOperation.getSourceTargetName(), dbaasBasicOperation.getSourceTargetType());
                Schedule sch = dbaasBasicOperation.getOperationSchedule();
                requestContext.setStartSchedule(sch);
                EMExecutionContext.getExecutionContext().getEMUser();
            }
            try {
                RequestDetails requestContextDetails = requestContext.getCurrentRequestDetails();
                ServiceTemplateConfiguration svcConfig = requestContextDetails.getServiceConfiguration();
                executable = svcConfig.getConfigDataObject();
                Map<String, Object> inputParams = new HashMap<>();
                inputParams.put("MAINTENANCE_WINDOW_ID", maintWindowId);
                ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) executable;
                SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams,
                        dbaasBasicOperation.getOperationSchedule(), null, null, false, null, procedureConfiguration);
                requestId = ServiceRequestCore.submitServiceInstanceRequest(requestContext);
                return;
            } catch (ServiceRequestException e) {
                RequestDetails requestContextDetails = requestContext.getCurrentRequestDetails();
                ServiceTemplateConfiguration svcConfig = requestContextDetails.getServiceConfiguration();
                executable = svcConfig.getConfigDataObject();
                try {
                    Map<String, Object> inputParams = new HashMap<>();
                    inputParams.put("MAINTENANCE_WINDOW_ID", maintWindowId);
                    ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) executable;
                    SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams,
                            dbaasBasicOperation.getOperationSchedule(), null, null, false, null, procedureConfiguration);
                    procedureConfiguration.setName("Update database");
                    procedureConfiguration.setDescription("Update database");
                    if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB")) {
                        procedureConfiguration.setName("Update Pluggable Database");
                        procedureConfiguration.setDescription("Update Pluggable Database");
                    } else if (maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB")) {
                        procedureConfiguration.setName("Rollback Pluggable Database");
                        procedureConfiguration.setDescription("Rollback Pluggable Database");
                    } else if (maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")) {
                        procedureConfiguration.setName("Upgrade Pluggable Database");
                        procedureConfiguration.setDescription("Upgrade Pluggable Database");
                    }
                    s_log.info("Calling Service request core to submit request", new Object[0]);
                    requestId = ServiceRequestCore.submitServiceInstanceRequest(requestContext);
                    return;
                } catch (ServiceRequestException e1) {
                    s_log.severe("Error while creating service instance request", e1);
                    throw new ProcedureException("Exception occurred" + e1.getMessage());
                }
            }
        }
        String poolName = null;
        String poolType = null;
        if (mProperties.getProperty("DATABASE_TYPE") != null
                && mProperties.getProperty("DATABASE_TYPE").equalsIgnoreCase("DB")) {
            // The discovery pool comes from the DB or the PDB destination properties; PDB
            // discovery always uses a pdbaas_pool, and a missing pool type throws.
            poolName = (String) mProperties.get("DEST_POOL_NAME");
            poolType = (String) mProperties.get("DEST_POOL_TYPE");
        } else if (mProperties.getProperty("DATABASE_TYPE") != null
                && mProperties.getProperty("DATABASE_TYPE").equalsIgnoreCase("PDB")) {
            poolName = (String) mProperties.get("DEST_CDB_POOL_NAME");
            poolType = "pdbaas_pool";
        }
        String serviceName = null;
        if (SsaCommonUtil.isNullOrEmpty(poolType)) {
            s_log.severe("Pool type are missing.", new Object[0]);
            throw new ProcedureException(" Pooltype are missing.");
        }
        // Service name DB for zones and PDB for PDB pools; other pool types leave it null.
        if ("oracle_cloud_zone".equalsIgnoreCase(poolType)) {
            serviceName = "DB";
        } else if ("pdbaas_pool".equalsIgnoreCase(poolType)) {
            serviceName = "PDB";
        }
        s_log.info("Fetching executable object from cfw APIs", new Object[0]);
        try {
            requestContext = SsaDbLifecycleOperationHelper.createRequestContextForDiscover(serviceName, actionName,
                    dbaasBasicOperation.getSourceTargetName(), dbaasBasicOperation.getSourceTargetType(), poolName,
                    poolType);
            Schedule sch = dbaasBasicOperation.getOperationSchedule();
            requestContext.setStartSchedule(sch);
            RequestDetails requestContextDetails = requestContext.getCurrentRequestDetails();
            ServiceTemplateConfiguration svcConfig = requestContextDetails.getServiceConfiguration();
            executable = svcConfig.getConfigDataObject();
            Map<String, Object> inputParams = new HashMap<>();
            inputParams.put("PROPERTY_FILE_DETAILS", propFileDetails);
            ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) executable;
            SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams,
                    dbaasBasicOperation.getOperationSchedule(), null, null, false, null, procedureConfiguration);
            requestId = ServiceRequestCore.submitServiceInstanceRequest(requestContext);
            return;
        } catch (ServiceRequestException e) {
            s_log.severe("Error while creating service instance request", e);
            throw new ProcedureException("Exception occurred" + e.getMessage());
        } catch (Exception e) {
            s_log.severe("Error while creating service instance request", e);
            throw new ProcedureException("Exception occurred" + e.getMessage());
        }
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public long getRequestId() {
        return requestId;
    }

    /**
     * Raises the pool's version characteristic to newVersion when the old value is lower. Returns
     * 0 when updated, and -96 when newVersion is null, the old value is not lower, the
     * characteristic is missing, or the update fails. Example: old 19.3 and new 19.5 updates the
     * pool; old 19.5 and new 19.3 returns -96.
     */
    private int updatePoolVersion(String poolName, String poolType, String newVersion) {
        int result = -96;
        if (newVersion == null) {
            return result;
        }
        OperationContext opContext = new OperationContext(OperationContext.OPERATION_TYPE.UPDATE);
        ResourceProviderOperation operation = null;
        boolean isContextSetAlready = true;
        try {
            isContextSetAlready = SsaCommonUtil.setCfwContext();
            ResourceProviderManagerFactory rsrcProvMngrFactory = ResourceProviderManagerFactory.getFactoryInstance();
            ResourceProviderManager rsrcProvManager = rsrcProvMngrFactory.getResourceProviderManager(CfwContext.getContext());
            ResourceProvider rsrcProv = rsrcProvManager.getResourceProviderDetail(poolName, poolType);
            List<Characteristic> characList = rsrcProv.getCharacteristics();
            Characteristic versionCharacteristic = null;
            for (Characteristic charac : characList) {
                if ("ORACLE.SYSMAN.CFW.VERSION".equals(charac.getSummary().getName())) {
                    String oldVersion = charac.getSimpleValue().getSingleValue();
                    // The first four parts are compared, each as a number.
                    if (VersionUtil.compareVersions(oldVersion, newVersion, 4) < 0) {
                        versionCharacteristic = charac;
                    }
                    break;
                }
            }
            if (versionCharacteristic != null) {
                ReferencedSimpleValue val = new ReferencedSimpleValue();
                val.setSingleValue(newVersion);
                versionCharacteristic.setSimpleValue(val);
                operation = new ResourceProviderOperation(rsrcProv, opContext);
                rsrcProvManager.updateResourceProvider(operation);
                result = 0;
            }
            return result;
        } catch (CfwException e) {
            mOutPrintStream.println("Unable to update the version, check the OMS log for details.");
            s_log.severe("Unable to update the version, check the OMS log for details:" + e.getMessage(), new Object[0]);
            return result;
        } catch (SQLException e) {
            mOutPrintStream.println("Unable to update the version, check the OMS log for details.");
            s_log.severe("Unable to update the version, check the OMS log for details:" + e.getMessage(), new Object[0]);
            return result;
        } finally {
            SsaCommonUtil.removeCfwContext(isContextSetAlready);
        }
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getRetCode() {
        return retCode;
    }

    /**
     * Host of each target's Oracle home target. Returns null rather than an empty list when there
     * are no targets.
     */
    private List<String> getHostsForDeploy() throws TargetException {
        List<String> hostList = null;
        if (null != targetGuidList && targetGuidList.size() > 0) {
            hostList = new ArrayList<>();
        }
        for (String targetGuid : targetGuidList) {
            String targetName = targetGuidNameMap.get(targetGuid);
            s_log.info("Target Name is " + targetName, new Object[0]);
            TargetInstance hostTarget = TargetManager.getInstance().getHostForTarget(targetName, "oracle_home");
            if (null != hostTarget) {
                hostList.add(hostTarget.getHost());
            }
        }
        return hostList;
    }

    /**
     * Checks privilege delegation on every host and prints each host that lacks it. Returns -20
     * when any host lacks it or the check fails, and 0 for a null or empty host list.
     */
    private int validatePDPSettingsForHosts(Connection conn, List<String> hosts) {
        s_log.info("Method entry validatePDPSettingsForHosts ", new Object[0]);
        if (null != hosts && hosts.size() > 0) {
            List<String> errorList = new ArrayList<>();
            try {
                for (String host : hosts) {
                    s_log.info("Checking if PDP is set for " + host, new Object[0]);
                    boolean isPdpSet = TestHostCredential.isPdpUsed(conn, host, "host");
                    s_log.info("Checking if PDP is set for " + host + " :" + isPdpSet, new Object[0]);
                    if (!isPdpSet) {
                        mOutPrintStream.println("Privilege delegation is not set for host " + host);
                        errorList.add(host);
                    }
                }
            } catch (SQLException e) {
                s_log.severe("Checking for PDP Settings", e);
                return -20;
            }
            if (null != errorList && errorList.size() > 0) {
                s_log.info("Some hosts do not have the PDP settings updated. Throwing the exception", new Object[0]);
                return -20;
            }
        }
        s_log.info("Method exit validatePDPSettingsForHosts ", new Object[0]);
        return 0;
    }

    /**
     * Searches the software library for patches of the pool's platform and the release of
     * versionId. Returns -22 when none are found, -21 when the search fails, and 0 otherwise.
     */
    private int validatePatchesInSwlib() {
        s_log.info("Method entry validatePDPSettingsForHosts ", new Object[0]);
        ResourceProvider m_resourceProvider = SsaCommonUtil.getResourceProvider(pool_name, pool_type);
        Map<ResourceConstraint, Double> resourceDetails = null;
        resourceDetails = new HashMap<>();
        String product = null;
        String version = null;
        String platform = null;
        List<Characteristic> characteristicList = m_resourceProvider.getCharacteristics();
        for (Characteristic characteristic : characteristicList) {
            String name = characteristic.getSummary().getName();
            String constraintRetValue = characteristic.getSimpleValue().getSingleValue();
            if ("ORACLE.SYSMAN.SSA.CONFIGURATION".equalsIgnoreCase(name)) {
                product = constraintRetValue;
            }
            if ("ORACLE.SYSMAN.CFW.PLATFORM".equalsIgnoreCase(name)) {
                platform = constraintRetValue;
            }
            if ("ORACLE.SYSMAN.CFW.VERSION".equalsIgnoreCase(name)) {
                version = constraintRetValue;
            }
        }
        PatchSearchCriteria patchSearchCriteria = new PatchSearchCriteria("", "", "");
        // The release id is looked up with versionId as the release name.
        patchSearchCriteria.setReleaseID(getReleaseId(versionId));
        patchSearchCriteria.setPlatformID(platform);
        patchSearchCriteria.setProductID("9480");
        PatchStoreManager patchStoreMgr = PatchManagerFactory.instance().getPatchStoreManager();
        try {
            List<Patch> patchesFoundInSWLIB = patchStoreMgr.searchPatches(patchSearchCriteria);
            if (null == patchesFoundInSWLIB || null != patchesFoundInSWLIB && patchesFoundInSWLIB.size() == 0) {
                s_log.info("Patches required for the update action is not downloaded to software library",
                        new Object[0]);
                return -22;
            }
        } catch (PatchStoreException e) {
            s_log.severe("Unable to retrieve the patches in swlib", e);
            return -21;
        }
        s_log.info("Method exit validatePDPSettingsForHosts ", new Object[0]);
        return 0;
    }

    /**
     * Release id whose release name is the version and whose long name is "Oracle " followed by
     * the version; null when there is none or on failure.
     */
    private String getReleaseId(String version) {
        String sql = "select release_id from mgmt$aru_releases where release_name = ? and rel_long_name = ?";
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String releaseId = null;
        try {
            stmt = mConnection.prepareStatement(sql);
            stmt.setString(1, version);
            stmt.setString(2, "Oracle " + version);
            rs = stmt.executeQuery();
            while (rs.next()) {
                releaseId = rs.getString(1);
            }
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        } catch (SQLException se) {
            writeMessage("Error getting product ID. Check OMS logs for more details.");
            s_log.severe("Error getting product ID." + se.getMessage(), new Object[0]);
            return releaseId;
        } catch (Exception se) {
            writeMessage("Error getting product ID. Check OMS logs for more details.");
            s_log.severe("Error getting product ID." + se.getMessage(), new Object[0]);
            return releaseId;
        } finally {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        }
        return releaseId;
    }

  /**
   * Chooses the listeners to migrate. Candidates come from GIManager for the pool's INACTIVE
   * member homes and are keyed by listener target GUID. Given targets must all be candidates
   * (-25); without targets all candidates are taken. No listener at all gives -23 and any error
   * gives -2.
   */
  private int setTargetListForListener(){

    try{

      List<String> inactiveOracleHomeGuid = mGIManager.getMemberOracleHomes(poolGuid, "INACTIVE");

      List<GIListenerInfo> listeners = mGIManager.getCandidateListenersForMigration(inactiveOracleHomeGuid);

      Map<String, GIListenerInfo> candidateMap = new HashMap<String, GIListenerInfo>();
       
      lsnrTargetGuidMap = new HashMap<String, GIListenerInfo>();

     for ( GIListenerInfo lsnr : listeners ){
         String tgtGuid = getTargetGuid(lsnr.getLsnrTargetName(),"oracle_listener");
         candidateMap.put(tgtGuid, lsnr);
      }


     if( targetGuidList.size() > 0 ){
     
       for (String targetGuid : targetGuidList) {
         if( !candidateMap.containsKey(targetGuid) ){
           writeMessage("Listener target"+ targetGuidNameMap.get(targetGuid) + "are not eligible for migration");
           return -25;
         }
         lsnrTargetGuidMap.put(targetGuid, candidateMap.get(targetGuid));
	 
      }
     }

     if( targetGuidList.size() <= 0 ){
       targetGuidList.addAll(candidateMap.keySet());
       lsnrTargetGuidMap.putAll(candidateMap);
     }

     if( targetGuidList.size() <= 0 ){
       writeMessage("No listener target found for migration");
       return -23;
     }
 
     writeMessage("Found '" + targetGuidList.size() +"' oracle listeners  'for migration.");

    }
    catch(Exception e){
      s_log.severe("Error in fetching listener targets to migrate" + e.getMessage());
      writeMessage("Error in fetching listener targets to migrate");
      return -2;	
    }

    return 0;
  }

  /**
   * Sets the credential GUIDs and the listener list; for MIGRATE_LISTENER it also sets the new
   * home from an ACTIVE member, returning -26 when none is found.
   */
  private int initMigrateListener(){


    setProperty( "NORMAL_CREDS_GUID", mNormalGuid );
    setProperty( "PRIVILEDGE_CREDS_GUID", mRootGuid );

    if(maintenanceWindowPurpose.equalsIgnoreCase("MIGRATE_LISTENER")) {
    
      //Get the new oracle home location

      newHomeLocation = getNewHomeLocation(poolGuid);
    
      if( SsaCommonUtil.isNullOrEmpty(newHomeLocation) ){
        return -26;
      }

      setProperty( "NEW_ORACLE_HOME_LOCATION", newHomeLocation );
    }

    String lsnrInfoString = getCSListenerInfoString();

    setProperty( "LSNR_INFO_TARGET_LIST", lsnrInfoString );

    setDefaultVariables();

    return 0;
  }

  /**
   * Groups the listeners by home and host and joins one string per group with "::". Example: two
   * listeners in home H on host h and one on host k give two groups joined as group-h::group-k;
   * the group order follows HashMap iteration.
   */
  private String getCSListenerInfoString(){
    
    /* populate oracle home versus listeners string */

    Map<String, List<GIListenerInfo>> targetMap = new HashMap<String,List<GIListenerInfo >>();

    for(String lsnrTargetGuid : lsnrTargetGuidMap.keySet()){
      GIListenerInfo lsnrObj = lsnrTargetGuidMap.get(lsnrTargetGuid);
      String key = lsnrObj.getOracleHome() + "_" + lsnrObj.getHostName();
      if( targetMap.containsKey(key) ){
         List<GIListenerInfo> objList = targetMap.get(key);	
	 objList.add(lsnrObj);
      }
      else{
         List<GIListenerInfo> objList = new ArrayList<GIListenerInfo>();	
         objList.add(lsnrObj);
	 targetMap.put(key,objList);
      }

    }
    
    String seperator = "::";

    List<String> finalLsnrInfoStringList = new ArrayList<String>();
    
    for(String homeHostKey : targetMap.keySet() ){
      String csString = getLsnrCSString(targetMap.get(homeHostKey));
      finalLsnrInfoStringList.add(csString);
    }

    return SsaCommonUtil.implodeList(finalLsnrInfoStringList, seperator);

  }

  /**
   * Formats one home and host group as host;home;targets;names;ports, each list comma-joined in
   * the same order, with host and home taken from the first listener. Example: L1 (target t1, port
   * p1) and L2 (t2, p2) on host h with home H give "h;H;t1,t2;L1,L2;p1,p2".
   */
  private String getLsnrCSString(List<GIListenerInfo> objList){
 
    String semiColon = ";";

    List<String> lsnrNameTargetList = new ArrayList<String>();
    List<String> lsnrNameList = new ArrayList<String>();
    List<String> lsnrPortList = new ArrayList<String>();

    for (GIListenerInfo lsnr : objList){
      lsnrNameTargetList.add(lsnr.getLsnrTargetName());
      lsnrNameList.add(lsnr.getLsnrName());
      lsnrPortList.add(lsnr.getPort());
    }    

    GIListenerInfo refObject = objList.get(0);
    return ( refObject.getHostName()+ semiColon +
             refObject.getOracleHome() +  semiColon +
             SsaCommonUtil.implodeList(lsnrNameTargetList,",") + semiColon +
             SsaCommonUtil.implodeList(lsnrNameList,",") + semiColon +
             SsaCommonUtil.implodeList(lsnrPortList,",") );

  }

  /**
   * When no listener remains to migrate, creates a MIGRATE_LISTENER window with default schedules
   * and marks it SKIPPED. Failures are only logged.
   */
  private void updateMigrateListenerActivity(){
  
    try{

      List<String> inactiveOracleHomeGuid = mGIManager.getMemberOracleHomes(poolGuid, "INACTIVE");

      List<GIListenerInfo> lsnrs = mGIManager.getCandidateListenersForMigration(inactiveOracleHomeGuid);  

      if( lsnrs != null && lsnrs.size() > 0 ){
        return;
      }

      // No listener to migrate: record a skipped migrate listener window

      List<GIMaintenanceWindowsDefObj> migrateDefList = new ArrayList<GIMaintenanceWindowsDefObj>();

      migrateDefList.add(new GIMaintenanceWindowsDefObj("",
                                                   poolGuid,
                                                   versionId,
                                                   getFormattedDateCurrentDate(),
                                                   "1",
                                                   "1",
                                                   new Schedule().toString(),
                                                   new Schedule().toString(),
                                                   "none", EMExecutionContext.getExecutionContext().getEMUser(),"Migrate Listener","Migrate Listener","MIGRATE_LISTENER"));

      String migrateActId = mGIMaintenanceWindowManager.createMaintenanceWindow( migrateDefList ,strToSchedule(""),strToSchedule(""),false);
      
      mGIMaintenanceWindowManager.updateMaintenanceWindowStatus(migrateActId, "SKIPPED");

    }
    catch(Exception e){
      s_log.severe("Could not updae maintainece window for migrate listener with skipped status",e);
    }
  }

  /**
   * For ROLLBACK_LISTENER the given listener GUIDs are used as they are, each described from its
   * target properties; no targets gives -23.
   */
  private int setTargetListForRollbackListener(){

    if( targetGuidList.size() <= 0 ){
      writeMessage("No listener target found for migration");
      return -23;
    }

    lsnrTargetGuidMap = new HashMap<String, GIListenerInfo>();

    writeMessage("Found '" + targetGuidList.size() +"' oracle listeners  'for rollback.");

    for (String targetGuid : targetGuidList) {
       lsnrTargetGuidMap.put(targetGuid,createLsnrObj(targetGuid));
    }

    return 0;
  }

  /**
   * Builds listener details from one listener target's properties, taking the target name from the
   * first row. Returns an empty object when no row matches, and whatever was read so far when the
   * query fails.
   */
  private GIListenerInfo createLsnrObj(String targetGuid){

   PreparedStatement stmt = null;

   ResultSet rs = null;

   EMConnection conn = null;

   GIListenerInfo lsnr = null;
    
   try{

    EMSecurityContext.getSecurityContext();

    conn = (EMConnection) EMSecurityContext.getConnection();

    stmt = conn.prepareStatement(
           "SELECT p1.TARGET_NAME ,  p1.property_name,  p1.PROPERTY_VALUE\n" +
           " FROM MGMT$TARGET_PROPERTIES p1 WHERE p1.target_guid = ?" +
           " AND p1.TARGET_TYPE    ='oracle_listener' AND p1.PROPERTY_NAME IN ( 'LsnrName' ,'Port' ,'OracleHome' ,'Machine')");

    stmt.clearParameters();
    stmt.setString(1,targetGuid);
    rs = stmt.executeQuery();
    lsnr = new GIListenerInfo();

    while (rs.next()) {
           
      String lsnrTargetName = rs.getString(1);
      String propName = rs.getString(2);
      String propValue = rs.getString(3);
  
      if( SsaCommonUtil.isNullOrEmpty(lsnr.getLsnrTargetName()) ){
       lsnr.setLsnrTargetName(lsnrTargetName);
      }

      if (propName.equalsIgnoreCase("OracleHome"))    { 
        lsnr.setOracleHome(propValue);
      } else if(propName.equalsIgnoreCase("Port")) {
   
        lsnr.setPort(propValue);
      } else if(propName.equalsIgnoreCase("Machine")){   
        lsnr.setHostName(propValue);
      } else if(propName.equalsIgnoreCase("LsnrName")){
        lsnr.setLsnrName(propValue);	
      } 
    }

    }catch(SQLException e){
          s_log.severe("Error in getting listener information",e);
    } finally {
          JDBCUtil.close(stmt, rs);
    }
    return lsnr;
  }

/**
   * Verify the current cluster version.
   * @param poolName the pool whose cluster homes are checked
   * @return 0 when compatible, otherwise an error code
   * @throws SQLException
   */
  private int verifyClusterVersionForRACPool(String poolName) throws SQLException{

    int result = 0;
    // The function returns a cursor of cluster, home and host rows for the pool, read back as the
    // first out parameter.
    String FETCH_CLUSTER_OH_TGTS_IN_POOL = "{? = call ssa_dbaas.fetchClusterHomeTgtsFromPool(?,?)}";
    CallableStatement cStmt = null;
    ResultSet rs = null;
    int index =1; 
    Map<String, String> clusterAdded = new HashMap<String, String>();

    try{
    	cStmt = EMSecurityContext.getConnection().prepareCall(FETCH_CLUSTER_OH_TGTS_IN_POOL);
    	cStmt.clearParameters();
    	// -10: Oracle cursor type
    	cStmt.registerOutParameter(index++, -10);
    	cStmt.setString(index++, poolName);
    	cStmt.setString(index++, "oracle_cloud_zone");
       
        cStmt.execute();		       

	rs = (ResultSet)cStmt.getObject(1);
	if(rs != null){
        
           while(rs.next()){
			   
              String clusterName = rs.getString("cluster_name");
	      String ohTargetName = rs.getString("ohtgt_name");      
	      rs.getString("host_name");   
	                   
              // Only the first home seen for each cluster is kept.
              if (!clusterAdded.containsKey(clusterName)) {
                 clusterAdded.put(clusterName, ohTargetName);
              }
           }	
	}

       // For each cluster: -29 when its CRSVersion values differ or its properties cannot be read,
       // and -30 when any selected database's DBVersion is later than the cluster's CRS version.
       if( null != clusterAdded && clusterAdded.size() > 0 ){
              Set<Map.Entry<String, String>> set = clusterAdded.entrySet();
              for (Map.Entry<String, String> me : set) {
                   String clusterName = me.getKey();
                   ManageableEntity mentity = new ManageableEntity("cluster", clusterName);
                   try{

                        TargetProperty[] props = EntityManager.instance().getProperties(EMSecurityContext.getConnection(), mentity);

                        if(null != props){
                             OiiiVersion crsVersion = null;
                             for (TargetProperty prop : props) {
                                  if(prop.getName().equalsIgnoreCase("CRSVersion")){				
                                         String crsvers = prop.getValue();
                                         s_log.info("CRS Version of "+clusterName+" : "+ crsvers); 
                                         if( null == crsVersion)
                                             crsVersion = new OiiiVersion(crsvers);
                                         else{
                                             OiiiVersion newVers = new OiiiVersion(crsvers);             
                                             if(!crsVersion.equals(newVers)){ 
						// this means in the same cloud pool db targets are associated with different crs version.
                                                result = -29;
                                                return result;
                                             } 
                                           
                                          }
                                   }
                                   
                              }
			  // The cluster is same if the control has come here
                          if( null != crsVersion) {			
	                          //Get all rac Db in the cloud pool and compare the DB Version of the instance with the CRS.
                                  Set<Map.Entry<String, String>> set2 = targetGuidNameMap.entrySet();
                                  for (Map.Entry<String, String> me2 : set2) {
				     
				     ManageableEntity mentity2 = new ManageableEntity(m_targetType, me2.getValue());
				    
				     TargetProperty[] props2 = EntityManager.instance().getProperties(EMSecurityContext.getConnection(), mentity2);
				     OiiiVersion dbVersion = null;
                                     for (TargetProperty tgtprops2 : props2) {
	                       		      if(tgtprops2.getName().equalsIgnoreCase("DBVersion")){
	                               	  	dbVersion = new OiiiVersion(tgtprops2.getValue());
					          break;
	                               	       }
       		           	     }
					// Check if DB version of the rac instance of pool provisioned is more than the CRS version 
	                                if( null != dbVersion && (dbVersion.laterThan(crsVersion)) ) { 
						result = -30;
						return result;
					}
   				     
                                    
                                  }
                          }

                    }

             }catch (InvalidEntityException e) {

	            s_log.severe("Error getting the CRS Version", e);
                    result = -29;
	              
        	    } catch (EntityException e) {
            
                     s_log.severe("Error getting the CRS Version", e);
	             result = -29;
	       } 
	    
          }
       }
	} finally {
    		JDBCUtil.close(cStmt, rs);
   	}
 	return result;
  }

  /**
   * Finds the primary of a standby database through the HA summary view, matching the standby's
   * primary unique name and excluding the names returned by the cluster_contains subquery. Returns
   * the first row's GUID or null.
   */
  private String getPrimaryDBGuidFromStandby(String standbyGuid) throws SQLException{
    String instGuid = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try{
    	pStmt = EMSecurityContext.getConnection().prepareStatement(
			"SELECT rawtohex(tgt.target_guid), tgt.target_name "+
			"FROM mgmt$ha_dg_target_summary dg, mgmt_targets tgt "+
			"WHERE dg.target_guid=tgt.target_guid "+
			"AND (tgt.target_type='oracle_database' OR tgt.target_type='rac_database') "+
			"AND dg.db_unique_name IN (SELECT prmy_db_unique_name " +
			"FROM mgmt$ha_dg_target_summary dg1, mgmt_targets tgt1 "+
			"WHERE dg1.target_guid=tgt1.target_guid "+
			"AND tgt1.target_type='oracle_database' "+
			"AND tgt1.target_name=? "+
			"AND (dg1.role='PHYSICAL STANDBY' OR dg1.role='LOGICAL STANDBY')) "+
			"AND tgt.target_name NOT IN " +
			"( " +
			"SELECT distinct e2.entity_name " +
			"FROM gc_assoc_instances,gc_manageable_entities e1,gc_manageable_entities e2 "+
			"WHERE source_me_guid = e1.entity_guid "+
			"AND dest_me_guid = e2.entity_guid "+
			"AND e1.entity_type='rac_database' "+
			"AND e2.entity_type='oracle_database' "+
			"AND e2.promote_status = 3 "+
			"AND assoc_type='cluster_contains'"+ 
			")"
    	    );
    	pStmt.setString(1, targetGuidNameMap.get(standbyGuid));
    	rs = pStmt.executeQuery();
    	if(rs.next()){
    		String targetGuid = rs.getString(1);
    		instGuid = targetGuid;
    	}
    } finally{
    	JDBCUtil.close(pStmt, rs);
    }
    return instGuid;
  }
	
  /**
   * Get the standby pool guid from the primary db
   * @param primaryGuid
   * @return
   * @throws SQLException
   */
  private Map<String, String> getStandbyPoolGuidFromPrimary(String primaryGuid) throws SQLException{
    // Returns at most one entry, mapping the standby pool GUID to the standby entity GUID. The
    // pool is matched with LIKE on the STANDBY_POOL request property value. Example: the value
    // "sp" matches any pool name containing "sp".
    Map<String, String> instGuid = new HashMap<String, String>();
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try{
	  pStmt = EMSecurityContext.getConnection().prepareStatement(
	   "SELECT pool.target_guid POOLGUID ,"+
	   " targets.entity_guid STANDBY_ENTITY_GUID,"+
	   "  targets.entity_name STANDBY_ENTITY_NAME"+
	   " FROM mgmt$target pool ,"+
	   "  gc_manageable_entities targets,"+ 
	   "   ssa_dbaas$request_properties req"+
	   " WHERE req.target_name IN"+
	   "   (SELECT req.property_value"+
	   "   FROM ssa_dbaas$request_properties req"+
	   "   WHERE req.target_name       = ?"+
	   "   AND upper(req.property_name)=upper('standby_database')"+
	   "   )"+ 
	   " AND upper(req.property_name)='STANDBY_POOL'"+
	   " AND pool.target_name LIKE '%'||req.property_value||'%' and req.target_name = targets.entity_name "
    	    );
    	pStmt.setString(1, targetGuidNameMap.get(primaryGuid));
    	rs = pStmt.executeQuery();
    	if(rs.next()){
    		String pooGuid = rs.getString(1);
    		String targetGuid = rs.getString(2);
    		instGuid.put(pooGuid,targetGuid);
    	}
    } finally{
    	JDBCUtil.close(pStmt, rs);
    }
    return instGuid;
  }
	
	/**
	 * This will verify the primary execution state of the standby db
	 * @param primaryDBGuid
	 * @return 0 when the standby is consistent with the primary, otherwise an error code
	 */
  private int validatePrimaryDatabase(String primaryDBGuid){
    try {
      
      // Checks a primary's standby pools against this update; a target that is not a primary gives
      // 0. The standby pool needs subscriptions (-35). When the standby's version differs from
      // versionId, the standby pool needs an ACTIVATE_OH window for that version (-45) and both
      // versions need equal hash codes (-37). A subscription without a CURRENT version gives -36;
      // missing standby data or SQL errors give -37.
      String standbyDatabase = SsaDbaasCommonUtil.getTargetScalarProperty(EMSecurityContext.getConnection(),targetGuidNameMap.get(primaryDBGuid),
          m_targetType, "standby_database");
	  	
	  
	  if( SsaCommonUtil.isNullOrEmpty(standbyDatabase)){
		  return 0;
	  }
	  
      Map<String, String> stdbyPoolGuids = getStandbyPoolGuidFromPrimary(primaryDBGuid); // in primary get standby pool guids
      
      GIManager giManager = new GIManager(EMSecurityContext.getConnection());

      if(null != stdbyPoolGuids && stdbyPoolGuids.size() > 0){
               
	Set<Map.Entry<String, String>> spoolGuidsSet = stdbyPoolGuids.entrySet();

        for (Map.Entry<String, String> spoolGuid : spoolGuidsSet) {
                            
	  List<GISubscriptionObject> poolSubscriptions = giManager.getSubscriptionsForContainer(null,spoolGuid.getKey());
          if(null != poolSubscriptions && !(null != poolSubscriptions && (poolSubscriptions.isEmpty())) ){
            List<GISubscriptionObject> stdbySubscriptions = 
              giManager.getTargetSubscriptions(spoolGuid.getValue(), null);
            if(null != stdbySubscriptions && !(null != stdbySubscriptions && (stdbySubscriptions.isEmpty()) ) ){
              boolean differentVersionID = false;

              String stdbySubVersionId = null;
              String myImageId = null;
              for (GISubscriptionObject stdbySub : stdbySubscriptions) {
                stdbySubVersionId = stdbySub.getmVersionId();
                myImageId = stdbySub.getmImageId(); 
                if(SsaCommonUtil.isNullOrEmpty(stdbySubVersionId) ) {
                    for (GISubscriptionObject gisobj : stdbySubscriptions) {
                      List<GIVersionObject> versions = giManager.getVersions(gisobj.getmImageId(), 
                                                                             GIVersionObject.
                                                                             CURRENT);

			if( null != versions && versions.size() > 0){
		        		
	                      if (!versionId.equalsIgnoreCase(versions.get(0).getmVersionId())) {
        	                differentVersionID = true;
                	        stdbySubVersionId = versions.get(0).getmVersionId();
                        	myImageId = gisobj.getmImageId();
	                        break; // Stop here and Note that we have a different verion Id
        	              }
			    continue;
			}
// no current version for the image, the subscription table is stale
			else return -36 ;
                    }     
                } else{
                    if(!stdbySubVersionId.equalsIgnoreCase(versionId)){
                      differentVersionID = true;
                      break;
                    }
                }
              }

              if (differentVersionID) {
                // subscription versions were different , you need to get matching hashcodes 
                GIVersionObject primversions = giManager.getVersion(versionId);
                GIVersionObject stdbyversions = giManager.getVersion(stdbySubVersionId);
		if( null != primversions && null != stdbyversions){
	              boolean activateHomeAvailable = false;

        	      GIMaintenanceWindowManager giwmgr = new GIMaintenanceWindowManager(EMSecurityContext.getConnection());
	              List<GIMaintenanceWindowsDefObj> maintDefs = giwmgr.getMaintenanceWindowDefinitions(spoolGuid.getKey(), stdbyversions.getmVersionId());            
	    
        	      if( null != maintDefs ){
                	  for( GIMaintenanceWindowsDefObj wd : maintDefs ){
	                    if(wd.getmPurpose().equalsIgnoreCase("ACTIVATE_OH")) {
				    activateHomeAvailable = true;
        		            break;
                	    }
	                  }
        	      }
		
			if(!activateHomeAvailable ){
				 return -45; 
			}	

                	if (!primversions.getmHashCode().equalsIgnoreCase(stdbyversions.getmHashCode())) {
                		 return -37; //fail
                	}
		}
              } // there are no different version ids so everything is good.

            }else {
              //No subscriptions in the pool so fail
              return -35; //fail
            }
          }else{
            // no subscriptions to the pool
        	return -35; //fail
          }
        }
      }else{
         // if this happens, then the model is not consistent, fail the activity and log a message
         s_log.info("Unable to retrieve the standby database guids for the given primary database");
         return -37; //fail
      }
    } catch (SQLException e) {
        s_log.severe("Error validating the primary database", e);
        return -37; //fail
    }
   
    return 0;
 }


  private int validateUpdateDb()
  {
    /*
     * Each listed target (or each primary for a standby update) must have been
     * created by a successful request; unless this is a standby update, its
     * service template must also reference the pool.
     */
    targetNameList = SsaCommonUtil.explodeString(target_list, ",");
    List<String> primdbs = SsaCommonUtil.explodeString(prim_target_list, ",");
    // With standby databases selected, their primaries are checked instead of the selected
    // targets.
    List<String> listToUse = prim_target_list != null && !prim_target_list.isEmpty() ? primdbs : targetNameList;
    boolean standbyDbUpdate = false;

    if(prim_target_list != null && !prim_target_list.isEmpty())
      {
        standbyDbUpdate = true;
      }
    String serviceTemplateGuid = "";
    Integer count = 0;
    ResultSet rs = null;
    PreparedStatement pStmt = null;
    Connection conn = null;
    for (String targetName : listToUse)
      {
        if (listToUse != null && target_type != null)
          {
            try
              {
                serviceTemplateGuid = "";
                conn = EMSecurityContext.getConnection();
                pStmt =
                        conn.prepareStatement("SELECT ACTION_TEMP_GUID from GP_CFW_ALL_SVC_INST_REQUESTS c JOIN GP_CFW_REQUESTS g "
                                + "   ON g.REQUEST_ID=c.REQUEST_ID where INSTANCE_NAME=? and INSTANCE_TYPE=? AND c.ACTION_INTERNAL_NAME='CREATE' AND c.REQ_STATUS='SUCCESS'");
                pStmt.clearParameters();
                pStmt.setString(1, targetName);
                pStmt.setString(2, target_type);
                rs = pStmt.executeQuery();

                while (rs.next())
                  {
                    serviceTemplateGuid = rs.getString("ACTION_TEMP_GUID");
                  }

                // A target without a successful CREATE request fails with -51 unless it is a known
                // standby name.
                if (serviceTemplateGuid == null || (serviceTemplateGuid.isEmpty() && !stdDBList.contains(targetName)))
                  {
                    return -51;
                  }

              }
            catch (SQLException e)
              {
                s_log.severe("Error validating the update operation", e);
                return -51;
              }
            finally
              {
                JDBCUtil.close(pStmt, rs);
                pStmt = null;
              }

            // Except for standby updates, the creating template must reference this pool through
            // REF_POOL, else -51.
            if (!SsaCommonUtil.isNullOrEmpty(serviceTemplateGuid) && !standbyDbUpdate)
              {
                try
                  {
                    pStmt =
                            conn.prepareStatement("SELECT COUNT(*) from GP_CFW_TEMPLATES_PROPERTIES where PROPERTY_NAME='REF_POOL' AND PROPERTY_VALUE=? AND TEMPLATE_GUID=hextoraw(?)");
                    pStmt.clearParameters();
                    pStmt.setString(1, pool_name);
                    pStmt.setString(2, serviceTemplateGuid);
                    rs = pStmt.executeQuery();

                    while (rs.next())
                      {
                        count = rs.getInt(1);
                      }
                    if (count != 0)
                      {
                        //dont return, continue checking
                        continue;
                      }
                    else
                      return -51;

                  }
                catch (SQLException e)
                  {
                    s_log.severe("Error validating the update operation", e);
                    return -51;
                  }
                finally
                  {
                    JDBCUtil.close(pStmt, rs);
                    pStmt = null;
                  }
              }
          }
      }
    return 0;
  }

  /**
   * For a standby (STANDBY_POOL set): the primary's pool needs subscriptions (-31), the primary
   * needs subscriptions (-32), and a subscribed version must equal versionId (-34). An unversioned
   * subscription requires the primary pool's CURRENT version to equal versionId (-33, or -32
   * without a CURRENT version). Then the primary itself is checked. Errors give -33 and
   * non-standby targets give 0.
   */
  private int validateStandbyDatabase(String standbyDBGuid)
  {
    try
      {
        String standbyPool = SsaDbaasCommonUtil.getTargetScalarProperty(EMSecurityContext.getConnection(),
          targetGuidNameMap.get(standbyDBGuid), m_targetType, "STANDBY_POOL");
        if(!SsaCommonUtil.isNullOrEmpty(standbyPool))
         {
           String primaryDBInstanceGuid = getPrimaryDBGuidFromStandby(standbyDBGuid);
           SsaDbaasRequestDetailsBean requestBean = null;
           GIManager giManager = new GIManager(EMSecurityContext.getConnection());
           requestBean = SsaDbLifecycleOperationHelper.getRequestDetails(primaryDBInstanceGuid);
           if(null != requestBean)
             {
               List<GISubscriptionObject> primaryPoolSubscriptions =
                 giManager.getSubscriptionsForContainer(null, requestBean.getPoolGuid());
               // The pool of the primary db must have subscriptions
               if(null == primaryPoolSubscriptions ||
                 (null != primaryPoolSubscriptions && primaryPoolSubscriptions.size() == 0))
                 return -31;
               // Check target subscriptions
               List<GISubscriptionObject> targetSubscriptions =
                 giManager.getTargetSubscriptions(primaryDBInstanceGuid, null);
               if(null == targetSubscriptions || (null !=  targetSubscriptions && targetSubscriptions.size() == 0))
                 return -32;
               for(GISubscriptionObject imageSubscribed : targetSubscriptions)
                 {
                   if(imageSubscribed.getmVersionId() != null)
                     {
                       if(!imageSubscribed.getmVersionId().equalsIgnoreCase(versionId))
                         {
                           return -34;
                         }
                       else
                       continue;
                     }
                   else
                     {
                       /*
                        * now you know the primary db has subscription to the pool, so we need to check for
                        * 1) diff version
                        * 2) same version as pool
                        */
                       for(GISubscriptionObject gisobj : primaryPoolSubscriptions)
                         {
                           List<GIVersionObject> versions  = giManager.getVersions(gisobj.getmImageId(), GIVersionObject.CURRENT);
                           if(null != versions && versions.size() > 0)
                             {
                               if(!versionId.equalsIgnoreCase((versions.get(0).getmVersionId())))
                                 {
                                   return -33;
                                 }
                               else
                                 continue;
                             }
                           else
                             {
                               return -32;
                             }
                         }
                     }
                 }
             }
            // Now validate the primary db
            int primaryRetCode = validatePrimaryDatabase(primaryDBInstanceGuid);
            if (primaryRetCode < 0)
              return primaryRetCode;
         }
      }
    catch (SQLException e)
      {
        s_log.severe("Error during standby db validation", e);
        return -33;
      }
    catch (ServiceRequestException e)
      {
        s_log.severe("Error during standby db validation", e);
        return -33;
      }

    return 0;
  }

  private int updatePoolVersionProperty()
  {
    /*
     * 1. validate input
     * a. pool name and type are given
     * b. the pool exists
     * c. pool type is one of the 2 pool types
     * 2. update pool property with the version string
     */
    int retCode = 0;

    pool_name = mProperties.getProperty("pool_name");
    pool_type = mProperties.getProperty("pool_type");
    String version = mProperties.getProperty("version");

    retCode = performPoolVersionValidationChecks();

    if (retCode == 0)
      {
        retCode = updatePoolVersion(pool_name, pool_type, version);
      }

    return retCode;
  }


  /**
   * Returns -99 without a pool name or type, -98 when the pool does not exist, -97 for pool types
   * other than schema and PDB pools, and 0 otherwise.
   */
  private int performPoolVersionValidationChecks()
  {
    int result = 0;
    if (SsaCommonUtil.isNullOrEmpty(pool_name) || SsaCommonUtil.isNullOrEmpty(pool_type))
      result = -99;
    else
      {
        String poolGuid = getTargetGuid(pool_name, pool_type);
        if (SsaCommonUtil.isNullOrEmpty(poolGuid))
          result = -98;
        else if (!pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType())
                && !pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()))
          result = -97;
      }
    return result;
  }

  /**
   * All database members of a schema pool, that is single-instance databases and RAC databases not
   * marked as SSA services, comma-joined. It only runs when no list is given, so with a given list
   * it returns null.
   */
  private String getAllDBTargets(String poolName, String poolType, String addmemberList)
  {
    String returnList = null;
    if (SsaCommonUtil.isNullOrEmpty(addmemberList))
      {
        try
          {
            List<SchaasPoolMemberBean> members =
                    SchaasPoolMemberUtil.getAllTargetMembers(poolName, poolType, EMSecurityContext.getConnection(), false);
            if (!members.isEmpty())
              {
                List<String> tgts = new ArrayList<String>();

                for (SchaasPoolMemberBean member : members)
                  {

                    s_log.info(member.getParentTargetName()+" "+member.getParentTargetType()+" "+member.getTargetName()+" : "
                            + member.getTargetType());
                    if (member.getTargetType().equalsIgnoreCase("oracle_database")
                            || (member.getTargetType().equalsIgnoreCase("rac_database") && ( !member.isSsaSvc())))
                      {
                        tgts.add(member.getTargetName());
                      }
                  }
                if (!tgts.isEmpty())
                  {
                    returnList= SsaCommonUtil.implodeList(tgts, ",");
                  }
              }
          }
        catch (SQLException e)
          {
            s_log.severe("Exception in getting the db target list", e);
          }
      }
    return returnList;
  }
  /**
   * All CDB members of a PDB pool, single-instance or RAC not marked as SSA PDB, when no list is
   * given; a given list is returned unchanged. Null when nothing is found or on error.
   */
  private String getAllCDBTargets(String poolName, String poolType, String addmemberList)
  {
    String returnList = null;
    if (SsaCommonUtil.isNullOrEmpty(addmemberList))
      {
        try
          {
            List<PdbaasPoolMemberBean> members =
                    PdbaasPoolMemberUtil.getAllTargetMembers(poolName, poolType, EMSecurityContext.getConnection(), false);
            if (!members.isEmpty())
              {
                List<String> tgts = new ArrayList<String>();

                for (PdbaasPoolMemberBean member : members)
                  {

                    s_log.info(member.getParentTargetName()+" "+member.getParentTargetType()+" "+member.getTargetName()+" : "
                            + member.getTargetType());
                    if (member.getTargetType().equalsIgnoreCase("oracle_database")
                            || (member.getTargetType().equalsIgnoreCase("rac_database") && ( !member.isSsaPdb())))
                      {
                        tgts.add(member.getTargetName());
                      }
                  }
                if (!tgts.isEmpty())
                  {
                    returnList= SsaCommonUtil.implodeList(tgts, ",");
                  }
              }
          }
        catch (SQLException e)
          {
            s_log.severe("Exception in getting the db target list", e);
          }
      }
    else
      returnList = addmemberList;
    return returnList;
  }
  /**
   * SSA PDBs of a PDB pool, using the rollback member set for ROLLBACK_PDB. Every such PDB is
   * recorded in pdbPoolMemberMap, even when a list was given. A given list is returned unchanged;
   * otherwise the found names are joined.
   */
  private String getAllPDBTargets(String poolName, String poolType, String addmemberList)
  {
    String returnList = addmemberList;

    try
      {
        List<PdbaasPoolMemberBean> members =
                PdbaasPoolMemberUtil.getAllTargetMembers(poolName, poolType, EMSecurityContext.getConnection(), true);
          if (maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB")){
            members =PdbaasPoolMemberUtil.getAllTargetMembersForRollback(poolName, poolType, EMSecurityContext.getConnection(), true);
          }
        if (!members.isEmpty())
          {
            List<String> tgts = new ArrayList<String>();

            for (PdbaasPoolMemberBean member : members)
              {

                  s_log.info(member.getParentTargetName()+" "+member.getParentTargetType()+" "+member.getTargetName()+" : "
                          + member.getTargetType());


                  if (member.getTargetType().equalsIgnoreCase("oracle_pdb") && member.isSsaPdb() == true)
                    {
                      tgts.add(member.getTargetName());
                      if(null == pdbPoolMemberMap)
                        pdbPoolMemberMap = new HashMap<String, PdbaasPoolMemberBean> ();
                      pdbPoolMemberMap.put(member.getTargetGuid(), member);
                    }


              }
            if (SsaCommonUtil.isNullOrEmpty(addmemberList) && !tgts.isEmpty())
              {
                returnList= SsaCommonUtil.implodeList(tgts, ",");
              }
          }
      }
    catch (SQLException e)
      {
        s_log.severe("Exception in getting the db target list", e);
      }
    return returnList;
  }
  /**
   * Maps database names to distinct Oracle home target names. With no list given, all database
   * members of the schema pool are used and RAC databases are expanded to each node's home. A
   * given list is resolved name by name as single-instance databases, since tgtMap stays empty
   * then. Returns null when nothing resolves.
   */
  private String getOracleHomeTargets(String poolName, String poolType, String addmemberList)
  {
    String returnList = null;
    Map<String,String> tgtMap = new HashMap<String,String>();
    if (SsaCommonUtil.isNullOrEmpty(addmemberList))
      {
        try
          {
            List<SchaasPoolMemberBean> members =
                    SchaasPoolMemberUtil.getAllTargetMembers(poolName, poolType, EMSecurityContext.getConnection(), false);
            if (!members.isEmpty())
              {
                List<String> tgts = new ArrayList<String>();

                for (SchaasPoolMemberBean member : members)
                  {

                    s_log.info(member.getParentTargetName()+" "+member.getParentTargetType()+" "+member.getTargetName()+" : "
                            + member.getTargetType());
                    if (member.getTargetType().equalsIgnoreCase("oracle_database")
                            || (member.getTargetType().equalsIgnoreCase("rac_database") && ( !member.isSsaSvc())))
                      {
                        tgts.add(member.getTargetName());
                        tgtMap.put(member.getTargetName(), member.getTargetType());
                      }
                  }
                if (!tgts.isEmpty())
                  {
                    addmemberList= SsaCommonUtil.implodeList(tgts, ",");
                  }
              }
          }
        catch (SQLException e)
          {
            s_log.severe("Unable to get the pool members list", e);
          }
      }

    List<String> ohTargets = null;
    if (!SsaCommonUtil.isNullOrEmpty(addmemberList))
      {
        List<String> targets = SsaCommonUtil.explodeString(addmemberList, ",");
        ohTargets = new ArrayList<String>();
        for (String eachTarget : targets)
          {
            String homeTargetName = "";
            try
              {
                if(tgtMap.containsKey(eachTarget) && tgtMap.get(eachTarget).equalsIgnoreCase("rac_database"))
                  {
                    try {
                        SsaDatabaseTargetDataBean ssbean = SsaCommonUtil.fetchRACNodeList(eachTarget, tgtMap.get(eachTarget));
                      if(null != ssbean)
                        {
                            List<SsaDatabaseTargetDataBean> children = ssbean.getChildren();
                          if (null != children && !children.isEmpty())
                            {
                              for(SsaDatabaseTargetDataBean child : children)
                                {
                                  homeTargetName = SsaCommonUtil.getOracleHomeTargetName(EMSecurityContext.getConnection(), child.getTargetName());
                                  if(!ohTargets.contains(homeTargetName))
                                    ohTargets.add(homeTargetName);
                                }
                            }
                        }
                    } catch (TargetException e) {
                        s_log.severe("Exception while trying to get member of the pool", e);
                    }
                  }
                else
                  {
                    homeTargetName = SsaCommonUtil.getOracleHomeTargetName(EMSecurityContext.getConnection(), eachTarget);
                    if(!ohTargets.contains(homeTargetName))
                      ohTargets.add(homeTargetName);
                  }
              }
            catch (SQLException e)
              {
                s_log.severe("Exception while trying to get member of the pool", e);
              }
          }
      }
    if(ohTargets != null && !ohTargets.isEmpty())
      returnList = SsaCommonUtil.implodeList(ohTargets, ",");
    return returnList;
  }
  /**
   * Same mapping as getOracleHomeTargets, applied to the CDB members of a PDB pool.
   */
  private String getPDBOracleHomeTargets(String poolName, String poolType, String addmemberList)
  {
    String returnList = null;
    Map<String,String> tgtMap = new HashMap<String,String>();
    if (SsaCommonUtil.isNullOrEmpty(addmemberList))
      {
        try
          {
            List<PdbaasPoolMemberBean> members =
                    PdbaasPoolMemberUtil.getAllTargetMembers(poolName, poolType, EMSecurityContext.getConnection(), false);
            if (!members.isEmpty())
              {
                List<String> tgts = new ArrayList<String>();

                for (PdbaasPoolMemberBean member : members)
                  {

                    s_log.info(member.getParentTargetName()+" "+member.getParentTargetType()+" "+member.getTargetName()+" : "
                            + member.getTargetType());

                    if (member.getTargetType().equalsIgnoreCase("oracle_database")
                            || (member.getTargetType().equalsIgnoreCase("rac_database") && ( !member.isSsaPdb())))
                      {
                        tgts.add(member.getTargetName());
                        tgtMap.put(member.getTargetName(), member.getTargetType());
                      }
                  }
                if (!tgts.isEmpty())
                  {
                    addmemberList= SsaCommonUtil.implodeList(tgts, ",");
                  }
              }
          }
        catch (SQLException e)
          {
            s_log.severe("Unable to get the pool members list", e);
          }
      }

    List<String> ohTargets = null;
    if (!SsaCommonUtil.isNullOrEmpty(addmemberList))
      {
        List<String> targets = SsaCommonUtil.explodeString(addmemberList, ",");
        ohTargets = new ArrayList<String>();
        for (String eachTarget : targets)
          {
            String homeTargetName = "";
            try
              {
                if(tgtMap.containsKey(eachTarget) && tgtMap.get(eachTarget).equalsIgnoreCase("rac_database"))
                  {
                    try {
                      SsaDatabaseTargetDataBean ssbean = SsaCommonUtil.fetchRACNodeList(eachTarget, tgtMap.get(eachTarget));
                      if(null != ssbean)
                        {
                            List<SsaDatabaseTargetDataBean> children = ssbean.getChildren();
                          if (null != children && !children.isEmpty())
                            {
                              for(SsaDatabaseTargetDataBean child : children)
                                {
                                  homeTargetName = SsaCommonUtil.getOracleHomeTargetName(EMSecurityContext.getConnection(), child.getTargetName());
                                  if(!ohTargets.contains(homeTargetName))
                                    ohTargets.add(homeTargetName);
                                }
                            }
                        }
                    } catch (TargetException e) {
                      s_log.severe("Exception while trying to get member of the pool", e);
                    }
                  }
                else
                  {
                    homeTargetName = SsaCommonUtil.getOracleHomeTargetName(EMSecurityContext.getConnection(), eachTarget);
                    if(!ohTargets.contains(homeTargetName))
                      ohTargets.add(homeTargetName);
                  }
              }
            catch (SQLException e)
              {
                s_log.severe("Exception while trying to get member of the pool", e);
              }
          }
      }
    if(ohTargets != null && !ohTargets.isEmpty())
      returnList = SsaCommonUtil.implodeList(ohTargets, ",");
    return returnList;
  }

  /**
   * Per-target operations stay on only for UPDATE_DB, UPDATE_RACDB, ROLLBACK_DB and
   * ROLLBACK_RACDB, and only when use_newDP is not "false". The PDB purposes always use them and
   * force create_service_request. The result is written back as use_newDP when that key was not
   * yet set.
   */
  private void setUseNewDPs()
  {
    String usenewdp_prop = (String) mProperties.get("use_newDP");
    if (usenewdp_prop != null && usenewdp_prop.equalsIgnoreCase("false"))
      useNewDps = false;
    if (!(maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_DB") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_DB") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_RACDB") || maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_RACDB")))
      {
        useNewDps = false;
      }
    if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB") || maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB") || maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB"))
      {
        useNewDps = true;
        setProperty("create_service_request", "true");
      }
    setProperty("use_newDP", String.valueOf(useNewDps));


  }

  /**
   * Subscribes a pool, and for PDB pools its CDBs, to an image. pool_name, pool_type and imageId
   * are required (-99); no_cascade becomes "true" only for "true" ignoring case.
   */
  private int subscribeTargetAndItsMembers()
  {
    int retCode = 0;
    pool_name = mProperties.getProperty("pool_name");
    pool_type = mProperties.getProperty("pool_type");
    String imageId = mProperties.getProperty("imageId");
    String no_cascade = mProperties.getProperty("no_cascade");
    if (pool_name == null || pool_type == null || imageId == null)
      {
        retCode = -99;
      }

    if (retCode == 0)
      {
        try
          {
            no_cascade =
                    (isNullOrEmpty(no_cascade) ? "false" : (no_cascade.equalsIgnoreCase("true") ? "true" : "false"));
            retCode = upsertTargetSubscriptions(pool_name, pool_type, imageId, no_cascade);
          }
        catch (SQLException e)
          {
            s_log.severe(e.getMessage(), e);
            retCode = -99;
          }
      }

    return retCode;
  }



  /**
   * Resizes a cloud PDB to a workload through PdbResizingLifeCycleOperation. Missing inputs, or a
   * PDB that is not a cloud instance, give -99. A non-zero result from resizeOperation is returned
   * as 0, a zero result as -100, and any exception as -100.
   */
  private int resizeService()  throws ProcedureException, SQLException, CfwException, ValidationException, PAFException {
    int retCode = 0;
    try {
      String pdbName = mProperties.getProperty("PDB_NAME");
      String workloadName = mProperties.getProperty("WORKLOAD_NAME");
      
      if(SsaCommonUtil.isNullOrEmpty(pdbName) || SsaCommonUtil.isNullOrEmpty(workloadName)){
        this.writeMessage("PDB name and workload name cannot be empty....");
        s_log.severe("PDB name and workload name cannot be empty.", new Object[0]);
        return -99;
      }
      
      String entityGuid = null;
      entityGuid = SsaCommonUtil.checkserviceInstancesExists(EMExecutionContext.getExecutionContext().getConnection(),pdbName,"oracle_pdb");
      if(SsaCommonUtil.isNullOrEmpty(entityGuid))
      {
        this.writeMessage("The specified source PDB is not a cloud instance. Could not resize the specified PDB instance by db_cloud_maiantenenace.\\n\"");
        s_log.severe("The specified source PDB is not a cloud instance. Could not resize the specified PDB instance by db_cloud_maiantenenace.\n", new Object[0]);
        return -99;
      }
      
      Map<String, Object> propertyMap = new HashMap(); 
      propertyMap.put("PDB_NAME", new String(pdbName));
      propertyMap.put("WORKLOAD_NAME", new String(workloadName));
      propertyMap.put("MAINTENANCE_PURPOSE", "PDB_RESIZE");
      propertyMap.put("actionName", "RESIZING_PLUGGABLE_DATABASE");
      propertyMap.put("ACTION_TYPE", "PDB_RESIZE");
      propertyMap.put("dpName", "pdb_resizing_procedure");
      Date currentDate = new Date();
      TimeZoneInfo timeZoneInfo =  new TimeZoneInfo();
      Schedule opsSch = new Schedule(new java.sql.Timestamp(currentDate.getTime()),  timeZoneInfo);
      opsSch.setStartDate(null);
      opsSch.setStartDateAvailable(true);
      PdbResizingDatabaseOperation relOp = new PdbResizingDatabaseOperation(pdbName, "oracle_pdb", opsSch, workloadName);
      int retVal = 0;
      retVal = new PdbResizingLifeCycleOperation().resizeOperation(propertyMap, relOp, "PDB");
      s_log.warning("PDB Resizing returned with retCode " + retVal, new Object[0]);
      if(retVal != 0){
        return retCode;     
      }else{
        this.writeMessage("PDB resizing is failed..");
        s_log.severe("PDB resizing is failed..", new Object[0]); 
        return -100;
      }
    
    } catch (ProcedureException e) {
      this.writeMessage("PDB resizing is failed..");
      s_log.severe("PDB resizing is failed.."+e.getMessage(), new Object[0]);
      return -100;
    } 
    catch (Exception e1){
      this.writeMessage("PDB resizing is failed..");
      s_log.severe("PDB resizing is failed.."+e1.getMessage(), new Object[0]);
      return -100;
    }
  }

  /**
   * Subscribes the pool, then for PDB pools each CDB member of the pool's CDB type.
   * non_ssa_targets "true" uses upsertAllSubscription with no_cascade; otherwise each CDB gets a
   * plain target subscription under the pool. A missing pool gives -5.
   */
  private int upsertTargetSubscriptions(String poolName, String poolType,
      String imageId, String no_cascade) throws SQLException
  {
    int retCode=0;
    //for subscribing Non-SSA targets
    boolean nonSsaTargets = new Boolean(mProperties.getProperty("non_ssa_targets")).booleanValue();

    String subTargetGuid = getTargetGuid(poolName, poolType);

    if (subTargetGuid == null) {
      retCode = -5;
      s_log.severe("Error in getting '" + poolName + "' target details. Check OMS logs for more details.", new Object[0]);
      return retCode;
    }

    this.mGIManager.upsertTargetSubscription(subTargetGuid, "", imageId, 0, "", no_cascade);
    writeMessage("\nSuccessfully subscribed " + poolName);
    if (poolType.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType())) {
      String cdbTargetType = "oracle_database";
      boolean isRACPDBPool = PdbaasPoolMemberUtil.isRACPool(this.mConnection, poolName, poolType); 
      if (isRACPDBPool){
        cdbTargetType = "rac_database";
      }
      
      String cdbTargetList = getAllCDBTargets(poolName, poolType, null);
      List<String> cdbTargetNameList = SsaCommonUtil.explodeString(cdbTargetList, ",");
      for (String targetName : cdbTargetNameList){
        String cdbTargetGuid = getTargetGuid(targetName, cdbTargetType);
        if (!SsaCommonUtil.isNullOrEmpty(cdbTargetGuid)){
          writeMessage("\nTrying to subscribe " + targetName);
          // do insert individual cdb target subscriptions
          if(nonSsaTargets){
            this.mGIManager.upsertAllSubscription(cdbTargetGuid, imageId, subTargetGuid, no_cascade);
          }else{
            this.mGIManager.upsertTargetSubscription(cdbTargetGuid, imageId, subTargetGuid);
          }
          writeMessage("\nSuccessfully subscribed " + targetName);
        }
      }
    }
    return retCode;
  }

  /**
   * Runs ACTIVATE_CDB or DEACTIVATE_CDB on a PDB pool. It needs a COMPLETED DEPLOY_CDB or
   * ATTACH_CDB for this version, and activates the new software first unless ACTIVATE_OH is
   * COMPLETED. Returns -5 for a wrong pool or a missing prerequisite, -19 when the window fails,
   * and 0 otherwise, including when the procedure call failed.
   */
  private int activateDeactivateCDB(String purpose) {
    pool_name = mProperties.getProperty("pool_name");
    pool_type = mProperties.getProperty("pool_type");
    
    if (!pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()))
    {
      writeMessage("Operation " + purpose + " cannot be performed on any pool type other than " + SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType());
      return -5;
    }

    boolean result = false;
    this.poolGuid = getTargetGuid(pool_name, pool_type);
    if (SsaCommonUtil.isNullOrEmpty(this.poolGuid)) {
      writeMessage("Unable to find pool object with the given pool name or pool type.");
      s_log.severe("Unable to find pool object with the given pool name or pool type.", new Object[0]);
      return -5;
    }
    try
    {
      if (!(checkIfPurposeCompleted("DEPLOY_CDB")) && !(checkIfPurposeCompleted("ATTACH_CDB"))) {
        writeMessage("\nDeploy CDB is not completed for this pool.Activation cannot be performed. ");
        s_log.severe("Deploy CDB is not completed for this pool.Activation cannot be performed.", new Object[0]);
        return -5;
      }
      if (!(checkIfPurposeCompleted("ACTIVATE_OH"))){
        activateSoftware(poolGuid,mConnection,mOutPrintStream);
      }
    } catch (SQLException e) {
      writeMessage("Unable to find pool object with the given pool name or pool type.");
      s_log.severe("Unable to find pool object with the given pool name or pool type.", new Object[0]);
      return -5;
    }
    if (null == maintDefList){
      maintDefList = new ArrayList();
    }
    String actionString = "CDB Activation";
    String sqlToExec = "BEGIN EM_SSA_GOLD_IMAGE.activate_new_cdb_members( ?,?); END;";
    if (purpose.equalsIgnoreCase("ACTIVATE_CDB"))
    {
      // A single selected CDB switches to the per-member procedure.
      if (null != targetGuidList && targetGuidList.size() == 1){
        sqlToExec = "BEGIN EM_SSA_GOLD_IMAGE.activate_selected_member( ?,?); END;";
      }
      actionString = "Activate CDB";
    }
    else if (purpose.equalsIgnoreCase("DEACTIVATE_CDB")) 
    {
      actionString = "Deactivate CDB";
      sqlToExec = "BEGIN EM_SSA_GOLD_IMAGE.deactivate_cdb_passive_members( ?,?); END;";
      if (null != targetGuidList && targetGuidList.size() == 1){
        sqlToExec = "BEGIN EM_SSA_GOLD_IMAGE.deactivate_selected_members( ?,?); END;";
      }
    }
    maintDefList.add(new GIMaintenanceWindowsDefObj("", this.poolGuid, this.versionId, getFormattedDateCurrentDate(), "1", "1", this.start_schedule, this.end_schedule, "none", EMExecutionContext.getExecutionContext().getEMUser(), actionString, actionString, purpose));
    try
    {
      String activatedMaintId = this.mGIMaintenanceWindowManager.createMaintenanceWindow(maintDefList, this.startSchedule, this.endSchedule, false);
      
      //if the user has selected a single target, pass the pool guid and that target's guid instead
      if (null != targetGuidList && targetGuidList.size() == 1)
      {
        // For a single target the procedure gets the pool GUID and that CDB's GUID; the pool_name
        // and pool_type fields are overwritten to carry them.
        pool_name = poolGuid;
        pool_type = targetGuidList.get(0); //This time the pool_type will become target_guid of the individual CDB
      }
      result = cdbActivateDeactivate(pool_name, pool_type, mConnection, sqlToExec);
      if (result) {
        this.mGIMaintenanceWindowManager.updateMaintenanceWindowStatus(activatedMaintId, "COMPLETED");
      }      
    } catch (Exception e) {
      mOutPrintStream.println("Unable to update maintenance window, check the OMS log for details.");
      s_log.severe("Unable to update maintenance window, check the OMS log for details:"+e.getMessage(), new Object[0]);
      return -19;
    }
    return 0;
  }
  /**
   * Runs a two-argument activation procedure; returns true on success and false after a message on
   * failure.
   */
  private boolean cdbActivateDeactivate(String poolName, String poolType, Connection conn, String sql) {
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement)conn.prepareCall(sql);
      cstmt.setString(1, poolName);
      cstmt.setString(2, poolType);
      cstmt.execute();
      writeMessage("Activation/Deactivation done successfully.");
    }
    catch (Exception e) {
      writeMessage("Error in Activating new software. Check OMS logs for more details." + e.getMessage());
      s_log.severe("Error in Activating new software. . Check OMS logs for more details." + e.getMessage(), new Object[0]);
      return false;
    } finally {
      JDBCUtil.close(cstmt);
    }
    return true;
  }
  /**
   * For each SSA PDB in pdbPoolMemberMap, fills its destination CDB and PDB name, then sets the
   * shared credential and image properties; because of setProperty, only the first iteration's
   * writes take effect.
   */
  private void updatePropertiesForUpdatePDB() throws SQLException
  {
    if ((null != pdbPoolMemberMap) && (!pdbPoolMemberMap.isEmpty()))
    {
      Set set = this.pdbPoolMemberMap.entrySet();
      Iterator i = set.iterator();
      Map.Entry me = null;
      while (i.hasNext())
      {
        me = (Map.Entry)i.next();
        PdbaasPoolMemberBean bean = (PdbaasPoolMemberBean)me.getValue();
        writeMessage("\nProcessing for PDB " + bean.getTargetName());
        updateTargetCDBName(bean.getParentTargetGuid(), bean.getTargetGuid(),bean.getParentTargetName(), this.mConnection);
        setProperty("NORMAL_CREDS_GUID", this.mNormalGuid);
        setProperty("GI_NORMAL_CREDS_GUID", this.mGIGuid);
        setProperty("PRIVILEDGE_CREDS_GUID", mRootGuid);
        setProperty("DB_CREDS_GUID", this.mcdbGuid);
        if ((!(SsaCommonUtil.isNullOrEmpty(this.cdbCredName))) && (!(SsaCommonUtil.isNullOrEmpty(this.cdbCredUserName))))
          setProperty("DB_CREDS_NAME", this.cdbCredName + ":" + this.cdbCredUserName);
        else {
          setProperty("DB_CREDS_NAME", "");
        }
        setProperty("CDB_SYSDBA_CREDSET_NAME", this.cdbPrivCredSetname);

        setProperty("CREDSET_TARGET_TYPE", this.prefCredSetTargetType);

        setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", this.prefCredSetname);
        setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", this.privCredSetname);
        setProperty("ORACLE_HOME_TARGET_DETAILS", this.oracleHomeTargetDetails);

        setProperty("PARENT_ID", poolGuid);
        setProperty("IMAGE_ID", imageId);
        setProperty("MAINTENANCE_VERSION_ID", versionId);
        if ((!(SsaCommonUtil.isNullOrEmpty(this.normalUserCredName))) && (!(SsaCommonUtil.isNullOrEmpty(this.normalUserCredUserName))))
          setProperty("NORMAL_CREDS_NAME", this.normalUserCredName + ":" + this.normalUserCredUserName);
        else {
          setProperty("NORMAL_CREDS_NAME", "");
        }
        if ((!(SsaCommonUtil.isNullOrEmpty(this.privUserCredName))) && (!(SsaCommonUtil.isNullOrEmpty(this.privUserCredUserName))))
          setProperty("PRIV_CREDS_NAME", this.privUserCredName + ":" + this.privUserCredUserName);
        else
          setProperty("PRIV_CREDS_NAME", "");
      }
    }
  }

  /**
   * Finds the successor of the PDB's CDB, or its predecessor for ROLLBACK_PDB, and stores it as
   * the destination CDB in that PDB's properties, removing the CDB prefix from the PDB name.
   * Example: SRC_PDB_TARGET_NAME "cdb1_sales" with source CDB "cdb1" gives DEST_PDB_NAME "sales".
   * replaceAll reads the prefix as a regular expression. The last row wins, and PDBs without their
   * own properties are skipped.
   */
  private void updateTargetCDBName(String srcCDBTargetGuid, String pdbTargetGuid, String srcCDBTargetName,
      Connection conn) throws SQLException
  {
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try 
    {
      String sql = "select t.target_name,t.target_type " + 
      "    from mgmt$target t, GP_DB_GI_OH_LINEAGE o" + " where   o.successor_oh_guid=t.target_guid and   o.oh_guid= ?";
      if(maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB")){
        sql = "select t.target_name,t.target_type " + 
        " from mgmt$target t, GP_DB_GI_OH_LINEAGE o" + " where   o.oh_guid=t.target_guid and   o.successor_oh_guid= ?";

      }


      stmt = conn.prepareStatement(sql);
      stmt.setString(1, srcCDBTargetGuid);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        if ((null != this.tgtGuidProperties) && (this.tgtGuidProperties.containsKey(pdbTargetGuid)))
        {
          String cdbTargetName = rs.getString(1);
          String cdbTargetType = rs.getString(2);
          this.tgtGuidProperties.get(pdbTargetGuid).put("DEST_CDB_TARGET_NAME", cdbTargetName);
          this.tgtGuidProperties.get(pdbTargetGuid).put("DEST_CDB_TARGET_TYPE", cdbTargetType);
          String sourcePDBName = (String)this.tgtGuidProperties.get(pdbTargetGuid).get("SRC_PDB_TARGET_NAME");
          String updatedPDBName = sourcePDBName.replaceAll(srcCDBTargetName + "_", "");
          updatedPDBName = updatedPDBName.trim();
          this.tgtGuidProperties.get(pdbTargetGuid).put("DEST_PDB_NAME", updatedPDBName);
        }
      }
    } finally {
      JDBCUtil.close(stmt, rs);
    }
  }




  /**
   * True when this pool has a COMPLETED window definition with the given purpose for versionId.
   */
  private boolean checkIfPurposeCompleted(String purpose) throws SQLException {
    String sql = "select count(*) from GP_DB_GI_TGT_MAINT_WINDOW_DEF where target_guid = ? and VERSION_ID = ? and STATUS = 'COMPLETED' and PURPOSE = ?";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    boolean result = false;
    try {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, this.poolGuid);
      stmt.setString(2, this.versionId);
      stmt.setString(3, purpose);

      int count = 0;
      rset = stmt.executeQuery();
      while (rset.next())
      {
        count = rset.getInt(1);
      }
      if (count > 0){
        result = true;
      }
    } finally {
      JDBCUtil.close(stmt, rset);
    }
    return result;
  }




/**
 * Names of the pool's ACTIVE database members. Returns null rather than an empty list when there
 * is none, which initData treats like a failed read, keeping every CDB.
 */
public List<String> getActiveMembers(Connection conn) throws SQLException{
	List<String> activeMembers = null;
	String newHomeGuid = null;
	PreparedStatement stmt = null;
	ResultSet rs = null;

	stmt = conn.prepareStatement("SELECT B.TARGET_NAME FROM SSA_POOL_MEMBER_STATUS A, MGMT$TARGET B WHERE A.MEMBER_GUID = B.TARGET_GUID AND A.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE TARGET_NAME =? AND TARGET_TYPE =?) AND A.STATUS      IN  ('ACTIVE') and B.TARGET_TYPE IN ('rac_database','oracle_database')");
	stmt.clearParameters();
	stmt.setString(1, pool_name);
	stmt.setString(2, pool_type);
	rs = stmt.executeQuery();
	while (rs.next()){
		if(activeMembers == null){
			activeMembers = new ArrayList<String>();
		}
		activeMembers.add(rs.getString(1));
	}
	
    JDBCUtil.close(rs);
    JDBCUtil.close(stmt);
	return activeMembers;
}




/**
 * True when the CDB's host is among the hosts of the zones associated with the pool.
 */
private boolean isCDBPartOfZone(String poolName, String poolType, String destCDB, String destCDBType)
  throws SQLException
  {
    String sql = "select mt.HOST_NAME " +
    " from mgmt$target mt, " +
    "(select hz.host_name, hz.host_guid from SSA_XAAS_POOL_ZONE_ASSOC pz, SSA_XAAS_HOST_ZONE_ASSOC hz where pz.pool_name=?  and pz.pool_type=?" +
    " and pz.parent_zone_guid=hz.parent_zone_guid ) sq where target_name=?  and target_type=? and mt.host_name in (sq.host_name) ";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    boolean result = false;
    try {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, poolName);
      stmt.setString(2, poolType);
      stmt.setString(3, destCDB);
      stmt.setString(4, destCDBType);

      rset = stmt.executeQuery();
      while (rset.next())
      {
        String hostName = rset.getString(1);
        if (!(SsaCommonUtil.isNullOrEmpty(hostName))){
          result = true;
        }
      }
    }
    finally {
      JDBCUtil.close(stmt, rset);
    }
    return result;
  }

  /**
   * Builds a discovery request context for a target and pool. It sets the instance's GUID, service
   * type and resource provider, adds service attributes (owner defaulting to the current user,
   * fixed zone values, target name, type and service type), and sets the self_service_zone
   * characteristic. Any failure returns what was built so far, possibly null.
   */
  public static RequestContext createRequestContextForDiscover( String serviceTypeName, String actionInternalName,
      String targetName, String targetType, String poolName, String poolType)
  {
    RequestContext reqContext = null;
    CfwServiceInstance serviceInstance = new CfwServiceInstance(targetName, targetType);
    boolean isContextSetAlready = true;
    try
    {
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
      serviceInstance.setTargetGuid(targetGuid);
      serviceInstance.setServiceType(serviceTypeName);
      String rscProvGuid1 = SsaDbLifecycleOperationHelper.getTargetGuid(poolName, poolType);
      serviceInstance.setResourceProviderGuid(rscProvGuid1);
      RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
      RequestManager requestMgr = reqMgrFactory.getRequestManager();
      requestMgr = RequestManagerFactory.getInstance().getRequestManager();
      reqContext = requestMgr.getRequestContextForDiscovery(serviceInstance.getServiceType(), null);
      RequestDetails reqDt = reqContext.getCurrentRequestDetails();
      Map<String, ValueHolder> confMap = reqDt.getServiceConfiguration().getConfigurationMap();
      List<String> svcSpeficProperties = new ArrayList<String>();
      String owner = serviceInstance.getOwner();
      if (owner == null) 
      {
            owner = EMExecutionContext.getExecutionContext().getEMUser();
      }
      svcSpeficProperties.add(new String("owner=" + owner));
      svcSpeficProperties.add(new String("zone_name=Pool1"));
      svcSpeficProperties.add(new String("zone_type=oracle_cloud_zone"));
      svcSpeficProperties.add(new String("target_name=" + serviceInstance.getTargetName()));
      svcSpeficProperties.add(new String("target_type=" + serviceInstance.getTargetType()));
      svcSpeficProperties.add(new String("service_type=" + serviceInstance.getServiceType()));
      ValueDescriptor<List<String>> vd = new ValueDescriptor("serviceAttributeList", null, true, false, null, ValueType.VECTOR, ValueType.STRING);
      ValueHolder vh = new ValueHolder(vd, svcSpeficProperties);
      confMap.put("service_attributes", vh);
      List<Characteristic> rscProvOobcharacList = new ArrayList<Characteristic>();
      Characteristic rscProvOobcharac = requestMgr.fetchRscProvInstanceCharacteristics("self_service_zone");
      String rscProvGuid = SsaDbLifecycleOperationHelper.getTargetGuid("Zone Standby", "self_service_zone");
      rscProvOobcharac.getSimpleValue().setSingleValue(rscProvGuid);
      rscProvOobcharacList.add(rscProvOobcharac);
      reqContext.setRscProvInstanceCharacteristics(rscProvOobcharacList);
    } catch(SQLException e)
    {
      return reqContext;
    } catch(RequestException e)
    {
      return reqContext;
    } catch(ServiceRequestException e)
    {
      return reqContext;
    } catch(Exception e)
    {
      return reqContext;
    }
    finally
    {
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }
    return reqContext;
  }
  
  /**
   * Registers successor_resource_name as the successor of resource_name, for PDB pools through
   * GP_CFW_RSC_PROV or for service templates by display name. Missing inputs, unsupported types or
   * unknown resources give -1 after a message; lineage errors also give -1.
   */
  private int registerSuccessor()
  {
    String resourceName = (String)mProperties.get("resource_name");
    String resourceType = (String)mProperties.get("resource_type");
    String successor_resource_name = (String)mProperties.get("successor_resource_name");
    if ((resourceName == null) || (resourceName.isEmpty()))
    {
      writeMessage("Resource name cannot be null or empty");
      return -1;
    }
    if ((resourceType == null) || (resourceType.isEmpty()))
    {
      writeMessage("Resource type cannot be null or empty");
      return -1;
    }
    if ((successor_resource_name == null) || (successor_resource_name.isEmpty()))
    {
      writeMessage("Successor resource name cannot be null or empty");
      return -1;
    }
    String resourceID = null;
    String destResourceId = null;
    int result = 0;
    try
    {
      if (resourceType.equalsIgnoreCase("pdbaas_pool")) {
        resourceID = getPoolGuid(resourceName, resourceType);
        destResourceId = getPoolGuid(successor_resource_name, resourceType);
      } else if (resourceType.equalsIgnoreCase("service_template")) {
        resourceID = getServiceTemplateGuid(resourceName);
        destResourceId = getServiceTemplateGuid(successor_resource_name);
      } else {
        writeMessage("This verb is supported only for PDBAAS pool and service template resource types.");
      }
      if (resourceID == null)
      {
        writeMessage("Unable to get data for rsource " + resourceName);
        return -1;
      }
      if (destResourceId == null)
      {
        writeMessage("Unable to get data for rsource " + successor_resource_name);
        return -1;
      }
      mGIManager.upsertLineage(resourceID, destResourceId);
    }
    catch (SQLException e)
    {
      s_log.severe("Exception in updating lineage " + e.getMessage(), e);
      writeMessage("Error in register of successor " + e.getMessage());
      result = -1;
    }
    return result;
  }
  
  /**
   * Resource provider target GUID of a pool; null when the pool is absent.
   */
  private String getPoolGuid(String poolName, String poolType)
    throws SQLException
  {
    String sql = "select RSC_PROV_TGT_GUID from GP_CFW_RSC_PROV where RSC_PROV_NAME=? and RSC_PROV_TYPE=?";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = null;
    String poolGuid = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, poolName);
      stmt.setString(2, poolType);
      rset = stmt.executeQuery();
      while (rset.next()) {
        poolGuid = rset.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return poolGuid;
  }
  
  /**
   * Template GUID by display name; getSTGuid matches the internal name instead.
   */
  private String getServiceTemplateGuid(String svctempName)
    throws SQLException
  {
    String sql = "select TEMPLATE_GUID from GP_CFW_SERVICE_TEMPLATES where  DISPLAY_NAME=?";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = null;
    String sveTemplateGuid = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, svctempName);
      rset = stmt.executeQuery();
      while (rset.next()) {
        sveTemplateGuid = rset.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return sveTemplateGuid;
  }
  
  /**
   * Successor pool of a PDB pool as "name,type", with the last row winning; null when there is
   * none.
   */
  private String getSuccessorPDBPool(String srcPoolName, String srcPoolType)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = null;
    String successorPoolNameAndType = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement("select t.RSC_PROV_NAME,t.RSC_PROV_TYPE     from GP_CFW_RSC_PROV t, GP_DB_GI_OH_LINEAGE o where   t.RSC_PROV_TGT_GUID=o.successor_oh_guid and   o.oh_guid= ?");
      
      stmt.setString(1, getPoolGuid(srcPoolName, srcPoolType));
      rset = stmt.executeQuery();
      while (rset.next()) {
        successorPoolNameAndType = rset.getString(1) + "," + rset.getString(2);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return successorPoolNameAndType;
  }
  
  /**
   * Successor GUID of a service template, or null when none is registered.
   */
  private String getSuccessorServiceTemplate(String srcServiceTemplateGuid)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Connection conn = null;
    String successorTemplate = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement("select successor_oh_guid from GP_DB_GI_OH_LINEAGE  where  oh_guid= ?");
      stmt.setString(1, srcServiceTemplateGuid);
      rset = stmt.executeQuery();
      while (rset.next()) {
        successorTemplate = rset.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    return successorTemplate;
  }
  
  /**
   * Prepares UPGRADE_PDB. It needs a successor pool, checks a given DESTINATION_CDB against that
   * pool or otherwise lets the CDB be chosen at runtime from it, and sets the source and successor
   * template GUIDs. Returns 1 on success and -1 on any failure.
   */
  private int initPDBaasUpgrade()
  {
    String srcPoolName = (String)mProperties.get("pool_name");
    String srcPoolType = (String)mProperties.get("pool_type");
    try
    {
      String destPoolNameAndType = getSuccessorPDBPool(srcPoolName, srcPoolType);
      if ((destPoolNameAndType == null) || (destPoolNameAndType.length() == 0))
      {
        writeMessage("Successor pool is not registered for the pool " + srcPoolName + ". Upgrade cannot be performed");
        
        return -1;
      }
      String[] data = destPoolNameAndType.split(",");
      String destinationCDB = (String)mProperties.get("DESTINATION_CDB");
      // A given destination CDB may not belong to a PDB pool other than the successor pool.
      if ((destinationCDB != null) && (destinationCDB.length() > 0))
      {
        setProperty("DEST_CDB_TARGET_NAME", destinationCDB);
        String targetType = null;
        try
        {
          targetType = SsaCommonUtil.getConfigtype(mConnection, data[0], data[1]);
        }
        catch (SQLException e)
        {
          s_log.severe("Error in getting config type of the pool " + data[0] + ": " + e.getMessage(), e);
          writeMessage("Error in getting config type of the pool " + data[0]);
        }
        if ((targetType == null) || (targetType.length() <= 0))
        {
          writeMessage("Destination CDB type cannot be retrieved.Upgrade cannot be performed");
          
          return -1;
        }
        setProperty("DEST_CDB_TARGET_TYPE", targetType);
        String cdbPoolName = findCDBPool(destinationCDB, targetType);
        if ((cdbPoolName != null) && (!cdbPoolName.equalsIgnoreCase(data[0])))
        {
          writeMessage("The destination CDB provided is not part of successor pool " + data[0] + " . Please procide a CDB from successor pool only");
          
          return -1;
        }
      }
      else
      {
        // Without a destination CDB these are set directly, so they replace any earlier values.
        mProperties.setProperty("DEST_CDB_POOL_NAME", data[0]);
        mProperties.setProperty("DEST_CDB_POOL_TYPE", data[1]);
        mProperties.setProperty("SELECT_TARGET_OPTION", "RUNTIME");
      }
      String useSameStorageLocation = (String)mProperties.get("USE_SAME_STORAGE_LOCATION");
      if ((useSameStorageLocation != null) && ("Y".equalsIgnoreCase(useSameStorageLocation))) {
        mProperties.setProperty("USE_SAME_STORAGE_LOCATION", "Y");
      }
      String strWorkloads = (String)mProperties.get("WORKLOADS");
      if (!SsaCommonUtil.isNullOrEmpty(strWorkloads)) {
        mProperties.setProperty("WORKLOADS", strWorkloads);
      }
      // target_list is used as a single PDB name here.
      CfwServiceInstanceInfo serivceInstanceInfo = getServiceInstanceInfo(target_list, "oracle_pdb");
      if (serivceInstanceInfo == null)
      {
        writeMessage("Unable to retrieve Instance info for pdb " + target_list);
        return -1;
      }
      String servTemplateGuid = serivceInstanceInfo.getServiceTemplateGuid();
      if (servTemplateGuid == null)
      {
        writeMessage("Unable to retrieve service template guid for the instance" + target_list);
        return -1;
      }
      setProperty("SOURCE_SERVICE_TEMPLATE_GUID", servTemplateGuid);
      try
      {
        String destinationServiceTemplateGuid = getSuccessorServiceTemplate(servTemplateGuid);
        if (destinationServiceTemplateGuid == null)
        {
          writeMessage("Successor service template is not registered for the source template. Upgrade cannot be performed.");
          return -1;
        }
        setProperty("DEST_SERVICE_TEMPLATE_GUID", destinationServiceTemplateGuid);
        return 1;
      }
      catch (SQLException e)
      {
        mOutPrintStream.println("Error in getting successor service template information. Upgrade cannot be performed");
        s_log.severe("Error in getting successor service template information." + e.getMessage(), e);
      }
      return -1;
    }
    catch (SQLException e)
    {
      mOutPrintStream.println("Error in getting successor pool information. Upgrade cannot be performed");
      s_log.severe("Error in getting successor pool information." + e.getMessage(), e);
      return -1;
    }
  }
  
  /**
   * Prints the successor of a PDB pool or service template; returns -1 for missing inputs,
   * unsupported types, no successor or errors.
   */
  private int getSuccessor()
  {
    String resourceName = (String)mProperties.get("resource_name");
    String resourceType = (String)mProperties.get("resource_type");
    String successor_resource_name = null;
    if ((resourceName == null) || (resourceName.isEmpty()))
    {
      writeMessage("Resource name cannot be null or empty");
      return -1;
    }
    if ((resourceType == null) || (resourceType.isEmpty()))
    {
      writeMessage("Resource type cannot be null or empty");
      return -1;
    }
    int result = 0;
    try
    {
      if (resourceType.equalsIgnoreCase("pdbaas_pool"))
      {
        String destPoolNameAndType = getSuccessorPDBPool(resourceName, resourceType);
        if (destPoolNameAndType != null)
        {
          String[] data = destPoolNameAndType.split(",");
          successor_resource_name = data[0];
        }
      }
      else if (resourceType.equalsIgnoreCase("service_template"))
      {
        successor_resource_name = getSuccessorServiceTemplate(getServiceTemplateGuid(resourceName));
      }
      else
      {
        writeMessage("This verb is supported only for PDBAAS pool and service template resource types.");
      }
      if (successor_resource_name == null)
      {
        writeMessage("Unable to get successor data for resource " + resourceName);
        return -1;
      }
      writeMessage("Successor resource is :" + successor_resource_name);
    }
    catch (SQLException e)
    {
      s_log.severe("Exception in getting successor resource" + e.getMessage(), e);
      writeMessage("Unable to get successor data for resource  " + e.getMessage());
      result = -1;
    }
    return result;
  }
  
  /**
   * First column of the last MGMT$TARGET_MEMBERS row in which the target is a member of a PDB
   * pool; null when there is none or on failure.
   */
  private String findCDBPool(String targetName, String targetType)
    throws SQLException
  {
    String poolName = null;
    String GET_CDB_POOL = "select * from MGMT$TARGET_MEMBERS where member_target_name = ? and member_target_type = ? and aggregate_target_type = ?";
    
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = mConnection.prepareStatement(GET_CDB_POOL);
      pStmt.clearParameters();
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      pStmt.setString(3, "pdbaas_pool");
      rs = pStmt.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          poolName = rs.getString(1);
        }
      }
    }
    catch (SQLException e)
    {
      s_log.severe("Unable to find whether the given destination CDB is part of the pool or not. ", new Object[] { e.getMessage() });
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return poolName;
  }
  
  /**
   * Service instance info for a PDB, read after setting the CFW context from the execution
   * context; null on failure.
   */
  private CfwServiceInstanceInfo getServiceInstanceInfo(String srcPdbName, String srcPdbType)
  {
    CfwServiceInstanceInfo serviceInstanceInfo = null;
    try
    {
      EMExecutionContext context = EMExecutionContext.getExecutionContext();
      CfwContext.setContext(context.getConnection(), EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext.getExecutionContext().getEMUser());
      ServiceInstanceManager serviceInstanceInfoMgr = ServiceInstanceManagerFactory.getInstance().getServiceInstanceManager();
      serviceInstanceInfo = serviceInstanceInfoMgr.getServiceInstanceInfo(null, srcPdbName, srcPdbType);
    }
    catch (SQLException e)
    {
      s_log.severe("Error getting CfwServiceInstanceInfo for middleware service: " + srcPdbName, e);
    }
    catch (Exception e)
    {
      s_log.severe("Error getting CfwServiceInstanceInfo for middleware service: " + srcPdbName, e);
    }
    return serviceInstanceInfo;
  }
  
  /**
   * Template GUID by internal name; null when there is none or on failure.
   */
  private String getSTGuid(String templateName)
  {
    String templateGuid = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String SQL_GET_TEMPLATE_GUID = "SELECT template_guid FROM GP_CFW_SERVICE_TEMPLATES WHERE internal_name=?";
    try
    {
      stmt = mConnection.prepareStatement(SQL_GET_TEMPLATE_GUID);
      stmt.setString(1, templateName);
      rs = stmt.executeQuery();
      while (rs.next()) {
        templateGuid = rs.getString(1);
      }
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    catch (SQLException se)
    {
      writeMessage("Error in target guid. Check OMS logs for more details.");
      s_log.severe("Error in target guid." + se.getMessage(), new Object[0]);
    }
    catch (Exception se)
    {
      writeMessage("Error in target guid. Check OMS logs for more details.");
      s_log.severe("Error in target guid." + se.getMessage(), new Object[0]);
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    return templateGuid;
  }
  
  /**
   * True unless the selection mixes databases with STANDBY_POOL set and databases with
   * standby_database set. It is only checked for more than one target and stops at the first mix.
   * SQL errors are reported and leave the result true.
   */
  private boolean checkHomogeniuosOfTargets()
  {
    boolean isUniqueTargets = true;
    boolean isStandbyDatabase = false;
    boolean isPrimaryDatabase = false;
    try
    {
        if ((targetNameList != null && targetNameList.size() > 1) && (targetGuidList != null && !targetGuidList.isEmpty()))
        {
            for (int i=0; i<targetNameList.size(); i++) {
                String selectedDBGuid = targetGuidList.get(i);
                String checkStandbyDatabase = SsaDbaasCommonUtil.getTargetScalarProperty(EMSecurityContext.getConnection(),
                        targetGuidNameMap.get(selectedDBGuid),
                        m_targetType,
                        "STANDBY_POOL");
                if (!SsaCommonUtil.isNullOrEmpty(checkStandbyDatabase)) {
                    isStandbyDatabase = true;
                    if(isPrimaryDatabase) {
                        /*
                            Several standby databases may be selected together;
                            a standby mixed with a primary database makes the selection non-homogeneous
                         */
                        break;
                    }
                } else {
                    String checkPrimaryDatabase = SsaDbaasCommonUtil.getTargetScalarProperty(EMSecurityContext.getConnection(),
                            targetGuidNameMap.get(selectedDBGuid),
                            m_targetType,
                            "standby_database");
                    if (!SsaCommonUtil.isNullOrEmpty(checkPrimaryDatabase)) {
                        isPrimaryDatabase = true;
                        if(isStandbyDatabase) {
                            /*
                                Several standby databases may be selected together;
                                a standby mixed with a primary database makes the selection non-homogeneous
                            */
                            break;
                        }
                    }
                }
            }
            if(isPrimaryDatabase && isStandbyDatabase) {
                isUniqueTargets = false;
            }
        }
    }
    catch (SQLException se)
    {
      writeMessage("Error in target guid. Check OMS logs for more details.");
      s_log.severe("Error in target guid." + se.getMessage(), new Object[0]);
    }
    return isUniqueTargets;
  }

  /**
   * Function to get the inEligible/ eligible targets for cleanup
   * 
   * @param poolName
   * @param poolType
   * @param targetType
   * @param eligibleTarget
   * @return Map
   * @throws ProcedureException
   */
  private Map<String, CleanupTarget> getTargetsForCleanup(String poolName, String poolType, String targetType,
      boolean eligibleTarget) throws ProcedureException
  {
    LinkedList<CleanupTarget> targetList = new LinkedList<CleanupTarget>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String query = null;

    String targetGuid = null;
    String targetTyp = null;
    String targetName = null;
    String hostName = null;
    String installLocation = null;
    String associatedTarget = "";
    Map<String, CleanupTarget> targetMap = new HashMap<String, CleanupTarget>();

    // Four queries: eligible CDBs (INACTIVE, no non-root PDB), ineligible CDBs (one row per
    // contained PDB), eligible homes (no database installed_at them) and ineligible homes (one row
    // per single-instance database installed_at them).
    if ("CDB".equalsIgnoreCase(targetType))
    {
      if (eligibleTarget)
      {
        query = "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS "
                + "INSTALL_LOCATION, 'No Associated Targets' AS ASSOCIATED_TARGET_NAME FROM" + " SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT, MGMT$TARGET_PROPERTIES MTP"
                + " WHERE SPMS.STATUS = 'INACTIVE'" + " AND SPMS.MEMBER_GUID = TGT.TARGET_GUID" + " AND MTP.TARGET_GUID = TGT.TARGET_GUID" + " AND MTP.PROPERTY_NAME = 'OracleHome'"
                + " AND TGT.TARGET_TYPE  IN ('oracle_database','rac_database')"
                + " AND SPMS.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE  "
                + "TARGET_NAME = ? AND TARGET_TYPE = ? )"
                + " AND MEMBER_GUID NOT IN (SELECT TGT.TARGET_GUID FROM MGMT$TARGET TGT,MGMT$TARGET_ASSOCIATIONS ASSOC"
                + " WHERE ASSOC.SOURCE_TARGET_NAME = TGT.TARGET_NAME"
                + " AND  ASSOC.SOURCE_TARGET_TYPE  IN ('oracle_database','rac_database') AND ASSOC.ASSOC_TARGET_TYPE ='oracle_pdb' AND "
                + "ASSOC_TARGET_NAME NOT IN (select TARGET_NAME from mgmt$target_properties where  PROPERTY_NAME = 'IS_ROOT' and TARGET_TYPE = 'oracle_pdb' AND PROPERTY_VALUE = 'YES')"
                + " AND ASSOC_DEF_NAME  ='contains')";
      }
      else
      {
        query = "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS "
                + "INSTALL_LOCATION, ASSOC.ASSOC_TARGET_NAME AS ASSOCIATED_TARGET_NAME FROM" + " SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT,MGMT$TARGET_ASSOCIATIONS ASSOC, "
                + "MGMT$TARGET_PROPERTIES MTP" + " WHERE SPMS.STATUS = 'INACTIVE'" + " AND SPMS.MEMBER_GUID = TGT.TARGET_GUID"
                + " AND MTP.TARGET_GUID = TGT.TARGET_GUID" + " AND MTP.PROPERTY_NAME = 'OracleHome'"
                + " AND TGT.TARGET_TYPE IN ('oracle_database','rac_database')"
                + " AND ASSOC.SOURCE_TARGET_TYPE  in ('oracle_database','rac_database') AND ASSOC.ASSOC_TARGET_TYPE ='oracle_pdb' AND ASSOC_DEF_NAME  ='contains' AND  "
                + "ASSOC_TARGET_NAME NOT IN (select TARGET_NAME from mgmt$target_properties where  PROPERTY_NAME = 'IS_ROOT' and TARGET_TYPE = 'oracle_pdb' AND PROPERTY_VALUE = 'YES' )"
                + " AND ASSOC.SOURCE_TARGET_NAME = TGT.TARGET_NAME"
                + " AND SPMS.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE  TARGET_NAME = ?" + " AND TARGET_TYPE = ?)";
      }
    }
    else
    {
      if (eligibleTarget)
      {
        query = "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS INSTALL_LOCATION, "
                + "'No Associated Targets' AS ASSOCIATED_TARGET_NAME" + " FROM SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT, MGMT$TARGET_PROPERTIES MTP" + " WHERE SPMS.STATUS = 'INACTIVE'"
                + " AND MTP.PROPERTY_NAME = 'INSTALL_LOCATION' AND MTP.TARGET_GUID = TGT.TARGET_GUID AND SPMS.MEMBER_GUID = TGT.TARGET_GUID"
                + " AND TGT.TARGET_TYPE = 'oracle_home' AND SPMS.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE  TARGET_NAME = ?"
                + " AND TARGET_TYPE = ?) AND MEMBER_GUID NOT IN " + " (SELECT TGT.TARGET_GUID"
                + " FROM MGMT$TARGET TGT, MGMT$TARGET_ASSOCIATIONS ASSOC WHERE ASSOC.ASSOC_TARGET_NAME = TGT.TARGET_NAME AND ASSOC.ASSOC_TARGET_TYPE = TGT.TARGET_TYPE AND "
                + "ASSOC.SOURCE_TARGET_TYPE IN ('oracle_database','rac_database') AND ASSOC_TARGET_TYPE  = 'oracle_home' AND ASSOC_DEF_NAME  ='installed_at')";
      }
      else
      {
        query = "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS INSTALL_LOCATION, "
                + "ASSOC.SOURCE_TARGET_NAME AS ASSOCIATED_TARGET_NAME" + " FROM SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT,  MGMT$TARGET_PROPERTIES MTP, "
                + "MGMT$TARGET_ASSOCIATIONS ASSOC" + " WHERE SPMS.STATUS = 'INACTIVE' AND SPMS.MEMBER_GUID = TGT.TARGET_GUID AND TGT.TARGET_TYPE = 'oracle_home' AND "
                + "MTP.TARGET_GUID = TGT.TARGET_GUID AND  MTP.PROPERTY_NAME = 'INSTALL_LOCATION' AND SPMS.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET"
                + " WHERE  TARGET_NAME = ? AND TARGET_TYPE = ?) AND ASSOC.ASSOC_TARGET_NAME = TGT.TARGET_NAME "
                + "AND ASSOC.ASSOC_TARGET_TYPE = TGT.TARGET_TYPE AND ASSOC.SOURCE_TARGET_TYPE IN ('oracle_database')"
                + " AND ASSOC_TARGET_TYPE  = 'oracle_home' AND ASSOC_DEF_NAME  ='installed_at'";
      }
    }

    try
    {
      CleanupTarget target = null;
      stmt = mConnection.prepareStatement(query);
      stmt.clearParameters();

      stmt.setString(1, poolName);
      stmt.setString(2, poolType);
      rs = stmt.executeQuery();

      while (rs.next())
      {
        targetGuid = rs.getString(1);
        targetTyp = rs.getString(2);
        targetName = rs.getString(3);
        hostName = rs.getString(4);
        installLocation = rs.getString(5);
        associatedTarget = rs.getString(6);

        // Rows for the same target are merged by name, joining the associated targets with ", ".
        // Example: CDB c1 containing p1 and p2 gives "p1, p2".
        if (targetMap.containsKey(targetName))
        {
          target = targetMap.get(targetName);
          target.setAssociatedTargets(target.getAssociatedTargets() + ", " + associatedTarget);
          targetMap.put(targetName, target);
        }
        else
        {
          target = new CleanupTarget();
          target.setTargetGUID(targetGuid);
          target.setTargetType(targetTyp);
          target.setTargetName(targetName);
          target.setHostName(hostName);
          target.setInstallLocation(installLocation);
          target.setAssociatedTargets(associatedTarget);

          targetMap.put(targetName, target);
        }
      }
    }
    catch (SQLException se)
    {
      writeMessage("Error in getting target details for cleanup.");
      s_log.severe("Error in getting eligible/ineligible" + targetType + "target/targets for pool " + poolName + se.getMessage(), new Object[] {});

      throw new ProcedureException("Error while fetching  eligible/ineligible" + targetType + "target/targets for pool " + poolName);
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    return targetMap;
  }

  /***********************************************************************************************
   * ORACLE_HOME targets are cleaned up (deleted from the repository and removed from the pool)
   * together with their associated ORACLE_DATABASE targets, and not otherwise.
   ***********************************************************************************************/
  /**
   * This function filters out the targets to be cleaned up
   * 
   * @param eligibleTargetList
   * @param inEligibleTargetList
   * @param targetType
   * @throws ProcedureException
   */
  private void filterTargets(LinkedList<CleanupTarget> eligibleTargetList, LinkedList<CleanupTarget> inEligibleTargetList, String targetType) throws ProcedureException
  {

    // Moves Oracle homes between the lists for the home pass of CLEANUP. The CDB pass leaves both
    // lists unchanged, and so does the home pass when nothing is ineligible, or when nothing is
    // eligible and no CDB is.
    LinkedList<CleanupTarget> filteredInEligibleTargets = new LinkedList<CleanupTarget>();
    LinkedList<CleanupTarget> filteredEligibleTargets = new LinkedList<CleanupTarget>();
    Map<String, HashSet<String>> inEligibleCluster = new HashMap<String, HashSet<String>>();
    List<String> assocTgtForHome = null;
    // Names of the eligible CDBs chosen on the CDB pass.
    List<String> eligibleCDB = SsaCommonUtil.explodeString(databaseNameListForCleanup, ",");
    /*
     * If the targetType is CDB, the ineligible CDB targets are not filtered
     */
    if (!(targetType.equals("CDB")))
    {
      /*
       * Verify if there is any eligible or ineligible target for cleanup
       */
      if ((inEligibleTargetList.size() >= 1) && ((eligibleCDB.size() >= 1) || (eligibleTargetList.size() >= 1)))
      {
        for (CleanupTarget tgt : inEligibleTargetList)
        {
          assocTgtForHome = SsaCommonUtil.explodeString(tgt.getAssociatedTargets(), ",");
          //check if target is RAC so that we can explode the association targets to CDB targets
          if (databaseTargetType.equalsIgnoreCase("rac_database"))
          {
            List<String> assocTgtForHomeTemp = new ArrayList<String>();
            //extracting only CDB target from databasetarget_instance name
            for (String assocTarget : assocTgtForHome)
            {
              // For RAC, each associated name is cut at its first underscore to give the database
              // name. Example: "db1_db11" becomes "db1".
              assocTgtForHomeTemp.add((assocTarget.indexOf('_') == -1) ? assocTarget : assocTarget.substring(0, assocTarget.indexOf('_')));
            }
            assocTgtForHome = assocTgtForHomeTemp;
          }

          // A home whose associated databases are all eligible CDBs becomes eligible; otherwise it
          // stays ineligible, and for RAC its install location is recorded under its cluster.
          assocTgtForHome.removeAll(eligibleCDB);

          /*
           * If all the associated targets of ORACLE HOME are eligible for deletion, we will delete the ORACLE HOME.
           * Remove the ORACLE HOME from the ineligible list and add it to eligible list
           */
          if (0 == assocTgtForHome.size())
          {
            eligibleTargetList.add(tgt);
            s_log.info("DEBUG:The target:" + tgt.getTargetName() + " " + "is eligible for cleanup as associated target/targets is also eligible for cleanup", new Object[] {});
          }
          /*
           * If any of the associated targets are not eligible then we should not delete the ORACLE HOME
           */
          else
          {
            filteredInEligibleTargets.add(tgt);
            if (databaseTargetType.equalsIgnoreCase("rac_database"))
            {
              String hostName;
              String clusterName;
              hostName = tgt.getHostName();
              clusterName = SsaCommonUtil.getClusterNameFromHost(hostName);
              HashSet<String> locationList;
              if (inEligibleCluster.containsKey(clusterName))
              {
                locationList = inEligibleCluster.get(clusterName);
              }
              else
              {
                locationList = new HashSet<String>();
              }
              locationList.add(tgt.getInstallLocation());
              inEligibleCluster.put(clusterName, locationList);
            }
          }
        }
        // Iterate over a copy, since targets are removed from eligibleTargetList inside the loop
        filteredEligibleTargets = new LinkedList<CleanupTarget>(eligibleTargetList);

        /*
         * Also filter eligible list if targetType is specified as rac_database to take care of another scenario. During cleanup
         * for a rac_database we will check for installed location (OH) of every instance on every node, to see if it indeed is
         * for this rac_database instance. If OH is present for other rac_database instance too on the same node (shared location)
         * and if any of the instance is ineligible then we should consider ineligible for both the instances, as one rac_database
         * target is not eligible then other is also not eligible for cleanup.
         */
        if (databaseTargetType.equalsIgnoreCase("rac_database"))
        {
          // An eligible home that shares an install location with an ineligible home of the same
          // cluster is moved to the ineligible list.
          for (CleanupTarget tgt : filteredEligibleTargets)
          {
            String hostName = tgt.getHostName();
            String clusterName = SsaCommonUtil.getClusterNameFromHost(hostName);
            if (inEligibleCluster.containsKey(clusterName) && inEligibleCluster.get(clusterName).contains(tgt.getInstallLocation()))
            {
              filteredInEligibleTargets.add(tgt);
              eligibleTargetList.remove(tgt);
              s_log.info("DEBUG:The target:" + tgt.getTargetName() + " " + "is not eligible for cleanup as the same home on some other node is also not eligible for cleanup",
                  new Object[] {});
            }
          }
        }
        // The ineligible list is replaced in place, so the caller's list reflects the filtering.
        inEligibleTargetList.clear();
        inEligibleTargetList.addAll(filteredInEligibleTargets);
      }
    }
  }
}
