// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class ColumnType {
    public ColumnType() {}
    public void addItem(java.lang.String target_type, int a1) {}
    public java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem> getArray() { return new java.util.ArrayList<>(); }
    public java.util.Collection getChoices() { return new java.util.ArrayList<>(); }
    public boolean hasChoice(java.lang.String a0) { return false; }
}
