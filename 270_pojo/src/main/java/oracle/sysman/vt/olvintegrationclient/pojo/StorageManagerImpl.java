/*
 * Reads storage disks, storage domains and storage volumes by calling the "storage" manager id
 * through EMOLVIntegrationOMSUtil.invokeRemote. Each kind has a list method without arguments and
 * a single-item method keyed by a UUID string. Results are cast after invokeRemote has checked
 * them with isInstance against the given class.
 */
package oracle.sysman.vt.olvintegrationclient.pojo;

import java.util.List;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.StorageManager;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDisk;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageDomain;
import oracle.sysman.vt.olvintegration.pojo.beans.storage.EMStorageVolume;

public class StorageManagerImpl implements StorageManager {

	@SuppressWarnings("unchecked")
	@Override
	public List<EMStorageDisk> getStorageDisks() throws EMOLVCommunicationServiceException {
		// Only the List type is checked; the elements are cast unchecked.
		Object rtnObj = EMOLVIntegrationOMSUtil.invokeRemote("storage",
				"getStorageDisks", new Class[] {}, new Object[] {},
				List.class);
		return (List<EMStorageDisk>) rtnObj;
	}

	@Override
	public EMStorageDisk getStorageDisk(String diskUuid) throws EMOLVCommunicationServiceException {
		// A null diskUuid passes the serializable check and is sent as a serialized null. A remote
		// null result comes back as null, since a serialized null value skips the type check.
		Object rtnObj = EMOLVIntegrationOMSUtil.invokeRemote("storage",
				"getStorageDisk", new Class[] { String.class },
				new Object[] { diskUuid }, EMStorageDisk.class);
		return (EMStorageDisk) rtnObj;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<EMStorageDomain> getStorageDomains() throws EMOLVCommunicationServiceException {
		Object rtnObj = EMOLVIntegrationOMSUtil.invokeRemote("storage",
				"getStorageDomains", new Class[] {}, new Object[] {},
				List.class);
		return (List<EMStorageDomain>) rtnObj;
	}

	@Override
	public EMStorageDomain getStorageDomain(String storageDomainUuid)
			throws EMOLVCommunicationServiceException {
		// The single String parameter type goes first into param_types, and it must match the
		// position of storageDomainUuid in params.
		Object rtnObj = EMOLVIntegrationOMSUtil.invokeRemote("storage",
				"getStorageDomain", new Class[] { String.class },
				new Object[] { storageDomainUuid }, EMStorageDomain.class);
		return (EMStorageDomain) rtnObj;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<EMStorageVolume> getStorageVolumes()
			throws EMOLVCommunicationServiceException {
		Object rtnObj = EMOLVIntegrationOMSUtil.invokeRemote("storage",
				"getStorageVolumes", new Class[] {}, new Object[] {},
				List.class);
		return (List<EMStorageVolume>) rtnObj;
	}

	@Override
	public EMStorageVolume getStorageVolume(String volUuid)
			throws EMOLVCommunicationServiceException {
		// The returned object must be an EMStorageVolume or a subclass of it; anything else fails
		// with code 1052 before this cast.
		Object rtnObj = EMOLVIntegrationOMSUtil.invokeRemote("storage",
				"getStorageVolume", new Class[] { String.class },
				new Object[] { volUuid }, EMStorageVolume.class);
		return (EMStorageVolume) rtnObj;
	}
}
