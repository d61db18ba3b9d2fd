/*
 * Backs a page for editing a guest VM's disk storage. The constructor reads the manager name and
 * the general page model from page flow scope, then gives all three selector message beans the
 * same manager, target name and target type. The priority-class, disk-type and mode choice lists
 * are built from enum values on first access and then cached. The QoS list is built once from a
 * storage-manager lookup. The total disk size and the create and limit flags are worked out on
 * each call from the disk list and from the VM state in the general model.
 */
package oracle.sysman.vt.vmmanagement.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.LunSelectorMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.RepositorySelectorMessageBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

public class EditGVMStoragesPageModel {
	private static final Logger LOGGER = Logger.getLogger(EditGVMStoragesPageModel.class);

	/**
	 * Holds the disks shown for the VM. It stays null until setGvmDiskStoragesList is called, and
	 * the size and limit methods treat null as having no disks.
	 */
	private List<GVMDiskStoragesBean> gvmDiskStoragesList;
    private List<GVMDiskStoragesBean> availableSharedDiskStoragesList;
    private List<SelectItem> availableQosPriorityClassList ;
    private List<SelectItem> availableDiskStoragesTypeList ;
    private List<SelectItem> availableModeTypeList ;
    private List<SelectItem> availableDiskQoSTypeList;
    private List<SelectItem> availableStorageArrayList;
    private List<SelectItem> availableSharedDiskStorageNamesList;
    private GVMDiskStoragesBean newDisk;
    /**
     * Delete and detach start disabled and create starts enabled. These flags change only through
     * their setters.
     */
    private boolean disableDeleteStorageBtn = true;
    private boolean disableCreateStorageBtn = false;
    private boolean disableDetachStorageBtn = true;
    private boolean disableDiskName = false;
    /**
     * Starts at 1 and is only read or replaced through its getter and setter.
     */
    private int diskIndex = 1;
    private RepositorySelectorMessageBean messageBean;
    private LunCloneMessageBean  storageMessageBean;
    private LunSelectorMessageBean  lunMessageBean;
    private EditGVMGeneralPageModel generalModel;
    private RichPopup newDiskPopup;
    private RichTable disksTable;

    private void initializeData() {
        // The manager name comes from page flow scope and is copied into all three message beans
        // below.
        String ovmMgrName = (String)AdfUtil.resolveVariable("pageFlowScope.ovmMgrName");
    	// The general model must already be in page flow scope. If it is null, the
    	// getParentPageTargetName call below throws a NullPointerException and the page model is
    	// never built.
    	generalModel = (EditGVMGeneralPageModel)AdfUtil.resolveVariable("pageFlowScope.editGVMGeneralPageModelBean");
        newDisk = new GVMDiskStoragesBean();
        //
        // MessageBean used externally by repositories selector for OVM
        //
        messageBean = new RepositorySelectorMessageBean();
        messageBean.setOvmMgrName(ovmMgrName);
        messageBean.setDeployTargetName(generalModel.getParentPageTargetName());
        messageBean.setDeployTargetType(generalModel.getParentPageTargetType());
        //
        // MessageBean used externally by OVM storages selector class
        //
        storageMessageBean = new LunCloneMessageBean();
        storageMessageBean.setOvmMgrName(ovmMgrName);
        storageMessageBean.setDeployTargetName(generalModel.getParentPageTargetName());
        storageMessageBean.setDeployTargetType(generalModel.getParentPageTargetType());
        // Only this bean sets physical disks to hidden. The LUN selector bean below leaves that
        // setting alone.
        storageMessageBean.setHidePhysicalDisk(true);
        //
        // MessageBean used externally by OVM storages selector class
        //
        lunMessageBean = new LunSelectorMessageBean();
        lunMessageBean.setOvmMgrName(ovmMgrName);
        lunMessageBean.setDeployTargetName(generalModel.getParentPageTargetName());
        lunMessageBean.setDeployTargetType(generalModel.getParentPageTargetType());

    }

