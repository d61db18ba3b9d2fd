// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component.properties;

public class ConstraintConfig {
    public ConstraintConfig() {}
    public ConstraintConfig(oracle.sysman.emSDK.swlib.component.properties.ConstraintDefinition m_selConstrDefn, java.util.Map val) {}
    public java.util.Map getConfig() { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.swlib.component.properties.ConstraintDefinition getDefinition() { return new oracle.sysman.emSDK.swlib.component.properties.ConstraintDefinition(); }
}
