/*
 * Wraps an EMStorageVolume bean as a StorageVolume, forwarding each property to the held bean.
 * StorageManagerImpl creates one per volume bean it retrieves, and setBean swaps the bean seen by
 * all later calls.
 */
package oracle.sysman.vt.olvservice.infrastructure.storage.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageVolume;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageVolume;

public class StorageVolumeImpl implements StorageVolume{
	
	private static final long serialVersionUID = 5413326503357950136L;
	
	private EMStorageVolume emvol;
	
	/**
	 * This is the sole constructor; the bean reference is shared with the caller, and a null one
	 * makes every property accessor throw NullPointerException.
	 */
	public StorageVolumeImpl(EMStorageVolume emvol){
		this.emvol = emvol;
	}

	@Override
	public void setBean(EMStorageVolume bean) {
		this.emvol = bean;
	}

	@Override
	public EMStorageVolume getBean() {
		return this.emvol;
	}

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
		return getBean().getUUID();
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
	public void setClusterName(String clusterName) {
		this.getBean().setClusterName(clusterName);
	}

	@Override
	public String getClusterName() {
		return this.getBean().getClusterName();
	}

	@Override
	public void setVolumeType(String volumeType) {
		this.getBean().setVolumeType(volumeType);
	}

	@Override
	public String getVolumeType() {
		return this.getBean().getVolumeType();
	}

	/**
	 * Bricks are carried as a single string and passed to the bean unchanged.
	 */
	@Override
	public void setBricks(String bricks) {
		this.getBean().setBricks(bricks);
	}

	@Override
	public String getBricks() {
		return this.getBean().getBricks();
	}

}
