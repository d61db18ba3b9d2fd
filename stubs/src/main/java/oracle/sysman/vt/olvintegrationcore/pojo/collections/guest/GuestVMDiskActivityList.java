// Stand-in for a class of the project's own package vt.olvintegrationcore.pojo.collections.guest (part 271) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMDiskActivityList {
    public GuestVMDiskActivityList() {}
    public void add(oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMDiskActivity guestVMDiskActivity) {}
    public java.util.ArrayList<oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMDiskActivity> getDaList() { return new java.util.ArrayList<>(); }
}
