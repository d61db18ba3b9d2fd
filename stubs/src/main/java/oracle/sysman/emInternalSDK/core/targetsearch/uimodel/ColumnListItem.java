// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives back those this code reads, and does no other work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class ColumnListItem {
    private int count;
    private java.lang.String label;
    private java.lang.String name;
    private boolean selected;
    private java.lang.String value;
    private java.lang.String category;
    public ColumnListItem() {}
    public int getCount() { return count; }
    public java.lang.String getLabel() { return label; }
    public java.lang.String getName() { return name; }
    public boolean getSelected() { return selected; }
    public java.lang.String getValue() { return value; }
    public void setCategory(java.lang.String category) { this.category = category; }
    public void setCount(int count) { this.count = count; }
    public void setLabel(java.lang.String label) { this.label = label; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void setValue(java.lang.String value) { this.value = value; }
}
