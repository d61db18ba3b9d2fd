// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers the query descriptor and model it is made with, the row of its list that a selection's first row key (the row's index, as a list's table gives it) names, and the value last selected, and does no other work.
package oracle.sysman.emSDK.pagemodel.lov;

public class EMLovModel extends oracle.adf.view.rich.model.ListOfValuesModel {
    private oracle.adf.view.rich.model.QueryDescriptor queryDescriptor;
    private oracle.adf.view.rich.model.QueryModel queryModel;
    private java.util.List rows;
    private java.lang.Object selection;
    public EMLovModel(oracle.adf.view.rich.model.TableModel tableModel) {}
    public EMLovModel(java.util.List rows, java.util.List<oracle.adf.view.rich.model.ColumnDescriptor> columnList) { this.rows = rows; }
    public EMLovModel(java.util.List rows, java.util.List<oracle.adf.view.rich.model.ColumnDescriptor> columnList, oracle.adf.view.rich.model.QueryDescriptor queryDescriptor, oracle.adf.view.rich.model.QueryModel queryModel) {
        this.rows = rows;
        this.queryDescriptor = queryDescriptor;
        this.queryModel = queryModel;
    }
    public oracle.adf.view.rich.model.QueryDescriptor getQueryDescriptor() { return queryDescriptor != null ? queryDescriptor : super.getQueryDescriptor(); }
    public oracle.adf.view.rich.model.QueryModel getQueryModel() { return queryModel != null ? queryModel : super.getQueryModel(); }
    public java.lang.Object getSelection() { return selection; }
    public java.lang.Object getValueFromSelection(java.lang.Object selectedRowKeys) {
        if (rows != null && selectedRowKeys instanceof java.util.Collection && !((java.util.Collection) selectedRowKeys).isEmpty()) {
            java.lang.Object key = ((java.util.Collection) selectedRowKeys).iterator().next();
            if (key instanceof java.lang.Integer) return rows.get((java.lang.Integer) key);
        }
        return super.getValueFromSelection(selectedRowKeys);
    }
    public void valueSelected(java.lang.Object object) { selection = object; }
}
