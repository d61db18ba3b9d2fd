package oracle.sysman.vi.iaasconsole.ui.target.vserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.util.ResetUtils;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListManager;
import oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaas.pojo.service.StorageVolumeService;
import oracle.sysman.vi.iaasconsole.ui.home.network.NetworkInfo;
import oracle.sysman.vi.iaasconsole.ui.target.SelectorItem;
import oracle.sysman.vi.iaasconsole.ui.target.SelectorView;
import oracle.sysman.vi.iaasconsole.ui.target.orchestration.OrchesTree;
import oracle.sysman.vi.iaasconsole.ui.target.orchestration.Orchestration;
import oracle.sysman.vi.iaasconsole.ui.target.orchestration.OrchestrationConfigModel;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.tables.ColAttrsString;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.tables.MachineImageAttributes;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.UploadedFile;

public class VserverConfigBean
{

	private static Logger logger = Logger.getLogger(VserverConfigBean.class);

	private String placementRequirements;

	private VserverConfiguration vmConfig;

	// ------------------------------------------------------------------
	// Attached Storage Related Attributes
	// ------------------------------------------------------------------
	private RichTable availableStorageTableUI;

	private RichTable attachedStorageTableUI;

	private RichPopup attachedStoragePopup;

	private RichDialog storageDialogUI;

	private TableSearchFilter storageQbeImpl;

	private CustomQueryDescriptor storageQueryDescriptor;

	// ------------------------------------------------------------------
	// Attached Networks Related Attributes
	// ------------------------------------------------------------------
	private RichTable availableNetworksTableUI;

	private RichTable attachedNetworksTableUI;

	private RichPopup attachedNetworksPopup;

	private RichDialog networksDialogUI;

	private TableSearchFilter networksQbeImpl;

	private CustomQueryDescriptor networksQueryDescriptor;

	private String serviceNetworks;

	private String tenantNetworks;

	private String networksSelection;

	private RichTable attachedNetworksOptionalConfigurationTableUI;

	// ------------------------------------------------------------------
	// UserData Related Attributes
	// ------------------------------------------------------------------
	private RichInputText userKeyUI = new RichInputText();
	private RichInputText userValueUI = new RichInputText();

	private RichTable userDataTableUI;

	// ------------------------------------------------------------------
	// Placement Properties Related Attributes
	// ------------------------------------------------------------------

	private List<ColAttrsString> placementList;
	private RichTable placementTableUI;


	private RichTable machineImageListTableUI;

	private SelectorView machineImageListSelectorView;

	private RichPopup machineImageListPopup;

	private String mode;

	private int lockComponent;

	private static final String ORCHESTRATION_COMMON_EMPTY_TO_LOCK = "ORCHESTRATION_COMMON_EMPTY_TO_LOCK";

	// Attached storage ...
	private RichPopup newStoragePopup;

	private StorageVolume volumeBean;

	private int volumesCount;

	// Security Item
	private boolean overrideSettings;

	// NIS Server
	private RichInputText nisServerNameUI = new RichInputText();

	private RichInputText nisServerIpUI = new RichInputText();

	private RichTable nisServersTableUI;

	private String tenantPublicName;

	private OrchesTree orchesTree;

	// Text shown when the machine image list table has no rows
	private String oracleComputeTemplateTableEmptyText;

	public VserverConfigBean() {

		super();

		// The selector opens searching by image list name. Both network kinds use localized
		// labels, so selection checks compare against the same resource strings.
		machineImageListSelectorView = new SelectorView(this, SelectorView.ListType.MACHINEIMAGELIST);
		machineImageListSelectorView.setSearchCriteria(Utils.getResourceString("MACHINE_IMAGE_LIST_NAME"));

		networksQbeImpl = new TableSearchFilter();
		networksQueryDescriptor = new CustomQueryDescriptor();
		networksSelection = Utils.getResourceString("TENANT_NETWORKS");
		serviceNetworks = Utils.getResourceString("SERVICE_NETWORKS");
		tenantNetworks = Utils.getResourceString("TENANT_NETWORKS");

		// Storage QBE
		storageQbeImpl = new TableSearchFilter();
		storageQueryDescriptor = new CustomQueryDescriptor();

		// attach storage popup ....
		volumeBean = new StorageVolume(null, 1L, null);
		volumesCount = 1;
		
		// Security
		overrideSettings = false;

	}

	/**
	 * Convenience method to retrive the model bean.
	 *
	 */

	protected OrchestrationConfigModel getModelBean()
	{
		return (OrchestrationConfigModel) AdfUtil.resolveVariable("pageFlowScope.orchestrationConfigModel");
	}

	/**
	 *
	 * Attaches the selected storage from AvailableStorage to AttachedStorage
	 * table.
	 *
	 * @return
	 */
	public String attachAvailableStorage()
	{

		// Check the availableStorageTableUI for selected rows.
		RowKeySet selectedStorage = getAvailableStorageTableUI().getSelectedRowKeys();
		if (selectedStorage.isEmpty())
		{
			getAttachedStoragePopup().hide();
			return "OK";
		}

		// Iterate selectedRows and corresponding StorageVolume objects over to
		// the AttachedStorage table.
		Iterator selectedAvailableStorageTableIter = selectedStorage.iterator();
		while (selectedAvailableStorageTableIter.hasNext())
		{
			// Row keys are assumed to be Integer indexes into the filtered list the table shows. A
			// key type that is not Integer would throw a ClassCastException.
			Integer i = (Integer) selectedAvailableStorageTableIter.next();

			boolean attach = true;

			for (StorageVolume sv : getAttachedStorageVolumes())
			{
				// Duplicates are detected by volume name, not object identity. A selected row
				// whose name is already attached is skipped.
				if (sv.getName().equals(getVmConfig().getFilteredStorageVolumes().get(i).getName()))
				{
					attach = false;
					break;
				}
			}

			if (attach)
			{
				getAttachedStorageVolumes().add(getVmConfig().getFilteredStorageVolumes().get(i.intValue()));
			}

		}

		// Attached volumes are removed from the available table, which is then re-sorted by name.
		getVmConfig().setFilteredStorageVolumes(filterStorageLists(getVmConfig().getFilteredStorageVolumes(), getAttachedStorageVolumes()));
		sortStorageVolumesList(getVmConfig().getFilteredStorageVolumes());
		// Clear selected rows in the storage table.
		selectedStorage.clear();
		getAttachedStoragePopup().hide();

		return "OK";
	}

	public String attachNewStorage()
	{

		String message = Utils.getResourceString("NUMBER_OF_VOLUMES_SHOULD_NOT_ZERO");
		// At least one volume is required. Zero or a negative count shows an error and leaves the
		// popup open.
		if (getVolumesCount() <= 0)
		{
			// error, alway greater than zero
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT");
			return "";
		}

		if (getVolumesCount() > 0 && getVolumeBean() != null)
		{

			// Reject a name that is already attached.
			for (StorageVolume attachVol : getAttachedStorageVolumes())
			{
				if (attachVol.getName().equals(getVolumeBean().getName()))
				{
					message = Utils.getResourceString("NEW_VOLUME_EXISTS_ERROR");
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
					initializeStorageVolumeUiBean(getVolumeBean());
					getNewStoragePopup().hide();
					return "";
				}
			}

			for (int i = 0; i < getVolumesCount(); i++)
			{

				// A volume count N creates N volumes named base, base_1 … base_(N-1). For example,
				// "data" with 3 gives data, data_1, data_2. Only the base name is checked for
				// clashes.
				StorageVolume vol = new StorageVolume(getVolumeBean().getName(), null, getVolumeBean().getSize(), null, null, null);
				if (i != 0)
				{
					vol.setName(vol.getName() + "_" + i);
				}

				getAttachedStorageVolumes().add(vol);
				// New volumes are tracked separately so detaching them does not return them to the
				// available list.
				getNewStorageVolumes().add(vol);
			}

			initializeStorageVolumeUiBean(getVolumeBean());

		}

		getNewStoragePopup().hide();
		return "OK";
	}

	/**
	 *
	 * Remove the selected attached storage and populate the filteredStorage
	 * tale.
	 *
	 * @return
	 */
	public String detachAttachedStorage()
	{

		// Check the attachedStorageTableUI for selected rows.
		RowKeySet selectedStorage = getAttachedStorageTableUI().getSelectedRowKeys();
		if (selectedStorage.isEmpty())
		{
			return "OK";
		}

		// Iterate selectedRows and remove the corresponding StorageVolume
		// objects from the model bean.
		Iterator selectedAttachedStorageTableIter = selectedStorage.iterator();

		// Targets are collected first, then removed, so the index keys stay valid while they are
		// resolved.
		List<StorageVolume> removeList = new ArrayList<StorageVolume>();

		while (selectedAttachedStorageTableIter.hasNext())
		{
			Integer i = (Integer) selectedAttachedStorageTableIter.next();
			removeList.add(getAttachedStorageVolumes().get(i));
		}

		Iterator<StorageVolume> removeListIterator = removeList.iterator();
		while (removeListIterator.hasNext())
		{
			StorageVolume sc = removeListIterator.next();
			getAttachedStorageVolumes().remove(sc);

			// A volume created in this wizard never existed remotely, so on detach it is dropped
			// rather than offered as available.
			if (getNewStorageVolumes() != null && getNewStorageVolumes().contains(sc))
			{
				continue;
			}
			
			getVmConfig().getFilteredStorageVolumes().add(sc);
			
		}
		
		sortStorageVolumesList(getVmConfig().getFilteredStorageVolumes());

		// Clear selected rows in the storage table.
		selectedStorage.clear();

		return "OK";
	}

	/**
	 *
	 * Keep only those storage volumes in the filtered list, which are not
	 * in the attached list.
	 *
	 * @param filteredVolumes
	 * @param attachedVolumes
	 */
	@SuppressWarnings("unchecked")
	private List<StorageVolume> filterStorageLists(List<StorageVolume> filteredVolumes, List<StorageVolume> attachedVolumes)
	{
		// With nothing attached, the input list is returned unchanged, as the same instance.
		if (null == attachedVolumes || attachedVolumes != null && attachedVolumes.isEmpty())
		{
			return filteredVolumes;
		}

		// An empty or null filtered list yields a new empty list, never null.
		if (null == filteredVolumes || filteredVolumes.isEmpty() || null == attachedVolumes || attachedVolumes.isEmpty())
		{
			return new ArrayList<StorageVolume>();
		}

		List<StorageVolume> tmpFilter = new ArrayList<StorageVolume>();
		Iterator filterIter = filteredVolumes.iterator();
		while (filterIter.hasNext())
		{
			boolean found = false;
			StorageVolume filter = (StorageVolume) filterIter.next();
			Iterator attachIter = attachedVolumes.iterator();
			while (attachIter.hasNext())
			{
				StorageVolume attach = (StorageVolume) attachIter.next();
				if (filter.getName().equals(attach.getName()))
				{
					found = true;
					break;
				}
			}

			if (!found)
			{
				tmpFilter.add(filter);
			}
		}

		return tmpFilter;
	}

	/**
	 * Sets the available storage volumes the user can attach.
	 *
	 * @param availableStorageList
	 */
	public void setAvailableStorageList(List<StorageVolume> availableStorageList)
	{
		getVmConfig().setAvailableStorage(availableStorageList);
	}

	/**
	 * Gets available storage volumes the user can attach.
	 */
	public List<StorageVolume> getAvailableStorageList()
	{
		if (getVmConfig().getAvailableStorage() == null)
		{
			// The resource provider name identifies the site. A failed lookup leaves the cached
			// list null, so it is fetched again on the next call.
			String nimbulaSite = getVmConfig().getNimbulaResourceProvider().toString();
			try
			{
				getVmConfig().setAvailableStorage(StorageVolumeService.getUnattachedStorageVolumes(nimbulaSite));
				
			} catch (Exception e)
			{
				String message = Utils.getResourceString("ATTACH_VOLUME_ERROR");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
				
			}

		}
		return getVmConfig().getAvailableStorage();
	}

	/**
	 * Sets the StorageVolume list attached to the vm configuration.
	 *
	 * @param attachedStorageVolumes
	 */
	public void setAttachedStorageVolumes(List<StorageVolume> attachedStorageVolumes)
	{
		getVmConfig().setAttachedStorageVolumes(attachedStorageVolumes);
	}

	/**
	 * Gets the list of storage volumes attached to the vm configuration.
	 */
	public List<StorageVolume> getAttachedStorageVolumes()
	{
		// When the config has no attached list, a new list is returned that is not stored. Adds to
		// it are lost.
		return (getVmConfig().getAttachedStorageVolumes() != null) ? getVmConfig().getAttachedStorageVolumes() : new ArrayList<StorageVolume>();
	}

	public void setAvailableStorageTableUI(RichTable availableStorageTableUI)
	{
		this.availableStorageTableUI = availableStorageTableUI;
	}

	/**
	 * Gets the table displaying the available storage list.
	 *
	 * @return RichTable: available storage table.
	 */
	public RichTable getAvailableStorageTableUI()
	{
		return availableStorageTableUI;
	}

	public void setAttachedStorageTableUI(RichTable attachedStorageTableUI)
	{
		this.attachedStorageTableUI = attachedStorageTableUI;
	}

	public RichTable getAttachedStorageTableUI()
	{
		return attachedStorageTableUI;
	}

	/**
	 * @param attachedStoragePopup
	 *            the attachedStoragePopup to set
	 */
	public void setAttachedStoragePopup(RichPopup attachedStoragePopup)
	{
		this.attachedStoragePopup = attachedStoragePopup;
	}

	/**
	 * @return the attachedStoragePopup
	 */
	public RichPopup getAttachedStoragePopup()
	{
		return attachedStoragePopup;
	}

