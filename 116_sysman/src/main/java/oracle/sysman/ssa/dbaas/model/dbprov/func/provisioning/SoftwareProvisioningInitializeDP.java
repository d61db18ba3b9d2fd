/*
 * Builds the configuration data for a database software provisioning job from a reference Oracle
 * home, its database pool and the resources provisioned for one execution. execute runs a fixed
 * sequence: it reads the inputs and derives whichever of pool or home is missing, loads a
 * procedure template chosen by provisioning type, and copies credential names from the pool. It
 * then reads shared disks and network addresses, runs a host configuration collection on each
 * target host, fills grid, ASM, database home and prerequisite variables, and stores the result in
 * DYNAMIC_CONFIG_DATA. Instance fields carry state between these steps: provType selects the SIHA
 * or CLUSTER branches, dbPoolCredentialMap supplies credential GUIDs, and scanIp, vips and
 * sourceDiskPathDetails are gathered early and consumed by the grid and ASM steps. Later steps
 * also read values that earlier steps wrote into the configuration data, such as SOURCE_TYPE and
 * DEPLOY_MODE.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.provisioning;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.action.CfwActionManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.action.AdapterActionManager;
import oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.elements.virtualmachine.network.Network;
import oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.elements.virtualmachine.storage.Storage;
import oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine.ProvisionedResources;
import oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine.VMConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine.VirtualMachine;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * A single job step that is used through execute; the private extract methods depend on fields
 * that earlier steps in execute have filled, so they cannot be called in any order.
 */
public class SoftwareProvisioningInitializeDP extends DbaasAbstractComputeStep {
	/**
	 * The reference pool, either taken from the resourceProviderId input or looked up from the
	 * reference home in extractInputs; it supplies the characteristics, credentials and GUID.
	 */
	private ResourceProvider databasePool;
	private String databasePoolGUID = "";;
	/**
	 * Set to "SIHA" or "CLUSTER" in extractInputs; read by getConfigurationData, extractGridInfo,
	 * extractASMInfo, extractDbHomeInfo and extractCredInfo to choose their branches.
	 */
	private String provType = "";
	/**
	 * Host of the reference Oracle home target; grid, ASM, OS group and platform lookups all run
	 * against this host.
	 */
	private String refHost = "";
	private String refOracleHomeTargetName = "";
	private boolean isWindows = false;
	/**
	 * Comma-separated names of the inputTargetList targets, such as "h1,h2"; the first name is the
	 * host whose ASM disks are formatted.
	 */
	private String hostNameList;
	
	/**
	 * Maps each pool credential's internal name to its GUID; the keys read are
	 * host_credential_guid, root_credential_guid, gi_credential_guid and asm_credential_guid, and
	 * a missing key yields null.
	 */
	private Map<String, String> dbPoolCredentialMap = new HashMap<String, String>();
	
	/**
	 * Parsed from the executionId input and used to fetch this execution's provisioned resources.
	 */
	private long executionId;
	/**
	 * SCAN address of the provisioned cluster; it is only filled for CLUSTER and is resolved to
	 * SCAN_NAME in extractGridInfo.
	 */
	private String scanIp = null;
	/**
	 * One virtual IP per provisioned VM, in VM order, resolved to VIP_NODENAMES in
	 * extractGridInfo.
	 */
	private List<String> vips = new ArrayList<String>();
	private Map<String, String> privateIPMap = new HashMap<String, String>();
	/**
	 * Maps a disk size as text, for example "20", to the /dev/rdsk paths of shared disks of that
	 * size; extractASMInfo removes entries from these lists as it assigns disks.
	 */
	private Map<String, List<String>> sourceDiskPathDetails = new HashMap<String, List<String>>();
	
	/**
	 * Written to PREREQ_CHECK_ERRORMODE by setPrereqModes; nothing in this class changes it.
	 */
	private String prereqCheckErrorMode = "continue";
	
	/**
	 * Written to CVU_CHECK_ERRORMODE by setPrereqModes alongside the prerequisite mode.
	 */
	private String cvuCheckErrorMode = "continue";
	
	private final static Logger s_logger = Logger.getLogger(SoftwareProvisioningInitializeDP.class);

	/**
	 * Create SoftwareProvisioningInitializeDP
	 */
	public SoftwareProvisioningInitializeDP() {
		super();
	}

	/**
	 * Execute method
	 */
	@Override
	public Object execute() throws ProcedureException {

		// Runs the steps in dependency order: extractInputs sets provType before
		// getConfigurationData picks a template, the credential map exists before
		// extractDataFromCfw updates /etc/hosts, the grid step writes SOURCE_TYPE and DEPLOY_MODE
		// before extractDbHomeInfo reads them, and the configuration data is stored only after
		// every step succeeds. Any exception is logged and rethrown as ProcedureException through
		// logError. This includes one that logError itself raised inside the try block, which one
		// of the handlers catches, logs again and rethrows. Returns null.
		writeDebugMsgToJobLog("\nInitialize DbProvisioningCloneInitializeDP");

		ConfigData configData = null;

		try {

			// Get inputs
			extractInputs();

			configData = getConfigurationData();

			// Get credentials
			extractCredInfo(configData);

			extractDataFromCfw();

			
			// Trigger Collection on the target host(s)
			for (String hostName : SsaCommonUtil.explodeString(hostNameList ,",")) {
				scheduleCollections(hostName);
			}
			//Extract Grid information
			extractGridInfo(configData);
			
			//Extract DB home info
			extractDbHomeInfo(configData);

			setPrereqModes(configData);

			writeDebugMsgToJobLog("\nStoring config data created for provisioning.\n");
			// The whole configuration data object is stored in one job variable once every step
			// has filled it.
			Variable configDataVar = getExecData().getVar("DYNAMIC_CONFIG_DATA");
			configDataVar.setValue(configData);

		} catch (TargetException ex) {
			s_logger.severe("Error occured in accessing target." + ex.getMessage(), ex);
			logError(ex.getMessage());
		} catch (LockedVariableException ex) {
			s_logger.severe("Error occured in updating variable." + ex.getMessage(), ex);
			logError(ex.getMessage());
		} catch (PAFException ex) {
			s_logger.severe("Error occured in executing job." + ex.getMessage(), ex);
			logError(ex.getMessage());
		} catch (SQLException ex) {
			s_logger.severe("Error occured in accessing data." + ex.getMessage(), ex);
			logError(ex.getMessage());
		} catch (CfwException ex) {
			s_logger.severe("Error occured in accessing pool information." + ex.getMessage(), ex);
			logError(ex.getMessage());
		} catch (EMCredentialException ex) {
			s_logger.severe("Error occured in accessing pool credentials." + ex.getMessage(), ex);
			logError(ex.getMessage());
		}catch(Exception ex) {
			s_logger.severe("Error occured while scheduling the collections." + ex.getMessage(), ex);
			logError(ex.getMessage());
		}
		return null;
	}


