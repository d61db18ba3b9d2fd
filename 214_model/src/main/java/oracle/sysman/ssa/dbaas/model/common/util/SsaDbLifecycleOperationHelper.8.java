package oracle.sysman.ssa.dbaas.model.common.util;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.request.api.BackupData;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.ProfileBackup;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaThinProvAdapter;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.model.testmaster.TestMasterManager;
import oracle.sysman.ssa.dbaas.model.testmaster.types.EnumPropertyTypes;
import oracle.sysman.ssa.dbaas.model.testmaster.types.TMTargetProperty;

/**
 * Helper methods for database lifecycle operations: checking update availability, fetching profile
 * backups, reading snapshot and property data, setting up the service provider, and creating
 * discovery request contexts.
 */
public class SsaDbLifecycleOperationHelper {

	// Logger
	private static Logger s_log = Logger.getLogger(SsaDbLifecycleOperationHelper.class);

	// Service provider Object
	private static Object serviceProvider;
	// Service provider method
	private static Method serviceMethod;

	public static boolean isUpdateAvailable(String targetName, String targetType) {
		boolean isUpdateAvailable = false;
		CheckForUpdates checkForUpdates = new CheckForUpdates(targetName,
				targetType);
		try {
			// The check runs as the cloud engine user, so the repository queries in doWork see
			// that user's privileges rather than the caller's.
			EMSecurityContext.getSecurityContext().doWorkAsUser(
					"CLOUD_ENGINE_USER", checkForUpdates);
			isUpdateAvailable = checkForUpdates.isUpdateAvailable();
		} catch (Exception e) {
			// Any failure, including one raised while switching user, is logged and reported as no
			// update available, so callers never see an exception.
			s_log.severe("Unable to check for updates. Error: " + e.getMessage(), e);
		}
		return isUpdateAvailable;
	}
	
	static class CheckForUpdates implements EMWork {
		boolean updateAvailable;
		private String tgtType;
		private String tgtName;
		
		public CheckForUpdates(String tgtName, String tgtType) {
			this.tgtName = tgtName;
			this.tgtType = tgtType;
		}

		public void doWork() throws Exception {
			try {
				EMSecurityContext.getSecurityContext();
				Connection connection = EMSecurityContext.getConnection();
				// Pluggable databases take a separate path that reads lineage through the PDB
				// association view instead of the GI manager, and skip the pool lookup below.
				if (tgtType.equalsIgnoreCase("oracle_pdb")) {
					updateAvailable = isPDBAvailableForUpdate(connection);
					return;
				}
				GIManager giManager = new GIManager(connection);
				String targetGuid = SsaDbLifecycleOperationHelper
						.getTargetGuid(tgtName, tgtType);
				String poolGuid = null;
				s_log.info("Retreiving request details for targetGuid", new Object[] {});
				SsaDbaasRequestDetailsBean requestDetails = SsaDbLifecycleOperationHelper
						.getRequestDetails(targetGuid);
				if (null != requestDetails) {
					poolGuid = requestDetails.getPoolGuid();
				}
				// When no pool GUID is found this only logs and clears the flag; execution still
				// continues with a null pool GUID into getNewHomeLocation.
				if (poolGuid == null) {
					s_log.severe("Issue while fetching pool details. Unable to find pool GUID.", new Object[]{});
					updateAvailable = false;
				}

				// An update is reported only when the pool has a new home location and the GI
				// manager also reports the database as updatable; a null home location always
				// gives false.
				String homeLocation = giManager.getNewHomeLocation(poolGuid);
				if (homeLocation != null) {
					updateAvailable = giManager.isDBUpdateAvailable(targetGuid,
							poolGuid);
				} else {
					updateAvailable = false;
				}	
				
			} catch (SQLException e) {
				s_log.severe("SQL Exception when to check for updates.", e);
				updateAvailable = false;
			} catch (Exception e) {
				s_log.severe("SQL Exception when to check for updates.", e);
				updateAvailable = false;
			}
		}
		