	public void setStorageDialogUI(RichDialog storageDialogUI)
	{
		this.storageDialogUI = storageDialogUI;
	}

	/**
	 * Gets the storage dialog component.
	 *
	 * @return RichDialog: Dialog component.
	 */
	public RichDialog getStorageDialogUI()
	{
		return storageDialogUI;
	}

	public boolean isStorageRemoveBtnDisabled()
	{

		boolean rowSelected = isAnyStorageTableRowSelected();
		

		// With more than one server instance, storage cannot be added or removed, whatever the
		// selection.
		if (getVmConfig().getVserverCount() > 1)
		{
			return true;
		}

		if (rowSelected)
			return false;
		else
			return true;
	}

	public boolean isStorageAddBtnDisabled()
	{
		if (getVmConfig().getVserverCount() > 1)
		{
			return true;
		}
		
		return false;

	}

	/**
	 * Check if any row in the storage table is selected and return the result.
	 *
	 * @return boolean: represents if the storage table has selected rows.
	 */
	private boolean isAnyStorageTableRowSelected()
	{
		RowKeySet rks = getAttachedStorageTableUI().getSelectedRowKeys();
		return (rks == null || rks.isEmpty()) ? false : true;
	}

	/**
	 * Handles the event when a row in the storage table is selected.
	 *
	 * @param se
	 */
	public void handleStorageTableSelection(SelectionEvent se)
	{

	}

	public boolean isAttachAvailableStorageAddBtnDisabled()
	{

		RowKeySet selectedStorage = getAvailableStorageTableUI().getSelectedRowKeys();
		if (selectedStorage != null && !selectedStorage.isEmpty())
			return false;
		else
			return true;
	}

	/**
	 * Handles the event when a row in the available storage table is
	 * selected.
	 *
	 * @param se
	 */
	public void handleAttachAvailableStorageSelection(SelectionEvent se)
	{

	}

	/**
	 *
	 * Sets the storage query descriptor.
	 *
	 * @param queryDescriptor
	 */
	public void setStorageQueryDescriptor(CustomQueryDescriptor queryDescriptor)
	{
		storageQueryDescriptor = queryDescriptor;
	}

	/**
	 *
	 * Gets the storage query descriptor.
	 *
	 * @return
	 */
	public CustomQueryDescriptor getStorageQueryDescriptor()
	{
		return storageQueryDescriptor;
	}

	/**
	 * Processes the filtering of resources based on the provided searching
	 * criteria.
	 */
	public void processStorageTableFilter(QueryEvent event)
	{
		// The query is applied to the full available list first, then attached volumes are
		// removed, so attached ones never reappear through a search.
		getVmConfig().setFilteredStorageVolumes(storageQbeImpl.processQuery(event, getAvailableStorageList()));
		getVmConfig().setFilteredStorageVolumes(filterStorageLists(getVmConfig().getFilteredStorageVolumes(), getAttachedStorageVolumes()));		
		sortStorageVolumesList(getVmConfig().getFilteredStorageVolumes());
	}

	/**
	 * Sets the storage list to be rendered when the user filters.
	 *
	 * @param filteredStorageVolumes
	 */
	public void setFilteredStorageVolumes(List<StorageVolume> filteredStorageVolumes)
	{
		getVmConfig().setFilteredStorageVolumes(filteredStorageVolumes);
	}

	/**
	 * Gets the storage list to be rendered when the user filters.
	 *
	 * @return
	 */
	public List<StorageVolume> getFilteredStorageVolumes()
	{
		if (null == getVmConfig().getFilteredStorageVolumes())
		{
			// The filtered list is built lazily from the available list, minus attached volumes,
			// sorted by name.
			getVmConfig().setFilteredStorageVolumes(new ArrayList<StorageVolume>());
			List<StorageVolume> availableStorage = getAvailableStorageList();
			if (availableStorage != null)
			{
				getVmConfig().getFilteredStorageVolumes().addAll(availableStorage);
			}
			getVmConfig().setFilteredStorageVolumes(filterStorageLists(getVmConfig().getFilteredStorageVolumes(), getAttachedStorageVolumes()));
			sortStorageVolumesList(getVmConfig().getFilteredStorageVolumes());
		}

		return getVmConfig().getFilteredStorageVolumes();
	}

	/**
	 * Sort a storage volumes list based on name attribute.
	 *
	 * @param storageVolumesList
	 */
	private void sortStorageVolumesList(List<StorageVolume> storageVolumesList)
	{
		if (null != storageVolumesList)
		{
			Collections.sort(storageVolumesList, new Comparator<StorageVolume>()
			{
				public int compare(StorageVolume volume1, StorageVolume volume2)
				{
					// Names are compared directly, so a volume with a null name throws here.
					return volume1.getName().compareTo(volume2.getName());
				}
			});
		}

	}

	// ------------------------------------------------------------------
	// Attached Networks Related Methods
	// ------------------------------------------------------------------

	/**
	 *
	 * Attaches the selected networks from AvailableNetworks to
	 * AttachedNetworks table.
	 *
	 * @return
	 */
	public String attachAvailableNetworks()
	{

		// Check the availableNetworksTableUI for selected rows.
		RowKeySet selectedNetworks = getAvailableNetworksTableUI().getSelectedRowKeys();
		if (selectedNetworks.isEmpty())
		{
			getAttachedNetworksPopup().hide();
			return "OK";
		}

		// Iterate selectedRows and move the corresponding networks over to
		// the AttachedNetworks table.
		Iterator selectedAvailableNetworksTableIter = selectedNetworks.iterator();
		while (selectedAvailableNetworksTableIter.hasNext())
		{
			Integer i = (Integer) selectedAvailableNetworksTableIter.next();

			boolean attach = true;

			for (NetworkInfo net : getAttachedNetworks())
			{
				// Attached networks with no name are skipped during duplicate checks.
				if (net.getName() != null)
				{
					if (net.getName().equals(getVmConfig().getFilteredNetworks().get(i).getName()))
					{
						attach = false;
						break;
					}
				}
			}

			if (attach)
			{
				getAttachedNetworks().add(getVmConfig().getFilteredNetworks().get(i.intValue()));
			}

		}

		getVmConfig().setFilteredNetworks(filterNetworksLists(getVmConfig().getFilteredNetworks(), getAttachedNetworks()));

		sortNetworksList(getVmConfig().getFilteredNetworks());
		// Keep the attached networks table sorted too.
		sortNetworksList(getAttachedNetworks());		
		// Clear selected rows in the networks table.
		selectedNetworks.clear();		
		getAttachedNetworksPopup().hide();
		return "OK";
	}

	/**
	 *
	 * Remove the selected attached networks and reset the filtered
	 * networks list.
	 *
	 * @return
	 */
	public String detachAttachedNetworks()
	{
		// Check the attachedNetworksTableUI for selected rows.
		RowKeySet selectedNetworks = getAttachedNetworksTableUI().getSelectedRowKeys();
		if (selectedNetworks.isEmpty())
		{
			return "OK";
		}

		// Iterate selectedRows and remove the corresponding attached networks.
		Iterator selectedAttachedNetworksTableIter = selectedNetworks.iterator();

		List<NetworkInfo> removeList = new ArrayList<NetworkInfo>();

		while (selectedAttachedNetworksTableIter.hasNext())
		{
			Integer i = (Integer) selectedAttachedNetworksTableIter.next();
			removeList.add(getAttachedNetworks().get(i));
		}

		Iterator<NetworkInfo> removeListIterator = removeList.iterator();
		while (removeListIterator.hasNext())
		{
			NetworkInfo networkInfo = removeListIterator.next();			
			getAttachedNetworks().remove(networkInfo);
			// Nulling the filtered list makes the next getFilteredNetworks call rebuild it, so
			// detached networks return to the available table.
			getVmConfig().setFilteredNetworks(null);			
		}
		
		// Clear selected rows in the networks table.
		selectedNetworks.clear();

		return "OK";
	}

	/**
	 *
	 * Keep only those networks in the filtered list, which are not in the
	 * attached list.
	 *
	 * @param filteredNetworks
	 * @param attachedNetworks
	 */
	@SuppressWarnings("unchecked")
	private List<NetworkInfo> filterNetworksLists(List<NetworkInfo> filteredNetworks, List<NetworkInfo> attachedNetworks)
	{
		if (null == attachedNetworks || attachedNetworks != null && attachedNetworks.isEmpty())
		{
			return filteredNetworks;
		}

		if (null == filteredNetworks || filteredNetworks.isEmpty() || null == attachedNetworks || attachedNetworks.isEmpty())
		{
			return new ArrayList<NetworkInfo>();
		}

		List<NetworkInfo> tmpFilter = new ArrayList<NetworkInfo>();
		Iterator filterIter = filteredNetworks.iterator();
		while (filterIter.hasNext())
		{
			boolean found = false;
			NetworkInfo filter = (NetworkInfo) filterIter.next();
			Iterator attachIter = attachedNetworks.iterator();
			while (attachIter.hasNext())
			{
				NetworkInfo attach = (NetworkInfo) attachIter.next();
				if (filter.getName().equals(attach.getName()))
				{
					found = true;
					break;
				}
			}

			if (!found)
			{
				tmpFilter.add(filter);
			}
		}

		return tmpFilter;
	}

	/**
	 * Sets the available networks the user can attach.
	 *
	 * @param availableNetworksList
	 */
	public void setAvailableNetworksList(List<NetworkInfo> availableNetworksList)
	{
		getVmConfig().setAvailableNetworks(availableNetworksList);
	}

	/**
	 * Gets available networks the user can attach.
	 */
	@SuppressWarnings("unchecked")
	public List<NetworkInfo> getAvailableNetworksList()
	{
		// Both network lists are fetched together and cached. Fetching repeats only while both are
		// still null.
		if (getVmConfig().getServiceNetworks() == null && getVmConfig().getTenantNetworks() == null)
		{
			List<Vnet> vnets = new ArrayList<Vnet>();
			List<VEthernet> vethernets = new ArrayList<VEthernet>();
			List<VnetReservation> vnetReservations = new ArrayList<VnetReservation>();
			List<VnetAccess> vnetAccess = new ArrayList<VnetAccess>();
			String nimbulaSite = getVmConfig().getNimbulaResourceProvider().toString();

			try
			{
				vethernets = ResourceProviderService.getAvailableVEthernets(nimbulaSite);
				vnets = ResourceProviderService.getAvailableVnets(nimbulaSite);
				vnetReservations = ResourceProviderService.getVnetReservations(nimbulaSite);
				vnetAccess = ResourceProviderService.getVnetAccessList(nimbulaSite);
			} catch (ViServiceException e)
			{
				logger.severe("Failed trying to get the list of Networks.", e);

				String message = Utils.getResourceString("ATTACH_VNET_ERROR");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
				return new ArrayList<NetworkInfo>();
			} catch (Exception e)
			{
				logger.severe("Failed trying to get the preferred credentials.", e);

				String message = Utils.getResourceString("ATTACH_VNET_ERROR");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
				return new ArrayList<NetworkInfo>();
			}

			// The map keys are the localized SERVICE_NETWORKS and TENANT_NETWORKS strings, so
			// lookup uses the same resource keys.
			if (vnets != null && vethernets != null)
			{
				HashMap mapNetwors = (HashMap) Util.createNetworksMap(vnets, vethernets, vnetReservations, vnetAccess);
				if (mapNetwors != null && mapNetwors.size() > 0)
				{
					getVmConfig().setServiceNetworks((List) mapNetwors.get(Utils.getResourceString("SERVICE_NETWORKS")));
					getVmConfig().setTenantNetworks((List) mapNetwors.get(Utils.getResourceString("TENANT_NETWORKS")));
				}
			}
		}

		// The radio selection decides which cached list is offered. Tenant is the default set in
		// the constructor.
		if (isServiceNetworks())
		{
			return getVmConfig().getServiceNetworks();
		} else
		{
			return getVmConfig().getTenantNetworks();
		}

	}

	/**
	 * Sets the common launch plan attached networks list.
	 *
	 * @param attachedNetworks
	 *            values
	 */
	public void setCommonLaunchPlanAttachedNetworks(List<NetworkInfo> attachedNetworks)
	{
		VserverConfiguration commonConfiguration = this.getModelBean().getOrchesTree().getSelectedOplan().getCommonConfiguration();
		commonConfiguration.setAttachedNetworks(attachedNetworks);
	}

	/**
	 * Returns the list of common launch plan attached networks values.
	 *
	 * @return list of common launch plan attached networks values
	 */
	public List<NetworkInfo> getCommonLaunchPlanAttachedNetworks()
	{
		VserverConfiguration commonConfiguration = this.getModelBean().getOrchesTree().getSelectedOplan().getCommonConfiguration();
		return commonConfiguration.getAttachedNetworks();
	}

	/**
	 * Sets the networks attached to the vm configuration.
	 *
	 * @param attachedNetworks
	 *            list
	 */
	public void setAttachedNetworks(List<NetworkInfo> attachedNetworks)
	{
		getVmConfig().setAttachedNetworks(attachedNetworks);
	}

	/**
	 * Returns the list of networks attached to the vm configuration.
	 *
	 * @return list of attached networks
	 */
	public List<NetworkInfo> getAttachedNetworks()
	{
		return getVmConfig().getAttachedNetworks();
	}	

	/**
	 * Sets the new value of the availableNetworksTableUI property.
	 *
	 * @param availableNetworksTableUI
	 *            the new value of the availableNetworksTableUI property.
	 */
	public void setAvailableNetworksTableUI(RichTable availableNetworksTableUI)
	{
		this.availableNetworksTableUI = availableNetworksTableUI;
	}

