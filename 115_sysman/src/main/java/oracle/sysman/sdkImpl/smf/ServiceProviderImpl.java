/*
 * Dispatches storage-management operations by service name. A caller passes a name such as
 * "smf.service.can.clone.target" and an input map keyed by "smf.input..." strings to
 * executeService. executeService finds the matching public ...Service method by reflection and
 * invokes it. Each service method checks its required keys with validateInput, gets a JDBC
 * Connection from EMSecurityContext, delegates to the shared StorageManager, and returns a new map
 * keyed by "smf.output..." strings. The constructor builds the name-to-method table from the
 * dotted keys and creates the StorageManager. Several prepare services first decide, from a caller
 * flag or through isSANTarget, whether a target is SAN-based, and then pick a SAN or non-SAN
 * StorageManager call with different required inputs.
 */
package oracle.sysman.sdkImpl.smf;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.smf.ServiceProvider;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.smf.storage.StorageManager;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.NumberUtilities;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;

/**
 * Every public method ending in Service must keep the exact name that getServiceMethodName derives
 * from its key and a single parameter declared as Map, or executeService cannot reach it.
 */
public class ServiceProviderImpl extends ServiceProvider
{
	/**
	 * Maps each full service name (prefix plus dotted key) to its derived method name. It is
	 * static but assigned a new HashMap in every constructor call, so creating an instance
	 * replaces the table that all instances read; the entries are the same each time.
	 */
	public static Map<String, String> serviceMap;
	
	/**
	 * Prepended to every dotted key when serviceMap is filled, so callers must pass the full name,
	 * for example "smf.service.get.thin.prov.status", not the bare key.
	 */
	private final static String SERVICE_PREFIX = "smf.service."; 

	//Snapshots Services - Validation Services
	private final static String SERVICE_IS_TARGET_SUPPORTED = "is.target.supported";
	/**
	 * Each dotted key is also the source of a method name: split on dots and camel-cased,
	 * "requires.snapshot.for.clone" becomes requiresSnapshotForCloneService. Renaming only the key
	 * or only the method breaks dispatch for that service.
	 */
	private final static String SERVICE_REQUIRES_SNAPSHOT_FOR_CLONE = "requires.snapshot.for.clone";
	private final static String SERVICE_IS_EM_PROVISIONED_TARGET = "is.em.provisioned.target";
	private final static String SERVICE_GET_SNAPSHOT_GROUP_ID = "get.snapshot.group.id";
	private final static String SERVICE_GET_SNAPSHOT_GROUP_INFO = "get.snapshot.group.info";
	private final static String SERVICE_GET_TARGET_VOLUME_LIST = "get.target.volume.list";
	private final static String SERVICE_GET_SNAPSHOT_GROUP_VOLUME_LIST = "get.snapshot.group.volume.list";
	private final static String SERVICE_UPDATE_TARGET_GUID = "update.target.guid";
	/**
	 * This key is "is.snapshot.visible", so the derived method is isSnapshotVisibleService, not
	 * one named after the constant.
	 */
	private final static String SERVICE_IS_SNAPSHOT_GROUP_VISIBLE = "is.snapshot.visible";
	private final static String SERVICE_IS_TARGET_VISIBLE = "is.target.visible";
	/**
	 * These keys drop the word group, so they resolve to canCreateSnapshotService and
	 * canDeleteSnapshotService.
	 */
	private final static String SERVICE_CAN_CREATE_SNAPSHOT_GROUP = "can.create.snapshot";
	private final static String SERVICE_CAN_DELETE_SNAPSHOT_GROUP = "can.delete.snapshot";
	private final static String SERVICE_IS_VALID_SNAPSHOT_GROUP_ID = "is.valid.snapshot.group.id";
	private final static String SERVICE_CAN_DELETE_TARGET = "can.delete.target";
	private final static String SERVICE_CAN_RESTORE_TARGET = "can.restore.target";
	private final static String SERVICE_CAN_SYNC_TARGET = "can.sync.target";

	//Snapshots Services - Configuration Data Creation Services
	private final static String SERVICE_PREPARE_CREATE_SNAPSHOT_CONFIG_DATA = "prepare.create.snapshot.config.data";
	/**
	 * Each prepare key resolves to a method returning a ConfigData under a matching output key.
	 */
	private final static String SERVICE_PREPARE_CLONE_TARGET_CONFIG_DATA = "prepare.clone.target.config.data";
	private final static String SERVICE_PREPARE_DELETE_SNAPSHOT_CONFIG_DATA = "prepare.delete.snapshot.config.data";
	private final static String SERVICE_PREPARE_DELETE_TARGET_CONFIG_DATA = "prepare.delete.target.config.data";
	private final static String SERVICE_PREPARE_RESIZE_TARGET_CONFIG_DATA = "prepare.resize.target.config.data";
	private final static String SERVICE_PREPARE_RESTORE_TARGET_CONFIG_DATA = "prepare.restore.target.config.data";
	
	// Provisioning Services
	private final static String SERVICE_CAN_CLONE_TARGET = "can.clone.target";
	private final static String SERVICE_CAN_CREATE_TEST_MASTER = "can.create.test.master";
	private final static String SERVICE_FIND_CLONABLE_TARGETS = "find.clonable.targets";

	private final static String SERVICE_PREPARE_SYNC_TARGET_CONFIG_DATA = "prepare.sync.target.config.data";
	private final static String SERVICE_PREPARE_CREATE_TARGET_CONFIG_DATA = "prepare.create.target.config.data";

	// Continuous Sync Services	
	private final static String SERVICE_PREPARE_CONT_SYNC_CONFIG_DATA = "prepare.cont.sync.config.data";
	private final static String SERVICE_PREPARE_DELETE_SYNC_TARGET_CONFIG_DATA = "prepare.delete.sync.target.config.data";

	// Thin Provisioning Services
	private final static String SERVICE_SET_THIN_PROV_STATUS = "set.thin.prov.status";
	private final static String SERVICE_GET_THIN_PROV_STATUS = "get.thin.prov.status";
	// Volume Allocated Space
	private final static String SERVICE_GET_TARGET_VOLUME_ALLOCATED_SPACE = "get.target.volume.allocated.space";

	/**
	 * Top-level input keys. A service reads only the keys it names and ignores any others, so
	 * extra entries in the map are harmless.
	 */
	private final static String INPUT_TARGET_GUID = "smf.input.target.guid";
	private final static String INPUT_TARGET_ID = "smf.input.target.id";
	private final static String INPUT_TARGET_IS_SAN = "smf.input.target.is.san";
	/**
	 * Read in two ways: some services cast this value straight to Integer, others parse its string
	 * form into a BigInteger, so an Integer is the only type every service accepts.
	 */
	private final static String INPUT_SNAPSHOT_GROUP_ID = "smf.input.snapshot.group.id";
	private final static String INPUT_TARGET_OS_USER_NAME = "smf.input.target.os.user.name";
	private final static String INPUT_TARGET_OS_GROUP_NAME = "smf.input.target.os.group.name";
	/**
	 * Sizes are expected as float[] in GB; each service that reads them converts them with
	 * NumberUtilities.convertGBToKB before calling the proxy.
	 */
	private final static String INPUT_TARGET_VOLUME_SIZE_LIST = "smf.input.target.volume.size.list";
	private final static String INPUT_TARGET_MOUNT_POINT_LIST = "smf.input.target.mount.point.list";
	private final static String INPUT_TARGET_MOUNT_OPTIONS_LIST = "smf.input.target.mount.options.list";
	private final static String INPUT_TARGET_DISKGROUP_MAP = "smf.input.target.disk.group.map";
	private final static String INPUT_TARGET_DISKGROUP_LIST = "smf.input.target.disk.group.list";
	private final static String INPUT_TARGET_HOST_LIST = "smf.input.target.host.list";
	private final static String INPUT_TARGET_ROOT_CRED_GUID_LIST = "smf.input.target.root.cred.guid.list";
	private final static String INPUT_TARGET_NORMAL_CRED_GUID_LIST = "smf.input.target.normal.cred.guid.list";

