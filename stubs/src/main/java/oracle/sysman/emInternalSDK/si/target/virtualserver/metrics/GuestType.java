// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its constants are the guest types this code names, and it does nothing else.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public enum GuestType {
    LDOM_CONTROL, LDOM_GUEST, LDOM_IO, LDOM_ROOT, LDOM_SERVICE, ZONE_BRANDED_LINUX, ZONE_BRANDED_S10, ZONE_BRANDED_S8, ZONE_BRANDED_S9, ZONE_KERNEL, ZONE_SPARSE, ZONE_WHOLE;
}
