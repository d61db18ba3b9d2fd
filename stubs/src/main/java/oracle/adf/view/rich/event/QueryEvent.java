// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.adf.view.rich.event;

public class QueryEvent {
    private oracle.adf.view.rich.component.rich.data.RichTable component;
    private oracle.adf.view.rich.model.FilterableQueryDescriptor descriptor;
    public QueryEvent() {}
    public QueryEvent(oracle.adf.view.rich.component.rich.data.RichTable detailChargeTable, oracle.adf.view.rich.model.FilterableQueryDescriptor qd) { this.component = detailChargeTable; this.descriptor = qd; }
    public java.lang.Object getComponent() { return component; }
    public oracle.adf.view.rich.model.QueryDescriptor getDescriptor() { return (oracle.adf.view.rich.model.QueryDescriptor) descriptor; }
    public java.lang.Object getSource() { return component; }
}
