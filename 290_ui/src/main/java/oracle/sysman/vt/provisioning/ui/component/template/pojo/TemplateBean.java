/*
 * Holds a VM's hardware settings (CPU, memory, flags, OS type), its disk and NIC configurations
 * and its tags, either filled through setters or built from a template or an existing guest VM.
 * The two converting constructors copy the hardware values and turn each source disk into a
 * StorageConfiguration marked read-write and from definition, typed shared or local by its shared
 * flag. They also build NICs named by position, eth0, eth1 and so on. Tags live as one
 * comma-joined string that setTags and setTagString normalise and getTags splits back into a list.
 */
package oracle.sysman.vt.provisioning.ui.component.template.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.KeyMaps;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplate;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateDisk;
import oracle.sysman.vt.provisioning.ui.deployment.common.DiskType;
import oracle.sysman.vt.provisioning.ui.deployment.common.NicConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.common.StorageConfiguration;

public class TemplateBean {

	private String m_name;
	private String m_displayName;
	private String m_simpleName;
	private String m_description;
	private String m_id;
	private String m_importPath;
	// CPU
	private int cpuCount;
	private int cpuPriority;
	private int cpuUtilizationCap;
	/**
	 * Zero or negative counts as unset, and getMaxCpuCount then falls back to cpuCount; maxMemory
	 * works the same way with memory.
	 */
	private int maxCpuCount;
	private int maxMemory;

	// flags
	private boolean highAvailablityFlag;
	private boolean viridianFlag;
	// Memory
	private int memory;
	// OS Type
	private String operatingSystemType;
	private String virtualizationType;
	private int vnicCount;
	// Storage/disk configuration
	private List<StorageConfiguration> vmDiskList;
	private List<NicConfiguration> vmNicList;
	private String keyMap;
	private String tagString;

	/**
	 * Leaves both lists null until setVmDiskList and setVmNicList are called, and every number at
	 * zero.
	 */
	public TemplateBean() {
	}

	/**
	 * The template's display name goes into the name field, not the display name; viridian flag
	 * and tags stay at their defaults here.
	 */
	public TemplateBean(VtOvmTemplate ovmTemplate) {
		setName(ovmTemplate.getDisplayName());
		setDescription(ovmTemplate.getDescription());
		setCpuCount(ovmTemplate.getVmHardwareConfig().getCpuCount());
		setCpuUtilizationCap(ovmTemplate.getVmHardwareConfig()
				.getCpuUtilizationCap());
		setCpuPriority(ovmTemplate.getVmHardwareConfig().getCpuPriority());
		setMemory(ovmTemplate.getVmHardwareConfig().getMemory());
		setHighAvailablityFlag(ovmTemplate.getVmHardwareConfig()
				.isHighAvailabilityFlag());
		setOperatingSystemType(ovmTemplate.getVmHardwareConfig()
				.getOperatingSystemType());
		vmDiskList = new ArrayList<StorageConfiguration>(ovmTemplate
				.getVmHardwareConfig().getVmDiskList().size());
		StorageConfiguration disk = null;
		for (VtOvmTemplateDisk d : ovmTemplate.getVmHardwareConfig()
				.getVmDiskList()) {
			disk = new StorageConfiguration();
			disk.setDiskName(d.getName());
			// The size becomes text by concatenation, so 2048 is stored as "2048".
			disk.setDiskSizeInMb(d.getSizeInMb() + "");
			disk.setShared(d.isShared());
			disk.setDiskMode(VirtualDiskConfiguration.Mode.ReadWrite.getValue());
			if (d.isShared()) {
				disk.setDiskType(DiskType.SHARED.getName());
			} else {
				disk.setDiskType(DiskType.LOCAL.getName());
			}
			disk.setFromDefinition(true);
			// Template disks store their name as the backend identifier, whereas the GuestVM
			// constructor stores the disk's UUID.
			disk.setBackendUuid(d.getName());
			vmDiskList.add(disk);
		}
		// One NIC per vnicCount with only its name set: a count of 2 gives eth0 and eth1, while
		// network, MAC and type stay unset. A count of zero gives an empty list; a negative count
		// makes the ArrayList constructor throw IllegalArgumentException.
		vmNicList = new ArrayList<NicConfiguration>(ovmTemplate
				.getVmHardwareConfig().getVnicCount());
		NicConfiguration vif = null;
		for (int i = 0; i < ovmTemplate.getVmHardwareConfig().getVnicCount(); i++) {
			vif = new NicConfiguration();
			vif.setNicName("eth" + i);
			vmNicList.add(vif);
		}
	}

