// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VirtualDiskConfiguration {
    public VirtualDiskConfiguration() {}
    public VirtualDiskConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration masterObj) {}
    public void _setDiskName(java.lang.String diskName) {}
    public void _setShared(boolean ss) {}
    public void _setSizeInMB(java.lang.Long sizeInMB) {}
    public void becomeMaster() {}
    public void configureNew(boolean forMaster) {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration getInstance() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration(); }
    public void setDiskName(java.lang.String a0) {}
    public void setSizeInMB(java.lang.Object a0) {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk getBackendObject() { return null; }
    public java.lang.String getBackendUuid() { return null; }
    public java.lang.String getDiskCloneType() { return null; }
    public java.lang.String getDiskName() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage getDiskTargetStorage() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.Mode getMode() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.Mode(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.QosPriorityClass getQosPriorityClass() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.QosPriorityClass(); }
    public java.lang.Long getSizeInMB() { return 0L; }
    public boolean isCreatedByVmSize() { return false; }
    public boolean isFromDefinition() { return false; }
    public boolean isShared() { return false; }
    public void setBackendUuid(java.lang.String vmDiskUuid) {}
    public void setCreatedByVmSize(boolean a0) {}
    public void setDiskCloneType(java.lang.String a0) {}
    public void setDiskTargetStorage(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage a0) {}
    public void setMode(java.lang.Object a0) {}
    public void setQosPriorityClass(java.lang.Object a0) {}
    public void setShared(boolean a0) {}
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
