package oracle.sysman.vt.infrastructure.ui.selector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Client UI - backing bean supporting the StorageArraySelectorOp ADF TF.  
 */
public class StorageArraySelectorBean 
{
	/**
	 * Backing bean for the storage array selector. messageBean must be injected before
	 * initializeData runs, because initialization dereferences it without a null check.
	 */
	private static final Logger LOGGER = Logger.getLogger(StorageArraySelectorBean.class);

	/**
	 * An empty or blank query turns off name filtering in getSasList.
	 */
	private String queryString = "";
    
	/**
	 * "All" is the sentinel that skips the QoS lookup in filterByQos. It must stay equal to the
	 * first entry that getAllSas adds to storageQosList.
	 */
	private String queryQosString = "All";
	
	private StorageArray selected;

	/**
	 * The OK button stays disabled until a row selection event arrives.
	 */
	private boolean disableOkBtn = true;

	private RowKeySet getRowKeySet()
	{
		// The table's selected row keys live in page flow scope under sasRowKeys.
		// handleSelectSaEvent treats each key as a storage array UUID.
		return (RowKeySet) AdfUtil.resolveVariable("pageFlowScope.sasRowKeys");
	}	

	/**
	 * Starts empty. Without a source target, getAllSas appends to this list, so calling it twice
	 * would duplicate entries.
	 */
	private List<StorageArray> sas = new ArrayList<StorageArray>();
	private StorageArraySelectorMessageBean messageBean;
	private List<SelectItem> storageQosList = new ArrayList<SelectItem>();
	
	/**
	 * Performs expensive initialization after construction.
	 */		
	@PostConstruct
	public void initializeData()
	{
		// Loads the arrays and QoS choices once per bean instance. Both lists only ever grow, so
		// reloading in place would duplicate them.
		getAllSas();
	}
	
	/**
	 * Get all Storage Arrays from OMS.
	 */		
	public void getAllSas()
	{
        // Sets the read context for the manager before any StorageManager call. A failure is
        // logged and no arrays are loaded, so the list stays as it was.
        boolean contextSet = true;
        try
        {
            EMOVMIntegrationContext.setOMSReadContext(messageBean.getOvmMgrName(), "oracle_vm_manager");
        }
        catch(EMOVMCommunicationServiceException scex)
        {
        	LOGGER.severe("Error when connecting to OVM Manager", scex);
        	contextSet = false;
        } 

		StorageManagerFactory.getInstance();
		StorageManager mgr = StorageManagerFactory.getStorageManager();
		try
		{
			// A source target means clone or save-as-template mode: only arrays able to clone that
			// source are listed. Otherwise every applicable array for the deploy target is listed.
			if (!contextSet)
			{
				// Without the manager's read context no arrays are loaded.
			}
			else if (messageBean != null && messageBean.getSourceTargetUuid() != null) 
			{
				List<StorageArray> storageArrays = mgr.findCloneStorageArrays(messageBean.getSourceTargetAssociatedGVMUuid(), messageBean.getSourceTargetUuid());
				// An empty or null result leaves sas as it was, so the table shows nothing rather
				// than failing.
				if (storageArrays != null && storageArrays.size() > 0) 
				{
					sas =  storageArrays;
				}
			} 
			else 
			{
				// A null QoS asks for all applicable servers. Only those that are StorageArray
				// instances are kept.
				List<StorageServer> storageServers = mgr.getApplicableStorageServers(messageBean.getDeployTargetName(), messageBean.getDeployTargetType(), null);
				if (storageServers != null && storageServers.size() > 0) 
				{
					for (StorageServer storageServer : storageServers) 
					{
						if (storageServer instanceof StorageArray) 
						{
							sas.add((StorageArray)storageServer);
						}
					}	
				}	
			}	
		} 
		catch (VirtualizationException ex) 
		{
			LOGGER.severe("Error when invoking OVM API", ex);
		}
		
		SelectItem si = null;
		
		// "All" is always the first QoS choice and matches the default queryQosString. The
		// caller's QoS names follow in their given order.
		si = new SelectItem();
		si.setLabel("All");
		si.setValue("All");			
		storageQosList.add(si);
		
		if (messageBean.getStorageQosList() != null && messageBean.getStorageQosList().size() > 0) 
		{
			for (String q : messageBean.getStorageQosList()) 
			{
				si = new SelectItem();
				si.setLabel(q);
				si.setValue(q);			
				storageQosList.add(si);			
			}
		}
	}

	/**
	 * Setter.
	 * 
	 * @param query Sets the query string used to filter results
	 */
	public void setQueryString(String query) { this.queryString = query; }

	/**
	 * Getter.
	 * 
	 * @return String - the query string used to filter results
	 */
	public String getQueryString() { return this.queryString; }
	
	/**
	 * Setter.
	 * 
	 * @param selected the StorageArray to set as selected.
	 */	
	public void setSelected(StorageArray selected) { this.selected = selected; }
	
	/**
	 * Getter.
	 * 
	 * @return StroageArray the currently selected StorageArray.
	 */	
	public StorageArray getSelected() { return this.selected; }
	
	/**
	 * Setter
	 * 
	 * @param disableOkBtn indicates if this component' validation is successful or not.
	 */	
	public void setDisableOkBtn(boolean disableOkBtn) { this.disableOkBtn = disableOkBtn; }

