// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.event;

public class QueryEvent {
    public QueryEvent() {}
    public QueryEvent(oracle.adf.view.rich.component.rich.data.RichTable detailChargeTable, oracle.adf.view.rich.model.FilterableQueryDescriptor qd) {}
    public java.lang.Object getComponent() { return null; }
    public oracle.adf.view.rich.model.QueryDescriptor getDescriptor() { return new oracle.adf.view.rich.model.QueryDescriptor(); }
    public java.lang.Object getSource() { return null; }
}