		public void setUpdateAvailable(boolean updateAvailable) {
			this.updateAvailable = updateAvailable;
		}

		public boolean isUpdateAvailable() {
			return this.updateAvailable;
		}
		
		private boolean isPDBAvailableForUpdate(Connection conn) throws SQLException {
			boolean readyForUpdate = false;
			PreparedStatement ps = null;
			ResultSet rs = null;
			String sql = "select ms.status,ms.member_guid,li.successor_oh_guid"
					+ " from ssa_pool_member_status ms, "
					+ "(select db_target_name,db_target_type,db_target_guid,POOL_TARGET_GUID from pdbaas_pdb_cdb_host_assoc "
					+ "where target_name = ? and target_type='oracle_pdb') mt, gp_db_gi_oh_lineage li "
					+ "where " + " ms.pool_guid = mt.pool_target_guid and ms.member_guid = mt.db_target_guid and "
					+ "li.oh_guid=ms.member_guid";
			try {
				ps = conn.prepareStatement(sql);
				ps.clearParameters();
				ps.setString(1, tgtName);
				rs = ps.executeQuery();
				// Only the existence of a row matters here; the three column reads do not feed the
				// result, and zero rows leaves the PDB marked as not ready.
				if(null != rs && rs.next()){
					rs.getString(1);
					rs.getString(2);
					rs.getString(3);
					// Any matching row marks the PDB as ready for update.
					readyForUpdate = true;
				}
			} finally {
				// Statement and result set are closed even when the query throws, so the
				// SQLException still reaches doWork, which turns it into a false result.
				JDBCUtil.close(ps, rs);
			}
			return readyForUpdate;
		}		
	}

	public static String getTMTargetProperty(String dbGuid,
			EnumPropertyTypes property) throws SQLException {

		Connection conn = EMExecutionContext.getExecutionContext()
				.getConnection();
		TestMasterManager testMasterManager = new TestMasterManager(conn);
		TMTargetProperty tmTargetProperty = testMasterManager
				.getTargetProperty(dbGuid, property);
		// return the value.
		if (tmTargetProperty != null) {
			return tmTargetProperty.getPropertyValue();
		}
		return null;
	}
	
	
	public static List<BackupData> fetchProfileBackups(String profileURN) {
		
		EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
		List<BackupData> backups = null;
		try {
			FetchProfileBackupsOperation backupsOperation = new FetchProfileBackupsOperation(profileURN);
			// A caller already running as SYSMAN runs the work directly, because switching to the
			// same user is not needed; any other user is switched to SYSMAN for the lookup.
			if ("SYSMAN".equalsIgnoreCase(ctxt.getEMUser())) {
				backupsOperation.doWork();
			} else {
				ctxt.doWorkAsUser("SYSMAN", backupsOperation);
			}
			backups = backupsOperation.getBackups();
		} catch (Exception e) {
			s_log.severe("Error while fetching the backups: " + e.getMessage(), e);
		}
		// Returns null when the work fails before the list is built, when the profile has no
		// active versions, or when switching user throws; callers must handle null as well as an
		// empty list.
		return backups;

		
	}
	
	public static List<BackupData> fetchProfileBackupsForRefresh(String profileURN, String versionPosition) {
		
		EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
		List<BackupData> backups = null;
		try {
			// The refresh variant keeps only versions whose position is strictly greater than
			// versionPosition.
			FetchProfileBackupsOperation backupsOperation = new FetchProfileBackupsOperation(profileURN, versionPosition, true);
			if ("SYSMAN".equalsIgnoreCase(ctxt.getEMUser())) {
				backupsOperation.doWork();
			} else {
				ctxt.doWorkAsUser("SYSMAN", backupsOperation);
			}
			backups = backupsOperation.getBackups();
		} catch (Exception e) {
			s_log.severe("Error while fetching the backups: " + e.getMessage(), e);
		}
		return backups;

		
	}
	
