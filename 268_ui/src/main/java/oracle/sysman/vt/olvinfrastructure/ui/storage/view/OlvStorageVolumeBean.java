/*
 * Backs a storage-volume table region: it loads the volumes of one target through the storage
 * manager and optionally narrows them to names containing a filter typed in the UI. The target is
 * recorded by regionPreTask, which then runs init to set the read context, fetch, and filter.
 * Because the target and filter fields outlive each call, a later init, like the one the companion
 * view bean triggers on submit, applies the current filter to a fresh fetch. A failed fetch is
 * logged and reported in an error dialog, with no exception reaching the caller.
 */
package oracle.sysman.vt.olvinfrastructure.ui.storage.view;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException;
import oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiUtils;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;

public class OlvStorageVolumeBean extends EMObject
{
	/**
	 * Set only from non-null arguments to regionPreTask, and reused by every init and reset.
	 */
	private String m_targetName = null;
	private String m_targetType = null;
	
	// filter string entered in the ui
	private String m_storageVolume = null;
	
	/**
	 * Null before the first successful load; if a fetch throws, the list from the last load stays.
	 */
	List<StorageVolume> vols = null;
	
	private static final Logger logger = Logger.getLogger(OlvStorageVolumeBean.class);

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
			// Called ahead of getStorageVolumes, which reads under the context built from the
			// stored target.
			EMOLVIntegrationContext.setOMSReadContext(m_targetName, m_targetType);
			vols = stManager.getStorageVolumes();
			
			// Filtering is skipped for a null filter; an empty filter would still keep every
			// volume.
			if ( m_storageVolume != null )
			{			
				filterStorageVolumes();
			}
		}
		catch (OlvVirtualizationException ex)
		{
			logger.severe(ex.getMessage(), ex);
			VtOlvInfrastructureUiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiMsg",
						"STORAGE_VOLUME_LIST_FAILURE", "STORAGE_VOLUME_LIST_FAILURE_DETAIL");
		
		}
		catch (EMOLVCommunicationServiceException ex)
		{
			logger.severe(ex.getMessage(), ex);
			VtOlvInfrastructureUiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiMsg",
						"STORAGE_VOLUME_LIST_FAILURE", "STORAGE_VOLUME_LIST_FAILURE_DETAIL");
		}
		
	}

	// accessors for storageVolume filter
	public void setStorageVolume(String m_storageVolume)
	{
		this.m_storageVolume = m_storageVolume;
	}

	public String getStorageVolume()
	{
		return m_storageVolume;
	}

	public void setVols(List<StorageVolume> vols)
	{
		this.vols = vols;
	}

	public List<StorageVolume> getVols()
	{
		return vols;
	}
	
	public void reset()
	{
		m_storageVolume = null;
		// Clearing the filter before init means the reload returns every volume.
		init();
	}
	
	/**
	 * This method filters storage volumes which name contains m_storageVolume
	 */
	private void filterStorageVolumes()
	{
		List<StorageVolume> filterList = new ArrayList<StorageVolume>();
		
		for (StorageVolume vol : vols)
		{
			// Case-sensitive substring test: filter "vol" keeps "vol01" and "datavol" but drops
			// "VOL2".
			if (vol.getName().contains(m_storageVolume))
			{
				filterList.add(vol);
			}
		}
		
		// The list returned by the fetch is emptied and refilled with the matches rather than
		// replaced.
		vols.clear();
		vols.addAll(filterList);
	}
}
