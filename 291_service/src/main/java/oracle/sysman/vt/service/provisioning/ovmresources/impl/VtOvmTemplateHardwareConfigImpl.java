package oracle.sysman.vt.service.provisioning.ovmresources.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateHardwareConfig;
import oracle.sysman.vt.ovm.integration.beans.template.VmTemplateDiskBean;
import oracle.sysman.vt.ovm.integration.beans.template.VmTemplateHardwareConfigBean;

/**
 * VtOvmTemplateHardwareConfigImpl - Hardware Configuration for a VM Template
 * 
 */

public class VtOvmTemplateHardwareConfigImpl implements
		VtOvmTemplateHardwareConfig {

	static final long serialVersionUID = 9212628514989151482L;
	/**
	 * Number of CPUs
	 */
	private int cpuCount;

	/**
	 * CPU priority
	 */
	private int cpuPriority;

	/**
	 * CPU cap
	 */
	private int cpuUtilizationCap;

	/**
	 * is highly available ?
	 */
	private boolean highAvailablityFlag;

	/**
	 * Kernel Version
	 */
	private String kernelVersion;

	/**
	 * Memory
	 */
	private int memory;

	/**
	 * max Memory
	 */
	private int maxMemory;

	/**
	 * maxCpuCount- max count of cpu
	 */
	private int maxCpuCount;

	/**
	 * Operating System Type
	 */
	private String operatingSystemType;

	/**
	 * Virtualization type
	 */
	private String virtualizationType;

	/**
	 * Virtual NIC count used in this Virtual machine.
	 */
	private int vnicCount;

	/**
	 * Vm virtual disk list
	 */
	private List<VtOvmTemplateDisk> vmDiskList;
	
	/**
	 * Keymap Type
	 */
	private String keyMap;

	/**
	 * Defaults new configs to MEDIUM scheduling priority and HIGH utilization cap. Every other
	 * numeric field starts at zero.
	 */
	public VtOvmTemplateHardwareConfigImpl() {
		this.setCpuPriority(VCPUSchedulingPriority.PreDefined.MEDIUM.getValue());
		this.setCpuUtilizationCap(VCPUSchedulingCap.PreDefined.HIGH.getValue());

	}

	/**
	 * This constructor copies priority and cap straight from the bean, so the defaults from the
	 * no-arg constructor do not apply here.
	 */
	protected VtOvmTemplateHardwareConfigImpl(VmTemplateHardwareConfigBean hwBean) {
		this.setCpuCount(hwBean.getCpuCount());
		this.setCpuPriority(hwBean.getCpuPriority());
		this.setCpuUtilizationCap(hwBean.getCpuUtilizationCap());
		this.setHighAvailabilityFlag(hwBean.isHighAvailablityFlag());
		this.setKernelVersion(hwBean.getKernelVersion());
		this.setKeyMap(hwBean.getKeyMap());
		this.setMemory(hwBean.getMemory());
		this.setOperatingSystemType(hwBean.getOperatingSystemType());
		this.setVirtualizationType(hwBean.getVirtualizationType());
		this.setVnicCount(hwBean.getVnicCount());
		// Max CPU count and max memory are copied only when positive. Otherwise they stay 0: a
		// bean max of 0 or -1 leaves the field at 0.
		if (hwBean.getMaxCpuCount() > 0)
			this.setMaxCpuCount(hwBean.getMaxCpuCount());
		if (hwBean.getMaxMemory() > 0)
			this.setMaxMemory(hwBean.getMaxMemory());
		// The disk list is always non-null after this constructor. A null bean list becomes an
		// empty list, and each disk is wrapped in a new VtOvmTemplateDiskImpl.
		List<VtOvmTemplateDisk> diskImplList = new ArrayList<VtOvmTemplateDisk>();
		List<VmTemplateDiskBean> diskBeanList = hwBean.getVmDiskList();
		if (diskBeanList != null) {
			for (VmTemplateDiskBean diskBean : diskBeanList) {
				diskImplList.add(new VtOvmTemplateDiskImpl(diskBean));
			}
		}
		this.setVmDiskList(diskImplList);
	}

	/**
	 * @param cpuCount
	 *            the cpuCount to set
	 */
	public void setCpuCount(int cpuCount) {
		this.cpuCount = cpuCount;
	}

	/**
	 * @return the cpuCount
	 */
	@Override
	public int getCpuCount() {
		return cpuCount;
	}

	/**
	 * @param cpuPriority
	 *            the cpuPriority to set
	 */
	public void setCpuPriority(int cpuPriority) {
		this.cpuPriority = cpuPriority;
	}

	/**
	 * @return the cpuPriority
	 */
	@Override
	public int getCpuPriority() {
		return cpuPriority;
	}

	/**
	 * @param cpuUtilizationCap
	 *            the cpuUtilizationCap to set
	 */
	public void setCpuUtilizationCap(int cpuUtilizationCap) {
		this.cpuUtilizationCap = cpuUtilizationCap;
	}

	/**
	 * @return the cpuUtilizationCap
	 */
	@Override
	public int getCpuUtilizationCap() {
		return cpuUtilizationCap;
	}

	/**
	 * @param highAvailablityFlag
	 *            the highAvailablityFlag to set
	 */
	public void setHighAvailabilityFlag(boolean highAvailablityFlag) {
		this.highAvailablityFlag = highAvailablityFlag;
	}

	/**
	 * @return the highAvailablityFlag
	 */
	@Override
	public boolean isHighAvailabilityFlag() {
		return highAvailablityFlag;
	}

	/**
	 * @param kernelVersion
	 *            the kernelVersion to set
	 */
	public void setKernelVersion(String kernelVersion) {
		this.kernelVersion = kernelVersion;
	}

	/**
	 * @return the kernelVersion
	 */
	@Override
	public String getKernelVersion() {
		return kernelVersion;
	}

	/**
	 * @param memory
	 *            the memory to set
	 */
	public void setMemory(int memory) {
		this.memory = memory;
	}

	/**
	 * @return the memory
	 */
	@Override
	public int getMemory() {
		return memory;
	}

	/**
	 * @param operatingSystemType
	 *            the operatingSystemType to set
	 */
	public void setOperatingSystemType(String operatingSystemType) {
		this.operatingSystemType = operatingSystemType;
	}

	/**
	 * @return the operatingSystemType
	 */
	@Override
	public String getOperatingSystemType() {
		return operatingSystemType;
	}

	/**
	 * @param virtualizationType
	 *            the virtualizationType to set
	 */
	public void setVirtualizationType(String virtualizationType) {
		this.virtualizationType = virtualizationType;
	}

	/**
	 * @return the virtualizationType
	 */
	@Override
	public String getVirtualizationType() {
		return virtualizationType;
	}

	/**
	 * @param vnicCount
	 *            the vnicCount to set
	 */
	public void setVnicCount(int vnicCount) {
		this.vnicCount = vnicCount;
	}

	/**
	 * @return the vnicCount
	 */
	@Override
	public int getVnicCount() {
		return vnicCount;
	}

	/**
	 * @param vmDiskList
	 *            the vmDiskList to set
	 */
	public void setVmDiskList(List<VtOvmTemplateDisk> vmDiskList) {
		// Stores the caller's list reference as given; null is accepted.
		this.vmDiskList = vmDiskList;
	}

	/**
	 * @return the vmDiskList
	 */
	@Override
	public List<VtOvmTemplateDisk> getVmDiskList() {
		return vmDiskList;
	}

	/**
	 * @param maxMemory
	 *            the maxMemory to set
	 */
	public void setMaxMemory(int maxMemory) {
		this.maxMemory = maxMemory;
	}

	/**
	 * @return the maxMemory
	 */
	@Override
	public int getMaxMemory() {
		return maxMemory;
	}

	/**
	 * @param maxCpuCount
	 *            the maxCpuCount to set
	 */
	public void setMaxCpuCount(int maxCpuCount) {
		this.maxCpuCount = maxCpuCount;
	}

	/**
	 * @return the maxCpuCount
	 */
	@Override
	public int getMaxCpuCount() {
		return maxCpuCount;
	}

	/**
	 * @param keyMap the keyMap to set
	 */
	public void setKeyMap(String keyMap) {
		this.keyMap = keyMap;
	}

	/**
	 * @return the keyMap
	 */
	@Override
	public String getKeyMap() {
		return keyMap;
	}
}