	/**
	 * The exec-data keys carry ExecutionData objects that the services cast directly; any other
	 * type throws ClassCastException.
	 */
	private final static String INPUT_CREATE_SNAPSHOT_EXEC_DATA = "smf.input.create.snapshot.exec.data";
		
	private final static String INPUT_CONT_SYNC_EXEC_DATA = "smf.input.cont.sync.exec.data";
	private final static String INPUT_CLONE_TARGET_EXEC_DATA = "smf.input.clone.target.exec.data";

	private final static String INPUT_TARGET_VOLUME_ID_LIST = "smf.input.target.volume.id.list";
	/**
	 * Optional. When it is absent, prepareCreateSnapshotConfigDataService passes the empty string.
	 */
	private final static String INPUT_SNAPSHOT_GROUP_TYPE = "smf.input.snapshot.group.type";	
	/**
	 * The value is cast to Map<String, List<String>> and read with the region keys below.
	 */
	private final static String INPUT_VOLUME_DETAILS_REGION_MAP = "smf.input.volume.details.region.map";

	private final static String INPUT_TARGET_TYPE = "smf.input.target.type";		
	private final static String INPUT_TARGET_NAME = "smf.input.target.name";
	
	private final static String INPUT_ENV_NAME = "smf.input.env.name";
	/**
	 * Presence of this key, not only its value, makes INPUT_TARGET_TYPE mandatory in the non-SAN
	 * clone path.
	 */
	private final static String INPUT_ALLOW_PLATFORM_DEFAULT_MOUNT_OPTIONS = "smf.input.allow.platform.default.mount.options";
	private final static String INPUT_STOR_HW_NAME = "smf.input.stor.hw.name";
	private final static String INPUT_STOR_PROJ_NAME_LIST = "smf.input.stor.proj.name.list";
	private final static String INPUT_STOR_RESERVATION_STATUS_LIST = "smf.input.stor.reservation.status.list";
	private final static String INPUT_STOR_QUOTA_STATUS_NAME_LIST = "smf.input.stor.quota.status.list";
	private final static String INPUT_STOR_PREF_STORGAE_ALIAS_NAME = "smf.input.stor.pref.storage.alias.name";
	/**
	 * Must hold a Boolean object; setThinProvStatusService casts it directly.
	 */
	private final static String INPUT_THIN_PROV_STATUS = "smf.input.thin.prov.status";

	/**
	 * Keys inside the region map. Unlike the top-level keys they carry no "smf.input." prefix, and
	 * each maps to a list of strings.
	 */
	private final static String INPUT_REGION_WRITABLE_SPACE = "WritableSpace";
	private final static String INPUT_REGION_STORAGE_PROJECT_ID = "StorageProjectId";
	private final static String INPUT_REGION_MOUNT_POINT_PREFIX = "MountPointPrefix";
	private final static String INPUT_REGION_DISK_GROUP_PREFIX = "DiskGroupPrefix";
	private final static String INPUT_REGION_DISK_GROUP_NAME = "DiskGroupName";


	/**
	 * Expected as a String[]; both branches of the create-target service require it.
	 */
	private final static String INPUT_STORAGE_PROJECT_ID_LIST = "smf.input.storage.project.id.list";
	private final static String INPUT_REGION_SIZE = "Size";
	private final static String INPUT_REGION_MOUNT_POINT = "MountPoint";
	private final static String INPUT_REGION_STORAGE_PROJECT_NAME = "StorageProjectName";
	private final static String INPUT_REGION_STORAGE_HW_NAME = "StorageHardwareName";

	/**
	 * Output keys. Each service puts only its own keys into a fresh map, so a caller must read the
	 * key that belongs to the service it called.
	 */
	private final static String OUTPUT_TARGET_SUPPORTED = "smf.output.target.supported";
	private final static String OUTPUT_REQUIRES_SNAPSHOT_FOR_CLONE = "smf.output.requires.snapshot.for.clone";
	
	private final static String OUTPUT_EM_PROVISIONED_TARGET = "smf.output.em.provisioned.target";
	private final static String OUTPUT_TARGET_VOLUME_LIST = "smf.output.target.volume.list";
	private final static String OUTPUT_SNAPSHOT_GROUP_ID = "smf.output.snapshot.group.id";
	private final static String OUTPUT_SNAPSHOT_VISIBLE = "smf.output.snapshot.visible";
	private final static String OUTPUT_TARGET_VISIBLE = "smf.output.target.visible";
	private final static String OUTPUT_CREATE_SNAPSHOT_ALLOWED = "smf.output.create.snapshot.allowed";
	private final static String OUTPUT_DELETE_SNAPSHOT_ALLOWED = "smf.output.delete.snapshot.allowed";
	private final static String OUTPUT_VALID_SNAPSHOT_GROUPD_ID = "smf.output.valid.snapshot.group.id";
	private final static String OUTPUT_DELETE_TARGET_ALLOWED = "smf.output.delete.target.allowed";
	private final static String OUTPUT_RESTORE_TARGET_ALLOWED = "smf.output.restore.target.allowed";
	private final static String OUTPUT_SYNC_TARGET_ALLOWED = "smf.output.sync.target.allowed";
	
	private final static String OUTPUT_CLONE_TARGET_CONFIG_DATA = "smf.output.clone.target.config.data";
	private final static String OUTPUT_DELETE_SNAPSHOT_CONFIG_DATA = "smf.output.delete.snapshot.config.data";
	private final static String OUTPUT_CREATE_SNAPSHOT_CONFIG_DATA = "smf.output.create.snapshot.config.data";
	private final static String OUTPUT_DELETE_TARGET_CONFIG_DATA = "smf.output.delete.target.config.data";
	private final static String OUTPUT_RESIZE_TARGET_CONFIG_DATA = "smf.output.resize.target.config.data";
	private final static String OUTPUT_RESTORE_TARGET_CONFIG_DATA = "smf.output.restore.target.config.data";
	
	private final static String OUTPUT_CLONE_TARGET_ALLOWED = "smf.output.clone.target.allowed";
	private final static String OUTPUT_TARGET_LIST = "smf.output.target.list";
	private final static String OUTPUT_TARGET_GUID = "smf.output.target.guid";
	
	private final static String OUTPUT_CREATE_TARGET_CONFIG_DATA = "smf.output.create.target.config.data";
	/**
	 * Holds a String[] in the can... and set-thin-provisioning services, but an ArrayList<String>
	 * in the thin-provisioning status and allocated-space services.
	 */
	private final static String OUTPUT_ERROR_MESSAGES = "smf.output.error.messages";
	private final static String OUTPUT_SYNC_TARGET_CONFIG_DATA = "smf.output.sync.target.config.data"; 

	private final static String OUTPUT_CONT_SYNC_CONFIG_DATA = "smf.output.cont.sync.config.data";
	/**
	 * These four keys and the target GUID key are filled only by getSnapshotGroupInfoService, from
	 * the map the proxy returns.
	 */
	private final static String OUTPUT_SNAPSHOT_NEXT_SCN = "smf.output.snapshot.next.scn";
	private final static String OUTPUT_SNAPSHOT_NEXT_TIME = "smf.output.snapshot.next.time";
	private final static String OUTPUT_DATA_MOUNT_LOCATION = "smf.output.snapshot.next.data_location";
	private final static String OUTPUT_ARCHIVE_MOUNT_LOCATION = "smf.output.snapshot.next.archive_location";
	private final static String OUTPUT_DELETE_SYNC_TARGET_CONFIG_DATA = "smf.output.delete.sync.target.config.data";