	/**
	 * Extracting Input
	 * @throws CfwException 
	 * @throws TargetException 
	 * @throws ProcedureException 
	 */
	private void extractInputs() throws TargetException, CfwException, SQLException, ProcedureException {
		// Reads the job inputs, completes the pool/home pair, fixes provType from the pool's
		// configuration characteristic, and records the reference host, platform and target host
		// list. A non-numeric or missing executionId makes Long.parseLong throw before anything
		// else runs.
		writeDebugMsgToJobLog("\n\t\t----Extracting inputs provided.----");

		// Resource provider id
		String resourceProviderIdAsString = getVariableValueAsString("resourceProviderId");

		//Execution id
		executionId = Long.parseLong(getVariableValueAsString("executionId"));

		ResourceProvider rp;
		
		// Reference Database Pool
		if (!SsaCommonUtil.isNullOrEmpty(resourceProviderIdAsString)) {
			// The pool is only looked up when an id is given; otherwise it stays null so that it
			// can be derived from the home below.
			rp = SsaCommonUtil.getResourceProvider(Long.parseLong(resourceProviderIdAsString));
			setDatabasePool(rp);
		}
		String refOracleHomeTargetName = getVariableValueAsString("REF_DBHOME_TARGET");
		setRefOracleHomeTargetName(refOracleHomeTargetName);

		String poolName = null;
		
		if (getDatabasePool() != null) {
			// The value logged as the pool name is the target type from the pool summary.
			poolName = getDatabasePool().getSummary().getTargetType();
		}
		
		writeDebugMsgToJobLog("\nReference Database Pool provided is " + poolName);
		writeDebugMsgToJobLog("\nReference Database Home provided is " + getRefOracleHomeTargetName());

		//If any of the inputs (Reference Oracle Home Name, Reference Database Pool) is not provided, then the provided input is used to derive the missing one
		//If both the inputs are provided then no need to derive
		if(SsaCommonUtil.isNullOrEmpty(getDatabasePool()) || SsaCommonUtil.isNullOrEmpty(getRefOracleHomeTargetName())) {
			if(!SsaCommonUtil.isNullOrEmpty(getDatabasePool()) && SsaCommonUtil.isNullOrEmpty(getRefOracleHomeTargetName())) {
				writeDebugMsgToJobLog("\nReference Database Home not provided.Extracting the same from reference pool.");
				// The first pool member's target name becomes the reference home; a pool with no
				// members leaves the home empty, and the check below then fails.
				List<CfwManagedEntityInfo> poolMembers = getDatabasePool().getMembers(); 
				if(null != poolMembers && !poolMembers.isEmpty()) {
					setRefOracleHomeTargetName(poolMembers.get(0).getTargetName());
				}
				writeDebugMsgToJobLog("\nReference Database Home found is " + getRefOracleHomeTargetName());
			}
			else if(!SsaCommonUtil.isNullOrEmpty(getRefOracleHomeTargetName()) && SsaCommonUtil.isNullOrEmpty(getDatabasePool())) {
				writeDebugMsgToJobLog("\nReference Database Pool not provided.Extracting the same from reference home.");
				// Finds the pool whose members include this home, treating the home as an
				// oracle_home target.
				setDatabasePool(  SsaCommonUtil.getResourceProviderFromMember(getRefOracleHomeTargetName(), "oracle_home"));
				if (getDatabasePool() != null) {
					poolName = getDatabasePool().getSummary().getTargetType();
				}
				writeDebugMsgToJobLog("\nReference Database Pool found is " + poolName);
			}
		}
		
		// logError always throws, so everything below runs only when both a pool and a reference
		// home are known.
		if(SsaCommonUtil.isNullOrEmpty(getDatabasePool()) || SsaCommonUtil.isNullOrEmpty(getRefOracleHomeTargetName())) {
			s_logger.severe("Reference Database home or Reference Database pool not available.");
			logError("\nReference Database home or Reference Database pool not available.");
		}
		
		String poolTargetFilter = null;

		List<Characteristic> characteristicList = databasePool.getCharacteristics();

		// The loop does not stop at a match, so when several characteristics have this name the
		// last one wins.
		for(Characteristic charac : characteristicList) {

			if("ORACLE.SYSMAN.SSA.CONFIGURATION".equals(charac.getSummary().getName())) {
				poolTargetFilter = charac.getSimpleValue().getSingleValue();
			}

		}

		// Any filter value other than rac_database, ignoring case, and also a null filter when no
		// characteristic matched, leaves the type as SIHA.
		provType = "SIHA";
		if("rac_database".equalsIgnoreCase(poolTargetFilter)) {
			provType = "CLUSTER";
		}

		setProvType(provType);
		writeDebugMsgToJobLog("\nProvisioning Type = " + getProvType());
		
		String poolGuid = getDatabasePool().getSummary().getTargetGuid();
		setDatabasePoolGUID(poolGuid);
		writeDebugMsgToJobLog("\nReference Database Pool GUID is " + getDatabasePoolGUID());

		TargetInstance oracleHomeTarget = TargetManager.getInstance().getTargetInstance(getRefOracleHomeTargetName(), "oracle_home");
		// This local shadows the field; the field is only updated through setRefHost on the next
		// line.
		String refHost = oracleHomeTarget.getHost();

		setRefHost(refHost);
		
		// The Windows flag decides later whether the work directory path is normalised and how ASM
		// disk strings are built.
		isWindows = DbaasModelUtil.isWindows(SsaDbaasCommonUtil.getPlatformId(getConn(), getRefHost()));

		TargetList tgtList = getTargetList("inputTargetList");
		List<Target> targetList = tgtList.getValues();
		
		List<String> hostList = new ArrayList<String>();
		
		for(Target target : targetList) {
			hostList.add(target.getName());
		}
		
		hostNameList = SsaCommonUtil.implodeList(hostList, ",");

		// An empty target list ends the job here through logError.
		if (SsaCommonUtil.isNullOrEmpty(hostNameList)) {
			s_logger.severe("No host list provided.\n");
			logError("\nNo host list provided.");
		}

		writeDebugMsgToJobLog("\n\t\t----Extracting inputs provided completed.----\n");
	}

	/**
	 * Data source for dynamic configuration
	 * @return ConfigData
	 * @throws PAFException
	 */
	private ConfigData getConfigurationData() throws PAFException {
		// Picks the latest procedure named SIHA_SIDB_PROC, or RACPROV2 when provType is CLUSTER,
		// and returns the configuration data of a new configuration created from it. provType must
		// already be set, so extractInputs has to run first. The SIHA procedure is loaded even for
		// CLUSTER and then replaced.
		ProcedureManager procMgr = ProcedureManagerFactory.instance(getConn()).getManager();

		//Load latest version of dynamic configuration
		Procedure createDBProc = procMgr.getLatestProcedureByName("SIHA_SIDB_PROC");
		if("CLUSTER".equalsIgnoreCase(getProvType())) {
			createDBProc = procMgr.getLatestProcedureByName("RACPROV2");
		}
		ProcedureConfiguration dynamicConfiguration = 
				procMgr.createProcedureConfiguration(createDBProc);
		return dynamicConfiguration.getConfigData();
	}
	
	/**
	 * Set prereq info
	 * @param configData
	 * @throws LockedVariableException 
	 * @throws ProcedureException 
	 * @throws SQLException 
	 */
	private void setPrereqModes(ConfigData configData) throws LockedVariableException, SQLException, ProcedureException {
		// Copies the two error-mode fields into the configuration data; both are always
		// "continue".
		writeDebugMsgToJobLog("\n\t\t----Setting prerequisite information.----");
		
		setStringValueToDPVariable(configData, "PREREQ_CHECK_ERRORMODE", prereqCheckErrorMode, false);
		setStringValueToDPVariable(configData, "CVU_CHECK_ERRORMODE", cvuCheckErrorMode, false);
		
		writeDebugMsgToJobLog("\n\t\t----Prerequisite information set.----");
	}

