// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.model;

public class CurrentBindingsEntry {
    public CurrentBindingsEntry() {}
    public oracle.adf.model.OperationBinding getOperationBinding(java.lang.String a0) { return new oracle.adf.model.OperationBinding(); }
}
