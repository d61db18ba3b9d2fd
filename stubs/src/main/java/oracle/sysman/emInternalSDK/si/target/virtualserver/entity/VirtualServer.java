// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.entity;

public class VirtualServer extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public VirtualServer() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.GuestTypesConfig> getGuestTypesConfigList() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig getVirtConfig() { return new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig(); }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtDomainConfig getVirtDomainConfig() { return new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtDomainConfig(); }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtOSContainerConfig getVirtOSContainerConfig() { return new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtOSContainerConfig(); }
}
