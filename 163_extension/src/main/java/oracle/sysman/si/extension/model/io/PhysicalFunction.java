/*
 * Models a physical function of an endpoint with a port count, a maximum virtual-function count
 * and its attached virtual functions. The virtual function list is created lazily by
 * addVirtualFunction or replaced by setVirtualFunctions; getVirtualFunctions returns an immutable
 * empty list while none is set. fromIoDeviceConfig builds one device from the first physical
 * function config of an I/O device. For network devices it returns the Ethernet subtype.
 */
package oracle.sysman.si.extension.model.io;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IoDeviceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PhysicalFunctionConfig;

public class PhysicalFunction extends IODevice {

	/**
	 * Both counts stay -1 when the two-argument constructor is used, marking them as unknown.
	 */
	private int portCount = -1;
	private int maxVirtualFunctionCount = -1 ;
	private List<VirtualFunction> virtualFunctions;  

	public PhysicalFunction(String name, String path) {
		super(name, path);
	}

	public PhysicalFunction(String name, String path, int portCount, int maxVFCount) {
		super(name, path);
		this.portCount = portCount;
		this.maxVirtualFunctionCount=maxVFCount;
	}

	/** returns number of ports */
	public int getPortCount() {
		return portCount;
	}
	/** returns maxVirtualFunctionCount */
	public int getMaxVirtualFunctionCount() {
		return maxVirtualFunctionCount;
	}

	/** returns virtual function count */
	public int getVirtualFunctionCount() {
		// Counts attached virtual functions, unlike getMaxVirtualFunctionCount, which reports the
		// configured limit.
		return getVirtualFunctions().size();
	}



	public void setVirtualFunctions(List<VirtualFunction> virtualFunctions) {
		Objects.requireNonNull(virtualFunctions, "virtual function list  cannot be null");
		// Keeps the caller's list itself, so later addVirtualFunction calls append to it.
		this.virtualFunctions = virtualFunctions;
	}

	public List<VirtualFunction> getVirtualFunctions() {
		if (virtualFunctions  == null) {
			return Collections.emptyList();
		}
		return virtualFunctions;
	}

	@Override
	public String toString() {
		return "PhysicalFunction{" +
				"vf count =" + getVirtualFunctionCount() +
				", vf max count=" + getMaxVirtualFunctionCount() +
				" " + super.toString() +
				'}';
	}

	@Override
	public int getChildDeviceCount() {
		return getVirtualFunctions().size();
	}

	public static PhysicalFunction fromIoDeviceConfig(IoDeviceConfig idc) {
		// idc must be non-null. Each branch returns, so only the first child config is ever turned
		// into a device.
		Iterator<PhysicalFunctionConfig> iterator = idc.getChildMetricPhysicalFunctionConfigList().iterator();
		while(iterator.hasNext()) {
			PhysicalFunctionConfig pfConfig  = iterator.next(); 
			PhysicalFunction newPF = null ;
			// network devices get an Ethernet physical function, others a generic one
			if("NETWORK".equals(pfConfig.getParentMetricIoDeviceConfig().getDeviceClass())) {
				newPF = EthernetPhysicalFunction.fromPhysicalFunctionConfig(pfConfig);
				return newPF;
			}
			else {
				// For non-network devices the port and maximum virtual-function counts come from
				// the config; the path comes from the parent I/O device.
				newPF = new PhysicalFunction(pfConfig.getName(),pfConfig.getParentMetricIoDeviceConfig().getDevicePath(),
						pfConfig.getNumberOfPorts().intValue(),pfConfig.getMaxConfigVFs().intValue());
			}
			return newPF;
		}
		// Reached only when the I/O device has no physical function configs.
		return null;
	}

	public void addVirtualFunction(VirtualFunction vf) {
		if (vf  == null) throw new IllegalArgumentException("vf == null");
		if(virtualFunctions == null) {
			// Created on first add, so getVirtualFunctions sees an empty list until then.
			virtualFunctions = new ArrayList<VirtualFunction>(10);
		}
		virtualFunctions.add(vf);
	}
}
