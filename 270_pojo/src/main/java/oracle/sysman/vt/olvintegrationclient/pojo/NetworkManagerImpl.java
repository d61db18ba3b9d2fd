/*
 * Fetches the virtual networks and the virtual NICs by remote calls to the "network" manager id
 * through EMOLVIntegrationOMSUtil.invokeRemote. Neither call takes arguments, and both expect a
 * List.
 */
package oracle.sysman.vt.olvintegrationclient.pojo;

import java.util.List;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.NetworkManager;
import oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNetwork;
import oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNic;

public class NetworkManagerImpl implements NetworkManager
{

	@SuppressWarnings("unchecked")
	@Override
	public List<VirtualNetwork> getListOfNetwork() throws EMOLVCommunicationServiceException
	{
		// invokeRemote checks only that the result is a List; the element type is not checked, so
		// a wrong element type shows up only when an element is read.
		Object rtnObj = EMOLVIntegrationOMSUtil.invokeRemote("network", "getListOfNetwork", new Class[] {}, new Object[] {}, List.class);
		return (List<VirtualNetwork>) rtnObj;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<VirtualNic> getListOfVnic() throws EMOLVCommunicationServiceException
	{
		Object rtnObj = EMOLVIntegrationOMSUtil.invokeRemote("network", "getListOfVnic", new Class[] {}, new Object[] {}, List.class);
		return (List<VirtualNic>) rtnObj;
	}
}
