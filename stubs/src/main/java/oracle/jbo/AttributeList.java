// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo;

public class AttributeList {
    public AttributeList() {}
    public int getAttributeCount() { return 0; }
    public java.lang.String[] getAttributeNames() { return new java.lang.String[0]; }
    public java.lang.Object[] getAttributeValues() { return new java.lang.Object[0]; }
}
