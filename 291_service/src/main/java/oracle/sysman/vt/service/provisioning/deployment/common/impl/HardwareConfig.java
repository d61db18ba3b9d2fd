/*
 * Collects a VM's hardware settings (CPU count and limit, scheduling priority and cap, memory and
 * limit, keymap, virtualization type, tags) plus a NIC list and a disk list. These come from fixed
 * defaults, a VtOvmTemplateHardwareConfig or an existing GuestVM. Every constructor builds both
 * lists anew and names NICs eth0, eth1 and so on in index order. VMConfigImpl's hardware
 * constructor copies the scalar values into a VMBasicConfigImpl but keeps these two list objects
 * as they are, so later NIC or disk edits there also show up here.
 */
package oracle.sysman.vt.service.provisioning.deployment.common.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateHardwareConfig;

public class HardwareConfig 
{
	private int cpuCount;
	/**
	 * cpuPriority and cpuUtilizationCap hold raw ints; VMConfigImpl wraps them with getCustomType
	 * to get scheduling types.
	 */
	private int cpuPriority; 
	private int cpuUtilizationCap; 
	private boolean highAvailablityFlag;
	private String kernelVersion;
	private int memory; 
	private String operatingSystemType;
	private String virtualizationType;
	private int vnicCount;
	/**
	 * Starts null, but every constructor assigns a new list, so the list is non-null after
	 * construction unless setVmDiskList(null) is called.
	 */
	private List<VirtualDiskConfiguration> vmDiskList = null;
	private List<VirtualNicConfiguration> networkConfig;

	private int maxCpuCount;
	private int maxMemory;
	private String keyMap;
	private List<String> tags;

	/**
	 * Defaults are 1 CPU with a limit of 1, 1024 memory with a limit of 1024, MEDIUM priority,
	 * HIGH cap, one NIC eth0 and one 10240 MB disk named System. Tags, keymap, kernel version, OS
	 * type and virtualization type stay null; VMConfigImpl turns null tags into an empty list and
	 * a null virtualization type into XEN_PVM.
	 */
	public HardwareConfig() {
		setCpuCount(1);
		setMemory(1024);
		setMaxCpuCount(1);
		setMaxMemory(1024);
		setVnicCount(1);
		setCpuPriority(VCPUSchedulingPriority.PreDefined.MEDIUM.getValue());
		setCpuUtilizationCap(VCPUSchedulingCap.PreDefined.HIGH.getValue());

		networkConfig=new ArrayList<>();
		// The bound of 1 yields exactly one NIC, eth0, which matches the vnicCount of 1 set above.
		for (int count=0;count<1;count++) {
			VirtualNicConfigurationImpl nicConfig=new VirtualNicConfigurationImpl(true, false, false, null);
			nicConfig._setNicName("eth"+count);
			networkConfig.add(nicConfig);
		}

		vmDiskList=new ArrayList<>();
		VirtualDiskConfigurationImpl diskConfig=new VirtualDiskConfigurationImpl(false, false, false, null);
		diskConfig._setDiskName("System");;
		diskConfig._setSizeInMB(new Long(10240));
		vmDiskList.add(diskConfig);
	}

	/**
	 * Tags are not read from the bean, so they stay null on this path.
	 */
	public HardwareConfig(VtOvmTemplateHardwareConfig hwBean)
	{
		setCpuCount(hwBean.getCpuCount());
		setCpuPriority(hwBean.getCpuPriority()); 
		setCpuUtilizationCap(hwBean.getCpuUtilizationCap());
		setHighAvailabilityFlag(hwBean.isHighAvailabilityFlag());
		setKernelVersion(hwBean.getKernelVersion());
		setMemory(hwBean.getMemory());
		setOperatingSystemType(hwBean.getOperatingSystemType());
		setVirtualizationType(hwBean.getVirtualizationType());
		setKeyMap(hwBean.getKeyMap());
		setVnicCount(hwBean.getVnicCount());

		// A limit below the current value is raised to it, so maxCpuCount >= cpuCount afterwards:
		// max 2 with count 4 gives 4, while max 8 with count 4 keeps 8. Memory below follows the
		// same rule.
		if (hwBean.getMaxCpuCount()>=hwBean.getCpuCount()) {
			setMaxCpuCount(hwBean.getMaxCpuCount());
		}
		else {
			setMaxCpuCount(hwBean.getCpuCount());
		}
		if (hwBean.getMaxMemory()>=hwBean.getMemory()) {
			setMaxMemory(hwBean.getMaxMemory());
		}
		else {
			setMaxMemory(hwBean.getMemory());
		}

		networkConfig=new ArrayList<>();
		// Builds one NIC per vnicCount with no MAC or backend network; a count of zero or less
		// gives an empty list.
		for (int count=0;count<hwBean.getVnicCount();count++) 
		{
			VirtualNicConfigurationImpl nicConfig=new VirtualNicConfigurationImpl(true, false, false, null);
			nicConfig._setNicName("eth"+count);
			networkConfig.add(nicConfig);
		}

		vmDiskList=new ArrayList<>();
		// A null disk list from the bean leaves vmDiskList empty, not null.
		if (hwBean.getVmDiskList()!=null) {
			for (VtOvmTemplateDisk ovmDisk:hwBean.getVmDiskList()) {
				VirtualDiskConfigurationImpl diskConfig=new VirtualDiskConfigurationImpl(true, false, false, null);
				diskConfig._setDiskName(ovmDisk.getName());
				diskConfig._setSizeInMB(ovmDisk.getSizeInMb());
				diskConfig._setShared(ovmDisk.isShared());
				// The backend UUID is set from the disk's name.
				diskConfig.setBackendUuid(ovmDisk.getName());
				vmDiskList.add(diskConfig);
			}
		}
	}