	/**
	 * Gets the value of the availableNetworksTableUI property.
	 *
	 * @return the value of the availableNetworksTableUI property.
	 */
	public RichTable getAvailableNetworksTableUI()
	{

		return availableNetworksTableUI;
	}

	/**
	 * Sets the new value of the attachedNetworksTableUI property.
	 *
	 * @param attachedNetworksTableUI
	 *            the new value of the attachedNetworksTableUI property.
	 */
	public void setAttachedNetworksTableUI(RichTable attachedNetworksTableUI)
	{
		this.attachedNetworksTableUI = attachedNetworksTableUI;
	}

	/**
	 * Gets the value of the attachedNetworksTableUI property.
	 *
	 * @return the value of the attachedNetworksTableUI property.
	 */
	public RichTable getAttachedNetworksTableUI()
	{

		return attachedNetworksTableUI;
	}

	/**
	 * @param attachedNetworksPopup
	 *            the attachedNetworksPopup to set
	 */
	public void setAttachedNetworksPopup(RichPopup attachedNetworksPopup)
	{
		this.attachedNetworksPopup = attachedNetworksPopup;
	}

	/**
	 * @return the attachedNetworksPopup
	 */
	public RichPopup getAttachedNetworksPopup()
	{
		return attachedNetworksPopup;
	}

	/**
	 * Sets the new value of the networksDialogUI property.
	 *
	 * @param networksDialogUI
	 *            the new value of the networksDialogUI property.
	 */
	public void setNetworksDialogUI(RichDialog networksDialogUI)
	{
		this.networksDialogUI = networksDialogUI;
	}

	/**
	 * Gets the value of the networksDialogUI property.
	 *
	 * @return the value of the networksDialogUI property.
	 */
	public RichDialog getNetworksDialogUI()
	{
		return networksDialogUI;
	}