    public EditGVMStoragesPageModel() {
        initializeData();
    }

    // Automatic Getters/Setters...
    public List<GVMDiskStoragesBean> getGvmDiskStoragesList() {
        return gvmDiskStoragesList;
    }

    public List<GVMDiskStoragesBean> getAvailableSharedDiskStoragesList() {
        return availableSharedDiskStoragesList;
    }

    public List<SelectItem> getAvailableQosPriorityClassList() {
        // The list is built once per model instance and then reused. Each item uses the enum's
        // string value as both its label and its value, in enum declaration order.
        if (availableQosPriorityClassList == null) {
            availableQosPriorityClassList = new ArrayList<SelectItem>();
            SelectItem si = null;
            for (VirtualDiskConfiguration.QoSPriorityClass t:VirtualDiskConfiguration.QoSPriorityClass.values()) {
                si = new SelectItem();
                si.setLabel(t.getValue());
                si.setValue(t.getValue());
                availableQosPriorityClassList.add(si);
            }
        }
        return availableQosPriorityClassList;
    }

    public List<SelectItem> getAvailableDiskStoragesTypeList() {
        if (availableDiskStoragesTypeList == null) {
            availableDiskStoragesTypeList = new ArrayList<SelectItem>();
            SelectItem si = null;
            for (VirtualDiskConfiguration.Type t:VirtualDiskConfiguration.Type.values()) {
                si = new SelectItem();
                si.setLabel(t.getValue());
                si.setValue(t.getValue());
                availableDiskStoragesTypeList.add(si);
            }
        }
        return availableDiskStoragesTypeList;
    }

    public List<SelectItem> getAvailableModeTypeList() {
        if (availableModeTypeList == null) {
            availableModeTypeList = new ArrayList<SelectItem>();
            SelectItem si = null;
            for (VirtualDiskConfiguration.Mode m:VirtualDiskConfiguration.Mode.values()) {
                si = new SelectItem();
                si.setLabel(m.getValue());
                si.setValue(m.getValue());
                availableModeTypeList.add(si);
            }
        }
        return availableModeTypeList;
    }

    /**
     * Adds up getGvmDiskSize for every disk, divides by 1024 and rounds to two decimals. For
     * example, disks of 1536 and 512 give 2048, then 2.0, shown as "2.0 (GB)". A single disk of
     * 1000 gives 0.9765625, and 97.65625 rounds to 98, shown as "0.98 (GB)".
     */
    public String getTotalStoragesSizeValue() {
        float storageSum = 0;
        // A null or empty disk list returns the fixed "0 (GB)" text.
        if (getGvmDiskStoragesList() != null && getGvmDiskStoragesList().size() > 0) {
            Iterator iter = getGvmDiskStoragesList().iterator(); 
            float current = 0; 
            while(iter.hasNext()) {
                current = ((GVMDiskStoragesBean)iter.next()).getGvmDiskSize();
                storageSum += Float.valueOf(current);
            } 
            // The sum is scaled by 100 before rounding and divided by 100 after it, which keeps
            // two decimal places.
            return (( Math.round(storageSum/1024 * 100) ) / (float)100)+" (GB)";         
        } else {
            return "0 (GB)";             
        }
    }

    public String getNumberOfAvailableSharedDisks() {
        return "0";
        
    }


    public List<SelectItem> getAvailableDiskQoSTypeList() {

        // This cache is filled only on the first call, so a failed or empty lookup leaves an empty
        // list that later calls return without asking again.
        if (availableDiskQoSTypeList == null) {
            availableDiskQoSTypeList = new ArrayList<SelectItem>();
            // The lookup uses the target and manager held in messageBean, which the constructor
            // took from the general model.
            List<String> qosList = getStorageQos(messageBean.getDeployTargetName(), messageBean.getDeployTargetType(), messageBean.getOvmMgrName());
            if (qosList != null) {
                if (qosList.size() > 0) {
                    SelectItem q = null;
                    for (String qos:qosList) {
                        q = new SelectItem();
                        q.setLabel(qos);
                        q.setValue(qos);
                        availableDiskQoSTypeList.add(q);
                    }
                }
            }
        }

        return availableDiskQoSTypeList;
    }

