/*
 * Shared request keys and static factories used by the fetchlet classes to reach an OLV Manager.
 * Each factory first calls EMOLVIntegrationContext.setEMAgentReadContext with the target name,
 * URL, UUID, username and password. It then either returns a new metrics or sync manager, or looks
 * one up by id through the EMOLVIntegrationService singleton. The returned objects take no
 * connection arguments themselves; the details reach the integration layer only through that
 * static context call. The remaining helpers parse a target name and turn null into a placeholder.
 */
package oracle.sysman.vt.olvfetchlet.pojo;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationService;
import oracle.sysman.vt.olvintegration.pojo.api.IntegrationManager;
import oracle.sysman.vt.olvintegrationcore.pojo.SyncManagerImpl;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVClusterMetricsManager;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVClusterMetricsManagerImpl;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVDatacenterMetricsManager;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVDatacenterMetricsManagerImpl;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVGuestVMMetricsManager;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVGuestVMMetricsManagerImpl;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVMetricsManager;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVMetricsManagerImpl;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVServerMetricsManager;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVServerMetricsManagerImpl;

public class CoreUtil {
	/**
	 * Placeholder that convertToStringwithNullCheck returns for a null value.
	 */
	public final static String NOT_AVAILABLE = "Not Available";
	//request property keys passed to every fetchlet call
	public final static String OLV_URL = "OLVM_Url";
	public final static String OLV_UUID = "OLVUuid";
	public final static String OLV_USERNAME = "OLVUsername";
	public final static String OLV_PASSWORD = "OLVPassword";
	/**
	 * The value stored under the key OLVTargetUuid is what OLVClusterMetrics passes to the cluster
	 * manager as the target to query.
	 */
	public final static String OLV_TARGETGUID = "OLVTargetUuid";
	public final static String OLV_TARGETNAME = "OLVTargetName";
	public final static String OLVM_LIVE_SYNC_ENABLED = "LiveSyncEnabled";
	public final static String OLVM_SYNC_STATUS = "SyncStatus";
	public final static String OLVM_SYNC_DATA_FETCH_TIME = "SyncDataFetchTime";
	public final static String OLVM_SYNC_DATA_FETCH_EVENT_ID = "SyncDataFetchEventId";
	public final static String FETCHLET_STATE_DIR = "FETCHLET_STATE_DIR";
	
	public final static String REFERING_TARGET_ID = "REFERING_TARGET_ID";
	//default fetchlet parameters
	public final static String METRIC_NAME = "METRIC_NAME";
	public final static String TYPE = "type";
	
	/**
	 * Sets the agent read context, then asks the EMOLVIntegrationService singleton for the manager
	 * registered under manager_id. The parameter order differs from the five-argument factories
	 * below: here the UUID comes second, the manager id third and the URL fourth.
	 */
	public static IntegrationManager getManager(final String olvManagerTargetName, final String olvManagerUuid,final String manager_id,final String OlvManagerURL,final String OlvManagerUsername,final String OlvManagePassWDEnc) throws EMOLVCommunicationServiceException {
		//Get the manager
		EMOLVIntegrationContext.setEMAgentReadContext(olvManagerTargetName, 
		                                              OlvManagerURL, olvManagerUuid,
		                                              OlvManagerUsername,
		                                              OlvManagePassWDEnc);
		   
		  EMOLVIntegrationService service = EMOLVIntegrationService.getInstance();
		  return service.getManagerById(manager_id);
	}
	
	/** Utility method to simply return Target name of target identifier.
	 * For example for GUID is (OLVManager;db7905d2-2cfe-4214-af5b-d66aa97b3131#1.3.6.1.4.1.29690.6) 
	 * this method shall return OLVManager
	 * @param targetID - Target GUID
	 * @return Target name associated with target GUID
	 */
	public static String getTargetName(final String targetID){
		// Keeps the text before the first semicolon, so "X;Y#Z" gives "X". Without a semicolon the
		// whole string is returned, and a null id throws NullPointerException.
		final String[] targetInfo = targetID.split(";");
		return targetInfo[0];
	}
	
