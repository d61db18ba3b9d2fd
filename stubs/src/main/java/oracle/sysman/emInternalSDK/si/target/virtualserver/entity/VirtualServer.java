// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers what the entity manager loads into it (ManageableEntity.load; a list not loaded is empty, a metric not loaded is null) and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.entity;

public class VirtualServer extends oracle.sysman.emInternalSDK.core.model.target.Target {
    public VirtualServer() {}
    public java.util.List<oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.GuestTypesConfig> getGuestTypesConfigList() { return loaded("GuestTypesConfigList", new java.util.ArrayList<>()); }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig getVirtConfig() { return loaded("VirtConfig", null); }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtDomainConfig getVirtDomainConfig() { return loaded("VirtDomainConfig", null); }
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtOSContainerConfig getVirtOSContainerConfig() { return loaded("VirtOSContainerConfig", null); }
}
