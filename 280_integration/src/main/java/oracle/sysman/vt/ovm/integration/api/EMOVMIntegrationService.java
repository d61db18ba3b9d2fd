/*
 * Maps a manager id and the communication mode of the current EMOVMIntegrationContext to an
 * implementation class name, creates that class by reflection and returns it as an
 * IntegrationManager or TestManager. The static block fills two tables once, with keys of the form
 * id + "_" + mode, and after that they are only read. One table is for ordinary managers; in the
 * other, the EM agent entries point to web-service classes. getManagerById and getWsManagerById
 * each fetch the context, build the key, look up the class name and create an instance, while
 * getTestManager picks its class by branching on the mode. Each failure ends in an
 * EMOVMCommunicationServiceException: 1002 when there is no context, 1101 when no table entry
 * matches, and 1100 when creating or casting the instance fails.
 */
package oracle.sysman.vt.ovm.integration.api;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext.EMOVMCommunicationMode;

/**
 * Description: EMOVMIntegrationService class is entrance to retrieve various Virtualization manager related implementation classes.
 * 
 */
/**
 * @ignore
 **/
public class EMOVMIntegrationService {

	/**
	 * Used only when creating an instance fails. Each of the three calls logs message key EM-02951
	 * with the manager id and class name, plus the caught exception.
	 */
	private static final Logger _logger = Logger.getLogger(EMOVMIntegrationService.class);
	/**
	 * Built eagerly when the class is initialised. It holds no state of its own, since both tables
	 * and all class names are static.
	 */
	private static EMOVMIntegrationService _instance = new EMOVMIntegrationService();

	/**
	 * Each manager has a CLIENT name, used for the three OMS modes, and a CORE name, used for the
	 * two EM agent modes. These are plain strings loaded by reflection, so a renamed or moved
	 * class is only noticed when it is requested, and then as error 1100.
	 */
	private static final String TEST_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.TestManagerImpl";
	private static final String TEST_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.TestManagerImpl";
	
	/**
	 * Every CLIENT_WS constant holds the same string as its CLIENT counterpart. So for the OMS
	 * modes both tables give the same class, and the two tables differ only in their EM agent
	 * entries.
	 */
	private static final String TEST_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.TestManagerImpl";
	/**
	 * The CORE_WS names live in the core.ws package and end in WsImpl. They are the only values
	 * that appear in mapOfWsManagers but not in mapOfManagers.
	 */
	private static final String TEST_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.TestManagerWsImpl";
	
	private static final String IMPORT_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.ImportManagerImpl";
	private static final String IMPORT_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.ImportManagerImpl";
	
	private static final String IMPORT_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.ImportManagerImpl";
	private static final String IMPORT_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.ImportManagerWsImpl";
	
	private static final String STORAGEREPOSITORY_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.StorageRepositoryManagerImpl";
	private static final String STORAGEREPOSITORY_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.StorageRepositoryManagerImpl";
	
	private static final String STORAGEREPOSITORY_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.StorageRepositoryManagerImpl";
	private static final String STORAGEREPOSITORY_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.StorageRepositoryManagerWsImpl";
	
	private static final String PERIODIC_JOB_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.PeriodicJobManagerImpl";
	private static final String PERIODIC_JOB_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.PeriodicJobManagerImpl";
	
	private static final String PERIODIC_JOB_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.PeriodicJobManagerImpl";
	private static final String PERIODIC_JOB_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.PeriodicJobManagerWsImpl";
	
	private static final String STORAGE_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.StorageManagerImpl";
	private static final String STORAGE_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.StorageManagerImpl";
	
	private static final String STORAGE_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.StorageManagerImpl";
	private static final String STORAGE_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.StorageManagerWsImpl";
	
	private static final String GVM_ADMIN_OPER_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.GvmAdminOperManagerImpl";
	private static final String GVM_ADMIN_OPER_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.GvmAdminOperManagerImpl";
	
	private static final String GVM_ADMIN_OPER_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.GvmAdminOperManagerImpl";
	private static final String GVM_ADMIN_OPER_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.GvmAdminOperManagerWsImpl";
	
	private static final String TEMPLATE_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.TemplateManagerImpl";
	private static final String TEMPLATE_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.TemplateManagerImpl";
	
