// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model.target;

public class TargetProperty {
    public TargetProperty() {}
    public java.lang.String getPropertyName() { return null; }
    public java.lang.String getPropertyValue() { return null; }
}
