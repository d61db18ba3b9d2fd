// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the tree's own disk configuration (291); it keeps the values set on it and gives them back, and does no other work.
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
    public VirtualDiskConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration masterObj) { this.fromDefinition = fromDefinition; }
    public void _setDiskName(java.lang.String diskName) { this.m_diskName = diskName; }
    public void _setShared(boolean ss) {}
    public void _setSizeInMB(java.lang.Long sizeInMB) { this.m_sizeInMB = sizeInMB; }
    public void becomeMaster() {}
    public void configureNew(boolean forMaster) {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration getInstance() { return new oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualDiskConfigurationImpl(); }
    public void setDiskName(java.lang.String a0) { this.m_diskName = a0; }
    public void setSizeInMB(java.lang.Object a0) { this.m_sizeInMB = a0; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk getBackendObject() { return backendObject; }
    public java.lang.String getBackendUuid() { return backendUuid; }
    public java.lang.String getDiskCloneType() { return diskCloneType; }
    public java.lang.String getDiskName() { return m_diskName; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage getDiskTargetStorage() { return diskTargetStorage; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration.Mode getMode() { return (oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration.Mode) mode; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration.QoSPriorityClass getQosPriorityClass() { return (oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration.QoSPriorityClass) qosPriorityClass; }
    public java.lang.Long getSizeInMB() { return (java.lang.Long) m_sizeInMB; }
    public boolean isCreatedByVmSize() { return createdByVmSize; }
    public boolean isFromDefinition() { return fromDefinition; }
    public boolean isShared() { return shared; }
    public void setBackendUuid(java.lang.String vmDiskUuid) { this.backendUuid = vmDiskUuid; }
    public void setCreatedByVmSize(boolean a0) { this.createdByVmSize = a0; }
    public void setDiskCloneType(java.lang.String a0) { this.diskCloneType = a0; }
    public void setDiskTargetStorage(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage a0) { this.diskTargetStorage = a0; }
    public void setMode(java.lang.Object a0) { this.mode = a0; }
    public void setQosPriorityClass(java.lang.Object a0) { this.qosPriorityClass = a0; }
    public void setShared(boolean a0) { this.shared = a0; }
    public void unFollowMaster() {}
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
