// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.model;

public class Current {
    public Current() {}
    public java.lang.Object findBindingContainer(java.lang.String a0) { return null; }
    public oracle.adf.model.binding.DCDataControl findDataControl(java.lang.String a0) { return new oracle.adf.model.binding.DCDataControl(); }
    public oracle.binding.BindingContainer getCurrentBindingsEntry() { return new oracle.binding.BindingContainer(); }
}
