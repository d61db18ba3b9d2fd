// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class UnboundVariable {
    public UnboundVariable() {}
    public java.lang.String getStepName() { return null; }
    public java.lang.String getVariableName() { return null; }
    public java.lang.String getVariableValue() { return null; }
}
