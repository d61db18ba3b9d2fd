package oracle.sysman.vt.pcaintegration.pojo.api;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Maps a manager id and the current context mode to an implementation class name and creates a new
 * instance for each call: the OMS modes get the client managers, which call the agent, and the
 * agent modes get the core managers, which talk to the appliance.
 */
public class EMPCAIntegrationService {
	private static final Logger _logger = Logger.getLogger(EMPCAIntegrationService.class);
	private static EMPCAIntegrationService _instance = new EMPCAIntegrationService();

	private static final String CLUSTER_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.pcaintegrationclient.pojo.KubernetesClusterManagerImpl";
	private static final String CLUSTER_MANAGER_CORE_IMPL = "oracle.sysman.vt.pcaintegrationcore.pojo.KubernetesClusterManagerImpl";

	private static final String NODEPOOL_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.pcaintegrationclient.pojo.KubernetesNodepoolManagerImpl";
	private static final String NODEPOOL_MANAGER_CORE_IMPL = "oracle.sysman.vt.pcaintegrationcore.pojo.KubernetesNodepoolManagerImpl";

	private static final String WORKER_MANAGER_CLIENT_IMPL = "oracle.sysman.vt.pcaintegrationclient.pojo.KubernetesWorkerManagerImpl";
	private static final String WORKER_MANAGER_CORE_IMPL = "oracle.sysman.vt.pcaintegrationcore.pojo.KubernetesWorkerManagerImpl";

	/**
	 * Keys have the form managerId_mode, for example kubernetes_cluster_OMS_READ.
	 */
	private static final Map<String, String> mapOfManagers = new HashMap<String, String>();

	static {
		register(KubernetesClusterManager.MANAGER_ID, CLUSTER_MANAGER_CLIENT_IMPL, CLUSTER_MANAGER_CORE_IMPL);
		register(KubernetesNodepoolManager.MANAGER_ID, NODEPOOL_MANAGER_CLIENT_IMPL, NODEPOOL_MANAGER_CORE_IMPL);
		register(KubernetesWorkerManager.MANAGER_ID, WORKER_MANAGER_CLIENT_IMPL, WORKER_MANAGER_CORE_IMPL);
	}//eof static

	private static void register(String managerId, String clientImpl, String coreImpl) {
		//Client list of managers
		mapOfManagers.put(managerId + "_" + EMPCAIntegrationContext.EMPCACommunicationMode.OMS_READ, clientImpl);
		mapOfManagers.put(managerId + "_" + EMPCAIntegrationContext.EMPCACommunicationMode.OMS_WRITE, clientImpl);
		mapOfManagers.put(managerId + "_" + EMPCAIntegrationContext.EMPCACommunicationMode.OMS_WRITE_ASYNC, clientImpl);

		//Agent side implementations of managers
		mapOfManagers.put(managerId + "_" + EMPCAIntegrationContext.EMPCACommunicationMode.EM_AGENT_READ, coreImpl);
		mapOfManagers.put(managerId + "_" + EMPCAIntegrationContext.EMPCACommunicationMode.EM_AGENT_WRITE, coreImpl);
	}

	public static EMPCAIntegrationService getInstance(){
		return _instance;
	}

	public IntegrationManager getManagerById(String managerId) throws EMPCACommunicationServiceException{
		EMPCAIntegrationContext context = EMPCAIntegrationContext.getContext();
		if(context == null){
			throw new EMPCACommunicationServiceException(1002, "Error while performing the operation: Could not find an available context.");
		}

		String className = mapOfManagers.get(managerId + "_" + context.getMode());
		if(className == null){
			throw new EMPCACommunicationServiceException(1101, EMPCACommunicationErrorCodes.messageFormatWithParams("Error while performing the operation: The manager being requested by id {0} is not available.", new Object[]{managerId}));
		}

		try{
			return (IntegrationManager)ReflectionUtils.getInstance(className);
		}catch(Exception e){
			_logger.severe("EM-02951", new Object[]{managerId, className}, e);
			throw new EMPCACommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.", e);
		}//eof try/catch
	}//eof getManagerById

}//eof class
