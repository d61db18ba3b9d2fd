// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.beans;

public class CustomerUIBean {
    public CustomerUIBean() {}
    public CustomerUIBean(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) {}
    public java.lang.String getConfirmPassword() { return null; }
    public java.lang.Object getDescription() { return null; }
    public java.lang.Object getEmail() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getPassword() { return null; }
}
