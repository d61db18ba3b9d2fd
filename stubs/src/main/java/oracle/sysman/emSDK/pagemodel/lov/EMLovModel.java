// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers the query descriptor and model it is made with, and does no other work.
package oracle.sysman.emSDK.pagemodel.lov;

public class EMLovModel extends oracle.adf.view.rich.model.ListOfValuesModel {
    private oracle.adf.view.rich.model.QueryDescriptor queryDescriptor;
    private oracle.adf.view.rich.model.QueryModel queryModel;
    public EMLovModel() {}
    public EMLovModel(oracle.adf.view.rich.model.TableModel tableModel) {}
    public EMLovModel(java.util.List a0, java.util.List<oracle.adf.view.rich.model.ColumnDescriptor> columnList) {}
    public EMLovModel(java.util.List a0, java.util.List<oracle.adf.view.rich.model.ColumnDescriptor> columnList, oracle.adf.view.rich.model.QueryDescriptor queryDescriptor, oracle.adf.view.rich.model.QueryModel queryModel) {
        this.queryDescriptor = queryDescriptor;
        this.queryModel = queryModel;
    }
    public oracle.adf.view.rich.model.QueryDescriptor getQueryDescriptor() { return queryDescriptor != null ? queryDescriptor : super.getQueryDescriptor(); }
    public oracle.adf.view.rich.model.QueryModel getQueryModel() { return queryModel != null ? queryModel : super.getQueryModel(); }
    public java.lang.Object getSelection() { return null; }
    public void valueSelected(java.lang.Object object) {}
}
