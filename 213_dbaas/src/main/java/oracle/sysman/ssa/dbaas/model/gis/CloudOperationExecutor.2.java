package oracle.sysman.ssa.dbaas.model.gis;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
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
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * Carries the inputs and resolved targets of one pool maintenance operation as an EMWork item.
 */
public class CloudOperationExecutor implements EMWork
{
	/**
	 * Must be set before initData, which reads every input from it.
	 */
	Properties mProperties = null;

	/**
	 * Used for the RAC pool check and the active member lookup in initData.
	 */
	Connection mConnection = null;
	
	/**
	 * Collects the names of standbys found for primary targets during initData.
	 */
	private List<String> stdDBList = new ArrayList<String>();
	

	/**
	 * Takes two bind values, the pool target name and then its type. Returns the pool's inactive
	 * Oracle homes with their install location and the database installed on each.
	 */
	public static final String GET_INELIGIBLE_ORACLE_HOME_FOR_CLEANUP = "SELECT SPMS.MEMBER_GUID,TGT.TARGET_TYPE,TGT.TARGET_NAME,TGT.HOST_NAME,MTP.PROPERTY_VALUE AS INSTALL_LOCATION, ASSOC.SOURCE_TARGET_NAME AS ASSOCIATED_TARGET_NAME FROM SSA_POOL_MEMBER_STATUS SPMS, MGMT$TARGET TGT,  MGMT$TARGET_PROPERTIES MTP, MGMT$TARGET_ASSOCIATIONS ASSOC WHERE SPMS.STATUS = 'INACTIVE' AND SPMS.MEMBER_GUID = TGT.TARGET_GUID AND TGT.TARGET_TYPE = 'oracle_home' AND MTP.TARGET_GUID = TGT.TARGET_GUID AND  MTP.PROPERTY_NAME = 'INSTALL_LOCATION' AND SPMS.POOL_GUID = (SELECT TARGET_GUID FROM MGMT$TARGET WHERE  TARGET_NAME = ? AND TARGET_TYPE = ?) AND ASSOC.ASSOC_TARGET_NAME = TGT.TARGET_NAME AND ASSOC.ASSOC_TARGET_TYPE = TGT.TARGET_TYPE AND ASSOC.SOURCE_TARGET_TYPE IN ('oracle_database') AND ASSOC_TARGET_TYPE  = 'oracle_home' AND ASSOC_DEF_NAME  ='installed_at'";

	public static final String SIDB_HOME_CLUSTER_NODES_VALUE = "{}";

	public static final String NORMAL_CREDS_GUID = "NORMAL_CREDS_GUID";
	public static final String GI_NORMAL_CREDS_GUID = "GI_NORMAL_CREDS_GUID";
	public static final String PRIVILEDGE_CREDS_GUID = "PRIVILEDGE_CREDS_GUID";
	public static final String DATABASE_CREDS_GUID = "DB_CREDS_GUID";
	public static final String DB_CREDS_NAME = "DB_CREDS_NAME";
	public static final String DATABASE_PREFIX = "db_prefix";
	public static final String DATABASE_NAME = "db_name";
	public static final String DEST_CDB_TGT_NAME = "DEST_CDB_TARGET_NAME";
	public static final String DEST_CDB_TGT_TYPE = "DEST_CDB_TARGET_TYPE";
	public static final String SRC_PDB_TARGET_NAME = "SRC_PDB_TARGET_NAME";
	public static final String DEST_PDB_NAME = "DEST_PDB_NAME";

	public static final String NORMAL_CREDS_NAME = "NORMAL_CREDS_NAME";
	public static final String PRIV_CREDS_NAME = "PRIV_CREDS_NAME";
	
	public static final String SRC_POOL_NAME = "SRC_POOL_NAME";
	public static final String DEST_POOL_NAME = "DEST_POOL_NAME";

	public static final String LISTENER_PROP_NAME = "LsnrName";

	public static final String LISTENER_PROP_PORT = "Port";
	public static final String LISTENER_PROP_MACHINE = "Machine";
	public static final String LISTENER_PROP_HOME = "OracleHome";
	
	public static final String CDB = "CDB";

	public static final String OracleHome = "OracleHome";

	private String mNormalGuid = "";
	private String mRootGuid = "";
	private String mGIGuid = "";
	private String mcdbGuid = "";
	private String dbPrefix = "";
	private String dbName = "";
	private String destCDB = "";

	private String prim_target_list = null;
	private String maintWindowId = null;
	private Schedule startSchedule = null;
	private Schedule endSchedule = null;