	/**
	 * extract Grid information
	 * @param configData
	 * @throws LockedVariableException
	 * @throws SQLException
	 * @throws TargetException
	 * @throws EMCredentialException
	 * @throws ProcedureException
	 */
	private void extractGridInfo(ConfigData configData) throws LockedVariableException, SQLException, TargetException, EMCredentialException, ProcedureException {
		// Looks for a High Availability Service target on the reference host. Without one, only
		// the database is deployed (DEPLOY_DB) and no ASM data is gathered. With one, DEPLOY_BOTH
		// is set, grid home, base and version are recorded, and the grid source is chosen: a
		// software library URN for a subscribed cluster pool, otherwise the reference host's
		// installed home. For CLUSTER it also sets storage, OCR, voting disk, SCAN and VIP values.
		// It ends by gathering ASM details.
		writeDebugMsgToJobLog("\n\t\t----Extracting Grid information.----");

		TargetInstance hasInst = null;

		Collection<TargetInstance> tgtInstances = TargetManager.getInstance().getTargetsByType("has");

		if(null != tgtInstances && tgtInstances.size() > 0) {
			for(TargetInstance inst : tgtInstances) {
				// Host names are compared ignoring case, and only the first matching service
				// target is used.
				if(inst.getHost().equalsIgnoreCase(getRefHost())) {		
					hasInst = inst;
					writeDebugMsgToJobLog("\nHigh Availability Service found on host = " + hasInst.getName());
					break;
				}
			}
		}

		if(null != hasInst) {
			String gridHomeLocation = ""; 
			String gridBaseLocation = "";

			//Get grid Home Location using ohasd
			gridHomeLocation = hasInst.getProperty("OracleHome");
			// The grid base is derived from the grid home path found on the reference host.
			gridBaseLocation = SsaDbaasCommonUtil.getOracleBase(getConn(), getRefHost(), gridHomeLocation);

			writeDebugMsgToJobLog("\nGrid Home Location found is " + gridHomeLocation);
			writeDebugMsgToJobLog("\nGrid Base Location found is " + gridBaseLocation);
			
			String gridVersion = hasInst.getProperty("CRSVersion");

			writeDebugMsgToJobLog("\nGrid Version found is " + gridVersion);
						
			writeDebugMsgToJobLog("\nDeploy Mode is DEPLOY_BOTH");
			setStringValueToDPVariable(configData, "DEPLOY_MODE", "DEPLOY_BOTH",  false);

			setStringValueToDPVariable(configData, "GI_PRODUCT_VERSION", gridVersion,  false);
			setStringValueToDPVariable(configData, "GROUP_VERSION", gridVersion, false);
			setStringValueToDPVariable(configData, "GI_ORACLE_HOME_LOC", gridHomeLocation, false);
			setStringValueToDPVariable(configData, "GI_ORACLE_BASE_LOC", gridBaseLocation, false);
			setStringValueToDPVariable(configData, "SSH_SETUP", Boolean.toString(true), false);

			String giSoftwareLocationURN = "";

			//Get software location URN from subscription, if available
			if("CLUSTER".equalsIgnoreCase(getProvType())) {
				giSoftwareLocationURN = getSoftwareSubscription(getDatabasePoolGUID(), "cluster");
			}

			if(!SsaCommonUtil.isNullOrEmpty(giSoftwareLocationURN)) {
				writeDebugMsgToJobLog("\nPool is subscribed to software series. The same will be used for Grid installation. URN is " + giSoftwareLocationURN);
				setStringValueToDPVariable(configData, "GI_COMPONENT", SsaDbaasCommonUtil.getCompPathForURN(getConn(), giSoftwareLocationURN), false);
				setStringValueToDPVariable(configData, "SOURCE_TYPE", "SOFTWARE_LIBRARY", false);
				writeDebugMsgToJobLog("\nSource Type is set to SOFTWARE_LIBRARY");
			}
			else {
				writeDebugMsgToJobLog("\nPool is not subscribed to software series. Reference Host will be used for Grid installation.");
				setStringValueToDPVariable(configData, "SOURCE_TYPE", "INSTALLED_HOME", false);
				setStringValueToDPVariable(configData, "GI_REF_HOST_NAME", getRefHost(), false);
				setStringValueToDPVariable(configData, "SOURCE_GI_HOME_LOC", gridHomeLocation, false);
				setStringValueToDPVariable(configData, "GI_REF_HOST_WORK_DIR_LOC", getVariableValueAsString("WORK_DIR_LOC"), false);
				
				String filesExclude = ProvCommonUtil.getExcludePattern("oracle.crs");
				// Keeps the reference host's tnsnames.ora and listener.ora out of the copied home;
				// the trailing comma becomes part of the stored pattern.
				filesExclude = filesExclude + ",network/admin/tnsnames.ora,network/admin/listener.ora,";
				setStringValueToDPVariable(configData, "GI_FILE_EXCLUDE_PATTERN", filesExclude, false);
				writeDebugMsgToJobLog("\nSource Type is set to INSTALLED_HOME");
			}

			setStringValueToDPVariable(configData, "GI_HOME_SHARED", "false", false);
			setStringValueToDPVariable(configData, "NOT_RELINK_GI_HOME_SELECTED", "false", false);

			if("CLUSTER".equalsIgnoreCase(getProvType())) {
				setStringValueToDPVariable(configData, "RAC_HOME_SHARED", "false", false);

				// Storage type "1" is used when an ASM instance is linked to the reference host
				// and "2" when none is; only type "2" reads OCR and voting disk locations from the
				// cluster.
				String giStorageType = "2";
				String dbStorageType = "2";

				List<String> targetList  = SsaDbaasCommonUtil.getAssocTargetName(getRefHost(), "osm_instance");
				if(!targetList.isEmpty()) {
					giStorageType = "1";
					dbStorageType = "1"; 
				}

				writeDebugMsgToJobLog("\nGrid storage Type is set to " + giStorageType);
				setStringValueToDPVariable(configData, "GI_STORAGE_TYPE", giStorageType, false);
				setStringValueToDPVariable(configData, "RAC_STORAGE_TYPE", dbStorageType, false);

				if("2".equalsIgnoreCase(giStorageType)) {

					String ocrRedundancy = "EXTERNAL";
					Map<String, String> clusterInfo = SsaDbaasCommonUtil.getClusterDiskInfo(getConn(),hasInst.getProperty("ClusterName"), "cluster");
					writeDebugMsgToJobLog("\nCluster OCR and voting disks info retrieved is " + clusterInfo.entrySet());

					setStringValueToDPVariable(configData, "OCR_LOC1", clusterInfo.get("ocr_location"), false);
					// Redundancy is NORMAL when the mirror location differs from the primary,
					// ignoring case. For example, ocr_location "/a" with ocr_mirror_location
					// "/b,/c" gives NORMAL, OCR_LOC2 "/b" and OCR_LOC3 "/c"; a mirror of "/b"
					// alone leaves OCR_LOC3 empty, and any entries after the second are ignored.
					if(!clusterInfo.get("ocr_location").equalsIgnoreCase(clusterInfo.get("ocr_mirror_location"))) {
						ocrRedundancy = "NORMAL";
					}

					setStringValueToDPVariable(configData, "OCR_REDUNDANCY", ocrRedundancy, false);

					if("NORMAL".equalsIgnoreCase(ocrRedundancy)) {
						List <String> ocrMirrorLocations = SsaCommonUtil.explodeString(clusterInfo.get("ocr_mirror_location"),",");
						String ocrLoc2 = "";
						String ocrLoc3 = "";

						if (ocrMirrorLocations.size() >= 1) {
							ocrLoc2 = ocrMirrorLocations.get(0);
						}   

						if(ocrMirrorLocations.size() >= 2) {
							ocrLoc3 = ocrMirrorLocations.get(1);
						}

						setStringValueToDPVariable(configData, "OCR_LOC2", ocrLoc2,  false);
						setStringValueToDPVariable(configData, "OCR_LOC3", ocrLoc3,  false);
					}

					String vdskRedundancy = "EXTERNAL";

					setStringValueToDPVariable(configData, "VDSK_LOC1", clusterInfo.get("voting_disk_location"), false);

					// Same rule as for OCR: a mirror list that differs from the primary location
					// means NORMAL, and its first two entries become VDSK_LOC2 and VDSK_LOC3.
					if(!clusterInfo.get("voting_disk_location").equalsIgnoreCase(clusterInfo.get("voting_disk_mirror_location"))) {
						vdskRedundancy = "NORMAL";
					}

					setStringValueToDPVariable(configData, "VDSK_REDUNDANCY", vdskRedundancy, false);

					if("NORMAL".equalsIgnoreCase(vdskRedundancy)) {      

						String vdskLoc2 = "";
						String vdskLoc3 = "";

						List <String> votingDiskMirrorLocations = SsaCommonUtil.explodeString(clusterInfo.get("voting_disk_mirror_location"),",");
						if (votingDiskMirrorLocations.size() >= 1) {
							vdskLoc2 = votingDiskMirrorLocations.get(0);
						}   

						if(votingDiskMirrorLocations.size() >= 2) {
							vdskLoc3 = votingDiskMirrorLocations.get(1);
						}

						setStringValueToDPVariable(configData, "VDSK_LOC2", vdskLoc2, false);
						setStringValueToDPVariable(configData, "VDSK_LOC3", vdskLoc3, false);
					}
				}

				String clusterName =  getVariableValueAsString("CLUSTER_NAME");

				if(SsaCommonUtil.isNullOrEmpty(clusterName)) {
					writeToErrLogAndThrowException("Mandatory parameter Cluster name is not specified.\n", null);
				}

				String vipNodeNames = "";

				// Each VIP gathered by extractDataFromCfw is resolved to a host name on the
				// reference host using the pool's host credential. The names are joined with
				// commas and the trailing comma is removed, so two VIPs resolving to n1 and n2
				// give "n1,n2".
				for(String vip : vips) {
					String vipNodeName = DbaasModelUtil.getHostnameForIpaddress(getCredential(dbPoolCredentialMap.get("host_credential_guid")), getRefHost(), vip);
					vipNodeNames = vipNodeNames + vipNodeName + ",";
				}

				if(!SsaCommonUtil.isNullOrEmpty(vipNodeNames)) {
					vipNodeNames = vipNodeNames.substring(0, vipNodeNames.length() - 1);
				}

				// scanIp was filled by extractDataFromCfw, which only runs this lookup path for
				// CLUSTER; this branch is also CLUSTER-only.
				String scanName = DbaasModelUtil.getHostnameForIpaddress(getCredential(dbPoolCredentialMap.get("host_credential_guid")), getRefHost(), scanIp);
				TargetInstance clusterTgtInst = TargetManager.getInstance().getTargetInstance(hasInst.getProperty("ClusterName"),"cluster");
				String scanPort = clusterTgtInst.getProperty("scanPort");

				List<String> hostList = SsaCommonUtil.explodeString(hostNameList, ",");

				// The interface list is derived from all target hosts, not just the reference
				// host.
				String networkInterfaces = SsaDbaasCommonUtil.getUsedInterfaces(hostList);
				writeDebugMsgToJobLog("\nNetwork interface list generated is " + networkInterfaces);

				setStringValueToDPVariable(configData, "CLUSTER_NAME", clusterName, false);
				setStringValueToDPVariable(configData, "SCAN_NAME", scanName, false);
				setStringValueToDPVariable(configData, "SCAN_PORT", scanPort, false);
				setStringValueToDPVariable(configData, "INTERFACE_PARAM_VALUE", networkInterfaces, false);
				setStringValueToDPVariable(configData, "VIP_NODENAMES", vipNodeNames, false);
				
			}
			// ASM details are gathered for both SIHA and CLUSTER whenever the High Availability
			// Service was found.
			extractASMInfo(configData);
		}
		else {
			writeDebugMsgToJobLog("\nHigh Availability Service not found on host. Grid Infrastructure and ASM will not be installed.");
			setStringValueToDPVariable(configData, "DEPLOY_MODE", "DEPLOY_DB", false);
		}
		writeDebugMsgToJobLog("\n\t\t----Extracting Grid information completed.----\n");
	}
	
