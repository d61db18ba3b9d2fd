// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class VariableZone {
    public VariableZone() {}
    public java.lang.String getName() { return null; }
    public java.lang.Iterable<oracle.sysman.emSDK.core.job.procedure.VariableDef> getVariables() { return new java.util.ArrayList<>(); }
}
