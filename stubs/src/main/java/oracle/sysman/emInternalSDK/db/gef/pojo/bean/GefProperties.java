// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.db.gef.pojo.bean;

public class GefProperties {
    private java.lang.String propertyName;
    private java.lang.String propertyValue;
    public GefProperties() {}
    public java.lang.String getPropertyName() { return propertyName; }
    public java.lang.String getPropertyValue() { return propertyValue; }
    public void setPropertyName(java.lang.String propertyName) { this.propertyName = propertyName; }
    public void setPropertyValue(java.lang.String propertyValue) { this.propertyValue = propertyValue; }
}
