/*
 * Wraps an EMStorageDisk bean behind the StorageDisk interface, forwarding each property read and
 * write to the bean so the wrapper holds no other state. StorageManagerImpl creates one per disk
 * bean it fetches.
 */
package oracle.sysman.vt.olvservice.infrastructure.storage.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageDisk;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDisk;

public class StorageDiskImpl implements StorageDisk {
	
	private static final long serialVersionUID = -3718128363271752878L;

	private EMStorageDisk emdisk;
	
	/**
	 * This is the only constructor, so a disk wrapper starts with whatever bean the caller passes;
	 * null leaves every property accessor throwing NullPointerException until setBean replaces it.
	 */
	public StorageDiskImpl(EMStorageDisk emdisk) {
		this.emdisk = emdisk;
	}

	@Override
	public void setBean(EMStorageDisk bean) {
		this.emdisk = bean;
		
	}

	@Override
	public EMStorageDisk getBean() {
		return this.emdisk;
	}

	@Override
	public List<String> getJobDetailsList() {
		return getBean().getJobs();
	}

	@Override
	public void setUUID(String uuid) {
		getBean().setUUID(uuid);
		
	}

	@Override
	public String getUUID() {
		return getBean().getUUID();
	}

	@Override
	public void setName(String name) {
		getBean().setName(name);
		
	}

	@Override
	public String getName() {
		return getBean().getName();
	}

	@Override
	public void setIsShareable(boolean isShareable) {
		getBean().setIsShareable(isShareable);
		
	}

	/**
	 * The doubled Is in isIsShareable matches the bean's own accessor name, and the boolean passes
	 * straight through.
	 */
	@Override
	public boolean isIsShareable() {
		return getBean().isIsShareable();
	}

	/**
	 * Sizes are whole gigabytes held as a primitive long, so there is no null case here and a
	 * fractional size cannot be stored.
	 */
	@Override
	public void setActualSizeGB(long actualSizeGB) {
		getBean().setActualSizeGB(actualSizeGB);
		
	}

	@Override
	public long getActualSizeGB() {
		return getBean().getActualSizeGB();
	}

	@Override
	public void setVirtualSizeGB(long virtualSizeGB) {
		getBean().setVirtualSizeGB(virtualSizeGB);
		
	}

	@Override
	public long getVirtualSizeGB() {
		return getBean().getVirtualSizeGB();
	}

	@Override
	public void setStatus(String status) {
		getBean().setStatus(status);
		
	}

	@Override
	public String getStatus() {
		return getBean().getStatus();
	}

	@Override
	public void setType(String type) {
		getBean().setType(type);
		
	}

	@Override
	public String getType() {
		return getBean().getType();
	}
	@Override
	public void setDescription(String description){
		getBean().setDescription(description);
	}
	@Override
	public String getDescription(){
		return getBean().getDescription();
	}

}
