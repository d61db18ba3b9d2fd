// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; an owner keeps its own session variables by name and answers the one kept under a name (null for a name it does not hold).
package oracle.sysman.oii.oiis;

public class OiisVariableOwner {
    protected final java.util.Map<java.lang.String, oracle.sysman.oii.oiis.OiisVariable> variables = new java.util.HashMap<>();
    public OiisVariableOwner() {}
    public oracle.sysman.oii.oiis.OiisVariable getVariable(java.lang.String name) { return variables.get(name); }
}