	private String maint_name = null;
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

	private String imageId = null;

	private String externalId = null;

	private String versionId = null;
	
	
	
	private String normalUserCredName = "";
	private String normalUserCredUserName = "";
	private String privUserCredName = "";
	private String privUserCredUserName = "";

	private String giUserCredName = "";
	private String giUserCredUserName = "";
	
	private String cdbCredName = "";
	private String cdbCredUserName = "";

	private String poolGuid = null;

	private String maintenanceWindowPurpose = null;

	private String imageType = null;

	private String prefCredSetname = "";
	private String prefCredSetTargetType = "";

	private String oracleHomeTargetDetails = "";
	
	private String privCredSetname = "";
	
	private String giPrivCredSetname = "";
	private String cdbPrivCredSetname = "";
	
	private String drainTimeout = null;
	private List<String> targetNameList = null;
	private List<String> targetGuidList = new ArrayList<String>();
	private List<String> inactiveGIHomeGuids = new ArrayList<String>();
	private List<String> targetGuidListFromPoolForProv = new ArrayList<String>();
	private Map<String, String> targetGuidNameMap = new HashMap<String, String>();
	private Map<String, String> targetGuidTypeMap = new HashMap<String, String>();
	private Map<String, PdbaasPoolMemberBean> pdbPoolMemberMap = null;

	private String newHomeVersion = "";
	private String prevHomeVersion = "";
	
	private String prevHomeLocation = "";
	private String newHomeLocation = "";

	private static final Logger s_log = Logger
			.getLogger(CloudOperationExecutor.class);

	private String m_targetType;
	
	private DbaasBasicOperation dbaasBasicOperation;
	
	private long requestId;
	
	public static final String DB_PROV_PROFILE_GIVERSIONID = "DB_PROV_PROFILE_GIVERSIONID";
	public static final String DB_PROV_PROFILE_DBVERSIONID = "DB_PROV_PROFILE_DBVERSIONID";
	
	private int retCode;

	private String propFileDetails = null;
	private RequestContext requestContext = null;
	private HashMap<String, GIListenerInfo> lsnrTargetGuidMap;
	private boolean useNewDps = true;
	private Map<String, Properties> tgtGuidProperties;
	private String serviceType = DbaasService.getServiceType();
	
	private String reportOnly = "";
	
	private String databaseListForCleanup = "";
	private String databaseNameListForCleanup = "";
	private String oracleHomeListForCleanup = "";
	private String oracleHomeNameListForCleanup = "";
	
	private String databaseTargetType = "";
	

	/**
	 * Reads the operation inputs, resolves targets to GUIDs and checks them against the pool.
	 * Returns 0 on success, otherwise a negative code. The codes are -28 for a target list given
	 * with MIGRATE_LISTENER, -4 for an unknown target or a failed lookup, -54 for mixed targets,
	 * -56 for an empty pool or a non-member target, and -5 for an unknown pool. mProperties,
	 * maintenanceWindowPurpose and pool_type must be non-null before the call.
	 */
	private int initData() {
		
		target_type = mProperties.getProperty("target_type");
		target_list = mProperties.getProperty("target_list");
		
		pool_name = mProperties.getProperty("pool_name");
		pool_type = mProperties.getProperty("pool_type");
		
		// MIGRATE_LISTENER computes its own targets, so an explicit list is rejected before any
		// lookup.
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
		
		

		// A purpose that matches none of these branches leaves m_targetType unchanged.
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
			// Single-instance or RAC is decided by the pool. If that check fails, the type stays
			// oracle_database and processing continues after the message.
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
			// The image type follows the target type chosen for CDB and PDB purposes.
			imageType = m_targetType;
		}

