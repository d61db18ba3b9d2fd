/*
 * Fetches network and virtual NIC listings from the integration service's manager registered under
 * the id "network", and wraps each returned bean in a NetworkImpl or VnicImpl. Each call looks up
 * the manager afresh and keeps no state between calls. Any exception raised inside the lookup or
 * the listing is rethrown wrapped in OlvVirtualizationException.
 */
package oracle.sysman.vt.olvservice.infrastructure.network.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.Vnic;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationService;
import oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNetwork;
import oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNic;

public class NetworkManagerImpl implements NetworkManager {

	/**
	 * Returns null, not an empty list, when the manager lookup gives null or the manager returns a
	 * null or empty list; for example, two VirtualNetwork beans yield a list of two NetworkImpl
	 * wrappers in the same order.
	 */
	@Override
	public List<Network> getListOfNetwork() throws OlvVirtualizationException {
		oracle.sysman.vt.olvintegration.pojo.api.NetworkManager manager = null;
		List<VirtualNetwork> vnetworks = null;
		List<Network> networks = null; 
		
		try {
			manager = (oracle.sysman.vt.olvintegration.pojo.api.NetworkManager) EMOLVIntegrationService
					.getInstance().getManagerById(
							"network");
			if (null != manager) {
				vnetworks = manager.getListOfNetwork();
				if (null != vnetworks && !vnetworks.isEmpty()) {
					networks = new ArrayList<Network>(
							vnetworks.size());
					for (VirtualNetwork vn : vnetworks) {
						Network net = new NetworkImpl(vn);
						networks.add(net);
					}
				}
			}
			return networks;
		} catch (EMOLVCommunicationServiceException e) {
			throw new OlvVirtualizationException(e);
		} catch (Exception e) {
			// Catches every other exception, including a ClassCastException from the manager cast,
			// so checked and runtime exceptions alike reach callers as OlvVirtualizationException.
			throw new OlvVirtualizationException(e);
		}
	}

	/**
	 * Follows the same lookup and null rules as getListOfNetwork: a null manager, or a null or
	 * empty NIC list, returns null; otherwise the result holds one VnicImpl per VirtualNic in
	 * source order.
	 */
	@Override
	public List<Vnic> getListOfVnic() throws OlvVirtualizationException {
		oracle.sysman.vt.olvintegration.pojo.api.NetworkManager manager = null;
		List<VirtualNic> vNicList = null;
		List<Vnic> vnics=null;

		try {
			manager = (oracle.sysman.vt.olvintegration.pojo.api.NetworkManager) EMOLVIntegrationService
					.getInstance().getManagerById(
							"network");
			if (null != manager) {
				vNicList = manager.getListOfVnic();
				if(null != vNicList && !vNicList.isEmpty()) {
					vnics=new ArrayList<Vnic>
					(vNicList.size());
					
			for (VirtualNic vn : vNicList) {
				Vnic vNic = new VnicImpl(vn);
				vnics.add(vNic);
			}
			}
			}
			return vnics;
		} catch (EMOLVCommunicationServiceException e) {
			throw new OlvVirtualizationException(e);
		} catch (Exception e) {
			throw new OlvVirtualizationException(e);
		}
	}
		

}
