// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model;

public class ViRegisterVSTgtProperties {
    public ViRegisterVSTgtProperties() {}
    public java.lang.Object getComment() { return null; }
    public java.lang.Object getContact() { return null; }
    public java.lang.Object getCostcenter() { return null; }
    public java.lang.Object getDepartment() { return null; }
    public java.lang.Object getLifecycleStatus() { return null; }
    public java.lang.Object getLineOfBusiness() { return null; }
    public java.lang.Object getLocation() { return null; }
}
