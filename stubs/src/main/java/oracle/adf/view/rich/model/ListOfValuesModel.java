// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.model;

public class ListOfValuesModel {
    public ListOfValuesModel() {}
    public java.util.List<java.lang.Object> autoCompleteValue(java.lang.Object a0) { return new java.util.ArrayList<>(); }
    public oracle.adf.view.rich.model.QueryDescriptor getQueryDescriptor() { return new oracle.adf.view.rich.model.QueryDescriptor(); }
    public oracle.adf.view.rich.model.QueryModel getQueryModel() { return new oracle.adf.view.rich.model.QueryModel(); }
    public java.lang.Object getValueFromSelection(java.lang.Object keySet) { return null; }
}
