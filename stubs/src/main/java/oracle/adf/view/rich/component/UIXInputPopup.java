// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.view.rich.component;

public class UIXInputPopup {
    private java.lang.Object value;
    public UIXInputPopup() {}
    public oracle.adf.view.rich.model.ListOfValuesModel getModel() { return new oracle.adf.view.rich.model.ListOfValuesModel(); }
    public java.lang.Object getValue() { return value; }
    public void processUpdates(javax.faces.context.FacesContext a0) {}
    public void setValue(java.lang.Object newVal) { this.value = newVal; }
}
