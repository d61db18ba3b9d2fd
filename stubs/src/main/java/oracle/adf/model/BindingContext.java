// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; the current bindings entry is a page's DCBindingContainer, as the callers cast it.
package oracle.adf.model;

public class BindingContext {
    public BindingContext() {}
    public java.lang.Object findBindingContainer(java.lang.String a0) { return null; }
    public oracle.adf.model.binding.DCDataControl findDataControl(java.lang.String a0) { return new oracle.adf.model.binding.DCDataControl(); }
    public static oracle.adf.model.BindingContext getCurrent() { return new oracle.adf.model.BindingContext(); }
    public oracle.binding.BindingContainer getCurrentBindingsEntry() { return new oracle.adf.model.binding.DCBindingContainer(); }
}
