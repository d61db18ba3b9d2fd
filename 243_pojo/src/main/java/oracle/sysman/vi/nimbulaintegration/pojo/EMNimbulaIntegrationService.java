/*
 * Turns a manager id into an IntegrationManager instance by looking up an implementation class
 * name and loading it by reflection. The lookup key is the id, an underscore, and CLIENT or CORE,
 * so each registered id has one implementation per side. The table is a static map filled once
 * during class initialization and only read afterwards. Each request creates a fresh instance, and
 * any failure to find, load, construct or cast the class is logged and rethrown as an
 * IntegrationException.
 */
package oracle.sysman.vi.nimbulaintegration.pojo;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaintegration.pojo.api.IntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationError;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

/**
 * 
 * Integration Service class exposes methods to get IntegrationManager instances by manager id
 * 
 *
 */
public class EMNimbulaIntegrationService {
	
	private static final Logger _logger = Logger.getLogger(EMNimbulaIntegrationService.class);
	/**
	 * Created eagerly at class load; since no constructor is declared, a default public one also
	 * exists, but every instance reads the same static map.
	 */
	private static EMNimbulaIntegrationService _instance = new EMNimbulaIntegrationService();
	
	public static final String TRUE = "true";
	public static final String FALSE = "false";
	
	public static final String ASYNC_METADATA_END_MARKER = "END_MARKER";
	/**
	 * Suffixes joined to a manager id with "_" to form map keys, for example "StorageManager" and
	 * CORE give "StorageManager_CORE".
	 */
	private static final String CLIENT = "CLIENT";
	private static final String CORE = "CORE";
	
	/**
	 * Class names are kept as strings and resolved only when a manager is requested, so an
	 * implementation class need not be loadable until then.
	 */
	private static final String IMAGE_MANAGER_CLIENT_IMPL = "oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.image.ImageIntegrationManagerImpl";
	private static final String IMAGE_MANAGER_CORE_IMPL = "oracle.sysman.vi.nimbulaintegrationcore.pojo.impl.image.ImageIntegrationManagerImpl";
	
	private static final String STORAGE_MANAGER_CLIENT_IMPL = "oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.infrastructure.storage.StorageIntegrationManagerImpl";
	private static final String STORAGE_MANAGER_CORE_IMPL = "oracle.sysman.vi.nimbulaintegrationcore.pojo.impl.infrastructure.storage.StorageIntegrationManagerImpl";
	
	private static final String IMAGELIST_DEPLOYMENT_MANAGER_CLIENT_IMPL = "oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.provisioning.deployment.ImageListDeploymentIntegrationManagerImpl";
	private static final String IMAGELIST_DEPLOYMENT_MANAGER_CORE_IMPL = "oracle.sysman.vi.nimbulaintegrationcore.pojo.impl.provisioning.deployment.ImageListDeploymentIntegrationManagerImpl";
	
	private static final String PERMISSION_MANAGER_CLIENT_IMPL = "oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.tenancy.PermissionIntegrationManagerImpl";
	private static final String PERMISSION_MANAGER_CORE_IMPL = "oracle.sysman.vi.nimbulaintegrationcore.pojo.impl.tenancy.PermissionIntegrationManagerImpl";
	
	private static final String NETWORK_MANAGER_CLIENT_IMPL = "oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.network.NetworkIntegrationManagerImpl";
	private static final String NETWORK_MANAGER_CORE_IMPL = "oracle.sysman.vi.nimbulaintegrationcore.pojo.impl.network.NetworkIntegrationManagerImpl";
	
	private static final String SYNCOPS_MANAGER_CLIENT_IMPL = "oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.common.SyncOperationManagerImpl";
	private static final String SYNCOPS_MANAGER_CORE_IMPL = "oracle.sysman.vi.nimbulaintegrationcore.pojo.impl.common.SyncOperationManagerImpl";
	
	private static final String CUSTOMER_MANAGER_CLIENT_IMPL = "oracle.sysman.vi.nimbulaintegrationclient.pojo.impl.tenancy.CustomerIntegrationManagerImpl";
	private static final String CUSTOMER_MANAGER_CORE_IMPL = "oracle.sysman.vi.nimbulaintegrationcore.pojo.impl.tenancy.CustomerIntegrationManagerImpl";
	
	/**
	 * Keys are managerId + "_" + CLIENT or CORE; values are fully qualified implementation class
	 * names.
	 */
	private static final Map<String, String> mapOfManagers = new HashMap<String, String>();
	static{
		//Register IntegrationManager
		mapOfManagers.put("ImageListDeploymentIntegrationManager" + "_" + CLIENT, IMAGELIST_DEPLOYMENT_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("ImageListDeploymentIntegrationManager" + "_" + CORE, IMAGELIST_DEPLOYMENT_MANAGER_CORE_IMPL);
		mapOfManagers.put("StorageManager" + "_" + CLIENT, STORAGE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("StorageManager" + "_" + CORE, STORAGE_MANAGER_CORE_IMPL);
		mapOfManagers.put("PermissionManager" + "_" + CLIENT, PERMISSION_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("PermissionManager" + "_" + CORE, PERMISSION_MANAGER_CORE_IMPL);
		mapOfManagers.put("SyncOperationManager" + "_" + CLIENT, SYNCOPS_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("SyncOperationManager" + "_" + CORE, SYNCOPS_MANAGER_CORE_IMPL);
		// This key is lowercase, so callers must pass exactly "network"; lookups are
		// case-sensitive.
		mapOfManagers.put("network" + "_" + CLIENT, NETWORK_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("network" + "_" + CORE, NETWORK_MANAGER_CORE_IMPL);
		mapOfManagers.put("ImageManager" + "_" + CLIENT, IMAGE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("ImageManager" + "_" + CORE, IMAGE_MANAGER_CORE_IMPL);
		mapOfManagers.put("CustomerIntegrationManager" + "_" + CLIENT, CUSTOMER_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("CustomerIntegrationManager" + "_" + CORE, CUSTOMER_MANAGER_CORE_IMPL);
	}
	
	public static EMNimbulaIntegrationService getInstance() {
		return _instance;
	}
	
	/**
	 * Example: getClientManager("ImageManager") builds the key "ImageManager_CLIENT" and
	 * instantiates IMAGE_MANAGER_CLIENT_IMPL.
	 */
	public IntegrationManager getClientManager(String managerId) throws IntegrationException {
		return getManager(managerId, CLIENT);
	}
	
	public IntegrationManager getCoreManager(String managerId) throws IntegrationException {
		return getManager(managerId, CORE);
	}

	private IntegrationManager getManager(String managerId, String implementationType) throws IntegrationException {
		try {
			// An unregistered id or wrong case yields null here, and Class.forName(null) throws
			// NullPointerException, which the catch below converts.
			String className = mapOfManagers.get(managerId + "_" + implementationType);
			// A new instance per call, created through the class's no-arg constructor; a class
			// that does not implement IntegrationManager fails the cast with ClassCastException.
			return (IntegrationManager)Class.forName(className).newInstance();
		}catch(Exception ex) {
			_logger.severe("Failed to instantiate manager from " + managerId, ex);
			// The error is given the manager id, not the implementation type, as its argument,
			// with the original exception kept as the cause.
			throw new IntegrationException(IntegrationError.ERROR_999998, new Object[]{managerId}, ex);
		}
	}
}