	/**
	 * Unlike the template constructor, this copies the viridian flag and tags, but sets no name or
	 * description.
	 */
	public TemplateBean(GuestVM gvm) {
		setCpuCount(gvm.getCpuCount());
		setCpuUtilizationCap(gvm.getCpuUtilizationCap());
		setCpuPriority(gvm.getCpuPriority());
		setMemory(gvm.getMemory());
		setHighAvailablityFlag(gvm.getHAFlag());
		setViridianFlag(gvm.getViridianFlag());
		setOperatingSystemType(gvm.getOSType());
		// A null or empty tag list leaves tagString null.
		setTags(gvm.getTags());

		vmDiskList = new ArrayList<StorageConfiguration>(gvm.getVirtualDisks()
				.size());
		StorageConfiguration disk = null;
		for (VirtualDisk d : gvm.getVirtualDisks()) {
			disk = new StorageConfiguration();
			disk.setDiskName(d.getDiskName());
			disk.setDiskSizeInMb(d.getDiskSize() + "");
			disk.setShared(d.isShared());
			disk.setDiskMode(VirtualDiskConfiguration.Mode.ReadWrite.getValue());
			if (d.isShared()) {
				disk.setDiskType(DiskType.SHARED.getName());
			} else {
				disk.setDiskType(DiskType.LOCAL.getName());
			}
			disk.setFromDefinition(true);
			disk.setBackendUuid(d.getUuid());
			vmDiskList.add(disk);
		}
		vmNicList = new ArrayList<NicConfiguration>(gvm.getVirtualInterfaces()
				.size());
		NicConfiguration vif = null;
		// NIC names come from list position, so the third interface becomes eth2 whatever its own
		// name. Its network, network UUID, MAC and network type are copied from the interface.
		for (int i = 0; i < gvm.getVirtualInterfaces().size(); i++) {
			VirtualInterface nic = gvm.getVirtualInterfaces().get(i);
			vif = new NicConfiguration();
			vif.setNicName("eth" + i);
			vif.setBackendNetwork(nic.getNetwork());
			vif.setBackendNetworkID(nic.getNetworkUuid());
			vif.setMacAddress(nic.getMac());
			vif.setType(nic.getNetworkType());
			vmNicList.add(vif);
		}
	}

	public void setName(String m_name) {
		this.m_name = m_name;
	}

	public String getName() {
		return m_name;
	}

	public void setDisplayName(String m_displayName) {
		this.m_displayName = m_displayName;
	}

	public String getDisplayName() {
		return m_displayName;
	}

	public void setSimpleName(String m_simpleName) {
		this.m_simpleName = m_simpleName;
	}

	public String getSimpleName() {
		return m_simpleName;
	}

	public void setDescription(String m_description) {
		this.m_description = m_description;
	}

	public String getDescription() {
		return m_description;
	}

	public void setId(String m_id) {
		this.m_id = m_id;
	}

	public String getId() {
		return m_id;
	}

	public void setImportPath(String m_importPath) {
		this.m_importPath = m_importPath;
	}

