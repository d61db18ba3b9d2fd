// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class ResultsParam {
    private java.util.Map<oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor, oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor> columnDescriptors = new java.util.HashMap<>();
    private boolean multiSelect;
    public ResultsParam() {}
    public java.util.Map<oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor, oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor> getColumnDescriptors() { return columnDescriptors; }
    public boolean isMultiSelect() { return multiSelect; }
    public void setColumnDescriptors(java.util.Map<oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor, oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor> columnsToBeShown) { this.columnDescriptors = columnsToBeShown; }
    public void setMultiSelect(boolean multiSelect) { this.multiSelect = multiSelect; }
}
