/*
 * Forwards guest VM operations such as start, stop, suspend, migrate, delete and export to
 * EMOVMIntegrationOMSUtil under the service key "GvmAdminOperManager". Each call passes the method
 * name, a parameter type array and an argument array. Most methods block on invokeRemote and cast
 * its result to OVMBean. liveMigrateGvmWithStorage and exportToVirtualAppliance instead go through
 * EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync and hand back a new OVMBean that does not come
 * from the call. The class keeps no fields, so calls need no particular order.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.List;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.GvmAdminOperManager;
import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.priv.client.pojo.EMOVMIntegrationAsyncOMSUtil;

public class GvmAdminOperManagerImpl implements GvmAdminOperManager {

	@Override
	public OVMBean deleteGuestVM(String uuid)
			throws EMOVMCommunicationServiceException {
		// The last argument names the expected result type. If the returned object is not an
		// OVMBean, the cast on the next line throws ClassCastException; a null result passes
		// through as null.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("GvmAdminOperManager", "deleteGuestVM", new Class[]{String.class}, new Object[]{uuid}, OVMBean.class);
		return (OVMBean) rtnObj;
	}

	/**
	 * Still forwards to the stopAndstartGuestVM operation. The annotation only makes the compiler
	 * warn callers and changes nothing at run time.
	 */
	@Deprecated
	@Override
	public OVMBean stopAndstartGuestVM(String uuid) throws EMOVMCommunicationServiceException {
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("GvmAdminOperManager", "stopAndstartGuestVM",new Class[]{String.class}, new Object[]{uuid}, OVMBean.class);
		return (OVMBean) rtnObj;
	}

	@Override
	public OVMBean startGuestVM(String uuid) throws EMOVMCommunicationServiceException {
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("GvmAdminOperManager", "startGuestVM",new Class[]{String.class}, new Object[]{uuid}, OVMBean.class);
		return (OVMBean) rtnObj;
	}

	@Override
	public OVMBean startGuestVM(String uuid, EMServer server) throws EMOVMCommunicationServiceException {
		// This overload sends the same operation name as the one-argument startGuestVM, so only
		// the two-entry Class array {String, EMServer} tells the two calls apart. A null server is
		// sent as is.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("GvmAdminOperManager", "startGuestVM",new Class[]{String.class, EMServer.class}, new Object[]{uuid, server}, OVMBean.class);
		return (OVMBean) rtnObj;
	}

	@Override
	public OVMBean stopGuestVM(String uuid) throws EMOVMCommunicationServiceException {
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("GvmAdminOperManager", "stopGuestVM",new Class[]{String.class}, new Object[]{uuid}, OVMBean.class);
		return (OVMBean) rtnObj;
	}

	@Override
	public OVMBean powerOffGuestVM(String uuid) throws EMOVMCommunicationServiceException {
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("GvmAdminOperManager", "powerOffGuestVM",new Class[]{String.class}, new Object[]{uuid}, OVMBean.class);
		return (OVMBean) rtnObj;
	}

	@Override
	public OVMBean suspendGuestVM(String uuid) throws EMOVMCommunicationServiceException {
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("GvmAdminOperManager", "suspendGuestVM",new Class[]{String.class}, new Object[]{uuid}, OVMBean.class);
		return (OVMBean) rtnObj;
	}

	@Override
	public OVMBean resumeGuestVM(String uuid) throws EMOVMCommunicationServiceException {
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("GvmAdminOperManager", "resumeGuestVM",new Class[]{String.class}, new Object[]{uuid}, OVMBean.class);
		return (OVMBean) rtnObj;
	}

	@Override
	public OVMBean restartGuestVM(String uuid) throws EMOVMCommunicationServiceException {
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("GvmAdminOperManager", "restartGuestVM",new Class[]{String.class}, new Object[]{uuid}, OVMBean.class);
		return (OVMBean) rtnObj;
	}


	@Override
	public OVMBean liveMigrateGuestVM(String gvmUuid, String emServerId) throws EMOVMCommunicationServiceException {
		// A null target server is replaced by an empty string before sending, so that slot of the
		// argument array never holds null; gvmUuid gets no such treatment. For example, ("vm1",
		// null) is sent as {"vm1", ""}.
		if (emServerId == null) {
			emServerId = "";
		}
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("GvmAdminOperManager", "liveMigrateGuestVM",new Class[]{String.class, String.class}, new Object[]{gvmUuid, emServerId}, OVMBean.class);
		return (OVMBean) rtnObj;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.vt.ovm.integration.api.GvmAdminOperManager#liveMigrateGvmWithStorage(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public OVMBean liveMigrateGvmWithStorage(String gvmUuid, String emServerUuid, String emRepositoryUuid)
			throws EMOVMCommunicationServiceException {
		// Both optional targets are handled the same way as in liveMigrateGuestVM: each is checked
		// on its own, and null becomes an empty string.
		if (emServerUuid == null) {
			emServerUuid = "";
		}
		if (emRepositoryUuid == null) {
			emRepositoryUuid = "";
		}
		
		// This dispatch names no expected result class and nothing from it is read here, so the
		// outcome of the migration is not reflected in the value returned below.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("GvmAdminOperManager", "liveMigrateGvmWithStorage", new Class[]{String.class, String.class, String.class}, new Object[]{gvmUuid, emServerUuid, emRepositoryUuid});
		
		// This is a newly constructed OVMBean from its no-argument constructor, not data produced
		// by the migration.
		return new OVMBean();
	}

	@Override
	public OVMBean exportToVirtualAppliance(List<String> vmUuids, String va_uuid, String repository_uuid)
			throws EMOVMCommunicationServiceException {
		// Unlike liveMigrateGvmWithStorage, no null arguments are replaced here; vmUuids and both
		// ids are forwarded unchanged.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("GvmAdminOperManager", "exportToVirtualAppliance", new Class[]{List.class, String.class, String.class}, new Object[]{vmUuids, va_uuid, repository_uuid});
		
		return new OVMBean();
	}

}
