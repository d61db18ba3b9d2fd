// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the variable values set on it (by name) and gives them back, and does no other work.
package oracle.jbo.server;

public class EnsureVariableManager {
    private final java.util.Map<java.lang.String, java.lang.Object> values = new java.util.HashMap<>();
    public EnsureVariableManager() {}
    public java.lang.Object getVariableValue(java.lang.String name) { return values.get(name); }
    public void setVariableValue(java.lang.String name, oracle.jbo.domain.Array targetGuids) { values.put(name, targetGuids); }
}
