// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the property name and value set on it and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.core.model.target;

public class TargetProperty {
    private java.lang.String propertyName;
    private java.lang.String propertyValue;
    public TargetProperty() {}
    public java.lang.String getPropertyName() { return propertyName; }
    public java.lang.String getPropertyValue() { return propertyValue; }
    public void setPropertyName(java.lang.String propertyName) { this.propertyName = propertyName; }
    public void setPropertyValue(java.lang.String propertyValue) { this.propertyValue = propertyValue; }
}
