// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.gef.pojo.bean;

public class GefProperties {
    public GefProperties() {}
    public java.lang.String getPropertyName() { return null; }
    public java.lang.String getPropertyValue() { return null; }
    public void setPropertyName(java.lang.String a0) {}
    public void setPropertyValue(java.lang.String a0) {}
}