	/**
	 * Get shared storage and network details (SCAN IP, VIPs) for dbaas cluster
	 * @throws ProcedureException 
	 * @throws SQLException 
	 */
	private void extractDataFromCfw() throws ProcedureException, SQLException {

		// Reads this execution's provisioned resources. Shared cluster disks are grouped by size
		// into sourceDiskPathDetails, and for CLUSTER the SCAN IP and each VM's virtual IP are
		// recorded, and each VM's private IP is written into its /etc/hosts using the pool's root
		// credential. It relies on executionId, provType and dbPoolCredentialMap being filled
		// first. CfwException and EMCredentialException are reported as a network details failure.
		boolean isContextSetAlready = true;
		
		try {
			// setCfwContext reports whether a context already existed; the finally block passes
			// that flag back so that removeCfwContext receives the same state that existed before
			// this call.
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			AdapterActionManager adapterActionMgr = (AdapterActionManager) CfwActionManagerFactory.getFactoryInstance().getCfwActionManager(CfwEntityType.VIRTUALIZATION_INFRA_ADAPTER);
			ProvisionedResources provisionedResources = adapterActionMgr.getProvisionedResources(executionId);

			//Storage details
			
			Map<String, List<Storage>> storageMap = provisionedResources.getStorageForCluster();

			if(storageMap != null) {

				List<Storage> storageList = storageMap.get("shared");
				
				if(!SsaCommonUtil.isNullOrEmpty(storageList)) {

					for(Storage storage : storageList) {
						
						// Disks are grouped by size as text, so that extractASMInfo can match them
						// against the reference disk sizes by string key.
						String size = String.valueOf(storage.getSize());
						List<String> diskList = sourceDiskPathDetails.get(size);
						
						if(diskList == null) {
							diskList = new ArrayList<String>();
							sourceDiskPathDetails.put(size, diskList);
						}
						
						Map<String, ValueHolder> vhMap = storage.getCustomParameters();	
						
						String diskName = vhMap.get("Location").getValue().toString();
						// For example, a Location of "/x/y/c0t1d0s2" becomes "c0t1d0s2" here and
						// "c0t1d0" after the suffix is removed, giving "/dev/rdsk/c0t1d0".
						diskName = diskName.substring(diskName.lastIndexOf("/") + 1);
						// Strip the trailing slice suffix starting at the last 's'
						if(diskName.lastIndexOf(115 ) != -1) {
							diskName = diskName.substring(0, diskName.lastIndexOf(115));
						}
						
						diskList.add("/dev/rdsk/" + diskName);
					}
				}

			}


			if("CLUSTER".equals(provType)) {

				Map<String, List<Network>> clusterNetworkMap = provisionedResources.getNetworkForCluster();
				// SCAN, virtual and private addresses are only read for clusters; a missing one is
				// reported through writeToErrLogAndThrowException.
				scanIp = getSingleNetworkIP(clusterNetworkMap, "scan");

				if(SsaCommonUtil.isNullOrEmpty(scanIp)) {
					writeToErrLogAndThrowException("Unable to fetch the SCAN IP." , null);
				}

				List<VirtualMachine> vmList = provisionedResources.getVirtualMachines();

				for(VirtualMachine vm : vmList) {
					VMConfiguration vmConfig = vm.getVmConfiguration();

					Map<String, List<Network>> vmNetMap = vmConfig.getNetworks();

					//Virtual IP
					String vip = getSingleNetworkIP(vmNetMap, "virtual");
					if(SsaCommonUtil.isNullOrEmpty(vip)) {
						writeToErrLogAndThrowException("Unable to fetch the Virtual IP." , null);
					}
					vips.add(vip);

					//Private IP
					String privateIP = getSingleNetworkIP(vmNetMap, "private");
					
					if(SsaCommonUtil.isNullOrEmpty(privateIP)) {
						writeToErrLogAndThrowException("Unable to fetch the Private IP." , null);
					}
					
					String output = DbaasModelUtil.updateEtcHostsFile(getCredential(dbPoolCredentialMap.get("root_credential_guid")), 
							vm.getSummary().getTargetName(), privateIP);
					
					writeDebugMsgToJobLog("Output for updating the /etc/hosts file: " + output+ " for host: "+ vm.getSummary().getTargetName() + "\n");
					
				}
			}

		} catch (CfwException e) {
			writeToErrLogAndThrowException("Unable to fetch the Network details." , e);
		} catch (EMCredentialException e) {
			writeToErrLogAndThrowException("Unable to fetch the Network details." , e);
		} finally {
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}
	}

