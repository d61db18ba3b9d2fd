// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the tree's own disk configuration (291); it keeps the values set on it and gives them back, a disk made to follow a master answering the master's values until it stops following (then keeping them as its own; one made with a master it does not follow takes them over then too), and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VirtualDiskConfiguration implements java.io.Serializable {
    private boolean fromDefinition;
    private java.lang.String backendUuid;
    private boolean createdByVmSize;
    private java.lang.String diskCloneType;
    private java.lang.String m_diskName;
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage diskTargetStorage = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage();
    private java.lang.Object mode;
    private java.lang.Object qosPriorityClass = oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration.QoSPriorityClass.NOT_ENABLED;
    private boolean shared;
    private java.lang.Object m_sizeInMB;
    protected oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk backendObject;
    public VirtualDiskConfiguration() {}
    private boolean followsMaster;
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration masterObj;
    public VirtualDiskConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration masterObj) { this.fromDefinition = fromDefinition; this.followsMaster = followsMaster; this.masterObj = masterObj; }
    /** The disk whose values this one answers: its master while it follows one, else itself. */
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration values() { return followsMaster ? masterObj : this; }
    public void _setDiskName(java.lang.String diskName) { this.m_diskName = diskName; }
    public void _setShared(boolean ss) {}
    public void _setSizeInMB(java.lang.Long sizeInMB) { this.m_sizeInMB = sizeInMB; }
    public void becomeMaster() {}
    public void configureNew(boolean forMaster) {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration getInstance() { return new oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualDiskConfigurationImpl(); }
    public void setDiskName(java.lang.String diskName) { this.m_diskName = diskName; }
    public void setSizeInMB(java.lang.Object sizeInMB) { this.m_sizeInMB = sizeInMB; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk getBackendObject() { return values().backendObject; }
    public java.lang.String getBackendUuid() { return values().backendUuid; }
    public java.lang.String getDiskCloneType() { return values().diskCloneType; }
    public java.lang.String getDiskName() { return values().m_diskName; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage getDiskTargetStorage() { return values().diskTargetStorage; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration.Mode getMode() { return (oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration.Mode) values().mode; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration.QoSPriorityClass getQosPriorityClass() { return (oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration.QoSPriorityClass) values().qosPriorityClass; }
    public java.lang.Long getSizeInMB() { return (java.lang.Long) values().m_sizeInMB; }
    public boolean isCreatedByVmSize() { return values().createdByVmSize; }
    public boolean isFromDefinition() { return values().fromDefinition; }
    public boolean isShared() { return values().shared; }
    public void setBackendUuid(java.lang.String vmDiskUuid) { this.backendUuid = vmDiskUuid; }
    public void setCreatedByVmSize(boolean createdByVmSize) { this.createdByVmSize = createdByVmSize; }
    public void setDiskCloneType(java.lang.String diskCloneType) { this.diskCloneType = diskCloneType; }
    public void setDiskTargetStorage(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage diskTargetStorage) { this.diskTargetStorage = diskTargetStorage; }
    public void setMode(java.lang.Object mode) { this.mode = mode; }
    public void setQosPriorityClass(java.lang.Object qosPriorityClass) { this.qosPriorityClass = qosPriorityClass; }
    public void setShared(boolean shared) { this.shared = shared; }
    /** Stops following its master, taking over the values the master answers as its own (so a disk made with a master it does not follow copies it, as 291's VMConfigImpl.copyFromAnotherVM makes one). */
    public void unFollowMaster() {
        if (masterObj == null) return;
        VirtualDiskConfiguration from = masterObj.values();
        fromDefinition = from.fromDefinition; backendUuid = from.backendUuid; createdByVmSize = from.createdByVmSize; diskCloneType = from.diskCloneType; m_diskName = from.m_diskName;
        diskTargetStorage = from.diskTargetStorage; mode = from.mode; qosPriorityClass = from.qosPriorityClass; shared = from.shared; m_sizeInMB = from.m_sizeInMB; backendObject = from.backendObject;
        followsMaster = false;
    }
    public enum Mode {
        ReadOnly, ReadWrite;
        public java.lang.String getValue() { return null; }
        public static class ReadOnly {
            public ReadOnly() {}
            public static java.lang.Object getValue() { return null; }
        }
        public static class ReadWrite {
            public ReadWrite() {}
            public static java.lang.String getValue() { return null; }
        }
    }
    public enum QoSPriorityClass {
        NOT_ENABLED;
        public static java.lang.Object fromValue(java.lang.Integer a0) { return null; }
        public java.lang.Object getValue() { return null; }
    }
}