	/**
	 * Determines wether or not the networksRemoveBtn is disabled based on the
	 * attached networks table selection.
	 *
	 * @return boolean: true if the networksRemoveBtn must be disabled, false
	 *         otherwise.
	 */
	public boolean isNetworksRemoveBtnDisabled()
	{
		boolean rowSelected = isAnyNetworksTableRowSelected();
		if (rowSelected)
		{
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * Check if any row in the networks table is selected and return the result.
	 *
	 * @return boolean: represents if the networks table has selected rows.
	 */
	private boolean isAnyNetworksTableRowSelected()
	{
		RowKeySet rks = getAttachedNetworksTableUI().getSelectedRowKeys();
		return (rks == null || rks.isEmpty()) ? false : true;
	}

	/**
	 * Handles the event when a row in the networks table is selected.
	 *
	 * @param se
	 */
	public void handleNetworksTableSelection(SelectionEvent se)
	{

	}

	/**
	 * Determines wether or not the Attach Available Networks button is
	 * disabled based on the availableNetworksTable selection.
	 *
	 * @return boolean: true if the button must be disabled, false
	 *         otherwise.
	 */
	public boolean isAttachAvailableNetworksAddBtnDisabled()
	{
		// Despite the helper's name, it checks the available networks table selection.
		boolean rowSelected = isAnyAttachedNetworksTableRowSelected();
		if (rowSelected)
		{
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * Check if any row in the available networks table is selected and return
	 * the result.
	 *
	 * @return boolean: represents if the available networks table has selected rows.
	 */
	private boolean isAnyAttachedNetworksTableRowSelected()
	{
		RowKeySet rks = getAvailableNetworksTableUI().getSelectedRowKeys();
		return (rks == null || rks.isEmpty()) ? false : true;
	}

	/**
	 * Handles the event when a row in the available networks table is
	 * selected.
	 *
	 * @param se
	 */
	public void handleAttachAvailableNetworksSelection(SelectionEvent se)
	{

	}

	/**
	 *
	 * Sets the networks query descriptor.
	 *
	 * @param queryDescriptor
	 */
	public void setNetworksQueryDescriptor(CustomQueryDescriptor queryDescriptor)
	{
		networksQueryDescriptor = queryDescriptor;
	}

	/**
	 *
	 * Gets the networks query descriptor.
	 *
	 * @return
	 */
	public CustomQueryDescriptor getNetworksQueryDescriptor()
	{
		return networksQueryDescriptor;
	}

	/**
	 * Processes the filtering of resources based on the provided searching
	 * criteria.
	 */
	public void processNetworksTableFilter(QueryEvent event)
	{
		getVmConfig().setFilteredNetworks(networksQbeImpl.processQuery(event, getAvailableNetworksList()));
		getVmConfig().setFilteredNetworks(filterNetworksLists(getVmConfig().getFilteredNetworks(), getAttachedNetworks()));
		sortNetworksList(getVmConfig().getFilteredNetworks());
	}

	/**
	 * Sets the list to be rendered when the user filters.
	 *
	 * @param filteredNetworks
	 */
	public void setFilteredNetworks(List<NetworkInfo> filteredNetworks)
	{
		getVmConfig().setFilteredNetworks(filteredNetworks);
	}

	/**
	 * Gets the list to be rendered when the user filters.
	 *
	 * @return
	 */
	public List<NetworkInfo> getFilteredNetworks()
	{

		if (null == getVmConfig().getFilteredNetworks())
		{
			getVmConfig().setFilteredNetworks(new ArrayList<NetworkInfo>());
			getVmConfig().getFilteredNetworks().addAll(getAvailableNetworksList());
			getVmConfig().setFilteredNetworks(filterNetworksLists(getVmConfig().getFilteredNetworks(), getAttachedNetworks()));
			sortNetworksList(getVmConfig().getFilteredNetworks());
		}

		return getVmConfig().getFilteredNetworks();

	}

	/**
	 * Sort a networks list based on name attribute, null names first.
	 *
	 * @param networksList
	 */
	private void sortNetworksList(List<NetworkInfo> networksList)
	{
		if (null != networksList)
		{
			Collections.sort(networksList, new Comparator<NetworkInfo>()
			{
				public int compare(NetworkInfo net1, NetworkInfo net2)
				{
					// Null names sort first, and two null names compare equal.
					if (net1.getName() == null)
					{
						if (net2.getName() == null)
						{
							return 0;
						} else
						{
							return -1;
						}
					} else if (net2.getName() == null)
					{
						return 1;
					}

					return net1.getName().compareTo(net2.getName());
				}
			});
		}

	}

	/**
	 * Determines wether or not the Add Filtered Networks button is disabled
	 * based on the filteredNetworksTable selection.
	 *
	 * @return boolean: true if the addNetworksBtn must be disabled, false
	 *         otherwise.
	 */
	public boolean isAttachFilteredNetworksAddBtnDisabled()
	{
		boolean rowSelected = isAnyAttachFilteredNetworksTableRowSelected();
		if (rowSelected)
		{
			return false;
		} else
		{
			return true;
		}

	}

	/**
	 * Check if any row in the networks table is selected and return the result.
	 *
	 * @return boolean: represents if the filteredNetworksTable table has
	 *         selected rows.
	 */
	private boolean isAnyAttachFilteredNetworksTableRowSelected()
	{
		RowKeySet rks = getAvailableNetworksTableUI().getSelectedRowKeys();
		return (rks == null || rks.isEmpty()) ? false : true;
	}

	/**
	 * Handles the event when a row in the filteredNetworksTable is selected.
	 *
	 * @param se
	 */
	public void handleAttachFilteredNetworksSelection(SelectionEvent se)
	{

	}

	/**
	 * Switches between service and tenant networks and rebuilds the filtered
	 * networks list.
	 *
	 * @param vce
	 */
	public void networkSelectionChanged(ValueChangeEvent vce)
	{

		setNetworksSelection((String) vce.getNewValue());

		// The filtered list is rebuilt from the newly selected network kind, minus attached
		// networks.
		getVmConfig().setFilteredNetworks(new ArrayList<NetworkInfo>());
		// get the selection :
		getVmConfig().getFilteredNetworks().addAll(getAvailableNetworksList());
		getVmConfig().setFilteredNetworks(filterNetworksLists(getVmConfig().getFilteredNetworks(), getAttachedNetworks()));
		sortNetworksList(getVmConfig().getFilteredNetworks());

	}

	/**
	 * Whether service networks are selected.
	 *
	 * @return true if service networks are selected
	 */
	public boolean isServiceNetworks()
	{
		return serviceNetworks.equals(networksSelection);
	}

	public boolean isTenantNetworks()
	{
		return tenantNetworks.equals(networksSelection);
	}

	/**
	 * Sets the selection.
	 *
	 * @param networksSelection
	 *            value
	 */
	public void setNetworksSelection(String networksSelection)
	{
		this.networksSelection = networksSelection;
	}

	/**
	 * Returns the selection.
	 *
	 * @return String: networks selection.
	 */
	public String getNetworksSelection()
	{
		return networksSelection;
	}

	/**
	 * Sets the new value of the attachedNetworksOptionalConfigurationTableUI
	 * property.
	 *
	 * @param attachedNetworksOptionalConfigurationTableUI
	 *            the new value of the attachedNetworksOptionalConfigurationTableUI
	 *            property.
	 */
	public void setAttachedNetworksOptionalConfigurationTableUI(RichTable attachedNetworksOptionalConfigurationTableUI)
	{
		this.attachedNetworksOptionalConfigurationTableUI = attachedNetworksOptionalConfigurationTableUI;
	}

	/**
	 * Gets the value of the attachedNetworksOptionalConfigurationTableUI.
	 *
	 * @return the value of the attachedNetworksOptionalConfigurationTableUI.
	 */
	public RichTable getAttachedNetworksOptionalConfigurationTableUI()
	{

		return attachedNetworksOptionalConfigurationTableUI;
	}

	/**
	 * Handles the event when a row in the attachedNetworksOptionalConfigurationTable
	 * is selected.
	 *
	 * @param se
	 */
	public void handleNetworksOptionalConfigurationTableSelection(SelectionEvent se)
	{
	}

	/**
	 * onFileUploadValueChangeListener for oracle private key.
	 *
	 * @param valueChangeEvent
	 */
	public void oraclePrivateKeyOnFileUploadValueChangeListener(ValueChangeEvent valueChangeEvent)
	{
		privateKeyOnFileUploadValueChangeListener(valueChangeEvent, true);
	}

	/**
	 * onFileUploadValueChangeListener for root private key.
	 *
	 * @param valueChangeEvent
	 */
	public void rootPrivateKeyOnFileUploadValueChangeListener(ValueChangeEvent valueChangeEvent)
	{
		privateKeyOnFileUploadValueChangeListener(valueChangeEvent, false);
	}

	/**
	 * To get private key, and convert it to String.
	 *
	 * @param valueChangeEvent
	 *            ValueChangeEvent instance, contains all events after
	 *            selecting a private key file.
	 */
	public void privateKeyOnFileUploadValueChangeListener(ValueChangeEvent valueChangeEvent, boolean isOracleSshKey)
	{
		if (isOracleSshKey)
		{
			onFileUploadValueChangeListener(valueChangeEvent, true, true);
		} else
		{
			onFileUploadValueChangeListener(valueChangeEvent, true, false);
		}
	}

	/**
	 * oracle public key onFileUploadValueChangeListener.
	 *
	 * @param valueChangeEvent
	 */
	public void oraclePublicKeyOnFileUploadValueChangeListener(ValueChangeEvent valueChangeEvent)
	{
		publicKeyOnFileUploadValueChangeListener(valueChangeEvent, true);
	}

	/**
	 * root public key onFileUploadValueChangeListener.
	 *
	 * @param valueChangeEvent
	 */
	public void rootPublicKeyOnFileUploadValueChangeListener(ValueChangeEvent valueChangeEvent)
	{
		publicKeyOnFileUploadValueChangeListener(valueChangeEvent, false);
	}

	/**
	 * To get public key, and convert it to String.
	 *
	 * @param valueChangeEvent
	 *            ValueChangeEvent instance, contains all events after
	 *            selecting a public key file.
	 */
	public void publicKeyOnFileUploadValueChangeListener(ValueChangeEvent valueChangeEvent, boolean isOracleSshKey)
	{
		if (isOracleSshKey)
		{
			onFileUploadValueChangeListener(valueChangeEvent, false, true);
		} else
		{
			onFileUploadValueChangeListener(valueChangeEvent, false, false);
		}
	}

	/**
	 * To get key, and convert it to String.
	 *
	 * @param valueChangeEvent
	 *            ValueChangeEvent instance, contains all events after
	 *            selecting a public key file.
	 */
	private void onFileUploadValueChangeListener(ValueChangeEvent valueChangeEvent, boolean isPrivateKey, boolean isOracleSshKey)
	{
		// The earlier key of this kind is cleared first, so a failed or empty upload leaves no
		// stale key behind.
		resetValue(isPrivateKey, isOracleSshKey);
		InputStream inputStream = null;
		String fileName = null;
		String fileContent = null;

		UploadedFile file = (UploadedFile) valueChangeEvent.getNewValue();

		try
		{
			if (file != null)
			{
				inputStream = file.getInputStream();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		if (file != null && inputStream != null)
		{
			fileName = file.getFilename();
			BufferedReader reader = null;
			try
			{
				// If the reader is not created, reading stops with an exception, which is logged.
				// fileContent is still set from the empty buffer.
				reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			} catch (UnsupportedEncodingException e)
			{
				logger.severe("An error ocurred while trying to load the file: ", e);
			}
			StringBuffer sb = new StringBuffer();
			try
			{
				String line = null;
				while ((line = reader.readLine()) != null)
				{
					// Lines are joined with "\n" and no trailing newline. CRLF input is normalized
					// to LF.
					if (sb.length() != 0)
						sb.append("\n");
					sb.append(line);
				}
			} catch (Exception e)
			{
				logger.warning("Error", e);
			} finally
			{
				try
				{
					reader.close();
				} catch (Exception e)
				{
					logger.warning("Error", e);
				}
			}
			fileContent = sb.toString();
		}
		if (fileContent != null)
		{
			if (isOracleSshKey)
			{
				if (isPrivateKey)
				{
					getVmConfig().setOraclePrivateFileName(fileName);
					getVmConfig().setOraclePrivateFile(file);
					getVmConfig().setOracleSshPrivateKey(fileContent);
				} else
				{
					getVmConfig().setOraclePublicFileName(fileName);
					getVmConfig().setOraclePublicFile(file);
					getVmConfig().setOracleSshPublicKey(fileContent);
				}
			} else
			{
				if (isPrivateKey)
				{
					getVmConfig().setRootPrivateFileName(fileName);
					getVmConfig().setRootPrivateFile(file);
					getVmConfig().setRootSshPrivateKey(fileContent);
				} else
				{
					getVmConfig().setRootPublicFileName(fileName);
					getVmConfig().setRootPublicFile(file);
					getVmConfig().setRootSshPublicKey(fileContent);
				}
			}
		}
		// The input component is reset so selecting the same file again fires another value
		// change.
		ResetUtils.reset(valueChangeEvent.getComponent());
	}

	/**
	 * Reset the property fields.
	 *
	 * @param isPrivateKey
	 *            true means private key, false means public key
	 * @param isOracleSshKey
	 *            true means oracle key, false means root public key
	 */
	public void resetValue(boolean isPrivateKey, boolean isOracleSshKey)
	{
		if (isOracleSshKey)
		{
			// Any key chosen from preferences is dropped when a file is uploaded, so only one
			// source stays set.
			getVmConfig().setOracleSshKey(null);
			if (isPrivateKey)
			{
				getVmConfig().setOraclePrivateFile(null);
				getVmConfig().setOracleSshPrivateKey(null);
			} else
			{
				getVmConfig().setOraclePublicFile(null);
				getVmConfig().setOracleSshPublicKey(null);
			}
			getVmConfig().setOracleinputstream(null);
		} else
		{
			getVmConfig().setRootSshKey(null);
			if (isPrivateKey)
			{
				getVmConfig().setRootPrivateFile(null);
				getVmConfig().setRootSshPrivateKey(null);
			} else
			{
				getVmConfig().setRootPublicFile(null);
				getVmConfig().setRootSshPublicKey(null);
			}
			getVmConfig().setRootinputstream(null);
		}
	}

	/**
	 * To get public ssh key.
	 *
	 * @param valueChangeEvent
	 *            valueChangeEvent holding the new uploaded file object
	 */
	public void onFileUploadVmSshKeyValueChangeListener(ValueChangeEvent valueChangeEvent)
	{
		// Reset the ssh key fields used when the agent is not pushed.
		getVmConfig().setSshPublicKeyNoAgentPush(null);
		getVmConfig().setSshKeyNoAgentPushInputFile(null);
		getVmConfig().setSshKeyInputstreamNoAgentPush(null);

		InputStream inputStream = null;
		String fileName = null;
		String fileContent = null;

		UploadedFile file = (UploadedFile) valueChangeEvent.getNewValue();

		try
		{
			if (file != null)
			{
				inputStream = file.getInputStream();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		if (file != null && inputStream != null)
		{
			fileName = file.getFilename();
			BufferedReader reader = null;
			try
			{
				reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			} catch (UnsupportedEncodingException e)
			{
				logger.severe("An error ocurred while trying to load the SSh key: ", e);
			}
			// read from file line by line and append to stringbuffer
			StringBuffer sb = new StringBuffer();
			try
			{
				String line = null;
				while ((line = reader.readLine()) != null)
				{
					if (sb.length() != 0)
						sb.append("\n");
					sb.append(line);
				}
			} catch (Exception e)
			{
				logger.warning("Error", e);
			} finally
			{
				try
				{
					reader.close();
				} catch (Exception e)
				{
					logger.warning("Error", e);
				}
			}
			fileContent = sb.toString();
		}
		if (fileContent != null)
		{
			getVmConfig().setSshKeyNoAgentPushFileName(fileName);
			getVmConfig().setSshKeyNoAgentPushFile(file);
			getVmConfig().setSshPublicKeyNoAgentPush(fileContent);
		}
		ResetUtils.reset(valueChangeEvent.getComponent());
	}

	// Getter/Setter for oraclePrivateKeyInputFile
	/**
	 * set oraclePrivateKeyInputFile.
	 *
	 * @param oraclePrivateKeyInputFile
	 *            oraclePrivateKeyInputFile
	 */
	public void setOraclePrivateKeyInputFile(RichInputFile oraclePrivateKeyInputFile)
	{
		getVmConfig().setOraclePrivateKeyInputFile(oraclePrivateKeyInputFile);
	}

	/**
	 * get the oracle private key input file.
	 *
	 * @return oracle private key input file.
	 */
	public RichInputFile getOraclePrivateKeyInputFile()
	{
		return getVmConfig().getOraclePrivateKeyInputFile();
	}

	// Getter/Setter for oraclePublicKeyInputFile
	/**
	 * set oraclePublicKeyInputFile.
	 *
	 * @param oraclePublicKeyInputFile
	 *            oraclePublicKeyInputFile
	 */
	public void setOraclePublicKeyInputFile(RichInputFile oraclePublicKeyInputFile)
	{
		getVmConfig().setOraclePublicKeyInputFile(oraclePublicKeyInputFile);
	}

	/**
	 * get oraclePublicKeyInputFile.
	 *
	 * @return oraclePublicKeyInputFile
	 */
	public RichInputFile getOraclePublicKeyInputFile()
	{
		return getVmConfig().getOraclePublicKeyInputFile();
	}

	// get/set for oraclePrivateFile
	/**
	 * set oraclePrivateFile.
	 *
	 * @param oraclePrivateFile
	 *            oraclePrivateFile
	 */
	public void setOraclePrivateFile(UploadedFile oraclePrivateFile)
	{
		getVmConfig().setOraclePrivateFile(oraclePrivateFile);
	}

	/**
	 * get the oracle private file.
	 *
	 * @return oracle private file.
	 */
	public UploadedFile getOraclePrivateFile()
	{
		return getVmConfig().getOraclePrivateFile();
	}

	// get/set for oraclePublicFile
	/**
	 * set oraclePublicFile.
	 *
	 * @param oraclePublicFile
	 *            oraclePublicFile
	 */
	public void setOraclePublicFile(UploadedFile oraclePublicFile)
	{
		getVmConfig().setOraclePublicFile(oraclePublicFile);
	}

	/**
	 * get oraclePublicFile.
	 *
	 * @return oraclePublicFile
	 */
	public UploadedFile getOraclePublicFile()
	{
		return getVmConfig().getOraclePublicFile();
	}

	/**
	 * get oracle Private File Name.
	 *
	 * @return oraclePrivateFileName
	 */
	public String getOraclePrivateFileName()
	{
		return getVmConfig().getOraclePrivateFileName();
	}

	/**
	 * get oracle public File Name.
	 *
	 * @return oraclePublicFileName
	 */
	public String getOraclePublicFileName()
	{
		return getVmConfig().getOraclePublicFileName();
	}

	// ///////////////////////////////////////////////////////////////

	// Oracle ssh key related
	/**
	 * Choosing ssh key type, oracleSshKeyFromMyPref or NewOracleSshKey.
	 *
	 * @param oracleSshKeySelection
	 *            selected ssh key type
	 */
	public void setOracleSelectedSSHKey(String oracleSshKeySelection)
	{
		getVmConfig().setOracleSshKeySelection(oracleSshKeySelection);
	}

	/**
	 * value oracleSshKeyFromMyPref or NewOracleSshKey.
	 *
	 * @return oracleSshKeyFromMyPref or NewOracleSshKey.
	 */
	public String getOracleSelectedSSHKey()
	{
		return getVmConfig().getOracleSshKeySelection();
	}

	public void oracleSshKeyValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setOracleSshKeySelection((String) vce.getNewValue());
		}
	}

	/**
	 * current oracle ssh key from my pref.
	 *
	 * @param oracleSshKeyValueInMyPref
	 *            value to set in the myPref page
	 */
	public void setCurrentOracleSshKeyFromMyPref(String oracleSshKeyValueInMyPref)
	{
		getVmConfig().setOracleSshKeyValueSelctedInMyPref(oracleSshKeyValueInMyPref);
	}

	/**
	 * get the current oracle ssh key from the preferences.
	 *
	 * @return value set in the my pref page
	 */
	public String getCurrentOracleSshKeyFromMyPref()
	{
		return getVmConfig().getOracleSshKeyValueSelctedInMyPref();
	}

	public void oracleSshKeyFromMyPrefValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setOracleSshKeyValueSelctedInMyPref((String) vce.getNewValue());
			getVmConfig().setOracleSshKey((String) vce.getNewValue());
		}
	}

	// ##################################################
	// root ssh key related
	// /////////////////////////////////////////////////////////////

	// /////////////////////////////////////////////////////////////

	// Getter/Setter for rootPrivateKeyInputFile
	/**
	 * set rootPrivateKeyInputFile.
	 *
	 * @param rootPrivateKeyInputFile
	 *            rootPrivateKeyInputFile
	 */
	public void setRootPrivateKeyInputFile(RichInputFile rootPrivateKeyInputFile)
	{
		getVmConfig().setRootPrivateKeyInputFile(rootPrivateKeyInputFile);
	}

	/**
	 * get root private key file.
	 *
	 * @return rootPrivateKeyInputFile
	 */
	public RichInputFile getRootPrivateKeyInputFile()
	{
		return getVmConfig().getRootPrivateKeyInputFile();
	}

	// Getter/Setter for rootPublicKeyInputFile
	/**
	 * set rootPublicKeyInputFile.
	 *
	 * @param rootPublicKeyInputFile
	 *            rootPublicKeyInputFile
	 */
	public void setRootPublicKeyInputFile(RichInputFile rootPublicKeyInputFile)
	{
		getVmConfig().setRootPublicKeyInputFile(rootPublicKeyInputFile);
	}

	/**
	 * get root public key file.
	 *
	 * @return rootPublicKeyInputFile
	 */
	public RichInputFile getRootPublicKeyInputFile()
	{
		return getVmConfig().getRootPublicKeyInputFile();
	}

	// get/set for rootPrivateFile
	/**
	 * set rootPrivateFile.
	 *
	 * @param rootPrivateFile
	 *            rootPrivateFile
	 */
	public void setRootPrivateFile(UploadedFile rootPrivateFile)
	{
		getVmConfig().setRootPrivateFile(rootPrivateFile);
	}

	/**
	 * get the root private file.
	 *
	 * @return root private file.
	 */
	public UploadedFile getRootPrivateFile()
	{
		return getVmConfig().getRootPrivateFile();
	}

	// get/set for rootPublicFile
	/**
	 * set rootPublicFile.
	 *
	 * @param rootPublicFile
	 *            rootPublicFile
	 */
	public void setRootPublicFile(UploadedFile rootPublicFile)
	{
		getVmConfig().setRootPublicFile(rootPublicFile);
	}

	/**
	 * get the root public file.
	 *
	 * @return root public file.
	 */
	public UploadedFile getRootPublicFile()
	{
		return getVmConfig().getRootPublicFile();
	}

	/**
	 * get the root private file name.
	 *
	 * @return the root private file name.
	 */
	public String getRootPrivateFileName()
	{
		return getVmConfig().getRootPrivateFileName();
	}

	/**
	 * get the root public file name.
	 *
	 * @return the root public file name.
	 */
	public String getRootPublicFileName()
	{
		return getVmConfig().getRootPublicFileName();
	}

	// ///////////////////////////////////////////////////////////////

	// Root ssh key related
	/**
	 * Sets the selected root ssh key type.
	 *
	 * @param rootSshKeySelection
	 *            root ssh key selection
	 */
	public void setRootSelectedSSHKey(String rootSshKeySelection)
	{
		getVmConfig().setRootSshKeySelection(rootSshKeySelection);
	}

	/**
	 * get the root ssh key.
	 *
	 * @return String
	 *            root ssh key selection in my pref
	 */
	public String getRootSelectedSSHKey()
	{
		return getVmConfig().getRootSshKeySelection();
	}

	public void rootSshKeyValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setRootSshKeySelection((String) vce.getNewValue());
		}
	}

	/**
	 * set the root ssh key from my preference.
	 *
	 * @param rootSshKeyValueInMyPref
	 *            root ssh key from my pref
	 */
	public void setCurrentRootSshKeyFromMyPref(String rootSshKeyValueInMyPref)
	{
		getVmConfig().setRootSshKeyValueSelctedInMyPref(rootSshKeyValueInMyPref);
	}

	/**
	 * get the root ssh key from my pref.
	 *
	 * @return the root ssh key from the my pref
	 */
	public String getCurrentRootSshKeyFromMyPref()
	{
		return getVmConfig().getRootSshKeyValueSelctedInMyPref();
	}

	public void rootSshKeyFromMyPrefValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setRootSshKeyValueSelctedInMyPref((String) vce.getNewValue());
			getVmConfig().setRootSshKey((String) vce.getNewValue());
		}
	}