	/**
	 * Reads the snapshot group id from the component's data map and returns it as an integer.
	 */
	public static int getSnapshotGroupId(Component comp) throws ComponentException, PropertyException {

		ComponentState cs = new ComponentState(comp);
		PropertyGetter propG = cs.getConfigurationProperties();

		Map<String, String> dataMap = copyDataMapValuesFromConfig(propG);
		// An empty or missing data map yields 0 rather than an error. If the map has entries but
		// no SNAPSHOT_GROUP_ID, Integer.parseInt gets null and throws NumberFormatException.
		if (null != dataMap && dataMap.size() > 0) {
			String snapshotGroupId = dataMap.get("SNAPSHOT_GROUP_ID");
			return Integer.parseInt(snapshotGroupId);
		}
		return 0;
	}
	
	public static Map<String, String> copyDataMapValuesFromConfig(PropertyGetter props) throws PropertyException
	{
		// Local declaration section
		String key = null;
		String val = null;
		int noOfDataVars = 0;
		Map<String, String> resultMap = new HashMap<String, String>();
		PropertyGetter datamapListGetter = props.getPropertyGetter("DataMap");
		PropertyGetter mapGetter = null;

		// Executable section
		noOfDataVars = datamapListGetter.size();
		// With no data variables the empty map built above is returned, never null.
		if (noOfDataVars != 0)
		{
			resultMap = new HashMap<String, String>();
			for (int idx = 0; idx < noOfDataVars; idx++)
			{
				// Entries of the DataMap list are addressed by index in the form "[[0]]", "[[1]]"
				// and so on.
				mapGetter = datamapListGetter.getPropertyGetter("[[" + idx + "]]");
				key = mapGetter.getPropertyGetter("variableName").getAsString();
				val = mapGetter.getPropertyGetter("variableValue").getAsString();
				// Entries with a null variable name are dropped. A later duplicate name overwrites
				// an earlier one, since a HashMap keeps only the last value per key.
				if (key != null)
				{
					resultMap.put(key, val);
				}
			}
		}

		return resultMap;
	}
	
	/**
	 * Resolves the service provider through reflection, using metadata stored for STORAGE_MGMT_FWK
	 * version 12.1.0.1.0. The factory method is looked up with no parameters and invoked to get
	 * the provider. The execution method must take (String, Map). Results are kept in static
	 * fields shared by every caller.
	 */
	public static void initializeServiceHelper()
			throws ProvAppMetadataNotFoundException,
			ProvAppIllegalDataFormatException, SQLException {

		Connection c = EMSecurityContext.getConnection();
		ProvAppAdapterFactory factory = ProvAppAdapterFactory
				.instance(c);
		ProvAppMetadataHandlerManager metadataMgr = factory
				.getMetadataManager();
		ProvAppMetadataDetails metadata = metadataMgr
				.getApplicationMetadata(
						"STORAGE_MGMT_FWK",
						"SDK_SERVICES");
		if (null == metadata)
			throw new ProvAppMetadataNotFoundException(
					"Storage management framework not available");
		ProvAppVersionProperties version = metadata
				.getVersion("12.1.0.1.0");
		if (null == version)
			throw new ProvAppMetadataNotFoundException(
					"Storage management framework for 12.1.0.1.0 is not available");
		ProvAppMetadataProperty fcnProperty = version
				.getProperty("SERVICE_PROVIDER_FACTORY_CLASS_NAME");
		ProvAppMetadataProperty fmnProperty = version
				.getProperty("SERVICE_PROVIDER_INSTANCE_METHOD_NAME");
		ProvAppMetadataProperty spnProperty = version
				.getProperty("SERVICE_PROVIDER_EXECUTION_METHOD_NAME");
		// All three metadata properties must be present; if any one is missing, nothing is
		// assigned and the method throws.
		if (null != fcnProperty && null != fmnProperty
				&& null != spnProperty) {
			String factoryClassName = fcnProperty
					.getPropertyValueAsString();
			String factoryMethodName = fmnProperty
					.getPropertyValueAsString();
			String serviceProviderName = spnProperty
					.getPropertyValueAsString();
			try {
				Class smfClass = Class.forName(factoryClassName);
				Method factoryMethod = smfClass
						.getMethod(factoryMethodName);
				serviceProvider = factoryMethod
						.invoke(smfClass);
				Class spClass = serviceProvider.getClass();
				serviceMethod = spClass.getMethod(
						serviceProviderName, String.class,
						Map.class);
			} catch (ClassNotFoundException e) {
				throw new ProvAppMetadataNotFoundException(
						e.getMessage());
			} catch (IllegalAccessException e) {
				throw new ProvAppMetadataNotFoundException(
						e.getMessage());
			} catch (NoSuchMethodException e) {
				throw new ProvAppMetadataNotFoundException(
						e.getMessage());
			} catch (InvocationTargetException e) {
				throw new ProvAppMetadataNotFoundException(
						e.getMessage());
			}
		} else {
			throw new ProvAppMetadataNotFoundException(
					"Required service provider metadata information not available in repository");
		}
	}
	