	/**
	 * Getter.
	 * 
	 * @return boolean - indicates if this component' validation is successful or not.
	 */
	public boolean isDisableOkBtn() { return disableOkBtn; }
	
	/**
	 * Setter.
	 * 
	 * @param sas the list of StorageArray items to be displayed
	 */
	public void setSas(List<StorageArray> sas) { this.sas = sas; }
	
	/**
	 * Getter.
	 *  
	 * @return List - storageArray - the list of storageArray items to choose from.
	 */
	public List<StorageArray> getSas() { return sas; }

	/**
	 * Getter.
	 *  
	 * @return List - StorageArray - the filtered list of storageArray items to choose from.
	 */	
	public List<StorageArray> getSasList() 
	{
		List<StorageArray> rtn = null;
		
		// Matching is a case-sensitive substring test against the trimmed query. For example,
		// "arr" matches "array1" but not "Array1".
		if (queryString == null || "".equals(queryString.trim())) {
			rtn = sas;
		} else {
			rtn = new ArrayList<StorageArray>();
			
			for (StorageArray sa : sas) {
				if (sa.getStorageName().indexOf(queryString.trim()) != -1) {
					rtn.add(sa);
				}
			}
		}
		
		// The QoS filter runs after the name filter, so a row has to pass both.
		return filterByQos(rtn);
	}
	
	/**
	 * Runs a fresh manager query on every call whose QoS is not "All". A null QoS string or a
	 * lookup failure returns an empty list rather than the input.
	 */
	private List<StorageArray> filterByQos(List<StorageArray> saList) {
		List<StorageArray> rtnVal = new ArrayList<StorageArray>();
		
		try
        {
            EMOVMIntegrationContext.setOMSReadContext(messageBean.getOvmMgrName(), "oracle_vm_manager");
        }
        catch(EMOVMCommunicationServiceException scex)
        {
        	LOGGER.severe("Error when connecting to OVM Manager", scex);
        } 

		StorageManagerFactory.getInstance();
		StorageManager mgr = StorageManagerFactory.getStorageManager();
		try
		{
			if (queryQosString != null) 
			{
				if (queryQosString.equals("All")) 
				{
					rtnVal = saList;
				} 
				else 
				{		
					// Keeps each array whose UUID appears among the servers for the chosen QoS,
					// preserving saList order. The cost is one comparison per pair of array and
					// server.
					List<StorageServer> storagesUnderQos = mgr.getApplicableStorageServers(messageBean.getDeployTargetName(), messageBean.getDeployTargetType(), queryQosString);
					
					for (StorageArray sa : saList) 
					{
						boolean flag = false;
						
						for (StorageServer ss : storagesUnderQos) 
						{
							if (sa.getUUID().equals(ss.getUUID())) 
							{
								flag = true;
								break;
							}
						}
						
						if (flag) 
						{
							rtnVal.add(sa);
						}
					}
				}
			}
			
		} 
		catch (VirtualizationException ex) 
		{
			LOGGER.severe("Error when invoking OVM API", ex);
		}
		
		return rtnVal;		
	}

	
	/**
	 * Setter.
	 * 
	 * @param messageBean the messageBean to set
	 */
	public void setMessageBean(StorageArraySelectorMessageBean messageBean) { this.messageBean = messageBean; }
	
	/**
	 * Getter.
	 * 
	 * @return StorageArraySelectorMessageBean - the messageBean
	 */
	public StorageArraySelectorMessageBean getMessageBean() { return this.messageBean; }

	/**
	 * Clear the selected StorageArray. 
	 * 
	 * @param actionEvent  - An Event object
	 */
	public void clearSelectedSa(ActionEvent actionEvent) 
	{
		LOGGER.info(("Clear Selected Storage Array " + actionEvent.getSource()));
		selected = null;
	}
	
	/**
	 * Handles the selecting of a Storage Array. When exactly one row is selected,
	 * the matching StorageArray becomes the selected one.
	 * 
	 * @param selectionEvent the selection event
	 */
	public void handleSelectSaEvent(SelectionEvent selectionEvent) 
	{
		LOGGER.info(("Selected Storage Array " + selectionEvent.getSource()));
		// Any selection event enables OK. The chosen array changes only when exactly one row key
		// is selected.
		RowKeySet rks = getRowKeySet();
		disableOkBtn = false;
		if (rks.size() == 1) 
		{
			Iterator rksIter = rks.iterator();
			// The row key is taken to be the array UUID. It is matched against the full sas list,
			// not the filtered view.
			String uuid = (String)rksIter.next();
			Iterator sasIter = sas.iterator();
			
			while (sasIter.hasNext()) 
			{
				StorageArray sa = (StorageArray)sasIter.next();
				if (uuid.equals(sa.getUUID())) 
				{
					selected = sa;
					break;
				}
			}
							
			// The OK button is found two levels above the table so that its enabled state is
			// repainted.
			AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().getParent().findComponent("okBtn"));
			
		} 
	}
	
	public List<SelectItem> getStorageQosList()
	{
		return this.storageQosList;	
	}
	
	public void setQueryQosString(String queryString) { this.queryQosString = queryString; }
	public String getQueryQosString() { return this.queryQosString; }	
}