	private final static String OUTPUT_CREATE_TEST_MASTER_ALLOWED = "smf.output.create.test.master.allowed";
	private final static String OUTPUT_THIN_PROV_STATUS = "smf.output.thin.prov.status";
	private final static String OUTPUT_VOLUME_ALLOCATED_SPACE = "smf.output.volume.allocated.space";

	/**
	 * Tags that tell isSANTarget and the delete-target proxy calls whether an identifier string is
	 * a target id or a target GUID. They are compared with equals, so no other tag is recognised.
	 */
	private final static String SMF_TARGET_ID = "smf_target_id";
	private final static String SMF_TARGET_GUID = "smf_target_guid";


	/**
	 * A single StorageManager created in the constructor and shared by every service call made on
	 * this instance.
	 */
	private StorageManager proxy;
	/**
	 * Fills serviceMap from the listed keys and then creates the proxy. A key left out of the
	 * array cannot be dispatched even when a matching method exists.
	 */
	public ServiceProviderImpl()
	{
		serviceMap = new HashMap<String, String>();
		String[] services = {SERVICE_IS_TARGET_SUPPORTED, SERVICE_GET_SNAPSHOT_GROUP_ID,
				SERVICE_GET_SNAPSHOT_GROUP_INFO, SERVICE_GET_TARGET_VOLUME_LIST,
				SERVICE_UPDATE_TARGET_GUID,
				SERVICE_GET_SNAPSHOT_GROUP_VOLUME_LIST,
				SERVICE_IS_SNAPSHOT_GROUP_VISIBLE, SERVICE_IS_TARGET_VISIBLE,
				SERVICE_CAN_CREATE_SNAPSHOT_GROUP, SERVICE_IS_VALID_SNAPSHOT_GROUP_ID,
				SERVICE_CAN_DELETE_SNAPSHOT_GROUP, SERVICE_CAN_DELETE_TARGET,
				SERVICE_CAN_RESTORE_TARGET,
				SERVICE_CAN_SYNC_TARGET,
				SERVICE_PREPARE_CREATE_SNAPSHOT_CONFIG_DATA,
				SERVICE_PREPARE_CLONE_TARGET_CONFIG_DATA,
				SERVICE_PREPARE_DELETE_SNAPSHOT_CONFIG_DATA,
				SERVICE_PREPARE_DELETE_TARGET_CONFIG_DATA,
				SERVICE_PREPARE_RESIZE_TARGET_CONFIG_DATA,
				SERVICE_PREPARE_RESTORE_TARGET_CONFIG_DATA,
				SERVICE_PREPARE_SYNC_TARGET_CONFIG_DATA,
				SERVICE_PREPARE_CREATE_TARGET_CONFIG_DATA,				
				SERVICE_IS_EM_PROVISIONED_TARGET, SERVICE_CAN_CLONE_TARGET,
				SERVICE_CAN_CREATE_TEST_MASTER, 
				SERVICE_REQUIRES_SNAPSHOT_FOR_CLONE,
				SERVICE_FIND_CLONABLE_TARGETS,
				SERVICE_PREPARE_CONT_SYNC_CONFIG_DATA,
				SERVICE_PREPARE_DELETE_SYNC_TARGET_CONFIG_DATA,
				SERVICE_SET_THIN_PROV_STATUS, SERVICE_GET_THIN_PROV_STATUS,
				SERVICE_GET_TARGET_VOLUME_ALLOCATED_SPACE
		};

		// For example "get.target.volume.list" is stored under
		// "smf.service.get.target.volume.list" with the value "getTargetVolumeListService".
		for (int i = 0; i < services.length; i++) {
			String key = services[i];
			serviceMap.put(SERVICE_PREFIX + key, getServiceMethodName(key));
		}
		proxy = new StorageManager();
	}

	/**
	 * Builds a method name from a dotted key. The first token is kept as it is; each later token
	 * gets its first letter upper-cased with Locale.US, so the result does not depend on the
	 * default locale; then "Service" is appended. Example: "set.thin.prov.status" splits into set,
	 * thin, prov, status and yields "setThinProvStatusService". An empty token, as from two dots
	 * in a row, would make substring(0, 1) throw.
	 */
	private String getServiceMethodName(String key) {
		String[] tokens = key.split("\\.");
		StringBuffer service = new StringBuffer();
		for (int i = 0; i< tokens.length; i++) {
			if (i == 0) {
				service.append(tokens[i]);
			} else {
				String firstChar = tokens[i].substring(0, 1).toUpperCase(Locale.US);
				service.append(firstChar + tokens[i].substring(1));
			}
		}
		service.append("Service");
		return service.toString();
	}
	
	
	/**
	 * Generic Method to identify the service's corresponding logic and invoke 
	 * the appropriate service.
	 * 
	 * @param serviceName String
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> executeService(String serviceName, Map<String, Object> input) throws Exception {
		// Unknown names are rejected before any reflection. The lookup needs the full prefixed
		// name, so a bare key such as "can.sync.target" fails here.
		if (!serviceMap.containsKey(serviceName)) {
			throw new Exception(serviceName + " service is not found.");
		}
		
		Map<String, Object> output = new HashMap<String, Object>();
		try {
			String methodName = serviceMap.get(serviceName);
			// getMethod finds only public methods whose single parameter is declared exactly as
			// Map. Any other signature raises NoSuchMethodException, which is not caught here and
			// reaches the caller unchanged, as does any other reflection exception.
			Method serviceMethod = this.getClass().getMethod(methodName , new Class[]{Map.class});
			output = (Map<String, Object>) serviceMethod.invoke(this, new Object[] {input});
		} catch (InvocationTargetException e) {
			// Whatever the service threw is rethrown as a plain Exception carrying only its
			// message; its type, cause and stack trace are not kept. A service exception with a
			// null message therefore reaches the caller as an Exception whose message is null.
			if (e.getCause() != null && e.getCause() instanceof Exception) {
				String error = e.getTargetException().getMessage();
				throw new Exception(e.getTargetException().getMessage());
			}
			throw new Exception(e.getTargetException().getMessage());
		}
		return output;
	}

	/**
	 * Validate whether the input contains all the relevant params. 
	 * Throw exception if not. Else return.
	 * 
	 * @param parameters String[]
	 * @param input Map<String, Object>
	 * @throws Exception
	 */
	public void validateInput(String[] parameters, Map<String, Object> input) throws Exception {
		// Collects every missing name before failing, so a single exception lists all of them. A
		// key counts as missing when it is absent or mapped to null. Example: with parameters {A,
		// B, C} and only B present, the buffer ends as "A, C, "; the last two characters are cut,
		// giving "[A, C]". An empty parameters array never throws, and value types are not checked
		// here, so a wrong type fails later at a cast.
		StringBuffer missing = new StringBuffer();
		boolean foundMissing = false;
		for (String param : parameters) {
			if (!input.containsKey(param) || input.get(param) == null) {
				missing.append(param + ", ");
				foundMissing = true;
			}
		}
		if (foundMissing) {
			throw new Exception("Input Parameters Missing - [" + missing.substring(0, missing.length() - 2) + "] - They are either not passed or defined null.");
		}
	}

	/**
	 * Invoke isTargetSupported method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */	
	public Map<String, Object> isTargetSupportedService(Map<String, Object> input) throws Exception {
		// Accepts either a GUID or a snapshot group id. If both are present the GUID wins and the
		// id passed on stays 0; if only the id is present the GUID passed on is null. The id is
		// parsed from its string form, so an Integer, a Long or a numeric String all work, while a
		// non-numeric value throws NumberFormatException.
		String targetGuid = null;
		BigInteger snapshotGroupId = BigInteger.valueOf(0l);
		if (input.containsKey(INPUT_TARGET_GUID) && input.get(INPUT_TARGET_GUID) != null) {
			targetGuid = input.get(INPUT_TARGET_GUID).toString();
		} else if (input.containsKey(INPUT_SNAPSHOT_GROUP_ID) && input.get(INPUT_SNAPSHOT_GROUP_ID) != null) {
			snapshotGroupId = new BigInteger(input.get(INPUT_SNAPSHOT_GROUP_ID).toString());
		} else {
			throw new Exception("Input Parameters Missing - [" + INPUT_TARGET_GUID + ", " +
			INPUT_SNAPSHOT_GROUP_ID + "] - They are either not passed or defined null.");			
		}
		// The returned context is not used. Every service that needs the database makes this call
		// just before getConnection.
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		boolean supported = proxy.isTargetSupported(c, targetGuid, snapshotGroupId);
		Map<String, Object> output = new HashMap<String,Object>();				
		output.put(OUTPUT_TARGET_SUPPORTED, new Boolean(supported));
		return output;
	}

