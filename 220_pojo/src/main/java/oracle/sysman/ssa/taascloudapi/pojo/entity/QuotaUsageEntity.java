/*
 * Combines a tenant's quota limits and its current usage into one marshalled "QuotaUsage" record.
 * The converting constructor copies each Quota value into a max* field and each matching Usage
 * value into the field without the prefix. Guest VMs, CPUs, memory, storage and VUs are each
 * reported as a pair.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.quota.pojo.Quota;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;

/**
 * The root element name is capitalised, unlike the other entities here, so clients must match
 * "QuotaUsage" exactly.
 */
@XmlRootElement(name = "QuotaUsage")
@XmlType(propOrder = { "uri", "maxNumberOfGuestVM", "maxNumberOfCpu", "maxMemory",
 "maxStorageSize", "maxNumberOfVU", "numberOfGuestVM", "numberOfCpu", "memory", "storageSize", "numberOfVU" })
public class QuotaUsageEntity {
	
	// Unlike the AbstractCloudEntity subclasses, this URI is not built here; the caller passes it
	// in ready-made.
	private String uri;
	private Long maxNumberOfGuestVM;
	private Long maxNumberOfCpu;
	private Double maxMemory;
	private Double maxStorageSize;
	
	private Long maxNumberOfVU;
	private Long numberOfGuestVM;
	
	private Long numberOfCpu;
	private Double memory;
	private Double storageSize;
	private Long numberOfVU;
	
	public QuotaUsageEntity() {
	}
	
	// Both quota and usage must be non-null, since each is dereferenced without a check. Memory
	// and storage values are cast to double so that they fit the Double fields, while the counts
	// are assigned directly.
	public QuotaUsageEntity(Quota quota,Usage usage,String uri){
		this.uri = uri;
		this.maxNumberOfGuestVM = quota.getNumOfInstance();
		this.maxNumberOfCpu =  quota.getNumOfCpu();
		this.maxMemory = (double)quota.getMemory();
		this.maxStorageSize = (double)quota.getStorageSize();
		this.maxNumberOfVU = quota.getNumOfVu();
		
		// The usage half mirrors the quota half field for field, e.g. quota.getNumOfCpu() becomes
		// maxNumberOfCpu and usage.getNumOfCpu() becomes numberOfCpu.
		this.numberOfGuestVM = usage.getNumOfInstance();
		this.numberOfCpu = usage.getNumOfCpu();
		this.memory = (double)usage.getMemory();
		this.storageSize = (double)usage.getStorageSize();
		this.numberOfVU = usage.getNumOfVu();
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getUri() {
		return uri;
	}

	public void setMaxNumberOfGuestVM(Long maxNumberOfGuestVM) {
		this.maxNumberOfGuestVM = maxNumberOfGuestVM;
	}

	public Long getMaxNumberOfGuestVM() {
		return maxNumberOfGuestVM;
	}

	public void setMaxNumberOfCpu(Long maxNumberOfCpu) {
		this.maxNumberOfCpu = maxNumberOfCpu;
	}

	public Long getMaxNumberOfCpu() {
		return maxNumberOfCpu;
	}

	public void setMaxMemory(Double maxMemory) {
		this.maxMemory = maxMemory;
	}

	public Double getMaxMemory() {
		return maxMemory;
	}

	public void setMaxStorageSize(Double maxStorageSize) {
		this.maxStorageSize = maxStorageSize;
	}

	public Double getMaxStorageSize() {
		return maxStorageSize;
	}

	public void setMaxNumberOfVU(Long maxNumberOfVU) {
		this.maxNumberOfVU = maxNumberOfVU;
	}

	public Long getMaxNumberOfVU() {
		return maxNumberOfVU;
	}

	public void setNumberOfGuestVM(Long numberOfGuestVM) {
		this.numberOfGuestVM = numberOfGuestVM;
	}

	public Long getNumberOfGuestVM() {
		return numberOfGuestVM;
	}

	public void setNumberOfCpu(Long numberOfCpu) {
		this.numberOfCpu = numberOfCpu;
	}

	public Long getNumberOfCpu() {
		return numberOfCpu;
	}

	public void setMemory(Double memory) {
		this.memory = memory;
	}

	public Double getMemory() {
		return memory;
	}

	public void setStorageSize(Double storageSize) {
		this.storageSize = storageSize;
	}

	public Double getStorageSize() {
		return storageSize;
	}

	public void setNumberOfVU(Long numberOfVU) {
		this.numberOfVU = numberOfVU;
	}

	public Long getNumberOfVU() {
		return numberOfVU;
	}
}