	/**
	 * Gets the ssh public keys list.
	 *
	 * @return sshPubKeysFromMyPreferences
	 */
	public List<SelectItem> getSshPubKeysFromMyPreferences()
	{
		List<SelectItem> tmpSshPubKeys = getVmConfig().getSshKeysInMyPref();

		if (null == tmpSshPubKeys)
		{
			tmpSshPubKeys = new ArrayList<SelectItem>();
			// The returned context is not used. Only the credential service looked up next is
			// needed.
			EMSecurityContext.getSecurityContext();
			EMCredentialService cs = EMSecurityContext.getCredentialService();
			List<String> credTypeList = new ArrayList<String>();
			credTypeList.add("HostSSHCreds");
			List<EMCredentialInfo> sshCredList = null;
			try
			{
				// Only named host credentials of type HostSSHCreds are listed. A search failure is
				// logged and yields an empty list.
				sshCredList = cs.searchNamedCredentials("TARGETS", null, "host", "host", credTypeList);
			} catch (EMCredentialException e)
			{
				logger.info("No ssh key credential was found", new Object[] { e });
			}

			if (sshCredList != null)
			{
				for (EMCredentialInfo sshKeyCred : sshCredList)
				{
					tmpSshPubKeys.add(new SelectItem(sshKeyCred.getCredName(), sshKeyCred.getCredName()));
				}
			}

			// The list is cached even when empty, so the search runs only once per configuration.
			getVmConfig().setSshKeysInMyPref(tmpSshPubKeys);

			// The first credential is preselected for both the oracle and root users.
			if (tmpSshPubKeys.size() > 0)
			{
				getVmConfig().setOracleSshKeyValueSelctedInMyPref((String) tmpSshPubKeys.get(0).getValue());
				getVmConfig().setRootSshKeyValueSelctedInMyPref((String) tmpSshPubKeys.get(0).getValue());
			}

		}

		return getVmConfig().getSshKeysInMyPref();
	}

