/*
 * Client-side ServerPoolManager that forwards each call to a remote operation under the service
 * name "serverpool" through EMOVMIntegrationOMSUtil.invokeRemote. Each call passes the operation
 * name, position-matched arrays of parameter types and argument values, and the expected return
 * class, then casts the result. Every call here is synchronous, and the class keeps no state, so
 * calls may come in any order.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.List;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.ServerPoolManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;

public class ServerPoolManagerImpl implements ServerPoolManager {
	@Override
	public EMServerPool getServerPoolByName(String serverPoolName) throws EMOVMCommunicationServiceException {
		return (EMServerPool) EMOVMIntegrationOMSUtil.invokeRemote("serverpool", "getServerPoolByName", new Class[]{String.class}, new Object[]{serverPoolName}, EMServerPool.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<EMServerPool> getAllServerPools()throws EMOVMCommunicationServiceException {
		// The raw List.class return type makes this cast to List<EMServerPool> unchecked.
		return (List<EMServerPool>) EMOVMIntegrationOMSUtil.invokeRemote("serverpool", "getAllServerPools", new Class[]{}, new Object[]{}, List.class);
	}

	@Override
	public OVMBean updateServerPool(EMServerPool emServerPool) throws EMOVMCommunicationServiceException {
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("serverpool", "updateServerPool", new Class[]{EMServerPool.class}, new Object[]{emServerPool}, OVMBean.class);
	}	

	@Override
	public EMServerPool createServerPool(EMServerPool emServerPool) throws EMOVMCommunicationServiceException {
		// createServerPool expects an EMServerPool back, while updateServerPool above returns only
		// an OVMBean.
		return (EMServerPool) EMOVMIntegrationOMSUtil.invokeRemote("serverpool", "createServerPool", new Class[]{EMServerPool.class}, new Object[]{emServerPool}, EMServerPool.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<EMServer> addServerToPool(String poolName, List<EMServer> servers) throws EMOVMCommunicationServiceException {
		// The returned server list is cast, unchecked, from the raw List.class result.
		return (List<EMServer>) EMOVMIntegrationOMSUtil.invokeRemote("serverpool", "addServerToPool", new Class[]{String.class, List.class}, new Object[]{poolName, servers}, List.class);
	}

	@Override
	public OVMBean removeServersFromPool(String poolName, List<EMServer> servers)	throws EMOVMCommunicationServiceException {
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("serverpool", "removeServersFromPool", new Class[]{String.class, List.class}, new Object[]{poolName, servers}, OVMBean.class);
	}

	@Override
	public OVMBean removeAllServersFromPool(String poolName) throws EMOVMCommunicationServiceException {
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("serverpool", "removeAllServersFromPool", new Class[]{String.class}, new Object[]{poolName}, OVMBean.class);
	}

	@Override
	public OVMBean deleteServerPool(String emServer) throws EMOVMCommunicationServiceException {
		// The parameter named emServer is sent as the single String argument of deleteServerPool.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("serverpool", "deleteServerPool", new Class[]{String.class}, new Object[]{emServer}, OVMBean.class);
	}
	
	@Override
	public EMServerPool createServerPoolFileSystem(EMServerPool pool,String managementFileSystemUUID, String virtualizationMFSUUID) throws EMOVMCommunicationServiceException {
		// The type array {EMServerPool, String, String} lines up with pool, management file system
		// UUID and virtualization MFS UUID. The two UUIDs share a type, so their order must be
		// kept by hand.
		return (EMServerPool) EMOVMIntegrationOMSUtil.invokeRemote("serverpool", "createServerPoolFileSystem", new Class[]{EMServerPool.class, String.class, String.class}, new Object[]{pool, managementFileSystemUUID, virtualizationMFSUUID}, EMServerPool.class);
	}

	@Override
	public OVMBean setEmNameAsset(String emName, String serverPoolUuid) throws EMOVMCommunicationServiceException {
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("serverpool", "setEmNameAsset", new Class[]{String.class, String.class}, new Object[]{emName, serverPoolUuid}, OVMBean.class);
	}
	
	@Override
	public OVMBean updatePolicyControl(EMServerPool emServerPool) throws EMOVMCommunicationServiceException {
		// Like updateServerPool, this sends the whole EMServerPool bean, but under the separate
		// operation name updatePolicyControl.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("serverpool", "updatePolicyControl", new Class[]{EMServerPool.class}, new Object[]{emServerPool}, OVMBean.class);
	}
}
