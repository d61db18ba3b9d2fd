// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class AssemblyVirtualDiskConfiguration {
    public AssemblyVirtualDiskConfiguration() {}
    public AssemblyVirtualDiskConfiguration(java.lang.Object forMaster) {}
    public AssemblyVirtualDiskConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, java.lang.Object masterObj) {}
    public void _setDiskName(java.lang.String diskName) {}
    public void _setSizeInMB(java.lang.Long a0) {}
    public void becomeMaster() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk getBackendObject() { return null; }
    public java.lang.String getBackendUuid() { return null; }
    public java.lang.String getDiskCloneType() { return null; }
    public java.lang.String getDiskName() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage getDiskTargetStorage() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.Mode getMode() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.Mode(); }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration getNewInstance(boolean a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.QosPriorityClass getQosPriorityClass() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.QosPriorityClass(); }
    public double getSizeInMB() { return 0; }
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
}
