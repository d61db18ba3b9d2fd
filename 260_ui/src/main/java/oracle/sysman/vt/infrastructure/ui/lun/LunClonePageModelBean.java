/*
 * Builds the state behind a LUN clone page from a LunCloneMessageBean found in page flow scope.
 * initializeData, run by the constructor and again by LunCloneMessageBean.reset, rebuilds three
 * selector message beans from the message bean's fields, resets the message bean's clone target
 * and clone type selections, and fills the two SelectItem lists of target types and clone types.
 * Those lists come either from type lists the message bean supplies or, when it supplies none,
 * from its hide flags and a fixed set of all three clone types. The nested enums pair each
 * choice's stored value with its resource bundle key.
 */
package oracle.sysman.vt.infrastructure.ui.lun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.selector.LunSelectorMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.RepositorySelectorMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.StorageArraySelectorMessageBean;

public class LunClonePageModelBean extends EMObject {
    public static final String THIN_CLONE = "Thin Clone";
    public static final String NON_SPARSE_COPY = "Non-Sparse Copy";
    public static final String SPARSE_COPY = "Sparse Copy";
    public static final String PHYSICAL_DISK = "Physical Disk";
    public static final String REPOSITORY = "Repository";
    public static final String STORAGE_ARRAY = "Storage Array";
    
    /**
     * Starts true; nothing in this class changes it except its setter.
     */
    private boolean disableCloneType = true;
    private String ovmMgrType = "oracle_vm_manager";

    private List<SelectItem> availableCloneTargetTypes;
    private List<SelectItem> availableCloneTypes;
    
    /**
     * Resolved from page flow scope on every initializeData call, replacing any bean given through
     * setMessageBean.
     */
    private LunCloneMessageBean messageBean;
    
    private LunSelectorMessageBean lunMessageBean;
    private RepositorySelectorMessageBean repoMessageBean;
    private StorageArraySelectorMessageBean saMessageBean;
    
    /**
     * Builds everything immediately, so pageFlowScope.messageBean must already hold a
     * LunCloneMessageBean; if it resolves to null, the first read of it in initializeData throws
     * NullPointerException.
     */
    public LunClonePageModelBean() {
        initializeData();
    }

