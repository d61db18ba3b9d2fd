/*
 * Exposes an EMStorageDomain bean as a StorageDomain by forwarding each accessor to the held bean.
 * It keeps no copy of any value, so reads reflect the bean's current state, and a setBean call
 * redirects all later reads and writes. StorageManagerImpl wraps each domain bean it retrieves in
 * one of these.
 */
package oracle.sysman.vt.olvservice.infrastructure.storage.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageDomain;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDomain;

public class StorageDomainImpl implements StorageDomain {

	private static final long serialVersionUID = 7382511028855783324L;
	
	private EMStorageDomain emsd;
	
	/**
	 * Stores the given reference directly; with null, every accessor other than setBean and
	 * getBean throws NullPointerException.
	 */
	public StorageDomainImpl(EMStorageDomain emsd){
		this.emsd = emsd;
	}

	@Override
	public void setBean(EMStorageDomain bean) {
		this.emsd = bean;
		
	}

	@Override
	public EMStorageDomain getBean() {
		return this.emsd;
	}

	/**
	 * Returns the bean's job list directly; no copy is made here.
	 */
	@Override
	public List<String> getJobDetailsList() {
		return this.getBean().getJobs();
	}

	@Override
	public void setUUID(String uuid) {
		this.getBean().setUUID(uuid);
		
	}

	@Override
	public String getUUID() {
		return this.getBean().getUUID();
	}

	@Override
	public void setName(String name) {
		this.getBean().setName(name);
		
	}

	@Override
	public String getName() {
		return this.getBean().getName();
	}

	@Override
	public void setStatus(String status) {
		this.getBean().setStatus(status);
		
	}

	@Override
	public String getStatus() {
		return this.getBean().getStatus();
	}

	@Override
	public void setComment(String comment) {
		this.getBean().setComment(comment);
		
	}

	@Override
	public String getComment() {
		return this.getBean().getComment();
	}

	@Override
	public void setDomainType(String domainType) {
		this.getBean().setDomainType(domainType);
		
	}

	@Override
	public String getDomainType() {
		return this.getBean().getDomainType();
	}

	@Override
	public void setStorageType(String storageType) {
		this.getBean().setStorageType(storageType);
		
	}

	@Override
	public String getStorageType() {
		return this.getBean().getStorageType();
	}

	@Override
	public void setStorageFormat(String storageFormat) {
		this.getBean().setStorageFormat(storageFormat);
		
	}

	@Override
	public String getStorageFormat() {
		return this.getBean().getStorageFormat();
	}

	@Override
	public void setCrossDcStatus(String crossDcStatus) {
		this.getBean().setCrossDcStatus(crossDcStatus);
		
	}

	@Override
	public String getCrossDcStatus() {
		return this.getBean().getCrossDcStatus();
	}

	@Override
	public void setTotalSpaceGB(long totalSpaceGB) {
		this.getBean().setTotalSpaceGB(totalSpaceGB);
		
	}

	/**
	 * The space setters take a primitive long, but the matching getters return a boxed Long. If
	 * the bean's value is null, unboxing the result into a long throws NullPointerException, so
	 * callers reading into primitives should check for null first.
	 */
	@Override
	public Long getTotalSpaceGB() {
		return this.getBean().getTotalSpaceGB();
	}

	@Override
	public void setFreeSpaceGB(long freeSpaceGB) {
		this.getBean().setFreeSpaceGB(freeSpaceGB);
		
	}

	@Override
	public Long getFreeSpaceGB() {
		return this.getBean().getFreeSpaceGB();
	}

	@Override
	public void setUsedSpaceGB(long usedSpaceGB) {
		this.getBean().setUsedSpaceGB(usedSpaceGB);
		
	}

	@Override
	public Long getUsedSpaceGB() {
		return this.getBean().getUsedSpaceGB();
	}

	@Override
	public void setDescription(String description) {
		this.getBean().setDescription(description);
		
	}

	@Override
	public String getDescription() {
		return this.getBean().getDescription();
	}

	
}
