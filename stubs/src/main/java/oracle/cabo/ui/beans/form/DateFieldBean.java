// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.beans.form;

public class DateFieldBean extends oracle.cabo.ui.UINode {
    public DateFieldBean() {}
    public DateFieldBean(java.lang.String a0, java.util.Date a1) {}
    public void setOnSubmitValidater(oracle.cabo.ui.validate.DateValidater dateValidator) {}
}
