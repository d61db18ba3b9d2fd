// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api;

public interface VtOvmTemplateDisk {
    default java.lang.String getName() { return null; }
    default long getSizeInMb() { return 0; }
    default java.lang.String getUuid() { return null; }
    default boolean isShared() { return false; }
}
