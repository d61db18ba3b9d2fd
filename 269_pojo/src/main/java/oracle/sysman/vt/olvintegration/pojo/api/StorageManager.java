package oracle.sysman.vt.olvintegration.pojo.api;

import java.util.List;

import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDisk;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDomain;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageVolume;

public interface StorageManager extends IntegrationManager {

	/**
	 * Part of the service lookup key; it must stay in step with the entries in the service map.
	 */
	final static public String MANAGER_ID = "storage";

	/**
	 * Get a list of all available storage disks.
	 */
	public List<EMStorageDisk> getStorageDisks()  throws EMOLVCommunicationServiceException;

	/**
	 * Get a specific disk
	 */
	public EMStorageDisk getStorageDisk(String name)  throws EMOLVCommunicationServiceException;

	/**
	 * Get a list of all available storage domains.
	 */
	public List<EMStorageDomain> getStorageDomains()  throws EMOLVCommunicationServiceException;

	/**
	 * Get a specific domain.
	 */
	public EMStorageDomain getStorageDomain(String name)  throws EMOLVCommunicationServiceException;	

	/**
	 * Get a list of all available storage volume.
	 */
	public List<EMStorageVolume> getStorageVolumes()  throws EMOLVCommunicationServiceException;

	/**
	 * Get a specific volume.
	 */
	public EMStorageVolume getStorageVolume(String name)  throws EMOLVCommunicationServiceException;	

}//eof interface
