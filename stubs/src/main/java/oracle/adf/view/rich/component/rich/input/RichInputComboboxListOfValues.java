// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.component.rich.input;

public class RichInputComboboxListOfValues {
    public RichInputComboboxListOfValues() {}
    public java.lang.String getClientId(javax.faces.context.FacesContext a0) { return null; }
}