	public static boolean validateSnapshotGroupId(int groupId)
			throws ProvAppMissingDataException {

		boolean result = false;
		try {
			SsaThinProvAdapter provAdapter = SsaThinProvAdapter.getInstance();
			result = provAdapter.validateSnapshotGroupId(groupId);
		} catch (Exception e) {
			s_log.fine("error occurred" + e.getMessage());
			// Any adapter failure, including getInstance, is reported as missing data carrying the
			// original message.
			throw new ProvAppMissingDataException(
					e.getMessage());
		}
		s_log.fine("Valid Snapshot group id? "
				+ result);
		return result;
	}
	
	/**
	 * A quiet wrapper: any setup failure is only logged at fine level, so the static provider
	 * fields may stay unset afterwards.
	 */
	public static void initializeSMFServiceHelper() {
		try {
			initializeServiceHelper();
		} catch (Exception e) {
			s_log.fine("error occurred" + e.getMessage());
		}
	}
	
	/**
	 * Unit of work that builds the backup list for a profile from its active image versions. Each
	 * instance holds its results, so use one instance per call.
	 */
	static class FetchProfileBackupsOperation implements EMWork {
		private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
		private List<BackupData> lbackups;
		private String profileURN;
		private boolean isShowOnlyHigherVersions;

		private  String versionPosition;
		private List<Date> lbackupDateList = null;
		
		public FetchProfileBackupsOperation(String profileURN, String versionPosition, boolean isShowOnlyHigherVersions) {
			this.profileURN = profileURN; 
			this.versionPosition=versionPosition;
			this.isShowOnlyHigherVersions =isShowOnlyHigherVersions;
		}

		public FetchProfileBackupsOperation(String profileURN) {
			this.profileURN = profileURN; 
		}

