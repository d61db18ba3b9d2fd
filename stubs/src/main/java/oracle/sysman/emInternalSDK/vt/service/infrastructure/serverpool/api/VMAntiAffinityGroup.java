// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api;

public interface VMAntiAffinityGroup {
    default java.lang.String getDescription() { return null; }
    default java.lang.String getDisplayName() { return null; }
    default java.util.List<java.lang.String> getParticipatingVMNames() { return new java.util.ArrayList<>(); }
    default java.lang.String getUuid() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM> getVirtualMachines() { return new java.util.ArrayList<>(); }
    default boolean isExist() { return false; }
    default void setDescription(java.lang.String a0) {}
    default void setDisplayName(java.lang.String a0) {}
    default void setExist(boolean a0) {}
    default void setParticipatingVMNames(java.util.List<java.lang.String> vmNames) {}
    default void setUuid(java.lang.String a0) {}
}
