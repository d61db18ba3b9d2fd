// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.beans.serverpool;

public class VMAntiAffinityGroup {
    public VMAntiAffinityGroup() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.util.List<java.lang.String> getParticipatingVMNames() { return new java.util.ArrayList<>(); }
    public java.lang.String getUuid() { return null; }
    public java.util.List<oracle.sysman.vt.ovm.integration.beans.gvm.EMGuestVM> getVirtualMachines() { return new java.util.ArrayList<>(); }
    public boolean isExist() { return false; }
    public void setDescription(java.lang.String a0) {}
    public void setDisplayName(java.lang.String a0) {}
    public void setExist(boolean a0) {}
    public void setParticipatingVMNames(java.util.List<java.lang.String> tempVMs) {}
    public void setUuid(java.lang.String a0) {}
}