    public List<SelectItem> getAvailableStorageArrayList() {
        return availableStorageArrayList;
    }

    public void setDisableDeleteStorageBtn(boolean disableDeleteStorageBtn) {
        this.disableDeleteStorageBtn = disableDeleteStorageBtn;
    }

    public boolean isDisableDeleteStorageBtn() {

        return disableDeleteStorageBtn;
    }

    public void setDisableCreateStorageBtn(boolean disableCreateStorageBtn) {
        this.disableCreateStorageBtn = disableCreateStorageBtn;
    }

    public boolean isDisableCreateStorageBtn() {
        return disableCreateStorageBtn;
    }

    public void setDisableDetachStorageBtn(boolean disableDetachStorageBtn) {
        this.disableDetachStorageBtn = disableDetachStorageBtn;
    }

    public boolean isDisableDetachStorageBtn() {
        return disableDetachStorageBtn;
    }

    public List<SelectItem> getAvailableSharedDiskStorageNamesList() {
        return availableSharedDiskStorageNamesList;
    }

    public void setGvmDiskStoragesList(List<GVMDiskStoragesBean> gvmDiskStoragesList) {
        this.gvmDiskStoragesList = gvmDiskStoragesList;
    }

    public void setAvailableSharedDiskStoragesList(List<GVMDiskStoragesBean> availableSharedDiskStoragesList) {
        this.availableSharedDiskStoragesList = availableSharedDiskStoragesList;
    }

    public void setNewDisk(GVMDiskStoragesBean newDisk) {
        this.newDisk = newDisk;
    }

    public GVMDiskStoragesBean getNewDisk() {
        return newDisk;
    }