		/**
		 * Checked failures are logged and swallowed, so getBackups may then return null or a
		 * partly filled list.
		 */
		public void doWork(){
			try {
				getProfileBackups();
			} catch (PropertyException e) {
				s_log.severe("Error while fetching the backups: " + e.getMessage(), new Object[] {});
			} catch (UrnException e) {
				s_log.severe("Error while fetching the backups: " + e.getMessage(), new Object[] {});
			} catch (ComponentException e) {
				s_log.severe("Error while fetching the backups: " + e.getMessage(), new Object[] {});
			} catch (SQLException e) {
				s_log.severe("Error while fetching the backups: " + e.getMessage(), new Object[] {});
			} catch (ProcedureVariableNotFoundException e) {
				s_log.severe("Error while fetching the backups: " + e.getMessage(), new Object[] {});
			}


		}
		private void getProfileBackups() throws ProcedureVariableNotFoundException, SQLException, ComponentException, UrnException, PropertyException {
			SsaSwlibManager swlibManager = new SsaSwlibManager();
			boolean ctxSet = false;
			

				try {
					EMSecurityContext.getSecurityContext();
					// The provision context is removed in the finally block only when it was set
					// here, so a failure during set-up does not try to remove a context that was
					// never created.
					swlibManager.setProvisionContext(
						EMSecurityContext.getConnection(), EMSecurityContext
							.getSecurityContext().getEMUser());
					ctxSet = true;
					OracleConnection conn = (OracleConnection) EMExecutionContext
							.getExecutionContext().getConnection();
					ComponentManager componentManager = ComponentManagerFactory
							.getInstance().getComponentManager();

					Component profileComponent = componentManager.getComponent(URN
							.fromString(profileURN));

					EntityPropertyType type = profileComponent.getEntityPropertyDictionary().getType("DATA_CONTENT_MODE");
					String profileType = (String) type.getInitialValue();
					String imageId = profileComponent.getConfigurationProperties().getAsString("DATA_CONTENT_MODE_PROFILE_IMAGE_ID");

					GIManager giManager = new GIManager(conn);
					GIObject giObject = giManager.getImage(imageId);
					List<GIVersionObject> versions = giManager.getVersions(
							imageId, GIVersionObject.ACTIVE);

					// No active versions leaves lbackups null, which the caller passes back as
					// null.
					if (versions == null) {
						return;
					}
					
					// this is for Refresh workflows.
					double currentPositionNumber=0;
					// The version filter applies only to refresh. A null or non-numeric position
					// becomes 0, which keeps every version with a positive position. Example:
					// position "2" keeps 2.5 and 3, but drops 1 and 2.
					if(isShowOnlyHigherVersions)
					{
						try
						{
							if(versionPosition!=null){
								currentPositionNumber=Double.valueOf(versionPosition);
							}
						}
						catch(NumberFormatException numFmtEx)
						{
							currentPositionNumber=0;
						}
					}
					
					
					lbackupDateList = new ArrayList<Date>(versions.size());
					lbackups = new ArrayList<BackupData>(versions.size());
					for (GIVersionObject version : versions) {
						// Skip all versions which are not newer than current position
						if(Double.valueOf(version.getmPosition().trim())<= currentPositionNumber){
							continue;
						}
						String profileVersionUrn = version.getmExternalId();
						boolean result = true;
						// Look up the version component before preparing its backup entry

						componentManager.getComponent(URN
										.fromString(profileVersionUrn));
						BackupData backup = prepareBackupInformation(giObject, profileType,
								version);
						lbackups.add(backup);
					}
					// Only the date list is sorted; lbackups keeps the order returned by
					// getVersions, so the two lists no longer line up by index.
					Collections.sort(lbackupDateList);
				} finally {
					if (ctxSet)
						swlibManager.removeProvisionContext();
				}
			
		}

		private BackupData prepareBackupInformation(GIObject giObject,
				String profileType, GIVersionObject version) throws UrnException,
				ComponentException {

			ComponentManager componentManager = ComponentManagerFactory
					.getInstance().getComponentManager();
			String profileVersionUrn = version.getmExternalId();
			Component versionComp = componentManager
					.getComponent(URN.fromString(profileVersionUrn));
			BackupData backup = null;
			String strReprUrn = profileVersionUrn;
			String profileOwner = versionComp.getCreator();
			// Dates use the execution context's locale. If a creation string cannot be parsed, the
			// component's own creation time is used instead.
			SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, EMExecutionContext.getExecutionContext().getLocale());
			Date profileCreationTime;
			try {
				profileCreationTime = dateFormat.parse(version.getmDateCreated());
			} catch (ParseException e) {
				profileCreationTime = versionComp.getCreatedTime();
			}

