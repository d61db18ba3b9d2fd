// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view.bean;

public class PermissionUIBean {
    public PermissionUIBean() {}
    public PermissionUIBean(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) {}
    public java.lang.Object getAction() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getSubject() { return null; }
    public java.lang.String getType() { return null; }
    public void setId(java.lang.Object a0) {}
    public void setType(java.lang.String a0) {}
    public void setUri(java.lang.Object a0) {}
}
