// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.adf.view.rich.component.rich.input;

public class RichSelectBooleanCheckbox extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    private boolean selected;
    private java.lang.Object value;
    public RichSelectBooleanCheckbox() {}
    public java.lang.Object getValue() { return value; }
    public boolean isSelected() { return selected; }
    public void resetValue() {}
    public void setDisabled(boolean flag) {}
    public void setSelected(boolean selected) { this.selected = selected; }
    public void setValue(java.lang.Object value) { this.value = value; }
    public java.lang.String getFamily() { return null; }
}
