/*
 * Looks up the integration layer's storage manager under the id "storage" and turns its disk,
 * domain and volume beans into StorageDiskImpl, StorageDomainImpl and StorageVolumeImpl wrappers.
 * Every method repeats the lookup into the shared mgr field before using it, so no call depends on
 * an earlier one and no call order is required. Only EMOLVCommunicationServiceException is
 * translated into OlvVirtualizationException; other runtime exceptions, such as a failed cast,
 * propagate unwrapped. Unlike NetworkManagerImpl, the list methods return an empty list rather
 * than null when nothing comes back, and the single-item methods return null when the bean is
 * missing.
 */
package oracle.sysman.vt.olvservice.infrastructure.storage.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageDisk;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageDomain;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageVolume;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationService;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDisk;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDomain;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageVolume;

public class StorageManagerImpl implements StorageManager{
	
	/**
	 * Reassigned at the start of each method, so a value left from a previous call is never read.
	 */
	private oracle.sysman.vt.olvintegration.pojo.api.StorageManager mgr = null;

	/**
	 * Nothing is looked up here; the storage manager is fetched again on every call.
	 */
	public StorageManagerImpl() {
	}

	/**
	 * Starts with an empty list, so a null bean list from the manager yields an empty result;
	 * three disk beans give three StorageDiskImpl wrappers in the same order.
	 */
	@Override
	public List<StorageDisk> getStorageDisks() throws OlvVirtualizationException {
		List<StorageDisk> diskList = new ArrayList<StorageDisk>();
		try{	
			mgr = (oracle.sysman.vt.olvintegration.pojo.api.StorageManager) EMOLVIntegrationService.getInstance().getManagerById("storage");
			List<EMStorageDisk> emdiskList = mgr.getStorageDisks();
			if(emdiskList != null){
				for(EMStorageDisk emdisk: emdiskList){
					diskList.add(new StorageDiskImpl(emdisk));
				}
			}
			
		}
		catch(EMOLVCommunicationServiceException e){
			throw new OlvVirtualizationException(e);
		}
		
		return diskList;
	}

	/**
	 * Passes diskUuid through unchecked; a null bean from the manager makes this method return
	 * null rather than throw.
	 */
	@Override
	public StorageDisk getStorageDisk(String diskUuid)
			throws OlvVirtualizationException {
		StorageDisk disk = null;
		try{	
			mgr = (oracle.sysman.vt.olvintegration.pojo.api.StorageManager) EMOLVIntegrationService.getInstance().getManagerById("storage");
			EMStorageDisk emdisk = mgr.getStorageDisk(diskUuid);
			if(emdisk != null){
				disk = new StorageDiskImpl(emdisk);
			}
			
		}
		catch(EMOLVCommunicationServiceException e){
			throw new OlvVirtualizationException(e);
		}
		
		return disk;
	}

	@Override
	public List<StorageDomain> getStorageDomains()
			throws OlvVirtualizationException {
		List<StorageDomain> sdList = new ArrayList<StorageDomain>();
		try{	
			mgr = (oracle.sysman.vt.olvintegration.pojo.api.StorageManager) EMOLVIntegrationService.getInstance().getManagerById("storage");
			List<EMStorageDomain> emsdList = mgr.getStorageDomains();
			if(emsdList != null){
				for(EMStorageDomain emsd: emsdList){
					sdList.add(new StorageDomainImpl(emsd));
				}
			}
			
		}
		catch(EMOLVCommunicationServiceException e){
			throw new OlvVirtualizationException(e);
		}
		
		return sdList;
	}

	@Override
	public StorageDomain getStorageDomain(String storageDomainUuid)
			throws OlvVirtualizationException {
		StorageDomain sd = null;
		try{	
			mgr = (oracle.sysman.vt.olvintegration.pojo.api.StorageManager) EMOLVIntegrationService.getInstance().getManagerById("storage");
			EMStorageDomain emsd = mgr.getStorageDomain(storageDomainUuid);
			if(emsd != null){
				sd = new StorageDomainImpl(emsd);
			}
			
		}
		catch(EMOLVCommunicationServiceException e){
			throw new OlvVirtualizationException(e);
		}
		
		return sd;
	}

	@Override
	public List<StorageVolume> getStorageVolumes()
			throws OlvVirtualizationException {
		List<StorageVolume> volList = new ArrayList<StorageVolume>();
		try{	
			mgr = (oracle.sysman.vt.olvintegration.pojo.api.StorageManager) EMOLVIntegrationService.getInstance().getManagerById("storage");
			List<EMStorageVolume> emvolList = mgr.getStorageVolumes();
			if(emvolList != null){
				for(EMStorageVolume emvol: emvolList){
					volList.add(new StorageVolumeImpl(emvol));
				}
			}
			
		}
		catch(EMOLVCommunicationServiceException e){
			throw new OlvVirtualizationException(e);
		}
		
		return volList;
	}

	/**
	 * Mirrors getStorageDisk: the volume UUID goes to the manager as given, and a missing bean
	 * returns null.
	 */
	@Override
	public StorageVolume getStorageVolume(String volUuid)
			throws OlvVirtualizationException {
		StorageVolume vol = null;
		try{	
			mgr = (oracle.sysman.vt.olvintegration.pojo.api.StorageManager) EMOLVIntegrationService.getInstance().getManagerById("storage");
			EMStorageVolume emvol = mgr.getStorageVolume(volUuid);
			if(emvol != null){
				vol = new StorageVolumeImpl(emvol);
			}
			
		}
		catch(EMOLVCommunicationServiceException e){
			throw new OlvVirtualizationException(e);
		}
		
		return vol;
	}

}