	/**
	 * Returns the IpAddress custom parameter of the first network listed under the given purpose,
	 * or null when that purpose has no networks. The map itself must not be null.
	 */
	private String getSingleNetworkIP(Map<String, List<Network>> netMap, String purpose) {
		String ip = null;
		List<Network> netList = netMap.get(purpose);

		if(!SsaCommonUtil.isNullOrEmpty(netList)) {
			Map<String, ValueHolder> vhMap = netList.get(0).getCustomParameters();	
			ip = vhMap.get("IpAddress").getValue().toString();
		}
		
		return ip;
	}

	/**
	 * Extract ASM Information
	 * @throws LockedVariableException 
	 * @throws EMCredentialException 
	 * @throws TargetException 
	 * @throws SQLException 
	 * @throws ProcedureException 
	 */
	private void extractASMInfo(ConfigData configData) throws LockedVariableException, EMCredentialException, SQLException, TargetException, ProcedureException {
		// When an ASM instance is linked to the reference host, this copies its OS groups, disk
		// group names, redundancies and attributes, and assigns the provisioned shared disks to
		// each disk group by size. It prepares those disks on every target host and sets the ASM
		// passwords. The ASM credential GUID comes from the pool map; without one no disk groups
		// are listed. Only the first associated ASM instance is used.
		writeDebugMsgToJobLog("\n\t\t----Extracting ASM information.----");

		List<String> targetList  = SsaDbaasCommonUtil.getAssocTargetName(refHost, "osm_instance");
		if(!targetList.isEmpty()) {
			writeDebugMsgToJobLog("\nASM instance found on reference host. ASM will be installed. ASM target used is " + targetList.get(0));

			setStringValueToDPVariable(configData, "CONFIGURE_MODE", "CONFIGURE_ASM", false);

			TargetInstance asmTgtInst = TargetManager.getInstance().getTargetInstance(targetList.get(0), "osm_instance");

			Map<String, String> osGroups = 
					SsaDbaasCommonUtil.getOSGroups(getCredential(dbPoolCredentialMap.get("host_credential_guid")), 
							getRefHost(), null, null, asmTgtInst.getProperty("OracleHome"));

			writeDebugMsgToJobLog("\nOS groups found from reference ASM instance are " + osGroups.entrySet());

			setStringValueToDPVariable(configData, "OSASM_GROUP", osGroups.get("OSASM_GROUP"), false);
			setStringValueToDPVariable(configData, "ASMDBA_GROUP", osGroups.get("ASMDBA_GROUP"), false);
			setStringValueToDPVariable(configData, "ASMOPER_GROUP", osGroups.get("ASMOPER_GROUP"), false);

			String asmCredGuid = dbPoolCredentialMap.get("asm_credential_guid");

			// Maps each disk group name to its redundancy; the name and redundancy lists built
			// below keep the map's iteration order, so their positions line up.
			Map<String, String> asmDiskGroupInfo = getASMDisks(asmCredGuid, asmTgtInst.getName(), asmTgtInst.getType());

			writeDebugMsgToJobLog("\nASM disk groups info found from reference ASM instance are "+ asmDiskGroupInfo.entrySet());

			List<String> asmDiskGroupName = new ArrayList<String>();
			List<String> asmDiskGroupRedundancy = new ArrayList<String>();
			List<String> asmDiskGroupAttr = new ArrayList<String>();

			if(!asmDiskGroupInfo.isEmpty()) {

				for (Map.Entry diskGroup : asmDiskGroupInfo.entrySet()) {
					asmDiskGroupName.add(diskGroup.getKey().toString());
					asmDiskGroupRedundancy.add(diskGroup.getValue().toString());
					asmDiskGroupAttr.add(getASMDiskAttr(asmCredGuid, asmTgtInst.getName(), asmTgtInst.getType(), diskGroup.getKey().toString()));
				}
			}

			String asmDiskGroupNames = SsaCommonUtil.implodeList(asmDiskGroupName, ",");
			writeDebugMsgToJobLog("\nASM diskgroup names are " + asmDiskGroupNames);
			setStringValueToDPVariable(configData, "DISK_GROUP_NAMES", asmDiskGroupNames, false);

			String asmDiskGroupRedundancies = SsaCommonUtil.implodeList(asmDiskGroupRedundancy, ",");
			writeDebugMsgToJobLog("\nASM diskgroup redundancies are " + asmDiskGroupRedundancies);
			setStringValueToDPVariable(configData, "REDUNDANCYS", asmDiskGroupRedundancies, false);

			if(!asmDiskGroupName.isEmpty()) {
				if(!"CLUSTER".equalsIgnoreCase(getProvType())) {
					setStringValueToDPVariable(configData, "ASM_DISK_SPFILE", asmDiskGroupName.get(0), false);
				}
				else {
					setStringValueToDPVariable(configData, "OCR_VDSK_DISK_GROUP", asmDiskGroupName.get(0), false);
				}

				//Voting DiskGroup AU size
				String votDiskAttr = getASMDiskAttr(asmCredGuid, asmTgtInst.getName(), asmTgtInst.getType(), asmDiskGroupName.get(0));
				List<String> votDiskAttrList = SsaCommonUtil.explodeString(votDiskAttr, ":");
				setStringValueToDPVariable(configData, "GI_AU_SIZE", votDiskAttrList.get(1) , false);
			}

			String asmDiskGroupAttributes = SsaCommonUtil.implodeList(asmDiskGroupAttr, ";");
			writeDebugMsgToJobLog("\nASM diskgroup attributes are " + asmDiskGroupAttributes);
			setStringValueToDPVariable(configData, "DISKGROUP_AU_COMPATIBLE", asmDiskGroupAttributes, false);
			
			// Get disk details of shared storage on reference ASM
			Map<String, List<String>> refDiskSizeDetails = SsaDbaasCommonUtil.getASMDiskSizeDetails(getCredential(asmCredGuid), asmTgtInst.getName(), asmTgtInst.getType());
			
			// Compares the number of entries in the reference map with the number of distinct
			// shared-disk sizes gathered by extractDataFromCfw; a mismatch is reported through
			// writeToErrLogAndThrowException.
			if(refDiskSizeDetails.size() != sourceDiskPathDetails.size()){
				writeToErrLogAndThrowException("ASM Disk details specified do not match with the reference ASM.\n", null);
			}
			
			String asmDiskList = "";

			// Keys are compared as strings in reverse order, so "50" comes ahead of "100".
			// firstKey is the fallback size used when no disk matches a reference size.
			TreeMap<String, List<String>>   sortedSourceDiskPathDetails = new TreeMap<String, List<String>>(Collections.reverseOrder());
			sortedSourceDiskPathDetails.putAll(sourceDiskPathDetails);
			
			for(String dg : asmDiskGroupName) {
				
					List<String> sizeList = refDiskSizeDetails.get(dg);
					// Sizes are sorted as strings, then reversed, giving descending text order.
					Collections.sort(sizeList);
					Collections.reverse(sizeList);
					
					String diskListPerGroup = "";
					
					for(String size: sizeList) {
						List<String> diskList = sortedSourceDiskPathDetails.get(size);
						
						if(SsaCommonUtil.isNullOrEmpty(diskList)) {
							diskList = sortedSourceDiskPathDetails.get(sortedSourceDiskPathDetails.firstKey());							
							writeDebugMsgToJobLog("Disk of size " + size + " GB is not available on the target host. Using the available disk of size" +sortedSourceDiskPathDetails.firstKey() + "\n");
						}
						// remove(0) takes each source disk out of its list, so no disk is handed
						// out twice. For example, DATA with sizes ["20","20"] and FRA with ["10"],
						// against source {"20":[d1,d2],"10":[d3]}, yields "d1,d2;d3".
						diskListPerGroup = diskListPerGroup + diskList.remove(0) + ",";
					}
					
					if(!SsaCommonUtil.isNullOrEmpty(diskListPerGroup)){
						diskListPerGroup = diskListPerGroup.substring(0, diskListPerGroup.length() - 1);
						asmDiskList = asmDiskList + diskListPerGroup + ";" ;
					}
				}
			if(!SsaCommonUtil.isNullOrEmpty(asmDiskList)) {
				asmDiskList = asmDiskList.substring(0, asmDiskList.length() - 1);
			}

			setStringValueToDPVariable(configData, "ASM_DISK_LISTS", asmDiskList, false);
			
			// Each ";"-separated group is turned into a disk discovery string, with separate rules
			// for Windows and other platforms, and the strings are kept in the same group order.
			List<String> asmDisksList = SsaCommonUtil.explodeString(asmDiskList, ";");
			List<String> asmDiskStringList = new ArrayList<String>();
			for(String asmDiskLists: asmDisksList) {
				
				asmDiskStringList.add(SsaDbaasCommonUtil.computeASMDiskStringFromASMDiskList(SsaCommonUtil.explodeString(asmDiskLists, ","), isWindows));
			}
			
			String asmDiskLists = SsaCommonUtil.implodeList(asmDiskStringList, ";");
			
			writeDebugMsgToJobLog("\nASM disks list provided are " + asmDiskList);
			writeDebugMsgToJobLog("\nASM disks list string are " + asmDiskLists);

			writeDebugMsgToJobLog("\nPreparing ASM disks..");

			// Disks are formatted only on the first host
			String hostList[] = hostNameList.split(",");
			boolean format = true;
			String commandResult;
			for (String target : hostList) {
				commandResult = DbaasModelUtil.prepareRAWDisks(getCredential(dbPoolCredentialMap.get("root_credential_guid")),
						target,
						asmDiskList.replace(";", ","),
						format);
				writeDebugMsgToJobLog("Command Result: " + commandResult);
				format = false;
				
			}
			
			writeDebugMsgToJobLog("\nASM disks are usable.");

			EMCredentialReference credRef = getCredential(asmCredGuid);
			// A single password from the ASM credential is used for both the SNMP and the SYS ASM
			// passwords.
			String pwd = String.valueOf(credRef.getCredential().getAttributeValue("DBPassword"));

			if(SsaCommonUtil.isNullOrEmpty(pwd)){
				writeToErrLogAndThrowException("ASM Password is Null. Please provide ASM Credentials in the Pool", null);
			}

			setStringValueToDPVariable(configData, "ASM_DISK_STRINGS", asmDiskLists, false);
			setStringValueToDPVariable(configData, "ASM_SNMP_PASSWORD", pwd, false);
			setStringValueToDPVariable(configData, "ASM_SYS_PASSWORD", pwd, false);

			// Clusters do not get a LISTENER_PORT from the ASM instance; SIHA takes the ASM
			// target's Port property.
			if(!"CLUSTER".equalsIgnoreCase(getProvType())) {
				setStringValueToDPVariable(configData, "LISTENER_PORT", asmTgtInst.getProperty("Port"), false);
			}
		}
		else {
			writeDebugMsgToJobLog("\nASM instance not found on reference host. ASM will not be installed.");
		}

		writeDebugMsgToJobLog("\n\t\t----Extracting ASM information completed.----\n");

	}
	/**
	 * Extract DB Home details
	 * @param configData
	 * @throws LockedVariableException
	 * @throws TargetException
	 * @throws SQLException
	 * @throws EMCredentialException
	 * @throws ProcedureException
	 */
	private void extractDbHomeInfo(ConfigData configData) throws LockedVariableException, TargetException, SQLException, EMCredentialException, ProcedureException {
		// Fills the database home part of the configuration: work directory, platform, target
		// hosts, home and base paths, software source, install group, OS groups and version. It
		// must run after extractGridInfo, because it reads the grid SOURCE_TYPE and DEPLOY_MODE
		// values that step wrote. It rejects a mix of library and installed-home sources between
		// grid and database.
		writeDebugMsgToJobLog("\n\t\t----Extracting database home information.----");

		//Work Dir Loc
		String workDir  = getVariableValueAsString("WORK_DIR_LOC");
		if (SsaCommonUtil.isNullOrEmpty(workDir)) {
			workDir = "/tmp/";
		}
		
		// On non-Windows hosts trailing slashes are collapsed to one, so "/u01/work//" becomes
		// "/u01/work/" and "/tmp/" stays "/tmp/".
		if(!isWindows) {
			workDir = workDir.replaceFirst("/*$", "");
			workDir = workDir + "/";
		}
		setStringValueToDPVariable(configData, "WORK_DIR_LOC", workDir , false);

		//Platform ID
		String aruID = SsaDbaasCommonUtil.getTargetPropertyValue(EMSecurityContext.getConnection(), getRefHost(), "host", "ARUID");
		setStringValueToDPVariable(configData, "PLATFORM_ARUID", aruID, false);

		//Target Host List
		setStringValueToDPVariable(configData, "TARGET_HOST_LIST", hostNameList, false);
		
		TargetInstance oracleHomeTarget = TargetManager.getInstance().getTargetInstance(refOracleHomeTargetName, "oracle_home");
		String oracleHomeLocation = oracleHomeTarget.getProperty("INSTALL_LOCATION");
		String oracleBaseLocation = oracleHomeTarget.getProperty("ORACLE_BASE");

		writeDebugMsgToJobLog("\nOracle Database Home Location found is " + oracleHomeLocation);
		writeDebugMsgToJobLog("\nOracle Database Base Location found is " + oracleBaseLocation);

		// This value goes into a job variable of this step, not into the configuration data.
		setVariableValue("DB_ORACLE_HOME_LOCATION", oracleHomeLocation);
		
		String dbSoftwareLocationURN = "";
		
		// Read before this method overwrites SOURCE_TYPE, because grid and database share that
		// single variable and the grid choice is needed for the consistency checks.
		String gridSourceType  = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "SOURCE_TYPE");
		
