/*
 * Models an Ethernet virtual function with its MAC addresses, VLAN ids, MTU and port VLAN id. The
 * values are filled by populateFromVirtualFunctionEthConfig after construction. Until it is
 * called, the list getters return null and the numeric getters return 0.
 */
package oracle.sysman.si.extension.model.io;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionEthAltMacAddressConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionEthConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionEthVLANConfig;

public class EthernetVirtualFunction extends VirtualFunction {

	/**
	 * The primary MAC address comes first, followed by each alternate MAC in config order.
	 */
	private List<String> MACAddress;  
	private List<Integer> VLANIds;     
	private int mtu;
	private int portVlanID;

	public EthernetVirtualFunction(String name, String path) {
		super(name, path);

	}


	public void populateFromVirtualFunctionEthConfig(VirtualFunctionEthConfig theConfig) {
		if (theConfig == null) throw new IllegalArgumentException("theConfig == null");
		// Each call builds new lists, so populating twice replaces earlier values rather than
		// appending.
		MACAddress = new ArrayList<String>();
		MACAddress.add(theConfig.getMACAddress());
		for(VirtualFunctionEthAltMacAddressConfig vfeamac: theConfig.getChildMetricVirtualFunctionEthAltMacAddressConfigList()) {
			MACAddress.add(vfeamac.getMACAddress());
		}
		mtu = theConfig.getMtu().intValue();
		portVlanID = theConfig.getPortVlanId().intValue();
		VLANIds = new ArrayList<Integer>();
		for(VirtualFunctionEthVLANConfig vfevlc: theConfig.getChildMetricVirtualFunctionEthVLANConfigList()) {
			// Each VLAN child config adds one id, in list order.
			VLANIds.add(new Integer (vfevlc.getVlanId().intValue()));
		}
	}
	
	public List<String> getMACAddress() {
		return MACAddress;
	}
	
	public List<Integer> getVLANIds() {
		return VLANIds;
	}

	public int getMtu() {
		return mtu;
	}

	public int getPortVlanID() {
		return portVlanID;
	}
	
}