			// Profile types other than the three listed give a null backup, which is still added
			// to the list; its date is recorded regardless.
			if ("THIN_PROVISIONING".equals(profileType)) {
				backup = new ProfileBackup(strReprUrn, profileOwner,
						profileCreationTime, versionComp.getDisplayName(),
						BackupData.BACKUP_TYPE.PROFILE_SNAP, giObject);
			} else if ("RMAN".equals(profileType)) {
				backup = new ProfileBackup(strReprUrn, profileOwner,
						profileCreationTime, versionComp.getDisplayName(),
						BackupData.BACKUP_TYPE.PROFILE_RMAN, giObject);
			} else if ("DNFS".equals(profileType)) {
				backup = new ProfileBackup(strReprUrn, profileOwner,
						profileCreationTime, versionComp.getDisplayName(),
						BackupData.BACKUP_TYPE.PROFILE_RMAN_IMAGE, giObject);
			}
			lbackupDateList.add(profileCreationTime);

			return backup;
		}

		public void setBackups(List<BackupData> lbackups) {
			this.lbackups = lbackups;
		}

		public List<BackupData> getBackups() {
			return lbackups;
		}

		public void setBackupDateList(List<Date> lbackupDateList) {
			this.lbackupDateList = lbackupDateList;
		}

		public List<Date> getBackupDateList() {
			return lbackupDateList;
		}
	}

	public static RequestContext createRequestContextForDiscover(
			String serviceTypeName, String actionInternalName,
			String targetName, String targetType, String poolName,
			String poolType) throws ProcedureException {

		RequestContext reqContext = null;

		CfwServiceInstance serviceInstance = new CfwServiceInstance(targetName,
				targetType);

		// Starts as true so that, if setCfwContext throws, the finally block is told the context
		// was already set.
		boolean isContextSetAlready = true;
		try {

			isContextSetAlready = SsaCommonUtil.setCfwContext();

			String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(
					targetName, targetType);

			// Both the target and the pool must resolve to a GUID; either one failing stops the
			// request before any request manager work.
			if (SsaCommonUtil.isNullOrEmpty(targetGuid)) {

				throw new ProcedureException(
						"Either target name or target type is invalid");
			}

			serviceInstance.setTargetGuid(targetGuid);

			serviceInstance.setServiceType(serviceTypeName);

			String rscProvGuid1 = SsaDbLifecycleOperationHelper.getTargetGuid(
					poolName, poolType);

			if (SsaCommonUtil.isNullOrEmpty(rscProvGuid1)) {

				throw new ProcedureException("PoolName " + poolName
						+ "is invalid");

			}

			serviceInstance.setResourceProviderGuid(rscProvGuid1);

			RequestManagerFactory.getInstance();
			RequestManager requestMgr = RequestManagerFactory.getInstance()
					.getRequestManager();

			reqContext = requestMgr.getRequestContextForDiscovery(
					serviceInstance.getServiceType(), null);

			reqContext.getCurrentRequestDetails();

			List<Characteristic> rscProvOobcharacList = new ArrayList<Characteristic>();
			String zoneName = SsaCommonUtil
					.getZoneForPool(poolName, poolType);
			Characteristic rscProvOobcharac = requestMgr
					.fetchRscProvInstanceCharacteristics("self_service_zone");

			// The zone of the pool is the resource provider instance
			String rscProvGuid = SsaDbLifecycleOperationHelper.getTargetGuid(
					zoneName, "self_service_zone");

			rscProvOobcharac.getSimpleValue().setSingleValue(rscProvGuid);

			rscProvOobcharacList.add(rscProvOobcharac);

			reqContext.setRscProvInstanceCharacteristics(rscProvOobcharacList);

		} catch (SQLException e) {
			s_log.fine("error occurred" + e.getMessage());

			throw new ProcedureException("error occurred" + e.getMessage());
		} catch (RequestException e) {
			s_log.fine("error occurred" + e.getMessage());

			throw new ProcedureException("error occurred" + e.getMessage());
		} catch (ServiceRequestException e) {
			s_log.fine("error occurred" + e.getMessage());

			throw new ProcedureException("error occurred" + e.getMessage());
		} catch (Exception e) {
			s_log.fine("error occurred" + e.getMessage());

			throw new ProcedureException("error occurred" + e.getMessage());
		} finally {

			SsaCommonUtil.removeCfwContext(isContextSetAlready);

		}

		return reqContext;

	}
}
