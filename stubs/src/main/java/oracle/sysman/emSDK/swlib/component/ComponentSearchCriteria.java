// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (the component manager's find answers the kept components of its subtype and name pattern, '*' matching any text), and does no other work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentSearchCriteria {
    private java.lang.String namePattern;
    private java.lang.String productName;
    private java.lang.String revision;
    java.lang.String subType;
    public ComponentSearchCriteria() {}
    public java.lang.Object getNamePattern() { return namePattern; }
    public java.lang.Object getProductName() { return productName; }
    public java.lang.Object getRevision() { return revision; }
    public void setNamePattern(java.lang.String componentName) { this.namePattern = componentName; }
    public void setProductName(java.lang.String productName) { this.productName = productName; }
    public void setRevision(java.lang.String revision) { this.revision = revision; }
    public void setSubType(java.lang.String subType) { this.subType = subType; }
    public void setType(java.lang.String a0) {}
}