	public HardwareConfig(GuestVM gvm) {
		this(gvm, false);
	}

	/**
	 * CPU and memory limits are taken as given here, with no raise to the current values.
	 * getVirtualInterfaces() must be non-null, because its size sets vnicCount.
	 */
	public HardwareConfig(GuestVM gvm, boolean setmac) 
	{
		setCpuCount(gvm.getCpuCount());
		setCpuPriority(gvm.getCpuPriority()); 
		setCpuUtilizationCap(gvm.getCpuUtilizationCap());
		setHighAvailabilityFlag(gvm.getHAFlag());
		setKernelVersion(gvm.getKernelVersion());
		setMemory(gvm.getMemory());
		setOperatingSystemType(gvm.getOSType());
		setVnicCount(gvm.getVirtualInterfaces().size());
		setVirtualizationType(gvm.getDomainType());
		setMaxCpuCount(gvm.getCpuCountLimit());
		setMaxMemory(gvm.getMemoryLimit());
		setKeyMap(gvm.getKeymapName());
		// Null tags become a new empty list; otherwise the GuestVM's own list object is kept.
		if (gvm.getTags()==null)
			setTags(new ArrayList<String>());
		else
			setTags(gvm.getTags());

		networkConfig=new ArrayList<>();
		// vnicCount came from the size of the interface list, so index n pairs interface n with
		// NIC eth<n>.
		for (int count=0;count<getVnicCount();count++) {
			VirtualNicConfigurationImpl nicConfig=new VirtualNicConfigurationImpl(true, false, false, null);
			nicConfig._setNicName("eth"+count);
			// With setmac, each NIC takes its interface's MAC address and network UUID; without
			// it, both stay unset.
			if (setmac) {
				nicConfig.setMacAddress(gvm.getVirtualInterfaces().get(count).getMac());
				nicConfig.setBackendNetwork(gvm.getVirtualInterfaces().get(count).getNetworkUuid());
			}
			networkConfig.add(nicConfig);
		}

		vmDiskList=new ArrayList<>();
		if (gvm.getVirtualDisks()!=null) {
			for (VirtualDisk ovmDisk:gvm.getVirtualDisks()) {
				VirtualDiskConfigurationImpl diskConfig=new VirtualDiskConfigurationImpl(true, false, false, null);
				diskConfig._setDiskName(ovmDisk.getDiskName());
				diskConfig._setSizeInMB(ovmDisk.getDiskSize());
				diskConfig._setShared(ovmDisk.isShared());
				diskConfig.setBackendUuid(ovmDisk.getUuid());
				vmDiskList.add(diskConfig);
			}
		}
	}

	public void setCpuCount(int cpuCount) {
		this.cpuCount = cpuCount;
	}

	public int getCpuCount() {
		return cpuCount;
	}

	public void setCpuPriority(int cpuPriority) {
		this.cpuPriority = cpuPriority;
	}

	public int getCpuPriority() {
		return cpuPriority;
	}

	public void setCpuUtilizationCap(int cpuUtilizationCap) {
		this.cpuUtilizationCap = cpuUtilizationCap;
	}

	public int getCpuUtilizationCap() {
		return cpuUtilizationCap;
	}

	public void setHighAvailabilityFlag(boolean highAvailablityFlag) {
		this.highAvailablityFlag = highAvailablityFlag;
	}

	public boolean isHighAvailabilityFlag() {
		return highAvailablityFlag;
	}

	public void setKernelVersion(String kernelVersion) {
		this.kernelVersion = kernelVersion;
	}

	public String getKernelVersion() {
		return kernelVersion;
	}

	public void setMemory(int memory) {
		this.memory = memory;
	}

	public int getMemory() {
		return memory;
	}

	public void setOperatingSystemType(String operatingSystemType) {
		this.operatingSystemType = operatingSystemType;
	}

	public String getOperatingSystemType() {
		return operatingSystemType;
	}

	public void setVirtualizationType(String virtualizationType) {
		this.virtualizationType = virtualizationType;
	}

	public String getVirtualizationType() {
		return virtualizationType;
	}

	/**
	 * Stores only the count; networkConfig is not rebuilt, so the two can differ after a later
	 * call.
	 */
	public void setVnicCount(int vnicCount) {
		this.vnicCount = vnicCount;
	}

	public int getVnicCount() {
		return vnicCount;
	}

	public void setVmDiskList(List<VirtualDiskConfiguration> vmDiskList) {
		this.vmDiskList = vmDiskList;
	}

	public List<VirtualDiskConfiguration> getVmDiskList() {
		return vmDiskList;
	}

	/**
	 * Replaces the NIC list reference and leaves vnicCount as it was.
	 */
	public void setNetworkConfig(List<VirtualNicConfiguration> networkConfig) {
		this.networkConfig = networkConfig;
	}

	public List<VirtualNicConfiguration> getNetworkConfig() {
		return networkConfig;
	}

	public void setMaxCpuCount(int maxCpuCount) {
		this.maxCpuCount = maxCpuCount;
	}

	public int getMaxCpuCount() {
		return maxCpuCount;
	}

	public void setMaxMemory(int maxMemory) {
		this.maxMemory = maxMemory;
	}

	public int getMaxMemory() {
		return maxMemory;
	}

	public void setKeyMap(String keyMap) {
		this.keyMap = keyMap;
	}

	public String getKeyMap() {
		return keyMap;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public List<String> getTags() {
		return tags;
	}
	

}