	public String getImportPath() {
		return m_importPath;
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

	public void setHighAvailablityFlag(boolean highAvailablityFlag) {
		this.highAvailablityFlag = highAvailablityFlag;
	}

	public boolean isHighAvailablityFlag() {
		return highAvailablityFlag;
	}

	public void setViridianFlag(boolean viridianFlag) {
		this.viridianFlag = viridianFlag;
	}

	public boolean isViridianFlag() {
		return viridianFlag;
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

	public void setVnicCount(int vnicCount) {
		this.vnicCount = vnicCount;
	}

	public int getVnicCount() {
		return vnicCount;
	}

	public void setVmDiskList(List<StorageConfiguration> vmDiskList) {
		this.vmDiskList = vmDiskList;
	}

	public List<StorageConfiguration> getVmDiskList() {
		return vmDiskList;
	}

	public void setVmNicList(List<NicConfiguration> vmNicList) {
		this.vmNicList = vmNicList;
	}

	public List<NicConfiguration> getVmNicList() {
		return vmNicList;
	}

	public void setMaxCpuCount(int maxCpuCount) {
		this.maxCpuCount = maxCpuCount;
	}

	public int getMaxCpuCount() {
		// With maxCpuCount 0 and cpuCount 4 this returns 4; with maxCpuCount 8 it returns 8.
		if (maxCpuCount <= 0)
			return cpuCount;
		return maxCpuCount;
	}

	public void setMaxMemory(int maxMemory) {
		this.maxMemory = maxMemory;
	}

	public int getMaxMemory() {
		// With maxMemory unset and memory 2048 this returns 2048.
		if (maxMemory <= 0)
			return memory;
		return maxMemory;
	}

	public void setKeyMap(String keyMap) {
		this.keyMap = keyMap;
	}

	public String getKeyMap() {
		// Null, empty or whitespace-only values report the English key map. Only the returned
		// value defaults; the field keeps what was set.
		if (keyMap == null || keyMap.trim().length() == 0) {
			return KeyMaps.ENGLISH.toString();
		}
		return keyMap;
	}

	/**
	 * This method will set the tags from a comma separated string, dropping
	 * blank entries.
	 * 
	 * @param tagString
	 */
	public void setTagString(final String tagString) {
		// Example: " a, ,b ," splits into " a", " " and "b ". The trailing empty piece is dropped
		// by split, and the blank one by the trim check, so "a,b," is built.
		StringBuffer tagStr = new StringBuffer();
		if (null != tagString && !tagString.trim().equals("")) {
			String[] tagsArray = tagString.split(",");
			if (tagsArray.length > 0) {
				for (String tag : tagsArray) {
					if (!tag.trim().equals(""))
						tagStr.append(tag.trim()).append(",");
				}
			}
			// Removes the one trailing comma the loop always leaves, turning "a,b," into "a,b". A
			// string made only of commas, such as ",,", builds nothing and is stored as "".
			if (tagStr.length() > 0 && tagStr.charAt(tagStr.length() - 1) == ',') {
				this.tagString = tagStr.substring(0, tagStr.length() - 1);
			} else {
				this.tagString = tagStr.toString();
			}
		} else {
			// Null or whitespace-only input is stored unchanged, so "  " is kept as "  ", not as
			// null.
			this.tagString = tagString;
		}
	}

	public String getTagString() {
		return tagString;
	}

	/**
	 * This method will split the tags string on ',' and create the list of tags
	 * String.
	 * 
	 * @return List<String>
	 */
	public List<String> getTags() {
		// The result is never null; it is empty when no non-blank tag is stored.
		List<String> rtnVal = new ArrayList<String>();
		if (tagString != null && !tagString.trim().equals("")) {

			// Trimming and skipping blanks here repeats setTagString's rules, so values assigned
			// by setTagString come back as the same list.
			String[] tagsArray = tagString.split(",");
			if (tagsArray.length > 0) {
				for (String tag : tagsArray) {
					if (!tag.trim().equals(""))
						rtnVal.add(tag.trim());
				}
			}
		}
		return rtnVal;
	}

	/**
	 * This method will set the tag string using the list of tags.
	 * 
	 * @param tags
	 */
	public void setTags(List<String> tags) {
		// A null or empty list is ignored and the previous tagString is kept, not cleared.
		// Otherwise each tag is joined with a trailing comma, and setTagString trims the entries,
		// drops blank ones and removes the final comma.
		if (tags != null && tags.size() > 0) {
			StringBuffer tagString = new StringBuffer();
			for (String tag : tags) {
				tagString.append(tag).append(",");
			}
			setTagString(tagString.toString());
		}
	}

}
