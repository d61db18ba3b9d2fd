/*
 * Backs a storage-domain table region by loading the domains for one target and, if the user typed
 * a filter, keeping only those whose name contains it. regionPreTask records the target name and
 * type and then calls init. init sets the read context, fetches the domains, and filters them. The
 * stored target and filter are reused by every later init, for example the one the companion view
 * bean runs on submit, and reset clears the filter before reloading. Both checked failure types
 * are logged and reported through an error dialog; neither propagates.
 */
package oracle.sysman.vt.olvinfrastructure.ui.storage.view;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageDomain;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException;
import oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiUtils;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;

public class OlvStorageDomainBean extends EMObject
{
	/**
	 * Only overwritten by a non-null argument, so repeated regionPreTask calls with null keep the
	 * first target.
	 */
	private String m_targetName = null;
	private String m_targetType = null;
	
	// filter string entered in the ui
	private String m_storageDomain = null;

	/**
	 * Stays null until a fetch succeeds, and keeps its old contents when getStorageDomains throws.
	 */
	List<StorageDomain> sds = null;
	
	private static final Logger logger = Logger.getLogger(OlvStorageDomainBean.class);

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
			// Set before getStorageDomains so the read uses this bean's target name and type.
			EMOLVIntegrationContext.setOMSReadContext(m_targetName, m_targetType);
			sds = stManager.getStorageDomains();
			
			// With no filter, all fetched domains remain; an empty filter also keeps all of them.
			if ( m_storageDomain != null )
			{			
				filterStorageDomains();
			}
		}
		catch (OlvVirtualizationException ex)
		{
			logger.severe(ex.getMessage(), ex);
			VtOlvInfrastructureUiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiMsg",
						"STORAGE_DOMAIN_LIST_FAILURE", "STORAGE_DOMAIN_LIST_FAILURE_DETAIL");
		
		}
		catch (EMOLVCommunicationServiceException ex)
		{
			logger.severe(ex.getMessage(), ex);
			VtOlvInfrastructureUiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
						"oracle.sysman.vt.olvinfrastructure.ui.VtOlvInfrastructureUiMsg",
						"STORAGE_DOMAIN_LIST_FAILURE", "STORAGE_DOMAIN_LIST_FAILURE_DETAIL");
		}
		
	}

	// accessors for storageDomain filter
	public void setStorageDomain(String m_storageDomain)
	{
		this.m_storageDomain = m_storageDomain;
	}

	public String getStorageDomain()
	{
		return m_storageDomain;
	}

	public void setSds(List<StorageDomain> sds)
	{
		this.sds = sds;
	}

	public List<StorageDomain> getSds()
	{
		return sds;
	}
	
	public void reset()
	{
		m_storageDomain = null;
		// The filter is cleared first so that init skips filtering.
		init();
	}
	
	/**
	 * This method filters storage domains which name contains m_storageDomain
	 */
	private void filterStorageDomains()
	{
		List<StorageDomain> filterList = new ArrayList<StorageDomain>();
		
		for (StorageDomain sd : sds)
		{
			// Plain String.contains, so matching is case-sensitive: filter "pool" keeps "pool1"
			// and "backup_pool" but not "Pool2".
			if (sd.getName().contains(m_storageDomain))
			{
				filterList.add(sd);
			}
		}
		
		// The surviving domains are copied back into the same list object that the fetch returned.
		sds.clear();
		sds.addAll(filterList);
	}
}
