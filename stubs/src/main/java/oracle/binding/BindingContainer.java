// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.binding;

public class BindingContainer {
    public BindingContainer() {}
    public java.lang.Object findDataControl(java.lang.String a0) { return null; }
    public oracle.adf.model.binding.DCIteratorBinding findIteratorBinding(java.lang.String a0) { return new oracle.adf.model.binding.DCIteratorBinding(); }
    public java.lang.Object get(java.lang.String a0) { return null; }
    public java.lang.Object getControlBinding(java.lang.String a0) { return null; }
    public oracle.adf.model.binding.EventDispatcher getEventDispatcher() { return new oracle.adf.model.binding.EventDispatcher(); }
    public oracle.binding.OperationBinding getOperationBinding(java.lang.String a0) { return new oracle.binding.OperationBinding(); }
}