	private static final String TEMPLATE_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.TemplateManagerImpl";
	private static final String TEMPLATE_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.TemplateManagerWsImpl";
	
	private static final String ISO_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.IsoManagerImpl";
	private static final String ISO_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.IsoManagerImpl";
	
	private static final String ISO_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.IsoManagerImpl";
	private static final String ISO_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.IsoManagerWsImpl";
	
	private static final String DEPLOYMENT_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.DeploymentManagerImpl";
	private static final String DEPLOYMENT_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.DeploymentManagerImpl";
	
	private static final String DEPLOYMENT_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.DeploymentManagerImpl";
	private static final String DEPLOYMENT_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.DeploymentManagerWsImpl";
	
	private static final String SERVERPOOL_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.ServerPoolManagerImpl";
	private static final String SERVERPOOL_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.ServerPoolManagerImpl";
	
	private static final String SERVERPOOL_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.ServerPoolManagerImpl";
	private static final String SERVERPOOL_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.ServerPoolManagerWsImpl";
	
	private static final String SERVER_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.ServerManagerImpl";
	private static final String SERVER_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.ServerManagerImpl";
	
	private static final String SERVER_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.ServerManagerImpl";
	private static final String SERVER_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.ServerManagerWsImpl";

	private static final String NETWORK_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.NetworkManagerImpl";
	private static final String NETWORK_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.NetworkManagerImpl";
	
	private static final String NETWORK_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.NetworkManagerImpl";
	private static final String NETWORK_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.NetworkManagerWsImpl";

	private static final String SYNC_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.SyncManagerImpl";
	private static final String SYNC_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.SyncManagerImpl";
	
	private static final String SYNC_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.SyncManagerImpl";
	private static final String SYNC_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.SyncManagerWsImpl";
	
	private static final String GUESTVM_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.GuestVMManagerImpl";
	private static final String GUESTVM_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.GuestVMManagerImpl";
	
	private static final String GUESTVM_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.GuestVMManagerImpl";
	private static final String GUESTVM_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.GuestVMManagerWsImpl";

	private static final String ASSEMBLY_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.AssemblyManagerImpl";
	private static final String ASSEMBLY_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.AssemblyManagerImpl";
	
	private static final String ASSEMBLY_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.AssemblyManagerImpl";
	private static final String ASSEMBLY_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.AssemblyManagerWsImpl";

	private static final String ZONE_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.ovm.integration.client.ZoneManagerImpl";
	private static final String ZONE_MANAGER_CORE_IMPL = "oracle.sysman.vt.ovm.integration.core.ZoneManagerImpl";
	
	private static final String ZONE_MANAGER_CLIENT_WS_IMPL = "oracle.sysman.vt.ovm.integration.client.ZoneManagerImpl";
	private static final String ZONE_MANAGER_CORE_WS_IMPL = "oracle.sysman.vt.ovm.integration.core.ws.ZoneManagerWsImpl";

