/*
 * Models a virtual function, the leaf of the I/O device tree, which has no children.
 * fromIoDeviceConfig picks a Fibre Channel or Ethernet subtype from the first virtual function
 * config that has such a child. It names the result after that child config and takes the path
 * from the parent I/O device.
 */
package oracle.sysman.si.extension.model.io;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IoDeviceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionEthConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionFCConfig;

public class VirtualFunction extends IODevice {


	public VirtualFunction(String name, String path) {
		super(name, path);

	}

	@Override
	public String toString() {
		return "VirtualFunction{" +
				super.toString() +
				'}';
	}
	@Override
	public int getChildDeviceCount() {
		// A virtual function has no child devices, so the count is always zero.
		return 0;
	}


	public static VirtualFunction fromIoDeviceConfig(IoDeviceConfig deviceConfig) {
		VirtualFunction newVF = null;
		if(deviceConfig  == null) throw new IllegalArgumentException("IoDeviceConfig == null");
		// Configs with neither a Fibre Channel nor an Ethernet child are skipped, and the loop
		// moves to the next one.
		for(VirtualFunctionConfig vfc: deviceConfig.getChildMetricVirtualFunctionConfigList()){
			
			// Fibre Channel is checked first, so a config with both kinds of child yields a Fibre
			// Channel function.
			if(vfc.getChildMetricVirtualFunctionFCConfigList() != null && vfc.getChildMetricVirtualFunctionFCConfigList().size() >0) {
				VirtualFunctionFCConfig fcvf = (VirtualFunctionFCConfig)(vfc.getChildMetricVirtualFunctionFCConfigList()).get(0);
				FiberChannelVirtualFunction dummy = new FiberChannelVirtualFunction ( fcvf.getName(),
						vfc.getParentMetricIoDeviceConfig().getDevicePath());
				dummy.populateFromVirtualFunctionFCConfig(fcvf);
				return dummy;
			} 
			else if (vfc.getChildMetricVirtualFunctionEthConfigList() != null && vfc.getChildMetricVirtualFunctionEthConfigList().size() > 0) {
				// Only the first Ethernet child of the matching config is used.
				VirtualFunctionEthConfig vfec = (VirtualFunctionEthConfig)(vfc.getChildMetricVirtualFunctionEthConfigList()).get(0);
				EthernetVirtualFunction ethernetVf = new EthernetVirtualFunction(vfec.getName(),
						vfc.getParentMetricIoDeviceConfig().getDevicePath());
				ethernetVf.populateFromVirtualFunctionEthConfig(vfec);
				return ethernetVf;
			}
		}
		// Still null here, so an I/O device without a usable virtual function config yields null.
		return newVF;
		
	}
}