		s_log.info("DEBUG: The target type set it :" + m_targetType);
		// Only schema and PDB pools derive the target list from the pool; the supplied list is
		// passed in to those lookups.
		if (pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType()) 
								||  pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType())) {

			// This is a reference comparison, so it matches only while m_targetType holds one of
			// the string literals assigned above.
			if (m_targetType == "oracle_home") {
				
				if (pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType()) )
				{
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
						target_list = getAllCDBTargets(pool_name, pool_type, target_list);
						
						// Keep only the active CDB members; all of them if the active list can't be read.
						List<String> activeMembers = null;
						try {
							activeMembers = this.getActiveMembers(mConnection);
						} catch (SQLException e) {
							writeMessage("Error in getting active memebers of the pool.");
						}
						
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
						// If no CDB is active this leaves target_list null, and the check below
						// turns it into an empty string.
						target_list = targetListAll;
					}else {
						target_list = getAllPDBTargets(pool_name, pool_type, target_list);
						// For PDB purposes this overrides any target_type passed in the
						// properties.
						target_type = "oracle_pdb";

					}
					
				}
				
			}
		}
		// A target_type given in the properties takes precedence; the type derived from the
		// purpose is used only when it is empty.
		if (SsaCommonUtil.isNullOrEmpty(target_type)) {
			target_type = m_targetType;
		}

		if (SsaCommonUtil.isNullOrEmpty(target_list)) {
			target_list = "";
		} else {

			targetNameList = SsaCommonUtil.explodeString(target_list, ",");

			for (String targetName : targetNameList) {
				s_log.info("DEBUG: The target name  set it :" + targetName
						+ " and the target type is " + target_type);
				String targetGuid = getTargetGuid(targetName, target_type);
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

				// This map is keyed by target name, not GUID; the fallback loop below reads it by
				// name to get each target's type.
				targetGuidTypeMap.put(targetName, target_type);
				
				// PDB update, rollback and upgrade keep the PDB name, so source and destination
				// names are the same. The properties are keyed by target GUID.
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
				
				boolean isUnigueTargets = true;
				isUnigueTargets = checkHomogeniuosOfTargets();
				if(!isUnigueTargets){
					return -54;
				}
				
				// Every given target must be a member or a standby member of the pool.
				if(pool_type.equalsIgnoreCase(SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType())){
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
				
				// Index i pairs each name with its GUID, which relies on both lists having been
				// filled in the same order by the loop above.
				for (int i = 0; i < targetNameList.size() ; i++) {
				 String selectedDBGuid = targetGuidList.get(i);
				 
				 
					try {
						// A non-empty STANDBY_POOL property marks the selected target as a
						// standby, and its primary's name is added to prim_target_list. For
						// example, "db1" then "db1,db2".
						String checkStandbyDatabase = SsaDbaasCommonUtil.getTargetScalarProperty(
									EMSecurityContext.getConnection(), 
									targetGuidNameMap.get(selectedDBGuid), 
									m_targetType, 
									"STANDBY_POOL");
						
						if(!SsaCommonUtil.isNullOrEmpty(checkStandbyDatabase)){
							 
							 String primaryDBGuid = getPrimaryDBGuidFromStandby(selectedDBGuid);
							 
							 if(!SsaCommonUtil.isNullOrEmpty(primaryDBGuid) && prim_target_list != null && prim_target_list.length() > 0){
								 prim_target_list = prim_target_list + ","  + getTargetNamebyGUID(EMSecurityContext.getConnection(), primaryDBGuid);
							 } else {
								 prim_target_list = getTargetNamebyGUID(EMSecurityContext.getConnection(), primaryDBGuid);
							 }
						}
						
						// A non-empty standby_database property marks the target as a primary. The
						// name of each of its standbys is collected in stdDBList; the map key is
						// the standby pool GUID and the value is the standby GUID.
						String checkPrimaryDatabase = SsaDbaasCommonUtil.getTargetScalarProperty(
								EMSecurityContext.getConnection(), 
								targetGuidNameMap.get(selectedDBGuid), 
								m_targetType, 
								"standby_database");
						
						if(!SsaCommonUtil.isNullOrEmpty(checkPrimaryDatabase))
						{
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
					// A lookup failure returns the same code as an unknown target.
					s_log.severe("Error while checking for primary database", e);
					return -4;
				} catch (TargetException e) {
					s_log.severe("Error while checking for primary database", e);
					return -4;
				}
			
		    }
		
			}
		}

		// The pool is resolved after the targets, so a bad target is reported before a missing
		// pool.
		poolGuid = getTargetGuid(pool_name, pool_type);
		if (SsaCommonUtil.isNullOrEmpty(poolGuid)) {
			writeMessage("Unable to find pool object with the given pool name or pool type.");
			s_log.severe(
					"Unable to find pool object with the given pool name or pool type.", new Object[0]);
			return -5;
		}

		setImageType();

		// Resolve the target GUIDs here when none were resolved above.
		if(targetGuidList.size() == 0) {
			String tType = target_type;
			
			if (!SsaCommonUtil.isNullOrEmpty(target_list)) {
	
				targetNameList = SsaCommonUtil.explodeString(target_list, ",");
	
				for (String targetName : targetNameList) {
					s_log.info("DEBUG: The target name  set it :" + targetName
							+ " and the target type is " + tType);
					// tType is not reset between names, so a type found for one name is also used
					// for the later names that have no entry.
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
}
