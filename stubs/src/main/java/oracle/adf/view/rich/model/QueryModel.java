// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.model;

public class QueryModel {
    public QueryModel() {}
    public oracle.adf.view.rich.model.QueryDescriptor create(java.lang.String name, oracle.adf.view.rich.model.QueryDescriptor qdBase) { return new oracle.adf.view.rich.model.QueryDescriptor(); }
    public void delete(oracle.adf.view.rich.model.QueryDescriptor queryDescriptor) {}
    public java.util.List<oracle.adf.view.rich.model.AttributeDescriptor> getAttributes() { return new java.util.ArrayList<>(); }
    public void reset(oracle.adf.view.rich.model.QueryDescriptor queryDescriptor) {}
    public void setCurrentDescriptor(oracle.adf.view.rich.model.QueryDescriptor queryDescriptor) {}
    public void update(oracle.adf.view.rich.model.QueryDescriptor queryDescriptor, java.util.Map<java.lang.String, java.lang.Object> uiHints) {}
}
