/*
 * Carries the inputs and selections of a LUN or virtual disk clone flow between pages: the source
 * target, the chosen clone target and clone type, the manager name, deployment details and flags
 * that hide storage choices. LunClonePageModelBean.initializeData reads these fields to build its
 * selector beans and option lists, writes default selections back, and then clears
 * reInitializeModelBean. Setting hidePhysicalDisk triggers that rebuild at once through reset, and
 * equals reports false only while reInitializeModelBean is set.
 */
package oracle.sysman.vt.infrastructure.ui.lun;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class LunCloneMessageBean {
    public static final String SOURCE_TARGET_TYPE_LUN = "lun";
    public static final String SOURCE_TARGET_TYPE_VIRTUAL_DISK = "vdisk";
    
    /**
     * Uppercase clone target and clone type codes; note that the defaults initializeData writes
     * into cloneTargetType and cloneType are the page model's display strings such as "Repository"
     * and "Non-Sparse Copy", not these codes.
     */
    public static final String CLONE_TARGET_TYPE_DEFAULT = "DEFAULT";
    public static final String CLONE_TARGET_TYPE_STORAGE_REPOSITORY = "STORAGE_REPOSITORY";
    public static final String CLONE_TARGET_TYPE_STORAGE_ARRAY = "STORAGE_ARRAY";    
    public static final String CLONE_TARGET_TYPE_PHYSICAL_DISK = "PHYSICAL_DISK";
    
    public static final String CLONE_TYPE_NON_SPARSE = "NON_SPARSE";
    public static final String CLONE_TYPE_SPARSE = "SPARSE";
    public static final String CLONE_TYPE_THIN_CLONE = "THIN_CLONE";
    
    private String sourceTargetUUID;
    private String sourceTargetName;
    private String sourceTargetType;
    private String cloneTargetType;
    private String cloneTargetName;
    private String cloneTargetUuid;
    private String cloneType;
    private String ovmMgrName;
    private String sourceTargetAssociatedGVMUuid;
    private boolean hidePhysicalDisk;
    private boolean hideStorageArray;
    private boolean hideRepository;
    
    private String sourceStorageUUID;
    /**
     * When non-empty, these lists decide the page model's options; when null or empty it falls
     * back to the hide flags and a fixed set of all three clone types.
     */
    private List<LunClonePageModelBean.StorageType> storageTypeList;
    private List<LunClonePageModelBean.CloneType> cloneTypeList;
    /**
     * Starts as an empty list, so it is non-null unless a caller sets null; the page model passes
     * it to all three selector beans, to the repository one as its storage type.
     */
    private List<String> storageQosList;
    private String deployTargetName;
    private String deployTargetType;
    private boolean sharedFlag;
    
    /**
     * Passed only to the LUN selector bean, as are diskSizeThreshold and sharedFlag.
     */
    private Set excludeTargets = new HashSet();
    /**
     * Defaults to -1 and is passed unchanged to the LUN selector bean.
     */
    private long diskSizeThreshold = -1;
    
    /**
     * Drives equals; LunClonePageModelBean.initializeData sets it back to false when it finishes.
     */
    private boolean reInitializeModelBean;
    
    public LunCloneMessageBean() {
        this.storageQosList = new ArrayList<String>();
    }

    public void setSourceTargetType(String type) {
        sourceTargetType = type;
    }

    public String getSourceTargetType() {
        return sourceTargetType;
    }

    public void setSourceTargetName(String target) {
        sourceTargetName = target;
    }

    public String getSourceTargetName() {
        return sourceTargetName;
    }
    
    public void setSourceTargetUuid(String uuid) {
        sourceTargetUUID = uuid;
    }

    public String getSourceTargetUuid() {
        return sourceTargetUUID;
    }

    public void setCloneTargetType(String type) {
        cloneTargetType = type;
    }

    public String getCloneTargetType() {
        return cloneTargetType;
    }

    public void setCloneTargetName(String target) {
        cloneTargetName = target;
    }

    public String getCloneTargetName() {
        return cloneTargetName;
    }
    
    public void setCloneTargetUuid(String uuid) {
        cloneTargetUuid = uuid;
    }

    public String getCloneTargetUuid() {
        return cloneTargetUuid;
    }

    public void setCloneType(String type) {
        cloneType = type;
    }

    public String getCloneType() {
        return cloneType;
    }

    public void setOvmMgrName(String ovmMgrName) {
        this.ovmMgrName = ovmMgrName;
    }

    public String getOvmMgrName() {
        return ovmMgrName;
    }

    /**
     * The flag is stored before reset so a rebuild that reads this instance from page flow scope
     * sees the new value; the rebuild also overwrites the clone target and clone type selections
     * with defaults. setHideStorageArray and setHideRepository do not trigger a rebuild.
     */
    public void setHidePhysicalDisk(boolean hidenLun) {
        this.hidePhysicalDisk = hidenLun;
        // Reset when sets this flag.
        reset();
    }

    public boolean isHidePhysicalDisk() {
        return hidePhysicalDisk;
    }

    public void setStorageTypeList(List<LunClonePageModelBean.StorageType> storageTypeList) {
        this.storageTypeList = storageTypeList;
    }

    public List<LunClonePageModelBean.StorageType> getStorageTypeList() {
        return storageTypeList;
    }

    public void setCloneTypeList(List<LunClonePageModelBean.CloneType> cloneTypeList) {
        this.cloneTypeList = cloneTypeList;
    }

    public List<LunClonePageModelBean.CloneType> getCloneTypeList() {
        return cloneTypeList;
    }

    public void setSourceTargetAssociatedGVMUuid(String sourceTargetAssociatedGVMUuid) {
        this.sourceTargetAssociatedGVMUuid = sourceTargetAssociatedGVMUuid;
    }

    public String getSourceTargetAssociatedGVMUuid() {
        return sourceTargetAssociatedGVMUuid;
    }

    public void setStorageQosList(List<String> storageQosList) {
        this.storageQosList = storageQosList;
    }

    public List<String> getStorageQosList() {
        return storageQosList;
    }

    public void setDeployTargetType(String deployTargetType) {
        this.deployTargetType = deployTargetType;
    }

    public String getDeployTargetType() {
        return deployTargetType;
    }

    public void setDeployTargetName(String deployTargetName) {
        this.deployTargetName = deployTargetName;
    }

    public String getDeployTargetName() {
        return deployTargetName;
    }

    public void setSharedFlag(boolean sharedFlag) {
        this.sharedFlag = sharedFlag;
    }

    public boolean isSharedFlag() {
        return sharedFlag;
    }

    public void setSourceStorageUUID(String sourceStorageUUID) {
        this.sourceStorageUUID = sourceStorageUUID;
    }

    public String getSourceStorageUUID() {
        return sourceStorageUUID;
    }

    public void setHideStorageArray(boolean hideStorageArray) {
        this.hideStorageArray = hideStorageArray;
    }

    public boolean isHideStorageArray() {
        return hideStorageArray;
    }

    public void setHideRepository(boolean hideRepository) {
        this.hideRepository = hideRepository;
    }

    public boolean isHideRepository() {
        return hideRepository;
    }

    public void setExcludeTargets(Set excludeTargets) {
        this.excludeTargets = excludeTargets;
    }

    public Set getExcludeTargets() {
        return excludeTargets;
    }

    public void setDiskSizeThreshold(long diskSizeThreshold) {
        this.diskSizeThreshold = diskSizeThreshold;
    }

    public long getDiskSizeThreshold() {
        return diskSizeThreshold;
    }
    
    /**
     * Does nothing when no clone page model is in view scope. Otherwise initializeData rebuilds
     * from whatever bean pageFlowScope.messageBean resolves to, which need not be this object.
     */
    public void reset() {
        LunClonePageModelBean lunPageModel =
            (LunClonePageModelBean)AdfUtil.resolveVariable("viewScope.cloneLunPageModelBean");
        if (lunPageModel != null) {
            // trigger to refresh the page model bean
            lunPageModel.initializeData();
        }
    }

    public void setReInitializeModelBean(boolean reInitializeModelBean) {
        this.reInitializeModelBean = reInitializeModelBean;
    }

    public boolean isReInitializeModelBean() {
        return reInitializeModelBean;
    }

    /**
     * The argument is never examined: the result is false while reInitializeModelBean is set and
     * true otherwise, whatever obj is, including null.
     */
    @Override
    public boolean equals(Object obj) {
        if (reInitializeModelBean) {
            // re-initialize model, without changing other state of this LunCloneMessageBean object.            
            return false;
        }
        return true;
    }
}
