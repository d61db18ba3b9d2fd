// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.binding;

public class OperationBinding {
    public OperationBinding() {}
    public java.lang.Object execute() { return null; }
    public java.util.List getErrors() { return new java.util.ArrayList<>(); }
    public java.util.Map getParamsMap() { return new java.util.HashMap<>(); }
    public java.lang.Object getResult() { return null; }
}
