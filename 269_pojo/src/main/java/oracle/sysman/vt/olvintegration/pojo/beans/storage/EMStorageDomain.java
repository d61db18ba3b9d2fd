/*
 * Carries the status, type, format and capacity of one storage domain. Setters store values
 * without validation and getters return them. Text fields stay null until set, while the three
 * capacity figures start at -1, so a value that was never set reads back as -1 instead of 0.
 * Capacities are kept as primitive longs but returned as boxed Long values.
 */
package oracle.sysman.vt.olvintegration.pojo.beans.storage;

import oracle.sysman.vt.olvintegration.pojo.beans.OLVBean;

public class EMStorageDomain extends OLVBean {
	private static final long serialVersionUID = 1L;
	
	private String status;
	private String comment;
	private String domainType;
	private String storageType;
	private String storageFormat;
	private String crossDcStatus;
	/**
	 * Sizes are whole gigabytes. The setters accept any long, including negatives, and nothing
	 * checks that used plus free equals total.
	 */
	private long totalSpaceGB = -1L;
	private long freeSpaceGB = -1L;
	private long usedSpaceGB = -1L;	
	private String description;
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	public String getComment() {
		return comment;
	}
	
	public void setDomainType(String domainType) {
		this.domainType = domainType;
	}
	
	public String getDomainType() {
		return domainType;
	}
	
	public void setStorageType(String storageType) {
		this.storageType = storageType;
	}
	
	public String getStorageType() {
		return storageType;
	}
	
	public void setStorageFormat(String storageFormat) {
		this.storageFormat = storageFormat;
	}
	
	public String getStorageFormat() {
		return storageFormat;
	}
	
	public void setCrossDcStatus(String crossDcStatus) {
		this.crossDcStatus = crossDcStatus;
	}
	
	public String getCrossDcStatus() {
		return crossDcStatus;
	}
	
	public void setTotalSpaceGB(long totalSpaceGB) {
		this.totalSpaceGB = totalSpaceGB;
	}
	
	/**
	 * The primitive field is autoboxed, so the result is never null.
	 */
	public Long getTotalSpaceGB() {
		return totalSpaceGB;
	}
	
	public void setFreeSpaceGB(long freeSpaceGB) {
		this.freeSpaceGB = freeSpaceGB;
	}
	
	public Long getFreeSpaceGB() {
		return freeSpaceGB;
	}
	
	public void setUsedSpaceGB(long usedSpaceGB) {
		this.usedSpaceGB = usedSpaceGB;
	}
	
	public Long getUsedSpaceGB() {
		return usedSpaceGB;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getDescription() {
		return description;
	}
}
