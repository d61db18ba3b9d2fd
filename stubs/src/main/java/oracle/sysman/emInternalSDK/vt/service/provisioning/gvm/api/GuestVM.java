// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api;

public interface GuestVM {
    default void addDisk(java.lang.String a0, java.lang.String a1, long a2, java.lang.String diskReposName, java.lang.String diskReposUuid, boolean a5, boolean a6, boolean isShared, boolean isReadOnly, java.lang.String a9) {}
    default void addInterface(java.lang.String a0, java.lang.String a1, java.lang.String backendNetworkName, java.lang.String backendNetworkUuid) {}
    default void addLun(java.lang.String a0, java.lang.String diskUuid, long diskSize, java.lang.String diskSaName, java.lang.String diskSaUuid, boolean a5, boolean isShared, boolean isReadOnly, java.lang.String a8) {}
    default java.util.List<java.lang.String> getBootOrder() { return new java.util.ArrayList<>(); }
    default int getCpuCount() { return 0; }
    default int getCpuCountLimit() { return 0; }
    default int getCpuPriority() { return 0; }
    default int getCpuUtilizationCap() { return 0; }
    default java.lang.String getDomainType() { return null; }
    default java.lang.String getGvmDescription() { return null; }
    default java.lang.String getGvmName() { return null; }
    default boolean getHAFlag() { return false; }
    default java.lang.String getKernelVersion() { return null; }
    default java.lang.String getKeymapName() { return null; }
    default int getMemory() { return 0; }
    default int getMemoryLimit() { return 0; }
    default java.lang.String getMouseType() { return null; }
    default java.lang.String getNetworkInstallPath() { return null; }
    default java.lang.String getOSType() { return null; }
    default java.lang.Object getStatus() { return null; }
    default java.util.List<java.lang.String> getTags() { return new java.util.ArrayList<>(); }
    default java.lang.String getUUID() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.StartPolicy getVMStartPolicy() { return null; }
    default boolean getViridianFlag() { return false; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk> getVirtualDisks() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface> getVirtualInterfaces() { return new java.util.ArrayList<>(); }
    default java.lang.String getVmSize() { return null; }
    default void setBootOrder(java.util.List<java.lang.String> a0) {}
    default void setCpuCount(int a0) {}
    default void setCpuCountLimit(int a0) {}
    default void setCpuPriority(int a0) {}
    default void setCpuUtilizationCap(int a0) {}
    default void setDomainType(java.lang.String a0) {}
    default void setGvmDescription(java.lang.String a0) {}
    default void setGvmName(java.lang.String a0) {}
    default void setHAFlag(boolean a0) {}
    default void setKeymapName(java.lang.String a0) {}
    default void setMemory(int a0) {}
    default void setMemoryLimit(int a0) {}
    default void setMouseType(java.lang.String a0) {}
    default void setNetworkInstallPath(java.lang.String a0) {}
    default void setOSType(java.lang.String a0) {}
    default void setTags(java.util.List<java.lang.String> a0) {}
    default void setUUID(java.lang.String a0) {}
    default void setVMStartPolicy(oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.StartPolicy a0) {}
    default void setViridianFlag(boolean a0) {}
    default void setVmSize(java.lang.String a0) {}
}
