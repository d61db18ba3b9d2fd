/*
 * Extends the generic physical function with Ethernet limits: maximum MTU, VLAN count, port VLAN
 * id exclusivity and unicast slots. fromPhysicalFunctionConfig builds the base device from the
 * config's name, port count and maximum virtual-function count. It then copies the Ethernet values
 * from the config's Ethernet child list.
 */
package oracle.sysman.si.extension.model.io;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PhysicalFunctionConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PhysicalFunctionEthConfig;

public class EthernetPhysicalFunction extends PhysicalFunction {


	/**
	 * Maximum MTU, taken from the child config's maximum virtual-function MTU.
	 */
	private int maxMTU;
	/** The maximum number of VLANs supported by this physical function */
	private int maxVLANCount;
	/**
	 * Set only through fromPhysicalFunctionConfig; the public constructor leaves all Ethernet
	 * fields at their defaults.
	 */
	private boolean portVLANIdExclusive;
	/**
	 * Number of unicast slots reported by the Ethernet child config.
	 */
	private int unicastSlot;


	public EthernetPhysicalFunction(String name, String path, int portCount, int maxVFCount) {
		super(name, path, portCount, maxVFCount);

	}


	public static EthernetPhysicalFunction fromPhysicalFunctionConfig(PhysicalFunctionConfig physicalFunction) {
		// The path comes from the parent I/O device config, not from the physical function config
		// itself.
		EthernetPhysicalFunction res = new EthernetPhysicalFunction(physicalFunction.getName(),
				physicalFunction.getParentMetricIoDeviceConfig().getDevicePath(),
				physicalFunction.getNumberOfPorts().intValue() ,
				physicalFunction.getMaxConfigVFs().intValue());
		// Without a non-empty Ethernet child list all four Ethernet fields stay 0.
		if(physicalFunction.getChildMetricPhysicalFunctionEthConfigList() != null
				&& !physicalFunction.getChildMetricPhysicalFunctionEthConfigList().isEmpty()) {
			// Only the first Ethernet child config is read; any others are ignored.
			PhysicalFunctionEthConfig ethConfig = (PhysicalFunctionEthConfig)physicalFunction.getChildMetricPhysicalFunctionEthConfigList().get(0);
			res.maxMTU=ethConfig.getMaxVFMtu().intValue();
			res.maxVLANCount=ethConfig.getMaxVLANs().intValue();
			// Any positive value counts as exclusive: 1 gives true, 0 gives false.
			res.portVLANIdExclusive = ethConfig.getPvidExclusive().intValue()> 0;
			res.unicastSlot=ethConfig.getUnicastSlots().intValue();
		}
		
		return res;
	}
	
	public int getMaxMTU() {
		return maxMTU;
	}

	public int getMaxVLANCount() {
		return maxVLANCount;
	}

	public boolean isPortVLANIdExclusive() {
		return portVLANIdExclusive;
	}

	public int getUnicastSlot() {
		return unicastSlot;
	}

	

	

}
