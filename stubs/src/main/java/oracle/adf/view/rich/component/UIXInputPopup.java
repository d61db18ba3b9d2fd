// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component;

public class UIXInputPopup {
    public UIXInputPopup() {}
    public oracle.adf.view.rich.model.ListOfValuesModel getModel() { return new oracle.adf.view.rich.model.ListOfValuesModel(); }
    public java.lang.Object getValue() { return null; }
    public void processUpdates(javax.faces.context.FacesContext a0) {}
    public void setValue(java.lang.Object newVal) {}
}
