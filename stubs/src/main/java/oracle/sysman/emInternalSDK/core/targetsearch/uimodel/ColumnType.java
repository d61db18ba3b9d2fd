// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the list items set or added on it (an added item keeps its value and count) and gives them back, its choices being the items selected (a choice is had when one of them has that value), and does no other work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class ColumnType {
    private java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem> array = new java.util.ArrayList<>();
    public ColumnType() {}
    public void addItem(java.lang.String target_type, int count) { oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem item = new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem(); item.setValue(target_type); item.setCount(count); array.add(item); }
    public java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem> getArray() { return array; }
    public java.util.Collection getChoices() { java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem> choices = new java.util.ArrayList<>(); for (oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem item : array) if (item.getSelected()) choices.add(item); return choices; }
    public boolean hasChoice(java.lang.String value) { for (java.lang.Object item : getChoices()) if (java.util.Objects.equals(value, ((oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem) item).getValue())) return true; return false; }
    public void setArray(java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem> array) { this.array = array; }
}