	public static String convertToStringwithNullCheck(final Object o){
		// Non-null values go through String.valueOf, so the number 5 becomes "5"; null becomes
		// "Not Available".
		if(o != null){
			return String.valueOf(o);
		}else{
			
			return CoreUtil.NOT_AVAILABLE;
		}
	}
	
	/**
	 * Told apart from the manager-id overload by having five parameters. It sets the read context
	 * and returns a fresh OLVMetricsManagerImpl on each call.
	 */
	public static OLVMetricsManager getManager(final String olvManagerTargetName, final String OlvManagerURL, final String OlvMMSID, final String OlvManagerUsername,final String OlvManagePassWDEnc)throws EMOLVCommunicationServiceException {
		EMOLVIntegrationContext.setEMAgentReadContext(olvManagerTargetName, OlvManagerURL, OlvMMSID, OlvManagerUsername, OlvManagePassWDEnc);
	    return new OLVMetricsManagerImpl();
}
	/**
	 * Same pattern as the five-argument getManager: the context is set first, then a new server
	 * metrics manager is returned on each call.
	 */
	public static OLVServerMetricsManager getServerManager(final String olvManagerTargetName, final String OlvManagerURL, final String OlvMMSID, final String OlvManagerUsername,final String OlvManagePassWDEnc)throws EMOLVCommunicationServiceException {
		EMOLVIntegrationContext.setEMAgentReadContext(olvManagerTargetName, OlvManagerURL, OlvMMSID, OlvManagerUsername, OlvManagePassWDEnc);
	    return new OLVServerMetricsManagerImpl();
}
	
	/**
	 * The context is set first, then a new guest VM metrics manager is returned on each call.
	 */
	public static OLVGuestVMMetricsManager getGuestVMManager(final String olvManagerTargetName, final String OlvManagerURL, final String OlvMMSID, final String OlvManagerUsername,final String OlvManagePassWDEnc)throws EMOLVCommunicationServiceException {
		EMOLVIntegrationContext.setEMAgentReadContext(olvManagerTargetName, OlvManagerURL, OlvMMSID, OlvManagerUsername, OlvManagePassWDEnc);
	    return new OLVGuestVMMetricsManagerImpl();
}
	
	
	/**
	 * Called by every method in OLVClusterMetrics; it sets the context and returns a new cluster
	 * metrics manager.
	 */
	public static OLVClusterMetricsManager getClusterManager(final String olvManagerTargetName, final String OlvManagerURL, final String OlvMMSID, final String OlvManagerUsername,final String OlvManagePassWDEnc)throws EMOLVCommunicationServiceException {
		EMOLVIntegrationContext.setEMAgentReadContext(olvManagerTargetName, OlvManagerURL, OlvMMSID, OlvManagerUsername, OlvManagePassWDEnc);
	    return new OLVClusterMetricsManagerImpl();
}
	
	/**
	 * Same set-context-then-construct pattern, with the arguments in the same order as the other
	 * five-argument factories.
	 */
	public static OLVDatacenterMetricsManager getDatacenterManager(final String olvManagerTargetName, final String olvManagerURL, final String olvManagerUuid, final String userName, final String passWord) throws EMOLVCommunicationServiceException {
		EMOLVIntegrationContext.setEMAgentReadContext(olvManagerTargetName, 
				                                      olvManagerURL, olvManagerUuid,
				                                      userName,
				                                      passWord);
		 return new OLVDatacenterMetricsManagerImpl();
	}
	
	/**
	 * Returns the concrete SyncManagerImpl type rather than an interface, built after the context
	 * is set.
	 */
	public static SyncManagerImpl getSyncManager(final String olvManagerTargetName, final String olvManagerURL, final String olvManagerUuid, final String userName, final String passWord) throws EMOLVCommunicationServiceException {
		EMOLVIntegrationContext.setEMAgentReadContext(olvManagerTargetName, 
				                                      olvManagerURL, olvManagerUuid,
				                                      userName,
				                                      passWord);
		 return new SyncManagerImpl();
	}

	
}
