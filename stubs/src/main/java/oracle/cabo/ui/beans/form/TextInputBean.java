// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.beans.form;

public class TextInputBean extends oracle.cabo.ui.UINode {
    public TextInputBean() {}
    public TextInputBean(java.lang.String a0, java.lang.String valueStr) {}
    public void setOnSubmitValidater(oracle.cabo.ui.validate.DecimalValidater numValidator) {}
    public void setReadOnly(boolean a0) {}
    public void setSecret(boolean a0) {}
}
