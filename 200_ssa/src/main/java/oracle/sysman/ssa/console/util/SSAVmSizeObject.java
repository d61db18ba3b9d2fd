package oracle.sysman.ssa.console.util;

import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject;

/**
 * JavaBean that holds a VM size: name, description, VCPUs, memory and local storage
 */
public class SSAVmSizeObject {
	private String name;
	private String description;
	private int vcpu;
	private long memory;
	private long localStorage;
	private boolean opsCenterSize = false;

/**
 * Constructor
 * @param vmSizeObject the VmSizeObject to copy the values from
 */
public SSAVmSizeObject(VmSizeObject vmSizeObject) {
	// The values are copied once here, so later changes to the source object do not show up.
	name = vmSizeObject.getName();
	description = vmSizeObject.getDescription();
	vcpu = vmSizeObject.getVcpu();
	memory = vmSizeObject.getMemory();
	localStorage = vmSizeObject.getLocalStorage();
	// Neither constructor ever sets this flag to true.
	opsCenterSize = false;
}

/**
 * Constructor
 * @param name the size name
 * @param description the size description
 */
public SSAVmSizeObject(String name, String description) {
	// vcpu, memory and localStorage stay 0 and opsCenterSize stays false with this constructor.
	this.name = name;
	this.description = description;
}

/**
 * Getter
 * @return the size description
 */
public String getDescription() {
	return description;
}

/**
 * Getter
 * @return the number of VCPUS
 */
public int getVcpu() {
	return vcpu;
}

/**
 * Getter
 * @return the size in memory
 */
public long getMemory() {
	return memory;
}

/**
 * Getter
 * @return the size in local storage
 */
public long getLocalStorage() {
	return localStorage;
}

/**
 * Getter
 * @return true if this is an Ops Center size
 */
public boolean isOpsCenterSize() {
	return opsCenterSize;
}

/**
 * Getter
 * @return the size name
 */
public String getName() {
	return name;
}

}