	/* area to maintain a list of manager classes */
	private static final Map<String, String> mapOfManagers = new HashMap<String, String>();
	/**
	 * Both tables use keys made of the manager id, an underscore and the string form of the mode,
	 * and the lookup methods rebuild keys the same way. Ids must therefore match exactly,
	 * including case. Sixteen ids each get five entries, one per mode used here, giving 80 entries
	 * per table; a mode not used here has no entry and leads to error 1101.
	 */
	private static final Map<String, String> mapOfWsManagers = new HashMap<String, String>();
	static {
		/* populate the list of manager classes */
		mapOfManagers.put("test" + "_" + EMOVMCommunicationMode.OMS_READ, TEST_MANAGER_CLIENT_IMPL);
		// Every block follows one pattern: OMS_READ, OMS_WRITE and OMS_WRITE_ASYNC go to the
		// client class, and EM_AGENT_READ and EM_AGENT_WRITE go to the core class. A new manager
		// needs all five keys in both tables, or requests in the missing modes fail with 1101.
		mapOfManagers.put("test" + "_" + EMOVMCommunicationMode.OMS_WRITE, TEST_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("test" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, TEST_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("test" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, TEST_MANAGER_CORE_IMPL);
		mapOfManagers.put("test" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, TEST_MANAGER_CORE_IMPL);

		// getTestManager does not read these "test" entries, because it picks its class by
		// branching. They are reached only through getManagerById("test") or
		// getWsManagerById("test").
		mapOfWsManagers.put("test" + "_" + EMOVMCommunicationMode.OMS_READ, TEST_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("test" + "_" + EMOVMCommunicationMode.OMS_WRITE, TEST_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("test" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, TEST_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("test" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, TEST_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("test" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, TEST_MANAGER_CORE_WS_IMPL);

		// Lookups compare whole strings, so callers must pass mixed-case ids such as this one, and
		// "SyncManager" and "guestVM" below, with exactly these capitals.
		mapOfManagers.put("GvmAdminOperManager" + "_" + EMOVMCommunicationMode.OMS_READ, GVM_ADMIN_OPER_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("GvmAdminOperManager" + "_" + EMOVMCommunicationMode.OMS_WRITE, GVM_ADMIN_OPER_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("GvmAdminOperManager" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, GVM_ADMIN_OPER_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("GvmAdminOperManager" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, GVM_ADMIN_OPER_MANAGER_CORE_IMPL);
		mapOfManagers.put("GvmAdminOperManager" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, GVM_ADMIN_OPER_MANAGER_CORE_IMPL);
		
		mapOfWsManagers.put("GvmAdminOperManager" + "_" + EMOVMCommunicationMode.OMS_READ, GVM_ADMIN_OPER_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("GvmAdminOperManager" + "_" + EMOVMCommunicationMode.OMS_WRITE, GVM_ADMIN_OPER_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("GvmAdminOperManager" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, GVM_ADMIN_OPER_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("GvmAdminOperManager" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, GVM_ADMIN_OPER_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("GvmAdminOperManager" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, GVM_ADMIN_OPER_MANAGER_CORE_WS_IMPL);
		
		// The agent modes for "template" resolve to core.TemplateManagerImpl in this table and to
		// core.ws.TemplateManagerWsImpl in the web-service table; both OMS tables give
		// client.TemplateManagerImpl.
		mapOfManagers.put("template" + "_" + EMOVMCommunicationMode.OMS_READ, TEMPLATE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("template" + "_" + EMOVMCommunicationMode.OMS_WRITE, TEMPLATE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("template" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, TEMPLATE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("template" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, TEMPLATE_MANAGER_CORE_IMPL);
		mapOfManagers.put("template" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, TEMPLATE_MANAGER_CORE_IMPL);

		mapOfWsManagers.put("template" + "_" + EMOVMCommunicationMode.OMS_READ, TEMPLATE_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("template" + "_" + EMOVMCommunicationMode.OMS_WRITE, TEMPLATE_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("template" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, TEMPLATE_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("template" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, TEMPLATE_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("template" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, TEMPLATE_MANAGER_CORE_WS_IMPL);
		
		mapOfManagers.put("iso" + "_" + EMOVMCommunicationMode.OMS_READ, ISO_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("iso" + "_" + EMOVMCommunicationMode.OMS_WRITE, ISO_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("iso" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, ISO_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("iso" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, ISO_MANAGER_CORE_IMPL);
		mapOfManagers.put("iso" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, ISO_MANAGER_CORE_IMPL);

		mapOfWsManagers.put("iso" + "_" + EMOVMCommunicationMode.OMS_READ, ISO_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("iso" + "_" + EMOVMCommunicationMode.OMS_WRITE, ISO_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("iso" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, ISO_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("iso" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, ISO_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("iso" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, ISO_MANAGER_CORE_WS_IMPL);

		mapOfManagers.put("deployment" + "_" + EMOVMCommunicationMode.OMS_READ, DEPLOYMENT_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("deployment" + "_" + EMOVMCommunicationMode.OMS_WRITE, DEPLOYMENT_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("deployment" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, DEPLOYMENT_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("deployment" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, DEPLOYMENT_MANAGER_CORE_IMPL);
		mapOfManagers.put("deployment" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, DEPLOYMENT_MANAGER_CORE_IMPL);

		mapOfWsManagers.put("deployment" + "_" + EMOVMCommunicationMode.OMS_READ, DEPLOYMENT_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("deployment" + "_" + EMOVMCommunicationMode.OMS_WRITE, DEPLOYMENT_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("deployment" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, DEPLOYMENT_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("deployment" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, DEPLOYMENT_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("deployment" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, DEPLOYMENT_MANAGER_CORE_WS_IMPL);

		// "serverpool" and "server" (next block) are separate ids. HashMap compares whole keys, so
		// "server_" plus a mode never matches a "serverpool" entry.
		mapOfManagers.put("serverpool" + "_" + EMOVMCommunicationMode.OMS_READ, SERVERPOOL_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("serverpool" + "_" + EMOVMCommunicationMode.OMS_WRITE, SERVERPOOL_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("serverpool" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, SERVERPOOL_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("serverpool" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, SERVERPOOL_MANAGER_CORE_IMPL);
		mapOfManagers.put("serverpool" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, SERVERPOOL_MANAGER_CORE_IMPL);
		
		mapOfWsManagers.put("serverpool" + "_" + EMOVMCommunicationMode.OMS_READ, SERVERPOOL_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("serverpool" + "_" + EMOVMCommunicationMode.OMS_WRITE, SERVERPOOL_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("serverpool" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, SERVERPOOL_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("serverpool" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, SERVERPOOL_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("serverpool" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, SERVERPOOL_MANAGER_CORE_WS_IMPL);
		
		mapOfManagers.put("server" + "_" + EMOVMCommunicationMode.OMS_READ, SERVER_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("server" + "_" + EMOVMCommunicationMode.OMS_WRITE, SERVER_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("server" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, SERVER_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("server" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, SERVER_MANAGER_CORE_IMPL);
		mapOfManagers.put("server" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, SERVER_MANAGER_CORE_IMPL);
		
		mapOfWsManagers.put("server" + "_" + EMOVMCommunicationMode.OMS_READ, SERVER_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("server" + "_" + EMOVMCommunicationMode.OMS_WRITE, SERVER_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("server" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, SERVER_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("server" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, SERVER_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("server" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, SERVER_MANAGER_CORE_WS_IMPL);

		mapOfManagers.put("network" + "_" + EMOVMCommunicationMode.OMS_READ, NETWORK_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("network" + "_" + EMOVMCommunicationMode.OMS_WRITE, NETWORK_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("network" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, NETWORK_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("network" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, NETWORK_MANAGER_CORE_IMPL);
		mapOfManagers.put("network" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, NETWORK_MANAGER_CORE_IMPL);
		
		mapOfWsManagers.put("network" + "_" + EMOVMCommunicationMode.OMS_READ, NETWORK_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("network" + "_" + EMOVMCommunicationMode.OMS_WRITE, NETWORK_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("network" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, NETWORK_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("network" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, NETWORK_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("network" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, NETWORK_MANAGER_CORE_WS_IMPL);
		
		// In the same way, "storagerepository" and "storage" are separate ids that lead to
		// different classes.
		mapOfManagers.put("storagerepository" + "_" + EMOVMCommunicationMode.OMS_READ, STORAGEREPOSITORY_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("storagerepository" + "_" + EMOVMCommunicationMode.OMS_WRITE, STORAGEREPOSITORY_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("storagerepository" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, STORAGEREPOSITORY_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("storagerepository" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, STORAGEREPOSITORY_MANAGER_CORE_IMPL);
		mapOfManagers.put("storagerepository" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, STORAGEREPOSITORY_MANAGER_CORE_IMPL);
		
		mapOfWsManagers.put("storagerepository" + "_" + EMOVMCommunicationMode.OMS_READ, STORAGEREPOSITORY_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("storagerepository" + "_" + EMOVMCommunicationMode.OMS_WRITE, STORAGEREPOSITORY_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("storagerepository" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, STORAGEREPOSITORY_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("storagerepository" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, STORAGEREPOSITORY_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("storagerepository" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, STORAGEREPOSITORY_MANAGER_CORE_WS_IMPL);
		
		
		// The id is "periodic", not the class name, so callers must use this short key to reach
		// the PeriodicJobManager classes.
		mapOfManagers.put("periodic" + "_" + EMOVMCommunicationMode.OMS_READ, PERIODIC_JOB_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("periodic" + "_" + EMOVMCommunicationMode.OMS_WRITE, PERIODIC_JOB_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("periodic" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, PERIODIC_JOB_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("periodic" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, PERIODIC_JOB_MANAGER_CORE_IMPL);
		mapOfManagers.put("periodic" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, PERIODIC_JOB_MANAGER_CORE_IMPL);
		
		
		mapOfWsManagers.put("periodic" + "_" + EMOVMCommunicationMode.OMS_READ, PERIODIC_JOB_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("periodic" + "_" + EMOVMCommunicationMode.OMS_WRITE, PERIODIC_JOB_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("periodic" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, PERIODIC_JOB_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("periodic" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, PERIODIC_JOB_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("periodic" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, PERIODIC_JOB_MANAGER_CORE_WS_IMPL);
		
		mapOfManagers.put("SyncManager" + "_" + EMOVMCommunicationMode.OMS_READ, SYNC_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("SyncManager" + "_" + EMOVMCommunicationMode.OMS_WRITE, SYNC_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("SyncManager" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, SYNC_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("SyncManager" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, SYNC_MANAGER_CORE_IMPL);
		mapOfManagers.put("SyncManager" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, SYNC_MANAGER_CORE_IMPL);
		
		mapOfWsManagers.put("SyncManager" + "_" + EMOVMCommunicationMode.OMS_READ, SYNC_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("SyncManager" + "_" + EMOVMCommunicationMode.OMS_WRITE, SYNC_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("SyncManager" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, SYNC_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("SyncManager" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, SYNC_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("SyncManager" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, SYNC_MANAGER_CORE_WS_IMPL);
		
		mapOfManagers.put("storage" + "_" + EMOVMCommunicationMode.OMS_READ, STORAGE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("storage" + "_" + EMOVMCommunicationMode.OMS_WRITE, STORAGE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("storage" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, STORAGE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("storage" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, STORAGE_MANAGER_CORE_IMPL);
		mapOfManagers.put("storage" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, STORAGE_MANAGER_CORE_IMPL);
		
		mapOfWsManagers.put("storage" + "_" + EMOVMCommunicationMode.OMS_READ, STORAGE_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("storage" + "_" + EMOVMCommunicationMode.OMS_WRITE, STORAGE_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("storage" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, STORAGE_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("storage" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, STORAGE_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("storage" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, STORAGE_MANAGER_CORE_WS_IMPL);
		
		mapOfManagers.put("import" + "_" + EMOVMCommunicationMode.OMS_READ, IMPORT_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("import" + "_" + EMOVMCommunicationMode.OMS_WRITE, IMPORT_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("import" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, IMPORT_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("import" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, IMPORT_MANAGER_CORE_IMPL);
		mapOfManagers.put("import" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, IMPORT_MANAGER_CORE_IMPL);
		
		mapOfWsManagers.put("import" + "_" + EMOVMCommunicationMode.OMS_READ, IMPORT_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("import" + "_" + EMOVMCommunicationMode.OMS_WRITE, IMPORT_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("import" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, IMPORT_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("import" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, IMPORT_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("import" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, IMPORT_MANAGER_CORE_WS_IMPL);
		
		mapOfManagers.put("guestVM" + "_" + EMOVMCommunicationMode.OMS_READ, GUESTVM_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("guestVM" + "_" + EMOVMCommunicationMode.OMS_WRITE, GUESTVM_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("guestVM" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, GUESTVM_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("guestVM" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, GUESTVM_MANAGER_CORE_IMPL);
		mapOfManagers.put("guestVM" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, GUESTVM_MANAGER_CORE_IMPL);
		
		mapOfWsManagers.put("guestVM" + "_" + EMOVMCommunicationMode.OMS_READ, GUESTVM_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("guestVM" + "_" + EMOVMCommunicationMode.OMS_WRITE, GUESTVM_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("guestVM" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, GUESTVM_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("guestVM" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, GUESTVM_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("guestVM" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, GUESTVM_MANAGER_CORE_WS_IMPL);
		
		mapOfManagers.put("assembly" + "_" + EMOVMCommunicationMode.OMS_READ, ASSEMBLY_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("assembly" + "_" + EMOVMCommunicationMode.OMS_WRITE, ASSEMBLY_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("assembly" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, ASSEMBLY_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("assembly" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, ASSEMBLY_MANAGER_CORE_IMPL);
		mapOfManagers.put("assembly" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, ASSEMBLY_MANAGER_CORE_IMPL);
		
		mapOfWsManagers.put("assembly" + "_" + EMOVMCommunicationMode.OMS_READ, ASSEMBLY_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("assembly" + "_" + EMOVMCommunicationMode.OMS_WRITE, ASSEMBLY_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("assembly" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, ASSEMBLY_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("assembly" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, ASSEMBLY_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("assembly" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, ASSEMBLY_MANAGER_CORE_WS_IMPL);
		
		// The last id added. Anything not listed up to here has no entry in either table, and a
		// request for it ends in error 1101.
		mapOfManagers.put("zone" + "_" + EMOVMCommunicationMode.OMS_READ, ZONE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("zone" + "_" + EMOVMCommunicationMode.OMS_WRITE, ZONE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("zone" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, ZONE_MANAGER_CLIENT_IMPL);
		mapOfManagers.put("zone" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, ZONE_MANAGER_CORE_IMPL);
		mapOfManagers.put("zone" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, ZONE_MANAGER_CORE_IMPL);
		
		mapOfWsManagers.put("zone" + "_" + EMOVMCommunicationMode.OMS_READ, ZONE_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("zone" + "_" + EMOVMCommunicationMode.OMS_WRITE, ZONE_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("zone" + "_" + EMOVMCommunicationMode.OMS_WRITE_ASYNC, ZONE_MANAGER_CLIENT_IMPL);
		mapOfWsManagers.put("zone" + "_" + EMOVMCommunicationMode.EM_AGENT_READ, ZONE_MANAGER_CORE_WS_IMPL);
		mapOfWsManagers.put("zone" + "_" + EMOVMCommunicationMode.EM_AGENT_WRITE, ZONE_MANAGER_CORE_WS_IMPL);
		
	}

	/**
	 * Description: Returns the instance of EMOVMIntegrationService
	 */
	public static EMOVMIntegrationService getInstance() {
		// Returns the same object on every call. No constructor is declared, so the default public
		// one also allows new instances, and they behave the same because all state is static.
		return _instance;
	}

	/**
	 * Returns the test manager based on the context
	 *
	 * @return instance of TestManager
	 * @throws EMOVMCommunicationServiceException
	 */
	public TestManager getTestManager() throws EMOVMCommunicationServiceException {
		// The reflective call either sets this or fails into the catch below, which throws, so the
		// method does not fall through to return the initial null.
		TestManager rtnObj = null;

		/* check the context */
		EMOVMIntegrationContext context = EMOVMIntegrationContext.getContext();
		// This is checked before the mode is read, so a missing context raises 1002 rather than a
		// NullPointerException.
		if(context == null) {
			throw new EMOVMCommunicationServiceException(1002, "Error while performing the operation: Could not find an available context.");
		}

		// The equals calls below are made on the result of getMode(), so a null mode raises
		// NullPointerException here. getManagerById("test") would instead build the key
		// "test_null" and fail with 1101.
		String className = null;
		// This mode choice is made here directly and does not read the tables. OMS_READ gets the
		// client class. OMS_WRITE and OMS_WRITE_ASYNC also get the client class, and every other
		// mode gets the core class, which matches the "test" entries in mapOfManagers.
		if(context.getMode().equals(EMOVMCommunicationMode.OMS_READ)) {
			className = TEST_MANAGER_CLIENT_IMPL;
		}
		else if(context.getMode().equals(EMOVMCommunicationMode.OMS_WRITE) || context.getMode().equals(EMOVMCommunicationMode.OMS_WRITE_ASYNC)) {
			className = TEST_MANAGER_CLIENT_IMPL;
		}
		else {
			// Example: mode EM_AGENT_WRITE lands here and loads core.TestManagerImpl. This method
			// never chooses the web-service class TestManagerWsImpl.
			className = TEST_MANAGER_CORE_IMPL;
		}

		/* Get the instance of the class */
		try {
			// If the class exists but does not implement TestManager, the cast throws
			// ClassCastException, which the catch below also turns into error 1100.
			rtnObj = (TestManager)ReflectionUtils.getInstance(className);
		}
		catch(Exception e) {
			// Logs before rethrowing, using "test" as the id since there is no caller-supplied
			// one, so the log records which class name failed.
			_logger.severe("EM-02951", new Object[] { "test", className }, e);         
			// Keeps the original exception as the cause. The message itself is generic, so the
			// details are only in the log and the cause chain.
			throw new EMOVMCommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.", e);
		}

		// Each call creates a new instance through ReflectionUtils; nothing is cached in this
		// class.
		return rtnObj;
	}

	/**
	 * Returns the manager based on identifer and the context
	 *
	 * @return manager instance
	 * @throws EMOVMCommunicationServiceException
	 */
	public IntegrationManager getManagerById(String managerId) throws EMOVMCommunicationServiceException {
		IntegrationManager rtnObj = null;

		/* check the context */
		EMOVMIntegrationContext context = EMOVMIntegrationContext.getContext();
		// The context is fetched on every call rather than kept in a field, so the same service
		// object can return different classes as the current context or its mode changes.
		if(context == null) {
			throw new EMOVMCommunicationServiceException(1002, "Error while performing the operation: Could not find an available context.");
		}

		String className = null;
		// Example: managerId "iso" with mode EM_AGENT_READ gives the key "iso_" followed by the
		// mode's string form, which resolves to core.IsoManagerImpl. A null managerId turns into
		// the prefix "null", matches nothing and leads to 1101.
		className = mapOfManagers.get(managerId + "_" + context.getMode());
		// One check covers both an unknown id and a known id whose mode has no entry. The message
		// names only the id, not the mode.
		if(className == null) {
			// messageFormatWithParams is given managerId as the only parameter, for the {0}
			// placeholder in the text.
			throw new EMOVMCommunicationServiceException(1101, EMOVMCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The manager being requested by id {0} is not available.", new Object[]{managerId}));
		}
		
		/* get the instance of the class */
		try {
			// A new object is requested on each call; the result is not stored here.
			rtnObj = (IntegrationManager)ReflectionUtils.getInstance(className);
		}
		catch(Exception e) {
			// Logs the requested id and the resolved class name. 1100 is then raised the same way
			// for a missing class, failed construction or a failed cast.
			_logger.severe("EM-02951", new Object[] { managerId, className }, e);        
			throw new EMOVMCommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.", e);
		}

		// Reached only after a table entry was found and the instance was created and cast without
		// an exception.
		return rtnObj;
	}

	/**
	 * Returns the web service manager based on identifer and the context
	 *
	 * @return manager instance
	 * @throws EMOVMCommunicationServiceException
	 */
	public IntegrationManager getWsManagerById(String managerId) throws EMOVMCommunicationServiceException {
		// Follows the same steps as getManagerById, and differs only in reading mapOfWsManagers.
		IntegrationManager rtnObj = null;

		/* check the context */
		EMOVMIntegrationContext context = EMOVMIntegrationContext.getContext();
		if(context == null) {
			throw new EMOVMCommunicationServiceException(1002, "Error while performing the operation: Could not find an available context.");
		}

		String className = null;
		// Example: the same "iso" request with mode EM_AGENT_READ resolves here to
		// core.ws.IsoManagerWsImpl, while with OMS_READ both methods return client.IsoManagerImpl.
		className = mapOfWsManagers.get(managerId + "_" + context.getMode());
		if(className == null) {
			// The code and text are the same as in getManagerById, so the exception alone does not
			// show which table was searched.
			throw new EMOVMCommunicationServiceException(1101, EMOVMCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The manager being requested by id {0} is not available.", new Object[]{managerId}));
		}
		
		/* get the instance of the class */
		try {
			// The web-service classes must also implement IntegrationManager; otherwise the cast
			// fails and the catch below reports 1100.
			rtnObj = (IntegrationManager)ReflectionUtils.getInstance(className);
		}
		catch(Exception e) {
			// Logs the same message key as the other two methods, so the logged class name, in
			// package core.ws or not, shows which table was used.
			_logger.severe("EM-02951", new Object[] { managerId, className }, e);        
			throw new EMOVMCommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.", e);
		}

		// The caller gets a new instance for each request; calling again with another mode in the
		// context can return a different class.
		return rtnObj;
	}


}
