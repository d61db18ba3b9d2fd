// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo;

public class VariableManager extends oracle.jbo.VariableValueManager {
    public VariableManager() {}
    public java.lang.Object findVariable(java.lang.String name) { return null; }
    public java.lang.Object getVariableValue(java.lang.String a0) { return null; }
    public oracle.jbo.Variable[] getVariablesOfKind(java.lang.String a0) { return new oracle.jbo.Variable[0]; }
}
