// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api;

public interface GuestVMConfig extends java.io.Serializable {
    default void addDisk(oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration virtualDiskConfiguration) {}
    default void addNic(oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration nicConfig) {}
    default void deleteDisk(oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration virtualDiskConfiguration) {}
    default void deleteNic(oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration nicBean) {}
    default oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration getBasicConfig() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration> getNetworkConfig() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration> getStorageConfg() { return new java.util.ArrayList<>(); }
}
