// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class ColumnListItem {
    public ColumnListItem() {}
    public int getCount() { return 0; }
    public java.lang.String getLabel() { return null; }
    public java.lang.String getName() { return null; }
    public boolean getSelected() { return false; }
    public java.lang.String getValue() { return null; }
    public void setCategory(java.lang.String a0) {}
}
