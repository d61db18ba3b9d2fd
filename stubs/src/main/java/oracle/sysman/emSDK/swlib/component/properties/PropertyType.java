// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.swlib.component.properties;

public class PropertyType extends oracle.sysman.swlib.impl.component.properties.PropTypeNumeric {
    private boolean secret;
    public PropertyType() {}
    public void assertValid(java.lang.Object initialValueObject) {}
    public oracle.sysman.emSDK.swlib.component.properties.ConstraintConfig[] getActualConstraints() { return new oracle.sysman.emSDK.swlib.component.properties.ConstraintConfig[0]; }
    public java.lang.Object getAttribute(java.lang.String a0) { return null; }
    public java.lang.String[] getAttributeNames() { return new java.lang.String[0]; }
    public oracle.sysman.emSDK.swlib.component.properties.ConstraintDefinition[] getSupportedConstraints() { return new oracle.sysman.emSDK.swlib.component.properties.ConstraintDefinition[0]; }
    public boolean hasAttribute(java.lang.String a0) { return false; }
    public boolean isSecret() { return secret; }
    public void setSecret(boolean m_markSecret) { this.secret = m_markSecret; }
}