		//Get software location URN from subscription, if available
		if("CLUSTER".equalsIgnoreCase(getProvType())) {			
			dbSoftwareLocationURN = getSoftwareSubscription(getDatabasePoolGUID(), "rac_database");		
		}
		else if("DEPLOY_DB".equalsIgnoreCase(SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "DEPLOY_MODE"))) {
			dbSoftwareLocationURN = getSoftwareSubscription(getDatabasePoolGUID(), "oracle_database");						
		}
		
		if(!SsaCommonUtil.isNullOrEmpty(dbSoftwareLocationURN)) {
			
			// logError throws, so a library database source combined with an installed-home grid
			// stops the job.
			if("INSTALLED_HOME".equalsIgnoreCase(gridSourceType)) {
				s_logger.severe("Database Home is subscribed to image series but Grid Home is not. Please subscribe Grid Home to image series also.");
				logError("\nDatabase Home is subscribed to image series but Grid Home is not. Please subscribe Grid Home to image series also.");
			}
			
			writeDebugMsgToJobLog("\nPool is subscribed to software series. The same will be used for Database Home installation. URN is " + dbSoftwareLocationURN);
			setStringValueToDPVariable(configData, "DB_COMPONENT", SsaDbaasCommonUtil.getCompPathForURN(getConn(), dbSoftwareLocationURN), false);
			setStringValueToDPVariable(configData, "SOURCE_TYPE", "SOFTWARE_LIBRARY", false);
			
		}
		else {
			
			if("SOFTWARE_LIBRARY".equalsIgnoreCase(gridSourceType)) {
				s_logger.severe("Grid Home is subscribed to image series but Database Home is not. Please subscribe Database Home to image series also.");
				logError("\nGrid Home is subscribed to image series but Database Home is not. Please subscribe Database Home to image series also.");
			}
			
			writeDebugMsgToJobLog("\nPool is not subscribed to software series. Reference Host will be used for Database Home installation." );
			setStringValueToDPVariable(configData, "SOURCE_TYPE", "INSTALLED_HOME", false);
			setStringValueToDPVariable(configData, "DB_REF_HOST_NAME", getRefHost(), false);
			setStringValueToDPVariable(configData, "SOURCE_DB_HOME_LOC", oracleHomeLocation, false);
			// Uses the raw WORK_DIR_LOC input, not the normalised workDir set above.
			setStringValueToDPVariable(configData, "DB_REF_HOST_WORK_DIR_LOC", getVariableValueAsString("WORK_DIR_LOC"), false);
			String filesExclude = ProvCommonUtil.getExcludePattern("oracle.server");
			filesExclude = filesExclude + ",network/admin/tnsnames.ora,network/admin/listener.ora,";
			
			setStringValueToDPVariable(configData, "DB_FILE_EXCLUDE_PATTERN", filesExclude, false);
		}
		
		//Oracle base and home locations
		setStringValueToDPVariable(configData, "DB_ORACLE_BASE_LOC", oracleBaseLocation, false);
		setStringValueToDPVariable(configData, "DB_ORACLE_HOME_LOC", oracleHomeLocation, false);

		//oInstall group
		String oInstallGroup = SsaDbaasCommonUtil.getPrimaryGroup(getConn(), getRefHost(), oracleHomeLocation);
		setStringValueToDPVariable(configData, "OINSTALL_GROUP", oInstallGroup, false);

		//OS groups
		String oracleHomeVersion = 
				SsaDbaasCommonUtil.getHomeVersionbyGUID(getConn(), 
						SsaDbaasCommonUtil.getHomeGUIDbyName(getConn(), getRefOracleHomeTargetName()));

		// OS groups are read from the reference home and its version; the ASM home argument is
		// null here, which is the reverse of the call in extractASMInfo.
		Map<String, String> osGroups = 
				SsaDbaasCommonUtil.getOSGroups(getCredential(dbPoolCredentialMap.get("host_credential_guid")), 
						getRefHost(), oracleHomeLocation, oracleHomeVersion, null);
		
		//Version
		setStringValueToDPVariable(configData, "DB_PRODUCT_VERSION", oracleHomeVersion, false);
		
		writeDebugMsgToJobLog("\nOS groups found from reference Database home are " + osGroups.entrySet());

		setStringValueToDPVariable(configData, "OSOPER_GROUP", osGroups.get("OSOPER_GROUP"), false);	      
		setStringValueToDPVariable(configData, "OSDBA_GROUP", osGroups.get("OSDBA_GROUP"), false);
		setStringValueToDPVariable(configData, "OSBACKUPDBA_GROUP", osGroups.get("OSBACKUPDBA_GROUP"), false);
		setStringValueToDPVariable(configData, "OSDGDBA_GROUP", osGroups.get("OSDGDBA_GROUP"), false);
		setStringValueToDPVariable(configData, "OSKMDBA_GROUP", osGroups.get("OSKMDBA_GROUP"), false);

		setStringValueToDPVariable(configData, "NOT_RELINK_DB_HOME_SELECTED", "false", false);

		writeDebugMsgToJobLog("\n\t\t----Extracting database home information completed.----\n");
	} 

	/**
	 * Extract Credentials
	 * @throws LockedVariableException
	 * @throws TargetException 
	 * @throws EMCredentialException 
	 */
	private void extractCredInfo(ConfigData configData) throws LockedVariableException, TargetException, EMCredentialException {
		// Loads every pool credential into dbPoolCredentialMap and writes host and root credential
		// names as "name:owner". Grid credential names are only written for CLUSTER or when
		// CONFIGURE_MODE is CONFIGURE_ASM. That mode is read from the configuration data before
		// extractASMInfo sets it, so at this point it holds whatever the loaded template contains.
		writeDebugMsgToJobLog("\n\t\t----Extracting credentials information.----");

		List<Credential> credentials = getDatabasePool().getCredentials();

		for (Credential cred : credentials) {
			// A second credential with the same internal name replaces the earlier GUID.
			dbPoolCredentialMap.put(cred.getInternalName(), cred.getCredentialGuid());
		}

		String hostCredGuid = dbPoolCredentialMap.get("host_credential_guid");
		writeDebugMsgToJobLog("\nHost credential GUID from pool is " + hostCredGuid);
		setStringValueToDPVariable(configData, "DB_HOST_NORMAL_CREDNAMES", getCredName(hostCredGuid), false);

		String hostRootCredGuid = dbPoolCredentialMap.get("root_credential_guid");
		writeDebugMsgToJobLog("\nRoot credential GUID from pool is " + hostRootCredGuid);
		setStringValueToDPVariable(configData, "DB_HOST_ROOT_CREDNAMES", getCredName(hostRootCredGuid), false);

		if("CLUSTER".equalsIgnoreCase(getProvType()) || "CONFIGURE_ASM".equalsIgnoreCase(SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "CONFIGURE_MODE"))) {
			String gridCredGuid = dbPoolCredentialMap.get("gi_credential_guid");
			writeDebugMsgToJobLog("\nGrid credential GUID from pool is " + gridCredGuid);

			setStringValueToDPVariable(configData, "GI_HOST_NORMAL_CREDNAMES", getCredName(gridCredGuid), false);
			// Grid root credentials reuse the host root credential GUID.
			setStringValueToDPVariable(configData, "GI_HOST_ROOT_CREDNAMES", getCredName(hostRootCredGuid), false);
		}

		writeDebugMsgToJobLog("\n\t\t----Extracting credentials information completed.----\n"); 
	}

	/**
	 * Returns the external id of the first current version of the image behind the pool's first
	 * subscription for the given target type, or "" when there is no subscription or no current
	 * version.
	 */
	private String getSoftwareSubscription(String poolGuid, String targetType) throws SQLException {
		String imageId = "";
		String softwareURN = "";

		GIManager giManager = new GIManager(getConn());

		List<GISubscriptionObject> subscriptionList = giManager.getTargetSubscriptions(poolGuid, targetType);
		if(!subscriptionList.isEmpty()) {
			imageId = subscriptionList.get(0).getmImageId();
		}

		if(!SsaCommonUtil.isNullOrEmpty(imageId)) {
			List<GIVersionObject> giCurrentVersions = 
					giManager.getVersions(imageId, GIVersionObject.CURRENT);

			if(!giCurrentVersions.isEmpty()) {
				softwareURN = giCurrentVersions.get(0).getmExternalId();
			}
		}
		return softwareURN;
	}
	/**
	 * Returns "credName:owner" for the GUID, or "" when the credential service gives no reference.
	 * The reference is cast to the name-based reference type to reach its credential info.
	 */
	private String getCredName(String credGuid) throws EMCredentialException {

		String hostCredName = "";

		EMCredentialReference hostCredRef = getCredential(credGuid);

		if (null != hostCredRef) {

			EMCredentialInfo credInfo = null;

			credInfo = ((EMCredentialReferenceForCredName)hostCredRef).getCredentialInfo();

			hostCredName = credInfo.getCredName() + ":" + credInfo.getCredOwner();
		}

		return hostCredName;
	}

	private EMCredentialReference getCredential(String credGuid) throws EMCredentialException {
		EMCredentialReference hostCredRef = 
				EMSecurityContext.getCredentialService().getCredentialReference(credGuid);

		return hostCredRef;

	}

	/**
	 * Builds "group:auMB:compatible.asm:compatible.rdbms:compatible.advm". For example, au_size
	 * 4194304 gives 4194304/1024/1024 = 4, so "DATA:4:11.2:11.2:" when advm is empty. With no
	 * credential GUID, or no attributes returned, it falls back to "group:1:::".
	 */
	private String getASMDiskAttr(String asmCredGuid, String asmTargetName, String asmTargetType, String diskgroupName) throws EMCredentialException {

		String diskAttrs = diskgroupName;

		if(!SsaCommonUtil.isNullOrEmpty(asmCredGuid)) {
			Map<String, String> asmInfo = SsaDbaasCommonUtil.getASMDiskgroupAttr(getCredential(asmCredGuid), asmTargetName, asmTargetType, diskgroupName, "diskAttr");

			if(!asmInfo.isEmpty()) {	

				String asmComp = asmInfo.get("compatible.asm");
				String dbComp = asmInfo.get("compatible.rdbms");
				String advmComp = asmInfo.get("compatible.advm");

				Double au_size = Double.valueOf(asmInfo.get("au_size"))/1024/1024;

				diskAttrs = diskAttrs + ":" + String.valueOf(au_size.intValue());
				diskAttrs = diskAttrs + ":" + ( (SsaCommonUtil.isNullOrEmpty(asmComp)) ? "" : asmComp);
				diskAttrs = diskAttrs + ":" + ( (SsaCommonUtil.isNullOrEmpty(dbComp)) ? "" : dbComp);
				diskAttrs = diskAttrs + ":" + ( (SsaCommonUtil.isNullOrEmpty(advmComp)) ? "" : advmComp);
			}
			else {
				diskAttrs = diskAttrs + ":1:::";
			}
		}
		else {
			diskAttrs = diskAttrs + ":1:::";
		}

		return diskAttrs;
	}

	/**
	 * Returns the disk groups of the ASM target mapped to their redundancy, or an empty map when
	 * no ASM credential GUID is given.
	 */
	private Map<String, String> getASMDisks(String asmCredGuid, String asmTargetName, String asmTargetType) throws EMCredentialException {

		Map<String, String> asmInfo = new HashMap<String, String>();
		if(!SsaCommonUtil.isNullOrEmpty(asmCredGuid)) {
			asmInfo = SsaDbaasCommonUtil.getASMDiskgroupAttr(getCredential(asmCredGuid), asmTargetName, asmTargetType, null, "diskNames");
		}

		return asmInfo;

	}

	/**
	 * Schedule collections on the target host(s)
	 * @param hostName
	 * @throws Exception
	 */
	private void scheduleCollections(String hostName) throws Exception {
		// Asks the host's agent to run the ll_host_config collection with one default metric
		// input, then logs each collection status with its exception. Nothing runs when the host
		// has no agent URL or no client is returned. Failures propagate to execute.
		writeDebugMsgToJobLog("\n------------------------\n");
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_START_COLL"));
		writeDebugMsgToJobLog("\n------------------------\n");
		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_SCHD_COLL",
				new Object[] { hostName,"host" }));

		String emdURL = TargetManager.getInstance().getAgentEmdUrl(hostName,"host", getConn());

		writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_TGT_EMD_URL") + emdURL);

		if (!SsaCommonUtil.isNullOrEmpty(emdURL)) {
			TMClient tmClient = TMClientFactory.getTMClient(emdURL);
			TargetID tid = TargetID.generateID("host", hostName);

			if ( null != tmClient ) {
				List<CollectionID> collection = new ArrayList<CollectionID>();
				collection.add(new CollectionID(tid, "ll_host_config"));

				List<TMMetricInput> metrics  = new ArrayList<TMMetricInput>();
				metrics.add(new TMMetricInput());

				Collection<TMCollectionStatus> status = tmClient.runCollections(collection, metrics);

				writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COLL_RUN"));

				if ( null != status && !status.isEmpty() ) {
					Iterator<TMCollectionStatus> itr = status.iterator();
					while ( itr.hasNext() ) {
						TMCollectionStatus collectionStat = itr.next();
						writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PP_MSG_COLL_STATS",
								new Object[] { collectionStat.getId().getCollectionName(),
												collectionStat.getId().getTargetName(),
												collectionStat.getId().getTargetType(),
												collectionStat.getException()})
															);
					}
				}
			}
		}
	}

	/**
	 * Always throws after writing the message to the job log, so a caller never continues past it.
	 */
	private void logError(String msg) throws ProcedureException {
		writeErrMsgToJobLog(msg);
		throw new ProcedureException(msg);
	}

	/**
	 * Set provisioning type
	 * @param provType
	 */
	public void setProvType(String provType) {
		// getConfigurationData and the extract methods branch on this value, so it must be set
		// before they run; extractInputs overwrites it.
		this.provType = provType;
	}

	/**
	 * Get provisioning type
	 * @return String
	 */
	public String getProvType() {
		return provType;
	}

	/**
	 * Set reference host
	 */
	public void setRefHost(String refHost) {
		this.refHost = refHost;
	}
	/**
	 * Get reference host
	 * @return 
	 */
	public String getRefHost() {
		return refHost;
	}
	/**
	 * Set reference Oracle home target name
	 */
	public void setRefOracleHomeTargetName(String refOracleHomeTargetName) {
		this.refOracleHomeTargetName = refOracleHomeTargetName;
	}

	/**
	 * Get reference Oracle home target name
	 * @return 
	 */
	public String getRefOracleHomeTargetName() {
		return refOracleHomeTargetName;
	}
	
	/**
	 * Set database pool GUID
	 */
	public void setDatabasePoolGUID(String databasePoolGUID) {
		this.databasePoolGUID = databasePoolGUID;
	}

	/**
	 * Get database pool GUID
	 * @return 
	 */
	public String getDatabasePoolGUID() {
		return databasePoolGUID;
	}

	/**
	 * extractInputs overwrites this flag from the reference host's platform, so a value set
	 * earlier does not survive execute.
	 */
	public void setIsWindows(boolean isWindows) {
		this.isWindows = isWindows;
	}

	public boolean isIsWindows() {
		return isWindows;
	}

	/**
	 * @param databasePool the databasePool to set
	 */
	public void setDatabasePool(ResourceProvider databasePool) {
		this.databasePool = databasePool;
	}

	/**
	 * @return the databasePool
	 */
	public ResourceProvider getDatabasePool() {
		return databasePool;
	}
}
