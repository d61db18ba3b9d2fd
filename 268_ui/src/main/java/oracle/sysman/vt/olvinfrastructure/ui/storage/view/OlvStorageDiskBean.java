/*
 * Backs a storage-disk table region by fetching the disk list for one target from the storage
 * manager and narrowing it by a name filter typed into the UI. regionPreTask stores the target
 * name and type, then calls init, which sets the read context, fetches the disks, and filters them
 * when a filter is set. The target and filter fields persist between calls, so a later init, such
 * as the one the companion view bean runs on submit, reuses them. Fetch failures are logged and
 * shown as an error dialog instead of being thrown.
 */
package oracle.sysman.vt.olvinfrastructure.ui.storage.view;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageDisk;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException;
import oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiUtils;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;

public class OlvStorageDiskBean extends EMObject
{
	/**
	 * Kept across calls; a null argument to regionPreTask leaves the earlier value in place.
	 */
	private String m_targetName = null;
	private String m_targetType = null;
	
	// filter string entered in the ui
	private String m_storageDisk = null;
	
	/**
	 * Null until the first successful fetch; a failed fetch keeps the previous list, because the
	 * assignment runs only after getStorageDisks returns.
	 */
	List<StorageDisk> disks = null;
	
	private static final Logger logger = Logger.getLogger(OlvStorageDiskBean.class);

	/**
	 * pre task for the region
	 * 
	 * @param targetName
	 * @param targetType
	 * @return
	 */
	public String regionPreTask(Object targetName, Object targetType)
	{
		if (targetName != null)
		{
			m_targetName = targetName.toString();
		}
		if (targetType != null)
		{
			m_targetType = targetType.toString();
		}
		init();
			
		return "init_model";
	}
	
	public void init()
	{
		StorageManagerFactory factory = StorageManagerFactory.getInstance();
		StorageManager stManager = null;
		stManager = factory.getStorageManager();
		
		try
		{
			// Must come before the fetch, which runs under the read context built from the stored
			// target name and type.
			EMOLVIntegrationContext.setOMSReadContext(m_targetName, m_targetType);
			disks = stManager.getStorageDisks();
			
			// A null filter shows every disk, and an empty string keeps every disk as well, since
			// every name contains it.
			if ( m_storageDisk != null )
			{			
				filterStorageDisks();
			}
		}
		catch (OlvVirtualizationException ex)
		{
			logger.severe(ex.getMessage(), ex);
			VtOlvInfrastructureUiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiMsg",
						"STORAGE_DISK_LIST_FAILURE", "STORAGE_DISK_LIST_FAILURE_DETAIL");
		
		}
		catch (EMOLVCommunicationServiceException ex)
		{
			logger.severe(ex.getMessage(), ex);
			VtOlvInfrastructureUiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiMsg",
						"STORAGE_DISK_LIST_FAILURE", "STORAGE_DISK_LIST_FAILURE_DETAIL");
		}
		
	}

	// accessors for storageDisk filter
	public void setStorageDisk(String m_storageDisk)
	{
		this.m_storageDisk = m_storageDisk;
	}

	public String getStorageDisk()
	{
		return m_storageDisk;
	}

	// accessors for disks
	public void setDisks(List<StorageDisk> disks)
	{
		this.disks = disks;
	}

	public List<StorageDisk> getDisks()
	{
		return disks;
	}
	
	public void reset()
	{
		m_storageDisk = null;
		// Reloads with the filter cleared, so the full list comes back.
		init();
	}
	
	/**
	 * This method filters storage disks which name contains m_storageDisk
	 */
	private void filterStorageDisks()
	{
		List<StorageDisk> filterList = new ArrayList<StorageDisk>();
		
		for (StorageDisk disk : disks)
		{
			// Case-sensitive substring match: filter "sd" keeps "sda" and "sdb1" but drops "nvme0"
			// and "SDC".
			if (disk.getName().contains(m_storageDisk))
			{
				filterList.add(disk);
			}
		}
		
		// Replaces the fetched list's contents in place rather than assigning filterList to disks.
		disks.clear();
		disks.addAll(filterList);
	}


}
