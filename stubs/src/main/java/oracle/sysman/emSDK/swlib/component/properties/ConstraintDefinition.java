// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component.properties;

public class ConstraintDefinition {
    public ConstraintDefinition() {}
    public java.lang.String getDisplayName(java.util.Locale a0) { return null; }
    public java.lang.Object getNameKey() { return null; }
    public java.lang.String getValidatorClassName() { return null; }
}