    @Override
    public void initializeData() {
        messageBean = (LunCloneMessageBean)AdfUtil.resolveVariable("pageFlowScope.messageBean");
        
        // Each rebuild creates fresh selector beans, dropping any state held by the previous ones
        // or set through their setters. Only the LUN selector gets sharedFlag, excludeTargets and
        // diskSizeThreshold.
        lunMessageBean = new LunSelectorMessageBean();
        lunMessageBean.setOvmMgrName(messageBean.getOvmMgrName());
        lunMessageBean.setSourceTargetUuid(messageBean.getSourceTargetUuid());
        lunMessageBean.setSourceTargetAssociatedGVMUuid(messageBean.getSourceTargetAssociatedGVMUuid());
        lunMessageBean.setStorageQosList(messageBean.getStorageQosList());
        lunMessageBean.setDeployTargetName(messageBean.getDeployTargetName());
        lunMessageBean.setDeployTargetType(messageBean.getDeployTargetType());
        lunMessageBean.setSharedFlag(messageBean.isSharedFlag());
        lunMessageBean.setExcludeTargets(messageBean.getExcludeTargets());
        lunMessageBean.setDiskSizeThreshold(messageBean.getDiskSizeThreshold());

        // The repository selector receives the QoS list as its storage type and a fixed
        // "Repositories" display option.
        repoMessageBean = new RepositorySelectorMessageBean();
        repoMessageBean.setOvmMgrName(messageBean.getOvmMgrName());
        repoMessageBean.setDisplayOption("Repositories");
        repoMessageBean.setSourceTargetUuid(messageBean.getSourceTargetUuid());
        repoMessageBean.setSourceTargetAssociatedGVMUuid(messageBean.getSourceTargetAssociatedGVMUuid());
        repoMessageBean.setStorageType(messageBean.getStorageQosList());
        repoMessageBean.setDeployTargetName(messageBean.getDeployTargetName());
        repoMessageBean.setDeployTargetType(messageBean.getDeployTargetType());

        saMessageBean = new StorageArraySelectorMessageBean();
        saMessageBean.setOvmMgrName(messageBean.getOvmMgrName());
        saMessageBean.setSourceTargetUuid(messageBean.getSourceTargetUuid());
        saMessageBean.setSourceTargetAssociatedGVMUuid(messageBean.getSourceTargetAssociatedGVMUuid());
        saMessageBean.setStorageQosList(messageBean.getStorageQosList());
        saMessageBean.setDeployTargetName(messageBean.getDeployTargetName());
        saMessageBean.setDeployTargetType(messageBean.getDeployTargetType());

        // default to 'repository'
        messageBean.setCloneTargetType(REPOSITORY);
        // Any earlier clone target and clone type choice is cleared here, so each rebuild starts
        // from Repository, no target and Non-Sparse Copy.
        messageBean.setCloneTargetName("");
        messageBean.setCloneTargetUuid("");
        messageBean.setCloneType(NON_SPARSE_COPY);

        // Both lists start empty, so if no types are supplied and all three hide flags are set,
        // setFilterForCloneTargetTypes skips the empty list and the target choices stay empty.
        availableCloneTypes = new ArrayList<SelectItem>();
        availableCloneTargetTypes = new ArrayList<SelectItem>();
        if (messageBean.getStorageTypeList() != null && messageBean.getStorageTypeList().size() != 0) {
            setFilterForCloneTargetTypes(messageBean.getStorageTypeList());
        }
        else {
            // Built in a fixed order: Physical Disk, Repository, Storage Array. Example:
            // hidePhysicalDisk true and the other two false gives items for Repository then
            // Storage Array, with values "Repository" and "Storage Array".
            List<StorageType> stList = new ArrayList<StorageType>();
            if (!messageBean.isHidePhysicalDisk()) {
                stList.add(StorageType.PHYSICAL_DISK);
            }
            if (!messageBean.isHideRepository()) {
                stList.add(StorageType.REPOSITORY);
            }
            if (!messageBean.isHideStorageArray()) {
                stList.add(StorageType.STORAGE_ARRAY);
            }
            setFilterForCloneTargetTypes(stList);
        }

        if (messageBean.getCloneTypeList() != null && messageBean.getCloneTypeList().size() != 0) {
            setFilterForCloneTypes(messageBean.getCloneTypeList());
        }
        else {
            // Without a supplied list all three clone types are offered, in the order Non-Sparse
            // Copy, Sparse Copy, Thin Clone.
            List<CloneType> ctList = new ArrayList<CloneType>();
            ctList.add(CloneType.NON_SPARSE_COPY);
            ctList.add(CloneType.SPARSE_COPY);
            ctList.add(CloneType.THIN_CLONE);
            setFilterForCloneTypes(ctList);
        }
        
        // reset the flag
        messageBean.setReInitializeModelBean(false);
    }

    public List getAvailableCloneTypes() {
        return availableCloneTypes;
    }

    public List getAvailableCloneTargetTypes() {
        return availableCloneTargetTypes;
    }

    public LunSelectorMessageBean getLunMessageBean() {
        return lunMessageBean;
    }

    /**
     * The parameter shadows the messageBean field, but only lunMessageBean is assigned.
     */
    public void setLunMessageBean(LunSelectorMessageBean messageBean) {
        this.lunMessageBean = messageBean;
    }
    
    public RepositorySelectorMessageBean getRepoSelectorMessageBean() {
        return repoMessageBean;
    }

    public void setRepoSelectorMessageBean(RepositorySelectorMessageBean messageBean) {
        this.repoMessageBean = messageBean;
    }
    
    public StorageArraySelectorMessageBean getSaSelectorMessageBean() {
        return saMessageBean;
    }

    public void setSaSelectorMessageBean(StorageArraySelectorMessageBean messageBean) {
        this.saMessageBean = messageBean;
    }
    
    /**
     * Reads through to the current message bean, so it follows any later change to its manager
     * name.
     */
    public String getOvmMgrName() {
        return messageBean.getOvmMgrName();
    }

    public String getOvmMgrType() {
        return ovmMgrType;
    }
    
    public LunCloneMessageBean getMessageBean() {
        return messageBean;
    }

    public void setMessageBean(LunCloneMessageBean bean) {
        this.messageBean = bean;

    }