	/**
	 * Invoke requiresSnapshotForClone method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> requiresSnapshotForCloneService(Map<String, Object> input) throws Exception {
		// The GUID may be any non-null object; its toString value is what the proxy receives.
		validateInput(new String[] {INPUT_TARGET_GUID}, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		boolean supported = proxy.requiresSnapshotForClone(c, input.get(INPUT_TARGET_GUID).toString());
		Map<String, Object> output = new HashMap<String,Object>();				
		output.put(OUTPUT_REQUIRES_SNAPSHOT_FOR_CLONE, new Boolean(supported));
		return output;
	}
	
	/**
	 * Invoke isEmProvisionedTarget method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> isEmProvisionedTargetService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_TARGET_GUID}, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		boolean emProvisioned = proxy.isEmProvisionedTarget(c, input.get(INPUT_TARGET_GUID).toString());
		Map<String, Object> output = new HashMap<String,Object>();		
		output.put(OUTPUT_EM_PROVISIONED_TARGET, new Boolean(emProvisioned));
		return output;
	}
	
	/**
	 * Invoke updateTargetGuid method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */	
	public Map<String, Object> updateTargetGuidService(Map<String, Object> input) throws Exception {
		// The execution data must be an ExecutionData instance or the cast throws. The result is
		// Collections.emptyMap(), which is immutable, so a caller cannot add entries to what this
		// service returns.
		validateInput(new String[] {INPUT_TARGET_GUID, INPUT_CLONE_TARGET_EXEC_DATA}, input);
		
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		proxy.updateTargetGuid((ExecutionData)input.get(INPUT_CLONE_TARGET_EXEC_DATA), c, input.get(INPUT_TARGET_GUID).toString());
		return Collections.emptyMap();
	}
	