    public void setMessageBean(RepositorySelectorMessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public RepositorySelectorMessageBean getMessageBean() {
        return messageBean;
    }

    public void setStorageMessageBean(LunCloneMessageBean storageMessageBean) {
        this.storageMessageBean = storageMessageBean;
    }

    public LunCloneMessageBean getStorageMessageBean() {
        return storageMessageBean;
    }

    public void setLunMessageBean(LunSelectorMessageBean lunMessageBean) {
        this.lunMessageBean = lunMessageBean;
    }

    public LunSelectorMessageBean getLunMessageBean() {
        return lunMessageBean;
    }
    
    public void setGeneralModel(EditGVMGeneralPageModel generalModel) {
        this.generalModel = generalModel;
    }

    public EditGVMGeneralPageModel getGeneralModel() {
        return generalModel;
    }

    
    /**
     * Sets the read context for the manager, asks the storage manager which QoS entries apply to
     * the target, and returns their names. It returns an empty list when the target name or type
     * is null.
     */
    private List<String> getStorageQos(String targetName, String targetType, String ovmMgrName) {
    	List<StorageQosObject> storageQosList = new ArrayList<StorageQosObject>();
    	List<String> storageQos = new ArrayList<String>();
        String gvmName = (String)AdfUtil.resolveVariable("pageFlowScope.gvmName");
    	//
    	//Set SharedOMSConnection context
    	//
        try {
        	 // The context is set from messageBean's manager name. If this fails, the error is
        	 // logged and shown, but the method still goes on to the QoS query.
        	 EMOVMIntegrationContext.setOMSReadContext(messageBean.getOvmMgrName(), "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex ) {
        	//
        	// Log exception
        	//
            LOGGER.severe(scex.getMessage(), scex);
        	UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_SET_CONTEXT");
        } 
        try {
        	StorageManagerFactory.getInstance();
			StorageManager storageManager = StorageManagerFactory.getStorageManager();
			// This check runs after the storage manager has been obtained. A null target name or
			// type returns the empty list with only a warning logged.
			if (targetName == null || targetType == null) {
				LOGGER.warning("Virtualization Exception: target name or target type null. " + "TargetName: " + targetName + " targetType: " + targetType);
				return storageQos;
			}
			storageQosList = storageManager.getApplicableQoSOnTarget(targetName, targetType);
			// A null result from the lookup leaves the returned list empty.
			if (storageQosList != null) {
    			for (StorageQosObject s : storageQosList) {
    				storageQos.add(s.getName());
    			}
    		}
    	} catch (VirtualizationException ex) {
    		// If the lookup throws a VirtualizationException, an error message is shown and
    		// logged. The method then returns whatever names were collected before the exception,
    		// which may be none.
    		UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_GET_STORAGE_QOS_INFO");
            LOGGER.severe(ex.getMessage(), ex);
        }
    	return storageQos;
    }

    public void setDisableDiskName(boolean disableDiskName) {
        this.disableDiskName = disableDiskName;
    }

    public boolean isDisableDiskName() {
        return disableDiskName;
    }

    public void setDiskIndex(int diskIndex) {
        this.diskIndex = diskIndex;
    }

    public int getDiskIndex() {
        return diskIndex;
    }

    public void setNewDiskPopup(RichPopup newDiskPopup) {
        this.newDiskPopup = newDiskPopup;
    }

    public RichPopup getNewDiskPopup() {
        return newDiskPopup;
    }

    public void setDisksTable(RichTable disksTable) {
        this.disksTable = disksTable;
    }

    public RichTable getDisksTable() {
        return disksTable;
    }

    /**
     * Returns true (disabled) unless the VM state allows a new disk. When getOvmVerCompare303
     * returns 0 or less, a running or unknown VM is disabled. Otherwise, if isGt121030 is true,
     * only an unknown VM is disabled. Otherwise the first rule applies again. For example, a
     * running VM with a compare result of 1 and isGt121030 true gives false, so creation is
     * allowed.
     */
    public boolean isDisableCreateNewDisk() {
        // Every branch below assigns rtnVal, so this starting value is never what gets returned.
        boolean rtnVal = true;
        if (generalModel.getOvmVerCompare303() <= 0 ){
            if (generalModel.isRunningVM() || generalModel.isUnknownVM()) {
                rtnVal = true;
            }else {
                rtnVal = false;
            }
        }
        else if (generalModel.isGt121030()) {
            if (generalModel.isUnknownVM()) {
                rtnVal = true;
            }else {
                rtnVal = false;
            }
        }
        else {
            if (generalModel.isRunningVM() || generalModel.isUnknownVM()) {
                rtnVal = true;
            }else {
                rtnVal = false;
            }
        }

        return rtnVal;
    }
    
    /**
     * Compares the disk count with the maximum set for the VM's domain type. The test is strictly
     * greater than, so with a maximum of 4, four disks give false and five give true.
     */
    public boolean isDisksNumberExceedLimit()
    {
    	// getGvmInfoBean must not return null, because it is dereferenced before any check.
    	String domainType = generalModel.getGvmInfoBean().getGvmDomainType();
    	// A missing domain type or disk list counts as not over the limit.
    	if (domainType == null || gvmDiskStoragesList == null)
    	{
    		return false;
    	}
    	// Domain types are matched as exact strings. Any value other than the three below falls
    	// through and returns false.
    	if ("Xen HVM".equals(domainType))
    	{
    		return gvmDiskStoragesList.size() > generalModel.getGvmConstants().getMaxHvmDisks();
    	}
    	else if ("Xen PVM".equals(domainType))
    	{
    		return gvmDiskStoragesList.size() > generalModel.getGvmConstants().getMaxPvmDisks();
    	}
    	else if ("Xen HVM, PV Drivers".equals(domainType))
    	{
    		return gvmDiskStoragesList.size() > generalModel.getGvmConstants().getMaxHvmPvDisks();
    	}
    	
    	return false;
    }
}
