// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentSearchCriteria {
    public ComponentSearchCriteria() {}
    public java.lang.Object getNamePattern() { return null; }
    public java.lang.Object getProductName() { return null; }
    public java.lang.Object getRevision() { return null; }
    public void setNamePattern(java.lang.String componentName) {}
    public void setRevision(java.lang.String a0) {}
    public void setSubType(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
}
