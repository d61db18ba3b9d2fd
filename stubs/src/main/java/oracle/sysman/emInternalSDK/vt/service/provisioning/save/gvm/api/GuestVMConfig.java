// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api;

public class GuestVMConfig {
    public GuestVMConfig() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration getBasicConfig() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration(); }
    public java.lang.String getDiskStorageType() { return null; }
    public java.lang.String getDiskStorageUuid() { return null; }
    public java.util.List getNetworkConfig() { return new java.util.ArrayList<>(); }
    public java.lang.String getReposUuid() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration> getStorageConfg() { return new java.util.ArrayList<>(); }
    public java.lang.String getTemplateName() { return null; }
}