    public void setDisableCloneType(boolean disableCloneType) {
        this.disableCloneType = disableCloneType;
    }

    public boolean isDisableCloneType() {
        return disableCloneType;
    }

    /**
     * Each constant's getValue matches the string constant of the same name at the top of this
     * class; getBundleKey names the label key looked up in the VtInfrastructureUiMsg bundle.
     */
    public enum StorageType implements Serializable {
        REPOSITORY {
            public String getValue() {
                return "Repository";
            }

            public String getBundleKey() {
                return "LUN_REPOSITORY";
            }
        },
        PHYSICAL_DISK {
            public String getValue() {
                return "Physical Disk";
            }

            public String getBundleKey() {
                return "LUN_PHYSICAL_DISK";
            }
        },
        STORAGE_ARRAY {
            public String getValue() {
                return "Storage Array";
            }

            public String getBundleKey() {
                return "LUN_STORAGE_ARRAY";
            }
        };

        public abstract String getValue();

        public abstract String getBundleKey();

        /**
         * Exact, case-sensitive match on getValue: "Storage Array" gives STORAGE_ARRAY, while
         * "storage array", an unknown string or null gives null.
         */
        public static StorageType getTypeByValue(String value) {
            StorageType rtnVal = null;
            if (value != null) {
                if (value.equals(PHYSICAL_DISK.getValue())) {
                    return PHYSICAL_DISK;
                } else if (value.equals(REPOSITORY.getValue())) {
                    return REPOSITORY;
                } else if (value.equals(STORAGE_ARRAY.getValue())) {
                    return STORAGE_ARRAY;
                }
            }
            return rtnVal;
        }
    }

    public enum CloneType implements Serializable {
        NON_SPARSE_COPY {
            public String getValue() {
                return "Non-Sparse Copy";
            }

            public String getBundleKey() {
                return "LUN_NON_SPARSE_COPY";
            }
        },
        SPARSE_COPY {
            public String getValue() {
                return "Sparse Copy";
            }

            public String getBundleKey() {
                return "LUN_SPARSE_COPY";
            }
        },
        THIN_CLONE {
            public String getValue() {
                return "Thin Clone";
            }

            public String getBundleKey() {
                return "LUN_THIN_CLONE";
            }
        };

        public abstract String getValue();

        public abstract String getBundleKey();

        /**
         * Same matching as StorageType.getTypeByValue: "Thin Clone" gives THIN_CLONE; anything
         * that is not an exact value, or null, gives null.
         */
        public static CloneType getTypeByValue(String value) {
            CloneType rtnVal = null;
            if (value != null) {
                if (value.equals(NON_SPARSE_COPY.getValue())) {
                    return NON_SPARSE_COPY;
                } else if (value.equals(SPARSE_COPY.getValue())) {
                    return SPARSE_COPY;
                } else if (value.equals(THIN_CLONE.getValue())) {
                    return THIN_CLONE;
                }
            }
            return rtnVal;
        }
    }

    /**
     * Null or empty input leaves the current list untouched; otherwise the list is replaced by one
     * item per type in the given order, labelled from the resource bundle and valued with the
     * type's display string, with duplicates kept.
     */
    public void setFilterForCloneTargetTypes(List<StorageType> types) {
        if (types != null) {
            if (types.size() > 0) {
                availableCloneTargetTypes = new ArrayList<SelectItem>();
                for (StorageType t : types) {
                    SelectItem si = null;
                    si = new SelectItem();
                    si.setLabel(UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                                         t.getBundleKey()));
                    si.setValue(t.getValue());
                    availableCloneTargetTypes.add(si);
                }
            }
        }
    }

    /**
     * Follows the same rules as setFilterForCloneTargetTypes, for the clone type list.
     */
    public void setFilterForCloneTypes(List<CloneType> types) {
        if (types != null) {
            if (types.size() > 0) {
                availableCloneTypes = new ArrayList<SelectItem>();
                for (CloneType t : types) {
                    SelectItem si = null;
                    si = new SelectItem();
                    si.setLabel(UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                                         t.getBundleKey()));
                    si.setValue(t.getValue());
                    availableCloneTypes.add(si);
                }
            }
        }
    }
}