	/**
	 * Set the oracle ssh credential when there is more than one.
	 *
	 * @param vce
	 *            ValueChangeEvent
	 */
	public void oracleUserHostCredSelectionValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setOracleUserHostCredSelection((String) vce.getNewValue());
		}
	}

	/**
	 * Set the oracle ssh credential user name.
	 *
	 * @param vce
	 *            ValueChangeEvent
	 */

	public void oracleUserHostCredValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setOracleUserValueSelctedInMyPref((String) vce.getNewValue());
		}
	}

	/**
	 * Set the root ssh credential when there is more than one.
	 *
	 * @param vce
	 *            ValueChangeEvent
	 */
	public void rootUserHostCredSelectionValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setRootUserHostCredSelection((String) vce.getNewValue());
		}
	}

	/**
	 * Set the root ssh credential user name.
	 *
	 * @param vce
	 *            ValueChangeEvent
	 */

	public void rootUserHostCredValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setRootUserValueSelctedInMyPref((String) vce.getNewValue());
		}
	}

	/**
	 * Set the ssh key selection used when the agent is not pushed.
	 *
	 * @param vce
	 *            ValueChangeEvent
	 */
	public void sshKeyNoAgentPushValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setSshKeySelectionNoAgentPush((String) vce.getNewValue());
		}
	}

	/**
	 * Set ssh key selected from Oracle Compute.
	 *
	 * @param vce
	 *            ValueChangeEvent
	 */
	public void sshKeySelectedFromOracleComputeChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setSshKeySelectedFromOracleCompute((String) vce.getNewValue());
		}
	}

	/**
	 * Gets the machine image lists.
	 *
	 */
	public List<ImageList> getMachineImageLists()
	{
		List<ImageList> imageLists = getVmConfig().getMachineImageLists();

		if (null == imageLists)
		{
			// The empty text is reset before each lookup, so error details from an earlier failed
			// call are not appended twice.
			oracleComputeTemplateTableEmptyText = Utils.getResourceString("EMPTY_MACHINE_IMAGE_LIST");
			try
			{
				IaaSResourceProvider rs = new IaaSResourceProvider();
				rs.setName(getVmConfig().getNimbulaResourceProvider().toString());

				imageLists = ResourceProviderService.getImageLists(rs);

				// Only a non-null result is cached. A null result or a failure triggers a new
				// remote lookup on the next call.
				if (imageLists != null)
				{
					getVmConfig().setMachineImageLists(imageLists);
				}

			} catch (ViServiceException vie)
			{

				logger.severe("Failed to get list of Machine Image Lists.", vie);
				// The root cause is appended to the empty-table text, so the failure appears where
				// the image list table would show rows.
				oracleComputeTemplateTableEmptyText += " "+Utils.getResourceString("ERROR_GET_IMAGES") + " " + vie.getRootCauseMessage();

			} catch (Exception e)
			{

				logger.severe("Failed to get list of Machine Image Lists.", e);

				oracleComputeTemplateTableEmptyText += " "
						+Utils.getResourceString("ERROR_GET_IMAGES") + " " + e.getMessage();

			}

		}
		return imageLists;
	}

	public void setImages(List<SelectItem> selectItem)
	{

	}

	/*
	 * Text shown when the machine image list table has no rows.
	 */
	public String getOracleComputeTemplateTableEmptyText()
	{
		return oracleComputeTemplateTableEmptyText;
	}

	public void setOracleComputeTemplateTableEmptyText(String text)
	{
		oracleComputeTemplateTableEmptyText = text;
	}

	/**
	 * Gets the current machine image list.
	 *
	 * @return current machine image list
	 */
	public String getCurrentMachineImageList()
	{
		return getVmConfig().getCurrentMachineImageList();
	}

	/**
	 * Sets the current machine image list.
	 *
	 * @param currentMachineImageList
	 */
	public void setCurrentMachineImageList(String currentMachineImageList)
	{
		getVmConfig().setCurrentMachineImageList(currentMachineImageList);
	}

	/**
	 * Sets the selected image list and refreshes its versions.
	 *
	 * @param vce
	 */
	public void imageValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			List<SelectItem> tmpCurrentImageVersions = new ArrayList<SelectItem>();
			getVmConfig().setCurrentMachineImageList((String) vce.getNewValue());

			HashMap<String, ImageList> imagesAndVersions = getVmConfig().getImagesAndVersions();

			ImageList imageList = imagesAndVersions.get((String) vce.getNewValue());
			List<ImageListEntry> imageListEntries = imageList.getEntries();
			for (ImageListEntry ile : imageListEntries)
			{
				tmpCurrentImageVersions.add(new SelectItem(String.valueOf(ile.getVersion()), String.valueOf(ile.getVersion())));
			}

			getVmConfig().setCurrentImageVersions(tmpCurrentImageVersions);
			// Selecting a new list always resets the version to that list's default entry,
			// discarding any version picked earlier.
			getVmConfig().setCurrentVersion(String.valueOf(imageList.getDefaultEntry()));
		}
	}

	/**
	 * Sets the current version of the image selected.
	 *
	 * @param vce
	 *            ValueChangeEvent.
	 */
	public void imageVersionValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setCurrentVersion((String) vce.getNewValue());
		}
	}

	/**
	 * Gets the list of current image versions in SelectItem format.
	 *
	 * @return
	 */
	public List<SelectItem> getCurrentImageVersions()
	{
		return getVmConfig().getCurrentImageVersions();
	}

	/**
	 * Sets the current image versions.
	 *
	 * @param currentImageVersions
	 */
	public void setCurrentImageVersions(List<SelectItem> currentImageVersions)
	{
		getVmConfig().setCurrentImageVersions(currentImageVersions);
	}

	/**
	 * Gets the current version of the image, system default or user selected.
	 *
	 * @return currentVersion value.
	 */
	public String getCurrentVersion()
	{
		return getVmConfig().getCurrentVersion();
	}

	/**
	 * Sets the current version of the image.
	 *
	 * @param currentVersion
	 *            String value.
	 */
	public void setCurrentVersion(String currentVersion)
	{
		getVmConfig().setCurrentVersion(currentVersion);
	}

	/**
	 * Determines if a version selector should be rendered based on the current
	 * looked up images and versions.
	 *
	 * @return
	 */
	public boolean isShowImageVersion()
	{
		HashMap<String, ImageList> imagesAndVersions = getVmConfig().getImagesAndVersions();
		ImageList imageList = null;
		if (imagesAndVersions != null && isShowImageList())
		{
			imageList = imagesAndVersions.get(getVmConfig().getCurrentMachineImageList());

			if (imageList != null)
			{
				// The version selector appears only when the list has more than one entry. A
				// single version needs no choice.
				return imageList.getEntries().size() > 1;
			} else
				return false;
		} else
			return false;

	}

	/**
	 * Determines whether or not the machine image links should be rendered.
	 *
	 * @return true if machine image list should be rendered, false otherwise.
	 */
	public boolean isShowImageList()
	{
		return getVmConfig().isShowImageList();
	}

	/**
	 * Fires select action on the machine image dialog.
	 *
	 * @param ae
	 */
	public void onSelectMachineImage(ActionEvent ae)
	{
		machineImageListSelectorView.onSelect(ae);

	}

	/**
	 * @param ae
	 */
	public void onCancelMachineImage(ActionEvent ae)
	{
		machineImageListSelectorView.onCancel(ae);
	}

	/**
	 * Sets the popup window to select a machine image list.
	 *
	 * @param machineImageListPopup
	 */
	public void setMachineImageListPopup(RichPopup machineImageListPopup)
	{
		this.machineImageListPopup = machineImageListPopup;
	}

	/**
	 * Gets the popup window to select a machine image list.
	 *
	 * @return
	 */
	public RichPopup getMachineImageListPopup()
	{
		return machineImageListPopup;
	}

	/**
	 * Hides the machine image list popup.
	 */
	public void hideMachineImageListPopup()
	{
		machineImageListPopup.hide();
	}

	/**
	 * Sets the new value of the machineImageListTableUI property.
	 *
	 * @param machineImageListTableUI
	 *            the new value of the machineImageListTableUI property.
	 */
	public void setMachineImageListTableUI(RichTable machineImageListTableUI)
	{
		this.machineImageListTableUI = machineImageListTableUI;
	}

	/**
	 * Gets the table displaying the machine image list.
	 *
	 * @return RichTable: machine image list table.
	 */
	public RichTable getMachineImageListTableUI()
	{
		return machineImageListTableUI;
	}

	/**
	 * Gets the list of selected items
	 *
	 * @return list of selected items
	 *
	 */
	public List<SelectorItem> getSelectedMachineImages()
	{
		return machineImageListSelectorView.getSelectorList();
	}

	/**
	 * Sets a list of machine images.
	 *
	 * @param machineImages
	 */
	public void setMachineImages(HashMap<String, MachineImageAttributes> machineImages)
	{
		getVmConfig().setMachineImages(machineImages);
	}

	/**
	 * Gets a list of machine images.
	 *
	 * @return machineImages
	 */
	public HashMap<String, MachineImageAttributes> getMachineImages()
	{
		HashMap<String, MachineImageAttributes> lstMachineImages = getVmConfig().getMachineImages();

		if (null == lstMachineImages)
		{

			try
			{

				IaaSResourceProvider rs = new IaaSResourceProvider();
				rs.setName(getVmConfig().getNimbulaResourceProvider().toString());

				List<MachineImage> machineImages = ResourceProviderService.getMachineImages(rs);

				lstMachineImages = new HashMap<String, MachineImageAttributes>();
				// The decompressed byte size is divided by 1073741824 (1024^3), so sizes are shown
				// in binary gigabytes.
				Float bytesPerGigabyte = new Float(1024 * 1024 * 1024);
				Float gbytes;

				for (MachineImage mi : machineImages)
				{
					Long bytes = mi.getSizes().getDecompressedSizeInBytes();
					if (bytes != null)
					{
						gbytes = new Float(bytes.floatValue() / bytesPerGigabyte.floatValue());
						String sizeText = gbytes.toString();
						int index = sizeText.indexOf('.');
						String size;
						// Adjust to 2 digits after decimal point.
						if ((sizeText.length() - index) > 2)
							size = sizeText.substring(0, index + 3);
						else
							size = sizeText.substring(0, index + 2);

						// Images are keyed by name, so an image with a duplicate name replaces the
						// earlier entry.
						lstMachineImages.put(mi.getName(), new MachineImageAttributes(mi.getName(), size));
					} else
						lstMachineImages.put(mi.getName(), new MachineImageAttributes(mi.getName(), "0"));
				}

				// The map is cached only on success; after a failure getMachineImages returns null
				// and the next call tries again.
				getVmConfig().setMachineImages(lstMachineImages);
			} catch (Exception e)
			{
				logger.severe("Failed to get the list of Machine Images.", e);

				String message = Utils.getResourceString("ERROR_GET_IMAGES");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
			}
		}

		return getVmConfig().getMachineImages();
	}

	/**
	 * Determines wether or not the machine image selection button is disabled
	 * based on the machine image table selection.
	 *
	 * @return boolean: true if the button must be disabled, false otherwise.
	 */
	public boolean isMachineImagesBtnDisabled()
	{
		boolean rowSelected = isAnyMachineImagesTableRowSelected();

		if (rowSelected)
			return false;
		else
			return true;
	}

	/**
	 * Check if any row in the machine image list table is selected and return
	 * the result.
	 *
	 * @return boolean: represents if the machine image list table has selected
	 *         rows.
	 */
	private boolean isAnyMachineImagesTableRowSelected()
	{
		RowKeySet rks = getMachineImageListTableUI().getSelectedRowKeys();
		return (rks == null || rks.isEmpty()) ? false : true;
	}

	/**
	 * Gets the selected rows obtained from the machine image list table in the
	 * select popup.
	 *
	 * @return RowKeySet: selected rows in the table.
	 */
	public RowKeySet getMachineImageListSelectedRowKeys()
	{

		return machineImageListSelectorView.getSelectedRowKeys();
	}

	/**
	 * Handles the event when a row in the machine image list table is selected.
	 *
	 * @param se
	 */
	public void handleMachineImageListTableSelection(SelectionEvent se)
	{

		machineImageListSelectorView.onRowSelect(se);
	}

	/**
	 * Sets the QBE query string.
	 *
	 * @param miQueryString
	 *            to the property
	 */
	public void setMiQueryString(String miQueryString)
	{
		machineImageListSelectorView.setQueryString(miQueryString);
	}

	/**
	 * Gets the QBE query string.
	 *
	 * @return miQueryString from the property
	 */
	public String getMiQueryString()
	{
		return machineImageListSelectorView.getQueryString();
	}

	/**
	 * Sets so the QBE reappears when value is selected from the drop down.
	 *
	 * @param currentMachineImageListSearchCriteria
	 */
	public void setCurrentMachineImageListSearchCriteria(String currentMachineImageListSearchCriteria)
	{
		machineImageListSelectorView.setSearchCriteria(currentMachineImageListSearchCriteria);
	}

	/**
	 * Gets so the QBE reappears when value is selected from the drop down
	 *
	 * @return String: currentMachineImageListSearchCriteria from the listener.
	 */
	public String getCurrentMachineImageListSearchCriteria()
	{
		return machineImageListSelectorView.getSearchCriteria();
	}

	/**
	 * When the drop down is selected currentMachineImageListSearchCriteria
	 * should be refreshed so the QBE reappears
	 *
	 * @param vce
	 */
	public void milSearchCriteriaValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			machineImageListSelectorView.setSearchCriteria((String) vce.getNewValue());
			machineImageListSelectorView.setQueryString(null);
		}
	}

	/**
	 * Determines if there are multiple versions for the currently selected
	 * machine image list.
	 *
	 * @return boolean: true if there are multiple versions, false otherwise.
	 */
	public boolean isMultipleVersions()
	{
		HashMap<String, ImageList> imgVer = getVmConfig().getImagesAndVersions();
		// Unlike isShowImageVersion, this does not guard against a null map or an unknown current
		// list.
		ImageList imgList = imgVer.get(getVmConfig().getCurrentMachineImageList());
		return (imgList.getEntriesSize() > 1);
	}

	/*
	 * Checks whether the selected machine image list has the EM agent
	 * configured and adjusts the agent push networks and DNS servers.
	 */
	public void validateAgentConfiguredForSelectedMachineImage()
	{
		try
		{
			Connection mConnection = EMExecutionContext.getExecutionContext().getConnection();
			String nimbulaSiteName = getVmConfig().getNimbulaResourceProvider().toString();
			EMTarget nimbulaTarget = new EMTarget(nimbulaSiteName, "oracle_nimbula_site");
			ViCredential credential = oracle.sysman.vi.iaas.pojo.Util.getPrefCredentials(nimbulaSiteName, "oracle_nimbula_site");
						
			VirtualizationContext ctx = new VirtualizationContext(mConnection, nimbulaTarget, credential);
			ArchiveManagerFactory fact = ArchiveManagerFactory.getInstance();
			ImageListManager mgr = fact.getImageListManager();
			
			List<String> imagelists = new ArrayList<String>();
			imagelists.add(getVmConfig().getCurrentMachineImageList());
			// The set returned holds the image lists that have the EM agent configured. Since only
			// the current list is asked about, a non-empty set means that list qualifies.
			Set<String> emAgentConfiguration = mgr.getEmAgentConfiguredImageLists(ctx, imagelists);

			if (emAgentConfiguration != null && emAgentConfiguration.size() > 0)
			{
				getVmConfig().setAgentConfigedForImage(true);
				if(getVmConfig().isAccessOmsStorageNetwork()) {
					getVmConfig().setConfigureEmAgent(true);
					List<NetworkInfo> addNetworks = new ArrayList<NetworkInfo>();
					// Agent push networks are added only when no attached network has the same
					// name, so repeating this never duplicates an entry.
					for(NetworkInfo netInfo : getVmConfig().getAgentPushNetworks()) {
						int i = 0;
						for( i = 0; i < getVmConfig().getAttachedNetworks().size(); i++) {
							NetworkInfo ni = getVmConfig().getAttachedNetworks().get(i);							
							if(ni.getName().equals(netInfo.getName())) {
								break;
							}							
						}
						if( i == getVmConfig().getAttachedNetworks().size()) {
							addNetworks.add(netInfo);
						}
					}
					getVmConfig().getAttachedNetworks().addAll(addNetworks);
					// Clearing the filtered list makes getFilteredNetworks rebuild it, so the
					// newly attached networks leave the available table.
					getVmConfig().setFilteredNetworks(null);
					addDefaultDNSForAgentPush(getVmConfig());
				}
				// Returning here skips the teardown below. That teardown runs both when the image
				// has no agent and when any exception is caught.
				return;
			}

		} catch (SQLException e)
		{
			logger.severe("Failed to get execution context", e);
		} catch (ViServiceException e)
		{
			logger.severe("Failed to get Image List Manager", e);
		}
		catch (EMCredentialException e)
		{
			logger.severe("Failed to preferred credenital from oracle compute site", e);
		}
		catch (Exception e)
		{
			logger.severe("Failed to preferred credenital from oracle compute site", e);
		}

		// No agent configured for the image list, or the check failed:
		// drop the agent push networks and DNS servers.
		getVmConfig().setAgentConfigedForImage(false);
		getVmConfig().setConfigureEmAgent(false);
		List<NetworkInfo> networkList = new ArrayList<NetworkInfo>();
		for(NetworkInfo netInfo : getVmConfig().getAttachedNetworks()) {
			// These two fixed names are the networks added for agent push. Any other attached
			// network is kept.
			if(netInfo.getName().equals("/cloud/public/EoIB-OMS") 
					||  netInfo.getName().equals("/cloud/public/IPoIB-instance-storage")) {
				// Remove it now from the attached networks
			} else {
				networkList.add(netInfo);
			}
		}
		// The attached list is cleared in place before the new list is set, so any other holder of
		// the old list reference also sees it empty.
		getVmConfig().getAttachedNetworks().clear();
		getVmConfig().setAttachedNetworks(networkList);
		getVmConfig().setFilteredNetworks(null);
		removeDefaultDNSForAgentPush(getVmConfig());
	}

	/**
	 * @return
	 */
	public List<SelectItem> getShapes()
	{
		List<SelectItem> tmpShapes = getVmConfig().getShapes();
		StringBuffer shpDisplayName = new StringBuffer(100);

		if (null == tmpShapes)
		{
			List<Shape> lstShapes = null;
			tmpShapes = new ArrayList<SelectItem>();
			try
			{

				IaaSResourceProvider rs = new IaaSResourceProvider();
				rs.setName(getVmConfig().getNimbulaResourceProvider().toString());

				lstShapes = ResourceProviderService.getShapes(rs);

				if (lstShapes != null)
				{
					getVmConfig().setCurrentShape(lstShapes.get(0).getName());

					Map<String, Shape> shapesMap = new HashMap<String, Shape>();

					for (Shape shape : lstShapes)
					{
						// The label reads, for example, "small (CPU: 2, RAM: 4096MB)". The same
						// shape name keys both the select item and shapesMap.
						shpDisplayName.append(shape.getName()).append(" (CPU: ").append(shape.getCpu())
								.append(", ").append("RAM: ").append(shape.getMemory()).append("MB)");
						tmpShapes.add(new SelectItem(shape.getName(), shpDisplayName.toString()));
						// The buffer is reused across shapes, so it must be cleared after each
						// label or names would run together.
						shpDisplayName.setLength(0);
						shapesMap.put(shape.getName(), shape);
					}

					getVmConfig().setShapes(tmpShapes);
					getVmConfig().setShapesMap(shapesMap);
				}

			} catch (Exception e)
			{

				logger.severe("Failed to get list of Shapes.", e);

				String message = Utils.getResourceString("ERROR_GET_SHAPES");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
			}

		}

		return getVmConfig().getShapes();
	}

	public void setShapes(List<SelectItem> selectItem)
	{

	}

	/**
	 * @return the currentShapeName
	 */
	public String getCurrentShapeName()
	{
		return getVmConfig().getCurrentShape();
	}

	/**
	 * @param currentShapeName
	 *            the currentShape to set
	 */
	public void setCurrentShapeName(String currentShapeName)
	{
		getVmConfig().setCurrentShape(currentShapeName);
	}

	/**
	 * @param vce
	 */
	public void shapeValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setCurrentShape((String) vce.getNewValue());
		}
	}

	/**
	 * changing the placement requirement.
	 *
	 * @param placementRequirements
	 */
	public void setPlacementRequirements(String placementRequirements)
	{
		this.placementRequirements = placementRequirements;
		getVmConfig().setPlacementRequirements(this.placementRequirements);
	}

	/**
	 * Getting the placement requiremenbt.
	 *
	 * @return placementRequirements.
	 */
	public String getPlacementRequirements()
	{
		placementRequirements = getVmConfig().getPlacementRequirements();
		return placementRequirements;
	}

	/**
	 * Sets The vm instance config.
	 *
	 * @param vmConfig
	 *            server instance config.
	 */
	public void setVmConfig(VserverConfiguration vmConfig)
	{
		this.vmConfig = vmConfig;
	}

	/**
	 * Gets the vm instance config used in vm deployment.
	 *
	 * @return vm instance config.
	 */
	public VserverConfiguration getVmConfig()
	{
		return vmConfig;
	}

	/**
	 * get the tags.
	 *
	 * @return tags
	 */
	public String getTags()
	{
		return getVmConfig().getTags();
	}

	/**
	 * Sets tags.
	 *
	 * @param tags
	 *            Sets tags
	 */
	public void setTags(String tags)
	{
		getVmConfig().setTags(tags);
	}

	/**
	 * Handles instance count change and sets the vserver count.
	 *
	 * @param event
	 */
	public void instanceCountChange(ValueChangeEvent event)
	{
		try
		{
			Object newServerCountObj = event.getNewValue();
			if (newServerCountObj != null)
			{

				// The new value is expected to be an Integer. Any other type is caught and logged,
				// and the count stays unchanged.
				int vserverCount = (Integer) newServerCountObj;
				getVmConfig().setVserverCount(vserverCount);

			}
		} catch (Throwable th)
		{
			logger.severe("vServer instance count change error.", th);
		}
	}

	/**
	 * Sets the count of servers
	 *
	 * @param vserverCount
	 */
	public void setVserverCount(int vserverCount)
	{
		getVmConfig().setVserverCount(vserverCount);
	}

	/**
	 * gets the count of Virtual Servers
	 *
	 * @return vserverCount
	 */
	public int getVserverCount()
	{
		return getVmConfig().getVserverCount();
	}

	/**
	 * Determines wether or not the VserverCount object must be rendered to the
	 * user.
	 *
	 * @return boolean: true if the VserverCount must be rendered, false
	 *         otherwise.
	 */
	public boolean isShowVserverCount()
	{
		return getVmConfig().isShowVserverCount();
	}

	/**
	 * Sets the value for the vserver to be deployed together
	 *
	 * @param vce
	 *            value
	 */
	public void deployVserverValueChangeListener(ValueChangeEvent vce)
	{
		if (vce != null)
		{
			getVmConfig().setVserverRelationship((String) vce.getNewValue());
		}
	}

	/**
	 * Determines wether or not relationship options are rendered to the user.
	 *
	 * @return boolean
	 */
	public boolean isShowDeployRelationship()
	{
		return getVmConfig().isShowDeployRelationship();
	}

	/**
	 * Returns the vserver deploy relationship value.
	 *
	 * @return the vserver relationship.
	 */
	public String getVserverRelationship()
	{
		return getVmConfig().getVserverRelationship();
	}

	/**
	 * Sets the Vserver relationship
	 *
	 * @param vserverRelationship
	 */
	public void setVserverRelationship(String vserverRelationship)
	{
		getVmConfig().setVserverRelationship(vserverRelationship);
	}

	public String addUserData()
	{

		ColAttrsString col = new ColAttrsString();
		col.setAttr1((String) getUserKeyUI().getValue());
		col.setAttr2((String) getUserValueUI().getValue());

		userKeyUI.setValue(null);
		userValueUI.setValue(null);

		for (ColAttrsString cas : getUserDataList())
		{
			// A key/value pair already present exactly is not added again. The inputs are cleared
			// either way.
			if (Objects.equals(cas.getAttr1(), col.getAttr1()) && Objects.equals(cas.getAttr2(), col.getAttr2()))
			{
				return "OK";
			}
		}

		getUserDataList().add(col);

		return "OK";
	}

	public String removeUserData()
	{

		// Check the userDataTableUI for selected rows.
		RowKeySet selectedUserData = getUserDataTableUI().getSelectedRowKeys();
		if (selectedUserData.isEmpty())
		{
			return "OK";
		}

		// Iterate selectedRows and remove the corresponding user data
		// entries from the model bean.
		Iterator selectedUserDataTableIter = selectedUserData.iterator();

		List<ColAttrsString> removeList = new ArrayList<ColAttrsString>();

		while (selectedUserDataTableIter.hasNext())
		{
			Integer i = (Integer) selectedUserDataTableIter.next();
			// Row keys are indexes into the user data list. Removal is done after all the targets
			// are collected.
			removeList.add(getUserDataList().get(i));
		}

		Iterator<ColAttrsString> removeListIterator = removeList.iterator();
		while (removeListIterator.hasNext())
		{
			ColAttrsString cs = removeListIterator.next();
			getUserDataList().remove(cs);
		}

		// Clear selected rows in the user data table.
		selectedUserData.clear();

		return "OK";
	}

	/**
	 * Sets the new value of the UserKey property.
	 *
	 * @param userKeyUI
	 *            the new value of the UserKey property.
	 */
	public void setUserKeyUI(RichInputText userKeyUI)
	{
		this.userKeyUI = userKeyUI;
	}

	/**
	 * Gets the value of the UserKey property.
	 *
	 * @return the value of the UserKey property.
	 */
	public RichInputText getUserKeyUI()
	{
		return userKeyUI;
	}

	/**
	 * Sets the new value of the UserValue property.
	 *
	 * @param userValueUI
	 *            the new value of the UserValue property.
	 */
	public void setUserValueUI(RichInputText userValueUI)
	{
		this.userValueUI = userValueUI;
	}

	/**
	 * Gets the value of the UserValue property.
	 *
	 * @return the value of the UserValue property.
	 */
	public RichInputText getUserValueUI()
	{
		return userValueUI;
	}

	public void setUserDataTableUI(RichTable userDataTableUI)
	{
		this.userDataTableUI = userDataTableUI;
	}

	/**
	 * Getting user data table components.
	 *
	 * @return
	 */
	public RichTable getUserDataTableUI()
	{
		return userDataTableUI;
	}

	/**
	 * Setting the userDataList.
	 *
	 * @param userDataList
	 */
	public void setUserDataList(List<ColAttrsString> userDataList)
	{
		getVmConfig().setUserDataList(userDataList);
	}

	/**
	 * To get the UserData List.
	 *
	 * @return user data list
	 */
	public List<ColAttrsString> getUserDataList()
	{
		return getVmConfig().getUserDataList();
	}

	/**
	 * Determines wether or not the user data remove button must be disabled
	 * based on the user data table selection.
	 *
	 * @return boolean: true if the remove button must be disabled, false
	 *         otherwise.
	 */
	public boolean isUserDataRemoveBtnDisabled()
	{
		boolean rowSelected = isAnyUserDataTableRowSelected();
		if (rowSelected)
		{
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * Check if any row in the UserData table is selected and return the result.
	 *
	 * @return boolean: represents if the UserData table has selected rows.
	 */
	private boolean isAnyUserDataTableRowSelected()
	{
		RowKeySet rks = getUserDataTableUI().getSelectedRowKeys();
		return (rks == null || rks.isEmpty()) ? false : true;
	}

	/**
	 * Handles the event when a row in the UserData table is selected.
	 *
	 * @param se
	 */
	public void handleUserDataTableSelection(SelectionEvent se)
	{

	}

	/**
	 * Builds the placement requirements from the selected placement rows.
	 *
	 * @return
	 */
	public String addPlacement()
	{

		// The requirement is rebuilt from the current selection each time. An empty selection
		// leaves it "".
		setPlacementRequirements("");
		RowKeySet selectedStorage = getPlacementTableUI().getSelectedRowKeys();
		if (selectedStorage.isEmpty())
		{
			return "OK";
		}
		Iterator selectedPlacementTableIter = selectedStorage.iterator();
		getPlacementList().iterator();
		while (selectedPlacementTableIter.hasNext())
		{
			Integer i = (Integer) selectedPlacementTableIter.next();

			if (getPlacementRequirements().isEmpty())
			{
				setPlacementRequirements(getPlacementList().get(i).getAttr1());
			} else
			{
				// Selected placement paths are joined with commas in row-key iteration order, for
				// example "/nimbula/public/general,/nimbula/public/gpu".
				setPlacementRequirements(getPlacementRequirements() + "," + getPlacementList().get(i).getAttr1());
			}

		}

		getVmConfig().setPlacementRequirements(getPlacementRequirements());

		return "OK";
	}

	// ------------------------------------------------------------------
	// placementProperties Related Attributes
	// ------------------------------------------------------------------
	public void setPlacementTableUI(RichTable placementTableUI)
	{
		this.placementTableUI = placementTableUI;
	}

	/**
	 * Gets the table displaying the placement list.
	 *
	 * @return RichTable: placement table.
	 */
	public RichTable getPlacementTableUI()
	{
		return placementTableUI;
	}

	public void setPlacementList(List<ColAttrsString> placementList)
	{
		this.placementList = placementList;
	}

	public List<ColAttrsString> getPlacementList()
	{

		// A fresh fixed list of three entries is built on every call, so setPlacementList has no
		// lasting effect.
		placementList = new ArrayList<ColAttrsString>();
		ColAttrsString at1 = new ColAttrsString();
		at1.setAttr1("/nimbula/public/general");
		at1.setAttr2("General Use");
		placementList.add(at1);
		ColAttrsString at2 = new ColAttrsString();
		at2.setAttr1("/nimbula/public/high-performance");
		at2.setAttr2("High-Performance Node");
		placementList.add(at2);
		ColAttrsString at3 = new ColAttrsString();
		at3.setAttr1("/nimbula/public/gpu");
		at3.setAttr2("Graphic Processing Unit");
		placementList.add(at3);

		return placementList;
	}

	/**
	 * Determines wether or not the addPlacementPropertiesBtn is disabled based
	 * on the attached placement properties table selection.
	 *
	 * @return boolean: true if the addPlacementPropertiesBtn must be disabled,
	 *         false otherwise.
	 */
	public boolean isplacementPropertiesBtnDisabled()
	{
		boolean rowSelected = isAnyPlacementPropertiesTableRowSelected();
		if (rowSelected)
		{
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * Check if any row in the placement properties table is selected and return
	 * the result.
	 *
	 * @return boolean: represents if the placement properties table has
	 *         selected rows.
	 */
	private boolean isAnyPlacementPropertiesTableRowSelected()
	{
		RowKeySet rks = getPlacementTableUI().getSelectedRowKeys();
		return (rks == null || rks.isEmpty()) ? false : true;
	}

	/**
	 * Handles the event when a row in the placement properties table is
	 * selected.
	 *
	 * @param se
	 */
	public void handlePlacementPropertiesTableSelection(SelectionEvent se)
	{

	}

	/**
	 * Toggles the lock of the current shape, or reports an error when no
	 * shape is set.
	 */
	public void onLockCurrentShape()
	{
		if (getVmConfig().getCurrentShape() == null)
		{
			Util.addComponentErrorMessageFromBundle(null, "ORCHESTRATION_COMMON_SHAPE_EMPTY_TO_LOCK");
		} else
		{

			getVmConfig().setCurrentShapeLocked(!getVmConfig().isCurrentShapeLocked());

		}
	}

	/**
	 * @param mode
	 *            the mode to set
	 */
	public void setMode(String mode)
	{
		// A null mode is stored as "", so getMode never returns null once it has been set.
		this.mode = mode == null ? "" : mode;
	}

	/**
	 * @return the mode
	 */
	
	public String getMode()
	{
		return mode;
	}

	/*
	 * Toggles the lock of the component selected by lockComponent, or reports
	 * an error when that component is empty.
	 */
	public void onLockComponent(ActionEvent actionEvent)
	{
		// lockComponent selects the field to lock: 1 shape, 2 image list, 3 networks, 4 storage, 5
		// SSH key, 6 placement, 7 user data, 8 tags, 9 NIS. Other values do nothing. Each case
		// toggles the lock only when its field is set.
		switch (lockComponent)
		{
			case 1:
				if (getVmConfig().getCurrentShape() == null)
				{
					Util.addComponentErrorMessageFromBundleWithProperty(null, ORCHESTRATION_COMMON_EMPTY_TO_LOCK, "SHAPE");
				} else
				{
					getVmConfig().setCurrentShapeLocked(!getVmConfig().isCurrentShapeLocked());
				}
				break;
			case 2:
				if (getVmConfig().getCurrentMachineImageList() == null)
				{
					Util.addComponentErrorMessageFromBundleWithProperty(null, ORCHESTRATION_COMMON_EMPTY_TO_LOCK, "MACHINE_IMAGE_LIST_LABEL");
				} else
				{
					getVmConfig().setCurrentMachineImageListLocked(!getVmConfig().isCurrentMachineImageListLocked());
				}
				break;
			case 3:
				if (getVmConfig().getAttachedNetworks() == null)
				{
					Util.addComponentErrorMessageFromBundleWithProperty(null, ORCHESTRATION_COMMON_EMPTY_TO_LOCK, "NETWORK_CONFIGURATION");
				} else
				{
					getVmConfig().setNetworkLocked(!getVmConfig().isNetworkLocked());
				}
				break;
			case 4:
				if (getVmConfig().getAttachedStorageVolumes() == null)
				{
					Util.addComponentErrorMessageFromBundleWithProperty(null, ORCHESTRATION_COMMON_EMPTY_TO_LOCK, "STORAGE_CONFIGURATION");
				} else
				{
					getVmConfig().setStorageLocked(!getVmConfig().isStorageLocked());
				}
				break;
			case 5:
				if (getVmConfig().getOracleSshKey() == null)
				{
					Util.addComponentErrorMessageFromBundleWithProperty(null, ORCHESTRATION_COMMON_EMPTY_TO_LOCK, "SSH_PUBLIC_KEY");
				} else
				{
					getVmConfig().setSshKeyLocked(!getVmConfig().isSshKeyLocked());
				}
				break;
			case 6:
				if (getVmConfig().getPlacementRequirements() == null)
				{
					Util.addComponentErrorMessageFromBundleWithProperty(null, ORCHESTRATION_COMMON_EMPTY_TO_LOCK, "PLACEMENT_REQUIREMENT");
				} else
				{
					getVmConfig().setPlacementTagsLocked(!getVmConfig().isPlacementTagsLocked());
				}
				break;
			case 7:
				// Unlike the other cases, user data counts as empty when the list has zero size,
				// not when it is null.
				if (getVmConfig().getUserDataList().size() == 0)
				{
					Util.addComponentErrorMessageFromBundleWithProperty(null, ORCHESTRATION_COMMON_EMPTY_TO_LOCK, "USER_DATA");
				} else
				{
					getVmConfig().setAttributesLocked(!getVmConfig().isAttributesLocked());
				}
				break;
			case 8:
				if (getVmConfig().getTags() == null)
				{
					Util.addComponentErrorMessageFromBundleWithProperty(null, ORCHESTRATION_COMMON_EMPTY_TO_LOCK, "TAGS_LABEL");
				} else
				{
					getVmConfig().setTagsLocked(!getVmConfig().isTagsLocked());
				}
				break;
			case 9:
				if (getVmConfig().getNisConfiguration() == null)
				{
					Util.addComponentErrorMessageFromBundleWithProperty(null, ORCHESTRATION_COMMON_EMPTY_TO_LOCK, "NIS_CONFIGURATION");
				} else
				{
					getVmConfig().setNisConfigurationLocked(!getVmConfig().isNisConfigurationLocked());
				}
				break;
		}
	}

	/**
	 * @param lockComponent
	 *            the lockComponent to set
	 */
	public void setLockComponent(int lockComponent)
	{
		this.lockComponent = lockComponent;
	}

	/**
	 * @return the lockComponent
	 */
	public int getLockComponent()
	{
		return lockComponent;
	}

	/**
	 * @param machineImageListSelectorView
	 *            the machineImageListSelectorView to set
	 */
	public void setMachineImageListSelectorView(SelectorView machineImageListSelectorView)
	{
		this.machineImageListSelectorView = machineImageListSelectorView;
	}

	/**
	 * @return the machineImageListSelectorView
	 */
	public SelectorView getMachineImageListSelectorView()
	{
		return machineImageListSelectorView;
	}

	/**
	 * @param networksQbeImpl
	 *            the networksQbeImpl to set
	 */
	public void setNetworksQbeImpl(TableSearchFilter networksQbeImpl)
	{
		this.networksQbeImpl = networksQbeImpl;
	}

	/**
	 * @return the networksQbeImpl
	 */
	public TableSearchFilter getNetworksQbeImpl()
	{
		return networksQbeImpl;
	}

	/**
	 * Sets the new value of the newStoragePopup property.
	 *
	 * @param newStoragePopup
	 *            the new value of the newStoragePopup property.
	 */
	public void setNewStoragePopup(RichPopup newStoragePopup)
	{
		this.newStoragePopup = newStoragePopup;
	}

	/**
	 * Gets the value of the newStoragePopup property.
	 *
	 * @return the value of the newStoragePopup property.
	 */
	public RichPopup getNewStoragePopup()
	{
		return newStoragePopup;
	}

	/**
	 * Gets the list of storage volumes created by the user through this wizard.
	 *
	 * @return
	 */
	public List<StorageVolume> getNewStorageVolumes()
	{

		if (getVmConfig().getNewStorageVolumes() == null)
		{
			getVmConfig().setNewStorageVolumes(new ArrayList<StorageVolume>());
		}
		return getVmConfig().getNewStorageVolumes();
	}

	/**
	 * Resets the storage volume backing the new storage popup to its default
	 * values.
	 *
	 * @param vol
	 */
	public void initializeStorageVolumeUiBean(StorageVolume vol)
	{

		if (vol != null)
		{
			vol.setName("");
			vol.setSize(1L);
			vol.setProperties(null);
		} else
		{
			// This only builds a local object. The caller's reference stays null.
			vol = new StorageVolume(null, 1L, null);
		}

	}

	/**
	 * @param volumeBean
	 *            the volumeBean to set
	 */
	public void setVolumeBean(StorageVolume volumeBean)
	{
		this.volumeBean = volumeBean;
	}

	/**
	 * @return the volumeBean
	 */
	public StorageVolume getVolumeBean()
	{
		return volumeBean;
	}

	/**
	 * @param volumesCount
	 *            the volumesCount to set
	 */
	public void setVolumesCount(int volumesCount)
	{
		this.volumesCount = volumesCount;
	}

	/**
	 * @return the volumesCount
	 */
	public int getVolumesCount()
	{
		return volumesCount;
	}

	/**
	 * Sets overrideSettings property.
	 *
	 * @param overrideSettings
	 *            true means override stettings is selected, false means no
	 *            override
	 */
	public void setOverrideSettings(boolean overrideSettings)
	{
		this.overrideSettings = overrideSettings;

		// The override flag is copied to the orchestration only when a tree with an orchestration
		// is present.
		if (this.orchesTree != null)
		{
			Orchestration orchestration = this.orchesTree.getOrchestration();
			if (orchestration != null)
			{
				orchestration.setOverrideSettings(overrideSettings);
			}
		}
	}

	/**
	 * Is override settings selected.
	 *
	 * @return true if override settings is selected, false if override setting
	 *         is not selected
	 */
	public boolean isOverrideSettings()
	{
		return overrideSettings;
	}

	/**
	 * Gets the nis domain name.
	 *
	 * @return domain name.
	 */
	public String getNisDomainName()
	{
		return getVmConfig().getNisConfiguration().getNisDomainName();
	}

	/**
	 * Sets the nis domain name.
	 *
	 * @param nisDomainName domain name.
	 */
	public void setNisDomainName(String nisDomainName)
	{
		getVmConfig().getNisConfiguration().setNisDomainName(nisDomainName);
	}

	public String addNisServer()
	{

		NISConfiguration.NISServer nisServer = new NISConfiguration.NISServer();
		nisServer.setName((String) getNisServerNameUI().getValue());
		nisServer.setIpAddress((String) getNisServerIpUI().getValue());

		nisServerNameUI.setValue(null);
		nisServerIpUI.setValue(null);

		for (NISConfiguration.NISServer ns : getNisServersList())
		{
			// A server with the same name and IP already listed is not added again.
			if (ns.getName().equals(nisServer.getName()) && ns.getIpAddress().equals(nisServer.getIpAddress()))
			{
				return "OK";
			}
		}

		getNisServersList().add(nisServer);

		return "OK";
	}

	public String removeNisServer()
	{

		// Check the nisServersTableUI for selected rows.
		RowKeySet selectedNisServer = getNisServersTableUI().getSelectedRowKeys();
		if (selectedNisServer.isEmpty())
		{
			return "OK";
		}

		// Iterate selectedRows and remove the corresponding NIS servers
		// from the model bean.
		Iterator selectedNisServerTableIter = selectedNisServer.iterator();

		List<NISConfiguration.NISServer> removeList = new ArrayList<NISConfiguration.NISServer>();

		while (selectedNisServerTableIter.hasNext())
		{
			Integer i = (Integer) selectedNisServerTableIter.next();
			removeList.add(getNisServersList().get(i));
		}

		Iterator<NISConfiguration.NISServer> removeListIterator = removeList.iterator();
		while (removeListIterator.hasNext())
		{
			NISConfiguration.NISServer ns = removeListIterator.next();
			getNisServersList().remove(ns);
		}

		// Clear selected rows in the NIS servers table.
		selectedNisServer.clear();

		return "OK";
	}

	/**
	 * Sets the new value of the nisServerNameUI property.
	 *
	 * @param nisServerNameUI
	 *            the new value of the nisServerNameUI property.
	 */
	public void setNisServerNameUI(RichInputText nisServerNameUI)
	{
		this.nisServerNameUI = nisServerNameUI;
	}

	/**
	 * Gets the value of the nisServerNameUI property.
	 *
	 * @return the value of the nisServerNameUI property.
	 */
	public RichInputText getNisServerNameUI()
	{
		return nisServerNameUI;
	}

	/**
	 * Sets the new value of the nisServerIpUI property.
	 *
	 * @param nisServerIpUI
	 *            the new value of the nisServerIpUI property.
	 */
	public void setNisServerIpUI(RichInputText nisServerIpUI)
	{
		this.nisServerIpUI = nisServerIpUI;
	}

	/**
	 * Gets the value of the nisServerIpUI property.
	 *
	 * @return the value of the nisServerIpUI property.
	 */
	public RichInputText getNisServerIpUI()
	{
		return nisServerIpUI;
	}

	/**
	 * Sets the new value of the nisServersTableUI property.
	 *
	 * @param nisServersTableUI
	 *            the new value of the nisServersTableUI property.
	 */
	public void setNisServersTableUI(RichTable nisServersTableUI)
	{
		this.nisServersTableUI = nisServersTableUI;
	}

	/**
	 * Gets the value of the nisServersTableUI property.
	 *
	 * @return the value of the nisServersTableUI property.
	 */
	public RichTable getNisServersTableUI()
	{
		return nisServersTableUI;
	}

	/**
	 * Setting the nisServersList.
	 *
	 * @param nisServersList
	 */
	public void setNisServersList(List<NISConfiguration.NISServer> nisServersList)
	{
		getVmConfig().getNisConfiguration().setNisServers(nisServersList);
	}

	/**
	 * To get the nisServersList.
	 *
	 * @return nisServersList list
	 */
	public List<NISConfiguration.NISServer> getNisServersList()
	{
		return getVmConfig().getNisConfiguration().getNisServers();
	}

	/**
	 * Determines wether or not the nisServers remove button must be disabled
	 * based on the nisServers table selection.
	 *
	 * @return boolean: true if the nisServers remove button must be disabled,
	 *         false otherwise.
	 */
	public boolean isNisServersRemoveBtnDisabled()
	{
		boolean rowSelected = isAnyNisServersTableRowSelected();
		if (rowSelected)
		{
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * Check if any row in the nisServers table is selected and return the
	 * result.
	 *
	 * @return boolean: represents if the nisServers table has selected rows.
	 */
	private boolean isAnyNisServersTableRowSelected()
	{
		RowKeySet rks = getNisServersTableUI().getSelectedRowKeys();
		return (rks == null || rks.isEmpty()) ? false : true;
	}

	/**
	 * Handles the event when a row in the nisServers table is selected.
	 *
	 * @param se
	 */
	public void handleNisServersTableSelection(SelectionEvent se)
	{

	}

	/**
	 * Sets locked property.
	 *
	 * @param nisLocked
	 *            property
	 */
	public void setNisLocked(boolean nisLocked)
	{
		getVmConfig().setNisConfigurationLocked(nisLocked);
	}

	/**
	 * Whether the NIS configuration is locked.
	 *
	 * @return nisLocked property
	 */
	public boolean isNisLocked()
	{
		return getVmConfig().isNisConfigurationLocked();
	}

	

	// ------------------------------------------------------------------
	/**
	 * Sets the tenant public name string
	 *
	 */
	public void setTenantPublicName(String tenantPublicName)
	{

		this.tenantPublicName = tenantPublicName;
	}

	/**
	 * Gets the tenant public name string
	 * @return tenantPublicName
	 *
	 */
	public String getTenantPublicName()
	{
		if (tenantPublicName == null)

		{
			try
			{
				String tenantId = Utils.getNimbulaPreferredCredential(getVmConfig().getNimbulaResourceProvider().toString()).
						getUserName().split("/")[1];
				// The tenant id is the second "/"-separated part of the credential user name. A
				// user name "/t1/u" gives "/t1/public/". On any failure the name stays null and is
				// looked up again on the next call.
				tenantPublicName = "/" + tenantId + "/" + "public" + "/";

			} catch (Exception e)
			{
				logger.fine("Unable to retrive the tenant name." , e);
			}

		}
		return tenantPublicName;
	}

	public void setConfigureEmAgent(boolean configureEmAgent) {
		getVmConfig().setConfigureEmAgent(configureEmAgent);
	}
	
	public boolean isConfigureEmAgent() {
		return getVmConfig().isConfigureEmAgent();
	}
	
	public void setAccessOmsStorageNetwork(boolean accessOmsStorageNetwork) {
		getVmConfig().setAccessOmsStorageNetwork(accessOmsStorageNetwork);
	}
	public boolean isAccessOmsStorageNetwork() {
		return getVmConfig().isAccessOmsStorageNetwork();
	}
	
	public boolean isAgentConfiguredForImage() {
		return getVmConfig().isAgentConfiguredForImage();
	}

	public void configureEmAgentChangeListener(ValueChangeEvent vce) {
		if (vce != null && vce.getNewValue() != null)
		{
			getVmConfig().setConfigureEmAgent((Boolean) vce.getNewValue());
			//Code to accommodate the agent push configuration..
			if(getVmConfig().isConfigureEmAgent()) {
				if(getVmConfig().isAccessOmsStorageNetwork()) {
					List<NetworkInfo> addNetworks = new ArrayList<NetworkInfo>();
					for(NetworkInfo netInfo : getVmConfig().getAgentPushNetworks()) {
						int i = 0;
						for( i = 0; i < getVmConfig().getAttachedNetworks().size(); i++) {
							NetworkInfo ni = getVmConfig().getAttachedNetworks().get(i);
							
							if(ni.getName().equals(netInfo.getName())) {
								break;
							}							
						}
						if( i == getVmConfig().getAttachedNetworks().size()) {
							addNetworks.add(netInfo);
						}
					}
					getVmConfig().getAttachedNetworks().addAll(addNetworks);
					addDefaultDNSForAgentPush(getVmConfig());
				}
			} else {
				List<NetworkInfo> networkList = new ArrayList<NetworkInfo>();
				for(NetworkInfo netInfo : getVmConfig().getAttachedNetworks()) {

					if(netInfo.getName().equals("/cloud/public/EoIB-OMS") 
							||  netInfo.getName().equals("/cloud/public/IPoIB-instance-storage")) {
						// Remove it now from the attached networks
					} else {
						networkList.add(netInfo);
					}
				}
				
				getVmConfig().getAttachedNetworks().clear();
				getVmConfig().setAttachedNetworks(networkList);			
				removeDefaultDNSForAgentPush(getVmConfig());
			}
			// Runs on both paths, so the available networks table is rebuilt against the new
			// attached list.
			getVmConfig().setFilteredNetworks(null);
		}
	}
	

	protected void addDefaultDNSForAgentPush(VserverConfiguration vmConfig) {
		List<String> defaultDnsServers = Utils.getDefaultDNSServersForAgentPush(getVmConfig().getNimbulaResourceProvider().toString());
		String dnsServersString = getVmConfig().getDnsServers();
		
		StringBuffer servers = new StringBuffer();

		if (dnsServersString != null && ( dnsServersString == null || !dnsServersString.isEmpty())) {
			if (defaultDnsServers != null && !defaultDnsServers.isEmpty()) {
				for (int i = 0; i < defaultDnsServers.size(); i++) {
					boolean present = false;
					for (String configured : dnsServersString.split(",")) {
						if (configured.trim().equalsIgnoreCase(defaultDnsServers.get(i).trim())) {
							present = true;
							break;
						}
					}
					if (!present) {
						servers.append("," + defaultDnsServers.get(i));
					}
				}
				if (!servers.toString().isEmpty()) {
					vmConfig.setDnsServers(dnsServersString + servers.toString());
				}
			}

		} else {
			if (defaultDnsServers != null && !defaultDnsServers.isEmpty()) {
				for (int i = 0; i < defaultDnsServers.size(); i++) {
					servers.append(defaultDnsServers.get(i));
					if (i < defaultDnsServers.size() - 1) {
						servers.append(",");
					}
				}
				if (!servers.toString().isEmpty()) {
					vmConfig.setDnsServers(servers.toString());
				}
			}
		}
	}

	protected void removeDefaultDNSForAgentPush(
			VserverConfiguration vmConfig) {
		List<String> defaultDnsServers = Utils
				.getDefaultDNSServersForAgentPush(getVmConfig()
						.getNimbulaResourceProvider().toString());

		String[] dnsServersList = getVmConfig().getDnsServersList();
		List<String> servers = new ArrayList<String>();

		if (defaultDnsServers != null && (defaultDnsServers == null || !defaultDnsServers.isEmpty())) {
			if (dnsServersList != null && dnsServersList.length > 0) {

				for (int i = 0; i < dnsServersList.length; i++) {
					boolean found = false;
					for (String ddns : defaultDnsServers) {
						if (dnsServersList[i].trim().equalsIgnoreCase(
								ddns.trim())) {
							// Found default dns string remove it now...
							found = true;
							break;
						}
					}
					if (!found) {
						servers.add(dnsServersList[i]);
					}
				}

				if (!servers.isEmpty()) {
					StringBuffer dns = new StringBuffer();
					for (int i = 0; i < servers.size(); i++) {
						dns.append(servers.get(i));
						if (i < servers.size() - 1) {
							dns.append(",");
						}
					}

					if (dns.toString() != null && !dns.toString().isEmpty()) {
						vmConfig.setDnsServers("");
						vmConfig.setDnsServers(dns.toString());
					}

				} else {
					vmConfig.setDnsServers("");
				}
			}
		}
	}
	
	/**
	 * Remove is disabled when an agent push network is selected while the
	 * EM agent is configured.
	 * @return
	 */
	public boolean isDisableRemoveNetworkButton()
	{
		if(getVmConfig().isConfigureEmAgent()) {
			// With the agent on, the remove button is disabled if any selected row is one of the
			// two agent push networks.
			RowKeySet selectedNetworks = getAttachedNetworksTableUI().getSelectedRowKeys();
			if (selectedNetworks.isEmpty())
			{
				return false;
			}
			Iterator selectedAttachedNetworksTableIter = selectedNetworks.iterator();
			while (selectedAttachedNetworksTableIter.hasNext())
			{
				Integer i = (Integer) selectedAttachedNetworksTableIter.next();
				NetworkInfo networkInfo = getAttachedNetworks().get(i);			
				if(networkInfo.getName().equals("/cloud/public/EoIB-OMS") 
						||  networkInfo.getName().equals("/cloud/public/IPoIB-instance-storage")) {
					return true;
				}
			}			
			return false;
		}
		return false;
	}
	
	public void setOrchesTree(OrchesTree orchesTree) {
		this.orchesTree = orchesTree;
	}
	
	public OrchesTree getOrchesTree() {
		return this.orchesTree;
	}
}
