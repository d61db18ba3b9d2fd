/*
 * Client-side ServerManager that does no work locally: each method forwards its arguments to a
 * remote operation under the service name "server" and names that operation with a string.
 * Synchronous methods call EMOVMIntegrationOMSUtil.invokeRemote with two position-matched arrays,
 * one of parameter types and one of argument values, plus the class expected back. They then cast
 * the returned Object to the declared return type. Three methods instead call
 * EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync, which takes no return class, and they return
 * null to their callers. The class has no fields, so calls share no state here and may come in any
 * order.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.List;
import java.util.Map;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.ServerManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.network.EMBondPort;
import oracle.sysman.vt.ovm.integration.beans.network.EMPort;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.server.EMYumRepository;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageInitiator;
import oracle.sysman.vt.ovm.integration.priv.client.pojo.EMOVMIntegrationAsyncOMSUtil;

public class ServerManagerImpl implements ServerManager {
	@SuppressWarnings("unchecked")
	@Override
	public List<EMServer> discover(List<EMServer> servers) throws EMOVMCommunicationServiceException {
		// The Class array and the Object array must line up by position; here a single List
		// argument is declared as List.class, so nothing in the call states the element type. The
		// expected return class is the raw List.class, which is why the cast to List<EMServer> is
		// unchecked and carries the SuppressWarnings annotation.
		return (List<EMServer>) EMOVMIntegrationOMSUtil.invokeRemote("server", "discover", new Class[]{List.class}, new Object[]{servers}, List.class);
	}

	@Override
	public EMServer takeOwnership(String hostName) throws EMOVMCommunicationServiceException {
		// EMServer.class is passed as the expected result, and the cast assumes the remote value
		// is an EMServer or null; any other type fails here with ClassCastException.
		return (EMServer) EMOVMIntegrationOMSUtil.invokeRemote("server", "takeOwnership", new Class[]{String.class}, new Object[]{hostName}, EMServer.class);
	}

	@Override
	public OVMBean releaseOwnership(String hostName) throws EMOVMCommunicationServiceException {
		// Unlike takeOwnership, which returns an EMServer, the release result is typed only as
		// OVMBean, the general bean type returned by most mutating calls in this class.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "releaseOwnership", new Class[]{String.class}, new Object[]{hostName}, OVMBean.class);
	}

	@Override
	public OVMBean refresh(String hostName) throws EMOVMCommunicationServiceException {
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "refresh", new Class[]{String.class}, new Object[]{hostName}, OVMBean.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<EMServer> getServers() throws EMOVMCommunicationServiceException {
		// Operations with no arguments still pass empty type and value arrays rather than null,
		// which keeps both arrays at the same length of zero.
		return (List<EMServer>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getServers", new Class[]{}, new Object[]{}, List.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<EMServer> getUnassignedServers() throws EMOVMCommunicationServiceException {
		return (List<EMServer>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getUnassignedServers", new Class[]{}, new Object[]{}, List.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<EMServer> getOwnedServers() throws EMOVMCommunicationServiceException {
		return (List<EMServer>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getOwnedServers", new Class[]{}, new Object[]{}, List.class);
	}


	@Override
	public EMServer getServerByHostname(String serverInternalQualifier) throws EMOVMCommunicationServiceException {
		// Like its neighbours, this call declares the parameter type as String for the String
		// value. It also passes the expected return class, as the other methods do.
		// Any change to the declared type or the return argument has to be matched on the
		// remote side.
		return (EMServer) EMOVMIntegrationOMSUtil.invokeRemote("server", "getServerByHostname", new Class[] { String.class }, new Object[] { serverInternalQualifier }, EMServer.class	);
	}
	// Network
	@Override
	public OVMBean createBondPort(String hostName, EMBondPort bondPort) throws EMOVMCommunicationServiceException {
		// The type array {String, EMBondPort} must follow the same order as the values {hostName,
		// bondPort}; swapping one array without the other pairs each value with the wrong type.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "createBondPort", new Class[]{String.class,EMBondPort.class}, new Object[]{hostName, bondPort}, OVMBean.class);
	}

	@Override
	public OVMBean deleteBondPort(String bondPortMName, String hostName) throws EMOVMCommunicationServiceException {
		// The argument order is bond port name first and host name second, the reverse of
		// createBondPort; both are Strings, so the type array cannot catch a swap.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "deleteBondPort", new Class[]{String.class,String.class}, new Object[]{bondPortMName, hostName}, OVMBean.class);
	}

    @SuppressWarnings("unchecked")
    @Override
    public List<EMPort> getAvaiablePorts(List<String> serverUUID) throws EMOVMCommunicationServiceException {
        // The remote operation is named by the string getAvaiablePorts, spelled as it stands.
        // Renaming the Java method does not change what is invoked, and changing the string
        // changes the target.
        return (List<EMPort>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getAvaiablePorts", new Class[] { List.class}, new Object[] {serverUUID}, List.class);
    }
    @SuppressWarnings("unchecked")
    @Override
    public List<EMPort> getAllPorts(List<String> serverUUID) throws EMOVMCommunicationServiceException {
        return (List<EMPort>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getAllPorts", new Class[] { List.class}, new Object[] {serverUUID}, List.class);
    }
    @Override
    public OVMBean restartVirtualServer(String UUID) throws EMOVMCommunicationServiceException {
        // Restart, start and stop all send the server UUID as their only String argument and
        // return the remote OVMBean.
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "restartVirtualServer", new Class[]{String.class}, new Object[]{UUID}, OVMBean.class);
    }

    @Override
    public OVMBean startVirtualServer(String UUID) throws EMOVMCommunicationServiceException {
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "startVirtualServer", new Class[]{String.class}, new Object[]{UUID}, OVMBean.class);
    }

    @Override
    public OVMBean stopVirtualServer(String UUID) throws EMOVMCommunicationServiceException {
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "stopVirtualServer", new Class[]{String.class}, new Object[]{UUID}, OVMBean.class);
    }
    
    @Override
    public OVMBean startMaintenanceVirtualServer(String UUID) throws EMOVMCommunicationServiceException {
    	// The maintenance pair follows the same single-UUID pattern; isInMaintenanceMode below
    	// reads the state back as a Boolean.
    	return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "startMaintenanceVirtualServer", new Class[]{String.class}, new Object[]{UUID}, OVMBean.class);
    }

    @Override
    public OVMBean stopMaintenanceVirtualServer(String UUID) throws EMOVMCommunicationServiceException {
    	return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "stopMaintenanceVirtualServer", new Class[]{String.class}, new Object[]{UUID}, OVMBean.class);
    }

	@SuppressWarnings("unchecked")
	@Override
	public OVMBean updateVirtualServer(String UUID) throws EMOVMCommunicationServiceException {
		// This call uses the asynchronous helper, which takes no return class. The method then
		// returns null right away, so callers get no OVMBean and must not dereference the result.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("server", "updateVirtualServer", new Class[]{String.class}, new Object[]{UUID});
		return null;
	}

	@Override
	public OVMBean deregisterVirtualServer(String UUID) throws EMOVMCommunicationServiceException {
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "deregisterVirtualServer", new Class[]{String.class}, new Object[]{UUID}, OVMBean.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<EMServer> getUnownedServers() throws EMOVMCommunicationServiceException {
		return (List<EMServer>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getUnownedServers", new Class[]{}, new Object[]{}, List.class);
	}
	
	@Override
	public EMServer getServerByName(String UUID) throws EMOVMCommunicationServiceException {
		// Although the parameter is named UUID, it is sent unchanged as the single String argument
		// of the remote getServerByName operation.
		return (EMServer) EMOVMIntegrationOMSUtil.invokeRemote("server", "getServerByName", new Class[]{String.class}, new Object[]{UUID}, EMServer.class);
	}
	
	@Override
	public EMServer getServerByUUID(String uuid) throws EMOVMCommunicationServiceException {
		return (EMServer) EMOVMIntegrationOMSUtil.invokeRemote("server", "getServerByUUID", new Class[]{String.class}, new Object[]{uuid}, EMServer.class);
	}
	
	@Override
	public OVMBean updateVirtualServer(String UUID, Map<String, String> paramMap) throws EMOVMCommunicationServiceException {
		// This overload shares the operation name updateVirtualServer with the asynchronous
		// one-argument version; the two calls differ in their type and value arrays ({String, Map}
		// here). This one runs synchronously and returns the remote OVMBean.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "updateVirtualServer", new Class[]{String.class, Map.class}, new Object[]{UUID, paramMap}, OVMBean.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<EMServer> getServersForVMMigrate(String vmuuid) throws EMOVMCommunicationServiceException {
		// The migration queries send the VM's UUID; getUnFitServersForVMMigrate below takes the
		// same argument under a different operation name.
		return (List<EMServer>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getServersForVMMigrate", new Class[]{String.class}, new Object[]{vmuuid}, List.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<EMServer> getUnFitServersForVMMigrate(String vmuuid) throws EMOVMCommunicationServiceException {
		return (List<EMServer>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getUnFitServersForVMMigrate", new Class[]{String.class}, new Object[]{vmuuid}, List.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<EMRepository> getLocalRepositories(String serverUuid) throws EMOVMCommunicationServiceException {
		return (List<EMRepository>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getLocalRepositories", new Class[]{String.class}, new Object[]{serverUuid}, List.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<EMStorageInitiator> getStorageInitiators() throws EMOVMCommunicationServiceException {
		return (List<EMStorageInitiator>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getStorageInitiators", new Class[]{}, new Object[]{}, List.class);
	}

	@Override
	public OVMBean setEmNameAsset(String emName, String serverUuid) throws EMOVMCommunicationServiceException {
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "setEmNameAsset", new Class[]{String.class, String.class}, new Object[]{emName, serverUuid}, OVMBean.class);
	}

	@Override
	public OVMBean setAsset(String key, String value, String serverUuid) throws EMOVMCommunicationServiceException {
		// The three values are all Strings and go in the order key, value, server UUID. Because
		// every type is String, a swapped argument is not caught by the type array.
		return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "setAsset", new Class[]{String.class, String.class, String.class}, new Object[]{key, value, serverUuid}, OVMBean.class);
	}

	@Override
	public String getAsset(String key, String serverUuid) throws EMOVMCommunicationServiceException {
		// The remote result is cast straight to String; a null result passes through to the caller
		// as null.
		return (String) EMOVMIntegrationOMSUtil.invokeRemote("server", "getAsset", new Class[]{String.class, String.class}, new Object[]{key, serverUuid}, String.class);
	}

	@Override
	public Boolean isInMaintenanceMode(String serverUuid) throws EMOVMCommunicationServiceException {
		// The result is a boxed Boolean, so a null remote result reaches the caller as null.
		// Unboxing it into a primitive boolean would then throw NullPointerException.
		return (Boolean) EMOVMIntegrationOMSUtil.invokeRemote("server", "isInMaintenanceMode", new Class[]{String.class}, new Object[]{serverUuid}, Boolean.class);
	}
	
	@Override
	public EMYumRepository getServerYumRepository() throws EMOVMCommunicationServiceException {
		return (EMYumRepository) EMOVMIntegrationOMSUtil.invokeRemote("server", "getServerYumRepository", new Class[]{}, new Object[]{}, EMYumRepository.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public OVMBean setServerYumRepository(String baseUrl, String name, Boolean gpgKeyReq, String signatureType) throws EMOVMCommunicationServiceException {
		// gpgKeyReq is declared as Boolean.class to match the boxed parameter. The call is
		// asynchronous, and the method always returns null.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("server", "setServerYumRepository", new Class[]{String.class, String.class, Boolean.class, String.class}, new Object[]{baseUrl, name, gpgKeyReq, signatureType});
		return null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<String> getYumPackageSignatureTypeNames() throws EMOVMCommunicationServiceException {
		return (List<String>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getYumPackageSignatureTypeNames", new Class[]{}, new Object[]{}, List.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<EMYumRepository> getServerYumRepositoryList() throws EMOVMCommunicationServiceException {
		return (List<EMYumRepository>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getServerYumRepositoryList", new Class[]{}, new Object[]{}, List.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public OVMBean updateServerYumRepositories(List<String> deleteUuids, List<EMYumRepository> updateYumRepositories) throws EMOVMCommunicationServiceException {
		// Both lists go in one asynchronous call, the UUIDs to delete first and then the
		// repositories to update. As with the other asynchronous calls, the method returns null.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("server", "updateServerYumRepositories", new Class[]{List.class, List.class}, new Object[]{deleteUuids, updateYumRepositories});
		return null;
	}
	@Override
	public List<EMServer> getUnassignedServersForPool(String clusterAssetValue, String hypervisorType, String vmArchitecture) throws EMOVMCommunicationServiceException {
		// The three String filters go in the order cluster asset value, hypervisor type, VM
		// architecture, and the result is cast from the raw List.class.
		return (List<EMServer>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getUnassignedServersForPool", new Class[]{String.class, String.class, String.class}, new Object[]{clusterAssetValue, hypervisorType, vmArchitecture}, List.class);
	}
	
	@Override
	public Boolean checkVMRoleEnabled(String vmUUID,String vmroleName) throws EMOVMCommunicationServiceException {
		return (Boolean) EMOVMIntegrationOMSUtil.invokeRemote("server", "checkVMRoleEnabled", new Class[]{String.class, String.class}, new Object[]{vmUUID, vmroleName}, Boolean.class);
	}
	@SuppressWarnings("unchecked")
	@Override
    public List<String> getNtpServers() throws EMOVMCommunicationServiceException{
	    return (List<String>) EMOVMIntegrationOMSUtil.invokeRemote("server", "getNtpServers", new Class[]{}, new Object[]{}, List.class);
	}
	@Override
    public OVMBean setNtpServers(List<String> ntpServers) throws EMOVMCommunicationServiceException{
	    // The whole NTP server list is sent as one List argument. Pushing it to the servers is a
	    // separate no-argument operation, pushNtpConfigToAllServersWithinOVM below.
	    return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "setNtpServers", new Class[]{List.class}, new Object[]{ntpServers}, OVMBean.class); 
	}
   
    @Override
    public OVMBean pushNtpConfigToAllServersWithinOVM() throws EMOVMCommunicationServiceException {
        return (OVMBean) EMOVMIntegrationOMSUtil.invokeRemote("server", "pushNtpConfigToAllServersWithinOVM", new Class[]{}, new Object[]{}, OVMBean.class); 
    }
}
