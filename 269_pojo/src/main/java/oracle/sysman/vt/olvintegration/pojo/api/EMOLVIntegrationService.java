/*
 * A singleton that picks and creates the implementation of a manager interface (sync, storage or
 * network) to match the communication mode of the current thread's EMOLVIntegrationContext. A
 * static table maps keys made of manager id and mode to class names: OMS modes map to client
 * classes and agent modes to core classes. getManagerById reads the context, builds the key, loads
 * the class by reflection and returns a new instance. A context must be set on the thread before
 * any lookup.
 */
package oracle.sysman.vt.olvintegration.pojo.api;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;

public class EMOLVIntegrationService {
	private static final Logger _logger = Logger.getLogger(EMOLVIntegrationService.class);
	/**
	 * Created eagerly at class load; getInstance always returns this one object.
	 */
	private static EMOLVIntegrationService _instance = new EMOLVIntegrationService();
	private static final String SYNC_MANAGER_CLIENT_IMPL =  "oracle.sysman.vt.olvintegrationclient.pojo.SyncManagerImpl";
	private static final String SYNC_MANAGER_CORE_IMPL =    "oracle.sysman.vt.olvintegrationcore.pojo.SyncManagerImpl";

	private static final String STORAGE_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.olvintegrationclient.pojo.StorageManagerImpl";
	private static final String STORAGE_MANAGER_CORE_IMPL = "oracle.sysman.vt.olvintegrationcore.pojo.StorageManagerImpl";

	private static final String NETWORK_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.olvintegrationclient.pojo.NetworkManagerImpl";
	private static final String NETWORK_MANAGER_CORE_IMPL = "oracle.sysman.vt.olvintegrationcore.pojo.NetworkManagerImpl";

	/**
	 * The key is MANAGER_ID, then "_", then the mode's string form, for example the storage id
	 * joined with OMS_WRITE. The map is filled only in the static block below and only read
	 * afterwards.
	 */
	private static final Map<String, String> mapOfManagers = new HashMap<String, String>();

	static {
		//Client list of managers
		mapOfManagers.put(SyncManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_READ, SYNC_MANAGER_CLIENT_IMPL);
		// All three OMS modes, async included, resolve to the same client class.
		mapOfManagers.put(SyncManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_WRITE, SYNC_MANAGER_CLIENT_IMPL);
		mapOfManagers.put(SyncManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_WRITE_ASYNC, SYNC_MANAGER_CLIENT_IMPL);

		//Agent side implementations of managers
		mapOfManagers.put(SyncManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.EM_AGENT_READ, SYNC_MANAGER_CORE_IMPL);
		// Only the two agent modes listed here are mapped; a mode with no entry makes
		// getManagerById fail with 1101.
		mapOfManagers.put(SyncManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.EM_AGENT_WRITE, SYNC_MANAGER_CORE_IMPL);

		//Client list of managers
		mapOfManagers.put(StorageManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_READ, STORAGE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put(StorageManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_WRITE, STORAGE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put(StorageManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_WRITE_ASYNC, STORAGE_MANAGER_CLIENT_IMPL);

		//Agent side implementations of managers
		mapOfManagers.put(StorageManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.EM_AGENT_READ, STORAGE_MANAGER_CORE_IMPL);
		mapOfManagers.put(StorageManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.EM_AGENT_WRITE, STORAGE_MANAGER_CORE_IMPL);

		//Client list of managers
		mapOfManagers.put(NetworkManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_READ, NETWORK_MANAGER_CLIENT_IMPL);
		mapOfManagers.put(NetworkManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_WRITE, NETWORK_MANAGER_CLIENT_IMPL);
		mapOfManagers.put(NetworkManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.OMS_WRITE_ASYNC, NETWORK_MANAGER_CLIENT_IMPL);

		//Agent side implementations of managers
		mapOfManagers.put(NetworkManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.EM_AGENT_READ, NETWORK_MANAGER_CORE_IMPL);
		mapOfManagers.put(NetworkManager.MANAGER_ID + "_" + EMOLVIntegrationContext.EMOLVCommunicationMode.EM_AGENT_WRITE, NETWORK_MANAGER_CORE_IMPL);

	}//eof static

	public static EMOLVIntegrationService getInstance(){
		return _instance;
	}

	/**
	 * Returns a new instance on every call; nothing is cached between calls.
	 */
	public IntegrationManager getManagerById(String managerId) throws EMOLVCommunicationServiceException{
		IntegrationManager rtnObj = null;
		EMOLVIntegrationContext context = EMOLVIntegrationContext.getContext();
		// Without a thread context the mode is unknown, so the lookup fails with 1002 before
		// touching the table.
		if(context == null){
			throw new EMOLVCommunicationServiceException(1002, "Error while performing the operation: Could not find an available context.");
		}

		String className = null;
		// Must build the key exactly as the static block does. An unknown manager id, or a mode
		// not in the table, gives null and raises 1101.
		className = mapOfManagers.get(managerId + "_" + context.getMode());
		if(className == null){
			throw new EMOLVCommunicationServiceException(1101, EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The manager being requested by id {0} is not available.", new Object[]{managerId}));
		}

		try{
			// Any failure while loading, creating or casting to IntegrationManager is caught as
			// Exception, logged with the manager id and class name, and wrapped as 1100.
			rtnObj = (IntegrationManager)ReflectionUtils.getInstance(className);
		}catch(Exception e){
			_logger.severe("EM-02951", new Object[]{managerId, className}, e);
		    throw new EMOLVCommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.", e);
		}//eof try/catch

		return rtnObj;
	}//eof getManagerById

}//eof class
