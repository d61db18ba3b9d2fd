// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMMemory {
    public GuestVMMemory() {}
    public java.lang.Object getMemUsedGB() { return null; }
    public java.lang.Object getMemUtil() { return null; }
    public void setMemUsedGB(double a0) {}
    public void setMemUtil(double a0) {}
}
