// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.event;

public class QueryOperationEvent extends javax.faces.event.ActionEvent {
    public QueryOperationEvent() { super((javax.faces.component.UIComponent) null); }
    public oracle.adf.view.rich.model.AttributeCriterion getAttributeCriterion() { return new oracle.adf.view.rich.model.AttributeCriterion(); }
    public oracle.adf.view.rich.model.QueryDescriptor getDescriptor() { return new oracle.adf.view.rich.model.QueryDescriptor(); }
    public oracle.adf.view.rich.event.QueryOperationEvent.Operation getOperation() { return new oracle.adf.view.rich.event.QueryOperationEvent.Operation(); }
    public static class Operation {
        public static final java.lang.Object MODE_CHANGE = null;
        public static final java.lang.Object RESET = null;
        public Operation() {}
    }
}
