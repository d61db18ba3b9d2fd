// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api;

public class GuestVMConstants {
    public GuestVMConstants() {}
    public GuestVMConstants(java.lang.String targetName, java.lang.String targetType) {}
    public GuestVMConstants(java.lang.String targetUUID, java.lang.String targetName, java.lang.String targetType) {}
    public java.lang.Iterable<java.lang.String> getAvailableDomainTypes() { return new java.util.ArrayList<>(); }
    public java.lang.Iterable<java.lang.String> getAvailableMouseTypes() { return new java.util.ArrayList<>(); }
    public java.lang.Iterable<java.lang.String> getAvailableOSTypes() { return new java.util.ArrayList<>(); }
    public int getMaxHvmDisks() { return 0; }
    public int getMaxHvmPvDisks() { return 0; }
    public int getMaxMemory() { return 0; }
    public int getMaxPvmDisks() { return 0; }
    public int getMaxVCpus() { return 0; }
    public int getMinMemory() { return 0; }
    public int getMinVCpus() { return 0; }
}
