// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.swlib.component.properties;

public class ConstraintConfig {
    private oracle.sysman.emSDK.swlib.component.properties.ConstraintDefinition definition;
    private java.util.Map config;
    public ConstraintConfig() {}
    public ConstraintConfig(oracle.sysman.emSDK.swlib.component.properties.ConstraintDefinition m_selConstrDefn, java.util.Map val) { this.definition = m_selConstrDefn; this.config = val; }
    public java.util.Map getConfig() { return config; }
    public oracle.sysman.emSDK.swlib.component.properties.ConstraintDefinition getDefinition() { return definition; }
}
