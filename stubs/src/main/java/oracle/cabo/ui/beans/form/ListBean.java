// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.beans.form;

public class ListBean extends oracle.cabo.ui.UINode {
    public ListBean() {}
    public ListBean(java.lang.String a0) {}
    public void addIndexedChild(oracle.cabo.ui.beans.form.OptionBean option) {}
    public void setMultiple(boolean a0) {}
}
