/*
 * Holds display data for one tenant virtual machine as plain properties with getters and setters
 * and no logic. The VCPU count is kept twice, as a double and as a string, and the two are set
 * separately. Neither value is derived from the other, so callers must set both to keep them
 * consistent.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.beans;

public class TenantVMBean {

	private String name;
	private String displayName;
	private String vpfName;
	private String nimbulaVirtualServerName;
	private int status;
	/**
	 * Memory and storage are held as strings, so any unit or format is whatever the caller
	 * supplied.
	 */
	private String allocatedMemory;
	/**
	 * Numeric VCPU value. Its setter does not update VCPUStr.
	 */
	private double VCPUs;
	/**
	 * Text form of the VCPU count. It is set only through setVCPUStr and stays null until then.
	 */
	private String VCPUStr;
	private String hostName;
	private String allocatedStorage;


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

	public void setAllocatedMemory(String allocatedMemory) {
		this.allocatedMemory = allocatedMemory;
	}

	public String getAllocatedMemory() {
		return this.allocatedMemory;
	}

	public void setVCPUs(double VCPUs) {
		this.VCPUs = VCPUs;
	}

	public double getVCPUs() {
		return this.VCPUs;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return this.status;
	}

	public String getVCPUStr() {
		return VCPUStr;
	}

	public void setNimbulaVirtualServerName(String nimbulaVirtualServerName) {
		this.nimbulaVirtualServerName = nimbulaVirtualServerName;
	}

	public String getNimbulaVirtualServerName() {
		return nimbulaVirtualServerName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getHostName() {
		return hostName;
	}

	public void setAllocatedStorage(String allocatedStorage) {
		this.allocatedStorage = allocatedStorage;
	}

	public String getAllocatedStorage() {
		return allocatedStorage;
	}

	public void setVCPUStr(String VCPUStr) {
		this.VCPUStr = VCPUStr;
	}

	public void setVpfName(String vpfName) {
		this.vpfName = vpfName;
	}

	public String getVpfName() {
		return vpfName;
	}
}
