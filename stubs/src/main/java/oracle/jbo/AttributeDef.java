// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo;

public class AttributeDef extends oracle.jbo.server.ViewAttributeDefImpl {
    public AttributeDef() {}
    public java.lang.String getColumnName() { return null; }
    public java.lang.Object getIndex() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getSQLType() { return null; }
}
