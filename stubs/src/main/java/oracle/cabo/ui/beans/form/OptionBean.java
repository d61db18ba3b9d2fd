// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.beans.form;

public class OptionBean {
    public OptionBean() {}
    public OptionBean(java.lang.String a0, java.lang.String a1) {}
    public void setSelected(boolean a0) {}
}
