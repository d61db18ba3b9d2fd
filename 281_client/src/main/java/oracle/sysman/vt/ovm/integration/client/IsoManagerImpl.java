/*
 * Looks up ISO configurations by server pool, server, zone or id, each through a blocking
 * EMOVMIntegrationOMSUtil.invokeRemote call under the service key "iso".
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.List;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.IsoManager;
import oracle.sysman.vt.ovm.integration.beans.iso.VmIsoConfigBean;

public class IsoManagerImpl implements IsoManager {

	@Override
	public List<VmIsoConfigBean> getServerPoolIsos(String uuid) throws EMOVMCommunicationServiceException {
		// The cast to List<VmIsoConfigBean> is unchecked: only List is verified, so an element of
		// another type fails only later, when it is read as a VmIsoConfigBean.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("iso", "getServerPoolIsos", new Class[]{String.class}, new Object[]{uuid}, List.class);
		return (List<VmIsoConfigBean>) rtnObj;
	}

	@Override
	public List<VmIsoConfigBean> getServerIsos(String server_uuid) throws EMOVMCommunicationServiceException {
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("iso", "getServerIsos", new Class[]{String.class}, new Object[]{server_uuid}, List.class);
		return (List<VmIsoConfigBean>) rtnObj;
	}

	@Override
	public VmIsoConfigBean getVmIsoById(String id) throws EMOVMCommunicationServiceException {
		// The single-item lookup asks for VmIsoConfigBean.class as its result type, so a null
		// result is returned as null rather than as an empty value.
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("iso", "getVmIsoById", new Class[]{String.class}, new Object[]{id}, VmIsoConfigBean.class);
		return (VmIsoConfigBean) rtnObj;
	}

	@Override
	public List<VmIsoConfigBean> getZoneIsos(String uuid) throws EMOVMCommunicationServiceException {
		Object rtnObj = EMOVMIntegrationOMSUtil.invokeRemote("iso", "getZoneIsos", new Class[]{String.class}, new Object[]{uuid}, List.class);
		return (List<VmIsoConfigBean>) rtnObj;
	}

}