	/**
	 * Invoke getTargetVolumeList method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */	
	public Map<String, Object> getTargetVolumeListService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_TARGET_GUID}, input);
		
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		// This proxy method takes the GUID before the connection, unlike most calls in this class.
		// The volume list is stored as the untyped object the proxy returns.
		Object volumes = proxy.getTargetVolumeList(input.get(INPUT_TARGET_GUID).toString(), c);
		Map<String, Object> output = new HashMap<String,Object>();
		output.put(OUTPUT_TARGET_VOLUME_LIST, volumes);
		return output;
	}

	/**
	 * Invoke getSnapshotGroupVolumeList method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */	
	public Map<String, Object> getSnapshotGroupVolumeListService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_SNAPSHOT_GROUP_ID}, input);
		
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		// The group id goes through its string form into a BigInteger, so any numeric type works
		// here. The result uses the same output key as the target volume list service.
		Object volumes = proxy.getSnapshotGroupVolumeList(
				new BigInteger(input.get(INPUT_SNAPSHOT_GROUP_ID).toString()),
				c);
		Map<String, Object> output = new HashMap<String,Object>();		
		output.put(OUTPUT_TARGET_VOLUME_LIST, volumes);
		return output;
	}
	
	/**
	 * Invoke getSnapshotGroupId method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */	
	public Map<String, Object> getSnapshotGroupIdService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_CREATE_SNAPSHOT_EXEC_DATA}, input);

		// The group id comes from the execution data alone, so this service obtains no connection.
		int sgId = proxy.getSnapshotGroupId((ExecutionData)input.get(INPUT_CREATE_SNAPSHOT_EXEC_DATA));
		Map<String, Object> output = new HashMap<String,Object>();				
		output.put(OUTPUT_SNAPSHOT_GROUP_ID, new Integer(sgId));
		return output;
	}

	/**
	 * Invoke getSnapshotGroupInfo method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> getSnapshotGroupInfoService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_CONT_SYNC_EXEC_DATA}, input);

		// The proxy map must hold smf_snapshot_group_id, smf_backup_scn, smf_backup_time and
		// smf_target_guid. A missing id makes parseInt throw NumberFormatException, and any of the
		// other three missing throws NullPointerException on toString. DATA and ARCH are copied as
		// they are and may be null.
		Map<String, String> map = proxy.getSnapshotGroupInfo((ExecutionData)input.get(INPUT_CONT_SYNC_EXEC_DATA));			
		Map<String, Object> output = new HashMap<String,Object>();
		output.put(OUTPUT_SNAPSHOT_GROUP_ID, Integer.parseInt(map.get("smf_snapshot_group_id")));
		output.put(OUTPUT_SNAPSHOT_NEXT_SCN, map.get("smf_backup_scn").toString());
		output.put(OUTPUT_SNAPSHOT_NEXT_TIME, map.get("smf_backup_time").toString());
		output.put(OUTPUT_DATA_MOUNT_LOCATION, map.get("DATA"));
		output.put(OUTPUT_ARCHIVE_MOUNT_LOCATION, map.get("ARCH"));
		output.put(OUTPUT_TARGET_GUID, map.get("smf_target_guid").toString());
		return output;
	}

	/**
	 * Invoke isSnapshotGroupVisible method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> isSnapshotVisibleService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_SNAPSHOT_GROUP_ID}, input);
			
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		// The group id must be stored as an Integer. A Long or a String throws ClassCastException
		// here, although getSnapshotGroupVolumeListService would accept it.
		boolean visible = proxy.isSnapshotGroupVisible(c, (Integer)input.get(INPUT_SNAPSHOT_GROUP_ID));
		Map<String, Object> output = new HashMap<String,Object>();		
		output.put(OUTPUT_SNAPSHOT_VISIBLE, new Boolean(visible));
		return output;
	}
	
	/**
	 * Invoke canCreateSnapshotGroup method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> canCreateSnapshotService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_TARGET_GUID}, input);
		
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		// Creation is allowed exactly when the proxy returns no error messages. The messages are
		// returned as a String[] in both cases and are empty when creation is allowed.
		ArrayList<String> errorMsgList = proxy.canCreateSnapshotGroup(c, input.get(INPUT_TARGET_GUID).toString());
		boolean allowed = errorMsgList.isEmpty();
		String[] errorMsgs = errorMsgList.toArray(new String[errorMsgList.size()]);
		Map<String, Object> output = new HashMap<String,Object>();		
		output.put(OUTPUT_CREATE_SNAPSHOT_ALLOWED, new Boolean(allowed));
		output.put(OUTPUT_ERROR_MESSAGES, errorMsgs);
		return output;
	}

	/**
	 * Invoke canDeleteSnapshotGroup method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> canDeleteSnapshotService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_SNAPSHOT_GROUP_ID}, input);
		
		Map<String, Object> output = new HashMap<String,Object>();
		boolean allowed = false ;

		// Any exception from the security context or the proxy is rethrown as a new Exception with
		// the same message and the original as its cause.
		try {
			if(input.get(INPUT_SNAPSHOT_GROUP_ID) == null) {
				allowed = true; //No validations for null snapshot group id
			} else {
				EMSecurityContext.getSecurityContext();
				Connection c = EMSecurityContext.getConnection();
				// The group id must be an Integer for this cast to succeed.
				allowed = proxy.canDeleteSnapshotGroup(c, (Integer)input.get(INPUT_SNAPSHOT_GROUP_ID));				
			}			
		}catch(Exception sqle){
			throw new Exception(sqle.getMessage() ,sqle);
		}

		output.put(OUTPUT_DELETE_SNAPSHOT_ALLOWED, new Boolean(allowed));
		return output;
	}
	
	/**
	 * Invoke isValidSnapshotGroupId method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> isValidSnapshotGroupIdService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_SNAPSHOT_GROUP_ID}, input);
		
		Map<String, Object> output = new HashMap<String,Object>();
		boolean validGroupId = false ;

		if(input.get(INPUT_SNAPSHOT_GROUP_ID) == null){
			throw new Exception ("Invalid Snapshot Group Id");
		} 
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		// As in the other id-based checks, the value must be an Integer; other numeric types throw
		// ClassCastException.
		validGroupId = proxy.isValidSnapshotGroupId(c, (Integer)input.get(INPUT_SNAPSHOT_GROUP_ID));

		output.put(OUTPUT_VALID_SNAPSHOT_GROUPD_ID, new Boolean(validGroupId));
		return output;
	}
	
	/**
	 * Invoke isTargetVisible method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> isTargetVisibleService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_TARGET_GUID}, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		boolean visible = proxy.isTargetVisible(c, input.get(INPUT_TARGET_GUID).toString());
		Map<String, Object> output = new HashMap<String,Object>();		
		output.put(OUTPUT_TARGET_VISIBLE, new Boolean(visible));
		return output;
	}

	/**
	 * Invoke canDeleteTarget method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> canDeleteTargetService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_TARGET_GUID}, input);
		
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		// Deletion is allowed exactly when the proxy's message list is empty; the same list goes
		// out as a String[].
		ArrayList<String> errorMsgList = proxy.canDeleteTarget(c, input.get(INPUT_TARGET_GUID).toString());
		boolean allowed = errorMsgList.isEmpty();
		String[] errorMsgs = errorMsgList.toArray(new String[errorMsgList.size()]);
		Map<String, Object> output = new HashMap<String,Object>();
		output.put(OUTPUT_DELETE_TARGET_ALLOWED, new Boolean(allowed));
		output.put(OUTPUT_ERROR_MESSAGES, errorMsgs);
		return output;
	}
	
	/**
	 * Invoke canRestoreTarget method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> canRestoreTargetService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_SNAPSHOT_GROUP_ID}, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		// Restore is checked by snapshot group id, not by target GUID, and the id must be an
		// Integer.
		boolean allowed = proxy.canRestoreTarget(c, (Integer)input.get(INPUT_SNAPSHOT_GROUP_ID));
		Map<String, Object> output = new HashMap<String,Object>();
		output.put(OUTPUT_RESTORE_TARGET_ALLOWED, new Boolean(allowed));
		return output;
	}
	
	/**
	 * Invoke prepareCreateSANTargetConfigData/prepareCreateTargetConfigData method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> prepareCreateTargetConfigDataService(Map<String, Object> input) throws Exception {
		// Here the SAN choice comes from the caller's flag, not from a lookup. When the key is
		// absent the target is treated as non-SAN; when present, its value must be a non-null
		// Boolean or unboxing throws.
		boolean isSANTarget = false;
		if(input.containsKey(INPUT_TARGET_IS_SAN)) {
			isSANTarget = (Boolean) input.get(INPUT_TARGET_IS_SAN);
		}
		
		// The connection is obtained before the branch-specific validation, so a call with missing
		// inputs still reaches the security context first.
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		ConfigData configData;
		if (isSANTarget) {
			// A SAN target needs disk group names and normal-credential GUIDs, but no OS user,
			// mount points or mount options. Sizes given in GB as float[] are converted to KB
			// before the proxy call.
			validateInput(new String[] {INPUT_STORAGE_PROJECT_ID_LIST, INPUT_TARGET_VOLUME_SIZE_LIST,
					INPUT_TARGET_DISKGROUP_LIST,
					INPUT_TARGET_HOST_LIST, INPUT_TARGET_ROOT_CRED_GUID_LIST,
					INPUT_TARGET_NORMAL_CRED_GUID_LIST }, input);
			configData = proxy.prepareCreateSANTargetConfigData(c, 
					(String[])input.get(INPUT_STORAGE_PROJECT_ID_LIST),
					NumberUtilities.convertGBToKB((float[])input.get(INPUT_TARGET_VOLUME_SIZE_LIST)),
					(String[]) input.get(INPUT_TARGET_DISKGROUP_LIST),
					(String[])input.get(INPUT_TARGET_HOST_LIST),
					(String[])input.get(INPUT_TARGET_ROOT_CRED_GUID_LIST),
					(String[])input.get(INPUT_TARGET_NORMAL_CRED_GUID_LIST)
					);
		} else {
			// The OS group name is optional and reaches the proxy as null when absent or null. The
			// mount options list is required on this path, though it is optional when cloning.
			validateInput(new String[] {INPUT_STORAGE_PROJECT_ID_LIST, INPUT_TARGET_OS_USER_NAME, INPUT_TARGET_VOLUME_SIZE_LIST,
					INPUT_TARGET_MOUNT_POINT_LIST, INPUT_TARGET_MOUNT_OPTIONS_LIST,
					INPUT_TARGET_HOST_LIST, INPUT_TARGET_ROOT_CRED_GUID_LIST }, input);
			configData = proxy.prepareCreateTargetConfigData(c, 
					(String[])input.get(INPUT_STORAGE_PROJECT_ID_LIST),
					input.get(INPUT_TARGET_OS_USER_NAME).toString(),
					input.get(INPUT_TARGET_OS_GROUP_NAME) == null ? null : input.get(INPUT_TARGET_OS_GROUP_NAME).toString(),
					NumberUtilities.convertGBToKB((float[])input.get(INPUT_TARGET_VOLUME_SIZE_LIST)),
					(String[])input.get(INPUT_TARGET_MOUNT_POINT_LIST),
					(String[])input.get(INPUT_TARGET_MOUNT_OPTIONS_LIST),
					(String[])input.get(INPUT_TARGET_HOST_LIST),
					(String[])input.get(INPUT_TARGET_ROOT_CRED_GUID_LIST)
					);			
		}

		Map<String, Object> output = new HashMap<String,Object>();
		output.put(OUTPUT_CREATE_TARGET_CONFIG_DATA, configData);
		return output;
	}

	/**
	 * Invoke canSyncTarget method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
		public Map<String, Object> canSyncTargetService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_TARGET_GUID}, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		boolean allowed = proxy.canSyncTarget(c, input.get(INPUT_TARGET_GUID).toString());		
		Map<String, Object> output = new HashMap<String,Object>();
		output.put(OUTPUT_SYNC_TARGET_ALLOWED, new Boolean(allowed));
		return output;
	}

		/**
		 * Invoke validateTestMasterRegionInput method from SMF Proxy class. 
		 * Construct and return the output.
		 * 
		 * @param input Map<String, Object>
		 * @return Map<String, Object>
		 * @throws Exception
		 */
		public Map<String, Object> canCreateTestMasterService(Map<String, Object> input) throws Exception {
			// Has no required inputs. Without a region map the result is allowed with an empty
			// message array. With one, MountPoint, Size, StorageProjectName and
			// StorageHardwareName are each read as a list, and a missing key gives null to the
			// proxy.
			EMSecurityContext.getSecurityContext();
			Connection c = EMSecurityContext.getConnection();
			ArrayList<String> errorMsgList = new ArrayList<String>();
			// execute validation code
			Map <String,List<String>> uiRegionMap = 
				(Map <String,List<String>>)input.get(INPUT_VOLUME_DETAILS_REGION_MAP);

			if(uiRegionMap != null) {
				// execute validations
				ArrayList<String> validationErrMsg = proxy.validateTestMasterRegionInput(c,
						uiRegionMap.get(INPUT_REGION_MOUNT_POINT),
						uiRegionMap.get(INPUT_REGION_SIZE),
						uiRegionMap.get(INPUT_REGION_STORAGE_PROJECT_NAME),
						uiRegionMap.get(INPUT_REGION_STORAGE_HW_NAME)
				);
				errorMsgList.addAll(validationErrMsg);
			}
			// allowed is autoboxed here and then wrapped again in a new Boolean for the output;
			// the value is unchanged.
			Boolean allowed = errorMsgList.isEmpty();
			String[] errorMsgs = errorMsgList.toArray(new String[errorMsgList.size()]);
			Map<String, Object> output = new HashMap<String,Object>();		
			output.put(OUTPUT_CREATE_TEST_MASTER_ALLOWED, new Boolean(allowed));
			output.put(OUTPUT_ERROR_MESSAGES, errorMsgs);
			return output;
		}
	
	/**
	 * Invoke canCloneTarget method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> canCloneTargetService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_TARGET_GUID}, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		// The GUID is cast to String here, so a non-String GUID object throws ClassCastException,
		// unlike the services that call toString. Messages from the target check come first, and
		// region validation messages are appended after them.
		ArrayList<String> errorMsgList = proxy.canCloneTarget(c, (String)input.get(INPUT_TARGET_GUID));
		
		Map <String,List<String>> uiRegionMap  = (Map <String,List<String>>)input.get(INPUT_VOLUME_DETAILS_REGION_MAP);
		if(uiRegionMap != null){
			//Run the validations
			ArrayList<String> validationErrMsg ;
			
			//check if disk group name exists
			
			if (uiRegionMap.containsKey(INPUT_REGION_DISK_GROUP_NAME)) {
				validationErrMsg = proxy.validateRegionInput(
						c,
						uiRegionMap.get(INPUT_REGION_MOUNT_POINT_PREFIX),
						uiRegionMap.get(INPUT_REGION_WRITABLE_SPACE),
						uiRegionMap.get(INPUT_REGION_STORAGE_PROJECT_ID),
						uiRegionMap.get(INPUT_REGION_DISK_GROUP_NAME),
						uiRegionMap.get(INPUT_REGION_DISK_GROUP_PREFIX));
			} else {
				
				validationErrMsg = proxy.validateRegionInput(
					c, 
					uiRegionMap.get(INPUT_REGION_MOUNT_POINT_PREFIX), 
					uiRegionMap.get(INPUT_REGION_WRITABLE_SPACE), 
					uiRegionMap.get(INPUT_REGION_STORAGE_PROJECT_ID) );
				}
			errorMsgList.addAll(validationErrMsg);
		}
		
		Boolean allowed = errorMsgList.isEmpty();
		String[] errorMsgs = errorMsgList.toArray(new String[errorMsgList.size()]);
		Map<String, Object> output = new HashMap<String,Object>();				
		output.put(OUTPUT_CLONE_TARGET_ALLOWED, new Boolean(allowed));
		output.put(OUTPUT_ERROR_MESSAGES, errorMsgs);
		return output;
	}
	
	/**
	 * Invoke findClonableTargets method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> findClonableTargetsService(Map<String, Object> input) throws Exception {
		validateInput(new String[] {INPUT_TARGET_TYPE}, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		// The target type is required and passed as a string. The proxy's result is passed through
		// untyped under the target list key.
		Object targets = proxy.findClonableTargets(c, input.get(INPUT_TARGET_TYPE).toString());			
		Map<String, Object> output = new HashMap<String,Object>();		
		output.put(OUTPUT_TARGET_LIST, targets);		
		return output;
	}
	
	/**
	 * Invoke prepareCloneSANTargetConfigData/prepareCloneTargetConfigData method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */				
	public Map<String, Object> prepareCloneTargetConfigDataService(Map<String, Object> input) throws Exception {
		// Unlike the create service, SAN status is looked up from the GUID through isSANTarget,
		// which throws ProcedureException when no smf_targets row has that GUID. Without a GUID
		// key the non-SAN path is taken.
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		boolean isSANTarget = false;
		if(input.containsKey(INPUT_TARGET_GUID)){
			isSANTarget  = isSANTarget(c, input.get(INPUT_TARGET_GUID).toString(), SMF_TARGET_GUID);
		}
		ConfigData configData;
		if (!isSANTarget) {
			// Non-SAN cloning needs a snapshot group id and both an OS user and an OS group, which
			// are dereferenced with toString. Mount options, storage project names, reservation
			// and quota status lists, and the preferred storage alias are optional and may reach
			// the proxy as null.
			validateInput(new String[] { INPUT_SNAPSHOT_GROUP_ID,
					INPUT_TARGET_OS_USER_NAME, INPUT_TARGET_OS_GROUP_NAME,
					INPUT_TARGET_VOLUME_SIZE_LIST,
					INPUT_TARGET_MOUNT_POINT_LIST,
					INPUT_TARGET_HOST_LIST, INPUT_TARGET_ROOT_CRED_GUID_LIST },
					input);
			boolean allowPlatformDefaultMountOptions = false;
			String targetType = "";
			// Presence of the platform-default mount options key makes the target type mandatory,
			// and its value must be a non-null Boolean. Without the key, the flag stays false and
			// the target type stays the empty string.
			if (input.containsKey(INPUT_ALLOW_PLATFORM_DEFAULT_MOUNT_OPTIONS)) {
				validateInput(new String[] { INPUT_TARGET_TYPE }, input);
				allowPlatformDefaultMountOptions = (Boolean) input
						.get(INPUT_ALLOW_PLATFORM_DEFAULT_MOUNT_OPTIONS);
				targetType = input.get(INPUT_TARGET_TYPE).toString();
			}
			configData = proxy.prepareCloneTargetConfigData(c,
					(Integer) input.get(INPUT_SNAPSHOT_GROUP_ID),
					input.get(INPUT_TARGET_OS_USER_NAME).toString(), input
							.get(INPUT_TARGET_OS_GROUP_NAME).toString(),
					NumberUtilities.convertGBToKB((float[]) input
							.get(INPUT_TARGET_VOLUME_SIZE_LIST)),
					(String[]) input.get(INPUT_TARGET_MOUNT_POINT_LIST),
					(String[]) input.get(INPUT_TARGET_MOUNT_OPTIONS_LIST),
					allowPlatformDefaultMountOptions, targetType,
					(String[]) input.get(INPUT_TARGET_HOST_LIST),
					(String[]) input.get(INPUT_TARGET_ROOT_CRED_GUID_LIST),
					(String[]) input.get(INPUT_STOR_PROJ_NAME_LIST),
					(String[]) input.get(INPUT_STOR_RESERVATION_STATUS_LIST),
					(String[]) input.get(INPUT_STOR_QUOTA_STATUS_NAME_LIST),
					(String)  input.get(INPUT_STOR_PREF_STORGAE_ALIAS_NAME));
		} else {
			// SAN cloning needs the GUID, the disk group map and normal credentials. The snapshot
			// group id is optional here: when its key is absent -1 is passed, and when it is
			// present its value must be a non-null Integer.
			validateInput(new String[] { INPUT_TARGET_GUID,
					INPUT_TARGET_VOLUME_SIZE_LIST,
					INPUT_TARGET_DISKGROUP_MAP, INPUT_TARGET_HOST_LIST,
					INPUT_TARGET_ROOT_CRED_GUID_LIST,
					INPUT_TARGET_NORMAL_CRED_GUID_LIST }, input);
			int snapshotGrpId = -1;
			if (input.containsKey(INPUT_SNAPSHOT_GROUP_ID)) {
				snapshotGrpId = (Integer) input.get(INPUT_SNAPSHOT_GROUP_ID);
			}

			configData = proxy.prepareCloneSANTargetConfigData(c,
					input.get(INPUT_TARGET_GUID).toString(), snapshotGrpId,
					NumberUtilities.convertGBToKB((float[]) input
							.get(INPUT_TARGET_VOLUME_SIZE_LIST)),
					(Map) input.get(INPUT_TARGET_DISKGROUP_MAP),
					(String[]) input.get(INPUT_TARGET_HOST_LIST),
					(String[]) input.get(INPUT_TARGET_ROOT_CRED_GUID_LIST),
					(String[]) input.get(INPUT_TARGET_NORMAL_CRED_GUID_LIST));
		}
		Map<String, Object> output = new HashMap<String, Object>();
		output.put(OUTPUT_CLONE_TARGET_CONFIG_DATA, configData);
		return output;
	}

	/**
	 * Invoke prepareDeleteSnapshotConfigData method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */	
	public Map<String, Object> prepareDeleteSnapshotConfigDataService(Map<String, Object> input) throws Exception {
		// The group id is required and must be an Integer; the proxy's ConfigData is returned as
		// it is.
		validateInput(new String[] {INPUT_SNAPSHOT_GROUP_ID}, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		ConfigData configData = proxy.prepareDeleteSnapshotConfigData(
				c, (Integer)input.get(INPUT_SNAPSHOT_GROUP_ID)
		);
		Map<String, Object> output = new HashMap<String,Object>();		
		output.put(OUTPUT_DELETE_SNAPSHOT_CONFIG_DATA, configData);
		return output;
	}
	
	/**
	 * Invoke prepareCreateSnapshotConfigData method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> prepareCreateSnapshotConfigDataService(Map<String, Object> input) throws Exception {
		// The GUID, host list and normal credentials are required; a missing snapshot group type
		// becomes the empty string, and a present type must be a String or the cast throws.
		validateInput(new String[] {INPUT_TARGET_GUID, INPUT_TARGET_HOST_LIST, INPUT_TARGET_NORMAL_CRED_GUID_LIST}, input);
		String snapGroupType = "";
		if(input.containsKey(INPUT_SNAPSHOT_GROUP_TYPE)){
			snapGroupType = (String)input.get(INPUT_SNAPSHOT_GROUP_TYPE);
		}
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		
		ConfigData configData = proxy.prepareCreateSnapshotConfigData(c,
				input.get(INPUT_TARGET_GUID).toString(),
				(String[])input.get(INPUT_TARGET_HOST_LIST),
				(String[])input.get(INPUT_TARGET_NORMAL_CRED_GUID_LIST),
				snapGroupType
		);
		Map<String, Object> output = new HashMap<String,Object>();
		output.put(OUTPUT_CREATE_SNAPSHOT_CONFIG_DATA, configData);
		return output;

	}

	/**
	 * Invoke prepareDeleteSANTargetConfigData/prepareDeleteTargetConfigData method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */	
	public Map<String, Object> prepareDeleteTargetConfigDataService(Map<String, Object> input) throws Exception {
		// A target may be named by id or by GUID; when both keys are present the id wins. When
		// neither is present, the identifier and its type stay empty strings, SAN stays false, and
		// the non-SAN proxy call runs without any input having been validated.
		boolean isSANTarget  = false;
		String targetIdentifierValue = "";
		String targetIdentifierType = "";
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		
		if (input.containsKey(INPUT_TARGET_ID)) {
			validateInput(new String[] { INPUT_TARGET_ID,
					INPUT_TARGET_HOST_LIST, INPUT_TARGET_ROOT_CRED_GUID_LIST,},
					input);
			// The id is cast to String, so a numeric id object throws ClassCastException even
			// though toString is used on the next line.
			isSANTarget = isSANTarget(c, (String) input.get(INPUT_TARGET_ID),
					SMF_TARGET_ID);
			targetIdentifierValue = input.get(INPUT_TARGET_ID).toString();
			targetIdentifierType = SMF_TARGET_ID;
		} else if (input.containsKey(INPUT_TARGET_GUID)) {
			validateInput(new String[] { INPUT_TARGET_GUID,
					INPUT_TARGET_HOST_LIST, INPUT_TARGET_ROOT_CRED_GUID_LIST },
					input);
			isSANTarget = isSANTarget(c, (String) input.get(INPUT_TARGET_GUID),
					SMF_TARGET_GUID);
			targetIdentifierValue = input.get(INPUT_TARGET_GUID).toString();
			targetIdentifierType = SMF_TARGET_GUID;
		}
		ConfigData configData;
		// Normal credentials are required only once the target is found to be SAN, so this check
		// has to follow the lookup.
		if (isSANTarget) {
			validateInput(
					new String[] { INPUT_TARGET_NORMAL_CRED_GUID_LIST },
					input);
			configData = proxy.prepareDeleteSANTargetConfigData(c,
					targetIdentifierValue, targetIdentifierType,
					(String[]) input.get(INPUT_TARGET_HOST_LIST),
					(String[]) input
							.get(INPUT_TARGET_ROOT_CRED_GUID_LIST),
					(String[]) input.get(INPUT_TARGET_NORMAL_CRED_GUID_LIST));

		} else {
			configData = proxy.prepareDeleteTargetConfigData(c,
					targetIdentifierValue, targetIdentifierType,
					(String[]) input.get(INPUT_TARGET_HOST_LIST),
					(String[]) input
							.get(INPUT_TARGET_ROOT_CRED_GUID_LIST));
		}				
		Map<String, Object> output = new HashMap<String,Object>();
		output.put(OUTPUT_DELETE_TARGET_CONFIG_DATA, configData);
		return output;
	}

	/**
	 * Invoke prepareResizeTargetConfigData method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> prepareResizeTargetConfigDataService(Map<String, Object> input) throws Exception {
		// Volume ids must be an int[] and sizes a float[] in GB; the sizes are converted to KB
		// before the proxy call, and all three inputs are required.
		validateInput(new String[] {INPUT_TARGET_GUID, INPUT_TARGET_VOLUME_SIZE_LIST, INPUT_TARGET_VOLUME_ID_LIST}, input);
		EMSecurityContext.getSecurityContext();
		Connection c =EMSecurityContext.getConnection();
		
		ConfigData configData = proxy.prepareResizeTargetConfigData(c,
			input.get(INPUT_TARGET_GUID).toString(),
			NumberUtilities.convertGBToKB((float[])input.get(INPUT_TARGET_VOLUME_SIZE_LIST)),
			(int[])input.get(INPUT_TARGET_VOLUME_ID_LIST)
		);
		Map<String, Object> output = new HashMap<String,Object>();		
		output.put(OUTPUT_RESIZE_TARGET_CONFIG_DATA, configData);
		return output;
	}

	/**
	 * Invoke prepareRestoreTargetConfigData method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */	
	public Map<String, Object> prepareRestoreTargetConfigDataService(Map<String, Object> input) throws Exception {
		// Restore needs the group id as an Integer plus host and root-credential arrays.
		validateInput(new String[] {INPUT_SNAPSHOT_GROUP_ID, INPUT_TARGET_HOST_LIST, INPUT_TARGET_ROOT_CRED_GUID_LIST}, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		ConfigData configData = proxy.prepareRestoreTargetConfigData(c,
			(Integer) input.get(INPUT_SNAPSHOT_GROUP_ID),
			(String[]) input.get(INPUT_TARGET_HOST_LIST),
			(String[]) input.get(INPUT_TARGET_ROOT_CRED_GUID_LIST)
		);
		Map<String, Object> output = new HashMap<String,Object>();						
		output.put(OUTPUT_RESTORE_TARGET_CONFIG_DATA, configData);
		return output;
	}

	/**
	 * Invoke prepareSyncTargetConfigData method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */	
	public Map<String, Object> prepareSyncTargetConfigDataService(Map<String, Object> input) throws Exception {
		// The target is named by name and type rather than by GUID; both values are converted with
		// toString.
		validateInput(new String[] {INPUT_TARGET_NAME, INPUT_TARGET_TYPE}, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		ConfigData configData = proxy.prepareSyncTargetConfigData(c,
			input.get(INPUT_TARGET_NAME).toString(),
			input.get(INPUT_TARGET_TYPE).toString()
		);
		Map<String, Object> output = new HashMap<String,Object>();
		output.put(OUTPUT_SYNC_TARGET_CONFIG_DATA, configData);
		return output;
	}

	/**
	 * Returns whether the target is SAN provisioned or not. 
	 * 
	 * @param c Connection - Connection object
	 * @param targetIdentifierValue String - The Target ID/GUID
	 * @param targetIdentifierType String - Either Target ID or target GUID.
	 * @return boolean
	 * @throws SQLException, ProcedureException
	 */	
	private boolean isSANTarget(Connection c, String targetIdentifierValue, String targetIdentifierType) 
	throws SQLException, ProcedureException
	{   
		// Resolves a GUID to its smf_targets id with a single-row query that binds the GUID
		// through hextoraw, so the GUID must be a hex string. If no row is found,
		// ProcedureException names the GUID. An id is used as given, and any other identifier type
		// leaves targetId as the empty string. ComputeStep.isTargetSAN makes the SAN decision from
		// the resolved id.
		String targetId  = "" ;
		if (targetIdentifierType.equals(SMF_TARGET_GUID)) {
			DAOParameter[] targetParameters = {
					DAOParameter.createInputParameter(1, Types.VARCHAR,
							targetIdentifierValue), };
			ArrayList<String> tgtId = DAO.executeSingleRowQuery(
					c,
					"select target_id from smf_targets "
							+ " where target_guid = hextoraw(?)",
		targetParameters);
			if(tgtId.isEmpty()) {
				throw new ProcedureException("Target ID cannot be found - "+ targetIdentifierValue);
			} 
			// Only the first column of the single returned row is used as the id.
			targetId = tgtId.get(0).toString();
		} else if (targetIdentifierType.equals(SMF_TARGET_ID)){
			targetId = targetIdentifierValue ;
		}
		return ComputeStep.isTargetSAN(targetId, null);
	}

	/**
	 * Invoke prepareContSyncConfigData method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> prepareContSyncConfigDataService(Map<String, Object> input) throws Exception {

		// Both credential lists are required but reach the proxy through toString rather than a
		// cast to String[]. Storage project names and mount points are cast to String[], and sizes
		// are converted from GB to KB.
		validateInput(new String[] {INPUT_TARGET_GUID, INPUT_TARGET_NORMAL_CRED_GUID_LIST, INPUT_TARGET_ROOT_CRED_GUID_LIST, 
				INPUT_STOR_HW_NAME, INPUT_STOR_PROJ_NAME_LIST,
				INPUT_TARGET_VOLUME_SIZE_LIST,INPUT_TARGET_MOUNT_POINT_LIST
		}, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		ConfigData configData = proxy.prepareContSyncConfigData(c,
				input.get(INPUT_TARGET_GUID).toString(), 
				input.containsKey(INPUT_ENV_NAME) ? input.get(INPUT_ENV_NAME).toString() : null,
				input.get(INPUT_TARGET_NORMAL_CRED_GUID_LIST).toString(), 
				input.get(INPUT_TARGET_ROOT_CRED_GUID_LIST).toString(),
				input.get(INPUT_STOR_HW_NAME).toString(),
				(String[]) input.get(INPUT_STOR_PROJ_NAME_LIST),
				NumberUtilities.convertGBToKB((float[])input.get(INPUT_TARGET_VOLUME_SIZE_LIST)),
				(String[]) input.get(INPUT_TARGET_MOUNT_POINT_LIST)
		);
		Map<String, Object> output = new HashMap<String,Object>();
		output.put(OUTPUT_CONT_SYNC_CONFIG_DATA, configData);
		return output;
	}

	/**
	 * Invoke prepareDeleteContSyncTarget method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> prepareDeleteSyncTargetConfigDataService(Map<String, Object> input) throws Exception {

		// Only the GUID is required; the proxy builds the ConfigData from it alone.
		validateInput(new String[] {INPUT_TARGET_GUID}, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();

		ConfigData configData = proxy.prepareDeleteContSyncTarget(c, 
				input.get(INPUT_TARGET_GUID).toString()
		);
		Map<String, Object> output = new HashMap<String,Object>();
		output.put(OUTPUT_DELETE_SYNC_TARGET_CONFIG_DATA, configData);
		return output;
	}
	
	/**
	 * Invoke setThinProvStatus method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> setThinProvStatusService(Map<String, Object> input) throws Exception {
		// The status value must be a Boolean object. Only the error messages are returned, with no
		// separate success flag, so an empty array means the proxy reported no problems.
		validateInput(new String[] { INPUT_TARGET_GUID, INPUT_THIN_PROV_STATUS }, input);

		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		ArrayList<String> errorMsgList = proxy.setThinProvStatus(c,
				input.get(INPUT_TARGET_GUID).toString(), (Boolean) input.get(INPUT_THIN_PROV_STATUS)
		);
		String[] errorMsgs = errorMsgList.toArray(new String[errorMsgList.size()]);
		Map<String, Object> output = new HashMap<String,Object>();		
		output.put(OUTPUT_ERROR_MESSAGES, errorMsgs);
		return output;
	}

	/**
	 * Invoke getThinProvStatus method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> getThinProvStatusService(Map<String, Object> input) throws Exception {
		boolean thinProvStatus;
		Map<String, Object> output = new HashMap<String, Object>();
		ArrayList<String> errorMsgs = new ArrayList<String>();

		validateInput(new String[] { INPUT_TARGET_GUID }, input);
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		// A ProcedureException from the proxy becomes a normal result: status false, and the
		// exception's message in the error list. Other exceptions propagate. The list is returned
		// as an ArrayList, empty on success, not as the String[] the can... services return.
		try {
			thinProvStatus = proxy.getThinProvStatus(c,
					input.get(INPUT_TARGET_GUID).toString()
			);
		} catch (ProcedureException pe) {
			errorMsgs.add(pe.getMessage());
			output.put(OUTPUT_ERROR_MESSAGES, errorMsgs);
			output.put(OUTPUT_THIN_PROV_STATUS, new Boolean(false));
			return output;
		}
		output.put(OUTPUT_ERROR_MESSAGES, errorMsgs);
		output.put(OUTPUT_THIN_PROV_STATUS, new Boolean(thinProvStatus));

		return output;
	}

	/**
	 * Invoke getVolumeAllocatedSpace method from SMF Proxy class. 
	 * Construct and return the output.
	 * 
	 * @param input Map<String, Object>
	 * @return Map<String, Object>
	 * @throws Exception
	 */
	public Map<String, Object> getTargetVolumeAllocatedSpaceService(Map<String, Object> input) throws Exception {
		float volAllocatedSpace;
		Map<String, Object> output = new HashMap<String, Object>();
		ArrayList<String> errorMsgs = new ArrayList<String>();

		validateInput(new String[] { INPUT_TARGET_GUID }, input);
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
		// A ProcedureException is turned into a normal result here too. On failure the space is
		// the String "0" rather than a Float, so readers of this key receive two value types, and
		// the message is added to the error list.
		try {
			volAllocatedSpace = proxy.getVolumeAllocatedSpace(c,
					input.get(INPUT_TARGET_GUID).toString()
			);
			// The error list is put only after the proxy returns successfully, so on failure the
			// catch block supplies it instead.
			output.put(OUTPUT_ERROR_MESSAGES, errorMsgs);
			output.put(OUTPUT_VOLUME_ALLOCATED_SPACE, new Float(volAllocatedSpace));
		} catch (ProcedureException pe) {
			errorMsgs.add(pe.getMessage());
			output.put(OUTPUT_ERROR_MESSAGES, errorMsgs);
			output.put(OUTPUT_VOLUME_ALLOCATED_SPACE, "0");
		}
		
		return output;
	}
}
